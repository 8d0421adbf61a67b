/*
 * Lets a caller set every GridBag constraint, insets and padding included, in a single constructor
 * call.
 */
package hob.hlc.utilc;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/** GridBagConstraints filled in one call. */
public class GridBagConstraintsHOBc extends GridBagConstraints
{
   /**
    * Each argument keeps the meaning and order of the matching GridBagConstraints constructor.
    */
   public GridBagConstraintsHOBc(int gridx, int gridy, int gridwidth, int gridheight,
                                 double weightx, double weighty, int anchor, int fill,
                                 Insets insets, int ipadx, int ipady)
   {  super(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady);
   }
}
