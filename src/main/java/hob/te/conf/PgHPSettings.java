package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.SchemeTag;
import hob.te.SchConvTbl;
import hob.te.SchHostPrn;
import hob.tools.CHM;
import hob.tools.Pg;
import hob.tools.ProveException;
import hob.tools.TFHandler;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.beans.PropertyVetoException;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/**
 * Wizard page 'Settings' of host printing schemes.
 * <p>
 * The 'Settings' page enables the user to define various options for printing files on a
 * host computer, local margins, and code page translation features.
 * <p>
 * @see hob.te.conf.ShHostPrn
 */
public class PgHPSettings extends Pg implements ActionListener
{
    //GUI components.
    protected Choice chCodePage;
    protected Label lbConvTbl;
    protected Choice chConvTbl;
    protected TextField tfTopMargin;
    protected TextField tfLeftMargin;
    protected Checkbox cbSenseCode;
    protected Checkbox cbFormFeed;
    protected Checkbox cbPrnTrace;


/**
 * The resource for the page name.
 */
protected void init()
    {setName(getResString("\u0975"));//$NON-NLS-1$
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
        {tfTopMargin.setText(Float.toString(schHostPrn.marginTop));
        tfLeftMargin.setText(Float.toString(schHostPrn.marginLeft));

        cbSenseCode.setState(schHostPrn.senseCode);
        cbFormFeed.setState(schHostPrn.ffAtDocEnd);
        cbPrnTrace.setState(schHostPrn.printTrace);

        // Index 3 is the conversion-table entry, which exists only when download tables are found;
        // without them the stored value falls back to index 1, the Windows page.
        if(schHostPrn.codePage==3 && getConvTbls().size() == 0) chCodePage.select(1);
        else chCodePage.select(schHostPrn.codePage);

        loadConvTbls();
        }
    else//set -> gui-->
        {schHostPrn.marginTop=Float.valueOf(tfTopMargin.getText()).floatValue();
        schHostPrn.marginLeft=Float.valueOf(tfLeftMargin.getText()).floatValue();

        schHostPrn.senseCode=cbSenseCode.getState();
        schHostPrn.ffAtDocEnd=cbFormFeed.getState();
        schHostPrn.printTrace=cbPrnTrace.getState();

        // The code page is stored as the choice index, so the order of the items added in
        // onAddComps defines the stored values 0 to 3.
        schHostPrn.codePage=chCodePage.getSelectedIndex();

        Vector requiredCTschs=getConvTbls();
        // A table is stored only if one is selected; otherwise the scheme's table reference is
        // cleared.
        if(requiredCTschs.size()>0 && chConvTbl.getSelectedIndex()>=0){
        	// The choice index maps straight into the vector because loadConvTbls fills the choice
        	// from the same sorted list.
        	SchemeTag schtagCT=(SchemeTag)requiredCTschs.elementAt(chConvTbl.getSelectedIndex());
        	schHostPrn.locOwner=schtagCT.member;
        	schHostPrn.iConvTblID=schtagCT.schemeID;
        }else schHostPrn.clearConvTblID();
        }
    }


/**
 * @see hob.tools.Pg#onAddComps()
 *
 */
public void onAddComps()
    {super.onAddComps();

    BorderPanel bPanel1=new BorderPanel();                                                            //panel 1
    Label lbCodePage=new Label(getResString("\u0603"));//$NON-NLS-1$
    chCodePage=new Choice();
    lbConvTbl=new Label(getResString("\u0604"));//$NON-NLS-1$
    chConvTbl=new Choice();

    chCodePage.add("DOS (437)");//$NON-NLS-1$
    chCodePage.add("Windows (819)");//$NON-NLS-1$
    chCodePage.add("OEM (850)");//$NON-NLS-1$
	// Added last so it takes index 3, matching the check in onCarry.
	if (getConvTbls().size()>0) chCodePage.add(getResString("\u0997"));

    BorderPanel bPanel2=new BorderPanel();                                                            //panel 2	
    Label lbTopMargin=new Label(getResString("\u0606"));//$NON-NLS-1$
    tfTopMargin=new TextField("0.0"); //$NON-NLS-1$
    Label lbLeftMargin=new Label(getResString("\u0607")); //$NON-NLS-1$
    tfLeftMargin=new TextField("0.0");//$NON-NLS-1$
    cbSenseCode=new Checkbox(getResString("\u0608"));//$NON-NLS-1$
    cbFormFeed=new Checkbox(getResString("\u0609"));//$NON-NLS-1$
    cbPrnTrace=new Checkbox(getResString("\u0643"));//$NON-NLS-1$

    //adding the components
    try {bPanel1.setAlignStyle(0); bPanel1.setBevelStyle(0);
         bPanel2.setAlignStyle(0); bPanel2.setBevelStyle(0);}
    catch(PropertyVetoException e){}

    //dispatching on the listeners
    chCodePage.addItemListener(this);
    chConvTbl.addItemListener(this);

    tfTopMargin.addKeyListener(this);
    tfLeftMargin.addKeyListener(this);
    cbSenseCode.addItemListener(this);
    cbFormFeed.addItemListener(this);
    cbPrnTrace.addItemListener(this);

    GridBagConstraints gbc=new GridBagConstraints();

        bPanel1.setLayout(new GridBagLayout());                                            //panel 1
        gbc.gridwidth=1; gbc.gridheight=1; gbc.fill=GridBagConstraints.HORIZONTAL;
        gbc.weighty=1; gbc.weightx=1; gbc.insets=new Insets(3,5,3,5);
        gbc.gridx=0; gbc.gridy=1;
        bPanel1.add(lbCodePage,gbc);
        gbc.gridx=1; gbc.gridwidth=2;
        bPanel1.add(chCodePage,gbc);
        gbc.gridx=0; gbc.gridy=3; gbc.gridwidth=1; gbc.weightx=3;
        bPanel1.add(lbConvTbl,gbc);
        gbc.gridx=1; gbc.gridwidth=2;
        bPanel1.add(chConvTbl,gbc);

        bPanel2.setLayout(new GridBagLayout());                                                 //panel 2
        gbc.gridwidth=1; gbc.weightx=1;
        gbc.gridx=0; gbc.gridy=1;
        bPanel2.add(lbTopMargin,gbc);
        gbc.gridx=1; gbc.gridy=1;
        bPanel2.add(tfTopMargin,gbc);
        gbc.gridx=0; gbc.gridy=2;
        bPanel2.add(lbLeftMargin,gbc);
        gbc.gridx=1;
        bPanel2.add(tfLeftMargin,gbc);
        gbc.gridx=0; gbc.gridy=3;
        bPanel2.add(cbSenseCode,gbc);
        gbc.gridx=0; gbc.gridy=4;
        bPanel2.add(cbFormFeed,gbc);
        gbc.gridx=0; gbc.gridy=5;
        bPanel2.add(cbPrnTrace,gbc);

        setLayout(new GridBagLayout());                                                    	//entire panel
        gbc.gridy=1; gbc.fill=GridBagConstraints.BOTH; gbc.weighty=3;
        gbc.insets=new Insets(5,5,5,5);
        add(bPanel1,gbc);
        gbc.gridy=2; gbc.weighty=7;
        add(bPanel2,gbc);

    // Both margin fields are registered with the same limits.
    TFHandler.register(tfLeftMargin,7,5);
    TFHandler.register(tfTopMargin,7,5);
    }//onAddComps


/**
 * @see hob.tools.Pg#greyComp(Component, boolean)
 *
 */
public void greyComp(Component comp, boolean lock)
    {
    // The table choice is only relevant when the conversion-table code page is selected; comparing
    // the label text relies on the same resource string used when adding it.
    if((comp.equals(lbConvTbl)||comp.equals(chConvTbl))&&
    	    	 !chCodePage.getSelectedItem().equals(getResString("\u0997")))
    	lock=true;
    
    super.greyComp(comp,lock);
    }//greyComp


/**
 * @see hob.tools.Pg#onProve()
 *
 */
public void onProve() throws ProveException
    {super.onProve();

    // Margins must lie between -10 and 10 inclusive, so 10.0 passes and 10.5 fails.
    proveDoubleFld(tfTopMargin,-10,10);
    proveDoubleFld(tfLeftMargin,-10,10);
    }//onProve


/**
 * @see hob.tools.Sht.getHelpURL()
 * @return the help file name of this page
 */
public String getHelpURL()
    {return("PgHPSettings.html");//$NON-NLS-1$
    }//getHelpURL


/**
 * Specific handling operations in the case of an
 * 'item state changed' event.
 * @param ie
 */
public void itemStateChanged(ItemEvent ie)
    {super.itemStateChanged(ie);

    if(ie.getSource()==chCodePage) onGreyComps();
    }//itemStateChanged


/**
 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
 */
public void actionPerformed(ActionEvent ae){

	sheet.setDirty(true);

}//actionPerformed


/**
 * Checks that the field holds a number within the given range.
 * @param fld
 * @param min
 * @param max
 * @throws ProveException
 */
protected void proveDoubleFld(TextField fld, double min, double max) throws ProveException
    {try {double num=Double.valueOf(fld.getText()).doubleValue();
        // Equal to min or max is accepted; the message shows both bounds.
        if((num<min)||(num>max))
            {Object[] args={String.valueOf(min),String.valueOf(max)};
            String msg=CHM.msgFormat(getResString("\u063f"),args);//$NON-NLS-1$
            throw new ProveException(msg,fld);
            }
        }
    catch(NumberFormatException ne)
        {throw new ProveException(getResString("\u0640"),fld);//$NON-NLS-1$
        }
    }//proveDoubleFld


private void loadConvTbls() {
	// Cleared first so repeated loads do not append duplicate entries.
	chConvTbl.removeAll();
  	Vector requiredCTschs=getConvTbls();
	for(int i=0;i<requiredCTschs.size();i++){
		SchemeTag schtagCT=(SchemeTag)requiredCTschs.elementAt(i);
		chConvTbl.addItem(schtagCT.name);
		SchHostPrn schHostPrn=(SchHostPrn)((TieSch)getSheet().getTie()).getScheme();
			// A table is selected only when both owner and scheme ID match the scheme; with no
			// match the choice keeps its default.
			if(schtagCT.member.equalsIgnoreCase(schHostPrn.locOwner) && schtagCT.schemeID==schHostPrn.iConvTblID) chConvTbl.select(i);
	}
}

/**
 * Returns a new, possibly empty vector on every call, sorted so indices line up between loading
 * and storing.
 */
private Vector getConvTbls() {
  	Vector requiredCTschs=new Vector();
	
  	BundleTE bundle=(BundleTE)getSheet().getTie().getDlg().getProp("te.bundle");
    SchemeTag[] allCTschs=bundle.getSchemes(229136,2,0,true);
    
    if(allCTschs==null || allCTschs.length==0) return requiredCTschs;
    SchemeTag.sort(allCTschs, true);
    
    for(int i=0;i<allCTschs.length;i++){
    	// Only tables marked for download are offered.
    	if(((SchConvTbl)allCTschs[i].scheme).isDownload()) //keep only conversion tables marked for download
    		requiredCTschs.addElement(allCTschs[i]);
    }

	return requiredCTschs;
}

}//PgHPSettings
