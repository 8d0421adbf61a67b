/*
 * Builds the fullest host file transfer option dialog, extending the medium one with a space
 * allocation type, two space amounts, a block size and a fourth record format. onAddComps places
 * the inherited and new widgets, then calls registerListeners, which needs every field to exist.
 * Edits go straight into the shared FTTemplate for the direction given by bSend: itemStateChanged
 * and keyReleased write each change, onCarry(true) copies template values back into the widgets,
 * and onProve range-checks the numeric fields. Most overrides handle their own controls and then
 * call the superclass; actionPerformed and keyPressed do not.
 */
package hob.te.conf;

import hob.te.FTTemplate;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Proveable;
import hob.tools.TFHandler;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

/**
 * Parameterdialog for the file transfer to the host system
 * Usage: Dialog to input transfer parameters
 */
public class DlgFTINDOptFull extends DlgFTINDOptMedium implements Proveable, ActionListener, ItemListener, KeyListener {
    
    /** Label of the parameter <code>SPACETYPE</code> */
    protected Label lblSpcType;
    /** Selection list of parameter <code>SPACETYPE</code>*/
    protected Choice spcType;
    /** Label of the parameter <code>SPACEN</code> */
    protected Label lblSpcN;
    /** Inputfield of parameter <code>SPACEN</code>*/
    protected TextField spcN;
    /** Label of the parameter <code>SPACEN2</code> */
    protected Label lblSpcN2;
    /** Inputfield of parameter <code>SPACEN2</code>*/
    protected TextField spcN2;
    /** Label of the parameter <code>BLKSIZE</code> */
    protected Label lblBlkSize;
    /** Inputfield of parameter <code>BLKSIZE</code>*/
    protected TextField blkSize;
    
    /**
     * Constructor
     * @param ftTmpltDlg Reference for the parentdialog
     * @param tmplt Reference for the belonging filetransfertemplate
     * @param bSend Flag senddialog (false = receivedialog)
     */
    public DlgFTINDOptFull( DlgFTTemplate ftTmpltDlg, FTTemplate tmplt, boolean bSend){
        // Only delegates to the parent constructor; the widgets are created in onAddComps.
        super(ftTmpltDlg, tmplt, bSend);
    }
    
    /**
     * Build and fill the dialog
     */
    @Override
    public void onAddComps () {
        Panel btnPnl, extraPnl, mainPnl;
        BorderPanel bPnl, optsViewPnl;
        // One constraints object is reused for every add below; GridBagLayout copies it on each
        // add, so every setting stays in force for later adds until reassigned, and reordering
        // these steps changes the layout.
        GridBagConstraints gbc = new GridBagConstraints();
        String msg;
        
        setSize(CHM.getResourceDim(resSet, "\u09b1")); // Set dimension
        AHM.centerComponent(this);
        setLayout(new GridBagLayout());
        
        // GBLPanel for the components
        
        setBackground(SystemColor.control);
        
        mainPnl = new Panel( new GridBagLayout() );
        // mainPnl takes all spare width (weightx 1), while the button column added later gets
        // weightx 0; RELATIVE width makes mainPnl the next-to-last cell of the row, so the buttons
        // take the last cell.
        gbc.weightx = 1;
        gbc.weighty = 1;  
        gbc.insets = new Insets(5, 10, 5, 10);
        gbc.fill = GridBagConstraints.BOTH; 
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        add(mainPnl, gbc);
        
        extraPnl = new Panel(new GridBagLayout());
        gbc.weighty = 5;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridheight = 1;
        mainPnl.add(extraPnl, gbc);
        
        bPnl = new BorderPanel(CHM.getResourceString( resSet, "\u09a5"));
        // A two by two grid holding three checkboxes, so the last cell stays empty.
        bPnl.setLayout( new GridLayout( 2, 2 ));
        // The BorderPanel setters declare PropertyVetoException; a veto ends the block early,
        // leaving the remaining style settings at their defaults, and the dialog is still built.
        try {
            bPnl.setBevelStyle( 0 );
            bPnl.setAlignStyle( 0 );
            bPnl.setIPadSides(10);
        } catch (PropertyVetoException PVE) { }
        gbc.weighty = 1;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = GridBagConstraints.RELATIVE;
        extraPnl.add(bPnl, gbc);
        
        cbAscii = new Checkbox( "ASCII");
        bPnl.add( cbAscii );
        cbCrlf = new Checkbox( "CRLF");
        bPnl.add( cbCrlf );
        cbAppend = new Checkbox( "APPEND");
        bPnl.add( cbAppend );
        
        bPnl = new BorderPanel( CHM.getResourceString( resSet, "\u09ae" ));
        bPnl.setLayout(new GridLayout( 2, 2, 0, 10 ));
        try {
            bPnl.setBevelStyle(0);
            bPnl.setAlignStyle(0);
            bPnl.setIPadSides(10);
        } catch (PropertyVetoException PVE) { }
        gbc.gridheight = GridBagConstraints.REMAINDER;
        extraPnl.add(bPnl, gbc);
        
        lblRecFrmt = new Label( CHM.getResourceString( resSet, "\u09af" ));
        bPnl.add( lblRecFrmt ); 
        recFrmt = new Choice();
        bPnl.add( recFrmt );
        // itemStateChanged stores the choice index as the record format, so this order fixes the
        // stored values: 0 for the resource-text entry, 1 Fixed, 2 Variable, 3 Undefined.
        recFrmt.addItem(CHM.getResourceString( resSet, "\u09ba" ));
        recFrmt.addItem( "Fixed"); 
        recFrmt.addItem( "Variable");  
        recFrmt.addItem( "Undefined"); 
        
        recLen = new Checkbox( CHM.getResourceString( resSet, "\u09b0" ));
        bPnl.add( recLen );
        recLenVal = new TextField();
        bPnl.add( recLenVal );
        
        extraPnl = new Panel(new GridBagLayout());
        gbc.weighty = 5;
        gbc.gridheight = 1;
        mainPnl.add(extraPnl, gbc);
        
        bPnl = new BorderPanel( CHM.getResourceString( resSet, "\u09b2" ));
        bPnl.setLayout(new GridLayout( 3, 2, 0, 10 ));
        try {
            bPnl.setBevelStyle(0);
            bPnl.setAlignStyle(0);
            bPnl.setIPadSides(10);
        } catch (PropertyVetoException PVE) { }
        gbc.gridheight = GridBagConstraints.RELATIVE;
        extraPnl.add(bPnl, gbc);
        
        lblSpcType = new Label( CHM.getResourceString( resSet, "\u0926" ));
        bPnl.add( lblSpcType ); 
        spcType = new Choice();
        bPnl.add( spcType );
        // The same index rule applies here: index 0, the resource-text entry, makes enableComp
        // grey both space amounts, while 1 to 3 select Cylinders, Tracks or Avblock.
        spcType.addItem(CHM.getResourceString( resSet, "\u09b9" ));
        spcType.addItem( "Cylinders"); 
        spcType.addItem( "Tracks");  
        spcType.addItem( "Avblock");
        
        lblSpcN = new Label( CHM.getResourceString( resSet, "\u09b3" ));
        bPnl.add( lblSpcN ); 
        spcN = new TextField();
        bPnl.add( spcN );
        
        lblSpcN2 = new Label( CHM.getResourceString( resSet, "\u09b4" ));
        bPnl.add( lblSpcN2 ); 
        spcN2 = new TextField();
        bPnl.add( spcN2 );
        
        bPnl = new BorderPanel();
        bPnl.setLayout(new GridLayout( 1, 2 ));
        
        try {
            bPnl.setBevelStyle(0);
            bPnl.setAlignStyle(0);
            bPnl.setIPadTop(10);
            bPnl.setIPadBottom(10);
            bPnl.setIPadSides(10);
        } catch (PropertyVetoException PVE) { }
        
        gbc.weighty = 1;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        extraPnl.add(bPnl, gbc);
        
        lblBlkSize = new Label( CHM.getResourceString( resSet, "\u09b5" ));
        bPnl.add( lblBlkSize ); 
        
        blkSize = new TextField();
        bPnl.add( blkSize );
        
        bPnl = new BorderPanel( CHM.getResourceString( resSet,  "\u09a8" ));
        bPnl.setLayout(new GridLayout());
        
        try {
            bPnl.setBevelStyle( 0 );
            bPnl.setAlignStyle( 0 );
            bPnl.setIPadSides(10);
            bPnl.setIPadBottom(10);
        } catch (PropertyVetoException PVE) { }
        
        gbc.weighty = 1;
        gbc.gridheight = GridBagConstraints.RELATIVE;
        mainPnl.add(bPnl, gbc);
        addOpts = new TextField();
        bPnl.add( addOpts );
        
        bPnl = new BorderPanel( CHM.getResourceString(resSet, "\u09a6"));
        bPnl.setLayout(new GridBagLayout());
        
        try {
            bPnl.setBevelStyle( 0 );
            bPnl.setAlignStyle( 0 );
            bPnl.setIPadSides(5);
            bPnl.setIPadBottom(10);
        } catch (PropertyVetoException PVE) { }
        
        gbc.gridheight = GridBagConstraints.REMAINDER;
        mainPnl.add(bPnl, gbc);
        
        optsViewPnl = new BorderPanel();
        optsViewPnl.setLayout(new GridLayout());
        
        try {
            optsViewPnl.setBevelStyle( 0 );
            optsViewPnl.setIPadSides(10);
            optsViewPnl.setIPadBottom(0);
            optsViewPnl.setPaddingTop(0);
            optsViewPnl.setPaddingBottom(0);
        } catch (PropertyVetoException PVE) { }
        bPnl.add( optsViewPnl, gbc);
        
        optsView = new Label();
        optsViewPnl.add(optsView);
        
        // Seven rows for three buttons: GridLayout makes every cell equal, so each button gets one
        // seventh of the column height minus the 25 pixel gaps, and the lower four cells stay
        // empty.
        btnPnl = new Panel(new GridLayout(7, 1, 0, 25));
        gbc.weightx = 0.0;
        // Width and height are still REMAINDER from earlier steps, so the button panel closes the
        // row to the right of mainPnl; fill VERTICAL with weightx 0 keeps it at the buttons'
        // preferred width.
        gbc.insets = new Insets(15, 0, 20, 10);
        gbc.fill = GridBagConstraints.VERTICAL;
        
        add(btnPnl, gbc);
        
        btnPnl.add(proveAid.makeOkButton( CHM.getResourceString(resCom, "\u0100" )));
        btnPnl.add(proveAid.makeCancelButton( CHM.getResourceString( resCom, "\u0101" )));
        
        help = new Button(CHM.getResourceString(resCom, "\u0102" ));
        btnPnl.add(help);
        
        msg = CHM.msgFormat( CHM.getResourceString( resSet, "\u09ac" ), new String[] { CHM.getResourceString( resSet, "\u0974" ) });
        setTitle(msg);   // Title
        
        // Must come last, because registerListeners dereferences spcType, spcN, spcN2 and blkSize,
        // which exist only after the steps above.
        registerListeners();
    }
    
    /**
     * Registers MainDialog to its components 
     */
    @Override
    public void registerListeners() {
        // The parent wires the record controls first. The same dialog instance is the listener for
        // all of them, and the handlers tell the sources apart by identity.
        super.registerListeners();
        
        spcType.addItemListener(this);
        spcN.addKeyListener(this);
        spcN2.addKeyListener(this);
        blkSize.addKeyListener(this);
        
        TFHandler.register(spcN, 1, 5);
        TFHandler.register(spcN2, 1, 5);
        TFHandler.register(blkSize, 1, 5);
    }
    
    /**
     * Prove a valid range of elements
     */
    @Override
    public void onProve() throws ProveException {
        // The parent checks run first; if one throws ProveException, the field checks below are
        // not reached.
        super.onProve();
        
        // These ranges match the clamping in keyReleased: the first space amount must be 1 to
        // 32767, and the second amount and block size must be 0 to 32767.
        ProveAid.proveIntFld(spcN, 1, Short.MAX_VALUE);
        ProveAid.proveIntFld(spcN2, 0, Short.MAX_VALUE);
        ProveAid.proveIntFld(blkSize, 0, Short.MAX_VALUE);
    }
    
    /**
     * Loads or stores the data 
     */
    @Override
    public void onCarry(boolean LOAD) {
        
        // Only the load direction is handled here. No store step is needed for these fields,
        // because keyReleased and itemStateChanged already write each edit into the template.
        // select(int) picks by position, so the stored space type must be an index from 0 to 3.
        if ( LOAD ) { 
            spcType.select( tmplt.getSpaceType(bSend) ); 
            spcN.setText( Integer.toString(tmplt.getSpaceN(bSend)) ); 
            spcN2.setText( Integer.toString(tmplt.getSpaceN2(bSend)) ); 
            blkSize.setText( Integer.toString(tmplt.getBlkSize(bSend)) ); 
        }
        // The parent then loads its own controls.
        super.onCarry(LOAD);
    }
    
    /**
     * Grey different componentes
     */
    @Override
    public void onGreyComps() {
        // Dispatches to this class's enableComp, which runs the parent's greying before greying
        // the space amounts.
        enableComp();               
    }
    
    /** 
     * actionPerformed is called to respond to user action by the associated component. 
     * This method then responds with calling the corresponding prozedure.
     * @param AE Reference to the Eventobject. 
     */
    @Override
    public void actionPerformed( ActionEvent AE) { 
        Object obj = AE.getSource();
        
        // Only the help button is handled, and the event is not passed to the parent; the OK and
        // Cancel buttons come from proveAid and are not tested here.
        if (obj == help) { 
            CHM.showDoc(resSet, "DlgFTINDOptFull.html");
        }
    }

    /**
     * Handles item events from the components.
     * @param IE Reference to the Eventobject.
     */
    @Override
    public void itemStateChanged(ItemEvent IE) {
	Object obj = IE.getSource();
        
        if (obj == spcType) {
            // Stores the position of the selection, matching the index order set up in onAddComps,
            // for the direction chosen by bSend.
            tmplt.setSpaceType( spcType.getSelectedIndex(), bSend );
        }
        // Always forwarded, so the parent still handles recFrmt, recLen and its own controls.
        super.itemStateChanged(IE);
    }
    
    /**
     * Methode for handle keyboard-input.
     * @param KE Eventdata-object.
     */
    @Override
    public void keyPressed(KeyEvent KE) { 
	Object obj = KE.getSource();
        
        // Only these three fields are filtered, and the parent's keyPressed is not called. Since
        // && binds tighter than ||, the test reads: (space up to '/') or (above '9' and neither
        // DEL nor undefined). For example, '-' (45) and 'a' (97) are consumed, while '5' and
        // backspace (8) pass.
        if (obj == spcN || obj == spcN2 || obj == blkSize) {
            // Printable non-digits are consumed with a beep, while control characters (backspace,
            // tab, enter, delete) and keys without a character (arrows, Home, End, Shift) pass
            // through. Any other character above '9', letters included, is rejected.
            if (KE.getKeyChar() >= ' ' && KE.getKeyChar() < '0' || KE.getKeyChar() > '9' && KE.getKeyChar() != 127 && KE.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
                // Discard
                KE.consume();
                Toolkit.getDefaultToolkit().beep();
            }
        }
     }
     
    /** 
     * keyReleased is called to respond to a key event
     * @param KE Reference to the Eventdata-object.
     */
    @Override
    public void keyReleased(KeyEvent KE) {
        Object obj = KE.getSource();
        int iVal;
        
        // Each field is parsed, clamped and stored. A non-number, including empty text or a value
        // beyond int range such as 9999999999, becomes 1 here and 0 for the other two fields. For
        // example, 99999 becomes min(32767, 99999) = 32767. Only the template gets the clamped
        // value; the text field keeps what was typed, and onProve checks its range later.
        if (obj == spcN) {
            try {
                iVal = Integer.parseInt( spcN.getText() );
            }
            catch (NumberFormatException e) {
                iVal = 1;
            }
            iVal = Math.max( 1,  Math.min( Short.MAX_VALUE, iVal ));
            tmplt.setSpaceN( iVal, bSend );
        }
        else if (obj == spcN2) {
            try {
                iVal = Integer.parseInt( spcN2.getText() );
            }
            catch (NumberFormatException e) {
                iVal = 0;
            }
            iVal = Math.max( 0,  Math.min( Short.MAX_VALUE, iVal ));
            tmplt.setSpaceN2( iVal, bSend );
        }
        else if (obj == blkSize) {
            try {
                iVal = Integer.parseInt( blkSize.getText() );
            }
            catch (NumberFormatException e) {
                iVal = 0;
            }
            iVal = Math.max( 0,  Math.min( Short.MAX_VALUE, iVal));
            tmplt.setBlkSize( iVal, bSend );
        }
        // Passed up so the parent's keyReleased can store what was typed in recLenVal.
        super.keyReleased(KE);
    }
    
    /**
     * Nothing happens for typed keys; filtering is done in keyPressed and storing in keyReleased.
     */
    @Override
    public void keyTyped(KeyEvent KE) {

    }
    
    /**
     * Enables or greys the space parameters depending on the selected space type
     */
    @Override
    public void enableComp() { 
        // The parent first greys the record controls according to APPEND and the record length
        // checkbox; the space type choice and block size are not greyed here.
        super.enableComp();
        // Index 0 of spcType disables both amounts and their labels; Cylinders, Tracks or Avblock
        // enables them.
        lblSpcN.setEnabled( spcType.getSelectedIndex() != 0 );
        spcN.setEnabled( spcType.getSelectedIndex() != 0 );
        lblSpcN2.setEnabled( spcType.getSelectedIndex() != 0 );
        spcN2.setEnabled( spcType.getSelectedIndex() != 0 );
    }             
}
