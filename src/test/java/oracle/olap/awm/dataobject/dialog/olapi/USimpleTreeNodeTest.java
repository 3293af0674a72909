/*
 * Tests the check-box tree node used on an 11g cube's aggregation tab in two ways. The first
 * builds a PRODUCT dimension with hierarchies STANDARD and ALT, a SALES_CUBE and an AMOUNT measure
 * in an in-memory database. It then reopens the cube in a new session and mirrors the tab's tree,
 * with a dimension node over one node per hierarchy. After setting the ticks it updates the cube
 * and checks in a third session which hierarchies are selected. The second test paints one node
 * before and after ticking it under a chosen look and feel and compares the pixels.
 */
package oracle.olap.awm.dataobject.dialog.olapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.image.BufferedImage;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

import org.junit.Test;

import oracle.bali.ewt.dTree.DTreeSimpleRoot;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UDimensionPreSummarizationDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyDO;
import oracle.olap.awm.dataobject.olapi.UHierarchyLevelDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.util.AwmDTree;

public class USimpleTreeNodeTest
{
  /**
   * Each call opens a new connection and builds a new SALESAW descriptor, so cubes read through it
   * come from the database and not from objects made earlier in the test.
   */
  private static WorkspaceDO session() throws Exception
  {
    Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    DatabaseDO db = new DatabaseDO(c);
    db.setUsername("SCOTT");
    db.setMode("OLAP11G");
    WorkspaceDO ws = new WorkspaceDO(db);
    ws.setName("SALESAW");
    ws.setOwner("SCOTT");
    return ws;
  }

  /** A hierarchy unticked in the cube's Aggregation tab, applied, is read back unticked in a new session. */
  @Test
  public void hierarchyUntickedOnTheAggregationTabIsKept() throws Exception
  {
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:USimpleTreeNodeTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    // Loads the driver class so DriverManager can find a driver for the thin URL used in
    // session().
    Class.forName("oracle.jdbc.OracleDriver");
    WorkspaceDO ws = session();
    ws.create(ws.getConnection());
    ws.getDatabaseDO().flushMetadataCache();
    UDimensionDO d = new UDimensionDO(ws, null);
    d.setName("PRODUCT");
    d.setHierarchyRule(UDimensionDO.HierarchyRule.CONSISTENT);
    d.initLevels();
    d.addLevel("ITEM", "Item", "Item", "Items");
    d.create(ws.getConnection());
    for (String name : new String[] { "STANDARD", "ALT" })
    {
      UHierarchyDO h = new UHierarchyDO(ws, d, null);
      h.setName(name);
      h.setIsLevelHierarchy(true);
      h.initialiseHierarchyLevelDOs();
      // Each hierarchy gets one level, ITEM, which is the dimension's first and only level.
      h.addHierarchyLevelDO(new UHierarchyLevelDO(h, d.getLevelDOs().get(0)));
      h.create(ws.getConnection());
    }
    UCubeDO cube = new UCubeDO(ws, null);
    cube.setName("SALES_CUBE");
    cube.getDimensionDOs().add(new UDimensionPreSummarizationDO(ws, d.getDimension()));
    cube.create(ws.getConnection());
    UMeasureDO amount = new UMeasureDO(ws, cube, null);
    amount.setName("AMOUNT");
    amount.create(ws.getConnection());

    // the tab's tree: the cube's dimension, its hierarchies below it; untick the dimension, tick STANDARD, Apply
    UCubeDO edited = session().getCubeDOs().get(0);
    edited.getAggregateDO();
    UDimensionPreSummarizationDO dimensionDO = edited.getDimensionDOs().get(0);
    DTreeSimpleRoot root = new DTreeSimpleRoot();
    new AwmDTree().setRoot(root);
    USimpleTreeNode dimension = new USimpleTreeNode(dimensionDO, null, null);
    for (UHierarchyDO h : dimensionDO.getHierarchyDOs())
      dimension.addItem(new USimpleTreeNode(h, null, null));
    root.addItem(dimension);
    // The dimension is unticked first, then item 0 is ticked, leaving the other hierarchy
    // unticked. The expected STANDARD=true ALT=false shows that item 0 is STANDARD and that
    // hierarchies come back in creation order.
    dimension.setState(false);
    ((USimpleTreeNode)dimension.getItem(0)).setState(true);
    edited.update(edited.getConnection(), edited);

    UCubeDO read = session().getCubeDOs().get(0);
    read.getAggregateDO();
    String selected = "";
    for (UHierarchyDO h : read.getDimensionDOs().get(0).getHierarchyDOs())
      selected += h.getName() + "=" + h.isSelected() + " ";
    assertEquals("STANDARD=true ALT=false ", selected);
  }

  /**
   * Paints the node, with both flags false, into an 80 by 20 ARGB image and returns its pixels row
   * by row as 80 × 20 = 1600 values.
   */
  private static int[] paint(USimpleTreeNode node)
  {
    BufferedImage image = new BufferedImage(80, 20, BufferedImage.TYPE_INT_ARGB);
    node.paint(image.getGraphics(), false, false, 80, 20);
    return image.getRGB(0, 0, 80, 20, null, 0, 80);
  }

  /** In the look and feel the window starts with, a ticked node's box is painted unlike an unticked one's. */
  @Test
  public void tickedAndUntickedBoxesArePaintedApart() throws Exception
  {
    // The current look and feel is saved and restored in finally, so later code is not painted
    // under the one set here.
    LookAndFeel old = UIManager.getLookAndFeel();
    UIManager.setLookAndFeel("oracle.bali.ewt.olaf2.OracleLookAndFeel");
    try
    {
      DTreeSimpleRoot root = new DTreeSimpleRoot();
      new AwmDTree().setRoot(root);
      UModelDO model = new UModelDO();
      model.setName("ALT");
      USimpleTreeNode node = new USimpleTreeNode(model, null, null);
      root.addItem(node);
      int[] unticked = paint(node);
      node.setState(true);
      assertFalse(Arrays.equals(unticked, paint(node)));
    }
    finally
    {
      UIManager.setLookAndFeel(old);
    }
  }
}
