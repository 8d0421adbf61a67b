package hob.tools;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * A modal message box.
 * The style holds the buttons in its low bits (1 OK, 2 Cancel, 4 Yes, 8 No; none means OK) and
 * the kind of message in bits 16 and 17 (0x10000 information, 0x20000 warning, 0x30000 error).
 * <code>messageBox</code> returns the bit of the pressed button; closing the window counts as
 * Cancel, else No, else OK, whichever the box has. The box with a check box adds 0x80000 to the
 * result while the check box is checked.
 */
public class MessageDialog extends Dialog
    implements ActionListener
{
   public static final int OK      = 1;
   public static final int CANCEL  = 2;
   public static final int YES     = 4;
   public static final int NO      = 8;
   public static final int WARNING = 0x20000;
   public static final int ERROR   = 0x30000;
   public static final int KIND    = 0x30000;
   public static final int CHECKED = 0x80000;

   /** Keys of the button labels in hob.tools.res.ResTools. */
   static final String KEY_OK     = "\u0100";
   static final String KEY_CANCEL = "\u0101";
   static final String KEY_YES    = "\u0103";
   static final String KEY_NO     = "\u0104";

   /** Lines longer than this are wrapped at a blank. */
   private static final int LINE_LEN = 70;

   private int result;
   private Checkbox chk;
   private ArrayList<Button> buttons = new ArrayList<>();
   private ArrayList<Integer> values = new ArrayList<>();

   protected MessageDialog(Window owner, String title, String text, int style, String chkText, boolean checked)
   {  super(owner, title == null ? "" : title, Dialog.ModalityType.APPLICATION_MODAL);
      // Only the button bits count here, since the kind bits are read separately. A style with no
      // button bits gets a single OK button.
      int btns = style & (OK | CANCEL | YES | NO);
      if (btns == 0)
         btns = OK;
      // This is the result when the box closes without a button press: Cancel, else No, else OK,
      // else Yes. For YES | NO it is NO.
      result = (btns & CANCEL) != 0 ? CANCEL : (btns & NO) != 0 ? NO : (btns & OK) != 0 ? OK : YES;

      setBackground(SystemColor.control);
      setLayout(new BorderLayout(10, 10));

      if ((style & KIND) != 0)
         add(new KindIcon(style & KIND), BorderLayout.WEST);

      String[] lines = wrap(text == null ? "" : text);
      // There is one grid row per wrapped line, plus one for the check box when there is one.
      Panel textPnl = new Panel(new GridLayout(lines.length + (chkText != null ? 1 : 0), 1));
      for (int i = 0; i < lines.length; i++)
         textPnl.add(new Label(lines[i]));
      if (chkText != null)
      {  chk = new Checkbox(chkText, checked);
         textPnl.add(chk);
      }
      Panel cenPnl = new Panel(new FlowLayout(FlowLayout.LEFT, 10, 10));
      cenPnl.add(textPnl);
      add(cenPnl, BorderLayout.CENTER);

      Panel btnPnl = new Panel(new FlowLayout(FlowLayout.CENTER, 10, 5));
      ResourceBundle res = CHM.getResourceBundle("hob.tools.res.ResTools");
      if ((btns & OK) != 0)
         addButton(btnPnl, CHM.getResourceString(res, KEY_OK), OK);
      if ((btns & YES) != 0)
         addButton(btnPnl, CHM.getResourceString(res, KEY_YES), YES);
      if ((btns & NO) != 0)
         addButton(btnPnl, CHM.getResourceString(res, KEY_NO), NO);
      if ((btns & CANCEL) != 0)
         addButton(btnPnl, CHM.getResourceString(res, KEY_CANCEL), CANCEL);
      add(btnPnl, BorderLayout.SOUTH);

      // Closing the window only disposes it, so the result set above stands.
      addWindowListener(new WindowAdapter()
      {  public void windowClosing(WindowEvent e)
         {  dispose();
         }

         // The style always yields at least one button, so the list is never empty. Focus goes to
         // the first in the order OK, Yes, No, Cancel.
         public void windowOpened(WindowEvent e)
         {  buttons.get(0).requestFocus();
         }
      });
      pack();
      Dimension size = getSize();
      // The box is kept at least 250 pixels wide.
      setSize(Math.max(size.width, 250), size.height);
      AHM.centerComponent(this);
   }

   private void addButton(Panel pnl, String label, int value)
   {  Button btn = new Button(label);
      btn.addActionListener(this);
      // Enter presses the focused button; Escape closes the box with the default result.
      btn.addKeyListener(new KeyAdapter()
      {  public void keyPressed(KeyEvent e)
         {  if (e.getKeyCode() == KeyEvent.VK_ENTER)
               press((Button) e.getSource());
            else if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
               dispose();
         }
      });
      buttons.add(btn);
      values.add(value);
      pnl.add(btn);
   }

   public void actionPerformed(ActionEvent e)
   {  press((Button) e.getSource());
   }

   private void press(Button btn)
   {  int i = buttons.indexOf(btn);
      // A source that is not one of this box's buttons leaves the result unchanged.
      if (i < 0)
         return;
      result = values.get(i);
      dispose();
   }

   /** The pressed button, with CHECKED while the check box is checked. */
   public int getResult()
   {  return result | (chk != null && chk.getState() ? CHECKED : 0);
   }

   /** Shows the text with the title of the component's window; returns the pressed button. */
   public static int messageBox(Component parent, String text, int style)
   {  Window owner = getWindow(parent);
      String title = owner instanceof Frame ? ((Frame) owner).getTitle()
                   : owner instanceof Dialog ? ((Dialog) owner).getTitle() : "";
      return show(owner, title, text, style, null, false);
   }

   public static void messageBox(Frame parent, String title, String text, int style)
   {  show(getWindow(parent), title, text, style, null, false);
   }

   /**
    * Shows the text with a check box (checked at first where <code>checked</code>); returns the
    * pressed button, with CHECKED added while the check box is checked.
    */
   public static int messageBox(Component parent, String title, String text, int style,
                                String chkText, boolean checked)
   {  return show(getWindow(parent), title, text, style, chkText, checked);
   }

   private static int show(Window owner, String title, String text, int style, String chkText, boolean checked)
   {  MessageDialog dlg = new MessageDialog(owner, title, text, style, chkText, checked);
      // The box is application-modal, so this blocks until it is disposed and the result is read
      // afterwards.
      dlg.setVisible(true);
      return dlg.getResult();
   }

   /** The window that holds the component, else a frame that can own the box. */
   private static Window getWindow(Component comp)
   {  for (Component c = comp; c != null; c = c.getParent())
      {  if (c instanceof Frame || c instanceof Dialog)
            return (Window) c;
      }
      return AHM.getNearestFrame(null);
   }

   /** The lines of the text, long ones wrapped at blanks. */
   static String[] wrap(String text)
   {  ArrayList<String> lines = new ArrayList<>();
      // The limit -1 keeps trailing empty strings, so "a\n" gives two lines, the second one empty.
      // An empty text gives one empty line.
      String[] paras = text.split("\r?\n", -1);
      for (int p = 0; p < paras.length; p++)
      {  String rest = paras[p];
         while (rest.length() > LINE_LEN)
         {  int cut = rest.lastIndexOf(' ', LINE_LEN);
            // With no blank, or only a leading one, this cuts hard at 70. A cut at 0 would add
            // empty lines without ever shortening the rest.
            if (cut <= 0)
               cut = LINE_LEN;
            lines.add(rest.substring(0, cut));
            rest = rest.substring(cut).trim();
         }
         lines.add(rest);
      }
      return lines.toArray(new String[lines.size()]);
   }

   /** The sign of the kind of message. */
   private static final class KindIcon extends Canvas
   {
      private int kind;

      KindIcon(int kind)
      {  this.kind = kind;
      }

      public Dimension getPreferredSize()
      {  return new Dimension(52, 52);
      }

      public void paint(Graphics g)
      {  int x = 12, y = 12, d = 32;
         String sign;
         // qualified: a Canvas inherits ImageObserver.ERROR
         if (kind == MessageDialog.WARNING)
         {  int[] xs = {x + d / 2, x + d, x};
            int[] ys = {y, y + d, y + d};
            g.setColor(new Color(240, 200, 0));
            g.fillPolygon(xs, ys, 3);
            g.setColor(Color.black);
            g.drawPolygon(xs, ys, 3);
            sign = "!";
         } else
         {  boolean error = kind == MessageDialog.ERROR;
            g.setColor(error ? new Color(200, 0, 0) : new Color(0, 70, 200));
            g.fillOval(x, y, d, d);
            g.setColor(Color.white);
            sign = error ? "x" : "i";
         }
         g.setFont(new Font("Dialog", Font.BOLD, 18));
         FontMetrics fm = g.getFontMetrics();
         // This centres the sign in the 32-pixel shape, with the baseline placed from the ascent
         // and raised by 2 pixels.
         g.drawString(sign, x + (d - fm.stringWidth(sign)) / 2, y + d - (d - fm.getAscent()) / 2 - 2);
      }
   }
}
