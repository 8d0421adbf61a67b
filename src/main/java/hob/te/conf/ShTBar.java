/*
 * Adds the menu-tool page and the toolbar options page once, when there is no previous tie.
 */
package hob.te.conf;

import hob.tools.Sheet;
import hob.tools.Tie;

public final class ShTBar extends Sheet
{  public ShTBar(Tie tie) { super(tie); }
   public void onAddPages(Tie tieOld)
   {  if (tieOld == null)
      {  addPage(new PgMenuTool(false));
         addPage(new PgTBarOpts());
      }
   }
}
