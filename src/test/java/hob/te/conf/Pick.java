package hob.te.conf;

import static hob.Gui.*;

import hob.tools.MessageDialog;
import hob.tools.Pg;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.event.ItemEvent;

import javax.swing.JTabbedPane;

/** Sets check boxes and choices of the pages as a click does, and answers message boxes. */
final class Pick
{
   private Pick()
   {
   }

   /** Shows the tab of the page of the class in the dialog, as a click on the tab does. */
   static <T extends Pg> T tab(TeDriver te, Class<T> cls) throws Exception
   {  JTabbedPane tabs = (JTabbedPane) waitFor(() -> find(te.dlg, c -> c instanceof JTabbedPane));
      return cls.cast(waitFor(() ->
      {  for (int i = 0; i < tabs.getTabCount(); i++)
            if (cls.isInstance(tabs.getComponentAt(i)))
            {  tabs.setSelectedIndex(i);
               return tabs.getComponentAt(i);
            }
         return null;
      }));
   }

   /** Sets the check box (in a group: selects it) and tells its listeners. */
   static void box(Checkbox cb, boolean on) throws Exception
   {  edt(() -> { cb.setState(on); return fire(cb, cb); });
   }

   /** Selects the item of the choice and tells its listeners. */
   static void item(Choice ch, int index) throws Exception
   {  edt(() -> { ch.select(index); return fire(ch, ch.getSelectedItem()); });
   }

   /** Selects the item of that label of the choice and tells its listeners. */
   static void item(Choice ch, String label) throws Exception
   {  edt(() -> { ch.select(label); return fire(ch, label); });
   }

   private static Object fire(ItemSelectable src, Object item)
   {  ((Component) src).dispatchEvent(new ItemEvent(src, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
      return null;
   }

   /** The text of the message box that shows; the box is closed with the button of that label. */
   static String answer(String button) throws Exception
   {  MessageDialog box = window(MessageDialog.class);
      StringBuilder text = new StringBuilder();
      Component b = edt(() ->
      {  find(box, c -> c instanceof Label && text.append(text.length() > 0 ? " " : "").append(((Label) c).getText()) == null);
         return find(box, c -> c instanceof Button && ((Button) c).getLabel().equals(button));
      });
      click(b);
      waitFor(() -> !box.isShowing());
      return text.toString();
   }
}
