package oracle.olap.awm.sqlviewer;

import java.awt.Dimension;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.table.SpreadTable;

/**
 * Creates the ewt components needed to create an EWT table, creates an EWT table, and
 * allows retrieval of the EWT table.
 *
 **/

public class SqlSelectViewer
{
  /**
   * Creates the ewt components needed to create an EWT table and creates the EWT table
   *
   * @param connection           Database connection
   * @param selectStatement      SQL SELECT statement to be executed
   *
   * @exception SQLException     Problems executing select statement
   **/

  public SqlSelectViewer(Connection connection, String selectStatement)
    throws SQLException
  {
    // The model runs the query in its own constructor, so a SQLException from it leaves this
    // constructor before any table exists.
    SqlSelectViewerModel dataModel = new SqlSelectViewerModel(connection,
                                                              selectStatement);

    // The header labels come from the result set's column names, in the same order as the data
    // columns.
    ArrayOneDModel columnModel = new ArrayOneDModel(dataModel.getColumnNames());

    m_table = new SpreadTable(dataModel, columnModel, null);

    // Set up the spread table

    m_table.setRowHeaderVisible(false);
    m_table.setPreferredSize(new Dimension(350, 110));
    m_table.setDefaultColumnWidth(80);

    m_table.getGrid().setGridSelectionManager(
      new GeneralGridSelectionManager(0, 0, 0));

    Header ch = m_table.getColumnHeader();
    // Headers cannot be dragged to reorder columns, which keeps each header lined up with its data
    // column in the model.
    ch.setCanMoveItems(false);
    ch.setHeaderSelectionManager(
      new GeneralHeaderSelectionManager(1));

  } // End of SqlSelectViewer

  /**
   * Get method for the EWT spread table.
   *
   * @return Filled EWT spread table containing the results of the SQL SELECT statement.
   **/

  public SpreadTable getTable()
  {
    return m_table;
  } // end of getTable

  // Declarations.
  private SpreadTable m_table = null;
} // End of Class SqlSelectViewer
