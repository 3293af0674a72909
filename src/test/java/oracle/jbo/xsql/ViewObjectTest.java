/*
 * Drives the xsql ViewObject action end to end: each case builds a page element holding one
 * xsql:action element with the module, view object, connection or configuration name and release
 * mode, calls init and handleAction, and reads what was appended to the page. Request supplies the
 * host side and keeps request objects in a table the tests can inspect. Expected error texts are
 * built from CommonMessageBundle with the same key and argument, so the checks follow the bundle's
 * wording, and pool state is read back through Configuration.findPool to see whether modules were
 * released.
 */
package oracle.jbo.xsql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Hashtable;

import oracle.jbo.client.Configuration;
import oracle.jbo.client.ConfigurationTest;
import oracle.jbo.common.CommonMessageBundle;
import oracle.jbo.common.ampool.ApplicationPoolImpl;
import oracle.jbo.common.StringManager;
import oracle.jdbc.OracleDriver;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.xsql.XSQLPageRequest;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The view object action: it gets its application module from a named configuration or over a
 * connection of the host, keeps it with the request, and reports what it can't find.
 */
public class ViewObjectTest
{
  {
    // Runs for each test instance before any connection is made, pointing oracle.jdbc.target.url
    // at an in-memory H2 database in Oracle mode; DB_CLOSE_DELAY=-1 keeps that database alive
    // between connections.
    System.setProperty("oracle.jdbc.target.url", "jdbc:h2:mem:viewobjecttest;MODE=Oracle;DB_CLOSE_DELAY=-1");
  }

  private static final String URL = "jdbc:oracle:thin:@localhost:1521:orcl";

  /** A host that defines one connection, "db", and keeps request objects. */
  private static class Request implements XSQLPageRequest
  {
    /**
     * Package-visible so tests can check what the action stored, e.g. nothing after a failure.
     */
    final Hashtable mObjects = new Hashtable();
    final Connection mConn;

    Request(Connection conn)
    {
      mConn = conn;
    }

    public String getParameter(String name)
    {
      return null;
    }

    public Object getRequestObject(String name)
    {
      return mObjects.get(name);
    }

    public void setRequestObject(String name, Object value)
    {
      mObjects.put(name, value);
    }

    public Connection getConnection(String name)
    {
      // Only the name db resolves; any other name gives null, which the action reports as an
      // unknown connection.
      return "db".equals(name) ? mConn : null;
    }
  }

  /**
   * Runs the Emp view object of $DefaultAppModule stateless and returns the first message element,
   * or null if the page has none.
   */
  private static Element run(Request req, String attrName, String attrValue) throws Exception
  {
    Element page = page(req, "$DefaultAppModule", "Emp", attrName, attrValue, "stateless");
    return (Element)page.getElementsByTagName("message").item(0);
  }

  private static Element page(Request req, String appModule, String viewObject, String attrName,
                              String attrValue, String releaseMode) throws Exception
  {
    XMLDocument doc = new XMLDocument();
    Element page = doc.createElement("page");
    doc.appendChild(page);
    Element action = doc.createElement("xsql:action");
    action.setAttribute("appmodule", appModule);
    action.setAttribute("name", viewObject);
    action.setAttribute(attrName, attrValue);
    action.setAttribute("release-mode", releaseMode);
    // init must receive the request and the action element before handleAction writes its result
    // into the page.
    ViewObject handler = new ViewObject();
    handler.init(req, action);
    handler.handleAction(page);
    return page;
  }

  private static String message(String key, String arg)
  {
    // Formats the bundle text for key with arg as its only argument, matching what the action
    // writes into its message.
    return StringManager.getString(CommonMessageBundle.class.getName(), key, null, new Object[] {arg});
  }

  @Test
  public void hostConnectionGivesTheModuleThatIsKeptWithTheRequest() throws Exception
  {
    // Creating an OracleDriver loads the driver class before DriverManager is asked for the
    // jdbc:oracle: URL.
    new OracleDriver();
    Request req = new Request(DriverManager.getConnection(URL, "sa", ""));
    Element error = run(req, "connname", "db");
    // The module was created and connected; it has no view object "Emp".
    assertEquals(message("02376", "Emp"), error.getTextContent());
    // The helper is stored under the pool name amPoolName builds from the module, the connection
    // name and false.
    Object helper = req.getRequestObject(AppModuleHelper.amPoolName("$DefaultAppModule", "db", false));
    assertNotNull(helper);
    run(req, "connname", "db");
    // A second run with the same request reuses the stored helper rather than storing a new one.
    assertSame(helper, req.getRequestObject(AppModuleHelper.amPoolName("$DefaultAppModule", "db", false)));
    req.mConn.close();
  }

  @Test
  public void unknownConnectionIsReported() throws Exception
  {
    Request req = new Request(null);
    assertEquals(message("02375", "nodb"), run(req, "connname", "nodb").getTextContent());
    // The failed lookup leaves nothing in the request.
    assertEquals(0, req.mObjects.size());
  }

  @Test
  public void namedConfigurationOfTheModulesPackageIsUsed() throws Exception
  {
    Request req = new Request(null);
    // Local is read from the configuration file in the module's package; Emp still does not exist,
    // so the result is the missing view object message.
    assertEquals(message("02376", "Emp"), run(req, "configname", "Local").getTextContent());
    // A configuration the file does not hold is reported with the configuration error.
    String text = run(new Request(null), "configname", "Remote").getTextContent();
    // Remote is not in that file, so the text matches JboException 33005 with the configuration
    // name.
    assertEquals(new oracle.jbo.JboException(CommonMessageBundle.class, "33005", new Object[] {"Remote"}).getMessage(), text);
  }

  @Test
  public void namedConfigurationShowsTheRowsAndReleasesTheModuleAsTheReleaseModeAsks() throws Exception
  {
    String app = ConfigurationTest.DEPT_APP;
    // deptTable sets up JBO_DEPT, which the test expects to hold two rows with ACCOUNTING first;
    // the returned connection is closed at once.
    ConfigurationTest.deptTable(ConfigurationTest.ORACLE_URL).close();
    Request req = new Request(null);
    Element page = page(req, app, "DeptView", "configname", "DeptLocal", "stateless");
    NodeList rows = page.getElementsByTagName("DeptViewRow");
    assertEquals(2, rows.getLength());
    assertEquals("ACCOUNTING", ((Element)rows.item(0)).getElementsByTagName("Dname").item(0).getTextContent());
    ApplicationPoolImpl pool = Configuration.findPool(app, "DeptLocal");
    // After a stateless action every pooled instance is back in the pool.
    for (int i = 0; i < pool.getInstanceCount(); i++)
      assertTrue(pool.isAvailable(pool.getInstance(i)));
    // Stateful, the module stays checked out for the request's next action.
    page(new Request(null), app, "DeptView", "configname", "DeptLocal", "stateful");
    // Counts the instances still checked out across the whole pool; exactly one must remain.
    int inUse = 0;
    for (int i = 0; i < pool.getInstanceCount(); i++)
      inUse += pool.isAvailable(pool.getInstance(i)) ? 0 : 1;
    assertEquals(1, inUse);
  }

  @Test
  public void aFailingQueryStillReleasesTheModule() throws Exception
  {
    Connection conn = ConfigurationTest.deptTable(ConfigurationTest.ORACLE_URL);
    // Dropping JBO_DEPT makes the view object's query fail when the action runs.
    conn.createStatement().execute("drop table JBO_DEPT");
    conn.close();
    Element page = page(new Request(null), ConfigurationTest.DEPT_APP, "DeptView", "configname", "DeptLocal", "stateless");
    // The failure shows as one xsql-error element in the page rather than as an exception from
    // handleAction.
    assertEquals(1, page.getElementsByTagName("xsql-error").getLength());
    ApplicationPoolImpl pool = Configuration.findPool(ConfigurationTest.DEPT_APP, "DeptLocal");
    // The pool must hold a single instance and it must be available, so the failing path still
    // released the module.
    assertEquals(1, pool.getInstanceCount());
    assertTrue(pool.isAvailable(pool.getInstance(0)));
  }
}
