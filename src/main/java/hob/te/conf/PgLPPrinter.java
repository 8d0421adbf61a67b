/*
 * Configuration page for a local printer scheme. onAddComps builds the widgets, partly through a
 * PanelPrn helper, and must run before onCarry, which copies the printer list, selected type and
 * escape sequence between those widgets and the SchLocalPrn reached through the sheet's tie.
 * Changing the printer choice calls checkTabs, which adds or removes two extra sheet pages, and
 * then onGreyComps, while greyComp keeps the configuration button and escape controls grey for
 * type 5. The ">" button opens a popup whose entry fills the escape field with a fixed sequence.
 */
package hob.te.conf;

import hob.te.SchLocalPrn;
import hob.tools.PanelPrn;
import hob.tools.ProveException;
import hob.tools.Sheet;
import hob.tools.TFHandler;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import symantec.itools.awt.BorderPanel;

public class PgLPPrinter extends PgFront implements ActionListener, ItemListener
	{
	/**
	 * Holds the printer array and selected type, and makes the choice, label and configuration
	 * button; onCarry and the type checks read and write through it.
	 */
	protected PanelPrn	pnlPrn;
	
	protected Choice	chcPrn;
	protected Button	confBtn;
	protected Label		lblEscSeq;
	protected TextField txtEscSeq;
	protected Button	btnEscSeq;
	protected PopupMenu	popEscSeq;

	protected void init()
		{
		setName(getResString("\u0442"));
		}
	
	/**
	 * With toUI true the scheme is loaded into the widgets, and with false the widget values are
	 * written back into the same scheme object.
	 */
	public void onCarry(boolean toUI)
		{
		super.onCarry(toUI);
		
		TieSch ts = (TieSch)getSheet().getTie();
		SchLocalPrn sch = (SchLocalPrn)ts.getScheme();
		
		if(toUI){
			this.pnlPrn.setPrnsArr(sch.prnsArr);
			this.pnlPrn.setSelectedType(sch.prnTyp);
			txtEscSeq.setText(sch.escSeq);

			// Runs after the type is loaded so the sheet's page count matches the loaded type, not
			// the previous one.
			checkTabs();
			}
		
		else {
			sch.prnTyp		= this.pnlPrn.getSelectedType();
			sch.prnsArr		= this.pnlPrn.getPrnsArr();
			sch.escSeq		= this.txtEscSeq.getText();
			}
		}

	public void onAddComps()
		{
		super.onAddComps();
		
		// Created first because the layout below calls makeLbl, makeChoice and makeConfBtn on it.
		this.pnlPrn = new PanelPrn(this);
		
		// layout the panel
		this.setLayout(new GridBagLayout());
		// One constraints object is reused for every add, so a field set for one component carries
		// over to later adds until it is set again.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.weightx			= 0.0;
		gbc.weighty			= 0.1;
		gbc.fill			= GridBagConstraints.HORIZONTAL;
		gbc.gridwidth		= 1;
		gbc.insets			= new Insets(5, 5, 5, 5);
		this.add(createNameLbl(getResString("\u0454")), gbc);
		gbc.weightx			= 1.0;
		gbc.fill			= GridBagConstraints.HORIZONTAL;
		gbc.gridwidth		= GridBagConstraints.REMAINDER;
		this.add(createNameFld(), gbc);
		
		// Rows in this panel: label, choice and configuration button; then the escape label alone;
		// then the escape field with the ">" button at the end of its row.
		BorderPanel pnl = new BorderPanel(0);
		pnl.setLayout(new GridBagLayout());
		gbc.weightx			= 0.0;
		gbc.weighty			= 0.0;
		gbc.gridwidth		= 1;
		gbc.gridheight		= 1;
		gbc.fill			= GridBagConstraints.NONE;
		gbc.anchor			= GridBagConstraints.NORTH;
		gbc.insets			= new Insets(6, 6, 0, 6);
		pnl.add(this.pnlPrn.makeLbl(getResString("\u0641")), gbc);
		this.chcPrn			=	this.pnlPrn.makeChoice();
		gbc.weightx			=	5.0;
		gbc.fill			=	GridBagConstraints.HORIZONTAL;
		gbc.gridwidth		=	GridBagConstraints.RELATIVE;
		pnl.add(chcPrn, gbc);
		this.chcPrn.addItemListener(this);
		this.confBtn		= this.pnlPrn.makeConfBtn(getResString("\u0642"));
		gbc.weightx			= 0.0;
		gbc.gridwidth		= GridBagConstraints.REMAINDER;
		gbc.fill			= GridBagConstraints.NONE;
		pnl.add(this.confBtn, gbc);
		this.lblEscSeq		= new Label(getResString("\u0644"));
		gbc.weightx			= 1.0;
		gbc.fill			= GridBagConstraints.HORIZONTAL;
		gbc.gridheight		= GridBagConstraints.RELATIVE;
		pnl.add(this.lblEscSeq, gbc);
		this.txtEscSeq		= new TextField("");
		gbc.weighty			= 1.0;
		gbc.weightx			= 5.0;
		gbc.gridwidth		= GridBagConstraints.RELATIVE;
		gbc.gridheight		= GridBagConstraints.REMAINDER;
		pnl.add(this.txtEscSeq, gbc);
		TFHandler.register(this.txtEscSeq, 8, 65535);								// escape sequence manually entered
		this.btnEscSeq		= new Button(">");
		gbc.anchor			= GridBagConstraints.NORTHWEST;
		gbc.weightx			= 0.0;
		gbc.fill			= GridBagConstraints.NONE;
		gbc.gridwidth		= GridBagConstraints.REMAINDER;
		pnl.add(this.btnEscSeq, gbc);
		
		gbc.anchor			= GridBagConstraints.NORTH;
		gbc.weightx			= 1.0;
		gbc.fill			= GridBagConstraints.BOTH;
		gbc.gridwidth		= GridBagConstraints.REMAINDER;
		gbc.insets			= new Insets(0, 0, 0, 0);
		this.add(pnl, gbc);
		
		// attach event listeners
		chcPrn.addItemListener(this);
		btnEscSeq.addActionListener(this);
		txtEscSeq.addKeyListener(this);
		}

	/**
	 * Can only turn grey on: a caller's grey request always passes through, while an enable
	 * request for the four controls is overridden when the selected type is 5.
	 */
	public void greyComp(Component c, boolean grey) {
		// printer type 5 has no configuration or escape sequence
		if (c.equals(this.confBtn) && ! grey)
			grey = this.pnlPrn.getSelectedType() == 5;
		
		else if (c.equals(this.lblEscSeq) && ! grey)
			grey = this.pnlPrn.getSelectedType() == 5;
		
		else if (c.equals(this.txtEscSeq) && ! grey)
			grey = this.pnlPrn.getSelectedType() == 5;

		else if (c.equals(this.btnEscSeq) && ! grey)
			grey = this.pnlPrn.getSelectedType() == 5;

		super.greyComp(c, grey);				
		}
	
	/**
	 * Validation is left to the panel; a ProveException from proveSelItem propagates to the caller
	 * unchanged.
	 */
	public void onProve() throws ProveException
		{
		this.pnlPrn.proveSelItem();
		}
	
	public String getHelpURL()
		{
		return "PgLPPrinter.html";
		}
	
	public void actionPerformed(ActionEvent ev) {
		if (ev.getSource().equals(this.btnEscSeq)) {
			if (this.popEscSeq != null) remove(this.popEscSeq);
			PopupMenu popup = new PopupMenu();
			this.popEscSeq = popup;
			addMenuItem(popup, getResString("\u0645"), "ACT_HP");
			// The popup has to be added to this page before show can place it relative to this
			// page; the one of the previous press is removed first.
			add(popup);
			// Places the popup 10 pixels right of the button's right edge and 40 below its bottom;
			// a button at x 300, width 20 gives x 330.
			popup.show(this, this.btnEscSeq.getBounds().x + this.btnEscSeq.getBounds().width + 10, this.btnEscSeq.getBounds().y + this.btnEscSeq.getBounds().height + 40);
			}
		
		else if (ev.getSource() instanceof MenuItem) {
			setDirty(true);
			this.txtEscSeq.setText("1B 45 1B 28 39 4E 1B 28 73 31 30 48 1B 26 6B 31 31 2E 30 48 1B 26 6C 38 2E 30 43 1B 26 6C 33 2E 30 45 1B 26 61 34 4C");
			// Focus goes to the field so the inserted sequence can be edited at once.
			this.txtEscSeq.requestFocus();
			}
		}

	public void itemStateChanged(ItemEvent ev)
		{
		super.itemStateChanged(ev);
		// Only choice events reach the tab and greying updates; super still sees every event.
		if (ev.getSource().equals(this.chcPrn)) {
			checkTabs();
			onGreyComps();
			}
		}
	
	/**
	 * Types 0 to 4 with more than one tab lose the two extra pages, type 5 with one tab gains
	 * them, and all other cases leave the sheet unchanged.
	 */
	public void checkTabs()
		{
		Sheet sheet = getSheet();
		// only printer type 5 uses the margins and options pages
		if (sheet.countTabs() > 1 && (this.pnlPrn.getSelectedType() == 0 ||
				this.pnlPrn.getSelectedType() == 4 ||
				this.pnlPrn.getSelectedType() == 1 ||
				this.pnlPrn.getSelectedType() == 2 ||
				this.pnlPrn.getSelectedType() == 3)) {
			// Index 1 is removed twice because the remaining page moves into that slot: [printer,
			// margins, options] becomes [printer, options], then [printer].
			sheet.removePage(1);
			sheet.removePage(1);
			}
		
		else if (sheet.countTabs() == 1 && this.pnlPrn.getSelectedType() == 5) {
			sheet.addPage(new PgLPMargins());
			sheet.addPage(new PgLPOptions());
			}
		}
	
	/**
	 * Each item reports to this page, so its click arrives in actionPerformed through the MenuItem
	 * branch.
	 */
	private final void addMenuItem(PopupMenu menu, String title, String action) {
		MenuItem item = new MenuItem(title);
		item.setActionCommand(action);
		item.addActionListener(this);
		menu.add(item);
		}
	}
