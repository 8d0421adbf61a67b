/*
 * Edits the HOBCOM settings of a connection scheme's sub-connection: two checkboxes, user name,
 * password, numeric ID, printer driver, printer selection and key. onAddComps builds the grid and
 * registers listeners and text limits, and onCarry copies values between the HobComData and the
 * controls, filling them when load is true and writing them back otherwise. onProve validates the
 * fields while HOBCOM support is checked and parses the driver field's leading hex code into
 * hexPrnDvr, the value a save stores. greyComp disables controls according to both checkboxes. The
 * ">" buttons open popup menus, and oMenuSrc records which button opened one so the chosen item
 * reaches the right field.
 */
package hob.te.conf;

import hob.lau.Svc;
import hob.te.HobAction;
import hob.te.HobComData;
import hob.te.SchConn;
import hob.te.SubConn;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.PanelPrn;
import hob.tools.Pg;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.TFHandler;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.util.Locale;
import java.util.ResourceBundle;

public class PgSCHobcom
    extends Pg
    implements ActionListener
{
    Checkbox chkHob, chkKerb;
    Label lblName, lblPwd, lblID, lblPrnDvr, lblKey;
    Button btnPrnDvr;
    TextField fldName, fldPwd, fldID, fldKey, fldPrnDvr;
    PopupMenu popupPrnDvr, popTokens;
    Button btnTokensName, btnTokensPwd;
    /**
     * The button whose popup was opened last; the menu-item branch of actionPerformed reads it to
     * pick the target field.
     */
    Object oMenuSrc;
    /**
     * Driver code as an int, set on load and by onProve; text "0A-..." gives 10.
     */
    int hexPrnDvr;

    // Printer Settings
    protected PanelPrn pnlPrn;    // printer panel
    protected Choice prnChc;      // printer choice
    protected Button confBtn;     // configure button


    public PgSCHobcom()
    {
    }


    protected void init()
    {
        setName(getResString("\u050a"));
    }


    public void onCarry(boolean load)
    {
        super.onCarry(load);
        // These casts require the sheet's tie to be a TieSch whose scheme is a SchConn, or a
        // ClassCastException is thrown.
        TieSch tieSch = (TieSch)getSheet().getTie();
        SchConn connScheme = (SchConn)tieSch.getScheme();
        SubConn subConn = connScheme.getSubConnection();
        HobComData hobcom = subConn.getHOBCOMData();

        // With no HobComData nothing is loaded or saved, and the controls keep their current
        // contents.
        if (hobcom != null) {
            if (load) {
                // Setup mode. load values from hobcomData
                chkHob.setState(hobcom.hobcomSupport);
                chkKerb.setState(hobcom.kerberosSupport);
                fldName.setText(hobcom.userName);
                fldPwd.setText(hobcom.userPwd);
                fldID.setText(Integer.toString(hobcom.userID));
                // The code becomes upper-case hex, so 10 gives "A"; getDrvrName pads it to "0A"
                // and shows the first driver menu label starting with it.
                fldPrnDvr.setText(getDrvrName(Integer.toHexString(hobcom.prnDriver).toUpperCase(Locale.ENGLISH)));
                hexPrnDvr = hobcom.prnDriver;
                fldKey.setText(hobcom.encKey);
                pnlPrn.setPrnsArr(hobcom.prnsArr);
                pnlPrn.setSelectedType(hobcom.prnTyp);
            } else {
                // Setup mode. save values to hobcomData
                hobcom.hobcomSupport = chkHob.getState();
                hobcom.kerberosSupport = chkKerb.getState();
                // Name and password are upper-cased with a fixed locale, so the stored text does
                // not depend on the default locale.
                hobcom.userName = fldName.getText().toUpperCase(Locale.ENGLISH);
                hobcom.userPwd = fldPwd.getText().toUpperCase(Locale.ENGLISH);
                // onProve checks the ID only while HOBCOM support is on, so only then is it read;
                // a non-numeric ID would throw here.
                if (chkHob.getState())
                    hobcom.userID = Integer.parseInt(fldID.getText());
                // The stored driver is the last value loaded or parsed by onProve, not a fresh
                // parse of the field text.
                hobcom.prnDriver = hexPrnDvr;
                hobcom.encKey = fldKey.getText();
                hobcom.prnTyp = pnlPrn.getSelectedType();
                hobcom.prnsArr = pnlPrn.getPrnsArr();
            }
        }
    }


    public void onAddComps()
    {
        super.onAddComps();
        // pnlPrn must exist before its makeLbl, makeChoice and makeConfBtn calls further down.
        pnlPrn = new PanelPrn(this);

        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 0.0;
        gbc.weighty = 1.0;
        // A REMAINDER width ends the grid row, so each checkbox takes a full row; later rows end
        // the same way.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets.top = gbc.insets.right = gbc.insets.left = 6;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;

        chkHob = new Checkbox(getResString("\u050b"));
        add(chkHob, gbc);

        chkKerb = new Checkbox(getResString("\u0504"));
        add(chkKerb, gbc);

        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.top = 3;
        lblName = new Label(getResString("\u050c"));
        add(lblName, gbc);
        // Only the text fields get weight 1.0, so they absorb extra width while labels and ">"
        // buttons keep their preferred size.
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.right = 0;
        fldName = new TextField();
        add(fldName, gbc);
        gbc.weightx = 0.0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets.right = 6;
        gbc.insets.left = 0;
        gbc.fill = GridBagConstraints.NONE;
        btnTokensName = new Button(">");
        add(btnTokensName, gbc);

        lblPwd = new Label(getResString("\u050d"));
        gbc.gridwidth = 1;
        gbc.insets.left = 6;
        add(lblPwd, gbc);
        fldPwd = new TextField();
        fldPwd.setEchoChar('*');
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.right = 0;
        add(fldPwd, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.right = 6;
        gbc.insets.left = 0;
        btnTokensPwd = new Button(">");
        add(btnTokensPwd, gbc);

        gbc.gridwidth = 1;
        gbc.insets.left = 6;
        lblID = new Label(getResString("\u050e"));
        add(lblID, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        fldID = new TextField(7);
        add(fldID, gbc);

        gbc.gridwidth = 1;
        lblPrnDvr = new Label(getResString("\u050f"));
        add(lblPrnDvr, gbc);
        fldPrnDvr = new TextField();
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets.right = 0;
        add(fldPrnDvr, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.right = 6;
        gbc.insets.left = 0;
        btnPrnDvr = new Button(">");
        add(btnPrnDvr, gbc);

        // Printer Selection
        gbc.gridwidth = 1;
        // RELATIVE height makes the printer row the next-to-last one; the key row, with REMAINDER
        // height, closes the layout.
        gbc.gridheight = GridBagConstraints.RELATIVE;
        gbc.insets.left = 6;
        add(pnlPrn.makeLbl(getResString("\u0641")), gbc);                   // add Label
        prnChc = pnlPrn.makeChoice();
        gbc.weightx = 1.0;
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add(prnChc, gbc);                                                   // add Choice
        confBtn = pnlPrn.makeConfBtn(getResString("\u0642"));
        gbc.weightx = 0.0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(confBtn, gbc);                                                  // add Configure button

        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        lblKey = new Label(getResString("\u0510"));
        add(lblKey, gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        fldKey = new TextField();
        add(fldKey, gbc);

        // getDrvrName searches popupPrnDvr's items, so the menu has to be filled before driver
        // values are shown.
        fillPopup();

        // register listener
        chkHob.addItemListener(this);
        chkKerb.addItemListener(this);
        btnTokensName.addActionListener(this);
        btnTokensPwd.addActionListener(this);
        btnPrnDvr.addActionListener(this);
        // Passing this as a key or item listener compiles only because Pg supplies those listener
        // interfaces; this class itself declares only ActionListener.
        fldID.addKeyListener(this);
        fldName.addKeyListener(this);
        fldPwd.addKeyListener(this);
        fldKey.addKeyListener(this);
        prnChc.addItemListener(this);
        fldPrnDvr.addKeyListener(this);

        // text boundaries
        TFHandler.register(fldID, 1, 7);
        TFHandler.register(fldKey, 0, 32);
        // The name, password and driver limits are registered only when CHM.osType is neither 3
        // nor 1.
        if (CHM.osType != 3 && CHM.osType != 1) {
            TFHandler.register(fldName, 3, 255);
            TFHandler.register(fldPwd, 3, 255);
            TFHandler.register(fldPrnDvr, 3, 64);
        }
    }


    public void greyComp(Component comp, boolean lock)
    {
        // With HOBCOM support off every control except chkHob is locked; otherwise the Configure
        // button is also locked when the printer type is 1.
        if (!chkHob.getState() && !comp.equals(chkHob)) {
            lock = true;
        } else if (comp.equals(confBtn) && !lock) {
            lock = pnlPrn.getSelectedType() == 1;
        }

        // Kerberos locks the name, password, token, ID and key controls whatever the first check
        // decided, but leaves the driver and printer controls alone.
        if (chkKerb.getState()) {
            if (comp.equals(lblName) || comp.equals(fldName) ||
                comp.equals(lblPwd) || comp.equals(fldPwd) ||
                comp.equals(btnTokensName) || comp.equals(btnTokensPwd) ||
                comp.equals(fldID) || comp.equals(lblID) ||
                comp.equals(fldKey) || comp.equals(lblKey)) {
                lock = true;
            }
        }
        super.greyComp(comp, lock);
    }


    public void onProve()
        throws ProveException
    {
        super.onProve();

        // When HOBCOM support is off nothing is checked and hexPrnDvr keeps its previous value.
        if (chkHob.getState()) {
            ProveAid.proveStrFld(fldName, 0, 255);
            ProveAid.proveStrFld(fldPwd, 0, 255);
            ProveAid.proveIntFld(fldID, 0, 9999999);
            ProveAid.proveStrFld(fldKey, 0, 32);
            ProveAid.proveStrFld(fldPrnDvr, 0, 64);
            pnlPrn.proveSelItem();
            try {
                // An empty driver field leaves hexPrnDvr unchanged.
                if (fldPrnDvr.getText().length() != 0) {
                    // One or two characters are read whole as hex, so "1F" gives 31.
                    if (fldPrnDvr.getText().length() == 1 || fldPrnDvr.getText().length() == 2) {
                        hexPrnDvr = Integer.valueOf(fldPrnDvr.getText(), 16).intValue();
                    } else if (fldPrnDvr.getText().length() > 2) {
                        // Longer text needs a space or '-' at index 2, and then only the first two
                        // characters count, so "0A-xyz" gives 10.
                        if (fldPrnDvr.getText().charAt(2) == ' ' || fldPrnDvr.getText().charAt(2) == '-') {
                            String subst = fldPrnDvr.getText().substring(0, 2);
                            hexPrnDvr = Integer.valueOf(subst, 16).intValue();
                        } else {
                            throw new ProveException(getResString("\u0542"), fldPrnDvr);
                        }
                    }
                }
            } catch (NumberFormatException ne) {
                // Non-hex text such as "ZZ" makes valueOf throw, reported with the same message on
                // the driver field.
                throw new ProveException(getResString("\u0542"), fldPrnDvr);
            }
        }
    }

    /**
     * The action command equals the label, so choosing the item passes its visible text on.
     */
    private final void addMenuItem(PopupMenu menu, String text)
    {
        addMenuItem(menu, text, text);
    }

    private final void addMenuItem(PopupMenu menu, String text, String action)
    {
        MenuItem item = new MenuItem(text);
        item.setActionCommand(action);
        // Every menu item reports to this page, reaching the last branch of actionPerformed.
        item.addActionListener(this);
        menu.add(item);
    }

    public void fillPopup()
    {
        popupPrnDvr = new PopupMenu();
        // One menu item per '|'-separated part of the resource string.
        String[] drivers = CHM.tokenize(getResString("\u0544"), "|");
        for (int n = 0; n < drivers.length; n++) {
            addMenuItem(popupPrnDvr, drivers[n]);
        }
        // The popup is added to the page so it can later be shown at a position relative to it.
        add(popupPrnDvr);
    }

    private String getDrvrName(String code)
    {
        // check by drv id
        if (code.length() == 1)
            code = "0" + code;

        int popsize = popupPrnDvr.getItemCount();
        for (int x = 0; x < popsize; x++) {
            String str = popupPrnDvr.getItem(x).getLabel();
            // The comparison ignores case and covers only as many leading characters as the code
            // has.
            if (str.substring(0, code.length()).equalsIgnoreCase(code)) {
                return str;
            }
        }
        // Without a matching label the padded code itself is shown.
        return code;
    }

    public String getHelpURL()
    {
        return "PgSCHobcom.html";
    }


    public void itemStateChanged(ItemEvent ie)
    {
        super.itemStateChanged(ie);

        if (ie.getSource().equals(chkHob) ||
            ie.getSource().equals(prnChc) ||
            ie.getSource().equals(chkKerb)) {
            // Each checkbox or printer choice change reapplies greyComp to the controls through
            // onGreyComps.
            onGreyComps();
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource().equals(btnPrnDvr)) {
            // printer driver
            oMenuSrc = btnPrnDvr;
            Rectangle bounds = btnPrnDvr.getBounds();
            // The menu opens at the button's right edge, in page coordinates.
            popupPrnDvr.show(this, bounds.x + bounds.width, bounds.y);
        } else if (e.getSource().equals(btnTokensName) ||
                   e.getSource().equals(btnTokensPwd)) {

            // show the context depended token menu
            oMenuSrc = e.getSource();
            ResourceBundle resCmn = Svc.getResourceBundle((byte) 0);
            // A new token popup is built on every click and replaces the one added before.
            PopupMenu popup = new PopupMenu();
            if (e.getSource().equals(btnTokensName)) {
                // Each token item shows the action's fullName, while its action command is the
                // short token name that gets inserted.
                HobAction ha = HobAction.fromId(-2131230719);
                addMenuItem(popup, ha.fullName, "username");
                ha = HobAction.fromId(-2131230717);
                addMenuItem(popup, ha.fullName, "sysuser");
                ha = HobAction.fromId(-2131230716);
                addMenuItem(popup, ha.fullName, "syscomp");
            } else {
                HobAction ha = HobAction.fromId(-2131230718);
                addMenuItem(popup, ha.fullName, "userpw");
            }
            // This last item has an empty action command, so choosing it inserts "##".
            addMenuItem(popup, CHM.getResourceString(resCmn, "A"), "");
            // Detaching the previous token popup keeps at most one attached to the page.
            if (popTokens != null)
                remove(popTokens);
            popTokens = popup;
            add(popup);
            Component source = (Component)e.getSource();
            Rectangle bounds = source.getBounds();
            popup.show(this, bounds.x + bounds.width, bounds.y);

        } else {
            // insert token
            setDirty(true);
            if (oMenuSrc.equals(btnPrnDvr)) {
                // The whole driver label replaces the field text; onProve later reads only its
                // leading code.
                fldPrnDvr.setText(e.getActionCommand());
            } else {
                TextField tf = oMenuSrc.equals(btnTokensName) ? fldName : fldPwd;
                // The token is wrapped in '#' marks, so "username" becomes "#username#", and focus
                // returns to that field.
                AHM.insertText(tf, "#" + e.getActionCommand() + "#");
                tf.requestFocus();
            }
        }
    }
}
