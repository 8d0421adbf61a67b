package hob.te.conf;

/**
 * The resource IDs of the emulator that the configuration names, e.g. the actions whose names
 * HobAction.fromId gives.
 */
public final class R
{  private R()
   {
   }

   /** The IDs of the menu items of the emulator. */
   public static final class ids
   {  private ids()
      {
      }

      /** The placeholders of texts such as the window title (#username#, ...). */
      public static final int IDM_SC_USERNAME = 0x80f80001;
      public static final int IDM_SC_SYSUSER = 0x80f80003;
      public static final int IDM_SC_SYSCOMP = 0x80f80004;
      public static final int IDM_SC_SESSIONNAME = 0x80f80005;
      public static final int IDM_SC_SESSIONID = 0x80f80006;
      public static final int IDM_SC_SESSIONDIM = 0x80f80007;
   }
}
