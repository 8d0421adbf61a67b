/*
 * A modal dialog that builds or edits one PromptUser command line in the macro page's shared
 * command list. The dialog plays the Proveable part for a ProveAid made in addNotify. onAddComps
 * builds the fields and buttons. onCarry(true) loads the selected command into the fields. onProve
 * checks the message. onCarry(false) writes the preview label's text back into the list. Every
 * change to the message or the two checkboxes rebuilds that label through updateViewCmd, so the
 * label always holds the exact line that gets stored.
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
import java.awt.Checkbox;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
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

public final class DlgMcrPromptUser extends Dialog implements Proveable, ActionListener, ItemListener, KeyListener, TextListener {


	/**
	 * Made in addNotify; onAddComps asks it for the OK and Cancel buttons, so it must exist before
	 * the components are built.
	 */
	protected ProveAid proveAid;

	protected boolean dirty;
	protected PgMacro pgMcr;
	/**
	 * True replaces the selected list line; false inserts a new line right after the selection.
	 */
	protected boolean edit;
	protected ResourceBundle resCom;
	/**
	 * The macro page's own list, shared with it: read for the selected command on load and written
	 * on store.
	 */
	protected List cmds;
	protected Button help;

	/**
	 * Preview of the command; its text, not the raw fields, is what onCarry(false) stores.
	 */
	protected Label viewCmd;
	private TextField msg;
	private Checkbox editFld;
	private Checkbox pw;


	/**
	 * Creates a new instance of <code>DlgMcrPromptUser</code>.
	 * @param pgMcr page with the macros.
	 * @param edit if true, the selected PromptUser command is opened for editing, otherwise a new one is added.
	 */
	public DlgMcrPromptUser(PgMacro pgMcr, boolean edit) {
		super(AHM.getNearestFrame(pgMcr), true);
		this.pgMcr = pgMcr;
		this.edit = edit;
		this.resCom = Svc.getResourceBundle((byte) 0);
		this.cmds = pgMcr.getCmdsLst();
	}




	public final void addNotify() {
		// Assigned before super.addNotify so that it is ready when the components are created.
		proveAid = new ProveAid(this, false,
								this);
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
		 setSize(CHM.getResourceDim(pgMcr.getRes(), "\u08da"));
		 AHM.centerComponent(this);
		 setBackground(SystemColor.control);
		 setLayout(new GridBagLayout());

		 GridBagConstraints gbc = new GridBagConstraints();


		 // main panel
		 BorderPanel mainPnl = new BorderPanel(0);
		 BorderPanel view = new BorderPanel(0);

			try {
				mainPnl.setPaddingRight(5);
				mainPnl.setPaddingLeft(5);
				mainPnl.setIPadSides(10);
			}
			catch(PropertyVetoException e) {
			}

		 mainPnl.setLayout(new GridBagLayout());

		 Label lblMsg = new Label(CHM.getResourceString(pgMcr.getRes(), "\u08f1"));
			gbc.weightx = 0.0;
			gbc.weighty = 1.0;
			// The label and the message share the first row; the message field ends it with
			// REMAINDER.
			gbc.gridwidth = GridBagConstraints.RELATIVE;
			gbc.gridheight = GridBagConstraints.RELATIVE;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			mainPnl.add(lblMsg, gbc);

			msg = new TextField("");
			gbc.weightx = 1.0;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			mainPnl.add(msg, gbc);


		 editFld = new Checkbox(CHM.getResourceString(pgMcr.getRes(), "\u08f2"), false);
		 gbc.weightx = 0.0;
		 gbc.gridwidth = GridBagConstraints.RELATIVE;
		 // The checkboxes get REMAINDER height, which makes them the panel's last row.
		 gbc.gridheight = GridBagConstraints.REMAINDER;
		 mainPnl.add(editFld, gbc);

		 pw = new Checkbox(CHM.getResourceString(pgMcr.getRes(), "\u08f3"), false);
		 // Indents the password box 30 pixels from the editfield box; the later reset to 0 stops
		 // the indent from reaching the dialog-level parts.
		 gbc.insets.left = 30;
		 gbc.gridwidth = GridBagConstraints.REMAINDER;
		 mainPnl.add(pw, gbc);



		 // view
		 view.setLayout(new GridLayout(1, 1));

		 viewCmd = new Label();
		 view.add(viewCmd);


		 // add MainPnl
		 gbc.weighty = 0.9;
		 gbc.weightx = 1.0;
		 gbc.fill = GridBagConstraints.BOTH;
		 gbc.insets.left = 0;
		 gbc.insets.right = 5;
		 gbc.gridwidth = GridBagConstraints.RELATIVE;
		 // The main panel spans three rows in the next-to-last column, so the OK, Cancel and help
		 // buttons each take one row in the last column.
		 gbc.gridheight = 3;
		 add(mainPnl, gbc);


		 // add Btns
		 gbc.weightx = 0.0;
		 gbc.weighty = 0.3;
		 gbc.fill = GridBagConstraints.HORIZONTAL;
		 gbc.gridwidth = GridBagConstraints.REMAINDER;
		 gbc.gridheight = 1;

		 gbc.insets.top = 5;
		 add(proveAid.makeOkButton(CHM.getResourceString(resCom, "\u0100")), gbc);
		 gbc.insets.top = 0;
		 add(proveAid.makeCancelButton(CHM.getResourceString(resCom, "\u0101")), gbc);

		 help = new Button(CHM.getResourceString(resCom, "\u0102"));
		 add(help, gbc);


		 // add view
		 gbc.weightx = 1.0;
		 gbc.weighty = 0.0;
		 gbc.insets.left = 5;
		 gbc.gridheight = GridBagConstraints.REMAINDER;
		 add(view, gbc);


		 setTitle(CHM.getResourceString(Svc.getResourceBundle((byte) 6), "\u08b2"));


		 // Listener
		 editFld.addItemListener(this);
		 pw.addItemListener(this);
		 msg.addKeyListener(this);
		 msg.addTextListener(this);
		 help.addActionListener(this);
	 }




	 public final void onProve() throws ProveException {
		 // Only the message is checked, with the bounds 1 and 230; the checkboxes need no
		 // checking.
		 ProveAid.proveStrFld(msg, 1, 230);
	 }




	 public final void onCarry(boolean load) {
		 if (load) {
			 setDirty(true);

			 if (edit) {
				 String cmd = cmds.getSelectedItem();
				 viewCmd.setText(cmd);

				 // The argument count shows the form: 1 means message only, 2 means editfield plus
				 // message, 3 means editfield, password and message; the message is always the
				 // last argument.
				 String val[] = Macro.getCmdArgs(4, cmd);

				 if (val != null) {
					 if (val.length == 1) {
						 // Strips the first and last characters, the quotes around the message, so
						 // "Hi" becomes Hi before the text is converted with the load flag set.
						 val[0] = val[0].substring(1, val[0].length() - 1);
						 val[0] = Macro.convertString(val[0], load);
						 msg.setText(val[0]);
					 }
					 else if (val.length == 2) {
						 val[1] = val[1].substring(1, val[1].length() - 1);
						 val[1] = Macro.convertString(val[1], load);
						 msg.setText(val[1]);
						 editFld.setState(true);
					 }
					 else if (val.length == 3) {
						 val[2] = val[2].substring(1, val[2].length() - 1);
						 val[2] = Macro.convertString(val[2], load);
						 msg.setText(val[2]);
						 editFld.setState(true);
						 pw.setState(true);
					 }
				 }

			 }

			 // Also runs for a new command, so the preview starts as PromptUser ("") instead of
			 // staying blank.
			 updateViewCmd();
		 }
		 else {
			 int index = cmds.getSelectedIndex();

			 if (edit) {
				 cmds.replaceItem(viewCmd.getText(), index);
			 }
			 else {
				 // With no selection getSelectedIndex gives -1, so the increment makes 0 and the
				 // new line goes to the top.
				 ++index;
				 cmds.add(viewCmd.getText(), index);
			 }

			 // Keeps the new or replaced line selected in the page's list.
			 cmds.select(index);
			 pgMcr.setDirty(true);
		 }
	 }



	 public final void onGreyComps() {
		 // The password option only means something together with editfield; updateViewCmd ignores
		 // it while editfield is off.
		 pw.setEnabled(editFld.getState());
	 }




	 public void actionPerformed(ActionEvent e) {
		 Object obj = e.getSource();

		 if (obj.equals(help)) {
			 // show help
			 CHM.showDoc(pgMcr.getRes(), "DlgMcrPromptUser.html");
		 }
	 }




	 public void itemStateChanged(ItemEvent e) {
		 onGreyComps();
		 updateViewCmd();
	 }


	 public void keyPressed(KeyEvent e) {
	 }


	 public void keyReleased(KeyEvent e) {
		 updateViewCmd();
	 }


	 public void keyTyped(KeyEvent e) {
	 }


	 public void textValueChanged(TextEvent e) {
		 updateViewCmd();
	 }




	 /**
	  * Picks one of three templates from the checkbox states and fills its placeholders from args.
	  * For example, with editfield on, password off and message Hello, the result is PromptUser
	  * (editfield, "Hello").
	  */
	 protected final void updateViewCmd() {
		 String str = "";
		 Object args[] = null;

		 if (editFld.getState()) {
			 if (pw.getState()) {
				 str = "{0} ({1}, {2}, \"{3}\")";
				 args = new Object[] {"PromptUser", "editfield", "password", Macro.convertString(msg.getText(), false)};
			 }
			 else {
				 str = "{0} ({1}, \"{2}\")";
				 args = new Object[] {"PromptUser", "editfield", Macro.convertString(msg.getText(), false)};
			 }
		 }
		 else {
			 str = "{0} (\"{1}\")";
			 args = new Object[] {"PromptUser", Macro.convertString(msg.getText(), false)};
		 }

		 str = CHM.msgFormat(str, args);
		 viewCmd.setText(str);
	 }

 }
