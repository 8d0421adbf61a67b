/*
 * Opens the configuration dialog: cfg sets default image directories, takes or builds a BundleTE,
 * publishes it as the "bundleTE" feature, and shows a member editor or a session editor. When
 * SatMode is not "0", a worker thread started by cfg waits until the dialog is visible. If the
 * bundle has no scheme of type 229121 and the connection tie reports isNew, it posts an ItemEvent
 * so that onNew runs on the event dispatch thread. The worker and itemStateChanged coordinate
 * through thrdLock.
 */
package hob.te.conf;

import hob.hlc.HlSet;
import hob.hlc.Sat;
import hob.lau.BundleTE;
import hob.lau.SchemeTag;
import hob.lau.Svc;
import hob.tools.AHM;
import hob.tools.DlgEditFig;
import hob.tools.HobContext;
import hob.tools.MessageDialog;
import hob.tools.PNode;
import hob.tools.Tie;

import java.awt.CheckboxMenuItem;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;

public final class TESat
    implements Sat, ItemListener, Runnable
{  private DlgEditFig dlg;  
   private BundleTE bundle;
   /**
    * Hidden menu item used only as the source of the posted ItemEvent, so itemStateChanged can
    * pick out that event.
    */
   private CheckboxMenuItem thrdCmds = new CheckboxMenuItem();
   private Object thrdLock = new Object();   

   public TESat()
   {  thrdCmds.addItemListener(this);
   }

   public int cfg(Frame parent, String smMID, Character smType, HlSet hlset,
                  PNode nodeConnect, Hashtable params)
   {
      if (HobContext.getFeature("image.dir") == null)
	     HobContext.setFeature("image.dir", "/hob/images/");
      if (HobContext.getFeature("usrimage.dir") == null)
         HobContext.setFeature("usrimage.dir", "/images/");
      SchemeTag sessTag;
      if (params != null)
      {  bundle  = (BundleTE)params.get("Bundle");
         sessTag = (SchemeTag)params.get("SessTag");
      } else
      {  bundle = null;
         sessTag = null;
      }
      if (bundle == null)
         try
         {  bundle = new BundleTE(nodeConnect, hlset, smMID, smType);
         } catch (Exception ds_exc )
         { MessageDialog.messageBox(AHM.getNearestFrame(parent), ds_exc.getLocalizedMessage(), 196609);
           // Returns -1 after showing the exception text when the bundle cannot be built; on
           // success cfg returns 0.
           return -1;
         }
      // SatMode is set to "0" only when no bundle was published before this call; later calls
      // leave it as it is.
      if(HobContext.getFeature("bundleTE") == null)
         HobContext.setFeature("SatMode","0");// if empty set emulation mode
      HobContext.setFeature("bundleTE", bundle);
      if (sessTag == null)
         dlg = new DlgEditMember(bundle, parent);
      else
         dlg = new DlgEditSess(bundle, parent, sessTag);
      
      dlg.init(Svc.getResourceBundle((byte) 1));
      
      if(!HobContext.getFeature("SatMode").equals("0"))
      {
    	  // outside emulation mode a new connection scheme is created
    	  // once the dialog is visible
          Thread thrd = new Thread( this, "TESat-1" );
          thrd.setPriority(Thread.MAX_PRIORITY);
          thrd.start( );
      }

      // A non-null "nomodal" entry in params makes the dialog modeless.
      if (params != null && params.get("nomodal") != null)
         dlg.setModal(false);
      dlg.requestFocus();
      dlg.toFront();
      dlg.setVisible(true);
      return 0;
   }
   /**
    * Calls onNew for the Tie from the event dispatch thread.
    */
   public void itemStateChanged(ItemEvent e)
   {  if (e.getSource() == thrdCmds)
         synchronized(thrdLock)
         {
            ((Tie)e.getItem()).onNew();
            thrdLock.notifyAll();
         }
   }
   /**
    * Waits for the dialog to show, then creates a new connection scheme
    * if none exists yet and marks the sheet dirty.
    */
   public void run()
   {
      while (!dlg.isVisible())
         try
         { Thread.sleep(100);
         }
         catch (InterruptedException ie)
         {
            Thread.currentThread().interrupt();
         }
      // The lock is taken before posting, so the listener, which also synchronizes on thrdLock,
      // cannot call notifyAll before this thread is waiting; wait releases the lock and gives up
      // after one second.
      if(bundle.getSchemes(229121, 2, 0, false).length ==0 &&
    		 ((Tie)dlg.getConnectionFigNode().getData()).isNew())
         synchronized (thrdLock)
         {
            Tie ti = (Tie) dlg.getConnectionFigNode().getData();
            EventQueue evtQueue = Toolkit.getDefaultToolkit().getSystemEventQueue();
            evtQueue.postEvent(new ItemEvent(thrdCmds, ItemEvent.ITEM_STATE_CHANGED, ti, 0));

            try
            {
                thrdLock.wait(1000);
            } catch (Exception e)
            {
            }
            // The sheet is marked dirty whether or not onNew finished within the wait.
            dlg.getSheet().setDirty(true);
         }
   }
}
