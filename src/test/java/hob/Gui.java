/*
 * Helpers for GUI tests that run on the event thread and poll until the program shows what is
 * expected. waitFor repeats a probe through edt about every 100 ms, and window and button build on
 * it; find searches the component tree depth first. click queues the press and then calls sync, so
 * the next step sees its effects.
 */
package hob;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;

/** Finds the program's windows and components under the virtual display and drives them. */
public final class Gui
{
   private Gui()
   {
   }

   /** Waits until a showing window of that class appears (10 s at most). */
   public static <T extends Window> T window(Class<T> cls) throws Exception
   {  return waitFor(() ->
      {  for (Window w : Window.getWindows())
            if (cls.isInstance(w) && w.isShowing())
               return cls.cast(w);
         return null;
      });
   }

   /** Waits until a showing window holds a button with that text, and gives the button. */
   public static Component button(String text) throws Exception
   {  return waitFor(() ->
      {  for (Window w : Window.getWindows())
            if (w.isShowing())
            {  Component c = find(w, b -> b instanceof AbstractButton && text.equals(((AbstractButton) b).getText())
                                       || b instanceof Button && text.equals(((Button) b).getLabel()));
               if (c != null)
                  return c;
            }
         return null;
      });
   }

   /**
    * Returns the first showing match in component order; a match that is not showing is skipped,
    * but its children are still searched.
    */
   public static Component find(Container root, Predicate<Component> test)
   {  for (Component c : root.getComponents())
      {  if (test.test(c) && c.isShowing())
            return c;
         if (c instanceof Container)
         {  Component found = find((Container) c, test);
            if (found != null)
               return found;
         }
      }
      return null;
   }

   /** Presses the button as a user does. */
   public static void click(Component b) throws Exception
   {  if (b instanceof AbstractButton)
         EventQueue.invokeLater(() -> ((AbstractButton) b).doClick());
      else
         Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
            new ActionEvent(b, ActionEvent.ACTION_PERFORMED, ((Button) b).getActionCommand()));
      sync();
   }

   public static void click(String text) throws Exception
   {  click(button(text));
   }

   /** Runs the code on the event thread and gives its result. */
   public static <T> T edt(Callable<T> code) throws Exception
   {  AtomicReference<T> ret = new AtomicReference<>();
      AtomicReference<Exception> exc = new AtomicReference<>();
      // Checked exceptions of the code are caught on the event thread and rethrown here, on the
      // caller's thread.
      EventQueue.invokeAndWait(() ->
      {  try
         {  ret.set(code.call());
         } catch (Exception e)
         {  exc.set(e);
         }
      });
      if (exc.get() != null)
         throw exc.get();
      return ret.get();
   }

   public static void sync() throws Exception
   {  Thread.sleep(100);
      EventQueue.invokeAndWait(() -> { });
   }

   public static <T> T waitFor(Callable<T> probe) throws Exception
   {  for (int i = 0; i < 100; i++)
      {  T t = edt(probe);
         // null and Boolean.FALSE both mean "not yet", so a probe may return a condition; after
         // 100 tries (about 10 s) the wait fails.
         if (t != null && !Boolean.FALSE.equals(t))
            return t;
         Thread.sleep(100);
      }
      throw new AssertionError("not seen in time");
   }
}
