/*
 * Exercises the display scheme (kind 228613) on all of its pages: general, cursor, ruler,
 * selection, CB, 3270 and VT. Settings are stored, reloaded and removed again by Default. The VT
 * tab string is checked through onProve, with each ProveException message matched against the
 * resource message built for the offending item, and also on leaving the page. The last test
 * checks which protocol pages appear when only some rights are granted.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.tools.CHM;
import hob.tools.MessageDialog;
import hob.tools.PNode;
import hob.tools.ProveException;

import java.awt.Label;

import org.junit.Rule;
import org.junit.Test;

/** The display scheme through its sheet, as the program joins it. */
public class ShDispTest
{
   @Rule public TeDriver te = new TeDriver();

   @Test
   public void changesOnEveryPageAreStoredShownAgainAndDefaultRestores() throws Exception
   {  PgDispGen gen = te.openNew(228613, PgDispGen.class);
      Pick.box(gen.cbCenter, false);
      Pick.box(gen.cbBlinkOff, true);
      Pick.item(gen.chFont, "Serif");
      Pick.item(gen.chStyle, 3);
      assertEquals("Serif", edt(() -> gen.lblSample.getFont().getName()));
      // Each tab is fetched just as it is used, since te.tab switches the sheet to that page.
      Pick.box(te.tab(PgDispCur.class).cbShapes[2], true);
      Pick.box(te.tab(PgDispRul.class).cbCross, true);
      Pick.box(te.tab(PgDispSel.class).cbLines, true);
      PgDispCB cb = te.tab(PgDispCB.class);
      Pick.box(cb.cbFormats[2], true);
      Pick.box(cb.cbProt[2], true);
      Pick.box(cb.cbInsSpace, true);
      Pick.item(cb.ch3270Num, 2);
      TeDriver.type(te.tab(PgDisp3270.class).tfLines, "43");
      PgDispVT vt = te.tab(PgDispVT.class);
      Pick.box(vt.cbEcho, true);
      // The tab string is stored verbatim, spaces and all.
      TeDriver.type(vt.tfTabs, "4, 12,+8");
      te.close();
      PNode node = te.stored("u1").getNode("Schemes\\Display\\1");
      assertEquals("Serif", node.readString("FontName", ""));
      // CBFormats is a bit set: 5 is binary 101, so format boxes 0 and 2 are on and box 1 is off;
      // box 0 is never clicked and comes out checked on reopening.
      assertEquals(5, node.readInt("CBFormats", 0));
      assertEquals("4, 12,+8", node.readString("VTTabs", ""));

      te.openScheme(228613);
      PgDispGen gen2 = te.tab(PgDispGen.class);
      // The cleared Center box stays off on reopening, and the blink-on box is off as well.
      assertFalse(edt(() -> gen2.cbCenter.getState() || gen2.cbBlinkOn.getState()));
      assertEquals("Serif", edt(() -> gen2.chFont.getSelectedItem()));
      assertEquals(3, (int) edt(() -> gen2.chStyle.getSelectedIndex()));
      PgDispCur cur = te.tab(PgDispCur.class);
      PgDispRul rul = te.tab(PgDispRul.class);
      PgDispSel sel = te.tab(PgDispSel.class);
      assertTrue(edt(() -> cur.cbShapes[2].getState() && rul.cbCross.getState() && sel.cbLines.getState()));
      PgDispCB cb2 = te.tab(PgDispCB.class);
      assertTrue(edt(() -> cb2.cbFormats[0].getState() && cb2.cbFormats[2].getState()
                           && !cb2.cbFormats[1].getState() && cb2.cbProt[2].getState()
                           && cb2.cbInsSpace.getState() && cb2.ch3270Num.getSelectedIndex() == 2));
      PgDisp3270 p3270 = te.tab(PgDisp3270.class);
      assertEquals("43", edt(() -> p3270.tfLines.getText()));
      PgDispVT vt2 = te.tab(PgDispVT.class);
      assertTrue(edt(() -> vt2.cbEcho.getState()));

      click("Default");
      // Default sets the tab string to "+8" and turns Center back on.
      assertEquals("+8", edt(() -> vt2.tfTabs.getText()));
      assertTrue(edt(() -> gen2.cbCenter.getState()));
      te.close();
      node = te.stored("u1").getNode("Schemes\\Display\\1");
      // After Default, the keys are gone from the node, not written with default values.
      assertNull(node.readString("FontName", null));
      assertNull(node.readString("VTTabs", null));
   }

   @Test
   public void badTabFormatStringsAreRefusedWithTheirMessage() throws Exception
   {  te.open("u1");
      te.newScheme(228613);
      PgDispVT vt = te.tab(PgDispVT.class);
      // Each case gives the input, the expected message key and its argument; a null key means the
      // input is accepted, and a null argument means the message takes none.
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
         // A message with an argument is formatted with the offending item, for example 133 for
         // "5,133".
         String want = c[1] == null ? null : c[2] == null ? CHM.getResourceString(te.dlg.getRes(), c[1])
                       : CHM.msgFormat(te.dlg.getRes(), c[1], new Object[] { c[2] });
         // The input is the assertion's message, so a failure names the case that broke.
         assertEquals(c[0], want, msg);
      }
      TeDriver.type(vt.tfTabs, "5,x");
      // Selecting the scheme's tree node runs the same check and shows the refusal with the
      // offending item in quotes.
      te.select(te.path(228613));
      MessageDialog box = window(MessageDialog.class);
      assertNotNull(find(box, c -> c instanceof Label && ((Label) c).getText().contains("\"x\"")));
      click("OK");
      // After OK, the sheet stays on the same VT page object.
      assertSame(vt, te.tab(PgDispVT.class));
   }

   @Test
   public void outsideStandAloneModeTheProtocolPagesNeedTheirRights() throws Exception
   {  te.openWithRights(228613, 22);
      te.newScheme(228613);
      assertNotNull(te.tab(PgDispCB.class));
      assertNotNull(te.tab(PgDispVT.class));
      assertNull(te.tab(PgDisp3270.class));
   }
}
