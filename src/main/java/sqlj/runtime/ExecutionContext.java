package sqlj.runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.Stack;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;

import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.ConnectedProfile;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.ref.OraCallableStmtWrapper;
import sqlj.runtime.profile.ref.OraPreparedStmtWrapper;
import sqlj.runtime.ref.ConnectionContextImpl;

import sun.reflect.misc.ReflectUtil;

/**
 * <p>Sqlj ExecutionContext.
 * </p>
 * <p>The ExecutionContext is used to store the execution context for an
 * executable statement.
 * </p>
 * <p>In addition, it maintains a pointer to the actual RTStatement.  This
 * facilitates the delegation of operations on the statement (including the
 * processing of statement results).
 * </p>
 */
public class ExecutionContext
{
  //##############################################################
  // SECTION 1: Static Fields and Methods
  //##############################################################

  /** 
   * Update count value used to indicate the execution is a query.
   * 
   * @see #getUpdateCount
   */
  public static final int QUERY_COUNT = -1;

  /** 
   * Update count value used to indicate that an exception was encountered.
   */
  public static final int EXCEPTION_COUNT = -2;

  /** 
   * Update count value used to indicate the beginning of a new batching
   * statement.
   * 
   * @see #executeUpdate
   */
  public static final int NEW_BATCH_COUNT = -3;

  /** 
   * Update count value used to indicate the added batching statement.
   */
  public static final int ADD_BATCH_COUNT = -4;

  /** 
   * Update count value used to indicate the execution of a batch.
   * 
   * @see #executeBatch
   */
  public static final int EXEC_BATCH_COUNT = -5;

  /** 
   * Constant used to indicate an unlimited batch.
   * 
   * @see #setBatchLimit
   */
  public static final int UNLIMITED_BATCH = 0;

  /**
   * Constant used to indicate an automatic batch limit.
   * 
   * @see #setBatchLimit
   */
  public static final int AUTO_BATCH = -1;

  /**
   * Constant used to indicate a limited batch.
   * 
   * @see #setBatchLimit
   */
  public static final int LIMITED_BATCH = -1;

  /**
   * This class implements a light-weight version of a stack.
   */
  private static class StatementStack 
  {
    /** The depth of the calls.  */
    private int m_callDepth = 0;

    /** A stack of the frames that are not current.  */
    private Stack<StatementFrame> m_statementStack = new Stack<StatementFrame>();

    /** The current frame.  */
    private StatementFrame m_stmt = new StatementFrame(this);
    
    /**
     * This method gets the current statement frame.
     *
     * @return The current statement frame.
     */
    StatementFrame getStatement ()
    {
      return m_stmt;
    }

    /**
     * This method cancels the execution of the current statement.
     *
     * @exception SQLException Thrown when a database error occurs.
     */
    synchronized void cancelCurrent()
      throws SQLException
    {
      // Once the current frame's statement has been released, the running statement belongs to the
      // enclosing frame, so the cancel goes to the top saved frame instead.
      if (m_stmt.getStatement() != null) {
        m_stmt.cancel();
      }
      else if (!m_statementStack.empty()) {
        m_statementStack.peek().cancel();
      }
    }

   /**
    * This method sets the current statement frame.
    *
    * @param profile Profile to load.
    * @param stmt_num Statement number within the profile.
    *
    * @return Statement associated with frame.
    */
    synchronized RTStatement setStatement(ConnectedProfile profile, int stmt_num)
      throws SQLException
    {
      // Frames are pushed lazily: a new frame is started only when a statement is registered at a
      // call depth deeper than the saved frames. For example, at depth 0 with no saved frames the
      // current frame is cleaned up and reused; during an execution (depth 1, no saved frames) a
      // nested registration saves the outer frame and starts a fresh one.
      if (m_statementStack.size() < m_callDepth) {
        m_statementStack.push(m_stmt);
        m_stmt = new StatementFrame(this);
      }
      else {
        // clean up any unprocessed results
        m_stmt.cleanupResults();
      }
      
      RTStatement rts = profile.getStatement(stmt_num);
      m_stmt.setStatement(rts);
      return rts;
    }
    
   /**
    * This method sets the current statement frame.
    *
    * @param profile Profile to load.
    * @param stmt_num Statement number within the profile.
    * @param batchContext The context in which the batch is to be executed.
    *
    * @return Statement associated with frame.
    */
    synchronized RTStatement setStatement(ConnectedProfile profile, int stmt_num, 
                                          BatchContext batchContext)
      throws SQLException
    {
      if (m_statementStack.size() < m_callDepth) {
        m_statementStack.push(m_stmt);
        m_stmt = new StatementFrame(this);
      }
      else {
        // clean up any unprocessed results
        m_stmt.cleanupResults();
      }
      
      RTStatement rts = profile.getStatement(stmt_num, batchContext);
      m_stmt.setStatement(rts);
      return rts;
    }
    
   /**
    * This method pushes a 'call' frame on the stack.
    */
    void pushFrame()
    {
      ++m_callDepth;
    }

   /**
    * This method pops a 'call' frame off the stack.
    * The current frame is cleaned up before it is re-initialized.
    *
    * @exception SQLException on error.
    */
    void popFrame()
      throws SQLException
    {
      --m_callDepth;

      // There has been a call on this stack frame
      if (m_statementStack.size() > m_callDepth) {
        doPopFrame();
      }
    }

 
   /**
    * This method pops a 'call' frame off the stack. 
    *
    * @exception SQLException on error.
    */
    private synchronized void doPopFrame()
      throws SQLException
    {
      m_stmt.cleanupResults();
      m_stmt = m_statementStack.pop();
    }

   /**
    * This method frees the specified frame's statement back to its profile.
    *
    * @param frame Statement frame
    */
    synchronized void releaseStatement(StatementFrame frame)
    {
      // Only the reference is cleared, under the stack lock, so cancelCurrent on another thread
      // sees either the statement or null. Returning the statement to its profile is done by the
      // caller through executeComplete.
      frame.m_stmt = null;
    }

    /**
     * @return True if there are recursive calls
     */
    boolean isRecursive()
    {
      // Every execute raises the depth by one for itself, so a depth above 1 means this execution
      // runs inside another one on the same context.
      return (1 < m_callDepth);
    }

  }

  /**
   * This class is a helper class to track information related to
   * the use of a particular statement.  This is to allow nested behavior.
   */
  private static class StatementFrame 
  {
    RTStatement m_stmt = null;

    /** The results of an executeUpdate() call.  */
    private int m_updateCount = 0;
    
    /** The warnings from the execution.  */
    private SQLWarning m_warnings = null;
    
    /**
     * The value returned from the execute() call. This is used to help
     * sequence the results.
     */
    private boolean m_executeResult = false;
    
    private boolean m_holdStmt = false;

    private StatementStack m_lock = null;

    /** Is there a result pending.  */
    private boolean m_pendingResults = false;

   /**
    * This default constructor resets the fields.
    *
    * @param lock The lock on which to synchronize on control changes.
    */
    StatementFrame(StatementStack lock)
    {
      m_lock = lock;
    }

   /**
    * This method retrieves the warnings information from the last statement.
    *
    * @return The warning information from the last statement.
    */
    SQLWarning getWarnings ()
    {
      return m_warnings;
    }
    
   /**
    * This method retrieves the update count information from the last Update.
    *
    * @return The update count information from the last Update.
    */
    int getUpdateCount()
    {
      return m_updateCount;
    }

    /**
     * This method cancels the execution of the current statement.
     *
     * @exception SQLException Thrown when a database error occurs.
     */
    void cancel()
      throws SQLException
    {
      m_stmt.cancel();
    }
    
   /**
    * This method retrieves the current statement.
    *
    * @return The current statement associated with this frame.
    */
    RTStatement getStatement()
    {
      return m_stmt;
    }

   /**
    * This method sets the statement for this frame including initialization of
    * the existing fields.
    *
    * @param stmt Statement to be associated with this frame.
    */ 
    void setStatement(RTStatement stmt) 
    {
      // EXCEPTION_COUNT stays in place if the execution throws before a real count is stored.
      m_updateCount = EXCEPTION_COUNT;
      m_warnings = null;
      m_holdStmt = false;
      m_executeResult = false;
      m_stmt = stmt;
      m_pendingResults = false;
    }

   /**
    * This method executes the statement associated with the current frame.
    *
    * @exception SQLException if an error occurs.
    */ 
    int executeUpdate()
      throws SQLException
    {
      m_updateCount = m_stmt.executeUpdate();
      return m_updateCount;
    }

   /**
    * This method executes the statement associated with the current frame.
    *
    * @exception SQLException if an error occurs.
    */ 
    RTResultSet executeQuery()
      throws SQLException
    {
      RTResultSet rs = m_stmt.executeRTQuery();
      m_updateCount = QUERY_COUNT;
      return rs;
    }
    
   /**
    * This method executes the statement associated with the current frame.
    *
    * @exception SQLException if an error occurs.
    */ 
    boolean execute()
      throws SQLException
    {
      boolean ret = m_stmt.execute();
      
      // A false result with an update count other than -1 means the first result was an update
      // count. The code advances once to see whether a result set follows it.
      if (ret == false && m_stmt.getUpdateCount() != QUERY_COUNT) {
        ret = m_stmt.getMoreResults();
      }
      
      m_executeResult = ret;
      // A frame that produced a result set keeps its statement until the results are drained, so
      // releaseStatement only records pending results instead of freeing it.
      m_holdStmt = ret;
      
      // while the jdbc doesn't allow calling getUpdateCount() after a
      // execute that returns a result set, our model allows this.
      m_updateCount = QUERY_COUNT;
      return ret;
    }
   /**
    * This method returns the next result set from an execute.
    *
    * @return The next RTResultSet from a statement after execute.
    *
    * @exception SQLException if an error occurs.
    */ 
    ResultSet getNextResultSet()
      throws SQLException
    {
      if (m_stmt == null) {
        return null;
      }

      boolean next = true;
 
      try {
        // The first result set found by execute() is returned without advancing. Every later call
        // moves past update counts until a result set is found or getUpdateCount() reports -1,
        // which is the end of the results.
        if (m_executeResult) {
          // The first result set from execute() has not been consumed yet
          m_executeResult = false;
        }
        else {
          // Skip update counts until a result set or the end of the results
          next = false;
          do {
            if (m_stmt.getMoreResults()) {
              next = true;
              break;
            }
          } while (m_stmt.getUpdateCount() != -1);
        }
        
        if (next) {
          ResultSet rs = m_stmt.getResultSet();
          m_warnings = m_stmt.getWarnings();
          return rs;
        }
      }
      catch (SQLException se) {
        // The statement still has results
        m_holdStmt = false;
        try {
          releaseStatement();
        }
        catch (SQLException re) {
          // Chain the exception from the release
          se.setNextException(re);
        }
        finally {
          // Always rethrows the original exception. A failure from the release is chained onto it,
          // not thrown in its place.
          throw se;
        }
      }
      
      // No more results to process
      m_holdStmt = false;
      // Reaching here means the results are exhausted, so the statement is freed and m_stmt
      // becomes null. That is what ends the loop in cleanupResults.
      releaseStatement();
      
      return null;
    }

   /**
    * This method is called to cleanup the result set to force a close on the
    * current statement.
    *
    * @exception SQLException Propagates underlying SQL exceptions.
    */
    void cleanupResults()
      throws SQLException
    {
      if (m_stmt != null) {
        // Each call either returns the next result set or releases the statement and returns null.
        // Once released, m_stmt is null and the loop stops.
        while (getNextResultSet() != null) {
          // walk through the results
        }
      }
    }
    
   /**
    * This method frees the current statement.
    *
    * @exception SQLException Propagates underlying SQL exceptions.
    */
    void releaseStatement()
      throws SQLException
    {
      // The statement is not being held so release it
      if (!m_holdStmt) {
        // synchronize on the stack since we need to sequence a secondary
        // thread attempting to cleanup the EC with the worker thread that
        // needs to be taken off the m_statementStack list.
        m_pendingResults = false;
        
        // The statement is detached from the frame before its warnings are read. executeComplete
        // runs in finally, so the statement is handed back even if reading the warnings throws.
        RTStatement stmt = m_stmt;
        m_lock.releaseStatement(this);

        try {
          m_warnings = stmt.getWarnings();
        }
        finally {
          stmt.executeComplete();
        }
      }
      else {
        // Indicate pending results
        m_pendingResults = true;
        m_warnings = m_stmt.getWarnings();
      }
    }
  }

  //##############################################################
  // SECTION 2: Instance Fields
  //##############################################################

  /**
   * The max field size for result sets.
   *
   * @see #getMaxFieldSize
   * @see #setMaxFieldSize
   */
  private int m_maxFieldSize;

  /**
   * The max number of rows for any query.
   *
   * @see #getMaxRows
   * @see #setMaxRows
   */
  private int m_maxRows;

  /**
   * The time limit to execute any query.
   *
   * @see #getQueryTimeout
   * @see #setQueryTimeout
   */
  private int m_queryTimeout;

  /**
   * The results of an executeUpdate() call.
   */
  private int m_updateCount;
    
  /**
   * The warnings from the execution.
   */
  private SQLWarning m_warnings;

  /**
   * Batch limit.
   */
  private int m_batchLimit;

  /**
   * Is there a batch in progress.
   */
  private boolean m_isBatching;

  /**
   * Batch Context Information.
   */
  private BatchContext m_batchContext;
  
  /**
   * The update counts from executeBatch().
   */
  private int [] m_batchUpdateCounts;

  /**
   * Fetch size.
   */
  private int m_fetchSize;

  /**
   * Fetch Direction.
   */
  private int m_fetchDirection;

  private StatementStack m_statementStack = new StatementStack();

  //##############################################################
  // SECTION 3: Constructors
  //##############################################################

  /**
   * The default constructor.
   */
  public ExecutionContext()
  {
    m_maxFieldSize = 0;
    m_maxRows = 0;
    m_queryTimeout = 0;
    m_updateCount = 0;
    m_warnings = null;
    m_batchLimit = 0;
    m_isBatching = false;
    m_batchContext = null;
    m_batchUpdateCounts = null;
    m_fetchSize = 0;
    m_fetchDirection = 0;
  }

  /**
   * A copy constructor to inherit the settings from another ExecutionContext.
   *
   * @param context The ExecutionContext to copy into this one.
   *
   * @see #getMaxFieldSize
   * @see #setMaxFieldSize
   * @see #getMaxRows
   * @see #setMaxRows
   * @see #getQueryTimeout
   * @see #setQueryTimeout
   */
  public ExecutionContext(ExecutionContext context)
  {
    // there is no equals() method and no way to tell if
    // values were set or not
    m_maxFieldSize = context.getMaxFieldSize();
    // Only settings are copied. Results, warnings and batch state start empty in the new context.
    m_maxRows = context.getMaxRows();
    m_queryTimeout = context.getQueryTimeout();
    m_isBatching = context.isBatching();
    m_batchLimit = context.getBatchLimit();
    m_fetchSize = context.getFetchSize();
    m_fetchDirection = context.getFetchDirection();
  }

  /**
   * A copy constructor to inherit the settings from another ConnectionContext.
   *
   * @param context The ConnectionContext copy into this one.
   *
   * @see #getMaxFieldSize
   * @see #setMaxFieldSize
   * @see #getMaxRows
   * @see #setMaxRows
   * @see #getQueryTimeout
   * @see #setQueryTimeout
   */
  public ExecutionContext(ConnectionContext context)
  {
    this(context.getExecutionContext());
  }

  //##############################################################
  // SECTION 4: Instance Methods
  //##############################################################

 /**
  * This method returns the maximum number of bytes for a field value.
  *
  * @return The maximum number of bytes for a field value.
  */
  public synchronized int getMaxFieldSize()
  {
    return m_maxFieldSize;
  }

  /**
   * This method sets the maximum number of bytes for a field value.  Set to
   * zero for unlimited field size.
   *
   * @param max the maximum number of bytes for a field value.
   */
  public synchronized void setMaxFieldSize(int max)
  {
    m_maxFieldSize = max;
  }

  /**
   * This method returns the maximum number of rows for an operation.
   *
   * @return The maximum number of rows for an operation.
   */
  public synchronized int getMaxRows()
  {
    return m_maxRows;
  }

 /**
  * This method sets the maximum number of rows for an operation.  Set to zero
  * for unlimited rows.
  *
  * @param max The maximum number of rows in a ResultSet.
  */
  public synchronized void setMaxRows(int max)
  {
    m_maxRows = max;
  }

 /**
  * This method returns the time limit for a query.
  *
  * @return The time limit for a query.
  */
  public synchronized int getQueryTimeout()
  {
    return m_queryTimeout;
  }

  /**
   * This method sets the time limit to process a query.  Set to zero for
   * unlimited time.
   *
   * @param timeout The number of seconds allotted for a query.
   */
  public synchronized void setQueryTimeout(int timeout)
  {
    m_queryTimeout = timeout;
  }

 /**
  * This method retrieves the warnings information from the last statement.
  *
  * @return The warning information from the last statement.
  */
  public synchronized SQLWarning getWarnings()
  {
    return m_warnings;
  }

 /**
  * This method retrieves the update count information from the last Update.
  *
  * @return The update count information from the last Update.
  */
  public synchronized int getUpdateCount()
  {
    return m_updateCount;
  }

  /**
   * This method sets whether SQL statements are to be batched. If set to true,
   * batching is enabled. If set to false, batching is disabled.
   *
   * @param isBatching Is the current context batching?
   */
  public synchronized void setBatching(boolean isBatching)
  {
    m_isBatching = isBatching;
  }

  /**
   * This method returns whether the current ExecutionContext is batching SQL
   * statements.   If true, batching has been enabled.   If false, the execution
   * context is not batching.
   *
   * @return Are we batching statements?
   */
  public synchronized boolean isBatching()
  {
    return m_isBatching;
  }

  /**
   * This method sets the number of SQL statements that will be batched before
   * a batch is implicitly executed.
   *
   * @param batchLimit The maximum number of statements to batch.  Set to zero
   *        for unlimited batches.
   */
  public synchronized void setBatchLimit(int batchLimit)
  {
    m_batchLimit = batchLimit;
  }

  /**
   * This method returns the maximum number of statements that are allowed to be
   * batched.
   *
   * @return The maximum number of statements that can be batched.  A zero value
   * indicates an unlimited batch is allowed.
   */
  public synchronized int getBatchLimit()
  {
    return m_batchLimit;
  }

  /**
   * This method returns the update counts from a batched request.
   *
   * @return The update count for each statement from a batch or null if there
   * the previous request was not a batch.
   */
  public synchronized int[] getBatchUpdateCounts()
  {
    return m_batchUpdateCounts;
  }

  /**
   * This method returns the number of rows to fetch on each database roundtrip.
   *
   * @return The number of rows to fetch on each database access.
   */
  public synchronized int getFetchSize()
  {
    return m_fetchSize;
  }

  /**
   * This method sets the number of rows to fetch on each database roundtrip.
   *
   * @param size The number of rows to fetch on each database access.
   *
   * @exception SQLException if size is less than zero or greater than the 
   *            value returned by getMaxRows().
   */
  public synchronized void setFetchSize(int size)
    throws SQLException
  {
    // A negative size is rejected, and so is a size above a non-zero row limit. For example, with
    // maxRows 100 a size of 200 throws, while with maxRows 0 any non-negative size is accepted.
    if (size < 0 || (0 < m_maxRows && m_maxRows < size)) {
      throw new SQLException("Invalid Fetch Size: " + size);
    }

    m_fetchSize = size;
  }
  
  /**
   * This method returns the default fetch direction.
   *
   * @return The default fetch direction.
   */
  public synchronized int getFetchDirection()
  {
    return m_fetchDirection;
  }

  /**
   * This method sets the default fetch direction.
   *
   * @param direction The fetch direction, or zero for none.
   *
   * @exception SQLException if direction is not zero or one of the
   *            ResultSet fetch direction constants.
   */
  public synchronized void setFetchDirection(int direction)
    throws SQLException
  {
    switch(direction) {
    // Zero is accepted and stored as "no direction", which statement setup treats as "leave the
    // driver default".
    case 0:
    case ResultSet.FETCH_FORWARD:
    case ResultSet.FETCH_REVERSE:
    case ResultSet.FETCH_UNKNOWN:
      m_fetchDirection = direction;
      break;

    default:
      throw new SQLException("Invalid Fetch Direction");
    }
  }

  /**
   * This method is called to abort the execution of a statement within the
   * ExecutionContext.  If no statement is being processed, nothing is done.
   *
   * @exception SQLException An exception is thrown if an error occurs.
   */
  public void cancel()
    throws SQLException
  {
    // With an Oracle context the statement stack is not touched. Queued rows are discarded, the
    // update count is reset to 0, and the statement is cancelled and closed.
    if (m_oc != null) {
      if (m_oc.m_ops != null) {
        if (m_oc.m_count > 0) {
            m_oc.m_count = 0;
            m_updateCount = 0;
            m_oc.m_ops.clearBatch();
        }

        m_oc.m_ops.cancel();
        m_oc.oracleClose();
      }

      return;
    }
    else {
      m_statementStack.cancelCurrent();

      // Any queued batch is discarded together with the cancelled statement.
      if (m_batchContext != null) {
        m_batchContext.clearBatch();
        m_batchContext = null;
      }
    }
  }

  /**
   * This method gets the RTStatement from the profile.
   *
   * @param cc Connection context to search.
   * @param profile_id Profile to load.
   * @param stmt_num Statement number within the profile.
   *
   * @return Real statement.
   *
   * @exception SQLException Can be thrown if there is no valid connection
   *            context available for the connect profile.
   */
  public RTStatement registerStatement(ConnectionContext cc, Object profile_id, int stmt_num)
    throws SQLException
  {
    RTStatement rts = null;

    // Get the profile based on the connection
    ConnectedProfile profile = cc.getConnectedProfile(profile_id);

    // Any Oracle-path batch is executed and its statement closed before a profile statement is
    // used. Dropping m_oc sends later execute, cancel and getNextResultSet calls back to the
    // statement stack.
    if (m_oc != null) {
      m_oc.oracleFlushBatch();
      m_oc = null;
    }

    if (m_isBatching) {
      // Load statement since we need the batch context
      rts = m_statementStack.setStatement(profile, stmt_num, m_batchContext);
    }
    else {
      // Load statement
      rts = m_statementStack.setStatement(profile, stmt_num);
    }

    // initialize statement  with transient attributes
    boolean cleanup = true;

    try {
      // Zero means "not set" for each of these, so the statement keeps its own defaults in that
      // case.
      if (m_maxRows != 0) {
        rts.setMaxRows(m_maxRows);
      }

      if (m_maxFieldSize != 0) {
        rts.setMaxFieldSize(m_maxFieldSize);
      }

      if (m_queryTimeout != 0) {
        rts.setQueryTimeout(m_queryTimeout);
      }

      if ( m_fetchSize != 0 ) {
        rts.setFetchSize(m_fetchSize);
      }

      if ( m_fetchDirection != 0 ) {
        rts.setFetchDirection(m_fetchDirection);
      }

      // The flag stays true if any setter throws, and the finally block then releases the
      // statement registered above instead of leaving it in the frame.
      cleanup = false;
    }
    finally {
      if (cleanup) {
        releaseStatement();
      }
    }

    return rts;
  }


  /**
   * This method executes the statement and returns the number of rows processed
   * for an insert, update or delete.
   *
   * @return The number of rows processed.
   *
   * @exception SQLException Thrown if an error occurs.  See JDBC documentation
   * for more details.
   */
  public int executeUpdate()
    throws SQLException
  {
    startExec();              // Start the execution
    
    try {
      // Determine if the context is batching and the current statement is
      // batchable. 
      if (m_isBatching) {
        RTStatement rts = getStatement().getStatement();
        
        // Only batchable statements at the outermost call level join a batch. A statement issued
        // from inside a nested execution runs immediately.
        if (rts.isBatchable() && !m_statementStack.isRecursive()) {
          
          // Check whether the current statement is compatible with the batch
          if (rts.isBatchCompatible()) {
            // A compatible statement is queued instead of executed. The caller gets
            // NEW_BATCH_COUNT (-3) for the first statement of a batch and ADD_BATCH_COUNT (-4) for
            // each later one, never a row count.
            if (m_batchContext == null) {
              // Initialize a batch context.
              m_batchContext = rts.getBatchContext();
              m_batchContext.setBatchLimit(m_batchLimit);
              m_updateCount = NEW_BATCH_COUNT;
            }
            else {
              m_updateCount = ADD_BATCH_COUNT;
            }
            
            return m_updateCount;
          }

          // Execute the current batch before adding one to a new batch.
          executeBatch();
          
          // Create a new batch statement
          m_batchContext = rts.getBatchContext();
          // executeBatch has just set EXEC_BATCH_COUNT. The incompatible statement opens a new
          // batch, so the count is overwritten with NEW_BATCH_COUNT.
          m_batchContext.setBatchLimit(m_batchLimit);
          m_updateCount = NEW_BATCH_COUNT;
          
          return m_updateCount;
        }
        
        // A non-batchable statement first runs whatever is queued, so the queued statements keep
        // their order ahead of it.
        executeBatch();
      }
      
      return getStatement().executeUpdate();
    }
    finally {
      endExec();                // End the execution
    }
  }

 /**
  * This method executes the current batch of statements.
  *
  * @return The array of batched update counts.
  *
  * @exception SQLException Thrown if an error occurs.  See JDBC documentation
  * for more details.
  */
  synchronized public int[] executeBatch()
    throws SQLException
  {
    if (m_oc != null) {
      m_oc.oracleFlushBatch();
      return m_batchUpdateCounts;
    }

    // Just return if there is nothing to batch
    if (m_batchContext == null)  {
      return null;
    }

    try {
      m_batchUpdateCounts = m_batchContext.executeBatch();
      return m_batchUpdateCounts;
    }
    finally {
      // Set in finally, so the count reads EXEC_BATCH_COUNT (-5) even when the batch fails.
      m_updateCount = EXEC_BATCH_COUNT;
      m_batchContext = null;
    }
  }

  /**
   * This method executes the query and returns the resulting ResultSet.
   *
   * @return The RTResultSet for the current query.
   *
   * @exception SQLException Thrown if an error occurs.  See JDBC documentation
   * for more details.
   */
  public RTResultSet executeQuery()
    throws SQLException
  {
    startExec();              // Start the execution
    
    try {
      if (m_isBatching) {
        executeBatch();                             // Execute the batch
      }

      return getStatement().executeQuery();
    }
    finally {
      endExec();                // End the execution
    }
  }
  
  /**
   * This method executes the statement and returns the resulting status.
   *
   * <p>
   * If the SQL statement returns multiple ResultSets or update counts,
   * the getNextResultSet method is to be used to view its results.
   *
   * @return The status of the current statement.
   *
   * @see #getNextResultSet
   *
   * @exception SQLException Thrown if an error occurs.  See JDBC documentation
   * for more details.
   */
  public boolean execute()
    throws SQLException
  {
    startExec();              // Start the execution
    
    try {
      if (m_isBatching) {
        RTStatement rts = getStatement().getStatement();
        
        if (rts.isBatchable() && !m_statementStack.isRecursive()) {
          // Check whether the current statement is compatible with the batch

          if (rts.isBatchCompatible()) {
            if (m_batchContext == null) {
              // Initialize a batch context.
              m_batchContext = rts.getBatchContext();
              m_batchContext.setBatchLimit(m_batchLimit);
              m_updateCount = NEW_BATCH_COUNT;
            }
            else {
              m_updateCount = ADD_BATCH_COUNT;
            }
            
            // A queued statement has produced no result set, so false is returned.
            return false;
          }

          // Execute the current batch before adding one to a new batch.
          executeBatch();
          
          // Create a new batch statement
          m_batchContext = rts.getBatchContext();
          m_batchContext.setBatchLimit(m_batchLimit);
          m_updateCount = NEW_BATCH_COUNT;
          
          return false;
        }

        executeBatch();
      }
      
      return getStatement().execute();
    }
    finally {
      endExec();                // End the execution
    }
  }

  /**
   * This method returns the next result set from an execute.
   *
   * @return The next RTResultSet from a statement after execute.
   *
   * @exception SQLException if an error occurs.
   */ 
  synchronized public ResultSet getNextResultSet()
    throws SQLException
  {
    // The Oracle path never keeps multiple results, so there is no next result set.
    if (m_oc != null) {
      return null;
    }

    StatementFrame stmt = getStatement();

    if (stmt.getStatement() != null) {
      try {
        return stmt.getNextResultSet();
      }
      finally {
        // Pull the warnings
        m_warnings = stmt.getWarnings();
      }
    }

    return null;
  }

 /**
  * This method frees the current statement and resets the fields on
  * ExecutionContext.
  *
  * @exception SQLException An error on the statement close is thrown.
  */
  public void releaseStatement()
    throws SQLException
  {
    StatementFrame stmt = getStatement();

    try {
      stmt.releaseStatement();
    }
    finally {
      // Pull the warnings
      m_warnings = stmt.getWarnings();
      // Copied in finally, so the context reflects the frame even when releasing throws.
      m_updateCount = stmt.getUpdateCount();
    }
  }

 /**
  * This method retrieves the current statement frame.
  *
  * @return The current statement frame.
  */
  private StatementFrame getStatement()
  {
    return m_statementStack.getStatement();
  }

 /**
  * This method is called to indicate the start of an execution request.
  */
  private void startExec()
  {
    m_statementStack.pushFrame();
  }

 /**
  * This method is called to cleanup after the execution of a request.
  *
  * @exception SQLException An exception was encountered in the processing.
  */
  private void endExec()
    throws SQLException
  {
    m_statementStack.popFrame();
  }
  
  /**
   * The Oracle-specific context, created on demand.
   */
  private OracleContext m_oc = null;

  public OracleContext getOracleContext()
  {
    // Created on first use and dropped again by registerStatement, so profile statements and
    // Oracle-path statements do not stay active together.
    if (m_oc == null) {
      m_oc = new OracleContext(this);
    }

    return m_oc;
  }
  
  public static OracleContext raiseNullExecCtx()
    throws SQLException
  {
    // The null return is reached only if the raise call returns normally.
    RuntimeRefErrors.raise_NULL_EXEC_CTX();
    return null;
  }


  public static class OracleContext
  {
    private ExecutionContext m_ec = null;
    private OraclePreparedStatement m_ops = null;
    private OracleCallableStatement m_ocs = null;
    private OraPreparedStmtWrapper m_opsw = null;
    private OraCallableStmtWrapper m_ocsw = null;
    private String m_key = null;
    private boolean m_caching = false;
        
    private OracleContext(ExecutionContext ec) 
    {
      m_ec = ec;
    }
  
    // ##################################################################
    private Object[] m_args = new Object[1];
    private static boolean m_new_cache;

    public boolean isNew() {
      return m_is_new;
    }
    
    private boolean m_is_new = false;

    public OraclePreparedStatement prepareOracleStatement(ConnectionContextImpl ctx, String key,
      String str1)
      throws SQLException
    {
      // The previous statement is flushed and closed before m_ops is replaced, so queued rows are
      // not lost and the old statement is not leaked.
      if (m_ops != null) {
        // Flush previous batch and close statement
        oracleFlushBatch();                        
      }
      
      m_key = key;
      
      // On the getStatementWithKey path a null result means nothing is cached under the key. On
      // the older path the cache is used only when the connection's statement cache size is above
      // zero.
      if (m_new_cache) {
        m_ops = (OraclePreparedStatement)ctx.getOracleConnection()
          .getStatementWithKey(m_key);
        m_opsw = new OraPreparedStmtWrapper(m_ops);
      }
      else {
        m_caching = (ctx.getOracleConnection().getStmtCacheSize() > 0);
        
        if (m_caching) {
          m_ops = (OraclePreparedStatement) ctx.getOracleConnection()
                          .prepareStatementWithKey(key);
          m_opsw = new OraPreparedStmtWrapper(m_ops);
        }
      }
      
      // A freshly prepared statement only needs the settings that differ from the driver default,
      // so zero values are skipped.
      if (m_ops == null) {
        m_is_new = true;
        
        m_ops = (OraclePreparedStatement) ctx.getOracleConnection().prepareStatement(str1);
        m_opsw = new OraPreparedStmtWrapper(m_ops);
        
        if (m_ec.m_maxRows != 0) {
          m_ops.setMaxRows(m_ec.m_maxRows);
        }
        
        if (m_ec.m_maxFieldSize != 0) {
          m_ops.setMaxFieldSize(m_ec.m_maxFieldSize);
        }
        
        if (m_ec.m_queryTimeout != 0) {
          m_ops.setQueryTimeout(m_ec.m_queryTimeout);
        }

        if (m_ec.m_fetchSize != 0) {
          m_ops.setFetchSize(m_ec.m_fetchSize);
        }

        if (m_ec.m_fetchDirection != 0) {
          m_ops.setFetchDirection(m_ec.m_fetchDirection);
        }
      }
      else {
        m_is_new = false;
        
        // A cached statement may still carry settings from its previous use, so each one is reset
        // to this context's value, zero included. Fetch direction is the exception: zero means
        // "none" and is never pushed.
        if (m_ec.m_maxRows != m_ops.getMaxRows()) {
          m_ops.setMaxRows(m_ec.m_maxRows);
        }
        
        if (m_ec.m_maxFieldSize != m_ops.getMaxFieldSize()) {
          m_ops.setMaxFieldSize(m_ec.m_maxFieldSize);
        }
        
        if (m_ec.m_queryTimeout != m_ops.getQueryTimeout()) {
          m_ops.setQueryTimeout(m_ec.m_queryTimeout);
        }

        if (m_ec.m_fetchSize != m_ops.getFetchSize()) {
          m_ops.setFetchSize(m_ec.m_fetchSize);
        }

        if (m_ec.m_fetchDirection != 0 &&
            m_ec.m_fetchDirection != m_ops.getFetchDirection()) 
        {
          m_ops.setFetchDirection(m_ec.m_fetchDirection);
        }
      }
      // The caller receives the wrapper, not the raw driver statement.
      return m_opsw;
    }
  
    public OraclePreparedStatement prepareOracleStatement(ConnectionContextImpl ctx, String key,
      String str1, int type, int mode)
      throws SQLException
    {
      if (m_ops != null) {
        // Flush previous batch and close statement
        oracleFlushBatch();                        
      }
      
      m_key = key;
      
      if (m_new_cache) {
        m_ops = (OraclePreparedStatement)ctx.getOracleConnection()
          .getStatementWithKey(m_key);
      }
      else {
        m_caching = (ctx.getOracleConnection().getStmtCacheSize() > 0);
        
        if (m_caching) {
          m_ops = (OraclePreparedStatement) ctx.getOracleConnection()
                          .prepareStatementWithKey(key);
        }
      }
      
      if (m_ops == null) {
        m_is_new = true;
        
        m_ops = (OraclePreparedStatement) ctx.getOracleConnection().prepareStatement(str1, type, mode);
        
        if (m_ec.m_maxRows != 0) {
          m_ops.setMaxRows(m_ec.m_maxRows);
        }
        
        if (m_ec.m_maxFieldSize != 0) {
          m_ops.setMaxFieldSize(m_ec.m_maxFieldSize);
        }
        
        if (m_ec.m_queryTimeout != 0) {
          m_ops.setQueryTimeout(m_ec.m_queryTimeout);
        }

        if (m_ec.m_fetchSize != 0) {
          m_ops.setFetchSize(m_ec.m_fetchSize);
        }

        if (m_ec.m_fetchDirection != 0) {
          m_ops.setFetchDirection(m_ec.m_fetchDirection);
        }
      }
      else {
        m_is_new = false;
        
        if (m_ec.m_maxRows != m_ops.getMaxRows()) {
          m_ops.setMaxRows(m_ec.m_maxRows);
        }
        
        if (m_ec.m_maxFieldSize != m_ops.getMaxFieldSize()) {
          m_ops.setMaxFieldSize(m_ec.m_maxFieldSize);
        }
        
        if (m_ec.m_queryTimeout != m_ops.getQueryTimeout()) {
          m_ops.setQueryTimeout(m_ec.m_queryTimeout);
        }

        if (m_ec.m_fetchSize != m_ops.getFetchSize()) {
          m_ops.setFetchSize(m_ec.m_fetchSize);
        }

        if (m_ec.m_fetchDirection != 0 &&
            m_ec.m_fetchDirection != m_ops.getFetchDirection()) 
        {
          m_ops.setFetchDirection(m_ec.m_fetchDirection);
        }
      }
      return m_ops;
    }

    public OraclePreparedStatement prepareOracleBatchableStatement(ConnectionContextImpl ctx, 
                                 String key, String sql) 
      throws SQLException 
    {
      if (m_ec.m_isBatching) {
        // The same statement is reused while batching under the same key and the batch has room.
        // For example, with a limit of 3 a count of 2 reuses it; at 3 the queued rows are flushed
        // and the statement is prepared again. A limit of 0 never triggers a flush here.
        if (key.equals(m_key)) {
          int batchLimit = m_ec.m_batchLimit;

          if (batchLimit == 0 || m_count < batchLimit) {
            m_is_new = false;
            return m_ops;
          }
        }
      }
      
      // Flush prior batch and close prepared statement
      if (m_ops != null) {
        oracleFlushBatch();
      }

      // The count restarts because the flush above has executed or closed everything queued on the
      // old statement.
      m_count = 0;
      return prepareOracleStatement(ctx, key, sql);
    }
      
    static {
      // Runs once per class load. If OracleConnection has getStatementWithKey(String), the
      // implicit-cache lookup is used. Any failure, including a denied package access check or a
      // missing method, selects the older prepareStatementWithKey path.
      try {
        ReflectUtil.checkPackageAccess(oracle.jdbc.OracleConnection.class);
        Method getStat = oracle.jdbc.OracleConnection.class.getMethod(
          "getStatementWithKey", 
          new Class[] { java.lang.String.class });
        if (getStat != null) {
          m_new_cache = true;
        }
        else {
          m_new_cache = false;
        }
      }
      catch (Throwable e) {
        m_new_cache = false;
      }
    }

    // ##################################################################

    public OracleCallableStatement prepareOracleCall(ConnectionContextImpl ctx, String key,
      String str1)
      throws SQLException
    {
      if (m_ops != null) {
        // Flush previous batch and close statement
         oracleFlushBatch();
      }
      
      m_key = key;
      
      if (m_new_cache) {
        m_ocs = (OracleCallableStatement)ctx.getOracleConnection()
          .getCallWithKey(m_key);
        m_ocsw = new OraCallableStmtWrapper(m_ocs);
      }
      else {
        m_caching = (ctx.getOracleConnection().getStmtCacheSize() > 0);      
        if (m_caching) {
          m_ocs = (OracleCallableStatement) ctx.getOracleConnection()
                   .prepareCallWithKey(m_key);
          m_ocsw = new OraCallableStmtWrapper(m_ocs);
        }
      }
      
      if (m_ocs == null) {
        m_is_new = true;
        
        m_ocs = (OracleCallableStatement) ctx.getOracleConnection().prepareCall(str1);
        m_ocsw = new OraCallableStmtWrapper(m_ocs);
        
        if (m_ec.m_maxRows != 0) {
          m_ocs.setMaxRows(m_ec.m_maxRows);
        }
        
        if (m_ec.m_maxFieldSize != 0) {
          m_ocs.setMaxFieldSize(m_ec.m_maxFieldSize);
        }
        
        if (m_ec.m_queryTimeout != 0) {
          m_ocs.setQueryTimeout(m_ec.m_queryTimeout);
        }

        if (m_ec.m_fetchSize != 0) {
          m_ocs.setFetchSize(m_ec.m_fetchSize);
        }

        if (m_ec.m_fetchDirection != 0) {
          m_ocs.setFetchDirection(m_ec.m_fetchDirection);
        }
      }
      else {
        m_is_new = false;
        
        if (m_ec.m_maxRows != m_ocs.getMaxRows()) {
          m_ocs.setMaxRows(m_ec.m_maxRows);
        }
        
        if (m_ec.m_maxFieldSize != m_ocs.getMaxFieldSize()) {
          m_ocs.setMaxFieldSize(m_ec.m_maxFieldSize);
        }
        
        if (m_ec.m_queryTimeout != m_ocs.getQueryTimeout()) {
          m_ocs.setQueryTimeout(m_ec.m_queryTimeout);
        }

        if (m_ec.m_fetchSize != m_ocs.getFetchSize()) {
          m_ocs.setFetchSize(m_ec.m_fetchSize);
        }

        if (m_ec.m_fetchDirection != 0 &&
            m_ec.m_fetchDirection != m_ocs.getFetchDirection()) 
        {
          m_ocs.setFetchDirection(m_ec.m_fetchDirection);
        }
      }
      
      // The callable statement is also stored as m_ops and m_opsw, so flush, close and
      // executeUpdate work on calls the same way as on prepared statements.
      m_ops = m_ocs;      
      m_opsw = m_ocsw;
      return m_ocsw;
    }
    
    public void oracleExecuteUpdate()
      throws SQLException
    {
      // EXCEPTION_COUNT remains if executeUpdate throws. Clearing the batch counts keeps an
      // earlier batch's results from being read as this statement's.
      m_ec.m_updateCount = EXCEPTION_COUNT;           // Assume exception
      m_ec.m_batchUpdateCounts = null;
      m_ec.m_updateCount = m_ops.executeUpdate();
    }
    
    public void oracleExecuteBatchableUpdate() 
      throws SQLException 
    {
      if (m_ec.m_isBatching) {
        int batchLimit = m_ec.m_batchLimit;
        m_ops.addBatch();
        ++m_count;
        
        // Reaching the limit only reports EXEC_BATCH_COUNT. The rows are sent by the flush in the
        // next prepareOracleBatchableStatement, commit, rollback or registerStatement.
        if (m_count == 1) {
          m_ec.m_updateCount = NEW_BATCH_COUNT;
        }
        else if (m_count == batchLimit) {
          m_ec.m_updateCount = EXEC_BATCH_COUNT;
        }
        else {
          m_ec.m_updateCount = ADD_BATCH_COUNT;
        }
      }
      else {
        oracleExecuteUpdate();
      }
    }

    public OracleResultSet oracleExecuteQuery()
      throws SQLException
    {
      // Reset count state
      m_ec.m_updateCount = EXCEPTION_COUNT;
      m_ec.m_batchUpdateCounts = null;
      
      OracleResultSet ors = (OracleResultSet) m_ops.executeQuery();
      m_ec.m_updateCount = QUERY_COUNT;
      return ors;
    }
    
    public void oracleCommit(ConnectionContextImpl ctx)
      throws SQLException
    {
      // Queued rows are executed first so that the commit (or, below, the rollback) covers them.
      oracleFlushBatch();
      ctx.getOracleConnection().commit();
    }
    
    public void oracleRollback(ConnectionContextImpl ctx)
      throws SQLException
    {
      oracleFlushBatch();
      ctx.getOracleConnection().rollback();
    }
    
    private int m_count = 0;

    private void oracleFlushBatch()
      throws SQLException
    {
      // Queued rows are executed only when some were added. The statement is closed either way.
      if (m_count > 0) {
        m_ec.m_batchUpdateCounts = m_ops.executeBatch();
        m_ec.m_updateCount = EXEC_BATCH_COUNT;
        
        // Reset the count
        m_count = 0;                        
      }

      oracleClose();
    }
    
    public void oracleClose()
      throws SQLException
    {
      if (m_ops != null) {
        // With statement caching on, closeWithKey returns the statement to the cache under its
        // key. Otherwise it is closed outright.
        if (m_caching) {
          if (m_opsw != null) {
            m_opsw.closeWithKey(m_key);
          }
          else {
            m_ops.closeWithKey(m_key);
          }
        }
        else {
          if (m_opsw != null) {
            m_opsw.close();
          }
          else {
            m_ops.close();
          }
        }
      }

      m_ops = null;
      m_ocs = null;
      m_opsw = null;
      m_key = null;
    }

    public void oracleCloseQuery()
    {
      m_ops = null;
      m_ocs = null;
      m_opsw = null;
      m_key = null;
    }

    private void cleanup()
    {
      // Close errors are ignored, so close() on the context never fails because of the Oracle
      // statement.
      try {
        oracleClose();
      }
      catch (SQLException e) {
        // Do nothing
      }
    }
    
    private static Method    m_oracleSetSavepoint;
    private static Method    m_oracleRollback;
    private static Method    m_oracleReleaseSavepoint;
    
    static {
      try {
        // The savepoint methods are looked up by reflection. If the lookup fails, the fields stay
        // null. Invoking a null Method then throws, and the catch-all turns that into an
        // "Undefined method" SQLException.
        Class[] argTypes = new Class[1];
        argTypes[0] = Class.forName("oracle.jdbc.OracleSavepoint");
        
        m_oracleSetSavepoint = oracle.jdbc.OracleConnection.class.getMethod(
          "oracleSetSavepoint", new Class[] { java.lang.String.class });

        m_oracleRollback = oracle.jdbc.OracleConnection.class.getMethod(
          "oracleRollback", argTypes);
        
        m_oracleReleaseSavepoint = oracle.jdbc.OracleConnection.class.getMethod(
          "oracleReleaseSavepoint", argTypes);
      }
      catch (Throwable e) {
        // These will be caught when missing below
      }
    }
    
    public Object oracleSetSavepoint(ConnectionContextImpl ctx, String name)
      throws SQLException
    {
      try {
        // The same one-element argument array is reused for every reflective call on this context.
        m_args[0] = name;
        return m_oracleSetSavepoint.invoke(ctx.getOracleConnection(), m_args);
      }
      catch (InvocationTargetException e) {
        // Only the target exception's text is kept. The original exception is not chained.
        throw new SQLException(e.getTargetException().toString());
      }
      catch (Throwable e) {
        throw new SQLException("Undefined method: " + 
          "oracle.jdbc.OracleConnection.oracleSetSavepoint(String)");
      }
    }
    
    public void oracleRollbackToSavepoint(ConnectionContextImpl ctx, Object savepoint)
      throws SQLException
    {
      try {
        m_args[0] = savepoint;
        m_oracleRollback.invoke(ctx.getOracleConnection(), m_args);
      }
      catch (InvocationTargetException e) {
        throw new SQLException(e.getTargetException().toString());
      }
      catch (Throwable e) {
        throw new SQLException("Undefined method: " + 
          "oracle.jdbc.OracleConnection.oracleRollback(oracle.jdbc.OracleSavepoint)");
      }
    }
    
    public void oracleReleaseSavepoint(ConnectionContextImpl ctx, Object savepoint)
      throws SQLException
    {
      try {
        m_args[0] = savepoint;
        m_oracleReleaseSavepoint.invoke(ctx.getOracleConnection(), m_args);
      }
      catch (InvocationTargetException e) {
        throw new SQLException(e.getTargetException().toString());
      }
      catch (Throwable e) {
        throw new SQLException("Undefined method: " + 
          "oracle.jdbc.OracleConnection.oracleReleaseSavepoint(oracle.jdbc.OracleSavepoint)");
      }
    }
  }

  public void close()
    throws SQLException
  {
    // Only the Oracle-path statement is closed here. Statements held by the statement stack are
    // not touched.
    if (m_oc != null) {
      m_oc.cleanup();
      m_oc = null;
    } 
  }
}
