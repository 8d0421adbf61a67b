package hob.hlc.utilc;

import hob.hlc.HlSet;

import java.util.Vector;

/** Queries of the host's settings store. */
public class HlSetUtil
{
   private HlSet hlSet;

   public void setReferenceEA(HlSet hlSet)
   {  this.hlSet = hlSet;
   }

   /** The DN of the item: the DN of its own entry, which getfiles gives first. */
   public String getDN(String id) throws Exception
   {  Vector[] got = hlSet.getfiles(id, new String[] {"hobe"}, new int[] {2});
      // As in BundleTE, the vector holds a triple per entry, own first, so element 1 is the first
      // DN; setReferenceEA must be called before.
      return (String) got[0].elementAt(1);
   }
}
