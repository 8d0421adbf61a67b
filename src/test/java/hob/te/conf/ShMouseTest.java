package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.lau.BundleTE;
import hob.te.HobAction;
import hob.tools.CHM;
import hob.tools.PNode;

import java.awt.Checkbox;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The mouse scheme through its sheet, as the program joins it. */
public class ShMouseTest
{
   @Rule public TemporaryFolder tmp = new TemporaryFolder();
   private TeDriver te;

   @Before
   public void setUp() throws Exception
   {  te = new TeDriver(tmp.getRoot());
   }

   @After
   public void tearDown() throws Exception
   {  if (te.dlg != null)
         edt(() -> { te.dlg.dispose(); return null; });
   }

   private String[] path() throws Exception
   {  return new String[] { CHM.getResourceString(te.dlg.getRes(), "\u0455"),
                            BundleTE.getSchemeLabel(228615, true) };
   }

   /** Clicks the button's radio button of the page as a user does: press, then select. */
   private static void button(PgMouse pg, String key) throws Exception
   {  Checkbox cb = (Checkbox)waitFor(() -> find(pg, c -> c instanceof Checkbox
                                              && pg.getResString(key).equals(((Checkbox)c).getLabel())));
      edt(() ->
      {  cb.dispatchEvent(new MouseEvent(cb, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
         return null;
      });
      ShDispTest.check(cb, true);
   }

   private static PanelHA pane(PgMouse pg) throws Exception
   {  return (PanelHA)waitFor(() -> find(pg, c -> c instanceof PanelHA));
   }

   @Test
   public void eachButtonsActionIsStoredAndShownAgain() throws Exception
   {  te.open("u1");
      te.select(path());
      click("New");
      PgMouse pg = te.page(PgMouse.class);
      PanelHA ha = pane(pg);
      ShAPITest.choose(ha.chType, HobAction.getActionStr(1));
      TeDriver.type(ha.tfKeySeq, "abc");
      button(pg, "\u0861");
      ShAPITest.choose(ha.chType, HobAction.getActionStr(2));
      ShAPITest.choose(ha.chAllFK, "PF3");
      button(pg, "\u0862");
      ShAPITest.choose(ha.chType, HobAction.getActionStr(3));
      ShAPITest.choose(ha.chCmd, "Copy");
      button(pg, "\u0865");
      ShAPITest.choose(ha.chType, HobAction.getActionStr(4));
      TeDriver.type(ha.tfURL, "http://host");
      te.close();
      PNode node = te.stored("u1").getNode("Schemes\\Mouse\\1");
      assertEquals("1,abc", node.readString("Btn0", ""));
      assertEquals("2,pf3", node.readString("Btn1", ""));
      assertEquals("3,edit-copy", node.readString("Btn2", ""));
      assertEquals("4,http://host", node.readString("Btn3", ""));
      te.open("u1");
      te.select(path()[0], path()[1], "Mouse 1");
      PgMouse again = te.page(PgMouse.class);
      PanelHA ha2 = pane(again);
      assertEquals("abc", edt(() -> ha2.getHAData()));
      button(again, "\u0861");
      assertEquals("PF3", edt(() -> ha2.getHAData()));
   }
}
