/*
 * Backs a Swing table with a caller-supplied two-dimensional array and column headers, where
 * column 0 holds an item and column 1 a Boolean flag marking it active. setupData must run before
 * the table queries the model, since column count, row count and cell values all read these arrays
 * directly. oneRowUp and oneRowDown reorder entries by swapping columns 0 and 1 of neighbouring
 * rows through setValueAt, so each swapped cell fires its own update event; getActivatedItems
 * collects the items whose flag is true.
 */
package hob.hlc.ssh;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class TblMdlSSH extends AbstractTableModel {

  String columnNames[];
  Object data[][];
  int[] piIdxColsEditable;

  public void setupData(Object[][] poData, String[] psColumnNames) {
    data = poData;
    columnNames = psColumnNames;
  }

  public void setEditableCols(int iIdxColsEdit[]) {
    piIdxColsEditable = iIdxColsEdit;
  }

  /**
   * The row is ignored: a column listed in the editable indices is editable in every row, and with
   * no indices set nothing is editable.
   */
  public boolean isCellEditable(int row, int col) {
    if (piIdxColsEditable == null || piIdxColsEditable.length <= 0) {
      return false;
    }
    int numColsEdit = piIdxColsEditable.length;
    for (int i = 0; i < numColsEdit; i++) {
      if (col == piIdxColsEditable[i]) {  // this column is editable
        return true;
      }
    }
    return false;
  }

  public int getColumnCount() {
    return columnNames.length;
  }

  public int getRowCount() {
    return data.length;
  }

  public String getColumnName(int col) {
    return columnNames[col];
  }

  public Object getValueAt(int row, int col) {
    return data[row][col];
  }

  /**
   * Takes a column's type from its value in row 0, so the data needs at least one row when the
   * table asks for column classes.
   */
  public Class getColumnClass(int c) {
    return getValueAt(0, c).getClass();
  }

  public void setValueAt(Object value, int row, int col) {
    data[row][col] = value;
    fireTableCellUpdated(row, col);
  }

  /**
   * Swaps the given row with the one above; for example oneRowUp(2) exchanges rows 1 and 2, while
   * row 0 or a negative index returns false and changes nothing.
   */
  public boolean oneRowUp(int iSelRow) {

    if (iSelRow <= 0) {
      return false;
    }

    Object oUp0 = getValueAt(iSelRow, 0);
    Object oUp1 = getValueAt(iSelRow, 1);
    Object oDown0 = getValueAt(iSelRow - 1, 0);
    Object oDown1 = getValueAt(iSelRow - 1, 1);

    setValueAt(oUp0, iSelRow - 1, 0);
    setValueAt(oUp1, iSelRow - 1, 1);
    setValueAt(oDown0, iSelRow, 0);
    setValueAt(oDown1, iSelRow, 1);

    return true;
  }

  public boolean oneRowDown(int iSelRow) {

    // The last row has no row below it, so it is rejected like a negative index.
    if (iSelRow < 0 || iSelRow == getRowCount() - 1) {
      return false;
    }

    Object oDown0 = getValueAt(iSelRow, 0);
    Object oDown1 = getValueAt(iSelRow, 1);
    Object oUp0 = getValueAt(iSelRow + 1, 0);
    Object oUp1 = getValueAt(iSelRow + 1, 1);

    setValueAt(oUp0, iSelRow, 0);
    setValueAt(oUp1, iSelRow, 1);
    setValueAt(oDown0, iSelRow + 1, 0);
    setValueAt(oDown1, iSelRow + 1, 1);

    return true;
  }

  public Vector getActivatedItems() {

    Vector vRet = new Vector();
    int iLen = getRowCount();
    for (int i = 0; i < iLen; i++) {
      // Column 1 must hold a Boolean here, or the cast fails.
      if (((Boolean)(getValueAt(i, 1))).booleanValue()) {
        vRet.addElement(getValueAt(i, 0));
      }
    }

    return vRet;
  }

}
