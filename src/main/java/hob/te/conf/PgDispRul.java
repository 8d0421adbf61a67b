/*
 * Edits three ruler flags of a display scheme as check boxes, which onCarry copies to and from the
 * scheme once onAddComps has created them.
 */
package hob.te.conf;

import hob.te.SchDisp;
import hob.tools.Pg;

import java.awt.Checkbox;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * The ruler page of the display scheme: whether the ruler is shown, follows the cursor and is
 * drawn as crosshair.
 */
public class PgDispRul extends Pg
{  Checkbox cbRuler;
   Checkbox cbFollow;
   Checkbox cbCross;

   protected void init()
   {  setName(getResString("\u071a"));
   }

   /**
    * Each flag maps one to one to a scheme field; nothing is checked or derived.
    */
   public void onCarry(boolean load)
   {  super.onCarry(load);
      SchDisp sch = (SchDisp) ((TieSch) getSheet().getTie()).getScheme();
      if (load)
      {  cbRuler.setState(sch.m_bRuler);
         cbFollow.setState(sch.m_bRulerFollow);
         cbCross.setState(sch.m_bCrosshair);
      }
      else
      {  sch.m_bRuler = cbRuler.getState();
         sch.m_bRulerFollow = cbFollow.getState();
         sch.m_bCrosshair = cbCross.getState();
      }
   }

   public void onAddComps()
   {  super.onAddComps();
      cbRuler = new Checkbox(getResString("\u071b"));
      cbFollow = new Checkbox(getResString("\u071c"));
      cbCross = new Checkbox(getResString("\u071d"));
      setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(2, 5, 2, 5);
      gbc.anchor = GridBagConstraints.NORTHWEST;
      // A fixed column 0 with the default relative rows stacks each box under the one before.
      gbc.gridx = 0;
      gbc.weightx = 1.0;
      Checkbox[] boxes = { cbRuler, cbFollow, cbCross };
      for (int i = 0; i < boxes.length; i++)
      {  boxes[i].addItemListener(this);
         // Only the last box gets vertical weight, so the spare space falls below it and the three
         // boxes stay at the top.
         gbc.weighty = i == boxes.length - 1 ? 1.0 : 0.0;
         add(boxes[i], gbc);
      }
   }
}
