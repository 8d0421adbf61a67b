package hob.te;

import hob.lau.Scheme;
import hob.lau.SchemeTag;
import hob.tools.PNode;

import java.util.Vector;

/**
 * The backup connections scheme (229134): the connection schemes (229121) that are tried one
 * after the other until a connection succeeds, stored in the child node "Conns" as "Count" and
 * "ID_n", "Owner_n" (the ID of the scheme and of the member that owns it).
 */
public class SchConnPool extends Scheme
{  /** The connection schemes in the order of their use. */
   public Vector<SchemeTag> conns = new Vector<SchemeTag>();

   public SchConnPool()
   {  super(229134);
   }

   public void onDefault()
   {  super.onDefault();
      conns.removeAllElements();
   }

   public void save(PNode node)
   {  super.save(node);
      // The old list goes first, so removed schemes do not linger; with no schemes no node is
      // written.
      node.delNode("Conns");
      if (conns.size() > 0)
      {  PNode list = new PNode("Conns", null);
         // Load reads exactly Count entries, not until a gap.
         list.writeInt("Count", conns.size(), 0);
         for (int i = 0; i < conns.size(); i++)
         {  list.writeInt("ID_" + i, conns.elementAt(i).schemeID, 0);
            list.writeString("Owner_" + i, conns.elementAt(i).member, "");
         }
         node.addNode(list);
      }
   }

   public void load(PNode node)
   {  super.load(node);
      conns.removeAllElements();
      PNode list = node.getNode("Conns");
      if (list != null)
      {  int count = list.readInt("Count", 0);
         for (int i = 0; i < count; i++)
         {  SchemeTag tag = new SchemeTag();
            // The type is never stored; every entry is taken to be a connection scheme.
            tag.typ = 229121;
            tag.schemeID = list.readInt("ID_" + i, 0);
            tag.member = list.readString("Owner_" + i, "");
            // Entries with ID 0, which includes a missing "ID_n", are skipped, so the list may
            // come back shorter than Count and renumbered on the next save.
            if (tag.schemeID != 0)
               conns.addElement(tag);
         }
      }
   }
}
