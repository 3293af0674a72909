package oracle.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;

import oracle.sql.NUMBER;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The program's jdbc:oracle: URLs reach the database that the setting names, through connections
 * whose vendor calls work.
 */
public class OracleDriverTest
{
  @Before
  public void pointAtATestDatabase()
  {
    System.setProperty(OracleDriver.TARGET_URL, "jdbc:h2:mem:oracledrivertest;MODE=Oracle;DB_CLOSE_DELAY=-1");
  }

  @After
  public void forgetTheSetting()
  {
    System.clearProperty(OracleDriver.TARGET_URL);
  }

  @Test
  public void anOracleUrlReachesTheSetDatabase() throws Exception
  {
    DriverManager.registerDriver(new OracleDriver());
    try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@dbhost:1521:orcl", "scott", "tiger"))
    {
      OracleConnection oc = (OracleConnection) c;
      assertEquals("scott", oc.getUserName());
      try (Statement s = c.createStatement())
      {
        s.execute("CREATE TABLE amounts (id NUMBER, amount NUMBER)");
      }
      OraclePreparedStatement insert = (OraclePreparedStatement) c.prepareStatement("INSERT INTO amounts VALUES (?, ?)");
      insert.setInt(1, 1);
      insert.setNUMBER(2, new NUMBER(42));
      insert.executeUpdate();
      insert.close();

      OracleResultSet rs = (OracleResultSet) c.createStatement().executeQuery("SELECT amount FROM amounts");
      assertTrue(rs.next());
      assertEquals(42, rs.getNUMBER(1).intValue());
      assertTrue(rs.getStatement() instanceof OracleStatement);
      rs.close();
    }
  }

  @Test
  public void otherUrlsAreLeftToOtherDriversAndNamedBindsAreRefused() throws Exception
  {
    assertNull(new OracleDriver().connect("jdbc:h2:mem:other", new Properties()));
    try (Connection c = new OracleDriver().connect("jdbc:oracle:thin:@x", new Properties()))
    {
      OraclePreparedStatement ps = (OraclePreparedStatement) c.prepareStatement("SELECT 1 FROM dual");
      try
      {
        ps.setStringAtName("name", "value");
        fail();
      }
      catch (SQLFeatureNotSupportedException e)
      {
        // expected
      }
    }
  }
}
