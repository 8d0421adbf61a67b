/*
 * Asks for a new group name in a small modal dialog and leaves the answer in the public field val.
 * val holds the field text after OK or Enter, and null after Cancel or closing the window. A
 * caller can therefore show the dialog and, once it is hidden again, read val to tell an entered
 * name from a cancelled one.
 */
package hob.te.conf;

import hob.lau.Svc;
import hob.tools.AHM;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

public class DlgNewGroup extends Dialog
                   implements ActionListener, KeyListener
{
  /**
   * Reset to null in init, so a dialog that is never confirmed reports null.
   */
  public String val;
  public TextField fldVal;

  protected Button btnOk;
  protected Button btnCanc;

  protected ResourceBundle resComm = Svc.getResourceBundle((byte) 0);
  protected ResourceBundle resTeSat = Svc.getResourceBundle((byte) 1);

  public DlgNewGroup(Frame parent)
  {
    super(parent, true);
    init();
  }

  public void init()
  {
     setTitle(resTeSat.getString("\u09e8"));
     val = null;

     fldVal = new TextField(20);
     fldVal.addKeyListener(this);
     btnOk = new Button(resComm.getString("\u0100"));
     btnCanc = new Button(resComm.getString("\u0101"));
     btnOk.addActionListener(this);
     btnCanc.addActionListener(this);

     Panel cenPanel = new Panel();
     cenPanel.add(new Label(resTeSat.getString("\u09e9")));
     cenPanel.add(fldVal);

     Panel bottPanel = new Panel();
     bottPanel.add(btnOk);
     bottPanel.add(btnCanc);

     setLayout(new BorderLayout());
     add(cenPanel, BorderLayout.CENTER);
     add(bottPanel, BorderLayout.SOUTH);
     // The size is fixed at 400 by 120 before centering, because centering uses the current size.
     setSize(400, 120);
     AHM.centerComponent(this);
     // Closing the window cancels, as the Cancel button does.
     addWindowListener(new WindowAdapter() {
       public void windowClosing(WindowEvent e) {
         val = null;
         setVisible(false);
       }
     });
  }


  public void actionPerformed(ActionEvent e)
  {
    Object src = e.getSource();

    if (src == btnOk)
    {
      val = fldVal.getText();
      setVisible(false);
    }

    if (src == btnCanc)
    {
      val = null;
      setVisible(false);
    }
  }


  public void keyTyped(KeyEvent e) {}
  public void keyReleased(KeyEvent e) {}

  /**
   * A pressed backslash key is consumed so it is not accepted into the name. Enter accepts the
   * current text just as OK does, and closes the dialog.
   */
  public void keyPressed(KeyEvent e)
  {
    if (e.getKeyChar() == '\\')
    {
      e.consume();
    }
    if (e.getKeyCode() == KeyEvent.VK_ENTER)
    {
        val = fldVal.getText();
        setVisible(false);
    }
    // Once the field has 200 characters, further characters are dropped; keys that edit or move
    // (backspace, delete, the arrows) still work. Pasted text is not limited by this.
    if (fldVal.getText().length() >= 200 && !Character.isISOControl(e.getKeyChar())
        && e.getKeyChar() != KeyEvent.CHAR_UNDEFINED)
    {
      e.consume();
    }
  }
}
