/*
 * Maps the database object type SYS.XS$REALM_CONSTRAINT_TYPE to a Java object whose nine
 * attributes live in a MutableStruct. Local typed accessors read and write that struct by
 * attribute index. The same class is the ORADataFactory the JDBC driver uses to turn a fetched
 * STRUCT into an instance, and the ORAData the driver asks for a Datum when an instance is bound.
 * The database methods each run one PL/SQL block on the context from getConnectionContext, which
 * draws in turn on a set connection, a set SQLJ context, a DataSource or the default context.
 * Member-procedure calls bind this object IN OUT and return the changed copy as a new instance.
 */
package oracle.olap.awm.util;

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
 * Implementing both interfaces lets one shared instance, handed out by getORADataFactory, build
 * new objects from fetched STRUCT values, while every instance can also be bound as a statement
 * parameter.
 */
public class XsRealmConstraintType implements ORAData, ORADataFactory
{
  /**
   * The same type name is also written out literally in toDatum and in the registerOutParameter
   * and setNull calls below, so renaming the type means editing every one of those strings too.
   */
  public static final String _SQL_NAME = "SYS.XS$REALM_CONSTRAINT_TYPE";
  /**
   * Declares values of this type as object STRUCTs, the same type code used below when the object
   * is registered as an IN OUT parameter.
   */
  public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

  /**
   * Connection of this instance. getConnection prefers it over every other source, and toDatum and
   * create overwrite it with the connection the object was last bound on or fetched from.
   */
  protected Connection __onn = null;
  /**
   * Only this source can open a new connection. The retry path in each database method runs only
   * while it is non-null, and release clears it.
   */
  protected DataSource __dataSource = null;
  /**
   * Calling release before storing the DataSource drops any earlier connection and context, so the
   * next getConnection opens a connection from the new DataSource instead of reusing an older one.
   */
  public void setDataSource(DataSource __ds) throws SQLException
  { release(); __dataSource = __ds;}

  /**
   * Looks the name up under java:comp/env/ through a reflectively created
   * javax.naming.InitialContext, so a name such as jdbc/realm resolves to
   * java:comp/env/jdbc/realm. Any failure is rethrown as a SQLException that carries the name and
   * the cause's message but not the cause itself. Failures include a missing naming class, a
   * failed lookup, or a result that is not a DataSource (a ClassCastException).
   */
  public void setDataSourceLocation(String __name) throws SQLException
  {
    try
    {
      Class __jncdCls = Class.forName("javax.naming.InitialContext");
      Object __ic = __jncdCls.newInstance();
      setDataSource((DataSource)(__jncdCls.getMethod("lookup", new Class[]{String.class})).invoke(__ic, new Object[]{"java:comp/env/"+__name}));
    }
    catch (Exception e)
    { throw new SQLException("Error initializing DataSource at "+__name+": "+e.getMessage()); }
  }

  /**
   * Resolves a connection in a fixed order: the cached __onn, then the connection of the SQLJ
   * context __tx, then a new connection from __dataSource. A DataSource connection is cached in
   * __onn so later calls reuse it. With none of these set it returns null, which
   * getConnectionContext treats as a request for the default context.
   */
  public Connection getConnection() throws SQLException
  { 
    if (__onn != null) return __onn;
    else if (__tx != null) {
        return __tx.getConnection();
    } else {
      if (__dataSource != null) __onn = __dataSource.getConnection();
      return __onn; 
    }
  }

  /**
   * Closes the SQLJ context with close(false), which leaves the underlying JDBC connection open,
   * but only when both a context and a connection are held. It then forgets all three sources.
   * Because __dataSource is cleared too, any path that calls release turns off the retry path
   * until a DataSource is set again.
   */
  public void release() throws SQLException {
      if (__tx != null && __onn != null)
          __tx.close(false);
      __onn = null;
      __tx = null;
      __dataSource = null; 
  }
  
  /**
   * This method allows the caller to clean up the JDBC connection used by this object.
   * It only has an effect if a DataSource is defined.
   */
   public void closeConnection() {
        // Only a DataSource-backed object closes anything here. Objects built on a given
        // Connection or DefaultContext keep both open, because their owner supplied them.
        if(__dataSource != null){
      // Each close sits in its own try with errors ignored, so a failing connection close still
      // lets the context close. Both references are then cleared while __dataSource stays, so the
      // next getConnectionContext builds a new context on a fresh connection.
      try { if (__onn != null) __onn.close();} catch (SQLException e) {}
      try { if (__tx != null) __tx.close();} catch (SQLException e) {}
      __onn = null;
      __tx = null;
    }
  }

   /**
    * SQLJ context that every database method runs on. getConnectionContext fills it lazily, and
    * the no-arg and DefaultContext constructors set it directly.
    */
   protected DefaultContext __tx = null;
  public void setConnectionContext(DefaultContext __ctx) throws SQLException
    {
    // Releasing first clears any connection and DataSource, so afterwards every database method
    // runs on the given context and a failed call is not retried.
    release();
    __tx = __ctx;
  }

  public DefaultContext getConnectionContext() throws SQLException
    {
    // Builds the context once and caches it. With no connection available it falls back to
    // DefaultContext.getDefaultContext(); if that is null, the database methods raise
    // NULL_CONN_CTX. Otherwise it wraps the connection in a new DefaultContext. The second
    // getConnection call in the else branch returns the __onn cached by the first call, so no
    // second DataSource connection is opened.
    if (__tx == null)
      if (getConnection() == null)
        __tx = DefaultContext.getDefaultContext();
      else __tx = new DefaultContext(getConnection());
    return __tx;
  }

  /**
   * Holds the nine attribute values by position. The local getters and setters index into it,
   * toDatum serializes it, and setValueFrom can make two objects share one instance.
   */
  protected MutableStruct _struct;

  /**
   * JDBC type codes from java.sql.Types for attributes 0 to 8 in order: NUMERIC for the BigDecimal
   * at 0, VARCHAR for the strings at 1, 5, 6 and 8, ARRAY for the lists at 2 and 7, and INTEGER
   * for the Integer values at 3 and 4. The order must match both the database type's attribute
   * order and the indexes the accessors use.
   */
  protected static int[] _sqlType = { 2,12,
  2003,4,4,12,12,2003,12, };
  /**
   * One slot per attribute. Only the two collection attributes, at 2 and 7, get factories, so
   * MutableStruct can build XsNameList and XsKeyList objects from fetched arrays. The null slots
   * leave scalar values to default conversion.
   */
  protected static ORADataFactory[] _factory = new ORADataFactory[9];
  static {
    _factory[2] = XsNameList.getORADataFactory();
    _factory[7] = XsKeyList.getORADataFactory();
  }
  /**
   * Static initializers run in source order, so this instance is built only after _sqlType and
   * _factory are filled. Declared above them, its struct would receive null arrays. Building it
   * also calls DefaultContext.getDefaultContext() during class initialization.
   */
  protected static final XsRealmConstraintType _XsRealmConstraintTypeFactory = new XsRealmConstraintType();
  public static ORADataFactory getORADataFactory() { return _XsRealmConstraintTypeFactory; }

  /* constructors */
  protected void _init_struct(boolean init)
  {
    // Every constructor passes true, so each new object starts with nine null attributes. create
    // then replaces that empty struct with one built over a fetched STRUCT.
    if (init) _struct = new MutableStruct(new Object[9], _sqlType, _factory);
  }

  public XsRealmConstraintType()
  {
    _init_struct(true);
    // Ties the object to the process default context, so its database calls use it unless a
    // connection, context or DataSource is set later. create also uses this constructor for every
    // fetched value.
    __tx = DefaultContext.getDefaultContext();
  }

  public XsRealmConstraintType(DefaultContext __ctx)
  {
    _init_struct(true);
    // Uses the given context directly and stores neither a connection nor a DataSource, so a
    // failing database call is rethrown without a retry.
    __tx = __ctx;
  }

  public XsRealmConstraintType(Connection __onn)
  {
    _init_struct(true);
    // Stores only the connection, leaving __tx null. getConnectionContext wraps the connection in
    // a new DefaultContext on the first database call.
    this.__onn = __onn;
  }

  /**
   * Writes the nine attributes in struct order through the local setters without touching the
   * database, and null arguments become null attributes. __tx, __onn and __dataSource stay null,
   * so the first database call falls back to the default context unless a source is set first.
   */
  public XsRealmConstraintType(BigDecimal realmType, String realm, XsNameList aclList, Integer isStatic, Integer parameterized, String parentSchema, String parentObject, XsKeyList keyList, String whenCondition) throws SQLException
  {
    _init_struct(true);
    setRealmType(realmType);
    setRealm(realm);
    setAclList(aclList);
    setIsStatic(isStatic);
    setParameterized(parameterized);
    setParentSchema(parentSchema);
    setParentObject(parentObject);
    setKeyList(keyList);
    setWhenCondition(whenCondition);
  }

  /* ORAData interface */
  public Datum toDatum(Connection c) throws SQLException
    {
    // The driver calls this when the object is bound. If a context is held and the binding
    // connection differs from __onn, release runs first and clears __tx and __dataSource too.
    // Example: a no-arg object (__tx set, __onn null) bound on connection c is released, then gets
    // __onn = c, so later calls resolve through c instead of the default context.
    if (__tx != null && __onn != c) release();
    __onn = c;
    // Serializes the current attribute values as a STRUCT of the database type on connection c.
    // Binding therefore sends whatever the local setters last stored.
    return _struct.toDatum(c, "SYS.XS$REALM_CONSTRAINT_TYPE");
  }

  /* ORADataFactory interface */
  public ORAData create(Datum __d, int sqlType) throws SQLException
  { 
    // Entry point the driver uses when converting a fetched value. It builds a new instance each
    // time, or returns null for a SQL NULL datum.
    return create(null, __d, sqlType);
  }

  protected ORAData create(XsRealmConstraintType __o, Datum __d, int sqlType) throws SQLException
  { 
    // A SQL NULL yields a null Java reference. A supplied target object is released first so it
    // does not keep its old connection state.
    if (__d == null) {
      if (__o != null) __o.release(); 
      return null;
    }
    // Without a target a fresh object is built, which holds the default context in __tx. Its empty
    // struct is replaced at once by one wrapping the fetched STRUCT; a datum that is not a STRUCT
    // fails the cast here. __onn is taken from the STRUCT, but database calls still go through
    // __tx until a bind on another connection releases it.
    if (__o == null) __o = new XsRealmConstraintType();
    __o._struct = new MutableStruct((STRUCT) __d, _sqlType, _factory);
    __o.__onn = ((STRUCT) __d).getJavaSqlConnection();
    return __o;
  }
  /**
   * Makes this object a view of __o, context first and value second. The value step shares __o's
   * struct instead of copying it, so a local setter on either object afterwards changes both.
   */
  public void setFrom(XsRealmConstraintType __o) throws SQLException
    { setContextFrom(__o); setValueFrom(__o); }
  /**
   * Releases this object's own state, then copies __tx and __onn. __dataSource is not copied and
   * stays cleared by release, so database calls on this object are no longer retried.
   */
  protected void setContextFrom(XsRealmConstraintType __o) throws SQLException
    { release(); __tx = __o.__tx; __onn = __o.__onn; }
  protected void setValueFrom(XsRealmConstraintType __o)
    { _struct = __o._struct;}

  /**
   * The local getters and setters work only on the cached struct and make no database round trip.
   * Their values reach the server only when the object is bound, as the database methods below do.
   * Attribute 0 is the NUMERIC attribute, read as BigDecimal; getType instead asks the database.
   */
  public BigDecimal getRealmType() throws SQLException
  {
    return (BigDecimal)_struct.getAttribute(0);
  }

  /**
   * Changes only this object's struct and, after setFrom, any object sharing that struct.
   */
  public void setRealmType(BigDecimal realmType) throws SQLException
  {
    _struct.setAttribute(0, realmType);
  }

  public String getRealm() throws SQLException
  {
    return (String)_struct.getAttribute(1);
  }

  public void setRealm(String realm) throws SQLException
  {
    _struct.setAttribute(1, realm);
  }

  /**
   * Returns the collection built by the XsNameList factory registered at slot 2 when the value
   * came from a fetched STRUCT.
   */
  public XsNameList getAclList() throws SQLException
  {
    return (XsNameList)_struct.getAttribute(2);
  }

  public void setAclList(XsNameList aclList) throws SQLException
  {
    _struct.setAttribute(2, aclList);
  }

  /**
   * Attributes 3 and 4 are held as Integer objects, which leaves room for null. isStaticRealm and
   * isParameterizedRealm ask the database instead of reading these values.
   */
  public Integer getIsStatic() throws SQLException
  {
    return (Integer)_struct.getAttribute(3);
  }

  public void setIsStatic(Integer isStatic) throws SQLException
  {
    _struct.setAttribute(3, isStatic);
  }

  public Integer getParameterized() throws SQLException
  {
    return (Integer)_struct.getAttribute(4);
  }

  public void setParameterized(Integer parameterized) throws SQLException
  {
    _struct.setAttribute(4, parameterized);
  }

  /**
   * Reads the cached attribute. getParentSchemaS instead binds the object and returns what the
   * database member function reports.
   */
  public String getParentSchema() throws SQLException
  {
    return (String)_struct.getAttribute(5);
  }

  public void setParentSchema(String parentSchema) throws SQLException
  {
    _struct.setAttribute(5, parentSchema);
  }

  /**
   * Reads the cached attribute. getParentObjectS asks the GET_PARENT_OBJECT member function on the
   * server.
   */
  public String getParentObject() throws SQLException
  {
    return (String)_struct.getAttribute(6);
  }

  public void setParentObject(String parentObject) throws SQLException
  {
    _struct.setAttribute(6, parentObject);
  }

  /**
   * Returns the collection built by the XsKeyList factory registered at slot 7.
   */
  public XsKeyList getKeyList() throws SQLException
  {
    return (XsKeyList)_struct.getAttribute(7);
  }

  public void setKeyList(XsKeyList keyList) throws SQLException
  {
    _struct.setAttribute(7, keyList);
  }

  /**
   * Reads the cached attribute. getWhenConditionS binds the current attributes and returns the
   * value computed by the database member function.
   */
  public String getWhenCondition() throws SQLException
  {
    return (String)_struct.getAttribute(8);
  }

  public void setWhenCondition(String whenCondition) throws SQLException
  {
    _struct.setAttribute(8, whenCondition);
  }

  // Each database call below is retried once with a fresh connection when a DataSource is configured.

  public XsRealmConstraintType addAcls(XsNameList newAcls) throws SQLException
  {
    // Steps shared by every database method below: get the context and its Oracle execution
    // context, prepare a call keyed by a string unique to the call site, bind, execute and read
    // the result. The finally block closes the execution context on success and failure alike.
    // Only a SQLException reaches the retry branch; unchecked exceptions go straight to the
    // caller.
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      // A null context is raised as a SQLJ runtime error before any statement is prepared. This
      // happens when no connection source is set and no default context is installed.
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      // A context without an execution context raises through raiseNullExecCtx. Otherwise its
      // OracleContext prepares and executes the statement.
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        // The key before the PL/SQL text names this call site, and the retry branch uses a
        // different key, so the two prepared statements are cached apart. The block calls the
        // ADD_ACLS member procedure on :1, so :1 carries the object in and back out.
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "0oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .ADD_ACLS(\n       :2  );\n      END;");
        // Registration runs only when isNew reports a freshly prepared statement, so a statement
        // taken from the cache keeps its earlier registration. Registering :1 as the object type,
        // together with the bind on the next line, makes it an IN OUT parameter.
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        // Binding this hands the object to the driver, which calls toDatum. That call may release
        // this object's context as described there, and can clear __dataSource before the retry
        // check runs.
        if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(1, this);
        // A null list is sent as a typed SQL NULL of SYS.XS$NAME_LIST, so the member procedure
        // receives NULL instead of the bind failing in Java.
        if (newAcls == null) statement.setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
        else statement.setORAData(2, newAcls);
        // Executes the block. The member procedure changes the server-side copy of the object, not
        // the attributes of this Java object.
        oracleContext.oracleExecuteUpdate();
        // Reads the changed object back through the shared factory, so the caller gets a new
        // instance wrapping the returned STRUCT while this object keeps its old attributes. A NULL
        // result yields null.
        return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // First failure: closing the execution context drops the failed statement state.
        // closeConnection then closes the connection and context of a DataSource-backed object, so
        // the next getConnectionContext opens a fresh connection.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a DataSource the original exception is thrown here. Because this throw sits
        // inside the try, it passes through the catch below, which closes the execution context
        // again and rethrows the same e.
        if (__dataSource == null) throw e;
        // Second attempt, identical to the first except that it runs on a context built over a
        // fresh DataSource connection.
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          // Same PL/SQL text under the retry key, so it gets its own cached statement and its own
          // isNew registration.
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "1oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .ADD_ACLS(\n       :2  );\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(1, this);
          if (newAcls == null) statement.setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
          else statement.setORAData(2, newAcls);
          oracleContext.oracleExecuteUpdate();
          return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        // If the retry fails as well, its error is dropped and the caller sees the first exception
        // e. The close here is best effort, and its own failure is ignored.
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
  }

  /**
   * Overload that passes one name instead of a list to the same ADD_ACLS member procedure. Unlike
   * the list version, the value goes straight to setString with no typed null branch.
   */
  public XsRealmConstraintType addAcls(String newAcl) throws SQLException
  {
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        // Only the VARCHAR bound at :2 sets this call apart from the list version. The server
        // selects the ADD_ACLS overload from that argument type.
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "2oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .ADD_ACLS(\n       :2  );\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(1, this);
        statement.setString(2, newAcl);
        oracleContext.oracleExecuteUpdate();
        return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Same recovery as the list overload: the failed execution context is closed, a
        // DataSource-backed connection is replaced, and e is rethrown when no DataSource remains.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "3oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .ADD_ACLS(\n       :2  );\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(1, this);
          statement.setString(2, newAcl);
          oracleContext.oracleExecuteUpdate();
          return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        // A failed retry is hidden behind the first exception, so the message the caller sees
        // describes the first attempt, not the second.
        throw e;
      }
    }
  }

  /**
   * Adds one key object through ADD_KEYS and returns the updated copy as a new instance, leaving
   * this object unchanged.
   */
  public XsRealmConstraintType addKeys(XsKeyType keyType) throws SQLException
  {
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "4oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .ADD_KEYS(\n       :2  );\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(1, this);
        // A null key is sent as a typed NULL of the object type SYS.XS$KEY_TYPE, a STRUCT, while
        // the list overload below sends an ARRAY NULL.
        if (keyType == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
        else statement.setORAData(2, keyType);
        oracleContext.oracleExecuteUpdate();
        return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Recovery matches addAcls. If toDatum released this object during the first bind,
        // __dataSource is null by now and e is rethrown without a retry.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "5oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .ADD_KEYS(\n       :2  );\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(1, this);
          if (keyType == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
          else statement.setORAData(2, keyType);
          oracleContext.oracleExecuteUpdate();
          return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
  }

  /**
   * Adds a whole key list through the same ADD_KEYS name. The server selects the overload from the
   * SYS.XS$KEY_LIST array type bound at :2.
   */
  public XsRealmConstraintType addKeys(XsKeyList keyList) throws SQLException
  {
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "6oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .ADD_KEYS(\n       :2  );\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(1, this);
        // A null list becomes a typed SQL NULL of SYS.XS$KEY_LIST.
        if (keyList == null) statement.setNull(2, OracleTypes.ARRAY, "SYS.XS$KEY_LIST");
        else statement.setORAData(2, keyList);
        oracleContext.oracleExecuteUpdate();
        return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Retry path as for the other add methods, under the next pair of call-site keys.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "7oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .ADD_KEYS(\n       :2  );\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(1, this);
          if (keyList == null) statement.setNull(2, OracleTypes.ARRAY, "SYS.XS$KEY_LIST");
          else statement.setORAData(2, keyList);
          oracleContext.oracleExecuteUpdate();
          return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
  }

  /**
   * Calls the GET_ACLS member function. Unlike the procedures above, the object is bound at :2 as
   * input only, and the function value comes back at :1 as a SYS.XS$NAME_LIST array.
   */
  public XsNameList getAcls() throws SQLException
  {
    // result is assigned by whichever attempt succeeds. Every other path ends in a throw, so the
    // return below is reached only with a value read from the database.
    XsNameList result;
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "8oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_ACLS();\n      END;");
        // Only the function result is registered as output. The bound object at :2 is not read
        // back, so nothing on this object changes.
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
        if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(2, this);
        oracleContext.oracleExecuteUpdate();
        // Converted by XsNameList's factory, not this class's, because the function returns a
        // collection instead of the object type.
        result = (XsNameList)statement.getORAData(1, XsNameList.getORADataFactory());
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Recovery as in the procedure methods. The query repeats once on a fresh DataSource
        // connection, or the first exception is rethrown.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "9oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_ACLS();\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
          if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(2, this);
          oracleContext.oracleExecuteUpdate();
          result = (XsNameList)statement.getORAData(1, XsNameList.getORADataFactory());
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
    return result;
  }

  /**
   * Reads the key list through the GET_KEYS member function, binding the current attributes as
   * input and returning the collection the server computes.
   */
  public XsKeyList getKeys() throws SQLException
  {
    XsKeyList result;
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "10oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_KEYS();\n      END;");
        // Registered as the SYS.XS$KEY_LIST array so the next read can convert it through
        // XsKeyList's factory.
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.ARRAY, "SYS.XS$KEY_LIST");
        if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(2, this);
        oracleContext.oracleExecuteUpdate();
        result = (XsKeyList)statement.getORAData(1, XsKeyList.getORADataFactory());
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Same single retry, keyed separately from the first attempt.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "11oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_KEYS();\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.ARRAY, "SYS.XS$KEY_LIST");
          if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(2, this);
          oracleContext.oracleExecuteUpdate();
          result = (XsKeyList)statement.getORAData(1, XsKeyList.getORADataFactory());
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
    return result;
  }

  /**
   * Database counterpart of getParentObject. It binds the current attributes and returns the
   * VARCHAR that GET_PARENT_OBJECT computes from them, so it costs a round trip where the local
   * getter does not.
   */
  public String getParentObjectS() throws SQLException
  {
    String result;
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "12oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_PARENT_OBJECT();\n      END;");
        // A plain VARCHAR out parameter needs no type name, unlike the object and collection
        // registrations.
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.VARCHAR);
        if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(2, this);
        oracleContext.oracleExecuteUpdate();
        result = statement.getString(1);
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Recovery and single retry follow the shared pattern; the first exception is the one
        // rethrown.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "13oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_PARENT_OBJECT();\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.VARCHAR);
          if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(2, this);
          oracleContext.oracleExecuteUpdate();
          result = statement.getString(1);
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
    return result;
  }

  /**
   * Asks GET_PARENT_SCHEMA for the schema of the bound attributes. getParentSchema reads the
   * cached value without the database.
   */
  public String getParentSchemaS() throws SQLException
  {
    String result;
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "14oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_PARENT_SCHEMA();\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.VARCHAR);
        if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(2, this);
        oracleContext.oracleExecuteUpdate();
        result = statement.getString(1);
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // A failure here closes the execution context and, for a DataSource-backed object,
        // replaces the connection before the one retry.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "15oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_PARENT_SCHEMA();\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.VARCHAR);
          if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(2, this);
          oracleContext.oracleExecuteUpdate();
          result = statement.getString(1);
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
    return result;
  }

  /**
   * Returns the realm text from GET_REALM on the server. Compare getRealm, which reads attribute 1
   * locally.
   */
  public String getRealmS() throws SQLException
  {
    String result;
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "16oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_REALM();\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.VARCHAR);
        if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(2, this);
        oracleContext.oracleExecuteUpdate();
        result = statement.getString(1);
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Standard recovery: close, replace a DataSource connection, retry once, and otherwise
        // rethrow the first error.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "17oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_REALM();\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.VARCHAR);
          if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(2, this);
          oracleContext.oracleExecuteUpdate();
          result = statement.getString(1);
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
    return result;
  }

  /**
   * Returns GET_TYPE as a NUMERIC read with getBigDecimal. getRealmType reads attribute 0 from the
   * cached struct instead.
   */
  public BigDecimal getType() throws SQLException
  {
    BigDecimal result;
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "18oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_TYPE();\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.NUMERIC);
        if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(2, this);
        oracleContext.oracleExecuteUpdate();
        // getBigDecimal returns null for a SQL NULL result, so unlike the boolean methods below
        // this one needs no wasNull check.
        result = statement.getBigDecimal(1);
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Retry path as for the other getters.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "19oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_TYPE();\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.NUMERIC);
          if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(2, this);
          oracleContext.oracleExecuteUpdate();
          result = statement.getBigDecimal(1);
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
    return result;
  }

  /**
   * Binds the object and returns the condition text computed by GET_WHEN_CONDITION.
   * getWhenCondition reads attribute 8 locally.
   */
  public String getWhenConditionS() throws SQLException
  {
    String result;
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "20oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_WHEN_CONDITION();\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.VARCHAR);
        if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(2, this);
        oracleContext.oracleExecuteUpdate();
        result = statement.getString(1);
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Failure handling is the same single retry on a fresh DataSource connection.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "21oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   :=  :2  .GET_WHEN_CONDITION();\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.VARCHAR);
          if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(2, this);
          oracleContext.oracleExecuteUpdate();
          result = statement.getString(1);
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
    return result;
  }

  /**
   * Asks the server whether the bound object is a dynamic realm. The answer cannot be read from
   * the local attributes by this class.
   */
  public boolean isDynamicRealm() throws SQLException
  {
    boolean result;
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        // The member function returns a PL/SQL BOOLEAN. The block passes it through
        // SYS.SQLJUTL.BOOL2INT so it crosses the call as a number, registered as BIT and read with
        // getBoolean.
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "22oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_DYNAMIC_REALM());\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.BIT);
        if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(2, this);
        oracleContext.oracleExecuteUpdate();
        result = statement.getBoolean(1);
        // getBoolean yields false for a SQL NULL, so the wasNull check raises SQLNullException.
        // This keeps a NULL answer from being mistaken for false.
        if (statement.wasNull()) throw new SQLNullException();
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Retry as elsewhere. A NULL result is raised again on the second attempt if the server
        // still returns NULL.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "23oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_DYNAMIC_REALM());\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.BIT);
          if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(2, this);
          oracleContext.oracleExecuteUpdate();
          result = statement.getBoolean(1);
          if (statement.wasNull()) throw new SQLNullException();
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
    return result;
  }

  /**
   * Same BOOLEAN-to-number pattern as isDynamicRealm, calling IS_PARAMETERIZED_REALM.
   */
  public boolean isParameterizedRealm() throws SQLException
  {
    boolean result;
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "24oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_PARAMETERIZED_REALM());\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.BIT);
        if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(2, this);
        oracleContext.oracleExecuteUpdate();
        result = statement.getBoolean(1);
        // A NULL answer raises SQLNullException instead of being returned as false.
        if (statement.wasNull()) throw new SQLNullException();
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Single retry on a fresh DataSource connection, otherwise the first exception is
        // rethrown.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "25oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_PARAMETERIZED_REALM());\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.BIT);
          if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(2, this);
          oracleContext.oracleExecuteUpdate();
          result = statement.getBoolean(1);
          if (statement.wasNull()) throw new SQLNullException();
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
    return result;
  }

  /**
   * Same pattern again for IS_STATIC_REALM. It reports the server's view, not the locally cached
   * attribute 3.
   */
  public boolean isStaticRealm() throws SQLException
  {
    boolean result;
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "26oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_STATIC_REALM());\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.BIT);
        if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(2, this);
        oracleContext.oracleExecuteUpdate();
        result = statement.getBoolean(1);
        // Raises on NULL for the same reason as the other boolean queries.
        if (statement.wasNull()) throw new SQLNullException();
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Shared recovery path.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "27oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   := SYS.SQLJUTL.BOOL2INT( :2  .IS_STATIC_REALM());\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.BIT);
          if (this == null) statement.setNull(2, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(2, this);
          oracleContext.oracleExecuteUpdate();
          result = statement.getBoolean(1);
          if (statement.wasNull()) throw new SQLNullException();
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
    return result;
  }

  /**
   * Replaces the ACL list through the SET_ACLS member procedure and returns the result as a new
   * instance. setAclList, by contrast, changes only the local struct and makes no database call.
   */
  public XsRealmConstraintType setAcls(XsNameList acls) throws SQLException
  {
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "28oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .SET_ACLS(\n       :2  );\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(1, this);
        // A null argument is sent as a typed SQL NULL of SYS.XS$NAME_LIST.
        if (acls == null) statement.setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
        else statement.setORAData(2, acls);
        oracleContext.oracleExecuteUpdate();
        return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Retry follows the shared pattern under its own call-site keys.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "29oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .SET_ACLS(\n       :2  );\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(1, this);
          if (acls == null) statement.setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
          else statement.setORAData(2, acls);
          oracleContext.oracleExecuteUpdate();
          return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
  }

  /**
   * Member procedure with no argument besides the object itself. Only :1 is bound, IN OUT, in both
   * attempts.
   */
  public XsRealmConstraintType setDynamic() throws SQLException
  {
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "30oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .SET_DYNAMIC();\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(1, this);
        oracleContext.oracleExecuteUpdate();
        // The dynamic flag is set on the returned copy. This object still holds its previous
        // attribute values.
        return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Shared recovery path.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "31oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .SET_DYNAMIC();\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(1, this);
          oracleContext.oracleExecuteUpdate();
          return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
  }

  /**
   * Replaces the key list through SET_KEYS. setKeyList, by contrast, only stores a list in the
   * local struct.
   */
  public XsRealmConstraintType setKeys(XsKeyList keysList) throws SQLException
  {
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "32oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .SET_KEYS(\n       :2  );\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(1, this);
        // A null list becomes a typed SQL NULL of SYS.XS$KEY_LIST.
        if (keysList == null) statement.setNull(2, OracleTypes.ARRAY, "SYS.XS$KEY_LIST");
        else statement.setORAData(2, keysList);
        oracleContext.oracleExecuteUpdate();
        return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Single retry on a fresh DataSource connection.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "33oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .SET_KEYS(\n       :2  );\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(1, this);
          if (keysList == null) statement.setNull(2, OracleTypes.ARRAY, "SYS.XS$KEY_LIST");
          else statement.setORAData(2, keysList);
          oracleContext.oracleExecuteUpdate();
          return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
  }

  /**
   * Database counterpart of setParentObject: the server's SET_PARENT_OBJECT changes a copy of the
   * object, which comes back as a new instance.
   */
  public XsRealmConstraintType setParentObjectXS(String parentObject) throws SQLException
  {
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        // The argument is passed by name (PARENT_OBJECT => :2), so the binding does not depend on
        // the member's parameter position.
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "34oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .SET_PARENT_OBJECT(\n      PARENT_OBJECT =>  :2  );\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(1, this);
        statement.setString(2, parentObject);
        oracleContext.oracleExecuteUpdate();
        return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Shared recovery path.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "35oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .SET_PARENT_OBJECT(\n      PARENT_OBJECT =>  :2  );\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(1, this);
          statement.setString(2, parentObject);
          oracleContext.oracleExecuteUpdate();
          return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
  }

  /**
   * Sets the parent schema through the server's SET_PARENT_SCHEMA and returns the updated copy,
   * leaving this object unchanged.
   */
  public XsRealmConstraintType setParentSchemaXS(String parentSchema) throws SQLException
  {
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        // Named notation again, PARENT_SCHEMA => :2.
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "36oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .SET_PARENT_SCHEMA(\n      PARENT_SCHEMA =>  :2  );\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(1, this);
        statement.setString(2, parentSchema);
        oracleContext.oracleExecuteUpdate();
        return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Shared recovery path.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "37oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .SET_PARENT_SCHEMA(\n      PARENT_SCHEMA =>  :2  );\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(1, this);
          statement.setString(2, parentSchema);
          oracleContext.oracleExecuteUpdate();
          return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
  }

  /**
   * Sets the realm text through the server's SET_REALM, which may apply checks the local setRealm
   * does not. The result is returned as a new instance.
   */
  public XsRealmConstraintType setRealmXS(String realm) throws SQLException
  {
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        // Passed by name as REALM => :2.
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "38oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .SET_REALM(\n      REALM =>  :2  );\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(1, this);
        statement.setString(2, realm);
        oracleContext.oracleExecuteUpdate();
        return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Shared recovery path.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "39oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .SET_REALM(\n      REALM =>  :2  );\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(1, this);
          statement.setString(2, realm);
          oracleContext.oracleExecuteUpdate();
          return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
  }

  /**
   * Counterpart of setDynamic for the static flag. Only the object itself is bound.
   */
  public XsRealmConstraintType setStatic() throws SQLException
  {
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "40oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .SET_STATIC();\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(1, this);
        oracleContext.oracleExecuteUpdate();
        // Returns the copy with the static setting applied; this object keeps its old attributes.
        return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Shared recovery path.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "41oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .SET_STATIC();\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(1, this);
          oracleContext.oracleExecuteUpdate();
          return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
  }

  /**
   * Sets the condition through the server's SET_WHEN_CONDITION instead of only the local attribute
   * 8, and returns the updated copy.
   */
  public XsRealmConstraintType setWhenConditionXS(String whenCondition) throws SQLException
  {
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        // Named notation, WHEN_CONDITION => :2.
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "42oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .SET_WHEN_CONDITION(\n      WHEN_CONDITION =>  :2  );\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        else statement.setORAData(1, this);
        statement.setString(2, whenCondition);
        oracleContext.oracleExecuteUpdate();
        return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
      }
      finally
      {
        oracleContext.oracleClose();
      }
    }
    catch (SQLException e)
    {
      try
      {
        // Shared recovery path.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "43oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1  .SET_WHEN_CONDITION(\n      WHEN_CONDITION =>  :2  );\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          if (this == null) statement.setNull(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          else statement.setORAData(1, this);
          statement.setString(2, whenCondition);
          oracleContext.oracleExecuteUpdate();
          return (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
        }
        finally
        {
          oracleContext.oracleClose();
        }
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
  }

  /**
   * Calls the database constructor XS$REALM_CONSTRAINT_TYPE with four positional arguments and
   * returns the object it builds. This object is not bound, so its own attributes play no part in
   * the result.
   */
  public XsRealmConstraintType xsRealmConstraintType(String realm, String parentSchema, XsKeyList keysList, String whenCondition, XsRealmConstraintType[] xs$realmConstraintType) throws SQLException
  {
    XsRealmConstraintType result;
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "44oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   := XS$REALM_CONSTRAINT_TYPE(\n       :2  ,\n       :3  ,\n       :4  ,\n       :5  );\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        statement.setString(2, realm);
        statement.setString(3, parentSchema);
        // A null key list is sent as a typed SQL NULL of SYS.XS$KEY_LIST. The three strings go
        // straight to setString.
        if (keysList == null) statement.setNull(4, OracleTypes.ARRAY, "SYS.XS$KEY_LIST");
        else statement.setORAData(4, keysList);
        statement.setString(5, whenCondition);
        oracleContext.oracleExecuteUpdate();
        result = (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
      }
      finally
      {
        oracleContext.oracleClose();
      }
      // After a successful call, slot 0 of the caller's array receives this object, not the
      // result. An empty or null array fails here with an unchecked exception, which bypasses the
      // retry even though the statement already ran.
      xs$realmConstraintType[0] = this;
    }
    catch (SQLException e)
    {
      try
      {
        // Shared recovery path. On the retry the array slot is filled again after the second call
        // succeeds.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "45oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   := XS$REALM_CONSTRAINT_TYPE(\n       :2  ,\n       :3  ,\n       :4  ,\n       :5  );\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          statement.setString(2, realm);
          statement.setString(3, parentSchema);
          if (keysList == null) statement.setNull(4, OracleTypes.ARRAY, "SYS.XS$KEY_LIST");
          else statement.setORAData(4, keysList);
          statement.setString(5, whenCondition);
          oracleContext.oracleExecuteUpdate();
          result = (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
        }
        finally
        {
          oracleContext.oracleClose();
        }
        // Same array assignment as after the first attempt, so a successful retry leaves the
        // caller with the same outcome.
        xs$realmConstraintType[0] = this;
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
    return result;
  }

  /**
   * Two-argument form of the database constructor, taking the realm text and the static flag.
   */
  public XsRealmConstraintType xsRealmConstraintType(String realm, boolean isStatic, XsRealmConstraintType[] xs$realmConstraintType) throws SQLException
  {
    XsRealmConstraintType result;
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        // A Java boolean cannot be bound as a PL/SQL BOOLEAN, so it is sent as a number and
        // converted inside the block by SYS.SQLJUTL.INT2BOOL.
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "46oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   := XS$REALM_CONSTRAINT_TYPE(\n       :2  ,\n      SYS.SQLJUTL.INT2BOOL( :3  ));\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        statement.setString(2, realm);
        // setBoolean binds the flag as a number, which INT2BOOL then converts.
        statement.setBoolean(3, isStatic);
        oracleContext.oracleExecuteUpdate();
        result = (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
      }
      finally
      {
        oracleContext.oracleClose();
      }
      // Slot 0 receives this object, with the same array preconditions as the four-argument form.
      xs$realmConstraintType[0] = this;
    }
    catch (SQLException e)
    {
      try
      {
        // Shared recovery path.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "47oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   := XS$REALM_CONSTRAINT_TYPE(\n       :2  ,\n      SYS.SQLJUTL.INT2BOOL( :3  ));\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          statement.setString(2, realm);
          statement.setBoolean(3, isStatic);
          oracleContext.oracleExecuteUpdate();
          result = (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
        }
        finally
        {
          oracleContext.oracleClose();
        }
        xs$realmConstraintType[0] = this;
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
    return result;
  }

  /**
   * Three-argument form of the database constructor: realm text, ACL list and the
   * parameterized-realm flag.
   */
  public XsRealmConstraintType xsRealmConstraintType(String realm, XsNameList acls, boolean defineParameterizedRealm, XsRealmConstraintType[] xs$realmConstraintType) throws SQLException
  {
    XsRealmConstraintType result;
    try
    {
      DefaultContext connectionContext = getConnectionContext();
      if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
      try
      {
        OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "48oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   := XS$REALM_CONSTRAINT_TYPE(\n       :2  ,\n       :3  ,\n      SYS.SQLJUTL.INT2BOOL( :4  ));\n      END;");
        if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
        statement.setString(2, realm);
        // A null list is sent as a typed SQL NULL of SYS.XS$NAME_LIST. The flag is converted by
        // INT2BOOL as in the two-argument form.
        if (acls == null) statement.setNull(3, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
        else statement.setORAData(3, acls);
        statement.setBoolean(4, defineParameterizedRealm);
        oracleContext.oracleExecuteUpdate();
        result = (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
      }
      finally
      {
        oracleContext.oracleClose();
      }
      // Slot 0 of the array is set to this object after the call, not to the returned one.
      xs$realmConstraintType[0] = this;
    }
    catch (SQLException e)
    {
      try
      {
        // Shared recovery path; a failed retry still surfaces the first exception.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw e;
        DefaultContext connectionContext = getConnectionContext();
        if (connectionContext == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext oracleContext = connectionContext.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : connectionContext.getExecutionContext().getOracleContext();
        try
        {
          OracleCallableStatement statement = oracleContext.prepareOracleCall(connectionContext, "49oracle.olap.awm.util.XsRealmConstraintType", "BEGIN\n       :1   := XS$REALM_CONSTRAINT_TYPE(\n       :2  ,\n       :3  ,\n      SYS.SQLJUTL.INT2BOOL( :4  ));\n      END;");
          if (oracleContext.isNew()) statement.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$REALM_CONSTRAINT_TYPE");
          statement.setString(2, realm);
          if (acls == null) statement.setNull(3, OracleTypes.ARRAY, "SYS.XS$NAME_LIST");
          else statement.setORAData(3, acls);
          statement.setBoolean(4, defineParameterizedRealm);
          oracleContext.oracleExecuteUpdate();
          result = (XsRealmConstraintType)statement.getORAData(1, XsRealmConstraintType.getORADataFactory());
        }
        finally
        {
          oracleContext.oracleClose();
        }
        xs$realmConstraintType[0] = this;
      }
      catch (SQLException retryError)
      {
        try
        {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException ignored) { }
        throw e;
      }
    }
    return result;
  }

}
