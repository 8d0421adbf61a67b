package hob.lau;

import hob.tools.PNode;

import java.util.Hashtable;

/**
 * A display or printer session: its flags, its icon, and the scheme it uses per scheme type.
 * The choice of a type is stored in the attribute named by the type's label
 * (BundleTE.getSchemeLabel(type, false), e.g. "Connection") as the scheme's ID, 0 being the
 * member's "&lt;default&gt;" scheme, and, where the scheme belongs to another member than the
 * session, in the attribute of that name with "Owner" appended as that member's ID.
 * The macros run on start (32772) and on disconnection (32771) and the associated printer session
 * (32773) are stored in the same way under "MacroStart", "MacroDisc" and "AssPrn".
 */
public class SchSess extends SchemeSess
{  public String imageName = "";
   public boolean m_bHidden;
   public boolean m_bRandconn;
   public boolean m_bReplicable;
   private boolean autoRun;
   private boolean newWindow;
   private boolean closeOnDisc;
   private boolean autoConn;
   private boolean guiOnTheFly;
   /** The chosen schemes by type. */
   private Hashtable<Integer, SchemeTag> tags = new Hashtable<Integer, SchemeTag>();

   /**
    * EXTRA_ATTRS[i] is the attribute of EXTRA_TYPES[i], so the two arrays must keep the same
    * length and order.
    */
   private static final int[] EXTRA_TYPES = { 32772, 32771, 32773 };
   private static final String[] EXTRA_ATTRS = { "MacroStart", "MacroDisc", "AssPrn" };

   public SchSess()
   {  onDefault();
   }

   public boolean isDisplay()
   {  return sessType == 0;
   }

   public boolean isPrinter()
   {  return sessType != 0;
   }

   public boolean isAutoRun()
   {  return autoRun;
   }

   public void setAutoRun(boolean val)
   {  autoRun = val;
   }

   public boolean isNewWindow()
   {  return newWindow;
   }

   public void setNewWindow(boolean val)
   {  newWindow = val;
   }

   public boolean isCloseOnDisc()
   {  return closeOnDisc;
   }

   public void setCloseOnDisc(boolean val)
   {  closeOnDisc = val;
   }

   public boolean isAutoConn()
   {  return autoConn;
   }

   public void setAutoConn(boolean val)
   {  autoConn = val;
   }

   public boolean isGUIOnTheFly()
   {  return guiOnTheFly;
   }

   public void setGUIOnTheFly(boolean val)
   {  guiOnTheFly = val;
   }

   /**
    * The scheme chosen for the type; a type without a choice gives a tag of ID 0 (the default)
    * owned by the session's member.
    */
   public SchemeTag getSchemeTag(int type)
   {  SchemeTag tag = tags.get(Integer.valueOf(type));
      // A type without a choice gets a new tag that is never stored, so changing it chooses
      // nothing; only setSchemeTag stores a choice.
      if (tag == null)
      {  tag = new SchemeTag();
         tag.typ = type;
         tag.member = member;
      }
      return tag;
   }

   /** Chooses the scheme of that ID and owner for the type. */
   public void setSchemeTag(int type, int schemeID, String owner)
   {  SchemeTag tag = new SchemeTag();
      tag.typ = type;
      tag.schemeID = schemeID;
      // A null owner is stored as "", not as the session's member.
      tag.member = owner == null ? "" : owner;
      tags.put(Integer.valueOf(type), tag);
   }

   /** Chooses the default scheme ("&lt;default&gt;") for the type. */
   public void setDefaultScheme(int type)
   {  setSchemeTag(type, 0, member);
   }

   /** The scheme chosen for the type, the default one where none is chosen; null where none is. */
   public Scheme getScheme(BundleTE bundle, int type)
   {  SchemeTag tag = getSchemeTag(type);
      return bundle.getScheme(type, tag.schemeID, tag.member, null);
   }

   public void onDefault()
   {  imageName = "";
      m_bHidden = false;
      m_bRandconn = false;
      m_bReplicable = false;
      autoRun = false;
      newWindow = false;
      closeOnDisc = false;
      autoConn = true;
      guiOnTheFly = false;
      // With the tags cleared, every type falls back to the default scheme, ID 0 of the session's
      // member.
      tags.clear();
   }

   /** The scheme types that a session of this kind chooses, and the extra choices. */
   private int[] choiceTypes()
   {  int[] schTypes = BundleTE.getSchemeTypes(isPrinter() ? 512 : 256);
      // The extra types follow the scheme types of the session's kind (512 for a printer session,
      // 256 for a display session), so save and load handle them in the same loop.
      int[] all = new int[schTypes.length + EXTRA_TYPES.length];
      System.arraycopy(schTypes, 0, all, 0, schTypes.length);
      System.arraycopy(EXTRA_TYPES, 0, all, schTypes.length, EXTRA_TYPES.length);
      return all;
   }

   /**
    * An extra type maps to its fixed attribute, any other type to its label, so a changed label
    * moves where the choice is stored.
    */
   private static String choiceAttr(int type)
   {  for (int i = 0; i < EXTRA_TYPES.length; i++)
         if (EXTRA_TYPES[i] == type)
            return EXTRA_ATTRS[i];
      return BundleTE.getSchemeLabel(type, false);
   }

   public void save(PNode node)
   {  super.save(node);
      // The superclass writes the ID, name, kind and replica flag first; the attributes below
      // share the node with them.
      node.writeString("Image", imageName, "");
      node.writeBool("Hidden", m_bHidden, false);
      node.writeBool("RandConn", m_bRandconn, false);
      node.writeBool("Replicable", m_bReplicable, false);
      node.writeBool("AutoRun", autoRun, false);
      node.writeBool("NewWindow", newWindow, false);
      node.writeBool("CloseOnDisc", closeOnDisc, false);
      node.writeBool("AutoConn", autoConn, true);
      node.writeBool("GUIOnTheFly", guiOnTheFly, false);
      int[] types = choiceTypes();
      for (int i = 0; i < types.length; i++)
      {  SchemeTag tag = tags.get(Integer.valueOf(types[i]));
         // A type without a stored choice writes nothing, so load leaves it at the default.
         if (tag == null)
            continue;
         String attr = choiceAttr(types[i]);
         node.writeInt(attr, tag.schemeID, 0);
         // With ID 0 the owner is passed as null, so only a chosen scheme records an owner; an
         // owner equal to the session's member is the default value.
         node.writeString(attr + "Owner", tag.schemeID != 0 ? tag.member : null, member);
      }
   }

   public void load(PNode node)
   {  super.load(node);
      imageName = node.readString("Image", "");
      m_bHidden = node.readBool("Hidden", false);
      m_bRandconn = node.readBool("RandConn", false);
      m_bReplicable = node.readBool("Replicable", false);
      autoRun = node.readBool("AutoRun", false);
      newWindow = node.readBool("NewWindow", false);
      closeOnDisc = node.readBool("CloseOnDisc", false);
      autoConn = node.readBool("AutoConn", true);
      guiOnTheFly = node.readBool("GUIOnTheFly", false);
      // Cleared before reading so that choices missing from the node fall back to the default
      // instead of keeping earlier ones.
      tags.clear();
      int[] types = choiceTypes();
      for (int i = 0; i < types.length; i++)
      {  String attr = choiceAttr(types[i]);
         int schemeID = node.readInt(attr, 0);
         // ID 0 is not stored as a tag because getSchemeTag already gives the default for it; a
         // missing owner becomes the session's current member.
         if (schemeID != 0)
            setSchemeTag(types[i], schemeID, node.readString(attr + "Owner", member));
      }
   }
}
