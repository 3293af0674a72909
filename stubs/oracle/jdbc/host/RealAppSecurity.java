/*
 * Stand-in for the vendor database's Real Application Security packages, as host piece of the
 * jdbc:oracle: replacement (see oracle.jdbc.OracleDriver), installed on a database of release 12
 * or later (setting oracle.jdbc.target.version): XS_ACL.CREATE_ACL and SET_PARENT_ACL,
 * XS_DATA_SECURITY.CREATE_POLICY, APPEND_REALM_CONSTRAINTS and DELETE_POLICY,
 * DBMS_XDS.ENABLE_OLAP_POLICY, DISABLE_OLAP_POLICY and DROP_OLAP_POLICY (with
 * SQLJUTL.INT2BOOL), the role OLAP_XS_ADMIN, held by DBA, the privileges of the security class DML
 * that the database comes with (ALL_XS_PRIVILEGES), and the dictionary views ALL_XS_ACLS,
 * ALL_XS_ACES, ALL_XS_POLICIES, ALL_XS_REALM_CONSTRAINTS and ALL_XS_APPLIED_POLICIES (the procedures
 * commit, as DDL does), and the XML
 * repository's RESOURCE_VIEW with EQUALS_PATH, where each ACL is the document
 * /sys/acls/NAME.xml. It keeps
 * what it is given; nothing is enforced. Object types arrive as rows of their attributes,
 * collections as arrays (see oracle.jdbc.Handoff). From release 12.1.0.2 XS_ACL.CREATE_ACL takes
 * (name, aces, security class, parent, inheritance, description), before it (name, aces,
 * description, security class, ...); a realm constraint has a description from 12.1.0.2 on.
 */
package oracle.jdbc.host;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.h2.value.Value;
import org.h2.value.ValueArray;
import org.h2.value.ValueNull;
import org.h2.value.ValueRow;

public final class RealAppSecurity
{
  private RealAppSecurity()
  {
  }

  public static void install(Connection admin) throws SQLException
  {
    if (!_atLeast(admin, "12"))
      return;
    try (Statement s = admin.createStatement())
    {
      s.execute("CREATE TABLE IF NOT EXISTS SYS.XS$ACL (NAME VARCHAR(128) PRIMARY KEY, OWNER VARCHAR(128), " +
                "DESCRIPTION VARCHAR(4000), SECURITY_CLASS VARCHAR(128), PARENT_ACL VARCHAR(128))");
      s.execute("CREATE TABLE IF NOT EXISTS SYS.XS$ACE (ACL VARCHAR(128), ACE_ORDER INT, PRINCIPAL VARCHAR(128), " +
                "PRIVILEGE VARCHAR(128), GRANT_TYPE VARCHAR(5))");
      s.execute("CREATE TABLE IF NOT EXISTS SYS.XS$POLICY (NAME VARCHAR(128) PRIMARY KEY, OWNER VARCHAR(128), " +
                "DESCRIPTION VARCHAR(4000), CREATE_TIME TIMESTAMP, MODIFY_TIME TIMESTAMP)");
      s.execute("CREATE TABLE IF NOT EXISTS SYS.XS$REALM (POLICY VARCHAR(128), REALM_ORDER INT, REALM_TYPE VARCHAR(12), " +
                "STATIC VARCHAR(3), REALM VARCHAR(4000), ACL VARCHAR(128), ACL_OWNER VARCHAR(128), " +
                "PARENT_OBJECT VARCHAR(128), PARENT_SCHEMA VARCHAR(128), DESCRIPTION VARCHAR(4000))");
      s.execute("CREATE TABLE IF NOT EXISTS SYS.XS$APPLIED (SCHEMA VARCHAR(128), OBJECT VARCHAR(128), POLICY VARCHAR(128), " +
                "STATUS VARCHAR(8), PRIMARY KEY (SCHEMA, OBJECT))");
      s.execute("CREATE TABLE IF NOT EXISTS SYS.XS$PRIVILEGE (SECURITY_CLASS VARCHAR(128), NAME VARCHAR(128), " +
                "PRIVILEGE_ORDER INT, PRIMARY KEY (SECURITY_CLASS, NAME))");
      s.execute("MERGE INTO SYS.XS$PRIVILEGE KEY (SECURITY_CLASS, NAME) VALUES ('DML', 'SELECT', 1), ('DML', 'INSERT', 2), " +
                "('DML', 'UPDATE', 3), ('DML', 'DELETE', 4)");
      s.execute("CREATE OR REPLACE VIEW SYS.ALL_XS_PRIVILEGES AS SELECT NAME, 'SYS' OWNER, SECURITY_CLASS, " +
                "'SYS' SECURITY_CLASS_OWNER FROM SYS.XS$PRIVILEGE ORDER BY SECURITY_CLASS, PRIVILEGE_ORDER");
      s.execute("GRANT SELECT ON SYS.ALL_XS_PRIVILEGES TO PUBLIC");
      String[] views = { "ALL_XS_ACLS", "XS$ACL", "ALL_XS_ACES", "XS$ACE", "ALL_XS_POLICIES", "XS$POLICY",
                         "ALL_XS_REALM_CONSTRAINTS", "XS$REALM", "ALL_XS_APPLIED_POLICIES", "XS$APPLIED" };
      for (int i = 0; i < views.length; i += 2)
      {
        s.execute("CREATE OR REPLACE VIEW SYS." + views[i] + " AS SELECT * FROM SYS." + views[i + 1]);
        s.execute("GRANT SELECT ON SYS." + views[i] + " TO PUBLIC");
      }
      s.execute("CREATE OR REPLACE VIEW SYS.RESOURCE_VIEW AS SELECT '/sys/acls/' || NAME || '.xml' RES, " +
                "'/sys/acls/' || NAME || '.xml' ANY_PATH FROM SYS.XS$ACL");
      s.execute("GRANT SELECT ON SYS.RESOURCE_VIEW TO PUBLIC");
      s.execute("CREATE ROLE IF NOT EXISTS OLAP_XS_ADMIN");
      s.execute("GRANT OLAP_XS_ADMIN TO DBA");
      String[][] aliases = {
        { "XS_ACL", "CREATE_ACL", "createAcl" }, { "XS_ACL", "SET_PARENT_ACL", "setParentAcl" },
        { "XS_DATA_SECURITY", "CREATE_POLICY", "createPolicy" },
        { "XS_DATA_SECURITY", "APPEND_REALM_CONSTRAINTS", "appendRealmConstraints" },
        { "XS_DATA_SECURITY", "DELETE_POLICY", "deletePolicy" },
        { "DBMS_XDS", "ENABLE_OLAP_POLICY", "enableOlapPolicy" },
        { "DBMS_XDS", "DISABLE_OLAP_POLICY", "disableOlapPolicy" },
        { "DBMS_XDS", "DROP_OLAP_POLICY", "dropOlapPolicy" }, { "SQLJUTL", "INT2BOOL", "int2bool" },
        { "SYS", "EQUALS_PATH", "equalsPath" } };
      for (String[] a : aliases)
      {
        s.execute("CREATE SCHEMA IF NOT EXISTS " + a[0]);
        s.execute("CREATE ALIAS IF NOT EXISTS " + a[0] + "." + a[1] + " FOR '" + RealAppSecurity.class.getName() + "." + a[2] + "'");
      }
    }
  }

  /** XS_ACL.CREATE_ACL: the ACL and one entry per privilege of each of its ACEs. */
  public static void createAcl(Connection c, String name, Value aces, String third, String fourth, Integer fifth,
                               String sixth) throws SQLException
  {
    boolean since12102 = _atLeast(c, "12.1.0.2");
    String securityClass = since12102 ? third : fourth;
    // an ACL without a security class is one of the DML class
    _update(c, "INSERT INTO SYS.XS$ACL VALUES (UPPER(?), CURRENT_USER, ?, COALESCE(UPPER(?), 'DML'), UPPER(?))",
            name, since12102 ? sixth : third, securityClass, since12102 ? fourth : null);
    int order = 0;
    for (Value ace : _list(aces))
    {
      Value[] a = ((ValueRow) ace).getList();
      for (Value privilege : _list(a[0]))
        _update(c, "INSERT INTO SYS.XS$ACE VALUES (UPPER(?), ?, ?, UPPER(?), ?)", name, ++order, a[3].getString(),
                privilege.getString(), (a[1] == ValueNull.INSTANCE || a[1].getInt() != 0) ? "GRANT" : "DENY");
    }
    c.commit();
  }

  public static void setParentAcl(Connection c, String name, String parent, Integer level) throws SQLException
  {
    _must(_update(c, "UPDATE SYS.XS$ACL SET PARENT_ACL = UPPER(?) WHERE NAME = UPPER(?)", parent, name), name);
    c.commit();
  }

  /** XS_DATA_SECURITY.CREATE_POLICY; column constraints are not kept. */
  public static void createPolicy(Connection c, String name, Value realms, Value columns, String description)
    throws SQLException
  {
    _update(c, "INSERT INTO SYS.XS$POLICY VALUES (UPPER(?), CURRENT_USER, ?, LOCALTIMESTAMP, LOCALTIMESTAMP)", name, description);
    appendRealmConstraints(c, name, realms);
  }

  /** XS_DATA_SECURITY.APPEND_REALM_CONSTRAINTS of one realm constraint or of a list of them. */
  public static void appendRealmConstraints(Connection c, String policy, Value realms) throws SQLException
  {
    int order;
    try (ResultSet rs = _query(c, "SELECT COALESCE(MAX(REALM_ORDER), 0) FROM SYS.XS$REALM WHERE POLICY = UPPER(?)", policy))
    {
      rs.next();
      order = rs.getInt(1);
    }
    for (Value realm : (realms instanceof ValueRow) ? new Value[] { realms } : _list(realms))
    {
      Value[] r = ((ValueRow) realm).getList();
      int k = (r.length > 9) ? 1 : 0;   // the description of 12.1.0.2 stands after isStatic
      order++;
      for (Value acl : _list(r[2]))
        _update(c, "INSERT INTO SYS.XS$REALM VALUES (UPPER(?), ?, CASE WHEN ? = 1 THEN 'PARAMETERIZED' ELSE 'REGULAR' END, " +
                   "CASE WHEN ? = 1 THEN 'YES' ELSE 'NO' END, ?, UPPER(?), CURRENT_USER, ?, ?, ?)",
                policy, order, r[4 + k].getString(), r[3].getString(), r[1].getString(), acl.getString(),
                r[6 + k].getString(), r[5 + k].getString(), (k == 1) ? r[4].getString() : null);
    }
    _must(_update(c, "UPDATE SYS.XS$POLICY SET MODIFY_TIME = LOCALTIMESTAMP WHERE NAME = UPPER(?)", policy), policy);
    c.commit();
  }

  public static void deletePolicy(Connection c, String name, Integer option) throws SQLException
  {
    _must(_update(c, "DELETE FROM SYS.XS$POLICY WHERE NAME = UPPER(?)", name), name);
    _update(c, "DELETE FROM SYS.XS$REALM WHERE POLICY = UPPER(?)", name);
    _update(c, "DELETE FROM SYS.XS$APPLIED WHERE POLICY = UPPER(?)", name);
    c.commit();
  }

  /** DBMS_XDS.ENABLE_OLAP_POLICY(policy, 'SCHEMA.OBJECT', ...): applies the policy to the cube or dimension. */
  public static void enableOlapPolicy(Connection c, String policy, String object, String description, Boolean reserved)
    throws SQLException
  {
    String[] name = object.toUpperCase().split("\\.", 2);
    _update(c, "MERGE INTO SYS.XS$APPLIED KEY (SCHEMA, OBJECT) VALUES (?, ?, UPPER(?), 'ENABLED')", name[0], name[1], policy);
    c.commit();
  }

  public static void disableOlapPolicy(Connection c, String policy, String object) throws SQLException
  {
    String[] name = object.toUpperCase().split("\\.", 2);
    _update(c, "UPDATE SYS.XS$APPLIED SET STATUS = 'DISABLED' WHERE SCHEMA = ? AND OBJECT = ? AND POLICY = UPPER(?)", name[0], name[1], policy);
    c.commit();
  }

  public static void dropOlapPolicy(Connection c, String policy, String object) throws SQLException
  {
    String[] name = object.toUpperCase().split("\\.", 2);
    _update(c, "DELETE FROM SYS.XS$APPLIED WHERE SCHEMA = ? AND OBJECT = ? AND POLICY = UPPER(?)", name[0], name[1], policy);
    c.commit();
  }

  public static Boolean int2bool(Integer value)
  {
    return (value == null) ? null : Boolean.valueOf(value.intValue() != 0);
  }

  /** EQUALS_PATH(resource, path): 1 when the resource stands at the path, else 0. */
  public static int equalsPath(String resource, String path)
  {
    return (resource != null && resource.equalsIgnoreCase(path)) ? 1 : 0;
  }

  /** Whether the database's release is the one given or later. */
  private static boolean _atLeast(Connection c, String release) throws SQLException
  {
    String version;
    try (ResultSet rs = _query(c, "SELECT MAX(VERSION) FROM SYS.PRODUCT_COMPONENT_VERSION WHERE PRODUCT LIKE 'Oracle%'"))
    {
      version = rs.next() ? rs.getString(1) : null;
    }
    String[] have = (version == null) ? new String[0] : version.split("\\.");
    String[] want = release.split("\\.");
    for (int i = 0; i < want.length; i++)
    {
      int h = (i < have.length) ? Integer.parseInt(have[i]) : 0;
      if (h != Integer.parseInt(want[i]))
        return h > Integer.parseInt(want[i]);
    }
    return true;
  }

  private static Value[] _list(Value collection)
  {
    return (collection == null || collection == ValueNull.INSTANCE) ? new Value[0] : ((ValueArray) collection).getList();
  }

  private static void _must(int rows, String name) throws SQLException
  {
    if (rows == 0)
      throw new SQLException("ORA-01403: no data found: " + name, "02000", 1403);
  }

  private static ResultSet _query(Connection c, String sql, Object... values) throws SQLException
  {
    PreparedStatement ps = c.prepareStatement(sql);
    for (int i = 0; i < values.length; i++)
      ps.setObject(i + 1, values[i]);
    ps.closeOnCompletion();
    return ps.executeQuery();
  }

  private static int _update(Connection c, String sql, Object... values) throws SQLException
  {
    try (PreparedStatement ps = c.prepareStatement(sql))
    {
      for (int i = 0; i < values.length; i++)
        ps.setObject(i + 1, values[i]);
      return ps.executeUpdate();
    }
  }
}
