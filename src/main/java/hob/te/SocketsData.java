package hob.te;

import hob.tools.PNode;

/**
 * The socket settings of a connection: the host and port to connect to, or that the user is
 * asked for the host (pmptHost), and the local port (the 9750 printer's port).
 */
public class SocketsData
{  private boolean pmptHost;
   /**
    * The host is never null: it starts empty, and setHostName and load keep it a string.
    */
   private String hostName = "";
   private int port;
   /** The local port; 0 where none is set. */
   public int localPort;

   /** @param port the default port */
   public SocketsData(int port)
   {  this.port = port;
   }

   public boolean isPmptHost()
   {  return pmptHost;
   }

   public void setPmptHost(boolean pmptHost)
   {  this.pmptHost = pmptHost;
   }

   public String getHostName()
   {  return hostName;
   }

   public void setHostName(String hostName)
   {  this.hostName = hostName == null ? "" : hostName;
   }

   public int getPort()
   {  return port;
   }

   public void setPort(int port)
   {  this.port = port;
   }

   /** Writes the settings to the node; def is the default port. */
   void save(PNode node, int def)
   {  node.writeBool("PromptHost", pmptHost, false);
      node.writeString("Host", hostName, "");
      // The same def is the default in load, so a port equal to it reads back unchanged. SubConn
      // passes 22 for SSH and 23 for the other kinds.
      node.writeInt("Port", port, def);
      node.writeInt("LocalPort", localPort, 0);
   }

   /** Reads the settings from the node; def is the default port. */
   void load(PNode node, int def)
   {  pmptHost = node.readBool("PromptHost", false);
      hostName = node.readString("Host", "");
      port = node.readInt("Port", def);
      localPort = node.readInt("LocalPort", 0);
   }
}
