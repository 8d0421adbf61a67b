package hob.te.conf;

import hob.lau.Svc;
import hob.te.Macro;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Proveable;
import hob.tools.Spacer;
import hob.tools.TFHandler;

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
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

/**
 * Dialog fuer den SetVar-Befehl.
 */
public final class DlgMcrSetVar
	extends Dialog
	implements Proveable, ActionListener, KeyListener, TextListener
{
	/** Referenz auf das Dialog-Sheet. */
	protected PgMacro pgMcr;
	/** Edit-Mode. */
	protected boolean edit;
	/** Ressourcen-Referenz. */
	protected ResourceBundle resCom;
	/** Ressourcen-Referenz TE-Text. */
	protected ResourceBundle resTeSat;
	/** Hilfsklasse zur Dialogpruefung. */
	protected ProveAid proveAid;
	/** Liste. */
	protected List cmds;
	/** Dirty-Flag. */
	protected boolean dirty;
	/** Hilfs-Button. */
	protected Button btnHelp;
	/** Textfeld fuer die Startposition. */
	protected TextField fldStart;
	/** Textfeld fuer die Laenge. */
	protected TextField fldLength;
	/** Variable Name. */
	protected TextField fldVarName;
	/** Anzeige des Befehls. */
	protected Label lblViewCmd;

	/**
	 * Standard-Konstruktor.
	 * @param pg Property-Page des Makros.
	 * @param edit Edit Mode.
	 */
	public DlgMcrSetVar(final PgMacro pg, final boolean edit)
	{
		super(AHM.getNearestFrame(pg), true);

		this.pgMcr = pg;
		this.edit = edit;

		resCom = Svc.getResourceBundle((byte) 0);
		resTeSat = Svc.getResourceBundle((byte) 1);
		cmds = pgMcr.getCmdsLst();
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#addNotify()
	 */
	@Override
	public final void addNotify()
	{
		// carry() runs before the peer is created, so the loaded values are in the fields when the
		// dialog is shown.
		proveAid = new ProveAid(this, false, this);
		proveAid.carry();

		super.addNotify();
	}

	/**
	 * @return dirty
	 */
	public final boolean isDirty()
	{
		return dirty;
	}

	/**
	 * @param dirty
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
		setTitle(CHM.getResourceString(
				Svc.getResourceBundle((byte) 6),
				"\u08c5"));

		setSize(CHM.getResourceDim(resTeSat, "\u08db"));
		AHM.centerComponent(this);

		setBackground(SystemColor.control);

		BorderPanel cenPanel = new BorderPanel(0);
		BorderPanel botPanel = new BorderPanel(0);

		Panel rightPanel = new Panel();

		btnHelp = new Button(CHM.getResourceString(resCom, "\u0102"));
		btnHelp.addActionListener(this);

		fldStart = new TextField(6);
		fldLength = new TextField(6);

		fldVarName = new TextField(30);

		// Start and length are registered with TFHandler using the same arguments, 1 and 4.
		TFHandler.register(fldStart, 1, 4);
		TFHandler.register(fldLength, 1, 4);

		fldStart.addKeyListener(this);
		fldLength.addKeyListener(this);
		fldVarName.addKeyListener(this);
		// Only the name field has a text listener; the number fields update the preview through
		// keyReleased.
		fldVarName.addTextListener(this);

		lblViewCmd = new Label("SetVar()");

		cenPanel.setLayout(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();

		gbc.insets = new Insets(5, 5, 5, 5);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;

		// first row
		gbc.weighty = 0;
		gbc.gridwidth = 1;

		gbc.weightx = 0;
		cenPanel.add(
				new Label(CHM.getResourceString(resTeSat, "\u08f9")),
				gbc);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;
		cenPanel.add(fldStart, gbc);

		// second row
		gbc.gridwidth = 1;
		gbc.weightx = 0;
		cenPanel.add(
				new Label(CHM.getResourceString(resTeSat, "\u09b0")),
				gbc);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;
		cenPanel.add(fldLength, gbc);

		// third row
		gbc.gridwidth = 1;
		gbc.weightx = 0;
		cenPanel.add(
				new Label(CHM.getResourceString(resTeSat, "\u08fa")),
				gbc);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.weightx = 1.0;
		cenPanel.add(fldVarName, gbc);

		// spacer
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.weighty = 1.0;
		cenPanel.add(new Spacer(), gbc);

		rightPanel.setLayout(new GridBagLayout());

		// buttons
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridheight = 1;
		rightPanel.add(
				proveAid.makeOkButton(CHM.getResourceString(resCom, "\u0100")),
				gbc);
		rightPanel.add(
				proveAid.makeCancelButton(
						CHM.getResourceString(
								resCom,
								"\u0101")),
				gbc);
		gbc.gridheight = GridBagConstraints.REMAINDER;
		rightPanel.add(btnHelp, gbc);

		botPanel.setLayout(new GridLayout(1, 1));
		botPanel.add(lblViewCmd);

		// The dialog keeps the default Dialog BorderLayout, which these region names rely on.
		add(cenPanel, "Center");
		add(botPanel, "South");
		add(rightPanel, "East");
	}

	/**
	 * Prueft die Benutzereingaben im Dialog.
	 * @throws ProveException Falls irgendeine Eingabe ungueltig war.
	 */
	public final void onProve() throws ProveException
	{
		// Allowed ranges: start 1 to 9999, length 1 to 200, trimmed name 1 to 50 characters.
		ProveAid.proveIntFld(fldStart, 1, 9999);
		ProveAid.proveIntFld(fldLength, 1, 200);
		ProveAid.proveStr(fldVarName, fldVarName.getText().trim(), 1, 50);

		// The length check uses the trimmed name, but this check uses the untrimmed text, so
		// leading or trailing blanks are rejected here.
		proveVarName();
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
				String cmd = cmds.getSelectedItem();

				lblViewCmd.setText(cmd);
				String[] cmdArgs = Macro.getCmdArgs(
						24,
						cmd);

				// Only a command with exactly three arguments fills the fields; otherwise they
				// stay empty and only the preview shows the old text.
				if (cmdArgs != null
						&& cmdArgs.length == 3)
				{
					fldStart.setText(cmdArgs[0]);
					fldLength.setText(cmdArgs[1]);

					fldVarName.setText(cmdArgs[2]);
				}
			}
		}
		else
		{
			// With nothing selected, index is -1: adding then inserts at 0, and a replace in edit
			// mode gets -1.
			int index = cmds.getSelectedIndex();

			if (edit)	// replace
			{
				cmds.replaceItem(
						lblViewCmd.getText(),
						index);
			}
			else	// add after
			{
				index++;
				cmds.add(lblViewCmd.getText(), index);
			}
			// The changed entry is selected and the macro page is marked dirty so that it will be
			// saved.
			cmds.select(index);
			pgMcr.setDirty(true);
		}
	}

	/**
	 * Prueft den Namen der Variablen.
	 * @throws ProveException Falls das Prueffeld ungueltig war.
	 */
	public final void proveVarName() throws ProveException
	{
		String vName = fldVarName.getText();

		// Spaces, brackets and '=' are not allowed in the variable name.
		if (vName.indexOf(' ') != -1
				|| vName.indexOf('[') != -1
				|| vName.indexOf(']') != -1
				|| vName.indexOf('=') != -1)
		{
			throw new ProveException(
					CHM.getResourceString(resTeSat, "\u08ff"),
					fldVarName);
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
		if (e.getSource() == btnHelp)
		{
			CHM.showDoc(resTeSat, "DlgMcrSetvar.html");
		}
	}

	//
	// KeyListener-Interfaces
	//

	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyTyped(KeyEvent e)
	{
	}

	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyReleased(KeyEvent e)
	{
		updateViewCmd();
	}

	/* (non-Javadoc)
	 * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
	 */
	@Override
	public void keyPressed(KeyEvent e)
	{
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
		// The preview is built from the raw field texts, for example start 3, length 10, name x
		// gives SetVar (3,10,x).
		Object[] args =
		{
			"SetVar",
			fldStart.getText(),
			fldLength.getText(),
			fldVarName.getText()
		};
		String format = "{0} ({1},{2},{3})";
		format = CHM.msgFormat(format, args);
		lblViewCmd.setText(format);
	}
}
