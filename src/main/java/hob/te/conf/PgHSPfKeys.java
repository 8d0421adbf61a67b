/*
 * Edits an ordered table of key formats for the key type given to the constructor, with each
 * format paired with one of three actions. onAddComps must run first, because it builds the list,
 * the format field, the action choice and the buttons. onCarry(true) then copies the scheme's keys
 * into the list, and onCarry(false) writes the list rows back as the scheme's keys. Button,
 * popup-menu, list and key events edit the list and the format field. A format reaches the list
 * through Add or Update only after parseFormat accepts it, and setButtons recomputes which buttons
 * are enabled after each change.
 */
package hob.te.conf;

import hob.lau.Svc;
import hob.te.SchHotspots;
import hob.tools.CHM;
import hob.tools.MList;
import hob.tools.MessageDialog;
import hob.tools.Pg;
import hob.tools.Spacer;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

/**
 * Scheme page listing the key formats and their actions for one hotspot key type.
 */
public class PgHSPfKeys extends Pg implements ActionListener, ItemListener, KeyListener 
{
  /**
   * Key type passed to every scheme call; init gives types 1, 2, 3 and 7 a resource title.
   */
  int type;

  // UI components - page level
  BorderPanel outerPanel;
  Panel eastPanel;
  Panel northPanel;
  Panel cenPanel;

  // Button panel
  Button btnUp;
  Button btnDwn;
  Button btnAdd;
  Button btnDel;
  Button btnUpd;
  Button btnArrow;

  MList list;

  // Detail fields
  TextField fldFormat;
  Choice cmbAction;

  // UI components for popup menu
  PopupMenu popFormat;
  MenuItem itmFunction;
  MenuItem itmCommand;
  MenuItem itmHash;

  public PgHSPfKeys(int type) 
  {
    this.type = type;
  }

  /** Method to set the page title */
  protected void init() 
  {
    String title;
    // Any type other than 1, 2, 3 or 7 gets a fixed marker title instead of a resource string.
    if (type == 1)
      title = getResString("\u0d0a");
    else if (type == 2)
      title = getResString("\u0d0b");
    else if (type == 3 || type == 7)
      title = getResString("\u0d0c");
    else
      title = "***ERROR***";

    setName(title);
  }

  public void onCarry(boolean load) 
  {
    super.onCarry(load);
    TieSch ts = (TieSch) getSheet().getTie();
    SchHotspots sch = (SchHotspots) ts.getScheme();

    if (load) {
      // Clearing the list first keeps a repeated load from appending to rows already shown.
      int numKeys = sch.getNoOfPFKeys(this.type);
      list.clear();

      // Fill the list with format and action of each key
      for (int i = 0; i < numKeys; i++) {
        // The stored action is an index into cmbAction, so its three items must already exist. If
        // getItem throws, the stack trace is printed and the loop goes on with the next key.
        int action = sch.getPFKeyAction(this.type, i);
        try {
          list.addCell(i, 0, sch.getPFKeyFormat(this.type, i));
          list.addCell(i, 1, cmbAction.getItem(action));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      // Highlight first row
      int rows = list.getNumberOfRows();
      // The first row is selected before setButtons runs, so Up, Down and Delete reflect that
      // selection.
      if (rows > 0)
        list.setSelectedRow(0);
      setButtons();

    } else {
      // All keys of this type are deleted and re-added in list order, so the list order becomes
      // the stored order. The action text in column 1 is turned back into its choice index by
      // locateAction.
      sch.delAllPFKeys(type);

      for (int i = 0; i < list.getNumberOfRows(); i++)
        sch.addPFKey(this.type, locateAction(list.getCellText(i, 1)), list.getCellText(i, 0));
    }
  }

  public void onAddComps() 
  {
    super.onAddComps();

    outerPanel = new BorderPanel("", 0, 0);
    eastPanel = new Panel();
    northPanel = new Panel();
    cenPanel = new Panel();

    // Button panel
    btnUp = new Button(getResString("\u0920"));
    btnDwn = new Button(getResString("\u0921"));
    btnAdd = new Button(getResString("\u0923"));
    btnDel = new Button(getResString("\u0924"));
    btnUpd = new Button(getResString("\u0925"));
    btnArrow = new Button(">");

    // Column 0 holds the format and column 1 holds the action's display text.
    list = new MList(2, false);

    fldFormat = new TextField();
    cmbAction = new Choice();

    popFormat = new PopupMenu();
    itmFunction = new MenuItem(getResString("\u0d0d"));
    itmCommand = new MenuItem(getResString("\u0d0e"));
    itmHash = new MenuItem(getResString("\u0d0f"));

    // Action Listeners
    btnArrow.addActionListener(this);
    btnAdd.addActionListener(this);
    btnDel.addActionListener(this);
    btnUpd.addActionListener(this);
    btnUp.addActionListener(this);
    btnDwn.addActionListener(this);
    itmFunction.addActionListener(this);
    itmCommand.addActionListener(this);
    itmHash.addActionListener(this);

    fldFormat.addKeyListener(this);

    list.addItemListener(this);
    cmbAction.addItemListener(this);

    // Button panel
    eastPanel.setLayout(new GridBagLayout());

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(0, 5, 5, 5);
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weighty = 1;
    // The five list buttons start disabled. greyComp keeps them out of the base class's locking,
    // so only setButtons and the event handlers change them.
    btnUp.setEnabled(false);
    btnDwn.setEnabled(false);
    btnAdd.setEnabled(false);
    btnDel.setEnabled(false);
    btnUpd.setEnabled(false);
    eastPanel.add(btnUp, gbc);
    eastPanel.add(btnDwn, gbc);
    // The half-weight spacer separates the move buttons from the edit buttons. The final spacer,
    // with weight 10, takes most of the spare height and pushes the buttons to the top.
    gbc.weighty = 0.5;
    eastPanel.add(new Spacer(), gbc);
    gbc.weighty = 1;
    eastPanel.add(btnAdd, gbc);
    eastPanel.add(btnDel, gbc);
    eastPanel.add(btnUpd, gbc);
    gbc.weighty = 10;
    eastPanel.add(new Spacer(), gbc);

    //	Main panel
    northPanel.setLayout(new BorderLayout());

    northPanel.add(new Label(getResString("\u0d10")));
    cenPanel.setLayout(new GridBagLayout());
    gbc = new GridBagConstraints();
    gbc.insets = new Insets(0, 3, 3, 3);
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weighty = 5;

    try {
      list.setHeading(getResString("\u0d11"), 0);
      list.setHeading(getResString("\u0d08"), 1);

      int sizes[] = { 153, 153};
      list.setColumnSizes(sizes);
    } catch (Exception e) // If this fails, carry on...
    {
      e.printStackTrace();
    }
    cenPanel.add(list, gbc);

    // Detail description fields
    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.gridwidth = 1;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;

    cenPanel.add(new Label(getResString("\u0d12")), gbc);
    gbc.weightx = 4;
    cenPanel.add(fldFormat, gbc);
    gbc.weightx = 0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    cenPanel.add(btnArrow, gbc);

    gbc.weightx = 1;
    gbc.gridwidth = 1;
    cenPanel.add(new Label(getResString("\u0d13")), gbc);
    gbc.weightx = 0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;

    // The order of these three items fixes the action indexes 0, 1 and 2 stored in the scheme. The
    // first label comes from a separate resource bundle.
    cmbAction.addItem(CHM.getResourceString(Svc.getResourceBundle((byte) 6), "\u0882"));
    cmbAction.addItem(getResString("\u0d14"));
    cmbAction.addItem(getResString("\u0d15"));
    cenPanel.add(cmbAction, gbc);
    gbc.weighty = 1;

    cenPanel.add(new Spacer(), gbc);

    outerPanel.setLayout(new BorderLayout());
    outerPanel.add(northPanel, BorderLayout.NORTH);
    outerPanel.add(eastPanel, BorderLayout.EAST);
    outerPanel.add(cenPanel, BorderLayout.CENTER);

    setLayout(new BorderLayout());
    add(outerPanel, BorderLayout.CENTER);

    popFormat.add(itmFunction);
    popFormat.add(itmCommand);
    popFormat.add(itmHash);
    // The popup is attached to this page so that btnArrow can show it.
    this.add(popFormat);
  }

  /**
   * Returns early for the five list buttons, so their enabled state comes only from this page's
   * own logic. Every other component goes to the base class.
   */
  public void greyComp(Component comp, boolean lock) 
  {
    if (comp == btnUp)
      return;
    if (comp == btnDwn)
      return;
    if (comp == btnAdd)
      return;
    if (comp == btnDel)
      return;
    if (comp == btnUpd)
      return;

    super.greyComp(comp, lock);
  }

  public String getHelpURL() 
  {
    return "PgHSPfKeys.html";
  }

  public void actionPerformed(ActionEvent e) 
  {
    String format;
    int row;

    // The popup opens just right of the arrow button, at its top edge, in the button's coordinates.
    if (e.getSource() == btnArrow) {
      Rectangle bounds = btnArrow.getBounds();
      popFormat.show(btnArrow, bounds.width, 0);
    } else if (e.getSource() == itmFunction) {
      // Each menu item inserts its placeholder at the caret. "##" is the empty token, which
      // parseFormat accepts but does not count.
      updFormat("#fn#"); //$NON-NLS-1$
    } else if (e.getSource() == itmCommand) {
      updFormat("#nn#"); //$NON-NLS-1$
    } else if (e.getSource() == itmHash) {
      updFormat("##"); //$NON-NLS-1$
    } else if (e.getSource() == btnUp) {
      // Swaps entries index and index - 1 of the array from getListItems and writes the array
      // back. setButtons enables Up only when the selected index is above 0.
      int index = list.getSelectedRow();
      String tmp1, tmp2;
      try {
        String[] allCells = list.getListItems();

        tmp1 = allCells[index];
        tmp2 = allCells[index - 1];

        allCells[index] = tmp2;
        allCells[index - 1] = tmp1;

        list.setListItems(allCells);
      } catch (PropertyVetoException ex) {
      }
      // The selection moves and the page is marked dirty even when setListItems was vetoed.
      list.setSelectedRow(index - 1);
      setDirty(true);
    } else if (e.getSource() == btnDwn) {
      // Mirror of Up. setButtons enables Down only when a row exists below the selection.
      int index = list.getSelectedRow();
      String tmp1, tmp2;
      try {
        String[] allCells = list.getListItems();

        tmp1 = allCells[index];
        tmp2 = allCells[index + 1];

        allCells[index] = tmp2;
        allCells[index + 1] = tmp1;

        list.setListItems(allCells);
      } catch (PropertyVetoException ex) {
      }
      list.setSelectedRow(index + 1);
      setDirty(true);
    } else if (e.getSource() == btnAdd) {
      format = this.fldFormat.getText();

      // parseFormat returns null for an accepted format, or else the message that is shown in the
      // error box.
      String error = parseFormat(format);
      if (error == null) {
        // An existing format is replaced in place only when the user answers Yes to the dialog;
        // otherwise nothing changes.
        int pos = locateFormat(format);
        if (pos == -1)
        {
          // A new format is appended as the last row, together with the action currently chosen.
          row = list.getNumberOfRows();
          list.addCell(row, 0, format);
          list.addCell(row, 1, cmbAction.getSelectedItem());
        } else {
          int ans;

          ans = MessageDialog.messageBox(this, getResString("\u0d09"),
          12);

          if (ans == MessageDialog.YES) {
            list.addCell(pos, 0, format);
            list.addCell(pos, 1, cmbAction.getSelectedItem());
          }
        }
        setButtons();
        setDirty(true);
      } else {
        MessageDialog.messageBox(this, error, 1);
      }
    } else if (e.getSource() == btnUpd) {
      // Update checks the format as Add does.
      row = list.getSelectedRow();
      // With valid text but no selected row, Update does nothing. Unlike Add, it makes no
      // duplicate-format check.
      String error = parseFormat(this.fldFormat.getText());
      if (error != null) {
        MessageDialog.messageBox(this, error, 1);
      } else if (row != -1) {
        list.addCell(row, 0, this.fldFormat.getText());
        list.addCell(row, 1, cmbAction.getSelectedItem());
        setButtons();
        setDirty(true);
      }
    } else if (e.getSource() == btnDel) {
      // After a row is removed, the selection goes to the row above it, or stays at 0 if the first
      // row was removed. An emptied list is left with no selection.
      row = list.getSelectedRow();
      if (row != -1) {
        list.removeRow(row);

        if (list.getNumberOfRows() != 0) {
          if (row == 0)
            list.setSelectedRow(0);
          else
            list.setSelectedRow(row - 1);
        }

        // Refills the fields from the new selection and refreshes the buttons.
        update_Fields();
        setDirty(true);
      }
    }
  }

  /** Returns the row holding the given format, or -1 */
  protected int locateFormat(String format) 
  {
    // Linear scan using exact, case-sensitive equals. The loop stops at the first match, so among
    // duplicates the lowest row wins.
    int rows;
    int pos;
    int i;

    pos = -1;
    rows = list.getNumberOfRows();
    for (i = 0; i < rows && pos == -1; i++) {
      if (list.getCellText(i, 0).equals(format))
        pos = i;
    }
    return pos;
  }

  /** Returns the index of the given action in the action choice, or -1 */
  protected int locateAction(String action) 
  {
    // Returns -1 for text that no item matches. onCarry's save passes that -1 on to addPFKey
    // unchanged.
    int items;
    int pos;
    int i;

    pos = -1;
    items = cmbAction.getItemCount();
    for (i = 0; i < items && pos == -1; i++) {
      if (cmbAction.getItem(i).equals(action))
        pos = i;
    }
    return pos;
  }

  /** Method to trigger the updating of the detail fields */
  void update_Fields() 
  {
    // With no selected row, the fields keep their current text and only the buttons are refreshed.
    int pos = list.getSelectedRow();
    if (pos != -1) {
      this.fldFormat.setText(list.getCellText(pos, 0));
      this.cmbAction.select(locateAction(list.getCellText(pos, 1)));
    }
    setButtons();
  }

  public void itemStateChanged(ItemEvent e) 
  {
    // A list selection refills the fields. An action change enables Add, and enables Update when a
    // row is selected, whatever the format text holds.
    if (e.getSource() == list) {
      update_Fields();
    } else if (e.getSource() == cmbAction) {
      btnAdd.setEnabled(true);
      if (list.getSelectedRow() != -1)
        btnUpd.setEnabled(true);
    }
  }

  public void keyPressed(KeyEvent e) 
  {
  }

  public void keyReleased(KeyEvent e) 
  {
    // After setButtons, Update is enabled again whenever the field differs from the selected row's
    // format. This includes a blank field, for which setButtons had just disabled it.
    setButtons();
    if (e.getSource() == fldFormat) {
      if (list.getSelectedRow() != -1) {
        if (!list.getCellText(list.getSelectedRow(), 0).equals(fldFormat.getText()))
          btnUpd.setEnabled(true);
      }
    }
  }

  /** Method to grey unused buttons */
  public void setButtons() 
  {
    // Example: with 3 rows and row 2 selected, Up is on, Down is off because 2 + 1 < 3 is false,
    // and Delete is on.
    int pos = list.getSelectedRow();
    int max = list.getNumberOfRows();

    if (pos > 0)
      btnUp.setEnabled(true);
    else
      btnUp.setEnabled(false);

    if ((pos != -1) && (pos + 1 < max))
      btnDwn.setEnabled(true);
    else
      btnDwn.setEnabled(false);

    // Only this blank test trims. The comparisons below use the untrimmed text, so trailing spaces
    // count as a difference.
    if (this.fldFormat.getText().trim().length() != 0) {
      if (pos == -1) {
        btnAdd.setEnabled(true);
      } else {
        // Add stays off while the field equals the selected row's format, and Update needs the two
        // to differ.
        if (list.getCellText(pos, 0).equals(this.fldFormat.getText())) {
          btnAdd.setEnabled(false);
        } else {
          btnAdd.setEnabled(true);
        }
      }
      if ((pos != -1) && !list.getCellText(pos, 0).equals(this.fldFormat.getText())) {
        btnUpd.setEnabled(true);
      } else {
        btnUpd.setEnabled(false);
      }
    } else {
      btnAdd.setEnabled(false);
      btnUpd.setEnabled(false);
    }

    if (pos != -1)
      btnDel.setEnabled(true);
    else
      btnDel.setEnabled(false);
  }

  /** Inserts a placeholder into the format field at the caret */
  public void updFormat(String token) 
  {
    String curText = this.fldFormat.getText();
    int cursor = this.fldFormat.getCaretPosition();

    // The caret splits the text. Example: text "ab", caret 1, token "#fn#" gives "a#fn#b", with
    // the caret moved to 5.
    String newText = curText.substring(0, cursor) + token + curText.substring(cursor);
    this.fldFormat.setText(newText);
    this.fldFormat.setCaretPosition(cursor + token.length());

    this.setButtons();
  }

  // Method to parse the provided format string
  public String parseFormat(String text) 
  {
    // Each '#' toggles between being outside and inside a token, and characters outside tokens are
    // ignored. A closing '#' checks the collected text against nn, fn or the empty string.
    // Examples: "x#fn#y" is accepted, "#nn##fn#" has two tokens, "####" has none, and "#ab#" has
    // an invalid token.
    final char esc = '#'; //$NON-NLS-1$
    final String[] validTokens = { "nn", "fn", "" }; //$NON-NLS-1$	   //$NON-NLS-2$	   //$NON-NLS-3$
    boolean inToken = false;
    int tokens = 0;
    StringBuffer curToken = new StringBuffer();

    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c == esc) {
        if (inToken) {
          String token = curToken.toString();
          boolean valid = false;
          for (int j = 0; j < validTokens.length && !valid; j++)
            valid = token.equals(validTokens[j]);

          if (!valid)
            return getResString("\u0d16");

          // The empty token is valid but does not count toward the one token a format needs.
          if (token.length() != 0)
            tokens++;
          curToken = new StringBuffer();
          inToken = false;
        } else {
          inToken = true;
        }
      } else {
        if (inToken)
          curToken.append(c);
      }
    }
    // The checks run in this order: unclosed token first, then no token, then more than one token.
    if (inToken)
      return getResString("\u0d17");
    if (tokens == 0)
      return getResString("\u0d18");
    if (tokens > 1)
      return getResString("\u0d19");

    return null;
  }
}
