/*
 * Tree label for one scheme type that decides whether new and paste actions are offered and
 * carries them out. For three types, onNew first asks the user to pick a sub-kind and builds a
 * PNode from the choice; it then creates and saves the scheme in the dialog's bundle and inserts a
 * TieSch for it. onCopyAll writes every scheme of this type to the system clipboard as "HOBEMU"
 * followed by an encoded PNode. isPaste checks such clipboard text, and onPaste rebuilds schemes
 * from it, renaming any whose name already exists.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.MemberTE;
import hob.lau.SchSess;
import hob.lau.Scheme;
import hob.lau.SchemeTag;
import hob.te.SchConn;
import hob.te.SchFT;
import hob.te.SchKeyPad;
import hob.te.SubConn;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.DlgEditFig;
import hob.tools.Fig;
import hob.tools.HobContext;
import hob.tools.PNode;
import hob.tools.TieLbl;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.ResourceBundle;

public class TieLblSch
    extends TieLbl
{  public int schType;
   private DlgConnTyp selectDlg;
   
   public TieLblSch(DlgEditFig dlg, int schType)
   {  super(dlg, 0x20000+schType, BundleTE.getSchemeLabel(schType, true),
            null, true);
      // Index 0 holds the resource key stored in params and index 1 the icon resource id.
      String[] parArr = DlgEditMember.getResParams(schType);
      params = parArr[0];
      String iconResID = parArr[1];
      setIconRes(iconResID);
      this.schType = schType;
   }

   public boolean isNew()
   {  BundleTE bundle = (BundleTE)dlg.getProp("te.bundle");
      /** 
       * build menu with all connection types. So make it active.
       * after saving session a new parsing of this menu will be done
       *  in method valueChanged()@DlgEditFig.java
       */
      if(HobContext.getFeature("SatMode").equals("0"))
         return true;

      // Outside SatMode "0" the bundle must grant the right numbered by schType. Type 229121 also
      // needs right 20, 21 or 25, or right 22, 23 or 24 when there is no session or it is not a
      // printer session.
      if(!bundle.hasRight(schType))
         return false;
      if(schType == 229121)
      {
         SchSess sess = (SchSess) dlg.getProp("te.sess");
         return bundle.hasRight(20) || bundle.hasRight(21) ||
            bundle.hasRight(25) || ((sess == null || !sess.isPrinter()) && bundle.hasRight(22)) || ((sess == null || !sess.isPrinter()) && bundle.hasRight(23)) ||
            ((sess == null || !sess.isPrinter()) && bundle.hasRight(24));
      }
      return true;
   }

   public void onNew()
   {  BundleTE bundle = (BundleTE)dlg.getProp("te.bundle");

      //The chosen data
      boolean doNew = true;
      PNode pnode = null;
      // Types without a case show no dialog and create the scheme with a null node.
      switch (schType)
      {  case 228611:
            if (bundle.hasRight(20) || HobContext.getFeature("SatMode").equals("0"))
            {  DlgFTChooseKind kindDlg = new DlgFTChooseKind(AHM.getNearestFrame(dlg));
               kindDlg.setVisible(true);
               if (!kindDlg.getAccepted())
                  doNew = false;
               else
                  pnode = SchFT.getNode(kindDlg.getKind(), kindDlg.getHostSys(), null);
               break;
            }
            pnode = SchFT.getNode(1, 0,null);
            break;
         case 228616:
            DlgKPTyp kpDlg = new DlgKPTyp(AHM.getNearestFrame(dlg), bundle);
            kpDlg.setVisible(true);
            int kptype = kpDlg.getKPType();
            // A keypad type of -2 creates nothing.
            if (kptype == -2)
               doNew = false;
            else
               pnode = SchKeyPad.getNode(kptype, null);
            break;
         case 229121:
            // Unless the dialog's session is a printer session, the filter is widened by 0x27000;
            // for example, 68608 | 0x27000 gives 228352, since the two sets of bits do not
            // overlap.
            int filter = 68608;

            SchSess sess = (SchSess) dlg.getProp("te.sess");
            if(sess == null || !sess.isPrinter())
            	filter |= 0x27000;
            	
            // Choose the connection type
            this.selectDlg = new DlgConnTyp(AHM.getNearestFrame(dlg), bundle, filter);
            this.selectDlg.setVisible(true);
            // A chosen type of 0 creates nothing.
            if (this.selectDlg.getChosenType() == 0)
               doNew = false;
            else
               pnode = SchConn.getNode(this.selectDlg.getChosenType(), null);
            break;
      }
      if (doNew)
      {
         // The scheme is saved before its tie is made; the tag carries the MID of the member
         // returned for a null argument.
         Scheme scheme = bundle.createScheme(schType, null, pnode);
         bundle.saveScheme(scheme);
         SchemeTag tag = new SchemeTag(scheme, bundle.getMember(null).getMID());
         onNew(new TieSch(dlg, tag));
      }
   }
   public boolean isPaste()
   {
      BundleTE bundle = (BundleTE)dlg.getProp("te.bundle");
      // Without the right for this type, paste is allowed only when SatMode is "0", and the
      // clipboard is not examined.
      if(!bundle.hasRight(schType))
      {
          if(HobContext.getFeature("SatMode").equals("0"))
              return true;
          else
              return false;
      }
    	
      // Return true if the clipboard contains a Scheme
      String clipStr = super.getClipboardStr();
      if (clipStr == null)
         return false;
      // The clipboard holds an encoded PNode
      PNode pnode = new PNode(clipStr.getBytes());
      int emu = pnode.getNode("0").readInt("EmuTyp", 0);
      String typ = pnode.getNode("0").readString("SchTyp", "");
      if (emu != 0)
         return false;
      if (!typ.equals(BundleTE.getSchemeLabel(schType, false)))
         return false;
      // a printer session does not accept connections whose sub type has flag 0x1000
      if(typ.equals(BundleTE.getSchemeLabel(229121, false)) && 
    	 	super.dlg instanceof DlgEditSess &&
            ((DlgEditSess)super.dlg).getSess().isPrinter())
      {  
    	 PNode tempNode = pnode.getNode("\\0\\Data");
         String connTyp = tempNode.readString("SubConnType", "");
         if( (SubConn.getSubConnectionType(connTyp) & 0x1000) != 0)
            return false;
      }   
      // The "clipboard" PNode has been constructed from exactly one line
      if (pnode.encode().length() != clipStr.length())
         return false;
      return true;
   }
   /**Encode all schemes of the same type into CopyAll clipboard buffer.*/
   public void onCopyAll()
   {
      Clipboard defCBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
      PNode pnode= new PNode();
      // Get the Bundle
      BundleTE bundle = (BundleTE)getDlg().getProp("te.bundle");
      SchemeTag[] tags = bundle.getSchemes(schType, 
            2, 0,true);
      // Count comes first, then one child per scheme, named by its index 0 to n-1, holding EmuTyp,
      // SchTyp and a Data child; this is the layout that isPaste and onPaste read.
      pnode.writeInt("Count", tags.length, 0);
      // Iterate to encode the schemes
      for (int i = 0; i < tags.length; i++)
      {
         PNode schNode = new PNode();
         schNode.setName(Integer.toString(i));
         // Encode basic information
         schNode.writeInt("EmuTyp", 0, 0);
         schNode.writeString("SchTyp", 
                             BundleTE.getSchemeLabel(schType, false), "");
         // encode scheme contents
         PNode datNode = new PNode();
         tags[i].scheme.save(datNode);
         datNode.setName("Data");
         schNode.addNode(datNode);
         // add 'schNode' to the "main" PNode
         pnode.addNode(schNode);
      }
      // The encoded tree gets the "HOBEMU" prefix, and no clipboard owner is registered.
      StringSelection ss = new StringSelection("HOBEMU" + pnode.encode());
      defCBoard.setContents(ss, null);
   }
   
   public void onPaste()
   {  BundleTE bundle = (BundleTE)super.dlg.getProp("te.bundle");
      MemberTE member = bundle.getMember(null);
      String clipStr = super.getClipboardStr();
      if (clipStr == null)
          return;
      PNode pnode = new PNode(clipStr.getBytes());
      // Each child of the clipboard tree becomes its own scheme, built only from its Data child.
      Enumeration e = pnode.enumNodes();
      boolean dupfound = false;
      while (e.hasMoreElements())
      {  String nStr = (String) e.nextElement();
         PNode node = pnode.getNode(nStr);
         PNode data = node.getNode("Data");
         Scheme sch = BundleTE.newScheme(schType, 0, member, data); 
         ResourceBundle rcTools = CHM.getResourceBundle("hob.tools.res.ResTools");
        
         String schName = sch.getName();   
         // The existing names are read once per pasted node, before that node is saved, so schemes
         // pasted earlier in the loop are included.
         SchemeTag[] schemes= bundle.getSchemes(schType, 0, 256,false);
       dupfound = false;
       for ( int i=0;i < schemes.length;i++ )
        {
            SchemeTag existing = schemes[i];
             if (existing.name.equals(sch.getName()))
             {
                   dupfound = true;
                   break;
              }
            }
        // On a clash the name is first formatted with an empty first argument. While that still
        // clashes, the text between the first "(" and the first ")" (which must not be the last
        // character) is parsed; if it parses, the name is formatted again with that number plus
        // one in parentheses, otherwise with "(1)". For example, "3" between the parentheses gives
        // "(4)".
        if ( dupfound )
        {
            schName = CHM.msgFormat(CHM.getResourceString(rcTools, "\u011b"),new Object[] {"", sch.getName()});
            do
            {
                dupfound = false;
                for ( int i=0;i < schemes.length;i++ )
                {
                    SchemeTag existing = schemes[i];
                    if (existing.name.equals(schName))
                    {
                        dupfound = true;
                        break;
                    }
                }
                
                if ( dupfound )
                {
                    boolean invalid = true;
                    // increment an existing number in parentheses
                    int idxOpen = schName.indexOf("(");
                    if(idxOpen != -1)
                    {
                        int idxClose = schName.indexOf(")");
                        if(idxClose != -1 && idxClose != schName.length() - 1)
                        {
                            String numStr = schName.substring(idxOpen+1, idxClose);
                            try
                            {
                                int num = Integer.parseInt(numStr);
                                num++;
                                numStr = Integer.toString(num);
                                schName = CHM.msgFormat(CHM.getResourceString(rcTools, "\u011b"),new Object[] {"("+numStr+")", sch.getName()});
                                invalid = false;                                
                            }
                            catch(NumberFormatException nfe)
                            {
                            }
                        }
                    }
                        
                    if(invalid)
                        schName = CHM.msgFormat(CHM.getResourceString(rcTools, "\u011b"),new Object[] {"(1)", sch.getName()});
                }
            } while (dupfound);
        }
        // The scheme is saved under the final name, then a TieSch is added as a child, this
        // label's node is expanded and the new node is selected; a veto of the selection is
        // ignored.
        sch.setName(schName);                   
        bundle.saveScheme(sch);
        SchemeTag schTag = new SchemeTag(sch, member.getMID());
        TieSch tieNew = new TieSch(dlg, schTag);
         //First insert a new tie
        addChild(tieNew);
        // Then make the tie selected so it appears in the config screen           
        Fig fig = super.dlg.getFig();
        getFigNode().setExpanded(fig, true);               
        try
           {  fig.setSelected(tieNew.getFigNode());
              fig.requestFocus();
           } catch (PropertyVetoException pve)
           {
           }
		
    }

}
}
