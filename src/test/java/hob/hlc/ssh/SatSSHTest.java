/*
 * Drives the SSH configuration of user u1 end to end through its dialogs, on a temporary folder
 * that serves as the HlSet root. setUp lists u1 and g in items.properties, each with a
 * distinguished name, and sets the file name to "hobe", so a member's settings lie in
 * <folder>/<id>/hobe. start runs SatSSH.cfg on another thread while the test clicks through the
 * windows it opens. close presses the closing button and expects cfg to return 0; each test then
 * reads the files that were written.
 */
package hob.hlc.ssh;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.hlc.HlSet;
import hob.tools.PNode;

import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The SSH administration through SatSSH.cfg and its dialogs, on a temporary settings folder. */
public class SatSSHTest
{
   @Rule public TemporaryFolder tmp = new TemporaryFolder();
   private File dir;
   private final ResourceBundle res = ResourceBundle.getBundle("hob.hlc.ssh.res.RcSSH", java.util.Locale.ENGLISH);

   @Before
   public void setUp() throws Exception
   {  dir = tmp.getRoot();
      Files.writeString(new File(dir, "items.properties").toPath(), "u1=cn=u1,o=x\ng=o=x\n");
      SatSSH.sFile = "hobe";
   }

   private void put(String id, String name, String content) throws Exception
   {  new File(dir, id).mkdirs();
      Files.writeString(new File(new File(dir, id), name).toPath(), content);
   }

   private File file(String id, String name)
   {  return new File(new File(dir, id), name);
   }

   private CompletableFuture<Integer> start()
   {  HlSet hlSet = new HlSet(dir);
      // supplyAsync keeps the test thread free to drive the modal dialogs that cfg shows; cfg's
      // return code becomes the future's value.
      return CompletableFuture.supplyAsync(() ->
         new SatSSH().cfg(new Frame(), "u1", 'u', hlSet, new PNode(), new Hashtable()));
   }

   private JDSelFileSSH selectRow(int row) throws Exception
   {  JDSelFileSSH sel = window(JDSelFileSSH.class);
      // The row is selected on the event thread, as Swing requires.
      edt(() -> { sel.jtDN.setRowSelectionInterval(row, row); return null; });
      return sel;
   }

   private void close(CompletableFuture<Integer> cfg) throws Exception
   {  click(res.getString("\u010e"));
      // Waits at most 10 s for cfg to end, so a dialog left open fails the test instead of hanging
      // it.
      assertEquals(0, cfg.get(10, TimeUnit.SECONDS).intValue());
   }

   private static Properties props(File f) throws Exception
   {  Properties p = new Properties();
      p.load(new ByteArrayInputStream(Files.readAllBytes(f.toPath())));
      return p;
   }

   @Test
   public void editOwnConfigurationIsShownAndSaved() throws Exception
   {  put("u1", "hobe", "ciphers=arcfour\nmacs=hmac-sha1\nport=2222\nstricthostkeychecking=ask\n"
                      + "compression=yes\ncompressionlevel=6\npasswordauthentication=no\n"
                      + "pubkeyauthentication=no\nkbdinteractiveauthentication=yes\n");
      CompletableFuture<Integer> cfg = start();
      selectRow(0);
      // Values read from u1's file set the shown choices: combo indexes 2, 3 and 3, and arcfour as
      // the first cipher.
      click(res.getString("\u1027"));
      JDSSH dlg = window(JDSSH.class);
      assertEquals(2, (int) edt(() -> dlg.jcHostAuthent.getSelectedIndex()));
      assertEquals(3, (int) edt(() -> dlg.jcClientAuthent.getSelectedIndex()));
      assertEquals(3, (int) edt(() -> dlg.jcDataCompr.getSelectedIndex()));
      assertEquals("arcfour", edt(() -> dlg.jtCiph.getValueAt(0, 0)));
      // Compression index 2 is written back as compressionlevel 3, and the untouched keys keep
      // their values.
      edt(() -> { dlg.jtPort.setText("2022"); dlg.jcDataCompr.setSelectedIndex(2); return null; });
      click(dlg.jbOK);
      click(uiManagerText("OptionPane.yesButtonText"));
      close(cfg);
      Properties p = props(file("u1", "hobe"));
      assertEquals("2022", p.getProperty("port"));
      assertEquals("ask", p.getProperty("stricthostkeychecking"));
      assertEquals("3", p.getProperty("compressionlevel"));
      assertEquals("yes", p.getProperty("kbdinteractiveauthentication"));
      assertEquals("arcfour", p.getProperty("ciphers"));
   }

   /** Closes the option pane that shows with its OK and gives its title. */
   private static String answer() throws Exception
   {  java.awt.Dialog box = waitFor(() -> java.util.Arrays.stream(java.awt.Window.getWindows()).filter(w -> w.isShowing()
         && find(w, c -> c instanceof JOptionPane) != null).map(w -> (java.awt.Dialog) w).findFirst().orElse(null));
      click(find(box, c -> c instanceof javax.swing.JButton && ((javax.swing.JButton) c).getText().equals(uiManagerText("OptionPane.okButtonText"))));
      // The probe returns a Boolean, and waitFor keeps polling while it is false.
      waitFor(() -> !box.isShowing());
      return box.getTitle();
   }

   private static String uiManagerText(String key)
   {  return javax.swing.UIManager.getString(key, java.util.Locale.getDefault());
   }

   @Test
   public void newConfigurationIsCheckedThenSavedWhileInheritedOnlyViewed() throws Exception
   {  put("g", "hobe", "ciphers=aes128-cbc\nmacs=hmac-md5\nport=22\n");
      CompletableFuture<Integer> cfg = start();
      JDSelFileSSH sel = selectRow(0);
      assertEquals(res.getString("\u0122"), edt(() -> sel.jbEditShow.getText()));
      assertFalse(edt(() -> sel.jbDel.isEnabled()));
      click(res.getString("\u0121"));
      JDSSH dlg = window(JDSSH.class);
      // A port of 70000 is refused with a message box.
      edt(() -> { dlg.jtPort.setText("70000"); return null; });
      click(dlg.jbOK);
      answer();
      edt(() ->
      {  dlg.jtPort.setText("2200");
         for (int i = 0; i < dlg.jtMac.getRowCount(); i++)
            dlg.jtMac.setValueAt(Boolean.FALSE, i, 1);
         return null;
      });
      // With every MAC unticked, the message box has the dialog's title and the dialog stays open;
      // ticking row 1 lets the save pass and writes macs=hmac-md5.
      click(dlg.jbOK);
      assertEquals(edt(() -> dlg.getTitle()), answer());
      assertTrue(edt(() -> dlg.isShowing()));
      edt(() -> { dlg.jtMac.setValueAt(Boolean.TRUE, 1, 1); return null; });
      click(dlg.jbOK);
      close(cfg);
      Properties p = props(file("u1", "hobe"));
      assertEquals("2200", p.getProperty("port"));
      assertEquals("hmac-md5", p.getProperty("macs"));
      assertEquals("aes128-cbc,aes192-cbc,aes256-cbc,arcfour,3des-cbc", p.getProperty("ciphers"));
      // The inherited file of g must stay byte for byte as written.
      assertEquals("ciphers=aes128-cbc\nmacs=hmac-md5\nport=22\n",
                   Files.readString(file("g", "hobe").toPath()));
   }

   @Test
   public void eachConfigurationShowsItsOwnCiphers() throws Exception
   {  put("u1", "hobe", "ciphers=arcfour\npasswordauthentication=yes\n");
      put("g", "hobe", "passwordauthentication=yes\n");
      CompletableFuture<Integer> cfg = start();
      // Row 0 is u1's own file with arcfour first; row 1 is g's file, which has no ciphers and
      // shows aes128-cbc first.
      for (String first : new String[] {"arcfour", "aes128-cbc"})
      {  JDSelFileSSH sel = selectRow(first.equals("arcfour") ? 0 : 1);
         click(sel.jbEditShow);
         JDSSH dlg = window(JDSSH.class);
         assertEquals(first, edt(() -> dlg.jtCiph.getValueAt(0, 0)));
         click(dlg.jbCnc);
      }
      close(cfg);
   }

   @Test
   public void unreadableSettingsEndWithAnError() throws Exception
   {  File items = new File(dir, "items.properties");
      // A folder in place of items.properties makes reading fail, and cfg returns -6 without
      // showing a window.
      items.delete();
      items.mkdir();
      assertEquals(-6, start().get(10, TimeUnit.SECONDS).intValue());
   }

   @Test
   public void deleteOwnConfiguration() throws Exception
   {  put("u1", "hobe", "port=22\n");
      CompletableFuture<Integer> cfg = start();
      selectRow(0);
      click(res.getString("\u1011"));
      click(uiManagerText("OptionPane.yesButtonText"));
      JDSelFileSSH sel = window(JDSelFileSSH.class);
      assertEquals(0, (int) edt(() -> sel.jtDN.getRowCount()));
      close(cfg);
      assertFalse(file("u1", "hobe").exists());
   }

   @Test
   public void knownHostsNewImportHexAndExport() throws Exception
   {  File in = tmp.newFile("keys");
      // The bytes 0x41, 0xFF and 0x0A include one above 0x7F and a line feed, to show that they
      // are stored and exported unchanged.
      Files.write(in.toPath(), new byte[] {0x41, (byte) 0xff, 0x0a});
      CompletableFuture<Integer> cfg = start();
      JDSelFileSSH sel = window(JDSelFileSSH.class);
      edt(() -> { sel.jrbKnownHosts.setSelected(true); return null; });
      click(res.getString("\u0121"));
      JDAttribute att = window(JDAttribute.class);
      assertEquals(res.getString("\u0100"), edt(() -> new JDAttribute(new Frame(), new PNode(), null, 10).JBOk.getText()));
      click(att.JBGet);
      chooseFile(in);
      edt(() -> { att.JRHex.setSelected(true); return null; });
      // The hex view writes each byte as two upper-case digits followed by a blank, so three bytes
      // give "41 FF 0A ".
      assertEquals("41 FF 0A ", edt(() -> att.JTAValue.getText()));
      click(att.JBOk);
      click(uiManagerText("OptionPane.yesButtonText"));
      click(uiManagerText("OptionPane.yesButtonText"));
      window(JDSelFileSSH.class);
      // The known hosts of u1 are stored raw in <folder>/u1/hobf.
      assertArrayEquals(new byte[] {0x41, (byte) 0xff, 0x0a}, Files.readAllBytes(file("u1", "hobf").toPath()));

      selectRow(0);
      click(res.getString("\u1027"));
      JDAttribute edit = window(JDAttribute.class);
      File out = new File(dir, "out");
      click(edit.JBSave);
      chooseFile(out);
      click(edit.JBCnc);
      close(cfg);
      assertArrayEquals(new byte[] {0x41, (byte) 0xff, 0x0a}, Files.readAllBytes(out.toPath()));
   }

   private static void chooseFile(File f) throws Exception
   {  waitFor(() ->
      {  for (java.awt.Window w : java.awt.Window.getWindows())
            if (w.isShowing())
            {  JFileChooser fc = (JFileChooser) find(w, c -> c instanceof JFileChooser);
               if (fc != null)
               {  fc.setSelectedFile(f);
                  fc.approveSelection();
                  return true;
               }
            }
         return false;
      });
      // After sync, the chooser's result has reached the dialog before the next step.
      sync();
   }
}
