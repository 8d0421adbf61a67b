package hob.te.conf;

import hob.tools.Bundle;
import hob.tools.HobContext;
import hob.tools.Sheet;
import hob.tools.Tie;

/**
 * Add Sheet (Scheme, Member).
 */
public final class ShMember extends Sheet
{
/**
 * Create new Member Sheet.
 */
  public ShMember(Tie tie)
  {
    super(tie);
  }

  public void onAddPages(Tie tieOld) 
  {
    Bundle bundle = (Bundle) getTie().getDlg().getProp("te.bundle");

    // Pages are added only on the first build. Rights page only when SatMode is "0"; the
    // letter mapping page only for SM type 'u'.
    if (tieOld == null)
    {
      if (HobContext.getFeature("SatMode").equals("0"))
        addPage(new PgMemberRights());
      if (bundle.getSMType() == 'u')
        addPage(new PgUserSess());
      addPage(new PgSessMgr());
    }
  }
}
