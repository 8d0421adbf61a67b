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
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

/**
 * Dialog setups the FTP template for a given GUI control.
 *
 */
public final class DlgFTFTPOpt extends Dialog implements Proveable,
	ActionListener, ItemListener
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
	protected Checkbox cbAscii;
	protected Label optsView;
	protected Button help;


	/**
	 * Widgets are not built here. ProveAid creates them in addNotify through onAddComps, so every
	 * widget field is null until then.
	 */
	public DlgFTFTPOpt(DlgFTTemplate ftTmpltDlg, FTTemplate tmplt, boolean bSend)
	{
		// Recieve resource bundles
		super(AHM.getNearestFrame(ftTmpltDlg), true);
		this.tmplt = tmplt;
		this.bSend = bSend;
		resSet = ftTmpltDlg.getResSetups();
		resCom = Svc.getResourceBundle((byte) 0);
	}

	///////////////////////////////////////////////////////////////
	// PROVE AID
	///////////////////////////////////////////////////////////////


	/**
	 * Creates and carries prove aid.
	 */
	public final void addNotify()
	{
		// Create the prove aid
		proveAid = new ProveAid(this, false, this);
		// Carrying before super.addNotify lets the components be added and loaded before the
		// native peer is created.
		proveAid.carry();
		super.addNotify();
	}	// end addNotify


	
	/**
	 * Access method for dirty
	 */
	public final boolean isDirty() { return dirty; }

	/**
	 * Modificator method for dirty
	 */
	public final void setDirty(boolean dirty) { this.dirty = dirty; }

	/**
	 * Adds the components of the dialog.
	 */
	public final void onAddComps()
	{
		// Correct size
		setSize(CHM.getResourceDim(resSet, "\u09a4"));
		// Center dialog
		AHM.centerComponent(this);
		// Set bg
		setBackground(SystemColor.control);
		// Components
		setLayout(new GridBagLayout());

		// Create the north panel (options check boxes) ----------------------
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
		bPnl.setLayout(new GridLayout());
		try {
			bPnl.setBevelStyle(0);
			bPnl.setAlignStyle(0);
			bPnl.setIPadSides(10);
		} catch (PropertyVetoException e) {}
		gbc.insets = new Insets(0, 0, 0, 0);
		gbc.gridwidth = gbc.REMAINDER;
		gbc.gridheight = gbc.RELATIVE;
		pnl.add(bPnl, gbc);
			// ASCII is a protocol keyword, so it is not taken from the resource bundle.
			cbAscii = new Checkbox("ASCII");
			bPnl.add(cbAscii);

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
		// This reuses the gbc from the options panel. Only gridheight changes, so the previewer
		// fills the rows left under it.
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
		Panel btnPnl = new Panel(new GridLayout(3, 1, 0, 20));
		// The button column still uses this gbc, with RELATIVE changed to REMAINDER and width
		// REMAINDER, so it takes the last column.
		gbc.weightx = 0;
		gbc.insets = new Insets(15, 0, 20, 10);
		gbc.fill = GridBagConstraints.VERTICAL;
		add(btnPnl, gbc);
		btnPnl.add(proveAid.makeOkButton(CHM.getResourceString(resCom, "\u0100")));
		btnPnl.add(proveAid.makeCancelButton(CHM.getResourceString(resCom, "\u0101")));
		help = new Button(CHM.getResourceString(resCom, "\u0102"));
		btnPnl.add(help);

		// Set title
		String msg = CHM.msgFormat(CHM.getResourceString(resSet, "\u09ac"),
			new String[] { CHM.getResourceString(resSet, "\u0970")});
		// The title always names the FTP kind, taken from the same key the choose dialog uses for
		// its FTP checkbox.
		this.setTitle(msg);

		cbAscii.addItemListener(this);
		help.addActionListener(this);
	}	// end onAddComps


	/**
	 * Proves the prerequisits before closing the dialog.
	 */
	public final void onProve() throws ProveException 
	{}	// end onProve


	/**
	 * Carries or propagates the data of the dialog.
	 */
	public final void onCarry(boolean load) 
	{
		if (load) {
			// Load Data from manager to GUI
			cbAscii.setState(tmplt.isAscii(bSend));
			this.upDateOptionsPreview();
			// Dirty is forced true after loading, whether or not anything changed.
			this.setDirty(true);
		} else {
			// Nothing is copied back on OK. Each checkbox change is already written into tmplt, so
			// cancel does not undo those changes.
			accepted = true;
		}
	}	// end onCarry

	/**
	 * Enables appropriate GUI components.
	 */
	public final void onGreyComps() 
	{}

	///////////////////////////////////////////////////////////////
	// ACTION AND ITEM LISTENER
	///////////////////////////////////////////////////////////////

	/**
	 * Handle action events performed
	 */
	public void actionPerformed(ActionEvent e) 
	{	
		Object obj = e.getSource();

		if (obj == help) {
			CHM.showDoc(resSet, "DlgFTFTPOpt.html");
		}
	}	// end actionPerformed


	/**
	 * Handle check events.
	 */
	public void itemStateChanged(ItemEvent e) 
	{
		Object obj = e.getSource();
		if (obj == cbAscii) {
			// The change goes straight into the shared template for the send or receive side
			// picked by bSend.
			tmplt.setAscii(cbAscii.getState(), bSend);
			this.upDateOptionsPreview();
		}
	}	// end itemStateChanged
	
	
	///////////////////////////////////////////////////////////////
	// UTILITES
	///////////////////////////////////////////////////////////////
	
	/**
	 * Normally called after fetching an option out of the own GUI. This
	 * method updates option words in the template and calls the compilating
	 * method afterwards, which compiles the whole option list in tmplt.
	 */
	public void upDateOptionsPreview()
	{
		// The encoded string is stored on the template as well as shown, so the stored send or
		// receive options always follow the preview.
		String opts = tmplt.encodeOptions(bSend);
		if (bSend) tmplt.setSendOpts(opts);
		else tmplt.setRecvOpts(opts);
		optsView.setText(opts);
	}
	
	///////////////////////////////////////////////////////////////
	// DATA ACCESSORS
	///////////////////////////////////////////////////////////////

	/**
	 * Returns accepted
	 */
	public final boolean getAccepted()
	{
		return accepted;
	} // end getAccepted
	
	/**
	 * Access method for tmplt
	 */
	public final FTTemplate getTemplate()
	{
		return tmplt;
	} // end getTemplate
}	// end class DlgFTFTPOpt
