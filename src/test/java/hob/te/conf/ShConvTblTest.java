/*
 * Exercises the conversion table scheme (kind 229136): a base table choice plus custom
 * position=value entries. Entries go in through the Add button, and the test answers the duplicate
 * prompt with Yes or No. The list is read back as "pos=val" text in its shown order. The stored
 * Custom node holds Count and Pos_n/Val_n pairs in that order, and positions or values outside 0
 * to 255 or not numeric are refused before anything changes.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.tools.CHM;
import hob.tools.MessageDialog;
import hob.tools.PNode;

import java.awt.Label;

import org.junit.Rule;
import org.junit.Test;

/** The conversion table scheme through its sheet, as the program joins it. */
public class ShConvTblTest
{
   @Rule public TeDriver te = new TeDriver();

   /** Types the entry and presses Add. */
   private static void add(PgConvTbl pg, String pos, String val) throws Exception
   {  TeDriver.type(pg.fldPos, pos);
      TeDriver.type(pg.fldVal, val);
      click(pg.buttAdd);
   }

   /**
    * Rows are joined as "pos=val" separated by spaces, in list order.
    */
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
   {  PgConvTbl pg = te.openNew(229136, PgConvTbl.class);
      Pick.item(pg.chBase, CHM.getResourceString(te.dlg.getRes(), "\u0e02"));
      add(pg, "65", "193");
      add(pg, "10", "20");
      add(pg, "7", "8");
      add(pg, "65", "200");
      // A repeated position asks first; Yes replaces 65=193 with 65=200.
      click("Yes");
      add(pg, "10", "30");
      // No keeps the earlier 10=20.
      click("No");
      // The rows come out sorted by position, not in the order added.
      assertEquals("7=8 10=20 65=200", rows(pg));
      // Selecting row 0 fills the fields with that entry, so Delete removes 7=8.
      Pick.row(pg.lstCustom, 0, pg);
      assertEquals("7", edt(() -> pg.fldPos.getText()));
      click(pg.buttDel);
      te.close();
      PNode node = te.stored("u1").getNode("Schemes\\ConvTbl\\1");
      assertEquals(1, node.readInt("BaseTable", 0));
      PNode custom = node.getNode("Custom");
      assertEquals(2, custom.readInt("Count", 0));
      // After the delete, 65=200 is the second entry, index 1.
      assertEquals(65, custom.readInt("Pos_1", 0));
      assertEquals(200, custom.readInt("Val_1", 0));
      te.openScheme(229136);
      PgConvTbl again = te.page(PgConvTbl.class);
      assertEquals(1, (int) edt(() -> again.chBase.getSelectedIndex()));
      assertEquals("10=20 65=200", rows(again));
   }

   @Test
   public void entriesOutsideZeroTo255AreRefusedWithTheirMessage() throws Exception
   {  PgConvTbl pg = te.openNew(229136, PgConvTbl.class);
      // 256 is above 255, "x" is not a number, and the empty position is missing.
      String[][] bad = { {"256", "1"}, {"1", "x"}, {"", "1"} };
      for (String[] entry : bad)
      {  add(pg, entry[0], entry[1]);
         MessageDialog box = window(MessageDialog.class);
         assertNotNull(find(box, c -> c instanceof Label && ((Label) c).getText().startsWith("Please enter")));
         click("OK");
      }
      assertEquals("", rows(pg));
      // Each refused entry leaves the list empty and the sheet clean.
      assertFalse(edt(() -> te.dlg.getSheet().isDirty()));
   }
}
