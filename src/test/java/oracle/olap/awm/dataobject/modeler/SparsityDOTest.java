/*
 * Runs SparsityDO against a SALES_FACT table made before each test in an in-memory H2 database,
 * with a cube whose dimensions are mapped to fact columns by map. In the first test invokeAdvisor
 * is followed by updateSparsity, and then fill, advised sparsity and dimension order are checked.
 * The other tests give mappings the advisor declines: keys in two fact tables, and a column name
 * holding a quote.
 */
package oracle.olap.awm.dataobject.modeler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import oracle.AWXML.AW;
import oracle.AWXML.Cube;
import oracle.AWXML.CubeDimRef;
import oracle.AWXML.CubeMapGroup;
import oracle.AWXML.CubeDimensionSourceExpression;
import oracle.AWXML.Dimension;
import oracle.jdbc.OracleDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The sparsity advisor of a cube of the model: the fill of each dimension is read from the fact
 * table its keys are mapped to, through the program's jdbc:oracle: connection.
 */
public class SparsityDOTest
{
  /**
   * Opened in factTable, handed to each SparsityDO by newAdvice, and closed in close.
   */
  private Connection m_connection;

  @Before
  public void factTable() throws Exception
  {
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:sparsitydotest;MODE=Oracle;DB_CLOSE_DELAY=-1");
    DriverManager.registerDriver(new OracleDriver());
    m_connection = DriverManager.getConnection("jdbc:oracle:thin:@dbhost:1521:orcl", "global", "global");
    Statement s = m_connection.createStatement();
    // The named in-memory database outlives its connections (DB_CLOSE_DELAY=-1), so the table is
    // dropped to give each test the same six rows, three product and customer pairs times two
    // months.
    s.execute("DROP TABLE IF EXISTS SALES_FACT");
    s.execute("CREATE TABLE SALES_FACT (TIME_ID VARCHAR2(10), PROD_ID VARCHAR2(10), CUST_ID VARCHAR2(10), UNITS NUMBER)");
    // Each product is sold to one customer, in every month: time is full, the others a third.
    for (String pair : new String[] { "P1','C1", "P2','C2", "P3','C3" })
      for (String month : new String[] { "JAN", "FEB" })
        s.execute("INSERT INTO SALES_FACT VALUES ('" + month + "', '" + pair + "', 1)");
    s.close();
  }

  @After
  public void close() throws Exception
  {
    m_connection.close();
    // Cleared so tests run later in the same JVM do not get this target URL.
    System.clearProperty(OracleDriver.TARGET_URL);
  }

  @Test
  public void fullDimensionIsAdvisedDenseAndComesFirst()
  {
    Cube cube = newCube();
    CubeMapGroup group = cube.createSourceCubeMapGroup();
    CubeDimRef product = map(cube, group, "PRODUCT", "GLOBAL.SALES_FACT.PROD_ID");
    CubeDimRef customer = map(cube, group, "CUSTOMER", "GLOBAL.SALES_FACT.CUST_ID");
    CubeDimRef time = map(cube, group, "TIME", "GLOBAL.SALES_FACT.TIME_ID");
    SparsityDO advice = newAdvice(cube);

    advice.invokeAdvisor();
    advice.updateSparsity();

    // The six rows pair every product with both months but each product with only one customer of
    // three, which is the third expected as product's fill.
    assertTrue(advice.getSparsityOutcome());
    assertEquals(1.0, advice.getFill(time).doubleValue(), 1e-9);
    assertEquals(1.0 / 3, advice.getFill(product).doubleValue(), 1e-9);
    assertFalse(advice.isSparseAdvised(time));
    assertTrue(advice.isSparseAdvised(product));
    assertTrue(advice.isSparseAdvised(customer));
    assertEquals(time, advice.getDimRefs().get(0));
  }

  @Test
  public void keysMappedToTwoTablesGiveNoAdvice()
  {
    Cube cube = newCube();
    CubeMapGroup group = cube.createSourceCubeMapGroup();
    CubeDimRef time = map(cube, group, "TIME", "GLOBAL.SALES_FACT.TIME_ID");
    // PRODUCT's key is in OTHER_FACT, a table other than TIME's, and the advisor is expected to
    // decline without recording an error and without any fill.
    map(cube, group, "PRODUCT", "GLOBAL.OTHER_FACT.PROD_ID");
    SparsityDO advice = newAdvice(cube);

    advice.invokeAdvisor();

    assertFalse(advice.getSparsityOutcome());
    assertNull(advice.getFill(time));
    assertNull(advice.getAdvisorError());
  }

  @Test
  public void columnNameWithAQuoteIsRefusedBeforeAnySqlRuns()
  {
    Cube cube = newCube();
    CubeMapGroup group = cube.createSourceCubeMapGroup();
    // The double quote and trailing comment in the column name are expected to be refused with an
    // error, leaving no fill.
    CubeDimRef time = map(cube, group, "TIME", "GLOBAL.SALES_FACT.TIME_ID\" FROM DUAL --");
    SparsityDO advice = newAdvice(cube);

    advice.invokeAdvisor();

    assertFalse(advice.getSparsityOutcome());
    assertNotNull(advice.getAdvisorError());
    assertNull(advice.getFill(time));
  }

  private SparsityDO newAdvice(Cube cube)
  {
    SparsityDO advice = new SparsityDO(cube);
    advice.setConnection(m_connection);
    return advice;
  }

  /**
   * JUnit makes a new instance per test, so each test's cube and dimensions share one AW of their
   * own.
   */
  private final AW m_aw = new AW();

  private Cube newCube()
  {
    m_aw.setName("SALES");
    Cube cube = m_aw.createCube();
    cube.setName("UNITS_CUBE");
    return cube;
  }

  /**
   * Adds a dimension of that name to the shared AW, references it from the cube, and in the map
   * group maps it to the column, given as schema, table and column joined by dots.
   */
  private CubeDimRef map(Cube cube, CubeMapGroup group, String name, String column)
  {
    Dimension dimension = m_aw.createDimension();
    dimension.setName(name);
    CubeDimRef ref = cube.createCubeDimRef();
    ref.setDimension(dimension);
    CubeDimensionSourceExpression keyMap = group.CreateKeyMap();
    keyMap.setDimension(dimension);
    keyMap.CreateSourceColumn().setColumn(column);
    return ref;
  }
}
