/*
 * Builds the scheme-dialog page that sets how a session reaches its host. The user can prompt for
 * the host or give a fixed host and port, set an optional local port, pick a security mode and
 * switch on WSP authentication; some service types also get a device name with token insertion.
 * The type code given to the constructor decides the title, the help page, which fields exist and
 * which security entries are offered. init fetches the session, onAddComps builds the components
 * and onCarry copies values to or from the scheme's sub-connection. greyComp and itemStateChanged
 * keep enabled states and the extra WSP tab in step with the checkboxes.
 */
package hob.te.conf;

import hob.hlc.ssh.SatSSH;
import hob.lau.SchSess;
import hob.lau.Svc;
import hob.te.HobAction;
import hob.te.SCTELNET;
import hob.te.SchConn;
import hob.te.SubConn;
import hob.tools.AHM;
import hob.tools.Bundle;
import hob.tools.CHM;
import hob.tools.MessageDialog;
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
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

/**
 *<dl>
 * <dt>Description:
 * <dd> This page appears in the Scheme dialog for TN3270E and TN5250 services, VT100 services, etc.
 * It is used to set the host name and port for the session.
 *
 *</dl>
 */
public class PgSCTn extends PgFront implements ActionListener
{
    /**
     * Service type code from the constructor; values 1 to 7 select the title, help page, layout
     * and security entries in every method below.
     */
    int protType;
    /**
     * Fetched from the dialog in init and may be null, so each printer check tests for null before
     * calling isPrinter.
     */
    SchSess schSess;
    BorderPanel paneTop;
    Checkbox chkPrompt;
    Checkbox chkChoose;
    Label lblHost;
    TextField fldHost;
    Label lblPort;
    TextField fldPort;
    /**
     * Local port label and field are created only for type 6; for other types they stay null.
     */
    Label lblLocalPort;
    TextField fldLocalPort;
    Label lblSec; // SSL/TLS Authentication Block
    Choice chSecurity;
    /**
     * Cleared by itemStateChanged after it skips its first qualifying security-choice event, so at
     * most one event is ever skipped.
     */
    boolean bFirstEvent = true;
    Button btnSSHConfig;
    Checkbox chkWSPAuth;
    /**
     * Device field and token button exist only for types 1 and 2.
     */
    TextField fldDevice;
    Button buttTokens;
    /**
     * Token popup currently attached to the page; actionPerformed removes it before attaching a
     * new one, so popups do not pile up.
     */
    PopupMenu popTokens;

    /**
      @param type Type of HOBLink terminal service
      */
    public PgSCTn(int type)
    {
        protType = type;
    }

    /**
     * Reads the session from the dialog property "te.sess" and sets the page title by type; types
     * 3 and 7 share a title, and any other type leaves the name unchanged.
     */
    protected void init()
    {
        schSess = (SchSess)((TieSch)getSheet().getTie()).getDlg().getProp("te.sess");
        switch(protType)
        {
            case 1:
                setName(getResString("\u0500"));
                break;

            case 2:
                setName(getResString("\u0619"));
                break;

            case 3:
            case 7:
                setName(getResString("\u0527"));
                break;

            case 4:
                setName(getResString("\u092d"));
                break;

            case 5:
                setName(getResString("\u092e"));
                break;

            case 6:
                setName(getResString("\u092f"));
                break;
        }
    }

    public void onAddComps()
    {
        super.onAddComps();

        // One constraints object is reused for every add, so each block sets only the fields that
        // change; GridBagLayout keeps its own copy at add time, so later edits do not move
        // components already added.
        GridBagConstraints gbc = new GridBagConstraints();
        setLayout(new GridBagLayout());

        gbc.insets.top = 6;
        gbc.insets.left = 6;

        Component lblName = createNameLbl(getResString("\u0454"));
        add(lblName, gbc);
        gbc.insets.right = 6;
        gbc.insets.left = 0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add(createNameFld(), gbc);

        // A type-6 printer session gives the top panel a different caption; a null session takes
        // the else branch.
        if((protType == 6) && (schSess != null) && schSess.isPrinter())
        {
            paneTop = new BorderPanel(getResString("\u054e"), 0, 0);
        }
        else
        {
            paneTop = new BorderPanel(getResString("\u0512"), 0, 0);
        }
        paneTop.setLayout(new GridBagLayout());
        gbc.weightx = 0.0;
        gbc.weighty = 20.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets.top = gbc.insets.right = 0;
        add(paneTop, gbc);

        // Grouping prompt and fixed-host checkboxes makes them mutually exclusive; onCarry selects
        // exactly one of them on load.
        CheckboxGroup chkGroup = new CheckboxGroup();

        chkPrompt = new Checkbox(getResString("\u0513"));
        chkPrompt.setCheckboxGroup(chkGroup);
        gbc.insets.top = 0;
        gbc.weightx = 0.0;
        gbc.weighty = 1.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.WEST;
        paneTop.add(chkPrompt, gbc);

        chkChoose = new Checkbox(getResString("\u0514"));
        chkChoose.setCheckboxGroup(chkGroup);
        paneTop.add(chkChoose, gbc);

        lblHost = new Label(getResString("\u0501"));
        gbc.gridwidth = 1;
        paneTop.add(lblHost, gbc);

        fldHost = new TextField();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        paneTop.add(fldHost, gbc);

        lblPort = new Label(getResString("\u0502"));
        gbc.gridwidth = 1;
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        paneTop.add(lblPort, gbc);

        fldPort = new TextField();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        paneTop.add(fldPort, gbc);

        if(protType == 6)
        {
            // The non-printer label is used only when a session exists and is not a printer; a
            // null session gets the other label.
            if((schSess != null) && !schSess.isPrinter())
            {
                lblLocalPort = new Label(getResString("\u054b"));
            }
            else
            {
                lblLocalPort = new Label(getResString("\u0515"));
            }
            gbc.gridwidth = 1;
            gbc.weightx = 0.0;
            gbc.fill = GridBagConstraints.NONE;
            paneTop.add(lblLocalPort, gbc);

            fldLocalPort = new TextField();
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            paneTop.add(fldLocalPort, gbc);
        }

        lblSec = new Label(getResString("\u054a"));
        gbc.fill = GridBagConstraints.NONE;

        // At or above this version threshold the label takes a single cell so that the choice and
        // an SSH config button can share its row; below it the label uses RELATIVE.
        if(CHM.in_jvm_version >= 16908288)
        {
            gbc.gridwidth = 1;
        }
        else
        {
            gbc.gridwidth = GridBagConstraints.RELATIVE;
        }
        paneTop.add(lblSec, gbc);

        chSecurity = new Choice();

        // Type 3 gets three entries (plain, "SSL/TLS", SSH), type 7 only the SSH entry, and other
        // types the first two, so index 0 is the plain entry everywhere except type 7.
        if(protType != 7)
        {
            chSecurity.add(getResString("\u0549"));
            chSecurity.add("SSL/TLS");
        }
        if(protType == 3 || protType == 7)
        {
            chSecurity.add("HOBLink SSH");
            chSecurity.select(0);
        }

        // The choice leaves a cell free only when the next block will add the config button; both
        // tests must match, or the row ends at the choice.
        if (CHM.in_jvm_version >= 16908288 && (protType == 3 || protType == 7) )
        {
            gbc.gridwidth = 1;
        }
        else
        {
            gbc.gridwidth = GridBagConstraints.REMAINDER;
        }

        paneTop.add(chSecurity, gbc);

        if(CHM.in_jvm_version >= 16908288 && (protType == 3 || protType == 7))
        {
            btnSSHConfig = new Button(getResString("\u052a"));
            btnSSHConfig.addActionListener(this);
            gbc.insets.left = 15;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            paneTop.add(btnSSHConfig, gbc);
            gbc.insets.left = 0;
        }

        // Reset to REMAINDER so the WSP checkbox starts its own row whichever branch ran above.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        chkWSPAuth = new Checkbox(getResString("\u054f"));
        paneTop.add(chkWSPAuth, gbc);
        chkWSPAuth.addItemListener(this);

        //devName is made as a property for allocation of
        //user-defined printer/device
        BorderPanel paneBot = null;
        // Types 1 and 2 get a bottom panel with a device name field and a ">" button that opens
        // the token menu.
        if(protType == 2 || protType == 1)
        {
            paneBot = new BorderPanel(getResString("\u0506"), 0, 0);
            paneBot.setLayout(new GridBagLayout());
            gbc.weighty = 3.0;
            gbc.gridheight = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.BOTH;

            add(paneBot, gbc);

            Label lblDevice = new Label(getResString("\u0507"));
            gbc.anchor = GridBagConstraints.WEST;
            gbc.gridwidth = 1;
            paneBot.add(lblDevice, gbc);

            fldDevice = new TextField();
            gbc.weightx = 1.0;
            gbc.gridwidth = GridBagConstraints.RELATIVE;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            paneBot.add(fldDevice, gbc);

            buttTokens = new Button(">");
            gbc.weightx = 0.0;
            gbc.insets.left = 0;
            gbc.insets.right = 6;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            paneBot.add(buttTokens, gbc);

            fldDevice.addKeyListener(this);

            if((CHM.osType != 3) && (CHM.osType != 1))
            {
                TFHandler.register(fldDevice, 3, 255);
            }

            buttTokens.addActionListener(this);
        }

        chkPrompt.addItemListener(this);
        chkChoose.addItemListener(this);
        fldHost.addKeyListener(this);
        fldPort.addKeyListener(this);
        chSecurity.addItemListener(this);
        TFHandler.register(fldPort, 1, 10);
        // Null for every type except 6, so registration and the key listener are skipped there.
        if(fldLocalPort != null)
        {
            TFHandler.register(fldLocalPort, 1, 10);
            fldLocalPort.addKeyListener(this);
        }
        TFHandler.register(fldHost, 0, 260);
    }

    /**
     * With load true, copies the sub-connection's socket data, security flags, WSP flag and device
     * name into the fields; with load false, writes the fields back.
     */
    public void onCarry(boolean load)
    {
        super.onCarry(load);
        SchConn connScheme = (SchConn)((TieSch)getSheet().getTie()).getScheme();
        SubConn subConn = connScheme.getSubConnection();

        if(load)
        {
            if(subConn.getSocketsData().isPmptHost())
            {
                chkPrompt.setState(true);
            }
            else
            {
                chkChoose.setState(true);
            }

            // A type-6 printer session always shows the fixed-host option, overriding the stored
            // prompt flag read just above.
            if((schSess != null) && schSess.isPrinter() && protType == 6)
            {
                chkChoose.setState(true);
            }

            fldHost.setText(subConn.getSocketsData().getHostName());

            fldPort.setText(Integer.toString(subConn.getSocketsData().getPort()));

            if(protType == 6)
            {
                // A printer whose stored local port is 0 is shown as 102; non-printer sessions
                // show the stored value, 0 included.
                String prt = Integer.toString(subConn.getSocketsData().localPort);
                if(prt.equals("0") && (schSess != null) && schSess.isPrinter())
                {
                    prt = "102";
                }
                fldLocalPort.setText(prt);
            }

            // SSL has priority; otherwise SSH is shown for type 3 when the ssh flag is set and for
            // type 7 always, since the condition parses as (type 3 and ssh) or type 7; everything
            // else falls back to index 0.
            if(subConn.security)
            {
                chSecurity.select("SSL/TLS");
            }
            else if(protType == 3 && subConn.ssh || protType == 7)
            {
                chSecurity.select("HOBLink SSH");
            }
            else
            {
                chSecurity.select(0);
            }
            chkWSPAuth.setState(connScheme.bWSPAuth);

            //will load user-selected device name
            if(protType == 2 || protType == 1)
            {
                fldDevice.setText(((SCTELNET)subConn).devName);
            }
        }
        else
        {
            subConn.getSocketsData().setPmptHost(chkPrompt.getState());
            subConn.getSocketsData().setHostName(fldHost.getText());
            // Non-numeric or empty port text is saved as 23, so "abc" becomes port 23; range is
            // not checked here but in onProve.
            try
            {
                int port = Integer.parseInt(fldPort.getText());
                subConn.getSocketsData().setPort(port);
            }
            catch(NumberFormatException nfe)
            {
                subConn.getSocketsData().setPort(23);
            }

            if(protType == 6)
            {
                // Unparsable local port text is saved as 0, which the printer branch of a later
                // load displays as 102.
                try
                {
                    int lclPort = Integer.parseInt(fldLocalPort.getText());
                    subConn.getSocketsData().localPort = lclPort;
                }
                catch(NumberFormatException nfe)
                {
                    subConn.getSocketsData().localPort = 0;
                }
            }
            // Both flags are cleared first so at most one ends true; type 7 has no "SSL/TLS"
            // entry, so its save always sets ssh.
            subConn.security = false;
            subConn.ssh = false;
            if(chSecurity.getSelectedItem().equals("SSL/TLS"))
            {
                subConn.security = true;
            }
            else if((protType == 3 && chSecurity.getSelectedItem().equals("HOBLink SSH")) || protType == 7)
            {
                subConn.ssh = true;
            }
            connScheme.bWSPAuth = chkWSPAuth.getState();
            if(protType == 2 || protType == 1)
            {
                ((SCTELNET)subConn).devName = fldDevice.getText().toUpperCase(Locale.ENGLISH);
            }
        }
    }
    /**
     * Each rule can only force lock to true, never clear it: printer type 6 locks host, port and
     * security; WSP locks the host choice, host and port; prompting locks host and port; SSH locks
     * the port; the config button stays locked unless SSH is selected.
     */
    public void greyComp(Component comp, boolean lock)
    {
        //do not allow editing the host when the session is a printer

        if((comp.equals(chkPrompt) || comp.equals(lblHost) || comp.equals(fldHost) || comp.equals(chSecurity) ||comp.equals(lblSec) ||
            comp.equals(lblPort) || comp.equals(fldPort)) && (schSess != null) && schSess.isPrinter()
            && (protType == 6))
        {
            lock = true;
        }

        if((comp.equals(chkPrompt) || comp.equals(chkChoose) || comp.equals(lblHost) || comp.equals(fldHost) || comp.equals(lblPort)
            || comp.equals(fldPort)) && chkWSPAuth.getState())
        {
            lock = true;
        }

        if((comp.equals(lblHost) || comp.equals(lblPort) || comp.equals(fldHost) || comp.equals(fldPort)) && chkPrompt.getState())
        {
            lock = true;
        }

        if((comp.equals(lblPort) || comp.equals(fldPort)) && (chSecurity.getSelectedItem().equals("HOBLink SSH")))
        {
            lock = true;
        }

        if(CHM.in_jvm_version >= 16908288 && comp.equals(btnSSHConfig) && !(chSecurity.getSelectedItem().equals("HOBLink SSH")))
        {
            lock = true;
        }

        super.greyComp(comp, lock);
    }

    /**
     * Host and port are checked only for a fixed host: host length 1 to 260, matching the limit
     * registered on the field, and port 1 to 65534.
     */
    public void onProve() throws ProveException
    {
        super.onProve();

        if(!chkPrompt.getState())
        {
            ProveAid.proveStrFld(fldHost, 1, 260);
            ProveAid.proveIntFld(fldPort, 1, 65534);
        }
    }

    /**
     * Returns the help page for the type; types 3 and 7 share one, and unknown types return null.
     */
    public String getHelpURL()
    {
        String hlp = null;
        switch(protType)
        {
            case 1:
                hlp = "PgSCTn3270.html";
                break;

            case 2:
                hlp = "PgSCTn5250.html";
                break;

            case 3:
            case 7:
                hlp = "PgSCTnVT.html";
                break;

            case 4:
                hlp = "PgSCTnHP700.html";
                break;

            case 5:
                hlp = "PgSCTnSM97801.html";
                break;

            case 6:
                hlp = "PgSCTnSM9750.html";
                break;
        }
        return hlp;
    }

    /**
     * When osType is 1, the first security event with index 0 selected is swallowed and never
     * reaches the base handler.
     */
    public void itemStateChanged(ItemEvent ie)
    {
        //on this platform the first selection event of the security choice is ignored
        if(bFirstEvent && ie.getSource().equals(chSecurity) && CHM.osType == 1 && (chSecurity.getSelectedIndex() == 0))
        {
            bFirstEvent = false;
            return;
        }

        super.itemStateChanged(ie);
        // Prompt, fixed-host or security changes alter which fields greyComp locks, so all states
        // are recomputed.
        if(ie.getSource().equals(chkPrompt) || ie.getSource().equals(chkChoose) || ie.getSource().equals(chSecurity))
        {
            onGreyComps();
        }

        // Selecting SSH on type 3 below the version threshold only shows a warning; the selection
        // itself is kept.
        if(ie.getSource().equals(chSecurity) && protType == 3 && (chSecurity.getSelectedItem()).equals("HOBLink SSH"))
        {
            //if ssh selected with VT100 service, JRE version should be 1.2 or higher
            if(CHM.in_jvm_version < 16908288)
            {
                MessageDialog.messageBox(this, getResString("\u0548"), 65536);
            }
        }
        // So, if chkWSPAuth was checked, add another page
        if(ie.getSource() == chkWSPAuth && ie.getStateChange() == ItemEvent.SELECTED && chkWSPAuth.getState())
        {
            // Ticking WSP appends a PgSCWSP page as the last tab, then warns if the first security
            // entry is selected.
            sheet.addPage(new PgSCWSP(), sheet.countTabs());
            onGreyComps();
            if(chSecurity.getSelectedIndex() == 0)
            {
                MessageDialog.messageBox(this, getResString("\u0560"), 131073);
            }
        }
        else if(ie.getSource() == chkWSPAuth && !chkWSPAuth.getState())
        {
            //Remove the last page which contains the WSP options
            sheet.removePage(sheet.countTabs() - 1);
            onGreyComps();
        }
    }

    /**
     * The token button builds a fresh popup each time; the SSH button opens the SSH config; a menu
     * item inserts its token into the device field.
     */
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource().equals(buttTokens))
        {
            // Items come in this order: four fixed tokens, one "var:" entry per variable property,
            // then two common resource entries, the last with an empty action.
            PopupMenu popup = new PopupMenu();
            //created and added menu items
            HobAction ha = HobAction.fromId(-2131230719);
            addMenuItem(popup, ha.fullName, "username");
            ha = HobAction.fromId(-2131230717);
            addMenuItem(popup, ha.fullName, "sysuser");
            ha = HobAction.fromId(-2131230716);
            addMenuItem(popup, ha.fullName, "syscomp");
            ha = HobAction.fromId(-2131230715);
            addMenuItem(popup, ha.fullName, "sessionname");
            //var-s
            Properties p = Svc.getVarProp();
            Enumeration enu = p.propertyNames();
            while(enu.hasMoreElements())
            {
                String elem = (String)enu.nextElement();
                addMenuItem(popup, elem, "var:" + elem);
            }

            ResourceBundle resCmn = Svc.getResourceBundle((byte)0);
            addMenuItem(popup, CHM.getResourceString(resCmn, "J"), "trm");

            addMenuItem(popup, CHM.getResourceString(resCmn, "A"), "");
            if (popTokens != null)
                remove(popTokens);
            popTokens = popup;
            //shows the menu
            add(popup);
            Rectangle bounds = buttTokens.getBounds();
            Rectangle pnlBnds = paneTop.getBounds();
            // The button's bounds are relative to its own panel, so the top panel's bottom edge is
            // added to place the menu beside the button.
            popup.show(this, bounds.x + bounds.width, bounds.y + pnlBnds.y + pnlBnds.height);
        }

        if(e.getSource().equals(btnSSHConfig))
        {
            // A new SatSSH object is passed with the nearest frame to the bundle stored in the
            // dialog under "te.bundle".
            SatSSH satssh = new hob.hlc.ssh.SatSSH();
            Bundle bundle = (Bundle)(getSheet().getTie()).getDlg().getProp("te.bundle");
            bundle.cfg(AHM.getNearestFrame(this), satssh, null);
        }
        else if(e.getSource() instanceof MenuItem)
        {
            setDirty(true);
            // Tokens are wrapped in '#', so choosing the "username" item inserts "#username#" and
            // a variable "X" inserts "#var:X#"; the empty-action item inserts "##".
            AHM.insertText(fldDevice, "#" + e.getActionCommand() + "#");
            //restore the focus
            fldDevice.requestFocus();
        }
    }

    /**
     * The action command carries the token text, and the page itself receives the click in
     * actionPerformed.
     */
    private final void addMenuItem(PopupMenu menu, String text, String action)
    {
        MenuItem item = new MenuItem(text);
        item.setActionCommand(action);
        item.addActionListener(this);
        menu.add(item);
    }
}
