/*
 * Lets the user define one SendKey macro command and keeps its text in a label that is shown and
 * stored. A PanelHA holds the key data. Every item or text change in it calls updateViewCmd, which
 * renders that data as command text in viewCmd. onCarry(true) parses the command selected in the
 * macro page's list back into the panel. onCarry(false) writes the label text into that list: it
 * replaces the selected entry in edit mode, otherwise it inserts after it. The list is owned by
 * PgMacro, whose dirty flag is set on write-back.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.Svc;
import hob.te.HobAction;
import hob.te.Macro;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Proveable;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

/**
 * Die Dialogeklasse, die Benutzer zur Definition eines SendKey-Befehls nutzt.
 */
public final class DlgMcrSendkey
	extends Dialog
	implements Proveable, ActionListener, ItemListener, TextListener
{
	/** Hilfsklasse zur Dialogpruefung. */
	protected ProveAid proveAid;
	/** Eigenschaft, ob das Makro verschmutzt und somit speicherwuerdig ist. */
	protected boolean dirty;
	/** Referenz auf das Makro-Property-Sheet. */
	protected PgMacro pgMcr;
	/** Eigenschaft, ob ein Befehl editiert wird. */
	protected boolean edit;
	/** Referenz auf die allgemeine Ressourcendatei. */
	protected ResourceBundle resCom;
	/** Referenz auf die Liste der Befehle. */
	protected List cmds;
	/** Referenz auf dieses SendKey-Panel. */
	protected PanelHA ha;
	/** Referenz auf den Hilfsbutton. */
	protected Button help;
	/** Viewfeld fuer den SendKey-Befehl. */
	protected Label viewCmd;

	/**
	 * Standard-Konstruktor.
	 * @param np Property-Page des Makros.
	 * @param edit Edit Mode.
	 */
	public DlgMcrSendkey(final PgMacro np, final boolean edit)
	{
		// Modal dialog whose owner is the frame nearest to the macro page.
		super(AHM.getNearestFrame(np), true);
		pgMcr = np;
		this.edit = edit;
		ha = new PanelHA(
					false,
					(BundleTE) np.getSheet().getTie().getDlg().getProp(
							"te.bundle"),
					null);
		ha.changeTypes(
				228619,
				1572864);
		// A new command starts as type 1 with empty text, which updateViewCmd renders in the
		// quoted form.
		ha.setHAData(1, "");

		resCom = Svc.getResourceBundle((byte) 0);
		// The page's live list, so onCarry(false) edits the macro's commands directly.
		cmds = pgMcr.getCmdsLst();
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#addNotify()
	 */
	@Override
	public final void addNotify()
	{
		// ProveAid must exist before onAddComps runs, because the OK and Cancel buttons there are
		// made by it, so it is built before super.addNotify.
		proveAid = new ProveAid(this, false, this);
		proveAid.carry();

		super.addNotify();
	}

	/**
	 * Getter fuer das dirty-Flag.
	 * @return Das Dirty-Flag.
	 */
	public final boolean isDirty()
	{
		return dirty;
	}

	/**
	 * Setter fuer das dirty-Flag.
	 * @param dirty Neues Dirty-Flag.
	 */
	@Override
	public final void setDirty(final boolean dirty)
	{
		this.dirty = dirty;
	}

	/**
	 * Setzt alle Komponenten auf den Dialog.
	 */
	public final void onAddComps()
	{
		setSize(CHM.getResourceDim(pgMcr.getRes(), "\u08d1"));
		AHM.centerComponent(this);
		setBackground(SystemColor.control);

		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx = 1.f;
		gbc.weighty = 1.f;
		gbc.insets = new Insets(5, 10, 0, 10);
		gbc.fill = GridBagConstraints.BOTH;
		// The HA panel fills the top-left cell. The button column takes the rest of that row with
		// REMAINDER width. The view panel keeps REMAINDER width and adds REMAINDER height, so it
		// becomes a full-width last row.
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbc.gridheight = GridBagConstraints.RELATIVE;
		add(ha, gbc);

		Panel pnl = new Panel(new GridLayout(3, 1, 0, 20));
		gbc.weightx = 0.;
		gbc.insets = new Insets(15, 0, 5, 15);
		gbc.fill = GridBagConstraints.VERTICAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		add(pnl, gbc);
		pnl.add(proveAid.makeOkButton(CHM.getResourceString(resCom, "\u0100")));
		pnl.add(
				proveAid.makeCancelButton(
						CHM.getResourceString(
								resCom,
								"\u0101")));
		help = new Button(CHM.getResourceString(resCom, "\u0102"));
		pnl.add(help);

		BorderPanel view = new BorderPanel();
		view.setLayout(new GridLayout(1, 1));
		try
		{
			view.setBevelStyle(0);
			view.setIPadTop(5);
			view.setIPadBottom(5);
			view.setIPadSides(5);
		}
		catch (PropertyVetoException e)
		{
		} 
		gbc.weightx = 1.f;
		gbc.weighty = 0.f;
		gbc.insets = new Insets(0, 10, 0, 10);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		add(view, gbc);
		viewCmd = new Label();
		view.add(viewCmd);
		
		setTitle(CHM.getResourceString(
				Svc.getResourceBundle((byte) 6),
				"\u08b0"));

		// The listeners are attached only after all components exist, so updateViewCmd can rely on
		// viewCmd being set.
		ha.addItemListener(this);
		ha.addTextListener(this);
		help.addActionListener(this);
	}

	/**
	 * Prueft die Benutzereingaben im Dialog.
	 * @throws ProveException Falls irgendeine Eingabe ungueltig war.
	 */
	public final void onProve() throws ProveException
	{
		// All validation is left to the panel; the dialog adds no checks of its own.
		ha.validateData();
	}

	/**
	 * Uebertraegt die Benutzeranzeige in den Dialog bzw. aus diesem heraus.
	 * @param toDialog Flag, ob die Werte in den Dialog geladen oder aus diesem
	 * gefuellt werden sollen.
	 */
	public final void onCarry(final boolean toDialog)
	{
		if (toDialog)
		{
			setDirty(true);
			if (edit)
			{
				// Only in edit mode is the selected command parsed. Anything other than exactly
				// one argument leaves the panel at its initial empty text.
				String cmd = cmds.getSelectedItem();
				viewCmd.setText(cmd);
				String[] cmdArgs = Macro.getCmdArgs(
						2,
						cmd);
				if (cmdArgs != null
						&& cmdArgs.length == 1)
				{
					// A quoted argument becomes type 1 text. For example, "ab" or 'ab' is stripped
					// to ab and then passed through convertString with true before it is stored.
					if ((cmdArgs[0].charAt(0) == '"'
							&& cmdArgs[0].charAt(cmdArgs[0].length() - 1)
									== '"')
							|| (cmdArgs[0].charAt(0) == '\''
							&& cmdArgs[0].charAt(cmdArgs[0].length() - 1)
									== '\''))
					{
						cmdArgs[0] = cmdArgs[0].substring(
								1,
								cmdArgs[0].length() - 1);
						cmdArgs[0] = Macro.convertString(
								cmdArgs[0],
								toDialog);
						ha.setHAData(
								1,
								cmdArgs[0]);
					}
					else if ((cmdArgs[0].charAt(0) == '#'
							&& cmdArgs[0].charAt(cmdArgs[0].length() - 1)
									== '#'))
					{
						// A #name# argument is mapped to a token through a fixed table. For
						// example, #userpw# gives "2" and #syscomp# gives "5". An unlisted name
						// leaves token null, and that null is handed to getId.
						String token = null;
						cmdArgs[0] = cmdArgs[0].substring(
								1,
								cmdArgs[0].length() - 1);

						if (cmdArgs[0].equalsIgnoreCase("username"))
						{
							token = "1";
						}
						else if (cmdArgs[0].equalsIgnoreCase("userpw"))
						{
							token = "2";
						}
						else if (cmdArgs[0].equalsIgnoreCase("sessionname"))
						{
							token = "3";
						}
						else if (cmdArgs[0].equalsIgnoreCase("sysuser"))
						{
							token = "4";
						}
						else if (cmdArgs[0].equalsIgnoreCase("syscomp"))
						{
							token = "5";
						}

						// Type 8 is set only when getId accepts the token (result not -1). It
						// stores the action's fullName, which updateViewCmd maps back to the name.
						if (HobAction.getId(
								Integer.MIN_VALUE,
								token,
								2) != -1)
						{
							ha.setHAData(
									8,
									HobAction.fromToken(token).fullName);
						}
					}
					else if (HobAction.getId(
						536870912, cmdArgs[0], 2)
							!= -1)
					{
						// Other arguments are tried as action tokens in two groups. A match in the
						// first group gives type 2 and a match in the second gives type 3, each
						// storing the action's fullName.
						ha.setHAData(
								2,
								HobAction.fromToken(cmdArgs[0]).fullName);
					}
					else if (HobAction.getId(
						805306368, cmdArgs[0], 2)
							!= -1)
					{
						ha.setHAData(
								3,
								HobAction.fromToken(cmdArgs[0]).fullName);
					}
				}
			}

			// Runs in add mode too, so the label shows the default command before any user input.
			updateViewCmd();
		}
		else
		{
			// java.awt.List returns -1 when nothing is selected. In add mode the new command then
			// goes to index 0. With selection 4 it is inserted at 5, and that new entry is
			// selected.
			int index = cmds.getSelectedIndex();
			if (edit)	// replace
			{
				cmds.replaceItem(
						viewCmd.getText(),
						index);
			}
			else	// add after
			{
				index++;
				cmds.add(viewCmd.getText(), index);
			}
			cmds.select(index);
			// Marks the macro page as changed so the edited command list counts as worth saving.
			pgMcr.setDirty(true);
		}
	}

	/**
	 * Greyed oder ungreyed die Komponenten auf dem Dialog.
	 */
	public final void onGreyComps()
	{
	}

	//
	// ActionListener-Interfaces
	//

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		if (source.equals(help))
		{
			// The help page is looked up through the macro page's resources.
			CHM.showDoc(pgMcr.getRes(), "DlgMcrSendkey.html");
		}
	}

	//
	// ItemListener-Interfaces
	//

	/* (non-Javadoc)
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	@Override
	public void itemStateChanged(ItemEvent e)
	{
		// Any change of type keeps the label in step with the panel, which onCarry(false) depends
		// on.
		updateViewCmd();
	}

	//
	// TextListener-Interfaces
	//

	/* (non-Javadoc)
	 * @see java.awt.event.TextListener#textValueChanged(java.awt.event.TextEvent)
	 */
	@Override
	public void textValueChanged(TextEvent e)
	{
		updateViewCmd();
	}

	/**
	 * Aktualisiert die Hauptanzeige mit der Befehlsanzeige.
	 */
	protected final void updateViewCmd()
	{
		// The panel's type selects the argument form. Type 1 is quoted text, type 8 is #name#,
		// types 2 and 9 to 14 use a token from the first action group, and type 3 uses one from
		// the second. Any other type leaves format empty and clears data.
		String format = "";
		int type = ha.getHAType();
		String data = ha.getHAData();

		switch (type)
		{
			case 1 :
			{
				format = "{0} (\"{1}\")";
				// Converted with false, the reverse direction of onCarry's true, so loading and
				// rendering a quoted string round-trip.
				data = Macro.convertString(data, false);
				break;
			}
			case 8 :
			{
				format = "{0} (#{1}#)";
				// Reverses onCarry's name table. For example, the action with token "3" renders as
				// SendKey (#sessionname#).
				HobAction hobAct = HobAction.fromFName(
						Integer.MIN_VALUE,
						data);
				if (hobAct.token.equalsIgnoreCase("1"))
				{
					data = "username";
				}
				else if (hobAct.token.equalsIgnoreCase("2"))
				{
					data = "userpw";
				}
				else if (hobAct.token.equalsIgnoreCase("3"))
				{
					data = "sessionname";
				}
				else if (hobAct.token.equalsIgnoreCase("4"))
				{
					data = "sysuser";
				}
				else if (hobAct.token.equalsIgnoreCase("5"))
				{
					data = "syscomp";
				}
				break;
			}
			case 2 :
			case 9 :
			case 10 :
			case 11 :
			case 12 :
			case 13 :
			case 14 :
			{
				format = "{0} ({1})";
				HobAction hobAct = HobAction.fromFName(
						536870912,
						data);
				data = hobAct.token;
				break;
			}
			case 3 :
			{
				format = "{0} ({1})";
				HobAction hobAct = HobAction.fromFName(
					805306368,
					data);
				data = hobAct.token;
				break;
			}
			default :
			{
				data = "";
				break;
			}
		}
		// {0} is always the command name SendKey and {1} the argument built above.
		Object[] args = {"SendKey", data};
		format = CHM.msgFormat(format, args);
		viewCmd.setText(format);
	}
}
