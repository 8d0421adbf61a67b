/*
 * A modal AWT dialog that edits one FTTemplate: its name, an ordered list of local/remote wildcard
 * pairs, and its send and receive option strings. onCarry(true) copies values from the template
 * into the widgets, and onCarry(false) copies them back and sets accepted. onProve rejects a name
 * that another row of tmpltList already uses, ignoring case and skipping row iSel. Wildcard rows
 * are added and edited through DlgFTWildcardMap, which reads and checks the same wcList. Option
 * strings come from options dialogs chosen by kind, and an accepted one may replace tmplt with the
 * template it returns. enableComp keeps the wildcard controls in step with the template ID and the
 * current list selection.
 */
package hob.te.conf;

import hob.lau.Svc;
import hob.te.FTTemplate;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.MList;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Proveable;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.FlowLayout;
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
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

public final class DlgFTTemplate extends Dialog implements Proveable, ActionListener, ItemListener {
    // Components
	protected ProveAid            proveAid;
    /**
     * Set to true each time onCarry loads the widgets; nothing in this class sets it back to
     * false.
     */
    protected boolean             dirty;				
    /**
     * Becomes true only in onCarry(false), once the edited values have been written into tmplt;
     * callers read it through getAccepted().
     */
    protected boolean             accepted = false;     
    /**
     * The send and receive browse handlers may replace this reference with the object their
     * options dialog returns, so callers should read the result through getTemplate() rather than
     * keep the reference they passed in.
     */
    protected FTTemplate          tmplt;             // pointer to the Template being edited
    protected MList               tmpltList;         // pointer to templates list
    /**
     * A negative value matches no row, so validateTemplateName then checks every existing name.
     */
    protected int                 iSel;              // the template row that is being edited
	protected ResourceBundle      resSet, resCom;
	protected TextField           name;
	protected MList               wcList;
    protected Button              wcAdd, wcEdit, wcDel;
	protected Label               sendOpts;
	protected Button              sendBrws;
	protected Label               recvOpts;
	protected Button              recvBrws;
	protected Button              help;

    /**
     * Constructor
     */
	public DlgFTTemplate(PgFTTemplates pgFTtmplts, FTTemplate tmplt, MList tmpltList, int iSel) {
        // Passing true makes the dialog modal, so the caller's setVisible(true) blocks until the
        // dialog closes.
        super(AHM.getNearestFrame(pgFTtmplts), true);
        this.tmplt     = tmplt;
        this.tmpltList = tmpltList;
        this.iSel      = iSel;
		this.resSet    = pgFTtmplts.getRes();
		// Labels specific to this dialog are read from resSet, and those shared with other dialogs
		// are read from resCom.
		this.resCom    = Svc.getResourceBundle((byte) 0);
	}

    /**
      *  AddNotify. Carry and add components on demand.
      */
	@Override
	public final void addNotify() {
		proveAid = new ProveAid(this, false, this);
        // carry() runs before super.addNotify(), so whatever it sets up is done before the native
        // peer is created.
        proveAid.carry();
		super.addNotify();
	}

    //
    // set/isDirty
    //
	public final boolean isDirty() {
		return dirty;
	}

	@Override
	public final void setDirty(boolean dirty) {
		this.dirty = dirty;
	}
    
	/**
     * On total - add components to Panel & align them
     */
	public final void onAddComps() {
		// The size comes from the resource bundle, and centering uses that size, so setSize must
		// come before centerComponent.
		setSize(CHM.getResourceDim(resSet, "\u099b"));
		AHM.centerComponent(this);
        setBackground(SystemColor.control);
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
        
        Panel mainPnl = new Panel(new GridBagLayout());
        gbc.weightx = 1.0; gbc.weighty = 1.0;
        gbc.insets  = new Insets(20, 10, 10, 10);
        gbc.fill    = GridBagConstraints.BOTH;
        // RELATIVE width leaves the last column for btnPnl, which is added later with REMAINDER;
        // REMAINDER height lets mainPnl span the full dialog height.
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbc.gridheight= GridBagConstraints.REMAINDER;
        add(mainPnl, gbc);

		Label lbl = new Label(CHM.getResourceString(resSet, "\u070a")+":");
        gbc.weightx = 0.0; gbc.weighty = 0.0;
        gbc.insets  = new Insets(0, 5, 0, 0);
        gbc.fill    = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbc.gridheight= 1;
        mainPnl.add(lbl, gbc);
		name		 = new TextField();
        gbc.weightx = 1.0;
        gbc.insets  = new Insets(0, 0, 0, 5);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
		mainPnl.add(name, gbc);

        BorderPanel wcPnl = new BorderPanel(CHM.getResourceString(resSet, "\u099d"));
        wcPnl.setLayout(new GridBagLayout());
        try {
            wcPnl.setBevelStyle(0);
            wcPnl.setAlignStyle(0);
            wcPnl.setPaddingTop(25);
            wcPnl.setIPadSides(10);
        }   catch (PropertyVetoException e) {}
        // A weight of 2.0 gives the wildcard box twice the spare height of the options box, which
        // is added below with 1.0.
        gbc.weighty   = 2.0;
        gbc.insets    = new Insets(0, 0, 0, 0);
        gbc.fill      = GridBagConstraints.BOTH;
        gbc.gridheight= GridBagConstraints.RELATIVE;
        mainPnl.add(wcPnl, gbc);

		// Column 0 holds the local wildcard and column 1 the remote one; onCarry, onDel and
		// DlgFTWildcardMap all rely on this layout.
		wcList		         = new MList(2, true);
        try {
            String[] headings = { CHM.getResourceString(resSet, "\u099e"), 
                                  CHM.getResourceString(resSet, "\u099f") };
            wcList.setHeadings(headings);
            // Sorting is off; onCarry(false) writes the rows back to the template in row-index
            // order.
            wcList.setAllowSorting(false);
            int[] sizes = {235, 235};
            wcList.setColumnSizes(sizes);
        }   catch (PropertyVetoException e) {}
        gbc.weighty = 1.0;
        gbc.insets  = new Insets(0, 0, 10, 0);
        gbc.gridheight = GridBagConstraints.RELATIVE;        
		wcPnl.add(wcList, gbc);

		// A centered flow with 60-pixel gaps holds the add, edit and delete buttons.
		Panel wcBtnPanel = new Panel(new FlowLayout(FlowLayout.CENTER, 60, 0));
        gbc.weighty = 0.0;
        gbc.insets  = new Insets(0, 0, 0, 0);
        gbc.fill    = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight= GridBagConstraints.REMAINDER;
		wcPnl.add(wcBtnPanel, gbc);
		wcAdd = new Button(CHM.getResourceString(resSet, "\u0923"));
		wcBtnPanel.add(wcAdd);
		wcEdit = new Button(CHM.getResourceString(resSet, "\u0922"));
		wcBtnPanel.add(wcEdit);
		wcDel = new Button(CHM.getResourceString(resCom, "\u010c"));
		wcBtnPanel.add(wcDel);

        BorderPanel opts = new BorderPanel(CHM.getResourceString(resSet, "\u0906"));
        opts.setLayout(new GridBagLayout());
        try {
            opts.setBevelStyle(0);
            opts.setAlignStyle(0);
            opts.setIPadSides(10);
        }   catch (PropertyVetoException e) {}
        gbc.weighty = 1.0;
        gbc.fill    = GridBagConstraints.BOTH;
		mainPnl.add(opts, gbc);

		lbl = new Label(CHM.getResourceString(resSet, "\u0994")+":");
        gbc.weightx = 0.0;
        gbc.fill    = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = 1;
        gbc.gridheight= GridBagConstraints.RELATIVE;
        opts.add(lbl, gbc);
		BorderPanel sendOptsPnl = new BorderPanel();
		sendOptsPnl.setLayout(new GridLayout());
        try {
            sendOptsPnl.setBevelStyle(0);
        }   catch (PropertyVetoException e) {}
        gbc.weightx = 1.0;
        gbc.insets  = new Insets(0, 0, 0, 10);
        gbc.gridwidth = GridBagConstraints.RELATIVE;
		opts.add(sendOptsPnl, gbc);
		sendOpts	 = new Label();
		sendOptsPnl.add(sendOpts);
		sendBrws	 = new Button("...");
        gbc.weightx = 0.0;
        gbc.insets  = new Insets(5, 0, 0, 0);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        opts.add(sendBrws, gbc);

        lbl = new Label(CHM.getResourceString(resSet, "\u0995")+":");
        gbc.gridwidth = 1;
        gbc.insets    = new Insets(0,  0, 0, 0);
        gbc.gridheight  = GridBagConstraints.REMAINDER;
        opts.add(lbl, gbc);
		BorderPanel recvOptsPnl = new BorderPanel();
		recvOptsPnl.setLayout(new GridLayout());
        try {
            recvOptsPnl.setBevelStyle(0);
        }   catch (PropertyVetoException e) {}
        gbc.weightx = 1.0;
        gbc.insets  = new Insets(0, 0, 0, 10);
        gbc.gridwidth = GridBagConstraints.RELATIVE;
		opts.add(recvOptsPnl, gbc);
		recvOpts	 = new Label();
		recvOptsPnl.add(recvOpts);
		recvBrws = new Button("...");
        gbc.weightx = 0.0;
        gbc.insets  = new Insets(5, 0, 0, 0);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        opts.add(recvBrws, gbc);

		// Button column to the right of mainPnl. OK and Cancel are made by proveAid, so their
		// handling stays with it, while help goes through actionPerformed.
		Panel btnPnl = new Panel(new GridLayout(9, 1, 0, 25));
        gbc.insets  = new Insets(20, 0, 0, 10);
        gbc.fill    = GridBagConstraints.VERTICAL;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
		add(btnPnl, gbc);
		btnPnl.add(proveAid.makeOkButton(	CHM.getResourceString(resCom, "\u0100")));
		btnPnl.add(proveAid.makeCancelButton(CHM.getResourceString(resCom, "\u0101")));
		help = new Button(CHM.getResourceString(resCom, "\u0102"));
		btnPnl.add(help);

		setTitle(CHM.getResourceString(resSet, "\u099c"));
		
		// Listeners are attached only after every component they touch exists. Item events refresh
		// the button states, and action events go to the handlers.
		wcList.addItemListener(this);
        wcList.addActionListener(this);
		wcAdd.addActionListener(this);
		wcEdit.addActionListener(this);
		wcDel.addActionListener(this);
        sendBrws.addActionListener(this);
        recvBrws.addActionListener(this);
		help.addActionListener(this);
	}

	/**
     * On total - Validate data. Manual validation
     * @exception ProveException
     */
	public final void onProve() throws ProveException {
        // The name is first checked against the bounds 0 and 50, then for uniqueness; the
        // ProveException carries the name field.
        ProveAid.proveStrFld(name, 0, 50);
        if (!validateTemplateName(name.getText()))
            throw new ProveException(CHM.getResourceString(resSet, "\u09a0"), name);
	}

	/**
     * On total - Set data to dialog box components and Carry data from dialog back to params
     */
	public final void onCarry(boolean bSet) {
		if (bSet) {
			name.setText(tmplt.getName());
			// wildcards
			wcList.clear();
            // Each vector element is a two-string array, local first and remote second, and
            // element i becomes row i of the list.
            Vector vecWC = tmplt.getWildCards();
            for (int i=0; i<vecWC.size(); i++) {
                String[] wc = (String[])vecWC.elementAt(i);
				wcList.addCell(i, 0, wc[0]);                
                wcList.addCell(i, 1, wc[1]);
            }
			sendOpts.setText(tmplt.getSendOpts());
			recvOpts.setText(tmplt.getRecvOpts());

            // Marks the dialog dirty right after the widgets are loaded.
            setDirty(true);
        }   
        else {         
            tmplt.setName(name.getText());
            // The template's wildcards are cleared and rebuilt from the list rows in order, so
            // rows deleted in the dialog vanish and the row order becomes the stored order.
            tmplt.cleanWildcards();
            for (int i=0; i<wcList.getNumberOfRows(); i++) {
                String local  = wcList.getCellText(i, 0);
                String remote = wcList.getCellText(i, 1);
                tmplt.addWildCards(local, remote);
            }
            tmplt.setSendOpts(sendOpts.getText());
            tmplt.setRecvOpts(recvOpts.getText());
            accepted = true;
		}
	}

	/**
     * On total - Grey dialog box components - depending on data
     */
	public final void onGreyComps() {
        enableComp();
	}

    /**
     * Action performed - dispatches button and wildcards list actions
     * @param event Object 
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        Object obj = event.getSource();	
        // A list action event is treated like the Edit button; both open the mapping dialog on
        // getSelectedRow().
        if (obj == wcAdd)        onAdd(); 
        else if (obj == wcEdit || obj == wcList) onEdit();
        else if (obj == wcDel)   onDel(); 
        else if (obj == sendBrws) onSendBrws();       
        else if (obj == recvBrws) onRecvBrws();
		else if (obj.equals(help))	CHM.showDoc(resSet, "DlgFTTemplate.html"); 
    }

    /**
     * Item state changed - In case of wildcards list re-enables the components
     * @param event ItemEvent
     */
    @Override
    public void itemStateChanged(ItemEvent event) {
        Object obj = event.getSource();	
        // Selection changes in the list recompute which of Edit and Delete are enabled.
        if (obj == wcList) enableComp(); 
    }

    //-------------------------------------------------------------------------------
	// user Interface
	//-------------------------------------------------------------------------------
    /**
     * Add button pressed - DlgFTWildcardMap in add mode, the accepted mapping is
     * appended to the wcList and selected
     */
    protected void onAdd() {
        // -1 puts the mapping dialog in add mode: it loads no fields and checks the new pair
        // against every row.
        DlgFTWildcardMap dlg = new DlgFTWildcardMap(this, tmplt, wcList, -1);
        dlg.setVisible(true);
        if (dlg.getAccepted()) {
            // The row count is the first free index, so with 3 rows the new pair lands at index 3.
            int index = wcList.getNumberOfRows();
            wcList.addCell(index, 0, dlg.getLocalWC());      
            wcList.addCell(index, 1, dlg.getRemoteWC());        
            // Only the new row is left selected, so enableComp then enables Edit and Delete for
            // it.
            wcList.deselectAll();
            wcList.setSelectedRow(index);
            enableComp();                        
		}     
    }

    /**
     * Edit button pressed - DlgFTWildcardMap with wcList dialog
     */
    protected void onEdit() {
        // The same index is the row the mapping dialog loads, the row it skips in its duplicate
        // check, and the row written on acceptance.
        int index = wcList.getSelectedRow();
        DlgFTWildcardMap dlg = new DlgFTWildcardMap(this, tmplt, wcList, index);
        dlg.setVisible(true);
        if (dlg.getAccepted()) {
            wcList.addCell(index, 0, dlg.getLocalWC());      
            wcList.addCell(index, 1, dlg.getRemoteWC());        
            wcList.setSelectedRow(index);
            enableComp();                        
		}   
    }

    /**
     * Delete button pressed - can delete many rows or none at all
     */
    protected void onDel() {
        // Rows are copied into a vector, the selected ones are removed, and the list is rebuilt,
        // so any number of selected rows, including none, is handled in one pass.
        Vector wcMaps = new Vector();
        for (int i=0; i<wcList.getNumberOfRows(); i++) {
            String[] wcMap = new String[2];
            wcMap[0] = wcList.getCellText(i, 0);
            wcMap[1] = wcList.getCellText(i, 1);
            wcMaps.addElement(wcMap);
        }
        // Each removal shifts later rows up by one, so the i-th index is reduced by i. With rows 1
        // and 3 selected, element 1 goes first, and old row 3 is then at 3 - 1 = 2. This relies on
        // the indexes arriving in ascending order.
        int[] iSelIndexes = wcList.getSelectedRows();
        for (int i=0; i<iSelIndexes.length; i++)
            wcMaps.removeElementAt(iSelIndexes[i] - i); // index shifted by the rows already removed
        // After the refill, enableComp recomputes the buttons from whatever selection the list now
        // has.
        wcList.clear();
        for (int i=0; i<wcMaps.size(); i++) {
            String[] wcMap = (String[])wcMaps.elementAt(i);
            wcList.addCell(i, 0, wcMap[0]);
            wcList.addCell(i, 1, wcMap[1]);
        }
        enableComp();   
    }

    /**
     * Send options Browse button pressed - options dialog box depending on kind and host system
     */
    protected void onSendBrws() {
		// send options
		if (tmplt.getKind() == 0) {
            // For kind 0 the host system value picks the dialog: 2 opens the medium one, 3 the
            // basic one, and any other value the full one.
            if (tmplt.getHostSys() == 2) {
			    // Each options dialog gets tmplt.clone(), not tmplt. Only when the dialog is
			    // accepted is tmplt replaced by the dialog's template and the label refreshed.
			    DlgFTINDOptMedium dlg = new DlgFTINDOptMedium(this, (FTTemplate)tmplt.clone(), true); 
			    dlg.setVisible(true);
			    if (dlg.getAccepted()) {
				    tmplt = dlg.getTemplate();
                    sendOpts.setText(tmplt.getSendOpts());
			    }
            } else if (tmplt.getHostSys() == 3) {
			    DlgFTINDOptBasic dlg = new DlgFTINDOptBasic(this, (FTTemplate)tmplt.clone(), true); 
			    dlg.setVisible(true);
			    if (dlg.getAccepted()) {
				    tmplt = dlg.getTemplate();
				    sendOpts.setText(tmplt.getSendOpts());
			    }
            } else {
			    // The full dialog is held in a DlgFTINDOptBasic variable, so it is a subtype of
			    // that class and is read through the same getAccepted and getTemplate calls.
			    DlgFTINDOptBasic dlg = new DlgFTINDOptFull(this,  (FTTemplate)tmplt.clone(), true); 
			    dlg.setVisible(true);
			    if (dlg.getAccepted()) {
				    tmplt = dlg.getTemplate();
				    sendOpts.setText(tmplt.getSendOpts());
			    }
            }
		}
		else {	// FTP
			// Any kind other than 0 uses the FTP options dialog, again with true as the last
			// argument, as on every send path.
			DlgFTFTPOpt dlg = new DlgFTFTPOpt(this, (FTTemplate)tmplt.clone(), true); 
			dlg.setVisible(true);		
			if (dlg.getAccepted()) {
				tmplt = dlg.getTemplate();
				sendOpts.setText(tmplt.getSendOpts());
			}
		} 
    }

    /**
     * Recv options Browse button pressed - receive options dialog box depending on kind
     */
    protected void onRecvBrws() {
        if (tmplt.getKind() == 0) {
			// receive options
			DlgFTINDOptBasic dlg = new DlgFTINDOptBasic(this, (FTTemplate)tmplt.clone(), false); 
			dlg.setVisible(true);
			if (dlg.getAccepted()) {
				tmplt = dlg.getTemplate();
				recvOpts.setText(tmplt.getRecvOpts());
			}
        }
		else { // FTP
			DlgFTFTPOpt dlg = new DlgFTFTPOpt(this, (FTTemplate)tmplt.clone(), false);  
			dlg.setVisible(true);
			if (dlg.getAccepted()) {
				tmplt = dlg.getTemplate();
				recvOpts.setText(tmplt.getRecvOpts());
			}
		} 
    }

    //-------------------------------------------------------------------------------
	// validation Methods -  validate if string pattern is as needed
	//-------------------------------------------------------------------------------
    /**
      * Validate Template Name - not case sensitive
      */
    protected boolean validateTemplateName(String newTmpltName) { 
        // Compares against column 0 of every template row except iSel, ignoring case. For example,
        // "Daily" clashes with "DAILY" in another row, but not with the name in row iSel itself.
        for (int i=0; i<tmpltList.getNumberOfRows(); i++) {
            String tmpltName = tmpltList.getCellText(i, 0);
            if (i != iSel) // check if template name already exist in tmpltList, in edit mode check all except current row
                if (tmpltName.equalsIgnoreCase(newTmpltName))
                    return false;
        }
        return true;
    }

    /**
     * Enable Components
     */
    protected void enableComp() {  
		// Everything is disabled first and then re-enabled by rule, so any control not re-enabled
		// below stays off.
		wcList.setEnabled(false);
        wcAdd.setEnabled(false);
        wcEdit.setEnabled(false);
        wcDel.setEnabled(false);
        
    	// With an ID of zero or less, the wildcard list and all three of its buttons stay
    	// disabled.
    	if (tmplt.getID() > 0) {
			wcList.setEnabled(true);
	        wcAdd.setEnabled(true);

		    // enable Edit/Delete according to the selection
            int[] indexes = wcList.getSelectedRows();
            // Edit needs exactly one selected row and Delete needs at least one, so two selected
            // rows enable only Delete.
            if (indexes.length == 1) wcEdit.setEnabled(true);
            if (indexes.length >= 1) wcDel.setEnabled(true);
		}

	}

	//-------------------------------------------------------------------------------
	//  Gets
	//-------------------------------------------------------------------------------
	public boolean getAccepted() 		{ return accepted;		}
	/**
	 * Once a browse dialog has been accepted, this can differ from the object passed to the
	 * constructor.
	 */
	public FTTemplate getTemplate()		{ return tmplt; 		}
    public ResourceBundle getResSetups()  { return resSet;        }
}
