/*
 * Runs procedures of the database package SYS.XS_DATA_SECURITY from Java, and manages the
 * connection they run on. Each public call method builds one anonymous PL/SQL block, binds its
 * arguments by position, executes it through the SQLJ runtime on Oracle JDBC, and closes the
 * execution context in a finally block. Three shared fields hold the connection setup: a raw
 * connection, a SQLJ DefaultContext and a DataSource. getConnectionContext resolves them lazily.
 * If a call fails, the method closes the connection and, only when a data source is set, runs the
 * same block once more on a fresh connection. A second failure is dropped, and the caller gets the
 * first exception.
 */
package oracle.olap.awm.util;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.ref.DefaultContext;

/**
 * One instance holds one connection setup at a time. setDataSource, setConnectionContext and
 * release each clear all three fields before anything new is stored, so switching from a data
 * source to a context also turns off the retry path in the call methods.
 */
public class Xs_data_security
{
  /**
   * Holds a connection borrowed from the data source or passed to the Connection constructor.
   * getConnection returns it before looking at anything else. closeConnection closes it only when
   * a data source is set; release drops the reference but never closes it.
   */
  protected Connection __onn = null;
  /**
   * The retry path in every call method depends on this field. Only when it is non-null can
   * closeConnection discard the current connection and getConnectionContext borrow a new one.
   */
  protected DataSource __dataSource = null;
  
  /**
   * Sets the data source for use by the context, releasing any previous
   * connection, context and data source first.
   */
  public void setDataSource(DataSource dataSource) throws SQLException{
    // release runs before the assignment because it also nulls __dataSource; assigning first would
    // wipe out the new value straight away.
    release();
    __dataSource = dataSource;
  }
  
  /**
   * Looks up the data source in the initial naming context under
   * "java:comp/env/" and sets it for use by the context.
   * 
   * @param jndiLocation JNDI location of preconfigured data source for connections
   */
  public void setDataSourceLocation(String jndiLocation)  throws SQLException{
    try {
      // InitialContext is loaded by name and its lookup method is called through reflection, so
      // javax.naming is only needed when this method actually runs.
      Class icClazz = Class.forName("javax.naming.InitialContext");
      Object ic = icClazz.newInstance();
      // The location is appended to a fixed prefix: for example "jdbc/awm" is looked up as
      // "java:comp/env/jdbc/awm". The result is cast to DataSource, so any other object type fails
      // the cast and ends up in the catch below.
      setDataSource((DataSource)icClazz.getMethod("lookup",new Class[]{String.class}).invoke(ic,new Object[]{"java:comp/env/"+jndiLocation}));
    } catch (Exception ex) {
      // Every failure (class not found, instantiation, a failed lookup or a bad cast) becomes a
      // SQLException. Only the cause's message is kept; the cause itself is not chained.
      throw new SQLException("Error initializing DataSource at "+jndiLocation+": "+ex.getMessage());
    }
  }
  

  /**
   * Gets the connection for the application context if available, null otherwise.
   * If only a data source is set, a connection is obtained from it.
   */
  public Connection getConnection() throws SQLException {
    // The lookup order is a cached raw connection first, then the context's own connection, then a
    // new connection borrowed from the data source. With none of these, the result is null.
    if(__onn!=null) return __onn;
    // A connection owned by the context is returned without being stored in __onn. closeConnection
    // and release therefore still treat it as belonging to the context.
    if(__tx!=null) return __tx.getConnection();
    // The borrowed connection is cached so later calls reuse it. This includes the second
    // getConnection call inside getConnectionContext, which would otherwise borrow a second
    // connection.
    if(__dataSource!=null) __onn = __dataSource.getConnection();
    return __onn;
  }
  
  /**
   * Clears the connection, context and data source.
   * If both a context and a connection are set, the context is closed
   * without closing the underlying connection.
   */
  public void release() throws SQLException {
    // The context is closed only when both a context and a raw connection are set. A context on
    // its own, such as the global default from the no-argument constructor, is simply dropped
    // without being closed.
    if(__tx!=null)
      if(__onn!=null) __tx.close(false);
    // __onn itself is never closed here. A connection borrowed from the data source stays open
    // unless closeConnection ran first.
    __onn = null;
    __tx = null;
    __dataSource = null;
  }
  
  /**
   * Closes the connection and the context, but only when a data source is set,
   * so that a new connection can later be obtained from it.
   */
  public void closeConnection(){
    // Connections and contexts supplied directly through a constructor or setConnectionContext are
    // left alone, because without a data source nothing could replace them.
    if ( __dataSource!=null ) {
      try {
        // The connection is closed before the context. Each close has its own try block, so a
        // failure in one does not skip the other or the field resets that follow.
        if(__onn!=null) __onn.close();
      } catch (SQLException ex2) {}
      try {
        if(__tx!=null) __tx.close();
      } catch (SQLException ex2) {}
      // __dataSource is kept while both other fields are reset. The next getConnectionContext call
      // therefore borrows a new connection and wraps it in a new context, which is what the retry
      // path in each call method relies on.
      __onn = null;
      __tx = null;
    }
  }
  
  /**
   * Context used for executing statements; setConnectionContext releases
   * any previous connection, context and data source before setting it.
   */
  protected DefaultContext __tx = null;
  /**
   * Because release nulls __dataSource, setting a context here turns off the retry in every call
   * method. closeConnection then does nothing, and each method rethrows its first failure straight
   * away.
   */
  public void setConnectionContext(DefaultContext ctx)  throws SQLException{
    release();
    __tx = ctx;
  }
  
  /**
   * Gets the default context used by the access layer.
   * If no context is set, one is created from the connection, or the
   * global default context is used when there is no connection.
   */
  public DefaultContext getConnectionContext()  throws SQLException{
    // The context is built once and kept until release, setConnectionContext or closeConnection
    // clears it. When getConnection returns null (no connection and no data source), the
    // process-wide DefaultContext.getDefaultContext() is used instead. That value can itself be
    // null, and the call methods check for this before use.
    if(__tx==null)
      __tx = (getConnection()==null) ?
        DefaultContext.getDefaultContext():
      new DefaultContext(getConnection());
    return __tx;
  }
  
  
  /**
   * Constructs the access object using a default context
   */
  public Xs_data_security()  throws SQLException {
    // Stores the global default context as it is when the object is built. With no data source,
    // the retry path in the call methods never runs for this instance.
    __tx = DefaultContext.getDefaultContext();
  }
  
  /**
   * Constructs the access object using a supplied default context
   */
  public Xs_data_security(DefaultContext ctx)  throws SQLException {
    // A null ctx leaves __tx null. getConnectionContext then finds no connection or data source
    // and falls back to the global default context.
    __tx = ctx;
  }
  
  /**
   * Constructs the access object using a supplied connection
   */
  public Xs_data_security(Connection conn)  throws SQLException {
    // Both fields end up referring to the same connection. Because both are set, a later release
    // closes the context with close(false) and leaves conn open for the caller to manage.
    __onn = conn;
    __tx = new DefaultContext(conn);
  }
  
  /**
   * Constructs the access object using a supplied DataSource
   */
  public Xs_data_security(DataSource dataSource)  throws SQLException {
    // No connection is opened here. The first call method borrows one through
    // getConnectionContext. This is the only constructor that turns on the retry path, which
    // setDataSource can also do later.
    __dataSource = dataSource;
  }
  
  
  /**
   * Calls APPLY_OBJECT_POLICY with seven positional binds: three names, two flags, a column name
   * and a condition. The two boolean arguments are bound with setBoolean and then passed through
   * SYS.SQLJUTL.INT2BOOL inside the block before they reach the procedure's parameters.
   */
  public void applyObjectPolicy(String policyName, String schemaName, String objectName, boolean enableForSelect, boolean enableForDml, String columnName, String condition)  throws SQLException
  {
    try {
      final String __sJT_url = null;
      DefaultContext __sJT_ctx = getConnectionContext();
      // A null context is reported through RuntimeRefErrors.raise_NULL_CONN_CTX before any
      // execution context is requested from it.
      if (__sJT_ctx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      // getExecutionContext is called twice: once for the null check, then again to get its
      // Oracle-specific context. A null execution context is handed to
      // ExecutionContext.raiseNullExecCtx instead.
      ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
      try 
      {
        // This key is passed to prepareOracleStatement together with the SQL text. Each call site
        // in this class has its own numbered key, and the retry below uses a different one (1
        // instead of 0).
        final String __sJT_statement_1 = "0oracle.olap.awm.util.Xs_data_security";
        // The newlines and spacing are part of the text sent to the database. Placeholders :1 to
        // :7 are filled by position through the set calls that follow.
        final String __sJT_statement_0 = "BEGIN SYS.XS_DATA_SECURITY.APPLY_OBJECT_POLICY(\n       :1  ,\n       :2  ,\n       :3  ,\n      SYS.SQLJUTL.INT2BOOL( :4  ),\n      SYS.SQLJUTL.INT2BOOL( :5  ),\n       :6  ,\n       :7  ) \n; END;";
        OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_1,__sJT_statement_0);
        __sJT_stmt.setString(1,policyName);
        __sJT_stmt.setString(2,schemaName);
        __sJT_stmt.setString(3,objectName);
        __sJT_stmt.setBoolean(4,enableForSelect);
        __sJT_stmt.setBoolean(5,enableForDml);
        __sJT_stmt.setString(6,columnName);
        __sJT_stmt.setString(7,condition);
        // Runs the block. No value is read back, because every bind in this method is input only.
        __sJT_execCtx.oracleExecuteUpdate();
      } catch (SQLException __sJT_ee) {
        // The exception is rethrown unchanged, so the finally block runs first and the outer catch
        // then decides whether to retry.
        throw __sJT_ee;
      } finally {
        // This runs whether or not the execution succeeded, so the execution context is released
        // before the retry prepares another statement on the same instance.
        __sJT_execCtx.oracleClose();
      }
    } catch (SQLException sqle) {
      // retry once on a fresh connection from the data source
      try {
        // Closes the execution context of whatever getConnectionContext returns. If __tx had been
        // cleared, that call builds a fresh context first. A failure here is caught by the handler
        // at the end and leads to sqle being rethrown without a retry.
        getConnectionContext().getExecutionContext().close();
        // This only has an effect when a data source is set. It closes the connection and context,
        // so the next getConnectionContext call starts from a new connection.
        closeConnection();
        // Throwing inside this try lands in the catch below. That catch closes the execution
        // context again and rethrows the same sqle, so callers without a data source see the
        // original error after a single attempt.
        if(__dataSource==null) throw sqle;
        
        final String __sJT_url = null;
        // closeConnection has just cleared __tx, so this call borrows a new connection from the
        // data source and wraps it in a new DefaultContext.
        DefaultContext __sJT_ctx = getConnectionContext();
        if (__sJT_ctx == null)
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
        try 
        {
          // The retry uses key 1 while the first attempt used 0; the SQL text and the binds are
          // identical.
          final String __sJT_statement_1 = "1oracle.olap.awm.util.Xs_data_security";
          final String __sJT_statement_0 = "BEGIN SYS.XS_DATA_SECURITY.APPLY_OBJECT_POLICY(\n       :1  ,\n       :2  ,\n       :3  ,\n      SYS.SQLJUTL.INT2BOOL( :4  ),\n      SYS.SQLJUTL.INT2BOOL( :5  ),\n       :6  ,\n       :7  ) \n; END;";
          OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_1,__sJT_statement_0);
          __sJT_stmt.setString(1,policyName);
          __sJT_stmt.setString(2,schemaName);
          __sJT_stmt.setString(3,objectName);
          __sJT_stmt.setBoolean(4,enableForSelect);
          __sJT_stmt.setBoolean(5,enableForDml);
          __sJT_stmt.setString(6,columnName);
          __sJT_stmt.setString(7,condition);
          __sJT_execCtx.oracleExecuteUpdate();
        } catch (SQLException __sJT_ee) {
          throw __sJT_ee;
        } finally {
          __sJT_execCtx.oracleClose();
        }
      } catch (SQLException sqle_retry) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException sqle_close) {}
        throw sqle;
      }
    }
  }
  
  /**
   * Calls DISABLE_OBJECT_POLICY with the policy, schema and object names as three string binds.
   * There are no typed null branches, so each name is bound exactly as passed.
   */
  public void disableObjectPolicy(String policyName, String schemaName, String objectName)  throws SQLException
  {
    try {
      final String __sJT_url = null;
      DefaultContext __sJT_ctx = getConnectionContext();
      if (__sJT_ctx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
      try 
      {
        // The first attempt uses key 2 and the retry uses key 3. Both pass the same block text to
        // prepareOracleStatement.
        final String __sJT_statement_3 = "2oracle.olap.awm.util.Xs_data_security";
        final String __sJT_statement_2 = "BEGIN SYS.XS_DATA_SECURITY.DISABLE_OBJECT_POLICY(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;";
        OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_3,__sJT_statement_2);
        __sJT_stmt.setString(1,policyName);
        __sJT_stmt.setString(2,schemaName);
        __sJT_stmt.setString(3,objectName);
        // The update count from this PL/SQL block is not used; success means only that no
        // SQLException was thrown.
        __sJT_execCtx.oracleExecuteUpdate();
      } catch (SQLException __sJT_ee) {
        throw __sJT_ee;
      } finally {
        __sJT_execCtx.oracleClose();
      }
    } catch (SQLException sqle) {
      // retry once on a fresh connection from the data source
      try {
        // Runs before closeConnection, so the execution context is closed while its connection is
        // still open.
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // For instances built from a Connection or DefaultContext, this line ends the method: the
        // close in the catch below runs and the original exception propagates.
        if(__dataSource==null) throw sqle;
        
        final String __sJT_url = null;
        DefaultContext __sJT_ctx = getConnectionContext();
        if (__sJT_ctx == null)
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
        try 
        {
          final String __sJT_statement_3 = "3oracle.olap.awm.util.Xs_data_security";
          final String __sJT_statement_2 = "BEGIN SYS.XS_DATA_SECURITY.DISABLE_OBJECT_POLICY(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;";
          OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_3,__sJT_statement_2);
          __sJT_stmt.setString(1,policyName);
          __sJT_stmt.setString(2,schemaName);
          __sJT_stmt.setString(3,objectName);
          __sJT_execCtx.oracleExecuteUpdate();
        } catch (SQLException __sJT_ee) {
          throw __sJT_ee;
        } finally {
          __sJT_execCtx.oracleClose();
        }
      } catch (SQLException sqle_retry) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException sqle_close) {}
        throw sqle;
      }
    }
  }
  
  /**
   * Calls REMOVE_REALM_CONSTRAINTS with a single policy-name bind. The call runs on the shared
   * connection, which is borrowed from the data source on first use and kept until closeConnection
   * or release.
   */
  public void removeRealmConstraints(String policyName)  throws SQLException
  {
    try {
      final String __sJT_url = null;
      DefaultContext __sJT_ctx = getConnectionContext();
      if (__sJT_ctx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
      try 
      {
        final String __sJT_statement_5 = "4oracle.olap.awm.util.Xs_data_security";
        final String __sJT_statement_4 = "BEGIN SYS.XS_DATA_SECURITY.REMOVE_REALM_CONSTRAINTS(\n       :1  ) \n; END;";
        OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_5,__sJT_statement_4);
        __sJT_stmt.setString(1,policyName);
        // One bind, one execution. A SQLException here sends control to the retry block, which
        // closes the connection only when a data source is set.
        __sJT_execCtx.oracleExecuteUpdate();
      } catch (SQLException __sJT_ee) {
        throw __sJT_ee;
      } finally {
        __sJT_execCtx.oracleClose();
      }
    } catch (SQLException sqle) {
      // retry once on a fresh connection from the data source
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a data source no second attempt is made. The caller sees the exception from the
        // first execution.
        if(__dataSource==null) throw sqle;
        
        final String __sJT_url = null;
        DefaultContext __sJT_ctx = getConnectionContext();
        if (__sJT_ctx == null)
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
        try 
        {
          final String __sJT_statement_5 = "5oracle.olap.awm.util.Xs_data_security";
          final String __sJT_statement_4 = "BEGIN SYS.XS_DATA_SECURITY.REMOVE_REALM_CONSTRAINTS(\n       :1  ) \n; END;";
          OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_5,__sJT_statement_4);
          __sJT_stmt.setString(1,policyName);
          __sJT_execCtx.oracleExecuteUpdate();
        } catch (SQLException __sJT_ee) {
          throw __sJT_ee;
        } finally {
          __sJT_execCtx.oracleClose();
        }
      } catch (SQLException sqle_retry) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException sqle_close) {}
        throw sqle;
      }
    }
  }
  
  /**
   * Calls SET_DESCRIPTION with the policy name as :1 and the description text as :2, in that
   * order.
   */
  public void setDescription(String policyName, String description)  throws SQLException
  {
    try {
      final String __sJT_url = null;
      DefaultContext __sJT_ctx = getConnectionContext();
      if (__sJT_ctx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
      try 
      {
        final String __sJT_statement_7 = "6oracle.olap.awm.util.Xs_data_security";
        final String __sJT_statement_6 = "BEGIN SYS.XS_DATA_SECURITY.SET_DESCRIPTION(\n       :1  ,\n       :2  ) \n; END;";
        OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_7,__sJT_statement_6);
        // The bind order must follow the placeholders: swapping these two calls would send the
        // description as the policy name.
        __sJT_stmt.setString(1,policyName);
        __sJT_stmt.setString(2,description);
        __sJT_execCtx.oracleExecuteUpdate();
      } catch (SQLException __sJT_ee) {
        throw __sJT_ee;
      } finally {
        __sJT_execCtx.oracleClose();
      }
    } catch (SQLException sqle) {
      // retry once on a fresh connection from the data source
      try {
        getConnectionContext().getExecutionContext().close();
        // After this call, getConnectionContext on the next line finds __tx null and builds a new
        // context if a data source exists.
        closeConnection();
        if(__dataSource==null) throw sqle;
        
        final String __sJT_url = null;
        DefaultContext __sJT_ctx = getConnectionContext();
        if (__sJT_ctx == null)
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
        try 
        {
          final String __sJT_statement_7 = "7oracle.olap.awm.util.Xs_data_security";
          final String __sJT_statement_6 = "BEGIN SYS.XS_DATA_SECURITY.SET_DESCRIPTION(\n       :1  ,\n       :2  ) \n; END;";
          OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_7,__sJT_statement_6);
          __sJT_stmt.setString(1,policyName);
          __sJT_stmt.setString(2,description);
          __sJT_execCtx.oracleExecuteUpdate();
        } catch (SQLException __sJT_ee) {
          throw __sJT_ee;
        } finally {
          __sJT_execCtx.oracleClose();
        }
      } catch (SQLException sqle_retry) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException sqle_close) {}
        throw sqle;
      }
    }
  }
  
  /**
   * Calls ENABLE_OBJECT_POLICY with the same three-name signature as disableObjectPolicy and
   * removeObjectPolicy. Only the procedure name and the statement keys (8 and 9) differ.
   */
  public void enableObjectPolicy(String policyName, String schemaName, String objectName)  throws SQLException
  {
    try {
      final String __sJT_url = null;
      DefaultContext __sJT_ctx = getConnectionContext();
      if (__sJT_ctx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
      try 
      {
        final String __sJT_statement_9 = "8oracle.olap.awm.util.Xs_data_security";
        final String __sJT_statement_8 = "BEGIN SYS.XS_DATA_SECURITY.ENABLE_OBJECT_POLICY(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;";
        OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_9,__sJT_statement_8);
        __sJT_stmt.setString(1,policyName);
        __sJT_stmt.setString(2,schemaName);
        __sJT_stmt.setString(3,objectName);
        __sJT_execCtx.oracleExecuteUpdate();
      } catch (SQLException __sJT_ee) {
        throw __sJT_ee;
      } finally {
        // The execution context is closed in both the success and failure cases, so a later call
        // on this instance starts with a released execution context.
        __sJT_execCtx.oracleClose();
      }
    } catch (SQLException sqle) {
      // retry once on a fresh connection from the data source
      try {
        getConnectionContext().getExecutionContext().close();
        // Any connection the failed attempt used is closed here when it came from the data source.
        // The retry never reuses it.
        closeConnection();
        if(__dataSource==null) throw sqle;
        
        final String __sJT_url = null;
        DefaultContext __sJT_ctx = getConnectionContext();
        if (__sJT_ctx == null)
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
        try 
        {
          final String __sJT_statement_9 = "9oracle.olap.awm.util.Xs_data_security";
          final String __sJT_statement_8 = "BEGIN SYS.XS_DATA_SECURITY.ENABLE_OBJECT_POLICY(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;";
          OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_9,__sJT_statement_8);
          __sJT_stmt.setString(1,policyName);
          __sJT_stmt.setString(2,schemaName);
          __sJT_stmt.setString(3,objectName);
          __sJT_execCtx.oracleExecuteUpdate();
        } catch (SQLException __sJT_ee) {
          throw __sJT_ee;
        } finally {
          __sJT_execCtx.oracleClose();
        }
      } catch (SQLException sqle_retry) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException sqle_close) {}
        throw sqle;
      }
    }
  }
  
  /**
   * Calls DELETE_ACL_PARAMETER with two string binds and a nullable integer. The integer is bound
   * typed, either as a value or as an explicit INTEGER null.
   */
  public void deleteAclParameter(String acl, String deletemask, Integer pid)  throws SQLException
  {
    try {
      final String __sJT_url = null;
      DefaultContext __sJT_ctx = getConnectionContext();
      if (__sJT_ctx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
      try 
      {
        final String __sJT_statement_11 = "10oracle.olap.awm.util.Xs_data_security";
        final String __sJT_statement_10 = "BEGIN SYS.XS_DATA_SECURITY.DELETE_ACL_PARAMETER(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;";
        OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_11,__sJT_statement_10);
        __sJT_stmt.setString(1,acl);
        __sJT_stmt.setString(2,deletemask);
        // A null pid is bound as SQL NULL of type INTEGER. Otherwise it is unboxed: for example
        // pid = 5 becomes setInt(3, 5).
        if(pid==null) __sJT_stmt.setNull(3,OracleTypes.INTEGER); else __sJT_stmt.setInt(3,pid.intValue());
        __sJT_execCtx.oracleExecuteUpdate();
      } catch (SQLException __sJT_ee) {
        throw __sJT_ee;
      } finally {
        __sJT_execCtx.oracleClose();
      }
    } catch (SQLException sqle) {
      // retry once on a fresh connection from the data source
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if(__dataSource==null) throw sqle;
        
        final String __sJT_url = null;
        DefaultContext __sJT_ctx = getConnectionContext();
        if (__sJT_ctx == null)
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
        try 
        {
          final String __sJT_statement_11 = "11oracle.olap.awm.util.Xs_data_security";
          final String __sJT_statement_10 = "BEGIN SYS.XS_DATA_SECURITY.DELETE_ACL_PARAMETER(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;";
          OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_11,__sJT_statement_10);
          __sJT_stmt.setString(1,acl);
          __sJT_stmt.setString(2,deletemask);
          // The null check is repeated for the retry, because the retry prepares a new statement
          // with no binds carried over from the first attempt.
          if(pid==null) __sJT_stmt.setNull(3,OracleTypes.INTEGER); else __sJT_stmt.setInt(3,pid.intValue());
          __sJT_execCtx.oracleExecuteUpdate();
        } catch (SQLException __sJT_ee) {
          throw __sJT_ee;
        } finally {
          __sJT_execCtx.oracleClose();
        }
      } catch (SQLException sqle_retry) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException sqle_close) {}
        throw sqle;
      }
    }
  }
  
  /**
   * Calls ADD_COLUMN_CONSTRAINTS with a list of column constraints as the second argument, bound
   * as an ARRAY object.
   */
  public void addColumnConstraints(String policyName, XsColumnConstraintList constraintList)  throws SQLException
  {
    try {
      final String __sJT_url = null;
      DefaultContext __sJT_ctx = getConnectionContext();
      if (__sJT_ctx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
      try 
      {
        final String __sJT_statement_13 = "12oracle.olap.awm.util.Xs_data_security";
        final String __sJT_statement_12 = "BEGIN SYS.XS_DATA_SECURITY.ADD_COLUMN_CONSTRAINTS(\n       :1  ,\n       :2  ) \n; END;";
        OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_13,__sJT_statement_12);
        __sJT_stmt.setString(1,policyName);
        // A null list is bound as an ARRAY null named SYS.XS$COLUMN_CONSTRAINT_LIST, which gives
        // the driver the database type. A non-null list goes through setORAData, which requires
        // the argument type to implement ORAData.
        if(constraintList==null) __sJT_stmt.setNull(2,OracleTypes.ARRAY,"SYS.XS$COLUMN_CONSTRAINT_LIST"); else __sJT_stmt.setORAData(2,constraintList);
        __sJT_execCtx.oracleExecuteUpdate();
      } catch (SQLException __sJT_ee) {
        throw __sJT_ee;
      } finally {
        __sJT_execCtx.oracleClose();
      }
    } catch (SQLException sqle) {
      // retry once on a fresh connection from the data source
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if(__dataSource==null) throw sqle;
        
        final String __sJT_url = null;
        DefaultContext __sJT_ctx = getConnectionContext();
        if (__sJT_ctx == null)
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
        try 
        {
          final String __sJT_statement_13 = "13oracle.olap.awm.util.Xs_data_security";
          final String __sJT_statement_12 = "BEGIN SYS.XS_DATA_SECURITY.ADD_COLUMN_CONSTRAINTS(\n       :1  ,\n       :2  ) \n; END;";
          OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_13,__sJT_statement_12);
          __sJT_stmt.setString(1,policyName);
          if(constraintList==null) __sJT_stmt.setNull(2,OracleTypes.ARRAY,"SYS.XS$COLUMN_CONSTRAINT_LIST"); else __sJT_stmt.setORAData(2,constraintList);
          __sJT_execCtx.oracleExecuteUpdate();
        } catch (SQLException __sJT_ee) {
          throw __sJT_ee;
        } finally {
          __sJT_execCtx.oracleClose();
        }
      } catch (SQLException sqle_retry) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException sqle_close) {}
        throw sqle;
      }
    }
  }
  
  /**
   * Overload taking a single constraint. It sends the same block text as the list version; only
   * the binding of the second argument differs, as a STRUCT of type SYS.XS$COLUMN_CONSTRAINT_TYPE
   * instead of an ARRAY.
   */
  public void addColumnConstraints(String policyName, XsColumnConstraintType constraintType)  throws SQLException
  {
    try {
      final String __sJT_url = null;
      DefaultContext __sJT_ctx = getConnectionContext();
      if (__sJT_ctx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
      try 
      {
        final String __sJT_statement_15 = "14oracle.olap.awm.util.Xs_data_security";
        final String __sJT_statement_14 = "BEGIN SYS.XS_DATA_SECURITY.ADD_COLUMN_CONSTRAINTS(\n       :1  ,\n       :2  ) \n; END;";
        OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_15,__sJT_statement_14);
        __sJT_stmt.setString(1,policyName);
        // A null constraint becomes a STRUCT null carrying its type name, so the database receives
        // a typed null object rather than an untyped one.
        if(constraintType==null) __sJT_stmt.setNull(2,OracleTypes.STRUCT,"SYS.XS$COLUMN_CONSTRAINT_TYPE"); else __sJT_stmt.setORAData(2,constraintType);
        __sJT_execCtx.oracleExecuteUpdate();
      } catch (SQLException __sJT_ee) {
        throw __sJT_ee;
      } finally {
        __sJT_execCtx.oracleClose();
      }
    } catch (SQLException sqle) {
      // retry once on a fresh connection from the data source
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if(__dataSource==null) throw sqle;
        
        final String __sJT_url = null;
        DefaultContext __sJT_ctx = getConnectionContext();
        if (__sJT_ctx == null)
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
        try 
        {
          final String __sJT_statement_15 = "15oracle.olap.awm.util.Xs_data_security";
          final String __sJT_statement_14 = "BEGIN SYS.XS_DATA_SECURITY.ADD_COLUMN_CONSTRAINTS(\n       :1  ,\n       :2  ) \n; END;";
          OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_15,__sJT_statement_14);
          __sJT_stmt.setString(1,policyName);
          if(constraintType==null) __sJT_stmt.setNull(2,OracleTypes.STRUCT,"SYS.XS$COLUMN_CONSTRAINT_TYPE"); else __sJT_stmt.setORAData(2,constraintType);
          __sJT_execCtx.oracleExecuteUpdate();
        } catch (SQLException __sJT_ee) {
          throw __sJT_ee;
        } finally {
          __sJT_execCtx.oracleClose();
        }
      } catch (SQLException sqle_retry) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException sqle_close) {}
        throw sqle;
      }
    }
  }
  
  /**
   * Calls REMOVE_COLUMN_CONSTRAINTS with only the policy name. It takes no constraint arguments,
   * so there is no ORAData or typed null handling.
   */
  public void removeColumnConstraints(String policyName)  throws SQLException
  {
    try {
      final String __sJT_url = null;
      DefaultContext __sJT_ctx = getConnectionContext();
      if (__sJT_ctx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
      try 
      {
        final String __sJT_statement_17 = "16oracle.olap.awm.util.Xs_data_security";
        final String __sJT_statement_16 = "BEGIN SYS.XS_DATA_SECURITY.REMOVE_COLUMN_CONSTRAINTS(\n       :1  ) \n; END;";
        OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_17,__sJT_statement_16);
        __sJT_stmt.setString(1,policyName);
        __sJT_execCtx.oracleExecuteUpdate();
      } catch (SQLException __sJT_ee) {
        throw __sJT_ee;
      } finally {
        __sJT_execCtx.oracleClose();
      }
    } catch (SQLException sqle) {
      // retry once on a fresh connection from the data source
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Stops here when there is no data source. The catch below rethrows the original sqle
        // after closing the execution context once more.
        if(__dataSource==null) throw sqle;
        
        final String __sJT_url = null;
        DefaultContext __sJT_ctx = getConnectionContext();
        if (__sJT_ctx == null)
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
        try 
        {
          final String __sJT_statement_17 = "17oracle.olap.awm.util.Xs_data_security";
          final String __sJT_statement_16 = "BEGIN SYS.XS_DATA_SECURITY.REMOVE_COLUMN_CONSTRAINTS(\n       :1  ) \n; END;";
          OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_17,__sJT_statement_16);
          __sJT_stmt.setString(1,policyName);
          __sJT_execCtx.oracleExecuteUpdate();
        } catch (SQLException __sJT_ee) {
          throw __sJT_ee;
        } finally {
          __sJT_execCtx.oracleClose();
        }
      } catch (SQLException sqle_retry) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException sqle_close) {}
        throw sqle;
      }
    }
  }
  
  /**
   * Calls DELETE_POLICY with a policy name and a nullable integer option. The option is passed
   * through without checks, so its accepted values are set by the database procedure.
   */
  public void deletePolicy(String policyName, Integer dropOption)  throws SQLException
  {
    try {
      final String __sJT_url = null;
      DefaultContext __sJT_ctx = getConnectionContext();
      if (__sJT_ctx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
      try 
      {
        final String __sJT_statement_19 = "18oracle.olap.awm.util.Xs_data_security";
        final String __sJT_statement_18 = "BEGIN SYS.XS_DATA_SECURITY.DELETE_POLICY(\n       :1  ,\n       :2  ) \n; END;";
        OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_19,__sJT_statement_18);
        __sJT_stmt.setString(1,policyName);
        // A null dropOption is bound as an INTEGER null. A value such as 1 is bound with setInt(2,
        // 1).
        if(dropOption==null) __sJT_stmt.setNull(2,OracleTypes.INTEGER); else __sJT_stmt.setInt(2,dropOption.intValue());
        __sJT_execCtx.oracleExecuteUpdate();
      } catch (SQLException __sJT_ee) {
        throw __sJT_ee;
      } finally {
        __sJT_execCtx.oracleClose();
      }
    } catch (SQLException sqle) {
      // retry once on a fresh connection from the data source
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if(__dataSource==null) throw sqle;
        
        final String __sJT_url = null;
        DefaultContext __sJT_ctx = getConnectionContext();
        if (__sJT_ctx == null)
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
        try 
        {
          final String __sJT_statement_19 = "19oracle.olap.awm.util.Xs_data_security";
          final String __sJT_statement_18 = "BEGIN SYS.XS_DATA_SECURITY.DELETE_POLICY(\n       :1  ,\n       :2  ) \n; END;";
          OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_19,__sJT_statement_18);
          __sJT_stmt.setString(1,policyName);
          if(dropOption==null) __sJT_stmt.setNull(2,OracleTypes.INTEGER); else __sJT_stmt.setInt(2,dropOption.intValue());
          __sJT_execCtx.oracleExecuteUpdate();
        } catch (SQLException __sJT_ee) {
          throw __sJT_ee;
        } finally {
          __sJT_execCtx.oracleClose();
        }
      } catch (SQLException sqle_retry) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException sqle_close) {}
        throw sqle;
      }
    }
  }
  
  /**
   * Calls CREATE_POLICY with four binds: a name, two constraint collections and a description.
   * Each collection can be null independently of the other.
   */
  public void createPolicy(String policyName, XsRealmConstraintList realmConstraints, XsColumnConstraintList columnConstraintList, String description)  throws SQLException
  {
    try {
      final String __sJT_url = null;
      DefaultContext __sJT_ctx = getConnectionContext();
      if (__sJT_ctx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
      try 
      {
        final String __sJT_statement_21 = "20oracle.olap.awm.util.Xs_data_security";
        final String __sJT_statement_20 = "BEGIN SYS.XS_DATA_SECURITY.CREATE_POLICY(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ) \n; END;";
        OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_21,__sJT_statement_20);
        __sJT_stmt.setString(1,policyName);
        // Each collection gets its own null check. For example, a realm list with a null column
        // list binds :2 through setORAData and :3 as an ARRAY null of type
        // SYS.XS$COLUMN_CONSTRAINT_LIST.
        if(realmConstraints==null) __sJT_stmt.setNull(2,OracleTypes.ARRAY,"SYS.XS$REALM_CONSTRAINT_LIST"); else __sJT_stmt.setORAData(2,realmConstraints);
        if(columnConstraintList==null) __sJT_stmt.setNull(3,OracleTypes.ARRAY,"SYS.XS$COLUMN_CONSTRAINT_LIST"); else __sJT_stmt.setORAData(3,columnConstraintList);
        // The description is the last bind even though it is the final Java parameter. The
        // position must match :4 in the block text.
        __sJT_stmt.setString(4,description);
        __sJT_execCtx.oracleExecuteUpdate();
      } catch (SQLException __sJT_ee) {
        throw __sJT_ee;
      } finally {
        __sJT_execCtx.oracleClose();
      }
    } catch (SQLException sqle) {
      // retry once on a fresh connection from the data source
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if(__dataSource==null) throw sqle;
        
        final String __sJT_url = null;
        DefaultContext __sJT_ctx = getConnectionContext();
        if (__sJT_ctx == null)
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
        try 
        {
          final String __sJT_statement_21 = "21oracle.olap.awm.util.Xs_data_security";
          final String __sJT_statement_20 = "BEGIN SYS.XS_DATA_SECURITY.CREATE_POLICY(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ) \n; END;";
          OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_21,__sJT_statement_20);
          __sJT_stmt.setString(1,policyName);
          if(realmConstraints==null) __sJT_stmt.setNull(2,OracleTypes.ARRAY,"SYS.XS$REALM_CONSTRAINT_LIST"); else __sJT_stmt.setORAData(2,realmConstraints);
          if(columnConstraintList==null) __sJT_stmt.setNull(3,OracleTypes.ARRAY,"SYS.XS$COLUMN_CONSTRAINT_LIST"); else __sJT_stmt.setORAData(3,columnConstraintList);
          __sJT_stmt.setString(4,description);
          __sJT_execCtx.oracleExecuteUpdate();
        } catch (SQLException __sJT_ee) {
          throw __sJT_ee;
        } finally {
          __sJT_execCtx.oracleClose();
        }
      } catch (SQLException sqle_retry) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException sqle_close) {}
        throw sqle;
      }
    }
  }
  
  /**
   * Calls CREATE_ACL_PARAMETER with two strings and a BigDecimal. Unlike deleteAclParameter, which
   * takes an Integer, pid here is passed to setBigDecimal without a separate null branch.
   */
  public void createAclParameter(String acl, String createmask, BigDecimal pid)  throws SQLException
  {
    try {
      final String __sJT_url = null;
      DefaultContext __sJT_ctx = getConnectionContext();
      if (__sJT_ctx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
      try 
      {
        final String __sJT_statement_23 = "22oracle.olap.awm.util.Xs_data_security";
        final String __sJT_statement_22 = "BEGIN SYS.XS_DATA_SECURITY.CREATE_ACL_PARAMETER(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;";
        OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_23,__sJT_statement_22);
        __sJT_stmt.setString(1,acl);
        __sJT_stmt.setString(2,createmask);
        // The BigDecimal is handed to the driver as it is, so its scale and precision reach the
        // procedure unchanged.
        __sJT_stmt.setBigDecimal(3,pid);
        __sJT_execCtx.oracleExecuteUpdate();
      } catch (SQLException __sJT_ee) {
        throw __sJT_ee;
      } finally {
        __sJT_execCtx.oracleClose();
      }
    } catch (SQLException sqle) {
      // retry once on a fresh connection from the data source
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Only instances with a data source get the second attempt; all others rethrow the first
        // failure here.
        if(__dataSource==null) throw sqle;
        
        final String __sJT_url = null;
        DefaultContext __sJT_ctx = getConnectionContext();
        if (__sJT_ctx == null)
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
        try 
        {
          final String __sJT_statement_23 = "23oracle.olap.awm.util.Xs_data_security";
          final String __sJT_statement_22 = "BEGIN SYS.XS_DATA_SECURITY.CREATE_ACL_PARAMETER(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;";
          OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_23,__sJT_statement_22);
          __sJT_stmt.setString(1,acl);
          __sJT_stmt.setString(2,createmask);
          __sJT_stmt.setBigDecimal(3,pid);
          __sJT_execCtx.oracleExecuteUpdate();
        } catch (SQLException __sJT_ee) {
          throw __sJT_ee;
        } finally {
          __sJT_execCtx.oracleClose();
        }
      } catch (SQLException sqle_retry) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException sqle_close) {}
        throw sqle;
      }
    }
  }
  
  /**
   * Calls APPEND_REALM_CONSTRAINTS with a list of realm constraints, bound as an ARRAY of type
   * SYS.XS$REALM_CONSTRAINT_LIST or as a typed null.
   */
  public void appendRealmConstraints(String policyName, XsRealmConstraintList realmConstraints)  throws SQLException
  {
    try {
      final String __sJT_url = null;
      DefaultContext __sJT_ctx = getConnectionContext();
      if (__sJT_ctx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
      try 
      {
        final String __sJT_statement_25 = "24oracle.olap.awm.util.Xs_data_security";
        final String __sJT_statement_24 = "BEGIN SYS.XS_DATA_SECURITY.APPEND_REALM_CONSTRAINTS(\n       :1  ,\n       :2  ) \n; END;";
        OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_25,__sJT_statement_24);
        __sJT_stmt.setString(1,policyName);
        // setORAData lets the list object convert itself to its database form. A null list skips
        // conversion and sends a typed ARRAY null.
        if(realmConstraints==null) __sJT_stmt.setNull(2,OracleTypes.ARRAY,"SYS.XS$REALM_CONSTRAINT_LIST"); else __sJT_stmt.setORAData(2,realmConstraints);
        __sJT_execCtx.oracleExecuteUpdate();
      } catch (SQLException __sJT_ee) {
        throw __sJT_ee;
      } finally {
        __sJT_execCtx.oracleClose();
      }
    } catch (SQLException sqle) {
      // retry once on a fresh connection from the data source
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if(__dataSource==null) throw sqle;
        
        final String __sJT_url = null;
        DefaultContext __sJT_ctx = getConnectionContext();
        if (__sJT_ctx == null)
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
        try 
        {
          final String __sJT_statement_25 = "25oracle.olap.awm.util.Xs_data_security";
          final String __sJT_statement_24 = "BEGIN SYS.XS_DATA_SECURITY.APPEND_REALM_CONSTRAINTS(\n       :1  ,\n       :2  ) \n; END;";
          OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_25,__sJT_statement_24);
          __sJT_stmt.setString(1,policyName);
          if(realmConstraints==null) __sJT_stmt.setNull(2,OracleTypes.ARRAY,"SYS.XS$REALM_CONSTRAINT_LIST"); else __sJT_stmt.setORAData(2,realmConstraints);
          __sJT_execCtx.oracleExecuteUpdate();
        } catch (SQLException __sJT_ee) {
          throw __sJT_ee;
        } finally {
          __sJT_execCtx.oracleClose();
        }
      } catch (SQLException sqle_retry) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException sqle_close) {}
        throw sqle;
      }
    }
  }
  
  /**
   * Overload taking a single realm constraint. It sends the same block text as the list version
   * but binds the second argument as a STRUCT of type SYS.XS$REALM_CONSTRAINT_TYPE.
   */
  public void appendRealmConstraints(String policyName, XsRealmConstraintType realmConstraintType)  throws SQLException
  {
    try {
      final String __sJT_url = null;
      DefaultContext __sJT_ctx = getConnectionContext();
      if (__sJT_ctx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
      try 
      {
        final String __sJT_statement_27 = "26oracle.olap.awm.util.Xs_data_security";
        final String __sJT_statement_26 = "BEGIN SYS.XS_DATA_SECURITY.APPEND_REALM_CONSTRAINTS(\n       :1  ,\n       :2  ) \n; END;";
        OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_27,__sJT_statement_26);
        __sJT_stmt.setString(1,policyName);
        // The STRUCT type name in the null branch must match the object type expected by the
        // procedure's second argument, just as the ARRAY name does in the list overload.
        if(realmConstraintType==null) __sJT_stmt.setNull(2,OracleTypes.STRUCT,"SYS.XS$REALM_CONSTRAINT_TYPE"); else __sJT_stmt.setORAData(2,realmConstraintType);
        __sJT_execCtx.oracleExecuteUpdate();
      } catch (SQLException __sJT_ee) {
        throw __sJT_ee;
      } finally {
        __sJT_execCtx.oracleClose();
      }
    } catch (SQLException sqle) {
      // retry once on a fresh connection from the data source
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if(__dataSource==null) throw sqle;
        
        final String __sJT_url = null;
        DefaultContext __sJT_ctx = getConnectionContext();
        if (__sJT_ctx == null)
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
        try 
        {
          final String __sJT_statement_27 = "27oracle.olap.awm.util.Xs_data_security";
          final String __sJT_statement_26 = "BEGIN SYS.XS_DATA_SECURITY.APPEND_REALM_CONSTRAINTS(\n       :1  ,\n       :2  ) \n; END;";
          OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_27,__sJT_statement_26);
          __sJT_stmt.setString(1,policyName);
          if(realmConstraintType==null) __sJT_stmt.setNull(2,OracleTypes.STRUCT,"SYS.XS$REALM_CONSTRAINT_TYPE"); else __sJT_stmt.setORAData(2,realmConstraintType);
          __sJT_execCtx.oracleExecuteUpdate();
        } catch (SQLException __sJT_ee) {
          throw __sJT_ee;
        } finally {
          __sJT_execCtx.oracleClose();
        }
      } catch (SQLException sqle_retry) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException sqle_close) {}
        throw sqle;
      }
    }
  }
  
  /**
   * Calls REMOVE_OBJECT_POLICY with policy, schema and object names, using keys 28 and 29. This is
   * the last and highest-numbered pair in the class.
   */
  public void removeObjectPolicy(String policyName, String schemaName, String objectName)  throws SQLException
  {
    try {
      final String __sJT_url = null;
      DefaultContext __sJT_ctx = getConnectionContext();
      if (__sJT_ctx == null)
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
      try 
      {
        final String __sJT_statement_29 = "28oracle.olap.awm.util.Xs_data_security";
        final String __sJT_statement_28 = "BEGIN SYS.XS_DATA_SECURITY.REMOVE_OBJECT_POLICY(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;";
        OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_29,__sJT_statement_28);
        __sJT_stmt.setString(1,policyName);
        __sJT_stmt.setString(2,schemaName);
        __sJT_stmt.setString(3,objectName);
        // As in the other methods, a failure here triggers at most one more attempt. That attempt
        // happens only when a data source can supply a new connection.
        __sJT_execCtx.oracleExecuteUpdate();
      } catch (SQLException __sJT_ee) {
        throw __sJT_ee;
      } finally {
        __sJT_execCtx.oracleClose();
      }
    } catch (SQLException sqle) {
      // retry once on a fresh connection from the data source
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a data source, control goes to the catch below, which closes the execution
        // context and rethrows the exception from the first execution.
        if(__dataSource==null) throw sqle;
        
        final String __sJT_url = null;
        DefaultContext __sJT_ctx = getConnectionContext();
        if (__sJT_ctx == null)
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __sJT_execCtx = (__sJT_ctx.getExecutionContext() == null) ? ExecutionContext.raiseNullExecCtx() : __sJT_ctx.getExecutionContext().getOracleContext();
        try 
        {
          final String __sJT_statement_29 = "29oracle.olap.awm.util.Xs_data_security";
          final String __sJT_statement_28 = "BEGIN SYS.XS_DATA_SECURITY.REMOVE_OBJECT_POLICY(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;";
          OraclePreparedStatement __sJT_stmt = __sJT_execCtx.prepareOracleStatement(__sJT_ctx,__sJT_statement_29,__sJT_statement_28);
          __sJT_stmt.setString(1,policyName);
          __sJT_stmt.setString(2,schemaName);
          __sJT_stmt.setString(3,objectName);
          __sJT_execCtx.oracleExecuteUpdate();
        } catch (SQLException __sJT_ee) {
          throw __sJT_ee;
        } finally {
          __sJT_execCtx.oracleClose();
        }
      } catch (SQLException sqle_retry) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (SQLException sqle_close) {}
        // The first exception is rethrown even when the retry failed for a different reason, so
        // callers always see the first failure.
        throw sqle;
      }
    }
  }
  
  
}
