package hob.te;

import hob.tools.PNode;

/** The sub-connection of TN3270 and TN5250: the name of the device (LU) that it asks for. */
public class SCTELNET extends SubConn
{  /** The device name; it may hold tokens ("#username#"); "" where the host chooses. */
   public String devName = "";

   public SCTELNET(int subConnType)
   {  super(subConnType);
   }

   void save(PNode node)
   {  super.save(node);
      // The default "" here must stay equal to the one load reads with, so an unset name comes
      // back as "".
      node.writeString("DevName", devName, "");
   }

   void load(PNode node)
   {  super.load(node);
      devName = node.readString("DevName", "");
   }
}
