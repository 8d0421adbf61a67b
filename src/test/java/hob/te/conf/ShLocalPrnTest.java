/*
 * Drives the local print scheme's sheet through TeDriver, then checks what is stored for the
 * member "u1" and what the pages show when the scheme is opened again. Choosing the printer type
 * at list index 5 adds a margins page and an options page, so the first two tests choose it before
 * they touch either page. Choosing another type removes those pages again. Refusals come from
 * te.refusal, whose text is compared either with fixed English messages or with resource strings.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.tools.CHM;
import hob.tools.DlgPrnPrt;
import hob.tools.PNode;

import java.awt.TextField;

import org.junit.Rule;
import org.junit.Test;

/** The screen print scheme through its sheet, as the program joins it. */
public class ShLocalPrnTest
{
   /**
    * JUnit builds a new instance for each test, so each test gets a TeDriver of its own.
    */
   @Rule public TeDriver te = new TeDriver();

   /** Leaves the scheme, so that its sheet is checked, and gives the words of the refusal. */
   private String refusal() throws Exception
   {  return te.refusal(228610).replaceAll("\\s+", " ");
   }

   @Test
   public void graphicPrintingWithMarginsAndOptionsIsStoredAndShownAgain() throws Exception
   {  PgLPPrinter pg = te.openNew(228610, PgLPPrinter.class);
      // Before a printer type is chosen, only the printer page is shown.
      assertEquals(1, te.tabs());
      Pick.item(pg.chcPrn, 5);
      // Type 5 brings the tab count from one to three.
      assertEquals(3, te.tabs());
      // The escape sequence field is disabled for this type, while type 3 in the last test accepts
      // one.
      assertFalse(edt(() -> pg.txtEscSeq.isEnabled()));
      PgLPMargins mg = te.tab(PgLPMargins.class);
      PgLPOptions op = te.tab(PgLPOptions.class);
      Pick.box(mg.cbCm, true);
      // Ticking cm converts the shown margin by 2.54, so the right margin reads 1.270, that is 0.5
      // times 2.54.
      assertEquals("1.270", edt(() -> mg.tfRight.getText()));
      TeDriver.type(mg.tfLeft, "2.5");
      Pick.item(op.chScrPerPage, 3);
      Pick.item(op.chPageOrder, 1);
      Pick.item(op.chArea, 1);
      Pick.item(op.chFont, 2);
      Pick.item(op.chColor, 1);
      Pick.box(op.cbInvert, true);
      Pick.box(op.cbGridLines, true);
      Pick.box(op.cbPageSetup[2], true);
      Pick.box(op.cbToFile, true);
      Pick.box(op.cbFileMode[1], true);
      TeDriver.type(op.tfFileName, "/tmp/screen.txt");
      te.close();
      PNode node = te.stored("u1").getNode("Schemes\\LocalPrn\\1");
      // The printer type is stored as the index that was picked, here 5.
      assertEquals(5, node.readInt("PrnTyp", 0));
      assertTrue(node.readBool("CM", false));
      assertEquals("2.5", node.readString("MarginL", ""));
      // Screens per page is stored as the picked index plus one: index 3 is stored as 4.
      assertEquals(4, node.readInt("ScrPerPage", 0));
      assertEquals("/tmp/screen.txt", node.readString("FileName", ""));
      te.openScheme(228610);
      assertEquals(3, te.tabs());
      PgLPMargins mg2 = te.tab(PgLPMargins.class);
      PgLPOptions op2 = te.tab(PgLPOptions.class);
      assertTrue(edt(() -> mg2.cbCm.getState()));
      // The margin is stored as typed ("2.5") but shown with three decimals when the scheme is
      // opened again.
      assertEquals("2.500", edt(() -> mg2.tfLeft.getText()));
      // The bottom margin was never typed, so it keeps its converted default.
      assertEquals("1.270", edt(() -> mg2.tfBottom.getText()));
      String shown = edt(() -> op2.chScrPerPage.getSelectedIndex() + " " + op2.chPageOrder.getSelectedIndex() + " "
         + op2.chArea.getSelectedIndex() + " " + op2.chFont.getSelectedIndex() + " " + op2.chColor.getSelectedIndex() + " "
         + op2.cbInvert.getState() + " " + op2.cbNoAttr.getState() + " " + op2.cbGridLines.getState() + " "
         + op2.cbPageSetup[2].getState() + " " + op2.cbFileMode[1].getState() + " " + op2.tfFileName.getText());
      // All values are read in one pass on the event thread. The no-attributes box was never
      // ticked and stays false.
      assertEquals("3 1 1 2 1 true false true true true /tmp/screen.txt", shown);
   }

   @Test
   public void marginsOutOfRangeOrNoNumberAndAnEmptyFileNameAreRefused() throws Exception
   {  PgLPPrinter pg = te.openNew(228610, PgLPPrinter.class);
      Pick.item(pg.chcPrn, 5);
      PgLPMargins mg = te.tab(PgLPMargins.class);
      PgLPOptions op = te.tab(PgLPOptions.class);
      TeDriver.type(mg.tfTop, "5.5");
      // In inches the allowed range is 0.000 to 5.000, so 5.5 is refused.
      assertEquals("Enter a value between 0.000 and 5.000", refusal());
      Pick.box(mg.cbCm, true);
      // Switching to cm converts even the refused value: 5.5 times 2.54 gives 13.970, which is
      // still above 5 times 2.54, that is 12.700.
      assertEquals("13.970", edt(() -> mg.tfTop.getText()));
      assertEquals("Enter a value between 0.000 and 12.700", refusal());
      TeDriver.type(mg.tfTop, "");
      // An empty field gets a message of its own from the resources, with whitespace collapsed as
      // refusal() does.
      assertEquals(CHM.getResourceString(te.dlg.getRes(), "\u0a51").replaceAll("\\s+", " "), refusal());
      // 12.7 is exactly the upper bound in cm and is accepted.
      TeDriver.type(mg.tfTop, "12.7");
      assertFalse(edt(() -> op.tfFileName.isEnabled()));
      Pick.box(op.cbToFile, true);
      // The file name field is enabled only while output to a file is ticked.
      assertTrue(edt(() -> op.tfFileName.isEnabled()));
      // Once output to a file is ticked, an empty file name is refused.
      assertEquals(CHM.getResourceString(te.dlg.getRes(), "\u0a52"), refusal());
   }

   @Test
   public void anotherTypeRemovesThePagesAndMustBeConfiguredInItsDialog() throws Exception
   {  PgLPPrinter pg = te.openNew(228610, PgLPPrinter.class);
      Pick.item(pg.chcPrn, 5);
      Pick.item(pg.chcPrn, 3);
      // Moving from type 5 to type 3 drops the margins and options pages.
      assertEquals(1, te.tabs());
      assertTrue(edt(() -> pg.confBtn.isEnabled()));
      // Type 3 must go through its configure dialog before the scheme can be left.
      assertEquals("Please configure the selected printer.", refusal());
      click(pg.confBtn);
      DlgPrnPrt dlg = window(DlgPrnPrt.class);
      TeDriver.type((TextField) find(dlg, c -> c instanceof TextField), "/tmp/print.out");
      click("OK");
      // The dialog must close, storing its settings, before the page is typed into again.
      waitFor(() -> !dlg.isShowing());
      TeDriver.type(pg.txtEscSeq, "1B 45");
      te.close();
      PNode node = te.stored("u1").getNode("Schemes\\LocalPrn\\1");
      assertEquals(3, node.readInt("PrnTyp", 0));
      // Settings from the configure dialog are stored under Printers, in a node named after the
      // type number.
      assertEquals("/tmp/print.out", node.getNode("Printers\\3").readString("Name", ""));
      assertEquals("1B 45", node.readString("EscSeq", ""));
   }
}
