/*
 * Edits the action bound to each of four mouse-button slots of the SchMouse scheme held by the
 * sheet's TieSch. Four grouped checkboxes pick slot 0 to 3, and one PanelHA shows that slot's
 * action. Selecting a checkbox reloads the pane through onCarry(true). Pressing the mouse on a
 * checkbox first stores the pane into the slot still selected in the group, and onCarry(false)
 * stores it into the slot of the checked box.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.te.HobAction;
import hob.te.SchMouse;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

public class PgMouse extends PgFront implements MouseListener {
	/**
	 * Grouped so that at most one is checked, with cbLeftBtn checked at start; cbLeftBtn,
	 * cbCenterBtn, cbRightBtn and cbLeftDblClickBtn map to slots 0, 1, 2 and 3 in onCarry and
	 * mousePressed.
	 */
	private Checkbox cbLeftBtn, cbCenterBtn, cbRightBtn, cbLeftDblClickBtn;
	private PanelHA haPane;
	private CheckboxGroup cbGroup;

	protected void init() {
		setName(getResString("\u0447"));
	}

	public void onCarry(boolean load) {
		super.onCarry(load);
		SchMouse schMouse = (SchMouse) ((TieSch) getSheet().getTie())
				.getScheme();
		if (load) {
			// Stays empty when no checkbox is checked, so fromActStr then receives an empty
			// string.
			String data = "";
			if (cbLeftBtn.getState())
				data = schMouse.getBtnData(0);
			else if (cbCenterBtn.getState())
				data = schMouse.getBtnData(1);
			else if (cbRightBtn.getState())
				data = schMouse.getBtnData(2);
			else if(cbLeftDblClickBtn.getState()) {
				data = schMouse.getBtnData(3);
			}
			HobAction hAction = HobAction.fromActStr(data);
			haPane.loadAction(hAction);
		} else {
			// Saving writes the pane's current data into the slot of the checked box; nothing is
			// written if none is checked.
			if (cbLeftBtn.getState())
				saveData(0);
			else if (cbCenterBtn.getState())
				saveData(1);
			else if (cbRightBtn.getState())
				saveData(2);
			else if(cbLeftDblClickBtn.getState()) {
				saveData(3);
			}
		}
	}

	public void onAddComps() {
		super.onAddComps();
		Panel panSchName = new Panel(new GridBagLayout());
		BorderPanel bPanel = new BorderPanel();
		try{
			bPanel.setAlignStyle(0);
			bPanel.setBevelStyle(0);
		}catch(PropertyVetoException e){
		}
		cbGroup = new CheckboxGroup();
		cbLeftBtn = new Checkbox(getResString("\u0860"), true,
				cbGroup);
		cbCenterBtn = new Checkbox(getResString("\u0861"),
				false, cbGroup);
		cbRightBtn = new Checkbox(getResString("\u0862"), false,
				cbGroup);
		cbLeftDblClickBtn = new Checkbox(getResString("\u0865") , false, 
			     cbGroup);
		cbLeftBtn.addItemListener(this);
		cbCenterBtn.addItemListener(this);
		cbRightBtn.addItemListener(this);
		cbLeftDblClickBtn.addItemListener(this);
		// The mouse listeners let mousePressed store the pane's edits into the slot that is
		// selected at press time.
		cbLeftBtn.addMouseListener(this);
		cbCenterBtn.addMouseListener(this);
		cbRightBtn.addMouseListener(this);
		cbLeftDblClickBtn.addMouseListener(this);

		bPanel.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 0.0;
		gbc.weighty = 1.0;
		gbc.insets = new Insets(5, 5, 5, 5);
		panSchName.add(createNameLbl(getResString("\u0454")), gbc);
		gbc.gridx = 1;
		gbc.weightx = 1.0;
		panSchName.add(createNameFld(), gbc);

		// Row 1 of bPanel places the four checkboxes in columns 0 to 3, and row 2 gives haPane all
		// the remaining width and height.
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weighty = 4.0;
		bPanel.add(cbLeftBtn, gbc);
		gbc.gridx = 1;
		bPanel.add(cbCenterBtn, gbc);
		gbc.gridx = 2;
		bPanel.add(cbRightBtn, gbc);		
		gbc.gridx = 3;
		bPanel.add(cbLeftDblClickBtn, gbc);

		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.BOTH;
		// The action pane gets the bundle stored under the dialog property te.bundle.
		haPane = new PanelHA(false, (BundleTE) getSheet().getTie().getDlg()
				.getProp("te.bundle"), null);
		bPanel.add(haPane, gbc);

		// The name row keeps its own height (weighty 0), while bPanel takes all the extra vertical
		// space.
		setLayout(new GridBagLayout());
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		add(panSchName, gbc);
		gbc.gridy = 1;
		gbc.weighty = 1.0;
		add(bPanel, gbc);

	}

	/**
	 * The four checkboxes are never greyed, whatever lock is passed in, so a slot can still be
	 * chosen and viewed while the page is locked; other components keep the requested lock.
	 */
	public void greyComp(Component comp, boolean lock){
	if (comp.equals(cbLeftBtn) || comp.equals(cbRightBtn)
		|| comp.equals(cbCenterBtn) || comp.equals(cbLeftDblClickBtn)) {
			lock = false;
		}
		super.greyComp(comp, lock);
	}
	
	public String getHelpURL() {
		return "PgMouse.html";
	}

	public void itemStateChanged(ItemEvent ie) {
		// Events from the four checkboxes are handled only here and not by the superclass; any
		// SELECTED event, from them or from other sources, reloads the pane from the checked slot.
		if (ie.getSource() != cbLeftBtn && ie.getSource() != cbCenterBtn
				&& ie.getSource() != cbRightBtn && ie.getSource() != cbLeftDblClickBtn) {
			super.itemStateChanged(ie);

		}
		if (ie.getStateChange() == ItemEvent.SELECTED)
			onCarry(true);
	}

	public void mousePressed(MouseEvent me) {

		// The group's selection is read at press time, so the pane is stored into the slot it was
		// showing; saveData fetches the scheme anew on each call.
		if (cbGroup.getSelectedCheckbox() == cbLeftBtn)
			saveData(0);
		else if (cbGroup.getSelectedCheckbox() == cbCenterBtn)
			saveData(1);
		else if (cbGroup.getSelectedCheckbox() == cbRightBtn)
			saveData(2);
		else if(cbGroup.getSelectedCheckbox() == cbLeftDblClickBtn) {
			saveData(3);
		}
	}

	public void mouseReleased(MouseEvent me) {
	}

	public void mouseClicked(MouseEvent me) {
	}

	public void mouseEntered(MouseEvent me) {
	}

	public void mouseExited(MouseEvent me) {
	}

	private void saveData(int mouseBtn) {
		SchMouse schMouse = (SchMouse) ((TieSch) getSheet().getTie())
				.getScheme();
		schMouse.setBtnData(mouseBtn, haPane.getData());
	}
}
