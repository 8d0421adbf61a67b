/*
 * Captures one key press, with its modifiers and character, and lets the user assign an action to
 * it through a PanelHA editor. Key events on the text field are consumed and passed to
 * KeybFld_KeyPressed, which records the code, modifiers and character and shows the key's text
 * taken from KybInfo. Ctrl, Page Up, Page Down and Print Screen are handled across press and
 * release through the shared flags bCtrl and bCtrlAlt. The side of Ctrl or Enter is kept in
 * whichCtrl and whichEnter. After the modal dialog closes, the caller checks modified and then
 * reads getData or the action getters.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.Svc;
import hob.te.KybInfo;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.MessageDialog;
import hob.tools.ProveException;
import hob.tools.logging.Log;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

public final class DlgKeyboard extends Dialog implements ActionListener, KeyListener, WindowListener
{
  protected TextField tfKey;
  protected Button okButt, canButt, helpButt;
  /**
   * True from a Ctrl press until the next press of another key, and a lone Ctrl is recorded only
   * if it is released while this flag is still set.
   */
  protected boolean bCtrl;
  protected int whichCtrl, whichEnter;
  /**
   * Set when the last key press was Page Up, Page Down or Print Screen, which means that press was
   * already recorded.
   */
  protected boolean bCtrlAlt;
  protected int code, mod;
  protected char chr;
  protected PanelHA actionPanel;

  protected BundleTE bundle;
	/**
	 * Set only when OK passes validation, so Cancel and closing the window leave it false.
	 */
	public boolean modified = false;
  public boolean keymod = false;
  private ResourceBundle resComm;
  private ResourceBundle resTESat;

    public DlgKeyboard(Frame parent, BundleTE bundle)
    {
    super(parent);

    this.bundle = bundle;

	  resComm = Svc.getResourceBundle((byte) 0);
	  resTESat = Svc.getResourceBundle((byte) 1);
	  setTitle( resTESat.getString("\u09f6") );
    setSize(350, 340);
    setModal( true );
    AHM.centerComponent(this);

    addComponents();
  }

  /**
   * Only the shown text and the action are set here, while code, mod and chr keep their earlier
   * values, so getData reflects only keys pressed in this dialog.
   */
  public void setData(String key, int typ, String act)
  {
    tfKey.setText(key);
    actionPanel.setHAData(typ, act);
  }

  public KybInfo getData()
  {
    // Ctrl and Enter are reported with the side-specific codes stored at the key press instead of
    // the generic key code.
    int tmpCode = code;
    if( code == KeyEvent.VK_CONTROL )
      tmpCode = whichCtrl;
    else if( code == KeyEvent.VK_ENTER )
      tmpCode = whichEnter;

    return new KybInfo(tmpCode, mod, chr, actionPanel.getData());
  }

  public void addComponents()
  {
    addWindowListener( this );
    setLayout( new GridBagLayout() );
    GridBagConstraints gbc = new GridBagConstraints();

    setBackground( SystemColor.control );

    // Panels
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.weightx = 1;
    gbc.weighty = 0.5;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(5, 5, 5, 5);

    BorderPanel keyPanel = new BorderPanel( resTESat.getString("\u09fc") );
    try
    {
    	keyPanel.setBevelStyle(0);
    	keyPanel.setAlignStyle(0);
    } catch (PropertyVetoException ex) {}
    add( keyPanel, gbc );

    keyPanel.setLayout(new GridBagLayout());

    gbc.gridy = 1;
    gbc.weighty = 0.8;
    actionPanel = new PanelHA(resTESat.getString("\u09fd"), bundle, null);
    // The editor starts on action type 1 with empty data.
    actionPanel.setHAData(1, "");
    add(actionPanel, gbc);
    gbc.gridy = 2;
    gbc.weighty = 0.3;

    Panel buttPanel = new Panel();
    add(buttPanel, gbc);

    Label lblkey = new Label(resTESat.getString("\u09f7"));
    gbc.gridy = 0;
    gbc.weightx = 0;
    gbc.weighty = 1;
    keyPanel.add(lblkey, gbc);

    tfKey = new TextField();
    gbc.gridx = 1;
    gbc.weightx = 1;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    keyPanel.add(tfKey, gbc);

    okButt = new Button( resComm.getString("\u0100"));
    canButt = new Button( resComm.getString("\u0101"));
    helpButt = new Button( resComm.getString("\u0102"));
    buttPanel.add(okButt);
    buttPanel.add(canButt);
    buttPanel.add(helpButt);

    // Without this, Tab would move the focus instead of reaching keyPressed, so it could not be
    // mapped.
    tfKey.setFocusTraversalKeysEnabled( false );
    tfKey.addKeyListener( this );

    okButt.addActionListener( this );
    canButt.addActionListener( this );
    helpButt.addActionListener( this );
  }

  public int getActType()
  {
    return actionPanel.getHAType();
  }

  public String getActData()
  {
    return actionPanel.getHAData();
  }

  /*
  Events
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
  	  dispose();
	}

  public void keyTyped(KeyEvent event)
  {
    // Typed characters never reach the field, whose text is set only from the captured key.
    event.consume();
  }

  public void keyReleased(KeyEvent event)
  {
    event.consume();
    // A lone Ctrl press skipped recording, so Ctrl is recorded here if no other key was pressed in
    // between.
    if (event.getKeyCode() == KeyEvent.VK_CONTROL)
    {
      if (bCtrl)
        KeybFld_KeyPressed(event);
      bCtrl = false;
    }
    else if (event.getKeyCode() == KeyEvent.VK_PAGE_UP ||
             event.getKeyCode() == KeyEvent.VK_PAGE_DOWN ||
             event.getKeyCode() == KeyEvent.VK_PRINTSCREEN)
    {
      // These keys are recorded on release only when their press did not already record them.
      if (!bCtrlAlt)
        KeybFld_KeyPressed(event);
      bCtrl = false;
    }
  }

  public void keyPressed(KeyEvent event)
  {
    Object object = event.getSource();
    if (object == tfKey)
    {
      event.consume();

		  // Num Lock is refused and returns before any flag changes.
		  if (event.getKeyCode() == KeyEvent.VK_NUM_LOCK)
		  {
        Log.ds_log.m_info( "Cannot map 'NUM LOCK'-Key");
			  return;
		  }
			else if (event.getKeyCode() == KeyEvent.VK_ENTER)
			{
				int iLocation;

				iLocation = event.getKeyLocation();
				// A standard or unknown location gives the plain Enter code, and the numpad Enter
				// gets its own code.
				if (iLocation == KeyEvent.KEY_LOCATION_UNKNOWN)
					whichEnter = KeyEvent.VK_ENTER;
				else if (iLocation == KeyEvent.KEY_LOCATION_STANDARD)
					whichEnter = KeyEvent.VK_ENTER;
				else if(iLocation == KeyEvent.KEY_LOCATION_NUMPAD)
					whichEnter = 165; // Enter des Ziffernblocks
			}

      bCtrl = (event.getKeyCode() == KeyEvent.VK_CONTROL? true:false);
      if (bCtrl)
      {
				int iLocation;

	      boolean bNative = true;
				iLocation = event.getKeyLocation();
				// With a known location, left Ctrl gives 162 and any other side gives 163, and
				// with no location CHM.isCtrlPressed decides the side.
				if (iLocation != KeyEvent.KEY_LOCATION_UNKNOWN)
				{
					if (iLocation == KeyEvent.KEY_LOCATION_LEFT)
						whichCtrl = 162;
					else
						whichCtrl = 163;
					bNative = false;
				}
				// ohne bekannten Tastenort die Seite nativ abfragen
				if (bNative)
				{
      	      if( CHM.isCtrlPressed( getClass(), true ) )
    	          whichCtrl = 162;
  	          else whichCtrl = 163;
				}
      }

      bCtrlAlt = (event.getKeyCode() == KeyEvent.VK_PAGE_UP ||
                  event.getKeyCode() == KeyEvent.VK_PAGE_DOWN ||
                  event.getKeyCode() == KeyEvent.VK_PRINTSCREEN);

      // Ctrl alone is not recorded on press but waits for its release, so a combination such as
      // Ctrl+A is recorded as a single key carrying the Ctrl modifier.
      if (!bCtrl)
        KeybFld_KeyPressed(event);
    }
  }

  void KeybFld_KeyPressed(KeyEvent e)
  {
    if (e.getSource().equals(tfKey))
    {
      code = e.getKeyCode();
      mod = e.getModifiers();
      chr = e.getKeyChar();
      
      //Umlaute ohne Tastencode: das Zeichen als Code verwenden
      if (code == KeyEvent.VK_UNDEFINED)
        if ((chr == 'ü')||(chr == 'Ü')||(chr == 'ö')||(chr == 'Ö')||(chr == 'ä')||(chr == 'Ä')||(chr == 'ß'))
        {
          code = chr;
        }

      // Caps Lock, Meta, Shift and Alt on their own change nothing that is shown, although keymod
      // is still set below.
      if(code != KeyEvent.VK_CAPS_LOCK &&
          code != KeyEvent.VK_META &&
          code != KeyEvent.VK_SHIFT &&
          code != KeyEvent.VK_ALT)
      {
        int tmpCode = code;
        if( code == KeyEvent.VK_CONTROL )
        {
        	tmpCode = whichCtrl;
          	// When osType is 1 and Ctrl is the only modifier, mod is cleared, so a lone Ctrl
          	// carries no modifier of its own.
          	if (CHM.osType == 1 && mod == KeyEvent.CTRL_MASK)
          		mod = 0;
        }
        if( code == KeyEvent.VK_CONTROL )
          tmpCode = whichCtrl;
        else if( code == KeyEvent.VK_ENTER )
          tmpCode = whichEnter;

        KybInfo info = new KybInfo(tmpCode, mod, chr, "");
        tfKey.setText( info.getText() );
        tfKey.setCaretPosition( info.getText().length() );
      }
      keymod = true;
    }
  }

  /**
   * ActionListener
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource().equals(okButt))
    {
      // OK with an empty key field does nothing and leaves the dialog open. A failed validation
      // also keeps it open, and a ProveException is shown in a message box.
      if (!tfKey.getText().equals( "" ) )
      {
        try
        {
          if( actionPanel.validateData() )
          {
            modified = true;
            dispose();
          }
        } catch(ProveException pe)
        {
          MessageDialog.messageBox( AHM.getNearestFrame(this),
            pe.getLocalizedMessage(),
            131073);
        }
      }
    }
    else if (e.getSource().equals(canButt))
    {
      dispose();
    }
    else if (e.getSource().equals(helpButt))
    {
    	CHM.showDoc(resTESat, "DlgKeyboard.html");
    }
  }
}
