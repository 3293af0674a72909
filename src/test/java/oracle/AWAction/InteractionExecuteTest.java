/*
 * Builds a DEMO workspace definition with one dimension PRODUCT and one level ITEM, sends it as
 * interaction XML over an AWConnection, and checks that the workspace and its single level exist.
 * It then sends the same XML a second time.
 */
package oracle.AWAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;

import oracle.AWXML.AW;
import oracle.AWXML.AWConnection;
import oracle.AWXML.Dimension;
import oracle.AWXML.Level;
import oracle.jdbc.OracleDriver;
import oracle.olap.awm.businessobject.aw.LevelBO;
import oracle.olap.awm.businessobject.aw.WorkspaceBO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * What JDBCDriver does with a definition file: the interaction is handed to the database's
 * sys.InteractionExecute, which runs it there and creates the workspace it defines.
 */
public class InteractionExecuteTest
{
  @Before
  public void pointAtATestDatabase()
  {
    // DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive after its last connection closes, so
    // the workspace stays visible to later connections within the JVM.
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:interactionexecutetest;MODE=Oracle;DB_CLOSE_DELAY=-1");
  }

  @After
  public void forgetTheSetting()
  {
    // A system property is JVM-wide, so it is cleared to keep other tests in the same JVM from
    // seeing it.
    System.clearProperty(OracleDriver.TARGET_URL);
  }

  @Test
  public void aDefinitionCreatesItsWorkspaceOnce() throws Exception
  {
    AW aw = new AW();
    aw.setName("DEMO");
    Dimension product = aw.createDimension();
    product.setName("PRODUCT");
    Level item = product.createLevel();
    item.setName("ITEM");
    item.setLongName("Item");
    Create create = (Create)new Interaction().createAction("Create");
    create.setActiveObject(aw);
    String xml = XMLUtilities.XMLHeader() + create.WriteToXML() + XMLUtilities.XMLFooter();

    AWConnection awConnection = new AWConnection("scott", "tiger", "localhost:1521:orcl");
    assertEquals("Success", awConnection.ExecuteInteraction(xml));
    Connection conn = awConnection.getSQLConnection();
    assertTrue(WorkspaceBO.getAllWorkspacesInUserSchema(conn, "SCOTT").contains("DEMO"));
    ArrayList levels = LevelBO.getOrderedLevelsForDimensionInAW(conn, "SCOTT", "DEMO", "PRODUCT");
    assertEquals(1, levels.size());

    // The repeated definition must still report success and name DEMO; the full reply is the
    // failure message.
    String again = awConnection.ExecuteInteraction(xml);
    assertTrue(again, again.startsWith("Success") && again.contains("DEMO"));
    awConnection.close();
  }
}
