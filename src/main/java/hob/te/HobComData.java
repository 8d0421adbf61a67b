package hob.te;

import hob.lau.Svc;
import hob.tools.PNode;
import hob.tools.PrnInfo;

/**
 * The HOBCOM settings of a TN3270 connection: whether HOBCOM (and Kerberos) is used, the user's
 * name, password (stored hidden) and ID, the printer driver code, the printer and the key.
 */
public class HobComData
{  public boolean hobcomSupport;
   public boolean kerberosSupport;
   /** The user's name and password; they may hold tokens ("#username#"). */
   public String userName = "";
   public String userPwd = "";
   public int userID;
   /** The code of the printer driver. */
   public int prnDriver;
   /** The encryption key. */
   public String encKey = "";
   /** The printer: its type (see PrnInfo) and the printers. */
   public int prnTyp = PrnInfo.SYSTEM;
   public PrnInfo[] prnsArr = PrnInfo.newArr();

   /** Writes the settings to the node. */
   void save(PNode node)
   {  node.writeBool("HOBCOM", hobcomSupport, false);
      node.writeBool("Kerberos", kerberosSupport, false);
      node.writeString("UserName", userName, "");
      // The password is written through Svc.encrypt and read back through Svc.decrypt in load; the
      // two must stay paired.
      node.writeString("UserPwd", Svc.encrypt(userPwd), "");
      node.writeInt("UserID", userID, 0);
      node.writeInt("PrnDriver", prnDriver, 0);
      node.writeString("EncKey", encKey, "");
      // The default PrnInfo.SYSTEM matches the field's initial value and load.
      node.writeInt("PrnTyp", prnTyp, PrnInfo.SYSTEM);
      PrnInfo.save(node, "Printers", prnsArr);
   }

   /** Reads the settings from the node; what it lacks gets its default. */
   void load(PNode node)
   {  hobcomSupport = node.readBool("HOBCOM", false);
      kerberosSupport = node.readBool("Kerberos", false);
      userName = node.readString("UserName", "");
      userPwd = Svc.decrypt(node.readString("UserPwd", ""));
      userID = node.readInt("UserID", 0);
      prnDriver = node.readInt("PrnDriver", 0);
      encKey = node.readString("EncKey", "");
      prnTyp = node.readInt("PrnTyp", PrnInfo.SYSTEM);
      // This replaces the whole array; the printers are kept under the same "Printers" key that
      // save uses.
      prnsArr = PrnInfo.load(node, "Printers");
   }
}
