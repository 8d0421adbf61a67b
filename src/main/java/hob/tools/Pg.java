package hob.tools;

import java.awt.Component;
import java.awt.Container;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextComponent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ResourceBundle;

import javax.swing.JPanel;

/**
 * A page (tab) of a Sheet. When the page is first added to its sheet, init (e.g. its name, the
 * title of the tab) and onAddComps (its components) are called; onCarry carries the settings to
 * (true) and from (false) the components, onProve checks them. Registered as ItemListener and
 * KeyListener of its components, the page becomes dirty on every edit.
 */
public class Pg extends Panel
    implements ItemListener, KeyListener, Proveable
{  /** The sheet that shows the page. */
   protected Sheet sheet;
   private boolean bDirty;
   /**
    * Guards prepare, so that init and onAddComps run once even where the page is added again.
    */
   private boolean bPrepared;

   public Pg()
   {
   }

   /** Calls init and onAddComps the first time. */
   void prepare()
   {  if (!bPrepared)
      {  bPrepared = true;
         // init comes first: it may need the sheet (addPage sets it before prepare), and
         // onAddComps may show what init worked out.
         init();
         onAddComps();
      }
   }

   /** Prepares the page once its sheet is known, e.g. sets its name. */
   protected void init()
   {
   }

   public void onAddComps()
   {
   }

   public void onCarry(boolean load)
   {
   }

   public void onProve() throws ProveException
   {
   }

   public boolean isDirty()
   {  return bDirty;
   }

   /** Marks the page changed; a changed page makes its sheet dirty. */
   public void setDirty(boolean dirty)
   {  bDirty = dirty;
      // Only true is passed on; false leaves the sheet as it is.
      if (dirty && sheet != null)
         sheet.setDirty(true);
   }

   /**
    * Unlike setDirty(false), this does not touch the sheet, so Sheet.setDirty can call it without
    * calling itself back.
    */
   void clearDirty()
   {  bDirty = false;
   }

   /**
    * Calls greyComp for every component of the page (also those inside its panels), locked
    * where the Tie of the sheet is locked.
    */
   public void onGreyComps()
   {  boolean lock = sheet != null && sheet.getTie() != null && sheet.getTie().isLocked();
      greyAll(this, lock);
   }

   private void greyAll(Container cont, boolean lock)
   {  Component[] comps = cont.getComponents();
      for (int i = 0; i < comps.length; i++)
      {  greyComp(comps[i], lock);
         // Only plain panels, scroll panes and JPanels are entered. An MList is greyed as one
         // component and its inner components are not visited.
         if ((comps[i] instanceof Panel && !(comps[i] instanceof MList))
             || comps[i] instanceof ScrollPane || comps[i] instanceof JPanel)
            greyAll((Container)comps[i], lock);
      }
   }

   /** Greys (lock) or enables the component. */
   public void greyComp(Component comp, boolean lock)
   {  comp.setEnabled(!lock);
   }

   public Sheet getSheet()
   {  return sheet;
   }

   /** The file name of the page's help page; null where it has none. */
   public String getHelpURL()
   {  return null;
   }

   /** The resource bundle of the dialog. */
   public ResourceBundle getRes()
   {  return sheet.getTie().getDlg().getRes();
   }

   public String getResString(String key)
   {  return CHM.getResourceString(getRes(), key);
   }

   /** A change of an item makes the page dirty, but not while the sheet carries its settings in. */
   public void itemStateChanged(ItemEvent e)
   {  if (sheet == null || !sheet.bLoading)
         setDirty(true);
   }

   public void keyPressed(KeyEvent e)
   {
   }

   /** A key that changes the text of an editable field makes the page dirty. */
   public void keyReleased(KeyEvent e)
   {  if (e.isActionKey())
         return;
      // Modifiers alone and keys that move the focus, close or open a menu change no text.
      switch (e.getKeyCode())
      {  case KeyEvent.VK_SHIFT:
         case KeyEvent.VK_CONTROL:
         case KeyEvent.VK_ALT:
         case KeyEvent.VK_ALT_GRAPH:
         case KeyEvent.VK_META:
         case KeyEvent.VK_TAB:
         case KeyEvent.VK_ESCAPE:
         case KeyEvent.VK_ENTER:
         case KeyEvent.VK_CONTEXT_MENU:
            return;
      }
      // Of the Ctrl and Meta shortcuts only paste (V) and cut (X) change the text. Copy, for
      // example, leaves the page clean.
      if ((e.isControlDown() || e.isMetaDown())
          && e.getKeyCode() != KeyEvent.VK_V && e.getKeyCode() != KeyEvent.VK_X)
         return;
      // A key in a read-only field changes nothing.
      if (e.getSource() instanceof TextComponent && !((TextComponent)e.getSource()).isEditable())
         return;
      setDirty(true);
   }

   public void keyTyped(KeyEvent e)
   {
   }
}
