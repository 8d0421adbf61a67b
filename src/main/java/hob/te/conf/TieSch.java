/*
 * Binds one scheme tag to a node of an editing dialog's tree and carries out that node's actions:
 * naming, dirty tracking, save, delete, reset to default, undo, cut, copy, paste and opening an
 * editor sheet. The scheme is loaded on first use from the bundle held in the dialog property
 * "te.bundle" and cached in the tag, so later calls share it. isDel holds the rights checks, and
 * isDefault, isLocked and isCut reuse them. Clipboard actions write a PNode tree prefixed with
 * "HOBEMU": a "Count" entry and one child per scheme, each holding "SchTyp" and a "Data" node,
 * which onCopyAppend and onPaste read back.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.MemberTE;
import hob.lau.Scheme;
import hob.lau.SchemeTag;
import hob.lau.Svc;
import hob.te.SchConn;
import hob.tools.CHM;
import hob.tools.DlgEditFig;
import hob.tools.Fig;
import hob.tools.HobContext;
import hob.tools.MessageDialog;
import hob.tools.PNode;
import hob.tools.Sheet;
import hob.tools.Tie;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.beans.PropertyVetoException;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.ResourceBundle;

public class TieSch extends Tie {

	/**
	 * Shared with subclasses; its scheme field is also the cache that getScheme fills.
	 */
	SchemeTag tag;

	public TieSch(DlgEditFig dlg, SchemeTag tag) {
		// Node type is 65536 plus the tag type, e.g. tag type 32768 gives 98304, which selects the
		// first pair of icon keys below.
		this(dlg, 65536 + tag.typ, tag);
	}

	public TieSch(DlgEditFig dlg, int type, SchemeTag tag) {
		super(dlg, type);
		this.tag = tag;

		String resKey;
		// Types 98304 and 1 pick the icon by whether the tag is a print session; any other type
		// picks it by whether the tag belongs to the bundle's current member.
		if (type == 98304 || type == 1)
			resKey = tag.isPrnSess() ? "\u0c32" : "\u0c31";
		else {
			BundleTE bundle = (BundleTE) getDlg().getProp("te.bundle");
			resKey = bundle.getMember(null).getMID().equalsIgnoreCase(
					tag.member) ? "\u0c2f"
					: "\u0c30";
		}
		setIconRes(resKey);
	}

	/**
	 * Helper method. Return tag.
	 */
	public final SchemeTag getTag() {
		return tag;
	}

	/**
	 * Loads the scheme from the bundle only when the tag has none yet and stores it there, so
	 * every later call works on the same instance.
	 */
	public Scheme getScheme() {
		if (tag.scheme == null) {
			BundleTE bundle = (BundleTE) getDlg().getProp("te.bundle");
			tag.scheme = bundle.getScheme(tag.typ, tag.schemeID, tag.member,
					null);
		}
		return tag.scheme;
	}

	public final String getName() {
		return tag.name;
	}

	/**
	 * Goes through getScheme so the scheme is loaded before the new name is written to both scheme
	 * and tag; the name is always accepted.
	 */
	public final boolean onSetName(String name) {
		getScheme().setName(name);
		tag.name = name;
		return true;
	}

	public final boolean isDirty() {
		// A scheme that was never loaded cannot hold changes, so the check does not load it.
		return tag.scheme == null ? false : tag.scheme.isDirty();
	}

	public final void onSetDirty(boolean dirty) {
		getScheme().setDirty(dirty);
	}

	public final void onSave() {
		// Only a loaded scheme can hold edits; a tag without one is skipped.
		if (tag.scheme != null) {
			BundleTE bundle = (BundleTE) getDlg().getProp("te.bundle");
			bundle.saveScheme(tag.scheme);
		}
	}

	public boolean isDel() {
		BundleTE bundle = (BundleTE) getDlg().getProp("te.bundle");

		// Order matters: another member's schemes are never deletable, then with SatMode "0" the
		// own ones always are, and only after that do rights apply.
		if (!bundle.getMember(null).getMID().equalsIgnoreCase(tag.member))
			return false;
		else if (HobContext.getFeature("SatMode").equals("0"))
			return true;

		// For node type 98304 a replica session is deletable, otherwise the printer or server
		// session right decides; other types use the tag type itself as the right number.
		if (type == 98304) {
			if (bundle.isSessReplica(getTag().schemeID, getTag().member))
				return true;
			else if (tag.isPrnSess())
				return bundle.hasRight(19); // ChangePrinterSession
			else
				return bundle.hasRight(18); // ChangeServerSession
		}
		return bundle.hasRight(tag.typ);
	}

	public void onDel() {
		int btn;

		// The confirmation appears only while the static flag is set; unless the user cancels, the
		// checkbox state becomes the flag for every later delete.
		if (BundleTE.confDelSch) {
			ResourceBundle resComm = Svc.getResourceBundle((byte) 0);
			int ret = MessageDialog.messageBox(getDlg(), CHM
					.getResourceString(resComm, "\u010c"), CHM
					.getResourceString(resComm, "D"),
					14, CHM
							.getResourceString(resComm,
									"E"), true);
			// The low 16 bits hold the pressed button and the CHECKED bit the checkbox state.
			btn = ret & 0xffff;
			if (btn != MessageDialog.CANCEL)
				BundleTE.confDelSch = (ret & MessageDialog.CHECKED) != 0;
		} else
			btn = MessageDialog.YES;

		if (btn == MessageDialog.YES) {
			// Dirty flags are cleared first so nothing stays marked as changed for a node that is
			// being removed.
			dlg.getSheet().setDirty(false);
			setDirty(false);

			super.onDel();
			try {
				// A veto from the tree skips the bundle delete as well, since delScheme follows in
				// the same try; the exception is swallowed.
				getFigNode().delete(dlg.getFig());
				((BundleTE) getDlg().getProp("te.bundle"))
						.delScheme(getScheme());
			} catch (PropertyVetoException e) {
			}
		}
	}

	public boolean isDefault() {
		// Tag type 32768 never offers a default; all others follow the delete right.
		if (tag.typ == 32768)
			return false;

		return isDel();
	}

	public void onDefault() {
		BundleTE bundle = (BundleTE) super.dlg.getProp("te.bundle");
		// Searches the schemes the bundle returns for this type for one named "<default>".
		SchemeTag[] schemes = bundle.getSchemes(getTag().typ,
				2,
				768, false);
		int i = 0;
		boolean bDefFound = false;
		for (; i < schemes.length; i++)
			if (schemes[i].name.equals("<default>")) {
				bDefFound = true;
				break;
			}

		// When found, its data is copied into this scheme through a PNode, then ID and name are
		// put back so only the settings change, and the scheme is marked dirty; otherwise the
		// scheme resets itself.
		if (bDefFound) {
			Scheme def = bundle.getScheme(schemes[i].typ, schemes[i].schemeID,
					schemes[i].member, null);
			PNode datNode = new PNode();
			def.save(datNode);
			getScheme().load(datNode);
			getScheme().setID(tag.schemeID);
			getScheme().setName(tag.name);
			getScheme().setDirty(true);
		} else
			getScheme().onDefault();

		Sheet sheet = dlg.getSheet();
		// Refreshes the open sheet from the changed scheme and updates its component states.
		sheet.onCarry(true);
		sheet.onGreyComps();
	}

	public final void onUndo() {
		BundleTE bundle = (BundleTE) getDlg().getProp("te.bundle");
		// Reloads the stored scheme from the bundle and takes its name, then clears the sheet's
		// and the node's dirty flags.
		Scheme sch = bundle.reloadScheme(tag.typ, tag.schemeID);
		setName(sch.getName());
		Sheet sheet = dlg.getSheet();
		sheet.onCarry(true);
		sheet.setDirty(false);
		setDirty(false);
		sheet.onGreyComps();
	}

	public boolean isLocked() {
		return !isDel();
	}

	/**
	 * Derives the sheet class by name: class names containing "Sess" are moved to package hob.te,
	 * ".conf" is inserted before the simple name and the simple name's second character is
	 * dropped, e.g. "a.b.SchFoo" becomes "a.b.conf.ShFoo".
	 */
	public Sheet createSheet() {
		String cname = getScheme().getClass().getName();
		if (cname.indexOf("Sess") != -1)
			cname = "hob.te." + cname.substring(cname.lastIndexOf('.') + 1);
		int nLastDot = cname.lastIndexOf('.');
		StringBuffer sheetClass = new StringBuffer(cname
				.substring(0, nLastDot + 2));
		sheetClass.append(cname.substring(nLastDot + 3));
		sheetClass.insert(nLastDot, ".conf");
		Sheet sh = null;
		try {
			// The class needs a public constructor taking a Tie; any reflection failure prints a
			// message and returns null.
			Class clSheet = Class.forName(sheetClass.toString());
			Constructor consSheet = clSheet.getConstructor(new Class[] { Tie.class });
			sh = (Sheet) consSheet.newInstance(new Object[] { this });
		} catch (Exception e) {
			System.out.println("TieSch.createSheet failed: " + e);
		}
		return sh;
	}

	public boolean isCut() {
		// Type 229121 with a null subConnection and type 32768 cannot be cut; others need the
		// delete right.
		if (getScheme().type == 229121
				&& ((SchConn) getScheme()).subConnection == null)
			return false;
		else if (getScheme().type == 32768)
			return false;
		else
			return isDel();
	}

	public void onCut() {
		onCopy();
		// Suppresses the confirmation for the delete half of the cut, then restores the user's
		// setting.
		boolean confDelSch = BundleTE.confDelSch;
		BundleTE.confDelSch = false;
		onDel();
		BundleTE.confDelSch = confDelSch;
	}

	public boolean isCopy() {
		if (getScheme().type == 229121
				&& ((SchConn) getScheme()).subConnection == null)
			return false;
		else if (getScheme().type == 32768)
			return false;
		return true;
	}

	public boolean isCopyAppend() {
		return isCopy();
	}

	public void onCopy() {
		Clipboard defCBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
		PNode pnode = new PNode();
		// Single-entry clipboard tree: Count 1 and one child named after pnode's node count before
		// the child is added.
		pnode.writeInt("Count", 1, 0);
		PNode schNode = new PNode();
		schNode.setName(Integer.toString(pnode.getNodeCount()));
		schNode.writeInt("EmuTyp", 0, 0);
		schNode.writeString("SchTyp", BundleTE
				.getSchemeLabel(getTag().typ, false), "");
		PNode datNode = new PNode();
		getScheme().save(datNode);
		datNode.setName("Data");
		schNode.addNode(datNode);
		pnode.addNode(schNode);
		StringSelection ss = new StringSelection("HOBEMU" + pnode.encode());
		defCBoard.setContents(ss, null);
	}

	public void onCopyAppend() {
		Clipboard defCBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
		String clipStr = super.getClipboardStr();
		PNode pnode = clipStr != null ? new PNode(clipStr.getBytes()) : new PNode();

		// If there was scheme of another type on the clipboard don't append.
		if (clipStr != null) {
			// Only the entry named "0" is checked; its type label must match this node's.
			PNode first = pnode.getNode("0");
			String schTyp = first.readString("SchTyp", "");
			if (!schTyp.equals(BundleTE.getSchemeLabel(getTag().typ, false)))
				pnode = new PNode();
		}

		// Count is raised by one for the new entry, e.g. a clipboard holding Count 1 gets Count 2.
		int iCount = pnode.readInt("Count", 0);
		iCount++;
		pnode.writeInt("Count", iCount, 0);
		PNode schNode = new PNode(Integer.toString(iCount), null);
		schNode.setName(Integer.toString(pnode.getNodeCount()));
		schNode.writeInt("EmuTyp", 0, 0);
		schNode.writeString("SchTyp", BundleTE
				.getSchemeLabel(getTag().typ, false), "");
		PNode datNode = new PNode();
		getScheme().save(datNode);
		datNode.setName("Data");
		schNode.addNode(datNode);
		pnode.addNode(schNode);
		StringSelection ss = new StringSelection("HOBEMU" + pnode.encode());
		defCBoard.setContents(ss, null);
	}

	public void onPaste() {
		BundleTE bundle = (BundleTE) super.dlg.getProp("te.bundle");

		MemberTE member = bundle.getMember(null);
		String clipStr = super.getClipboardStr();
		if (clipStr == null)
			return;
		// Each child of the clipboard tree becomes a new scheme of this node's type owned by the
		// current member.
		PNode pnode = new PNode(clipStr.getBytes());
		Enumeration e = pnode.enumNodes();
		while (e.hasMoreElements()) {
			String nStr = (String) e.nextElement();
			PNode node = pnode.getNode(nStr);
			PNode data = node.getNode("Data");
			Scheme sch = BundleTE.newScheme(getTag().typ, 0, member, data);
			ResourceBundle rcTools = CHM
					.getResourceBundle("hob.tools.res.ResTools");
			// Make sure the schemename is unique.
			String schName = sch.getName();
			SchemeTag[] schemes = bundle.getSchemes(getTag().typ, 0, 256,
					false);
			boolean dupfound = false;
			for (int i = 0; i < schemes.length; i++) {
				if (schemes[i].name.equals(sch.getName())) {
					dupfound = true;
					break;
				}
			}
			// A taken name is wrapped in the resource pattern with an empty number; while still
			// taken, the number in the first parentheses is increased when the ")" is not the last
			// character, otherwise "(1)" is used, e.g. a taken "(1)" form leads to "(2)".
			if (dupfound) {
				schName = CHM.msgFormat(CHM.getResourceString(rcTools,
						"\u011b"), new Object[] { "",
						sch.getName() });
				do {
					dupfound = false;
					for (int i = 0; i < schemes.length; i++) {
						if (schemes[i].name.equals(schName)) {
							dupfound = true;
							break;
						}
					}
					if (dupfound) {
						boolean invalid = true;
						int idxOpen = schName.indexOf("(");
						if (idxOpen != -1) {
							int idxClose = schName.indexOf(")");
							if (idxClose != -1
									&& idxClose != schName.length() - 1) {
								String numStr = schName.substring(
										idxOpen + 1, idxClose);
								try {
									int num = Integer.parseInt(numStr);
									num++;
									numStr = Integer.toString(num);
									schName = CHM.msgFormat(CHM
											.getResourceString(rcTools,
													"\u011b"),
											new Object[] { "(" + numStr + ")",
													sch.getName() });
									invalid = false;
								} catch (NumberFormatException nfe) {
								}
							}
						}
						if (invalid) {
							schName = CHM.msgFormat(CHM.getResourceString(
									rcTools, "\u011b"),
									new Object[] { "(1)", sch.getName() });
						}
					}
				} while (dupfound);
			}
			// The unique name is stored before the scheme is saved and its tree node is created.
			sch.setName(schName);
			bundle.saveScheme(sch);
			// Adjust the tree.
			SchemeTag schTag = new SchemeTag(sch, member.getMID());
			// The new node becomes a sibling of this one; the tree is expanded and the new node
			// selected, and a veto is ignored.
			TieSch tieNew = new hob.te.conf.TieSch(dlg, schTag);
			getParent().addChild(tieNew);
			Fig fig = super.dlg.getFig();
			getFigNode().setExpanded(fig, true);
			try {
				fig.setSelected(tieNew.getFigNode());
				fig.requestFocus();
			} catch (PropertyVetoException exc) {
			}
		}
	}

	public void onCopyAll() {
		Clipboard defCBoard = Toolkit.getDefaultToolkit().getSystemClipboard();
		PNode pnode = new PNode();
		BundleTE bundle = (BundleTE) getDlg().getProp("te.bundle");
		// Writes every scheme the bundle returns for this type as children named 0, 1, 2 and so
		// on, reading each tag's scheme field directly rather than through getScheme.
		SchemeTag[] tags = bundle.getSchemes(getTag().typ,
				2, 0, true);
		pnode.writeInt("Count", tags.length, 0);
		for (int i = 0; i < tags.length; i++) {
			PNode schNode = new PNode();
			schNode.setName(Integer.toString(i));
			schNode.writeInt("EmuTyp", 0, 0);
			schNode.writeString("SchTyp", BundleTE.getSchemeLabel(getTag().typ, false), "");
			PNode datNode = new PNode();
			tags[i].scheme.save(datNode);
			datNode.setName("Data");
			schNode.addNode(datNode);
			pnode.addNode(schNode);
		}
		StringSelection ss = new StringSelection("HOBEMU" + pnode.encode());
		defCBoard.setContents(ss, null);
	}
}
