package hob.te.conf;

import hob.lau.Svc;
import hob.te.FTTemplate;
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
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

/**
 * Dialog setups basic options for thefiletransfer control.
 *
 */
public class DlgFTINDOptBasic extends Dialog implements Proveable, 
	ActionListener, ItemListener, KeyListener
{
	// Prove Aid
	protected ProveAid proveAid;
	protected boolean dirty;
	protected boolean accepted = false;

	// Data
	protected FTTemplate tmplt;
	protected boolean bSend;

	// Widgets
	protected ResourceBundle resSet, resCom;
	protected Checkbox cbAscii, cbCrlf, cbAppend;
	protected TextField addOpts;
	protected Label optsView;
	protected Button help;


	public DlgFTINDOptBasic(DlgFTTemplate ftTmpltDlg, FTTemplate tmplt, boolean bSend)
	{
		// Recieve data
		super(AHM.getNearestFrame(ftTmpltDlg), true);
		this.tmplt = tmplt;
		this.bSend = bSend;

		// Recieve resource bundles
		resSet = ftTmpltDlg.getResSetups();
		resCom = Svc.getResourceBundle((byte) 0);
	}


	///////////////////////////////////////////////////////////////
	// PROVE AID
	///////////////////////////////////////////////////////////////


	/**
	 * Creates and carries prove aid.
	 */
	public void addNotify()
	{
		// Create the prove aid
		proveAid = new ProveAid(this, false, this);
		// ProveAid builds and loads the components before the peer exists, as in DlgFTFTPOpt. All
		// widget fields stay null until this runs.
		proveAid.carry();
		super.addNotify();
	}	// end addNotify


	/**
	 * Access method for dirty
	 */
	public boolean isDirty() { return dirty; }

	/**
	 * Modificator method for dirty
	 */
	public void setDirty(boolean dirty) { this.dirty = dirty; }

	/**
	 * Adds the components of the dialog.
	 */
	public void onAddComps()
	{
		// Correct size
		setSize(CHM.getResourceDim(resSet, "\u09a9"));
		// Center dialog
		AHM.centerComponent(this);
		// Set bg
		setBackground(SystemColor.control);
		// Components
		setLayout(new GridBagLayout());

		// Create the center top panel (options check boxes) ------------------
		GridBagConstraints gbc = new GridBagConstraints();
		Panel pnl = new Panel(new GridBagLayout());
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.insets = new Insets(5, 10, 5, 10);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridwidth = gbc.RELATIVE;
		gbc.gridheight = gbc.REMAINDER;
		add(pnl, gbc);
		BorderPanel bPnl = new BorderPanel(CHM.getResourceString(resSet,
			"\u09a5"));
		bPnl.setLayout(new GridLayout(2, 2));
		try {
			bPnl.setBevelStyle(0);
			bPnl.setAlignStyle(0);
			bPnl.setIPadSides(10);
		} catch (PropertyVetoException e) {}
		// Weight 3 against 1 for the panels below gives the checkbox grid most of the spare
		// height.
		gbc.weighty = 3;
		gbc.insets = new Insets(0, 0, 0, 0);
		gbc.gridwidth = gbc.REMAINDER;
		gbc.gridheight = 1;
		pnl.add(bPnl, gbc);
			cbAscii = new Checkbox("ASCII");
			bPnl.add(cbAscii);
			cbCrlf = new Checkbox("CRLF");
			bPnl.add(cbCrlf);
			cbAppend = new Checkbox("APPEND");
			bPnl.add(cbAppend);

		// Create the additional options panel -----------------------
		bPnl = new BorderPanel(CHM.getResourceString(resSet,
			"\u09a8"));
		bPnl.setLayout(new GridLayout());
		try {
			bPnl.setBevelStyle(0);
			bPnl.setAlignStyle(0);
			bPnl.setIPadSides(10);
			bPnl.setIPadBottom(10);
		} catch (PropertyVetoException e) {}
		gbc.weighty = 1;
		gbc.gridheight = gbc.RELATIVE;
		pnl.add(bPnl, gbc);
			addOpts = new TextField();
			bPnl.add(addOpts);

		// Create the west panel (options previewer) ------------------
		bPnl = new BorderPanel(CHM.getResourceString(resSet,
			"\u09a6"));
		bPnl.setLayout(new GridBagLayout());
		try {
			bPnl.setBevelStyle(0);
			bPnl.setAlignStyle(0);
			bPnl.setIPadSides(5);
			bPnl.setIPadBottom(10);
		} catch (PropertyVetoException e) {}
		gbc.gridheight = gbc.REMAINDER;
		pnl.add(bPnl, gbc);
		BorderPanel optsViewPnl = new BorderPanel();
		optsViewPnl.setLayout(new GridLayout());
		try {
			optsViewPnl.setBevelStyle(0);
			optsViewPnl.setIPadSides(10);
			optsViewPnl.setIPadBottom(0);
			optsViewPnl.setPaddingTop(0);
			optsViewPnl.setPaddingBottom(0);
		} catch (PropertyVetoException e) {}
		bPnl.add(optsViewPnl, gbc);
			optsView = new Label();
			optsViewPnl.add(optsView);

		// Create the south panel (buttons) ---------------------------
		Panel btnPnl = new Panel(new GridLayout(5, 1, 0, 25));
		gbc.weightx = 0;
		gbc.insets = new Insets(15, 0, 20, 10);
		gbc.fill = GridBagConstraints.VERTICAL;
		add(btnPnl, gbc);
		btnPnl.add(proveAid.makeOkButton(CHM.getResourceString(resCom, "\u0100")));
		btnPnl.add(proveAid.makeCancelButton(CHM.getResourceString(resCom, "\u0101")));
		help = new Button(CHM.getResourceString(resCom, "\u0102"));
		btnPnl.add(help);

		// Set title
		String msg;
		// Host codes follow DlgFTChooseKind: 3 is CICS and 4 is MVS. Any other value, including 2,
		// is titled as VM.
		switch (tmplt.getHostSys()) {
			case 3:
				msg = CHM.msgFormat(CHM.getResourceString(resSet, "\u09ac"),
					new String[] { CHM.getResourceString(resSet, "\u0973")});
				break;
			case 4:
				msg = CHM.msgFormat(CHM.getResourceString(resSet, "\u09ac"),
					new String[] { CHM.getResourceString(resSet, "\u0974")});
				break;
			default:
				msg = CHM.msgFormat(CHM.getResourceString(resSet, "\u09ac"),
					new String[] { CHM.getResourceString(resSet, "\u0972")});
		}
		this.setTitle(msg);

		this.registerListeners();
	}	// end onAddComps


	/**
	 * Register all listeners
	 */
	public void registerListeners()
	{
		cbAscii.addItemListener(this);
		cbCrlf.addItemListener(this);
		cbAppend.addItemListener(this);
		addOpts.addKeyListener(this);
		help.addActionListener(this);
	}	// end registerListeners


	/**
	 * Proves the prerequisits before closing the dialog.
	 */
	public void onProve() throws ProveException
	{
		// Check size of entire options string
		ProveAid.proveStrFld(addOpts, 0, 128);
		if (optsView.getText().length() > 128) {
			String msg = CHM.getResourceString(resSet, "\u09b6");
			Object[] args = { new Integer(128) };
			msg = CHM.msgFormat(msg, args);
			// The exception points at the preview label, so the message is tied to the combined
			// string and not to the input field.
			throw new ProveException(msg, optsView);
		}
	}	// end onProve


	/**
	 * Carries or propagates the data of the dialog.
	 */
	public void onCarry(boolean load)
	{
		if (load) {
			// Load Data from manager to GUI
			cbAscii.setState(tmplt.isAscii(bSend));
			cbCrlf.setState(tmplt.isCrlf(bSend));
			cbAppend.setState(tmplt.isAppend(bSend));
			addOpts.setText(tmplt.getAddOpts(bSend));
			this.upDateOptionsPreview();
			this.setDirty(true);
		} else {
			// Carry data from GUI to manager (control data incorporated realtime)
			accepted = true;
		}
	}	// end onCarry


	/**
	 * Enables appropriate GUI components.
	 */
	public void onGreyComps()
	{
		this.enableComp();
	}	// end onGreyComps


	///////////////////////////////////////////////////////////////
	// ACTION AND ITEM LISTENER
	///////////////////////////////////////////////////////////////


	/**
	 * Handle action events performed
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object obj = e.getSource();
		if (obj.equals(help)) {
			CHM.showDoc(resSet, "DlgFTOptBasic.html");
		}
	}	// end actionPerformed


	/**
	 * Handle check events.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		Object obj = e.getSource();
		if (obj == cbAscii) {
			tmplt.setAscii(cbAscii.getState(), bSend);
		} else if (obj == cbCrlf) {
			tmplt.setCrlf(cbCrlf.getState(), bSend);
		} else if (obj == cbAppend) {
			tmplt.setAppend(cbAppend.getState(), bSend);
		}
		// The preview is rebuilt on every item event, whichever box fired it.
		this.upDateOptionsPreview();
		this.enableComp();
	}	// end itemStateChanged


	/**
	 * Not used.
	 */
	public void keyPressed(KeyEvent e) {}


	/**
	 * Handle key release events.
	 */
	public void keyReleased(KeyEvent e)
	{
		Object obj = e.getSource();
		if (obj == addOpts) {
			// Saved on key release rather than on text events, so text changed without a key
			// release, such as a mouse paste, reaches the template only after the next key
			// release.
			tmplt.setAddOpts(addOpts.getText(), bSend);
		}
		// The preview is rebuilt even for key events from other sources, which keeps it in step
		// with the template.
		this.upDateOptionsPreview();
	}	// end keyReleased


	/**
	 * Not used.
	 */
	public void keyTyped(KeyEvent e)
	{}


	///////////////////////////////////////////////////////////////
	// UTILITES
	///////////////////////////////////////////////////////////////


	/**
	 * Set enable of appropriate components (currently none).
	 */
	public void enableComp()
	{
	}	// end enableComp


	public void upDateOptionsPreview()
	{
		String opts = tmplt.encodeOptions(bSend);
		// The stored send or receive options are overwritten on each refresh. They always hold the
		// last encoded string, even past the 128 limit, until onProve rejects it.
		if (bSend) tmplt.setSendOpts(opts);
		else tmplt.setRecvOpts(opts);
		optsView.setText(opts);
	}	// end upDateOptionsPreview


	///////////////////////////////////////////////////////////////
	// DATA ACCESSORS
	///////////////////////////////////////////////////////////////

	/**
	 * Returns accepted
	 */
	public boolean getAccepted()
	{
		return accepted;
	}	// end getAccepted

	public FTTemplate getTemplate()
	{
		return tmplt;
	}	// end getTemplate
}	// end class DlgFTINDOptBasic
