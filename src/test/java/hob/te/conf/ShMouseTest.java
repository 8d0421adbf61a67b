/*
 * Edits the mouse scheme, whose page shares one PanelHA among the mouse buttons: the radio buttons
 * choose which button the panel edits. Switching buttons keeps the panel's action for the button
 * that was showing, and closing keeps the last one. Each action is stored as "type,value" under
 * Btn0 to Btn3. Other tests build a member with added rights, change static platform fields, or
 * build a PanelHA for a keyboard scheme.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.lau.BundleTE;
import hob.te.HobAction;
import hob.te.KybInfo;
import hob.te.SchKeyboard;
import hob.tools.CHM;
import hob.tools.PNode;

import java.awt.Checkbox;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import org.junit.Rule;
import org.junit.Test;

/** The mouse scheme through its sheet, as the program joins it. */
public class ShMouseTest
{
   /**
    * JUnit builds a new instance for each test, so each test gets a TeDriver of its own.
    */
   @Rule public TeDriver te = new TeDriver();

   /** Clicks the button's radio button of the page as a user does: press, then select. */
   private static void button(PgMouse pg, String key) throws Exception
   {  Checkbox cb = (Checkbox)waitFor(() -> find(pg, c -> c instanceof Checkbox
                                              && pg.getResString(key).equals(((Checkbox)c).getLabel())));
      edt(() ->
      {  cb.dispatchEvent(new MouseEvent(cb, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
         return null;
      });
      Pick.box(cb, true);
   }

   /**
    * The panel is looked up because the page keeps it in no field this code reads.
    */
   private static PanelHA pane(PgMouse pg) throws Exception
   {  return (PanelHA)waitFor(() -> find(pg, c -> c instanceof PanelHA));
   }

   @Test
   public void eachButtonsActionIsStoredAndShownAgain() throws Exception
   {  PgMouse pg = te.openNew(228615, PgMouse.class);
      PanelHA ha = pane(pg);
      Pick.item(ha.chType, HobAction.getActionStr(1));
      TeDriver.type(ha.tfKeySeq, "abc");
      // The panel first edits button 0. Each switch keeps the shown action, and the last one is
      // kept when the scheme closes.
      button(pg, "\u0861");
      Pick.item(ha.chType, HobAction.getActionStr(2));
      Pick.item(ha.chAllFK, "PF3");
      button(pg, "\u0862");
      Pick.item(ha.chType, HobAction.getActionStr(3));
      Pick.item(ha.chCmd, "Copy");
      button(pg, "\u0865");
      Pick.item(ha.chType, HobAction.getActionStr(4));
      TeDriver.type(ha.tfURL, "http://host");
      te.close();
      PNode node = te.stored("u1").getNode("Schemes\\Mouse\\1");
      assertEquals("1,abc", node.readString("Btn0", ""));
      // The key picked as "PF3" is stored in lower case.
      assertEquals("2,pf3", node.readString("Btn1", ""));
      // The command picked as "Copy" is stored as "edit-copy".
      assertEquals("3,edit-copy", node.readString("Btn2", ""));
      assertEquals("4,http://host", node.readString("Btn3", ""));
      te.openScheme(228615, "Mouse 1");
      PgMouse again = te.page(PgMouse.class);
      PanelHA ha2 = pane(again);
      // On reopening, the panel shows button 0's action.
      assertEquals("abc", edt(() -> ha2.getHAData()));
      button(again, "\u0861");
      // Choosing the same radio button again brings back Btn1's PF3.
      assertEquals("PF3", edt(() -> ha2.getHAData()));
   }

   @Test
   public void withoutTheAllKeysTypeAKeyIsShownUnderItsEmulation() throws Exception
   {  PgMouse pg = te.openNew(228615, PgMouse.class);
      PanelHA ha = pane(pg);
      Pick.item(ha.chType, HobAction.getActionStr(2));
      Pick.item(ha.chAllFK, "PF3");
      te.close();
      PNode conf = te.stored("u1");
      // Both rights are written into the stored member, and it is reopened for them to take
      // effect.
      conf.writeBool("Right_228615", true, false);
      conf.writeBool("Right_20", true, false);
      te.store("u1", conf.encode());
      te.open("u1", "1", new Hashtable());
      te.select(te.path(228615, "Mouse 1"));
      PanelHA ha2 = pane(te.page(PgMouse.class));
      // The action stored as type 2 now shows under type 9, keeping its key.
      assertEquals(HobAction.getActionStr(9), edt(() -> ha2.chType.getSelectedItem()));
      assertEquals("PF3", edt(() -> ha2.getHAData()));
   }

   @Test
   public void theHP700KeysArePickedFromThePopupListOfTheKeys() throws Exception
   {  int os = CHM.osType, vendor = CHM.vendor;
      // osType and vendor are static fields of CHM, so the old values are put back in finally and
      // do not leak into other tests.
      CHM.osType = 1;
      CHM.vendor = 1;
      try
      {  te.openWithRights(228615, 23);
         te.newScheme(228615);
         PanelHA ha = pane(te.page(PgMouse.class));
         Pick.item(ha.chType, HobAction.getActionStr(12));
         edt(() ->
         {  ha.chHP700FK.dispatchEvent(new MouseEvent(ha.chHP700FK, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
            return null;
         });
         waitFor(() -> ha.lstHP700FK.isShowing());
         String key = edt(() ->
         {  ha.lstHP700FK.select(2);
            // Selecting row 2 and firing the list's action takes that key into the panel.
            ha.lstHP700FK.dispatchEvent(new ActionEvent(ha.lstHP700FK, ActionEvent.ACTION_PERFORMED, ""));
            return ha.lstHP700FK.getItem(2);
         });
         assertEquals(key, edt(() -> ha.getHAData()));
      } finally
      {  CHM.osType = os;
         CHM.vendor = vendor;
      }
   }

   @Test
   public void aPanelOfASchemeKeyboardTakesItsKeySequencesAndURLsFromTheKeyboard() throws Exception
   {  te.open("u1");
      BundleTE bundle = (BundleTE) te.dlg.getProp("te.bundle");
      SchKeyboard kyb = new SchKeyboard();
      kyb.setKeyData(new KybInfo(65, 0, 'a', "1,abc"));
      edt(() ->
      {  PanelHA ha = new PanelHA(bundle, kyb);
         ha.setHAData(1, "abc");
         // With the keyboard scheme, a type 1 value reads back as set and passes validation.
         assertEquals("abc", ha.getHAData());
         assertTrue(ha.validateData());
         ha.setHAData(4, "");
         // An empty value of type 4 also passes here, while the menu scheme's editor refuses one.
         assertTrue(ha.validateData());
         return null;
      });
   }
}
