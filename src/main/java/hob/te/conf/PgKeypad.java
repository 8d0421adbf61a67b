/*
 * Copies the keypad scheme's settings between this page's AWT controls and the SchKeyPad held by
 * the sheet's tie. onAddComps creates the controls and registers this page as their listener, so
 * it must run before onCarry touches them. onCarry(true) fills the controls from the scheme and
 * onCarry(false) writes them back. Column and row counts are shown in Choices whose item index is
 * the count minus one. The Customize button opens a modal DlgKeyPad sized to the chosen rows and
 * columns, and stores the keypad data it returns.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.te.SchKeyPad;
import hob.tools.AHM;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

/************************************************************
 * Class PgKeypad<br>
 * <p/>
 * Configuration page for the keypad scheme.
 */
public class PgKeypad extends PgFront implements ActionListener {

    protected Checkbox chkPerm;
    protected Checkbox chkLoad;

    /**
     * cbCol and cbRow list the counts 1 to SchKeyPad.MAX, so item index = count - 1; cbPlace holds
     * three placement entries whose index is stored as is.
     */
    protected Choice cbCol;
    protected Choice cbRow;
    protected Choice cbPlace;

    protected Button buttCtm;

    protected void init() {
        setName(getResString("\u0448"));
    }

    /**
     * The scheme is fetched again on every call rather than cached, so each call works on the
     * scheme the tie holds at that moment.
     */
    public void onCarry(boolean load) {
        super.onCarry(load);

        // Grab some members from parent at the beginning
        SchKeyPad kpScheme = (SchKeyPad) ((TieSch) getSheet().getTie()).getScheme();

        if (load) {
            // Settings Keypad Control Data (sending)
            chkPerm.setState(kpScheme.perm);
            // Scheme counts start at 1 and Choice indexes at 0: colno 3 selects item index 2,
            // which shows "3".
            cbCol.select(kpScheme.colno-1);
            cbRow.select(kpScheme.rowno-1);
            // place is used directly as an index, so it must be 0, 1 or 2 to match the three
            // cbPlace entries.
            cbPlace.select(kpScheme.place);
            chkLoad.setState(kpScheme.loadkp);
        }
        else {
            // Settings Keypad Control Data (receiving)
            kpScheme.perm=chkPerm.getState();
            // Reverses the load mapping: selected index 2 is stored as colno 3.
            kpScheme.colno=cbCol.getSelectedIndex()+1;
            kpScheme.rowno=cbRow.getSelectedIndex()+1;
            kpScheme.place=cbPlace.getSelectedIndex();
            kpScheme.loadkp=chkLoad.getState();
        } // 	if..then..else (load)
    }


    public void onAddComps() {
        super.onAddComps();

        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx=1.0;
        gbc.weighty=0.0;
        gbc.insets = new Insets(5,5,0,5);
        gbc.fill = GridBagConstraints.BOTH;
        // Add name of scheme panel
        Panel panelSchName = new Panel();
        panelSchName.setLayout(new GridBagLayout());
        add(panelSchName, gbc);
        // add label to our top panel
        gbc.weightx=0.0;
        gbc.insets = new Insets(5,5,5,5);
        panelSchName.add(createNameLbl(getResString("\u0454")), gbc);
        gbc.gridx = 1;
        gbc.weightx=1.0;
        panelSchName.add(createNameFld(), gbc);

        // Add Main Parent Panel
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weighty=1.0;
        BorderPanel panelMain=new BorderPanel();
        try{
            panelMain.setBevelStyle(0);
        }catch(PropertyVetoException e){;}
        panelMain.setLayout(new GridBagLayout());
        add(panelMain, gbc);

        gbc.gridy = 0;
        gbc.weightx=0.0;
        gbc.weighty=0.2;
        // REMAINDER lets the checkbox span the whole row; gridwidth is set back to 1 below so the
        // label and Choice pairs share row 1.
        gbc.gridwidth=GridBagConstraints.REMAINDER;
        chkPerm = new Checkbox(getResString("\u08a0"));
        panelMain.add(chkPerm,gbc);

        // get ready to add combo boxes
        gbc.gridy = 1;
        gbc.weightx = 0.0;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth=1;
        Label lbCol = new Label(getResString("\u0740"));
        panelMain.add(lbCol, gbc);

        gbc.gridx = 1;
        gbc.weightx = 1.0;
        cbCol = new Choice();
        panelMain.add(cbCol, gbc);
        // Items run from "1" to the MAX value, so a selected index plus one gives the count.
        for (int ct = 1; ct <= SchKeyPad.MAX; ct++) cbCol.addItem(Integer.toString(ct));

        gbc.gridx = 2;
        gbc.weightx = 0.0;
        Label lbRow = new Label(getResString("\u08a1"));
        panelMain.add(lbRow, gbc);

        gbc.gridx = 3;
        gbc.weightx = 1.0;
        cbRow = new Choice();
        panelMain.add(cbRow, gbc);
        for (int ct = 1; ct <= SchKeyPad.MAX; ct++) cbRow.addItem(Integer.toString(ct));

        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.weightx = 0.0;
        gbc.anchor = GridBagConstraints.WEST;
        Label lbPlace=new Label(getResString("\u08a2"));
        panelMain.add(lbPlace, gbc);

        gbc.gridx=1;
        gbc.weightx=1.0;
        gbc.gridwidth=GridBagConstraints.REMAINDER;
        // NONE keeps the placement Choice at its preferred width, even though REMAINDER gives it
        // the rest of the row.
        gbc.fill = GridBagConstraints.NONE;
        cbPlace=new Choice();
        panelMain.add(cbPlace, gbc);
        // Build current Combo box
        cbPlace.addItem(getResString("\u08a3"));
        cbPlace.addItem(getResString("\u08a4"));
        cbPlace.addItem(getResString("\u08a5"));

        // Add preloading of KeyPad Options
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.weightx = 0.0;
        // Add keypad checkbox
        gbc.gridwidth=GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.BOTH;
        chkLoad = new Checkbox(getResString("\u08a6"));
        panelMain.add(chkLoad, gbc);

        // Add Customize Button
        gbc.gridy = 4;
        gbc.weightx = 0.2;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.NONE;
        buttCtm=new Button(getResString("\u08a7"));
        panelMain.add(buttCtm,gbc);

        chkPerm.addItemListener(this);
        chkLoad.addItemListener(this);
        cbCol.addItemListener(this);
        cbRow.addItemListener(this);
        cbPlace.addItemListener(this);

        buttCtm.addActionListener(this);
    }

    public void greyComp(Component comp, boolean lock) {
        // Customize is never greyed, whatever lock the caller passes; chkLoad is forced locked
        // unless placement index 2 is selected, and is otherwise left to the caller's lock.
        if (comp.equals(buttCtm)) lock=false;
        else if (comp.equals(chkLoad) && cbPlace.getSelectedIndex()!=2) lock=true;
        super.greyComp(comp, lock);
    }

    public String getHelpURL() {
        return "PgKeypad.html";
    }

    //Handles action events from default correctly
    public void actionPerformed(ActionEvent e) {
        // Only the Customize button is handled here; the other controls report through item
        // events.
        if (e.getSource().equals(buttCtm)) {
            // Defined local variables from parent or these widgets
            SchKeyPad kpScheme = (SchKeyPad) ((TieSch) getSheet().getTie()).getScheme();
            BundleTE bundle= (BundleTE)getSheet().getTie().getDlg().getProp("te.bundle");
            DlgKeyPad dlg = new DlgKeyPad(AHM.getNearestFrame(this), bundle,
                    (TieSch) getSheet().getTie());
            // Row count is passed before column count, both converted from Choice index to count.
            dlg.setData((cbRow.getSelectedIndex()+1), (cbCol.getSelectedIndex()+1),kpScheme.keypad);
            dlg.setVisible(true);
            // The DlgKeyPad is Modal so this will stop us here
            if (dlg.keyData != null) {
                setDirty(true);
                kpScheme.keypad=dlg.keyData;
            } // if (data!=null)
        } // if (action.equals(Customize))
    } // actionPerformed

    public void itemStateChanged(ItemEvent e) {
        super.itemStateChanged(e);
        // Only a placement change can alter whether chkLoad is enabled, so only that source
        // re-runs the greying.
        if(e.getSource().equals(cbPlace)) onGreyComps();
    }
} // PgKeypad
