/*
 * Checks the round trip of PNode's text form. Keys and values with escape characters and non-ASCII
 * text, and a nested child, are encoded to printable ASCII and read back unchanged. Defaults are
 * left out, and unbalanced text reads as an empty node.
 */
package hob.tools;

import static org.junit.Assert.*;

import org.junit.Test;

/** The settings tree's line of text, which the stored configuration and the clipboard rest on. */
public class PNodeTest
{
   @Test
   public void encodedLineReadsBackWithEscapesAndCharactersOutsideAscii()
   {  PNode n = new PNode();
      n.writeString("k\\u{=;}", "Grüße\\u\nline€", "");
      PNode child = new PNode("0", null);
      child.writeInt("EmuTyp", 7, 0);
      n.addNode(child);
      String line = n.encode();
      // Every character of the encoded line lies between space and '~', so ü, € and the newline
      // must be escaped.
      assertTrue(line.chars().allMatch(c -> c >= ' ' && c <= '~'));
      PNode back = new PNode(line.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
      assertEquals("Grüße\\u\nline€", back.readString("k\\u{=;}", null));
      assertEquals(7, back.getNode("\\0").readInt("EmuTyp", 0));
      // Re-encoding the parsed node gives the identical line.
      assertEquals(line, back.encode());
   }

   @Test
   public void defaultsAreNotStoredAndBadTextGivesAnEmptyNode()
   {  PNode n = new PNode();
      n.writeInt("port", 22, 22);
      n.writeBool("on", false, false);
      // Values equal to their defaults are not written, so the node encodes as "{}".
      assertEquals("{}", n.encode());
      assertEquals(22, n.readInt("port", 22));
      assertNull(n.getNode("missing"));
      // The missing closing brace makes the whole text read as an empty node.
      assertEquals("{}", new PNode("x{a=1;".getBytes()).encode());
   }
}
