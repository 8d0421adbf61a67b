/*
 * Drives the host printer scheme through the configuration GUI and the static Gui helpers. The
 * first test fills every page, including the Windows and Esc printer dialogs, closes, and then
 * finds each expected attribute in the encoded stored node. It then reopens the scheme and
 * compares one joined string of the shown values. The second test types out-of-range values, reads
 * each refusal message through te.refusal, and resets every field to a valid value before trying
 * the next. The tab count changes with the printer checkboxes on the General page, and both tests
 * check it.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.tools.DlgPrnPrt;
import hob.tools.PNode;

import java.awt.Choice;
import java.awt.TextField;

import org.junit.Rule;
import org.junit.Test;

/** The host printer scheme through its sheet, as the program joins it. */
public class ShHostPrnTest
{
   /**
    * JUnit gives each test method a new driver, so no test sees another's stored configuration.
    */
   @Rule public TeDriver te = new TeDriver();

   @Test
   public void everyPageIsStoredAndShownAgain() throws Exception
   {  te.open("u1");
      te.newScheme(229136);
      te.close();
      // openNew creates the scheme and gives its General page; four tabs show before Esc printing
      // is enabled.
      PgHPGeneral gen = te.openNew(3601, PgHPGeneral.class);
      assertEquals(4, te.tabs());
      Pick.box(gen.cbUseWinPrn, true);
      click(gen.btnConfWinPrn);
      DlgPrnPrt win = window(DlgPrnPrt.class);
      assertEquals("Windows Printer", win.getTitle());
      // The first printer choice in the Windows printer dialog is the default-printer entry.
      assertEquals("(Default printer)", edt(() -> ((Choice) find(win, c -> c instanceof Choice)).getItem(0)));
      click("Cancel");
      Pick.box(gen.cbEnableEscPrn, true);
      // Enabling Esc printing adds a fifth tab, the Esc printer page.
      assertEquals(5, te.tabs());
      Pick.item(gen.chFont, 1);
      // The font is read back after it is picked, so the later Font= check uses the same text
      // without hard-coding it.
      String font = edt(() -> gen.chFont.getSelectedItem());
      // Print-to index 2 is the printer whose settings later appear under Printers\2.
      Pick.item(gen.chPrintTo, 2);
      click(gen.btnConfEscPrn);
      DlgPrnPrt dlg = window(DlgPrnPrt.class);
      TextField host = (TextField) find(dlg, c -> c instanceof TextField);
      TeDriver.type(host, "prtsrv");
      // The second text field, the one that is not host, takes the port.
      TeDriver.type((TextField) find(dlg, c -> c instanceof TextField && c != host), "515");
      click("OK");
      waitFor(() -> !dlg.isShowing());

      PgHPSettings set = te.tab(PgHPSettings.class);
      TeDriver.type(set.tfTopMargin, "1.5");
      // A KEY_TYPED minus is handed to the margin field's listeners directly; it is not consumed,
      // so negative margins can be typed.
      java.awt.event.KeyEvent minus = new java.awt.event.KeyEvent(set.tfLeftMargin, java.awt.event.KeyEvent.KEY_TYPED,
         0, 0, java.awt.event.KeyEvent.VK_UNDEFINED, '-');
      edt(() ->
      {  for (java.awt.event.KeyListener l : set.tfLeftMargin.getKeyListeners())
            l.keyTyped(minus);
         return null;
      });
      assertFalse(minus.isConsumed());
      // -2 is stored and shown as -2.0.
      TeDriver.type(set.tfLeftMargin, "-2");
      Pick.box(set.cbSenseCode, true);
      Pick.box(set.cbFormFeed, false);
      Pick.box(set.cbPrnTrace, true);
      // The conversion table choice stays disabled until code page 3 is picked.
      assertFalse(edt(() -> set.chConvTbl.isEnabled()));
      Pick.item(set.chCodePage, 3);
      assertTrue(edt(() -> set.chConvTbl.isEnabled()));
      // Table index 0 is stored as ConvTblID=1 with the user as owner.
      Pick.item(set.chConvTbl, 0);
      PgHP3270 p3270 = te.tab(PgHP3270.class);
      TeDriver.type(p3270.tfCpi, "12");
      Pick.item(p3270.chClosePrintJob, 2);
      Pick.box(p3270.cbScaleToFit, true);
      PgHP5250 p5250 = te.tab(PgHP5250.class);
      TeDriver.type(p5250.tfMsgQueue, "MYQ");
      PgHPEscPrn esc = te.tab(PgHPEscPrn.class);
      Pick.item(esc.chBypass, 2);
      Pick.box(esc.cbEnableASCII, true);
      TeDriver.type(esc.tfStartSeq, "1B 45");
      TeDriver.type(esc.tfStopSeq, "1B 40");
      // The file description row is picked by its text, HPLJ4, not by a fixed index.
      edt(() ->
      {  for (int i = 0; i < esc.mlFileDesc.getNumberOfRows(); i++)
            if (esc.mlFileDesc.getCellText(i, 0).equals("HPLJ4"))
               esc.mlFileDesc.setSelectedRow(i);
         return null;
      });
      te.close();

      PNode node = te.stored("u1").getNode("Schemes\\HostPrn\\1");
      // The node is encoded once and searched with contains, so attribute order does not matter.
      String stored = node.encode();
      // Each expected entry ends with ";" so that, for example, "CPI=12;" cannot match inside
      // "CPI=120;".
      for (String attr : new String[] {"EscHostPrn=1;", "Font=" + font + ";", "UseWinPrn=1;", "PrnTyp=2;",
         "MarginTop=1.5;", "MarginLeft=-2.0;", "SenseCode=1;", "FFAtDocEnd=0;", "PrintTrace=1;", "CodePage=3;",
         "ConvTblID=1;", "ConvTblOwner=u1;", "CPI=12;", "ClosePrintJob=2;", "ScaleToFit=1;", "MsgQueue=MYQ;",
         "ByPass=2;", "PassThrough=1;", "PassThroughStart=1B 45;", "PassThroughEnd=1B 40;", "PDF=HPLJ4;"})
         assertTrue(attr, stored.contains(attr));
      // The printer set up in the Esc dialog is stored under the node numbered by the print-to
      // choice.
      assertEquals("prtsrv", node.getNode("Printers\\2").readString("Name", ""));
      assertEquals(515, node.getNode("Printers\\2").readInt("Port", 0));

      te.openScheme(3601);
      // Five tabs on reopening show that the Esc printing flag was read back.
      assertEquals(5, te.tabs());
      PgHPGeneral gen2 = te.page(PgHPGeneral.class);
      PgHPSettings set2 = te.tab(PgHPSettings.class);
      PgHP3270 p3270b = te.tab(PgHP3270.class);
      PgHP5250 p5250b = te.tab(PgHP5250.class);
      PgHPEscPrn esc2 = te.tab(PgHPEscPrn.class);
      // All shown values are read in a single event-thread call and joined with spaces for one
      // comparison.
      String shown = edt(() -> gen2.cbEnableEscPrn.getState() + " " + gen2.chFont.getSelectedItem() + " "
         + gen2.cbUseWinPrn.getState() + " " + gen2.chPrintTo.getSelectedIndex() + " " + set2.tfLeftMargin.getText() + " "
         + set2.chCodePage.getSelectedIndex() + " " + set2.cbFormFeed.getState() + " " + p3270b.tfCpi.getText() + " "
         + p5250b.tfMsgQueue.getText() + " " + esc2.chBypass.getSelectedIndex() + " " + esc2.tfStopSeq.getText() + " "
         + esc2.mlFileDesc.getCellText(esc2.mlFileDesc.getSelectedRow(), 0));
      assertEquals("true " + font + " true 2 -2.0 3 false 12 MYQ 2 1B 40 HPLJ4", shown);
   }

   @Test
   public void valuesOutOfRangeAreRefusedWithTheirMessages() throws Exception
   {  PgHPGeneral gen = te.openNew(3601, PgHPGeneral.class);
      PgHPSettings set = te.tab(PgHPSettings.class);
      TeDriver.type(set.tfTopMargin, "10.5");
      // A top margin of 10.5 is outside -10.0 to 10.0.
      assertEquals("Please enter a number between \"-10.0\" and \"10.0\".", te.refusal(3601));
      TeDriver.type(set.tfTopMargin, "x");
      assertEquals("Please enter a number.", te.refusal(3601));
      // Every field is put back in range before the next one is tried, so each refusal belongs to
      // the field just typed.
      TeDriver.type(set.tfTopMargin, "10");
      PgHP3270 p3270 = te.tab(PgHP3270.class);
      TeDriver.type(p3270.tfMcpl, "256");
      assertEquals("Please enter a whole number from 0 to 255.", te.refusal(3601));
      TeDriver.type(p3270.tfMcpl, "255");
      Pick.box(gen.cbEnableEscPrn, true);
      PgHPEscPrn esc = te.tab(PgHPEscPrn.class);
      TeDriver.type(esc.tfStartSeq, "123456789");
      // Nine characters are one more than the 8 allowed.
      assertEquals("Please enter from 0 to 8 characters.", te.refusal(3601));
      TeDriver.type(esc.tfStartSeq, "");
      // Print-to index 0 has no printer configured yet and is refused.
      Pick.item(gen.chPrintTo, 0);
      assertEquals("Please configure the selected printer.", te.refusal(3601));
      Pick.box(gen.cbEnableGDIPrn, true);
      // Enabling GDI printing leaves four tabs.
      assertEquals(4, te.tabs());
      TeDriver.type(te.tab(PgHP5250.class).tfHostFont, "");
      te.close();
      // Once the remaining values pass, closing stores print-to index 0 as PrnTyp=0.
      assertEquals(0, te.stored("u1").getNode("Schemes\\HostPrn\\1").readInt("PrnTyp", -1));
   }
}
