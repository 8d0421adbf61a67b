package hob.te;

import hob.lau.Scheme;
import hob.tools.PNode;

import java.util.TreeMap;

/**
 * The conversion table scheme (229136): a base table ("BaseTable": 0 EBCDIC to Windows(819),
 * 1 EBCDIC to OEM(850), 2 Windows(819) to EBCDIC, 3 OEM(850) to EBCDIC) and the custom entries
 * that replace the value of single positions of it, stored in the child node "Custom" as "Count"
 * and "Pos_n", "Val_n".
 */
public class SchConvTbl extends Scheme
{  public int baseTable;
   /** The custom entries: the value (0-255) by position (0-255). */
   public TreeMap<Integer, Integer> custom = new TreeMap<Integer, Integer>();

   public SchConvTbl()
   {  super(229136);
   }

   /** True where the table converts host data (EBCDIC) for the workstation. */
   public boolean isDownload()
   {  return baseTable < 2;
   }

   public void onDefault()
   {  super.onDefault();
      baseTable = 0;
      custom.clear();
   }

   public void save(PNode node)
   {  super.save(node);
      node.writeInt("BaseTable", baseTable, 0);
      // The old entries go first, so removed positions do not linger.
      node.delNode("Custom");
      if (custom.size() > 0)
      {  PNode cus = new PNode("Custom", null);
         cus.writeInt("Count", custom.size(), 0);
         int i = 0;
         // TreeMap iterates positions in ascending order, and i counts entries, not positions.
         // {10→65, 200→7} writes Pos_0=10, Val_0=65, Pos_1=200, Val_1=7.
         for (Integer pos : custom.keySet())
         {  cus.writeInt("Pos_" + i, pos.intValue(), -1);
            cus.writeInt("Val_" + i, custom.get(pos).intValue(), -1);
            i++;
         }
         node.addNode(cus);
      }
   }

   public void load(PNode node)
   {  super.load(node);
      baseTable = node.readInt("BaseTable", 0);
      custom.clear();
      PNode cus = node.getNode("Custom");
      if (cus != null)
      {  int count = cus.readInt("Count", 0);
         for (int i = 0; i < count; i++)
         {  int pos = cus.readInt("Pos_" + i, -1);
            int val = cus.readInt("Val_" + i, -1);
            // Missing entries (read as -1) and values outside 0-255 are dropped; where a position
            // repeats, the later entry wins.
            if (pos >= 0 && pos <= 255 && val >= 0 && val <= 255)
               custom.put(Integer.valueOf(pos), Integer.valueOf(val));
         }
      }
   }
}
