/*
 * Holds the host printer settings of a scheme of type 3601 and keeps them in step with a PNode.
 * onDefault fills every field, save writes each one under its own key, and load reads each key
 * back. All three use the same default values, so a key missing from the node loads as the value
 * onDefault would give. Each of the three calls the Scheme version first. The Windows printer is
 * kept in its own child node "WinPrn", and the printer array is kept under "Printers" through
 * PrnInfo.
 */
package hob.te;

import hob.lau.Scheme;
import hob.tools.PNode;
import hob.tools.PrnInfo;

/**
 * The host printer scheme (3601): GDI printing (the font, or a Windows printer) or escape printing
 * (the printer type and its PrnInfos, the printer definition file, bypass and pass-through), the
 * margins, the code page or a download conversion table of a member, and the settings of 3270 and
 * 5250 host printing.
 */
public class SchHostPrn extends Scheme
{  // General
   public boolean escHostPrn;
   public String font;
   public boolean useWinPrn;
   public PrnInfo winPrn;
   public int prnTyp;
   public PrnInfo[] prnsArr;

   // Settings
   public float marginTop, marginLeft;
   public boolean senseCode, ffAtDocEnd, printTrace;
   /** 0 DOS (437), 1 Windows (819), 2 OEM (850), 3 the conversion table iConvTblID of locOwner. */
   public int codePage;
   /**
    * Set to 0 together with an empty locOwner by clearConvTblID, and saved as "ConvTblID" with
    * "ConvTblOwner".
    */
   public int iConvTblID;
   public String locOwner;

   // 3270
   public int cpi, lpi, mlpp, mcpl, ffTimeOut;
   /** 0 end of bracket, 1 page end, 2 session end. */
   public int closePrintJob;
   /** "NL" a new line after the DSC end mark, else "EM". */
   public String dsc;
   public boolean zeroLineDSC, zeroLineSCS, scaleToFit;

   // 5250
   public String msgQueue, msgLib, printerModel, custObject, custLib;
   /**
    * Stored as an int but held as a byte, so load narrows it: a stored 300 comes back as 44.
    */
   public byte hostFont;
   public boolean hostTransform;
   public int paperSource1, paperSource2;

   // Escape printer
   /** The index of the bypass character in PgHPEscPrn's list. */
   public int byPass;
   public boolean passThrough;
   public String passThroughStart, passThroughEnd;
   /** The printer definition file, a name of /hob/comm/prt/prt.hxml. */
   public String pdf;

   /**
    * Passes the scheme type 3601 to Scheme.
    */
   public SchHostPrn()
   {  super(3601);
   }

   /** No conversion table. */
   public void clearConvTblID()
   {  iConvTblID = 0;
      locOwner = "";
   }

   /**
    * Every default here must match the default given for the same key in save and load. Otherwise
    * a scheme saved at its defaults would reload with other values.
    */
   public void onDefault()
   {  super.onDefault();
      escHostPrn = false;
      font = "Monospaced";
      useWinPrn = false;
      // A new PrnInfo is built on each call, so a reset never keeps the printer object from
      // before.
      winPrn = new PrnInfo(PrnInfo.SYSTEM);
      prnTyp = PrnInfo.SYSTEM;
      prnsArr = PrnInfo.newArr();
      marginTop = marginLeft = 0f;
      senseCode = false;
      ffAtDocEnd = true;
      printTrace = false;
      codePage = 1;
      // Clears both the table ID and its owner, so neither is left over from a loaded scheme.
      clearConvTblID();
      cpi = 10;
      lpi = 6;
      mlpp = 66;
      mcpl = 132;
      ffTimeOut = 0;
      closePrintJob = 0;
      dsc = "NL";
      zeroLineDSC = zeroLineSCS = scaleToFit = false;
      msgQueue = "QSYSOPR";
      msgLib = "*LIBL";
      hostFont = 11;
      hostTransform = false;
      printerModel = "*HP4";
      paperSource1 = paperSource2 = 255;
      custObject = "";
      custLib = "";
      byPass = 0;
      passThrough = false;
      passThroughStart = passThroughEnd = "";
      pdf = "";
   }

   /**
    * Key names and defaults must stay the same as in load, or a saved value is read back under the
    * wrong key or default.
    */
   public void save(PNode node)
   {  super.save(node);
      node.writeBool("EscHostPrn", escHostPrn, false);
      node.writeString("Font", font, "Monospaced");
      node.writeBool("UseWinPrn", useWinPrn, false);
      // The Windows printer goes into its own child node, built fresh and added on each save.
      PNode win = new PNode("WinPrn", null);
      winPrn.save(win);
      node.addNode(win);
      node.writeInt("PrnTyp", prnTyp, PrnInfo.SYSTEM);
      PrnInfo.save(node, "Printers", prnsArr);
      // Margins are written as text from Float.toString. The default "0.0" is Float.toString(0f),
      // so a zero margin is checked against its default in the same form.
      node.writeString("MarginTop", Float.toString(marginTop), "0.0");
      node.writeString("MarginLeft", Float.toString(marginLeft), "0.0");
      node.writeBool("SenseCode", senseCode, false);
      node.writeBool("FFAtDocEnd", ffAtDocEnd, true);
      node.writeBool("PrintTrace", printTrace, false);
      node.writeInt("CodePage", codePage, 1);
      node.writeInt("ConvTblID", iConvTblID, 0);
      node.writeString("ConvTblOwner", locOwner, "");
      node.writeInt("CPI", cpi, 10);
      node.writeInt("LPI", lpi, 6);
      node.writeInt("MLPP", mlpp, 66);
      node.writeInt("MCPL", mcpl, 132);
      node.writeInt("FFTimeOut", ffTimeOut, 0);
      node.writeInt("ClosePrintJob", closePrintJob, 0);
      node.writeString("DSC", dsc, "NL");
      node.writeBool("ZeroLineDSC", zeroLineDSC, false);
      node.writeBool("ZeroLineSCS", zeroLineSCS, false);
      node.writeBool("ScaleToFit", scaleToFit, false);
      node.writeString("MsgQueue", msgQueue, "QSYSOPR");
      node.writeString("MsgLib", msgLib, "*LIBL");
      // hostFont is widened from byte to int for writeInt, so a negative byte is saved as a
      // negative number.
      node.writeInt("HostFont", hostFont, 11);
      node.writeBool("HostTransform", hostTransform, false);
      node.writeString("PrinterModel", printerModel, "*HP4");
      node.writeInt("PaperSource1", paperSource1, 255);
      node.writeInt("PaperSource2", paperSource2, 255);
      node.writeString("CustObject", custObject, "");
      node.writeString("CustLib", custLib, "");
      node.writeInt("ByPass", byPass, 0);
      node.writeBool("PassThrough", passThrough, false);
      node.writeString("PassThroughStart", passThroughStart, "");
      node.writeString("PassThroughEnd", passThroughEnd, "");
      node.writeString("PDF", pdf, "");
   }

   /**
    * Each read falls back to the same default as onDefault, so a node without a key gives the
    * default value, not the value held before.
    */
   public void load(PNode node)
   {  super.load(node);
      escHostPrn = node.readBool("EscHostPrn", false);
      font = node.readString("Font", "Monospaced");
      useWinPrn = node.readBool("UseWinPrn", false);
      // Reset before reading, so a node without "WinPrn" leaves the default system printer rather
      // than the previous one.
      winPrn = new PrnInfo(PrnInfo.SYSTEM);
      if (node.getNode("WinPrn") != null)
         winPrn.load(node.getNode("WinPrn"));
      prnTyp = node.readInt("PrnTyp", PrnInfo.SYSTEM);
      prnsArr = PrnInfo.load(node, "Printers");
      // readFloat parses the stored text and returns the default on a missing key or bad number:
      // "abc" loads as 0.
      marginTop = SchLocalPrn.readFloat(node, "MarginTop", 0f);
      marginLeft = SchLocalPrn.readFloat(node, "MarginLeft", 0f);
      senseCode = node.readBool("SenseCode", false);
      ffAtDocEnd = node.readBool("FFAtDocEnd", true);
      printTrace = node.readBool("PrintTrace", false);
      codePage = node.readInt("CodePage", 1);
      iConvTblID = node.readInt("ConvTblID", 0);
      locOwner = node.readString("ConvTblOwner", "");
      cpi = node.readInt("CPI", 10);
      lpi = node.readInt("LPI", 6);
      mlpp = node.readInt("MLPP", 66);
      mcpl = node.readInt("MCPL", 132);
      ffTimeOut = node.readInt("FFTimeOut", 0);
      closePrintJob = node.readInt("ClosePrintJob", 0);
      dsc = node.readString("DSC", "NL");
      zeroLineDSC = node.readBool("ZeroLineDSC", false);
      zeroLineSCS = node.readBool("ZeroLineSCS", false);
      scaleToFit = node.readBool("ScaleToFit", false);
      msgQueue = node.readString("MsgQueue", "QSYSOPR");
      msgLib = node.readString("MsgLib", "*LIBL");
      // The cast drops all but the low 8 bits of the stored int.
      hostFont = (byte)node.readInt("HostFont", 11);
      hostTransform = node.readBool("HostTransform", false);
      printerModel = node.readString("PrinterModel", "*HP4");
      paperSource1 = node.readInt("PaperSource1", 255);
      paperSource2 = node.readInt("PaperSource2", 255);
      custObject = node.readString("CustObject", "");
      custLib = node.readString("CustLib", "");
      byPass = node.readInt("ByPass", 0);
      passThrough = node.readBool("PassThrough", false);
      passThroughStart = node.readString("PassThroughStart", "");
      passThroughEnd = node.readString("PassThroughEnd", "");
      pdf = node.readString("PDF", "");
   }
}
