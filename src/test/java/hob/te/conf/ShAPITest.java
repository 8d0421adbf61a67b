/*
 * Exercises the API scheme sheet opened as kind 3346: name, code page and host system choices are
 * set, stored and reloaded. The stored node is read at the first scheme's path. The stored
 * integers show which value each choice item maps to.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.tools.PNode;

import org.junit.Rule;
import org.junit.Test;

/** The API scheme through its sheet, as the program joins it. */
public class ShAPITest
{
   @Rule public TeDriver te = new TeDriver();

   /**
    * The path is backslash-separated down to the member's first Hllapi scheme.
    */
   private PNode stored() throws Exception
   {  return te.stored("u1").getNode("Schemes\\Hllapi\\1");
   }

   @Test
   public void nameCodePageAndHostSystemAreStoredAndShownAgain() throws Exception
   {  PgAPI pg = te.openNew(3346, PgAPI.class);
      TeDriver.type(pg.tfName, "Host API");
      Pick.item(pg.apiCP, "OEM (850)");
      Pick.item(pg.ftHostSys, "CICS/VSE");
      te.close();
      PNode node = stored();
      assertEquals("Host API", node.readString("Name", ""));
      // "OEM (850)" is stored as 2 and "CICS/VSE" as 3.
      assertEquals(2, node.readInt("APICodePage", 0));
      assertEquals(3, node.readInt("FTHostSys", 0));
      te.openScheme(3346, "Host API");
      PgAPI again = te.page(PgAPI.class);
      assertEquals("OEM (850)", edt(() -> again.apiCP.getSelectedItem()));
      assertEquals("CICS/VSE", edt(() -> again.ftHostSys.getSelectedItem()));
   }

   @Test
   public void newSchemeShowsTheFirstItemsAndVmCmsIsStoredAsTwo() throws Exception
   {  PgAPI pg = te.openNew(3346, PgAPI.class);
      assertEquals("DOS (437)", edt(() -> pg.apiCP.getSelectedItem()));
      assertEquals("MVS/TSO", edt(() -> pg.ftHostSys.getSelectedItem()));
      Pick.item(pg.ftHostSys, "VM/CMS");
      te.close();
      assertEquals(2, stored().readInt("FTHostSys", 0));
      // Left at its first item, the code page key is not written, so the -1 default comes back;
      // "VM/CMS" is stored as 2.
      assertEquals(-1, stored().readInt("APICodePage", -1));
   }
}
