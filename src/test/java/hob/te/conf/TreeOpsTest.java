/*
 * Drives the member configuration dialog through TeDriver, which gives each test its own settings
 * folder and opens the dialog without blocking. Each test selects tree nodes, presses buttons or
 * posts popup-menu actions, then checks either the tree's children or the configuration stored
 * after Close. Some tests first build schemes and sessions with a BundleTE on the same folder and
 * pass it to the dialog through the "Bundle" and "SessTag" parameters. BundleTE.confDelSch is
 * static and shared, so each test starts and ends with it set to true.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.lau.BundleTE;
import hob.lau.SchSess;
import hob.lau.Scheme;
import hob.lau.SchemeTag;
import hob.te.SchConn;
import hob.tools.CHM;
import hob.tools.DlgEditFig;
import hob.tools.FigNode;
import hob.tools.MessageDialog;
import hob.tools.PNode;
import hob.tools.schemelookup.DlgSchLookup;

import java.awt.Checkbox;
import java.awt.MenuItem;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.lang.reflect.Field;
import java.util.Hashtable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

/** Delete, Cut, Copy, Paste, Default, Undo, Verify and Lookup in the member's tree. */
public class TreeOpsTest
{
   /**
    * Scheme type numbers, used only as arguments to BundleTE.getSchemeLabel, TeDriver.path and the
    * create calls.
    */
   private static final int DISP = 228613, COLOR = 229132, CONN = 229121;

   /**
    * As a JUnit rule, the driver's folder exists for one test method only, so a configuration
    * stored by one test never reaches another.
    */
   @Rule public TeDriver te = new TeDriver();

   /**
    * The delete test clears this static flag, so it is set again before each test so that Delete
    * starts out asking.
    */
   @Before
   public void setUp()
   {  BundleTE.confDelSch = true;
   }

   /**
    * The flag is reset after the test as well, so that later tests in the same run do not see it
    * left false.
    */
   @After
   public void tearDown()
   {  BundleTE.confDelSch = true;
   }

   /** The texts of the children of the node. */
   private static String names(FigNode n) throws Exception
   {  return edt(() ->
      {  StringBuilder b = new StringBuilder();
         // Names are joined with '|' only between children, e.g. "A|B"; a node without children
         // gives "".
         for (int i = 0; i < n.getChildCount(); i++)
            b.append(i > 0 ? "|" : "").append(n.getChildAt(i).getText());
         return b.toString();
      });
   }

   /** Chooses the item of the tree's popup menu, as a click on it does. */
   private static void menu(TeDriver te, String label) throws Exception
   {  for (Field f : DlgEditFig.class.getDeclaredFields())
         if (f.getType() == MenuItem.class)
         {  f.setAccessible(true);
            // DlgEditFig keeps its popup items in private fields, so they are found by type
            // through reflection and matched by label.
            MenuItem mi = (MenuItem) f.get(te.dlg);
            if (mi.getLabel().equals(label))
            {  Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
                  new ActionEvent(mi, ActionEvent.ACTION_PERFORMED, label));
               sync();
               return;
            }
         }
      // An unknown label fails the test with that label, rather than silently doing nothing.
      throw new AssertionError(label);
   }

   private int count(String... path) throws Exception
   {  FigNode n = te.node(path);
      return edt(() -> n.getChildCount());
   }

   private void newSchemes(int type, int n) throws Exception
   {  for (int i = 0; i < n; i++)
         te.newScheme(type);
   }

   @Test
   public void deleteAsksUntilTheUserSaysNotTo() throws Exception
   {  te.open("u1");
      // Three schemes: answering No keeps all 3, clearing the box and answering Yes leaves 2, and
      // the last Delete asks nothing and leaves 1.
      newSchemes(DISP, 3);
      String one = BundleTE.getSchemeLabel(DISP, true) + " 1";
      te.select(te.path(DISP, one));
      click("Delete");
      assertEquals(CHM.getResourceString(hob.lau.Svc.getResourceBundle((byte) 0), "D"), Pick.answer("No"));
      assertEquals(3, count(te.path(DISP)));
      click("Delete");
      MessageDialog box = window(MessageDialog.class);
      Checkbox ask = (Checkbox) waitFor(() -> find(box, c -> c instanceof Checkbox));
      edt(() -> { ask.setState(false); return null; });
      click("Yes");
      click("Delete");
      assertFalse(BundleTE.confDelSch);
      te.close();
      assertEquals(1, te.stored("u1").getNode("Schemes\\Display").getNodeCount());
   }

   @Test
   public void deletingTheChosenSchemeInTheSessionEditorShowsTheDefaultChosen() throws Exception
   {  BundleTE bundle = te.bundle();
      Scheme conn = bundle.createScheme(CONN, null, SchConn.getNode(9984, null));
      bundle.saveScheme(conn);
      SchSess sess = (SchSess) bundle.createSession(0);
      sess.setSchemeTag(CONN, conn.getID(), "u1");
      bundle.saveScheme(sess);
      Hashtable params = new Hashtable();
      params.put("Bundle", bundle);
      params.put("SessTag", new SchemeTag(sess, "u1"));
      te.open("u1", null, params);
      // The session editor shows the chosen connection under a label built from the type and the
      // scheme's name; after the delete, the default label has no children.
      String chosen = CHM.msgFormat(te.dlg.getRes(), "\u0c01", new String[] {BundleTE.getSchemeLabel(CONN, true), conn.getName()});
      te.select(chosen, conn.getName());
      click("Delete");
      click("Yes");
      String def = CHM.msgFormat(te.dlg.getRes(), "\u0c02", new String[] {BundleTE.getSchemeLabel(CONN, true)});
      assertEquals(0, count(def));
      te.close();
      // readInt defaults to 0, so the check holds whether the session's connection reference is
      // removed or set to 0.
      assertEquals(0, te.stored("u1").getNode("Sessions\\Display\\" + sess.getID()).readInt("Connection", 0));
   }

   @Test
   public void cutCopyAppendAndCopyAllPasteIntoTheLabel() throws Exception
   {  te.open("u1");
      // Counts: cut leaves 1 and paste restores 2. Copy plus Copy append put 2 on the clipboard,
      // so the paste gives 4. Copy all then puts 4 on the clipboard, so the paste gives 8.
      newSchemes(DISP, 2);
      String label = BundleTE.getSchemeLabel(DISP, true);
      te.select(te.path(DISP, label + " 2"));
      menu(te, "Cut");
      assertEquals(label + " 1", names(te.node(te.path(DISP))));
      te.select(te.path(DISP));
      menu(te, "Paste");
      te.select(te.path(DISP, label + " 1"));
      menu(te, "Copy");
      te.select(te.path(DISP, label + " 2"));
      menu(te, "Copy append");
      te.select(te.path(DISP));
      menu(te, "Paste");
      assertEquals(4, count(te.path(DISP)));
      te.select(te.path(DISP));
      menu(te, "Copy all");
      te.select(te.path(DISP));
      menu(te, "Paste");
      te.close();
      PNode disp = te.stored("u1").getNode("Schemes\\Display");
      assertEquals(8, disp.getNodeCount());
      // The second copy of "… 2" is numbered (1), because the first paste already created "Copy
      // of … 2".
      assertTrue(disp.encode().contains("Name=Copy (1) of " + label + " 2;"));
   }

   @Test
   public void aPastedSchemeWhoseNameExistsIsNumbered() throws Exception
   {  te.open("u1");
      newSchemes(DISP, 1);
      String one = BundleTE.getSchemeLabel(DISP, true) + " 1";
      te.select(te.path(DISP, one));
      menu(te, "Copy");
      for (int i = 0; i < 3; i++)
      {  te.select(te.path(DISP));
         menu(te, "Paste");
      }
      // The first copy has an empty number, which leaves two spaces. Later copies take (1), (2)
      // and so on.
      assertEquals(one + "|Copy  of " + one + "|Copy (1) of " + one + "|Copy (2) of " + one,
                   names(te.node(te.path(DISP))));
   }

   /** Puts a scheme of the type with the data on the clipboard as Copy does. */
   private static void clip(int type, PNode data)
   {  PNode n = new PNode(), e = new PNode("0", null);
      n.writeInt("Count", 1, 0);
      e.writeString("SchTyp", BundleTE.getSchemeLabel(type, false), "");
      data.setName("Data");
      e.addNode(data);
      n.addNode(e);
      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("HOBEMU" + n.encode()), null);
   }

   @Test
   public void pasteRefusesAnotherTypeAndConnectionsAPrinterSessionCannotUse() throws Exception
   {  te.open("u1");
      newSchemes(DISP, 1);
      te.select(te.path(DISP, BundleTE.getSchemeLabel(DISP, true) + " 1"));
      menu(te, "Copy");
      // A display scheme pasted under the label of another type is refused, so that label stays
      // empty.
      te.select(te.path(COLOR));
      menu(te, "Paste");
      assertEquals(0, count(te.path(COLOR)));
      te.close();

      BundleTE bundle = te.bundle();
      Scheme prn = bundle.createSession(1);
      Hashtable params = new Hashtable();
      params.put("Bundle", bundle);
      params.put("SessTag", new SchemeTag(prn, "u1"));
      te.open("u1", null, params);
      String conn = BundleTE.getSchemeLabel(CONN, true) + " - ";
      // In the session editor, the connection label's text begins with the type label and " - ",
      // so the node is found by that prefix.
      FigNode lbl = waitFor(() ->
      {  for (int i = 0; i < te.dlg.getFig().getRoot().getChildCount(); i++)
            if (te.dlg.getFig().getRoot().getChildAt(i).getText().startsWith(conn))
               return te.dlg.getFig().getRoot().getChildAt(i);
         return null;
      });
      edt(() -> { te.dlg.getFig().setSelected(lbl); return null; });
      clip(CONN, SchConn.getNode(12544, null));
      menu(te, "Paste");
      // The connection built from 12544 is refused and the one built from 9984 is accepted, so the
      // child count goes from 0 to 1.
      assertEquals(0, (int) edt(() -> lbl.getChildCount()));
      clip(CONN, SchConn.getNode(9984, null));
      menu(te, "Paste");
      assertEquals(1, (int) edt(() -> lbl.getChildCount()));
   }

   @Test
   public void defaultTakesTheDefaultSchemeAndUndoWhatIsStored() throws Exception
   {  te.open("u1");
      newSchemes(DISP, 2);
      String label = BundleTE.getSchemeLabel(DISP, true);
      te.select(te.path(DISP, label + " 2"));
      PgDispGen gen = te.tab(PgDispGen.class);
      // Scheme 2 is named "<default>" with the aspect box checked. Pressing Default on scheme 1
      // then takes that setting but keeps scheme 1's own name.
      TeDriver.type(gen.tfName, "<default>");
      Pick.box(gen.cbAspect, true);
      te.select(te.path(DISP, label + " 1"));
      click("Default");
      assertTrue(edt(() -> gen.cbAspect.getState()));
      assertEquals(label + " 1", edt(() -> gen.tfName.getText()));
      // Undo returns to what is stored, so the box is clear again. The second Default is the one
      // that is saved on Close.
      click("Undo");
      assertFalse(edt(() -> gen.cbAspect.getState()));
      click("Default");
      te.close();
      assertTrue(te.stored("u1").getNode("Schemes\\Display\\1").readBool("AspectRatio", false));
   }

   @Test
   public void verifyListsSessionsWithoutTheirSchemesAndShowsThem() throws Exception
   {  te.open("u1");
      click("Verify");
      // With no sessions, Verify reports the message for nothing to find.
      assertEquals(CHM.getResourceString(te.dlg.getRes(), "\u09ec"), Pick.answer("OK"));
      te.selectAt(0);
      click("New");
      click("OK");
      FigNode node = te.nodeAt(0, 0);
      String sess = edt(() -> node.getText());
      click("Verify");
      // A new session without schemes is named in the report in quotes, and afterwards the first
      // root node is selected.
      assertEquals(CHM.getResourceString(te.dlg.getRes(), "\u09eb") + "\"" + sess + "\"", Pick.answer("OK"));
      assertSame(te.nodeAt(0), waitFor(() -> te.dlg.getFig().getSelected()));
      te.select(te.path(CONN));
      click("New");
      click("OK");
      // Once a connection scheme exists, the same session passes Verify again.
      te.selectAt(0, 0);
      click("Verify");
      assertEquals(CHM.getResourceString(te.dlg.getRes(), "\u09ec"), Pick.answer("OK"));
   }

   @Test
   public void lookupShowsTheSessionsThatUseTheScheme() throws Exception
   {  BundleTE bundle = te.bundle();
      Scheme disp = bundle.createScheme(DISP, null, null);
      bundle.saveScheme(disp);
      SchSess user = (SchSess) bundle.createSession(0);
      user.setSchemeTag(DISP, disp.getID(), "u1");
      bundle.saveScheme(user);
      // The second session uses no scheme, so the lookup list must hold only the first.
      bundle.createSession(0);
      bundle.commit();
      te.open("u1");
      te.select(te.path(DISP));
      java.io.ByteArrayOutputStream err = new java.io.ByteArrayOutputStream();
      java.io.PrintStream stderr = System.err;
      // With only the type label selected, Lookup must print nothing to standard error. The stream
      // is captured and restored in finally, even if the click throws.
      System.setErr(new java.io.PrintStream(err));
      try
      {  click("Lookup");
      } finally
      {  System.setErr(stderr);
      }
      assertEquals("", err.toString());
      te.select(te.path(DISP, disp.getName()));
      click("Lookup");
      DlgSchLookup dlg = window(DlgSchLookup.class);
      java.awt.List list = (java.awt.List) waitFor(() -> find(dlg, c -> c instanceof java.awt.List));
      assertArrayEquals(new String[] {user.getName()}, edt(() -> list.getItems()));
      click("OK");
   }
}
