/*
 * Shows a modal dialog for building one window macro command, either to edit the command selected
 * in the macro page's command list or to insert a new one after it. Six radio buttons pick the
 * action: hide, show, maximize, minimize, restore or change name. For a name change, a checkbox
 * and a text field supply the name. Every change to these controls rebuilds the command text in a
 * preview label through updateViewCmd. onCarry(true) parses the selected command into the
 * controls, and onCarry(false) writes the preview text back into the list and marks the page
 * dirty.
 */
package hob.te.conf;

import hob.lau.Svc;
import hob.te.Macro;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Proveable;
import hob.tools.Spacer;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

public final class DlgMcrWin extends Dialog
	implements Proveable, ActionListener, ItemListener, KeyListener, TextListener
{


	/**
	 * The dialog is modal and owned by the frame nearest to pgMcr; edit decides whether
	 * onCarry(false) replaces the selected list entry or inserts a new one after it.
	 */
	public DlgMcrWin( PgMacro pgMcr, boolean edit )
	{
		super ( AHM.getNearestFrame( pgMcr ), true );

		this.pgMcr	= pgMcr;
		this.edit	= edit;
        this.resCom = Svc.getResourceBundle( (byte) 0 );
		// The page's command list is kept here, and not copied, so onCarry reads its selection and
		// writes the finished command straight into it.
		this.cmds	= pgMcr.getCmdsLst();
	}



	/**
	 * proveAid is created before super.addNotify so that it exists when onAddComps asks it to make
	 * the OK and Cancel buttons; without it those calls would fail on a null field.
	 */
	public final void addNotify()
	{
		proveAid = new ProveAid( this, false, this );
		proveAid.carry();
		super.addNotify();
	}



	public final boolean isDirty()
	{
		return dirty;
	}



	public final void setDirty( boolean dirty )
	{
		this.dirty = dirty;
	}



	public final void onAddComps()
	{
		setSize( CHM.getResourceDim( pgMcr.getRes(), "\u08d9") );
		AHM.centerComponent( this );
		setBackground( SystemColor.control );

		setLayout( new GridBagLayout() );
		GridBagConstraints		gbc	= new GridBagConstraints();		

		BorderPanel				action = 
			new BorderPanel ( CHM.getResourceString( pgMcr.getRes(), "\u0d08" ) );
		nameChg	= 
			new BorderPanel ( CHM.getResourceString( pgMcr.getRes(), "\u08ea" ) );				 
		BorderPanel				view	= 
			new BorderPanel ( );

		try
		{
			action.setAlignStyle( 0 );
			action.setBevelStyle( 0 );
			action.setIPadTop( 0 );
			action.setIPadBottom( 10 );
			action.setIPadSides( 10 );
			nameChg.setAlignStyle( 0 );
			nameChg.setBevelStyle( 0 );
			nameChg.setIPadTop( 0 );
			nameChg.setIPadBottom( 10 );
			nameChg.setIPadSides( 10 );
			view.setBevelStyle( 0 );
			view.setIPadTop( 5 );
			view.setIPadBottom( 5 );
			view.setIPadSides( 5 );
		}
		catch ( PropertyVetoException ignore ){}

		// All six action radio buttons share one CheckboxGroup laid out 3 by 2, and hide starts
		// selected, so exactly one action is always chosen and updateViewCmd always finds a branch
		// that sets args.
		action.setLayout( new GridLayout( 3, 2, 10, 5 ) );

		CheckboxGroup			cbg		= new CheckboxGroup();

		hide	=
			new Checkbox ( CHM.getResourceString( pgMcr.getRes(), "\u08eb" ),
						   cbg, true );
		action.add( hide );
 		show	=
 			new Checkbox ( CHM.getResourceString( pgMcr.getRes(), "\u08ec" ),
 						   cbg, false );
		action.add( show );
		max		= 
			new Checkbox ( CHM.getResourceString( pgMcr.getRes(), "\u08ed" ),
						   cbg, false );
		action.add( max );
		min		= 
			new Checkbox ( CHM.getResourceString( pgMcr.getRes(), "\u08ef" ),
						   cbg, false );
		action.add( min );
		restore	= 
			new Checkbox ( CHM.getResourceString( pgMcr.getRes(), "\u08f0" ),
						   cbg, false );					   
		action.add( restore );
		cngName=	 
			new Checkbox ( CHM.getResourceString( pgMcr.getRes(), "\u08ea" ),
						   cbg, false );
		action.add( cngName );
		
		// Inside the name panel, defName fills the whole first row, and lblName and the name field
		// share the last row, with the field taking the spare width.
		nameChg.setLayout( new GridBagLayout() );

		defName			=
			new Checkbox ( CHM.getResourceString( resCom, "\u0929" ), false );

		gbc.weightx		= 1.0;
		gbc.weighty		= 1.0;
		gbc.fill		= GridBagConstraints.HORIZONTAL;
		gbc.gridwidth	= GridBagConstraints.REMAINDER;
		gbc.gridheight	= GridBagConstraints.RELATIVE;

		nameChg.add( defName, gbc );

		lblName			=
			new Label( CHM.getResourceString( pgMcr.getRes(), "\u0930" ) );

		gbc.weightx		= 0.0;
		gbc.gridwidth	= GridBagConstraints.RELATIVE;
		gbc.gridheight	= GridBagConstraints.REMAINDER;

		nameChg.add( lblName, gbc );			

		name			=
			new TextField( "" );

		gbc.weightx		= 1.0;
		gbc.gridwidth	= GridBagConstraints.REMAINDER;

		nameChg.add( name, gbc );

		view.setLayout( new GridLayout( 1, 1 ) );

		viewCmd			= new Label();

		view.add( viewCmd );

		// The action panel sits at the left, three rows tall; the OK, Cancel and help buttons are
		// stacked in the cells to its right, one per row.
		gbc.weighty		= 0.9;
		gbc.fill		= GridBagConstraints.BOTH;
		gbc.gridwidth	= GridBagConstraints.RELATIVE;
		gbc.gridheight	= 3;
		add( action, gbc );

		gbc.weightx		= 0.0;
		gbc.weighty		= 0.3;
		gbc.fill		= GridBagConstraints.HORIZONTAL;
		gbc.gridwidth	= GridBagConstraints.REMAINDER;
		gbc.gridheight	= 1;
		gbc.insets		= new Insets( 5, 0, 0, 5 );

		add( proveAid.makeOkButton( CHM.getResourceString( resCom, "\u0100" ) ), gbc );

		gbc.insets		= new Insets( 0, 0, 0, 5 );

		add( proveAid.makeCancelButton( CHM.getResourceString( resCom, "\u0101" ) ), gbc );
				
		help			= 
			new Button ( CHM.getResourceString( resCom, "\u0102" ) );

		add(help, gbc );

		gbc.weightx		= 1.0;
		gbc.weighty		= 1.0;
		gbc.fill		= GridBagConstraints.BOTH;
		gbc.gridwidth	= GridBagConstraints.RELATIVE;
		gbc.gridheight	= GridBagConstraints.RELATIVE;
		gbc.insets		= new Insets( 0, 0, 0, 0 );
		
		// The name panel goes below the action panel with a spacer to its right, and the preview
		// panel takes the remaining bottom row across the full width.
		add( nameChg, gbc );

		gbc.weightx		= 0.0;
		gbc.gridwidth	= GridBagConstraints.REMAINDER;
		add( new Spacer(), gbc );
		
		gbc.weightx		= 1.0;
		gbc.weighty		= 0.0;		
		gbc.insets		= new Insets( 0, 10, 0, 10 );
		gbc.fill		= GridBagConstraints.HORIZONTAL;
		gbc.gridheight	= GridBagConstraints.REMAINDER;
		
		add( view, gbc );

		setTitle( CHM.getResourceString( Svc.getResourceBundle( (byte) 6 ), "\u08b7" ) );


		// Radio and checkbox changes reach itemStateChanged, and name edits reach both keyReleased
		// and textValueChanged, so the preview follows every input.
		hide.addItemListener( this );
		show.addItemListener( this );
		max.addItemListener( this );
		min.addItemListener( this );
		restore.addItemListener( this );
		cngName.addItemListener( this );
		defName.addItemListener( this );		
		name.addKeyListener( this );
		name.addTextListener( this );
		help.addActionListener( this );
	}


	/**
	 * Validation only matters for a name change with a typed name; in that case the name field is
	 * checked by ProveAid.proveStrFld with the bounds 1 and 230. Other actions carry no name and
	 * pass without checks.
	 */
	public final void onProve()
				 throws ProveException
	{
		if ( cngName.getState() )
		{
			if ( !defName.getState() )
			{
				ProveAid.proveStrFld( name, 1, 230 );
			}
		}
	}


	/**
	 * The load path marks the dialog dirty at once, so OK writes back even if nothing is changed.
	 * The save path puts the preview text into the command list.
	 */
	public final void onCarry( boolean load )
	{
		if ( load )
		{
			setDirty( true );
			if ( edit )
			{
				String			cmd		= 
					(String) cmds.getSelectedItem();
				viewCmd.setText( cmd );

				// Missing arguments give null, and then the controls keep their defaults: hide
				// selected, no default name and an empty name field.
				String []		val		= Macro.getCmdArgs( 9, cmd );

				if ( val != null )
				{
					if ( val[0].equals( "Hide" ) )
						hide.setState( true );
					else if ( val[0].equals( "Show" ) )
						show.setState( true );
					else if ( val[0].equals( "Maximize" ) )
						max.setState( true );
					else if ( val[0].equals( "Minimize" ) )
						min.setState( true );
					else if ( val[0].equals( "Restore" ) )
						restore.setState( true );				
					else if ( val[0].equals( "CngName" ) )
						cngName.setState( true );

					// Only a two-argument command carries a name, for example CngName with "Foo"
					// written in quotes. Stripping the quotes gives Foo, which goes into the
					// field. A pair of empty quotes gives an empty string, which ticks defName
					// instead.
					if ( val.length == 2 )
					{
						// strip the enclosing quotes of the name argument
						val[1] = val[1].substring( 1, val[1].length() - 1 );
						val[1] = Macro.convertString( val[1], load );
						if ( val[1].length() == 0 )
							defName.setState( true );
						else
							name.setText( val[1] ); 
					}
				}
			}
			// The preview is rebuilt from the controls and not kept from the list, so what is
			// saved is always the dialog's own format of the command.
			updateViewCmd();
		}
		else
		{
			int				index	= cmds.getSelectedIndex();

			if ( edit )
			{
				cmds.replaceItem( viewCmd.getText(), index );
			}
			else
			{
				// A new command goes right after the selected one: with index 2 selected, it is
				// inserted at 3 and then selected. With no selection, getSelectedIndex gives -1,
				// so it goes in at 0.
				cmds.add( viewCmd.getText(), ++index );
			}
			cmds.select( index );
			pgMcr.setDirty( true );
		}
	}


	/**
	 * The name panel and defName are enabled only while the change-name action is chosen. The
	 * label and text field also need defName unticked, because a ticked defName sends an empty
	 * name.
	 */
	public final void onGreyComps()
	{
		boolean			enable = cngName.getState();

		nameChg.setEnabled( enable );
		defName.setEnabled( enable );
		lblName.setEnabled( enable && !defName.getState() );
		name.setEnabled( enable && !defName.getState() );
	}


	/**
	 * Only the help button is registered here, so the source check only triggers the help page.
	 */
	public void actionPerformed( ActionEvent e )
	{
		Object			obj = e.getSource();

		if ( obj.equals( help ) )
		{
			CHM.showDoc( pgMcr.getRes(), "DlgMcrWindow.html" );
		}
	}


	/**
	 * Any radio or defName change can switch between the name and no-name forms, so both the
	 * enabled state and the preview are refreshed.
	 */
	public void itemStateChanged( ItemEvent e )
	{
		onGreyComps();
		updateViewCmd();
	}


	public void keyPressed( KeyEvent e )
	{}


	public void keyReleased( KeyEvent e )
	{
		updateViewCmd();
	}


	public void keyTyped( KeyEvent e )
	{}


	public void textValueChanged( TextEvent e )
	{
		updateViewCmd();
	}
	

	/**
	 * The command text is built from a pattern and an args array. For example, with maximize
	 * chosen, the pattern "{0} ({1})" and the args Window and Maximize give Window (Maximize).
	 * With a name change to Foo, the pattern gives Window (CngName, "Foo"), and a ticked defName
	 * gives Window (CngName, "").
	 */
	protected final void updateViewCmd()
	{
		String	str		= "";
		Object[] args	= null;		

		if ( cngName.getState() )
		{
			str	= "{0} ({1}, \"{2}\")";
			if ( ! defName.getState() )
			{
				// The typed name is passed through Macro.convertString with false, the opposite of
				// the true that onCarry uses when reading a name back.
				args = new Object[] { "Window", "CngName",
									  Macro.convertString( name.getText(), false ) };
			}
			else
			{
				args = new Object[] { "Window", "CngName", "" };
			}
		}
		else
		{
			str = "{0} ({1})";
			if ( hide.getState() )
			{
				args = new Object[] { "Window", "Hide" };
			}
			else
			{
				if( show.getState() )
					args = new Object[] { "Window", "Show" };
				else
				{
					if ( max.getState() )
					{
						args = new Object[] { "Window", "Maximize" };
					}
					else
					{
						if ( min.getState() )
						{
							args = new Object[] { "Window", "Minimize" };
						}
						else
						{
							if ( restore.getState() )
							{
								args = new Object[] { "Window", "Restore" };
							}
						}
					}
				}
			}
		}
		
		str = CHM.msgFormat( str, args );
		viewCmd.setText( str );
	}


	private Checkbox			hide, show, max, min, restore;
	private BorderPanel			nameChg;
	private Checkbox			cngName, defName;
	private Label				lblName;
	private TextField			name;
	protected ProveAid			proveAid;
	/**
	 * Set to true on every load by onCarry and read through isDirty.
	 */
	protected boolean			dirty;

	protected PgMacro			pgMcr;
	protected	boolean			edit;
	protected	ResourceBundle	resCom;
	protected	List 			cmds;
	protected	Button			help; 
	protected	Label			viewCmd;
}
