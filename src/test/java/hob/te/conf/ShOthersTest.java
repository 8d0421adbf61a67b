package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.lau.BundleTE;
import hob.lau.SchemeTag;
import hob.tools.CHM;
import hob.tools.PNode;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.ResourceBundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The others scheme (229133) through its sheet in the member configuration. */
public class ShOthersTest
{
   @Rule public TemporaryFolder tmp = new TemporaryFolder();
   private TeDriver te;

   @Before
   public void setUp() throws Exception
   {  Files.writeString(new File(tmp.getRoot(), "items.properties").toPath(), "u1=cn=u1,o=x\n");
      te = new TeDriver(tmp.getRoot());
   }

   @After
   public void tearDown() throws Exception
   {  if (te.dlg != null)
         edt(() -> { te.dlg.dispose(); return null; });
   }

   private String[] path() throws Exception
   {  return new String[] {CHM.getResourceString(te.dlg.getRes(), "\u0455"), BundleTE.getSchemeLabel(229133, true)};
   }

   /** Creates an others scheme, which is then shown. */
   private void create() throws Exception
   {  te.select(path());
      click("New");
   }

   private PNode stored() throws Exception
   {  return te.stored("u1").getNode("Schemes\\Others\\1");
   }

   @Test
   public void settingsOfAllPagesAreStoredAndShownAgain() throws Exception
   {  te.open("u1");
      create();
      PgOthWin win = Pick.tab(te, PgOthWin.class);
      Pick.box(win.cbMenu, false);
      Pick.box(win.cbStBar, false);
      TeDriver.type(win.fldTtlTxt, "HOB ");
      edt(() ->
      {  win.fldTtlTxt.setCaretPosition(4);
         win.actionPerformed(new ActionEvent(win, ActionEvent.ACTION_PERFORMED, "sessionname"));
         return null;
      });
      PgOthUdo udo = Pick.tab(te, PgOthUdo.class);
      TeDriver.type(udo.fldKey, "menu");
      TeDriver.type(udo.fldVal, "Yes");
      click(udo.buttAdd);
      PgOthVT vt = Pick.tab(te, PgOthVT.class);
      Pick.box(vt.cbKeys, true);
      Pick.item(vt.chChrSet, 1);
      Pick.item(vt.chNatSet, 3);
      TeDriver.type(vt.fldAnsMsg, "vt100");
      Pick.item(vt.chCursor, 1);
      PgOthHTTP http = Pick.tab(te, PgOthHTTP.class);
      Pick.box(http.cbUseHttpProxy, true);
      TeDriver.type(http.fldHostName, "proxy");
      TeDriver.type(http.fldPort, "8080");
      te.close();
      assertEquals("1{ID=1;Name=Others 1;WMenu=0;WStatusBar=0;WTitle=HOB #sessionname#;VTLockKeys=1;"
         + "VTCharSetMode=1;VTNatSet=3;VTCursor=1;VTAnswerBack=vt100;HttpMode=2;HttpHost=proxy;"
         + "HttpPort=8080;UDO{Count=1;Key_0=menu;Val_0=Yes;}}", stored().encode());
      te.open("u1");
      te.select(path()[0], path()[1], "Others 1");
      assertEquals("HOB #sessionname#", Pick.tab(te, PgOthWin.class).fldTtlTxt.getText());
      assertFalse(Pick.tab(te, PgOthWin.class).cbMenu.getState());
      assertEquals("Yes", Pick.tab(te, PgOthUdo.class).lstUdo.getCellText(0, 1));
      assertEquals(3, Pick.tab(te, PgOthVT.class).chNatSet.getSelectedIndex());
      assertEquals("8080", Pick.tab(te, PgOthHTTP.class).fldPort.getText());
   }

   @Test
   public void proxyNeedsHostAndPortWhileDirectNeedsNeither() throws Exception
   {  te.open("u1");
      create();
      PgOthHTTP http = Pick.tab(te, PgOthHTTP.class);
      Pick.box(http.cbUseHttpProxy, true);
      ResourceBundle res = CHM.getResourceBundle("hob.tools.res.ResTools");
      String[][] cases = {{"", "8080", CHM.getResourceString(res, "\u0503")},
         {"proxy", "65536", CHM.msgFormat(CHM.getResourceString(res, "\u0504"), new Object[] {"1", "65535"})}};
      for (String[] c : cases)
      {  TeDriver.type(http.fldHostName, c[0]);
         TeDriver.type(http.fldPort, c[1]);
         click("Close");
         assertEquals(c[2], Pick.answer("OK"));
         Pick.answer("No");
      }
      Pick.box(http.cbDirectConn, true);
      assertFalse(http.fldPort.isEnabled());
      te.close();
      assertNull(stored().readString("HttpMode", null));
      assertEquals("65536", stored().readString("HttpPort", ""));
   }

   @Test
   public void optionMenuYesOfTheDefaultSchemeLocksTheSessionEditor() throws Exception
   {  te.open("u1");
      create();
      TeDriver.type(Pick.tab(te, PgOthWin.class).tfName, "<default>");
      PgOthUdo udo = Pick.tab(te, PgOthUdo.class);
      TeDriver.type(udo.fldKey, "MENU");
      TeDriver.type(udo.fldVal, "yes");
      click(udo.buttAdd);
      te.selectAt(0);
      click("New");
      click("OK");
      te.close();
      SchemeTag tag = new SchemeTag();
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
         new File(tmp.getRoot(), "u1").mkdirs();
         Files.writeString(new File(tmp.getRoot(), "u1/hobte.hxml").toPath(), member.encode());
         te.open("u1", "1", new Hashtable());
         te.select(path()[0], path()[1], "o");
         PgOthWin win = te.page(PgOthWin.class);
         assertEquals(right ? 4 : 3, (int) edt(() -> win.getSheet().countTabs()));
         edt(() -> { te.dlg.dispose(); return null; });
      }
   }
}
