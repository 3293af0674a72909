package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import oracle.olap.app.dimension.ModelRow;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olapi.metadata.mdm.MdmHierarchy;
import oracle.sql.CLOB;

/**
 * Data model for the UI. This model caches data from the schema into memory and provides a facility to filter and sort
 * the data for display.
 */
public class TableModel extends AbstractTableModel {

   Connection       m_connection;
   DimensionModel   m_dimModel;
   String           m_whereClause = "";
   String[]         m_columnNames;
   boolean          m_isIndented = true;

   ArrayList<ModelRow>    m_modelRows = new ArrayList<ModelRow>();
   ArrayList<TableColumn> m_sortColumns = new ArrayList<TableColumn>();

   /**
    * Index of the equation in m_columnNames and getValueAt. It is the only column setValueAt
    * writes.
    */
   private static int EQUATION_COLUMN = 2;
   /**
    * Rows fetched per database round trip. The statement's default size is logged before it is
    * replaced.
    */
   private int fetchSize = 1000;

   /**
    * Construction runs a first query through setDefaultSort, so it hits the database and can throw
    * its SQLException.
    */
   public TableModel(Connection conn, DimensionModel dimModel) throws SQLException {

      m_connection = conn;
      m_dimModel   = dimModel;

      // Define the column headings, which are the 3 key pieces of data needed for any model:
      // key column, description column and the equation column.
      String memberColumn      = m_dimModel.getMemberColumn();
      String descriptionColumn = m_dimModel.getDescriptionColumn();
      String equationColumn    = m_dimModel.getEquationColumn();

      // Fixed order: 0 is the member, 1 the description and 2 the equation. The SELECT list in
      // refresh and getValueAt use the same order.
      m_columnNames = new String[3];
      m_columnNames[0] = memberColumn;
      m_columnNames[1] = descriptionColumn;
      m_columnNames[2] = equationColumn;

      try {
         setDefaultSort();
      }
      catch (SQLException ex) {
         throw ex;
      }
   }

   public int getRowCount() {
      return m_modelRows.size();
   }

   public int getColumnCount() {
      return m_columnNames.length;
   }

   public String getColumnName(int c) {
      return m_columnNames[c];
   }

   public String getEquationAt(int row) {
      ModelRow modelRow = m_modelRows.get(row);
      return modelRow.getEquation();
   }

   public String getMemberAt(int row) {
      ModelRow modelRow = m_modelRows.get(row);
      return modelRow.getValue();
   }

   public String getDescriptionAt(int row) {
      ModelRow modelRow = m_modelRows.get(row);
      return modelRow.getDescription();
   }

   public Object getValueAt(int row, int col) {
      ModelRow modelRow = m_modelRows.get(row);
      if (col == 0) {
         return modelRow.getValue();
      } else if (col == 1) {
         return modelRow.getDescription();
      } else {
         // Any column index other than 0 or 1 returns the equation.
         return modelRow.getEquation();
      }
   }
   
   @Override
   public void setValueAt(Object value, int row, int col) {
     ModelRow modelRow = m_modelRows.get(row);
     if (col == EQUATION_COLUMN) {
       modelRow.setEquation(value.toString());
     }
     fireTableDataChanged();
   }
   
  public List<TableColumn> getSortColumns() {
    return m_sortColumns;
  }

  /**
   * Replacing the sort re-queries immediately.
   */
  public void setSortColumns(List<TableColumn> cols) throws SQLException {
    m_sortColumns.clear();
    m_sortColumns.addAll(cols);
    refresh();
    fireTableDataChanged();
  }

  /**
   * Sets the default sort: the hierarchy order column when a hierarchy and
   * an order column exist, otherwise the description column.
   */
  public void setDefaultSort() throws SQLException {
     List<TableColumn> cols = new ArrayList<TableColumn>();
     String descriptionColumn = m_dimModel.getDescriptionColumn();
     String hierOrderColumn = m_dimModel.getHierOrderColumn();
     if ((m_dimModel.getHierarchy() != null) && (hierOrderColumn != null)) {
       // New TableColumns have no data type and are ascending, so the clause is just the column
       // name followed by Asc.
       cols.add(new TableColumn(hierOrderColumn));
     } else {
       cols.add(new TableColumn(descriptionColumn));
     }
     setSortColumns(cols);
  }

  /**
   * Returns the sort columns, separated by a comma and representing the ORDER BY
   * clause of a SELECT statement.
   */
  private String getSortClause() {
    // For example, A ascending and B, a CLOB, descending give "A Asc,cast(B as varchar2(4000))
    // Desc". substring(1) strips the leading comma, so at least one column is required. refresh
    // calls this only when the list is non-empty.
    String query = "";
    String fieldName = "";
    for (TableColumn col : m_sortColumns) {
      // CLOB columns are cast to varchar2 so they can be sorted
      fieldName="";
      // A null data type is treated like any non-CLOB type.
      if (col.getDataType() == null) {
        fieldName = col.getColumnName();
      } else if (col.getDataType().equalsIgnoreCase("CLOB")) {
        fieldName = "cast(" + col.getColumnName() + " as varchar2(4000))";
      } else {
        fieldName = col.getColumnName();
      }
      query += "," + fieldName + " " + col.getDirection();
    }
    return query.substring(1);
  }

  public void setIndent(boolean indented) {
    m_isIndented = indented;
  }
  
  public boolean isIndented() {
    return m_isIndented;
  }

  /**
   * Set the where clause for the query and execute the query.
   */
  public void setWhereClause(String where) throws SQLException {
     // The text is appended after WHERE as given. An empty string means no filter, and null is not
     // accepted by refresh.
     m_whereClause = where;
     try {
        refresh();
     }
     catch (SQLException ex) {
        throw ex;
     }
  }

  /**
   * Refresh the data from the repository.
   */
  public void refresh() throws SQLException {

     Statement stmt = null;
     ResultSet rs   = null;

     String memberColumn       = m_dimModel.getMemberColumn();
     String descriptionColumn  = m_dimModel.getDescriptionColumn();
     String equationColumn     = m_dimModel.getEquationColumn();
     String tableName          = m_dimModel.getTableName();
     MdmHierarchy hier         = m_dimModel.getHierarchy();

     // if indenting is set and we are using a hierarchy, then add the levels as spaces
     // to the description
     if(m_isIndented && hier != null) {
       String depthCol = m_dimModel.getDepthColumn();
       // LPAD returns depth*3 characters of spaces. For example, depth 2 puts six spaces before
       // the description.
       descriptionColumn = "LPAD(' ', "+depthCol+" * 3, ' ') || "+descriptionColumn;
     }

     // SELECT cust_key, cust_desc, cust_model FROM mydimension
     String query = "SELECT "+memberColumn+", "+descriptionColumn+", "+equationColumn+" \n " +
     "FROM "+tableName+" \n";

     if (m_whereClause.length() > 0) {
        query = query + "WHERE "+m_whereClause+" \n";
     }

     // If we have a sort order then use it;  default to the sort order defined in the constructor
     if (m_sortColumns.size() > 0) {
        query = query + "ORDER BY "+getSortClause();
     }

     Logger.logDebug("TableModel.refresh", "-- Selecting from cache");
     Logger.logDebug("TableModel.refresh", query);

    try {
         // scrollable, read-only result set
         stmt = m_connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                                             ResultSet.CONCUR_READ_ONLY);

         Logger.logDebug("TableModel.refresh", ">> Original fetch size: "+stmt.getFetchSize());
         stmt.setFetchSize(fetchSize);
         Logger.logDebug("TableModel.refresh", ">> New fetch size     : "+stmt.getFetchSize());
         rs = stmt.executeQuery(query);
         Logger.logDebug("TableModel.refresh", "-- "+System.currentTimeMillis()+" > clearing memory cache");

         // clear out any old query
         m_modelRows.clear();

         Logger.logDebug("TableModel.refresh", "-- "+System.currentTimeMillis()+" > begin fetching data");
         while (rs.next()) {
            ModelRow modelRow = new ModelRow();
            modelRow.setValue(rs.getString(1));
            modelRow.setDescription(rs.getString(2));
            // The equation is read as an Oracle CLOB, and its whole content is copied from
            // position 1 because JDBC positions start at 1. A null CLOB leaves the row's equation
            // unset.
            CLOB myClob = (CLOB)rs.getClob(3);
            if ((myClob != null)) {
              modelRow.setEquation(myClob.getSubString(1L, (int) myClob.length()));
            }

            m_modelRows.add(modelRow);
         } // end while
         stmt.close();
         Logger.logDebug("TableModel.refresh", "-- "+System.currentTimeMillis()+" > completed fetching data");
      } catch (SQLException e) {
         Logger.logError("TableModel.refresh","Errors populating the TableModel for the UI", e);
         throw e;
      } finally {
         try {
             // Errors while closing are shown to the user, not thrown, so they do not replace an
             // exception already propagating.
             if (stmt != null) stmt.close();
             if (rs   != null) rs.close();
         } catch (SQLException ex) {
            MiscUtils.showError(ex);
         }
      }

      // Listeners are notified only after a successful fetch, because an error is rethrown before
      // this line.
      fireTableDataChanged();
   }

   public void clear() {
      // Empties the rows without notifying table listeners.
      m_modelRows.clear();
   }
}
