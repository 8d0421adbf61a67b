package hob.te.res;

import hob.tools.HashtableResourceBundle;

/**
 * English names of the emulator's actions (hob.te.HobAction), the resource bundle 3 of Svc. The key
 * of an action is the character of the low 16 bits of its ID (Svc.rcID); its value is a String[]
 * of the full name (the texts of lists and menus) and the short name (the labels of keys).
 */
public class RcHA_en extends HashtableResourceBundle
{
   protected final void getContents()
   {
      put("\u0001", new String[] { "User Name", "User" });
      put("\u0002", new String[] { "User Password", "Password" });
      put("\u0003", new String[] { "System User", "SysUser" });
      put("\u0004", new String[] { "Computer Name", "Computer" });
      put("\u0005", new String[] { "Session Name", "Session" });
      put("\u0006", new String[] { "Session ID", "SessID" });
      put("\u0007", new String[] { "Session Dimensions", "Dim" });
      put("\u0010", new String[] { "Enter", "Enter" });
      put("\u0011", new String[] { "Tab", "Tab" });
      put("\u0012", new String[] { "No Operation", "NOP" });
      put("\u0100", new String[] { "Back Tab", "BTab" });
      put("\u0101", new String[] { "Home", "Home" });
      put("\u0102", new String[] { "New Line", "NL" });
      put("\u0103", new String[] { "Insert", "Ins" });
      put("\u0104", new String[] { "Delete", "Del" });
      put("\u0105", new String[] { "Cursor Up", "Up" });
      put("\u0106", new String[] { "Cursor Down", "Down" });
      put("\u0107", new String[] { "Cursor Left", "Left" });
      put("\u0108", new String[] { "Cursor Right", "Right" });
      put("\u0109", new String[] { "PF1", "PF1" });
      put("\u010a", new String[] { "PF2", "PF2" });
      put("\u010b", new String[] { "PF3", "PF3" });
      put("\u010c", new String[] { "PF4", "PF4" });
      put("\u010d", new String[] { "PF5", "PF5" });
      put("\u010e", new String[] { "PF6", "PF6" });
      put("\u010f", new String[] { "PF7", "PF7" });
      put("\u0110", new String[] { "PF8", "PF8" });
      put("\u0111", new String[] { "PF9", "PF9" });
      put("\u0112", new String[] { "PF10", "PF10" });
      put("\u0113", new String[] { "PF11", "PF11" });
      put("\u0114", new String[] { "PF12", "PF12" });
      put("\u0115", new String[] { "PF13", "PF13" });
      put("\u0116", new String[] { "PF14", "PF14" });
      put("\u0117", new String[] { "PF15", "PF15" });
      put("\u0118", new String[] { "PF16", "PF16" });
      put("\u0119", new String[] { "PF17", "PF17" });
      put("\u011a", new String[] { "PF18", "PF18" });
      put("\u011b", new String[] { "PF19", "PF19" });
      put("\u011c", new String[] { "PF20", "PF20" });
      put("\u011d", new String[] { "PF21", "PF21" });
      put("\u011e", new String[] { "PF22", "PF22" });
      put("\u011f", new String[] { "PF23", "PF23" });
      put("\u0120", new String[] { "PF24", "PF24" });
      put("\u0121", new String[] { "PA1", "PA1" });
      put("\u0122", new String[] { "PA2", "PA2" });
      put("\u0123", new String[] { "PA3", "PA3" });
      put("\u0124", new String[] { "Clear", "Clr" });
      put("\u0125", new String[] { "Reset", "Reset" });
      put("\u0126", new String[] { "System Request", "SysRq" });
      put("\u0127", new String[] { "Attention", "Attn" });
      put("\u0128", new String[] { "Print", "Print" });
      put("\u0129", new String[] { "Erase EOF", "ErEOF" });
      put("\u012a", new String[] { "Erase Input", "ErInp" });
      put("\u012b", new String[] { "Field Exit", "FExit" });
      put("\u012c", new String[] { "Field Plus", "F+" });
      put("\u012d", new String[] { "Field Minus", "F-" });
      put("\u012e", new String[] { "Help", "Help" });
      put("\u012f", new String[] { "Roll Up", "RUp" });
      put("\u0130", new String[] { "Roll Down", "RDn" });
      put("\u0131", new String[] { "Break", "Brk" });
      put("\u0132", new String[] { "Find", "Find" });
      put("\u0133", new String[] { "Insert Here", "InsH" });
      put("\u0134", new String[] { "Remove", "Rem" });
      put("\u0135", new String[] { "Select", "Sel" });
      put("\u0136", new String[] { "Previous Screen", "Prev" });
      put("\u0137", new String[] { "Next Screen", "Next" });
      put("\u0138", new String[] { "Keypad PF1", "KPF1" });
      put("\u0139", new String[] { "Keypad PF2", "KPF2" });
      put("\u013a", new String[] { "Keypad PF3", "KPF3" });
      put("\u013b", new String[] { "Keypad PF4", "KPF4" });
      put("\u013c", new String[] { "F6", "F6" });
      put("\u013d", new String[] { "F7", "F7" });
      put("\u013e", new String[] { "F8", "F8" });
      put("\u013f", new String[] { "F9", "F9" });
      put("\u0140", new String[] { "F10", "F10" });
      put("\u0141", new String[] { "F11", "F11" });
      put("\u0142", new String[] { "F12", "F12" });
      put("\u0143", new String[] { "F13", "F13" });
      put("\u0144", new String[] { "F14", "F14" });
      put("\u0145", new String[] { "F15", "F15" });
      put("\u0146", new String[] { "F16", "F16" });
      put("\u0147", new String[] { "F17", "F17" });
      put("\u0148", new String[] { "F18", "F18" });
      put("\u0149", new String[] { "F19", "F19" });
      put("\u014a", new String[] { "F20", "F20" });
      put("\u014b", new String[] { "HP F1", "F1" });
      put("\u014c", new String[] { "HP F2", "F2" });
      put("\u014d", new String[] { "HP F3", "F3" });
      put("\u014e", new String[] { "HP F4", "F4" });
      put("\u014f", new String[] { "HP F5", "F5" });
      put("\u0150", new String[] { "HP F6", "F6" });
      put("\u0151", new String[] { "HP F7", "F7" });
      put("\u0152", new String[] { "HP F8", "F8" });
      put("\u0153", new String[] { "Menu", "Menu" });
      put("\u0154", new String[] { "User Keys", "User" });
      put("\u0155", new String[] { "System Keys", "Sys" });
      put("\u0156", new String[] { "Backspace", "BkSp" });
      put("\u0200", new String[] { "Open...", "Open" });
      put("\u0201", new String[] { "Switch Session", "Switch" });
      put("\u0202", new String[] { "Local Copy", "LclCpy" });
      put("\u0203", new String[] { "Options...", "Options" });
      put("\u0204", new String[] { "Show Launcher", "Launcher" });
      put("\u0205", new String[] { "Send Action", "SendAct" });
      put("\u0206", new String[] { "Close", "Close" });
      put("\u0207", new String[] { "Exit", "Exit" });
      put("\u0208", new String[] { "Clear Screen", "Clear" });
      put("\u0209", new String[] { "Cut", "Cut" });
      put("\u020a", new String[] { "Copy", "Copy" });
      put("\u020b", new String[] { "Paste", "Paste" });
      put("\u020c", new String[] { "Select All", "SelAll" });
      put("\u020d", new String[] { "Unmark", "Unmark" });
      put("\u020e", new String[] { "Send File...", "Send" });
      put("\u020f", new String[] { "Receive File...", "Receive" });
      put("\u0210", new String[] { "Connect", "Conn" });
      put("\u0211", new String[] { "Disconnect", "Disc" });
      put("\u0212", new String[] { "Record Macro", "Record" });
      put("\u0213", new String[] { "Play Macro", "Play" });
      put("\u0214", new String[] { "Single Step", "Step" });
      put("\u0215", new String[] { "Pause Macro", "Pause" });
      put("\u0216", new String[] { "Stop Macro", "Stop" });
      put("\u0217", new String[] { "Help Topics", "Help" });
      put("\u0218", new String[] { "About...", "About" });
   }
}
