/*
 * A modal AWT dialog that edits one local/remote wildcard pair for DlgFTTemplate, working directly
 * on that dialog's two-column wcList. With iSel of -1 it starts empty for adding; with a row index
 * it loads that row, and its duplicate check then skips that row. It never writes to wcList
 * itself: onCarry(false) only sets accepted, and the caller reads the pair through getLocalWC and
 * getRemoteWC. When the local field loses focus while the remote one is empty, a remote name is
 * proposed from the local one.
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
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Locale;
import java.util.ResourceBundle;

public final class DlgFTWildcardMap extends Dialog implements Proveable, ActionListener, FocusListener {
    // Components
	protected ProveAid            proveAid;
    protected boolean             dirty;				
    protected boolean             accepted = false;     
    /**
     * Only its kind is read, in killFocusFTLocalWildcard.
     */
    protected FTTemplate          tmplt;             
    protected MList               wcList;           
    /**
     * Negative in add mode (onAdd passes -1); otherwise it is the row loaded into the fields and
     * excluded from validateWCMap.
     */
    protected int                 iSel;              // the wcList row that is being edited
	protected ResourceBundle      resSet, resCom;
	protected TextField           tfLocal, tfRemote;
    protected Button              help;

    /**
     * Constructor
     */
	public DlgFTWildcardMap(DlgFTTemplate ftTmpltDlg, FTTemplate tmplt, MList wcList, int iSel) { 
        super(AHM.getNearestFrame(ftTmpltDlg), true);
        this.tmplt  = tmplt;
        this.wcList = wcList;
        this.iSel   = iSel;
		// The resource bundle comes from the parent dialog, so both dialogs read the same keys.
		this.resSet = ftTmpltDlg.getResSetups();
		this.resCom = Svc.getResourceBundle((byte) 0);
	}

    /**
      *  AddNotify. Carry and add components on demand.
      */
	@Override
	public final void addNotify() {
		proveAid = new ProveAid(this, false, this);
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
		setSize(CHM.getResourceDim(resSet, "\u09a3"));
		AHM.centerComponent(this);

        setBackground(SystemColor.control);
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();

		Label lbl = new Label(CHM.getResourceString(resSet, "\u099e")+":");
        gbc.weightx = 0.0;
        gbc.weighty = 1.0;
        gbc.insets  = new Insets(0, 10, 0, 0);
        gbc.fill    = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbc.gridheight= 1;
        add(lbl, gbc);
		tfLocal	 = new TextField();
        gbc.weightx = 1.0;
        gbc.insets  = new Insets(0, 0, 0, 10);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
		add(tfLocal, gbc);

		lbl = new Label(CHM.getResourceString(resSet, "\u099f")+":");
        gbc.weightx = 0.0;
        gbc.insets  = new Insets(0, 10, 0, 0);
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        // RELATIVE height leaves the last row for the button panel, which is added with REMAINDER.
        gbc.gridheight= GridBagConstraints.RELATIVE;
        add(lbl, gbc);
		tfRemote = new TextField();
        gbc.weightx = 1.0;
        gbc.insets  = new Insets(0, 0, 0, 10);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
		add(tfRemote, gbc);	

		Panel pnl = new Panel(new FlowLayout(FlowLayout.CENTER, 60, 0));
        gbc.weighty = 0.0;
        gbc.insets  = new Insets(0, 0, 10, 0);
        gbc.fill    = GridBagConstraints.HORIZONTAL;
        gbc.gridheight= GridBagConstraints.REMAINDER;
		add(pnl, gbc);
		pnl.add(proveAid.makeOkButton(	CHM.getResourceString(resCom, "\u0100")));
		pnl.add(proveAid.makeCancelButton(CHM.getResourceString(resCom, "\u0101")));
		help = new Button(CHM.getResourceString(resCom, "\u0102"));
		pnl.add(help);

		setTitle(CHM.getResourceString(resSet, "\u09a2"));
		
		// Only the local field is watched for focus, since the remote suggestion is derived from
		// it.
		tfLocal.addFocusListener(this);
		help.addActionListener(this);
	}

	/**
     * On total - Validate data. Manual validation
     * @exception ProveException
     */
	public final void onProve() throws ProveException {
        // Both fields are checked against the bounds 1 and 260 before the duplicate test; the
        // duplicate error carries tfRemote.
        ProveAid.proveStrFld(tfLocal, 1, 260);
        ProveAid.proveStrFld(tfRemote, 1, 260);
        if (!validateWCMap(tfLocal.getText(), tfRemote.getText()))
            throw new ProveException(CHM.getResourceString(resSet, "\u09a1"), tfRemote);
	}

	/**
     * On total - Set data to dialog box components and Carry data from dialog back to params
     */
	public final void onCarry(boolean bSet) {
		if (bSet) {
            // fields are loaded only in edit mode
            if (iSel >= 0) {
                // Column 0 is local and column 1 is remote, as in DlgFTTemplate.
                String local = wcList.getCellText(iSel, 0);
                String remote = wcList.getCellText(iSel, 1);
                tfLocal.setText(local);
                tfRemote.setText(remote);
            }
            setDirty(true);
		}
        else {         
            // Nothing is written back here; the caller copies the field values into wcList when
            // getAccepted() is true.
            accepted = true;
		}   
	}

	/**
     * On total - Grey dialog box components - depending on data
     */
	public final void onGreyComps() {
	}

    /**
     * Action performed
     * @param event Object 
     */
    @Override
    public void actionPerformed(ActionEvent event) {
        Object obj = event.getSource();	
		if (obj.equals(help)) CHM.showDoc(resSet, "DlgFTWildcardMap.html"); 
    }

    //-------------------------------------------------------------------------------
    //  Focus Listener Methods
    //-------------------------------------------------------------------------------
	@Override
	public void focusGained(FocusEvent event) {
	}
	
	@Override
	public void focusLost(FocusEvent event) {
        Object obj = event.getSource();	
        // Focus loss on tfLocal is the only trigger for the remote suggestion.
        if (obj == tfLocal)  	killFocusFTLocalWildcard(); 
	}

    //-------------------------------------------------------------------------------
    //  Action methods 
    //-------------------------------------------------------------------------------
    /**
	 * Local wildcard loses focus - if the remote wildcard is empty it gets a string based on the local wildcard
	 */
	protected void killFocusFTLocalWildcard() {
		// An existing remote value is never overwritten, so the suggestion applies only while
		// tfRemote is empty.
		if (tfRemote.getText().length() == 0) {
			String lcl = tfLocal.getText();
            if (lcl.length() > 0) {
                String fname = "";
                String fext  = "";
                // The last dot and last backslash split the path. fnStart is -1 when there is no
                // backslash, so substring(fnStart+1) then starts at 0.
                int    extStart = lcl.lastIndexOf('.');
                int    fnStart  = lcl.lastIndexOf('\\');
                // A dot counts as the start of the extension only if it follows the last
                // backslash. For a.b\c the dot at 1 comes before the backslash at 3, so the whole
                // name c is used.
                if (extStart != -1 && extStart > fnStart) {
                    fname = lcl.substring(fnStart+1, extStart);
                    fext  = lcl.substring(extStart, lcl.length());
                    // fext starts at the last dot and holds no other dot. For kind 0 that dot
                    // becomes a space, so dir\file.txt gives FILE TXT; for other kinds it gives
                    // FILE.TXT.
                    if (fext.charAt(0) == '.')
                        if (tmplt.getKind() == 0) 
				            fext  = fext.replace('.', ' ');
                }
                else fname = lcl.substring(fnStart+1, lcl.length());
			    // Locale.ENGLISH keeps the upper-casing independent of the default locale.
			    tfRemote.setText(fname.toUpperCase(Locale.ENGLISH) + fext.toUpperCase(Locale.ENGLISH));
            }
		}
	}


    //-------------------------------------------------------------------------------
	// Validation of string pattern
	//-------------------------------------------------------------------------------
    /**
      *  Validate wildcard mapping - not case sensitive
      */
    protected boolean validateWCMap(String lcl, String rem) { 
        for (int i=0; i<wcList.getNumberOfRows(); i++) {
            if (i != iSel) { // check if Map already exist in wcList, in edit mode check all except current row
                String local = wcList.getCellText(i, 0);
                String remote = wcList.getCellText(i, 1);
                // A pair is a duplicate only when both sides match, ignoring case; *.txt to A and
                // *.TXT to B may coexist.
                if (lcl.equalsIgnoreCase(local) && rem.equalsIgnoreCase(remote)) 
                    return false;
            }
        }
        return true;
    }

    //-------------------------------------------------------------------------------
	//  Gets
	//-------------------------------------------------------------------------------
	public boolean getAccepted() 		{ return accepted;		}
    /**
     * Read by the caller after the dialog closes; both getters return the raw field text.
     */
    public String  getLocalWC()         { return tfLocal.getText();  }
    public String  getRemoteWC()        { return tfRemote.getText(); }
}
