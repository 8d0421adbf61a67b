/*
 * Paints a bevelled button face around an image and turns clicks and keys into ActionEvents. The
 * fields pressed and inside follow the mouse: a release fires only when the press began with the
 * left button and the pointer is still over the button. The preferred size follows the image, and
 * imageUpdate lays the parent out again once a loading image reports its size. fire hands an
 * ActionEvent with an empty command to the listener chain that addActionListener builds.
 */
package hob.tools;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.ImageObserver;

/**
 * A button that shows an image (an empty face where there is none). A click, or Space or Enter
 * while it has the focus, sends an ActionEvent.
 */
public class ImgButton extends Canvas
{
   /** Room between the image and the edge. */
   private static final int PAD = 4;
   /** The size of the face without an image. */
   private static final int EMPTY = 32;

   private Image img;
   private ActionListener listener;
   private boolean pressed;
   private boolean inside;

   public ImgButton()
   {  enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK | AWTEvent.FOCUS_EVENT_MASK);
      setFocusable(true);
   }

   /** Shows the image; null shows the empty face. */
   public void setImage(Image img)
   {  this.img = img;
      // Invalidating before the parent validates makes the layout use the new preferred size.
      invalidate();
      relayout();
      repaint();
   }

   /** Lays the parent out again for the new size. */
   private void relayout()
   {  if (getParent() != null)
         getParent().validate();
   }

   public synchronized void addActionListener(ActionListener l)
   {  listener = AWTEventMulticaster.add(listener, l);
   }

   public Dimension getPreferredSize()
   {  int w = img == null ? -1 : img.getWidth(this);
      int h = img == null ? -1 : img.getHeight(this);
      if (w <= 0 || h <= 0)
         w = h = EMPTY;
      return new Dimension(w + 2 * PAD, h + 2 * PAD);
   }

   public Dimension getMinimumSize()
   {  return getPreferredSize();
   }

   /** Relays out and repaints once a loading image knows its size. */
   public boolean imageUpdate(Image im, int flags, int x, int y, int w, int h)
   {  boolean more = super.imageUpdate(im, flags, x, y, w, h);
      // Once the width or height is known, the preferred size changes, so the layout has to run
      // again.
      if ((flags & (ImageObserver.WIDTH | ImageObserver.HEIGHT)) != 0 && im == img)
      {  invalidate();
         // imageUpdate can be called from an image loading thread, so validating the parent is put
         // on the event thread.
         EventQueue.invokeLater(this::relayout);
      }
      return more;
   }

   public void paint(Graphics g)
   {  Dimension d = getSize();
      g.setColor(SystemColor.control);
      g.fillRect(0, 0, d.width, d.height);
      // The face looks pressed only while the pointer is inside; dragging out shows it raised
      // again.
      boolean down = pressed && inside;
      g.setColor(down ? SystemColor.controlShadow : SystemColor.controlLtHighlight);
      g.drawLine(0, 0, d.width - 1, 0);
      g.drawLine(0, 0, 0, d.height - 1);
      g.setColor(down ? SystemColor.controlLtHighlight : SystemColor.controlDkShadow);
      g.drawLine(d.width - 1, 0, d.width - 1, d.height - 1);
      g.drawLine(0, d.height - 1, d.width - 1, d.height - 1);
      if (img != null)
      {  int w = img.getWidth(this);
         int h = img.getHeight(this);
         if (w > 0 && h > 0)
         {  int off = down ? 1 : 0;
            // The image moves one pixel down and right while the button is down.
            g.drawImage(img, (d.width - w) / 2 + off, (d.height - h) / 2 + off, this);
         }
      }
      if (!isEnabled())
      {  g.setColor(new Color(192, 192, 192, 150));
         g.fillRect(1, 1, d.width - 2, d.height - 2);
      }
      if (isFocusOwner())
      {  g.setColor(SystemColor.controlDkShadow);
         // The dotted focus frame lies 3 pixels inside the edge, with one dot on every second
         // pixel.
         for (int x = 3; x < d.width - 3; x += 2)
         {  g.drawLine(x, 3, x, 3);
            g.drawLine(x, d.height - 4, x, d.height - 4);
         }
         for (int y = 3; y < d.height - 3; y += 2)
         {  g.drawLine(3, y, 3, y);
            g.drawLine(d.width - 4, y, d.width - 4, y);
         }
      }
   }

   public void update(Graphics g)
   {  paint(g);
   }

   protected void processMouseEvent(MouseEvent e)
   {  if (isEnabled())
      {  switch (e.getID())
         {  case MouseEvent.MOUSE_PRESSED:
               if (e.getButton() == MouseEvent.BUTTON1)
               {  pressed = true;
                  inside = true;
                  requestFocus();
                  repaint();
               }
               break;
            case MouseEvent.MOUSE_RELEASED:
               // Every release clears pressed, so the next click must start with a new press.
               if (pressed && inside)
                  fire();
               pressed = false;
               repaint();
               break;
            case MouseEvent.MOUSE_ENTERED:
               // Coming back in while the button is still held shows it pressed again and lets the
               // release fire.
               inside = true;
               repaint();
               break;
            case MouseEvent.MOUSE_EXITED:
               inside = false;
               repaint();
               break;
         }
      }
      super.processMouseEvent(e);
   }

   protected void processKeyEvent(KeyEvent e)
   {  if (isEnabled() && e.getID() == KeyEvent.KEY_PRESSED
          && (e.getKeyCode() == KeyEvent.VK_SPACE || e.getKeyCode() == KeyEvent.VK_ENTER))
      {  fire();
         e.consume();
      }
      super.processKeyEvent(e);
   }

   protected void processFocusEvent(FocusEvent e)
   {  repaint();
      super.processFocusEvent(e);
   }

   public void setEnabled(boolean b)
   {  super.setEnabled(b);
      repaint();
   }

   private void fire()
   {  ActionListener l = listener;
      if (l != null)
         l.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, ""));
   }
}
