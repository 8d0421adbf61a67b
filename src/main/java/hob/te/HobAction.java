package hob.te;

import hob.lau.BundleTE;
import hob.lau.SchemeTag;
import hob.lau.Svc;
import hob.tools.CHM;
import hob.tools.HobContext;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * An action of the emulator that a key, a mouse button, a keypad key, a hotspot, a menu item or
 * a toolbar button starts.
 * <p>
 * The ID of an action holds its type in the top four bits (the type codes 0 none, 1 key sequence,
 * 2 function key, 3 command, 4 URL, 5 macro, 6 separator, 7 popup, 8 token, and 9 to 14 the
 * function keys of one emulation: 3270, 5250, VT, HP700, Siemens 97801, Siemens 9750; the type
 * times 2^28 is the type's mask), the emulations that know it (0x200000 3270, 0x400000 5250,
 * 0x800000 VT, 0x2000000 HP700, 0x4000000 Siemens 97801, 0x8000000 Siemens 9750), the key
 * group of a function key (0x10000 host keys, 0x20000 cursor and editing keys) and in the low 16
 * bits its number, which is the key of its names in the resource bundle 3 (Svc.rcID: a String[]
 * of the full and the short name). Function keys, commands and tokens are known actions, named
 * by a token that does not depend on the language; key sequences, URLs and popups carry their
 * text as their full name, macros the ID of their macro scheme.
 * <p>
 * The action string (toActStr, fromActStr) is the type code, a comma and the data: the token of
 * a known action, the text of a key sequence, URL or popup, "ID,member" of a macro.
 */
public class HobAction
{  private static final int E3270 = 0x200000, E5250 = 0x400000, EVT = 0x800000,
      EHP = 0x2000000, E97801 = 0x4000000, E9750 = 0x8000000;
   /**
    * An action with all of EALL is known to every emulation; TYPE_EMUL lists these bits in the
    * order of the type codes 9 to 14, and EMUL_RIGHTS must keep that order.
    */
   private static final int EALL = E3270 | E5250 | EVT | EHP | E97801 | E9750;
   /** The session bits of a mask of action types: display, printer. */
   private static final int DISPLAY = 0x80000, PRINTER = 0x100000;
   /** The emulation of the types 9 to 14. */
   private static final int[] TYPE_EMUL = { E3270, E5250, EVT, EHP, E97801, E9750 };
   /** The rights (BundleTE.hasRight) of the emulations of TYPE_EMUL. */
   private static final int[] EMUL_RIGHTS = { 20, 21, 22, 23, 24, 25 };
   /** The keys of the labels of the types in the resource bundle 6, by type code. */
   private static final String[] TYPE_KEYS = {
      "\u088c", "\u0880", "\u0883", "\u0884", "\u0885", "\u0886", "\u0887", "\u0888", "\u0889",
      "\u088a", "\u088b", "\u088d", "\u088e", "\u088f", "\u0890"
   };
   /** The keyboard scheme, the menu, the toolbar and the macro scheme. */
   private static final int KEYBOARD = 228614, MENU = 229135, TBAR = 229124, MACRO = 228619;

   /** The known actions: their IDs and their tokens. */
   private static final Vector<Integer> ids = new Vector<Integer>();
   /**
    * ids and tokens are parallel: index i of one belongs to index i of the other, so known(int,
    * String) must add to both.
    */
   private static final Vector<String> tokens = new Vector<String>();

   /**
    * The table's order counts, because lookups by token or name return the first match; each token
    * must stay unique across all types.
    */
   static
   {  // the tokens, texts that the emulator fills in
      // Type 8 IDs have the top bit set and are negative ints, so the type is always read with >>>
      // 28, which gives 8 here.
      known(0x80f80001, "1"); // the user's name
      known(0x80f80002, "2"); // the user's password
      // The token does not follow the ID's number (...03 has "4", ...05 has "3"); action strings
      // store the token, so neither may be renumbered.
      known(0x80f80003, "4"); // the user of the system
      known(0x80f80004, "5"); // the computer
      known(0x80f80005, "3"); // the session's name
      known(0x80f80006, "6"); // the session's ID
      known(0x80f80007, "7"); // the session's rows and columns
      // function keys
      int host = 0x20010000, edit = 0x20020000;
      // Host keys carry 0x10000 and cursor or editing keys 0x20000, both with type 2.
      known(host | EALL | 0x10, "enter");
      known(edit | EALL | 0x11, "tab");
      // Type 2 with only the 3270, 5250 and VT bits and both group bits, numbered 0x12.
      known(0x20e30012, "nop");
      // n gives each following key the next number from 0x100; inserting a key shifts the numbers,
      // and so the resource keys of the names, of every key after it.
      int n = 0x100;
      String[] common = { "backtab", "home", "newline", "insert", "delete", "cursor-up",
         "cursor-down", "cursor-left", "cursor-right" };
      for (int i = 0; i < common.length; i++)
         known(edit | EALL | n++, common[i]);
      for (int i = 1; i <= 24; i++)
         known(host | E3270 | E5250 | E97801 | E9750 | n++, "pf" + i);
      for (int i = 1; i <= 3; i++)
         known(host | E3270 | n++, "pa" + i);
      known(host | E3270 | E5250 | E9750 | n++, "clear");
      known(host | E3270 | E5250 | E97801 | E9750 | n++, "reset");
      known(host | E3270 | E5250 | n++, "sysreq");
      known(host | E3270 | E5250 | n++, "attn");
      known(host | E3270 | E5250 | n++, "print");
      known(edit | E3270 | E5250 | E97801 | E9750 | n++, "eraseeof");
      known(edit | E3270 | E5250 | n++, "eraseinput");
      String[] k5250 = { "fieldexit", "fieldplus", "fieldminus", "help", "rollup", "rolldown" };
      for (int i = 0; i < k5250.length; i++)
         known(host | E5250 | n++, k5250[i]);
      String[] kVT = { "break", "find", "insert-here", "remove", "select", "prev-screen",
         "next-screen", "kp-pf1", "kp-pf2", "kp-pf3", "kp-pf4" };
      for (int i = 0; i < kVT.length; i++)
         known(host | EVT | n++, kVT[i]);
      for (int i = 6; i <= 20; i++)
         known(host | EVT | n++, "f" + i);
      for (int i = 1; i <= 8; i++)
         known(host | EHP | n++, "hp-f" + i);
      known(host | EHP | n++, "hp-menu");
      known(host | EHP | n++, "hp-user");
      known(host | EHP | n++, "hp-system");
      known(edit | EALL | n++, "backspace");
      // commands of the emulator
      String[] cmds = { "open", "switch", "lclcpy", "options", "show launcher", "send action",
         "close", "exit", "edit-clear", "edit-cut", "edit-copy", "edit-paste", "edit-selectall",
         "edit-unmark", "send", "receive", "connect", "disconnect/connect", "macro-record",
         "macro-play", "macro-singlestep", "macro-pause", "macro-stop", "help topics", "about" };
      // Commands are numbered 0x200 onwards in the order of cmds; a new command goes at the end to
      // keep the numbers of the others.
      for (int i = 0; i < cmds.length; i++)
         known(0x30000000 | EALL | (0x200 + i), cmds[i]);
   }

   private static void known(int id, String token)
   {  ids.addElement(Integer.valueOf(id));
      tokens.addElement(token);
   }

   public int id;
   public String fullName;
   public String shortName;
   public String token;
   /** The name of the image of a toolbar button; "" the default image (SchMenuTool.getDefImg). */
   public String imageId;

   public HobAction()
   {  this(0, "", "", "", "");
   }

   public HobAction(int id, String fullName, String shortName, String token, String imageId)
   {  this.id = id;
      this.fullName = fullName;
      this.shortName = shortName;
      this.token = token;
      this.imageId = imageId;
   }

   // -- the known actions ------------------------------------------------------------------------

   private static ResourceBundle names()
   {  return Svc.getResourceBundle((byte) 3);
   }

   /** The known action of the index in the table, with its names. */
   private static HobAction known(int idx)
   {  int id = ids.elementAt(idx).intValue();
      // The names are looked up under the char of the low 16 bits of the ID.
      String[] nm;
      // Without an entry in the bundle, the token serves as both the full and the short name.
      try
      {  nm = (String[]) names().getObject(Svc.rcID(id));
      } catch (MissingResourceException e)
      {  nm = new String[] { tokens.elementAt(idx), tokens.elementAt(idx) };
      }
      return new HobAction(id, nm[0], nm[1], tokens.elementAt(idx), "");
   }

   /**
    * True where the known action of the index belongs to the group of the mask: its type is that
    * of the mask and, where the mask names emulations, it belongs to one of them.
    */
   private static boolean inGroup(int idx, int mask)
   {  int id = ids.elementAt(idx).intValue();
      // The type is compared unsigned, so the negative IDs of types 8 and above match their masks.
      if ((id >>> 28) != (mask >>> 28))
         return false;
      // A mask without emulation bits takes every action of its type: 0x30000000 gives all
      // commands, 0x20200000 the function keys of the 3270.
      return (mask & EALL) == 0 || (id & mask & EALL) != 0;
   }

   /**
    * The ID of the known action of the group of the mask (see getActionsByType) whose full name
    * (mode 0), short name (1) or token (2) is the text; -1 where there is none.
    */
   public static int getId(int mask, String text, int mode)
   {  if (text == null)
         return -1;
      for (int i = 0; i < ids.size(); i++)
         if (inGroup(i, mask))
         {  String s;
            // Only tokens ignore case; full and short names must match exactly and are read from
            // the bundle for each candidate.
            if (mode == 2)
               s = tokens.elementAt(i);
            else
            {  HobAction ha = known(i);
               s = mode == 0 ? ha.fullName : ha.shortName;
            }
            if (mode == 2 ? s.equalsIgnoreCase(text) : s.equals(text))
               return ids.elementAt(i).intValue();
         }
      return -1;
   }

   /** The known action of the ID; null where there is none. */
   public static HobAction fromId(int id)
   {  int idx = ids.indexOf(Integer.valueOf(id));
      // Only an exact ID is found, emulation and group bits included.
      return idx < 0 ? null : known(idx);
   }

   /** The known action of the token; null where there is none. */
   public static HobAction fromToken(String token)
   {  for (int i = 0; i < tokens.size(); i++)
         if (tokens.elementAt(i).equalsIgnoreCase(token))
            return known(i);
      return null;
   }

   /** The known action of the group of the mask with the full name; null where there is none. */
   public static HobAction fromFName(int mask, String fullName)
   {  int id = getId(mask, fullName, 0);
      return id == -1 ? null : fromId(id);
   }

   /**
    * The full names of the known actions of the group of the mask: its type (the top four bits)
    * and, where it has some, the emulations of its bits 0x200000 to 0x8000000.
    */
   public static String[] getActionsByType(int mask)
   {  Vector<String> v = new Vector<String>();
      for (int i = 0; i < ids.size(); i++)
         if (inGroup(i, mask))
            v.addElement(known(i).fullName);
      String[] ret = new String[v.size()];
      v.copyInto(ret);
      return ret;
   }

   // -- types ------------------------------------------------------------------------------------

   /** The label of the type code (0 to 14); "" for another. */
   public static String getActionStr(int type)
   {  if (type < 0 || type >= TYPE_KEYS.length)
         return "";
      // The type code indexes TYPE_KEYS, whose 15 entries bound the valid codes here and in
      // getActionTypes.
      return CHM.getResourceString(Svc.getResourceBundle((byte) 6), TYPE_KEYS[type]);
   }

   /** The mask (type code times 2^28) of the type of the label; 0 (none) for another text. */
   public static int getActionType(String label)
   {  if (label != null)
         for (int i = 0; i < TYPE_KEYS.length; i++)
            if (label.equals(getActionStr(i)))
               return i << 28;
      return 0;
   }

   /** The type code of the action (0 to 14). */
   public int getActionType()
   {  return id >>> 28;
   }

   /**
    * The labels of the action types, indexed by type code, that an action of the setup may have
    * (228614 keyboard, 229135 menu, 229124 toolbar, 228619 macro, 0 or -1 any other); null for
    * those it may not. The function keys of an emulation (9 to 14) need its bit in the mask; in
    * printer sessions only (the mask has 0x100000, not 0x80000) there are no keys to send.
    */
   public static String[] getActionTypes(int setupTyp, int mask)
   {  boolean[] ok = new boolean[TYPE_KEYS.length];
      int[] types;
      switch (setupTyp)
      {  case MENU:
            types = new int[] { 0, 1, 2, 3, 4, 5, 6, 7 };
            break;
         case TBAR:
            types = new int[] { 0, 1, 2, 3, 4, 5, 6 };
            break;
         // A macro step can only send keys, function keys, commands or tokens.
         case MACRO:
            types = new int[] { 1, 2, 3, 8 };
            break;
         // Any setup other than menu, toolbar and macro gets the keyboard's types.
         case KEYBOARD:
         default:
            types = new int[] { 0, 1, 2, 3, 4, 5, 8 };
            break;
      }
      for (int i = 0; i < types.length; i++)
         ok[types[i]] = true;
      // The function keys of an emulation are offered only where the mask has its bit, whatever
      // the setup.
      for (int i = 0; i < TYPE_EMUL.length; i++)
         ok[9 + i] = (mask & TYPE_EMUL[i]) != 0;
      // A mask with both session bits counts as a display session.
      if ((mask & PRINTER) != 0 && (mask & DISPLAY) == 0)
      {  ok[1] = ok[2] = ok[8] = false;
         for (int i = 9; i < ok.length; i++)
            ok[i] = false;
      }
      // One slot per type code keeps the index equal to the code; callers must skip the nulls.
      String[] ret = new String[TYPE_KEYS.length];
      for (int i = 0; i < ret.length; i++)
         ret[i] = ok[i] ? getActionStr(i) : null;
      return ret;
   }

   /** The emulation bits (as in the IDs) of the emulations that the bundle has the rights of. */
   public static int getRights(BundleTE bundle)
   {  int rights = 0;
      // A null bundle grants every emulation.
      for (int i = 0; i < EMUL_RIGHTS.length; i++)
         if (bundle == null || bundle.hasRight(EMUL_RIGHTS[i]))
            rights |= TYPE_EMUL[i];
      return rights;
   }

   // -- action strings ---------------------------------------------------------------------------

   /**
    * The action of the action string; an empty or bad one gives the action "none". A macro is
    * named by the scheme that the bundle of the configuration (feature "bundleTE") sees.
    */
   public static HobAction fromActStr(String actStr)
   {  int comma = actStr == null ? -1 : actStr.indexOf(',');
      // A null text, a text without a comma or a type that is not a number gives the action none.
      int type;
      try
      {  type = Integer.parseInt(comma < 0 ? "" : actStr.substring(0, comma).trim());
      } catch (NumberFormatException e)
      {  return new HobAction();
      }
      // The data is everything after the first comma, untrimmed, so it may hold commas itself.
      String data = actStr.substring(comma + 1);
      switch (type)
      {  case 1:
         case 4:
         case 7:
            // Key sequences, URLs and popups keep their data as both names and have no token.
            return new HobAction(type << 28, data, data, "", "");
         case 5:
         {  int comma2 = data.indexOf(',');
            HobAction ha;
            // A macro's data is "ID" or "ID,member"; a bad ID gives none, and only the low 28 bits
            // of the ID are kept, e.g. ID 7 gives 0x50000007.
            try
            {  ha = createMacroHA(Integer.parseInt(comma2 < 0 ? data : data.substring(0, comma2)),
                                  comma2 < 0 ? "" : data.substring(comma2 + 1));
            } catch (NumberFormatException e)
            {  return new HobAction();
            }
            // Without a bundle, or where it has no such macro, the names stay "".
            Object bundle = HobContext.getFeature("bundleTE");
            if (bundle instanceof BundleTE)
               ha.fullName = ha.shortName = ha.getMacroName((BundleTE)bundle);
            return ha;
         }
         case 6:
            return new HobAction(0x60000000, "", "", "", "");
         // Type 0 ignores its data; other types look the token up across all types, so the type
         // before the comma does not narrow the search.
         default:
         {  HobAction ha = type == 0 ? null : fromToken(data);
            return ha != null ? ha : new HobAction();
         }
      }
   }

   /**
    * The action of the type code (a decimal text) with the data that the user sees: the full name
    * of a known action (a function key, whatever the type 2 or 9 to 14, a command, a token), the
    * text of a key sequence, URL or popup, or the name of a macro.
    */
   public static HobAction fromActStr(String typ, String data)
   {  int type = Integer.parseInt(typ);
      // Unlike the one-argument form, a type that is not a number throws NumberFormatException.
      if (data == null)
         data = "";
      switch (type)
      {  case 1:
         case 4:
         // Here a macro keeps its name as its data, and its ID carries no scheme ID.
         case 5:
         case 7:
            return new HobAction(type << 28, data, data, "", "");
         case 2:
         case 3:
         case 8:
         // The types 9 to 14 search the function keys (type 2) of their emulation: 10 gives the
         // mask 0x20400000, the keys of the 5250.
         case 9:
         case 10:
         case 11:
         case 12:
         case 13:
         case 14:
         {  int mask = type >= 9 ? 0x20000000 | TYPE_EMUL[type - 9] : type << 28;
            HobAction ha = fromFName(mask, data);
            // An unknown name still gives an action of the type, its text serving as full name,
            // short name and token; the emulation bits are dropped, so types 9 to 14 become type
            // 2.
            return ha != null ? ha : new HobAction(mask & 0xf0000000, data, data, data, "");
         }
         case 6:
            return new HobAction(0x60000000, "", "", "", "");
         default:
            return new HobAction();
      }
   }

   /** The action string of the action (see the class). */
   public String toActStr()
   {  int type = getActionType();
      // Known actions are written by token so that the string does not depend on the language.
      switch (type)
      {  case 1:
         case 4:
         case 7:
            return type + "," + fullName;
         case 5:
            // For a macro the token holds the member: createMacroHA(7, "") gives "5,7,".
            return type + "," + getMacroId() + "," + token;
         case 0:
         case 6:
            return type + ",";
         default:
            return type + "," + token;
      }
   }

   // -- macros -----------------------------------------------------------------------------------

   /** The action that runs the macro scheme of the ID owned by the member. */
   public static HobAction createMacroHA(int schemeID, String member)
   {  return new HobAction(0x50000000 | (schemeID & 0xfffffff), "", "", member, "");
   }

   /** True where the ID is that of a macro action. */
   public static boolean isMacro(int id)
   {  return (id >>> 28) == 5;
   }

   /** The ID of the macro scheme of a macro action. */
   public int getMacroId()
   {  return id & 0xfffffff;
   }

   /**
    * The name of the macro scheme of the action that the bundle sees (the owner's where the
    * action names one); the action's full name where there is no such scheme.
    */
   public String getMacroName(BundleTE bundle)
   {  if (bundle != null)
      {  SchemeTag[] tags = bundle.getSchemes(MACRO, 2, 0, false);
         // An empty member matches a macro of that ID of any owner, the first in the bundle's
         // order; owners are compared ignoring case.
         for (int i = 0; i < tags.length; i++)
            if (tags[i].schemeID == getMacroId()
                && (token.length() == 0 || token.equalsIgnoreCase(tags[i].member)))
               return tags[i].name;
      }
      return fullName;
   }

   /** The text that a menu shows of the full name: up to a tab, without mnemonic marks (&amp;). */
   public static String getMenuStr(String fullName)
   {  int tab = fullName.indexOf('\t');
      // "&Open\tCtrl+O" gives "Open"; every & is removed, so "&&" does not stay as one &.
      return (tab < 0 ? fullName : fullName.substring(0, tab)).replace("&", "");
   }
}
