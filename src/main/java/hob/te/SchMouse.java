package hob.te;

import hob.lau.Scheme;
import hob.tools.PNode;

/**
 * The mouse scheme (228615): the action string (HobAction.toActStr) of each button: 0 left,
 * 1 centre, 2 right, 3 left double click, stored as "Btn0" to "Btn3" where it is not empty.
 */
public class SchMouse extends Scheme
{  private String[] btns = new String[4];

   public SchMouse()
   {  super(228615);
   }

   public String getBtnData(int btn)
   {  return btns[btn];
   }

   /**
    * A null action is kept as the empty string, the same as a button that onDefault clears or load
    * finds unset.
    */
   public void setBtnData(int btn, String data)
   {  btns[btn] = data == null ? "" : data;
   }

   public void onDefault()
   {  super.onDefault();
      for (int i = 0; i < btns.length; i++)
         btns[i] = "";
   }

   public void save(PNode node)
   {  super.save(node);
      for (int i = 0; i < btns.length; i++)
         node.writeString("Btn" + i, btns[i], "");
   }

   public void load(PNode node)
   {  super.load(node);
      // A button missing from the node is read as empty; it does not keep the action it had
      // before.
      for (int i = 0; i < btns.length; i++)
         btns[i] = node.readString("Btn" + i, "");
   }
}
