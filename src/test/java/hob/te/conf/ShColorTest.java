/*
 * Exercises the color scheme sheet (kind 229132) across its host, GUI and 3270 pages. Colours are
 * picked through the real Swing colour chooser and read back from the button labels as "#RRGGBB"
 * text. The stored node is checked after closing, after reopening and after Default. A second test
 * checks that the 3270 page is missing when the member lacks the right.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.tools.PNode;

import java.awt.Button;
import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.UIManager;

import org.junit.Rule;
import org.junit.Test;

/** The color scheme through its sheet, as the program joins it. */
public class ShColorTest
{
   @Rule public TeDriver te = new TeDriver();

   /** Presses the colour button and chooses the colour in the chooser, as a user does. */
   private static void pick(Button btn, int rgb) throws Exception
   {  click(btn);
      JDialog dlg = window(JDialog.class);
      // The chooser is looked up inside the dialog's content pane; its OK button is matched by
      // Swing's ColorChooser.okText default, so the lookup follows the look and feel's own text.
      JColorChooser cc = (JColorChooser) find(dlg.getContentPane(), c -> c instanceof JColorChooser);
      edt(() -> { cc.setColor(new Color(rgb)); return null; });
      click(find(dlg, c -> c instanceof JButton && ((JButton) c).getText().equals(UIManager.getString("ColorChooser.okText"))));
      waitFor(() -> !dlg.isShowing());
   }

   private static String label(Button btn) throws Exception
   {  return edt(() -> btn.getLabel());
   }

   @Test
   public void changesOnEveryPageAreStoredShownAgainAndDefaultRestores() throws Exception
   {  PgColHost host = te.openNew(229132, PgColHost.class);
      // Host colour 2 starts as #FF00FF and becomes #123456, stored as the integer 0x123456 under
      // Host_2.
      assertEquals("#FF00FF", label(host.btnCols[2]));
      pick(host.btnCols[2], 0x123456);
      PgColGUI gui = te.tab(PgColGUI.class);
      // The GUI page has one button per category, so a new category switches the colour shown:
      // category 3 shows #00FFFF, category 0 shows #FFFFFF.
      Pick.item(gui.chCategory, 3);
      assertEquals("#00FFFF", label(gui.btnCol));
      pick(gui.btnCol, 0xABCDEF);
      Pick.item(gui.chCategory, 0);
      assertEquals("#FFFFFF", label(gui.btnCol));
      Pick.box(gui.cbSystem, true);
      PgCol3270 col = te.tab(PgCol3270.class);
      Pick.item(col.cmbProtIntens, 4);
      Pick.box(col.chkIgnore, true);
      te.close();
      PNode node = te.stored("u1").getNode("Schemes\\Color\\1");
      assertEquals(0x123456, node.readInt("Host_2", 0));
      assertEquals(0xABCDEF, node.readInt("GUI_3", 0));
      // Item index 4 of the intensity choice is stored as 5, and on reopening index 4 is selected
      // again.
      assertEquals(5, node.readInt("ProtIntens", 0));

      te.openScheme(229132);
      assertEquals("#123456", label(te.tab(PgColHost.class).btnCols[2]));
      PgColGUI gui2 = te.tab(PgColGUI.class);
      assertTrue(edt(() -> gui2.cbSystem.getState()));
      Pick.item(gui2.chCategory, 3);
      assertEquals("#ABCDEF", label(gui2.btnCol));
      // Switching category on reopen only reloads the button, so the sheet must stay clean.
      assertFalse(edt(() -> te.dlg.getSheet().isDirty()));
      PgCol3270 col2 = te.tab(PgCol3270.class);
      assertTrue(edt(() -> col2.cmbProtIntens.getSelectedIndex() == 4 && col2.chkIgnore.getState()));

      click("Default");
      assertEquals("#FF00FF", label(te.tab(PgColHost.class).btnCols[2]));
      te.close();
      node = te.stored("u1").getNode("Schemes\\Color\\1");
      // Default removes the keys from the node instead of writing default values, so readString
      // returns null.
      assertNull(node.readString("Host_2", null));
      assertNull(node.readString("ProtIntens", null));
   }

   @Test
   public void outsideStandAloneModeThe3270PageNeedsRight20() throws Exception
   {  te.openWithRights(229132);
      te.newScheme(229132);
      assertNotNull(te.tab(PgColGUI.class));
      assertNull(te.tab(PgCol3270.class));
   }
}
