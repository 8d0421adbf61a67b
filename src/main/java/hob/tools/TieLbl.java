package hob.tools;

import java.beans.PropertyVetoException;

/**
 * A label in the tree of a DlgEditFig, such as a group of schemes: its sheet shows the
 * description in <code>params</code>, a resource key of the dialog's bundle (bRes) or the text
 * itself, whose first line names an image and whose second line is the title.
 */
public class TieLbl extends Tie
{  /** The description: a resource key (bRes) or the text. */
   protected String params;
   private boolean bRes;

   public TieLbl(DlgEditFig dlg, int type, String name, String params, boolean bRes)
   {  super(dlg, type);
      initName(name);
      this.params = params;
      this.bRes = bRes;
   }

   /** Shows this Tie at that node of the tree, e.g. one that another Tie holds. */
   public void setFigNode(FigNode node)
   {  setNode(node);
      // The node keeps the data it has; only its text becomes this Tie's name.
      node.setText(dlg.getFig(), getName());
   }

   /** Appends the new child, expands this label and selects the child. */
   protected void onNew(Tie tieNew)
   {  addChild(tieNew);
      Fig fig = dlg.getFig();
      // Expanded before selecting, so the new child is visible in the tree.
      getFigNode().setExpanded(fig, true);
      try
      {  fig.setSelected(tieNew.getFigNode());
         fig.requestFocus();
      } catch (PropertyVetoException e)
      {
      }
   }

   public Sheet createSheet()
   {  return new ShInfo(this);
   }

   /** The sheet of a label: one page with its description. */
   private static final class ShInfo extends Sheet
   {  ShInfo(Tie tie)
      {  super(tie);
      }

      public void onAddPages(Tie tieOld)
      {  removePages();
         // The cast holds because createSheet builds this sheet only for a TieLbl.
         TieLbl lbl = (TieLbl)getTie();
         addPage(new PgInfo(lbl.params, null, lbl.bRes));
      }
   }
}
