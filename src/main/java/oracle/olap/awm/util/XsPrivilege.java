/*
 * Maps the database object type SYS.XS$PRIVILEGE (a name, a list of implied privilege names and a
 * description) to a Java object, and calls that type's member functions and constructor over JDBC
 * through the SQLJ runtime. The attribute values live in a MutableStruct indexed 0 to 2. The local
 * accessors read and write it, and toDatum turns it into a database STRUCT when the object is
 * bound as a statement parameter. Each database method binds this object, runs a PL/SQL block
 * through the execution context of getConnectionContext, and reads the OUT value back, turning
 * object results into new instances with the shared factory. Connection state is shared by __onn,
 * __tx and __dataSource. setDataSource, setConnectionContext and setContextFrom each call release
 * before installing new state, and a failed call is retried once only when a DataSource is set.
 */
package oracle.olap.awm.util;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import oracle.jdbc.OracleCallableStatement;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;

import sqlj.runtime.ref.DefaultContext;

/**
 * Serves both as a value that converts to a Datum (ORAData) and as its own factory
 * (ORADataFactory), so one shared instance can turn returned STRUCT values into new XsPrivilege
 * objects.
 */
public class XsPrivilege implements ORAData, ORADataFactory
{
  /**
   * Qualified SQL type name used by toDatum for the STRUCT conversion and for every typed null
   * bound for this type.
   */
  public static final String _SQL_NAME = "SYS.XS$PRIVILEGE";
  /**
   * 2002 is the value of java.sql.Types.STRUCT.
   */
  public static final int _SQL_TYPECODE = 2002;    

  /** Connection thru which this object was retrieved. */
  protected Connection __onn=null;

  /** 
   * DataSource thru which this connection was retrieved, or NULL if 
   * this was not done through a datasource.
   */
  protected DataSource __dataSource=null;

  /**
   * Set the DataSource from which getConnection() obtains a connection
   * when none is held yet.
   *
   * Calls release() first, dropping any previous connection data.
   */
  public void setDataSource(DataSource ds) throws SQLException
  {
    // release must run before the assignment, because release also nulls __dataSource and would
    // otherwise discard the new value.
    release();    
    __dataSource = ds;
  }
    
  /**
   * Use JNDI to retrieve a DataSource by its logical location as a 
   * subentry of java:comp/env, and set this to be the default 
   * DataSource. Calling this method is equivalent to calling
   * <p> javax.naming.InitialContext ic = new javax.naming.InitialContext();
   *     setDataSource((DataSource) ic.lookup("java:comp/env/"+location));
   *   </p> 
   * with exception wrapping.
   *
   * setDataSource() calls release() first, dropping any previous
   * connection data.
   */
  public void setDataSourceLocation(String location) throws SQLException
  {
    try {
      // The JNDI class is loaded and called reflectively, so any failure (class absent, lookup
      // failing, or a non-DataSource result in the cast) ends in the catch below.
      Class c = Class.forName("javax.naming.InitialContext");
      Object ic = c.newInstance();
      // For a location of "jdbc/db" the name looked up is "java:comp/env/jdbc/db".
      setDataSource
        ((DataSource) c.getMethod("lookup", new Class[] {String.class})
                       .invoke(ic, new Object[] {"java:comp/env/"+location}));
    } catch (Exception e) {
      // Only the message of the caught exception is carried into the new SQLException; the
      // exception itself is not attached as a cause.
      throw new SQLException
        ("Error initializing DataSource at "+location+": "+e.getMessage());
    }
  }

  /**
   * Produce a Connection for interacting with this object.
   */
  public Connection getConnection() throws SQLException
  {
    // Order of preference: the cached connection, then the connection of the held context, then a
    // new one from the DataSource, which is cached in __onn so later calls reuse it.
    if (__onn != null) return __onn;
    // A connection taken from the context is returned without being stored in __onn.
    if (__tx != null) return __tx.getConnection();
    if (__dataSource != null) __onn = __dataSource.getConnection();
    // Returns null when none of the three sources is set, which makes getConnectionContext fall
    // back to the default context.
    return __onn;
  }

  /**
   * Release connection data associated with this object: closes the
   * context (without closing its connection) and resets the connection,
   * context and DataSource to null.
   */
  public void release() throws SQLException
  {
    // The context is closed only when both a context and a connection are held, and close(false)
    // leaves the underlying connection open; in every case the three fields are then cleared.
    if (__tx != null && __onn != null) __tx.close(false);
    __onn = null;
    __tx = null;
    // Clearing __dataSource also turns off the retry path of the database methods until a
    // DataSource is set again.
    __dataSource = null;    
  }
    
  /**
   * Close connection information cached during getConnection.
   * If a DataSource has been set, this will close the active 
   * connection and reset the cache. If no DataSource has been
   * set, no action is taken.
   */
  public void closeConnection()
  {
    // Without a DataSource, the cached connection and context were handed to this object from
    // elsewhere, so they are neither closed nor cleared here.
    if (__dataSource != null) {
      // Close failures are ignored so that both resources are tried and the caches below are reset
      // in every case.
      try { if (__onn != null) __onn.close(); } catch (SQLException e) {}
      try { if (__tx != null) __tx.close(); } catch (SQLException e) {}
      // After this reset the next getConnection draws a new connection from the DataSource, which
      // the single retry in each database method depends on.
      __onn = null;
      __tx = null;
    }
  }

  /**
   * SQLJ connection context used for the database calls of this object.
   */
  protected DefaultContext __tx=null;

  /**
   * Set the connection context encapsulated by this object, after
   * releasing any connection data held so far.
   */
  public void setConnectionContext(DefaultContext cc)
    throws SQLException {
    // release may close the previous context (keeping its connection) and clears both the
    // connection and the DataSource, so afterwards the new context alone supplies the connection.
    release();
    __tx = cc;
  }

  /**
   * Retrieve the connection context encapsulated by this object; if none
   * is set, one is created from getConnection(), or the default context
   * is used when there is no connection.
   */
  public DefaultContext getConnectionContext()
    throws SQLException {
    // Chosen once and then cached. If getConnection yields null, the SQLJ default context is used,
    // which can itself be null. Otherwise a new context wraps that connection.
    if (__tx==null) 
      __tx = (getConnection() == null) 
        ? DefaultContext.getDefaultContext()
        : new DefaultContext(getConnection());
    return __tx;
  }

  /**
   * Holds the three attribute values in the order name, implied privilege list, description.
   * create and setValueFrom replace it whole.
   */
  protected MutableStruct _struct;

  /**
   * SQL type codes of the attributes in order: 12 is VARCHAR for name and description, and 2003 is
   * ARRAY for the implied privilege list.
   */
  protected static int[] _sqlType = { 12, 2003, 12 };
  /**
   * One factory slot per attribute. Only slot 1 is filled, so the ARRAY attribute is built as an
   * XsNameList while the string attributes need no factory.
   */
  protected static ORADataFactory[] _factory = new ORADataFactory[3];
  protected static final XsPrivilege _XsPrivilegeFactory;
  
  /**
   * Slot 1 is filled before the shared instance is built, and that instance takes whatever SQLJ
   * default context exists when the class is initialized.
   */
  static
  {
    _factory[1] = XsNameList.getORADataFactory();
    _XsPrivilegeFactory = new XsPrivilege();
  }
  
  /**
   * Returns the one shared instance. The database methods pass it to getORAData so that returned
   * STRUCT values become new XsPrivilege objects.
   */
  public static ORADataFactory getORADataFactory()
  { return _XsPrivilegeFactory; }
  
  /* constructors */
  protected void _init_struct(boolean init)
  {
    // With true, a struct of three null attributes is allocated; with false, _struct is left as it
    // is. Every constructor here passes true.
    if (init) _struct = new MutableStruct(new Object[3], _sqlType, _factory);
  }
  
  public XsPrivilege()
  {
    // Defers to the context constructor with the SQLJ default context, so __onn stays null until
    // toDatum or create sets it.
    this(DefaultContext.getDefaultContext());

  }

  public XsPrivilege(DefaultContext cc)
  {
    super();
    _init_struct(true);
    // This context is the first source for getConnectionContext and the second for getConnection.
    this.__tx = cc;
  }

  public XsPrivilege(Connection onn)
  {
    super();
    _init_struct(true);
    // getConnection returns this connection directly; no context is held until
    // getConnectionContext wraps it.
    this.__onn = onn;
  }

  /* Create a new instance without retrieving it from the database   */
  public XsPrivilege(String name, XsNameList impliedPrivList, String description)
    throws SQLException
  {
    super();
    // No connection, context or DataSource is set here, so a database call on this object finds no
    // connection and uses the SQLJ default context.
    _init_struct(true);
    // These setters change only the local struct; nothing reaches the database until the object is
    // bound, which goes through toDatum.
    setName(name);
    setImpliedPrivList(impliedPrivList);
    setDescription(description);
  }

  
  /* ORAData interface */
  public Datum toDatum(Connection c) throws SQLException
  {
    // When a context is held and the given connection is not the cached one, release clears the
    // context and the DataSource before the new connection is adopted.
    if (__tx!=null && __onn!=c) release();    
    __onn = c;
    // Turns the struct into a SYS.XS$PRIVILEGE STRUCT on the given connection; binding with
    // setORAData in the methods below uses this conversion.
    return _struct.toDatum(c, _SQL_NAME);
  }

  /* ORADataFactory interface */
  public ORAData create(Datum d, int sqlType) throws SQLException
  { return create(null, d, sqlType); }

  /**
   * Copies the connection state and then the values; the order matters because setContextFrom
   * calls release, which does not touch _struct.
   */
  public void setFrom(XsPrivilege other) throws SQLException
  {
    setContextFrom(other);
    setValueFrom(other);
  }

  /**
   * This object is released first, then it takes both the context and the connection of the other;
   * the other's DataSource is not taken.
   */
  protected void setContextFrom(XsPrivilege other) throws SQLException
  {
    release();
    this.__tx = other.__tx;
    this.__onn = other.__onn;
  }

  /**
   * The struct reference is shared, not copied, so later attribute setters on either object change
   * both.
   */
  protected void setValueFrom(XsPrivilege other)  { _struct = other._struct; }
  
  /**
   * A null Datum yields null, after releasing o if one was given. Otherwise the STRUCT's
   * attributes fill a new struct using the types and factories above.
   */
  protected ORAData create(XsPrivilege o, Datum d, int sqlType)
    throws SQLException
  {
    if (d == null) {
      if (o != null) o.release();      
      return null;
    }

    // With no target object, one is made through the no-argument constructor, so its __tx is
    // whatever default context exists at that moment.
    if (o == null) o = new XsPrivilege();
    o._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    // Because __onn is set, getConnection on the returned object yields the connection the STRUCT
    // came from.
    o.__onn = ((STRUCT) d).getJavaSqlConnection();
    return o;
  }

  /* accessor methods */
  public String getName() throws SQLException
  { return (String) _struct.getAttribute(0); }

  /**
   * Index 0 is the name; indexes 1 and 2 below are the implied list and the description, in
   * _sqlType order.
   */
  public void setName(String name) throws SQLException
  { _struct.setAttribute(0, name); }

  /**
   * The cast holds because _factory[1] makes this attribute an XsNameList when read from a STRUCT.
   */
  public XsNameList getImpliedPrivList() throws SQLException
  { return (XsNameList) _struct.getAttribute(1); }

  public void setImpliedPrivList(XsNameList impliedPrivList)
    throws SQLException
  { _struct.setAttribute(1, impliedPrivList); }

  public String getDescription() throws SQLException
  { return (String) _struct.getAttribute(2); }

  public void setDescription(String description) throws SQLException
  { _struct.setAttribute(2, description); }

  /* member methods */
  public  String getDescriptionS()
    throws java.sql.SQLException  {
    
    // Bound below as the object whose member function runs in the database.
    XsPrivilege privilege = this;
    String                             result;
    

    // The first attempt runs inside $trans$1. On SQLException the catch below may repeat the same
    // block once on a new connection.
    try {
    
      $trans$1:
      {
        // Raises through the SQLJ runtime when getConnectionContext returns null, which happens
        // only when no connection is found and no default context is installed.
        sqlj.runtime.ref.DefaultContext ctx$ = getConnectionContext();
        if (ctx$ == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        // A missing execution context also raises instead of returning null.
        sqlj.runtime.ExecutionContext.OracleContext execCtx$ = (ctx$.getExecutionContext() == null) ?
          sqlj.runtime.ExecutionContext.raiseNullExecCtx() : ctx$.getExecutionContext().getOracleContext();
        try {
          // Bind 1 receives the function result, and bind 2 is the object whose GET_DESCRIPTION
          // member function runs.
          OracleCallableStatement stmt = execCtx$.prepareOracleCall(ctx$, "0oracle.olap.awm.util.XsPrivilege","BEGIN\n       :1   :=  :2  .GET_DESCRIPTION();\n      END;");
          // The OUT parameter is registered only when the execution context reports the statement
          // as newly prepared.
          if (execCtx$.isNew())
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
    
          // set IN and INOUT parameters
          if (privilege == null) {
            stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$PRIVILEGE");
    
          } else {
            // The object is bound through ORAData, so the driver converts it with toDatum on the
            // statement's connection.
            stmt.setORAData(2, privilege);
          }
    
          // execute statement
          execCtx$.oracleExecuteUpdate();
    
          // retrieve value of OUT and INOUT parameters
          result = stmt.getString(1);
    
          // Leaves the labeled block once the result is read; the finally below still runs.
          break $trans$1;
          
        } finally {
          
          // Runs on success and failure alike, so the statement is closed before any retry starts.
          execCtx$.oracleClose();
        }
      }
    } catch (java.sql.SQLException ex$$) {
      try {
        // Any SQLException from here on lands in the inner catch, which rethrows the first error,
        // not the new one.
        getConnectionContext().getExecutionContext().close();
        
        // Resets the cached connection and context only when a DataSource is set, so the next
        // getConnectionContext wraps a fresh connection.
        closeConnection();
        // With no DataSource there is no source for a new connection. The first error is thrown,
        // caught by the inner catch, and rethrown unchanged.
        if (__dataSource == null) throw ex$$;
        $trans$2:
        {
          sqlj.runtime.ref.DefaultContext ctx$ = getConnectionContext();
          if (ctx$ == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          sqlj.runtime.ExecutionContext.OracleContext execCtx$ = (ctx$.getExecutionContext() == null) ?
            sqlj.runtime.ExecutionContext.raiseNullExecCtx() : ctx$.getExecutionContext().getOracleContext();
          try {
            // The same PL/SQL block as the first attempt, prepared anew on the fresh context.
            OracleCallableStatement stmt = execCtx$.prepareOracleCall(ctx$, "1oracle.olap.awm.util.XsPrivilege","BEGIN\n       :1   :=  :2  .GET_DESCRIPTION();\n      END;");
            if (execCtx$.isNew())
              stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      
            // set IN and INOUT parameters
            if (privilege == null) {
              stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$PRIVILEGE");
      
            } else {
              stmt.setORAData(2, privilege);
            }
      
            // execute statement
            execCtx$.oracleExecuteUpdate();
      
            // retrieve value of OUT and INOUT parameters
            result = stmt.getString(1);
      
            break $trans$2;
            
          } finally {
            
            execCtx$.oracleClose();
          }
        }
      } catch (java.sql.SQLException ex$$$) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (java.sql.SQLException ex$$$$) {}
        // The caller always sees the first failure; the error from the retry is dropped.
        throw ex$$;
      }
    }
    
    
    // result is definitely assigned here, because each path either reads it or throws.
    return result;

  }

  /**
   * Runs the GET_IMPLIED_PRIVILEGES member function in the database, unlike getImpliedPrivList,
   * which reads the local struct.
   */
  public  XsNameList getImpliedPrivileges()
    throws java.sql.SQLException  {
    
    XsPrivilege privilege = this;
    XsNameList                         result;
    

    try {
    
      $trans$1:
      {
        sqlj.runtime.ref.DefaultContext ctx$ = getConnectionContext();
        if (ctx$ == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        sqlj.runtime.ExecutionContext.OracleContext execCtx$ = (ctx$.getExecutionContext() == null) ?
          sqlj.runtime.ExecutionContext.raiseNullExecCtx() : ctx$.getExecutionContext().getOracleContext();
        try {
          // The result is registered as an ARRAY of SYS.XS$NAME_LIST and read back through
          // XsNameList's factory, hence the cast below.
          OracleCallableStatement stmt = execCtx$.prepareOracleCall(ctx$, "2oracle.olap.awm.util.XsPrivilege","BEGIN\n       :1   :=  :2  .GET_IMPLIED_PRIVILEGES();\n      END;");
          if (execCtx$.isNew())
            stmt.registerOutParameter(1, java.sql.Types.ARRAY, "SYS.XS$NAME_LIST");
    
          // set IN and INOUT parameters
          if (privilege == null) {
            stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$PRIVILEGE");
    
          } else {
            stmt.setORAData(2, privilege);
          }
    
          // execute statement
          execCtx$.oracleExecuteUpdate();
    
          // retrieve value of OUT and INOUT parameters
          result = (XsNameList) stmt.getORAData(1, XsNameList.getORADataFactory());
    
          break $trans$1;
          
        } finally {
          
          execCtx$.oracleClose();
        }
      }
    } catch (java.sql.SQLException ex$$) {
      try {
        getConnectionContext().getExecutionContext().close();
        
        closeConnection();
        // Same retry rule as getDescriptionS: one retry, only when a DataSource is set, and the
        // first error is the one reported.
        if (__dataSource == null) throw ex$$;
        $trans$2:
        {
          sqlj.runtime.ref.DefaultContext ctx$ = getConnectionContext();
          if (ctx$ == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          sqlj.runtime.ExecutionContext.OracleContext execCtx$ = (ctx$.getExecutionContext() == null) ?
            sqlj.runtime.ExecutionContext.raiseNullExecCtx() : ctx$.getExecutionContext().getOracleContext();
          try {
            OracleCallableStatement stmt = execCtx$.prepareOracleCall(ctx$, "3oracle.olap.awm.util.XsPrivilege","BEGIN\n       :1   :=  :2  .GET_IMPLIED_PRIVILEGES();\n      END;");
            if (execCtx$.isNew())
              stmt.registerOutParameter(1, java.sql.Types.ARRAY, "SYS.XS$NAME_LIST");
      
            // set IN and INOUT parameters
            if (privilege == null) {
              stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$PRIVILEGE");
      
            } else {
              stmt.setORAData(2, privilege);
            }
      
            // execute statement
            execCtx$.oracleExecuteUpdate();
      
            // retrieve value of OUT and INOUT parameters
            result = (XsNameList) stmt.getORAData(1, XsNameList.getORADataFactory());
      
            break $trans$2;
            
          } finally {
            
            execCtx$.oracleClose();
          }
        }
      } catch (java.sql.SQLException ex$$$) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (java.sql.SQLException ex$$$$) {}
        // A failure in the retry still surfaces as the first exception.
        throw ex$$;
      }
    }
    
    
    return result;

  }

  /**
   * Reads the name through the GET_NAME member function in the database, so unlike getName it
   * needs a usable connection.
   */
  public  String getNameS()
    throws java.sql.SQLException  {
    
    XsPrivilege privilege = this;
    String                             result;
    

    try {
    
      $trans$1:
      {
        sqlj.runtime.ref.DefaultContext ctx$ = getConnectionContext();
        if (ctx$ == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        sqlj.runtime.ExecutionContext.OracleContext execCtx$ = (ctx$.getExecutionContext() == null) ?
          sqlj.runtime.ExecutionContext.raiseNullExecCtx() : ctx$.getExecutionContext().getOracleContext();
        try {
          // Bind 1 receives the VARCHAR result and bind 2 is this object.
          OracleCallableStatement stmt = execCtx$.prepareOracleCall(ctx$, "4oracle.olap.awm.util.XsPrivilege","BEGIN\n       :1   :=  :2  .GET_NAME();\n      END;");
          if (execCtx$.isNew())
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
    
          // set IN and INOUT parameters
          if (privilege == null) {
            stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$PRIVILEGE");
    
          } else {
            stmt.setORAData(2, privilege);
          }
    
          // execute statement
          execCtx$.oracleExecuteUpdate();
    
          // retrieve value of OUT and INOUT parameters
          result = stmt.getString(1);
    
          break $trans$1;
          
        } finally {
          
          execCtx$.oracleClose();
        }
      }
    } catch (java.sql.SQLException ex$$) {
      try {
        getConnectionContext().getExecutionContext().close();
        
        closeConnection();
        // Without a DataSource the first error goes straight back to the caller.
        if (__dataSource == null) throw ex$$;
        $trans$2:
        {
          sqlj.runtime.ref.DefaultContext ctx$ = getConnectionContext();
          if (ctx$ == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          sqlj.runtime.ExecutionContext.OracleContext execCtx$ = (ctx$.getExecutionContext() == null) ?
            sqlj.runtime.ExecutionContext.raiseNullExecCtx() : ctx$.getExecutionContext().getOracleContext();
          try {
            OracleCallableStatement stmt = execCtx$.prepareOracleCall(ctx$, "5oracle.olap.awm.util.XsPrivilege","BEGIN\n       :1   :=  :2  .GET_NAME();\n      END;");
            if (execCtx$.isNew())
              stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
      
            // set IN and INOUT parameters
            if (privilege == null) {
              stmt.setNull(2, java.sql.Types.STRUCT, "SYS.XS$PRIVILEGE");
      
            } else {
              stmt.setORAData(2, privilege);
            }
      
            // execute statement
            execCtx$.oracleExecuteUpdate();
      
            // retrieve value of OUT and INOUT parameters
            result = stmt.getString(1);
      
            break $trans$2;
            
          } finally {
            
            execCtx$.oracleClose();
          }
        }
      } catch (java.sql.SQLException ex$$$) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (java.sql.SQLException ex$$$$) {}
        throw ex$$;
      }
    }
    
    
    return result;

  }

  /**
   * Calls SET_DESCRIPTION on a database copy of this object and returns a new Java object built by
   * the shared factory from the changed value. This object's struct is left as it was.
   */
  public  XsPrivilege setDescriptionXS(String description)
    throws java.sql.SQLException  {
    
    // Starts as this so it can be bound as the input side of parameter 1 before being replaced by
    // the returned object.
    XsPrivilege                         result = this;
    

    try {
    
      $trans$1:
      {
        sqlj.runtime.ref.DefaultContext ctx$ = getConnectionContext();
        if (ctx$ == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        sqlj.runtime.ExecutionContext.OracleContext execCtx$ = (ctx$.getExecutionContext() == null) ?
          sqlj.runtime.ExecutionContext.raiseNullExecCtx() : ctx$.getExecutionContext().getOracleContext();
        try {
          // Bind 1 is both input and output because the procedure changes its object argument in
          // place; bind 2 is passed by name as DESCRIPTION.
          OracleCallableStatement stmt = execCtx$.prepareOracleCall(ctx$, "6oracle.olap.awm.util.XsPrivilege","BEGIN\n       :1  .SET_DESCRIPTION(\n      DESCRIPTION =>  :2  );\n      END;");
          if (execCtx$.isNew())
            stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$PRIVILEGE");
    
          // set IN and INOUT parameters
          if (result == null) {
            stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$PRIVILEGE");
    
          } else {
            stmt.setORAData(1, result);
          }
          stmt.setString(2, description);
    
          // execute statement
          execCtx$.oracleExecuteUpdate();
    
          // retrieve value of OUT and INOUT parameters
          result = (XsPrivilege) stmt.getORAData(1, getORADataFactory());
    
        } finally {
          
          execCtx$.oracleClose();
        }
      }
    } catch (java.sql.SQLException ex$$) {
      try {
        getConnectionContext().getExecutionContext().close();
        
        closeConnection();
        // One retry only, and only with a DataSource; otherwise the first error is rethrown.
        if (__dataSource == null) throw ex$$;
        $trans$2:
        {
          // The retry binds this object again, not anything from the failed first attempt.
          XsPrivilege obj$ = this;
          sqlj.runtime.ref.DefaultContext ctx$ = getConnectionContext();
          if (ctx$ == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          sqlj.runtime.ExecutionContext.OracleContext execCtx$ = (ctx$.getExecutionContext() == null) ?
            sqlj.runtime.ExecutionContext.raiseNullExecCtx() : ctx$.getExecutionContext().getOracleContext();
          try {
            OracleCallableStatement stmt = execCtx$.prepareOracleCall(ctx$, "7oracle.olap.awm.util.XsPrivilege","BEGIN\n       :1  .SET_DESCRIPTION(\n      DESCRIPTION =>  :2  );\n      END;");
            if (execCtx$.isNew())
              stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$PRIVILEGE");
      
            // set IN and INOUT parameters
            if (obj$ == null) {
              stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$PRIVILEGE");
      
            } else {
              stmt.setORAData(1, obj$);
            }
            stmt.setString(2, description);
      
            // execute statement
            execCtx$.oracleExecuteUpdate();
      
            // retrieve value of OUT and INOUT parameters
            result = (XsPrivilege) stmt.getORAData(1, getORADataFactory());
      
          } finally {
            
            execCtx$.oracleClose();
          }
        }
      } catch (java.sql.SQLException ex$$$) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (java.sql.SQLException ex$$$$) {}
        // The first failure is reported even when the retry also fails.
        throw ex$$;
      }
    }
    
    
    return result;

  }

  /**
   * Works like setDescriptionXS but calls SET_IMPLIED_PRIVILEGES with the list passed by position,
   * returning a new object and leaving this one as it was.
   */
  public  XsPrivilege setImpliedPrivileges(XsNameList impliedPrivList)
    throws java.sql.SQLException  {
    
    XsPrivilege                         result = this;
    

    try {
    
      $trans$1:
      {
        sqlj.runtime.ref.DefaultContext ctx$ = getConnectionContext();
        if (ctx$ == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        sqlj.runtime.ExecutionContext.OracleContext execCtx$ = (ctx$.getExecutionContext() == null) ?
          sqlj.runtime.ExecutionContext.raiseNullExecCtx() : ctx$.getExecutionContext().getOracleContext();
        try {
          OracleCallableStatement stmt = execCtx$.prepareOracleCall(ctx$, "8oracle.olap.awm.util.XsPrivilege","BEGIN\n       :1  .SET_IMPLIED_PRIVILEGES(\n       :2  );\n      END;");
          if (execCtx$.isNew())
            stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$PRIVILEGE");
    
          // set IN and INOUT parameters
          if (result == null) {
            stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$PRIVILEGE");
    
          } else {
            stmt.setORAData(1, result);
          }
          // A null list is bound as a typed null of SYS.XS$NAME_LIST, so the type of the parameter
          // is still known to the database.
          if (impliedPrivList == null) {
            stmt.setNull(2, java.sql.Types.ARRAY, "SYS.XS$NAME_LIST");
    
          } else {
            stmt.setORAData(2, impliedPrivList);
          }
    
          // execute statement
          execCtx$.oracleExecuteUpdate();
    
          // retrieve value of OUT and INOUT parameters
          result = (XsPrivilege) stmt.getORAData(1, getORADataFactory());
    
        } finally {
          
          execCtx$.oracleClose();
        }
      }
    } catch (java.sql.SQLException ex$$) {
      try {
        getConnectionContext().getExecutionContext().close();
        
        closeConnection();
        // Without a DataSource there is no retry and the first error is rethrown.
        if (__dataSource == null) throw ex$$;
        $trans$2:
        {
          // The retry binds this object again as the input side of parameter 1.
          XsPrivilege obj$ = this;
          sqlj.runtime.ref.DefaultContext ctx$ = getConnectionContext();
          if (ctx$ == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          sqlj.runtime.ExecutionContext.OracleContext execCtx$ = (ctx$.getExecutionContext() == null) ?
            sqlj.runtime.ExecutionContext.raiseNullExecCtx() : ctx$.getExecutionContext().getOracleContext();
          try {
            OracleCallableStatement stmt = execCtx$.prepareOracleCall(ctx$, "9oracle.olap.awm.util.XsPrivilege","BEGIN\n       :1  .SET_IMPLIED_PRIVILEGES(\n       :2  );\n      END;");
            if (execCtx$.isNew())
              stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$PRIVILEGE");
      
            // set IN and INOUT parameters
            if (obj$ == null) {
              stmt.setNull(1, java.sql.Types.STRUCT, "SYS.XS$PRIVILEGE");
      
            } else {
              stmt.setORAData(1, obj$);
            }
            if (impliedPrivList == null) {
              stmt.setNull(2, java.sql.Types.ARRAY, "SYS.XS$NAME_LIST");
      
            } else {
              stmt.setORAData(2, impliedPrivList);
            }
      
            // execute statement
            execCtx$.oracleExecuteUpdate();
      
            // retrieve value of OUT and INOUT parameters
            result = (XsPrivilege) stmt.getORAData(1, getORADataFactory());
      
          } finally {
            
            execCtx$.oracleClose();
          }
        }
      } catch (java.sql.SQLException ex$$$) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (java.sql.SQLException ex$$$$) {}
        // The caller sees the first failure, not the error from the retry.
        throw ex$$;
      }
    }
    
    
    return result;

  }

  /* builds a new SYS.XS$PRIVILEGE through its SQL constructor; privilege[0] receives this object */
  public  XsPrivilege xsPrivilege(String name, XsNameList impliedPrivList, String description, XsPrivilege[] privilege)
    throws java.sql.SQLException  {
    
    // Starts as null, unlike the setters, because no object is bound as input; the SQL constructor
    // builds the value from the three arguments alone.
    XsPrivilege                         result = null;
    

    try {
    
      $trans$1:
      {
        sqlj.runtime.ref.DefaultContext ctx$ = null;
        ctx$ = getConnectionContext();
        if (ctx$ == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
        sqlj.runtime.ExecutionContext.OracleContext execCtx$ = (ctx$.getExecutionContext() == null) ?
          sqlj.runtime.ExecutionContext.raiseNullExecCtx() : ctx$.getExecutionContext().getOracleContext();
        try {
          // Bind 1 receives the constructed value; binds 2 to 4 are the name, implied list and
          // description, in the constructor's argument order.
          OracleCallableStatement stmt = execCtx$.prepareOracleCall(ctx$, "10oracle.olap.awm.util.XsPrivilege","BEGIN\n       :1   := XS$PRIVILEGE(\n       :2  ,\n       :3  ,\n       :4  );\n      END;");
          if (execCtx$.isNew())
            stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$PRIVILEGE");
    
          // set IN and INOUT parameters
          stmt.setString(2, name);
          // A null list becomes a typed SQL null of SYS.XS$NAME_LIST; null strings go to setString
          // as they are.
          if (impliedPrivList == null) {
            stmt.setNull(3, java.sql.Types.ARRAY, "SYS.XS$NAME_LIST");
    
          } else {
            stmt.setORAData(3, impliedPrivList);
          }
          stmt.setString(4, description);
    
          // execute statement
          execCtx$.oracleExecuteUpdate();
    
          // retrieve value of OUT and INOUT parameters
          result = (XsPrivilege) stmt.getORAData(1, getORADataFactory());
    
        } finally {
          
          execCtx$.oracleClose();
        }
      }
      // Reached only after the first attempt succeeds. A null or empty privilege array fails here
      // with a runtime exception that the SQLException handler does not catch, after the database
      // call has already run.
      privilege[0] = this;
    } catch (java.sql.SQLException ex$$) {
      try {
        getConnectionContext().getExecutionContext().close();
        
        closeConnection();
        // Retries only when a DataSource is set, on the fresh connection that closeConnection
        // leaves the way open for.
        if (__dataSource == null) throw ex$$;
        $trans$2:
        {
          sqlj.runtime.ref.DefaultContext ctx$ = null;
          ctx$ = getConnectionContext();
          if (ctx$ == null) sqlj.runtime.error.RuntimeRefErrors.raise_NULL_CONN_CTX();
          sqlj.runtime.ExecutionContext.OracleContext execCtx$ = (ctx$.getExecutionContext() == null) ?
            sqlj.runtime.ExecutionContext.raiseNullExecCtx() : ctx$.getExecutionContext().getOracleContext();
          try {
            OracleCallableStatement stmt = execCtx$.prepareOracleCall(ctx$, "11oracle.olap.awm.util.XsPrivilege","BEGIN\n       :1   := XS$PRIVILEGE(\n       :2  ,\n       :3  ,\n       :4  );\n      END;");
            if (execCtx$.isNew())
              stmt.registerOutParameter(1, java.sql.Types.STRUCT, "SYS.XS$PRIVILEGE");
      
            // set IN and INOUT parameters
            stmt.setString(2, name);
            if (impliedPrivList == null) {
              stmt.setNull(3, java.sql.Types.ARRAY, "SYS.XS$NAME_LIST");
      
            } else {
              stmt.setORAData(3, impliedPrivList);
            }
            stmt.setString(4, description);
      
            // execute statement
            execCtx$.oracleExecuteUpdate();
      
            // retrieve value of OUT and INOUT parameters
            result = (XsPrivilege) stmt.getORAData(1, getORADataFactory());
      
          } finally {
            
            execCtx$.oracleClose();
          }
        }
        // Same assignment after a successful retry, with the same requirement on the array.
        privilege[0] = this;
      } catch (java.sql.SQLException ex$$$) {
        try {
          getConnectionContext().getExecutionContext().close();
        } catch (java.sql.SQLException ex$$$$) {}
        // Both a retry failure and the rethrow for a missing DataSource end here, reporting the
        // first error.
        throw ex$$;
      }
    }
    
    
    // The returned object comes from the shared factory, so its __onn is the connection of the
    // STRUCT it was built from.
    return result;

  }

}//XsPrivilege
