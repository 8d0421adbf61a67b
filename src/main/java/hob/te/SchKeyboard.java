package hob.te;

import hob.lau.Scheme;
import hob.tools.PNode;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The keyboard scheme (228614): whether a cursor key at the edge of a field is reported as an
 * error ("AroErr"), the quiet time in milliseconds ("QuietTime") and the keys that the user maps
 * to actions (KybInfo), stored in the child node "Keys" as child nodes "0", "1", ... with the key's
 * "Code", modifiers "Mod", character "Char" and action string "Act".
 */
public class SchKeyboard extends Scheme
{  public boolean aroErr;
   public int quietTime;
   /** The mapped keys by "code_modifiers". */
   private Hashtable<String, KybInfo> keys = new Hashtable<String, KybInfo>();

   public SchKeyboard()
   {  super(228614);
   }

   private static String keyOf(int code, int mod)
   {  return code + "_" + mod;
   }

   /** The mapped keys (KybInfo). */
   public Hashtable getKeyBoard()
   {  return keys;
   }

   /** Maps the key, in place of a mapping of the same key. */
   public void setKeyData(KybInfo key)
   {  keys.put(keyOf(key.code, key.mod), key);
   }

   public void removeKeyData(KybInfo key)
   {  if (key != null)
         keys.remove(keyOf(key.code, key.mod));
   }

   /** The mapped key of the text (KybInfo.getText); null where there is none. */
   public KybInfo findKeyMatch(String text)
   {  for (Enumeration<KybInfo> e = keys.elements(); e.hasMoreElements();)
      {  KybInfo key = e.nextElement();
         if (key.getText().equals(text))
            return key;
      }
      return null;
   }

   /** The action of the key; null where the key is not mapped. */
   public HobAction getKeybInfo(int code, int mod)
   {  KybInfo key = keys.get(keyOf(code, mod));
      // The action string is parsed again on every call.
      return key == null ? null : HobAction.fromActStr(key.hastr);
   }

   public void onDefault()
   {  super.onDefault();
      aroErr = false;
      quietTime = 0;
      keys.clear();
   }

   public void save(PNode node)
   {  super.save(node);
      node.writeBool("AroErr", aroErr, false);
      node.writeInt("QuietTime", quietTime, 0);
      PNode n = new PNode("Keys", null);
      // Nodes are numbered in the Hashtable's order, which can differ between saves. load keys by
      // code and modifiers, so it does not rely on that order.
      int i = 0;
      for (Enumeration<KybInfo> e = keys.elements(); e.hasMoreElements(); i++)
      {  KybInfo key = e.nextElement();
         PNode k = new PNode(Integer.toString(i), null);
         k.writeInt("Code", key.code, 0);
         k.writeInt("Mod", key.mod, 0);
         k.writeInt("Char", key.ch, 0);
         k.writeString("Act", key.hastr, "");
         n.addNode(k);
      }
      node.addNode(n);
   }

   public void load(PNode node)
   {  super.load(node);
      aroErr = node.readBool("AroErr", false);
      quietTime = node.readInt("QuietTime", 0);
      keys.clear();
      PNode n = node.getNode("Keys");
      // The table was cleared above, so a node without "Keys" leaves no mapped keys.
      if (n == null)
         return;
      for (Enumeration e = n.enumNodes(); e.hasMoreElements();)
      {  PNode k = n.getNode((String)e.nextElement());
         // A later node with the same code and modifiers replaces the earlier one.
         setKeyData(new KybInfo(k.readInt("Code", 0), k.readInt("Mod", 0),
                                (char)k.readInt("Char", 0), k.readString("Act", "")));
      }
   }
}
