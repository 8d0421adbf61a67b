/*
 * Lets the user insert or edit a SendKeyPassword command line in the macro page's command list.
 * The password is typed into an echo-masked field, and the preview shows one asterisk per
 * character. The saved line is therefore rebuilt from the field and encrypted with Svc.encrypt
 * rather than copied from the preview. Loading an edited line reverses this: the quotes are
 * stripped, then Svc.decrypt and convertString run. ProveAid, created in addNotify, supplies the
 * OK and Cancel buttons that onAddComps lays out; key releases and action events refresh the
 * preview.
 */
package hob.te.conf;

import hob.lau.Svc;
import hob.te.Macro;
import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Proveable;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

public class DlgMcrPW 
	extends Dialog
	implements Proveable, ActionListener, KeyListener {

  private ProveAid proveAid;
  private boolean dirty;
  private PgMacro pgMcr;
  private boolean edit;
  private ResourceBundle resCom;
  private List cmds;
  private Button btnHelp;
  private Label viewCmd;
	/**
	 * Holds the plain password; the echo char only hides it on screen.
	 */
	private TextField tfPW;

  public DlgMcrPW(PgMacro pgMcr, boolean edit) {
    super(AHM.getNearestFrame(pgMcr), true);
    this.pgMcr = pgMcr;
    this.edit = edit;
    resCom = Svc.getResourceBundle((byte) 0);
    cmds = pgMcr.getCmdsLst();
  }//DlgMcrPW

  @Override
  public final void addNotify() {
    // Assigned before super.addNotify because onAddComps dereferences it for the OK and Cancel
    // buttons.
    proveAid = new ProveAid(this, false, this);
    proveAid.carry(); // first initialization
    super.addNotify();
  }//addNotify

	public final boolean isDirty() {
		return dirty;
	}//isDirty

	@Override
	public final void setDirty(boolean dirty) {
		this.dirty = dirty;
	}//setDirty

  public final void onAddComps() {
    setSize(CHM.getResourceDim(pgMcr.getRes(), "\u08d6"));
    AHM.centerComponent(this);
    setBackground(SystemColor.control);
    setLayout(new GridBagLayout());

    GridBagConstraints gbc = new GridBagConstraints();

		// pw panel
		Panel pwPnl = new Panel();
		pwPnl.setLayout(new GridBagLayout());
		Label lblPW = new Label(pgMcr.getRes().getString("\u097e"));
		gbc.weightx = 0;
		gbc.weighty = 1;
		gbc.gridwidth = GridBagConstraints.RELATIVE;
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.NORTH;
		pwPnl.add(lblPW, gbc);
		tfPW = new TextField();
		tfPW.setEchoChar('*');
		// The field takes all extra width of the password row, the label none.
		gbc.weightx = 1;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		pwPnl.add(tfPW, gbc);
		gbc.anchor = GridBagConstraints.CENTER;

		// button panel
    Panel btnPnl = new Panel(new GridLayout(3, 1, 0, 7));
    btnPnl.add(proveAid.makeOkButton(CHM.getResourceString(resCom, "\u0100")));
    btnPnl.add(proveAid.makeCancelButton(CHM.getResourceString(resCom, "\u0101")));
    btnHelp = new Button(CHM.getResourceString(resCom, "\u0102"));
    btnPnl.add(btnHelp);

		// the view
    BorderPanel view = new BorderPanel(0);
    view.setLayout(new GridLayout(1, 1));
    try {
      view.setIPadSides(10);
      view.setIPadTop(5);
    }
    catch (PropertyVetoException e) { }
    viewCmd = new Label();
    view.add(viewCmd);

		// position all
    gbc.gridwidth = GridBagConstraints.RELATIVE;
		// Password panel and buttons share the upper row; the preview then fills the bottom row at
		// full width with no vertical weight.
		gbc.gridheight = GridBagConstraints.RELATIVE;
 		gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(15, 10, 0, 15);
		add(pwPnl, gbc);
    gbc.weightx = 0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.insets = new Insets(15, 0, 0, 10);
    add(btnPnl, gbc);
    gbc.weighty = 0;
    gbc.weightx = 1;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(0, 10, 0, 10);
    add(view, gbc);

		setTitle(CHM.getResourceString(Svc.getResourceBundle((byte) 6),
			"\u08b1"));

    /* Callback Registration */
    btnHelp.addActionListener(this);
		// The preview is refreshed on key release, when the field already holds the new text.
		tfPW.addKeyListener(this);

  }//onAddComps

	public final void onProve()
		throws ProveException {
		// The save is refused unless ProveAid accepts the field with the bounds 1 and 40.
		ProveAid.proveStrFld(tfPW, 1, 40);	
	}//onProve

  public final void onCarry(boolean load) {
    if(load) {
			setDirty(true);
 			if (edit) {
        String cmd = cmds.getSelectedItem();
        viewCmd.setText(cmd); // show string to user
				// A single argument is expected, still wrapped in quotes, which are removed by
				// dropping its first and last character.
				String[] val = Macro.getCmdArgs(3, cmd);
        if(val != null) { 
	  				if(val.length == 1) {
							// strip the surrounding quotes before decrypting
							val[0] = val[0].substring(1, val[0].length() - 1);
							val[0] = Svc.decrypt(val[0]);
							val[0] = Macro.convertString(val[0], load);
		    			// The field gets plain text; for example, a stored argument that decrypts
		    			// to abc fills the field with abc.
		    			tfPW.setText(val[0]);
						}
        }
      }
      // Overwrites the stored line just shown with its masked form, so the encrypted text does not
      // stay on screen.
      updateViewCmd();
    }//if
    else {
			// -1 when nothing is selected; an added line then goes to index 0.
			int index = cmds.getSelectedIndex();
			String password = tfPW.getText();
			password = Macro.convertString(password, load);
			// Converted, then encrypted: the reverse of the load order, which decrypts and then
			// converts.
			password = Svc.encrypt(password);
			Object[] args = new Object[] {"SendKeyPassword", password}; 
			String cmd = "{0} (\"{1}\")";
			// Yields SendKeyPassword ("<encrypted text>") for storage; the preview label can't be
			// used because it holds only the mask.
			cmd = CHM.msgFormat(cmd, args);
      if(edit) {
				cmds.replaceItem(cmd, index);
			} else {
				index++;
        cmds.add(cmd, index);
			}
      cmds.select(index);
      pgMcr.setDirty(true);
    }//if
  }//onCarry

	public final void onGreyComps() {
	}//onGreyComps

	protected final void updateViewCmd() {
		// One asterisk per converted character; for example, abc yields SendKeyPassword ("***").
		String password = Macro.convertString(tfPW.getText(), false);
		String mask = "";
		for(int i = 0; i < password.length(); i++) {
			mask += "*";
		}
		Object[] args = new Object[] {"SendKeyPassword", mask}; 
		String fmt = "{0} (\"{1}\")";
		fmt = CHM.msgFormat(fmt, args);
		viewCmd.setText(fmt);
	}//updateViewCmd

	// ActionListener
  @Override
  public void actionPerformed(ActionEvent e) {
		if(e.getSource().equals(btnHelp)) {
			CHM.showDoc(pgMcr.getRes(), "DlgMcrPW.html");
		}
		// Runs for every action event, help included.
		updateViewCmd();
  }//actionPerformed

	// KeyListener
	@Override
	public void keyTyped(KeyEvent e) { }
	@Override
	public void keyReleased(KeyEvent e) {
		updateViewCmd();
	}//keyReleased
	@Override
	public void keyPressed(KeyEvent e) { }

}//class DlgMcrPW
