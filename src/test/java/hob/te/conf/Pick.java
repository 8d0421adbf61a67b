package hob.te.conf;

import static hob.Gui.*;

import hob.tools.MList;
import hob.tools.MessageDialog;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.List;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/** Sets check boxes, choices and lists of the pages as a click does, and answers message boxes. */
final class Pick
{
   private Pick()
   {
   }

   /** Sets the check box (in a group: selects it) and tells its listeners. */
   static void box(Checkbox cb, boolean on) throws Exception
   {  edt(() -> { cb.setState(on); return fire(cb, cb, on); });
   }

   /** Selects the item of the choice and tells its listeners. */
   static void item(Choice ch, int index) throws Exception
   {  edt(() -> { ch.select(index); return fire(ch, ch.getSelectedItem(), true); });
   }

   /** Selects the item of that label of the choice and tells its listeners. */
   static void item(Choice ch, String label) throws Exception
   {  edt(() -> { ch.select(label); return fire(ch, label, true); });
   }

   /** Selects the row of the list and tells its listeners. */
   static void row(List list, int index) throws Exception
   {  edt(() -> { list.select(index); return fire(list, index, true); });
   }

   /** Selects the row of the list and tells the page that listens to it, as a click does. */
   static void row(MList list, int index, ItemListener pg) throws Exception
   {  edt(() ->
      {  list.setSelectedRow(index);
         // The event goes straight to the given listener, not through the list.
         pg.itemStateChanged(new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, index, ItemEvent.SELECTED));
         return null;
      });
   }

   /**
    * AWT's setState and select fire no item events, so the event is dispatched by hand to reach
    * the registered listeners.
    */
   private static Object fire(ItemSelectable src, Object item, boolean on)
   {  ((Component) src).dispatchEvent(new ItemEvent(src, ItemEvent.ITEM_STATE_CHANGED, item,
                                                    on ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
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
      // The wait keeps a later step from finding this box again.
      waitFor(() -> !box.isShowing());
      return text.toString();
   }
}
