/*
 * Builds a configuration page for window settings and carries them to and from the SchOthers
 * scheme. onAddComps lays out a scheme-name row, a bordered group of three checkboxes and a
 * title-text field with a button. onCarry copies the checkbox states and title text to and from
 * the scheme. The button opens a popup of placeholder entries, and choosing one inserts the
 * entry's command, wrapped in '#', into the title field. The button and the popup's menu items
 * both report to actionPerformed, which tells them apart by event source.
 */
package hob.te.conf;

import hob.lau.Svc;
import hob.te.HobAction;
import hob.te.SchOthers;
import hob.tools.AHM;
import hob.tools.CHM;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

/**
 * Hilfsklasse, die die Konfigrationsseite fuer Win enthaelt.
 */

public class PgOthWin extends PgFront implements ActionListener {

  /**
   * Kept as a field because actionPerformed uses its bounds to place the popup.
   */
  protected BorderPanel panelStyle;
  protected Checkbox cbMenu;
  protected Checkbox cbTool;
  protected Checkbox cbStBar;
  protected TextField fldTtlTxt;
  protected Button buttAdd;
  /**
   * Holds the popup now attached to the page, so the next click can remove it before adding a new
   * one.
   */
  protected PopupMenu popAdd;

  protected void init() {
    setName( getResString( "\u0800" ) );
  }

  public void onCarry( boolean t_load ) {
    super.onCarry( t_load );
    // The casts require the sheet's tie to be a TieSch whose scheme is a SchOthers; any other type
    // throws ClassCastException.
    SchOthers sch = (SchOthers) ((TieSch) getSheet().getTie()).getScheme();
    // true loads scheme values into the controls; false writes the controls back into the scheme.
    if( t_load ) {
      cbMenu.setState( sch.wMenu );
      cbTool.setState( sch.wTlbar );
      cbStBar.setState( sch.wStbar );
      fldTtlTxt.setText( sch.wTtlStr );
    }
    else {
      sch.wMenu = cbMenu.getState();
      sch.wTlbar  = cbTool.getState();
      sch.wStbar  = cbStBar.getState();
      sch.wTtlStr = fldTtlTxt.getText();
    }
  }
  
  public void onAddComps() {
    super.onAddComps();
    setLayout( new GridBagLayout() );
    GridBagConstraints gbc = new GridBagConstraints();

    // Konfigurationsname

    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    // The name row has no bottom inset; insets widen to 5 on all sides for the name panel's cells
    // and for everything after.
    gbc.insets = new Insets( 5, 5, 0, 5 );
    gbc.fill = GridBagConstraints.BOTH;
    Panel pnlSchName = new Panel();
    pnlSchName.setLayout( new GridBagLayout() );
    add( pnlSchName, gbc );

    gbc.weightx = 0.0;
    gbc.insets = new Insets( 5, 5, 5, 5 );
    // gridx and gridy are still 0 here, so the label and the field form row 0 of the name panel.
    pnlSchName.add( createNameLbl( getResString( "\u0454" ) ), gbc );
    gbc.gridx = 1;
    gbc.weightx = 1.0;
    pnlSchName.add( createNameFld(), gbc );

    // Style

    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.weighty = 0.4;
    panelStyle = new BorderPanel( getResString( "\u0801" ) );
    panelStyle.setLayout( new GridBagLayout() );
    try {
      panelStyle.setBevelStyle( 0 );
      panelStyle.setAlignStyle( 0 );
    }
    catch( PropertyVetoException ex ) {
    }
    add( panelStyle, gbc );
    gbc.gridy = 0;
    gbc.weighty = 0.3;
    gbc.gridy = 1;
    // The checkboxes fill rows 1 to 3 of the style panel's own grid, leaving row 0 empty.
    cbMenu = new Checkbox( getResString( "\u0803" ) );
    panelStyle.add( cbMenu, gbc );
    gbc.gridy = 2;
    cbTool = new Checkbox( getResString( "\u0804" ) );
    panelStyle.add( cbTool, gbc );
    gbc.gridy = 3;
    cbStBar = new Checkbox( getResString( "\u0805" ) );
    panelStyle.add( cbStBar, gbc );

    // Titel Text

    gbc.gridy = 2;
    gbc.weighty = 0.4;
    // The title panel goes into page row 2, below the style panel.
    BorderPanel pnlTitle = new BorderPanel( getResString( "\u0806" ) );
    pnlTitle.setLayout( new GridBagLayout() );
    try {
      pnlTitle.setBevelStyle( 0 );
      pnlTitle.setAlignStyle( 0 );
    }
    catch( PropertyVetoException ex ) {
    }
    add( pnlTitle, gbc );
    gbc.gridy = 0;
    gbc.weighty = 0.0;
    Label lblTtlTxt = new Label( getResString( "\u0807" ) );
    pnlTitle.add( lblTtlTxt, gbc );
    gbc.gridy = 1;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    fldTtlTxt = new TextField();
    pnlTitle.add( fldTtlTxt, gbc );
    // The button sits beside the field in row 1; fill is still HORIZONTAL, so it keeps its
    // preferred height.
    gbc.gridx = 1;
    gbc.weightx = 0.0;
    buttAdd = new Button( " > " );
    pnlTitle.add( buttAdd, gbc );
    buttAdd.addActionListener( this );

    // Listener

    cbMenu.addItemListener( this );
    cbTool.addItemListener( this );
    cbStBar.addItemListener( this );
    fldTtlTxt.addKeyListener( this );
  }

  /**
   * Every entry reports back to this page's actionPerformed and carries the placeholder name as
   * its action command.
   */
  private final void addMenuItem( PopupMenu t_p, String t_label, String t_command ) {
    MenuItem mi = new MenuItem( t_label );
    mi.setActionCommand( t_command );
    mi.addActionListener( this );
    t_p.add( mi );
  }
    
  public String getHelpURL() {
    return "PgOthWin.html";
  }

  public void actionPerformed( ActionEvent t_ev ) {
    if( t_ev.getSource().equals( buttAdd ) ) {
      PopupMenu p = new PopupMenu();
      // The six placeholder entries take their labels from HobAction full names, while their
      // commands are fixed strings that become the inserted text.
      HobAction ha = HobAction.fromId( R.ids.IDM_SC_SESSIONID );
      addMenuItem( p, ha.fullName, "sessionid" );
      ha = HobAction.fromId( R.ids.IDM_SC_SESSIONNAME );
      addMenuItem( p, ha.fullName, "sessionname" );
      ha = HobAction.fromId( R.ids.IDM_SC_SESSIONDIM );
      addMenuItem( p, ha.fullName, "sessiondimensions" );
      ha = HobAction.fromId( R.ids.IDM_SC_USERNAME );
      addMenuItem( p, ha.fullName, "username" );
      ha = HobAction.fromId( R.ids.IDM_SC_SYSUSER );
      addMenuItem( p, ha.fullName, "sysuser" );
      ha = HobAction.fromId( R.ids.IDM_SC_SYSCOMP );
      addMenuItem( p, ha.fullName, "syscomp" );

      ResourceBundle resCmn = Svc.getResourceBundle((byte)0);
      // This last entry has an empty command, so choosing it inserts '##'.
      addMenuItem( p,  CHM.getResourceString( resCmn, "A" ), "" );

      // The popup has to be attached to this page before show() can use the page as its origin. A
      // new popup is built on every click and replaces the one added before.
      if( popAdd != null )
        remove( popAdd );
      popAdd = p;
      add( p );

      // show the popup to the right of the button
      Rectangle rBtn = buttAdd.getBounds();
      Rectangle rStyle = panelStyle.getBounds();
      // The button's bounds are relative to the title panel, so adding the style panel's y and
      // height moves the point down to roughly the title panel's top. For example, a button at x
      // 200, width 30, y 25 with the style panel at y 40, height 100 shows the popup at (230,
      // 165).
      p.show( this, rBtn.x + rBtn.width, rBtn.y + rStyle.y + rStyle.height );
    }
    else {
      // a popup entry was chosen: insert its placeholder into the title text
      setDirty( true );
      // The page is marked dirty before the insert; for example, the command sessionid inserts
      // #sessionid#.
      AHM.insertText( fldTtlTxt, "#" + t_ev.getActionCommand() + "#" );
      // Focus goes back to the title field after the popup closes.
      fldTtlTxt.requestFocus();
    }
  }
}
