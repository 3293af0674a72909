/*
 * Maps the database object type SYS.XS$COLUMN_CONSTRAINT_TYPE, which holds a column list and a
 * privilege name, to a Java object, and calls that type's PL/SQL constructor and member methods.
 * Attribute values live locally in a MutableStruct that the plain getters and setters read and
 * write without touching the database. The object methods bind this instance into an anonymous
 * PL/SQL block and read back a new instance or value through the static factories. The connection
 * comes from shared fields holding an explicit Connection, a SQLJ DefaultContext or a DataSource.
 * On a SQLException each method retries once, but only when a DataSource is set.
 */
package oracle.olap.app.security.jpubgen12102;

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

import sqlj.runtime.error.RuntimeRefErrors;


/**
 * Serves as both the value holder and, through the static instance below, the ORADataFactory that
 * the JDBC driver uses to turn a returned STRUCT back into this class.
 */
public  class XsColumnConstraintType implements ORAData, ORADataFactory
{
  /**
   * Fully qualified SQL type name, passed to toDatum and to every registerOutParameter and setNull
   * for this type so the driver can resolve the object type.
   */
  public static final String _SQL_NAME = "SYS.XS$COLUMN_CONSTRAINT_TYPE";
  public static final int _SQL_TYPECODE = OracleTypes.STRUCT;
  
  /**
   * Connection in use; getConnection prefers it over the context and the DataSource, and create
   * fills it from the STRUCT it wraps.
   */
  protected Connection __onn = null;
  /**
   * Calls release first, so an earlier connection, context and DataSource are detached before the
   * new source is stored.
   */
  public void setDataSource(DataSource ds) throws SQLException
  {
    // should throw error if already set?  or if already used?
    release();
    __dataSource = ds;
  }
  /**
   * A location "jdbc/x" is looked up as "java:comp/env/jdbc/x"; the lookup goes through
   * reflection, so the class has no static reference to javax.naming.
   */
  public void setDataSourceLocation(String location) throws SQLException
  {
    try
    {
      Class cls = Class.forName("javax.naming.InitialContext");
      Object ictx = cls.newInstance();
      javax.sql.DataSource ds =
      (javax.sql.DataSource)
      cls.getMethod("lookup", new Class[] { String.class })
      .invoke(ictx, new Object[] {"java:comp/env/"+location});
      setDataSource(ds);
    }
    catch(Exception e)
    {
      // Every failure, from a missing naming class to a failed lookup or a failed setDataSource,
      // is rethrown as a SQLException that carries the location and the original message.
      throw new SQLException(
                             "Error initializing DataSource at "+location+": "+e.getMessage());
    }
  }

  /**
   * Resolves in order: the held connection, then the connection behind the context, then a new
   * connection from the DataSource; returns null when none of the three is set.
   */
  public Connection getConnection() throws SQLException
  {
    if (__onn != null) return __onn;
    else if (__tx != null) return __tx.getConnection();
    else
    {
      // The connection obtained here is cached in __onn, so later calls reuse it until release or
      // closeConnection clears it.
      if (__dataSource != null) __onn = __dataSource.getConnection();
      return __onn;
    }
  }
  /**
   * Detaches every source; the context is closed with false, so the underlying connection is left
   * open, and this happens only when both a context and a connection are present.
   */
  public void release() throws SQLException
  {
    if (__tx != null && __onn != null) __tx.close(false);
    __onn = null;
    __tx = null;
    // Clearing the DataSource also turns off the retry path in the object methods, because they
    // rethrow at once when __dataSource is null.
    __dataSource = null;
  }
  /**
   * Does nothing unless a DataSource is set, so a connection or context handed in by the caller is
   * never closed here; close errors are swallowed so both closes are attempted.
   */
  public void closeConnection()
  {
    if (__dataSource != null)
    {
      try
      {
        if (__onn != null) __onn.close();
      }
      catch (SQLException ex) {}
      try
      {
        if (__tx != null) __tx.close();
      }
      catch (SQLException ex) {}
      __onn = null;
      // The DataSource stays set, so the next getConnectionContext builds a fresh context over a
      // new connection from it, which the retry path relies on.
      __tx = null;
    }
  }
  /**
   * Source of fresh connections; when non-null it enables closeConnection and the single retry in
   * each object method.
   */
  protected javax.sql.DataSource __dataSource = null;
  /**
   * Local attribute storage: index 0 is the column list, index 1 is the privilege, matching the
   * PL/SQL constructor argument order.
   */
  protected MutableStruct _struct;
  
  /**
   * Calls release first, so a held connection or DataSource no longer applies and the given
   * context becomes the only source.
   */
  public void setConnectionContext(sqlj.runtime.ref.DefaultContext ctx) throws SQLException
  {
    release();
    __tx = ctx;
  }
  /**
   * Creates the context lazily: it wraps the current connection when getConnection finds one,
   * otherwise it falls back to the SQLJ default context, and caches the result in __tx.
   */
  public sqlj.runtime.ref.DefaultContext getConnectionContext() throws SQLException
  {
    if (__tx == null)
      __tx = ((getConnection() == null)
              ? sqlj.runtime.ref.DefaultContext.getDefaultContext()
              : new sqlj.runtime.ref.DefaultContext(getConnection()));
    return __tx;
  }
  protected sqlj.runtime.ref.DefaultContext __tx = null;
  /**
   * One JDBC type code per attribute, in the same order as _struct: the column list first, the
   * privilege second.
   */
  protected static int[] _sqlType = { 2003,12 };
  /**
   * Per-attribute factories: slot 0 converts the column list with XsList's factory, while slot 1
   * stays null because the privilege is a plain string.
   */
  protected static ORADataFactory[] _factory = new ORADataFactory[2];
  
  static 
  {
    _factory[0] = XsList.getORADataFactory();
  }
  /**
   * Shared instance returned by getORADataFactory; it serves only as a factory, and create builds
   * a new object for each value, so its own state is not handed to callers.
   */
  protected static final XsColumnConstraintType _XsColumnConstraintTypeFactory
    = new XsColumnConstraintType();
  public static ORADataFactory getORADataFactory()
  {
    return _XsColumnConstraintTypeFactory;
  }
  /* constructors */
  protected void _init_struct(boolean init)
  {
    // With false the struct is left unset, so a caller must assign _struct before any accessor
    // runs.
    if (init) _struct = new MutableStruct(new Object[2], _sqlType, _factory);
  }
  public XsColumnConstraintType()
  {
    _init_struct(true);
    // The no-argument form binds the SQLJ default context, while the (XsList, String) form below
    // sets no source, so getConnectionContext decides later.
    __tx = sqlj.runtime.ref.DefaultContext.getDefaultContext();
  }
  public XsColumnConstraintType(sqlj.runtime.ref.DefaultContext c)
  {
    _init_struct(true);
    __tx = c;
  }
  public XsColumnConstraintType(Connection c)
  {
    _init_struct(true);
    __onn = c;
  }
  /**
   * Only fills the local struct; nothing is sent to the database until toDatum or an object method
   * binds it.
   */
  public XsColumnConstraintType(XsList columnlist, String privilege)
    throws SQLException
  {
    _init_struct(true);
    setColumnList(columnlist);
    setPrivilege(privilege);
  }
  /* ORAData interface */
  public Datum toDatum(Connection c) throws SQLException
  {
    // Binding to a different connection while a context is held releases the context, and release
    // also clears the DataSource, so the retry path is off afterwards.
    if (__tx != null && __onn != c) release();
    __onn = c;
    // Serializes the local attribute values as a STRUCT of the named SQL type on connection c.
    return _struct.toDatum(c, _SQL_NAME);
  }
  /* ORADataFactory interface */
  public ORAData create(Datum d, int sqlType) throws SQLException
  { return create(null, d, sqlType); }
  /**
   * Builds or refills an object from a driver value; a null Datum yields null and releases o when
   * one is given.
   */
  protected ORAData create(XsColumnConstraintType o, Datum d, int sqlType)
    throws SQLException
  {
    if (d == null)
    {
      if (o != null) o.release();
      return null;
    }
    else
    {
      // A new object starts on the default context, but __onn is then set from the STRUCT's own
      // connection, and getConnection prefers __onn.
      if (o == null) o = new XsColumnConstraintType();
      o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
      o.__onn = ((STRUCT) d).getJavaSqlConnection();
      return o;
    }
  }
  /**
   * Context must be copied before the value, because setContextFrom calls release.
   */
  public void setFrom(XsColumnConstraintType from) throws SQLException
  {
    setContextFrom(from);
    setValueFrom(from);
  }
  protected void setContextFrom(XsColumnConstraintType from) throws SQLException
  {
    release();
    __tx = from.__tx;
    __onn = from.__onn;
  }
  protected void setValueFrom(XsColumnConstraintType from)
  {
    // Shares the same MutableStruct instance, so later setter calls on either object change both.
    _struct = from._struct;
  }
  /* accessor methods */
  public XsList getColumnList() throws SQLException
  { return (XsList) _struct.getAttribute(0); }
  
  public void setColumnList(XsList columnList) throws SQLException
  { _struct.setAttribute(0, columnList); }
  
  /**
   * Reads the local attribute only; getPrivilegeS asks the database instead.
   */
  public String getPrivilege() throws SQLException
  { return (String) _struct.getAttribute(1); }
  
  public void setPrivilege(String privilege) throws SQLException
  { _struct.setAttribute(1, privilege); }
  /* object methods */
  

public XsColumnConstraintType addColumns(String columns) throws SQLException
  {
    
    // Invokes ADD_COLUMNS on the server with this object as an IN OUT argument; this instance's
    // own struct is not updated, so the caller must use the returned object.
    try
    {
      

      XsColumnConstraintType offset$0$=this;

      XsColumnConstraintType result$0$ = null;

      // Resolves or creates the context; with no connection, context or DataSource this is the
      // SQLJ default context.
      sqlj.runtime.ref.DefaultContext __ctx =  getConnectionContext();
      if (__ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      // A null execution context makes raiseNullExecCtx throw, so __cc is non-null past this line.
      sqlj.runtime.ExecutionContext.OracleContext __cc = (__ctx.getExecutionContext() == null) ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
      
      // The second argument is a key string specific to this call site, prepared together with the
      // PL/SQL block.
      OracleCallableStatement __sJT_st = __cc.prepareOracleCall(__ctx,
         "0oracle.olap.app.security.jpubgen12102.XsColumnConstraintType",
         "BEGIN\n       :1  .ADD_COLUMNS(\n       :2  );\n      END;");

      // The out parameter is registered only when the statement is new; a reused statement keeps
      // its earlier registration.
      if (__cc.isNew()) __sJT_st.registerOutParameter(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      // Parameter 1 is both input and output: this object goes in, and the object the procedure
      // modifies comes back.
      if (offset$0$==null)   __sJT_st.setNull(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      else   __sJT_st.setORAData(1, offset$0$);

      __sJT_st.setString(2,columns);      

      // Runs the anonymous block; a PL/SQL error surfaces here as a SQLException and goes to the
      // retry handler.
      __cc.oracleExecuteUpdate();

      // The driver builds the result through this class's factory, so a new instance wraps the
      // returned STRUCT and its connection.
      result$0$ = (XsColumnConstraintType) __sJT_st.getORAData(1,getORADataFactory());

     return result$0$;
      } finally
      {  __cc.oracleClose(); } 
    }
    catch(java.sql.SQLException sJT_ex)
    {
      // retry once on a fresh connection from the DataSource
      try
      { 
        // The execution context is closed before the connection, then closeConnection drops the
        // connection and context so the retry starts from the DataSource.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a DataSource there is no way to get a new connection, so the first error is
        // rethrown unchanged.
        if (__dataSource == null) throw sJT_ex;
      
        
        
      XsColumnConstraintType offset$0$=XsColumnConstraintType.this;

      XsColumnConstraintType result$0$ = null;

      // Because __tx and __onn were just cleared, this builds a new context over a new connection
      // from the DataSource.
      sqlj.runtime.ref.DefaultContext __ctx =  getConnectionContext();
      if (__ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __cc = (__ctx.getExecutionContext() == null) ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
      
      OracleCallableStatement __sJT_st = __cc.prepareOracleCall(__ctx,
         "1oracle.olap.app.security.jpubgen12102.XsColumnConstraintType",
         "BEGIN\n       :1  .ADD_COLUMNS(\n       :2  );\n      END;");

      if (__cc.isNew()) __sJT_st.registerOutParameter(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      if (offset$0$==null)   __sJT_st.setNull(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      else   __sJT_st.setORAData(1, offset$0$);

      __sJT_st.setString(2,columns);      

      __cc.oracleExecuteUpdate();

      result$0$ = (XsColumnConstraintType) __sJT_st.getORAData(1,getORADataFactory());

     return result$0$;
      } finally
      {  __cc.oracleClose(); } 
    }
      catch(java.sql.SQLException sqlE)
      {
        // If the retry also fails, its error is discarded and the first SQLException is thrown, so
        // callers see the original cause.
        try { getConnectionContext().getExecutionContext().close(); } catch(SQLException sqlE_) {}
        throw sJT_ex;
      }
    }
  }
/**
 * Same ADD_COLUMNS call as the String overload, but the columns are passed as a SQL list object.
 */
public XsColumnConstraintType addColumns(XsList collist) throws SQLException
  {
    
    try
    {
      

      XsColumnConstraintType offset$0$=this;

      XsColumnConstraintType result$0$ = null;

      sqlj.runtime.ref.DefaultContext __ctx =  getConnectionContext();
      if (__ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __cc = (__ctx.getExecutionContext() == null) ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
      
      OracleCallableStatement __sJT_st = __cc.prepareOracleCall(__ctx,
         "2oracle.olap.app.security.jpubgen12102.XsColumnConstraintType",
         "BEGIN\n       :1  .ADD_COLUMNS(\n       :2  );\n      END;");

      if (__cc.isNew()) __sJT_st.registerOutParameter(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      if (offset$0$==null)   __sJT_st.setNull(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      else   __sJT_st.setORAData(1, offset$0$);

      // A null list is bound as a typed SQL NULL of SYS.XS$LIST rather than left unbound.
      if (collist==null)   __sJT_st.setNull(2, OracleTypes.ARRAY, "SYS.XS$LIST");
      else   __sJT_st.setORAData(2, collist);      

      __cc.oracleExecuteUpdate();

      result$0$ = (XsColumnConstraintType) __sJT_st.getORAData(1,getORADataFactory());

     return result$0$;
      } finally
      {  __cc.oracleClose(); } 
    }
    catch(java.sql.SQLException sJT_ex)
    {
      // retry once on a fresh connection from the DataSource
      try
      { 
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Only the first failure is retried, and only when a DataSource can supply a new
        // connection.
        if (__dataSource == null) throw sJT_ex;
      
        
        
      XsColumnConstraintType offset$0$=XsColumnConstraintType.this;

      XsColumnConstraintType result$0$ = null;

      sqlj.runtime.ref.DefaultContext __ctx =  getConnectionContext();
      if (__ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __cc = (__ctx.getExecutionContext() == null) ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
      
      OracleCallableStatement __sJT_st = __cc.prepareOracleCall(__ctx,
         "3oracle.olap.app.security.jpubgen12102.XsColumnConstraintType",
         "BEGIN\n       :1  .ADD_COLUMNS(\n       :2  );\n      END;");

      if (__cc.isNew()) __sJT_st.registerOutParameter(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      if (offset$0$==null)   __sJT_st.setNull(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      else   __sJT_st.setORAData(1, offset$0$);

      if (collist==null)   __sJT_st.setNull(2, OracleTypes.ARRAY, "SYS.XS$LIST");
      else   __sJT_st.setORAData(2, collist);      

      __cc.oracleExecuteUpdate();

      result$0$ = (XsColumnConstraintType) __sJT_st.getORAData(1,getORADataFactory());

     return result$0$;
      } finally
      {  __cc.oracleClose(); } 
    }
      catch(java.sql.SQLException sqlE)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch(SQLException sqlE_) {}
        throw sJT_ex;
      }
    }
  }
/**
 * Calls the GET_COLUMNS function on the server copy of this object, unlike getColumnList, which
 * reads the local struct.
 */
public XsList getColumns() throws SQLException
  {
    
    try
    {
      

      XsColumnConstraintType offset$0$=this;

      XsList result$0$ = null;

      sqlj.runtime.ref.DefaultContext __ctx =  getConnectionContext();
      if (__ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __cc = (__ctx.getExecutionContext() == null) ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
      
      OracleCallableStatement __sJT_st = __cc.prepareOracleCall(__ctx,
         "4oracle.olap.app.security.jpubgen12102.XsColumnConstraintType",
         "BEGIN\n       :1   :=  :2  .GET_COLUMNS();\n      END;");

      // The result of the function is parameter 1, and this object is the IN-only parameter 2.
      if (__cc.isNew()) __sJT_st.registerOutParameter(1, OracleTypes.ARRAY, "SYS.XS$LIST");
      if (offset$0$==null)   __sJT_st.setNull(2, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      else   __sJT_st.setORAData(2, offset$0$);

      __cc.oracleExecuteUpdate();

      // The returned array is converted with XsList's factory, not this class's.
      result$0$ = (XsList) __sJT_st.getORAData(1,XsList.getORADataFactory());

     return result$0$;
      } finally
      {  __cc.oracleClose(); } 
    }
    catch(java.sql.SQLException sJT_ex)
    {
      // retry once on a fresh connection from the DataSource
      try
      { 
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Rethrows the first error when there is no DataSource to retry with.
        if (__dataSource == null) throw sJT_ex;
      
        
        
      XsColumnConstraintType offset$0$=XsColumnConstraintType.this;

      XsList result$0$ = null;

      sqlj.runtime.ref.DefaultContext __ctx =  getConnectionContext();
      if (__ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __cc = (__ctx.getExecutionContext() == null) ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
      
      OracleCallableStatement __sJT_st = __cc.prepareOracleCall(__ctx,
         "5oracle.olap.app.security.jpubgen12102.XsColumnConstraintType",
         "BEGIN\n       :1   :=  :2  .GET_COLUMNS();\n      END;");

      if (__cc.isNew()) __sJT_st.registerOutParameter(1, OracleTypes.ARRAY, "SYS.XS$LIST");
      if (offset$0$==null)   __sJT_st.setNull(2, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      else   __sJT_st.setORAData(2, offset$0$);

      __cc.oracleExecuteUpdate();

      result$0$ = (XsList) __sJT_st.getORAData(1,XsList.getORADataFactory());

     return result$0$;
      } finally
      {  __cc.oracleClose(); } 
    }
      catch(java.sql.SQLException sqlE)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch(SQLException sqlE_) {}
        throw sJT_ex;
      }
    }
  }
/**
 * Asks the server for the privilege through GET_PRIVILEGE, whereas getPrivilege returns the local
 * attribute without a round trip.
 */
public String getPrivilegeS() throws SQLException
  {
    
    try
    {
      

      XsColumnConstraintType offset$0$=this;

      String result$0$ = null;

      sqlj.runtime.ref.DefaultContext __ctx =  getConnectionContext();
      if (__ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __cc = (__ctx.getExecutionContext() == null) ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
      
      OracleCallableStatement __sJT_st = __cc.prepareOracleCall(__ctx,
         "6oracle.olap.app.security.jpubgen12102.XsColumnConstraintType",
         "BEGIN\n       :1   :=  :2  .GET_PRIVILEGE();\n      END;");

      // A VARCHAR out parameter needs no SQL type name, unlike the object and list parameters.
      if (__cc.isNew()) __sJT_st.registerOutParameter(1, OracleTypes.VARCHAR);
      if (offset$0$==null)   __sJT_st.setNull(2, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      else   __sJT_st.setORAData(2, offset$0$);

      __cc.oracleExecuteUpdate();

      // Returns the string as sent back by the function, or null if the database returned NULL.
      result$0$ = __sJT_st.getString(1);

     return result$0$;
      } finally
      {  __cc.oracleClose(); } 
    }
    catch(java.sql.SQLException sJT_ex)
    {
      // retry once on a fresh connection from the DataSource
      try
      { 
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw sJT_ex;
      
        
        
      XsColumnConstraintType offset$0$=XsColumnConstraintType.this;

      String result$0$ = null;

      sqlj.runtime.ref.DefaultContext __ctx =  getConnectionContext();
      if (__ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __cc = (__ctx.getExecutionContext() == null) ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
      
      OracleCallableStatement __sJT_st = __cc.prepareOracleCall(__ctx,
         "7oracle.olap.app.security.jpubgen12102.XsColumnConstraintType",
         "BEGIN\n       :1   :=  :2  .GET_PRIVILEGE();\n      END;");

      if (__cc.isNew()) __sJT_st.registerOutParameter(1, OracleTypes.VARCHAR);
      if (offset$0$==null)   __sJT_st.setNull(2, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      else   __sJT_st.setORAData(2, offset$0$);

      __cc.oracleExecuteUpdate();

      result$0$ = __sJT_st.getString(1);

     return result$0$;
      } finally
      {  __cc.oracleClose(); } 
    }
      catch(java.sql.SQLException sqlE)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch(SQLException sqlE_) {}
        // The retry's own error is dropped in favour of the first exception.
        throw sJT_ex;
      }
    }
  }
/**
 * Replaces the column list on the server through SET_COLUMNS; this instance is unchanged, and the
 * modified copy is the return value.
 */
public XsColumnConstraintType setColumns(XsList collist) throws SQLException
  {
    
    try
    {
      

      XsColumnConstraintType offset$0$=this;

      XsColumnConstraintType result$0$ = null;

      sqlj.runtime.ref.DefaultContext __ctx =  getConnectionContext();
      if (__ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __cc = (__ctx.getExecutionContext() == null) ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
      
      OracleCallableStatement __sJT_st = __cc.prepareOracleCall(__ctx,
         "8oracle.olap.app.security.jpubgen12102.XsColumnConstraintType",
         "BEGIN\n       :1  .SET_COLUMNS(\n       :2  );\n      END;");

      if (__cc.isNew()) __sJT_st.registerOutParameter(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      if (offset$0$==null)   __sJT_st.setNull(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      else   __sJT_st.setORAData(1, offset$0$);

      // A null argument becomes a typed SQL NULL of SYS.XS$LIST.
      if (collist==null)   __sJT_st.setNull(2, OracleTypes.ARRAY, "SYS.XS$LIST");
      else   __sJT_st.setORAData(2, collist);      

      __cc.oracleExecuteUpdate();

      result$0$ = (XsColumnConstraintType) __sJT_st.getORAData(1,getORADataFactory());

     return result$0$;
      } finally
      {  __cc.oracleClose(); } 
    }
    catch(java.sql.SQLException sJT_ex)
    {
      // retry once on a fresh connection from the DataSource
      try
      { 
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // No DataSource means no retry; the first exception propagates.
        if (__dataSource == null) throw sJT_ex;
      
        
        
      XsColumnConstraintType offset$0$=XsColumnConstraintType.this;

      XsColumnConstraintType result$0$ = null;

      sqlj.runtime.ref.DefaultContext __ctx =  getConnectionContext();
      if (__ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __cc = (__ctx.getExecutionContext() == null) ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
      
      OracleCallableStatement __sJT_st = __cc.prepareOracleCall(__ctx,
         "9oracle.olap.app.security.jpubgen12102.XsColumnConstraintType",
         "BEGIN\n       :1  .SET_COLUMNS(\n       :2  );\n      END;");

      if (__cc.isNew()) __sJT_st.registerOutParameter(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      if (offset$0$==null)   __sJT_st.setNull(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      else   __sJT_st.setORAData(1, offset$0$);

      if (collist==null)   __sJT_st.setNull(2, OracleTypes.ARRAY, "SYS.XS$LIST");
      else   __sJT_st.setORAData(2, collist);      

      __cc.oracleExecuteUpdate();

      result$0$ = (XsColumnConstraintType) __sJT_st.getORAData(1,getORADataFactory());

     return result$0$;
      } finally
      {  __cc.oracleClose(); } 
    }
      catch(java.sql.SQLException sqlE)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch(SQLException sqlE_) {}
        throw sJT_ex;
      }
    }
  }
/**
 * Calls SET_PRIVILEGE and returns the modified copy; the local privilege of this object is not
 * changed, so setPrivilege and this method differ in effect.
 */
public XsColumnConstraintType setPrivilegeXS(String privilege) throws SQLException
  {
    
    try
    {
      

      XsColumnConstraintType offset$0$=this;

      XsColumnConstraintType result$0$ = null;

      sqlj.runtime.ref.DefaultContext __ctx =  getConnectionContext();
      if (__ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __cc = (__ctx.getExecutionContext() == null) ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
      
      // The privilege is passed in named notation as PRIVILEGE, so the binding does not depend on
      // the position of that parameter in the procedure.
      OracleCallableStatement __sJT_st = __cc.prepareOracleCall(__ctx,
         "10oracle.olap.app.security.jpubgen12102.XsColumnConstraintType",
         "BEGIN\n       :1  .SET_PRIVILEGE(\n      PRIVILEGE =>  :2  );\n      END;");

      if (__cc.isNew()) __sJT_st.registerOutParameter(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      if (offset$0$==null)   __sJT_st.setNull(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      else   __sJT_st.setORAData(1, offset$0$);

      __sJT_st.setString(2,privilege);      

      __cc.oracleExecuteUpdate();

      result$0$ = (XsColumnConstraintType) __sJT_st.getORAData(1,getORADataFactory());

     return result$0$;
      } finally
      {  __cc.oracleClose(); } 
    }
    catch(java.sql.SQLException sJT_ex)
    {
      // retry once on a fresh connection from the DataSource
      try
      { 
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Gives up at once when no DataSource is set.
        if (__dataSource == null) throw sJT_ex;
      
        
        
      XsColumnConstraintType offset$0$=XsColumnConstraintType.this;

      XsColumnConstraintType result$0$ = null;

      sqlj.runtime.ref.DefaultContext __ctx =  getConnectionContext();
      if (__ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __cc = (__ctx.getExecutionContext() == null) ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
      
      OracleCallableStatement __sJT_st = __cc.prepareOracleCall(__ctx,
         "11oracle.olap.app.security.jpubgen12102.XsColumnConstraintType",
         "BEGIN\n       :1  .SET_PRIVILEGE(\n      PRIVILEGE =>  :2  );\n      END;");

      if (__cc.isNew()) __sJT_st.registerOutParameter(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      if (offset$0$==null)   __sJT_st.setNull(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      else   __sJT_st.setORAData(1, offset$0$);

      __sJT_st.setString(2,privilege);      

      __cc.oracleExecuteUpdate();

      result$0$ = (XsColumnConstraintType) __sJT_st.getORAData(1,getORADataFactory());

     return result$0$;
      } finally
      {  __cc.oracleClose(); } 
    }
      catch(java.sql.SQLException sqlE)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch(SQLException sqlE_) {}
        // The first SQLException reaches the caller even when the retry failed for another reason.
        throw sJT_ex;
      }
    }
  }
/**
 * Runs the SQL constructor with the given list and privilege and returns the object it builds;
 * result must have at least one slot, and result[0] receives this unchanged instance.
 */
public XsColumnConstraintType xsColumnConstraintType(XsList columnlist, String privilege, XsColumnConstraintType[] result)
    throws SQLException
  {
    
    // Declared outside the try so the value set in either the first attempt or the retry reaches
    // the return at the end.
    XsColumnConstraintType offset$0$=this;

    XsColumnConstraintType result$0$ = null;

    try
    {
      sqlj.runtime.ref.DefaultContext __ctx =  getConnectionContext();
      if (__ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __cc = (__ctx.getExecutionContext() == null) ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
      
      OracleCallableStatement __sJT_st = __cc.prepareOracleCall(__ctx,
         "12oracle.olap.app.security.jpubgen12102.XsColumnConstraintType",
         "BEGIN\n       :1   := XS$COLUMN_CONSTRAINT_TYPE(\n       :2  ,\n       :3  );\n      END;");

      if (__cc.isNew()) __sJT_st.registerOutParameter(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      // A null column list is sent as a typed SQL NULL; a null privilege goes through setString.
      if (columnlist==null)   __sJT_st.setNull(2, OracleTypes.ARRAY, "SYS.XS$LIST");
      else   __sJT_st.setORAData(2, columnlist);      

      __sJT_st.setString(3,privilege);      

      __cc.oracleExecuteUpdate();

      result$0$ = (XsColumnConstraintType) __sJT_st.getORAData(1,getORADataFactory());
      } finally
      {  __cc.oracleClose(); } 

      // Runs only after the call succeeded; a null or empty result array fails here with a runtime
      // exception, which the SQLException handler does not catch.
      result[0]=offset$0$;
    }
    catch(java.sql.SQLException sJT_ex)
    {
      // retry once on a fresh connection from the DataSource
      try
      { 
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // The retry runs only when a DataSource can supply a fresh connection.
        if (__dataSource == null) throw sJT_ex;
      
      sqlj.runtime.ref.DefaultContext __ctx =  getConnectionContext();
      if (__ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __cc = (__ctx.getExecutionContext() == null) ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
      
      OracleCallableStatement __sJT_st = __cc.prepareOracleCall(__ctx,
         "13oracle.olap.app.security.jpubgen12102.XsColumnConstraintType",
         "BEGIN\n       :1   := XS$COLUMN_CONSTRAINT_TYPE(\n       :2  ,\n       :3  );\n      END;");

      if (__cc.isNew()) __sJT_st.registerOutParameter(1, _SQL_TYPECODE, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
      if (columnlist==null)   __sJT_st.setNull(2, OracleTypes.ARRAY, "SYS.XS$LIST");
      else   __sJT_st.setORAData(2, columnlist);      

      __sJT_st.setString(3,privilege);      

      __cc.oracleExecuteUpdate();

      result$0$ = (XsColumnConstraintType) __sJT_st.getORAData(1,getORADataFactory());
      } finally
      {  __cc.oracleClose(); } 

      // The retry fills result[0] with this instance just as the first attempt does.
      result[0]=offset$0$;
    }
      catch(java.sql.SQLException sqlE)
      {
        try { getConnectionContext().getExecutionContext().close(); } catch(SQLException sqlE_) {}
        throw sJT_ex;
      }
    }
    // Returns the object built on the server, from whichever attempt succeeded.
    return result$0$;
  }

}
