package hob.te.conf;

import hob.te.SchConvTbl;
import hob.tools.MList;
import hob.tools.MessageDialog;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Spacer;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.beans.PropertyVetoException;
import java.util.TreeMap;

import symantec.itools.awt.BorderPanel;

/**
 * Settings page for the conversion table scheme: the base table and the custom entries, each a
 * position (0-255) and the value that replaces the one of the base table there.
 */
public class PgConvTbl extends PgFront implements ActionListener {

	Choice chBase;

	MList lstCustom;

	TextField fldPos;

	TextField fldVal;

	Button buttAdd;

	Button buttDel;

	/** The custom entries shown, the value by position, in the order of the positions. */
	TreeMap<Integer, Integer> custom = new TreeMap<Integer, Integer>();

	protected void init() {
		setName(getResString("\u0450"));
	}

	public void onCarry(boolean load) {
		super.onCarry(load);
		SchConvTbl schCT = (SchConvTbl) ((TieSch) getSheet().getTie()).getScheme();

		if (load) {
			// The base table is stored as its position in the choice, so the order of the four
			// items added in onAddComps must not change.
			chBase.select(schCT.baseTable);
			// The page works on a copy, so the scheme is changed only when onCarry(false) copies
			// it back.
			custom = new TreeMap<Integer, Integer>(schCT.custom);
			fillList(-1);
			// The fields are cleared, so they show no entry of the scheme loaded before.
			fldPos.setText("");
			fldVal.setText("");
		} else {
			schCT.baseTable = chBase.getSelectedIndex();
			// A new copy is stored, so later edits on the page do not reach the scheme.
			schCT.custom = new TreeMap<Integer, Integer>(custom);
		}
	}

	public void onAddComps() {
		super.onAddComps();
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(15, 10, 0, 10);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = 1;
		add(createNameLbl(getResString("\u0454")), gbc);
		gbc.weightx = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		add(createNameFld(), gbc);

		gbc.weightx = 0.0;
		gbc.gridwidth = 1;
		add(new Label(getResString("\u0e00")), gbc);
		chBase = new Choice();
		chBase.addItem(getResString("\u0e01"));
		chBase.addItem(getResString("\u0e02"));
		chBase.addItem(getResString("\u0e03"));
		chBase.addItem(getResString("\u0e04"));
		gbc.weightx = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		add(chBase, gbc);

		BorderPanel bpCustom = PgConnPool.makePanel(getResString("\u0e05"));
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(15, 0, 5, 0);
		add(bpCustom, gbc);

		GridBagConstraints cbc = new GridBagConstraints();
		cbc.insets = new Insets(5, 5, 5, 5);
		cbc.gridx = 0;
		cbc.gridy = 0;
		cbc.gridwidth = 2;
		cbc.gridheight = 3;
		cbc.weightx = 1.0;
		cbc.weighty = 1.0;
		cbc.fill = GridBagConstraints.BOTH;
		lstCustom = new MList(2);
		lstCustom.setHeading(getResString("\u0e06"), 0);
		lstCustom.setHeading(getResString("\u0818"), 1);
		try {
			// A vetoed size leaves the columns as they were.
			lstCustom.setColumnSizes(new int[] { 120, 120 });
		} catch (PropertyVetoException e) {
		}
		bpCustom.add(lstCustom, cbc);

		cbc.gridx = 2;
		cbc.gridwidth = 1;
		cbc.gridheight = 1;
		cbc.weightx = 0.0;
		cbc.weighty = 0.0;
		cbc.fill = GridBagConstraints.HORIZONTAL;
		buttAdd = new Button(getResString("\u0923"));
		bpCustom.add(buttAdd, cbc);
		cbc.gridy = 1;
		buttDel = new Button(getResString("\u0924"));
		bpCustom.add(buttDel, cbc);
		cbc.gridy = 2;
		cbc.weighty = 1.0;
		cbc.fill = GridBagConstraints.BOTH;
		bpCustom.add(new Spacer(), cbc);

		cbc.gridx = 0;
		cbc.gridy = 3;
		cbc.weighty = 0.0;
		cbc.fill = GridBagConstraints.HORIZONTAL;
		bpCustom.add(new Label(getResString("\u0e06")), cbc);
		cbc.gridx = 1;
		cbc.weightx = 1.0;
		fldPos = new TextField();
		bpCustom.add(fldPos, cbc);
		cbc.gridx = 0;
		cbc.gridy = 4;
		cbc.weightx = 0.0;
		bpCustom.add(new Label(getResString("\u081a")), cbc);
		cbc.gridx = 1;
		cbc.weightx = 1.0;
		fldVal = new TextField();
		bpCustom.add(fldVal, cbc);

		chBase.addItemListener(this);
		lstCustom.addItemListener(this);
		buttAdd.addActionListener(this);
		buttDel.addActionListener(this);
	}

	/** Delete stays locked while no entry is selected. */
	public void greyComp(Component comp, boolean lock) {
		if (comp.equals(buttDel) && lstCustom.getSelectedRow() < 0)
			lock = true;
		super.greyComp(comp, lock);
	}

	public void itemStateChanged(ItemEvent ie) {
		if (ie.getSource().equals(lstCustom)) {
			// The selected entry is shown in the fields, where it can be changed and added again.
			int row = lstCustom.getSelectedRow();
			// Where no row is selected, the fields keep what the user typed.
			if (row >= 0) {
				fldPos.setText(lstCustom.getCellText(row, 0));
				fldVal.setText(lstCustom.getCellText(row, 1));
			}
			onGreyComps();
		} else
			super.itemStateChanged(ie);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(buttAdd))
			action_Add();
		else if (e.getSource().equals(buttDel))
			action_Delete();
	}

	/**
	 * Adds the entry of the fields; where its position has an entry already, the user is asked
	 * before it is replaced.
	 */
	private void action_Add() {
		try {
			// Both fields must hold 0 to 255. Where either fails, its message is shown and nothing
			// is added.
			ProveAid.proveIntFld(fldPos, 0, 255);
			ProveAid.proveIntFld(fldVal, 0, 255);
		} catch (ProveException pe) {
			pe.show(this);
			return;
		}
		Integer pos = Integer.valueOf(fldPos.getText().trim());
		Integer val = Integer.valueOf(fldVal.getText().trim());
		if (custom.containsKey(pos)
				&& MessageDialog.messageBox(this, getResString("\u0e07"), 12) != MessageDialog.YES)
			return;
		// put replaces any older value, so each position has at most one entry.
		custom.put(pos, val);
		// The list is rebuilt and the row of the new position selected: with entries at 10 and 65,
		// adding 40 selects row 1.
		fillList(pos.intValue());
		setDirty(true);
	}

	private void action_Delete() {
		int row = lstCustom.getSelectedRow();
		if (row < 0)
			return;
		// The position is read back from the cell, which holds pos.toString(), so it parses to the
		// same key.
		custom.remove(Integer.valueOf(lstCustom.getCellText(row, 0)));
		fillList(-1);
		// The fields are cleared, so they do not still show the deleted entry.
		fldPos.setText("");
		fldVal.setText("");
		setDirty(true);
	}

	/** Shows the entries in the list and selects that of the position (-1 none). */
	private void fillList(int selPos) {
		lstCustom.clear();
		int row = 0;
		// A TreeMap gives its keys in ascending order, so the rows are sorted by position.
		for (Integer pos : custom.keySet()) {
			lstCustom.addCell(row, 0, pos.toString());
			lstCustom.addCell(row, 1, custom.get(pos).toString());
			if (pos.intValue() == selPos)
				lstCustom.setSelectedRow(row);
			row++;
		}
		// The buttons are greyed after the refill, so Delete follows the new selection.
		onGreyComps();
	}
}
