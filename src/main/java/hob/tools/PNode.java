package hob.tools;

import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The settings tree: a named node with values and named child nodes.
 * A value that is written with its default is not stored, so a node holds only what differs
 * from the defaults. <code>encode()</code> gives the node as one line of text,
 * <code>new PNode(byte[])</code> reads such a line back:
 * <pre>name{key=value;child{...}}</pre>
 * where the characters <code>\ { } = ;</code> in names and values are escaped with a backslash,
 * and characters outside printable ASCII are written as <code>\</code><code>uXXXX</code>, so the
 * line reads back the same in any ASCII-based character set.
 */
public class PNode implements Cloneable
{
   public boolean bXML;

   private String name;
   private LinkedHashMap<String, String> attrs = new LinkedHashMap<>();
   private LinkedHashMap<String, PNode> nodes = new LinkedHashMap<>();

   public PNode()
   {  this("", null);
   }

   public PNode(String name, Object parent)
   {  this.name = name == null ? "" : name;
   }

   /** Reads an encoded node; bytes that are no encoded node give an empty node. */
   public PNode(byte[] data)
   {  this();
      if (data == null)
         return;
      // The bytes are decoded in the platform charset, which is enough because encode() writes
      // only printable ASCII.
      String s = new String(data);
      try
      {  int[] pos = {0};
         name = token(s, pos);
         parseBody(s, pos);
         // Text after the root's closing brace rejects the whole input.
         if (pos[0] != s.length())
            throw new IllegalArgumentException();
      } catch (RuntimeException e)
      {  name = "";
         attrs.clear();
         nodes.clear();
      }
   }

   private void parseBody(String s, int[] pos)
   {  expect(s, pos, '{');
      while (s.charAt(pos[0]) != '}')
      {  String key = token(s, pos);
         // After a key, '=' starts a value. Anything else must open a child, which expect('{')
         // checks.
         if (s.charAt(pos[0]) == '=')
         {  pos[0]++;
            attrs.put(key, token(s, pos));
            expect(s, pos, ';');
         } else
         {  PNode child = new PNode(key, null);
            child.parseBody(s, pos);
            // A repeated key replaces the earlier value or child but keeps its place in the order.
            nodes.put(key, child);
         }
      }
      pos[0]++;
   }

   private static void expect(String s, int[] pos, char c)
   {  if (s.charAt(pos[0]) != c)
         throw new IllegalArgumentException();
      pos[0]++;
   }

   private static String token(String s, int[] pos)
   {  StringBuilder b = new StringBuilder();
      while (true)
      {  char c = s.charAt(pos[0]);
         // The token stops before an unescaped structural character and does not consume it: a\=b=
         // reads as a=b and stops at the last '='.
         if (c == '{' || c == '}' || c == '=' || c == ';')
            return b.toString();
         if (c == '\\')
         {  c = s.charAt(++pos[0]);
            if (c == 'u')
            {  c = (char) Integer.parseInt(s.substring(pos[0] + 1, pos[0] + 5), 16);
               pos[0] += 4;
            }
         }
         b.append(c);
         pos[0]++;
      }
   }

   private static String escape(String s)
   {  StringBuilder b = new StringBuilder();
      for (int i = 0; i < s.length(); i++)
      {  char c = s.charAt(i);
         if (c < ' ' || c > '~')
            b.append(String.format("\\u%04x", (int) c));
         else
         {  if (c == '\\' || c == '{' || c == '}' || c == '=' || c == ';')
               b.append('\\');
            b.append(c);
         }
      }
      return b.toString();
   }

   /** The node as one line of text. */
   public String encode()
   {  StringBuilder b = new StringBuilder();
      encode(b);
      return b.toString();
   }

   private void encode(StringBuilder b)
   {  b.append(escape(name)).append('{');
      for (Map.Entry<String, String> e : attrs.entrySet())
         b.append(escape(e.getKey())).append('=').append(escape(e.getValue())).append(';');
      for (PNode n : nodes.values())
         n.encode(b);
      b.append('}');
   }

   /** The node as XML text. */
   public String encodeXML()
   {  StringBuilder b = new StringBuilder();
      b.append("<node name=\"").append(xml(name)).append("\">");
      for (Map.Entry<String, String> e : attrs.entrySet())
         b.append("<attr name=\"").append(xml(e.getKey())).append("\" value=\"")
          .append(xml(e.getValue())).append("\"/>");
      for (PNode n : nodes.values())
         b.append(n.encodeXML());
      return b.append("</node>").toString();
   }

   private static String xml(String s)
   {  return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
   }

   public String getName()
   {  return name;
   }

   public void setName(String name)
   {  this.name = name == null ? "" : name;
   }

   /** Adds a child node under its name; a child of the same name is replaced. */
   public void addNode(PNode node)
   {  nodes.put(node.name, node);
   }

   /** The child node of that name or path ("\\a\\b"), or null. */
   public PNode getNode(String path)
   {  PNode n = this;
      // Empty parts are skipped, so leading or doubled backslashes change nothing and an empty
      // path gives this node.
      for (String part : path.split("\\\\"))
      {  if (part.length() == 0)
            continue;
         n = n.nodes.get(part);
         if (n == null)
            return null;
      }
      return n;
   }

   public void delNode(String name)
   {  nodes.remove(name);
   }

   public int getNodeCount()
   {  return nodes.size();
   }

   /** The names of the child nodes. */
   public Enumeration enumNodes()
   {  return java.util.Collections.enumeration(new java.util.ArrayList<>(nodes.keySet()));
   }

   public void delAttr(String key)
   {  attrs.remove(key);
   }

   private void write(String key, String value, String def)
   {  if (value == null || value.equals(def))
         attrs.remove(key);
      else
         attrs.put(key, value);
   }

   public String readString(String key, String def)
   {  String v = attrs.get(key);
      return v == null ? def : v;
   }

   public void writeString(String key, String value, String def)
   {  write(key, value, def);
   }

   public int readInt(String key, int def)
   {  String v = attrs.get(key);
      if (v == null)
         return def;
      try
      {  return Integer.parseInt(v);
      } catch (NumberFormatException e)
      {  return def;
      }
   }

   public void writeInt(String key, int value, int def)
   {  write(key, Integer.toString(value), Integer.toString(def));
   }

   public boolean readBool(String key, boolean def)
   {  String v = attrs.get(key);
      // Only "1" reads as true; any other stored text reads as false, not as the default.
      return v == null ? def : v.equals("1");
   }

   public void writeBool(String key, boolean value, boolean def)
   {  write(key, value ? "1" : "0", def ? "1" : "0");
   }

   public Object clone()
   {  PNode c = new PNode(name, null);
      c.bXML = bXML;
      c.attrs.putAll(attrs);
      for (PNode n : nodes.values())
         c.nodes.put(n.name, (PNode) n.clone());
      return c;
   }
}
