/*
 * Shows a modal dialog with a drawn keyboard and labels each key with what it produces under one
 * modifier layer and one emulation. The constructor loads the emulation tables for type 1 and then
 * builds the key buttons and settings panels. Each key button stores its scan code in its action
 * command. loadAllKeys and updateLayers turn that code into a label through loadKeyInfo, which
 * asks hobjni for the character, then kbScheme while "current" is selected, then the emulation and
 * common tables. Clicking a key highlights it and fills the eight layer labels for it. Changing
 * the layer radio or the emulation relabels the whole keyboard from the shared buffers and
 * checkbox states.
 */
package hob.te.conf;

import hob.comm.DSSUP;
import hob.comm.Hobjni;
import hob.lau.Svc;
import hob.te.HobAction;
import hob.te.Kyb;
import hob.te.KybInfo;
import hob.te.SchKeyboard;
import hob.tools.AHM;
import hob.tools.CHM;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

/**
 * The dialog is its own listener: every key button, the close button, all ten checkboxes and the
 * emulation Choice report back to actionPerformed or itemStateChanged.
 */
public class DlgKybPreview extends Dialog implements ActionListener, ItemListener, WindowListener {
	private ResourceBundle resCom;
	private ResourceBundle resTe;
	private ResourceBundle resHA;
	private ResourceBundle resTESat;

	private BorderPanel pnlKeyboard;
	private BorderPanel pnlKeybLayers;
	private BorderPanel pnlKeybType;

	/**
	 * Holds 102 buttons in the order createMF2Keys builds them. loadAllKeys walks exactly 102
	 * slots and skips null ones.
	 */
	private Button kyb_keys[];
	private Button btnClose;

	private CheckboxGroup grpLayers;
	private Checkbox chkBase;
	private Checkbox chkShift;
	private Checkbox chkCtrl;
	private Checkbox chkAlt;
	private Checkbox chkAltGr;
	private Checkbox chkCtrlShift;
	private Checkbox chkAltShift;
	private Checkbox chkAltGrShift;

	private CheckboxGroup grpType;
	private Checkbox chkCurrent;
	private Checkbox chkDefault;

	private Label lblBase;
	private Label lblShift;
	private Label lblCtrl;
	private Label lblAlt;
	private Label lblAltGr;
	private Label lblCtrlShift;
	private Label lblAltShift;
	private Label lblAltGrShift;

	private Choice choiceEmulation;
	/**
	 * Table 2008, reloaded on every loadEmuBuffer call. It is searched only when the emulation
	 * table has no mapping.
	 */
	private int keyCommonBuffer[];
	/**
	 * Table chosen by emulation type. Kyb.convertKey searches it before keyCommonBuffer.
	 */
	private int keyEmuBuffer[];
	/**
	 * Display texts placed in choiceEmulation. itemStateChanged matches the selected text against
	 * these and uses the match's index into connTypes.
	 */
	private String connDescs[];
	// emulation types, indexed in the order of connDescs
	private int connTypes[] = { 1, 2, 3, 4, 5, 6, 7 };

	private Hobjni hobjni;
	private SchKeyboard kbScheme;
	/**
	 * The highlighted key whose eight layers are shown. It starts as the F1 key and must be set
	 * before updateLayers runs.
	 */
	private Button btnCurrentPressed;

	/**
	 * The buffers must be loaded before addComponents, because addComponents ends with
	 * loadAllKeys, which reads keyEmuBuffer and keyCommonBuffer through loadKeyInfo.
	 */
	public DlgKybPreview(PgKeyboard pgKyb, Hobjni hobjni, SchKeyboard kbScheme) {
		super(AHM.getNearestFrame(pgKyb), true);

		resCom = Svc.getResourceBundle((byte) 0);
		resTe = Svc.getResourceBundle((byte) 1);
		resHA = Svc.getResourceBundle((byte) 3);

		resTESat = Svc.getResourceBundle((byte) 1);
		setTitle(CHM.getResourceString(resTESat, "\u0A58"));

		this.hobjni = hobjni;
		this.kbScheme = kbScheme;
		loadEmuBuffer(1);
		addComponents();
	}

	/**
	 * The size is fixed at 670x510 and cannot be changed. The two-row GridLayout gives the
	 * keyboard and the settings equal halves. createBottomPanel must run before loadAllKeys,
	 * because loadKeyInfo reads chkCurrent, which createKeyLayers builds.
	 */
	private void addComponents() {
		int iWidth = 670;
		int iHeight = 510;
		setSize(iWidth, iHeight);
		AHM.centerComponent(this);
		setBackground(SystemColor.control);
		setLayout(new GridLayout(2, 1));
		setResizable(false);

		add(createKeybPreview(0));
		add(createBottomPanel());
		addWindowListener(this);

		btnClose.addActionListener(this);
		// Mask 0 matches chkBase, which starts selected. updateLayers then fills the labels for
		// the initially highlighted F1 key.
		loadAllKeys(0);
		updateLayers();

	}

	/**
	 * Places the emulation panel and the layer panel side by side, with the close button below
	 * them.
	 */
	private Panel createBottomPanel() {
		Panel pnlSth = new Panel();
		pnlSth.setLayout(new BorderLayout());
		Panel pnlSettings = new Panel();
		pnlSettings.setLayout(new GridLayout(1, 2));
		pnlSettings.add(createKeybType());
		pnlSettings.add(createKeyLayers());
		pnlSth.add(pnlSettings, BorderLayout.CENTER);

		Panel pnlBtn = new Panel();
		btnClose = new Button(resCom.getString("\u0108"));
		pnlBtn.add(btnClose);
		pnlSth.add(pnlBtn, BorderLayout.SOUTH);
		return pnlSth;
	}

	/**
	 * The 9x2 grid fills row by row, so the add order sets the layout. The first row holds the
	 * current/default pair, and each later row holds one layer radio and its result label.
	 */
	private BorderPanel createKeyLayers() {
		pnlKeybLayers = new BorderPanel(CHM.getResourceString(resTESat, "\u0A57"));
		try {
			pnlKeybLayers.setBevelStyle(0);
			pnlKeybLayers.setAlignStyle(0);
		} catch (PropertyVetoException e) {
		}
		pnlKeybLayers.setLayout(new GridLayout(9, 2));

		lblBase = new Label("");
		lblShift = new Label("");
		lblCtrl = new Label("");
		lblAlt = new Label("");
		lblAltGr = new Label("");
		lblCtrlShift = new Label("");
		lblAltShift = new Label("");
		lblAltGrShift = new Label("");

		grpType = new CheckboxGroup();
		// Starting with "current" selected means kbScheme mappings take priority over table
		// lookups in loadKeyInfo from the first paint.
		chkCurrent = new Checkbox(CHM.getResourceString(resTESat, "\u0524"), grpType, true);
		chkDefault = new Checkbox(CHM.getResourceString(resTESat, "\u0A1c"), grpType, false);

		grpLayers = new CheckboxGroup();
		chkBase = new Checkbox(CHM.getResourceString(resTESat, "\u0A1d"), grpLayers, true);
		chkShift = new Checkbox(CHM.getResourceString(resTESat, "\u0A1e"), grpLayers, false);
		chkCtrl = new Checkbox(CHM.getResourceString(resTESat, "\u0A1f"), grpLayers, false);
		chkAlt = new Checkbox(CHM.getResourceString(resTESat, "\u0A53"), grpLayers, false);
		chkAltGr = new Checkbox(CHM.getResourceString(resTESat, "\u0A54"), grpLayers, false);
		chkCtrlShift = new Checkbox(CHM.getResourceString(resTESat, "\u0A55"), grpLayers, false);
		chkAltShift = new Checkbox(CHM.getResourceString(resTESat, "\u0A59"), grpLayers, false);
		chkAltGrShift = new Checkbox(CHM.getResourceString(resTESat, "\u0A56"), grpLayers, false);

		pnlKeybLayers.add(chkCurrent);
		pnlKeybLayers.add(chkDefault);

		pnlKeybLayers.add(chkBase);
		pnlKeybLayers.add(lblBase);
		pnlKeybLayers.add(chkShift);
		pnlKeybLayers.add(lblShift);
		pnlKeybLayers.add(chkCtrl);
		pnlKeybLayers.add(lblCtrl);
		pnlKeybLayers.add(chkAlt);
		pnlKeybLayers.add(lblAlt);
		pnlKeybLayers.add(chkAltGr);
		pnlKeybLayers.add(lblAltGr);
		pnlKeybLayers.add(chkCtrlShift);
		pnlKeybLayers.add(lblCtrlShift);
		pnlKeybLayers.add(chkAltShift);
		pnlKeybLayers.add(lblAltShift);
		pnlKeybLayers.add(chkAltGrShift);
		pnlKeybLayers.add(lblAltGrShift);

		chkBase.addItemListener(this);
		chkShift.addItemListener(this);
		chkCtrl.addItemListener(this);
		chkAlt.addItemListener(this);
		chkAltGr.addItemListener(this);
		chkCtrlShift.addItemListener(this);
		chkAltShift.addItemListener(this);
		chkAltGrShift.addItemListener(this);
		chkCurrent.addItemListener(this);
		chkDefault.addItemListener(this);

		return pnlKeybLayers;
	}

	/**
	 * The null layout keeps the bounds that createKey sets on each button. Only type 0 creates
	 * keys; any other value returns the panel without keys.
	 */
	private BorderPanel createKeybPreview(int iType) {
		pnlKeyboard = new BorderPanel(resTESat.getString("\u0A1B"));
		pnlKeyboard.setLayout(null);
		try {
			pnlKeyboard.setBevelStyle(0);
			pnlKeyboard.setAlignStyle(0);
		} catch (PropertyVetoException e) {
		}

		switch (iType) {
		case 0:
			createMF2Keys(pnlKeyboard);
			break;
		default:
			break;
		}
		return pnlKeyboard;
	}

	/**
	 * Lays out the keys with absolute bounds, moving x, y, w and h along each row; a normal key is
	 * 28x28. Example: F1 sits at x = 2 + 28 + 18 = 48, and each function group adds a gap of 15.
	 * Most labels start empty and are filled by loadAllKeys.
	 */
	private void createMF2Keys(BorderPanel pnlKeyboard) {
		kyb_keys = new Button[102];

		int w = 28, h = 28;
		int x = 4, y = 15;

		kyb_keys[0] = createKey(x, y, w + 2, h, "", 0x01, false); // esc
		pnlKeyboard.add(kyb_keys[0]);

		x = 2 + w + 18;
		kyb_keys[1] = createKey(x, y, w, h, "", 0x3B, false); // f1
		btnCurrentPressed = kyb_keys[1];
		btnCurrentPressed.setBackground(Color.YELLOW);
		pnlKeyboard.add(kyb_keys[1]);

		x += w;
		kyb_keys[2] = createKey(x, y, w, h, "", 0x3C, false); // f2
		pnlKeyboard.add(kyb_keys[2]);
		x += w;
		kyb_keys[3] = createKey(x, y, w, h, "", 0x3D, false); // f3
		pnlKeyboard.add(kyb_keys[3]);
		x += w;
		kyb_keys[4] = createKey(x, y, w, h, "", 0x3E, false); // f4
		pnlKeyboard.add(kyb_keys[4]);

		x += w + 15;
		kyb_keys[5] = createKey(x, y, w, h, "", 0x3F, false); // f5
		pnlKeyboard.add(kyb_keys[5]);
		x += w;
		kyb_keys[6] = createKey(x, y, w, h, "", 0x40, false);
		pnlKeyboard.add(kyb_keys[6]);
		x += w;
		kyb_keys[7] = createKey(x, y, w, h, "", 0x41, false);
		pnlKeyboard.add(kyb_keys[7]);
		x += w;
		kyb_keys[8] = createKey(x, y, w, h, "", 0x42, false);
		pnlKeyboard.add(kyb_keys[8]);

		x += w + 15;
		kyb_keys[9] = createKey(x, y, w, h, "", 0x43, false);
		pnlKeyboard.add(kyb_keys[9]);
		x += w;
		kyb_keys[10] = createKey(x, y, w, h, "", 0x44, false);
		pnlKeyboard.add(kyb_keys[10]);
		x += w;
		kyb_keys[11] = createKey(x, y, w, h, "", 0x57, false);
		pnlKeyboard.add(kyb_keys[11]);
		x += w;
		kyb_keys[12] = createKey(x, y, w, h, "", 0x58, false);
		pnlKeyboard.add(kyb_keys[12]);

		x += w + 14;
		kyb_keys[13] = createKey(x, y, w, h, "", 0x37, false);
		pnlKeyboard.add(kyb_keys[13]);
		x += w;
		// Disabled lock and modifier keys get fixed key-name labels. Disabled buttons fire no
		// action events, so they can never become the highlighted key.
		kyb_keys[14] = createKey(x, y, w, h, KeyEvent.getKeyText(KeyEvent.VK_SCROLL_LOCK), 0x46, false);
		kyb_keys[14].setEnabled(false);
		pnlKeyboard.add(kyb_keys[14]);
		x += w;
		kyb_keys[15] = createKey(x, y, w, h, "", 0x45, false);
		pnlKeyboard.add(kyb_keys[15]);

		x = 4;
		y += h + 5;
		kyb_keys[16] = createKey(x, y, w, h, "", 0x29, false);
		pnlKeyboard.add(kyb_keys[16]);
		x += w;
		kyb_keys[17] = createKey(x, y, w, h, "", 0x02, false);
		pnlKeyboard.add(kyb_keys[17]);
		x += w;
		kyb_keys[18] = createKey(x, y, w, h, "", 0x03, false);
		pnlKeyboard.add(kyb_keys[18]);
		x += w;
		kyb_keys[19] = createKey(x, y, w, h, "", 0x04, false);
		pnlKeyboard.add(kyb_keys[19]);
		x += w;
		kyb_keys[20] = createKey(x, y, w, h, "", 0x05, false);
		pnlKeyboard.add(kyb_keys[20]);
		x += w;
		kyb_keys[21] = createKey(x, y, w, h, "", 0x06, false);
		pnlKeyboard.add(kyb_keys[21]);
		x += w;
		kyb_keys[22] = createKey(x, y, w, h, "", 0x07, false);
		pnlKeyboard.add(kyb_keys[22]);
		x += w;
		kyb_keys[23] = createKey(x, y, w, h, "", 0x08, false);
		pnlKeyboard.add(kyb_keys[23]);
		x += w;
		kyb_keys[24] = createKey(x, y, w, h, "", 0x09, false);
		pnlKeyboard.add(kyb_keys[24]);
		x += w;
		kyb_keys[25] = createKey(x, y, w, h, "", 0x0A, false);
		pnlKeyboard.add(kyb_keys[25]);
		x += w;
		kyb_keys[26] = createKey(x, y, w, h, "", 0x0B, false);
		pnlKeyboard.add(kyb_keys[26]);
		x += w;
		kyb_keys[27] = createKey(x, y, w, h, "", 0x0C, false);
		pnlKeyboard.add(kyb_keys[27]);
		x += w;
		kyb_keys[28] = createKey(x, y, w, h, "", 0x0D, false);
		pnlKeyboard.add(kyb_keys[28]);
		x += w;
		kyb_keys[29] = createKey(x, y, w + 20, h, "", 0x0E, false); // backspace
		pnlKeyboard.add(kyb_keys[29]);

		x = 4;
		y += h;
		w = 42;
		kyb_keys[30] = createKey(x, y, w, h, "", 0x0F, false); // tab
		pnlKeyboard.add(kyb_keys[30]);
		x += w;
		w = 28;
		kyb_keys[31] = createKey(x, y, w, h, "", 0x10, false);
		pnlKeyboard.add(kyb_keys[31]);
		x += w;
		kyb_keys[32] = createKey(x, y, w, h, "", 0x11, false);
		pnlKeyboard.add(kyb_keys[32]);
		x += w;
		kyb_keys[33] = createKey(x, y, w, h, "", 0x12, false);
		pnlKeyboard.add(kyb_keys[33]);
		x += w;
		kyb_keys[34] = createKey(x, y, w, h, "", 0x13, false);
		pnlKeyboard.add(kyb_keys[34]);
		x += w;
		kyb_keys[35] = createKey(x, y, w, h, "", 0x14, false);
		pnlKeyboard.add(kyb_keys[35]);
		x += w;
		kyb_keys[36] = createKey(x, y, w, h, "", 0x15, false);
		pnlKeyboard.add(kyb_keys[36]);
		x += w;
		kyb_keys[37] = createKey(x, y, w, h, "", 0x16, false);
		pnlKeyboard.add(kyb_keys[37]);
		x += w;
		kyb_keys[38] = createKey(x, y, w, h, "", 0x17, false);
		pnlKeyboard.add(kyb_keys[38]);
		x += w;
		kyb_keys[39] = createKey(x, y, w, h, "", 0x18, false);
		pnlKeyboard.add(kyb_keys[39]);
		x += w;
		kyb_keys[40] = createKey(x, y, w, h, "", 0x19, false);
		pnlKeyboard.add(kyb_keys[40]);
		x += w;
		kyb_keys[41] = createKey(x, y, w, h, "", 0x1A, false);
		pnlKeyboard.add(kyb_keys[41]);
		x += w;
		kyb_keys[42] = createKey(x, y, w, h, "", 0x1B, false);
		pnlKeyboard.add(kyb_keys[42]);

		x = 4;
		y += h;
		w = 44;
		kyb_keys[43] = createKey(x, y, w, h, KeyEvent.getKeyText(KeyEvent.VK_CAPS_LOCK), 0x3A, false); // caps lock
		kyb_keys[43].setEnabled(false);
		pnlKeyboard.add(kyb_keys[43]);
		x += w;
		w = 28;
		kyb_keys[44] = createKey(x, y, w, h, "", 0x1E, false); // a 
		pnlKeyboard.add(kyb_keys[44]);
		x += w;
		kyb_keys[45] = createKey(x, y, w, h, "", 0x1F, false);
		pnlKeyboard.add(kyb_keys[45]);
		x += w;
		kyb_keys[46] = createKey(x, y, w, h, "", 0x20, false);
		pnlKeyboard.add(kyb_keys[46]);
		x += w;
		kyb_keys[47] = createKey(x, y, w, h, "", 0x21, false);
		pnlKeyboard.add(kyb_keys[47]);
		x += w;
		kyb_keys[48] = createKey(x, y, w, h, "", 0x22, false);
		pnlKeyboard.add(kyb_keys[48]);
		x += w;
		kyb_keys[49] = createKey(x, y, w, h, "", 0x23, false);
		pnlKeyboard.add(kyb_keys[49]);
		x += w;
		kyb_keys[50] = createKey(x, y, w, h, "", 0x24, false);
		pnlKeyboard.add(kyb_keys[50]);
		x += w;
		kyb_keys[51] = createKey(x, y, w, h, "", 0x25, false);
		pnlKeyboard.add(kyb_keys[51]);
		x += w;
		kyb_keys[52] = createKey(x, y, w, h, "", 0x26, false);
		pnlKeyboard.add(kyb_keys[52]);
		x += w;
		kyb_keys[53] = createKey(x, y, w, h, "", 0x27, false);
		pnlKeyboard.add(kyb_keys[53]);
		x += w;
		kyb_keys[54] = createKey(x, y, w, h, "", 0x28, false);
		pnlKeyboard.add(kyb_keys[54]);
		x += w;
		kyb_keys[55] = createKey(x, y, w, h, "", 0x2B, false); // # 
		pnlKeyboard.add(kyb_keys[55]);

		x = 4;
		y += h;
		w = 41;
		kyb_keys[56] = createKey(x, y, w, h, KeyEvent.getKeyText(KeyEvent.VK_SHIFT), 0x2A, false);
		kyb_keys[56].setEnabled(false);
		pnlKeyboard.add(kyb_keys[56]);
		x += w;
		w = 28;
		kyb_keys[57] = createKey(x, y, w, h, "", 0x56, false);
		pnlKeyboard.add(kyb_keys[57]);
		x += w;
		kyb_keys[58] = createKey(x, y, w, h, "", 0x2C, false);
		pnlKeyboard.add(kyb_keys[58]);
		x += w;
		kyb_keys[59] = createKey(x, y, w, h, "", 0x2D, false);
		pnlKeyboard.add(kyb_keys[59]);
		x += w;
		kyb_keys[60] = createKey(x, y, w, h, "", 0x2E, false);
		pnlKeyboard.add(kyb_keys[60]);
		x += w;
		kyb_keys[61] = createKey(x, y, w, h, "", 0x2F, false);
		pnlKeyboard.add(kyb_keys[61]);
		x += w;
		kyb_keys[62] = createKey(x, y, w, h, "", 0x30, false);
		pnlKeyboard.add(kyb_keys[62]);
		x += w;
		kyb_keys[63] = createKey(x, y, w, h, "", 0x31, false);
		pnlKeyboard.add(kyb_keys[63]);
		x += w;
		kyb_keys[64] = createKey(x, y, w, h, "", 0x32, false);
		pnlKeyboard.add(kyb_keys[64]);
		x += w;
		kyb_keys[65] = createKey(x, y, w, h, "", 0x33, false);
		pnlKeyboard.add(kyb_keys[65]);
		x += w;
		kyb_keys[66] = createKey(x, y, w, h, "", 0x34, false);
		pnlKeyboard.add(kyb_keys[66]);
		x += w;
		kyb_keys[67] = createKey(x, y, w, h, "", 0x35, false);
		pnlKeyboard.add(kyb_keys[67]);
		x += w;
		w = 63;
		kyb_keys[68] = createKey(x, y, w, h, KeyEvent.getKeyText(KeyEvent.VK_SHIFT), 0x36, false);
		kyb_keys[68].setEnabled(false);
		pnlKeyboard.add(kyb_keys[68]);

		x = 4;
		y += h;
		w = 38;
		kyb_keys[69] = createKey(x, y, w, h, "", 0x1D, false); // left ctrl
		pnlKeyboard.add(kyb_keys[69]);
		x += w + 40;
		kyb_keys[70] = createKey(x, y, w, h, KeyEvent.getKeyText(KeyEvent.VK_ALT), 0x38, false);
		kyb_keys[70].setEnabled(false);
		pnlKeyboard.add(kyb_keys[70]);

		x += w;
		w = 166;
		kyb_keys[71] = createKey(x, y, w, h, "", 0x39, false); // Space
		pnlKeyboard.add(kyb_keys[71]);

		x += w;
		w = 42;
		kyb_keys[72] = createKey(x, y, w, h, KeyEvent.getKeyText(KeyEvent.VK_ALT_GRAPH), 0x38, false);
		kyb_keys[72].setEnabled(false);
		pnlKeyboard.add(kyb_keys[72]);

		x += w + 46;
		w = 42;
		kyb_keys[73] = createKey(x, y, w, h, "", 0x1D, true); // right ctrl
		pnlKeyboard.add(kyb_keys[73]);

		// Enter goes at x = 374 + 10 = 384. That is just past the tab row, which ends at 46 + 12 *
		// 28 = 382. Its y = 20 + 2 * 28 = 76 matches the tab row, and its height is doubled to 56
		// so it reaches the caps row.
		x += 10;
		y = 20 + 2 * h;
		w = 32;
		h = h * 2;
		kyb_keys[74] = createKey(x, y, w, h, "", 0x1C, false); // Enter
		pnlKeyboard.add(kyb_keys[74]);

		h = 28;
		w = 28;
		// The navigation block starts at x = 428, on the number row (y = 48). The arrow-up key
		// later lands at y = 15 + 4 * 28 + 5 = 132, on the shift row, and the other arrows sit one
		// row lower, on the ctrl row.
		x = 428;
		y = 15 + h + 5;
		// The navigation keys reuse the keypad scan codes with the extended flag set. For example,
		// 0x47 appears here extended and again at the keypad 7 without it, so the flag alone tells
		// them apart.
		kyb_keys[75] = createKey(x, y, w, h, "", 0x52, true);
		pnlKeyboard.add(kyb_keys[75]);
		x += w;
		kyb_keys[76] = createKey(x, y, w, h, "", 0x47, true);
		pnlKeyboard.add(kyb_keys[76]);
		x += w;
		kyb_keys[77] = createKey(x, y, w, h, "", 0x49, true);
		pnlKeyboard.add(kyb_keys[77]);

		x = 428;
		y += h;
		kyb_keys[78] = createKey(x, y, w, h, "", 0x53, true);
		pnlKeyboard.add(kyb_keys[78]);
		x += w;
		kyb_keys[79] = createKey(x, y, w, h, "", 0x4F, true);
		pnlKeyboard.add(kyb_keys[79]);
		x += w;
		kyb_keys[80] = createKey(x, y, w, h, "", 0x51, true);
		pnlKeyboard.add(kyb_keys[80]);

		x = 428 + w;
		y = 15 + h * 4 + 5;
		kyb_keys[81] = createKey(x, y, w, h, "", 0x48, true);
		pnlKeyboard.add(kyb_keys[81]);
		x = 428;
		y = y + h;
		kyb_keys[82] = createKey(x, y, w, h, "", 0x4B, true);
		pnlKeyboard.add(kyb_keys[82]);
		x += w;
		kyb_keys[83] = createKey(x, y, w, h, "", 0x50, true);
		pnlKeyboard.add(kyb_keys[83]);
		x += w;
		kyb_keys[84] = createKey(x, y, w, h, "", 0x4D, true);
		pnlKeyboard.add(kyb_keys[84]);

		// The keypad starts at 428 + 2 * 28 + 28 + 10 = 522. Each later row resets x to 522 by
		// subtracting the widths already advanced.
		x += w + 10;
		y = 15 + h + 5;
		kyb_keys[85] = createKey(x, y, w, h, KeyEvent.getKeyText(KeyEvent.VK_NUM_LOCK), 0x45, false);
		kyb_keys[85].setEnabled(false);
		pnlKeyboard.add(kyb_keys[85]);
		x += w;
		kyb_keys[86] = createKey(x, y, w, h, "", 0x35, true);
		pnlKeyboard.add(kyb_keys[86]);
		x += w;
		kyb_keys[87] = createKey(x, y, w, h, "", 0x37, true);
		pnlKeyboard.add(kyb_keys[87]);
		x += w;
		kyb_keys[88] = createKey(x, y, w, h, "", 0x4A, false);
		pnlKeyboard.add(kyb_keys[88]);

		y = y + h;
		x = x - w * 3;
		kyb_keys[89] = createKey(x, y, w, h, "", 0x47, false); // 7 
		pnlKeyboard.add(kyb_keys[89]);
		x += w;
		kyb_keys[90] = createKey(x, y, w, h, "", 0x48, false);
		pnlKeyboard.add(kyb_keys[90]);
		x += w;
		kyb_keys[91] = createKey(x, y, w, h, "", 0x49, false);
		pnlKeyboard.add(kyb_keys[91]);
		x += w;
		h = 2 * h;
		// The doubled height makes this key span the keypad rows at y = 76 and y = 104.
		kyb_keys[92] = createKey(x, y, w, h, "", 0x4E, false); //+
		pnlKeyboard.add(kyb_keys[92]);

		h = 28;
		x = x - w * 3;
		y = y + h;
		kyb_keys[93] = createKey(x, y, w, h, "", 0x4B, false); // 4
		pnlKeyboard.add(kyb_keys[93]);
		x += w;
		kyb_keys[94] = createKey(x, y, w, h, "", 0x4C, false);
		pnlKeyboard.add(kyb_keys[94]);
		x += w;
		kyb_keys[95] = createKey(x, y, w, h, "", 0x4D, false);
		pnlKeyboard.add(kyb_keys[95]);

		y = y + h;
		x = x - w * 2;
		kyb_keys[96] = createKey(x, y, w, h, "", 0x4F, false);
		pnlKeyboard.add(kyb_keys[96]);
		x += w;
		kyb_keys[97] = createKey(x, y, w, h, "", 0x50, false);
		pnlKeyboard.add(kyb_keys[97]);
		x += w;
		kyb_keys[98] = createKey(x, y, w, h, "", 0x51, false);
		pnlKeyboard.add(kyb_keys[98]);

		x += w;
		h = 2 * h;
		kyb_keys[99] = createKey(x, y, w, h, "", 0x1C, true); // enter
		pnlKeyboard.add(kyb_keys[99]);
		h = 28;
		x = x - w * 3;
		y = y + h;
		// This key is twice as wide (56) and spans the first two keypad columns, so the next key
		// starts at 522 + 56 = 578.
		w = 56;
		kyb_keys[100] = createKey(x, y, w, h, "", 0x52, false);
		pnlKeyboard.add(kyb_keys[100]);

		x = x + w;
		w = 28;
		kyb_keys[101] = createKey(x, y, w, h, "", 0x53, false); // delete
		pnlKeyboard.add(kyb_keys[101]);
	}

	/**
	 * The action command is the scan code in decimal, prefixed with "x" when extended; for
	 * example, 0x52 extended becomes "x82". getScanCode, loadAllKeys and updateLayers all parse
	 * this format.
	 */
	private Button createKey(int x, int y, int w, int h, String txt, int iScanCode, boolean bExtended) {
		Button btnKey = new Button(txt);
		btnKey.setBounds(x, y, w, h);
		btnKey.setFont(new Font("DialogInput", Font.PLAIN, 9));
		btnKey.setActionCommand(bExtended ? "x" + Integer.toString(iScanCode) : Integer.toString(iScanCode));
		btnKey.addActionListener(this);
		return btnKey;
	}

	/**
	 * Emulation types 3 and 7 share table 2003. Any type without a case, including 0, keeps the
	 * initial 2001. The casts require DSSUP to return int arrays.
	 */
	private void loadEmuBuffer(int iEmuType) {
		keyCommonBuffer = (int[]) DSSUP.getTable((short) 2008);
		short tableID = 2001;

		switch (iEmuType) {
		case 1:
			tableID = 2001;
			break;
		case 2:
			tableID = 2002;
			break;
		case 3:
		case 7:
			tableID = 2003;
			break;
		case 4:
			tableID = 2004;
			break;
		case 5:
			tableID = 2005;
			break;
		case 6:
			tableID = 2006;
			break;
		}
		keyEmuBuffer = (int[]) DSSUP.getTable(tableID);
	}
	
	/**
	 * Rejects ISO control characters, KeyEvent.CHAR_UNDEFINED, characters outside any Unicode
	 * block, and the Specials block.
	 */
	private boolean isPrintableChar( char c ) {
	    Character.UnicodeBlock block = Character.UnicodeBlock.of( c );
	    return (!Character.isISOControl(c)) &&
	            c != KeyEvent.CHAR_UNDEFINED &&
	            block != null &&
	            block != Character.UnicodeBlock.SPECIALS;
	}

	/**
	 * Returns the label for one key and modifier mask. Checks run in order: a kbScheme action if
	 * "current" is selected; for a non-printable character, the emulation table then the common
	 * table; otherwise the character itself. Mask bits are 0x01 shift, 0x02 ctrl, 0x08 alt, 0x20
	 * AltGr.
	 */
	private String loadKeyInfo(int iScanCode, int iKey, int iMod, boolean bExtended) {
		String str;
		boolean bMapped = false;

		if (iScanCode == 2)
			hobjni.sc_to_string(iScanCode, ((iMod & 0x02) != 0), ((iMod & 0x08) != 0), ((iMod & 0x01) != 0), bExtended);

		// Bit 0x20 sets both the second and third flags, so AltGr reaches sc_to_string as both
		// ctrl and alt. With mask 33, all three flags are true.
		char c = hobjni.sc_to_string( iScanCode,((iMod & 0x02) != 0) || ( ( iMod & 0x20 ) != 0 ), ((iMod & 0x08) != 0) || ( ( iMod & 0x20 ) != 0 ), ((iMod & 0x01) != 0), bExtended);
		// A returned 0x80 is replaced with 0x20AC before the character is shown or tested.
		if ( 0x80 == c ) c = (char)0x20ac;
		
		// This rewrite happens before both KybInfo objects are built, so every lookup sees 0x0A
		// instead of 0x0D.
		if ( iKey == 0x0D )
			iKey = 0x0A;

		String strChar = Character.toString(c);
		KybInfo key = new KybInfo(iKey, iMod, c);
		int iOrigKey = iKey;
		// key keeps the uncorrected code, which the checks against 162, 163 and 26 compare.
		// corrected_key holds the correctVKCode result; the scheme and table lookups use it, and
		// Kyb.convertKey fills its fn.
		KybInfo corrected_key = new KybInfo(correctVKCode(iOrigKey), iMod, c);

		// A scheme action for the corrected code and mask wins even when the character is
		// printable.
		if (chkCurrent.getState()) {
			HobAction ha = null;
			ha = kbScheme.getKeybInfo(corrected_key.code, key.mod);
			if (ha != null)
				return ha.shortName;
		}

		// Only non-printable characters go to the conversion tables. Printable ones skip to the
		// character label at the end.
		if(!isPrintableChar( c )) {
			key.ch = 0;
			bMapped = Kyb.convertKey(corrected_key, keyEmuBuffer);
			if (!bMapped)
				bMapped = Kyb.convertKey(corrected_key, keyCommonBuffer);

			if (bMapped) {
				HobAction action = HobAction.fromId(corrected_key.fn);

				String[] nopNames = (String[]) resHA.getObject(Svc.rcID(551747602));
				// An action whose short name equals nopNames[1] shows as blank, except on key codes
				// 162 and 163, which show the Control key text.
				if (action.shortName.equals(nopNames[1])) {
					if ((key.code == 162) || (key.code == 163))
						str = KeyEvent.getKeyText(KeyEvent.VK_CONTROL);
					else
						str = "";
				} else
					str = action.shortName;

				return str;
			} else {
				// Unmapped non-printable keys show the raw character. The exception is original
				// key code 26, which shows the Enter key text; it is tested before correction,
				// since correctVKCode would turn 26 into 165.
				if (!isPrintableChar( c ) && key.code == 26) {
					return KeyEvent.getKeyText(KeyEvent.VK_ENTER);
				} else
					return strChar;
			}
		}

		// For a printable character, a space falls back to the key's name from
		// KeyEvent.getKeyText, so the space bar gets a readable label.
		key.fn = 0;
		str = Character.toString(key.ch);
		if (str.equals("") || str.equals(" "))
			str = KeyEvent.getKeyText(key.code);
		return str;
	}

	/**
	 * Drops the leading "x" that createKey adds for extended keys; "x82" and "82" both give 82. An
	 * empty command would throw, but every command comes from createKey.
	 */
	private int getScanCode(String strScanCode) {
		char cExt = strScanCode.charAt(0);
		if (cExt == 'x')
			return Integer.parseInt(strScanCode.substring(1));
		else
			return Integer.parseInt(strScanCode);
	}

	/**
	 * Converts each key's scan code to a key code through hobjni.sc_to_vk with the extended flag,
	 * then asks loadKeyInfo for the label under iMod.
	 */
	private void loadAllKeys(int iMod) {
		for (int i = 0; i < 102; i++) {
			if (kyb_keys[i] != null) {
				boolean bExtended = (kyb_keys[i].getActionCommand().charAt(0) == 'x');
				int iScanCode = getScanCode(kyb_keys[i].getActionCommand());

				// These codes belong to the disabled lock and modifier buttons, which keep their
				// fixed labels. Button 15 also uses 0x45, so it is skipped too and keeps its empty
				// label.
				if ((iScanCode != 0x38) && (iScanCode != 0x3A) && (iScanCode != 0x2A) && (iScanCode != 0x36) && (iScanCode != 0x46) && (iScanCode != 0x45))
					kyb_keys[i].setLabel(loadKeyInfo(iScanCode, hobjni.sc_to_vk(iScanCode, bExtended), iMod, bExtended));
			}
		}
	}

	/**
	 * Describes only the highlighted key, across all eight layers, whatever layer radio is
	 * selected. It reads chkCurrent through loadKeyInfo, so it reflects the current/default
	 * choice.
	 */
	private void updateLayers() {
		boolean bExtended = (btnCurrentPressed.getActionCommand().charAt(0) == 'x');
		int iScanCode = getScanCode(btnCurrentPressed.getActionCommand());
		int iKeyCode = hobjni.sc_to_vk(iScanCode, bExtended);

		// The masks follow loadKeyInfo's bits: 1 shift, 2 ctrl, 8 alt, 32 AltGr, as the layers of
		// the keyboard use them; the combined rows OR in shift: 3, 9, 33.
		lblBase.setText(loadKeyInfo(iScanCode, iKeyCode, 0, bExtended));
		lblShift.setText(loadKeyInfo(iScanCode, iKeyCode, 1, bExtended));
		lblCtrl.setText(loadKeyInfo(iScanCode, iKeyCode, 2, bExtended));
		lblAlt.setText(loadKeyInfo(iScanCode, iKeyCode, 8, bExtended));
		lblAltGr.setText(loadKeyInfo(iScanCode, iKeyCode, 32, bExtended));
		lblCtrlShift.setText(loadKeyInfo(iScanCode, iKeyCode, 3, bExtended));
		lblAltShift.setText(loadKeyInfo(iScanCode, iKeyCode, 9, bExtended));
		lblAltGrShift.setText(loadKeyInfo(iScanCode, iKeyCode, 33, bExtended));
	}

	/**
	 * Remaps seven key codes before the scheme and table lookups and passes every other code
	 * through unchanged. For example, 46 becomes 127 and 26 becomes 165.
	 */
	private int correctVKCode(int iKeyCode) {
		int iTranslatedCode = iKeyCode;

		if (iKeyCode == 45)
			iTranslatedCode = 155;
		else if (iKeyCode == 46)
			iTranslatedCode = 127;
		else if (iKeyCode == 12)
			iTranslatedCode = 101;
		else if (iKeyCode == 191)
			iTranslatedCode = 0x2f;
		else if (iKeyCode == 189)
			iTranslatedCode = 0x2d;
		else if (iKeyCode == 26)
			iTranslatedCode = 165;
		else if (iKeyCode == 44)
			iTranslatedCode = 154;
		return iTranslatedCode;
	}

	/**
	 * Puts a label and the emulation Choice in one row. The Choice shows its first item, which
	 * maps to connTypes[0] = 1, the type the constructor loaded.
	 */
	private BorderPanel createKeybType() {
		pnlKeybType = new BorderPanel("");
		try {
			pnlKeybType.setBevelStyle(0);
			pnlKeybType.setAlignStyle(0);
		} catch (PropertyVetoException e) {
		}
		pnlKeybType.setLayout(new GridLayout(1, 2));
		pnlKeybType.add(new Label(resTESat.getString("\u0A1B")));

		choiceEmulation = new Choice();
		choiceEmulation.addItemListener(this);

		connDescs = new String[] { CHM.getResourceString(resTe, "\u0500"), CHM.getResourceString(resTe, "\u0511"), CHM.getResourceString(resTe, "\u0527"), CHM.getResourceString(resTe, "\u05cf"),
				CHM.getResourceString(resTe, "\u05d0"), CHM.getResourceString(resTe, "\u05d1") };

		for (int i = 0; i < connDescs.length; i++)
			choiceEmulation.add(connDescs[i]);

		pnlKeybType.add(choiceEmulation);
		return pnlKeybType;
	}

	/**
	 * Closing the window disposes the dialog; the other window callbacks do nothing.
	 */
	public void windowClosing(WindowEvent event) {
		dispose();
	}

	public void windowOpened(WindowEvent event) {
	}

	public void windowClosed(WindowEvent event) {
	}

	public void windowActivated(WindowEvent event) {
	}

	public void windowDeactivated(WindowEvent event) {
	}

	public void windowIconified(WindowEvent event) {
	}

	public void windowDeiconified(WindowEvent event) {
	}

	/**
	 * Any button other than close is a key, since only keys and close register here. The old
	 * highlight is reset to the system control color before the new key is marked and its layers
	 * are reloaded.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == btnClose)
			dispose();
		else if (e.getSource() instanceof Button) {
			btnCurrentPressed.setBackground(SystemColor.control);
			btnCurrentPressed = (Button) e.getSource();
			btnCurrentPressed.setBackground(Color.YELLOW);
			updateLayers();
		}
	}

	/**
	 * A new emulation reloads the buffers by matching the selected text to its index. If nothing
	 * matches, chosenType stays 0 and table 2001 is used. Because the Choice is neither type
	 * checkbox, the else branch below then relabels the keyboard a second time.
	 */
	public void itemStateChanged(ItemEvent e) {
		if (e.getSource() == choiceEmulation && e.getStateChange() == ItemEvent.SELECTED) {
			String chosenConn = choiceEmulation.getSelectedItem();
			int chosenType = 0;
			for (int idx = 0; idx < connDescs.length; idx++) {
				if (connDescs[idx].equals(chosenConn)) {
					chosenType = connTypes[idx];
					break;
				}
			}

			loadEmuBuffer(chosenType);
			updateKeysWithLevel();
		}

		// Selecting current or default refreshes only the eight layer labels and leaves the key
		// labels as they were. Every other item event, including a layer radio, relabels all keys.
		if (e.getSource() == chkCurrent && e.getStateChange() == ItemEvent.SELECTED
				 || e.getSource() == chkDefault && e.getStateChange() == ItemEvent.SELECTED )
			updateLayers();
		else
			updateKeysWithLevel();
	}
	
	/**
	 * Uses the same masks as updateLayers. The first checked radio wins, and if none is checked
	 * nothing is relabelled.
	 */
	private void updateKeysWithLevel()  {
		if (chkBase.getState())
			loadAllKeys(0);
		else if (chkShift.getState())
			loadAllKeys(1);
		else if (chkCtrl.getState())
			loadAllKeys(2);
		else if (chkAlt.getState())
			loadAllKeys(8);
		else if (chkAltGr.getState())
			loadAllKeys(32);
		else if (chkCtrlShift.getState())
			loadAllKeys(3);
		else if (chkAltShift.getState())
			loadAllKeys(9);
		else if (chkAltGrShift.getState())
			loadAllKeys(33);
	}
}
