/*
 * Builds a settings page that lets a user set which rights one bundle member holds, through fixed
 * checkboxes plus one checkbox for each scheme type. onAddComps creates the components and must
 * run before onCarry, which reads each right into its checkbox on load and writes it back on save.
 * Rights the bundle reports as inherited always show as checked, are never written back, and
 * greyComp locks their boxes and adds the owner's name to the label. The bundle reference is
 * fetched in onCarry and shared by every later call.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.MemberTE;
import hob.tools.Pg;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import symantec.itools.awt.BorderPanel;

/**
 * Shows options to set Rights of this Profile
 */
public class PgMemberRights extends Pg implements ActionListener {
    JCheckBox chkDisplay, chkPrinter, chkMultiSess, chk3270, chk5250, chkVT,
	    chkSSH, chkHP700, chkSM97801, chkSM9750;
    /**
     * One checkbox per entry of types, at the same index, so canCreate[i] always stands for right
     * types[i].
     */
    JCheckBox canCreate[];
    JButton btnSelect, btnUnSelect;
    /**
     * Fixed when the page is constructed; the array's length sets how many scheme checkboxes
     * onAddComps creates.
     */
    int types[]=BundleTE.getSchemeTypes(-1);
    BundleTE bundle;

    // -- preparings ---------------------------------------------

    protected void init() {
	setName(getResString("\u0a76"));
    }

    /** the actions done on data carry */
    public void onCarry(boolean load) {
	// Stores the bundle in a field for greyComp, actionPerformed and the helpers, so they depend
	// on onCarry having run first.
	bundle=(BundleTE)getSheet().getTie().getDlg().getProp("te.bundle");
	if (load) {

	    // The member returned for a null argument is the one whose own rights are shown when a
	    // right is not inherited.
	    MemberTE mem=bundle.getMember(null);

	    chkDisplay .setSelected(hasRightShown(mem, 18));
	    chkPrinter .setSelected(hasRightShown(mem, 19));
	    chkMultiSess.setSelected(hasRightShown(mem, 26));
	    chk3270    .setSelected(hasRightShown(mem, 20));
	    chk5250    .setSelected(hasRightShown(mem, 21));
	    chkVT      .setSelected(hasRightShown(mem, 22));
	    chkSSH     .setSelected(hasRightShown(mem, 27));
	    chkHP700   .setSelected(hasRightShown(mem, 23));
	    chkSM97801 .setSelected(hasRightShown(mem, 24));
	    chkSM9750  .setSelected(hasRightShown(mem, 25));
	    // Each number passed here and to setRight matches the number greyComp maps to the same
	    // checkbox, so load, save and locking stay in step.
	    for(int i=0; i<types.length; i++)
		canCreate[i].setSelected(hasRightShown(mem, types[i]));
	} else {
	    // Saving goes through setRight, so an inherited right shown as checked is not copied into
	    // the bundle.
	    setRight(18,    chkDisplay .isSelected());
	    setRight(19,    chkPrinter .isSelected());
	    setRight(26,    chkMultiSess .isSelected());
	    setRight(20,    chk3270    .isSelected());
	    setRight(21,    chk5250    .isSelected());
	    setRight(22,    chkVT      .isSelected());
	    setRight(27,    chkSSH     .isSelected());
	    setRight(23,    chkHP700   .isSelected());
	    setRight(24,    chkSM97801 .isSelected());
	    setRight(25,    chkSM9750  .isSelected());
	    for(int i=0; i<types.length; i++)
		setRight(types[i], canCreate[i].isSelected());
	}
    }

    /** add components to dialog */
    public void onAddComps() {
	setLayout(new BorderLayout());
	BorderPanel mainPane=new BorderPanel(0);
	mainPane.setLayout(new GridBagLayout());
	add(mainPane);

	GridBagConstraints gbc=new GridBagConstraints();
	gbc.anchor=GridBagConstraints.WEST;
	gbc.weighty=1.0;
	gbc.weightx=1.0;
	// REMAINDER ends the row after each component, stacking the first checkboxes and the label one
	// per row.
	gbc.gridwidth=GridBagConstraints.REMAINDER;
	gbc.insets.left=6;

	chkDisplay=new JCheckBox(getResString("\u0a70"));
	chkDisplay.addItemListener(this);
	chkDisplay.setBackground(mainPane.getBackground());
	mainPane.add(chkDisplay,gbc);

	chkPrinter=new JCheckBox(getResString("\u0a71"));
	chkPrinter.addItemListener(this);
	chkPrinter.setBackground(mainPane.getBackground());
	mainPane.add(chkPrinter,gbc);

	chkMultiSess=new JCheckBox(getResString("\u0a77"));
	chkMultiSess.addItemListener(this);
	chkMultiSess.setBackground(mainPane.getBackground());
	mainPane.add(chkMultiSess,gbc);

	gbc.anchor=GridBagConstraints.SOUTHWEST;
	mainPane.add(new Label(getResString("\u0a72")),gbc);

	JPanel schemesPane=new JPanel();
	schemesPane.setLayout(new GridLayout(0,1));
	canCreate=new JCheckBox[types.length];
	for(int i=0; i<types.length; i++) {
	    canCreate[i]=new JCheckBox(BundleTE.getSchemeLabel(types[i], true));
	    canCreate[i].addItemListener(this);
	    schemesPane.add(canCreate[i]);
	}
	// Sizing the panel to its preferred size before placing it in the ScrollPane gives the scroll
	// area its content extent.
	schemesPane.setSize(schemesPane.getPreferredSize());
	ScrollPane scrollPane=new ScrollPane();
	scrollPane.add(schemesPane);

	gbc.fill=GridBagConstraints.BOTH;
	// RELATIVE leaves the last column of this row free for the buttons, and a height of 2 lets the
	// scroll area span the rows of both buttons.
	gbc.gridwidth=GridBagConstraints.RELATIVE;
	gbc.gridheight=2;
	gbc.weightx=4;
	mainPane.add(scrollPane,gbc);

	btnSelect=new JButton(getResString("\u0a73"));
	btnSelect.addActionListener(this);
	gbc.fill=GridBagConstraints.HORIZONTAL;
	gbc.gridheight=1;
	gbc.anchor=GridBagConstraints.NORTH;
	gbc.gridwidth=GridBagConstraints.REMAINDER;
	gbc.weightx=1.0;
	gbc.insets.right=gbc.insets.left;
	mainPane.add(btnSelect,gbc);

	btnUnSelect=new JButton(getResString("\u0a74"));
	btnUnSelect.addActionListener(this);
	// The larger vertical weight gives this row most of the spare height, keeping the two buttons
	// close together at the top.
	gbc.weighty=7.0;
	mainPane.add(btnUnSelect,gbc);

	gbc.anchor=GridBagConstraints.SOUTHWEST;
	mainPane.add(new Label(getResString("\u0a75")+":"),gbc);

	Panel protPane=new Panel();
	protPane.setLayout(new GridLayout(0,1));
	chk3270=new JCheckBox(getResString("\u092a"));
	chk3270.addItemListener(this);
	protPane.add(chk3270);
	chk5250=new JCheckBox(getResString("\u092b"));
	chk5250.addItemListener(this);
	protPane.add(chk5250);
	chkVT=new JCheckBox(getResString("\u092c"));
	chkVT.addItemListener(this);
	protPane.add(chkVT);
	protPane.setSize(protPane.getPreferredSize());
	chkSSH=new JCheckBox(getResString("\u0932"));
	chkSSH.addItemListener(this);
	protPane.add(chkSSH);
	protPane.setSize(protPane.getPreferredSize());
	chkHP700=new JCheckBox(getResString("\u092d"));
	chkHP700.addItemListener(this);
	protPane.add(chkHP700);
	protPane.setSize(protPane.getPreferredSize());
	chkSM97801=new JCheckBox(getResString("\u092e"));
	chkSM97801.addItemListener(this);
	protPane.add(chkSM97801);
	protPane.setSize(protPane.getPreferredSize());
	chkSM9750=new JCheckBox(getResString("\u092f"));
	chkSM9750.addItemListener(this);
	protPane.add(chkSM9750);
	protPane.setSize(protPane.getPreferredSize());
	ScrollPane scrollPane2=new ScrollPane();
	scrollPane2.add(protPane);

	// Resets the insets and anchor changed for the buttons; gridwidth is still REMAINDER, so this
	// scroll area fills a whole row.
	gbc.insets.left=6;
	gbc.anchor=GridBagConstraints.NORTHWEST;
	gbc.weighty=7.0;
	gbc.fill=GridBagConstraints.BOTH;
	gbc.insets.right=6;
	gbc.insets.bottom=6;
	mainPane.add(scrollPane2,gbc);
    }

    /** @see #onCarry : switch on/off a component */
    public void greyComp(Component comp, boolean lock) {
	// 28: component has no matching right
	int right=28;
	if(comp==chkDisplay) {
	    right=18;
	} else if(comp==chkPrinter) {
	    right=19;
	} else if(comp==chkMultiSess) {
	    right=26;
	} else if(comp==chk3270) {
	    right=20;
	} else if(comp==chk5250) {
	    right=21;
	} else if(comp==chkVT) {
	    right=22;
	} else if(comp==chkSSH) {
	    right=27;
	} else if(comp==chkHP700) {
	    right=23;
	} else if(comp==chkSM97801) {
	    right=24;
	} else if(comp==chkSM9750) {
	    right=25;
	} else {
	    // Falls back to the scheme checkboxes; a component found nowhere keeps right 28 and is
	    // passed on unchanged.
	    for(int i=0; i<canCreate.length; i++)
		if(comp==canCreate[i]) {
		    right=types[i];
		    break;
		}
	}
	// An inherited right forces the lock whatever the caller asked for, so the user cannot change
	// a value the member does not own.
	if(right!=28
		&& bundle.hasRightInherited(right)) {
	    String inheritStr=bundle. getRightsOwner(right);
	    String label=((JCheckBox)comp).getText();
	    // Drops an earlier owner suffix before adding the new one, so repeated calls do not stack
	    // suffixes: for "Name (A)" the "(" is at index 5, substring(0, 4) gives "Name", and the
	    // text becomes "Name (B)".
	    if(label.indexOf("(")!=-1)
		label=label.substring(0, label.indexOf("(")-1);
	    ((JCheckBox)comp).setText(label+" ("+inheritStr+")");
	    lock=true;
	}
	super.greyComp(comp, lock);
    }

    /** @return name of the help page */
    public String getHelpURL() {return "PgMemberRights.html";}


    // -- reacts ----------------------------------------------------

    /** button pressed */
    public void actionPerformed(ActionEvent e) {
	// Both buttons skip inherited scheme rights, whose boxes stay checked and locked; the page is
	// marked dirty even if no box changed.
	if(e.getSource()==btnSelect) {
	    for(int i=0; i<canCreate.length; i++) {
		if(!bundle.hasRightInherited(types[i]))
		    canCreate[i].setSelected(true);
	    }
	    setDirty(true);
	} else if(e.getSource()==btnUnSelect) {
	    for(int i=0; i<canCreate.length; i++) {
		if(!bundle.hasRightInherited(types[i]))
		    canCreate[i].setSelected(false);
	    }
	    setDirty(true);
	}
    }

    // -- help ----------------------------------------------------

    private final boolean hasRightShown(MemberTE mem, int right) {
	// An inherited right always counts as held; only otherwise is the member's own value read.
	return bundle.hasRightInherited(right) ?
	    true :
	    mem.hasRightAsIs(right);
    }

    /**
     * Writes only rights the member owns; an inherited right's box state is ignored, leaving the
     * bundle unchanged.
     */
    private final void setRight(int right, boolean val) {
	if(!bundle.hasRightInherited(right))
	    bundle.setRight(right, val);
    }
}
