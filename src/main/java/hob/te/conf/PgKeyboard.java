package hob.te.conf;

import hob.comm.Hobjni;
import hob.lau.BundleTE;
import hob.te.HobAction;
import hob.te.KybInfo;
import hob.te.SchKeyboard;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.HobContext;
import hob.tools.MList;
import hob.tools.MessageDialog;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.TFHandler;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.beans.PropertyVetoException;
import java.util.Enumeration;
import java.util.Hashtable;

import symantec.itools.awt.BorderPanel;

/**
 * Settings page for the keyboard scheme. The table's column 0 holds each mapping's key text, and
 * that text is how a row is tied back to its KybInfo in the scheme.
 */
public class PgKeyboard extends PgFront implements ActionListener {

    protected Checkbox chkAroErr;
    protected TextField tfQuietTime;

    protected Button buttAdd;
    protected Button buttEdit;
    protected Button buttDel;
    protected MList listKeys;

    protected SchKeyboard kbScheme;

    protected Button buttPreview;


    protected void init() {
        setName(getResString("\u0446"));
    }


    public void onCarry(boolean load) {
        super.onCarry(load);
        // Looked up again on every carry, so later list and scheme edits always go to the scheme
        // that is current at that moment.
        kbScheme = (SchKeyboard) ((TieSch) getSheet().getTie()).getScheme();
        if (load) {
            // Settings - Keyboard Tab (receiving)
            chkAroErr.setState(kbScheme.aroErr);
            tfQuietTime.setText(Integer.toString(kbScheme.quietTime));

            // Get the Keyboard info and save them into our arrays (for sorting later)
            Hashtable keyboard = kbScheme.getKeyBoard();
            Enumeration enu = keyboard.elements();
            // remove all rows first
            while (listKeys.getNumberOfRows() > 0) listKeys.removeRow(0);

            // Both arrays are sized from the same table so that each index pairs a key text with
            // its KybInfo.
            String[] tmpKeyTxt = new String[keyboard.size()];
            KybInfo[] tmpKybInfo = new KybInfo[keyboard.size()];
            int ct = 0;
            while (enu.hasMoreElements()) {
                KybInfo keyInfo = (KybInfo) enu.nextElement();
                tmpKeyTxt[ct] = keyInfo.getText();
                tmpKybInfo[ct] = keyInfo;
                ct++;
            }
            // Now sort by the String used in our listbox (String[])
            // Switch the objects in the same order while sorting
            KybInfo[] newKybInfo = sortKybInfos(tmpKeyTxt, tmpKybInfo);

            // Now put all the sorted info into list
            for (int i = 0; i < newKybInfo.length; i++) {
                KybInfo keyInfo = newKybInfo[i];
                HobAction ha = HobAction.fromActStr(keyInfo.hastr);
                // Entries whose action string does not parse are left out of the list but stay in
                // the scheme.
                if (ha != null) {
                    listKeys.addCell(listKeys.getNumberOfRows(), 0, keyInfo.getText());
                    // The action type index returned by getActionType() selects the type name to
                    // show, so it has to be in range for the array returned here.
                    listKeys.addCell(listKeys.getNumberOfRows() - 1, 1, HobAction.getActionTypes(228614,
                            0x180000 | HobAction.getRights((BundleTE) HobContext
                                    .getFeature("bundleTE")))[ha.getActionType()]);
                    listKeys.addCell(listKeys.getNumberOfRows() - 1, 2, ha.fullName);
                }
            }
            // Selecting the first row lets Edit and Delete start out enabled. An empty list leaves
            // nothing selected.
            if (listKeys.getNumberOfRows() > 0) listKeys.setSelectedRow(0);
        } else {
            // Settings - Keyboard Tab (storing)
            kbScheme.aroErr = chkAroErr.getState();
            // Throws NumberFormatException on text that is not a number. onProve bounds this field
            // to 0..9999.
            kbScheme.quietTime = Integer.parseInt(tfQuietTime.getText());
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
        gbc.weighty=0.8;
        BorderPanel panelMain=new BorderPanel();
        try{
            panelMain.setBevelStyle(0);
        }catch(PropertyVetoException e){;}
        add(panelMain, gbc);

        // Set inside our parent panel
        panelMain.setLayout(new GridBagLayout());
        gbc.gridy = 0;

        // Checkbox - Arrow Error Report
        gbc.weightx=0.0;
        gbc.weighty=0.2;
        gbc.gridy = 1;
        chkAroErr = new Checkbox(getResString("\u09f1"));
        panelMain.add(chkAroErr, gbc);

        // Add another panel to hol the text field and label
        Panel invisPane = new Panel();
        invisPane.setLayout(new GridBagLayout());
        // Constraints for the panel to center it
        GridBagConstraints gbc2 = new GridBagConstraints();
        gbc2.weightx=0.0;
        gbc2.weighty=0.0;
        gbc2.fill=GridBagConstraints.NONE;
        // Add "Quite Time"
        Label lbl = new Label(getResString("\u0951"));
        invisPane.add(lbl, gbc2);
        tfQuietTime = new TextField();
        gbc2.weightx=1.0;
        gbc2.fill=GridBagConstraints.HORIZONTAL;
        invisPane.add(tfQuietTime, gbc2);
        Label lbms=new Label(getResString("\u0957"));
        gbc2.weightx=0.0;
        gbc2.fill=GridBagConstraints.NONE;
        invisPane.add(lbms, gbc2);

        // Add this panel to the main panel
        gbc.gridy=2;
        panelMain.add(invisPane,gbc);

        // Add Static Border
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.weightx=1.0;
        gbc.weighty=1.0;
        BorderPanel mapPanel=new BorderPanel();
        try{
            mapPanel.setBevelStyle(0);
            mapPanel.setAlignStyle(0);
            mapPanel.setLabel(getResString("\u09ff"));
        }catch(PropertyVetoException e){;}
        panelMain.add(mapPanel,gbc);

        // Setup the layout manager
        mapPanel.setLayout(new GridBagLayout());
        gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx=1.0;
        gbc.weighty=0.8;
        gbc.fill=GridBagConstraints.BOTH;
        gbc.insets = new Insets(5,5,5,5);
        // Create MyList
        listKeys = new MList(3);
        // Define Headings
        listKeys.setHeading(getResString("\u09f7"), 0);
        listKeys.setHeading(getResString("\u09f8"), 1);
        listKeys.setHeading(getResString("\u09f9"), 2);
        listKeys.setAllowSorting(true);
        // Define ColumnSizes
        try {
            int[] sizes = {130, 130, 130};
            listKeys.setColumnSizes(sizes);
        } catch (PropertyVetoException e) {
            ;
        }
        mapPanel.add(listKeys, gbc);

        // Add Panel for the 4 Buttons
        gbc.gridy=1;
        gbc.weighty=0.0;
        Panel paneButt = new Panel();
        mapPanel.add(paneButt, gbc);

        // Add the 4 Buttons
        buttAdd = new Button(getResString("\u09fe"));
        buttEdit = new Button(getResString("\u0922"));
        buttDel = new Button(getResString("\u0924"));
        buttPreview = new Button(getResString("\u0913"));
        paneButt.add(buttAdd);
        paneButt.add(buttEdit);
        paneButt.add(buttDel);
        paneButt.add(buttPreview);

        // Now add the TextField Listener
        TFHandler.register(tfQuietTime, 1, 4);

        // And lastly add all the Listeners
        chkAroErr.addItemListener(this);
        tfQuietTime.addKeyListener(this);
        buttAdd.addActionListener(this);
        buttEdit.addActionListener(this);
        buttDel.addActionListener(this);
        buttPreview.addActionListener(this);
        listKeys.addItemListener(this);
        listKeys.addActionListener(this);
    }


    public void onProve() throws ProveException {
        super.onProve();
        ProveAid.proveIntFld(tfQuietTime, 0, 9999);
    }


    public void greyComp(Component comp, boolean lock) {
        // Edit and Delete are only unlocked while a row is selected. A lock request always passes
        // through unchanged.
        if ((comp == buttEdit || comp == buttDel) && lock == false) {
            if (listKeys.getSelectedRow() == -1) lock = true;
        }
        super.greyComp(comp, lock);
    }


    public String getHelpURL() {
        return "PgKeyboard.html";
    }


    public void itemStateChanged(ItemEvent e) {
        super.itemStateChanged(e);
        // Selecting a list row arrives here as an item event, so the button states have to be
        // recomputed here.
        onGreyComps();  // otherwise list box won't trigger greyed buttons
    }


    //Handles action events from default correctly
    public void actionPerformed(ActionEvent e) {
        // Any action marks the page dirty, even when the dialog it opens is cancelled.
        setDirty(true);
        if (e.getSource().equals(buttAdd)) action_Add(); else
            if (e.getSource().equals(buttEdit) || e.getSource() == listKeys) action_Edit(); else
                if (e.getSource().equals(buttDel)) action_Delete(); else
                    if (e.getSource().equals(buttPreview)) {
                        action_Preview();
                    }
    }


    /************************************************************
     * Executed when the user clicks the Add button.  Brings up
     * the DlgKeyboard Dialog.
     */
    private void action_Add() {

        // Open Keyboard Dlg
        DlgKeyboard dlg = new DlgKeyboard(AHM.getNearestFrame(this),
                (BundleTE) getSheet().getTie().getDlg().getProp("te.bundle"));
        dlg.setVisible(true);
        if (dlg.modified) {
            KybInfo newkey = dlg.getData();
            int typ = dlg.getActType();
            String act = dlg.getActData();

            // Check if a duplicate key is present
            if (isDuplicate(newkey.getText()) == -1) {
                // update our list
                int rows = listKeys.getNumberOfRows();
                // create HobAction to get name to be displayed
                HobAction ha = HobAction.fromActStr(Integer.toString(typ), act);
                String[] types = HobAction.getActionTypes(228614,
                        0x180000 | HobAction.getRights((BundleTE) HobContext
                                .getFeature("bundleTE")));
                listKeys.addCell(rows, 0, newkey.getText());
                listKeys.addCell(rows, 1, types[typ]);
                listKeys.addCell(rows, 2, ha.fullName);
                // update our scheme
                kbScheme.setKeyData(newkey);
            } // if (no duplicate key)
            else {
                // Object exists so Ask if they wish to overwrite?
                int sel = MessageDialog.messageBox(this, getResString("\u09fb"), 12);
                // Yes overwrites the existing key. Any other answer discards the new key.
                if (sel == MessageDialog.YES) updateEntry(newkey); // if (Yes)
            } // Else (duplicate key exists)
        }// if (modified)
        onGreyComps();
    } // action_Add()


    /************************************************************
     * Executed when the user clicks the Edit button.  Brings up
     * the DlgKeyboard Dialog.
     */
    private void action_Edit() {
        String strSel;
        String objKeyText;
        KybInfo objKey;
        DlgKeyboard dlg;

        int idx = listKeys.getSelectedRow();
        if (idx != -1) {
            // get the one selected in our list box
            strSel = listKeys.getCellText(idx, 0);
            // The scheme entry is found through the text displayed in the table, which relies on
            // row text and scheme text being kept identical.
            objKey = kbScheme.findKeyMatch(strSel);
            objKeyText = objKey.getText();

            // Open Keyboard Dlg and setData
            dlg = new DlgKeyboard(AHM.getNearestFrame(this), (BundleTE) getSheet().getTie().getDlg().getProp(
                    "te.bundle"));
            HobAction ha = HobAction.fromActStr(objKey.hastr);
            dlg.setData(objKeyText, ha.getActionType(), ha.fullName);
            dlg.setVisible(true);

            if (dlg.modified) {
                KybInfo newKey = dlg.getData();
                // get the new text and make sure it doesn't already exist
                String newKeyText = newKey.getText();
                // A collision is ignored when it is the edited entry's own text, so keeping the
                // same key simply updates it in place.
                if ((isDuplicate(newKeyText) != -1) && !newKeyText.equals(objKeyText)) {
                    // Object exists so Ask if they wish to overwrite?
                    int sel = MessageDialog.messageBox(this, getResString("\u09fb"), 12);
                    // if yes (overwrite) or else (no overwrite)
                    if (sel == MessageDialog.YES) { //if (Yes)
                        kbScheme.removeKeyData(objKey);
                        listKeys.removeRow(idx);
                        updateEntry(newKey);
                    }
                } else {
                    // if they didn't change the key then reinstate the old objKey
                    if (!dlg.keymod) {
                        // The dialog left the key unchanged, so its key fields are copied back
                        // from the original entry, keeping the scheme key and row text the same.
                        newKey.mod = objKey.mod;
                        newKey.code = objKey.code;
                        newKey.ch = objKey.ch;
                        newKeyText = objKeyText;
                    }
                    // update our object and our listKeys
                    kbScheme.removeKeyData(objKey);
                    kbScheme.setKeyData(newKey);
                    // addCell on an existing row overwrites that row's cell in place.
                    listKeys.addCell(idx, 0, newKeyText);
                    ha = HobAction.fromActStr(newKey.hastr);
                    listKeys.addCell(idx, 1, HobAction.getActionTypes(228614,
                                    0x180000
                                    | HobAction.getRights((BundleTE) HobContext.getFeature("bundleTE")))[ha
                            .getActionType()]);
                    listKeys.addCell(idx, 2, ha.fullName);
                } // Else (no duplicate or key text unchanged)
            } // if Modified
        } // end if
        onGreyComps();
    } // action_Edit()


    /************************************************************
     * Executed when the user clicks the Delete button.  Removes
     * the selected key from the list and the scheme.
     */
    private void action_Delete() {
        String strSel;
        KybInfo objKey;

        int idx = listKeys.getSelectedRow();
        if (idx != -1) {
            strSel = listKeys.getCellText(idx, 0);
            // The row is removed first. The selection then moves to the row that took its place,
            // or to the previous row when the last row was deleted. For example, deleting row 2 of
            // 3 leaves 2 rows, so row 1 is selected.
            listKeys.removeRow(idx);

            int iRows = listKeys.getNumberOfRows();
            if (iRows > 0) {
                // select next row
                if (iRows > idx) listKeys.setSelectedRow(idx); else
                    listKeys.setSelectedRow(idx - 1);
            }
            // Now remove the key from our KyBoard
            objKey = kbScheme.findKeyMatch(strSel);
            kbScheme.removeKeyData(objKey);
            onGreyComps();
        } // if (index != -1)
    } // action_Delete()


    private void action_Preview() {
        try {
            // Catches Throwable so that a missing native library (Hobjni), which can raise linkage
            // errors, only logs a message and does not break the page.
            DlgKybPreview dlg = new DlgKybPreview(this, new Hobjni(CHM.m_OurHome), kbScheme);
            dlg.setVisible(true);
        }
        catch (Throwable e) {
            System.out.println("hob.te.conf.PgKeyboard - Hobjni not installed (" + e + ")");
        }
    }///action_Preview()
    
    /***********************************************************
     * Private Methods
     ***********************************************************/
    private int isDuplicate(String key) {
        String str;
        int ct;

        for (ct = 0; ct < listKeys.getNumberOfRows(); ct++) {
            str = listKeys.getCellText(ct, 0);
            if (str.equals(key)) return (ct);
        }
        return (-1);
    } // isDuplicate()


    /**
     * Only called once isDuplicate has found newkey's text, so selRow is a valid row. Replaces
     * both the scheme entry and that row's three cells.
     */
    private void updateEntry(KybInfo newkey) {
        String newkeyText;
        KybInfo objKey;
        int selRow;

        // grab the key
        newkeyText = newkey.getText();
        // obtain the row for our listKeys
        selRow = isDuplicate(newkeyText);
        // remove from our keyboard map
        objKey = kbScheme.findKeyMatch(newkeyText);
        kbScheme.removeKeyData(objKey);
        kbScheme.setKeyData(newkey);
        listKeys.addCell(selRow, 0, newkeyText);
        // update the row
        HobAction ha = HobAction.fromActStr(newkey.hastr);
        listKeys.addCell(selRow, 1, HobAction.getActionTypes(228614,
                0x180000 | HobAction.getRights((BundleTE) HobContext
                        .getFeature("bundleTE")))[ha.getActionType()]);
        listKeys.addCell(selRow, 2, ha.fullName);
    } // updateEntry()


    /**
                 * This sorts an array of strings in ascending order
                 * using the BubbleSort Algorithm.
                 * @param tmpStrings Array of strings to be sorted.
                 * @param tmpObjs Array of objects corresponding to the string array.
                 *        The order of these objects will mimic the changes of the String array
                 * @return KybInfo array of sorted objects according to the String Array
                 **/
    private KybInfo[] sortKybInfos(String[] tmpStrings, KybInfo[] tmpObjs) {
        String tmp;
        KybInfo tmp2;

        int iSorted = 0, left = 0, right = tmpStrings.length - 1;
        for (int i = left; i <= right; i++) {
            boolean bSwap = false;
            for (int j = left; j < right - iSorted; j++) {
                // String.compareTo orders by UTF-16 code units, so uppercase text sorts before
                // lowercase.
                if (tmpStrings[j].compareTo(tmpStrings[j + 1]) > 0) {
                    tmp = tmpStrings[j];
                    tmpStrings[j] = tmpStrings[j + 1];
                    tmpStrings[j + 1] = tmp;
                    tmp2 = tmpObjs[j];
                    tmpObjs[j] = tmpObjs[j + 1];
                    tmpObjs[j + 1] = tmp2;
                    bSwap = true;
                } // if(string grater)
            } // for  (j)
            iSorted++;
            if (!bSwap) return (tmpObjs);
        } // for (i)
        return (tmpObjs);
    } // sortKybInfos()

} // PgKeyboard
