/*
 * Shows the SSH settings held in the node pnTrans in a dialog and writes the edited values back to
 * it. The constructor reads the host and client authentication choice, the compression level and
 * the port from pnTrans, and fills two tables whose rows come from the caller's cipher and MAC
 * arrays through TblMdlSSH models. It centres the dialog but leaves it hidden, so the caller must
 * make it visible. Buttons and the Enter and Escape keys lead to the same handlers. OK validates,
 * writes pnTrans and fills vActCiph and vActMac, while Cancel and window closing write p_ret as -1
 * instead.
 */
package hob.hlc.ssh;

import hob.hlc.utilc.GridBagConstraintsHOBc;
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
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 *  Secure Shell configuration
 *
 *
 */
public class JDSSH extends JDialog
	implements ActionListener, KeyListener, WindowListener {

	/**
	 * One model per table; the constructor creates them, and the up/down handlers and getEntries
	 * work only through them, not through the raw arrays.
	 */
	private TblMdlSSH		tblMdl_ciph, tblMdl_mac;
	private String			sTitle;
	private Frame			fParent;
	private ResourceBundle	res;
	/**
	 *  Vector containing all activated items in the Ciphers table<br>
	 *  Read only!
	 */
	public Vector			vActCiph;
	/**
	 *  Vector containing all activated items in the MACs table<br>
	 *  Read only!
	 */
	public Vector			vActMac;
	/**
	 * Read for initial values in the constructor and written by getEntries, onCancel and
	 * windowClosing; besides the two public vectors it is the only way results reach the caller.
	 */
	private PNode			pnTrans;

	/**
	 * Column headers fixed at construction; both tables take their second header from the same
	 * resource key.
	 */
	private final String[]	psColNames_ciph;
	private final String[]	psColNames_mac;

	/**
	 * Row data handed straight to TblMdlSSH.setupData in the constructor.
	 */
	private Object[][]		ppoData_ciph;
	private Object[][]		ppoData_mac;

	public JDSSH(Frame parent,
				 Object[][] ppoData_ciph_Inp,
				 Object[][] ppoData_mac_Inp,
				 PNode pnTrans,
				 int iAction,
				 ResourceBundle resIn) {

		// super(parent) must come first; the Swing controls declared below the constructor are
		// field initialisers, which run right after it, so they already exist when the body uses
		// them.
		super(parent);
		ppoData_ciph = ppoData_ciph_Inp;
		ppoData_mac  = ppoData_mac_Inp;
		this.pnTrans	 = pnTrans;

		res = resIn;
		psColNames_ciph = new String[2];
		psColNames_ciph[0] = res.getString("\u338a");
		psColNames_ciph[1] = res.getString("\u0123");
		psColNames_mac = new String[2];
		psColNames_mac[0] = res.getString("\u338b");
		psColNames_mac[1] = res.getString("\u0123");

		fParent = parent;
		getContentPane().setLayout(new GridBagLayout());
		// This is the content size before window insets; addNotify later grows it once by the
		// insets and any menu bar height.
		setSize(480,395);
		setVisible(false);

		Font	font = new Font("Dialog", Font.PLAIN, 12);

		// iAction 10 and 11 each pick their own title key and any other value picks a third; the
		// title is then formatted with SatSSH.sSelDnDatabase for 10 or SatSSH.sSelDn otherwise as
		// argument {0}.
		sTitle = res.getString(iAction==10?"\u3380":(iAction==11?"\u3381":"\u3382"));
		String[] psArgs = {iAction==10?SatSSH.sSelDnDatabase:SatSSH.sSelDn};
		setTitle(MessageFormat.format(sTitle, psArgs));

		//  Host authentication
		jlHostAuthent.setText(res.getString("\u3384"));
		// Grid plan: column 0 holds labels; columns 1 to 3 hold the inputs with weightx 1 so they
		// stretch. Rows 0 to 3 are the settings, rows 4-5 and 6-7 the cipher and MAC tables with
		// their up/down buttons in column 3, and row 8 the button panel.
		getContentPane().add(jlHostAuthent,
			new GridBagConstraintsHOBc
			(0, 0, 1, 1, 0.0, 0.0
			 ,GridBagConstraints.WEST, GridBagConstraints.NONE
			 , new Insets(10, 20, 0, 0), 0, 0));
		jlHostAuthent.setForeground(Color.black);
		jlHostAuthent.setFont(font);

		getContentPane().add(jcHostAuthent,
			new GridBagConstraintsHOBc
			(1, 0, 3, 1, 1.0, 0.0
			 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
			 , new Insets(10, 20, 0, 20), 0, 0));
		jcHostAuthent.setFont(font);

		//  Client authentication
		//------------------------------------------------------------------
		jlClientAuthent.setText(res.getString("\u3385"));
		getContentPane().add(jlClientAuthent,
			new GridBagConstraintsHOBc
			(0, 1, 1, 1, 0.0, 0.0
			 ,GridBagConstraints.WEST, GridBagConstraints.NONE
			 , new Insets(10, 20, 0, 0), 0, 0));
		jlClientAuthent.setForeground(Color.black);
		jlClientAuthent.setFont(font);

		getContentPane().add(jcClientAuthent,
			new GridBagConstraintsHOBc
			(1, 1, 3, 1, 1.0, 0.0
			 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
			 , new Insets(10, 20, 0, 20), 0, 0));
		jcClientAuthent.setFont(font);

		//  Data compression
		//------------------------------------------------------------------
		jlDataCompr.setText(res.getString("\u3383"));
		getContentPane().add(jlDataCompr,
			new GridBagConstraintsHOBc
			(0, 2, 1, 1, 0.0, 0.0
			 ,GridBagConstraints.WEST, GridBagConstraints.NONE
			 , new Insets(10, 20, 0, 0), 0, 0));
		jlDataCompr.setForeground(Color.black);
		jlDataCompr.setFont(font);

		getContentPane().add(jcDataCompr,
			new GridBagConstraintsHOBc
			(1, 2, 3, 1, 1.0, 0.0
			 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
			 , new Insets(10, 20, 0, 20), 0, 0));
		jcDataCompr.setFont(font);

		//  SSH port number
		//------------------------------------------------------------------
		jlPort.setText(res.getString("\u3388"));
		getContentPane().add(jlPort,
			new GridBagConstraintsHOBc
			(0, 3, 1, 1, 0.0, 0.0
			 ,GridBagConstraints.WEST, GridBagConstraints.NONE
			 , new Insets(10, 20, 0, 0), 0, 0));
		jlPort.setForeground(Color.black);
		jlPort.setFont(font);

		jtPort.setRequestFocusEnabled(true);
		getContentPane().add(jtPort,
			new GridBagConstraintsHOBc
			(1, 3, 3, 1, 1.0, 0.0
			 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
			 , new Insets(10, 20, 0, 20), 0, 0));
		jtPort.setBackground(Color.white);
		jtPort.setForeground(Color.black);
		jtPort.setFont(font);
		jtPort.setBounds(120, 20, 380, 22);

		//  Ciphers
		//------------------------------------------------------------------
		jlCiphers.setText(res.getString("\u3386"));
		getContentPane().add(jlCiphers,
			new GridBagConstraintsHOBc
			(0, 4, 1, 1, 0.0, 0.0
			 ,GridBagConstraints.WEST, GridBagConstraints.NONE
			 , new Insets(10, 20, 0, 0), 0, 0));
		jlCiphers.setForeground(Color.black);
		jlCiphers.setFont(font);

		jspCiph.setOpaque(true);

		// Each table spans two columns and two rows with weighty 1, so the two tables share any
		// extra height while the settings rows keep their natural height.
		getContentPane().add(jspCiph,
			new GridBagConstraintsHOBc
			(1, 4, 2, 2, 1.0, 1.0
			 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH
			 , new Insets(10, 20, 0, 10), 0, 0));
		jspCiph.getViewport().add(jtCiph);
		jtCiph.setBounds(0, 0, 257, 0);

		//  Up
		getContentPane().add(jbUp_Ciph,
			new GridBagConstraintsHOBc
			(3, 4, 1, 1, 0.0, 0.0
			 ,GridBagConstraints.CENTER, GridBagConstraints.NONE
			 , new Insets(10, 0, 0, 20), 0, 0));
		jbUp_Ciph.setFont(font);

		//  Down
		getContentPane().add(jbDown_Ciph,
			new GridBagConstraintsHOBc
			(3, 5, 1, 1, 0.0, 0.0
			 ,GridBagConstraints.CENTER, GridBagConstraints.NONE
			 , new Insets(0, 0, 0, 20), 0, 0));
		jbDown_Ciph.setFont(font);

		//  MACs
		//------------------------------------------------------------------
		jlMacs.setText(res.getString("\u3387"));
		getContentPane().add(jlMacs,
			new GridBagConstraintsHOBc
			(0, 6, 1, 1, 0.0, 0.0
			 ,GridBagConstraints.WEST, GridBagConstraints.NONE
			 , new Insets(10, 20, 0, 0), 0, 0));
		jlMacs.setForeground(Color.black);
		jlMacs.setFont(font);

		jspMac.setOpaque(true);

		getContentPane().add(jspMac,
			new GridBagConstraintsHOBc
			(1, 6, 2, 2, 1.0, 1.0
			 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH
			 , new Insets(10, 20, 25, 10), 0, 0));
		jspMac.getViewport().add(jtMac);
		jtMac.setBounds(0, 0, 257, 0);

		//  Up
		getContentPane().add(jbUp_Mac,
			new GridBagConstraintsHOBc
			(3, 6, 1, 1, 0.0, 0.0
			 ,GridBagConstraints.CENTER, GridBagConstraints.NONE
			 , new Insets(10, 0, 0, 20), 0, 0));
		jbUp_Mac.setFont(font);

		//  Down
		getContentPane().add(jbDown_Mac,
			new GridBagConstraintsHOBc
			(3, 7, 1, 1, 0.0, 0.0
			 ,GridBagConstraints.CENTER, GridBagConstraints.NONE
			 , new Insets(0, 0, 10, 20), 0, 0));
		jbDown_Mac.setFont(font);

		//------------------------------------------------------------------

		//  3 buttons OK / Cancel / Help
		jpBtn.setLayout(new GridBagLayout());

		// The panel spans all four grid columns; inside it OK, Cancel and Help sit at gridx 0, 2
		// and 3.
		getContentPane().add(jpBtn,
			new GridBagConstraintsHOBc
			(0, 8, 4, 1, 1.0, 0.0
			 ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
			 , new Insets(0, 20, 10, 20), 0, 0));

		jbOK.setText(res.getString("\u0100"));
		jpBtn.add(jbOK,
			new GridBagConstraintsHOBc
			(0, 0, 1, 1, 1.0, 1.0
			 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH
			 , new Insets(0, 0, 0, 10), 0, 0));
		jbOK.setFont(font);

		jbCnc.setText(res.getString("\u0101"));
		jpBtn.add(jbCnc,
			new GridBagConstraintsHOBc
			(2, 0, 1, 1, 1.0, 1.0
			 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH
			 , new Insets(0, 10, 0, 10), 0, 0));
		jbCnc.setFont(font);

		jbHlp.setText(res.getString("\u0102"));
		jpBtn.add(jbHlp,
			new GridBagConstraintsHOBc
			(3, 0, 1, 1, 1.0, 1.0
			 ,GridBagConstraints.CENTER, GridBagConstraints.BOTH
			 , new Insets(0, 10, 0, 0), 0, 0));
		jbHlp.setFont(font);

		//  Host authentication
		jcHostAuthent.addItem(res.getString("\u3390"));
		jcHostAuthent.addItem(res.getString("\u3391"));
		jcHostAuthent.addItem(res.getString("\u3392"));
		try {
			// The stored value is used directly as the list index, default 0; if setSelectedIndex
			// rejects it (for example a stored 3 with only three items), the exception is logged
			// and index 1 is selected instead.
			jcHostAuthent.setSelectedIndex(pnTrans.readInt("stricthostkeychecking", 0));
		} catch (Exception e) {
			Log.ds_log.m_log(null, 1000,
							 "Exception", new Integer(815000), e);
			jcHostAuthent.setSelectedIndex(1);
		}

		//  Client authentication
		jcClientAuthent.addItem(res.getString("\u3393"));
		jcClientAuthent.addItem(res.getString("\u3394"));
		jcClientAuthent.addItem(res.getString("\u3395"));
		jcClientAuthent.addItem(res.getString("\u339a"));
		// Default index 2. Unlike host authentication there is no fallback here, so a stored index
		// outside -1..3 makes setSelectedIndex throw out of the constructor.
		jcClientAuthent.setSelectedIndex(pnTrans.readInt("client_authentication", 2));

		//  Data compression
		jcDataCompr.addItem(res.getString("\u3396"));
		jcDataCompr.addItem(res.getString("\u3397"));
		jcDataCompr.addItem(res.getString("\u3398"));
		jcDataCompr.addItem(res.getString("\u3399"));
		// Default index 0, with the same lack of fallback as client authentication.
		jcDataCompr.setSelectedIndex(pnTrans.readInt("compressionlevel", 0));

		//  SSH port number
		jtPort.setText(String.valueOf(pnTrans.readInt("port", 22)));

		//  Ciphers
		tblMdl_ciph = new TblMdlSSH();
		tblMdl_ciph.setupData(ppoData_ciph, psColNames_ciph);

		// Only column 1 is editable, and the same index array is passed to both models.
		int[] piIdxColEditable = new int[1];
		piIdxColEditable[0] = 1;
		tblMdl_ciph.setEditableCols(piIdxColEditable);

		jtCiph.setModel(tblMdl_ciph);

		//  Macs
		tblMdl_mac = new TblMdlSSH();
		tblMdl_mac.setupData(ppoData_mac, psColNames_mac);
		tblMdl_mac.setEditableCols(piIdxColEditable);
		jtMac.setModel(tblMdl_mac);

		//------------------------------------------------------------------

		addWindowListener(this);

		jbOK.addActionListener(this);
		jbCnc.addActionListener(this);
		jbHlp.addActionListener(this);
		jbUp_Ciph.addActionListener(this);
		jbDown_Ciph.addActionListener(this);
		jbUp_Mac.addActionListener(this);
		jbDown_Mac.addActionListener(this);

		jtPort.addKeyListener(this);
		jbOK.addKeyListener(this);
		jbCnc.addKeyListener(this);
		jbHlp.addKeyListener(this);
		jbUp_Ciph.addKeyListener(this);
		jbDown_Ciph.addKeyListener(this);
		jbUp_Mac.addKeyListener(this);
		jbDown_Mac.addKeyListener(this);

		// When SatSSH.iWhatToDo is 12, every setting and table is disabled but OK, Cancel and Help
		// stay active. OK still runs getEntries, so at least one activated row per table is still
		// required and the unchanged values are written back.
		if (SatSSH.iWhatToDo == 12) {
			jcHostAuthent.setEnabled(false);
			jcClientAuthent.setEnabled(false);
			jcDataCompr.setEnabled(false);
			jtPort.setEnabled(false);
			jtCiph.setEnabled(false);
			jbUp_Ciph.setEnabled(false);
			jbDown_Ciph.setEnabled(false);
			jtMac.setEnabled(false);
			jbUp_Mac.setEnabled(false);
			jbDown_Mac.setEnabled(false);
		}

		// If an icon is missing, loadIcon returns null and the button keeps no icon; no text is
		// set on these buttons.
		ImageIcon	up = loadIcon("moveup.png");
		if (up != null) {
			jbUp_Ciph.setIcon(up);
			jbUp_Mac.setIcon(up);
		}
		ImageIcon	down = loadIcon("movedown.png");
		if (down != null) {
			jbDown_Ciph.setIcon(down);
			jbDown_Mac.setIcon(down);
		}

		// All seven buttons share the one border object JDSelFileSSH.cb.
		jbOK.setBorder(JDSelFileSSH.cb);
		jbCnc.setBorder(JDSelFileSSH.cb);
		jbHlp.setBorder(JDSelFileSSH.cb);
		jbUp_Ciph.setBorder(JDSelFileSSH.cb);
		jbDown_Ciph.setBorder(JDSelFileSSH.cb);
		jbUp_Mac.setBorder(JDSelFileSSH.cb);
		jbDown_Mac.setBorder(JDSelFileSSH.cb);

		//  center on screen
		Dimension	dimCompSz = getSize();
		Toolkit		tk = getToolkit();
		if (tk == null)
			tk = Toolkit.getDefaultToolkit();
		// The screen size is used, not the parent's bounds, so the dialog is centred on the
		// screen.
		Rectangle	parentBounds = new Rectangle(tk.getScreenSize());

		// Example: on a 1920x1080 screen, (1920-480)/2 = 720 and (1080-395)/2 = 342. Math.max
		// clamps to 0 when the dialog is larger than the screen.
		setLocation(Math.max(parentBounds.x +
							  (parentBounds.width  - dimCompSz.width)/2, 0),
					Math.max(parentBounds.y +
							  (parentBounds.height - dimCompSz.height)/2, 0));

	}

	// this is to correct a wrong size that doesn't include the menu bar
	public void addNotify() {
		// Record the size of the window prior to calling parents addNotify.
		Dimension	size = getSize();

		// The size is taken before super.addNotify because the insets are known only after the
		// native peer exists. The flag ensures a later addNotify does not grow the window again.
		super.addNotify();
		if (frameSizeAdjusted) {
			return;
		}
		frameSizeAdjusted = true; // Adjust size of frame according to the insets and menu bar
		Insets			insets = getInsets();
		JMenuBar		menuBar = getRootPane().getJMenuBar();
		int				menuBarHeight = 0;
		
		if (menuBar != null) {
			menuBarHeight = menuBar.getPreferredSize().height;
		}
		// Example: insets of 30 top, 8 on each side and 8 bottom with no menu bar turn 480x395
		// into 496x433.
		setSize(insets.left + insets.right + size.width,
				insets.top + insets.bottom + size.height + menuBarHeight);
	}

	/**
	 * Set once by addNotify; guards against adding the insets twice.
	 */
	boolean frameSizeAdjusted = false;
	JLabel			jlDataCompr = new JLabel();
	JComboBox<String>		jcDataCompr = new JComboBox<>();
	JLabel			jlClientAuthent = new JLabel();
	JComboBox<String>		jcClientAuthent = new JComboBox<>();
	JLabel			jlPort = new JLabel();
	JTextField		jtPort = new JTextField();
	JLabel			jlCiphers = new JLabel();
	JButton			jbUp_Ciph = new JButton();
	JButton			jbDown_Ciph = new JButton();
	JLabel			jlMacs = new JLabel();
	JButton			jbUp_Mac = new JButton();
	JButton			jbDown_Mac = new JButton();
	JLabel			jlHostAuthent = new JLabel();
	JComboBox<String>		jcHostAuthent = new JComboBox<>();
	JScrollPane		jspCiph = new JScrollPane();
	JTable			jtCiph = new JTable();
	JScrollPane		jspMac = new JScrollPane();
	JTable			jtMac = new JTable();
	JPanel			jpBtn = new JPanel();
	JButton			jbOK = new JButton();
	JButton			jbCnc = new JButton();
	JButton			jbHlp = new JButton();

	/*-------------------------------------------------------------------
	 * implements WindowListener
	 */
	public void windowActivated(WindowEvent event) {}
	public void windowClosed(WindowEvent event) {}
	public void windowDeactivated(WindowEvent event) {}
	public void windowDeiconified(WindowEvent event) {}
	public void windowIconified(WindowEvent event) {}
	public void windowOpened(WindowEvent event) {}
	/**
	 * Closing through the window decoration has the same result as Cancel: p_ret -1 and the dialog
	 * hidden.
	 */
	public void windowClosing(WindowEvent event) {
		if (event.getSource() == this) {
			pnTrans.writeInt("p_ret", -1, 0);
			setVisible(false);
		}
	}

	/*-------------------------------------------------------------------
	 * implements ActionListener
	 */
	public void actionPerformed(ActionEvent event) {

		Object	object = event.getSource();

		// Each button is identified by reference against the fields; sources not listed are
		// ignored.
		if (object == jbOK)
			onOK();
		else if (object == jbCnc)
			onCancel();
		else if (object == jbHlp)
			onHelp();
		else if (object == jbUp_Ciph)
			onCiphUp();
		else if (object == jbDown_Ciph)
			onCiphDown();
		else if (object == jbUp_Mac)
			onMacUp();
		else if (object == jbDown_Mac)
			onMacDown();
	}

	public void keyPressed(KeyEvent event) {

		Object	object = event.getSource();
		int		iKC = event.getKeyCode();

		// Enter activates only the focused OK, Cancel or Help button; Enter in the port field or
		// on the arrow buttons is not handled here.
		if (iKC == KeyEvent.VK_ENTER) {

			if (object == jbOK) {
				onOK();
				event.consume();

			} else if (object == jbCnc) {
				onCancel();
				event.consume();

			} else if (object == jbHlp) {
				onHelp();
				event.consume();
			}
		}
	}

	public void keyReleased(KeyEvent event) {

		// Escape released on any component this listener is attached to cancels the dialog. Every
		// released key is consumed, not only Escape.
		if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
			onCancel();
		}
		event.consume();
	}

	public void keyTyped(KeyEvent event) {}

	/*-------------------------------------------------------------------
	 * Handlers for the buttons
	 */
	private void onOK() {
		// On failed validation the dialog stays open and nothing is written; on success p_ret is
		// not written here.
		if (!getEntries())
			return;
		setVisible(false);
	}

	private void onCancel() {
		pnTrans.writeInt("p_ret", -1, 0);
		setVisible(false);
	}

	private void onHelp() {
		CHM.showDoc(res, "DlgSSHCfgEdit.html");
	}

	private void onCiphUp() {

		int		iSel = jtCiph.getSelectedRow();
		// Selection and scrolling follow the row only when the model reports that it moved, so the
		// same row stays selected one position higher.
		if (tblMdl_ciph.oneRowUp(iSel)) {
			jtCiph.setRowSelectionInterval(iSel - 1, iSel - 1);
			jtCiph.scrollRectToVisible(jtCiph.getCellRect(iSel - 1, 0, true));
		}
	}

	private void onCiphDown() {

		int		iSel = jtCiph.getSelectedRow();
		// Same as moving up, with the selection following the row to iSel + 1.
		if (tblMdl_ciph.oneRowDown(iSel)) {
			jtCiph.setRowSelectionInterval(iSel + 1, iSel + 1);
			jtCiph.scrollRectToVisible(jtCiph.getCellRect(iSel + 1, 0, true));
		}
	}

	private void onMacUp() {

		int		iSel = jtMac.getSelectedRow();
		if (tblMdl_mac.oneRowUp(iSel)) {
			jtMac.setRowSelectionInterval(iSel - 1, iSel - 1);
			jtMac.scrollRectToVisible(jtMac.getCellRect(iSel - 1, 0, true));
		}
	}

	private void onMacDown() {

		int		iSel = jtMac.getSelectedRow();
		if (tblMdl_mac.oneRowDown(iSel)) {
			jtMac.setRowSelectionInterval(iSel + 1, iSel + 1);
			jtMac.scrollRectToVisible(jtMac.getCellRect(iSel + 1, 0, true));
		}
	}

	private boolean getEntries() {

		//  gather activated items
		vActCiph = tblMdl_ciph.getActivatedItems();
		int		iNumActCiph = vActCiph.size();
		if (iNumActCiph <= 0) {
			JOptionPane.showMessageDialog(
				fParent, res.getString("\ub670"),
				getTitle(), JOptionPane.INFORMATION_MESSAGE);
			return false;
		}
		vActMac = tblMdl_mac.getActivatedItems();
		int		iNumActMac = vActMac.size();
		if (iNumActMac <= 0) {
			JOptionPane.showMessageDialog(
				fParent, res.getString("\ub671"),
				getTitle(), JOptionPane.INFORMATION_MESSAGE);
			return false;
		}

		int		iPort = 22;
		boolean	bError = false;

		try {
			// Empty or non-numeric text makes parseInt throw; this is logged and treated as an
			// invalid port.
			iPort = Integer.parseInt(jtPort.getText());
		} catch (Exception e) {
			Log.ds_log.m_log(null, 1000,
							 "Exception", new Integer(815001), e);
			bError = true;
		}

		// Valid range is 1..65535: "22" passes, while "0" and "70000" fail. On failure the field
		// gets focus with all its text selected so it can be retyped.
		if (bError || (iPort < 1) || (iPort > 65535)) {
			jtPort.requestFocus();
			jtPort.selectAll();

			JOptionPane.showMessageDialog(fParent,
										  "Invalid port number "+jtPort.getText(),
										  "HOB SSH", JOptionPane.INFORMATION_MESSAGE);
			return false;
		}

		//  Host authentication
		pnTrans.writeInt("stricthostkeychecking", jcHostAuthent.getSelectedIndex(), 0);

		//  Client authentication
		pnTrans.writeInt("client_authentication", jcClientAuthent.getSelectedIndex(), 2);

		//  Data compression
		pnTrans.writeInt("compressionlevel", jcDataCompr.getSelectedIndex(), 0);

		// The parsed port is stored, with 22 passed the same way the constructor reads it.
		pnTrans.writeInt("port", iPort, 22);

		return true;
	}

	private ImageIcon loadIcon(String icon) {
		// The image is looked up as a resource under hob/img relative to this class.
		String		sFile = "hob/img/"+icon;
		InputStream	in = null;
		try {
			in = CHM.getResourceAsStream(getClass(), sFile);
			// A missing resource is reported on standard error and gives null, not an exception.
			if (in == null) {
				System.err.println("Image not found: "+sFile);
				return null;
			}
			// The whole stream is read, however it delivers the image, and closed then.
			byte[]		buffer;
			// try-with-resources closes the stream even when readAllBytes throws; such an
			// IOException reaches the catch below, is logged, and the method returns null.
			try (InputStream stream = in) {
				buffer = stream.readAllBytes();
			}

			// The image is built from the bytes in memory; ImageIcon waits for the image to finish
			// loading before returning.
			return new ImageIcon(Toolkit.getDefaultToolkit().createImage(buffer));
		} catch (IOException e) {
			Log.ds_log.m_log(null, 1000,
							 "Unable to read image: "+sFile,
							 new Integer(815002), e);
		}
		return null;
	}

}
