/*
 * Drives the keyboard scheme through its page, the key dialog, the overwrite prompt and the
 * preview. assign opens the key dialog from a button, presses Shift plus a key into it, sets the
 * key sequence and confirms, waiting until the dialog is gone. When a key is already taken, a Yes
 * prompt appears; yes starts a thread that clicks it so the test thread can go on. Results are
 * checked in the page's list, in the stored Keys nodes, and through onProve for the quiet-time
 * range.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.lau.Svc;
import hob.tools.CHM;
import hob.tools.PNode;
import hob.tools.ProveException;

import java.awt.Button;
import java.awt.Label;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.junit.Rule;
import org.junit.Test;

/** The keyboard scheme through its sheet, as the program joins it. */
public class ShKeyboardTest
{
   /**
    * JUnit gives each test method a new driver.
    */
   @Rule public TeDriver te = new TeDriver();

   /** Presses Shift+F5 in the key dialog that the button opens and assigns the key sequence. */
   private static void assign(Button open, String keySeq) throws Exception
   {  assign(open, KeyEvent.VK_F5, keySeq);
   }

   /** Presses Shift and the key in the key dialog that the button opens and assigns the key sequence. */
   private static void assign(Button open, int keyCode, String keySeq) throws Exception
   {  click(open);
      DlgKeyboard dlg = window(DlgKeyboard.class);
      // The key press goes straight into the key field on the event thread, and the sequence text
      // is set directly instead of being typed.
      edt(() ->
      {  dlg.tfKey.dispatchEvent(new KeyEvent(dlg.tfKey, KeyEvent.KEY_PRESSED, 0,
            InputEvent.SHIFT_DOWN_MASK, keyCode, KeyEvent.CHAR_UNDEFINED));
         dlg.actionPanel.tfKeySeq.setText(keySeq);
         return null;
      });
      click(dlg.okButt);
      // Later list checks wait until the dialog has closed, since OK applies the key only then.
      waitFor(() -> !dlg.isShowing());
   }

   /**
    * Reads a cell of row 0 on the event thread.
    */
   private static String cell(PgKeyboard pg, int col) throws Exception
   {  return edt(() -> pg.listKeys.getCellText(0, col));
   }

   @Test
   public void settingsAndAnAddedAndEditedKeyAreStoredAndShownAgain() throws Exception
   {  PgKeyboard pg = te.openNew(228614, PgKeyboard.class);
      Pick.box(pg.chkAroErr, true);
      TeDriver.type(pg.tfQuietTime, "500");
      assign(pg.buttAdd, "hello");
      // Column 0 holds the key name and column 2 the sequence.
      assertEquals("Shift+F5", cell(pg, 0));
      assertEquals("hello", cell(pg, 2));
      edt(() -> { pg.listKeys.setSelectedRow(0); return null; });
      assign(pg.buttEdit, "bye");
      te.close();
      PNode node = te.stored("u1").getNode("Schemes\\Keyboard\\1");
      assertTrue(node.readBool("AroErr", false));
      assertEquals(500, node.readInt("QuietTime", 0));
      PNode key = node.getNode("Keys\\0");
      assertEquals(KeyEvent.VK_F5, key.readInt("Code", 0));
      // The dialog received SHIFT_DOWN_MASK, but the stored Mod is compared with the older
      // SHIFT_MASK value.
      assertEquals(InputEvent.SHIFT_MASK, key.readInt("Mod", 0));
      // The action is stored as its type, a comma, then the sequence.
      assertEquals("1,bye", key.readString("Act", ""));
      te.openScheme(228614, "Keyboard 1");
      PgKeyboard again = te.page(PgKeyboard.class);
      assertEquals("Shift+F5", cell(again, 0));
      assertEquals("bye", cell(again, 2));
      assertEquals("500", edt(() -> again.tfQuietTime.getText()));
   }

   @Test
   public void anExistingKeyIsReplacedOnlyAfterYesAndDeleteRemovesIt() throws Exception
   {  PgKeyboard pg = te.openNew(228614, PgKeyboard.class);
      assign(pg.buttAdd, "a");
      // The answering thread is started before the second assign, so it is already waiting to
      // click the prompt when it appears.
      Thread answer = yes();
      assign(pg.buttAdd, "b");
      answer.join();
      // The list is polled because the Yes arrives from another thread.
      waitFor(() -> "b".equals(pg.listKeys.getCellText(0, 2)));
      assertEquals(1, (int)edt(() -> pg.listKeys.getNumberOfRows()));
      // an edited key moved onto the key of another row replaces that row and leaves its own
      assign(pg.buttAdd, KeyEvent.VK_F6, "c");
      assertEquals(2, (int)edt(() -> pg.listKeys.getNumberOfRows()));
      edt(() -> { pg.listKeys.setSelectedRow("Shift+F6".equals(pg.listKeys.getCellText(0, 0)) ? 0 : 1); return null; });
      answer = yes();
      // assign presses F5, so the F6 row is edited onto Shift+F5 and replaces that row once Yes is
      // clicked.
      assign(pg.buttEdit, "d");
      answer.join();
      waitFor(() -> "d".equals(pg.listKeys.getCellText(0, 2)));
      assertEquals(1, (int)edt(() -> pg.listKeys.getNumberOfRows()));
      assertEquals("Shift+F5", cell(pg, 0));
      edt(() -> { pg.listKeys.setSelectedRow(0); return null; });
      click(pg.buttDel);
      assertEquals(0, (int)edt(() -> pg.listKeys.getNumberOfRows()));
      te.close();
      // After delete and close no key nodes are left.
      assertEquals(0, te.stored("u1").getNode("Schemes\\Keyboard\\1\\Keys").getNodeCount());
   }

   /** Answers the next overwrite prompt with Yes. */
   private static Thread yes()
   {  Thread answer = new Thread(() ->
      {  try
         {  click(CHM.getResourceString(Svc.getResourceBundle((byte) 0), "\u0103"));
         } catch (Exception e)
         {  throw new RuntimeException(e);
         }
      });
      answer.start();
      return answer;
   }

   @Test
   public void quietTimeIsCheckedFrom0To9999() throws Exception
   {  PgKeyboard pg = te.openNew(228614, PgKeyboard.class);
      // -1 and 10000 lie just outside 0 to 9999 and must make onProve throw ProveException; 0 and
      // 9999 are the bounds and must pass, hence i >= 2.
      String[] texts = { "-1", "10000", "0", "9999" };
      for (int i = 0; i < texts.length; i++)
      {  TeDriver.type(pg.tfQuietTime, texts[i]);
         try
         {  edt(() -> { pg.onProve(); return null; });
            assertTrue(texts[i], i >= 2);
         } catch (ProveException e)
         {  assertTrue(texts[i], i < 2);
         }
      }
   }

   @Test
   public void previewShowsTheTablesKeysAndTheSchemesKeys() throws Exception
   {  PgKeyboard pg = te.openNew(228614, PgKeyboard.class);
      assign(pg.buttAdd, "hello");
      click(pg.buttPreview);
      DlgKybPreview dlg = window(DlgKybPreview.class);
      // Preview buttons are found by action command; the one with command 59 must be labelled PF1.
      Button f1 = (Button)waitFor(() -> find(dlg, c -> c instanceof Button
                                       && "59".equals(((Button)c).getActionCommand())));
      assertEquals("PF1", edt(() -> f1.getLabel()));
      Button leftOfZ = edt(() -> (Button)find(dlg, c -> c instanceof Button
                                       && "86".equals(((Button)c).getActionCommand())));
      assertNotNull(leftOfZ);
      assertEquals("<", edt(() -> leftOfZ.getLabel()));
      Button f5 = (Button)waitFor(() -> find(dlg, c -> c instanceof Button
                                       && "63".equals(((Button)c).getActionCommand())));
      // Clicking F5 in the preview shows the sequence assigned to Shift+F5 in a label.
      click(f5);
      assertNotNull(waitFor(() -> find(dlg, c -> c instanceof Label && "hello".equals(((Label)c).getText()))));
   }
}
