/*
 * Maps the database object type SYS.XS$PRIVILEGE to a Java object and runs that type's member
 * functions and constructor through PL/SQL blocks. The object holds three attributes: a name
 * string, a list of implied privilege names and a description string. These live in a
 * MutableStruct, filled either by the Java constructors or from a STRUCT the driver hands to the
 * factory create path. Each database method first gets a connection context lazily, from an
 * existing context, a held connection or a DataSource. It then binds this object as a STRUCT
 * argument and reads the result from an output parameter. On SQLException with a DataSource
 * configured, the method closes its connection and repeats the call once on a fresh one.
 */
package oracle.olap.app.security.jpubgen12102;

import java.lang.reflect.Method;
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
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.ref.DefaultContext;

/**
 * Serves both directions of the driver mapping: toDatum turns an instance into a STRUCT, and
 * create, through the shared factory instance, turns a STRUCT back into an instance.
 */
public class XsPrivilege implements ORAData, ORADataFactory
{
/**
 * toDatum uses this type name, and so does every typed null bind of this object in the PL/SQL
 * calls below.
 */
public static final String _SQL_NAME = "SYS.XS$PRIVILEGE";
public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

  /**
   * Connection held by this object, set by the Connection constructor, toDatum, create or
   * getConnection; getConnection returns it before looking at the context or the data source.
   */
  protected Connection          __onn = null;
  /**
   * A non-null value here is what lets closeConnection act and lets each database method retry
   * after a failure.
   */
  protected DataSource           __dataSource = null;

  public void                   setDataSource( DataSource ds) throws SQLException
  { 
    // Runs release first, so a connection or context from an earlier source is not kept next to
    // the new data source.
    release();
       __dataSource = ds;
  }
  public void                   setDataSourceLocation( String dsLocation) throws SQLException
  { 
    try
    { 
        // Resolves InitialContext and its lookup(String) method by reflection, then looks up the
        // name under java:comp/env/; for example "jdbc/Sec" is looked up as
        // "java:comp/env/jdbc/Sec".
        Class initContext = Class.forName("javax.naming.InitialContext"); 
        Object initData    = initContext.newInstance();
        Method meth        = initContext.getMethod("lookup", new Class[]{Class.forName("java.lang.String")});
        this.setDataSource( (DataSource) meth.invoke(initData, new Object[] {"java:comp/env/" + dsLocation}));
    }
    catch (Exception e)
    {
      // Any failure is turned into an SQLException that carries only the cause's message: a
      // missing class, a failed lookup, or a result that is not a DataSource.
      throw new SQLException("Error initializing DataSource at " + dsLocation + ": " + e.getMessage());
    }
  }

  /**
   * Resolution order is the held connection, then the context's connection, then a new connection
   * from the data source; it returns null when none of the three is set.
   */
  public Connection             getConnection() throws SQLException
  { 
    if(__onn != null)
      return __onn;
    else
      if(__tx != null)
        return __tx.getConnection();
      else if(__dataSource != null )
        __onn = __dataSource.getConnection();
    return __onn;
  }
  /**
   * Clears connection, context and data source together; afterwards getConnection returns null and
   * getConnectionContext falls back to the default context until a new source is given.
   */
  public void                   release() throws SQLException
  {
    // Drop the context (keeping its connection open) and the data source.
    if(__tx != null && __onn != null )
       __tx.close(false);
    __onn = null;
    __tx = null;
    __dataSource = null;
  }
  /**
   * Acts only when a data source is set: it closes the held connection and the context, ignoring
   * their errors, but keeps the data source so the next call can open a new connection.
   */
  public void                   closeConnection()
  { 
    if(__dataSource != null)
    { 
      try { if(__onn != null) __onn.close();  } catch(SQLException e) { }
      try { if(__tx != null) __tx.close();  } catch(SQLException e) { }
     __onn = null;
     __tx = null;
    }
  }
  
  /**
   * Context used by every database method; getConnectionContext builds it on demand when it is
   * null.
   */
  protected DefaultContext __tx = null;
  public void          setConnectionContext( DefaultContext ctx ) throws SQLException
  {
    // Release existing connection, if there is one.
    // this connection won't be used.
    // If context is null, new one will be created upon demand.
    release();
    // A null ctx is allowed; the next database call then derives a context from the connection or
    // data source, or else uses the default one.
    __tx = ctx;
  }
  /**
   * When no context is held, a DefaultContext is built over getConnection's result; if that is
   * null, the process-wide default context is used instead.
   */
  public DefaultContext getConnectionContext() throws SQLException
  { 
    if(__tx == null)
       __tx = getConnection() == null ? DefaultContext.getDefaultContext() : new DefaultContext(getConnection());
    return __tx;
  }

  /**
   * Attribute storage by index: 0 is the name, 1 the implied privilege list, 2 the description.
   */
  protected MutableStruct _struct;

  /**
   * SQL type of each attribute, in the same index order as _struct.
   */
  protected static int[] _sqlType =  { OracleTypes.VARCHAR,OracleTypes.ARRAY,OracleTypes.VARCHAR };
  /**
   * Per-attribute factories; only index 1 gets one, which turns the ARRAY into an XsNameList,
   * while the VARCHAR slots 0 and 2 stay null.
   */
  protected static ORADataFactory[] _factory = new ORADataFactory[3];
  static
  {
    _factory[1] = XsNameList.getORADataFactory();
  }
  /**
   * Single instance returned by getORADataFactory and used by the database methods to build their
   * XsPrivilege results.
   */
  protected static final XsPrivilege _XsPrivilegeFactory = new XsPrivilege();
  
  public static ORADataFactory
  getORADataFactory()
  { return _XsPrivilegeFactory; }
  /* constructors */
  protected void _init_struct(boolean init)
  { if (init) _struct = new MutableStruct(new Object[3], _sqlType, _factory); }
  /**
   * The no-argument form binds the process default context, so an instance from create or the
   * factory keeps that context even after create records a connection.
   */
  public XsPrivilege()
  { _init_struct(true); 
    __tx = DefaultContext.getDefaultContext(); }
  /**
   * Uses the given context for every later database call until release or setConnectionContext
   * replaces it.
   */
  public XsPrivilege(DefaultContext tx)
  { _init_struct(true);  __tx = tx;}
  /**
   * Stores only the connection; a context over it is built on the first database call.
   */
  public XsPrivilege(Connection onn)
  { _init_struct(true); __onn = onn;}
  /**
   * Sets the three attributes locally with no database round trip and no context; one is derived
   * on the first database call.
   */
  public XsPrivilege(String name, XsNameList impliedPrivList, String description) throws SQLException
  { _init_struct(true);
    setName(name);
    setImpliedPrivList(impliedPrivList);
    setDescription(description);
  }
  /* ORAData interface */
  public Datum toDatum(Connection c) throws SQLException 
  { 
    // If connection changed then invalidate this object. 
    if(__tx != null && __onn != c)
       this.release(); 
    // If a context is held and c is a different connection, release has just dropped the context
    // (keeping its connection open) and the data source; c then becomes the held connection.
    __onn=c;
    // Serialises the three attributes into a STRUCT of type SYS.XS$PRIVILEGE on connection c.
    return _struct.toDatum(c, _SQL_NAME);
  }
  /* ORADataFactory interface */
  public ORAData create(Datum d, int sqlType) throws SQLException 
  { return create(null, d, sqlType); }
  /**
   * A null datum releases the target o and yields null; otherwise the STRUCT is wrapped, and its
   * connection is recorded so the new object knows where it came from.
   */
  protected ORAData create(XsPrivilege o, Datum d, int sqlType) throws SQLException 
  {
    if (d == null) { if(o!=null ) o.release(); return null; }
    // With no target, a new instance is made; it carries the default context from the no-argument
    // constructor.
    if (o == null) o = new XsPrivilege();
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    o.__onn=((STRUCT) d).getJavaSqlConnection();
    return o;
  }
  /**
   * Order matters: setContextFrom calls release, which clears this object's connection, context
   * and data source before the other's are copied.
   */
  public void setFrom(XsPrivilege other)  throws SQLException  { 
    this.setContextFrom(other); 
    this.setValueFrom(other);
  }
  protected void setContextFrom(XsPrivilege other) throws SQLException  {
    this.release(); 
    // The data source is not copied, so the copy never retries a failed call.
    this.__tx  = other.__tx;
    this.__onn = other.__onn;
  }
  protected void setValueFrom(XsPrivilege other)  { 
    // The struct reference is shared, not copied, so a later setter on either object changes what
    // both objects read.
    this._struct  = other._struct; 
  }
  /**
   * The plain getters and setters touch only the local struct; the methods ending in S or XS go to
   * the database.
   */
  public String getName() throws SQLException
  { return (String) _struct.getAttribute(0); }
  public void setName(String name) throws SQLException
  { _struct.setAttribute(0, name); }
  public XsNameList getImpliedPrivList() throws SQLException
  { return (XsNameList) _struct.getAttribute(1); }
  public void setImpliedPrivList(XsNameList impliedPrivList) throws SQLException
  { _struct.setAttribute(1, impliedPrivList); }
  public String getDescription() throws SQLException
  { return (String) _struct.getAttribute(2); }
  public void setDescription(String description) throws SQLException
  { _struct.setAttribute(2, description); }
  /**
   * Runs the type's GET_DESCRIPTION member on the server with this object bound as :2 and returns
   * the VARCHAR output :1; the same try, close and retry pattern is repeated in every database
   * method below.
   */
  public String getDescriptionS() throws SQLException
  {  XsPrivilege __jPt_xsps    = this;
     DefaultContext __tx        = null;
     try { 
      __tx = getConnectionContext(); 
      if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
     // A context without an execution context fails here through raiseNullExecCtx, before any
     // statement is prepared.
     ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx()  :  __tx.getExecutionContext().getOracleContext();
    try 
    { OracleCallableStatement __cstmt = __ec.prepareOracleCall( __tx,  "0oracle.olap.app.security.jpubgen12102.XsPrivilege", "BEGIN\n       :1   :=  :2  .GET_DESCRIPTION();\n      END;");
     // The output parameter is registered only when isNew reports a freshly prepared statement; a
     // reused statement keeps its earlier registration.
     if (__ec.isNew()) {
     __cstmt.registerOutParameter(1,java.sql.Types.VARCHAR); 
     }
     if ( __jPt_xsps == null) __cstmt.setNull(2, OracleTypes.STRUCT, "SYS.XS$PRIVILEGE");  
     else __cstmt.setORAData(2, __jPt_xsps);                                                                                                                                                                 ;                                                                                                                                                                 
     // Binding this object through setORAData calls toDatum, which may replace the held connection
     // with the statement's connection.
     __ec.oracleExecuteUpdate();
  String __jPt_result = __cstmt.getString(1);
      return __jPt_result;
    }
    finally{
      // Runs on success and on failure alike, so the statement is closed before the result is
      // returned or the exception leaves.
      __ec.oracleClose();
     }
    } catch( SQLException e) {      
       try { 
         // Closes the execution context, then closeConnection drops the connection and the context
         // field when a data source is set.
         getConnectionContext().getExecutionContext().close(); 
        closeConnection();
        // Only a configured data source allows a second attempt; otherwise the original exception
        // is rethrown.
        if(__dataSource != null )
        { __tx = getConnectionContext(); 
          if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx()  :  __tx.getExecutionContext().getOracleContext();
      try { 
        OracleCallableStatement __cstmt = __ec.prepareOracleCall( __tx,  "1oracle.olap.app.security.jpubgen12102.XsPrivilege", "BEGIN\n       :1   :=  :2  .GET_DESCRIPTION();\n      END;");
      if (__ec.isNew()) {
     __cstmt.registerOutParameter(1,java.sql.Types.VARCHAR); 
       }
     if ( __jPt_xsps == null) __cstmt.setNull(2, OracleTypes.STRUCT, "SYS.XS$PRIVILEGE");  
     else __cstmt.setORAData(2, __jPt_xsps);                                                                                                                                                                  ;                                                                                                                                                                  __ec.oracleExecuteUpdate();
  String __jPt_result = __cstmt.getString(1);
         return __jPt_result;
      }
      finally{
        __ec.oracleClose();
       }
      }
        else  throw e;
        } catch( SQLException e2) {
          // If cleanup or the retry fails, the execution context is closed again with errors
          // ignored, and the caller sees the first exception, not the retry's.
          try { getConnectionContext().getExecutionContext().close(); } catch( SQLException e3) { }
        } 
       throw e;
     }
      }
  /**
   * Calls GET_IMPLIED_PRIVILEGES on the server and returns the resulting SYS.XS$NAME_LIST as an
   * XsNameList.
   */
  public XsNameList getImpliedPrivileges() throws SQLException
  {  XsPrivilege __jPt_xsps    = this;
     DefaultContext __tx        = null;
     try { 
      __tx = getConnectionContext(); 
      if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
     ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx()  :  __tx.getExecutionContext().getOracleContext();
    try 
    { OracleCallableStatement __cstmt = __ec.prepareOracleCall( __tx,  "2oracle.olap.app.security.jpubgen12102.XsPrivilege", "BEGIN\n       :1   :=  :2  .GET_IMPLIED_PRIVILEGES();\n      END;");
     if (__ec.isNew()) {
     // An ARRAY output needs its SQL type name here so the driver can describe the returned
     // collection.
     __cstmt.registerOutParameter(1,java.sql.Types.ARRAY, "SYS.XS$NAME_LIST"); 
     }
     if ( __jPt_xsps == null) __cstmt.setNull(2, OracleTypes.STRUCT, "SYS.XS$PRIVILEGE");  
     else __cstmt.setORAData(2, __jPt_xsps);                                                                                                                                                                 ;                                                                                                                                                                 
     __ec.oracleExecuteUpdate();
  // The XsNameList factory turns the returned ARRAY into its Java wrapper; a null collection
  // yields whatever that factory returns for null.
  XsNameList __jPt_result = (XsNameList) __cstmt.getORAData(1, XsNameList.getORADataFactory());
      return __jPt_result;
    }
    finally{
      __ec.oracleClose();
     }
    } catch( SQLException e) {      
       try { 
         getConnectionContext().getExecutionContext().close(); 
        closeConnection();
        if(__dataSource != null )
        { __tx = getConnectionContext(); 
          if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx()  :  __tx.getExecutionContext().getOracleContext();
      try { 
        OracleCallableStatement __cstmt = __ec.prepareOracleCall( __tx,  "3oracle.olap.app.security.jpubgen12102.XsPrivilege", "BEGIN\n       :1   :=  :2  .GET_IMPLIED_PRIVILEGES();\n      END;");
      if (__ec.isNew()) {
     __cstmt.registerOutParameter(1,java.sql.Types.ARRAY, "SYS.XS$NAME_LIST"); 
       }
     if ( __jPt_xsps == null) __cstmt.setNull(2, OracleTypes.STRUCT, "SYS.XS$PRIVILEGE");  
     else __cstmt.setORAData(2, __jPt_xsps);                                                                                                                                                                  ;                                                                                                                                                                  __ec.oracleExecuteUpdate();
  XsNameList __jPt_result = (XsNameList) __cstmt.getORAData(1, XsNameList.getORADataFactory());
         return __jPt_result;
      }
      finally{
        __ec.oracleClose();
       }
      }
        else  throw e;
        } catch( SQLException e2) {
          try { getConnectionContext().getExecutionContext().close(); } catch( SQLException e3) { }
        } 
       throw e;
     }
      }
  /**
   * Asks the server for the name through GET_NAME rather than reading attribute 0 from the local
   * struct.
   */
  public String getNameS() throws SQLException
  {  XsPrivilege __jPt_xsps    = this;
     DefaultContext __tx        = null;
     try { 
      __tx = getConnectionContext(); 
      if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
     ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx()  :  __tx.getExecutionContext().getOracleContext();
    try 
    { OracleCallableStatement __cstmt = __ec.prepareOracleCall( __tx,  "4oracle.olap.app.security.jpubgen12102.XsPrivilege", "BEGIN\n       :1   :=  :2  .GET_NAME();\n      END;");
     if (__ec.isNew()) {
     __cstmt.registerOutParameter(1,java.sql.Types.VARCHAR); 
     }
     if ( __jPt_xsps == null) __cstmt.setNull(2, OracleTypes.STRUCT, "SYS.XS$PRIVILEGE");  
     else __cstmt.setORAData(2, __jPt_xsps);                                                                                                                                                                 ;                                                                                                                                                                 
     __ec.oracleExecuteUpdate();
  String __jPt_result = __cstmt.getString(1);
      return __jPt_result;
    }
    finally{
      __ec.oracleClose();
     }
    } catch( SQLException e) {      
       try { 
         getConnectionContext().getExecutionContext().close(); 
        closeConnection();
        if(__dataSource != null )
        { __tx = getConnectionContext(); 
          if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx()  :  __tx.getExecutionContext().getOracleContext();
      try { 
        OracleCallableStatement __cstmt = __ec.prepareOracleCall( __tx,  "5oracle.olap.app.security.jpubgen12102.XsPrivilege", "BEGIN\n       :1   :=  :2  .GET_NAME();\n      END;");
      if (__ec.isNew()) {
     __cstmt.registerOutParameter(1,java.sql.Types.VARCHAR); 
       }
     if ( __jPt_xsps == null) __cstmt.setNull(2, OracleTypes.STRUCT, "SYS.XS$PRIVILEGE");  
     else __cstmt.setORAData(2, __jPt_xsps);                                                                                                                                                                  ;                                                                                                                                                                  __ec.oracleExecuteUpdate();
  String __jPt_result = __cstmt.getString(1);
         return __jPt_result;
      }
      finally{
        __ec.oracleClose();
       }
      }
        else  throw e;
        } catch( SQLException e2) {
          try { getConnectionContext().getExecutionContext().close(); } catch( SQLException e3) { }
        } 
       throw e;
     }
      }
  /**
   * Binds this object as IN OUT placeholder :1, runs SET_DESCRIPTION on it in the database and
   * returns the changed object as a new instance; the local attributes of this object are not
   * updated.
   */
  public XsPrivilege setDescriptionXS(String description) throws SQLException
  {  XsPrivilege __jPt_xsps    = this;
     DefaultContext __tx        = null;
     try { 
      __tx = getConnectionContext(); 
      if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
     ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx()  :  __tx.getExecutionContext().getOracleContext();
    try 
    { OracleCallableStatement __cstmt = __ec.prepareOracleCall( __tx,  "6oracle.olap.app.security.jpubgen12102.XsPrivilege", "BEGIN\n       :1  .SET_DESCRIPTION(\n      DESCRIPTION =>  :2  );\n      END;");
     if (__ec.isNew()) {
     // Registering :1 as an output is what makes it IN OUT together with the setORAData bind
     // below.
     __cstmt.registerOutParameter(1,OracleTypes.STRUCT, "SYS.XS$PRIVILEGE"); 
     }
     if ( __jPt_xsps == null) __cstmt.setNull(1, OracleTypes.STRUCT, "SYS.XS$PRIVILEGE");  
     else __cstmt.setORAData(1, __jPt_xsps);                                                                                                                         ;                                                                                                                                                                 
     // Bound by name as the DESCRIPTION argument of the member procedure.
     __cstmt.setString(2,description);
     __ec.oracleExecuteUpdate();
  // The factory builds a new XsPrivilege from the returned STRUCT, so the result and this object
  // do not share a struct.
  XsPrivilege __jPt_result = (XsPrivilege) __cstmt.getORAData(1, getORADataFactory());
      return __jPt_result;
    }
    finally{
      __ec.oracleClose();
     }
    } catch( SQLException e) {      
       try { 
         getConnectionContext().getExecutionContext().close(); 
        closeConnection();
        if(__dataSource != null )
        { __tx = getConnectionContext(); 
          if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx()  :  __tx.getExecutionContext().getOracleContext();
      try { 
        OracleCallableStatement __cstmt = __ec.prepareOracleCall( __tx,  "7oracle.olap.app.security.jpubgen12102.XsPrivilege", "BEGIN\n       :1  .SET_DESCRIPTION(\n      DESCRIPTION =>  :2  );\n      END;");
      if (__ec.isNew()) {
     __cstmt.registerOutParameter(1,OracleTypes.STRUCT, "SYS.XS$PRIVILEGE"); 
       }
     if ( __jPt_xsps == null) __cstmt.setNull(1, OracleTypes.STRUCT, "SYS.XS$PRIVILEGE");  
     else __cstmt.setORAData(1, __jPt_xsps);                                                                                                                          ;                                                                                                                                                                  __cstmt.setString(2,description);
     __ec.oracleExecuteUpdate();
  XsPrivilege __jPt_result = (XsPrivilege) __cstmt.getORAData(1, getORADataFactory());
         return __jPt_result;
      }
      finally{
        __ec.oracleClose();
       }
      }
        else  throw e;
        } catch( SQLException e2) {
          try { getConnectionContext().getExecutionContext().close(); } catch( SQLException e3) { }
        } 
       throw e;
     }
      }
  /**
   * Same IN OUT pattern as setDescriptionXS, passing the list as the single argument of
   * SET_IMPLIED_PRIVILEGES; only the returned instance reflects the change.
   */
  public XsPrivilege setImpliedPrivileges(XsNameList impliedPrivileges) throws SQLException
  {  XsPrivilege __jPt_xsps    = this;
     DefaultContext __tx        = null;
     try { 
      __tx = getConnectionContext(); 
      if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
     ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx()  :  __tx.getExecutionContext().getOracleContext();
    try 
    { OracleCallableStatement __cstmt = __ec.prepareOracleCall( __tx,  "8oracle.olap.app.security.jpubgen12102.XsPrivilege", "BEGIN\n       :1  .SET_IMPLIED_PRIVILEGES(\n       :2  );\n      END;");
     if (__ec.isNew()) {
     __cstmt.registerOutParameter(1,OracleTypes.STRUCT, "SYS.XS$PRIVILEGE"); 
     }
     if ( __jPt_xsps == null) __cstmt.setNull(1, OracleTypes.STRUCT, "SYS.XS$PRIVILEGE");  
     else __cstmt.setORAData(1, __jPt_xsps);                                                                                                                                                                 ;                                                                                                                                                                 
     // A null list is sent as a typed null of SYS.XS$NAME_LIST rather than being rejected.
     if(impliedPrivileges == null) __cstmt.setNull(2,OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); 
    else __cstmt.setORAData(2, impliedPrivileges);
     __ec.oracleExecuteUpdate();
  XsPrivilege __jPt_result = (XsPrivilege) __cstmt.getORAData(1, getORADataFactory());
      return __jPt_result;
    }
    finally{
      __ec.oracleClose();
     }
    } catch( SQLException e) {      
       try { 
         getConnectionContext().getExecutionContext().close(); 
        closeConnection();
        if(__dataSource != null )
        { __tx = getConnectionContext(); 
          if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx()  :  __tx.getExecutionContext().getOracleContext();
      try { 
        OracleCallableStatement __cstmt = __ec.prepareOracleCall( __tx,  "9oracle.olap.app.security.jpubgen12102.XsPrivilege", "BEGIN\n       :1  .SET_IMPLIED_PRIVILEGES(\n       :2  );\n      END;");
      if (__ec.isNew()) {
     __cstmt.registerOutParameter(1,OracleTypes.STRUCT, "SYS.XS$PRIVILEGE"); 
       }
     if ( __jPt_xsps == null) __cstmt.setNull(1, OracleTypes.STRUCT, "SYS.XS$PRIVILEGE");  
     else __cstmt.setORAData(1, __jPt_xsps);                                                                                                                                                                  ;                                                                                                                                                                  if(impliedPrivileges == null) __cstmt.setNull(2,OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); 
    else __cstmt.setORAData(2, impliedPrivileges);
     __ec.oracleExecuteUpdate();
  XsPrivilege __jPt_result = (XsPrivilege) __cstmt.getORAData(1, getORADataFactory());
         return __jPt_result;
      }
      finally{
        __ec.oracleClose();
       }
      }
        else  throw e;
        } catch( SQLException e2) {
          try { getConnectionContext().getExecutionContext().close(); } catch( SQLException e3) { }
        } 
       throw e;
     }
      }
  /**
   * Calls the SQL constructor XS$PRIVILEGE with placeholders :2 to :4 and returns the new object;
   * this object is not bound, and priv must have at least one slot.
   */
  public XsPrivilege xsPrivilege(String name, XsNameList impliedPrivileges, String name_S, XsPrivilege[] priv) throws SQLException
  {  XsPrivilege __jPt_xsps    = this;
     DefaultContext __tx        = null;
     try { 
      __tx = getConnectionContext(); 
      if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
     ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx()  :  __tx.getExecutionContext().getOracleContext();
    try 
    { OracleCallableStatement __cstmt = __ec.prepareOracleCall( __tx,  "10oracle.olap.app.security.jpubgen12102.XsPrivilege", "BEGIN\n       :1   := XS$PRIVILEGE(\n       :2  ,\n       :3  ,\n       :4  );\n      END;");
     if (__ec.isNew()) {
     __cstmt.registerOutParameter(1,OracleTypes.STRUCT, "SYS.XS$PRIVILEGE"); 
     }
     __cstmt.setString(2,name);
     if(impliedPrivileges == null) __cstmt.setNull(3,OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); 
    else __cstmt.setORAData(3, impliedPrivileges);
     // name_S fills the fourth placeholder, the constructor's third argument.
     __cstmt.setString(4,name_S);
     __ec.oracleExecuteUpdate();
  // The result is built by the shared factory from the returned STRUCT.
  XsPrivilege __jPt_result = (XsPrivilege) __cstmt.getORAData(1, getORADataFactory());
      // Index 0 receives this object itself, set only after the call has returned its result.
      priv[0] = __jPt_xsps;
      return __jPt_result;
    }
    finally{
      __ec.oracleClose();
     }
    } catch( SQLException e) {      
       try { 
         getConnectionContext().getExecutionContext().close(); 
        closeConnection();
        if(__dataSource != null )
        { __tx = getConnectionContext(); 
          if (__tx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __ec = (__tx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx()  :  __tx.getExecutionContext().getOracleContext();
      try { 
        OracleCallableStatement __cstmt = __ec.prepareOracleCall( __tx,  "11oracle.olap.app.security.jpubgen12102.XsPrivilege", "BEGIN\n       :1   := XS$PRIVILEGE(\n       :2  ,\n       :3  ,\n       :4  );\n      END;");
      if (__ec.isNew()) {
     __cstmt.registerOutParameter(1,OracleTypes.STRUCT, "SYS.XS$PRIVILEGE"); 
       }
     __cstmt.setString(2,name);
     if(impliedPrivileges == null) __cstmt.setNull(3,OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); 
    else __cstmt.setORAData(3, impliedPrivileges);
     __cstmt.setString(4,name_S);
     __ec.oracleExecuteUpdate();
  XsPrivilege __jPt_result = (XsPrivilege) __cstmt.getORAData(1, getORADataFactory());
         priv[0] = __jPt_xsps;
         return __jPt_result;
      }
      finally{
        __ec.oracleClose();
       }
      }
        else  throw e;
        } catch( SQLException e2) {
          try { getConnectionContext().getExecutionContext().close(); } catch( SQLException e3) { }
        } 
       throw e;
     }
      }
}
