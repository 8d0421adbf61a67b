package hob.tools;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

/**
 * The printer choice of a page ("print to"): makes the label, the choice of the printer types
 * (the types of PrnInfo) and the button that configures the selected type in a DlgPrnPrt; the
 * page adds them where it likes. It keeps one PrnInfo per type, so that switching the type keeps
 * what was configured for the others; setPrnsArr and getPrnsArr carry copies, the scheme changes
 * only when the page stores.
 */
public class PanelPrn
    implements ActionListener
{  /** The keys (hob.tools.res.ResTools) of the names of the types, at the index of the type. */
   /**
    * The order follows the PrnInfo types. The index of an entry is the type, which is also the
    * index in the choice and in prns.
    */
   static final String[] TYPE_KEYS = {"\u0210", "\u0211", "\u0212", "\u0213", "\u0214", "\u0215"};
   /** "Please configure the selected printer." */
   static final String KEY_CONF = "\u021d";

   private Pg pg;
   private ResourceBundle res;
   private Choice chc;
   private Button btnConf;
   private int type = PrnInfo.SYSTEM;
   /**
    * Starts with one PrnInfo for each type and never holds null, because copyArr also fills every
    * index. proveSelItem and actionPerformed index it without a check.
    */
   private PrnInfo[] prns = PrnInfo.newArr();

   public PanelPrn(Pg pg)
   {  this.pg = pg;
      res = CHM.getResourceBundle("hob.tools.res.ResTools");
   }

   public Label makeLbl(String text)
   {  return new Label(text);
   }

   /** The choice of the printer types, the selected type selected. */
   public Choice makeChoice()
   {  chc = new Choice();
      for (int i = 0; i < TYPE_KEYS.length; i++)
         chc.add(CHM.getResourceString(res, TYPE_KEYS[i]));
      // A type set before the choice was made shows here.
      chc.select(type);
      return chc;
   }

   /** The button that opens the configuration of the selected type. */
   public Button makeConfBtn(String label)
   {  btnConf = new Button(label);
      btnConf.addActionListener(this);
      return btnConf;
   }

   /**
    * Before makeChoice this is the type last set. After it, it is what the user selected in the
    * choice.
    */
   public int getSelectedType()
   {  return chc != null ? chc.getSelectedIndex() : type;
   }

   /** Selects the type; an unknown type selects the system printer. */
   public void setSelectedType(int type)
   {  if (type < 0 || type >= PrnInfo.TYPES)
         type = PrnInfo.SYSTEM;
      this.type = type;
      if (chc != null)
         chc.select(type);
   }

   public PrnInfo[] getPrnsArr()
   {  return PrnInfo.copyArr(prns);
   }

   /** Takes copies of the PrnInfos; null gives those of a new scheme. */
   public void setPrnsArr(PrnInfo[] prnsArr)
   {  prns = PrnInfo.copyArr(prnsArr);
   }

   /** The selected type must be configured (a device, a host, a file or a command). */
   public void proveSelItem() throws ProveException
   {  if (!prns[getSelectedType()].isComplete())
         throw new ProveException(CHM.getResourceString(res, KEY_CONF), btnConf != null ? btnConf : chc);
   }

   /** Configures the selected type; what the dialog accepts makes the page dirty. */
   public void actionPerformed(ActionEvent e)
   {  int sel = getSelectedType();
      // Opens on the PrnInfo of the selected type only, so the other types keep their
      // configuration.
      DlgPrnPrt dlg = new DlgPrnPrt(AHM.getNearestFrame(pg), res, prns[sel], TYPE_KEYS[sel], true);
      AHM.centerComponent(dlg);
      dlg.setVisible(true);
      if (dlg.getAccepted())
      {  prns[sel] = dlg.getPrnInfo();
         // This also makes the sheet of the page dirty.
         pg.setDirty(true);
      }
   }
}
