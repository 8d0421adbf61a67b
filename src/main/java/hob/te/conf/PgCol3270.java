/*
 * Lets the user pick four colours for a 3270 colour scheme, for unprotected and protected fields
 * in normal and intensified form, plus a two-colour checkbox. The four choices list the same seven
 * colour names in the same order, from getColName. onCarry converts between the choices' 0-based
 * item indexes and the SchColor fields, which are stored one higher. Any change to a control only
 * marks the page dirty; values reach the scheme on onCarry(false).
 */
package hob.te.conf;

import hob.te.SchColor;
import hob.tools.Pg;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class PgCol3270
            extends Pg
            implements ItemListener
{
    Choice cmbUnprotNorm;
    Choice cmbUnprotIntens;
    Choice cmbProtNorm;
    Choice cmbProtIntens;
    Checkbox chkIgnore;

    protected void init()
    {
        setName(getResString("\u092a"));
    }
    
    /**
     * The scheme comes from the sheet's tie and is read or changed in place.
     */
    public void onCarry(boolean bLoad)
    {
        TieSch ts = (TieSch)getSheet().getTie();
        SchColor sch = (SchColor) ts.getScheme();

        if(bLoad)
        {
            // A stored value of 1 to 7 selects items 0 to 6. For example, m_nProtIntens 4 selects
            // index 3, the fourth colour. AWT Choice.select throws IllegalArgumentException for a
            // stored 0 or for anything above 7.
            cmbUnprotNorm.select(sch.m_nUnprotNormal-1);
            cmbUnprotIntens.select(sch.m_nUnprotIntens-1);
            cmbProtNorm.select(sch.m_nProtNormal-1);
            cmbProtIntens.select(sch.m_nProtIntens-1);
            chkIgnore.setState(sch.m_bTwoColor);
        }
        else
        {
            // Saving adds one back, so index 3 is stored as 4; saved values therefore stay in 1 to
            // 7.
            sch.m_nUnprotNormal = cmbUnprotNorm.getSelectedIndex()+1;
            sch.m_nUnprotIntens = cmbUnprotIntens.getSelectedIndex()+1;
            sch.m_nProtNormal = cmbProtNorm.getSelectedIndex()+1;
            sch.m_nProtIntens = cmbProtIntens.getSelectedIndex()+1;
            sch.m_bTwoColor = chkIgnore.getState();
        } 
            
    }

    public void onAddComps()
    {
        cmbUnprotNorm = new Choice();
        cmbUnprotIntens = new Choice();
        cmbProtNorm = new Choice();
        cmbProtIntens = new Choice();
        // Seven passes, from i = 0 to 6, fill every choice in the same order; index 6 is served by
        // the default branch of getColName. All four lists must stay identical, because onCarry
        // uses the same index mapping for each.
        for(int i=0; i<7; i++)
        {
            cmbUnprotNorm.add(getColName(i));
            cmbUnprotIntens.add(getColName(i));
            cmbProtNorm.add(getColName(i));
            cmbProtIntens.add(getColName(i));
        }
        
        chkIgnore = new Checkbox(getResString("\u0a14"), false);
      
        cmbUnprotNorm.addItemListener(this);
        cmbUnprotIntens.addItemListener(this);
        cmbProtNorm.addItemListener(this);
        cmbProtIntens.addItemListener(this);
        chkIgnore.addItemListener(this);
         
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

    		// Each row is a label in one cell, anchored west, then a choice with gridwidth
    		// REMAINDER that ends the row and stretches across the rest of it.
    		gbc.insets     = new Insets( 10, 10, 5, 10 );
    		gbc.gridwidth  = 1;  
    		gbc.gridheight = 1;  
    		gbc.anchor     = GridBagConstraints.WEST;
    	    gbc.weightx = 1.0;
    	    gbc.weighty = 1.0;
    	
    	    add( new Label(getResString("\u0a1a")), gbc);
    	    gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.HORIZONTAL;

        add( cmbUnprotNorm, gbc );

        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
    	    add( new Label(getResString("\u0a00")), gbc);
    	    gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add( cmbUnprotIntens, gbc );
        
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
    	    add( new Label(getResString("\u0a01")), gbc);
    	    gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add( cmbProtNorm, gbc );

        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
    	    add( new Label(getResString("\u0a02")), gbc);
    	    gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        add( cmbProtIntens, gbc );

    		// The checkbox takes the last row and, with weighty 20 against 1 for the other rows,
    		// gets most of the extra height. The NORTHWEST anchor keeps it just under the colour
    		// rows and not centred in that space.
    		gbc.insets     = new Insets( 30, 10, 10, 5 );
    		gbc.gridwidth  = GridBagConstraints.REMAINDER;  
    		gbc.gridheight = GridBagConstraints.REMAINDER;
    		gbc.anchor     = GridBagConstraints.NORTHWEST;
    		gbc.weighty    = 20.0;
        add( chkIgnore, gbc );
    }
    
    /**
     * Maps 0 to 5 to their own resource strings, and every other value, including 6 and negatives,
     * to the default string.
     */
    public String getColName(int nCol)
    {
        String sRet;
        
        switch(nCol){
           case 0:
            sRet = getResString("\u0a03");
            break;
            
           case 1:
            sRet = getResString("\u0a04");
            break;
            
           case 2:
            sRet = getResString("\u0a05");
            break;

           case 3:
            sRet = getResString("\u0a06");
            break;

           case 4:
            sRet = getResString("\u0a07");
            break;

           case 5:
            sRet = getResString("\u0a08");
            break;
      
            default:
            sRet = getResString("\u0a09");
            
        }
        return sRet;
    }


	public String getHelpURL() { return "PgCol3270.html";}
    
    
    /**
     * Changes do not update the scheme at once; they only mark the page dirty, so the values are
     * written on the next onCarry(false).
     */
    public void itemStateChanged(ItemEvent e)
    {
        setDirty(true);
    }


}
