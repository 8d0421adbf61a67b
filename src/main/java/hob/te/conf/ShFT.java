/*
 * Sheet for file transfer schemes whose pages depend on the scheme kind. Kind 1 gets the FTP front
 * page and other kinds the INDDFILE front page, kind 0 also gets the conversion table page, and
 * PgFTAdvanced always comes last. PgFTTemplates is left out only for kind 1 with bFTPSSHsecure
 * set.
 */
package hob.te.conf;

import hob.te.SchFT;
import hob.tools.Sheet;
import hob.tools.Tie;

public final class ShFT extends Sheet
{ 
  public ShFT(Tie tie)
  {
    super(tie);
  }

  public void onAddPages(Tie tieOld)
  {
    SchFT newFTSch = (SchFT)((TieSch)getTie()).getScheme();
    if (tieOld == null)
    {
      if (newFTSch.getKind() == 1)
        addPage(new PgFTFrontFTP());
      else
        addPage(new PgFTFrontINDDFILE());
      if (newFTSch.getKind() != 1 || !newFTSch.bFTPSSHsecure)
        addPage(new PgFTTemplates());
      if (newFTSch.getKind() == 0)
        addPage(new PgFTConvTbl());          
      addPage(new PgFTAdvanced());
    }
    else
    {
      SchFT oldFTSch = (SchFT)((TieSch)tieOld).getScheme();
      if (newFTSch.getKind() != oldFTSch.getKind())
      {                 
        removePages();
        if (newFTSch.getKind() == 1)
          addPage(new PgFTFrontFTP());
        else
          addPage(new PgFTFrontINDDFILE());        
        if (newFTSch.getKind() != 1 || !newFTSch.bFTPSSHsecure)
          addPage(new PgFTTemplates());
        if (newFTSch.getKind() == 0)            
          addPage(new PgFTConvTbl());        
        addPage(new PgFTAdvanced());
      }
      else 
      if (newFTSch.getKind() == 1)
      {
        if (newFTSch.bFTPSSHsecure)
        {
          // For kind 1 the sheet holds either front, templates and advanced (3 tabs) or only front
          // and advanced (2 tabs), so 3 tabs means the templates page sits at index 1.
          if (this.countTabs() == 3)
            this.removePage(1);
        }
        else
        {
          if (this.countTabs() < 3)
          {
            this.addPage(new PgFTTemplates(), 1);
          }
        }
      }        
    }
  }
}
