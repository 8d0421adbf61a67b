/*
 * Sheet for local printer schemes that rebuilds all its pages on every call. The printer page is
 * always added, and the margins and options pages only when the scheme's prnTyp is 5.
 */
package hob.te.conf;

import hob.te.SchLocalPrn;
import hob.tools.Sheet;
import hob.tools.Tie;

/** 
* - hob.te.Scheme's local printer section Sheet.
*/

public final class ShLocalPrn extends Sheet
{
 
  public ShLocalPrn(Tie tie)
  {
    super(tie);    
  };

  public void onAddPages(Tie tieOld) 
  {          
    this.removePages();       
    this.addPage(new PgLPPrinter());    

    if (((SchLocalPrn)((TieSch)tie).getScheme()).prnTyp == 5)      
    {
     
      
      this.addPage(new PgLPMargins());
  
      this.addPage(new PgLPOptions());
    } 
  }
}
