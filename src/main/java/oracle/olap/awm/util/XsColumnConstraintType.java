/*
 * Maps the database object type named in _SQL_NAME to a Java object and runs that type's routines
 * through SQLJ calls. Attribute values live in a MutableStruct built from _sqlType and _factory.
 * toDatum and create convert that struct to and from the STRUCT form the driver exchanges.
 * Database access uses, by preference, an explicit connection, then a connection context, then a
 * data source, resolved lazily by getConnection and getConnectionContext. Most call methods bind
 * this object into a PL/SQL block, execute it, and read the changed or returned value back as a
 * new Java object; on failure they retry once, and only when a data source is set.
 */
package oracle.olap.awm.util;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.ref.DefaultContext;

/**
 * Serves both as a value holder and, through the static instance, as the factory the driver calls
 * to turn a STRUCT datum back into this type.
 */
public class XsColumnConstraintType implements ORAData, ORADataFactory{

  /**
   * Used by toDatum and in every typed null and out-parameter registration below, so all binds
   * refer to the same database type.
   */
  public static final String _SQL_NAME = "SYS.XS$COLUMN_CONSTRAINT_TYPE";
  public static final int _SQL_TYPECODE = OracleTypes.STRUCT;

  /**
   * Set by a constructor, toDatum, create, setContextFrom or a data source lookup; getConnection
   * returns it ahead of the context or data source.
   */
  protected Connection __onn = null;
  /**
   * Consulted only when neither a connection nor a context is held; while it is set,
   * closeConnection acts and the call methods may retry.
   */
  protected javax.sql.DataSource __dataSource = null;

  /**
   * release runs first, so a prior connection or context is dropped before the new source is used;
   * release also clears __dataSource before it is reassigned.
   */
  public void setDataSource(javax.sql.DataSource __ds) throws java.sql.SQLException {
    release();
    __dataSource = __ds;
  }
  public void setDataSourceLocation(String __location) throws java.sql.SQLException {
    try {
      // Loads the naming context by reflection and looks the name up under the java:comp/env/
      // prefix, so a location of jdbc/x resolves java:comp/env/jdbc/x.
      Class __ctxCls = Class.forName("javax.naming.InitialContext");
      Object __ctx = __ctxCls.newInstance();
      setDataSource((javax.sql.DataSource)__ctxCls.getMethod("lookup", String.class).invoke(__ctx, "java:comp/env/"+__location));
    } catch (Exception __e) {
      // Any failure, including a missing naming class or a result that is not a DataSource,
      // becomes an SQLException that carries only the original message.
      throw new java.sql.SQLException("Error initializing DataSource at "+__location+": "+__e.getMessage());
    }

  }

  /**
   * Prefers the held connection, then the context's connection, then a new connection from the
   * data source; with none of the three it returns null.
   */
  public java.sql.Connection getConnection() throws java.sql.SQLException {
    if (__onn != null) return __onn;
    if (__tx != null) return __tx.getConnection();
    // The data-source connection is cached in __onn, so later calls reuse it until release or
    // closeConnection clears it.
    if (__dataSource != null) __onn = __dataSource.getConnection();
    return __onn;
  }

  public void release() throws java.sql.SQLException {
    // The context is closed only when a connection is also held, and close(false) leaves the
    // underlying JDBC connection open.
    if (__tx != null && __onn != null) __tx.close(false);
    __onn = null;
    __tx = null;
    // Clearing the data source here means a later call cannot reconnect or retry until a new
    // source is set.
    __dataSource = null;
  }

  public void closeConnection() {
    // Acts only when a data source is set, because only then was the connection opened by this
    // object; close errors are ignored so cleanup always finishes.
    if (__dataSource != null) {
      try {
        if (__onn != null) __onn.close();
      } catch (java.sql.SQLException __e) {}
      try {
        if (__tx != null) __tx.close();
      } catch (java.sql.SQLException __e) {}
      // __dataSource is kept, so the next getConnection opens a fresh connection; the retry paths
      // below depend on this.
      __onn = null;
      __tx = null;
    }
  }

  /**
   * The default constructor sets this to the default context, so objects built that way run calls
   * there unless a context or connection replaces it.
   */
  protected DefaultContext __tx = null;

  public void setConnectionContext(DefaultContext __ctx) throws java.sql.SQLException {
    // release runs first so the old connection and data source are not mixed with the new context.
    release();
    __tx = __ctx;
  }
  public DefaultContext getConnectionContext() throws java.sql.SQLException {
    // Built lazily: with no connection available it falls back to the default context, otherwise
    // it wraps the resolved connection. The second getConnection call returns the connection
    // cached by the first.
    if (__tx == null) __tx = (getConnection() == null) ? DefaultContext.getDefaultContext() : new DefaultContext(getConnection());
    return __tx;
  }
  /**
   * Holds the two attribute values by index, 0 for the column list and 1 for the privilege.
   */
  protected oracle.jpub.runtime.MutableStruct _struct;

  /**
   * SQL type codes per attribute, in attribute order: ARRAY for the column list and VARCHAR for
   * the privilege. Reordering these breaks the index-based accessors
   * below.
   */
  protected static int[] _sqlType = { OracleTypes.ARRAY, OracleTypes.VARCHAR };
  /**
   * Per-attribute factories, indexed like _sqlType; slot 0 builds XsList values and slot 1 is left
   * null for the VARCHAR privilege.
   */
  protected static ORADataFactory[] _factory = new ORADataFactory[2];

  /**
   * Shared instance handed out by getORADataFactory and used to read every returned STRUCT of this
   * type.
   */
  protected static final XsColumnConstraintType _XsColumnConstraintTypeFactory;

  static {
    _factory[0] = XsList.getORADataFactory();
    // Created after _factory[0] is filled, within the same static block.
    _XsColumnConstraintTypeFactory = new XsColumnConstraintType();
  }

  public static ORADataFactory getORADataFactory() {
    return _XsColumnConstraintTypeFactory;
  }
  /* constructors */
  protected void _init_struct(boolean init) {
    // With false, _struct stays unset and must be assigned before any accessor or toDatum is used.
    if (init) _struct = new oracle.jpub.runtime.MutableStruct(new Object[2], _sqlType, _factory);
  }
  public XsColumnConstraintType() {
    _init_struct(true);
    __tx = DefaultContext.getDefaultContext();
  }
  public XsColumnConstraintType(DefaultContext __ctx) {
    _init_struct(true);
    // Unlike the default constructor, the given context is stored as is, even if null; a null
    // context is later rebuilt lazily.
    __tx = __ctx;
  }
  public XsColumnConstraintType(java.sql.Connection __conn) {
    _init_struct(true);
    // No context is created yet; getConnectionContext will wrap this connection on first use.
    __onn = __conn;
  }
  /**
   * Only fills the local struct; no database call is made, and __tx stays null until
   * getConnectionContext builds one.
   */
  public XsColumnConstraintType(oracle.olap.awm.util.XsList column_list, String privilege) throws java.sql.SQLException {
    _init_struct(true);
    setColumnList(column_list);

    setPrivilege(privilege);

  }
  /* ORAData interface */
  public oracle.sql.Datum toDatum(java.sql.Connection c) throws SQLException {
    // If a context is held and the driver passes a different connection, release drops the context
    // and also forgets any data source before c is recorded.
    if (__tx != null && __onn != c) release();
    __onn = c;
    // Serialises the current attribute values, so changes made through the setters reach the
    // database here.
    return _struct.toDatum(c, _SQL_NAME);
  }
  public oracle.sql.ORAData create(oracle.sql.Datum d, int sqlType) throws SQLException {
    // Passes null as the target, so every datum read produces a new instance.
    return create(null, d, sqlType);
  }
  /**
   * Copies the connection state first and then shares the other object's struct.
   */
  public void setFrom(XsColumnConstraintType o) throws SQLException {
    setContextFrom(o);
    setValueFrom(o);
  }
  protected void setContextFrom(XsColumnConstraintType o) throws SQLException {
    release();
    __tx = o.__tx;
    __onn = o.__onn;
  }
  protected void setValueFrom(XsColumnConstraintType o) {
    // Assigns the same struct reference, so later attribute changes through either object are seen
    // by both.
    _struct = o._struct;
  }
  protected oracle.sql.ORAData create(XsColumnConstraintType o, oracle.sql.Datum d, int sqlType) throws SQLException {
    // A null datum yields null, and any supplied target object releases its connection state
    // first.
    if (d == null) {
      if (o != null) o.release();
      return null;
    }
    if (o == null) o = new XsColumnConstraintType();
    // The STRUCT is wrapped with the same type and factory tables, so attribute 0 is read back
    // through the XsList factory.
    o._struct = new oracle.jpub.runtime.MutableStruct((oracle.sql.STRUCT) d, _sqlType, _factory);
    // The datum's connection is recorded, so calls on the new object run on the connection the
    // value came from.
    o.__onn = ((oracle.sql.STRUCT) d).getJavaSqlConnection();
    return o;
  }
  /* accessor methods */
  public oracle.olap.awm.util.XsList getColumnList() throws java.sql.SQLException {
    // The cast relies on factory slot 0 producing XsList values.
    return (XsList) _struct.getAttribute(0);

  }

  public void setColumnList(oracle.olap.awm.util.XsList column_list) throws java.sql.SQLException {
    // Changes only the local struct; the database sees the value when the object is next
    // serialised, for example when bound in a call method.
    _struct.setAttribute(0, column_list);

  }

  public String getPrivilege() throws java.sql.SQLException {
    // Reads attribute 1 from the local struct without a database round trip.
    return (String) _struct.getAttribute(1);

  }

  public void setPrivilege(String privilege) throws java.sql.SQLException {
    _struct.setAttribute(1, privilege);

  }

  /* dynamic sqlj method invocations */
  public oracle.olap.awm.util.XsColumnConstraintType addColumns(String COLUMNS) throws java.sql.SQLException {
    // Runs ADD_COLUMNS with this object as IN OUT bind 1 and COLUMNS as bind 2, then returns bind
    // 1 read back as a new instance; this object's own struct is not updated, so callers must use
    // the result.
    try {
      XsColumnConstraintType self = this;
      Object __tmptx = null;
      // A null context raises the runtime's null-context error instead of continuing.
      DefaultContext __ctx = getConnectionContext();
      if(__ctx == null )
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      // A missing execution context is reported through raiseNullExecCtx; otherwise its Oracle
      // context prepares and runs the statement.
      ExecutionContext.OracleContext __ec = __ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
        // Each call site passes its own key, 0 through 13 across this class, so the first attempt
        // and the retry prepare separate statements.
        OracleCallableStatement $sJC = __ec.prepareOracleCall(__ctx,"0oracle.olap.awm.util.XsColumnConstraintType","BEGIN\n       :1  .ADD_COLUMNS(\n       :2  );\n      END;");
        // Out-parameter registration happens only when the statement was newly prepared for this
        // key.
        if (__ec.isNew()) {
          $sJC.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
        }
        if (self == null) {
          $sJC.setNull(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
        } else {
          // Binding this object calls toDatum with the statement's connection.
          $sJC.setORAData(1, self);
        }
        $sJC.setString(2, COLUMNS);

        __ec.oracleExecuteUpdate();
        return (XsColumnConstraintType)$sJC.getORAData(1, XsColumnConstraintType.getORADataFactory());
      }
      finally {
        // Runs even when execution or reading fails, so the statement is closed on every path.
        __ec.oracleClose();
      }
    } catch (java.sql.SQLException __ex) {
      // On failure the execution context is closed and the connection dropped; only with a data
      // source is the call tried once more.
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // Without a data source the original exception is rethrown unchanged.
        if (__dataSource == null) throw __ex;
        XsColumnConstraintType self = this;
        Object __tmptx = null;
        // After closeConnection this opens a fresh data-source connection and wraps it in a new
        // context.
        DefaultContext __ctx = getConnectionContext();
        if(__ctx == null )
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __ec = __ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
        try {
          OracleCallableStatement $sJC = __ec.prepareOracleCall(__ctx,"1oracle.olap.awm.util.XsColumnConstraintType","BEGIN\n       :1  .ADD_COLUMNS(\n       :2  );\n      END;");
          if (__ec.isNew()) {
            $sJC.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
          }
          if (self == null) {
            $sJC.setNull(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
          } else {
            $sJC.setORAData(1, self);
          }
          $sJC.setString(2, COLUMNS);

          __ec.oracleExecuteUpdate();
          return (XsColumnConstraintType)$sJC.getORAData(1, XsColumnConstraintType.getORADataFactory());
        }
        finally {
          __ec.oracleClose();
        }
      } catch (java.sql.SQLException __cleanupEx) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException e) {}
        // If the retry also fails, the execution context is closed quietly and the first exception
        // is thrown; the retry's own exception is discarded.
        throw __ex;
      }
    }
  }

  /**
   * Same flow as the String overload, except that bind 2 carries an XsList.
   */
  public oracle.olap.awm.util.XsColumnConstraintType addColumns(oracle.olap.awm.util.XsList COLUMNS) throws java.sql.SQLException {
    try {
      XsColumnConstraintType self = this;
      Object __tmptx = null;
      DefaultContext __ctx = getConnectionContext();
      if(__ctx == null )
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __ec = __ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
        OracleCallableStatement $sJC = __ec.prepareOracleCall(__ctx,"2oracle.olap.awm.util.XsColumnConstraintType","BEGIN\n       :1  .ADD_COLUMNS(\n       :2  );\n      END;");
        if (__ec.isNew()) {
          $sJC.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
        }
        if (self == null) {
          $sJC.setNull(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
        } else {
          $sJC.setORAData(1, self);
        }
        if (COLUMNS == null) {
          // A null list is bound as a typed null of the list type, so the block still receives a
          // typed argument.
          $sJC.setNull(2, OracleTypes.ARRAY, "SYS.XS$LIST");
        } else {
          $sJC.setORAData(2, COLUMNS);
        }

        __ec.oracleExecuteUpdate();
        return (XsColumnConstraintType)$sJC.getORAData(1, XsColumnConstraintType.getORADataFactory());
      }
      finally {
        __ec.oracleClose();
      }
    } catch (java.sql.SQLException __ex) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // As in the other call methods, no data source means no reconnect, and the failure
        // surfaces as thrown.
        if (__dataSource == null) throw __ex;
        XsColumnConstraintType self = this;
        Object __tmptx = null;
        DefaultContext __ctx = getConnectionContext();
        if(__ctx == null )
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __ec = __ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
        try {
          OracleCallableStatement $sJC = __ec.prepareOracleCall(__ctx,"3oracle.olap.awm.util.XsColumnConstraintType","BEGIN\n       :1  .ADD_COLUMNS(\n       :2  );\n      END;");
          if (__ec.isNew()) {
            $sJC.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
          }
          if (self == null) {
            $sJC.setNull(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
          } else {
            $sJC.setORAData(1, self);
          }
          if (COLUMNS == null) {
            $sJC.setNull(2, OracleTypes.ARRAY, "SYS.XS$LIST");
          } else {
            $sJC.setORAData(2, COLUMNS);
          }

          __ec.oracleExecuteUpdate();
          return (XsColumnConstraintType)$sJC.getORAData(1, XsColumnConstraintType.getORADataFactory());
        }
        finally {
          __ec.oracleClose();
        }
      } catch (java.sql.SQLException __cleanupEx) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException e) {}
        throw __ex;
      }
    }
  }

  /**
   * Calls the GET_COLUMNS function with this object as bind 2 and reads the returned list from
   * bind 1; unlike getColumnList, the value comes from the database.
   */
  public oracle.olap.awm.util.XsList getColumns() throws java.sql.SQLException {
    try {
      XsColumnConstraintType self = this;
      Object __tmptx = null;
      DefaultContext __ctx = getConnectionContext();
      if(__ctx == null )
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __ec = __ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
        OracleCallableStatement $sJC = __ec.prepareOracleCall(__ctx,"4oracle.olap.awm.util.XsColumnConstraintType","BEGIN\n       :1   :=  :2  .GET_COLUMNS();\n      END;");
        if (__ec.isNew()) {
          // Bind 1 is the function result here, registered as the list type.
          $sJC.registerOutParameter(1, OracleTypes.ARRAY, "SYS.XS$LIST");
        }
        if (self == null) {
          $sJC.setNull(2, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
        } else {
          $sJC.setORAData(2, self);
        }

        __ec.oracleExecuteUpdate();
        return (XsList)$sJC.getORAData(1, XsList.getORADataFactory());
      }
      finally {
        __ec.oracleClose();
      }
    } catch (java.sql.SQLException __ex) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw __ex;
        XsColumnConstraintType self = this;
        Object __tmptx = null;
        DefaultContext __ctx = getConnectionContext();
        if(__ctx == null )
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __ec = __ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
        try {
          // The retry uses key 5, distinct from key 4 of the first attempt.
          OracleCallableStatement $sJC = __ec.prepareOracleCall(__ctx,"5oracle.olap.awm.util.XsColumnConstraintType","BEGIN\n       :1   :=  :2  .GET_COLUMNS();\n      END;");
          if (__ec.isNew()) {
            $sJC.registerOutParameter(1, OracleTypes.ARRAY, "SYS.XS$LIST");
          }
          if (self == null) {
            $sJC.setNull(2, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
          } else {
            $sJC.setORAData(2, self);
          }

          __ec.oracleExecuteUpdate();
          return (XsList)$sJC.getORAData(1, XsList.getORADataFactory());
        }
        finally {
          __ec.oracleClose();
        }
      } catch (java.sql.SQLException __cleanupEx) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException e) {}
        throw __ex;
      }
    }
  }

  /**
   * Calls GET_PRIVILEGE on the database side with this object as bind 2; getPrivilege reads the
   * local attribute instead.
   */
  public String getPrivilegeS() throws java.sql.SQLException {
    try {
      XsColumnConstraintType self = this;
      Object __tmptx = null;
      DefaultContext __ctx = getConnectionContext();
      if(__ctx == null )
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __ec = __ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
        OracleCallableStatement $sJC = __ec.prepareOracleCall(__ctx,"6oracle.olap.awm.util.XsColumnConstraintType","BEGIN\n       :1   :=  :2  .GET_PRIVILEGE();\n      END;");
        if (__ec.isNew()) {
          $sJC.registerOutParameter(1, java.sql.Types.VARCHAR);
        }
        if (self == null) {
          $sJC.setNull(2, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
        } else {
          $sJC.setORAData(2, self);
        }

        __ec.oracleExecuteUpdate();
        // A SQL NULL result comes back as a Java null through getString.
        return $sJC.getString(1);
      }
      finally {
        __ec.oracleClose();
      }
    } catch (java.sql.SQLException __ex) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw __ex;
        XsColumnConstraintType self = this;
        Object __tmptx = null;
        DefaultContext __ctx = getConnectionContext();
        if(__ctx == null )
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __ec = __ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
        try {
          OracleCallableStatement $sJC = __ec.prepareOracleCall(__ctx,"7oracle.olap.awm.util.XsColumnConstraintType","BEGIN\n       :1   :=  :2  .GET_PRIVILEGE();\n      END;");
          if (__ec.isNew()) {
            $sJC.registerOutParameter(1, java.sql.Types.VARCHAR);
          }
          if (self == null) {
            $sJC.setNull(2, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
          } else {
            $sJC.setORAData(2, self);
          }

          __ec.oracleExecuteUpdate();
          return $sJC.getString(1);
        }
        finally {
          __ec.oracleClose();
        }
      } catch (java.sql.SQLException __cleanupEx) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException e) {}
        throw __ex;
      }
    }
  }

  /**
   * Runs SET_COLUMNS with this object as IN OUT bind 1 and returns the updated value as a new
   * instance; a null list is sent as a typed null.
   */
  public oracle.olap.awm.util.XsColumnConstraintType setColumns(oracle.olap.awm.util.XsList COLUMNS) throws java.sql.SQLException {
    try {
      XsColumnConstraintType self = this;
      Object __tmptx = null;
      DefaultContext __ctx = getConnectionContext();
      if(__ctx == null )
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __ec = __ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
        OracleCallableStatement $sJC = __ec.prepareOracleCall(__ctx,"8oracle.olap.awm.util.XsColumnConstraintType","BEGIN\n       :1  .SET_COLUMNS(\n       :2  );\n      END;");
        if (__ec.isNew()) {
          $sJC.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
        }
        if (self == null) {
          $sJC.setNull(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
        } else {
          $sJC.setORAData(1, self);
        }
        if (COLUMNS == null) {
          $sJC.setNull(2, OracleTypes.ARRAY, "SYS.XS$LIST");
        } else {
          $sJC.setORAData(2, COLUMNS);
        }

        __ec.oracleExecuteUpdate();
        return (XsColumnConstraintType)$sJC.getORAData(1, XsColumnConstraintType.getORADataFactory());
      }
      finally {
        __ec.oracleClose();
      }
    } catch (java.sql.SQLException __ex) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        // The retry opens its connection through the data source, so it may run on a different
        // session from the failed attempt.
        if (__dataSource == null) throw __ex;
        XsColumnConstraintType self = this;
        Object __tmptx = null;
        DefaultContext __ctx = getConnectionContext();
        if(__ctx == null )
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __ec = __ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
        try {
          OracleCallableStatement $sJC = __ec.prepareOracleCall(__ctx,"9oracle.olap.awm.util.XsColumnConstraintType","BEGIN\n       :1  .SET_COLUMNS(\n       :2  );\n      END;");
          if (__ec.isNew()) {
            $sJC.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
          }
          if (self == null) {
            $sJC.setNull(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
          } else {
            $sJC.setORAData(1, self);
          }
          if (COLUMNS == null) {
            $sJC.setNull(2, OracleTypes.ARRAY, "SYS.XS$LIST");
          } else {
            $sJC.setORAData(2, COLUMNS);
          }

          __ec.oracleExecuteUpdate();
          return (XsColumnConstraintType)$sJC.getORAData(1, XsColumnConstraintType.getORADataFactory());
        }
        finally {
          __ec.oracleClose();
        }
      } catch (java.sql.SQLException __cleanupEx) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException e) {}
        throw __ex;
      }
    }
  }

  /**
   * Runs SET_PRIVILEGE with named notation PRIVILEGE => :2 and returns the updated object as a new
   * instance, leaving this one unchanged.
   */
  public oracle.olap.awm.util.XsColumnConstraintType setPrivilegeXS(String privilege) throws java.sql.SQLException {
    try {
      XsColumnConstraintType self = this;
      Object __tmptx = null;
      DefaultContext __ctx = getConnectionContext();
      if(__ctx == null )
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __ec = __ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
        OracleCallableStatement $sJC = __ec.prepareOracleCall(__ctx,"10oracle.olap.awm.util.XsColumnConstraintType","BEGIN\n       :1  .SET_PRIVILEGE(\n      PRIVILEGE =>  :2  );\n      END;");
        if (__ec.isNew()) {
          $sJC.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
        }
        if (self == null) {
          $sJC.setNull(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
        } else {
          $sJC.setORAData(1, self);
        }
        // A null privilege is passed to setString as is.
        $sJC.setString(2, privilege);

        __ec.oracleExecuteUpdate();
        return (XsColumnConstraintType)$sJC.getORAData(1, XsColumnConstraintType.getORADataFactory());
      }
      finally {
        __ec.oracleClose();
      }
    } catch (java.sql.SQLException __ex) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw __ex;
        XsColumnConstraintType self = this;
        Object __tmptx = null;
        DefaultContext __ctx = getConnectionContext();
        if(__ctx == null )
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __ec = __ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
        try {
          OracleCallableStatement $sJC = __ec.prepareOracleCall(__ctx,"11oracle.olap.awm.util.XsColumnConstraintType","BEGIN\n       :1  .SET_PRIVILEGE(\n      PRIVILEGE =>  :2  );\n      END;");
          if (__ec.isNew()) {
            $sJC.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
          }
          if (self == null) {
            $sJC.setNull(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
          } else {
            $sJC.setORAData(1, self);
          }
          $sJC.setString(2, privilege);

          __ec.oracleExecuteUpdate();
          return (XsColumnConstraintType)$sJC.getORAData(1, XsColumnConstraintType.getORADataFactory());
        }
        finally {
          __ec.oracleClose();
        }
      } catch (java.sql.SQLException __cleanupEx) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException e) {}
        throw __ex;
      }
    }
  }

  /**
   * Invokes the database constructor with COLUMNS and privilege; this object is not bound, and the
   * constructed value is returned from bind 1.
   */
  public oracle.olap.awm.util.XsColumnConstraintType xsColumnConstraintType(oracle.olap.awm.util.XsList COLUMNS, String privilege, oracle.olap.awm.util.XsColumnConstraintType[] new_self) throws java.sql.SQLException {
    try {
      XsColumnConstraintType self = this;
      Object __tmptx = null;
      DefaultContext __ctx = getConnectionContext();
      if(__ctx == null )
        RuntimeRefErrors.raise_NULL_CONN_CTX();
      ExecutionContext.OracleContext __ec = __ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
      try {
        OracleCallableStatement $sJC = __ec.prepareOracleCall(__ctx,"12oracle.olap.awm.util.XsColumnConstraintType","BEGIN\n       :1   := XS$COLUMN_CONSTRAINT_TYPE(\n       :2  ,\n       :3  );\n      END;");
        if (__ec.isNew()) {
          $sJC.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
        }
        if (COLUMNS == null) {
          $sJC.setNull(2, OracleTypes.ARRAY, "SYS.XS$LIST");
        } else {
          $sJC.setORAData(2, COLUMNS);
        }
        $sJC.setString(3, privilege);

        __ec.oracleExecuteUpdate();
        XsColumnConstraintType $result = (XsColumnConstraintType)$sJC.getORAData(1, XsColumnConstraintType.getORADataFactory());
        // new_self needs at least one slot: it is written only after the database call has run, so
        // a null or empty array fails after execution.
        new_self[0] = self;
        return $result;
      }
      finally {
        __ec.oracleClose();
      }
    } catch (java.sql.SQLException __ex) {
      try {
        getConnectionContext().getExecutionContext().close();
        closeConnection();
        if (__dataSource == null) throw __ex;
        XsColumnConstraintType self = this;
        Object __tmptx = null;
        DefaultContext __ctx = getConnectionContext();
        if(__ctx == null )
          RuntimeRefErrors.raise_NULL_CONN_CTX();
        ExecutionContext.OracleContext __ec = __ctx.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : __ctx.getExecutionContext().getOracleContext();
        try {
          OracleCallableStatement $sJC = __ec.prepareOracleCall(__ctx,"13oracle.olap.awm.util.XsColumnConstraintType","BEGIN\n       :1   := XS$COLUMN_CONSTRAINT_TYPE(\n       :2  ,\n       :3  );\n      END;");
          if (__ec.isNew()) {
            $sJC.registerOutParameter(1, OracleTypes.STRUCT, "SYS.XS$COLUMN_CONSTRAINT_TYPE");
          }
          if (COLUMNS == null) {
            $sJC.setNull(2, OracleTypes.ARRAY, "SYS.XS$LIST");
          } else {
            $sJC.setORAData(2, COLUMNS);
          }
          $sJC.setString(3, privilege);

          __ec.oracleExecuteUpdate();
          XsColumnConstraintType $result = (XsColumnConstraintType)$sJC.getORAData(1, XsColumnConstraintType.getORADataFactory());
          // The retry fills new_self[0] the same way, with this object rather than the returned
          // one.
          new_self[0] = self;
          return $result;
        }
        finally {
          __ec.oracleClose();
        }
      } catch (java.sql.SQLException __cleanupEx) {
        try { getConnectionContext().getExecutionContext().close(); } catch (java.sql.SQLException e) {}
        // The first attempt's exception is thrown even when the cleanup or retry failed for
        // another reason.
        throw __ex;
      }
    }
  }

}
