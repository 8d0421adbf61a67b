package hob.te;

import hob.lau.Scheme;
import hob.tools.PNode;

/**
 * The color scheme (229132), as its pages show it:
 * <ul>
 * <li>host colours: the RGB value (0xRRGGBB) shown for each of the host's colours, in the order
 * blue, red, pink, green, turquoise, yellow, white, black (the background), stored as "Host_0"
 * to "Host_7";</li>
 * <li>GUI colours: the RGB value of each category, in the order cursor, OIA background, OIA
 * separator, OIA text, selected field, input field, protected field, others, stored as "GUI_0"
 * to "GUI_7", and whether the system's colours are used instead ("SysColors");</li>
 * <li>3270: the host colour (1 blue to 7 white, in the order above) of each kind of field
 * ("UnprotNormal", "UnprotIntens", "ProtNormal", "ProtIntens"), and whether these are ignored
 * where the application sets colours itself ("TwoColor").</li>
 * </ul>
 * Values equal to their defaults are not stored.
 */
public class SchColor extends Scheme
{  /** The default RGB values of the host colours. */
   public static final int[] HOST_DEF = {
      0x0000FF, 0xFF0000, 0xFF00FF, 0x00FF00, 0x00FFFF, 0xFFFF00, 0xFFFFFF, 0x000000
   };
   /** The default RGB values of the GUI categories. */
   public static final int[] GUI_DEF = {
      0xFFFFFF, 0x000000, 0x00FFFF, 0x00FFFF, 0x808080, 0x00FF00, 0x0080FF, 0xC0C0C0
   };

   /**
    * The arrays are sized from the default tables, and save and read index both with the same i,
    * so each pair of lengths must stay equal.
    */
   public int[] m_anHost = new int[HOST_DEF.length];
   public int[] m_anGUI = new int[GUI_DEF.length];
   public boolean m_bSysColors;
   public int m_nUnprotNormal;
   public int m_nUnprotIntens;
   public int m_nProtNormal;
   public int m_nProtIntens;
   public boolean m_bTwoColor;

   public SchColor()
   {  super(229132);
   }

   /** Gives every setting its default. */
   public void onDefault()
   {  super.onDefault();
      // Reading an empty node sets every field to the default that read names, so the defaults
      // live in read and save only.
      read(new PNode());
   }

   public void save(PNode node)
   {  super.save(node);
      // The key suffix is the position in the order of HOST_DEF ("Host_1" is red); reordering the
      // table changes the meaning of stored keys.
      for (int i = 0; i < m_anHost.length; i++)
         node.writeInt("Host_" + i, m_anHost[i], HOST_DEF[i]);
      for (int i = 0; i < m_anGUI.length; i++)
         node.writeInt("GUI_" + i, m_anGUI[i], GUI_DEF[i]);
      node.writeBool("SysColors", m_bSysColors, false);
      // These defaults count the host colours from 1 in the order of HOST_DEF: 4 green, 2 red, 1
      // blue, 7 white. They must equal those in read.
      node.writeInt("UnprotNormal", m_nUnprotNormal, 4);
      node.writeInt("UnprotIntens", m_nUnprotIntens, 2);
      node.writeInt("ProtNormal", m_nProtNormal, 1);
      node.writeInt("ProtIntens", m_nProtIntens, 7);
      node.writeBool("TwoColor", m_bTwoColor, false);
   }

   public void load(PNode node)
   {  super.load(node);
      read(node);
   }

   /** Reads the settings from the node; what it lacks gets its default. */
   private void read(PNode node)
   {  for (int i = 0; i < m_anHost.length; i++)
         m_anHost[i] = node.readInt("Host_" + i, HOST_DEF[i]);
      for (int i = 0; i < m_anGUI.length; i++)
         m_anGUI[i] = node.readInt("GUI_" + i, GUI_DEF[i]);
      m_bSysColors = node.readBool("SysColors", false);
      m_nUnprotNormal = node.readInt("UnprotNormal", 4);
      m_nUnprotIntens = node.readInt("UnprotIntens", 2);
      m_nProtNormal = node.readInt("ProtNormal", 1);
      m_nProtIntens = node.readInt("ProtIntens", 7);
      m_bTwoColor = node.readBool("TwoColor", false);
   }
}
