/*
 * Edits user-defined hotspots, each shown as a list row of a name and a display text for its
 * action. A parallel Vector holds the stored action string for each row at the same index.
 * onCarry(true) rebuilds the list and the Vector from the scheme, and onCarry(false) deletes all
 * scheme hotspots and re-adds each row's name with its Vector entry. Add, Update and Delete edit
 * both together, using the name field and the action panel. Selecting a row parses its action
 * string back into the panel, and setButtons recomputes the buttons after every relevant event.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.te.HobAction;
import hob.te.SchHotspots;
import hob.tools.MList;
import hob.tools.MessageDialog;
import hob.tools.Pg;
import hob.tools.ProveException;
import hob.tools.Spacer;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

public class PgHSUserDef extends Pg implements ActionListener, ItemListener, MouseListener, TextListener {
  
//  UI components - page level
  BorderPanel outerPanel;
  Panel cenPanel;
  Panel eastPanel;

  /**
   * getHAData supplies the display text for column 1, and getData supplies the action string kept
   * in vHotSpots.
   */
  PanelHA actionPanel;

  //	Button panel
  Button btnAdd;
  Button btnDel;
  Button btnUpdate;
  
  TextField fldName;
  MList list;
  
  /**
   * Element i belongs to list row i, and Add, Update and Delete change both. The Vector is only
   * created by onCarry(true), which must therefore run before any button is used.
   */
  Vector vHotSpots;

  protected void init() {
    setName(getResString("\u0d00"));
  }
  
  public void onCarry(boolean load) 
  {
    String name, data;
    
    // Call the base class
    super.onCarry(load);
    
    // Access the supported properties collection
    TieSch ts = (TieSch) getSheet().getTie();
    SchHotspots sch = (SchHotspots) ts.getScheme();

    if (load) {
      vHotSpots = new Vector();

      // Rows are removed from last to first, so the indexes still to be removed stay valid.
      for (int i = list.getNumberOfRows() - 1; i >= 0; i--)
        list.removeRow(i);

      for (int i = 0; i < sch.getNoOfUserHotspots(); i++) {
        // The action string is appended at the same index i as the row added below.
        vHotSpots.addElement(sch.getHotspotActionStr(i));

        name = sch.getHotspotName(i);
        data = sch.getHotspotData(i);
        list.addCell(i, 0, name);
        list.addCell(i, 1, data);
      }
      setButtons();
    } else {
      // Saving pairs each row's name with the Vector entry at the same index, in list order.
      sch.deleteAllHotspots();

      for (int i = 0; i < list.getNumberOfRows(); i++)
        sch.addHotspot(list.getCellText(i, 0), ((String) vHotSpots.elementAt(i)));
    }
  }

  public void onAddComps() {
	    //	Call the base class
	    super.onAddComps();

	    //	UI components
	    outerPanel = new BorderPanel("", 0, 0);

	    cenPanel = new Panel();
	    eastPanel = new Panel();
	    
	    // The action panel is built with the bundle taken from the dialog's "te.bundle" property.
	    actionPanel = new PanelHA(false, (BundleTE) getSheet().getTie().getDlg().getProp("te.bundle"));

	    //	Button panel
	    btnAdd = new Button(getResString("\u0923"));
	    btnDel = new Button(getResString("\u0924"));
	    btnUpdate = new Button(getResString("\u0925"));
	    

	    fldName = new TextField();

	    list = new MList(2, false);

	    //	Add action listeners
	    fldName.addTextListener(this);
	    actionPanel.addItemListener(this);
	    actionPanel.addTextListener(this);
	    actionPanel.addMouseListener(this);
	    list.addItemListener(this);
	    btnAdd.addActionListener(this);
	    btnDel.addActionListener(this);
	    btnUpdate.addActionListener(this);

	    
	    //	Button panel
	    eastPanel.setLayout(new GridBagLayout());
	    GridBagConstraints gbc = new GridBagConstraints();
	    gbc.insets = new Insets(0, 5, 5, 5);
	    gbc.fill = GridBagConstraints.HORIZONTAL;
	    gbc.weighty = 0;
	    gbc.gridwidth = GridBagConstraints.REMAINDER;

	    eastPanel.add(btnAdd, gbc);
	    eastPanel.add(btnDel, gbc);
	    eastPanel.add(btnUpdate, gbc);
	    
	    // Add a blank panel to force the buttons to the top
	    gbc.weighty = 1;
	    eastPanel.add(new Spacer(), gbc);

	    // Set Button Sensivity
	    btnAdd.setEnabled(false);
	    btnDel.setEnabled(false);
	    btnUpdate.setEnabled(false);
	    
	    // Main Panel
	    cenPanel.setLayout(new GridBagLayout());
	    gbc = new GridBagConstraints();
	    gbc.insets = new Insets(0, 5, 5, 5);
	    gbc.gridwidth = GridBagConstraints.REMAINDER;
	    gbc.fill = GridBagConstraints.BOTH;
	    gbc.weighty = 10;

	    try {
	      list.setHeading(getResString("\u0d07"), 0);
	      list.setHeading(getResString("\u0d08"), 1);
	      // Sorting is off because the rows must stay in the same order as the vHotSpots indexes.
	      list.setAllowSorting(false);
	      int sizes[] = {153, 153};
	      list.setColumnSizes(sizes);
	    } catch (Exception e) // If this fails, carry on...
	    {
	      e.printStackTrace();
	    }
	    cenPanel.add(list, gbc);

	    //	Detail description fields
	    gbc.gridwidth = 1;
	    // The name label and field share row 1, and the action panel spans both columns from row
	    // 2.
	    gbc.gridx = 0;
	    gbc.gridy = 1;
	    gbc.weightx = 1;
	    gbc.weighty = 1;
	    cenPanel.add(new Label(getResString("\u0930")), gbc);
	    gbc.fill = GridBagConstraints.HORIZONTAL;
	    gbc.gridx = 1;
	    gbc.gridy = 1;
	    gbc.weightx = 15;
	    cenPanel.add(fldName, gbc);

	    gbc.gridx = 0;
	    gbc.gridy = 2;
	    gbc.gridwidth = 2;
	    gbc.gridheight = 2;
	    gbc.fill = GridBagConstraints.BOTH;
	    gbc.weighty = 6;
	    try
	    {
	      actionPanel.setBevelStyle(0);
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	    cenPanel.add(actionPanel, gbc);
	    
	    //	Main page layout
	    outerPanel.setLayout(new BorderLayout());
	    outerPanel.add(new Label(getResString("\u0449")), BorderLayout.NORTH);
	    outerPanel.add(eastPanel, BorderLayout.EAST);
	    outerPanel.add(cenPanel, BorderLayout.CENTER);

	    setLayout(new BorderLayout());
	    add(outerPanel, BorderLayout.CENTER);

  }

  public void onProve() throws ProveException 
  {
  }

  public void greyComp(Component comp, boolean lock) 
  {

    if (comp == btnAdd)
      return;
    if (comp == btnDel)
      return;
    if (comp == btnUpdate)
      return;
    
    super.greyComp(comp, lock);
  }

  public void actionPerformed(ActionEvent e) 
  {
    // Finds the first row whose name exactly equals the field text.
    if (e.getSource() == btnAdd) {
      String name = fldName.getText();
      int existingSpot = -1;
      for (int i = 0; i < list.getNumberOfRows() && existingSpot == -1; i++) {
        if (list.getCellText(i, 0).equals(name))
          existingSpot = i;
      }

      if (existingSpot == -1) {
        // A new name appends the display text as a new row and the action string to the Vector, so
        // the indexes stay aligned.
        String data = actionPanel.getHAData();

        vHotSpots.addElement(actionPanel.getData());

        int hotspots = list.getNumberOfRows();
        list.addCell(hotspots, 0, name);
        list.addCell(hotspots, 1, data);

      } else {
        // An existing name gets new action data only when the user answers Yes. The name cell is
        // left as it is.
        int ans;
        ans = MessageDialog.messageBox(this, getResString("\u0d09"),
        12);

        if (ans == MessageDialog.YES) {
          String data = actionPanel.getHAData();
          vHotSpots.setElementAt(actionPanel.getData(), existingSpot);
          list.addCell(existingSpot, 1, data);
        }
      }
    } else if (e.getSource() == btnUpdate) {
      String data;

      data = actionPanel.getHAData();
      // Overwrites the name, the display text and the Vector entry of the selected row. setButtons
      // enables Update only with a selection, and no duplicate-name check is made.
      int existingSpot = list.getSelectedRow();

      list.addCell(existingSpot, 0, fldName.getText());
      list.addCell(existingSpot, 1, data);
      vHotSpots.setElementAt(actionPanel.getData(), existingSpot);
    } else if (e.getSource() == btnDel) {
      int row = list.getSelectedRow();

      // The Vector entry is removed before the row, so that both shift down together.
      vHotSpots.removeElementAt(row);

      list.removeRow(row);

      // The selection goes to the row above the removed one, or stays at 0, and an emptied list
      // keeps no selection.
      if (list.getNumberOfRows() != 0) {
        if (row == 0)
          list.setSelectedRow(0);
        else
          list.setSelectedRow(row - 1);
      }
      setDirty(true);
    }
    // Runs after every button, so the new selection and field state decide the enabled buttons.
    setButtons();
  }

  public String getHelpURL() 
  {
    return "PgHSUserDef.html"; //$NON-NLS-1$
  }
  
  public void itemStateChanged(ItemEvent e) 
  {
    super.itemStateChanged(e);

    if ((e.getSource() == actionPanel.chType) || (e.getSource() == actionPanel.chCmd) || (e.getSource() == actionPanel.chAllFK) || (e.getSource() == actionPanel.ch3270FK) || (e.getSource() == actionPanel.ch5250FK) || (e.getSource() == actionPanel.chVTFK) || (e.getSource() == actionPanel.chMacro))
      setButtons();
    else if (e.getSource() == list) {
      int pos = list.getSelectedRow();
      if (pos >= 0) {
        this.fldName.setText(list.getCellText(pos, 0));

        // The entry must start with an integer action type followed by a comma. Example: an entry
        // beginning "2," gives type 2. HobAction.fromActStr supplies the fullName that is shown in
        // the panel.
        String data = (String) vHotSpots.elementAt(pos);

        int type = Integer.parseInt(data.substring(0, data.indexOf(",")));
        HobAction hAction = HobAction.fromActStr(data);
        String hsData = hAction.fullName;

        actionPanel.setHAData(type, hsData);
      }
      setButtons();
    }
  }

  public void textValueChanged(TextEvent e) 
  {
    // Edits to the name, key-sequence or URL fields can change whether Add and Update apply.
    if ((e.getSource() == fldName) || (e.getSource() == actionPanel.tfKeySeq) || (e.getSource() == actionPanel.tfURL))
      setButtons();
  }
  
  /** Method to grey unused buttons */
  private void setButtons() 
  {
    // Add and Update both need a non-blank name and a panel action type other than 0. Add also
    // needs either no selection or a name that differs from the selected row's name, and Update
    // needs a selection. Delete depends only on a row being selected.
    int pos = list.getSelectedRow();

    if (fldName.getText().trim().length() != 0) {
      if (actionPanel.getHAType() != 0) {
        if (pos == -1) {
          btnAdd.setEnabled(true);
        } else {
          if (list.getCellText(pos, 0).equals(fldName.getText()))
            btnAdd.setEnabled(false);
          else
            btnAdd.setEnabled(true);
        }

        if (pos > -1)
          btnUpdate.setEnabled(true);
        else
          btnUpdate.setEnabled(false);
      } else {
        btnAdd.setEnabled(false);
        btnUpdate.setEnabled(false);
      }
    } else {
      btnAdd.setEnabled(false);
      btnUpdate.setEnabled(false);
    }

    if (pos != -1) {
      btnDel.setEnabled(true);
    } else
      btnDel.setEnabled(false);
  }

  public void mouseReleased(MouseEvent e) 
  {
    // Re-lay out the page
    this.validate();
  }

  public void mouseClicked(MouseEvent e) 
  {
  }

  public void mousePressed(MouseEvent e) 
  {
  }

  public void mouseEntered(MouseEvent e) 
  {
  }

  public void mouseExited(MouseEvent e) 
  {
  }
}
