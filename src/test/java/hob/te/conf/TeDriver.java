package hob.te.conf;

import static hob.Gui.*;

import hob.hlc.HlSet;
import hob.lau.BundleTE;
import hob.tools.CHM;
import hob.tools.DlgEditFig;
import hob.tools.FigNode;
import hob.tools.HobContext;
import hob.tools.PNode;
import hob.tools.Pg;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import javax.swing.JTabbedPane;

import org.junit.rules.TemporaryFolder;

/**
 * A test's settings folder (as a rule: made before each test, deleted after it), which lists the
 * member u1 below the item g, and the driver of the member configuration on it: opens it through
 * TESat.cfg (with "nomodal"), as the host does, selects tree items by their texts, closes and reads
 * back what was stored.
 */
public class TeDriver extends TemporaryFolder
{
   public DlgEditFig dlg;

   /**
    * TemporaryFolder creates its root only in super.before(), so the file can be written only
    * after that call.
    */
   @Override
   protected void before() throws Throwable
   {  super.before();
      // The DN of g, "o=x", ends the DN of u1, "cn=u1,o=x", so the settings store finds g above
      // u1.
      Files.writeString(new File(getRoot(), "items.properties").toPath(), "u1=cn=u1,o=x\ng=o=x\n");
   }

   /** Opens the member in the stand-alone mode (SatMode "0"). */
   public void open(String id) throws Exception
   {  open(id, null, new Hashtable());
   }

   /** Opens the member; satMode other than null starts outside the stand-alone mode. */
   public void open(String id, String satMode, Hashtable params) throws Exception
   {  edt(() ->
      {  for (java.awt.Window w : java.awt.Window.getWindows())
            w.dispose();
         return null;
      });
      // The feature is written on every open, null included, so the stand-alone mode does not
      // depend on an earlier open.
      HobContext.setFeature("bundleTE", satMode == null ? null : Boolean.TRUE);
      if (satMode != null)
         HobContext.setFeature("SatMode", satMode);
      // This goes into the table given, so a caller's table is changed as well.
      params.put("nomodal", "1");
      // The store reads this test's folder, so the member sees only what this folder holds.
      edt(() -> new TESat().cfg(new Frame(), id, 'u', new HlSet(getRoot()), new PNode(), params));
      dlg = window(DlgEditFig.class);
   }

   /** Opens the member u1 outside the stand-alone mode with only those rights of its own. */
   public void openWithRights(int... rights) throws Exception
   {  PNode conf = new PNode("hobte", null);
      // Only the rights given are written as true; all others keep the default false.
      for (int right : rights)
         conf.writeBool("Right_" + right, true, false);
      // The configuration is stored before open, since cfg reads the member's file when it opens.
      store("u1", conf.encode());
      open("u1", "1", new Hashtable());
   }

   /** The path of the label of the scheme type under Schemes, and the texts below it. */
   public String[] path(int type, String... more)
   {  String[] p = new String[2 + more.length];
      // The first text comes from the dialog's own resources, so the path follows the texts that
      // the dialog shows.
      p[0] = CHM.getResourceString(dlg.getRes(), "\u0455");
      p[1] = BundleTE.getSchemeLabel(type, true);
      System.arraycopy(more, 0, p, 2, more.length);
      return p;
   }

   /** Selects the label of the scheme type and presses New. */
   public void newScheme(int type) throws Exception
   {  select(path(type));
      click("New");
   }

   /** Opens the member u1, creates a scheme of the type and gives its page of the class. */
   public <T extends Pg> T openNew(int type, Class<T> cls) throws Exception
   {  open("u1");
      newScheme(type);
      return page(cls);
   }

   /** Opens the member u1 and selects its first new scheme of the type. */
   public void openScheme(int type) throws Exception
   {  openScheme(type, BundleTE.getSchemeLabel(type, true) + " 1");
   }

   /** Opens the member u1 and selects its scheme of the type of that name. */
   public void openScheme(int type, String name) throws Exception
   {  open("u1");
      select(path(type, name));
   }

   /** The tree node reached from the root by the texts of the path. */
   public FigNode node(String... path) throws Exception
   {  return waitFor(() ->
      {  FigNode n = dlg.getFig().getRoot();
         // This runs inside waitFor: a text that is not there yet gives null, so the walk is tried
         // again until the tree has filled.
         for (String text : path)
         {  FigNode found = null;
            // Where two children have the same text, the later one is taken.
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

   /** Selects the tree node as a click does. */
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
      // The selection is only queued above; the caller goes on after sync.
      sync();
   }

   /**
    * Leaves the shown scheme for the label of its type, so that its sheet is checked, and gives the
    * text of the refusal, which is closed with OK.
    */
   public String refusal(int type) throws Exception
   {  select(path(type));
      return Pick.answer("OK");
   }

   /** The first page of the class that the dialog shows. */
   public <T extends Pg> T page(Class<T> cls) throws Exception
   {  return cls.cast(waitFor(() -> find(dlg, c -> cls.isInstance(c))));
   }

   /** Shows the tab of the shown sheet's page of the class, as a click on it does; null where the sheet has none. */
   public <T extends Pg> T tab(Class<T> cls) throws Exception
   {  waitFor(() -> dlg.getSheet());
      // The first component of the sheet is taken to be its tab pane.
      return edt(() ->
      {  JTabbedPane tabs = (JTabbedPane) dlg.getSheet().getComponent(0);
         for (int i = 0; i < tabs.getTabCount(); i++)
            if (cls.isInstance(tabs.getComponentAt(i)))
            {  tabs.setSelectedIndex(i);
               return cls.cast(tabs.getComponentAt(i));
            }
         return null;
      });
   }

   /** The number of tabs of the shown sheet. */
   public int tabs() throws Exception
   {  return edt(() -> dlg.getSheet().countTabs());
   }

   /** Types the text into the field as a user does: the text, then a key release. */
   public static void type(java.awt.TextField tf, String text) throws Exception
   {  edt(() ->
      {  tf.setText(text);
         // The key release follows setText to imitate typing; the key is 'a' whatever the text
         // was.
         tf.dispatchEvent(new java.awt.event.KeyEvent(tf, java.awt.event.KeyEvent.KEY_RELEASED,
            System.currentTimeMillis(), 0, java.awt.event.KeyEvent.VK_A, 'a'));
         return null;
      });
   }

   /** The tree node reached from the root by child indexes. */
   public FigNode nodeAt(int... path) throws Exception
   {  return edt(() ->
      {  FigNode n = dlg.getFig().getRoot();
         // Unlike node, this reads the tree once and does not wait for children to appear.
         for (int i : path)
            n = n.getChildAt(i);
         return n;
      });
   }

   /**
    * Selects by child indexes as a click does; for example, (0, 0) is the first child of the
    * root's first child.
    */
   public void selectAt(int... path) throws Exception
   {  selectNode(nodeAt(path));
   }

   /** Closes the dialog with its Close button and waits until it is gone. */
   public void close() throws Exception
   {  click(button("Close"));
      // Waits because the dialog may go away only after the click has been handled.
      waitFor(() -> !dlg.isShowing());
   }

   /** Stores the configuration (the text of a PNode) of the member, as the host keeps it. */
   public void store(String id, String conf) throws Exception
   {  new HlSet(getRoot()).putfiles(id, new String[] {"hobte.hxml"}, new byte[][] {conf.getBytes()});
   }

   /** The configuration stored for the member. */
   public PNode stored(String id) throws Exception
   {  return new PNode(Files.readAllBytes(new File(new File(getRoot(), id), "hobte.hxml").toPath()));
   }

   /** The schemes and sessions of the member u1, read from the folder as the program reads them. */
   public BundleTE bundle() throws Exception
   {  return new BundleTE(new PNode(), new HlSet(getRoot()), "u1", 'u');
   }
}
