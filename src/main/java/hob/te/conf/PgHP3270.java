/*
 * Edits the print settings of a SchHostPrn scheme. onAddComps builds two bordered panels: the
 * first holds numeric fields and a choice, the second holds four checkboxes. onCarry(true) copies
 * the scheme's values into these components and onCarry(false) copies them back. onProve checks
 * each numeric field against its range, and the TFHandler registration gives each field a limit
 * that matches the digit count of that range.
 */
package hob.te.conf;

import hob.te.SchHostPrn;
import hob.tools.Pg;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.TFHandler;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.TextField;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

public class PgHP3270 extends Pg {
    protected TextField tfMlpp, tfMcpl, tfFfTimeout, tfCpi, tfLpi;
    protected Checkbox cbNewLine, cbZeroLineDSC, cbZeroLineSCS, cbScaleToFit;
    protected Choice chClosePrintJob;

    protected void init() {
        setName(getResString("\u092a"));
    }

    public void onCarry(boolean load) {
        super.onCarry(load);

        SchHostPrn schHostPrn = (SchHostPrn)((TieSch) getSheet().getTie()).getScheme();
        if(load) {
            tfCpi.setText(Integer.toString(schHostPrn.cpi));
            tfLpi.setText(Integer.toString(schHostPrn.lpi));
            tfMlpp.setText(String.valueOf(schHostPrn.mlpp));
            tfMcpl.setText(String.valueOf(schHostPrn.mcpl));
            tfFfTimeout.setText(String.valueOf(schHostPrn.ffTimeOut));
            // closePrintJob is used as an index into the three choice entries added in onAddComps,
            // both on load and on store.
            chClosePrintJob.select(schHostPrn.closePrintJob);
            // Only the exact string "NL" checks the box. Any other dsc value shows it unchecked,
            // and storing then writes "EM".
            cbNewLine.setState(schHostPrn.dsc.equals("NL"));
            cbZeroLineDSC.setState(schHostPrn.zeroLineDSC);
            cbZeroLineSCS.setState(schHostPrn.zeroLineSCS);
            cbScaleToFit.setState(schHostPrn.scaleToFit);
        } else {
            // Integer.parseInt throws NumberFormatException on empty or non-numeric text, so
            // storing expects every field to hold a number.
            schHostPrn.cpi = Integer.parseInt(tfCpi.getText());
            schHostPrn.lpi = Integer.parseInt(tfLpi.getText());
            schHostPrn.mlpp = Integer.parseInt(tfMlpp.getText());
            schHostPrn.mcpl = Integer.parseInt(tfMcpl.getText());
            schHostPrn.ffTimeOut = Integer.parseInt(tfFfTimeout.getText());
            schHostPrn.closePrintJob = chClosePrintJob.getSelectedIndex();
            schHostPrn.dsc = cbNewLine.getState() ? "NL" : "EM";
            schHostPrn.zeroLineDSC = cbZeroLineDSC.getState();
            schHostPrn.zeroLineSCS = cbZeroLineSCS.getState();
            schHostPrn.scaleToFit = cbScaleToFit.getState();
        }
    }

    public void onAddComps() {
        super.onAddComps();

        // Panels
        BorderPanel bPanel1 = new BorderPanel();
        BorderPanel bPanel2 = new BorderPanel();
    
        // Labels
        Label lbCpi = new Label(getResString("\u060c"));
        Label lbLpi = new Label(getResString("\u060d"));
        Label lbMlpp = new Label(getResString("\u060e"));
        Label lbMcpl = new Label(getResString("\u060f"));
        Label lbFfTimeout = new Label(getResString("\u0610"));
        Label lbClosePrintJob = new Label(getResString("\u0611"));
    
        // TextFields
        tfCpi = new TextField();
        tfLpi = new TextField();
        tfMlpp = new TextField();
        tfMcpl = new TextField();
        tfFfTimeout = new TextField();
    
        // Choices
        chClosePrintJob = new Choice();
        chClosePrintJob.add(getResString("\u0612"));
        chClosePrintJob.add(getResString("\u0613"));
        chClosePrintJob.add(getResString("\u0614"));

        // Checkboxes
        cbNewLine = new Checkbox(getResString("\u0615"));
        cbZeroLineDSC = new Checkbox(getResString("\u0616"));
        cbZeroLineSCS = new Checkbox(getResString("\u0617"));
        cbScaleToFit = new Checkbox(getResString("\u0618"));

        // Adjusting panels
        try {
            bPanel1.setAlignStyle(0);
            bPanel1.setBevelStyle(0);
            bPanel2.setAlignStyle(0);
            bPanel2.setBevelStyle(0);
        } catch(PropertyVetoException e) {}

        // Listeners
        tfCpi.addKeyListener(this);
        tfLpi.addKeyListener(this);
        tfMlpp.addKeyListener(this);
        tfMcpl.addKeyListener(this);
        tfFfTimeout.addKeyListener(this);
        chClosePrintJob.addItemListener(this);
        cbNewLine.addItemListener(this);
        cbZeroLineDSC.addItemListener(this);
        cbZeroLineSCS.addItemListener(this);
        cbScaleToFit.addItemListener(this);

        // Layout
        setLayout(new GridBagLayout());
        bPanel1.setLayout(new GridBagLayout());
        bPanel2.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1;
        gbc.weighty = 1;
    
        bPanel1.add(lbCpi , gbc);
        // Row 0 puts CPI in columns 0-1 and LPI in columns 3-4, leaving column 2 empty. Rows 1-4
        // give each label two columns and its field column 2, so those fields line up under that
        // gap.
        gbc.gridx = 1;
        bPanel1.add(tfCpi,gbc);
        gbc.gridx = 3;
        bPanel1.add(lbLpi,gbc);
        gbc.gridx = 4;
        bPanel1.add(tfLpi,gbc);
    
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 2;
        bPanel1.add(lbMlpp , gbc);
        gbc.gridx = 2;
        gbc.gridwidth = 1;
        bPanel1.add(tfMlpp , gbc);
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = 2;
        bPanel1.add(lbMcpl , gbc);
        gbc.gridx = 2;
        gbc.gridwidth = 1;
        bPanel1.add(tfMcpl,gbc);
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.gridwidth = 2;
        bPanel1.add(lbFfTimeout , gbc);
        gbc.gridx = 2;
        gbc.gridwidth = 1;
        bPanel1.add(tfFfTimeout,gbc);
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.gridwidth = 2;
        bPanel1.add(lbClosePrintJob , gbc);
        gbc.gridx = 2;
        bPanel1.add(chClosePrintJob,gbc);

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        // gridx stays 0 and gridwidth 1, so the checkboxes stack in one column, one per row.
        bPanel2.add(cbNewLine , gbc);
        gbc.gridy = 1;
        bPanel2.add(cbZeroLineDSC , gbc);
        gbc.gridy = 2;
        bPanel2.add(cbZeroLineSCS , gbc);
        gbc.gridy = 3;
        bPanel2.add(cbScaleToFit , gbc);

        // Adding
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weighty = 5.0;
        add(bPanel1,gbc);
        gbc.gridy = 1;
        gbc.weighty = 4.0;
        add(bPanel2,gbc);
        
        // textfield registration
        TFHandler.register(tfCpi,1,2);    
        // The third argument equals the digit count of each field's upper bound in onProve: 2 for
        // 99, and 3 for 999 and 255.
        TFHandler.register(tfLpi,1,2);
        TFHandler.register(tfFfTimeout,1,3);
        TFHandler.register(tfMcpl,1,3);
        TFHandler.register(tfMlpp,1,3);
    }

    public void onProve() throws ProveException {
        // Vorbereitungen
        super.onProve();
        // Bounds are 0-99 for CPI and LPI, 0-999 for the form-feed timeout, and 0-255 for MCPL and
        // MLPP.
        ProveAid.proveIntFld(tfCpi, 0, 99);
        ProveAid.proveIntFld(tfLpi, 0, 99);
        ProveAid.proveIntFld(tfFfTimeout, 0, 999);
        ProveAid.proveIntFld(tfMcpl, 0, 255);
        ProveAid.proveIntFld(tfMlpp, 0, 255);
    }

    public String getHelpURL() { return "PgHP3270.html"; }
}
