package hob.te.conf;

import hob.te.SchLocalPrn;
import hob.tools.Pg;
import hob.tools.ProveException;
import hob.tools.TFHandler;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.util.Locale;

import symantec.itools.awt.BorderPanel;

/**
 * The margins of graphic screen printing (printer type 5): the units, inches or centimetres, and
 * the left, right, top and bottom margin, each from 0 to 5 inches (12.7 centimetres). Switching
 * the units converts the values shown.
 */
public class PgLPMargins extends Pg
{  /** The largest margin in inches and in centimetres. */
   /**
    * 12.7 cm is 5 inches times 2.54.
    */
   static final float MAX_IN = 5f, MAX_CM = 12.7f;

   protected Checkbox cbInch, cbCm;
   protected TextField tfLeft, tfRight, tfTop, tfBottom;
   /** The units of the values shown: true centimetres. */
   private boolean shownCm;

   protected void init()
   {  setName(getResString("\u0a21"));
   }

   public void onCarry(boolean load)
   {  super.onCarry(load);
      SchLocalPrn sch = (SchLocalPrn)((TieSch)getSheet().getTie()).getScheme();
      // Both unit boxes share one group, so selecting one on load clears the other.
      if (load)
      {  (sch.cm ? cbCm : cbInch).setState(true);
         // This records the units of the loaded values, so the next switch converts from them.
         shownCm = sch.cm;
         tfLeft.setText(format(sch.marginLeft));
         tfRight.setText(format(sch.marginRight));
         tfTop.setText(format(sch.marginTop));
         tfBottom.setText(format(sch.marginBottom));
      } else
      {  sch.cm = cbCm.getState();
         // Margins are stored in the units chosen, without conversion; sch.cm tells which units
         // they are in.
         sch.marginLeft = Float.parseFloat(tfLeft.getText());
         sch.marginRight = Float.parseFloat(tfRight.getText());
         sch.marginTop = Float.parseFloat(tfTop.getText());
         sch.marginBottom = Float.parseFloat(tfBottom.getText());
      }
   }

   public void onAddComps()
   {  super.onAddComps();
      setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(5, 5, 5, 5);
      gbc.fill = GridBagConstraints.BOTH;
      gbc.weightx = 1;
      gbc.weighty = 1;
      gbc.gridwidth = GridBagConstraints.REMAINDER;

      BorderPanel pnlUnits = new BorderPanel(getResString("\u0a20"), 0, 0);
      pnlUnits.setLayout(new GridBagLayout());
      CheckboxGroup grp = new CheckboxGroup();
      cbInch = new Checkbox(getResString("\u0a22"), grp, true);
      cbCm = new Checkbox(getResString("\u0a23"), grp, false);
      GridBagConstraints gbcIn = new GridBagConstraints();
      gbcIn.anchor = GridBagConstraints.WEST;
      gbcIn.weightx = 1;
      gbcIn.insets = new Insets(2, 5, 2, 5);
      pnlUnits.add(cbInch, gbcIn);
      pnlUnits.add(cbCm, gbcIn);
      add(pnlUnits, gbc);

      BorderPanel pnlMargins = new BorderPanel(getResString("\u0a21"), 0, 0);
      pnlMargins.setLayout(new GridBagLayout());
      tfLeft = addField(pnlMargins, "\u0a24");
      tfRight = addField(pnlMargins, "\u0a25");
      tfTop = addField(pnlMargins, "\u0a26");
      tfBottom = addField(pnlMargins, "\u0a27");
      gbc.weighty = 3;
      add(pnlMargins, gbc);

      cbInch.addItemListener(this);
      cbCm.addItemListener(this);
   }

   /** A row of the label of the key and a field for a margin. */
   private TextField addField(BorderPanel pnl, String key)
   {  GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(2, 5, 2, 5);
      gbc.anchor = GridBagConstraints.WEST;
      pnl.add(new Label(getResString(key)), gbc);
      TextField tf = new TextField(8);
      // The field takes digits and a decimal point, 7 characters at most.
      TFHandler.register(tf, TFHandler.DECIMAL, 7);
      tf.addKeyListener(this);
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.weightx = 1;
      pnl.add(tf, gbc);
      return tf;
   }

   /** Each margin must be a number from 0 to the largest margin of the units. */
   public void onProve() throws ProveException
   {  super.onProve();
      TextField[] tfs = {tfLeft, tfRight, tfTop, tfBottom};
      // The limit follows the units chosen now: 5.000 for inches, 12.700 for centimetres.
      float max = cbCm.getState() ? MAX_CM : MAX_IN;
      for (int i = 0; i < tfs.length; i++)
      {  float val;
         try
         {  val = Float.parseFloat(tfs[i].getText());
         } catch (NumberFormatException e)
         {  throw new ProveException(getResString("\u0a51"), tfs[i]);
         }
         if (val < 0 || val > max)
            throw new ProveException(getResString("\u0a50") + format(max), tfs[i]);
      }
   }

   /** Switching the units converts the margins shown (those that are numbers). */
   public void itemStateChanged(ItemEvent ie)
   {  super.itemStateChanged(ie);
      // The method returns when the units are already those shown, so each switch converts the
      // values only once.
      if (cbCm.getState() == shownCm)
         return;
      shownCm = cbCm.getState();
      // For example, 1.000 in times 2.54 shows 2.540 cm, and 2.540 times 1/2.54 shows 1.000 in
      // again.
      float factor = shownCm ? 2.54f : 1 / 2.54f;
      TextField[] tfs = {tfLeft, tfRight, tfTop, tfBottom};
      // Each switch rounds to three decimals, so switching back and forth may not give back the
      // exact value typed.
      for (int i = 0; i < tfs.length; i++)
         try
         {  tfs[i].setText(format(Float.parseFloat(tfs[i].getText()) * factor));
         } catch (NumberFormatException e)
         {  // left for the check to show
         }
   }

   private static String format(float val)
   {  return String.format(Locale.ENGLISH, "%.3f", val);
   }
}
