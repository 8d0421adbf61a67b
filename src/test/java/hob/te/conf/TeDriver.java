package hob.te.conf;

import static hob.Gui.*;

import hob.hlc.HlSet;
import hob.tools.DlgEditFig;
import hob.tools.FigNode;
import hob.tools.HobContext;
import hob.tools.PNode;
import hob.tools.Pg;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

/**
 * Opens the member configuration through TESat.cfg (with "nomodal") on a settings folder, as the
 * host does, selects tree items by their texts, closes and reads back what was stored.
 */
public class TeDriver
{
   public final File dir;
   public DlgEditFig dlg;

   public TeDriver(File dir) throws Exception
   {  this.dir = dir;
   }

   /** Opens the member in the stand-alone mode (SatMode "0"). */
   public DlgEditFig open(String id) throws Exception
   {  return open(id, null, new Hashtable());
   }

   /** Opens the member; satMode other than null starts outside the stand-alone mode. */
   public DlgEditFig open(String id, String satMode, Hashtable params) throws Exception
   {  edt(() ->
      {  for (java.awt.Window w : java.awt.Window.getWindows())
            w.dispose();
         return null;
      });
      HobContext.setFeature("bundleTE", satMode == null ? null : Boolean.TRUE);
      if (satMode != null)
         HobContext.setFeature("SatMode", satMode);
      params.put("nomodal", "1");
      edt(() -> new TESat().cfg(new Frame(), id, 'u', new HlSet(dir), new PNode(), params));
      dlg = window(DlgEditFig.class);
      return dlg;
   }

   /** The tree node reached from the root by the texts of the path. */
   public FigNode node(String... path) throws Exception
   {  return waitFor(() ->
      {  FigNode n = dlg.getFig().getRoot();
         for (String text : path)
         {  FigNode found = null;
            for (int i = 0; i < n.getChildCount(); i++)
               if (n.getChildAt(i).getText().equals(text))
                  found = n.getChildAt(i);
            if (found == null)
               return null;
            n = found;
         }
         return n;
      });
   }

   /** Selects the tree node as a click does, and gives the shown sheet's first page of the class. */
   public void select(String... path) throws Exception
   {  FigNode n = node(path);
      selectNode(n);
   }

   /** Selects as a click does: later on the event thread, since a refused change shows a box. */
   private void selectNode(FigNode n) throws Exception
   {  java.awt.EventQueue.invokeLater(() ->
      {  try
         {  dlg.getFig().setSelected(n);
         } catch (java.beans.PropertyVetoException e)
         {
         }
      });
      sync();
   }

   public <T extends Pg> T page(Class<T> cls) throws Exception
   {  return cls.cast(waitFor(() -> find(dlg, c -> cls.isInstance(c))));
   }

   public Component pageOf(Class<?> cls) throws Exception
   {  return waitFor(() -> find(dlg, c -> cls.isInstance(c)));
   }

   /** Types the text into the field as a user does: the text, then a key release. */
   public static void type(java.awt.TextField tf, String text) throws Exception
   {  edt(() ->
      {  tf.setText(text);
         tf.dispatchEvent(new java.awt.event.KeyEvent(tf, java.awt.event.KeyEvent.KEY_RELEASED,
            System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_A, 'a'));
         return null;
      });
   }

   /** The tree node reached from the root by child indexes. */
   public FigNode nodeAt(int... path) throws Exception
   {  return edt(() ->
      {  FigNode n = dlg.getFig().getRoot();
         for (int i : path)
            n = n.getChildAt(i);
         return n;
      });
   }

   public void selectAt(int... path) throws Exception
   {  selectNode(nodeAt(path));
   }

   /** Closes the dialog with its Close button and waits until it is gone. */
   public void close() throws Exception
   {  click(button("Close"));
      waitFor(() -> !dlg.isShowing());
   }

   /** The configuration stored for the member. */
   public PNode stored(String id) throws Exception
   {  return new PNode(Files.readAllBytes(new File(new File(dir, id), "hobte.hxml").toPath()));
   }
}
