package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.SchSess;
import hob.te.HobAction;
import hob.te.SchMenu;
import hob.te.SchMenuTool;
import hob.te.SchTBar;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.Fig;
import hob.tools.FigNode;
import hob.tools.HobContext;
import hob.tools.MessageDialog;
import hob.tools.ProveException;
import hob.tools.TBPane;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.MenuBar;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import symantec.itools.awt.BorderPanel;

/**
 *	implements the menu page, for defining the menu and toolbar structures.
 */
public class PgMenuTool extends PgFront 
		implements ActionListener, TextListener, WindowListener,
			VetoableChangeListener {
	
	protected Button buttAdd;
	protected Button buttDel;
	protected Button buttUpt;
	protected Button buttTst;
	protected Button buttUp;
	protected Button buttDwn;

	protected Choice cbSess;
	protected Label lblSess;

	//The top level nodes for Display session and Printer session
	protected FigNode dispNode;
	protected FigNode prtNode;
	//The menu and toolbar trees
	protected Fig tree;
	protected ScrollPane scrollTree;
	protected PanelHA panelHA;

	protected Frame menuTest;
	protected Dialog toolbarTest;
	protected boolean isMenu;
	protected SchMenuTool menuScheme;

	//the menu tree is placed into a separate panel (BorderPanel)
	protected BorderPanel bPanelMn;


	/**
	 *	Creates an instance of PgMenuTool, with a flag 
	 *	to indicate it is a menu page or a toolbar page.
	 */
	public PgMenuTool(boolean isMenu) {
		this.isMenu = isMenu;
	}

	/**
	 *	Called whenever train loader fails to locate a resource, and during 
	 *	normal initialization processing.  Place any local initialization
	 *	here.
	 */
	protected void init() {
		if(isMenu) {
			setName(getResString("\u044f"));
		}
		else {
			setName(getResString("\u0444"));
		}
	}

	/**
	 *	Called each time a page is moved to the front of the page train.
	 *	If the value of load is true, the data must be loaded onto the
	 *	page's views from the data object, if it is false, the data must
	 *	be extracted from the views and stored into the data object.	
	 */
	public void onCarry(boolean load) {
		super.onCarry(load);
		// The scheme is fetched again on each carry, because the tie may hand out a different
		// scheme object between visits.
		menuScheme = (SchMenuTool) ((TieSch)getSheet().getTie()).getScheme();
		// On load, the page works on the scheme's own node objects, so tree edits change them
		// directly. On store, the nodes are written back, including any root that was switched.
		if(load) {
			dispNode = menuScheme.dispMenu;
			prtNode = menuScheme.prtrMenu;
			
			updateScroll();
			
			panelHA.schMeTo = 
				(SchMenuTool)((TieSch)getSheet().getTie()).getScheme();
		}
		else {
			menuScheme.dispMenu = dispNode;
			menuScheme.prtrMenu = prtNode;
		}
	}

	/**
	 *	Called once by the train engine, when a PageFront is loaded into
	 *	the train.
	 */
	public void onAddComps() {
		super.onAddComps();

		//gui stuff
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0; gbc.gridy = 0;
		gbc.weightx = 1.0; gbc.weighty = 0.0;
		gbc.insets = new Insets(5,5,0,5);
		gbc.fill = GridBagConstraints.BOTH;

		Panel panelSchName = new Panel();
		panelSchName.setLayout(new GridBagLayout());

		add(panelSchName, gbc);

		gbc.weightx = 0.0; gbc.insets = new Insets(5,5,5,5);
		panelSchName.add(createNameLbl(getResString("\u0454")), gbc);
		gbc.gridx = 1; gbc.weightx = 1.0;
		panelSchName.add(createNameFld(), gbc);

		gbc.gridx = 0; gbc.gridy = 1;
		gbc.weighty = 1.0; gbc.insets = new Insets(5,5,0,5);
		
		bPanelMn = new BorderPanel();
		
		try {
			bPanelMn.setBevelStyle(0);
		}
		catch(PropertyVetoException e) {};
		
		bPanelMn.setLayout(new GridBagLayout());
		add(bPanelMn, gbc);	//has the lbl and cch and the menu tree

		gbc.gridy = 2;
		gbc.weighty = 0.0; gbc.insets = new Insets(5,5,5,5);
		Panel panelButt = new Panel();
		add(panelButt, gbc);

		//start: menu tree

		gbc.gridy = 0; gbc.gridwidth = (GridBagConstraints.RELATIVE);
		gbc.fill = (GridBagConstraints.NONE); gbc.weightx = 0.0;
		lblSess = new Label(getResString("\u0900"));
		bPanelMn.add(lblSess, gbc);

		gbc.gridx = 1; gbc.weightx = 1.0; gbc.anchor = GridBagConstraints.WEST;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		cbSess = new Choice();
		//check which sessions were defined
		SchSess sess = (SchSess)getSheet().getTie().getDlg().getProp("te.sess");
		// A missing session property offers both sessions; otherwise only the defined ones are
		// listed.
		if (sess==null || sess.isDisplay())
			cbSess.addItem(getResString("\u0445"));
		
		if (sess==null || sess.isPrinter())	
			cbSess.addItem(getResString("\u0901"));
				
		bPanelMn.add(cbSess, gbc);

		gbc.gridx = 0; gbc.gridy = 1; gbc.weighty = 0.1;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(2,5,2,5);

		Panel panelTree = new Panel();
		panelTree.setLayout(new GridBagLayout());

		bPanelMn.add(panelTree, gbc);

		gbc.gridy = 0; gbc.weighty = 0.8;
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbc.gridheight = 3;

		tree=new Fig(new FigNode("D|Count=4|"+
			"0=7,#0,|1=7,#1,|2=7,#2,|3=7,#3,|4=7,#6,|5=7,#7,<"+
			"0|Count=11|"+
			"0=3,open,|1=3,switch,|2=6,,|3=3,lclcpy,|4=6,,|5=3,options,|6=3"+
			",show launcher,|7=3,send action, |8=6,,|9=3,close,|10=3,exit,>"+
			"<1|Count=7|"+
			"0=3,edit-clear,|1=3,edit-cut,|2=3,edit-copy,|3=3,edit-paste,"+
			"|4=6,,|5=3,edit-selectall,|6=3,edit-unmark,>"+
			"<2|Count=2|"+
			"0=3,send,|1=3,receive,>"+
			"<3|Count=1|"+
			"0=3,disconnect/connect,,>"+
			"<4|Count=5|"+
			"0=3,macro-record,|1=3,macro-play,|"+
			"2=3,macro-singlestep,|3=3,macro-pause,|4=3,macro-stop,>"+
			"<5|Count=3|"+
			"0=3,help topics,|1=6,,|2=3,about,>"));
//		Use ScrollPane for displaying the tree. This allows user to 
//		view the bottom part of a long tree (instead of losing it
//		after a scrollbar appears in the tree container).
		scrollTree = new ScrollPane();
		scrollTree.setBackground((tree.getBackground()));
		scrollTree.add(tree);
		panelTree.add(scrollTree, gbc);

		gbc.gridx = 1; gbc.weightx = 0.0; gbc.weighty=0.0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridheight = GridBagConstraints.RELATIVE;
		gbc.insets = new Insets(0,0,30,0);

		buttUp = new Button("^");
		panelTree.add(buttUp, gbc);

		gbc.gridy = 2; gbc.insets = new Insets(0,0,30,0);
		gbc.gridheight = 1*(GridBagConstraints.REMAINDER);
		buttDwn = new Button("v");
		panelTree.add(buttDwn, gbc);

		buttUp.setEnabled(false);
		buttDwn.setEnabled(false);

		//end: menu tree

		gbc.gridx = 0; gbc.gridy = 4;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridheight = 1*(GridBagConstraints.REMAINDER);
		gbc.weightx = 1.0; gbc.weighty = 1.5;
		gbc.insets = new Insets(0,5,0,5);	
		//Need to add the PanelHA to the bPanelMn:
		panelHA = new PanelHA(!isMenu, 
			(BundleTE)getSheet().getTie().getDlg().getProp("te.bundle"),
			(SchMenuTool)((TieSch)getSheet().getTie()).getScheme());

		//Need to set which column (columnMaster) is being used in HA
		//Could use constants here for automatic update
		bPanelMn.add(panelHA, gbc);
		//allowed action types differ between menu and toolbar
		if(isMenu) {
			// The first argument selects the allowed action types, which differ between menu and
			// toolbar; the second is replaced by updateScroll according to the session.
			panelHA.changeTypes(229135, 256);
		}
		else {
			panelHA.changeTypes(229124, 256);
		}
		updateScroll();

		buttAdd = new Button(getResString("\u0923"));
		buttDel = new Button(getResString("\u0924"));
		buttUpt = new Button(getResString("\u0925"));
		buttTst = new Button(getResString("\u0902"));
		panelButt.add(buttAdd);
		panelButt.add(buttDel);
		panelButt.add(buttUpt);
		panelButt.add(buttTst);
		//Text event used to enable update button
		cbSess.addItemListener(this);
		buttAdd.addActionListener(this);
		buttDel.addActionListener(this);
		buttUpt.addActionListener(this);
		buttTst.addActionListener(this);

		buttUp.addActionListener(this);
		buttDwn.addActionListener(this);
		tree.addVetoableChangeListener(this);

		panelHA.addItemListener(this);
		panelHA.addTextListener(this);

		// The test button is hidden for menus when the JVM version value is at or above this
		// threshold.
		if(isMenu && CHM.in_jvm_version >= 16908288) buttTst.setVisible(false);
	}
	
	/**
	 *	This method is called by the system before processing
	 *	occurs on any page, it may be used to obtain dynamic 
	 *	default bar name, color and background for Schemes and perform other
	 *	operations that need to be done before the full processing takes
	 * 	place.
	 */
	public void onProve() throws ProveException {

		super.onProve();
		FigNode selNode = tree.getSelected();
		checkHAUpdate(selNode);
	}

	/**
	*	Helps to override lock checking for the access to individual parts
	* 	of the PageFront. 
	*/
	public void greyComp(Component comp, boolean lock) {
		// The session choice, its label and the test button stay usable even on a locked page,
		// while the move buttons are always greyed through this path; update_Up_Down toggles them
		// directly.
		if(comp.equals(lblSess)||comp.equals(cbSess)||comp.equals(buttTst)) {
			lock = false;
		}
		else if(comp.equals(buttUp)||comp.equals(buttDwn)) {
			lock = true;	
		}
		super.greyComp(comp, lock);
	}

	/**
	 *	Return the HTML URL string of the correct help page for the page.
	 *
	 *	@return URL String	URL string of the HTML file for Help
	 */
	public String getHelpURL() 
	{
		String hlp=null;
		if(isMenu)
			hlp="PgMenu.html";
		else
			hlp="PgTBar.html";
		return hlp;
	}

	//required to handle the closing of Frame
	public void windowClosed(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowOpened(WindowEvent e) {}
	public void windowActivated(WindowEvent e) {}
	public void windowDeactivated(WindowEvent e) {}
	public void windowClosing(WindowEvent e) {

		//Added handling for toolbarTest

		if(e.getSource()==menuTest){ 
			menuTest.dispose();
			buttTst.setEnabled(true);
		}

		if(e.getSource()==toolbarTest){
			toolbarTest.dispose();
			buttTst.setEnabled(true);
		}
		else
		{
			e.getWindow().dispose();
		}
	}

	/**
	 *	Helps to manage the state changes for the PageFront's GUI
	 *	components, and perform extra tasks required by any
	 *	particular config GUI.
	 *			@param	e ItemEvent generated by GUI component
	 */
	public void itemStateChanged(ItemEvent e) {

		if(e.getSource().equals(cbSess)) {
			updateScroll();
		}
		else {
			//All HA panel comp changes are here

			panelHA.itemStateChanged(e);

			FigNode sel = tree.getSelected();
			if(sel != null) {
				HobAction ha = (HobAction)sel.getData();
				if(ha != null) {
					if(panelHA.getHAType() != ha.getActionType()
						|| !panelHA.getHAData().equals(ha.fullName)) {
						buttUpt.setEnabled(true);
					}
				}
			}
		}
	}

	private void updateScroll(){

		
		// A null selection (empty choice) or the display entry shows the display tree. Anything
		// else shows the printer tree, if present. When the matching node is null the tree is left
		// as it was.
		if(dispNode != null && (cbSess.getSelectedItem() == null || 
			cbSess.getSelectedItem().equals(getResString("\u0445")))) {

			//it is a display session: assume display node
			dispNode.setText(tree, getResString("\u0445"));
			dispNode.setExpanded(tree, true);
			tree.setRoot(dispNode);
			// The root is selected; with the listener attached this can run checkHAUpdate on the
			// previous selection.
			try {
				tree.setSelected(tree.getRoot());
			}
			catch(PropertyVetoException e) {};

			if(isMenu) {
				panelHA.changeTypes(229135, 524288);
			}
			else {
				panelHA.changeTypes(229124, 524288);
			}

		}
		else if(prtNode != null) {	//print session: assume prtNode
			prtNode.setText(tree, getResString("\u0901"));
			prtNode.setExpanded(tree, true);
			tree.setRoot(prtNode);
			try {
				tree.setSelected(tree.getRoot());
			}
			catch(PropertyVetoException e) {};
			
			if(isMenu) {
				panelHA.changeTypes(229135, 1048576);
			}
			else {
				panelHA.changeTypes(229124, 1048576);
			}
		}
	}

	/**
	 *	The PgMenuTool registers itself as a VetoableChangeListener on its
	 *	component views.  Therefore, when a property change event occurs 
	 *	in the GUI, it is passed to this method.  Most property change 
	 *	events that are processed by PgMenuTool are related to tree node
	 *	selection.
	 *			@param	e PropertyChangeEvent generated by GUI component
	 */
	public void vetoableChange(PropertyChangeEvent e)
								throws PropertyVetoException {

		// Leaving a node may prompt to save its pending edits before the new selection's data is
		// loaded into the panel. The new value is dereferenced without a null check.
		FigNode prev=(FigNode)e.getOldValue();
		checkHAUpdate(prev);		

		FigNode sel=(FigNode)e.getNewValue();
		HobAction ha = (HobAction)sel.getData();
		if(ha != null) {
			panelHA.setHAData(ha.getActionType(), sel.getText());
		}
		update_Up_Down(sel);
	}

	/**
	 *	The buttons "v" and "^" depend on the selected node and its
	 *	parent.  Therefore, they are updated each time a tree node is 
	 *	selected.
	 *			@param	selected node.
	 */
	private void update_Up_Down(FigNode sel) {
		
		//Up and down buttons are only used on toolbar and menu pages

		buttDwn.setEnabled(false);
		buttUp.setEnabled(false);

		if(sel!=null) {
			FigNode nodeParent=sel.getParent();
			if(nodeParent!=null) {
				// getSibling(true) is the next sibling and enables down; getSibling(false) is the
				// previous one and enables up. The root has no parent, so both stay off.
				FigNode nextSibling=sel.getSibling(true);
				if(nextSibling!=null) {
					buttDwn.setEnabled(true);
				} 
				FigNode prevSibling=sel.getSibling(false);
				if(prevSibling!=null) {
					buttUp.setEnabled(true);
				} 
			} 
		}
	}

	/**
	 *	Used in order to enable button 'Update' when a property change
	 *	that makes it necessary occurs in the GUI.
	 *			@param	e TextEvent generated by GUI component
	 */
	public void textValueChanged(TextEvent e) {

		//All HA panel comp changes are here

		panelHA.textValueChanged(e);
	
		FigNode sel = tree.getSelected();
		if(sel == null) return;
		HobAction ha = (HobAction)sel.getData();
		//If new HA Data is no equal to old HAData
		//enable update button
		if(ha==null || !panelHA.getHAData().equals(ha.fullName)) {
			buttUpt.setEnabled(true);
		}
	}

	/**
	 *	Used by the buttons to perform the appropriate action.
	 *			@param	e Event generated by a GUI button component
	 */
	public void actionPerformed(ActionEvent e) {

		// Any button press marks the page dirty, even one that ends up changing nothing.
		setDirty(true);

		if(e.getSource().equals(buttAdd)) {
			action_Add();
		}
		else if(e.getSource().equals(buttDel)) {
			action_Delete();
		}
		else if(e.getSource().equals(buttTst)) {
			action_Test();
		}
		else if(e.getSource().equals(buttUpt)) {
			action_Update();
		}
		else if(e.getSource().equals(buttUp)) {
			action_Move(true);
		}
		else if(e.getSource().equals(buttDwn)) {
			action_Move(false);
		}
		
		
		//Check up down
		update_Up_Down(tree.getSelected());
		
	}

	/**
	 *	Check if update is necessary when exiting from one of the nodes.
	 *			@param	Node vetoably losing its selection
	 */
	private void checkHAUpdate(FigNode old) {

		if(old!=null) { //Before leaving old node prompt update for it
			//add if HA is changed and the image (if any changed)
			HobAction oldha = (HobAction)old.getData();
			if(oldha!=null) {

				BundleTE bundle = 
					(BundleTE)getSheet().getTie().getDlg().getProp("te.bundle");
				String oldName;

				if(HobAction.isMacro(oldha.id)) {
					oldName = oldha.getMacroName(bundle);
				}
				else {
					oldName = HobAction.getMenuStr(oldha.fullName);
				}

				// A prompt is raised only when the panel holds something (non-empty data, a
				// changed image, or type 6) and that something differs from the node's stored name
				// or image. The stored name is the macro name for macros and the menu string
				// otherwise, so it matches what the panel shows.
				if(((panelHA.getHAData()!=null && 
					!panelHA.getHAData().equals("")) ||
					panelHA.imageChange ||
					panelHA.getHAType()==6) &&	
						(!panelHA.getHAData().equals(oldName)||
						panelHA.imageChange)) {
		
					int ans = MessageDialog.messageBox(this, 
						getResString("\u090d"),
						12);
					//If user wants to update the old node
					if(ans==MessageDialog.YES) { 	
						panelHA.dirtyPanel();
						action_Update();
					}
					else {
						//Set back the Data and HA back with oldvalue
						panelHA.imageChange=false;
						if(HobAction.isMacro(oldha.id)) {
							panelHA.setHAData(oldha.getActionType(), 
								oldha.getMacroName(bundle));						
						}
						else {
							panelHA.setHAData(oldha.getActionType(), 
								oldha.fullName);
						}	
						buttUpt.setEnabled(false);
					}		
				}
			}
		}
	}

	/**
	 *	Picks up the data from the HobActionPanel, and creates a tree
	 *	node with this data, and adds it to the selected node.
	 */
	private void action_Add() {
		
		Fig tmpView=tree;
		
		//Update without confirmation: there is no onLooseSelection
		tmpView.removeVetoableChangeListener(this);
		HobAction ha = (HobAction)tmpView.getSelected().getData();
		int selType = 0;
		if(ha != null) {
			selType = ha.getActionType();
		}

		if(panelHA.getHAType() != 0) {

			String data = panelHA.getHAData();
			if(data!=null) {

				HobAction hAction = HobAction.fromActStr(panelHA.getData());
				// For type 5 the display name comes from the bundle's macro name, not from the raw
				// action string.
				if(panelHA.getHAType() == 5){
					hAction.fullName = hAction.getMacroName(
						(BundleTE)HobContext.getFeature("bundleTE"));				
				}

				//If type is Separator
				if(data.equals("") && panelHA.getHAType() == 6){
					data="--------------------";
					hAction = new HobAction(1610612736,"","","","");
				}

				if(!data.equals("") || 
					panelHA.getHAType() == 6) {
					FigNode newNode = new FigNode(data);

					if(panelHA.imageChange) {
						hAction.imageId = panelHA.newImage;
						panelHA.imageChange = false;
					}

					newNode.setData(hAction);
					FigNode figDest;

					//If selected node is a branch node 
					//then add to selected node children
					if(selType == 7) {
						figDest = tmpView.getSelected();
					}
					//Not a branch node then put on same level as selected node
					else if(tmpView.getSelected().equals
						(tmpView.getRoot())) {
						figDest = tmpView.getRoot();
					}
					else {
						figDest=tmpView.getSelected().getParent();
					}

					//If parent has child
					if(figDest.getChildCount()>0 &&
						tmpView.getSelected().equals(figDest)) {
						//Insert node as first child of parent
						figDest.insChild(newNode,												
							figDest.getChildAt(0).getKey(),
							true);
						}
					else {
						int newIndx=figDest.insChild(newNode,
							tmpView.getSelected().getKey(),false);

						if(newIndx<0) {
							figDest.addChild(newNode);
						}
					}

					// The view is resized before the new node is selected so that the selection
					// refers to laid-out rows.
					tmpView.resizeChild(figDest);
					try {
						tmpView.setSelected(newNode);
					}
					catch(PropertyVetoException e) {};

					tmpView.update(tmpView.getGraphics());					
				}
			} //If data not null
		}
		tmpView.addVetoableChangeListener(this);
	}

	/**
	 *	Deletes the selected node.
	 */
	private void action_Delete() {

		Fig tmpView=tree;
		FigNode selNode=tmpView.getSelected();

		if(!selNode.equals(tmpView.getRoot())) {
			HobAction ha = (HobAction)selNode.getData();
			int selType = 0;
			if(ha != null) {
				selType = ha.getActionType();
			}
		
			// A branch (type 7) with children needs confirmation before deletion, because deleting
			// it removes the whole subtree. Leaves and empty branches are deleted at once. The
			// root is never deleted.
			if(selType!= 7 || 
				(selType == 7&& 
					selNode.getChildCount()==0)) {
				
				try {
					selNode.delete(tmpView);
				}
				catch(PropertyVetoException e) {
					e.printStackTrace();
				}
				tmpView.repaint();
			}
			else {
				int rep=MessageDialog.messageBox (this,
					getResString("\u090b"), 12);

				if(rep==MessageDialog.YES) {
					try {
						selNode.delete(tmpView);
					}
					catch(PropertyVetoException e) {
							e.printStackTrace();
					}
				
					tmpView.repaint();
				}
			}
		}
	}

	/**
	 *	Calls the tryout method on the menu or the toolbar scheme object.
	 */
	private void action_Test() {

		//Menu test-tryout enable/disable
		buttTst.setEnabled(false);

	    SchMenuTool tmpMenu=null;

		if(isMenu) {
			tmpMenu=menuScheme;
		}
		else {
			tmpMenu=menuScheme;
		}

		// The current trees are pushed into the scheme before building the preview; both branches
		// above pick the same scheme, and the cast below chooses menu or toolbar.
		tmpMenu.dispMenu=dispNode;
		tmpMenu.prtrMenu=prtNode;

		if(isMenu) {
		    menuTest=new Frame(getResString("\u0903"));
			menuTest.addWindowListener(this);
			// The choice index chooses the session; it is 0 when only one session kind was added
			// to the choice.
			MenuBar menu=((SchMenu)tmpMenu).getMenuBar(cbSess.getSelectedIndex(),null);
			menuTest.setMenuBar(menu);
			menuTest.setSize(400,50);
			menuTest.setVisible(true);
			AHM.centerComponent(menuTest);
		}
		else { 
			toolbarTest = new Dialog (AHM.getNearestFrame(this),getResString("\u090e"));
			toolbarTest.addWindowListener(this);
			TBPane toolbar=((SchTBar)tmpMenu).getTBar(cbSess.getSelectedIndex(),null);
			toolbarTest.setSize(500,100);
			toolbarTest.setLayout(new BorderLayout());
			toolbarTest.removeAll();
			toolbarTest.add(toolbar,"North");		
			toolbarTest.validate();
			toolbarTest.setVisible(true);
			AHM.centerComponent(toolbarTest);
		}

	}

	/**
	 *	Used to move node up or down in the tree depending on arguments send in.
	 *			@param	true = up false= down.
	 */
	private void action_Move(boolean up) {

		Fig fig=tree;
		FigNode selNode=fig.getSelected();
		if(selNode!=null) {
			FigNode nodeParent=selNode.getParent();
			if(nodeParent!=null) {
				// Moving up uses the previous sibling and inserts before it; moving down uses the
				// next sibling and inserts after it. The node is detached first so that it is not
				// present twice.
				FigNode sibling=selNode.getSibling(!up);
				if(sibling!=null) {
					nodeParent.delChild(selNode, false);
					nodeParent.insChild(selNode, sibling.getKey(), up);
					fig.resizeChild(nodeParent);
					try {
						fig.setSelected(selNode);
					}
					catch(PropertyVetoException e) {};
				}
			} 
		}
	}

	/**
	 *	Picks up the data from the HobActionPanel, and uses it to
	 *	update the existing node.
	 */
	private void action_Update() {
		Fig tmpView = tree;
		FigNode selNode = tmpView.getSelected();
		HobAction ha = panelHA.getDataHA();

		if(panelHA.imageChange) {
			ha.imageId=panelHA.newImage;
			panelHA.imageChange=false;
		}

		// The condition reads as (has parent AND name is neither "null" nor empty) OR type is 6,
		// since && binds tighter than ||; a type 6 node is updated even when it is the root.
		if(selNode.getParent()!=null &&	
			!ha.fullName.equals("null") && !ha.fullName.equals("") || 
			ha.getActionType() == 6){
			
			//If old node is a branch, and has children and is now
			//changed to have no children, then delete all its children.
			//This is to prevent children from losing their parents.

			if(((HobAction)selNode.getData()).getActionType() == 
				7 && ha.getActionType() != 
				7) {			    	
				
				int rep=MessageDialog.messageBox (this,
										getResString("\u090c"), 3);
                   					
				if(rep==MessageDialog.OK) {
			   		selNode.setData(ha);
					
					while (selNode.getChildCount()!=0) {
						selNode.delChild(selNode.getChildAt(0).getKey(),true);
					}

					//Branch has no action type: must display the label
					if(ha.getActionType() != 6) {
						selNode.setText(tmpView, ha.fullName);
					}
					else {
						selNode.setText(tmpView, "--------------------");
					}					
					
		    		}
			}
			else {
				selNode.setData(ha);

				if(ha.getActionType() != 6) {
					selNode.setText(tmpView, ha.fullName);
				}
				else {
					selNode.setText(tmpView, "--------------------");
				}					
			}
		}	
		// Runs on every path, so the button is disabled even when the condition above rejected the
		// update.
		buttUpt.setEnabled(false);
	}
}
