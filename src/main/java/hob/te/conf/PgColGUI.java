package hob.te.conf;

import hob.te.SchColor;
import hob.tools.Pg;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;

import javax.swing.JColorChooser;

/**
 * The GUI page of the color scheme: the colour of each category of the window (chosen in the
 * list, shown on the button, which lets the user choose another), and whether the system's
 * colours are used instead.
 */
public class PgColGUI extends Pg
            implements ActionListener
{  /** The keys of the categories, in the order of SchColor.m_anGUI. */
   /**
    * onCarry copies KEYS.length colours to and from m_anGUI, so m_anGUI must have at least that
    * many entries.
    */
   static final String[] KEYS = {
      "\u0a0d", "\u0a0e", "\u0a0f", "\u0a10", "\u0a16", "\u0a17", "\u0a18", "\u0a11"
   };

   /** The RGB values of the categories. */
   int[] cols = new int[KEYS.length];
   Choice chCategory;
   Button btnCol;
   Checkbox cbSystem;

   protected void init()
   {  setName(getResString("\u0a15"));
   }

   public void onCarry(boolean load)
   {  super.onCarry(load);
      SchColor sch = (SchColor) ((TieSch) getSheet().getTie()).getScheme();
      if (load)
      {  System.arraycopy(sch.m_anGUI, 0, cols, 0, cols.length);
         // The colours are copied first, so the button shows the loaded colour of the category
         // chosen in the list.
         PgColHost.showCol(btnCol, cols[chCategory.getSelectedIndex()]);
         cbSystem.setState(sch.m_bSysColors);
      }
      else
      {  System.arraycopy(cols, 0, sch.m_anGUI, 0, cols.length);
         sch.m_bSysColors = cbSystem.getState();
      }
   }

   public void onAddComps()
   {  super.onAddComps();
      chCategory = new Choice();
      for (int i = 0; i < KEYS.length; i++)
         chCategory.add(getResString(KEYS[i]));
      btnCol = new Button();
      cbSystem = new Checkbox(getResString("\u0a19"));
      chCategory.addItemListener(this);
      btnCol.addActionListener(this);
      cbSystem.addItemListener(this);
      setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(5, 5, 5, 5);
      gbc.anchor = GridBagConstraints.WEST;
      gbc.gridy = 0;
      add(new Label(getResString("\u0a0c")), gbc);
      add(chCategory, gbc);
      gbc.weightx = 1.0;
      add(btnCol, gbc);
      gbc.gridy = 1;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.weighty = 1.0;
      gbc.anchor = GridBagConstraints.NORTHWEST;
      add(cbSystem, gbc);
   }

   /** Sets the colour (0xRRGGBB) of the chosen category. */
   void setCol(int rgb)
   {  cols[chCategory.getSelectedIndex()] = rgb;
      PgColHost.showCol(btnCol, rgb);
   }

   /** Lets the user choose the colour of the chosen category. */
   public void actionPerformed(ActionEvent e)
   {  int idx = chCategory.getSelectedIndex();
      // The dialog is titled with the category and starts at its current colour. A null result
      // means it was cancelled, and nothing changes.
      Color col = JColorChooser.showDialog(this, chCategory.getSelectedItem(), new Color(cols[idx]));
      if (col != null)
      {  setCol(col.getRGB() & 0xFFFFFF);
         setDirty(true);
      }
   }

   /** Choosing a category shows its colour and changes nothing. */
   public void itemStateChanged(ItemEvent e)
   {  if (e.getSource() == chCategory)
         PgColHost.showCol(btnCol, cols[chCategory.getSelectedIndex()]);
      else
         super.itemStateChanged(e);
   }

   /** The category list is never locked, so that the colours of a locked scheme can be seen. */
   public void greyComp(Component comp, boolean lock)
   {  super.greyComp(comp, lock && comp != chCategory);
   }
}
