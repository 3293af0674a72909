package oracle.olap.awm.sqlviewer;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;

import oracle.bali.ewt.model.TwoDModel;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.share.event.ListenerManager;
import oracle.jdbc.OracleResultSet;
import oracle.olap.awm.util.jdbc.SQLParam;
import oracle.olap.awm.util.jdbc.SQLWrapper;

/**
 * Model for the table that lists the results of a SQL SELECT statement.
 *
 **/

class SqlSelectViewerModel
  implements TwoDModel
{
  /**
   * Model for the table that lists the results of a SQL SELECT statement.
   *
   * @param connection           Database connection
   * @param selectStatement      A SQL SELECT statement
   *
   * @exception SQLException     Problems executing select statement
   **/

  public SqlSelectViewerModel(Connection connection, String selectStatement)
    throws SQLException
  {
    // param stays null if execute throws, so the finally block closes a result set only when one
    // was actually obtained.
    SQLParam param = null;

    try
    {
      param = SQLWrapper.execute(connection, selectStatement);

      // connection has SQL select statement executed against it and should
      // now have the rowset as a result of statement execution.

      OracleResultSet query = (OracleResultSet)param.getValue();

      // First, get the number of columns being output

      int colCount = query.getMetaData().getColumnCount();

      // Now get the names of the columns

      m_columnNames = new String[colCount];
      // JDBC columns are numbered from 1 and the array from 0, so m_columnNames[0] holds the name
      // of column 1.
      for (int i=0;i<colCount;i++)
        m_columnNames[i] = query.getMetaData().getColumnName(i + 1);

      // Fill the data array with the strings from the result set.

      m_data = new String[MAX_ROWS][colCount];
      int row = 0;
      while (query.next())
      {
        for (int i=0; i<colCount; i++)
          m_data[row][i] = query.getObject(i+1) + "";

        row++;
        // Reading stops after the tenth row and the rest of the result set is never fetched; a
        // 25-row result shows 10 rows.
        if (row == MAX_ROWS)
          break;
      }

      // An empty result leaves m_numRows at 0, while the column names are still filled in.
      m_numRows = row;
    }
    finally
    {
      // Close the query, if we opened it.

      if (param != null)
        param.closeResultSet();
    }
  }

  // Maximum rows you can display

  private static final int MAX_ROWS = 10;

  /**
   * Get method for column names.
   *
   * @return String array containing the column names of the table
   **/

  public String[] getColumnNames()
  {
    return m_columnNames;
  } // end of getColumnNames

  /**
   * Like {@link TwoDModel#getColumnCount}.   Required for the Model interface.
   *
   * @return total number of columns in the table.
   **/

  public int getColumnCount()
  {
    return m_columnNames.length;
  } // end of getColumnCount

  /**
   * Like {@link TwoDModel#getRowCount}.
   *
   * @return total number of rows in the table.
   **/

  public int getRowCount()
  {
    return m_numRows;
  } // end of getRowCount

  /**
   * Like {@link TwoDModel#getData}.   Read-only.   Gets the data at the given
   * cell location.
   *
   * @param col                  The column position or index of the cell that you wish to get the data for
   *
   * @param row                  The row position or index of the cell that you wish to get the data for
   *
   * @return Object containing cell data.
   **/

  public Object getData(int col, int row)
  {
    // Callers pass the column first, but the array is indexed by row first.
    return m_data[row][col];
  } // end of getData

  /**
   * Like {@link TwoDModel#setData}.   Empty method since it is read only.
   *
   * @param col                  The column position or index of the cell that you wish to set the data for
   *
   * @param row                  The row position or index of the cell that you wish to set the data for
   *
   * @param value                Object containing the cell data.
   **/

  public void setData(int col, int row, Object value)
  {
  }

  /**
   * Like {@link TwoDModel#addModelListener}.   Method to associate an event listener with
   * this model.   Since the model is read-only, and the contents of the table
   * are loaded when the model is created, this listener will never be invoked.
   *
   * @param listener             TwoDModelListener to add as a cell/model listener
   **/

  public void addModelListener(TwoDModelListener listener)
  {
    m_manager.addListener(listener);
  } // end of addModelListener

  /**
   * Like {@link TwoDModel#removeModelListener}.   Method to remove an event listener from the 
   * model.
   *
   * @param listener             TwoDModelListener to remove as a cell/model listener
   **/

  public void removeModelListener(TwoDModelListener listener)
  {
    m_manager.removeListener(listener);
  } // end of removeModelListener

  // Declarations
  private ListenerManager m_manager = new ListenerManager();
  private String[] m_columnNames = null;
  private String[][] m_data = null;
  private int m_numRows = 0;

  private void invalidateCell(int col, int row)
  {
    Enumeration e = m_manager.getListeners();
    if (e != null)
    {
      TwoDModelEvent event = new TwoDModelEvent(this,
                                                2007,
                                                col, 1,
                                                row, 1);

      while (e.hasMoreElements())
      {
        TwoDModelListener l = (TwoDModelListener)e.nextElement();
        l.invalidateCells(event);
      }
    }
  } // end of invalidateCell
}
