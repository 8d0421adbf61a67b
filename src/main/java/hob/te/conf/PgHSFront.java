package hob.te.conf;

import hob.lau.Svc;
import hob.te.SchHotspots;
import hob.tools.CHM;

import java.awt.Checkbox;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;

import symantec.itools.awt.BorderPanel;

/**
 * 'Front' wizard page for hotspots schemes.
 * <p>
 * The 'Front' page enables the user to define the name and the hotspot options of a hotspots scheme.
 * As an auxiliary feature, the page provides user with information concerning sequences
 * of tabs to be skipped in process of configuring a hotspots scheme.
 * @see hob.te.conf.ShHotspots
 */
public class PgHSFront extends PgFront
{
    Checkbox chkUserDef;
    Checkbox chkPFK;
    Checkbox chkMacro;
    Checkbox chkWSSE;
    Checkbox chkSCSE;




    Checkbox chk3D;
    Checkbox chkURL;




    //Panels:
    BorderPanel panel1;
    BorderPanel panel2;





/**
 * Init method sets the name for the page.
 */
protected void init()
    {setName(getResString("\u0449"));//$NON-NLS-1$
    }//init


/**
* Accomplishes the loading and storing operations.
* @param load <code>true</code>, if <code>this</code> is supposed to load its
* contents from the data model; or <code>false</code>, otherwise.
*/
public void onCarry(boolean load)
    {super.onCarry(load);

    TieSch ts=(TieSch)getSheet().getTie();
    SchHotspots sch=(SchHotspots)ts.getScheme();

    if(load)//get --> gui
        {chkUserDef.setState(sch.userDefined);
        chkPFK.setState(sch.pfKeys);
        chkMacro.setState(sch.macro);
        chkWSSE.setState(sch.writeStrAndEnter);
        chkSCSE.setState(sch.setCursorandEnter);


        chkURL.setState(sch.hsurl);

        chk3D.setState(sch.hs3d);




        ShHotspots sheet=(ShHotspots)getSheet();
        // After loading, the sheet rechecks which tabs apply given the user-defined and PF key
        // options.
        sheet.checkTabs(false);
        }
    else//set -> gui-->
        {sch.userDefined=chkUserDef.getState();
        sch.pfKeys=chkPFK.getState();
        sch.macro=chkMacro.getState();
        sch.writeStrAndEnter=chkWSSE.getState();
        sch.setCursorandEnter=chkSCSE.getState();


        sch.hsurl=chkURL.getState();

        sch.hs3d=chk3D.getState();




        }
    }//onCarry


/**
 * @see hob.tools.Pg#onAddComps()
 *
 */
public void onAddComps()
    {super.onAddComps();

    chkUserDef=new Checkbox(getResString("\u0d00"));//$NON-NLS-1$
    chkPFK=new Checkbox(getResString("\u0d01"));//$NON-NLS-1$
    // This label comes from a different resource bundle than the other checkboxes.
    chkMacro=new Checkbox(CHM.getResourceString(Svc.getResourceBundle((byte)6),"\u044b"));//$NON-NLS-1$
    chkWSSE=new Checkbox(getResString("\u0d03"));//$NON-NLS-1$
    chkSCSE=new Checkbox(getResString("\u0d04"));//$NON-NLS-1$
    chkURL=new Checkbox(getResString("\u0d02"));//$NON-NLS-1$

    chk3D=new Checkbox(getResString("\u0d06"));//$NON-NLS-1$




    panel1=new BorderPanel("",0,0);//$NON-NLS-1$
    panel2=new BorderPanel("",0,0);//$NON-NLS-1$




    chkUserDef.addItemListener(this);
    chkPFK.addItemListener(this);
    chkMacro.addItemListener(this);
    chkWSSE.addItemListener(this);
    chkSCSE.addItemListener(this);
    chkURL.addItemListener(this);

    chk3D.addItemListener(this);



    setLayout(new GridBagLayout());
    GridBagConstraints gbc=new GridBagConstraints();
    gbc.insets=new Insets(3,3,0,3);
    gbc.anchor=GridBagConstraints.WEST; gbc.fill=GridBagConstraints.HORIZONTAL;
    gbc.weightx=1; gbc.weighty=1; gbc.gridwidth=GridBagConstraints.REMAINDER;

    panel1.setLayout(new GridBagLayout());
    panel1.add(chkUserDef,gbc);
    panel1.add(chkPFK,gbc);
    panel1.add(chkMacro,gbc);

    // The URL box is placed before the two enter options, so screen order differs from creation
    // order.
    panel1.add(chkURL,gbc);



    panel1.add(chkSCSE,gbc);
    panel1.add(chkWSSE,gbc);


    panel2.setLayout(new GridBagLayout());
    panel2.add(chk3D,gbc);








    gbc=new GridBagConstraints();

    gbc.insets=new Insets(3,3,0,3);
    gbc.anchor=GridBagConstraints.WEST; gbc.fill=GridBagConstraints.HORIZONTAL;
    gbc.weightx=1; gbc.weighty=1; gbc.gridwidth=1;

    add(createNameLbl(getResString("\u0454")),gbc);

    gbc.gridwidth=GridBagConstraints.REMAINDER; gbc.weightx=5;



    add(createNameFld(),gbc);



    gbc.weighty=6; gbc.fill=GridBagConstraints.BOTH;
    add(panel1,gbc);
    gbc.weighty=2; gbc.fill=GridBagConstraints.BOTH;
    add(panel2,gbc);
    }//onAddComps


/**
 * Returns the help URL.
 * @see hob.tools.Sht#getHelpURL()
 * @return String object containing the help URL.
 */
public String getHelpURL()
    {
	return("PgHSFront.html");//$NON-NLS-1$

    }//getHelpURL


public void itemStateChanged(ItemEvent e)
    {super.itemStateChanged(e);

    // Only these two options affect which tabs the sheet shows, so only they trigger a recheck.
    if(e.getSource()==chkUserDef || e.getSource()==chkPFK)
        {
        ShHotspots sheet=(ShHotspots)getSheet();
        sheet.checkTabs(false);
        }
    }//itemStateChanged

/**
 * Method indicates if the user-defined option is checked.
 * @return 'true' if the user-defined option is checked, and 'false' else.
 */
public boolean enableUserDefined(){
	// Assumes onAddComps has run; before that the checkbox is null.
	return chkUserDef.getState();
}

/**
 * Method indicates if the PF keys option is checked.
 * @return 'true' if the PF keys option is checked, and 'false' else.
 */
public boolean enablePFKeys(){
	// Assumes onAddComps has run; before that the checkbox is null.
	return chkPFK.getState();
}


}//PgHSFront
