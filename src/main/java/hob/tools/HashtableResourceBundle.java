package hob.tools;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * A resource bundle whose subclasses fill a table in getContents() with put(key, value);
 * the values are texts, Dimensions or String arrays.
 */
public abstract class HashtableResourceBundle extends ResourceBundle
{
   private Hashtable table;

   protected abstract void getContents();

   /**
    * put works only from getContents; before the first lookup the table is null.
    */
   protected void put(String key, Object value)
   {  table.put(key, value);
   }

   /**
    * Synchronized so that getContents fills the table once, even when several threads look up
    * their first key together.
    */
   private synchronized Hashtable getTable()
   {  if (table == null)
      {  table = new Hashtable();
         getContents();
      }
      return table;
   }

   protected Object handleGetObject(String key)
   {  return getTable().get(key);
   }

   public Enumeration getKeys()
   {  Hashtable keys = new Hashtable(getTable());
      if (parent != null)
         for (Enumeration e = parent.getKeys(); e.hasMoreElements();)
         {  Object k = e.nextElement();
            keys.put(k, k);
         }
      return keys.keys();
   }
}
