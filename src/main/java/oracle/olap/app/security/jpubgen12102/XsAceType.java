/*
 * Maps the database object type SYS.XS$ACE_TYPE to a Java object. Its seven attribute values live
 * in a MutableStruct and are read and written by index through typed accessors, and the object
 * converts to and from the driver's Datum form through the ORAData and ORADataFactory contracts.
 * Connection state is spread over three fields (a JDBC connection, a SQLJ DefaultContext and an
 * optional DataSource), which getConnection and getConnectionContext resolve lazily in that order.
 * Every other public method runs one PL/SQL block against the type with this object bound as an
 * argument. On a SQLException it closes the execution context and, only when a DataSource is set,
 * retries once on a fresh connection. Methods that change the object in the database return a new
 * object and leave this one's attributes as they were.
 */
package oracle.olap.app.security.jpubgen12102;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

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

/** XsAceType
 * JPub wrapper for Oracle SQL type "XS$ACE_TYPE" [SYS.XS$ACE_TYPE]
 */
public class XsAceType
 implements ORAData, ORADataFactory
{
  /**
   * Type name given to the driver in toDatum; the PL/SQL calls below use the same literal when
   * binding typed NULLs and registering object out parameters.
   */
  public static final String _SQL_NAME = "SYS.XS$ACE_TYPE";
  public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

  /**
   * Connection bound to this object. getConnection prefers it over the context and the data
   * source, and toDatum replaces it with whatever connection the driver passes in.
   */
  protected Connection __onn = null;
  /**
   * Source of fresh connections. closeConnection closes anything, and the member-function calls
   * retry after a failure, only when this is set.
   */
  protected DataSource __dataSource = null;

  /**
   * release runs before the new source is stored, so the next getConnection asks this source
   * instead of reusing a connection or context left from earlier. The old connection is forgotten,
   * not closed.
   */
  public void setDataSource(DataSource dataSource) throws SQLException {
    release();
    __dataSource = dataSource;
  }
  /**
   * Looks up a DataSource in the JNDI environment context, so a location of jdbc/app becomes the
   * name java:comp/env/jdbc/app. Every failure becomes one SQLException carrying only the original
   * message, whether the class is missing, the lookup fails or the object found is not a
   * DataSource.
   */
  public void setDataSourceLocation(String dataSourceLocation) throws SQLException {
    try {
      Class initialContext = Class.forName("javax.naming.InitialContext");
      Object contextInstance = initialContext.newInstance();
      java.lang.reflect.Method lookup = initialContext.getMethod("lookup",
               new Class[] { String.class });
      DataSource ds = (DataSource)lookup.invoke(contextInstance,
               new Object[] { "java:comp/env/" + dataSourceLocation });
      setDataSource(ds);
    } catch (Exception e) {
      throw new SQLException("Error initializing DataSource at " + dataSourceLocation + ": " + e.getMessage());
    }
  }

  /**
   * Resolves a connection in a fixed order: the bound connection first, then the context's
   * connection (returned but not cached), then a new one from the data source (cached in __onn so
   * later calls reuse it). Returns null when none of the three is set.
   */
  public Connection getConnection() throws SQLException {
    if (__onn != null) return __onn;
    else if (__tx != null) return __tx.getConnection();
    else if (__dataSource != null) __onn = __dataSource.getConnection();
    return __onn;
  }

  /**
   * Drops all connection state, the data source included. The context is closed with false, which
   * in SQLJ keeps the underlying JDBC connection open, and only when a connection is also bound.
   * The connection itself is never closed here.
   */
  public void release() throws SQLException {
    if (__tx != null && __onn != null) __tx.close(false);
    __onn = null; __tx = null; __dataSource = null;
  }
  /**
   * Acts only for objects backed by a data source; a connection or context handed in from outside
   * is left open and still referenced. Close errors are swallowed. The data source is kept, so the
   * next getConnection obtains a replacement from it.
   */
  public void closeConnection() {
    if (__dataSource == null) return;
    try { if (__onn != null) __onn.close(); } catch (SQLException ignoreClose) { }
    try { if (__tx != null) __tx.close(); } catch (SQLException ignoreClose) { }
    __onn = null; __tx = null;
  }

  /**
   * SQLJ context that every member-function call runs on. getConnectionContext creates it on
   * demand, and release or closeConnection clears it.
   */
  protected DefaultContext __tx = null;
  /**
   * Holds the seven attribute values at indexes 0 to 6, in the order the accessors below use.
   * create and setValueFrom replace it as a whole.
   */
  protected MutableStruct _struct;

  /**
   * release runs first, which also forgets any data source. Calls on this object then run only on
   * the given context, and a failed call is not retried.
   */
  public void setConnectionContext(DefaultContext ctx) throws SQLException {
    release();
    __tx = ctx;
  }
  /**
   * Builds a context only when none is held: one wrapping getConnection's result, or the
   * process-wide default context when no connection can be found. The built context is cached, so
   * a later change to __onn alone does not affect it until release clears it.
   */
  public DefaultContext getConnectionContext() throws SQLException {
    if (__tx == null)
      __tx = getConnection() == null? DefaultContext.getDefaultContext() : new DefaultContext(getConnection());
    return __tx;
  }

  /**
   * JDBC type codes for the seven attributes, in attribute order. The first is the array code for
   * the name list, the numeric code sits at indexes 1, 2 and 4, the character code at 3, and the
   * last two entries belong to the timestamp attributes.
   */
  protected static int[] _sqlType =  { 2003,2,2,12,2,-101,-101 };
  /**
   * Factories per attribute, handed to every MutableStruct this class builds. Only slot 0 is
   * filled, for the nested name list at attribute index 0.
   */
  protected static ORADataFactory[] _factory = new ORADataFactory[7];
  protected static final XsAceType _XsAceTypeFactory;
  /**
   * The factory slot is filled before the shared instance is constructed, because that constructor
   * builds a MutableStruct from _factory.
   */
  static
  {
    _factory[0] = XsNameList.getORADataFactory();
    _XsAceTypeFactory = new XsAceType();
  }

  /**
   * Returns the one shared instance. The driver calls create on it, and create makes a new
   * XsAceType for each value, so the shared instance's own attributes never become a result.
   */
  public static ORADataFactory getORADataFactory()
  { return _XsAceTypeFactory; }
  /* constructors */
  protected void _init_struct(boolean init)
  { if (init) _struct = new MutableStruct(new Object[7], _sqlType, _factory); }
  /**
   * Starts with all seven attributes empty and the process-wide default SQLJ context as the
   * context for member-function calls.
   */
  public XsAceType()
  {
    _init_struct(true);
    __tx = DefaultContext.getDefaultContext();
  }
  /**
   * Uses the given context for member-function calls. No data source is set, so a failed call is
   * rethrown without a retry.
   */
  public XsAceType(DefaultContext c)
  {
    _init_struct(true);
    __tx = c;
  }
  /**
   * Binds the given connection only; getConnectionContext wraps it in a new context on first use.
   */
  public XsAceType(Connection c)
  {
    _init_struct(true);
    __onn = c;
  }
  /**
   * Fills the struct through the local setters in attribute order. No connection or context is
   * set, so a later member-function call falls back to the default context unless one is supplied
   * first.
   */
  public XsAceType(XsNameList privilege_list, BigDecimal is_grant, BigDecimal is_invert, String principal_name, BigDecimal principal_type, Timestamp start_date, Timestamp end_date) throws SQLException
  {
    _init_struct (true);
    setPrivilegeList(privilege_list);
    setIsGrantAce(is_grant);
    setIsInvertPrincipal(is_invert);
    setPrincipalName(principal_name);
    setPrincipalType(principal_type);
    setStartDate(start_date);
    setEndDate(end_date);
  }
  /* ORAData interface */
  @Override
  public Datum toDatum(Connection c) throws SQLException
  {
    // Switching to a different connection first drops the old context, connection and data source,
    // so a context built for the old connection is not reused. A second call with the same
    // connection keeps everything, and nothing is released when no context is held.
    if (__tx != null && __onn != c) release();
    __onn = c;
    // The struct is converted with the connection just bound, under the SQL type name.
    return _struct.toDatum(c, _SQL_NAME);
  }
  /* ORADataFactory interface */
  @Override
  public ORAData create(Datum d, int sqlType) throws SQLException
  { return create(null, d, sqlType); }
  /**
   * Copies the connection context and the value of another instance into this one.
   */
  public void setFrom(XsAceType o) throws SQLException
  {
    // release clears this object's old state before it takes the other object's context and
    // connection. The data source is not copied, so the result does not retry failed calls unless
    // a source is set again.
    setContextFrom(o);
    setValueFrom(o);
  }
  protected void setContextFrom(XsAceType o) throws SQLException {
    release();
    // Both objects now hold the same context and connection. release or closeConnection on one
    // acts on resources the other still refers to.
    __tx = o.__tx;
    __onn = o.__onn;
  }
  protected void setValueFrom(XsAceType o) {
    // The same MutableStruct instance is shared, not copied, so a later setter call on either
    // object changes the attribute seen by both.
    _struct = o._struct;
  }
  /**
   * Factory path used by the driver. A null Datum yields null and releases the target if one was
   * passed. Otherwise the Datum is cast to STRUCT, and the result takes that struct's connection
   * while keeping the default context set by the no-argument constructor.
   */
  protected ORAData create(XsAceType o, Datum d, int sqlType) throws SQLException
  {
    if (d == null) { if (o!=null) o.release(); return null; }
    if (o == null) o = new XsAceType();
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    o.__onn = ((STRUCT)d).getJavaSqlConnection();
    return o;
  }
  /* accessor methods */
  public XsNameList getPrivilegeList() throws SQLException
  {
    // Index 0 matches the name-list factory registered in slot 0 of _factory, which is why the
    // value is cast to XsNameList.
    return (XsNameList) _struct.getAttribute(0);
  }

  public void setPrivilegeList(XsNameList privilege_list) throws SQLException
  {
    // Changes only the local struct. The database sees the new value when this object is next
    // converted through toDatum, for example when a member-function call binds it.
    _struct.setAttribute(0, privilege_list);
  }

  public BigDecimal getIsGrantAce() throws SQLException
  {
    // Index 1 is numeric in _sqlType, so the flag comes back as a BigDecimal rather than a
    // boolean. isGranted asks the type's own function instead.
    return (BigDecimal) _struct.getAttribute(1);
  }

  public void setIsGrantAce(BigDecimal is_grant) throws SQLException
  {
    // Stores the raw number locally; setGrant is the variant that runs SET_GRANT in the database.
    _struct.setAttribute(1, is_grant);
  }

  public BigDecimal getIsInvertPrincipal() throws SQLException
  {
    // Index 2, numeric like index 1. isInvertedPrincipal returns the database's boolean reading of
    // it.
    return (BigDecimal) _struct.getAttribute(2);
  }

  public void setIsInvertPrincipal(BigDecimal is_invert) throws SQLException
  {
    // Local change at index 2 only; nothing is sent until the object is next bound.
    _struct.setAttribute(2, is_invert);
  }

  public String getPrincipalName() throws SQLException
  {
    // Index 3 is the only character attribute.
    return (String) _struct.getAttribute(3);
  }

  public void setPrincipalName(String principal_name) throws SQLException
  {
    // Stored as given; setPrincipal is the variant that runs in the database.
    _struct.setAttribute(3, principal_name);
  }

  public BigDecimal getPrincipalType() throws SQLException
  {
    // Index 4. getPrincipalTypeI returns the type function's answer as an Integer instead.
    return (BigDecimal) _struct.getAttribute(4);
  }

  public void setPrincipalType(BigDecimal principal_type) throws SQLException
  {
    // Local overload. Passing a BigDecimal selects this one, an Integer selects the database call
    // of the same name, and a bare null literal does not compile because both overloads accept it.
    _struct.setAttribute(4, principal_type);
  }

  public Timestamp getStartDate() throws SQLException
  {
    // Index 5 is read straight from the struct; getStartDateT asks the database function instead.
    return (Timestamp) _struct.getAttribute(5);
  }

  public void setStartDate(Timestamp start_date) throws SQLException
  {
    // Local change only; setStartDateXT is the database variant.
    _struct.setAttribute(5, start_date);
  }

  public Timestamp getEndDate() throws SQLException
  {
    // Index 6, the last attribute; getEndDateT asks the database function instead.
    return (Timestamp) _struct.getAttribute(6);
  }

  public void setEndDate(Timestamp end_date) throws SQLException
  {
    // Local change only; setEndDateXT is the database variant.
    _struct.setAttribute(6, end_date);
  }

  /* member functions of the SQL type; on failure the connection is reset and,
     if a data source is set, the call is retried once */

  public Timestamp getEndDateT() throws SQLException
  {
    // Stays null when the function returns NULL, since getTimestamp gives null for a SQL NULL.
    Timestamp _getEndDateTResult = null;
    try
    {
      // Resolving the context can open a connection from the data source or fall back to the
      // default context.
      DefaultContext theCtx = getConnectionContext();
      if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext ctx =
        theCtx.getExecutionContext() == null ?
          ExecutionContext.raiseNullExecCtx() :
          theCtx.getExecutionContext().getOracleContext();
      try
      {
        // Each call site passes its own key to prepareOracleCall, this one and the retry copy
        // below included. :2 is this object and :1 receives the function's result.
        OracleCallableStatement getEndDate$cs = ctx.prepareOracleCall(theCtx, "0oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1   :=  :2  .GET_END_DATE();\n      END;");
        // The out parameter is registered only when the context reports a newly prepared
        // statement; a reused statement keeps its earlier registration.
        if (ctx.isNew()) getEndDate$cs.registerOutParameter(1, Types.TIMESTAMP);
        if (this == null)
          getEndDate$cs.setNull(2, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        else
          getEndDate$cs.setORAData(2, this);
        // The out value exists only after execution, so the read must follow this line.
        ctx.oracleExecuteUpdate();
        _getEndDateTResult = getEndDate$cs.getTimestamp(1);
      }
      finally
      {
        // The Oracle context is closed in finally on success and failure alike, before any
        // recovery in the catch below runs.
        ctx.oracleClose();
      }
    }
    catch (SQLException _e)
    {
      // Recovery closes the execution context first, then the connection if a data source owns it.
      // Without a data source the original exception is thrown at once and passes through the
      // inner catch, which closes the execution context again.
      try
      {
        getConnectionContext().getExecutionContext().close();
        // After this, __onn and __tx are null, so getConnectionContext below builds a new context
        // on a new connection from the data source.
        closeConnection();
        if (__dataSource == null) throw _e;
        DefaultContext theCtx = getConnectionContext();
        if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext ctx =
          theCtx.getExecutionContext() == null ?
            ExecutionContext.raiseNullExecCtx() :
            theCtx.getExecutionContext().getOracleContext();
        try
        {
          // Second attempt: the same block with the retry key. No further attempt follows it.
          OracleCallableStatement getEndDate$cs = ctx.prepareOracleCall(theCtx, "1oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1   :=  :2  .GET_END_DATE();\n      END;");
          if (ctx.isNew()) getEndDate$cs.registerOutParameter(1, Types.TIMESTAMP);
          if (this == null)
            getEndDate$cs.setNull(2, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          else
            getEndDate$cs.setORAData(2, this);
          ctx.oracleExecuteUpdate();
          _getEndDateTResult = getEndDate$cs.getTimestamp(1);
        }
        finally
        {
          ctx.oracleClose();
        }
      }
      catch (SQLException _e1)
      {
        // A failed retry discards its own exception in favour of the first one, so the caller
        // always sees the original error. Errors while closing here are ignored.
        try { getConnectionContext().getExecutionContext().close(); } catch (SQLException e) { }
        throw _e;
      }
    }
    // Reached only after the first call or the retry succeeded.
    return _getEndDateTResult;
  }

  public String getPrincipal() throws SQLException
  {
    // Null when the function returns NULL, because getString gives null for a SQL NULL.
    String _getPrincipalResult = null;
    try
    {
      DefaultContext theCtx = getConnectionContext();
      if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext ctx =
        theCtx.getExecutionContext() == null ?
          ExecutionContext.raiseNullExecCtx() :
          theCtx.getExecutionContext().getOracleContext();
      try
      {
        // Same shape as getEndDateT, but the result is registered and read as a VARCHAR.
        OracleCallableStatement getPrincipal$cs = ctx.prepareOracleCall(theCtx, "2oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1   :=  :2  .GET_PRINCIPAL();\n      END;");
        if (ctx.isNew()) getPrincipal$cs.registerOutParameter(1, Types.VARCHAR);
        if (this == null)
          getPrincipal$cs.setNull(2, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        else
          getPrincipal$cs.setORAData(2, this);
        ctx.oracleExecuteUpdate();
        // Because this object is bound as :2, the function works on the local attribute values,
        // including ones set locally and never stored.
        _getPrincipalResult = getPrincipal$cs.getString(1);
      }
      finally
      {
        ctx.oracleClose();
      }
    }
    catch (SQLException _e)
    {
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // With a data source, the retry below uses a connection just taken from it; otherwise the
        // error reaches the caller unchanged.
        if (__dataSource == null) throw _e;
        DefaultContext theCtx = getConnectionContext();
        if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext ctx =
          theCtx.getExecutionContext() == null ?
            ExecutionContext.raiseNullExecCtx() :
            theCtx.getExecutionContext().getOracleContext();
        try
        {
          // Retry under its own key with identical binds.
          OracleCallableStatement getPrincipal$cs = ctx.prepareOracleCall(theCtx, "3oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1   :=  :2  .GET_PRINCIPAL();\n      END;");
          if (ctx.isNew()) getPrincipal$cs.registerOutParameter(1, Types.VARCHAR);
          if (this == null)
            getPrincipal$cs.setNull(2, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          else
            getPrincipal$cs.setORAData(2, this);
          ctx.oracleExecuteUpdate();
          _getPrincipalResult = getPrincipal$cs.getString(1);
        }
        finally
        {
          ctx.oracleClose();
        }
      }
      catch (SQLException _e1)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch (SQLException e) { }
        // The caller sees the first failure, not the retry's.
        throw _e;
      }
    }
    return _getPrincipalResult;
  }

  public Integer getPrincipalTypeI() throws SQLException
  {
    // Holds the boxed result so that a SQL NULL can be returned as null instead of 0.
    Integer _getPrincipalTypeIResult = null;
    try
    {
      DefaultContext theCtx = getConnectionContext();
      if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext ctx =
        theCtx.getExecutionContext() == null ?
          ExecutionContext.raiseNullExecCtx() :
          theCtx.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement getPrincipalType$cs = ctx.prepareOracleCall(theCtx, "4oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1   :=  :2  .GET_PRINCIPAL_TYPE();\n      END;");
        // Registered as INTEGER, so the number is read with getInt.
        if (ctx.isNew()) getPrincipalType$cs.registerOutParameter(1, Types.INTEGER);
        if (this == null)
          getPrincipalType$cs.setNull(2, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        else
          getPrincipalType$cs.setORAData(2, this);
        ctx.oracleExecuteUpdate();
        // getInt returns 0 for a SQL NULL, so wasNull must be checked immediately. A NULL result
        // gives 0, then wasNull is true, then null is returned, while a genuine 0 stays 0.
        _getPrincipalTypeIResult = new Integer(getPrincipalType$cs.getInt(1));
        if (getPrincipalType$cs.wasNull()) _getPrincipalTypeIResult = null;
      }
      finally
      {
        ctx.oracleClose();
      }
    }
    catch (SQLException _e)
    {
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // A NULL result is not an error here; only a SQLException leads into this recovery path.
        if (__dataSource == null) throw _e;
        DefaultContext theCtx = getConnectionContext();
        if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext ctx =
          theCtx.getExecutionContext() == null ?
            ExecutionContext.raiseNullExecCtx() :
            theCtx.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement getPrincipalType$cs = ctx.prepareOracleCall(theCtx, "5oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1   :=  :2  .GET_PRINCIPAL_TYPE();\n      END;");
          if (ctx.isNew()) getPrincipalType$cs.registerOutParameter(1, Types.INTEGER);
          if (this == null)
            getPrincipalType$cs.setNull(2, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          else
            getPrincipalType$cs.setORAData(2, this);
          ctx.oracleExecuteUpdate();
          // The retry applies the same NULL-to-null mapping.
          _getPrincipalTypeIResult = new Integer(getPrincipalType$cs.getInt(1));
          if (getPrincipalType$cs.wasNull()) _getPrincipalTypeIResult = null;
        }
        finally
        {
          ctx.oracleClose();
        }
      }
      catch (SQLException _e1)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch (SQLException e) { }
        // Original exception rethrown after the retry failed.
        throw _e;
      }
    }
    return _getPrincipalTypeIResult;
  }

  public XsNameList getPrivileges() throws SQLException
  {
    // Null when the database returns a NULL collection.
    XsNameList _getPrivilegesResult = null;
    try
    {
      DefaultContext theCtx = getConnectionContext();
      if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext ctx =
        theCtx.getExecutionContext() == null ?
          ExecutionContext.raiseNullExecCtx() :
          theCtx.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement getPrivileges$cs = ctx.prepareOracleCall(theCtx, "6oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1   :=  :2  .GET_PRIVILEGES();\n      END;");
        // A collection out parameter needs the collection type name as well as the ARRAY code.
        if (ctx.isNew()) getPrivileges$cs.registerOutParameter(1, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
        if (this == null)
          getPrivileges$cs.setNull(2, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        else
          getPrivileges$cs.setORAData(2, this);
        ctx.oracleExecuteUpdate();
        // The returned collection is converted through the name-list factory instead of being read
        // as a raw array.
        _getPrivilegesResult = (XsNameList) getPrivileges$cs.getORAData(1, XsNameList.getORADataFactory());
      }
      finally
      {
        ctx.oracleClose();
      }
    }
    catch (SQLException _e)
    {
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // No data source means no second attempt; the first error is rethrown.
        if (__dataSource == null) throw _e;
        DefaultContext theCtx = getConnectionContext();
        if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext ctx =
          theCtx.getExecutionContext() == null ?
            ExecutionContext.raiseNullExecCtx() :
            theCtx.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement getPrivileges$cs = ctx.prepareOracleCall(theCtx, "7oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1   :=  :2  .GET_PRIVILEGES();\n      END;");
          // The retry registers the collection out parameter the same way when its statement is
          // new.
          if (ctx.isNew()) getPrivileges$cs.registerOutParameter(1, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
          if (this == null)
            getPrivileges$cs.setNull(2, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          else
            getPrivileges$cs.setORAData(2, this);
          ctx.oracleExecuteUpdate();
          _getPrivilegesResult = (XsNameList) getPrivileges$cs.getORAData(1, XsNameList.getORADataFactory());
        }
        finally
        {
          ctx.oracleClose();
        }
      }
      catch (SQLException _e1)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch (SQLException e) { }
        throw _e;
      }
    }
    // Returns the list from whichever attempt succeeded.
    return _getPrivilegesResult;
  }

  public Timestamp getStartDateT() throws SQLException
  {
    // Null when the function returns NULL.
    Timestamp _getStartDateTResult = null;
    try
    {
      DefaultContext theCtx = getConnectionContext();
      if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext ctx =
        theCtx.getExecutionContext() == null ?
          ExecutionContext.raiseNullExecCtx() :
          theCtx.getExecutionContext().getOracleContext();
      try
      {
        // Mirrors getEndDateT for GET_START_DATE. The local start date is sent as part of :2, so
        // the function sees unsaved local changes.
        OracleCallableStatement getStartDate$cs = ctx.prepareOracleCall(theCtx, "8oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1   :=  :2  .GET_START_DATE();\n      END;");
        if (ctx.isNew()) getStartDate$cs.registerOutParameter(1, Types.TIMESTAMP);
        if (this == null)
          getStartDate$cs.setNull(2, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        else
          getStartDate$cs.setORAData(2, this);
        ctx.oracleExecuteUpdate();
        // Read as a Timestamp, matching the out parameter registered above.
        _getStartDateTResult = getStartDate$cs.getTimestamp(1);
      }
      finally
      {
        ctx.oracleClose();
      }
    }
    catch (SQLException _e)
    {
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a data source the start-date call is not repeated.
        if (__dataSource == null) throw _e;
        DefaultContext theCtx = getConnectionContext();
        if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext ctx =
          theCtx.getExecutionContext() == null ?
            ExecutionContext.raiseNullExecCtx() :
            theCtx.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement getStartDate$cs = ctx.prepareOracleCall(theCtx, "9oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1   :=  :2  .GET_START_DATE();\n      END;");
          if (ctx.isNew()) getStartDate$cs.registerOutParameter(1, Types.TIMESTAMP);
          if (this == null)
            getStartDate$cs.setNull(2, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          else
            getStartDate$cs.setORAData(2, this);
          ctx.oracleExecuteUpdate();
          // The retry reads the result the same way as the first attempt.
          _getStartDateTResult = getStartDate$cs.getTimestamp(1);
        }
        finally
        {
          ctx.oracleClose();
        }
      }
      catch (SQLException _e1)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch (SQLException e) { }
        throw _e;
      }
    }
    return _getStartDateTResult;
  }

  public boolean isGranted() throws SQLException
  {
    // Starts false; only a successful, non-NULL read changes it.
    boolean _isGrantedResult = false;
    try
    {
      DefaultContext theCtx = getConnectionContext();
      if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext ctx =
        theCtx.getExecutionContext() == null ?
          ExecutionContext.raiseNullExecCtx() :
          theCtx.getExecutionContext().getOracleContext();
      try
      {
        // BOOL2INT turns the PL/SQL boolean result into a value that can cross JDBC, which is read
        // back as a BIT.
        OracleCallableStatement isGranted$cs = ctx.prepareOracleCall(theCtx, "10oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_GRANTED());\n      END;");
        if (ctx.isNew()) isGranted$cs.registerOutParameter(1, Types.BIT);
        if (this == null)
          isGranted$cs.setNull(2, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        else
          isGranted$cs.setORAData(2, this);
        ctx.oracleExecuteUpdate();
        // getBoolean maps the number to true or false. A NULL would read as false, so the wasNull
        // check below turns that case into an exception instead.
        _isGrantedResult = isGranted$cs.getBoolean(1);
        // SQLNullException is itself a SQLException, so a NULL result takes the same recovery path
        // below. With a data source it is retried once before the exception reaches the caller.
        if (isGranted$cs.wasNull()) throw new SQLNullException();
      }
      finally
      {
        ctx.oracleClose();
      }
    }
    catch (SQLException _e)
    {
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a data source, a NULL or a database error reaches the caller as the first
        // exception.
        if (__dataSource == null) throw _e;
        DefaultContext theCtx = getConnectionContext();
        if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext ctx =
          theCtx.getExecutionContext() == null ?
            ExecutionContext.raiseNullExecCtx() :
            theCtx.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement isGranted$cs = ctx.prepareOracleCall(theCtx, "11oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_GRANTED());\n      END;");
          if (ctx.isNew()) isGranted$cs.registerOutParameter(1, Types.BIT);
          if (this == null)
            isGranted$cs.setNull(2, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          else
            isGranted$cs.setORAData(2, this);
          ctx.oracleExecuteUpdate();
          _isGrantedResult = isGranted$cs.getBoolean(1);
          // A NULL on the retry ends with the first exception being rethrown.
          if (isGranted$cs.wasNull()) throw new SQLNullException();
        }
        finally
        {
          ctx.oracleClose();
        }
      }
      catch (SQLException _e1)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch (SQLException e) { }
        throw _e;
      }
    }
    return _isGrantedResult;
  }

  public boolean isInvertedPrincipal() throws SQLException
  {
    // Starts false; a NULL result is raised as an exception, never returned.
    boolean _isInvertedPrincipalResult = false;
    try
    {
      DefaultContext theCtx = getConnectionContext();
      if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext ctx =
        theCtx.getExecutionContext() == null ?
          ExecutionContext.raiseNullExecCtx() :
          theCtx.getExecutionContext().getOracleContext();
      try
      {
        // Same boolean bridge as isGranted, for IS_INVERTED_PRINCIPAL.
        OracleCallableStatement isInvertedPrincipal$cs = ctx.prepareOracleCall(theCtx, "12oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_INVERTED_PRINCIPAL());\n      END;");
        if (ctx.isNew()) isInvertedPrincipal$cs.registerOutParameter(1, Types.BIT);
        if (this == null)
          isInvertedPrincipal$cs.setNull(2, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        else
          isInvertedPrincipal$cs.setORAData(2, this);
        ctx.oracleExecuteUpdate();
        _isInvertedPrincipalResult = isInvertedPrincipal$cs.getBoolean(1);
        // NULL becomes a SQLNullException and enters the recovery path below.
        if (isInvertedPrincipal$cs.wasNull()) throw new SQLNullException();
      }
      finally
      {
        ctx.oracleClose();
      }
    }
    catch (SQLException _e)
    {
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // No data source means no retry.
        if (__dataSource == null) throw _e;
        DefaultContext theCtx = getConnectionContext();
        if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext ctx =
          theCtx.getExecutionContext() == null ?
            ExecutionContext.raiseNullExecCtx() :
            theCtx.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement isInvertedPrincipal$cs = ctx.prepareOracleCall(theCtx, "13oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_INVERTED_PRINCIPAL());\n      END;");
          if (ctx.isNew()) isInvertedPrincipal$cs.registerOutParameter(1, Types.BIT);
          if (this == null)
            isInvertedPrincipal$cs.setNull(2, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          else
            isInvertedPrincipal$cs.setORAData(2, this);
          ctx.oracleExecuteUpdate();
          _isInvertedPrincipalResult = isInvertedPrincipal$cs.getBoolean(1);
          // The retry applies the same NULL check.
          if (isInvertedPrincipal$cs.wasNull()) throw new SQLNullException();
        }
        finally
        {
          ctx.oracleClose();
        }
      }
      catch (SQLException _e1)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch (SQLException e) { }
        throw _e;
      }
    }
    return _isInvertedPrincipalResult;
  }

  public XsAceType setEndDateXT(Timestamp end_date) throws SQLException
  {
    // Stays null if the call fails before reading, or if the database hands back a NULL object,
    // which create turns into null.
    XsAceType _setEndDateXTResult = null;
    try
    {
      DefaultContext theCtx = getConnectionContext();
      if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext ctx =
        theCtx.getExecutionContext() == null ?
          ExecutionContext.raiseNullExecCtx() :
          theCtx.getExecutionContext().getOracleContext();
      try
      {
        // :1 is both input and output: this object goes in, SET_END_DATE changes it, and the
        // changed object comes back through the same slot.
        OracleCallableStatement setEndDateXT$cs = ctx.prepareOracleCall(theCtx, "14oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1  .SET_END_DATE(\n      END_DATE =>  :2  );\n      END;");
        // Registered as an out parameter of the object type so the modified value can be read back
        // after execution.
        if (ctx.isNew()) setEndDateXT$cs.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        if (this == null)
          setEndDateXT$cs.setNull(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        else
          setEndDateXT$cs.setORAData(1, this);
        setEndDateXT$cs.setTimestamp(2, end_date);
        ctx.oracleExecuteUpdate();
        // The result is a new XsAceType built by create, and this object's struct is not updated.
        // If e.getEndDate() was null, then after r = e.setEndDateXT(t), r holds the value the
        // database stored while e.getEndDate() is still null.
        _setEndDateXTResult = (XsAceType) setEndDateXT$cs.getORAData(1, XsAceType.getORADataFactory());
      }
      finally
      {
        ctx.oracleClose();
      }
    }
    catch (SQLException _e)
    {
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // The end-date call is repeated only on a data-source connection.
        if (__dataSource == null) throw _e;
        DefaultContext theCtx = getConnectionContext();
        if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext ctx =
          theCtx.getExecutionContext() == null ?
            ExecutionContext.raiseNullExecCtx() :
            theCtx.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement setEndDateXT$cs = ctx.prepareOracleCall(theCtx, "15oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1  .SET_END_DATE(\n      END_DATE =>  :2  );\n      END;");
          if (ctx.isNew()) setEndDateXT$cs.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          if (this == null)
            setEndDateXT$cs.setNull(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          else
            setEndDateXT$cs.setORAData(1, this);
          setEndDateXT$cs.setTimestamp(2, end_date);
          ctx.oracleExecuteUpdate();
          // The retry also returns a new object and leaves this one untouched.
          _setEndDateXTResult = (XsAceType) setEndDateXT$cs.getORAData(1, XsAceType.getORADataFactory());
        }
        finally
        {
          ctx.oracleClose();
        }
      }
      catch (SQLException _e1)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch (SQLException e) { }
        throw _e;
      }
    }
    return _setEndDateXTResult;
  }

  public XsAceType setGrant(boolean is_grant) throws SQLException
  {
    // Null unless the call succeeds and the database returns an object.
    XsAceType _setGrantResult = null;
    try
    {
      DefaultContext theCtx = getConnectionContext();
      if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext ctx =
        theCtx.getExecutionContext() == null ?
          ExecutionContext.raiseNullExecCtx() :
          theCtx.getExecutionContext().getOracleContext();
      try
      {
        // INT2BOOL turns the value bound for :2 back into a PL/SQL boolean before SET_GRANT
        // receives it.
        OracleCallableStatement setGrant$cs = ctx.prepareOracleCall(theCtx, "16oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1  .SET_GRANT(\n      SYS.SQLJUTL.INT2BOOL( :2  ));\n      END;");
        if (ctx.isNew()) setGrant$cs.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        if (this == null)
          setGrant$cs.setNull(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        else
          setGrant$cs.setORAData(1, this);
        // The Java flag is bound with setBoolean so that the conversion above receives it.
        setGrant$cs.setBoolean(2, is_grant);
        ctx.oracleExecuteUpdate();
        // As with setEndDateXT, only the returned object carries the changed flag.
        _setGrantResult = (XsAceType) setGrant$cs.getORAData(1, XsAceType.getORADataFactory());
      }
      finally
      {
        ctx.oracleClose();
      }
    }
    catch (SQLException _e)
    {
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // The grant call is not repeated without a data source.
        if (__dataSource == null) throw _e;
        DefaultContext theCtx = getConnectionContext();
        if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext ctx =
          theCtx.getExecutionContext() == null ?
            ExecutionContext.raiseNullExecCtx() :
            theCtx.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement setGrant$cs = ctx.prepareOracleCall(theCtx, "17oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1  .SET_GRANT(\n      SYS.SQLJUTL.INT2BOOL( :2  ));\n      END;");
          if (ctx.isNew()) setGrant$cs.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          if (this == null)
            setGrant$cs.setNull(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          else
            setGrant$cs.setORAData(1, this);
          setGrant$cs.setBoolean(2, is_grant);
          ctx.oracleExecuteUpdate();
          _setGrantResult = (XsAceType) setGrant$cs.getORAData(1, XsAceType.getORADataFactory());
        }
        finally
        {
          ctx.oracleClose();
        }
      }
      catch (SQLException _e1)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch (SQLException e) { }
        throw _e;
      }
    }
    return _setGrantResult;
  }

  public XsAceType setInvertedPrincipal(boolean is_invert) throws SQLException
  {
    // Null unless the call succeeds with a non-NULL object.
    XsAceType _setInvertedPrincipalResult = null;
    try
    {
      DefaultContext theCtx = getConnectionContext();
      if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext ctx =
        theCtx.getExecutionContext() == null ?
          ExecutionContext.raiseNullExecCtx() :
          theCtx.getExecutionContext().getOracleContext();
      try
      {
        // Mirror of setGrant for SET_INVERTED_PRINCIPAL, using the same boolean conversion on :2.
        OracleCallableStatement setInvertedPrincipal$cs = ctx.prepareOracleCall(theCtx, "18oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1  .SET_INVERTED_PRINCIPAL(\n      SYS.SQLJUTL.INT2BOOL( :2  ));\n      END;");
        if (ctx.isNew()) setInvertedPrincipal$cs.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        if (this == null)
          setInvertedPrincipal$cs.setNull(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        else
          setInvertedPrincipal$cs.setORAData(1, this);
        setInvertedPrincipal$cs.setBoolean(2, is_invert);
        ctx.oracleExecuteUpdate();
        // This object keeps its old flag; the returned object holds the new one.
        _setInvertedPrincipalResult = (XsAceType) setInvertedPrincipal$cs.getORAData(1, XsAceType.getORADataFactory());
      }
      finally
      {
        ctx.oracleClose();
      }
    }
    catch (SQLException _e)
    {
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Retry happens only with a data source.
        if (__dataSource == null) throw _e;
        DefaultContext theCtx = getConnectionContext();
        if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext ctx =
          theCtx.getExecutionContext() == null ?
            ExecutionContext.raiseNullExecCtx() :
            theCtx.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement setInvertedPrincipal$cs = ctx.prepareOracleCall(theCtx, "19oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1  .SET_INVERTED_PRINCIPAL(\n      SYS.SQLJUTL.INT2BOOL( :2  ));\n      END;");
          if (ctx.isNew()) setInvertedPrincipal$cs.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          if (this == null)
            setInvertedPrincipal$cs.setNull(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          else
            setInvertedPrincipal$cs.setORAData(1, this);
          setInvertedPrincipal$cs.setBoolean(2, is_invert);
          ctx.oracleExecuteUpdate();
          _setInvertedPrincipalResult = (XsAceType) setInvertedPrincipal$cs.getORAData(1, XsAceType.getORADataFactory());
        }
        finally
        {
          ctx.oracleClose();
        }
      }
      catch (SQLException _e1)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch (SQLException e) { }
        throw _e;
      }
    }
    return _setInvertedPrincipalResult;
  }

  public XsAceType setPrincipal(String principal_name) throws SQLException
  {
    // Null unless the call succeeds with a non-NULL object.
    XsAceType _setPrincipalResult = null;
    try
    {
      DefaultContext theCtx = getConnectionContext();
      if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext ctx =
        theCtx.getExecutionContext() == null ?
          ExecutionContext.raiseNullExecCtx() :
          theCtx.getExecutionContext().getOracleContext();
      try
      {
        // The new name goes in as :2 and the modified object comes back through :1.
        OracleCallableStatement setPrincipal$cs = ctx.prepareOracleCall(theCtx, "20oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1  .SET_PRINCIPAL(\n       :2  );\n      END;");
        if (ctx.isNew()) setPrincipal$cs.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        if (this == null)
          setPrincipal$cs.setNull(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        else
          setPrincipal$cs.setORAData(1, this);
        setPrincipal$cs.setString(2, principal_name);
        ctx.oracleExecuteUpdate();
        // Only the returned object carries the new principal name.
        _setPrincipalResult = (XsAceType) setPrincipal$cs.getORAData(1, XsAceType.getORADataFactory());
      }
      finally
      {
        ctx.oracleClose();
      }
    }
    catch (SQLException _e)
    {
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Retry happens only with a data source.
        if (__dataSource == null) throw _e;
        DefaultContext theCtx = getConnectionContext();
        if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext ctx =
          theCtx.getExecutionContext() == null ?
            ExecutionContext.raiseNullExecCtx() :
            theCtx.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement setPrincipal$cs = ctx.prepareOracleCall(theCtx, "21oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1  .SET_PRINCIPAL(\n       :2  );\n      END;");
          if (ctx.isNew()) setPrincipal$cs.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          if (this == null)
            setPrincipal$cs.setNull(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          else
            setPrincipal$cs.setORAData(1, this);
          setPrincipal$cs.setString(2, principal_name);
          ctx.oracleExecuteUpdate();
          _setPrincipalResult = (XsAceType) setPrincipal$cs.getORAData(1, XsAceType.getORADataFactory());
        }
        finally
        {
          ctx.oracleClose();
        }
      }
      catch (SQLException _e1)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch (SQLException e) { }
        throw _e;
      }
    }
    return _setPrincipalResult;
  }

  /**
   * Database overload of the local setter of the same name. An Integer argument selects this one,
   * and its result carries the change while this object stays as it was.
   */
  public XsAceType setPrincipalType(Integer principal_type) throws SQLException
  {
    XsAceType _setPrincipalTypeResult = null;
    try
    {
      DefaultContext theCtx = getConnectionContext();
      if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext ctx =
        theCtx.getExecutionContext() == null ?
          ExecutionContext.raiseNullExecCtx() :
          theCtx.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement setPrincipalType$cs = ctx.prepareOracleCall(theCtx, "22oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1  .SET_PRINCIPAL_TYPE(\n       :2  );\n      END;");
        if (ctx.isNew()) setPrincipalType$cs.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        if (this == null)
          setPrincipalType$cs.setNull(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        else
          setPrincipalType$cs.setORAData(1, this);
        // A null Integer is sent as an INTEGER-typed NULL, because setInt needs a primitive value.
        if (principal_type == null)
          setPrincipalType$cs.setNull(2, Types.INTEGER);
        else
          setPrincipalType$cs.setInt(2, principal_type.intValue());
        ctx.oracleExecuteUpdate();
        // New object built by create from the returned struct.
        _setPrincipalTypeResult = (XsAceType) setPrincipalType$cs.getORAData(1, XsAceType.getORADataFactory());
      }
      finally
      {
        ctx.oracleClose();
      }
    }
    catch (SQLException _e)
    {
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Retry happens only with a data source.
        if (__dataSource == null) throw _e;
        DefaultContext theCtx = getConnectionContext();
        if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext ctx =
          theCtx.getExecutionContext() == null ?
            ExecutionContext.raiseNullExecCtx() :
            theCtx.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement setPrincipalType$cs = ctx.prepareOracleCall(theCtx, "23oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1  .SET_PRINCIPAL_TYPE(\n       :2  );\n      END;");
          if (ctx.isNew()) setPrincipalType$cs.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          if (this == null)
            setPrincipalType$cs.setNull(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          else
            setPrincipalType$cs.setORAData(1, this);
          // The retry repeats the null handling for the principal type.
          if (principal_type == null)
            setPrincipalType$cs.setNull(2, Types.INTEGER);
          else
            setPrincipalType$cs.setInt(2, principal_type.intValue());
          ctx.oracleExecuteUpdate();
          _setPrincipalTypeResult = (XsAceType) setPrincipalType$cs.getORAData(1, XsAceType.getORADataFactory());
        }
        finally
        {
          ctx.oracleClose();
        }
      }
      catch (SQLException _e1)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch (SQLException e) { }
        throw _e;
      }
    }
    return _setPrincipalTypeResult;
  }

  public XsAceType setPrivileges(XsNameList privilege_list) throws SQLException
  {
    // Null unless the call succeeds with a non-NULL object.
    XsAceType _setPrivilegesResult = null;
    try
    {
      DefaultContext theCtx = getConnectionContext();
      if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext ctx =
        theCtx.getExecutionContext() == null ?
          ExecutionContext.raiseNullExecCtx() :
          theCtx.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement setPrivileges$cs = ctx.prepareOracleCall(theCtx, "24oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1  .SET_PRIVILEGES(\n       :2  );\n      END;");
        if (ctx.isNew()) setPrivileges$cs.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        if (this == null)
          setPrivileges$cs.setNull(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        else
          setPrivileges$cs.setORAData(1, this);
        // A null list is bound as a NULL of the collection type; the type name is needed alongside
        // the ARRAY code.
        if (privilege_list == null)
          setPrivileges$cs.setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
        else
          setPrivileges$cs.setORAData(2, privilege_list);
        ctx.oracleExecuteUpdate();
        // The returned object holds the new list; this object's struct still holds the old one.
        _setPrivilegesResult = (XsAceType) setPrivileges$cs.getORAData(1, XsAceType.getORADataFactory());
      }
      finally
      {
        ctx.oracleClose();
      }
    }
    catch (SQLException _e)
    {
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Retry happens only with a data source.
        if (__dataSource == null) throw _e;
        DefaultContext theCtx = getConnectionContext();
        if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext ctx =
          theCtx.getExecutionContext() == null ?
            ExecutionContext.raiseNullExecCtx() :
            theCtx.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement setPrivileges$cs = ctx.prepareOracleCall(theCtx, "25oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1  .SET_PRIVILEGES(\n       :2  );\n      END;");
          if (ctx.isNew()) setPrivileges$cs.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          if (this == null)
            setPrivileges$cs.setNull(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          else
            setPrivileges$cs.setORAData(1, this);
          if (privilege_list == null)
            setPrivileges$cs.setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
          else
            setPrivileges$cs.setORAData(2, privilege_list);
          ctx.oracleExecuteUpdate();
          _setPrivilegesResult = (XsAceType) setPrivileges$cs.getORAData(1, XsAceType.getORADataFactory());
        }
        finally
        {
          ctx.oracleClose();
        }
      }
      catch (SQLException _e1)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch (SQLException e) { }
        throw _e;
      }
    }
    return _setPrivilegesResult;
  }

  public XsAceType setStartDateXT(Timestamp start_date) throws SQLException
  {
    // Null unless the call succeeds with a non-NULL object.
    XsAceType _setStartDateXTResult = null;
    try
    {
      DefaultContext theCtx = getConnectionContext();
      if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext ctx =
        theCtx.getExecutionContext() == null ?
          ExecutionContext.raiseNullExecCtx() :
          theCtx.getExecutionContext().getOracleContext();
      try
      {
        // Named notation, START_DATE => :2, binds the value to that parameter by name rather than
        // by position.
        OracleCallableStatement setStartDateXT$cs = ctx.prepareOracleCall(theCtx, "26oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1  .SET_START_DATE(\n      START_DATE =>  :2  );\n      END;");
        if (ctx.isNew()) setStartDateXT$cs.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        if (this == null)
          setStartDateXT$cs.setNull(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        else
          setStartDateXT$cs.setORAData(1, this);
        setStartDateXT$cs.setTimestamp(2, start_date);
        ctx.oracleExecuteUpdate();
        // As with setEndDateXT, read the new start date from the returned object, not from this
        // one.
        _setStartDateXTResult = (XsAceType) setStartDateXT$cs.getORAData(1, XsAceType.getORADataFactory());
      }
      finally
      {
        ctx.oracleClose();
      }
    }
    catch (SQLException _e)
    {
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Retry happens only with a data source.
        if (__dataSource == null) throw _e;
        DefaultContext theCtx = getConnectionContext();
        if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext ctx =
          theCtx.getExecutionContext() == null ?
            ExecutionContext.raiseNullExecCtx() :
            theCtx.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement setStartDateXT$cs = ctx.prepareOracleCall(theCtx, "27oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1  .SET_START_DATE(\n      START_DATE =>  :2  );\n      END;");
          if (ctx.isNew()) setStartDateXT$cs.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          if (this == null)
            setStartDateXT$cs.setNull(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          else
            setStartDateXT$cs.setORAData(1, this);
          setStartDateXT$cs.setTimestamp(2, start_date);
          ctx.oracleExecuteUpdate();
          _setStartDateXTResult = (XsAceType) setStartDateXT$cs.getORAData(1, XsAceType.getORADataFactory());
        }
        finally
        {
          ctx.oracleClose();
        }
      }
      catch (SQLException _e1)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch (SQLException e) { }
        throw _e;
      }
    }
    return _setStartDateXTResult;
  }

  /**
   * Calls the type's SQL constructor with seven values and returns the object the database builds.
   * This object supplies only its connection and is not changed. The holder array needs at least
   * one slot, because after success its first element is set to this object, not to the result.
   */
  public XsAceType xsAceType(XsNameList privilege_list, boolean is_grant, boolean is_invert, String principal_name, Integer principal_type, Timestamp start_date, Timestamp end_date, XsAceType[] xsAceType) throws SQLException
  {
    // Null unless construction succeeds and a non-NULL object is returned.
    XsAceType _xsAceTypeResult = null;
    try
    {
      DefaultContext theCtx = getConnectionContext();
      if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext ctx =
        theCtx.getExecutionContext() == null ?
          ExecutionContext.raiseNullExecCtx() :
          theCtx.getExecutionContext().getOracleContext();
      try
      {
        // Both flags pass through INT2BOOL, as in setGrant. Placeholders :2 to :8 follow the seven
        // attributes in struct order.
        OracleCallableStatement xsAceType$cs = ctx.prepareOracleCall(theCtx, "28oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1   := XS$ACE_TYPE(\n       :2  ,\n      SYS.SQLJUTL.INT2BOOL( :3  ),\n      SYS.SQLJUTL.INT2BOOL( :4  ),\n       :5  ,\n       :6  ,\n       :7  ,\n       :8  );\n      END;");
        if (ctx.isNew()) xsAceType$cs.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
        // A null list is sent as a typed NULL of the collection type.
        if (privilege_list == null)
          xsAceType$cs.setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
        else
          xsAceType$cs.setORAData(2, privilege_list);
        xsAceType$cs.setBoolean(3, is_grant);
        xsAceType$cs.setBoolean(4, is_invert);
        xsAceType$cs.setString(5, principal_name);
        // A null principal type is sent as an INTEGER-typed NULL, since setInt needs a primitive.
        if (principal_type == null)
          xsAceType$cs.setNull(6, Types.INTEGER);
        else
          xsAceType$cs.setInt(6, principal_type.intValue());
        xsAceType$cs.setTimestamp(7, start_date);
        xsAceType$cs.setTimestamp(8, end_date);
        ctx.oracleExecuteUpdate();
        // The constructed object comes back through the factory as a new XsAceType.
        _xsAceTypeResult = (XsAceType) xsAceType$cs.getORAData(1, XsAceType.getORADataFactory());
      }
      finally
      {
        ctx.oracleClose();
      }
      // Runs only after the call succeeded and the statement was closed. A null or empty holder
      // throws a runtime exception that the catch below does not handle, so no retry follows.
      xsAceType[0] = this;
    }
    catch (SQLException _e)
    {
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a data source the constructor call is not repeated.
        if (__dataSource == null) throw _e;
        DefaultContext theCtx = getConnectionContext();
        if (theCtx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext ctx =
          theCtx.getExecutionContext() == null ?
            ExecutionContext.raiseNullExecCtx() :
            theCtx.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement xsAceType$cs = ctx.prepareOracleCall(theCtx, "29oracle.olap.app.security.jpubgen12102.XsAceType", "BEGIN\n       :1   := XS$ACE_TYPE(\n       :2  ,\n      SYS.SQLJUTL.INT2BOOL( :3  ),\n      SYS.SQLJUTL.INT2BOOL( :4  ),\n       :5  ,\n       :6  ,\n       :7  ,\n       :8  );\n      END;");
          if (ctx.isNew()) xsAceType$cs.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          if (privilege_list == null)
            xsAceType$cs.setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
          else
            xsAceType$cs.setORAData(2, privilege_list);
          xsAceType$cs.setBoolean(3, is_grant);
          xsAceType$cs.setBoolean(4, is_invert);
          xsAceType$cs.setString(5, principal_name);
          if (principal_type == null)
            xsAceType$cs.setNull(6, Types.INTEGER);
          else
            xsAceType$cs.setInt(6, principal_type.intValue());
          xsAceType$cs.setTimestamp(7, start_date);
          xsAceType$cs.setTimestamp(8, end_date);
          ctx.oracleExecuteUpdate();
          _xsAceTypeResult = (XsAceType) xsAceType$cs.getORAData(1, XsAceType.getORADataFactory());
        }
        finally
        {
          ctx.oracleClose();
        }
        // The same holder assignment, made after a successful retry.
        xsAceType[0] = this;
      }
      catch (SQLException _e1)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch (SQLException e) { }
        // The first exception is what the caller sees, and the holder is left untouched.
        throw _e;
      }
    }
    // Returns the object built by the database; this object and its attributes are unchanged.
    return _xsAceTypeResult;
  }

}
