package hob.tools;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.Window;

/** AWT helpers: the frame of a component, centring a window, inserting text. */
public final class AHM
{
   /** Owner for dialogs of components that are in no frame. */
   private static Frame hiddenFrame;

   /**
    * Not instantiated; every helper is static.
    */
   private AHM()
   {
   }

   /**
    * The frame that holds the component, following the owners of windows; where there is none,
    * a hidden frame that can own dialogs.
    */
   public static Frame getNearestFrame(Component comp)
   {  for (Component c = comp; c != null; c = c.getParent())
      {  if (c instanceof Frame)
            return (Frame) c;
      }
      // Locking on the class means concurrent callers share one hidden frame. It is created on
      // first need and is never shown or disposed here.
      synchronized (AHM.class)
      {  if (hiddenFrame == null)
            hiddenFrame = new Frame();
         return hiddenFrame;
      }
   }

   /** The room of the screen that windows may take; 1024 x 768 where it cannot be found. */
   static Rectangle screenBounds()
   {  try
      {  return GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
      } catch (RuntimeException e)
      {  return new Rectangle(0, 0, 1024, 768);
      }
   }

   /** Puts the window in the middle of its visible owner, else of the screen, fully on screen. */
   public static void centerComponent(Window win)
   {  Rectangle screen = screenBounds();
      // Falls back to the screen where the owner is hidden or has no width, since such bounds give
      // no useful middle.
      Rectangle area = screen;
      Window owner = win.getOwner();
      if (owner != null && owner.isShowing() && owner.getWidth() > 0)
         area = owner.getBounds();
      Dimension size = win.getSize();
      int x = area.x + (area.width - size.width) / 2;
      int y = area.y + (area.height - size.height) / 2;
      // Keeps the window on screen even when its owner is near an edge. E.g. screen 0..1024,
      // window 400 wide, owner at x 900 and 200 wide: the middle gives 800, clamped to 624. A
      // window larger than the screen is pinned to the screen's left or top edge.
      x = Math.max(screen.x, Math.min(x, screen.x + screen.width - size.width));
      y = Math.max(screen.y, Math.min(y, screen.y + screen.height - size.height));
      win.setLocation(x, y);
   }

   /** Inserts the text at the caret, in place of the selected text, and puts the caret after it. */
   public static void insertText(TextField fld, String text)
   {  String old = fld.getText();
      // Selection indexes are clamped to the text. An empty selection (end <= start) inserts at
      // the caret instead.
      int start = Math.min(fld.getSelectionStart(), old.length());
      int end = Math.min(fld.getSelectionEnd(), old.length());
      if (end <= start)
      {  start = Math.min(fld.getCaretPosition(), old.length());
         end = start;
      }
      fld.setText(old.substring(0, start) + text + old.substring(end));
      fld.setCaretPosition(start + text.length());
   }
}
