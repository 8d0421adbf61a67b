package hob.te;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.util.Vector;

/**
 * The fonts that host printing may use: the fixed-width font families of the system, after the
 * logical fixed-width fonts Monospaced and DialogInput.
 */
public class GetFonts
{
   /**
    * The names of the fixed-width fonts; a family counts as fixed-width where its dot is as wide
    * as its W.
    * @param frame measures the fonts; where null (or not yet shown) an image measures them
    */
   public Vector m_get_fonts(Frame frame)
   {  Vector fonts = new Vector();
      // The logical fonts always come first without measuring; the contains check keeps a family
      // of the same name from being listed twice.
      fonts.addElement("Monospaced");
      fonts.addElement("DialogInput");
      // An image of one pixel gives a Graphics to measure with when there is no displayable frame;
      // it is disposed once all families are measured.
      Graphics g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();
      String[] names = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
      for (int i = 0; i < names.length; i++)
      {  if (fonts.contains(names[i]))
            continue;
         Font f = new Font(names[i], Font.PLAIN, 24);
         FontMetrics fm = frame != null && frame.isDisplayable() ? frame.getFontMetrics(f) : g.getFontMetrics(f);
         // Only the widths of '.' and 'W' at size 24 are compared.
         if (fm.charWidth('.') == fm.charWidth('W'))
            fonts.addElement(names[i]);
      }
      g.dispose();
      return fonts;
   }
}
