/*
 * Sheet for a connection scheme's subconnection section, with pages chosen by the subconnection
 * type and the bWSPAuth flag. Without a subconnection it shows only an info page. Otherwise it
 * rebuilds its pages when the type or flag differs from the previous tie's scheme, and it leaves
 * them untouched when neither has changed.
 */
package hob.te.conf;

import hob.lau.SchSess;
import hob.te.SchConn;
import hob.tools.PgInfo;
import hob.tools.Sheet;
import hob.tools.Tie;

/** 
 * - hob.te.Scheme's subconnection section Sheet.
 *   Uses "hob.tools.PgInfo".
 */
public final class ShConn extends Sheet
{
  public ShConn(Tie tie)
  {
    super(tie);
  }

  public void onAddPages(Tie tieOld)
  {      
    // With no subconnection, any earlier pages are replaced by a single PgInfo page, on every
    // call.
    if (((SchConn)((TieSch)tie).getScheme()).subConnection == null)
    {
      this.removePages();
      this.addPage(new PgInfo("\u0c18", null, true));
    }
    else
    if (tieOld == null ||
        ((SchConn)((TieSch)tie).getScheme()).bWSPAuth != 
        ((SchConn)((TieSch)tieOld).getScheme()).bWSPAuth ||
        ((SchConn)((TieSch)tieOld).getScheme()).subConnection == null ||
        ((SchConn)((TieSch)tieOld).getScheme()).subConnection.
        getSubConnectionType() !=
        ((SchConn)((TieSch)tie).getScheme()).subConnection.
        getSubConnectionType())
    {                 
      // Rebuilds from scratch. This is reached on the first build, when bWSPAuth changed, when the
      // old scheme had no subconnection, or when the subconnection type changed. A type with no
      // case below leaves the sheet with no pages.
      this.removePages();

      // Each known type adds a PgSCTn page with its own number, then PgSCExtraSet, and then
      // PgSCWSP only when bWSPAuth is set.
      switch (((SchConn)((TieSch)tie).getScheme()).subConnection.
              getSubConnectionType())
      {
        case 9984: //.........................................
          this.addPage(new PgSCTn(1));
          // For this type, PgSCHobcom is added unless the dialog's te.sess property is a printer
          // session; it is also added when that property is missing.
          SchSess schSess = (SchSess)tie.getDlg().getProp("te.sess");
          if (schSess == null || !schSess.isPrinter())
            this.addPage(new PgSCHobcom());
          this.addPage(new PgSCExtraSet());
          if (((SchConn)((TieSch)tie).getScheme()).bWSPAuth)        
            this.addPage(new PgSCWSP());
          break;

        case 11008: //............................................
          this.addPage(new PgSCTn(2));
          this.addPage(new PgSCExtraSet());
          if (((SchConn)((TieSch)tie).getScheme()).bWSPAuth)        
            this.addPage(new PgSCWSP());   
          break;

        case 12544: //..........................................
          this.addPage(new PgSCTn(3));
          this.addPage(new PgSCExtraSet());
          if (((SchConn)((TieSch)tie).getScheme()).bWSPAuth)                
            this.addPage(new PgSCWSP());
          break; 
       
        case 24832: //............................................
          this.addPage(new PgSCTn(4));
          this.addPage(new PgSCExtraSet());
          if (((SchConn)((TieSch)tie).getScheme()).bWSPAuth)        
            this.addPage(new PgSCWSP());
          break; 
	  
        case 73984: //............................................
          this.addPage(new PgSCTn(6));
          this.addPage(new PgSCExtraSet());
          if (((SchConn)((TieSch)tie).getScheme()).bWSPAuth)        
            this.addPage(new PgSCWSP());
          break; 

        case 41216: //............................................ 
          this.addPage(new PgSCTn(5));
          this.addPage(new PgSCExtraSet());    
          if (((SchConn)((TieSch)tie).getScheme()).bWSPAuth)            
            this.addPage(new PgSCWSP());
          break; 
          
 
        case 139520: //...........................................
	  this.addPage(new PgSCTn(7));
	  this.addPage(new PgSCExtraSet());
	  if (((SchConn)((TieSch)tie).getScheme()).bWSPAuth)                
	    this.addPage(new PgSCWSP());
	  break; 
          
      }
    }   
  }
}
