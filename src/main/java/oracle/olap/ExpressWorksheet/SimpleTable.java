package oracle.olap.ExpressWorksheet;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * A window that shows the rows of a query's result as a table, titled with the query. The rows
 * are read when it is made; the result set is left open for its owner to close.
 */
public class SimpleTable extends JFrame
{
  public SimpleTable(ResultSet rs, ResultSetMetaData metaData, String query) throws SQLException
  {
    super(query);
    int columns = metaData.getColumnCount();
    Vector names = new Vector();
    for (int i = 1; i <= columns; i++)
      names.addElement(metaData.getColumnLabel(i));
    Vector rows = new Vector();
    while (rs.next())
    {
      Vector row = new Vector();
      for (int i = 1; i <= columns; i++)
        row.addElement(rs.getString(i));
      rows.addElement(row);
    }
    JTable table = new JTable(rows, names);
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    table.setDefaultEditor(Object.class, null);
    JScrollPane scroller = new JScrollPane(table);
    scroller.setPreferredSize(new Dimension(600, 300));
    getContentPane().add(scroller, BorderLayout.CENTER);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
  }
}
