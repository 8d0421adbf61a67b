/*
 * Tree label for a scheme tag, shown with the tag's name. Type 32768 gets one of two icons
 * depending on the tag's printer flag; every other type gets a single fixed icon. The params text
 * is resolved and extended with a message naming the member that owns the tag.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.SchemeTag;
import hob.tools.CHM;
import hob.tools.DlgEditFig;
import hob.tools.TieLbl;

public class TieLblUnOwn extends TieLbl
{
   protected int schType;
   
   public TieLblUnOwn(DlgEditFig dlg, int schType, SchemeTag schTag)
   {
      super(dlg, 0x20000+schType, schTag.name , null, false);
      String[] parArr = DlgEditMember.getResParams(schType);
      params = parArr[0];
      String iconResID = parArr[1];
      
      if ( schType != 32768)
         setIconRes("\u0c30");  //unknown scheme icon
      else
         if(schTag.isPrnSess())
            setIconRes("\u0c36");  //printer session icon
         else     
            setIconRes("\u0c37");  //display session icon
      BundleTE bundle = (BundleTE)dlg.getProp("te.bundle");
      // Get member name from the MemberTE that fits the given MID.
      params = CHM.getResourceString(getDlg().getRes(), params);
      String[] args = new String[1];
      args[0] = bundle.getMember(schTag.member).getName();
      if ( schType != 32768) 
         params += "\n\n" + CHM.msgFormat(CHM.getResourceString(getDlg().getRes(), "\u0c38"),args);
      else
         params += "\n\n" + CHM.msgFormat(CHM.getResourceString(getDlg().getRes(), "\u0c39"),args);
      this.schType = schType;
   }

   
}
