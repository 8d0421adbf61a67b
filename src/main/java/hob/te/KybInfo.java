package hob.te;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;

/**
 * A key of the keyboard with its modifiers and the action string (HobAction.toActStr) that it
 * starts. The codes are those of java.awt.event.KeyEvent, the modifiers its masks (SHIFT_MASK,
 * CTRL_MASK, ALT_MASK, ...); the codes 162 and 163 are the left and the right Ctrl key, 165 the
 * Enter key of the numeric keypad, and a letter without a key code (an umlaut) has the letter as
 * its code.
 */
public class KybInfo
{  public int code;
   public int mod;
   public int ch;
   /** The ID of the function (HobAction) that a key table (Kyb.convertKey) gives the key. */
   public int fn;
   public String hastr;

   /**
    * The action string defaults to empty.
    */
   public KybInfo(int code, int mod, char ch)
   {  this(code, mod, ch, "");
   }

   public KybInfo(int code, int mod, char ch, String hastr)
   {  this.code = code;
      this.mod = mod;
      this.ch = ch;
      this.hastr = hastr;
   }

   /** The text of the key that the user sees, e.g. "Ctrl+Shift+F1". */
   public String getText()
   {  String key;
      // The left and right Ctrl keys are named from the Ctrl key's text, e.g. "Left Ctrl".
      String ctrl = KeyEvent.getKeyText(KeyEvent.VK_CONTROL);
      switch (code)
      {  case 162:
            key = Toolkit.getProperty("AWT.left", "Left") + " " + ctrl;
            break;
         case 163:
            key = Toolkit.getProperty("AWT.right", "Right") + " " + ctrl;
            break;
         case 165:
            key = Toolkit.getProperty("AWT.numpad", "NumPad") + "-"
                  + KeyEvent.getKeyText(KeyEvent.VK_ENTER);
            break;
         default:
            // A letter code above 127 that equals its character (an umlaut) is shown as the letter
            // itself, not as what getKeyText gives for the code.
            key = code > 127 && code == ch && Character.isLetter((char)code)
               ? String.valueOf((char)code) : KeyEvent.getKeyText(code);
      }
      String mods = KeyEvent.getKeyModifiersText(mod);
      // Without modifiers only the key's name is shown.
      return mods.length() == 0 ? key : mods + "+" + key;
   }
}
