/*
 * Edits a list of key and value pairs from the SchOthers scheme in a two-column MList, with key
 * and value text fields and Add, Delete and Update buttons. Selecting a row copies it into the
 * fields. Typing a key enables Add and Update, and each button writes the fields back into the
 * list. When the key already exists in another row, getDuplicateKey prompts the user and leaves
 * the matching row in commrow. onCarry(true) fills the list from the scheme, while onCarry(false)
 * first offers to apply unsaved field edits and then replaces all scheme pairs with the list's
 * rows.
 */
package hob.te.conf;

import hob.te.SchOthers;
import hob.tools.MList;
import hob.tools.MessageDialog;
import hob.tools.Pg;
import hob.tools.Spacer;

import java.awt.Button;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;

public class PgOthUdo extends Pg implements ActionListener {

	protected MList lstUdo;

	protected Button buttAdd;

	protected Button buttDel;

	protected Button buttUpdt;

	protected TextField fldKey;

	protected TextField fldVal;

	/**
	 * Row index of the last case-insensitive key match found by getDuplicateKey, or -1; action_Add
	 * and action_Update write into it on a Yes reply, so it is only meaningful right after that
	 * call.
	 */
	protected int commrow;

	/**
	 * True while the fields hold a row that was filled from a list selection; checkUpdate asks
	 * about unsaved edits only then.
	 */
	protected boolean clickedOnUdo = false;

	protected void init() {
		setName(getResString("\u0816"));
	}

	/**
	 *  Load and save data
	 */
	public void onCarry(boolean load) {
		super.onCarry(load);
		SchOthers otherSch = (SchOthers) ((TieSch) getSheet().getTie())
				.getScheme();

		if (load) {
			// The list is cleared first so that a reload does not append to earlier rows; the
			// first row is selected only when one exists.
			lstUdo.clear();
			int udoNum = otherSch.getNumUDOs();
			for (int i = 0; i < udoNum; i++) {
				String key = otherSch.getKey(i);
				lstUdo.addCell(i, 0, key);
				lstUdo.addCell(i, 1, otherSch.getVal(key));

			}
			if (udoNum != 0)
				lstUdo.setSelectedRow(0);
		} else {
			// checkUpdate may write pending field edits into the selected row, so it must run
			// before the scheme's pairs are deleted and rewritten from the list rows.
			checkUpdate();
			otherSch.deleteUDOs();
			int rownum = lstUdo.getNumberOfRows();
			for (int i = 0; i < rownum; i++) {
				otherSch.setUdo(lstUdo.getCellText(i, 0), lstUdo
						.getCellText(i, 1));
			}

		}

	}

	/**
	 *  Add and place all components
	 */
	public void onAddComps() {
		super.onAddComps();
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weightx = 0.8;
		gbc.weighty = 0.8;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbc.gridheight = 5;
		gbc.insets = new Insets(5, 5, 5, 5);
		lstUdo = new MList(2, true);
		lstUdo.setHeading(getResString("\u0817"), 0);
		lstUdo.setHeading(getResString("\u0818"), 1);
		try {
			int[] sizes = { 148, 148 };
			lstUdo.setColumnSizes(sizes);
		} catch (PropertyVetoException e) {
		}
		add(lstUdo, gbc);
		// The buttons sit in column 2, rows 0 to 2, beside the list, which spans 5 rows; a spacer
		// in row 3 takes the spare height, and the key and value rows follow at rows 5 and 6.
		gbc.gridx = 2;
		gbc.weightx = 0.2;
		gbc.weighty = 0.1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		buttAdd = new Button(getResString("\u0923"));
		add(buttAdd, gbc);
		gbc.gridy = 1;

		buttDel = new Button(getResString("\u0924"));
		add(buttDel, gbc);
		gbc.gridy = 2;
		buttUpdt = new Button(getResString("\u0925"));
		add(buttUpdt, gbc);
		gbc.gridy = 3;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		add(new Spacer(), gbc);
		gbc.gridx = 0;
		gbc.gridy = 5;
		gbc.weighty = 0.1;
		gbc.weightx = 0.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		Label lblKey = new Label(getResString("\u0819"));
		add(lblKey, gbc);
		gbc.gridx = 1;
		gbc.weightx = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		fldKey = new TextField();
		add(fldKey, gbc);
		gbc.gridx = 0;
		gbc.gridy = 6;
		gbc.weightx = 0.0;
		gbc.gridwidth = 1;
		Label lblVal = new Label(getResString("\u081a"));
		add(lblVal, gbc);
		gbc.gridx = 1;
		gbc.weightx = 1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		fldVal = new TextField();
		add(fldVal, gbc);

		lstUdo.addItemListener(this);
		buttAdd.addActionListener(this);
		buttDel.addActionListener(this);
		buttUpdt.addActionListener(this);
		fldKey.addKeyListener(this);
		fldVal.addKeyListener(this);

	}

	public void greyComp(Component comp, boolean lock) {
	   // Add and Update are always locked here and only become enabled through keyReleased; Delete
	   // is locked while no row is selected.
	   if (comp.equals (buttAdd) || comp.equals(buttUpdt))
	      lock = true;
	   else {
	      if ((comp.equals (buttDel)) && (lstUdo.getSelectedRows().length == 0))
	         lock = true;
	      
	     }
	   super.greyComp(comp, lock);
	}


	public String getHelpURL() {
		return "PgOthUdo.html";
	}
	
	  public boolean isHelpShared(){
	    return true;
	  }

	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(buttAdd)) {
			action_Add();
		} else if (e.getSource().equals(buttDel)) {
			action_Delete();
		} else if (e.getSource().equals(buttUpdt)) {
			action_Update();
		}
	}

	public void keyReleased(KeyEvent ke) {
		// && binds tighter than ||, so this reacts to any key in fldKey but to fldVal only while
		// the key is non-empty. A non-empty key enables Add, and also Update if the list has rows;
		// an empty key disables both.
		if (ke.getSource().equals(fldKey) || ke.getSource().equals(fldVal)
				&& !fldKey.getText().equals("")) {
		   if (fldKey.getText().length () > 0) {
				buttAdd.setEnabled(true);
				if (lstUdo.getNumberOfRows() > 0)
					buttUpdt.setEnabled(true);
			} else {
				buttAdd.setEnabled(false);
				buttUpdt.setEnabled(false);
			}
		}
	}

	public void itemStateChanged(ItemEvent e) {
		// Only list selection events are handled, and item events are not passed on to the
		// superclass.
		if (e.getSource().equals(lstUdo)) {
			update_Fields();
		}
	}

	private void update_Fields() {
		// With no selection (-1), both fields and clickedOnUdo are cleared. With a row selected,
		// its key and value fill the fields, and Add and Update stay disabled until a key is typed
		// again.
		int row = lstUdo.getSelectedRow();
		if (row != -1) {
			fldKey.setText(lstUdo.getCellText(row, 0));
			fldVal.setText(lstUdo.getCellText(row, 1));
			if (lstUdo.getSelectedRows().length == 0) {
				buttDel.setEnabled(false);
			} else
				buttDel.setEnabled(true);
			buttAdd.setEnabled(false);
			buttUpdt.setEnabled(false);
			clickedOnUdo = true;
		} else {
			fldKey.setText("");
			fldVal.setText("");
			clickedOnUdo = false;
		}
	}

	/**
	 * A duplicate key asks the user. A reply of Yes overwrites the matching row commrow, No cancels,
	 * and any other reply still appends a new row. With no duplicate the result is -1, and a new
	 * row is appended at the end.
	 */
	private void action_Add() {
		int dup = getDuplicateKey(-1); // -1: no row is being edited
		if (dup != MessageDialog.NO) {
			setDirty(true);
			// Delete follows the selection as it stands before the written row is selected.
			if (lstUdo.getSelectedRows().length == 0)
				buttDel.setEnabled(false);
			else
				buttDel.setEnabled(true);
			if (dup == MessageDialog.YES) {
				lstUdo.addCell(commrow, 0, fldKey.getText());
				lstUdo.addCell(commrow, 1, fldVal.getText());
				// deselectAll leaves the written row as the only selection.
				lstUdo.deselectAll();
				lstUdo.setSelectedRow(commrow);
			} else {
				int rows = lstUdo.getNumberOfRows();
				lstUdo.addCell(rows, 0, fldKey.getText());
				lstUdo.addCell(rows, 1, fldVal.getText());
				lstUdo.deselectAll();
				lstUdo.setSelectedRow(rows);
			}
		}
	}

	private void action_Delete() {
		setDirty(true);
		int[] selRow = lstUdo.getSelectedRows();
		// Each pass removes the first row still selected, re-reading the selection because indices
		// shift after every removal; with rows 1 and 3 of 5 selected, this takes two passes.
		for (int i = 0; i < selRow.length; i++)
			lstUdo.removeRow(lstUdo.getSelectedRows()[0]);
		if (lstUdo.getNumberOfRows() == 0) {
			fldVal.setText("");
			fldKey.setText("");
			buttAdd.setEnabled(false);
			buttDel.setEnabled(false);
		} else {
			// The selection moves to the first removed index, or to the last row if that index is
			// now past the end: with 3 rows and row 2 removed, 2 rows remain and row 1 is
			// selected.
			if (lstUdo.getNumberOfRows() <= selRow[0])
				lstUdo.setSelectedRow(lstUdo.getNumberOfRows() - 1);
			else
				lstUdo.setSelectedRow(selRow[0]);
		}
		if (lstUdo.getSelectedRows().length == 0)
			buttDel.setEnabled(false);
		else
			buttDel.setEnabled(true);
		update_Fields();
	}

	private void action_Update() {
		int selRow = lstUdo.getSelectedRow();
		if (selRow < 0) { // happens when update was clicked with no selection
			selRow = lstUdo.getNumberOfRows() - 1;
		}
		// The selected row is left out of the duplicate search. On a Yes reply the fields go into
		// the other matching row, commrow, and the edited row stays as it was; with no match (-1)
		// or any reply but No, they overwrite selRow. For example, with rows A and B, row 0
		// selected and its key changed to b, Yes rewrites row 1.
		int dup = getDuplicateKey(selRow);
		if (dup == MessageDialog.YES) {
			setDirty(true);
			lstUdo.addCell(commrow, 0, fldKey.getText());
			lstUdo.addCell(commrow, 1, fldVal.getText());
			lstUdo.setSelectedRow(commrow);
		} else {
			if (dup != MessageDialog.NO) {
				setDirty(true);
				lstUdo.addCell(selRow, 0, fldKey.getText());
				lstUdo.addCell(selRow, 1, fldVal.getText());
				lstUdo.setSelectedRow(selRow);
			}
		}

	}

	// check for a duplicate key on update or add
	// row is the row being edited, -1 for add
	private int getDuplicateKey(int row) {
		// The comparison ignores case, so Key matches key. Every matching row other than row shows
		// the dialog again, and the last reply and the last matching row are the ones kept; with
		// no match the result is -1 and commrow stays -1.
		int rows = lstUdo.getNumberOfRows();
		int sel = -1;
		commrow = -1;
		for (int ct = 0; ct < rows; ct++) {
			if (lstUdo.getCellText(ct, 0).equalsIgnoreCase(fldKey.getText())) {
				if (ct != row) {
					sel = MessageDialog
							.messageBox(this,
									getResString("\u081c"),
									12);
					commrow = ct;
				}
			}
		}
		return sel;
	}

	private void checkUpdate() {
		// Asks only when the fields came from a selected row and the key or value differs from it
		// exactly, case included; a Yes reply runs action_Update, which may ask again about a
		// duplicate key.
		int ind = lstUdo.getSelectedRow();
		if (ind > -1) {
			if (clickedOnUdo && ((!lstUdo.getCellText(ind, 0).equals(fldKey.getText()) )||(!lstUdo.getCellText(ind, 1).equals(fldVal.getText())))) {
				int sel = MessageDialog.messageBox(this, getResString("\u090d"),
						12);
				if (sel == MessageDialog.YES)
					action_Update();
			}
		}
	}

}
