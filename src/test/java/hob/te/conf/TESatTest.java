/*
 * Opens the member configuration for "u1" (or the group "g"), builds sessions and schemes through
 * the tree and its dialogs, and checks the stored member. Node 0 of the tree holds the sessions.
 * Node 1 holds one label for each scheme type of BundleTE.getSchemeTypes(768), with 228618 left
 * out, so label() maps a type to its child index. Sessions are made by newSession through
 * DlgSelSessType. One test opens the editor with a session tag and bundle, to set a scheme on that
 * session.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.lau.BundleTE;
import hob.lau.DlgSelSessType;
import hob.lau.SchemeTag;
import hob.tools.FigNode;
import hob.tools.PNode;

import java.util.Hashtable;

import org.junit.Rule;
import org.junit.Test;

/** The member configuration through TESat.cfg, as the host starts it. */
public class TESatTest
{
   /**
    * JUnit builds a new instance for each test, so each test gets a TeDriver of its own.
    */
   @Rule public TeDriver te = new TeDriver();

   /** The index of the type's label under Schemes. */
   private static int label(int type)
   {  int n = 0;
      // Entries equal to 228618 do not raise the count. If the list were A, 228618, B, then B
      // would map to 1. A type not in the list throws AssertionError.
      for (int t : BundleTE.getSchemeTypes(768))
         if (t == type)
            return n;
         else if (t != 228618)
            n++;
      throw new AssertionError(type);
   }

   private int count(int... path) throws Exception
   {  FigNode n = te.nodeAt(path);
      return edt(() -> n.getChildCount());
   }

   private void newSession(boolean printer) throws Exception
   {  te.selectAt(0);
      click("New");
      DlgSelSessType sel = window(DlgSelSessType.class);
      edt(() ->
      {  java.awt.Checkbox box = (java.awt.Checkbox) find(sel, c -> c instanceof java.awt.Checkbox
            && ((java.awt.Checkbox) c).getLabel().equals(hob.tools.CHM.getResourceString(te.dlg.getRes(), printer ? "\u0901" : "\u0445")));
         // The box is selected through its group, since they form one radio group.
         box.getCheckboxGroup().setSelectedCheckbox(box);
         return null;
      });
      click("OK");
   }

   @Test
   public void treeShowsOwnSessionsOtherMembersSessionsAndSchemeLabels() throws Exception
   {  te.open("g");
      newSession(false);
      te.close();
      te.open("u1");
      // The group's session shows under "u1" as a single entry that is not the member's own.
      assertEquals(1, count(0));
      FigNode info = te.nodeAt(0, 0);
      assertTrue(edt(() -> info.getData()) instanceof TieLblUnOwn);
      int labels = 0;
      for (int t : BundleTE.getSchemeTypes(768))
         labels += t == 228618 ? 0 : 1;
      assertEquals(labels, count(1));
      FigNode conn = te.nodeAt(1, label(229121));
      String text = edt(() -> conn.getText());
      assertEquals(BundleTE.getSchemeLabel(229121, true), text);
   }

   @Test
   public void newSessionsAreStoredAndTheirNameIsChecked() throws Exception
   {  te.open("u1");
      newSession(true);
      newSession(false);
      assertEquals(2, count(0));
      te.selectAt(0, 0);
      PgSesSess pg = te.page(PgSesSess.class);
      FigNode second = te.nodeAt(0, 1);
      String other = edt(() -> second.getText());
      for (String bad : new String[] {"", other})
      {  TeDriver.type(pg.tfName, bad);
         // Selecting the other node, then OK, with a bad name leaves the selection on the first
         // session, as checked next.
         te.selectAt(0, 1);
         click("OK");
         FigNode first = te.nodeAt(0, 0);
         assertSame(first, edt(() -> te.dlg.getFig().getSelected()));
      }
      TeDriver.type(pg.tfName, "Main");
      te.selectAt(0, 1);
      te.close();
      PNode sessions = te.stored("u1").getNode("Sessions");
      // One display session and one printer session are stored, and the renamed one carries
      // SSName=Main.
      assertEquals(1, sessions.getNode("Display").getNodeCount());
      assertEquals(1, sessions.getNode("Printer").getNodeCount());
      assertTrue(sessions.encode().contains("SSName=Main;"));
   }

   @Test
   public void newSchemesThroughTheirTypeDialogsAndCancelCreatesNone() throws Exception
   {  te.open("u1");
      int[] types = {229121, 228611, 228616};
      for (int type : types)
      {  te.selectAt(1, label(type));
         click("New");
         // Cancel must leave the label empty, and only OK creates a scheme.
         click("Cancel");
         assertEquals(0, count(1, label(type)));
         te.selectAt(1, label(type));
         click("New");
         click("OK");
         assertEquals(1, count(1, label(type)));
      }
      te.close();
      te.open("u1");
      // After reopening, each type still has exactly one scheme.
      for (int type : types)
         assertEquals(1, count(1, label(type)));
   }

   @Test
   public void sessionEditorSetsTheChosenScheme() throws Exception
   {  te.open("u1");
      newSession(false);
      for (int i = 0; i < 2; i++)
      {  te.selectAt(1, label(229121));
         click("New");
         click("OK");
      }
      te.close();
      BundleTE bundle = te.bundle();
      // Index 1 is the second connection scheme created.
      SchemeTag conn = bundle.getSchemes(229121, 0, 0, false)[1];
      Hashtable params = new Hashtable();
      params.put("Bundle", bundle);
      // The tag of the first display session tells the editor which session to set.
      params.put("SessTag", bundle.getSchemes(32768, 0, 0, true)[0]);
      te.open("u1", null, params);
      FigNode root = te.nodeAt();
      FigNode chosen = edt(() ->
      {  for (int i = 0; i < root.getChildCount(); i++)
            if (root.getChildAt(i).getText().startsWith(BundleTE.getSchemeLabel(229121, true)))
               for (int j = 0; j < root.getChildAt(i).getChildCount(); j++)
                  if (root.getChildAt(i).getChildAt(j).getText().equals(conn.name))
                     return root.getChildAt(i).getChildAt(j);
         return null;
      });
      edt(() -> { te.dlg.getFig().setSelected(chosen); return null; });
      click("Set");
      te.close();
      // Set stores the scheme's ID as Connection= in the session.
      assertTrue(te.stored("u1").getNode("Sessions").encode().contains("Connection=" + conn.schemeID + ";"));
   }

   @Test
   public void outsideStandAloneModeAMemberWithoutConnectionIsOfferedOne() throws Exception
   {  te.openWithRights(229121, 20);
      window(DlgConnTyp.class);
      click("OK");
      TeDriver.type(te.page(PgSCTn.class).fldHost, "host");
      te.close();
      // Confirming it and entering a host stores one connection scheme.
      assertEquals(1, te.stored("u1").getNode("Schemes").getNode("Connection").getNodeCount());
   }
}
