package oracle.olap.cubetemplate;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import oracle.olap.awm.ui.SwingWorker;

/**
 * The model that is used to load data from the catalog.
 */
public class SelectorModel extends DefaultTableModel
{
    /**
     * Column indices in the order of the headers passed to the constructor. The header names also
     * form the sort clause through getColumnName.
     */
    public static final int MODIFIED = 0;
    public static final int USERNAME = 1;
    public static final int TEMPLATE_NAME = 2;
    public static final int TEMPLATE_VERSION = 3;
    public static final int PARENT_OBJECT = 4;
    public static final int DESCRIPTION = 5;
    public static final int TYPE = 6;

    private boolean desc = false;
    private String lastSchema = "";
    private String filter = "";
    private int sortColumn = 0;
    private SwingWorker worker = null;
    private final CubeCatalogManager ccm;
    private final Connection conn;
    private ObjectType objectType = null;

    /**
     * Creates a new instance of this model
     *
     * @param   conn The database connection.
     */
    public SelectorModel(Connection conn) {
        super(new Object[]{"MODIFIED", "USERNAME", "NAME", "VERSION",
                           "PARENT_OBJECT", "DESCRIPTION", "TYPE"}, 0);

        this.conn = conn;
        // sortColumn starts at 0, so this call sorts ascending by NAME instead of toggling.
        setSortColumn(TEMPLATE_NAME);

        try {
            // The default schema is the connected user. If the metadata lookup fails, it stays
            // empty.
            lastSchema = this.conn.getMetaData().getUserName();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        ccm = new CubeCatalogManager(conn);
    }

    /**
     * Set the type of object we wish to load.
     *
     * @param   objectType The type of object.
     */
    public void setObjectType(ObjectType objectType) {
        this.objectType = objectType;
    }


    /**
     * Load data from an entry point to the active connection.
     *
     * @param   entryPoint The entry point.
     *
     * @throws  java.sql.SQLException When there is a problem loading the
     *                                entries.
     */
    public void loadData(String entryPoint) throws SQLException {
        // setObjectType must be called first, because objectType is dereferenced below with no
        // null check.
        int row = 0; // Row number.
        try {
          // Stop loading current data & re-query.
          if (worker != null) {
            // This only stops the old worker's loop at its next row check. The old worker may
            // still be running when the new query starts.
            worker.interrupt();
          }

          if (entryPoint != null) {
            this.lastSchema = entryPoint;
          }

          // Clear current data.
          setRowCount(0);

          // Calculate new number of rows.
          setRowCount(ccm.countBatch(lastSchema, getCleanFilter(), objectType.getFilterString()));

          // Make statement.
          PreparedStatement stmt = ccm.readBatch(lastSchema, getCleanFilter(), objectType.getFilterString(), getCleanSort());
          
          // set the fetch size.
          stmt.setFetchSize(30);
          
          // Initialize ResultSet
          ResultSet rs = stmt.executeQuery();

          // The table is pre-sized from the count query, with empty cells until rows arrive. The
          // worker then overwrites the rows in place by index, rather than appending.
          worker = new SwingWorker() {
            boolean running = true; // Loading still running?

            /**
             * Load the data.
             *
             * @return null.
             */
            public Object construct() {
              int row = 0; // Current row.

              try {
                // The stop flag is checked once per fetched row. The statement is closed in the
                // finally block however the loop ends, and closing it also closes its result set.
                while (rs.next() && isRunning()) {
                  // Fill the next row.
                  Vector dataRow = new Vector(7);
                  dataRow.add(rs.getTimestamp("MODIFIED"));
                  dataRow.add(rs.getString("USERNAME"));
                  dataRow.add(rs.getString("NAME"));
                  dataRow.add(rs.getString("VERSION"));
                  dataRow.add(rs.getString("PARENT_OBJECT"));
                  dataRow.add(rs.getString("DESCRIPTION"));
                  dataRow.add(rs.getString("TYPE"));
                  addRow(row, dataRow);

                  row++;
                }
              } catch (SQLException e) {
                // There was a problem loading the data.
                e.printStackTrace();
              } finally {
                try {
                  // Close used resources.
                  if (stmt != null) {
                    stmt.close();
                  }
                } catch (SQLException e) {
                  e.printStackTrace();
                }
              }

              return null;
            }

            /**
             * Interrupt the current loading process.
             */
            public void interrupt() {
              setRunning(false);
            }

            // Synchronized, so a stop request from another thread is seen by the loading thread.
            private synchronized void setRunning(boolean b) {
              running = b;
            }

            private synchronized boolean isRunning() {
              return running;
            }

            public void finished()
            {
                super.finished();
                // The field is cleared only if it still points to this worker, so an interrupted
                // old worker never drops a newer one.
                if (SelectorModel.this.worker == this) {
                    SelectorModel.this.worker = null;
                }
            }
          };

          // Start the thread.
          worker.start();
        } catch (SQLException e) {
          throw e;
        }
    }

    /**
     * Set a row of the current data.
     *
     * @param   row The row nr of the new row.
     * @param   data The data to add.
     */
    private void addRow(int row, Vector data) {
        try {
            // The model is changed on the event thread, and the loader waits for each row. If the
            // update fails, the row stays empty.
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    // Add data.
                    dataVector.setElementAt(data, row);
                    fireTableRowsUpdated(row, row);
                }
            });
        } catch (Exception ex) {
            // Ignore
        }
    }

    /**
     * Set the column number that the data must be sorted on.
     *
     * @param   sortColumn The column to sort on.
     */
    public void setSortColumn(int sortColumn) {
        // Choosing the same column again flips the direction, and a new column starts ascending.
        // For example, NAME gives ASC, NAME again gives DESC, and then VERSION gives ASC.
        desc = (this.sortColumn == sortColumn) ? !desc : false;
        this.sortColumn = sortColumn;
    }

    /**
     * Set the filter string.
     *
     * @param   filter The filter to use for the active entry point.
     */
    public void setFilter(String filter) {
        // The filter must not be null.
        this.filter = filter.trim();
    }

    /**
     * Get the clean filter including  AND
     *
     * @return The filter.
     */
    private String getCleanFilter() {
        // An empty filter adds nothing. "TYPE = 'CUBE'" becomes " AND TYPE = 'CUBE'".
        return filter.equals("") ? "" : " AND " + filter;
    }

    /**
     * Get the sort string.
     *
     * @return The sort string.
     */
    private String getCleanSort() {
        // For example, "NAME ASC".
        return getColumnName(sortColumn) + (desc ? " DESC" : " ASC");
    }

    /**
     * Returns true if data is sorted by a certain column.
     *
     * @param   column The column to check.
     *
     * @return True if data is sorted on that column.
     */
    public boolean isSortedBy(int column) {
        return column == sortColumn;
    }

    /**
     * Set the entry point to use.
     *
     * @param   entryPoint The new entry point.
     */
    public void setSchema(String entryPoint) {
        this.lastSchema = entryPoint;
    }

    /**
     * Flag that shows if data  is sorted DESC.
     */
    
    public boolean isDesc() {
        return desc;
    }

    /**
     * Overridden method. Cells can never be modified.
     *
     * @param   row The row.
     * @param   columns The column.
     *
     * @return Always false
     */
    
    public boolean isCellEditable(int row, int columns) {
        return false;
    }
}
