package hob.te.conf;

import static hob.Gui.*;
import static hob.te.conf.ShDispTest.check;
import static hob.te.conf.ShDispTest.choose;
import static hob.te.conf.ShDispTest.page;
import static org.junit.Assert.*;

import hob.hlc.HlSet;
import hob.lau.BundleTE;
import hob.tools.CHM;
import hob.tools.PNode;

import java.awt.Button;
import java.awt.Color;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The color scheme through its sheet, as the program joins it. */
public class ShColorTest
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
      p[1] = BundleTE.getSchemeLabel(229132, true);
      System.arraycopy(more, 0, p, 2, more.length);
      return p;
   }

   /** Presses the colour button and chooses the colour in the chooser, as a user does. */
   private static void pick(Button btn, int rgb) throws Exception
   {  click(btn);
      JDialog dlg = window(JDialog.class);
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
   {  te.open("u1");
      te.select(path());
      click("New");
      PgColHost host = page(te, PgColHost.class);
      assertEquals("#FF00FF", label(host.btnCols[2]));
      pick(host.btnCols[2], 0x123456);
      PgColGUI gui = page(te, PgColGUI.class);
      choose(gui.chCategory, 3);
      assertEquals("#00FFFF", label(gui.btnCol));
      pick(gui.btnCol, 0xABCDEF);
      choose(gui.chCategory, 0);
      assertEquals("#FFFFFF", label(gui.btnCol));
      check(gui.cbSystem, true);
      PgCol3270 col = page(te, PgCol3270.class);
      choose(col.cmbProtIntens, 4);
      check(col.chkIgnore, true);
      te.close();
      PNode node = te.stored("u1").getNode("Schemes\\Color\\1");
      assertEquals(0x123456, node.readInt("Host_2", 0));
      assertEquals(0xABCDEF, node.readInt("GUI_3", 0));
      assertEquals(5, node.readInt("ProtIntens", 0));

      te.open("u1");
      te.select(path(BundleTE.getSchemeLabel(229132, true) + " 1"));
      assertEquals("#123456", label(page(te, PgColHost.class).btnCols[2]));
      PgColGUI gui2 = page(te, PgColGUI.class);
      assertTrue(edt(() -> gui2.cbSystem.getState()));
      choose(gui2.chCategory, 3);
      assertEquals("#ABCDEF", label(gui2.btnCol));
      assertFalse(edt(() -> te.dlg.getSheet().isDirty()));
      PgCol3270 col2 = page(te, PgCol3270.class);
      assertTrue(edt(() -> col2.cmbProtIntens.getSelectedIndex() == 4 && col2.chkIgnore.getState()));

      click("Default");
      assertEquals("#FF00FF", label(page(te, PgColHost.class).btnCols[2]));
      te.close();
      node = te.stored("u1").getNode("Schemes\\Color\\1");
      assertNull(node.readString("Host_2", null));
      assertNull(node.readString("ProtIntens", null));
   }

   @Test
   public void outsideStandAloneModeThe3270PageNeedsRight20() throws Exception
   {  PNode conf = new PNode("hobte", null);
      conf.writeBool("Right_229132", true, false);
      new HlSet(tmp.getRoot()).putfiles("u1", new String[] {"hobte.hxml"}, new byte[][] {conf.encode().getBytes()});
      te.open("u1", "1", new Hashtable());
      te.select(path());
      click("New");
      assertNotNull(page(te, PgColGUI.class));
      assertNull(page(te, PgCol3270.class));
   }
}
