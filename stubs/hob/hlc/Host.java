/*
 * Stand-in for the administration host's start (the host program is not part of this project):
 * it creates the Frame, the settings store, the transfer node and the params, and calls cfg of
 * the real plug-in, as the host does when a user opens an item's configuration.
 *   java hob.hlc.Host ssh ID            the SSH administration of the item ID
 *   java hob.hlc.Host te ID             the configuration of the member ID
 *   java hob.hlc.Host te ID SESSION     the editor of the member's session of that name
 * The settings folder is named by the system property hlset.dir (see HlSet). The system property
 * satmode (e.g. -Dsatmode=1) starts the configuration in that mode, as a host that has set the
 * mode and the bundle before; without it, the plug-in starts in its stand-alone mode.
 */
package hob.hlc;

import hob.hlc.ssh.SatSSH;
import hob.lau.BundleTE;
import hob.lau.SchemeTag;
import hob.te.conf.TESat;
import hob.tools.HobContext;
import hob.tools.PNode;

import java.awt.Frame;
import java.util.Hashtable;

public class Host
{
   public static void main(String[] args) throws Exception
   {  Frame frame = new Frame("Administration");
      HlSet hlSet = new HlSet();
      Hashtable params = new Hashtable();
      PNode transfer = new PNode();
      Character type = Character.valueOf(System.getProperty("type", "u").charAt(0));
      Sat sat;
      if (args[0].equals("ssh"))
         sat = new SatSSH();
      else
      {  sat = new TESat();
         if (System.getProperty("satmode") != null)
         {  HobContext.setFeature("SatMode", System.getProperty("satmode"));
            HobContext.setFeature("bundleTE", Boolean.TRUE);
         }
         if (args.length > 2)
         {  BundleTE bundle = new BundleTE(transfer, hlSet, args[1], type);
            for (SchemeTag tag : bundle.getSchemes(32768, 0, 0, true))
               if (tag.name.equals(args[2]))
                  params.put("SessTag", tag);
            params.put("Bundle", bundle);
         }
      }
      int ret = sat.cfg(frame, args[1], type, hlSet, transfer, params);
      System.out.println("cfg returned " + ret);
      System.exit(ret);
   }
}
