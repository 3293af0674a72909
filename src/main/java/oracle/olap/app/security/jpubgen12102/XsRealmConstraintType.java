/*
 * Maps the database object type SYS.XS$REALM_CONSTRAINT_TYPE to a Java object whose ten attribute
 * values live in a MutableStruct. It also calls that type's member routines and constructors
 * through anonymous PL/SQL blocks. Each instance carries its own connection state in three fields:
 * a Connection, a SQLJ DefaultContext and a DataSource, which getConnection and
 * getConnectionContext resolve in that order. The attribute getters and setters touch only the
 * local struct, while every database-facing method runs one block and converts its result back
 * through the shared factory. On a SQLException those methods close what they opened and run the
 * block once more only when a DataSource is set; otherwise, or if the second attempt also fails,
 * they rethrow the first exception.
 */
package oracle.olap.app.security.jpubgen12102;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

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
 * Implements ORAData so an instance can be bound as a statement parameter through toDatum.
 * Implements ORADataFactory so the shared instance from getORADataFactory can turn fetched STRUCT
 * values back into objects of this class. Both roles are used together in each member-routine call
 * below: this object goes out through toDatum and the result comes back through create.
 */
public class XsRealmConstraintType  implements ORAData, ORADataFactory
{
  /**
   * SQL type name handed to toDatum when the struct is serialized. The registration and typed-NULL
   * calls below spell the same qualified name out as a literal, so a rename has to touch both
   * places.
   */
  public static final String _SQL_NAME="SYS.XS$REALM_CONSTRAINT_TYPE";
  /**
   * Type code reported to callers that need to know the mapped SQL type is a structured object
   * rather than a collection or scalar.
   */
  public static final int _SQL_TYPECODE=OracleTypes.STRUCT;
  /**
   * Connection that takes precedence over both __tx and __dataSource in getConnection. It is
   * filled by the Connection constructor, by toDatum, by create from a fetched STRUCT, or by
   * caching a connection drawn from __dataSource.
   */
  protected Connection __onn = null;
  /**
   * Switching to a data source first calls release, which drops any held connection and context
   * and clears the old data source. The next getConnection therefore opens a new connection from
   * ds instead of reusing a connection from the previous setup.
   */
  public void setDataSource(DataSource ds) throws SQLException
  {
    release();
    __dataSource = ds;
  }
  /**
   * Looks up the <code>DataSource</code> under <code>java:comp/env/</code> through JNDI and uses it.
   * @param dsName Logical name for a <code>DataSource</code>.
   * @throws SQLException Exception thrown if the lookup fails.
   */
  public void setDataSourceLocation(String dsName) throws SQLException
  {
    // InitialContext is loaded, instantiated and asked for the name through reflection. A missing
    // JNDI class, a failing constructor and an unsuccessful lookup therefore all reach the catch
    // below the same way. Example: dsName "jdbc/app" is looked up as "java:comp/env/jdbc/app".
    try {
    Class cls = Class.forName("javax.naming.InitialContext");
    Object ctx = cls.newInstance();
    java.lang.reflect.Method lookup = cls.getMethod("lookup", new Class [] { String.class });
    // The cast to DataSource sits inside the try as well, so a name bound to some other kind of
    // object also ends in the SQLException below rather than escaping as a ClassCastException.
    DataSource ds = (DataSource)lookup.invoke(ctx, new Object [] { "java:comp/env/" + dsName });
    setDataSource(ds);
    }
    catch (Exception e) {
      // Every failure is reported as a new SQLException whose text combines the requested name
      // with the caught exception's message; the caught exception itself is not attached.
      throw new SQLException("Error initializing DataSource at " + dsName + ": " + e.getMessage());
    }
  }
  /**
   * Resolves a connection in a fixed order. The cached __onn wins; next comes the connection of
   * the explicit context __tx, fetched on each call and not cached; last, a new connection from
   * __dataSource, which is cached in __onn so later calls reuse it. When none of the three is set
   * the result is null, and getConnectionContext then falls back to the default context.
   */
  public Connection getConnection() throws SQLException {
    if (__onn!=null) return __onn;
    else if (__tx!=null) return __tx.getConnection();
    else if (__dataSource!=null) __onn = __dataSource.getConnection();
    return __onn;
  }
  /**
   *This nullifies all of the definitions in the connection context and data source. 
   */
  public void release() throws SQLException {
    // The context is closed only when both it and a connection are held. The false argument asks
    // the SQLJ context to leave its underlying connection open, so only the context wrapper is
    // discarded.
    if (__tx!=null&&__onn!=null) __tx.close(false);
    __onn = null;
    __tx = null;
    // Clearing __dataSource also switches off the retry path in every call method, because each of
    // them retries only while a data source is set.
    __dataSource=null;
  }
  /**
   * Closes the connection and the connection context when a data source is set.
   * Avoids raising an exception.
   */
  public void closeConnection()
  {
    // Does nothing unless a data source is set, so a connection or context supplied through a
    // constructor, setConnectionContext or toDatum is never closed here. The data source itself is
    // kept, so the next getConnection opens a fresh connection from it; the retry path in each
    // call method depends on exactly this.
    if (__dataSource != null) {
      try {
        if (__onn != null)
          __onn.close();
      }
      catch (SQLException e) {
      }
      // The context is closed in its own try after the connection, so a failure closing one does
      // not stop the attempt to close the other, and neither failure reaches the caller.
      try {
        if (__tx != null)
          __tx.close();
      }
      catch (SQLException e) {
      }
      // Both fields are cleared even when closing failed, so the objects that failed to close are
      // not handed out again.
      __onn = null;
      __tx = null;
    }
  }
  /**
   * Source of new connections when neither __onn nor __tx is set. Whether it is non-null is the
   * single test that decides, in each call method, between retrying and rethrowing.
   */
  protected DataSource __dataSource = null;
  /**
   * Explicit SQLJ connection context. When null, getConnectionContext builds one lazily around
   * getConnection or falls back to the process-wide default context.
   */
  protected DefaultContext __tx=null;
  /**
   * Replaces all connection state with ctx. release runs first, dropping the data source, any
   * cached connection and the previous context, so ctx becomes the only route to the database and
   * failed calls are not retried.
   */
  public void setConnectionContext(DefaultContext ctx) throws SQLException{
    release();
    __tx = ctx;
  }
  public DefaultContext getConnectionContext() throws SQLException {
    // With a connection available, a new DefaultContext is wrapped around it; otherwise the global
    // default context is used. getConnection is called twice, but with a data source the first
    // call caches the connection in __onn, so both calls see the same one. The result stays in
    // __tx until release or closeConnection clears it.
    if (__tx==null) __tx = (getConnection()==null)?(DefaultContext.getDefaultContext()):(new sqlj.runtime.ref.DefaultContext(getConnection()));
    return __tx;
  }
  /**
   * JDBC type code for each of the ten attribute slots, indexed like the getters and setters
   * below: slot 0 is the realm type and slot 9 the when condition. MutableStruct uses these codes
   * to convert each slot.
   */
  protected static int[] _sqlType = { 2, 12, 2003, 4, 12, 4, 12, 12, 2003, 12 };
  /**
   * Per-slot factories kept in step with _sqlType. A null slot marks a plain value; the two slots
   * filled in the static block build wrapper objects for the collection attributes.
   */
  protected static ORADataFactory[] _factory = new ORADataFactory[10];
  /**
   * Shared instance returned by getORADataFactory and passed to getORAData whenever a result of
   * this type is read. It is made with the no-argument constructor, so it also holds the default
   * context.
   */
  protected static final XsRealmConstraintType _XsRealmConstraintTypeFactory;
  static
  {
    // Slots 2 and 8 are the collection attributes, matching the casts in getAclList and
    // getKeyList. Moving an attribute means changing this index, the _sqlType entry and the
    // accessor index together.
    _factory[2] = XsNameList.getORADataFactory();
    _factory[8] = XsKeyList.getORADataFactory();
    _XsRealmConstraintTypeFactory = new XsRealmConstraintType();
  }
  /**
   * Every result of this type read in this class goes through this instance, whose create returns
   * null for a null datum and otherwise a newly built object rather than refilling an existing
   * one.
   */
  public static ORADataFactory getORADataFactory()
  { return _XsRealmConstraintTypeFactory; }
  /**
   * Holds the ten attribute values. It is replaced wholesale by create and setValueFrom, and
   * serialized by toDatum each time the object is bound to a statement.
   */
  protected MutableStruct _struct;
  /**
   * Only a true argument builds the struct. With every slot null, a fresh object serializes to a
   * STRUCT whose attributes are all NULL until setters fill them.
   */
  protected void _init_struct(boolean init)
  { if (init) _struct = new MutableStruct(new Object[10], _sqlType, _factory); }
  /* constructors */
  public XsRealmConstraintType()
  { _init_struct(true);
   // An object built this way runs its calls on the process-wide default context. Because __tx is
   // set and __onn is not, the first toDatum with any connection goes through release before
   // adopting that connection.
   __tx = DefaultContext.getDefaultContext(); 
   }
  public XsRealmConstraintType(DefaultContext ctx)
  { _init_struct(true);
   // Calls on this object run through ctx. No data source is set, so a failed call is rethrown
   // without a second attempt.
   __tx = ctx; 
   }
  public XsRealmConstraintType(Connection conn)
  { _init_struct(true);
   // Calls use conn directly because __onn comes first in getConnection. A context is wrapped
   // around conn lazily on first use, and closeConnection leaves conn open because no data source
   // is set.
   __onn = conn; 
   }
  /**
   * Fills all ten attributes in slot order through the setters without any database access. No
   * connection state is set, so later database calls fall back to the default context unless a
   * connection, context or data source is supplied.
   */
  public XsRealmConstraintType(BigDecimal realmType, String realm, XsNameList aclList, Integer isStatic, String description, Integer parameterized, String parentSchema, String parentObject, XsKeyList keyList, String whenCondition) throws SQLException
  {
    // The struct must exist before the first setter runs, since each setter writes into it by
    // index.
    _init_struct(true);
    setRealmType(realmType);
    setRealm(realm);
    setAclList(aclList);
    setIsStatic(isStatic);
    setDescription(description);
    setParameterized(parameterized);
    setParentSchema(parentSchema);
    setParentObject(parentObject);
    setKeyList(keyList);
    setWhenCondition(whenCondition);
  }
  /* ORAData interface */
  public Datum toDatum(Connection c) throws SQLException { if ((__tx!=null)&&(__onn!=c)) release(); __onn = c; return _struct.toDatum(c, _SQL_NAME); }
  /* ORADataFactory interface */
  public ORAData create(Datum d, int sqlType) throws SQLException { return create(null, d, sqlType); }
  /**
   * Makes this object share both the connection state and the very same struct instance as __obj.
   * Because the struct is assigned by reference, later setter calls on either object are visible
   * through both.
   */
  public void setFrom(XsRealmConstraintType __obj) throws SQLException
  {
    // The context is copied first because setContextFrom calls release, which clears connection
    // fields but leaves the struct alone.
    setContextFrom(__obj);
    setValueFrom(__obj);
  }
  protected void setContextFrom(XsRealmConstraintType __obj) throws SQLException
  {
    // release closes this object's own context when a connection is also held, and clears its data
    // source, before __obj's context and connection are taken over. The data source of __obj is
    // not copied, so calls through this object will not retry.
    release();
    __tx = __obj.__tx;
    __onn = __obj.__onn;
  }
  protected void setValueFrom(XsRealmConstraintType __obj)
  { _struct = __obj._struct; }

  /**
   * Builds the Java object for a fetched value. A null datum yields null and, when a target object
   * was passed, releases that target's connection state. Otherwise the target is created if
   * needed; the public create always passes null here, so each conversion yields a new object.
   */
  protected ORAData create(XsRealmConstraintType __o, Datum d, int sqlType) throws SQLException
  {
    // Example: a SQL NULL result read from parameter :1 reaches here as a null datum and comes
    // back to the caller as null.
    if (d == null) { 
      if (__o!=null) __o.release();
      __o=null;
      return __o;
    }
    // The no-argument constructor also sets __tx to the default context, so the new object keeps
    // that context alongside the connection taken from the STRUCT below.
    if (__o == null) __o = new XsRealmConstraintType();
    // The new struct wraps the fetched STRUCT with this class's type codes and factories, so the
    // collection slots are converted with the same wrappers as locally built objects.
    __o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    // Recording the STRUCT's connection means toDatum on the same connection later skips release.
    __o.__onn = ((STRUCT)d).getJavaSqlConnection();
    return __o;
  }
  /**
   * Attributes are read from the local struct by position. Indexes 0 to 9 follow the order of the
   * ten-argument constructor, and each cast relies on the matching entries in _sqlType and
   * _factory.
   */
  public BigDecimal getRealmType() throws SQLException
  { return (BigDecimal)_struct.getAttribute(0); }
  /**
   * Setters change only the local struct. Nothing reaches the database until the object is bound
   * to a statement, when toDatum serializes the whole struct.
   */
  public void setRealmType(BigDecimal value) throws SQLException
  { _struct.setAttribute(0, value); }
  public String getRealm() throws SQLException
  { return (String)_struct.getAttribute(1); }
  public void setRealm(String value) throws SQLException
  { _struct.setAttribute(1, value); }
  /**
   * Slot 2 is converted through its factory entry, so the value arrives as an XsNameList wrapper
   * rather than a raw array.
   */
  public XsNameList getAclList() throws SQLException
  { return (XsNameList)_struct.getAttribute(2); }
  public void setAclList(XsNameList value) throws SQLException
  { _struct.setAttribute(2, value); }
  /**
   * Returns the stored Integer from the struct, whereas isStaticRealm obtains a boolean by calling
   * a database member function.
   */
  public Integer getIsStatic() throws SQLException
  { return (Integer)_struct.getAttribute(3); }
  public void setIsStatic(Integer value) throws SQLException
  { _struct.setAttribute(3, value); }
  public String getDescription() throws SQLException
  { return (String)_struct.getAttribute(4); }
  public void setDescription(String value) throws SQLException
  { _struct.setAttribute(4, value); }
  /**
   * Local read of slot 5; isParameterizedRealm is the database-side query with a boolean result.
   */
  public Integer getParameterized() throws SQLException
  { return (Integer)_struct.getAttribute(5); }
  public void setParameterized(Integer value) throws SQLException
  { _struct.setAttribute(5, value); }
  public String getParentSchema() throws SQLException
  { return (String)_struct.getAttribute(6); }
  public void setParentSchema(String value) throws SQLException
  { _struct.setAttribute(6, value); }
  public String getParentObject() throws SQLException
  { return (String)_struct.getAttribute(7); }
  public void setParentObject(String value) throws SQLException
  { _struct.setAttribute(7, value); }
  /**
   * Slot 8 is the second factory-backed attribute and comes back as an XsKeyList.
   */
  public XsKeyList getKeyList() throws SQLException
  { return (XsKeyList)_struct.getAttribute(8); }
  public void setKeyList(XsKeyList value) throws SQLException
  { _struct.setAttribute(8, value); }
  /**
   * Slot 9 is the last of the ten created by _init_struct; any higher index lies outside the
   * struct.
   */
  public String getWhenCondition() throws SQLException
  { return (String)_struct.getAttribute(9); }
  public void setWhenCondition(String value) throws SQLException
  { _struct.setAttribute(9, value); }
  /**
   * Runs the member procedure ADD_ACLS on the serialized form of this object and returns the
   * modified value as a new object. This object's own struct is not updated, so callers must keep
   * the return value. Example: a = a.addAcls(list) keeps the change, while a bare a.addAcls(list)
   * discards it.
   */
  public XsRealmConstraintType addAcls(XsNameList acls) throws SQLException
  {
    // Local alias bound as parameter :1, which the block both sends in and reads back after the
    // procedure has changed it.
    XsRealmConstraintType __jPt_this = this;
    try
    {
      // The context is resolved once per attempt through getConnectionContext, which may create
      // and cache it; the statement below runs on it.
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      // The Oracle execution context prepares, executes and closes the statement for this attempt.
      // A context without an execution context is handed to raiseNullExecCtx instead.
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // The first string is specific to this call site, and the retry below passes a different
        // one; the second is the block itself. Parameter :1 appears as the target of the
        // procedure, so it serves both as input and as the output read afterwards.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "0oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .ADD_ACLS(\n       :2  );\n      END;");
        // Output registration is done only when isNew reports a freshly prepared statement. This
        // relies on a reused statement still carrying the registration from the time it was new.
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        // Binding this object calls its toDatum with the statement's connection. That serializes
        // the struct and, when a context tied to another connection is held, releases it before
        // adopting the new connection.
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
        }
        // A null list is sent as a typed SQL NULL of SYS.XS$NAME_LIST instead of being passed to
        // setORAData.
        if (acls == null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(2, (ORAData) acls);
        }
        // Executes the block. The changed value in :1 is then read through this class's factory,
        // which builds a new instance carrying the STRUCT's connection.
        __jPt_execCtx.oracleExecuteUpdate();
        // The cast holds because the registered factory is an instance of this class and its
        // create returns this class or null.
        return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
      } finally {
        // Closing in finally runs on success and failure alike, before the catch below decides
        // whether to retry.
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      // retry once on a fresh connection when a data source is available
      try {
        // The execution context is closed again and the connection dropped. Without a data source,
        // closeConnection leaves connections supplied by the caller open, and the throw below ends
        // the method.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // This throw is caught by the inner catch at the end, which closes the execution context
        // once more and rethrows the same exception, so the caller sees the first failure in both
        // paths.
        if (__dataSource == null) throw __jPt_sqlException;
        // closeConnection has just cleared __tx and __onn, so this builds a new context around a
        // fresh connection taken from the data source.
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          // The second attempt repeats the same block, bindings and result conversion under its
          // own call-site string.
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "1oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .ADD_ACLS(\n       :2  );\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
          }
          if (acls == null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(2, (ORAData) acls);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        // A failure while closing is swallowed so it cannot replace the exception being rethrown.
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        // The exception from the first attempt is rethrown, not the one from the retry, so the
        // reported cause is always the original failure.
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Overload of addAcls that passes a single name instead of a list. The block text is the same as
   * in the list version; only the bind of :2 differs. The returned object carries the change, and
   * this object keeps its old struct.
   */
  public XsRealmConstraintType addAcls(String acl) throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // Same block text as the list overload but under a separate call-site string, so the two
        // binding shapes do not share a prepared statement.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "2oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .ADD_ACLS(\n       :2  );\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
        }
        ((OracleCallableStatement) __jPt_stmt).setString(2, acl);
        // acl was bound just above with setString, with no separate typed-NULL branch such as the
        // list overload has.
        __jPt_execCtx.oracleExecuteUpdate();
        return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      // Recovery follows the same sequence as in the list overload: close the execution context,
      // drop the connection, and retry on a fresh data-source connection only when one is
      // configured.
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a data source the method ends here, and the inner catch rethrows this same
        // exception.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "3oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .ADD_ACLS(\n       :2  );\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
          }
          ((OracleCallableStatement) __jPt_stmt).setString(2, acl);
          __jPt_execCtx.oracleExecuteUpdate();
          return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        // Only the exception from the first attempt leaves this method; one thrown during the
        // retry is dropped.
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Calls the member procedure ADD_KEYS with a key list and returns the modified value as a new
   * object. This object is unchanged, so the result must be kept by the caller.
   */
  public XsRealmConstraintType addKeys(XsKeyList keys) throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // :1 is the object being changed and :2 the list of keys to add; the block has no return
        // value apart from the updated :1.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "4oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .ADD_KEYS(\n       :2  );\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
        }
        // A null list becomes a typed NULL of SYS.XS$KEY_LIST bound as ARRAY, matching the
        // collection type of struct slot 8.
        if (keys == null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.ARRAY, "SYS.XS$KEY_LIST");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(2, (ORAData) keys);
        }
        __jPt_execCtx.oracleExecuteUpdate();
        // The returned object is built by this class's factory from the updated :1, so it reflects
        // any changes ADD_KEYS made across all ten attributes.
        return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      // A failed call is retried once only when a data source is set, with the same rule that the
      // first exception is the one rethrown.
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "5oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .ADD_KEYS(\n       :2  );\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
          }
          if (keys == null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.ARRAY, "SYS.XS$KEY_LIST");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(2, (ORAData) keys);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Single-key overload of ADD_KEYS. The block text matches the list form, but :2 is bound as a
   * STRUCT of SYS.XS$KEY_TYPE instead of an ARRAY.
   */
  public XsRealmConstraintType addKeys(XsKeyType key) throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // This call site, and its retry below, carry their own strings, separate from the list
        // overload's, because :2 has a different SQL type here.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "6oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .ADD_KEYS(\n       :2  );\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
        }
        // The key object is bound through its ORAData conversion, or as a typed NULL STRUCT when
        // key is null.
        if (key == null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(2, (ORAData) key);
        }
        __jPt_execCtx.oracleExecuteUpdate();
        // The result is a new instance; neither this object nor key is modified on the Java side.
        return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // As in the other call methods, the retry depends solely on whether __dataSource is set
        // after closeConnection.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "7oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .ADD_KEYS(\n       :2  );\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
          }
          if (key == null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(2, (ORAData) key);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Reads the ACL list by calling the member function GET_ACLS on the serialized object, whereas
   * getAclList reads slot 2 locally without a round trip. Here this object is the input :2, and
   * the function result lands in :1.
   */
  public XsNameList getAcls() throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // The assignment form puts the function result into :1, so the bind positions are swapped
        // compared with the procedure-style methods above.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "8oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_ACLS();\n      END;");
        // The output is registered as an ARRAY of SYS.XS$NAME_LIST, so it is read below through
        // XsNameList's factory rather than this class's.
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
        }
        // This object is bound at position 2 here, serialized through toDatum just as in the
        // procedure-style methods.
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
        }
        __jPt_execCtx.oracleExecuteUpdate();
        // The list comes back as a separate object; this object's slot 2 is not updated with it.
        return (XsNameList) ((OracleCallableStatement) __jPt_stmt).getORAData(1, XsNameList.getORADataFactory());
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // The retry rule matches the other methods: it runs only when a data source is configured,
        // and any failure during it leads to rethrowing the first exception.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "9oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_ACLS();\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          return (XsNameList) ((OracleCallableStatement) __jPt_stmt).getORAData(1, XsNameList.getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Returns the VARCHAR result of the member function GET_DESCRIPTION evaluated on the serialized
   * object. getDescription, by contrast, reads slot 4 locally without a database call.
   */
  public String getDescriptionS() throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "10oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_DESCRIPTION();\n      END;");
        // Registered as VARCHAR and read back with getString, so no factory is involved in the
        // result.
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.VARCHAR);
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
        }
        __jPt_execCtx.oracleExecuteUpdate();
        // getString returns null when the function result is SQL NULL.
        return ((OracleCallableStatement) __jPt_stmt).getString(1);
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // If no data source is set, the original exception is rethrown through the inner catch.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "11oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_DESCRIPTION();\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.VARCHAR);
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          return ((OracleCallableStatement) __jPt_stmt).getString(1);
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Calls GET_KEYS and converts the returned SYS.XS$KEY_LIST array with XsKeyList's factory.
   * getKeyList, in contrast, reads slot 8 with no database call.
   */
  public XsKeyList getKeys() throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "12oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_KEYS();\n      END;");
        // ARRAY registration with the collection type name lets getORAData below hand the value to
        // XsKeyList's factory.
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.ARRAY, "SYS.XS$KEY_LIST");
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
        }
        __jPt_execCtx.oracleExecuteUpdate();
        // The conversion is done by XsKeyList's factory, not by the one held in _factory slot 8,
        // although both come from XsKeyList.getORADataFactory.
        return (XsKeyList) ((OracleCallableStatement) __jPt_stmt).getORAData(1, XsKeyList.getORADataFactory());
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a data source, the first exception is rethrown here.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "13oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_KEYS();\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.ARRAY, "SYS.XS$KEY_LIST");
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          return (XsKeyList) ((OracleCallableStatement) __jPt_stmt).getORAData(1, XsKeyList.getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Asks the member function GET_PARENT_OBJECT for its string result on the serialized object.
   * Slot 7 of this object, which getParentObject reads locally, is neither read nor updated.
   */
  public String getParentObjectS() throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // The function result is bound first, at :1, and the object at :2, the same layout as the
        // other read methods.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "14oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_PARENT_OBJECT();\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.VARCHAR);
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
        }
        __jPt_execCtx.oracleExecuteUpdate();
        // The string is returned as is, and null stands for a SQL NULL result.
        return ((OracleCallableStatement) __jPt_stmt).getString(1);
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a data source, the method ends by rethrowing the first exception.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "15oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_PARENT_OBJECT();\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.VARCHAR);
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          return ((OracleCallableStatement) __jPt_stmt).getString(1);
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Same shape as getParentObjectS but calls GET_PARENT_SCHEMA. The local counterpart,
   * getParentSchema, reads slot 6 without a round trip.
   */
  public String getParentSchemaS() throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // This call site's string differs from every other one in the class, including its own
        // retry below.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "16oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_PARENT_SCHEMA();\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.VARCHAR);
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
        }
        __jPt_execCtx.oracleExecuteUpdate();
        // A SQL NULL from the function comes back as a Java null.
        return ((OracleCallableStatement) __jPt_stmt).getString(1);
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Recovery is attempted only with a data source; otherwise the first exception goes to the
        // caller.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "17oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_PARENT_SCHEMA();\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.VARCHAR);
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          return ((OracleCallableStatement) __jPt_stmt).getString(1);
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Returns the VARCHAR result of GET_REALM for the serialized object. getRealm reads slot 1
   * locally and may hold a value the database function reports differently.
   */
  public String getRealmS() throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // Only the function's result is read; no attribute of this object is changed by the call.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "18oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_REALM();\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.VARCHAR);
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
        }
        __jPt_execCtx.oracleExecuteUpdate();
        // A SQL NULL result is returned as null.
        return ((OracleCallableStatement) __jPt_stmt).getString(1);
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // As elsewhere, a second attempt needs a configured data source.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "19oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_REALM();\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.VARCHAR);
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          return ((OracleCallableStatement) __jPt_stmt).getString(1);
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Returns GET_TYPE's NUMBER result as BigDecimal. No struct slot is read or written;
   * getRealmType is the local read of slot 0.
   */
  public BigDecimal getType() throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "20oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_TYPE();\n      END;");
        // NUMBER registration keeps the result numeric, so it can be read as BigDecimal below
        // without string conversion.
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.NUMBER);
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
        }
        __jPt_execCtx.oracleExecuteUpdate();
        // getBigDecimal keeps the full NUMBER precision and returns null for SQL NULL. The boolean
        // methods below cannot do that and have to reject NULL explicitly.
        return ((OracleCallableStatement) __jPt_stmt).getBigDecimal(1);
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // The retry is skipped when no data source is configured, and the first exception is
        // rethrown.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "21oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_TYPE();\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.NUMBER);
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          return ((OracleCallableStatement) __jPt_stmt).getBigDecimal(1);
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Returns GET_WHEN_CONDITION's string result for the serialized object, whereas getWhenCondition
   * reads slot 9 locally.
   */
  public String getWhenConditionS() throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // The function takes no arguments besides the object itself, bound at :2.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "22oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_WHEN_CONDITION();\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.VARCHAR);
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
        }
        __jPt_execCtx.oracleExecuteUpdate();
        // A SQL NULL comes back as a Java null.
        return ((OracleCallableStatement) __jPt_stmt).getString(1);
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a data source there is no second attempt; the first exception is rethrown.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "23oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_WHEN_CONDITION();\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.VARCHAR);
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          return ((OracleCallableStatement) __jPt_stmt).getString(1);
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Asks the member function IS_DYNAMIC_REALM. Its PL/SQL BOOLEAN is wrapped in
   * SYS.SQLJUTL.BOOL2INT so it crosses JDBC as a number, registered as BIT and read with
   * getBoolean.
   */
  public boolean isDynamicRealm() throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // BOOL2INT is applied inside the block because the result has to leave PL/SQL through a
        // bind variable, and the value is registered as BIT below.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "24oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_DYNAMIC_REALM());\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.BIT);
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
        }
        __jPt_execCtx.oracleExecuteUpdate();
        // getBoolean returns false for SQL NULL, so wasNull is checked next to tell a NULL result
        // apart from a real false.
        boolean __jPt_result = ((OracleCallableStatement) __jPt_stmt).getBoolean(1);
        // The primitive return type has no NULL, so a NULL result is raised as SQLNullException
        // rather than reported as false.
        if (((OracleCallableStatement) __jPt_stmt).wasNull()) 
          throw new SQLNullException();
        return __jPt_result;
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // The same retry rule as the other methods applies here, including after a NULL result if
        // SQLNullException is a SQLException.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "25oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_DYNAMIC_REALM());\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.BIT);
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          boolean __jPt_result = ((OracleCallableStatement) __jPt_stmt).getBoolean(1);
          if (((OracleCallableStatement) __jPt_stmt).wasNull()) 
            throw new SQLNullException();
          return __jPt_result;
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Same conversion as isDynamicRealm, applied to IS_PARAMETERIZED_REALM. getParameterized, in
   * contrast, returns the raw Integer from slot 5 without asking the database.
   */
  public boolean isParameterizedRealm() throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // Own call-site string; the block text differs from isDynamicRealm only in the function
        // name.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "26oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_PARAMETERIZED_REALM());\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.BIT);
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
        }
        __jPt_execCtx.oracleExecuteUpdate();
        boolean __jPt_result = ((OracleCallableStatement) __jPt_stmt).getBoolean(1);
        // A NULL function result is rejected here, as in isDynamicRealm, rather than reported as
        // false.
        if (((OracleCallableStatement) __jPt_stmt).wasNull()) 
          throw new SQLNullException();
        return __jPt_result;
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // A second attempt needs a data source; without one, the first exception is rethrown.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "27oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_PARAMETERIZED_REALM());\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.BIT);
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          boolean __jPt_result = ((OracleCallableStatement) __jPt_stmt).getBoolean(1);
          if (((OracleCallableStatement) __jPt_stmt).wasNull()) 
            throw new SQLNullException();
          return __jPt_result;
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Same conversion as the other boolean methods, applied to IS_STATIC_REALM. getIsStatic instead
   * returns slot 3 as an Integer with no database call.
   */
  public boolean isStaticRealm() throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // BOOL2INT wraps the function result so it can be registered as BIT and read with
        // getBoolean.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "28oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_STATIC_REALM());\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.BIT);
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
        }
        __jPt_execCtx.oracleExecuteUpdate();
        boolean __jPt_result = ((OracleCallableStatement) __jPt_stmt).getBoolean(1);
        // wasNull separates a NULL result, raised as SQLNullException, from a real false.
        if (((OracleCallableStatement) __jPt_stmt).wasNull()) 
          throw new SQLNullException();
        return __jPt_result;
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a data source the method ends by rethrowing the first exception.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "29oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_STATIC_REALM());\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.BIT);
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(2, __jPt_this);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          boolean __jPt_result = ((OracleCallableStatement) __jPt_stmt).getBoolean(1);
          if (((OracleCallableStatement) __jPt_stmt).wasNull()) 
            throw new SQLNullException();
          return __jPt_result;
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Calls the member procedure SET_ACLS and returns the changed value as a new object. Unlike
   * setAclList, which writes slot 2 locally, this routes the change through the database, and it
   * still leaves this object's struct as it was.
   */
  public XsRealmConstraintType setAcls(XsNameList acls) throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // :1 is the object changed in place by SET_ACLS and read back afterwards; :2 is the new
        // list.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "30oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_ACLS(\n       :2  );\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
        }
        // A null list is bound as a typed NULL of SYS.XS$NAME_LIST, leaving it to SET_ACLS how a
        // NULL list is treated.
        if (acls == null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(2, (ORAData) acls);
        }
        __jPt_execCtx.oracleExecuteUpdate();
        // The result is converted by this class's factory into a new instance carrying the
        // STRUCT's connection.
        return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a data source the first exception is rethrown; with one, the block runs once
        // more on a fresh connection.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "31oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_ACLS(\n       :2  );\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
          }
          if (acls == null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(2, (ORAData) acls);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Calls SET_DESCRIPTION and returns the changed value as a new object. setDescription, by
   * contrast, edits slot 4 locally with no database call, and this method leaves this object's
   * struct untouched.
   */
  public XsRealmConstraintType setDescriptionXS(String description) throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // Named notation DESCRIPTION => :2 matches the argument by parameter name rather than
        // position.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "32oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_DESCRIPTION(\n      DESCRIPTION =>  :2  );\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
        }
        ((OracleCallableStatement) __jPt_stmt).setString(2, description);
        // description was bound with setString just above, with no separate typed-NULL branch for
        // null input.
        __jPt_execCtx.oracleExecuteUpdate();
        return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // The second attempt happens only when a data source is configured.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "33oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_DESCRIPTION(\n      DESCRIPTION =>  :2  );\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
          }
          ((OracleCallableStatement) __jPt_stmt).setString(2, description);
          __jPt_execCtx.oracleExecuteUpdate();
          return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Calls SET_DYNAMIC, which takes no argument, so only :1 is bound. The returned object reflects
   * whatever the procedure changed, while this object is not modified.
   */
  public XsRealmConstraintType setDynamic() throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // Only one placeholder appears in the block, so there is nothing to bind beyond the object
        // itself.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "34oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_DYNAMIC();\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
        }
        // The updated :1 is read back as a new instance of this class.
        __jPt_execCtx.oracleExecuteUpdate();
        return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // As elsewhere, the retry requires a data source; otherwise the first failure is rethrown.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "35oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_DYNAMIC();\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Calls SET_KEYS with a key list and returns the changed value as a new object. setKeyList, in
   * contrast, writes slot 8 locally without a database call.
   */
  public XsRealmConstraintType setKeys(XsKeyList keys) throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // :1 carries the object in and out, and :2 carries the new list.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "36oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_KEYS(\n       :2  );\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
        }
        // A null list is bound as a typed NULL of SYS.XS$KEY_LIST.
        if (keys == null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.ARRAY, "SYS.XS$KEY_LIST");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(2, (ORAData) keys);
        }
        __jPt_execCtx.oracleExecuteUpdate();
        // The returned instance comes from this class's factory; this object keeps its previous
        // keys.
        return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a data source there is no retry, and the first exception is rethrown.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "37oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_KEYS(\n       :2  );\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
          }
          if (keys == null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(2, OracleTypes.ARRAY, "SYS.XS$KEY_LIST");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(2, (ORAData) keys);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Calls SET_PARENT_OBJECT with the name given, using named notation, and returns the changed
   * value as a new object. The local setter setParentObject writes slot 7 without a database call.
   */
  public XsRealmConstraintType setParentObjectXS(String parentObject) throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // PARENT_OBJECT => :2 matches the argument by name.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "38oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_PARENT_OBJECT(\n      PARENT_OBJECT =>  :2  );\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
        }
        ((OracleCallableStatement) __jPt_stmt).setString(2, parentObject);
        __jPt_execCtx.oracleExecuteUpdate();
        // Conversion through this class's factory yields a new object; this one is unchanged.
        return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // The retry runs only when a data source is configured.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "39oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_PARENT_OBJECT(\n      PARENT_OBJECT =>  :2  );\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
          }
          ((OracleCallableStatement) __jPt_stmt).setString(2, parentObject);
          __jPt_execCtx.oracleExecuteUpdate();
          return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Calls SET_PARENT_SCHEMA by named notation and returns the changed value as a new object;
   * setParentSchema is the local-only write of slot 6.
   */
  public XsRealmConstraintType setParentSchemaXS(String parentSchema) throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // PARENT_SCHEMA => :2 binds the string by parameter name.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "40oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_PARENT_SCHEMA(\n      PARENT_SCHEMA =>  :2  );\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
        }
        ((OracleCallableStatement) __jPt_stmt).setString(2, parentSchema);
        __jPt_execCtx.oracleExecuteUpdate();
        // The new instance holds the result; this object's slot 6 keeps its old value.
        return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // A second attempt requires a data source; otherwise the first exception goes to the
        // caller.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "41oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_PARENT_SCHEMA(\n      PARENT_SCHEMA =>  :2  );\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
          }
          ((OracleCallableStatement) __jPt_stmt).setString(2, parentSchema);
          __jPt_execCtx.oracleExecuteUpdate();
          return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Calls SET_REALM by named notation and returns the changed value as a new object, while
   * setRealm only writes slot 1 locally.
   */
  public XsRealmConstraintType setRealmXS(String realm) throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // REALM => :2 binds the string by parameter name.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "42oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_REALM(\n      REALM =>  :2  );\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
        }
        ((OracleCallableStatement) __jPt_stmt).setString(2, realm);
        __jPt_execCtx.oracleExecuteUpdate();
        // The result is a separate object built by this class's factory.
        return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // The retry rule is the same as in the other methods.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "43oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_REALM(\n      REALM =>  :2  );\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
          }
          ((OracleCallableStatement) __jPt_stmt).setString(2, realm);
          __jPt_execCtx.oracleExecuteUpdate();
          return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Calls SET_STATIC, which takes no argument, so only the object at :1 is bound. The changed
   * value comes back as a new object and this one is left as it was.
   */
  public XsRealmConstraintType setStatic() throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // A single placeholder appears in the block, used both to send the object and to receive
        // it back.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "44oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_STATIC();\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
        }
        __jPt_execCtx.oracleExecuteUpdate();
        // The new object reflects the procedure's changes; reading getIsStatic on this object
        // still shows the old slot 3.
        return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a data source the first exception is rethrown.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "45oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_STATIC();\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
          }
          __jPt_execCtx.oracleExecuteUpdate();
          return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Calls SET_WHEN_CONDITION by named notation and returns the changed value as a new object;
   * setWhenCondition writes slot 9 locally with no database call.
   */
  public XsRealmConstraintType setWhenConditionXS(String whenCondition) throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // WHEN_CONDITION => :2 binds the string by parameter name.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "46oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_WHEN_CONDITION(\n      WHEN_CONDITION =>  :2  );\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        if (__jPt_this==null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
        }
        ((OracleCallableStatement) __jPt_stmt).setString(2, whenCondition);
        __jPt_execCtx.oracleExecuteUpdate();
        // The returned instance carries the result; this object is not updated.
        return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // This is the last method with the shared recovery pattern for member routines; here too
        // the retry depends only on __dataSource.
        if (__dataSource == null) throw __jPt_sqlException;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "47oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1  .SET_WHEN_CONDITION(\n      WHEN_CONDITION =>  :2  );\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          if (__jPt_this==null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(1, __jPt_this);
          }
          ((OracleCallableStatement) __jPt_stmt).setString(2, whenCondition);
          __jPt_execCtx.oracleExecuteUpdate();
          return (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Builds a value with the four-argument database constructor XS$REALM_CONSTRAINT_TYPE (parent
   * schema, parent object, key list, when condition) and returns it. This object is not bound at
   * all; only its connection state is used. After success frm[0] receives this object, so frm must
   * be non-null with at least one slot.
   */
  public XsRealmConstraintType xsRealmConstraintType(String parentSchema, String parentObject, XsKeyList keyList, String whenCondition, XsRealmConstraintType[] frm) throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      XsRealmConstraintType __jPt_result;
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // Parameters :2 to :5 follow the constructor's argument order, and :1 receives the new
        // STRUCT.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "48oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   := XS$REALM_CONSTRAINT_TYPE(\n       :2  ,\n       :3  ,\n       :4  ,\n       :5  );\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        ((OracleCallableStatement) __jPt_stmt).setString(2, parentSchema);
        ((OracleCallableStatement) __jPt_stmt).setString(3, parentObject);
        // A null key list is bound as a typed NULL of SYS.XS$KEY_LIST; the two strings before it
        // and the condition after it go through setString.
        if (keyList == null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(4, OracleTypes.ARRAY, "SYS.XS$KEY_LIST");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(4, (ORAData) keyList);
        }
        ((OracleCallableStatement) __jPt_stmt).setString(5, whenCondition);
        __jPt_execCtx.oracleExecuteUpdate();
        // The result is stored rather than returned here, so the finally block closes the
        // execution context before frm is written.
        __jPt_result = (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
      // frm[0] is written only on success and after the execution context is closed. A null or
      // empty frm throws a runtime exception that the SQLException handler does not catch, so no
      // retry follows.
      frm[0] = __jPt_this;
      return __jPt_result;
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // The retry path is entered only on SQLException and repeats the constructor call once on
        // a fresh data-source connection.
        if (__dataSource == null) throw __jPt_sqlException;
        XsRealmConstraintType __jPt_result;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "49oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   := XS$REALM_CONSTRAINT_TYPE(\n       :2  ,\n       :3  ,\n       :4  ,\n       :5  );\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          ((OracleCallableStatement) __jPt_stmt).setString(2, parentSchema);
          ((OracleCallableStatement) __jPt_stmt).setString(3, parentObject);
          if (keyList == null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(4, OracleTypes.ARRAY, "SYS.XS$KEY_LIST");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(4, (ORAData) keyList);
          }
          ((OracleCallableStatement) __jPt_stmt).setString(5, whenCondition);
          __jPt_execCtx.oracleExecuteUpdate();
          __jPt_result = (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
        // On the retry path frm[0] is likewise set only after the second attempt succeeds.
        frm[0] = __jPt_this;
        return __jPt_result;
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Two-argument constructor form taking a realm string and a Java boolean. SYS.SQLJUTL.INT2BOOL
   * turns the bound value into a PL/SQL BOOLEAN, mirroring BOOL2INT in the is methods. As with the
   * other constructor forms, this object is only the source of the connection and is written to
   * frm[0] on success.
   */
  public XsRealmConstraintType xsRealmConstraintType(String realm, boolean isStatic, XsRealmConstraintType[] frm) throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      XsRealmConstraintType __jPt_result;
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // INT2BOOL sits inside the block because :3 is bound from Java with setBoolean and has to
        // become a BOOLEAN before reaching the constructor.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "50oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   := XS$REALM_CONSTRAINT_TYPE(\n       :2  ,\n      SYS.SQLJUTL.INT2BOOL( :3  ));\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        ((OracleCallableStatement) __jPt_stmt).setString(2, realm);
        ((OracleCallableStatement) __jPt_stmt).setBoolean(3, isStatic);
        __jPt_execCtx.oracleExecuteUpdate();
        // The new value comes back through this class's factory as a separate instance.
        __jPt_result = (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
      // frm[0] again receives this object rather than the result.
      frm[0] = __jPt_this;
      return __jPt_result;
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a data source the first exception is rethrown, and frm is left unchanged.
        if (__dataSource == null) throw __jPt_sqlException;
        XsRealmConstraintType __jPt_result;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "51oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   := XS$REALM_CONSTRAINT_TYPE(\n       :2  ,\n      SYS.SQLJUTL.INT2BOOL( :3  ));\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          ((OracleCallableStatement) __jPt_stmt).setString(2, realm);
          ((OracleCallableStatement) __jPt_stmt).setBoolean(3, isStatic);
          __jPt_execCtx.oracleExecuteUpdate();
          __jPt_result = (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
        frm[0] = __jPt_this;
        return __jPt_result;
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        throw __jPt_sqlException;
      }
    }
  }
  /**
   * Constructor form with realm, ACL list, static flag and description. The list is bound as an
   * ARRAY or typed NULL, and the boolean passes through INT2BOOL. This object contributes only its
   * connection and is placed in frm[0] on success.
   */
  public XsRealmConstraintType xsRealmConstraintType(String realm, XsNameList aclList, boolean isStatic, String description, XsRealmConstraintType[] frm) throws SQLException
  {
    XsRealmConstraintType __jPt_this = this;
    try
    {
      XsRealmConstraintType __jPt_result;
      DefaultContext __jPt_ctx = getConnectionContext();
      if (__jPt_ctx==null)
        RuntimeRefErrors.raise_NULL_CONN_CTX(); 
      ExecutionContext.OracleContext __jPt_execCtx =
        (__jPt_ctx.getExecutionContext()==null ?
          ExecutionContext.raiseNullExecCtx() :
          __jPt_ctx.getExecutionContext().getOracleContext());
      try {
        // The argument order :2 to :5 is realm, list, flag and description; :1 receives the
        // constructed STRUCT.
        java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "52oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   := XS$REALM_CONSTRAINT_TYPE(\n       :2  ,\n       :3  ,\n      SYS.SQLJUTL.INT2BOOL( :4  ),\n       :5  );\n      END;");
        if (__jPt_execCtx.isNew()) {
          ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        ((OracleCallableStatement) __jPt_stmt).setString(2, realm);
        // A null list becomes a typed NULL of SYS.XS$NAME_LIST instead of reaching setORAData.
        if (aclList == null) {
          ((OracleCallableStatement) __jPt_stmt).setNull(3, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
        }
        else
        {
          ((OracleCallableStatement) __jPt_stmt).setORAData(3, (ORAData) aclList);
        }
        ((OracleCallableStatement) __jPt_stmt).setBoolean(4, isStatic);
        ((OracleCallableStatement) __jPt_stmt).setString(5, description);
        __jPt_execCtx.oracleExecuteUpdate();
        // The result is held until the finally block has closed the execution context.
        __jPt_result = (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
      } finally {
        __jPt_execCtx.oracleClose(); 
      }
      // Written only after a successful call, so on failure frm keeps whatever it held before.
      frm[0] = __jPt_this;
      return __jPt_result;
    }
    catch (SQLException __jPt_sqlException)
    {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a data source the method rethrows the first exception, as every call method in
        // this class does.
        if (__dataSource == null) throw __jPt_sqlException;
        XsRealmConstraintType __jPt_result;
        DefaultContext __jPt_ctx = getConnectionContext();
        if (__jPt_ctx==null)
          RuntimeRefErrors.raise_NULL_CONN_CTX(); 
        ExecutionContext.OracleContext __jPt_execCtx =
          (__jPt_ctx.getExecutionContext()==null ?
            ExecutionContext.raiseNullExecCtx() :
            __jPt_ctx.getExecutionContext().getOracleContext());
        try {
          java.sql.PreparedStatement __jPt_stmt = __jPt_execCtx.prepareOracleCall(__jPt_ctx, "53oracle.olap.app.security.jpubgen12102.XsRealmConstraintType", "BEGIN\n       :1   := XS$REALM_CONSTRAINT_TYPE(\n       :2  ,\n       :3  ,\n      SYS.SQLJUTL.INT2BOOL( :4  ),\n       :5  );\n      END;");
          if (__jPt_execCtx.isNew()) {
            ((OracleCallableStatement) __jPt_stmt).registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          ((OracleCallableStatement) __jPt_stmt).setString(2, realm);
          if (aclList == null) {
            ((OracleCallableStatement) __jPt_stmt).setNull(3, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
          }
          else
          {
            ((OracleCallableStatement) __jPt_stmt).setORAData(3, (ORAData) aclList);
          }
          ((OracleCallableStatement) __jPt_stmt).setBoolean(4, isStatic);
          ((OracleCallableStatement) __jPt_stmt).setString(5, description);
          __jPt_execCtx.oracleExecuteUpdate();
          __jPt_result = (XsRealmConstraintType) ((OracleCallableStatement) __jPt_stmt).getORAData(1, getORADataFactory());
        } finally {
          __jPt_execCtx.oracleClose(); 
        }
        // On the retry path frm[0] is set only once the second attempt has produced a result.
        frm[0] = __jPt_this;
        return __jPt_result;
      } catch (SQLException __jPt_retryException) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException __jPt_closeException) {
        }
        // The original failure, not the retry's, is what the caller receives.
        throw __jPt_sqlException;
      }
    }
  }

}
