/*
 * Checks the cube mapping page in two ways. The first test builds an AWXML cube in memory, shows
 * it on the panel, and follows isMappingValid as the measure and key columns move between tables.
 * The second test creates a workspace, a dimension and a cube through H2 behind the jdbc:oracle:
 * redirect. It maps columns on the canvas, applies twice, and after each Apply rebuilds the panel
 * so it can check the columns read back. canvas() does that rebuild and hands the new CubeMapDO
 * out through a one-element array.
 */
package oracle.olap.awm.dataobject.dialog.modelview.cube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;

import oracle.AWXML.AW;
import oracle.AWXML.Cube;
import oracle.AWXML.CubeDimensionSourceExpression;
import oracle.AWXML.CubeMapGroup;
import oracle.AWXML.Dimension;
import oracle.AWXML.Measure;
import oracle.AWXML.MeasureSourceExpression;
import oracle.bali.dbUI.graph.Node;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.CubeMapDO;
import oracle.olap.awm.dataobject.modeler.DimensionDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.modeler.ModelerDimensionFolderNode;
import oracle.olap.awm.navigator.node.modeler.cube.ModelerCubeFolderNode;
import oracle.olap.awm.util.AwUtils;

import org.junit.Test;

/**
 * The cube's mapping page: the cube is drawn with its measure and dimension, holding the columns
 * of its map group; a measure takes a column of another table only once the cube's dimensions
 * are keyed from that table too.
 */
public class CubeMappingPanelTest
{
  @Test
  public void measureOfAnotherTableNeedsTheDimensionKeysFromIt()
  {
    AW aw = new AW();
    Dimension time = aw.createDimension();
    Cube cube = aw.createCube();
    cube.createCubeDimRef().setDimension(time);
    Measure sales = cube.createMeasure();
    CubeMapGroup group = new CubeMapGroup(cube);
    cube.addSourceCubeMapGroup(group);
    // The key map ties TIME to S.FACT.TIME_ID, and the attribute map ties the measure to
    // S.FACT.SALES, both in one map group.
    CubeDimensionSourceExpression key = group.CreateKeyMap();
    key.setDimension(time);
    key.CreateSourceColumn().setColumn("S.FACT.TIME_ID");
    MeasureSourceExpression measureMap = group.CreateAttributeMap();
    measureMap.setTargetObject(sales);
    measureMap.CreateSourceColumn().setColumn("S.FACT.SALES");

    CubeMapDO mapDO = new CubeMapDO(cube, null);
    CubeMappingPanel panel = new CubeMappingPanel(null);
    panel.initialiseFieldsFast(mapDO);

    Node node = panel.getCanvas().getNode(0);
    // The cube's node gets one port per mapped object: the measure and the TIME key.
    assertEquals(2, node.getPortCount());
    ModelDO measureDO = (ModelDO)mapDO.getMeasureDOs().get(0);
    ModelDO timeDO = (ModelDO)mapDO.getDimensionDOs().get(0);
    assertEquals("S.FACT.SALES", measureDO.getSourceColumnName());
    assertEquals("S.FACT.TIME_ID", timeDO.getSourceColumnName());
    // Both columns come from S.FACT, so the measure is valid.
    assertTrue(panel.isMappingValid(measureDO));

    measureDO.setColumn("S.FACT2.SALES");
    // The measure moves to FACT2 while the key is still on FACT, so it is invalid; moving the key
    // to FACT2 makes it valid again.
    assertFalse(panel.isMappingValid(measureDO));
    timeDO.setColumn("S.FACT2.TIME_ID");
    assertTrue(panel.isMappingValid(measureDO));

    // A CubeDO for a fresh cube with no map is not accepted as valid.
    assertFalse(panel.isMappingValid(new CubeDO(aw.createCube())));
  }

  /** The canvas of the 10g cube SALES read back from the workspace, as after a restart, and its mapDO. */
  private static CubeMappingPanel canvas(DatabaseDO db, CubeMapDO[] mapDO)
  {
    WorkspaceDO workspace = new WorkspaceDO(db);
    workspace.setName("SALES10");
    workspace.setOwner("SCOTT");
    // The method returns the panel, so the CubeMapDO goes back to the caller through mapDO[0].
    mapDO[0] = new CubeMapDO(workspace.getModelAW().findCube("SALES"), workspace)
    {
      public Connection getConnection() { return null; } // no source tree, headless
    };
    CubeMappingPanel panel = new CubeMappingPanel(null);
    panel.initialiseFieldsFast(mapDO[0]);
    return panel;
  }

  /** The key the canvas maps to a dimension is read back after a restart, and kept by another Apply. */
  @Test
  public void dimensionKeyIsReadBackAndKeptByApply() throws Exception
  {
    // Set before getConnection so that the jdbc:oracle: URL opens this named H2 database, which
    // DB_CLOSE_DELAY=-1 keeps alive.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:CubeMappingPanelTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    Connection connection = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    DatabaseDO db = new DatabaseDO(connection);
    db.setUsername("SCOTT");
    db.setMode("OLAP10G");
    // The workspace must exist before the dimension and cube are created in it.
    AwUtils.executeDML(connection, "aw create scott.sales10");
    WorkspaceDO workspace = new WorkspaceDO(db);
    workspace.setName("SALES10");
    workspace.setOwner("SCOTT");
    // The data objects come from the navigator's folder nodes. PRODUCT is created first because
    // the cube's dimension reference below looks it up in the workspace model.
    DimensionDO product = (DimensionDO)new ModelerDimensionFolderNode(workspace).getNewDataObject(null);
    product.setName("PRODUCT");
    product.create(connection);
    CubeDO cube = (CubeDO)new ModelerCubeFolderNode(workspace).getNewDataObject(null);
    cube.setName("SALES");
    cube.getModelObject().createCubeDimRef().setDimension(workspace.getModelAW().findDimension("PRODUCT"));
    cube.getModelObject().createMeasure().setName("AMOUNT");
    cube.create(connection);

    CubeMapDO[] mapDO = new CubeMapDO[1];
    CubeMappingPanel panel = canvas(db, mapDO);
    ((ModelDO)mapDO[0].getDimensionDOs().get(0)).setColumn("SCOTT.SALES.PROD_ID");
    ((ModelDO)mapDO[0].getMeasureDOs().get(0)).setColumn("SCOTT.SALES.AMOUNT");
    // The first pass writes the mapping, and the second Apply, run from a canvas read back from
    // the workspace, must keep it. Each pass copies the canvas into mapDO, updates, and then
    // rebuilds both the panel and mapDO[0].
    for (int apply = 0; apply < 2; apply++)
    {
      panel.populateDataObject(mapDO[0]);
      mapDO[0].update(connection, mapDO[0]);
      panel = canvas(db, mapDO);
      // Checked after every pass, so a second Apply that dropped the key would fail here.
      assertEquals("SCOTT.SALES.PROD_ID", ((ModelDO)mapDO[0].getDimensionDOs().get(0)).getSourceColumnName());
      assertEquals("SCOTT.SALES.AMOUNT", ((MeasureDO)mapDO[0].getMeasureDOs().get(0)).getSourceColumnName());
    }
  }
}
