/*
 * Draws a tree of FigNodes as rows of equal height and lets the user select and fold them.
 * layoutRows flattens the expanded part of the tree into the parallel vectors rows and depths, and
 * paint, the hit tests and the key handling all index those rows at row index times rowH. Changes
 * to a node reach the Fig through resizeChild, which lays the rows out again, validates the parent
 * and repaints. Every change of the selection goes through setSelected: it asks the veto
 * listeners, expands the node's ancestors, lays out again and scrolls a ScrollPane parent.
 */
package hob.tools;

import java.awt.AWTEvent;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.ScrollPane;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Vector;

/**
 * A tree of FigNodes drawn on a canvas: each shown node is a row with a box to expand or collapse
 * its children, its icon and its text. A click or the arrow keys select a node; the
 * VetoableChangeListeners hear of each change of the selection ("selected", old node, new node)
 * before it happens and may veto it. Put it into a ScrollPane to scroll a long tree.
 */
public class Fig extends Canvas
{  private static final int INDENT = 18;
   /**
    * Pixel sizes: ICON is the side of an icon, and BOX is the side of the expand box, which is
    * centred in the INDENT-wide column of its depth.
    */
   private static final int ICON = 16;
   private static final int BOX = 8;

   /**
    * While this Fig shows the root, root.fig points back here; setRoot sets and clears that link.
    */
   private FigNode root;
   private FigNode selected;
   private Vector vetoListeners = new Vector();
   /** The shown nodes, top down, and their depth. */
   private Vector rows = new Vector();
   private Vector depths = new Vector();
   /**
    * layoutRows recomputes this from the font, and the constructor runs that layout through
    * setRoot, so 18 lasts only until then.
    */
   private int rowH = 18;
   private Dimension prefSize = new Dimension(100, 18);

   public Fig(FigNode root)
   {  setBackground(Color.white);
      setFont(new Font("Dialog", Font.PLAIN, 12));
      setFocusable(true);
      // Without these masks processMouseEvent and processKeyEvent would get no events unless a
      // listener were added.
      enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.KEY_EVENT_MASK);
      setRoot(root);
   }

   public FigNode getRoot()
   {  return root;
   }

   /**
    * Shows the tree of the node. The selection stays where it lies in the new tree, else there
    * is none.
    */
   public void setRoot(FigNode node)
   {  if (root != node)
      {  if (root != null && root.fig == this)
            root.fig = null;
         root = node;
         if (root != null)
            root.fig = this;
         // The old selection stays only when it is the new root or lies below it; for example, a
         // node moved from the old tree under the new root stays selected.
         if (selected != null && (root == null || (selected != root && !root.isAncestorOf(selected))))
            selected = null;
      }
      // This runs even when the root is unchanged, so setRoot(getRoot()) forces a new layout.
      resizeChild(root);
   }

   public FigNode getSelected()
   {  return selected;
   }

   /**
    * Selects the node, after asking the VetoableChangeListeners; its parents are expanded and it
    * is scrolled into view.
    * @exception PropertyVetoException a listener refused the change; the selection stays
    */
   public void setSelected(FigNode node) throws PropertyVetoException
   {  FigNode old = selected;
      // Selecting the current node sends no event and neither expands nor scrolls.
      if (node == old)
         return;
      if (vetoListeners.size() > 0)
      {  PropertyChangeEvent evt = new PropertyChangeEvent(this, "selected", old, node);
         // The copy lets a listener add or remove listeners while the event is handed out.
         Vector listeners = (Vector)vetoListeners.clone();
         // A veto thrown by any listener ends the loop before selected changes, and the listeners
         // called before it have already seen the event.
         for (int i = 0; i < listeners.size(); i++)
            ((VetoableChangeListener)listeners.elementAt(i)).vetoableChange(evt);
      }
      selected = node;
      // Expanding each collapsed ancestor gives the node a row, which scrollTo needs in order to
      // find it.
      if (node != null)
         for (FigNode par = node.getParent(); par != null; par = par.getParent())
            if (!par.isExpanded())
               par.setExpanded(this, true);
      resizeChild(node);
      scrollTo(node);
   }

   public void addVetoableChangeListener(VetoableChangeListener l)
   {  if (!vetoListeners.contains(l))
         vetoListeners.addElement(l);
   }

   public void removeVetoableChangeListener(VetoableChangeListener l)
   {  vetoListeners.removeElement(l);
   }

   /** Lays the tree out again after a change of the node (its text, font or children). */
   public void resizeChild(FigNode node)
   {  layoutRows();
      Container par = getParent();
      if (par != null)
      {  invalidate();
         par.validate();
      }
      repaint();
   }

   public Dimension getPreferredSize()
   {  return new Dimension(prefSize);
   }

   public Dimension getMinimumSize()
   {  return getPreferredSize();
   }

   /** The node shown at that height; null where there is none. */
   FigNode getNodeAt(int y)
   {  int idx = y / rowH;
      // The check on y matters because Java division rounds toward zero: y = -5 gives index 0 with
      // rowH 18. For y = 40 the index is 2, the third row.
      return y >= 0 && idx < rows.size() ? (FigNode)rows.elementAt(idx) : null;
   }

   /** The top of the row of the node; 0 where it is not shown. */
   int getNodeY(FigNode node)
   {  int idx = rows.indexOf(node);
      return idx < 0 ? 0 : idx * rowH;
   }

   private void layoutRows()
   {  rows.removeAllElements();
      depths.removeAllElements();
      if (root != null)
         addRows(root, 0);
      Font font = getFont();
      FontMetrics fm = getFontMetrics(font);
      // A row is at least 18 pixels high, so the icon fits; a font height of 20 gives rows of 22.
      rowH = Math.max(ICON + 2, fm.getHeight() + 2);
      int width = 100;
      for (int i = 0; i < rows.size(); i++)
      {  FigNode node = (FigNode)rows.elementAt(i);
         FontMetrics nfm = node.getFont() != null ? getFontMetrics(node.getFont()) : fm;
         // Example: at depth 1 with an icon the text starts at 18 + 18 + 20 = 56, so text 40 wide
         // needs 56 + 40 + 6 = 102.
         width = Math.max(width, textX(node, ((Integer)depths.elementAt(i)).intValue())
                                 + nfm.stringWidth(node.getText()) + 6);
      }
      // Even with no root the height is at least one row.
      prefSize = new Dimension(width, Math.max(rowH, rows.size() * rowH));
   }

   /**
    * Adds the nodes in pre-order and skips the children of collapsed nodes.
    */
   private void addRows(FigNode node, int depth)
   {  rows.addElement(node);
      depths.addElement(Integer.valueOf(depth));
      if (node.isExpanded())
         for (int i = 0; i < node.getChildCount(); i++)
            addRows(node.getChildAt(i), depth + 1);
   }

   private static int textX(FigNode node, int depth)
   {  return depth * INDENT + INDENT + (node.hasIcon() ? ICON + 4 : 0);
   }

   public void paint(Graphics g)
   {  Font font = getFont();
      for (int i = 0; i < rows.size(); i++)
      {  FigNode node = (FigNode)rows.elementAt(i);
         int depth = ((Integer)depths.elementAt(i)).intValue();
         int y = i * rowH;
         int x = depth * INDENT;
         g.setColor(Color.gray);
         if (node.getChildCount() > 0)
         {  int bx = x + (INDENT - BOX) / 2;
            int by = y + (rowH - BOX) / 2;
            g.setColor(Color.white);
            g.fillRect(bx, by, BOX, BOX);
            g.setColor(Color.gray);
            g.drawRect(bx, by, BOX, BOX);
            g.setColor(Color.black);
            // The minus is always drawn; a collapsed node also gets the vertical stroke, which
            // turns it into a plus.
            g.drawLine(bx + 2, by + BOX / 2, bx + BOX - 2, by + BOX / 2);
            if (!node.isExpanded())
               g.drawLine(bx + BOX / 2, by + 2, bx + BOX / 2, by + BOX - 2);
         }
         // This starts the text at the same x that textX gives layoutRows, so the measured width
         // and the drawn text agree.
         int tx = x + INDENT;
         if (node.hasIcon())
         {  Image img = node.getIcon();
            if (img != null)
               g.drawImage(img, tx, y + (rowH - ICON) / 2, ICON, ICON, this);
            tx += ICON + 4;
         }
         Font nfont = node.getFont() != null ? node.getFont() : font;
         g.setFont(nfont);
         FontMetrics fm = g.getFontMetrics();
         int ty = y + (rowH - fm.getHeight()) / 2 + fm.getAscent();
         if (node == selected)
         {  g.setColor(SystemColor.textHighlight);
            // The highlight reaches 2 pixels past each side of the text and leaves one pixel free
            // at the top and bottom of the row.
            g.fillRect(tx - 2, y + 1, fm.stringWidth(node.getText()) + 4, rowH - 2);
            g.setColor(SystemColor.textHighlightText);
         }
         else
            g.setColor(Color.black);
         g.drawString(node.getText(), tx, ty);
      }
   }

   protected void processMouseEvent(MouseEvent e)
   {  if (e.getID() == MouseEvent.MOUSE_PRESSED)
      {  requestFocus();
         FigNode node = getNodeAt(e.getY());
         if (node != null)
         {  int x = ((Integer)depths.elementAt(rows.indexOf(node))).intValue() * INDENT;
            // A left press inside the expand column of a node with children only folds or unfolds
            // it; any other press selects the node.
            if (node.getChildCount() > 0 && e.getButton() == MouseEvent.BUTTON1
                && e.getX() >= x && e.getX() < x + INDENT)
               node.setExpanded(this, !node.isExpanded());
            else
            {  select(node);
               // Checking selected == node means that a vetoed selection does not fold the node on
               // a double click.
               if (e.getClickCount() == 2 && selected == node && node.getChildCount() > 0)
                  node.setExpanded(this, !node.isExpanded());
            }
         }
      }
      super.processMouseEvent(e);
   }

   protected void processKeyEvent(KeyEvent e)
   {  if (e.getID() == KeyEvent.KEY_PRESSED && root != null)
      {  int idx = selected == null ? -1 : rows.indexOf(selected);
         FigNode sel = selected;
         switch (e.getKeyCode())
         {  case KeyEvent.VK_UP:
               select((FigNode)rows.elementAt(idx > 0 ? idx - 1 : 0));
               e.consume();
               break;
            case KeyEvent.VK_DOWN:
               select((FigNode)rows.elementAt(idx < rows.size() - 1 ? idx + 1 : rows.size() - 1));
               e.consume();
               break;
            case KeyEvent.VK_HOME:
               select(root);
               e.consume();
               break;
            case KeyEvent.VK_END:
               select((FigNode)rows.lastElement());
               e.consume();
               break;
            case KeyEvent.VK_LEFT:
               // Left folds an expanded node, otherwise it moves the selection to the parent.
               if (sel != null)
               {  if (sel.isExpanded() && sel.getChildCount() > 0)
                     sel.setExpanded(this, false);
                  else if (sel.getParent() != null)
                     select(sel.getParent());
               }
               e.consume();
               break;
            case KeyEvent.VK_RIGHT:
               // Right unfolds a collapsed node, otherwise it moves the selection to the first
               // child.
               if (sel != null && sel.getChildCount() > 0)
               {  if (!sel.isExpanded())
                     sel.setExpanded(this, true);
                  else
                     select(sel.getChildAt(0));
               }
               e.consume();
               break;
         }
      }
      super.processKeyEvent(e);
   }

   private void select(FigNode node)
   {  try
      {  setSelected(node);
      } catch (PropertyVetoException e)
      {
      }
   }

   private void scrollTo(FigNode node)
   {  int idx = rows.indexOf(node);
      if (idx < 0 || !(getParent() instanceof ScrollPane))
         return;
      ScrollPane sp = (ScrollPane)getParent();
      try
      {  Point pos = sp.getScrollPosition();
         Dimension view = sp.getViewportSize();
         int y = idx * rowH;
         // Example: with rowH 18, row 10 has y 180; at scroll position 50 with a viewport 100
         // high, 198 > 150, so the view scrolls to 98 and the row sits at the bottom.
         if (y < pos.y)
            sp.setScrollPosition(pos.x, y);
         else if (y + rowH > pos.y + view.height)
            sp.setScrollPosition(pos.x, y + rowH - view.height);
      } catch (RuntimeException e)
      {
      }
   }
}
