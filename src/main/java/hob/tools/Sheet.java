package hob.tools;

import java.awt.BorderLayout;
import java.awt.Panel;
import java.awt.SystemColor;

import javax.swing.JTabbedPane;

/**
 * The settings of one Tie of a DlgEditFig: a Panel with a tab for each of its Pages. A subclass
 * adds its pages in onAddPages. onCarry carries the settings to (true) and from (false) every
 * page, onProve checks every page, onGreyComps greys the pages of a locked Tie. The sheet is
 * dirty as soon as a page is changed.
 */
public class Sheet extends Panel
{  /** The Tie whose settings the sheet shows. */
   protected Tie tie;
   private JTabbedPane tabs = new JTabbedPane();
   private boolean bDirty;
   /** True once the pages were given the settings; a page added later gets them at once. */
   boolean bCarried;
   /** True while the settings are carried to the pages. */
   boolean bLoading;

   public Sheet(Tie tie)
   {  this.tie = tie;
      setLayout(new BorderLayout());
      add(tabs, BorderLayout.CENTER);
   }

   public Tie getTie()
   {  return tie;
   }

   /**
    * Adds the pages for the Tie. The dialog calls it for a new sheet with null, and, where the
    * sheet of the Tie shown before is of the same class and is kept, with that Tie; the pages
    * that fit both can then stay.
    */
   public void onAddPages(Tie tieOld)
   {
   }

   /** Adds the page as the last tab. */
   public void addPage(Pg pg)
   {  addPage(pg, countTabs());
   }

   /** Adds the page as the tab of that index (at most the number of tabs). */
   public void addPage(Pg pg, int index)
   {  pg.sheet = this;
      if (!pg.isBackgroundSet())
         pg.setBackground(SystemColor.control);
      // Prepared before the tab is made, because init gives the page the name the tab shows.
      pg.prepare();
      // The index is clamped to 0 to the number of tabs: 9 with 3 tabs appends the page.
      tabs.insertTab(pg.getName(), null, pg, null, Math.max(0, Math.min(index, countTabs())));
      // A page added after the sheet was loaded gets the settings at once. bLoading keeps its item
      // events from making it dirty.
      if (bCarried)
      {  bLoading = true;
         try
         {  pg.onCarry(true);
         } finally
         {  bLoading = false;
         }
         // Greyed after carrying, as for the other pages.
         pg.onGreyComps();
      }
      validate();
   }

   /**
    * Removes the tab of that index.
    * @exception IndexOutOfBoundsException there is no such tab
    */
   public void removePage(int index)
   {  tabs.removeTabAt(index);
      validate();
   }

   public void removePages()
   {  tabs.removeAll();
      validate();
   }

   public int countTabs()
   {  return tabs.getTabCount();
   }

   /** The index of the page's tab; -1 where the page is not shown. */
   public int getPanelTabIndex(Pg pg)
   {  return tabs.indexOfComponent(pg);
   }

   /** Carries the settings to (true) or from (false) every page. */
   public void onCarry(boolean load)
   {  if (load)
         bCarried = true;
      // bLoading is true only while loading, and is reset even where a page throws.
      bLoading = load;
      Pg[] pages = getPages();
      try
      {  for (int i = 0; i < pages.length; i++)
            pages[i].onCarry(load);
      } finally
      {  bLoading = false;
      }
   }

   /**
    * Checks every page; the tab of a page whose check fails is shown.
    * @exception ProveException the first failed check
    */
   public void onProve() throws ProveException
   {  Pg[] pages = getPages();
      for (int i = 0; i < pages.length; i++)
         try
         {  pages[i].onProve();
         } catch (ProveException e)
         {  tabs.setSelectedComponent(pages[i]);
            throw e;
         }
   }

   /** Greys or enables the components of every page after the lock of the Tie. */
   public void onGreyComps()
   {  Pg[] pages = getPages();
      for (int i = 0; i < pages.length; i++)
         pages[i].onGreyComps();
   }

   public boolean isDirty()
   {  return bDirty;
   }

   /** Marks the sheet changed; false also marks every page unchanged. */
   public void setDirty(boolean dirty)
   {  bDirty = dirty;
      // clearDirty instead of setDirty(false), so the pages do not call the sheet back.
      if (!dirty)
      {  Pg[] pages = getPages();
         for (int i = 0; i < pages.length; i++)
            pages[i].clearDirty();
      }
      // The dialog hears of every change, to false as well as to true.
      if (tie != null && tie.getDlg() != null)
         tie.getDlg().onSheetDirty(this);
   }

   /** The help page of the page whose tab is shown; null where it names none. */
   public String getHelpURL()
   {  Pg pg = (Pg)tabs.getSelectedComponent();
      return pg == null ? null : pg.getHelpURL();
   }

   /** The page of the tab of that index. */
   public Pg getPage(int index)
   {  return (Pg)tabs.getComponentAt(index);
   }

   /** The pages in the order of their tabs. */
   private Pg[] getPages()
   {  Pg[] pages = new Pg[tabs.getTabCount()];
      for (int i = 0; i < pages.length; i++)
         pages[i] = getPage(i);
      return pages;
   }
}
