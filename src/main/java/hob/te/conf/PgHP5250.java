/*
 * Provides a configuration page that shows and edits the host printer settings of the scheme
 * reached through the sheet's tie. onAddComps builds the fields, two popup menus filled from
 * resource string arrays, and two paper source choices. onCarry(true) copies the scheme values
 * into those components, and onCarry(false) writes them back. The host font travels as a byte:
 * menu entries and typed text are both reduced to their leading digits by extractByte. greyComp
 * locks the printer block while the transform checkbox is disabled or unchecked, checkbox changes
 * re-run the greying, and onProve hands every text field to ProveAid with fixed bounds.
 */
package hob.te.conf;

import hob.te.SchHostPrn;
import hob.tools.Pg;
import hob.tools.ProveAid;
import hob.tools.ProveException;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

public class PgHP5250 extends Pg
    implements ActionListener{

    protected TextField tfMsgQueue;
    protected TextField tfMsgLib;
    protected TextField tfCustObj;
    protected TextField tfObjLib;
    protected Button btnHostFont;
    protected Button btnPrnModel;
    protected PopupMenu mnuHostFont;
    protected PopupMenu mnuPrnModel;
    protected Checkbox cbHostTrans;
    protected TextField tfHostFont;
    protected TextField tfPrinterModel;
    protected Choice chPaperSource1;
    protected Choice chPaperSource2;
    protected Label lbPrinterModel;
    protected Label lbPaperSource1;
    protected Label lbPaperSource2;
    protected Label lbCustObj;
    protected Label lbObjLib;
    /**
     * Entries of the host font menu, loaded in onAddComps. onCarry matches the scheme's font byte
     * against the leading digits of each entry, so this array must be filled before the first
     * load.
     */
    protected String[] fonts;

    // protocol values of the paper sources, in the order of the choice entries
    protected int[] paperSrcProtVal =
        {
        255,
        0,
        1,
        2,
        3,
        4,
        5,
        6,
        7,
        8,
        14,
        15,
        16
        };

    protected void init()
        {
        setName( getResString("\u0619") );
        }

    public void onCarry( boolean load )
        {
        super.onCarry( load );

        // The tie is cast to TieSch and its scheme to SchHostPrn, so this page works only on
        // sheets whose tie carries a SchHostPrn scheme; any other type throws ClassCastException.
        SchHostPrn schHostPrn = (SchHostPrn)((TieSch)getSheet().getTie()).getScheme();

        if ( load )
            {
            tfMsgQueue.setText( schHostPrn.msgQueue );
            tfMsgLib.setText( schHostPrn.msgLib );

            // The field starts as the plain number, and is replaced by the whole entry text when
            // an entry's leading digits equal the byte; the first such entry wins. A byte of 11
            // shows the entry that starts with 11, while a byte that matches no entry shows just
            // "11".
            byte hFont = schHostPrn.hostFont;
            String text = Integer.toString( hFont );
            boolean found = false;

            for (int i=0; i<fonts.length && !found; i++)
                {
                if ( extractByte( fonts[i] ) == hFont )
                    {
                    text = fonts[i];
                    found = true;
                    }
                }

            tfHostFont.setText( text );

            cbHostTrans.setState( schHostPrn.hostTransform );

            tfPrinterModel.setText( schHostPrn.printerModel );

            // A scheme value missing from paperSrcProtVal falls back to entry 0; otherwise its
            // position is used, so a paperSource1 of 14 selects entry 10.
            int indexPS1 = 0;
            int indexPS2 = 0;

            for (int i=0; i<paperSrcProtVal.length; i++)
                {
                if ( paperSrcProtVal[i] == schHostPrn.paperSource1 )
                    {
                    indexPS1 = i;
                    }

                if ( paperSrcProtVal[i] == schHostPrn.paperSource2 )
                    {
                    indexPS2 = i;
                    }
                }

            // The indexes line up only because onAddComps adds exactly thirteen entries to each
            // choice, in the order of paperSrcProtVal.
            chPaperSource1.select( indexPS1 );
            chPaperSource2.select( indexPS2 );

            tfCustObj.setText( schHostPrn.custObject );
            tfObjLib.setText( schHostPrn.custLib );

            // The transform checkbox is enabled only when escHostPrn is set. greyComp reads this
            // enabled state to lock both the checkbox and the whole printer block.
            cbHostTrans.setEnabled( schHostPrn.escHostPrn );
            }
        else
            {
            // Every field is written back, including components that the greying has locked, so
            // their shown values are stored as well.
            schHostPrn.msgQueue = tfMsgQueue.getText();
            schHostPrn.msgLib = tfMsgLib.getText();

            // A typed number or a menu entry both parse here. Text with no leading digit leaves the
            // host font as it was, and values above 127 wrap, e.g. "200" is stored as -56.
            try
                {
                schHostPrn.hostFont = extractByte( tfHostFont.getText() );
                }
            catch (NumberFormatException e) { }

            schHostPrn.hostTransform = cbHostTrans.getState();

            schHostPrn.printerModel = tfPrinterModel.getText();

            // The selected position maps back through paperSrcProtVal, the reverse of the load
            // step, so selecting entry 10 stores 14.
            schHostPrn.paperSource1 = paperSrcProtVal[ chPaperSource1.getSelectedIndex() ];
            schHostPrn.paperSource2 = paperSrcProtVal[ chPaperSource2.getSelectedIndex() ];

            schHostPrn.custObject = tfCustObj.getText();
            schHostPrn.custLib = tfObjLib.getText();
            }

        }


    // parses the leading digits of the string as a byte value
    private byte extractByte( String str )
        {
        // Characters are collected up to the first non-digit, so "12 abc" gives 12 and "7" gives
        // 7. With no leading digit the buffer stays empty and Integer.parseInt throws
        // NumberFormatException, which the caller has to handle; digit runs beyond the int range
        // throw as well.
        StringBuffer sb = new StringBuffer();

        boolean ready = false;

        for (int i=0; i<str.length() && !ready; i++)
            {
            char curChar = str.charAt(i);

            if ( Character.isDigit(curChar) )
                {
                sb.append( curChar );
                }
            else
                {
                ready = true;
                }
            }

        // The cast keeps only the low eight bits, so 300 becomes 44.
        return ((byte)Integer.parseInt( sb.toString() ));
        }


    public void onAddComps()
        {
        super.onAddComps();

        //// Komponenten initialisieren /////////////////////////////////////////////////////

        BorderPanel bPanel1 = new BorderPanel();
        Label lbMsgQueue = new Label( getResString("\u061a") );
        Label lbMsgLib = new Label( getResString("\u061b") );
        Label lbHostFont = new Label( getResString("\u061c") );

        tfMsgQueue = new TextField();
        tfMsgLib  = new TextField();
        tfHostFont = new TextField();
        btnHostFont = new Button(">");
        btnHostFont.addActionListener( this );

        mnuHostFont = new PopupMenu();
        mnuHostFont.addActionListener( this );
        // The popup menu must be added to this page before show can display it.
        add( mnuHostFont );

        // The same array feeds both the menu items and the lookup in onCarry, so menu text placed
        // in tfHostFont parses back to the byte at the start of its entry.
        fonts = getRes().getStringArray( "\u063d" );

        for (int i=0; i<fonts.length; i++)
            {
            mnuHostFont.add( fonts[i] );
            }


        BorderPanel bPanel2 = new BorderPanel();

        cbHostTrans =  new Checkbox( getResString("\u061d") );

        lbPrinterModel = new Label( getResString("\u061e") );
        lbPaperSource1 = new Label( getResString("\u061f") );
        lbPaperSource2 = new Label( getResString("\u0620") );
        lbCustObj = new Label( getResString("\u0621") );
        lbObjLib = new Label( getResString("\u0622") );

        tfPrinterModel = new TextField();

        chPaperSource1 = new Choice();
        chPaperSource2 = new Choice();

        tfCustObj = new TextField();
        tfObjLib = new TextField();

        btnPrnModel = new Button(">");
        btnPrnModel.addActionListener( this );

        mnuPrnModel = new PopupMenu();
        mnuPrnModel.addActionListener( this );
        // As with the font menu, the menu is attached to the page so that show can display it. Its
        // entries come from a second resource array and are copied unchanged into tfPrinterModel.
        add( mnuPrnModel );

        String[] models = getRes().getStringArray( "\u063e" );

        for (int i=0; i<models.length; i++)
            {
            mnuPrnModel.add( models[i] );
            }


        // Thirteen entries, one for each value of paperSrcProtVal and in the same order. Adding,
        // removing or reordering an entry here needs the same change in that array, or onCarry
        // maps entries to the wrong protocol value.
        chPaperSource1.add( getResString("\u0630") );
        chPaperSource1.add( getResString("\u0631") );
        chPaperSource1.add( getResString("\u0632") );
        chPaperSource1.add( getResString("\u0633") );

        chPaperSource1.add( getResString("\u0634") );
        chPaperSource1.add( getResString("\u0635") );
        chPaperSource1.add( getResString("\u0636") );
        chPaperSource1.add( getResString("\u0637") );
        chPaperSource1.add( getResString("\u0638") );
        chPaperSource1.add( getResString("\u0639") );
        chPaperSource1.add( getResString("\u063a") );
        chPaperSource1.add( getResString("\u063b") );
        chPaperSource1.add( getResString("\u063c") );


        // The second choice gets the same list as the first, so both share the one index mapping.
        chPaperSource2.add( getResString("\u0630") );
        chPaperSource2.add( getResString("\u0631") );
        chPaperSource2.add( getResString("\u0632") );
        chPaperSource2.add( getResString("\u0633") );

        chPaperSource2.add( getResString("\u0634") );
        chPaperSource2.add( getResString("\u0635") );
        chPaperSource2.add( getResString("\u0636") );
        chPaperSource2.add( getResString("\u0637") );
        chPaperSource2.add( getResString("\u0638") );
        chPaperSource2.add( getResString("\u0639") );
        chPaperSource2.add( getResString("\u063a") );
        chPaperSource2.add( getResString("\u063b") );
        chPaperSource2.add( getResString("\u063c") );


        //// Eigenschaften setzen ///////////////////////////////////////////////////////////

        //// Symantec Rahmen /////////////////////////////////////////////

        try
            {
            // These setters declare PropertyVetoException, which is caught and ignored; after a
            // veto the remaining style calls in the block are skipped.
            bPanel1.setAlignStyle( 0 );
            bPanel1.setBevelStyle( 0 );

            bPanel2.setAlignStyle( 0 );
            bPanel2.setBevelStyle( 0 );
            }
        catch(PropertyVetoException e){}


        //// Listener Anbinden //////////////////////////////////////////

        tfMsgQueue.addKeyListener( this );
        // Key and item events go to listener methods inherited from Pg. Only itemStateChanged is
        // overridden here, to redo the greying when the checkbox changes.
        tfMsgLib.addKeyListener( this );
        tfCustObj.addKeyListener( this );
        tfObjLib.addKeyListener( this );

        cbHostTrans.addItemListener( this );
        tfHostFont.addKeyListener( this );
        tfPrinterModel.addKeyListener( this );
        chPaperSource1.addItemListener( this );
        chPaperSource2.addItemListener( this );

        // Parent Dialog Layout zuweisen /////////////////////////////

        setLayout( new GridBagLayout() );

        // Panel 1 Layout zuweisen

        bPanel1.setLayout( new GridBagLayout() );

        // Panel 2 Layout zuweisen

        bPanel2.setLayout( new GridBagLayout() );

        //// Layout der Komponenten /////////////////////////////////////

        GridBagConstraints gbc = new GridBagConstraints();

        // One constraints object is reused for every add, so each setting carries over until it is
        // changed. Labels get weightx 1, fields 3 and buttons 0, so fields take three quarters of
        // any extra row width and buttons keep their preferred width.
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;

        bPanel1.add( lbMsgQueue, gbc );

        gbc.gridx = 1;
        gbc.weightx = 3.0;
        bPanel1.add( tfMsgQueue, gbc );


        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1.0;

        bPanel1.add( lbMsgLib, gbc );

        gbc.gridx = 1;
        gbc.weightx = 3.0;
        bPanel1.add( tfMsgLib, gbc );


        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.weightx = 1.0;

        bPanel1.add( lbHostFont, gbc );

        gbc.gridx = 1;
        gbc.weightx = 3.0;

        bPanel1.add( tfHostFont, gbc );

        gbc.gridx = 2;
        gbc.weightx = 0.0;

        bPanel1.add( btnHostFont, gbc );



        //// Panel 2 Layout ////

        gbc.gridx = 0;
        // gridheight and horizontal fill carry over from panel 1. The checkbox spans the label and
        // field columns.
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.weightx = 1.0;

        bPanel2.add( cbHostTrans, gbc );

        // gridwidth drops back to 1, while weightx stays at 1.0 from the checkbox row for the
        // label column.
        gbc.gridy = 1;
        gbc.gridwidth = 1;

        bPanel2.add( lbPrinterModel, gbc );

        gbc.gridx = 1;
        gbc.weightx = 3.0;
        bPanel2.add( tfPrinterModel, gbc );

        gbc.gridx = 2;
        gbc.weightx = 0.0;
        bPanel2.add( btnPrnModel, gbc );


        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.weightx = 1.0;
        bPanel2.add( lbPaperSource1, gbc );

        gbc.gridx = 1;
        gbc.weightx = 3.0;
        bPanel2.add( chPaperSource1, gbc );


        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.weightx = 1.0;
        bPanel2.add( lbPaperSource2, gbc );

        gbc.gridx = 1;
        gbc.weightx = 3.0;
        bPanel2.add( chPaperSource2, gbc );


        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.weightx = 1.0;
        bPanel2.add( lbCustObj, gbc );

        gbc.gridx = 1;
        gbc.weightx = 3.0;
        bPanel2.add( tfCustObj, gbc );


        gbc.gridx = 0;
        gbc.gridy = 5;
        gbc.weightx = 1.0;
        bPanel2.add( lbObjLib, gbc );

        gbc.gridx = 1;
        gbc.weightx = 3.0;
        bPanel2.add( tfObjLib, gbc );


        //// Gesamt Layout der Panel ////

        gbc.gridx = 0;
        gbc.gridy = 0;
        // BOTH lets each panel grow in both directions. Weighty 3 and 6 give panel 2 two thirds of
        // any extra height.
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1.0;
        gbc.weighty = 3.0;

        add( bPanel1, gbc );

        gbc.gridy = 1;
        gbc.weighty = 6.0;

        add( bPanel2, gbc );

        }


    public void greyComp( Component comp, boolean lock )
        {
        // A checkbox that onCarry disabled stays locked even when the caller asks for it to be
        // unlocked.
        if ( comp.equals(cbHostTrans) && !cbHostTrans.isEnabled() )
            {
            lock = true;
            }

        // The printer model, paper source and custom object components are forced locked unless
        // the checkbox is both enabled and checked. Any other component keeps the caller's lock
        // flag.
        if ( (comp.equals(lbPrinterModel) ||
              comp.equals(btnPrnModel) ||

              comp.equals(lbPaperSource1) ||
              comp.equals(lbPaperSource2) ||

              comp.equals(lbCustObj) ||
              comp.equals(lbObjLib) ||

              comp.equals(tfPrinterModel) ||

              comp.equals(chPaperSource1) ||
              comp.equals(chPaperSource2) ||

              comp.equals(tfCustObj) ||
              comp.equals(tfObjLib) )

              &&

              (!cbHostTrans.isEnabled() || !cbHostTrans.getState()) )
            {
            lock = true;
            }

        super.greyComp( comp, lock );
        }


    public void onProve()
            throws ProveException
        {
        super.onProve();

        // The inherited checks run first. The queue, library and object fields then get bounds 0
        // and 10, and the font and model fields 0 and 260; a ProveException from any call stops
        // the calls after it.
        ProveAid.proveStrFld( tfMsgLib , 0, 10 );
        ProveAid.proveStrFld( tfMsgQueue , 0, 10 );
        ProveAid.proveStrFld( tfCustObj, 0, 10 );
        ProveAid.proveStrFld( tfObjLib, 0, 10 );
        ProveAid.proveStrFld( tfHostFont, 0, 260 );
        ProveAid.proveStrFld( tfPrinterModel, 0, 260 );
        }


    public String getHelpURL()
        {
        return "PgHP5250.html";
        }


    // Anweisungen die gemacht werden m\u00FCssen wenn jemand im FrameFenster auswaehlt

    public void itemStateChanged( ItemEvent ie )
        {
        super.itemStateChanged( ie );

        // Only the transform checkbox changes which components are locked, so only it starts a new
        // greying pass; super still runs for every item event.
        if ( ie.getSource() == cbHostTrans )
            {
            onGreyComps();
            }
        }

	
	// Anweisungen die gemacht werden m\u00FCssen wenn jemand im FrameFenster eine Aktion ausgef\u00FChrt hat
	
	public void actionPerformed( ActionEvent e )
	    {
        // These are four separate checks. A button pops up its menu; an event whose source is a
        // menu copies the action command into the matching field and marks the page dirty.
        if ( e.getSource() == btnHostFont )
            {
            Rectangle bounds = btnHostFont.getBounds();

            // The menu opens at the right edge of the button, in the button's coordinates.
            mnuHostFont.show( btnHostFont, bounds.width, 0 );
            }

        if ( e.getSource() == mnuHostFont )
            {
            tfHostFont.setText( e.getActionCommand() );
            setDirty( true );
            }

        if ( e.getSource() == btnPrnModel )
            {
            // Like the font menu, the model menu opens at the button's right edge.
            Rectangle bounds = btnPrnModel.getBounds();

            mnuPrnModel.show( btnPrnModel, bounds.width, 0 );
            }

        if ( e.getSource() == mnuPrnModel )
            {
            tfPrinterModel.setText( e.getActionCommand() );
            setDirty( true );
            }
	    }

    }
