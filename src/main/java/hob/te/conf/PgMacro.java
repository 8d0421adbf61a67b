/*
 * Configuration page for a macro scheme's ordered command list. onCarry copies command strings
 * between the SchMacro and an AWT List, which is the working copy in between. The add button shows
 * a 29-entry popup built from Macro.cmdsInfo; a chosen row maps to a command type, and addMacro
 * either inserts an argument-less command directly or opens a dialog built with this page. Edit,
 * or an action on the list, opens the dialog for the selected command's type, while up, down and
 * delete rearrange the List directly. enableComp sets button states after each change, and
 * greyComp applies the same rules when the page is greyed.
 */
package hob.te.conf;

import hob.lau.Svc;
import hob.te.Macro;
import hob.te.SchMacro;
import hob.tools.CHM;
import hob.tools.Spacer;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.List;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

public class PgMacro extends PgFront implements ActionListener, ItemListener
	{
	/**
	 * One entry per macro command, kept in the order the scheme will store them.
	 */
	protected List		cmds;
	protected Button	cmdUp, cmdDown, cmdAdd, cmdEdit, cmdDel;
	protected PopupMenu cmdsMenu;
	/**
	 * Entry i matches row i of Macro.cmdsInfo and carries i as its action command.
	 */
	protected MenuItem[] cmdsMItems;

	protected void init()
		{
		setName(CHM.getResourceString(Svc.getResourceBundle((byte)6), "\u044b"));
		}
	
	/**
	 * Loading clears the List before refilling it, so entries from a previous load never stay
	 * behind.
	 */
	public void onCarry(boolean toUI)
		{
		super.onCarry(toUI);
		
		TieSch ts = (TieSch)getSheet().getTie();
		SchMacro schMcr = (SchMacro)ts.getScheme();
		
		if(toUI)
			{
			this.cmds.removeAll();
			int cnt = schMcr.getNumCmds();
			for(int i = 0;i < cnt;i++)
				this.cmds.add(schMcr.getCmd(i));
			
			// Index 0 is selected only where there are entries: on an empty list, List.select would
			// keep it as a selection that is not there.
			if(cnt > 0)
				this.cmds.select(0);
			}
		
		else
			{
			// The scheme is emptied and rebuilt so its order matches the List and deleted entries
			// disappear.
			schMcr.remAllCmds();
			int cnt = this.cmds.getItemCount();
			for(int i = 0;i < cnt;i++)
				schMcr.addCmd(this.cmds.getItem(i));
			}
		}

	public void onAddComps()
		{
		super.onAddComps();
		
        setLayout(new GridBagLayout());
        GridBagConstraints gbc=new GridBagConstraints();

		gbc.insets = new Insets(10,5,0,5);
        gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth=GridBagConstraints.RELATIVE;
		gbc.gridheight=GridBagConstraints.RELATIVE;
		add(createNameLbl(getResString("\u0454")),gbc);
		
		gbc.weightx=1.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		add(createNameFld(),gbc);
	
		//		commands panel
		BorderPanel cmdsAttrs = new BorderPanel();
		cmdsAttrs.setLayout(new GridBagLayout());
		try 
			{
			// A veto from any of these setters is ignored, leaving the panel with the values it
			// already had for the rest.
			cmdsAttrs.setBevelStyle(0);
			cmdsAttrs.setIPadTop(5);
			cmdsAttrs.setIPadSides(10);
			}
		catch(PropertyVetoException excep)
			{
			}
		gbc.weighty=1.0;
		gbc.insets = new Insets(0,0,0,0);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridheight=GridBagConstraints.REMAINDER;
		add(cmdsAttrs,gbc);
		
		//		Macro-Command List
		this.cmds = new List();
		gbc.insets = new Insets(5,0,5,5);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridwidth=GridBagConstraints.RELATIVE;
		gbc.gridheight=GridBagConstraints.RELATIVE;
		cmdsAttrs.add(this.cmds,gbc);

		//		Up-Down Panel
		Panel updown = new Panel(new GridBagLayout());
		gbc.weightx=0.0;
		gbc.weighty=1.0;
		gbc.insets = new Insets(5,0,0,0);
		gbc.fill = GridBagConstraints.VERTICAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		cmdsAttrs.add(updown,gbc);

		//		Up Button
		this.cmdUp = new Button("^");
		gbc.weighty=0.0;
		gbc.weightx=1.0;
		gbc.insets = new Insets(0,0,0,0);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridheight=1;
		updown.add(this.cmdUp,gbc);

		//		Down Button
		this.cmdDown = new Button("V");
		gbc.gridheight=GridBagConstraints.RELATIVE;
		updown.add(this.cmdDown,gbc);

	    gbc.weighty = 1.0;
	    gbc.fill = GridBagConstraints.BOTH;
	    gbc.gridheight = GridBagConstraints.REMAINDER;
	    updown.add(new Spacer(),gbc);
		
		//		Add-Edit-Del Panel
		Panel btns = new Panel(new FlowLayout(FlowLayout.CENTER,30,5));
		gbc.weighty=0.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth=GridBagConstraints.RELATIVE;
		cmdsAttrs.add(btns,gbc);

		//		Add
		this.cmdAdd = new Button(getResString("\u0923") + " >");
		btns.add(this.cmdAdd);

		//		Edit
		this.cmdEdit = new Button(getResString("\u0922"));
		btns.add(this.cmdEdit);

		//		Del
		this.cmdDel = new Button(getResString("\u0924"));
		btns.add(this.cmdDel);

	    gbc.weightx = 0.0;
	    gbc.fill = GridBagConstraints.BOTH;
	    gbc.gridwidth = GridBagConstraints.REMAINDER;
	    cmdsAttrs.add(new Spacer(),gbc);

		//		Macro Command Menu
		this.cmdsMenu=new PopupMenu();
		// Fixed at 29, so Macro.cmdsInfo must have at least 29 rows; column 2 of each row is taken
		// as the label.
		this.cmdsMItems=new MenuItem[29];
		for(int i=0;i<this.cmdsMItems.length;i++)
			{
			this.cmdsMItems[i]=new MenuItem((String)Macro.cmdsInfo[i][2]);
			// actionPerformed's last branch parses this text back into the row index with
			// Integer.parseInt.
			this.cmdsMItems[i].setActionCommand(Integer.toString(i));
			this.cmdsMItems[i].addActionListener(this);
			this.cmdsMenu.add(this.cmdsMItems[i]);
			}
		// Added to the page so that show(this, ...) can place it relative to this page.
		add(this.cmdsMenu);

		this.cmds.addActionListener(this);
		this.cmds.addItemListener(this);
		this.cmdUp.addActionListener(this);
		this.cmdDown.addActionListener(this);
		this.cmdAdd.addActionListener(this);
		this.cmdEdit.addActionListener(this);
		this.cmdDel.addActionListener(this);
		}
	
	/**
	 * The checks run in order and only the first that matches a component applies; an empty list
	 * greys up, down, edit and delete; otherwise up greys at index 0, down at the last index, and
	 * edit for types 12, 20 and 26. For three entries with index 2 selected, down is greyed.
	 */
	public void greyComp(Component c, boolean grey)
		{
		if((c.equals(this.cmdUp) || c.equals(this.cmdDown) || c.equals(this.cmdEdit) || c.equals(this.cmdDel)) && this.cmds.getItemCount() <= 0)
			grey=true;

		else if(c.equals(this.cmdUp) && this.cmds.getSelectedIndex()==0)
			grey=true;
		
		else if(c.equals(this.cmdDown) && this.cmds.getItemCount()-1==this.cmds.getSelectedIndex())
			grey=true;
		
		else if(c.equals(this.cmdEdit))
			{
			// commands without arguments cannot be edited
			int cmdType=Macro.getCmdType(this.cmds.getSelectedItem());
			if(cmdType==12 || cmdType==20 || cmdType==26)
				grey=true;
			}
		
		super.greyComp(c,grey);
		}
	
	/**
	 * Returns the page's own List, so changes made through it show on the page directly.
	 */
	public final List getCmdsLst()
		{
		return this.cmds;
		}

	/**
	 * Known buttons and the list are checked first; any other source reaches the last branch,
	 * which treats its action command as a cmdsInfo row index.
	 */
	public void actionPerformed(ActionEvent evt)
		{
		Object obj=evt.getSource();

	    if(obj.equals(this.cmdUp))
	    	upMacro();
	    
	    else if(obj.equals(this.cmdDown))
	    	downMacro();
	    
	    else if(obj.equals(this.cmdAdd))
			{
			Rectangle bounds=this.cmdAdd.getBounds();
			// The popup opens at the add button's top right corner.
			this.cmdsMenu.show(this,bounds.x + bounds.width,bounds.y);
			}
	    
	    else if(obj.equals(this.cmdEdit) || obj.equals(this.cmds))
			editMacro();
	    
	    else if (obj.equals(this.cmdDel))
	    	delMacro();
	    
	    else
			addMacro(Integer.parseInt(evt.getActionCommand()));
		}

	public String getHelpURL()
		{
		return "PgMacro.html";
		}
	
	public void itemStateChanged(ItemEvent evt)
		{
		enableComp();
		}

	/**
	 * With entries present, a missing selection is replaced by index 0, so up then starts
	 * disabled; with no entries all four buttons are disabled.
	 */
	protected final void enableComp()
		{
		boolean enable=true;

		if(this.cmds.getItemCount()<=0)
			enable=false;

		this.cmdUp.setEnabled(enable);
		this.cmdDown.setEnabled(enable);
		this.cmdEdit.setEnabled(enable);
		this.cmdDel.setEnabled(enable);

		if(enable)
			{
			if(this.cmds.getSelectedIndex()==-1)
				this.cmds.select(0);

			if(this.cmds.getSelectedIndex()==0)
				this.cmdUp.setEnabled(false);

			if(this.cmds.getSelectedIndex()==this.cmds.getItemCount()-1)
				this.cmdDown.setEnabled(false);
			
			int cmdType=Macro.getCmdType(this.cmds.getSelectedItem());
			if(cmdType==12 || cmdType==20 || cmdType==26)
				this.cmdEdit.setEnabled(false);
			}
		}

	/**
	 * Removes the entry and reinserts it one slot higher: selected index 2 moves to 1 and stays
	 * selected. Index 0 would give -1, which is why up is disabled there.
	 */
	protected final void upMacro()
		{
		setDirty(true);
		int index=this.cmds.getSelectedIndex();
		String item=this.cmds.getSelectedItem();
		this.cmds.remove(index);
		this.cmds.add(item,index-1);
		this.cmds.select(index-1);
		enableComp();
		}

	/**
	 * Mirror of upMacro: index 1 moves to 2; down is disabled on the last entry for the same
	 * reason.
	 */
	protected final void downMacro()
		{
		setDirty(true);
		int index=this.cmds.getSelectedIndex();
		String item=this.cmds.getSelectedItem();
		this.cmds.remove(index);
		this.cmds.add(item,index+1);
		this.cmds.select(index+1);
		enableComp();
		}

	/**
	 * Picks the dialog from the selected text's type, passing true for an existing entry; types
	 * 12, 20 and 26 have no dialog, and a failing file dialog constructor for 15 or 16 means
	 * nothing is shown.
	 */
	protected final void editMacro()
		{
		Dialog dlg = null;
		String cmdText = this.cmds.getSelectedItem();
		int cmdType = Macro.getCmdType(cmdText);

		switch(cmdType)
			{
			case 1:
			case 31:	dlg = new DlgMcrSimple(this,1,true);								break;

			case 2: 	dlg = new DlgMcrSendkey(this,true); 								break;

			case 3: 	dlg = new DlgMcrPW(this,true); 										break;

			case 4: 	dlg = new DlgMcrPromptUser(this,true); 								break;

			case 5: 	dlg = new DlgMcrWait(this,true); 									break;

			case 6: 	dlg = new DlgMcrWHQ(this,true); 									break;

			case 7: 	dlg = new DlgMcrWFK(this,true); 									break;

			case 8: 	dlg = new DlgMcrPosCur(this,true);									break;

			case 9: 	dlg = new DlgMcrWin(this,true); 									break;

			case 10: 	dlg = new DlgMcrMcr(this,true); 									break;

			case 12:
			case 20:
			case 26: 	return;

			case 13: 	dlg = new DlgMcrRun(this,true); 									break;
	
			case 14: 	dlg = new DlgMcrUrl(this,true); 									break;
	
			case 15: 	try {dlg = new DlgMcrFT(this,true,true);}			catch(Exception excep)	{return;}	break;
																											
			case 16: 	try {dlg = new DlgMcrFT(this,true,false);}			catch(Exception excep)	{return;}	break;
				
			case 17: 	dlg = new DlgMcrSimple(this,17,true); 								break;
				
			case 18: 	dlg = new DlgMcrSimple(this,18,true); 								break;
	
			case 19: 	dlg = new DlgMcrSimple(this,19,true); 								break;

			case 21: 	dlg = new DlgMcrSimple(this,21,true); 								break;

			case 22: 	dlg = new DlgMcrSimple(this,22,true); 								break;

			case 23: 	dlg = new DlgMcrSimple(this,23,true); 								break;

			case 24: 	dlg = new DlgMcrSetVar(this,true); 									break;

			case 25: 	dlg = new DlgMcrExpLgnUserID(this,true); 							break;

			case 27: 	dlg = new DlgMcrSimple(this,27,true); 								break;

			default:
				System.err.println("Invalid macro command in \"editMacro\"");
				return;
			}

		// For any type other than 1 whose arguments Macro.getCmdArgs cannot return, the simple
		// type 1 dialog is shown instead of the chosen one.
		if(cmdType!=1 && Macro.getCmdArgs(cmdType,cmdText)==null)
			dlg = new DlgMcrSimple(this,1,true);

		dlg.setVisible(true);
		}

	/**
	 * After removal the same index stays selected unless it was the last: deleting index 2 of
	 * three leaves two, so index 1 is selected, and deleting index 0 selects the former second
	 * entry.
	 */
	protected final void delMacro()
		{
		setDirty(true);
		int index=this.cmds.getSelectedIndex();
		this.cmds.remove(index);
		int cnt=this.cmds.getItemCount();
		if(cnt>0)
			{
			if(index==cnt)
				this.cmds.select(index-1);
			else
				this.cmds.select(index);
			}
		enableComp();
		}

	/**
	 * pos is the menu row; column 1 of that cmdsInfo row holds the command type as an Integer, and
	 * false tells each dialog it is adding.
	 */
	protected final void addMacro(int pos)
		{
		Dialog dlg = null;
		int cmdType=((Integer)Macro.cmdsInfo[pos][1]).intValue();
		
		switch(cmdType)
			{
			case 1:		dlg = new DlgMcrSimple(this,1,false);								break;

			case 2: 	dlg = new DlgMcrSendkey(this,false); 								break;

			case 3: 	dlg = new DlgMcrPW(this,false); 									break;

			case 4: 	dlg = new DlgMcrPromptUser(this,false); 							break;

			case 5: 	dlg = new DlgMcrWait(this,false); 									break;

			case 6: 	dlg = new DlgMcrWHQ(this,false); 									break;

			case 7: 	dlg = new DlgMcrWFK(this,false); 									break;

			case 8: 	dlg = new DlgMcrPosCur(this,false);									break;

			case 9: 	dlg = new DlgMcrWin(this,false); 									break;

			case 10: 	dlg = new DlgMcrMcr(this,false); 									break;

			// commands without arguments are inserted directly
			case 12:
			case 20:
			case 26:
			case 28:
			case 29:
			case 30:

				String mCmd = "";
				switch (cmdType)
					{
					case 12:		mCmd="Alarm";					break;
					case 20:		mCmd="return";					break;
					case 26:		mCmd="ExpressLogonPW";			break;
					case 28:		mCmd="GetCursorRow";			break;
					case 29:		mCmd="GetCursorColumn";			break;
					case 30:		mCmd="RestoreCursorPos";		break;
					}
				
				// Inserts after the selection; with nothing selected getSelectedIndex gives -1, so
				// the command goes to index 0.
				int index=this.cmds.getSelectedIndex()+1;
				this.cmds.add(mCmd,index);
				this.cmds.select(index);
				setDirty(true);
				enableComp();
				return;

			case 13: 	dlg = new DlgMcrRun(this,false); 									break;
	
			case 14: 	dlg = new DlgMcrUrl(this,false); 									break;
	
			case 15: 	try {dlg = new DlgMcrFT(this,false,true);}			catch(Exception excep)	{return;}	break;
																											
			case 16: 	try {dlg = new DlgMcrFT(this,false,false);}			catch(Exception excep)	{return;}	break;
				
			case 17: 	dlg = new DlgMcrSimple(this,17,false); 								break;
				
			case 18: 	dlg = new DlgMcrSimple(this,18,false); 								break;
		
			case 19: 	dlg = new DlgMcrSimple(this,19,false); 								break;

			case 21: 	dlg = new DlgMcrSimple(this,21,false); 								break;

			case 22: 	dlg = new DlgMcrSimple(this,22,false); 								break;

			case 23: 	dlg = new DlgMcrSimple(this,23,false); 								break;

			case 24: 	dlg = new DlgMcrSetVar(this,false); 								break;

			case 25: 	dlg = new DlgMcrExpLgnUserID(this,false); 							break;

			case 27: 	dlg = new DlgMcrSimple(this,27,false); 								break;

			default:
				System.err.println("Invalid macro command in \"addMacro\"");
				return;
			}
		
		dlg.setVisible(true);
		// Button states are refreshed once setVisible returns.
		enableComp();
		}
	}
