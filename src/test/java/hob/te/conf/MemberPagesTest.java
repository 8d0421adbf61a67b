/*
 * Drives the member configuration through TeDriver and checks what the member's own pages write
 * into the stored node, and what they show again after reopening. Each test seeds state first,
 * either a group node stored under "g" or sessions and schemes committed through the bundle. It
 * then opens member "u1", works the page controls on the event thread via the Gui helpers and
 * Pick, and closes the dialog. Last it reads the member's stored PNode, usually reopening to check
 * the widgets reload the same values. The final test opens with extra arguments and checks which
 * buttons the granted rights leave enabled.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.lau.BundleTE;
import hob.lau.Scheme;
import hob.tools.FigNode;
import hob.tools.PNode;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Hashtable;

import org.junit.Rule;
import org.junit.Test;

/** The member's own pages (rights, session letters, sessions manager) and the rights rules. */
public class MemberPagesTest
{
   /**
    * The rule gives every test a fresh driver, and through it the dialog and stored configurations
    * the test reads.
    */
   @Rule public TeDriver te = new TeDriver();

   /** Presses the key on the component as a user does. */
   private static void key(Component c, int code) throws Exception
   {  edt(() ->
      {  c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code,
                                      KeyEvent.CHAR_UNDEFINED));
         // edt runs a value-returning lambda, so the void dispatch returns null.
         return null;
      });
   }

   /** Gives the group name in the dialog DlgNewGroup that the button opens, and presses OK. */
   private static void group(Component btn, String name) throws Exception
   {  click(btn);
      DlgNewGroup dlg = window(DlgNewGroup.class);
      // The dialog is fetched only after the click has shown it, so its field exists by the time
      // the name is typed.
      edt(() -> { dlg.fldVal.setText(name); return null; });
      click("OK");
   }

   @Test
   public void rightsAreStoredAndShownAgainAndInheritedOnesLocked() throws Exception
   {  PNode g = new PNode("hobte", null);
      // The right is written into the group's node, not the member's, so the member sees it only
      // as inherited.
      g.writeBool("Right_19", true, false);
      te.store("g", g.encode());
      te.open("u1");
      Component undo = button("Undo");
      // Right after opening, nothing has changed yet, so Undo must start disabled.
      assertFalse(edt(() -> undo.isEnabled()));
      PgMemberRights pg = te.tab(PgMemberRights.class);
      // The inherited right shows as a checked box the member cannot clear, and its label gains
      // the " (x)" marker.
      assertTrue(edt(() -> pg.chkPrinter.isSelected() && !pg.chkPrinter.isEnabled()));
      assertTrue(edt(() -> pg.chkPrinter.getText().endsWith(" (x)")));
      edt(() -> { pg.chkDisplay.setSelected(true); return null; });
      // Checking the display box and pressing btnSelect leaves Right_18 and Right_228613 set in
      // the member's own node.
      click(pg.btnSelect);
      te.close();
      PNode stored = te.stored("u1");
      assertTrue(stored.readBool("Right_18", false) && stored.readBool("Right_228613", false));
      // The inherited Right_19 is not copied into the member's node; it stays only in the group's.
      assertFalse(stored.readBool("Right_19", false));

      te.open("u1");
      PgMemberRights pg2 = te.tab(PgMemberRights.class);
      // On reopening, the display box and canCreate[4] come back checked while chkVT stays clear.
      assertTrue(edt(() -> pg2.chkDisplay.isSelected() && pg2.canCreate[4].isSelected() && !pg2.chkVT.isSelected()));
   }

   @Test
   public void sessionLettersAreStoredAndShownAgain() throws Exception
   {  BundleTE bundle = te.bundle();
      Scheme sess = bundle.createSession(0);
      bundle.commit();
      te.open("u1");
      PgUserSess pg = te.tab(PgUserSess.class);
      // The key is sent to the Canvas inside lstLetters, not to the list itself.
      Component rows = edt(() -> find(pg.lstLetters, c -> c instanceof java.awt.Canvas));
      // Home selects the first letter row, which the later Letter_A key shows to be letter A.
      key(rows, KeyEvent.VK_HOME);
      click(pg.btnAdd);
      // The chooser is found as whichever showing Dialog contains pg.lstSess, since it has no
      // class of its own to wait for.
      Dialog chooser = waitFor(() ->
      {  for (Window w : Window.getWindows())
            if (w instanceof Dialog && w.isShowing() && find((Dialog) w, c -> c == pg.lstSess) != null)
               return (Dialog) w;
         return null;
      });
      edt(() ->
      {  pg.lstSess.select(0);
         // An ACTION_PERFORMED on the list chooses the item as a double-click does, and that
         // closes the chooser.
         pg.lstSess.dispatchEvent(new ActionEvent(pg.lstSess, ActionEvent.ACTION_PERFORMED, pg.lstSess.getItem(0)));
         return null;
      });
      waitFor(() -> !chooser.isShowing());
      te.close();
      // The letter is stored as the chosen session's ID, not its name.
      assertEquals(sess.getID(), te.stored("u1").readInt("Letter_A", 0));

      te.open("u1");
      PgUserSess pg2 = te.tab(PgUserSess.class);
      assertEquals(sess.getName(), edt(() -> pg2.lstLetters.getCellText(0, 1)));
      click(pg2.btnRemAll);
      te.close();
      // Remove all resets the stored letter to 0, which readInt cannot tell apart from a missing
      // key.
      assertEquals(0, te.stored("u1").readInt("Letter_A", 0));
   }

   @Test
   public void sessionsManagerKeepsPriorityFoldersAndTheirSessions() throws Exception
   {  BundleTE bundle = te.bundle();
      Scheme sess = bundle.createSession(0);
      bundle.commit();
      te.open("u1");
      PgSessMgr pg = te.tab(PgSessMgr.class);
      TeDriver.type(pg.txtWeight, "7");
      group(pg.btnNew, "Sales");
      Pick.row(pg.listAvail, 0);
      click(pg.btnAdd);
      edt(() -> { pg.tree.setSelected(pg.tree.getRoot()); return null; });
      // After the root is selected again, a second name that differs only in case brings up a
      // message box instead of another group; the box's text is the resource string.
      group(pg.btnNew, "sales");
      assertEquals(pg.getResString("\u09e7"), Pick.answer("OK"));
      group(pg.btnNew, "Old");
      // The group "Old" is created and then deleted at once, so it must not be stored.
      click(pg.btnDelete);
      edt(() -> { pg.tree.setSelected(pg.tree.getRoot().getChildAt(0)); return null; });
      group(pg.btnRename, "Staff");
      te.close();
      PNode stored = te.stored("u1");
      assertEquals(7, stored.readInt("Weight", 0));
      PNode groups = stored.getNode("SessGroups");
      // Of "Sales", the refused "sales" and the deleted "Old", exactly one group survives.
      assertEquals(1, groups.getNodeCount());
      // The group's node key is not fixed, so the test takes the first child and keeps its name
      // for the last check.
      PNode grp = groups.getNode((String) groups.enumNodes().nextElement());
      assertEquals("Staff", grp.readString("GrpName", ""));
      // The session added to the group is stored by ID under ID_0.
      assertEquals(sess.getID(), grp.readInt("ID_0", 0));

      te.open("u1");
      PgSessMgr pg2 = te.tab(PgSessMgr.class);
      assertEquals("7", edt(() -> pg2.txtWeight.getText()));
      FigNode staff = edt(() -> pg2.tree.getRoot().getChildAt(0));
      assertEquals("Staff", edt(() -> staff.getText()));
      edt(() -> { pg2.tree.setSelected(staff); return null; });
      assertArrayEquals(new String[] {sess.getName()}, edt(() -> pg2.listSel.getItems()));
      Pick.row(pg2.listSel, 0);
      click(pg2.btnRemove);
      // Removing the session from the group moves it back to the available list.
      assertArrayEquals(new String[] {sess.getName()}, edt(() -> pg2.listAvail.getItems()));
      te.close();
      // The group node stays after its only session is removed, and its CountSess drops to 0.
      assertEquals(0, te.stored("u1").getNode("SessGroups").getNode(grp.getName()).readInt("CountSess", 0));
   }

   @Test
   public void outsideStandAloneModeTheRightsGreyWhatTheMemberMayNotChange() throws Exception
   {  BundleTE bundle = te.bundle();
      Scheme disp = bundle.createScheme(228613, null, null);
      bundle.saveScheme(disp);
      Scheme color = bundle.createScheme(229132, null, null);
      bundle.saveScheme(color);
      bundle.setRight(228613, true);
      bundle.setRight(18, true);
      bundle.commit();
      // The three-argument open is the mode the test name calls outside stand-alone; here neither
      // the rights page nor a Verify button appears.
      te.open("u1", "1", new Hashtable());
      assertNull(te.tab(PgMemberRights.class));
      assertNull(edt(() -> find(te.dlg, c -> c instanceof javax.swing.JButton
                                             && "Verify".equals(((javax.swing.JButton) c).getText()))));
      te.selectAt(0);
      assertTrue(button("New").isEnabled());
      te.select(te.path(229132));
      // Only 228613 was granted, so under 229132 New is disabled, and so are Delete and Default on
      // its scheme.
      assertFalse(button("New").isEnabled());
      te.select(te.path(229132, color.getName()));
      assertFalse(button("Delete").isEnabled() || button("Default").isEnabled());
      te.select(te.path(228613));
      assertTrue(button("New").isEnabled());
      te.select(te.path(228613, disp.getName()));
      // Under the granted 228613, New, Delete and Default all stay enabled.
      assertTrue(button("Delete").isEnabled() && button("Default").isEnabled());
   }
}
