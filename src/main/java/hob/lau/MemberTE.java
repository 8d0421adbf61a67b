package hob.lau;

import hob.tools.PNode;

/**
 * A member (a user or a group of the directory) with its configuration: the node that its file
 * "hobte.hxml" holds. Beside the sessions and schemes (kept by BundleTE) the node holds in its
 * attributes the member's rights ("Right_" and the number, "1" where granted), its weight
 * ("Weight"), its session letters ("Letter_A" the session's ID, "LetterOwn_A" the session's owner
 * where it is another member), and in its child node "SessGroups" the session groups.
 */
public class MemberTE
{  /** The session groups. */
   public PNode groups;
   /** The weight of the member's sessions among those of the members above it. */
   public int iWeight;
   private String mid;
   private String name;
   private PNode node;

   /**
    * @param mid  the member's ID
    * @param name the member's name
    * @param node the member's configuration; null for an empty one
    */
   public MemberTE(String mid, String name, PNode node)
   {  this.mid = mid;
      this.name = name;
      // A null node gives an empty "hobte" node, and "SessGroups" is created where missing, so
      // groups is never null.
      this.node = node != null ? node : new PNode("hobte", null);
      groups = this.node.getNode("SessGroups");
      if (groups == null)
      {  groups = new PNode("SessGroups", null);
         this.node.addNode(groups);
      }
      // The weight is read once; changes to iWeight reach the node only when getNode is called, as
      // commit does.
      iWeight = this.node.readInt("Weight", 0);
   }

   public String getMID()
   {  return mid;
   }

   public String getName()
   {  return name;
   }

   /** The member's configuration, with the fields written to it. */
   public PNode getNode()
   {  node.writeInt("Weight", iWeight, 0);
      return node;
   }

   /** True where the member's own configuration grants the right. */
   public boolean hasRightAsIs(int right)
   {  return node.readBool("Right_" + right, false);
   }

   void setRight(int right, boolean val)
   {  node.writeBool("Right_" + right, val, false);
   }

   private static String letter(int idx)
   {  return String.valueOf((char)('A' + idx));
   }

   /** The ID of the session of the letter (0 A, 1 B, ...); 0 where none is. */
   public int getSessID(int idx)
   {  return node.readInt("Letter_" + letter(idx), 0);
   }

   public void setSessID(int idx, int sessID)
   {  node.writeInt("Letter_" + letter(idx), sessID, 0);
   }

   /** The owner of the session of the letter. */
   public String getSessOwner(int idx)
   {  return node.readString("LetterOwn_" + letter(idx), mid);
   }

   public void setSessOwner(int idx, String owner)
   {  node.writeString("LetterOwn_" + letter(idx), owner, mid);
   }

   /** Frees the letter. */
   public void delSessID(int idx)
   {  node.delAttr("Letter_" + letter(idx));
      node.delAttr("LetterOwn_" + letter(idx));
   }
}
