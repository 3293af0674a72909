/*
 * A class-wide setup creates a workspace in an in-memory H2 database in Oracle mode, and in it a
 * PRODUCT dimension with two levels and a STANDARD level hierarchy. One test reopens the workspace
 * on a fresh connection to read labels back. Two tests pass the shared dimension to attribute
 * naming and to the mapping panel. One test builds the aggregation grid on its own. Static fields
 * carry the connection and dimension from createModel to the tests, and @BeforeClass runs
 * createModel before any test.
 */
package oracle.olap.awm.dataobject.dialog.olapi.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.TransferHandler;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.bali.dbUI.db.Table;
import oracle.bali.ewt.table.SpreadTable;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.modelview.Mapping.AWMMappingDatabase;
import oracle.olap.awm.dataobject.dialog.modelview.Mapping.TableColumnItemTransfer;
import oracle.olap.awm.dataobject.dialog.olapi.aggregate.UDimensionModelOperatorGridPanel;
import oracle.olap.awm.dataobject.dialog.olapi.dimensionmap.UDimMappingPanel;
import oracle.olap.awm.dataobject.olapi.UAttributeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionMapDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyLevelDO;

/**
 * Modeling steps of the 11g window over the database stand-in: a hierarchy keeps the labels its
 * dialog gave it, attribute names are cut to the database's bytes, a column of the source tree
 * handed to the mapping grid maps the row, and the cube's aggregation table heads only the columns
 * it shows, over their cells.
 */
public class ModelingFromTheWindowTest
{
  /**
   * Every connection in this class uses this Oracle thin URL with scott/tiger, after createModel
   * has set oracle.jdbc.target.url to the H2 database.
   */
  private static final String URL = "jdbc:oracle:thin:@localhost:1521:orcl";
  private static Connection s_Connection;
  private static UDimensionDO s_Dimension;

  /**
   * Gives a WorkspaceDO for SCOTT.LABELAW on the given connection. createModel uses it to create
   * the workspace, and the first test uses it on a second connection to read the stored model
   * back.
   */
  private static WorkspaceDO workspace(Connection connection)
  {
    DatabaseDO db = new DatabaseDO(connection);
    db.setUsername("SCOTT");
    WorkspaceDO ws = new WorkspaceDO(db);
    ws.setName("LABELAW");
    ws.setOwner("SCOTT");
    return ws;
  }

  @BeforeClass
  public static void createModel() throws Exception
  {
    // DB_CLOSE_DELAY=-1 keeps the in-memory database after its connections close, so the second
    // connection opened in hierarchyKeepsTheLabelsOfItsDialog sees the same tables.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:ModelingFromTheWindowTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    Class.forName("oracle.jdbc.OracleDriver");
    s_Connection = DriverManager.getConnection(URL, "scott", "tiger");
    try (Statement s = s_Connection.createStatement())
    {
      // CATEGORY, the second column, is the one the mapping test later hands to the grid.
      s.execute("create table product_src (item_id number, category varchar2(30))");
    }
    WorkspaceDO ws = workspace(s_Connection);
    ws.create(s_Connection);
    s_Dimension = new UDimensionDO(ws, null);
    s_Dimension.setName("PRODUCT");
    s_Dimension.setHierarchyRule(UDimensionDO.HierarchyRule.CONSISTENT);
    s_Dimension.setCreateLongDescAttribute(true);
    s_Dimension.setLongName("Products");
    // Levels are added in the order ITEM then CATEGORY, which gives them indexes 0 and 1 in
    // getLevelDOs below.
    s_Dimension.initLevels();
    s_Dimension.addLevel("ITEM", "Item", "Item", "Items");
    s_Dimension.addLevel("CATEGORY", "Category", "Category", "Categories");
    s_Dimension.create(s_Connection);
    UHierarchyDO h = new UHierarchyDO(ws, s_Dimension, null);
    h.setName("STANDARD");
    h.setShortName("STANDARD");
    h.setLongName("Standard hierarchy");
    h.setIsLevelHierarchy(true);
    h.initialiseHierarchyLevelDOs();
    // The hierarchy takes its levels top-down: CATEGORY (index 1) first, then ITEM (index 0).
    h.addHierarchyLevelDO(new UHierarchyLevelDO(h, s_Dimension.getLevelDOs().get(1)));
    h.addHierarchyLevelDO(new UHierarchyLevelDO(h, s_Dimension.getLevelDOs().get(0)));
    h.create(s_Connection);
  }

  @Test
  public void hierarchyKeepsTheLabelsOfItsDialog() throws Exception
  {
    // A new workspace object on a new connection, so the labels come from what create stored and
    // not from the objects built in createModel.
    WorkspaceDO ws = workspace(DriverManager.getConnection(URL, "scott", "tiger"));
    UDimensionDO d = ws.getDimensionDOs().get(0);
    UHierarchyDO h = d.getHierarchyDOs().get(0);
    assertEquals("STANDARD", h.getShortName());
    assertEquals("Standard hierarchy", h.getLongName());
    // the dimension's own labels stand beside its long description attribute
    assertEquals("Products", d.getLongName());
    assertTrue(d.isLongDescAttributeSet());
  }

  @Test
  public void attributeNameIsCutToTheDatabasesBytes()
  {
    // Worked example: CATEGORY_A_VERY_LONG_ATTRIBUTE_NAME is 35 characters and the result keeps
    // its first 28. Fifteen É come to 30 bytes, so the expected name keeps 14 of them, 28 bytes,
    // and the _X is dropped as well.
    assertEquals("CATEGORY_A_VERY_LONG_ATTRIBU",
                 UAttributeDO.GenerateName(s_Connection, s_Dimension.getDimension(), "CATEGORY", "A_VERY_LONG_ATTRIBUTE_NAME", null));
    // each É takes two bytes
    assertEquals("ÉÉÉÉÉÉÉÉÉÉÉÉÉÉ",
                 UAttributeDO.GenerateName(s_Connection, s_Dimension.getDimension(), "ÉÉÉÉÉÉÉÉÉÉÉÉÉÉÉ", "X", null));
  }

  @Test
  public void columnHandedToTheMappingGridMapsTheSelectedRow() throws Exception
  {
    UDimMappingPanel panel = new UDimMappingPanel(null);
    find(panel, JSplitPane.class).setLeftComponent(new JLabel());
    UDimensionMapDO map = new UDimensionMapDO(s_Dimension);
    panel.initialiseFieldsFast(map);
    JTable grid = find(panel, JTable.class);
    Table table = new AWMMappingDatabase(s_Connection).getSchema("SCOTT").getTable("PRODUCT_SRC");
    // getColumn(1) is CATEGORY, the table's second column, as the assertion below expects.
    TableColumnItemTransfer column = new TableColumnItemTransfer(table, table.getColumn(1));
    // With no row selected the import returns false; once row 0 is selected, the same transfer is
    // accepted.
    assertFalse(grid.getTransferHandler().importData(new TransferHandler.TransferSupport(grid, column)));
    grid.setRowSelectionInterval(0, 0);
    assertTrue(grid.getTransferHandler().importData(new TransferHandler.TransferSupport(grid, column)));
    // populateDataObject copies the grid into the map, whose first sorted level then holds the
    // column qualified as schema, table and column.
    panel.populateDataObject(map);
    assertEquals("SCOTT.PRODUCT_SRC.CATEGORY", map.getSortedLevelDOs().get(0).getColumn());
  }

  @Test
  public void aggregationTableHeadsOnlyTheColumnsItShows()
  {
    SpreadTable table = new UDimensionModelOperatorGridPanel(null).m_table;
    // Header item 5 is expected to be hidden, while the shown column 3 has a header item as wide
    // as its grid column.
    assertFalse(table.getColumnHeader().isItemVisible(5));
    assertEquals(table.getGrid().getColumnWidth(3), table.getColumnHeader().getItemSize(3));
  }

  /**
   * Searches depth-first: each child is tested before its own children, the first match in
   * component order is returned, and null is returned when nothing in the tree matches.
   */
  private static <T> T find(Container container, Class<T> type)
  {
    for (Component c : container.getComponents())
    {
      if (type.isInstance(c))
        return type.cast(c);
      T inner = (c instanceof Container) ? find((Container)c, type) : null;
      if (inner != null)
        return inner;
    }
    return null;
  }
}
