package hob.tools;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

/**
 * Drives a small edit dialog that is its own Proveable.
 * <code>carry()</code> (called from the dialog's addNotify or constructor) adds the components and
 * carries the values into them. OK proves the input: a failed check shows its message and puts the
 * focus on the wrong field, the dialog stays open; else the values of a dirty dialog are carried
 * back (<code>onCarry(false)</code>) and the dialog closes. Cancel and closing the window close the
 * dialog and carry nothing back.
 * The static <code>proveXxx</code> methods check one text field and throw a ProveException with
 * the message from hob.tools.res.ResTools and the field.
 */
public class ProveAid
    implements ActionListener
{
   /** "Please enter a value." */
   static final String KEY_EMPTY = "\u0503";
   /** "Please enter a whole number from {0} to {1}." */
   static final String KEY_INT   = "\u0504";
   /** "Please enter from {0} to {1} characters." */
   static final String KEY_LEN   = "\u0505";

   private Proveable pr;
   private Dialog dlg;
   private boolean hideOnly;
   private Button btnOk;
   private Button btnCancel;

   /**
    * @param pr the editor whose values are proved and carried
    * @param hideOnly true: closing hides the dialog so that it can be shown again; false:
    *                 closing disposes it
    * @param dlg the dialog that OK and Cancel close
    */
   public ProveAid(Proveable pr, boolean hideOnly, Dialog dlg)
   {  this.pr = pr;
      this.hideOnly = hideOnly;
      this.dlg = dlg;
      // Closing the window acts as Cancel, so nothing is carried back.
      dlg.addWindowListener(new WindowAdapter()
      {  public void windowClosing(WindowEvent e)
         {  onCancel();
         }
      });
   }

   /** Adds the components, carries the values into them and greys what is locked. */
   public void carry()
   {  pr.onAddComps();
      // The dialog starts unchanged; only what happens after this marks it dirty.
      pr.setDirty(false);
      pr.onCarry(true);
      pr.onGreyComps();
   }

   public Button makeOkButton(String label)
   {  btnOk = new Button(label);
      btnOk.addActionListener(this);
      return btnOk;
   }

   public Button makeCancelButton(String label)
   {  btnCancel = new Button(label);
      btnCancel.addActionListener(this);
      return btnCancel;
   }

   public void actionPerformed(ActionEvent e)
   {  if (e.getSource() == btnOk)
         onOk();
      else if (e.getSource() == btnCancel)
         onCancel();
   }

   /** Proves the input; when it is right, carries a dirty dialog back and closes it. */
   protected void onOk()
   {  try
      {  pr.onProve();
      } catch (ProveException pe)
      {  pe.show(dlg);
         // The dialog stays open and nothing is carried back.
         return;
      }
      // An unchanged dialog just closes.
      if (pr.isDirty())
      {  pr.onCarry(false);
         // Cleared so that a dialog only hidden starts unchanged when shown again.
         pr.setDirty(false);
      }
      close();
   }

   protected void onCancel()
   {  close();
   }

   private void close()
   {  if (hideOnly)
         dlg.setVisible(false);
      else
         dlg.dispose();
   }

   /** The text must be a whole number from min to max. */
   public static void proveIntFld(TextField fld, int min, int max) throws ProveException
   {  String text = fld.getText().trim();
      if (text.length() == 0)
         throw new ProveException(getMsg(KEY_EMPTY, null), fld);
      // A long lets a value beyond the int range fail the range check instead of overflowing. With
      // max 100, "3000000000" gets the range message.
      long val;
      try
      {  val = Long.parseLong(text);
      } catch (NumberFormatException e)
      {  val = (long) min - 1;
      }
      if (val < min || val > max)
         throw new ProveException(getMsg(KEY_INT, new Object[] {String.valueOf(min), String.valueOf(max)}), fld);
   }

   /** The text of the field must have from minLen to maxLen characters. */
   public static void proveStrFld(TextField fld, int minLen, int maxLen) throws ProveException
   {  proveStr(fld, fld.getText(), minLen, maxLen);
   }

   /** The text (taken from the field or made from it) must have from minLen to maxLen characters. */
   public static void proveStr(TextField fld, String text, int minLen, int maxLen) throws ProveException
   {  int len = text == null ? 0 : text.length();
      // An empty text where one is required gets the "enter a value" message instead of the length
      // one. With minLen 0 an empty text passes.
      if (len == 0 && minLen > 0)
         throw new ProveException(getMsg(KEY_EMPTY, null), fld);
      if (len < minLen || len > maxLen)
         throw new ProveException(getMsg(KEY_LEN, new Object[] {String.valueOf(minLen), String.valueOf(maxLen)}), fld);
   }

   private static String getMsg(String key, Object[] args)
   {  ResourceBundle res = CHM.getResourceBundle("hob.tools.res.ResTools");
      String msg = CHM.getResourceString(res, key);
      // The arguments fill {0} and {1} of the message.
      return args == null ? msg : CHM.msgFormat(msg, args);
   }
}
