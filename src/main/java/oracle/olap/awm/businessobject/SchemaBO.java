package oracle.olap.awm.businessobject;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import oracle.olap.awm.dataobject.SchemaDO;
import oracle.olap.awm.dataobject.SynonymDO;
import oracle.olap.awm.util.Logger;

/**
 * Facts about a database schema.
 */
public class SchemaBO
{
  private SchemaBO()
  {
  }

  /**
   * The longest name an object may have: 128 from database release 12.2 on, 30 before it.
   */
  public static int getMaxObjectIdentifierLength(Connection conn) throws SQLException
  {
    DatabaseMetaData md = conn.getMetaData();
    int major = md.getDatabaseMajorVersion();
    int minor = md.getDatabaseMinorVersion();
    // For example, release 12.1 gives 30, 12.2 gives 128, and 19.3 gives 128.
    return (major > 12 || (major == 12 && minor >= 2)) ? 128 : 30;
  }

  /**
   * The release of the database, such as "11.2.0.4.0".
   */
  public static String getDatabaseVersion(Connection conn) throws SQLException
  {
    return getDBVersion(conn)[0];
  }

  /**
   * The release the database is compatible with (its COMPATIBLE parameter), such as "11.2.0.0.0".
   */
  public static String getDatabaseCompatibleMode(Connection conn) throws SQLException
  {
    return getDBVersion(conn)[1];
  }

  /**
   * A single call fills both out parameters: element 0 is the release and element 1 the compatible
   * setting. Each public getter makes its own round trip.
   */
  private static String[] getDBVersion(Connection conn) throws SQLException
  {
    CallableStatement statement = conn.prepareCall("begin dbms_utility.db_version(?, ?); end;");
    try
    {
      statement.registerOutParameter(1, Types.VARCHAR);
      statement.registerOutParameter(2, Types.VARCHAR);
      statement.execute();
      // Out parameters can be read only after execute.
      return new String[] {statement.getString(1), statement.getString(2)};
    }
    finally
    {
      statement.close();
    }
  }

  /**
   * The NLS language of the session, such as "AMERICAN".
   */
  public static String getNLSLanguage(Connection conn) throws SQLException
  {
    Vector values = query(conn, "SELECT VALUE FROM NLS_SESSION_PARAMETERS WHERE PARAMETER = ?", "NLS_LANGUAGE");
    // Gives null when the session has no row for that parameter.
    return values.isEmpty() ? null : (String)values.firstElement();
  }

  /**
   * A SchemaDO for each schema of the database, by name.
   */
  public static Vector getSchemas(Connection conn) throws SQLException
  {
    return toSchemaDOs(query(conn, "SELECT USERNAME FROM ALL_USERS ORDER BY USERNAME", null));
  }

  /**
   * A SchemaDO for each schema that owns a cube of the OLAP catalog, by name.
   */
  public static Vector getSchemasOwningCubes(Connection conn) throws SQLException
  {
    return toSchemaDOs(query(conn, "SELECT DISTINCT OWNER FROM ALL_OLAP2_CUBES ORDER BY OWNER", null));
  }

  /**
   * Refreshes the OLAP catalog's views of the metadata after it was changed.
   */
  public static void refreshOLAPCatalog(Connection conn) throws SQLException
  {
    CallableStatement statement = conn.prepareCall("begin cwm2_olap_metadata_refresh.mr_refresh(); end;");
    try
    {
      statement.execute();
    }
    finally
    {
      statement.close();
    }
  }

  /**
   * The names of the views of the schema whose names match the filter, a LIKE pattern such as
   * SALES%; an empty filter matches them all.
   */
  public static Vector getViewsForSchema(Connection conn, String owner, String filter)
    throws SQLException
  {
    PreparedStatement statement = conn.prepareStatement(
      "SELECT VIEW_NAME FROM ALL_VIEWS WHERE OWNER = ? AND VIEW_NAME LIKE ? ORDER BY VIEW_NAME");
    Vector views = new Vector();
    try
    {
      statement.setString(1, owner);
      statement.setString(2, likePattern(filter));
      ResultSet result = statement.executeQuery();
      while (result.next())
        views.addElement(result.getString(1));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return views;
  }

  /**
   * A SynonymDO for each synonym of the schema (PUBLIC for the public ones) whose name matches the
   * filter, a LIKE pattern; an empty filter matches them all.
   */
  public static Vector getSynonymsForSchema(Connection conn, String owner, String filter)
    throws SQLException
  {
    PreparedStatement statement = conn.prepareStatement(
      "SELECT SYNONYM_NAME, TABLE_OWNER, TABLE_NAME FROM ALL_SYNONYMS " +
      "WHERE OWNER = ? AND SYNONYM_NAME LIKE ? ORDER BY SYNONYM_NAME");
    Vector synonyms = new Vector();
    try
    {
      statement.setString(1, owner);
      statement.setString(2, likePattern(filter));
      ResultSet result = statement.executeQuery();
      while (result.next())
        synonyms.addElement(new SynonymDO(result.getString(1), result.getString(2),
                                          result.getString(3)));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return synonyms;
  }

  private static String likePattern(String filter)
  {
    // A null or blank filter becomes "%". Any other filter is trimmed but keeps its case, unlike
    // UserBO's filters, which are upper-cased. LIKE wildcards pass through, so "_" matches any one
    // character.
    return filter == null || filter.trim().length() == 0 ? "%" : filter.trim();
  }

  private static Vector toSchemaDOs(Vector names)
  {
    Vector schemas = new Vector();
    for (int i = 0; i < names.size(); i++)
      schemas.addElement(new SchemaDO((String)names.elementAt(i)));
    return schemas;
  }

  /**
   * The first column of every row of the query, which takes at most one string parameter.
   */
  private static Vector query(Connection conn, String sql, String parameter) throws SQLException
  {
    Vector values = new Vector();
    PreparedStatement statement = conn.prepareStatement(sql);
    try
    {
      // A null parameter means the query has no placeholder. A query that has one must get a
      // non-null value, or the placeholder stays unbound and the statement cannot run.
      if (parameter != null)
        statement.setString(1, parameter);
      ResultSet result = statement.executeQuery();
      while (result.next())
        values.addElement(result.getString(1));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return values;
  }

  /**
   * The names of the tables of the schema whose names match the filter, a LIKE pattern; an empty
   * filter matches them all. With excludeDropped, tables in the recycle bin are left out.
   */
  public static Vector getTablesForSchema(Connection conn, String owner, String filter,
                                          boolean excludeDropped) throws SQLException
  {
    PreparedStatement statement = conn.prepareStatement(
      "SELECT TABLE_NAME FROM ALL_TABLES WHERE OWNER = ? AND TABLE_NAME LIKE ? " +
      (excludeDropped ? "AND DROPPED = 'NO' " : "") + "ORDER BY TABLE_NAME");
    Vector tables = new Vector();
    try
    {
      statement.setString(1, owner);
      statement.setString(2, likePattern(filter));
      ResultSet result = statement.executeQuery();
      while (result.next())
        tables.addElement(result.getString(1));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return tables;
  }

  /**
   * The privileges (SELECT, INSERT ...) that the grantor gave the grantee on the owner's object.
   */
  public static Vector getPrivsForUserOnObject(Connection conn, String grantee, String grantor,
                                               String owner, String objectName)
    throws SQLException
  {
    // All four values must match exactly. A null argument matches no row, since a comparison with
    // NULL is never true.
    PreparedStatement statement = conn.prepareStatement(
      "SELECT PRIVILEGE FROM ALL_TAB_PRIVS WHERE GRANTEE = ? AND GRANTOR = ? " +
      "AND TABLE_SCHEMA = ? AND TABLE_NAME = ?");
    Vector privileges = new Vector();
    try
    {
      statement.setString(1, grantee);
      statement.setString(2, grantor);
      statement.setString(3, owner);
      statement.setString(4, objectName);
      ResultSet result = statement.executeQuery();
      while (result.next())
        privileges.addElement(result.getString(1));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return privileges;
  }

  /** Whether the database is release 10 or later, which the workspace import needs. */
  public static boolean checkDBVersion(Connection conn)
  {
    try
    {
      // Any SQLException is logged and counts as too old, so the caller gets false rather than an
      // exception.
      return conn.getMetaData().getDatabaseMajorVersion() >= 10;
    }
    catch (SQLException e)
    {
      Logger.logError("SchemaBO.checkDBVersion", e);
      return false;
    }
  }

  /**
   * The names of the columns of the owner's table or view, in the order of the table.
   */
  public static Vector getColumnsForTable(Connection conn, String owner, String table)
    throws SQLException
  {
    PreparedStatement statement = conn.prepareStatement(
      "SELECT COLUMN_NAME FROM ALL_TAB_COLUMNS WHERE OWNER = ? AND TABLE_NAME = ? ORDER BY COLUMN_ID");
    Vector columns = new Vector();
    try
    {
      statement.setString(1, owner);
      statement.setString(2, table);
      ResultSet result = statement.executeQuery();
      while (result.next())
        columns.addElement(result.getString(1));
      result.close();
    }
    finally
    {
      statement.close();
    }
    return columns;
  }
}
