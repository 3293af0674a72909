/*
 * Wraps procedures of SYS.XS_DATA_SECURITY as Java methods, each of which runs one anonymous
 * PL/SQL block with positional binds. The connection can come from a DataSource (given directly or
 * found by JNDI name), a JDBC Connection, a caller-supplied DefaultContext, or the process-wide
 * default context. The fields __onn, __tx and __dataSource hold that shared state, and
 * getConnectionContext builds a context from them on demand. Every procedure method gets the
 * context's Oracle execution context, prepares the block, binds arguments in placeholder order,
 * executes it, and closes the statement in a finally block. On a SQLException it closes the
 * execution context. Only when a DataSource is set does it also drop the cached connection and
 * context, open fresh ones and try the call exactly once more; otherwise, or if the retry also
 * fails, the first exception is rethrown.
 */
package oracle.olap.app.security.jpubgen12102;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import oracle.jdbc.OraclePreparedStatement;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.ref.DefaultContext;

/**
 * Holds at most one active connection source at a time. The setters call release before storing
 * the new source, so switching sources drops the previous context, connection reference and
 * DataSource.
 */
public class Xs_data_security12102
{
  /**
   * Cached JDBC connection, either passed to the constructor or obtained from __dataSource by
   * getConnection. When set, it takes precedence over the connection inside __tx.
   */
  protected Connection __onn = null;
  /**
   * When non-null, this is what lets closeConnection act and what allows the retry path in each
   * procedure method to run; release clears it.
   */
  protected DataSource __dataSource = null;
  /**
   * release must run before the assignment, because release nulls __dataSource and would otherwise
   * wipe out the new value. The cached connection and context are dropped, so the next call
   * fetches a fresh connection from __ds.
   */
  public void setDataSource(DataSource __ds) throws SQLException
  {
    release();
    __dataSource = __ds;
  }
  /**
   * Looks the name up under java:comp/env through javax.naming.InitialContext, which is reached by
   * reflection; for example "jdbc/sec" is looked up as "java:comp/env/jdbc/sec". Any failure is
   * rethrown as a SQLException that carries only the name and the original message, not the cause.
   * This includes a lookup result that is not a DataSource, which fails at the cast.
   */
  public void setDataSourceLocation(String __dl) throws SQLException
  {
    try {
      Class icClass = Class.forName("javax.naming.InitialContext");
      Object ic = icClass.newInstance();
      Object ds = icClass.getMethod("lookup", new Class [] { Class.forName("java.lang.String") }).invoke(ic, new Object[] {"java:comp/env/" + __dl});
      setDataSource((DataSource) ds);
    }catch(Exception e) {
      throw new SQLException("Error initializing DataSource at " + __dl + ": " + e.getMessage());
    }
  }
  /**
   * Takes the first available source: the cached __onn, then the connection inside __tx, then a
   * new connection from __dataSource. A connection from __dataSource is stored in __onn so later
   * calls reuse it. Returns null when none of the three is set, and getConnectionContext then
   * falls back to the default context.
   */
  public Connection getConnection() throws SQLException
  {
    return __onn!=null ? __onn :
      (__tx!=null ? __tx.getConnection() :
       ((__dataSource==null) ? null :
	(__onn=__dataSource.getConnection())));
  }
  /**
   * Forgets all three sources, so a setter can install a new one without the old one winning in
   * getConnection.
   */
  public void release() throws SQLException
  {
    // Both must be set: a context built around a cached connection is closed with false, which
    // keeps that JDBC connection open for its owner. A context passed in without a connection is
    // simply dropped.
    if (__tx != null && __onn != null)
      __tx.close(false);
    __onn = null;
    __tx = null;
    __dataSource = null;
  }
  /**
   * Acts only when a DataSource is configured, so connections and contexts supplied by the caller
   * are never closed here. Both fields are cleared, but __dataSource is kept, so the next
   * getConnectionContext opens a fresh connection; the retry path in every procedure method
   * depends on this.
   */
  public void closeConnection()
  {
    if (__dataSource != null) {
      // Each close has its own try, so a failure closing the connection still lets the context be
      // closed, and neither error reaches the caller.
      try { if (__onn != null) __onn.close(); }
      catch (SQLException e) { }
      try { if (__tx != null) __tx.close(); }
      catch (SQLException e) { }

      __onn = null;
      __tx = null;
    }
  }
  /**
   * Connection context used for every statement; null means getConnectionContext will build one on
   * its next call. The no-argument and Connection constructors set it at once, while the
   * DataSource constructor leaves it null.
   */
  protected DefaultContext __tx = null;
  /**
   * release runs first, so __onn and __dataSource are cleared; afterwards getConnection returns
   * this context's connection, and closeConnection leaves it alone.
   */
  public void setConnectionContext(DefaultContext __c) throws SQLException
  {
    release();
    __tx = __c;
  }
  /**
   * Builds and caches the context on first use. If getConnection yields a connection, it is
   * wrapped in a new DefaultContext; otherwise whatever DefaultContext.getDefaultContext returns
   * is cached, and the procedure methods check that for null. getConnection is called twice, but
   * with a DataSource the first call caches __onn, so both calls return the same connection.
   */
  public DefaultContext getConnectionContext() throws SQLException {
    if (__tx == null) {
      __tx = (getConnection() == null)
	?
	DefaultContext.getDefaultContext() :
	new DefaultContext(getConnection());
    }
    return __tx;
  }
  /**
   * Captures the default context once, at construction, so a default context set later is not seen
   * by this instance.
   */
  public Xs_data_security12102() throws SQLException
  {
    __tx = DefaultContext.getDefaultContext();
  }
  /**
   * Uses the given context as is. With no DataSource, a failed call is rethrown without a retry
   * and the context is never closed by closeConnection.
   */
  public Xs_data_security12102(DefaultContext __c) throws SQLException { __tx = __c; }
  /**
   * Wraps the given connection in a new context and caches it in __onn. The caller keeps
   * ownership, since closeConnection does nothing without a DataSource, and failed calls are not
   * retried.
   */
  public Xs_data_security12102(Connection __c) throws SQLException
  {
    __onn = __c;
    __tx = new DefaultContext(__c);
  }
  /**
   * Only stores the DataSource; no connection is opened until the first procedure call reaches
   * getConnectionContext. Instances set up this way, or later given setDataSource or
   * setDataSourceLocation, are the ones that retry a failed call on a fresh connection.
   */
  public Xs_data_security12102(DataSource __d) throws SQLException
  {
    __dataSource = __d;
  }
  /**
   * Runs SYS.XS_DATA_SECURITY.APPLY_OBJECT_POLICY with the seven arguments bound to :1 through :7
   * in declaration order. The two booleans are wrapped in SYS.SQLJUTL.INT2BOOL inside the block
   * rather than bound straight to the procedure's arguments.
   */
  public void applyObjectPolicy(String policy, String schema, String type, boolean statement_types, boolean sensitive_operation, String policy_declaration, String column_name) throws SQLException {
    try
    {
      // The context is fetched on every call, so a source swapped in with a setter takes effect on
      // the next call.
      DefaultContext __conn = getConnectionContext();
      // A missing context is reported through raise_NULL_CONN_CTX before __conn is dereferenced.
      if (__conn == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      // The Oracle side of the execution context prepares, executes and closes the statement. When
      // there is no execution context, raiseNullExecCtx is called instead of dereferencing null.
      ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
        ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
      try
      {
        // The first argument is a string that differs for each call site, including the retry, and
        // the second is the PL/SQL block. Each :n placeholder must match a setter index below, so
        // adding a parameter means changing both the block text and the binds, in both attempts.
        OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "0oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.APPLY_OBJECT_POLICY(\n       :1  ,\n       :2  ,\n       :3  ,\n      SYS.SQLJUTL.INT2BOOL( :4  ),\n      SYS.SQLJUTL.INT2BOOL( :5  ),\n       :6  ,\n       :7  ) \n; END;");
        __result.setString(1, policy);
        __result.setString(2, schema);
        __result.setString(3, type);
        // The booleans are bound like the other arguments; the conversion wrapped around :4 and :5
        // happens inside the block.
        __result.setBoolean(4, statement_types);
        __result.setBoolean(5, sensitive_operation);
        __result.setString(6, policy_declaration);
        __result.setString(7, column_name);
        // Executed as an update. The block has no OUT binds, so nothing is read back, and success
        // is simply a normal return.
        __ec.oracleExecuteUpdate();
      }
      finally
      {
        // Closing in finally releases the statement even when a bind or the execution throws, and
        // it happens before the outer catch starts the retry.
        __ec.oracleClose();
      }
    }
    catch(SQLException __e)
    {
      // reset the connection and retry once if a DataSource can supply a new one
      try
      {
        // The execution context is closed first. If this or any later step throws a SQLException,
        // the catch for __e2 handles it and the caller still sees __e.
        getConnectionContext().getExecutionContext().close();
        // With a DataSource, this clears __onn and __tx so that getConnectionContext opens a new
        // connection; without one it does nothing.
        closeConnection();
        // This throw is caught by the catch for __e2 below, which closes the execution context
        // again and rethrows __e. So without a DataSource the caller gets the first failure and no
        // second attempt is made.
        if (__dataSource == null)
          throw __e;
        // __onn and __tx are null at this point, so getConnection draws a new connection from
        // __dataSource and wraps it in a new context for the second attempt.
        DefaultContext __conn = getConnectionContext();
        if (__conn == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
          ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
        try
        {
          // The retry repeats the same block and binds under its own call-site string. There is no
          // third attempt: any failure here goes to the catch below.
          OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "1oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.APPLY_OBJECT_POLICY(\n       :1  ,\n       :2  ,\n       :3  ,\n      SYS.SQLJUTL.INT2BOOL( :4  ),\n      SYS.SQLJUTL.INT2BOOL( :5  ),\n       :6  ,\n       :7  ) \n; END;");
          __result.setString(1, policy);
          __result.setString(2, schema);
          __result.setString(3, type);
          __result.setBoolean(4, statement_types);
          __result.setBoolean(5, sensitive_operation);
          __result.setString(6, policy_declaration);
          __result.setString(7, column_name);
          __ec.oracleExecuteUpdate();
        }
        finally
        {
          __ec.oracleClose();
        }
      }
      catch(SQLException __e2)
      {
        // A failure closing the execution context here is ignored, so it cannot replace the
        // exception reported to the caller.
        try {
          getConnectionContext().getExecutionContext().close();
        }
        catch (SQLException __e3) {
        }
        // __e is rethrown, not __e2, so an error from the retry is dropped and the caller sees the
        // error from the first attempt.
        throw __e;
      }
    }
  }
  /**
   * Uses the same connection and retry handling as applyObjectPolicy, binding policy, schema and
   * type to the three placeholders of DISABLE_OBJECT_POLICY.
   */
  public void disableObjectPolicy(String policy, String schema, String type) throws SQLException {
    try
    {
      DefaultContext __conn = getConnectionContext();
      if (__conn == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
        ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
      try
      {
        OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "2oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.DISABLE_OBJECT_POLICY(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
        __result.setString(1, policy);
        __result.setString(2, schema);
        __result.setString(3, type);
        __ec.oracleExecuteUpdate();
      }
      finally
      {
        __ec.oracleClose();
      }
    }
    catch(SQLException __e)
    {
      // reset the connection and retry once if a DataSource can supply a new one
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // As in every procedure method, this throw lands in the catch for __e2, which rethrows the
        // original exception.
        if (__dataSource == null)
          throw __e;
        DefaultContext __conn = getConnectionContext();
        if (__conn == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
          ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
        try
        {
          OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "3oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.DISABLE_OBJECT_POLICY(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
          __result.setString(1, policy);
          __result.setString(2, schema);
          __result.setString(3, type);
          __ec.oracleExecuteUpdate();
        }
        finally
        {
          __ec.oracleClose();
        }
      }
      catch(SQLException __e2)
      {
        try {
          getConnectionContext().getExecutionContext().close();
        }
        catch (SQLException __e3) {
        }
        throw __e;
      }
    }
  }
  /**
   * Calls REMOVE_REALM_CONSTRAINTS with the policy name as its only argument. On failure with a
   * DataSource, the single retry runs on a new connection.
   */
  public void removeRealmConstraints(String policy) throws SQLException {
    try
    {
      DefaultContext __conn = getConnectionContext();
      if (__conn == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
        ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
      try
      {
        OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "4oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.REMOVE_REALM_CONSTRAINTS(\n       :1  ) \n; END;");
        __result.setString(1, policy);
        __ec.oracleExecuteUpdate();
      }
      finally
      {
        __ec.oracleClose();
      }
    }
    catch(SQLException __e)
    {
      // reset the connection and retry once if a DataSource can supply a new one
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null)
          throw __e;
        DefaultContext __conn = getConnectionContext();
        if (__conn == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
          ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
        try
        {
          OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "5oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.REMOVE_REALM_CONSTRAINTS(\n       :1  ) \n; END;");
          __result.setString(1, policy);
          __ec.oracleExecuteUpdate();
        }
        finally
        {
          __ec.oracleClose();
        }
      }
      catch(SQLException __e2)
      {
        try {
          getConnectionContext().getExecutionContext().close();
        }
        catch (SQLException __e3) {
        }
        throw __e;
      }
    }
  }
  /**
   * Calls SET_DESCRIPTION with the element name at :1 and the text at :2. Both are strings, so
   * swapping these two setters would still compile but pass the arguments the wrong way round.
   */
  public void setDescription(String element, String description_text) throws SQLException {
    try
    {
      DefaultContext __conn = getConnectionContext();
      if (__conn == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
        ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
      try
      {
        OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "6oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.SET_DESCRIPTION(\n       :1  ,\n       :2  ) \n; END;");
        __result.setString(1, element);
        __result.setString(2, description_text);
        __ec.oracleExecuteUpdate();
      }
      finally
      {
        __ec.oracleClose();
      }
    }
    catch(SQLException __e)
    {
      // reset the connection and retry once if a DataSource can supply a new one
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null)
          throw __e;
        DefaultContext __conn = getConnectionContext();
        if (__conn == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
          ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
        try
        {
          OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "7oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.SET_DESCRIPTION(\n       :1  ,\n       :2  ) \n; END;");
          __result.setString(1, element);
          __result.setString(2, description_text);
          __ec.oracleExecuteUpdate();
        }
        finally
        {
          __ec.oracleClose();
        }
      }
      catch(SQLException __e2)
      {
        try {
          getConnectionContext().getExecutionContext().close();
        }
        catch (SQLException __e3) {
        }
        throw __e;
      }
    }
  }
  /**
   * Mirrors disableObjectPolicy against ENABLE_OBJECT_POLICY, with the same three string arguments
   * in the same order.
   */
  public void enableObjectPolicy(String policy, String schema, String type) throws SQLException {
    try
    {
      DefaultContext __conn = getConnectionContext();
      if (__conn == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
        ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
      try
      {
        OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "8oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.ENABLE_OBJECT_POLICY(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
        __result.setString(1, policy);
        __result.setString(2, schema);
        __result.setString(3, type);
        __ec.oracleExecuteUpdate();
      }
      finally
      {
        __ec.oracleClose();
      }
    }
    catch(SQLException __e)
    {
      // reset the connection and retry once if a DataSource can supply a new one
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null)
          throw __e;
        DefaultContext __conn = getConnectionContext();
        if (__conn == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
          ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
        try
        {
          OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "9oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.ENABLE_OBJECT_POLICY(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
          __result.setString(1, policy);
          __result.setString(2, schema);
          __result.setString(3, type);
          __ec.oracleExecuteUpdate();
        }
        finally
        {
          __ec.oracleClose();
        }
      }
      catch(SQLException __e2)
      {
        try {
          getConnectionContext().getExecutionContext().close();
        }
        catch (SQLException __e3) {
        }
        throw __e;
      }
    }
  }
  /**
   * Binds acl and parameter as strings and parameter_id as a nullable integer for
   * DELETE_ACL_PARAMETER.
   */
  public void deleteAclParameter(String acl, String parameter, Integer parameter_id) throws SQLException {
    try
    {
      DefaultContext __conn = getConnectionContext();
      if (__conn == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
        ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
      try
      {
        OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "10oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.DELETE_ACL_PARAMETER(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
        __result.setString(1, acl);
        __result.setString(2, parameter);
        // A null parameter_id is sent as an integer SQL NULL rather than being unboxed, which
        // would throw a NullPointerException. For example, null binds NULL and Integer 7 binds 7.
        if ( parameter_id == null )
        {
          __result.setNull(3, java.sql.Types.INTEGER);
        }
        else
        {
          __result.setInt(3, parameter_id.intValue());
        }
        __ec.oracleExecuteUpdate();
      }
      finally
      {
        __ec.oracleClose();
      }
    }
    catch(SQLException __e)
    {
      // reset the connection and retry once if a DataSource can supply a new one
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null)
          throw __e;
        DefaultContext __conn = getConnectionContext();
        if (__conn == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
          ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
        try
        {
          OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "11oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.DELETE_ACL_PARAMETER(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
          __result.setString(1, acl);
          __result.setString(2, parameter);
          // The retry repeats the null check, because all values are bound again on a newly
          // prepared statement.
          if ( parameter_id == null )
          {
            __result.setNull(3, java.sql.Types.INTEGER);
          }
          else
          {
            __result.setInt(3, parameter_id.intValue());
          }
          __ec.oracleExecuteUpdate();
        }
        finally
        {
          __ec.oracleClose();
        }
      }
      catch(SQLException __e2)
      {
        try {
          getConnectionContext().getExecutionContext().close();
        }
        catch (SQLException __e3) {
        }
        throw __e;
      }
    }
  }
  /**
   * Sends a whole column-constraint list as the second argument of ADD_COLUMN_CONSTRAINTS, after
   * the table named by schema_table.
   */
  public void addColumnConstraints(String schema_table, XsColumnConstraintList constraints) throws SQLException {
    try
    {
      DefaultContext __conn = getConnectionContext();
      if (__conn == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
        ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
      try
      {
        OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "12oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.ADD_COLUMN_CONSTRAINTS(\n       :1  ,\n       :2  ) \n; END;");
        __result.setString(1, schema_table);
        // A null list is bound as a typed NULL naming SYS.XS$COLUMN_CONSTRAINT_LIST, so :2 still
        // carries its object type. A non-null list is written through its ORAData conversion.
        if ( constraints == null )
        {
          __result.setNull(2, 2003, "SYS.XS$COLUMN_CONSTRAINT_LIST");
        }
        else
        {
          __result.setORAData(2, constraints);
        }
        __ec.oracleExecuteUpdate();
      }
      finally
      {
        __ec.oracleClose();
      }
    }
    catch(SQLException __e)
    {
      // reset the connection and retry once if a DataSource can supply a new one
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null)
          throw __e;
        DefaultContext __conn = getConnectionContext();
        if (__conn == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
          ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
        try
        {
          OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "13oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.ADD_COLUMN_CONSTRAINTS(\n       :1  ,\n       :2  ) \n; END;");
          __result.setString(1, schema_table);
          if ( constraints == null )
          {
            __result.setNull(2, 2003, "SYS.XS$COLUMN_CONSTRAINT_LIST");
          }
          else
          {
            __result.setORAData(2, constraints);
          }
          __ec.oracleExecuteUpdate();
        }
        finally
        {
          __ec.oracleClose();
        }
      }
      catch(SQLException __e2)
      {
        try {
          getConnectionContext().getExecutionContext().close();
        }
        catch (SQLException __e3) {
        }
        throw __e;
      }
    }
  }
  /**
   * Single-constraint overload of addColumnConstraints: it calls the same procedure with the same
   * first argument, but :2 carries one SYS.XS$COLUMN_CONSTRAINT_TYPE object instead of a list.
   */
  public void addColumnConstraints(String schema_table, XsColumnConstraintType constraint) throws SQLException {
    try
    {
      DefaultContext __conn = getConnectionContext();
      if (__conn == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
        ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
      try
      {
        OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "14oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.ADD_COLUMN_CONSTRAINTS(\n       :1  ,\n       :2  ) \n; END;");
        __result.setString(1, schema_table);
        // The null case passes a different type code and type name from the list overload, and
        // each pair must agree with the object type this overload binds at :2.
        if ( constraint == null )
        {
          __result.setNull(2, 2002, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
        }
        else
        {
          __result.setORAData(2, constraint);
        }
        __ec.oracleExecuteUpdate();
      }
      finally
      {
        __ec.oracleClose();
      }
    }
    catch(SQLException __e)
    {
      // reset the connection and retry once if a DataSource can supply a new one
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null)
          throw __e;
        DefaultContext __conn = getConnectionContext();
        if (__conn == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
          ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
        try
        {
          OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "15oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.ADD_COLUMN_CONSTRAINTS(\n       :1  ,\n       :2  ) \n; END;");
          __result.setString(1, schema_table);
          if ( constraint == null )
          {
            __result.setNull(2, 2002, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
          }
          else
          {
            __result.setORAData(2, constraint);
          }
          __ec.oracleExecuteUpdate();
        }
        finally
        {
          __ec.oracleClose();
        }
      }
      catch(SQLException __e2)
      {
        try {
          getConnectionContext().getExecutionContext().close();
        }
        catch (SQLException __e3) {
        }
        throw __e;
      }
    }
  }
  /**
   * Calls REMOVE_COLUMN_CONSTRAINTS for the table named by schema_table, with the same retry
   * behaviour as the other procedure methods.
   */
  public void removeColumnConstraints(String schema_table) throws SQLException {
    try
    {
      DefaultContext __conn = getConnectionContext();
      if (__conn == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
        ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
      try
      {
        OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "16oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.REMOVE_COLUMN_CONSTRAINTS(\n       :1  ) \n; END;");
        __result.setString(1, schema_table);
        __ec.oracleExecuteUpdate();
      }
      finally
      {
        __ec.oracleClose();
      }
    }
    catch(SQLException __e)
    {
      // reset the connection and retry once if a DataSource can supply a new one
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null)
          throw __e;
        DefaultContext __conn = getConnectionContext();
        if (__conn == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
          ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
        try
        {
          OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "17oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.REMOVE_COLUMN_CONSTRAINTS(\n       :1  ) \n; END;");
          __result.setString(1, schema_table);
          __ec.oracleExecuteUpdate();
        }
        finally
        {
          __ec.oracleClose();
        }
      }
      catch(SQLException __e2)
      {
        try {
          getConnectionContext().getExecutionContext().close();
        }
        catch (SQLException __e3) {
        }
        throw __e;
      }
    }
  }
  /**
   * Calls DELETE_POLICY with the policy name and an optional policy_kind.
   */
  public void deletePolicy(String policy, Integer policy_kind) throws SQLException {
    try
    {
      DefaultContext __conn = getConnectionContext();
      if (__conn == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
        ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
      try
      {
        OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "18oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.DELETE_POLICY(\n       :1  ,\n       :2  ) \n; END;");
        __result.setString(1, policy);
        // As in deleteAclParameter, a null policy_kind is bound as an integer NULL instead of
        // being unboxed.
        if ( policy_kind == null )
        {
          __result.setNull(2, java.sql.Types.INTEGER);
        }
        else
        {
          __result.setInt(2, policy_kind.intValue());
        }
        __ec.oracleExecuteUpdate();
      }
      finally
      {
        __ec.oracleClose();
      }
    }
    catch(SQLException __e)
    {
      // reset the connection and retry once if a DataSource can supply a new one
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null)
          throw __e;
        DefaultContext __conn = getConnectionContext();
        if (__conn == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
          ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
        try
        {
          OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "19oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.DELETE_POLICY(\n       :1  ,\n       :2  ) \n; END;");
          __result.setString(1, policy);
          if ( policy_kind == null )
          {
            __result.setNull(2, java.sql.Types.INTEGER);
          }
          else
          {
            __result.setInt(2, policy_kind.intValue());
          }
          __ec.oracleExecuteUpdate();
        }
        finally
        {
          __ec.oracleClose();
        }
      }
      catch(SQLException __e2)
      {
        try {
          getConnectionContext().getExecutionContext().close();
        }
        catch (SQLException __e3) {
        }
        throw __e;
      }
    }
  }
  /**
   * Calls CREATE_POLICY with a name, two optional constraint lists and a description, bound in
   * that order to :1 through :4.
   */
  public void createPolicy(String psname, XsRealmConstraintList realm_list, XsColumnConstraintList column_list, String description) throws SQLException {
    try
    {
      DefaultContext __conn = getConnectionContext();
      if (__conn == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
        ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
      try
      {
        OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "20oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.CREATE_POLICY(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ) \n; END;");
        __result.setString(1, psname);
        // Each list is checked for null on its own, so any mix of null and non-null lists can be
        // sent. Each null carries the type name for its own position: realm list at :2, column
        // list at :3.
        if ( realm_list == null )
        {
          __result.setNull(2, 2003, "SYS.XS$REALM_CONSTRAINT_LIST");
        }
        else
        {
          __result.setORAData(2, realm_list);
        }
        if ( column_list == null )
        {
          __result.setNull(3, 2003, "SYS.XS$COLUMN_CONSTRAINT_LIST");
        }
        else
        {
          __result.setORAData(3, column_list);
        }
        __result.setString(4, description);
        __ec.oracleExecuteUpdate();
      }
      finally
      {
        __ec.oracleClose();
      }
    }
    catch(SQLException __e)
    {
      // reset the connection and retry once if a DataSource can supply a new one
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null)
          throw __e;
        DefaultContext __conn = getConnectionContext();
        if (__conn == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
          ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
        try
        {
          OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "21oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.CREATE_POLICY(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ) \n; END;");
          __result.setString(1, psname);
          if ( realm_list == null )
          {
            __result.setNull(2, 2003, "SYS.XS$REALM_CONSTRAINT_LIST");
          }
          else
          {
            __result.setORAData(2, realm_list);
          }
          if ( column_list == null )
          {
            __result.setNull(3, 2003, "SYS.XS$COLUMN_CONSTRAINT_LIST");
          }
          else
          {
            __result.setORAData(3, column_list);
          }
          __result.setString(4, description);
          __ec.oracleExecuteUpdate();
        }
        finally
        {
          __ec.oracleClose();
        }
      }
      catch(SQLException __e2)
      {
        try {
          getConnectionContext().getExecutionContext().close();
        }
        catch (SQLException __e3) {
        }
        throw __e;
      }
    }
  }
  /**
   * Calls CREATE_ACL_PARAMETER with value bound through setBigDecimal at :3, so the number goes
   * out with the scale and precision the caller gave, not narrowed to an int.
   */
  public void createAclParameter(String acl, String parameter, BigDecimal value) throws SQLException {
    try
    {
      DefaultContext __conn = getConnectionContext();
      if (__conn == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
        ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
      try
      {
        OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "22oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.CREATE_ACL_PARAMETER(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
        __result.setString(1, acl);
        __result.setString(2, parameter);
        // The retry binds this same BigDecimal object again, so the value is identical on both
        // attempts.
        __result.setBigDecimal(3, value);
        __ec.oracleExecuteUpdate();
      }
      finally
      {
        __ec.oracleClose();
      }
    }
    catch(SQLException __e)
    {
      // reset the connection and retry once if a DataSource can supply a new one
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null)
          throw __e;
        DefaultContext __conn = getConnectionContext();
        if (__conn == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
          ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
        try
        {
          OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "23oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.CREATE_ACL_PARAMETER(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
          __result.setString(1, acl);
          __result.setString(2, parameter);
          __result.setBigDecimal(3, value);
          __ec.oracleExecuteUpdate();
        }
        finally
        {
          __ec.oracleClose();
        }
      }
      catch(SQLException __e2)
      {
        try {
          getConnectionContext().getExecutionContext().close();
        }
        catch (SQLException __e3) {
        }
        throw __e;
      }
    }
  }
  /**
   * Appends a list of realm constraints to a policy. A null list is bound as a typed NULL of
   * SYS.XS$REALM_CONSTRAINT_LIST.
   */
  public void appendRealmConstraints(String policy, XsRealmConstraintList constraints) throws SQLException {
    try
    {
      DefaultContext __conn = getConnectionContext();
      if (__conn == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
        ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
      try
      {
        OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "24oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.APPEND_REALM_CONSTRAINTS(\n       :1  ,\n       :2  ) \n; END;");
        __result.setString(1, policy);
        if ( constraints == null )
        {
          __result.setNull(2, 2003, "SYS.XS$REALM_CONSTRAINT_LIST");
        }
        else
        {
          __result.setORAData(2, constraints);
        }
        __ec.oracleExecuteUpdate();
      }
      finally
      {
        __ec.oracleClose();
      }
    }
    catch(SQLException __e)
    {
      // reset the connection and retry once if a DataSource can supply a new one
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null)
          throw __e;
        DefaultContext __conn = getConnectionContext();
        if (__conn == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
          ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
        try
        {
          OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "25oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.APPEND_REALM_CONSTRAINTS(\n       :1  ,\n       :2  ) \n; END;");
          __result.setString(1, policy);
          if ( constraints == null )
          {
            __result.setNull(2, 2003, "SYS.XS$REALM_CONSTRAINT_LIST");
          }
          else
          {
            __result.setORAData(2, constraints);
          }
          __ec.oracleExecuteUpdate();
        }
        finally
        {
          __ec.oracleClose();
        }
      }
      catch(SQLException __e2)
      {
        try {
          getConnectionContext().getExecutionContext().close();
        }
        catch (SQLException __e3) {
        }
        throw __e;
      }
    }
  }
  /**
   * Single-constraint overload: :2 carries one SYS.XS$REALM_CONSTRAINT_TYPE, and a null is bound
   * as a typed NULL of that type with its own type code.
   */
  public void appendRealmConstraints(String policy, XsRealmConstraintType constraint) throws SQLException {
    try
    {
      DefaultContext __conn = getConnectionContext();
      if (__conn == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
        ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
      try
      {
        OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "26oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.APPEND_REALM_CONSTRAINTS(\n       :1  ,\n       :2  ) \n; END;");
        __result.setString(1, policy);
        if ( constraint == null )
        {
          __result.setNull(2, 2002, "SYS.XS$REALM_CONSTRAINT_TYPE");
        }
        else
        {
          __result.setORAData(2, constraint);
        }
        __ec.oracleExecuteUpdate();
      }
      finally
      {
        __ec.oracleClose();
      }
    }
    catch(SQLException __e)
    {
      // reset the connection and retry once if a DataSource can supply a new one
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null)
          throw __e;
        DefaultContext __conn = getConnectionContext();
        if (__conn == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
          ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
        try
        {
          OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "27oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.APPEND_REALM_CONSTRAINTS(\n       :1  ,\n       :2  ) \n; END;");
          __result.setString(1, policy);
          if ( constraint == null )
          {
            __result.setNull(2, 2002, "SYS.XS$REALM_CONSTRAINT_TYPE");
          }
          else
          {
            __result.setORAData(2, constraint);
          }
          __ec.oracleExecuteUpdate();
        }
        finally
        {
          __ec.oracleClose();
        }
      }
      catch(SQLException __e2)
      {
        try {
          getConnectionContext().getExecutionContext().close();
        }
        catch (SQLException __e3) {
        }
        throw __e;
      }
    }
  }
  /**
   * Calls REMOVE_OBJECT_POLICY with policy, schema and type, in the same order as the first three
   * arguments of applyObjectPolicy.
   */
  public void removeObjectPolicy(String policy, String schema, String type) throws SQLException {
    try
    {
      DefaultContext __conn = getConnectionContext();
      if (__conn == null) {
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      }
      ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
        ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
      try
      {
        OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "28oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.REMOVE_OBJECT_POLICY(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
        __result.setString(1, policy);
        __result.setString(2, schema);
        __result.setString(3, type);
        __ec.oracleExecuteUpdate();
      }
      finally
      {
        __ec.oracleClose();
      }
    }
    catch(SQLException __e)
    {
      // reset the connection and retry once if a DataSource can supply a new one
      try
      {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null)
          throw __e;
        DefaultContext __conn = getConnectionContext();
        if (__conn == null) {
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        }
        ExecutionContext.OracleContext __ec = (__conn.getExecutionContext() == null)
          ? ExecutionContext.raiseNullExecCtx() : __conn.getExecutionContext().getOracleContext();
        try
        {
          OraclePreparedStatement __result = __ec.prepareOracleStatement(__conn, "29oracle.olap.app.security.jpubgen12102.Xs_data_security12102","BEGIN SYS.XS_DATA_SECURITY.REMOVE_OBJECT_POLICY(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
          __result.setString(1, policy);
          __result.setString(2, schema);
          __result.setString(3, type);
          __ec.oracleExecuteUpdate();
        }
        finally
        {
          __ec.oracleClose();
        }
      }
      catch(SQLException __e2)
      {
        try {
          getConnectionContext().getExecutionContext().close();
        }
        catch (SQLException __e3) {
        }
        // The error from the first attempt reaches the caller even when the retry on a fresh
        // connection also fails.
        throw __e;
      }
    }
  }
}
