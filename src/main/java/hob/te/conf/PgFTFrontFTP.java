package hob.te.conf;

import hob.te.SchFT;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.TFHandler;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

/**
 * The front page of an FTP scheme: its name, the system of the server, the server, the login and
 * password or a prompt for them, the start library, the connect retries, the mode, passive mode,
 * the line ending and the SSH-secured flag, which takes the Templates tab off the sheet or puts it
 * back.
 */
public class PgFTFrontFTP extends PgFront {
	protected Choice chSystem, chMode, chLineEnd;
	protected TextField tfServer, tfLogin, tfPassword, tfStartLib, tfRetries;
	protected Checkbox cbPrompt, cbPassive, cbSSH;
	protected Label lblLogin, lblPassword;

	protected void init() {
		setName(getResString("\u0975"));
	}

	public void onCarry(boolean load) {
		super.onCarry(load);
		// The sheet's tie must be a TieSch whose scheme is a SchFT, or the casts throw
		// ClassCastException.
		SchFT sch = (SchFT)((TieSch) getSheet().getTie()).getScheme();
		if(load) {
			// Items are selected by position, so ftpSys must lie from 0 to 3, and mode and lineEnd
			// from 0 to 2.
			chSystem.select(sch.ftpSys);
			tfServer.setText(sch.server);
			tfLogin.setText(sch.login);
			tfPassword.setText(sch.password);
			cbPrompt.setState(sch.prompt);
			tfStartLib.setText(sch.startLib);
			tfRetries.setText(Integer.toString(sch.retries));
			chMode.select(sch.mode);
			cbPassive.setState(sch.passive);
			chLineEnd.select(sch.lineEnd);
			cbSSH.setState(sch.bFTPSSHsecure);
			// after an undo the scheme's flag may no longer fit the tabs shown
			getSheet().onAddPages(getSheet().getTie());
		} else {
			sch.ftpSys = chSystem.getSelectedIndex();
			sch.server = tfServer.getText();
			sch.login = tfLogin.getText();
			sch.password = tfPassword.getText();
			sch.prompt = cbPrompt.getState();
			sch.startLib = tfStartLib.getText();
			// The field takes only digits, two at most, and trim drops blanks around them. onProve
			// requires a number from 0 to 99.
			sch.retries = Integer.parseInt(tfRetries.getText().trim());
			sch.mode = chMode.getSelectedIndex();
			sch.passive = cbPassive.getState();
			sch.lineEnd = chLineEnd.getSelectedIndex();
			sch.bFTPSSHsecure = cbSSH.getState();
		}
	}

	public void onProve() throws ProveException {
		super.onProve();
		// A minimum of 0 lets the server, login, password and start library be blank.
		ProveAid.proveStrFld(tfServer, 0, 255);
		ProveAid.proveStrFld(tfLogin, 0, 64);
		ProveAid.proveStrFld(tfPassword, 0, 64);
		ProveAid.proveStrFld(tfStartLib, 0, 255);
		ProveAid.proveIntFld(tfRetries, 0, 99);
	}

	public void onAddComps() {
		super.onAddComps();
		BorderPanel pnl = addFront(this, getResString("\u0976"));

		chSystem = new Choice();
		// The position of each item is the ftpSys stored, so a new system must go at the end.
		chSystem.addItem(getResString("\u0974"));
		chSystem.addItem(getResString("\u0972"));
		chSystem.addItem(getResString("\u0973"));
		chSystem.addItem(getResString("\u097b"));
		addRow(pnl, 0, new Label(getResString("\u097a")), chSystem);
		tfServer = new TextField();
		addRow(pnl, 1, new Label(getResString("\u097c")), tfServer);
		cbPrompt = new Checkbox(getResString("\u09bc"));
		// A null label leaves column 0 of the row empty, so the checkbox lines up under the
		// fields.
		addRow(pnl, 2, null, cbPrompt);
		tfLogin = new TextField();
		lblLogin = new Label(getResString("\u097d"));
		addRow(pnl, 3, lblLogin, tfLogin);
		tfPassword = new TextField();
		tfPassword.setEchoChar('*');
		lblPassword = new Label(getResString("\u097e"));
		addRow(pnl, 4, lblPassword, tfPassword);
		tfStartLib = new TextField();
		addRow(pnl, 5, new Label(getResString("\u097f")), tfStartLib);
		tfRetries = new TextField();
		// The field takes two digits at most, which matches the 99 that onProve allows.
		TFHandler.register(tfRetries, TFHandler.DIGITS, 2);
		addRow(pnl, 6, new Label(getResString("\u0980")), tfRetries);
		// FTP's transfer modes are protocol words, like the record formats of the option dialogs
		chMode = new Choice();
		// Only the index is stored in mode: 0 Stream, 1 Block, 2 Compressed.
		chMode.addItem("Stream");
		chMode.addItem("Block");
		chMode.addItem("Compressed");
		addRow(pnl, 7, new Label(getResString("\u0981")), chMode);
		cbPassive = new Checkbox(getResString("\u09be"));
		addRow(pnl, 8, null, cbPassive);
		chLineEnd = new Choice();
		// The index stored in lineEnd follows the order of these items.
		chLineEnd.addItem(getResString("\u09c0"));
		chLineEnd.addItem(getResString("\u09c1"));
		chLineEnd.addItem(getResString("\u09c2"));
		addRow(pnl, 9, new Label(getResString("\u09bf")), chLineEnd);
		cbSSH = new Checkbox(getResString("\u0932"));
		addRow(pnl, 10, null, cbSSH);

		chSystem.addItemListener(this);
		tfServer.addKeyListener(this);
		cbPrompt.addItemListener(this);
		tfLogin.addKeyListener(this);
		tfPassword.addKeyListener(this);
		tfStartLib.addKeyListener(this);
		tfRetries.addKeyListener(this);
		chMode.addItemListener(this);
		cbPassive.addItemListener(this);
		chLineEnd.addItemListener(this);
		cbSSH.addItemListener(this);
	}

	/** A panel of the title, framed as the panels of the file-transfer pages, in a GridBagLayout. */
	static BorderPanel makePanel(String title) {
		BorderPanel pnl = new BorderPanel(title);
		pnl.setLayout(new GridBagLayout());
		try {
			// A vetoed setting is dropped, and the panel keeps its default for that property.
			pnl.setBevelStyle(0);
			pnl.setAlignStyle(0);
			pnl.setIPadSides(10);
		} catch(PropertyVetoException e) {}
		return pnl;
	}

	/** Lays out the front page: the name on top and below it the panel of the title, given back. */
	static BorderPanel addFront(PgFront pg, String title) {
		pg.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(5, 5, 5, 5);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridx = 0; gbc.gridy = 0;
		// Row 0 holds the name: its label in column 0 and the field in column 1, which takes the
		// spare width.
		pg.add(pg.createNameLbl(pg.getResString("\u0454")), gbc);
		gbc.gridx = 1; gbc.weightx = 1.0;
		pg.add(pg.createNameFld(), gbc);

		BorderPanel pnl = makePanel(title);
		gbc.gridx = 0; gbc.gridy = 1;
		// The panel spans both columns, takes the spare height and stays at the top of it.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTH;
		pg.add(pnl, gbc);
		return pnl;
	}

	/** Adds the label (where given) and the field as the row of the panel. */
	static void addRow(BorderPanel pnl, int row, Component lbl, Component fld) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridy = row;
		gbc.insets = new Insets(3, 0, 3, 5);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		if(lbl != null) pnl.add(lbl, gbc);
		// The label is added with the horizontal fill; a checkbox keeps its own width.
		if(fld instanceof Checkbox) gbc.fill = GridBagConstraints.NONE;
		gbc.gridx = 1;
		gbc.weightx = 1.0;
		pnl.add(fld, gbc);
	}

	/** Login and password are greyed while the user is prompted for them. */
	public void greyComp(Component comp, boolean lock) {
		// A lock the caller asks for stays. Login, password and their labels are locked while the
		// prompt box is checked.
		if(!lock && (comp == tfLogin || comp == tfPassword || comp == lblLogin || comp == lblPassword))
			lock = cbPrompt.getState();
		super.greyComp(comp, lock);
	}

	public void itemStateChanged(ItemEvent e) {
		super.itemStateChanged(e);
		if(e.getSource() == cbPrompt) {
			// The page is greyed again so that login and password follow the prompt box at once.
			onGreyComps();
		} else if(e.getSource() == cbSSH) {
			// the sheet asks the scheme whether the Templates tab belongs to it; a tab that goes
			// gives its templates back first
			if(cbSSH.getState() && getSheet().countTabs() == 3)
				getSheet().getPage(1).onCarry(false);
			((SchFT)((TieSch) getSheet().getTie()).getScheme()).bFTPSSHsecure = cbSSH.getState();
			// onAddPages reads the flag from the scheme, not from this page's box, so it must come
			// after the write above.
			getSheet().onAddPages(getSheet().getTie());
		}
	}
}
