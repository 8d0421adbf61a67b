/*
 * Builds a dialog that edits a name and a value held in a PNode, showing the value either as
 * ISO-8859-1 text or as blank-separated hex bytes. The constructor reads "name", "dn", "binary"
 * and "value" from the node, lays out the fields, and picks labels, title and editability from the
 * mode number. OK writes "binary", "value" and, in mode 0 only, "name" back to the same node and
 * then hides the dialog. Every conversion between the text area and bytes goes through
 * fillTextArea and getByteFromHexDisplay, and ISO-8859-1 maps each byte to exactly one char, so
 * values survive the round trip. Get and Save move the current value between the text area and a
 * local file, and toggling the radio buttons converts the shown text.
 */
package hob.hlc.ssh;

import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.hlc.utilc.HelperAWT;
import hob.hlc.utilc.JDlgShowMsg;
import hob.tools.CHM;
import hob.tools.PNode;
import hob.tools.logging.Log;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.InsetsUIResource;

/** Dialog for details (name, value) of a DN attribute. */
public class JDAttribute extends JDialog
                         implements ActionListener, ItemListener,
                                  KeyListener, WindowListener {
    /** Title of message boxes. */
    private static final String H_PROD = "Acme Admin Suite";

    /**
     * Owner frame; it is also the parent of every message box, confirm dialog and file dialog the
     * handlers open.
     */
    private Frame fParent;
    /** Create attribute: 0; modify attribute: 1; add object class: 2;
     * modify object class: 3.
     * Create known host: 10; modify known host: 11; show host key: 12. */
    private int iMode;
    /**
     * Node that both supplies the initial name, value and binary flag and receives the edited
     * result in onOK; the dialog holds no other copy of the value apart from the text area.
     */
    private PNode pNdTrans;
    /**
     * Bundle for all labels, titles and messages, and for the help page lookup in onHelp; when the
     * caller passes null, the constructor loads a default bundle into it.
     */
    private ResourceBundle res;

    public JDAttribute(Frame parent, PNode pNdTrans,
                       ResourceBundle res, int iMode)
    throws Exception {
        // The call to super(parent) adds no modality, so the caller has to handle visibility and
        // wait for the dialog itself.
        super(parent);
        this.fParent = parent;
        this.pNdTrans = pNdTrans;
        this.res = res;
        this.iMode = iMode;
        if (this.res == null) {
            try {
                // A null bundle is replaced here so that every later getString in this class has a
                // source; if loading fails, the dialog cannot label anything, so construction
                // aborts with an exception.
                this.res = CHM.getResourceBundle("hob.hlc.ssh.res.RcSSH", null);
            } catch (MissingResourceException mResExcp) {
                Log.ds_log.m_log(null, 1000, "Exception",
                                 new Integer(54001), mResExcp);
                throw new Exception("54001: No resources.");
            }
        }
        // The parameter is reassigned from the field so that the many res.getString calls below
        // use the loaded bundle and not the null the caller may have passed.
        res = this.res;
        // dialog window
        getContentPane().setLayout(new GridBagLayout());
        // This is the content size; addNotify later enlarges it once by the window insets.
        setSize(616, 360);
        setVisible(false);

        //   Name
        getContentPane().add(
            JLName,
            new GridBagConstraintsHOBc(0, 0, 1, 1, 0, 0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(20, 20, 0, 0), 40, 10));
        JLName.setForeground(Color.black);
        JLName.setFont(new Font("Dialog", Font.PLAIN, 12));
        // Modes 1 and 2 show an existing name, so it is read-only here; modes 10 and above lock it
        // further down as well.
        if (this.iMode == 1  ||  this.iMode == 2) {
            // name is fixed
            JTName.setEditable(false);
        }
        getContentPane().add(
            JTName,
            new GridBagConstraintsHOBc(1, 0, 3, 1, 0, 0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(20, 0, 0, 20), 266, 10));
        //   Value
        getContentPane().add(
            JLValue,
            new GridBagConstraintsHOBc(0, 1, 1, 1, 0, 0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(10, 20, 0, 0), 40, 10));
        JLValue.setForeground(Color.black);
        JLValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        JScP.setOpaque(true);
        // Only the value scroll pane gets weight 1,1 and BOTH fill, so it takes all extra space
        // when the dialog is resized.
        getContentPane().add(
            JScP,
            new GridBagConstraintsHOBc(1, 1, 3, 5, 1, 1,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.BOTH,
                                       new Insets(10, 0, 20, 20), 266, 162));
        // ... fill value areas later
        JTAValue.setLineWrap(true);
        JTAValue.setColumns(10);
        JScP.getViewport().add(JTAValue);
        JTAValue.setBounds(0, 0, 437, 226);
        //   ASCII / Hex
        getContentPane().add(
            JRAscii,
            new GridBagConstraintsHOBc(0, 2, 1, 1, 1, 0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 30, 0, 0), 0, 0));
        JRAscii.setFont(new Font("Dialog", Font.PLAIN, 12));
        getContentPane().add(
            JRHex,
            new GridBagConstraintsHOBc(0, 3, 1, 1, 1, 0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 30, 0, 0), 0, 0));
        JRHex.setFont(new Font("Dialog", Font.PLAIN, 12));
        //   Buttons
        JPBtn.setLayout(new GridBagLayout());
        getContentPane().add(
            JPBtn,
            new GridBagConstraintsHOBc(0, 6, 4, 1, 0, 0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 20, 10, 20), 0, 0));
        JPBtn.add(
            JBGet,
            new GridBagConstraintsHOBc(0, 0, 1, 1, 1, 0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 0, 0, 10), 40, 0));
        JBGet.setFont(new Font("Dialog", Font.PLAIN, 12));
        JPBtn.add(
            JBSave,
            new GridBagConstraintsHOBc(1, 0, 1, 1, 1, 0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 10, 0, 10), 40, 0));
        JBSave.setFont(new Font("Dialog", Font.PLAIN, 12));
        JPBtn.add(
            JBOk,
            new GridBagConstraintsHOBc(2, 0, 1, 1, 1, 0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 10, 0, 10), 40, 0));
        JBOk.setFont(new Font("Dialog", Font.PLAIN, 12));
        JPBtn.add(
            JBCnc,
            new GridBagConstraintsHOBc(3, 0, 1, 1, 1, 0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 10, 0, 10), 40, 0));
        JBCnc.setFont(new Font("Dialog", Font.PLAIN, 12));
        JPBtn.add(
            JBHlp,
            new GridBagConstraintsHOBc(4, 0, 1, 1, 1, 0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 10, 0, 2), 40, 0));
        JBHlp.setFont(new Font("Dialog", Font.PLAIN, 12));
        // some texts
        setTitle(res.getString(
                     (this.iMode == 0  ||  this.iMode == 2)
                     ? "\u1680"
                     : "\u1681"));
        this.JLName.setText(res.getString("\u1605") + ":");
        this.JLValue.setText(res.getString("\u1606") + ":");
        JBGet.setText(res.getString("\u168a"));
        JBSave.setText(res.getString("\u168b"));
        JBOk.setText(res.getString("\u0100"));
        JBCnc.setText(res.getString("\u0101"));
        JBHlp.setText(res.getString("\u0102"));
        JRAscii.setText(res.getString("\u1686"));
        JRHex.setText(res.getString("\u1687"));
        // rounder buttons
        Border bevelBorder = BorderFactory.createBevelBorder(
                                 javax.swing.border.BevelBorder.RAISED);
        // The look-and-feel button margin becomes an inner empty border, so the buttons keep their
        // usual padding inside the raised bevel. One border object is shared by all five buttons.
        Object oMarg = UIManager.get("Button.margin");
        CompoundBorder cb = new CompoundBorder(
                                bevelBorder,
                                new EmptyBorder(
                                        (InsetsUIResource)oMarg));
        JBGet.setBorder(cb);
        JBSave.setBorder(cb);
        JBOk.setBorder(cb);
        JBCnc.setBorder(cb);
        JBHlp.setBorder(cb);
        // bind ASCII / Hex radio buttons
        ButtonGroup group = new ButtonGroup();
        group.add(JRAscii);
        group.add(JRHex);
        //     fill fields of JD
        JTName.setText(pNdTrans.readString("name", ""));
        // Focus goes to the value area only when a name is already present.
        if ( ! JTName.getText().equals(""))
            JTAValue.requestFocus();

        // Modes 10 and above relabel name and value and always lock the name. The title is
        // formatted from the node's "dn" entry and replaces the title set above.
        if (this.iMode >= 10) {
            // known host; modify known host; or show host key
            JLName.setText(res.getString("\u1688"));
            JLValue.setText(res.getString("\u1689"));
            JTName.setEditable(false);
            String[] psArgs = { pNdTrans.readString("dn", "") };
            if (this.iMode == 11) {
                // modify known host
                setTitle(MessageFormat.format(
                             res.getString("\u1683"),
                             (Object[])psArgs));
            } else if (this.iMode == 12) {
                // show host key
                setTitle(MessageFormat.format(
                             res.getString("\u1684"),
                             (Object[])psArgs));
                // Show-host-key mode disables the value area, Get and Save; OK still stores
                // whatever the area holds.
                JTAValue.setEnabled(false);
                JBGet.setEnabled(false);
                JBSave.setEnabled(false);
            } else  // new known host
                setTitle(MessageFormat.format(
                             res.getString("\u1682"),
                             (Object[])psArgs));
            JTAValue.requestFocus();
        }

        // fill text area according to ASCII / Hex state
        boolean bValueIsBinary = pNdTrans.readBool("binary", false);
        JRAscii.setSelected( ! bValueIsBinary);
        JRAscii.setEnabled( ! bValueIsBinary);
        JRHex.setSelected(bValueIsBinary);

        // The stored value string is turned back into bytes with ISO-8859-1, matching how onOK
        // stores binary values. These radio selections are set before the item listeners are
        // added, so no conversion fires for them.
        fillTextArea(pNdTrans.readString("value", "").getBytes("8859_1"),
                     bValueIsBinary);

        //  register dialog listeners
        addWindowListener(this);
        JBGet.addActionListener(this);
        JBSave.addActionListener(this);
        JBOk.addActionListener(this);
        JBCnc.addActionListener(this);
        JBHlp.addActionListener(this);
        JBGet.addKeyListener(this);
        JBSave.addKeyListener(this);
        JBOk.addKeyListener(this);
        JBCnc.addKeyListener(this);
        JBHlp.addKeyListener(this);
        JRAscii.addItemListener(this);
        JRHex.addItemListener(this);
        HelperAWT.centerCompToScreen(this);
    }

    /** Enlarges the dialog once by its insets so the content keeps its size. */
    public void addNotify() {
        Dimension size = getSize();
        super.addNotify();
        // The flag keeps repeated addNotify calls from growing the dialog again. The size is read
        // before super.addNotify so that the original content size is the one enlarged; for
        // example, 616x360 with insets of 30 on top and 4 elsewhere becomes 624x394.
        if (frameSizeAdjusted)
            return;
        frameSizeAdjusted = true;
        Insets insets = getInsets();
        setSize(insets.left + insets.right + size.width,
                insets.top + insets.bottom + size.height);
    }
    boolean frameSizeAdjusted = false;

    // Dialog UI
    JLabel JLName = new JLabel();
    JTextField JTName = new JTextField();
    JLabel JLValue = new JLabel();
    JScrollPane JScP = new JScrollPane();
    JTextArea JTAValue = new JTextArea();
    JRadioButton JRAscii = new JRadioButton();
    JRadioButton JRHex = new JRadioButton();
    JPanel JPBtn = new JPanel();
    JButton JBGet = new JButton();
    JButton JBSave = new JButton();
    JButton JBOk = new JButton();
    JButton JBCnc = new JButton();
    JButton JBHlp = new JButton();

    /**
     * Closing only hides the dialog; nothing is disposed, and the node is left unchanged.
     */
    public void windowClosing(WindowEvent event) {
        if (event.getSource() == this)
            setVisible(false);
    }
    public void windowActivated(WindowEvent event) { }
    public void windowClosed(WindowEvent event) { }
    public void windowDeactivated(WindowEvent event) { }
    public void windowDeiconified(WindowEvent event) { }
    public void windowIconified(WindowEvent event) { }
    public void windowOpened(WindowEvent event) { }

    /** Handle <ENTER> hit on button and <ESC> on dialog. */
    public void keyPressed(KeyEvent event) {
        Object object = event.getSource();
        // Enter on a focused button runs the same handler as a click; consuming the event stops
        // any other handling of that key press.
        if (event.getKeyCode() == KeyEvent.VK_ENTER) {
            if (object == JBGet) {
                event.consume();
                onGet();
            } else if (object == JBSave) {
                event.consume();
                onSave();
            } else if (object == JBOk) {
                event.consume();
                onOK();
            } else if (object == JBCnc) {
                event.consume();
                setVisible(false);
            } else if (object == JBHlp) {
                event.consume();
                onHelp();
            }
        }
    }
    public void keyReleased(KeyEvent event) {
        // Key listeners are attached only to the five buttons, so Escape hides the dialog only
        // while a button has focus. Every release is consumed, not only Escape.
        if (event.getKeyCode() == KeyEvent.VK_ESCAPE)
            setVisible(false);
        event.consume();  // key typed not propagate
    }
    public void keyTyped(KeyEvent event) { }
    public void actionPerformed(ActionEvent event) {
        Object object = event.getSource();
        if (object == JBGet)
            onGet();
        else if (object == JBSave)
            onSave();
        else if (object == JBOk)
            onOK();
        else if (object == JBCnc)
            setVisible(false);
        else if (object == JBHlp)
            onHelp();
    }
    public void itemStateChanged(ItemEvent event) {
        // ASCII / Hex flag
        Object object = event.getSource();
        // Only SELECTED events act, so each toggle converts the text once. Going to ASCII decodes
        // the hex pairs back to bytes and shows them as ISO-8859-1; going to Hex encodes the
        // current text as ISO-8859-1 and shows it as hex.
        if (object == JRAscii  &&
            event.getStateChange() == ItemEvent.SELECTED) {
            // display text in ASCII/ISO-8859-1 and allow editing
            String sCont = JTAValue.getText();
            fillTextArea(getByteFromHexDisplay(sCont), false);
        } else if (object == JRHex  &&
                   event.getStateChange() == ItemEvent.SELECTED) {
            // display text in HEX and disable editing
            try {
                fillTextArea(JTAValue.getText().getBytes("8859_1"),
                             true);
            } catch (Exception e) {
                Log.ds_log.m_log(null, 1000, "Exception",
                                 new Integer(54222), e);
            }
        }
    }
    private byte[] getByteFromHexDisplay(String sHexDisplay) {
        int iLen = sHexDisplay.length();
        // Each byte takes three chars, two hex digits and a blank, as produced by
        // getByteAsHexFormatString. For example, "41 FF " has length 6, which gives two bytes:
        // "0x41" decodes to 65, and "0xFF" decodes to 255, whose byteValue is -1.
        byte[] pbyRet = new byte[iLen / 3];
        for (int i = 0; i < iLen; i += 3)
            pbyRet[i / 3] = Short.decode("0x" +
                                sHexDisplay.substring(i, i + 2)).byteValue();
        return pbyRet;
    }

    /** Handle hit of [Get...] button. */
    void onGet() {
        String[] psTrans = new String[6];
        psTrans[0] = res.getString("\u011f");
        // Only the first of the six strings is filled in; it is taken from the bundle.
        String sFullPath = HelperAWT.fileDialog(fParent, 0, psTrans);
        if (sFullPath == null)
            return;
        // The whole file is read; a null result is reported to the user and leaves the text area
        // as it was.
        byte[] pbFile = CHM.getLFile(sFullPath, 0, -1);
        if (pbFile == null) {
            JDlgShowMsg.swingMsgBox(fParent, true, H_PROD,
                                    "54046: Cannot load file " + sFullPath,
                                    1, null, null);
            return;
        }
        JTAValue.setText("");
        // The loaded bytes are shown in whichever mode is currently selected; in Hex mode, a
        // file's bytes appear as pairs such as "0A 41 ".
        fillTextArea(pbFile, JRHex.isSelected());
    }

    /** Handle hit of [Save...] button. */
    void onSave() {
        String sVal = JTAValue.getText();
        // An empty value is refused with the same message onOK uses, before any file dialog opens.
        if (sVal.equals("")) {
            JDlgShowMsg.swingMsgBox(fParent, true, H_PROD,
                                    this.res.getString("\ub661"),
                                    1, null, null);
            return;
        }
        String[] psTrans = new String[6];
        psTrans[0] = res.getString("\u0120");
        String sFullPath = HelperAWT.fileDialog(fParent, 1, psTrans);
        if (sFullPath == null)
            return;
        // convert
        byte[] pbyToSave = null;
        // In Hex mode the displayed pairs are decoded back to the raw bytes. In ASCII mode each
        // char becomes one ISO-8859-1 byte, and only if that encoding throws does the code fall
        // back to the platform default charset.
        if (JRHex.isSelected()) {
            pbyToSave = getByteFromHexDisplay(sVal);
        } else {  // ASCII / Default coder page
            try {
                pbyToSave = sVal.getBytes("8859_1");
            } catch (Exception e) {
                Log.ds_log.m_log(null, 1000, "Exception",
                                 new Integer(54328), e);
                pbyToSave = sVal.getBytes();
            }
        }
        // save
        try {
            // A false result from saveLFile is shown to the user, while exceptions are only
            // logged.
            if ( ! CHM.saveLFile(pbyToSave, sFullPath, 0, -1))
                JDlgShowMsg.swingMsgBox(fParent, true, H_PROD,
                                        "Error 54019: Saving to file failed:\n" +
                                        "\"" + sFullPath + "\".\n" +
                                        "For further informations see console output.",
                                        1, null, null);
        } catch (Exception e) {
            Log.ds_log.m_log(null, 1000, "Exception",
                             new Integer(54322), e);
        }
    }

    /** Handle hit of [OK] button. */
    private void onOK() {
        String sVal = JTAValue.getText();
        // An empty value keeps the dialog open and returns focus to the value area.
        if (sVal.equals("")) {  // no value/host key
            JTAValue.requestFocus();
            JDlgShowMsg.swingMsgBox(fParent, true, H_PROD,
                                    res.getString("\ub661"),
                                    1, null, null);
            return;
        }

        // Only mode 0 requires a name and writes it to the node; in the other modes, the node's
        // name is left untouched.
        if (iMode == 0) {
            // just created
            String sNewName = JTName.getText();
            if (sNewName.equals("")) {  // no name
                JTName.requestFocus();
                JDlgShowMsg.swingMsgBox(
                    fParent, true, H_PROD,
                    res.getString("\ub662"),
                    1, null, null);
                return;
            }
            pNdTrans.writeString("name", sNewName, "");
        }

        if (JRHex.isSelected()) {
            // convert and store value
            byte[] pbyToSave = getByteFromHexDisplay(sVal);
            // The ASCII button is still enabled only when the value was text when the dialog
            // opened. Storing it as hex turns it into binary, so the user must confirm; answering
            // No returns and keeps the dialog open for further editing.
            if (JRAscii.isEnabled()) {  // (previously not binary)
                // danger: transform to binary!
                if (JOptionPane.showConfirmDialog(
                        fParent,
                        res.getString("\ub6b0"),
                        getTitle(), JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION)
                    return;  // continue modifying attribute's value (dialog)
            }
            pNdTrans.writeBool("binary", true, false);
            // Each decoded byte becomes one ISO-8859-1 char, which the constructor's
            // getBytes("8859_1") turns back into the same bytes.
            pNdTrans.writeString("value", new String(pbyToSave, java.nio.charset.StandardCharsets.ISO_8859_1), "");
        } else {  // ASCII - store directly
            // ASCII mode stores the text unchanged and clears the binary flag.
            pNdTrans.writeBool("binary", false, false);
            pNdTrans.writeString("value", sVal, "");
        }
        setVisible(false);
    }

    /** Handle hit of [Help Topics] button. */
    private void onHelp() {
        // The help page depends only on whether the mode is 10 or above.
        CHM.showDoc(this.res,
                    this.iMode >= 10 ? "KnownHostNewEdit.html" : "AttribAddEdit.html");
    }

    /** Transfer byte array into text area. Hex display prevents editing,
     *  ASCII display allows it. */
    private void fillTextArea(byte[] pbText, boolean bInHex) {
        // Editing is allowed only in text mode, so the hex form stays in the pair-and-blank layout
        // that getByteFromHexDisplay parses.
        JTAValue.setEditable( ! bInHex);
        if ( ! bInHex) {
           try {
               JTAValue.setText(new String(pbText, "8859_1"));
           } catch (Exception e) {
               Log.ds_log.m_log(null, 1000, "Exception",
                                new Integer(54321), e);
           }
        } else {
            // Hex mode always uses blank separators, since getByteFromHexDisplay steps through the
            // text three chars at a time.
            JTAValue.setText(getByteAsHexFormatString(pbText, true));
        }
    }

    /** Returns the byte array as hex formatted string. Separate bytes
     *  by blanks. */
    private String getByteAsHexFormatString(byte[] pbIn, boolean bSepBlanks) {
        StringBuffer sb = new StringBuffer("");
        for (int j = 0; j < pbIn.length; j++) {
            int theInt = pbIn[j];
            // A negative byte is masked to its 0x80..0xFF value, so it prints as two digits, not
            // as a sign-extended int; for example, -1 becomes 255, which prints as "ff".
            if (theInt < 0) {
                theInt = (theInt & 0x00FF) | 0x0080;
            }
            String sChar = Integer.toHexString(theInt);
            // Values below 0x10 get a leading zero, so every byte takes exactly two digits; for
            // example, 10 prints as "0a" and then, after upper-casing, as "0A".
            if (sChar.length() == 1) {
                sChar = "0" + sChar;
            }
            // Upper-casing with a fixed English locale keeps the digits A to F the same whatever
            // the default locale is.
            sb.append(sChar.toUpperCase(Locale.ENGLISH));
            if (bSepBlanks)
                sb.append(" ");
        }
        return new String(sb);
    }

}
