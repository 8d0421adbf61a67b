package hob.hlc.utilc;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JFileChooser;

/** Helpers for windows. */
public class HelperAWT
{
   public static void centerCompToScreen(Component comp)
   {  Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
      // The component must already have its size (pack or setSize); with a size of 0 its corner,
      // not its middle, lands at the screen's centre.
      Dimension size = comp.getSize();
      // Math.max keeps the top left corner on screen where the component is larger than the
      // screen: 1200 wide on 1024 gives -88, which becomes 0.
      comp.setLocation(Math.max(0, (screen.width - size.width) / 2),
                       Math.max(0, (screen.height - size.height) / 2));
   }

   /**
    * Asks for a file to open (mode 0) or to save (mode 1); texts[0] is the title.
    * Returns the full path, or null where the user cancels.
    */
   public static String fileDialog(Frame parent, int mode, String[] texts)
   {  JFileChooser chooser = new JFileChooser();
      // texts must hold at least one element.
      chooser.setDialogTitle(texts[0]);
      int ret = mode == 0 ? chooser.showOpenDialog(parent) : chooser.showSaveDialog(parent);
      return ret == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile().getPath() : null;
   }
}
