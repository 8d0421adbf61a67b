package hob.te.conf;

import static hob.Gui.*;
import static org.junit.Assert.*;

import hob.te.HobAction;
import hob.tools.PNode;

import java.awt.Checkbox;
import java.awt.event.MouseEvent;

import org.junit.Rule;
import org.junit.Test;

/** The mouse scheme through its sheet, as the program joins it. */
public class ShMouseTest
{
   @Rule public TeDriver te = new TeDriver();

   /** Clicks the button's radio button of the page as a user does: press, then select. */
   private static void button(PgMouse pg, String key) throws Exception
   {  Checkbox cb = (Checkbox)waitFor(() -> find(pg, c -> c instanceof Checkbox
                                              && pg.getResString(key).equals(((Checkbox)c).getLabel())));
      edt(() ->
      {  cb.dispatchEvent(new MouseEvent(cb, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
         return null;
      });
      Pick.box(cb, true);
   }

   private static PanelHA pane(PgMouse pg) throws Exception
   {  return (PanelHA)waitFor(() -> find(pg, c -> c instanceof PanelHA));
   }

   @Test
   public void eachButtonsActionIsStoredAndShownAgain() throws Exception
   {  PgMouse pg = te.openNew(228615, PgMouse.class);
      PanelHA ha = pane(pg);
      Pick.item(ha.chType, HobAction.getActionStr(1));
      TeDriver.type(ha.tfKeySeq, "abc");
      button(pg, "\u0861");
      Pick.item(ha.chType, HobAction.getActionStr(2));
      Pick.item(ha.chAllFK, "PF3");
      button(pg, "\u0862");
      Pick.item(ha.chType, HobAction.getActionStr(3));
      Pick.item(ha.chCmd, "Copy");
      button(pg, "\u0865");
      Pick.item(ha.chType, HobAction.getActionStr(4));
      TeDriver.type(ha.tfURL, "http://host");
      te.close();
      PNode node = te.stored("u1").getNode("Schemes\\Mouse\\1");
      assertEquals("1,abc", node.readString("Btn0", ""));
      assertEquals("2,pf3", node.readString("Btn1", ""));
      assertEquals("3,edit-copy", node.readString("Btn2", ""));
      assertEquals("4,http://host", node.readString("Btn3", ""));
      te.openScheme(228615, "Mouse 1");
      PgMouse again = te.page(PgMouse.class);
      PanelHA ha2 = pane(again);
      assertEquals("abc", edt(() -> ha2.getHAData()));
      button(again, "\u0861");
      assertEquals("PF3", edt(() -> ha2.getHAData()));
   }
}
