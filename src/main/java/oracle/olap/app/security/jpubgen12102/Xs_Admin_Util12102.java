/*
 * Exposes the PL/SQL package SYS.XS_ADMIN_UTIL to Java, with one method per stored function or
 * procedure, each running an anonymous PL/SQL block through the SQLJ runtime on an Oracle JDBC
 * statement. The connection source is kept in three fields, a raw Connection, a SQLJ
 * DefaultContext and a DataSource, and getConnectionContext turns them lazily into the context
 * that every call uses. Each call method binds its arguments, executes, reads any OUT value and
 * closes the statement in a finally block. If a call throws SQLException, the method closes the
 * context and the connection and, only when a DataSource is configured, repeats the call once on a
 * fresh connection. Otherwise, or if that repeat also fails, the first exception is rethrown.
 */
package oracle.olap.app.security.jpubgen12102;

/**
 * Holds one connection source at a time. Each setter calls release before storing the new source,
 * so state from the earlier source is dropped first.
 */
public class Xs_Admin_Util12102 {

// ------------------------------------------------------------------
// Infrastructure
// ------------------------------------------------------------------

  protected java.sql.Connection __onn = null;
  /**
   * A non-null value here turns on the one-time second attempt in every call method. It also lets
   * closeConnection close the held connection and context.
   */
  protected javax.sql.DataSource __dataSource = null;

  /**
   * release clears all three fields, so afterwards only the DataSource is set. The next
   * getConnectionContext then builds a new context on a connection taken from it.
   */
  public void setDataSource(javax.sql.DataSource ds) throws java.sql.SQLException {
    release();
    __dataSource = ds;
  }

  /**
   * Resolves the name under java:comp/env/ through JNDI, so "jdbc/App" is looked up as
   * "java:comp/env/jdbc/App". Any failure is wrapped in a SQLException whose message carries the
   * location and the cause's message: a missing class, a naming error or a bound object that is
   * not a DataSource. The cause itself is not attached.
   */
  public void setDataSourceLocation(String datasource_loc) throws java.sql.SQLException {
    try {
      Class _clz = Class.forName("javax.naming.InitialContext");
      // newInstance on InitialContext builds a context from the environment's default JNDI
      // settings, since no properties are passed.
      Object _ic = _clz.newInstance();
      java.lang.reflect.Method _lookup = _clz.getMethod("lookup",new Class[]{Class.forName("java.lang.String")});
      // The cast throws ClassCastException if the bound object is not a DataSource, and the catch
      // below turns that into a SQLException.
      javax.sql.DataSource _ds = (javax.sql.DataSource)_lookup.invoke(_ic,new Object[]{"java:comp/env/"+datasource_loc});
      setDataSource(_ds);
    } catch (Exception _e) {
      throw new java.sql.SQLException("Error initializing DataSource at "+datasource_loc+": "+_e.getMessage());
    }
  }

  /**
   * Tries the held connection first, then the connection under the held context, then a new one
   * from the DataSource. Only the last is cached in __onn, and null is returned when none of the
   * three is set.
   */
  public java.sql.Connection getConnection() throws java.sql.SQLException {
    if (__onn != null) return __onn;
    if (__tx != null) return __tx.getConnection();
    if (__dataSource != null) __onn = __dataSource.getConnection();
    return __onn;
  }

  /**
   * The context is closed only when both a context and a connection are held. The false argument
   * asks SQLJ to close the context but keep the JDBC connection open. All three fields are then
   * cleared, so the DataSource is forgotten as well and the second-attempt path stays off until
   * another DataSource is set.
   */
  public void release() throws java.sql.SQLException {
    if (__tx != null && __onn != null) __tx.close(false);
    __onn = null;
    __tx = null;
    __dataSource = null;
  }

  /**
   * Does nothing unless a DataSource is set, so connections and contexts supplied directly by the
   * caller stay open. Close errors are ignored, and both fields are cleared so the next
   * getConnectionContext takes a fresh connection from the DataSource.
   */
  public void closeConnection() {
    if (__dataSource != null) {
      if (__onn != null) try { __onn.close(); } catch (java.sql.SQLException _sqle) {}
      if (__tx != null) try { __tx.close(); } catch (java.sql.SQLException _sqle) {}
      __onn = null;
      __tx = null;
    }
  }

  /**
   * The context every call method runs through. It may be supplied by a constructor or setter, or
   * built on demand by getConnectionContext.
   */
  protected sqlj.runtime.ref.DefaultContext __tx = null;

  /**
   * release clears the DataSource, so calls made through this context are never tried a second
   * time.
   */
  public void setConnectionContext(sqlj.runtime.ref.DefaultContext ctx) throws java.sql.SQLException {
    release();
    __tx = ctx;
  }

  /**
   * If no context is held, one is wrapped around getConnection's result. If that result is null,
   * SQLJ's static default context is used instead; that may also be null, and then each call
   * method raises its null-context error.
   */
  public sqlj.runtime.ref.DefaultContext getConnectionContext() throws java.sql.SQLException {
    if (__tx == null)
      __tx = getConnection() == null ? sqlj.runtime.ref.DefaultContext.getDefaultContext()
        : new sqlj.runtime.ref.DefaultContext(getConnection());
    return __tx;
  }

  /**
   * Binds to SQLJ's static default context. No DataSource is set, so failed calls are rethrown
   * without a second attempt.
   */
  public Xs_Admin_Util12102() throws java.sql.SQLException {
    __tx = sqlj.runtime.ref.DefaultContext.getDefaultContext();
  }

  /**
   * ctx may be null. In that case the first getConnectionContext falls back to SQLJ's default
   * context, since no connection or DataSource is held either.
   */
  public Xs_Admin_Util12102(sqlj.runtime.ref.DefaultContext ctx) throws java.sql.SQLException {
    __tx = ctx;
  }

  /**
   * Keeps the raw connection and a context wrapping it. A later release closes that context with
   * close(false), which leaves conn itself open.
   */
  public Xs_Admin_Util12102(java.sql.Connection conn) throws java.sql.SQLException {
    this.__onn = conn;
    this.__tx = new sqlj.runtime.ref.DefaultContext(conn);
  }

  /**
   * Only the DataSource is stored. The connection and context are created on the first call, and a
   * failed call gets one more attempt on a new connection.
   */
  public Xs_Admin_Util12102(javax.sql.DataSource ds) throws java.sql.SQLException {
    this.__dataSource = ds;
  }

// ------------------------------------------------------------------
// Methods
// ------------------------------------------------------------------

  /* FUNCTION XSNAME_TO_ID */

  public java.math.BigDecimal xsnameToId(java.lang.String name, java.lang.Integer flag)
    throws java.sql.SQLException {
    // Calls the stored function XSNAME_TO_ID with name and flag and returns its NUMBER result as a
    // BigDecimal.
    final java.sql.Connection conn = null;
    // Assigned on exactly one of the two execution paths. If both fail, the method throws instead
    // of returning, so the compiler's definite-assignment rule holds.
    java.math.BigDecimal ret_val;
    try {
      sqlj.runtime.profile.RTResultSet rs = null;
      // Resolving the context may open a connection from the DataSource. A SQLException thrown
      // here is also caught below and can lead to the second attempt.
      sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
      // A null context is reported through the SQLJ runtime error helper, so it does not surface
      // as a NullPointerException on the next line.
      if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
      // The SQLJ execution context supplies the Oracle-specific context that prepares, executes
      // and closes the statement. A missing execution context is reported through
      // raiseNullExecCtx.
      sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
      try {
        // In the PL/SQL block, bind :1 receives the function result and :2 and :3 carry the
        // arguments. The identifier string before it differs from the one in the catch block only
        // by its leading number, so each call site passes its own identifier.
        oracle.jdbc.OracleCallableStatement __tc_cs = __tc_ec.prepareOracleCall(
          __tc_ctx,
          "0oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
          "BEGIN :1 := SYS.XS_ADMIN_UTIL.XSNAME_TO_ID(\n       :2  ,\n       :3  )  \n; END;");
        // The OUT parameter is registered only when isNew reports a newly prepared statement. A
        // reused statement keeps its earlier registration.
        if (__tc_ec.isNew()) __tc_cs.registerOutParameter(1, java.sql.Types.NUMERIC);
        // Bind positions follow the placeholders in the block text, so :2 is the name and :3 is
        // the flag.
        __tc_cs.setString(2, name);
        // A null flag is bound as SQL NULL of type INTEGER. Otherwise the value
        // is unboxed.
        if (flag == null) __tc_cs.setNull(3, java.sql.Types.INTEGER); else __tc_cs.setInt(3, flag.intValue());
        // Runs the block on the prepared statement. The OUT value at position 1 can only be read
        // after this succeeds.
        __tc_ec.oracleExecuteUpdate();
        // getBigDecimal yields null when the function returns SQL NULL, so callers must allow a
        // null result.
        ret_val = __tc_cs.getBigDecimal(1);
      } finally { __tc_ec.oracleClose(); }
    } catch (java.sql.SQLException e) {
      // Failure handling starts here. Any SQLException from this block, including the rethrow
      // below, lands in the inner catch.
      try {
        // getConnectionContext may build a new context here if none is held, just to close its
        // execution context.
        getConnectionContext().getExecutionContext().close();
        // Closes and clears __onn and __tx only when a DataSource is set. Otherwise the fields are
        // left unchanged.
        closeConnection();
        // Without a DataSource there is nothing to reconnect to, so the first exception is thrown.
        // The inner catch takes it as e2, makes one more close attempt and throws e again.
        if (__dataSource == null) throw e;
        sqlj.runtime.profile.RTResultSet rs = null;
        // Because closeConnection cleared __onn and __tx, this builds a new context on a fresh
        // connection from the DataSource.
        sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
        if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
        try {
          // The second attempt uses the same block text under its own identifier string.
          oracle.jdbc.OracleCallableStatement __tc_cs = __tc_ec.prepareOracleCall(
            __tc_ctx,
            "1oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
            "BEGIN :1 := SYS.XS_ADMIN_UTIL.XSNAME_TO_ID(\n       :2  ,\n       :3  )  \n; END;");
          if (__tc_ec.isNew()) __tc_cs.registerOutParameter(1, java.sql.Types.NUMERIC);
          __tc_cs.setString(2, name);
          if (flag == null) __tc_cs.setNull(3, java.sql.Types.INTEGER); else __tc_cs.setInt(3, flag.intValue());
          __tc_ec.oracleExecuteUpdate();
          // A successful second attempt assigns ret_val and the method returns normally, so the
          // caller never sees the first exception.
          ret_val = __tc_cs.getBigDecimal(1);
        } finally { __tc_ec.oracleClose(); }
      } catch (java.sql.SQLException e2) {
        // Errors from this last close are ignored so they cannot replace the exception being
        // thrown.
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException sqle) { }
        // Throws e, not e2, so the caller sees the first failure even when the second attempt
        // failed for a different reason.
        throw e;
      }
    }
    // Reached only after one of the two paths has assigned ret_val.
    return ret_val;
  }

  /* PROCEDURE RAISE_ERROR */

  public void raiseError(java.lang.Integer err_code, java.lang.String msg, java.lang.String extra_msg, boolean printMsg)
    throws java.sql.SQLException {
    // Calls the procedure RAISE_ERROR with a code, two message strings and a flag. An error the
    // procedure raises in the database arrives here as a SQLException and goes through the failure
    // handling below. With a DataSource set, the procedure therefore runs twice before the first
    // exception is rethrown.
    try {
      sqlj.runtime.profile.RTResultSet rs = null;
      sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
      if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
      try {
        // A plain prepared statement is enough here because the block has no OUT binds to
        // register.
        oracle.jdbc.OraclePreparedStatement __tc_cs = __tc_ec.prepareOracleStatement(
          __tc_ctx,
          "2oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
          "BEGIN SYS.XS_ADMIN_UTIL.RAISE_ERROR(\n       :1  ,\n       :2  ,\n       :3  ,\n      SYS.SQLJUTL.INT2BOOL( :4  )) \n; END;");
        // The null check keeps the auto-unboxing in setInt from throwing a NullPointerException. A
        // null err_code is sent as SQL NULL of type INTEGER.
        if (err_code == null) __tc_cs.setNull(1, java.sql.Types.INTEGER); else __tc_cs.setInt(1, err_code);
        __tc_cs.setString(2, msg);
        __tc_cs.setString(3, extra_msg);
        // The block wraps :4 in SYS.SQLJUTL.INT2BOOL, so the Java boolean bound here reaches the
        // procedure through that function rather than directly.
        __tc_cs.setBoolean(4, printMsg);
        __tc_ec.oracleExecuteUpdate();
      } finally { __tc_ec.oracleClose(); }
    } catch (java.sql.SQLException e) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Same rule as the other methods: with no DataSource, the original exception goes through
        // the inner catch and out to the caller.
        if (__dataSource == null) throw e;
        sqlj.runtime.profile.RTResultSet rs = null;
        sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
        if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
        try {
          // The second attempt binds the same four values in the same order as the first.
          oracle.jdbc.OraclePreparedStatement __tc_cs = __tc_ec.prepareOracleStatement(
            __tc_ctx,
            "3oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
            "BEGIN SYS.XS_ADMIN_UTIL.RAISE_ERROR(\n       :1  ,\n       :2  ,\n       :3  ,\n      SYS.SQLJUTL.INT2BOOL( :4  )) \n; END;");
          if (err_code == null) __tc_cs.setNull(1, java.sql.Types.INTEGER); else __tc_cs.setInt(1, err_code);
          __tc_cs.setString(2, msg);
          __tc_cs.setString(3, extra_msg);
          __tc_cs.setBoolean(4, printMsg);
          __tc_ec.oracleExecuteUpdate();
        } finally { __tc_ec.oracleClose(); }
      } catch (java.sql.SQLException e2) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException sqle) { }
        // The caller receives the exception from the first execution, not from the second attempt.
        throw e;
      }
    }
  }

  /* PROCEDURE REVOKE_SYSTEM_PRIVILEGE */

  public void revokeSystemPrivilege(java.lang.String priv, java.lang.String dbuser, java.lang.Integer with_admin)
    throws java.sql.SQLException {
    // Calls REVOKE_SYSTEM_PRIVILEGE with a privilege name, a database user and with_admin. When a
    // DataSource is set, a failed revoke is tried once more on a new connection before the first
    // error is rethrown.
    try {
      sqlj.runtime.profile.RTResultSet rs = null;
      sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
      if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
      try {
        oracle.jdbc.OraclePreparedStatement __tc_cs = __tc_ec.prepareOracleStatement(
          __tc_ctx,
          "4oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
          "BEGIN SYS.XS_ADMIN_UTIL.REVOKE_SYSTEM_PRIVILEGE(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
        __tc_cs.setString(1, priv);
        __tc_cs.setString(2, dbuser);
        // Integer.valueOf(1) is bound as 1 and null as SQL NULL of type INTEGER. The explicit null
        // branch is needed because setInt unboxes its argument.
        if (with_admin == null) __tc_cs.setNull(3, java.sql.Types.INTEGER); else __tc_cs.setInt(3, with_admin);
        __tc_ec.oracleExecuteUpdate();
      } finally { __tc_ec.oracleClose(); }
    } catch (java.sql.SQLException e) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Calls made through a supplied Connection or context end here, with the first exception
        // rethrown.
        if (__dataSource == null) throw e;
        sqlj.runtime.profile.RTResultSet rs = null;
        sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
        if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
        try {
          // Identical block text to the first attempt. Only the identifier string differs.
          oracle.jdbc.OraclePreparedStatement __tc_cs = __tc_ec.prepareOracleStatement(
            __tc_ctx,
            "5oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
            "BEGIN SYS.XS_ADMIN_UTIL.REVOKE_SYSTEM_PRIVILEGE(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
          __tc_cs.setString(1, priv);
          __tc_cs.setString(2, dbuser);
          if (with_admin == null) __tc_cs.setNull(3, java.sql.Types.INTEGER); else __tc_cs.setInt(3, with_admin);
          __tc_ec.oracleExecuteUpdate();
        } finally { __tc_ec.oracleClose(); }
      } catch (java.sql.SQLException e2) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException sqle) { }
        throw e;
      }
    }
  }

  /* PROCEDURE CHECK_SEEDED */

  public void checkSeeded(java.math.BigDecimal id)
    throws java.sql.SQLException {
    // Calls CHECK_SEEDED with one id and returns nothing. The outcome is signalled only by whether
    // a SQLException is thrown.
    try {
      sqlj.runtime.profile.RTResultSet rs = null;
      sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
      if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
      try {
        oracle.jdbc.OraclePreparedStatement __tc_cs = __tc_ec.prepareOracleStatement(
          __tc_ctx,
          "6oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
          "BEGIN SYS.XS_ADMIN_UTIL.CHECK_SEEDED(\n       :1  ) \n; END;");
        // Unlike the Integer parameters elsewhere, the BigDecimal id has no explicit null branch
        // and is passed straight to setBigDecimal.
        __tc_cs.setBigDecimal(1, id);
        __tc_ec.oracleExecuteUpdate();
      } finally { __tc_ec.oracleClose(); }
    } catch (java.sql.SQLException e) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // The second attempt below runs only when connections come from a DataSource.
        if (__dataSource == null) throw e;
        sqlj.runtime.profile.RTResultSet rs = null;
        sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
        if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
        try {
          oracle.jdbc.OraclePreparedStatement __tc_cs = __tc_ec.prepareOracleStatement(
            __tc_ctx,
            "7oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
            "BEGIN SYS.XS_ADMIN_UTIL.CHECK_SEEDED(\n       :1  ) \n; END;");
          // The same id value is rebound on the fresh statement.
          __tc_cs.setBigDecimal(1, id);
          __tc_ec.oracleExecuteUpdate();
        } finally { __tc_ec.oracleClose(); }
      } catch (java.sql.SQLException e2) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException sqle) { }
        throw e;
      }
    }
  }

  /* PROCEDURE REMOVE_DBUSER_ACES */

  public void removeDbuserAces(java.lang.String dbuser)
    throws java.sql.SQLException {
    // Calls REMOVE_DBUSER_ACES for one database user name passed as a string.
    try {
      sqlj.runtime.profile.RTResultSet rs = null;
      sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
      if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
      try {
        oracle.jdbc.OraclePreparedStatement __tc_cs = __tc_ec.prepareOracleStatement(
          __tc_ctx,
          "8oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
          "BEGIN SYS.XS_ADMIN_UTIL.REMOVE_DBUSER_ACES(\n       :1  ) \n; END;");
        // dbuser is the block's only bind, at position 1.
        __tc_cs.setString(1, dbuser);
        __tc_ec.oracleExecuteUpdate();
      } finally { __tc_ec.oracleClose(); }
    } catch (java.sql.SQLException e) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a DataSource the first exception goes out through the inner catch.
        if (__dataSource == null) throw e;
        sqlj.runtime.profile.RTResultSet rs = null;
        sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
        if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
        try {
          oracle.jdbc.OraclePreparedStatement __tc_cs = __tc_ec.prepareOracleStatement(
            __tc_ctx,
            "9oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
            "BEGIN SYS.XS_ADMIN_UTIL.REMOVE_DBUSER_ACES(\n       :1  ) \n; END;");
          // Rebinds the same user name on the statement prepared over the new connection.
          __tc_cs.setString(1, dbuser);
          __tc_ec.oracleExecuteUpdate();
        } finally { __tc_ec.oracleClose(); }
      } catch (java.sql.SQLException e2) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException sqle) { }
        throw e;
      }
    }
  }

  /* PROCEDURE VALIDATE_DB_OBJECT_NAME */

  public void validateDbObjectName(java.lang.String name, java.lang.String[] out_arg, java.lang.String type)
    throws java.sql.SQLException {
    // Calls VALIDATE_DB_OBJECT_NAME and returns the procedure's OUT value through out_arg[0].
    // out_arg must be non-null with at least one element. Otherwise the write after execution
    // throws a runtime exception that is not a SQLException, so it skips the failure handling even
    // though the procedure has already run.
    try {
      sqlj.runtime.profile.RTResultSet rs = null;
      sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
      if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
      try {
        oracle.jdbc.OracleCallableStatement __tc_cs = __tc_ec.prepareOracleCall(
          __tc_ctx,
          "10oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
          "BEGIN SYS.XS_ADMIN_UTIL.VALIDATE_DB_OBJECT_NAME(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
        // Parameter 2 is OUT only and is registered as VARCHAR.
        // Parameters 1 and 3 are IN.
        if (__tc_ec.isNew()) __tc_cs.registerOutParameter(2, java.sql.Types.VARCHAR);
        // name goes to :1 and type to :3, leaving :2 for the registered OUT value.
        __tc_cs.setString(1, name);
        __tc_cs.setString(3, type);
        __tc_ec.oracleExecuteUpdate();
        // The element is written only after a successful execute. If both attempts fail, it keeps
        // whatever it held before the call.
        out_arg[0] = __tc_cs.getString(2);
      } finally { __tc_ec.oracleClose(); }
    } catch (java.sql.SQLException e) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // With no DataSource the array is left untouched and the first exception is rethrown.
        if (__dataSource == null) throw e;
        sqlj.runtime.profile.RTResultSet rs = null;
        sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
        if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
        try {
          oracle.jdbc.OracleCallableStatement __tc_cs = __tc_ec.prepareOracleCall(
            __tc_ctx,
            "11oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
            "BEGIN SYS.XS_ADMIN_UTIL.VALIDATE_DB_OBJECT_NAME(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
          // Registration on the fresh statement follows the same isNew rule as the first attempt.
          if (__tc_ec.isNew()) __tc_cs.registerOutParameter(2, java.sql.Types.VARCHAR);
          __tc_cs.setString(1, name);
          __tc_cs.setString(3, type);
          __tc_ec.oracleExecuteUpdate();
          // A successful second attempt fills out_arg[0] exactly as the first path would.
          out_arg[0] = __tc_cs.getString(2);
        } finally { __tc_ec.oracleClose(); }
      } catch (java.sql.SQLException e2) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException sqle) { }
        throw e;
      }
    }
  }

  /* FUNCTION GET_OBJECT_ID */

  public java.math.BigDecimal getObjectId(java.lang.String name, java.lang.Integer owner, java.lang.String type, java.lang.Integer parent)
    throws java.sql.SQLException {
    // Calls the function GET_OBJECT_ID with name, owner, type and parent, returning its NUMBER
    // result. owner and parent are nullable Integers.
    final java.sql.Connection conn = null;
    // Assigned on one of the two paths, or the method throws.
    java.math.BigDecimal ret_val;
    try {
      sqlj.runtime.profile.RTResultSet rs = null;
      sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
      if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
      try {
        oracle.jdbc.OracleCallableStatement __tc_cs = __tc_ec.prepareOracleCall(
          __tc_ctx,
          "12oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
          "BEGIN :1 := SYS.XS_ADMIN_UTIL.GET_OBJECT_ID(\n       :2  ,\n       :3  ,\n       :4  ,\n       :5  )  \n; END;");
        // The NUMERIC registration lets the result be read as BigDecimal without a conversion
        // error.
        if (__tc_ec.isNew()) __tc_cs.registerOutParameter(1, java.sql.Types.NUMERIC);
        __tc_cs.setString(2, name);
        // owner goes to :3 and parent to :5, with type at :4 between them. Positions must stay
        // matched to the block text if parameters are reordered.
        if (owner == null) __tc_cs.setNull(3, java.sql.Types.INTEGER); else __tc_cs.setInt(3, owner.intValue());
        __tc_cs.setString(4, type);
        if (parent == null) __tc_cs.setNull(5, java.sql.Types.INTEGER); else __tc_cs.setInt(5, parent.intValue());
        __tc_ec.oracleExecuteUpdate();
        // Returns null when the function result is SQL NULL.
        ret_val = __tc_cs.getBigDecimal(1);
      } finally { __tc_ec.oracleClose(); }
    } catch (java.sql.SQLException e) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // The second attempt is only possible when a DataSource can hand out a fresh connection.
        if (__dataSource == null) throw e;
        sqlj.runtime.profile.RTResultSet rs = null;
        sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
        if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
        try {
          oracle.jdbc.OracleCallableStatement __tc_cs = __tc_ec.prepareOracleCall(
            __tc_ctx,
            "13oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
            "BEGIN :1 := SYS.XS_ADMIN_UTIL.GET_OBJECT_ID(\n       :2  ,\n       :3  ,\n       :4  ,\n       :5  )  \n; END;");
          if (__tc_ec.isNew()) __tc_cs.registerOutParameter(1, java.sql.Types.NUMERIC);
          __tc_cs.setString(2, name);
          // For example, getObjectId("X", null, "T", 7) binds "X", SQL NULL, "T" and 7 in
          // positions 2 to 5.
          if (owner == null) __tc_cs.setNull(3, java.sql.Types.INTEGER); else __tc_cs.setInt(3, owner.intValue());
          __tc_cs.setString(4, type);
          if (parent == null) __tc_cs.setNull(5, java.sql.Types.INTEGER); else __tc_cs.setInt(5, parent.intValue());
          __tc_ec.oracleExecuteUpdate();
          // Successful second attempts return this value and hide the first exception.
          ret_val = __tc_cs.getBigDecimal(1);
        } finally { __tc_ec.oracleClose(); }
      } catch (java.sql.SQLException e2) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException sqle) { }
        throw e;
      }
    }
    return ret_val;
  }

  /* PROCEDURE DROP_SCHEMA_OBJECTS */

  public void dropSchemaObjects(java.lang.String dbuser)
    throws java.sql.SQLException {
    // Calls DROP_SCHEMA_OBJECTS for one database user. With a DataSource set, a failed call is run
    // a second time on a new connection before the first error is rethrown.
    try {
      sqlj.runtime.profile.RTResultSet rs = null;
      sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
      if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
      try {
        oracle.jdbc.OraclePreparedStatement __tc_cs = __tc_ec.prepareOracleStatement(
          __tc_ctx,
          "14oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
          "BEGIN SYS.XS_ADMIN_UTIL.DROP_SCHEMA_OBJECTS(\n       :1  ) \n; END;");
        // dbuser is the only bind, at position 1.
        __tc_cs.setString(1, dbuser);
        __tc_ec.oracleExecuteUpdate();
      } finally { __tc_ec.oracleClose(); }
    } catch (java.sql.SQLException e) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Callers with a directly supplied connection or context get the first exception without a
        // second attempt.
        if (__dataSource == null) throw e;
        sqlj.runtime.profile.RTResultSet rs = null;
        sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
        if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
        try {
          oracle.jdbc.OraclePreparedStatement __tc_cs = __tc_ec.prepareOracleStatement(
            __tc_ctx,
            "15oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
            "BEGIN SYS.XS_ADMIN_UTIL.DROP_SCHEMA_OBJECTS(\n       :1  ) \n; END;");
          // Same bind on the second attempt.
          __tc_cs.setString(1, dbuser);
          __tc_ec.oracleExecuteUpdate();
        } finally { __tc_ec.oracleClose(); }
      } catch (java.sql.SQLException e2) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException sqle) { }
        throw e;
      }
    }
  }

  /* PROCEDURE GRANT_SYSTEM_PRIVILEGE */

  public void grantSystemPrivilege(java.lang.String priv, java.lang.String dbuser, java.lang.Integer with_admin)
    throws java.sql.SQLException {
    // Calls GRANT_SYSTEM_PRIVILEGE with the same three binds, in the same order, as
    // revokeSystemPrivilege.
    try {
      sqlj.runtime.profile.RTResultSet rs = null;
      sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
      if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
      try {
        oracle.jdbc.OraclePreparedStatement __tc_cs = __tc_ec.prepareOracleStatement(
          __tc_ctx,
          "16oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
          "BEGIN SYS.XS_ADMIN_UTIL.GRANT_SYSTEM_PRIVILEGE(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
        __tc_cs.setString(1, priv);
        __tc_cs.setString(2, dbuser);
        // with_admin of null becomes SQL NULL of type INTEGER; other values are unboxed by setInt.
        if (with_admin == null) __tc_cs.setNull(3, java.sql.Types.INTEGER); else __tc_cs.setInt(3, with_admin);
        __tc_ec.oracleExecuteUpdate();
      } finally { __tc_ec.oracleClose(); }
    } catch (java.sql.SQLException e) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // The first exception is rethrown here when no DataSource is configured.
        if (__dataSource == null) throw e;
        sqlj.runtime.profile.RTResultSet rs = null;
        sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
        if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
        try {
          oracle.jdbc.OraclePreparedStatement __tc_cs = __tc_ec.prepareOracleStatement(
            __tc_ctx,
            "17oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
            "BEGIN SYS.XS_ADMIN_UTIL.GRANT_SYSTEM_PRIVILEGE(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
          __tc_cs.setString(1, priv);
          __tc_cs.setString(2, dbuser);
          // The second attempt rebinds with_admin with the same null rule.
          if (with_admin == null) __tc_cs.setNull(3, java.sql.Types.INTEGER); else __tc_cs.setInt(3, with_admin);
          __tc_ec.oracleExecuteUpdate();
        } finally { __tc_ec.oracleClose(); }
      } catch (java.sql.SQLException e2) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException sqle) { }
        throw e;
      }
    }
  }

  /* PROCEDURE CHECK_LENGTH */

  public void checkLength(java.lang.String str, java.lang.Integer min, java.lang.Integer max)
    throws java.sql.SQLException {
    // Calls CHECK_LENGTH on str with min and max bounds. For example, checkLength("abc", 1, null)
    // binds "abc", 1 and SQL NULL.
    try {
      sqlj.runtime.profile.RTResultSet rs = null;
      sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
      if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
      try {
        oracle.jdbc.OraclePreparedStatement __tc_cs = __tc_ec.prepareOracleStatement(
          __tc_ctx,
          "18oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
          "BEGIN SYS.XS_ADMIN_UTIL.CHECK_LENGTH(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
        __tc_cs.setString(1, str);
        // Each bound gets its own null check, so either can be left open independently.
        if (min == null) __tc_cs.setNull(2, java.sql.Types.INTEGER); else __tc_cs.setInt(2, min);
        if (max == null) __tc_cs.setNull(3, java.sql.Types.INTEGER); else __tc_cs.setInt(3, max);
        __tc_ec.oracleExecuteUpdate();
      } finally { __tc_ec.oracleClose(); }
    } catch (java.sql.SQLException e) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // No DataSource means no second attempt.
        if (__dataSource == null) throw e;
        sqlj.runtime.profile.RTResultSet rs = null;
        sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
        if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
        try {
          oracle.jdbc.OraclePreparedStatement __tc_cs = __tc_ec.prepareOracleStatement(
            __tc_ctx,
            "19oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
            "BEGIN SYS.XS_ADMIN_UTIL.CHECK_LENGTH(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
          __tc_cs.setString(1, str);
          if (min == null) __tc_cs.setNull(2, java.sql.Types.INTEGER); else __tc_cs.setInt(2, min);
          // The bounds are rebound in the same positions on the fresh statement.
          if (max == null) __tc_cs.setNull(3, java.sql.Types.INTEGER); else __tc_cs.setInt(3, max);
          __tc_ec.oracleExecuteUpdate();
        } finally { __tc_ec.oracleClose(); }
      } catch (java.sql.SQLException e2) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException sqle) { }
        throw e;
      }
    }
  }

  /* PROCEDURE SET_DEFAULT_WORKSPACE */

  public void setDefaultWorkspace(java.lang.String ws)
    throws java.sql.SQLException {
    // Calls SET_DEFAULT_WORKSPACE with a single workspace name.
    try {
      sqlj.runtime.profile.RTResultSet rs = null;
      sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
      if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
      try {
        oracle.jdbc.OraclePreparedStatement __tc_cs = __tc_ec.prepareOracleStatement(
          __tc_ctx,
          "20oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
          "BEGIN SYS.XS_ADMIN_UTIL.SET_DEFAULT_WORKSPACE(\n       :1  ) \n; END;");
        // ws is the block's only bind.
        __tc_cs.setString(1, ws);
        __tc_ec.oracleExecuteUpdate();
      } finally { __tc_ec.oracleClose(); }
    } catch (java.sql.SQLException e) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // The first exception is rethrown when the connection did not come from a DataSource.
        if (__dataSource == null) throw e;
        sqlj.runtime.profile.RTResultSet rs = null;
        sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
        if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
        try {
          oracle.jdbc.OraclePreparedStatement __tc_cs = __tc_ec.prepareOracleStatement(
            __tc_ctx,
            "21oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
            "BEGIN SYS.XS_ADMIN_UTIL.SET_DEFAULT_WORKSPACE(\n       :1  ) \n; END;");
          // Same value bound on the second attempt.
          __tc_cs.setString(1, ws);
          __tc_ec.oracleExecuteUpdate();
        } finally { __tc_ec.oracleClose(); }
      } catch (java.sql.SQLException e2) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException sqle) { }
        throw e;
      }
    }
  }

  /* FUNCTION GET_DEFAULT_WORKSPACE */

  public java.lang.String getDefaultWorkspace()
    throws java.sql.SQLException {
    // Calls the function GET_DEFAULT_WORKSPACE with no arguments and returns its string result.
    final java.sql.Connection conn = null;
    // Assigned on one of the two paths; if both fail, the method throws.
    java.lang.String ret_val;
    try {
      sqlj.runtime.profile.RTResultSet rs = null;
      sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
      if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
      sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
      try {
        oracle.jdbc.OracleCallableStatement __tc_cs = __tc_ec.prepareOracleCall(
          __tc_ctx,
          "22oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
          "BEGIN :1 := SYS.XS_ADMIN_UTIL.GET_DEFAULT_WORKSPACE()  \n; END;");
        // The return value is registered as VARCHAR and read with getString, which
        // yields null for SQL NULL.
        if (__tc_ec.isNew()) __tc_cs.registerOutParameter(1, java.sql.Types.VARCHAR);
        // The block has only the OUT bind, so nothing is bound before execution.
        __tc_ec.oracleExecuteUpdate();
        ret_val = __tc_cs.getString(1);
      } finally { __tc_ec.oracleClose(); }
    } catch (java.sql.SQLException e) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a DataSource the method ends here with the first exception.
        if (__dataSource == null) throw e;
        sqlj.runtime.profile.RTResultSet rs = null;
        sqlj.runtime.ref.DefaultContext __tc_ctx = getConnectionContext();
        if (__tc_ctx == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        sqlj.runtime.ExecutionContext.OracleContext __tc_ec = __tc_ctx.getExecutionContext() == null ? sqlj.runtime.ExecutionContext.raiseNullExecCtx() :  __tc_ctx.getExecutionContext().getOracleContext();
        try {
          oracle.jdbc.OracleCallableStatement __tc_cs = __tc_ec.prepareOracleCall(
            __tc_ctx,
            "23oracle.olap.app.security.jpubgen12102.Xs_Admin_Util12102",
            "BEGIN :1 := SYS.XS_ADMIN_UTIL.GET_DEFAULT_WORKSPACE()  \n; END;");
          if (__tc_ec.isNew()) __tc_cs.registerOutParameter(1, java.sql.Types.VARCHAR);
          __tc_ec.oracleExecuteUpdate();
          // A successful second attempt sets the result read from the new statement.
          ret_val = __tc_cs.getString(1);
        } finally { __tc_ec.oracleClose(); }
      } catch (java.sql.SQLException e2) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException sqle) { }
        throw e;
      }
    }
    // The string may be null when the function returns SQL NULL.
    return ret_val;
  }

}
