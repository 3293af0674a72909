/*
 * Builds a workspace CALCAW with dimension PRODUCT, cube SALES and measure UNITS in an in-memory
 * database reached through a jdbc:oracle: URL, each object created on the same connection. It then
 * adds a derived measure UNITS_X2 given an OLAP DML expression. A new session from session() lists
 * the workspace's cubes to find SALES and expects that cube's derived measures to hold just that
 * one measure, with its data type.
 */
package oracle.olap.awm.dataobject.olapi;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.List;

import org.junit.Test;

import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.SyntaxObject;

/**
 * The job "create a calculated measure with an OLAP DML expression, then open the cube's
 * Calculated Measures folder": the folder lists the measure in a later session, with its type.
 */
public class CalculatedMeasureFolderTest
{
  private static final String URL = "jdbc:oracle:thin:@localhost:1521:orcl";

  /**
   * A new connection and DatabaseDO on each call, so the listing below does not reuse the objects
   * of the session that made the measure.
   */
  private static WorkspaceDO session() throws Exception
  {
    DatabaseDO db = new DatabaseDO(DriverManager.getConnection(URL, "scott", "tiger"));
    db.setUsername("SCOTT");
    WorkspaceDO ws = new WorkspaceDO(db);
    ws.setName("CALCAW");
    ws.setOwner("SCOTT");
    return ws;
  }

  @Test
  public void calculatedMeasureIsListedInANewSession() throws Exception
  {
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:CalculatedMeasureFolderTest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    Class.forName("oracle.jdbc.OracleDriver");
    Connection conn = DriverManager.getConnection(URL, "scott", "tiger");
    DatabaseDO db = new DatabaseDO(conn);
    db.setUsername("SCOTT");
    WorkspaceDO ws = new WorkspaceDO(db);
    ws.setName("CALCAW");
    ws.setOwner("SCOTT");
    ws.create(conn);
    db.flushMetadataCache();

    UDimensionDO dim = new UDimensionDO(ws, null);
    dim.setName("PRODUCT");
    dim.setHierarchyRule(UDimensionDO.HierarchyRule.CONSISTENT);
    dim.initLevels();
    dim.addLevel("ITEM", "Item", "Item", "Items");
    dim.create(conn);
    UCubeDO cube = new UCubeDO(ws, null);
    cube.setName("SALES");
    // The cube is dimensioned by PRODUCT through this pre-summarization object.
    UDimensionPreSummarizationDO d = new UDimensionPreSummarizationDO(ws, dim.getDimension());
    cube.getDimensionDOs().add(d);
    cube.create(conn);
    UMeasureDO units = new UMeasureDO(ws, cube, null);
    units.setName("UNITS");
    units.create(conn);

    // As the Create Calculated Measure dialog builds it (ProgramCalcPlugin.getExpression).
    UDerivedMeasureDO calc = new UDerivedMeasureDO(ws, cube, null);
    calc.setName("UNITS_X2");
    // The NUMBER named in the expression is the data type the later session is expected to report.
    calc.setMeasureExpression((Expression)SyntaxObject.fromSyntax(
        "OLAP_DML_EXPRESSION('UNITS * 2',NUMBER)", db.getMetadataProvider()));
    calc.create(conn);

    // If no cube is named SALES, again stays null and the call on it below fails the test.
    UCubeDO again = null;
    for (Object o : session().getCubeDOs())
      if (((UCubeDO)o).getName().equals("SALES"))
        again = (UCubeDO)o;
    List<?> listed = again.getDerivedMeasureDOs();
    assertEquals(1, listed.size());
    UDerivedMeasureDO kept = (UDerivedMeasureDO)listed.get(0);
    assertEquals("UNITS_X2", kept.getName());
    assertEquals("NUMBER", kept.getDataType());
  }
}
