/*
 * A modal dialog that builds or edits one Shell command line in the macro page's shared command
 * list: a command text and an optional minimized flag. It plays the same Proveable part for a
 * ProveAid made in addNotify: build the components, load the selected line, check the field, then
 * store the preview label's text. The browse button fills the field from a file dialog. The token
 * button opens a popup menu whose items append #name# tokens to the field. Key, text and checkbox
 * events all rebuild the preview through updateViewCmd, so the stored line always matches what is
 * shown.
 */
package hob.te.conf;

import hob.lau.Svc;
import hob.te.HobAction;
import hob.te.Macro;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Proveable;
import hob.tools.Spacer;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

public final class DlgMcrRun extends Dialog implements Proveable, ActionListener, ItemListener, KeyListener, TextListener {


	/**
	 * Made in addNotify before super.addNotify; onAddComps needs it to create the OK and Cancel
	 * buttons.
	 */
	protected ProveAid proveAid;

	protected boolean dirty;
	protected PgMacro pgMcr;
	/**
	 * True replaces the selected list line; false inserts after it.
	 */
	protected boolean edit;
	protected ResourceBundle resCom;
	protected List cmds;
	protected TextField cmdVal;
	protected Button browse;
	protected Button token;
	protected Checkbox minimized;
	protected Button help;

	protected Label viewCmd;
	/**
	 * Kept as a field because the popup position needs its bounds to turn the token button's
	 * coordinates into dialog coordinates.
	 */
	protected Panel panel;
	/**
	 * Holds the last popup so that the next press of the token button can remove it from the
	 * dialog before adding a fresh one.
	 */
	protected PopupMenu popup;


	/**
	 * Creates a new instance of <code>DlgMcrRun</code>.
	 * @param pgMcr page with the macros.
	 * @param edit if true, the Run-action is opened for editing, otherwise a new run action is added.
	 */
	public DlgMcrRun(PgMacro pgMcr, boolean edit) {
		super(AHM.getNearestFrame(pgMcr), true);
		this.pgMcr = pgMcr;
		this.edit = edit;
		this.resCom = Svc.getResourceBundle((byte) 0);
		this.cmds = pgMcr.getCmdsLst();
	}




	 public final void addNotify() {
		 proveAid = new ProveAid(this, false, this);
		 proveAid.carry();
		 super.addNotify();
	 }




	 public final boolean isDirty() {
		 return dirty;
	 }




	 public final void setDirty(boolean dirty) {
		 this.dirty = dirty;
	 }




	 public final void onAddComps() {
		 setSize(CHM.getResourceDim(pgMcr.getRes(), "\u08d2"));
		 AHM.centerComponent(this);
		 setBackground(SystemColor.control);
		 setLayout(new GridBagLayout());

		 GridBagConstraints gbc = new GridBagConstraints();


		 // panel
		 panel = new Panel(new GridBagLayout());
		 gbc.weightx = 1.0;
		 gbc.weighty = 1.0;
		 // The input panel takes the left column over all rows; the button panel added later with
		 // REMAINDER width takes the last column.
		 gbc.insets = new Insets(0, 10, 0, 5);
		 gbc.fill = GridBagConstraints.BOTH;
		 gbc.gridwidth = GridBagConstraints.RELATIVE;
		 gbc.gridheight = GridBagConstraints.REMAINDER;
		 add(panel, gbc);

		 // cmd field and browse
		 Label cmdName = new Label(pgMcr.getResString("\u08cc"));
		 gbc.weightx = 0.0;
		 gbc.insets = new Insets(0, 0, 0, 0);
		 gbc.fill = GridBagConstraints.NONE;
		 gbc.gridwidth = 1;
		 gbc.gridheight = 1;
		 panel.add(cmdName, gbc);

		 cmdVal = new TextField();
		 gbc.weightx = 1.0;
		 gbc.insets = new Insets(0, 0, 0, 5);
		 gbc.fill = GridBagConstraints.HORIZONTAL;
		 gbc.gridwidth = GridBagConstraints.RELATIVE;
		 panel.add(cmdVal, gbc);

		 browse = new Button(" ... ");
		 gbc.weightx = 0.0;
		 gbc.insets = new Insets(0, 0, 0, 0);
		 gbc.fill = GridBagConstraints.NONE;
		 gbc.gridwidth = GridBagConstraints.REMAINDER;
		 panel.add(browse, gbc);

		 // spacer
		 gbc.fill = GridBagConstraints.HORIZONTAL;
		 gbc.gridwidth = 1;
		 gbc.gridheight = GridBagConstraints.RELATIVE;
		 // The spacer sits under the label column so the minimized box lines up with the command
		 // field.
		 panel.add(new Spacer(), gbc);

		 // minimized checkbx
		 minimized = new Checkbox(pgMcr.getResString("\u08cb"));
		 gbc.weightx = 1.0;
		 gbc.gridwidth = GridBagConstraints.REMAINDER;
		 gbc.gridheight = GridBagConstraints.RELATIVE;
		 panel.add(minimized, gbc);

		 // view
		 BorderPanel view = new BorderPanel();
		 view.setLayout(new GridLayout(1, 1));
		 try {
			 view.setBevelStyle(0);
			 view.setIPadTop(5);
			 view.setIPadBottom(5);
			 view.setIPadSides(5);
		 } catch (PropertyVetoException e) {}

			token = new Button(pgMcr.getResString("\u0905") + "... ");
			gbc.weightx = 0.0;
			gbc.insets = new Insets(0, 0, 0, 0);
			gbc.fill = GridBagConstraints.NONE;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			panel.add(token, gbc);

		 gbc.insets = new Insets(0, 0, 0, 0);
		 gbc.fill = GridBagConstraints.HORIZONTAL;
		 gbc.gridheight = GridBagConstraints.REMAINDER;
		 panel.add(view, gbc);

		 viewCmd = new Label();
		 view.add(viewCmd);

			// buttons
			Panel btns = new Panel(new GridLayout(3, 1, 0, 20));
			gbc.weightx = 0.0;
			gbc.insets = new Insets(10, 5, 20, 10);
			gbc.fill = GridBagConstraints.VERTICAL;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			gbc.gridheight = GridBagConstraints.REMAINDER;
			add(btns, gbc);

			btns.add(proveAid.makeOkButton(CHM.getResourceString(resCom, "\u0100")));
			btns.add(proveAid.makeCancelButton(CHM.getResourceString(resCom, "\u0101")));

		 help = new Button(CHM.getResourceString(resCom, "\u0102"));
		 btns.add(help);

		 setTitle(CHM.getResourceString(Svc.getResourceBundle((byte) 6), "\u08b9"));

		 // Listener
		 cmdVal.addKeyListener(this);
		 cmdVal.addTextListener(this);
		 browse.addActionListener(this);
		 token.addActionListener(this);
		 minimized.addItemListener(this);
		 help.addActionListener(this);
	 }




	 public final void onProve() throws ProveException {
		 ProveAid.proveStrFld(cmdVal, 1, 230);
	 }




	 public final void onCarry(boolean load) {
		 if (load) {
			 setDirty(true);

			 if (edit) {
				 String cmd = cmds.getSelectedItem();
				 viewCmd.setText(cmd);

				 // One argument is the command text alone; a second argument marks the minimized
				 // option, which the length test below reads.
				 String val[] = Macro.getCmdArgs(13, cmd);

				 // skipped when the macro has a syntax error
				 if (val != null && val.length >= 1) {
					 minimized.setState(val.length == 2);

					 val[0] = Macro.convertString(val[0], load);
					 cmdVal.setText(val[0]);
				 }
			 }

			 updateViewCmd();
		 }
		 else {
			 // With no selection this is -1, so a new line is inserted at index 0.
			 int index = cmds.getSelectedIndex();

			 if (edit) {
				 cmds.replaceItem(viewCmd.getText(), index);
			 }
			 else {
				 ++index;
				 cmds.add(viewCmd.getText(), index);
			 }

			 cmds.select(index);
			 pgMcr.setDirty(true);
		 }
	 }




	 /**
	  * No component here depends on another's state, so nothing needs to be greyed.
	  */
	 public final void onGreyComps() {
	 }




	 public void actionPerformed(ActionEvent e) {
		 Object obj = e.getSource();

		 // Buttons are matched by source before the last branch; without that, their non-empty
		 // labels as action commands would make them count as token picks.
		 if (obj.equals(browse)) {
			 // The preview is refreshed only when a file was actually chosen.
			 if (onBrowse()) {
				 updateViewCmd();
			 }
		 }
		 else if (obj.equals(help)) {
			 // show help
			 CHM.showDoc(pgMcr.getRes(), "DlgMcrRun.html");
		 }
		 else if (obj.equals(token)) {
			 // opens menu for token; the menu of an earlier press is removed first
			 if (popup != null)
				 remove(popup);
			 popup = new PopupMenu();
			 HobAction ha = HobAction.fromId(-2131230714);

			 // Each menu label comes from the action's full name, and the action command carries
			 // the token name that gets inserted.
			 this.addMenuItem(popup, ha.fullName, "sessionid");

			 ha = HobAction.fromId(-2131230715);
			 this.addMenuItem(popup, ha.fullName, "sessionname");

			 ha = HobAction.fromId(-2131230713);
			 this.addMenuItem(popup, ha.fullName, "sessiondimensions");

			 ha = HobAction.fromId(-2131230719);
			 this.addMenuItem(popup, ha.fullName, "username");

			 ha = HobAction.fromId(-2131230717);
			 this.addMenuItem(popup, ha.fullName, "sysuser");

			 ha = HobAction.fromId(-2131230716);
			 this.addMenuItem(popup, ha.fullName, "syscomp");

				ResourceBundle resCmn = Svc.getResourceBundle((byte) 0);
			 this.addMenuItem(popup, CHM.getResourceString(resCmn, "A"), "");
			 // The popup must be attached to the dialog before it can be shown relative to it.
			 add(popup);

			 Rectangle bounds = token.getBounds();
			 Rectangle pnlBnds = panel.getBounds();
			 // Token bounds are relative to panel, so panel's y is added to turn them into dialog
			 // coordinates; the token's height puts the menu below the button. The x offset uses
			 // only the token bounds.
			 popup.show(this, bounds.x + bounds.width, bounds.y + pnlBnds.y + bounds.height);
		 }
		 else if (!"".equals(e.getActionCommand())) {
			 // token selected; the cancel entry has an empty command
			 setDirty(true);

			 // Appends a space and the token. For example, app.exe plus sessionid becomes app.exe
			 // #sessionid#, and an empty field gives a leading space.
			 cmdVal.setText(
				 (cmdVal.getText()) + ' ' +
				 "#" + e.getActionCommand() + "#"
				);
			 // Puts focus back in the command field so typing can go on after a menu pick.
			 cmdVal.requestFocus();
		 }
	 }




	 /**
	  * Routes item clicks back to actionPerformed, where the action command tells a token apart
	  * from the empty cancel entry.
	  */
	 private final void addMenuItem(PopupMenu menu, String text, String action) {
		 MenuItem item = new MenuItem(text);
		 item.setActionCommand(action);
		 item.addActionListener(this);
		 menu.add(item);
	 }




	 public void itemStateChanged(ItemEvent e) {
		 // Only the minimized checkbox carries an item listener here, so this test only filters
		 // events.
		 if (e.getSource() == minimized) {
			 updateViewCmd();
		 }
	 }


	 public void keyTyped(KeyEvent e) {
	 }


	 public void keyReleased(KeyEvent e) {
		 updateViewCmd();
	 }


	 public void keyPressed(KeyEvent e) {
	 }


	 public void textValueChanged(TextEvent e) {
		 updateViewCmd();
	 }




	 /**
	  * The template leaves the parenthesis open so the optional flag can be added before it is
	  * closed. For example, app.exe with minimized checked gives Shell ("app.exe", minimized).
	  */
	 protected final void updateViewCmd() {
		 String cmdText = cmdVal.getText();
		 cmdText = Macro.convertString(cmdText, false);
		 Object args[] = new Object[] { "Shell", cmdText};
		 String str = "{0} (\"{1}\"";
		 str = CHM.msgFormat(str, args);

		 if (minimized.getState()) {
			 str += ", " + "minimized";
		 }

		 str += ')';
		 viewCmd.setText(str);
	 }




	 /**
	 * Opens a FileDialog for selecting a file.
	 */
	 protected final boolean onBrowse() {
		 // The file dialog is modal, so setVisible returns only once the user closes it. getFile
		 // is null when the dialog was cancelled, and in that case the field is left unchanged.
		 FileDialog dlg = new FileDialog(AHM.getNearestFrame(this));
		 // Starts browsing in the process's working directory.
		 dlg.setDirectory(".");
		 dlg.setVisible(true);
		 dlg.dispose();

		 String fName = dlg.getFile();
		 if(fName == null)
			 return false;

		 cmdVal.setText(dlg.getDirectory() + fName);
		 return true;
	 }

 }
