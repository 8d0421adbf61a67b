/*
 * Modal dialog that lets the user pick one connection type. The constructor adds one radio
 * checkbox per protocol that the filter mask and bundle rights allow, preselects the first one
 * added, and fills listTypes with that protocol's description through refreshList.
 * itemStateChanged calls refreshList again whenever another protocol is chosen. Pressing OK maps
 * the selected description back to a value in connTypes and stores it in chosenType, which
 * getChosenType returns after the dialog is disposed. Cancel, closing the window or an empty
 * selection leave chosenType at 0.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.Svc;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.HobContext;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.List;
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

public final class DlgConnTyp extends Dialog implements ActionListener, ItemListener, WindowListener
{
	/**
	 * Parallel to connDescs: actionPerformed finds the index of the selected description and
	 * returns the value at the same index, so both arrays must keep the same order and length.
	 */
	protected int connTypes[] = {			//	所有connection类型值,与connDescs一一对应
		9984,
		11008,
		12544,
		24832,
		41216,
		73984,
		139520
	};

	/**
	 * Filled in the constructor, where index i describes connTypes[i]; refreshList puts exactly
	 * one of these entries into the list per protocol code.
	 */
	protected String connDescs[];			//	各Connection描述
	/**
	 * Stays 0 unless OK is pressed while a listed description is selected.
	 */
	protected int chosenType = 0;			//	选中的类型

	//	各控件
	protected Checkbox		check3270;
	protected Checkbox		check5250;
	protected Checkbox		checkVT;
	protected Checkbox 		checkHLSSH;
	protected Checkbox		checkHP700;
	protected Checkbox		checkSM97801;
	protected Checkbox		checkSM9750;
	protected List			listTypes;
	protected Button 		buttonOK;
	protected Button 		buttonCancel;
	protected Button 		buttonHelp;
	//	 相关类
	protected BundleTE bundle;
	/**
	 * res supplies the dialog's own captions and descriptions; resCom only supplies the OK, Cancel
	 * and Help button captions.
	 */
	protected ResourceBundle res = 			//	取得指定Bundle资源
		Svc.getResourceBundle((byte) 1);
	protected ResourceBundle resCom = Svc.getResourceBundle((byte) 0);

	public DlgConnTyp(Frame parent, BundleTE bundle, int filterMask)
	{
		// The dialog is modal, so a caller that shows it waits until one of the dispose calls
		// below runs, and only then reads getChosenType.
		super(parent, true);
        this.bundle = bundle;

		// The order here must match connTypes and the indexes used in refreshList. For example,
		// protocol 4096 shows connDescs[2], and OK then yields connTypes[2], which is 12544.
		connDescs = new String[] {
			CHM.getResourceString(res, "\u0500"),
			CHM.getResourceString(res, "\u0511"),
			CHM.getResourceString(res, "\u0527"),
			CHM.getResourceString(res, "\u05cf"),
			CHM.getResourceString(res, "\u05d0"),
			CHM.getResourceString(res, "\u05d1"),
            CHM.getResourceString(res, "\u052d"),
		};

		setBackground(SystemColor.control);
		setLayout(new BorderLayout());

        BorderPanel panelProtocol = new BorderPanel(CHM.getResourceString(res, "\u08ab"), 0, 0);
        add(panelProtocol, BorderLayout.CENTER);
        panelProtocol.setLayout(new GridBagLayout());

	  	GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets.left = 5;
		gbc.insets.right = 5;
		// REMAINDER puts every checkbox on its own row, stacked in the order the blocks below add
		// them.
		gbc.gridwidth = GridBagConstraints.REMAINDER;

		CheckboxGroup checkGroup = new CheckboxGroup();
		// protocol and selected record the first checkbox added, which the end of the constructor
		// selects; connCount is used to size the dialog.
		int protocol = 0;
		Checkbox selected = null;
		int	connCount = 0;

		// && binds tighter than ||, so the checkbox appears either when the mask bit is set and
		// the bundle grants the right, or whenever the SatMode feature is "0", regardless of mask
		// and right.
		if ((filterMask & 0x400) != 0 &&
			bundle.hasRight(20) ||
			HobContext.getFeature("SatMode").equals("0"))
		{	//	ensure there is a 3270 license
			check3270 = new Checkbox(CHM.getResourceString(res, "\u092a"));
			check3270.setCheckboxGroup(checkGroup);
			check3270.addItemListener(this);
			panelProtocol.add(check3270, gbc);
			connCount++;
			// Only the first protocol added takes the preselection, because every later block
			// finds selected already set.
			if (selected == null)
			{
				protocol = 1024;
				selected = check3270;
			}
		}
		if ((filterMask & 0x800) != 0 &&
			bundle.hasRight(21) ||
			HobContext.getFeature("SatMode").equals("0"))
		{	//	ensure there is a 5250 license
			check5250 = new Checkbox(CHM.getResourceString(res, "\u092b"));
			check5250.setCheckboxGroup(checkGroup);
			check5250.addItemListener(this);
			panelProtocol.add(check5250, gbc);
			connCount++;
			if (selected == null)
			{
				protocol = 2048;
				selected = check5250;
			}
		}
		if ((filterMask & 0x1000) != 0 &&
			bundle.hasRight(22) ||
			"0".equals(HobContext.getFeature("SatMode")))
		{	//	ensure there is a VT license
			checkVT = new Checkbox(CHM.getResourceString(res, "\u092c"));
			checkVT.setCheckboxGroup(checkGroup);
			checkVT.addItemListener(this);
			panelProtocol.add(checkVT, gbc);
			connCount++;
			if (selected == null)
			{
				protocol = 4096;
				selected = checkVT;
			}
		}
		// HLSSH is added before HP700 and the two SM types, so it wins the preselection over them
		// even though its code, 131072, is the largest.
		if ((filterMask & 0x20000) != 0 &&
			bundle.hasRight(27) ||
			HobContext.getFeature("SatMode").equals("0"))
		{	//	ensure there is a HLSSH license
			checkHLSSH = new Checkbox(CHM.getResourceString(res, "\u0932"));
			checkHLSSH.setCheckboxGroup(checkGroup);
			checkHLSSH.addItemListener(this);
			panelProtocol.add(checkHLSSH, gbc);
			connCount++;
			if (selected == null)
			{
				protocol = 131072;
				selected = checkHLSSH;
			}
		}
		if ((filterMask & 0x2000) != 0 &&
			bundle.hasRight(23) ||
			HobContext.getFeature("SatMode").equals("0"))
		{	//	ensure there is a HP700 license
			checkHP700 = new Checkbox(CHM.getResourceString(res, "\u092d"));
			checkHP700.setCheckboxGroup(checkGroup);
			checkHP700.addItemListener(this);
			panelProtocol.add(checkHP700, gbc);
			connCount++;
			if (selected == null)
			{
				protocol = 16384;
				selected = checkHP700;
			}
		}
		if ((filterMask & 0x4000) != 0 &&
			bundle.hasRight(24) ||
			HobContext.getFeature("SatMode").equals("0"))
		{	//	ensure there is a S9780 license
			checkSM97801 = new Checkbox(CHM.getResourceString(res, "\u092e"));
			checkSM97801.setCheckboxGroup(checkGroup);
			checkSM97801.addItemListener(this);
			panelProtocol.add(checkSM97801, gbc);
			connCount++;
			if (selected == null)
			{
				protocol = 32768;
				selected = checkSM97801;
			}
		}
		if ((filterMask & 0x10000) != 0 &&
			bundle.hasRight(25) ||
			HobContext.getFeature("SatMode").equals("0"))
		{	//	ensure there is a S9750 license
			checkSM9750 = new Checkbox(CHM.getResourceString(res, "\u092f"));
			checkSM9750.setCheckboxGroup(checkGroup);
			checkSM9750.addItemListener(this);
			panelProtocol.add(checkSM9750, gbc);
			connCount++;
			if (selected == null)
			{
				protocol = 65536;
				selected = checkSM9750;
			}
		}
        gbc.anchor = GridBagConstraints.SOUTHWEST;
		gbc.weighty = 3.0;
        gbc.fill = GridBagConstraints.BOTH;
        listTypes = new List();

        //panelButtons
        Panel panelButtons = new Panel();
        buttonOK = new Button(CHM.getResourceString(resCom, "\u0100"));
		panelButtons.add(buttonOK);

		buttonCancel = new Button(CHM.getResourceString(resCom, "\u0101"));
		panelButtons.add(buttonCancel);

		buttonHelp = new Button(CHM.getResourceString(resCom, "\u0102"));
		panelButtons.add(buttonHelp);

        add(panelButtons, BorderLayout.SOUTH);
		setTitle(CHM.getResourceString(res, "\u05c7"));
		// Height grows by 40 pixels per protocol shown; for example, three checkboxes give a 400
		// by 220 dialog.
		setSize(400, 100 + connCount * 40);

		//	Center the dialog
		AHM.centerComponent(this);

		addWindowListener(this);
		buttonOK.addActionListener(this);
		buttonCancel.addActionListener(this);
		buttonHelp.addActionListener(this);

		// When no protocol is allowed, nothing is selected and listTypes stays empty, so OK leaves
		// chosenType at 0.
		if (selected != null)
		{
			checkGroup.setSelectedCheckbox(selected);
			refreshList(protocol);
		}
    }

	//	get chosen type
	public int getChosenType()
	{
		return chosenType;
	}

	//	refresh the list
	public void refreshList(int cType)
	{
		// Cleared first so the list only ever holds the description of the protocol passed in.
		listTypes.removeAll();

		// Codes not matched by any case leave the list empty.
		switch (cType)
		{
		case 1024:
			listTypes.add(connDescs[0]);
			break;

		case 2048:
			listTypes.add(connDescs[1]);
			break;

		case 4096:
			listTypes.add(connDescs[2]);
			break;

		case 16384:
			listTypes.add(connDescs[3]);
			break;

		case 32768:
			listTypes.add(connDescs[4]);
			break;

		case 65536:
			listTypes.add(connDescs[5]);
			break;

        case 131072:
            listTypes.add(connDescs[6]);
            break;
		}

		// Selecting the single entry lets OK read it without the user having to click the list.
		if (listTypes.getItemCount() > 0)
		{
			listTypes.select(0);
		}
	}

//	//////	WindowListener
	public void windowIconified(WindowEvent we){}
	public void windowDeiconified(WindowEvent we){}
	public void windowActivated(WindowEvent we){}
	public void windowDeactivated(WindowEvent we){}
	public void windowOpened(WindowEvent we){}
	public void windowClosed(WindowEvent we){}

	/**
	 * Closing the window disposes without touching chosenType, so it acts like Cancel.
	 */
	public void windowClosing(WindowEvent we)
	{
		dispose();
	}

	public void itemStateChanged(ItemEvent ie)
	{
		// Each checkbox maps to the protocol code that refreshList expects. Fields for protocols
		// that were not shown stay null and never match an event source.
		if (ie.getSource().equals(check3270))
			refreshList(1024);
		else if (ie.getSource().equals(check5250))
			refreshList(2048);
		else if (ie.getSource().equals(checkVT))
			refreshList(4096);
		else if (ie.getSource().equals(checkHLSSH))
			refreshList(131072);
		else if (ie.getSource().equals(checkHP700))
			refreshList(16384);
		else if (ie.getSource().equals(checkSM97801))
			refreshList(32768);
		else if (ie.getSource().equals(checkSM9750))
			refreshList(65536);
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource().equals(buttonOK))
		{	//	OK
			// getSelectedItem returns null when nothing is selected; equals then fails for every
			// entry and chosenType keeps its value.
			String chosenConn = listTypes.getSelectedItem();

			for (int idx = 0; idx < connDescs.length; idx ++)
			{
				// Matching is by text, so if two descriptions were equal, the lower index would
				// win.
				if (connDescs[idx].equals(chosenConn))
				{	//	connection type found
					chosenType = connTypes[idx];

					break;
				}
			}//	for (int idx = 0; idx < connDescs.length; idx ++)
            // Disposing and returning here skips the Cancel and Help checks below.
            dispose();

			return;
		}
		if (e.getSource().equals(buttonCancel))
		{	//	Cancel
			dispose();
		}
		else if (e.getSource().equals(buttonHelp))
		{	//	Help
			// Help leaves the dialog open.
			CHM.showDoc(res, "DlgConnTyp.html");
		}
	}//	public void actionPerformed(ActionEvent e)

}//	public class DlgConnTyp
