/*
 * Builds a fresh H2 database holding one three-column SALES table, wraps it in AWMMappingDatabase,
 * and checks the mapping editor's pieces over it. The schema tree lists each schema once, and a
 * table item with columns expands to its columns. The canvas adds a table node only once, with one
 * port per column and the key column marked. Drag transfers give back the table or a qualified
 * column name. _sales builds a JDBCTable for SALES in the PUBLIC schema.
 */
package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import oracle.bali.dbUI.db.Schema;
import oracle.bali.dbUI.util.jdbc.JDBCTable;
import oracle.bali.share.datatransfer.TransferUtils;
import oracle.olap.awm.dataobject.modeler.ModelDO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The mapping editor's sources: the schema tree over a database and the tables placed on the
 * mapping canvas, on an in-memory H2 database.
 */
public class MappingSourceTest
{
  private Connection _connection;
  private AWMMappingDatabase _database;

  @Before
  public void setUp() throws Exception
  {
    // The nanoTime suffix gives each test its own in-memory database, which H2 drops when tearDown
    // closes its only connection.
    _connection = DriverManager.getConnection("jdbc:h2:mem:mapping" + System.nanoTime());
    Statement statement = _connection.createStatement();
    statement.execute("CREATE TABLE SALES (ID INT PRIMARY KEY, REGION VARCHAR(20), AMOUNT DOUBLE)");
    statement.close();
    _database = new AWMMappingDatabase(_connection);
  }

  @After
  public void tearDown() throws Exception
  {
    _connection.close();
  }

  @Test
  public void schemaTreeListsSchemasOnceAndTableColumns()
  {
    SchemaRoot root = new SchemaRoot(_database, null);
    int publicCount = 0;
    for (int i = 0; i < root.getItemCount(); i++)
    {
      if ("PUBLIC".equals(root.getItem(i).getLabel()))
        publicCount++;
    }
    // One tree item per schema, with PUBLIC counted exactly once.
    assertEquals(_database.getSchemaCount(), root.getItemCount());
    assertEquals(1, publicCount);

    // TableWithColumnsItem expands to the columns in table order, so index 1 is REGION; a plain
    // TableItem has no children.
    TableWithColumnsItem table = new TableWithColumnsItem(_sales());
    assertTrue(table.isExpandable());
    assertEquals(3, table.getItemCount());
    assertEquals("REGION", table.getItem(1).getLabel());
    assertFalse(new TableItem(_sales()).isExpandable());
    assertEquals(0, new TableItem(_sales()).getItemCount());
  }

  @Test
  public void tableAddedToCanvasOnceWithPortPerColumn()
  {
    // Validity is forced to true, so the test depends only on how tables are placed.
    MappingPanel panel = new MappingPanel(null)
    {
      public boolean isMappingValid(ModelDO modelDO)
      {
        return true;
      }
    };
    Point first = panel.getCascadeTablePoint();
    TableViewNode node = panel.addNewTableNode(_sales(), first);

    assertEquals("PUBLIC.SALES", node.getQualifiedTableName());
    assertEquals(3, node.getPortCount());
    // Port 0 is ID, the primary key; REGION is not a key.
    assertTrue(node.getPort(0).isKey());
    assertFalse(node.getPort(1).isKey());
    assertEquals(1, node.findPortIndex("REGION"));
    // Each placement moves the cascade point on, so the next table is not drawn over this one.
    assertFalse(first.equals(panel.getCascadeTablePoint()));
    // Adding the same table again returns the existing node, whatever point is given.
    assertSame(node, panel.addNewTableNode(_sales(), new Point(0, 0)));
  }

  @Test
  public void draggedItemsReadWithTheDropTargetsFlavors() throws Exception
  {
    JDBCTable sales = _sales();
    // A table item's transfer yields the same JDBCTable, and a column item's yields the
    // schema.table.column text.
    assertSame(sales, new TableItemTransfer(sales)
                        .getTransferData(TransferUtils.getDataFlavor(TableItem.class)));
    assertEquals("PUBLIC.SALES.REGION",
                 new TableColumnItemTransfer(sales, sales.getColumn(1))
                   .getTransferData(TransferUtils.getDataFlavor(TableColumnItem.class)));
  }

  private JDBCTable _sales()
  {
    // PUBLIC is H2's default schema, where SALES was created.
    Schema schema = _database.getSchema("PUBLIC");
    return new JDBCTable(_connection, schema, "SALES");
  }
}
