/*
 * Adds this sheet's pages once, when there is no previous tie; the PgOthVT page is added only if
 * the bundle grants right 22 or the SatMode feature is "0".
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.tools.HobContext;
import hob.tools.Sheet;
import hob.tools.Tie;

public final class ShOthers extends Sheet
{  public ShOthers(Tie tie) { super(tie); }
   public void onAddPages(Tie tieOld)
   {  if (tieOld == null)
      {  addPage(new PgOthWin()); 
         addPage(new PgOthUdo());
         BundleTE bundle = (BundleTE)tie.getDlg().getProp("te.bundle");
         if(bundle.hasRight(22) || HobContext.getFeature("SatMode").equals("0"))
            addPage(new PgOthVT()); 
         addPage(new PgOthHTTP());
      }
   }
}
