/*
 * Tree node for a session scheme, built with node type 1, opening a ShSess sheet and overriding
 * the delete, default and lock rules.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.SchemeTag;
import hob.tools.DlgEditFig;
import hob.tools.HobContext;
import hob.tools.Sheet;

public class TieSess extends TieSch {

	public TieSess(DlgEditFig dlg, SchemeTag tag) {
		super(dlg, 1, tag);
	}

	/**
	 * Sessions are never deletable here, while reset to default is always offered.
	 */
	public boolean isDel() {
		return false;
	}

	public boolean isDefault() {
		return true;
	}

	/**
	 * Unlocked only for the current member's sessions, and then only in SatMode "0", for replicas,
	 * for the bundle's LUMID member, or with the printer or server session right.
	 */
	public boolean isLocked() {
        BundleTE bundle = (BundleTE) dlg.getProp("te.bundle");

        if (!bundle.getMember(null).getMID().equalsIgnoreCase(tag.member))
            return true;

        if (HobContext.getFeature("SatMode").equals("0"))
            return false;

        if (bundle.isSessReplica(getTag().schemeID, getTag().member))
            return false;
        else if (getTag().member.equalsIgnoreCase(bundle.getLUMID()))
            return false;
        else {
            return tag.isPrnSess() ? !bundle.hasRight(19) : !bundle.hasRight(18);
        }
    }

	public Sheet createSheet() {
		return new ShSess(this, true);
	}
}
