/*
 * Modal dialog that adds or edits a SendList or ReceiveList macro command, naming a PC file, a
 * host file and a transfer scheme. The constructor loads the file-transfer schemes from the
 * session's bundle; if there are none, it shows a message and fails. onAddComps places the three
 * inputs inside a bordered panel, with the button row and a preview label below. Edits, key
 * releases, choice changes and button actions call updateViewCmd, and onCarry moves that preview
 * into the page's command list. Focus changes fill an empty host name from the PC file name,
 * adjusted to the selected scheme.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.SchemeTag;
import hob.lau.Svc;
import hob.te.Macro;
import hob.te.SchFT;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.MessageDialog;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Proveable;
import hob.tools.Spacer;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

public class DlgMcrFT extends Dialog implements Proveable, ActionListener,
        FocusListener, ItemListener, KeyListener, TextListener {

    // ///////////////////////////////////////////////////////////////////////////

    /**
     * Proves all form components.
     */
    private ProveAid proveAid;

    /**
     * Dirty flag of this form.
     */
    private boolean dirty;

    /**
     * Page.
     */
    private PgMacro pgMcr;

    /**
     * Edit command instead of add command.
     */
    private boolean edit;

    /**
     * Session resource bundle.
     */
    private ResourceBundle resSess;

    /**
     * Common resource bundle.
     */
    private ResourceBundle resCom;

    /**
     * Named cmds list.
     */
    private List cmds;

    // =========================================================================

    /**
     * Help button.
     */
    private Button btnHelp;

    /**
     * The cmd as text in a label.
     */
    private Label viewCmd;

    /**
     * send to host or receive from it.
     */
    private boolean bSend;

    /**
     * border for the different params.
     */
    private BorderPanel borderInfo;

    private Label lblPCname;

    private TextField txtPCnameVal;

    /**
     * button to browse for PCfile.
     */
    private Button btnBrowse;

    private Label lblHOSTname;

    private TextField txtHOSTnameVal;

    private Label lblSCHname;

    private Choice chSCHnameVal;

    /**
     * all known transfer schemes.
     */
    private SchemeTag [] schemeTags;

    // ///////////////////////////////////////////////////////////////////////////

    public DlgMcrFT (PgMacro pgMcr, boolean edit, boolean bSend) throws Exception {
        // The dialog is modal and owned by the nearest frame of the page, so the page waits until
        // it closes.
        super (AHM.getNearestFrame (pgMcr), true);

        //
        // Save args.
        //
        this.pgMcr = pgMcr;
        this.edit = edit;
        // bSend chooses the command word, the border caption and the help page, and it is also
        // passed to Svc.isFNValid when the PC name is checked.
        this.bSend = bSend;

        //
        // All resources for display.
        //
        resSess = Svc.getResourceBundle((byte) 4);

        resCom = Svc.getResourceBundle((byte) 0);

        //
        // Named cmds list.
        //
        cmds = pgMcr.getCmdsLst ();

        //
        // Set schemes array.
        //
        BundleTE bun = (BundleTE) pgMcr.getSheet ().getTie ()
                .getDlg ().getProp ("te.bundle");

        // Loads the transfer schemes with fixed query arguments. getSCHtag later indexes this
        // array by the Choice position, so its order must match the items added in onAddComps.
        schemeTags = bun.getSchemes (228611, 2,
                0, false);

        // With no scheme, no complete command can be built. The user is shown the message, and
        // construction throws an exception with the same text, which the caller has to handle.
        if (schemeTags.length <= 0) {
            String msg = CHM.getResourceString (pgMcr.getRes (),
                        "\u08e4");

            MessageDialog.messageBox (AHM.getNearestFrame (pgMcr), msg,
                        196609);

            throw new Exception (msg);
        }
    }

    /**
     * The ProveAid has to be created before onAddComps runs, because onAddComps calls makeOkButton
     * and makeCancelButton on it. Nothing in this class calls onAddComps directly.
     */
    public final void addNotify () {
        // Make form prove aid.
        proveAid = new ProveAid (this, false, this);

        // Carry over all subcomps.
        proveAid.carry ();

        super.addNotify ();
    }

    public final boolean isDirty () {
        return dirty;
    }

    public final void setDirty (boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Dialog rows 0 to 2 hold borderInfo, row 3 holds the centred OK, Cancel and Help panel, and
     * row 4 holds the preview. Inside borderInfo, each row has a label, a field and a third cell
     * that ends the row with REMAINDER.
     */
    public final void onAddComps () {
        // Position and size dialog.
        setSize (CHM.getResourceDim (pgMcr.getRes (), "\u08d4"));

        AHM.centerComponent (this);

        // Pre-build colors for speed.
        setBackground (SystemColor.control);

        // Set layout manager.
        setLayout (new GridBagLayout ());

        //
        // Transfer scheme parmas.
        //
        if (bSend) {
            // send the file
            borderInfo = new BorderPanel (CHM.getResourceString (resSess,
                    "]"));
        } else {
            // receive the file
            borderInfo = new BorderPanel (CHM.getResourceString (resSess,
                    "^"));
        }

        borderInfo.setLayout (new GridBagLayout ());

        try {
            borderInfo.setBevelStyle (0);
            borderInfo.setAlignStyle (0);
            borderInfo.setIPadSides (5);
        } catch (PropertyVetoException pve) {
        }

        GridBagConstraints gbc = new GridBagConstraints ();
        gbc.gridx = 0;
        gbc.gridy = 0;
        // gridheight 3 spans rows 0 to 2, which is why the button panel is placed at gridy 3 and
        // the preview at gridy 4.
        gbc.gridheight = 3;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets (0, 0, 0, 0);

        add (borderInfo, gbc);

        //
        // PC filename.
        //
        lblPCname = new Label (CHM.getResourceString (resSess, "S"));

        gbc = new GridBagConstraints ();
        gbc.weightx = 0.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets (0, 0, 0, 0);

        borderInfo.add (lblPCname, gbc);

        txtPCnameVal = new TextField ();

        gbc = new GridBagConstraints ();
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets (0, 0, 0, 0);

        borderInfo.add (txtPCnameVal, gbc);

        // browse for pc filename
        btnBrowse = new Button ("..."); // $NON-NLS-1$

        gbc = new GridBagConstraints ();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 0.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets (0, 5, 0, 0);

        // Browse is the third cell of the PC row; gridwidth REMAINDER makes it end that row.
        borderInfo.add (btnBrowse, gbc);

        //
        // HOST filename.
        //
        lblHOSTname = new Label (CHM.getResourceString (resSess, "T"));

        gbc = new GridBagConstraints ();
        gbc.weightx = 0.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets (0, 0, 0, 0);

        borderInfo.add (lblHOSTname, gbc);

        txtHOSTnameVal = new TextField ();

        gbc = new GridBagConstraints ();
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets (0, 0, 0, 0);

        borderInfo.add (txtHOSTnameVal, gbc);

        // spacer
        gbc = new GridBagConstraints ();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 0.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets (0, 5, 0, 0);

        // A Spacer fills the third cell so that the host row ends, as the PC row does after the
        // browse button.
        borderInfo.add (new Spacer (), gbc);

        //
        // scheme name
        //
        lblSCHname = new Label (CHM.getResourceString (resSess, "`"));

        gbc = new GridBagConstraints ();
        gbc.weightx = 0.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets (0, 0, 0, 0);

        borderInfo.add (lblSCHname, gbc);

        // scheme list.
        chSCHnameVal = new Choice ();

        gbc = new GridBagConstraints ();
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets (0, 0, 0, 0);

        borderInfo.add (chSCHnameVal, gbc);

        // spacer
        gbc = new GridBagConstraints ();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 0.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = new Insets (0, 5, 0, 0);

        borderInfo.add (new Spacer (), gbc);

        // Add transfer schemes to list.
        SchemeTag.sort (schemeTags, true);

        // Items are added in schemeTags order right after the sort, so a Choice index is also an
        // index into schemeTags, which getSCHtag depends on.
        for (int i = 0; i < schemeTags.length; i++) {
            chSCHnameVal.addItem (schemeTags [i].name);
        }

        try {
            // select(0) throws when the Choice has no items; the field is then disabled. The
            // constructor already rejects an empty scheme array.
            chSCHnameVal.select (0);
        } catch (Exception e) {
            // There is no item present at index 0 to select.
            chSCHnameVal.setEnabled (false);
        }

        // Build ok and cancel buttons and content.
        Panel panelBtns = new Panel ();
        panelBtns.setLayout (new FlowLayout (FlowLayout.CENTER, 10, 0));

        gbc = new GridBagConstraints ();
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets (5, 0, 0, 0);
        add (panelBtns, gbc);
        panelBtns.add (proveAid.makeOkButton (CHM.getResourceString (resCom,
                "\u0100")));
        panelBtns.add (proveAid.makeCancelButton (CHM.getResourceString (
                resCom, "\u0101")));
        btnHelp = new Button (CHM.getResourceString (resCom, "\u0102"));
        panelBtns.add (btnHelp);

        // Build viewCmd panel.
        BorderPanel view = new BorderPanel ();
        view.setLayout (new GridLayout (1, 1));

        try {
            view.setBevelStyle (0);
            view.setIPadTop (5);
            view.setIPadBottom (5);
            view.setIPadSides (5);
        } catch (PropertyVetoException pve) {
        }

        viewCmd = new Label ();
        view.add (viewCmd);

        gbc = new GridBagConstraints ();
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets (5, 0, 0, 0);
        add (view, gbc);

        // Pick up title from session resource bundle.
        setTitle (CHM.getResourceString (resSess,
                "d"));

        // Add listeners.
        btnHelp.addActionListener (this);
        btnBrowse.addActionListener (this);
        txtPCnameVal.addKeyListener (this);
        txtPCnameVal.addFocusListener (this);
        txtPCnameVal.addTextListener (this);
        txtHOSTnameVal.addKeyListener (this);
        txtHOSTnameVal.addFocusListener (this);
        txtHOSTnameVal.addTextListener (this);
        chSCHnameVal.addItemListener (this);
    }

    /**
     * Checks run in this order: the PC and host names with proveStrFld (bounds 1 and 230), the PC
     * name through validUploadWildCard, then that at least one scheme exists. The first failure
     * throws a ProveException that names the field concerned.
     */
    public final void onProve ()
    throws ProveException {

        // (PC)
        ProveAid.proveStrFld (txtPCnameVal, 1, 230);

        // (HOST)
        ProveAid.proveStrFld (txtHOSTnameVal, 1, 230);

        if (!validUploadWildCard (txtPCnameVal.getText ())) {
            String msg = CHM.getResourceString (pgMcr.getRes (),
                    "\u08e2");

            // The rejected PC name fills the placeholder in the resource message, so the user sees
            // which name failed.
            Object [] args = { txtPCnameVal.getText () };

            msg = CHM.msgFormat (msg, args);

            throw new ProveException (msg, txtPCnameVal);
        }

        // (scheme)
        if (chSCHnameVal != null && chSCHnameVal.getItemCount () > 0) {
            // everything is fine
        } else {
            String msg = CHM.getResourceString (pgMcr.getRes (),
                    "\u08e4");

            throw new ProveException (msg, chSCHnameVal);
        }
    }

    public final void onCarry (boolean load) {
        if (load) {
            // Force update.
            setDirty (true);

            if (edit) {
                String cmd = cmds.getSelectedItem ();

                // Copy cmd.
                viewCmd.setText (cmd);

                // The command type is read from the command text itself, so both SendList and
                // ReceiveList lines can be parsed here.
                String [] val = Macro.getCmdArgs (Macro
                            .getCmdType (cmd), cmd);

                // 3 parameters, first is pcfile, second is hostfile, third is
                // scheme name
                if (val != null && val.length == 3) {
                    // updateViewCmd wraps each argument in double quotes, so the first and last
                    // characters are cut off. For example, "a.txt" with its quotes becomes a.txt.
                    val [0] = val [0].substring (1, val [0].length () - 1);
                    val [1] = val [1].substring (1, val [1].length () - 1);
                    val [2] = val [2].substring (1, val [2].length () - 1);

                    txtPCnameVal.setText (Macro.convertString (val [0], load));
                    txtHOSTnameVal.setText (Macro.convertString (val [1], load));
                    // Choice.select(String) selects the item with the same scheme name; if no item
                    // matches, the current selection stays.
                    chSCHnameVal.select (Macro.convertString (val [2], load));
                }
            }

            // Make a local update.
            updateViewCmd ();
        } else {
            // Example: in add mode with entry 4 selected, the new command is inserted at 5 and
            // selected. With no selection (-1), it goes to index 0. Edit mode replaces the entry
            // at the selected index instead.
            int index = cmds.getSelectedIndex ();

            // Add command to list.
            if (edit) {
                cmds.replaceItem (viewCmd.getText (), index);
            } else {
                cmds.add (viewCmd.getText (), ++ index);
            }

            cmds.select (index);

            // Force dirty.
            pgMcr.setDirty (true);
        }
    }

    public final void onGreyComps () {
        // No subcomps to activate or deactivate.
    }

    /**
     * Combines all choosen settings into one summary.
     */
    protected final void updateViewCmd () {
        String cmd;

        if (bSend) {
            cmd = "SendList"; // $NON-NLS-1$
        } else {
            cmd = "ReceiveList"; // $NON-NLS-1$
        }

        // Get values and filter
        String pcfile = txtPCnameVal.getText ();
        // Each value is converted with false, the direction used when building the command text,
        // in contrast to onCarry's load direction.
        pcfile = Macro.convertString (pcfile, false);

        String hostfile = txtHOSTnameVal.getText ();
        hostfile = Macro.convertString (hostfile, false);

        String scheme = chSCHnameVal.getSelectedItem ();
        scheme = Macro.convertString (scheme, false);

        // Set viewCmd.
        Object [] args = { cmd, pcfile, hostfile, scheme };
        // For example, a send with PC name /tmp/a.txt, host name A TXT and scheme X gives SendList
        // ("/tmp/a.txt", "A TXT", "X"), if the conversions leave the text unchanged.
        String str = "{0} (\"{1}\", \"{2}\", \"{3}\")"; // $NON-NLS-1$
        str = CHM.msgFormat (str, args);

        viewCmd.setText (str);
    }

    // **************************************************************
    // ActionListener
    // **************************************************************

    public void actionPerformed (ActionEvent event) {
        // Opens the file dialog in the directory part of the current PC name: /home/u/a.txt opens
        // in /home/u. A name without a separator leaves the dialog's own default directory.
        if (event.getSource () == btnBrowse) {
            // browse and select PC file
            FileDialog fileDlg = new FileDialog (AHM.getNearestFrame (this));

            String currentPath = txtPCnameVal.getText ();

            if (currentPath != null && currentPath.length () > 0) {
                final int endIndex = currentPath.lastIndexOf (File.separatorChar);

                if (endIndex != -1) {
                    fileDlg.setDirectory (currentPath.substring (0, endIndex));
                }
            }

            // setVisible returns once the modal file dialog closes. Its directory and file are
            // read after dispose; a cancelled dialog gives a null file and leaves the field
            // unchanged.
            fileDlg.setVisible (true);
            fileDlg.dispose ();

            currentPath = fileDlg.getDirectory ();

            String fname = fileDlg.getFile ();

            if (currentPath != null && fname != null) {
                // The directory and file name are joined exactly as the dialog returns them, with
                // no separator added.
                txtPCnameVal.setText (currentPath + fname);
            }
        } else if (event.getSource ().equals (btnHelp))
        {
            if (bSend) {
                CHM.showDoc (pgMcr.getRes (), "DlgMcrSendFile.html"); // $NON-NLS-1$
            } else {
                CHM.showDoc (pgMcr.getRes (), "DlgMcrReceiveFile.html"); // $NON-NLS-1$
            }
        }

        // Update text field label.
        updateViewCmd ();
    }

    // **************************************************************
    // KeyListener
    // **************************************************************

    public void keyTyped (KeyEvent e) {
    }

    public void keyReleased (KeyEvent e) {
        // Update text field label.
        updateViewCmd ();
    }

    public void keyPressed (KeyEvent e) {
    }

    // **************************************************************
    // ItemListener
    // **************************************************************

    public void itemStateChanged (ItemEvent e) {
        // Update text field label.
        updateViewCmd ();
    }

    // **************************************************************
    // TextListener
    // **************************************************************

    public void textValueChanged (TextEvent e) {
        // Update text field label.
        updateViewCmd ();
    }

    // **************************************************************
    // FocusListener
    // **************************************************************
    
    public void focusGained (FocusEvent event) {
        // Entering the host field and leaving the PC field both trigger fillHostName, so the
        // default host name appears whichever way the user moves between the two fields.
        if (event.getSource () == txtHOSTnameVal) {
            fillHostName ();
        }
    }

    public void focusLost (FocusEvent event) {
        if (event.getSource () == txtPCnameVal) {
            fillHostName ();
        }
    }

    /**
     * Acts only when the host field is empty and the PC name is not. It keeps the text after the
     * last separator and, for a scheme of kind 0, turns dots into spaces. Example:
     * /home/u/report.txt with a kind-0 scheme gives report txt; other kinds keep report.txt.
     */
    public void fillHostName () {
        String hostname = getHOSTname ();

        if (hostname != null && hostname.length () > 0) {
            // do nothing
        } else {
            hostname = getPCname ();

            if (hostname != null && hostname.length () > 0) {
                int index = hostname.lastIndexOf (File.separatorChar);

                if (index != -1) {
                    try {
                        // Keeps the text after the last separator: /tmp/a.b becomes a.b, and a
                        // name ending in a separator becomes empty.
                        hostname = hostname.substring (index + 1);
                    } catch (StringIndexOutOfBoundsException sioobe) {
                        hostname = ""; // $NON-NLS-1$
                    }
                }

                // Adjust the host file name based on the selected scheme's
                // kind.

                // get the scheme in use currently
                SchemeTag ftSchTag = getSCHtag ();

                if (ftSchTag != null) {
                    // resolve scheme from scheme tag, to get proper scheme ref
                    BundleTE bun = (BundleTE) pgMcr.getSheet ()
                                .getTie ().getDlg ().getProp ("te.bundle");

                    // Looks up the full scheme by the tag's schemeID and member so that its kind
                    // can be read. A null result leaves the name as it is.
                    SchFT sch = (SchFT) bun.getSchemeAsIs (228611,
                                ftSchTag.schemeID, ftSchTag.member);

                    if (sch != null) {
                        if (sch.getKind () == 0) {
                            // replace any '.' with spaces
                            hostname = hostname.replace ('.', ' ');
                        }
                    }
                }

                // The preview is refreshed right away, because setting the text from here may not
                // be followed by the user's own key events.
                setHOSTname (hostname);

                updateViewCmd ();
            }
        }
    }

    /**
     * Return value of pc filename text control.
     * 
     * @return pcfilename value.
     */
    public String getPCname () {
        if (txtPCnameVal != null) {
            return txtPCnameVal.getText ();
        } else {
            return null;
        }
    }

    /**
     * Return value of host filename text control.
     * 
     * @return host filename value.
     */
    public String getHOSTname () {
        if (txtHOSTnameVal != null) {
            return txtHOSTnameVal.getText ();
        } else {
            return null;
        }
    }

    /**
     * Set value of host filename text control.
     * 
     * @param hostname host filename to set.
     */
    public void setHOSTname (String hostname) {
        // A null name is ignored, so the field keeps its old text.
        if (hostname != null) {
            txtHOSTnameVal.setText (hostname);
        }
    }

    /**
     * Get scheme tag for selected scheme.
     * 
     * @return current scheme tag.
     */
    public SchemeTag getSCHtag () {
        // Returns the tag at the Choice's selected index, which works because the Choice items
        // follow schemeTags order. It returns null while the Choice does not exist yet or is
        // empty.
        if (chSCHnameVal != null && chSCHnameVal.getItemCount () > 0) {
            int schIndex = chSCHnameVal.getSelectedIndex ();

            return schemeTags [schIndex];
        } else {
            return null;
        }
    }

    protected final boolean validUploadWildCard (String wcard) {
        // Whether a name is valid depends on direction: the same text is checked with bSend by
        // Svc.isFNValid, so send and receive may accept different names.
        return Svc.isFNValid (wcard, bSend);
    }
}
