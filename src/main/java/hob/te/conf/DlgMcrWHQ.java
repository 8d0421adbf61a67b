/*
 * Runs a modal dialog that adds or edits one "WaitHostQuiet" entry in the macro page's command
 * list. The entry has two durations, a quiet time and a maximum wait, each with its own seconds or
 * milliseconds radio group. The ProveAid built in addNotify is given this dialog as its Proveable.
 * onCarry(true) loads the fields from the selected entry (or zeros when adding), and
 * onCarry(false) stores the preview label's text into the list. onProve rejects a quiet time
 * longer than the maximum wait. Key releases, radio changes and button actions all rebuild the
 * preview through updateViewCmd.
 */
package hob.te.conf;

import hob.lau.Svc;
import hob.te.Macro;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Proveable;
import hob.tools.TFHandler;

import java.awt.BorderLayout;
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

public class DlgMcrWHQ extends Dialog
                       implements Proveable, ActionListener,
		                  ItemListener, KeyListener {

  private ProveAid proveAid;
  private boolean dirty;
  private PgMacro pgMcr;
  private boolean edit; // true=edit; false=add
  private ResourceBundle resCom;
  /**
   * The page's own command list, changed directly when the dialog saves.
   */
  private List cmds;
  private Button btnHelp;
  private Label viewCmd; // 2 show cmd as-it-will-look-if-actually-added
  private TextField tfQuietTime;
  private TextField tfMaxTimeWait;
  private Checkbox cbQTSeconds;  // quietTime
  private Checkbox cbQTMillis;
  private Checkbox cbMTWSeconds; // maxTimeWait
  private Checkbox cbMTWMillis;

  public DlgMcrWHQ(PgMacro pgMcr, boolean edit) {
    super(AHM.getNearestFrame(pgMcr), true);
    this.pgMcr = pgMcr;
    this.edit = edit;
    this.resCom = Svc.getResourceBundle((byte) 0);
    this.cmds = pgMcr.getCmdsLst();
  }

  public final void addNotify() {
    // ProveAid is created and carried before the peer exists.
    proveAid = new ProveAid(this, false, this);
    proveAid.carry();
    super.addNotify();
  }

  public final boolean isDirty() { return dirty; }

  public final void setDirty(boolean val) { dirty = val; }
  /* ************************************************** */
  public final void onAddComps() {
    setSize(CHM.getResourceDim(pgMcr.getRes(), "\u08d3"));
    AHM.centerComponent(this);
    setBackground(SystemColor.control);
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
//
// mainPanel
    Panel mainPanel = new Panel(new GridBagLayout());
// other embedded panels
    Panel btnPanel = new Panel(new GridLayout(3, 1, 5, 15));
    btnPanel.add(proveAid.makeOkButton(CHM.getResourceString(resCom, "\u0100")));
    btnPanel.add(proveAid.makeCancelButton(CHM.getResourceString(resCom, "\u0101")));
    btnHelp = new Button(CHM.getResourceString(resCom, "\u0102"));
    btnPanel.add(btnHelp);

    BorderPanel qtPanel = new BorderPanel();  // qt = quiet time
    BorderPanel mtwPanel = new BorderPanel(); // mtw = max time wait
    try {
      qtPanel.setBevelStyle(0);
      qtPanel.setIPadTop(5);
      qtPanel.setIPadBottom(5);
      qtPanel.setIPadSides(5);
      mtwPanel.setBevelStyle(0);
      mtwPanel.setIPadTop(5);
      mtwPanel.setIPadBottom(5);
      mtwPanel.setIPadSides(5);
    } catch(PropertyVetoException pve) { }

    Label lblQuietTime = new Label(pgMcr.getResString("\u08f6"));
    Label lblMaxTimeWait = new Label(pgMcr.getResString("\u08f7"));
    tfQuietTime = new TextField(10);
    tfMaxTimeWait = new TextField(10);
    // Two separate groups, so the quiet time and the maximum wait each keep their own unit.
    CheckboxGroup cbg1 = new CheckboxGroup();
    cbQTSeconds = new Checkbox(pgMcr.getResString("\u08f4"), cbg1, true);
    cbQTMillis = new Checkbox(pgMcr.getResString("\u08f5"), cbg1, false);
    CheckboxGroup cbg2 = new CheckboxGroup();
    cbMTWSeconds = new Checkbox(pgMcr.getResString("\u08f4"), cbg2, true);
    cbMTWMillis = new Checkbox(pgMcr.getResString("\u08f5"), cbg2, false);

// view
    BorderPanel view = new BorderPanel();
    view.setLayout(new GridLayout(1, 1));
    try {
      view.setBevelStyle(0);
      view.setIPadTop(5);
      view.setIPadBottom(5);
      view.setIPadSides(5);
    } catch(PropertyVetoException pve) { }
    viewCmd = new Label();
    view.add(viewCmd);
// fill-in container panels
    qtPanel.setLayout(new GridBagLayout());
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(5, 5, 5, 5);
    qtPanel.add(lblQuietTime, gbc);
    gbc.gridx = 1;
    qtPanel.add(tfQuietTime, gbc);
    gbc.gridx = 2;
    qtPanel.add(cbQTSeconds, gbc);
    // Moving to row 1 at the same column puts the milliseconds radio under the seconds radio.
    gbc.gridy = 1;
    qtPanel.add(cbQTMillis, gbc);
//
    mtwPanel.setLayout(new GridBagLayout());
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(5, 5, 5, 5);
    mtwPanel.add(lblMaxTimeWait, gbc);
    gbc.gridx = 1;
    mtwPanel.add(tfMaxTimeWait, gbc);
    gbc.gridx = 2;
    mtwPanel.add(cbMTWSeconds, gbc);
    gbc.gridy = 1;
    mtwPanel.add(cbMTWMillis, gbc);
// fill-in mainPanel
    gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    // The two duration panels take most of the width and height; the button column to their right
    // spans both rows and stays at the top.
    gbc.weightx = 7;
    gbc.weighty = 2;
    gbc.fill = GridBagConstraints.BOTH;
    mainPanel.add(qtPanel, gbc);
    gbc.gridy = 1;
    mainPanel.add(mtwPanel, gbc);
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.gridheight = 2;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.NORTH;
    gbc.insets = new Insets(10, 10, 0, 10);
    mainPanel.add(btnPanel, gbc);
    gbc.gridx = 0;
    // The preview sits on row 2 across both columns and gets no extra height.
    gbc.gridy = 2;
    gbc.weighty = 0;
    gbc.gridwidth = 2;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(5, 0, 0, 0);
    mainPanel.add(view, gbc);
// add panel to the dialog
    setLayout(new BorderLayout());
    add(mainPanel, "Center");
//
// other
    setTitle(CHM.getResourceString(Svc.getResourceBundle((byte) 6), "\u08b4"));
    btnHelp.addActionListener(this);
    tfQuietTime.addKeyListener(this);
    tfMaxTimeWait.addKeyListener(this);
    cbQTSeconds.addItemListener(this);
    cbQTMillis.addItemListener(this);
    cbMTWSeconds.addItemListener(this);
    cbMTWMillis.addItemListener(this);

    TFHandler.register(tfQuietTime, 1, 9);
    TFHandler.register(tfMaxTimeWait, 1, 9);
  }
/* ************************************************** */
  public final void onProve() throws ProveException {
    // Zero is allowed for both durations, and each must parse as an integer up to 999999999 before
    // the comparison below runs.
    ProveAid.proveIntFld(tfQuietTime, 0, 999999999);
    ProveAid.proveIntFld(tfMaxTimeWait, 0, 999999999);
    // Both values are normalised to milliseconds before they are compared. Seconds are multiplied
    // by 1000 in long, so even 999999999 seconds compares right.
    long qt = Integer.parseInt(tfQuietTime.getText());
    if(cbQTSeconds.getState()) qt *= 1000;
    long mtw = Integer.parseInt(tfMaxTimeWait.getText());
    if(cbMTWSeconds.getState()) mtw *= 1000;
    // E.g. 2 Seconds quiet (2000) against 1500 Milliseconds maximum (1500) fails, and the error is
    // tied to the quiet time field.
    if(qt > mtw)
       throw new ProveException(CHM.getResourceString(pgMcr.getRes(), "\u08e3"), tfQuietTime);
  }
/* ************************************************** */
  public final void onCarry(boolean load) {
    if(load) {
      setDirty(true);
      if(edit) {
        String str = cmds.getSelectedItem();
        viewCmd.setText(str);
	// The parsed arguments are used as quiet time, its unit, maximum wait and its unit, in that
	// order.
	String[] val = Macro.getCmdArgs(6, str);
        if(val != null) {
          // Any unit other than "Seconds" (case-insensitive) selects milliseconds.
          if(val[1].equalsIgnoreCase("Seconds")) cbQTSeconds.setState(true);
          else cbQTMillis.setState(true);
          if(val[3].equalsIgnoreCase("Seconds")) cbMTWSeconds.setState(true);
          else cbMTWMillis.setState(true);
          tfQuietTime.setText(val[0]);
          tfMaxTimeWait.setText(val[2]);
        }
      } else {
        // A new entry starts at zero for both durations, which passes onProve unchanged.
        tfQuietTime.setText("0");
        tfMaxTimeWait.setText("0");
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
  public final void onGreyComps() { }
/* ************************************************** */
  protected final void updateViewCmd() {
    String qtStr = tfQuietTime.getText();
    qtStr += (cbQTSeconds.getState()?" Seconds":" Milliseconds");
    String mtwStr = tfMaxTimeWait.getText();
    mtwStr += (cbMTWSeconds.getState()?" Seconds":" Milliseconds");
    Object[] args = new Object[] {"WaitHostQuiet", qtStr, mtwStr};
    // E.g. 2 seconds and 500 milliseconds give "WaitHostQuiet (2 Seconds, 500 Milliseconds)";
    // empty fields go into the text as they are.
    String pat = "{0} ({1}, {2})";
    String str = CHM.msgFormat(pat, args);
    viewCmd.setText(str);
  }
/* **************************************************
                                        actionPerformed
****************************************************** */
  public void actionPerformed(ActionEvent e) {
    if(e.getSource().equals(btnHelp))
      CHM.showDoc(pgMcr.getRes(), "DlgMcrWHQ.html");

    // The preview is rebuilt after any action event, not only after Help.
    updateViewCmd();
  }
/* **************************************************
                                            keyTyped
****************************************************** */
  public void keyTyped(KeyEvent e) { }
/* **************************************************
                                         keyReleased
****************************************************** */
  public void keyReleased(KeyEvent e) {
    updateViewCmd();
  }
/* **************************************************
                                          keyPressed
****************************************************** */
  public void keyPressed(KeyEvent e) { }
/* **************************************************
                                            itemStateChanged
********************************************************* */
  public void itemStateChanged(ItemEvent e) {
    updateViewCmd();
  }
/* ************************************************** */
}
