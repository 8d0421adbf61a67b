/*
 * Drives the macro scheme's page and the dialog each command opens, and checks the command lines
 * shown and stored. Commands are added by posting the Add menu item's action event, located
 * through Macro.cmdsInfo. Each dialog is confirmed with ok(), which reports either the refusal
 * message or "" when the dialog closed. store() writes a ready member configuration, so that
 * existing lines can be opened and compared with their round trip through the dialogs.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.lau.Svc;
import hob.te.Macro;
import hob.tools.CHM;
import hob.tools.DlgEditFig;
import hob.tools.MessageDialog;
import hob.tools.PNode;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;

/** The macro scheme (228619) through its sheet and the dialogs of its commands. */
public class ShMacroTest
{
   /**
    * JUnit builds a new instance for each test, so each test gets a TeDriver of its own.
    */
   @Rule public TeDriver te = new TeDriver();

   /** Chooses the command of the type in the Add menu, as a click on its item does. */
   private static void add(PgMacro pg, int type) throws Exception
   {  int row = 0;
      // Column 1 of Macro.cmdsInfo holds the command type. The row where that type sits is also
      // the index of the menu item and the action command. A type not in the table runs past its
      // end and throws.
      while (((Integer) Macro.cmdsInfo[row][1]).intValue() != type)
         row++;
      // The event is posted to the system queue rather than passed straight to a listener, so it
      // is dispatched as a real click would be. sync follows before the page is read.
      Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
         new ActionEvent(pg.cmdsMItems[row], ActionEvent.ACTION_PERFORMED, Integer.toString(row)));
      sync();
   }

   /**
    * Matches a Button or a Checkbox by its exact label, so one helper serves both OK buttons and
    * option boxes.
    */
   private static Component in(Container dlg, String buttonOrBox) throws Exception
   {  return waitFor(() -> find(dlg, c -> c instanceof Button && ((Button) c).getLabel().equals(buttonOrBox)
                                       || c instanceof Checkbox && ((Checkbox) c).getLabel().equals(buttonOrBox)));
   }

   /**
    * Disabled fields are skipped, so in the wait dialog the field enabled by the ticked box is the
    * one found.
    */
   private static TextField field(Container dlg) throws Exception
   {  return (TextField) waitFor(() -> find(dlg, c -> c instanceof TextField && c.isEnabled()));
   }

   /** The dialog of a command that shows now. */
   private static Dialog cmdDialog() throws Exception
   {  return waitFor(() -> Arrays.stream(Window.getWindows()).filter(w -> w instanceof Dialog && w.isShowing()
         && !(w instanceof DlgEditFig) && !(w instanceof MessageDialog)).map(w -> (Dialog) w).findFirst().orElse(null));
   }

   /**
    * Gives null while no MessageDialog is showing.
    */
   private static Window shownMessage()
   {  return Arrays.stream(Window.getWindows()).filter(w -> w instanceof MessageDialog && w.isShowing())
                   .findFirst().orElse(null);
   }

   /** Presses OK of the command's dialog: gives the message of a refused input, else "". */
   private static String ok(Dialog dlg) throws Exception
   {  click(in(dlg, "OK"));
      // waitFor keeps polling while the result is null. A showing message gives 1, and its OK is
      // pressed and its text returned. A closed dialog gives 0 and "". The message is checked
      // first because a refused dialog stays open.
      return waitFor(() -> shownMessage() != null ? 1 : dlg.isShowing() ? null : 0) == 1 ? Pick.answer("OK") : "";
   }

   /** Presses OK, which must be refused, then Cancel; gives the message. */
   private static String refused(Dialog dlg) throws Exception
   {  String msg = ok(dlg);
      // The cancel button's label is read from the resource bundle with index 0 rather than
      // written out.
      click(in(dlg, CHM.getResourceString(Svc.getResourceBundle((byte) 0), "\u0101")));
      return msg;
   }

   /**
    * The list's entries are read on the event thread.
    */
   private static String[] items(PgMacro pg) throws Exception
   {  return edt(() -> pg.cmds.getItems());
   }

   /** Stores a macro scheme "M" of the lines and a file transfer scheme "FT 1" for the member. */
   private void store(String... lines) throws Exception
   {  PNode conf = new PNode("hobte", null), schemes = new PNode("Schemes", null);
      // Builds the tree hobte / Schemes / Macro / 1 and Schemes / FileTransfer / 1 by hand.
      PNode macro = new PNode("Macro", null), m = new PNode("1", null);
      PNode ft = new PNode("FileTransfer", null), f = new PNode("1", null);
      m.writeString("Name", "M", "");
      // NumCmds gives the count, and the lines go under Cmd0 to Cmd(n-1) in order.
      m.writeInt("NumCmds", lines.length, 0);
      for (int i = 0; i < lines.length; i++)
         m.writeString("Cmd" + i, lines[i], "");
      // The file transfer scheme "FT 1" lets the SendList and ReceiveList lines name an existing
      // scheme.
      f.writeString("Name", "FT 1", "");
      macro.addNode(m);
      ft.addNode(f);
      schemes.addNode(macro);
      schemes.addNode(ft);
      conf.addNode(schemes);
      // The encoded tree is stored for "u1" before the scheme is opened.
      te.store("u1", conf.encode());
   }

   @Test
   public void commandsAreAddedEditedMovedDeletedAndStoredInOrder() throws Exception
   {  PgMacro pg = te.openNew(228619, PgMacro.class);
      add(pg, 14);
      DlgMcrUrl url = window(DlgMcrUrl.class);
      // The quotes in the value come back escaped with backslashes in the list entry.
      TeDriver.type(url.cmdVal, "http://h/?q=\"x\"");
      assertEquals("", ok(url));
      // Type 12 opens no dialog and goes straight into the list as "Alarm".
      add(pg, 12);
      add(pg, 5);
      Dialog wait = window(DlgMcrWait.class);
      // The box's label is the resource string without its last character.
      Pick.box((Checkbox) in(wait, te.dlg.getRes().getString("\u08f8").replaceAll(".$", "")), true);
      TeDriver.type(field(wait), "500");
      assertEquals("", ok(wait));
      assertArrayEquals(new String[] {"URL (\"http://h/?q=\\\"x\\\"\")", "Alarm", "Wait (500 Milliseconds)"}, items(pg));
      // Up moves the Wait just added, giving URL, Wait, Alarm. Deleting row 2 removes Alarm. Down
      // on row 0 then gives Wait, URL, and Edit opens the URL.
      click(pg.cmdUp);
      Pick.row(pg.cmds, 2);
      click(pg.cmdDel);
      Pick.row(pg.cmds, 0);
      click(pg.cmdDown);
      click(pg.cmdEdit);
      url = window(DlgMcrUrl.class);
      assertEquals("http://h/?q=\"x\"", url.cmdVal.getText());
      TeDriver.type(url.cmdVal, "http://h2");
      assertEquals("", ok(url));
      te.close();
      PNode stored = te.stored("u1").getNode("Schemes\\Macro\\1");
      // Two commands remain, and the edited URL is second, under Cmd1.
      assertEquals(2, stored.readInt("NumCmds", 0));
      assertEquals("URL (\"http://h2\")", stored.readString("Cmd1", ""));
      // The new scheme was stored under the name "Macro 1".
      te.openScheme(228619, "Macro 1");
      assertArrayEquals(new String[] {"Wait (500 Milliseconds)", "URL (\"http://h2\")"}, items(te.page(PgMacro.class)));
   }

   /** Each command's dialog shows the values of its line: OK unchanged writes the same line. */
   @Test
   public void editOpensEachCommandWithItsValues() throws Exception
   {  String[] lines = {"SendKey (\"a\\\"b\")", "SendKey (enter)", "SendKeyPassword (\"" + Svc.encrypt("pw") + "\")",
         "PromptUser (editfield, password, \"Hi, \\\"you\\\"\")", "Wait (5 Seconds while \"C:\\\\\\\\x\" at r3, c10)",
         "Wait (until cursor at r2, c4)", "WaitHostQuiet (3 Milliseconds, 10 Seconds)", "WaitForKeys (5 Seconds, enter)",
         "PositionCursor (r5,c10)", "PositionCursor (p80)", "Window (CngName, \"T\\\\1\")", "Window (Maximize)",
         "Macro (\"M\")", "Shell (\"notepad x\", minimized)", "URL (\"http://h\")", "SendList (\"a.txt\", \"A TXT\", \"FT 1\")",
         "ReceiveList (\"b\", \"B\", \"FT 1\")", "Applet (\"x y\")", "SetVar (3,10,v)", "ExpressLogonUserID (\"TSO\")",
         "InsertLDAPvariable (\"cn\", \"(a=b)\")", ": start", "Goto start", "Gosub start", "// note", "PutVar (v)",
         "Foo bar"};
      store(lines);
      te.openScheme(228619, "M");
      PgMacro pg = te.page(PgMacro.class);
      // Each line is selected, edited and confirmed unchanged. The line itself is the assertion
      // message, so a failure names the command.
      for (int i = 0; i < lines.length; i++)
      {  Pick.row(pg.cmds, i);
         click(pg.cmdEdit);
         // cmdDialog picks whatever command dialog is showing, so the loop needs no table of
         // dialog classes.
         assertEquals(lines[i], "", ok(cmdDialog()));
         assertEquals(lines[i], edt(() -> pg.cmds.getSelectedItem()));
      }
      // After every edit, the whole list must still match the stored lines one for one.
      assertArrayEquals(lines, items(pg));
   }

   /** A line whose arguments do not parse opens as a custom command; commands without any have no dialog. */
   @Test
   public void brokenLinesOpenAsCustomCommandsAndPlainCommandsHaveNoDialog() throws Exception
   {  store("Wait (while cursor)", "Alarm", "GetCursorRow");
      te.openScheme(228619, "M");
      PgMacro pg = te.page(PgMacro.class);
      // Without a row picked, Edit works on row 0. That line lacks its position, so it opens the
      // custom dialog with cmdType 1.
      click(pg.cmdEdit);
      DlgMcrSimple dlg = window(DlgMcrSimple.class);
      assertEquals(1, dlg.cmdType);
      TeDriver.type(dlg.cmdVal, "Wait (while cursor at r1, c1)");
      assertEquals("", ok(dlg));
      assertEquals("Wait (while cursor at r1, c1)", items(pg)[0]);
      Pick.row(pg.cmds, 1);
      // Alarm has no arguments, so Edit is disabled for it.
      assertFalse(edt(() -> pg.cmdEdit.isEnabled()));
      add(pg, 30);
      // The new command goes right after the selected row 1, ahead of GetCursorRow, and so lands
      // at index 2.
      assertEquals("RestoreCursorPos", items(pg)[2]);
   }

   @Test
   public void dialogsRefuseWrongInputWithTheirMessages() throws Exception
   {  PgMacro pg = te.openNew(228619, PgMacro.class);
      java.util.ResourceBundle res = te.dlg.getRes(), tools = CHM.getResourceBundle("hob.tools.res.ResTools");
      // The empty-input message comes from ResTools, while the macro messages come from the
      // sheet's own bundle.
      String empty = tools.getString("\u0503");
      add(pg, 3);
      // Each refused dialog is cancelled, so none of these steps adds a command.
      assertEquals(empty, refused(window(DlgMcrPW.class)));
      add(pg, 5);
      assertEquals(res.getString("\u08df"), refused(window(DlgMcrWait.class)));
      add(pg, 8);
      Dialog pos = window(DlgMcrPosCur.class);
      // A cursor position of 0 is below the allowed 1 to 255.
      TeDriver.type(field(pos), "0");
      assertEquals(CHM.msgFormat(tools.getString("\u0504"), new Object[] {"1", "255"}), refused(pos));
      add(pg, 14);
      DlgMcrUrl url = window(DlgMcrUrl.class);
      // 231 characters is one more than the 230 allowed.
      TeDriver.type(url.cmdVal, "x".repeat(231));
      assertEquals(CHM.msgFormat(tools.getString("\u0505"), new Object[] {"1", "230"}), refused(url));
      add(pg, 24);
      DlgMcrSetVar var = window(DlgMcrSetVar.class);
      TeDriver.type(var.fldStart, "1");
      TeDriver.type(var.fldLength, "2");
      TeDriver.type(var.fldVarName, "a=b");
      // The same message refuses "a=b" as a variable name here and "a b" for type 23 below.
      assertEquals(res.getString("\u08ff"), refused(var));
      add(pg, 23);
      DlgMcrSimple put = window(DlgMcrSimple.class);
      TeDriver.type(put.cmdVal, "a b");
      assertEquals(res.getString("\u08ff"), refused(put));
      add(pg, 15);
      // Type 15 shows a message in place of its DlgMcrFT dialog.
      assertEquals(res.getString("\u08e4"), Pick.answer("OK"));
      assertFalse(edt(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof DlgMcrFT && w.isShowing())));
      // Nothing was added, since every dialog was refused and cancelled and type 15 opened none.
      assertEquals(0, items(pg).length);
   }
}
