/*
 * Runs a modal dialog that adds or edits one "WaitForKeys" entry in the macro page's command list,
 * optionally with a wait time in seconds or milliseconds, plus a key action chosen in an embedded
 * PanelHA. The ProveAid built in addNotify is given this dialog as its Proveable. onCarry(true)
 * fills the controls from the selected list entry, and onCarry(false) writes the preview label's
 * text back into the list. Every checkbox, key release or action change re-runs updateViewCmd, so
 * the label always holds the exact text that will be stored.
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

/**
 * The Proveable callbacks and the AWT listeners all share the controls below, and the preview
 * label viewCmd is the single source of the saved command.
 */
public final class DlgMcrWFK extends Dialog
			  implements Proveable, ActionListener, ItemListener, KeyListener {

  protected ProveAid proveAid;
  protected boolean dirty;
  protected PgMacro pgMcr;
  /**
   * True edits the selected list entry in place; false inserts a new entry after it.
   */
  protected boolean edit;
  protected ResourceBundle resCom;
  /**
   * The page's own command list, changed directly when the dialog saves.
   */
  protected List cmds;

  protected Checkbox cbTime;
  protected TextField tfTime;
  protected Checkbox cbSeconds;
  protected Checkbox cbMillis;
  protected PanelHA ha;
  protected Button help;
  protected Label viewCmd;

  public DlgMcrWFK(PgMacro pgMcr, boolean edit) {
    // Modal, so the macro page stays blocked until the dialog closes.
    super(AHM.getNearestFrame(pgMcr), true);
    this.pgMcr = pgMcr;
    this.edit = edit;
    // The action panel is set up with the type selector disabled, its allowed types restricted,
    // and type 2 preselected with no data; updateViewCmd only builds text for types 2, 9, 10 and
    // 11.
    ha = new PanelHA(false, (BundleTE)(pgMcr.getSheet().getTie().getDlg().getProp("te.bundle")), null);
    ha.enableType(false);
    ha.changeTypes(228619, 1572864);
    ha.setHAData(2, "");
    resCom = Svc.getResourceBundle((byte) 0);
    cmds = pgMcr.getCmdsLst();
  }
/* ************************************************** */
  public final void addNotify() {
    // ProveAid is created and carried before the peer exists.
    proveAid = new ProveAid(this, false, this);
    proveAid.carry();
    super.addNotify();
  }
/* ************************************************** */
  public final boolean isDirty() { return dirty; }
  public final void setDirty(boolean dirty) { this.dirty = dirty; }
/* ************************************************** */
  public final void onAddComps() {
    setSize(CHM.getResourceDim(pgMcr.getRes(), "\u08d7"));
    AHM.centerComponent(this);
    setBackground(SystemColor.control);
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
//
// Panel: time to wait
    BorderPanel timePnl = new BorderPanel(0);
    timePnl.setLayout(new GridBagLayout());
    try {
      timePnl.setIPadTop(5);
      timePnl.setIPadBottom(5);
      timePnl.setIPadSides(5);
    } catch(PropertyVetoException pve) { }
    String time = pgMcr.getResString("\u08f8");
    // The resource text is reused as the checkbox label with its last character dropped.
    time = time.substring(0, time.length()-1);
    cbTime = new Checkbox(time, false);
    gbc.weightx = 0;
    gbc.weighty = 1;
    gbc.gridwidth = 1;
    // RELATIVE height, then REMAINDER for cbMillis at gridx 2, stacks the two unit radios in one
    // column to the right of the time field.
    gbc.gridheight = GridBagConstraints.RELATIVE;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(0, 5, 0, 0);
    timePnl.add(cbTime, gbc);
    tfTime = new TextField("0");
    gbc.weightx = 1;
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.insets = new Insets(0, 10, 0, 30);
    timePnl.add(tfTime, gbc);
    gbc.insets = new Insets(0, 0, 0, 0);
    CheckboxGroup cbg = new CheckboxGroup();
    cbSeconds = new Checkbox(pgMcr.getResString("\u08f4"), cbg, true);
    gbc.weightx = 0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    timePnl.add(cbSeconds, gbc);
    cbMillis = new Checkbox(pgMcr.getResString("\u08f5"), cbg, false);
    gbc.gridx = 2;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    timePnl.add(cbMillis, gbc);
//
    gbc.gridx = GridBagConstraints.RELATIVE;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.insets = new Insets(5, 10, 0, 5);
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.gridheight = 3;
    // The time panel spans three rows on the left so the OK, Cancel and Help buttons, each ending
    // its row, stack beside it.
    add(timePnl, gbc);
//
// buttons: ok/cancel/help
    gbc.weightx = 0.1;
    gbc.weighty = 0.1;
    gbc.insets = new Insets(10, 0, 0, 10);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.gridheight = 1;
    add(proveAid.makeOkButton(CHM.getResourceString(resCom, "\u0100")), gbc);
    add(proveAid.makeCancelButton(CHM.getResourceString(resCom, "\u0101")), gbc);
    help = new Button(CHM.getResourceString(resCom, "\u0102"));
    add(help, gbc);
//
// Panel: HobAction
    gbc.weightx = 1;
    gbc.weighty = 3;
    gbc.insets = new Insets(5, 10, 0, 5);
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.gridheight = GridBagConstraints.RELATIVE;
    add(ha, gbc);
//
// spacer
    gbc.weightx = 0;
    gbc.insets = new Insets(0, 0, 0, 0);
    gbc.fill = GridBagConstraints.VERTICAL;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    add(new Spacer(), gbc);
//
// Panel: view
    BorderPanel view = new BorderPanel();
    view.setLayout(new GridLayout(1, 1));
    try {
      view.setBevelStyle(0);
      view.setIPadTop(5);
      view.setIPadBottom(5);
      view.setIPadSides(5);
    } catch(PropertyVetoException pve) { }
    gbc.weightx = 1;
    gbc.weighty = 0;
    gbc.insets = new Insets(0, 15, 0, 10);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    add(view, gbc);
    viewCmd = new Label();
    view.add(viewCmd);
//
// other
    setTitle(CHM.getResourceString(Svc.getResourceBundle((byte) 6), "\u08b5"));
    TFHandler.register(tfTime, 1, 9);
    cbTime.addItemListener(this);
    tfTime.addKeyListener(this);
    cbSeconds.addItemListener(this);
    cbMillis.addItemListener(this);
    ha.addItemListener(this);
    help.addActionListener(this);
  }
/* ************************************************** */
  public final void onCarry(boolean load) {
    if(load) {
      setDirty(true);
      if(edit) {
        String cmd = cmds.getSelectedItem();
        viewCmd.setText(cmd);
	// The stored command must split into exactly three arguments (time, unit, action token);
	// anything else leaves the defaults.
	String[] val = Macro.getCmdArgs(7, cmd);
        if(val != null && val.length == 3) {
          try {
            // A non-numeric or zero time keeps the checkbox off but still shows the text.
            if(Integer.parseInt(val[0]) > 0) cbTime.setState(true);
          } catch(NumberFormatException nfe) { }
          tfTime.setText(val[0]);
          if(val[1].equalsIgnoreCase("Seconds")) cbSeconds.setState(true);
          else cbMillis.setState(true);
	  // The action is restored only when its token resolves to a known id; otherwise the panel
	  // keeps its initial data.
	  if(HobAction.getId(536870912, val[2], 2) != -1) {
            ha.setHAData(2,
	                 HobAction.fromToken(val[2]).fullName);
	  }
        }
      }
      updateViewCmd();
    } else {
      int index = cmds.getSelectedIndex();
      if(edit) cmds.replaceItem(viewCmd.getText(), index);
      else cmds.add(viewCmd.getText(), ++index);
      cmds.select(index);
      pgMcr.setDirty(true);
    }
  }
/* ************************************************** */
  public final void onGreyComps() {
    enableComps();
  }
/* ************************************************** */
  public final void onProve() throws ProveException {
    // The time is range-checked (1 to 999999999) only when waiting is switched on, so a disabled
    // field may hold anything.
    if(cbTime.getState())
      ProveAid.proveIntFld(tfTime, 1, 999999999);
    ha.validateData();
  }
/* **************************************************
                                        actionPerformed
****************************************************** */
  public void actionPerformed(ActionEvent e) {
    if(e.getSource().equals(help))
      CHM.showDoc(pgMcr.getRes(), "DlgMcrWaitKeys.html");
  }
/* **************************************************
                                            keyTyped
****************************************************** */
  public void keyTyped(KeyEvent e) { }
/* **************************************************
                                          keyPressed
****************************************************** */
  public void keyPressed(KeyEvent e) { }
/* **************************************************
                                         keyReleased
****************************************************** */
  public void keyReleased(KeyEvent e) {
    updateViewCmd();
  }
/* **************************************************
                                        itemStateChanged
****************************************************** */
  public void itemStateChanged(ItemEvent e) {
    enableComps();
    updateViewCmd();
  }
/* ************************************************** */
  protected void enableComps() {
    // The time field and both unit radios follow the checkbox, so they can be changed only when a
    // wait time is in use.
    tfTime.setEnabled(cbTime.getState());
    cbSeconds.setEnabled(cbTime.getState());
    cbMillis.setEnabled(cbTime.getState());
  }
/* ************************************************** */
  protected final void updateViewCmd() {
    String str = "";
    String cmd = "";
    int type = ha.getHAType();
    String data = ha.getHAData();
    // For any other action type the pattern stays empty.
    switch(type) {
      case 2:
      case 9:
      case 10:
      case 11:
        if(cbTime.getState()) {
          cmd = tfTime.getText();
          // An empty field is shown as 0.
          if(cmd.length() == 0) cmd = "0";
          // E.g. time on, "5", seconds and token T give "WaitForKeys (5 Seconds, T)"; time off
          // gives "WaitForKeys (T)".
          cmd += (cbSeconds.getState()?" Seconds, ":" Milliseconds, ");
        }
        // The panel gives the action's full name, which is turned back into its token for the
        // command text.
        HobAction hobAct = HobAction.fromFName(536870912, data);
        data = hobAct.token;
        cmd += data;
        str = "{0} ({1})";
        break;
    }

    Object[] args = new Object[] {"WaitForKeys", cmd};
    str = CHM.msgFormat(str, args);
    viewCmd.setText(str);
  }

}
