package hob.te;

import hob.tools.PNode;
import hob.tools.PrnInfo;

/**
 * The sub-connection of the character terminals (Telnet/VT, HP700, Siemens 97801 and 9750, SSH):
 * how the terminal type is negotiated and the printer that the host prints to.
 */
public class SCVTTELNET extends SubConn
{  /** The terminal type sent in the negotiation: 0 the current one, 1 custData. */
   public int termTypeNeg;
   public String custData = "";
   /** The printer: its type (see PrnInfo) and one PrnInfo per type. */
   public int prnTyp = PrnInfo.SYSTEM;
   public PrnInfo[] prnsArr = PrnInfo.newArr();

   public SCVTTELNET(int subConnType)
   {  super(subConnType);
   }

   void save(PNode node)
   {  super.save(node);
      node.writeInt("TermTypeNeg", termTypeNeg, 0);
      node.writeString("CustData", custData, "");
      node.writeInt("PrnTyp", prnTyp, PrnInfo.SYSTEM);
      // Save and load must use the same child name "Printers"; the array is written whole, one
      // entry per printer type.
      PrnInfo.save(node, "Printers", prnsArr);
   }

   void load(PNode node)
   {  super.load(node);
      termTypeNeg = node.readInt("TermTypeNeg", 0);
      custData = node.readString("CustData", "");
      prnTyp = node.readInt("PrnTyp", PrnInfo.SYSTEM);
      // The array is replaced by what PrnInfo.load returns, not filled in place, so any reference
      // kept to the old array goes stale.
      prnsArr = PrnInfo.load(node, "Printers");
   }
}
