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
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.ref.DefaultContext;

/**
 * This is a Java mapping of SYS.XS$KEY_TYPE. It holds the three attributes locally in _struct and
 * can also call the type's server-side methods over a context, a connection or a DataSource.
 */
public class XsKeyType
implements ORAData, ORADataFactory
{
  public static final String _SQL_NAME = "SYS.XS$KEY_TYPE";
  public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

  /**
   * Only one of these is normally used to reach the database. getConnection checks them in a fixed
   * order.
   */
  protected Connection __onn = null;
  protected DataSource __dataSource = null;
  /**
   * Specifies the DataSource from which connections can be acquired
   * when needed, or null if one should not be used.
   */  
  public void setDataSource(DataSource dataSource)
  throws SQLException
  {
    // release also clears __dataSource, so the new value must be assigned after it, not before.
    release();  // close any lingering connection before detaching the DataSource
    __dataSource = dataSource;
  }
  
  /**
   * Looks up the DataSource under "java:comp/env/" plus the given name
   * and uses it to acquire connections when needed.
   */ 
  public void setDataSourceLocation(String dataSourceLocation)
  throws SQLException
  {
    try {
      // JNDI is reached by reflection, and the name is resolved under "java:comp/env/".
      Class icClass = Class.forName("javax.naming.InitialContext");
      Object ic = icClass.newInstance();
      DataSource ds = (DataSource)(icClass
        .getMethod("lookup", new Class []{java.lang.String.class})
        .invoke( ic, new Object [] {"java:comp/env/" + dataSourceLocation} ));
      setDataSource(ds);
    }
    catch (Exception e) {
      // Any lookup failure is rethrown as a SQLException carrying only the message, including a
      // missing JNDI class or a bound object that is not a DataSource. The original cause is not
      // attached.
      throw new SQLException("Error initializing DataSource at " + 
        dataSourceLocation + ": " + e.getMessage());
    }
  }

  /**
   * The lookup order is own connection, then the context's connection, then the DataSource. Only a
   * DataSource connection is stored in __onn, so a connection taken from the context is never
   * closed by release or closeConnection.
   */
  public Connection getConnection() throws SQLException {
    if (__onn != null)
      return __onn;  // existing connection if any
    if (__tx != null)  
      return __tx.getConnection();  // connection from the set connection context if any
    // Storing the new connection makes later calls reuse it instead of acquiring another.
    // getConnectionContext relies on this, since it calls this method twice.
    if (__dataSource != null)  
      __onn = __dataSource.getConnection();
    return __onn;
  }  
  
  /**
   * Closes the connection context if this object holds both a context and a
   * connection, without closing the underlying connection, and then drops the
   * references to the connection, the connection context and the DataSource.
   */
  public void release()
  throws SQLException
  {
    // The context is closed only when this object also holds a connection. The false argument
    // keeps that connection open, since its owner may still be using it.
    if (__tx != null) {
      if (__onn != null)  // if we are holding the connection, close the context but keep the connection
        __tx.close(false);
    }
    // All three references are cleared even when nothing was closed. Callers such as setDataSource
    // and setConnectionContext depend on starting from an empty state.
    __onn = null;
    __tx = null;
    __dataSource = null;
  }
  
  // called when a call fails, to close a connection obtained from a DataSource
  public void closeConnection() {
    // Nothing is closed unless a DataSource is set, because otherwise the connection or context
    // belongs to the caller. Close errors are swallowed so the caller's original exception is the
    // one reported.
    if (__dataSource != null) {  // we connected using a DataSource
      try {
        if (__onn != null)
          __onn.close();
      }
      catch (SQLException e) {
      }
      try {
        if (__tx != null)
          __tx.close();
      }
      catch (SQLException e) {
      }
      // Clearing both fields makes the next getConnection acquire a fresh connection from the
      // DataSource.
      __onn = null;
      __tx = null;
    }
  }
  

    protected DefaultContext __tx = null;

    protected MutableStruct _struct;

    public void setConnectionContext(DefaultContext tc)
        throws SQLException
    {
        // release also clears __dataSource, so setting a context turns off the
        // retry-on-fresh-connection path in the methods below.
        release();  // get any lingering connection closed before detaching the context
        __tx = tc;
    }

    public DefaultContext getConnectionContext()
        throws SQLException
    {
        // When there is no context, one is wrapped around the current connection, or the process
        // default context is used if there is no connection. The result is kept, so later calls
        // keep using the same context.
        if (__tx == null)
            // maybe we have a connection?
            __tx = 
                (getConnection() == null) ? 
              // no, use the default context
              DefaultContext.getDefaultContext() :
              // yes, use it to derive a context
              new DefaultContext(getConnection());
        return __tx;
    }

    /**
     * These attribute types are in the order of the SQL type's attributes. Index 0 is the primary
     * key, 1 the foreign key and 2 the foreign key type, and the accessors below use these same
     * indexes.
     */
    protected static int[] _sqlType = { OracleTypes.VARCHAR,OracleTypes.VARCHAR,OracleTypes.NUMERIC  };
    /**
     * One slot per attribute. Entries stay null because the attributes are plain strings and
     * numbers, not nested object types.
     */
    protected static ORADataFactory[] _factory = new ORADataFactory[3];
    /**
     * This is the shared factory instance. It is built with the default constructor, so it picks
     * up the default context when the class loads.
     */
    protected static final XsKeyType _XsKeyTypeFactory = new XsKeyType();
    
    public static ORADataFactory getORADataFactory()
    { return _XsKeyTypeFactory; }
    /* constructors */
    protected void _init_struct(boolean init)
    { if (init) _struct = new MutableStruct(new Object[3], _sqlType, _factory); }

    
    /**
     * With a context set, getConnection returns the context's connection, and release closes
     * nothing unless a connection is also held.
     */
    public XsKeyType()
    { 
       _init_struct(true); 
       // The default context may differ from the one a later toDatum call uses; toDatum then
       // releases it.
       __tx = DefaultContext.getDefaultContext();
    }

    public XsKeyType(DefaultContext tc)
    { 
       _init_struct(true); 
       __tx = tc;
    }

    /**
     * With only a connection and no context, the first method call wraps this connection in a new
     * DefaultContext.
     */
    public XsKeyType(Connection conn)
    { 
      _init_struct(true); 
      __onn = conn;
    }

    /**
     * No context or connection is set here. Method calls fall back to the process default context
     * unless one is supplied later.
     */
    public XsKeyType(String primary_key, String foreign_key, BigDecimal foreign_key_type)
    throws SQLException
    {
      _init_struct(true);
      
                        setPrimaryKey(primary_key);
                        setForeignKey(foreign_key);
                        setForeignKeyType(foreign_key_type);
                }

    /* ORAData interface */
    public Datum toDatum(Connection conn)
    throws SQLException
    {
      // If this object holds a context and the driver passes a different connection, the old
      // context and connection are released first so the object follows the connection it is being
      // converted on. This also drops any DataSource.
      if ((__tx != null) && (__onn != conn))
        this.release();
      __onn = conn;
      // The local attributes are converted into a STRUCT of type _SQL_NAME on the given
      // connection.
      return _struct.toDatum(conn, _SQL_NAME);
    }

    /* ORADataFactory interface */
    public ORAData create(Datum __d, int sqlType)
    throws SQLException
    { return create(null, __d, sqlType); }

    /**
     * The context is copied before the value, because setContextFrom calls release.
     */
    public void setFrom(XsKeyType other)
    throws SQLException
    { 
      setContextFrom(other);
      // _struct is assigned by reference, not copied. Both objects then share one MutableStruct,
      // so a setter called on either one changes the other.
      setValueFrom(other);
    }
    protected void setContextFrom(XsKeyType other)
    throws SQLException
    { 
      // release also drops __dataSource, and it is not copied from other. After this call the
      // object has no DataSource, so its methods no longer retry on failure.
      this.release();
      this.__tx = other.__tx;
      this.__onn = other.__onn;
    }
    
    /**
     * Only the reference is copied, so the two objects share one attribute holder.
     */
    protected void setValueFrom(XsKeyType other)
    { _struct = other._struct; }
    
    protected ORAData create(XsKeyType o, Datum __d, int sqlType)
    throws SQLException
    {
      // For a null datum there is no object to return. A reused target is released so it does not
      // keep a stale connection.
      if (__d == null)
      {
        if (o != null) o.release();
        return null;
      }
      // The shared factory calls this with o null, so each datum gets its own instance and the
      // static factory object is never changed.
      if (o == null) o = new XsKeyType();
      o._struct = new MutableStruct((STRUCT) __d, _sqlType, _factory);
      // The new object adopts the connection the STRUCT was read on, so its method calls run
      // against that same session.
      o.__onn = ((STRUCT) __d).getJavaSqlConnection();
      return o;
    }
    /* accessor methods */
                public String getPrimaryKey()
                throws SQLException { return (String) _struct.getAttribute(0); }
    
                public void setPrimaryKey(String primary_key)
                throws SQLException { _struct.setAttribute(0, primary_key); }
 
                public String getForeignKey()
                throws SQLException { return (String) _struct.getAttribute(1); }
    
                public void setForeignKey(String foreign_key)
                throws SQLException { _struct.setAttribute(1, foreign_key); }
 
                public BigDecimal getForeignKeyType()
                throws SQLException { return (BigDecimal) _struct.getAttribute(2); }
    
                public void setForeignKeyType(BigDecimal foreign_key_type)
                throws SQLException { _struct.setAttribute(2, foreign_key_type); }
        


// methods
// Each call is retried once on a fresh connection when it fails and a DataSource is set.

    public String  getForeignKeyS() 
    throws SQLException
    {
      // The server function runs on a copy of this object bound as parameter 2. The result comes
      // from the database, not from the local _struct.
      XsKeyType __jPt_oracle_sqlj_object = this;
      String __jPt_result;
  try {

    Object __jPt_g;

    {
      __jPt_g = null;  // not needed in this case
    }

    // get the current connection context
    DefaultContext __jPt_current_ctx = getConnectionContext();

    // verify non-null ctx
    if (__jPt_current_ctx == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
      
    ExecutionContext.OracleContext __jPt_ec =  
      (__jPt_current_ctx.getExecutionContext() == null) ?
        ExecutionContext.raiseNullExecCtx() :
        __jPt_current_ctx.getExecutionContext().getOracleContext();

    // Each call site uses its own profile key, and the retry below uses a key distinct from the
    // first attempt's. isNew() is true only for a freshly prepared statement, so output
    // registration happens once per prepared statement.
    try {


      // construct a profile key and stmt name
      String __jPt_profile_key = "0oracle.olap.app.security.jpubgen12102.XsKeyType";
      String __jPt_stmt_name = 
        "BEGIN\n       :1   :=  :2  .GET_FOREIGN_KEY();\n      END;";

      // get the statement
      OracleCallableStatement __jPt_stmt = 
        __jPt_ec.prepareOracleCall(__jPt_current_ctx,
                              __jPt_profile_key,
                          __jPt_stmt_name);

      // register out params, if any
      if (__jPt_ec.isNew())
      {
        // register the return type
        __jPt_stmt.registerOutParameter(1, oracle.jdbc.OracleTypes.VARCHAR);
      }
      
      // bind input parameters
      if (__jPt_oracle_sqlj_object == null)
        __jPt_stmt.setNull(2, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
      else
        __jPt_stmt.setORAData(2, __jPt_oracle_sqlj_object);
      // execute the statement
      
      __jPt_ec.oracleExecuteUpdate();
      

      // copy out parameter values
      __jPt_result = __jPt_stmt.getString(1);
    } finally
    {
      // close the statement
      __jPt_ec.oracleClose();
    }
  }

  catch( SQLException __jPt_e )
  {
    // Closing the execution context first frees the statement left over from the failed attempt.
    try 
    {
      // close connection context
      getConnectionContext().
        getExecutionContext().close();
      // This only acts when a DataSource is set. It closes the connection and context taken from
      // it, so the retry below must acquire new ones.
      closeConnection();  // close failed connection from datasource
      // Without a DataSource there is no fresh connection to retry on, so the first error is
      // rethrown as it stands. With one, closeConnection has just cleared __onn and __tx, so the
      // getConnectionContext call below builds a new context on a newly acquired connection.
      if (__dataSource == null)
        throw __jPt_e;

    Object __jPt_g;

    {
      __jPt_g = null;  // not needed in this case
    }

    // get the current connection context
    DefaultContext __jPt_current_ctx = getConnectionContext();

    // verify non-null ctx
    if (__jPt_current_ctx == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
      
    ExecutionContext.OracleContext __jPt_ec =  
      (__jPt_current_ctx.getExecutionContext() == null) ?
        ExecutionContext.raiseNullExecCtx() :
        __jPt_current_ctx.getExecutionContext().getOracleContext();

    try {


      // construct a profile key and stmt name
      String __jPt_profile_key = "1oracle.olap.app.security.jpubgen12102.XsKeyType";
      String __jPt_stmt_name = 
        "BEGIN\n       :1   :=  :2  .GET_FOREIGN_KEY();\n      END;";

      // get the statement
      OracleCallableStatement __jPt_stmt = 
        __jPt_ec.prepareOracleCall(__jPt_current_ctx,
                              __jPt_profile_key,
                          __jPt_stmt_name);

      // register out params, if any
      if (__jPt_ec.isNew())
      {
        // register the return type
        __jPt_stmt.registerOutParameter(1, oracle.jdbc.OracleTypes.VARCHAR);
      }
      
      // bind input parameters
      if (__jPt_oracle_sqlj_object == null)
        __jPt_stmt.setNull(2, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
      else
        __jPt_stmt.setORAData(2, __jPt_oracle_sqlj_object);
      // execute the statement
      
      __jPt_ec.oracleExecuteUpdate();
      

      // copy out parameter values
      __jPt_result = __jPt_stmt.getString(1);
    } finally
    {
      // close the statement
      __jPt_ec.oracleClose();
    }

    } catch (SQLException __jPt_cl) {
      // Closing errors are ignored here so they cannot hide the original failure.
      try { getConnectionContext().getExecutionContext().close(); } catch (SQLException l) { }
      // If the retry also fails, the first attempt's exception is thrown, not the retry's. The
      // retry's exception is dropped after its execution context is closed.
      throw __jPt_e;
    }
        


  }
  return __jPt_result;
}
    
    /**
     * Same pattern as getForeignKeyS. The returned number comes from the server and is registered
     * as NUMERIC to match getBigDecimal.
     */
    public BigDecimal  getForeignKeyTypeB() 
    throws SQLException
    {
      XsKeyType __jPt_oracle_sqlj_object = this;
      BigDecimal  __jPt_result;
  try {

    Object __jPt_g;

    {
      __jPt_g = null;  // not needed in this case
    }

    // get the current connection context
    DefaultContext __jPt_current_ctx = getConnectionContext();

    // verify non-null ctx
    if (__jPt_current_ctx == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
      
    ExecutionContext.OracleContext __jPt_ec =  
      (__jPt_current_ctx.getExecutionContext() == null) ?
        ExecutionContext.raiseNullExecCtx() :
        __jPt_current_ctx.getExecutionContext().getOracleContext();

    try {


      // construct a profile key and stmt name
      String __jPt_profile_key = "2oracle.olap.app.security.jpubgen12102.XsKeyType";
      String __jPt_stmt_name = 
        "BEGIN\n       :1   :=  :2  .GET_FOREIGN_KEY_TYPE();\n      END;";

      // get the statement
      OracleCallableStatement __jPt_stmt = 
        __jPt_ec.prepareOracleCall(__jPt_current_ctx,
                              __jPt_profile_key,
                          __jPt_stmt_name);

      // register out params, if any
      if (__jPt_ec.isNew())
      {
        // register the return type
        __jPt_stmt.registerOutParameter(1, oracle.jdbc.OracleTypes.NUMERIC);
      }
      
      // bind input parameters
      if (__jPt_oracle_sqlj_object == null)
        __jPt_stmt.setNull(2, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
      else
        __jPt_stmt.setORAData(2, __jPt_oracle_sqlj_object);
      // execute the statement
      
      __jPt_ec.oracleExecuteUpdate();
      

      // copy out parameter values
      __jPt_result = __jPt_stmt.getBigDecimal(1);
    } finally
    {
      // close the statement
      __jPt_ec.oracleClose();
    }
  }

  catch( SQLException __jPt_e )
  {
    try 
    {
      // close connection context
      getConnectionContext().
        getExecutionContext().close();
      closeConnection();  // close failed connection from datasource
      if (__dataSource == null)
        throw __jPt_e;

    Object __jPt_g;

    {
      __jPt_g = null;  // not needed in this case
    }

    // get the current connection context
    DefaultContext __jPt_current_ctx = getConnectionContext();

    // verify non-null ctx
    if (__jPt_current_ctx == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
      
    ExecutionContext.OracleContext __jPt_ec =  
      (__jPt_current_ctx.getExecutionContext() == null) ?
        ExecutionContext.raiseNullExecCtx() :
        __jPt_current_ctx.getExecutionContext().getOracleContext();

    try {


      // construct a profile key and stmt name
      String __jPt_profile_key = "3oracle.olap.app.security.jpubgen12102.XsKeyType";
      String __jPt_stmt_name = 
        "BEGIN\n       :1   :=  :2  .GET_FOREIGN_KEY_TYPE();\n      END;";

      // get the statement
      OracleCallableStatement __jPt_stmt = 
        __jPt_ec.prepareOracleCall(__jPt_current_ctx,
                              __jPt_profile_key,
                          __jPt_stmt_name);

      // register out params, if any
      if (__jPt_ec.isNew())
      {
        // register the return type
        __jPt_stmt.registerOutParameter(1, oracle.jdbc.OracleTypes.NUMERIC);
      }
      
      // bind input parameters
      if (__jPt_oracle_sqlj_object == null)
        __jPt_stmt.setNull(2, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
      else
        __jPt_stmt.setORAData(2, __jPt_oracle_sqlj_object);
      // execute the statement
      
      __jPt_ec.oracleExecuteUpdate();
      

      // copy out parameter values
      __jPt_result = __jPt_stmt.getBigDecimal(1);
    } finally
    {
      // close the statement
      __jPt_ec.oracleClose();
    }

    } catch (SQLException __jPt_cl) {
      try { getConnectionContext().getExecutionContext().close(); } catch (SQLException l) { }
      throw __jPt_e;
    }
        


  }
  return __jPt_result;
}
    
    /**
     * Same pattern as getForeignKeyS, reading the primary key through the server method.
     */
    public String  getPrimaryKeyS() 
    throws SQLException
    {
      XsKeyType __jPt_oracle_sqlj_object = this;
      String __jPt_result;
  try {

    Object __jPt_g;

    {
      __jPt_g = null;  // not needed in this case
    }

    // get the current connection context
    DefaultContext __jPt_current_ctx = getConnectionContext();

    // verify non-null ctx
    if (__jPt_current_ctx == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
      
    ExecutionContext.OracleContext __jPt_ec =  
      (__jPt_current_ctx.getExecutionContext() == null) ?
        ExecutionContext.raiseNullExecCtx() :
        __jPt_current_ctx.getExecutionContext().getOracleContext();

    try {


      // construct a profile key and stmt name
      String __jPt_profile_key = "4oracle.olap.app.security.jpubgen12102.XsKeyType";
      String __jPt_stmt_name = 
        "BEGIN\n       :1   :=  :2  .GET_PRIMARY_KEY();\n      END;";

      // get the statement
      OracleCallableStatement __jPt_stmt = 
        __jPt_ec.prepareOracleCall(__jPt_current_ctx,
                              __jPt_profile_key,
                          __jPt_stmt_name);

      // register out params, if any
      if (__jPt_ec.isNew())
      {
        // register the return type
        __jPt_stmt.registerOutParameter(1, oracle.jdbc.OracleTypes.VARCHAR);
      }
      
      // bind input parameters
      if (__jPt_oracle_sqlj_object == null)
        __jPt_stmt.setNull(2, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
      else
        __jPt_stmt.setORAData(2, __jPt_oracle_sqlj_object);
      // execute the statement
      
      __jPt_ec.oracleExecuteUpdate();
      

      // copy out parameter values
      __jPt_result = __jPt_stmt.getString(1);
    } finally
    {
      // close the statement
      __jPt_ec.oracleClose();
    }
  }

  catch( SQLException __jPt_e )
  {
    try 
    {
      // close connection context
      getConnectionContext().
        getExecutionContext().close();
      closeConnection();  // close failed connection from datasource
      if (__dataSource == null)
        throw __jPt_e;

    Object __jPt_g;

    {
      __jPt_g = null;  // not needed in this case
    }

    // get the current connection context
    DefaultContext __jPt_current_ctx = getConnectionContext();

    // verify non-null ctx
    if (__jPt_current_ctx == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
      
    ExecutionContext.OracleContext __jPt_ec =  
      (__jPt_current_ctx.getExecutionContext() == null) ?
        ExecutionContext.raiseNullExecCtx() :
        __jPt_current_ctx.getExecutionContext().getOracleContext();

    try {


      // construct a profile key and stmt name
      String __jPt_profile_key = "5oracle.olap.app.security.jpubgen12102.XsKeyType";
      String __jPt_stmt_name = 
        "BEGIN\n       :1   :=  :2  .GET_PRIMARY_KEY();\n      END;";

      // get the statement
      OracleCallableStatement __jPt_stmt = 
        __jPt_ec.prepareOracleCall(__jPt_current_ctx,
                              __jPt_profile_key,
                          __jPt_stmt_name);

      // register out params, if any
      if (__jPt_ec.isNew())
      {
        // register the return type
        __jPt_stmt.registerOutParameter(1, oracle.jdbc.OracleTypes.VARCHAR);
      }
      
      // bind input parameters
      if (__jPt_oracle_sqlj_object == null)
        __jPt_stmt.setNull(2, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
      else
        __jPt_stmt.setORAData(2, __jPt_oracle_sqlj_object);
      // execute the statement
      
      __jPt_ec.oracleExecuteUpdate();
      

      // copy out parameter values
      __jPt_result = __jPt_stmt.getString(1);
    } finally
    {
      // close the statement
      __jPt_ec.oracleClose();
    }

    } catch (SQLException __jPt_cl) {
      try { getConnectionContext().getExecutionContext().close(); } catch (SQLException l) { }
      throw __jPt_e;
    }
        


  }
  return __jPt_result;
}
    
    /**
     * The server method works on a bound copy of this object, and parameter 1 comes back as a new
     * XsKeyType. This object's _struct is left unchanged, so callers must use the returned value
     * to see the new key.
     */
    public XsKeyType  setForeignKeyXS(String foreign_key) 
    throws SQLException
    {
      XsKeyType __jPt_result;
  try {

    XsKeyType __jPt_oa = this;
    
    Object __jPt_g;

    {
      __jPt_g = null;  // not needed in this case
    }

    // get the current connection context
    DefaultContext __jPt_current_ctx = getConnectionContext();

    // verify non-null ctx
    if (__jPt_current_ctx == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
      
    ExecutionContext.OracleContext __jPt_ec =  
      (__jPt_current_ctx.getExecutionContext() == null) ?
        ExecutionContext.raiseNullExecCtx() :
        __jPt_current_ctx.getExecutionContext().getOracleContext();

    try {


      // construct a profile key and stmt name
      String __jPt_profile_key = "6oracle.olap.app.security.jpubgen12102.XsKeyType";
      // Parameter 1 is both input and output. It is bound from this object and registered as an
      // output of the same SQL type, and the updated instance is read back from it.
      String __jPt_stmt_name = 
        "BEGIN\n       :1  .SET_FOREIGN_KEY(\n      FOREIGN_KEY =>  :2  );\n      END;";

      // get the statement
      OracleCallableStatement __jPt_stmt = 
        __jPt_ec.prepareOracleCall(__jPt_current_ctx,
                              __jPt_profile_key,
                          __jPt_stmt_name);

      // register out params, if any
      if (__jPt_ec.isNew())
      {
       // register in/out parameter 1
        __jPt_stmt.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE" );
      }
      
      // bind input parameters
      if (__jPt_oa == null)
        __jPt_stmt.setNull(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
      else
        __jPt_stmt.setORAData(1, __jPt_oa);
      __jPt_stmt.setString(2, foreign_key);
      // execute the statement
      
      __jPt_ec.oracleExecuteUpdate();
      

      // copy out parameter values
      // get returned or in/out object
      __jPt_result = 
        (XsKeyType) __jPt_stmt.getORAData(1, XsKeyType.getORADataFactory());
    } finally
    {
      // close the statement
      __jPt_ec.oracleClose();
    }
  }

  catch( SQLException __jPt_e )
  {
    try 
    {
      // close connection context
      getConnectionContext().
        getExecutionContext().close();
      closeConnection();  // close failed connection from datasource
      if (__dataSource == null)
        throw __jPt_e;

    XsKeyType __jPt_oa = this;
    Object __jPt_g;

    {
      __jPt_g = null;  // not needed in this case
    }

    // get the current connection context
    DefaultContext __jPt_current_ctx = getConnectionContext();

    // verify non-null ctx
    if (__jPt_current_ctx == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
      
    ExecutionContext.OracleContext __jPt_ec =  
      (__jPt_current_ctx.getExecutionContext() == null) ?
        ExecutionContext.raiseNullExecCtx() :
        __jPt_current_ctx.getExecutionContext().getOracleContext();

    try {


      // construct a profile key and stmt name
      String __jPt_profile_key = "7oracle.olap.app.security.jpubgen12102.XsKeyType";
      String __jPt_stmt_name = 
        "BEGIN\n       :1  .SET_FOREIGN_KEY(\n      FOREIGN_KEY =>  :2  );\n      END;";

      // get the statement
      OracleCallableStatement __jPt_stmt = 
        __jPt_ec.prepareOracleCall(__jPt_current_ctx,
                              __jPt_profile_key,
                          __jPt_stmt_name);

      // register out params, if any
      if (__jPt_ec.isNew())
      {
       // register in/out parameter 1
        __jPt_stmt.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE" );
      }
      
      // bind input parameters
      if (__jPt_oa == null)
        __jPt_stmt.setNull(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
      else
        __jPt_stmt.setORAData(1, __jPt_oa);
      __jPt_stmt.setString(2, foreign_key);
      // execute the statement
      
      __jPt_ec.oracleExecuteUpdate();
      

      // copy out parameter values
      // get returned or in/out object
      __jPt_result = 
        (XsKeyType) __jPt_stmt.getORAData(1, XsKeyType.getORADataFactory());
    } finally
    {
      // close the statement
      __jPt_ec.oracleClose();
    }

    } catch (SQLException __jPt_cl) {
      try { getConnectionContext().getExecutionContext().close(); } catch (SQLException l) { }
      throw __jPt_e;
    }
        


  }
  return __jPt_result;
}
    
    /**
     * As with setForeignKeyXS, the updated object is returned and this instance is not modified.
     */
    public XsKeyType  setForeignKeyTypeXB(BigDecimal foreign_key_type) 
    throws SQLException
    {
      XsKeyType __jPt_result;
  try {

    XsKeyType __jPt_oa = this;
    
    Object __jPt_g;

    {
      __jPt_g = null;  // not needed in this case
    }

    // get the current connection context
    DefaultContext __jPt_current_ctx = getConnectionContext();

    // verify non-null ctx
    if (__jPt_current_ctx == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
      
    ExecutionContext.OracleContext __jPt_ec =  
      (__jPt_current_ctx.getExecutionContext() == null) ?
        ExecutionContext.raiseNullExecCtx() :
        __jPt_current_ctx.getExecutionContext().getOracleContext();

    try {


      // construct a profile key and stmt name
      String __jPt_profile_key = "8oracle.olap.app.security.jpubgen12102.XsKeyType";
      String __jPt_stmt_name = 
        "BEGIN\n       :1  .SET_FOREIGN_KEY_TYPE(\n      FOREIGN_KEY_TYPE =>  :2  );\n      END;";

      // get the statement
      OracleCallableStatement __jPt_stmt = 
        __jPt_ec.prepareOracleCall(__jPt_current_ctx,
                              __jPt_profile_key,
                          __jPt_stmt_name);

      // register out params, if any
      if (__jPt_ec.isNew())
      {
       // register in/out parameter 1
        __jPt_stmt.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE" );
      }
      
      // bind input parameters
      if (__jPt_oa == null)
        __jPt_stmt.setNull(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
      else
        __jPt_stmt.setORAData(1, __jPt_oa);
      __jPt_stmt.setBigDecimal(2, foreign_key_type);
      // execute the statement
      
      __jPt_ec.oracleExecuteUpdate();
      

      // copy out parameter values
      // get returned or in/out object
      __jPt_result = 
        (XsKeyType) __jPt_stmt.getORAData(1, XsKeyType.getORADataFactory());
    } finally
    {
      // close the statement
      __jPt_ec.oracleClose();
    }
  }

  catch( SQLException __jPt_e )
  {
    try 
    {
      // close connection context
      getConnectionContext().
        getExecutionContext().close();
      closeConnection();  // close failed connection from datasource
      if (__dataSource == null)
        throw __jPt_e;

    XsKeyType __jPt_oa = this;
    Object __jPt_g;

    {
      __jPt_g = null;  // not needed in this case
    }

    // get the current connection context
    DefaultContext __jPt_current_ctx = getConnectionContext();

    // verify non-null ctx
    if (__jPt_current_ctx == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
      
    ExecutionContext.OracleContext __jPt_ec =  
      (__jPt_current_ctx.getExecutionContext() == null) ?
        ExecutionContext.raiseNullExecCtx() :
        __jPt_current_ctx.getExecutionContext().getOracleContext();

    try {


      // construct a profile key and stmt name
      String __jPt_profile_key = "9oracle.olap.app.security.jpubgen12102.XsKeyType";
      String __jPt_stmt_name = 
        "BEGIN\n       :1  .SET_FOREIGN_KEY_TYPE(\n      FOREIGN_KEY_TYPE =>  :2  );\n      END;";

      // get the statement
      OracleCallableStatement __jPt_stmt = 
        __jPt_ec.prepareOracleCall(__jPt_current_ctx,
                              __jPt_profile_key,
                          __jPt_stmt_name);

      // register out params, if any
      if (__jPt_ec.isNew())
      {
       // register in/out parameter 1
        __jPt_stmt.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE" );
      }
      
      // bind input parameters
      if (__jPt_oa == null)
        __jPt_stmt.setNull(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
      else
        __jPt_stmt.setORAData(1, __jPt_oa);
      __jPt_stmt.setBigDecimal(2, foreign_key_type);
      // execute the statement
      
      __jPt_ec.oracleExecuteUpdate();
      

      // copy out parameter values
      // get returned or in/out object
      __jPt_result = 
        (XsKeyType) __jPt_stmt.getORAData(1, XsKeyType.getORADataFactory());
    } finally
    {
      // close the statement
      __jPt_ec.oracleClose();
    }

    } catch (SQLException __jPt_cl) {
      try { getConnectionContext().getExecutionContext().close(); } catch (SQLException l) { }
      throw __jPt_e;
    }
        


  }
  return __jPt_result;
}
    
    /**
     * As with setForeignKeyXS, only the returned object carries the new primary key.
     */
    public XsKeyType  setPrimaryKeyXS(String primary_key) 
    throws SQLException
    {
      XsKeyType __jPt_result;
  try {

    XsKeyType __jPt_oa = this;
    
    Object __jPt_g;

    {
      __jPt_g = null;  // not needed in this case
    }

    // get the current connection context
    DefaultContext __jPt_current_ctx = getConnectionContext();

    // verify non-null ctx
    if (__jPt_current_ctx == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
      
    ExecutionContext.OracleContext __jPt_ec =  
      (__jPt_current_ctx.getExecutionContext() == null) ?
        ExecutionContext.raiseNullExecCtx() :
        __jPt_current_ctx.getExecutionContext().getOracleContext();

    try {


      // construct a profile key and stmt name
      String __jPt_profile_key = "10oracle.olap.app.security.jpubgen12102.XsKeyType";
      String __jPt_stmt_name = 
        "BEGIN\n       :1  .SET_PRIMARY_KEY(\n      PRIMARY_KEY =>  :2  );\n      END;";

      // get the statement
      OracleCallableStatement __jPt_stmt = 
        __jPt_ec.prepareOracleCall(__jPt_current_ctx,
                              __jPt_profile_key,
                          __jPt_stmt_name);

      // register out params, if any
      if (__jPt_ec.isNew())
      {
       // register in/out parameter 1
        __jPt_stmt.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE" );
      }
      
      // bind input parameters
      if (__jPt_oa == null)
        __jPt_stmt.setNull(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
      else
        __jPt_stmt.setORAData(1, __jPt_oa);
      __jPt_stmt.setString(2, primary_key);
      // execute the statement
      
      __jPt_ec.oracleExecuteUpdate();
      

      // copy out parameter values
      // get returned or in/out object
      __jPt_result = 
        (XsKeyType) __jPt_stmt.getORAData(1, XsKeyType.getORADataFactory());
    } finally
    {
      // close the statement
      __jPt_ec.oracleClose();
    }
  }

  catch( SQLException __jPt_e )
  {
    try 
    {
      // close connection context
      getConnectionContext().
        getExecutionContext().close();
      closeConnection();  // close failed connection from datasource
      if (__dataSource == null)
        throw __jPt_e;

    XsKeyType __jPt_oa = this;
    Object __jPt_g;

    {
      __jPt_g = null;  // not needed in this case
    }

    // get the current connection context
    DefaultContext __jPt_current_ctx = getConnectionContext();

    // verify non-null ctx
    if (__jPt_current_ctx == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
      
    ExecutionContext.OracleContext __jPt_ec =  
      (__jPt_current_ctx.getExecutionContext() == null) ?
        ExecutionContext.raiseNullExecCtx() :
        __jPt_current_ctx.getExecutionContext().getOracleContext();

    try {


      // construct a profile key and stmt name
      String __jPt_profile_key = "11oracle.olap.app.security.jpubgen12102.XsKeyType";
      String __jPt_stmt_name = 
        "BEGIN\n       :1  .SET_PRIMARY_KEY(\n      PRIMARY_KEY =>  :2  );\n      END;";

      // get the statement
      OracleCallableStatement __jPt_stmt = 
        __jPt_ec.prepareOracleCall(__jPt_current_ctx,
                              __jPt_profile_key,
                          __jPt_stmt_name);

      // register out params, if any
      if (__jPt_ec.isNew())
      {
       // register in/out parameter 1
        __jPt_stmt.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE" );
      }
      
      // bind input parameters
      if (__jPt_oa == null)
        __jPt_stmt.setNull(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE");
      else
        __jPt_stmt.setORAData(1, __jPt_oa);
      __jPt_stmt.setString(2, primary_key);
      // execute the statement
      
      __jPt_ec.oracleExecuteUpdate();
      

      // copy out parameter values
      // get returned or in/out object
      __jPt_result = 
        (XsKeyType) __jPt_stmt.getORAData(1, XsKeyType.getORADataFactory());
    } finally
    {
      // close the statement
      __jPt_ec.oracleClose();
    }

    } catch (SQLException __jPt_cl) {
      try { getConnectionContext().getExecutionContext().close(); } catch (SQLException l) { }
      throw __jPt_e;
    }
        


  }
  return __jPt_result;
}
    
    /**
     * This calls the SQL constructor with the three attributes and returns the object the server
     * built. It uses no field of this object, and the caller's array must have at least one slot
     * to receive this object.
     */
    public XsKeyType  xsKeyType(String primary_key, String foreign_key, BigDecimal foreign_key_type, XsKeyType[] __jPt_self) 
    throws SQLException
    {
      XsKeyType __jPt_oracle_sqlj_object = this;
      XsKeyType __jPt_result;
  try {

    Object __jPt_g;

    {
      __jPt_g = null;  // not needed in this case
    }

    // get the current connection context
    DefaultContext __jPt_current_ctx = getConnectionContext();

    // verify non-null ctx
    if (__jPt_current_ctx == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
      
    ExecutionContext.OracleContext __jPt_ec =  
      (__jPt_current_ctx.getExecutionContext() == null) ?
        ExecutionContext.raiseNullExecCtx() :
        __jPt_current_ctx.getExecutionContext().getOracleContext();

    try {


      // construct a profile key and stmt name
      String __jPt_profile_key = "12oracle.olap.app.security.jpubgen12102.XsKeyType";
      // Parameters 2 to 4 follow the constructor's attribute order: primary key, foreign key, then
      // foreign key type.
      String __jPt_stmt_name = 
        "BEGIN\n       :1   := XS$KEY_TYPE(\n       :2  ,\n       :3  ,\n       :4  );\n      END;";

      // get the statement
      OracleCallableStatement __jPt_stmt = 
        __jPt_ec.prepareOracleCall(__jPt_current_ctx,
                              __jPt_profile_key,
                          __jPt_stmt_name);

      // register out params, if any
      if (__jPt_ec.isNew())
      {
        // register the return type
        __jPt_stmt.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE" );
      }
      
      // bind input parameters
      __jPt_stmt.setString(2, primary_key);
      __jPt_stmt.setString(3, foreign_key);
      __jPt_stmt.setBigDecimal(4, foreign_key_type);
      // execute the statement
      
      __jPt_ec.oracleExecuteUpdate();
      

      // copy out parameter values
      // get returned object
      __jPt_result = 
        (XsKeyType) __jPt_stmt.getORAData(1, XsKeyType.getORADataFactory());
    } finally
    {
      // close the statement
      __jPt_ec.oracleClose();
    }
    // The slot is filled only after the statement succeeds. A null or empty array fails here with
    // a runtime exception rather than a SQLException, so no retry is made even though the server
    // call already ran.
    __jPt_self[0]  = __jPt_oracle_sqlj_object;
  }

  catch( SQLException __jPt_e )
  {
    try 
    {
      // close connection context
      getConnectionContext().
        getExecutionContext().close();
      closeConnection();  // close failed connection from datasource
      if (__dataSource == null)
        throw __jPt_e;

    Object __jPt_g;

    {
      __jPt_g = null;  // not needed in this case
    }

    // get the current connection context
    DefaultContext __jPt_current_ctx = getConnectionContext();

    // verify non-null ctx
    if (__jPt_current_ctx == null)
    {
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    }
      
    ExecutionContext.OracleContext __jPt_ec =  
      (__jPt_current_ctx.getExecutionContext() == null) ?
        ExecutionContext.raiseNullExecCtx() :
        __jPt_current_ctx.getExecutionContext().getOracleContext();

    try {


      // construct a profile key and stmt name
      String __jPt_profile_key = "13oracle.olap.app.security.jpubgen12102.XsKeyType";
      String __jPt_stmt_name = 
        "BEGIN\n       :1   := XS$KEY_TYPE(\n       :2  ,\n       :3  ,\n       :4  );\n      END;";

      // get the statement
      OracleCallableStatement __jPt_stmt = 
        __jPt_ec.prepareOracleCall(__jPt_current_ctx,
                              __jPt_profile_key,
                          __jPt_stmt_name);

      // register out params, if any
      if (__jPt_ec.isNew())
      {
        // register the return type
        __jPt_stmt.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$KEY_TYPE" );
      }
      
      // bind input parameters
      __jPt_stmt.setString(2, primary_key);
      __jPt_stmt.setString(3, foreign_key);
      __jPt_stmt.setBigDecimal(4, foreign_key_type);
      // execute the statement
      
      __jPt_ec.oracleExecuteUpdate();
      

      // copy out parameter values
      // get returned object
      __jPt_result = 
        (XsKeyType) __jPt_stmt.getORAData(1, XsKeyType.getORADataFactory());
    } finally
    {
      // close the statement
      __jPt_ec.oracleClose();
    }
    __jPt_self[0]  = __jPt_oracle_sqlj_object;

    } catch (SQLException __jPt_cl) {
      try { getConnectionContext().getExecutionContext().close(); } catch (SQLException l) { }
      throw __jPt_e;
    }
        


  }
  return __jPt_result;
}
    
}
