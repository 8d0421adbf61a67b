/*
 * Edits a display scheme's cursor settings: the shape, chosen among three exclusive boxes and
 * stored as an index, plus the blink and insert flags. onAddComps creates the controls, which
 * onCarry then loads from or saves to the scheme.
 */
package hob.te.conf;

import hob.te.SchDisp;
import hob.tools.Pg;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;

/**
 * The cursor page of the display scheme: the cursor's shape, its blinking and whether its shape
 * changes while inserting.
 */
public class PgDispCur extends Pg
{  /** The shapes in the order of SchDisp.m_nCurShape: horizontal, vertical, block. */
   Checkbox[] cbShapes = new Checkbox[3];
   Checkbox cbBlink;
   Checkbox cbInsert;

   protected void init()
   {  setName(getResString("\u0712"));
   }

   public void onCarry(boolean load)
   {  super.onCarry(load);
      SchDisp sch = (SchDisp) ((TieSch) getSheet().getTie()).getScheme();
      // m_nCurShape must be 0 to 2 or the array index throws. Checking the loaded shape unchecks
      // the others in its group.
      if (load)
      {  cbShapes[sch.m_nCurShape].setState(true);
         cbBlink.setState(sch.m_bCurBlink);
         cbInsert.setState(sch.m_bCurInsert);
      }
      else
      {  for (int i = 0; i < cbShapes.length; i++)
            if (cbShapes[i].getState())
               sch.m_nCurShape = i;
         // The group's checked box has already set m_nCurShape above. With none checked, the old
         // value is kept.
         sch.m_bCurBlink = cbBlink.getState();
         sch.m_bCurInsert = cbInsert.getState();
      }
   }

   public void onAddComps()
   {  super.onAddComps();
      setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(2, 5, 2, 5);
      gbc.anchor = GridBagConstraints.NORTHWEST;
      add(new Label(getResString("\u0713")), gbc);
      CheckboxGroup grp = new CheckboxGroup();
      String[] keys = { "\u0714", "\u0715", "\u0716" };
      // The shapes sit in column 1, rows 0 to 2, beside the label in row 0.
      gbc.gridx = 1;
      for (int i = 0; i < cbShapes.length; i++)
      {  cbShapes[i] = new Checkbox(getResString(keys[i]), grp, i == 0);
         cbShapes[i].addItemListener(this);
         gbc.gridy = i;
         add(cbShapes[i], gbc);
      }
      cbBlink = new Checkbox(getResString("\u0719"));
      cbInsert = new Checkbox(getResString("\u0717"));
      cbBlink.addItemListener(this);
      cbInsert.addItemListener(this);
      gbc.gridx = 0;
      gbc.gridy = 3;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      // The larger top inset separates the blink box from the shape rows.
      gbc.insets = new Insets(10, 5, 2, 5);
      add(cbBlink, gbc);
      gbc.gridy = 4;
      gbc.insets = new Insets(2, 5, 2, 5);
      // Weights on the last box take all the spare space, keeping the controls at the top left.
      gbc.weightx = 1.0;
      gbc.weighty = 1.0;
      add(cbInsert, gbc);
   }
}
