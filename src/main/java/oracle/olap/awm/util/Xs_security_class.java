/*
 * Wraps the SYS.XS_SECURITY_CLASS PL/SQL package so Java callers can create and delete security
 * classes and change their parents, privileges, implied privileges and description. Each operation
 * method gets a SQLJ connection context from getConnectionContext, prepares an anonymous BEGIN ...
 * END block, binds its arguments by position and runs the block as an update. Three fields hold
 * the shared connection state: a data source, a JDBC connection and a DefaultContext. The
 * constructor or setter that was last used decides which of them is consulted first. When a call
 * fails and a data source is held, the method closes its connections, opens fresh ones from the
 * data source and runs the same block once more, and rethrows the first error if that also fails.
 */
package oracle.olap.awm.util;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import javax.sql.DataSource;

import oracle.jdbc.OraclePreparedStatement;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.ref.DefaultContext;

public class Xs_security_class
{
	/**
	 * Connection opened from the data source or passed to the Connection constructor.
	 * getConnection returns it first when it is set, and closeConnection and release clear it.
	 */
	protected Connection __onn					= null;
	/**
	 * Data source from which getConnection opens a connection on demand. Holding one is what lets
	 * the SQL methods reconnect and retry after a failure, and it is the only state in which
	 * closeConnection closes anything.
	 */
	protected DataSource __dataSource			= null;
	
	/**
	 * Clears any connection, context and earlier data source through release before storing the
	 * new one, so the next SQL call opens a connection from v.
	 */
	public  void setDataSource(DataSource v)  throws SQLException 		
	{ 
		release();
	    __dataSource = v;
	}
	
	/**
	 * Looks up a data source by JNDI name and installs it through setDataSource. The name is
	 * prefixed with java:comp/env/, so a location of jdbc/x is looked up as java:comp/env/jdbc/x.
	 */
	public void setDataSourceLocation(String location) throws SQLException {
		try {
			// InitialContext is found and called through reflection, so its class is loaded only
			// when this method runs. A missing class or a failed lookup ends in the catch below.
			Class clazz = Class.forName("javax.naming.InitialContext");
			Object context = clazz.newInstance();
			Method lookup = clazz.getMethod("lookup", new Class[] {String.class});
			// The cast throws ClassCastException if the bound object is not a DataSource, and the
			// catch below also turns that into an SQLException.
			DataSource dataSource = (DataSource) lookup.invoke(context, new Object[] {"java:comp/env/" + location}); 
			setDataSource(dataSource);
		}
		catch (Exception e) {
			// Every failure becomes an SQLException that carries the location and only the message
			// of the caught exception; the caught exception is not attached as its cause.
			throw new SQLException("Error initializing DataSource at " + location + ": " + e.getMessage());
		}	
	}
	
	/**
	 * Returns the JDBC connection to use. It prefers, in turn, the stored connection, the
	 * connection behind the stored context, and a new one from the data source, and it returns
	 * null when none of the three is set.
	 */
	public Connection getConnection() throws SQLException
	{
		if (__onn != null) return __onn;
		// A connection taken from the context is returned without being stored in __onn, so __onn
		// stays null when only a context is held.
		if (__tx != null) 
			return __tx.getConnection(); 
		// Only this branch opens a new connection. It caches the connection so later calls reuse
		// it until release or closeConnection clears the field.
		if (__dataSource != null) 
			__onn = __dataSource.getConnection();
		return __onn;
	}
	
	/**
	 * Forgets all three connection sources so that a setter can install a new one.
	 */
	public void release() throws SQLException
	{
		// The context is closed with close(false), which leaves the underlying JDBC connection
		// open, and only when a connection is held as well. A context that was set on its own is
		// simply dropped without being closed.
		if (__tx != null && __onn != null)
			__tx.close(false);
		__onn = null;
		__tx = null;
		__dataSource = null;
	}
	
	/**
	 * Closes and forgets the connection and context, but only when a data source is held, because
	 * only then can the next getConnectionContext open replacements. The data source itself is
	 * kept, and close errors are swallowed so the retry path in each SQL method can go on.
	 */
	public void closeConnection() {
		if (__dataSource != null) {
			if (__onn != null)
				try { __onn.close(); } catch (SQLException e) { }
			if (__tx != null)
				try { __tx.close(); } catch (SQLException e) { }
			__onn = null;
			__tx = null;
		}
	}


  /**
   * SQLJ connection context on which every statement runs. It is set by a constructor or by
   * setConnectionContext, or built lazily by getConnectionContext.
   */
  protected DefaultContext __tx = null;

  /**
   * Calls release first, which also clears any data source. After that, statements run only on
   * __context, and a failed call is rethrown without a retry.
   */
  public void setConnectionContext(DefaultContext __context )  throws SQLException 		
	{ 
		release();
	    __tx = __context; 
	}

  /**
   * Returns the stored context, or builds one lazily and stores it so later calls reuse it.
   */
  public DefaultContext getConnectionContext()  throws SQLException 		
  { 
    if (__tx == null)
    	__tx = (getConnection() == null) ? DefaultContext.getDefaultContext() :  new DefaultContext(getConnection());
  	return __tx; 
  	
  }
  
  
   // ----------------- Constructors -----------------------

   public Xs_security_class() throws SQLException
   {
      super();
      // Starts from the static SQLJ default context, which may be null. With no data source held,
      // a failed call is rethrown without a retry.
      __tx = DefaultContext.getDefaultContext();
   }

   public Xs_security_class(DefaultContext context) throws SQLException
   {
      super();
      // Uses the caller's context as given. A null context makes getConnectionContext fall back to
      // the static default context.
      __tx = context;
   }

   public Xs_security_class(Connection conn) throws SQLException
   {
      super();
      // Keeps both the connection and a context that wraps it. With both set, a later release
      // closes the context with close(false) and leaves conn open.
      __onn = conn;
      __tx = new DefaultContext(conn);
   }

   public Xs_security_class(DataSource ds) throws SQLException
   {
      super();
      // Only the data source is stored, and the first SQL call opens the connection through
      // getConnectionContext. Because a data source is held, failed calls reconnect and retry.
      __dataSource = ds;
   }
  
   /**
    * Calls ADD_PARENTS with the class name and a list of parent names. The body follows the
    * pattern shared by every SQL method here: get the context and its Oracle execution context,
    * prepare, bind, execute, and close the statement in a finally block. The catch below then
    * reconnects and runs the same block one more time.
    */
   public void addParents(String name, XsNameList parentNames) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	// This may open a connection from the data source on the first call. The result is
            	// null only when no connection, context or data source is set and the static
            	// default context is null as well.
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		// Raises the SQLJ runtime's null-connection-context error rather than going on
              		// with a null context.
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              // The Oracle-specific view of the execution context provides prepareOracleStatement
              // and oracleExecuteUpdate. When the context has no execution context,
              // raiseNullExecCtx raises the runtime error; its return type lets it stand in the
              // conditional.
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               // Each call site passes its own key string. First attempts use even numbers, from 0
               // here up to 34, and each retry uses the next odd number. Placeholders :1 and :2
               // match the setter indices below.
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "0oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.ADD_PARENTS(\n     "+"  :1  ,\n"+
                                     "     "+"  :2  ) \n"+
              "; END;");
               __sJT_st.setString(1, name);
               if (parentNames == null) {
                  // A null list is bound as an SQL NULL typed as the array SYS.XS$NAME_LIST, so
                  // the null carries the same collection type as the non-null branch.
                  __sJT_st.setNull(2, Types.ARRAY, "SYS.XS$NAME_LIST");
               } 
               else {
                  // A non-null XsNameList is bound through setORAData, which hands the driver its
                  // database representation.
                  __sJT_st.setORAData(2, parentNames);
               } 
              // The block returns no rows, so it is run as an update.
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    // Runs whether or not execution succeeded, so the statement is released before
                    // any exception reaches the catch below.
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    // on failure, reconnect through the data source and retry once
    try {
      // Closes the execution context of the context that just failed, before the connection is
      // dropped. If this close throws, control goes straight to the inner catch and no retry
      // happens.
      getConnectionContext().getExecutionContext().close();
      
      // When a data source is held, this closes and clears the connection and context so the next
      // getConnectionContext opens fresh ones. Otherwise it does nothing.
      closeConnection();    

      // Without a data source there is nothing to reconnect to, so the first failure is rethrown.
      // That throw is caught by the inner catch below, which closes the execution context again
      // and then rethrows the same e.
      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	// After closeConnection both __tx and __onn are null, so this call opens a new connection
      	// from the data source and wraps it in a new context.
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         // The retry prepares the same block under the next key and binds the same arguments. Any
         // SQLException from the first attempt leads here, including one raised inside the
         // procedure, not only a lost connection.
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "1oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.ADD_PARENTS(\n     "+"  :1  ,\n"+
                               "     "+"  :2  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
         if (parentNames == null) {
            __sJT_st.setNull(2, Types.ARRAY, "SYS.XS$NAME_LIST");
         } 
         else {
            __sJT_st.setORAData(2, parentNames);
         } 
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      // A close error here is swallowed so that it cannot replace the exception being rethrown.
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      // The first attempt's exception e is rethrown and the retry's exception e1 is dropped, so
      // callers always see the original error.
      throw e; 
    }       
  } 
   
   } // end of method addParents(String,XsNameList)

   /**
    * Single-parent form of ADD_PARENTS. The parent name is bound at :2 as a plain string, so there
    * is no typed-null branch and a null parentName goes to setString unchanged.
    */
   public void addParents(String name, String parentName) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               // Uses key 2 here and key 3 in the retry. The SQL text matches the list overload;
               // only the Java binding of :2 differs, a string here and an array there.
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "2oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.ADD_PARENTS(\n     "+"  :1  ,\n"+
                                     "     "+"  :2  ) \n"+
              "; END;");
               __sJT_st.setString(1, name);
               __sJT_st.setString(2, parentName);
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    try {
      getConnectionContext().getExecutionContext().close();
      
      closeConnection();    

      // As in the list overload, a failure is final when no data source is held; the throw falls
      // into the inner catch and reaches the caller as e.
      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "3oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.ADD_PARENTS(\n     "+"  :1  ,\n"+
                               "     "+"  :2  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
         __sJT_st.setString(2, parentName);
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      // Even when the retry fails with a different error, the caller receives the first attempt's
      // exception.
      throw e; 
    }       
  } 
   
   } // end of method addParents(String,String)

   /**
    * Calls ADD_PRIVILEGES with the class name and a privilege list. Unlike the name-list methods,
    * the null case here is typed as SYS.XS$PRIVILEGE_LIST.
    */
   public void addPrivileges(String name, XsPrivilegeList privileges) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "4oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.ADD_PRIVILEGES(\n     "+"  :1  ,\n"+
                                     "     "+"  :2  ) \n"+
              "; END;");
               __sJT_st.setString(1, name);
               if (privileges == null) {
                  // The type name given to setNull matches the collection this parameter takes, so
                  // it differs from the SYS.XS$NAME_LIST used by the parent and name-list methods.
                  __sJT_st.setNull(2, Types.ARRAY, "SYS.XS$PRIVILEGE_LIST");
               } 
               else {
                  // XsPrivilegeList is bound through setORAData in the same way as XsNameList
                  // elsewhere.
                  __sJT_st.setORAData(2, privileges);
               } 
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    try {
      getConnectionContext().getExecutionContext().close();
      
      // If the first attempt failed on a lost connection, this discards that connection so the
      // retry below runs on one taken fresh from the data source.
      closeConnection();    

      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         // Key 5 pairs with key 4 of the first attempt. The bindings repeat those above exactly,
         // so a change to one attempt must be copied to the other.
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "5oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.ADD_PRIVILEGES(\n     "+"  :1  ,\n"+
                               "     "+"  :2  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
         if (privileges == null) {
            __sJT_st.setNull(2, Types.ARRAY, "SYS.XS$PRIVILEGE_LIST");
         } 
         else {
            __sJT_st.setORAData(2, privileges);
         } 
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      throw e; 
    }       
  } 
   
   } // end of method addPrivileges(String,XsPrivilegeList)

   /**
    * Calls REMOVE_IMPLIED_PRIVILEGES with the class name and one privilege name, both bound as
    * strings; null strings go to setString unchanged.
    */
   public void removeImpliedPrivileges(String name, String privilege) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               // Keys 6 and 7 belong to this two-argument form, which is separate from the
               // three-argument forms further down that reuse the same procedure name.
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "6oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_IMPLIED_PRIVILEGES(\n     "+"  :1  ,\n"+
                                     "     "+"  :2  ) \n"+
              "; END;");
               __sJT_st.setString(1, name);
               __sJT_st.setString(2, privilege);
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    try {
      getConnectionContext().getExecutionContext().close();
      
      closeConnection();    

      // Once setConnectionContext or the Connection constructor has been used, __dataSource is
      // null here, so the first failure is passed straight back.
      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "7oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_IMPLIED_PRIVILEGES(\n     "+"  :1  ,\n"+
                               "     "+"  :2  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
         __sJT_st.setString(2, privilege);
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      // The retry's own failure is discarded in favour of the first one.
      throw e; 
    }       
  } 
   
   } // end of method removeImpliedPrivileges(String,String)

   /**
    * Calls the four-argument ADD_PRIVILEGES with the class name, a privilege name, a list of names
    * at :3 and a values string at :4. For example, addPrivileges("c", "p", null, "v") binds "c",
    * "p", a NULL of SYS.XS$NAME_LIST, and "v", in that order.
    */
   public void addPrivileges(String name, String privilege, XsNameList names, String values) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               // Placeholders :1 to :4 follow the Java parameters in order. Adding or reordering a
               // parameter means changing the SQL text and the setter indices in both this attempt
               // and the retry.
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "8oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.ADD_PRIVILEGES(\n     "+"  :1  ,\n"+
                                     "     "+"  :2  ,\n"+
                                     "     "+"  :3  ,\n"+
                                     "     "+"  :4  ) \n"+
              "; END;");
               __sJT_st.setString(1, name);
               __sJT_st.setString(2, privilege);
               if (names == null) {
                  __sJT_st.setNull(3, Types.ARRAY, "SYS.XS$NAME_LIST");
               } 
               else {
                  __sJT_st.setORAData(3, names);
               } 
               // values is bound last, after the list, to match placeholder :4.
               __sJT_st.setString(4, values);
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    try {
      getConnectionContext().getExecutionContext().close();
      
      closeConnection();    

      // In data-source mode the method continues to the retry; otherwise the original exception
      // leaves through the inner catch.
      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         // Retry under key 9. The four bindings, including the typed NULL for a missing list,
         // repeat those of the first attempt.
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "9oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.ADD_PRIVILEGES(\n     "+"  :1  ,\n"+
                               "     "+"  :2  ,\n"+
                               "     "+"  :3  ,\n"+
                               "     "+"  :4  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
         __sJT_st.setString(2, privilege);
         if (names == null) {
            __sJT_st.setNull(3, Types.ARRAY, "SYS.XS$NAME_LIST");
         } 
         else {
            __sJT_st.setORAData(3, names);
         } 
         __sJT_st.setString(4, values);
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      throw e; 
    }       
  } 
   
   } // end of method addPrivileges(String,String,XsNameList,String)

   /**
    * Calls REMOVE_IMPLIED_PRIVILEGES with the class name, the privilege, and a list of
    * implied-privilege names at :3.
    */
   public void removeImpliedPrivileges(String name, String privilege, XsNameList names) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "10oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_IMPLIED_PRIVILEGES(\n     "+"  :1  ,\n"+
                                     "     "+"  :2  ,\n"+
                                     "     "+"  :3  ) \n"+
              "; END;");
               __sJT_st.setString(1, name);
               __sJT_st.setString(2, privilege);
               // Only the third argument can become a typed array NULL; the two strings always go
               // through setString.
               if (names == null) {
                  __sJT_st.setNull(3, Types.ARRAY, "SYS.XS$NAME_LIST");
               } 
               else {
                  __sJT_st.setORAData(3, names);
               } 
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    try {
      getConnectionContext().getExecutionContext().close();
      
      // Discards the failed connection and context when a data source is held, so the retry below
      // starts on a fresh connection.
      closeConnection();    

      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         // Key 11 is the retry of key 10 above, with an identical SQL text and identical bindings.
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "11oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_IMPLIED_PRIVILEGES(\n     "+"  :1  ,\n"+
                               "     "+"  :2  ,\n"+
                               "     "+"  :3  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
         __sJT_st.setString(2, privilege);
         if (names == null) {
            __sJT_st.setNull(3, Types.ARRAY, "SYS.XS$NAME_LIST");
         } 
         else {
            __sJT_st.setORAData(3, names);
         } 
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      throw e; 
    }       
  } 
   
   } // end of method removeImpliedPrivileges(String,String,XsNameList)

   /**
    * Calls REMOVE_PRIVILEGES with a class name and a list of privilege names. The list is bound as
    * SYS.XS$NAME_LIST, not as the privilege-list type that addPrivileges uses.
    */
   public void removePrivileges(String name, XsNameList names) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "12oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PRIVILEGES(\n     "+"  :1  ,\n"+
                                     "     "+"  :2  ) \n"+
              "; END;");
               __sJT_st.setString(1, name);
               if (names == null) {
                  // A missing list is sent as a NULL of the name-list array type, matching what
                  // setORAData sends when a list is given.
                  __sJT_st.setNull(2, Types.ARRAY, "SYS.XS$NAME_LIST");
               } 
               else {
                  __sJT_st.setORAData(2, names);
               } 
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    try {
      getConnectionContext().getExecutionContext().close();
      
      closeConnection();    

      // With no data source held, the caller gets the first failure after the inner catch has
      // closed the execution context.
      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "13oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PRIVILEGES(\n     "+"  :1  ,\n"+
                               "     "+"  :2  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
         if (names == null) {
            __sJT_st.setNull(2, Types.ARRAY, "SYS.XS$NAME_LIST");
         } 
         else {
            __sJT_st.setORAData(2, names);
         } 
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      // Swallows any close error so it cannot hide e.
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      throw e; 
    }       
  } 
   
   } // end of method removePrivileges(String,XsNameList)

   /**
    * Single-name form of REMOVE_PRIVILEGES. The one privilege name is bound as a string at :2,
    * under keys 14 and 15.
    */
   public void removePrivileges(String name, String privileges) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "14oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PRIVILEGES(\n     "+"  :1  ,\n"+
                                     "     "+"  :2  ) \n"+
              "; END;");
               __sJT_st.setString(1, name);
               // The string overload binds :2 with setString, whereas the XsNameList overload
               // binds the same position as an array.
               __sJT_st.setString(2, privileges);
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    try {
      getConnectionContext().getExecutionContext().close();
      
      closeConnection();    

      // The retry below happens only in data-source mode.
      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "15oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PRIVILEGES(\n     "+"  :1  ,\n"+
                               "     "+"  :2  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
         __sJT_st.setString(2, privileges);
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      throw e; 
    }       
  } 
   
   } // end of method removePrivileges(String,String)

   /**
    * Calls SET_DESCRIPTION with the class name and the new description text, both bound as
    * strings.
    */
   public void setDescription(String name, String descr) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "16oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.SET_DESCRIPTION(\n     "+"  :1  ,\n"+
                                     "     "+"  :2  ) \n"+
              "; END;");
               __sJT_st.setString(1, name);
               // descr is passed to setString as given, so a null description reaches the
               // procedure as an SQL NULL.
               __sJT_st.setString(2, descr);
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    try {
      getConnectionContext().getExecutionContext().close();
      
      // Closes the failed connection and context so the retry can reopen them from the data
      // source.
      closeConnection();    

      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "17oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.SET_DESCRIPTION(\n     "+"  :1  ,\n"+
                               "     "+"  :2  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
         __sJT_st.setString(2, descr);
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      // The first attempt's exception reaches the caller even when the retry fails for another
      // reason.
      throw e; 
    }       
  } 
   
   } // end of method setDescription

   /**
    * Three-string form of REMOVE_IMPLIED_PRIVILEGES. Here :3 is bound from values as a string,
    * whereas the XsNameList overload binds an array at the same position.
    */
   public void removeImpliedPrivileges(String name, String privileges, String values) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "18oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_IMPLIED_PRIVILEGES(\n     "+"  :1  ,\n"+
                                     "     "+"  :2  ,\n"+
                                     "     "+"  :3  ) \n"+
              "; END;");
               __sJT_st.setString(1, name);
               __sJT_st.setString(2, privileges);
               // The third binding is the only difference from the list overload; keys 18 and 19
               // keep this call site apart from it.
               __sJT_st.setString(3, values);
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    try {
      getConnectionContext().getExecutionContext().close();
      
      closeConnection();    

      // Without a data source, no retry is made and e is rethrown through the inner catch.
      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "19oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_IMPLIED_PRIVILEGES(\n     "+"  :1  ,\n"+
                               "     "+"  :2  ,\n"+
                               "     "+"  :3  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
         __sJT_st.setString(2, privileges);
         __sJT_st.setString(3, values);
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      throw e; 
    }       
  } 
   
   } // end of method removeImpliedPrivileges

   /**
    * One-argument REMOVE_PRIVILEGES, where only the class name is bound.
    */
   public void removePrivileges(String name) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               // The SQL text contains only :1, so only index 1 is set, in both this attempt and
               // the retry.
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "20oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PRIVILEGES(\n     "+"  :1  ) \n"+
              "; END;");
               __sJT_st.setString(1, name);
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    try {
      getConnectionContext().getExecutionContext().close();
      
      closeConnection();    

      // As in the other methods, this throw is caught just below and rethrown as the same e after
      // the execution context is closed again.
      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "21oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PRIVILEGES(\n     "+"  :1  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      throw e; 
    }       
  } 
   
   } // end of method removePrivileges

   /**
    * Calls CREATE_SECURITY_CLASS with the name, a privilege list at :2, a parent-name list at :3
    * and a description at :4. The two lists are checked for null separately, so
    * createSecurityClass("c", null, null, "d") binds a NULL of SYS.XS$PRIVILEGE_LIST and a NULL of
    * SYS.XS$NAME_LIST.
    */
   public void createSecurityClass(String name, XsPrivilegeList privileges, XsNameList parents, String description) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "22oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.CREATE_SECURITY_CLASS(\n     "+"  :1  ,\n"+
                                     "     "+"  :2  ,\n"+
                                     "     "+"  :3  ,\n"+
                                     "     "+"  :4  ) \n"+
              "; END;");
               __sJT_st.setString(1, name);
               if (privileges == null) {
                  // The privilege list uses the privilege array type for its NULL.
                  __sJT_st.setNull(2, Types.ARRAY, "SYS.XS$PRIVILEGE_LIST");
               } 
               else {
                  __sJT_st.setORAData(2, privileges);
               } 
               if (parents == null) {
                  // The parent list uses the name array type for its NULL, so the two list
                  // parameters never share a null type.
                  __sJT_st.setNull(3, Types.ARRAY, "SYS.XS$NAME_LIST");
               } 
               else {
                  __sJT_st.setORAData(3, parents);
               } 
               // description is a plain string and may be null.
               __sJT_st.setString(4, description);
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    try {
      getConnectionContext().getExecutionContext().close();
      
      // When a data source is held, the retry that follows runs CREATE_SECURITY_CLASS again on a
      // new connection with the same four arguments.
      closeConnection();    

      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         // Key 23 is the retry of key 22; both list checks are repeated here.
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "23oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.CREATE_SECURITY_CLASS(\n     "+"  :1  ,\n"+
                               "     "+"  :2  ,\n"+
                               "     "+"  :3  ,\n"+
                               "     "+"  :4  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
         if (privileges == null) {
            __sJT_st.setNull(2, Types.ARRAY, "SYS.XS$PRIVILEGE_LIST");
         } 
         else {
            __sJT_st.setORAData(2, privileges);
         } 
         if (parents == null) {
            __sJT_st.setNull(3, Types.ARRAY, "SYS.XS$NAME_LIST");
         } 
         else {
            __sJT_st.setORAData(3, parents);
         } 
         __sJT_st.setString(4, description);
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      throw e; 
    }       
  } 
   
   } // end of method createSecurityClass

   /**
    * Calls REMOVE_PARENTS with the class name and a list of parent names, using keys 24 and 25.
    */
   public void removeParents(String name, XsNameList parentNames) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "24oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PARENTS(\n     "+"  :1  ,\n"+
                                     "     "+"  :2  ) \n"+
              "; END;");
               __sJT_st.setString(1, name);
               // A null list is bound as a typed SYS.XS$NAME_LIST NULL, in the same way as in
               // addParents.
               if (parentNames == null) {
                  __sJT_st.setNull(2, Types.ARRAY, "SYS.XS$NAME_LIST");
               } 
               else {
                  __sJT_st.setORAData(2, parentNames);
               } 
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    try {
      getConnectionContext().getExecutionContext().close();
      
      closeConnection();    

      // Only a held data source allows the retry below.
      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "25oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PARENTS(\n     "+"  :1  ,\n"+
                               "     "+"  :2  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
         if (parentNames == null) {
            __sJT_st.setNull(2, Types.ARRAY, "SYS.XS$NAME_LIST");
         } 
         else {
            __sJT_st.setORAData(2, parentNames);
         } 
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      throw e; 
    }       
  } 
   
   } // end of method removeParents

   /**
    * Single-parent form of REMOVE_PARENTS, with the parent name bound as a string at :2 under keys
    * 26 and 27.
    */
   public void removeParents(String name, String parent) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "26oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PARENTS(\n     "+"  :1  ,\n"+
                                     "     "+"  :2  ) \n"+
              "; END;");
               __sJT_st.setString(1, name);
               // parent goes to setString unchanged.
               __sJT_st.setString(2, parent);
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    try {
      getConnectionContext().getExecutionContext().close();
      
      closeConnection();    

      // In any mode other than data-source mode, the caller gets this first failure.
      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "27oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PARENTS(\n     "+"  :1  ,\n"+
                               "     "+"  :2  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
         __sJT_st.setString(2, parent);
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      throw e; 
    }       
  } 
   
   } // end of method removeParents

   /**
    * One-argument REMOVE_PARENTS: only the class name is bound, at the single placeholder :1.
    */
   public void removeParents(String name) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "28oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PARENTS(\n     "+"  :1  ) \n"+
              "; END;");
               // The block has no second placeholder, so only index 1 is bound.
               __sJT_st.setString(1, name);
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    try {
      getConnectionContext().getExecutionContext().close();
      
      closeConnection();    

      // Without a data source the method ends here, after the inner catch closes the execution
      // context.
      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "29oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PARENTS(\n     "+"  :1  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      throw e; 
    }       
  } 
   
   } // end of method removeParents

   /**
    * Calls DELETE_SECURITY_CLASS with the class name and a force flag bound as an integer at :2.
    */
   public void deleteSecurityClass(String name, Integer force) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "30oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.DELETE_SECURITY_CLASS(\n     "+"  :1  ,\n"+
                                     "     "+"  :2  ) \n"+
              "; END;");
               __sJT_st.setString(1, name);
               // A null Integer is bound as an SQL NULL of type INTEGER. Otherwise the unboxed
               // value is bound, so an Integer of 1 binds 1.
               if (force == null) {
                  __sJT_st.setNull(2, Types.INTEGER);
               } 
               else {
                  __sJT_st.setInt(2, force.intValue());
               } 
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    try {
      getConnectionContext().getExecutionContext().close();
      
      closeConnection();    

      // When a data source is held, the delete is tried once more on a fresh connection, with the
      // same force value.
      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "31oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.DELETE_SECURITY_CLASS(\n     "+"  :1  ,\n"+
                               "     "+"  :2  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
         if (force == null) {
            __sJT_st.setNull(2, Types.INTEGER);
         } 
         else {
            // The retry unboxes force again, the same way as the first attempt.
            __sJT_st.setInt(2, force.intValue());
         } 
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      throw e; 
    }       
  } 
   
   } // end of method deleteSecurityClass

   /**
    * Calls ADD_IMPLIED_PRIVILEGES with the class name, the privilege being extended, and a list of
    * implied privilege names at :3.
    */
   public void addImpliedPrivileges(String name, String forPrivilege, XsNameList impliedPrivileges) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "32oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.ADD_IMPLIED_PRIVILEGES(\n     "+"  :1  ,\n"+
                                     "     "+"  :2  ,\n"+
                                     "     "+"  :3  ) \n"+
              "; END;");
               __sJT_st.setString(1, name);
               __sJT_st.setString(2, forPrivilege);
               // A null list becomes a NULL of SYS.XS$NAME_LIST, and a non-null one is bound
               // through setORAData.
               if (impliedPrivileges == null) {
                  __sJT_st.setNull(3, Types.ARRAY, "SYS.XS$NAME_LIST");
               } 
               else {
                  __sJT_st.setORAData(3, impliedPrivileges);
               } 
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    try {
      getConnectionContext().getExecutionContext().close();
      
      closeConnection();    

      // As in the other methods, this path rethrows the first failure when no data source is held.
      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "33oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.ADD_IMPLIED_PRIVILEGES(\n     "+"  :1  ,\n"+
                               "     "+"  :2  ,\n"+
                               "     "+"  :3  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
         __sJT_st.setString(2, forPrivilege);
         if (impliedPrivileges == null) {
            __sJT_st.setNull(3, Types.ARRAY, "SYS.XS$NAME_LIST");
         } 
         else {
            __sJT_st.setORAData(3, impliedPrivileges);
         } 
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      throw e; 
    }       
  } 
   
   } // end of method addImpliedPrivileges(String,String,XsNameList)

   /**
    * Single-name form of ADD_IMPLIED_PRIVILEGES, with the implied privilege bound as a string at
    * :3 under keys 34 and 35.
    */
   public void addImpliedPrivileges(String name, String forPrivilege, String impliedPrivilege) throws SQLException 
   {
      try { 
         	Object __sjT_args = null;
         ;
            ExecutionContext.OracleContext __sJT_ec;
            DefaultContext __sJT_connCtx;
            { 
    
            	__sJT_connCtx=getConnectionContext();
            	if(__sJT_connCtx==null)
           		{  
              		RuntimeRefErrors.raise_NULL_CONN_CTX();
            	}
         
              __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
                  ExecutionContext.raiseNullExecCtx() : 
                 __sJT_connCtx.getExecutionContext().getOracleContext();
            } 
           
            try {
               OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "34oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.ADD_IMPLIED_PRIVILEGES(\n     "+"  :1  ,\n"+
                                     "     "+"  :2  ,\n"+
                                     "     "+"  :3  ) \n"+
              "; END;");
               __sJT_st.setString(1, name);
               __sJT_st.setString(2, forPrivilege);
               // A string at :3 here takes the place of the array bound by the list overload.
               __sJT_st.setString(3, impliedPrivilege);
              __sJT_ec.oracleExecuteUpdate();
            } 
              
          finally
                    {
                    __sJT_ec.oracleClose();
            } 
           
          }
   catch (SQLException e)
   { 
    try {
      getConnectionContext().getExecutionContext().close();
      
      closeConnection();    

      // The last method follows the same retry rule: reconnect only through a held data source.
      if (__dataSource == null)
        throw e;
      
      Object __sjT_args = null;
      ExecutionContext.OracleContext __sJT_ec;
      DefaultContext __sJT_connCtx;
      { 
    
      	__sJT_connCtx=getConnectionContext();
      	if(__sJT_connCtx==null)
     	{  
        	RuntimeRefErrors.raise_NULL_CONN_CTX();
      	}
      
        __sJT_ec = (__sJT_connCtx.getExecutionContext() == null) ? 
            ExecutionContext.raiseNullExecCtx() : 
           __sJT_connCtx.getExecutionContext().getOracleContext();
      } 
      try {
         OraclePreparedStatement __sJT_st = __sJT_ec.prepareOracleStatement(__sJT_connCtx, "35oracle.olap.awm.util.Xs_security_class",  "BEGIN SYS.XS_SECURITY_CLASS.ADD_IMPLIED_PRIVILEGES(\n     "+"  :1  ,\n"+
                               "     "+"  :2  ,\n"+
                               "     "+"  :3  ) \n"+
        "; END;");
         __sJT_st.setString(1, name);
         __sJT_st.setString(2, forPrivilege);
         __sJT_st.setString(3, impliedPrivilege);
        __sJT_ec.oracleExecuteUpdate();
      } 
        
      finally
                {
                __sJT_ec.oracleClose();
      } 
    }
    catch (SQLException e1)        
    {
      try {getConnectionContext().getExecutionContext().close(); } 
      catch (SQLException e3) { }

      // As everywhere in this class, the caller sees the first attempt's exception, not the
      // retry's.
      throw e; 
    }       
  } 
   
   } // end of method addImpliedPrivileges

}
