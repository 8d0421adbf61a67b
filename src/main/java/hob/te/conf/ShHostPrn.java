/*
 * Sheet for host printer schemes. The first build creates the general and settings pages and,
 * depending on rights or SatMode "0", the 3270 and 5250 pages. The Escape Printer page is created
 * but is only added or removed by handlePgEscPrn, which onAddPages calls on every call with the
 * scheme's escHostPrn flag.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.te.SchHostPrn;
import hob.tools.HobContext;
import hob.tools.Sheet;
import hob.tools.Tie;

public final class ShHostPrn extends Sheet 
{ 
  protected PgHPGeneral general;
  protected PgHPSettings settings;
 /**
  * Object of Escape Printer Pages
  */
  protected PgHPEscPrn escPrn;
 
  public ShHostPrn(Tie tie)
  {
    super(tie);
  }
  
  public void onAddPages(Tie tieOld)
  {
    if (tieOld == null)
    {
      escPrn = new PgHPEscPrn();
      
      general = new PgHPGeneral();
      settings = new PgHPSettings();
      addPage(general);
      addPage(settings);     
      BundleTE bundle = (BundleTE) tie.getDlg().getProp("te.bundle");      
      if (bundle.hasRight(20) || HobContext.getFeature("SatMode").equals("0"))
        addPage(new PgHP3270());
      if (bundle.hasRight(21) || HobContext.getFeature("SatMode").equals("0"))
        addPage(new PgHP5250());
    }
    this.handlePgEscPrn(true);
     
  }
  
 /**
  * Add or remove "Escape Printer" page, if options are checked
  * add ecsPrn to sheet, else remove.
  */  
  
  public void handlePgEscPrn(boolean newPage)
  {
    SchHostPrn schHostPrn = (SchHostPrn) ((TieSch) tie).getScheme();
    
    boolean bEscPrn;
    if (newPage)
      bEscPrn = schHostPrn.escHostPrn;
    else
      bEscPrn = general.enableEscPrn();
    
    if (bEscPrn)
    {
      int index = this.getPanelTabIndex(escPrn);
      if (index == -1)
        this.addPage(escPrn);
    }
    else
    {
      int index = this.getPanelTabIndex(escPrn);
      try
      {
        this.removePage(index);
      }
      catch (IndexOutOfBoundsException ioobex) { }
    }
    // Lays the sheet out again so that an added or removed tab shows at once.
    this.invalidate();
    this.validate();
    this.repaint();
  } 
}
