package hob.tools;

import java.util.Hashtable;
import java.util.Locale;

/**
 * The features that the program's parts share, by name: modes ("SatMode"), folders
 * ("image.dir"), objects ("bundleTE"), last choices. A feature that was never set is null.
 */
public final class HobContext
{
   /**
    * A Hashtable takes no null values, so setFeature removes the name for null; its methods are
    * synchronized for parts on several threads.
    */
   private static final Hashtable features = new Hashtable();

   private HobContext()
   {
   }

   public static Object getFeature(String name)
   {  return features.get(name);
   }

   /** The feature, or the default where it is not set. */
   public static Object getFeature(String name, String def)
   {  Object val = features.get(name);
      return val != null ? val : def;
   }

   /** Sets the feature; null removes it. */
   public static void setFeature(String name, Object val)
   {  if (val == null)
         features.remove(name);
      else
         features.put(name, val);
   }

   /** The locale of the user interface. */
   public static Locale getLocale()
   {  return Locale.getDefault();
   }
}
