/*
 * Replacement for the outside library class oracle.jdbc.OracleDriver (the database vendor's JDBC
 * driver, not served by any registry; the vendor's database is not here). It accepts the
 * program's jdbc:oracle: URLs and hands each connection on to the database that these system
 * properties name:
 *   oracle.jdbc.target.url       default jdbc:h2:mem:oracle;MODE=Oracle;DB_CLOSE_DELAY=-1,
 *                                an embedded H2 database in its Oracle mode
 *   oracle.jdbc.target.user      default sa
 *   oracle.jdbc.target.password  default empty
 * The connection is wrapped so that the vendor calls of OracleConnection and of its statements
 * and result sets work (see Handoff); the user name the program gave stays its user name.
 */
package oracle.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class OracleDriver implements Driver
{
  public static final String TARGET_URL = "oracle.jdbc.target.url";
  public static final String TARGET_USER = "oracle.jdbc.target.user";
  public static final String TARGET_PASSWORD = "oracle.jdbc.target.password";

  static
  {
    try
    {
      DriverManager.registerDriver(new OracleDriver());
    }
    catch (SQLException e)
    {
      throw new ExceptionInInitializerError(e);
    }
  }

  public OracleDriver()
  {
  }

  public boolean acceptsURL(String url)
  {
    return url != null && url.startsWith("jdbc:oracle:");
  }

  public Connection connect(String url, Properties info) throws SQLException
  {
    if (!acceptsURL(url))
      return null;

    String target = System.getProperty(TARGET_URL, "jdbc:h2:mem:oracle;MODE=Oracle;DB_CLOSE_DELAY=-1");
    if (target.startsWith("jdbc:oracle:"))
      throw new SQLException("The target database may not be another jdbc:oracle: URL: " + target);

    Properties targetInfo = new Properties();
    targetInfo.setProperty("user", System.getProperty(TARGET_USER, "sa"));
    targetInfo.setProperty("password", System.getProperty(TARGET_PASSWORD, ""));
    Connection connection = DriverManager.getConnection(target, targetInfo);

    String user = (info == null) ? null : info.getProperty("user");
    return Handoff.wrapConnection(connection, (user == null) ? "" : user);
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
  {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion()
  {
    return 1;
  }

  public int getMinorVersion()
  {
    return 0;
  }

  public boolean jdbcCompliant()
  {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException
  {
    throw new SQLFeatureNotSupportedException();
  }
}
