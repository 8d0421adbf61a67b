package hob.tools;

import hob.hlc.HlSet;
import hob.hlc.Sat;

import java.awt.Frame;
import java.util.Hashtable;

/**
 * The configuration of a member of the administration's directory: the member's ID and type and
 * the host's settings store that holds it.
 */
public class Bundle
{  protected HlSet hlset;
   protected String smMID;
   protected char smType;

   /**
    * @param hlset  the host's settings store
    * @param smMID  the member's ID
    * @param smType the member's type (e.g. 'u' user, 'g' group); null where it is not known
    */
   public Bundle(HlSet hlset, String smMID, Character smType)
   {  this.hlset = hlset;
      this.smMID = smMID;
      // '\0' stands for an unknown type, and getSMType returns it as it is.
      this.smType = smType == null ? '\0' : smType.charValue();
   }

   /** The member's type. */
   public char getSMType()
   {  return smType;
   }

   /**
    * Opens another plug-in (e.g. the SSH administration) for the member, with the same settings
    * store, an empty transfer node and the params (none where null).
    */
   public void cfg(Frame frame, Sat sat, Hashtable params)
   {  sat.cfg(frame, smMID, Character.valueOf(smType), hlset, new PNode(),
              params != null ? params : new Hashtable());
   }
}
