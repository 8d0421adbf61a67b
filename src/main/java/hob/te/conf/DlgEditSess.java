/*
 * Editor for one session's scheme choices, built on DlgEditFig. The constructor loads the session
 * and stores it, together with the bundle, as properties. fillTree lists one label per scheme
 * type, with the available schemes under it, and marks the one the session uses. The scheme type
 * that was active when the editor last closed is kept in HobContext under keyLastSel: onClosed
 * writes it and fillTree reads it to restore the selection. Closing saves the session and then
 * commits the bundle.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.SchSess;
import hob.lau.SchemeTag;
import hob.te.SchConn;
import hob.te.SchOthers;
import hob.tools.CHM;
import hob.tools.DlgEditFig;
import hob.tools.FigNode;
import hob.tools.HobContext;
import hob.tools.Tie;

import java.awt.Frame;
import java.beans.PropertyVetoException;

/**
 * 会话编辑窗口。
 *
 */
public final class DlgEditSess extends DlgEditFig
{
	SchemeTag tag;
	SchSess sess;
	String keyLastSel;

	public DlgEditSess(BundleTE bundle, Frame parent, SchemeTag sessTag)
	{
		super(parent);
		setProp("te.bundle", bundle);
		tag = sessTag;
		sess = (SchSess)bundle.getScheme(32768,
			tag.schemeID, tag.member, null);
		setProp("te.sess", sess);
		// Concatenating type, member and ID gives a per-session key; for example, type 32768,
		// member "M1" and ID 5 give "32768M15".
		keyLastSel = tag.typ + tag.member + tag.schemeID;

		SchOthers schOthers = (SchOthers)sess.getScheme(bundle, 229133);
		if (schOthers != null)
		{	//	got Others scheme
			String val = schOthers.getVal("menu");
			if (val != null)
			{	//	got value
				// A "Yes" value for menu, in any case, sets bEnable to false; a missing Others
				// scheme or value leaves bEnable unchanged.
				bEnable = !val.equalsIgnoreCase("Yes");
			}
		}
	}

	public void fillTree()
	{
		//	设置标题
		BundleTE bundle = (BundleTE)getProp("te.bundle");
		this.setTitle(CHM.msgFormat(getRes(), "\u0c1a",
			new Object[]{bundle.getMember(null).getName()}));

		TieSess tieRoot = new TieSess(this, tag);
		setRootTie(tieRoot);

		int[] schTypes = BundleTE.getSchemeTypes(sess.isPrinter() ?
			/*printer*/512 : 256);
		TieSch defTieSch = null;
		FigNode figNodeSel = null;

		Integer lastSchTypeSel = (Integer)HobContext.getFeature(keyLastSel);
		for (int nType = 0; nType < schTypes.length; nType++)
		{
			if (schTypes[nType] == 228618)
			{	//	this scheme type is not shown in the tree
				continue;
			}
			TieLblSchSel tieSchTypeLbl = new TieLblSchSel(this, schTypes[nType]);
			tieRoot.addChild(tieSchTypeLbl);
			if (lastSchTypeSel != null && lastSchTypeSel.intValue() == schTypes[nType])
			{	//	select method set
				figNodeSel = tieSchTypeLbl.getFigNode();
			}
			SchemeTag tagSel = sess.getSchemeTag(schTypes[nType]);
			SchemeTag tags[] = bundle.getSchemes(schTypes[nType], 2,
				0, false);
			SchemeTag.sort(tags, false);
			boolean bFound = false;
			// bdef is reset for each type, so a <default> tie found under an earlier type is never
			// used as this type's fallback.
			boolean bdef = false;
			for (int nScheme = 0; nScheme < tags.length; nScheme++)
			{	//	For each same scheme type
				// For printer sessions, the connection scheme is loaded into the tag itself so
				// that its connType can be tested before the tie is created.
				if (sess.isPrinter() &&
					schTypes[nType] == 229121)
				{	//	for printer, skip connections with type bit 0x1000
					tags[nScheme].scheme = bundle.getScheme(229121,
						tags[nScheme].schemeID, tags[nScheme].member, null);
					if ((((SchConn)tags[nScheme].scheme).connType &
						0x1000) != 0)
					{
						continue;
					}
				}

				TieSch tieSch = new TieSch(this, tags[nScheme]);
				tieSchTypeLbl.addChild(tieSch);

				if (tags[nScheme].name.equals("<default>"))
				{	//	contextual default scheme
					defTieSch = tieSch;
					bdef = true;
				}

				if (tagSel.schemeID == tags[nScheme].schemeID &&
					tagSel.member.equalsIgnoreCase(tags[nScheme].member))
				{	//	Current one
					tieSchTypeLbl.setSel(tieSch, false);
					bFound = true;
				}
			}//	for each same scheme type
			// If the session's scheme was not among the listed ones, this type's <default> tie is
			// marked instead, when one exists.
			if (!bFound && bdef)
			{	//	set default scheme
				tieSchTypeLbl.setSel(defTieSch, false);
			}
		}

		connectionFigNode = (FigNode)tieRoot.getFigNode().getChildAt(0);
		try
		{
			// With no remembered type, or when that type is no longer listed, the first type label
			// is selected.
			if (figNodeSel == null)
			{	//	first one
				fig.setSelected((FigNode)tieRoot.getFigNode().getChildAt(0));
			}
			else
			{	//	set last selected item
				fig.setSelected(figNodeSel);
			}
		}
		catch (PropertyVetoException excep) {}
	}

	/**
	 *  有"设置"按钮与否
	 */
	protected final boolean hasSet()
	{
		return	true;
	}

	protected final boolean hasLookup()
	{
		return	false;
	}

	protected final void onLookup()
	{
	}

	protected void onClosed()
	{
		Tie actTie = getActive();
		// Stored as 0 when the active tie is neither a type label nor a scheme tie.
		int lastSchTypeSel = 0;
		if (actTie instanceof TieLblSchSel)
		{	//	select type only
			lastSchTypeSel = ((TieLblSchSel)actTie).schType;
		}
		else if (actTie instanceof TieSch)
		{	//	schemeTie
			lastSchTypeSel = ((TieSch)actTie).getTag().typ;
		}
		HobContext.setFeature(keyLastSel, new Integer(lastSchTypeSel));
		BundleTE bundle = (BundleTE)getProp("te.bundle");
		// The session is saved before the commit, so the commit includes it.
		bundle.saveScheme(sess);
		bundle.commit();

		super.onClosed();
	}

	public final SchSess getSess()
	{
		return sess;
	}
}//	public final class DlgEditSess
