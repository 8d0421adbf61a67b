// Stand-in for symantec.itools.awt.BorderPanel of the Symantec Visual Cafe widget library
// (a third-party AWT library that no package registry serves): a Panel framed by a bevelled
// border with an optional title in its top edge. Only the constructors and setters that this
// program calls are here.
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.SystemColor;
import java.beans.PropertyVetoException;

/**
 * A titled, bordered panel. The border lies <code>padding</code> pixels inside the panel's
 * edges; the contents lie <code>iPad</code> pixels inside the border (below the title at the top).
 */
public class BorderPanel extends Panel
{
   public static final int BEVEL_LOWERED = 0;
   public static final int BEVEL_RAISED  = 1;
   public static final int BEVEL_LINE    = 2;

   public static final int ALIGN_LEFT     = 0;
   public static final int ALIGN_CENTERED = 1;
   public static final int ALIGN_RIGHT    = 2;

   /** Width of the border lines. */
   private static final int EDGE = 2;
   /** Room left of and right of the title. */
   private static final int TITLE_GAP = 4;
   /** Where the title starts from a left or right corner. */
   private static final int TITLE_INDENT = 8;

   private String label;
   private int alignStyle;
   private int bevelStyle;
   private int iPadTop = 5;
   private int iPadBottom = 5;
   private int iPadSides = 5;
   private int paddingTop = 2;
   private int paddingBottom = 2;
   private int paddingLeft = 2;
   private int paddingRight = 2;

   public BorderPanel()
   {  this("", ALIGN_LEFT, BEVEL_LOWERED);
   }

   public BorderPanel(int bevelStyle)
   {  this("", ALIGN_LEFT, bevelStyle);
   }

   public BorderPanel(String label)
   {  this(label, ALIGN_LEFT, BEVEL_LOWERED);
   }

   /**
    * @param label the title ("" for none)
    * @param alignStyle where the title stands: ALIGN_LEFT, ALIGN_CENTERED, ALIGN_RIGHT
    * @param bevelStyle the border: BEVEL_LOWERED, BEVEL_RAISED, BEVEL_LINE (any other: none)
    */
   public BorderPanel(String label, int alignStyle, int bevelStyle)
   {  this.label = label == null ? "" : label;
      this.alignStyle = alignStyle;
      this.bevelStyle = bevelStyle;
   }

   public void setLabel(String label) throws PropertyVetoException
   {  this.label = label == null ? "" : label;
      changed();
   }

   public void setAlignStyle(int alignStyle) throws PropertyVetoException
   {  this.alignStyle = alignStyle;
      repaint();
   }

   public void setBevelStyle(int bevelStyle) throws PropertyVetoException
   {  this.bevelStyle = bevelStyle;
      repaint();
   }

   public void setIPadTop(int pad) throws PropertyVetoException
   {  iPadTop = pad;
      changed();
   }

   public void setIPadBottom(int pad) throws PropertyVetoException
   {  iPadBottom = pad;
      changed();
   }

   public void setIPadSides(int pad) throws PropertyVetoException
   {  iPadSides = pad;
      changed();
   }

   public void setPaddingTop(int pad) throws PropertyVetoException
   {  paddingTop = pad;
      changed();
   }

   public void setPaddingBottom(int pad) throws PropertyVetoException
   {  paddingBottom = pad;
      changed();
   }

   public void setPaddingLeft(int pad) throws PropertyVetoException
   {  paddingLeft = pad;
      changed();
   }

   public void setPaddingRight(int pad) throws PropertyVetoException
   {  paddingRight = pad;
      changed();
   }

   /** The contents lie inside the padding, the border, the title and the inner padding. */
   public Insets getInsets()
   {  int top = Math.max(EDGE, label.length() > 0 ? titleMetrics().getHeight() : 0);
      return new Insets(paddingTop + top + iPadTop, paddingLeft + EDGE + iPadSides,
                        paddingBottom + EDGE + iPadBottom, paddingRight + EDGE + iPadSides);
   }

   public void paint(Graphics g)
   {  Dimension d = getSize();
      FontMetrics fm = titleMetrics();
      boolean hasTitle = label.length() > 0;
      int x = paddingLeft;
      int y = paddingTop + (hasTitle ? fm.getHeight() / 2 - 1 : 0);
      int w = d.width - paddingLeft - paddingRight - 1;
      int h = d.height - y - paddingBottom - 1;
      switch (bevelStyle)
      {  case BEVEL_LOWERED:
            drawRect(g, x + 1, y + 1, w - 1, h - 1, SystemColor.controlLtHighlight);
            drawRect(g, x, y, w - 1, h - 1, SystemColor.controlShadow);
            break;
         case BEVEL_RAISED:
            drawRect(g, x + 1, y + 1, w - 1, h - 1, SystemColor.controlShadow);
            drawRect(g, x, y, w - 1, h - 1, SystemColor.controlLtHighlight);
            break;
         case BEVEL_LINE:
            drawRect(g, x, y, w, h, SystemColor.controlDkShadow);
            break;
         default:
            break;
      }
      if (hasTitle)
      {  int tw = fm.stringWidth(label);
         int tx;
         if (alignStyle == ALIGN_CENTERED)
            tx = x + (w - tw) / 2;
         else if (alignStyle == ALIGN_RIGHT)
            tx = x + w - TITLE_INDENT - tw;
         else
            tx = x + TITLE_INDENT;
         g.setColor(getBackground() != null ? getBackground() : SystemColor.control);
         g.fillRect(tx - TITLE_GAP, paddingTop, tw + 2 * TITLE_GAP, fm.getHeight());
         g.setFont(titleFont());
         g.setColor(isEnabled() ? getForeground() != null ? getForeground() : SystemColor.controlText
                                : SystemColor.textInactiveText);
         g.drawString(label, tx, paddingTop + fm.getAscent());
      }
      super.paint(g);
   }

   private static void drawRect(Graphics g, int x, int y, int w, int h, Color c)
   {  g.setColor(c);
      g.drawRect(x, y, w, h);
   }

   private Font titleFont()
   {  Font f = getFont();
      return f != null ? f : new Font("Dialog", Font.PLAIN, 12);
   }

   private FontMetrics titleMetrics()
   {  return getFontMetrics(titleFont());
   }

   /** The insets changed: lay out again and repaint. */
   private void changed()
   {  invalidate();
      repaint();
   }
}
