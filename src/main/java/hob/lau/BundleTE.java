package hob.lau;

import hob.hlc.HlSet;
import hob.tools.Bundle;
import hob.tools.CHM;
import hob.tools.HobContext;
import hob.tools.MessageDialog;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.awt.Component;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.Vector;

/**
 * The sessions and schemes of a member, and those of the members above it (its groups), which it
 * sees but does not change.
 * <p>
 * They are read through the HlSet from each member's file "hobte.hxml", which holds the encoded
 * PNode of the member (see MemberTE):
 * <pre>
 * hobte{ member attributes ; SessGroups{...}
 *        Sessions{NextID=n; Display{ID{SSName=..;...}} Printer{ID{...}}}
 *        Schemes{Connection{NextID=n; ID{Name=..;...}} FileTransfer{...} ...} }
 * </pre>
 * A scheme's node is named by its ID and sits below the node named by its type's label
 * (getSchemeLabel(type, false)). Changes go to the member's node at once; commit() writes the
 * node back to the member's file.
 */
public class BundleTE extends Bundle
{  /** True while deleting a scheme asks for confirmation. */
   /**
    * Static, so it holds for every bundle of the process at once.
    */
   public static boolean confDelSch = true;

   /**
    * The arrays below run in parallel: index i of TYPES goes with index i of LABELS, LABEL_KEYS,
    * LABEL_BUNDLES and CLASSES, so a type is added or removed at the same index in all five.
    */
   static final String FILE = "hobte.hxml";

   /** The scheme types in the order in which they are shown. */
   private static final int[] TYPES = {
      229121, 228610, 228611, 229124, 228613, 228614, 228615, 228616, 228617, 228618, 228619,
      229132, 229133, 229134, 229135, 229136, 3601, 3346
   };
   /** The labels of the types in the configuration's data. */
   private static final String[] LABELS = {
      "Connection", "LocalPrn", "FileTransfer", "Toolbar", "Display", "Keyboard", "Mouse",
      "Keypad", "Hotspots", "Surfers", "Macro", "Color", "Others", "ConnPool", "Menu", "ConvTbl",
      "HostPrn", "Hllapi"
   };
   /** The keys of the types' labels in the resource bundles (Svc) of LABEL_BUNDLES. */
   private static final String[] LABEL_KEYS = {
      "\u0441", "\u0442", "\u0443", "\u0444", "\u0445", "\u0446", "\u0447", "\u0448", "\u0449",
      "\u044a", "\u044b", "\u044c", "\u044d", "\u044e", "\u044f", "\u0450", "\u0451", "\u0452"
   };
   /** The numbers of the resource bundles of the labels: the macro's is that of the emulator. */
   private static final byte[] LABEL_BUNDLES = {
      1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 6, 1, 1, 1, 1, 1, 1, 1
   };
   /** The classes of the types' schemes. */
   private static final String[] CLASSES = {
      "hob.te.SchConn", "hob.te.SchLocalPrn", "hob.te.SchFT", "hob.te.SchTBar", "hob.te.SchDisp",
      "hob.te.SchKeyboard", "hob.te.SchMouse", "hob.te.SchKeyPad", "hob.te.SchHotspots",
      "hob.te.SchSurfers", "hob.te.SchMacro", "hob.te.SchColor", "hob.te.SchOthers",
      "hob.te.SchConnPool", "hob.te.SchMenu", "hob.te.SchConvTbl", "hob.te.SchHostPrn",
      "hob.te.SchAPI"
   };

   private PNode nodeConnect;
   private MemberTE own;
   /** The members above, the nearest first. */
   private Vector<MemberTE> uppers = new Vector<MemberTE>();
   /** The schemes read so far, by member, type and ID (see key). */
   private Hashtable<String, Scheme> schemes = new Hashtable<String, Scheme>();
   /**
    * Set by each change of the own node; commit writes only while it is true.
    */
   private boolean dirty;

   /**
    * Reads the configuration of the member and of the members above it.
    *
    * @param nodeConnect the host's transfer node; its "LUMID" names the user that works with the
    *                    configuration (by default the member itself where it is a user, 'u')
    * @param hlset       the host's settings store
    * @param memberID    the member's ID
    * @param memberType  the member's type
    */
   public BundleTE(PNode nodeConnect, HlSet hlset, String memberID, Character memberType)
      throws IOException
   {  super(hlset, memberID, memberType);
      this.nodeConnect = nodeConnect;
      // getfiles gives a triple per member, element i+1 its DN and i+2 the file's bytes or null;
      // the member itself comes first, then those above.
      Vector v = hlset.getfiles(memberID, new String[] { FILE }, new int[] { 2 })[0];
      // i + 2 < size ignores an incomplete triple at the end.
      for (int i = 0; i + 2 < v.size(); i += 3)
      {  String dn = (String)v.elementAt(i + 1);
         byte[] content = (byte[])v.elementAt(i + 2);
         // A member without the file gets null here, for which MemberTE makes an empty node.
         PNode node = content != null ? new PNode(content) : null;
         // An unnamed node gets the name MemberTE gives an empty one.
         if (node != null && node.getName().length() == 0)
            node.setName("hobte");
         if (i == 0)
            own = new MemberTE(memberID, nameOf(dn, memberID), node);
         else
            uppers.addElement(new MemberTE(idOf(dn), nameOf(dn, dn), node));
      }
      // Where getfiles gave no triple the member gets an empty configuration, so own is never null
      // after the constructor.
      if (own == null)
         own = new MemberTE(memberID, memberID, null);
   }

   /** The value of the first part of the DN, e.g. "a" of "cn=a,o=x". */
   private static String nameOf(String dn, String def)
   {  if (dn == null || dn.length() == 0)
         return def;
      int end = dn.indexOf(',');
      String rdn = end < 0 ? dn : dn.substring(0, end);
      // Without '=' indexOf gives -1 and the whole first part is kept: "a,o=x" gives "a".
      return rdn.substring(rdn.indexOf('=') + 1).trim();
   }

   /** The ID of the item of the DN, asked of the host; the DN itself where the host has none. */
   private String idOf(String dn) throws IOException
   {  PNode req = new PNode();
      req.writeInt("cmd", 11, 0);
      req.writeString("dn", dn, "");
      byte[] reply = hlset.hlGeneric(req, null);
      // Without a reply or an "id" in it, the member above keeps its DN as its ID.
      return reply == null ? dn : new PNode(reply).readString("id", dn);
   }

   // -- types ----------------------------------------------------------------------------------

   private static int typeIndex(int type)
   {  for (int i = 0; i < TYPES.length; i++)
         if (TYPES[i] == type)
            return i;
      // Callers handle -1: getSchemeLabel falls back to the number, newScheme to the plain Scheme.
      return -1;
   }

   /**
    * The scheme types of which the mask has a bit: 256 those of display sessions, 512 those of
    * printer sessions, -1 all.
    */
   public static int[] getSchemeTypes(int mask)
   {  int n = 0;
      // Two passes, the first counting, so the array gets exactly the size; the order is that of
      // TYPES. Mask -1 has every bit, so all 18 types are kept.
      for (int i = 0; i < TYPES.length; i++)
         if ((TYPES[i] & mask) != 0)
            n++;
      int[] ret = new int[n];
      n = 0;
      for (int i = 0; i < TYPES.length; i++)
         if ((TYPES[i] & mask) != 0)
            ret[n++] = TYPES[i];
      return ret;
   }

   /**
    * The label of the type (32768 session): the text of the user interface where localized is
    * true, else the label that names the type in the data and on the clipboard.
    */
   public static String getSchemeLabel(int type, boolean localized)
   {  if (type == 32768)
         return localized ? resString((byte) 1, "\u0453") : "Session";
      int idx = typeIndex(type);
      if (idx < 0)
         return Integer.toString(type);
      return localized ? resString(LABEL_BUNDLES[idx], LABEL_KEYS[idx]) : LABELS[idx];
   }

   /** The text of the key in the bundle of the number; the key where there is no such bundle. */
   private static String resString(byte bundle, String key)
   {  try
      {  return CHM.getResourceString(Svc.getResourceBundle(bundle), key);
      } catch (MissingResourceException e)
      {  Log.ds_log.m_log(null, 1000, "missing resource bundle " + bundle, Integer.valueOf(0), null);
         // Only a missing bundle is caught; the key is shown in its place so the dialogs stay
         // usable.
         return key;
      }
   }

   /**
    * A new scheme of the type (32768 a session) owned by the member, with the default settings
    * and then those of data, where given, and with the ID; the ID 0 gets a new one when the scheme
    * is saved.
    */
   public static Scheme newScheme(int type, int id, MemberTE member, PNode data)
   {  Scheme sch = null;
      // Sessions are made directly; other types by class name, so a type whose class is absent
      // still gets a plain Scheme.
      if (type == 32768)
         sch = new SchSess();
      else
      {  int idx = typeIndex(type);
         if (idx >= 0)
            try
            {  sch = (Scheme)Class.forName(CLASSES[idx]).getDeclaredConstructor().newInstance();
            } catch (Exception | LinkageError e)
            {  // the type's class is not there: the plain scheme keeps its name
            }
         if (sch == null)
            sch = new Scheme(type);
      }
      // Set after construction, so the requested type overrides any type the class sets itself.
      sch.type = type;
      // saveScheme and delScheme act only on schemes whose member equals the own ID.
      sch.member = member != null ? member.getMID() : "";
      // Defaults first so attributes that data lacks keep them; setID after load so the given ID
      // wins; setDirty(false) last so these settings do not count as a change.
      sch.onDefault();
      if (data != null)
         sch.load(data);
      sch.setID(id);
      sch.setDirty(false);
      return sch;
   }

   // -- members --------------------------------------------------------------------------------

   public HlSet getHlSet()
   {  return hlset;
   }

   public String getSMid()
   {  return smMID;
   }

   /** The ID of the user that works with the configuration; "" where there is none. */
   public String getLUMID()
   {  String def = smType == 'u' ? smMID : "";
      // Without a transfer node, or without "LUMID" in it, a user ('u') works with its own
      // configuration and any other member with none.
      return nodeConnect == null ? def : nodeConnect.readString("LUMID", def);
   }

   /** The member of that ID; null gives the member itself. */
   public MemberTE getMember(String mid)
   {  if (mid == null || mid.equalsIgnoreCase(own.getMID()))
         return own;
      for (int i = 0; i < uppers.size(); i++)
         if (uppers.elementAt(i).getMID().equalsIgnoreCase(mid))
            return uppers.elementAt(i);
      // An unknown ID gets a new empty member that is not kept: each call gives another, and
      // commit never writes it.
      return new MemberTE(mid, mid, null);
   }

   /** The members of the scope: 0 the member, 1 those above it, 2 both. */
   private Vector<MemberTE> members(int scope)
   {  Vector<MemberTE> v = new Vector<MemberTE>();
      // Scope 0 gives only own, 1 only uppers, 2 own then uppers, so own always comes first.
      if (scope != 1)
         v.addElement(own);
      if (scope != 0)
         v.addAll(uppers);
      return v;
   }

   /**
    * Unlike getMember, an unknown ID gives null, so getSchemeAsIs finds no schemes of unknown
    * members.
    */
   private MemberTE findMember(String mid)
   {  if (mid == null)
         return null;
      Vector<MemberTE> all = members(2);
      for (int i = 0; i < all.size(); i++)
         if (all.elementAt(i).getMID().equalsIgnoreCase(mid))
            return all.elementAt(i);
      return null;
   }

   // -- rights ---------------------------------------------------------------------------------

   /** True where the member may use the feature; in SatMode "0" every right is granted. */
   public boolean hasRight(int right)
   {  if ("0".equals(HobContext.getFeature("SatMode")))
         return true;
      return own.hasRightAsIs(right) || hasRightInherited(right);
   }

   /** True where a member above grants the right. */
   public boolean hasRightInherited(int right)
   {  return getRightsOwner(right) != null;
   }

   /** The name of the nearest member above that grants the right; null where none does. */
   public String getRightsOwner(int right)
   {  for (int i = 0; i < uppers.size(); i++)
         if (uppers.elementAt(i).hasRightAsIs(right))
            return uppers.elementAt(i).getName();
      return null;
   }

   public void setRight(int right, boolean val)
   {  if (own.hasRightAsIs(right) != val)
      {  own.setRight(right, val);
         dirty = true;
      }
   }

   // -- schemes --------------------------------------------------------------------------------

   private static String key(String mid, int type, int id)
   {  return mid.toLowerCase() + "/" + type + "/" + id;
   }

   /** The paths of the nodes that hold the schemes of the type. */
   private static String[] typePaths(int type)
   {  if (type == 32768)
         return new String[] { "\\Sessions\\Display", "\\Sessions\\Printer" };
      return new String[] { "\\Schemes\\" + getSchemeLabel(type, false) };
   }

   private static PNode schemeNode(MemberTE m, int type, int id)
   {  String[] paths = typePaths(type);
      for (int i = 0; i < paths.length; i++)
      {  PNode n = m.getNode().getNode(paths[i] + "\\" + id);
         if (n != null)
            return n;
      }
      return null;
   }

   /** The child of the node of that name, made where it is missing. */
   private static PNode child(PNode node, String name)
   {  PNode n = node.getNode(name);
      if (n == null)
      {  n = new PNode(name, null);
         node.addNode(n);
      }
      return n;
   }

   /**
    * The tags of the schemes of the type of the members of the scope (0 the member, 1 those above
    * it, 2 both). For sessions (32768) the filter chooses 256 display, 512 printer sessions, 0 all.
    * Where load is true, the tags carry their schemes.
    */
   public SchemeTag[] getSchemes(int type, int scope, int filter, boolean load)
   {  Vector<SchemeTag> v = new Vector<SchemeTag>();
      Vector<MemberTE> ms = members(scope);
      String[] paths = typePaths(type);
      for (int m = 0; m < ms.size(); m++)
         for (int p = 0; p < paths.length; p++)
         {  if (type == 32768 && filter != 0 && (filter & (p == 0 ? 256 : 512)) == 0)
               continue;
            addTags(v, ms.elementAt(m), type, paths[p], p == 1, load);
         }
      SchemeTag[] tags = new SchemeTag[v.size()];
      v.copyInto(tags);
      return tags;
   }

   private void addTags(Vector<SchemeTag> v, MemberTE m, int type, String path, boolean prn,
                        boolean load)
   {  PNode node = m.getNode().getNode(path);
      if (node == null)
         return;
      String nameAttr = type == 32768 ? "SSName" : "Name";
      // Children whose name is not a number are not schemes and are skipped.
      Enumeration e = node.enumNodes();
      while (e.hasMoreElements())
      {  String nStr = (String)e.nextElement();
         int id;
         try
         {  id = Integer.parseInt(nStr);
         } catch (NumberFormatException nfe)
         {  continue;
         }
         SchemeTag tag = new SchemeTag();
         tag.typ = type;
         tag.schemeID = id;
         tag.member = m.getMID();
         tag.prnSess = prn;
         // A cached scheme gives its name as held in memory, which may differ from the stored one
         // until it is saved.
         Scheme sch = schemes.get(key(m.getMID(), type, id));
         tag.name = sch != null ? sch.getName() : node.getNode(nStr).readString(nameAttr, "");
         if (load)
            tag.scheme = getSchemeAsIs(type, id, m.getMID());
         v.addElement(tag);
      }
   }

   /** The scheme of the type, ID and owner; null where there is none. */
   public Scheme getSchemeAsIs(int type, int id, String member)
   {  MemberTE m = findMember(member);
      // ID 0 marks an unsaved scheme, which is never stored.
      if (m == null || id == 0)
         return null;
      String key = key(m.getMID(), type, id);
      Scheme sch = schemes.get(key);
      if (sch == null)
      {  PNode node = schemeNode(m, type, id);
         if (node == null)
            return null;
         sch = newScheme(type, id, m, node);
         // Cached per member, type and ID: every caller gets the same object, and edits to it are
         // seen by all until reloadScheme.
         schemes.put(key, sch);
      }
      return sch;
   }

   /**
    * The scheme of the type, ID and owner; the ID 0 gives the default scheme, the one named
    * "&lt;default&gt;" of the member or else of the nearest member above. Null where there is none.
    */
   public Scheme getScheme(int type, int id, String member, Object unused)
   {  if (id != 0)
         return getSchemeAsIs(type, id, member);
      // Scope 2 lists own schemes first and then those of the nearest member above, so the nearest
      // "<default>" wins; its name is compared with case.
      SchemeTag[] tags = getSchemes(type, 2, 0, false);
      for (int i = 0; i < tags.length; i++)
         if (tags[i].name.equals("<default>"))
            return getSchemeAsIs(type, tags[i].schemeID, tags[i].member);
      return null;
   }

   /** The session of the ID and owner. */
   public SchemeSess getLaunchSess(int id, String member)
   {  return (SchemeSess)getSchemeAsIs(32768, id, member);
   }

   /** Adds the sessions of the scope (see getSchemes) to the vector. */
   public void getSessions(Vector v, int scope)
   {  SchemeTag[] tags = getSchemes(32768, scope, 0, true);
      for (int i = 0; i < tags.length; i++)
         if (tags[i].scheme != null)
            v.addElement(tags[i].scheme);
   }

   /** True where the session of the ID and owner is a replica. */
   public boolean isSessReplica(int id, String member)
   {  SchemeSess sess = (SchemeSess)getSchemeAsIs(32768, id, member);
      return sess != null && sess.isSessRep();
   }

   /** A name for a new scheme of the member: the base and the first free number. */
   private String newName(int type, String base)
   {  SchemeTag[] tags = getSchemes(type, 0, 0, false);
      // Only the member's own names count, compared without case: with "S 1" and "S 3" taken the
      // base "S" gives "S 2".
      for (int n = 1; ; n++)
      {  String name = base + " " + n;
         boolean used = false;
         for (int i = 0; i < tags.length && !used; i++)
            used = tags[i].name.equalsIgnoreCase(name);
         if (!used)
            return name;
      }
   }

   /**
    * A new scheme of the type for the member, with the settings of data where given; it is named
    * by the type's label and a number where data gives no name. It is stored by saveScheme.
    */
   public Scheme createScheme(int type, Object unused, PNode data)
   {  Scheme sch = newScheme(type, 0, own, data);
      // Only an empty name is replaced; the scheme is not stored until saveScheme.
      if (sch.getName().length() == 0)
         sch.setName(newName(type, getSchemeLabel(type, true)));
      return sch;
   }

   /** A new session of the member, stored: 0 a display, 1 a printer session. */
   public Scheme createSession(int sessType)
   {  SchSess sess = (SchSess)newScheme(32768, 0, own, null);
      sess.sessType = sessType;
      // A display session is named like the Display schemes (the same key); unlike createScheme
      // the session is stored at once.
      sess.setName(newName(32768, resString((byte) 1, sessType == 0 ? "\u0445" : "\u0901")));
      saveScheme(sess);
      return sess;
   }

   /** Stores the scheme, which gets an ID where it has none; schemes of others are left alone. */
   public void saveScheme(Scheme sch)
   {  if (!sch.member.equalsIgnoreCase(own.getMID()))
         return;
      PNode root = own.getNode();
      PNode counter, parent;
      if (sch.type == 32768)
      {  counter = child(root, "Sessions");
         boolean prn = ((SchemeSess)sch).getSessType() != 0;
         parent = child(counter, prn ? "Printer" : "Display");
      } else
      {  counter = parent = child(child(root, "Schemes"), getSchemeLabel(sch.type, false));
      }
      if (sch.getID() == 0)
      {  int id = counter.readInt("NextID", 1);
         while (schemeNode(own, sch.type, id) != null)
            id++;
         counter.writeInt("NextID", id + 1, 1);
         sch.setID(id);
      }
      PNode node = new PNode(Integer.toString(sch.getID()), null);
      sch.save(node);
      parent.addNode(node);
      // Cached under the new ID, so a following getSchemeAsIs gives this object.
      schemes.put(key(own.getMID(), sch.type, sch.getID()), sch);
      sch.setDirty(false);
      dirty = true;
   }

   /** Removes the scheme of the member. */
   public void delScheme(Scheme sch)
   {  if (!sch.member.equalsIgnoreCase(own.getMID()))
         return;
      // Both session paths are tried, since only one of them holds the ID.
      String[] paths = typePaths(sch.type);
      for (int i = 0; i < paths.length; i++)
      {  PNode parent = own.getNode().getNode(paths[i]);
         if (parent != null)
            parent.delNode(Integer.toString(sch.getID()));
      }
      schemes.remove(key(own.getMID(), sch.type, sch.getID()));
      // The bundle becomes dirty even where no node held the scheme.
      dirty = true;
   }

   /** Gives the member's scheme the settings that were stored last; null where there is none. */
   public Scheme reloadScheme(int type, int id)
   {  Scheme sch = getSchemeAsIs(type, id, own.getMID());
      if (sch == null)
         return null;
      PNode node = schemeNode(own, type, id);
      // Defaults before load, so settings edited in memory but absent from the stored node do not
      // stay.
      sch.onDefault();
      if (node != null)
         sch.load(node);
      sch.setID(id);
      sch.setDirty(false);
      return sch;
   }

   // -- state ----------------------------------------------------------------------------------

   public boolean isDirty()
   {  return dirty;
   }

   public void setDirty(boolean dirty)
   {  this.dirty = dirty;
   }

   /** Writes the member's configuration to its file where it has changed. */
   public void commit()
   {  if (!dirty)
         return;
      try
      {  hlset.putfiles(smMID, new String[] { FILE },
                        new byte[][] { own.getNode().encode().getBytes() });
         dirty = false;
      } catch (IOException e)
      {  Log.ds_log.m_log(null, 1000, "cannot store " + FILE + " of " + smMID, Integer.valueOf(0), e);
         MessageDialog.messageBox((Component)null, e.getLocalizedMessage(), 196609);
      }
   }
}
