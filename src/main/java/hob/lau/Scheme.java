package hob.lau;

import hob.tools.PNode;

/**
 * A scheme: the settings of one kind (its type, e.g. 229121 connection) under a name, with an ID
 * that is unique among the schemes of that type of its owner (the member, <code>member</code>).
 * A subclass holds the fields of its type, resets them in <code>onDefault</code> and carries them
 * to and from a PNode in <code>save</code> and <code>load</code>, calling these of its superclass.
 * This class itself stands for a type whose class is not known: it keeps the name and the ID.
 */
public class Scheme
{  /** The scheme type, e.g. 229121 connection; 32768 is a session. */
   public int type;
   protected int id;
   protected String name = "";
   protected boolean dirty;
   /** The ID of the member that owns the scheme. */
   String member = "";

   /**
    * The ID starts at 0 and the name at "" until they are set or loaded.
    */
   public Scheme(int type)
   {  this.type = type;
   }

   public int getID()
   {  return id;
   }

   public void setID(int id)
   {  this.id = id;
   }

   public String getName()
   {  return name;
   }

   /**
    * setName stores null as "", so a name set here is never null.
    */
   public void setName(String name)
   {  this.name = name == null ? "" : name;
   }

   public boolean isDirty()
   {  return dirty;
   }

   public void setDirty(boolean dirty)
   {  this.dirty = dirty;
   }

   /** Resets the settings to their defaults; the ID and the name stay. */
   public void onDefault()
   {
   }

   /** The attribute that holds the name. */
   protected String getNameAttr()
   {  return "Name";
   }

   /** Writes the scheme to the node. */
   public void save(PNode node)
   {  node.writeInt("ID", id, 0);
      // Subclasses change only the attribute of the name (SchemeSess uses "SSName"); the ID is
      // always under "ID".
      node.writeString(getNameAttr(), name, "");
   }

   /** Reads the scheme from the node; what the node lacks gets its default. */
   public void load(PNode node)
   {  id = node.readInt("ID", 0);
      // A missing ID reads as 0 and a missing name as "".
      name = node.readString(getNameAttr(), "");
   }
}
