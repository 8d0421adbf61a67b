package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.lau.BundleTE;
import hob.tools.CHM;
import hob.tools.DlgPrnPrt;
import hob.tools.FigNode;
import hob.tools.MessageDialog;
import hob.tools.PNode;
import hob.tools.Pg;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.beans.PropertyVetoException;

import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The screen print scheme through its sheet, as the program joins it. */
public class ShLocalPrnTest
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
      p[1] = BundleTE.getSchemeLabel(228610, true);
      System.arraycopy(more, 0, p, 2, more.length);
      return p;
   }

   private PgLPPrinter newScheme() throws Exception
   {  te.open("u1");
      te.select(path());
      click("New");
      return te.page(PgLPPrinter.class);
   }

   /** Shows the tab of the shown sheet, as a click on it does, and gives its page. */
   static Pg tab(TeDriver te, int index) throws Exception
   {  return edt(() ->
      {  JTabbedPane tabs = (JTabbedPane) te.dlg.getSheet().getComponent(0);
         tabs.setSelectedIndex(index);
         return (Pg) tabs.getComponentAt(index);
      });
   }

   static int tabs(TeDriver te) throws Exception
   {  return edt(() -> te.dlg.getSheet().countTabs());
   }

   static void choose(Choice ch, int index) throws Exception
   {  ShAPITest.choose(ch, edt(() -> ch.getItem(index)));
   }

   static void check(Checkbox cb, boolean state) throws Exception
   {  edt(() ->
      {  cb.setState(state);
         cb.dispatchEvent(new ItemEvent(cb, ItemEvent.ITEM_STATE_CHANGED, cb, state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
         return null;
      });
   }

   /**
    * Leaves the scheme for the other node, so that its sheet is checked; gives the words of the
    * refusal and closes it.
    */
   static String refusal(TeDriver te, FigNode other) throws Exception
   {  EventQueue.invokeLater(() ->
      {  try
         {  te.dlg.getFig().setSelected(other);
         } catch (PropertyVetoException e)
         {  // refused: the message shows
         }
      });
      MessageDialog box = window(MessageDialog.class);
      StringBuilder text = new StringBuilder();
      find(box, c -> c instanceof Label && text.append(((Label) c).getText()).append(' ') == null);
      click("OK");
      return text.toString().trim().replaceAll("\\s+", " ");
   }

   private String refusal() throws Exception
   {  return refusal(te, te.node(path()));
   }

   @Test
   public void graphicPrintingWithMarginsAndOptionsIsStoredAndShownAgain() throws Exception
   {  PgLPPrinter pg = newScheme();
      assertEquals(1, tabs(te));
      choose(pg.chcPrn, 5);
      assertEquals(3, tabs(te));
      assertFalse(edt(() -> pg.txtEscSeq.isEnabled()));
      PgLPMargins mg = (PgLPMargins) tab(te, 1);
      PgLPOptions op = (PgLPOptions) tab(te, 2);
      check(mg.cbCm, true);
      assertEquals("1.270", edt(() -> mg.tfRight.getText()));
      TeDriver.type(mg.tfLeft, "2.5");
      choose(op.chScrPerPage, 3);
      choose(op.chPageOrder, 1);
      choose(op.chArea, 1);
      choose(op.chFont, 2);
      choose(op.chColor, 1);
      check(op.cbInvert, true);
      check(op.cbGridLines, true);
      check(op.cbPageSetup[2], true);
      check(op.cbToFile, true);
      check(op.cbFileMode[1], true);
      TeDriver.type(op.tfFileName, "/tmp/screen.txt");
      te.close();
      PNode node = te.stored("u1").getNode("Schemes\\LocalPrn\\1");
      assertEquals(5, node.readInt("PrnTyp", 0));
      assertTrue(node.readBool("CM", false));
      assertEquals("2.5", node.readString("MarginL", ""));
      assertEquals(4, node.readInt("ScrPerPage", 0));
      assertEquals("/tmp/screen.txt", node.readString("FileName", ""));
      te.open("u1");
      te.select(path(BundleTE.getSchemeLabel(228610, true) + " 1"));
      assertEquals(3, tabs(te));
      PgLPMargins mg2 = (PgLPMargins) tab(te, 1);
      PgLPOptions op2 = (PgLPOptions) tab(te, 2);
      assertTrue(edt(() -> mg2.cbCm.getState()));
      assertEquals("2.500", edt(() -> mg2.tfLeft.getText()));
      assertEquals("1.270", edt(() -> mg2.tfBottom.getText()));
      String shown = edt(() -> op2.chScrPerPage.getSelectedIndex() + " " + op2.chPageOrder.getSelectedIndex() + " "
         + op2.chArea.getSelectedIndex() + " " + op2.chFont.getSelectedIndex() + " " + op2.chColor.getSelectedIndex() + " "
         + op2.cbInvert.getState() + " " + op2.cbNoAttr.getState() + " " + op2.cbGridLines.getState() + " "
         + op2.cbPageSetup[2].getState() + " " + op2.cbFileMode[1].getState() + " " + op2.tfFileName.getText());
      assertEquals("3 1 1 2 1 true false true true true /tmp/screen.txt", shown);
   }

   @Test
   public void marginsOutOfRangeOrNoNumberAndAnEmptyFileNameAreRefused() throws Exception
   {  PgLPPrinter pg = newScheme();
      choose(pg.chcPrn, 5);
      PgLPMargins mg = (PgLPMargins) tab(te, 1);
      PgLPOptions op = (PgLPOptions) tab(te, 2);
      TeDriver.type(mg.tfTop, "5.5");
      assertEquals("Enter a value between 0.000 and 5.000", refusal());
      check(mg.cbCm, true);
      assertEquals("13.970", edt(() -> mg.tfTop.getText()));
      assertEquals("Enter a value between 0.000 and 12.700", refusal());
      TeDriver.type(mg.tfTop, "");
      assertEquals(CHM.getResourceString(te.dlg.getRes(), "\u0a51").replaceAll("\\s+", " "), refusal());
      TeDriver.type(mg.tfTop, "12.7");
      assertFalse(edt(() -> op.tfFileName.isEnabled()));
      check(op.cbToFile, true);
      assertTrue(edt(() -> op.tfFileName.isEnabled()));
      assertEquals(CHM.getResourceString(te.dlg.getRes(), "\u0a52"), refusal());
   }

   @Test
   public void anotherTypeRemovesThePagesAndMustBeConfiguredInItsDialog() throws Exception
   {  PgLPPrinter pg = newScheme();
      choose(pg.chcPrn, 5);
      choose(pg.chcPrn, 3);
      assertEquals(1, tabs(te));
      assertTrue(edt(() -> pg.confBtn.isEnabled()));
      assertEquals("Please configure the selected printer.", refusal());
      click(pg.confBtn);
      DlgPrnPrt dlg = window(DlgPrnPrt.class);
      TeDriver.type((TextField) find(dlg, c -> c instanceof TextField), "/tmp/print.out");
      click("OK");
      waitFor(() -> !dlg.isShowing());
      TeDriver.type(pg.txtEscSeq, "1B 45");
      te.close();
      PNode node = te.stored("u1").getNode("Schemes\\LocalPrn\\1");
      assertEquals(3, node.readInt("PrnTyp", 0));
      assertEquals("/tmp/print.out", node.getNode("Printers\\3").readString("Name", ""));
      assertEquals("1B 45", node.readString("EscSeq", ""));
   }
}
