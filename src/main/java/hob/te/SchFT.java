package hob.te;

import hob.lau.Scheme;
import hob.lau.Svc;
import hob.tools.PNode;

import java.util.Vector;

/**
 * The file-transfer scheme (228611): its kind ("Kind": 1 FTP, 0 IND$FILE) and, for IND$FILE, its
 * host system ("HostSys": 2 VM, 3 CICS, 4 MVS; 0 for FTP).
 * FTP keeps the system of the server (ftpSys, the index of MVS/TSO, VM/CMS, CICS/VSE, OS/400), the
 * server, the login (or a prompt for it), the start library, the connect retries, the mode
 * (Stream, Block, Compressed), passive mode, the line ending (CR LF, LF, system default) and
 * whether the transfer is secured by SSH (then the sheet shows no templates). IND$FILE keeps the
 * host module, whether the clear key is sent, the MVS/TSO delay and the conversion tables (schemes
 * of type 229136, by ID and owner; ID 0 the system default) of send and receive.
 * Both keep the templates (FTTemplate, in the child node "Templates" as "T0", "T1", ...; the
 * binary template, ID 0, last), the next free template ID and the advanced settings: packet size,
 * timeout, window state (0 normal, 1 hidden, 2 automatic), delay between files, confirm, stop on
 * error and replace.
 */
public class SchFT extends Scheme
{  protected int kind = 1;
   protected int hostSys;
   // FTP
   public int ftpSys;
   public String server;
   public String login;
   public String password;
   public boolean prompt;
   public String startLib;
   public int retries;
   public int mode;
   public boolean passive;
   public int lineEnd;
   public boolean bFTPSSHsecure;
   // IND$FILE
   public String hostModule;
   public boolean sendClear;
   public int tsoDelay;
   public int convSendID;
   public String convSendOwner;
   public int convRecvID;
   public String convRecvOwner;
   // templates
   public int iNextID;
   /**
    * Null until onDefault or load has run; save and cloneTemplateData need it set first.
    */
   protected Vector templates;
   // advanced
   public int packetSize;
   public int timeout;
   public int winState;
   public int delay;
   public boolean confirm;
   public boolean stopOnError;
   public boolean replace;

   public SchFT()
   {  super(228611);
   }

   /** The data of a new scheme of the kind and host system, written to the node (a new one where null). */
   public static PNode getNode(int kind, int hostSys, PNode node)
   {  if (node == null)
         node = new PNode();
      node.writeInt("Kind", kind, 1);
      node.writeInt("HostSys", hostSys, 0);
      return node;
   }

   public int getKind()
   {  return kind;
   }

   public int getHostSys()
   {  return hostSys;
   }

   /** A copy of the templates: a vector of copies. */
   public Vector cloneTemplateData()
   {  Vector v = new Vector();
      // Each template is cloned, so edits to the copy leave the scheme's templates unchanged.
      for (int i = 0; i < templates.size(); i++)
         v.addElement(((FTTemplate)templates.elementAt(i)).clone());
      return v;
   }

   public void setTemplates(Vector templates)
   {  this.templates = templates;
   }

   /** The binary template (ID 0) alone, mapping every file. */
   private void defaultTemplates()
   {  templates = new Vector();
      FTTemplate bin = new FTTemplate(this);
      bin.setName("Binary");
      // The second pattern depends on the kind: "* *" for IND$FILE (kind 0), "*.*" for FTP. The
      // kind must therefore be set before this runs.
      bin.addWildCards("*.*", kind == 0 ? "* *" : "*.*");
      templates.addElement(bin);
      // The binary template holds ID 0, so the first free ID is 1.
      iNextID = 1;
   }

   /** Resets the settings; the kind and the host system stay, as they make the scheme what it is. */
   public void onDefault()
   {  super.onDefault();
      ftpSys = 0;
      server = "";
      login = "";
      password = "";
      prompt = false;
      startLib = "";
      retries = 3;
      mode = 0;
      passive = false;
      lineEnd = 0;
      bFTPSSHsecure = false;
      hostModule = "IND$FILE";
      sendClear = false;
      tsoDelay = 0;
      convSendID = 0;
      convSendOwner = "";
      convRecvID = 0;
      convRecvOwner = "";
      packetSize = 2048;
      timeout = 60;
      winState = 0;
      delay = 0;
      confirm = false;
      stopOnError = true;
      replace = false;
      // Runs last and reads the kind, which onDefault leaves as it was.
      defaultTemplates();
   }

   public void save(PNode node)
   {  super.save(node);
      // Writes "Kind" and "HostSys" with the same defaults that load reads with (1 and 0).
      getNode(kind, hostSys, node);
      node.writeInt("FtpSys", ftpSys, 0);
      node.writeString("Server", server, "");
      node.writeString("Login", login, "");
      // The password passes through Svc.encrypt here and Svc.decrypt in load; the two calls must
      // stay paired.
      node.writeString("Password", Svc.encrypt(password), "");
      node.writeBool("Prompt", prompt, false);
      node.writeString("StartLib", startLib, "");
      node.writeInt("Retries", retries, 3);
      node.writeInt("Mode", mode, 0);
      node.writeBool("Passive", passive, false);
      node.writeInt("LineEnd", lineEnd, 0);
      node.writeBool("SSH", bFTPSSHsecure, false);
      node.writeString("HostModule", hostModule, "IND$FILE");
      node.writeBool("SendClear", sendClear, false);
      node.writeInt("TSODelay", tsoDelay, 0);
      node.writeInt("ConvSend", convSendID, 0);
      node.writeString("ConvSendOwner", convSendOwner, "");
      node.writeInt("ConvRecv", convRecvID, 0);
      node.writeString("ConvRecvOwner", convRecvOwner, "");
      node.writeInt("PacketSize", packetSize, 2048);
      node.writeInt("Timeout", timeout, 60);
      node.writeInt("WinState", winState, 0);
      node.writeInt("Delay", delay, 0);
      node.writeBool("Confirm", confirm, false);
      node.writeBool("StopOnError", stopOnError, true);
      node.writeBool("Replace", replace, false);
      PNode tnode = new PNode("Templates", null);
      tnode.writeInt("NextID", iNextID, 1);
      // Templates are named "T0", "T1", ... in list order; load stops at the first missing name,
      // so the numbers must have no gap.
      for (int i = 0; i < templates.size(); i++)
      {  PNode n = new PNode("T" + i, null);
         ((FTTemplate)templates.elementAt(i)).save(n);
         tnode.addNode(n);
      }
      node.addNode(tnode);
   }

   public void load(PNode node)
   {  super.load(node);
      // The kind is read before the templates, because defaultTemplates and FTTemplate depend on
      // it.
      kind = node.readInt("Kind", 1);
      hostSys = node.readInt("HostSys", 0);
      ftpSys = node.readInt("FtpSys", 0);
      server = node.readString("Server", "");
      login = node.readString("Login", "");
      password = Svc.decrypt(node.readString("Password", ""));
      prompt = node.readBool("Prompt", false);
      startLib = node.readString("StartLib", "");
      retries = node.readInt("Retries", 3);
      mode = node.readInt("Mode", 0);
      passive = node.readBool("Passive", false);
      lineEnd = node.readInt("LineEnd", 0);
      bFTPSSHsecure = node.readBool("SSH", false);
      hostModule = node.readString("HostModule", "IND$FILE");
      sendClear = node.readBool("SendClear", false);
      tsoDelay = node.readInt("TSODelay", 0);
      convSendID = node.readInt("ConvSend", 0);
      convSendOwner = node.readString("ConvSendOwner", "");
      convRecvID = node.readInt("ConvRecv", 0);
      convRecvOwner = node.readString("ConvRecvOwner", "");
      packetSize = node.readInt("PacketSize", 2048);
      timeout = node.readInt("Timeout", 60);
      winState = node.readInt("WinState", 0);
      delay = node.readInt("Delay", 0);
      confirm = node.readBool("Confirm", false);
      stopOnError = node.readBool("StopOnError", true);
      replace = node.readBool("Replace", false);
      PNode tnode = node.getNode("Templates");
      // A scheme stored without templates gets only the binary template and NextID 1.
      if (tnode == null)
         defaultTemplates();
      else
      {  templates = new Vector();
         for (int i = 0; tnode.getNode("T" + i) != null; i++)
         {  FTTemplate t = new FTTemplate(this);
            t.load(tnode.getNode("T" + i));
            templates.addElement(t);
         }
         // Read after the templates; a missing value gives 1, the ID after the binary template.
         iNextID = tnode.readInt("NextID", 1);
      }
   }
}
