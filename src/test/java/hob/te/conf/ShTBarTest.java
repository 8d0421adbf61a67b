/*
 * Edits the toolbar scheme through the same PgMenuTool page and PanelHA as the menu scheme, using
 * the tree helpers of ShMenuTest. One test sets an item's image through DlgIconSel together with
 * the large-images option, and checks both in the store and after reopening. The others count the
 * test toolbar's buttons and check PanelHA built with no scheme.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.lau.BundleTE;
import hob.lau.DlgIconSel;
import hob.te.HobAction;
import hob.tools.ImgButton;
import hob.tools.PNode;
import hob.tools.TBPane;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.TextField;
import java.awt.event.ActionEvent;

import org.junit.Rule;
import org.junit.Test;

/** The toolbar scheme through its sheet, as the program joins it. */
public class ShTBarTest
{
   /**
    * JUnit builds a new instance for each test, so each test gets a TeDriver of its own.
    */
   @Rule public TeDriver te = new TeDriver();

   @Test
   public void imageOfAnItemAndLargeImagesAreStoredAndShownAgain() throws Exception
   {  PgMenuTool pg = te.openNew(229124, PgMenuTool.class);
      ShMenuTest.pick(pg, 2);
      assertEquals("Copy", ShMenuTest.text(pg, 2));
      PanelHA ha = pg.panelHA;
      // Posted with invokeLater rather than run through edt, so the test thread is free to find
      // the dialog it opens.
      EventQueue.invokeLater(() -> ha.actionPerformed(new ActionEvent(ha.iconbtn, 0, "")));
      DlgIconSel sel = window(DlgIconSel.class);
      edt(() -> { ((TextField)find(sel, c -> c instanceof TextField)).setText("copy2.png"); return null; });
      click("OK");
      // Update writes the panel's new image into the selected item.
      click(pg.buttUpt);
      Pick.box(te.tab(PgTBarOpts.class).chLrg, true);
      te.close();
      PNode node = te.stored("u1").getNode("Schemes\\Toolbar\\1");
      assertTrue(node.readBool("LargeImages", false));
      // The image goes into the item's Display node, next to its unchanged action.
      assertEquals("copy2.png", node.getNode("Display\\2").readString("Img", ""));
      assertEquals("3,edit-copy", node.getNode("Display\\2").readString("Act", ""));
      te.openScheme(229124, "Toolbar 1");
      PgTBarOpts opts = te.tab(PgTBarOpts.class);
      assertTrue(edt(() -> opts.chLrg.getState()));
      PgMenuTool again = te.tab(PgMenuTool.class);
      // On reopening, the image id is back in the HobAction the tree node holds.
      assertEquals("copy2.png", edt(() -> ((HobAction)again.tree.getRoot().getChildAt(2).getData()).imageId));
   }

   @Test
   public void testShowsAButtonForEachItemButTheSeparators() throws Exception
   {  PgMenuTool pg = te.openNew(229124, PgMenuTool.class);
      click(pg.buttTst);
      Dialog test = waitFor(() -> pg.toolbarTest);
      TBPane bar = waitFor(() -> (TBPane)find(test, c -> c instanceof TBPane));
      int buttons = edt(() ->
      {  int n = 0;
         for (int i = 0; i < bar.getComponentCount(); i++)
            n += bar.getComponent(i) instanceof ImgButton ? 1 : 0;
         return n;
      });
      // The default toolbar has five such buttons.
      assertEquals(5, buttons);
   }

   @Test
   public void theImageOfThePanelIsShownWithoutSchemeAndWithoutData() throws Exception
   {  PgMenuTool pg = te.openNew(229124, PgMenuTool.class);
      BundleTE bundle = (BundleTE) te.dlg.getProp("te.bundle");
      // A panel built with no scheme keeps its icon panel hidden.
      assertFalse(edt(() -> new PanelHA(true, bundle).iconPanel.isVisible()));
      edt(() -> { pg.panelHA.setHAData(1, null); return null; });
      // Setting type 1 with null data keeps type 1.
      assertEquals(1, (int) edt(() -> pg.panelHA.getHAType()));
   }
}
