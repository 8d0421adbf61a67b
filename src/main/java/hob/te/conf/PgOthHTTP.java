/*
 * Edits how connections are made, using the SchOthers scheme from the sheet's TieSch: one of three
 * grouped choices (cbDirectConn, cbUseBrowserSettings, cbUseHttpProxy) plus a proxy host and port.
 * onCarry copies the choice and both texts between the widgets and the scheme fields, in either
 * direction. Changing the choice calls onGreyComps, and greyComp locks the host and port rows
 * while cbDirectConn or cbUseBrowserSettings is checked. onProve checks the host and port only
 * when the proxy choice is active.
 */
package hob.te.conf;

import hob.te.SchOthers;
import hob.tools.Pg;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Spacer;
import hob.tools.TFHandler;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ItemEvent;

public class PgOthHTTP extends Pg {
	protected Checkbox cbUseHttpProxy, cbDirectConn, cbUseBrowserSettings;
	protected Label lblHostName;

	protected TextField fldHostName;

	protected Label lblPort;

	protected TextField fldPort;

	/**
	 * Ties the three connection checkboxes together so that at most one is checked; cbDirectConn
	 * starts checked.
	 */
	protected CheckboxGroup cbGroup = new CheckboxGroup();

	protected void init() {
		setName(getResString("\u081d"));
	}

	public void onCarry(boolean load) {
		super.onCarry(load);
		SchOthers otherScheme = (SchOthers) ((TieSch) getSheet().getTie())
				.getScheme();
		if (load) {
			// Each of the three states is written separately from its scheme flag; within the
			// group, setting one checkbox to true unchecks the others.
			cbDirectConn.setState(otherScheme.useDirect);
			cbUseBrowserSettings.setState(otherScheme.useBrowser);
			
			cbUseHttpProxy.setState(otherScheme.useHttpProxy);
			
			fldHostName.setText(otherScheme.httpHostName);
			
			fldPort.setText(otherScheme.httpPort);
		} else {
			otherScheme.useDirect = cbDirectConn.getState();
			otherScheme.useBrowser = cbUseBrowserSettings.getState();
			otherScheme.useHttpProxy = cbUseHttpProxy.getState();
			otherScheme.httpHostName = fldHostName.getText();
			otherScheme.httpPort = fldPort.getText();
		}
	}

	public void onAddComps() {
		super.onAddComps();
		GridBagConstraints gbc = new GridBagConstraints();
		setLayout(new GridBagLayout());

     	// add checkboxes
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// gbc.insets is one shared object changed in place, so each inset set here carries over to
		// later rows until reset; for example, top stays 0 from the host row on, and right stays
		// 10 until the spacer row.
		gbc.insets.top = 10;
		gbc.insets.left = 10;
		// REMAINDER puts each checkbox on a row of its own.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = 1;
		cbDirectConn = new Checkbox(getResString("\u084d"), cbGroup,true);
		add(cbDirectConn, gbc);
		
		cbUseBrowserSettings = new Checkbox(getResString("\u084e"), cbGroup, false);
		add(cbUseBrowserSettings, gbc);
		
		cbUseHttpProxy = new Checkbox(getResString("\u084a"), cbGroup, false);
		add(cbUseHttpProxy, gbc);
		
		
		lblHostName = new Label(getResString("\u084c"));
		gbc.weightx = 0.0;
		gbc.insets.top = 0;
		gbc.insets.left = 60;
		// RELATIVE followed by REMAINDER puts each label and its field on one row, indented 60
		// pixels under the choices, with the field (weightx 5) taking the extra width.
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		add(lblHostName, gbc);

		fldHostName = new TextField();
		gbc.weightx = 5.0;
		gbc.insets.right = 10;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		add(fldHostName, gbc);

		lblPort = new Label(getResString("\u0515"));
		gbc.weightx = 0.0;
		gbc.insets.left = 60;
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		add(lblPort, gbc);

		fldPort = new TextField();
		gbc.weightx = 5.0;
		gbc.insets.right = 10;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		add(fldPort, gbc);

		gbc.weightx = 1.0;
		gbc.insets.left = 10;
		gbc.insets.right = 0;
		gbc.gridheight = GridBagConstraints.RELATIVE;
		// The spacer's large vertical weight takes the leftover height, which keeps the rows above
		// it at the top.
		gbc.weighty = 20.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridheight = GridBagConstraints.REMAINDER;

		add(new Spacer(), gbc);

		TFHandler.register(fldPort, 1, 5);
		
		fldHostName.addKeyListener(this);
		fldPort.addKeyListener(this);
		cbUseHttpProxy.addItemListener(this);
		cbDirectConn.addItemListener(this);
		cbUseBrowserSettings.addItemListener(this);
	}

	/**
	 * Host name must be 1 to 255 characters and port a number from 1 to 65535. Both are checked
	 * only when the proxy server is chosen.
	 */
	public final void onProve() throws ProveException {
		
		if (!cbUseHttpProxy.getState())
			return;
		ProveAid.proveStrFld(fldHostName, 1, 255);
		ProveAid.proveIntFld(fldPort, 1, 65535);
	}

	public void greyComp(Component comp, boolean lock){
		if(comp == null) return;
		// The host and port rows are forced locked while cbDirectConn or cbUseBrowserSettings is
		// checked; otherwise the requested lock is kept.
		if((comp.equals(lblHostName)||comp.equals(fldHostName)||comp.equals(lblPort)||comp.equals(fldPort)) && 
				(cbDirectConn.getState() || cbUseBrowserSettings.getState()))
			lock = true;
		super.greyComp(comp, lock);
	}
	
	// context sensitive helptext
	public String getHelpURL() {
		return "PgOthHttp.html";
	}
	
	public boolean isHelpShared(){
		return true;
	}
	
	public void itemStateChanged(ItemEvent e){
		super.itemStateChanged(e);
		// A change of choice re-runs the greying, so the host and port rows follow the new
		// selection.
		if (e.getSource().equals(cbUseHttpProxy) || e.getSource().equals(cbDirectConn) || e.getSource().equals(cbUseBrowserSettings)){
			onGreyComps();
		}
	}

}
