/*
 * Sheet that adds its single PgConnPool page on the first build only, when tieOld is null.
 */
package hob.te.conf;

import hob.tools.Sheet;
import hob.tools.Tie;

public final class ShConnPool extends Sheet
{
  public ShConnPool(Tie tie)
  {
    super(tie);   
  }

  public void onAddPages(Tie tieOld)
  {
    if (tieOld == null)
    {
      addPage(new PgConnPool());
    }
  }   
}
