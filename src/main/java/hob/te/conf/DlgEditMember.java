/*
 * Member editor built on DlgEditFig. fillTree builds a tree rooted at the bundle's current member,
 * with one branch for sessions and one for schemes grouped by type, and marks items owned by other
 * members separately. The constructor only stores the bundle under the te.bundle property, and
 * every method reads it back from there. In SatMode "0" a Verify button checks every session's
 * scheme references and reports the broken sessions. Lookup searches where the active scheme is
 * used, and closing commits the bundle before the base class closes. getResParams maps a scheme
 * type to a pair of resource keys.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.SchSess;
import hob.lau.SchemeTag;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.DlgEditFig;
import hob.tools.FigNode;
import hob.tools.HobContext;
import hob.tools.MessageDialog;
import hob.tools.Sheet;
import hob.tools.Tie;
import hob.tools.TieLbl;
import hob.tools.schemelookup.DlgSchLookup;
import hob.tools.schemelookup.SchemeInfo;

import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;

import javax.swing.JButton;

/**
 * 成员编辑窗口，列出会话及各类方案。
 */
public final class DlgEditMember extends DlgEditFig
{
	/**
	 * Created only when fillTree runs in SatMode "0"; otherwise it stays null, and actionPerformed
	 * then passes every event to the base class.
	 */
	protected JButton btnVerify;

	//	构造
	public DlgEditMember(BundleTE bundle, Frame parent)
	{
		super(parent);
		setProp("te.bundle", bundle);
	}

	/**
	 *  填充整个树（Figure树）
	 */
	public void fillTree()
	{
		setTitle(CHM.getResourceString(getRes(), "\u0c19"));
		BundleTE bundle = (BundleTE)getProp("te.bundle");
		// getMember(null) is the member whose items count as own below, compared
		// case-insensitively by MID.
		TieMember tieRoot = new TieMember(this, bundle.getMember(null));
		setRootTie(tieRoot);

		TieLbl tieLbl = new TieLblSessions(this);
		tieRoot.addChild(tieLbl);
		SchemeTag[] tags = bundle.getSchemes(32768, 2, 768, false);
		SchemeTag.sort(tags, false);
		// A session owned by another member is shown, as a TieLblUnOwn, only when it is not
		// replicable; replicable sessions of other members are left out of the tree.
		for (int nSess = 0; nSess < tags.length; nSess++)
		{	//	For each session
			if (tags[nSess].member.equalsIgnoreCase(bundle.getMember(null).getMID()))
			{	//	own session
				tieLbl.addChild(new TieSch(this, tags[nSess]));
			}
			else if (!((SchSess)bundle.getScheme(tags[nSess].typ, tags[nSess].schemeID,
				tags[nSess].member, null)).m_bReplicable)
			{	//	non-replicable session of another member
				TieLblUnOwn tLbl = new TieLblUnOwn(this, tags[nSess].typ, tags[nSess]);
				tieLbl.addChild(tLbl);
			}
		}

		tieLbl = new TieLbl(this, 3, getRes().getString("\u0455"), "\u0c04", true);
		tieLbl.setIconRes("\u0c35");
		tieRoot.addChild(tieLbl);
		int[] schTypes = BundleTE.getSchemeTypes(768);
		for (int nType = 0; nType < schTypes.length; nType++)
		{	//	For each scheme type
			// Type 228618 gets no label. Unlike sessions, schemes of other members are always
			// listed here, as TieLblUnOwn.
			if (schTypes[nType] != 228618)
			{
				TieLblSch tieSubLbl = new TieLblSch(this, schTypes[nType]);
				tieLbl.addChild(tieSubLbl);
				tags = bundle.getSchemes(schTypes[nType], 2, 0, false);
				SchemeTag.sort(tags, false);
				for (int nScheme = 0; nScheme < tags.length; nScheme++)
				{
					if (tags[nScheme].member.equalsIgnoreCase(bundle.getMember(null).getMID()))
					{	//	own scheme
						tieSubLbl.addChild(new TieSch(this, tags[nScheme]));
					}
					else
					{	//	scheme of another member
						TieLblUnOwn tLbl = new TieLblUnOwn(this, tags[nScheme].typ, tags[nScheme]);
						tieSubLbl.addChild(tLbl);
					}
				}
			}
		}

		// Index 1 is taken to be the schemes label added second under the root, and index 0 its
		// first type label, assuming the fig nodes follow the addChild order above. Reordering
		// those calls changes which node becomes connectionFigNode.
		FigNode fg = (FigNode)tieRoot.getFigNode().getChildAt(1);
		connectionFigNode = (FigNode)fg.getChildAt(0);
		Panel p = (Panel)btnClose.getParent();
		// Close is removed and added again after Verify so that Verify appears before it in the
		// panel.
		if (HobContext.getFeature("SatMode").equals("0"))
		{	//	insert Verify button before Close
			p.remove(btnClose);
			btnVerify = new JButton(CHM.getResourceString(getRes(), "\u09ed"));
			p.add(btnVerify);
			p.add(btnClose);
			btnVerify.addActionListener(this);
		}
	}

	protected final boolean hasSet()
	{
		return	false;
	}

	protected final boolean hasLookup()
	{
		return	true;
	}

	/**
	 * Shows where the active scheme is used; nothing happens where the active tie is no scheme
	 * of the member.
	 */
	protected final void onLookup()
	{
		try
		{
			//	Get schemes by specific name
			BundleTE bundle = (BundleTE)getProp("te.bundle");
			Tie actTie = getActive();
			// Only scheme ties carry a tag to look up; labels and other members' entries return
			// without a lookup.
			if (!(actTie instanceof hob.te.conf.TieSch))
				return;
			SchemeInfo objSchLookup = new SchemeInfo();

			objSchLookup.str_schowner_id = bundle.getSMid();
			objSchLookup.ch_schowner_type = bundle.getSMType();

			objSchLookup.str_sch_name = actTie.getName();
			objSchLookup.im_sch_id = ((hob.te.conf.TieSch)actTie).getTag().scheme.getID();
			objSchLookup.ch_schowner_type = bundle.getSMType();
			// The low byte of the type selects the attribute name. For example, 229121 & 255 = 1
			// gives "Connection", while 228618 gives 10, which has no case, so the name is null.
			objSchLookup.im_sch_type = ((hob.te.conf.TieSch)actTie).getTag().typ & 255;
			objSchLookup.str_sch_attr_name = get_Scheme_Attr_Name(objSchLookup.im_sch_type);
			objSchLookup.str_sess_attr_name = "SSName";
			objSchLookup.str_cfgfile_name = "hobte.hxml";
			String[] str_tmp_srch_path=new String[2];
			str_tmp_srch_path[0]="\\Sessions\\Display";
			str_tmp_srch_path[1]="\\Sessions\\Printer";
			objSchLookup.str_srch_path = str_tmp_srch_path;
			new DlgSchLookup(this, bundle.getHlSet(), objSchLookup);
		}
		catch (Throwable e)
		{
			// Any failure while building or showing the lookup is only printed, and the editor
			// stays open.
			e.printStackTrace();
		}
	}
	/**
	 * Maps the low byte of a scheme type to the attribute name the lookup searches for; types
	 * without a case, such as 10 or anything above 18, return null.
	 */
	private static String get_Scheme_Attr_Name(int scheme_type)
	{
		switch (scheme_type)
		{
			case 1:
				return "Connection";
			case 2:
				return "LocalPrn";
			case 3:
				return "FileTransfer";
			case 4:
				return "Toolbar";
			case 5:
				return "Display";
			case 6:
				return "Keyboard";
			case 7:
				return "Mouse";
			case 8:
				return "Keypad";
			case 9:
				return "Hotspots";
			case 11:
				return "Macro";
			case 12:
				return "Color";
			case 13:
				return "Others";
			case 14:
				return "ConnPool";
			case 15:
				return "Menu";
			case 16:
				return "ConvTbl";
			case 17:
				return "HostPrn";
			case 18:
				return "Hllapi";
			default:
				return null;
		}
	}

	protected void onClosed()
	{	//	修改设置
		BundleTE bundle = (BundleTE)getProp("te.bundle");
		// All bundle changes made in this editor are committed before the base class runs its own
		// closing steps.
		bundle.commit();

		super.onClosed();
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == btnVerify)
		{
			Sheet sh = getSheet();
			// The open session sheet is carried back first, so its pending choices are the ones
			// being checked.
			if (sh instanceof ShSess)
			{	//	carry back
				sh.onCarry(false);
			}

			BundleTE bundle = (BundleTE)getProp("te.bundle");
			String sessList = "";
			SchemeTag[] tags = bundle.getSchemes(32768, 0,
				768, false);
			for (int i = 0; i < tags.length; i++)
			{	//	Verify each session
				SchSess sess = (SchSess)bundle.getScheme(tags[i].typ, tags[i].schemeID,
					tags[i].member, null);
				// Each session is checked against either the printer or the display scheme types,
				// depending on isPrinter.
				int[] schTypes = BundleTE.getSchemeTypes(sess.isPrinter() ?
					512/*printer*/ : 256/*display*/);
				for (int j = 0; j < schTypes.length; j++)
				{	//	For each scheme type
					SchemeTag chosenScheme = sess.getSchemeTag(schTypes[j]);
					// A session fails when its connection scheme is left at ID 0, or when any
					// chosen non-zero scheme no longer resolves through getSchemeAsIs. break stops
					// at the first failure, so each session is named at most once.
					if (chosenScheme.schemeID == 0)
					{	//	use default
						if (chosenScheme.typ == 229121)
						{	//	connection scheme only
							sessList += "\"" + sess.getName() + "\", ";
							break;
						}
					}
					else
					{	//	Check existence of scheme
						if (bundle.getSchemeAsIs(chosenScheme.typ, chosenScheme.schemeID,
							chosenScheme.member) == null)
						{	//	scheme does not exist
							sessList += "\"" + sess.getName() + "\", ";
							break;
						}
					}
				}//	for each scheme no
			}//	for each session
			if (sessList.length() > 0)
			{	//	got invalid session
				// Drops the trailing separator; for example, "A", "B",  becomes "A", "B".
				sessList = sessList.substring(0, sessList.length() - 2);
				int ans = MessageDialog.messageBox(AHM.getNearestFrame(this),
					CHM.getResourceString(getRes(), "\u09eb") + sessList,
					1);
				// On OK the first root child, the sessions label, is selected and expanded so the
				// named sessions are visible; a veto leaves the selection as it was.
				if (ans == MessageDialog.OK)
				{	//	show sessions
					try
					{
						fig.setSelected((FigNode)fig.getRoot().getChildAt(0));
						FigNode sel = fig.getSelected();
						sel.setExpanded(true);
						repaint();
					}
					catch (PropertyVetoException excep){}
				}
			}
			else
			{	//	all sessions valid
				MessageDialog.messageBox(AHM.getNearestFrame(this),
					CHM.getResourceString(getRes(), "\u09ec"),
					1);
			}

			return;
		}
		//	not Verify
		super.actionPerformed(e);
	}//	public void actionPerformed(ActionEvent e)

	/**
	 * Returns a new pair of resource keys for a scheme type; any type without a case falls back to
	 * the default pair.
	 */
	public static String[] getResParams(int schTyp)
	{
		String params[] = new String[2];

		switch (schTyp)
		{
		case 32768:
			params[0] = "\u0c05";
			params[1] = "\u0c34";
			break;

		case 229132:
			params[0] = "\u0c11";
			params[1] = "\u0c28";
			break;

		case 229121:
			params[0] = "\u0c06";
			params[1] = "\u0c1d";
			break;

		case 228610:
			params[0] = "\u0c07";
			params[1] = "\u0c1e";
			break;

		case 228611:
			params[0] = "\u0c08";
			params[1] = "\u0c1f";
			break;

		case 229124:
			params[0] = "\u0c09";
			params[1] = "\u0c20";
			break;

		case 228613:
			params[0] = "\u0c0a";
			params[1] = "\u0c21";
			break;

		case 228614:
			params[0] = "\u0c0b";
			params[1] = "\u0c22";
			break;

		case 228615:
			params[0] = "\u0c0c";
			params[1] = "\u0c23";
			break;

		case 228616:
			params[0] = "\u0c0d";
			params[1] = "\u0c24";
			break;

		case 228617:
			params[0] = "\u0c0e";
			params[1] = "\u0c25";
			break;

		case 228618:
			params[0] = "\u0c0f";
			params[1] = "\u0c26";
			break;

		case 228619:
			params[0] = "\u0c10";
			params[1] = "\u0c27";
			break;

		case 229133:
			params[0] = "\u0c12";
			params[1] = "\u0c29";
			break;

		case 229134:
			params[0] = "\u0c13";
			params[1] = "\u0c2a";
			break;

		case 229135:
			params[0] = "\u0c14";
			params[1] = "\u0c2b";
			break;

		case 229136:
			params[0] = "\u0c15";
			params[1] = "\u0c2c";
			break;

		case 3601:
			params[0] = "\u0c16";
			params[1] = "\u0c2d";
			break;

		case 3346:
			params[0] = "\u0c17";
			params[1] = "\u0c2e";
			break;
		default:
			params[0] = "\u0c04";
			params[1] = "\u0c35";
		}
		return	params;
	}
}//	public final class DlgEditMember
