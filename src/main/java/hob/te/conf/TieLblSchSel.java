package hob.te.conf;

import hob.lau.SchSess;
import hob.lau.SchemeTag;
import hob.tools.CHM;
import hob.tools.DlgEditFig;
import hob.tools.FigNode;
import hob.tools.Tie;

import java.awt.Font;

public final class TieLblSchSel extends TieLblSch
{  protected Tie tieSel;
   protected static Font fontSel;

   public TieLblSchSel(DlgEditFig dlg, int schType)
   {  super(dlg, schType);
   }

   /** 
    * @param tie tie of your choice or null for the <default> scheme tie (tieSel)
    * @param makeDirty true -> set the dirty flag for save to occur. <BR>
    *                  false -> do not set the dirty flag.
    */
   void setSel(Tie tie, boolean makeDirty)
   {  if (tieSel != tie)
   {  SchSess sess = ((DlgEditSess)dlg).getSess();
      if (tie == null)
      {  int schemeType = tieSel.type-0x10000;
         type = 0x20000+schemeType;
         sess.setDefaultScheme(schemeType);
         TieLblSchSel tieDefault = new TieLblSchSel(dlg, schemeType);
         // the <default> scheme tie has no fig node of its own
         tieDefault.setFigNode(getFigNode());
         dlg.switchTie(tieDefault);
      }else
      {
         // and set the label   
         type = tie.type;
         setName(getName(tie));

         // The bold font is removed from the old selection before the new one gets it.
         if (tieSel != null)
             tieSel.getFigNode().setFont(dlg.getFig(), null);
         SchemeTag tag = ((TieSch)tie).getTag();
         sess.setSchemeTag(tag.typ, tag.schemeID, tag.member);
      }
      if(makeDirty)
         sess.setDirty(true);

      tieSel = tie;
      if (tieSel != null)
      tieSel.getFigNode().setFont(dlg.getFig(), getSelFont());
   }
   }
   /** @see #getName(Tie) */
   public String getName()
   {  return tieSel == null ? CHM.msgFormat(dlg.getRes(), "\u0c02", new String[] { super.getName() })
                            : getName(tieSel);
   }
   /** Return a name on a selected tie=how it is shown in dlg sheet label of this tie.*/
   protected String getName(Tie tieSel)
   {  return CHM.msgFormat(dlg.getRes(), "\u0c01", new String[] { super.getName(), tieSel.getName() });
   }
   /** @return always true. */
   public boolean onSetName(String name)
   {  return true;
   }

   /** Event notification from one of our child ties.
    *  @param type type of an event, see Tie.onChildNotify(type, tieChild)-the
    *              event types.*/
   protected void onChildNotify(int type, Tie tieChild)
   {  super.onChildNotify(type, tieChild);
      if (tieSel == tieChild)
         switch ( type)
        {  case 0:
            setName(getName(tieChild));
            break;
         case 1:
            FigNode sibling = null;
            // When the selected child is removed, the default sibling is preferred, then any
            // sibling, and with no sibling the selection goes back to the default.
            if (tieChild.getName().equals("<default>"))
               sibling = tieChild.getFigNode().getASibling();
            else //select default sibling
                {
                 sibling = ((FigNode)tieChild.getFigNode().getParent()).getDefSibling();  				    
                 if (sibling == null)
                     sibling = tieChild.getFigNode().getASibling();
                }
            if (sibling == null)
               setSel(null, true);
            else
            {  Tie tieSibling = (Tie)sibling.getData();
               dlg.switchTie(tieSibling);
               setSel(tieSibling,true);
               // A sibling shown as "<default>" is also selected in the fig; any exception from
               // that is ignored.
               if(sibling.getText().equals("<default>"))
                  try {
                     dlg.getFig().setSelected(tieSel.getFigNode());
                  } catch (Exception ignor){}
            }
            break;
        }
   }
   
   // selects the newly created tie
   protected void onNew(Tie tieNew)
   {
      super.onNew(tieNew);
      setSel(tieNew, true);
   }
   
   public Tie getActive()
   {  return tieSel == null ? super.getActive() : tieSel.getActive();
   }

   /**
    * Returns false only for the tie that is already selected.
    */
   public final boolean isSet(Tie tieChild)
   {  return tieSel != tieChild;
   }

   public void onSet(Tie tieChild)
   {  setSel(tieChild, true);
   }

   protected final Font getSelFont()
   {  if (fontSel == null)
   {  Font fnt = dlg.getFig().getFont();
      if (fnt == null)
      fnt = dlg.getFont();
      if (fnt != null)
      fontSel = new Font(fnt.getName(), fnt.getStyle() | Font.BOLD, fnt.getSize());
   }
   return fontSel;
   }
   
   
   /***********************************************
    * Cut and Copy to Clipboard
    ***********************************************/
   public boolean isCut()
   {
      // Cut and copy work on the selected tie; with none selected they are disabled.
      if(tieSel != null)
         return tieSel.isCut();
      else
         return false;
   }
   
   public void onCut()
   {
      if(tieSel != null)
         tieSel.onCut();
   }
   
   public boolean isCopy()
   {
      if(tieSel != null)
         return tieSel.isCopy();
      else
         return false;
   }
   
   public boolean isCopyAppend()
   {
      return isCopy();
   }
   
   public void onCopy()
   {
      if(tieSel != null)
         tieSel.onCopy();
   }   
}
