package hob.tools;

import java.awt.Font;
import java.awt.Image;
import java.beans.PropertyVetoException;
import java.util.Vector;

/**
 * A node of a Fig: a text with an optional icon and font, a data object and ordered children.
 * The key of a node, by which insChild and delChild find a child, is the node itself.
 */
public class FigNode
{  private String text;
   private Object data;
   private FigNode parent;
   private Vector children = new Vector();
   private boolean expanded;
   private Font font;
   /** True where the node shows an icon; a missing image leaves the icon's place blank. */
   private boolean bIcon;
   private Image image;
   /** The Fig that shows the node as its root; set on the root only. */
   Fig fig;

   /**
    * A null text is stored as "", so getText never returns null and the Fig can measure it.
    */
   public FigNode(String text)
   {  this.text = text == null ? "" : text;
   }

   public String getText()
   {  return text;
   }

   /** Sets the text and shows it in the fig (may be null). */
   public void setText(Fig fig, String text)
   {  this.text = text == null ? "" : text;
      relayout(fig);
   }

   public Object getData()
   {  return data;
   }

   public void setData(Object data)
   {  this.data = data;
   }

   /** The key by which the parent finds this node: the node itself. */
   public Object getKey()
   {  return this;
   }

   public FigNode getParent()
   {  return parent;
   }

   public int getChildCount()
   {  return children.size();
   }

   public FigNode getChildAt(int index)
   {  return (FigNode)children.elementAt(index);
   }

   /** Appends the node as the last child. */
   public void addChild(FigNode node)
   {  if (node.parent != null)
         node.parent.children.removeElement(node);
      // The node was taken from its old parent first, so it sits in one children list only; adding
      // a child of this node again moves it to the end.
      node.parent = this;
      children.addElement(node);
      // Without a fig, relayout reaches one only through a root that a Fig shows.
      relayout(null);
   }

   /**
    * Inserts the node before (bBefore) or after the child of that key.
    * @return the index of the inserted node, -1 where no child has the key (nothing inserted)
    */
   public int insChild(FigNode node, Object key, boolean bBefore)
   {  int idx = indexOfKey(key);
      if (idx < 0)
         return -1;
      if (node.parent != null)
      {  node.parent.children.removeElement(node);
         // The key child is looked up again because removing the node from this same list may
         // shift it: with [A, B, C], inserting A after C finds C at 2, then at 1 once A is gone,
         // and gives [B, C, A].
         idx = indexOfKey(key);
      }
      if (!bBefore)
         idx++;
      node.parent = this;
      children.insertElementAt(node, idx);
      relayout(null);
      return idx;
   }

   /**
    * Removes the child of that key; bFree also drops the children of the removed node, else the
    * node stays whole so that it can be inserted again.
    */
   public void delChild(Object key, boolean bFree)
   {  int idx = indexOfKey(key);
      if (idx < 0)
         return;
      FigNode node = getChildAt(idx);
      children.removeElementAt(idx);
      node.parent = null;
      // Only one level is detached; grandchildren stay under their own parents.
      if (bFree)
      {  for (int i = 0; i < node.children.size(); i++)
            ((FigNode)node.children.elementAt(i)).parent = null;
         node.children.removeAllElements();
      }
      relayout(null);
   }

   /**
    * Removes this node from its parent. Where the selection of the fig is this node or below it,
    * the next sibling, else the previous one, else the parent is selected first; a veto of that
    * leaves the node in place.
    */
   public void delete(Fig fig) throws PropertyVetoException
   {  if (parent == null)
         return;
      if (fig != null)
      {  FigNode sel = fig.getSelected();
         // The selection moves before the node leaves, so a veto thrown by setSelected leaves the
         // tree unchanged.
         if (sel != null && (sel == this || isAncestorOf(sel)))
         {  FigNode next = getASibling();
            fig.setSelected(next != null ? next : parent);
         }
      }
      FigNode par = parent;
      par.children.removeElement(this);
      parent = null;
      // The parent is still linked to the root, so its relayout finds the fig where none was
      // given.
      par.relayout(fig);
   }

   /** The next sibling (bNext), else the previous one; null where there is none. */
   public FigNode getSibling(boolean bNext)
   {  if (parent == null)
         return null;
      int idx = parent.children.indexOf(this) + (bNext ? 1 : -1);
      return idx >= 0 && idx < parent.children.size() ? parent.getChildAt(idx) : null;
   }

   /** The next sibling, else the previous one; null where there is none. */
   public FigNode getASibling()
   {  FigNode sib = getSibling(true);
      return sib != null ? sib : getSibling(false);
   }

   /** The first child whose text is "&lt;default&gt;"; null where there is none. */
   public FigNode getDefSibling()
   {  for (int i = 0; i < children.size(); i++)
         if (getChildAt(i).text.equals("<default>"))
            return getChildAt(i);
      return null;
   }

   boolean isExpanded()
   {  return expanded;
   }

   /** Expands or collapses the node and shows it in the fig. */
   public void setExpanded(Fig fig, boolean bExpanded)
   {  expanded = bExpanded;
      relayout(fig);
   }

   public void setExpanded(boolean bExpanded)
   {  setExpanded(null, bExpanded);
   }

   /** Sets the font of the node's text; null is the font of the fig. */
   public void setFont(Fig fig, Font font)
   {  this.font = font;
      relayout(fig);
   }

   Font getFont()
   {  return font;
   }

   /** Shows an icon before the text; a null image keeps a blank place for it. */
   void setIcon(Image image)
   {  bIcon = true;
      this.image = image;
      relayout(null);
   }

   boolean hasIcon()
   {  return bIcon;
   }

   Image getIcon()
   {  return image;
   }

   /** True where the node lies below this one. */
   boolean isAncestorOf(FigNode node)
   {  for (FigNode n = node.parent; n != null; n = n.parent)
         if (n == this)
            return true;
      return false;
   }

   /** The fig that shows the tree of this node; null where none. */
   Fig getFig()
   {  FigNode n = this;
      while (n.parent != null)
         n = n.parent;
      // A root whose fig now shows another root counts as shown by none.
      return n.fig != null && n.fig.getRoot() == n ? n.fig : null;
   }

   /**
    * Keys are compared with equals on the node itself, so a null key or a node that is not a child
    * gives -1.
    */
   private int indexOfKey(Object key)
   {  for (int i = 0; i < children.size(); i++)
         if (getChildAt(i).getKey().equals(key))
            return i;
      return -1;
   }

   private void relayout(Fig fig)
   {  Fig f = fig != null ? fig : getFig();
      if (f != null)
         f.resizeChild(this);
   }
}
