/*
 * Builds an AWXML model in memory: workspace DEMO with a PRODUCT dimension of two levels in one
 * hierarchy, and a SALES cube with measure AMOUNT over it. It turns the dimension and the cube
 * into catalog scripts and runs each script line as a call on an H2-backed Oracle-URL connection.
 * It then reads the catalog back through the business-object queries. The target-URL property is
 * set before connecting and cleared in finally, so it does not stay set in the JVM after the test.
 */
package oracle.olap.awm.dataobject.modeler;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Vector;

import oracle.AWXML.AW;
import oracle.AWXML.Cube;
import oracle.AWXML.Dimension;
import oracle.AWXML.Hierarchy;
import oracle.AWXML.Level;
import oracle.jdbc.OracleDriver;
import oracle.olap.awm.businessobject.olapcatalog.DimensionBO;
import oracle.olap.awm.businessobject.olapcatalog.LevelBO;
import oracle.olap.awm.businessobject.olapcatalog.MeasureBO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.util.jdbc.SQLWrapper;

import org.junit.Test;

/**
 * The OLAP catalog scripts of a modeled dimension and cube, run as RunSQLDialog runs them,
 * describe them to the catalog.
 */
public class CWM2ScriptTest
{
  @Test
  public void theScriptsDescribeTheDimensionAndCubeToTheCatalog() throws Exception
  {
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:cwm2scripttest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    DriverManager.registerDriver(new OracleDriver());
    Connection conn = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    try
    {
      AW aw = new AW();
      aw.setName("DEMO");
      Dimension product = aw.createDimension();
      product.setName("PRODUCT");
      Level total = product.createLevel();
      total.setName("TOTAL");
      Level item = product.createLevel();
      item.setName("ITEM");
      Hierarchy standard = product.createHierarchy();
      standard.setName("STANDARD");
      standard.createHierarchyLevelAssociation().setLevel(total);
      standard.createHierarchyLevelAssociation().setLevel(item);
      Cube sales = aw.createCube();
      sales.setName("SALES");
      sales.createCubeDimRef().setDimension(product);
      sales.createMeasure().setName("AMOUNT");
      WorkspaceDO workspace = new WorkspaceDO();
      workspace.setOwner("SCOTT");
      workspace.setName("DEMO");
      // The modeler's DimensionDO and CubeDO wrap the AWXML objects and are given the workspace
      // that carries owner SCOTT and name DEMO.
      DimensionDO dimensionDO = new DimensionDO(product);
      dimensionDO.setWorkspaceDO(workspace);
      // Fully qualified because the imported CubeDO is the olapcatalog one, used for the read-back
      // below.
      oracle.olap.awm.dataobject.modeler.CubeDO modeled = new oracle.olap.awm.dataobject.modeler.CubeDO(sales);
      modeled.setWorkspaceDO(workspace);

      // The dimension's lines come first in the combined list, so they run before the cube's
      // lines.
      ArrayList script = dimensionDO.generateCWM2Script(true);
      script.addAll(modeled.generateCWM2Script(true));
      // The loop takes each line to begin with "execute " and drops those 8 characters, so
      // "execute X(...)" runs as "call X(...)". Each result is closed before the next line runs.
      for (int i = 0; i < script.size(); i++)
        SQLWrapper.execute(conn, "call " + ((String)script.get(i)).substring("execute ".length())).closeResultSet();

      // The counts expected, one dimension, its two levels and one measure, match the model built
      // above.
      Vector dimensions = DimensionBO.getDimensionsUsedByCube(conn, CubeDO.createCubeDO("SALES", "SCOTT"));
      assertEquals(1, dimensions.size());
      assertEquals(2, LevelBO.getLevelsForDimension(conn, (oracle.olap.awm.dataobject.olapcatalog.DimensionDO)dimensions.get(0)).size());
      assertEquals(1, MeasureBO.getMeasuresForCube(conn, "SCOTT", "SALES").size());
    }
    finally
    {
      // Runs even when a step fails, so the connection is closed and the property cleared.
      conn.close();
      System.clearProperty(OracleDriver.TARGET_URL);
    }
  }
}
