package hob.lau;

import hob.tools.PNode;

/**
 * A session as the launcher sees it: its ID, name, owner and kind (0 display, 1 printer), and
 * whether it is a replica, a copy that a member holds of a replicable session of a group above it.
 * Its name is stored in the attribute "SSName".
 */
public class SchemeSess extends Scheme
{  /** 0 display session, 1 printer session. */
   int sessType;
   /** True for a replica of a replicable session of another member. */
   boolean replica;

   /**
    * Every session is a scheme of type 32768, whatever its kind.
    */
   public SchemeSess()
   {  super(32768);
   }

   public String getMemberId()
   {  return member;
   }

   public int getSessId()
   {  return getID();
   }

   public String getSessName()
   {  return getName();
   }

   public int getSessType()
   {  return sessType;
   }

   public boolean isSessRep()
   {  return replica;
   }

   protected String getNameAttr()
   {  return "SSName";
   }

   public void save(PNode node)
   {  super.save(node);
      // Display (0) is the default value, so a display session and a missing attribute read back
      // alike.
      node.writeInt("SessType", sessType, 0);
      node.writeBool("Replica", replica, false);
   }

   public void load(PNode node)
   {  super.load(node);
      sessType = node.readInt("SessType", 0);
      replica = node.readBool("Replica", false);
   }
}
