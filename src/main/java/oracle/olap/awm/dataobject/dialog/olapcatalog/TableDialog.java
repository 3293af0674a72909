package oracle.olap.awm.dataobject.dialog.olapcatalog;

import java.awt.Frame;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.model.ArrayTwoDModel;

/**
 * A modal dialog with an OK button that shows the rows a query returns, read only, in a
 * TablePanel: one column a column of the query, headed by its name.
 */
public class TableDialog extends JEWTDialog
{
  /**
   * Runs the query on the connection and builds the dialog on its rows.
   */
  public TableDialog(Connection connection, Frame owner, String query) throws SQLException
  {
    // The dialog has no title.
    super(owner, null, BUTTON_OK);
    setModal(true);
    setResizable(true);
    String[] columnNames;
    List<Object[]> rows = new ArrayList<Object[]>();
    Statement stmt = connection.createStatement();
    try
    {
      ResultSet rs = stmt.executeQuery(query);
      ResultSetMetaData md = rs.getMetaData();
      columnNames = new String[md.getColumnCount()];
      for (int i = 0; i < columnNames.length; i++)
        columnNames[i] = md.getColumnName(i + 1);
      while (rs.next())
      {
        Object[] row = new Object[columnNames.length];
        for (int i = 0; i < row.length; i++)
          row[i] = rs.getString(i + 1);
        rows.add(row);
      }
      rs.close();
    }
    finally
    {
      // The statement is closed even when the query fails; the SQLException goes to the caller and
      // no dialog is built.
      stmt.close();
    }
    m_rowsDisplayed = rows.size();
    // The model is sized columns first and indexed column, then row.
    ArrayTwoDModel model = new ArrayTwoDModel(columnNames.length, rows.size());
    for (int r = 0; r < rows.size(); r++)
      for (int c = 0; c < columnNames.length; c++)
        model.setData(c, r, rows.get(r)[c]);
    setContent(new TablePanel(this, model, columnNames, null));
    pack();
  }

  /** The number of rows the query returned, all of which the table shows. */
  public int getRowsDisplayed()
  {
    return m_rowsDisplayed;
  }

  private final int m_rowsDisplayed;
}
