/*
 * Tree node for a member, named after it. Its dirty state is the bundle's dirty flag; onSetDirty
 * only ever sets that flag and never clears it, and onSave does nothing.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.MemberTE;
import hob.tools.DlgEditFig;
import hob.tools.Sheet;
import hob.tools.Tie;

public final class TieMember extends Tie
{  MemberTE mem;
   public TieMember(DlgEditFig dlg, MemberTE mem)
   {
      super(dlg,0);
      this.mem = mem;
      setIconRes("\u0c33");
   }

   public String getName()
   {  return mem.getName();
   }

   public boolean isDirty()
   {  return ((BundleTE)getDlg().getProp("te.bundle")).isDirty();
   }
   
   public void onSetDirty(boolean dirty)
   {  if (dirty)
         ((BundleTE)getDlg().getProp("te.bundle")).setDirty(dirty);
   }
   
   public void onSave()
   {
   }

   public Sheet createSheet()
   {  return new ShMember(this);
   }
}
