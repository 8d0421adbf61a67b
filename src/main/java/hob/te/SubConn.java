package hob.te;

import hob.tools.PNode;

/**
 * The part of a connection scheme that depends on its kind of connection (e.g. 9984 TN3270). The
 * kind is a connection type of SchConn; its protocol bits are those of DlgConnTyp's filter (0x400
 * 3270, 0x800 5250, 0x1000 VT, 0x4000 HP700, 0x8000 Siemens 97801, 0x10000 Siemens 9750, 0x20000
 * SSH). The data name the kind by its label (getSubConnectionName). A TN3270 connection also has
 * HOBCOM data.
 */
public class SubConn
{  /** The kinds of connection and their labels, in the order of SchConn.getProtocolType. */
   /**
    * TYPES and NAMES are parallel: the same index gives a kind and its label, e.g. 139520 and
    * "SSH" at 6. Both arrays must change together.
    */
   private static final int[] TYPES = { 9984, 11008, 12544, 24832, 41216, 73984, 139520 };
   private static final String[] NAMES = {
      "TN3270", "TN5250", "VTTELNET", "HP700", "SM97801", "SM9750", "SSH"
   };

   /** The kind of connection. */
   protected final int subConnType;
   /** True where the connection is secured by SSL/TLS. */
   public boolean security;
   /** True where the connection goes through SSH. */
   public boolean ssh;
   private SocketsData socketsData;
   private HobComData hobcomData;

   public SubConn(int subConnType)
   {  this.subConnType = subConnType;
      // Only the SSH kind starts with ssh set; load can change it later.
      ssh = subConnType == 139520;
      socketsData = new SocketsData(defPort());
      // Only TN3270 has HOBCOM data. For every other kind it stays null, which save and load test.
      if (subConnType == 9984)
         hobcomData = new HobComData();
   }

   /** A new sub-connection of the kind, with the default settings; null for an unknown kind. */
   static SubConn create(int subConnType)
   {  if (indexOf(subConnType) < 0)
         return null;
      // TN3270 and TN5250 are made as SCTELNET, and every other known kind as SCVTTELNET.
      if (subConnType == 9984 || subConnType == 11008)
         return new SCTELNET(subConnType);
      return new SCVTTELNET(subConnType);
   }

   /** The kind of connection of the label; 0 where the label names none. */
   public static int getSubConnectionType(String name)
   {  for (int i = 0; i < NAMES.length; i++)
         if (NAMES[i].equals(name))
            return TYPES[i];
      return 0;
   }

   /** The place of the kind of connection in TYPES; -1 where it is not known. */
   static int indexOf(int subConnType)
   {  for (int i = 0; i < TYPES.length; i++)
         if (TYPES[i] == subConnType)
            return i;
      return -1;
   }

   /** The label of the kind of connection; null where it is not known. */
   static String getSubConnectionName(int subConnType)
   {  int i = indexOf(subConnType);
      return i < 0 ? null : NAMES[i];
   }

   /** The kind of connection. */
   public int getSubConnectionType()
   {  return subConnType;
   }

   public SocketsData getSocketsData()
   {  return socketsData;
   }

   /** The HOBCOM data; null where the kind of connection has none. */
   public HobComData getHOBCOMData()
   {  return hobcomData;
   }

   /** The port of a new connection: 22 for SSH, else that of Telnet. */
   private int defPort()
   {  return subConnType == 139520 ? 22 : 23;
   }

   /** Writes the settings to the node of the scheme. */
   void save(PNode node)
   {  node.writeBool("Security", security, false);
      // The default matches the constructor's value, so an unchanged flag reads back the same.
      node.writeBool("SSH", ssh, subConnType == 139520);
      socketsData.save(node, defPort());
      if (hobcomData != null)
      {  PNode hc = new PNode("HOBCOM", null);
         hobcomData.save(hc);
         node.addNode(hc);
      }
   }

   /** Reads the settings from the node of the scheme; what it lacks gets its default. */
   void load(PNode node)
   {  security = node.readBool("Security", false);
      ssh = node.readBool("SSH", subConnType == 139520);
      socketsData.load(node, defPort());
      if (hobcomData != null)
      {  PNode hc = node.getNode("HOBCOM");
         // A missing HOBCOM node is replaced by an empty one, so the HOBCOM data are always
         // loaded.
         hobcomData.load(hc != null ? hc : new PNode());
      }
   }
}
