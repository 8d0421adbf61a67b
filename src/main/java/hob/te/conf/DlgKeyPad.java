/*
 * Lets the user edit the action assigned to each key of a keypad laid out as a grid of buttons.
 * After construction the caller must call setData, which copies the action strings and builds
 * every component. Once the modal dialog closes, the caller reads the public keyData, where null
 * means the edits were discarded. Clicking a key button selects it and loads its action into the
 * PanelHA editor. Editor events then put a new label on the selected button and, through
 * onCtrlSel, write a new action string into keyData at the selected row and column.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.Svc;
import hob.te.HobAction;
import hob.te.SchKeyPad;
import hob.tools.AHM;
import hob.tools.CHM;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

/**
 * Macht den Editierdialog der Tastatur,
 * um Tastenbelegungen zu editieren
 *
 */

public final class DlgKeyPad extends Dialog implements ActionListener, ItemListener, MouseListener, TextListener, WindowListener
{
  /**
   * These are the grid sizes actually used, each capped at SchKeyPad.MAX by setData.
   */
  protected int in_rows, in_cols;
  /**
   * Action strings indexed by row and column, set to null by Cancel, by closing the window, or by
   * OK while the tie is locked.
   */
  public String[][] keyData;
  protected Button selButt = null;
  /**
   * Position of the selected key, decoded from its action command, and -1 until a key is clicked.
   */
  protected int selRow = -1, selCol = -1;
  protected Button buttOK, buttCan, buttHelp;
  protected PanelHA haPane;
  protected BundleTE bundle;
  private ResourceBundle resComm;
  private ResourceBundle resTESat;
  protected TieSch tie;

  public DlgKeyPad(Frame parent, BundleTE bundle, TieSch tie)
  {
    super(parent);
    setSize(400, 450);
    setModal(true);
	  resTESat = Svc.getResourceBundle((byte) 1);
	  setTitle(resTESat.getString("\u08ae"));
    AHM.centerComponent(this);

    this.bundle = bundle;
    this.tie = tie;
    // The array is sized MAX by MAX so that setData can copy any clamped grid into it.
    keyData = new String[SchKeyPad.MAX][SchKeyPad.MAX];
	  resComm = Svc.getResourceBundle((byte) 0);
  }

  /**
   * Die Tastendefinitionen werden gesetzt
   * Voraussetzung sind 2 im Array entsprechend gesetzte Groessen
   * und natuerlich das Matrix-Array
   *
   */
  public void setData(int inp_rows, int inp_cols, String[][] strp_data)
  {
    int iml_r = 0;
    int iml_c = 0;

    // Sizes above MAX are capped, so MAX plus 2 rows becomes MAX rows, and strp_data must hold at
    // least in_rows by in_cols entries.
    in_rows = inp_rows > SchKeyPad.MAX ? SchKeyPad.MAX : inp_rows;
    in_cols = inp_cols > SchKeyPad.MAX ? SchKeyPad.MAX : inp_cols;

    for (iml_r = 0; iml_r < in_rows; iml_r++)
      for (iml_c = 0; iml_c < in_cols; iml_c++)
        keyData[iml_r][iml_c] = strp_data[iml_r][iml_c];

    // The constructor adds no components, so the dialog stays empty until this call.
    addComponents();

  } //End of method setData

  public void addComponents()
  {
    addWindowListener(this);
    setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();

    setBackground(SystemColor.control);

    gbc.weightx = 1;
    gbc.weighty = 1;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.insets = new Insets(5, 5, 5, 5);

    BorderPanel panelKey = new BorderPanel();
    try
    {
    	panelKey.setBevelStyle(0);
    } catch (PropertyVetoException ex) {}
    add(panelKey, gbc);

    gbc.weighty = .4;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.gridheight = GridBagConstraints.RELATIVE;

    // The editor stays disabled until a key is selected.
    haPane = new PanelHA(false, bundle, null);
    haPane.enableComps(false);
    add(haPane, gbc);

    gbc.weighty = .1;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.gridwidth = GridBagConstraints.REMAINDER;

    Panel paneButt = new Panel();
    add(paneButt, gbc);

    // GridLayout fills its cells row by row, matching the loop order, so each button lands in its
    // own r, c cell.
    panelKey.setLayout(new GridLayout(in_rows, in_cols, 5, 5));
    for (int r = 0; r < in_rows; r++)
    {
      for (int c = 0; c < in_cols; c++)
      {
        // generiere Tastenblock
        String data = keyData[r][c];
        HobAction ha = null;

        // A null or empty slot is shown as a type 0 action, which gets a blank label.
        if (data == null || data.equals(""))
          ha = HobAction.fromActStr(Integer.toString(0), "");
        else
          ha = HobAction.fromActStr(data);

        int haType = ha.getActionType();

        Button keyButt = null;
        // The label depends on the action type: the full name for 1 and 4, the short name for 2, 3
        // and 8, and for 5 the macro name looked up in the bundle.
        switch (haType)
        {
          case 0:
            keyButt = new Button("");
            break;
          case 1:
          case 4:
            keyButt = new Button(ha.fullName);
            break;
          case 2:
          case 3:
          case 8:
            keyButt = new Button(ha.shortName);
            break;
          case 5:
            keyButt = new Button(ha.getMacroName(bundle));
            break;
          default:
            break;
        }

        keyButt.addActionListener(this);
        // The command carries the position, so row 2, column 3 gives "2,3", which actionPerformed
        // parses back.
        keyButt.setActionCommand(r + "," + c);
        panelKey.add(keyButt);
      } // End of for
    } // End of for

    buttOK = new Button( resComm.getString("\u0100") );
    paneButt.add( buttOK );
    buttCan = new Button( resComm.getString("\u0101") );
    paneButt.add( buttCan );
    buttHelp = new Button( resComm.getString("\u0102") );
    paneButt.add( buttHelp );

    // These three listeners route every editor change back into this dialog.
    haPane.addTextListener(this);
    haPane.addItemListener(this);
    haPane.addMouseListener(this);

    buttOK.addActionListener(this);
    buttCan.addActionListener(this);
    buttHelp.addActionListener(this);
  }

  /**
   * Loads a clicked key into the editor, and while the tie is locked the editor stays disabled, so
   * the key can be viewed but not edited.
   */
  private void onButtSel(int atype, String data)
  {
    // Aktivieren
    haPane.enableComps(!tie.isLocked());

    haPane.setHAData(atype, data);
  }

  /**
   * Rebuilds the selected key's action from the editor and stores it. An empty editor value yields
   * a blank action, and any other value is parsed from the editor's data string. The button then
   * shows the macro name for type 5 and the short name for every other type.
   */
  private void onCtrlSel(int atype)
  {
    // Needs a selected key. With no key selected yet there is nothing to update.
    if (selButt == null)
      return;
    String dta = haPane.getHAData();
    HobAction ha = null;
    if (dta == null || dta.equals(""))
      ha = new HobAction(0, "", "", "", "");
    else
      ha = HobAction.fromActStr(haPane.getData());

    if (atype == 5)
      selButt.setLabel(ha.getMacroName(bundle));
    else
      selButt.setLabel(ha.shortName);

    // Apart from setData and the nulling on cancel, this is the only write to keyData, so an
    // editor change counts only once onCtrlSel has run.
    keyData[selRow][selCol] = ha.toActStr();

  }

	/**
	 * Event Methoden
	 */

	/**
	 * Fenster-Event
	 */
	public void windowIconified(WindowEvent we)
	{
	}

	public void windowDeiconified(WindowEvent we)
	{
	}

	public void windowActivated(WindowEvent we)
	{
	}

	public void windowDeactivated(WindowEvent we)
	{
	}

	public void windowOpened(WindowEvent we)
	{
	}

	public void windowClosed(WindowEvent we)
	{
	}

	public void windowClosing(WindowEvent we)
	{
  	  // closing the window cancels, as the Cancel button does
  	  keyData = null;
  	  dispose();
	}

  /**
   * Action-EventHandler
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource().equals(buttOK))
    {
      // A locked tie discards every edit. For types 1 and 4 typing only relabels the button, so
      // the pending value is stored here before the dialog closes.
      if (tie.isLocked())
        keyData = null;
      else if (haPane.getHAType() == 1
      || haPane.getHAType() == 4)
        onCtrlSel(haPane.getHAType());

      this.dispose();
    }
    else if (e.getSource().equals(buttCan))
    {
      keyData = null;
      this.dispose();
    }
    else if (e.getSource().equals(buttHelp))
    {
      CHM.showDoc(resTESat, "DlgKeypad.html");
    }
    else // Button gedrueckt
    {
      // altes Label mit aktueller Eingabe abspeichern
      if (haPane.getHAType() == 1
      || haPane.getHAType() == 4)
        onCtrlSel(haPane.getHAType());

      // selButt damit verknuepfen
      if (selButt != null)
        selButt.setBackground(SystemColor.control);
      selButt = (Button)e.getSource();
      selButt.setBackground(SystemColor.controlShadow);

      // Decodes the position, so for "2,3" idx is 1, which gives row 2 and column 3.
      String pos = selButt.getActionCommand();
      int idx = pos.indexOf(',');
      selRow = Integer.parseInt(pos.substring(0, idx));
      selCol = Integer.parseInt(pos.substring(idx + 1));

      // das entsprechende Panel mit Daten fuellen
      String keydata = keyData[selRow][selCol];
      HobAction ha = null;
      if (keydata == null || keydata.equals(""))
        ha = HobAction.fromActStr(Integer.toString(0), "");
      else
        ha = HobAction.fromActStr(keydata);

      // The full name is passed as the editor data for every action type.
      String data = ha.fullName;

      onButtSel(ha.getActionType(), data);
    }
  }

  /**
   * ItemListener
   *  Handling fuer die Auswahllisten
   */
  public void itemStateChanged(ItemEvent e)
  {
    // A change in a selection list at once rewrites the label and the stored action.
    onCtrlSel(haPane.getHAType());
  }

  /**
   * TextListener
   */
  public void textValueChanged(TextEvent te)
  {
    // The source is cast to TextField, so only text fields may send these events. Only the label
    // changes here, and keyData is written later by onCtrlSel.
    TextField tmp = (TextField)te.getSource();
    if (selButt != null)
      selButt.setLabel(tmp.getText());
  }

  /**
   * MouseListener
   * Brauche ich nur um noch mal sicher das Label zu bekommen
   */
   public void mouseClicked(MouseEvent e){}
   public void mousePressed(MouseEvent e){}
   public void mouseReleased(MouseEvent e)
   {
     // Releasing the mouse over the editor stores its current value again.
     onCtrlSel(haPane.getHAType());
   }
   public void mouseEntered(MouseEvent e){}
   public void mouseExited(MouseEvent e){}
}
