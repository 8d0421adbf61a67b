package hob.lau;

import hob.tools.AHM;
import hob.tools.CHM;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

/**
 * Asks for the kind of a new session among the given ones (0 display, 1 printer). The dialog is
 * modal and shows itself; once it is closed, sessionCreated tells whether OK was pressed and
 * getSessionType the chosen kind.
 */
public class DlgSelSessType extends Dialog
    implements ActionListener
{  protected Checkbox[] checks;
   protected Button btnOK;
   private int[] types;
   /**
    * Stays -1 unless OK is pressed with a kind chosen.
    */
   private int sessType = -1;

   /**
    * @param parent   the frame that owns the dialog
    * @param types    the kinds that may be chosen (0 display, 1 printer)
    * @param prnFirst true to choose a printer session at first, where it may be chosen
    */
   public DlgSelSessType(Frame parent, int[] types, boolean prnFirst)
   {  super(parent, true);
      // Kept to map the chosen checkbox's index back to its kind.
      this.types = types;
      ResourceBundle res = Svc.getResourceBundle((byte) 1);
      ResourceBundle resCom = Svc.getResourceBundle((byte) 0);
      setTitle(CHM.getResourceString(res, "\u0453"));
      setBackground(SystemColor.control);
      setLayout(new BorderLayout(5, 5));

      Panel pnlTypes = new Panel(new GridLayout(0, 1));
      pnlTypes.add(new Label(CHM.getResourceString(res, "\u0900")));
      CheckboxGroup grp = new CheckboxGroup();
      checks = new Checkbox[types.length];
      for (int i = 0; i < types.length; i++)
      {  checks[i] = new Checkbox(CHM.getResourceString(res, types[i] == 0 ? "\u0445" : "\u0901"),
                                  grp, i == 0);
         if (prnFirst && types[i] != 0)
            grp.setSelectedCheckbox(checks[i]);
         pnlTypes.add(checks[i]);
      }
      Panel pnlCenter = new Panel(new FlowLayout(FlowLayout.LEFT, 10, 10));
      pnlCenter.add(pnlTypes);
      add(pnlCenter, BorderLayout.CENTER);

      Panel pnlButtons = new Panel(new FlowLayout(FlowLayout.CENTER));
      btnOK = new Button(CHM.getResourceString(resCom, "\u0100"));
      btnOK.addActionListener(this);
      pnlButtons.add(btnOK);
      Button btnCancel = new Button(CHM.getResourceString(resCom, "\u0101"));
      btnCancel.addActionListener(this);
      pnlButtons.add(btnCancel);
      add(pnlButtons, BorderLayout.SOUTH);

      addWindowListener(new WindowAdapter()
      {  public void windowClosing(WindowEvent e)
         {  dispose();
         }
      });
      pack();
      AHM.centerComponent(this);
      // A modal dialog blocks in setVisible until it is closed, so the constructor returns only
      // then; with no kinds it is never shown and sessionCreated gives false.
      if (types.length > 0)
         setVisible(true);
   }

   public void actionPerformed(ActionEvent e)
   {  if (e.getSource() == btnOK)
         for (int i = 0; i < checks.length; i++)
            if (checks[i].getState())
               sessType = types[i];
      // Cancel and closing leave sessType at -1.
      dispose();
   }

   /** True where OK was pressed. */
   public boolean sessionCreated()
   {  return sessType >= 0;
   }

   /** The chosen kind: 0 display, 1 printer; -1 where none was chosen. */
   public int getSessionType()
   {  return sessType;
   }
}
