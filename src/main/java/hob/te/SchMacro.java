package hob.te;

import hob.lau.Scheme;
import hob.tools.PNode;

import java.util.Vector;

/**
 * The macro scheme (228619): its commands in order, each the text of one line of the macro
 * language (see Macro). They are stored as "NumCmds" and "Cmd0", "Cmd1", ...
 */
public class SchMacro extends Scheme
{  private Vector<String> cmds = new Vector<String>();

   public SchMacro()
   {  super(228619);
   }

   public int getNumCmds()
   {  return cmds.size();
   }

   public String getCmd(int index)
   {  return cmds.elementAt(index);
   }

   /** Appends the command. */
   public void addCmd(String cmd)
   {  cmds.addElement(cmd);
   }

   public void remAllCmds()
   {  cmds.removeAllElements();
   }

   public void onDefault()
   {  super.onDefault();
      cmds.removeAllElements();
   }

   public void save(PNode node)
   {  super.save(node);
      node.writeInt("NumCmds", cmds.size(), 0);
      for (int i = 0; i < cmds.size(); i++)
         node.writeString("Cmd" + i, cmds.elementAt(i), null);
   }

   public void load(PNode node)
   {  super.load(node);
      // Cleared first, so a load replaces the commands and never appends to them.
      cmds.removeAllElements();
      // NumCmds decides how many commands are read; a missing "Cmd" entry reads as "".
      int n = node.readInt("NumCmds", 0);
      for (int i = 0; i < n; i++)
         cmds.addElement(node.readString("Cmd" + i, ""));
   }
}
