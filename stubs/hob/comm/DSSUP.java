package hob.comm;

/**
 * Stand-in for the key tables of the emulator (hob.comm.DSSUP of its communication library, which
 * this program does not own): the functions that the keys of a US keyboard start where no
 * keyboard scheme maps them. A table is an int[] of rows of three: the Java key code (165 the
 * Enter key of the numeric keypad, 162 and 163 the left and the right Ctrl key), the modifiers
 * (1 Shift, 2 Ctrl, 8 Alt, 32 AltGr) and the ID of the function (hob.te.HobAction).
 * The tables 2001 to 2006 are those of the emulations 3270, 5250, VT, HP700, Siemens 97801 and
 * Siemens 9750, 2008 the keys they have in common.
 */
public final class DSSUP
{  private static final int PF1 = 0x2c610109, ENTER = 0x2ee10010, RESET = 0x2c610125,
      ERASEEOF = 0x2c620129, CLEAR = 0x28610124, NOP = 0x20e30012;

   private DSSUP()
   {
   }

   /** The table of the number; null where there is none. */
   public static Object getTable(short no)
   {  int[] t;
      switch (no)
      {  case 2001:
            t = new int[] { 33, 0, 0x20210121, 34, 0, 0x20210122, 27, 0, CLEAR, 162, 0, RESET,
                            163, 0, ENTER, 35, 0, ERASEEOF, 19, 0, 0x20610127 };
            return withPF(t);
         case 2002:
            t = new int[] { 33, 0, 0x20410130, 34, 0, 0x2041012f, 162, 0, RESET, 163, 0, 0x2041012b,
                            27, 0, 0x20610127, 27, 1, 0x20610126, 107, 0, 0x2041012c,
                            109, 0, 0x2041012d, 35, 0, ERASEEOF };
            return withPF(t);
         case 2003:
            t = new int[] { 116, 0, 0x20810131, 33, 0, 0x20810136, 34, 0, 0x20810137,
                            155, 0, 0x20810133, 127, 0, 0x20810134, 36, 0, 0x20810132,
                            35, 0, 0x20810135, 162, 0, NOP, 163, 0, NOP };
            t = rows(t, 112, 0, 0x20810138, 4); // F1 to F4: PF1 to PF4 of the keypad
            t = rows(t, 117, 0, 0x2081013c, 7); // F6 to F12
            return rows(t, 114, 1, 0x20810143, 8); // Shift+F3 to F10: F13 to F20
         case 2004:
            t = new int[] { 120, 0, 0x22010153, 121, 0, 0x22010154, 122, 0, 0x22010155 };
            return rows(t, 112, 0, 0x2201014b, 8);
         case 2005:
            return withPF(new int[] { 27, 0, RESET, 35, 0, ERASEEOF });
         case 2006:
            return withPF(new int[] { 27, 0, CLEAR, 162, 0, RESET, 35, 0, ERASEEOF });
         case 2008:
            return new int[] { 10, 0, ENTER, 165, 0, ENTER, 8, 0, 0x2ee20156, 9, 0, 0x2ee20011,
                               9, 1, 0x2ee20100, 36, 0, 0x2ee20101, 155, 0, 0x2ee20103,
                               127, 0, 0x2ee20104, 37, 0, 0x2ee20107, 38, 0, 0x2ee20105,
                               39, 0, 0x2ee20108, 40, 0, 0x2ee20106 };
         default:
            return null;
      }
   }

   /** The table with F1 to F12 as PF1 to PF12 and Shift+F1 to F12 as PF13 to PF24. */
   private static int[] withPF(int[] t)
   {  return rows(rows(t, 112, 0, PF1, 12), 112, 1, PF1 + 12, 12);
   }

   /** The table with n rows more: the keys from code on, the functions from fn on. */
   private static int[] rows(int[] t, int code, int mod, int fn, int n)
   {  int[] r = new int[t.length + 3 * n];
      System.arraycopy(t, 0, r, 0, t.length);
      for (int i = 0; i < n; i++)
      {  r[t.length + 3 * i] = code + i;
         r[t.length + 3 * i + 1] = mod;
         r[t.length + 3 * i + 2] = fn + i;
      }
      return r;
   }
}
