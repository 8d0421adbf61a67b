/*
 * Fills the four pages of the others scheme, compares the stored node with its full encoding, and
 * reads the values back after reopening. Other tests cover the HTTP proxy checks, and a default
 * scheme with option MENU=yes that disables New in the session editor. The last test shows whether
 * the VT page appears, depending on the member's Right_22.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.lau.SchemeTag;
import hob.tools.CHM;
import hob.tools.PNode;

import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.ResourceBundle;

import org.junit.Rule;
import org.junit.Test;

/** The others scheme (229133) through its sheet in the member configuration. */
public class ShOthersTest
{
   /**
    * JUnit builds a new instance for each test, so each test gets a TeDriver of its own.
    */
   @Rule public TeDriver te = new TeDriver();

   /**
    * Read anew from the store each time it is called, so it shows the latest stored state.
    */
   private PNode stored() throws Exception
   {  return te.stored("u1").getNode("Schemes\\Others\\1");
   }

   @Test
   public void settingsOfAllPagesAreStoredAndShownAgain() throws Exception
   {  te.open("u1");
      te.newScheme(229133);
      PgOthWin win = te.tab(PgOthWin.class);
      Pick.box(win.cbMenu, false);
      Pick.box(win.cbStBar, false);
      TeDriver.type(win.fldTtlTxt, "HOB ");
      edt(() ->
      {  win.fldTtlTxt.setCaretPosition(4);
         win.actionPerformed(new ActionEvent(win, ActionEvent.ACTION_PERFORMED, "sessionname"));
         return null;
      });
      PgOthUdo udo = te.tab(PgOthUdo.class);
      TeDriver.type(udo.fldKey, "menu");
      TeDriver.type(udo.fldVal, "Yes");
      click(udo.buttAdd);
      PgOthVT vt = te.tab(PgOthVT.class);
      Pick.box(vt.cbKeys, true);
      Pick.item(vt.chChrSet, 1);
      Pick.item(vt.chNatSet, 3);
      TeDriver.type(vt.fldAnsMsg, "vt100");
      Pick.item(vt.chCursor, 1);
      PgOthHTTP http = te.tab(PgOthHTTP.class);
      Pick.box(http.cbUseHttpProxy, true);
      TeDriver.type(http.fldHostName, "proxy");
      TeDriver.type(http.fldPort, "8080");
      te.close();
      // The node encodes as name{key=value;...} with UDO nested the same way. Cleared boxes are
      // stored as 0, and the ticked proxy box as HttpMode=2.
      assertEquals("1{ID=1;Name=Others 1;WMenu=0;WStatusBar=0;WTitle=HOB #sessionname#;VTLockKeys=1;"
         + "VTCharSetMode=1;VTNatSet=3;VTCursor=1;VTAnswerBack=vt100;HttpMode=2;HttpHost=proxy;"
         + "HttpPort=8080;UDO{Count=1;Key_0=menu;Val_0=Yes;}}", stored().encode());
      te.openScheme(229133, "Others 1");
      assertEquals("HOB #sessionname#", te.tab(PgOthWin.class).fldTtlTxt.getText());
      assertFalse(te.tab(PgOthWin.class).cbMenu.getState());
      // Column 1 of the option table holds the value.
      assertEquals("Yes", te.tab(PgOthUdo.class).lstUdo.getCellText(0, 1));
      assertEquals(3, te.tab(PgOthVT.class).chNatSet.getSelectedIndex());
      assertEquals("8080", te.tab(PgOthHTTP.class).fldPort.getText());
   }

   @Test
   public void proxyNeedsHostAndPortWhileDirectNeedsNeither() throws Exception
   {  te.open("u1");
      te.newScheme(229133);
      PgOthHTTP http = te.tab(PgOthHTTP.class);
      Pick.box(http.cbUseHttpProxy, true);
      ResourceBundle res = CHM.getResourceBundle("hob.tools.res.ResTools");
      String[][] cases = {{"", "8080", CHM.getResourceString(res, "\u0503")},
         {"proxy", "65536", CHM.msgFormat(CHM.getResourceString(res, "\u0504"), new Object[] {"1", "65535"})}};
      for (String[] c : cases)
      {  TeDriver.type(http.fldHostName, c[0]);
         TeDriver.type(http.fldPort, c[1]);
         click("Close");
         assertEquals(c[2], Pick.answer("OK"));
         // The refusal's OK is answered, then the question that follows is answered No.
         Pick.answer("No");
      }
      Pick.box(http.cbDirectConn, true);
      // A direct connection disables the port field.
      assertFalse(http.fldPort.isEnabled());
      te.close();
      assertNull(stored().readString("HttpMode", null));
      // In direct mode, HttpMode is not stored, while the refused port 65536 is kept as it was.
      assertEquals("65536", stored().readString("HttpPort", ""));
   }

   @Test
   public void optionMenuYesOfTheDefaultSchemeLocksTheSessionEditor() throws Exception
   {  te.open("u1");
      te.newScheme(229133);
      TeDriver.type(te.tab(PgOthWin.class).tfName, "<default>");
      PgOthUdo udo = te.tab(PgOthUdo.class);
      // The key and value are typed in other cases than in the first test.
      TeDriver.type(udo.fldKey, "MENU");
      TeDriver.type(udo.fldVal, "yes");
      click(udo.buttAdd);
      te.selectAt(0);
      // New, then OK, creates a session.
      click("New");
      click("OK");
      te.close();
      SchemeTag tag = new SchemeTag();
      // The tag names session 1 of the member, of type 32768, and is given to open as SessTag.
      tag.typ = 32768;
      tag.schemeID = 1;
      tag.member = "u1";
      Hashtable params = new Hashtable();
      params.put("SessTag", tag);
      te.open("u1", null, params);
      assertFalse(button("New").isEnabled());
   }

   @Test
   public void vtPageOnlyWithRight22OutsideTheStandAloneMode() throws Exception
   {  for (boolean right : new boolean[] {false, true})
      {  PNode member = new PNode("hobte", null);
         member.writeBool("Right_22", right, false);
         PNode schemes = new PNode("Schemes", null);
         PNode others = new PNode("Others", null);
         PNode sch = new PNode("1", null);
         sch.writeString("Name", "o", "");
         others.addNode(sch);
         schemes.addNode(others);
         member.addNode(schemes);
         te.store("u1", member.encode());
         te.open("u1", "1", new Hashtable());
         te.select(te.path(229133, "o"));
         te.page(PgOthWin.class);
         // With Right_22 the VT page makes four tabs, without it three.
         assertEquals(right ? 4 : 3, te.tabs());
      }
   }
}
