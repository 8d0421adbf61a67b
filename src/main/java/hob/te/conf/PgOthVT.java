/*
 * Builds a configuration page for VT100 settings and moves its values to and from the scheme.
 * onAddComps creates and lays out two checkboxes, four drop-down choices and an answer-message
 * text field. onCarry copies values between those controls and the SchOthers scheme held by the
 * sheet's tie. Choice selections are stored as plain indexes, so the scheme values must match the
 * order of the addItem calls. onAddComps must run before onCarry, since onCarry dereferences the
 * control fields.
 */
package hob.te.conf;

import hob.te.SchOthers;
import hob.tools.Pg;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

/**
 * Hilfsklasse, die die Konfigrationsseite fuer VT100 enthaelt.
 */

public class PgOthVT extends Pg {

  protected Checkbox cbKeys;
  protected Checkbox cbPrefs;
  /**
   * Has three entries, and its selected index also decides whether the national-set controls are
   * greyed.
   */
  protected Choice   chChrSet;
  protected Choice   chNatSet;
  protected Choice   chKeypad;
  protected Choice   chCursor;
  protected TextField fldAnsMsg;
  /**
   * Kept as a field, unlike the other labels, so greyComp can recognise it and grey it together
   * with chNatSet.
   */
  protected Label lblNatSet;
  
  protected void init() {
    setName( getResString( "\u0808" ) );
  }

  public void onCarry( boolean t_load ) {
    super.onCarry( t_load );
    // The casts require the sheet's tie to be a TieSch whose scheme is a SchOthers; any other type
    // throws ClassCastException.
    SchOthers sch = (SchOthers) ((TieSch) getSheet().getTie()).getScheme();
    // true loads scheme values into the controls; false writes the controls back into the scheme.
    if( t_load ) {
      cbKeys.setState( sch.vtLockKys );
      cbPrefs.setState( sch.vtLockPref );
      // Choice.select(int) throws IllegalArgumentException for an index outside the entries added
      // in onAddComps, e.g. vtChSetMode 3 when only indexes 0 to 2 exist.
      chChrSet.select( sch.vtChSetMode );
      chNatSet.select( sch.vtNatSet );
      fldAnsMsg.setText( sch.vtAnsMess );
      chKeypad.select( sch.vtKeyPad );
      chCursor.select( sch.vtCursor );
    }
    else {
      sch.vtLockKys = cbKeys.getState();
      sch.vtLockPref = cbPrefs.getState();
      // getSelectedIndex returns -1 only for a choice with no entries, and every choice here gets
      // entries in onAddComps.
      sch.vtChSetMode = chChrSet.getSelectedIndex();
      sch.vtNatSet = chNatSet.getSelectedIndex();
      sch.vtAnsMess = fldAnsMsg.getText();
      sch.vtKeyPad = chKeypad.getSelectedIndex();
      sch.vtCursor = chCursor.getSelectedIndex();
    }
  }
  
  public void onAddComps() {
    super.onAddComps();
    // One constraints object is reused for every cell, so each field stays set until changed;
    // labels get weightx 0 and their controls weightx 1, so only the control column grows.
    GridBagConstraints gbc = new GridBagConstraints();
    setLayout( new GridBagLayout() );
    Label lbl;

    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 1.0;
    gbc.weighty = 0.1;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets( 5, 5, 5, 5 );
    cbKeys = new Checkbox( getResString( "\u0809" ) );
    add( cbKeys, gbc );

    gbc.gridy = 1;
    cbPrefs = new Checkbox( getResString( "\u080a" ) );
    add( cbPrefs, gbc );

    gbc.gridy = 2;
    gbc.weightx = 0.0;
    lbl = new Label( getResString( "\u080b" ) );
    add( lbl, gbc );
    gbc.gridx = 1;
    gbc.weightx = 1.0;
    chChrSet = new Choice();
    add( chChrSet, gbc );
    chChrSet.addItem( getResString( "\u0830" ) );
    chChrSet.addItem( getResString( "\u0831" ) );
    chChrSet.addItem( getResString( "\u0832" ) );

    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.weightx = 0.0;
    lblNatSet = new Label( getResString( "\u080d" ) );
    add( lblNatSet, gbc );
    gbc.gridx = 1;
    gbc.weightx = 1.0;
    chNatSet = new Choice();
    add( chNatSet, gbc );
    chNatSet.addItem( getResString( "\u081f" ) );
    chNatSet.addItem( getResString( "\u0820" ) );
    chNatSet.addItem( getResString( "\u0821" ) );
    chNatSet.addItem( getResString( "\u0822" ) );
    chNatSet.addItem( getResString( "\u0823" ) );
    chNatSet.addItem( getResString( "\u0824" ) );
    chNatSet.addItem( getResString( "\u0825" ) );
    chNatSet.addItem( getResString( "\u0826" ) );
    chNatSet.addItem( getResString( "\u0827" ) );
    chNatSet.addItem( getResString( "\u0828" ) );
    chNatSet.addItem( getResString( "\u0829" ) );

    // Antwort auf Anforderung
    
    gbc.gridx = 0;
    gbc.gridy = 4;
    // REMAINDER makes the answer panel span both columns; gridwidth goes back to 1 before the
    // panel's own cells are added.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 1.0;
    gbc.weighty = 0.4;
    BorderPanel pnlAns = new BorderPanel();
    try {
      pnlAns.setBevelStyle( 0 );
    }
    catch( PropertyVetoException ex ) {
    }
    add( pnlAns, gbc );
    // The panel has its own grid, so gridx and gridy restart at 0 inside it.
    pnlAns.setLayout( new GridBagLayout() );
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 0.0;
    gbc.weighty = 0.2;
    gbc.gridwidth = 1;
    Label lblAnsMsg = new Label( getResString( "\u080e" ) );
    pnlAns.add( lblAnsMsg, gbc );
    gbc.gridx = 1;
    gbc.weightx = 1.0;
    // The text field stretches only sideways; fill is set back to BOTH below for the later rows of
    // the page.
    gbc.fill = GridBagConstraints.HORIZONTAL;
    fldAnsMsg = new TextField();
    pnlAns.add( fldAnsMsg, gbc );

    gbc.gridx = 0;
    gbc.gridy = 5;
    gbc.weightx = 0.0;
    gbc.weighty = 0.1;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridx = 1;
    gbc.weightx = 1.0;

    // chKeypad

    gbc.gridx = 0;
    gbc.gridy = 6;
    gbc.weightx = 0.0;
    lbl = new Label( getResString( "\u0811" ) );
    add( lbl, gbc );
    gbc.gridx = 1;
    gbc.weightx = 1.0;
    chKeypad = new Choice();
    add( chKeypad, gbc );
    chKeypad.addItem( getResString( "\u0812" ) );
    chKeypad.addItem( getResString( "\u0815" ) );

    // chCursor

    gbc.gridx = 0;
    gbc.gridy = 7;
    gbc.weightx = 0.0;
    lbl = new Label( getResString( "\u0813" ) );
    add( lbl, gbc );
    gbc.gridx = 1;
    gbc.weightx = 1.0;
    chCursor = new Choice();
    add( chCursor, gbc );
    chCursor.addItem( getResString( "\u0814" ) );
    chCursor.addItem( getResString( "\u0815" ) );

    // Listener

    cbKeys.addItemListener( this );
    cbPrefs.addItemListener( this );
    chChrSet.addItemListener( this );
    chNatSet.addItemListener( this );
    // A text field sends no item events, so typing is tracked through key events instead.
    fldAnsMsg.addKeyListener( this );
    chKeypad.addItemListener( this );
    chCursor.addItemListener( this );
  }

  /**
   * Forces the national-set label and choice to grey whenever the character set is not index 1. A
   * request to grey is never turned into an ungrey here, and all other components pass through
   * unchanged.
   */
  public void greyComp( Component t_so, boolean t_grey ) {
    // national character set is only selectable for character set index 1
    if( t_so.equals( lblNatSet ) || t_so.equals( chNatSet ) ) {
      if( chChrSet.getSelectedIndex() != 1 )
        t_grey = true;
    }
    super.greyComp( t_so, t_grey );
  }
    
  public String getHelpURL() {
    return "PgOthVT.html";
  }

  public void itemStateChanged( ItemEvent t_ev ) {
    super.itemStateChanged( t_ev );
    // The super call runs for every event, but only the character-set choice affects greying, so
    // only its changes call onGreyComps.
    if( t_ev.getSource().equals( chChrSet ) ) {
      onGreyComps();
    }
  }
}
