/*
 * The query result is held in two fields, m_columns for the names and m_rows for the cells, and
 * both views read them: the table side through getColumnCount, getRowCount and getData(column,
 * row), the header side through getItemCount and getData(index). reset() and refreshData() run
 * load(), which reads the whole result first and only then hands it to setContent(). setContent()
 * swaps the old contents for the new and tells both kinds of listener. The table listeners are
 * reached through the inherited fireDataSourceEvent, and the header listeners through this class's
 * own list.
 */
package oracle.sysman.emSDK.client.dataComponent.dataSource;

import java.awt.Container;
import java.awt.Cursor;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.DateFormat;
import java.util.Vector;

import oracle.ewt.dataSource.AbstractTwoDDataSource;
import oracle.ewt.dataSource.OneDDataSource;
import oracle.ewt.dataSource.OneDDataSourceEvent;
import oracle.ewt.dataSource.OneDDataSourceListener;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The rows a SQL query returns in a database session, as a table of text; as a one-dimensional
 * data source it gives the query's column names, for column headers. The query runs on reset()
 * and refreshData(), with a wait cursor on the panel that shows the data. Dates are shown as
 * dates, or as date and time with the timestamp format. A query that fails leaves the table empty.
 */
public class EMDataSource extends AbstractTwoDDataSource implements OneDDataSource
{
  private final String m_sql;
  private final VdbIDLSession m_session;
  private boolean m_useTimestampFormat = false;
  private Container m_panel = null;
  private String[] m_columns = new String[0];
  /**
   * Row-major storage: m_rows[row][column], each row as long as m_columns was when the row was
   * read.
   */
  private Object[][] m_rows = new Object[0][];
  /**
   * Listeners of the column-name role only; table listeners are kept by the superclass.
   */
  private final Vector m_columnListeners = new Vector();

  public EMDataSource(String sql, VdbIDLSession session)
  {
    m_sql = sql;
    m_session = session;
  }

  public String getSQL()
  {
    return m_sql;
  }

  public void setUseTimestampFormat(boolean useTimestampFormat)
  {
    m_useTimestampFormat = useTimestampFormat;
  }

  public void setPanel(Container panel)
  {
    m_panel = panel;
  }

  /** Runs the query again and shows its columns and rows. */
  public void reset()
  {
    // The finally block puts the default cursor back even when load() throws an unchecked
    // exception.
    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, m_panel);
    try
    {
      load();
    }
    finally
    {
      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, m_panel);
    }
  }

  public void refreshData()
  {
    reset();
  }

  /** Empties the table. */
  public void clearData()
  {
    setContent(new String[0], new Object[0][]);
  }

  private void load()
  {
    String[] columns = new String[0];
    Vector rows = new Vector();
    try
    {
      Connection connection = m_session.getCORBASession().getConnection();
      Statement statement = connection.createStatement();
      try
      {
        ResultSet rs = statement.executeQuery(m_sql);
        ResultSetMetaData meta = rs.getMetaData();
        columns = new String[meta.getColumnCount()];
        // JDBC numbers columns from 1, hence c + 1 here and below.
        for (int c = 0; c < columns.length; c++)
          columns[c] = meta.getColumnLabel(c + 1);
        // The format is chosen once per query and follows the default locale.
        DateFormat format = m_useTimestampFormat ? DateFormat.getDateTimeInstance()
                                                 : DateFormat.getDateInstance();
        while (rs.next())
        {
          Object[] row = new Object[columns.length];
          for (int c = 0; c < columns.length; c++)
          {
            int type = meta.getColumnType(c + 1);
            // DATE and TIMESTAMP columns are both read as timestamps so one formatter serves both;
            // a SQL NULL stays null, and every other type is read as its string form.
            if (type == Types.DATE || type == Types.TIMESTAMP)
            {
              java.util.Date date = rs.getTimestamp(c + 1);
              row[c] = (date != null) ? format.format(date) : null;
            }
            else
              row[c] = rs.getString(c + 1);
          }
          rows.addElement(row);
        }
      }
      finally
      {
        // Closing the statement also closes the ResultSet it produced.
        statement.close();
      }
    }
    catch (SQLException e)
    {
      VxxtTRACE.out("EMDataSource: " + e.getMessage());
      // The rows read so far are dropped, but setContent() still runs, so the old contents are
      // replaced rather than kept.
      rows.removeAllElements();
    }
    Object[][] data = new Object[rows.size()][];
    rows.copyInto(data);
    setContent(columns, data);
  }

  private void setContent(String[] columns, Object[][] rows)
  {
    // The fields are emptied before any removal is announced. Rows go before columns, and columns
    // come before rows, so no listener sees rows wider than the column count. Going from 3 columns
    // and 5 rows to 2 columns and 4 rows fires ROWS_REMOVED(0,5), then COLUMNS_REMOVED(0,3) with
    // ITEMS_REMOVED(3), then COLUMNS_ADDED(0,2) with ITEMS_ADDED(2), then ROWS_ADDED(0,4).
    int oldColumns = m_columns.length;
    int oldRows = m_rows.length;
    m_columns = new String[0];
    m_rows = new Object[0][];
    if (oldRows > 0)
      fireDataSourceEvent(TwoDDataSourceEvent.ROWS_REMOVED, 0, oldRows);
    if (oldColumns > 0)
    {
      fireDataSourceEvent(TwoDDataSourceEvent.COLUMNS_REMOVED, 0, oldColumns);
      fireColumnEvent(OneDDataSourceEvent.ITEMS_REMOVED, oldColumns);
    }
    m_columns = columns;
    if (columns.length > 0)
    {
      fireDataSourceEvent(TwoDDataSourceEvent.COLUMNS_ADDED, 0, columns.length);
      fireColumnEvent(OneDDataSourceEvent.ITEMS_ADDED, columns.length);
    }
    m_rows = rows;
    if (rows.length > 0)
      fireDataSourceEvent(TwoDDataSourceEvent.ROWS_ADDED, 0, rows.length);
  }

  public int getColumnCount()
  {
    return m_columns.length;
  }

  public int getRowCount()
  {
    return m_rows.length;
  }

  public Object getData(int column, int row)
  {
    // The arguments are column first, while the storage is row first.
    return m_rows[row][column];
  }

  /** Changes a cell of the rows read (the database is not written). */
  public void setData(int column, int row, Object data)
  {
    m_rows[row][column] = data;
    fireDataSourceEvent(TwoDDataSourceEvent.INVALIDATE_CELLS, column, 1, row, 1);
  }

  // the column names

  public int getItemCount()
  {
    return m_columns.length;
  }

  public Object getData(int index)
  {
    return m_columns[index];
  }

  public void setData(int index, Object data)
  {
    // String.valueOf turns a null into the text "null".
    m_columns[index] = String.valueOf(data);
    fireColumnEvent(OneDDataSourceEvent.INVALIDATE_ITEMS, index, 1);
  }

  public void addDataSourceListener(OneDDataSourceListener listener)
  {
    // Adding a listener twice registers it once.
    if (!m_columnListeners.contains(listener))
      m_columnListeners.addElement(listener);
  }

  public void removeDataSourceListener(OneDDataSourceListener listener)
  {
    m_columnListeners.removeElement(listener);
  }

  private void fireColumnEvent(int id, int count)
  {
    fireColumnEvent(id, 0, count);
  }

  private void fireColumnEvent(int id, int start, int count)
  {
    OneDDataSourceEvent e = new OneDDataSourceEvent(this, id, start, count);
    // Works on a snapshot, so a listener may add or remove listeners while it is being told.
    Object[] listeners = m_columnListeners.toArray();
    for (int i = 0; i < listeners.length; i++)
    {
      OneDDataSourceListener l = (OneDDataSourceListener)listeners[i];
      // Any id other than the added and removed ones goes to invalidateItems.
      if (id == OneDDataSourceEvent.ITEMS_ADDED)
        l.itemsAdded(e);
      else if (id == OneDDataSourceEvent.ITEMS_REMOVED)
        l.itemsRemoved(e);
      else
        l.invalidateItems(e);
    }
  }
}
