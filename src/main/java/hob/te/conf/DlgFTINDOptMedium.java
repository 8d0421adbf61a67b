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
public class DlgFTINDOptMedium extends DlgFTINDOptBasic implements Proveable, ActionListener, ItemListener, KeyListener {
    
    /** Label of the parameter <code>RECFORMAT</code> */
    protected Label lblRecFrmt;
    /** Selection list of parameter <code>RECFORMAT</code>*/
    protected Choice recFrmt;
    /** Checkbox of the record length parameter */
    protected Checkbox recLen;    
    /** Inputfield of the record length value */
    protected TextField recLenVal;
    
    /**
     * Constructor 
     * @param ftTmpltDlg Reference for the parentdialog
     * @param tmplt Reference for the belonging filetransfertemplate
     * @param bSend Flag senddialog (false = receivedialog)
     */
    public DlgFTINDOptMedium( DlgFTTemplate ftTmpltDlg, FTTemplate tmplt, boolean bSend ) {
        super (ftTmpltDlg, tmplt, bSend);
    }
    
    /**
     * Build and fill the dialog
     */
    @Override
    public void onAddComps () {
        Panel btnPnl, pnl;
        BorderPanel bPnl, optsViewPnl;
        GridBagConstraints gbc = new GridBagConstraints();
        String msg;
        
        setSize(CHM.getResourceDim( resSet, "\u09ad")); // Set dimension
        AHM.centerComponent(this);
        setBackground(SystemColor.control);
        setLayout(new GridBagLayout());
        
        // ************ Add components **************
        pnl = new Panel(new GridBagLayout());
        gbc.weightx = 1;
        gbc.weighty = 1;        
        gbc.insets = new Insets(5, 10, 5, 10);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        
        add(pnl, gbc);
        
        bPnl = new BorderPanel(CHM.getResourceString(resSet, "\u09a5"));
        bPnl.setLayout(new GridLayout(2, 2));
        
        try {
            bPnl.setBevelStyle(0);
            bPnl.setAlignStyle(0);
            bPnl.setIPadSides(10);
        } catch (PropertyVetoException PVE) { }
        
        gbc.weighty = 2;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        pnl.add(bPnl, gbc);
        
        cbAscii = new Checkbox("ASCII");
        bPnl.add(cbAscii);
        
        cbCrlf = new Checkbox("CRLF");
        bPnl.add(cbCrlf);
        
        cbAppend = new Checkbox("APPEND");
        bPnl.add(cbAppend);
        
        bPnl = new BorderPanel(CHM.getResourceString( resSet, "\u09ae"));
        bPnl.setLayout(new GridLayout(2, 2, 0, 10));
        try {
            bPnl.setBevelStyle(0);
            bPnl.setAlignStyle(0);
            bPnl.setIPadSides(10);
        } catch (PropertyVetoException PVE) {  }
        pnl.add( bPnl, gbc);
        
        lblRecFrmt = new Label( CHM.getResourceString( resSet, "\u09af" ));
        bPnl.add( lblRecFrmt );
        recFrmt = new Choice();
        bPnl.add( recFrmt );
        recFrmt.addItem(CHM.getResourceString( resSet, "\u09ba" ));
        recFrmt.addItem( "Fixed");
        recFrmt.addItem( "Variable"); 
        
        recLen = new Checkbox( CHM.getResourceString( resSet, "\u09b0" ));
        bPnl.add( recLen );
        recLenVal = new TextField();
        bPnl.add( recLenVal );
        
        bPnl = new BorderPanel(CHM.getResourceString( resSet, "\u09a8" ));
        bPnl.setLayout(new GridLayout());
        
        try {
            bPnl.setBevelStyle( 0 );
            bPnl.setAlignStyle( 0 );
            bPnl.setIPadSides(10);
            bPnl.setIPadBottom(10);
        } catch (PropertyVetoException PVE) { }
        
        gbc.weighty = 1;
        gbc.gridheight = GridBagConstraints.RELATIVE;
        pnl.add(bPnl, gbc);
        addOpts = new TextField();
        bPnl.add( addOpts );
        
        bPnl = new BorderPanel( CHM.getResourceString( resSet, "\u09a6" ));
        bPnl.setLayout(new GridBagLayout());
        
        try {
            bPnl.setBevelStyle( 0 );
            bPnl.setAlignStyle( 0 );
            bPnl.setIPadSides(5);
            bPnl.setIPadBottom(10);
        } catch (PropertyVetoException PVE) { }
        
        gbc.gridheight = GridBagConstraints.REMAINDER;
        pnl.add(bPnl, gbc);
        
        optsViewPnl = new BorderPanel();
        optsViewPnl.setLayout(new GridLayout());
        
        try {
            optsViewPnl.setBevelStyle(0);
            optsViewPnl.setIPadSides(10);
            optsViewPnl.setIPadBottom(0);
            optsViewPnl.setPaddingTop(0);
            optsViewPnl.setPaddingBottom(0);
        } catch (PropertyVetoException PVE) { }
        
        bPnl.add(optsViewPnl, gbc);
        
        optsView = new Label();
        optsViewPnl.add(optsView);
        
        // Six rows leave spare slots below the three buttons, which limits the button height.
        btnPnl = new Panel(new GridLayout(6, 1, 0, 25));
        
        gbc.weightx = 0.0;
        gbc.insets = new Insets(15, 0, 20, 10);
        gbc.fill = GridBagConstraints.VERTICAL;
        add(btnPnl, gbc);
        
        btnPnl.add(proveAid.makeOkButton(CHM.getResourceString(resCom, "\u0100")));
        btnPnl.add(proveAid.makeCancelButton(CHM.getResourceString(resCom, "\u0101")));
        
        help = new Button( CHM.getResourceString( resCom, "\u0102"));
        btnPnl.add( help );
        
        msg = CHM.msgFormat(CHM.getResourceString(resSet, "\u09ac"), 
                            new String[] { CHM.getResourceString( resSet, "\u0972" ) });
        setTitle(msg);   // Title
        
        registerListeners();
    }
    
    /**
     * Registers MainDialog to its components 
     */
    @Override
    public void registerListeners() {
        super.registerListeners();

        recFrmt.addItemListener(this);
        recLen.addItemListener(this);
        recLenVal.addKeyListener(this);
        
        // The limit of 5 fits the largest LRECL, 32767, which has five digits.
        TFHandler.register( recLenVal, 1, 5);
    }
    
    /**
     * Prove a valid range of elements
     */
    @Override
    public void onProve() throws ProveException {
        super.onProve();
        
        // The LRECL ceiling is 32767 in general and 32760 when getHostSys() returns 4. keyReleased
        // applies the same limit, and both places must stay in step.
        int maxLRECL = Short.MAX_VALUE;  // max possible LRECL is 32760 on host system 4, otherwise 32767
        if (tmplt.getHostSys() == 4) maxLRECL = 32760;
     
        // Record length is checked only when it can be edited, that is with APPEND off and the
        // checkbox on, the same condition that enables recLenVal in enableComp. A greyed field
        // with an out-of-range value does not block OK.
        if (!cbAppend.getState() && recLen.getState()) ProveAid.proveIntFld(recLenVal, 1, maxLRECL );
    }
    
    /**
     * Loads or stores the data 
     */
    @Override
    public void onCarry(boolean LOAD) {
        
        if (LOAD) { 
            // The record fields are loaded before the superclass fills its fields. Stores happen
            // immediately in the listeners instead.
            recFrmt.select( tmplt.getRecFormat(bSend) ); 
            recLen.setState( tmplt.isRecLength(bSend) ); 
            recLenVal.setText( Integer.toString( tmplt.getRecLengthVal(bSend)) ); 
        }
        
        super.onCarry(LOAD);
    }
    
    /**
     * Grey different componentes
     */
    @Override
    public void onGreyComps() {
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
        
        if (obj == help) { 
            CHM.showDoc(resSet, "DlgFTINDOptMedium.html");
        }
    }
    
    /**
     * Handles item events from the components.
     * @param IE Reference to the Eventobject.
     */
    @Override
    public void itemStateChanged(ItemEvent IE) {
	Object obj = IE.getSource();
        
	if (obj == recFrmt) {     
            // The stored value is the position in the list, so the order of the recFrmt entries
            // must stay fixed.
            tmplt.setRecFormat(recFrmt.getSelectedIndex(), bSend);
	} 
        else if (obj == recLen) {
            tmplt.setRecLength(recLen.getState(), bSend);
	} 
        
        super.itemStateChanged(IE);
    }    
    
    /**
     * Methode for handle keyboard-input.
     * @param KE Eventdata-object.
     */
    @Override
    public void keyPressed( KeyEvent KE) { 
	Object obj = KE.getSource();
        
	if (obj == recLenVal) { 
            // Printable non-digits are consumed with a beep. Control characters such as backspace
            // and delete, and keys without a character such as the arrows, still reach the field.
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
	
	if (obj == recLenVal) {
             try {
                iVal = Integer.parseInt( recLenVal.getText() );
            } catch (NumberFormatException e) {
                iVal = 1;
            }
            int maxLRECL = Short.MAX_VALUE;
            if (tmplt.getHostSys() == 4) maxLRECL = 32760;
            	    
            // Non-numeric or empty text falls back to 1. The result is then clamped to
            // 1..maxLRECL, so on host system 4 "32767" is stored as 32760.
            iVal = Math.max( 1,  Math.min( maxLRECL, iVal ));
            tmplt.setRecLengthVal( iVal, bSend );
	} 
        super.keyReleased(KE);
    }
    
    @Override
    public void keyTyped(KeyEvent KE) {
	
    }    
    
    /**
     * Enables or greys the record parameters depending on APPEND and the record length checkbox
     */
    @Override
    public void enableComp() { 
        super.enableComp();
        
        lblRecFrmt.setEnabled( !cbAppend.getState() );
        recFrmt.setEnabled( !cbAppend.getState() );

        recLen.setEnabled( !cbAppend.getState() );
	// The length value can be edited only when APPEND is off and the length checkbox is ticked.
	// Unticking recLen greys the field but keeps its text.
	recLenVal.setEnabled( !cbAppend.getState() && recLen.getState());
    }             
}
