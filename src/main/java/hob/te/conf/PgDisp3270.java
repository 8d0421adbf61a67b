/*
 * Edits the 3270 screen size of a display scheme in two text fields. onAddComps creates the fields
 * and registers the page as their key listener. onCarry(true) writes the scheme's columns and
 * lines into the fields, and onCarry(false) parses them back, so onAddComps must have run before
 * either call. onProve checks both values against the SchDisp limits.
 */
package hob.te.conf;

import hob.te.SchDisp;
import hob.tools.Pg;
import hob.tools.ProveAid;
import hob.tools.ProveException;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;

/**
 * The 3270 page of the display scheme: the columns and lines of the screen.
 */
public class PgDisp3270 extends Pg
{  TextField tfCols;
   TextField tfLines;

   protected void init()
   {  setName(getResString("\u092a"));
   }

   public void onCarry(boolean load)
   {  super.onCarry(load);
      SchDisp sch = (SchDisp) ((TieSch) getSheet().getTie()).getScheme();
      if (load)
      {  tfCols.setText(Integer.toString(sch.m_nCols3270));
         tfLines.setText(Integer.toString(sch.m_nLines3270));
      }
      else
      {  sch.m_nCols3270 = Integer.parseInt(tfCols.getText().trim());
         // This line is parsed after the columns. A NumberFormatException here, e.g. from an empty
         // field, leaves the new column count already stored in the scheme. trim lets surrounding
         // spaces through.
         sch.m_nLines3270 = Integer.parseInt(tfLines.getText().trim());
      }
   }

   public void onProve() throws ProveException
   {  super.onProve();
      ProveAid.proveIntFld(tfCols, SchDisp.MIN_COLS, SchDisp.MAX_COLS);
      ProveAid.proveIntFld(tfLines, SchDisp.MIN_LINES, SchDisp.MAX_LINES);
   }

   public void onAddComps()
   {  super.onAddComps();
      tfCols = new TextField(4);
      tfLines = new TextField(4);
      tfCols.addKeyListener(this);
      tfLines.addKeyListener(this);
      setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(5, 5, 5, 5);
      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.gridy = 0;
      add(new Label(getResString("\u0740")), gbc);
      gbc.weightx = 1.0;
      add(tfCols, gbc);
      gbc.gridy = 1;
      gbc.weightx = 0.0;
      gbc.weighty = 1.0;
      add(new Label(getResString("\u0741")), gbc);
      gbc.weightx = 1.0;
      add(tfLines, gbc);
   }
}
