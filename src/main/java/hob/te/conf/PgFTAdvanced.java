/*
 * Edits the advanced file-transfer settings of a scheme: three numeric fields, a window-state
 * choice stored as its index, and three flags. onAddComps lays these out as rows 0 to 6 of one
 * panel and registers the page as key or item listener. onCarry(true) fills the controls from the
 * scheme and onCarry(false) parses them back. onProve bounds the three numbers.
 */
package hob.te.conf;

import hob.te.SchFT;
import hob.tools.Pg;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.TFHandler;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

/**
 * The advanced settings of a file-transfer scheme: packet size, timeout, window state, delay
 * between files, whether the name of each file is confirmed, whether the transfer stops on an
 * error and whether received files replace existing ones.
 */
public class PgFTAdvanced extends Pg {
	protected TextField tfPacket, tfTimeout, tfDelay;
	protected Choice chWinState;
	protected Checkbox cbConfirm, cbStop, cbReplace;

	protected void init() {
		setName(getResString("\u0988"));
	}

	public void onCarry(boolean load) {
		super.onCarry(load);
		SchFT sch = (SchFT)((TieSch) getSheet().getTie()).getScheme();
		if(load) {
			tfPacket.setText(Integer.toString(sch.packetSize));
			tfTimeout.setText(Integer.toString(sch.timeout));
			// winState is an index into the three items; select throws IllegalArgumentException
			// outside 0 to 2.
			chWinState.select(sch.winState);
			tfDelay.setText(Integer.toString(sch.delay));
			cbConfirm.setState(sch.confirm);
			cbStop.setState(sch.stopOnError);
			cbReplace.setState(sch.replace);
		} else {
			// parseInt throws NumberFormatException on an empty or non-numeric field, leaving the
			// fields parsed before it already written to the scheme.
			sch.packetSize = Integer.parseInt(tfPacket.getText().trim());
			sch.timeout = Integer.parseInt(tfTimeout.getText().trim());
			sch.winState = chWinState.getSelectedIndex();
			sch.delay = Integer.parseInt(tfDelay.getText().trim());
			sch.confirm = cbConfirm.getState();
			sch.stopOnError = cbStop.getState();
			sch.replace = cbReplace.getState();
		}
	}

	public void onProve() throws ProveException {
		super.onProve();
		// The bounds are packet 256 to 32767, timeout 1 to 3600 and delay 0 to 3600, so a delay of
		// 0 passes while a timeout of 0 does not.
		ProveAid.proveIntFld(tfPacket, 256, 32767);
		ProveAid.proveIntFld(tfTimeout, 1, 3600);
		ProveAid.proveIntFld(tfDelay, 0, 3600);
	}

	public void onAddComps() {
		super.onAddComps();
		setLayout(new GridBagLayout());
		BorderPanel pnl = new BorderPanel();
		pnl.setLayout(new GridBagLayout());
		// If a bean property change is vetoed, the panel just keeps its default bevel and padding.
		try {
			pnl.setBevelStyle(0);
			pnl.setIPadSides(10);
		} catch(PropertyVetoException e) {}
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(5, 5, 5, 5);
		gbc.weightx = 1.0;
		// The panel fills the width and sits at the top of the page, taking all the spare space
		// below it.
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTH;
		add(pnl, gbc);

		tfPacket = new TextField();
		TFHandler.register(tfPacket, TFHandler.DIGITS, 5);
		PgFTFrontFTP.addRow(pnl, 0, new Label(getResString("\u098a")), tfPacket);
		tfTimeout = new TextField();
		TFHandler.register(tfTimeout, TFHandler.DIGITS, 4);
		PgFTFrontFTP.addRow(pnl, 1, new Label(getResString("\u098b")), tfTimeout);
		chWinState = new Choice();
		chWinState.addItem(getResString("\u098d"));
		chWinState.addItem(getResString("\u098e"));
		chWinState.addItem(getResString("\u098f"));
		PgFTFrontFTP.addRow(pnl, 2, new Label(getResString("\u098c")), chWinState);
		tfDelay = new TextField();
		TFHandler.register(tfDelay, TFHandler.DIGITS, 4);
		PgFTFrontFTP.addRow(pnl, 3, new Label(getResString("\u0990")), tfDelay);
		cbConfirm = new Checkbox(getResString("\u0991"));
		PgFTFrontFTP.addRow(pnl, 4, null, cbConfirm);
		cbStop = new Checkbox(getResString("\u0992"));
		PgFTFrontFTP.addRow(pnl, 5, null, cbStop);
		cbReplace = new Checkbox(getResString("\u0993"));
		PgFTFrontFTP.addRow(pnl, 6, null, cbReplace);

		tfPacket.addKeyListener(this);
		tfTimeout.addKeyListener(this);
		chWinState.addItemListener(this);
		tfDelay.addKeyListener(this);
		cbConfirm.addItemListener(this);
		cbStop.addItemListener(this);
		cbReplace.addItemListener(this);
	}
}
