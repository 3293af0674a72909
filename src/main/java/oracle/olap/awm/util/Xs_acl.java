/*
 * Runs procedures of the SYS.XS_ACL PL/SQL package from Java. Each public operation binds its
 * arguments by position into an anonymous BEGIN ... END block and runs it once through the SQLJ
 * runtime, returning nothing. The database session comes from a JDBC Connection, a SQLJ
 * DefaultContext, a DataSource (given directly or looked up through JNDI) or, when none is set,
 * the process-wide default context. getConnection and getConnectionContext resolve that source
 * lazily and cache the result in the shared fields __onn and __tx. When a call raises a
 * SQLException, the operation discards the connection and, only if a DataSource is set, runs the
 * same call once more on a new connection; a SQLException from that second attempt is replaced by
 * the first one.
 */
package oracle.olap.awm.util;

import java.math.BigDecimal;
import java.sql.SQLException;

/** Wrapper for the SYS.XS_ACL PL/SQL package.
 */
public class Xs_acl
{

  /**
   * JDBC connection in use. It is either supplied by the caller through the Connection constructor
   * or opened from __dataSource by getConnection and cached here. It is null when the session
   * comes from a context alone, for example after setConnectionContext.
   */
  protected java.sql.Connection __onn   = null;
  /**
   * Source for new connections. Besides feeding getConnection, a non-null value is what lets
   * closeConnection close anything and what lets every operation retry after a failure; the other
   * three ways of supplying a session leave it null.
   */
  protected javax.sql.DataSource __dataSource = null;

  /**
   * release runs first, so a context built over the previous connection is detached and the old
   * __onn and __tx are forgotten. The next operation then opens its connection from ds through
   * getConnection.
   */
  public void setDataSource(javax.sql.DataSource ds) throws java.sql.SQLException {
    release();
    __dataSource = ds;
  }

  /**
   * Resolves location under the java:comp/env/ prefix, so a location of jdbc/acl is looked up as
   * java:comp/env/jdbc/acl. InitialContext is reached by reflection, so its absence shows up as an
   * exception here rather than as a linkage failure when this class loads.
   */
  public void setDataSourceLocation(String location) throws java.sql.SQLException {
    try {
      // Look up the DataSource through JNDI
      Class initialContextClass = Class.forName("javax.naming.InitialContext");
      Object initialContext  = initialContextClass.newInstance();
      setDataSource((javax.sql.DataSource) 
         initialContextClass.getMethod("lookup", new Class[] {Class.forName("java.lang.String")})
                            .invoke(initialContext, new Object[] {"java:comp/env/" + location}));
    }
    // JNDI package was NOT installed  or  Error initializing DataSource by looking up 'location'
    catch (Exception e) {
      // Every failure, including a lookup result that is not a DataSource and fails the cast,
      // becomes a SQLException carrying only the original message; the original exception is not
      // attached as its cause. setDataSource has not run at that point, so the previous connection
      // source stays in place.
      throw new java.sql.SQLException("Error initializing DataSource at " + location + ": " + e.getMessage());
    }
  }

  /**
   * Resolves the connection in a fixed order: the cached __onn, then the connection behind __tx
   * (not cached), then a new connection opened from __dataSource and cached in __onn. It returns
   * null when none of the three is set, which getConnectionContext treats as the cue to use the
   * default context.
   */
  public java.sql.Connection getConnection() throws java.sql.SQLException {
    if (__onn     != null) return __onn;
    if (__tx       != null) return __tx.getConnection();
    if (__dataSource != null) __onn = __dataSource.getConnection();
    return __onn;
  }
  
  /**
   * Forgets every connection source so that a new one can be installed. The context is closed only
   * when __tx and __onn are both set, which happens when __tx wraps __onn, whether the caller
   * passed that Connection or it came from the DataSource. __onn itself is never closed here, and
   * all three fields end up null.
   */
  public void release() throws java.sql.SQLException {
    // Closes the context but keeps the underlying connection open
    if (__tx != null && __onn != null) __tx.close(sqlj.runtime.ConnectionContext.KEEP_CONNECTION);
    __onn = null;
    __tx  = null;
    __dataSource = null;
  }
  
  /**
   * Closes and forgets the connection and its context only when they came from a DataSource. With
   * no DataSource it returns at once and leaves __onn and __tx untouched. __dataSource is kept, so
   * the next getConnectionContext opens a fresh connection from it.
   */
  public void closeConnection() {
    if (__dataSource == null) return;
    // Don't close connection supplied through ConnectionContext or as a Connection
    try { if (__onn     != null) __onn.close();                      } catch (java.sql.SQLException e) {}
    // Each close has its own try, so a failure closing __onn does not stop the context from being
    // closed, and any SQLException from either is dropped.
    try { if (__tx  	!= null) __tx.close();                        } catch (java.sql.SQLException e) {}
    __onn     = null;
    __tx  	= null;
  }

  /** ConnectionContext instance
   */
  protected sqlj.runtime.ref.DefaultContext __tx = null;

  /**
   * Sets the ConnectionContext instance of the SQLJ Statement Executor Object
   */
  public void setConnectionContext(sqlj.runtime.ref.DefaultContext ctx) throws java.sql.SQLException {
     // release also clears __dataSource. After switching to a caller's context, a failed operation
     // is therefore not retried and closeConnection does nothing.
     release();
    __tx = ctx;
  }

  /**
   * Gets the ConnectionContext instance that holds the associated database connection
   */
  public sqlj.runtime.ref.DefaultContext getConnectionContext() throws java.sql.SQLException {
    // Builds the context on first use: over getConnection's result when there is one, otherwise
    // the process default context. In the DataSource case the first getConnection call opens and
    // caches __onn and the second returns that same object, so only one connection is opened per
    // context.
    if (__tx == null) __tx = getConnection() == null ? sqlj.runtime.ref.DefaultContext.getDefaultContext() : new sqlj.runtime.ref.DefaultContext(getConnection());
    return __tx;
  }

  /**
   * Constructor - uses the connection associated with Default Context
   */
  public Xs_acl() throws java.sql.SQLException {
    // The default context is read once here. Because getConnectionContext returns the cached __tx,
    // a default context installed later is not picked up by this instance.
    this.__tx  = sqlj.runtime.ref.DefaultContext.getDefaultContext();
  }

  /**
   * Constructor - uses a connection context as the connection
   */
  public Xs_acl(sqlj.runtime.ref.DefaultContext ctx) throws java.sql.SQLException {
    // No __onn is kept, so release forgets this context without closing it, and operations never
    // retry because __dataSource stays null.
    this.__tx = ctx;
  }

  /**
   * Constructor - uses a java.sql.Connection as the connection
   */
  public Xs_acl(java.sql.Connection conn) throws java.sql.SQLException {
    // Both fields are set, so a later release closes the wrapping context while keeping conn open.
    // closeConnection leaves conn alone because no DataSource is set.
    this.__onn = conn;
    this.__tx  = new sqlj.runtime.ref.DefaultContext(conn);
  }

  /**
   * Constructor - uses Data Source as the connection
   */
  public Xs_acl(javax.sql.DataSource ds) throws java.sql.SQLException {
    // Nothing is opened here; the first operation opens a connection through getConnectionContext.
    // Of the four constructors, only this one leads to operations that retry on a fresh connection
    // after a failure.
    this.__dataSource = ds;
  }

/**
 * Calls SYS.XS_ACL.SET_DESCRIPTION with polName as :1 and polDesc as :2. Every operation below
 * follows the same steps: get the context, get its Oracle execution context, prepare, bind,
 * execute, close, and on a SQLException drop the connection and possibly run the call a second
 * time.
 */
public void setDescription(String polName, String polDesc) throws java.sql.SQLException
{
  try {

    sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
    sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

    // Resolving the context may open a connection from the DataSource as a side effect, so
    // connection errors surface here as the first exception.
    __sJT_currCtx = getConnectionContext();
    // A null context is handed to the SQLJ runtime's error routine before any statement is
    // prepared.
    if (__sJT_currCtx == null)
      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

    sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

    // The statement is prepared, bound and executed through the Oracle-specific view of the
    // connection context's execution context, so it runs on the same session as that context.
    if (__sJT_currCtx.getExecutionContext() == null)
      __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
    else
      __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

    try {

      // Placeholders are positional, so the setString calls below must keep the order of the
      // procedure's parameters. Each call site passes its own key string to
      // prepareOracleStatement, and the retry uses a different key from the first attempt.
      oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "0oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.SET_DESCRIPTION(\n       :1  ,\n       :2  ) \n; END;");
        __sJT_stmt.setString(1, polName);
        __sJT_stmt.setString(2, polDesc);
          // The block returns no rows; oracleExecuteUpdate only runs it, and any database error
          // arrives as a SQLException caught below.
          __sJT_execContext.oracleExecuteUpdate();
    }
    finally {

      // Runs on success and on failure, releasing the statement before any retry begins.
      __sJT_execContext.oracleClose();

    }
  }
  catch (SQLException firstException) {
    // The throw for a missing DataSource sits inside this try, so it lands in the catch below,
    // which closes the execution context once more and rethrows the same firstException. Either
    // way the caller sees the original error when no retry is possible.
    try {

      // DROP the connection from connection cache and try again

      // implicitly release contexts and close result/statement of caller
      getConnectionContext().getExecutionContext().close();

      // closeConnection discards the connection only when it came from a DataSource. Otherwise
      // __tx is left as it was and a second attempt would reuse the failed session, which is why
      // the check follows.
      closeConnection();

      if (__dataSource == null)
        throw firstException;

      sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
      sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

      // closeConnection left __tx null, so this builds a new context over a newly opened
      // DataSource connection. For example, connection A fails, A and its context are closed, and
      // this line opens connection B for the second attempt.
      __sJT_currCtx = getConnectionContext();
      if (__sJT_currCtx == null)
        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

      sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

      if (__sJT_currCtx.getExecutionContext() == null)
        __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
      else
        __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

      try {

        oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "1oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.SET_DESCRIPTION(\n       :1  ,\n       :2  ) \n; END;");
          __sJT_stmt.setString(1, polName);
          __sJT_stmt.setString(2, polDesc);
            __sJT_execContext.oracleExecuteUpdate();
      }
      finally {

        __sJT_execContext.oracleClose();

      }
    }
    catch (SQLException ex) {
      // implicitly release DataSource-substituted contexts and close result/statement of caller
      try {
        // If the retry failed while opening its connection, __tx is still null, so this call tries
        // the DataSource once more; any error from that attempt or from the close is swallowed.
        getConnectionContext().getExecutionContext().close();
      }
      catch (java.sql.SQLException e) {}

      // The retry's own exception ex is discarded, so the caller sees the first failure, not the
      // later one.
      throw firstException;
    }
  }
}

/**
 * Calls SYS.XS_ACL.CREATE_ACL with six positional arguments: name, ACE list, description, security
 * class, parent and a final string. A null acl or a null parent is sent as SQL NULL; the strings
 * are passed as given.
 */
public void createAcl(String polName, oracle.olap.awm.util.XsAceList acl,  String polDesc, String securityClass, Integer parent, String aclChar) throws java.sql.SQLException
{
  try {

    sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
    sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

    __sJT_currCtx = getConnectionContext();
    if (__sJT_currCtx == null)
      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

    sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

    if (__sJT_currCtx.getExecutionContext() == null)
      __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
    else
      __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

    try {

      oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "2oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.CREATE_ACL(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ,\n       :5  ,\n       :6  ) \n; END;");
        __sJT_stmt.setString(1, polName);
          // A null list needs the SQL type name SYS.XS$ACE_LIST so the driver can type the NULL
          // collection. A non-null list is written through its ORAData conversion.
          if (acl == null)
            __sJT_stmt.setNull(2, oracle.jdbc.OracleTypes.ARRAY, "SYS.XS$ACE_LIST");
          else
            __sJT_stmt.setORAData(2, acl);
        __sJT_stmt.setString(3, polDesc);
        __sJT_stmt.setString(4, securityClass);
          // parent is boxed so it can be absent: null becomes an INTEGER NULL, otherwise its int
          // value is bound, so 3 goes over as 3.
          if (parent == null)
            __sJT_stmt.setNull(5, java.sql.Types.INTEGER);
          else
            __sJT_stmt.setInt(5, parent.intValue());
        __sJT_stmt.setString(6, aclChar);
          __sJT_execContext.oracleExecuteUpdate();
    }
    finally {

      __sJT_execContext.oracleClose();

    }
  }
  catch (SQLException firstException) {
    try {

      // DROP the connection from connection cache and try again

      // implicitly release contexts and close result/statement of caller
      getConnectionContext().getExecutionContext().close();

      closeConnection();

      if (__dataSource == null)
        throw firstException;

      sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
      sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

      __sJT_currCtx = getConnectionContext();
      if (__sJT_currCtx == null)
        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

      sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

      if (__sJT_currCtx.getExecutionContext() == null)
        __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
      else
        __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

      try {

        // The retry binds the same arguments again from the method parameters, so acl and parent
        // are converted exactly as in the first attempt.
        oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "3oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.CREATE_ACL(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ,\n       :5  ,\n       :6  ) \n; END;");
          __sJT_stmt.setString(1, polName);
            if (acl == null)
              __sJT_stmt.setNull(2, oracle.jdbc.OracleTypes.ARRAY, "SYS.XS$ACE_LIST");
            else
              __sJT_stmt.setORAData(2, acl);
          __sJT_stmt.setString(3, polDesc);
          __sJT_stmt.setString(4, securityClass);
            if (parent == null)
              __sJT_stmt.setNull(5, java.sql.Types.INTEGER);
            else
              __sJT_stmt.setInt(5, parent.intValue());
          __sJT_stmt.setString(6, aclChar);
            __sJT_execContext.oracleExecuteUpdate();
      }
      finally {

        __sJT_execContext.oracleClose();

      }
    }
    catch (SQLException ex) {
      // implicitly release DataSource-substituted contexts and close result/statement of caller
      try {
        getConnectionContext().getExecutionContext().close();
      }
      catch (java.sql.SQLException e) {}

      throw firstException;
    }
  }
}

/**
 * Calls SYS.XS_ACL.SET_SECURITY_CLASS with the ACL name and the security class name, both bound as
 * strings, using the same run-then-retry scheme.
 */
public void setSecurityClass(String polName, String securityClass) throws java.sql.SQLException
{
  try {

    sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
    sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

    __sJT_currCtx = getConnectionContext();
    if (__sJT_currCtx == null)
      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

    sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

    if (__sJT_currCtx.getExecutionContext() == null)
      __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
    else
      __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

    try {

      oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "4oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.SET_SECURITY_CLASS(\n       :1  ,\n       :2  ) \n; END;");
        __sJT_stmt.setString(1, polName);
        __sJT_stmt.setString(2, securityClass);
          __sJT_execContext.oracleExecuteUpdate();
    }
    finally {

      __sJT_execContext.oracleClose();

    }
  }
  catch (SQLException firstException) {
    // If closing the execution context on the next line fails, the catch below rethrows
    // firstException and no retry is made.
    try {

      // DROP the connection from connection cache and try again

      // implicitly release contexts and close result/statement of caller
      getConnectionContext().getExecutionContext().close();

      closeConnection();

      if (__dataSource == null)
        throw firstException;

      sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
      sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

      // Opening the new DataSource connection can throw here too; that SQLException is also
      // replaced by firstException in the catch.
      __sJT_currCtx = getConnectionContext();
      if (__sJT_currCtx == null)
        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

      sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

      if (__sJT_currCtx.getExecutionContext() == null)
        __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
      else
        __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

      try {

        oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "5oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.SET_SECURITY_CLASS(\n       :1  ,\n       :2  ) \n; END;");
          __sJT_stmt.setString(1, polName);
          __sJT_stmt.setString(2, securityClass);
            __sJT_execContext.oracleExecuteUpdate();
      }
      finally {

        __sJT_execContext.oracleClose();

      }
    }
    catch (SQLException ex) {
      // implicitly release DataSource-substituted contexts and close result/statement of caller
      try {
        getConnectionContext().getExecutionContext().close();
      }
      catch (java.sql.SQLException e) {}

      throw firstException;
    }
  }
}

/**
 * Calls SYS.XS_ACL.ADD_ACL_PARAMETER with the ACL name, parameter name, parameter type and a
 * string value. The BigDecimal overload further down differs only in how :4 is bound. A bare null
 * passed as parValue matches both overloads, so it does not compile without a cast.
 */
public void addAclParameter(String polName, String parName, String parType, String parValue) throws java.sql.SQLException
{
  try {

    sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
    sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

    __sJT_currCtx = getConnectionContext();
    if (__sJT_currCtx == null)
      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

    sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

    if (__sJT_currCtx.getExecutionContext() == null)
      __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
    else
      __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

    try {

      oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "6oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.ADD_ACL_PARAMETER(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ) \n; END;");
        __sJT_stmt.setString(1, polName);
        __sJT_stmt.setString(2, parName);
        __sJT_stmt.setString(3, parType);
        __sJT_stmt.setString(4, parValue);
          __sJT_execContext.oracleExecuteUpdate();
    }
    finally {

      __sJT_execContext.oracleClose();

    }
  }
  catch (SQLException firstException) {
    try {

      // DROP the connection from connection cache and try again

      // implicitly release contexts and close result/statement of caller
      getConnectionContext().getExecutionContext().close();

      closeConnection();

      // Checked after closeConnection because that call changes nothing when there is no
      // DataSource.
      if (__dataSource == null)
        throw firstException;

      sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
      sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

      __sJT_currCtx = getConnectionContext();
      if (__sJT_currCtx == null)
        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

      sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

      if (__sJT_currCtx.getExecutionContext() == null)
        __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
      else
        __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

      try {

        oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "7oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.ADD_ACL_PARAMETER(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ) \n; END;");
          __sJT_stmt.setString(1, polName);
          __sJT_stmt.setString(2, parName);
          __sJT_stmt.setString(3, parType);
          __sJT_stmt.setString(4, parValue);
            __sJT_execContext.oracleExecuteUpdate();
      }
      finally {

        __sJT_execContext.oracleClose();

      }
    }
    catch (SQLException ex) {
      // implicitly release DataSource-substituted contexts and close result/statement of caller
      try {
        getConnectionContext().getExecutionContext().close();
      }
      catch (java.sql.SQLException e) {}

      throw firstException;
    }
  }
}

/**
 * Calls SYS.XS_ACL.REMOVE_ACL_PARAMETERS with the ACL name and one parameter name. The
 * one-argument overload further down passes only the ACL name to the procedure.
 */
public void removeAclParameters(String polName, String parName) throws java.sql.SQLException
{
  try {

    sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
    sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

    __sJT_currCtx = getConnectionContext();
    if (__sJT_currCtx == null)
      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

    sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

    if (__sJT_currCtx.getExecutionContext() == null)
      __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
    else
      __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

    try {

      oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "8oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.REMOVE_ACL_PARAMETERS(\n       :1  ,\n       :2  ) \n; END;");
        __sJT_stmt.setString(1, polName);
        __sJT_stmt.setString(2, parName);
          __sJT_execContext.oracleExecuteUpdate();
    }
    finally {

      __sJT_execContext.oracleClose();

    }
  }
  catch (SQLException firstException) {
    try {

      // DROP the connection from connection cache and try again

      // implicitly release contexts and close result/statement of caller
      getConnectionContext().getExecutionContext().close();

      closeConnection();

      if (__dataSource == null)
        throw firstException;

      sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
      sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

      __sJT_currCtx = getConnectionContext();
      if (__sJT_currCtx == null)
        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

      sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

      if (__sJT_currCtx.getExecutionContext() == null)
        __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
      else
        __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

      try {

        oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "9oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.REMOVE_ACL_PARAMETERS(\n       :1  ,\n       :2  ) \n; END;");
          __sJT_stmt.setString(1, polName);
          __sJT_stmt.setString(2, parName);
            __sJT_execContext.oracleExecuteUpdate();
      }
      finally {

        __sJT_execContext.oracleClose();

      }
    }
    catch (SQLException ex) {
      // implicitly release DataSource-substituted contexts and close result/statement of caller
      try {
        getConnectionContext().getExecutionContext().close();
      }
      catch (java.sql.SQLException e) {}

      throw firstException;
    }
  }
}

/**
 * Same procedure as the String overload, but :4 is bound with setBigDecimal, so a value of 10
 * reaches the procedure as a number rather than as the text 10.
 */
public void addAclParameter(String polName, String parName, String parType, BigDecimal parValue) throws java.sql.SQLException
{
  try {

    sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
    sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

    __sJT_currCtx = getConnectionContext();
    if (__sJT_currCtx == null)
      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

    sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

    if (__sJT_currCtx.getExecutionContext() == null)
      __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
    else
      __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

    try {

      oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "10oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.ADD_ACL_PARAMETER(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ) \n; END;");
        __sJT_stmt.setString(1, polName);
        __sJT_stmt.setString(2, parName);
        __sJT_stmt.setString(3, parType);
        __sJT_stmt.setBigDecimal(4, parValue);
          __sJT_execContext.oracleExecuteUpdate();
    }
    finally {

      __sJT_execContext.oracleClose();

    }
  }
  catch (SQLException firstException) {
    try {

      // DROP the connection from connection cache and try again

      // implicitly release contexts and close result/statement of caller
      getConnectionContext().getExecutionContext().close();

      closeConnection();

      if (__dataSource == null)
        throw firstException;

      sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
      sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

      __sJT_currCtx = getConnectionContext();
      if (__sJT_currCtx == null)
        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

      sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

      if (__sJT_currCtx.getExecutionContext() == null)
        __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
      else
        __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

      try {

        oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "11oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.ADD_ACL_PARAMETER(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ) \n; END;");
          __sJT_stmt.setString(1, polName);
          __sJT_stmt.setString(2, parName);
          __sJT_stmt.setString(3, parType);
          __sJT_stmt.setBigDecimal(4, parValue);
            __sJT_execContext.oracleExecuteUpdate();
      }
      finally {

        __sJT_execContext.oracleClose();

      }
    }
    catch (SQLException ex) {
      // implicitly release DataSource-substituted contexts and close result/statement of caller
      try {
        getConnectionContext().getExecutionContext().close();
      }
      catch (java.sql.SQLException e) {}

      throw firstException;
    }
  }
}

/**
 * Calls REMOVE_ACL_PARAMETERS with the ACL name as its only argument, without a parameter name.
 */
public void removeAclParameters(String polName) throws java.sql.SQLException
{
  try {

    sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
    sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

    __sJT_currCtx = getConnectionContext();
    if (__sJT_currCtx == null)
      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

    sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

    if (__sJT_currCtx.getExecutionContext() == null)
      __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
    else
      __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

    try {

      oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "12oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.REMOVE_ACL_PARAMETERS(\n       :1  ) \n; END;");
        __sJT_stmt.setString(1, polName);
          __sJT_execContext.oracleExecuteUpdate();
    }
    finally {

      __sJT_execContext.oracleClose();

    }
  }
  catch (SQLException firstException) {
    try {

      // DROP the connection from connection cache and try again

      // implicitly release contexts and close result/statement of caller
      getConnectionContext().getExecutionContext().close();

      closeConnection();

      if (__dataSource == null)
        throw firstException;

      sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
      sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

      __sJT_currCtx = getConnectionContext();
      if (__sJT_currCtx == null)
        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

      sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

      if (__sJT_currCtx.getExecutionContext() == null)
        __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
      else
        __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

      try {

        oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "13oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.REMOVE_ACL_PARAMETERS(\n       :1  ) \n; END;");
          __sJT_stmt.setString(1, polName);
            __sJT_execContext.oracleExecuteUpdate();
      }
      finally {

        __sJT_execContext.oracleClose();

      }
    }
    catch (SQLException ex) {
      // implicitly release DataSource-substituted contexts and close result/statement of caller
      try {
        getConnectionContext().getExecutionContext().close();
      }
      catch (java.sql.SQLException e) {}

      throw firstException;
    }
  }
}

/**
 * Calls SYS.XS_ACL.REMOVE_ACES with only the ACL name.
 */
public void removeAces(String polName) throws java.sql.SQLException
{
  try {

    sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
    sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

    __sJT_currCtx = getConnectionContext();
    if (__sJT_currCtx == null)
      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

    sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

    if (__sJT_currCtx.getExecutionContext() == null)
      __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
    else
      __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

    try {

      oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "14oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.REMOVE_ACES(\n       :1  ) \n; END;");
        __sJT_stmt.setString(1, polName);
          __sJT_execContext.oracleExecuteUpdate();
    }
    finally {

      __sJT_execContext.oracleClose();

    }
  }
  catch (SQLException firstException) {
    try {

      // DROP the connection from connection cache and try again

      // implicitly release contexts and close result/statement of caller
      getConnectionContext().getExecutionContext().close();

      closeConnection();

      if (__dataSource == null)
        throw firstException;

      sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
      sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

      __sJT_currCtx = getConnectionContext();
      if (__sJT_currCtx == null)
        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

      sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

      if (__sJT_currCtx.getExecutionContext() == null)
        __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
      else
        __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

      try {

        oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "15oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.REMOVE_ACES(\n       :1  ) \n; END;");
          __sJT_stmt.setString(1, polName);
            __sJT_execContext.oracleExecuteUpdate();
      }
      finally {

        __sJT_execContext.oracleClose();

      }
    }
    catch (SQLException ex) {
      // implicitly release DataSource-substituted contexts and close result/statement of caller
      try {
        getConnectionContext().getExecutionContext().close();
      }
      catch (java.sql.SQLException e) {}

      throw firstException;
    }
  }
}

/**
 * Calls SYS.XS_ACL.APPEND_ACES with a whole ACE list as :2. The next overload sends a single ACE
 * instead, and the static type of ace decides which one runs.
 */
public void appendAces(String polName, oracle.olap.awm.util.XsAceList ace) throws java.sql.SQLException
{
  try {

    sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
    sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

    __sJT_currCtx = getConnectionContext();
    if (__sJT_currCtx == null)
      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

    sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

    if (__sJT_currCtx.getExecutionContext() == null)
      __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
    else
      __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

    try {

      oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "16oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.APPEND_ACES(\n       :1  ,\n       :2  ) \n; END;");
        __sJT_stmt.setString(1, polName);
          // Null is sent as a typed NULL collection of SYS.XS$ACE_LIST, matching how createAcl
          // binds its list.
          if (ace == null)
            __sJT_stmt.setNull(2, oracle.jdbc.OracleTypes.ARRAY, "SYS.XS$ACE_LIST");
          else
            __sJT_stmt.setORAData(2, ace);
          __sJT_execContext.oracleExecuteUpdate();
    }
    finally {

      __sJT_execContext.oracleClose();

    }
  }
  catch (SQLException firstException) {
    try {

      // DROP the connection from connection cache and try again

      // implicitly release contexts and close result/statement of caller
      getConnectionContext().getExecutionContext().close();

      closeConnection();

      if (__dataSource == null)
        throw firstException;

      sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
      sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

      __sJT_currCtx = getConnectionContext();
      if (__sJT_currCtx == null)
        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

      sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

      if (__sJT_currCtx.getExecutionContext() == null)
        __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
      else
        __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

      try {

        oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "17oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.APPEND_ACES(\n       :1  ,\n       :2  ) \n; END;");
          __sJT_stmt.setString(1, polName);
            if (ace == null)
              __sJT_stmt.setNull(2, oracle.jdbc.OracleTypes.ARRAY, "SYS.XS$ACE_LIST");
            else
              __sJT_stmt.setORAData(2, ace);
            __sJT_execContext.oracleExecuteUpdate();
      }
      finally {

        __sJT_execContext.oracleClose();

      }
    }
    catch (SQLException ex) {
      // implicitly release DataSource-substituted contexts and close result/statement of caller
      try {
        getConnectionContext().getExecutionContext().close();
      }
      catch (java.sql.SQLException e) {}

      throw firstException;
    }
  }
}

/**
 * Sends one ACE to APPEND_ACES, bound through ORAData as an object value rather than as a
 * collection.
 */
public void appendAces(String polName, oracle.olap.awm.util.XsAceType ace) throws java.sql.SQLException
{
  try {

    sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
    sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

    __sJT_currCtx = getConnectionContext();
    if (__sJT_currCtx == null)
      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

    sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

    if (__sJT_currCtx.getExecutionContext() == null)
      __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
    else
      __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

    try {

      oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "18oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.APPEND_ACES(\n       :1  ,\n       :2  ) \n; END;");
        __sJT_stmt.setString(1, polName);
          // A null ace is bound as a NULL STRUCT of SYS.XS$ACE_TYPE, not the collection type used
          // by the list overload, so the SQL type stays matched to this overload's value.
          if (ace == null)
            __sJT_stmt.setNull(2, oracle.jdbc.OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
          else
            __sJT_stmt.setORAData(2, ace);
          __sJT_execContext.oracleExecuteUpdate();
    }
    finally {

      __sJT_execContext.oracleClose();

    }
  }
  catch (SQLException firstException) {
    try {

      // DROP the connection from connection cache and try again

      // implicitly release contexts and close result/statement of caller
      getConnectionContext().getExecutionContext().close();

      closeConnection();

      if (__dataSource == null)
        throw firstException;

      sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
      sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

      __sJT_currCtx = getConnectionContext();
      if (__sJT_currCtx == null)
        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

      sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

      if (__sJT_currCtx.getExecutionContext() == null)
        __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
      else
        __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

      try {

        oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "19oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.APPEND_ACES(\n       :1  ,\n       :2  ) \n; END;");
          __sJT_stmt.setString(1, polName);
            if (ace == null)
              __sJT_stmt.setNull(2, oracle.jdbc.OracleTypes.STRUCT, "SYS.XS$ACE_TYPE");
            else
              __sJT_stmt.setORAData(2, ace);
            __sJT_execContext.oracleExecuteUpdate();
      }
      finally {

        __sJT_execContext.oracleClose();

      }
    }
    catch (SQLException ex) {
      // implicitly release DataSource-substituted contexts and close result/statement of caller
      try {
        getConnectionContext().getExecutionContext().close();
      }
      catch (java.sql.SQLException e) {}

      throw firstException;
    }
  }
}

/**
 * Calls SYS.XS_ACL.SET_PARENT_ACL with the ACL name, the parent name and an optional parent id.
 */
public void setParentAcl(String polName, String parentName, Integer parentId) throws java.sql.SQLException
{
  try {

    sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
    sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

    __sJT_currCtx = getConnectionContext();
    if (__sJT_currCtx == null)
      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

    sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

    if (__sJT_currCtx.getExecutionContext() == null)
      __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
    else
      __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

    try {

      oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "20oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.SET_PARENT_ACL(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
        __sJT_stmt.setString(1, polName);
        __sJT_stmt.setString(2, parentName);
          // A null parentId becomes an INTEGER NULL; otherwise its int value is bound as :3.
          if (parentId == null)
            __sJT_stmt.setNull(3, java.sql.Types.INTEGER);
          else
            __sJT_stmt.setInt(3, parentId.intValue());
          __sJT_execContext.oracleExecuteUpdate();
    }
    finally {

      __sJT_execContext.oracleClose();

    }
  }
  catch (SQLException firstException) {
    try {

      // DROP the connection from connection cache and try again

      // implicitly release contexts and close result/statement of caller
      getConnectionContext().getExecutionContext().close();

      closeConnection();

      if (__dataSource == null)
        throw firstException;

      sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
      sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

      __sJT_currCtx = getConnectionContext();
      if (__sJT_currCtx == null)
        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

      sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

      if (__sJT_currCtx.getExecutionContext() == null)
        __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
      else
        __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

      try {

        oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "21oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.SET_PARENT_ACL(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
          __sJT_stmt.setString(1, polName);
          __sJT_stmt.setString(2, parentName);
            if (parentId == null)
              __sJT_stmt.setNull(3, java.sql.Types.INTEGER);
            else
              __sJT_stmt.setInt(3, parentId.intValue());
            __sJT_execContext.oracleExecuteUpdate();
      }
      finally {

        __sJT_execContext.oracleClose();

      }
    }
    catch (SQLException ex) {
      // implicitly release DataSource-substituted contexts and close result/statement of caller
      try {
        getConnectionContext().getExecutionContext().close();
      }
      catch (java.sql.SQLException e) {}

      throw firstException;
    }
  }
}

/**
 * Calls SYS.XS_ACL.DELETE_ACL with the ACL name and an optional integer cascade argument. Null
 * becomes an INTEGER NULL and 1 is bound as 1; what the value means is left to the procedure.
 */
public void deleteAcl(String polName, Integer cascade) throws java.sql.SQLException
{
  try {

    sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
    sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

    __sJT_currCtx = getConnectionContext();
    if (__sJT_currCtx == null)
      sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

    sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

    if (__sJT_currCtx.getExecutionContext() == null)
      __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
    else
      __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

    try {

      oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "22oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.DELETE_ACL(\n       :1  ,\n       :2  ) \n; END;");
        __sJT_stmt.setString(1, polName);
          if (cascade == null)
            __sJT_stmt.setNull(2, java.sql.Types.INTEGER);
          else
            __sJT_stmt.setInt(2, cascade.intValue());
          __sJT_execContext.oracleExecuteUpdate();
    }
    finally {

      __sJT_execContext.oracleClose();

    }
  }
  catch (SQLException firstException) {
    try {

      // DROP the connection from connection cache and try again

      // implicitly release contexts and close result/statement of caller
      getConnectionContext().getExecutionContext().close();

      closeConnection();

      // With the connection already dropped, an instance without a DataSource stops here and
      // reports the original error.
      if (__dataSource == null)
        throw firstException;

      sqlj.runtime.ref.DefaultContext __sJT_oldCtx = null;
      sqlj.runtime.ref.DefaultContext __sJT_currCtx = null;

      __sJT_currCtx = getConnectionContext();
      if (__sJT_currCtx == null)
        sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();

      sqlj.runtime.ExecutionContext.OracleContext	__sJT_execContext;

      if (__sJT_currCtx.getExecutionContext() == null)
        __sJT_execContext = sqlj.runtime.ExecutionContext.raiseNullExecCtx();
      else
        __sJT_execContext = __sJT_currCtx.getExecutionContext().getOracleContext();

      try {

        oracle.jdbc.OraclePreparedStatement	__sJT_stmt = __sJT_execContext.prepareOracleStatement(__sJT_currCtx, "23oracle.olap.awm.util.Xs_acl", "BEGIN SYS.XS_ACL.DELETE_ACL(\n       :1  ,\n       :2  ) \n; END;");
          __sJT_stmt.setString(1, polName);
            if (cascade == null)
              __sJT_stmt.setNull(2, java.sql.Types.INTEGER);
            else
              __sJT_stmt.setInt(2, cascade.intValue());
            __sJT_execContext.oracleExecuteUpdate();
      }
      finally {

        __sJT_execContext.oracleClose();

      }
    }
    catch (SQLException ex) {
      // implicitly release DataSource-substituted contexts and close result/statement of caller
      try {
        getConnectionContext().getExecutionContext().close();
      }
      catch (java.sql.SQLException e) {}

      // As in every operation, a SQLException from the second DELETE_ACL attempt is replaced by
      // firstException, so the exception alone does not show whether a retry ran.
      throw firstException;
    }
  }
}

}
