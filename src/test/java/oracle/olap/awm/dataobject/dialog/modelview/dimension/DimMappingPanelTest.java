/*
 * Tests the dimension mapping panel in three ways. The first starts from an AWXML dimension whose
 * map groups already name columns. The second draws links on the canvas between table nodes and
 * the dimension node's ports. The third is a round trip in which populated columns are written to
 * a workspace and read back by a new panel. In every case the canvas holds the dimension as node
 * 0, with one port per level and then per attribute, in creation order. Each port carries the
 * ModelDO whose source column the tests set and read. table() builds the table nodes' sources, and
 * mapDO() rereads the dimension from the workspace on each call.
 */
package oracle.olap.awm.dataobject.dialog.modelview.dimension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;

import oracle.AWAction.Create;
import oracle.AWAction.XMLUtilities;

import oracle.AWXML.AW;
import oracle.AWXML.Attribute;
import oracle.AWXML.AttributeSourceExpression;
import oracle.AWXML.Dimension;
import oracle.AWXML.DimensionMapGroup;
import oracle.AWXML.Level;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.Database;
import oracle.bali.dbUI.db.Schema;
import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.graph.DefaultEdgeFactory;
import oracle.bali.dbUI.graph.Edge;
import oracle.bali.dbUI.graph.Node;
import oracle.olap.awm.dataobject.dialog.modelview.Mapping.AWMGraphCanvas;
import oracle.olap.awm.dataobject.dialog.modelview.Mapping.ModelPort;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.DimensionMapDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;

import oracle.olap.awm.util.AwUtils;
import oracle.olap.olapitemplate.OLAPXML10g;

import org.junit.Test;

/**
 * The dimension's mapping page: the level keyed in its level's map group and the attribute of the
 * dimension's own group are drawn with their columns; an attribute takes a column of another
 * table only once some level is keyed from that table too.
 */
public class DimMappingPanelTest
{
  @Test
  public void attributeOfAnotherTableNeedsALevelKeyedFromIt()
  {
    AW aw = new AW();
    Dimension product = aw.createDimension();
    product.setName("PRODUCT");
    Level item = product.createLevel();
    item.setName("ITEM");
    Attribute color = product.createAttribute();
    color.setName("COLOR");
    // ITEM's key column comes from a map group owned by the level. COLOR's column comes from a
    // separate group owned by the dimension; these are the two kinds of group the panel must draw
    // together.
    DimensionMapGroup levelGroup = new DimensionMapGroup(item);
    item.addSourceDimensionMapGroup(levelGroup);
    levelGroup.CreateKeyMap().CreateSourceColumn().setColumn("S.ITEMS.ITEM_ID");
    DimensionMapGroup dimensionGroup = new DimensionMapGroup(product);
    product.addSourceDimensionMapGroup(dimensionGroup);
    AttributeSourceExpression colorMap = dimensionGroup.CreateAttributeMap();
    colorMap.setTargetObject(color);
    colorMap.CreateSourceColumn().setColumn("S.ITEMS.COLOR");

    DimMappingPanel panel = new DimMappingPanel(null);
    // The canvas is filled within this call, so its nodes and ports can be read straight after it.
    panel.initialiseFieldsFast(new DimensionMapDO(product, null));

    // There are two ports: ITEM at 0 and COLOR at 1, each already holding the column from its map
    // group.
    assertEquals(2, panel.getCanvas().getNode(0).getPortCount());
    ModelDO itemDO = ((ModelPort)panel.getCanvas().getNode(0).getPort(0)).getModelDO();
    ModelDO colorDO = ((ModelPort)panel.getCanvas().getNode(0).getPort(1)).getModelDO();
    assertEquals("S.ITEMS.ITEM_ID", itemDO.getSourceColumnName());
    assertEquals("S.ITEMS.COLOR", colorDO.getSourceColumnName());
    // COLOR on S.ITEMS is valid because ITEM is keyed from S.ITEMS. Moving COLOR to S.COLORS makes
    // it invalid, and it becomes valid again once ITEM is keyed from S.COLORS. The check therefore
    // compares the attribute's table with the levels' key tables, not with column names.
    assertTrue(panel.isMappingValid(colorDO));

    colorDO.setColumn("S.COLORS.NAME");
    assertFalse(panel.isMappingValid(colorDO));
    itemDO.setColumn("S.COLORS.ITEM_ID");
    assertTrue(panel.isMappingValid(colorDO));
  }

  /**
   * A link drawn on the canvas from a table's column to a port maps the column to the level or
   * attribute; one the panel finds invalid is taken away again, and a removed link unmaps it.
   */
  @Test
  public void linkFromAColumnMapsItUnlessInvalid()
  {
    AW aw = new AW();
    Dimension product = aw.createDimension();
    product.setName("PRODUCT");
    product.createLevel().setName("ITEM");
    product.createAttribute().setName("COLOR");
    DimMappingPanel panel = new DimMappingPanel(null);
    panel.initialiseFieldsFast(new DimensionMapDO(product, null));
    AWMGraphCanvas canvas = panel.getCanvas();
    Node dimension = canvas.getNode(0);
    // A table node has one port per column, in order. On items, port 0 is ITEM_ID and port 1 is
    // COLOR; on colors, port 0 is NAME.
    Node items = panel.addNewTableNode(table("ITEMS", "ITEM_ID", "COLOR"), new Point(0, 0));
    Node colors = panel.addNewTableNode(table("COLORS", "NAME"), new Point(0, 100));
    ModelDO itemDO = ((ModelPort)dimension.getPort(0)).getModelDO();
    ModelDO colorDO = ((ModelPort)dimension.getPort(1)).getModelDO();

    // This edge maps COLOR from COLORS while no level is keyed from that table. The panel refuses
    // it, so the canvas keeps no edge and COLOR stays unmapped.
    canvas.addEdge(DefaultEdgeFactory.getEdgeFactory().createEdge(colors.getPort(0), dimension.getPort(1)));
    assertEquals(0, canvas.getEdgeCount());
    assertNull(colorDO.getSourceColumnName());

    // Keying ITEM from ITEMS first is what lets the COLOR edge from the same table stay.
    canvas.addEdge(DefaultEdgeFactory.getEdgeFactory().createEdge(items.getPort(0), dimension.getPort(0)));
    Edge color = DefaultEdgeFactory.getEdgeFactory().createEdge(items.getPort(1), dimension.getPort(1));
    canvas.addEdge(color);
    assertEquals("S.ITEMS.ITEM_ID", itemDO.getSourceColumnName());
    assertEquals("S.ITEMS.COLOR", colorDO.getSourceColumnName());

    // Removing the edge sets COLOR's column back to null; no earlier value is restored.
    canvas.removeEdge(color);
    assertNull(colorDO.getSourceColumnName());
  }

  /**
   * Apply writes the levels' and the attribute's columns into the workspace through the levels'
   * map groups, and a new read of the workspace draws them again.
   */
  @Test
  public void applyWritesTheMappingThatANewReadGivesBack() throws Exception
  {
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:DimMappingPanelTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    Connection connection = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    DatabaseDO db = new DatabaseDO(connection);
    db.setUsername("SCOTT");
    db.setMode("OLAP10G");
    // Creates the MAP10 workspace that workspace() and mapDO() later open.
    AwUtils.executeDML(connection, "aw create scott.map10");
    Dimension product = new AW().createDimension();
    product.setName("PRODUCT");
    product.createLevel().setName("CATEGORY");
    product.createLevel().setName("ITEM");
    Attribute color = product.createAttribute();
    color.setName("COLOR");
    color.setDataType("TEXT");
    Create create = new Create();
    create.setActiveObject(product);
    // The dimension is written as Create markup between the XML header and footer, then imported
    // into the workspace for SCOTT with an empty map and null for the remaining arguments.
    String xml = XMLUtilities.XMLHeader() + create.WriteToXML() + XMLUtilities.XMLFooter();
    new OLAPXML10g(db, workspace(db)).importXml(new StringReader(xml), "SCOTT", false, new HashMap<String, String>(), null);

    // The panel edits a DimensionMapDO reread from the workspace, so its ports follow the imported
    // order: CATEGORY at 0, ITEM at 1, COLOR at 2.
    DimensionMapDO mapDO = mapDO(db);
    DimMappingPanel panel = new DimMappingPanel(null);
    panel.initialiseFieldsFast(mapDO);
    Node dimension = panel.getCanvas().getNode(0);
    ((ModelPort)dimension.getPort(0)).getModelDO().setColumn("S.ITEMS.CAT");
    ((ModelPort)dimension.getPort(1)).getModelDO().setColumn("S.ITEMS.ITEM_ID");
    ((ModelPort)dimension.getPort(2)).getModelDO().setColumn("S.ITEMS.COLOR");
    // populateDataObject copies the ports' columns into mapDO before update writes them, and
    // update is given the same object for both arguments.
    panel.populateDataObject(mapDO);
    mapDO.update(connection, mapDO);

    // A new panel over a new mapDO(db) sees only what the workspace stored, so these assertions
    // fail if update did not persist the columns.
    panel = new DimMappingPanel(null);
    panel.initialiseFieldsFast(mapDO(db));
    dimension = panel.getCanvas().getNode(0);
    assertEquals("S.ITEMS.CAT", ((ModelPort)dimension.getPort(0)).getModelDO().getSourceColumnName());
    assertEquals("S.ITEMS.ITEM_ID", ((ModelPort)dimension.getPort(1)).getModelDO().getSourceColumnName());
    assertEquals("S.ITEMS.COLOR", ((ModelPort)dimension.getPort(2)).getModelDO().getSourceColumnName());
  }

  /** The mapping of PRODUCT in SCOTT.MAP10, read from the workspace anew; no source tree (headless). */
  private static DimensionMapDO mapDO(DatabaseDO db)
  {
    WorkspaceDO workspace = workspace(db);
    return new DimensionMapDO(workspace.getModelAW().findDimension("PRODUCT"), workspace)
    {
      public Connection getConnection() { return null; }
    };
  }

  /**
   * Builds a new MAP10 descriptor owned by SCOTT on each call. Nothing is cached, so every caller
   * reads the workspace anew.
   */
  private static WorkspaceDO workspace(DatabaseDO db)
  {
    WorkspaceDO workspace = new WorkspaceDO(db);
    workspace.setName("MAP10");
    workspace.setOwner("SCOTT");
    return workspace;
  }

  /**
   * Builds a Table named name in a schema named S, with one column per given name, in order. The
   * tests expect a linked column to be mapped as S.<table>.<column>, for example S.ITEMS.ITEM_ID.
   */
  private static Table table(final String name, final String... columns)
  {
    // The schema only supplies the name S; it reports no tables and no database.
    final Schema schema = new Schema()
    {
      public Database getDatabase() { return null; }
      public String getName() { return "S"; }
      public int getTableCount() { return 0; }
      public Table getTable(int index) { return null; }
    };
    return new Table()
    {
      public Schema getSchema() { return schema; }
      public String getName() { return name; }
      public int getColumnCount() { return columns.length; }
      // Each call builds a new Column for index with the given name and String as its type; its
      // getTable returns null.
      public Column getColumn(final int index)
      {
        return new Column()
        {
          public Table getTable() { return null; }
          public String getName() { return columns[index]; }
          public Class getDataType() { return String.class; }
        };
      }
    };
  }
}
