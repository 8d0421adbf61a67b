package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.hlc.HlSet;
import hob.lau.BundleTE;
import hob.tools.CHM;
import hob.tools.MessageDialog;
import hob.tools.PNode;
import hob.tools.Pg;
import hob.tools.ProveException;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The display scheme through its sheet, as the program joins it. */
public class ShDispTest
{
   @Rule public TemporaryFolder tmp = new TemporaryFolder();
   private TeDriver te;

   @Before
   public void setUp() throws Exception
   {  te = new TeDriver(tmp.getRoot());
   }

   @After
   public void tearDown() throws Exception
   {  if (te.dlg != null)
         edt(() -> { te.dlg.dispose(); return null; });
   }

   private String[] path(String... more) throws Exception
   {  String[] p = new String[2 + more.length];
      p[0] = CHM.getResourceString(te.dlg.getRes(), "\u0455");
      p[1] = BundleTE.getSchemeLabel(228613, true);
      System.arraycopy(more, 0, p, 2, more.length);
      return p;
   }

   /** The sheet's page of the class, its tab selected; null where the sheet has none. */
   static <T extends Pg> T page(TeDriver te, Class<T> cls) throws Exception
   {  return edt(() ->
      {  JTabbedPane tabs = (JTabbedPane) te.dlg.getSheet().getComponent(0);
         for (int i = 0; i < tabs.getTabCount(); i++)
            if (cls.isInstance(tabs.getComponentAt(i)))
            {  tabs.setSelectedIndex(i);
               return cls.cast(tabs.getComponentAt(i));
            }
         return null;
      });
   }

   /** Checks the box (or radio button) as a user does. */
   static void check(Checkbox cb, boolean state) throws Exception
   {  edt(() -> { cb.setState(state); fire(cb, cb); return null; });
   }

   /** Chooses the item of the list as a user does. */
   static void choose(Choice ch, int idx) throws Exception
   {  edt(() -> { ch.select(idx); fire(ch, ch.getSelectedItem()); return null; });
   }

   private static void fire(ItemSelectable src, Object item)
   {  ItemListener[] ls = ((java.awt.Component) src).getListeners(ItemListener.class);
      for (ItemListener l : ls)
         l.itemStateChanged(new ItemEvent(src, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
   }

   @Test
   public void changesOnEveryPageAreStoredShownAgainAndDefaultRestores() throws Exception
   {  te.open("u1");
      te.select(path());
      click("New");
      PgDispGen gen = page(te, PgDispGen.class);
      check(gen.cbCenter, false);
      check(gen.cbBlinkOff, true);
      edt(() -> { gen.chFont.select("Serif"); fire(gen.chFont, "Serif"); return null; });
      choose(gen.chStyle, 3);
      assertEquals("Serif", edt(() -> gen.lblSample.getFont().getName()));
      check(page(te, PgDispCur.class).cbShapes[2], true);
      check(page(te, PgDispRul.class).cbCross, true);
      check(page(te, PgDispSel.class).cbLines, true);
      PgDispCB cb = page(te, PgDispCB.class);
      check(cb.cbFormats[2], true);
      check(cb.cbProt[2], true);
      check(cb.cbInsSpace, true);
      choose(cb.ch3270Num, 2);
      TeDriver.type(page(te, PgDisp3270.class).tfLines, "43");
      PgDispVT vt = page(te, PgDispVT.class);
      check(vt.cbEcho, true);
      TeDriver.type(vt.tfTabs, "4, 12,+8");
      te.close();
      PNode node = te.stored("u1").getNode("Schemes\\Display\\1");
      assertEquals("Serif", node.readString("FontName", ""));
      assertEquals(5, node.readInt("CBFormats", 0));
      assertEquals("4, 12,+8", node.readString("VTTabs", ""));

      te.open("u1");
      te.select(path(BundleTE.getSchemeLabel(228613, true) + " 1"));
      PgDispGen gen2 = page(te, PgDispGen.class);
      assertFalse(edt(() -> gen2.cbCenter.getState() || gen2.cbBlinkOn.getState()));
      assertEquals("Serif", edt(() -> gen2.chFont.getSelectedItem()));
      assertEquals(3, (int) edt(() -> gen2.chStyle.getSelectedIndex()));
      PgDispCur cur = page(te, PgDispCur.class);
      PgDispRul rul = page(te, PgDispRul.class);
      PgDispSel sel = page(te, PgDispSel.class);
      assertTrue(edt(() -> cur.cbShapes[2].getState() && rul.cbCross.getState() && sel.cbLines.getState()));
      PgDispCB cb2 = page(te, PgDispCB.class);
      assertTrue(edt(() -> cb2.cbFormats[0].getState() && cb2.cbFormats[2].getState()
                           && !cb2.cbFormats[1].getState() && cb2.cbProt[2].getState()
                           && cb2.cbInsSpace.getState() && cb2.ch3270Num.getSelectedIndex() == 2));
      PgDisp3270 p3270 = page(te, PgDisp3270.class);
      assertEquals("43", edt(() -> p3270.tfLines.getText()));
      PgDispVT vt2 = page(te, PgDispVT.class);
      assertTrue(edt(() -> vt2.cbEcho.getState()));

      click("Default");
      assertEquals("+8", edt(() -> vt2.tfTabs.getText()));
      assertTrue(edt(() -> gen2.cbCenter.getState()));
      te.close();
      node = te.stored("u1").getNode("Schemes\\Display\\1");
      assertNull(node.readString("FontName", null));
      assertNull(node.readString("VTTabs", null));
   }

   @Test
   public void badTabFormatStringsAreRefusedWithTheirMessage() throws Exception
   {  te.open("u1");
      te.select(path());
      click("New");
      PgDispVT vt = page(te, PgDispVT.class);
      String[][] cases = {
         { "5,133", "\u074a", "133" }, { "+0", "\u074a", "+0" }, { "5,x", "\u074b", "x" },
         { "9,9", "\u074b", "9" }, { "10,3", "\u074b", "3" }, { "+8,20", "\u074c", null },
         { "0,132", null, null }, { "", null, null }
      };
      for (String[] c : cases)
      {  TeDriver.type(vt.tfTabs, c[0]);
         String msg = edt(() ->
         {  try
            {  vt.onProve();
               return null;
            } catch (ProveException e)
            {  return e.getMessage();
            }
         });
         String want = c[1] == null ? null : c[2] == null ? CHM.getResourceString(te.dlg.getRes(), c[1])
                       : CHM.msgFormat(te.dlg.getRes(), c[1], new Object[] { c[2] });
         assertEquals(c[0], want, msg);
      }
      TeDriver.type(vt.tfTabs, "5,x");
      hob.tools.FigNode label = te.node(path());
      java.awt.EventQueue.invokeLater(() ->
      {  try
         {  te.dlg.getFig().setSelected(label);
         } catch (java.beans.PropertyVetoException e)
         {
         }
      });
      MessageDialog box = window(MessageDialog.class);
      assertNotNull(find(box, c -> c instanceof Label && ((Label) c).getText().contains("\"x\"")));
      click("OK");
      assertSame(vt, page(te, PgDispVT.class));
   }

   @Test
   public void outsideStandAloneModeTheProtocolPagesNeedTheirRights() throws Exception
   {  PNode conf = new PNode("hobte", null);
      conf.writeBool("Right_228613", true, false);
      conf.writeBool("Right_22", true, false);
      new HlSet(tmp.getRoot()).putfiles("u1", new String[] {"hobte.hxml"}, new byte[][] {conf.encode().getBytes()});
      te.open("u1", "1", new Hashtable());
      te.select(path());
      click("New");
      assertNotNull(page(te, PgDispCB.class));
      assertNotNull(page(te, PgDispVT.class));
      assertNull(page(te, PgDisp3270.class));
   }
}
