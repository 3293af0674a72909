/*
 * Tests that double-clicking a table in a SchemaViewer tree sends one TABLE_ACTIVATED event naming
 * that table and the viewer. The test creates DEPT in a SALES schema of a private in-memory H2
 * database and hands the database to the viewer. It expands SALES and then DEPT by their labels,
 * and dispatches a synthetic double-click onto DEPT's row.
 */
package oracle.bali.dbUI.schemaViewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import oracle.bali.dbUI.util.jdbc.JDBCDatabase;

import org.junit.Test;

public class SchemaViewerTest
{
  /**
   * Searches only the rows that are currently visible. A node under a collapsed parent is
   * therefore not found, and null is returned.
   */
  private static TreePath _find(JTree tree, String label)
  {
    for (int row = 0; row < tree.getRowCount(); row++)
    {
      TreePath path = tree.getPathForRow(row);
      if (label.equals(path.getLastPathComponent().toString()))
        return path;
    }
    return null;
  }

  @Test
  public void doubleClickedTableIsReportedToTheListeners() throws Exception
  {
    // Without DB_CLOSE_DELAY this database lasts only as long as its connection, which the finally
    // block closes.
    Connection connection = DriverManager.getConnection("jdbc:h2:mem:viewer");
    try
    {
      Statement s = connection.createStatement();
      s.execute("CREATE SCHEMA SALES");
      s.execute("CREATE TABLE SALES.DEPT (ID INTEGER PRIMARY KEY, NAME VARCHAR(20))");

      SchemaViewer viewer = new SchemaViewer();
      final List<SchemaViewerEvent> events = new ArrayList<SchemaViewerEvent>();
      viewer.addSchemaViewerListener(new SchemaViewerAdapter()
        {
          public void tableActivated(SchemaViewerEvent e)
          {
            events.add(e);
          }
        });
      viewer.setDatabase(new JDBCDatabase(connection));
      JTree tree = viewer.getTree();
      // Sizes the tree so the click point inside DEPT's row bounds lies within the component.
      tree.setSize(300, 400);

      tree.expandPath(_find(tree, "SALES"));
      TreePath dept = _find(tree, "DEPT");
      assertNotNull(dept);
      tree.expandPath(dept);
      // Expanding DEPT shows its columns as child rows, NAME among them.
      assertNotNull(_find(tree, "NAME"));

      Rectangle r = tree.getPathBounds(dept);
      // The click count argument is 2, so this is a double-click two pixels inside the top-left
      // corner of DEPT's row.
      tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0L, 0,
                                        r.x + 2, r.y + 2, 2, false));

      assertEquals(1, events.size());
      assertEquals(SchemaViewerEvent.TABLE_ACTIVATED, events.get(0).getID());
      assertEquals("DEPT", events.get(0).getTable().getName());
      assertSame(viewer, events.get(0).getSchemaViewer());
    }
    finally
    {
      connection.close();
    }
  }
}
