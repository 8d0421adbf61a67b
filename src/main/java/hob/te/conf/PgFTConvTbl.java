package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.SchemeTag;
import hob.te.SchFT;
import hob.tools.Pg;

import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

/**
 * The conversion tables of an IND$FILE scheme: for send and for receive the system default or a
 * conversion table scheme (type 229136) of the member or of the members above it. A stored table
 * that is no longer there is shown as the system default, with a note.
 */
public class PgFTConvTbl extends Pg {
	protected Choice chSend, chRecv;
	protected Label lblNotFound;
	/** The tables offered, in the order of the choices' items after the system default. */
	protected SchemeTag[] tags = new SchemeTag[0];

	protected void init() {
		setName(getResString("\u09bd"));
	}

	public void onCarry(boolean load) {
		super.onCarry(load);
		SchFT sch = (SchFT)((TieSch) getSheet().getTie()).getScheme();
		if(load) {
			BundleTE bundle = (BundleTE) getSheet().getTie().getDlg().getProp("te.bundle");
			tags = bundle.getSchemes(229136, 2, 0, false);
			// The list is read and sorted again on every load. The saved choice indexes refer to
			// this array.
			SchemeTag.sort(tags, true);
			boolean found = fill(chSend, sch.convSendID, sch.convSendOwner);
			// &= evaluates both calls, so the receive choice is filled even when the send table is
			// missing.
			found &= fill(chRecv, sch.convRecvID, sch.convRecvOwner);
			// The note is empty only when both stored tables were found.
			lblNotFound.setText(found ? "" : getResString("\u09bb"));
		} else {
			// Item 0 is the system default and stores ID 0 and an empty owner. Item i stores
			// tags[i - 1]; for example, item 3 stores tags[2].
			int i = chSend.getSelectedIndex();
			sch.convSendID = i > 0 ? tags[i - 1].schemeID : 0;
			sch.convSendOwner = i > 0 ? tags[i - 1].member : "";
			i = chRecv.getSelectedIndex();
			sch.convRecvID = i > 0 ? tags[i - 1].schemeID : 0;
			sch.convRecvOwner = i > 0 ? tags[i - 1].member : "";
		}
	}

	/**
	 * Fills the choice with the system default and the tables and selects the table of the ID and
	 * owner; false where a table is stored that is not there.
	 */
	protected boolean fill(Choice ch, int id, String owner) {
		ch.removeAll();
		ch.addItem(getResString("\u0996"));
		int sel = 0;
		for(int i = 0; i < tags.length; i++) {
			ch.addItem(tags[i].name);
			// The owner matches ignoring case. If several tags match, the last one is selected.
			if(tags[i].schemeID == id && tags[i].member.equalsIgnoreCase(owner)) sel = i + 1;
		}
		ch.select(sel);
		// ID 0 always counts as found. Any other ID that is not matched leaves the default
		// selected and returns false.
		return id == 0 || sel > 0;
	}

	public void onAddComps() {
		super.onAddComps();
		setLayout(new GridBagLayout());
		BorderPanel pnl = PgFTFrontFTP.makePanel(getResString("\u0997"));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(5, 5, 5, 5);
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		add(pnl, gbc);
		lblNotFound = new Label();
		// The note takes the spare height, anchored at the top below the panel.
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.NORTH;
		add(lblNotFound, gbc);

		chSend = new Choice();
		addTable(pnl, getResString("\u0994"), chSend);
		chRecv = new Choice();
		addTable(pnl, getResString("\u0995"), chRecv);

		chSend.addItemListener(this);
		chRecv.addItemListener(this);
	}

	/** Adds a panel of the title with the choice of the table to the panel. */
	protected void addTable(BorderPanel pnl, String title, Choice ch) {
		BorderPanel sub = new BorderPanel(title);
		sub.setLayout(new GridBagLayout());
		try {
			sub.setBevelStyle(0);
			sub.setAlignStyle(0);
		} catch(PropertyVetoException e) {}
		PgFTFrontFTP.addRow(sub, 0, new Label(getResString("\u0998")), ch);
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(5, 0, 5, 0);
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		pnl.add(sub, gbc);
	}
}
