/*
 * Provides a configuration page for the printer driver and pass-through settings of the host
 * printer scheme: a bypass choice, a pass-through checkbox with start and stop sequences, and a
 * two-column list of printer definitions. onCarry(true) fills the list from a bundled definition
 * resource, sorts it and selects the row that names the scheme's driver. onCarry(false) stores the
 * choice index, the pass-through values and the selected driver name. greyComp locks the sequence
 * fields while pass-through is off, checkbox changes re-run the greying, and onProve hands both
 * sequences to ProveAid.
 */
package hob.te.conf;

import hob.te.SchHostPrn;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.C_jvmsupport;
import hob.tools.MList;
import hob.tools.PNode;
import hob.tools.Pg;
import hob.tools.ProveAid;
import hob.tools.ProveException;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.beans.PropertyVetoException;
import java.util.Enumeration;

import symantec.itools.awt.BorderPanel;

public class PgHPEscPrn extends Pg
    implements ActionListener
    {
    protected TextField tfStartSeq;
    protected TextField tfStopSeq;
    protected Choice chBypass;
    protected MList mlFileDesc;
    protected Checkbox cbEnableASCII;


    protected void init()
        {
        setName( getResString("\u0623") );
        }


    public void onCarry( boolean load )
        {
        super.onCarry( load );

        SchHostPrn schHostPrn = (SchHostPrn)((TieSch)getSheet().getTie()).getScheme();

        if( load==true )
            {
            // The stored byPass is used directly as a choice index, so it has to lie from 0 to 8,
            // one for each character added in onAddComps; Choice.select throws for any other
            // value.
            chBypass.select(  schHostPrn.byPass );

            cbEnableASCII.setState(  schHostPrn.passThrough );
            tfStartSeq.setText( schHostPrn.passThroughStart );
            tfStopSeq.setText( schHostPrn.passThroughEnd );

            // A missing resource is replaced by an empty array before PNode parses it.
            byte[] bytes = CHM.getResourceAsByte( getClass(), "/hob/comm/prt/prt.hxml" );
            if( bytes==null )
                {
                bytes = new byte[0];
                }

            PNode pdfNode = new PNode( bytes );
            Enumeration prns = pdfNode.enumNodes();

            // Clearing first keeps repeated loads from appending the same rows again.
            mlFileDesc.clear();

            // Each child node becomes one row, with its name in column 0 and its desc value, or an
            // empty string, in column 1.
            int pos = 0;
            while( prns.hasMoreElements() )
                {
                PNode prnNode = pdfNode.getNode( (String)prns.nextElement() );
                mlFileDesc.addCell( pos, 0, prnNode.getName(), null );
                mlFileDesc.addCell( pos, 1, prnNode.readString( "desc", "" ), null );
                pos++;
                }

            // Sorting comes before the match, so the selected index refers to the sorted order.
            mlFileDesc.sort( 0, true );

            int selected = -1;
            for( int i=0; i<mlFileDesc.getNumberOfRows(); ++i )
                {
                String driver = mlFileDesc.getCellText( i, 0 );
                String tmpPdf = schHostPrn.pdf+".class";    // ignores a *.class suffix in the scheme
                // A stored pdf of "Abc" becomes "Abc.class", and "Abc.class" becomes
                // "Abc.class.class". Cutting at the first ".class" gives "Abc" in both cases,
                // which is then compared to the row name ignoring case.
                int pdfIndex = tmpPdf.indexOf( ".class" );
                if( pdfIndex!=-1 )
                    {
                    tmpPdf = tmpPdf.substring( 0, pdfIndex );
                    }

                if( tmpPdf.equalsIgnoreCase( driver )==true )
                    {
                    // There is no break, so when several rows match, the last one is selected.
                    selected = i;
                    }
                }

            // When nothing matches, the first row is chosen, and a later store writes that row's
            // driver name over the old value.
            if( selected!=-1 )
                {
                mlFileDesc.setSelectedRow( selected );
                }
            else    // set first row default
                {
                mlFileDesc.setSelectedRow( 0 );
                }

            mlFileDesc.setFocused( mlFileDesc.getSelectedRow() );
            }
        else
            {
            // The index is stored, not the character. pdf stays unchanged when no row is selected.
            schHostPrn.byPass = chBypass.getSelectedIndex();

            schHostPrn.passThrough = cbEnableASCII.getState();
            schHostPrn.passThroughStart = tfStartSeq.getText();
            schHostPrn.passThroughEnd = tfStopSeq.getText();

            if( mlFileDesc.getSelectedRow()!=-1 )
                {
                schHostPrn.pdf = mlFileDesc.getCellText( mlFileDesc.getSelectedRow(), 0);
                }
            }
        }


    public void onAddComps()
        {
        super.onAddComps();

        //// Komponenten initialisieren /////////////////////////////////////////////////////

        BorderPanel bPanel1 = new BorderPanel();
        Label lbPrinterDefn = new Label( getResString("\u0624") );
        // Two columns: driver name and description, as filled in onCarry.
        mlFileDesc = new MList( 2 );
        Label lbBypass = new Label( getResString("\u0625") );
        chBypass = new Choice();

        cbEnableASCII = new Checkbox( getResString("\u0626") );

        Label lbStartSeq = new Label( getResString("\u0627") );
        tfStartSeq = new TextField();
        Label lbStopSeq = new Label( getResString("\u0628") );
        tfStopSeq = new TextField();

        BorderPanel bPanel2 = new BorderPanel();

        try
            {
            mlFileDesc.setColumnSizes( new int[]{ 195, 195 } );
            }
        catch( Exception e )
            {
            e.printStackTrace();
            }

        // Each character becomes one choice entry, nine in all, and its position is the value
        // stored in byPass.
        String bypass = " ^#@'\u00b0\u00a2\u00a7`";
        for (int i=0; i<bypass.length(); i++)
            {
            chBypass.add( bypass.substring(i, i+1) );
            }
        //// Eigenschaften setzen ///////////////////////////////////////////////////////////

        //// Symantec Rahmen /////////////////////////////////////////////

        try
            {
            bPanel1.setAlignStyle( 0 );
            bPanel1.setBevelStyle( 0 );

            bPanel2.setAlignStyle( 0 );
            bPanel2.setBevelStyle( 0 );

            // The headings and column sizes share the try block with the panel styles, so a veto
            // from any one call skips every call after it.
            mlFileDesc.setHeading( getResString("\u062e"), 0 );
            mlFileDesc.setHeading( getResString("\u062f"), 1 );

            int[] sizes = { 193, 193 };

            mlFileDesc.setColumnSizes( sizes );
            }
        catch(PropertyVetoException e){}


        //// Listener Anbinden //////////////////////////////////////////

        chBypass.addItemListener( this );
        cbEnableASCII.addItemListener( this );
        tfStartSeq.addKeyListener( this );
        tfStopSeq.addKeyListener( this );
        mlFileDesc.addItemListener( this );

        // Parent Dialog Layout zuweisen /////////////////////////////

        setLayout( new GridBagLayout() );

        // Panel 1 Layout zuweisen

        bPanel1.setLayout( new GridBagLayout() );

        // Panel 2 Layout zuweisen

        bPanel2.setLayout( new GridBagLayout() );

        //// Layout der Komponenten /////////////////////////////////////

        GridBagConstraints gbc = new GridBagConstraints();

        // The constraints object is reused, so anchor, fill and weights carry over. Four columns
        // let the sequence row hold a label and field pair for both start and stop.
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 4;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;

        bPanel1.add( lbPrinterDefn, gbc );

        //Liste soll gro\u00DF sein
        gbc.gridy = 1;
        // The list row gets weighty 4 against 1 for the others, so it takes most of the extra
        // height.
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weighty = 4.0;
        bPanel1.add( mlFileDesc, gbc );

        gbc.gridy = 2;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weighty = 1.0;
        bPanel1.add( lbBypass, gbc );

        gbc.gridx = 1;
        bPanel1.add( chBypass, gbc );

        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.gridwidth = 4;

        gbc.fill = GridBagConstraints.HORIZONTAL;
        bPanel1.add( cbEnableASCII, gbc );

        gbc.gridy = 4;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        bPanel1.add( lbStartSeq, gbc );

        gbc.gridx = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        bPanel1.add( tfStartSeq, gbc );

        gbc.gridx = 2;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.CENTER;
        bPanel1.add( lbStopSeq, gbc );

        gbc.gridx = 3;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        bPanel1.add( tfStopSeq, gbc );

        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1.0;
        gbc.weighty = 7.0;

        add( bPanel1, gbc );
        }


    public void greyComp( Component comp, boolean lock )
        {
        // The sequences apply only while pass-through is on; otherwise they are locked whatever
        // the caller's flag says.
        if ( (comp.equals(tfStartSeq) || comp.equals(tfStopSeq) ) && !cbEnableASCII.getState() )
            {
            lock = true;
            }

        super.greyComp( comp, lock );
        }


    public void onProve()
            throws ProveException
        {
        super.onProve();

        // After the inherited checks, both sequences are checked with bounds 0 and 8.
        ProveAid.proveStrFld( tfStartSeq , 0, 8 );
        ProveAid.proveStrFld( tfStopSeq , 0, 8 );
        }


    public String getHelpURL()
        {
        return "PgHPEscPrn.html";
        }


    // Anweisungen die gemacht werden m\u00FCssen wenn jemand im FrameFenster auswaehlt

    public void itemStateChanged( ItemEvent ie )
        {
        super.itemStateChanged( ie );

        // Only the pass-through checkbox affects locking, so only it starts a new greying pass.
        if ( ie.getSource() == cbEnableASCII )
            {
            onGreyComps();
            }
        }


    // Anweisungen die gemacht werden m\u00FCssen wenn jemand im FrameFenster eine Aktion ausgef\u00FChrt hat

    public void actionPerformed(ActionEvent ae)
        {
        // The sheet is marked dirty before the dialog opens, so even a cancelled dialog counts as
        // a change.
        sheet.setDirty( true );

        FileDialog filedlg = new FileDialog( AHM.getNearestFrame(this), "", FileDialog.LOAD );
        filedlg.setDirectory(".");
        C_jvmsupport.get_tools().m_showDlg(filedlg);
        // getFile returns null when the dialog is cancelled.
        if( filedlg.getFile()!=null )
            {
            String s = filedlg.getDirectory() + filedlg.getFile();
            }

        }
    }
