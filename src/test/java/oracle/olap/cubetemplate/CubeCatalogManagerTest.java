/*
 * Runs CubeCatalogManager against an H2 in-memory database in Oracle mode. Before each test,
 * connect sets OracleDriver.TARGET_URL to that database and opens a connection, and close clears
 * the property afterwards. One test takes a template through table creation, persist, count,
 * listing, read and delete. The other checks NamespaceValidator against a table the test creates.
 */
package oracle.olap.cubetemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import oracle.jdbc.OracleDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Save to template table and Create from template table: the queries of templatequery.xml make
 * the template table, keep a template in it, list it by type and read it back.
 */
public class CubeCatalogManagerTest
{
  private Connection conn;

  @Before
  public void connect() throws Exception
  {
    // DB_CLOSE_DELAY=-1 keeps the H2 in-memory database alive between connections, and MODE=Oracle
    // lets it accept Oracle types such as VARCHAR2.
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:cubecatalogtest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    Properties logon = new Properties();
    logon.setProperty("user", "SCOTT");
    logon.setProperty("password", "tiger");
    conn = new OracleDriver().connect("jdbc:oracle:thin:@dbhost:1521/orcl", logon);
    // With auto-commit off, the test's changes stay in this connection's open transaction.
    conn.setAutoCommit(false);
  }

  @After
  public void close() throws Exception
  {
    conn.close();
    // Clearing the property stops it from reaching connections made after this test.
    System.clearProperty(OracleDriver.TARGET_URL);
  }

  @Test
  public void aSavedTemplateIsListedByItsTypeAndReadBack() throws Exception
  {
    CubeCatalogManager manager = new CubeCatalogManager(conn);
    assertTrue(manager.createTableifNotExists("SCOTT"));
    // The second call must also return true, so an existing table counts as success.
    assertTrue(manager.createTableifNotExists("SCOTT"));

    CubeTemplate template = new CubeTemplate();
    template.setTableSchema("SCOTT");
    template.setTemplateName("SALES_CUBE");
    template.setType("CUBE");
    template.setVersion("11.2");
    template.setDescription("Sales by month");
    template.setXmlTemplate("<Metadata><Cube Name=\"SALES\"/></Metadata>");
    manager.persist(template);

    // The empty string adds no condition; only templates of type CUBE are counted.
    assertEquals(1, manager.countBatch("SCOTT", "", "CUBE"));
    assertEquals(0, manager.countBatch("SCOTT", "", "DIMENSION"));
    // The second argument is a fragment appended to the WHERE clause, so it starts with AND; "%"
    // matches every type, as in the final count.
    PreparedStatement list = manager.readBatch("SCOTT", " AND NAME LIKE 'SALES%'", "%", "NAME ASC");
    ResultSet rows = list.executeQuery();
    assertTrue(rows.next());
    // read looks a template up by schema, name and modified time taken from the listing, then
    // fills in the description, user and XML.
    CubeTemplate read = new CubeTemplate();
    read.setTableSchema("SCOTT");
    read.setTemplateName(rows.getString("NAME"));
    read.setModified(rows.getTimestamp("MODIFIED"));
    list.close();

    manager.read(read, "SCOTT");
    assertEquals("Sales by month", read.getDescription());
    assertEquals("SCOTT", read.getUsername());
    assertEquals(template.getXmlTemplate(), read.getXmlTemplate());
    // Once the one template is deleted, a count over every type must come back 0.
    assertTrue(manager.delete(read));
    assertEquals(0, manager.countBatch("SCOTT", "", "%"));
  }

  /** Creating from a template first checks its names against those the schema holds. */
  @Test
  public void theNamesOfTheSchemaAreTakenForATemplate() throws Exception
  {
    conn.createStatement().execute("CREATE TABLE SALES_FACT (MONTH_ID VARCHAR2(10), SALES NUMBER)");
    NamespaceValidator names = new NamespaceValidator(conn, "SCOTT");
    // SALES_FACT exists as a table, so it collides as TABLE; SALES names no object in the schema.
    assertEquals(NamespaceValidator.Collision.TABLE, names.checkForCollisions("SALES_FACT", null));
    assertEquals(NamespaceValidator.Collision.NONE, names.checkForCollisions("SALES", null));
  }
}
