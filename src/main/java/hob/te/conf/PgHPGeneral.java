package hob.te.conf;

import hob.te.GetFonts;
import hob.te.SchHostPrn;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.DlgPrnPrt;
import hob.tools.PanelPrn;
import hob.tools.PrnInfo;
import hob.tools.ProveException;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.beans.PropertyVetoException;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/**
 * Wizard page 'General' of host printing schemes.
 * <p>
 * The 'General' page enables the user to define the scheme name, the font and the
 * printer used for host printing, and to choose between GDI and escape printing.
 * <p>
 */
public class PgHPGeneral extends PgFront implements ActionListener
{
    //GUI components.
    protected Checkbox cbEnableGDIPrn;
    protected Label lbFont;
    protected Choice chFont;
    protected Checkbox cbUseWinPrn;
    protected Button btnConfWinPrn;
    protected PrnInfo winPrinter;
    protected Checkbox cbEnableEscPrn;
    protected Label lbPrintTo;
    protected Choice chPrintTo;
    protected Button btnConfEscPrn;
    protected PanelPrn pnlPrn;


/**
 * The resource for the page name.
 */
protected void init()
    {setName(getResString("\u0602"));//$NON-NLS-1$

    }//init


/**
* Accomplishes the loading and storing operations.
* @param load <code>true</code>, if <code>this</code> is supposed to load its
* contents from the data model; or <code>false</code>, otherwise.
*/
public void onCarry(boolean load)
    {super.onCarry(load);

    SchHostPrn schHostPrn=(SchHostPrn)((TieSch)getSheet().getTie()).getScheme();

    if(load)//get --> gui
    	{cbEnableEscPrn.setState(schHostPrn.escHostPrn);
    	// The two boxes share one CheckboxGroup, so exactly one mode is set; GDI is the complement
    	// of escape printing.
    	cbEnableGDIPrn.setState(!schHostPrn.escHostPrn);

        String fnt = schHostPrn.font;
    	int loc = -1;

    	//look for the font, select the first entry if not found
    	int fontCount = chFont.getItemCount();
		// The loop stops at the first case-insensitive match, so with duplicate names differing
		// only in case the earlier entry wins.
		for(int i=0; i <fontCount && loc == -1; i++)
			{String curFont = chFont.getItem(i);

			if(curFont.equalsIgnoreCase(fnt))
				loc = i;
			}
		// An unknown or null scheme font falls back to the first list entry, so loading never
		// leaves the choice unselected; with an empty list the select call would fail on index 0.
		if(loc == -1) loc = 0;
        chFont.select(loc);

    	cbUseWinPrn.setState(schHostPrn.useWinPrn);

    	// The printer info is only held here until the configure dialog replaces it or the page is
    	// stored.
    	winPrinter=schHostPrn.winPrn;

    	pnlPrn.setPrnsArr(schHostPrn.prnsArr);
    	pnlPrn.setSelectedType(schHostPrn.prnTyp);
    	}
    else//set -> gui-->
    	{schHostPrn.escHostPrn=cbEnableEscPrn.getState();

    	// Stores whatever entry is selected, which may be the fallback chosen on load rather than
    	// the scheme's original font.
    	schHostPrn.font=chFont.getSelectedItem();

    	schHostPrn.useWinPrn=cbUseWinPrn.getState();
    	schHostPrn.winPrn=winPrinter;

    	schHostPrn.prnTyp=pnlPrn.getSelectedType();
    	schHostPrn.prnsArr=pnlPrn.getPrnsArr();
    	}

    ShHostPrn sheet=(ShHostPrn)getSheet();
    // Runs after both load and store so the sheet can update the escape-printing page to the
    // current mode.
    sheet.handlePgEscPrn(false);
    }//onCarry


/**
 * @see hob.tools.Pg#onAddComps()
 *
 */
public void onAddComps()
    {super.onAddComps();

    GridBagConstraints gbc=new GridBagConstraints();

    pnlPrn=new PanelPrn(this);

    Panel panSchName=new Panel(new GridBagLayout());                         //panel 1
    gbc.gridx=0; gbc.gridy=0; gbc.gridwidth=1; gbc.gridheight=1; gbc.fill=GridBagConstraints.HORIZONTAL;
    gbc.weightx=0; gbc.weighty=1; gbc.insets=new Insets(3,5,3,5);
    panSchName.add(createNameLbl(getResString("\u0454")),gbc);//$NON-NLS-1$
    gbc.gridx=1; gbc.weightx=1;
    panSchName.add(createNameFld(),gbc);

    CheckboxGroup modePrn=new CheckboxGroup();
    cbEnableGDIPrn=new Checkbox(getResString("\u060b"),modePrn,true);//$NON-NLS-1$
    lbFont=new Label(getResString("\u0605"));//$NON-NLS-1$
    chFont=new Choice();
    cbUseWinPrn=new Checkbox(getResString("\u0600"));//$NON-NLS-1$
    btnConfWinPrn=new Button(getResString("\u0642"));//$NON-NLS-1$

    cbEnableEscPrn=new Checkbox(getResString("\u0601"),modePrn,false);//$NON-NLS-1$
    lbPrintTo=pnlPrn.makeLbl(getResString("\u0641"));//$NON-NLS-1$
    chPrintTo=pnlPrn.makeChoice();
    btnConfEscPrn=pnlPrn.makeConfBtn(getResString("\u0642"));//$NON-NLS-1$

    gbc=new GridBagConstraints();
    Toolkit tk=getToolkit();
    String[] fonts=tk.getFontList();

    // Newer runtimes get their font list from GetFonts; older ones build it from the toolkit
    // below.
    if (CHM.in_jvm_version >= 16908288)
    {
    	GetFonts fontGetter = new GetFonts();
    	Vector fontVec = fontGetter.m_get_fonts(AHM.getNearestFrame(this));

    	for(int j= 0; j < fontVec.size(); j++)
    	{
    		chFont.addItem( (String) fontVec.elementAt(j) );
    	}
    }
    else
    { //use available fonts, list proper fixed width
    // fonts first followed by other available fonts
    	chFont.addItem("Monospaced");
    	chFont.addItem("Courier");
    	chFont.addItem("DialogInput");
    	for(int i=0;i<fonts.length;i++)
    	{
    		Font f=new Font(fonts[i],Font.PLAIN,24);
    		FontMetrics fm=tk.getFontMetrics(f);
    		// A dot as wide as a W is taken as a sign of a fixed-width font; this is a heuristic
    		// and can admit proportional fonts.
    		if (fm.charWidth('.')==fm.charWidth('W')) //well, mostly true
    		{
    			// Skips names already present, compared without case, such as the three entries
    			// added above.
    			if( !isFontAdded(fonts[i]))
    			{
    					chFont.addItem(fonts[i]);
    			}
       		}
    	}
    }

    BorderPanel bPnl=new BorderPanel();                                                     //panel 2
    bPnl.setLayout(new GridBagLayout());
    setLayout(new GridBagLayout());
    // A gridheight of -1 is RELATIVE and 0 is REMAINDER, so the name panel sits above the border
    // panel, which takes the last row.
    gbc.weightx=1; gbc.weighty=0; gbc.gridwidth=GridBagConstraints.REMAINDER; gbc.gridheight=GridBagConstraints.RELATIVE;
    gbc.fill=GridBagConstraints.BOTH;
    add(panSchName,gbc);
    gbc.gridheight=GridBagConstraints.REMAINDER; gbc.weighty=1;
    add(bPnl,gbc);
    try {bPnl.setAlignStyle(0); bPnl.setBevelStyle(0);}
    catch(PropertyVetoException e){}

    //field 1
        gbc.gridheight=1; gbc.insets.top=25; gbc.weighty=1; gbc.anchor=GridBagConstraints.WEST;
        gbc.fill=GridBagConstraints.NONE;
        bPnl.add(cbEnableGDIPrn,gbc);
        gbc.gridwidth=GridBagConstraints.RELATIVE; gbc.insets.left=25; gbc.insets.top=0; gbc.weightx=2;
        bPnl.add(lbFont,gbc);
        gbc.insets.left=0; gbc.weightx=1; gbc.gridwidth=GridBagConstraints.REMAINDER;
        bPnl.add(chFont,gbc);
    //field 2
        gbc.gridwidth=GridBagConstraints.RELATIVE; gbc.weightx=2; gbc.insets.left=25;
        bPnl.add(cbUseWinPrn,gbc);
        gbc.weightx=1; gbc.gridwidth=GridBagConstraints.REMAINDER; gbc.insets.left=0;
        bPnl.add(btnConfWinPrn,gbc);
    //field 3
        gbc.gridheight=GridBagConstraints.RELATIVE; gbc.insets.top=25;
        bPnl.add(cbEnableEscPrn,gbc);
    //field 4
        gbc.insets=new Insets(0,25,25,0); gbc.insets.top=0; gbc.insets.bottom=25; gbc.weightx=1;
        gbc.gridheight=GridBagConstraints.REMAINDER; gbc.gridwidth=1;
        bPnl.add(lbPrintTo,gbc);
        gbc.insets.left=0; gbc.weightx=1; gbc.gridwidth=GridBagConstraints.RELATIVE;
        bPnl.add(chPrintTo,gbc);
    //field 5
        gbc.weightx=1; gbc.gridwidth=GridBagConstraints.REMAINDER;
        bPnl.add(btnConfEscPrn,gbc);

    //adding listeners
    chFont.addItemListener(this);
    cbEnableEscPrn.addItemListener(this);
    cbEnableGDIPrn.addItemListener(this);
    cbUseWinPrn.addItemListener(this);
    btnConfWinPrn.addActionListener(this);
    btnConfEscPrn.addActionListener(this);
    chPrintTo.addItemListener(this);
    // btnConfEscPrn is registered a second time here, so actionPerformed runs twice per click of
    // that button.
    btnConfEscPrn.addActionListener(this);
    }//onAddComps


/**
 * @see hob.tools.Pg#greyComp(Component, boolean)
 *
 */
public void greyComp(Component comp, boolean lock)
    {boolean esc=cbEnableEscPrn.getState();
    boolean useWin=cbUseWinPrn.getState();

    // The font only matters for GDI printing without the Windows printer, so it is locked in
    // escape mode or when the Windows printer is used.
    if((comp.equals(lbFont)||comp.equals(chFont))&&(esc||useWin)) lock=true;

    if(comp.equals(cbUseWinPrn)&&esc) lock=true;

    // The Windows printer can only be configured while GDI mode is active and the Windows printer
    // box is checked.
    if(comp.equals(btnConfWinPrn)&&(esc||!useWin)) lock=true;

    // Escape printer controls are usable only in escape mode.
    if(        (comp.equals(lbPrintTo)||comp.equals(chPrintTo)||comp.equals(btnConfEscPrn))&&
        !esc) lock=true;

    super.greyComp(comp,lock);
    }//greyComp


/**
 * @see hob.tools.Pg#onProve()
 *
 */
public void onProve() throws ProveException
    {if(cbEnableEscPrn.getState())
        pnlPrn.proveSelItem();
    }//onProve


/**
 * @see hob.tools.Sht.getHelpURL()
 * @return the help file name of this page
 */
public String getHelpURL()
    {return("PgHPGeneral.html");//$NON-NLS-1$
    }//getHelpURL


/**
 * Specific handling operations in the case of an
 * 'item state changed' event.
 * @param ie
 */
public void itemStateChanged(ItemEvent ie)
    {super.itemStateChanged(ie);
	if (ie.getSource()==cbEnableEscPrn || ie.getSource()==cbEnableGDIPrn)
        {ShHostPrn sheet = (ShHostPrn)getSheet();
		sheet.handlePgEscPrn(false);
        }
    onGreyComps();
    }//itemStateChanged

/**
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
public void actionPerformed (ActionEvent ae){

	if (ae.getSource().equals(btnConfWinPrn))
		{
    	// Opened modally, so the code below runs after the dialog closes; a cancelled dialog keeps
    	// the previous printer.
    	DlgPrnPrt prtDlg = new DlgPrnPrt(AHM.getNearestFrame(this), null, winPrinter, "\u021e", true);

        AHM.centerComponent( prtDlg );
        prtDlg.setVisible( true );

        if (prtDlg.getAccepted()){
            winPrinter = prtDlg.getPrnInfo();
        }
		}

	// Any action on this page marks the sheet dirty, even when the dialog was cancelled.
	sheet.setDirty(true);
}

/**
 * @return boolean with cbEnableEscPrn state
 */
public boolean enableEscPrn()
{
	// May be called before onAddComps has created the checkbox; then escape printing counts as
	// disabled.
	if (cbEnableEscPrn != null)
	{
		return cbEnableEscPrn.getState();
	}
	else
	{
		return false;
	}
}

/**
 * Checking if font is already in the chFont
 * @param fontName
 * @return boolean
 */
private boolean isFontAdded(String fontName) {
	boolean result = false;

	for (int i = 0; i < chFont.getItemCount(); i++) {
		if (chFont.getItem(i).equalsIgnoreCase(fontName)) {
			result = true;

			break;
		}
	}

	return result;
}
}//PgHPGeneral
