/*
 * Edits an ordered list of FTTemplate objects that belong to the SchFT scheme. onCarry(true) takes
 * a cloned copy into vecTmplts, and onCarry(false) hands the vector back to the scheme. In
 * between, the buttons and list events reorder, add, edit or remove entries in that vector. Each
 * change goes through fillList, which rebuilds the rows from the vector so that row i always shows
 * element i, and then calls enableComp to set the buttons from the current selection. Template ID
 * 0 is kept from deletion both by disabling the Delete button and by skipping it in onDelete.
 */
package hob.te.conf;

import hob.te.FTTemplate;
import hob.te.SchFT;
import hob.tools.MList;
import hob.tools.Pg;
import hob.tools.Spacer;

import java.awt.Button;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

public class PgFTTemplates extends Pg implements ActionListener, ItemListener {
	protected MList list;
	protected Button up, down, nju, edit, delete;
    /**
     * Working copy of the scheme's templates. Its order is the row order of the list, so indexes
     * read from the list are used directly on it.
     */
    protected Vector vecTmplts = new Vector();

	protected void init() {
		setName(getResString("\u0989"));
	}

	public void onCarry(boolean load) {
		super.onCarry(load);
		// load copies the scheme's data into the page; false stores the page's edits back into the
		// scheme.
		SchFT schFT = (SchFT)((TieSch) getSheet().getTie()).getScheme();
		if(load) {
			//Bentigte Daten holen
			vecTmplts = schFT.cloneTemplateData();
			// Passing -1 leaves no row selected, so up, down, edit and delete all start disabled.
			fillList(-1);
		} else schFT.setTemplates(vecTmplts);
	}

	public void onAddComps() {
		super.onAddComps();
		
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		BorderPanel mainPnl = new BorderPanel();
		mainPnl.setLayout(new GridBagLayout());
		try {
			mainPnl.setBevelStyle(0);
			mainPnl.setIPadTop(15);
			mainPnl.setIPadSides(15);
			mainPnl.setIPadBottom(50);
		} catch(PropertyVetoException e) {}
		gbc.weightx = 1;gbc.weighty = 1;gbc.fill = GridBagConstraints.BOTH;
		gbc.gridwidth = GridBagConstraints.REMAINDER;gbc.gridheight = GridBagConstraints.REMAINDER;
		add(mainPnl, gbc);
		
		list = new MList(1, true);
		try {
			// The single heading uses the same resource string as the page name.
			String[] headings = {getResString("\u0989") };
			list.setHeadings(headings);
			list.setAllowSorting(false);
			int[] sizes = { 300 };
			list.setColumnSizes(sizes);
		} catch(PropertyVetoException e) {}
		gbc.gridwidth = GridBagConstraints.RELATIVE;gbc.gridheight = GridBagConstraints.REMAINDER;
		mainPnl.add(list, gbc);
		
		//Panel f√ºr die Buttons
		Panel pnl = new Panel();
		// The eight grid rows hold the two move buttons, three spacers and three action buttons,
		// so the spacers open a gap between the two groups.
		pnl.setLayout(new GridLayout(8, 1, 0, 15));
		gbc.weightx = 0;
		gbc.insets = new Insets(0, 10, 0, 0);
		gbc.fill = GridBagConstraints.VERTICAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		mainPnl.add(pnl, gbc);
		
		up = new Button(getResString("\u0920"));
		pnl.add(up);
		down = new Button(getResString("\u0921"));
		pnl.add(down);
		pnl.add(new Spacer());
		pnl.add(new Spacer());
		pnl.add(new Spacer());
		nju = new Button(getResString("\u0928"));
		pnl.add(nju);
		edit = new Button(getResString("\u0922"));
		pnl.add(edit);
		delete = new Button(getResString("\u0924"));
		pnl.add(delete);

		// Listeners
		list.addItemListener(this);
		list.addActionListener(this);
		up.addActionListener(this);
		down.addActionListener(this);
		nju.addActionListener(this);
		edit.addActionListener(this);
		delete.addActionListener(this);
	}
	
	/**
	 * A component the caller already passes in locked stays locked. Otherwise the same selection
	 * tests as in enableComp decide, so greying and enabling agree.
	 */
	public void greyComp(Component comp, boolean lock) {
		int[] iSelIndexes = list.getSelectedRows();
		int iSize = list.getNumberOfRows();
		int iSel = list.getSelectedRow();
		boolean bEnable = iSelIndexes.length == 1;
		
		if(comp.equals(up) && !lock) {
			lock = !bEnable || iSel == 0 || iSel == iSize - 1;
		} else if(comp.equals(down) && !lock) {
			lock = !bEnable || iSel == -1 || iSel >= iSize - 2;
		} else if(comp.equals(edit) && !lock) {
			lock = !bEnable;
		} else if(comp.equals(delete) && !lock) {
			// the binary template (ID 0) cannot be deleted
			boolean notBinaryTmplt = true;
			for (int i=0; i<iSelIndexes.length; i++) {
				FTTemplate tmplt = (FTTemplate) vecTmplts.elementAt(iSelIndexes[i]);
				if (tmplt.getID()==0) 
					notBinaryTmplt = false;
			}
			// Delete stays locked unless at least one row is selected and none of the selected rows
			// holds template ID 0.
			lock = iSelIndexes.length == 0 || !notBinaryTmplt;
		}
		super.greyComp(comp, lock);
	}	

	public String getHelpURL() { return "PgFTTemplates.html"; }

	//----------------------------------------------------------------
	public void itemStateChanged(ItemEvent e) {
		Object obj = e.getSource();
        if(obj == list) 
		synchronized (this) {
           enableComp();
        }
	}
	//----------------------------------------------------------------
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
        // An action from the list itself opens the same edit dialog as the Edit button.
        if(obj == list) onEdit();
		else if(obj == up) onUp();
        else if(obj == down) onDown();
		else if(obj == nju) onNew();
        else if(obj == edit) onEdit();
        else if(obj == delete) onDelete();
	}
	//----------------------------------------------------------------
	protected final void fillList(int selRow) {
		list.clear();
		for(int i = 0;i < vecTmplts.size();i++) {
			FTTemplate tmplt = (FTTemplate) vecTmplts.elementAt(i);
			list.addCell(i, 0, tmplt.getName());
		}
		if(selRow >= 0) list.setSelectedRow(selRow);
		else list.deselectAll();
		enableComp();
	}
	//----------------------------------------------------------------
	protected final void onUp() {
		// After the move, if the button just pressed has become disabled, focus goes to another
		// button instead of staying on it.
		int iSel = list.getSelectedRow();
		if (iSel <= 0) return;
		moveItem(iSel, iSel - 1);
		if(!up.isEnabled()) {
			if(down.isEnabled()) down.requestFocus();
			else nju.requestFocus();
		}
		setDirty(true);
	}
	//----------------------------------------------------------------
	protected final void onDown() {
		int iSel = list.getSelectedRow();
		if (iSel == -1 || iSel == list.getNumberOfRows() - 1) return;
		moveItem(iSel, iSel + 1);
		if(!down.isEnabled()) {
			if(up.isEnabled()) up.requestFocus();
			else nju.requestFocus();
		}
		setDirty(true);
	}
	//----------------------------------------------------------------
	protected final void onNew() {
		SchFT schFT = (SchFT)((TieSch) getSheet().getTie()).getScheme();
		FTTemplate tmplt = new FTTemplate(schFT);
		// The new template gets the scheme's next ID, but iNextID only advances once the dialog is
		// accepted, so a cancelled dialog uses up no ID.
		tmplt.setID(schFT.iNextID);  
		DlgFTTemplate dlg = new DlgFTTemplate(this, tmplt,list, -1 );
		dlg.setVisible(true);
		if (!dlg.getAccepted()) return;
		tmplt = dlg.getTemplate();
		schFT.iNextID ++;
		
		int	iSel= list.getSelectedRow();
		// Example: with 5 rows and either none or the last one selected, iSel becomes 4 and the
		// template goes in before the current last row. With row 1 selected it goes to index 2,
		// just below the selection.
		if (iSel == -1 || (iSel == list.getNumberOfRows() - 1) ) iSel = list.getNumberOfRows() - 1;
		else iSel++;
		vecTmplts.insertElementAt(tmplt, iSel);
		fillList(iSel);
		setDirty(true);
	}  
	//----------------------------------------------------------------
	protected final void onEdit() {
		int[] iSelIndexes = list.getSelectedRows();
		int iSel=list.getSelectedRow();
		if (iSel == -1 || iSelIndexes.length !=1 ) return ;
		FTTemplate tmplt = (FTTemplate) vecTmplts.elementAt(iSel);
		// The dialog works on a clone, so cancelling leaves the stored template untouched. On
		// accept, the dialog's result replaces the element at the same index.
		DlgFTTemplate dlg = new DlgFTTemplate(this, (FTTemplate)(tmplt.clone()),list, iSel );
		dlg.setVisible(true);
		if (!dlg.getAccepted()) return;
		tmplt = dlg.getTemplate();
		vecTmplts.setElementAt(tmplt, iSel);  	
		fillList(iSel);
		setDirty(true);
	}
	//----------------------------------------------------------------
	protected final void onDelete() {
		int[] iSelIndexes=list.getSelectedRows();
		for (int i=0; i < iSelIndexes.length; i++) { 
			// Subtracting i offsets the shift caused by earlier removals when the selected indexes
			// come in ascending order. With rows 1 and 3 selected, row 1 is removed first, and the
			// former row 3 is then found at 3 - 1 = 2.
			FTTemplate tmplt = (FTTemplate) vecTmplts.elementAt(iSelIndexes[i] - i);
			if (tmplt.getID()==0)
				continue;
			vecTmplts.removeElementAt(iSelIndexes[i] - i);
		}
		fillList(-1);
		setDirty(true);
		// fillList(-1) clears the selection, which disables Delete, so focus moves to New.
		if (!delete.isEnabled())    nju.requestFocus();
	}
	//----------------------------------------------------------------
	protected final void enableComp() {
		int[] iSelIndexes = list.getSelectedRows();
		int iSize = list.getNumberOfRows();
		int iSel = list.getSelectedRow();
		boolean bEnable = iSelIndexes.length==1;
		boolean notBinaryTmplt = true;
		// Called after every refill and every selection change; these rules match those in
		// greyComp.
		up.setEnabled(bEnable && iSel != 0 && iSel != iSize - 1);
		down.setEnabled(bEnable && iSel != -1 && iSel < iSize - 2);
		edit.setEnabled(bEnable);
		// delet logic 		
		for (int i=0; i < iSelIndexes.length; i++) { 
			FTTemplate tmplt = (FTTemplate) vecTmplts.elementAt(iSelIndexes[i]);
			if ( tmplt.getID() == 0 )
				notBinaryTmplt = false;
		}
		delete.setEnabled(iSelIndexes.length > 0 && notBinaryTmplt);	
	}
	//----------------------------------------------------------------
	protected final void moveItem(int iFrom, int iTo) {
		// Removing first shifts later elements down by one, and a target past the new end is
		// appended. fillList then selects the moved row at its new index. Example: moving 2 to 3
		// in a list of 5 removes index 2, leaving 4 elements, then inserts at 3.
		if (iFrom == iTo) return;
		synchronized (this) {
			FTTemplate tmplt = (FTTemplate) vecTmplts.elementAt(iFrom);
			vecTmplts.removeElementAt(iFrom);
			if (iTo > vecTmplts.size()-1) vecTmplts.addElement(tmplt);
			else vecTmplts.insertElementAt(tmplt, iTo);
			fillList(iTo);
		}
	}
	
}
