package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.lau.BundleTE;
import hob.tools.CHM;
import hob.tools.MessageDialog;
import hob.tools.PNode;

import java.awt.Label;
import java.awt.event.ItemEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The conversion table scheme through its sheet, as the program joins it. */
public class ShConvTblTest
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
      p[1] = BundleTE.getSchemeLabel(229136, true);
      System.arraycopy(more, 0, p, 2, more.length);
      return p;
   }

   private PgConvTbl newScheme() throws Exception
   {  te.open("u1");
      te.select(path());
      click("New");
      return te.page(PgConvTbl.class);
   }

   /** Types the entry and presses Add. */
   private static void add(PgConvTbl pg, String pos, String val) throws Exception
   {  TeDriver.type(pg.fldPos, pos);
      TeDriver.type(pg.fldVal, val);
      click(pg.buttAdd);
   }

   private static String rows(PgConvTbl pg) throws Exception
   {  return edt(() ->
      {  StringBuilder sb = new StringBuilder();
         for (int i = 0; i < pg.lstCustom.getNumberOfRows(); i++)
            sb.append(pg.lstCustom.getCellText(i, 0)).append('=').append(pg.lstCustom.getCellText(i, 1)).append(' ');
         return sb.toString().trim();
      });
   }

   @Test
   public void baseTableAndCustomEntriesAreStoredAndShownAgain() throws Exception
   {  PgConvTbl pg = newScheme();
      ShAPITest.choose(pg.chBase, CHM.getResourceString(te.dlg.getRes(), "\u0e02"));
      add(pg, "65", "193");
      add(pg, "10", "20");
      add(pg, "7", "8");
      add(pg, "65", "200");
      click("Yes");
      add(pg, "10", "30");
      click("No");
      assertEquals("7=8 10=20 65=200", rows(pg));
      edt(() ->
      {  pg.lstCustom.setSelectedRow(0);
         pg.itemStateChanged(new ItemEvent(pg.lstCustom, ItemEvent.ITEM_STATE_CHANGED, 0, ItemEvent.SELECTED));
         return null;
      });
      assertEquals("7", edt(() -> pg.fldPos.getText()));
      click(pg.buttDel);
      te.close();
      PNode node = te.stored("u1").getNode("Schemes\\ConvTbl\\1");
      assertEquals(1, node.readInt("BaseTable", 0));
      PNode custom = node.getNode("Custom");
      assertEquals(2, custom.readInt("Count", 0));
      assertEquals(65, custom.readInt("Pos_1", 0));
      assertEquals(200, custom.readInt("Val_1", 0));
      te.open("u1");
      te.select(path(BundleTE.getSchemeLabel(229136, true) + " 1"));
      PgConvTbl again = te.page(PgConvTbl.class);
      assertEquals(1, (int) edt(() -> again.chBase.getSelectedIndex()));
      assertEquals("10=20 65=200", rows(again));
   }

   @Test
   public void entriesOutsideZeroTo255AreRefusedWithTheirMessage() throws Exception
   {  PgConvTbl pg = newScheme();
      String[][] bad = { {"256", "1"}, {"1", "x"}, {"", "1"} };
      for (String[] entry : bad)
      {  add(pg, entry[0], entry[1]);
         MessageDialog box = window(MessageDialog.class);
         assertNotNull(find(box, c -> c instanceof Label && ((Label) c).getText().startsWith("Please enter")));
         click("OK");
      }
      assertEquals("", rows(pg));
      assertFalse(edt(() -> te.dlg.getSheet().isDirty()));
   }
}
