/*
 * Keeps two parallel lists in the same order: the Swing list elements are display strings from
 * getSortDescription, and m_columns holds the matching TableColumn objects, so index i means the
 * same column in both. Each add, remove, set and setList changes both lists together to keep that
 * match.
 */
package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;

/**
 * List model of sort columns. Displays the sort description of each column
 * and keeps the matching TableColumn objects in the same order.
 */
public class SortListModel extends DefaultListModel {

  ArrayList<TableColumn> m_columns = new ArrayList<TableColumn>();


  public SortListModel() {
  }

  public void addElement(TableColumn col) {
    super.addElement(col.getSortDescription());
    m_columns.add(col);
  }

  public void removeElement(TableColumn col) {
    removeElementAt(m_columns.indexOf(col));
  }

  public void removeElementAt(int index) {
    // An index of -1, such as indexOf returns for a column not present, is ignored, so
    // removeElement of an absent column does nothing.
    if (index == -1) return;
    m_columns.remove(index);
    super.removeElementAt(index);
  }

  public List<TableColumn> getSortColumns() {
    // Returns the internal list itself, not a copy.
    return m_columns;
  }

  public void setList(List<TableColumn> cols) {
    m_columns.clear();
    m_columns.addAll(cols);
    super.removeAllElements();
    for (TableColumn col : cols) {
      super.addElement(col.getSortDescription());
    }
  }

  public TableColumn getSortColumnAt(int index) {
    return m_columns.get(index);
  }

  public void set(int idx, TableColumn col) {
    m_columns.set(idx, col);
    super.set(idx, col.getSortDescription());
  }


}
