package hob.comm;

/**
 * Stand-in for the emulator's native keyboard access (hob.comm.Hobjni of its communication
 * library, which loads a native library from the emulator's home folder; this program does not
 * own it): the keys of a US keyboard by their scan codes (set 1, with a flag for the extended
 * keys), as Windows virtual-key codes and as the characters they type, the numeric keypad
 * without Num Lock.
 */
public class Hobjni
{  /** The virtual-key codes of the scan codes 0 to 0x58. */
   private static final int[] VK = {
      0, 27, 49, 50, 51, 52, 53, 54, 55, 56, 57, 48, 189, 187, 8, 9,
      81, 87, 69, 82, 84, 89, 85, 73, 79, 80, 219, 221, 13, 162, 65, 83,
      68, 70, 71, 72, 74, 75, 76, 186, 222, 192, 160, 220, 90, 88, 67, 86,
      66, 78, 77, 188, 190, 191, 161, 106, 164, 32, 20, 112, 113, 114, 115, 116,
      117, 118, 119, 120, 121, 144, 145, 36, 38, 33, 109, 37, 12, 39, 107, 35,
      40, 34, 45, 46, 0, 0, 226, 122, 123
   };
   /** The characters of the scan codes 0 to 0x58, without and with Shift. */
   private static final String PLAIN =
      "\0\u001b1234567890-=\b\tqwertyuiop[]\r\0asdfghjkl;'`\0\\zxcvbnm,./\0*\0 \0"
      + "\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0-\0\0\0+\0\0\0\0\0\0\0<\0\0";
   private static final String SHIFT =
      "\0\u001b!@#$%^&*()_+\b\tQWERTYUIOP{}\r\0ASDFGHJKL:\"~\0|ZXCVBNM<>?\0*\0 \0"
      + "\0\0\0\0\0\0\0\0\0\0\0\0\0\0\0-\0\0\0+\0\0\0\0\0\0\0>\0\0";

   /** @param home the emulator's home folder, where the native library lies */
   public Hobjni(String home)
   {
   }

   /** The virtual-key code of the key; 26 is the Enter key of the numeric keypad. */
   public int sc_to_vk(int sc, boolean extended)
   {  if (extended)
         switch (sc)
         {  case 0x1c: return 26;
            case 0x1d: return 163;
            case 0x35: return 111;
            case 0x38: return 165;
            case 0x37: return 44;
            case 0x5b: return 91;
            case 0x5c: return 92;
            case 0x5d: return 93;
         }
      return sc >= 0 && sc < VK.length ? VK[sc] : 0;
   }

   /** The character that the key types with the modifiers; 0 where it types none. */
   public char sc_to_string(int sc, boolean ctrl, boolean alt, boolean shift, boolean extended)
   {  if (sc < 0 || sc >= PLAIN.length() || alt || (extended && sc != 0x1c && sc != 0x35))
         return 0;
      if (extended)
         return sc == 0x1c ? '\r' : '/';
      char c = (shift ? SHIFT : PLAIN).charAt(sc);
      if (ctrl)
         return Character.isLetter(c) ? (char)(Character.toUpperCase(c) & 0x1f) : 0;
      return c;
   }
}
