package hob.tools;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.net.URL;
import java.util.MissingResourceException;

/**
 * An item of the tree of a DlgEditFig: its FigNode, its Sheet (createSheet) and what can be done
 * with it. The is* methods tell whether an operation is possible now, the on* methods do it; the
 * base class allows none of them. The parent and the children of a Tie are those of its FigNode.
 */
public class Tie
{  /** Notification of the parent by onChildNotify: the child got a new name. */
   protected static final int NOTIFY_NAME = 0;
   /** Notification of the parent by onChildNotify: the child is being deleted. */
   protected static final int NOTIFY_DEL = 1;

   /** Marks text on the clipboard as settings of this program. */
   private static final String CLIP_PREFIX = "HOBEMU";

   protected DlgEditFig dlg;
   public int type;
   private FigNode figNode;
   private String name = "";
   private boolean bDirty;

   public Tie(DlgEditFig dlg, int type)
   {  this.dlg = dlg;
      this.type = type;
      figNode = new FigNode("");
      // The node's data points back to this Tie; getParent finds the parent Tie through it.
      figNode.setData(this);
   }

   public DlgEditFig getDlg()
   {  return dlg;
   }

   public FigNode getFigNode()
   {  return figNode;
   }

   /** Uses that node of the tree (whose data stays as it is). */
   void setNode(FigNode node)
   {  figNode = node;
   }

   /** The parent: the Tie of the parent of the FigNode; null for the root. */
   public Tie getParent()
   {  FigNode par = figNode.getParent();
      // A parent node whose data is not a Tie counts as no parent, as at the root.
      return par != null && par.getData() instanceof Tie ? (Tie)par.getData() : null;
   }

   /** Appends the child to the tree below this Tie. */
   public void addChild(Tie tie)
   {  FigNode node = tie.getFigNode();
      node.setText(null, tie.getName());
      figNode.addChild(node);
   }

   /**
    * Shows the icon that the resource of that key in the dialog's bundle names, a file in the
    * folder of the HobContext feature "image.dir"; a missing icon leaves a blank place.
    */
   public void setIconRes(String key)
   {  Image img = null;
      try
      {  String file = dlg.getRes().getString(key);
         Object dir = HobContext.getFeature("image.dir");
         // The folder and the file name are joined as they stand, so the folder needs its trailing
         // separator: "img/" and "a.gif" give "img/a.gif".
         URL url = getClass().getResource((dir != null ? dir.toString() : "") + file);
         if (url != null)
            img = Toolkit.getDefaultToolkit().getImage(url);
      } catch (MissingResourceException | NullPointerException e)
      {
      }
      figNode.setIcon(img);
   }

   public String getName()
   {  return name;
   }

   /** Sets the name that getName returns, without onSetName. */
   void initName(String name)
   {  this.name = name == null ? "" : name;
   }

   /**
    * Renames the Tie where onSetName agrees: shows the name in the tree and tells the parent.
    */
   public void setName(String name)
   {  if (onSetName(name))
      {  figNode.setText(dlg != null ? dlg.getFig() : null, name);
         Tie par = getParent();
         if (par != null)
            par.onChildNotify(NOTIFY_NAME, this);
         if (dlg != null)
            dlg.onTieRenamed(this);
      }
   }

   /** Takes the new name; false refuses it. */
   public boolean onSetName(String name)
   {  this.name = name == null ? "" : name;
      return true;
   }

   /** The Tie whose sheet is shown while this one is selected. */
   public Tie getActive()
   {  return this;
   }

   /** The sheet of the Tie; null where it has none. */
   public Sheet createSheet()
   {  return null;
   }

   public boolean isDirty()
   {  return bDirty;
   }

   public void setDirty(boolean dirty)
   {  bDirty = dirty;
      // The hook runs on every call, even where the flag keeps its value.
      onSetDirty(dirty);
   }

   public void onSetDirty(boolean dirty)
   {
   }

   /** Stores the settings that the sheet carried back. */
   public void onSave()
   {
   }

   /** True where the settings may not be changed: the sheet is greyed. */
   public boolean isLocked()
   {  return false;
   }

   public boolean isNew()
   {  return false;
   }

   public void onNew()
   {
   }

   public boolean isDel()
   {  return false;
   }

   /** Tells the parent that this Tie goes; the subclass removes it. */
   public void onDel()
   {  Tie par = getParent();
      // The root has no parent and tells no one.
      if (par != null)
         par.onChildNotify(NOTIFY_DEL, this);
   }

   public boolean isDefault()
   {  return false;
   }

   public void onDefault()
   {
   }

   /** Carries the settings to the sheet again, dropping its changes. */
   public void onUndo()
   {  Sheet sheet = dlg.getSheet();
      // Does nothing unless the shown sheet belongs to this Tie. The settings are carried first,
      // so greying works on the restored values.
      if (sheet != null && sheet.getTie() == this)
      {  sheet.onCarry(true);
         sheet.setDirty(false);
         sheet.onGreyComps();
      }
   }

   /** True where the child may be chosen (button Set). */
   public boolean isSet(Tie tieChild)
   {  return false;
   }

   public void onSet(Tie tieChild)
   {
   }

   public boolean isCut()
   {  return false;
   }

   public void onCut()
   {
   }

   public boolean isCopy()
   {  return false;
   }

   public void onCopy()
   {
   }

   public boolean isCopyAppend()
   {  return false;
   }

   public void onCopyAppend()
   {
   }

   public void onCopyAll()
   {
   }

   public boolean isPaste()
   {  return false;
   }

   public void onPaste()
   {
   }

   /**
    * Event of a child: NOTIFY_NAME (0) it was renamed, NOTIFY_DEL (1) it is being deleted.
    */
   protected void onChildNotify(int type, Tie tieChild)
   {
   }

   /**
    * The settings on the system clipboard, without the mark "HOBEMU"; null where the clipboard
    * holds no settings of this program.
    */
   public String getClipboardStr()
   {  try
      {  Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
         Transferable tr = cb.getContents(null);
         if (tr == null || !tr.isDataFlavorSupported(DataFlavor.stringFlavor))
            return null;
         String str = (String)tr.getTransferData(DataFlavor.stringFlavor);
         if (str == null || !str.startsWith(CLIP_PREFIX))
            return null;
         // "HOBEMUabc" gives "abc".
         return str.substring(CLIP_PREFIX.length());
      } catch (Exception e)
      {  return null;
      }
   }
}
