/*
 * A modal dialog for creating or editing one macro command line of a given type in the command
 * list of the PgMacro page. The cmdType chosen at construction decides the dialog size, title,
 * field label, whether a filter field appears, the preview format and the help page. Key and text
 * events on the fields rebuild a preview label. When onCarry saves, that label's text is written
 * into the shared list. The Proveable callbacks (onAddComps, onProve, onCarry, onGreyComps) are
 * driven by the ProveAid created in addNotify.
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
import java.awt.Dimension;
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
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

public final class DlgMcrSimple extends Dialog implements Proveable, ActionListener, KeyListener,
        TextListener
{

    // VARS

    protected ProveAid proveAid;
    /**
     * Set to true on every load in onCarry and never cleared in this class, so the dialog reports
     * itself dirty once loaded.
     */
    protected boolean dirty;
    /**
     * Macro command type; every switch below handles 1, 17, 18, 19, 21, 22, 23 and 27, and only 27
     * adds the filter row.
     */
    protected int cmdType;
    protected PgMacro pgMcr;
    /**
     * True rewrites the selected line of cmds in place; false inserts a new line after it.
     */
    protected boolean edit;
    protected ResourceBundle resCom;
    protected ResourceBundle resTeSat;
    protected ResourceBundle resTe;
    /**
     * The command list of pgMcr itself, so saving changes the page's list directly.
     */
    protected List cmds;
    protected TextField cmdVal;
    /**
     * Created only for type 27 and null otherwise, so each use sits behind a cmdType == 27 check.
     */
    protected TextField fltVal;
    protected Button help;
    /**
     * Live preview of the command line; onCarry stores this text, not the raw field values, in
     * cmds.
     */
    protected Label viewCmd;

    // CTORS

    public DlgMcrSimple(PgMacro pgMcr, int cmdType, boolean edit)
    {
        // Modal dialog owned by the frame nearest to the macro page.
        super(AHM.getNearestFrame(pgMcr), true);
        this.pgMcr = pgMcr;
        this.cmdType = cmdType;
        this.edit = edit;
        resCom = Svc.getResourceBundle((byte) 0);
        resTeSat = Svc.getResourceBundle((byte) 1);
        resTe = Svc.getResourceBundle((byte) 6);
        cmds = pgMcr.getCmdsLst();
    }

    // NOTIFS

    public final void addNotify()
    {
        // proveAid must exist before onAddComps runs, because that method asks it for the OK and
        // Cancel buttons; it is set here, before the peer is created.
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
        Dimension dim;
        // Type 27 has an extra filter row, so it reads its size from a different resource.
        if (cmdType == 27)
            dim = CHM.getResourceDim(pgMcr.getRes(), "\u08e1");
        else
            dim = CHM.getResourceDim(pgMcr.getRes(), "\u08d0");
        setSize(dim);
        AHM.centerComponent(this);
        setBackground(SystemColor.control);
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        Label cmdName = new Label(getResName() + " :");
        gbc.weightx = 0;
        gbc.weighty = 1;
        gbc.insets = new Insets(10, 15, 0, 0);
        gbc.fill = GridBagConstraints.NONE;
        // RELATIVE followed by REMAINDER puts each label and its text field on one row, with the
        // field taking the spare width through weightx 1.
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbc.gridheight = 1;
        add(cmdName, gbc);
        cmdVal = new TextField();
        gbc.weightx = 1;
        gbc.insets = new Insets(10, 0, 0, 15);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(cmdVal, gbc);
        // Only LDAP variable commands get the filter field, wired to the same listeners as cmdVal.
        if (cmdType == 27)
        {
            Label fltName = new Label(resTe.getString("\u08e5") + " :");
            gbc.weightx = 0;
            gbc.insets = new Insets(10, 15, 0, 0);
            gbc.gridwidth = GridBagConstraints.RELATIVE;
            add(fltName, gbc);
            fltVal = new TextField();
            gbc.weightx = 1;
            gbc.insets = new Insets(10, 0, 0, 15);
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            add(fltVal, gbc);
            fltVal.addKeyListener(this);
            fltVal.addTextListener(this);
        }
        Panel btns = new Panel(new FlowLayout(FlowLayout.CENTER, 50, 5));
        gbc.insets = new Insets(10, 5, 0, 5);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // The button row takes RELATIVE height so that the preview panel added next with REMAINDER
        // fills the last row.
        gbc.gridheight = GridBagConstraints.RELATIVE;
        add(btns, gbc);
        btns.add(proveAid.makeOkButton(CHM.getResourceString(resCom, "\u0100")));
        btns.add(proveAid.makeCancelButton(CHM.getResourceString(resCom, "\u0101")));
        help = new Button(CHM.getResourceString(resCom, "\u0102"));
        btns.add(help);
        BorderPanel view = new BorderPanel();
        view.setLayout(new GridLayout(1, 1));
        try
        {
            // If a setter is vetoed, the panel keeps its default bevel or padding and the dialog
            // still opens.
            view.setBevelStyle(0);
            view.setIPadTop(5);
            view.setIPadBottom(5);
            view.setIPadSides(5);
        }
        catch (PropertyVetoException e)
        {
            // ignore
        }
        gbc.gridheight = GridBagConstraints.REMAINDER;
        add(view, gbc);
        viewCmd = new Label();
        view.add(viewCmd);
        setTitle(getResName());
        // register
        cmdVal.addKeyListener(this);
        cmdVal.addTextListener(this);
        help.addActionListener(this);
    }

    public final void onProve() throws ProveException
    {
        // The filter field below is checked with a lower limit of 0, where the command text uses
        // 1.
        ProveAid.proveStrFld(cmdVal, 1, 230);
        if (cmdType == 27)
            ProveAid.proveStrFld(fltVal, 0, 230);
        // For PutVar the name may not contain a space, '[', ']' or '='; for example "a=b" throws,
        // with cmdVal passed to the exception.
        if (cmdType == 23)
        {
            String vName = cmdVal.getText();
            if (vName.indexOf(' ') != -1 || vName.indexOf('[') != -1
                    || vName.indexOf(']') != -1 || vName.indexOf('=') != -1)
            {
                throw new ProveException(CHM.getResourceString(resTeSat, "\u08ff"), cmdVal);
            }
        }
    }

    public final void onCarry(boolean load)
    {
        if (load)
        { // loading
            // Marks the dialog dirty on every load, for both add and edit.
            setDirty(true);
            if (edit)
            {
                // The raw selected line is shown first, but the updateViewCmd call below replaces
                // it with a preview rebuilt from the fields, so arguments that are not read back
                // end up as an empty field in the preview.
                String cmd = cmds.getSelectedItem();
                viewCmd.setText(cmd);
                String[] val = Macro.getCmdArgs(cmdType, cmd);
                if (val != null)
                {
                    // Arguments are read back only when the count matches; types 22 and 27
                    // convert their quoted text back, the others show it as it is.
                    if (cmdType == 22 && val.length == 1)
                    {
                        val[0] = Macro.convertString(val[0], load);
                        cmdVal.setText(val[0]);
                    }
                    else if (cmdType == 27 && val.length == 2)
                    {
                        val[0] = Macro.convertString(val[0], load);
                        val[1] = Macro.convertString(val[1], load);
                        cmdVal.setText(val[0]);
                        fltVal.setText(val[1]);
                    }
                    else if (val.length == 1)
                    {
                        cmdVal.setText(val[0]);
                    }
                }
            }
            updateViewCmd();
        }
        else
        { // saving
            // In add mode the new line goes right after the selection: a selection at 2 inserts at
            // 3, and no selection (-1) inserts at 0. The new or replaced row is then selected and
            // the page marked dirty.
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

    // ACTIONS

    public void actionPerformed(ActionEvent e)
    {
        Object obj = e.getSource();
        // Only the help button is registered for actions; each known type opens its own help page,
        // and any other type opens nothing.
        if (obj.equals(help))
        {
            switch (cmdType)
            {
                case 1:
                    CHM.showDoc(pgMcr.getRes(), "DlgMcrCustom.html");
                    break;
                case 17:
                    CHM.showDoc(pgMcr.getRes(), "DlgMcrLabel.html");
                    break;
                case 18:
                    CHM.showDoc(pgMcr.getRes(), "DlgMcrGoto.html");
                    break;
                case 19:
                    CHM.showDoc(pgMcr.getRes(), "DlgMcrGosub.html");
                    break;
                case 21:
                    CHM.showDoc(pgMcr.getRes(), "DlgMcrCmnt.html");
                    break;
                case 22:
                    CHM.showDoc(pgMcr.getRes(), "DlgMcrApplet.html");
                    break;
                case 23:
                    CHM.showDoc(pgMcr.getRes(), "DlgMcrPutvar.html");
                    break;
                case 27:
                    CHM.showDoc(pgMcr.getRes(), "DlgMcrInsertLDAPvar.html");
                    break;
            }
        }
    }

    public void keyTyped(KeyEvent e)
    {
    }

    public void keyReleased(KeyEvent e)
    {
        // Both key release and text change rebuild the preview, so it follows typing.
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
        Object[] args = null;
        String text = null;
        String cmdText = cmdVal.getText();
        switch (cmdType)
        {
            case 1:
                viewCmd.setText(cmdText);
                break;
            case 17:
            case 18:
            case 19:
            case 21:
                // Label, Goto, Gosub and comment share one form of name, space, text; for example
                // type 18 with "start" gives "Goto start", and type 17 gives ": start".
                args = new Object[] { getCmdName(), cmdText };
                text = "{0} {1}";
                // cmdName: {0}, cmdText: {1}
                text = CHM.msgFormat(text, args);
                viewCmd.setText(text);
                break;
            case 22:
                // convertString is called with false here and with true when onCarry loads, so
                // text shown in the field is converted before it is quoted in the preview.
                cmdText = Macro.convertString(cmdText, false);
                args = new Object[] { getCmdName(), cmdText };
                text = "{0} (\"{1}\")";
                // cmdName: {0}, cmdText: {1}
                text = CHM.msgFormat(text, args);
                viewCmd.setText(text);
                break;
            case 23:
                args = new Object[] { getCmdName(), cmdText };
                // PutVar shows its text in parentheses without quotes; for example "x" gives
                // "PutVar (x)".
                text = "{0} ({1})";
                // cmdName: {0}, cmdText: {1}
                text = CHM.msgFormat(text, args);
                viewCmd.setText(text);
                break;
            case 27:
                // Both values are converted and quoted, giving InsertLDAPvariable ("value",
                // "filter") built from the converted texts.
                String fltText = fltVal.getText();
                cmdText = Macro.convertString(cmdText, false);
                fltText = Macro.convertString(fltText, false);
                args = new Object[] { getCmdName(), cmdText, fltText };
                text = "{0} (\"{1}\", \"{2}\")";
                // cmdName: {0}, cmdText: {1}, fltText: {2}
                text = CHM.msgFormat(text, args);
                viewCmd.setText(text);
                break;
            // An unknown type prints an error and leaves the preview text unchanged.
            default:
                // should never reach here
                System.err.println("Invalid macro command in \"updateViewCmd\"");
                break;
        }
    }

    /**
     * Localized title and field label for each type; an unknown type gives an empty name, so the
     * label reads " :".
     */
    protected final String getResName()
    {
        switch (cmdType)
        {
            case 1:
                return CHM.getResourceString(resTe, "\u08bc");
            case 17:
                return CHM.getResourceString(resTe, "\u08bd");
            case 18:
                return CHM.getResourceString(resTe, "\u08be");
            case 19:
                return CHM.getResourceString(resTe, "\u08bf");
            case 21:
                return CHM.getResourceString(resTe, "\u08b8");
            case 22:
                return CHM.getResourceString(resTe, "\u08bb");
            case 23:
                return CHM.getResourceString(resTe, "\u08c4");
            case 27:
                return CHM.getResourceString(resTe, "\u08c9");
            default:
                // should never reach here
                System.err.println("Invalid macro command in \"getResName\"");
                return "";
        }
    }

    /**
     * Keyword at the start of the preview, and therefore of the saved line; type 1 has none, so
     * its preview is the raw field text.
     */
    protected final String getCmdName()
    {
        switch (cmdType)
        {
            case 1:
                return "";
            case 17:
                return ":";
            case 18:
                return "Goto";
            case 19:
                return "Gosub";
            case 21:
                return "//";
            case 22:
                return "Applet";
            case 23:
                return "PutVar";
            case 27:
                return "InsertLDAPvariable";
            default:
                // should never reach here
                System.err.println("Invalid macro command in \"getCmdName\"");
                return null;
        }
    }

}
