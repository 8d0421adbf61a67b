/*
 * Lets the user insert or edit a Macro command line in the macro page's command list, choosing the
 * argument from a drop-down of scheme names. ProveAid is built in addNotify and is given this
 * dialog as its Proveable; onAddComps asks it for the OK and Cancel buttons, so it must exist
 * first. On load, an edited line is parsed to preselect its argument. On save, the preview label's
 * text is written into the list, replacing the selected line or going in just after it.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.SchemeTag;
import hob.lau.Svc;
import hob.te.Macro;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Proveable;
import hob.tools.Tie;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Dialog;
import java.awt.FlowLayout;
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
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

public final class DlgMcrMcr 
			extends Dialog
			implements Proveable, ActionListener, ItemListener {

  protected ProveAid proveAid;
  protected boolean dirty;
  protected PgMacro pgMcr;
  /**
   * True when the selected line of cmds is replaced, false when a new line is inserted after it;
   * fixed at construction.
   */
  protected boolean edit;
  protected ResourceBundle resCom;
  /**
   * The page's own list, so replaceItem, add and select here change the page directly.
   */
  protected List cmds;
  protected Choice cmdVal;
  protected Button help;
  /**
   * Preview of the command; its text is exactly what onCarry(false) stores.
   */
  protected Label viewCmd;

  public DlgMcrMcr(PgMacro pgMcr, boolean edit) {
    super(AHM.getNearestFrame(pgMcr), true);
    this.pgMcr = pgMcr;
    this.edit = edit;
    resCom = Svc.getResourceBundle((byte) 0);
    cmds = pgMcr.getCmdsLst();
  }//DlgMcrMcr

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
    setSize(CHM.getResourceDim(pgMcr.getRes(), "\u08dd"));
    AHM.centerComponent(this);
    setBackground(SystemColor.control);
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();

    gbc.weightx = 0;
    gbc.weighty = 1;
    gbc.insets = new Insets(5, 15, 0, 0);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.gridheight = 1;
    add(new Label(CHM.getResourceString(Svc.getResourceBundle((byte) 6),
                  "\u08c6") + ":"), gbc);
    cmdVal = new Choice();
    gbc.weightx = 1;
    gbc.insets = new Insets(5, 0, 0, 15);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    add(cmdVal, gbc);
    // Must follow the creation of cmdVal, and must fill the list before onCarry(true) selects a
    // loaded argument by name.
    populateCmdVal();

    Panel btns = new Panel(new FlowLayout(FlowLayout.CENTER, 50, 5));
    gbc.insets = new Insets(0, 5, 0, 5);
    gbc.gridheight = GridBagConstraints.RELATIVE;
    add(btns, gbc);
    btns.add(proveAid.makeOkButton(CHM.getResourceString(resCom, "\u0100")));
    btns.add(proveAid.makeCancelButton(CHM.getResourceString(resCom, "\u0101")));
    help = new Button(CHM.getResourceString(resCom, "\u0102"));
    btns.add(help);

    BorderPanel view = new BorderPanel(0);
    view.setLayout(new GridLayout(1, 1));
    try {
      view.setIPadTop(5);
      view.setIPadBottom(5);
      view.setIPadSides(5);
    }
    catch (PropertyVetoException e) { }
    gbc.gridheight = GridBagConstraints.REMAINDER;
    add(view, gbc);
    viewCmd = new Label();
    view.add(viewCmd);

		setTitle(CHM.getResourceString(Svc.getResourceBundle((byte) 6),
		"\u08c6"));

    // CallBack registration
    cmdVal.addItemListener(this);
    help.addActionListener(this);
  }//onAddComps

  public final void onCarry(boolean load) {
    if (load) {
      // load from
			setDirty(true);
      if (edit) {
        String cmd = cmds.getSelectedItem();
        viewCmd.setText(cmd); // show string to user
				// Only a single parsed argument is taken over; a null result or any other count
				// leaves the choice as it is.
				String[] val = Macro.getCmdArgs(10, cmd);
        if(val != null) { 
	  				if(val.length == 1) {
							val[0] = Macro.convertString(val[0], load);
		    			cmdVal.select(val[0]);
						}
        }
      }
      // Replaces the raw line shown above with one rebuilt from the choice, in the same format the
      // save stores.
      updateViewCmd();
    } else {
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

  public final void onGreyComps() { }

  public final void onProve()
  	throws ProveException {
  }//onProve

  @Override
  public void actionPerformed(ActionEvent e) {
    Object obj = e.getSource();
    if (obj.equals(help)) {
      CHM.showDoc(pgMcr.getRes(), "DlgMcrMcr.html");
    }
  }

  @Override
  public void itemStateChanged(ItemEvent e) {
    updateViewCmd();
  }

  protected final void updateViewCmd() {
    Object[] args = null;
    String fmt = null;
    String cmdText = cmdVal.getSelectedItem();
		cmdText = Macro.convertString(cmdText, false);
    // For example, item Foo gives Macro ("Foo") when convertString leaves it unchanged.
    args = new Object[] { "Macro", cmdText };
    fmt = "{0} (\"{1}\")";
    fmt = CHM.msgFormat(fmt, args);
    viewCmd.setText(fmt);
  }

	private void populateCmdVal() {
		Tie tie = pgMcr.getSheet().getTie();
		// The bundle is read from the te.bundle property of the sheet tie's dialog and must be a
		// BundleTE for this cast.
		BundleTE bundle = (BundleTE)tie.getDlg().getProp("te.bundle");
		SchemeTag[] sTags = bundle.getSchemes(228619,
			 2, 0, false);
		SchemeTag.sort(sTags, true);
		for(int i = 0; i < sTags.length; i++) {
			cmdVal.addItem(sTags[i].name);
		}
	}//populateCmdVal

}//class DlgMcrMcr
