/*
 * Holds the column names, each column's check box names and a selection limit for a group check
 * box table; the list and map are kept as given.
 */
package oracle.olap.app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupCheckBoxModel {

  public GroupCheckBoxModel(List<String> columnNames,
                            Map<String, List<String>> checkBoxNames) {
    this.columnNames = columnNames;
    this.checkBoxNames = checkBoxNames;
  }

  public void setColumnNames(List<String> columnNames) {
    this.columnNames = columnNames;
  }

  public List<String> getColumnNames() {
    return columnNames;
  }

  public Map<String, List<String>> getCheckBoxNames() {
    return checkBoxNames;
  }

  /**
   * Returns the stored list itself when the column is a key, so edits to it change the model; a
   * missing column gets a new empty list.
   */
  public List<String> getCheckBoxNamesForColumn(String columnName) {
    List<String> checkBoxNamesForColumn = new ArrayList<String>();
    if (checkBoxNames.containsKey(columnName)) {
      checkBoxNamesForColumn = checkBoxNames.get(columnName);
    }
    return checkBoxNamesForColumn;
  }

  public void setMaxGroupSelections(int maxGroupSelections) {
    this.maxNumberOfSelections = maxGroupSelections;
  }

  public int getMaxGroupSelections() {
    return this.maxNumberOfSelections;
  }

  private List<String> columnNames;

  private Map<String, List<String>> checkBoxNames;

  /**
   * Limit used when setMaxGroupSelections is never called.
   */
  private int maxNumberOfSelections = 1000000;

}
