/*
 * Configures one scheme page: a name field and two choices inside a bordered panel, for an API
 * code page and a host system. It runs on the PgFront base: each hook first calls the base
 * version, and then this page handles its own two choices. onCarry(true) copies the SchAPI fields
 * from the sheet's TieSch into the choices, and onCarry(false) copies them back. The code page is
 * stored as a plain item index. The host system is stored as a code of 2, 3 or 4 that is matched
 * through the item texts.
 */
package hob.te.conf;

import hob.te.SchAPI;
import hob.tools.ProveException;

import java.awt.Choice;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

public class PgAPI
            extends PgFront
{
    /**
     * Created in onAddComps, so onCarry must not run before the components are added.
     */
    Label lblApiCP;
    Choice apiCP;

    Label lblFTHostSys;    
    Choice ftHostSys;    
    protected void init()
    {
        setName(getResString("\u0452"));
    }
    
    public void onCarry(boolean bLoad)
    {
        super.onCarry(bLoad);
        
        // The scheme is reached through the sheet's tie and changed in place, so the save path
        // needs no return value.
        TieSch ts = (TieSch)getSheet().getTie();
        SchAPI schApi = (SchAPI) ts.getScheme();

        if(bLoad){
            // The stored apiCP is used directly as an item index: 0 is DOS (437), 1 is Windows
            // (819) and 2 is OEM (850), following the order of addItem in onAddComps. AWT
            // Choice.select throws IllegalArgumentException for an index outside 0 to 2.
            apiCP.select(schApi.apiCP);

            // Codes 3 and 4 pick their own item; any other code, including 2, selects the second
            // item. A stored code of 7, for example, loads as the second item and is saved back as
            // 2.
            switch(schApi.ftHostSys){
                case 3:
                    ftHostSys.select(getResString("\u0973"));    
                    break;
                case 4:
                    ftHostSys.select(getResString("\u0974"));    
                    break;
                default :
                    ftHostSys.select(getResString("\u0972"));    
       }
        }
        else
        {
            // The host system is mapped back by comparing the selected text with the same resource
            // strings. Any item that matches neither the third nor the first item becomes 2, so
            // the round trip for 2, 3 and 4 gives the same code.
            schApi.apiCP = apiCP.getSelectedIndex();
            
            if(ftHostSys.getSelectedItem().equals(getResString("\u0973")))
                schApi.ftHostSys = 3;
            else if(ftHostSys.getSelectedItem().equals(getResString("\u0974")))
                schApi.ftHostSys = 4;
            else
                schApi.ftHostSys = 2;
            
        } 
            
     }

    public void onAddComps()
    {
        super.onAddComps();
        
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx  = 0.0;  
        gbc.weighty  = 0.0;  
        gbc.insets   = new Insets(15, 10, 0, 10);
        gbc.fill     = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth  = GridBagConstraints.RELATIVE;
        gbc.gridheight = 1;
        add(createNameLbl(getResString("\u0454")), gbc);

        gbc.weightx = 1.0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        add(createNameFld(), gbc);
        
        // The bordered panel gets its own GridBagLayout, with weighty 2.0, so it takes more of the
        // page's extra height than the name row, which has weight 0.
        BorderPanel ehll = new BorderPanel();
        ehll.setLayout(new GridBagLayout());
        
        try{
            ehll.setBevelStyle (0);
            ehll.setAlignStyle (0);
            ehll.setLabel( getResString("\u0950"));
            ehll.setIPadTop(0);
            ehll.setIPadSides(10);
            ehll.setIPadBottom(5);
            ehll.setPaddingBottom(20);
        }catch( PropertyVetoException ignore) {} 
        
        gbc.weighty = 2.0;
        gbc.insets   = new Insets(0,0,0,0);
        gbc.fill     = GridBagConstraints.BOTH;
        add(ehll, gbc);
        
        lblApiCP     = new Label(getResString("\u0603"));
        gbc.weightx  = 0.0;  
        gbc.weighty  = 1.0;  
        gbc.gridwidth  = GridBagConstraints.RELATIVE;
        gbc.gridheight = GridBagConstraints.RELATIVE;
        gbc.fill     = GridBagConstraints.HORIZONTAL;
        gbc.insets   = new Insets(0,0,0,0);

        ehll.add(lblApiCP, gbc);

        apiCP = new Choice();
        gbc.weightx  = 1.0;
        // The right inset of 110 keeps each choice narrower than the panel width.
        gbc.insets   = new Insets(0,0,0,110);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        ehll.add(apiCP, gbc);
        
        apiCP.addItem("DOS (437)");
        apiCP.addItem("Windows (819)");
        apiCP.addItem("OEM (850)");
                    
        lblFTHostSys = new Label(getResString("\u0953"));
        gbc.weightx  = 0.0;  
        gbc.insets   = new Insets(0,0,0,0);

        gbc.gridwidth   = GridBagConstraints.RELATIVE;
        gbc.gridheight  = GridBagConstraints.REMAINDER;

        ehll.add(lblFTHostSys, gbc);

        ftHostSys= new Choice();
        gbc.weightx     = 1.0;
        gbc.insets      = new Insets(0,0,0,110);
        gbc.gridwidth   = GridBagConstraints.REMAINDER;

        ehll.add(ftHostSys, gbc);
        
        // The item order here, the first item for code 4, the second for 2 and the third for 3,
        // only affects the display order, because saving matches the text. Reordering apiCP's
        // items, by contrast, would change the stored indexes.
        ftHostSys.addItem(getResString("\u0974"));
        ftHostSys.addItem(getResString("\u0972"));
        ftHostSys.addItem(getResString("\u0973"));

        // Both choices report to the base class's itemStateChanged, which this class only
        // forwards.
        apiCP.addItemListener(this);        
        ftHostSys.addItemListener(this);
        
    }

    public void onProve()
                throws ProveException
    {
        super.onProve();
    }

	public void greyComp(Component comp, boolean bLock)
	{
		super.greyComp(comp, bLock);
	}

	public String getHelpURL() { return "PgAPI.html";}
	

	public void itemStateChanged(ItemEvent ie)
	{
		super.itemStateChanged(ie);
	}
	
}
