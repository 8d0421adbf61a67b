/*
 * Shows a modal dialog in which the user picks one emulator type from a group of radio boxes, then
 * reports the choice as an integer that the caller reads with getKPType after the dialog has
 * closed. The constructor builds the layout, preselects the first box and calls enableEmus, which
 * greys out the types the bundle grants no right for whenever the SatMode feature is not "0". OK
 * maps the selected box to 0 through 4, or to -1 for the default box, while Cancel and closing the
 * window give -2.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.Svc;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.HobContext;
import hob.tools.Spacer;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

/**
 * Auswahldialog Emulatortyp
 *
 */
public final class DlgKPTyp extends Dialog implements ActionListener, WindowListener
{
  protected Button buttOK;
  protected Button buttCancel;
  protected Button buttHelp;
  protected Checkbox chk3270;
  protected Checkbox chkHob;
  protected Checkbox chk5250;
  protected Checkbox chkVT;
  protected Checkbox chkSM9750;
  protected Checkbox chkDef;
  protected CheckboxGroup checkGrp;
  /**
   * Result code, which holds 0 until OK, Cancel or closing the window sets it, and 0 is also the
   * value OK gives for the 3270 box.
   */
  protected int kptype;
  protected BundleTE bundle;
  protected ResourceBundle res;
  protected ResourceBundle resCom;

  public DlgKPTyp(Frame parent, BundleTE bundle)
  {
    super(parent);
    setSize(380, 300);
    // Because the dialog is modal, showing it blocks the caller until dispose, so the result can
    // be read right afterwards.
    setModal(true);

    AHM.centerComponent(this);
    setBackground(SystemColor.control);
    this.bundle = bundle;

	  // Bundle 1 supplies this dialog's own texts, and bundle 0 supplies the labels of the three
	  // buttons added below.
	  res    = Svc.getResourceBundle((byte) 1);
	  resCom = Svc.getResourceBundle((byte) 0);
	  setTitle(CHM.getResourceString(res, "\u08ad"));

    setLayout( new GridBagLayout() );
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 0.8;
    gbc.weighty = 1.0;
    // The option panel spans every row of the grid, so the button column on its right stacks
    // beside it.
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.insets = new Insets(5, 5, 5, 5);
    gbc.fill = GridBagConstraints.BOTH;

    BorderPanel panelMain = new BorderPanel(CHM.getResourceString(res, "\u08ab"), 0, 0);
    add( panelMain, gbc );
    panelMain.setLayout( new GridBagLayout() );

    // The same constraints object is reused inside panelMain, and since gridx stays 0, each box
    // goes into a single column at the row set by gridy.
    gbc.weightx = 1.0;
    gbc.weighty = 0.2;
    gbc.gridheight = 1;

    chk3270 = new Checkbox(CHM.getResourceString(res, "\u092a"));
    panelMain.add(chk3270, gbc);

    gbc.gridy = 1;
    chkHob = new Checkbox(CHM.getResourceString(res, "\u08ac"));
    panelMain.add(chkHob, gbc);

    gbc.gridy = 2;
    chk5250 = new Checkbox(CHM.getResourceString(res, "\u0619"));
    panelMain.add(chk5250, gbc);

    gbc.gridy=3;
    chkVT = new Checkbox(CHM.getResourceString(res, "\u092c"));
    panelMain.add(chkVT, gbc);

    gbc.gridy=4;
    chkSM9750 = new Checkbox(CHM.getResourceString(res, "\u092f"));
    panelMain.add(chkSM9750, gbc);

    gbc.gridy=5;
    chkDef = new Checkbox(CHM.getResourceString(res, "\u08af"));
    panelMain.add(chkDef, gbc);
    
    checkGrp = new CheckboxGroup();
    chk3270.setCheckboxGroup( checkGrp );
    chkHob.setCheckboxGroup( checkGrp );
    chk5250.setCheckboxGroup( checkGrp );
    chkVT.setCheckboxGroup( checkGrp );
    chkSM9750.setCheckboxGroup( checkGrp );
    chkDef.setCheckboxGroup( checkGrp );
    // 3270 is preselected, so the group always has a selection when OK is pressed. Without the
    // 3270 right enableEmus moves it to the default box.
    chk3270.setState( true );

    gbc.weightx = 0.2;
    gbc.weighty = 0.1;
    // The buttons go into a second column of the dialog itself, in rows 0 to 2.
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.fill = GridBagConstraints.HORIZONTAL;

    buttOK = new Button( CHM.getResourceString(resCom, "\u0100") );
    add( buttOK, gbc );
    gbc.gridy = 1;
    buttCancel = new Button(CHM.getResourceString(resCom, "\u0101"));
    add( buttCancel, gbc );
    gbc.gridy = 2;
    buttHelp = new Button(CHM.getResourceString(resCom, "\u0102"));
    add( buttHelp, gbc );
    gbc.gridy = 3;
    // The spacer takes all spare height, which keeps the buttons packed at the top.
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    add( new Spacer(), gbc );

    addWindowListener( this );
    buttOK.addActionListener( this );
    buttCancel.addActionListener( this );
    buttHelp.addActionListener( this );
  	// Runs after the boxes exist and 3270 is preselected.
  	enableEmus();
  }

    public int getKPType()
    {
        return kptype;
    }

  /**
   * Event Methoden
   */
	// Fenster-Events	
	public void windowIconified(WindowEvent we)
	{
	}
  
	public void windowDeiconified(WindowEvent we)
	{
	}
  
	public void windowActivated(WindowEvent we)
	{
	}
  
	public void windowDeactivated(WindowEvent we)
	{
	}
  
	public void windowOpened(WindowEvent we)
	{
	}
  
	public void windowClosed(WindowEvent we)
	{
	}
  
	public void windowClosing(WindowEvent we)
	{
  	  	kptype = -2;
  	  	dispose();
	}
  
	/**
	 * ActionListener
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource().equals(buttOK))
		{
		   // Each branch compares the selected box with equals, and the default box falls through
		   // to -1.
		   if (checkGrp.getSelectedCheckbox().equals( chk3270 ) )
		     kptype = 0;
       else if(checkGrp.getSelectedCheckbox().equals( chkHob ) )
         kptype = 1;
       else if (checkGrp.getSelectedCheckbox().equals( chk5250 ))
         kptype = 2;
       else if (checkGrp.getSelectedCheckbox().equals( chkVT ))
         kptype = 3;
       else if (checkGrp.getSelectedCheckbox().equals( chkSM9750 ))
         kptype = 4;
       else kptype = -1;
            
       dispose();
		}
		else if (e.getSource().equals(buttCancel))
		{
      // Cancel reports -2, as closing the window does.
      kptype = -2;
			dispose();
		}
	  else if (e.getSource().equals(buttHelp))
	  {
		   // Help leaves the dialog open and kptype unchanged.
		   CHM.showDoc(res, "DlgKPTyp.html");
	  }
	}

  public void enableEmus()
  { 
    // Rights are checked only when SatMode differs from "0", and chkHob and chkDef are never
    // disabled here.
    if (!HobContext.getFeature("SatMode").equals("0"))
    {
      chk3270.setEnabled(bundle.hasRight(20));
      chk5250.setEnabled(bundle.hasRight(21));
      chkVT.setEnabled(bundle.hasRight(22));
      chkSM9750.setEnabled(bundle.hasRight(25));
      // a disabled box keeps its state, so the preselected 3270 must not stay selected
      if (!bundle.hasRight(20))
        chkDef.setState(true);
    }
  }
}
