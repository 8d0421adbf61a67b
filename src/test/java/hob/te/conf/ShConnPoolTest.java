/*
 * Exercises the backup connections scheme (kind 229134), which lists connections of the member and
 * of the group "g". Each test stores connection schemes through conf first, opens the pool sheet,
 * and moves connections between the available choice and the pool list. The pool is stored as
 * Count plus ID_n/Owner_n pairs, one pair per list row in order. The available choice lists only
 * connections not in the pool.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.tools.PNode;

import java.awt.Choice;
import java.awt.List;

import org.junit.Rule;
import org.junit.Test;

/** The backup connections scheme through its sheet, as the program joins it. */
public class ShConnPoolTest
{
   @Rule public TeDriver te = new TeDriver();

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
      // A null pool leaves out the ConnPool node entirely.
      if (pool != null)
      {  PNode pools = new PNode("ConnPool", null);
         pools.addNode(pool);
         schemes.addNode(pools);
      }
      PNode root = new PNode("hobte", null);
      root.addNode(schemes);
      te.store(member, root.encode());
   }

   /**
    * Lists and choices are joined the same way, with commas, so both can be compared against one
    * string.
    */
   private static String items(Object comp) throws Exception
   {  return edt(() -> String.join(",", comp instanceof List ? ((List) comp).getItems()
         : java.util.stream.IntStream.range(0, ((Choice) comp).getItemCount()).mapToObj(((Choice) comp)::getItem).toArray(String[]::new)));
   }

   @Test
   public void connectionsAreAddedOrderedDeletedAndStoredInTheirOrder() throws Exception
   {  conf("g", null, "G1");
      conf("u1", null, "A", "B", "C");
      PgConnPool pg = te.openNew(229134, PgConnPool.class);
      // The member's own connections come before the group's.
      assertEquals("A,B,C,G1", items(pg.chAvail));
      for (String name : new String[] {"A", "C", "G1"})
      {  edt(() -> { pg.chAvail.select(name); return null; });
         click(pg.buttAdd);
      }
      Pick.row(pg.lstConns, 2);
      click(pg.buttUp);
      // Row 2 (G1) moved up turns A,C,G1 into A,G1,C.
      assertEquals("A,G1,C", items(pg.lstConns));
      Pick.row(pg.lstConns, 0);
      click(pg.buttDel);
      // Deleting A from the pool returns it to the choice, so the available items become A,B.
      assertEquals("A,B", items(pg.chAvail));
      te.close();
      PNode conns = te.stored("u1").getNode("Schemes\\ConnPool\\1\\Conns");
      assertEquals(2, conns.readInt("Count", 0));
      // G1 is ID 1 of owner g and C is ID 3 of owner u1, stored in list order.
      assertEquals("1 g 3 u1", conns.readInt("ID_0", 0) + " " + conns.readString("Owner_0", "") + " "
                   + conns.readInt("ID_1", 0) + " " + conns.readString("Owner_1", ""));
      te.openScheme(229134);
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
      te.openScheme(229134, "Pool");
      PgConnPool pg = te.page(PgConnPool.class);
      // The unknown ID 9 is left out of the list.
      assertEquals("A", items(pg.lstConns));
      // With no row selected, Add, Delete, Up and Down are all disabled.
      assertEquals("false false false false", edt(() -> pg.buttAdd.isEnabled() + " " + pg.buttDel.isEnabled()
                   + " " + pg.buttUp.isEnabled() + " " + pg.buttDown.isEnabled()));
      Pick.row(pg.lstConns, 0);
      // With the only row selected, Delete is enabled, but Up and Down are not, since there is
      // nowhere to move.
      assertEquals("true false false", edt(() -> pg.buttDel.isEnabled() + " " + pg.buttUp.isEnabled() + " " + pg.buttDown.isEnabled()));
   }
}
