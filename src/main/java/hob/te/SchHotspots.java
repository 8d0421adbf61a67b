package hob.te;

import hob.lau.BundleTE;
import hob.lau.Scheme;
import hob.tools.HobContext;
import hob.tools.PNode;

import java.util.Vector;

/**
 * The hotspots scheme (228617): which texts of the screen are hotspots ("UserDefined", "PFKeys",
 * "Macro", "URL"), what a click on a hotspot does ("WriteStrEnter", "SetCurEnter"), and whether
 * hotspots are drawn raised ("3D").
 * The user-defined hotspots are stored in the child node "UserHS" as "Count" and "Name_n",
 * "Action_n" (the action string of a HobAction); the PF-key formats of the key type (1 3270,
 * 2 5250, 3 VT) in the child node "PFKeys_" followed by the type, as "Count" and "Format_n",
 * "Action_n" (0 the function key, 1 the number, 2 the number and Enter).
 */
public class SchHotspots extends Scheme
{  public boolean userDefined;
   public boolean pfKeys;
   public boolean macro;
   public boolean hsurl;
   public boolean writeStrAndEnter;
   public boolean setCursorandEnter;
   public boolean hs3d;
   /** The names and action strings of the user-defined hotspots, alternately. */
   protected Vector<String> hotspots = new Vector<String>();
   /** The PF-key formats by key type. */
   protected Vector<PFKey>[] keys;

   /** A PF-key format and its action. */
   protected static final class PFKey
   {  String format;
      int action;

      PFKey(String format, int action)
      {  this.format = format;
         this.action = action;
      }
   }

   /** The most key types. */
   private static final int TYPES = 8;

   public SchHotspots()
   {  super(228617);
   }

   public int getNoOfUserHotspots()
   {  return hotspots.size() / 2;
   }

   public String getHotspotName(int n)
   {  return hotspots.elementAt(2 * n);
   }

   /** The action string of the n-th user-defined hotspot. */
   public String getHotspotActionStr(int n)
   {  return hotspots.elementAt(2 * n + 1);
   }

   /**
    * The name of the action of the n-th user-defined hotspot, as the user sees it; a macro is
    * named by its scheme in the bundle of the configuration (HobContext feature "bundleTE").
    */
   public String getHotspotData(int n)
   {  HobAction ha = HobAction.fromActStr(getHotspotActionStr(n));
      Object bundle = HobContext.getFeature("bundleTE");
      if (ha.getActionType() == 5 && bundle instanceof BundleTE)
         return ha.getMacroName((BundleTE)bundle);
      return ha.fullName;
   }

   public void addHotspot(String name, String actStr)
   {  hotspots.addElement(name);
      hotspots.addElement(actStr);
   }

   public void deleteAllHotspots()
   {  hotspots.removeAllElements();
   }

   /**
    * Creates the list of a type on first use. A type outside 0 to TYPES-1 throws
    * ArrayIndexOutOfBoundsException.
    */
   private Vector<PFKey> keysOf(int type)
   {  if (keys[type] == null)
         keys[type] = new Vector<PFKey>();
      return keys[type];
   }

   public int getNoOfPFKeys(int type)
   {  return keysOf(type).size();
   }

   public String getPFKeyFormat(int type, int n)
   {  return keysOf(type).elementAt(n).format;
   }

   public int getPFKeyAction(int type, int n)
   {  return keysOf(type).elementAt(n).action;
   }

   /** Appends a format of the key type with its action. */
   public void addPFKey(int type, int action, String format)
   {  keysOf(type).addElement(new PFKey(format, action));
   }

   public void delAllPFKeys(int type)
   {  keysOf(type).removeAllElements();
   }

   public void onDefault()
   {  super.onDefault();
      userDefined = false;
      pfKeys = true;
      macro = false;
      hsurl = false;
      writeStrAndEnter = false;
      setCursorandEnter = false;
      hs3d = false;
      hotspots.removeAllElements();
      // Eight empty slots; a type gets a list only when it is first used.
      keys = new Vector[TYPES];
   }

   public void save(PNode node)
   {  super.save(node);
      node.writeBool("UserDefined", userDefined, false);
      node.writeBool("PFKeys", pfKeys, true);
      node.writeBool("Macro", macro, false);
      node.writeBool("URL", hsurl, false);
      node.writeBool("WriteStrEnter", writeStrAndEnter, false);
      node.writeBool("SetCurEnter", setCursorandEnter, false);
      node.writeBool("3D", hs3d, false);
      // The old "UserHS" is removed first, so a scheme without hotspots saves no "UserHS" at all.
      node.delNode("UserHS");
      if (hotspots.size() > 0)
      {  PNode hs = new PNode("UserHS", null);
         // Count is the number of pairs. i / 2 gives the suffix: elements 4 and 5 become Name_2
         // and Action_2.
         hs.writeInt("Count", hotspots.size() / 2, 0);
         for (int i = 0; i < hotspots.size(); i += 2)
         {  hs.writeString("Name_" + i / 2, hotspots.elementAt(i), "");
            hs.writeString("Action_" + i / 2, hotspots.elementAt(i + 1), "");
         }
         node.addNode(hs);
      }
      for (int type = 0; type < TYPES; type++)
      {  node.delNode("PFKeys_" + type);
         if (keys[type] != null && keys[type].size() > 0)
         {  PNode pf = new PNode("PFKeys_" + type, null);
            pf.writeInt("Count", keys[type].size(), 0);
            for (int i = 0; i < keys[type].size(); i++)
            {  pf.writeString("Format_" + i, keys[type].elementAt(i).format, "");
               pf.writeInt("Action_" + i, keys[type].elementAt(i).action, 0);
            }
            node.addNode(pf);
         }
      }
   }

   public void load(PNode node)
   {  super.load(node);
      userDefined = node.readBool("UserDefined", false);
      pfKeys = node.readBool("PFKeys", true);
      macro = node.readBool("Macro", false);
      hsurl = node.readBool("URL", false);
      writeStrAndEnter = node.readBool("WriteStrEnter", false);
      setCursorandEnter = node.readBool("SetCurEnter", false);
      hs3d = node.readBool("3D", false);
      hotspots.removeAllElements();
      PNode hs = node.getNode("UserHS");
      if (hs != null)
         for (int i = 0; i < hs.readInt("Count", 0); i++)
            addHotspot(hs.readString("Name_" + i, ""), hs.readString("Action_" + i, ""));
      keys = new Vector[TYPES];
      for (int type = 0; type < TYPES; type++)
      {  PNode pf = node.getNode("PFKeys_" + type);
         if (pf != null)
            for (int i = 0; i < pf.readInt("Count", 0); i++)
               addPFKey(type, pf.readInt("Action_" + i, 0), pf.readString("Format_" + i, ""));
      }
   }
}
