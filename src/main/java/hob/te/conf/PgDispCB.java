/*
 * Edits the clipboard settings of a display scheme. Five format boxes map to the bits of one int,
 * three exclusive paste behaviours at protected fields are kept as one index, eight flags map to
 * booleans, and the 3270 numeric choice is stored as its index. onAddComps builds the two bordered
 * panels and registers the page as item listener of every control. onCarry(true) sets the controls
 * from the scheme and onCarry(false) writes them back, so both need the controls from onAddComps.
 */
package hob.te.conf;

import hob.te.SchDisp;
import hob.tools.Pg;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;

import symantec.itools.awt.BorderPanel;

/**
 * The clipboard page of the display scheme: the formats that a copy puts on the clipboard, and
 * how text is pasted: at protected fields (continue, stop or skip to the next input field), as
 * keys, ignoring CR/LF and tabs, without word division, with line wrap, move space, input mark,
 * insert space, and the 3270 numeric level.
 */
public class PgDispCB extends Pg
{  /** The formats in the order of the bits of SchDisp.m_nCBFormats (CB_TEXT first). */
   /**
    * Box i stands for bit 1 << i, so the array length fixes how many bits onCarry reads and
    * writes.
    */
   Checkbox[] cbFormats = new Checkbox[5];
   /** The behaviours at protected fields in the order of SchDisp.m_nPasteProt. */
   Checkbox[] cbProt = new Checkbox[3];
   Checkbox cbKeys;
   Checkbox cbIgnCRLF;
   Checkbox cbIgnTabs;
   Checkbox cbNoWordDiv;
   Checkbox cbWrap;
   Checkbox cbMoveSpace;
   Checkbox cbInputMark;
   Checkbox cbInsSpace;
   Choice ch3270Num;

   protected void init()
   {  setName(getResString("\u0727"));
   }

   public void onCarry(boolean load)
   {  super.onCarry(load);
      SchDisp sch = (SchDisp) ((TieSch) getSheet().getTie()).getScheme();
      if (load)
      {  for (int i = 0; i < cbFormats.length; i++)
            cbFormats[i].setState((sch.m_nCBFormats & (1 << i)) != 0);
         // m_nPasteProt must be 0 to 2 or this index throws. Checking one box of the group
         // unchecks the other two, so they need no reset.
         cbProt[sch.m_nPasteProt].setState(true);
         cbKeys.setState(sch.m_bPasteKeys);
         cbIgnCRLF.setState(sch.m_bPasteIgnCRLF);
         cbIgnTabs.setState(sch.m_bPasteIgnTabs);
         cbNoWordDiv.setState(sch.m_bPasteNoWordDiv);
         cbWrap.setState(sch.m_bPasteWrap);
         cbMoveSpace.setState(sch.m_bPasteMoveSpace);
         cbInputMark.setState(sch.m_bPasteInputMark);
         cbInsSpace.setState(sch.m_bPasteInsSpace);
         // Choice.select throws IllegalArgumentException for an index outside the three items.
         ch3270Num.select(sch.m_nPaste3270Num);
      }
      else
      {  sch.m_nCBFormats = 0;
         // The mask was cleared just before, so unchecked boxes clear their bits; e.g. boxes 0 and
         // 2 checked give 1 | 4 = 5.
         for (int i = 0; i < cbFormats.length; i++)
            if (cbFormats[i].getState())
               sch.m_nCBFormats |= 1 << i;
         // The group keeps at most one box checked, so the last match is the only one. With none
         // checked, the stored index stays unchanged.
         for (int i = 0; i < cbProt.length; i++)
            if (cbProt[i].getState())
               sch.m_nPasteProt = i;
         sch.m_bPasteKeys = cbKeys.getState();
         sch.m_bPasteIgnCRLF = cbIgnCRLF.getState();
         sch.m_bPasteIgnTabs = cbIgnTabs.getState();
         sch.m_bPasteNoWordDiv = cbNoWordDiv.getState();
         sch.m_bPasteWrap = cbWrap.getState();
         sch.m_bPasteMoveSpace = cbMoveSpace.getState();
         sch.m_bPasteInputMark = cbInputMark.getState();
         sch.m_bPasteInsSpace = cbInsSpace.getState();
         sch.m_nPaste3270Num = ch3270Num.getSelectedIndex();
      }
   }

   public void onAddComps()
   {  super.onAddComps();
      setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(5, 5, 5, 5);
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.fill = GridBagConstraints.HORIZONTAL;

      BorderPanel pnlFormats = new BorderPanel(getResString("\u0728"));
      pnlFormats.setLayout(new GridBagLayout());
      GridBagConstraints pc = new GridBagConstraints();
      pc.anchor = GridBagConstraints.WEST;
      pc.gridx = 0;
      String[] fmtKeys = { "\u0729", "\u072a", "\u072b", "\u072c", "\u072d" };
      for (int i = 0; i < cbFormats.length; i++)
      {  cbFormats[i] = new Checkbox(getResString(fmtKeys[i]));
         cbFormats[i].addItemListener(this);
         pnlFormats.add(cbFormats[i], pc);
      }
      add(pnlFormats, gbc);

      BorderPanel pnlPaste = new BorderPanel(getResString("\u072f"));
      pnlPaste.setLayout(new GridBagLayout());
      // The group makes the three protection boxes exclusive, with the first checked until onCarry
      // loads the scheme.
      CheckboxGroup grp = new CheckboxGroup();
      String[] protKeys = { "\u0730", "\u0731", "\u0732" };
      for (int i = 0; i < cbProt.length; i++)
      {  cbProt[i] = new Checkbox(getResString(protKeys[i]), grp, i == 0);
         cbProt[i].addItemListener(this);
         pnlPaste.add(cbProt[i], pc);
      }
      cbKeys = new Checkbox(getResString("\u0733"));
      cbIgnCRLF = new Checkbox(getResString("\u0734"));
      cbIgnTabs = new Checkbox(getResString("\u0735"));
      cbNoWordDiv = new Checkbox(getResString("\u072e"));
      cbWrap = new Checkbox(getResString("\u073d"));
      cbMoveSpace = new Checkbox(getResString("\u0736"));
      cbInputMark = new Checkbox(getResString("\u0737"));
      cbInsSpace = new Checkbox(getResString("\u0738"));
      // The eight flags go in column 1, one row each from 0 to 7, beside the protection boxes in
      // column 0.
      Checkbox[] boxes = { cbKeys, cbIgnCRLF, cbIgnTabs, cbNoWordDiv, cbWrap, cbMoveSpace,
                           cbInputMark, cbInsSpace };
      pc.gridx = 1;
      for (int i = 0; i < boxes.length; i++)
      {  boxes[i].addItemListener(this);
         pc.gridy = i;
         pnlPaste.add(boxes[i], pc);
      }
      Label lbl = new Label(getResString("\u0739"));
      ch3270Num = new Choice();
      ch3270Num.add(getResString("\u073a"));
      ch3270Num.add(getResString("\u073b"));
      ch3270Num.add(getResString("\u073c"));
      ch3270Num.addItemListener(this);
      // Rows 3 and 4 of column 0 lie below the three protection boxes, so the label and the
      // numeric choice stack under them.
      pc.gridx = 0;
      pc.gridy = 3;
      pnlPaste.add(lbl, pc);
      pc.gridy = 4;
      pnlPaste.add(ch3270Num, pc);
      // Column 1 places the paste panel to the right of the formats panel, and its weights give it
      // all the spare space.
      gbc.gridx = 1;
      gbc.weightx = 1.0;
      gbc.weighty = 1.0;
      add(pnlPaste, gbc);
   }
}
