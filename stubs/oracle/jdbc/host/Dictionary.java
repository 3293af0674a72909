/*
 * Stand-in for the vendor database's data dictionary and its small utility packages, as host
 * piece of the jdbc:oracle: replacement (see oracle.jdbc.OracleDriver): the dictionary views that
 * the program reads (ALL_USERS, ALL_TABLES, ALL_TAB_COLUMNS, ALL_TAB_PRIVS, ALL_OBJECTS,
 * USER_OBJECTS, SESSION_ROLES, SESSION_PRIVS, DBA_ROLES, PRODUCT_COMPONENT_VERSION,
 * NLS_SESSION_PARAMETERS, V$NLS_VALID_VALUES, USER_TABLESPACES, ALL_DIRECTORIES, the spatial metadata views) in schema SYS over H2's own
 * INFORMATION_SCHEMA, ALL_SCHEDULER_JOB_CLASSES (the scheduler's default job class), the DBTIMEZONE
 * constant, sys_context('USERENV', ...), lengthb (bytes in the database character set, AL32UTF8),
 * XMLType.getClobVal (XML is kept as its text), and dbms_utility.db_version,
 * dbms_output.enable/put_line/get_line and dbms_lob.getlength as Java aliases. System privileges
 * are roles of their names; the role DBA holds them all. ALL_TAB_PRIVS also shows the grants on
 * cubes and dimensions (SYS.OBJECT_GRANTS, see oracle.jdbc.OracleSql). The release the database
 * reports is the setting oracle.jdbc.target.version.
 */
package oracle.jdbc.host;

import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.h2.tools.SimpleResultSet;

public final class Dictionary
{
  private Dictionary()
  {
  }

  /** The vendor's system privileges that the program asks for. */
  private static final String[] SYSTEM_PRIVILEGES = {
    "CREATE SESSION", "CREATE TABLE", "CREATE VIEW", "CREATE SEQUENCE", "CREATE PROCEDURE", "CREATE TYPE",
    "CREATE USER", "CREATE JOB", "CREATE CUBE DIMENSION", "CREATE CUBE", "CREATE MEASURE FOLDER",
    "CREATE CUBE BUILD PROCESS", "SELECT ANY DICTIONARY" };

  private static final String[] NLS = {
    "NLS_LANGUAGE", "AMERICAN", "NLS_TERRITORY", "AMERICA", "NLS_CHARACTERSET", "AL32UTF8",
    "NLS_DATE_FORMAT", "DD-MON-RR", "NLS_NUMERIC_CHARACTERS", ".,", "NLS_SORT", "BINARY" };

  private static final String TYPE_NAME =
    "CASE c.DATA_TYPE WHEN 'CHARACTER VARYING' THEN 'VARCHAR2' WHEN 'CHARACTER' THEN 'CHAR' " +
    "WHEN 'NUMERIC' THEN 'NUMBER' WHEN 'DECFLOAT' THEN 'NUMBER' WHEN 'INTEGER' THEN 'NUMBER' WHEN 'BIGINT' THEN 'NUMBER' " +
    "WHEN 'SMALLINT' THEN 'NUMBER' WHEN 'CHARACTER LARGE OBJECT' THEN 'CLOB' WHEN 'BINARY LARGE OBJECT' THEN 'BLOB' " +
    "WHEN 'BINARY VARYING' THEN 'RAW' WHEN 'DOUBLE PRECISION' THEN 'BINARY_DOUBLE' WHEN 'REAL' THEN 'BINARY_FLOAT' " +
    "WHEN 'TIMESTAMP' THEN CASE WHEN c.DATETIME_PRECISION = 0 THEN 'DATE' ELSE 'TIMESTAMP(' || c.DATETIME_PRECISION || ')' END " +
    "WHEN 'TIMESTAMP WITH TIME ZONE' THEN 'TIMESTAMP(' || c.DATETIME_PRECISION || ') WITH TIME ZONE' ELSE c.DATA_TYPE END";

  public static void install(Connection admin) throws SQLException
  {
    try (Statement s = admin.createStatement())
    {
      s.execute("CREATE SCHEMA IF NOT EXISTS SYS");
      s.execute("CREATE TABLE IF NOT EXISTS SYS.SYSTEM_PRIVILEGE_MAP (NAME VARCHAR(40) PRIMARY KEY)");
      s.execute("CREATE ROLE IF NOT EXISTS DBA");
      for (String privilege : SYSTEM_PRIVILEGES)
      {
        s.execute("MERGE INTO SYS.SYSTEM_PRIVILEGE_MAP KEY (NAME) VALUES ('" + privilege + "')");
        s.execute("CREATE ROLE IF NOT EXISTS \"" + privilege + "\"");
        s.execute("GRANT \"" + privilege + "\" TO DBA");
      }
      s.execute("CREATE TABLE IF NOT EXISTS SYS.PRODUCT_COMPONENT_VERSION (PRODUCT VARCHAR(80) PRIMARY KEY, VERSION VARCHAR(80), STATUS VARCHAR(80))");
      // the release that the database reports; it is compatible with the same major release
      String version = System.getProperty(oracle.jdbc.OracleDriver.TARGET_VERSION, "11.2.0.4.0").replace("'", "");
      s.execute("MERGE INTO SYS.PRODUCT_COMPONENT_VERSION KEY (PRODUCT) VALUES ('Oracle Database 11g Enterprise Edition ', '" + version + "', 'Production')");
      s.execute("MERGE INTO SYS.PRODUCT_COMPONENT_VERSION KEY (PRODUCT) VALUES ('OLAP ', '" + version + "', 'Production')");
      s.execute("CREATE TABLE IF NOT EXISTS SYS.V$PARAMETER (NAME VARCHAR(80) PRIMARY KEY, VALUE VARCHAR(512))");
      s.execute("MERGE INTO SYS.V$PARAMETER KEY (NAME) VALUES ('compatible', '" + version.replaceFirst("^(\\d+\\.\\d+).*", "$1.0.0.0") + "')");
      s.execute("CREATE TABLE IF NOT EXISTS SYS.NLS_DATABASE_PARAMETERS (PARAMETER VARCHAR(30) PRIMARY KEY, VALUE VARCHAR(64))");
      for (int i = 0; i < NLS.length; i += 2)
        s.execute("MERGE INTO SYS.NLS_DATABASE_PARAMETERS KEY (PARAMETER) VALUES ('" + NLS[i] + "', '" + NLS[i + 1] + "')");
      // the languages the database knows (V$NLS_VALID_VALUES), by their names in English as the JDK's locales give them
      s.execute("CREATE TABLE IF NOT EXISTS SYS.NLS_LANGUAGES (VALUE VARCHAR(64) PRIMARY KEY)");
      for (java.util.Locale l : java.util.Locale.getAvailableLocales())
        if (!l.getLanguage().isEmpty() && !l.getLanguage().equals("en"))
          s.execute("MERGE INTO SYS.NLS_LANGUAGES KEY (VALUE) VALUES ('" + l.getDisplayLanguage(java.util.Locale.ENGLISH).toUpperCase(java.util.Locale.ENGLISH).replace("'", "''") + "')");
      // DBTIMEZONE is fixed at '+00:00' in this stub, whereas in Oracle it gives the time zone the
      // database was created or altered with, which need not be UTC.
      s.execute("CREATE CONSTANT IF NOT EXISTS SYS.DBTIMEZONE VALUE '+00:00'");
      // the database keeps everything in one store: users' tables are in USERS, temporary ones in TEMP
      s.execute("CREATE TABLE IF NOT EXISTS SYS.TABLESPACES (TABLESPACE_NAME VARCHAR(30) PRIMARY KEY, CONTENTS VARCHAR(9), STATUS VARCHAR(9))");
      s.execute("MERGE INTO SYS.TABLESPACES KEY (TABLESPACE_NAME) VALUES ('SYSTEM', 'PERMANENT', 'ONLINE'), " +
                "('USERS', 'PERMANENT', 'ONLINE'), ('TEMP', 'TEMPORARY', 'ONLINE')");
      // directory objects: CREATE DIRECTORY name AS 'path' (the driver writes them here)
      s.execute("CREATE TABLE IF NOT EXISTS SYS.DIRECTORIES (OWNER VARCHAR(128), DIRECTORY_NAME VARCHAR(128) PRIMARY KEY, DIRECTORY_PATH VARCHAR(4000))");
      s.execute("CREATE TABLE IF NOT EXISTS SYS.SCHEDULER_JOB_CLASSES (JOB_CLASS_NAME VARCHAR(128) PRIMARY KEY, COMMENTS VARCHAR(240))");
      s.execute("MERGE INTO SYS.SCHEDULER_JOB_CLASSES KEY (JOB_CLASS_NAME) VALUES ('DEFAULT_JOB_CLASS', 'The default class for jobs')");
      // grants on the schema objects that are no tables (cubes, dimensions), see oracle.jdbc.OracleSql
      s.execute("CREATE TABLE IF NOT EXISTS SYS.OBJECT_GRANTS (GRANTOR VARCHAR(128), GRANTEE VARCHAR(128), TABLE_SCHEMA VARCHAR(128), " +
                "TABLE_NAME VARCHAR(128), PRIVILEGE VARCHAR(40), PRIMARY KEY (GRANTOR, GRANTEE, TABLE_SCHEMA, TABLE_NAME, PRIVILEGE))");
      s.execute("CREATE TABLE IF NOT EXISTS SYS.PLSQL_OBJECTS (OWNER VARCHAR(128), OBJECT_NAME VARCHAR(128), OBJECT_TYPE VARCHAR(20), " +
                "TEXT CLOB, PRIMARY KEY (OWNER, OBJECT_NAME, OBJECT_TYPE))");

      // the spatial metadata that users register in USER_SDO_GEOM_METADATA
      s.execute("CREATE SCHEMA IF NOT EXISTS MDSYS");
      s.execute("CREATE TABLE IF NOT EXISTS MDSYS.SDO_GEOM_METADATA_TABLE (SDO_OWNER VARCHAR(128), SDO_TABLE_NAME VARCHAR(128), " +
                "SDO_COLUMN_NAME VARCHAR(1024), SDO_DIMINFO ROW(SDO_DIMNAME VARCHAR(64), SDO_LB DOUBLE PRECISION, " +
                "SDO_UB DOUBLE PRECISION, SDO_TOLERANCE DOUBLE PRECISION) ARRAY, SDO_SRID NUMBER, " +
                "PRIMARY KEY (SDO_OWNER, SDO_TABLE_NAME, SDO_COLUMN_NAME))");

      // units of distance, and the geodetic coordinate systems (longitude/latitude) that the stand-in knows
      s.execute("CREATE TABLE IF NOT EXISTS MDSYS.SDO_DIST_UNITS (SDO_UNIT VARCHAR(32) PRIMARY KEY, UNIT_NAME VARCHAR(100), CONVERSION_FACTOR DOUBLE PRECISION)");
      // Only these seven units are known here, while Oracle's MDSYS.SDO_DIST_UNITS lists many
      // more, so a unit name missing from this list finds no row in this stub.
      s.execute("MERGE INTO MDSYS.SDO_DIST_UNITS KEY (SDO_UNIT) VALUES ('M', 'Meter', 1), ('KM', 'Kilometer', 1000), ('CM', 'Centimeter', 0.01), " +
                "('MILE', 'Mile', 1609.344), ('NAUT_MILE', 'Nautical Mile', 1852), ('FOOT', 'Foot', 0.3048), ('YARD', 'Yard', 0.9144)");
      s.execute("CREATE TABLE IF NOT EXISTS MDSYS.GEODETIC_SRIDS (SRID NUMBER PRIMARY KEY)");
      // Only SRIDs 4326 and 8307 count as geodetic here, whereas Oracle treats every geographic
      // coordinate system in its catalog as geodetic.
      s.execute("MERGE INTO MDSYS.GEODETIC_SRIDS KEY (SRID) VALUES (4326), (8307)");
      // Several views give fixed values where Oracle gives real ones. ALL_USERS takes USER_ID from
      // ORA_HASH of the name, not a number assigned when the user was created. ALL_OBJECTS shows
      // every object as VALID, whereas Oracle can show INVALID. ALL_SNAPSHOTS is always empty,
      // whereas Oracle lists the materialized views. Rows from SYS.OBJECT_GRANTS in ALL_TAB_PRIVS
      // always have GRANTABLE 'NO'. USER_TABLESPACES and DBA_TABLESPACES list only the three fixed
      // rows of SYS.TABLESPACES.
      String[] views = {
        "ALL_USERS", "SELECT USER_NAME USERNAME, ORA_HASH(USER_NAME) USER_ID FROM INFORMATION_SCHEMA.USERS",
        "ALL_TABLES", "SELECT TABLE_SCHEMA OWNER, TABLE_NAME, CASE TABLE_TYPE WHEN 'BASE TABLE' THEN 'USERS' END TABLESPACE_NAME, 'NO' DROPPED, " +
                      "CASE TABLE_TYPE WHEN 'GLOBAL TEMPORARY' THEN 'Y' ELSE 'N' END TEMPORARY FROM INFORMATION_SCHEMA.TABLES " +
                      "WHERE TABLE_TYPE IN ('BASE TABLE', 'GLOBAL TEMPORARY') AND TABLE_SCHEMA <> 'INFORMATION_SCHEMA'",
        "ALL_TAB_COLUMNS", "SELECT c.TABLE_SCHEMA OWNER, c.TABLE_NAME, c.COLUMN_NAME, " + TYPE_NAME + " DATA_TYPE, " +
                           "COALESCE(c.CHARACTER_MAXIMUM_LENGTH, 22) DATA_LENGTH, " +
                           "CASE WHEN c.DATA_TYPE <> 'DECFLOAT' THEN c.NUMERIC_PRECISION END DATA_PRECISION, " +
                           "c.NUMERIC_SCALE DATA_SCALE, CASE c.IS_NULLABLE WHEN 'YES' THEN 'Y' ELSE 'N' END NULLABLE, " +
                           "c.ORDINAL_POSITION COLUMN_ID FROM INFORMATION_SCHEMA.COLUMNS c WHERE c.TABLE_SCHEMA <> 'INFORMATION_SCHEMA'",
        "ALL_TAB_PRIVS", "SELECT COALESCE(GRANTOR, TABLE_SCHEMA) GRANTOR, GRANTEE, TABLE_SCHEMA, TABLE_NAME, PRIVILEGE_TYPE PRIVILEGE, " +
                         "CASE IS_GRANTABLE WHEN 'YES' THEN 'YES' ELSE 'NO' END GRANTABLE FROM INFORMATION_SCHEMA.TABLE_PRIVILEGES " +
                         "UNION ALL SELECT GRANTOR, GRANTEE, TABLE_SCHEMA, TABLE_NAME, PRIVILEGE, 'NO' FROM SYS.OBJECT_GRANTS",
        "ALL_OBJECTS", "SELECT TABLE_SCHEMA OWNER, TABLE_NAME OBJECT_NAME, CASE WHEN TABLE_TYPE = 'VIEW' THEN 'VIEW' ELSE 'TABLE' END OBJECT_TYPE, " +
                       "'VALID' STATUS FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA <> 'INFORMATION_SCHEMA' " +
                       "UNION ALL SELECT SEQUENCE_SCHEMA, SEQUENCE_NAME, 'SEQUENCE', 'VALID' FROM INFORMATION_SCHEMA.SEQUENCES " +
                       "UNION ALL SELECT INDEX_SCHEMA, INDEX_NAME, 'INDEX', 'VALID' FROM INFORMATION_SCHEMA.INDEXES " +
                       "UNION ALL SELECT DISTINCT s.SCHEMA_OWNER, r.ROUTINE_SCHEMA, t.T, 'VALID' FROM INFORMATION_SCHEMA.ROUTINES r " +
                       "JOIN INFORMATION_SCHEMA.SCHEMATA s ON s.SCHEMA_NAME = r.ROUTINE_SCHEMA " +
                       "CROSS JOIN (VALUES ('PACKAGE'), ('PACKAGE BODY')) t(T) WHERE r.ROUTINE_SCHEMA NOT IN ('INFORMATION_SCHEMA', 'SYS') " +
                       "UNION SELECT OWNER, OBJECT_NAME, OBJECT_TYPE, 'VALID' FROM SYS.PLSQL_OBJECTS",
        "USER_OBJECTS", "SELECT OBJECT_NAME, OBJECT_TYPE, STATUS FROM SYS.ALL_OBJECTS WHERE OWNER = CURRENT_USER",
        "ALL_TAB_COLS", "SELECT * FROM SYS.ALL_TAB_COLUMNS",
        "USER_TABLESPACES", "SELECT TABLESPACE_NAME, CONTENTS, STATUS FROM SYS.TABLESPACES",
        "DBA_TABLESPACES", "SELECT TABLESPACE_NAME, CONTENTS, STATUS FROM SYS.TABLESPACES",
        "ALL_DIRECTORIES", "SELECT OWNER, DIRECTORY_NAME, DIRECTORY_PATH FROM SYS.DIRECTORIES",
        "USER_TAB_COLUMNS", "SELECT TABLE_NAME, COLUMN_NAME, DATA_TYPE, DATA_LENGTH, DATA_PRECISION, DATA_SCALE, NULLABLE, COLUMN_ID " +
                            "FROM SYS.ALL_TAB_COLUMNS WHERE OWNER = CURRENT_USER",
        "USER_TABLES", "SELECT TABLE_NAME, TABLESPACE_NAME, DROPPED, TEMPORARY FROM SYS.ALL_TABLES WHERE OWNER = CURRENT_USER",
        "ALL_VIEWS", "SELECT TABLE_SCHEMA OWNER, TABLE_NAME VIEW_NAME, VIEW_DEFINITION TEXT FROM INFORMATION_SCHEMA.VIEWS " +
                     "WHERE TABLE_SCHEMA <> 'INFORMATION_SCHEMA'",
        "ALL_SYNONYMS", "SELECT SYNONYM_SCHEMA OWNER, SYNONYM_NAME, SYNONYM_FOR_SCHEMA TABLE_OWNER, SYNONYM_FOR TABLE_NAME " +
                        "FROM INFORMATION_SCHEMA.SYNONYMS",
        "USER_SEQUENCES", "SELECT SEQUENCE_NAME, MINIMUM_VALUE MIN_VALUE, MAXIMUM_VALUE MAX_VALUE, INCREMENT INCREMENT_BY " +
                          "FROM INFORMATION_SCHEMA.SEQUENCES WHERE SEQUENCE_SCHEMA = CURRENT_USER",
        "ALL_SNAPSHOTS", "SELECT TABLE_SCHEMA OWNER, TABLE_NAME NAME, TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE 1 = 0",
        "SESSION_ROLES", "WITH RECURSIVE g(NAME) AS (SELECT CURRENT_USER FROM DUAL UNION ALL SELECT r.GRANTEDROLE FROM g " +
                         "JOIN INFORMATION_SCHEMA.RIGHTS r ON r.GRANTEE = g.NAME WHERE r.GRANTEDROLE IS NOT NULL) " +
                         "SELECT DISTINCT NAME ROLE FROM g WHERE NAME <> CURRENT_USER AND NAME NOT IN (SELECT NAME FROM SYS.SYSTEM_PRIVILEGE_MAP)",
        "SESSION_PRIVS", "WITH RECURSIVE g(NAME) AS (SELECT CURRENT_USER FROM DUAL UNION ALL SELECT r.GRANTEDROLE FROM g " +
                         "JOIN INFORMATION_SCHEMA.RIGHTS r ON r.GRANTEE = g.NAME WHERE r.GRANTEDROLE IS NOT NULL) " +
                         "SELECT DISTINCT NAME PRIVILEGE FROM g WHERE NAME IN (SELECT NAME FROM SYS.SYSTEM_PRIVILEGE_MAP)",
        "DBA_ROLES", "SELECT ROLE_NAME ROLE FROM INFORMATION_SCHEMA.ROLES WHERE ROLE_NAME <> 'PUBLIC' " +
                     "AND ROLE_NAME NOT IN (SELECT NAME FROM SYS.SYSTEM_PRIVILEGE_MAP)",
        "NLS_SESSION_PARAMETERS", "SELECT PARAMETER, VALUE FROM SYS.NLS_DATABASE_PARAMETERS",
        "V$NLS_VALID_VALUES", "SELECT SUBSTRING(PARAMETER, 5) PARAMETER, VALUE FROM SYS.NLS_DATABASE_PARAMETERS " +
                              "UNION SELECT 'LANGUAGE', VALUE FROM SYS.NLS_LANGUAGES",
        "ALL_SCHEDULER_JOB_CLASSES", "SELECT 'SYS' OWNER, JOB_CLASS_NAME, COMMENTS FROM SYS.SCHEDULER_JOB_CLASSES",
        "ALL_SDO_GEOM_METADATA", "SELECT SDO_OWNER OWNER, SDO_TABLE_NAME TABLE_NAME, SDO_COLUMN_NAME COLUMN_NAME, " +
                                 "SDO_DIMINFO DIMINFO, SDO_SRID SRID FROM MDSYS.SDO_GEOM_METADATA_TABLE",
        // no spatial index is built: the spatial engine is not here
        "ALL_SDO_INDEX_INFO", "SELECT SDO_OWNER INDEX_OWNER, SDO_TABLE_NAME INDEX_NAME, SDO_OWNER TABLE_OWNER, SDO_TABLE_NAME TABLE_NAME, " +
                              "SDO_COLUMN_NAME COLUMN_NAME FROM MDSYS.SDO_GEOM_METADATA_TABLE WHERE 1 = 0",
        "ALL_SDO_INDEX_METADATA", "SELECT SDO_OWNER SDO_INDEX_OWNER, SDO_TABLE_NAME SDO_INDEX_NAME, SDO_TABLE_NAME SDO_INDEX_TABLE, " +
                                  "'RTREE' SDO_INDEX_TYPE, 0 SDO_LEVEL, 0 SDO_NUMTILES FROM MDSYS.SDO_GEOM_METADATA_TABLE WHERE 1 = 0",
        "USER_SDO_GEOM_METADATA", "SELECT SDO_TABLE_NAME TABLE_NAME, SDO_COLUMN_NAME COLUMN_NAME, SDO_DIMINFO DIMINFO, " +
                                  "SDO_SRID SRID FROM MDSYS.SDO_GEOM_METADATA_TABLE WHERE SDO_OWNER = CURRENT_USER",
      };
      for (int i = 0; i < views.length; i += 2)
      {
        s.execute("CREATE OR REPLACE VIEW SYS." + views[i] + " AS " + views[i + 1]);
        s.execute("GRANT SELECT ON SYS." + views[i] + " TO PUBLIC");
      }
      for (String table : new String[] { "SYS.SYSTEM_PRIVILEGE_MAP", "SYS.PRODUCT_COMPONENT_VERSION", "SYS.V$PARAMETER", "SYS.NLS_DATABASE_PARAMETERS", "SYS.NLS_LANGUAGES", "SYS.PLSQL_OBJECTS",
                                         "MDSYS.SDO_DIST_UNITS", "MDSYS.GEODETIC_SRIDS", "MDSYS.SDO_GEOM_METADATA_TABLE",
                                         "SYS.TABLESPACES", "SYS.DIRECTORIES", "SYS.SCHEDULER_JOB_CLASSES" })
        s.execute("GRANT SELECT ON " + table + " TO PUBLIC");
      s.execute("CREATE TRIGGER IF NOT EXISTS SYS.USER_SDO_GEOM_METADATA_WRITE INSTEAD OF INSERT, UPDATE, DELETE " +
                "ON SYS.USER_SDO_GEOM_METADATA FOR EACH ROW CALL \"" + GeomMetadata.class.getName() + "\"");

      String[][] aliases = {
        { "DBMS_UTILITY", "DB_VERSION", "dbVersion" },
        { "DBMS_OUTPUT", "ENABLE", "enable" },
        { "DBMS_OUTPUT", "DISABLE", "disable" },
        { "DBMS_OUTPUT", "PUT_LINE", "putLine" },
        { "DBMS_OUTPUT", "GET_LINE", "getLine" },
        { "DBMS_LOB", "GETLENGTH", "getLength" },
        { "SYS", "DROP_PLSQL", "dropPlsql" },
        { "SYS", "SYS_CONTEXT", "sysContext" },
        { "SYS", "LENGTHB", "lengthB" },
        { "XMLTYPE", "GETCLOBVAL", "getClobVal" },
      };
      for (String[] alias : aliases)
      {
        s.execute("CREATE SCHEMA IF NOT EXISTS " + alias[0]);
        s.execute("CREATE ALIAS IF NOT EXISTS " + alias[0] + "." + alias[1] + " FOR '" + Dictionary.class.getName() + "." + alias[2] + "'");
      }
    }
  }

  /**
   * lengthb(text): the length of text in bytes of the database character set (AL32UTF8)
   */
  public static Integer lengthB(String text)
  {
    return text == null ? null : text.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
  }

  /**
   * dbms_utility.db_version(version OUT, compatibility OUT)
   */
  public static ResultSet dbVersion(Connection c, String version, String compatibility) throws SQLException
  {
    SimpleResultSet rs = new SimpleResultSet();
    rs.addColumn("VERSION", Types.VARCHAR, 80, 0);
    rs.addColumn("COMPATIBILITY", Types.VARCHAR, 80, 0);
    if (_isColumnList(c))
      return rs;
    try (Statement s = c.createStatement();
         ResultSet v = s.executeQuery("SELECT (SELECT MAX(VERSION) FROM SYS.PRODUCT_COMPONENT_VERSION WHERE PRODUCT LIKE 'Oracle%'), " +
                                      "(SELECT VALUE FROM SYS.V$PARAMETER WHERE NAME = 'compatible') FROM DUAL"))
    {
      v.next();
      rs.addRow(v.getString(1), v.getString(2));
    }
    return rs;
  }

  /**
   * sys_context('USERENV', name): the session's user and schema.
   */
  public static String sysContext(Connection c, String namespace, String name) throws SQLException
  {
    if (!"USERENV".equalsIgnoreCase(namespace))
      return null;
    // Only SESSION_USER, CURRENT_USER and CURRENT_SCHEMA are answered here, and any other USERENV
    // parameter gives NULL, whereas Oracle raises an error for a parameter it does not know.
    switch (name.toUpperCase())
    {
      case "SESSION_USER":
      case "CURRENT_USER":
        return c.getMetaData().getUserName();
      case "CURRENT_SCHEMA":
        return c.getSchema();
      default:
        return null;
    }
  }

  /**
   * DROP TYPE, PACKAGE, PROCEDURE or FUNCTION: forgets the recorded unit (a package's body with it,
   * and the schema of a package's aliases).
   */
  public static void dropPlsql(Connection c, String owner, String name, String type) throws SQLException
  {
    try (java.sql.PreparedStatement ps = c.prepareStatement(
           "DELETE FROM SYS.PLSQL_OBJECTS WHERE OWNER = ? AND OBJECT_NAME = ? AND (OBJECT_TYPE = ? OR OBJECT_TYPE = ? || ' BODY')"))
    {
      ps.setString(1, owner);
      ps.setString(2, name);
      ps.setString(3, type);
      ps.setString(4, type);
      boolean dropped = ps.executeUpdate() > 0;
      // a package that a script made as a schema of Java aliases goes with its schema
      if (type.equals("PACKAGE") && !name.equals("SYS") && c.getMetaData().getSchemas(null, name).next())
      {
        try (Statement s = c.createStatement())
        {
          s.execute("DROP SCHEMA \"" + name.replace("\"", "\"\"") + "\" CASCADE");
        }
        dropped = true;
      }
      if (!dropped)
        throw new SQLException("ORA-04043: object " + name + " does not exist", "42000", 4043);
    }
  }

  /**
   * XMLType.getClobVal: an XML value is kept as its text.
   */
  public static Clob getClobVal(Clob xml)
  {
    return xml;
  }

  /**
   * Whether H2 calls an alias only to learn the columns of its result.
   */
  private static boolean _isColumnList(Connection c) throws SQLException
  {
    return c.getMetaData().getURL().startsWith("jdbc:columnlist:");
  }

  /**
   * The lines that a session has put and not yet read, while its output is enabled.
   */
  private static final Map<Object, List<String>> _OUTPUT = new WeakHashMap<Object, List<String>>();

  private static Object _session(Connection c) throws SQLException
  {
    return c.unwrap(org.h2.jdbc.JdbcConnection.class).getSession();
  }

  /**
   * The size argument is ignored, so a session's buffer grows without limit here, whereas Oracle
   * caps the buffer at the given size and raises a buffer overflow error when put_line goes past
   * it.
   */
  public static void enable(Connection c, Integer size) throws SQLException
  {
    synchronized (_OUTPUT)
    {
      _OUTPUT.putIfAbsent(_session(c), new ArrayList<String>());
    }
  }

  public static void disable(Connection c) throws SQLException
  {
    synchronized (_OUTPUT)
    {
      _OUTPUT.remove(_session(c));
    }
  }

  /**
   * dbms_output.put_line; other host pieces call it for what their packages print.
   */
  public static void putLine(Connection c, String line) throws SQLException
  {
    synchronized (_OUTPUT)
    {
      List<String> lines = _OUTPUT.get(_session(c));
      if (lines != null)
        lines.add(line);
    }
  }

  /**
   * dbms_output.get_line(line OUT, status OUT): the next line and 0, or NULL and 1 when there is none.
   */
  public static ResultSet getLine(Connection c, String line, Integer status) throws SQLException
  {
    SimpleResultSet rs = new SimpleResultSet();
    rs.addColumn("LINE", Types.VARCHAR, 32767, 0);
    rs.addColumn("STATUS", Types.INTEGER, 10, 0);
    if (_isColumnList(c))
      return rs;
    synchronized (_OUTPUT)
    {
      List<String> lines = _OUTPUT.get(_session(c));
      if (lines == null || lines.isEmpty())
        rs.addRow(null, 1);
      else
        rs.addRow(lines.remove(0), 0);
    }
    return rs;
  }

  /**
   * dbms_lob.getlength: the characters of a CLOB.
   */
  public static Long getLength(Clob lob) throws SQLException
  {
    return (lob == null) ? null : Long.valueOf(lob.length());
  }

  /**
   * Writes what is inserted into, updated in or deleted from USER_SDO_GEOM_METADATA to the
   * metadata of the user, as the vendor's view does.
   */
  public static final class GeomMetadata implements org.h2.api.Trigger
  {
    public void fire(Connection c, Object[] oldRow, Object[] newRow) throws SQLException
    {
      String user = c.getMetaData().getUserName();
      if (oldRow != null)
        try (java.sql.PreparedStatement ps = c.prepareStatement(
               "DELETE FROM MDSYS.SDO_GEOM_METADATA_TABLE WHERE SDO_OWNER = ? AND SDO_TABLE_NAME = ? AND SDO_COLUMN_NAME = ?"))
        {
          ps.setString(1, user);
          ps.setObject(2, oldRow[0]);
          ps.setObject(3, oldRow[1]);
          ps.executeUpdate();
        }
      if (newRow == null)
        return;
      // the dimension array goes as ARRAY[ROW(?, ?, ?, ?), ...]: H2 hands it to a trigger as arrays of values
      List<Object> values = new ArrayList<Object>();
      StringBuilder dims = new StringBuilder();
      for (Object dim : (newRow[2] == null) ? new Object[0] : (Object[]) newRow[2])
      {
        dims.append(dims.length() == 0 ? "" : ", ").append("ROW(CAST(? AS VARCHAR(64)), CAST(? AS DOUBLE PRECISION), " +
                                                           "CAST(? AS DOUBLE PRECISION), CAST(? AS DOUBLE PRECISION))");
        values.addAll(java.util.Arrays.asList((Object[]) dim));
      }
      try (java.sql.PreparedStatement ps = c.prepareStatement(
             "INSERT INTO MDSYS.SDO_GEOM_METADATA_TABLE VALUES (?, UPPER(?), UPPER(?), " +
             ((newRow[2] == null) ? "NULL" : "ARRAY[" + dims + "]") + ", ?)"))
      {
        ps.setString(1, user);
        ps.setObject(2, newRow[0]);
        ps.setObject(3, newRow[1]);
        for (int i = 0; i < values.size(); i++)
          ps.setObject(4 + i, values.get(i));
        ps.setObject(4 + values.size(), newRow[3]);
        ps.executeUpdate();
      }
    }
  }
}
