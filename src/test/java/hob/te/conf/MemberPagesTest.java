package hob.te.conf;

import static hob.Gui.*;
import static hob.te.conf.ShDispTest.page;
import static org.junit.Assert.*;

import hob.hlc.HlSet;
import hob.lau.BundleTE;
import hob.lau.Scheme;
import hob.tools.CHM;
import hob.tools.FigNode;
import hob.tools.PNode;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The member's own pages (rights, session letters, sessions manager) and the rights rules. */
public class MemberPagesTest
{
   @Rule public TemporaryFolder tmp = new TemporaryFolder();
   private TeDriver te;

   @Before
   public void setUp() throws Exception
   {  Files.writeString(new File(tmp.getRoot(), "items.properties").toPath(), "u1=cn=u1,o=x\ng=o=x\n");
      te = new TeDriver(tmp.getRoot());
   }

   @After
   public void tearDown() throws Exception
   {  if (te.dlg != null)
         edt(() -> { te.dlg.dispose(); return null; });
   }

   private BundleTE bundle() throws Exception
   {  return new BundleTE(new PNode(), new HlSet(tmp.getRoot()), "u1", 'u');
   }

   /** Selects the item of the list as a click does. */
   private static void pick(java.awt.List list, int idx) throws Exception
   {  edt(() ->
      {  list.select(idx);
         for (ItemListener l : list.getItemListeners())
            l.itemStateChanged(new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, idx, ItemEvent.SELECTED));
         return null;
      });
   }

   /** Presses the key on the component as a user does. */
   private static void key(Component c, int code) throws Exception
   {  edt(() ->
      {  c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code,
                                      KeyEvent.CHAR_UNDEFINED));
         return null;
      });
   }

   /** Gives the group name in the dialog DlgNewGroup that the button opens, and presses OK. */
   private static void group(Component btn, String name) throws Exception
   {  click(btn);
      DlgNewGroup dlg = window(DlgNewGroup.class);
      edt(() -> { dlg.fldVal.setText(name); return null; });
      click("OK");
   }

   @Test
   public void rightsAreStoredAndShownAgainAndInheritedOnesLocked() throws Exception
   {  PNode g = new PNode("hobte", null);
      g.writeBool("Right_19", true, false);
      new HlSet(tmp.getRoot()).putfiles("g", new String[] {"hobte.hxml"}, new byte[][] {g.encode().getBytes()});
      te.open("u1");
      PgMemberRights pg = page(te, PgMemberRights.class);
      assertTrue(edt(() -> pg.chkPrinter.isSelected() && !pg.chkPrinter.isEnabled()));
      assertTrue(edt(() -> pg.chkPrinter.getText().endsWith(" (x)")));
      edt(() -> { pg.chkDisplay.setSelected(true); return null; });
      click(pg.btnSelect);
      te.close();
      PNode stored = te.stored("u1");
      assertTrue(stored.readBool("Right_18", false) && stored.readBool("Right_228613", false));
      assertFalse(stored.readBool("Right_19", false));

      te.open("u1");
      PgMemberRights pg2 = page(te, PgMemberRights.class);
      assertTrue(edt(() -> pg2.chkDisplay.isSelected() && pg2.canCreate[4].isSelected() && !pg2.chkVT.isSelected()));
   }

   @Test
   public void sessionLettersAreStoredAndShownAgain() throws Exception
   {  BundleTE bundle = bundle();
      Scheme sess = bundle.createSession(0);
      bundle.commit();
      te.open("u1");
      PgUserSess pg = page(te, PgUserSess.class);
      Component rows = edt(() -> find(pg.lstLetters, c -> c instanceof java.awt.Canvas));
      key(rows, KeyEvent.VK_HOME);
      click(pg.btnAdd);
      Dialog chooser = waitFor(() ->
      {  for (Window w : Window.getWindows())
            if (w instanceof Dialog && w.isShowing() && find((Dialog) w, c -> c == pg.lstSess) != null)
               return (Dialog) w;
         return null;
      });
      edt(() ->
      {  pg.lstSess.select(0);
         pg.lstSess.dispatchEvent(new ActionEvent(pg.lstSess, ActionEvent.ACTION_PERFORMED, pg.lstSess.getItem(0)));
         return null;
      });
      waitFor(() -> !chooser.isShowing());
      te.close();
      assertEquals(sess.getID(), te.stored("u1").readInt("Letter_A", 0));

      te.open("u1");
      PgUserSess pg2 = page(te, PgUserSess.class);
      assertEquals(sess.getName(), edt(() -> pg2.lstLetters.getCellText(0, 1)));
      click(pg2.btnRemAll);
      te.close();
      assertEquals(0, te.stored("u1").readInt("Letter_A", 0));
   }

   @Test
   public void sessionsManagerKeepsPriorityFoldersAndTheirSessions() throws Exception
   {  BundleTE bundle = bundle();
      Scheme sess = bundle.createSession(0);
      bundle.commit();
      te.open("u1");
      PgSessMgr pg = page(te, PgSessMgr.class);
      TeDriver.type(pg.txtWeight, "7");
      group(pg.btnNew, "Sales");
      pick(pg.listAvail, 0);
      click(pg.btnAdd);
      edt(() -> { pg.tree.setSelected(pg.tree.getRoot()); return null; });
      group(pg.btnNew, "sales");
      assertEquals(pg.getResString("\u09e7"), TreeOpsTest.message());
      click("OK");
      group(pg.btnNew, "Old");
      click(pg.btnDelete);
      edt(() -> { pg.tree.setSelected(pg.tree.getRoot().getChildAt(0)); return null; });
      group(pg.btnRename, "Staff");
      te.close();
      PNode stored = te.stored("u1");
      assertEquals(7, stored.readInt("Weight", 0));
      PNode groups = stored.getNode("SessGroups");
      assertEquals(1, groups.getNodeCount());
      PNode grp = groups.getNode((String) groups.enumNodes().nextElement());
      assertEquals("Staff", grp.readString("GrpName", ""));
      assertEquals(sess.getID(), grp.readInt("ID_0", 0));

      te.open("u1");
      PgSessMgr pg2 = page(te, PgSessMgr.class);
      assertEquals("7", edt(() -> pg2.txtWeight.getText()));
      FigNode staff = edt(() -> pg2.tree.getRoot().getChildAt(0));
      assertEquals("Staff", edt(() -> staff.getText()));
      edt(() -> { pg2.tree.setSelected(staff); return null; });
      assertArrayEquals(new String[] {sess.getName()}, edt(() -> pg2.listSel.getItems()));
      pick(pg2.listSel, 0);
      click(pg2.btnRemove);
      assertArrayEquals(new String[] {sess.getName()}, edt(() -> pg2.listAvail.getItems()));
      te.close();
      assertEquals(0, te.stored("u1").getNode("SessGroups").getNode(grp.getName()).readInt("CountSess", 0));
   }

   private Button btn(String label) throws Exception
   {  return (Button) edt(() -> find(te.dlg, c -> c instanceof Button && label.equals(((Button) c).getLabel())));
   }

   @Test
   public void outsideStandAloneModeTheRightsGreyWhatTheMemberMayNotChange() throws Exception
   {  BundleTE bundle = bundle();
      Scheme disp = bundle.createScheme(228613, null, null);
      bundle.saveScheme(disp);
      Scheme color = bundle.createScheme(229132, null, null);
      bundle.saveScheme(color);
      bundle.setRight(228613, true);
      bundle.setRight(18, true);
      bundle.commit();
      te.open("u1", "1", new Hashtable());
      assertNull(page(te, PgMemberRights.class));
      assertNull(edt(() -> find(te.dlg, c -> c instanceof javax.swing.JButton
                                             && "Verify".equals(((javax.swing.JButton) c).getText()))));
      String schemes = CHM.getResourceString(te.dlg.getRes(), "\u0455");
      String dispLbl = BundleTE.getSchemeLabel(228613, true), colorLbl = BundleTE.getSchemeLabel(229132, true);
      te.selectAt(0);
      assertTrue(btn("New").isEnabled());
      te.select(schemes, colorLbl);
      assertFalse(btn("New").isEnabled());
      te.select(schemes, colorLbl, color.getName());
      assertFalse(btn("Delete").isEnabled() || btn("Default").isEnabled());
      te.select(schemes, dispLbl);
      assertTrue(btn("New").isEnabled());
      te.select(schemes, dispLbl, disp.getName());
      assertTrue(btn("Delete").isEnabled() && btn("Default").isEnabled());
   }
}
