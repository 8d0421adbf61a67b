/*
 * Stand-in for the administration host's start (the host program is not part of this project):
 * it creates the Frame, the settings store, the transfer node and the params, and calls cfg of
 * the real plug-in, as the host does when a user opens an item's configuration.
 *   java hob.hlc.Host ssh ID     the SSH administration of the item ID
 * The settings folder is named by the system property hlset.dir (see HlSet).
 */
package hob.hlc;

import hob.hlc.ssh.SatSSH;
import hob.tools.PNode;

import java.awt.Frame;
import java.util.Hashtable;

public class Host
{
   public static void main(String[] args)
   {  Frame frame = new Frame("Administration");
      HlSet hlSet = new HlSet();
      Hashtable params = new Hashtable();
      Sat sat = new SatSSH();
      int ret = sat.cfg(frame, args[1], Character.valueOf('u'), hlSet, new PNode(), params);
      System.out.println("cfg returned " + ret);
      System.exit(ret);
   }
}
