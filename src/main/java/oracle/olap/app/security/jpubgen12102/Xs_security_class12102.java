/*
 * Calls procedures of the SYS.XS_SECURITY_CLASS database package. Each public operation binds its
 * arguments into an anonymous PL/SQL block that calls one procedure, and runs it through a SQLJ
 * execution context. Three shared fields hold the connection source: a Connection, a
 * DefaultContext and a DataSource. getConnection and getConnectionContext resolve these lazily,
 * and every operation reaches the database through getConnectionContext. Each operation gets the
 * context, prepares the statement, binds, executes and closes the statement in a finally block. On
 * an SQLException it closes the connection and, only when a DataSource is set, retries once on a
 * fresh connection before rethrowing the first error.
 */
package oracle.olap.app.security.jpubgen12102;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;

import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.ref.DefaultContext;

/**
 * Keeps no database state beyond the connection source. Each operation works through whatever
 * context getConnectionContext yields at the moment it is called, so changing the source between
 * calls redirects the later calls.
 */
public class Xs_security_class12102 {
    /**
     * Connection that getConnection returns first. It is set either by the Connection constructor
     * or by getConnection when drawing from the DataSource. closeConnection closes it only when a
     * DataSource is also set, so a connection handed in by the caller is never closed here.
     */
    protected Connection __onn = null;
    /**
     * Source of fresh connections. Its presence also decides whether a failed operation is
     * retried, because the retry path rethrows immediately when this field is null.
     */
    protected DataSource __dataSource = null;

    /**
     * release clears __dataSource along with the other two fields, so the assignment must come
     * after it. In the other order the new source would be wiped out at once.
     */
    public void setDataSource(DataSource aDataSource) throws SQLException {
	this.release();
	this.__dataSource = aDataSource;
    }

    /**
     * Resolves a container-managed DataSource by its name relative to the component environment
     * and installs it through setDataSource. The old connection state is dropped first, as with
     * setDataSource.
     */
    public void setDataSourceLocation(String location) throws SQLException {	
        try {
            // The JNDI context class is loaded and created reflectively. Any failure to find,
            // create or call it therefore ends in the catch below as a single SQLException.
            Class aClass = Class.forName("javax.naming.InitialContext");
            Object ctx = aClass.newInstance();
            // The location is appended to a fixed environment prefix. For example, "jdbc/Sec" is
            // looked up as "java:comp/env/jdbc/Sec". A result that is not a DataSource fails the
            // cast and is wrapped like any other error.
            DataSource newDataSource = (DataSource) aClass.getMethod("lookup", new Class[] {String.class}).invoke(ctx, new Object[] {"java:comp/env/" + location});
            this.setDataSource(newDataSource);
        } catch(Exception e) {
            // Only the message of the caught exception is carried over. The original exception is
            // not attached as the cause, so its stack trace is not kept.
            throw new SQLException("Error initializing DataSource at " + location + ": " + e.getMessage());
        }
    }

    /**
     * Picks the connection in this order: the held __onn, then the connection behind __tx, then a
     * new one from the DataSource. Returns null when none of the three is set.
     */
    public Connection getConnection() throws SQLException {
	if(this.__onn != null) {
	    return this.__onn;
	} else {
	    // A connection taken from the context is returned each time without being stored in __onn.
	    // release therefore sees __onn as null in that case and does not close the context.
	    if(this.__tx != null) {
		return this.__tx.getConnection();
	    } else {
		if(this.__dataSource != null) {
		    // The DataSource connection is cached in __onn, so repeated calls reuse it until
		    // closeConnection or release clears the field. getConnectionContext relies on this
		    // when it calls getConnection twice in one expression.
		    this.__onn = this.__dataSource.getConnection();		
		}
		return this.__onn;
	    }
	}
    }

    /**
     * Forgets every connection source. After this, getConnectionContext falls back to the static
     * default context until a new source is set.
     */
    public void release() throws SQLException {
	// The context is closed only when this object also holds __onn. That is the case after the
	// Connection constructor or after a context was built over a DataSource connection.
	if(this.__tx != null && this.__onn != null) {
	    // In SQLJ, closing with false releases the context's own resources but keeps the
	    // underlying JDBC connection open. __onn itself is never closed by release.
	    this.__tx.close(false);
	}
	// The three fields are cleared whether or not the close above ran. An exception thrown by that
	// close skips these assignments and leaves the fields as they were.
	this.__onn = null;
	this.__tx = null;
	this.__dataSource = null;
    }

    /**
     * Acts only when a DataSource is set. Connections and contexts supplied by the caller are left
     * untouched when no DataSource exists. The retry path calls this to discard a connection that
     * just failed.
     */
    public void closeConnection() {
	if(this.__dataSource != null) {
	    // Errors while closing are swallowed on purpose, so a broken connection can still be
	    // discarded and the fields reset below.
	    try { if(this.__onn != null) { this.__onn.close(); } } catch (SQLException exn) { }
	    // Closing the context with no argument also closes its underlying connection under SQLJ
	    // rules. This can hit the same connection that was just closed through __onn; any error
	    // from that is ignored too.
	    try { if(this.__tx != null) { this.__tx.close(); } } catch (SQLException exn) { }
	    // __dataSource is kept, so the next getConnectionContext call builds a new context over a
	    // fresh connection from it.
	    this.__onn = null;
	    this.__tx = null;
	}
    }

    /**
     * SQLJ connection context used by every operation. It is created lazily by
     * getConnectionContext when null and reset by release and closeConnection.
     */
    protected DefaultContext __tx = null;

    /**
     * release runs before the assignment, which also clears any DataSource. Operations run through
     * a supplied context are therefore never retried on failure.
     */
    public void setConnectionContext(DefaultContext ctx) throws SQLException {
	this.release();
	this.__tx = ctx;
    }

    /**
     * Returns the cached context or builds one. If getConnection yields a connection, the new
     * context wraps it. Otherwise the static SQLJ default context is used, which may itself be
     * null, and the operations then raise a null-context error.
     */
    public DefaultContext getConnectionContext() throws SQLException {
	if(this.__tx == null) {
	    // getConnection is called twice here. This opens only one connection, because the first
	    // call caches a DataSource connection in __onn and the second returns that same object.
	    this.__tx = this.getConnection() == null ? DefaultContext.getDefaultContext() : new DefaultContext(this.getConnection());
	}
	return this.__tx;
    }

    /**
     * Binds to the static SQLJ default context as it is at construction time. A default context
     * installed later is not picked up unless __tx is cleared.
     */
    public Xs_security_class12102() throws SQLException {
	this.__tx = DefaultContext.getDefaultContext();
    }

    /**
     * Uses the given context as is. Since no DataSource is set, failures are rethrown without a
     * retry.
     */
    public Xs_security_class12102(DefaultContext ctx) throws SQLException {
	this.__tx = ctx;
    }

    /**
     * Sets both fields, so getConnection returns conn directly. A later release closes the
     * wrapping context but keeps conn open.
     */
    public Xs_security_class12102(Connection conn) throws SQLException {
	this.__onn = conn;
	this.__tx = new DefaultContext(conn);
    }

    /**
     * Leaves __tx null, so the first operation opens a connection from the DataSource and wraps it
     * in a new context. Only instances built this way, or given a DataSource later, retry failed
     * operations.
     */
    public Xs_security_class12102(DataSource aDataSource) throws SQLException {
	this.__dataSource = aDataSource;
    }

    
    /**
     * Binds sec$$ and a list of parents to ADD_PARENTS. The body is the shape every operation
     * below repeats: one attempt, and on failure cleanup plus at most one retry on a fresh
     * DataSource connection.
     */
    public void addParents(String sec$$, XsNameList parents) throws SQLException {
    
        try {
            // The context is looked up on each call instead of being held across calls, because
            // the retry path replaces __tx with a new context.
            DefaultContext ctx$$ = null;
            // A null context is turned into a runtime error here, before any statement is
            // prepared.
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            // Each context carries its own execution context. The Oracle-specific view of it is
            // what prepares, runs and closes the statement below.
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                // Each call site passes its own key, and the retry below uses a different one from
                // this first attempt. The statement text is identical in both.
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "0oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.ADD_PARENTS(\n       :1  ,\n       :2  ) \n; END;");
                stmt$$.setString(1, sec$$);
                // A null list is sent as an SQL NULL of the collection type named by the
                // procedure's parameter. A non-null list is bound through its ORAData conversion.
                if (parents == null) stmt$$.setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); else stmt$$.setORAData(2, parents);
                // Runs the PL/SQL block. The call returns nothing, so success is simply the
                // absence of an SQLException.
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                // The statement is closed whether execution succeeded or failed, so a failed
                // attempt does not leave an open statement before the retry.
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                // Closes the execution context of the failed attempt. If this close itself throws,
                // control goes to the inner catch, which rethrows the first error.
                this.getConnectionContext().getExecutionContext().close();
                // Discards the broken connection and context. When no DataSource is set this does
                // nothing, and the next line ends the method.
                this.closeConnection();
                // This throw sits inside the inner try, so it lands in the inner catch. That catch
                // closes the execution context again and rethrows the same first error.
                if (this.__dataSource == null) throw e$$;
                
                // After closeConnection, both __onn and __tx are null. This call therefore draws a
                // new connection from the DataSource and wraps it in a new context.
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    // Same block and bindings as the first attempt, under the retry's own key.
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "1oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.ADD_PARENTS(\n       :1  ,\n       :2  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    if (parents == null) stmt$$.setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); else stmt$$.setORAData(2, parents);
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                // The first error is rethrown, not the retry's error. The caller sees why the
                // original attempt failed. The retry's error is lost.
                throw e$$;
            }
        }
    }
    
    
    /**
     * Single-name overload of the operation above. The parent is bound as a plain string into the
     * same ADD_PARENTS call shape, and the retry path is unchanged.
     */
    public void addParents(String sec$$, String parent) throws SQLException {
    
        try {
            DefaultContext ctx$$ = null;
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                // Same two-placeholder block as the list overload. The database resolves which
                // procedure overload to call from the type bound at position 2.
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "2oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.ADD_PARENTS(\n       :1  ,\n       :2  ) \n; END;");
                stmt$$.setString(1, sec$$);
                // A null parent is passed through setString, which JDBC sends as SQL NULL. There
                // is no explicit typed-null branch as there is for list arguments.
                stmt$$.setString(2, parent);
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                this.getConnectionContext().getExecutionContext().close();
                this.closeConnection();
                // Without a DataSource, the caller receives the first failure unchanged, after the
                // execution context has been closed.
                if (this.__dataSource == null) throw e$$;
                
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "3oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.ADD_PARENTS(\n       :1  ,\n       :2  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    stmt$$.setString(2, parent);
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                // As in every operation here, a failed retry surfaces the error from the first
                // attempt.
                throw e$$;
            }
        }
    }
    
    
    /**
     * Sends a whole privilege list to ADD_PRIVILEGES. The list type differs from the name lists
     * used by the parent and namespace operations.
     */
    public void addPrivileges(String sec$$, XsPrivilegeList privileges) throws SQLException {
    
        try {
            DefaultContext ctx$$ = null;
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "4oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.ADD_PRIVILEGES(\n       :1  ,\n       :2  ) \n; END;");
                stmt$$.setString(1, sec$$);
                // A null privilege list becomes an SQL NULL of the privilege-list collection type
                // rather than of the name-list type. The type name must match the parameter
                // declared by the procedure.
                if (privileges == null) stmt$$.setNull(2, OracleTypes.ARRAY, "SYS.XS$PRIVILEGE_LIST"); else stmt$$.setORAData(2, privileges);
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                this.getConnectionContext().getExecutionContext().close();
                // The context that failed is discarded here. Any work already done on that
                // connection in the same transaction goes with it.
                this.closeConnection();
                if (this.__dataSource == null) throw e$$;
                
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "5oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.ADD_PRIVILEGES(\n       :1  ,\n       :2  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    if (privileges == null) stmt$$.setNull(2, OracleTypes.ARRAY, "SYS.XS$PRIVILEGE_LIST"); else stmt$$.setORAData(2, privileges);
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                // The retry reports nothing of its own failure; only the first error reaches the
                // caller.
                throw e$$;
            }
        }
    }
    
    
    /**
     * Passes sec$$ and one string to the two-argument REMOVE_IMPLIED_PRIVILEGES. This overload has
     * no separate privilege argument, unlike the three-argument forms further down.
     */
    public void removeImpliedPrivileges(String sec$$, String impliedPrivileges) throws SQLException {
    
        try {
            DefaultContext ctx$$ = null;
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "6oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_IMPLIED_PRIVILEGES(\n       :1  ,\n       :2  ) \n; END;");
                stmt$$.setString(1, sec$$);
                // Bound as a plain string. Only the database procedure decides how this single
                // value is interpreted.
                stmt$$.setString(2, impliedPrivileges);
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                this.getConnectionContext().getExecutionContext().close();
                this.closeConnection();
                // Retrying needs a DataSource, because only it can supply a replacement connection
                // once the failed one is closed.
                if (this.__dataSource == null) throw e$$;
                
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "7oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_IMPLIED_PRIVILEGES(\n       :1  ,\n       :2  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    stmt$$.setString(2, impliedPrivileges);
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                throw e$$;
            }
        }
    }
    
    
    /**
     * Four-argument ADD_PRIVILEGES. It binds one privilege name, a name list of namespaces and a
     * description, in the order the placeholders appear.
     */
    public void addPrivileges(String sec$$, String priv, XsNameList namespaces, String descr) throws SQLException {
    
        try {
            DefaultContext ctx$$ = null;
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "8oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.ADD_PRIVILEGES(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ) \n; END;");
                stmt$$.setString(1, sec$$);
                stmt$$.setString(2, priv);
                // Only the namespace list has a typed-null branch. The other three arguments are
                // strings and go through setString even when null.
                if (namespaces == null) stmt$$.setNull(3, OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); else stmt$$.setORAData(3, namespaces);
                // The description is bound last, matching placeholder 4. Reordering these calls
                // would shift the values into the wrong procedure parameters.
                stmt$$.setString(4, descr);
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                this.getConnectionContext().getExecutionContext().close();
                this.closeConnection();
                // The same guard as elsewhere. Instances built over a Connection or a context stop
                // here, having closed only the execution context.
                if (this.__dataSource == null) throw e$$;
                
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "9oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.ADD_PRIVILEGES(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    stmt$$.setString(2, priv);
                    if (namespaces == null) stmt$$.setNull(3, OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); else stmt$$.setORAData(3, namespaces);
                    stmt$$.setString(4, descr);
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                throw e$$;
            }
        }
    }
    
    
    /**
     * Three-argument REMOVE_IMPLIED_PRIVILEGES taking a name list of implied privileges. It is the
     * list counterpart of the all-string overload further down.
     */
    public void removeImpliedPrivileges(String sec$$, String privilege, XsNameList impliedPrivileges) throws SQLException {
    
        try {
            DefaultContext ctx$$ = null;
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "10oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_IMPLIED_PRIVILEGES(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
                stmt$$.setString(1, sec$$);
                stmt$$.setString(2, privilege);
                // A null list is sent as a typed NULL of the name-list type, so the database can
                // still match the list-typed parameter.
                if (impliedPrivileges == null) stmt$$.setNull(3, OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); else stmt$$.setORAData(3, impliedPrivileges);
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                this.getConnectionContext().getExecutionContext().close();
                this.closeConnection();
                // Control reaches the retry only after the failed context has been replaced. Any
                // attempt after this uses a new connection.
                if (this.__dataSource == null) throw e$$;
                
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "11oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_IMPLIED_PRIVILEGES(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    stmt$$.setString(2, privilege);
                    if (impliedPrivileges == null) stmt$$.setNull(3, OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); else stmt$$.setORAData(3, impliedPrivileges);
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                throw e$$;
            }
        }
    }
    
    
    /**
     * Calls REMOVE_PRIVILEGES with a name list in the second position. The same procedure is
     * called with a single string and with no second argument by the next two overloads.
     */
    public void removePrivileges(String sec$$, XsNameList namespaces) throws SQLException {
    
        try {
            DefaultContext ctx$$ = null;
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "12oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PRIVILEGES(\n       :1  ,\n       :2  ) \n; END;");
                stmt$$.setString(1, sec$$);
                // A null list is bound as a typed NULL here, while the string overload below binds
                // a null string through setString.
                if (namespaces == null) stmt$$.setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); else stmt$$.setORAData(2, namespaces);
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                this.getConnectionContext().getExecutionContext().close();
                this.closeConnection();
                // No retry without a DataSource. The first failure propagates after cleanup.
                if (this.__dataSource == null) throw e$$;
                
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "13oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PRIVILEGES(\n       :1  ,\n       :2  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    if (namespaces == null) stmt$$.setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); else stmt$$.setORAData(2, namespaces);
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                throw e$$;
            }
        }
    }
    
    
    /**
     * String overload of REMOVE_PRIVILEGES, binding one privilege name at position 2.
     */
    public void removePrivileges(String sec$$, String privilege) throws SQLException {
    
        try {
            DefaultContext ctx$$ = null;
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "14oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PRIVILEGES(\n       :1  ,\n       :2  ) \n; END;");
                stmt$$.setString(1, sec$$);
                // Which database overload runs depends on this being bound as a string rather than
                // as a collection.
                stmt$$.setString(2, privilege);
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                this.getConnectionContext().getExecutionContext().close();
                this.closeConnection();
                // The retry logic matches the other operations. A replacement connection is only
                // available from a DataSource.
                if (this.__dataSource == null) throw e$$;
                
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "15oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PRIVILEGES(\n       :1  ,\n       :2  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    stmt$$.setString(2, privilege);
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                throw e$$;
            }
        }
    }
    
    
    /**
     * Sends sec$$ and a description to SET_DESCRIPTION. It has two string bindings and the shared
     * one-retry error path.
     */
    public void setDescription(String sec$$, String descr) throws SQLException {
    
        try {
            DefaultContext ctx$$ = null;
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "16oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.SET_DESCRIPTION(\n       :1  ,\n       :2  ) \n; END;");
                stmt$$.setString(1, sec$$);
                // A null description is passed through setString as SQL NULL. Whether that clears
                // or is rejected is decided by the procedure.
                stmt$$.setString(2, descr);
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                this.getConnectionContext().getExecutionContext().close();
                this.closeConnection();
                // Errors are retried once only when a DataSource can supply a new connection.
                if (this.__dataSource == null) throw e$$;
                
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "17oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.SET_DESCRIPTION(\n       :1  ,\n       :2  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    stmt$$.setString(2, descr);
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                throw e$$;
            }
        }
    }
    
    
    /**
     * All-string three-argument REMOVE_IMPLIED_PRIVILEGES: sec$$, one privilege and one implied
     * privilege, in placeholder order.
     */
    public void removeImpliedPrivileges(String sec$$, String privilege, String impliedPrivilege) throws SQLException {
    
        try {
            DefaultContext ctx$$ = null;
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "18oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_IMPLIED_PRIVILEGES(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
                stmt$$.setString(1, sec$$);
                stmt$$.setString(2, privilege);
                // Bound as a string rather than a list, which selects a different database
                // overload from the list version above.
                stmt$$.setString(3, impliedPrivilege);
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                this.getConnectionContext().getExecutionContext().close();
                this.closeConnection();
                // Without a DataSource, the method ends with the first error after closing the
                // execution context.
                if (this.__dataSource == null) throw e$$;
                
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "19oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_IMPLIED_PRIVILEGES(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    stmt$$.setString(2, privilege);
                    stmt$$.setString(3, impliedPrivilege);
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                throw e$$;
            }
        }
    }
    
    
    /**
     * One-argument REMOVE_PRIVILEGES: the block has a single placeholder and only sec$$ is bound.
     */
    public void removePrivileges(String sec$$) throws SQLException {
    
        try {
            DefaultContext ctx$$ = null;
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                // The statement text has one placeholder. Binding a second value here would fail
                // because position 2 does not exist.
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "20oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PRIVILEGES(\n       :1  ) \n; END;");
                stmt$$.setString(1, sec$$);
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                this.getConnectionContext().getExecutionContext().close();
                this.closeConnection();
                // The retry path is the same as in the other operations, even for this
                // one-argument call.
                if (this.__dataSource == null) throw e$$;
                
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "21oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PRIVILEGES(\n       :1  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                throw e$$;
            }
        }
    }
    
    
    /**
     * Calls CREATE_SECURITY_CLASS with four arguments: sec$$, a privilege list, a parent name list
     * and a description.
     */
    public void createSecurityClass(String sec$$, XsPrivilegeList privileges, XsNameList parents, String descr) throws SQLException {
    
        try {
            DefaultContext ctx$$ = null;
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "22oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.CREATE_SECURITY_CLASS(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ) \n; END;");
                stmt$$.setString(1, sec$$);
                // Each collection argument gets its own typed NULL. The privilege list and the
                // parent list name different collection types, so the two branches cannot share a
                // type name.
                if (privileges == null) stmt$$.setNull(2, OracleTypes.ARRAY, "SYS.XS$PRIVILEGE_LIST"); else stmt$$.setORAData(2, privileges);
                if (parents == null) stmt$$.setNull(3, OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); else stmt$$.setORAData(3, parents);
                // The description goes to placeholder 4 after both lists. The setter order mirrors
                // the parameter order in the block.
                stmt$$.setString(4, descr);
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                this.getConnectionContext().getExecutionContext().close();
                this.closeConnection();
                // A creation that fails on a connection from a DataSource is attempted a second
                // time on a new connection. Without a DataSource it fails at once.
                if (this.__dataSource == null) throw e$$;
                
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "23oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.CREATE_SECURITY_CLASS(\n       :1  ,\n       :2  ,\n       :3  ,\n       :4  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    if (privileges == null) stmt$$.setNull(2, OracleTypes.ARRAY, "SYS.XS$PRIVILEGE_LIST"); else stmt$$.setORAData(2, privileges);
                    if (parents == null) stmt$$.setNull(3, OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); else stmt$$.setORAData(3, parents);
                    stmt$$.setString(4, descr);
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                // A failed retry surfaces the first error. If the first attempt partly succeeded,
                // the retry's own error, perhaps a duplicate, is not shown.
                throw e$$;
            }
        }
    }
    
    
    /**
     * List overload of REMOVE_PARENTS, mirroring the list form of addParents with the opposite
     * procedure.
     */
    public void removeParents(String sec$$, XsNameList parents) throws SQLException {
    
        try {
            DefaultContext ctx$$ = null;
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "24oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PARENTS(\n       :1  ,\n       :2  ) \n; END;");
                stmt$$.setString(1, sec$$);
                // A null list is bound as a typed NULL of the name-list type so the list-typed
                // overload still matches.
                if (parents == null) stmt$$.setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); else stmt$$.setORAData(2, parents);
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                this.getConnectionContext().getExecutionContext().close();
                this.closeConnection();
                // No DataSource means no replacement connection, so the first error is rethrown.
                if (this.__dataSource == null) throw e$$;
                
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "25oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PARENTS(\n       :1  ,\n       :2  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    if (parents == null) stmt$$.setNull(2, OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); else stmt$$.setORAData(2, parents);
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                throw e$$;
            }
        }
    }
    
    
    /**
     * String overload of REMOVE_PARENTS, binding one parent name at position 2.
     */
    public void removeParents(String sec$$, String parent) throws SQLException {
    
        try {
            DefaultContext ctx$$ = null;
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "26oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PARENTS(\n       :1  ,\n       :2  ) \n; END;");
                stmt$$.setString(1, sec$$);
                // A null name goes through setString as SQL NULL, with no typed-null branch.
                stmt$$.setString(2, parent);
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                this.getConnectionContext().getExecutionContext().close();
                this.closeConnection();
                // The same retry guard as in every other operation.
                if (this.__dataSource == null) throw e$$;
                
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "27oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PARENTS(\n       :1  ,\n       :2  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    stmt$$.setString(2, parent);
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                throw e$$;
            }
        }
    }
    
    
    /**
     * One-argument REMOVE_PARENTS: only sec$$ is bound to a block with a single placeholder.
     */
    public void removeParents(String sec$$) throws SQLException {
    
        try {
            DefaultContext ctx$$ = null;
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                // The block has one placeholder, so this overload differs from the other two only
                // in the statement text and its key.
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "28oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PARENTS(\n       :1  ) \n; END;");
                stmt$$.setString(1, sec$$);
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                this.getConnectionContext().getExecutionContext().close();
                this.closeConnection();
                // Retries only with a DataSource, like the rest.
                if (this.__dataSource == null) throw e$$;
                
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "29oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.REMOVE_PARENTS(\n       :1  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                throw e$$;
            }
        }
    }
    
    
    /**
     * Calls DELETE_SECURITY_CLASS with sec$$ and an optional integer. It is the only operation
     * here that binds a numeric argument.
     */
    public void deleteSecurityClass(String sec$$, Integer overrideRef) throws SQLException {
    
        try {
            DefaultContext ctx$$ = null;
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "30oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.DELETE_SECURITY_CLASS(\n       :1  ,\n       :2  ) \n; END;");
                stmt$$.setString(1, sec$$);
                // A null Integer is sent as a typed SQL NULL integer. Otherwise it is unboxed, so
                // a value such as 1 is bound as int 1. Unboxing is done only after the null check,
                // which avoids a NullPointerException.
                if (overrideRef == null) stmt$$.setNull(2, OracleTypes.INTEGER); else stmt$$.setInt(2, overrideRef.intValue());
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                this.getConnectionContext().getExecutionContext().close();
                this.closeConnection();
                // A failed delete is retried once on a fresh DataSource connection. Without a
                // DataSource it fails immediately.
                if (this.__dataSource == null) throw e$$;
                
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "31oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.DELETE_SECURITY_CLASS(\n       :1  ,\n       :2  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    if (overrideRef == null) stmt$$.setNull(2, OracleTypes.INTEGER); else stmt$$.setInt(2, overrideRef.intValue());
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                // The first error is rethrown even if the retry failed for a different reason.
                throw e$$;
            }
        }
    }
    
    
    /**
     * List overload of ADD_IMPLIED_PRIVILEGES: sec$$, one privilege name and a name list of
     * implied privileges, in placeholder order.
     */
    public void addImpliedPrivileges(String sec$$, String privilege, XsNameList impliedPrivileges) throws SQLException {
    
        try {
            DefaultContext ctx$$ = null;
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "32oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.ADD_IMPLIED_PRIVILEGES(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
                stmt$$.setString(1, sec$$);
                stmt$$.setString(2, privilege);
                // A null list becomes a typed NULL of the name-list type. Otherwise the list is
                // bound through its ORAData conversion.
                if (impliedPrivileges == null) stmt$$.setNull(3, OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); else stmt$$.setORAData(3, impliedPrivileges);
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                this.getConnectionContext().getExecutionContext().close();
                this.closeConnection();
                // No retry without a DataSource; the first failure is rethrown after cleanup.
                if (this.__dataSource == null) throw e$$;
                
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "33oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.ADD_IMPLIED_PRIVILEGES(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    stmt$$.setString(2, privilege);
                    if (impliedPrivileges == null) stmt$$.setNull(3, OracleTypes.ARRAY, "SYS.XS$NAME_LIST"); else stmt$$.setORAData(3, impliedPrivileges);
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                throw e$$;
            }
        }
    }
    
    
    /**
     * String overload of ADD_IMPLIED_PRIVILEGES. Despite the plural parameter name, the third
     * argument is bound as a single string.
     */
    public void addImpliedPrivileges(String sec$$, String privilege, String impliedPrivileges) throws SQLException {
    
        try {
            DefaultContext ctx$$ = null;
            if ((ctx$$ = this.getConnectionContext()) == null)
                RuntimeRefErrors.raise_NULL_CONN_CTX();
            
            ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
            try {
                OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "34oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.ADD_IMPLIED_PRIVILEGES(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
                stmt$$.setString(1, sec$$);
                stmt$$.setString(2, privilege);
                // setString here, rather than a collection binding, is what selects the
                // string-typed database overload.
                stmt$$.setString(3, impliedPrivileges);
                executionContext$$.oracleExecuteUpdate();
                
            } finally {
                executionContext$$.oracleClose();
            }
        } catch (SQLException e$$) {
            try {
                this.getConnectionContext().getExecutionContext().close();
                this.closeConnection();
                // The last operation follows the same retry rule as all the others.
                if (this.__dataSource == null) throw e$$;
                
                DefaultContext ctx$$ = null;
                if ((ctx$$ = this.getConnectionContext()) == null)
                    RuntimeRefErrors.raise_NULL_CONN_CTX();
                
                ExecutionContext.OracleContext executionContext$$ = ctx$$.getExecutionContext() == null ? ExecutionContext.raiseNullExecCtx() : ctx$$.getExecutionContext().getOracleContext();
                try {
                    OraclePreparedStatement stmt$$ = executionContext$$.prepareOracleStatement(ctx$$, "35oracle.olap.app.security.jpubgen12102.Xs_security_class12102","BEGIN SYS.XS_SECURITY_CLASS.ADD_IMPLIED_PRIVILEGES(\n       :1  ,\n       :2  ,\n       :3  ) \n; END;");
                    stmt$$.setString(1, sec$$);
                    stmt$$.setString(2, privilege);
                    stmt$$.setString(3, impliedPrivileges);
                    executionContext$$.oracleExecuteUpdate();
                    
                } finally {
                    executionContext$$.oracleClose();
                }
            } catch (SQLException e1$$) {
                try {
                    this.getConnectionContext().getExecutionContext().close();
                } catch (SQLException e2$$) { }
                // Rethrows the error from the first attempt, as every operation in this class
                // does.
                throw e$$;
            }
        }
    }
}
