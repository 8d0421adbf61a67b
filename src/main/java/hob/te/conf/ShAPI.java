/*
 * Sheet that adds its single PgAPI page on the first build only, when tieOld is null.
 */
package hob.te.conf;

import hob.tools.Sheet;
import hob.tools.Tie;

public final class ShAPI extends Sheet
{
  public ShAPI(Tie tie)
  {
    super(tie);   
  }; 

  public void onAddPages(Tie tieOld)
  {
    if (tieOld == null)
    {
      addPage(new PgAPI());
    }
  }   
}
