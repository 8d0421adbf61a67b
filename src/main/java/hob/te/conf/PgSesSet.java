package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.DlgIconSel;
import hob.lau.SchSess;
import hob.lau.SchemeSess;
import hob.lau.SchemeTag;
import hob.lau.Svc;
import hob.tools.AHM;
import hob.tools.HobContext;
import hob.tools.ImgButton;
import hob.tools.Proveable;
import hob.tools.Tie;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/**
 * The page to display basic properties of a sesion
 * preference.
 */
public class PgSesSet extends hob.te.conf.PgFront implements Proveable, ActionListener {

  /**
   * Page with the basic flags of a session, the macro and printer choices for display sessions,
   * and the session icon.
   */
  Checkbox chkAutoRun, chkNewWindow, chkAutoConn, chkRandConn, chkCloseDisc, chkGUIOnTheFly,
          chkReplicable, chkHidden;
  Label lblAutoStart, lblAutoDisc, lblAssPrn;
  Choice cmbAutoStart, cmbAutoDisc, cmbAssPrn;
  ImgButton iconbtn;
  SchemeTag[] vMacros;
  Vector vPrnSess = new Vector();//Vector of SchemeSess
  protected boolean editName;
  String imgName, defImg = "", none;

  public PgSesSet(boolean editName) {
    this.editName = editName;
  }

  protected void init() {
    setName(getResString("\u0975"));
    none = getResString("\u0b03");
  }

  private SchSess getSess() {
    return (SchSess) ((TieSch) getSheet().getTie()).getScheme();
  }

  public void onAddComps() {
    setLayout(new BorderLayout());
    BorderPanel mainPane = new BorderPanel(0);
    mainPane.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets.left = 6;
    gbc.insets.top = 6;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    if (editName) {
      mainPane.add(createNameLbl(getResString("\u0458")), gbc);
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.weightx = 1.0;
      gbc.insets.bottom = 6;
      mainPane.add(createNameFld(), gbc);
      gbc.insets.bottom = 0;
    }
    chkAutoRun = new Checkbox(getResString("\u0b04"));
    chkAutoRun.addItemListener(this);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 0.0;
    mainPane.add(chkAutoRun, gbc);
    chkNewWindow = new Checkbox(getResString("\u0b0c"));
    chkNewWindow.addItemListener(this);
    mainPane.add(chkNewWindow, gbc);
    chkHidden = new Checkbox(getResString("\u0b0d"));
    chkHidden.addItemListener(this);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 0.0;
    mainPane.add(chkHidden, gbc);

      chkAutoConn = new Checkbox(getResString("\u051e"));
      chkAutoConn.addItemListener(this);
      mainPane.add(chkAutoConn, gbc);

    chkRandConn = new Checkbox(getResString("\u0546"));
    chkRandConn.addItemListener(this);
    mainPane.add(chkRandConn, gbc);

    chkCloseDisc = new Checkbox(getResString("\u0541"));
    chkCloseDisc.addItemListener(this);
    mainPane.add(chkCloseDisc, gbc);
    gbc.insets.top = 2;

    // The macro, assigned-printer and GUI-on-the-fly controls exist only for display sessions.
    // onCarry touches them only under the same check.
    if (getSess().isDisplay()) {
      lblAutoStart = new Label(getResString("\u0b05"));
      gbc.gridwidth = 1;
      mainPane.add(lblAutoStart, gbc);
      cmbAutoStart = new Choice();
      cmbAutoStart.addItemListener(this);
      cmbAutoStart.addItem(none);
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      mainPane.add(cmbAutoStart, gbc);
      lblAutoDisc = new Label(getResString("\u0b06"));
      gbc.gridwidth = 1;
      mainPane.add(lblAutoDisc, gbc);
      cmbAutoDisc = new Choice();
      cmbAutoDisc.addItemListener(this);
      cmbAutoDisc.addItem(none);
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      mainPane.add(cmbAutoDisc, gbc);
      lblAssPrn = new Label(getResString("\u0b0e"));
      gbc.gridwidth = 1;
      mainPane.add(lblAssPrn, gbc);
      cmbAssPrn = new Choice();
      cmbAssPrn.addItemListener(this);
      cmbAssPrn.addItem(none);
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      mainPane.add(cmbAssPrn, gbc);
      chkGUIOnTheFly = new Checkbox(getResString("\u0b07"));
      chkGUIOnTheFly.addItemListener(this);
      mainPane.add(chkGUIOnTheFly, gbc);
    }
    chkReplicable = new Checkbox(getResString("\u0b0a"));
    char smType = ((BundleTE) this.getSheet().getTie().getDlg().getProp("te.bundle")).getSMType();
    // For SM types 'u' and 'b' the replicable box is created but not shown, so onCarry still reads
    // and writes its state.
    if (!(smType == 'u' || smType == 'b')) {
      chkReplicable.addItemListener(this);
      mainPane.add(chkReplicable, gbc);
    }
    Panel icnPanel = new Panel();
    icnPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
    Label lbIcon = new Label(getResString("\u0b0b"));
    icnPanel.add(lbIcon);
    iconbtn = new ImgButton();
    iconbtn.addActionListener(this);
    icnPanel.add(iconbtn);
    mainPane.add(icnPanel, gbc);

    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.SOUTHEAST;
    gbc.insets.right = 6;
    // The empty label in the south-east corner takes the remaining weight, which keeps the
    // controls packed at the top left.
    mainPane.add(new Label(""), gbc);
    add(mainPane, BorderLayout.CENTER);
  }

  public void refreshImg() {
    // Loads imgName, using defImg as the fallback image.
    Image img = Svc.getImg(imgName, defImg, true, getClass(), false);
    iconbtn.setImage(img);
    iconbtn.validate();
    iconbtn.invalidate();
  }

  public void greyComp(Component comp, boolean bLock) {
    if (comp.equals(tfName)) {
      Tie tie = getSheet().getTie();
      if (tie instanceof TieSch) {
        SchemeTag tag = ((TieSch) tie).getTag();
        BundleTE bundle = (BundleTE) tie.getDlg().getProp("te.bundle");
        if (bundle.isSessReplica(tag.schemeID, tag.member)
            && !HobContext.getFeature("SatMode").equals("0")) {
          tfName.setEditable(false);
        }
      }
    }
    else if (comp.equals(chkAutoConn)  && (HobContext.getFeature("eclipse", "no").equals("yes")) ) {
      chkAutoConn.setEnabled(false);
        bLock = true;
    }
    super.greyComp(comp, bLock);
  }

  /**
   * bPut true fills the controls from the session, false writes them back. Under the eclipse
   * feature, the auto-connect flag is neither shown nor stored.
   */
  public void onCarry(boolean bPut) {
    super.onCarry(bPut);

    SchSess sess = getSess();
    if (bPut) {
      chkAutoRun.setState(sess.isAutoRun());
      chkNewWindow.setState(sess.isNewWindow());
      chkCloseDisc.setState(sess.isCloseOnDisc());
      chkReplicable.setState(sess.m_bReplicable);
      chkHidden.setState(sess.m_bHidden);
      chkRandConn.setState(sess.m_bRandconn);
      // use feature to disable or enable autoConnect
      if (HobContext.getFeature("eclipse", "no").equals("no") ) {
      chkAutoConn.setState(sess.isAutoConn());
      }
      imgName = sess.imageName;
      if (sess.isDisplay()) {
        BundleTE bundle =
            (BundleTE) getSheet().getTie().getDlg().getProp("te.bundle");
        vMacros =
            bundle.getSchemes(228619, 2, 0,
            false);
        SchemeTag autostart = sess.getSchemeTag(32772);
        SchemeTag autodisc = sess.getSchemeTag(32771);
        cmbAutoStart.removeAll();
        cmbAutoDisc.removeAll();
        cmbAssPrn.removeAll();
        cmbAutoStart.addItem(none);
        cmbAutoDisc.addItem(none);
        cmbAssPrn.addItem(none);
        // Position 0 is the "none" entry, so macro i sits at i + 1. A missing or unmatched tag
        // keeps the selection at "none". Macros are matched by scheme ID only.
        int aStartPos = 0;
        int aDiscPos = 0;
        for (int i = 0; i < vMacros.length; i++) {
          cmbAutoStart.addItem(vMacros[i].name);
          cmbAutoDisc.addItem(vMacros[i].name);
          if (autostart != null && vMacros[i].schemeID == autostart.schemeID)
            aStartPos = i + 1;
          if (autodisc != null && vMacros[i].schemeID == autodisc.schemeID)
            aDiscPos = i + 1;
        }
        cmbAutoStart.select(aStartPos);
        cmbAutoDisc.select(aDiscPos);
        Vector allSess = new Vector();
        bundle.getSessions(allSess, 2);
        vPrnSess.removeAllElements();
        // Only sessions whose type is not 0 are offered as assigned printers. The same +1 offset
        // is used to leave room for "none".
        for (int i = 0; i < allSess.size(); i++) {
          SchemeSess currSess = (SchemeSess) allSess.elementAt(i);
          if (currSess.getSessType() != 0) {
            vPrnSess.addElement(currSess);
          }
        }

        SchemeTag assprn = sess.getSchemeTag(32773);
        int aAssPrn = 0;
        for (int i = 0; i < vPrnSess.size(); i++) {
          SchemeSess currSess = (SchemeSess) vPrnSess.elementAt(i);
          cmbAssPrn.add(currSess.getSessName());
          if (assprn != null && currSess.getSessId() == assprn.schemeID)
            aAssPrn = i + 1;
        }
        cmbAssPrn.select(aAssPrn);

        defImg = getResString("\u0b08");
        chkGUIOnTheFly.setState(sess.isGUIOnTheFly());
      }
      else
        defImg = getResString("\u0b09");
      // An empty image name shows the default image for the session kind.
      if (imgName.equals(""))
        imgName = defImg;
      refreshImg();
    }
    else {
      sess.setAutoRun(chkAutoRun.getState());
      sess.setNewWindow(chkNewWindow.getState());
      sess.setCloseOnDisc(chkCloseDisc.getState());

      sess.m_bReplicable = chkReplicable.getState();
      sess.m_bHidden = chkHidden.getState();
      sess.m_bRandconn = chkRandConn.getState();
      //Check Feature for Eclipse
      if (HobContext.getFeature("eclipse", "no").equals("no")) {
        sess.setAutoConn(chkAutoConn.getState());
      }
      if (sess.isDisplay()) {
        sess.setGUIOnTheFly(chkGUIOnTheFly.getState());
        int index = cmbAutoStart.getSelectedIndex();
        // Index 0 ("none") clears the tag with ID 0 and an empty member. Any other index n refers
        // to vMacros[n - 1] as loaded by the last put.
        if (index == 0) {
          sess.setSchemeTag(32772, 0, "");
        }
        else {
          sess.setSchemeTag(32772,
                            vMacros[index - 1].schemeID,
                            vMacros[index - 1].member);
        }
        index = cmbAutoDisc.getSelectedIndex();
        if (index == 0) {
          sess.setSchemeTag(32771, 0, "");
        }
        else {
          sess.setSchemeTag(32771,
                            vMacros[index - 1].schemeID,
                            vMacros[index - 1].member);
        }
        index = cmbAssPrn.getSelectedIndex();
        if (index == 0) {
          sess.setSchemeTag(32773, 0, "");
        }
        else {
          sess.setSchemeTag(32773,
                            ((SchemeSess) vPrnSess.elementAt(index - 1)).
                            getSessId(),
                            ((SchemeSess) vPrnSess.elementAt(index - 1)).
                            getMemberId());
        }
        // If the image is still the display default, it is stored as an empty name so the default
        // keeps applying.
        if (imgName.equals(getResString("\u0b08")))
          sess.imageName = "";
        else
          sess.imageName = imgName;
        if (imgName.equals(getResString("\u0b08")))
          sess.imageName = "";
        else
          sess.imageName = imgName;
      }
      else if (imgName.equals(getResString("\u0b09")))
        sess.imageName = "";
      else
        sess.imageName = imgName;
    }
  }

  public void actionPerformed(ActionEvent ae) {
    if (ae.getSource().equals(iconbtn)) {
      DlgIconSel iconDlg = new DlgIconSel(AHM.getNearestFrame(this), imgName, defImg, false);
      iconDlg.setVisible(true);
      String sName = iconDlg.getImgName();
      // The page is marked dirty and the icon reloaded only when the dialog returns a different
      // name.
      if (!imgName.equals(sName)) {
        imgName = sName;
        setDirty(true);
        refreshImg();
      }
    }
  }

  public String getHelpURL() {
    return "PgSesSet.html";
  }

}
