package hob.te;

import hob.lau.Scheme;
import hob.tools.PNode;

import java.awt.Font;

/**
 * The display scheme (228613), as its pages show it:
 * <ul>
 * <li>general: centre the view ("CenterView"), size the font to the window ("AutoFont"), keep the
 * graphic aspect ratio ("AspectRatio"), blink mode on ("Blink"), the font's family name
 * ("FontName") and style ("FontStyle", a java.awt.Font style: 0 plain to 3 bold italic);</li>
 * <li>cursor: its shape ("CurShape": 0 horizontal, 1 vertical, 2 block), blinking ("CurBlink")
 * and the other shape while inserting ("CurInsert");</li>
 * <li>ruler: shown ("Ruler"), following the cursor ("RulerFollow"), as crosshair ("Crosshair");</li>
 * <li>selection: its line ("SelStyle": 0 dotted, 1 solid), filled ("SelFill"), hidden after an
 * edit ("SelHide"), its type ("SelType": 0 line marking, 1 trim rectangle);</li>
 * <li>clipboard: the formats copied ("CBFormats", the bits 1 text, 2 SYLK, 4 BIFF, 8 WK3, 16
 * attributes) and the paste options: at protected fields ("PasteProt": 0 continue, 1 stop, 2 auto-skip), as keys
 * ("PasteKeys"), ignoring CR/LF ("PasteIgnCRLF") and tabs ("PasteIgnTabs"), no word division
 * ("PasteNoWordDiv"), line wrap ("PasteWrap"), move space ("PasteMoveSpace"), input mark
 * ("PasteInputMark"), insert space ("PasteInsSpace"), 3270 numeric ("Paste3270Num": 0 off, 1
 * level 1, 2 level 2);</li>
 * <li>3270: the screen's columns and lines ("Cols3270", "Lines3270");</li>
 * <li>VT: local echo ("VTLocalEcho"), newline mode ("VTNewLine"), auto wrap ("VTAutoWrap"), the
 * screen's columns and lines ("VTCols", "VTLines") and the tab format string ("VTTabs": ascending
 * tab columns from 0 to 132, separated by commas, the last may be an increment "+n" that repeats
 * the tabs every n columns).</li>
 * </ul>
 * Values equal to their defaults are not stored.
 */
public class SchDisp extends Scheme
{  /** The clipboard format text: the first bit of m_nCBFormats. */
   /**
    * Further formats are OR'ed in: 1 | 2 = 3 copies text and SYLK.
    */
   public static final int CB_TEXT = 1;
   /** The bounds of the screen's size. */
   public static final int MIN_COLS = 80, MAX_COLS = 132, MIN_LINES = 24, MAX_LINES = 62;

   public boolean m_bCenterView;
   public boolean m_bAutoFont;
   public boolean m_bAspectRatio;
   public boolean m_bBlink;
   public String m_strFontName;
   public int m_nFontStyle;

   public int m_nCurShape;
   public boolean m_bCurBlink;
   public boolean m_bCurInsert;

   public boolean m_bRuler;
   public boolean m_bRulerFollow;
   public boolean m_bCrosshair;

   public int m_nSelStyle;
   public boolean m_bSelFill;
   public boolean m_bSelHide;
   public int m_nSelType;

   public int m_nCBFormats;
   public int m_nPasteProt;
   public boolean m_bPasteKeys;
   public boolean m_bPasteIgnCRLF;
   public boolean m_bPasteIgnTabs;
   public boolean m_bPasteNoWordDiv;
   public boolean m_bPasteWrap;
   public boolean m_bPasteMoveSpace;
   public boolean m_bPasteInputMark;
   public boolean m_bPasteInsSpace;
   public int m_nPaste3270Num;

   public int m_nCols3270;
   public int m_nLines3270;

   public boolean m_bVTLocalEcho;
   public boolean m_bVTNewLine;
   public boolean m_bVTAutoWrap;
   public int m_nVTCols;
   public int m_nVTLines;
   public String m_strVTTabs;

   public SchDisp()
   {  super(228613);
   }

   /** Gives every setting its default. */
   public void onDefault()
   {  super.onDefault();
      // Reading an empty node sets every field to the default that read names; save must use the
      // same defaults.
      read(new PNode());
   }

   public void save(PNode node)
   {  super.save(node);
      // Every default here must equal the one in read. A value equal to it is not stored, so
      // changing only one side alters how stored files load.
      node.writeBool("CenterView", m_bCenterView, true);
      node.writeBool("AutoFont", m_bAutoFont, true);
      node.writeBool("AspectRatio", m_bAspectRatio, false);
      node.writeBool("Blink", m_bBlink, true);
      node.writeString("FontName", m_strFontName, "Monospaced");
      // Font.PLAIN is 0, the first of the styles 0 to 3.
      node.writeInt("FontStyle", m_nFontStyle, Font.PLAIN);
      node.writeInt("CurShape", m_nCurShape, 0);
      node.writeBool("CurBlink", m_bCurBlink, true);
      node.writeBool("CurInsert", m_bCurInsert, true);
      node.writeBool("Ruler", m_bRuler, false);
      node.writeBool("RulerFollow", m_bRulerFollow, true);
      node.writeBool("Crosshair", m_bCrosshair, false);
      node.writeInt("SelStyle", m_nSelStyle, 0);
      node.writeBool("SelFill", m_bSelFill, false);
      node.writeBool("SelHide", m_bSelHide, true);
      // Defaults to 1, the trim rectangle, not to line marking.
      node.writeInt("SelType", m_nSelType, 1);
      node.writeInt("CBFormats", m_nCBFormats, CB_TEXT);
      node.writeInt("PasteProt", m_nPasteProt, 0);
      node.writeBool("PasteKeys", m_bPasteKeys, false);
      node.writeBool("PasteIgnCRLF", m_bPasteIgnCRLF, false);
      node.writeBool("PasteIgnTabs", m_bPasteIgnTabs, false);
      node.writeBool("PasteNoWordDiv", m_bPasteNoWordDiv, false);
      node.writeBool("PasteWrap", m_bPasteWrap, false);
      node.writeBool("PasteMoveSpace", m_bPasteMoveSpace, false);
      node.writeBool("PasteInputMark", m_bPasteInputMark, false);
      node.writeBool("PasteInsSpace", m_bPasteInsSpace, false);
      node.writeInt("Paste3270Num", m_nPaste3270Num, 0);
      node.writeInt("Cols3270", m_nCols3270, 80);
      node.writeInt("Lines3270", m_nLines3270, 24);
      node.writeBool("VTLocalEcho", m_bVTLocalEcho, false);
      node.writeBool("VTNewLine", m_bVTNewLine, false);
      node.writeBool("VTAutoWrap", m_bVTAutoWrap, true);
      node.writeInt("VTCols", m_nVTCols, 80);
      node.writeInt("VTLines", m_nVTLines, 24);
      // "+8" is an increment alone: a tab every 8 columns.
      node.writeString("VTTabs", m_strVTTabs, "+8");
   }

   public void load(PNode node)
   {  super.load(node);
      read(node);
   }

   /** Reads the settings from the node; what it lacks gets its default. */
   private void read(PNode node)
   {  m_bCenterView = node.readBool("CenterView", true);
      m_bAutoFont = node.readBool("AutoFont", true);
      m_bAspectRatio = node.readBool("AspectRatio", false);
      m_bBlink = node.readBool("Blink", true);
      // "Monospaced" is a logical font family of Java and is present on every platform.
      m_strFontName = node.readString("FontName", "Monospaced");
      m_nFontStyle = node.readInt("FontStyle", Font.PLAIN);
      m_nCurShape = node.readInt("CurShape", 0);
      m_bCurBlink = node.readBool("CurBlink", true);
      m_bCurInsert = node.readBool("CurInsert", true);
      m_bRuler = node.readBool("Ruler", false);
      m_bRulerFollow = node.readBool("RulerFollow", true);
      m_bCrosshair = node.readBool("Crosshair", false);
      m_nSelStyle = node.readInt("SelStyle", 0);
      m_bSelFill = node.readBool("SelFill", false);
      m_bSelHide = node.readBool("SelHide", true);
      m_nSelType = node.readInt("SelType", 1);
      m_nCBFormats = node.readInt("CBFormats", CB_TEXT);
      m_nPasteProt = node.readInt("PasteProt", 0);
      m_bPasteKeys = node.readBool("PasteKeys", false);
      m_bPasteIgnCRLF = node.readBool("PasteIgnCRLF", false);
      m_bPasteIgnTabs = node.readBool("PasteIgnTabs", false);
      m_bPasteNoWordDiv = node.readBool("PasteNoWordDiv", false);
      m_bPasteWrap = node.readBool("PasteWrap", false);
      m_bPasteMoveSpace = node.readBool("PasteMoveSpace", false);
      m_bPasteInputMark = node.readBool("PasteInputMark", false);
      m_bPasteInsSpace = node.readBool("PasteInsSpace", false);
      m_nPaste3270Num = node.readInt("Paste3270Num", 0);
      m_nCols3270 = node.readInt("Cols3270", 80);
      m_nLines3270 = node.readInt("Lines3270", 24);
      m_bVTLocalEcho = node.readBool("VTLocalEcho", false);
      m_bVTNewLine = node.readBool("VTNewLine", false);
      m_bVTAutoWrap = node.readBool("VTAutoWrap", true);
      m_nVTCols = node.readInt("VTCols", 80);
      m_nVTLines = node.readInt("VTLines", 24);
      m_strVTTabs = node.readString("VTTabs", "+8");
   }
}
