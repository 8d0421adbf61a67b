/*
 * Edits the menu scheme's item tree through PgMenuTool and its PanelHA action editor, checking the
 * stored tree and the tree shown on reopening. Tree nodes are reached by child indexes from the
 * root, through the two static helpers that ShTBarTest also uses. Stored actions take the form
 * "type,value" under Display nodes. The last test calls PanelHA.validateData directly to see each
 * empty action refused with a ProveException.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.te.HobAction;
import hob.tools.FigNode;
import hob.tools.PNode;
import hob.tools.ProveException;

import java.awt.Frame;
import java.awt.MenuBar;
import java.awt.event.TextEvent;

import org.junit.Rule;
import org.junit.Test;

/** The menu scheme through its sheet, as the program joins it, and the action editor PanelHA. */
public class ShMenuTest
{
   /**
    * JUnit builds a new instance for each test, so each test gets a TeDriver of its own.
    */
   @Rule public TeDriver te = new TeDriver();

   /** Selects the item of the tree as a click does. */
   static void pick(PgMenuTool pg, int... path) throws Exception
   {  edt(() ->
      {  FigNode n = pg.tree.getRoot();
         // Each index picks a child of the node reached so far: the path 0, 2 means the third
         // child of the root's first child.
         for (int i : path)
            n = n.getChildAt(i);
         pg.tree.setSelected(n);
         return null;
      });
      // sync runs after the selection, so the page has reacted before the next step.
      sync();
   }

   static String text(PgMenuTool pg, int... path) throws Exception
   {  return edt(() ->
      {  FigNode n = pg.tree.getRoot();
         for (int i : path)
            n = n.getChildAt(i);
         return n.getText();
      });
   }

   @Test
   public void addedMovedAndDeletedItemsAreStoredAndShownAgain() throws Exception
   {  PgMenuTool pg = te.openNew(229135, PgMenuTool.class);
      assertEquals("Open...", text(pg, 0, 0));
      pick(pg, 0, 0);
      // The new item gets type 1 with the key sequence "logon".
      Pick.item(pg.panelHA.chType, HobAction.getActionStr(1));
      TeDriver.type(pg.panelHA.tfKeySeq, "logon");
      click(pg.buttAdd);
      // The added item lands after "Open...", and Up moves it above it.
      click(pg.buttUp);
      pick(pg, 0, 2);
      // After the move, index 2 holds "Switch Session", which is then deleted.
      assertEquals("Switch Session", text(pg, 0, 2));
      click(pg.buttDel);
      te.close();
      PNode file = te.stored("u1").getNode("Schemes\\Menu\\1\\Display\\0");
      // Under the top menu node, the children are stored in their new order, 0 to 2.
      assertEquals("7,File", file.readString("Act", ""));
      assertEquals("1,logon", file.getNode("0").readString("Act", ""));
      assertEquals("3,open", file.getNode("1").readString("Act", ""));
      assertEquals("6,", file.getNode("2").readString("Act", ""));
      te.openScheme(229135, "Menu 1");
      PgMenuTool again = te.page(PgMenuTool.class);
      assertEquals("logon", text(again, 0, 0));
      assertEquals("Open...", text(again, 0, 1));
   }

   @Test
   public void printerTreeHasNoKeyTypesTakesAddsAndAnEmptyNameIsRefused() throws Exception
   {  PgMenuTool pg = te.openNew(229135, PgMenuTool.class);
      Pick.item(pg.cbSess, pg.getResString("\u0901"));
      // The printer session's tree has three top-level entries.
      assertEquals(3, (int)edt(() -> pg.tree.getRoot().getChildCount()));
      // For this scheme type with the flag 0x100000, entry 1 of the action types is null.
      assertNull(HobAction.getActionTypes(229135, 0x100000)[1]);
      click(pg.buttTst);
      // The test frame is built when asked for, so the page's menuTest field is polled until it is
      // set.
      Frame test = waitFor(() -> pg.menuTest);
      MenuBar bar = edt(() -> test.getMenuBar());
      assertEquals(3, bar.getMenuCount());
      assertEquals("Disconnect", bar.getMenu(1).getItem(0).getLabel());
      // The frame is disposed on the event thread so it does not outlive the test.
      edt(() -> { test.dispose(); return null; });
      Pick.item(pg.panelHA.chType, HobAction.getActionStr(4));
      TeDriver.type(pg.panelHA.tfURL, "http://h/");
      click(pg.buttAdd);
      // Adding a URL item raises the root's children from three to four.
      assertEquals(4, (int)edt(() -> pg.tree.getRoot().getChildCount()));
      TeDriver.type(pg.tfName, "");
      assertEquals("Please enter a value.", te.refusal(229135));
   }

   @Test
   public void emptyKeySequenceUrlAndPopupAreRefused() throws Exception
   {  PgMenuTool pg = te.openNew(229135, PgMenuTool.class);
      PanelHA ha = pg.panelHA;
      // typing while no item is selected is taken without a node to compare with
      edt(() -> { FigNode root = pg.tree.getRoot(); pg.tree.setRoot(null); pg.tree.setRoot(root); return null; });
      edt(() -> { pg.textValueChanged(new TextEvent(ha.tfKeySeq, TextEvent.TEXT_VALUE_CHANGED)); return null; });
      int[] types = { 1, 4, 7 };
      for (int i = 0; i < types.length; i++)
      {  Pick.item(ha.chType, HobAction.getActionStr(types[i]));
         // All three fields are cleared, so whichever the chosen type reads is empty.
         edt(() -> { ha.tfKeySeq.setText(""); ha.tfURL.setText(""); ha.tfPop.setText(""); return null; });
         try
         {  edt(() -> ha.validateData());
            fail("empty text of type " + types[i] + " accepted");
         } catch (ProveException e)
         {  assertNotNull(e.getMessage());
         }
      }
      TeDriver.type(ha.tfPop, "Tools");
      assertTrue(edt(() -> ha.validateData()));
      // A non-empty popup name passes, and getData writes it as type 7 with its text.
      assertEquals("7,Tools", edt(() -> ha.getData()));
   }
}
