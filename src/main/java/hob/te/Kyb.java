package hob.te;

/**
 * The key tables of the emulator (hob.comm.DSSUP.getTable): the functions that the keys start
 * where a keyboard scheme maps them to nothing.
 */
public final class Kyb
{  /** The modifiers that tell keys apart in the tables: Shift, Ctrl, Alt and AltGr. */
   /**
    * With the KeyEvent masks (Shift 1, Ctrl 2, Alt 8, AltGr 32), other bits such as Meta (4) are
    * dropped, so they never stop a match.
    */
   private static final int MODS = 1 | 2 | 8 | 32;

   private Kyb()
   {
   }

   /**
    * Finds the key in the table, a row of three ints per key (key code, modifiers, HobAction ID),
    * and sets its function (key.fn).
    * @return true where the table has the key
    */
   public static boolean convertKey(KybInfo key, int[] table)
   {  if (table == null)
         return false;
      // A short last row is skipped; the first row that matches wins.
      for (int i = 0; i + 2 < table.length; i += 3)
         if (table[i] == key.code && table[i + 1] == (key.mod & MODS))
         {  key.fn = table[i + 2];
            return true;
         }
      return false;
   }
}
