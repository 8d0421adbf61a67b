package hob.te;

import hob.tools.PNode;

import java.util.Vector;

/**
 * A template of a file-transfer scheme (SchFT): its ID (0 the binary default template), its name,
 * its wildcard mappings ({local, remote} pairs) and the options of a send and of a receive. The
 * options are kept as their parts (ASCII, CRLF, APPEND, the record format and length, the space
 * and block size, additional options) and as the option string that encodeOptions makes of them
 * for the kind (1 FTP, 0 IND$FILE) and host system (2 VM/CMS, 3 CICS/VSE, 4 MVS/TSO) of the
 * scheme. Each part is held per direction: index 1 send, 0 receive.
 */
public class FTTemplate implements Cloneable
{  /** The record formats by index (0 none) and the space units by index (0 none). */
   /**
    * Index 0 means none in both tables; encodeOptions writes nothing for 0 or for an index past
    * the end.
    */
   private static final String[] RECFM = { "", "F", "V", "U" };
   private static final String[] SPACE = { "", "CYLINDERS", "TRACKS", "AVBLOCK" };

   private int id;
   private String name = "";
   private int kind;
   private int hostSys;
   private Vector wildCards = new Vector();
   private String sendOpts = "";
   private String recvOpts = "";
   /**
    * Every array here holds index 1 for a send and 0 for a receive (ix); the initial values must
    * match the defaults of save and load, e.g. LRECL 80 and space 1.
    */
   private boolean[] ascii = new boolean[2];
   private boolean[] crlf = new boolean[2];
   private boolean[] append = new boolean[2];
   private String[] addOpts = { "", "" };
   private int[] recFormat = new int[2];
   private boolean[] recLength = new boolean[2];
   private int[] recLengthVal = { 80, 80 };
   private int[] spaceType = new int[2];
   private int[] spaceN = { 1, 1 };
   private int[] spaceN2 = new int[2];
   private int[] blkSize = new int[2];

   /** A new template of the kind and host system of the scheme, with the default options. */
   public FTTemplate(SchFT sch)
   {  kind = sch.getKind();
      hostSys = sch.getHostSys();
      // The option strings are encoded once here from the initial parts; the setters of the parts
      // leave sendOpts and recvOpts as they are until encodeOptions is called again.
      sendOpts = encodeOptions(true);
      recvOpts = encodeOptions(false);
   }

   private static int ix(boolean bSend)
   {  return bSend ? 1 : 0;
   }

   public int getID()                          { return id; }
   public void setID(int id)                   { this.id = id; }
   public String getName()                     { return name; }
   public void setName(String name)            { this.name = name == null ? "" : name; }
   public int getKind()                        { return kind; }
   public int getHostSys()                     { return hostSys; }
   public String getSendOpts()                 { return sendOpts; }
   public void setSendOpts(String opts)        { sendOpts = opts == null ? "" : opts; }
   public String getRecvOpts()                 { return recvOpts; }
   public void setRecvOpts(String opts)        { recvOpts = opts == null ? "" : opts; }

   /** The wildcard mappings, each a String[] {local, remote}. */
   public Vector getWildCards()
   {  return wildCards;
   }

   /**
    * getWildCards returns this vector itself, so mappings added here or through it change the
    * template.
    */
   public void addWildCards(String local, String remote)
   {  wildCards.addElement(new String[] { local, remote });
   }

   public void cleanWildcards()
   {  wildCards.removeAllElements();
   }

   public boolean isAscii(boolean bSend)                   { return ascii[ix(bSend)]; }
   public void setAscii(boolean val, boolean bSend)        { ascii[ix(bSend)] = val; }
   public boolean isCrlf(boolean bSend)                    { return crlf[ix(bSend)]; }
   public void setCrlf(boolean val, boolean bSend)         { crlf[ix(bSend)] = val; }
   public boolean isAppend(boolean bSend)                  { return append[ix(bSend)]; }
   public void setAppend(boolean val, boolean bSend)       { append[ix(bSend)] = val; }
   public String getAddOpts(boolean bSend)                 { return addOpts[ix(bSend)]; }
   public void setAddOpts(String val, boolean bSend)       { addOpts[ix(bSend)] = val == null ? "" : val; }
   public int getRecFormat(boolean bSend)                  { return recFormat[ix(bSend)]; }
   public void setRecFormat(int val, boolean bSend)        { recFormat[ix(bSend)] = val; }
   public boolean isRecLength(boolean bSend)               { return recLength[ix(bSend)]; }
   public void setRecLength(boolean val, boolean bSend)    { recLength[ix(bSend)] = val; }
   public int getRecLengthVal(boolean bSend)               { return recLengthVal[ix(bSend)]; }
   public void setRecLengthVal(int val, boolean bSend)     { recLengthVal[ix(bSend)] = val; }
   public int getSpaceType(boolean bSend)                  { return spaceType[ix(bSend)]; }
   public void setSpaceType(int val, boolean bSend)        { spaceType[ix(bSend)] = val; }
   public int getSpaceN(boolean bSend)                     { return spaceN[ix(bSend)]; }
   public void setSpaceN(int val, boolean bSend)           { spaceN[ix(bSend)] = val; }
   public int getSpaceN2(boolean bSend)                    { return spaceN2[ix(bSend)]; }
   public void setSpaceN2(int val, boolean bSend)          { spaceN2[ix(bSend)] = val; }
   public int getBlkSize(boolean bSend)                    { return blkSize[ix(bSend)]; }
   public void setBlkSize(int val, boolean bSend)          { blkSize[ix(bSend)] = val; }

   /**
    * The option string of the direction. FTP: ASCII or BINARY. IND$FILE: ASCII, CRLF and APPEND,
    * on a send the record format and length (not with APPEND) and, on MVS/TSO, the space and the
    * block size, then the additional options; MVS/TSO writes the values in parentheses
    * ("LRECL(80)"), VM/CMS and CICS/VSE after the word and start the options with "(".
    */
   public String encodeOptions(boolean bSend)
   {  int i = ix(bSend);
      // FTP knows only ASCII or BINARY; every other part is ignored for kind 1.
      if (kind == 1)
         return ascii[i] ? "ASCII" : "BINARY";
      // Any host system other than 4 writes the VM/CMS style: values after the word and a leading
      // "(".
      boolean tso = hostSys == 4;
      StringBuffer sb = new StringBuffer();
      if (ascii[i])
         word(sb, "ASCII");
      if (crlf[i])
         word(sb, "CRLF");
      if (append[i])
         word(sb, "APPEND");
      // The record format and length go only into a send and never on CICS/VSE (3); with APPEND
      // they are left out.
      if (bSend && hostSys != 3)
      {  if (!append[i])
         {  if (recFormat[i] > 0 && recFormat[i] < RECFM.length)
               word(sb, tso ? "RECFM(" + RECFM[recFormat[i]] + ")" : "RECFM " + RECFM[recFormat[i]]);
            // LRECL is written only where recLength is set, so recLengthVal alone changes nothing.
            if (recLength[i])
               word(sb, tso ? "LRECL(" + recLengthVal[i] + ")" : "LRECL " + recLengthVal[i]);
         }
         // The block size and the space are written only for MVS/TSO.
         if (tso)
         {  if (blkSize[i] > 0)
               word(sb, "BLKSIZE(" + blkSize[i] + ")");
            // An example: spaceN 5, spaceN2 2 and spaceType 2 give "SPACE(5,2) TRACKS"; with
            // spaceN2 0 it is "SPACE(5) TRACKS".
            if (spaceType[i] > 0 && spaceType[i] < SPACE.length)
            {  word(sb, "SPACE(" + spaceN[i] + (spaceN2[i] > 0 ? "," + spaceN2[i] : "") + ")");
               word(sb, SPACE[spaceType[i]]);
            }
         }
      }
      // The additional options are trimmed and always come last.
      if (addOpts[i].trim().length() > 0)
         word(sb, addOpts[i].trim());
      // An example send with ASCII, CRLF, record format 2 and LRECL 80 gives "(ASCII CRLF RECFM V
      // LRECL 80" on VM/CMS and "ASCII CRLF RECFM(V) LRECL(80)" on MVS/TSO; an empty result gets
      // no "(".
      if (!tso && sb.length() > 0)
         sb.insert(0, '(');
      return sb.toString();
   }

   /**
    * Words are joined with single spaces, without a leading one.
    */
   private static void word(StringBuffer sb, String word)
   {  if (sb.length() > 0)
         sb.append(' ');
      sb.append(word);
   }

   /** A copy that shares nothing that can change with this template. */
   public Object clone()
   {  try
      {  FTTemplate t = (FTTemplate)super.clone();
         // super.clone shares the vector and the arrays, so each is replaced; each mapping is
         // copied too, since a pair is a String[] that can change.
         t.wildCards = new Vector();
         for (int i = 0; i < wildCards.size(); i++)
            t.wildCards.addElement(((String[])wildCards.elementAt(i)).clone());
         t.ascii = ascii.clone();
         t.crlf = crlf.clone();
         t.append = append.clone();
         t.addOpts = addOpts.clone();
         t.recFormat = recFormat.clone();
         t.recLength = recLength.clone();
         t.recLengthVal = recLengthVal.clone();
         t.spaceType = spaceType.clone();
         t.spaceN = spaceN.clone();
         t.spaceN2 = spaceN2.clone();
         t.blkSize = blkSize.clone();
         return t;
      } catch (CloneNotSupportedException e)
      {  throw new InternalError(e.toString());
      }
   }

   /** Writes the template to the node: the wildcards as children "W0", "W1", ... */
   void save(PNode node)
   {  node.writeInt("ID", id, 0);
      // Each attribute is written with the default that load reads it with; a change to one
      // default must be made in save, load and the field's initial value.
      node.writeString("Name", name, "");
      node.writeString("SendOpts", sendOpts, "");
      node.writeString("RecvOpts", recvOpts, "");
      // "S" prefixes the attributes of a send (index 1), "R" those of a receive (index 0).
      for (int i = 0; i < 2; i++)
      {  String d = i == 1 ? "S" : "R";
         node.writeBool(d + "Ascii", ascii[i], false);
         node.writeBool(d + "Crlf", crlf[i], false);
         node.writeBool(d + "Append", append[i], false);
         node.writeString(d + "AddOpts", addOpts[i], "");
         node.writeInt(d + "RecFormat", recFormat[i], 0);
         node.writeBool(d + "RecLength", recLength[i], false);
         node.writeInt(d + "RecLengthVal", recLengthVal[i], 80);
         node.writeInt(d + "SpaceType", spaceType[i], 0);
         node.writeInt(d + "SpaceN", spaceN[i], 1);
         node.writeInt(d + "SpaceN2", spaceN2[i], 0);
         node.writeInt(d + "BlkSize", blkSize[i], 0);
      }
      for (int i = 0; i < wildCards.size(); i++)
      {  String[] wc = (String[])wildCards.elementAt(i);
         // The children are numbered from W0 without gaps, because load stops at the first number
         // that is missing.
         PNode n = new PNode("W" + i, null);
         n.writeString("Local", wc[0], "");
         n.writeString("Remote", wc[1], "");
         node.addNode(n);
      }
   }

   /** Reads the template from the node. */
   void load(PNode node)
   {  id = node.readInt("ID", 0);
      // The kind and the host system are not stored and stay those of the scheme the template was
      // made for; the option strings are read as stored, not encoded from the parts.
      name = node.readString("Name", "");
      sendOpts = node.readString("SendOpts", "");
      recvOpts = node.readString("RecvOpts", "");
      for (int i = 0; i < 2; i++)
      {  String d = i == 1 ? "S" : "R";
         ascii[i] = node.readBool(d + "Ascii", false);
         crlf[i] = node.readBool(d + "Crlf", false);
         append[i] = node.readBool(d + "Append", false);
         addOpts[i] = node.readString(d + "AddOpts", "");
         recFormat[i] = node.readInt(d + "RecFormat", 0);
         recLength[i] = node.readBool(d + "RecLength", false);
         recLengthVal[i] = node.readInt(d + "RecLengthVal", 80);
         spaceType[i] = node.readInt(d + "SpaceType", 0);
         spaceN[i] = node.readInt(d + "SpaceN", 1);
         spaceN2[i] = node.readInt(d + "SpaceN2", 0);
         blkSize[i] = node.readInt(d + "BlkSize", 0);
      }
      // The mappings held before are dropped, so a load replaces them rather than adding to them.
      wildCards.removeAllElements();
      for (int i = 0; node.getNode("W" + i) != null; i++)
      {  PNode n = node.getNode("W" + i);
         addWildCards(n.readString("Local", ""), n.readString("Remote", ""));
      }
   }
}
