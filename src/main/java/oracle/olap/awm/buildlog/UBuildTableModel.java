/*
 * Fills a plain Swing table model with every column of a query's rows, as strings. On the first
 * call the metadata callback adds one table column per result column; every row callback then
 * appends a row. Rows are not cleared between calls, so repeated calls append to what is already
 * shown.
 */
package oracle.olap.awm.buildlog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;

import oracle.olap.app.db.DatabaseUtils;
import oracle.olap.app.db.RowSetCallBack;
import oracle.olap.app.db.RowSetMetadataCallback;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;

public class UBuildTableModel extends DefaultTableModel {    

    /**
     * Returns m_changed: true when this call added rows, false when the callback reported a null
     * result set or a non-SQL exception was caught. SQLException is rethrown.
     */
    public boolean populateTableDataModel(Connection connection, String sqlString, Object[] patchParams)
            throws SQLException
    {
        boolean currentTime = false;
        try
        {
             if (m_columnCount == 0) {
                 String message  = DatabaseUtils.GetSQL(sqlString, patchParams);
                 Logger.logDebug("UBuildTableModel.populateTableDataModel", "Executing: \n" + message);
             }
            DatabaseUtils.ExecuteSQL(connection, sqlString, new RowSetCallBack()
            {
                int row = 0;

                public void processRowSet(ResultSet resultSet) throws SQLException
                                    
                {
                    if (resultSet != null) {
                        Vector rowData = new Vector();
                        // Reads as many columns as the first metadata read found, so later queries
                        // are expected to keep that column count.
                        for(int index=0; index<m_columnCount; index++)
                        {
                            rowData.add(resultSet.getString(index+1));
                        }
                        this.row++;
                        addRow(rowData);
                        m_changed = true;
                        totalRows = this.row;
                    } else {
                            m_changed = false;
                        }
                }
            }, new RowSetMetadataCallback()
            
            {
                public void processRowSetMetadata(ResultSetMetaData resultset_metadata)
                            throws SQLException
                {
                    // Columns are added only while m_columnCount is zero; resetColumnCount must be
                    // called before a query with different columns.
                    if(m_columnCount == 0)
                    {
                        m_columnCount = resultset_metadata.getColumnCount();
                        m_columnNames = new String[m_columnCount];
                          for(int index=1; index<=m_columnCount; index++)
                          {
                              m_columnNames[index-1] = resultset_metadata.getColumnName(index);
                              addColumn(resultset_metadata.getColumnName(index));
                          }
                    }
                }
            }, patchParams);
            currentTime  = m_changed;
        } catch (SQLException ex) {
                throw ex;
        }
        catch(java.lang.Exception e)
        {
            Logger.logError("UBuildTableModel.populateTableDataModel", e);
            MiscUtils.showError(e);
        } 
        

        return currentTime;
    }
    
    /**
     * Removes the columns; the next populate call reads the metadata again and calls addColumn
     * for every column it reports.
     */
    public void resetColumnCount() {
        m_columnCount = 0;
        setColumnCount(0);
     }

    public void addColumns(String[] columnNames) {
     }
    
    private boolean m_changed = false;
    private String[] m_columnNames;
    /**
     * Holds the number of rows added by the most recent call, not the total shown in the table.
     */
    private int totalRows = 0;
    private int m_columnCount = 0;
}
