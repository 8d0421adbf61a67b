/*
 * Shows a modal dialog in which the user picks one of two template kinds and, for the second kind,
 * one of three host systems. The constructor builds the layout with the first kind preselected and
 * the host boxes disabled. Item events on the two kind boxes switch the host boxes on or off
 * through enableComp. OK turns the selection into the codes in iKind and iHostSys, sets accepted
 * and disposes the dialog, so a caller reads the getters once the modal setVisible(true) returns.
 */
package hob.te.conf;

import hob.lau.Svc;
import hob.tools.AHM;
import hob.tools.CHM;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

/**
 * Dialog for selecting template kind.
 * Dialog to chose between FTP and IndWin->files template.
 * If the latter is choosen, ask for host system.
 *
 */
public class DlgFTChooseKind extends Dialog implements ActionListener, ItemListener, WindowListener
{
	// Kind and host system (returned to requester)
	protected int iKind;
	/**
	 * Written only by OK: 0 for the first kind, otherwise 4, 3 or 2 for the MVS, CICS or VM box.
	 */
	protected int iHostSys;

	// Result of the dialog
	protected boolean accepted = false;

	// Resource bundles
	protected ResourceBundle res = Svc.getResourceBundle((byte) 1);
	/**
	 * The common bundle supplies the OK, Cancel and Help labels; res supplies the dialog's own
	 * texts.
	 */
	protected ResourceBundle resCom = Svc.getResourceBundle((byte) 0);

	// Widgets
	protected Checkbox chkFTP, chkINDDFILE, chkVM, chkCICS, chkMVS;
	protected Button ok, cancel, help;


	/**
	 * Modal, so showing the dialog blocks the caller until one of the dispose paths runs.
	 */
	public DlgFTChooseKind(Frame parent)
	{
		// Let base contructor reckon that it's modal
		super(parent, true);

		setSize(CHM.getResourceDim(res, "\u09b7"));
		setLayout(new GridBagLayout());
		setBackground(SystemColor.control);

		// ------------------
		// --West component--
		// ------------------
		BorderPanel protocolPnl = new BorderPanel(CHM.getResourceString(res, "\u08ab"), 0, 0);
		protocolPnl.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.insets = new Insets(5, 5, 5, 5);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridwidth = gbc.RELATIVE;
		gbc.gridheight = gbc.REMAINDER;
		// RELATIVE width leaves the rest of the row free, so the button panel added later with
		// REMAINDER sits to the right of this panel.
		this.add(protocolPnl, gbc);

		// Kind: Checkboxes
		CheckboxGroup protGrp = new CheckboxGroup();
			chkFTP = new Checkbox(CHM.getResourceString(res,
				"\u0970"), protGrp, true);
			gbc = new GridBagConstraints();
			gbc.weightx = 1;
			gbc.weighty = 1;
			gbc.insets = new Insets(0, 20, 0,0);
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridwidth = gbc.REMAINDER;
			gbc.gridheight = 1;
			protocolPnl.add(chkFTP, gbc);
			chkINDDFILE = new Checkbox(CHM.getResourceString(res,
				"\u0971"), protGrp, false);
			gbc = new GridBagConstraints();
			gbc.weightx = 1;
			gbc.weighty = 1;
			gbc.insets = new Insets(0, 20, 0,0);
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridwidth = gbc.REMAINDER;
			gbc.gridheight = 1;
			protocolPnl.add(chkINDDFILE, gbc);

		// Host system: Checkboxes
		CheckboxGroup hostGrp = new CheckboxGroup();
			// MVS starts selected, so a host is always set even if the user never touches the host
			// boxes.
			chkMVS = new Checkbox(CHM.getResourceString(res,
				"\u0974"), hostGrp, true);
			gbc = new GridBagConstraints();
			gbc.weightx = 1;
			gbc.weighty = 1;
			gbc.insets = new Insets(0, 50, 0,0);
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridwidth = gbc.REMAINDER;
			gbc.gridheight = 1;
			protocolPnl.add(chkMVS, gbc);
			chkVM = new Checkbox(CHM.getResourceString(res,
				"\u0972"), hostGrp, false);
			gbc = new GridBagConstraints();
			gbc.weightx = 1;
			gbc.weighty = 1;
			gbc.insets = new Insets(0, 50, 0,0);
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridwidth = gbc.REMAINDER;
			gbc.gridheight = gbc.RELATIVE;
			protocolPnl.add(chkVM, gbc);
			chkCICS = new Checkbox(CHM.getResourceString(res,
				"\u0973"), hostGrp, false);
			gbc = new GridBagConstraints();
			gbc.weightx = 1;
			gbc.weighty = 1;
			gbc.insets = new Insets(0, 50, 0,0);
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.gridwidth = gbc.REMAINDER;
			gbc.gridheight = gbc.REMAINDER;
			protocolPnl.add(chkCICS, gbc);

		// Buttons
		Panel btns = new Panel(new GridLayout(4, 1, 0, 25));
		gbc = new GridBagConstraints();
		gbc.weightx = 0;
		gbc.weighty = 1;
		gbc.insets = new Insets(15, 0, 0, 10);
		gbc.fill = GridBagConstraints.VERTICAL;
		gbc.gridwidth = gbc.REMAINDER;
		gbc.gridheight = gbc.REMAINDER;
		this.add(btns, gbc);
		ok = new Button(CHM.getResourceString(resCom, "\u0100"));
		btns.add(ok);
		cancel = new Button(CHM.getResourceString(resCom, "\u0101"));
		btns.add(cancel);
		help = new Button(CHM.getResourceString(resCom, "\u0102"));
		btns.add(help);

		// The first kind starts selected, so the host boxes start disabled; this call must stay in
		// step with chkFTP's initial state.
		enableComp(false);

		// Register object listeners
		this.setTitle(CHM.getResourceString(res, "\u09b8"));
		this.addWindowListener(this);
		// Only the two kind boxes are listened to; the host boxes are read just once, when OK is
		// pressed.
		chkFTP.addItemListener(this);
		chkINDDFILE.addItemListener(this);
		ok.addActionListener(this);
		cancel.addActionListener(this);
		help.addActionListener(this);
	}	// end constructor

	public void setVisible(boolean bVisible)
	{
		// Centering runs before the base call because, for a modal dialog, that call does not
		// return until the dialog closes.
		if (bVisible) AHM.centerComponent(this);
		super.setVisible(bVisible);
	}

	public void windowOpened(WindowEvent event) {}
	/**
	 * Closing the window leaves accepted false, so the caller treats it like Cancel.
	 */
	public void windowClosing(WindowEvent event) {
		dispose();
	}
	public void windowClosed(WindowEvent event) {}
	public void windowActivated(WindowEvent event) {}
	public void windowDeactivated(WindowEvent event) {}
	public void windowIconified(WindowEvent event) {}
	public void windowDeiconified(WindowEvent event) {}


	public void actionPerformed(ActionEvent e)
	{
		Object obj = e.getSource();
		if (obj.equals(ok)) {
			// Get selected kind and host system
			if (chkFTP.getState()) {
				iKind = 1;
				iHostSys = 0;
			} else {
				// The host group always holds exactly one selection, so checking MVS, then CICS,
				// falls back to VM: with CICS selected, iHostSys becomes 3.
				iKind = 0;
				if (chkMVS.getState()) iHostSys = 4;
				else if (chkCICS.getState()) iHostSys = 3;
				else iHostSys = 2;
			}
			// Set before dispose so the caller sees it as soon as the modal call returns.
			accepted = true;
			dispose();
		} else if (obj.equals(cancel)) {
			dispose();
		} else if (obj.equals(help)) {
			// Help leaves the dialog open and its state unchanged.
			CHM.showDoc(res, "DlgFTChooseKind.html");
		}
	}	// end actionPerformed


	public void itemStateChanged(ItemEvent e)
	{
		// Selecting the first kind disables the host boxes and selecting the second enables them;
		// any other source leaves them unchanged.
		if (e.getSource() == chkFTP) {
			this.enableComp(false);
		} else if (e.getSource() == chkINDDFILE) {
			this.enableComp(true);
		}
	}	// end itemStateChanged

	/**
	 * Get called to enable or disable the host system
	 * checkboxes according to the given flag.
	 */
	public final void enableComp(boolean enable)
	{
		chkVM.setEnabled(enable);
		chkCICS.setEnabled(enable);
		chkMVS.setEnabled(enable);
	}	// end enableComp


	// ----------------------------------------------------------------------
	// Setter and getter
	// ----------------------------------------------------------------------

	public final int getKind() { return iKind; }

	/**
	 * Before OK both fields keep their default 0, the same value OK writes for the second kind, so
	 * check getAccepted first.
	 */
	public final int getHostSys() { return iHostSys; }

	/**
	 * True only after OK; Cancel and window close both leave it false.
	 */
	public final boolean getAccepted() { return accepted; }


}	// end class DlgFTChooseKind
