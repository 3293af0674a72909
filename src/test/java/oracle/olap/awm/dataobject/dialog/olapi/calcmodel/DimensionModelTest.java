package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.jdbc.OracleDriver;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.metadata.mdm.MdmLevelHierarchy;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmStandardDimension;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.SyntaxObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The model editor's cache of a dimension's members and their equations, a table made from the
 * dimension's view through the program's jdbc:oracle: connection.
 */
public class DimensionModelTest
{
  private Connection m_connection;

  @Before
  public void dimensionView() throws Exception
  {
    // This is set before the driver is registered and connected, so the jdbc:oracle: URL below
    // reaches this in-memory H2 database in Oracle mode. DB_CLOSE_DELAY=-1 keeps the database
    // alive between connections.
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:dimensionmodeltest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    DriverManager.registerDriver(new OracleDriver());
    m_connection = DriverManager.getConnection("jdbc:oracle:thin:@dbhost:1521:orcl", "global", "global");
    Statement s = m_connection.createStatement();
    // The database outlives each test, so the view from an earlier test, perhaps with DEPTH added,
    // is dropped and made afresh.
    s.execute("DROP TABLE IF EXISTS PRODUCT_VIEW");
    s.execute("CREATE TABLE PRODUCT_VIEW (DIM_KEY VARCHAR2(10))");
    s.execute("INSERT INTO PRODUCT_VIEW VALUES ('P1'), ('P2'), ('P3')");
    s.close();
  }

  @After
  public void close() throws Exception
  {
    m_connection.close();
    // The property is cleared so later connections in the same JVM don't reach this database.
    System.clearProperty(OracleDriver.TARGET_URL);
  }

  @Test
  public void cacheHoldsTheViewsMembersWithTheModelsEquations() throws Exception
  {
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    MdmStandardDimension product = new MdmStandardDimension("PRODUCT", "PRODUCT", (short)0, mdp);
    // The metadata names no view columns, so the key column keeps its default name, DIM_KEY.
    product.setETViewName("PRODUCT_VIEW");
    MdmDimensionCalculationModel model = product.findOrCreateDimCalcModel("PLAN");
    model.assign("P1", (Expression) SyntaxObject.fromSyntax("1 + 2", mdp));

    // The cache table exists as soon as the constructor returns, as the count right after it
    // shows.
    DimensionModel cache = new DimensionModel(m_connection, mdp, null, product, model);

    // There is one row for each member of the view: P1, P2 and P3.
    assertEquals(3, count("SELECT COUNT(*) FROM AWM$CM_PRODUCT"));
    // The expected value is the model's own syntax of the assignment, so the check doesn't hang on
    // how toSyntax spells "1 + 2".
    assertEquals(model.findAssignment("P1").getMemberExpression().toSyntax(), cache.getEquation("P1"));
    assertNull(cache.getEquation("P2"));
    // The view has no DEPTH column here, so there is no depth column.
    assertNull(cache.getDepthColumn());

    // The equation is bound, so its quotes are data.
    cache.setEquation("P2", "'A''B'");
    assertEquals("'A''B'", cache.getEquation("P2"));
  }

  @Test
  public void hierarchyViewWithoutOrderColumnAndCacheDroppedTwice() throws Exception
  {
    Statement s = m_connection.createStatement();
    s.execute("ALTER TABLE PRODUCT_VIEW ADD COLUMN DEPTH NUMBER DEFAULT 1");
    s.close();
    MdmMetadataProvider mdp = new DataProvider().getMdmMetadataProvider();
    MdmStandardDimension product = new MdmStandardDimension("PRODUCT", "PRODUCT", (short)0, mdp);
    product.setETViewName("PRODUCT_VIEW");
    // The hierarchy is shown through the dimension's view, which has no hierarchy order column.
    MdmLevelHierarchy standard = product.findOrCreateLevelHierarchy("STANDARD");
    standard.setETViewName("PRODUCT_VIEW");
    product.setDefaultHierarchy(standard);

    DimensionModel cache = new DimensionModel(m_connection, mdp, null, product, product.findOrCreateDimCalcModel("PLAN"));

    // All three rows carry DEPTH 1, the view's default, into the cache.
    assertEquals(3, count("SELECT COUNT(*) FROM AWM$CM_PRODUCT WHERE DEPTH = 1"));
    // A delete of the model drops the cache; the editor's cleanup drops it again.
    cache.dropCache();
    // The second drop must not throw, though the table is already gone.
    cache.dropCache();
  }

  private long count(String sql) throws Exception
  {
    Statement s = m_connection.createStatement();
    ResultSet rs = s.executeQuery(sql);
    // Each query here is a single-row aggregate, so one next() reads it.
    rs.next();
    long n = rs.getLong(1);
    s.close();
    return n;
  }
}
