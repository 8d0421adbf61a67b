/*
 * Builds the default menu trees for display and printer sessions and turns a tree into an AWT menu
 * bar. SchMenuTool.onDefault calls addDefaults once for each tree. The popup titles come from
 * resource strings, and the items come from action tokens. getMenuBar takes the top level of the
 * chosen tree and hands each popup to addMenuItems, which calls itself for nested popups.
 */
package hob.te;

import hob.lau.Svc;
import hob.tools.CHM;
import hob.tools.FigNode;

import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.util.ResourceBundle;

/** The menu scheme (229135): the menu bar of the emulator's window, see SchMenuTool. */
public class SchMenu extends SchMenuTool
{  public SchMenu()
   {  super(229135);
   }

   /**
    * With disp false the tree holds only options, close and exit, the connect popup, and help
    * topics and about. Each popup is added to the root before its items.
    */
   protected void addDefaults(FigNode root, boolean disp)
   {  ResourceBundle res = Svc.getResourceBundle((byte) 6);
      FigNode file = addPopup(root, CHM.getResourceString(res, "\u0891"));
      if (disp)
      {  addItem(file, "open");
         addItem(file, "switch");
         addSeparator(file);
         addItem(file, "lclcpy");
         addSeparator(file);
      }
      addItem(file, "options");
      if (disp)
      {  addItem(file, "show launcher");
         addItem(file, "send action");
      }
      addSeparator(file);
      addItem(file, "close");
      addItem(file, "exit");
      if (disp)
      {  FigNode edit = addPopup(root, CHM.getResourceString(res, "\u0892"));
         addItem(edit, "edit-clear");
         addItem(edit, "edit-cut");
         addItem(edit, "edit-copy");
         addItem(edit, "edit-paste");
         addSeparator(edit);
         addItem(edit, "edit-selectall");
         addItem(edit, "edit-unmark");
         FigNode transfer = addPopup(root, CHM.getResourceString(res, "\u0893"));
         addItem(transfer, "send");
         addItem(transfer, "receive");
      }
      addItem(addPopup(root, CHM.getResourceString(res, "\u0894")), "disconnect/connect");
      if (disp)
      {  FigNode macro = addPopup(root, CHM.getResourceString(res, "\u0895"));
         addItem(macro, "macro-record");
         addItem(macro, "macro-play");
         addItem(macro, "macro-singlestep");
         addItem(macro, "macro-pause");
         addItem(macro, "macro-stop");
      }
      FigNode help = addPopup(root, CHM.getResourceString(res, "\u0896"));
      addItem(help, "help topics");
      addSeparator(help);
      addItem(help, "about");
   }

   /**
    * The menu bar of the tree of display (sess 0) or printer sessions (1): a menu for each item
    * at the top, the items of a popup in its menu.
    */
   public MenuBar getMenuBar(int sess, Object owner)
   {  FigNode root = sess == 1 ? prtrMenu : dispMenu;
      // A fresh bar is built on each call, so changes to the tree show up the next time the bar is
      // requested.
      MenuBar bar = new MenuBar();
      for (int i = 0; i < root.getChildCount(); i++)
      {  FigNode item = root.getChildAt(i);
         // Separators (type 6) at the top are skipped, since a MenuBar holds only menus. Any other
         // top-level item becomes a Menu with its children as entries.
         if (((HobAction)item.getData()).getActionType() != 6)
         {  Menu menu = new Menu(HobAction.getMenuStr(item.getText()));
            addMenuItems(menu, item);
            bar.add(menu);
         }
      }
      return bar;
   }

   private static void addMenuItems(Menu menu, FigNode parent)
   {  for (int i = 0; i < parent.getChildCount(); i++)
      {  FigNode item = parent.getChildAt(i);
         // Type 6 adds a separator, and type 7 (a popup) becomes a submenu filled by recursion.
         // Every other type becomes a plain MenuItem labelled through getMenuStr.
         switch (((HobAction)item.getData()).getActionType())
         {  case 6:
               menu.addSeparator();
               break;
            case 7:
               Menu sub = new Menu(HobAction.getMenuStr(item.getText()));
               addMenuItems(sub, item);
               menu.add(sub);
               break;
            default:
               menu.add(new MenuItem(HobAction.getMenuStr(item.getText())));
         }
      }
   }
}
