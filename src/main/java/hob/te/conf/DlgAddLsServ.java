/*
 * Shows a modal AWT dialog that adds a server and port pair to an MList or edits the selected pair
 * in it. The constructor loads the resource bundles, builds the components with onAddComps and
 * then, in edit mode, prefills the fields from the selected row with onCarry; this order matters
 * because onCarry writes into fields that onAddComps creates. Both confirm buttons run onProve
 * first, write columns 0 and 1 only when it passes and then mark the owning Proveable dirty; one
 * keeps the dialog open for further entries, the other closes it. A failed check shows a message
 * box and leaves the dialog open.
 */
package hob.te.conf;

import hob.lau.Svc;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.MList;
import hob.tools.MessageDialog;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Proveable;
import hob.tools.TFHandler;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

public class DlgAddLsServ
    extends Dialog
    implements ActionListener, WindowListener {

  protected ResourceBundle resTE = null;
  protected ResourceBundle resTools = null;
  protected ResourceBundle resComm = null;

  /**
   * The list being changed, shared with the caller: rows hold the server in column 0 and the port
   * in column 1, and in edit mode the selected row is the one replaced.
   */
  protected MList mList;
  /**
   * True when adding a new row, false when editing the selected one; it picks the title, the
   * button captions and the target row.
   */
  private boolean isAdd;
  /**
   * Owner of the list; it is marked dirty after each successful write.
   */
  private Proveable pg;

  protected TextField server;
  protected TextField port;
  protected Button add;
  protected Button addCl;
  protected Button cancel;

  public DlgAddLsServ(Proveable pg, MList mList, boolean isAdd) {
    super(AHM.getNearestFrame((Component)pg), true);
    this.isAdd = isAdd;
    this.mList = mList;
    this.pg = pg;

    // If a bundle can't be found, the error is only printed and that bundle stays null for later
    // lookups.
    try {
      resTE = Svc.getResourceBundle((byte) 1);
      resComm = Svc.getResourceBundle((byte) 0);
      resTools = CHM.getResourceBundle("hob.tools.res.ResTools");
    }
    catch (MissingResourceException e) {
      System.err.println("MessageDialog - " + e.getLocalizedMessage());
    }
    onAddComps();
    onCarry();
  }

  public void onAddComps() {
    setTitle(isAdd?getResString("\u0923"):getResString("\u0925"));
    setSize(CHM.getResourceDim(resTE, "\u055f"));
    setBackground(SystemColor.control);
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();

    // A bordered panel takes the whole first row and the extra vertical space (weighty 3) and
    // holds the label and field pairs; the buttons share the last row.
    BorderPanel bp = new BorderPanel(0);
    gbc.weightx = 5.0;
    gbc.weighty = 3;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.gridheight = GridBagConstraints.RELATIVE;
    gbc.insets = new Insets(6, 6, 6, 6);
    gbc.fill = GridBagConstraints.BOTH;
    add(bp, gbc);
    bp.setLayout(new GridBagLayout());
    Label serLab = new Label(getResString("\u055c"));
    gbc.weighty = 0;
    gbc.weightx = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(5, 5, 5, 5);
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    bp.add(serLab, gbc);

    server = new TextField();
    TFHandler.register(server, 0, 128);
    gbc.weightx = 1.0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    bp.add(server, gbc);

    Label portLab = new Label(getResString("\u0515"));
    gbc.gridwidth = 1;
    gbc.weightx = 0;
    gbc.gridheight = GridBagConstraints.RELATIVE;
    gbc.insets.right = 5;
    bp.add(portLab, gbc);

    port = new TextField();
    TFHandler.register(port, 1, 5);
    gbc.weightx = 1.0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    bp.add(port, gbc);

    gbc.weightx = 1.0;
    gbc.gridwidth = 1;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    // Add and edit modes use different captions for the same two confirm buttons: add saves and
    // stays open, while addCl saves and closes.
    if (isAdd) {
      add = new Button(getResString("\u0923"));
      add(add, gbc);
      addCl = new Button(getResString("\u055d"));
      add(addCl, gbc);
    }
    else {
      add = new Button(getResString("\u0925"));
      add(add, gbc);
      addCl = new Button(getResString("\u055e"));
      add(addCl, gbc);

    }
    cancel = new Button(CHM.getResourceString(resComm, "\u0101"));
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.NORTH;
    add(cancel, gbc);

    add.addActionListener(this);
    addCl.addActionListener(this);
    cancel.addActionListener(this);

    addWindowListener(this);

  }

  /**
   * Copies the selected row only in edit mode and only with a list present; in add mode the fields
   * stay empty.
   */
  public final void onCarry() {
    if (!isAdd) {
      if (mList != null) {
        server.setText(mList.getCellText(mList.getSelectedRow(), 0));
        port.setText(mList.getCellText(mList.getSelectedRow(), 1));
      }
    }
  }

  /**
   * Checks run in order and stop at the first failure, each ProveException naming the field to
   * blame: empty server, empty port, the port handed to ProveAid.proveIntFld with bounds 0 and
   * 65534, then a duplicate pair.
   */
  public void onProve() throws ProveException {
    if (server.getText().equals("")) {
      throw new ProveException(CHM.getResourceString(resTools, "\u0503"),
                               server);
    }
    if (port.getText().equals("")) {
      throw new ProveException(CHM.getResourceString(resTools, "\u0503"),
                               port);
    }
    ProveAid.proveIntFld(port, 0, 65534);
    // A row with the same server and port text counts as a duplicate, except the selected row in
    // edit mode, which is the row being replaced. Example: editing row 2, which holds host and 22,
    // without changes skips i == 2 and passes, while adding host and 22 again fails.
    for (int i = 0; i < mList.getNumberOfRows(); i++) {
      if (mList.getCellText(i, 0).equals(server.getText()) &&
          mList.getCellText(i, 1).equals(port.getText()) && (isAdd || i != mList.getSelectedRow())) {
        throw new ProveException(CHM.msgFormat(getResString("\u1000"),
                                               new String[] {server.getText()}), server);
      }
    }

  }

  public void actionPerformed(ActionEvent e) {

    // In add mode the first addCell targets index getNumberOfRows(), one past the last row, and
    // the second uses getNumberOfRows() - 1, so the port goes to the same row as the server
    // provided the first call grew the list by one; in edit mode both write to the selected row.
    if (e.getSource().equals(add)) {
      try {
        onProve();
        mList.addCell(isAdd?mList.getNumberOfRows():mList.getSelectedRow(), 0,
                      server.getText());
        mList.addCell(isAdd?mList.getNumberOfRows() - 1:mList.getSelectedRow(),
                      1, port.getText());
        pg.setDirty(true);
      }
      catch (ProveException pe) {
        // Nothing has been written at this point; focus returns to the dialog and its add button
        // so the user can correct the input.
        MessageDialog.messageBox(add, pe.getLocalizedMessage(), 131073);
        requestFocus();
        add.requestFocus();
      }

    }
    else if (e.getSource().equals(addCl)) {
      try {
        onProve();
        mList.addCell(isAdd?mList.getNumberOfRows():mList.getSelectedRow(), 0,
                      server.getText());
        mList.addCell(isAdd?mList.getNumberOfRows() - 1:mList.getSelectedRow(),
                      1, port.getText());
        pg.setDirty(true);
        // Reached only after a successful write; a failed check jumps to the catch and keeps the
        // dialog open.
        dispose();
      }
      catch (ProveException pe) {
        MessageDialog.messageBox(add, pe.getLocalizedMessage(), 131073);
        requestFocus();
        add.requestFocus();
      }
    }
    else if (e.getSource().equals(cancel)) {
      dispose();
    }
  }

  /**
   * Closing the window acts like Cancel: the dialog is disposed without writing anything.
   */
  public final void windowClosing(WindowEvent we) {
    dispose();
  }

  public void windowIconified(WindowEvent we) {}

  public void windowClosed(WindowEvent we) {}

  public void windowOpened(WindowEvent we) {}

  public void windowDeiconified(WindowEvent we) {}

  public void windowActivated(WindowEvent we) {}

  public void windowDeactivated(WindowEvent we) {}

  /**
   * All dialog texts except the cancel caption and the empty-field message come from the resTE
   * bundle.
   */
  private String getResString(String ref) {
    return CHM.getResourceString(resTE, ref);
  }

}
