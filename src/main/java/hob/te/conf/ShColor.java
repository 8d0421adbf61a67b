/*
 * Sheet of color pages added on the first build. The host and GUI color pages are always added,
 * and the 3270 page only when the bundle has right 20 or the SatMode feature is "0".
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.tools.HobContext;
import hob.tools.Sheet;
import hob.tools.Tie;

public final class ShColor extends Sheet
{
  public ShColor(Tie tie)
  {
    super(tie);   
  }; 

  public void onAddPages(Tie tieOld)
  {
    if (tieOld == null)
    {
      addPage(new PgColHost());
      addPage(new PgColGUI());
      BundleTE bundle = (BundleTE) tie.getDlg().getProp("te.bundle");
      if (bundle.hasRight(20) || 
          HobContext.getFeature("SatMode").equals("0"))
        addPage(new PgCol3270());
    }
  }   
}
