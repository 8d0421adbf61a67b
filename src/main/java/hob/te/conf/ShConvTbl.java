/*
 * Sheet holding the single conversion table page, which is added only on the first build, when
 * there is no previous tie. Later calls keep the existing page.
 */
package hob.te.conf;

import hob.tools.Sheet;
import hob.tools.Tie;

public final class ShConvTbl extends Sheet
{
  //-------------------------------------------------------------------------
  // constructor
  //-------------------------------------------------------------------------

  public ShConvTbl(Tie tie)
  {
    super(tie);   
  }; 

  //-------------------------------------------------------------------------

  public void onAddPages(Tie tieOld)
  {
    if (tieOld == null)
    {
      this.addPage(new PgConvTbl());
    }
  }
}
