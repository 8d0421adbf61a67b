package hob.te;

import hob.lau.Scheme;
import hob.tools.PNode;
import hob.tools.PrnInfo;

/**
 * The screen print scheme (228610): where the screen is printed to (the printer type, one
 * PrnInfo per type, the escape sequence sent first) and, for graphic printing (type 5), the
 * margins and the options of the print.
 */
public class SchLocalPrn extends Scheme
{  /** The printer type, an index of PanelPrn's choice (see PrnInfo). */
   /**
    * The field docs give the ranges, but load reads every value as stored, with no clamping.
    */
   public int prnTyp;
   public PrnInfo[] prnsArr;
   /** The escape sequence sent before the print, as hexadecimal bytes ("1B 45"). */
   public String escSeq;

   /** The units of the margins: false inches, true centimetres. */
   public boolean cm;
   public float marginLeft, marginRight, marginTop, marginBottom;

   /** Screens printed on one page (1 to 4) and their order: 0 down, then over; 1 over, then down. */
   public int scrPerPage, pageOrder;
   public boolean invert, noAttr, center, gridLines;
   /** The area: 0 the whole area, 1 the size of the screen. */
   public int area;
   /** The font: 0 the selected font, 1 bitmap, 2 printer fonts. */
   public int font;
   /** The colour: 0 grey scale, 1 mono, 2 true colour. */
   public int color;
   /** Print as text to the file fileName; fileMode 0 appends, 1 numbers the files, 2 replaces. */
   public boolean toFile;
   public int fileMode;
   public String fileName;
   /** The page setup: 0 the default, 1 a specific one, 2 prompt. */
   public int pageSetup;

   public SchLocalPrn()
   {  super(228610);
   }

   public void onDefault()
   {  super.onDefault();
      prnTyp = PrnInfo.SYSTEM;
      prnsArr = PrnInfo.newArr();
      escSeq = "";
      cm = false;
      // Either 0.5 inch or 0.5 cm, depending on cm.
      marginLeft = marginRight = marginTop = marginBottom = 0.5f;
      scrPerPage = 1;
      pageOrder = 0;
      invert = noAttr = center = gridLines = false;
      area = 0;
      font = 0;
      color = 0;
      toFile = false;
      fileMode = 0;
      fileName = "";
      pageSetup = 0;
   }

   public void save(PNode node)
   {  super.save(node);
      node.writeInt("PrnTyp", prnTyp, PrnInfo.SYSTEM);
      PrnInfo.save(node, "Printers", prnsArr);
      node.writeString("EscSeq", escSeq, "");
      node.writeBool("CM", cm, false);
      // Float.toString(0.5f) is "0.5", the same as the default text passed here.
      node.writeString("MarginL", Float.toString(marginLeft), "0.5");
      node.writeString("MarginR", Float.toString(marginRight), "0.5");
      node.writeString("MarginT", Float.toString(marginTop), "0.5");
      node.writeString("MarginB", Float.toString(marginBottom), "0.5");
      node.writeInt("ScrPerPage", scrPerPage, 1);
      node.writeInt("PageOrder", pageOrder, 0);
      node.writeBool("Invert", invert, false);
      node.writeBool("NoAttr", noAttr, false);
      node.writeBool("Center", center, false);
      node.writeBool("GridLines", gridLines, false);
      node.writeInt("Area", area, 0);
      node.writeInt("Font", font, 0);
      node.writeInt("Color", color, 0);
      node.writeBool("ToFile", toFile, false);
      node.writeInt("FileMode", fileMode, 0);
      node.writeString("FileName", fileName, "");
      node.writeInt("PageSetup", pageSetup, 0);
   }

   public void load(PNode node)
   {  super.load(node);
      prnTyp = node.readInt("PrnTyp", PrnInfo.SYSTEM);
      prnsArr = PrnInfo.load(node, "Printers");
      escSeq = node.readString("EscSeq", "");
      cm = node.readBool("CM", false);
      // readFloat keeps a margin that is no number from failing the whole load.
      marginLeft = readFloat(node, "MarginL", 0.5f);
      marginRight = readFloat(node, "MarginR", 0.5f);
      marginTop = readFloat(node, "MarginT", 0.5f);
      marginBottom = readFloat(node, "MarginB", 0.5f);
      scrPerPage = node.readInt("ScrPerPage", 1);
      pageOrder = node.readInt("PageOrder", 0);
      invert = node.readBool("Invert", false);
      noAttr = node.readBool("NoAttr", false);
      center = node.readBool("Center", false);
      gridLines = node.readBool("GridLines", false);
      area = node.readInt("Area", 0);
      font = node.readInt("Font", 0);
      color = node.readInt("Color", 0);
      toFile = node.readBool("ToFile", false);
      fileMode = node.readInt("FileMode", 0);
      fileName = node.readString("FileName", "");
      pageSetup = node.readInt("PageSetup", 0);
   }

   /** A margin; def where it is missing or no number. */
   static float readFloat(PNode node, String key, float def)
   {  try
      {  return Float.parseFloat(node.readString(key, Float.toString(def)));
      } catch (NumberFormatException e)
      {  return def;
      }
   }
}
