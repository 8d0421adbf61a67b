package hob.te.conf;

import hob.te.SchHotspots;
import hob.tools.Sheet;
import hob.tools.Tie;

/**
 * Hotspot Pages for hob.tools.Scheme.
 */
public final class ShHotspots extends Sheet
{ 
  /**
   *  Object of PgHotspot for general options
   */
  protected PgHSFront   front;
  /**
   *  Object of PgHotspot for user defined hotspots 
   */  
  protected PgHSUserDef userDef;
  /**
   *  Object of PgPfk for 3270 driver
   */  
  protected PgHSPfKeys pfk3270;
/**
   *  Object of PgPfk for 5250 driver
   */
  protected PgHSPfKeys pfk5250;  
  /**
   *  Object of PgPfk for VT driver
   */
  protected PgHSPfKeys pfkVT;
    
  /**
   * Create new Hotspots Sheet.
   */
  public ShHotspots(Tie tie)
  {
    super(tie);
  }

  /**
   * Add Pages.
   */
  public void onAddPages(Tie tieOld)
  {
    if (tieOld == null)
    {
      front = new PgHSFront();
      userDef = new PgHSUserDef();
      pfk3270 = new PgHSPfKeys(1);
      pfk5250 = new PgHSPfKeys(2);
      pfkVT = new PgHSPfKeys(3);       
      addPage(front);
      addPage(userDef);
      addPage(pfk3270); 
      addPage(pfk5250); 
      addPage(pfkVT); 
    }
    this.checkTabs(true);
  }  
  
 /**
  * Add or remove the "User Defined" page and the PF key pages
  * (checkboxes might have changed).
  */  
  
  public void checkTabs(boolean newPage)
  {  
    SchHotspots schHot = (SchHotspots) ((TieSch) tie).getScheme();    
    boolean bUserDef;
    boolean bPFKeys;
    
    if (newPage)
    {
      bUserDef = schHot.userDefined;
      bPFKeys = schHot.pfKeys;
    }
    else
    {
      bUserDef = front.enableUserDefined();
      bPFKeys = front.enablePFKeys();
    }
    
    if (bUserDef)
    {
      int index = this.getPanelTabIndex(userDef);
      if (index == -1)
        this.addPage(userDef,1);
    }    
    else
    {
      int index = this.getPanelTabIndex(userDef);
      try
      {
        this.removePage(index);
      }
      catch (IndexOutOfBoundsException ioobex) { }
    }

    // The three PF key pages are added or removed together; a missing page gives index -1 and its
    // removal exception is ignored.
    if (bPFKeys)
    {       
      int index = this.getPanelTabIndex(pfk3270);
      if (index == -1)
        this.addPage(pfk3270);
      index = this.getPanelTabIndex(pfk5250);
      if (index == -1)
        this.addPage(pfk5250);
      index = this.getPanelTabIndex(pfkVT);
      if (index == -1)
        this.addPage(pfkVT);      
     }
    else
    {
      int index1 = this.getPanelTabIndex(pfk3270);
      try
      {
        this.removePage(index1);
      }
      catch (IndexOutOfBoundsException ioobex) { }
      int index2 = this.getPanelTabIndex(pfk5250);
      try
      {
        this.removePage(index2);
      }
      catch (IndexOutOfBoundsException ioobex) { }   
      int index3 = this.getPanelTabIndex(pfkVT);
      try
      {
        this.removePage(index3);
      }
      catch (IndexOutOfBoundsException ioobex) { }         
    }
    
    this.invalidate();
    this.validate();
    this.repaint();
  }
}
