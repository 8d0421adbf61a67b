/*
 * Lets the user insert or edit a PositionCursor command line in the macro page's command list. The
 * cursor is addressed either by row and column or by a single position. Two radio buttons pick the
 * mode; onGreyComps enables only the fields of that mode, and onProve checks only those. Each item
 * change or key release rebuilds the preview label. onCarry(false) stores the label's text,
 * replacing the selected line when editing or inserting after it when adding. ProveAid, created in
 * addNotify, supplies the OK and Cancel buttons that onAddComps lays out, so it must exist before
 * that callback runs.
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
import hob.tools.TFHandler;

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
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

public final class DlgMcrPosCur 
			extends Dialog
			implements Proveable, ActionListener, ItemListener, KeyListener {

  protected ProveAid proveAid;
  protected boolean dirty;
  protected PgMacro pgMcr;
  protected boolean edit;
  protected ResourceBundle resCom;
  protected List cmds;
  protected Button help;
  protected Label viewCmd;
	/**
	 * cbRowCol and cbPos share one CheckboxGroup, so only one is on at a time; cbRowCol starts
	 * selected.
	 */
	private Checkbox cbRowCol;
	private Checkbox cbPos;
	private Label lblRow;
	private TextField row;
	private Label lblCol;
	private TextField col;
	private Label lblPos;
	private TextField pos;

  public DlgMcrPosCur(PgMacro pgMcr, boolean edit) {
    super(AHM.getNearestFrame(pgMcr), true);
    this.pgMcr = pgMcr;
    this.edit = edit;
    resCom = Svc.getResourceBundle((byte) 0);
    cmds = pgMcr.getCmdsLst();
  }//DlgMcrPosCur

  @Override
  public final void addNotify() {
    // Assigned before super.addNotify because onAddComps dereferences it for the OK and Cancel
    // buttons.
    proveAid = new ProveAid(this, false, this);
    proveAid.carry(); // first initialization
    super.addNotify();
  }//addNotify

	public final boolean isDirty() {
		return dirty;
	}//isDirty

	@Override
	public final void setDirty(boolean dirty) {
		this.dirty = dirty;
	}//setDirty

  public final void onAddComps() {
    setSize(CHM.getResourceDim(pgMcr.getRes(), "\u08d8"));
    AHM.centerComponent(this);
    setBackground(SystemColor.control);
    setLayout(new GridBagLayout());
    // One constraints object serves every container below. GridBagLayout copies it on each add,
    // but values left unreset carry into later adds. For example, fill HORIZONTAL and weighty 1
    // set for the format panel also apply to the row, column and position fields. Changing one
    // section can therefore shift the ones after it.
    GridBagConstraints gbc = new GridBagConstraints();

		// make the Panels
		BorderPanel bpFormat = new BorderPanel(CHM.getResourceString(
			pgMcr.getRes(), "\u0d11"));
		BorderPanel bpRowCol = new BorderPanel();
		BorderPanel bpPos = new BorderPanel();
		try {
			bpFormat.setAlignStyle(0);
			bpFormat.setBevelStyle(0);
			bpFormat.setIPadTop(0);
			bpFormat.setIPadBottom(10);
			bpFormat.setIPadSides(10);
			bpRowCol.setBevelStyle(0);
			bpRowCol.setIPadTop(10);
			bpRowCol.setIPadBottom(10);
			bpRowCol.setIPadSides(10);
			bpPos.setBevelStyle(0);
			bpPos.setIPadTop(10);
			bpPos.setIPadBottom(10);
			bpPos.setIPadSides(10);
		} catch(PropertyVetoException e){}

		// the pos format
		bpFormat.setLayout(new GridBagLayout());
		CheckboxGroup cbg = new CheckboxGroup();
		cbRowCol = new Checkbox(CHM.getResourceString(pgMcr.getRes(), 
		"\u08e7"), cbg, true); 
		gbc.weighty = 1;
		gbc.weightx = 1;
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		bpFormat.add(cbRowCol, gbc);
		cbPos = new Checkbox(CHM.getResourceString(pgMcr.getRes(),
		"\u0e06"), cbg, false); 
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		bpFormat.add(cbPos, gbc);

		// row & col
		bpRowCol.setLayout(new GridBagLayout());
		lblRow = new Label(CHM.getResourceString(pgMcr.getRes(),
		"\u08e8")); 
		gbc.weightx = 0;
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbc.gridheight = GridBagConstraints.RELATIVE;
		bpRowCol.add(lblRow, gbc);
		// The defaults 1 for row and column and 0 for position are the lowest values onProve
		// accepts in each mode.
		row = new TextField("1");
		gbc.weightx = 1;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		bpRowCol.add(row, gbc);
		lblCol = new Label(CHM.getResourceString(pgMcr.getRes(),
		"\u08e9")); 
		gbc.weightx = 0;
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		bpRowCol.add(lblCol, gbc);
		col = new TextField("1");
		gbc.weightx = 1;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		bpRowCol.add(col, gbc);

		// pos
		bpPos.setLayout(new GridBagLayout());
		lblPos = new Label(CHM.getResourceString(pgMcr.getRes(),
		"\u0e06") + ":"); 
		gbc.weightx = 0;
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbc.gridheight = GridBagConstraints.RELATIVE;
		bpPos.add(lblPos, gbc);
		pos = new TextField("0");
		gbc.weightx = 1;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		bpPos.add(pos, gbc);
		gbc.gridheight = GridBagConstraints.REMAINDER;
		// Takes the second grid row of the position panel, so the position field stays in the top
		// row like the row field beside it.
		bpPos.add(new Spacer(), gbc);

		Panel main = new Panel(new GridBagLayout());
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.RELATIVE;
		main.add(bpFormat, gbc);

		// The format panel spans the top of main; the row/column and position panels share the row
		// below, whose weighty 3 gives it three times the extra height.
		gbc.weighty = 3;
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		main.add(bpRowCol, gbc);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		main.add(bpPos, gbc);


    Panel btnPnl = new Panel(new GridLayout(3, 1, 0, 20));
    // GridLayout ignores the gbc argument, so the three buttons get equal rows with 20 pixels
    // between them.
    btnPnl.add(proveAid.makeOkButton(
    	CHM.getResourceString(resCom, "\u0100")), gbc);
    btnPnl.add(proveAid.makeCancelButton(
    	CHM.getResourceString(resCom, "\u0101")) ,gbc);
    help = new Button(CHM.getResourceString(resCom, "\u0102"));
    btnPnl.add(help, gbc);

    BorderPanel view = new BorderPanel();
    view.setLayout(new GridLayout(1, 1));
    try {
      view.setBevelStyle(0);
      view.setIPadTop(5);
      view.setIPadBottom(5);
      view.setIPadSides(5);
    }
    catch (PropertyVetoException e) { }
    viewCmd = new Label();
    view.add(viewCmd);

		// position yourself
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.insets = new Insets(5, 5, 0, 5);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbc.gridheight = GridBagConstraints.RELATIVE;
		// main and the button column share the upper area; the preview fills the bottom row with
		// no vertical weight.
		add(main, gbc);
		gbc.weightx = 0;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.insets = new Insets(15, 0, 40, 10);
		add(btnPnl, gbc);
		gbc.weightx = 1;
		gbc.weighty = 0;
		gbc.insets = new Insets(0, 10, 0, 10);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		add(view, gbc);

		setTitle(CHM.getResourceString(Svc.getResourceBundle((byte) 6),
			"\u08b6"));

    // The last argument equals the digit count of the largest value onProve allows: 255 has 3
    // digits and 5000 has 4.
    TFHandler.register(row, 1, 3);
    TFHandler.register(col, 1, 3);
    TFHandler.register(pos, 1, 4);

		// callback registration
		cbRowCol.addItemListener(this);
		cbPos.addItemListener(this);
		row.addKeyListener(this);
		col.addKeyListener(this);
		pos.addKeyListener(this);
    help.addActionListener(this);
  }//onAddComps
	

  public final void onProve()
  	throws ProveException {
			// Only the fields of the selected mode are checked; disabled fields may hold anything.
			if(cbRowCol.getState()) {
				ProveAid.proveIntFld(row, 1, 255);
				ProveAid.proveIntFld(col, 1, 255);
			} //if
			else {
				ProveAid.proveIntFld(pos, 0, 5000);
			}//if
  }//onProve

  public final void onCarry(boolean load) {
    if (load) {
      // load from
			setDirty(true);
			if (edit) {
        String cmd = cmds.getSelectedItem();
        viewCmd.setText(cmd); // show string to user
				// One argument means position mode; any other non-null result is read as row then
				// column, and the matching radio is switched on.
				String[] val = Macro.getCmdArgs(8, cmd);
        if(val != null) { 
	  				if(val.length == 1) {
							cbPos.setState(true);
		    			pos.setText(val[0]);
						}
						else { // colrow
							cbRowCol.setState(true);
							row.setText(val[0]);
							col.setText(val[1]);
						}//if
        }//if
     	}//if
      // Needed because setState does not fire itemStateChanged; it rebuilds the preview from the
      // loaded fields in the format the save stores.
      updateViewCmd();
    }
    else {
      // save to
      int index = cmds.getSelectedIndex();
      if(edit) {
				cmds.replaceItem(viewCmd.getText(), index);
			} else {
				index++;
        cmds.add(viewCmd.getText(), index);
			}
      cmds.select(index);
      pgMcr.setDirty(true);
    }//if
  }//onCarry

  public final void onGreyComps() { 
		// Row and column fields are enabled only while the row/column radio is on, and the
		// position field only while it is off.
		boolean enable = cbRowCol.getState();
		lblRow.setEnabled(enable);
		row.setEnabled(enable);
		lblCol.setEnabled(enable);
		col.setEnabled(enable);
		lblPos.setEnabled(!enable);
		pos.setEnabled(!enable);
	}//onGreyComps

  @Override
  public void actionPerformed(ActionEvent e) {
    Object obj = e.getSource();
    if (obj.equals(help)) {
      CHM.showDoc(pgMcr.getRes(), "DlgMcrPosCurs.html");
    }
  }//actionPerformed

	@Override
	public void itemStateChanged(ItemEvent e) {
		// Greying runs first and the preview second, so both follow the newly chosen mode.
		onGreyComps();
    updateViewCmd();
	}//itemStateChanged

	@Override
	public void keyPressed(KeyEvent e) { }
	@Override
	public void keyReleased(KeyEvent e) {
 		// On release, the field already holds the typed character, so the preview matches it.
 		updateViewCmd();
	}//keyReleased
	@Override
	public void keyTyped(KeyEvent e) { }

  protected final void updateViewCmd() {
    String fmt = "";
		Object[] args = null;
		if(cbRowCol.getState()) {
			// For example, row 3 and column 10 give PositionCursor (r3,c10), and position 80 gives
			// PositionCursor (p80); field text is copied as typed.
			fmt = "{0} (r{1},c{2})";
			args = new Object[] { "PositionCursor", row.getText(), col.getText()};
		} else {
			fmt = "{0} (p{1})";
			args = new Object[] { "PositionCursor", pos.getText() };
		}
    fmt = CHM.msgFormat(fmt, args);
    viewCmd.setText(fmt);
  }//updateViewCmd
}//class DlgMcrPosCur
