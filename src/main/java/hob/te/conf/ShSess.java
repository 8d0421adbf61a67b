/*
 * Builds the session sheet's pages. They are rebuilt when there is no previous tie or when the
 * display flag of the session differs between the old and new tie. The PgSesSess page is left out
 * in session-edit mode.
 */
package hob.te.conf;

import hob.lau.SchSess;
import hob.tools.Sheet;
import hob.tools.Tie;

public final class ShSess extends Sheet
{
   boolean sessEdit = false;
   public ShSess(Tie tie)
   {  super(tie); sessEdit = false; }
   
   public ShSess(Tie tie, boolean bSEdit)
   {  super(tie); sessEdit = bSEdit; }
   
   
   public final SchSess getSess(Tie tie)
   {  return (SchSess)((TieSch)tie).getScheme(); }
   
   public void onAddPages(Tie tieOld)
   {  if (tieOld == null || getSess(tieOld).isDisplay() != getSess(tie).isDisplay())
      {  removePages();
    	 if(!sessEdit) { 
         	addPage(new PgSesSess());
    	 }
         addPage(new PgSesSet(sessEdit));
      }
   }
}
