/*
 * Exercises the connection scheme (229121) for TN3270 and SSH. create opens u1, starts a new
 * scheme, ticks one box in the type dialog and returns the main page. The tests then fill in the
 * main, extra, HOBCOM and WSP pages, close, and compare the stored node with strings joined by
 * spaces. Reopening shows the same widget values. Other tests check the refusals te.refusal
 * reports, and that a stored connection of an unknown sub-type opens with the info page alone.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.hlc.ssh.JDSelFileSSH;
import hob.hlc.ssh.SatSSH;
import hob.tools.CHM;
import hob.tools.PNode;
import hob.tools.PgInfo;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;

import javax.swing.JButton;

import org.junit.Rule;
import org.junit.Test;

/** The connection scheme (229121) through its sheet in the member configuration. */
public class ShConnTest
{
   @Rule public TeDriver te = new TeDriver();

   /** Creates a connection of the protocol that the box of the type dialog chooses. */
   private PgSCTn create(boolean ssh) throws Exception
   {  te.open("u1");
      te.newScheme(229121);
      // The type dialog appears only after newScheme, and the chosen protocol box decides which
      // pages follow.
      DlgConnTyp typ = window(DlgConnTyp.class);
      Pick.box(ssh ? typ.checkHLSSH : typ.check3270, true);
      click(typ.buttonOK);
      return te.page(PgSCTn.class);
   }

   /**
    * The first connection of u1, as a backslash-separated path.
    */
   private PNode stored() throws Exception
   {  return te.stored("u1").getNode("Schemes\\Connection\\1");
   }

   @Test
   public void tn3270SettingsOfAllPagesAreStoredAndShownAgain() throws Exception
   {  PgSCTn tn = create(false);
      TeDriver.type(tn.fldHost, "myhost");
      TeDriver.type(tn.fldPort, "2323");
      TeDriver.type(tn.fldDevice, "LU");
      edt(() ->
      {  tn.fldDevice.setCaretPosition(2);
         // With the caret after "LU", the "sessionname" menu action inserts "#SESSIONNAME#" there,
         // giving "LU#SESSIONNAME#".
         tn.actionPerformed(new ActionEvent(new MenuItem(), ActionEvent.ACTION_PERFORMED, "sessionname"));
         return null;
      });
      Pick.item(tn.chSecurity, 1);
      Pick.box(tn.chkWSPAuth, true);
      PgSCExtraSet ex = te.tab(PgSCExtraSet.class);
      TeDriver.type(ex.fldDiscAfter, "5");
      Pick.item(ex.choiceCdPg, 1);
      Pick.box(ex.chkHostAlm, true);
      Pick.item(ex.choiceScrSz, 7);
      TeDriver.type(ex.fldScrWidth, "100");
      Pick.item(ex.choiceCell, 2);
      PgSCHobcom hc = te.tab(PgSCHobcom.class);
      Pick.box(hc.chkHob, true);
      TeDriver.type(hc.fldName, "hobusr");
      TeDriver.type(hc.fldPwd, "secret");
      TeDriver.type(hc.fldID, "42");
      TeDriver.type(hc.fldPrnDvr, "1F");
      PgSCWSP wsp = te.tab(PgSCWSP.class);
      Pick.box(wsp.chkInheritWSP, false);
      click(wsp.addBtn);
      DlgAddLsServ add = window(DlgAddLsServ.class);
      TeDriver.type(add.server, "wsp1");
      TeDriver.type(add.port, "443");
      click(add.addCl);
      waitFor(() -> !add.isShowing());
      te.close();
      PNode node = stored();
      assertEquals("TN3270", node.readString("SubConnType", ""));
      // Security item 1 is stored as the string "1", and screen size item 7 as 7, together with
      // the typed width 100.
      assertEquals("myhost 2323 LU#SESSIONNAME# 1 5 100 7 2",
         node.readString("Host", "") + " " + node.readInt("Port", 0) + " " + node.readString("DevName", "") + " "
         + node.readString("Security", "") + " " + node.readInt("TimeOutDisc", 0) + " "
         + node.readInt("ScrWidth", 0) + " " + node.readInt("ScrSize", 0) + " " + node.readInt("CellSize", 0));
      // The user name comes back upper-cased, and the driver text "1F" is read as hex: 0x1F = 31.
      assertEquals("HOBUSR 42 31", node.getNode("HOBCOM").readString("UserName", "") + " "
         + node.getNode("HOBCOM").readInt("UserID", 0) + " " + node.getNode("HOBCOM").readInt("PrnDriver", 0));
      assertEquals("wsp1", node.getNode("WSPList\\0").readString("Server", ""));
      te.openScheme(229121);
      PgSCTn tn2 = te.page(PgSCTn.class);
      // The stored security "1" reloads as the item "SSL/TLS".
      assertEquals("myhost 2323 LU#SESSIONNAME# SSL/TLS true", edt(() -> tn2.fldHost.getText() + " "
         + tn2.fldPort.getText() + " " + tn2.fldDevice.getText() + " " + tn2.chSecurity.getSelectedItem() + " "
         + tn2.chkWSPAuth.getState()));
      PgSCExtraSet ex2 = te.tab(PgSCExtraSet.class);
      assertEquals("5 1 true 7 100 2", edt(() -> ex2.fldDiscAfter.getText() + " " + ex2.choiceCdPg.getSelectedIndex()
         + " " + ex2.chkHostAlm.getState() + " " + ex2.choiceScrSz.getSelectedIndex() + " "
         + ex2.fldScrWidth.getText() + " " + ex2.choiceCell.getSelectedIndex()));
      PgSCHobcom hc2 = te.tab(PgSCHobcom.class);
      // The password also comes back upper-cased, "secret" as "SECRET".
      assertEquals("true HOBUSR SECRET 42", edt(() -> hc2.chkHob.getState() + " " + hc2.fldName.getText() + " "
         + hc2.fldPwd.getText() + " " + hc2.fldID.getText()));
      PgSCWSP wsp2 = te.tab(PgSCWSP.class);
      assertEquals("false wsp1 443", edt(() -> wsp2.chkInheritWSP.getState() + " "
         + wsp2.wspMList.getCellText(0, 0) + " " + wsp2.wspMList.getCellText(0, 1)));
   }

   @Test
   public void hobcomTurnedOffAndPresetScreenSizeKeepTheStoredDriverIdAndWidth() throws Exception
   {  PgSCTn tn = create(false);
      TeDriver.type(tn.fldHost, "myhost");
      PgSCExtraSet ex = te.tab(PgSCExtraSet.class);
      Pick.item(ex.choiceScrSz, 7);
      TeDriver.type(ex.fldScrWidth, "100");
      PgSCHobcom hc = te.tab(PgSCHobcom.class);
      Pick.box(hc.chkHob, true);
      TeDriver.type(hc.fldID, "42");
      TeDriver.type(hc.fldPrnDvr, "1F");
      te.close();
      te.openScheme(229121);
      PgSCExtraSet ex2 = te.tab(PgSCExtraSet.class);
      // The reopened scheme gets an empty width, size item 0, an empty ID and HOBCOM turned off,
      // yet the stored width 100, ID 42 and driver 31 stay, while ScrSize becomes 0.
      TeDriver.type(ex2.fldScrWidth, "");
      Pick.item(ex2.choiceScrSz, 0);
      PgSCHobcom hc2 = te.tab(PgSCHobcom.class);
      TeDriver.type(hc2.fldID, "");
      Pick.box(hc2.chkHob, false);
      te.close();
      PNode node = stored();
      assertEquals("0 100 42 31", node.readInt("ScrSize", 0) + " " + node.readInt("ScrWidth", 0) + " "
         + node.getNode("HOBCOM").readInt("UserID", 0) + " " + node.getNode("HOBCOM").readInt("PrnDriver", 0));
   }

   @Test
   public void sshTerminalSettingsAreStoredAndItsButtonOpensTheSshAdministration() throws Exception
   {  PgSCTn tn = create(true);
      // For SSH the security choice has a single item, and the port field is disabled.
      assertEquals(1, edt(() -> tn.chSecurity.getItemCount()).intValue());
      assertFalse(edt(() -> tn.fldPort.isEnabled()));
      TeDriver.type(tn.fldHost, "sshhost");
      click(tn.btnSSHConfig);
      JDSelFileSSH sel = window(JDSelFileSSH.class);
      // Opening the SSH administration sets the static SatSSH.sTheID to the member, here "u1".
      assertEquals("u1", SatSSH.sTheID);
      // The close button is matched by its text from the RcSSH resource bundle.
      String close = CHM.getResourceString(CHM.getResourceBundle("hob.hlc.ssh.res.RcSSH"), "\u010e");
      click(edt(() -> find(sel, c -> c instanceof JButton && ((JButton) c).getText().equals(close))));
      waitFor(() -> !sel.isShowing());
      PgSCExtraSet ex = te.tab(PgSCExtraSet.class);
      Pick.item(ex.choiceTermTyp, 3);
      Pick.box(ex.chk7Bit, true);
      Pick.box(ex.chkTTNCustom, true);
      // The terminal type is picked a second time after the custom box is checked; the assertion
      // that follows checks the custom field is then enabled.
      Pick.item(ex.choiceTermTyp, 3);
      assertTrue(edt(() -> ex.fldTTNCustom.isEnabled()));
      TeDriver.type(ex.fldTTNCustom, "myterm");
      te.close();
      PNode node = stored();
      // Terminal item 3 is stored as 3 and reloads as "VT220"; the custom box is stored as
      // TermTypeNeg 1, with the text under CustData.
      assertEquals("SSH sshhost 3 true 1 myterm", node.readString("SubConnType", "") + " "
         + node.readString("Host", "") + " " + node.readInt("Terminal", 0) + " "
         + node.readBool("Send7Bit", false) + " " + node.readInt("TermTypeNeg", 0) + " "
         + node.readString("CustData", ""));
      te.openScheme(229121);
      PgSCExtraSet ex2 = te.tab(PgSCExtraSet.class);
      assertEquals("VT220 true true myterm", edt(() -> ex2.choiceTermTyp.getSelectedItem() + " "
         + ex2.chk7Bit.getState() + " " + ex2.chkTTNCustom.getState() + " " + ex2.fldTTNCustom.getText()));
   }

   @Test
   public void emptyHostPortOrTimeoutOutOfRangeAndMissingOrDuplicateProxiesAreRefused() throws Exception
   {  PgSCTn tn = create(false);
      TeDriver.type(tn.fldHost, "");
      // Each refusal names the first field that fails, so each case is fixed before the next is
      // set up.
      assertEquals("Please enter a value.", te.refusal(229121));
      TeDriver.type(tn.fldHost, "h");
      TeDriver.type(tn.fldPort, "65535");
      // 65535 lies outside the accepted range of 1 to 65534.
      assertEquals("Please enter a whole number from 1 to 65534.", te.refusal(229121));
      TeDriver.type(tn.fldPort, "23");
      PgSCExtraSet ex = te.tab(PgSCExtraSet.class);
      TeDriver.type(ex.fldKeepAlive, "100");
      // Keep-alive accepts 0 to 99, so 100 is refused.
      assertEquals("Please enter a whole number from 0 to 99.", te.refusal(229121));
      TeDriver.type(ex.fldKeepAlive, "0");
      Pick.item(tn.chSecurity, 1);
      Pick.box(tn.chkWSPAuth, true);
      PgSCWSP wsp = te.tab(PgSCWSP.class);
      Pick.box(wsp.chkInheritWSP, false);
      // With WSP authentication on and inheriting off, an empty server list is refused with this
      // resource message.
      assertEquals(wsp.getResString("\u0561"), te.refusal(229121));
      edt(() -> { wsp.wspMList.addCell(0, 0, "wsp1"); wsp.wspMList.addCell(0, 1, "443"); return null; });
      click(wsp.addBtn);
      DlgAddLsServ add = window(DlgAddLsServ.class);
      TeDriver.type(add.server, "wsp1");
      TeDriver.type(add.port, "443");
      click(add.add);
      // Adding a server already in the list brings up a message; Pick.answer joins the box's
      // labels with spaces, so the formatted message's newlines are turned into spaces before the
      // two are compared.
      assertEquals(CHM.msgFormat(wsp.getResString("\u1000"), new String[] { "wsp1" }).replace('\n', ' '),
         Pick.answer("OK"));
      click(add.cancel);
      waitFor(() -> !add.isShowing());
      Pick.box(tn.chkWSPAuth, false);
      // With WSP authentication off again, the sheet shows three tabs.
      assertEquals(3, te.tabs());
   }

   @Test
   public void connectionOfAnUnknownKindShowsTheInfoPageOnly() throws Exception
   {  PNode root = new PNode("hobte", null);
      PNode conn = new PNode("Connection", null);
      PNode sch = new PNode("1", null);
      sch.writeString("Name", "Old", "");
      // The sub-type "IND$FILE" is not one the sheet knows.
      sch.writeString("SubConnType", "IND$FILE", "");
      conn.addNode(sch);
      PNode schemes = new PNode("Schemes", null);
      schemes.addNode(conn);
      root.addNode(schemes);
      te.store("u1", root.encode());
      te.openScheme(229121, "Old");
      // te.page with PgInfo checks that the info page is showing, and it is the only tab.
      te.page(PgInfo.class);
      assertEquals(1, te.tabs());
   }
}
