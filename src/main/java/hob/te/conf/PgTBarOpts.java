/*
 * Maps two checkboxes to the lrgImg and txtLbl flags of the toolbar scheme reached through the
 * sheet's tie. onCarry(true) copies the flags into the checkboxes, and onCarry(false) copies the
 * checkbox states back.
 */
package hob.te.conf;

import hob.te.SchTBar;
import hob.tools.Pg;
import hob.tools.Spacer;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyVetoException;

import symantec.itools.awt.BorderPanel;

public class PgTBarOpts extends Pg
{
  protected Checkbox chLrg, chTxtLbl;

  protected void init()
  {
    setName( getResString( "\u0906" ) ); //$NON-NLS-1$
  }

  public void onCarry( boolean load )
  {
    super.onCarry( load );
    // The tie must be a TieSch whose scheme is a SchTBar; otherwise the casts throw
    // ClassCastException.
    SchTBar tbarScheme = (SchTBar)( (TieSch)getSheet().getTie() ).getScheme();
    if( load )
    {
      chLrg.setState( tbarScheme.lrgImg );
      chTxtLbl.setState( tbarScheme.txtLbl );
    } else
    {
      tbarScheme.lrgImg = chLrg.getState();
      tbarScheme.txtLbl = chTxtLbl.getState();
    }
  }

  public void onAddComps()
  {
    super.onAddComps();
    setLayout( new BorderLayout() );
    BorderPanel mainPane = new BorderPanel();
    try
    {
      mainPane.setBevelStyle( 0 );
    } catch( PropertyVetoException e )
    {
    }
    add( mainPane, BorderLayout.CENTER );
    mainPane.setLayout( new GridBagLayout() );
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridwidth = gbc.REMAINDER;
    gbc.gridheight = 1;
    gbc.weightx = 1;
    gbc.weighty = 0.1;
    gbc.insets = new Insets( 5, 5, 5, 5 );
    gbc.fill = GridBagConstraints.BOTH;
    chLrg = new Checkbox( getResString( "\u0907" ) ); //$NON-NLS-1$
    mainPane.add( chLrg, gbc );
    chTxtLbl = new Checkbox();
    // The spacer takes the remaining rows with weighty 1.0, which keeps the checkbox at the top of
    // the panel.
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.weighty = 1.0;
    mainPane.add( new Spacer(), gbc );
    chLrg.addItemListener( this );
    chTxtLbl.addItemListener( this );
  }

  public String getHelpURL()
  {
    return "PgTBarOpts.html"; //$NON-NLS-1$
  }
}
