/*
 * Drives the file-transfer scheme through the configuration GUI with the TeDriver rule and the
 * static Gui helpers. It checks both what the pages show and what the user's stored configuration
 * tree holds. Most tests open a user, create a scheme through the kind dialog, fill pages and
 * dialogs, close, read the stored PNode, then reopen the scheme and compare the shown values. The
 * helpers wrap the kind dialog, the template dialog, refused OK clicks and key filtering. One test
 * builds FTTemplate objects without any window and checks the option text for host systems 2 to 4.
 */
package hob.te.conf;

import static hob.Gui.*;
import static hob.te.conf.TeDriver.type;
import static org.junit.Assert.*;

import hob.lau.BundleTE;
import hob.te.FTTemplate;
import hob.te.SchFT;
import hob.tools.CHM;
import hob.tools.MessageDialog;
import hob.tools.MList;
import hob.tools.PNode;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Label;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.junit.Rule;
import org.junit.Test;

/** The file-transfer scheme through its sheet, as the program joins it. */
public class ShFTTest
{
   /**
    * JUnit makes a new instance per test method, so each test gets its own driver; its dlg also
    * supplies the resource bundle for res.
    */
   @Rule public TeDriver te = new TeDriver();

   /**
    * Assertions compare against the text looked up in the dialog's own bundle, so they follow the
    * resources rather than literal wording.
    */
   private String res(String key)
   {  return CHM.getResourceString(te.dlg.getRes(), key);
   }

   /** Makes a new scheme through the kind dialog: hostSys 0 FTP, else IND$FILE of that system. */
   private void newScheme(int hostSys) throws Exception
   {  te.newScheme(228611);
      // The kind dialog appears once New has been used with this scheme number; OK on it is what
      // creates the scheme.
      DlgFTChooseKind kind = window(DlgFTChooseKind.class);
      // With 0 the dialog is left as it opens; otherwise IND$FILE is checked and 2 picks VM, 3
      // CICS, and any other value, such as 4, MVS.
      if (hostSys != 0)
         edt(() ->
         {  kind.chkINDDFILE.setState(true);
            (hostSys == 2 ? kind.chkVM : hostSys == 3 ? kind.chkCICS : kind.chkMVS).setState(true);
            // edt runs a value-returning block on the event thread, so a block that only sets
            // state returns null.
            return null;
         });
      click(kind.ok);
   }

   /**
    * The match is a Button whose label is exactly "OK", so both option dialogs and message boxes
    * can be confirmed the same way.
    */
   private static Component ok(Container w)
   {  return find(w, c -> c instanceof Button && "OK".equals(((Button) c).getLabel()));
   }

   /**
    * The first-column text of each row is read on the event thread and joined with single spaces;
    * rows "Text" and "Binary" give "Text Binary", and an empty list gives "".
    */
   private static String rows(MList list) throws Exception
   {  return edt(() ->
      {  StringBuilder sb = new StringBuilder();
         for (int i = 0; i < list.getNumberOfRows(); i++)
            sb.append(list.getCellText(i, 0)).append(' ');
         return sb.toString().trim();
      });
   }

   /** OK in the window is refused with the message (its first line); the message box is closed. */
   private static void refused(Container w, String msg) throws Exception
   {  click(ok(w));
      // A refused OK raises a MessageDialog, which is waited for here.
      MessageDialog box = window(MessageDialog.class);
      // Only the first 40 characters are compared, so a long or multi-line message still matches
      // its first label; a 10-character message is compared whole.
      String start = msg.substring(0, Math.min(40, msg.length()));
      assertNotNull(find(box, c -> c instanceof Label && ((Label) c).getText().startsWith(start)));
      click(ok(box));
      // The window still showing after the box is closed shows the OK was refused.
      assertTrue(w.isShowing());
   }

   /** Whether the key pressed in the field is consumed (refused) by the field's listeners. */
   private static boolean refusedKey(Component c, int code, char ch) throws Exception
   {  return edt(() ->
      {  KeyEvent ev = new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, ch);
         for (KeyListener l : c.getKeyListeners())
            l.keyPressed(ev);
         return ev.isConsumed();
      });
   }

   /** Opens the template dialog of the page's New. */
   private static DlgFTTemplate newTemplate(PgFTTemplates tp, String name) throws Exception
   {  click(tp.nju);
      DlgFTTemplate dlg = window(DlgFTTemplate.class);
      // The name is typed before the dialog is returned, so callers can press OK or open
      // sub-dialogs straight away.
      type(dlg.name, name);
      return dlg;
   }

   @Test
   public void ftpSchemeWithItsTemplateIsStoredAndShownAgain() throws Exception
   {  te.open("u1");
      newScheme(0);
      PgFTFrontFTP ftp = te.tab(PgFTFrontFTP.class);
      type(ftp.tfServer, "ftp.host");
      Pick.box(ftp.cbPrompt, true);
      // Checking the prompt box disables the login field.
      assertFalse(edt(() -> ftp.tfLogin.isEnabled()));
      Pick.item(ftp.chLineEnd, 1);
      Pick.box(ftp.cbSSH, true);
      // While SSH is checked the templates tab is absent, and te.tab gives null.
      assertNull(te.tab(PgFTTemplates.class));
      Pick.box(ftp.cbSSH, false);
      PgFTTemplates tp = te.tab(PgFTTemplates.class);
      DlgFTTemplate dlg = newTemplate(tp, "Text");
      // wcAdd opens the wildcard mapping dialog for a local and a remote pattern.
      click(dlg.wcAdd);
      DlgFTWildcardMap map = window(DlgFTWildcardMap.class);
      type(map.tfLocal, "*.txt");
      type(map.tfRemote, "*.TXT");
      click(ok(map));
      // sendBrws opens the send options dialog that matches the scheme kind, here the FTP one.
      click(dlg.sendBrws);
      DlgFTFTPOpt opt = window(DlgFTFTPOpt.class);
      Pick.box(opt.cbAscii, true);
      click(ok(opt));
      click(ok(dlg));
      // The built-in Binary row stays after the new template.
      assertEquals("Text Binary", rows(tp.list));
      // Turning SSH on and off again rebuilds the templates tab, and the templates must survive
      // that.
      Pick.box(ftp.cbSSH, true);
      Pick.box(ftp.cbSSH, false);
      assertEquals("Text Binary", rows(te.tab(PgFTTemplates.class).list));
      type(te.tab(PgFTAdvanced.class).tfPacket, "4096");
      te.close();
      // The first file-transfer scheme of the user is stored under node 1.
      PNode node = te.stored("u1").getNode("Schemes\\FileTransfer\\1");
      assertEquals("ftp.host", node.readString("Server", ""));
      assertEquals(1, node.readInt("LineEnd", 0));
      assertEquals(4096, node.readInt("PacketSize", 0));
      // T0 is the "Text" template; its ASCII choice is stored as the option text "ASCII".
      PNode t0 = node.getNode("Templates\\T0");
      assertEquals("ASCII", t0.readString("SendOpts", ""));
      assertEquals("*.TXT", t0.getNode("W0").readString("Remote", ""));

      // Reopening reads the stored tree back into fresh pages.
      te.openScheme(228611);
      PgFTFrontFTP again = te.tab(PgFTFrontFTP.class);
      assertTrue(edt(() -> again.cbPrompt.getState() && again.tfServer.getText().equals("ftp.host")));
      assertEquals("Text Binary", rows(te.tab(PgFTTemplates.class).list));
   }

   @Test
   public void indFileSchemeKeepsItsTablesSettingsAndHostOptionsInRange() throws Exception
   {  te.open("u1");
      te.newScheme(229136);
      newScheme(4);
      PgFTFrontINDDFILE front = te.tab(PgFTFrontINDDFILE.class);
      // The front page shows the system that was picked in the kind dialog as its resource text.
      assertEquals(res("\u0974"), edt(() -> front.lblSystem.getText()));
      type(front.tfModule, "XFILE");
      Pick.item(te.tab(PgFTConvTbl.class).chSend, 1);
      Pick.item(te.tab(PgFTAdvanced.class).chWinState, 2);
      DlgFTTemplate dlg = newTemplate(te.tab(PgFTTemplates.class), "Data");
      click(dlg.sendBrws);
      DlgFTINDOptFull full = window(DlgFTINDOptFull.class);
      // The block size field consumes letters, while cursor keys and Delete pass through.
      assertTrue(refusedKey(full.blkSize, KeyEvent.VK_A, 'a'));
      assertFalse(refusedKey(full.blkSize, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED));
      assertFalse(refusedKey(full.blkSize, KeyEvent.VK_DELETE, '\u007f'));
      // Space type index 2 is written as TRACKS; a space amount of 0 is below the lower bound of
      // 1.
      Pick.item(full.spcType, 2);
      type(full.spcN, "0");
      refused(full, "Please enter a whole number from 1 to 32767");
      type(full.spcN, "10");
      Pick.box(full.recLen, true);
      // 32761 is one above the 32760 limit for record length.
      type(full.recLenVal, "32761");
      refused(full, "Please enter a whole number from 1 to 32760");
      type(full.recLenVal, "80");
      click(ok(full));
      click(ok(dlg));
      te.close();
      PNode node = te.stored("u1").getNode("Schemes\\FileTransfer\\1");
      assertEquals("XFILE", node.readString("HostModule", ""));
      assertEquals(1, node.readInt("ConvSend", 0));
      assertEquals(2, node.readInt("WinState", 0));
      // The send options combine record length, space amount and space type in this order:
      // LRECL(80) SPACE(10) TRACKS.
      assertEquals("LRECL(80) SPACE(10) TRACKS", node.getNode("Templates\\T0").readString("SendOpts", ""));

      te.openScheme(228611);
      PgFTConvTbl ct = te.tab(PgFTConvTbl.class);
      // The chosen send conversion table comes back as index 1 on reopening.
      assertEquals(1, (int) edt(() -> ct.chSend.getSelectedIndex()));
   }

   @Test
   public void recordLengthFieldRefusesLettersButLetsArrowsAndDeleteThrough() throws Exception
   {  te.open("u1");
      newScheme(2);
      click(newTemplate(te.tab(PgFTTemplates.class), "Data").sendBrws);
      // For host system 2 the send options open in the medium dialog.
      DlgFTINDOptMedium med = window(DlgFTINDOptMedium.class);
      // The record length box is checked first so its value field takes keys.
      Pick.box(med.recLen, true);
      assertTrue(refusedKey(med.recLenVal, KeyEvent.VK_A, 'a'));
      assertFalse(refusedKey(med.recLenVal, KeyEvent.VK_HOME, KeyEvent.CHAR_UNDEFINED));
      assertFalse(refusedKey(med.recLenVal, KeyEvent.VK_DELETE, '\u007f'));
   }

   @Test
   public void templateDialogsRefuseDuplicateNamesAndEmptyOrDuplicateMappings() throws Exception
   {  te.open("u1");
      newScheme(0);
      DlgFTTemplate dlg = newTemplate(te.tab(PgFTTemplates.class), "binary");
      // "binary" differs from the built-in "Binary" only in case and is refused, so template names
      // are compared without case.
      refused(dlg, res("\u09a0"));
      type(dlg.name, "Docs");
      click(dlg.wcAdd);
      DlgFTWildcardMap map = window(DlgFTWildcardMap.class);
      // OK on an empty mapping is refused.
      refused(map, "Please enter a value");
      type(map.tfLocal, "*.doc");
      type(map.tfRemote, "*.DOC");
      click(ok(map));
      click(dlg.wcAdd);
      DlgFTWildcardMap again = window(DlgFTWildcardMap.class);
      // This mapping only swaps the case of the first one and is refused as a duplicate.
      type(again.tfLocal, "*.DOC");
      type(again.tfRemote, "*.doc");
      refused(again, res("\u09a1"));
   }

   @Test
   public void binaryTemplateStaysLastAndCannotBeDeleted() throws Exception
   {  te.open("u1");
      // Host system 3 gives the basic options dialog, which is checked at the end.
      newScheme(3);
      PgFTTemplates tp = te.tab(PgFTTemplates.class);
      click(ok(newTemplate(tp, "A")));
      // enableComp is called by hand after setSelectedRow so the buttons follow the new selection.
      edt(() -> { tp.list.setSelectedRow(0); tp.enableComp(); return null; });
      click(ok(newTemplate(tp, "B")));
      // B goes in after A and before Binary.
      assertEquals("A B Binary", rows(tp.list));
      assertFalse(edt(() -> tp.down.isEnabled()));
      edt(() -> { tp.list.setSelectedRow(2); tp.enableComp(); return null; });
      // On the Binary row neither Delete nor Up is enabled, so Binary cannot be removed or moved.
      assertFalse(edt(() -> tp.delete.isEnabled() || tp.up.isEnabled()));
      click(tp.edit);
      DlgFTTemplate dlg = window(DlgFTTemplate.class);
      // The Binary template takes no wildcard mappings.
      assertFalse(edt(() -> dlg.wcAdd.isEnabled()));
      click(dlg.sendBrws);
      assertEquals(DlgFTINDOptBasic.class, window(DlgFTINDOptBasic.class).getClass());
   }

   /**
    * want holds the expected send options for host systems 2, 3 and 4 in that order: 2 and 3 start
    * with "(", 3 keeps only ASCII and LOCAL, and 4 writes values in parentheses.
    */
   @Test
   public void optionsAreWrittenInTheSyntaxOfTheHostSystem()
   {  String[] want = { "(ASCII RECFM F LRECL 80 LOCAL", "(ASCII LOCAL", "ASCII RECFM(F) LRECL(80) SPACE(5,2) CYLINDERS LOCAL" };
      for (int sys = 2; sys <= 4; sys++)
      {  PNode data = SchFT.getNode(0, sys, null);
         SchFT sch = (SchFT) BundleTE.newScheme(228611, 1, null, data);
         FTTemplate t = new FTTemplate(sch);
         // The second argument picks the option set that encodeOptions reads: everything set with
         // true appears in encodeOptions(true).
         t.setAscii(true, true);
         t.setRecFormat(1, true);
         t.setRecLength(true, true);
         t.setSpaceType(1, true);
         t.setSpaceN(5, true);
         t.setSpaceN2(2, true);
         t.setAddOpts("LOCAL", true);
         assertEquals(want[sys - 2], t.encodeOptions(true));
         // APPEND set with false is the only entry in encodeOptions(false); host system 4 writes
         // it without the leading "(".
         t.setAppend(true, false);
         assertEquals(sys == 4 ? "APPEND" : "(APPEND", t.encodeOptions(false));
      }
   }

   @Test
   public void aConversionTableThatIsGoneIsShownAsTheSystemDefaultWithANoteAndFtpTabsOnce() throws Exception
   {  String conf = "hobte{Schemes{FileTransfer{1{Name=Gone;Kind=0;HostSys=2;ConvRecv=7;}2{Name=F;Kind=1;}}}}";
      te.store("u1", conf);
      te.openScheme(228611, "Gone");
      PgFTConvTbl ct = te.tab(PgFTConvTbl.class);
      // The missing table is reported in lblNotFound, and the receive choice falls back to index
      // 0.
      assertEquals(res("\u09bb"), edt(() -> ct.lblNotFound.getText()));
      assertEquals(0, (int) edt(() -> ct.chRecv.getSelectedIndex()));
      te.select(te.path(228611, "F"));
      te.page(PgFTFrontFTP.class);
      // After switching from Gone to scheme F there are exactly three tabs.
      assertEquals(3, te.tabs());
   }
}
