package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.lau.BundleTE;
import hob.tools.CHM;
import hob.tools.PNode;

import java.awt.Choice;
import java.awt.event.ItemEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The API scheme through its sheet, as the program joins it. */
public class ShAPITest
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

   private String schemes() throws Exception
   {  return CHM.getResourceString(te.dlg.getRes(), "\u0455");
   }

   /** Chooses the item as a user does. */
   static void choose(Choice ch, String item) throws Exception
   {  edt(() ->
      {  ch.select(item);
         ch.dispatchEvent(new ItemEvent(ch, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
         return null;
      });
   }

   private PgAPI newScheme() throws Exception
   {  te.open("u1");
      te.select(schemes(), BundleTE.getSchemeLabel(3346, true));
      click("New");
      return te.page(PgAPI.class);
   }

   private PNode stored() throws Exception
   {  return te.stored("u1").getNode("Schemes\\Hllapi\\1");
   }

   @Test
   public void nameCodePageAndHostSystemAreStoredAndShownAgain() throws Exception
   {  PgAPI pg = newScheme();
      TeDriver.type(pg.tfName, "Host API");
      choose(pg.apiCP, "OEM (850)");
      choose(pg.ftHostSys, "CICS/VSE");
      te.close();
      PNode node = stored();
      assertEquals("Host API", node.readString("Name", ""));
      assertEquals(2, node.readInt("APICodePage", 0));
      assertEquals(3, node.readInt("FTHostSys", 0));
      te.open("u1");
      te.select(schemes(), BundleTE.getSchemeLabel(3346, true), "Host API");
      PgAPI again = te.page(PgAPI.class);
      assertEquals("OEM (850)", edt(() -> again.apiCP.getSelectedItem()));
      assertEquals("CICS/VSE", edt(() -> again.ftHostSys.getSelectedItem()));
   }

   @Test
   public void newSchemeShowsTheFirstItemsAndVmCmsIsStoredAsTwo() throws Exception
   {  PgAPI pg = newScheme();
      assertEquals("DOS (437)", edt(() -> pg.apiCP.getSelectedItem()));
      assertEquals("MVS/TSO", edt(() -> pg.ftHostSys.getSelectedItem()));
      choose(pg.ftHostSys, "VM/CMS");
      te.close();
      assertEquals(2, stored().readInt("FTHostSys", 0));
      assertEquals(-1, stored().readInt("APICodePage", -1));
   }
}
