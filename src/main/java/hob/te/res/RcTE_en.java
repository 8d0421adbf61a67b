package hob.te.res;

import hob.tools.HashtableResourceBundle;

/**
 * English texts of the emulator that the configuration shows, the resource bundle 6 of Svc: the
 * macro scheme's label, the labels of the action types (hob.te.HobAction), the popups of the
 * default menu (hob.te.SchMenu) and the titles of the macro commands' dialogs.
 */
public class RcTE_en extends HashtableResourceBundle
{
   /**
    * The same English text may sit under several keys (e.g. "Macro"). Each key is its own entry,
    * so changing one text leaves the others as they are.
    */
   protected final void getContents()
   {
      put("\u044b", "Macro");

      // action types, by type code: 0 none, 1 key sequence, 2 function key of any emulation,
      // 3 command, 4 URL, 5 macro, 6 separator, 7 popup, 8 token, 9 to 14 function keys of one
      // emulation
      put("\u088c", "None");
      // The order of the puts does not matter; only the key ties a text to its type.
      put("\u0880", "Key Sequence");
      put("\u0883", "Function Key (all)");
      put("\u0884", "Command");
      put("\u0885", "URL");
      put("\u0886", "Macro");
      put("\u0887", "Separator");
      put("\u0888", "Popup");
      put("\u0889", "Token");
      put("\u088a", "3270 Function Key");
      put("\u088b", "5250 Function Key");
      put("\u088d", "VT Function Key");
      put("\u088e", "HP700 Function Key");
      put("\u088f", "Siemens 97801 Function Key");
      put("\u0890", "Siemens 9750 Function Key");
      // the action of a hotspot of a function key
      put("\u0882", "Function Key");

      // the popups of the default menu
      put("\u0891", "File");
      put("\u0892", "Edit");
      put("\u0893", "Transfer");
      put("\u0894", "Connection");
      put("\u0895", "Macro");
      put("\u0896", "Help");

      // the dialogs of the macro commands
      put("\u08b0", "Send Key");
      put("\u08b1", "Password");
      put("\u08b2", "Prompt User");
      put("\u08b3", "Wait");
      put("\u08b4", "Wait for Host Quiet");
      put("\u08b5", "Wait for Key");
      put("\u08b6", "Position Cursor");
      put("\u08b7", "Window");
      // The key between "Window" and "Run" is not missing. It holds "Comment", which is put below
      // with the other macro commands.
      put("\u08b9", "Run");
      put("\u08ba", "URL");
      put("\u08c5", "Set Variable");
      put("\u08c6", "Macro");
      put("\u08c7", "Express Logon User ID");
      // the other macro commands (hob.te.Macro.cmdsInfo, DlgMcrSimple) and the filter of an LDAP
      // variable
      put("\u08b8", "Comment");
      put("\u08bb", "Applet");
      put("\u08bc", "Custom Command");
      put("\u08bd", "Label");
      put("\u08be", "Goto");
      put("\u08bf", "Gosub");
      put("\u08c0", "Alarm");
      put("\u08c1", "Send File");
      put("\u08c2", "Receive File");
      put("\u08c3", "Return");
      put("\u08c4", "Put Variable");
      put("\u08c8", "Express Logon Password");
      put("\u08c9", "Insert LDAP Variable");
      put("\u08ca", "Get Cursor Row");
      put("\u08cd", "Get Cursor Column");
      put("\u08ce", "Restore Cursor Position");
      // "Filter" belongs to the LDAP variable, not to the macro commands, though its key is put
      // with theirs.
      put("\u08e5", "Filter");
   }
}
