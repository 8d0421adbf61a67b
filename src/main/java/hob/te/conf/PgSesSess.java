package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.SchSess;
import hob.lau.SchemeTag;
import hob.te.SchConn;
import hob.tools.HobContext;
import hob.tools.Spacer;
import hob.tools.Tie;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.event.ItemListener;
import java.util.Vector;

import symantec.itools.awt.BorderPanel;

/**
 * Configuration page that shows one drop-down per scheme type a session refers to and writes the
 * chosen scheme tags back to the session.
 */
public class PgSesSess extends PgFront implements ItemListener {

  ScrollPane scrollPane;
  BorderPanel schPanel;
  Panel combPanel;
  Vector combos;
  Vector schTags;
  Vector schNames;

  /**
   * Overrides PgFront#init to set the name of the page.
   */
  protected void init() {
    setName(getResString("\u0453"));
  }

  /**
   * When bLoad is true, the combos are rebuilt from the bundle and the session. When it is false,
   * each combo's selection is stored back. Storing relies on combos and schTags having been filled
   * in the same order by a previous load.
   */
  public void onCarry(boolean bLoad) {
    super.onCarry(bLoad);
    TieSch ts = (TieSch)getSheet().getTie();
    SchSess sess = (SchSess) ts.getScheme();
    if (bLoad) {
      boolean missingScheme = false;
      combos = new Vector();
      schTags = new Vector();
      schNames = new Vector();
      BundleTE bundle =
          (BundleTE)getSheet().getTie().getDlg().getProp("te.bundle");
      // Printer sessions ask for the scheme types under 512, all other sessions for those under
      // 256.
      int[] schTypes =
          BundleTE.getSchemeTypes(
              sess.isPrinter() ?
              512 : 256);
      for (int i = 0; i < schTypes.length; i++) {
        SchemeTag[] tagsAll =
          bundle.getSchemes(schTypes[i], 2, 0, false);
        if (tagsAll != null && tagsAll.length > 0) {
          Vector tagsAdded = new Vector();
          Choice cmb = new Choice();
          SchemeTag chosenScheme = sess.getSchemeTag(schTypes[i]);
          int selectedIndex = -1;
          int iDefIndex = -1;
          for (int j = 0; j < tagsAll.length; j++) {
            // For printer sessions, connection schemes whose connType has bit 4096 set are left
            // out of the list.
            if (sess.isPrinter() && schTypes[i] == 229121) {
              SchConn schConn =
                (SchConn) bundle.getScheme(229121,tagsAll[j].schemeID,tagsAll[j].member,null);
              if (schConn != null && (schConn.connType & 4096) != 0) // internal pr. conn.
                continue;
            }
            cmb.addItem(tagsAll[j].name);
            if (tagsAll[j].name.equals("<default>"))
              iDefIndex = tagsAdded.size();
            if (tagsAll[j].schemeID == chosenScheme.schemeID
              && tagsAll[j].member.equals(chosenScheme.member))
              selectedIndex = tagsAdded.size();
            tagsAdded.addElement(tagsAll[j]);
          }
          // A type whose schemes were all filtered out gets no combo and no entry in schTags, and
          // its session tag is left as it is.
          if (tagsAdded.size() > 0) {
            // A session with no scheme chosen for this type takes the first entry, and the page is
            // marked dirty so that choice gets saved.
            if (chosenScheme.schemeID == 0) {
              selectedIndex = 0;
              setDirty(true);
            }
            // A chosen scheme that is no longer listed falls back to "<default>" if it is present,
            // otherwise to the first entry. This is also reported once after the loop.
            if (selectedIndex < 0) {
              if (iDefIndex != -1)
                selectedIndex = iDefIndex;
              else
                selectedIndex = 0;
              setDirty(true);
              missingScheme = true;
            }
            cmb.select(selectedIndex);
            schNames.addElement(BundleTE.getSchemeLabel(schTypes[i], true));
            cmb.addItemListener(this);
            combos.addElement(cmb);
            // The array is shrunk only when entries were skipped, so that a combo index maps
            // directly onto a tag.
            if (tagsAdded.size() != tagsAll.length) {
              tagsAll = new SchemeTag[tagsAdded.size()];
              tagsAdded.copyInto(tagsAll);
            }
            schTags.addElement(tagsAll);
          }
        }
        else
          sess.setSchemeTag(schTypes[i], 0, sess.getMemberId());
      }
      if (missingScheme) {
        System.out.println(getResString("\u0b00"));
      }
      // The grid is rebuilt on every load: each row is a label plus its combo. A trailing spacer
      // takes the spare height so the rows stay at the top.
      combPanel.removeAll();
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(3, 3, 0, 3);
      gbc.weightx = 1.0;
      gbc.weighty = 0.0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints.WEST;
      for (int i = 0; i < schNames.size(); i++) {
        gbc.gridwidth = 1;
        combPanel.add(new Label((String)schNames.elementAt(i)), gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        combPanel.add((Choice)combos.elementAt(i), gbc);
        ((Choice)combos.elementAt(i)).invalidate();
      }
      gbc.weighty = 1.0;
      combPanel.add(new Spacer(), gbc);
      combPanel.setSize(combPanel.getPreferredSize());
    }
    else {
      Choice curCombo;
      SchemeTag[] tags;
      SchemeTag tag;
      for (int i = 0; i < combos.size(); i++) {
        curCombo = (Choice)combos.elementAt(i);
        tags = (SchemeTag[])schTags.elementAt(i);
        // The combo index maps straight onto the tag array because both were built from the same
        // tagsAdded list.
        tag = tags[curCombo.getSelectedIndex()];
        sess.setSchemeTag(tag.typ, tag.schemeID, tag.member);
      }
    }
  }

  public void greyComp(Component comp, boolean bLock) {
    // The name field is read-only for a replicated session whenever the SatMode feature is
    // anything other than "0". Otherwise it is editable again.
    if (comp.equals(tfName)) {
        // disable replica editting
        Tie tie = getSheet().getTie();
        if (tie instanceof TieSch) {
          SchemeTag tag = ((TieSch) tie).getTag();
          BundleTE bundle = (BundleTE) tie.getDlg().getProp("te.bundle");
          if (bundle.isSessReplica(tag.schemeID, tag.member)
              && !HobContext.getFeature("SatMode").equals("0")) {
            tfName.setEditable(false);
          }
          else {
            tfName.setEditable(true);
          }
        }

    }

    super.greyComp(comp, bLock);
  }


  /**
   * Builds the name row above a bordered panel that holds two header labels and a scrolling panel
   * for the combos. The combos are filled later in onCarry.
   */
  public void onAddComps() {
    super.onAddComps();
    scrollPane = new ScrollPane(ScrollPane.SCROLLBARS_AS_NEEDED);
    schPanel = new BorderPanel(0);
    combPanel = new Panel(new GridBagLayout());
    combos = new Vector();
    schTags = new Vector();
    schNames = new Vector();
    schPanel.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.insets = new Insets(0, 3, 0, 3);
    gbc.gridwidth = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.anchor = GridBagConstraints.WEST;
    schPanel.add(new Label(getResString("\u0b01")), gbc);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.anchor = GridBagConstraints.CENTER;
    schPanel.add(new Label(getResString("\u0b02")), gbc);
    combPanel.setBackground(Color.white);
    super.setLayout(new GridBagLayout());
    gbc = new GridBagConstraints();
    gbc.insets = new Insets(2,2,2,2);
    gbc.anchor = GridBagConstraints.WEST;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridwidth = 1;
    add(createNameLbl(getResString("\u09e0") + ":"), gbc);
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    add(createNameFld(), gbc);
    gbc.weightx = 1.0;
    gbc.weighty = 5.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    add(schPanel, gbc);
    scrollPane.add(combPanel);
    gbc.weighty = 5.0;
    gbc.fill = GridBagConstraints.BOTH;
    schPanel.add(scrollPane, gbc);
  }

  public String getHelpURL() { return "PgSesSess.html"; }
  public boolean isHelpShared() { return true; }

}
