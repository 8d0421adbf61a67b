package hob.te;

import hob.lau.Scheme;
import hob.tools.PNode;

/**
 * The API scheme (3346): the code page of the API ("APICodePage": 0 DOS (437), 1 Windows (819),
 * 2 OEM (850)) and the host system of the 3270 file transfer ("FTHostSys": 2 VM/CMS,
 * 3 CICS/VSE, 4 MVS/TSO).
 */
public class SchAPI extends Scheme
{  public int apiCP;
   public int ftHostSys;

   public SchAPI()
   {  super(3346);
   }

   public void onDefault()
   {  super.onDefault();
      apiCP = 0;
      // 4 is MVS/TSO; save and load use the same default, and all three places must change
      // together.
      ftHostSys = 4;
   }

   public void save(PNode node)
   {  super.save(node);
      node.writeInt("APICodePage", apiCP, 0);
      // A value equal to 4 is not stored, so changing only this default would make old files load
      // differently.
      node.writeInt("FTHostSys", ftHostSys, 4);
   }

   public void load(PNode node)
   {  super.load(node);
      apiCP = node.readInt("APICodePage", 0);
      ftHostSys = node.readInt("FTHostSys", 4);
   }
}
