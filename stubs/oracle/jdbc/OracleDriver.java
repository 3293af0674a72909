/*
 * Replacement for the outside library class oracle.jdbc.OracleDriver (the database vendor's JDBC
 * driver, not served by any registry; the vendor's database is not here). It accepts the
 * program's jdbc:oracle: URLs, and jdbc:default:connection (the connection of Java that runs in the
 * database), and hands each connection on to the database that these system properties name:
 *   oracle.jdbc.target.url       default jdbc:h2:file:DIR/oracle;MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;AUTO_SERVER=TRUE,
 *                                an H2 database file in its Oracle mode, which several programs share
 *   oracle.jdbc.target.dir       DIR, default ~/.oracle-h2
 *   oracle.jdbc.target.user      the database's administrator, default SA
 *   oracle.jdbc.target.password  the administrator's password, default empty
 *   oracle.jdbc.target.version   the release that the database reports, default 11.2.0.4.0
 * The program's user logs on to that database as the database's own user of that name, with its
 * password (no user at all is the administrator), and works in the schema of its name. A new
 * database is made by the administrator, and the first user who logs on to it is made then, with
 * the password given and the role DBA; later users are made with CREATE USER. Every user is an
 * administrator of the H2 database: grants are kept, not enforced. Once per database and JVM the host pieces that
 * stand in for what lives in the vendor's database (HOST_PIECES) are installed on an
 * administrator's connection. The connection is wrapped so that the vendor calls of
 * OracleConnection and of its statements and result sets, the vendor's SQL forms and its error
 * numbers work (see Handoff, OracleSql, PlsqlBlock); the user name the program gave stays its
 * user name.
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
  public static final String TARGET_DIR = "oracle.jdbc.target.dir";
  public static final String TARGET_VERSION = "oracle.jdbc.target.version";

  /**
   * The classes that stand in for what lives in the vendor's database, each with
   * public static void install(Connection admin); a class that is not there is left out.
   */
  public static final String[] HOST_PIECES = {
    "oracle.jdbc.host.Dictionary",
    "oracle.jdbc.host.DbmsAw",
    "oracle.jdbc.host.AwXml",
    "oracle.jdbc.host.Cwm2",
    "oracle.jdbc.host.OlapiServer",
    "oracle.jdbc.host.OlapCatalog",
    "oracle.jdbc.host.Spatial",
    "oracle.jdbc.host.RealAppSecurity",
  };

  static
  {
    // a database that several programs share is served on this machine's loopback address only
    if (System.getProperty("h2.bindAddress") == null)
      System.setProperty("h2.bindAddress", "127.0.0.1");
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

  /**
   * The connection of a session as the database's own pieces (oracle.jdbc.host) run the vendor's
   * SQL and PL/SQL on it, as this driver's connections do; its user does not close it.
   */
  public static Connection inSession(Connection connection, String user)
  {
    return Handoff.wrapConnection(connection, user);
  }

  public boolean acceptsURL(String url)
  {
    return url != null && url.startsWith("jdbc:oracle:");
  }

  public Connection connect(String url, Properties info) throws SQLException
  {
    boolean inDatabase = "jdbc:default:connection".equals(url);
    if (!acceptsURL(url) && !inDatabase)
      return null;

    // Only the URL's jdbc:oracle: prefix is checked. Every connection goes to the target database
    // set by the system properties, whatever host, port or service the URL names. The vendor's
    // driver connects to the database the URL names.
    String target = System.getProperty(TARGET_URL);
    if (target == null)
      target = "jdbc:h2:file:" + new java.io.File(System.getProperty(TARGET_DIR, System.getProperty("user.home") + "/.oracle-h2"), "oracle")
               + ";MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;AUTO_SERVER=TRUE";
    if (target.startsWith("jdbc:oracle:"))
      throw new SQLException("The target database may not be another jdbc:oracle: URL: " + target);

    Properties admin = new Properties();
    admin.setProperty("user", System.getProperty(TARGET_USER, "SA"));
    admin.setProperty("password", System.getProperty(TARGET_PASSWORD, ""));
    String user = (info == null || inDatabase) ? null : info.getProperty("user");
    if ("".equals(user))
      throw OracleSql.logonDenied(null);
    Properties logon = admin;
    if (user == null)
      user = admin.getProperty("user");
    else
    {
      logon = new Properties();
      logon.setProperty("user", user);
      logon.setProperty("password", info.getProperty("password", ""));
    }

    Connection connection;
    try
    {
      connection = _open(target, admin, user, logon);
    }
    catch (SQLException e)
    {
      throw (e.getErrorCode() == 28000) ? OracleSql.logonDenied(e) : OracleSql.vendorError(e);
    }
    String schema = user.startsWith("\"") ? user.substring(1, user.length() - 1) : user.toUpperCase();
    try (java.sql.Statement s = connection.createStatement();
         java.sql.PreparedStatement ps = connection.prepareStatement("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME = ?"))
    {
      ps.setString(1, schema);
      java.sql.ResultSet rs = ps.executeQuery();
      rs.next();
      String path = "SYS, PUBLIC";
      if (rs.getInt(1) > 0)
      {
        s.execute("SET SCHEMA \"" + schema.replace("\"", "\"\"") + "\"");
        path = "\"" + schema.replace("\"", "\"\"") + "\", " + path;
      }
      s.execute("SET SCHEMA_SEARCH_PATH " + path);
      s.execute("SET NON_KEYWORDS VALUE");
    }
    return Handoff.wrapConnection(connection, inDatabase ? user : (info == null) ? "" : info.getProperty("user", ""));
  }

  /**
   * A connection of the user to target. A new database is made by the administrator, who installs
   * the host pieces (as on the first connection to a database in this JVM) and makes the user who
   * is the first to log on.
   */
  private static synchronized Connection _open(String target, Properties admin, String user, Properties logon) throws SQLException
  {
    boolean isNew = false;
    Connection adminConnection = null;
    try
    {
      if (!_INSTALLED.contains(target))
      {
        try
        {
          adminConnection = DriverManager.getConnection(target + ";IFEXISTS=TRUE", admin);
        }
        catch (SQLException e)
        {
          if (e.getErrorCode() != 90146)
            throw e;
          adminConnection = DriverManager.getConnection(target, admin);
          isNew = true;
        }
        try (java.sql.Statement s = adminConnection.createStatement())
        {
          s.execute("SET NON_KEYWORDS VALUE");
          _install(adminConnection);
          if (isNew && !user.equalsIgnoreCase(admin.getProperty("user")))
          {
            String name = "\"" + user.toUpperCase().replace("\"", "\"\"") + "\"";
            s.execute(OracleSql.translate("CREATE USER " + name + " IDENTIFIED BY \"" + logon.getProperty("password").replace("\"", "") + "\"", null));
            s.execute("GRANT DBA TO " + name);
          }
          if (isNew)
            s.execute("GRANT DBA TO \"" + admin.getProperty("user").toUpperCase().replace("\"", "\"\"") + "\"");
        }
        _INSTALLED.add(target);
      }
      try
      {
        return DriverManager.getConnection(target + ";IFEXISTS=TRUE", logon);
      }
      catch (SQLException e)
      {
        // a database in memory that was closed with its last connection is made anew
        if (e.getErrorCode() != 90146 || !_INSTALLED.remove(target))
          throw e;
        return _open(target, admin, user, logon);
      }
    }
    finally
    {
      if (adminConnection != null)
        adminConnection.close();
    }
  }

  private static void _install(Connection admin) throws SQLException
  {
    for (String piece : HOST_PIECES)
    {
      Class<?> c;
      try
      {
        c = Class.forName(piece);
      }
      catch (ClassNotFoundException e)
      {
        continue;
      }
      try
      {
        c.getMethod("install", Connection.class).invoke(null, admin);
      }
      catch (java.lang.reflect.InvocationTargetException e)
      {
        System.err.println("The host piece " + piece + " could not be installed: " + e.getCause());
      }
      catch (ReflectiveOperationException e)
      {
        System.err.println("The host piece " + piece + " has no install(Connection): " + e);
      }
    }
  }

  private static final java.util.Set<String> _INSTALLED = new java.util.HashSet<String>();

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
  {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion()
  {
    // The version is fixed at 1.0 here. The vendor's driver reports its own release.
    return 1;
  }

  public int getMinorVersion()
  {
    return 0;
  }

  public boolean jdbcCompliant()
  {
    // This stub always reports false. The vendor's driver reports true.
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException
  {
    throw new SQLFeatureNotSupportedException();
  }
}
