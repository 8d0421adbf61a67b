/*
 * Edits the scheme's WSP settings on a page that PgSCTn adds as the last tab. It has an inherit
 * checkbox, a two-column server and port list with add, update and delete buttons, and a gate
 * panel with a prompt checkbox and a name field. onCarry moves these to or from SchConn, where
 * wspList holds alternating name and Integer port entries. onProve rejects an empty list unless
 * inherit is ticked, and greyComp locks update and delete without a selection, and the gate name
 * when prompting.
 */
package hob.te.conf;

import hob.te.SchConn;
import hob.tools.AHM;
import hob.tools.MList;
import hob.tools.Pg;
import hob.tools.ProveException;

import java.awt.Button;
import java.awt.Checkbox;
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

import symantec.itools.awt.BorderPanel;

/**
 * This page appears for a Scheme if and only if we are authenticating via a WSP and then connecting directly to a host service.
 */

public class PgSCWSP extends Pg implements ActionListener
{
    Checkbox chkInheritWSP;
    MList wspMList;
    Button addBtn;
    Button update;
    Button delete;
    Checkbox promptGate;
    TextField gateName;
    Label gateNameLbl;
    /**
     * Scheme read again on every onCarry call; the other methods do not touch it.
     */
    SchConn schConn;
    protected void init()
    {
        setName(getResString("\u0550"));
    }

    /**
     * With load true, fills the controls from the scheme; with load false, writes them back,
     * rebuilding wspList from the table rows.
     */
    public void onCarry(boolean load)
    {
        super.onCarry(load);
        schConn = (SchConn)((TieSch)getSheet().getTie()).getScheme();
        if(load)
        {
            chkInheritWSP.setState(schConn.wspInherit);

            // the list holds pairs of server name and port
            for(int i = 0; i < (schConn.wspList.size() / 2); i++)
            {
                wspMList.addCell(i, 0, (String)schConn.wspList.elementAt((i * 2)));
                wspMList.addCell(i, 1, ((Integer)schConn.wspList.elementAt((i * 2) + 1)).toString());
            }

            // The first row is selected if any exist; an empty list with inherit off marks the
            // page dirty.
            if(wspMList.getNumberOfRows() != 0)
            {
                wspMList.setSelectedRow(0);
            }
            else if(!schConn.wspInherit)
            {
                setDirty(true);
            }

            promptGate.setState(schConn.wspPromptGate);

            gateName.setText(schConn.wspGateName);
        }
        else
        {
            schConn.wspInherit = chkInheritWSP.getState();
            // The list is cleared before rebuilding so deleted rows do not linger; a row ("srv",
            // "80") is stored as "srv" followed by Integer 80.
            schConn.wspList.removeAllElements();
            for(int i = 0; i < wspMList.getNumberOfRows(); i++)
            {
                schConn.wspList.addElement(wspMList.getCellText(i, 0));
                schConn.wspList.addElement(new Integer(Integer.parseInt(wspMList.getCellText(i, 1))));
            }

            schConn.wspPromptGate = promptGate.getState();

            schConn.wspGateName = gateName.getText();
        }
    }

    /**
     * A server list is required only when inherit is off; the error is attached to the list.
     */
    public void onProve() throws ProveException
    {
        super.onProve();
        if(!chkInheritWSP.getState() && wspMList.getNumberOfRows() == 0)
        {
            throw new ProveException(getResString("\u0561"), wspMList);
        }
    }

    /**
     * Builds a weighted server panel above a gate panel, reusing one constraints object and
     * setting only the fields each component changes.
     */
    public void onAddComps()
    {
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        // The first panel contains the wsp service serv - options
        BorderPanel sLPnl = new BorderPanel(getResString("\u0551"), 0, 0);

        gbc.weightx = 1.0;
        gbc.weighty = 3.0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.BOTH;

        add(sLPnl, gbc);
        sLPnl.setLayout(new GridBagLayout());

        chkInheritWSP = new Checkbox(getResString("\u0554"), true);
        chkInheritWSP.addItemListener(this);

        gbc.weighty = 0.0;
        gbc.gridheight = 1;
        gbc.insets = new Insets(5, 5, 5, 5);
        gbc.fill = GridBagConstraints.HORIZONTAL;

        sLPnl.add(chkInheritWSP, gbc);

        // Two columns: server name in column 0, port text in column 1, matching what onCarry reads
        // and writes.
        wspMList = new MList(2);
        wspMList.setHeading(getResString("\u0552"), 0);
        wspMList.setHeading(getResString("\u0553"), 1);
        try
        {
            int[] sizes = {213, 68};
            wspMList.setColumnSizes(sizes);
        }
        catch(PropertyVetoException e)
        {
        }

        gbc.weighty = 5.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridwidth = 2;
        gbc.gridheight = GridBagConstraints.REMAINDER;

        wspMList.setMultipleMode(false);
        sLPnl.add(wspMList, gbc);

        addBtn = new Button(getResString("\u0923"));
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        addBtn.addActionListener(this);

        sLPnl.add(addBtn, gbc);

        update = new Button(getResString("\u0922"));
        update.addActionListener(this);

        sLPnl.add(update, gbc);

        delete = new Button(getResString("\u0924"));
        delete.addActionListener(this);
        gbc.anchor = GridBagConstraints.NORTH;

        sLPnl.add(delete, gbc);

        BorderPanel gatePnl = new BorderPanel(getResString("\u0556"), 0, 0);
        gbc.weightx = 0.0;
        gbc.weighty = 1.0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridheight = GridBagConstraints.REMAINDER;
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.fill = GridBagConstraints.BOTH;

        add(gatePnl, gbc);
        gatePnl.setLayout(new GridBagLayout());

        promptGate = new Checkbox(getResString("\u0557"));
        gbc.weightx = 1.0;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        promptGate.addItemListener(this);
        gatePnl.add(promptGate, gbc);

        gateNameLbl = new Label(getResString("\u0558"));
        gbc.weightx = 0.0;
        gbc.gridwidth = GridBagConstraints.RELATIVE;
        gbc.fill = GridBagConstraints.NONE;
        gatePnl.add(gateNameLbl, gbc);

        gateName = new TextField();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.weightx = 1.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gateName.addKeyListener(this);

        gatePnl.add(gateName, gbc);
    }

    public String getHelpURL()
    {
        return "PgConnWSP.html";
    }

    public void actionPerformed(ActionEvent evt)
    {
        if(evt.getSource().equals(addBtn))
        {
            // After the add dialog returns, the last row is selected, on the assumption that the
            // new entry was appended at the end.
            DlgAddLsServ dlg = new DlgAddLsServ(this, wspMList, true);
            AHM.centerComponent(dlg);
            dlg.setVisible(true);
            wspMList.setSelectedRow(wspMList.getNumberOfRows() - 1);
            onGreyComps();
        }
        if(evt.getSource().equals(update))
        {
            DlgAddLsServ dlg = new DlgAddLsServ(this, wspMList, false);
            AHM.centerComponent(dlg);
            dlg.setVisible(true);
        }
        // After a delete, the row above becomes selected, or row 0 when the first row went;
        // deleting row 2 of 4 selects row 1.
        if(evt.getSource().equals(delete))
        {
            int rowno = wspMList.getSelectedRow();

            wspMList.removeRow(rowno);

            if(wspMList.getNumberOfRows() > 0)
            {
                if(rowno == 0)
                {
                    wspMList.setSelectedRow(0);
                }
                else
                {
                    wspMList.setSelectedRow(rowno - 1);
                }
            }

            setDirty(true);
            onGreyComps();
        }
    }

    /**
     * States are recomputed before the base handler runs, so a checkbox change takes effect on the
     * gate fields at once.
     */
    public void itemStateChanged(ItemEvent ie)
    {
        onGreyComps();
        super.itemStateChanged(ie);
    }

    /**
     * Only adds locks: update and delete need a selected row, and the gate name is locked while
     * prompting for the gate.
     */
    public void greyComp(Component comp, boolean lock)
    {
        if(!lock && (comp.equals(update) || comp.equals(delete)))
        {
            if(wspMList.getNumberOfRows() == 0 || wspMList.getSelectedRow() == -1)
            {
                lock = true;
            }
        }

        if(!lock && (comp.equals(gateNameLbl) || comp.equals(gateName)) && promptGate.getState())
        {
            lock = true;
        }

        super.greyComp(comp, lock);
    }
}
