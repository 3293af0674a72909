/*
 * Part of the replacement for the vendor's JDBC driver (see OracleDriver): wraps the JDBC objects
 * of the database a connection is handed on to in the vendor interfaces. The java.sql calls go to
 * the wrapped object unchanged, with vendor SQL values turned into the Java values they carry.
 * The vendor calls are done with java.sql calls: typed getters read the column and make the
 * vendor value, typed setters bind the carried Java value, and tuning hints (row prefetch, column
 * defines) change nothing, and no statement is kept in a statement cache. The SQL goes through
 * OracleSql's rules, PL/SQL blocks are run by PlsqlBlock, and errors get the vendor's numbers. Each
 * connection keeps a type map of its own and commits its open work when it is closed, as the
 * vendor's does. Binding by parameter name, PL/SQL index tables,
 * returning clauses and change notification have no java.sql counterpart and are refused with
 * SQLFeatureNotSupportedException.
 */
package oracle.jdbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Savepoint;
import java.sql.Statement;

import oracle.sql.*;

final class Handoff implements InvocationHandler
{
  private Handoff(Object target, Connection connection, String userName)
  {
    _target = target;
    _connection = connection;
    _userName = userName;
  }

  static Connection wrapConnection(Connection connection, String userName)
  {
    Handoff handoff = new Handoff(connection, null, userName);
    Connection proxy = (Connection) _proxy(handoff, oracle.jdbc.driver.OracleConnection.class);
    handoff._connection = proxy;
    return proxy;
  }

  private static Object _proxy(Handoff handoff, Class<?> type)
  {
    return Proxy.newProxyInstance(Handoff.class.getClassLoader(), new Class<?>[] { type }, handoff);
  }

  /**
   * The vendor interface for a JDBC object, with its connection; other values are returned as
   * they are.
   */
  private Object _wrap(Object value)
  {
    Class<?> type;
    if (value instanceof CallableStatement)
      type = OracleCallableStatement.class;
    else if (value instanceof PreparedStatement)
      type = OraclePreparedStatement.class;
    else if (value instanceof Statement)
      type = OracleStatement.class;
    else if (value instanceof ResultSet)
      type = OracleResultSet.class;
    else if (value instanceof ResultSetMetaData)
      type = OracleResultSetMetaData.class;
    else if (value instanceof ParameterMetaData)
      type = OracleParameterMetaData.class;
    else if (value instanceof Savepoint)
      type = OracleSavepoint.class;
    else if (value instanceof java.sql.DatabaseMetaData)
      type = java.sql.DatabaseMetaData.class;
    else if (value instanceof Connection)
      return _connection;
    else
      return value;
    return _proxy(new Handoff(value, _connection, _userName), type);
  }

  private static Object _unwrap(Object value) throws SQLException
  {
    if (value != null && Proxy.isProxyClass(value.getClass()) &&
        Proxy.getInvocationHandler(value) instanceof Handoff)
      return ((Handoff) Proxy.getInvocationHandler(value))._target;
    return Datum.toJdbc(value);
  }

  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
  {
    String name = method.getName();
    if (method.getDeclaringClass() == Object.class)
    {
      if (name.equals("equals"))
        return Boolean.valueOf(proxy == args[0]);
      if (name.equals("hashCode"))
        return Integer.valueOf(System.identityHashCode(proxy));
      return "Oracle-" + _target;
    }

    if (args == null)
      args = new Object[0];
    try
    {
      return _invoke(name, method, args);
    }
    catch (SQLException e)
    {
      throw OracleSql.vendorError(e);
    }
  }

  private Object _invoke(String name, Method method, Object[] args) throws Throwable
  {
    if (_target instanceof Connection && name.equals("getTypeMap"))
      return _typeMap;
    if (_target instanceof Connection && name.equals("close") && !((Connection) _target).isClosed() &&
        !((Connection) _target).getAutoCommit())
      ((Connection) _target).commit();   // the vendor's connection commits its open work when it closes
    if (_target instanceof Connection && name.equals("setTypeMap"))
    {
      _typeMap = (java.util.Map<String, Class<?>>) args[0];
      return null;
    }
    if (args.length > 0 && args[0] instanceof String && _SQL_CALLS.contains(name))
    {
      String sql = (String) args[0];
      Connection connection = (_target instanceof Connection) ? (Connection) _target : ((Statement) _target).getConnection();
      if (OracleSql.isBlock(sql) || sql.trim().startsWith("{"))
      {
        CallableStatement block = PlsqlBlock.prepare(connection, OracleSql.isBlock(sql) ? sql : OracleSql.callBlock(sql));
        if (name.startsWith("prepare"))
          return _wrap(block);
        if (name.equals("execute"))
          return Boolean.valueOf(block.execute());
        if (name.equals("executeUpdate"))
          return Integer.valueOf(block.executeUpdate());
        if (name.equals("executeLargeUpdate"))
          return Long.valueOf(block.executeLargeUpdate());
        if (name.equals("nativeSQL"))
          return sql;
        throw new SQLException("ORA-06550: a PL/SQL block cannot be run by " + name, "65000", 6550);
      }
      args = args.clone();
      args[0] = OracleSql.translate(sql, connection);
    }
    if (_target instanceof java.sql.DatabaseMetaData && (name.startsWith("getDatabase") || name.equals("getDriverVersion")) &&
        args.length == 0)
    {
      // the release that the database's dictionary gives, as the vendor's driver reports it
      String release = null;
      try (Statement s = ((java.sql.DatabaseMetaData) _target).getConnection().createStatement();
           ResultSet rs = s.executeQuery("SELECT MAX(VERSION) FROM SYS.PRODUCT_COMPONENT_VERSION WHERE PRODUCT LIKE 'Oracle%'"))
      {
        release = rs.next() ? rs.getString(1) : null;
      }
      if (release != null && name.equals("getDatabaseProductName"))
        return "Oracle";
      if (release != null && name.equals("getDatabaseProductVersion"))
        return "Oracle Database Release " + release;
      if (release != null && name.equals("getDriverVersion"))
        return release;   // the vendor's driver of the same release
      if (release != null && name.endsWith("MajorVersion"))
        return Integer.valueOf(release.split("\\.")[0]);
      if (release != null && name.endsWith("MinorVersion"))
        return Integer.valueOf(release.split("\\.")[1]);
    }
    if (!method.getDeclaringClass().getName().startsWith("oracle."))
    {
      Object[] plain = new Object[args.length];
      for (int i = 0; i < args.length; i++)
        plain[i] = _unwrap(args[i]);
      try
      {
        Object result = method.invoke(_target, plain);
        if (name.equals("getString") && result != null && !(_target instanceof ResultSetMetaData))
        {
          // a number as the vendor writes it: 800, not 8E+2
          Object value = _target.getClass().getMethod("getObject", method.getParameterTypes()).invoke(_target, plain);
          if (value instanceof java.math.BigDecimal)
            return ((java.math.BigDecimal) value).stripTrailingZeros().toPlainString();
        }
        if ((name.equals("getObject") || name.equals("getClob"))
            && (result instanceof java.sql.Clob || result instanceof java.sql.Blob) && !(result instanceof Datum))
          return Datum.fromJdbc(result);   // the vendor's LOB types, as its getObject and getClob give them
        if (name.equals("getColumnTypeName") && _TYPE_NAMES.containsKey(result))
          return _TYPE_NAMES.get(result);
        return _wrap(result);
      }
      catch (InvocationTargetException e)
      {
        if (name.startsWith("prepare") && e.getCause() instanceof SQLException)
          return _wrap(_unprepared((SQLException) e.getCause()));
        throw e.getCause();
      }
    }
    return _vendorCall(name, method.getReturnType(), args);
  }

  /**
   * A statement whose SQL the database refused while preparing: the vendor's driver sends the SQL
   * only when the statement runs, so the error comes then.
   */
  private static CallableStatement _unprepared(SQLException error)
  {
    return (CallableStatement) Proxy.newProxyInstance(Handoff.class.getClassLoader(), new Class<?>[] { CallableStatement.class },
      (proxy, method, args) ->
      {
        String name = method.getName();
        if (method.getDeclaringClass() == Object.class)
          return name.equals("equals") ? (Object) Boolean.valueOf(proxy == args[0])
               : name.equals("hashCode") ? (Object) Integer.valueOf(System.identityHashCode(proxy)) : "unprepared statement";
        if (name.equals("isClosed"))
          return Boolean.FALSE;
        if (method.getReturnType() == void.class && (name.equals("close") || name.startsWith("set") || name.startsWith("clear") ||
                                                      name.startsWith("register")))
          return null;
        throw error;
      });
  }

  private Object _vendorCall(String name, Class<?> returnType, Object[] args) throws Throwable
  {
    if (name.endsWith("AtName") || name.contains("PlsqlIndexTable") ||
        name.contains("IndexTable") || name.contains("ReturnParameter") ||
        name.equals("getReturnResultSet") || name.contains("Registered") ||
        name.equals("setDatabaseChangeRegistration") || name.equals("getAnyDataEmbeddedObject") ||
        name.startsWith("defineParameterType") || name.equals("setStructDescriptor") ||
        name.equals("setCursor"))
      throw new SQLFeatureNotSupportedException(name + " is not supported by " + _target);

    // the connection
    if (name.equals("getUserName"))
      return _userName;
    // Always 0 here because no statement is ever cached, whereas the vendor's driver reports the
    // statement cache size that was set.
    if (name.equals("getStmtCacheSize"))
      return Integer.valueOf(0);
    // Always null here since nothing is ever kept under a key, whereas the vendor's driver with
    // explicit caching on hands back the statement that closeWithKey stored.
    if (name.endsWith("WithKey") && (name.startsWith("get") || name.startsWith("prepare")))
      return null;
    if (name.equals("pingDatabase"))
      return Integer.valueOf(((Connection) _target).isValid((Integer) args[0]) ? 0 : -1);
    if (name.equals("setSessionTimeZone"))
    {
      try (Statement s = ((Connection) _target).createStatement())
      {
        s.execute("SET TIME ZONE '" + ((String) args[0]).replace("'", "''") + "'");
      }
      return null;
    }
    if (name.equals("oracleSetSavepoint"))
      return _wrap(((Connection) _target).setSavepoint((String) args[0]));
    if (name.equals("oracleRollback"))
    {
      ((Connection) _target).rollback((Savepoint) _unwrap(args[0]));
      return null;
    }
    if (name.equals("oracleReleaseSavepoint"))
    {
      ((Connection) _target).releaseSavepoint((Savepoint) _unwrap(args[0]));
      return null;
    }

    // statements
    if (name.equals("closeWithKey"))
    {
      ((Statement) _target).close();
      // The key is ignored and the statement is really closed, so a later getStatementWithKey
      // still finds nothing; the vendor's driver keeps the statement in its cache instead.
      return null;
    }
    if (name.equals("sendBatch"))
    {
      // This runs what addBatch queued. setExecuteBatch is ignored below, so executeUpdate calls
      // run at once instead of waiting to be sent here as in the vendor's driver. Negative counts
      // add nothing: counts of 2, -2 and 1 give 3.
      int count = 0;
      for (int n : ((Statement) _target).executeBatch())
        count += Math.max(n, 0);
      return Integer.valueOf(count);
    }
    if (name.startsWith("registerOutParameter"))
    {
      // Only the vendor's four-argument forms (plain, Bytes and Chars) reach here, and their last
      // two arguments are dropped. Only the index or name and the SQL type are registered.
      if (args[0] instanceof String)
        ((CallableStatement) _target).registerOutParameter((String) args[0], (Integer) args[1]);
      else
        ((CallableStatement) _target).registerOutParameter((Integer) args[0], (Integer) args[1]);
      return null;
    }
    if (name.equals("OracleGetParameterMetaData"))
      return _wrap(((PreparedStatement) _target).getParameterMetaData());
    // Fixed at 1 whatever the matching setters were given, since those setters are ignored below.
    // The vendor's driver reports the value in effect, which for row prefetch is 10 rows by
    // default.
    if (name.equals("getRowPrefetch") || name.equals("getExecuteBatch") ||
        name.equals("getLobPrefetchSize"))
      return Integer.valueOf(1);
    if (name.equals("creationState"))
      return Integer.valueOf(0);
    // Always false whatever the column's type, whereas the vendor's driver tells whether it is of
    // a national character type; setFormOfUse is ignored below as well.
    if (name.equals("isNCHAR"))
      return Boolean.FALSE;
    // Row prefetch, batching, column defines, type checks and statement-caching switches are
    // accepted and dropped, so fetching and execution go on exactly as without them.
    if (returnType == void.class && args.length <= 4 &&
        (name.startsWith("define") || name.equals("clearDefines") || name.equals("setDefaultRowPrefetch") ||
         name.equals("setRowPrefetch") || name.equals("setExecuteBatch") || name.equals("setCheckBindTypes") ||
         name.equals("setFormOfUse") || name.equals("setDisableStmtCaching") || name.equals("setLobPrefetchSize")))
      return null;

    if (name.startsWith("set") && args.length == 2)
      return _bind(name, args[0], args[1]);
    if (name.startsWith("get") && args.length >= 1)
      return _read(name, args);

    throw new SQLFeatureNotSupportedException(name + " is not supported by " + _target);
  }

  private Object _bind(String name, Object index, Object value) throws SQLException
  {
    if (value instanceof ORAData)
      value = ((ORAData) value).toDatum(_connection);
    else if (value instanceof CustomDatum)
      value = ((CustomDatum) value).toDatum((oracle.jdbc.driver.OracleConnection) _connection);
    else if (value instanceof NString)
      value = value.toString();
    value = _plain(Datum.toJdbc(value));

    if (index instanceof String)
      ((CallableStatement) _target).setObject((String) index, value);
    else
      ((PreparedStatement) _target).setObject((Integer) index, value);
    return null;
  }

  /**
   * A value of an object type goes to the database as the row of its attributes, a collection as
   * the array of its elements.
   */
  private static Object _plain(Object value) throws SQLException
  {
    Object[] items = (value instanceof java.sql.Struct) ? ((java.sql.Struct) value).getAttributes()
                     : (value instanceof ARRAY) ? (Object[]) ((ARRAY) value).getArray() : null;
    if (items == null)
      return value;
    org.h2.value.Value[] values = new org.h2.value.Value[items.length];
    for (int i = 0; i < items.length; i++)
    {
      Object item = _plain(Datum.toJdbc(items[i]));
      values[i] = (item instanceof org.h2.value.Value) ? (org.h2.value.Value) item
                  : org.h2.value.ValueToObjectConverter.objectToValue(null, item, org.h2.value.Value.UNKNOWN);
    }
    return (value instanceof ARRAY) ? org.h2.value.ValueArray.get(values, null) : org.h2.value.ValueRow.get(values);
  }

  private Object _read(String name, Object[] args) throws SQLException
  {
    Object value;
    if (args[0] instanceof String)
      value = ((CallableStatement) _target).getObject((String) args[0]);
    else if (_target instanceof ResultSet)
      value = ((ResultSet) _target).getObject((Integer) args[0]);
    else
      value = ((CallableStatement) _target).getObject((Integer) args[0]);

    if (name.equals("getObject") && args.length == 2)
      return (value == null) ? null : ((OracleDataFactory) args[1]).create(value, _sqlType(value));
    if (name.equals("getORAData"))
      return ((ORADataFactory) args[1]).create(Datum.fromJdbc(value), _sqlType(value));
    if (name.equals("getCustomDatum"))
      return ((CustomDatumFactory) args[1]).create(Datum.fromJdbc(value), _sqlType(value));
    if (name.equals("getCursor"))
      return _wrap(value);
    if (value == null)
      return null;
    if (name.endsWith("Stream"))
      return (value instanceof java.sql.Clob) ? ((java.sql.Clob) value).getAsciiStream()
                                               : Datum.fromJdbc(value).binaryStreamValue();
    if (name.equals("getOracleObject"))
      return Datum.fromJdbc(value);

    String kind = name.substring(3);
    if (kind.equals("NUMBER"))
      return new NUMBER(Datum.fromJdbc(value).bigDecimalValue());
    if (kind.equals("CHAR"))
      return new CHAR(value.toString(), null);
    if (kind.equals("DATE"))
      return new DATE(Datum.fromJdbc(value).timestampValue());
    if (kind.equals("TIMESTAMP"))
      return new TIMESTAMP(Datum.fromJdbc(value).timestampValue());
    if (kind.equals("TIMESTAMPTZ"))
      return new TIMESTAMPTZ(Datum.fromJdbc(value).timestampValue());
    if (kind.equals("TIMESTAMPLTZ"))
      return new TIMESTAMPLTZ(Datum.fromJdbc(value).timestampValue());
    if (kind.equals("RAW"))
      return new RAW(Datum.fromJdbc(value).getBytes());
    if (kind.equals("ROWID"))
      return new ROWID(Datum.fromJdbc(value).getBytes());
    if (kind.equals("BFILE") || kind.equals("Bfile"))
      return new BFILE(value.toString());
    if (kind.equals("INTERVALYM"))
      return new INTERVALYM(value.toString());
    if (kind.equals("INTERVALDS"))
      return new INTERVALDS(value.toString());
    if (kind.equals("OPAQUE"))
      return new OPAQUE(value);
    Datum datum = Datum.fromJdbc(value);
    Class<?> wanted = _DATUMS.get(kind);
    if (wanted != null && !wanted.isInstance(datum))
      throw new SQLException("The value is not of SQL type " + kind + ": " + value);
    return datum;
  }

  private static int _sqlType(Object value)
  {
    if (value instanceof java.sql.Struct)
      return OracleTypes.STRUCT;
    if (value instanceof java.sql.Array)
      return OracleTypes.ARRAY;
    if (value instanceof java.sql.Ref)
      return OracleTypes.REF;
    // Every other value, such as a number or a string, reaches the factory with the type code
    // OPAQUE, whereas the vendor's driver passes the value's own type code.
    return OracleTypes.OPAQUE;
  }

  private static final java.util.Map<String, Class<?>> _DATUMS = new java.util.HashMap<String, Class<?>>();
  private static final java.util.Map<Object, String> _TYPE_NAMES = new java.util.HashMap<Object, String>();
  static
  {
    // the database's names of the types that the vendor's driver names otherwise
    _TYPE_NAMES.put("CHARACTER VARYING", "VARCHAR2");
    _TYPE_NAMES.put("DECFLOAT", "NUMBER");
    _TYPE_NAMES.put("NUMERIC", "NUMBER");
    _TYPE_NAMES.put("CHARACTER", "CHAR");
    _TYPE_NAMES.put("CHARACTER LARGE OBJECT", "CLOB");
    _TYPE_NAMES.put("BINARY LARGE OBJECT", "BLOB");
    _TYPE_NAMES.put("BINARY VARYING", "RAW");
    _TYPE_NAMES.put("TIMESTAMP WITH TIME ZONE", "TIMESTAMPTZ");
    _DATUMS.put("ARRAY", ARRAY.class);
    _DATUMS.put("STRUCT", STRUCT.class);
    _DATUMS.put("REF", REF.class);
    _DATUMS.put("BLOB", BLOB.class);
    _DATUMS.put("CLOB", CLOB.class);
  }

  private static final java.util.List<String> _SQL_CALLS =
    java.util.Arrays.asList("prepareStatement", "prepareCall", "execute", "executeQuery", "executeUpdate",
                            "executeLargeUpdate", "addBatch", "nativeSQL");

  private final Object _target;
  private java.util.Map<String, Class<?>> _typeMap = new java.util.HashMap<String, Class<?>>();
  private Connection _connection;
  private final String _userName;
}
