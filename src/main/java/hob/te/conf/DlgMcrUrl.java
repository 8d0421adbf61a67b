/*
 * A modal dialog for creating or editing a URL macro command in the PgMacro command list, built
 * like DlgMcrSimple but with a single value field. Typing rebuilds a preview label of the form URL
 * ("text"). onCarry reads an existing line into the field when editing, and on save writes the
 * preview text back into the shared list. The ProveAid made in addNotify supplies the OK and
 * Cancel buttons and drives the Proveable callbacks.
 */
package hob.te.conf;

import hob.lau.Svc;
import hob.te.Macro;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Proveable;
import hob.tools.Spacer;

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

public final class DlgMcrUrl extends Dialog implements Proveable, ActionListener, KeyListener,
        TextListener
{

    // VARS

    protected ProveAid proveAid;
    /**
     * Set to true on each load and never cleared in this class.
     */
    protected boolean dirty;
    protected PgMacro pgMcr;
    /**
     * True replaces the selected list line; false inserts after it.
     */
    protected boolean edit;
    protected ResourceBundle resCom;
    /**
     * The page's own command list, changed directly on save.
     */
    protected List cmds;
    protected TextField cmdVal;
    protected Button help;
    /**
     * Preview label whose text is what gets saved into cmds.
     */
    protected Label viewCmd;

    // CTORS

    public DlgMcrUrl(PgMacro pgMcr, boolean edit)
    {
        // Modal dialog over the frame nearest to the macro page.
        super(AHM.getNearestFrame(pgMcr), true);
        this.pgMcr = pgMcr;
        this.edit = edit;
        resCom = Svc.getResourceBundle((byte) 0);
        cmds = pgMcr.getCmdsLst();
    }

    // NOTIFS

    public final void addNotify()
    {
        // Created before onAddComps can run, since that method uses it to build the OK and Cancel
        // buttons.
        proveAid = new ProveAid(this, false, this);
        proveAid.carry();
        super.addNotify();
    }

    // PUBS

    public final boolean isDirty()
    {
        return dirty;
    }

    public final void setDirty(boolean dirty)
    {
        this.dirty = dirty;
    }

    public final void onAddComps()
    {
        setSize(CHM.getResourceDim(pgMcr.getRes(), "\u08dc"));
        AHM.centerComponent(this);
        setBackground(SystemColor.control);
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 0;
        gbc.weighty = 1;
        gbc.insets = new Insets(5, 10, 0, 0);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        add(new Label(CHM.getResourceString(Svc.getResourceBundle((byte) 6), "\u08ba")
                + ":"), gbc);
        cmdVal = new TextField();
        gbc.weightx = 1;
        gbc.insets = new Insets(5, 0, 0, 0);
        add(cmdVal, gbc);
        gbc.weightx = 0;
        gbc.insets = new Insets(5, 0, 0, 5);
        // The spacer takes RELATIVE width, so the OK button with REMAINDER closes the first row at
        // column 3.
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        add(new Spacer(), gbc);
        gbc.weightx = 0.5;
        gbc.insets = new Insets(5, 15, 0, 10);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(proveAid.makeOkButton(CHM.getResourceString(resCom, "\u0100")), gbc);
        // Cancel is pinned to column 3 under OK with RELATIVE height; gridx is reset straight
        // after, so the later components are placed relatively again.
        gbc.gridx = 3;
        gbc.gridheight = GridBagConstraints.RELATIVE;
        add(proveAid.makeCancelButton(CHM.getResourceString(resCom, "\u0101")), gbc);
        gbc.gridx = GridBagConstraints.RELATIVE;
        BorderPanel view = new BorderPanel(0);
        view.setLayout(new GridLayout(1, 1));
        try
        {
            view.setIPadTop(5);
            view.setIPadSides(5);
        }
        catch (PropertyVetoException e)
        {
            // ignore
        }
        viewCmd = new Label();
        view.add(viewCmd);
        gbc.weightx = 1;
        gbc.insets = new Insets(0, 5, 5, 0);
        // The preview spans every column but the last and all remaining height, leaving the help
        // button in the bottom-right cell.
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        add(view, gbc);
        gbc.weightx = 0.5;
        gbc.insets = new Insets(0, 15, 0, 10);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        help = new Button(CHM.getResourceString(resCom, "\u0102"));
        add(help, gbc);
        setTitle(CHM.getResourceString(Svc.getResourceBundle((byte) 6), "\u08ba"));
        // register
        cmdVal.addKeyListener(this);
        cmdVal.addTextListener(this);
        help.addActionListener(this);
    }

    public final void onCarry(boolean load)
    {
        if (load)
        { // loading
            setDirty(true);
            if (edit)
            {
                // get command line
                String cmd = cmds.getSelectedItem();
                // The raw line is shown until updateViewCmd below rebuilds the preview from the
                // field.
                viewCmd.setText(cmd);
                // decode
                String[] val = Macro.getCmdArgs(14, cmd);
                // 14 is the command type passed for URL lines; the value is read back only when
                // exactly one argument is found, and is converted with true.
                if (val != null && val.length == 1)
                {
                    val[0] = Macro.convertString(val[0], load);
                    cmdVal.setText(val[0]);
                }
            }
            // Called for both add and edit, so a new dialog starts with the preview URL ("") built
            // from an empty field.
            updateViewCmd();
        }
        else
        { // saving
            // Same placement as DlgMcrSimple: a selection at 2 inserts at 3, and no selection (-1)
            // inserts at 0.
            int index = cmds.getSelectedIndex();
            if (edit)
                cmds.replaceItem(viewCmd.getText(), index);
            else
            {
                index++;
                cmds.add(viewCmd.getText(), index);
            }
            cmds.select(index);
            pgMcr.setDirty(true);
        }
    }

    public final void onGreyComps()
    {
        // ignore
    }

    public final void onProve() throws ProveException
    {
        // The URL text is the only field, checked with the limits 1 and 230.
        ProveAid.proveStrFld(cmdVal, 1, 230);
    }

    // ACTIONS

    public void actionPerformed(ActionEvent e)
    {
        Object obj = e.getSource();
        // Only the help button is registered; it opens the URL help page.
        if (obj.equals(help))
            CHM.showDoc(pgMcr.getRes(), "DlgMcrUrl.html");
    }

    public void keyTyped(KeyEvent e)
    {
    }

    public void keyReleased(KeyEvent e)
    {
        updateViewCmd();
    }

    public void keyPressed(KeyEvent e)
    {
    }

    public void textValueChanged(TextEvent event)
    {
        updateViewCmd();
    }

    // HELPERS

    protected final void updateViewCmd()
    {
        // The text is converted with false and quoted; for example a field holding text T previews
        // as URL ("T") with T in converted form.
        String cmdText = cmdVal.getText();
        cmdText = Macro.convertString(cmdText, false);
        Object[] args = new Object[] { "URL", cmdText };
        String text = "{0} (\"{1}\")";
        // cmdName: {0}, cmdText: {1}
        text = CHM.msgFormat(text, args);
        viewCmd.setText(text);
    }

}
