/*
 * Maps the database object type SYS.XS$ACE_TYPE to Java: an instance keeps the type's seven
 * attributes in a MutableStruct, converts them to a Datum in toDatum, and is rebuilt from a
 * fetched STRUCT by the shared factory. Plain accessors touch only that local struct, while each
 * wrapper method runs one anonymous PL/SQL block that calls a member or the type's constructor,
 * with this object bound as SELF. Wrappers take their SQLJ context from getConnectionContext,
 * which builds it lazily from __onn, __tx and __dataSource. On failure a wrapper closes its
 * context and connection, and retries once only when a DataSource is set.
 */
package oracle.olap.awm.util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.sql.DataSource;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.SQLNullException;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.ref.DefaultContext;

/**
 * Plays two roles: an instance carries one object value and its connection state, and the single
 * static instance returned by getORADataFactory is the factory the driver calls to turn fetched
 * STRUCT values into new instances.
 */
public class XsAceType implements ORAData, ORADataFactory {

  /**
   * JDBC connection this object works through; set by the Connection constructor, by toDatum and
   * create, or drawn from __dataSource on demand in getConnection, which checks it first.
   */
  protected Connection __onn = null;
  /**
   * Pool the connection is drawn from when no connection or context is set; its presence is what
   * lets a failed wrapper call be retried on a new connection.
   */
  protected DataSource __dataSource = null;

  /** setDataSource(DataSource ds)
    * Sets the data source for later connections.
    */
  public void setDataSource(DataSource ds) throws
    SQLException {
    // release runs first because it clears __dataSource along with __onn and __tx; assigning
    // afterwards leaves only the new source, so the next getConnection draws from it.
    release();
    __dataSource = ds;
  }

  /** setDataSourceLocation(String location)
    * Sets the data source for later connections.
    * This uses the given location with the JNDI environment's initial context.
    */
  public void setDataSourceLocation(String location) throws
    SQLException {
    try {
      // InitialContext is created by reflection and lookup is invoked reflectively with the name
      // prefixed by java:comp/env/, so a location of jdbc/awm is looked up as
      // java:comp/env/jdbc/awm.
      Class c = Class.forName("javax.naming.InitialContext");
      Object ic = c.newInstance();
      DataSource ds = (DataSource) c.getMethod("lookup",
                                              new Class[] {String.class}
                                             )
                    .invoke(ic, new Object[] {"java:comp/env/"+location});

      // The found object was cast to DataSource before this call; a lookup result of another type
      // fails that cast and lands in the catch below.
      setDataSource(ds);
    } catch (Exception e) {
      // Every failure here, from a missing class to a failed lookup or cast, becomes an
      // SQLException carrying only the location and the original message, not the cause.
      throw new SQLException("Error initializing DataSource at "+location
                             +": "+e.getMessage());
    }
  }

  /** getConnection()
    * Returns the connection associated with this, which is useful for
    * working with SQLData objects in the connection.
    */
  public Connection getConnection() throws
    SQLException {
    // Precedence is an existing connection, then the connection behind a set context, then a new
    // one from the data source; with none of the three set the method returns null.
    if (__onn != null) {
      return __onn;
    } else if (__tx != null) {
      // The context's connection is returned without being cached in __onn.
      return __tx.getConnection();
    } else if (__dataSource != null) {
      // Cached so the next call, including the second getConnection call in getConnectionContext,
      // gets the same connection instead of another one from the pool.
      __onn = __dataSource.getConnection();
    }
    return __onn;
  }

  /** release()
    * Closes a connection context if one has in fact been set previously.
    * If a DataSource has been set previously, then this sets the Connection
    * and context objects to null, but does not explicitly close them as they
    * might be cached by the DataSource.
    */
  public void release() throws
    SQLException {
    // The context is closed with close(false), which in SQLJ keeps the underlying JDBC connection
    // open; it is closed only when a connection was also recorded.
    if ( (__tx != null) && (__onn != null)) {
      __tx.close(false);
    }
    // All three fields are cleared even when nothing was closed, so after release the object has
    // no connection source until a new one is set or the default context is taken.
    __onn = null;
    __tx = null;
    __dataSource = null;
  }

  /** closeConnection()
    * If a DataSource has been set previously, then this explicitly closes
    * any Connection/context objects.  Otherwise, it does nothing, as
    * the connection/context were not created by this object.
    */
  public void closeConnection() {
    // Only objects that drew their connection from a DataSource close anything; a connection or
    // context handed in from outside is left to its owner.
    if (__dataSource != null) {
      try {
        // Errors from either close are swallowed so that the second close and the field reset
        // still run.
        if (__onn != null) __onn.close();
      } catch (SQLException e) {
      }
      try {
        if (__tx != null) __tx.close();
      } catch (SQLException e) {
      }
      // Unlike release, this keeps __dataSource, so getConnection can draw a fresh connection
      // afterwards; the wrappers' retry path depends on this.
      __onn = null;
      __tx = null;
    }
  }

  /**
   * SQLJ connection context used by every wrapper; null until set by a constructor,
   * setConnectionContext, setContextFrom or the lazy creation in getConnectionContext.
   */
  protected sqlj.runtime.ref.DefaultContext __tx = null;

  /** setConnectionContext(DefaultContext tx)
    * Closes a connection context if one has in fact been set previously.
    * Then, it initializes the provided context to be used for all database
    * operations from this object.
    */
  public void setConnectionContext(sqlj.runtime.ref.DefaultContext tx) throws
    SQLException {
    // release drops any previous connection, context and data source, so the given context becomes
    // the only connection source.
    release();
    __tx = tx;
  }

  /** getConnectionContext()
    * Returns the tx context to be used with this object.
    * The tx context will be initialized with the default connection context
    * if it has not been set previously.
    */
  public sqlj.runtime.ref.DefaultContext getConnectionContext() throws
    SQLException {
    // When no context is set, one is wrapped around getConnection's connection, or the SQLJ
    // default context is used when that returns null. With a DataSource the first getConnection
    // call draws and caches the connection, so the second call returns the same one.
    if (__tx == null) {
      __tx = (getConnection() == null
                                      ? sqlj.runtime.ref.DefaultContext.
                                      getDefaultContext()
                                      : new sqlj.runtime.ref.DefaultContext(
          getConnection()));
    }
    return __tx;
  }

  /**
   * Database type name passed to toDatum and used as the type name of typed NULL and STRUCT
   * bindings in the wrappers.
   */
  public static final String _SQL_NAME = "SYS.XS$ACE_TYPE";
  public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

  protected MutableStruct _struct;

  /**
   * SQL type of each attribute by position, matching the accessor indexes: 0 is the privilege list
   * as ARRAY, 1, 2 and 4 are NUMERIC, 3 is VARCHAR, 5 and 6 are TIMESTAMPTZ.
   */
  protected static int[] _sqlType =
    {  OracleTypes.ARRAY, OracleTypes.NUMERIC, OracleTypes.NUMERIC,
      OracleTypes.VARCHAR, OracleTypes.NUMERIC, OracleTypes.TIMESTAMPTZ,
      OracleTypes.TIMESTAMPTZ
  };
  /**
   * Per-attribute factories, seven slots to match _sqlType; only slot 0 is filled, with
   * XsNameList's factory for the ARRAY attribute, and the scalar slots stay null.
   */
  protected static ORADataFactory []_factory = new ORADataFactory[7];
  /**
   * Shared instance returned by getORADataFactory and used as the factory in every wrapper that
   * reads back an XS$ACE_TYPE value.
   */
  protected static final XsAceType _XsAceTypeFactory;

  static
  {
    // Slot 0 is filled before the shared instance is built, and every MutableStruct receives this
    // same array reference.
    _factory[0] = XsNameList.getORADataFactory();
    // Built with the no-argument constructor, so the shared factory itself holds the SQLJ default
    // context in __tx.
    _XsAceTypeFactory = new XsAceType();
  }

  public static ORADataFactory getORADataFactory()
  {
    return _XsAceTypeFactory;
  }
  /* constructors */
  protected void _init_struct(boolean init)
  {
    // Each new struct starts with seven null attribute values; with false, _struct is left
    // unchanged.
    if(init) _struct = new MutableStruct(new Object[7], _sqlType, _factory);
  }
  public XsAceType()
  {
    _init_struct(true);
    // Objects built this way have a context from the start, so getConnectionContext returns the
    // default context rather than building one from a connection.
    __tx = DefaultContext.getDefaultContext();
  }
  public XsAceType(sqlj.runtime.ref.DefaultContext tx)
  {
    _init_struct(true);
    // A null tx leaves getConnectionContext to build a context lazily on the first wrapper call.
    __tx = tx;
  }
  public XsAceType(Connection conn)
  {
    _init_struct(true);
    // Only __onn is set; the wrappers later wrap this connection in a new DefaultContext through
    // getConnectionContext.
    __onn = conn;
  }
  public XsAceType(oracle.olap.awm.util.XsNameList privilegeList, BigDecimal isGrantAce, 
		BigDecimal isInvertPrincipal, String principalName, BigDecimal principalType, Timestamp startDate, Timestamp endDate)
                  throws SQLException
  {
    // The attributes go into the local struct only, with no database call; neither __tx nor __onn
    // is set, so a later wrapper call falls back to the default context when nothing else is
    // configured.
    _init_struct(true);
    setPrivilegeList(privilegeList);
    setIsGrantAce(isGrantAce);
    setIsInvertPrincipal(isInvertPrincipal);
    setPrincipalName(principalName);
    setPrincipalType(principalType);
    setStartDate(startDate);
    setEndDate(endDate);
  }
  /* ORAData interface */
  public Datum toDatum(Connection c) throws SQLException
  {
    // If there has been a persistent connection context, and that
    // differs from the connection given, release it
    if ( (__tx != null) && (__onn != c))

      release();
    // The preceding check releases a stored context when the target connection differs from __onn,
    // which also clears __dataSource; the given connection is then recorded so later wrapper calls
    // run on it.
    __onn = c;
    // The attribute values are packed into a STRUCT of type SYS.XS$ACE_TYPE on connection c.
    return _struct.toDatum(c, _SQL_NAME);
  }
  /* ORADataFactory interface */
  public oracle.sql.ORAData create(oracle.sql.Datum d, int sqlType)
  throws SQLException
  {
    // The driver-facing entry point always yields a new instance, since it passes no target
    // object.
    return create(null, d, sqlType);
  }
  public void setFrom(XsAceType other) throws SQLException {
    // Context is copied before the value; setContextFrom starts with release, which clears this
    // object's fields but not those of other.
    setContextFrom(other);
    setValueFrom(other);
  }
  protected void setContextFrom(XsAceType other) throws SQLException {
    release();
    this.__tx = other.__tx;
    this.__onn = other.__onn;
  }
  protected void setValueFrom(XsAceType other) {
    // The struct reference is shared, not copied, so later attribute changes through either object
    // are seen by both.
    this._struct = other._struct;
  }
  protected oracle.sql.ORAData create(XsAceType o, oracle.sql.Datum d, 
		int sqlType) throws SQLException
  {
    // A NULL database value maps to a Java null; a given target object is released first so it
    // keeps no stale connection.
    if (d == null)
    {
      if(o != null)
        o.release();
      return null;
    }
    // A new object gets the default context from the constructor in addition to the connection
    // recorded below.
    if (o == null) o = new XsAceType();
    // Only STRUCT datums are accepted; any other Datum subtype fails this cast with
    // ClassCastException. The sqlType argument is not consulted.
    o._struct =  new MutableStruct((STRUCT)d, _sqlType, _factory);
    // The object remembers the connection the value came from, and getConnection returns it ahead
    // of any context's connection.
    o.__onn = ((STRUCT) d).getJavaSqlConnection();
    return o;
  }
  /* accessor methods */
  public oracle.olap.awm.util.XsNameList getPrivilegeList() throws SQLException { return (oracle.olap.awm.util.XsNameList) _struct.getAttribute(0); }

  /**
   * Each accessor pair reads or writes one slot of the local struct at the index fixed by _sqlType
   * and makes no database call; slot 0 holds the privilege list.
   */
  public void setPrivilegeList(oracle.olap.awm.util.XsNameList value) throws SQLException { _struct.setAttribute(0, value); }

  /**
   * Slot 1, declared NUMERIC, is handled as BigDecimal; unlike isGranted, this getter makes no
   * database round trip.
   */
  public BigDecimal getIsGrantAce() throws SQLException { return (BigDecimal) _struct.getAttribute(1); }

  public void setIsGrantAce(BigDecimal value) throws SQLException { _struct.setAttribute(1, value); }

  /**
   * Slot 2 holds the invert flag as a number; isInvertedPrincipal instead asks the database for
   * the boolean.
   */
  public BigDecimal getIsInvertPrincipal() throws SQLException { return (BigDecimal) _struct.getAttribute(2); }

  public void setIsInvertPrincipal(BigDecimal value) throws SQLException { _struct.setAttribute(2, value); }

  /**
   * Slot 3 holds the principal name as VARCHAR.
   */
  public String getPrincipalName() throws SQLException { return (String) _struct.getAttribute(3); }

  public void setPrincipalName(String value) throws SQLException { _struct.setAttribute(3, value); }

  public BigDecimal getPrincipalType() throws SQLException { return (BigDecimal) _struct.getAttribute(4); }

  /**
   * This BigDecimal overload changes only slot 4 locally, whereas setPrincipalType(Integer)
   * further down calls the database and returns a new object.
   */
  public void setPrincipalType(BigDecimal value) throws SQLException { _struct.setAttribute(4, value); }

  public Timestamp getStartDate() throws SQLException { return (Timestamp) _struct.getAttribute(5); }

  /**
   * Slots 5 and 6 are declared TIMESTAMPTZ and handled here as Timestamp.
   */
  public void setStartDate(Timestamp value) throws SQLException { _struct.setAttribute(5, value); }

  public Timestamp getEndDate() throws SQLException { return (Timestamp) _struct.getAttribute(6); }

  public void setEndDate(Timestamp value) throws SQLException { _struct.setAttribute(6, value); }

  /* method wrappers */
  public Timestamp getEndDateT()  throws SQLException
  {
// Reads the end date by calling the type's GET_END_DATE member function on the database with this
// object as SELF. The first attempt runs in this try; any SQLException moves to the recovery block
// further down.
try {
  sqlj.runtime.ref.DefaultContext _ctxf;
  // The context comes from getConnectionContext, so it may be created here on first use from the
  // connection, the data source or the SQLJ default.
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  // The OracleContext of the context's execution context prepares, runs and closes the statement
  // for this one call.
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    // The key string names this prepared call; each call site has its own, numbered 0 to 29 across
    // the class, with each retry using the number after its first attempt.
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "0oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1   :=  :2  .GET_END_DATE();\n      END;");
    // The out parameter is registered only when isNew reports a freshly prepared statement; a
    // statement reused under the same key keeps its earlier registration.
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.TIMESTAMP);
    }
    if (this == null)
      {
        _stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        // This object is bound through setORAData as the SELF argument :2 of the member call.
        _stmt.setORAData(2, this);
      }
    // Runs the block; the driver fills out parameter 1 with the function result.
    _extx.oracleExecuteUpdate();
    // A NULL end date comes back as a null Timestamp.
    return _stmt.getTimestamp(1);
  } finally {
    // The statement is closed through the OracleContext whether execution succeeded or threw.
    _extx.oracleClose();
  }
} catch (SQLException e) {
// Recovery: the failed attempt's execution context is closed, and closeConnection drops the
// connection and context when they came from a DataSource.
try { // for auto-reconnection
  getConnectionContext().getExecutionContext().close();
  this.closeConnection();
  // Without a DataSource nothing was closed and the original exception is thrown; being inside
  // this try, it passes through the catch below, which closes the execution context once more
  // before rethrowing it.
  if (__dataSource == null)
    throw e; // no auto-reconnect if sqlj Connection used
  // With a DataSource, __onn and __tx are now null, so getConnectionContext draws a new connection
  // from the pool and wraps it in a new context before the call is repeated once.
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    // The retry is prepared under its own key and otherwise repeats the first attempt step for
    // step.
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "1oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1   :=  :2  .GET_END_DATE();\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.TIMESTAMP);
    }
    if (this == null)
      {
        _stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(2, this);
      }
    _extx.oracleExecuteUpdate();
    return _stmt.getTimestamp(1);
  } finally {
    _extx.oracleClose();
  }
} catch (SQLException ee) {
try {
  getConnectionContext().getExecutionContext().close();
} 
 catch (SQLException eee) {
}
  // The exception from the first attempt is rethrown, so callers see the original failure; the
  // retry's own exception is dropped after its execution context is closed.
  throw e;
} // for auto-reconnection
} // error recovery block
  }

  public String getPrincipal()  throws SQLException
  {
// Calls the GET_PRINCIPAL member function with this object as SELF and returns its VARCHAR result,
// using the same attempt and single-retry pattern as getEndDateT.
try {
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "2oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1   :=  :2  .GET_PRINCIPAL();\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
    }
    if (this == null)
      {
        _stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(2, this);
      }
    _extx.oracleExecuteUpdate();
    // getString yields null when the function returns NULL.
    return _stmt.getString(1);
  } finally {
    _extx.oracleClose();
  }
} catch (SQLException e) {
try { // for auto-reconnection
  getConnectionContext().getExecutionContext().close();
  this.closeConnection();
  // A retry happens only when a DataSource can supply a new connection; otherwise the first
  // exception is rethrown.
  if (__dataSource == null)
    throw e; // no auto-reconnect if sqlj Connection used
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "3oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1   :=  :2  .GET_PRINCIPAL();\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
    }
    if (this == null)
      {
        _stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(2, this);
      }
    _extx.oracleExecuteUpdate();
    return _stmt.getString(1);
  } finally {
    _extx.oracleClose();
  }
} catch (SQLException ee) {
try {
  getConnectionContext().getExecutionContext().close();
} 
 catch (SQLException eee) {
}
  // Rethrows the original failure, not the retry's.
  throw e;
} // for auto-reconnection
} // error recovery block
  }

  public Integer getPrincipalTypeI()  throws SQLException
  {
// Calls GET_PRINCIPAL_TYPE on the database with this object as SELF; the result is registered as
// INTEGER rather than read from the local NUMERIC slot 4.
try {
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "4oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1   :=  :2  .GET_PRINCIPAL_TYPE();\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.INTEGER);
    }
    if (this == null)
      {
        _stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(2, this);
      }
    _extx.oracleExecuteUpdate();
    // getInt reports SQL NULL as 0, so wasNull tells a real 0 from a missing value: a NULL result
    // gives 0, wasNull is true and null is returned, while a result of 0 stays Integer 0.
    Integer _rtnval = new Integer(_stmt.getInt(1));
    if(_stmt.wasNull()) {
      _rtnval = null;
    }
    return _rtnval;
  } finally {
    _extx.oracleClose();
  }
} catch (SQLException e) {
try { // for auto-reconnection
  getConnectionContext().getExecutionContext().close();
  this.closeConnection();
  if (__dataSource == null)
    throw e; // no auto-reconnect if sqlj Connection used
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "5oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1   :=  :2  .GET_PRINCIPAL_TYPE();\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.INTEGER);
    }
    if (this == null)
      {
        _stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(2, this);
      }
    _extx.oracleExecuteUpdate();
    // The retry performs the same NULL check as the first attempt.
    Integer _rtnval = new Integer(_stmt.getInt(1));
    if(_stmt.wasNull()) {
      _rtnval = null;
    }
    return _rtnval;
  } finally {
    _extx.oracleClose();
  }
} catch (SQLException ee) {
try {
  getConnectionContext().getExecutionContext().close();
} 
 catch (SQLException eee) {
}
  throw e;
} // for auto-reconnection
} // error recovery block
  }

  public oracle.olap.awm.util.XsNameList getPrivileges()  throws SQLException
  {
// Calls GET_PRIVILEGES and returns the collection as an XsNameList built by that class's factory.
try {
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "6oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1   :=  :2  .GET_PRIVILEGES();\n      END;");
    if(_extx.isNew()) {
       // A collection out parameter needs its SQL type name, here SYS.XS$NAME_LIST, in addition to
       // the ARRAY type code.
       _stmt.registerOutParameter(1, java.sql.Types.ARRAY, "SYS.XS$NAME_LIST");
    }
    if (this == null)
      {
        _stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(2, this);
      }
    _extx.oracleExecuteUpdate();
    // The ARRAY value is converted by XsNameList's factory, the same one placed in slot 0 of
    // _factory for the struct attribute.
    return (oracle.olap.awm.util.XsNameList) _stmt.getORAData(1, XsNameList.getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
} catch (SQLException e) {
try { // for auto-reconnection
  getConnectionContext().getExecutionContext().close();
  this.closeConnection();
  if (__dataSource == null)
    throw e; // no auto-reconnect if sqlj Connection used
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "7oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1   :=  :2  .GET_PRIVILEGES();\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.ARRAY, "SYS.XS$NAME_LIST");
    }
    if (this == null)
      {
        _stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(2, this);
      }
    _extx.oracleExecuteUpdate();
    return (oracle.olap.awm.util.XsNameList) _stmt.getORAData(1, XsNameList.getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
} catch (SQLException ee) {
try {
  getConnectionContext().getExecutionContext().close();
} 
 catch (SQLException eee) {
}
  throw e;
} // for auto-reconnection
} // error recovery block
  }

  public Timestamp getStartDateT()  throws SQLException
  {
// Mirrors getEndDateT with the GET_START_DATE member function; a NULL start date is returned as
// null.
try {
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "8oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1   :=  :2  .GET_START_DATE();\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.TIMESTAMP);
    }
    if (this == null)
      {
        _stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(2, this);
      }
    _extx.oracleExecuteUpdate();
    return _stmt.getTimestamp(1);
  } finally {
    _extx.oracleClose();
  }
} catch (SQLException e) {
try { // for auto-reconnection
  getConnectionContext().getExecutionContext().close();
  this.closeConnection();
  if (__dataSource == null)
    throw e; // no auto-reconnect if sqlj Connection used
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "9oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1   :=  :2  .GET_START_DATE();\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.TIMESTAMP);
    }
    if (this == null)
      {
        _stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(2, this);
      }
    _extx.oracleExecuteUpdate();
    return _stmt.getTimestamp(1);
  } finally {
    _extx.oracleClose();
  }
} catch (SQLException ee) {
try {
  getConnectionContext().getExecutionContext().close();
} 
 catch (SQLException eee) {
}
  throw e;
} // for auto-reconnection
} // error recovery block
  }

  public boolean isGranted()  throws SQLException
  {
// Calls IS_GRANTED, whose PL/SQL BOOLEAN result cannot be bound over JDBC directly, so
// SYS.SQLJUTL.BOOL2INT turns it into a number that is registered as BIT and read with getBoolean.
try {
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "10oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_GRANTED());\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.BIT);
    }
    if (this == null)
      {
        _stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(2, this);
      }
    _extx.oracleExecuteUpdate();
    boolean _rtnval = _stmt.getBoolean(1);
    // A primitive boolean cannot carry NULL, so a NULL result raises SQLNullException; as that
    // class is an SQLException, it also passes through the recovery block below and can trigger a
    // retry when a DataSource is set.
    if(_stmt.wasNull()) 
      throw new SQLNullException();
    return _rtnval;
  } finally {
    _extx.oracleClose();
  }
} catch (SQLException e) {
try { // for auto-reconnection
  getConnectionContext().getExecutionContext().close();
  this.closeConnection();
  if (__dataSource == null)
    throw e; // no auto-reconnect if sqlj Connection used
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "11oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_GRANTED());\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.BIT);
    }
    if (this == null)
      {
        _stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(2, this);
      }
    _extx.oracleExecuteUpdate();
    boolean _rtnval = _stmt.getBoolean(1);
    // The retry applies the same NULL rule.
    if(_stmt.wasNull()) 
      throw new SQLNullException();
    return _rtnval;
  } finally {
    _extx.oracleClose();
  }
} catch (SQLException ee) {
try {
  getConnectionContext().getExecutionContext().close();
} 
 catch (SQLException eee) {
}
  throw e;
} // for auto-reconnection
} // error recovery block
  }

  public boolean isInvertedPrincipal()  throws SQLException
  {
// Same pattern as isGranted for the IS_INVERTED_PRINCIPAL member function: BOOL2INT converts the
// BOOLEAN to a number for the BIT out parameter, and NULL raises SQLNullException.
try {
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "12oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_INVERTED_PRINCIPAL());\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.BIT);
    }
    if (this == null)
      {
        _stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(2, this);
      }
    _extx.oracleExecuteUpdate();
    boolean _rtnval = _stmt.getBoolean(1);
    if(_stmt.wasNull()) 
      throw new SQLNullException();
    return _rtnval;
  } finally {
    _extx.oracleClose();
  }
} catch (SQLException e) {
try { // for auto-reconnection
  getConnectionContext().getExecutionContext().close();
  this.closeConnection();
  if (__dataSource == null)
    throw e; // no auto-reconnect if sqlj Connection used
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "13oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_INVERTED_PRINCIPAL());\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.BIT);
    }
    if (this == null)
      {
        _stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(2, this);
      }
    _extx.oracleExecuteUpdate();
    boolean _rtnval = _stmt.getBoolean(1);
    if(_stmt.wasNull()) 
      throw new SQLNullException();
    return _rtnval;
  } finally {
    _extx.oracleClose();
  }
} catch (SQLException ee) {
try {
  getConnectionContext().getExecutionContext().close();
} 
 catch (SQLException eee) {
}
  throw e;
} // for auto-reconnection
} // error recovery block
  }

  public XsAceType setEndDateXT(Timestamp endDate)  throws SQLException
  {
// Calls the SET_END_DATE member procedure, which changes SELF in place. Parameter 1 is bound as
// input with this object and registered as STRUCT output, so the changed value comes back through
// the same placeholder.
try {
  XsAceType _retval = null;
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "14oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1  .SET_END_DATE(\n      END_DATE =>  :2  );\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
    }
    if (this == null)
      {
        _stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(1, this);
      }
    // The date is passed by the named parameter END_DATE.
    _stmt.setTimestamp(2, endDate);
    _extx.oracleExecuteUpdate();
    // The output STRUCT is turned into a new XsAceType by the shared factory; this object's own
    // struct is not updated, so callers must use the returned object.
    _retval = (XsAceType) _stmt.getORAData(1, XsAceType . getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
  // The result is returned only after the finally block has closed the statement.
  return _retval;
} catch (SQLException e) {
try { // for auto-reconnection
  getConnectionContext().getExecutionContext().close();
  this.closeConnection();
  // Without a DataSource the first exception ends the call here.
  if (__dataSource == null)
    throw e; // no auto-reconnect if sqlj Connection used
  XsAceType _retval = null;
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "15oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1  .SET_END_DATE(\n      END_DATE =>  :2  );\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
    }
    if (this == null)
      {
        _stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(1, this);
      }
    _stmt.setTimestamp(2, endDate);
    _extx.oracleExecuteUpdate();
    _retval = (XsAceType) _stmt.getORAData(1, XsAceType . getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
  return _retval;
} catch (SQLException ee) {
try {
  getConnectionContext().getExecutionContext().close();
} 
 catch (SQLException eee) {
}
  throw e;
} // for auto-reconnection
} // error recovery block
  }

  public XsAceType setGrant(boolean grant)  throws SQLException
  {
// Calls SET_GRANT with this object as IN OUT parameter 1; the Java boolean is bound as a number
// and SYS.SQLJUTL.INT2BOOL converts it to the PL/SQL BOOLEAN the procedure expects.
try {
  XsAceType _retval = null;
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "16oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1  .SET_GRANT(\n      SYS.SQLJUTL.INT2BOOL( :2  ));\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
    }
    if (this == null)
      {
        _stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(1, this);
      }
    _stmt.setBoolean(2, grant);
    _extx.oracleExecuteUpdate();
    // As with the other setter wrappers, the changed value is returned as a new object and this
    // instance keeps its old grant flag in slot 1.
    _retval = (XsAceType) _stmt.getORAData(1, XsAceType . getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
  return _retval;
} catch (SQLException e) {
try { // for auto-reconnection
  getConnectionContext().getExecutionContext().close();
  this.closeConnection();
  if (__dataSource == null)
    throw e; // no auto-reconnect if sqlj Connection used
  XsAceType _retval = null;
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "17oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1  .SET_GRANT(\n      SYS.SQLJUTL.INT2BOOL( :2  ));\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
    }
    if (this == null)
      {
        _stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(1, this);
      }
    _stmt.setBoolean(2, grant);
    _extx.oracleExecuteUpdate();
    _retval = (XsAceType) _stmt.getORAData(1, XsAceType . getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
  return _retval;
} catch (SQLException ee) {
try {
  getConnectionContext().getExecutionContext().close();
} 
 catch (SQLException eee) {
}
  throw e;
} // for auto-reconnection
} // error recovery block
  }

  public XsAceType setInvertedPrincipal(boolean invertedPrincipal)  throws SQLException
  {
// Same as setGrant for SET_INVERTED_PRINCIPAL: the boolean goes through INT2BOOL and the changed
// object is returned as a new instance.
try {
  XsAceType _retval = null;
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "18oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1  .SET_INVERTED_PRINCIPAL(\n      SYS.SQLJUTL.INT2BOOL( :2  ));\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
    }
    if (this == null)
      {
        _stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(1, this);
      }
    _stmt.setBoolean(2, invertedPrincipal);
    _extx.oracleExecuteUpdate();
    _retval = (XsAceType) _stmt.getORAData(1, XsAceType . getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
  return _retval;
} catch (SQLException e) {
try { // for auto-reconnection
  getConnectionContext().getExecutionContext().close();
  this.closeConnection();
  if (__dataSource == null)
    throw e; // no auto-reconnect if sqlj Connection used
  XsAceType _retval = null;
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "19oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1  .SET_INVERTED_PRINCIPAL(\n      SYS.SQLJUTL.INT2BOOL( :2  ));\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
    }
    if (this == null)
      {
        _stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(1, this);
      }
    _stmt.setBoolean(2, invertedPrincipal);
    _extx.oracleExecuteUpdate();
    _retval = (XsAceType) _stmt.getORAData(1, XsAceType . getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
  return _retval;
} catch (SQLException ee) {
try {
  getConnectionContext().getExecutionContext().close();
} 
 catch (SQLException eee) {
}
  throw e;
} // for auto-reconnection
} // error recovery block
  }

  public XsAceType setPrincipal(String principal)  throws SQLException
  {
// Calls SET_PRINCIPAL with the name as positional argument :2 and returns the changed object as a
// new instance; unlike setPrincipalName, it needs a database round trip.
try {
  XsAceType _retval = null;
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "20oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1  .SET_PRINCIPAL(\n       :2  );\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
    }
    if (this == null)
      {
        _stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(1, this);
      }
    _stmt.setString(2, principal);
    _extx.oracleExecuteUpdate();
    _retval = (XsAceType) _stmt.getORAData(1, XsAceType . getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
  return _retval;
} catch (SQLException e) {
try { // for auto-reconnection
  getConnectionContext().getExecutionContext().close();
  this.closeConnection();
  if (__dataSource == null)
    throw e; // no auto-reconnect if sqlj Connection used
  XsAceType _retval = null;
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "21oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1  .SET_PRINCIPAL(\n       :2  );\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
    }
    if (this == null)
      {
        _stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(1, this);
      }
    _stmt.setString(2, principal);
    _extx.oracleExecuteUpdate();
    _retval = (XsAceType) _stmt.getORAData(1, XsAceType . getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
  return _retval;
} catch (SQLException ee) {
try {
  getConnectionContext().getExecutionContext().close();
} 
 catch (SQLException eee) {
}
  throw e;
} // for auto-reconnection
} // error recovery block
  }

  public XsAceType setPrincipalType(Integer principalType)  throws SQLException
  {
// Calls SET_PRINCIPAL_TYPE on the database; this Integer overload differs from
// setPrincipalType(BigDecimal), which only changes slot 4 locally.
try {
  XsAceType _retval = null;
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "22oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1  .SET_PRINCIPAL_TYPE(\n       :2  );\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
    }
    if (this == null)
      {
        _stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(1, this);
      }
    // A null Integer is sent as SQL NULL of type INTEGER; otherwise the value is unboxed, so
    // Integer 1 is bound with setInt(2, 1).
    if (principalType == null) { 
      _stmt.setNull(2, java.sql.Types.INTEGER);} 
    else {
    _stmt.setInt(2, principalType.intValue());}
    _extx.oracleExecuteUpdate();
    _retval = (XsAceType) _stmt.getORAData(1, XsAceType . getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
  return _retval;
} catch (SQLException e) {
try { // for auto-reconnection
  getConnectionContext().getExecutionContext().close();
  this.closeConnection();
  if (__dataSource == null)
    throw e; // no auto-reconnect if sqlj Connection used
  XsAceType _retval = null;
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "23oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1  .SET_PRINCIPAL_TYPE(\n       :2  );\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
    }
    if (this == null)
      {
        _stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(1, this);
      }
    if (principalType == null) { 
      _stmt.setNull(2, java.sql.Types.INTEGER);} 
    else {
    _stmt.setInt(2, principalType.intValue());}
    _extx.oracleExecuteUpdate();
    _retval = (XsAceType) _stmt.getORAData(1, XsAceType . getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
  return _retval;
} catch (SQLException ee) {
try {
  getConnectionContext().getExecutionContext().close();
} 
 catch (SQLException eee) {
}
  throw e;
} // for auto-reconnection
} // error recovery block
  }

  public XsAceType setPrivileges(oracle.olap.awm.util.XsNameList privileges)  throws SQLException
  {
// Calls SET_PRIVILEGES with the given name list and returns the changed object as a new instance.
try {
  XsAceType _retval = null;
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "24oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1  .SET_PRIVILEGES(\n       :2  );\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
    }
    if (this == null)
      {
        _stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(1, this);
      }
    // A null list is bound as a typed NULL carrying the collection name SYS.XS$NAME_LIST;
    // otherwise the list is bound through setORAData.
    if (privileges == null)
      {
        _stmt.setNull(2, java.sql.Types.ARRAY, "SYS.XS$NAME_LIST");
      }
    else
      {
        _stmt.setORAData(2, privileges);
      }
    _extx.oracleExecuteUpdate();
    _retval = (XsAceType) _stmt.getORAData(1, XsAceType . getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
  return _retval;
} catch (SQLException e) {
try { // for auto-reconnection
  getConnectionContext().getExecutionContext().close();
  this.closeConnection();
  if (__dataSource == null)
    throw e; // no auto-reconnect if sqlj Connection used
  XsAceType _retval = null;
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "25oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1  .SET_PRIVILEGES(\n       :2  );\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
    }
    if (this == null)
      {
        _stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(1, this);
      }
    if (privileges == null)
      {
        _stmt.setNull(2, java.sql.Types.ARRAY, "SYS.XS$NAME_LIST");
      }
    else
      {
        _stmt.setORAData(2, privileges);
      }
    _extx.oracleExecuteUpdate();
    _retval = (XsAceType) _stmt.getORAData(1, XsAceType . getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
  return _retval;
} catch (SQLException ee) {
try {
  getConnectionContext().getExecutionContext().close();
} 
 catch (SQLException eee) {
}
  throw e;
} // for auto-reconnection
} // error recovery block
  }

  public XsAceType setStartDateXT(Timestamp startDate)  throws SQLException
  {
// Mirrors setEndDateXT for SET_START_DATE, passing the date by the named parameter START_DATE.
try {
  XsAceType _retval = null;
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "26oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1  .SET_START_DATE(\n      START_DATE =>  :2  );\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
    }
    if (this == null)
      {
        _stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(1, this);
      }
    _stmt.setTimestamp(2, startDate);
    _extx.oracleExecuteUpdate();
    _retval = (XsAceType) _stmt.getORAData(1, XsAceType . getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
  return _retval;
} catch (SQLException e) {
try { // for auto-reconnection
  getConnectionContext().getExecutionContext().close();
  this.closeConnection();
  if (__dataSource == null)
    throw e; // no auto-reconnect if sqlj Connection used
  XsAceType _retval = null;
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "27oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1  .SET_START_DATE(\n      START_DATE =>  :2  );\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
    }
    if (this == null)
      {
        _stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
      }
    else
      {
        _stmt.setORAData(1, this);
      }
    _stmt.setTimestamp(2, startDate);
    _extx.oracleExecuteUpdate();
    _retval = (XsAceType) _stmt.getORAData(1, XsAceType . getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
  return _retval;
} catch (SQLException ee) {
try {
  getConnectionContext().getExecutionContext().close();
} 
 catch (SQLException eee) {
}
  throw e;
} // for auto-reconnection
} // error recovery block
  }

  public XsAceType xsAceType(oracle.olap.awm.util.XsNameList privileges, 
			boolean grant, boolean invertedPrincipal, String principal, Integer principalType, 
			Timestamp startDate, Timestamp endDate, XsAceType [] self)  
	throws SQLException
  {
// Calls the XS$ACE_TYPE constructor function in the database with all seven values and returns the
// object it builds; this object is not bound, only its connection context is used.
try {
  XsAceType _retval = null;
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "28oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1   := XS$ACE_TYPE(\n       :2  ,\n      SYS.SQLJUTL.INT2BOOL( :3  ),\n      SYS.SQLJUTL.INT2BOOL( :4  ),\n       :5  ,\n       :6  ,\n       :7  ,\n       :8  );\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
    }
    // Parameter order follows the constructor's argument list: :2 privileges, :3 grant, :4
    // inverted principal, :5 principal, :6 principal type, :7 start date, :8 end date.
    if (privileges == null)
      {
        _stmt.setNull(2, java.sql.Types.ARRAY, "SYS.XS$NAME_LIST");
      }
    else
      {
        _stmt.setORAData(2, privileges);
      }
    // Both flags pass through INT2BOOL inside the block, since JDBC binds no PL/SQL BOOLEAN.
    _stmt.setBoolean(3, grant);
    _stmt.setBoolean(4, invertedPrincipal);
    _stmt.setString(5, principal);
    // A null principal type becomes SQL NULL of type INTEGER.
    if (principalType == null) { 
      _stmt.setNull(6, java.sql.Types.INTEGER);} 
    else {
    _stmt.setInt(6, principalType.intValue());}
    _stmt.setTimestamp(7, startDate);
    _stmt.setTimestamp(8, endDate);
    _extx.oracleExecuteUpdate();
    // The new value is read through the shared factory, which creates a separate XsAceType.
    _retval = (XsAceType) _stmt.getORAData(1, XsAceType . getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
  // the out array receives this instance
  self[0] = this;
  // The array write happens after the database call, so self must be non-null with at least one
  // element; otherwise a NullPointerException or ArrayIndexOutOfBoundsException follows a
  // successful call and is not handled by the SQLException recovery below.
  return _retval;
} catch (SQLException e) {
try { // for auto-reconnection
  getConnectionContext().getExecutionContext().close();
  this.closeConnection();
  if (__dataSource == null)
    throw e; // no auto-reconnect if sqlj Connection used
  XsAceType _retval = null;
  sqlj.runtime.ref.DefaultContext _ctxf;
  if ((_ctxf = getConnectionContext()) == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
  ExecutionContext.OracleContext _extx = (_ctxf.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : _ctxf.getExecutionContext().getOracleContext());
  try {
    OracleCallableStatement _stmt = _extx.prepareOracleCall(
      _ctxf, "29oracle.olap.awm.util.XsAceType",
   "BEGIN\n       :1   := XS$ACE_TYPE(\n       :2  ,\n      SYS.SQLJUTL.INT2BOOL( :3  ),\n      SYS.SQLJUTL.INT2BOOL( :4  ),\n       :5  ,\n       :6  ,\n       :7  ,\n       :8  );\n      END;");
    if(_extx.isNew()) {
       _stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$ACE_TYPE");
    }
    if (privileges == null)
      {
        _stmt.setNull(2, java.sql.Types.ARRAY, "SYS.XS$NAME_LIST");
      }
    else
      {
        _stmt.setORAData(2, privileges);
      }
    _stmt.setBoolean(3, grant);
    _stmt.setBoolean(4, invertedPrincipal);
    _stmt.setString(5, principal);
    if (principalType == null) { 
      _stmt.setNull(6, java.sql.Types.INTEGER);} 
    else {
    _stmt.setInt(6, principalType.intValue());}
    _stmt.setTimestamp(7, startDate);
    _stmt.setTimestamp(8, endDate);
    _extx.oracleExecuteUpdate();
    _retval = (XsAceType) _stmt.getORAData(1, XsAceType . getORADataFactory());
  } finally {
    _extx.oracleClose();
  }
  // The retry path fills self the same way after its call succeeds.
  self[0] = this;
  return _retval;
} catch (SQLException ee) {
try {
  getConnectionContext().getExecutionContext().close();
} 
 catch (SQLException eee) {
}
  // As elsewhere, the first attempt's exception is what the caller receives.
  throw e;
} // for auto-reconnection
} // error recovery block
  }
}
