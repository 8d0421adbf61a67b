package hob.te;

import hob.lau.Scheme;
import hob.tools.PNode;

import java.util.Vector;

/**
 * The scheme of other settings (229133): the window ("WMenu", "WToolbar", "WStatusBar", the title
 * text "WTitle" with its placeholders), the VT settings ("VTLockKeys", "VTLockPrefs",
 * "VTCharSetMode", "VTNatSet", "VTAnswerBack", "VTKeypad", "VTCursor"), the HTTP proxy
 * ("HttpMode": 0 direct, 1 the JVM's settings, 2 the proxy "HttpHost" and "HttpPort") and the
 * user-defined options: pairs of a key and a value, stored in the child node "UDO" as "Count" and
 * "Key_n", "Val_n".
 */
public class SchOthers extends Scheme
{  /** The keys and values of the user-defined options, alternately. */
   protected Vector<String> udos = new Vector<String>();
   public boolean wMenu;
   public boolean wTlbar;
   public boolean wStbar;
   public String wTtlStr;
   public boolean vtLockKys;
   public boolean vtLockPref;
   /** The indexes of the VT choices of character set, national set, keypad and cursor keys. */
   public int vtChSetMode;
   public int vtNatSet;
   public int vtKeyPad;
   public int vtCursor;
   public String vtAnsMess;
   /** The way to HTTP servers: one of direct, the JVM's settings and the proxy is true. */
   public boolean useDirect;
   public boolean useBrowser;
   public boolean useHttpProxy;
   public String httpHostName;
   public String httpPort;

   public SchOthers()
   {  super(229133);
   }

   /** The value of the user-defined option; null where there is none of that key (any case). */
   public String getVal(String key)
   {  for (int i = 0; i < udos.size(); i += 2)
         if (udos.elementAt(i).equalsIgnoreCase(key))
            return udos.elementAt(i + 1);
      return null;
   }

   /**
    * Each option takes two entries, so 6 entries make 3 options.
    */
   public int getNumUDOs()
   {  return udos.size() / 2;
   }

   /** The key of the n-th user-defined option. */
   public String getKey(int n)
   {  return udos.elementAt(2 * n);
   }

   /** Sets the value of the user-defined option of the key (any case); a new key is appended. */
   public void setUdo(String key, String val)
   {  for (int i = 0; i < udos.size(); i += 2)
         if (udos.elementAt(i).equalsIgnoreCase(key))
         {  udos.setElementAt(val, i + 1);
            // A found key keeps the spelling it was first stored with; only its value is replaced.
            return;
         }
      // A new option appends its key and then its value, which keeps the key at 2n and the value
      // at 2n+1 that getVal and getKey rely on.
      udos.addElement(key);
      udos.addElement(val);
   }

   public void deleteUDOs()
   {  udos.removeAllElements();
   }

   public void onDefault()
   {  super.onDefault();
      // The options are dropped as well, so a scheme set to its defaults has none.
      udos.removeAllElements();
      wMenu = true;
      wTlbar = true;
      wStbar = true;
      wTtlStr = "";
      vtLockKys = false;
      vtLockPref = false;
      vtChSetMode = 0;
      vtNatSet = 0;
      vtKeyPad = 0;
      vtCursor = 0;
      vtAnsMess = "";
      useDirect = true;
      useBrowser = false;
      useHttpProxy = false;
      httpHostName = "";
      httpPort = "";
   }

   public void save(PNode node)
   {  super.save(node);
      node.writeBool("WMenu", wMenu, true);
      node.writeBool("WToolbar", wTlbar, true);
      node.writeBool("WStatusBar", wStbar, true);
      node.writeString("WTitle", wTtlStr, "");
      node.writeBool("VTLockKeys", vtLockKys, false);
      node.writeBool("VTLockPrefs", vtLockPref, false);
      node.writeInt("VTCharSetMode", vtChSetMode, 0);
      node.writeInt("VTNatSet", vtNatSet, 0);
      node.writeInt("VTKeypad", vtKeyPad, 0);
      node.writeInt("VTCursor", vtCursor, 0);
      node.writeString("VTAnswerBack", vtAnsMess, "");
      // The proxy wins over the JVM's settings where both flags are set. Where neither is set the
      // mode is 0, so useDirect itself is never written.
      node.writeInt("HttpMode", useHttpProxy ? 2 : useBrowser ? 1 : 0, 0);
      node.writeString("HttpHost", httpHostName, "");
      node.writeString("HttpPort", httpPort, "");
      // The old node is removed first, so options deleted since the last save are not kept. Where
      // there are no options, no node is written at all.
      node.delNode("UDO");
      if (udos.size() > 0)
      {  PNode udo = new PNode("UDO", null);
         // Count is the number of pairs, and the pairs are numbered from 0: entries 4 and 5 are
         // written as Key_2 and Val_2.
         udo.writeInt("Count", udos.size() / 2, 0);
         for (int i = 0; i < udos.size(); i += 2)
         {  udo.writeString("Key_" + i / 2, udos.elementAt(i), "");
            udo.writeString("Val_" + i / 2, udos.elementAt(i + 1), "");
         }
         node.addNode(udo);
      }
   }

   public void load(PNode node)
   {  super.load(node);
      wMenu = node.readBool("WMenu", true);
      wTlbar = node.readBool("WToolbar", true);
      wStbar = node.readBool("WStatusBar", true);
      wTtlStr = node.readString("WTitle", "");
      vtLockKys = node.readBool("VTLockKeys", false);
      vtLockPref = node.readBool("VTLockPrefs", false);
      vtChSetMode = node.readInt("VTCharSetMode", 0);
      vtNatSet = node.readInt("VTNatSet", 0);
      vtKeyPad = node.readInt("VTKeypad", 0);
      vtCursor = node.readInt("VTCursor", 0);
      vtAnsMess = node.readString("VTAnswerBack", "");
      int mode = node.readInt("HttpMode", 0);
      // Modes 0 to 2 set exactly one of the three flags; any other stored mode leaves all three
      // false.
      useDirect = mode == 0;
      useBrowser = mode == 1;
      useHttpProxy = mode == 2;
      httpHostName = node.readString("HttpHost", "");
      httpPort = node.readString("HttpPort", "");
      // The options are cleared first, so the loaded ones replace those in memory rather than
      // being added to them.
      udos.removeAllElements();
      PNode udo = node.getNode("UDO");
      if (udo != null)
      {  int count = udo.readInt("Count", 0);
         // A missing Key_n or Val_n is read as the empty string, so Count pairs are always loaded
         // and the entries stay in key and value order.
         for (int i = 0; i < count; i++)
         {  udos.addElement(udo.readString("Key_" + i, ""));
            udos.addElement(udo.readString("Val_" + i, ""));
         }
      }
   }
}
