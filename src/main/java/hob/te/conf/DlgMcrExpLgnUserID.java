/*
 * Modal dialog that adds or edits one ExpressLogonUserID macro command in the page's shared
 * command list. The constructor records the page, the add/edit mode and that list. addNotify
 * creates the ProveAid, which onAddComps needs in order to build the OK and Cancel buttons. When
 * loading, onCarry fills the user ID field from the selected command if editing; when storing, it
 * writes the preview label's text back into the list. Key releases and text changes in the field
 * call updateViewCmd, which rebuilds that preview.
 */
package hob.te.conf;

import hob.lau.Svc;
import hob.te.Macro;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Proveable;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

/**
 * Edit ExpressLogonUserID command.
 */
public final class DlgMcrExpLgnUserID
    extends Dialog
    implements Proveable, ActionListener, KeyListener, TextListener {

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Proves all form components.
     */
    protected ProveAid proveAid;

    /**
     * Dirty flag of this form.
     */
    protected boolean dirty;

    /**
     * Page.
     */
    protected PgMacro pgMcr;

    /**
     * Edit command instead of add command.
     */
    protected boolean edit;

    /**
     * Common resource bundle.
     */
    protected ResourceBundle resCom;

    /**
     * Named cmds list.
     */
    protected List cmds;

    //=========================================================================

    /**
     * User ID value.
     */
    protected TextField cmdVal;

    /**
     * Help button.
     */
    protected Button help;

    /**
     * The cmd as text in a label.
     */
    protected Label viewCmd;

    ///////////////////////////////////////////////////////////////////////////

    public DlgMcrExpLgnUserID (PgMacro pgMcr, boolean edit) {
        // The dialog is modal (true) and owned by the frame nearest to the page, so input to that
        // frame is blocked until the dialog closes.
        super (AHM.getNearestFrame (pgMcr), true);

        // Save args.
        this.pgMcr = pgMcr;
        // edit decides two things: whether onCarry(true) parses the selected command, and whether
        // onCarry(false) replaces the selected entry or inserts after it.
        this.edit = edit;

        // All resources for display.
        resCom = Svc.getResourceBundle((byte) 0);

        // Named cmds list.
        cmds = pgMcr.getCmdsLst ();
    }

    /**
     * The ProveAid must exist before the OK and Cancel buttons are made, because onAddComps calls
     * proveAid.makeOkButton and makeCancelButton. This class never calls onAddComps itself, so it
     * must not run before this point, or proveAid would still be null.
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
     * Builds a grid: the label, the user ID field and OK on the first row, Cancel in the third
     * column below OK, and the bordered preview label beside Help.
     */
    public final void onAddComps () {
        // Position and size dialog.
        setSize (CHM.getResourceDim (pgMcr.getRes (), "\u08de"));
        AHM.centerComponent (this);

        // Pre-build colors for speed.
        setBackground (SystemColor.control);

        // Set layout manager.
        setLayout (new GridBagLayout ());

        // Build name/value fields.
        GridBagConstraints gbc = new GridBagConstraints ();
        gbc.weightx = 0.0;
        gbc.weighty = 1.0;
        gbc.insets = new Insets (5, 10, 0, 0);
        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        add (new Label (pgMcr.getResString ("\u08e6")), gbc);

        // This default value is what a new command starts with. In edit mode, onCarry(true)
        // overwrites it only when the selected command parses to exactly one argument.
        cmdVal = new TextField ("TSOSYS1");
        gbc.weightx = 1.0;
        gbc.insets = new Insets (5, 0, 0, 0);
        // RELATIVE makes the field the next-to-last cell of its row, so the OK button added next
        // with REMAINDER closes the row.
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        add (cmdVal, gbc);

        // Build ok and cancel buttons.
        gbc.weightx = 0.5;
        gbc.insets = new Insets (5, 15, 0, 10);
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        add (proveAid.makeOkButton (CHM.getResourceString (resCom,
            "\u0100")), gbc);
        // gridx 2 pins Cancel under OK in the third column. gridx is set back to RELATIVE right
        // afterwards so that later cells flow normally.
        gbc.gridx = 2;
        gbc.gridheight = GridBagConstraints.RELATIVE;

        add (proveAid.makeCancelButton (CHM.getResourceString (resCom,
            "\u0101")), gbc);
        gbc.gridx = GridBagConstraints.RELATIVE;

        // Build viewCmd panel.

        BorderPanel view = new BorderPanel (0);
        view.setLayout (new GridLayout (1, 1));

        // If the padding change is vetoed, the exception is ignored and the layout continues.
        try {
            view.setIPadSides (5);
        } catch (PropertyVetoException pve) {}

        viewCmd = new Label ();
        view.add (viewCmd);

        gbc.weightx = 1.0;
        gbc.insets = new Insets (0, 5, 5, 0);
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        add (view, gbc);

        // Build help button.
        gbc.weightx = 0.5;
        gbc.insets = new Insets (0, 15, 0, 10);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        help = new Button (CHM.getResourceString (resCom,
            "\u0102"));
        add (help, gbc);

        // Pick up title from resource bundle.
        setTitle (CHM.getResourceString (Svc.getResourceBundle (
            (byte) 6), "\u08c7"));

        // Add listeners.
        cmdVal.addKeyListener (this);
        cmdVal.addTextListener (this);
        help.addActionListener (this);
    }

    /**
     * With load true, the selected list entry is copied into the form; with load false, the
     * preview text is stored. Example in add mode with entry 2 selected: index becomes 3, and the
     * new text is inserted and selected there, right after the old selection. With no selection
     * (-1), it goes to index 0.
     */
    public final void onCarry (boolean load) {
        if (load) {
            // Force update.
            setDirty (true);

            if (edit) {
                String cmd = cmds.getSelectedItem ();

                // Copy cmd.
                viewCmd.setText (cmd);

                // Parses the selected command with the fixed type code 25. Any result other than
                // exactly one argument leaves the field's default text in place.
                String [] val = Macro.getCmdArgs (
                    25, cmd);

                if (val != null && val.length == 1) {
                    // The argument is converted with load true, whereas updateViewCmd converts the
                    // field text with false before showing it.
                    val [0] = Macro.convertString (val [0], load);

                    cmdVal.setText (val [0]);
                }
            }

            // Make a local update.
            updateViewCmd ();
        } else {
            int index = cmds.getSelectedIndex ();

            // Add command to list.
            if (edit) {
                // Edit mode overwrites the selected entry in place, so the list keeps its length.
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

    public final void onProve ()
        throws ProveException {

        // The user ID must pass proveStrFld with the bounds 1 and 230 before the dialog can be
        // accepted.
        ProveAid.proveStrFld (cmdVal, 1, 230);
    }

    // **************************************************************
    // ActionListener
    // **************************************************************

    public void actionPerformed (ActionEvent e) {
        java.lang.Object src = e.getSource();

        // Only Help is handled here; OK and Cancel come from the ProveAid.
        if (src.equals (help)) {
            CHM.showDoc (pgMcr.getRes(), "DlgMcrExpLgnUserID.html"); // $NON-NLS-1$
        }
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
    // TextListener
    // **************************************************************

    public void textValueChanged (TextEvent e) {
        // Update text field label.
        updateViewCmd ();
    }

    ///////////////////////////////////////////////////////////////////////////

    /**
     * Combines all choosen settings into one summary.
     */
    protected final void updateViewCmd () {
        // Get values and filter
        String cmd = cmdVal.getText ();
        cmd = Macro.convertString (cmd, false);

        // Set viewCmd.
        Object [] args = {"ExpressLogonUserID", // $NON-NLS-1$
            cmd};
        // {0} takes the command name and {1} the converted user ID inside quotes. For example,
        // TSOSYS1 gives ExpressLogonUserID ("TSOSYS1") when the conversion leaves the text
        // unchanged.
        String str = "{0} (\"{1}\")"; // $NON-NLS-1$
        str = CHM.msgFormat (str, args);

        viewCmd.setText (str);
    }
}
