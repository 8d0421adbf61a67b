/*
 * Drives the hotspots scheme through its sheet: front flags, user-defined hotspots and the PF-key
 * format pages for 3270, 5250 and VT. Tests create the scheme with New, reach the sheet from the
 * front page, edit it through the helpers, then close and compare the encoded stored node or
 * reopen it by name. Refusals are answered through Pick.answer, which gives the message text for
 * comparison. parseFormat is also called directly to check which messages bad formats produce.
 */
package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.te.HobAction;

import org.junit.Rule;
import org.junit.Test;

/** The hotspots scheme (228617) through its sheet in the member configuration. */
public class ShHotspotsTest
{
   /**
    * A new driver for each test, as JUnit makes a new instance per test method.
    */
   @Rule public TeDriver te = new TeDriver();

   /** Creates a hotspots scheme and gives its sheet. */
   private ShHotspots create() throws Exception
   {  te.newScheme(228617);
      // The sheet is reached through its front page, so the pages are reached as fields of the
      // sheet.
      return (ShHotspots) te.page(PgHSFront.class).getSheet();
   }

   /** Fills in the user-defined hotspot: its name and a key sequence. */
   private static void hotspot(PgHSUserDef ud, String name, String keys) throws Exception
   {  TeDriver.type(ud.fldName, name);
      // Action type 1 is stored as "1," followed by the key sequence, as in Action_0=1,abc.
      Pick.item(ud.actionPanel.chType, HobAction.getActionStr(1));
      TeDriver.type(ud.actionPanel.tfKeySeq, keys);
   }

   private static void format(PgHSPfKeys pf, String format, int action) throws Exception
   {  TeDriver.type(pf.fldFormat, format);
      Pick.item(pf.cmbAction, action);
      // btnAdd adds the typed format as a new row with the chosen action.
      click(pf.btnAdd);
   }

   @Test
   public void settingsHotspotsAndFormatsAreStoredAndShownAgain() throws Exception
   {  te.open("u1");
      ShHotspots sh = create();
      Pick.box(sh.front.chkUserDef, true);
      Pick.box(sh.front.chkURL, true);
      Pick.box(sh.front.chk3D, true);
      hotspot(sh.userDef, "logon", "abc");
      click(sh.userDef.btnAdd);
      format(sh.pfk3270, "PF#nn#", 2);
      format(sh.pfk5250, "F#fn#", 0);
      format(sh.pfkVT, "#nn#", 1);
      te.close();
      // The PFKeys_1, PFKeys_2 and PFKeys_3 nodes hold the 3270, 5250 and VT formats; the 5250
      // format with action 0 is stored with no Action_0 entry.
      assertEquals("1{ID=1;Name=Hotspots 1;UserDefined=1;URL=1;3D=1;UserHS{Count=1;Name_0=logon;Action_0=1,abc;}"
         + "PFKeys_1{Count=1;Format_0=PF#nn#;Action_0=2;}PFKeys_2{Count=1;Format_0=F#fn#;}"
         + "PFKeys_3{Count=1;Format_0=#nn#;Action_0=1;}}", te.stored("u1").getNode("Schemes\\Hotspots\\1").encode());
      te.openScheme(228617, "Hotspots 1");
      sh = (ShHotspots) te.page(PgHSFront.class).getSheet();
      assertTrue(sh.front.chk3D.getState());
      assertEquals("abc", sh.userDef.list.getCellText(0, 1));
      assertEquals(sh.pfk3270.cmbAction.getItem(2), sh.pfk3270.list.getCellText(0, 1));
      assertEquals("#nn#", sh.pfkVT.list.getCellText(0, 0));
   }

   @Test
   public void badFormatsAreRefusedWithTheirMessages() throws Exception
   {  te.open("u1");
      PgHSPfKeys pf = create().pfk3270;
      TeDriver.type(pf.fldFormat, "PF");
      click(pf.btnAdd);
      // "PF" without a number field is refused on Add; the list stays empty.
      assertEquals(pf.getResString("\u0d18"), Pick.answer("OK"));
      assertEquals(0, pf.list.getNumberOfRows());
      format(pf, "PF#nn#", 0);
      Pick.row(pf.list, 0, pf);
      TeDriver.type(pf.fldFormat, "PF");
      // Update with the same bad format is refused and the row keeps "PF#nn#".
      click(pf.btnUpd);
      assertEquals(pf.getResString("\u0d18"), Pick.answer("OK"));
      assertEquals("PF#nn#", pf.list.getCellText(0, 0));
      // parseFormat gives the message for a bad format and null for one it accepts, such as
      // "##PF#fn#".
      String[][] cases = {{"#xx#", "\u0d16"}, {"PF#nn", "\u0d17"}, {"#fn##nn#", "\u0d19"}};
      for (String[] c : cases)
         assertEquals(pf.getResString(c[1]), pf.parseFormat(c[0]));
      assertNull(pf.parseFormat("##PF#fn#"));
   }

   @Test
   public void frontFlagsAddAndRemoveTheUserDefinedAndPfKeyTabs() throws Exception
   {  te.open("u1");
      ShHotspots sh = create();
      // A new scheme shows four tabs; enabling user-defined hotspots puts its tab at index 1, just
      // after the front page.
      assertEquals(4, te.tabs());
      Pick.box(sh.front.chkUserDef, true);
      assertEquals(1, (int) edt(() -> sh.getPanelTabIndex(sh.userDef)));
      Pick.box(sh.front.chkPFK, false);
      // With user-defined hotspots on and PF keys off, two tabs remain: the front page and the
      // user-defined page.
      assertEquals(2, te.tabs());
      Pick.box(sh.front.chkUserDef, false);
      assertEquals(1, te.tabs());
      te.close();
      te.openScheme(228617, "Hotspots 1");
      // The tab set is rebuilt from the stored flags on reopening.
      assertEquals(1, te.tabs());
   }

   @Test
   public void userHotspotsAreChangedAndRemoved() throws Exception
   {  te.open("u1");
      ShHotspots sh = create();
      Pick.box(sh.front.chkUserDef, true);
      PgHSUserDef ud = sh.userDef;
      // Three hotspots a, b and d are added, each with key sequence 1.
      for (String name : new String[] {"a", "b", "d"})
      {  hotspot(ud, name, "1");
         click(ud.btnAdd);
      }
      Pick.row(ud.list, 0, ud);
      // Row 0, "a", is updated to c with sequence 3.
      hotspot(ud, "c", "3");
      click(ud.btnUpdate);
      hotspot(ud, "b", "4");
      click(ud.btnAdd);
      // Adding the name b again asks whether to replace it; Yes replaces the old b with sequence
      // 4.
      assertEquals(ud.getResString("\u0d09"), Pick.answer("Yes"));
      // Row 2 is "d", so the stored list ends as c then b.
      Pick.row(ud.list, 2, ud);
      click(ud.btnDel);
      te.close();
      assertEquals("UserHS{Count=2;Name_0=c;Action_0=1,3;Name_1=b;Action_1=1,4;}",
         te.stored("u1").getNode("Schemes\\Hotspots\\1\\UserHS").encode());
   }
}
