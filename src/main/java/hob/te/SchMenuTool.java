package hob.te;

import hob.lau.BundleTE;
import hob.lau.Scheme;
import hob.tools.FigNode;
import hob.tools.HobContext;
import hob.tools.PNode;

/**
 * The common part of the menu (SchMenu) and toolbar (SchTBar) schemes: a tree of items for
 * display sessions and one for printer sessions. The root of a tree has no action; each item
 * carries its HobAction as its data and shows its text; the items of a popup (type 7) are its
 * children. A tree is stored in the child node "Display" or "Printer": the items as child nodes
 * "0", "1", ... in their order, each with its action string "Act" (HobAction.toActStr), its image
 * "Img" where it has its own, the name "Name" of a macro, and its own items.
 */
public abstract class SchMenuTool extends Scheme
{  /** The text of a separator in the tree. */
   /**
    * loadItems gives every separator this text, whatever was stored for it.
    */
   static final String SEPARATOR = "--------------------";
   public FigNode dispMenu;
   public FigNode prtrMenu;

   protected SchMenuTool(int type)
   {  super(type);
   }

   public FigNode getDispMenu()
   {  return dispMenu;
   }

   /** The default items of the tree of display (disp) or printer sessions under the root. */
   protected abstract void addDefaults(FigNode root, boolean disp);

   public void onDefault()
   {  super.onDefault();
      // Both roots have the text "" and carry no action.
      dispMenu = new FigNode("");
      addDefaults(dispMenu, true);
      prtrMenu = new FigNode("");
      addDefaults(prtrMenu, false);
   }

   /** Adds the known action of the token below the node; returns the new item. */
   protected static FigNode addItem(FigNode parent, String token)
   {  HobAction ha = HobAction.fromToken(token);
      FigNode node = new FigNode(ha.fullName);
      node.setData(ha);
      parent.addChild(node);
      return node;
   }

   protected static void addSeparator(FigNode parent)
   {  FigNode node = new FigNode(SEPARATOR);
      node.setData(new HobAction(0x60000000, "", "", "", ""));
      parent.addChild(node);
   }

   protected static FigNode addPopup(FigNode parent, String text)
   {  FigNode node = new FigNode(text);
      // A popup's action comes from the action string "7"; its items are added as children.
      node.setData(HobAction.fromActStr("7", text));
      parent.addChild(node);
      return node;
   }

   /** The name of the default image of the action, given by its ID. */
   public static String getDefImg(HobAction ha)
   {  HobAction known = HobAction.fromId(ha.id);
      if (known != null)
         return known.token.replace(' ', '_').replace('/', '_') + ".png";
      String[] names = { "none", "keyseq", "fkey", "command", "url", "macro", "separator",
         "popup", "token" };
      int type = ha.getActionType();
      return (type < names.length ? names[type] : "fkey") + ".png";
   }

   public void save(PNode node)
   {  super.save(node);
      saveTree(node, "Display", dispMenu);
      saveTree(node, "Printer", prtrMenu);
   }

   private static void saveTree(PNode node, String name, FigNode root)
   {  PNode tree = new PNode(name, null);
      saveItems(tree, root);
      node.addNode(tree);
   }

   private static void saveItems(PNode node, FigNode parent)
   {  for (int i = 0; i < parent.getChildCount(); i++)
      {  FigNode item = parent.getChildAt(i);
         HobAction ha = (HobAction)item.getData();
         PNode n = new PNode(Integer.toString(i), null);
         n.writeString("Act", ha.toActStr(), "");
         n.writeString("Img", ha.imageId, "");
         // Only a macro stores its text, because load takes every other text from the action.
         if (ha.getActionType() == 5)
            n.writeString("Name", item.getText(), "");
         saveItems(n, item);
         node.addNode(n);
      }
   }

   /**
    * A missing "Display" or "Printer" keeps the current tree, such as the defaults from onDefault.
    */
   public void load(PNode node)
   {  super.load(node);
      PNode tree = node.getNode("Display");
      if (tree != null)
      {  dispMenu = new FigNode("");
         loadItems(tree, dispMenu);
      }
      tree = node.getNode("Printer");
      if (tree != null)
      {  prtrMenu = new FigNode("");
         loadItems(tree, prtrMenu);
      }
   }

   /**
    * Reads "0", "1", ... up to the first missing number, so a gap ends the list and drops any
    * items after it.
    */
   private static void loadItems(PNode node, FigNode parent)
   {  for (int i = 0; ; i++)
      {  PNode n = node.getNode(Integer.toString(i));
         if (n == null)
            return;
         HobAction ha = HobAction.fromActStr(n.readString("Act", ""));
         ha.imageId = n.readString("Img", "");
         String text;
         switch (ha.getActionType())
         {  case 5:
               ha.fullName = n.readString("Name", "");
               // A macro's text is looked up in the bundle by the name stored in "Name".
               text = ha.getMacroName((BundleTE)HobContext.getFeature("bundleTE"));
               break;
            case 6:
               text = SEPARATOR;
               break;
            default:
               text = ha.fullName;
         }
         FigNode item = new FigNode(text);
         item.setData(ha);
         parent.addChild(item);
         // Children are loaded below the new item, to any depth.
         loadItems(n, item);
      }
   }
}
