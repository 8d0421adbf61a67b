package hob.hlc.utilc;

import java.awt.Frame;

import javax.swing.JOptionPane;

/** Message boxes. */
public class JDlgShowMsg
{
   /** Shows the message; the type is a JOptionPane message type (1 information). */
   public static void swingMsgBox(Frame parent, boolean modal, String title, String msg, int type,
                                  Object unused1, Object unused2)
   {  JOptionPane.showMessageDialog(parent, msg, title, type);
   }
}
