/*
 * Holds the definition of one column as plain fields, plus a sort direction that starts as Asc.
 * getSortDescription joins the name and direction for display, so the name SALES with direction
 * Desc gives SALES (Desc).
 */
package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

/**
 * Structure used by the dialogs to hold the column definition
 */
public class TableColumn {

  String m_columnName;
  String m_columnSource;
  String m_columnType;
  String m_dataType;
  public static final String ASCENDING = "Asc";
  public static final String DESCENDING = "Desc";
  /**
   * Defaults to the ASCENDING constant, so a column built with the no-argument constructor also
   * sorts ascending.
   */
  String m_direction = ASCENDING;
  int    m_dataLength;

  public TableColumn() {
  }

  public TableColumn(String colname) {
    m_columnName = colname;
    m_direction  = ASCENDING;
  }

  public void setColumnName(String value) {
    m_columnName = value;
  }

  public String getColumnName() {
    return m_columnName;
  }

  public void setColumnType(String value) {
    m_columnType = value;
  }

  public String getColumnType() {
    return m_columnType;
  }

  public void setDataType(String value) {
    m_dataType = value;
  }

  public String getDataType() {
    return m_dataType;
  }

  public void setDataLength(int value) {
    m_dataLength = value;
  }

  public int getDataLength() {
    return m_dataLength;
  }

  public String getDirection() {
    return m_direction;
  }

  public void setDirection(String value) {
    m_direction = value;
  }

  public String getSortDescription() {
    return m_columnName + " (" + m_direction + ")";
  }

  public void setColumnSource(String val) {
    m_columnSource = val;
  }

  public String getColumnSource() {
    return m_columnSource;
  }

  /**
   * Two columns are equal when their names match, whatever their direction or types;
   * SortListModel.removeElement relies on this to find a column whose direction differs from the
   * one stored.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof TableColumn) {
      TableColumn col = (TableColumn) obj;
      if (m_columnName.equals(col.getColumnName())) {
        equal = true;
      }
    }
    return equal;
  }

}
