package hob.lau;

import hob.tools.CHM;
import hob.tools.HobContext;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;

/**
 * Services of the launcher's parts: the resource bundles by number, images, variables, file names
 * and the hiding of passwords.
 */
public final class Svc
{  /** The key that hides passwords. */
   /**
    * The key is the UTF-8 bytes of this fixed text; another key makes passwords hidden earlier
    * read back as other text.
    */
   private static final byte[] PW_KEY = "hob.lau.Svc".getBytes(StandardCharsets.UTF_8);

   private Svc()
   {
   }

   /**
    * The resource bundle of the number: 0 the common texts (hob.tools.res.ResTools), 1 the texts
    * of the configuration (hob.te.conf.res.RcTESat), 3 the names of the emulator's actions
    * (hob.te.res.RcHA), 4 the texts of the session's parts (hob.lau.res.ResSess), 6 the texts of
    * the emulator (hob.te.res.RcTE).
    */
   public static ResourceBundle getResourceBundle(byte number)
   {  String name;
      // The numbers 2 and 5 have no bundle and throw MissingResourceException like any other
      // unknown number.
      switch (number)
      {  case 0:
            name = "hob.tools.res.ResTools";
            break;
         case 1:
            name = "hob.te.conf.res.RcTESat";
            break;
         case 3:
            name = "hob.te.res.RcHA";
            break;
         case 6:
            name = "hob.te.res.RcTE";
            break;
         case 4:
            name = "hob.lau.res.ResSess";
            break;
         default:
            throw new MissingResourceException("no resource bundle " + number, Svc.class.getName(),
                                               Integer.toString(number));
      }
      return CHM.getResourceBundle(name);
   }

   /** The key of a resource by its number. */
   public static String rcID(int id)
   {  return String.valueOf((char)(id & 0xffff));
   }

   /**
    * An image by its name: a resource in the folder of the feature "image.dir" or "usrimage.dir",
    * else a local file of that path. Where there is none, the image of defName where useDef is
    * true, else (or where that is missing too) a blank image, 16 pixels square where small is true,
    * else 32.
    */
   public static Image getImg(String name, String defName, boolean useDef, Class cls, boolean small)
   {  Image img = loadImg(name, cls);
      // The default image is tried only when useDef is true and the named image is missing or
      // unreadable.
      if (img == null && useDef)
         img = loadImg(defName, cls);
      if (img == null)
      {  int size = small ? 16 : 32;
         // A new ARGB image has all pixels zero, so the blank image is fully transparent and the
         // result is never null.
         img = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
      }
      return img;
   }

   /** The location of the image of that name; null where there is none. */
   static URL findImg(String name, Class cls)
   {  if (name == null || name.length() == 0)
         return null;
      // A null class resolves the folders against Svc itself.
      if (cls == null)
         cls = Svc.class;
      String[] dirs = { "image.dir", "usrimage.dir" };
      for (int i = 0; i < dirs.length; i++)
      {  Object dir = HobContext.getFeature(dirs[i]);
         // The folder is joined to the name with no separator between them, and a feature that is
         // not set is skipped.
         if (dir != null)
         {  URL url = cls.getResource(dir.toString() + name);
            if (url != null)
               return url;
         }
      }
      // A local file is tried only when neither folder has the resource.
      File f = new File(name);
      try
      {  return f.isFile() ? f.toURI().toURL() : null;
      } catch (IOException e)
      {  return null;
      }
   }

   private static Image loadImg(String name, Class cls)
   {  URL url = findImg(name, cls);
      if (url == null)
         return null;
      // ImageIO.read gives null for a format it cannot read, which counts as no image.
      try
      {  return ImageIO.read(url);
      } catch (IOException e)
      {  return null;
      }
   }

   /** The variables that texts may name ("#var:NAME#"): the feature "te.vars". */
   public static Properties getVarProp()
   {  Object vars = HobContext.getFeature("te.vars");
      // A missing feature, or one of another type, is replaced by an empty Properties that is
      // stored back, so later callers share that object.
      if (!(vars instanceof Properties))
      {  vars = new Properties();
         HobContext.setFeature("te.vars", vars);
      }
      return (Properties)vars;
   }

   /**
    * True where the text names a local file: not empty, without control characters and without
    * any of &lt; &gt; " |. The wildcards * and ? may stand in the last part of the path of files
    * to send (several files); a file to receive is named without them.
    */
   public static boolean isFNValid(String name, boolean bSend)
   {  if (name == null || name.trim().length() == 0)
         return false;
      // lastSep is -1 where the name has no separator, so a name to send may then carry wildcards
      // anywhere.
      int lastSep = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
      // A name that ends in / or \ names a folder, not a file.
      if (lastSep == name.length() - 1)
         return false;
      for (int i = 0; i < name.length(); i++)
      {  char c = name.charAt(i);
         if (c < ' ' || "<>\"|".indexOf(c) >= 0)
            return false;
         // A wildcard before the last separator would stand in a folder name, which is refused
         // even when sending.
         if ((c == '*' || c == '?') && (!bSend || i < lastSep))
            return false;
      }
      return true;
   }

   /** The password hidden as hexadecimal digits. */
   public static String encrypt(String text)
   {  byte[] b = text.getBytes(StandardCharsets.UTF_8);
      StringBuilder sb = new StringBuilder(b.length * 2);
      for (int i = 0; i < b.length; i++)
      {  int v = (b[i] ^ PW_KEY[i % PW_KEY.length]) & 0xff;
         // Each UTF-8 byte is XORed with the key byte at its position modulo the key length and
         // written as two lower-case hex digits; a text of 3 bytes gives 6 digits.
         sb.append(Character.forDigit(v >> 4, 16)).append(Character.forDigit(v & 15, 16));
      }
      return sb.toString();
   }

   /** The password from the text of encrypt; a text that encrypt did not make stays as it is. */
   public static String decrypt(String text)
   {  if (text.length() % 2 != 0)
         return text;
      // An odd length or a non-hex digit cannot come from encrypt, so such text is returned
      // unchanged.
      byte[] b = new byte[text.length() / 2];
      for (int i = 0; i < b.length; i++)
      {  int hi = Character.digit(text.charAt(2 * i), 16);
         int lo = Character.digit(text.charAt(2 * i + 1), 16);
         if (hi < 0 || lo < 0)
            return text;
         b[i] = (byte)(((hi << 4) | lo) ^ PW_KEY[i % PW_KEY.length]);
      }
      // Bytes that are not valid UTF-8 become replacement characters.
      return new String(b, StandardCharsets.UTF_8);
   }
}
