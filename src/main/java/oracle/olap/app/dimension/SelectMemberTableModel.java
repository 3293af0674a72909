/*
 * Loads the members of one dimension, or of one of its hierarchies, into a two-column Swing table
 * model. The constructor first reads catalog metadata to learn the view and its key, depth, order
 * and description columns. refresh then builds a query from these and loads every row into
 * m_modelRows. setWhereClause stores a filter and reruns refresh, and fireTableDataChanged tells
 * the attached JTable to redraw. The connection must stay open for the life of the model because
 * each refresh runs a new statement.
 */
package oracle.olap.app.dimension;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * A table model for displaying dimension members, optionally for
 * a specific hierarchy. If the Model has its hierarchyName defined,
 * then the dimension key column and description column are from
 * the hierarchy's OLAP view, otherwise they are from the OLAP
 * dimension's root OLAP view.
 *
 * This Model allows filtering data based on an conditional where clause.
 *
 */
public class SelectMemberTableModel extends AbstractTableModel {    
    Connection m_connection;
    String m_owner;
    String m_dimension;
    String m_hierarchy;
    String m_whereClause = ""; // always filled in, may be empty
    String m_viewName;
    String m_memberColumn;
    String m_depthColumn;
    String m_descColumn;
    String m_sortColumn; // either the dim/hierarchy order column or the desc!
    String[] m_columnNames = { "Member", "Description" };
    List<ModelRow> m_modelRows = new ArrayList<ModelRow>();
    /**
     * Number of rows fetched per database round trip during refresh.
     */
    private int fetchSize = 1000;
    
    public SelectMemberTableModel(Connection connection,
                                  String owner,
                                  String dimension,
                                  String hierarchy) throws SQLException {

        m_connection = connection;
        m_owner = owner;
        m_dimension = dimension;
        m_hierarchy = hierarchy;

        cacheViewMetadata();
        
        refresh();
    }

    private void cacheViewMetadata() throws SQLException {
        // A null hierarchy selects the dimension-level catalog view and DIM_ORDER. A given
        // hierarchy selects the hierarchy view, HIER_ORDER and an extra hierarchy_name bind.
        String metaViewName = m_hierarchy == null ? "all_cube_dim_view_columns" : "all_cube_hier_view_columns";
        String hierFilter = m_hierarchy == null ? "" : "\n  AND hierarchy_name = ? \n";
        String orderType = m_hierarchy == null ? "DIM_ORDER" : "HIER_ORDER";  
        String metaQuery =
            "SELECT VIEW_NAME, COLUMN_NAME, COLUMN_TYPE \nFROM   " + metaViewName + " \n" +
            "WHERE  owner = ? \n" +
            "  AND  dimension_name = ? \n" +
            hierFilter +
            "  AND (column_type in ('KEY', '" + orderType + "', 'DEPTH') \n " +
            "  OR   column_name in ('SHORT_DESCRIPTION', 'LONG_DESCRIPTION'))";

        PreparedStatement stmt =
            m_connection.prepareStatement(metaQuery,
                                          ResultSet.TYPE_SCROLL_INSENSITIVE ,
                                          ResultSet.CONCUR_READ_ONLY);
        stmt.setString(1, m_owner);
        stmt.setString(2, m_dimension);
        // The third bind parameter exists in the query text only when a hierarchy was given.
        if(m_hierarchy != null) {
            stmt.setString(3, m_hierarchy);
        }
        ResultSet resultSet = stmt.executeQuery();
        String shortDescColumn = null;
        String longDescColumn = null;        
        while(resultSet.next()) {
            // Every metadata row overwrites the view name, so the name kept is the one on the last
            // row read.
            m_viewName = resultSet.getString("VIEW_NAME");
            String columnType = resultSet.getString("COLUMN_TYPE");
            String columnName = resultSet.getString("COLUMN_NAME");

            // Column type decides the key, order and depth columns, while descriptions are matched
            // by column name, as the query admits them by name. If no rows come back, the view
            // name and member column stay null.
            if(columnType.equalsIgnoreCase("KEY")) {
                m_memberColumn = columnName;
            } else if(columnType.equalsIgnoreCase("DIM_ORDER") ||
                      (columnType.equalsIgnoreCase("HIER_ORDER"))) {
                m_sortColumn = columnName;
            } else if(columnType.equalsIgnoreCase("DEPTH")) {
                m_depthColumn = columnName;
            } else if(columnName.equalsIgnoreCase("SHORT_DESCRIPTION")) {
                shortDescColumn = columnName;
            } else if(columnName.equalsIgnoreCase("LONG_DESCRIPTION")) {
                longDescColumn = columnName;
            }      
        } 
        // end while
        stmt.close();

        // prefer long description over short description
        m_descColumn =
            longDescColumn != null ? longDescColumn : shortDescColumn;

        // The literal word null goes into the SQL, so a view without description columns yields a
        // NULL DESCRIPTION column.
        m_descColumn = m_descColumn != null ? m_descColumn : "null";
        // Without an order column, rows are sorted by description.
        m_sortColumn = m_sortColumn != null ? m_sortColumn : m_descColumn;        
    }

    /**
     * Worked example with view V, key K, depth D, long description LD, order O and filter MEMBER
     * LIKE 'A%': SELECT member, description, O FROM ( SELECT K as MEMBER, LPAD(' ', D * 3, ' ') ||
     * LD AS DESCRIPTION, O FROM V ) WHERE MEMBER LIKE 'A%' ORDER BY O ASC. A member at depth 2
     * gets six leading spaces.
     */
    private String getQuery() {

        String s = "SELECT member, description";
        if(m_sortColumn != null) {
            s += ", " + m_sortColumn + " \n";
        }


        s += "FROM ( \n" +
            "  SELECT " + m_memberColumn + " as MEMBER, ";
        if (m_depthColumn != null) {  //Add indenting
            s += "LPAD(' ', " + m_depthColumn + " * 3, ' ') || " + m_descColumn + " AS DESCRIPTION";
        } else {
            s += m_descColumn + " AS DESCRIPTION";
        }
        if (m_sortColumn != null) {
            s += ", " + m_sortColumn + " \n";
        } else {
            s += " \n";
        }
        
        s += "   FROM " + m_viewName + " \n )";
        
        // The filter applies to the outer query, so its conditions can name MEMBER, DESCRIPTION
        // and the order column, but not other view columns.
        if (!m_whereClause.equalsIgnoreCase("")) {
            s += " \n WHERE " + m_whereClause;
        }
        if(m_sortColumn != null) {
            s += "\n ORDER BY " + m_sortColumn + " ASC";
        }
        return s;
    }

    /**
     * The text is appended to the SQL as typed; an empty string removes the filter.
     */
    public void setWhereClause(String whereClause) throws SQLException {
        m_whereClause = whereClause;
        refresh();
    }    

    private void refresh() throws SQLException {
        String query = getQuery();
        
        Statement stmt = m_connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE ,
                                                      ResultSet.CONCUR_READ_ONLY); 
        stmt.setFetchSize(fetchSize);
        
        ResultSet resultSet = stmt.executeQuery(query);
        
        // Rows are cleared only after the query succeeds, so a failing query leaves the previous
        // rows in place.
        m_modelRows.clear();

        while (resultSet.next()) {
            ModelRow row = new ModelRow();                 
            // Only member and description are stored; the order column serves just for sorting.
            row.setValue(resultSet.getString(1));
            row.setDescription(resultSet.getString(2));
            m_modelRows.add(row);
        } // end while
        if (stmt != null)
            stmt.close();
        // Tells listeners that every row may have changed.
        fireTableDataChanged();
    } // end refresh  
         
    public int getRowCount() {
        return m_modelRows.size();
    }    

    public int getColumnCount() {
        return m_columnNames.length;
    }

    public String getColumnName(int col) {
        return m_columnNames[col];
    }
    
    /**
     * Column 0 returns the member value, and any other index returns the description.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        ModelRow row = m_modelRows.get(rowIndex);
        if (columnIndex == 0) {
            return row.getValue();
        } else {
            return row.getDescription();
        }
    }   

}
