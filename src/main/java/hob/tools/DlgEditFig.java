package hob.tools;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.function.BooleanSupplier;

/**
 * The editor of a tree of Ties: the tree (a Fig) on the left, the Sheet of the selected Tie on
 * the right, and the buttons New, Delete, Default, Undo, Set (where hasSet), Lookup (where
 * hasLookup), Close and Help (the help page of the page shown, through CHM.showDoc); the popup
 * menu of the tree offers Cut, Copy, Copy append, Copy all and Paste. Each button and item is
 * enabled by the is* method of its Tie and calls its on* method.
 * Before another Tie is shown and on Close a dirty sheet is proved and carried back to its Tie,
 * which saves it (onSave); a failed check shows its message and puts the focus on its field, and
 * on Close the user may drop the changes instead. After Close, onClosed is called.
 * A subclass fills the tree in fillTree, called by init.
 */
public class DlgEditFig extends Dialog
    implements ActionListener
{  private static final String RES_TOOLS = "hob.tools.res.ResTools";
   /**
    * The keys of the button and item texts in hob.tools.res.ResTools. KEY_DISCARD holds the
    * question asked on Close when the sheet fails its check.
    */
   private static final String KEY_NEW = "\u0130";
   private static final String KEY_DEL = "\u0131";
   private static final String KEY_DEFAULT = "\u0132";
   private static final String KEY_UNDO = "\u0133";
   private static final String KEY_SET = "\u0134";
   private static final String KEY_LOOKUP = "\u0135";
   private static final String KEY_CLOSE = "\u0136";
   private static final String KEY_HELP = "\u0102";
   private static final String KEY_CUT = "\u0137";
   private static final String KEY_COPY = "\u0138";
   private static final String KEY_COPYAPPEND = "\u0139";
   private static final String KEY_COPYALL = "\u013a";
   private static final String KEY_PASTE = "\u013b";
   private static final String KEY_DISCARD = "\u013c";

   /** The tree. */
   protected Fig fig;
   /** The node of the connection schemes, which TESat offers to create a first one. */
   protected FigNode connectionFigNode;
   protected Button btnClose;
   /** False: the tree and the choices may not be changed (New, Delete, Default, ... greyed). */
   protected boolean bEnable = true;

   private Button btnNew;
   private Button btnDel;
   private Button btnDefault;
   private Button btnUndo;
   private Button btnSet;
   private Button btnLookup;
   private Button btnHelp;
   private PopupMenu popup = new PopupMenu();
   private MenuItem miCut;
   private MenuItem miCopy;
   private MenuItem miCopyAppend;
   private MenuItem miCopyAll;
   private MenuItem miPaste;

   private ResourceBundle res;
   private ResourceBundle resTools;
   private Hashtable props = new Hashtable();
   /** The Tie selected in the tree. */
   private Tie tieSel;
   /** The Tie whose sheet is shown. */
   private Tie tieActive;
   /**
    * Kept when the next Tie uses a sheet of the same class; replaced otherwise (showTie).
    */
   private Sheet sheet;
   private Panel pnlSheet = new Panel(new BorderLayout());
   private Label lblName = new Label();

   public DlgEditFig(Frame parent)
   {  super(parent, true);
      resTools = CHM.getResourceBundle(RES_TOOLS);
      fig = new Fig(null);
      // The tree asks before it changes the selection. A veto thrown by onSelect keeps the old
      // node selected, so a sheet that fails its check cannot be left by clicking another node.
      fig.addVetoableChangeListener(new VetoableChangeListener()
      {  public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException
         {  onSelect((FigNode)e.getNewValue(), e);
         }
      });
      // Both press and release are checked because platforms differ in which of the two is the
      // popup trigger.
      fig.addMouseListener(new MouseAdapter()
      {  public void mousePressed(MouseEvent e)
         {  if (e.isPopupTrigger())
               showPopup(fig.getNodeAt(e.getY()), e.getX(), e.getY());
         }

         public void mouseReleased(MouseEvent e)
         {  if (e.isPopupTrigger())
               showPopup(fig.getNodeAt(e.getY()), e.getX(), e.getY());
         }
      });
      // The context menu key and Shift+F10 open the popup at the selected node, 20 pixels in from
      // the left.
      fig.addKeyListener(new KeyAdapter()
      {  public void keyPressed(KeyEvent e)
         {  if (e.getKeyCode() == KeyEvent.VK_CONTEXT_MENU
                || (e.getKeyCode() == KeyEvent.VK_F10 && e.isShiftDown()))
               showPopup(fig.getSelected(), 20, fig.getNodeY(fig.getSelected()));
         }
      });
      addWindowListener(new WindowAdapter()
      {  public void windowClosing(WindowEvent e)
         {  close();
         }

         public void windowOpened(WindowEvent e)
         {  fig.requestFocus();
         }
      });
   }

   /** Builds the dialog with the bundle of its texts and fills the tree. */
   public void init(ResourceBundle res)
   {  this.res = res;
      setLayout(new BorderLayout(5, 5));

      ScrollPane spTree = new ScrollPane();
      spTree.setBackground(fig.getBackground());
      spTree.add(fig);
      spTree.setPreferredSize(new Dimension(260, 420));
      add(spTree, BorderLayout.WEST);

      Panel pnlRight = new Panel(new BorderLayout(0, 5));
      lblName.setFont(new Font("Dialog", Font.BOLD, 12));
      pnlRight.add(lblName, BorderLayout.NORTH);
      pnlRight.add(pnlSheet, BorderLayout.CENTER);
      add(pnlRight, BorderLayout.CENTER);

      Panel pnlBtns = new Panel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
      btnNew = makeButton(pnlBtns, KEY_NEW);
      btnDel = makeButton(pnlBtns, KEY_DEL);
      btnDefault = makeButton(pnlBtns, KEY_DEFAULT);
      btnUndo = makeButton(pnlBtns, KEY_UNDO);
      // Set and Lookup exist only where the subclass says so. Their fields stay null otherwise,
      // hence the null checks in updateButtons.
      if (hasSet())
         btnSet = makeButton(pnlBtns, KEY_SET);
      if (hasLookup())
         btnLookup = makeButton(pnlBtns, KEY_LOOKUP);
      btnClose = makeButton(pnlBtns, KEY_CLOSE);
      btnHelp = makeButton(pnlBtns, KEY_HELP);
      add(pnlBtns, BorderLayout.SOUTH);

      miCut = makeItem(KEY_CUT);
      miCopy = makeItem(KEY_COPY);
      miCopyAppend = makeItem(KEY_COPYAPPEND);
      miCopyAll = makeItem(KEY_COPYALL);
      popup.addSeparator();
      miPaste = makeItem(KEY_PASTE);
      fig.add(popup);

      // The tree is filled after the buttons exist, so selections made in fillTree already update
      // them.
      fillTree();
      // Where fillTree selected nothing, the root is selected. A veto is ignored, and the dialog
      // then opens with no sheet.
      if (fig.getSelected() == null && fig.getRoot() != null)
         try
         {  fig.setSelected(fig.getRoot());
         } catch (PropertyVetoException e)
         {
         }
      updateButtons();

      // Packs first for the preferred size, then grows to at least 860 x 600 but never beyond the
      // screen. E.g. packed 700 x 450 on a 1024 x 560 screen gives 860 x 560.
      pack();
      Rectangle screen = AHM.screenBounds();
      Dimension size = getSize();
      setSize(Math.min(Math.max(size.width, 860), screen.width),
              Math.min(Math.max(size.height, 600), screen.height));
      validate();
      AHM.centerComponent(this);
   }

   private Button makeButton(Panel pnl, String key)
   {  Button btn = new Button(CHM.getResourceString(resTools, key));
      btn.addActionListener(this);
      pnl.add(btn);
      return btn;
   }

   private MenuItem makeItem(String key)
   {  MenuItem mi = new MenuItem(CHM.getResourceString(resTools, key));
      mi.addActionListener(this);
      popup.add(mi);
      return mi;
   }

   /** Fills the tree: setRootTie and the children of the root. */
   public void fillTree()
   {
   }

   /** Shows the Tie as the root of the tree. */
   public void setRootTie(Tie tie)
   {  FigNode node = tie.getFigNode();
      node.setText(null, tie.getName());
      node.setExpanded(true);
      fig.setRoot(node);
   }

   public Fig getFig()
   {  return fig;
   }

   public FigNode getConnectionFigNode()
   {  return connectionFigNode;
   }

   /** The bundle of the texts of the dialog and its pages. */
   public ResourceBundle getRes()
   {  return res;
   }

   /** The Tie whose sheet is shown. */
   public Tie getActive()
   {  return tieActive;
   }

   /** The sheet shown (one without pages for a Tie that has no sheet); null before the first. */
   public Sheet getSheet()
   {  return sheet;
   }

   /** A property of the dialog (e.g. "te.bundle"); null where it is not set. */
   public Object getProp(String key)
   {  return props.get(key);
   }

   /** Sets the property; null removes it. */
   public void setProp(String key, Object val)
   {  if (val == null)
         props.remove(key);
      else
         props.put(key, val);
   }

   /** True where the dialog has the button Set. */
   protected boolean hasSet()
   {  return false;
   }

   /** True where the dialog has the button Lookup. */
   protected boolean hasLookup()
   {  return false;
   }

   /** The action of the button Lookup. */
   protected void onLookup()
   {
   }

   /** Called after Close, when the last sheet is saved: closes the dialog. */
   protected void onClosed()
   {  setVisible(false);
      dispose();
   }

   /**
    * Shows the sheet of the Tie (of its active Tie) instead of the current one, which is proved
    * and saved first where it is dirty; the selection of the tree stays.
    */
   public void switchTie(Tie tie)
   {  Tie act = tie.getActive();
      // The sheet is left only for a different active Tie. Where the check fails, the old sheet
      // stays and the name and buttons are not updated.
      if (act != tieActive)
      {  if (!leaveSheet(false))
            return;
         showTie(act);
      }
      updateName();
      updateButtons();
   }

   public void actionPerformed(ActionEvent e)
   {  Object src = e.getSource();
      // Taken before leaveSheet, whose save may act on the tree.
      Tie sel = tieSel;
      // Close, Help, Lookup, Undo and Default act without leaving the sheet. The other actions
      // first prove and save it, and do nothing where that fails.
      if (src == btnClose)
      {  close();
         return;
      }
      if (src == btnHelp)
      {  String page = sheet != null ? sheet.getHelpURL() : null;
         if (page != null)
            CHM.showDoc(res, page);
      }
      else if (src == btnLookup)
         onLookup();
      else if (src == btnUndo)
      {  if (tieActive != null)
            tieActive.onUndo();
      }
      else if (src == btnDefault)
      {  if (tieActive != null && tieActive.isDefault())
         {  tieActive.onDefault();
            // Marks the sheet dirty so Undo is enabled and the next leave carries and saves it.
            if (sheet != null)
               sheet.setDirty(true);
         }
      }
      else if (sel != null && leaveSheet(false))
      {  if (src == btnNew)
         {  if (sel.isNew())
               sel.onNew();
         }
         else if (src == btnDel)
         {  if (sel.isDel())
               sel.onDel();
         }
         else if (src == btnSet)
         {  Tie par = sel.getParent();
            // The parent decides whether its child may be set, and performs the set.
            if (par != null && par.isSet(sel))
               par.onSet(sel);
         }
         else if (src == miCut)
         {  if (sel.isCut())
               sel.onCut();
         }
         else if (src == miCopy)
         {  if (sel.isCopy())
               sel.onCopy();
         }
         else if (src == miCopyAppend)
         {  if (sel.isCopyAppend())
               sel.onCopyAppend();
         }
         else if (src == miCopyAll)
         {  if (isCopyAll(sel))
               sel.onCopyAll();
         }
         else if (src == miPaste)
         {  if (sel.isPaste())
               sel.onPaste();
         }
      }
      // Every action ends with a repaint and refresh, since any on* call may change the names or
      // nodes of the tree.
      fig.repaint();
      updateName();
      updateButtons();
   }

   /** Proves and saves the sheet, then calls onClosed. */
   private void close()
   {  if (leaveSheet(true))
         onClosed();
   }

   /** The selection of the tree changes to the node: shows the sheet of its Tie. */
   private void onSelect(FigNode node, PropertyChangeEvent evt) throws PropertyVetoException
   {  Tie tie = node != null && node.getData() instanceof Tie ? (Tie)node.getData() : null;
      // A node whose data is not a Tie selects nothing and shows no sheet.
      Tie act = tie != null ? tie.getActive() : null;
      if (act != tieActive)
      {  if (!leaveSheet(false))
            throw new PropertyVetoException("sheet not valid", evt);
         // tieSel changes only after the old sheet was left, so a veto keeps it in step with the
         // tree.
         tieSel = tie;
         showTie(act);
      }
      else
         tieSel = tie;
      updateName();
      updateButtons();
   }

   /**
    * Proves a dirty sheet and carries it back to its Tie, which saves it. A failed check shows
    * its message and the field; on close the user may drop the changes.
    * @return true where the sheet may be left
    */
   private boolean leaveSheet(boolean bClose)
   {  if (sheet == null || tieActive == null || !sheet.isDirty())
         return true;
      try
      {  sheet.onProve();
      } catch (ProveException pe)
      {  MessageDialog.messageBox(this, pe.getLocalizedMessage(), 131073);
         // Dropping changes is offered only on Close. The Tie is undone (a failure there is only
         // printed) and the sheet marked clean, so the close goes on.
         if (bClose && MessageDialog.messageBox(this, CHM.getResourceString(resTools, KEY_DISCARD), 131084) == MessageDialog.YES)
         {  try
            {  tieActive.onUndo();
            } catch (RuntimeException e)
            {  e.printStackTrace();
            }
            sheet.setDirty(false);
            return true;
         }
         // Otherwise the failed field gets the focus and the sheet stays.
         pe.focus();
         return false;
      }
      // The fields are carried into the Tie before onSave, so it saves the edited values. The
      // sheet is marked clean only after the save.
      sheet.onCarry(false);
      tieActive.setDirty(true);
      tieActive.onSave();
      sheet.setDirty(false);
      return true;
   }

   /**
    * Shows the sheet of the Tie. Where the sheet shown is of the same class as the Tie's, it is
    * kept and told the Tie shown before (onAddPages); else the new sheet gets its pages.
    */
   private void showTie(Tie tie)
   {  Tie old = tieActive;
      // Set first, so tieActive names the new Tie even where building its sheet fails.
      tieActive = tie;
      Sheet sh = null;
      try
      {  sh = tie != null ? tie.createSheet() : null;
         // A Tie without a sheet of its own gets a plain Sheet with no pages, so any Tie shows a
         // sheet.
         if (sh == null && tie != null)
            sh = new Sheet(tie);
         // A sheet of the same class is kept and reset to the new Tie; onAddPages(old) lets it
         // adapt its pages. With no previous Tie, a new sheet is built with onAddPages(null).
         if (sheet != null && sh != null && old != null && sheet.getClass() == sh.getClass())
         {  sheet.tie = tie;
            sheet.bCarried = false;
            sheet.setDirty(false);
            sheet.onAddPages(old);
         }
         else
         {  if (sheet != null)
               pnlSheet.remove(sheet);
            sheet = sh;
            if (sheet != null)
            {  sheet.onAddPages(null);
               pnlSheet.add(sheet, BorderLayout.CENTER);
            }
         }
         // Loads the Tie's values first, then greys what the Tie does not allow.
         if (sheet != null)
         {  sheet.onCarry(true);
            sheet.onGreyComps();
         }
      } catch (RuntimeException e)
      {  e.printStackTrace();
      }
      // Runs even after a failure, so the panel lays out whatever sheet is in place.
      pnlSheet.validate();
      validate();
      pnlSheet.repaint();
   }

   /** A Tie got a new name. */
   void onTieRenamed(Tie tie)
   {  if (tie == tieSel || tie == tieActive)
         updateName();
   }

   /** The dirty state of a sheet changed. */
   void onSheetDirty(Sheet sh)
   {  if (sh == sheet && btnUndo != null)
         updateButtons();
   }

   private void updateName()
   {  Tie tie = tieSel != null ? tieSel : tieActive;
      String name = tie != null ? tie.getName() : "";
      // Relayout happens only on a real change, since a new text may change the label's size.
      if (!name.equals(lblName.getText()))
      {  lblName.setText(name);
         lblName.invalidate();
         validate();
      }
   }

   /** Enables the buttons after what the selected and the shown Tie allow. */
   private void updateButtons()
   {  if (btnNew == null)
         return;
      final Tie sel = tieSel;
      final Tie act = tieActive;
      // Each is* call goes through test, so an exception in a Tie greys its button instead of
      // breaking the update.
      btnNew.setEnabled(bEnable && sel != null && test(() -> sel.isNew()));
      btnDel.setEnabled(bEnable && sel != null && test(() -> sel.isDel()));
      btnDefault.setEnabled(bEnable && act != null && test(() -> act.isDefault() && !act.isLocked()));
      btnUndo.setEnabled(bEnable && act != null
                         && test(() -> !act.isLocked() && (sheet != null && sheet.isDirty() || act.isDirty())));
      if (btnSet != null)
         btnSet.setEnabled(bEnable && sel != null
                           && test(() -> sel.getParent() != null && sel.getParent().isSet(sel)));
      if (btnLookup != null)
         btnLookup.setEnabled(bEnable && sel != null);
   }

   /** The value of the test; false where it fails. */
   private static boolean test(BooleanSupplier cond)
   {  try
      {  return cond.getAsBoolean();
      } catch (RuntimeException e)
      {  e.printStackTrace();
         return false;
      }
   }

   /** Copy all is possible where the Tie or one of its children can be copied. */
   private static boolean isCopyAll(Tie tie)
   {  if (tie.isCopy())
         return true;
      // Only direct children count, not deeper nodes.
      FigNode node = tie.getFigNode();
      for (int i = 0; i < node.getChildCount(); i++)
         if (node.getChildAt(i).getData() instanceof Tie && ((Tie)node.getChildAt(i).getData()).isCopy())
            return true;
      return false;
   }

   /** Shows the popup menu of the tree for the selected node. */
   private void showPopup(FigNode node, int x, int y)
   {  if (node == null || node != fig.getSelected() || tieSel == null)
         return;
      final Tie sel = tieSel;
      // Cut and Paste change the tree and follow bEnable. The copies are allowed even where the
      // tree is locked.
      miCut.setEnabled(bEnable && test(() -> sel.isCut()));
      miCopy.setEnabled(test(() -> sel.isCopy()));
      miCopyAppend.setEnabled(test(() -> sel.isCopyAppend()));
      miCopyAll.setEnabled(test(() -> isCopyAll(sel)));
      miPaste.setEnabled(bEnable && test(() -> sel.isPaste()));
      popup.show(fig, x, y);
   }
}
