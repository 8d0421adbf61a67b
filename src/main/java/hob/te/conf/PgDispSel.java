/*
 * Edits how a display scheme draws the selection: a dotted or solid line and a line or trim type,
 * each a pair of exclusive boxes stored as 0 or 1, plus the fill and hide flags. onAddComps builds
 * the controls, and onCarry copies them to or from the scheme.
 */
package hob.te.conf;

import hob.te.SchDisp;
import hob.tools.Pg;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import symantec.itools.awt.BorderPanel;

/**
 * The selection page of the display scheme: the selection's line (dotted or solid), whether it
 * is filled and hidden after an edit, and its type (line marking or trim rectangle).
 */
public class PgDispSel extends Pg
{  Checkbox cbDotted;
   Checkbox cbSolid;
   Checkbox cbFill;
   Checkbox cbHide;
   Checkbox cbLines;
   Checkbox cbTrim;

   protected void init()
   {  setName(getResString("\u071e"));
   }

   public void onCarry(boolean load)
   {  super.onCarry(load);
      SchDisp sch = (SchDisp) ((TieSch) getSheet().getTie()).getScheme();
      // Only the value 1 selects solid or trim. Any other stored value shows dotted or lines, and
      // saving then writes 0.
      if (load)
      {  (sch.m_nSelStyle == 1 ? cbSolid : cbDotted).setState(true);
         cbFill.setState(sch.m_bSelFill);
         cbHide.setState(sch.m_bSelHide);
         (sch.m_nSelType == 1 ? cbTrim : cbLines).setState(true);
      }
      else
      {  sch.m_nSelStyle = cbSolid.getState() ? 1 : 0;
         sch.m_bSelFill = cbFill.getState();
         sch.m_bSelHide = cbHide.getState();
         // Each pair is saved from its second box alone, because its group makes the first box the
         // negation.
         sch.m_nSelType = cbTrim.getState() ? 1 : 0;
      }
   }

   public void onAddComps()
   {  super.onAddComps();
      CheckboxGroup style = new CheckboxGroup();
      cbDotted = new Checkbox(getResString("\u0720"), style, true);
      cbSolid = new Checkbox(getResString("\u0721"), style, false);
      cbFill = new Checkbox(getResString("\u0722"));
      cbHide = new Checkbox(getResString("\u0723"));
      // A second group keeps the type pair independent of the style pair.
      CheckboxGroup type = new CheckboxGroup();
      cbLines = new Checkbox(getResString("\u0725"), type, false);
      // Trim and dotted start checked; onCarry replaces both when it loads a scheme.
      cbTrim = new Checkbox(getResString("\u0726"), type, true);

      setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(2, 5, 2, 5);
      gbc.anchor = GridBagConstraints.NORTHWEST;
      // Column 0 with relative rows stacks the four boxes and the type panel in one column.
      gbc.gridx = 0;
      gbc.weightx = 1.0;
      add(cbDotted, gbc);
      add(cbSolid, gbc);
      add(cbFill, gbc);
      add(cbHide, gbc);
      BorderPanel pnlType = new BorderPanel(getResString("\u0724"));
      pnlType.setLayout(new GridBagLayout());
      GridBagConstraints tc = new GridBagConstraints();
      tc.anchor = GridBagConstraints.WEST;
      tc.gridx = 0;
      pnlType.add(cbLines, tc);
      pnlType.add(cbTrim, tc);
      // The type panel takes the vertical spare space, keeping everything at the top, and its
      // larger top inset sets it off from the boxes above.
      gbc.weighty = 1.0;
      gbc.insets = new Insets(10, 5, 5, 5);
      add(pnlType, gbc);

      Checkbox[] boxes = { cbDotted, cbSolid, cbFill, cbHide, cbLines, cbTrim };
      for (int i = 0; i < boxes.length; i++)
         boxes[i].addItemListener(this);
   }
}
