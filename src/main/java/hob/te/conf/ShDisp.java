/*
 * Sheet of display pages added once, on the first build. Five general pages are always added, the
 * 3270 page with right 20 and the VT page with right 22. Either of the last two is also added
 * whenever the SatMode feature is "0".
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.tools.HobContext;
import hob.tools.Sheet;
import hob.tools.Tie;

/**
 * PgDisp* Pages for hob.tools.Scheme.
 */
public final class ShDisp extends Sheet
{ 
  public ShDisp(Tie tie)
  {
    super(tie);
  }

  public void onAddPages(Tie tieOld)
  {
    if (tieOld == null)
    {
      addPage(new PgDispGen());
      addPage(new PgDispCur());
      addPage(new PgDispRul());
      addPage(new PgDispSel());
      addPage(new PgDispCB());
      BundleTE bundle = (BundleTE) getTie().getDlg().getProp("te.bundle");    
      if (bundle.hasRight(20) || HobContext.getFeature("SatMode").equals("0"))
        addPage(new PgDisp3270());
      if (bundle.hasRight(22) || HobContext.getFeature("SatMode").equals("0"))
        addPage(new PgDispVT());
    }
  }
}
