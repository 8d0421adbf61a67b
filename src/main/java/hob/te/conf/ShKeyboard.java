/*
 * Sheet that adds its single PgKeyboard page on the first build only, when tieOld is null.
 */
package hob.te.conf;

import hob.tools.Sheet;
import hob.tools.Tie;

public final class ShKeyboard extends Sheet
{
  public ShKeyboard(Tie tie)
  {
    super(tie);   
  }; 

  public void onAddPages(Tie tieOld)
  {
    if (tieOld == null)
    {
      addPage(new PgKeyboard());
    }
  }   
}
