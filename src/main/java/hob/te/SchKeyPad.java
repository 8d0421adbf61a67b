package hob.te;

import hob.lau.Scheme;
import hob.tools.PNode;

/**
 * The keypad scheme (228616): the emulation of its keys ("KPType": 0 3270, 1 HOB, 2 5250, 3 VT,
 * 4 Siemens 9750, -1 the default), whether it is shown permanently ("Perm"), its columns and rows
 * ("Cols", "Rows", 1 to 12), its placement ("Place": 0 top, 1 bottom, 2 floating), whether a
 * floating keypad is loaded at the cursor ("LoadAtCursor"), and the action string of each key
 * (HobAction.toActStr), stored in the child node "Keys" as "K_row_col" where it is not empty.
 */
public class SchKeyPad extends Scheme
{  /** The most columns and rows. */
   public static final int MAX = 12;
   protected int kpType;
   public boolean perm;
   public int colno;
   public int rowno;
   public int place;
   public boolean loadkp;
   /** The action strings of the keys by row and column, MAX by MAX; "" for a key without. */
   public String[][] keypad;

   public SchKeyPad()
   {  super(228616);
   }

   /** The data of a new keypad of the emulation, written to the node (a new one where null). */
   public static PNode getNode(int kpType, PNode node)
   {  if (node == null)
         node = new PNode();
      node.writeInt("KPType", kpType, -1);
      return node;
   }

   public void onDefault()
   {  super.onDefault();
      kpType = -1;
      perm = false;
      colno = 12;
      rowno = 2;
      place = 0;
      loadkp = false;
      keypad = new String[MAX][MAX];
      for (int r = 0; r < MAX; r++)
         for (int c = 0; c < MAX; c++)
            keypad[r][c] = "";
   }

   public void save(PNode node)
   {  super.save(node);
      getNode(kpType, node);
      node.writeBool("Perm", perm, false);
      node.writeInt("Cols", colno, 12);
      node.writeInt("Rows", rowno, 2);
      node.writeInt("Place", place, 0);
      node.writeBool("LoadAtCursor", loadkp, false);
      PNode keys = new PNode("Keys", null);
      for (int r = 0; r < MAX; r++)
         for (int c = 0; c < MAX; c++)
            keys.writeString("K_" + r + "_" + c, keypad[r][c], "");
      node.addNode(keys);
   }

   public void load(PNode node)
   {  super.load(node);
      kpType = node.readInt("KPType", -1);
      perm = node.readBool("Perm", false);
      // Clamped to 1 to MAX: a stored 20 becomes 12, a stored 0 becomes 1.
      colno = Math.max(1, Math.min(MAX, node.readInt("Cols", 12)));
      rowno = Math.max(1, Math.min(MAX, node.readInt("Rows", 2)));
      // Values outside 0 to 2 are clamped to the nearest end.
      place = Math.max(0, Math.min(2, node.readInt("Place", 0)));
      loadkp = node.readBool("LoadAtCursor", false);
      PNode keys = node.getNode("Keys");
      for (int r = 0; r < MAX; r++)
         for (int c = 0; c < MAX; c++)
            keypad[r][c] = keys == null ? "" : keys.readString("K_" + r + "_" + c, "");
   }
}
