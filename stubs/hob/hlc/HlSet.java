/*
 * Stand-in for the administration host's settings store (the host program is not part of this
 * project). It keeps the items of the administration's directory in a local folder, named by the
 * setting "hlset.dir" (a system property; default "settings"):
 *   items.properties   one line per item: ID=DN (an item that is not listed has the DN "cn=ID")
 *   ID/NAME            the file NAME of the item ID
 * The items above an item are those whose DN ends the item's DN ("o=x" is above "cn=a,o=x").
 */
package hob.hlc;

import hob.tools.PNode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Properties;
import java.util.Vector;

public class HlSet
{
   private final File dir;

   public HlSet()
   {  this(new File(System.getProperty("hlset.dir", "settings")));
   }

   public HlSet(File dir)
   {  this.dir = dir;
   }

   private Properties items() throws IOException
   {  Properties p = new Properties();
      File f = new File(dir, "items.properties");
      if (f.exists())
         try (FileInputStream in = new FileInputStream(f))
         {  p.load(in);
         }
      return p;
   }

   private String dnOf(Properties items, String id)
   {  return items.getProperty(id, "cn=" + id);
   }

   private byte[] read(String id, String name) throws IOException
   {  File f = new File(new File(dir, id), name);
      return f.exists() ? Files.readAllBytes(f.toPath()) : null;
   }

   /**
    * For each file name a Vector of triples (command, DN, content): first the item's own
    * file (content null where it has none), then the files of the items above it, nearest first.
    */
   public Vector[] getfiles(String id, String[] names, int[] methods) throws IOException
   {  Properties items = items();
      String dn = dnOf(items, id);
      Vector[] ret = new Vector[names.length];
      for (int i = 0; i < names.length; i++)
      {  ret[i] = new Vector();
         Integer cmd = Integer.valueOf(methods[i]);
         ret[i].addElement(cmd);
         ret[i].addElement(dn);
         ret[i].addElement(read(id, names[i]));
         for (String up = parentDN(dn); up != null; up = parentDN(up))
            for (String other : items.stringPropertyNames())
               if (items.getProperty(other).equalsIgnoreCase(up))
               {  byte[] content = read(other, names[i]);
                  if (content != null)
                  {  ret[i].addElement(cmd);
                     ret[i].addElement(up);
                     ret[i].addElement(content);
                  }
               }
      }
      return ret;
   }

   private static String parentDN(String dn)
   {  int comma = dn.indexOf(',');
      return comma < 0 ? null : dn.substring(comma + 1);
   }

   /** Writes the files of the item; a null content deletes the file. */
   public void putfiles(String id, String[] names, byte[][] contents) throws IOException
   {  File item = new File(dir, id);
      for (int i = 0; i < names.length; i++)
      {  File f = new File(item, names[i]);
         if (contents[i] == null)
            f.delete();
         else
         {  item.mkdirs();
            Files.write(f.toPath(), contents[i]);
         }
      }
   }

   /** Command 11 ("cmd") maps the DN ("dn") to its item: the reply is a node with "id", or null. */
   public byte[] hlGeneric(PNode request, Object unused) throws IOException
   {  if (request.readInt("cmd", -1) != 11)
         return null;
      String dn = request.readString("dn", "");
      Properties items = items();
      for (String id : items.stringPropertyNames())
         if (dnOf(items, id).equalsIgnoreCase(dn))
         {  PNode reply = new PNode();
            reply.writeString("id", id, null);
            return reply.encode().getBytes();
         }
      if (dn.toLowerCase().startsWith("cn=") && dn.indexOf(',') < 0 && !items.containsKey(dn.substring(3)))
      {  PNode reply = new PNode();
         reply.writeString("id", dn.substring(3), null);
         return reply.encode().getBytes();
      }
      return null;
   }
}
