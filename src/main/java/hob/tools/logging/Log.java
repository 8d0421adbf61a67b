package hob.tools.logging;

import java.io.PrintStream;

/**
 * The program's log: messages go to the standard error stream. A message whose level is below
 * the level of the system property "hob.log.level" (default 1000, the level of errors) is left out.
 */
public class Log
{
   public static Log ds_log = new Log(System.err);

   private final PrintStream out;
   /**
    * Read once, when the Log is made. A value that is not a number falls back to 1000.
    */
   private final int level = Integer.getInteger("hob.log.level", 1000).intValue();

   public Log(PrintStream out)
   {  this.out = out;
   }

   /** Logs a message of the given level with its message number and the exception, if any. */
   public void m_log(Object source, int lvl, String msg, Integer msgNo, Throwable exc)
   {  if (lvl < level)
         return;
      out.println("HOB" + msgNo + " " + msg + (exc == null ? "" : ": " + exc));
      // Stack traces only for level 1000 and above.
      if (exc != null && lvl >= 1000)
         exc.printStackTrace(out);
   }

   public void m_info(String msg)
   {  m_log(null, 800, msg, Integer.valueOf(0), null);
   }
}
