package hob.te.conf;

import hob.te.SchFT;
import hob.tools.CHM;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.TFHandler;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Label;
import java.awt.TextField;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

/**
 * The front page of an IND$FILE scheme: its name, its host system (chosen when the scheme was
 * made), the host module, whether the clear key is sent and the delay, which only MVS/TSO uses.
 */
public class PgFTFrontINDDFILE extends PgFront {
	protected Label lblSystem, lblDelay;
	protected TextField tfModule, tfDelay;
	protected Checkbox cbSendClear;
	protected BorderPanel pnl;

	protected void init() {
		setName(getResString("\u0975"));
	}

	/** The text of the host system (2 VM/CMS, 3 CICS/VSE, 4 MVS/TSO). */
	protected String getSystemText(int hostSys) {
		// Any value but 2 or 3 gives the MVS/TSO text.
		return getResString(hostSys == 2 ? "\u0972" : hostSys == 3 ? "\u0973" : "\u0974");
	}

	public void onCarry(boolean load) {
		super.onCarry(load);
		SchFT sch = (SchFT)((TieSch) getSheet().getTie()).getScheme();
		if(load) {
			// the sheet may be kept for a scheme of another host system
			try {
				// The title is left empty in onAddComps and is set here from the scheme's host
				// system.
				pnl.setLabel(CHM.msgFormat(getResString("\u0979"),
					new String[] { getSystemText(sch.getHostSys()) }));
			} catch(PropertyVetoException e) {}
			lblSystem.setText(getSystemText(sch.getHostSys()));
			tfModule.setText(sch.hostModule);
			cbSendClear.setState(sch.sendClear);
			tfDelay.setText(Integer.toString(sch.tsoDelay));
		} else {
			sch.hostModule = tfModule.getText();
			sch.sendClear = cbSendClear.getState();
			// The field takes two digits at most, and onProve requires a number from 0 to 99.
			sch.tsoDelay = Integer.parseInt(tfDelay.getText().trim());
		}
	}

	public void onProve() throws ProveException {
		super.onProve();
		// The module may not be empty and has at most 8 characters, matching the field's NOBLANK
		// limit of 8.
		ProveAid.proveStrFld(tfModule, 1, 8);
		ProveAid.proveIntFld(tfDelay, 0, 99);
	}

	public void onAddComps() {
		super.onAddComps();
		pnl = PgFTFrontFTP.addFront(this, "");

		// The host system is only shown here and cannot be changed on this page.
		lblSystem = new Label();
		PgFTFrontFTP.addRow(pnl, 0, new Label(getResString("\u097a")), lblSystem);
		tfModule = new TextField();
		TFHandler.register(tfModule, TFHandler.NOBLANK, 8);
		PgFTFrontFTP.addRow(pnl, 1, new Label(getResString("\u0984")), tfModule);
		cbSendClear = new Checkbox(getResString("\u0985"));
		PgFTFrontFTP.addRow(pnl, 2, null, cbSendClear);
		tfDelay = new TextField();
		TFHandler.register(tfDelay, TFHandler.DIGITS, 2);
		lblDelay = new Label(getResString("\u0986"));
		PgFTFrontFTP.addRow(pnl, 3, lblDelay, tfDelay);

		tfModule.addKeyListener(this);
		cbSendClear.addItemListener(this);
		tfDelay.addKeyListener(this);
	}

	/** The delay is greyed for a host system other than MVS/TSO. */
	public void greyComp(Component comp, boolean lock) {
		if(!lock && (comp == tfDelay || comp == lblDelay))
			lock = ((SchFT)((TieSch) getSheet().getTie()).getScheme()).getHostSys() != 4;
		super.greyComp(comp, lock);
	}
}
