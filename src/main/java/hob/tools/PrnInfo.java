package hob.tools;

/**
 * Where a printer of one type prints to. The types, the indexes of the printer choice of
 * PanelPrn: 0 a printer port (<code>name</code> the device), 1 a printer of the system
 * (<code>name</code> the printer, "" the default printer), 2 a printer on the network
 * (<code>name</code> the host, <code>port</code> its TCP port), 3 a file (<code>name</code>),
 * 4 a command that takes the data (<code>name</code>), 5 graphic printing on a printer of the
 * system (<code>name</code> as for 1).
 * <p>
 * A scheme keeps one PrnInfo for each type (<code>newArr</code>) and stores them with
 * <code>save(PNode, String, PrnInfo[])</code> under a child node, one node per type.
 */
public class PrnInfo implements Cloneable
{  public static final int PORT    = 0;
   public static final int SYSTEM  = 1;
   public static final int NETWORK = 2;
   public static final int FILE    = 3;
   public static final int COMMAND = 4;
   public static final int GRAPHIC = 5;
   /** The number of types. */
   public static final int TYPES   = 6;

   public int type;
   /** The device, printer, host, file or command, after the type. */
   public String name = "";
   /** The TCP port of a printer on the network. */
   public int port = 9100;

   public PrnInfo(int type)
   {  this.type = type;
   }

   /** One PrnInfo of each type, at the index of its type. */
   public static PrnInfo[] newArr()
   {  PrnInfo[] arr = new PrnInfo[TYPES];
      for (int i = 0; i < TYPES; i++)
         arr[i] = new PrnInfo(i);
      return arr;
   }

   /** A copy of the array and of its PrnInfos; null gives newArr(). */
   public static PrnInfo[] copyArr(PrnInfo[] arr)
   {  PrnInfo[] copy = newArr();
      // Entries past TYPES are dropped. Null entries, and the indexes a shorter array lacks, keep
      // the new defaults: an array of 3 gives new PrnInfos at 3 to 5.
      for (int i = 0; arr != null && i < arr.length && i < TYPES; i++)
         if (arr[i] != null)
            copy[i] = (PrnInfo)arr[i].clone();
      return copy;
   }

   /** True where the type has all that printing needs: a device, a host, a file or a command. */
   public boolean isComplete()
   {  switch (type)
      {  case PORT:
         case NETWORK:
         case FILE:
         case COMMAND:
            // A blank name counts as missing. SYSTEM and GRAPHIC are complete with "", the default
            // printer.
            return name.trim().length() > 0;
         default:
            return true;
      }
   }

   public void save(PNode node)
   {  node.writeString("Name", name, "");
      node.writeInt("Port", port, 9100);
   }

   public void load(PNode node)
   {  name = node.readString("Name", "");
      port = node.readInt("Port", 9100);
   }

   /** Writes the PrnInfos as the child node of that name, one node per type ("0", "1", ...). */
   public static void save(PNode node, String nodeName, PrnInfo[] arr)
   {  node.delNode(nodeName);
      PNode prns = new PNode(nodeName, null);
      for (int i = 0; arr != null && i < arr.length; i++)
         if (arr[i] != null)
         {  PNode one = new PNode(Integer.toString(i), null);
            arr[i].save(one);
            prns.addNode(one);
         }
      node.addNode(prns);
   }

   /** The PrnInfos of the child node of that name; the defaults where the node lacks them. */
   public static PrnInfo[] load(PNode node, String nodeName)
   {  PrnInfo[] arr = newArr();
      PNode prns = node.getNode(nodeName);
      // Only the nodes "0" to "5" are read; other child nodes are ignored.
      for (int i = 0; prns != null && i < TYPES; i++)
      {  PNode one = prns.getNode(Integer.toString(i));
         if (one != null)
            arr[i].load(one);
      }
      return arr;
   }

   public Object clone()
   {  try
      {  return super.clone();
      } catch (CloneNotSupportedException e)
      {  throw new InternalError(e);
      }
   }
}
