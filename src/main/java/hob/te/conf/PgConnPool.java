package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.SchemeTag;
import hob.te.SchConnPool;
import hob.tools.Spacer;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.beans.PropertyVetoException;
import java.util.Arrays;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/**
 * Settings page for the backup connections scheme: the connection schemes of the member (and of
 * the members above it) that are tried in the order of the list.
 */
public class PgConnPool extends PgFront implements ActionListener {

	/** The connection schemes not in the list. */
	Choice chAvail;

	List lstConns;

	Button buttAdd;

	Button buttDel;

	Button buttUp;

	Button buttDown;

	/** The tags of the schemes of chAvail and of lstConns, in the order shown. */
	Vector<SchemeTag> avail = new Vector<SchemeTag>();

	Vector<SchemeTag> conns = new Vector<SchemeTag>();

	protected void init() {
		setName(getResString("\u044e"));
	}

	public void onCarry(boolean load) {
		super.onCarry(load);
		SchConnPool schCP = (SchConnPool) ((TieSch) getSheet().getTie()).getScheme();

		if (load) {
			BundleTE bundle = (BundleTE) getSheet().getTie().getDlg().getProp("te.bundle");
			SchemeTag[] tags = bundle.getSchemes(229121, 2, 0, false);
			SchemeTag.sort(tags, true);
			java.util.List<SchemeTag> all = Arrays.asList(tags);
			conns.removeAllElements();
			// The stored schemes that still exist, with their current names, in the stored order.
			for (int i = 0; i < schCP.conns.size(); i++) {
				int n = indexOf(all, schCP.conns.elementAt(i));
				if (n >= 0)
					conns.addElement(all.get(n));
			}
			avail.removeAllElements();
			for (int i = 0; i < all.size(); i++)
				if (indexOf(conns, all.get(i)) < 0)
					avail.addElement(all.get(i));
			// Nothing is selected after loading, so Delete, Up and Down start locked.
			fill(-1);
		} else {
			// The stored list is replaced in the order shown, which is the order the schemes are
			// tried in.
			schCP.conns.removeAllElements();
			schCP.conns.addAll(conns);
		}
	}

	private static boolean same(SchemeTag a, SchemeTag b) {
		// The name is not compared, so a renamed scheme still matches its stored tag.
		return a.schemeID == b.schemeID && a.member.equalsIgnoreCase(b.member);
	}

	/**
	 * Works on a Vector and on the list of Arrays.asList alike; gives -1 where the tag is absent.
	 */
	private static int indexOf(java.util.List<SchemeTag> tags, SchemeTag tag) {
		for (int i = 0; i < tags.size(); i++)
			if (same(tags.get(i), tag))
				return i;
		return -1;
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

		BorderPanel bpConns = makePanel(getResString("\u044e"));
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(15, 0, 5, 0);
		add(bpConns, gbc);

		GridBagConstraints cbc = new GridBagConstraints();
		cbc.insets = new Insets(5, 5, 5, 5);
		cbc.gridx = 0;
		cbc.gridy = 0;
		cbc.fill = GridBagConstraints.HORIZONTAL;
		bpConns.add(new Label(getResString("\u0e10")), cbc);
		cbc.gridx = 1;
		cbc.weightx = 1.0;
		chAvail = new Choice();
		bpConns.add(chAvail, cbc);
		cbc.gridx = 2;
		cbc.weightx = 0.0;
		buttAdd = new Button(getResString("\u0923"));
		bpConns.add(buttAdd, cbc);

		cbc.gridx = 0;
		cbc.gridy = 1;
		cbc.gridwidth = 2;
		cbc.gridheight = 4;
		cbc.weightx = 1.0;
		cbc.weighty = 1.0;
		cbc.fill = GridBagConstraints.BOTH;
		lstConns = new List(8);
		bpConns.add(lstConns, cbc);

		cbc.gridx = 2;
		cbc.gridwidth = 1;
		cbc.gridheight = 1;
		cbc.weightx = 0.0;
		cbc.weighty = 0.0;
		cbc.fill = GridBagConstraints.HORIZONTAL;
		buttUp = new Button(getResString("\u0920"));
		bpConns.add(buttUp, cbc);
		cbc.gridy = 2;
		buttDown = new Button(getResString("\u0921"));
		bpConns.add(buttDown, cbc);
		cbc.gridy = 3;
		buttDel = new Button(getResString("\u0924"));
		bpConns.add(buttDel, cbc);
		cbc.gridy = 4;
		cbc.weighty = 1.0;
		cbc.fill = GridBagConstraints.BOTH;
		bpConns.add(new Spacer(), cbc);

		lstConns.addItemListener(this);
		buttAdd.addActionListener(this);
		buttDel.addActionListener(this);
		buttUp.addActionListener(this);
		buttDown.addActionListener(this);
	}

	/** The framed panel of the title, in a GridBagLayout, for the list of this page or PgConvTbl. */
	static BorderPanel makePanel(String title) {
		BorderPanel bp = new BorderPanel();
		bp.setLayout(new GridBagLayout());
		try {
			// A veto skips the settings after it; the panel is returned anyway.
			bp.setBevelStyle(0);
			bp.setAlignStyle(0);
			bp.setLabel(title);
			bp.setIPadTop(0);
			bp.setIPadSides(10);
			bp.setIPadBottom(5);
		} catch (PropertyVetoException ignore) {
		}
		return bp;
	}

	/**
	 * Add is locked while no scheme is left to add; Delete, Up and Down while no scheme of the list
	 * is selected, Up also at its top and Down at its end.
	 */
	public void greyComp(Component comp, boolean lock) {
		int sel = lstConns.getSelectedIndex();
		if (comp.equals(buttAdd) && avail.size() == 0
				|| comp.equals(buttDel) && sel < 0
				|| comp.equals(buttUp) && sel <= 0
				|| comp.equals(buttDown) && (sel < 0 || sel == conns.size() - 1))
			lock = true;
		super.greyComp(comp, lock);
	}

	public void itemStateChanged(ItemEvent ie) {
		if (ie.getSource().equals(lstConns))
			onGreyComps();
		else
			super.itemStateChanged(ie);
	}

	public void actionPerformed(ActionEvent e) {
		// The selection is read before any change. Add does not use it and selects the new row
		// instead.
		int sel = lstConns.getSelectedIndex();
		if (e.getSource().equals(buttAdd)) {
			// The chosen scheme is appended: it is tried after those in the list already.
			int n = chAvail.getSelectedIndex();
			if (n < 0)
				return;
			// The scheme moves from avail to conns, so it is never in both.
			conns.addElement(avail.remove(n));
			sel = conns.size() - 1;
		} else if (sel < 0)
			return;
		else if (e.getSource().equals(buttDel)) {
			SchemeTag tag = conns.remove(sel);
			// Back to the choice, in the order of the names.
			int n = 0;
			// The scheme goes after equal names, ignoring case: with A and C in the choice,
			// deleting B puts it at 1.
			while (n < avail.size() && avail.elementAt(n).name.compareToIgnoreCase(tag.name) <= 0)
				n++;
			avail.insertElementAt(tag, n);
			// After the last row is deleted, the row above is selected. An empty list gives -1, so
			// no row is selected.
			sel = Math.min(sel, conns.size() - 1);
		} else if (e.getSource().equals(buttUp) && sel > 0) {
			// The entry swaps places with the one above and stays selected: row 2 becomes row 1.
			conns.insertElementAt(conns.remove(sel), sel - 1);
			sel--;
		} else if (e.getSource().equals(buttDown) && sel < conns.size() - 1) {
			conns.insertElementAt(conns.remove(sel), sel + 1);
			sel++;
		} else
			return;
		fill(sel);
		setDirty(true);
	}

	/** Shows the schemes in the choice and in the list, and selects the row sel of the list. */
	private void fill(int sel) {
		// Both widgets are rebuilt in full, since an action can change avail and conns together.
		chAvail.removeAll();
		for (int i = 0; i < avail.size(); i++)
			chAvail.addItem(avail.elementAt(i).name);
		lstConns.removeAll();
		for (int i = 0; i < conns.size(); i++)
			lstConns.add(conns.elementAt(i).name);
		if (sel >= 0)
			lstConns.select(sel);
		// The buttons are greyed after the selection is set, so their locks follow it.
		onGreyComps();
	}
}
