/*
 * Edits one member's session groups as a tree of named groups, each holding a list of sessions,
 * plus a numeric weight. onCarry(true) turns the member's groups PNode into FigNode children
 * through readTree, and each FigNode carries its group PNode as data. New, delete, rename, add and
 * remove all edit those data nodes in place. onCarry(false) rebuilds the member's groups node from
 * the tree through writeTree. Each group PNode keeps "GrpName", "GrpID", a "next" child-ID counter
 * and "CountSess" with indexed "ID_n"/"LO_n" pairs for scheme ID and owner. Tree selection changes
 * arrive in vetoableChange, which refreshes the button greying and both session lists.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.MemberTE;
import hob.lau.SchemeSess;
import hob.lau.SchemeTag;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.Fig;
import hob.tools.FigNode;
import hob.tools.MessageDialog;
import hob.tools.PNode;
import hob.tools.Pg;
import hob.tools.TFHandler;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;

import symantec.itools.awt.BorderPanel;

/**
 * Listens for clicks on all five buttons, for selection changes in both session lists and for
 * selection changes in the group tree.
 */
public class PgSessMgr extends Pg
  implements ActionListener,
             ItemListener,
             VetoableChangeListener
{
  protected Label  lblWeight, lblSel, lblAvail;
  protected TextField txtWeight;
  /**
   * Shows sessGroupsNode as its root once onCarry has loaded; the label set on construction is
   * replaced then.
   */
  protected Fig    tree;
  protected FigNode sessGroupsNode;
  protected JButton btnNew, btnDelete, btnRename, btnAdd, btnRemove;
  protected List   listSel, listAvail;
  private ScrollPane scrollTree;
  private BundleTE bundle;
  private MemberTE mem;
  /**
   * Tree node last reported by vetoableChange; greyComp and greyLists compare it with
   * tree.getRoot() to tell root mode from group mode.
   */
  private FigNode  lastFigSel;
  /**
   * Sorted tags of the sessions in listSel, rebuilt by every getSessOfGrp call, so a listSel index
   * maps to the same index here.
   */
  private SchemeTag[] tags;

  protected void init()
  {
    setName( getResString( "\u09e2" ) ); //$NON-NLS-1$
  }

  /**
   * Lays out a weight row on top (weighty 1) over a bordered area (weighty 10). That area holds
   * the group panel (tree plus New, Delete and Rename buttons) above the session panel (available
   * list, >> and << buttons, selected list).
   */
  public void onAddComps()
  {
    setLayout( new GridBagLayout() );
    Panel pnlInherit = new Panel();
    BorderPanel borderPnl = new BorderPanel( "", 0, 0 ); //$NON-NLS-1$
    pnlInherit.setLayout( new GridBagLayout() );
    borderPnl.setLayout( new GridBagLayout() );
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = gbc.REMAINDER;
    gbc.gridheight = 1;
    gbc.weighty = 1;
    gbc.weightx = 1;
    add( pnlInherit, gbc );
    gbc.gridheight = 1;
    gbc.weighty = 10;
    add( borderPnl, gbc );
    gbc.weighty = 0;
    gbc.insets = new Insets( 0, 5, 0, 0 );
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridwidth = 1;
    gbc.weightx = 0;
    gbc.fill = GridBagConstraints.NONE;
    lblWeight = new Label( getResString( "\u09e3" ) ); //$NON-NLS-1$
    pnlInherit.add( lblWeight, gbc );
    gbc.gridwidth = gbc.REMAINDER;
    gbc.weightx = 1;
    gbc.insets = new Insets( 0, 5, 0, 5 );
    gbc.fill = GridBagConstraints.HORIZONTAL;
    txtWeight = new TextField();
    txtWeight.addKeyListener( this );
    TFHandler.register( txtWeight, 1, 2 );
    pnlInherit.add( txtWeight, gbc );
    BorderPanel pnlGroups = new BorderPanel( "", 0, 3 ); //$NON-NLS-1$
    BorderPanel pnlSessions = new BorderPanel( "", 0, 3 ); //$NON-NLS-1$
    pnlGroups.setLayout( new GridBagLayout() );
    pnlSessions.setLayout( new GridBagLayout() );
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = gbc.REMAINDER;
    gbc.gridheight = GridBagConstraints.RELATIVE;
    gbc.weighty = 1;
    gbc.weightx = 1;
    gbc.insets = new Insets( 0, 5, 0, 0 );
    borderPnl.add( pnlGroups, gbc );
    borderPnl.add( pnlSessions, gbc );
    tree = new Fig( new FigNode( getResString( "\u09e6" ) ) ); //$NON-NLS-1$
    scrollTree = new ScrollPane();
    scrollTree.setBackground( tree.getBackground() );
    // Without this listener, selecting a tree node would not update lastFigSel, the greying or the
    // lists.
    tree.addVetoableChangeListener( this );
    scrollTree.add( tree );
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.gridheight = GridBagConstraints.RELATIVE;
    gbc.weighty = 1;
    gbc.weightx = 4;
    pnlGroups.add( scrollTree, gbc );
    Panel pnlBtns = new Panel();
    pnlBtns.setLayout( new GridBagLayout() );
    btnNew = new JButton( getResString( "\u0928" ) ); //$NON-NLS-1$
    gbc.insets = new Insets( 10, 5, 0, 0 );
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridwidth = gbc.REMAINDER;
    gbc.gridheight = GridBagConstraints.RELATIVE;
    gbc.weighty = 0;
    gbc.weightx = 1;
    btnNew.addActionListener( this );
    pnlBtns.add( btnNew, gbc );
    btnDelete = new JButton( getResString( "\u0924" ) ); //$NON-NLS-1$
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridwidth = gbc.REMAINDER;
    gbc.gridheight = GridBagConstraints.RELATIVE;
    gbc.weighty = 0;
    gbc.weightx = 1;
    btnDelete.addActionListener( this );
    pnlBtns.add( btnDelete, gbc );
    btnRename = new JButton( getResString( "\u0931" ) ); //$NON-NLS-1$
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridwidth = gbc.REMAINDER;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.weighty = 0;
    gbc.weightx = 1;
    btnRename.addActionListener( this );
    pnlBtns.add( btnRename, gbc );
    gbc.insets = new Insets( 0, 5, 0, 0 );
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = gbc.REMAINDER;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.weighty = 1;
    gbc.weightx = 1;
    pnlGroups.add( pnlBtns, gbc );
    lblAvail = new Label( getResString( "\u09e5" ) ); //$NON-NLS-1$
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.gridheight = 1;
    gbc.weighty = 0;
    gbc.weightx = 1;
    pnlSessions.add( lblAvail, gbc );
    lblSel = new Label( getResString( "\u09e4" ) ); //$NON-NLS-1$
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridwidth = gbc.REMAINDER;
    gbc.gridheight = GridBagConstraints.RELATIVE;
    gbc.weighty = 0;
    gbc.weightx = 1;
    pnlSessions.add( lblSel, gbc );
    listAvail = new List();
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = 1;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.weighty = 1;
    gbc.weightx = 1;
    listAvail.addItemListener( this );
    // Multiple mode lets >> and << move several sessions at once; action_Add and action_Remove
    // loop over all selected entries.
    listAvail.setMultipleMode( true );
    pnlSessions.add( listAvail, gbc );
    Panel pnlAddRemove = new Panel();
    pnlAddRemove.setLayout( new GridBagLayout() );
    btnAdd = new JButton( ">>" ); //$NON-NLS-1$
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridwidth = gbc.REMAINDER;
    gbc.gridheight = GridBagConstraints.RELATIVE;
    gbc.weighty = 0;
    btnAdd.addActionListener( this );
    pnlAddRemove.add( btnAdd, gbc );
    btnRemove = new JButton( "<<" ); //$NON-NLS-1$
    gbc.gridheight = GridBagConstraints.REMAINDER;
    btnRemove.addActionListener( this );
    pnlAddRemove.add( btnRemove, gbc );
    gbc.fill = GridBagConstraints.VERTICAL;
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.weightx = 0;
    gbc.weighty = 1;
    pnlSessions.add( pnlAddRemove, gbc );
    listSel = new List();
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = gbc.REMAINDER;
    listSel.setMultipleMode( true );
    listSel.addItemListener( this );
    pnlSessions.add( listSel, gbc );
  }

  /**
   * load=true fills the page from the member, and load=false writes the page back into it. The
   * bundle fetched first is used by every scheme lookup in this class, so onCarry must run before
   * any list is filled.
   */
  public void onCarry( boolean load )
  {
    bundle = (BundleTE)getSheet().getTie().getDlg().getProp(
        "te.bundle" ); //$NON-NLS-1$
    TieMember tie = (TieMember)getSheet().getTie();
    mem = tie.mem;
    if( load )
    {
      // A fresh root on every load discards any tree from an earlier load.
      sessGroupsNode = new FigNode( "" ); //$NON-NLS-1$
      txtWeight.setText( Integer.toString( mem.iWeight ) );
      readTree( sessGroupsNode, mem.groups );
      // The root's data PNode carries only the "next" counter, so new top-level groups get IDs
      // after the member's existing ones.
      int nextid = mem.groups.readInt( "next", 0 ); //$NON-NLS-1$
      PNode root = new PNode();
      root.writeInt( "next", nextid, 0 ); //$NON-NLS-1$
      sessGroupsNode.setData( root );
      updateGroups();
      try
      {
        // Starts in root mode; a veto of the selection is ignored and leaves the tree as it is.
        tree.setSelected( tree.getRoot() );
      } catch( PropertyVetoException e )
      {
      }
      // Root mode: the available list stays empty and listSel shows every session not yet in any
      // group, as greyLists does for the root.
      listAvail.removeAll();
      updateAvailList( listSel );
    } else
    {
      // An empty field stores weight 0; any other text that is not a plain integer makes parseInt
      // throw NumberFormatException.
      if( txtWeight.getText().equals( "" ) ) //$NON-NLS-1$
      {
        mem.iWeight = 0;
      } else
      {
        mem.iWeight = Integer.parseInt( txtWeight.getText() );
      }
      // The old groups node is removed by name and replaced with an empty node of the same name,
      // so groups deleted in the tree do not survive the store.
      PNode node = mem.groups;
      String name = node.getName();
      mem.getNode().delNode( name );
      PNode newNode = new PNode();
      mem.getNode().addNode( newNode );
      newNode.setName( name );
      node = newNode;
      writeTree( sessGroupsNode, node );
      PNode root = (PNode)sessGroupsNode.getData();
      // Copies the root's counter back so the next load continues numbering where this session
      // left off.
      int next = root.readInt( "next", 0 ); //$NON-NLS-1$
      node.writeInt( "next", next, 0 ); //$NON-NLS-1$
      mem.groups = node;
    }
  }

  /**
   * Re-roots the tree and expands the root so that children just added become visible.
   */
  public void updateGroups()
  {
    sessGroupsNode.setText( tree, getResString( "\u09e6" ) ); //$NON-NLS-1$
    tree.setRoot( sessGroupsNode );
    tree.getRoot().setExpanded( tree, true );
  }

  /**
   * Can only turn lock on, never off. >> is locked with no available selection, << with no
   * selected entry, and every group-specific control while the root is selected.
   */
  public void greyComp( Component comp, boolean lock )
  {
    if( comp.equals( btnAdd ) && listAvail.getSelectedIndexes().length == 0 )
    {
      lock = true;
    }
    if( comp.equals( btnRemove ) && listSel.getSelectedIndexes().length == 0 )
    {
      lock = true;
    }
    if( ( comp.equals( btnDelete ) || comp.equals( btnAdd )
          || comp.equals( btnRemove ) || comp.equals( lblSel )
          || comp.equals( lblAvail ) || comp.equals( btnRename )
          || comp.equals( listAvail ) || comp.equals( listSel ) )
        && lastFigSel == tree.getRoot() )
    {
      lock = true;
    }
    super.greyComp( comp, lock );
  }

  public String getHelpURL()
  {
    return "PgSessMgr.html"; //$NON-NLS-1$
  }

  public boolean isHelpShared()
  {
    return true;
  }

  // BEGIN EVENT HANDLING CODE
  public void actionPerformed( ActionEvent e )
  {
    // Marks the page dirty before dispatch, so even a cancelled dialog leaves it dirty.
    setDirty( true );
    if( e.getSource().equals( btnNew ) )
    {
      action_New();
    } else if( e.getSource().equals( btnDelete ) )
    {
      action_Delete();
    } else if( e.getSource().equals( btnRename ) )
    {
      action_Rename();
    } else if( e.getSource().equals( btnAdd ) )
    {
      action_Add();
    } else if( e.getSource().equals( btnRemove ) )
    {
      action_Remove();
    }
  }

  /**
   * Adds the new group under whatever node is selected, root or group, so groups can nest.
   */
  private void action_New()
  {
    DlgNewGroup dlg = new DlgNewGroup( AHM.getNearestFrame( this ) );
    dlg.setVisible( true );
    // A null value leaves the tree unchanged; an empty value shows a message and adds nothing.
    if( dlg.val != null )
    {
      if( !dlg.val.equals( "" ) ) //$NON-NLS-1$
      {
        FigNode insPoint = tree.getSelected();
        // isGroupNameUsed returns true when a sibling already has this name, compared without
        // regard to case. In that case the duplicate is refused with a message.
        if( !isGroupNameUsed( insPoint, dlg.val ) )
        {
          FigNode newNode = new FigNode( dlg.val );
          insPoint.addChild( newNode );
          try
          {
            tree.setSelected( newNode );
          } catch( PropertyVetoException e )
          {
          }
          updateGroups();
          // Clears listSel, since the new group has no sessions yet.
          getSessOfGrp( null );
          setDirty( true );
          // The new group's ID is the parent's counter before the increment: with a parent "next"
          // of 3, the group gets GrpID 3 and the parent's counter becomes 4.
          PNode nodeIns = (PNode)insPoint.getData();
          int nextID = nodeIns.readInt( "next", 0 ); //$NON-NLS-1$
          nodeIns.writeInt( "next", nextID + 1, 0 ); //$NON-NLS-1$
          PNode nodeGrp = new PNode();
          newNode.setData( nodeGrp );
          nodeGrp.writeString( "GrpName", dlg.val, "" ); //$NON-NLS-1$ //$NON-NLS-2$
          // A new group has no CountSess attribute, so readers see 0 sessions until action_Add
          // writes one.
          nodeGrp.writeInt( "next", 0, 0 ); //$NON-NLS-1$
          nodeGrp.writeInt( "GrpID", nextID, 0 ); //$NON-NLS-1$
        } else
        {
          MessageDialog.messageBox( this, getResString( "\u09e7" ), 65537 ); //$NON-NLS-1$
        }
      } else
      {
        MessageDialog.messageBox( this, getResString( "\u09ea" ), 65537 ); //$NON-NLS-1$
      }
    }
  }

  /**
   * Checks only direct children, so the same name may appear at different nesting levels.
   */
  private static boolean isGroupNameUsed( FigNode node, String name )
  {
    for( int n = 0; n < node.getChildCount(); n++ )
    {
      FigNode fnode = (FigNode)node.getChildAt( n );
      String groupName = fnode.getText();
      if( groupName.equalsIgnoreCase( name ) )
      {
        return true;
      }
    }
    return false;
  }

  private void action_Delete()
  {
    FigNode delPoint = tree.getSelected();
    // The root cannot be deleted; the button is also greyed while it is selected.
    if( !delPoint.equals( tree.getRoot() ) )
    {
      try
      {
        delPoint.delete( tree );
        // Refreshes from whichever node the tree selects after the deletion. If that is the root,
        // whose data has no CountSess, listSel ends up empty.
        FigNode newPoint = tree.getSelected();
        PNode nodeGrp = (PNode)newPoint.getData();
        getSessOfGrp( nodeGrp );
        updateAvailList( listAvail );
        greyLists();
        setDirty( true );
      } catch( PropertyVetoException e )
      {
      }
    }
  }

  /**
   * Opens the dialog prefilled with the current name. Renaming a group to its own name, in any
   * case, is refused, because the group itself is among its parent's children.
   */
  private void action_Rename()
  {
    FigNode renamePoint = tree.getSelected();
    DlgNewGroup dlg = new DlgNewGroup( AHM.getNearestFrame( this ) );
    dlg.setTitle( getResString( "\u0931" ) ); //$NON-NLS-1$
    dlg.fldVal.setText( renamePoint.getText() );
    dlg.setVisible( true );
    if( dlg.val != null )
    {
      if( !dlg.val.equals( "" ) ) //$NON-NLS-1$
      {
        // Reads the selection again after the dialog closes and works on that node.
        renamePoint = tree.getSelected();
        if( !isGroupNameUsed( (FigNode)renamePoint.getParent(), dlg.val ) )
        {
          // Both the PNode name and the tree label are updated; writeTree reads the name from the
          // PNode.
          PNode group = (PNode)renamePoint.getData();
          group.writeString( "GrpName", dlg.val, "" ); //$NON-NLS-1$ //$NON-NLS-2$
          renamePoint.setText( tree, dlg.val );
        } else
        {
          MessageDialog.messageBox( this, getResString( "\u09e7" ), 65537 ); //$NON-NLS-1$
        }
      } else
      {
        MessageDialog.messageBox( this, getResString( "\u09ea" ), 65537 ); //$NON-NLS-1$
      }
    }
  }

  /**
   * Appends the chosen available sessions after the group's existing entries. With CountSess 2 and
   * three sessions chosen, nextSess starts at 1 and writes indexes 2, 3 and 4, and CountSess
   * becomes 5.
   */
  private void action_Add()
  {
    FigNode sel = tree.getSelected();
    PNode nodeGrp = (PNode)sel.getData();
    String[] sessions = listAvail.getSelectedItems();
    SchemeTag[] tags = getAvailSess();
    int nextSess = nodeGrp.readInt( "CountSess", 0 ) - 1; //$NON-NLS-1$
    for( int i = 0; i < sessions.length; i++ )
    {
      // The list holds only names, so each tag is found again by session name.
      SchemeTag sess = getSessTag( tags, sessions[i] );
      nextSess++;
      nodeGrp.writeInt( "ID_" + Integer.toString( nextSess ), sess.schemeID, 0 ); //$NON-NLS-1$
      nodeGrp.writeString( "LO_" + Integer.toString( nextSess ), sess.member, //$NON-NLS-1$
                           mem.getMID() );
    }
    nodeGrp.writeInt( "CountSess", nextSess + 1, 0 ); //$NON-NLS-1$
    updateAvailList( listAvail );
    getSessOfGrp( nodeGrp );
  }

  /**
   * selIndex holds listSel indexes, which match the tags field because getSessOfGrp fills both in
   * the same sorted order. A match needs both the scheme ID and an exact-case owner.
   */
  private boolean toDelete( int[] selIndex, int sessID, String owner )
  {
    for( int i = 0; i < selIndex.length; i++ )
    {
      if( tags[selIndex[i]].schemeID == sessID )
      {
        if( tags[selIndex[i]].member.equals( owner ) )
        {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Removes the selected sessions from the group and renumbers the rest without gaps.
   */
  private void action_Remove()
  {
    FigNode sel = tree.getSelected();
    PNode nodeGrp = (PNode)sel.getData();
    int[] indexOfSel = listSel.getSelectedIndexes();
    int countsess = nodeGrp.readInt( "CountSess", 0 ); //$NON-NLS-1$
    // The clone keeps the original entries readable while nodeGrp is wiped below.
    PNode copyGroup = (PNode)nodeGrp.clone();
    // reset
    for( int n = 0; n < countsess; n++ )
    {
      nodeGrp.delAttr( "ID_" + Integer.toString( n ) ); //$NON-NLS-1$
      nodeGrp.delAttr( "LO_" + Integer.toString( n ) ); //$NON-NLS-1$
    }
    // delete selected
    int nCount = 0;
    // Survivors are rewritten from index 0: with CountSess 4 and entries 1 and 3 selected, old 0
    // and 2 become 0 and 1, and CountSess becomes 2.
    for( int n = 0; n < countsess; n++ )
    {
      int sessID = copyGroup.readInt( "ID_" + Integer.toString( n ), 0 ); //$NON-NLS-1$
      String owner = copyGroup.readString( "LO_" + Integer.toString( n ), mem.getMID() ); //$NON-NLS-1$
      if( !toDelete( indexOfSel, sessID, owner ) )
      {
        nodeGrp.writeInt( "ID_" + Integer.toString( nCount ), sessID, 0 ); //$NON-NLS-1$
        nodeGrp.writeString( "LO_" + Integer.toString( nCount ), owner, mem.getMID() ); //$NON-NLS-1$
        nCount++;
      }
    }
    nodeGrp.writeInt( "CountSess", nCount, 0 ); //$NON-NLS-1$
    updateAvailList( listAvail );
    getSessOfGrp( nodeGrp );
  }

  public void itemStateChanged( ItemEvent e )
  {
    // A selection change in either list can change whether >> or << is allowed, so greying is
    // re-evaluated.
    onGreyComps(); // lock up buttons if necessary
  }

  /**
   * Never vetoes; it only reacts to the new selection. lastFigSel is set first because onGreyComps
   * and greyLists both read it.
   */
  public void vetoableChange( PropertyChangeEvent e )
    throws PropertyVetoException
  {
    FigNode sel = (FigNode)e.getNewValue();
    lastFigSel = sel;
    onGreyComps();
    greyLists();
  }

  /**
   * For the root, listSel lists every ungrouped session and listAvail is emptied. For a group,
   * listSel shows that group's sessions and listAvail shows the ungrouped ones.
   */
  private void greyLists()
  {
    if( lastFigSel == tree.getRoot() )
    { // clear and refill list sel
      listAvail.removeAll();
      updateAvailList( listSel );
    } else
    { // update list sel
      getSessOfGrp( (PNode)lastFigSel.getData() );
      updateAvailList( listAvail );
    }
  }

  /**
   * A null node only clears listSel. Entries whose scheme the bundle cannot find are skipped, so
   * the list and tags can be shorter than CountSess.
   */
  private void getSessOfGrp( PNode node )
  {
    listSel.removeAll();
    if( node == null )
    {
      return;
    }
    int countsess = node.readInt( "CountSess", 0 ); //$NON-NLS-1$
    String[] sessNames = new String[countsess];
    Vector<SchemeTag> found = new Vector<SchemeTag>();
    for( int n = 0; n < countsess; n++ )
    {
      int sessID = node.readInt( "ID_" + Integer.toString( n ), 0 ); //$NON-NLS-1$
      String owner = node.readString( "LO_" + Integer.toString( n ), mem.getMID() ); //$NON-NLS-1$
      SchemeSess sess = (SchemeSess)bundle.getSchemeAsIs(
          32768, sessID, owner );
      if( sess != null )
      {
        sessNames[n] = sess.getSessName();
        found.addElement( new SchemeTag( sess ) );
      }
    }
    // now  sort the tags we got
    tags = new SchemeTag[found.size()];
    for( int n = 0; n < found.size(); n++ )
    {
      tags[n] = found.elementAt( n );
    }
    // Sorting fixes the order shared by listSel and tags, which toDelete relies on.
    SchemeTag.sort( tags, false );
    for( int i = 0; i < tags.length; i++ )
    {
      listSel.add( tags[i].name );
    }
  }

  /**
   * Keeps the bundle's session schemes that are neither in any group of the whole tree nor marked
   * by isSessRep. Since sessions are added only from this list, a session sits in at most one
   * group.
   */
  private SchemeTag[] getAvailSess()
  {
    Vector<SchemeTag> sessTags = new Vector<SchemeTag>();
    SchemeTag[] tags = bundle.getSchemes(
        32768, 2, 768, false );
    for( int n = 0; n < tags.length; n++ )
    {
      SchemeSess schemeSess = (SchemeSess)bundle.getSchemeAsIs(
          32768, tags[n].schemeID, tags[n].member );
      if( !isSessInGrp( sessGroupsNode, tags[n].schemeID, tags[n].member )
          && !schemeSess.isSessRep() )
      {
        sessTags.addElement( tags[n] );
      }
    }
    SchemeTag[] tagsAvail = new SchemeTag[sessTags.size()];
    for( int n = 0; n < sessTags.size(); n++ )
    {
      tagsAvail[n] = sessTags.elementAt( n );
    }
    return tagsAvail;
  }

  /**
   * Fills the given list with the display names of all available sessions, sorted with CHM.sort.
   * Only names go in, so action_Add maps them back with getSessTag.
   */
  private void updateAvailList( List list )
  {
    list.removeAll();
    SchemeTag[] tags = getAvailSess();
    String[] sessNames = new String[tags.length];
    for( int n = 0; n < tags.length; n++ )
    {
      // bundle contains TE-Bundle
      SchemeSess sess = bundle.getLaunchSess( tags[n].schemeID,
                                              tags[n].member );
      sessNames[n] = sess.getSessName();
    }
    CHM.sort( sessNames, null );
    for( int i = 0; i < sessNames.length; i++ )
    {
      list.add( sessNames[i] );
    }
  }

  /**
   * Searches depth-first through every descendant of groups. A node with null data is not checked
   * itself, but its children still are. Owners are compared ignoring case.
   */
  private boolean isSessInGrp( FigNode groups, int sessID, String owner )
  {
    for( int n = 0; n < groups.getChildCount(); n++ )
    {
      FigNode fnode = (FigNode)groups.getChildAt( n );
      PNode node = (PNode)fnode.getData();
      if( node != null )
      {
        int countsess = node.readInt( "CountSess", 0 ); //$NON-NLS-1$
        for( int s = 0; s < countsess; s++ )
        {
          int schemeID = node.readInt( "ID_" + Integer.toString( s ), 0 ); //$NON-NLS-1$
          String member = node.readString(
              "LO_" + Integer.toString( s ), mem.getMID() ); //$NON-NLS-1$
          if( schemeID == sessID )
          {
            if( owner.equalsIgnoreCase( member ) )
            {
              return true;
            }
          }
        }
      }
      if( fnode.getChildCount() > 0 )
      {
        boolean bFound = isSessInGrp( fnode, sessID, owner );
        if( bFound )
        {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Linear scan that returns the first tag whose launch session name equals name exactly, or null
   * when none does.
   */
  public SchemeTag getSessTag( SchemeTag[] tags, String name )
  {
    // name == session-Name, have to find the TAG
    for( int i = 0; i < tags.length; i++ )
    {
      // bundle contains TE-Bundle
      SchemeSess sess = bundle.getLaunchSess( tags[i].schemeID,
                                              tags[i].member );
      String sessName = sess.getSessName();
      if( sessName.equals( name ) )
      {
        return tags[i];
      }
    }
    return null;
  }

  /**
   * Each child PNode's name is the group ID as a decimal string; a non-numeric name makes parseInt
   * throw NumberFormatException.
   */
  private void readTree( FigNode groups, PNode node )
  {
    Enumeration e = node.enumNodes();
    while( e.hasMoreElements() )
    {
      String nStr = (String)e.nextElement();
      PNode data = node.getNode( nStr );
      // Storing the ID in the data lets writeTree name the rebuilt node after it.
      data.writeInt( "GrpID", Integer.parseInt( nStr ), 0 ); //$NON-NLS-1$
      FigNode newNode = new FigNode( data.readString( "GrpName", "" ) ); //$NON-NLS-1$ //$NON-NLS-2$
      // The member's own PNode is attached, not a copy, so edits change it until onCarry(false)
      // replaces the groups node.
      newNode.setData( data );
      groups.addChild( newNode );
      PNode subnode = node.getNode( nStr );
      Enumeration subEnum = node.enumNodes();
      if( subEnum.hasMoreElements() )
      {
        readTree( newNode, subnode );
      }
    }
  }

  /**
   * Copies only GrpName, GrpID, next, CountSess and the ID_/LO_ pairs below CountSess; any other
   * attribute of a group is not carried over.
   */
  private void writeTree( FigNode groups, PNode node )
  {
    for( int n = 0; n < groups.getChildCount(); n++ )
    {
      FigNode fnode = (FigNode)groups.getChildAt( n );
      PNode group = (PNode)fnode.getData();
      String groupName = group.readString( "GrpName", "" ); //$NON-NLS-1$ //$NON-NLS-2$
      PNode grpNode = new PNode( Integer.toString( group.readInt( "GrpID", 0 ) ), //$NON-NLS-1$
                                 null );
      int countsess = group.readInt( "CountSess", 0 ); //$NON-NLS-1$
      grpNode.writeInt( "CountSess", countsess, 0 ); //$NON-NLS-1$
      int nextid = group.readInt( "next", 0 ); //$NON-NLS-1$
      grpNode.writeInt( "next", nextid, 0 ); //$NON-NLS-1$
      grpNode.writeString( "GrpName", groupName, "" ); //$NON-NLS-1$ //$NON-NLS-2$
      for( int s = 0; s < countsess; s++ )
      {
        int sessID = group.readInt( "ID_" + Integer.toString( s ), 0 ); //$NON-NLS-1$
        String owner = group.readString( "LO_" + Integer.toString( s ), mem.getMID() ); //$NON-NLS-1$
        grpNode.writeInt( "ID_" + Integer.toString( s ), sessID, 0 ); //$NON-NLS-1$
        grpNode.writeString( "LO_" + Integer.toString( s ), owner, mem.getMID() ); //$NON-NLS-1$
      }
      node.addNode( grpNode );
      if( fnode.getChildCount() > 0 )
      {
        // The child node just added is looked up again by its GrpID name so that subgroups nest
        // under it.
        writeTree( fnode, node.getNode( Integer.toString( group.readInt( "GrpID", 0 ) ) ) ); //$NON-NLS-1$
      }
    }
  }
}
