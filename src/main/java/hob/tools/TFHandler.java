package hob.tools;

import java.awt.TextField;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Restricts what a text field takes: a kind of text and a maximum length.
 * Typed characters that do not fit are dropped; text pasted into the focused field is cut back
 * to the allowed characters and length. Text that the program sets is left as it is.
 * <ul>
 * <li>0 any text</li>
 * <li>1 digits only (numbers, ports, times)</li>
 * <li>3 any text without blanks (names, passwords, devices)</li>
 * <li>7 a decimal number: a leading minus, digits and one decimal point (margins)</li>
 * <li>8 hexadecimal bytes: hex digits and blanks (escape sequences)</li>
 * </ul>
 */
public final class TFHandler
    extends KeyAdapter
    implements TextListener
{
   public static final int ANY     = 0;
   public static final int DIGITS  = 1;
   public static final int NOBLANK = 3;
   public static final int DECIMAL = 7;
   public static final int HEX     = 8;

   private TextField fld;
   private int type;
   private int maxLen;
   /**
    * Set while fix calls setText, which fires textValueChanged again; the flag ends that second
    * call at once instead of filtering again.
    */
   private boolean fixing;

   private TFHandler(TextField fld, int type, int maxLen)
   {  this.fld = fld;
      this.type = type;
      this.maxLen = maxLen;
   }

   /**
    * Restricts the field.
    * @param type the kind of text, see the class description
    * @param maxLen the most characters the field takes
    */
   public static void register(TextField fld, int type, int maxLen)
   {  TFHandler h = new TFHandler(fld, type, maxLen);
      fld.addKeyListener(h);
      fld.addTextListener(h);
   }

   /** Whether the character may stand in the field of that type. */
   static boolean isAllowed(int type, char c)
   {  switch (type)
      {  case DIGITS:
            return c >= '0' && c <= '9';
         case NOBLANK:
            return !Character.isWhitespace(c) && !Character.isISOControl(c);
         case DECIMAL:
            return c >= '0' && c <= '9' || c == '.' || c == '-';
         case HEX:
            return Character.digit(c, 16) >= 0 || c == ' ';
         default:
            return !Character.isISOControl(c);
      }
   }

   /** The text cut back to the allowed characters (one decimal point and a leading minus at most) and length. */
   static String filter(int type, int maxLen, String text)
   {  StringBuilder sb = new StringBuilder(text.length());
      boolean point = false;
      // Stops once maxLen characters are kept, so the rest of a long paste is never looked at.
      for (int i = 0; i < text.length() && sb.length() < maxLen; i++)
      {  char c = text.charAt(i);
         // In DECIMAL a minus counts only as the first kept character: "1-2" becomes "12", "-5"
         // stays.
         if (!isAllowed(type, c) || type == DECIMAL && c == '-' && sb.length() > 0)
            continue;
         // Only the first point is kept: "1.2.3" becomes "1.23".
         if (type == DECIMAL && c == '.')
         {  if (point)
               continue;
            point = true;
         }
         sb.append(c);
      }
      return sb.toString();
   }

   public void keyTyped(KeyEvent e)
   {  char c = e.getKeyChar();
      // Control characters and Ctrl or Alt combinations pass unchecked, so backspace, delete and
      // shortcuts keep working.
      if (c == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(c) || e.isControlDown() || e.isAltDown())
         return;
      String text = fld.getText();
      int selStart = fld.getSelectionStart();
      int selEnd = fld.getSelectionEnd();
      // The typed character replaces the selection, so its length frees room: 10 characters with 3
      // selected and maxLen 10 still take one.
      int selLen = Math.max(0, selEnd - selStart);
      boolean ok = isAllowed(type, c) && text.length() - selLen < maxLen;
      if (ok && type == DECIMAL && (c == '.' || c == '-'))
      {  String rest = text.substring(0, Math.min(selStart, text.length())) + text.substring(Math.min(selEnd, text.length()));
         ok = rest.indexOf(c) < 0 && (c == '.' || selStart == 0);
      }
      if (!ok)
         e.consume();
   }

   /** A change while the user works in the field (a paste) is cut back. */
   public void textValueChanged(TextEvent e)
   {  if (fld.isFocusOwner())
         fix();
   }

   /** Cuts the text of the field back where it holds what it may not. */
   private void fix()
   {  if (fixing)
         return;
      String text = fld.getText();
      String ok = filter(type, maxLen, text);
      if (ok.equals(text))
         return;
      fixing = true;
      try
      {  int caret = Math.min(fld.getCaretPosition(), ok.length());
         fld.setText(ok);
         fld.setCaretPosition(caret);
      } finally
      {  fixing = false;
      }
   }
}
