package hob.te.conf;

import hob.te.SchDisp;
import hob.tools.CHM;
import hob.tools.Pg;
import hob.tools.ProveAid;
import hob.tools.ProveException;

import java.awt.Checkbox;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;

/**
 * The VT page of the display scheme: local echo, newline mode, auto wrap, the columns and lines
 * of the screen, and the tab format string: tab columns from 0 to 132 in ascending order,
 * separated by commas, of which the last may be an increment "+n" that repeats the tabs every n
 * columns (e.g. "5,10,+8").
 */
public class PgDispVT extends Pg
{  /** The highest tab column. */
   static final int MAX_TAB = 132;

   Checkbox cbEcho;
   Checkbox cbNewLine;
   Checkbox cbWrap;
   TextField tfCols;
   TextField tfLines;
   TextField tfTabs;

   protected void init()
   {  setName(getResString("\u092c"));
   }

   public void onCarry(boolean load)
   {  super.onCarry(load);
      SchDisp sch = (SchDisp) ((TieSch) getSheet().getTie()).getScheme();
      if (load)
      {  cbEcho.setState(sch.m_bVTLocalEcho);
         cbNewLine.setState(sch.m_bVTNewLine);
         cbWrap.setState(sch.m_bVTAutoWrap);
         tfCols.setText(Integer.toString(sch.m_nVTCols));
         tfLines.setText(Integer.toString(sch.m_nVTLines));
         tfTabs.setText(sch.m_strVTTabs);
      }
      else
      {  sch.m_bVTLocalEcho = cbEcho.getState();
         sch.m_bVTNewLine = cbNewLine.getState();
         sch.m_bVTAutoWrap = cbWrap.getState();
         // Integer.parseInt accepts only a decimal number with an optional sign. onProve checks
         // the size fields.
         sch.m_nVTCols = Integer.parseInt(tfCols.getText().trim());
         sch.m_nVTLines = Integer.parseInt(tfLines.getText().trim());
         // The tab string is stored as typed, only trimmed, not rewritten.
         sch.m_strVTTabs = tfTabs.getText().trim();
      }
   }

   /**
    * Checks the size and the tab format string: a tab that is no number, or not above the one
    * before, is no valid sequence (\u074b); a tab or increment outside 0 to 132 is out of range
    * (\u074a, an increment must be at least 1); nothing may follow the increment (\u074c).
    */
   public void onProve() throws ProveException
   {  super.onProve();
      ProveAid.proveIntFld(tfCols, SchDisp.MIN_COLS, SchDisp.MAX_COLS);
      ProveAid.proveIntFld(tfLines, SchDisp.MIN_LINES, SchDisp.MAX_LINES);
      String[] tabs = CHM.tokenize(tfTabs.getText(), ",");
      // -1 lets the first tab be column 0.
      int last = -1;
      boolean incr = false;
      for (int i = 0; i < tabs.length; i++)
      {  String tab = tabs[i].trim();
         // Any item after an increment fails, so "+n" can only be last.
         if (incr)
            throw new ProveException(getResString("\u074c"), tfTabs);
         incr = tab.startsWith("+");
         int col;
         try
         {  col = Integer.parseInt(incr ? tab.substring(1) : tab);
         }
         catch (NumberFormatException e)
         {  throw new ProveException(CHM.msgFormat(getRes(), "\u074b", new Object[] { tab }), tfTabs);
         }
         // A tab may be 0 to 132 and an increment 1 to 132. "5,10,+8" passes: 5, then 10 above 5,
         // then 8 in range.
         if (col < (incr ? 1 : 0) || col > MAX_TAB)
            throw new ProveException(CHM.msgFormat(getRes(), "\u074a", new Object[] { tab }), tfTabs);
         // An increment is not compared with the last tab, so "50,+8" passes. "10,5" fails at 5.
         if (!incr && col <= last)
            throw new ProveException(CHM.msgFormat(getRes(), "\u074b", new Object[] { tab }), tfTabs);
         last = col;
      }
   }

   public void onAddComps()
   {  super.onAddComps();
      cbEcho = new Checkbox(getResString("\u073f"));
      cbNewLine = new Checkbox(getResString("\u0746"));
      cbWrap = new Checkbox(getResString("\u0747"));
      tfCols = new TextField(4);
      tfLines = new TextField(4);
      tfTabs = new TextField(30);
      setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(2, 5, 2, 5);
      gbc.anchor = GridBagConstraints.WEST;
      gbc.gridx = 0;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      Checkbox[] boxes = { cbEcho, cbNewLine, cbWrap };
      for (int i = 0; i < boxes.length; i++)
      {  boxes[i].addItemListener(this);
         add(boxes[i], gbc);
      }
      String[] keys = { "\u0740", "\u0741", "\u0749" };
      TextField[] fields = { tfCols, tfLines, tfTabs };
      for (int i = 0; i < fields.length; i++)
      {  fields[i].addKeyListener(this);
         gbc.gridx = 0;
         // The label rows are 3 to 5, below the three checkboxes. gridwidth drops back from
         // REMAINDER to 1.
         gbc.gridy = 3 + i;
         gbc.gridwidth = 1;
         gbc.weightx = 0.0;
         add(new Label(getResString(keys[i])), gbc);
         gbc.gridx = 1;
         gbc.weightx = 1.0;
         add(fields[i], gbc);
      }
      Label filler = new Label();
      // The empty label in row 6 takes the spare height and keeps the rows at the top.
      gbc.gridy = 6;
      gbc.weighty = 1.0;
      add(filler, gbc);
   }
}
