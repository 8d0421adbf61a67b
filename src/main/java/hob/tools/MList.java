package hob.tools;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A list of rows with several columns under a line of headings.
 * <p>
 * Rows are made with <code>addCell</code>: a row index equal to the number of rows appends a
 * row, a smaller one changes a cell of that row. A click selects a row (with Ctrl or Shift in
 * multiple mode also more rows) and sends an ItemEvent whose item is the row index (an Integer);
 * a double click or Enter sends an ActionEvent whose command is the text of the row's first
 * cell. Selecting rows from the program sends no event. Where sorting is allowed, a click on a
 * heading sorts the rows by that column, a second click in the other direction.
 * <p>
 * <code>getListItems</code> gives every row as one string of its cells joined by tabs;
 * <code>setListItems</code> takes such strings back.
 */
public class MList extends Panel
    implements ItemSelectable
{
   /** Joins the cells of a row in getListItems and setListItems. */
   public static final char CELL_SEP = '\t';

   private static final int DEF_COL_WIDTH = 100;
   private static final int VISIBLE_ROWS = 6;
   private static final int IMG_GAP = 2;

   /** One row: its cells, their images and whether it is selected. */
   private static final class Row
   {  String[] text;
      Image[] img;
      boolean sel;

      Row(int cols)
      {  text = new String[cols];
         img = new Image[cols];
      }
   }

   private int cols;
   private String[] headings;
   private int[] colSizes;
   private ArrayList<Row> rows = new ArrayList<>();
   private boolean multi;
   private boolean allowSorting;
   private int sortCol = -1;
   private boolean sortAsc = true;
   /** The row with the focus mark, where keys act. */
   private int focusRow = -1;
   /** The row where a Shift range starts. */
   private int anchorRow = -1;

   private ItemListener itemListener;
   private ActionListener actionListener;

   private Body body = new Body();
   private Scrollbar vBar = new Scrollbar(Scrollbar.VERTICAL);
   private Scrollbar hBar = new Scrollbar(Scrollbar.HORIZONTAL);

   /** A list of that many columns with single selection. */
   public MList(int cols)
   {  this(cols, false);
   }

   /** A list of that many columns; multi allows to select several rows. */
   public MList(int cols, boolean multi)
   {  this.cols = Math.max(1, cols);
      this.multi = multi;
      headings = new String[this.cols];
      for (int i = 0; i < this.cols; i++)
         headings[i] = "";
      setLayout(new BorderLayout());
      add(body, BorderLayout.CENTER);
      add(vBar, BorderLayout.EAST);
      add(hBar, BorderLayout.SOUTH);
      hBar.setVisible(false);
      AdjustmentListener scroll = new AdjustmentListener()
      {  public void adjustmentValueChanged(AdjustmentEvent e)
         {  body.repaint();
         }
      };
      // The body reads the bar values when it paints, so any scroll only needs a repaint.
      vBar.addAdjustmentListener(scroll);
      hBar.addAdjustmentListener(scroll);
   }

   // ---------------------------------------------------------------- columns

   public void setHeading(String heading, int col)
   {  if (col >= cols)
         setColumnCount(col + 1);
      headings[col] = heading == null ? "" : heading;
      body.repaint();
   }

   public void setHeadings(String[] headings) throws PropertyVetoException
   {  if (headings.length > cols)
         setColumnCount(headings.length);
      for (int i = 0; i < headings.length; i++)
         this.headings[i] = headings[i] == null ? "" : headings[i];
      body.repaint();
   }

   /** The widths of the columns in pixels; the last column also takes the room left over. */
   public void setColumnSizes(int[] sizes) throws PropertyVetoException
   {  if (sizes.length > cols)
         setColumnCount(sizes.length);
      colSizes = sizes.clone();
      invalidate();
      validate();
      body.repaint();
   }

   private synchronized void setColumnCount(int n)
   {  String[] h = new String[n];
      for (int i = 0; i < n; i++)
         h[i] = i < cols ? headings[i] : "";
      headings = h;
      for (Row r : rows)
      {  String[] t = new String[n];
         Image[] im = new Image[n];
         // Copies cols entries, so n must not be smaller than cols; every caller grows the count.
         System.arraycopy(r.text, 0, t, 0, cols);
         System.arraycopy(r.img, 0, im, 0, cols);
         r.text = t;
         r.img = im;
      }
      cols = n;
   }

   /**
    * Negative sizes count as 0; columns with no size get 100 pixels.
    */
   private int colWidth(int col)
   {  return colSizes != null && col < colSizes.length ? Math.max(0, colSizes[col]) : DEF_COL_WIDTH;
   }

   private int totalColWidth()
   {  int w = 0;
      for (int i = 0; i < cols; i++)
         w += colWidth(i);
      return w;
   }

   // ---------------------------------------------------------------- modes

   /** Whether a click on a heading sorts the rows; off at first. */
   public void setAllowSorting(boolean allow)
   {  allowSorting = allow;
   }

   /** Whether several rows can be selected; turning it off keeps only the first selected row. */
   public synchronized void setMultipleMode(boolean multi)
   {  this.multi = multi;
      if (!multi)
      {  int first = getSelectedRow();
         for (int i = 0; i < rows.size(); i++)
            rows.get(i).sel = i == first;
      }
      body.repaint();
   }

   // ---------------------------------------------------------------- rows

   /** Sets the text of the cell; row = number of rows appends a row (larger ones fill the gap). */
   public void addCell(int row, int col, String text)
   {  addCell(row, col, text, null);
   }

   /** Sets the text and the image (null for none) shown left of the text of the cell. */
   public void addCell(int row, int col, String text, Image img)
   {  if (row < 0 || col < 0)
         throw new IndexOutOfBoundsException("cell " + row + "," + col);
      synchronized (this)
      {  if (col >= cols)
            setColumnCount(col + 1);
         // Rows missing before the given one are added empty: row 5 in a list of 2 rows adds rows
         // 2 to 5. They are made after the column count may have grown, so they have every column.
         while (rows.size() <= row)
            rows.add(new Row(cols));
         Row r = rows.get(row);
         r.text[col] = text;
         r.img[col] = img;
      }
      // The scroll bars and the repaint run outside the lock.
      updateScroll();
      body.repaint();
   }

   /** The text of the cell; "" where it was never set. */
   public synchronized String getCellText(int row, int col)
   {  Row r = rows.get(row);
      // A row out of range throws; a column out of range reads as "".
      String t = col >= 0 && col < cols ? r.text[col] : null;
      return t == null ? "" : t;
   }

   public synchronized int getNumberOfRows()
   {  return rows.size();
   }

   public void removeRow(int row)
   {  synchronized (this)
      {  rows.remove(row);
         // Focus and anchor are only clamped to the new last row; with no rows left both become
         // -1. Selection flags live in the rows and go with them.
         if (focusRow >= rows.size())
            focusRow = rows.size() - 1;
         if (anchorRow >= rows.size())
            anchorRow = rows.size() - 1;
      }
      updateScroll();
      body.repaint();
   }

   /** Removes every row. */
   public void clear()
   {  synchronized (this)
      {  rows.clear();
         focusRow = -1;
         anchorRow = -1;
      }
      updateScroll();
      body.repaint();
   }

   /** Every row as the texts of its cells joined by tabs. */
   public synchronized String[] getListItems()
   {  String[] items = new String[rows.size()];
      for (int i = 0; i < items.length; i++)
         items[i] = rowString(rows.get(i));
      return items;
   }

   /** Replaces the rows by the items, each the texts of its cells joined by tabs. */
   public void setListItems(String[] items) throws PropertyVetoException
   {  synchronized (this)
      {  rows.clear();
         for (int i = 0; i < items.length; i++)
         {  Row r = new Row(cols);
            String item = items[i] == null ? "" : items[i];
            int col = 0;
            int start = 0;
            while (col < cols)
            {  int end = item.indexOf(CELL_SEP, start);
               // The last column takes the rest of the item, tabs included: with two columns, "a",
               // tab, "b", tab, "c" gives "a" and "b", tab, "c". Cells past the last tab stay null
               // and read as "".
               if (end < 0 || col == cols - 1)
                  end = item.length();
               r.text[col++] = item.substring(start, end);
               // An item ending in a tab still sets the next cell: "a" and a tab give the cells
               // "a" and "".
               if (end >= item.length())
                  break;
               start = end + 1;
            }
            rows.add(r);
         }
         focusRow = -1;
         anchorRow = -1;
      }
      updateScroll();
      body.repaint();
   }

   private String rowString(Row r)
   {  StringBuilder sb = new StringBuilder();
      for (int c = 0; c < cols; c++)
      {  if (c > 0)
            sb.append(CELL_SEP);
         // Null cells add nothing between the tabs, so rows whose texts hold no tabs come back the
         // same through setListItems.
         if (r.text[c] != null)
            sb.append(r.text[c]);
      }
      return sb.toString();
   }

   /** Sorts the rows by the texts of the column, after the rules of the user's language. */
   public void sort(int col, boolean ascending)
   {  synchronized (this)
      {  if (col < 0 || col >= cols)
            return;
         final int c = col;
         final Collator coll = Collator.getInstance(HobContext.getLocale());
         Comparator<Row> cmp = new Comparator<Row>()
         {  public int compare(Row a, Row b)
            {  String ta = a.text[c] == null ? "" : a.text[c];
               String tb = b.text[c] == null ? "" : b.text[c];
               return coll.compare(ta, tb);
            }
         };
         Row focus = focusRow >= 0 && focusRow < rows.size() ? rows.get(focusRow) : null;
         // Collections.sort is stable, so rows with equal texts keep their order; null texts
         // compare as "".
         Collections.sort(rows, ascending ? cmp : Collections.reverseOrder(cmp));
         // The focus follows its row and the anchor moves to it; selection flags travel with their
         // rows.
         focusRow = focus == null ? -1 : rows.indexOf(focus);
         anchorRow = focusRow;
         sortCol = col;
         sortAsc = ascending;
      }
      body.repaint();
   }

   // ---------------------------------------------------------------- selection

   /** The first selected row; -1 where none is selected. */
   public synchronized int getSelectedRow()
   {  for (int i = 0; i < rows.size(); i++)
         if (rows.get(i).sel)
            return i;
      return -1;
   }

   /** The selected rows in ascending order. */
   public synchronized int[] getSelectedRows()
   {  int n = 0;
      // Counts first to size the array, then fills it in row order.
      for (Row r : rows)
         if (r.sel)
            n++;
      int[] sel = new int[n];
      n = 0;
      for (int i = 0; i < rows.size(); i++)
         if (rows.get(i).sel)
            sel[n++] = i;
      return sel;
   }

   /** Selects only this row and scrolls it into view; a row out of range deselects all. */
   public void setSelectedRow(int row)
   {  synchronized (this)
      {  for (int i = 0; i < rows.size(); i++)
            rows.get(i).sel = i == row;
         // A row out of range deselects all but leaves focus and anchor where they were.
         if (row >= 0 && row < rows.size())
         {  focusRow = row;
            anchorRow = row;
         }
      }
      makeVisible(row);
      body.repaint();
   }

   public void deselectAll()
   {  synchronized (this)
      {  for (Row r : rows)
            r.sel = false;
      }
      body.repaint();
   }

   /** Puts the focus mark on the row and scrolls it into view. */
   public void setFocused(int row)
   {  synchronized (this)
      {  if (row < 0 || row >= rows.size())
            return;
         focusRow = row;
         anchorRow = row;
      }
      makeVisible(row);
      body.repaint();
   }

   /** The selected rows as in getListItems. */
   public synchronized Object[] getSelectedObjects()
   {  ArrayList<String> sel = new ArrayList<>();
      for (Row r : rows)
         if (r.sel)
            sel.add(rowString(r));
      return sel.toArray();
   }

   // ---------------------------------------------------------------- listeners

   public synchronized void addItemListener(ItemListener l)
   {  itemListener = AWTEventMulticaster.add(itemListener, l);
   }

   public synchronized void removeItemListener(ItemListener l)
   {  itemListener = AWTEventMulticaster.remove(itemListener, l);
   }

   public synchronized void addActionListener(ActionListener l)
   {  actionListener = AWTEventMulticaster.add(actionListener, l);
   }

   private void fireItem(int row, boolean selected)
   {  ItemListener l = itemListener;
      if (l != null)
         l.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, Integer.valueOf(row),
                                          selected ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
   }

   private void fireAction(int row)
   {  ActionListener l = actionListener;
      if (l != null)
         l.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getCellText(row, 0)));
   }

   // ---------------------------------------------------------------- user actions

   /** A click on a row: selects it alone, or with Ctrl toggles it, or with Shift a range. */
   private void clickRow(int row, boolean ctrl, boolean shift)
   {  boolean state;
      synchronized (this)
      {  if (row < 0 || row >= rows.size())
            return;
         // Ctrl toggles the row and makes it the anchor; Shift selects from the anchor to the row,
         // drops every other selection and keeps the anchor: anchor 2 and a click on 5 select 2 to
         // 5. Outside multiple mode both act as a plain click.
         if (multi && ctrl)
         {  rows.get(row).sel = !rows.get(row).sel;
            anchorRow = row;
         } else if (multi && shift && anchorRow >= 0)
         {  int a = Math.min(anchorRow, row);
            int b = Math.max(anchorRow, row);
            for (int i = 0; i < rows.size(); i++)
               rows.get(i).sel = i >= a && i <= b;
         } else
         {  for (int i = 0; i < rows.size(); i++)
               rows.get(i).sel = i == row;
            anchorRow = row;
         }
         focusRow = row;
         // The event reports the clicked row's new state, so a Ctrl click that clears it sends
         // DESELECTED.
         state = rows.get(row).sel;
      }
      makeVisible(row);
      body.repaint();
      // Listeners are called after the lock is released, so they may call back into the list.
      fireItem(row, state);
   }

   private void moveFocus(int row, boolean shift)
   {  int n = getNumberOfRows();
      if (n == 0)
         return;
      // Moves past either end stop at the first or last row: Page Down from row 3 with 7 visible
      // rows goes to row 9, or to the last row.
      row = Math.max(0, Math.min(n - 1, row));
      clickRow(row, false, shift);
   }

   /**
    * In multiple mode Space toggles the focus row like a Ctrl click; otherwise it selects that row
    * alone.
    */
   private void toggleFocus()
   {  if (focusRow >= 0)
         clickRow(focusRow, multi, false);
   }

   // ---------------------------------------------------------------- layout and scrolling

   private int rowHeight()
   {  return body.getFontMetrics(listFont()).getHeight() + 2;
   }

   private int headHeight()
   {  return rowHeight() + 4;
   }

   private Font listFont()
   {  Font f = getFont();
      return f != null ? f : new Font("Dialog", Font.PLAIN, 12);
   }

   /** Rows that fit fully into the body. */
   private int visibleRows()
   {  return Math.max(1, (body.getHeight() - headHeight()) / rowHeight());
   }

   private void makeVisible(int row)
   {  if (row < 0)
         return;
      int top = vBar.getValue();
      // Example: a 150-pixel body with 17-pixel rows and a 21-pixel heading shows (150 - 21) / 17
      // = 7 rows.
      int vis = visibleRows();
      // A row below the view is brought to the bottom: row 20 with 7 visible rows and top 10
      // scrolls to 14.
      if (row < top)
         vBar.setValue(row);
      else if (row >= top + vis)
         vBar.setValue(row - vis + 1);
   }

   private void updateScroll()
   {  int vis = visibleRows();
      int n = getNumberOfRows();
      // The maximum is at least the visible amount, so the value runs from 0 to n - vis: 20 rows
      // with 7 visible put the top row at most at 13. The current value is kept where it still
      // fits.
      vBar.setValues(Math.min(vBar.getValue(), Math.max(0, n - vis)), vis, 0, Math.max(n, vis));
      vBar.setBlockIncrement(Math.max(1, vis - 1));
      int w = Math.max(1, body.getWidth());
      int total = totalColWidth();
      // The horizontal bar works the same way in pixels of the column widths.
      hBar.setValues(Math.min(hBar.getValue(), Math.max(0, total - w)), w, 0, Math.max(total, w));
      hBar.setUnitIncrement(10);
      hBar.setBlockIncrement(Math.max(10, w - 20));
   }

   /** Shows the horizontal scroll bar only while the columns are wider than the list. */
   public void doLayout()
   {  int room = getWidth() - getInsets().left - getInsets().right - vBar.getPreferredSize().width;
      boolean need = totalColWidth() > room;
      // Set before super.doLayout so the BorderLayout leaves room for the bar; updateScroll after
      // it sees the new body size.
      if (hBar.isVisible() != need)
         hBar.setVisible(need);
      super.doLayout();
      updateScroll();
   }

   /** The focus goes to the rows, where the keys act. */
   public void requestFocus()
   {  body.requestFocus();
   }

   public void setEnabled(boolean enabled)
   {  super.setEnabled(enabled);
      body.repaint();
   }

   public Dimension getPreferredSize()
   {  int w = (colSizes != null ? totalColWidth() : cols * DEF_COL_WIDTH) + vBar.getPreferredSize().width;
      return new Dimension(w, headHeight() + VISIBLE_ROWS * rowHeight() + 4);
   }

   public Dimension getMinimumSize()
   {  return new Dimension(60, headHeight() + 2 * rowHeight());
   }

   // ---------------------------------------------------------------- the painted body

   /** Paints the headings and the visible rows and takes the mouse and the keys. */
   private final class Body extends Canvas
   {
      private Image buf;

      Body()
      {  setFocusable(true);
         setBackground(SystemColor.window);
         addMouseListener(new MouseAdapter()
         {  public void mousePressed(MouseEvent e)
            {  requestFocus();
               if (!MList.this.isEnabled())
                  return;
               if (e.getY() < headHeight())
               {  if (allowSorting && e.getButton() == MouseEvent.BUTTON1)
                  {  int col = colAt(e.getX());
                     // A click on the sorted column reverses it; any other column sorts ascending.
                     if (col >= 0)
                        sort(col, col == sortCol ? !sortAsc : true);
                  }
                  return;
               }
               // Example: top row 4, a 21-pixel heading and 17-pixel rows put y = 60 in row 4 + 39
               // / 17 = 6.
               int row = vBar.getValue() + (e.getY() - headHeight()) / rowHeight();
               if (row >= getNumberOfRows())
                  return;
               // The first click of a double click has already selected the row; the second fires
               // the action only where the row is still selected and does not pass through
               // clickRow.
               if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1)
               {  synchronized (MList.this)
                  {  if (!rows.get(row).sel)
                        row = -1;
                  }
                  if (row >= 0)
                     fireAction(row);
                  return;
               }
               clickRow(row, e.isControlDown(), e.isShiftDown());
            }
         });
         addMouseWheelListener(e ->
         {  vBar.setValue(vBar.getValue() + 3 * e.getWheelRotation());
            repaint();
         });
         addKeyListener(new KeyAdapter()
         {  public void keyPressed(KeyEvent e)
            {  if (!MList.this.isEnabled())
                  return;
               int f = focusRow;
               boolean shift = e.isShiftDown();
               // Up from no focus goes to the first row, and so does Down from -1.
               switch (e.getKeyCode())
               {  case KeyEvent.VK_UP:
                     moveFocus(f < 0 ? 0 : f - 1, shift);
                     break;
                  case KeyEvent.VK_DOWN:
                     moveFocus(f + 1, shift);
                     break;
                  case KeyEvent.VK_PAGE_UP:
                     moveFocus(f - visibleRows() + 1, shift);
                     break;
                  case KeyEvent.VK_PAGE_DOWN:
                     moveFocus(f + visibleRows() - 1, shift);
                     break;
                  case KeyEvent.VK_HOME:
                     moveFocus(0, shift);
                     break;
                  case KeyEvent.VK_END:
                     moveFocus(getNumberOfRows() - 1, shift);
                     break;
                  case KeyEvent.VK_SPACE:
                     toggleFocus();
                     break;
                  case KeyEvent.VK_ENTER:
                     // Enter names the focus row where it is selected, else the first selected
                     // row.
                     if (getSelectedRow() >= 0)
                        fireAction(focusRow >= 0 && rows.get(focusRow).sel ? focusRow : getSelectedRow());
                     break;
                  default:
                     // Other keys stay unconsumed for the rest of the window.
                     return;
               }
               e.consume();
            }
         });
         addFocusListener(new FocusAdapter()
         {  public void focusGained(FocusEvent e)
            {  repaint();
            }

            public void focusLost(FocusEvent e)
            {  repaint();
            }
         });
      }

      /** The column under x; -1 right of the last one. */
      private int colAt(int x)
      {  int pos = -hBar.getValue();
         // The last column is stretched to the right edge as in paintList, so the clicked column
         // is the painted one.
         for (int c = 0; c < cols; c++)
         {  int w = c == cols - 1 ? Math.max(colWidth(c), getWidth() - pos) : colWidth(c);
            if (x >= pos && x < pos + w)
               return c;
            pos += w;
         }
         return -1;
      }

      /**
       * Skips clearing the background; the buffer is drawn over the whole area.
       */
      public void update(Graphics g)
      {  paint(g);
      }

      public void paint(Graphics screen)
      {  int w = getWidth();
         int h = getHeight();
         if (w <= 0 || h <= 0)
            return;
         // The buffer is made again whenever the size changes; where createImage gives null the
         // list paints straight to the screen.
         if (buf == null || buf.getWidth(null) != w || buf.getHeight(null) != h)
            buf = createImage(w, h);
         Graphics g = buf != null ? buf.getGraphics() : screen;
         try
         {  paintList(g, w, h);
         } finally
         {  if (g != screen)
               g.dispose();
         }
         if (buf != null)
            screen.drawImage(buf, 0, 0, null);
      }

      private void paintList(Graphics g, int w, int h)
      {  Font font = listFont();
         g.setFont(font);
         FontMetrics fm = g.getFontMetrics();
         int rh = rowHeight();
         int hh = headHeight();
         boolean enabled = MList.this.isEnabled();
         g.setColor(enabled ? SystemColor.window : SystemColor.control);
         g.fillRect(0, 0, w, h);

         int[] x = new int[cols + 1];
         x[0] = -hBar.getValue();
         // Column edges: with sizes 100 and 100, a 300-pixel body and no horizontal scroll, x is
         // {0, 100, 300}.
         for (int c = 0; c < cols; c++)
            x[c + 1] = x[c] + (c == cols - 1 ? Math.max(colWidth(c), w - x[c]) : colWidth(c));

         // The rows are read under the list's lock, under which the other methods change them.
         synchronized (MList.this)
         {  int top = vBar.getValue();
            for (int i = top, y = hh; i < rows.size() && y < h; i++, y += rh)
            {  Row r = rows.get(i);
               if (r.sel)
               {  g.setColor(enabled ? SystemColor.textHighlight : SystemColor.controlShadow);
                  g.fillRect(0, y, w, rh);
               }
               for (int c = 0; c < cols; c++)
               {  int cx = x[c] + 4;
                  // The clip keeps each cell 2 pixels short of the next column's edge.
                  g.setClip(x[c], y, x[c + 1] - x[c] - 2, rh);
                  // Images are scaled to a square of the row height less 2 and push the text right
                  // by that plus IMG_GAP.
                  if (r.img[c] != null)
                  {  g.drawImage(r.img[c], cx, y + 1, rh - 2, rh - 2, this);
                     cx += rh - 2 + IMG_GAP;
                  }
                  if (r.text[c] != null)
                  {  g.setColor(!enabled ? SystemColor.textInactiveText
                                : r.sel ? SystemColor.textHighlightText : SystemColor.windowText);
                     g.drawString(r.text[c], cx, y + 1 + fm.getAscent());
                  }
                  g.setClip(null);
               }
               if (i == focusRow && isFocusOwner())
               {  g.setColor(r.sel ? SystemColor.textHighlightText : SystemColor.windowText);
                  dotRect(g, 1, y, w - 3, rh - 1);
               }
            }
         }

         // the headings
         for (int c = 0; c < cols; c++)
         {  int cw = x[c + 1] - x[c];
            g.setColor(SystemColor.control);
            g.fillRect(x[c], 0, cw, hh);
            g.setColor(SystemColor.controlLtHighlight);
            g.drawLine(x[c], 0, x[c + 1] - 1, 0);
            g.drawLine(x[c], 0, x[c], hh - 1);
            g.setColor(SystemColor.controlShadow);
            g.drawLine(x[c + 1] - 1, 0, x[c + 1] - 1, hh - 1);
            g.drawLine(x[c], hh - 1, x[c + 1] - 1, hh - 1);
            // Leaves 14 pixels at the right of each heading for the sort arrow.
            g.setClip(x[c], 0, Math.max(0, cw - 14), hh);
            g.setColor(enabled ? SystemColor.controlText : SystemColor.textInactiveText);
            g.drawString(headings[c], x[c] + 4, (hh - fm.getHeight()) / 2 + fm.getAscent());
            g.setClip(null);
            if (c == sortCol && allowSorting)
            {  int ax = x[c + 1] - 12;
               int ay = hh / 2;
               int[] px = {ax, ax + 8, ax + 4};
               // Ascending puts the tip at the top, descending at the bottom.
               int[] py = sortAsc ? new int[] {ay + 2, ay + 2, ay - 2} : new int[] {ay - 2, ay - 2, ay + 2};
               g.setColor(SystemColor.controlShadow);
               g.fillPolygon(px, py, 3);
            }
         }
         g.setColor(SystemColor.controlShadow);
         g.drawRect(0, 0, w - 1, h - 1);
      }

      /**
       * Draws every second pixel for the dotted focus mark.
       */
      private void dotRect(Graphics g, int x, int y, int w, int h)
      {  for (int i = x; i < x + w; i += 2)
         {  g.drawLine(i, y, i, y);
            g.drawLine(i, y + h - 1, i, y + h - 1);
         }
         for (int i = y; i < y + h; i += 2)
         {  g.drawLine(x, i, x, i);
            g.drawLine(x + w - 1, i, x + w - 1, i);
         }
      }
   }
}
