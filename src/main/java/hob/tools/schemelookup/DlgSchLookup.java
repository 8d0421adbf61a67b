/*
 * Lists the sessions that use one scheme. The constructor first runs findSessions, which reads the
 * owner's configuration file through the HlSet, parses it into a PNode tree and scans the session
 * nodes under each search path of the SchemeInfo. Only after that does it build the labels, the
 * list and the OK button and show itself modally.
 */
package hob.tools.schemelookup;

import hob.hlc.HlSet;
import hob.lau.Svc;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.MessageDialog;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Shows the sessions that use a scheme, as the configuration that the HlSet holds stores them.
 * The dialog is modal and shows itself.
 */
public class DlgSchLookup extends Dialog
    implements ActionListener
{
   public DlgSchLookup(Dialog owner, HlSet hlset, SchemeInfo info)
   {  super(owner, "", true);
      Vector<String> sessions;
      // Reading comes before any component is built: on an IOException the error is logged and
      // shown in a message box, and the constructor returns with this dialog empty and never
      // shown.
      try
      {  sessions = findSessions(hlset, info);
      } catch (IOException e)
      {  Log.ds_log.m_log(null, 1000, "cannot read " + info.str_cfgfile_name, Integer.valueOf(0), e);
         MessageDialog.messageBox(owner, e.getLocalizedMessage(), 196609);
         return;
      }
      ResourceBundle res = Svc.getResourceBundle((byte) 1);
      ResourceBundle resCom = Svc.getResourceBundle((byte) 0);
      setTitle(CHM.getResourceString(res, "\u09d0"));
      setBackground(SystemColor.control);
      setLayout(new BorderLayout(5, 5));

      Panel pnlNorth = new Panel(new GridLayout(0, 1));
      pnlNorth.add(new Label(CHM.getResourceString(res, "\u09d1") + " " + info.str_sch_name));
      pnlNorth.add(new Label(CHM.getResourceString(res, "\u0456") + ":"));
      add(pnlNorth, BorderLayout.NORTH);

      List lstSessions = new List(8, false);
      for (int i = 0; i < sessions.size(); i++)
         lstSessions.add(sessions.elementAt(i));
      add(lstSessions, BorderLayout.CENTER);

      Panel pnlButtons = new Panel(new FlowLayout(FlowLayout.CENTER));
      Button btnOK = new Button(CHM.getResourceString(resCom, "\u0100"));
      btnOK.addActionListener(this);
      pnlButtons.add(btnOK);
      add(pnlButtons, BorderLayout.SOUTH);

      addWindowListener(new WindowAdapter()
      {  public void windowClosing(WindowEvent e)
         {  dispose();
         }
      });
      // pack sizes the dialog before it is centered; as the dialog is modal, setVisible(true)
      // returns only after dispose, so the constructor blocks until OK or the close box.
      pack();
      AHM.centerComponent(this);
      setVisible(true);
   }

   /**
    * The names of the sessions of the scheme's owner that use the scheme: whose attribute
    * str_sch_attr_name holds the scheme's ID (0 where the scheme is the owner's "&lt;default&gt;")
    * and that attribute with "Owner" appended the owner (or nothing).
    */
   public static Vector<String> findSessions(HlSet hlset, SchemeInfo info) throws IOException
   {  Vector<String> ret = new Vector<String>();
      // Without the attribute that holds the scheme ID no session can match, so the file is not
      // read at all.
      if (info.str_sch_attr_name == null)
         return ret;
      Vector v = hlset.getfiles(info.str_schowner_id, new String[] { info.str_cfgfile_name },
                                new int[] { 2 })[0];
      // Only the element at index 2 of the first result Vector is used, as the file's bytes; a
      // shorter Vector or null content gives an empty result.
      byte[] content = v.size() >= 3 ? (byte[])v.elementAt(2) : null;
      if (content == null)
         return ret;
      PNode root = new PNode(content);
      boolean isDefault = "<default>".equals(info.str_sch_name);
      for (int p = 0; p < info.str_srch_path.length; p++)
      {  PNode node = root.getNode(info.str_srch_path[p]);
         if (node == null)
            continue;
         Enumeration e = node.enumNodes();
         while (e.hasMoreElements())
         {  String nodeName = (String)e.nextElement();
            PNode sess = node.getNode(nodeName);
            // A missing ID reads 0 and a missing owner counts as the scheme's owner. Example:
            // scheme 5 of u1 matches a session with ID 5 and no owner, or ID 5 and owner U1, but
            // not ID 5 with owner g; ID 0 matches only for "<default>".
            int id = sess.readInt(info.str_sch_attr_name, 0);
            String owner = sess.readString(info.str_sch_attr_name + "Owner", info.str_schowner_id);
            if ((id == info.im_sch_id || id == 0 && isDefault)
                && owner.equalsIgnoreCase(info.str_schowner_id))
               ret.addElement(sess.readString(info.str_sess_attr_name, nodeName));
         }
      }
      return ret;
   }

   public void actionPerformed(ActionEvent e)
   {  dispose();
   }
}
