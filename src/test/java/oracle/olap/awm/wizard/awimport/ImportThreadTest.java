package oracle.olap.awm.wizard.awimport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;

import oracle.jdbc.OracleDriver;
import oracle.olap.awm.businessobject.aw.CubeBO;
import oracle.olap.awm.businessobject.olapcatalog.DimensionBO;
import oracle.olap.awm.businessobject.olapcatalog.LevelBO;
import oracle.olap.awm.businessobject.olapcatalog.MeasureBO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A cube of the OLAP catalog imported into a workspace, as the import wizard's thread imports it
 * (and the refresh wizard's refreshes it): its dimensions, cube and measures are made in the
 * workspace and marked with the catalog objects they come from.
 */
public class ImportThreadTest
{
  private Connection m_conn;

  @Before
  public void catalogCube() throws Exception
  {
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:importthreadtest" + System.nanoTime() + ";MODE=Oracle;DB_CLOSE_DELAY=-1");
    DriverManager.registerDriver(new OracleDriver());
    m_conn = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:orcl", "scott", "tiger");
    DimensionBO.create(m_conn, "SCOTT", "PRODUCT", "Product", "Products", "Product", "Products sold", false);
    LevelBO.create(m_conn, "SCOTT", "PRODUCT", "ITEM", "Item", "Items", "Item", "Item");
    oracle.olap.awm.businessobject.olapcatalog.CubeBO.create(m_conn, "SCOTT", "SALES", "Sales", "Sales", "Sales");
    oracle.olap.awm.businessobject.olapcatalog.CubeBO.addDimensionToCube(m_conn, "SCOTT", "SALES", "SCOTT", "PRODUCT");
    MeasureBO.create(m_conn, "SCOTT", "SALES", "AMOUNT", "Amount", "Amount", "Amount sold");
  }

  @After
  public void close() throws Exception
  {
    m_conn.close();
    System.clearProperty(OracleDriver.TARGET_URL);
  }

  @Test
  public void aCatalogCubeIsImportedThenRefreshed() throws Exception
  {
    CallableStatement create = m_conn.prepareCall("begin dbms_aw.execute('aw create salesaw'); end;");
    create.execute();
    create.close();
    WorkspaceDO workspace = new WorkspaceDO();
    workspace.setOwner("SCOTT");
    workspace.setName("SALESAW");
    CubeDO cube = CubeDO.createCubeDO("SALES", "SCOTT");

    StringBuffer log = new StringBuffer();
    assertTrue(log.toString(), ImportThread.addCatalogCube(m_conn, workspace, cube, log));
    assertEquals("SALES", CubeBO.getCubesOwnedByWorkspace(m_conn, "SCOTT", "SALESAW").get("SALES"));
    assertEquals("PRODUCT", CubeBO.getDimensionTargetNamesInCube(m_conn, "SCOTT", "SALESAW").get("PRODUCT"));
    assertEquals(1, CubeBO.getCountOfMeasuresOwnedByCubeInWorkspace(m_conn, "SCOTT", "SALESAW", "SCOTT", "SALES"));

    MeasureBO.create(m_conn, "SCOTT", "SALES", "QUANTITY", "Quantity", "Quantity", "Units sold");
    log = new StringBuffer();
    assertTrue(log.toString(), ImportThread.addCatalogCube(m_conn, workspace, cube, log));
    assertEquals("Measure SALES.QUANTITY\n", log.toString());
    assertEquals(2, CubeBO.getCountOfMeasuresOwnedByCubeInWorkspace(m_conn, "SCOTT", "SALESAW", "SCOTT", "SALES"));
  }

  @Test
  public void aWorkspaceThatIsNotThereFailsTheCube() throws Exception
  {
    WorkspaceDO workspace = new WorkspaceDO();
    workspace.setOwner("SCOTT");
    workspace.setName("NOWHERE");
    StringBuffer log = new StringBuffer();
    assertFalse(ImportThread.addCatalogCube(m_conn, workspace, CubeDO.createCubeDO("SALES", "SCOTT"), log));
    assertTrue(log.toString(), log.toString().contains("NOWHERE"));
  }
}
