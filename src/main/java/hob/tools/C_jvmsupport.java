package hob.tools;

import java.awt.FileDialog;

/**
 * Support that depends on the Java VM that runs the program; one instance serves all
 * (get_tools).
 */
public class C_jvmsupport
{  private static C_jvmsupport tools;

   protected C_jvmsupport()
   {
   }

   /**
    * Synchronized so that concurrent first calls still create only one instance.
    */
   public static synchronized C_jvmsupport get_tools()
   {  if (tools == null)
         tools = new C_jvmsupport();
      return tools;
   }

   /**
    * Shows the file dialog and returns when the user has closed it; its getFile() then names
    * the chosen file, or is null where the user cancelled.
    */
   public void m_showDlg(FileDialog dlg)
   {  dlg.setModal(true);
      // Being modal, setVisible does not return until the user closes the dialog.
      dlg.setVisible(true);
   }
}
