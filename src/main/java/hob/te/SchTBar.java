package hob.te;

import hob.lau.Svc;
import hob.tools.FigNode;
import hob.tools.PNode;
import hob.tools.TBPane;

/**
 * The toolbar scheme (229124): the buttons of the emulator's toolbar, see SchMenuTool, and
 * whether they show large images ("LargeImages") and their texts ("TextLabels").
 */
public class SchTBar extends SchMenuTool
{  public boolean lrgImg;
   public boolean txtLbl;

   public SchTBar()
   {  super(229124);
   }

   /**
    * The display tree gets open, copy and paste, each group followed by a separator. Both trees
    * get the connect and help buttons.
    */
   protected void addDefaults(FigNode root, boolean disp)
   {  if (disp)
      {  addItem(root, "open");
         addSeparator(root);
         addItem(root, "edit-copy");
         addItem(root, "edit-paste");
         addSeparator(root);
      }
      addItem(root, "disconnect/connect");
      addItem(root, "help topics");
   }

   public void onDefault()
   {  super.onDefault();
      lrgImg = false;
      txtLbl = false;
   }

   public void save(PNode node)
   {  super.save(node);
      node.writeBool("LargeImages", lrgImg, false);
      node.writeBool("TextLabels", txtLbl, false);
   }

   public void load(PNode node)
   {  super.load(node);
      lrgImg = node.readBool("LargeImages", false);
      txtLbl = node.readBool("TextLabels", false);
   }

   /**
    * The toolbar of the tree of display (sess 0) or printer sessions (1): a button for each item
    * at the top with its image (or the default one), a gap for a separator.
    */
   public TBPane getTBar(int sess, Object owner)
   {  FigNode root = sess == 1 ? prtrMenu : dispMenu;
      TBPane bar = new TBPane();
      for (int i = 0; i < root.getChildCount(); i++)
      {  FigNode item = root.getChildAt(i);
         HobAction ha = (HobAction)item.getData();
         if (ha.getActionType() == 6)
            bar.addSeparator();
         else
            bar.addButton(Svc.getImg(ha.imageId, getDefImg(ha), true, getClass(), !lrgImg),
                          txtLbl ? HobAction.getMenuStr(item.getText()) : null);
      }
      return bar;
   }
}
