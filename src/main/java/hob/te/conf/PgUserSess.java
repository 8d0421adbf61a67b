/*
 * Configuration page that maps the letters A to Z to session schemes for one member. onAddComps
 * builds a two-column list (letter, session name) and the Add, Remove and Remove All buttons, and
 * onCarry(true) fills in the names from the member's stored session IDs. Edits are written
 * straight into the MemberTE held by the sheet's TieMember through setSessID, setSessOwner and
 * delSessID, and they mark the page dirty. Add opens a modal chooser built by getSession, and
 * actionPerformed handles the pick. greyComp sets button states from the list's name cells and
 * from whether every scheme is already mapped.
 */
package hob.te.conf;

import hob.lau.BundleTE;
import hob.lau.MemberTE;
import hob.lau.SchSess;
import hob.lau.SchemeTag;
import hob.tools.AHM;
import hob.tools.MList;
import hob.tools.Pg;
import hob.tools.Spacer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyVetoException;
import java.util.Vector;

import javax.swing.JButton;

public class PgUserSess extends Pg
  implements ActionListener, ItemListener, WindowListener
{
  MList         lstLetters;
  List          lstSess;
  JButton       btnAdd;
  JButton       btnRemove;
  JButton       btnRemAll;
  Dialog        dlgSess;
  Panel         buttonPanel;
  /**
   * One tag per letter slot, filled by onCarry; its length of 26 also bounds the slot loops in
   * getSession and allMappedSess.
   */
  SchemeTag []  sessions;
  BundleTE      bundle;
  /**
   * Scheme list shared by getSession, actionPerformed and allMappedSess. getSession leaves it
   * holding only the offered schemes in chooser order, and actionPerformed indexes it by the
   * chooser selection. allMappedSess replaces it with the full list from getSchemes.
   */
  SchemeTag[]   tags;


  protected void init()
  {
    this.setName(getResString("\u09da")); 
  }

  /**
   * Relies on lstLetters and sessions created in onAddComps. On load, slot i takes its scheme ID
   * from the member, and ID 0 means unmapped with an empty owner. Only a mapped slot whose scheme
   * is found gets a name in column 1, so an ID with no matching scheme leaves its row blank. With
   * load false nothing happens, because edits already went to the member as they were made.
   */
  public void onCarry(boolean load)
  { 
    bundle = (BundleTE) getSheet().getTie().getDlg().getProp("te.bundle");
    TieMember tm = (TieMember)getSheet().getTie();
    MemberTE mem = tm.mem;

    if (load==true)
    {
      for (int i=0; i<26; i++)
      {
        SchemeTag   tag = new SchemeTag();
        tag.schemeID    = mem.getSessID(i);

        if (tag.schemeID == 0)
          tag.member = "";
        else
          tag.member  = mem.getSessOwner(i);

        sessions[i] = tag;

        if (tag.schemeID != 0)
        {
          SchSess tSess = (SchSess) bundle.getSchemeAsIs(32768, 
                                                         tag.schemeID, 
                                                         tag.member);

          if (tSess != null)
            lstLetters.addCell(i, 1, tSess.getName());
        }
      }
    }
  }

  public void onAddComps()
  {
    lstLetters = new MList(2, false);
    btnAdd     = new JButton(getResString("\u0923"));
    btnRemove  = new JButton(getResString("\u09db"));
    btnRemAll  = new JButton(getResString("\u09dc"));
    buttonPanel= new Panel();
    sessions   = new SchemeTag[26];

    lstLetters.addActionListener(this);
    btnAdd.addActionListener(this);
    btnRemove.addActionListener(this);
    btnRemAll.addActionListener(this);

    // Sorting stays off so that row i remains the slot for letter 'A'+i, which every handler
    // relies on when it uses the selected row as the slot index.
    lstLetters.setAllowSorting(false);

    buttonPanel.setLayout(new GridBagLayout());
    GridBagConstraints  gbc = new GridBagConstraints();
    // Each button fills the panel width on its own row with space below it.
    gbc.fill       = GridBagConstraints.HORIZONTAL;
    gbc.gridwidth  = GridBagConstraints.REMAINDER;
    gbc.weighty    = 0.0;
    gbc.insets     = new Insets(0, 5, 10, 5);
    buttonPanel.add(btnAdd, gbc);
    buttonPanel.add(btnRemove, gbc);
    buttonPanel.add(btnRemAll, gbc);
    // The spacer takes all leftover height, so the buttons stay packed at the top.
    gbc.weighty    = 1.0;
    buttonPanel.add(new Spacer(), gbc);

    lstLetters.addItemListener(this);


    // Initialize Lists
    lstLetters.setHeading(getResString("\u09df"), 0);
    lstLetters.setHeading(getResString("\u09e0"), 1);
    int[] sizes = {75,250};
    // If the size change is vetoed, it is ignored and the list keeps its default column widths.
    try
    {
      lstLetters.setColumnSizes(sizes);
    }
    catch (PropertyVetoException excpVeto)
    {
    }

    char[] buf = new char[1];
    // Row i gets the letter 'A'+i: for example, i=0 gives "A" and i=25 gives "Z". Column 1 stays
    // empty until onCarry fills it.
    for (int i=0; i<26; i++)
    {
      buf[0] = (char)('A' + i);
      lstLetters.addCell(i, 0, new String(buf));
    }

    this.setLayout(new BorderLayout());
    this.add(new Label(getResString("\u09dd")), BorderLayout.NORTH);
    this.add(buttonPanel, BorderLayout.EAST);
    this.add(lstLetters, BorderLayout.CENTER);
  }

  /**
   * Overrides the requested lock for the three buttons, and other components pass through
   * unchanged. Remove is locked without a selection or when the selected row's name is empty. Add
   * is locked when no row is selected or when allMappedSess reports every scheme used. Remove All
   * is locked when no row has a name. The lock for Remove is recomputed outright, while Add and
   * Remove All can only be forced on.
   */
  public void greyComp(Component comp, boolean lock)
  {
    if (comp.equals(btnRemove))
    {
      if (lstLetters.getSelectedRow() == -1)
      {    
        lock = true;
      }
      else
      {
        lock = !hasSessData(lstLetters.getSelectedRow()); 
      }
    }
    if (comp.equals(btnAdd))
    {
      if (this.allMappedSess() || (lstLetters.getSelectedRow()==-1))
        lock = true;
    }
    if (comp.equals(btnRemAll))
    { 
      if (!hasSessData())
        lock = true;
    }

    super.greyComp(comp, lock);
  }

  public String getHelpURL()
  {
    return("PgUserSess.html");
  }

  /**
   * Dispatches by event source; setDirty(true) runs after every branch, even a letter action that
   * opens nothing.
   */
  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == btnAdd)
      getSession();
    else if (e.getSource() == btnRemove)
        removeSession();
    else if (e.getSource() == btnRemAll)
        remAllSess();
             
    else if (e.getSource() == lstSess)
    {
      // A pick in the chooser. The selected index points into tags as getSession left it, and the
      // letter is the row that was selected when the chooser opened. Hiding the dialog ends the
      // blocking setVisible in getSession.
      MemberTE mem = ((TieMember) getSheet().getTie()).mem;
      int selected = lstSess.getSelectedIndex();
      int letter = lstLetters.getSelectedRow();

      mem.setSessID(letter,tags[selected].schemeID);
      mem.setSessOwner(letter,tags[selected].member);

      lstLetters.addCell(letter,1,tags[selected].name);
      
      dlgSess.setVisible(false);
      onGreyComps();
    }
    else if (e.getSource() == lstLetters)
    { 
      // An action on the letter list, such as a double-click, opens the chooser only while some
      // scheme is still unmapped.
      if (!allMappedSess())
      {
        onGreyComps();
        getSession();
      }
    }
    this.setDirty(true);
  }

  /**
   * Closing the chooser window only hides it, which returns control to getSession without a pick.
   */
  public void windowClosing(WindowEvent e)
  {
    dlgSess.setVisible(false);
  }

  public void windowActivated(WindowEvent e) {}
  public void windowClosed(WindowEvent e) {}
  public void windowDeactivated(WindowEvent e) {}
  public void windowDeiconified(WindowEvent e) {}
  public void windowIconified(WindowEvent e) {}
  public void windowOpened(WindowEvent e) {}



  /**
   * Builds and shows a modal chooser; the call blocks until the dialog is hidden, and the choice
   * is handled in actionPerformed, so the return value is always null. The hidden chooser is
   * disposed then.
   */
  public SchemeTag getSession()
  {
    dlgSess = new Dialog(AHM.getNearestFrame(this), getResString("\u09de"), true); 
    dlgSess.setLayout(new BorderLayout());
    dlgSess.addWindowListener(this);

    lstSess = new List(1, false);
    lstSess.addActionListener(this);
    dlgSess.add(lstSess, BorderLayout.CENTER);
    
    tags = null;
    // Full scheme list, narrowed below into offered.
    tags = bundle.getSchemes(32768, 2, 0x300, false); 
    MemberTE mem    = ((TieMember) getSheet().getTie()).mem;
    Vector   mapped = new Vector();
 
    // Collects the non-zero IDs of all 26 slots so that those schemes are left out of the chooser.
    for (int i=0; i<sessions.length; i++)
    {
      int map = mem.getSessID(i);                        
      if (map != 0)
        mapped.addElement(new Integer(map));
    }

    // Sized for every scheme but filled only up to nOffered; the list shows the same number of
    // entries, so selections never reach the unused tail.
    SchemeTag[] offered   = new SchemeTag[tags.length];
    int nOffered = 0;

    // offer only unmapped sessions; replicable ones only if owned by the current LUM
    for (int i=0; i<tags.length; i++)
    {
      // Integer.equals compares values, so a fresh Integer matches a stored ID.
      if (!mapped.contains(new Integer(tags[i].schemeID)))
      {
        SchSess sess = (SchSess) bundle.getScheme(32768, 
                                                  tags[i].schemeID, 
                                                  tags[i].member, 
                                                  null); 
        if (sess.m_bReplicable &&
            !tags[i].member.equalsIgnoreCase(bundle.getLUMID()))
          continue;
        lstSess.add(tags[i].name);
        offered[nOffered] = tags[i];
        nOffered++; 
      }
    }
    tags = null;
    // From here on, tags holds only the offered schemes, in the same order as the entries of
    // lstSess.
    tags = offered;

    dlgSess.setSize(170,120);
    AHM.centerComponent(dlgSess);
    dlgSess.setVisible(true);
    dlgSess.dispose();

    return null;
  }
 
  /**
   * Uses the selected row as the slot; greyComp locks Remove when no row is selected.
   */
  private void removeSession()
  {
      int     letter = lstLetters.getSelectedRow();
      MemberTE mem    = ((TieMember) getSheet().getTie()).mem;

      mem.delSessID(letter); 

      lstLetters.addCell(letter, 1, "");
      this.onGreyComps();
  }

  /**
   * Clears all 26 member slots and every name cell, then refreshes the button states.
   */
  private void remAllSess()
    {
        MemberTE mem    = ((TieMember) getSheet().getTie()).mem;

        for (int n=0; n<26 ; n++)
            mem.delSessID(n);

        for (int x=0; x<lstLetters.getNumberOfRows(); x++)
            lstLetters.addCell(x,1,"");

        this.onGreyComps();
    }

    /**
     * Treats any non-empty name cell as a mapping, so it reads the list and not the member.
     */
    private boolean hasSessData()
    {
        for (int x=0; x<lstLetters.getNumberOfRows(); x++)
            if (!(lstLetters.getCellText(x,1)).equals(""))
                return true;

        return false;
    }

    /**
     * Single-row form, used to decide the Remove button's state.
     */
    private boolean hasSessData(int row)
    {
        if (!(lstLetters.getCellText(row,1)).equals(""))
            return true;

        return false;
    }

    /**
     * Counts the non-zero slots and compares that count with the number of schemes from
     * getSchemes; for example, 4 schemes and 4 mapped letters give true. As a side effect, it also
     * replaces tags with that list.
     */
    private boolean allMappedSess()
    {
        MemberTE mem    = ((TieMember) getSheet().getTie()).mem;
        Vector   mapped = new Vector();

        for (int i=0; i<sessions.length; i++)
        {
            int map = mem.getSessID(i);
            if (map != 0)
                mapped.addElement(new Integer(map));
        }

        tags = bundle.getSchemes(32768, 2, 0x300, false);
        return tags.length == mapped.size();

    }

    /**
     * A change of letter selection refreshes the button states, except when every scheme is
     * already mapped.
     */
    public void itemStateChanged(ItemEvent e)
    {
        if (e.getSource() == lstLetters)
        {
            if (!allMappedSess())
                this.onGreyComps();
        }

    }


    
    
}
