package hob.te.conf;

import hob.te.SchColor;

import java.awt.Button;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JColorChooser;

/**
 * The first page of the color scheme: its name and the colour shown for each host colour. Each
 * colour's button shows it; pressing the button lets the user choose another.
 */
public class PgColHost extends PgFront
            implements ActionListener
{  /** The keys of the host colours' names, in the order of SchColor.m_anHost. */
   /**
    * onCarry copies KEYS.length colours to and from m_anHost, so m_anHost must have at least that
    * many entries.
    */
   static final String[] KEYS = {
      "\u0a03", "\u0a04", "\u0a05", "\u0a06", "\u0a07", "\u0a08", "\u0a09", "\u0a0a"
   };

   /** The RGB values shown. */
   int[] cols = new int[KEYS.length];
   Button[] btnCols = new Button[KEYS.length];

   protected void init()
   {  setName(getResString("\u0a0b"));
   }

   public void onCarry(boolean load)
   {  super.onCarry(load);
      SchColor sch = (SchColor) ((TieSch) getSheet().getTie()).getScheme();
      // Loading goes through setCol, so each button also shows its colour.
      if (load)
         for (int i = 0; i < cols.length; i++)
            setCol(i, sch.m_anHost[i]);
      else
         System.arraycopy(cols, 0, sch.m_anHost, 0, cols.length);
   }

   public void onAddComps()
   {  super.onAddComps();
      setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(5, 5, 5, 5);
      gbc.anchor = GridBagConstraints.WEST;
      gbc.gridy = 0;
      add(createNameLbl(getResString("\u0454")), gbc);
      gbc.gridx = 1;
      gbc.weightx = 1.0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      add(createNameFld(), gbc);
      gbc.insets = new Insets(2, 5, 2, 5);
      for (int i = 0; i < KEYS.length; i++)
      {  btnCols[i] = new Button();
         btnCols[i].addActionListener(this);
         gbc.gridy = i + 1;
         gbc.gridx = 0;
         gbc.weightx = 0.0;
         gbc.fill = GridBagConstraints.NONE;
         add(new Label(getResString(KEYS[i])), gbc);
         gbc.gridx = 1;
         add(btnCols[i], gbc);
      }
      // The empty last row takes the spare height, which keeps the rows at the top.
      gbc.gridy = KEYS.length + 1;
      gbc.weighty = 1.0;
      add(new Label(), gbc);
   }

   /** Sets the colour (0xRRGGBB) of that index and shows it on its button. */
   void setCol(int idx, int rgb)
   {  cols[idx] = rgb;
      showCol(btnCols[idx], rgb);
   }

   /** Shows the colour on the button: as its background and as its text "#RRGGBB". */
   static void showCol(Button btn, int rgb)
   {  Color col = new Color(rgb);
      btn.setBackground(col);
      // The three parts sum to between 0 and 765. A light colour gets black text and a dark one
      // white: 0x808080 sums to 384 and gets white, while 0x818181 sums to 387 and gets black.
      btn.setForeground(col.getRed() + col.getGreen() + col.getBlue() > 384 ? Color.black : Color.white);
      // The text has six upper-case hex digits with leading zeros, e.g. 255 gives "#0000FF".
      btn.setLabel(String.format("#%06X", rgb));
   }

   /** Lets the user choose the colour of the pressed button. */
   public void actionPerformed(ActionEvent e)
   {  for (int i = 0; i < btnCols.length; i++)
         if (e.getSource() == btnCols[i])
         {  Color col = JColorChooser.showDialog(this, getResString(KEYS[i]), new Color(cols[i]));
            if (col != null)
            {  setCol(i, col.getRGB() & 0xFFFFFF);
               setDirty(true);
            }
         }
   }
}
