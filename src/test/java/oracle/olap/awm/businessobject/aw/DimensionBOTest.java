/*
 * Builds an in-memory H2 catalog table, reached through a jdbc:oracle: URL that
 * OracleDriver.TARGET_URL redirects, and checks what DimensionBO lists for one workspace. With
 * both flags false only plain dimensions come back; with both true, composites and conjoints come
 * back as well. The @Before method sets the property before registering the driver and opening the
 * connection, and @After closes that connection and clears the property so no later test is
 * redirected. Rows of another owner and of type variable must never appear in either list.
 */
package oracle.olap.awm.businessobject.aw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Vector;

import oracle.jdbc.OracleDriver;
import oracle.olap.awm.dataobject.aw.CompositeDO;
import oracle.olap.awm.dataobject.aw.DimensionDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The workspace's dimensions read from the catalog of its physical objects, through the
 * program's jdbc:oracle: connection, with the names bound as parameters.
 */
public class DimensionBOTest
{
  private Connection m_connection;

  @Before
  public void catalog() throws Exception
  {
    // DB_CLOSE_DELAY=-1 keeps the named in-memory database alive after its connections close, so
    // the table outlives each connection.
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:dimensionbotest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    DriverManager.registerDriver(new OracleDriver());
    m_connection = DriverManager.getConnection("jdbc:oracle:thin:@dbhost:1521:orcl", "global", "global");
    Statement s = m_connection.createStatement();
    // The database survives between tests, so the table is dropped and rebuilt to give each test
    // the same five rows.
    s.execute("DROP TABLE IF EXISTS ALL_OLAP2_AW_PHYS_OBJ");
    s.execute("CREATE TABLE ALL_OLAP2_AW_PHYS_OBJ (AW_OWNER VARCHAR2(30), AW_NAME VARCHAR2(30), " +
              "AW_OBJECT_NAME VARCHAR2(30), AW_OBJECT_TYPE VARCHAR2(30))");
    // The owner holds an apostrophe, doubled inside the SQL literal, so the lookup must cope with
    // a quote in the name.
    s.execute("INSERT INTO ALL_OLAP2_AW_PHYS_OBJ VALUES ('O''HARA', 'SALES', 'TIME', 'dimension')");
    s.execute("INSERT INTO ALL_OLAP2_AW_PHYS_OBJ VALUES ('O''HARA', 'SALES', 'PC', 'composite')");
    s.execute("INSERT INTO ALL_OLAP2_AW_PHYS_OBJ VALUES ('O''HARA', 'SALES', 'CJ', 'conjoint')");
    s.execute("INSERT INTO ALL_OLAP2_AW_PHYS_OBJ VALUES ('O''HARA', 'SALES', 'UNITS', 'variable')");
    // Same workspace name under another owner: matching on the name alone would wrongly add GEOG.
    s.execute("INSERT INTO ALL_OLAP2_AW_PHYS_OBJ VALUES ('OTHER', 'SALES', 'GEOG', 'dimension')");
    s.close();
  }

  @After
  public void close() throws Exception
  {
    m_connection.close();
    System.clearProperty(OracleDriver.TARGET_URL);
  }

  @Test
  public void compositesAndConjointsComeOnlyWhenAskedFor() throws Exception
  {
    WorkspaceDO workspace = new WorkspaceDO();
    workspace.setOwner("O'HARA");
    workspace.setName("SALES");

    Vector plain = DimensionBO.getDimensionsOwnedByWorkspace(m_connection, workspace, false, false);
    Vector all = DimensionBO.getDimensionsOwnedByWorkspace(m_connection, workspace, true, true);

    assertEquals("[TIME]", plain.toString());
    // Results come back sorted by name, so CJ, PC, TIME; index 1 is PC, which must be a
    // CompositeDO, and index 2 is TIME, which must carry the workspace passed in.
    assertEquals("[CJ, PC, TIME]", all.toString());
    assertTrue(all.get(1) instanceof CompositeDO);
    assertEquals(workspace, ((DimensionDO) all.get(2)).getWorkspaceDO());
  }
}
