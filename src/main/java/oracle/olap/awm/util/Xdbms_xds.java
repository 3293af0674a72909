/*
 * Calls procedures of the SYS.DBMS_XDS database package. Each public operation binds its arguments
 * by position into one anonymous PL/SQL block and runs it through the SQLJ runtime's Oracle
 * execution context. Three shared fields hold where the connection comes from: a JDBC connection,
 * a SQLJ connection context, or a data source. getConnectionContext lazily builds a context from
 * whichever of these is set. Each operation prepares, binds, executes and closes in that order. On
 * an SQLException the connection is dropped and, only when a data source is set, the call is
 * retried once on a fresh connection; otherwise the first exception is rethrown.
 */
package oracle.olap.awm.util;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.sql.DataSource;

import oracle.jdbc.OraclePreparedStatement;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.ref.DefaultContext;

public class Xdbms_xds 
{
  /**
   * Connection in use. It is set by the Connection constructor, or cached by getConnection after
   * the first open from the data source, and getConnection returns it first whenever it is
   * non-null.
   */
  protected Connection __onn = null;
  /**
   * Source for a new connection, used by getConnection only when both __onn and __tx are null. It
   * also decides whether the operations retry after a failure, because closeConnection clears the
   * connection for reopening only while this is set.
   */
  protected DataSource __dataSource = null;

  /**
   * Calls release first so that an earlier connection or context does not shadow the new source.
   * getConnection prefers __onn and __tx over __dataSource, so leaving either set would keep the
   * old connection in use.
   */
  public void setDataSource(DataSource dataSource) throws SQLException
  {
    release(); // release the existing conn, if any
    __dataSource = dataSource;
  }

  /**
   * Looks the name up under the "java:comp/env/" prefix; for example "jdbc/awm" becomes
   * "java:comp/env/jdbc/awm". The naming InitialContext is reached by reflection, so this class
   * needs no javax.naming import. Any failure is rethrown as an SQLException that keeps only the
   * location and the original message. This covers a missing class, a failed lookup, and a result
   * that cannot be cast to DataSource.
   */
  public void setDataSourceLocation(String dataSourceLocation) throws SQLException
  {
    DataSource dataSource;
    try
    {
      Class cI = Class.forName("javax.naming.InitialContext");
      Object inst = cI.newInstance();
      Method meth = cI.getMethod("lookup",
        new Class[]{String.class});

      dataSource = (javax.sql.DataSource) meth.invoke(inst, 
        new Object[]{"java:comp/env/" + dataSourceLocation});

      // setDataSource runs inside the try, so an SQLException from its release call is also
      // rewrapped with this location message.
      setDataSource(dataSource);
    }
    catch (Exception e)
    {
      throw new SQLException(
        "Error initializing DataSource at "+
        dataSourceLocation + ": " + e.getMessage()
      );
    }
  }

  /**
   * Returns, in order of preference: the cached connection, the connection behind the current
   * context, or a new connection from the data source. A new connection is then cached in __onn so
   * that later calls reuse it. Returns null when none of the three fields is set, and
   * getConnectionContext relies on that null to fall back to the default context.
   */
  public java.sql.Connection getConnection() throws SQLException
  {
    if (__onn != null)
      return __onn;

    // The context's connection is not stored in __onn, so release will not close a context that
    // was reached only this way.
    if (__tx != null)
      return __tx.getConnection();

    if (__dataSource != null)
      __onn = __dataSource.getConnection();

    return __onn;
  }

  /**
   * Clears all three connection fields, including the data source. After this, getConnection
   * returns null and getConnectionContext falls back to the default context until a new source is
   * set. A context supplied alone through a constructor or setConnectionContext has __onn null, so
   * it is only dropped, not closed.
   */
  public void release() throws SQLException
  {
    // closes the context but keeps the underlying connection open
    if ((__tx != null) && (__onn != null))
      __tx.close(false);

    __onn = null;
    __tx = null;
    __dataSource = null;
  }

  /**
   * Acts only when a data source is set. It closes both the connection and the context, ignoring
   * an SQLException from either, and keeps the data source, so the next getConnectionContext opens
   * a fresh connection from it. With no data source it does nothing, which leaves a
   * caller-supplied connection or context untouched. The operation methods call it just before
   * their single retry.
   */
  public void closeConnection()
  {
  	if (__dataSource != null)
  	{
  		try
  		{
  			if (__onn != null) __onn.close();
  		}
  		catch (SQLException e)
  		{
  			// ignore
  		}
  		try
  		{
  			if (__tx != null) __tx.close();
  		}
  		catch (SQLException e)
  		{
  			// ignore
  		}
  		__onn = null;
  		__tx = null;
  	}
  }

  /**
   * SQLJ connection context shared by every operation; null means the next getConnectionContext
   * must build one.
   */
  protected sqlj.runtime.ref.DefaultContext __tx = null;

  /**
   * release also clears __dataSource, so a context set here turns off the retry path in the
   * operations. closeConnection then does nothing, and each failure is rethrown at once.
   */
  public void setConnectionContext(sqlj.runtime.ref.DefaultContext connContext)
    throws SQLException
  {
    release(); // release the existing conn, if any
    __tx = connContext;
  }

  /**
   * Builds the context on first use. It wraps the connection from getConnection when there is one,
   * and otherwise takes the SQLJ default context. getConnection is called twice here. With a data
   * source, the first call opens the connection and caches it in __onn, so the second call returns
   * that same connection rather than opening another.
   */
  public sqlj.runtime.ref.DefaultContext getConnectionContext()
     throws SQLException
  {
    if (__tx == null)
      __tx = getConnection() == null ? sqlj.runtime.ref.DefaultContext.getDefaultContext() : new sqlj.runtime.ref.DefaultContext(getConnection()); 

    return __tx;
  }

  /**
   * Constructor. Uses default context.
   * @throws java.sql.SQLException on error
   */
  public Xdbms_xds() throws SQLException
  {
    // Stores the default context directly, so no data source is involved and a failed operation is
    // rethrown without a retry.
    __tx = sqlj.runtime.ref.DefaultContext.getDefaultContext();
  }

  /**
   * Constructor using a connection context.
   * @param connContext the connection context
   * @throws java.sql.SQLException on error
   */
  public Xdbms_xds(sqlj.runtime.ref.DefaultContext connContext) throws SQLException
  {
    // A null argument leaves __tx unset, so getConnectionContext later falls back to getConnection
    // and then to the default context.
    __tx = connContext;
  }

  /**
   * Constructor using an already allocated connection.
   * @param conn the connection
   * @throws java.sql.SQLException on error
   */
  public Xdbms_xds(Connection conn) throws SQLException
  {
    // Both fields are set, so getConnection returns conn itself, and release closes only this
    // wrapping context while leaving conn open.
    __onn = conn;
    __tx = new sqlj.runtime.ref.DefaultContext(conn);
  }

  /**
   * Constructor.
   * @param dataSource the data source
   * @throws java.sql.SQLException on error
   */
  public Xdbms_xds(DataSource dataSource) throws SQLException
  {
    // __tx stays null, so no connection is opened until the first operation calls
    // getConnectionContext. This is the only constructor after which a failed operation is
    // retried.
    __dataSource = dataSource;
  }

  public void dropXds(
    String aclName,
    String configuration,
    String nspace) throws SQLException {

    // obj is simply this; the method reads and resets the connection fields through it, including
    // in the recovery path.
    Xdbms_xds obj = this;

    try {

      DefaultContext ctx = obj.getConnectionContext();
      // A null context, or below a null execution context, goes to the SQLJ runtime's raise
      // helpers instead of being used.
      if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
      try {

        // The key string passed with the SQL text is different at every prepare site in this
        // class, for both first attempts and retries, so a new site needs its own unused key.
        // Placeholders :1 to :3 are bound below as aclName, configuration and nspace.
        OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "0oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.DROP_XDS(\n"+
        "       :1  ,\n"+
        "       :2  ,\n"+
        "       :3  ) \n"+
        "; END;");
      stmt.setString(1, aclName);
      stmt.setString(2, configuration);
      stmt.setString(3, nspace);
        // Runs the block. No result or out value is read back, so the method returns nothing on
        // success.
        execCtx.oracleExecuteUpdate();

      }
      finally {

        // Closing in finally releases the statement even when a bind or the execution throws,
        // before the catch below sees the exception.
        execCtx.oracleClose();

      }

    }
    catch(java.sql.SQLException e) {

      try {

        // Closes the execution context, then closeConnection discards the connection and context.
        // When a data source is set, getConnectionContext below therefore builds a new context on
        // a newly opened connection instead of the one that failed.
        obj.getConnectionContext().getExecutionContext().close();
        obj.closeConnection();
        // The retry happens once, and only with a data source, since only then can a fresh
        // connection be obtained. With a caller-supplied connection or context, the original
        // exception e is rethrown.
        if (obj.__dataSource != null) {

          DefaultContext ctx = obj.getConnectionContext();
          if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
          ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
          try {

            // The retry repeats the same block and the same bindings under its own key.
            OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "1oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.DROP_XDS(\n"+
            "       :1  ,\n"+
            "       :2  ,\n"+
            "       :3  ) \n"+
            "; END;");
          stmt.setString(1, aclName);
          stmt.setString(2, configuration);
          stmt.setString(3, nspace);
            execCtx.oracleExecuteUpdate();

          }
          finally {

            execCtx.oracleClose();

          }

        }
        else {

          throw e;

        }

      }
      catch(java.sql.SQLException ee) {

        try {

          obj.getConnectionContext().getExecutionContext().close();

        }
        catch(java.sql.SQLException eee) {

        }
        // If the cleanup or the retry fails, its exception ee is dropped after one more
        // best-effort close of the execution context, and the caller receives the first failure e.
        throw e;

      }

    }

  }

  /**
   * Runs SCHEDULE_STATIC_ACL_REFRESH with five arguments bound in order: ACL name, configuration
   * name, start time, repeat interval and schedule name. startTime is bound with setTimestamp and
   * the other four with setString. The prepare, execute, close and single-retry sequence is the
   * same as in dropXds.
   */
  public void scheduleStaticAclRefresh(
    String aclName,
    String configName,
    Timestamp startTime,
    String repeatInterval,
    String schedName) throws SQLException {

    Xdbms_xds obj = this;

    try {

      DefaultContext ctx = obj.getConnectionContext();
      if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
      try {

        OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "2oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.SCHEDULE_STATIC_ACL_REFRESH(\n"+
        "       :1  ,\n"+
        "       :2  ,\n"+
        "       :3  ,\n"+
        "       :4  ,\n"+
        "       :5  ) \n"+
        "; END;");
      stmt.setString(1, aclName);
      stmt.setString(2, configName);
      stmt.setTimestamp(3, startTime);
      stmt.setString(4, repeatInterval);
      stmt.setString(5, schedName);
        execCtx.oracleExecuteUpdate();

      }
      finally {

        execCtx.oracleClose();

      }

    }
    catch(java.sql.SQLException e) {

      try {

        obj.getConnectionContext().getExecutionContext().close();
        obj.closeConnection();
        // The retried block rebinds every argument from the same parameters, so the second attempt
        // schedules exactly the same values as the first.
        if (obj.__dataSource != null) {

          DefaultContext ctx = obj.getConnectionContext();
          if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
          ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
          try {

            OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "3oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.SCHEDULE_STATIC_ACL_REFRESH(\n"+
            "       :1  ,\n"+
            "       :2  ,\n"+
            "       :3  ,\n"+
            "       :4  ,\n"+
            "       :5  ) \n"+
            "; END;");
          stmt.setString(1, aclName);
          stmt.setString(2, configName);
          stmt.setTimestamp(3, startTime);
          stmt.setString(4, repeatInterval);
          stmt.setString(5, schedName);
            execCtx.oracleExecuteUpdate();

          }
          finally {

            execCtx.oracleClose();

          }

        }
        else {

          throw e;

        }

      }
      catch(java.sql.SQLException ee) {

        try {

          obj.getConnectionContext().getExecutionContext().close();

        }
        catch(java.sql.SQLException eee) {

        }
        throw e;

      }

    }

  }

  /**
   * Runs SET_TRACE_LEVEL with aclName, configuration and traceLevel bound in that order.
   * traceLevel is bound with setBigDecimal, so the exact decimal value is passed; for example, 2
   * stays 2 rather than passing through a double.
   */
  public void setTraceLevel(
    String aclName,
    String configuration,
    BigDecimal traceLevel) throws SQLException {

    Xdbms_xds obj = this;

    try {

      DefaultContext ctx = obj.getConnectionContext();
      if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
      try {

        OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "4oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.SET_TRACE_LEVEL(\n"+
        "       :1  ,\n"+
        "       :2  ,\n"+
        "       :3  ) \n"+
        "; END;");
      stmt.setString(1, aclName);
      stmt.setString(2, configuration);
      stmt.setBigDecimal(3, traceLevel);
        execCtx.oracleExecuteUpdate();

      }
      finally {

        execCtx.oracleClose();

      }

    }
    catch(java.sql.SQLException e) {

      try {

        // If closing the execution context here throws, control jumps to the inner catch and the
        // retry is skipped; the caller still gets the first exception e.
        obj.getConnectionContext().getExecutionContext().close();
        obj.closeConnection();
        if (obj.__dataSource != null) {

          DefaultContext ctx = obj.getConnectionContext();
          if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
          ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
          try {

            OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "5oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.SET_TRACE_LEVEL(\n"+
            "       :1  ,\n"+
            "       :2  ,\n"+
            "       :3  ) \n"+
            "; END;");
          stmt.setString(1, aclName);
          stmt.setString(2, configuration);
          stmt.setBigDecimal(3, traceLevel);
            execCtx.oracleExecuteUpdate();

          }
          finally {

            execCtx.oracleClose();

          }

        }
        else {

          throw e;

        }

      }
      catch(java.sql.SQLException ee) {

        try {

          obj.getConnectionContext().getExecutionContext().close();

        }
        catch(java.sql.SQLException eee) {

        }
        throw e;

      }

    }

  }

  /**
   * Runs ALTER_STATIC_ACL_REFRESH with three strings bound in order: ACL name, configuration name
   * and the new repeat interval.
   */
  public void alterStaticAclRefresh(
    String aclName,
    String configName,
    String repeatInterval) throws SQLException {

    Xdbms_xds obj = this;

    try {

      DefaultContext ctx = obj.getConnectionContext();
      if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
      try {

        OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "6oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.ALTER_STATIC_ACL_REFRESH(\n"+
        "       :1  ,\n"+
        "       :2  ,\n"+
        "       :3  ) \n"+
        "; END;");
      stmt.setString(1, aclName);
      stmt.setString(2, configName);
      stmt.setString(3, repeatInterval);
        execCtx.oracleExecuteUpdate();

      }
      finally {

        execCtx.oracleClose();

      }

    }
    catch(java.sql.SQLException e) {

      try {

        obj.getConnectionContext().getExecutionContext().close();
        obj.closeConnection();
        // closeConnection has just cleared __tx and __onn, so getConnectionContext on the next
        // line wraps a connection newly taken from the data source.
        if (obj.__dataSource != null) {

          DefaultContext ctx = obj.getConnectionContext();
          if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
          ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
          try {

            OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "7oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.ALTER_STATIC_ACL_REFRESH(\n"+
            "       :1  ,\n"+
            "       :2  ,\n"+
            "       :3  ) \n"+
            "; END;");
          stmt.setString(1, aclName);
          stmt.setString(2, configName);
          stmt.setString(3, repeatInterval);
            execCtx.oracleExecuteUpdate();

          }
          finally {

            execCtx.oracleClose();

          }

        }
        else {

          throw e;

        }

      }
      catch(java.sql.SQLException ee) {

        try {

          obj.getConnectionContext().getExecutionContext().close();

        }
        catch(java.sql.SQLException eee) {

        }
        throw e;

      }

    }

  }

  /**
   * Runs DROP_OLAP_POLICY with two placeholders, bound as the policy name and then the namespace.
   */
  public void dropOlapPolicy(
    String policyName,
    String nspace) throws SQLException {

    Xdbms_xds obj = this;

    try {

      DefaultContext ctx = obj.getConnectionContext();
      if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
      try {

        OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "8oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.DROP_OLAP_POLICY(\n"+
        "       :1  ,\n"+
        "       :2  ) \n"+
        "; END;");
      stmt.setString(1, policyName);
      stmt.setString(2, nspace);
        execCtx.oracleExecuteUpdate();

      }
      finally {

        execCtx.oracleClose();

      }

    }
    catch(java.sql.SQLException e) {

      try {

        obj.getConnectionContext().getExecutionContext().close();
        obj.closeConnection();
        if (obj.__dataSource != null) {

          DefaultContext ctx = obj.getConnectionContext();
          if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
          ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
          try {

            OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "9oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.DROP_OLAP_POLICY(\n"+
            "       :1  ,\n"+
            "       :2  ) \n"+
            "; END;");
          stmt.setString(1, policyName);
          stmt.setString(2, nspace);
            execCtx.oracleExecuteUpdate();

          }
          finally {

            execCtx.oracleClose();

          }

        }
        else {

          // This throw happens inside the recovery try, so it is caught by the inner catch below.
          // That catch closes the execution context a second time and rethrows the same e.
          throw e;

        }

      }
      catch(java.sql.SQLException ee) {

        try {

          obj.getConnectionContext().getExecutionContext().close();

        }
        catch(java.sql.SQLException eee) {

        }
        throw e;

      }

    }

  }

  /**
   * Runs DISABLE_XDS with the same three arguments, in the same order, as dropXds.
   */
  public void disableXds(
    String aclName,
    String configuration,
    String nspace) throws SQLException {

    Xdbms_xds obj = this;

    try {

      DefaultContext ctx = obj.getConnectionContext();
      if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
      try {

        OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "10oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.DISABLE_XDS(\n"+
        "       :1  ,\n"+
        "       :2  ,\n"+
        "       :3  ) \n"+
        "; END;");
      stmt.setString(1, aclName);
      stmt.setString(2, configuration);
      stmt.setString(3, nspace);
        execCtx.oracleExecuteUpdate();

      }
      finally {

        execCtx.oracleClose();

      }

    }
    catch(java.sql.SQLException e) {

      try {

        obj.getConnectionContext().getExecutionContext().close();
        obj.closeConnection();
        if (obj.__dataSource != null) {

          DefaultContext ctx = obj.getConnectionContext();
          if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
          ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
          try {

            OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "11oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.DISABLE_XDS(\n"+
            "       :1  ,\n"+
            "       :2  ,\n"+
            "       :3  ) \n"+
            "; END;");
          stmt.setString(1, aclName);
          stmt.setString(2, configuration);
          stmt.setString(3, nspace);
            execCtx.oracleExecuteUpdate();

          }
          finally {

            execCtx.oracleClose();

          }

        }
        else {

          throw e;

        }

      }
      catch(java.sql.SQLException ee) {

        try {

          obj.getConnectionContext().getExecutionContext().close();

        }
        catch(java.sql.SQLException eee) {

        }
        throw e;

      }

    }

  }

  /**
   * Runs PURGE_ACL_REFRESH_HISTORY with ACL name, configuration name and keepTimestamp, which is
   * bound with setTimestamp as the third argument.
   */
  public void purgeAclRefreshHistory(
    String aclName,
    String configName,
    Timestamp keepTimestamp) throws SQLException {

    Xdbms_xds obj = this;

    try {

      DefaultContext ctx = obj.getConnectionContext();
      if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
      try {

        OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "12oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.PURGE_ACL_REFRESH_HISTORY(\n"+
        "       :1  ,\n"+
        "       :2  ,\n"+
        "       :3  ) \n"+
        "; END;");
      stmt.setString(1, aclName);
      stmt.setString(2, configName);
      stmt.setTimestamp(3, keepTimestamp);
        execCtx.oracleExecuteUpdate();

      }
      finally {

        execCtx.oracleClose();

      }

    }
    catch(java.sql.SQLException e) {

      try {

        // The cleanup order matters: the execution context is closed while its context is still
        // reachable, before closeConnection clears __tx.
        obj.getConnectionContext().getExecutionContext().close();
        obj.closeConnection();
        if (obj.__dataSource != null) {

          DefaultContext ctx = obj.getConnectionContext();
          if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
          ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
          try {

            OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "13oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.PURGE_ACL_REFRESH_HISTORY(\n"+
            "       :1  ,\n"+
            "       :2  ,\n"+
            "       :3  ) \n"+
            "; END;");
          stmt.setString(1, aclName);
          stmt.setString(2, configName);
          stmt.setTimestamp(3, keepTimestamp);
            execCtx.oracleExecuteUpdate();

          }
          finally {

            execCtx.oracleClose();

          }

        }
        else {

          throw e;

        }

      }
      catch(java.sql.SQLException ee) {

        try {

          obj.getConnectionContext().getExecutionContext().close();

        }
        catch(java.sql.SQLException eee) {

        }
        throw e;

      }

    }

  }

  /**
   * Runs DISABLE_OLAP_POLICY with the policy name and the namespace, in the same order as
   * dropOlapPolicy.
   */
  public void disableOlapPolicy(
    String policyName,
    String nspace) throws SQLException {

    Xdbms_xds obj = this;

    try {

      DefaultContext ctx = obj.getConnectionContext();
      if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
      try {

        OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "14oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.DISABLE_OLAP_POLICY(\n"+
        "       :1  ,\n"+
        "       :2  ) \n"+
        "; END;");
      stmt.setString(1, policyName);
      stmt.setString(2, nspace);
        execCtx.oracleExecuteUpdate();

      }
      finally {

        execCtx.oracleClose();

      }

    }
    catch(java.sql.SQLException e) {

      try {

        obj.getConnectionContext().getExecutionContext().close();
        obj.closeConnection();
        if (obj.__dataSource != null) {

          DefaultContext ctx = obj.getConnectionContext();
          if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
          ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
          try {

            OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "15oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.DISABLE_OLAP_POLICY(\n"+
            "       :1  ,\n"+
            "       :2  ) \n"+
            "; END;");
          stmt.setString(1, policyName);
          stmt.setString(2, nspace);
            execCtx.oracleExecuteUpdate();

          }
          finally {

            execCtx.oracleClose();

          }

        }
        else {

          throw e;

        }

      }
      catch(java.sql.SQLException ee) {

        try {

          obj.getConnectionContext().getExecutionContext().close();

        }
        catch(java.sql.SQLException eee) {

        }
        throw e;

      }

    }

  }

  /**
   * Runs XDS$REFRESH_STATIC_ACL with four string placeholders. app and reserved1 are passed
   * through as given, after aclName and configName.
   */
  public void xdsRefreshStaticAcl(
    String aclName,
    String configName,
    String app,
    String reserved1) throws SQLException {

    Xdbms_xds obj = this;

    try {

      DefaultContext ctx = obj.getConnectionContext();
      if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
      try {

        OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "16oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.XDS$REFRESH_STATIC_ACL(\n"+
        "       :1  ,\n"+
        "       :2  ,\n"+
        "       :3  ,\n"+
        "       :4  ) \n"+
        "; END;");
      stmt.setString(1, aclName);
      stmt.setString(2, configName);
      stmt.setString(3, app);
      stmt.setString(4, reserved1);
        execCtx.oracleExecuteUpdate();

      }
      finally {

        execCtx.oracleClose();

      }

    }
    catch(java.sql.SQLException e) {

      try {

        obj.getConnectionContext().getExecutionContext().close();
        obj.closeConnection();
        if (obj.__dataSource != null) {

          DefaultContext ctx = obj.getConnectionContext();
          if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
          ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
          try {

            OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "17oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.XDS$REFRESH_STATIC_ACL(\n"+
            "       :1  ,\n"+
            "       :2  ,\n"+
            "       :3  ,\n"+
            "       :4  ) \n"+
            "; END;");
          stmt.setString(1, aclName);
          stmt.setString(2, configName);
          stmt.setString(3, app);
          stmt.setString(4, reserved1);
            execCtx.oracleExecuteUpdate();

          }
          finally {

            execCtx.oracleClose();

          }

        }
        else {

          throw e;

        }

      }
      catch(java.sql.SQLException ee) {

        try {

          obj.getConnectionContext().getExecutionContext().close();

        }
        catch(java.sql.SQLException eee) {

        }
        throw e;

      }

    }

  }

  /**
   * reserved is an Integer object rather than an int, so a caller can pass null; the bind below
   * handles that case.
   */
  public void enableXds(
    String aclName,
    String configuration,
    Integer reserved,
    String nspace,
    String description) throws SQLException {

    Xdbms_xds obj = this;

    try {

      DefaultContext ctx = obj.getConnectionContext();
      if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
      try {

        OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "18oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.ENABLE_XDS(\n"+
        "       :1  ,\n"+
        "       :2  ,\n"+
        "       :3  ,\n"+
        "       :4  ,\n"+
        "       :5  ) \n"+
        "; END;");
      stmt.setString(1, aclName);
      stmt.setString(2, configuration);
      // A null reserved is bound as an SQL NULL of type INTEGER, because calling intValue() on
      // null would throw. Otherwise its int value is bound; for example, Integer 0 binds 0.
      if(reserved == null)
      { stmt.setNull(3, java.sql.Types.INTEGER);
 } else {
 stmt.setInt(3, reserved.intValue()); };
      stmt.setString(4, nspace);
      stmt.setString(5, description);
        execCtx.oracleExecuteUpdate();

      }
      finally {

        execCtx.oracleClose();

      }

    }
    catch(java.sql.SQLException e) {

      try {

        obj.getConnectionContext().getExecutionContext().close();
        obj.closeConnection();
        if (obj.__dataSource != null) {

          DefaultContext ctx = obj.getConnectionContext();
          if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
          ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
          try {

            OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "19oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.ENABLE_XDS(\n"+
            "       :1  ,\n"+
            "       :2  ,\n"+
            "       :3  ,\n"+
            "       :4  ,\n"+
            "       :5  ) \n"+
            "; END;");
          stmt.setString(1, aclName);
          stmt.setString(2, configuration);
          // The null check is repeated for the retry because the new statement starts with no
          // binds of its own.
          if(reserved == null)
          { stmt.setNull(3, java.sql.Types.INTEGER);
 } else {
 stmt.setInt(3, reserved.intValue()); };
          stmt.setString(4, nspace);
          stmt.setString(5, description);
            execCtx.oracleExecuteUpdate();

          }
          finally {

            execCtx.oracleClose();

          }

        }
        else {

          throw e;

        }

      }
      catch(java.sql.SQLException ee) {

        try {

          obj.getConnectionContext().getExecutionContext().close();

        }
        catch(java.sql.SQLException eee) {

        }
        throw e;

      }

    }

  }

  /**
   * Runs ENABLE_OLAP_POLICY with policy name, namespace and description as strings. reserved is a
   * primitive boolean, so unlike enableXds it can never be null.
   */
  public void enableOlapPolicy(
    String policyName,
    String nspace,
    String description,
    boolean reserved) throws SQLException {

    Xdbms_xds obj = this;

    try {

      DefaultContext ctx = obj.getConnectionContext();
      if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
      try {

        // In the SQL text, the fourth placeholder is wrapped in SYS.SQLJUTL.INT2BOOL. The value
        // bound with setBoolean therefore passes through that function inside the block before it
        // reaches the procedure's fourth parameter.
        OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "20oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.ENABLE_OLAP_POLICY(\n"+
        "       :1  ,\n"+
        "       :2  ,\n"+
        "       :3  ,\n"+
        "      SYS.SQLJUTL.INT2BOOL( :4  )) \n"+
        "; END;");
      stmt.setString(1, policyName);
      stmt.setString(2, nspace);
      stmt.setString(3, description);
      stmt.setBoolean(4, reserved);
        execCtx.oracleExecuteUpdate();

      }
      finally {

        execCtx.oracleClose();

      }

    }
    catch(java.sql.SQLException e) {

      try {

        obj.getConnectionContext().getExecutionContext().close();
        obj.closeConnection();
        if (obj.__dataSource != null) {

          DefaultContext ctx = obj.getConnectionContext();
          if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
          ExecutionContext.OracleContext execCtx = ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx.getExecutionContext().getOracleContext();
          try {

            // The retried text keeps the same INT2BOOL wrapping, so the boolean is converted the
            // same way on the second attempt.
            OraclePreparedStatement stmt = execCtx.prepareOracleStatement(ctx, "21oracle.olap.awm.util.Xdbms_xds", "BEGIN SYS.DBMS_XDS.ENABLE_OLAP_POLICY(\n"+
            "       :1  ,\n"+
            "       :2  ,\n"+
            "       :3  ,\n"+
            "      SYS.SQLJUTL.INT2BOOL( :4  )) \n"+
            "; END;");
          stmt.setString(1, policyName);
          stmt.setString(2, nspace);
          stmt.setString(3, description);
          stmt.setBoolean(4, reserved);
            execCtx.oracleExecuteUpdate();

          }
          finally {

            execCtx.oracleClose();

          }

        }
        else {

          throw e;

        }

      }
      catch(java.sql.SQLException ee) {

        try {

          obj.getConnectionContext().getExecutionContext().close();

        }
        catch(java.sql.SQLException eee) {

        }
        // As in every operation, the first failure e is rethrown even when the retry raised a
        // different exception.
        throw e;

      }

    }

  }

}
