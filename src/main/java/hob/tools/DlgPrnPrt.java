/*
 * A dialog that edits where one printer of a PrnInfo type sends its output. It works on a clone of
 * the given PrnInfo. onAddComps builds the fields for that type. onCarry(true) fills them from the
 * clone, and onCarry(false) writes them back and sets the accepted flag. onProve checks the fields
 * that exist, and the key and item listeners set the dirty flag that the Proveable contract reads.
 */
package hob.tools;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Dialog;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

/**
 * Configures where a printer of one type prints to (see PrnInfo): the device of a port, the
 * printer of the system (the default printer or one of the installed printers), the host and TCP
 * port of a printer on the network, the file or the command. The dialog edits a copy; after OK
 * on a change getAccepted is true and getPrnInfo gives the changed copy.
 */
public class DlgPrnPrt extends Dialog
    implements Proveable, ActionListener, ItemListener
{  /** "(Default printer)", "Port:", "Printer:", "Host:", "TCP port:", "File:", "Command:" */
   static final String KEY_DEFAULT = "\u021c";
   /**
    * Indexed by info.type, so the type codes run from 0 to 5; the last entry repeats the key of
    * the second, so those two types show the same label.
    */
   static final String[] LBL_KEYS = {"\u0216", "\u0217", "\u0218", "\u021a", "\u021b", "\u0217"};
   static final String KEY_TCPPORT = "\u0219";

   private ResourceBundle res;
   private PrnInfo info;
   private ProveAid proveAid;
   private boolean dirty;
   private boolean accepted;
   private TextField tfName;
   private TextField tfPort;
   private Choice chPrn;
   private Button btnBrowse;

   /**
    * @param res the bundle of the title key and of the texts (hob.tools.res.ResTools where null)
    * @param info what is configured now; it stays as it is
    */
   public DlgPrnPrt(Frame parent, ResourceBundle res, PrnInfo info, String titleKey, boolean modal)
   {  super(parent, modal);
      this.res = res != null ? res : CHM.getResourceBundle("hob.tools.res.ResTools");
      // Cloning keeps the caller's PrnInfo unchanged until it reads getPrnInfo; with no info, a
      // SYSTEM printer is edited.
      this.info = info != null ? (PrnInfo)info.clone() : new PrnInfo(PrnInfo.SYSTEM);
      setTitle(CHM.getResourceString(this.res, titleKey));
      proveAid = new ProveAid(this, false, this);
      proveAid.carry();
      // pack runs after carry, so the size is measured with what carry has put in the dialog; the
      // width is then raised to at least 360 pixels.
      pack();
      setSize(Math.max(getWidth(), 360), getHeight());
   }

   public boolean getAccepted()
   {  return accepted;
   }

   public PrnInfo getPrnInfo()
   {  return info;
   }

   public boolean isDirty()
   {  return dirty;
   }

   public void setDirty(boolean dirty)
   {  this.dirty = dirty;
   }

   public void onAddComps()
   {  setLayout(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.insets = new Insets(5, 5, 5, 5);
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints.WEST;
      add(new Label(getText(LBL_KEYS[info.type])), gbc);
      gbc.weightx = 1;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      // Only SYSTEM and GRAPHIC printers get the printer chooser; its entry 0 is the
      // default-printer text, so installed printer i sits at index i + 1.
      if (info.type == PrnInfo.SYSTEM || info.type == PrnInfo.GRAPHIC)
      {  chPrn = new Choice();
         chPrn.add(getText(KEY_DEFAULT));
         String[] names = getPrinters();
         for (int i = 0; i < names.length; i++)
            chPrn.add(names[i]);
         chPrn.addItemListener(this);
         add(chPrn, gbc);
      }
      else
      {  tfName = new TextField(30);
         // A FILE printer's text field shares a row with a browse button, which takes no extra
         // width.
         if (info.type == PrnInfo.FILE)
         {  Panel pnl = new Panel(new GridBagLayout());
            GridBagConstraints gbcFile = new GridBagConstraints();
            gbcFile.fill = GridBagConstraints.HORIZONTAL;
            gbcFile.weightx = 1;
            pnl.add(tfName, gbcFile);
            btnBrowse = new Button("...");
            btnBrowse.addActionListener(this);
            gbcFile.weightx = 0;
            pnl.add(btnBrowse, gbcFile);
            add(pnl, gbc);
         }
         else
            add(tfName, gbc);
         // Blanks are refused only for PORT and NETWORK names; the length limit of 260 matches the
         // one onProve checks.
         TFHandler.register(tfName, info.type == PrnInfo.PORT || info.type == PrnInfo.NETWORK ? TFHandler.NOBLANK : TFHandler.ANY, 260);
         tfName.addKeyListener(new KeyAdapter()
         {  public void keyReleased(KeyEvent e)
            {  setDirty(true);
            }
         });
         if (info.type == PrnInfo.NETWORK)
         {  gbc.weightx = 0;
            gbc.gridwidth = 1;
            add(new Label(getText(KEY_TCPPORT)), gbc);
            tfPort = new TextField(6);
            // Five digits are enough for the highest TCP port, 65535.
            TFHandler.register(tfPort, TFHandler.DIGITS, 5);
            tfPort.addKeyListener(new KeyAdapter()
            {  public void keyReleased(KeyEvent e)
               {  setDirty(true);
               }
            });
            gbc.fill = GridBagConstraints.NONE;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            add(tfPort, gbc);
         }
      }
      Panel pnlBtn = new Panel();
      pnlBtn.add(proveAid.makeOkButton(getText("\u0100")));
      pnlBtn.add(proveAid.makeCancelButton(getText("\u0101")));
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.CENTER;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      add(pnlBtn, gbc);
   }

   public void onCarry(boolean load)
   {  if (load)
      {  if (chPrn != null)
         {  // a printer that is not installed here stays selectable
            // An empty name means the default printer, which is chooser index 0.
            if (info.name.length() > 0 && Arrays.asList(getPrinters()).indexOf(info.name) < 0)
               chPrn.add(info.name);
            if (info.name.length() > 0)
               chPrn.select(info.name);
            else
               chPrn.select(0);
         }
         else
            tfName.setText(info.name);
         if (tfPort != null)
            tfPort.setText(Integer.toString(info.port));
      }
      else
      {  if (chPrn != null)
            info.name = chPrn.getSelectedIndex() <= 0 ? "" : chPrn.getSelectedItem();
         else
            info.name = tfName.getText().trim();
         if (tfPort != null)
            info.port = Integer.parseInt(tfPort.getText().trim());
         // Only this saving branch sets accepted, so getAccepted stays false after Cancel.
         accepted = true;
      }
   }

   public void onGreyComps()
   {
   }

   public void onProve() throws ProveException
   {  if (tfName != null)
         ProveAid.proveStrFld(tfName, 1, 260);
      if (tfPort != null)
         ProveAid.proveIntFld(tfPort, 1, 65535);
   }

   /** The file of a FILE printer, chosen in a file dialog. */
   public void actionPerformed(ActionEvent e)
   {  if (e.getSource() == btnBrowse)
      {  FileDialog fd = new FileDialog(AHM.getNearestFrame(this), getTitle(), FileDialog.SAVE);
         C_jvmsupport.get_tools().m_showDlg(fd);
         // The dialog is modal, so getFile is read after the user has closed it; a null file means
         // Cancel and leaves the field as it was.
         if (fd.getFile() != null)
         {  tfName.setText(fd.getDirectory() + fd.getFile());
            setDirty(true);
         }
      }
   }

   public void itemStateChanged(ItemEvent e)
   {  setDirty(true);
   }

   private String getText(String key)
   {  return CHM.getResourceString(res, key);
   }

   /** The names of the printers of the system, sorted. */
   static String[] getPrinters()
   {  PrintService[] svcs = PrintServiceLookup.lookupPrintServices(null, null);
      String[] names = new String[svcs.length];
      for (int i = 0; i < svcs.length; i++)
         names[i] = svcs[i].getName();
      // The names are sorted in natural String order, which is case-sensitive, so the chooser
      // lists them in that order.
      Arrays.sort(names);
      return names;
   }
}
