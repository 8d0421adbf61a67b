package hob.te.conf;

import static hob.Gui.*;
import static hob.te.conf.ShLocalPrnTest.*;
import static org.junit.Assert.*;

import hob.lau.BundleTE;
import hob.tools.CHM;
import hob.tools.DlgPrnPrt;
import hob.tools.PNode;

import java.awt.Choice;
import java.awt.TextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The host printer scheme through its sheet, as the program joins it. */
public class ShHostPrnTest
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

   private String[] path(int type, String... more) throws Exception
   {  String[] p = new String[2 + more.length];
      p[0] = CHM.getResourceString(te.dlg.getRes(), "\u0455");
      p[1] = BundleTE.getSchemeLabel(type, true);
      System.arraycopy(more, 0, p, 2, more.length);
      return p;
   }

   private PgHPGeneral newScheme() throws Exception
   {  te.open("u1");
      te.select(path(3601));
      click("New");
      return te.page(PgHPGeneral.class);
   }

   private String refusal() throws Exception
   {  return ShLocalPrnTest.refusal(te, te.node(path(3601)));
   }

   @Test
   public void everyPageIsStoredAndShownAgain() throws Exception
   {  te.open("u1");
      te.select(path(229136));
      click("New");
      te.close();
      PgHPGeneral gen = newScheme();
      assertEquals(4, tabs(te));
      check(gen.cbUseWinPrn, true);
      click(gen.btnConfWinPrn);
      DlgPrnPrt win = window(DlgPrnPrt.class);
      assertEquals("Windows Printer", win.getTitle());
      assertEquals("(Default printer)", edt(() -> ((Choice) find(win, c -> c instanceof Choice)).getItem(0)));
      click("Cancel");
      check(gen.cbEnableEscPrn, true);
      assertEquals(5, tabs(te));
      choose(gen.chFont, 1);
      String font = edt(() -> gen.chFont.getSelectedItem());
      choose(gen.chPrintTo, 2);
      click(gen.btnConfEscPrn);
      DlgPrnPrt dlg = window(DlgPrnPrt.class);
      TextField host = (TextField) find(dlg, c -> c instanceof TextField);
      TeDriver.type(host, "prtsrv");
      TeDriver.type((TextField) find(dlg, c -> c instanceof TextField && c != host), "515");
      click("OK");
      waitFor(() -> !dlg.isShowing());

      PgHPSettings set = (PgHPSettings) tab(te, 1);
      TeDriver.type(set.tfTopMargin, "1.5");
      TeDriver.type(set.tfLeftMargin, "-2");
      check(set.cbSenseCode, true);
      check(set.cbFormFeed, false);
      check(set.cbPrnTrace, true);
      assertFalse(edt(() -> set.chConvTbl.isEnabled()));
      choose(set.chCodePage, 3);
      assertTrue(edt(() -> set.chConvTbl.isEnabled()));
      choose(set.chConvTbl, 0);
      PgHP3270 p3270 = (PgHP3270) tab(te, 2);
      TeDriver.type(p3270.tfCpi, "12");
      choose(p3270.chClosePrintJob, 2);
      check(p3270.cbScaleToFit, true);
      PgHP5250 p5250 = (PgHP5250) tab(te, 3);
      TeDriver.type(p5250.tfMsgQueue, "MYQ");
      PgHPEscPrn esc = (PgHPEscPrn) tab(te, 4);
      choose(esc.chBypass, 2);
      check(esc.cbEnableASCII, true);
      TeDriver.type(esc.tfStartSeq, "1B 45");
      TeDriver.type(esc.tfStopSeq, "1B 40");
      edt(() ->
      {  for (int i = 0; i < esc.mlFileDesc.getNumberOfRows(); i++)
            if (esc.mlFileDesc.getCellText(i, 0).equals("HPLJ4"))
               esc.mlFileDesc.setSelectedRow(i);
         return null;
      });
      te.close();

      PNode node = te.stored("u1").getNode("Schemes\\HostPrn\\1");
      String stored = node.encode();
      for (String attr : new String[] {"EscHostPrn=1;", "Font=" + font + ";", "UseWinPrn=1;", "PrnTyp=2;",
         "MarginTop=1.5;", "MarginLeft=-2.0;", "SenseCode=1;", "FFAtDocEnd=0;", "PrintTrace=1;", "CodePage=3;",
         "ConvTblID=1;", "ConvTblOwner=u1;", "CPI=12;", "ClosePrintJob=2;", "ScaleToFit=1;", "MsgQueue=MYQ;",
         "ByPass=2;", "PassThrough=1;", "PassThroughStart=1B 45;", "PassThroughEnd=1B 40;", "PDF=HPLJ4;"})
         assertTrue(attr, stored.contains(attr));
      assertEquals("prtsrv", node.getNode("Printers\\2").readString("Name", ""));
      assertEquals(515, node.getNode("Printers\\2").readInt("Port", 0));

      te.open("u1");
      te.select(path(3601, BundleTE.getSchemeLabel(3601, true) + " 1"));
      assertEquals(5, tabs(te));
      PgHPGeneral gen2 = te.page(PgHPGeneral.class);
      PgHPSettings set2 = (PgHPSettings) tab(te, 1);
      PgHP3270 p3270b = (PgHP3270) tab(te, 2);
      PgHP5250 p5250b = (PgHP5250) tab(te, 3);
      PgHPEscPrn esc2 = (PgHPEscPrn) tab(te, 4);
      String shown = edt(() -> gen2.cbEnableEscPrn.getState() + " " + gen2.chFont.getSelectedItem() + " "
         + gen2.cbUseWinPrn.getState() + " " + gen2.chPrintTo.getSelectedIndex() + " " + set2.tfLeftMargin.getText() + " "
         + set2.chCodePage.getSelectedIndex() + " " + set2.cbFormFeed.getState() + " " + p3270b.tfCpi.getText() + " "
         + p5250b.tfMsgQueue.getText() + " " + esc2.chBypass.getSelectedIndex() + " " + esc2.tfStopSeq.getText() + " "
         + esc2.mlFileDesc.getCellText(esc2.mlFileDesc.getSelectedRow(), 0));
      assertEquals("true " + font + " true 2 -2.0 3 false 12 MYQ 2 1B 40 HPLJ4", shown);
   }

   @Test
   public void valuesOutOfRangeAreRefusedWithTheirMessages() throws Exception
   {  PgHPGeneral gen = newScheme();
      PgHPSettings set = (PgHPSettings) tab(te, 1);
      TeDriver.type(set.tfTopMargin, "10.5");
      assertEquals("Please enter a number between \"-10.0\" and \"10.0\".", refusal());
      TeDriver.type(set.tfTopMargin, "x");
      assertEquals("Please enter a number.", refusal());
      TeDriver.type(set.tfTopMargin, "10");
      PgHP3270 p3270 = (PgHP3270) tab(te, 2);
      TeDriver.type(p3270.tfMcpl, "256");
      assertEquals("Please enter a whole number from 0 to 255.", refusal());
      TeDriver.type(p3270.tfMcpl, "255");
      check(gen.cbEnableEscPrn, true);
      PgHPEscPrn esc = (PgHPEscPrn) tab(te, 4);
      TeDriver.type(esc.tfStartSeq, "123456789");
      assertEquals("Please enter from 0 to 8 characters.", refusal());
      TeDriver.type(esc.tfStartSeq, "");
      choose(gen.chPrintTo, 0);
      assertEquals("Please configure the selected printer.", refusal());
      check(gen.cbEnableGDIPrn, true);
      assertEquals(4, tabs(te));
      te.close();
      assertEquals(0, te.stored("u1").getNode("Schemes\\HostPrn\\1").readInt("PrnTyp", -1));
   }
}
