/*
 * Builds and runs one page of extra connection settings, whose controls depend on the connection
 * scheme's protocol type. onAddComps first calls createOptComps to create the controls for that
 * type, then lays them out and registers this page as listener. onCarry(true) copies scheme values
 * into the controls and onCarry(false) writes them back, reading only controls that exist for the
 * current type. onProve checks field ranges, greyComp decides which controls are locked, and
 * itemStateChanged regreys after every selection. For type 6 a token button opens a popup whose
 * entries insert #token# text into the local status field.
 */
package hob.te.conf;

import hob.lau.SchSess;
import hob.lau.Svc;
import hob.te.HobAction;
import hob.te.SCVTTELNET;
import hob.te.SchConn;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.HobContext;
import hob.tools.MessageDialog;
import hob.tools.PanelPrn;
import hob.tools.Pg;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.TFHandler;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

/**
 * Extra settings page.
 */
public class PgSCExtraSet extends Pg implements ActionListener {
    /**
     * Controls below are created only for the protocol types that use them and stay null
     * otherwise, so every method tests protType before touching one.
     */
    protected Checkbox chkHostAlm, chkSSon, chk7Bit;
    protected Label lblPrintTo;
    protected Choice prnChc;
    protected Button confBtn;
    /**
     * Printer panel created in createOptComps for types 3, 5, 6 and 7; it supplies the printer
     * label, choice and configure button and holds the printer list carried in onCarry.
     */
    protected PanelPrn pnlPrn;
    protected Checkbox chkEuro;
    protected Label lblAutoConn, lblAck, lblDiscAfter, lblKeepAlive;
    protected TextField fldAutoConn, fldAck, fldDiscAfter, fldKeepAlive;
    protected Choice choiceCdPg, choiceScrSz;
    protected Label lblScrWidth;
    protected TextField fldScrWidth;
    protected Label lblScrHeight;
    protected TextField fldScrHeight;
    protected Checkbox chkDynModel;
    protected Choice choiceTermTyp, choiceCell;
    /**
     * Radio pair in one CheckboxGroup for the terminal type negotiation; Current maps to
     * termTypeNeg 0 and Custom to 1.
     */
    protected Checkbox chkTTNCurrent, chkTTNCustom;
    protected TextField fldTTNCustom;
    /**
     * Protocol type of the scheme, set in createOptComps and again in onAddComps; it selects which
     * controls exist, how they are laid out and which scheme fields are carried.
     */
    protected int protType;
    protected Label lblApp;
    protected TextField fldApp;
    protected Label lblUserMsg;
    protected TextField fldUserMsg;
    protected Checkbox chkAddrApp;
    protected Label lblLclStat;
    protected TextField fldLclStat;
    protected Button buttTokens;
    /**
     * Popup most recently attached by actionPerformed, kept so it can be removed before the next
     * one is added.
     */
    PopupMenu popTokens;
    /**
     * Session read from the dialog property in init; greyComp tests it for null before asking
     * whether it is a printer session.
     */
    SchSess schSess;

    /**
     * Reads the session once from the dialog's "te.sess" property so greyComp can use it later
     * without a lookup.
     */
    protected void init () {
        setName(getResString("\u0519"));
        schSess = (SchSess) ((TieSch) getSheet().getTie()).getDlg().
                getProp("te.sess");
    }

    /**
     * Builds the page: controls from createOptComps are placed with a single GridBagConstraints
     * that is changed step by step, so each add uses whatever width, fill, weight and insets the
     * earlier lines left set.
     */
    public void onAddComps () {
        super.onAddComps();
        // Must run before any layout below, because the switch adds controls that only
        // createOptComps creates.
        createOptComps();
        SchConn connScheme = (SchConn) ((TieSch) getSheet().getTie()).getScheme();
        protType = connScheme.getProtocolType();

        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        // Frame for the four timeout rows that every protocol type shows; it takes most of the
        // vertical weight.
        BorderPanel paneCommon = new BorderPanel(
                getResString("\u0441"), 0, 0);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1.0;
        gbc.weighty = 9.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(paneCommon, gbc);

        paneCommon.setLayout(new GridBagLayout());
        // From here constraints apply inside paneCommon: each row is a label of width 1 followed
        // by a field that ends the row with REMAINDER.
        gbc.insets = new Insets(4, 10, 3, 15);
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.NONE;

        gbc.gridwidth = 1;
        gbc.weightx = 2.0;
        lblAutoConn = new Label(getResString("\u0520"));
        paneCommon.add(lblAutoConn, gbc);
        fldAutoConn = new TextField();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        paneCommon.add(fldAutoConn, gbc);
        fldAutoConn.addKeyListener(this);
        TFHandler.register(fldAutoConn, 1, 3);

        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridwidth = 1;
        gbc.weightx = 2.0;
        lblAck = new Label(getResString("\u051f"));
        paneCommon.add(lblAck, gbc);
        fldAck = new TextField();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        paneCommon.add(fldAck, gbc);
        fldAck.addKeyListener(this);
        TFHandler.register(fldAck, 1, 2);

        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        lblDiscAfter = new Label(getResString("\u0521"));
        paneCommon.add(lblDiscAfter, gbc);
        fldDiscAfter = new TextField();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        paneCommon.add(fldDiscAfter, gbc);
        fldDiscAfter.addKeyListener(this);
        TFHandler.register(fldDiscAfter, 1, 2);

        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        lblKeepAlive = new Label(getResString("\u052e"));
        paneCommon.add(lblKeepAlive, gbc);
        fldKeepAlive = new TextField();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        paneCommon.add(fldKeepAlive, gbc);
        fldKeepAlive.addKeyListener(this);
        TFHandler.register(fldKeepAlive, 1, 2);
        gbc.insets.left = 6;

        // Types 3 and 7 replace the insets object entirely, so the left inset of 6 set just above
        // only holds for the other types.
        if (protType == 3 || protType == 7)
            gbc.insets = new Insets(0, 10, 0, 0);

        // One layout branch per protocol type; types with no case (any value not listed) get only
        // the timeout frame.
        switch (protType) {
            case 1:
            case -2:
            case 2:
                // Types 1, 2 and -2 share code page, euro and host alarm controls; type 2 adds
                // chkSSon, types 1 and -2 add screen size, width, height and dynamic model.
                gbc.gridwidth = 1;
                gbc.weightx = 0;
                add(new Label(getResString("\u051a")), gbc);
                gbc.gridwidth = GridBagConstraints.REMAINDER;
                gbc.fill = GridBagConstraints.HORIZONTAL;
                add(choiceCdPg, gbc);
                gbc.weightx = 1.0;
                choiceCdPg.addItemListener(this);
                choiceCdPg.add("***dummy***");
                choiceCdPg.remove("***dummy***");
                add(chkEuro, gbc);
                gbc.fill = GridBagConstraints.NONE;
                gbc.weightx = 0.0;
                chkEuro.addItemListener(this);
                add(chkHostAlm, gbc);
                chkHostAlm.addItemListener(this);
                if (protType == 2) {
                    add(chkSSon, gbc);
                    chkSSon.addItemListener(this);
                }
                if (protType == 1 || protType == -2) {
                    gbc.gridwidth = 1;
                    add(new Label(getResString("\u051c")), gbc);
                    gbc.gridwidth = GridBagConstraints.REMAINDER;
                    gbc.fill = GridBagConstraints.HORIZONTAL;
                    add(choiceScrSz, gbc);
                    choiceScrSz.addItemListener(this);

                    // RELATIVE puts the width label next to last in its row so the field with
                    // REMAINDER completes it.
                    gbc.gridwidth = GridBagConstraints.RELATIVE;
                    add(lblScrWidth, gbc);
                    gbc.gridwidth = GridBagConstraints.REMAINDER;
                    add(fldScrWidth, gbc);
                    fldScrWidth.addKeyListener(this);
                    gbc.gridwidth = GridBagConstraints.RELATIVE;
                    add(lblScrHeight, gbc);
                    gbc.gridwidth = GridBagConstraints.REMAINDER;
                    add(fldScrHeight, gbc);
                    fldScrHeight.addKeyListener(this);
                    add(chkDynModel, gbc);
                    chkDynModel.addItemListener(this);
                }
                break;
            case 5:
                // Type 5 gets the 7-bit checkbox and a printer row; the label and choice come from
                // pnlPrn, and the configure button ends the row.
                gbc.weightx = 0;
                add(chk7Bit, gbc);
                chk7Bit.addItemListener(this);
                gbc.gridwidth = 1;
                gbc.weightx = 0;
                lblPrintTo = pnlPrn.makeLbl(getResString("\u0641"));
                add(lblPrintTo, gbc);
                prnChc = pnlPrn.makeChoice();
                prnChc.addItemListener(this);
                gbc.weightx = 1.0;
                gbc.gridwidth = GridBagConstraints.RELATIVE;
                gbc.fill = GridBagConstraints.HORIZONTAL;
                add(prnChc, gbc);
                confBtn = pnlPrn.makeConfBtn(getResString("\u0642"));
                gbc.weightx = 0;
                gbc.gridwidth = GridBagConstraints.REMAINDER;
                add(confBtn, gbc);

                gbc.insets = new Insets(5, 0, 5, 0);
                break;
            case 3:
            case 7:
            case 4:
                // Types 3, 7 and 4 share 7-bit and terminal type; only 3 and 7 add the printer
                // row, host alarm and chkSSon.
                gbc.insets = new Insets(5, 10, 0, 15);
                gbc.weightx = 0;
                add(chk7Bit, gbc);
                chk7Bit.addItemListener(this);
                gbc.gridwidth = 1;
                add(new Label(getResString("\u0503")), gbc);
                gbc.gridwidth = GridBagConstraints.REMAINDER;
                gbc.fill = GridBagConstraints.HORIZONTAL;
                gbc.weightx = 1.0;
                add(choiceTermTyp, gbc);
                choiceTermTyp.addItemListener(this);
                if (protType == 3 || protType == 7) {
                    gbc.gridwidth = 1;
                    gbc.weightx = 0;
                    lblPrintTo = pnlPrn.makeLbl(getResString("\u0641"));
                    add(lblPrintTo, gbc);
                    prnChc = pnlPrn.makeChoice();
                    prnChc.addItemListener(this);
                    gbc.weightx = 1.0;
                    gbc.gridwidth = GridBagConstraints.RELATIVE;
                    gbc.fill = GridBagConstraints.HORIZONTAL;
                    add(prnChc, gbc);
                    confBtn = pnlPrn.makeConfBtn(getResString("\u0642"));
                    gbc.weightx = 0;
                    gbc.gridwidth = GridBagConstraints.REMAINDER;
                    add(confBtn, gbc);
                    add(chkHostAlm, gbc);
                    chkHostAlm.addItemListener(this);
                    add(chkSSon, gbc);
                    chkSSon.addItemListener(this);
                    gbc.insets = new Insets(5, 0, 5, 0);
                }
                // Lower frame with the negotiation radios and the custom text field; its weighty
                // of 5 lets it take the spare height.
                BorderPanel paneBot = new BorderPanel(getResString("\u0522"), 0, 0);
                paneBot.setLayout(new GridBagLayout());
                CheckboxGroup termNegGrp = new CheckboxGroup();
                chkTTNCurrent = new Checkbox(getResString("\u0524"));
                chkTTNCurrent.setCheckboxGroup(termNegGrp);
                gbc.weightx = 0;
                paneBot.add(chkTTNCurrent, gbc);
                chkTTNCustom = new Checkbox(getResString("\u0525"));
                chkTTNCustom.setCheckboxGroup(termNegGrp);
                gbc.gridwidth = 1;
                paneBot.add(chkTTNCustom, gbc);
                fldTTNCustom = new TextField();
                gbc.gridwidth = GridBagConstraints.REMAINDER;
                gbc.weightx = 1;
                paneBot.add(fldTTNCustom, gbc);
                TFHandler.register(fldTTNCustom, 0, 255);
                chkTTNCurrent.addItemListener(this);
                chkTTNCustom.addItemListener(this);
                fldTTNCustom.addKeyListener(this);
                gbc.fill = GridBagConstraints.BOTH;
                gbc.weighty = 5.0;
                add(paneBot, gbc);
                break;

            case 6:
                // Type 6 gets code page and euro like types 1, 2 and -2, plus printer row,
                // application name, user message, address checkbox and local status with a token
                // button.
                gbc.gridwidth = 1;
                gbc.weightx = 0;
                add(new Label(getResString("\u051a")), gbc);
                gbc.gridwidth = GridBagConstraints.REMAINDER;
                gbc.fill = GridBagConstraints.HORIZONTAL;
                add(choiceCdPg, gbc);
                gbc.weightx = 1.0;
                choiceCdPg.addItemListener(this);
                choiceCdPg.add("***dummy***");
                choiceCdPg.remove("***dummy***");
                add(chkEuro, gbc);
                gbc.fill = GridBagConstraints.NONE;
                gbc.weightx = 0.0;
                chkEuro.addItemListener(this);
                gbc.gridwidth = 1;
                gbc.weightx = 0;
                lblPrintTo = pnlPrn.makeLbl(getResString("\u0641"));
                add(lblPrintTo, gbc);
                prnChc = pnlPrn.makeChoice();
                prnChc.addItemListener(this);
                gbc.weightx = 1.0;
                gbc.gridwidth = GridBagConstraints.RELATIVE;
                gbc.fill = GridBagConstraints.HORIZONTAL;
                add(prnChc, gbc);
                confBtn = pnlPrn.makeConfBtn(getResString("\u0642"));
                gbc.weightx = 0;
                gbc.gridwidth = GridBagConstraints.REMAINDER;
                add(confBtn, gbc);
                // application name
                gbc.gridwidth = 1;
                gbc.weightx = 0;
                lblApp = new Label(getResString("\u05d2"));
                add(lblApp, gbc);

                gbc.gridwidth = GridBagConstraints.REMAINDER;
                add(fldApp, gbc);
                fldApp.addKeyListener(this);
                TFHandler.register(fldApp, 0, 255);
                // user message
                gbc.gridwidth = 1;
                gbc.weightx = 0;
                lblUserMsg = new Label(getResString("\u05d3"));
                add(lblUserMsg, gbc);

                gbc.gridwidth = GridBagConstraints.REMAINDER;
                add(fldUserMsg, gbc);
                fldUserMsg.addKeyListener(this);
                TFHandler.register(fldUserMsg, 0, 255);

                add(chkAddrApp, gbc);
                chkAddrApp.addItemListener(this);
                gbc.anchor = GridBagConstraints.WEST;
                // local status
                gbc.gridwidth = 1;
                // Local status label and field each take width 1 so buttTokens lands on the same
                // row to the right of the field.
                add(lblLclStat, gbc);
                gbc.weightx = 1;
                gbc.gridwidth = 1;
                gbc.fill = GridBagConstraints.HORIZONTAL;
                add(fldLclStat, gbc);
                fldLclStat.addKeyListener(this);
                gbc.weightx = 0;
                // Zero left inset places the token button directly against the local status field.
                gbc.insets.left = 0;
                gbc.insets.right = 6;
                gbc.fill = GridBagConstraints.NONE;

                add(buttTokens, gbc);
                buttTokens.addActionListener(this);
                break;
        }

        // Cell size row for types 1 and -2; onCarry stores the selected index, 0 to 3, of the four
        // entries added here as cellSize.
        if (protType == 1 || protType == -2) {
            // for cell size
            Label lblCell = new Label(getResString("\u05ca"));
            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridwidth = 1;
            add(lblCell, gbc);
            choiceCell = new Choice();
            gbc.weightx = 1;
            gbc.gridwidth = GridBagConstraints.RELATIVE;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            choiceCell.add(getResString("\u05cb"));
            choiceCell.add(getResString("\u05cc"));
            choiceCell.add(getResString("\u05cd"));
            choiceCell.add(getResString("\u05ce"));
            add(choiceCell, gbc);
            choiceCell.addItemListener(this);
        }
    }

    /**
     * Moves data between the scheme and the controls: load copies scheme values into the controls,
     * otherwise the control values are written into the scheme and its SCVTTELNET sub connection.
     */
    public void onCarry (boolean load) {
        super.onCarry(load);
        SchConn connScheme = (SchConn) ((TieSch) getSheet().getTie()).getScheme();

        if (load) {
            // The four timeouts are shown for every type, so they are carried before the type
            // branches.
            fldAutoConn.setText(Integer.toString(connScheme.timeOutConn));
            fldAck.setText(Integer.toString(connScheme.timeOutAck));
            fldDiscAfter.setText(Integer.toString(connScheme.timeOutDisc));
            fldKeepAlive.setText(Integer.toString(connScheme.timeOutKeepAlive));

            if (protType == 1 || protType == 2 || protType == -2) {
                chkHostAlm.setState(connScheme.alarm);
                chkEuro.setState(connScheme.useEuro);
                // getCodePgNm turns the stored index into the display name; -1 selects the default
                // entry.
                choiceCdPg.select(getCodePgNm(connScheme.codePage));
                if (protType == 2)
                    chkSSon.setState(connScheme.bSSOn);
                if (protType == 1 || protType == -2) {
                    // scrsize is an index into choiceScrSz, for example 0 selects 80x24 and 7 the
                    // user-defined entry.
                    choiceScrSz.select(connScheme.scrsize);
                    fldScrWidth.setText(Integer.toString(connScheme.scrwidth));
                    fldScrHeight.setText(Integer.toString(connScheme.scrheight));
                    chkDynModel.setState(connScheme.dynmodel);
                }
            } else if (protType == 3 || protType == 7) {
                choiceTermTyp.select(connScheme.terminal);
                chk7Bit.setState(connScheme.send7bit);
                chkSSon.setState(connScheme.bSSOn);
                chkHostAlm.setState(connScheme.alarm);
                SCVTTELNET scVTTN = (SCVTTELNET)connScheme.getSubConnection();
                // Value 1 selects the Custom radio; any other value selects Current.
                switch (scVTTN.termTypeNeg) {
                case 1: chkTTNCustom.setState(true); break;
                default: chkTTNCurrent.setState(true); break;
                }
                pnlPrn.setPrnsArr(scVTTN.prnsArr);
                pnlPrn.setSelectedType(scVTTN.prnTyp);
                fldTTNCustom.setText(scVTTN.custData);
            } else if (protType == 4) {
                choiceTermTyp.select(connScheme.terminal);
                chk7Bit.setState(connScheme.send7bit);
                SCVTTELNET scVTTN = (SCVTTELNET)connScheme.getSubConnection();
                switch (scVTTN.termTypeNeg) {
                case 1: chkTTNCustom.setState(true); break;
                default: chkTTNCurrent.setState(true); break;
                }
                fldTTNCustom.setText(scVTTN.custData);
            } else if (protType == 5) {
                chk7Bit.setState(connScheme.send7bit);
                SCVTTELNET scVTTN = (SCVTTELNET)connScheme.getSubConnection();
                pnlPrn.setPrnsArr(scVTTN.prnsArr);
                pnlPrn.setSelectedType(scVTTN.prnTyp);
            } else if (protType == 6) {
                chkEuro.setState(connScheme.useEuro);
                choiceCdPg.select(getCodePgNm(connScheme.codePage));
                // app
                fldApp.setText(connScheme.strApp);
                fldUserMsg.setText(connScheme.strUserMsg);
                SCVTTELNET scVTTN = (SCVTTELNET)connScheme.getSubConnection();
                pnlPrn.setPrnsArr(scVTTN.prnsArr);
                pnlPrn.setSelectedType(scVTTN.prnTyp);
                chkAddrApp.setState(connScheme.useAddrApp);
                fldLclStat.setText(connScheme.strLclStat);
            }
            // Cell size is carried for types 1 and -2 only, where choiceCell exists.
            if (protType == 1 || protType == -2)
                choiceCell.select(connScheme.cellSize);
        } else {
            // Integer.parseInt throws NumberFormatException on empty or non-numeric text, so these
            // fields must hold integers when saving.
            connScheme.timeOutConn = Integer.parseInt(fldAutoConn.getText());
            connScheme.timeOutAck = Integer.parseInt(fldAck.getText());
            connScheme.timeOutDisc = Integer.parseInt(fldDiscAfter.getText());
            connScheme.timeOutKeepAlive = Integer.parseInt(fldKeepAlive.getText());

            if ((protType == 1) || (protType == 2) || (protType == -2)) {
                connScheme.alarm = chkHostAlm.getState();
                connScheme.useEuro = chkEuro.getState();
                // Stores the position in the unsorted getCodePages array, not the position in the
                // sorted Choice, so the stored number is independent of the display order.
                connScheme.codePage = getCodePgIdx(choiceCdPg.getSelectedItem());
                if (protType == 2)
                    connScheme.bSSOn = chkSSon.getState();
                if (protType == 1 || protType == -2) {
                    connScheme.scrsize = choiceScrSz.getSelectedIndex();
                    // Width and height are read only when the user-defined size (the last entry)
                    // is chosen, the only case in which onProve checks them.
                    if (connScheme.scrsize == choiceScrSz.getItemCount() - 1) {
                        connScheme.scrwidth = Integer.parseInt(fldScrWidth.getText());
                        connScheme.scrheight = Integer.parseInt(fldScrHeight.getText());
                    }
                    connScheme.dynmodel = chkDynModel.getState();
                }
            } else if (protType == 3 || protType == 7) {
                connScheme.terminal = choiceTermTyp.getSelectedIndex();
                // Index 7 is VT-UTF8, the last terminal entry; choosing it shows a message box
                // while saving.
                if (connScheme.terminal == 7)
                    MessageDialog.messageBox(AHM.getNearestFrame(null),
                                             "HOBLink J-Term", getResString("\u053f"),
                                             65537);
                connScheme.send7bit = chk7Bit.getState();
                connScheme.bSSOn = chkSSon.getState();
                connScheme.alarm = chkHostAlm.getState();

                SCVTTELNET scVTTN = (SCVTTELNET)connScheme.subConnection;
                // Current radio gives 0, Custom gives 1, matching the mapping used when loading.
                scVTTN.termTypeNeg = chkTTNCurrent.getState() == true ? 0 : 1;
                String cust = fldTTNCustom.getText();
                if (cust.length() > 255)
                    cust = cust.substring(0, 256);
                scVTTN.custData = cust;
                scVTTN.prnTyp = pnlPrn.getSelectedType();
                scVTTN.prnsArr = pnlPrn.getPrnsArr();
            } else if (protType == 4) {
                connScheme.terminal = choiceTermTyp.getSelectedIndex();
                connScheme.send7bit = chk7Bit.getState();

                SCVTTELNET scVTTN = (SCVTTELNET)connScheme.subConnection;
                scVTTN.termTypeNeg = chkTTNCurrent.getState() == true ? 0 : 1;
                String cust = fldTTNCustom.getText();
                if (cust.length() > 255)
                    cust = cust.substring(0, 256);
                scVTTN.custData = cust;

            } else if (protType == 5) {
                connScheme.send7bit = chk7Bit.getState();
                SCVTTELNET scVTTN = (SCVTTELNET)connScheme.subConnection;
                scVTTN.prnTyp = pnlPrn.getSelectedType();
                scVTTN.prnsArr = pnlPrn.getPrnsArr();
            } else if (protType == 6) {
                connScheme.useEuro = chkEuro.getState();
                connScheme.codePage = getCodePgIdx(choiceCdPg.getSelectedItem());
                connScheme.strApp = fldApp.getText();
                connScheme.strUserMsg = fldUserMsg.getText();
                SCVTTELNET scVTTN = (SCVTTELNET)connScheme.subConnection;
                scVTTN.prnTyp = pnlPrn.getSelectedType();
                scVTTN.prnsArr = pnlPrn.getPrnsArr();
                connScheme.useAddrApp = chkAddrApp.getState();
                connScheme.strLclStat = fldLclStat.getText();
            }
            if (protType == 1 || protType == -2)
                connScheme.cellSize = choiceCell.getSelectedIndex();
        }
    }

    /**
     * Checks the page before saving: the timeout fields with bounds 0–999 and 0–99, the printer
     * selection and custom string for types 3 and 7, and width and height only for the
     * user-defined screen size.
     */
    public void onProve () throws ProveException {
        super.onProve();
        ProveAid.proveIntFld(fldAutoConn, 0, 999);
        ProveAid.proveIntFld(fldAck, 0, 999);
        ProveAid.proveIntFld(fldDiscAfter, 0, 99);
        ProveAid.proveIntFld(fldKeepAlive, 0, 99);
        SchConn connScheme = (SchConn) ((TieSch) getSheet().getTie()).getScheme();
        // Printer and custom-string checks run for types 3 and 7, which show the same controls.
        if (protType == 3 || protType == 7) {
            pnlPrn.proveSelItem();
            if (chkTTNCustom.getState())
                ProveAid.proveStrFld(fldTTNCustom, 1, 255);
        }
        if (connScheme.getProtocolType() == 1 ||
            connScheme.getProtocolType() == -2) {
            // The label is fetched the same way as in createOptComps, with the same fallback, so
            // the comparison below matches the entry that was added to choiceScrSz.
            String str_tmp_userdef = "User defined"; 
            try {
               str_tmp_userdef = getResString("\u0d00");
            }
            catch (Throwable e) {
               str_tmp_userdef = "User defined"; 
            }
            // Width and height are checked only when the user-defined entry is selected, matching
            // what onCarry reads.
            if (str_tmp_userdef.equals(choiceScrSz.getSelectedItem())) {
                ProveAid.proveIntFld(fldScrWidth, 1, 999);
                ProveAid.proveIntFld(fldScrHeight, 1, 999);
            }
        }
    }

    /**
     * Decides whether one control is locked, starting from the lock passed in and only ever adding
     * reasons to lock, then hands the result to the superclass.
     */
    public void greyComp (Component comp, boolean lock) {
        SchConn connScheme = (SchConn) ((TieSch) getSheet().getTie()).getScheme();
        // For a type 6 printer session, the timeout, application, user message, address, local
        // status and token controls are all locked.
        if ((comp.equals(lblAutoConn) || comp.equals(lblAck) || comp.equals(lblDiscAfter) || comp.equals(lblKeepAlive) ||
             comp.equals(fldAutoConn) || comp.equals(fldAck) || comp.equals(fldDiscAfter) || comp.equals(fldKeepAlive) ||
             comp.equals(lblApp) || comp.equals(fldApp) || comp.equals(lblUserMsg) || comp.equals(fldUserMsg) ||
             comp.equals(chkAddrApp) || comp.equals(lblLclStat) || comp.equals(fldLclStat) || comp.equals(buttTokens)) &&
            schSess != null && schSess.isPrinter() &&
            connScheme.getProtocolType() == 6) {
            lock = true;
        }

        // For types 3 and 7 the custom negotiation field is locked unless the Custom radio is
        // chosen.
        if ((connScheme.getProtocolType() == 3 ||
             connScheme.getProtocolType() == 7)
            && comp.equals(fldTTNCustom) && !chkTTNCustom.getState()) {
            lock = true;
        }
        if (comp.equals(chkEuro) && (protType == 1 ||
                                     protType == 2 ||
                                     protType == -2 ||
                                     protType == 6)) {
            // The euro checkbox is locked when the default code page is selected or when hasEuro
            // rejects the selected name.
            String str = choiceCdPg.getSelectedItem();
            if (str.equals(getResString("\u05a0")) || !hasEuro(str)) {
                lock = true;
            }
        }

        // The configure button is locked when printer type 1 is selected, checked only if nothing
        // above locked it already.
        if (comp.equals(confBtn) && lock == false)
            lock = pnlPrn.getSelectedType() == 1;

		if ((protType==1 || protType==-2)&&
            (comp.equals(lblScrWidth) || comp.equals(lblScrHeight) ||
             comp.equals(fldScrWidth) || comp.equals(fldScrHeight)))
		{
          String str_tmp_userdef = "User defined"; 
          try {
             str_tmp_userdef = getResString("\u0d00");
          }
          catch (Throwable e) {
             str_tmp_userdef = "User defined"; 
          }
			// Width and height controls are locked unless the user-defined screen size is
			// selected; the OR keeps any earlier lock.
			lock = lock || !str_tmp_userdef.equals(choiceScrSz.getSelectedItem());
		}

        super.greyComp(comp, lock);
    }

    /**
     * Creates the controls for the scheme's protocol type and fills the choices, so onAddComps and
     * onCarry can rely on them existing for that type.
     */
    private void createOptComps () {
        SchConn connScheme = (SchConn) ((TieSch) getSheet().getTie()).getScheme();
        protType = connScheme.getProtocolType();

        switch (protType) {
            case 1:
            case 2:
            case -2: {
                chkEuro = new Checkbox(getResString("\u0545"));
                choiceCdPg = new Choice();
                // getCodePages returns a new array each call, so sorting this copy for display
                // leaves the index lookups in getCodePgIdx and getCodePgNm unaffected.
                String[] cpages = getCodePages();
                CHM.sort(cpages, HobContext.getLocale());
                // The default entry comes first and is not sorted; it maps to code page -1.
                choiceCdPg.addItem(getResString("\u05a0"));
                // Empty entries are skipped, so their indices can never be selected or stored.
                for (int i = 0; i < cpages.length; i++)
                    if (!cpages[i].equals(""))
                        choiceCdPg.addItem(cpages[i]);
                chkHostAlm = new Checkbox(getResString("\u051b"));
                if (protType == 2)
                    chkSSon = new Checkbox(getResString("\u0529"));
                if ((protType == 1) || (protType == -2)){
                    choiceScrSz = new Choice();
                    choiceCell = new Choice();
                    choiceScrSz.addItem("80x24");
                    choiceScrSz.addItem("80x32");
                    choiceScrSz.addItem("80x43");
                    choiceScrSz.addItem("132x27");
                    choiceScrSz.addItem("80x48");
                    choiceScrSz.addItem("160x25");
                    choiceScrSz.addItem("132x24");
                    // The user-defined entry is added last, so its index equals getItemCount() -
                    // 1, which onCarry relies on; the literal stands in if the resource lookup
                    // throws.
                    String str_tmp_userdef = "User defined"; 
                    try {
                       str_tmp_userdef = getResString("\u0d00");
                    }
                    catch (Throwable e) {
                       str_tmp_userdef = "User defined"; 
                    }
                    choiceScrSz.addItem(str_tmp_userdef);
                    lblScrWidth = new Label(getResString("\u05d5"));
                    fldScrWidth = new TextField();
                    TFHandler.register(fldScrWidth, 1, 3);
                    lblScrHeight = new Label(getResString("\u05d6"));
                    fldScrHeight = new TextField();
                    TFHandler.register(fldScrHeight, 1, 3);
                    chkDynModel = new Checkbox(getResString("\u05d7"));
                }
                break;
            }
            case 4:
                // Type 4 offers two terminal entries, stored by index as terminal 0 or 1.
                choiceTermTyp = new Choice();
                choiceTermTyp.addItem("70096");
                choiceTermTyp.addItem("70098");

                chk7Bit = new Checkbox(getResString("\u0526"));
                break;
            case 3:
            case 7:
                // Types 3 and 7 offer eight terminal entries; onCarry stores the selected index, 0
                // for VT525 through 7 for VT-UTF8.
                choiceTermTyp = new Choice();
                choiceTermTyp.addItem("VT525");
                choiceTermTyp.addItem("VT420");
                choiceTermTyp.addItem("VT340");
                choiceTermTyp.addItem("VT220");
                choiceTermTyp.addItem("VT100");
                choiceTermTyp.addItem("VT52");
                choiceTermTyp.addItem("xterm");
                choiceTermTyp.addItem("VT-UTF8");
                chk7Bit = new Checkbox(getResString("\u0526"));
                pnlPrn = new PanelPrn(this);
                prnChc = new Choice();
                confBtn = new Button();
                chkSSon = new Checkbox(getResString("\u0529"));
                chkHostAlm = new Checkbox(getResString("\u051b"));
                break;
            case 5:
                chk7Bit = new Checkbox(getResString("\u0526"));
                pnlPrn = new PanelPrn(this);
                break;
            case 6: {
                chkEuro = new Checkbox(getResString("\u0545"));
                choiceCdPg = new Choice();
                String[] cpages = getCodePages();
                CHM.sort(cpages, HobContext.getLocale());
                choiceCdPg.addItem(getResString("\u05a0"));
                for (int i = 0; i < cpages.length; i++)
                    if (!cpages[i].equals(""))
                        choiceCdPg.addItem(cpages[i]);
                // application
                fldApp = new TextField();
                fldUserMsg = new TextField();
                chkAddrApp = new Checkbox(getResString("\u054d"));
                pnlPrn = new PanelPrn(this);
                lblLclStat = new Label(getResString("\u054c"));
                fldLclStat = new TextField();
                buttTokens = new Button(">");
                break;
            }
        }
    }

    /**
     * Returns the code page names where the array index is the number stored in the scheme; 45
     * entries, indices 0 to 44, with empty strings at 0, 9, 11 and 40 to 43 for indices without a
     * name.
     */
    private String[] getCodePages () {
        String[] pgs = new String[]
        {
            "", // 0
            getResString("\u05a8"),
            getResString("\u05a3"),
            getResString("\u05a5"),
            getResString("\u05b7"),
            getResString("\u05c1"),
            getResString("\u05b4"),
            getResString("\u05a1"),
            getResString("\u05af"),
            "",
            getResString("\u05ab"),
            "",
            getResString("\u05b5"),
            getResString("\u05be"),
            getResString("\u05ac"),
            getResString("\u05b2"),
            getResString("\u05b3"),
            getResString("\u05bd"),
            getResString("\u05c0"),
            getResString("\u05ad"),
            getResString("\u05a7"),
            getResString("\u05bf"),
            getResString("\u05bc"),
            getResString("\u05bb"),
            getResString("\u05b8"),
            getResString("\u05a4"),
            getResString("\u05aa"),
            getResString("\u05b6"),
            getResString("\u05b1"),
            getResString("\u05a9"),
            getResString("\u05b0"),
            getResString("\u05ae"),
            getResString("\u05ba"),
            getResString("\u05a2"),
            getResString("\u05b9"),
            getResString("\u05a6"),
            getResString("\u05c2"),
            getResString("\u05c3"),
            getResString("\u05c4"),
            getResString("\u05c5"),
            "",
            "",
            "",
            "",
            getResString("\u05c6")};

        return pgs;
    }

    /**
     * Maps a display name to its array index: the default entry gives -1, a matching name gives
     * its index, for example the second array entry gives 1, and an unknown name also gives -1.
     */
    private int getCodePgIdx (String pgName) {
        if (pgName.equals(getResString("\u05a0")))
            return -1;
        String[] pgs = getCodePages();
        for (int x = 0; x < pgs.length; x++)
            if (pgs[x].equals(pgName))
                return x;
        return -1;
    }

    /**
     * Inverse of getCodePgIdx: -1 gives the default entry's label, any other id is used directly
     * as an array index.
     */
    private String getCodePgNm (int id) {
        if (id == -1)
            return getResString("\u05a0");
        String[] pgs = getCodePages();
        return pgs[id];
    }

    /**
     * Treats a name as euro-capable when the text after its last slash parses as an int: "abc/123"
     * gives true, while "abc/x", "abc/" and "abc" give false.
     */
    private static boolean hasEuro (String page) {
        int idx = page.lastIndexOf("/");
        if (idx != -1) {
            String sub = page.substring(idx + 1);
            try {
                Integer.parseInt(sub);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    public String getHelpURL () {
        return "PgExtraSet.html";
    }

    /**
     * After any checkbox or choice change every control is regreyed, so the locks in greyComp
     * follow the new selection.
     */
    public void itemStateChanged (ItemEvent ie) {
        super.itemStateChanged(ie);
        onGreyComps();
        if (ie.getSource().equals(choiceTermTyp))
            System.out.println(ie.getItem());
        // The custom field is enabled while the custom radio is chosen.
        if (fldTTNCustom != null)
            fldTTNCustom.setEnabled(chkTTNCustom.getState() && !getSheet().getTie().isLocked());
    }

    /**
     * Handles two sources: the token button builds and shows a popup, and any menu item of that
     * popup inserts its token into the local status field.
     */
    public void actionPerformed (ActionEvent e) {
        if (e.getSource().equals(buttTokens)) {
            // A fresh popup is built on each click, so variables added to Svc.getVarProp since the
            // last click appear.
            PopupMenu popup = new PopupMenu();
            // predefined variable tokens
            HobAction ha = HobAction.fromId(-2131230719);
            addMenuItem(popup, ha.fullName, "username");
            ha = HobAction.fromId(-2131230717);
            addMenuItem(popup, ha.fullName, "sysuser");
            ha = HobAction.fromId(-2131230716);
            addMenuItem(popup, ha.fullName, "syscomp");
            ha = HobAction.fromId(-2131230715);
            addMenuItem(popup, ha.fullName, "sessionname");
            Properties p = Svc.getVarProp();
            // One entry per variable property, with action "var:" plus the property name, for
            // example a property "x" gives "var:x".
            for (Enumeration<?> enu = p.propertyNames(); enu.hasMoreElements();) {
                String elem = (String) enu.nextElement();
                addMenuItem(popup, elem, "var:" + elem);
            }
            ResourceBundle resCmn = Svc.getResourceBundle((byte) 0);
            addMenuItem(popup, CHM.getResourceString(resCmn, "J"), "trm");
            addMenuItem(popup, CHM.getResourceString(resCmn, "A"), "");
            // Removes the previous popup first so only one popup stays attached to the page.
            if (popTokens != null)
                remove(popTokens);
            popTokens = popup;
            add(popup);
            // Shows the popup at the bottom-right corner of the token button.
            popup.show(this, buttTokens.getBounds().x + buttTokens.getBounds().width,
                       buttTokens.getBounds().y + buttTokens.getBounds().height);
        } else if (e.getSource() instanceof MenuItem) {
            setDirty(true);
            // Wraps the action command in hashes, for example the sessionname entry inserts
            // "#sessionname#" and the entry with an empty action inserts "##"; setDirty marks the
            // page as changed.
            AHM.insertText(fldLclStat, "#" + e.getActionCommand() + "#");
            fldLclStat.requestFocus();
        }
    }

    /**
     * Creates one popup entry whose action command is the token text and whose events come back to
     * actionPerformed on this page.
     */
    private final void addMenuItem (PopupMenu menu, String text, String action) {
        MenuItem item = new MenuItem(text);
        item.setActionCommand(action);
        item.addActionListener(this);
        menu.add(item);
    }
}
