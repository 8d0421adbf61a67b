/*
 * Modal dialog that builds one macro "Wait" command line and writes it into the command list of
 * the owning PgMacro page. onAddComps lays out a time part, a while/until condition and a
 * CardLayout panel for the cursor, text or status details. Every checkbox, key and text event goes
 * through enableComps and/or updateViewCmd, which rebuilds the command text in the viewCmd label.
 * onCarry(true) parses the selected list line into the controls when editing. onCarry(false)
 * copies the label text back into the list; onProve first checks that fields are filled and within
 * range.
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
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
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
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

public class DlgMcrWait extends Dialog implements
  Proveable, ActionListener, ItemListener, KeyListener, TextListener
{
  /**
   * Created in addNotify, so it stays null until the dialog gets its peer; onAddComps needs it for
   * the OK and Cancel buttons.
   */
  private ProveAid proveAid;
  /**
   * Set to true by every onCarry load; read and written only through isDirty and setDirty.
   */
  private boolean dirty;

  private PgMacro pgMcr;
  /**
   * When true, onCarry parses the selected list line and later replaces it. When false, the new
   * line is inserted below the selection.
   */
  private boolean edit;
  private ResourceBundle resCom;
  /**
   * The page's own list, not a copy taken by this dialog; its selection decides which line is read
   * and where the result goes.
   */
  private List cmds;

  private Button btnHelp;
  //
  private Label viewCmd;
  //
  private Checkbox cbTime, cbSeconds, cbMillis, cbWhile, cbUntil;
  private TextField tfTime;
  private Choice chWait;
  private CardLayout card;
  private BorderPanel infoPnl;
  //
  private Label lblCurAtRow, lblCurAtCol;
  private TextField tfCurAtRow, tfCurAtCol;
  //
  private Checkbox cbAt;
  private Label lblText, lblTextRow, lblTextCol;
  private TextField tfText, tfTextRow, tfTextCol;

  public DlgMcrWait (PgMacro pgMcr, boolean edit)
  {
    super(AHM.getNearestFrame(pgMcr), true);
    this.pgMcr = pgMcr;
    this.edit = edit;

    resCom = Svc.getResourceBundle((byte) 0);
    cmds = pgMcr.getCmdsLst();
  }

  public final void addNotify ()
  {
    // ProveAid is built and carried before super.addNotify, so the helper exists before the peer
    // is created.
    proveAid = new ProveAid(this, false, this);
    proveAid.carry();

    super.addNotify();
  }
  public final boolean isDirty ()
  {
    return dirty;
  }
  public final void setDirty (boolean d)
  {
    dirty = d;
  }

  public final void onAddComps ()
  {
    setSize(CHM.getResourceDim(pgMcr.getRes(), "\u08d5"));
    AHM.centerComponent(this);
    setBackground(SystemColor.control);
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();

    BorderPanel tPnl = new BorderPanel(0);
    tPnl.setLayout(new GridBagLayout());
    try{
      tPnl.setIPadTop(5);
      tPnl.setIPadBottom(5);
      tPnl.setIPadSides(5);
    }
    catch (PropertyVetoException ex){
    }
    String s = pgMcr.getResString("\u08f8");
    // Drops the last character of the resource text for the checkbox label, so a five-character
    // string gives a four-character label.
    s = s.substring(0, s.length()-1);
    cbTime = new Checkbox(s, false);
    gbc.weightx = 0.0;
    gbc.weighty = 1.0;
    gbc.gridwidth = 1;
    gbc.gridheight = GridBagConstraints.RELATIVE;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(0, 5, 0, 0);
    tPnl.add(cbTime, gbc);
    tfTime = new TextField("0");
    gbc.weightx = 1.0;
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.insets = new Insets(0, 10, 0, 30);
    tPnl.add(tfTime, gbc);
    gbc.insets = new Insets(0, 0, 0, 0);
    CheckboxGroup cbg = new CheckboxGroup();
    cbSeconds = new Checkbox(pgMcr.getResString("\u08f4"), cbg, false);
    gbc.weightx = 0.0;
    // REMAINDER closes the first row after the seconds radio button.
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    tPnl.add(cbSeconds, gbc);
    cbMillis = new Checkbox(pgMcr.getResString("\u08f5"), cbg, true);
    // gridx 2 puts the milliseconds button in the second row, directly below seconds, in the same
    // column.
    gbc.gridx = 2;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    tPnl.add(cbMillis, gbc);

    // Back to RELATIVE so later components flow again instead of all being pinned to column 2.
    gbc.gridx = GridBagConstraints.RELATIVE;
    // Seven rows for three buttons keeps each button at one seventh of the panel height, grouped
    // at the top, with 8-pixel gaps.
    Panel btnPnl = new Panel(new GridLayout(7, 1, 0, 8));
    btnPnl.add(proveAid.makeOkButton(
      CHM.getResourceString(resCom, "\u0100")));
    btnPnl.add(proveAid.makeCancelButton(
      CHM.getResourceString(resCom, "\u0101")));
    btnHelp = new Button(CHM.getResourceString(resCom, "\u0102"));
    btnPnl.add(btnHelp);

    // Empty card shown when the status condition is chosen, since that condition has no row,
    // column or text.
    Panel pnlHide = new Panel(new GridBagLayout());
    //
    Panel pnlCurAt = new Panel(new GridBagLayout());
    lblCurAtRow = new Label(pgMcr.getResString("\u08e8"));
    gbc.weightx = 0.0;
    gbc.weighty = 1.0;
    gbc.gridwidth = 1;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    pnlCurAt.add(lblCurAtRow, gbc);
    tfCurAtRow = new TextField("1");
    gbc.weightx = 1.0;
    pnlCurAt.add(tfCurAtRow, gbc);
    lblCurAtCol = new Label(pgMcr.getResString("\u08e9"));
    gbc.weightx = 0.0;
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.insets = new Insets(0, 20, 0, 0);
    pnlCurAt.add(lblCurAtCol, gbc);
    tfCurAtCol = new TextField("1");
    gbc.weightx = 1.0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.insets = new Insets(0, 0, 0, 5);
    pnlCurAt.add(tfCurAtCol, gbc);
    //
    Panel pnlTxt = new Panel(new GridBagLayout());
    cbAt = new Checkbox(pgMcr.getResString("\u08fe"), false);
    gbc.gridwidth = 1;
    gbc.gridheight = GridBagConstraints.RELATIVE;
    gbc.insets = new Insets(0, 0, 0, 0);
    pnlTxt.add(cbAt, gbc);
    lblText = new Label(pgMcr.getResString("\u0729")+":");
    gbc.gridx = 1;
    gbc.weightx = 0.0;
    gbc.gridwidth = 1;
    pnlTxt.add(lblText, gbc);
    tfText = new TextField();
    gbc.gridx = 2;
    gbc.weightx = 1.0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    pnlTxt.add(tfText, gbc);
    lblTextRow = new Label(pgMcr.getResString("\u08e8"));
    gbc.gridx = 1;
    gbc.weightx = 0.0;
    gbc.gridwidth = 1;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    pnlTxt.add(lblTextRow, gbc);
    tfTextRow = new TextField("1");
    gbc.gridx = GridBagConstraints.RELATIVE;
    gbc.weightx = 1.0;
    pnlTxt.add(tfTextRow, gbc);
    lblTextCol = new Label(pgMcr.getResString("\u08e9"));
    gbc.weightx = 0.0;
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.insets = new Insets(0, 20, 0, 0);
    pnlTxt.add(lblTextCol, gbc);
    tfTextCol = new TextField("1");
    gbc.weightx = 1.0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.insets = new Insets(0, 0, 0, 0);
    pnlTxt.add(tfTextCol, gbc);
    //
    infoPnl = new BorderPanel(0);
    try{
      infoPnl.setIPadTop(5);
      infoPnl.setIPadBottom(5);
      infoPnl.setIPadSides(5);
    }
    catch (PropertyVetoException ex){
    }
    card = new CardLayout();
    infoPnl.setLayout(card);
    // The card names "CurAt", "Txt" and "Hide" must match the strings used by card.show in
    // enableComps.
    infoPnl.add(pnlCurAt, "CurAt");
    infoPnl.add(pnlTxt, "Txt");
    infoPnl.add(pnlHide, "Hide");
    card.show(infoPnl, "CurAt");
    //
    BorderPanel view = new BorderPanel(0);
    view.setLayout(new GridLayout(1, 1));
    try{
      view.setIPadTop(5);
      view.setIPadBottom(5);
      view.setIPadSides(5);
    }
    catch (PropertyVetoException ex){
    }
    // The preview label: its text is exactly what onCarry stores in the list, so the stored line
    // is always the last preview.
    viewCmd = new Label();
    view.add(viewCmd);
    //
    Panel pnl = new Panel(new GridBagLayout());
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.gridheight = GridBagConstraints.RELATIVE;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(0, 5, 5, 10);
    add(pnl, gbc);
    gbc.weightx = 0.0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.insets = new Insets(10, 0, 5, 10);
    add(btnPnl, gbc);

    gbc.weightx = 1.0;
    gbc.gridheight = 1;
    gbc.insets = new Insets(0, 0, 0, 0);
    pnl.add(tPnl, gbc);

    cbWhile = new Checkbox(pgMcr.getResString("\u08fb"), false);
    gbc.weighty = 0.0;
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.gridheight = 1;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(10, 15, 0, 5);
    pnl.add(cbWhile, gbc);
    cbUntil = new Checkbox(pgMcr.getResString("\u08fc"), false);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.insets = new Insets(10, 0, 0, 0);
    pnl.add(cbUntil, gbc);
    chWait = new Choice();
    chWait.addItem(pgMcr.getResString("\u08fd"));
    chWait.addItem(pgMcr.getResString("\u0729"));
    chWait.addItem(pgMcr.getResString("\u0904"));
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.gridheight = GridBagConstraints.RELATIVE;
    gbc.insets = new Insets(10, 5, 0, 20);
    pnl.add(chWait, gbc);
    //
    Spacer spacer = new Spacer();
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    pnl.add(spacer, gbc);
    gbc.weighty = 1.0;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(5, 0, 0, 0);
    pnl.add(infoPnl, gbc);

    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(0, 5, 5, 5);
    add(view, gbc);

    setTitle(CHM.getResourceString(
      Svc.getResourceBundle((byte) 6), "\u08b3"));

    TFHandler.register(tfTime, 1, 9);
    TFHandler.register(tfCurAtRow, 1, 3);
    TFHandler.register(tfCurAtCol, 1, 3);
    TFHandler.register(tfTextRow, 1, 3);
    TFHandler.register(tfTextCol, 1, 3);
    //
    cbTime.addItemListener(this);
    tfTime.addKeyListener(this);
    cbSeconds.addItemListener(this);
    cbMillis.addItemListener(this);
    cbWhile.addItemListener(this);
    cbUntil.addItemListener(this);
    chWait.addItemListener(this);
    tfCurAtRow.addKeyListener(this);
    tfCurAtCol.addKeyListener(this);
    cbAt.addItemListener(this);
    tfText.addKeyListener(this);
    // A text listener as well as the key listener, so text changes that come without a key release
    // still refresh the preview.
    tfText.addTextListener(this);
    tfTextRow.addKeyListener(this);
    tfTextCol.addKeyListener(this);
    btnHelp.addActionListener(this);
  }
  /**
   * load true fills the controls from the list; load false writes the preview back into the list.
   */
  public final void onCarry (boolean load)
  {
    if(load){
      setDirty(true);
      if(edit){
        String cmd = cmds.getSelectedItem();
        viewCmd.setText(cmd);
        // Only a nine-part result is used. Parts 0–8 are: time, unit, while flag, until flag,
        // condition kind, quoted text, at flag, row and column. Any other result leaves the
        // default field values.
        String[] val = Macro.getCmdArgs(5, cmd);
        if(val != null && val.length == 9){
          // Time
          try{
            // The time checkbox is ticked only for a positive integer. A non-numeric value leaves
            // it off, but the raw text is still copied into tfTime.
            if(Integer.parseInt(val[0]) > 0)
              cbTime.setState(true);
          }
          catch (NumberFormatException ignore){
          }
          tfTime.setText(val[0]);
          // Any unit other than "Seconds" (ignoring case) selects milliseconds.
          if(val[1].equalsIgnoreCase("Seconds"))
            cbSeconds.setState(true);
          else
            cbMillis.setState(true);
          // While Until
          cbWhile.setState(val[2].equals("On"));
          cbUntil.setState(val[3].equals("On"));
          //
          if(val[4].equals("cursor")){
            chWait.select(0);
            tfCurAtRow.setText(val[7]);
            tfCurAtCol.setText(val[8]);
          }
          else if(val[4].equals("status(ALPHA-NUM)"))
            chWait.select(2);
          else{
            chWait.select(1);
            cbAt.setState(val[6].equals("On"));
            // The text is taken only if it is wrapped in quotes with at least one character
            // inside. A bare pair of quotes (length 2) leaves tfText empty.
            if(val[5].length() > 2 &&
              val[5].charAt(0) == '\"' &&
              val[5].charAt(val[5].length()-1) == '\"')
            {
              val[5] = val[5].substring(1, val[5].length()-1);
              val[5] = Macro.convertString(val[5], load);
              tfText.setText(val[5]);
            }
            tfTextRow.setText(val[7]);
            tfTextCol.setText(val[8]);
          }
        }
      }
      // Runs for both edit and new. With a new command nothing is ticked, so the preview starts as
      // an empty string.
      updateViewCmd();
    }
    else{
      // If nothing is selected the index is -1, so a new line is inserted at position 0.
      int index = cmds.getSelectedIndex();
      if(edit)
        cmds.replaceItem(viewCmd.getText(), index);
      else{
        index = index+1;
        cmds.add(viewCmd.getText(), index);
      }
      // Selects the written line and marks the macro page as changed.
      cmds.select(index);
      pgMcr.setDirty(true);
    }
  }
  public final void onGreyComps ()
  {
    enableComps();
  }
  public final void onProve ()
    throws ProveException
  {
    // At least one of time, while or until must be ticked; the error is attached to the time
    // checkbox.
    if(cbTime.getState() || cbWhile.getState() || cbUntil.getState()){
      // nop
    }
    else
      throw new ProveException(pgMcr.getResString("\u08df"), cbTime);
    //
    if(cbTime.getState())
      ProveAid.proveIntFld(tfTime, 1, 999999999);
    //
    if(chWait.getSelectedIndex() == 0){
      ProveAid.proveIntFld(tfCurAtRow, 1, 255);
      ProveAid.proveIntFld(tfCurAtCol, 1, 255);
    }
    if(chWait.getSelectedIndex() == 1){
      // Text length must be 1 to 230; row and column must be 1 to 255.
      ProveAid.proveStrFld(tfText, 1, 230);
      ProveAid.proveIntFld(tfTextRow, 1, 255);
      ProveAid.proveIntFld(tfTextCol, 1, 255);
    }
  }
  public void actionPerformed (ActionEvent e)
  {
    // Only the help button is registered for action events here.
    if(e.getSource().equals(btnHelp))
      CHM.showDoc(pgMcr.getRes(), "DlgMcrWait.html");
  }
  public void keyTyped (KeyEvent e)
  {
  }
  public void keyPressed (KeyEvent e)
  {
  }
  /**
   * Uses key release, because by then the field already holds the typed character, so the preview
   * shows it.
   */
  public void keyReleased (KeyEvent e)
  {
    updateViewCmd();
  }
  public void itemStateChanged (ItemEvent e)
  {
    // While and until exclude each other: ticking one clears the other, and unticking leaves both
    // off.
    if(e.getSource().equals(cbWhile)){
      if(cbWhile.getState())
        cbUntil.setState(false);
    }
    else if(e.getSource().equals(cbUntil)){
      if(cbUntil.getState())
        cbWhile.setState(false);
    }
    // enableComps runs first because the status case can change the while and until states that
    // updateViewCmd reads.
    enableComps();
    updateViewCmd();
  }
  public void textValueChanged (TextEvent e)
  {
    updateViewCmd();
  }
  //
  protected void enableComps ()
  {
    // Time
    tfTime.setEnabled(cbTime.getState());
    // The unit buttons and the time field follow the time checkbox.
    cbSeconds.setEnabled(cbTime.getState());
    cbMillis.setEnabled(cbTime.getState());
    //
    cbUntil.setEnabled(true);
    cbWhile.setEnabled(true);
    // A condition kind can be chosen only when while or until is ticked.
    chWait.setEnabled(cbWhile.getState() || cbUntil.getState());
    // Each case shows the matching card and enables its fields only if the condition choice is
    // enabled.
    switch(chWait.getSelectedIndex()){
    case 0: // cursor at
      card.show(infoPnl, "CurAt");
      lblCurAtRow.setEnabled(chWait.isEnabled());
      tfCurAtRow.setEnabled(chWait.isEnabled());
      lblCurAtCol.setEnabled(chWait.isEnabled());
      tfCurAtCol.setEnabled(chWait.isEnabled());
      break;
    case 1: // text
      card.show(infoPnl, "Txt");
      cbAt.setEnabled(chWait.isEnabled());
      lblText.setEnabled(chWait.isEnabled());
      tfText.setEnabled(chWait.isEnabled());
      // Row and column for the text condition also need the "at" checkbox ticked.
      lblTextRow.setEnabled(chWait.isEnabled() && cbAt.getState());
      tfTextRow.setEnabled(chWait.isEnabled() && cbAt.getState());
      lblTextCol.setEnabled(chWait.isEnabled() && cbAt.getState());
      tfTextCol.setEnabled(chWait.isEnabled() && cbAt.getState());
      break;
    case 2: // status
        // Status forces until on and disables while. setState fires no ItemEvent, so there is no
        // extra event round. Leaving status re-enables while above, but does not restore its
        // earlier state.
        cbWhile.setState(false);
        cbWhile.setEnabled(false);
        cbUntil.setState(true);
        card.show(infoPnl, "Hide");
      break;
    }
  }
  protected final void updateViewCmd ()
  {
    // Stays empty when nothing is ticked, so the preview and the stored line become empty.
    String str = "";
    String cmd = "";
    if(cbTime.getState() || cbWhile.getState() || cbUntil.getState()){
      // Pattern passed to CHM.msgFormat with "Wait" and the built condition as arguments. Example:
      // time ticked with "5", seconds, until, cursor at row 3 and column 10 gives cmd "5 Seconds
      // until cursor at r3, c10" inside the pattern.
      str = "{0} ({1})";
      // Time
      if(cbTime.getState()){
        cmd = tfTime.getText();
        // An empty field shows as "0" so the preview stays well formed while typing; onProve then
        // rejects it, since time must be at least 1.
        if(cmd.length() == 0)
          cmd = "0";
        cmd += cbSeconds.getState() ? " Seconds" : " Milliseconds";
      }
      // Condition
      if(cbWhile.getState() || cbUntil.getState()){
        // A space separates the time part from the condition only when both are present.
        if(cbTime.getState())
          cmd += " ";
        // While until cursor text
        if(cbWhile.getState())
          cmd += "while";
        else if(cbUntil.getState())
          cmd += "until";
        //
        String sRow, sCol;
        switch(chWait.getSelectedIndex()){
        case 0: // cursor
          sRow = tfCurAtRow.getText();
          // Empty row and column fields show as "0" in the preview. onProve rejects them because
          // the range starts at 1.
          if(sRow.length() == 0)
            sRow = "0";
          sCol = tfCurAtCol.getText();
          if(sCol.length() == 0)
            sCol = "0";
          cmd += " cursor at r"+ sRow +", c"+ sCol;
          break;
        case 1: // text
          // The text goes through Macro.convertString with false here, while onCarry passes true
          // when reading the quoted text back.
          cmd += " \""+ Macro.convertString(tfText.getText(), false) +"\"";
          if(cbAt.getState()){
            sRow = tfTextRow.getText();
            if(sRow.length() == 0)
              sRow = "0";
            sCol = tfTextCol.getText();
            if(sCol.length() == 0)
              sCol = "0";
            cmd += " at r"+ sRow +", c"+ sCol;
          }
          break;
        case 2: // status
          cmd += " status(ALPHA-NUM)";
          break;
        }
      }
      Object[] args = {"Wait", cmd};
      str = CHM.msgFormat(str, args);
    }
    viewCmd.setText(str);
  }
}
