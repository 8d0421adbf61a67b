/*
 * Moves the graphic printing options between this page's components and the local printer scheme
 * in onCarry, load filling the components and save reading them back. onAddComps must run first,
 * since it builds every component that onCarry, greyComp and onProve read. A change of the
 * screens-per-page choice or the to-file checkbox reruns the greying, which locks the page order
 * or the file settings. The "..." button fills the file name from a save dialog.
 */
package hob.te.conf;

import hob.te.SchLocalPrn;
import hob.tools.AHM;
import hob.tools.C_jvmsupport;
import hob.tools.Pg;
import hob.tools.ProveException;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Component;
import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;

import symantec.itools.awt.BorderPanel;

/**
 * The options of graphic screen printing (printer type 5): screens per page and their order,
 * invert, attributes, centre, grid lines, the area, the font, the colour, the page setup, and
 * printing as text to a file (appended, numbered or replaced), whose name may not be empty.
 */
public class PgLPOptions extends Pg
    implements ActionListener
{  protected Choice chScrPerPage, chPageOrder, chArea, chFont, chColor;
   protected Label lbPageOrder;
   protected Checkbox cbInvert, cbNoAttr, cbCenter, cbGridLines;
   /**
    * One radio per page setup; the index of the checked one is the scheme's pageSetup value, and
    * cbFileMode works the same way for fileMode.
    */
   protected Checkbox[] cbPageSetup;
   protected Checkbox cbToFile;
   protected Checkbox[] cbFileMode;
   protected Label lbFileName;
   protected TextField tfFileName;
   protected Button btnFileName;

   protected void init()
   {  setName(getResString("\u0906"));
   }

   public void onCarry(boolean load)
   {  super.onCarry(load);
      SchLocalPrn sch = (SchLocalPrn)((TieSch)getSheet().getTie()).getScheme();
      if (load)
      {  chScrPerPage.select(Math.max(0, Math.min(3, sch.scrPerPage - 1)));
         chPageOrder.select(sch.pageOrder);
         cbInvert.setState(sch.invert);
         cbNoAttr.setState(sch.noAttr);
         cbCenter.setState(sch.center);
         cbGridLines.setState(sch.gridLines);
         chArea.select(sch.area);
         chFont.select(sch.font);
         chColor.select(sch.color);
         // The stored index is used as it is, so pageSetup and fileMode must be 0 to 2; checking
         // one radio of a group clears the others.
         cbPageSetup[sch.pageSetup].setState(true);
         cbToFile.setState(sch.toFile);
         cbFileMode[sch.fileMode].setState(true);
         tfFileName.setText(sch.fileName);
      } else
      {  sch.scrPerPage = chScrPerPage.getSelectedIndex() + 1;
         sch.pageOrder = chPageOrder.getSelectedIndex();
         sch.invert = cbInvert.getState();
         sch.noAttr = cbNoAttr.getState();
         sch.center = cbCenter.getState();
         sch.gridLines = cbGridLines.getState();
         sch.area = chArea.getSelectedIndex();
         sch.font = chFont.getSelectedIndex();
         sch.color = chColor.getSelectedIndex();
         sch.pageSetup = selected(cbPageSetup);
         sch.toFile = cbToFile.getState();
         sch.fileMode = selected(cbFileMode);
         sch.fileName = tfFileName.getText();
      }
   }

   public void onAddComps()
   {  super.onAddComps();
      setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(3, 5, 3, 5);
      gbc.anchor = GridBagConstraints.WEST;

      chScrPerPage = new Choice();
      for (int i = 1; i <= 4; i++)
         chScrPerPage.add(Integer.toString(i));
      chScrPerPage.addItemListener(this);
      addRow(this, new Label(getResString("\u0a28")), chScrPerPage);
      lbPageOrder = new Label(getResString("\u0a45"));
      chPageOrder = makeChoice(new String[] {"\u0a34", "\u0a35"});
      addRow(this, lbPageOrder, chPageOrder);
      chArea = makeChoice(new String[] {"\u0a2d", "\u0a38"});
      addRow(this, new Label(getResString("\u0a36")), chArea);
      chFont = makeChoice(new String[] {"\u0a2e", "\u0a32", "\u0a33"});
      addRow(this, new Label(getResString("\u0a44")), chFont);
      chColor = makeChoice(new String[] {"\u0a2f", "\u0a30", "\u0a31"});
      addRow(this, new Label(getResString("\u0a37")), chColor);

      Panel pnlChecks = new Panel(new GridBagLayout());
      cbInvert = new Checkbox(getResString("\u0a29"));
      cbNoAttr = new Checkbox(getResString("\u0a2a"));
      cbCenter = new Checkbox(getResString("\u0a2b"));
      cbGridLines = new Checkbox(getResString("\u0a2c"));
      Checkbox[] checks = {cbInvert, cbNoAttr, cbCenter, cbGridLines};
      for (int i = 0; i < checks.length; i++)
      {  checks[i].addItemListener(this);
         // Even indexes take one cell and odd ones end the row, so the four checkboxes form two
         // rows of two: invert beside no-attributes, centre beside grid lines.
         gbc.gridwidth = i % 2 == 0 ? 1 : GridBagConstraints.REMAINDER;
         pnlChecks.add(checks[i], gbc);
      }
      // The shared constraints are reused, so the width is set back to the rest of the row before
      // each panel is added to the page.
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      add(pnlChecks, gbc);

      Panel pnlSetup = new Panel(new GridBagLayout());
      gbc.gridwidth = 1;
      pnlSetup.add(new Label(getResString("\u0a3f")), gbc);
      cbPageSetup = makeRadios(pnlSetup, new String[] {"\u0a40", "\u0a41", "\u0a42"});
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      add(pnlSetup, gbc);

      BorderPanel pnlFile = new BorderPanel(0);
      pnlFile.setLayout(new GridBagLayout());
      cbToFile = new Checkbox(getResString("\u0a39"));
      cbToFile.addItemListener(this);
      // The width is still REMAINDER here, so the checkbox and the mode radios each take a full
      // row of the file panel; the label, field and button then share the last row.
      pnlFile.add(cbToFile, gbc);
      Panel pnlMode = new Panel(new GridBagLayout());
      cbFileMode = makeRadios(pnlMode, new String[] {"\u0a3a", "\u0a3b", "\u0a3c"});
      pnlFile.add(pnlMode, gbc);
      gbc.gridwidth = 1;
      lbFileName = new Label(getResString("\u0a3e"));
      pnlFile.add(lbFileName, gbc);
      tfFileName = new TextField(30);
      tfFileName.addKeyListener(this);
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.weightx = 1;
      pnlFile.add(tfFileName, gbc);
      btnFileName = new Button("...");
      btnFileName.addActionListener(this);
      // Fill and weight are reset after the field, so only the field stretches and the button
      // keeps its size.
      gbc.fill = GridBagConstraints.NONE;
      gbc.weightx = 0;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      pnlFile.add(btnFileName, gbc);
      // Filling both ways with weight lets the file panel take the space left on the page.
      gbc.fill = GridBagConstraints.BOTH;
      gbc.weightx = 1;
      gbc.weighty = 1;
      add(pnlFile, gbc);
   }

   /** A choice of the texts of the keys, this page its listener. */
   private Choice makeChoice(String[] keys)
   {  Choice ch = new Choice();
      for (int i = 0; i < keys.length; i++)
         ch.add(getResString(keys[i]));
      ch.addItemListener(this);
      return ch;
   }

   /** Radio buttons of the texts of the keys, in one group, added to the panel in a row. */
   private Checkbox[] makeRadios(Panel pnl, String[] keys)
   {  CheckboxGroup grp = new CheckboxGroup();
      Checkbox[] cbs = new Checkbox[keys.length];
      for (int i = 0; i < keys.length; i++)
      {  cbs[i] = new Checkbox(getResString(keys[i]), grp, i == 0);
         cbs[i].addItemListener(this);
         pnl.add(cbs[i]);
      }
      return cbs;
   }

   private static int selected(Checkbox[] cbs)
   {  for (int i = 0; i < cbs.length; i++)
         if (cbs[i].getState())
            return i;
      // With no radio checked, the first option, 0, is stored.
      return 0;
   }

   /**
    * The label takes the next cell and the component ends the row, taking the spare width.
    */
   private static void addRow(Panel pnl, Component lbl, Component comp)
   {  GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(3, 5, 3, 5);
      gbc.anchor = GridBagConstraints.WEST;
      pnl.add(lbl, gbc);
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.weightx = 1;
      pnl.add(comp, gbc);
   }

   /** The page order needs more than one screen per page; the file settings need the file. */
   public void greyComp(Component comp, boolean lock)
   {  if ((comp == lbPageOrder || comp == chPageOrder) && chScrPerPage.getSelectedIndex() == 0)
         lock = true;
      if ((comp == lbFileName || comp == tfFileName || comp == btnFileName
           || comp == cbFileMode[0] || comp == cbFileMode[1] || comp == cbFileMode[2])
          && !cbToFile.getState())
         lock = true;
      super.greyComp(comp, lock);
   }

   /** Printing to a file needs its name. */
   public void onProve() throws ProveException
   {  super.onProve();
      // A name of blanks only counts as empty, and the name is checked only while printing to a
      // file.
      if (cbToFile.getState() && tfFileName.getText().trim().length() == 0)
         throw new ProveException(getResString("\u0a52"), tfFileName);
   }

   public void itemStateChanged(ItemEvent ie)
   {  super.itemStateChanged(ie);
      // Only these two sources change what greyComp locks, so only they rerun the greying.
      if (ie.getSource() == chScrPerPage || ie.getSource() == cbToFile)
         onGreyComps();
   }

   /** The file of the print, chosen in a file dialog. */
   public void actionPerformed(ActionEvent ae)
   {  FileDialog fd = new FileDialog(AHM.getNearestFrame(this), getResString("\u0a43"), FileDialog.SAVE);
      C_jvmsupport.get_tools().m_showDlg(fd);
      // getFile gives null when the dialog is cancelled, and then the field and the dirty flag are
      // left unchanged.
      if (fd.getFile() != null)
      {  tfFileName.setText(fd.getDirectory() + fd.getFile());
         setDirty(true);
      }
   }
}
