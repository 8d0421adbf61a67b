package hob.te;

import hob.lau.Scheme;
import hob.tools.PNode;

import java.util.Vector;

/**
 * The connection scheme (229121). Its connection type (connType, one of DlgConnTyp's types, e.g.
 * 9984 TN3270) is stored as "ConnType"; the part that depends on it, the sub-connection, is named
 * by its label in "SubConnType". A scheme without a connection type has no sub-connection.
 * The other settings are those of the extra settings page (timeouts, code page, screen, terminal)
 * and of the secure proxy (WSP): its servers are stored in the node "WSPList" as nodes "0", "1",
 * ... with "Server" and "Port".
 */
public class SchConn extends Scheme
{  /** The connection type; 0 where none is chosen. */
   public int connType;
   /** The part that depends on the connection type; null where there is none. */
   public SubConn subConnection;
   /**
    * The timeouts: restore the connection after an error (s), connection (s), disconnect when
    * idle (min.), keep alive (min.); 0 is none.
    */
   public int timeOutConn, timeOutAck, timeOutDisc, timeOutKeepAlive;
   /** Host alarm, SS on, Euro code page, 7-bit, address application. */
   public boolean alarm, bSSOn, useEuro, send7bit, useAddrApp;
   /** The code page (the index of PgSCExtraSet's list; -1 the system's). */
   public int codePage;
   /** The screen size (index of the sizes; the last is user defined), its width and height. */
   public int scrsize, scrwidth, scrheight;
   public boolean dynmodel;
   /** The cell size (index). */
   public int cellSize;
   /** The terminal type (index of the page's list). */
   public int terminal;
   /** The 9750 application, user message and local status. */
   public String strApp, strUserMsg, strLclStat;
   /** True where the connection authenticates through a secure proxy (WSP). */
   public boolean bWSPAuth;
   /** True where the WSP servers are those of the members above. */
   public boolean wspInherit;
   /** The WSP servers: pairs of the name (String) and the port (Integer). */
   public Vector wspList = new Vector();
   /** True where the user is asked for the gate; else its name. */
   public boolean wspPromptGate;
   public String wspGateName;

   public SchConn()
   {  super(229121);
   }

   /**
    * The data of a new connection scheme of the connection type, written to the node (a new
    * node where it is null).
    */
   public static PNode getNode(int connType, PNode node)
   {  if (node == null)
         node = new PNode();
      node.writeInt("ConnType", connType, 0);
      node.writeString("SubConnType", SubConn.getSubConnectionName(connType), "");
      return node;
   }

   public SubConn getSubConnection()
   {  return subConnection;
   }

   /**
    * The variant of the pages for the sub-connection: 1 TN3270, 2 TN5250, 3 Telnet/VT, 4 HP700,
    * 5 Siemens 97801, 6 Siemens 9750, 7 SSH; 0 where there is none.
    */
   public int getProtocolType()
   {  return subConnection == null ? 0 : SubConn.indexOf(subConnection.getSubConnectionType()) + 1;
   }

   public void onDefault()
   {  super.onDefault();
      connType = 0;
      subConnection = null;
      timeOutConn = 0;
      timeOutAck = 30;
      timeOutDisc = 0;
      timeOutKeepAlive = 0;
      alarm = bSSOn = useEuro = send7bit = useAddrApp = false;
      codePage = -1;
      scrsize = 0;
      scrwidth = 80;
      scrheight = 24;
      dynmodel = false;
      cellSize = 0;
      terminal = 0;
      strApp = strUserMsg = strLclStat = "";
      bWSPAuth = false;
      // The default true must match the one in save and load; a scheme inherits the proxy servers
      // unless it says otherwise.
      wspInherit = true;
      wspList.removeAllElements();
      wspPromptGate = false;
      wspGateName = "";
   }

   public void save(PNode node)
   {  super.save(node);
      // Writes "ConnType" and the label derived from connType. The label comes from the type, not
      // from the subConnection object, and load creates the sub-connection from this label.
      getNode(connType, node);
      // Null where no connection type is chosen; the sub-connection then writes nothing.
      if (subConnection != null)
         subConnection.save(node);
      node.writeInt("TimeOutConn", timeOutConn, 0);
      node.writeInt("TimeOutAck", timeOutAck, 30);
      node.writeInt("TimeOutDisc", timeOutDisc, 0);
      node.writeInt("TimeOutKeepAlive", timeOutKeepAlive, 0);
      node.writeBool("Alarm", alarm, false);
      node.writeBool("SSOn", bSSOn, false);
      node.writeBool("Euro", useEuro, false);
      node.writeBool("Send7Bit", send7bit, false);
      node.writeBool("AddrApp", useAddrApp, false);
      node.writeInt("CodePage", codePage, -1);
      node.writeInt("ScrSize", scrsize, 0);
      node.writeInt("ScrWidth", scrwidth, 80);
      node.writeInt("ScrHeight", scrheight, 24);
      node.writeBool("DynModel", dynmodel, false);
      node.writeInt("CellSize", cellSize, 0);
      node.writeInt("Terminal", terminal, 0);
      node.writeString("App", strApp, "");
      node.writeString("UserMsg", strUserMsg, "");
      node.writeString("LclStat", strLclStat, "");
      node.writeBool("WSPAuth", bWSPAuth, false);
      node.writeBool("WSPInherit", wspInherit, true);
      node.writeBool("WSPPromptGate", wspPromptGate, false);
      node.writeString("WSPGateName", wspGateName, "");
      // The old list goes first, so servers removed since the last save do not linger. An empty
      // list writes no node, and load then finds none.
      node.delNode("WSPList");
      if (wspList.size() > 0)
      {  PNode list = new PNode("WSPList", null);
         // The vector holds name and port pairs, so node i/2 takes elements i and i+1: elements 4
         // and 5 become node "2". A last name without a port is left out.
         for (int i = 0; i + 1 < wspList.size(); i += 2)
         {  PNode srv = new PNode(Integer.toString(i / 2), null);
            srv.writeString("Server", (String)wspList.elementAt(i), "");
            // The element must be an Integer; anything else throws ClassCastException here.
            srv.writeInt("Port", ((Integer)wspList.elementAt(i + 1)).intValue(), 0);
            list.addNode(srv);
         }
         node.addNode(list);
      }
   }

   public void load(PNode node)
   {  super.load(node);
      connType = node.readInt("ConnType", 0);
      // The sub-connection is built from the stored label, not from "ConnType"; where create gives
      // null, nothing further is loaded for it.
      subConnection = SubConn.create(SubConn.getSubConnectionType(node.readString("SubConnType", "")));
      if (subConnection != null)
         subConnection.load(node);
      timeOutConn = node.readInt("TimeOutConn", 0);
      timeOutAck = node.readInt("TimeOutAck", 30);
      timeOutDisc = node.readInt("TimeOutDisc", 0);
      timeOutKeepAlive = node.readInt("TimeOutKeepAlive", 0);
      alarm = node.readBool("Alarm", false);
      bSSOn = node.readBool("SSOn", false);
      useEuro = node.readBool("Euro", false);
      send7bit = node.readBool("Send7Bit", false);
      useAddrApp = node.readBool("AddrApp", false);
      codePage = node.readInt("CodePage", -1);
      scrsize = node.readInt("ScrSize", 0);
      scrwidth = node.readInt("ScrWidth", 80);
      scrheight = node.readInt("ScrHeight", 24);
      dynmodel = node.readBool("DynModel", false);
      cellSize = node.readInt("CellSize", 0);
      terminal = node.readInt("Terminal", 0);
      strApp = node.readString("App", "");
      strUserMsg = node.readString("UserMsg", "");
      strLclStat = node.readString("LclStat", "");
      bWSPAuth = node.readBool("WSPAuth", false);
      wspInherit = node.readBool("WSPInherit", true);
      wspPromptGate = node.readBool("WSPPromptGate", false);
      wspGateName = node.readString("WSPGateName", "");
      // Cleared first, because load may run on a scheme that already holds servers.
      wspList.removeAllElements();
      PNode list = node.getNode("WSPList");
      // Nodes are read from "0" upward and reading stops at the first missing number, so a gap
      // drops every later server.
      for (int i = 0; list != null && list.getNode(Integer.toString(i)) != null; i++)
      {  PNode srv = list.getNode(Integer.toString(i));
         wspList.addElement(srv.readString("Server", ""));
         wspList.addElement(Integer.valueOf(srv.readInt("Port", 0)));
      }
   }
}
