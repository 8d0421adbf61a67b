/*
 * Shows a dialog listing entries from one of two files, picked with two radio buttons, and lets
 * the user choose create, edit/show or delete. The choice goes back as a "p_ret" code, plus a
 * "name" for edit/show or delete, written into the PNode passed in, and the dialog then hides
 * itself. The constructor builds layout and listeners, then selects a radio button; that fires
 * itemStateChanged and reload, which replace the passed-in rows with ones read through
 * SatSSH.getDNsAndFiles. Static SatSSH fields hold the shared state: sFile, sSelDnDatabase,
 * bOwnFileExists and vDnContent.
 */
package hob.hlc.ssh;

import hob.hlc.utilc.GridBagConstraintsHOBc;
import hob.tools.CHM;
import hob.tools.PNode;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.InsetsUIResource;
import javax.swing.table.TableCellRenderer;

/**
 * Acts as its own listener for buttons, keys, radio items, window events and row selection,
 * telling each source apart by object identity.
 */
public class JDSelFileSSH extends JDialog
        implements ActionListener, ItemListener, KeyListener, WindowListener, ListSelectionListener {

    /**
     * Never updated in place: reload builds a fresh model and sets it on the table.
     */
    private TblMdlSSH tblMdlFile;
    /**
     * Code that onEditShow returns: 11 when the selected entry equals SatSSH.sSelDnDatabase
     * ignoring case, 12 otherwise; it stays 0 until valueChanged has seen a selected row.
     */
    private int       iDisplayMode;

    private Frame         fParent;
    /**
     * Static, so every constructor call rebuilds it and all instances end up sharing the border
     * built last.
     */
    public static CompoundBorder cb;

    private ResourceBundle res;

    /**
     * Result channel to the caller: "p_ret" is -1 for close, 10 for create, 11 or 12 for
     * edit/show, 13 for delete and -6 when reload cannot read the files.
     */
    private PNode          pnTrans;

    /**
     * Holds one header string; it is also the key used to find the table column that gets the
     * RendSSH renderer.
     */
    private final String[] psColNames;
    /**
     * One row per listed entry with a single column; reload replaces the whole array.
     */
    private Object[][]     ppoData;


    public JDSelFileSSH (Frame parent, Object[][] ppoData_Inp,
            PNode pnTrans, ResourceBundle resIn)
    {
        super (parent);
        fParent   = parent;
        ppoData   = ppoData_Inp;
        this.pnTrans = pnTrans;
        res       = resIn;
        psColNames = new String[1];
        psColNames[0] = res.getString ("\u3358");

        getContentPane().setLayout (new GridBagLayout());
        // This is the size before window decorations; addNotify later grows it by the insets and
        // any menu bar.
        setSize (490, 300);
        setVisible (false);
        
        setTitle (res.getString ("\u3350"));

        jpRadio.setLayout(new GridBagLayout());
        getContentPane().add(jpRadio, new GridBagConstraintsHOBc(0, 0, 4, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jrbSSHCnf.setText(res.getString("\u3350"));
        jrbSSHCnf.setForeground(Color.black);
        jrbSSHCnf.setFont(new Font("Dialog", Font.PLAIN, 12));
        // Under the panel's GridBagLayout these bounds are replaced when the panel is laid out, so
        // the constraints passed to add decide the placement.
        jrbSSHCnf.setBounds(120, 55, 150, 22);
        jrbSSHCnf.setSelected(false);
        jbgRadio.add(jrbSSHCnf);
        jpRadio.add(jrbSSHCnf, new GridBagConstraintsHOBc(0, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 20, 10, 20), 0, 0));
        jrbKnownHosts.setText(res.getString("\u3351"));
        jrbKnownHosts.setForeground(Color.black);
        jrbKnownHosts.setFont(new Font("Dialog", Font.PLAIN, 12));
        jrbKnownHosts.setBounds(120, 55, 150, 22);
        jrbKnownHosts.setSelected(false);
        jbgRadio.add(jrbKnownHosts);
        jpRadio.add(jrbKnownHosts, new GridBagConstraintsHOBc(1, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15, 20, 10, 20), 0, 0));

        jlInfo.setText (res.getString ("\u3352"));
        getContentPane().add (jlInfo, new GridBagConstraintsHOBc (0, 1, 4, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets (15, 20, 10, 20), 0, 0));
        jlInfo.setForeground (Color.black);
        jlInfo.setFont (new Font ("Dialog", Font.PLAIN, 12));

        jspDN.setOpaque (true);
        // The table spans three grid columns and two rows with both weights at 1.0, so it takes
        // the spare space; the create/edit/delete panel sits beside it at gridx 3.
        getContentPane().add (jspDN, new GridBagConstraintsHOBc (0, 2, 3, 2, 1.0, 1.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets (10, 20, 20, 10), 0, 0));
        jspDN.getViewport().add (jtDN);
        jtDN.setBounds (0, 0, 326, 0);
        
        jpBtn.setLayout(new GridBagLayout());
        // Grid rows 3 to 7 hold no components and get no height, so the close/help row sits
        // directly below the table.
        getContentPane().add(jpBtn, new GridBagConstraintsHOBc(0, 8, 4, 1, 1.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 10, 20), 0, 0));
        jbClose.setText (res.getString ("\u010e"));
        jpBtn.add(jbClose, new GridBagConstraintsHOBc(2, 0, 1, 1, 1.0, 1.0,
                 GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 50, 0, 10), 0, 0));
        jbClose.setFont(new Font("Dialog", Font.PLAIN, 12));
        jbHlp.setText(res.getString ("\u0102"));
        jpBtn.add(jbHlp, new GridBagConstraintsHOBc(3, 0, 1, 1, 1.0, 1.0,
                 GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 50), 0, 0));
        jbHlp.setFont(new Font("Dialog", Font.PLAIN, 12));

        jpCrEdDel.setLayout(new GridBagLayout());
        getContentPane().add(jpCrEdDel, new GridBagConstraintsHOBc(3, 2, 1, 1, 0.0, 0.0,
                 GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(10, 20, 10, 20), 0, 0));
        jbCreate.setText(res.getString ("\u0121"));
        jpCrEdDel.add(jbCreate, new GridBagConstraintsHOBc(0, 0, 1, 1, 0.0, 1.0,
                 GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
        jbCreate.setFont(new Font("Dialog", Font.PLAIN, 12));
        jbEditShow.setText(res.getString ("\u1027"));
        jpCrEdDel.add(jbEditShow, new GridBagConstraintsHOBc(0, 1, 1, 1, 0.0, 1.0,
                 GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));
        jbEditShow.setFont(new Font("Dialog", Font.PLAIN, 12));
        jbDel.setText(res.getString ("\u1011"));
        jpCrEdDel.add(jbDel, new GridBagConstraintsHOBc(0, 2, 1, 1, 0.0, 1.0,
                 GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));
        jbDel.setFont(new Font("Dialog", Font.PLAIN, 12));

	    // This first model shows the caller's rows only until the radio selection below triggers
	    // reload.
	    tblMdlFile = new TblMdlSSH();
        tblMdlFile.setupData(ppoData, psColNames);
        tblMdlFile.setEditableCols (null);

        jtDN.setModel (tblMdlFile);
        // The renderer is attached after setModel because setting a model makes the table rebuild
        // its columns, which would drop a renderer set earlier.
        jtDN.getColumn (psColNames[0]).setCellRenderer (new RendSSH());

        ListSelectionModel rowSM = jtDN.getSelectionModel();
        // Single selection makes getSelectedRow name the one entry that onEditShow and onDel act
        // on.
        rowSM.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);

        // With no rows there is nothing to edit or delete.
        if (ppoData.length == 0)
        {
            jbEditShow.setEnabled (false);
            jbDel.setEnabled      (false);
        }

        // Create and delete are never both enabled here: an existing own file blocks create, a
        // missing one blocks delete.
        if (SatSSH.bOwnFileExists)
        { 
            jbCreate.setEnabled (false);
        }
        else
        { 
            jbDel.setEnabled (false);
        }

        // All listeners are attached before the radio button is selected below, so that selection
        // already reaches itemStateChanged.
        addWindowListener (this);

        jbClose.addActionListener (this);
        jbHlp.addActionListener   (this);
        jbCreate.addActionListener  (this);
        jbEditShow.addActionListener  (this);
        jbDel.addActionListener  (this);

        jrbSSHCnf.addKeyListener       (this);
        jrbKnownHosts.addKeyListener       (this);
        jbClose.addKeyListener         (this);
        jbHlp.addKeyListener           (this);
        jbCreate.addKeyListener         (this);
        jbEditShow.addKeyListener         (this);
        jbDel.addKeyListener        (this);
        // The table and radio buttons get the key listener too, so Escape closes the dialog from
        // any of these components.
        jtDN.addKeyListener     (this);

        jrbSSHCnf.addItemListener (this);
        jrbKnownHosts.addItemListener (this);

        rowSM.addListSelectionListener (this);

        // Any sFile other than "hobe" selects the second button, and itemStateChanged then sets it
        // to "hobf". Either way reload runs, and if reading fails the dialog writes -6 and hides
        // during construction.
        if (SatSSH.sFile.equals ("hobe"))
             jrbSSHCnf.setSelected (true);
        else jrbKnownHosts.setSelected (true);

        Dimension dimCompSz = getSize ();
        Toolkit tk = getToolkit ();
        if (tk==null)
        tk = Toolkit.getDefaultToolkit ();

        Rectangle parentBounds = new Rectangle (tk.getScreenSize());

        // Centers on the whole screen, clamped at 0: a 1920x1080 screen gives x = (1920-490)/2 =
        // 715 and y = (1080-300)/2 = 390.
        setLocation(Math.max (parentBounds.x + (parentBounds.width - dimCompSz.width) / 2, 0),
                      Math.max (parentBounds.y + (parentBounds.height - dimCompSz.height) / 2, 0));

        Border bevelBorder1 = BorderFactory.createBevelBorder(BevelBorder.RAISED);
        // The inner empty border reuses the look-and-feel button margin, so text keeps its usual
        // padding inside the raised bevel.
        Object oMarg = UIManager.get("Button.margin");
        cb = new CompoundBorder (bevelBorder1, new EmptyBorder( (InsetsUIResource) oMarg));
        jbClose.setBorder(cb);
        jbHlp.setBorder(cb);
        jbCreate.setBorder(cb);
        jbEditShow.setBorder(cb);
        jbDel.setBorder(cb);
    } // Constructor




    /**
     * Draws the entry matching SatSSH.sSelDnDatabase in black and all others in gray.
     */
    class RendSSH extends JLabel implements TableCellRenderer
    {
        private JLabel jLabel = new JLabel();

        public Component getTableCellRendererComponent (JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column)
        {
            // One label is reused for every cell, so each property is set again on every call.
            jLabel.setText ((String) value);
            jLabel.setFont (new Font ("Dialog", Font.PLAIN, 12));

            // A null value comes out gray, since equalsIgnoreCase(null) is false.
            jLabel.setForeground (!SatSSH.sSelDnDatabase.equalsIgnoreCase
                    ((String) value) ? Color.gray : Color.black);
            
            jLabel.setBackground (isSelected ? table.getSelectionBackground() : Color.white);

            // A JLabel is transparent by default; without this the background color set above
            // would not be painted.
            jLabel.setOpaque (true);

            return jLabel;

        } // getTableCellRendererComponent

    } // class RendSSH


    public void addNotify() 
    { 
        // Record the size of the window prior to calling parents addNotify. 
        Dimension size = getSize(); 
        // The size is read before super.addNotify, while the dialog has no peer yet and getSize is
        // still 490x300.
        super.addNotify(); 
        // The flag limits the growth to the first call, so creating the peer again does not
        // enlarge the dialog each time.
        if (frameSizeAdjusted) 
        return; 

        frameSizeAdjusted = true; 

        // Adjust size of frame according to the insets and menu bar 
        Insets insets = getInsets (); 
        JMenuBar menuBar = getRootPane().getJMenuBar(); 
        int menuBarHeight = 0; 
        
        if (menuBar != null) 
        menuBarHeight = menuBar.getPreferredSize().height; 

        // With insets of 30 at the top and 8 on the other sides and no menu bar, 490x300 becomes
        // 506x338.
        setSize(insets.left + insets.right + size.width, 
                insets.top + insets.bottom + size.height + menuBarHeight); 
    }

    /**
     * Set by addNotify after its first size adjustment.
     */
    boolean frameSizeAdjusted = false; 

    JPanel       jpRadio  = new JPanel ();
    JRadioButton jrbSSHCnf  = new JRadioButton ();
    JRadioButton jrbKnownHosts  = new JRadioButton ();
    ButtonGroup  jbgRadio  = new ButtonGroup  ();
    JLabel       jlInfo   = new JLabel    ();
    JScrollPane  jspDN  = new JScrollPane();
    JTable       jtDN  = new JTable      ();

    JPanel       jpBtn  = new JPanel     ();
    JButton      jbClose  = new JButton      ();
    JButton      jbHlp  = new JButton      ();

    JPanel       jpCrEdDel   = new JPanel    ();
    JButton      jbCreate    = new JButton    ();
    JButton      jbEditShow  = new JButton    ();
    JButton      jbDel       = new JButton    ();


    public void windowActivated   (WindowEvent e) {} 
    public void windowClosed      (WindowEvent e) {}  
    public void windowDeactivated (WindowEvent e) {} 
    public void windowDeiconified (WindowEvent e) {}  
    public void windowIconified   (WindowEvent e) {} 
    public void windowOpened      (WindowEvent e) {}

    public void windowClosing(WindowEvent e)
    {
        // Closing with the window cross gives the same -1 result as the close button.
        if (e.getSource() == this)
        {
            pnTrans.writeInt ("p_ret", -1, 0); // Close cross
            setVisible (false);
        }
    }


    /**
     * Each button maps to one handler; for the handlers that write a result, that result is the
     * last value in pnTrans before the dialog hides.
     */
    public void actionPerformed (ActionEvent event)
    {
        Object object = event.getSource ();

        if (object == jbClose)
        {
            onClose ();
        }
        else
        if (object == jbHlp)
        {
            onHelp ();
        }
        else
        if (object == jbCreate)
        {
            onNew ();
        }
        else
        if (object == jbEditShow)
        {
            onEditShow ();
        }
        else
        if (object == jbDel)
        {
            onDel ();
        }
    }

    public void keyPressed (KeyEvent event)
    {
        Object object = event.getSource ();

        // Enter is handled on key press and consumed, so only the focused button's action runs.
        if (event.getKeyCode () == KeyEvent.VK_ENTER)
        {
            if (object == jbClose)
            {
                onClose ();
                event.consume ();
            }
            else
            if (object == jbHlp)
            {
                onHelp ();
                event.consume ();
            }
            else
            if (object == jbCreate)
            {
                onNew ();
                event.consume ();
            }
            else
            if (object == jbEditShow)
            {
                onEditShow ();
                event.consume ();
            }
            else
            if (object == jbDel)
            {
                onDel ();
                event.consume ();
            }
        }
    }

    public void keyReleased (KeyEvent event)
    {
        // Escape is handled on release rather than press, and every released key is consumed
        // whatever it was.
        if (event.getKeyCode () == KeyEvent.VK_ESCAPE)
        {
            onClose ();
        }
        event.consume();
    }

    public void keyTyped (KeyEvent event)
    {
    }
    
    public void itemStateChanged (ItemEvent event)
    {
        Object object = event.getSource ();

        // The ButtonGroup also sends a DESELECTED event for the other button; ignoring it means
        // each switch reloads once.
        if (event.getStateChange () == ItemEvent.SELECTED)
        {
            if (object == jrbSSHCnf)
            {
                SatSSH.sFile = "hobe";
                setTitle (res.getString ("\u3350"));
                jlInfo.setText (res.getString ("\u3352"));
                // Switching files reloads the table from the newly chosen file.
                reload ();
            }
            else
            if (object == jrbKnownHosts)
            {
                SatSSH.sFile = "hobf";
                setTitle (res.getString ("\u3351"));
                jlInfo.setText (res.getString ("\u3353"));
                reload ();
            }
        }
    }

    
    public void valueChanged (ListSelectionEvent e)
    {
        int iSelRow = jtDN.getSelectedRow ();

        // With no row selected the buttons keep the text and enabled state from the last
        // selection.
        if (iSelRow == -1) return;

        String sDN = (String) jtDN.getModel().getValueAt (iSelRow, 0);

        // The match ignores case, the same test RendSSH uses to draw an entry black.
        if (sDN.equalsIgnoreCase (SatSSH.sSelDnDatabase))
        {
            jbEditShow.setText (res.getString ("\u1027"));
            iDisplayMode = 11;

            // Delete is offered only for the matching entry; any other row turns the button into
            // the alternate edit/show label and disables delete.
            jbDel.setEnabled      (true);
        }
        else
        {
            jbEditShow.setText (res.getString ("\u0122"));
            iDisplayMode = 12;

            jbDel.setEnabled      (false);
        }
    }

    private void onClose ()
    {
        pnTrans.writeInt ("p_ret", -1, 0); // Close with no choice made.
        setVisible (false);
    }

    private void onHelp ()
    {
        CHM.showDoc (res, "DlgSSHCfg.html");
    }

    private void onNew ()
    {
        pnTrans.writeInt ("p_ret", 10, 0);
        setVisible (false);
    }

    private void onEditShow ()
    {
        int iSelRow = jtDN.getSelectedRow ();

	    // Keyboard use can reach this button with no row selected, so the user is told instead of
	    // getting a result.
	    if (iSelRow == -1)
        {
		    JOptionPane.showMessageDialog (fParent, res.getString ("\ub507"),
                                     res.getString ("\u3350"), JOptionPane.INFORMATION_MESSAGE);
		    return;
        }

        // The entry name is written before the code, and both are in pnTrans when the dialog
        // hides.
        pnTrans.writeString ("name", (String) jtDN.getModel().getValueAt (iSelRow, 0), "");
        pnTrans.writeInt ("p_ret", iDisplayMode, 0);
        setVisible (false);
    }

    private void onDel ()
    {
        int iSelRow = jtDN.getSelectedRow ();

	    if (iSelRow == -1)
        {
		    JOptionPane.showMessageDialog (fParent, res.getString ("\ub507"),
                                     res.getString ("\u3350"), JOptionPane.INFORMATION_MESSAGE);
		    return;
        }

        String sDN = (String) jtDN.getModel().getValueAt (iSelRow, 0);

        String[] psArgs = new String[2];
        // Fills {0} of the confirmation pattern with a file-specific resource and {1} with the
        // entry, so the prompt names both.
        psArgs[0] = res.getString (SatSSH.sFile.equals ("hobe") ? "\ub673" : "\ub674");
        psArgs[1] = sDN;

        int resp = JOptionPane.showConfirmDialog (fParent,
                            MessageFormat.format (res.getString ("\ub672"), (Object[]) psArgs),
                            res.getString ("\u3350"), JOptionPane.YES_NO_OPTION);

        // Choosing No or closing the confirmation leaves the dialog open with nothing written.
        if (resp != JOptionPane.YES_OPTION) return;

        pnTrans.writeString ("name", sDN, "");
        pnTrans.writeInt ("p_ret", 13, 0);
        setVisible (false);
    }

    private void reload ()
    {
        // The result is stored in the shared SatSSH.vDnContent.
        SatSSH.vDnContent = SatSSH.getDNsAndFiles (SatSSH.sTheID, SatSSH.sFile);
        if (SatSSH.vDnContent == null)
        {
            // The files could not be read: the dialog closes with the error that cfg returns.
            pnTrans.writeInt ("p_ret", -6, 0);
            setVisible (false);
            return;
        }

        // Entries come in pairs; only the first of each pair is listed
        int iSize = SatSSH.vDnContent.size ();
        // If the vector holds an odd number of entries, the last one has no pair and is not
        // listed, because iSize/2 rounds down. For example, 5 entries give 2 rows, taken from
        // indexes 0 and 2.
        ppoData = new Object[iSize/2][1];
        // The test i + 1 < iSize stops before an unpaired last entry, matching the iSize/2 row
        // count.
        for (int i = 0; i + 1 < iSize; i += 2)
        {
             ppoData[i/2][0] = SatSSH.vDnContent.elementAt (i);
        }

	    tblMdlFile = new TblMdlSSH();
        tblMdlFile.setupData(ppoData, psColNames);
        tblMdlFile.setEditableCols (null);

        // A new model rather than an update; the renderer is attached again for the same
        // column-rebuild reason as in the constructor.
        jtDN.setModel (tblMdlFile);
        jtDN.getColumn (psColNames[0]).setCellRenderer (new RendSSH());

        ListSelectionModel rowSM = jtDN.getSelectionModel();
        rowSM.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);

        // Unlike the constructor, both buttons are enabled again when rows exist, since an earlier
        // reload may have disabled them.
        if (ppoData.length == 0)
        {
            jbEditShow.setEnabled (false);
            jbDel.setEnabled      (false);
        }
        else
        {
            jbEditShow.setEnabled (true);
            jbDel.setEnabled      (true);
        }

        // The create/delete rule from the constructor is applied last, so a missing own file still
        // disables delete even when rows exist.
        if (SatSSH.bOwnFileExists)
        { 
            jbCreate.setEnabled (false);
        }
        else
        { 
            jbCreate.setEnabled (true);
            jbDel.setEnabled (false);
        }

        // The table keeps its selection model when the model is replaced, so the listener that
        // is already attached is taken off first and the dialog stays registered once.
        rowSM.removeListSelectionListener (this);
        rowSM.addListSelectionListener (this);
    }

} // JDSelFileSSH
