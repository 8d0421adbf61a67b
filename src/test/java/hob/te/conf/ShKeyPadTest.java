/*
 * Drives the keypad scheme through its type dialog, its page and the key grid dialog. Each New
 * raises the type dialog, and OK there creates a scheme whose KPType follows the checked box.
 * Closing that dialog through its window creates no scheme. Keys are edited in the grid dialog,
 * and only OK keeps them. Results are checked in the encoded stored node and by reopening the
 * scheme.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.te.HobAction;
import hob.tools.PNode;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.event.WindowEvent;

import org.junit.Rule;
import org.junit.Test;

/** The keypad scheme (228616) through its type dialog and its sheet in the member configuration. */
public class ShKeyPadTest
{
   /**
    * JUnit gives each test method a new driver.
    */
   @Rule public TeDriver te = new TeDriver();

   /** Clicks New on the keypad label and gives the keypad-type dialog. */
   private DlgKPTyp newKeypad() throws Exception
   {  te.newScheme(228616);
      // The type dialog is the first window after New; no scheme exists until its OK.
      return window(DlgKPTyp.class);
   }

   /** Opens the grid of the keys of the shown keypad. */
   private DlgKeyPad customize() throws Exception
   {  click(te.page(PgKeypad.class).buttCtm);
      // buttCtm opens the key grid for the keypad on the page.
      return window(DlgKeyPad.class);
   }

   /**
    * Keys are found by an action command of the form "row,col", which matches stored names such as
    * K_1_2; waitFor repeats the search until the button exists.
    */
   private static Button key(DlgKeyPad kp, String pos) throws Exception
   {  return (Button) waitFor(() -> find(kp, c -> c instanceof Button && pos.equals(((Button) c).getActionCommand())));
   }

   @Test
   public void keypadSettingsAndKeysAreStoredAndShownAgain() throws Exception
   {  te.open("u1");
      DlgKPTyp typ = newKeypad();
      // The VT box is stored as KPType=3.
      Pick.box(typ.chkVT, true);
      click("OK");
      PgKeypad pg = te.page(PgKeypad.class);
      Pick.box(pg.chkPerm, true);
      // Column index 2 and row index 3 are stored as Cols=3 and Rows=4.
      Pick.item(pg.cbCol, 2);
      Pick.item(pg.cbRow, 3);
      // Load-at-cursor is enabled only once placement index 2 is picked.
      assertFalse(pg.chkLoad.isEnabled());
      Pick.item(pg.cbPlace, 2);
      assertTrue(pg.chkLoad.isEnabled());
      Pick.box(pg.chkLoad, true);
      DlgKeyPad kp = customize();
      click(key(kp, "1,2"));
      Pick.item(kp.haPane.chType, HobAction.getActionStr(1));
      TeDriver.type(kp.haPane.tfKeySeq, "abc");
      click("OK");
      te.close();
      assertEquals("1{ID=1;Name=Keypad 1;KPType=3;Perm=1;Cols=3;Rows=4;Place=2;LoadAtCursor=1;Keys{K_1_2=1,abc;}}",
         te.stored("u1").getNode("Schemes\\Keypad\\1").encode());
      te.openScheme(228616, "Keypad 1");
      pg = te.page(PgKeypad.class);
      assertEquals(2, pg.cbCol.getSelectedIndex());
      assertTrue(pg.chkLoad.getState());
      kp = customize();
      // A key with an assigned sequence shows that sequence as its label.
      assertEquals("abc", key(kp, "1,2").getLabel());
      click("Cancel");
   }

   @Test
   public void eachTypeOfTheTypeDialogIsStoredAndClosingTheDialogCreatesNone() throws Exception
   {  te.open("u1");
      // Each type is paired by index with a box below; the default box gives -1.
      int[] types = {0, 1, 2, 3, 4, -1};
      for (int i = 0; i < types.length; i++)
      {  DlgKPTyp typ = newKeypad();
         Checkbox[] boxes = {typ.chk3270, typ.chkHob, typ.chk5250, typ.chkVT, typ.chkSM9750, typ.chkDef};
         Pick.box(boxes[i], true);
         click("OK");
         // Waiting for the page after each OK makes sure the scheme exists before the next New.
         te.page(PgKeypad.class);
      }
      DlgKPTyp typ = newKeypad();
      // WINDOW_CLOSING is sent on the event thread to close the type dialog without OK, so the
      // count stays at six.
      edt(() -> { typ.dispatchEvent(new WindowEvent(typ, WindowEvent.WINDOW_CLOSING)); return null; });
      waitFor(() -> !typ.isShowing());
      te.close();
      PNode keypads = te.stored("u1").getNode("Schemes\\Keypad");
      assertEquals(types.length, keypads.getNodeCount());
      for (int i = 0; i < types.length; i++)
         assertEquals(types[i], keypads.getNode(Integer.toString(i + 1)).readInt("KPType", -1));
   }

   @Test
   public void withoutThe3270RightOKOnTheTypeDialogGivesTheDefault() throws Exception
   {  te.openWithRights(228616, 21);
      DlgKPTyp typ = newKeypad();
      // With these rights the 3270 box is disabled, and OK without a choice stores the default
      // type -1.
      assertFalse(typ.chk3270.isEnabled());
      click("OK");
      te.page(PgKeypad.class);
      te.close();
      assertEquals(-1, te.stored("u1").getNode("Schemes\\Keypad\\1").readInt("KPType", -1));
   }

   @Test
   public void closingTheKeyGridWithItsWindowKeepsTheOldKeys() throws Exception
   {  te.open("u1");
      newKeypad();
      click("OK");
      DlgKeyPad kp = customize();
      click(key(kp, "1,2"));
      Pick.item(kp.haPane.chType, HobAction.getActionStr(1));
      TeDriver.type(kp.haPane.tfKeySeq, "abc");
      // Clicking another key after editing 1,2 moves the grid on; closing it through the window
      // then drops the edit.
      click(key(kp, "0,0"));
      edt(() -> { kp.dispatchEvent(new WindowEvent(kp, WindowEvent.WINDOW_CLOSING)); return null; });
      waitFor(() -> !kp.isShowing());
      te.close();
      assertFalse(te.stored("u1").getNode("Schemes\\Keypad\\1").encode().contains("K_1_2"));
   }
}
