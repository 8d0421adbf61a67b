/*
 * Tree label for sessions that offers creating new ones. The action is available when SatMode is
 * "0" or the bundle grants right 18 or 19. onNew offers type 0 with right 18 and type 1 with right
 * 19, or both in SatMode "0", and shows a type selection dialog. If a session is created, it is
 * wrapped in a TieSch tagged with the session's member id.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.DlgSelSessType;
import hob.lau.Scheme;
import hob.lau.SchemeSess;
import hob.lau.SchemeTag;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.DlgEditFig;
import hob.tools.HobContext;
import hob.tools.TieLbl;

import java.util.Vector;

public final class TieLblSessions extends TieLbl
{  public TieLblSessions(DlgEditFig dlg)
   {  super(dlg, 0x00002, CHM.getResourceString(dlg.getRes(), "\u0456"), "\u0c05", true);
      setIconRes("\u0c34");
   }

   public final boolean isNew()
   {  BundleTE bundle = (BundleTE)dlg.getProp("te.bundle");
      return HobContext.getFeature("SatMode").equals("0") || bundle.hasRight(18) || bundle.hasRight(19);
   }
      
   public final void onNew()
   {

      BundleTE bundle = (BundleTE)dlg.getProp("te.bundle");
      boolean canCreateDisp, canCreatePrn;
      if(HobContext.getFeature("SatMode").equals("0"))
      {
         canCreateDisp = canCreatePrn = true;
      }
      else
      {
         canCreateDisp = bundle.hasRight(18);
         canCreatePrn = bundle.hasRight(19);
      }
  
      Vector availableTypes = new Vector();
      if ( canCreateDisp )
         availableTypes.addElement(new Integer(0));
      if ( canCreatePrn )
         availableTypes.addElement(new Integer(1));
     
      int[] types = new int[availableTypes.size()];
      for(int i = 0; i < types.length; ++i)
         types[i] = ((Integer)availableTypes.elementAt(i)).intValue();          
       
      // With no permitted type no dialog is shown, and when the dialog reports that no session was
      // created, nothing is added.
      if (types.length > 0)
      {
         DlgSelSessType dlgSel = new DlgSelSessType(AHM.getNearestFrame(getDlg()), types, false);
         if (dlgSel.sessionCreated())
         {
            Scheme sch = bundle.createSession(dlgSel.getSessionType());
            onNew(new TieSch(getDlg(), new SchemeTag(sch, ((SchemeSess)sch).getMemberId())));
         }
      }
   }

}
