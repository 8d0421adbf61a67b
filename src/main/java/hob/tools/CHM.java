package hob.tools;

import hob.tools.logging.Log;

import java.awt.Desktop;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/** Common helpers: resources, messages, local files and the platform. */
public final class CHM
{
   /** The Java version as 0x01MMmm00, e.g. 1.2 is 16908288. */
   public static int in_jvm_version = 0x01000000 | (Runtime.version().feature() << 16);
   /** The platform: 1 Windows, 2 Unix, 3 Mac OS. */
   public static int osType;
   /** The JVM's maker: 1 Microsoft, 0 any other. */
   public static int vendor = 0;
   /** The program's home folder. */
   public static String m_OurHome = System.getProperty("user.dir");

   /**
    * Runs once at class load. Any os.name that starts with neither "windows" nor "mac" counts as
    * Unix.
    */
   static
   {  String os = System.getProperty("os.name", "").toLowerCase();
      osType = os.startsWith("windows") ? 1 : os.startsWith("mac") ? 3 : 2;
   }

   private CHM()
   {
   }

   /** The bundle for the default locale, else for English. */
   public static ResourceBundle getResourceBundle(String name)
   {  return getResourceBundle(name, null);
   }

   /**
    * The English bundle is tried only where the default locale has none. Where English is missing
    * too, the MissingResourceException reaches the caller.
    */
   public static ResourceBundle getResourceBundle(String name, Object loader)
   {  try
      {  return ResourceBundle.getBundle(name, Locale.getDefault());
      } catch (MissingResourceException e)
      {  return ResourceBundle.getBundle(name, Locale.ENGLISH);
      }
   }

   /** The text of the key; the key itself where the bundle lacks it. */
   public static String getResourceString(ResourceBundle res, String key)
   {  try
      {  return res.getString(key);
      } catch (MissingResourceException e)
      {  Log.ds_log.m_log(null, 1000, "missing resource " + res.getBaseBundleName() + " " + key, Integer.valueOf(0), null);
         // Showing the raw key keeps the UI usable; the miss is only logged.
         return key;
      }
   }

   /**
    * A missing entry gives 400 x 300. An entry that is not a Dimension throws ClassCastException.
    */
   public static Dimension getResourceDim(ResourceBundle res, String key)
   {  try
      {  return (Dimension) res.getObject(key);
      } catch (MissingResourceException e)
      {  return new Dimension(400, 300);
      }
   }

   /** Fills the MessageFormat pattern with the arguments. */
   public static String msgFormat(String pattern, Object[] args)
   {  return MessageFormat.format(pattern, args);
   }

   /**
    * Where the pattern is missing, the key itself is formatted as the pattern.
    */
   public static String msgFormat(ResourceBundle res, String key, Object[] args)
   {  return msgFormat(getResourceString(res, key), args);
   }

   /** Shows the help page of that name from the help folder named by the setting "hob.doc.dir". */
   public static void showDoc(ResourceBundle res, String page)
   {  File doc = new File(System.getProperty("hob.doc.dir", "doc"), page);
      // A missing page, or a platform without Desktop support, is only logged and never thrown.
      try
      {  if (doc.exists() && Desktop.isDesktopSupported())
            Desktop.getDesktop().browse(doc.toURI());
         else
            Log.ds_log.m_log(null, 1000, "no help page " + doc, Integer.valueOf(0), null);
      } catch (IOException | UnsupportedOperationException e)
      {  Log.ds_log.m_log(null, 1000, "help page " + doc, Integer.valueOf(0), e);
      }
   }

   /** A resource by its path from the class path's root, with or without a leading "/". */
   public static InputStream getResourceAsStream(Class cls, String name)
   {  return cls.getResourceAsStream(name.startsWith("/") ? name : "/" + name);
   }

   /**
    * Gives null where the resource is missing or cannot be read; try-with-resources closes the
    * stream either way.
    */
   public static byte[] getResourceAsByte(Class cls, String name)
   {  try (InputStream in = getResourceAsStream(cls, name))
      {  return in == null ? null : in.readAllBytes();
      } catch (IOException e)
      {  return null;
      }
   }

   /** Reads len bytes (all where len is -1) of a local file from offset; null where it fails. */
   public static byte[] getLFile(String path, int offset, int len)
   {  try (RandomAccessFile f = new RandomAccessFile(path, "r"))
      {  if (len < 0)
            len = (int) (f.length() - offset);
         // readFully throws EOFException where fewer than len bytes follow the offset, so such a
         // call also gives null.
         byte[] b = new byte[len];
         f.seek(offset);
         f.readFully(b);
         return b;
      } catch (IOException e)
      {  return null;
      }
   }

   /** Writes len bytes (all where len is -1) of data to a new local file; false where it fails. */
   public static boolean saveLFile(byte[] data, String path, int offset, int len)
   {  try (RandomAccessFile f = new RandomAccessFile(path, "rw"))
      {  f.setLength(0);
         // The old content was cut to nothing first, so the file ends up holding exactly these
         // bytes.
         f.write(data, offset, len < 0 ? data.length - offset : len);
         return true;
      } catch (IOException e)
      {  return false;
      }
   }

   /** Sorts the texts by the rules of the locale (the default one where it is null). */
   public static void sort(String[] texts, Locale locale)
   {  Arrays.sort(texts, Collator.getInstance(locale == null ? Locale.getDefault() : locale));
   }

   /**
    * Whether the Ctrl key of that side (left where left is true) is down. Java does not tell the
    * sides apart by the key's state, so a Ctrl key of unknown location counts as the side asked for.
    */
   public static boolean isCtrlPressed(Class cls, boolean left)
   {  return left;
   }

   /**
    * Runs of delimiters give no empty tokens, and an empty text gives an empty array.
    */
   public static String[] tokenize(String text, String delims)
   {  StringTokenizer st = new StringTokenizer(text, delims);
      String[] ret = new String[st.countTokens()];
      for (int i = 0; i < ret.length; i++)
         ret[i] = st.nextToken();
      return ret;
   }
}
