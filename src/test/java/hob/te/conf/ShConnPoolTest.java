package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.hlc.HlSet;
import hob.lau.BundleTE;
import hob.tools.CHM;
import hob.tools.PNode;

import java.awt.Choice;
import java.awt.List;
import java.awt.event.ItemEvent;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The backup connections scheme through its sheet, as the program joins it. */
public class ShConnPoolTest
{
   @Rule public TemporaryFolder tmp = new TemporaryFolder();
   private TeDriver te;

   @Before
   public void setUp() throws Exception
   {  Files.writeString(new File(tmp.getRoot(), "items.properties").toPath(), "u1=cn=u1,o=x\ng=o=x\n");
      te = new TeDriver(tmp.getRoot());
   }

   @After
   public void tearDown() throws Exception
   {  if (te.dlg != null)
         edt(() -> { te.dlg.dispose(); return null; });
   }

   /** Stores the member's configuration with connection schemes of those names (IDs 1, 2, ...). */
   private void conf(String member, PNode pool, String... conns) throws Exception
   {  PNode schemes = new PNode("Schemes", null);
      PNode conn = new PNode("Connection", null);
      for (int i = 0; i < conns.length; i++)
      {  PNode n = new PNode(Integer.toString(i + 1), null);
         n.writeString("Name", conns[i], "");
         conn.addNode(n);
      }
      schemes.addNode(conn);
      if (pool != null)
      {  PNode pools = new PNode("ConnPool", null);
         pools.addNode(pool);
         schemes.addNode(pools);
      }
      PNode root = new PNode("hobte", null);
      root.addNode(schemes);
      new HlSet(tmp.getRoot()).putfiles(member, new String[] {"hobte.hxml"}, new byte[][] {root.encode().getBytes()});
   }

   private String[] path(String... more) throws Exception
   {  String[] p = new String[2 + more.length];
      p[0] = CHM.getResourceString(te.dlg.getRes(), "\u0455");
      p[1] = BundleTE.getSchemeLabel(229134, true);
      System.arraycopy(more, 0, p, 2, more.length);
      return p;
   }

   /** Selects the scheme of the list as a click does. */
   private static void pick(PgConnPool pg, int row) throws Exception
   {  edt(() ->
      {  pg.lstConns.select(row);
         pg.lstConns.dispatchEvent(new ItemEvent(pg.lstConns, ItemEvent.ITEM_STATE_CHANGED, row, ItemEvent.SELECTED));
         return null;
      });
   }

   private static String items(Object comp) throws Exception
   {  return edt(() -> String.join(",", comp instanceof List ? ((List) comp).getItems()
         : java.util.stream.IntStream.range(0, ((Choice) comp).getItemCount()).mapToObj(((Choice) comp)::getItem).toArray(String[]::new)));
   }

   @Test
   public void connectionsAreAddedOrderedDeletedAndStoredInTheirOrder() throws Exception
   {  conf("g", null, "G1");
      conf("u1", null, "A", "B", "C");
      te.open("u1");
      te.select(path());
      click("New");
      PgConnPool pg = te.page(PgConnPool.class);
      assertEquals("A,B,C,G1", items(pg.chAvail));
      for (String name : new String[] {"A", "C", "G1"})
      {  edt(() -> { pg.chAvail.select(name); return null; });
         click(pg.buttAdd);
      }
      pick(pg, 2);
      click(pg.buttUp);
      assertEquals("A,G1,C", items(pg.lstConns));
      pick(pg, 0);
      click(pg.buttDel);
      assertEquals("A,B", items(pg.chAvail));
      te.close();
      PNode conns = te.stored("u1").getNode("Schemes\\ConnPool\\1\\Conns");
      assertEquals(2, conns.readInt("Count", 0));
      assertEquals("1 g 3 u1", conns.readInt("ID_0", 0) + " " + conns.readString("Owner_0", "") + " "
                   + conns.readInt("ID_1", 0) + " " + conns.readString("Owner_1", ""));
      te.open("u1");
      te.select(path(BundleTE.getSchemeLabel(229134, true) + " 1"));
      PgConnPool again = te.page(PgConnPool.class);
      assertEquals("G1,C", items(again.lstConns));
      assertEquals("A,B", items(again.chAvail));
   }

   @Test
   public void deletedConnectionsAreLeftOutAndButtonsFollowTheSelection() throws Exception
   {  PNode pool = new PNode("1", null);
      pool.writeString("Name", "Pool", "");
      PNode conns = new PNode("Conns", null);
      conns.writeInt("Count", 2, 0);
      conns.writeInt("ID_0", 9, 0);
      conns.writeString("Owner_0", "u1", "");
      conns.writeInt("ID_1", 1, 0);
      conns.writeString("Owner_1", "u1", "");
      pool.addNode(conns);
      conf("u1", pool, "A");
      te.open("u1");
      te.select(path("Pool"));
      PgConnPool pg = te.page(PgConnPool.class);
      assertEquals("A", items(pg.lstConns));
      assertEquals("false false false false", edt(() -> pg.buttAdd.isEnabled() + " " + pg.buttDel.isEnabled()
                   + " " + pg.buttUp.isEnabled() + " " + pg.buttDown.isEnabled()));
      pick(pg, 0);
      assertEquals("true false false", edt(() -> pg.buttDel.isEnabled() + " " + pg.buttUp.isEnabled() + " " + pg.buttDown.isEnabled()));
   }
}
