/*
 * Wraps one SQL clause's runtime statement and adds Oracle driver behavior to the generic wrapper.
 * It configures each distinct JDBC statement once, defines parameter and column types with sizes
 * before the first run, and sends object binds and reads through type closures taken from the
 * profile. When the entry has meta binds, binds, out-parameter registrations and defines are first
 * recorded in a Command list. Each execute method then prepares the dynamic statement and replays
 * that list, with clause indices remapped through the meta binds. Batching goes through
 * OraBatchContext, which counts the added bind sets and clears this statement's batch flag when it
 * executes or clears.
 */
package oracle.sqlj.runtime;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;

import sqlj.runtime.AsciiStream;
import sqlj.runtime.BinaryStream;
import sqlj.runtime.CharacterStream;
import sqlj.runtime.UnicodeStream;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.BatchContext;
import sqlj.runtime.profile.EntryInfo;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.profile.ref.RTCallableStatement;
import sqlj.runtime.profile.ref.RTStatementWrapper;
import sqlj.runtime.ref.ResultSetIterImpl;

public class OraRTStatement extends RTStatementWrapper
                            implements OraConsts, RTCallableStatement
{                              
  /**
   * Per-connectioncontext information.
   */
  private OraEntryInfo m_oraEntry;

  /**
   * Per-connectioncontext information. Same as m_oraEntry but saved in a variable with type
   * EntryInfo to avoid repeated casting.
   */
  private EntryInfo m_entry;

  /**
   * Per-connectioncontext information.
   */
  private OraProfile m_profile;
  
  /**
   * JDBC statements for the clause.
   */
  protected PreparedStatement m_oPreparedStmt;

  /**
   * Set only for callable entries and null otherwise, so getBigDecimal and
   * getOracleCallableStatement assume a callable entry.
   */
  protected CallableStatement m_oCallableStmt;

  /**
   * The wrapped statement viewed through the callable interface; type closures register out
   * parameters through it.
   */
  private RTCallableStatement m_cstmt;

  /**
   * Whether string executed in this statement is native sql or escape sql.
   */
  private boolean m_isNativeSQL;

  /**
   * True until the first execution; while set, binds also define parameter types.
   */                                           
  private boolean m_definesToDo;

  /**
   * Index position of this context within the profile. 
   */
  private int m_index;

  /**
   * True if a batch add has been successfully executed on this context.
   */
  private boolean m_isBatch;

  /**
   * Null if not batchable, otherwise the batch context that will be in effect for
   * execution of this statement.
   */
  private OraBatchContext m_oBatchContext = null;

  /**
   * The command object, used only in dynamic SQL contexts to save the binds for replay
   */
  private Command m_command;

  /**
   * A null stmt skips all JDBC setup, so m_oPreparedStmt stays null until setWrappedStatement
   * supplies a statement.
   */
  public OraRTStatement(RTStatement stmt,
                        OraEntryInfo oraEntry,
                        OraProfile profile,
                        boolean isNativeSQL, int index)
    throws SQLException
  {
    super(stmt);
    m_oraEntry      = oraEntry;
    m_entry         = m_oraEntry.getEntryInfo();
    m_profile       = profile;
    m_isNativeSQL   = isNativeSQL;
    m_index         = index;
    m_isBatch       = false;
    // The presence of meta binds is what makes the statement dynamic: every later method checks
    // m_command for null to choose between applying a call and recording it.
    m_command       = m_entry.getMetaBinds() != null ? new Command() : null;

    if (stmt != null)
      setWrappedStatement(stmt);
      
    // Set last, so defines stay pending until the first execute, executeUpdate or executeRTQuery
    // clears the flag.
    m_definesToDo = true;
  }

  /**
   * Replaces the wrapped statement. For callable entries it also caches the callable views, and
   * the JDBC statement is reconfigured only when it differs from the cached one.
   */
  void setWrappedStatement(RTStatement stmt) throws SQLException
  {
    this.stmt = stmt;
    if (m_entry.getStatementType() == EntryInfo.CALLABLE_STATEMENT)
    {
      m_cstmt = (RTCallableStatement) this.stmt;
      m_oCallableStmt = this.stmt.getJDBCCallableStatement();
      resetStatementState(m_oCallableStmt);
    }
    else
    {
      resetStatementState(this.stmt.getJDBCPreparedStatement());
    }
  }

  /**
   * Fills the cached JDBC fields from the wrapped stmt only where they are still null, so a
   * statement cached earlier is kept across executions.
   */
  private void setDynamicStatement(RTStatement tmpStmt) throws SQLException
  {
    if (m_entry.getStatementType() == EntryInfo.CALLABLE_STATEMENT)
    {
      m_cstmt = (RTCallableStatement) stmt;
      if (m_oCallableStmt == null) m_oCallableStmt = stmt.getJDBCCallableStatement();
    }
    if (m_oPreparedStmt == null) m_oPreparedStmt = stmt.getJDBCPreparedStatement();
  }

  private void resetStatementState(PreparedStatement oPreparedStmt) throws SQLException
  {
    // Compared by identity, so passing the same JDBC statement again leaves its prefetch and
    // escape settings untouched.
    if (oPreparedStmt != m_oPreparedStmt)
    {
      m_oPreparedStmt = oPreparedStmt;
      OraclePreparedStatement opstmt = (OraclePreparedStatement)oPreparedStmt;

      // Use a minimal row prefetch for this statement role.
      if (m_entry.getRole() == 8)
        opstmt.setRowPrefetch(2);

      // Escape processing only for non-native sql
      opstmt.setEscapeProcessing(! m_isNativeSQL);

      // Bind type checking is left to the driver at run time
      opstmt.setCheckBindTypes(false);
     
    }
  }
  
  boolean doDefines()
  {
    return(m_definesToDo);
  }
 
  int getIndex()
  {
    return(m_index);
  }
 
  void setBatch(boolean is)
  {
    m_isBatch = is;
  }

  boolean isBatch()
  {
    return(m_isBatch);
  }
 
  OraProfile getOraProfile()
  {
    return(m_profile);
  }
 
  OraclePreparedStatement getOraclePreparedStatement()
  {
    return (OraclePreparedStatement) m_oPreparedStmt;
  }
  
  OracleCallableStatement getOracleCallableStatement()
  {
    return (OracleCallableStatement) m_oCallableStmt;
  }

  RTCallableStatement getRTCallableStatement()
  {
    return m_cstmt;
  }
 
  /**
   * In dynamic mode, the first pass records a (code, index, type) triple and returns. During
   * replay the same call runs for real with the index remapped. Before the first execution, a
   * positive type size selects the Oracle overload with scale 0 and that size; otherwise the type
   * closure does the registration.
   */
  public void registerOutParameter(int paramIndex,
                                               int sqlType)
    throws SQLException
  {
    OraTypeInfo paramInfo = m_oraEntry.getParamInfo(paramIndex);
        
    // if we are in dynamic mode
    if (m_command != null)
    {
      if (m_command.doReplay)
      {
        // reset index position to what suits the underlying statement
        //
        paramIndex = ((Integer) m_entry.getMetaBinds()[paramIndex-1]).intValue();
      }
      else
      {
        // save for replay
        //
        m_command.set(-23710, paramIndex, sqlType);
        return;
      }
    }
 
    // if defines have to be done, register with the type size
    //
    if (doDefines() && (paramInfo.getTypeSize() > 0))      
    {
      ((OracleCallableStatement) m_oCallableStmt).
               registerOutParameter(paramIndex, sqlType,
                                    0, paramInfo.getTypeSize());
    }
    else
    {
      // Type info is still looked up by the clause index read before remapping, while the closure
      // receives the remapped position.
      m_profile.getTypeClosure(paramInfo).registerParameter(this, paramIndex,
                                                         paramInfo);
    }
  }

  RTResultSet newResultSet(RTResultSet rtrs)
    throws SQLException
  {
    // Wraps the raw result in the profile's own result set type, carrying this entry's
    // information.
    return m_profile.newResultSet(rtrs, m_oraEntry);
  }

  public boolean execute() throws SQLException
  {
    if (m_command != null)
    { 
      // Replay runs before m_definesToDo is cleared, so replayed DEFINE records still see defines
      // as pending and are applied.
      setDynamicStatement(super.prepareDynamicStatement()); 
      m_command.replay();
    }

    m_definesToDo = false; 
    return super.execute();
  }
  
  public int executeUpdate() throws SQLException
  {
    if (m_command != null)
    {
      // Same order as execute: prepare, replay the recorded binds, then clear the defines flag.
      setDynamicStatement(super.prepareDynamicStatement());
      m_command.replay();
    }

    m_definesToDo = false; 
    return super.executeUpdate();
  }

  public RTResultSet executeRTQuery() throws SQLException
  {
    if (m_command != null)
    {
      setDynamicStatement(super.prepareDynamicStatement());
      m_command.replay();
    }

    if (doDefines())
    {
      // Column defines come in (type, size) pairs
      if (m_oraEntry.getColumnDefines() != null)
      {
        // Entries come in (type, size) pairs; for example {t1, 0, t2, 40} defines column 1 by type
        // only and column 2 with size 40, since count advances by 2 and index by 1 per pair.
        int[] columnDefinesTypes = m_oraEntry.getColumnDefines(); 
        // Holds one name for each named-type column defined by type only, consumed in order
        // through varRefCount.
        String[] colDefNames     = m_oraEntry.getColumnDefineNames();
        int count = 0, index = 1, varRefCount = 0;
        // Reads count+1 on each pass, so the array length must be even.
        while(count < columnDefinesTypes.length)
        {
          // Define by type only
          if (columnDefinesTypes[count+1] == 0)
          {
            if ((columnDefinesTypes[count]    != oracle.jdbc.OracleTypes.STRUCT) &&
                (columnDefinesTypes[count]    != oracle.jdbc.OracleTypes.ARRAY) &&
                (columnDefinesTypes[count]    != oracle.jdbc.OracleTypes.REF) &&
                (columnDefinesTypes[count]    != oracle.jdbc.OracleTypes.OPAQUE))
           ((OraclePreparedStatement) m_oPreparedStmt).
                defineColumnType(index,columnDefinesTypes[count]);
              else
                {
                  ((OraclePreparedStatement) m_oPreparedStmt).
                       defineColumnType(index,columnDefinesTypes[count], colDefNames[varRefCount]);
                  // A column with a negative size matches neither branch and gets no define, but
                  // index still advances so the following columns keep their positions.
                  varRefCount++; // next type name for named types
                }
          }
          else // Define with explicit size
          if (columnDefinesTypes[count+1] >   0)
          ((OraclePreparedStatement) m_oPreparedStmt).
                defineColumnType(index,columnDefinesTypes[count],
                                 columnDefinesTypes[count+1]);

          count += 2; index++;
        }
      }
    }
    // Cleared even when there were no column defines, so later executions skip all define work.
    m_definesToDo = false; 
    return newResultSet(super.executeRTQuery());
  }

  /**
   * Completes execution unless this statement is part of a pending batch.
   */ 
  public void executeComplete() throws SQLException
  {
    // While a batch is pending, completion is deferred; OraBatchContext clears the flag before it
    // calls executeComplete itself.
    if (!m_isBatch)
    {
      super.executeComplete();
    }
  }
  
  /**
   * In non-dynamic mode with NCHAR conversion on, the parameter is marked NCHAR before the value
   * is bound. The prepared view is tried first because resetStatementState caches it for callable
   * entries too.
   */
  public void setString(int paramIndex,
                         String paramString) throws SQLException
  {
    if (m_command == null && m_oraEntry.isNcharconv())
    {
      try
      {
        if (m_oPreparedStmt != null)
          ((OraclePreparedStatement)m_oPreparedStmt).setFormOfUse(paramIndex, OraclePreparedStatement.FORM_NCHAR);
        else
          ((OracleCallableStatement)m_oCallableStmt).setFormOfUse(paramIndex, OraclePreparedStatement.FORM_NCHAR);
      }
      catch (Exception E)
      {
        // Statement may be wrapped; try the WebSphere call helper
        try
        {
          // The helper class is loaded by reflection and called as jdbcCall(Class, Object, String,
          // Object[], Class[]). Any failure there is swallowed and the bind goes on without a form
          // of use.
          Class cs_wsCallHelper = Class.forName("com.ibm.websphere.rsadapter.WSCallHelper");
          Class[] arrayOfClass = new Class[5];
          Object[] arrayOfObject = new Object[5];
          arrayOfClass[0] = java.lang.Class.class;
          arrayOfClass[1] = java.lang.Object.class;
          arrayOfClass[2] = java.lang.String.class;
          arrayOfClass[3] = java.lang.Object[].class;
          arrayOfClass[4] = java.lang.Class[].class;
          arrayOfObject[0] = null;
          if (m_oPreparedStmt != null)
            arrayOfObject[1] = m_oPreparedStmt;
          else
            arrayOfObject[1] = m_oCallableStmt;
          arrayOfObject[2] = "setFormOfUse";
          arrayOfObject[3] = new Object[]{new Integer(paramIndex), new Integer(OraclePreparedStatement.FORM_NCHAR)};
          arrayOfObject[4] = new Class[]{java.lang.Integer.class, java.lang.Integer.class};
          java.lang.reflect.Method method = cs_wsCallHelper.getMethod("jdbcCall",arrayOfClass);
          method.invoke(null,arrayOfObject);
        }
        catch (Exception ee)
        {
        }
      }
    }
    // Defines the parameter type with its size before the value is bound, while defines are
    // pending.
    if (m_definesToDo)
      def(paramIndex);
    // The nested if/else pairs as follows: a fixed-CHAR entry binds directly when static or
    // replaying, and records only while recording; the last else is for entries without fixed
    // CHAR.
    if (m_oraEntry.useFixedChar())
      if (m_command == null || m_command.doReplay)
        setFixedCHAR(paramIndex, paramString);
      else
      {
        Object metaBind = m_entry.getMetaBinds()[paramIndex - 1];

        // Only an Integer meta bind gives a target position to replay into; any other meta bind
        // falls back to a plain setString at the clause index.
        if (metaBind instanceof Integer)
          m_command.set(SET_FIXED_CHAR, ((Integer) metaBind).intValue(), paramString);
        else
          super.setString(paramIndex, paramString);
      }
    else
      super.setString(paramIndex, paramString);
  }
  
  private void setFixedCHAR(int paramIndex,
                             String paramString) throws SQLException
  {
    ((OraclePreparedStatement) m_oPreparedStmt).
        setFixedCHAR(paramIndex, paramString);
  }

  /**
   * Reached only from Command.replay, which receives an already remapped index.
   */
  private void setCharacterStream(int paramIndex,
                                  CharacterStream cstream) throws SQLException
  {
    ((OraclePreparedStatement) m_oPreparedStmt).
       setCharacterStream(paramIndex,cstream.getReader (),
                                    cstream.getLength ());
  }

  /**
   * Each stream and byte setter below follows the same pattern: it defines the type while defines
   * are pending, then lets the base wrapper bind the value.
   */
  public void setCharacterStreamWrapper(int paramIndex,
                                        CharacterStream cstream) throws SQLException
  {
    if (m_definesToDo)
      def(paramIndex);
    super.setCharacterStreamWrapper(paramIndex, cstream);
  }

  public void setBytes(int paramIndex, byte[] byteArr) throws SQLException
  {
    if (m_definesToDo)
      def(paramIndex);
    super.setBytes(paramIndex, byteArr);
  }

  public void setAsciiStreamWrapper(int paramIndex,
                                    AsciiStream ascs) throws SQLException
  {
    if (m_definesToDo)
      def(paramIndex);
    super.setAsciiStreamWrapper(paramIndex, ascs);
  }

  public void setBinaryStreamWrapper(int paramIndex,
                                     BinaryStream binStream) throws SQLException
  { 
    if (m_definesToDo)
      def(paramIndex);
    super.setBinaryStreamWrapper(paramIndex, binStream);
  }

  public void setUnicodeStreamWrapper(int paramIndex,
                                      UnicodeStream ustream) throws SQLException
  { 
    if (m_definesToDo)
      def(paramIndex);
    super.setUnicodeStreamWrapper(paramIndex, ustream);
  }
  
  public void setObject(int paramIndex, Object obj) throws SQLException
  {
    // Runs directly when static, or when replay calls it again with doReplay set; otherwise the
    // bind is only recorded.
    if (m_command == null || m_command.doReplay)
    {
      if (m_definesToDo)
        defObject(paramIndex);
      // Based on the SQL type of the parameter, we find the appropriate
      // closure and the call the setObject() method on it
      //
      OraTypeInfo       tiLeft = getParamInfo(paramIndex);
      // The closure and type info are chosen with the clause index before remapping, because
      // parameter info is keyed by clause position.
      OraTypeClosure ascClosure = m_profile.getTypeClosure(tiLeft);

      if (m_command != null)
      {
        Object [] metaBinds = m_entry.getMetaBinds();
  
        paramIndex = ((Integer) metaBinds[paramIndex-1]).intValue();
      }

      // A nested iterator is bound through its implicit rowid.
      //
      if ((m_entry.getRole() == 6) && obj instanceof ResultSetIterImpl)
        obj = (Object) ((ResultSetIterImpl) obj).getImplicitRowid(); 
      ascClosure.setObject(this,paramIndex, obj,tiLeft);
    }
    else
      // in dynamic mode, if the replay didn't take place, save the binds
      m_command.set(Types.OTHER, paramIndex, obj);
  }

  /**
   * Reads an out value through the closure for the parameter's type, remapping the index in
   * dynamic mode.
   */
  public Object getObject(int paramIndex, Class type) throws SQLException
  {
    Object obj = null;
    Object newObj = null;
    OraTypeClosure ascClosure = null;
    
    try
    {
      // Based on the SQL type of the parameter, we find the appropriate
      // closure and the call the getObject() method on it
      //
      OraTypeInfo       tiLeft = getParamInfo(paramIndex);

      ascClosure = m_profile.getTypeClosure(tiLeft);

      if (m_command != null)
      {
        Object [] metaBinds = m_entry.getMetaBinds();
  
        paramIndex = ((Integer) metaBinds[paramIndex-1]).intValue();
      }
      obj = ascClosure.getObject(this,paramIndex, type, tiLeft);

      // A non-null iterator result raises the reference count, which keeps the statement
      // referenced until executeComplete2 lowers it. A null result returns without touching the
      // count.
      if (ascClosure instanceof OraIterClosure)
      {
        // A non-null iterator result holds a reference to this statement.
         if (obj != null)
           incrRefCount(); 
         else
           return(obj);
      }
    }
    catch (SQLException sqle)
    {
      // An iterator read that throws still raises the count before the exception is rethrown.
      if (ascClosure instanceof OraIterClosure)
        incrRefCount();
      throw sqle;
    }
    
    return obj;   
  }
  
  /**
   * For iterator support: releases a reference, then completes execution.
   */
  public void executeComplete2() throws SQLException
  {
    decrRefCount(); 
    super.executeComplete();
  }

  public OraTypeInfo getParamInfo(int paramIndex)
  {
    return(m_oraEntry.getParamInfo(paramIndex));
  }

  public BigDecimal getBigDecimal(int index) throws SQLException
  {
    if (m_command != null)
    {
      Object [] metaBinds = m_entry.getMetaBinds();
      index = ((Integer) metaBinds[index-1]).intValue();
    }
    // Reads from the callable view, so this works only for callable entries.
    return m_oCallableStmt.getBigDecimal(index);
  }
  
  /**
   * National-character Java types are marked NCHAR before def runs. def gets the clause index
   * because it does its own remapping.
   */
  private void defObject(int index) throws SQLException  
  {
    if (doDefines())
    {
      String className = getParamInfo(index).getTypeInfo().getJavaTypeName();
      
      // Matched by class name string, so a subclass or another name for one of these types does
      // not get the NCHAR form.
      if (className.equals("oracle.sql.NString") || className.equals("oracle.sql.NCHAR") ||
          className.equals("oracle.sql.NCLOB") || className.equals("oracle.sqlj.runtime.NcharAsciiStream") ||
          className.equals("oracle.sqlj.runtime.NcharUnicodeStream"))
      {
        int newIndex = index;
        if (m_command != null)
      { 
          Object [] metaBinds = m_entry.getMetaBinds();
          newIndex = ((Integer) metaBinds[newIndex-1]).intValue();
        }
        
        ((OraclePreparedStatement) m_oPreparedStmt).
        setFormOfUse(newIndex, OraclePreparedStatement.FORM_NCHAR);
      }
    }
    
    def(index);
  }
  
  /**
   * Defines the parameter's SQL type with its size, only while defines are pending and the type
   * size is positive.
   */
  private void def(int index) throws SQLException  
  {
    OraTypeInfo       tiLeft = getParamInfo(index);
    
    if (doDefines() && (tiLeft.getTypeSize() > 0))
    {
      if (m_command != null)
      {
        if (!m_command.doReplay)
        { // save for replay 
          Object [] metaBinds = m_entry.getMetaBinds();
          Object    metaBind  = metaBinds[index-1];

          // Null and String meta binds give no position to define into, so they are skipped; the
          // method returns either way without defining during recording.
          if (metaBind != null && !(metaBind instanceof String))
            m_command.set(DEFINE, index);
          return;
        }
        else
        {
          Object [] metaBinds = m_entry.getMetaBinds();
          index = ((Integer) metaBinds[index-1]).intValue();
        }
      }
      
      ((OraclePreparedStatement)m_oPreparedStmt).
                   defineParameterType(index, tiLeft.getTypeInfo().getSQLType(),
                                       tiLeft.getTypeSize());
    }
  }

  public boolean isBatchable ()
  {
    return m_oraEntry.isBatchable ();
  }

  /**
   * Returns true only when the wrapped statement's Oracle batch context accepts this JDBC
   * statement; the current binds are then added to that batch. Otherwise a new context is started,
   * and its constructor adds the current binds. This statement is marked as batching and false is
   * returned.
   */
  public boolean isBatchCompatible () throws SQLException
  {
    BatchContext bc = getWrappedRTStatement ().getBatchContext ();
    
    if ((bc == null) || !(bc instanceof OraBatchContext))
    {
      m_oBatchContext = new OraBatchContext 
                            ((OraclePreparedStatement)m_oPreparedStmt, this);
      m_isBatch = true;
      return false;
    }
    else
    {
      m_oBatchContext  = (OraBatchContext)bc;
      
      if (m_oBatchContext.isBatchCompatible 
                          ((OraclePreparedStatement)m_oPreparedStmt))
      {
        m_oBatchContext.addBatch ((OraclePreparedStatement)m_oPreparedStmt);
        return true;
      }
      else
      {
        m_oBatchContext = new OraBatchContext 
                          ((OraclePreparedStatement)m_oPreparedStmt, this);
        m_isBatch = true;
        return false;
      }  
    }
  }

  /**
   * Stays null until isBatchCompatible has run.
   */
  public BatchContext getBatchContext ()
  {
    return m_oBatchContext;
  }
  
  // Batch size used when no limit is set.
  private static int getUnlimitedBatchSize()
  {
    // Integer.MAX_VALUE serves as the no-limit value, which an int count can never exceed.
    return Integer.MAX_VALUE;
  }

  /**
   * Records calls in one flat Vector as code, index and an optional argument, with no separators.
   * The arity of each set overload must match what the matching replay case reads, for example
   * three entries for an out-parameter registration and two for a define.
   */
  protected class Command
  {
    private Vector m_commands;

    Command() { m_commands = new Vector(); }

    private int     m_pos = 0;
    /**
     * True only during replay; it makes bind methods apply their call instead of recording it
     * again.
     */
    public  boolean doReplay = false;
    
    void set(int command_code, int index)
    {
      m_commands.addElement(new Integer(command_code));
      m_commands.addElement(new Integer(index));
    }
  
    void set(int command_code, int index, int type)
    {
      m_commands.addElement(new Integer(command_code));
      m_commands.addElement(new Integer(index));
      m_commands.addElement(new Integer(type));
    }
    
    void set(int command_code, int index, Object object)
    {
      m_commands.addElement(new Integer(command_code));
      m_commands.addElement(new Integer(index));
      m_commands.addElement(object);
    }
    
    /**
     * Resets the read position but keeps the records, so every execution replays the full recorded
     * list from the start.
     */
    void replay() throws SQLException
    {
      int command_code;
      
      doReplay = true;
      m_pos    = 0;
      
      // -23700 marks the end of the recorded commands
      while ((command_code = nextInt()) != -23700)
      {
        switch (command_code)
        {
        case -23710:
          // Java evaluates arguments left to right, so the index is read before the type, matching
          // the order used when recording.
          registerOutParameter(nextInt(), nextInt());
          break;
        case -23704:
          setFetchSize(nextInt());
          break;
        case -23705:
          setFetchDirection(nextInt());
          break;
        // Types.OTHER doubles as the record code for setObject.
        case Types.OTHER:
          setObject(nextInt(), nextObject());
          break;
        case DEFINE:
          def(nextInt());
          break;
          case SET_FIXED_CHAR:
            // The outer qualifier reaches the enclosing class's private setter.
            OraRTStatement.this.setFixedCHAR(nextInt(), (String)nextObject());
          break;
          case SET_CHARACTER_STREAM:
            OraRTStatement.this.setCharacterStream(nextInt(),(CharacterStream)nextObject());
          break;
        default:
          // An unknown code stops the replay with IllegalArgumentException.
          throw new IllegalArgumentException("Dynamic SQL: illegal command code " + command_code);
        }
      }
      doReplay = false;
    }
  
    private int nextInt()
    {
      // Running past the end returns the end code, so the list needs no stored terminator.
      if (m_pos >= m_commands.size())
        return -23700;
  
      return ((Integer) m_commands.elementAt(m_pos++)).intValue();
    }
  
    private Object nextObject()
    {
      return m_commands.elementAt(m_pos++);
    }
  }
  
  /**
   * Record codes for the replay switch; all the case labels there must differ.
   */
  static final int DEFINE = -28197;
  static final int SET_FIXED_CHAR = -28198;
  static final int SET_CHARACTER_STREAM = -28199;

  static boolean inJServer()
  {
    // Computed once when the class is initialised.
    return m_inJServer;
  }

  /*
   * Returns true if sqlj is being run in the server.
   */
  private static boolean initInJserver()
  {
    try
    {
      // Only the presence of the property matters; any exception while reading it counts as not in
      // the server.
      String str = System.getProperty("oracle.jserver.version");
      if (str != null)
        return true;
      else
        return false;
    }
    catch (Exception e)
    {
      return false;
    }
  }

  private static boolean m_inJServer = initInJserver();

  /**
   * Tracks one JDBC statement's pending bind sets against a limit for a single owning runtime
   * statement. Executing or clearing it detaches both the statement and the owner, so each context
   * serves one batch.
   */
  public static class OraBatchContext implements BatchContext
  {
    private static int UNLIMITED_BATCH_SIZE = getUnlimitedBatchSize ();
    /**
     * The limit chosen when setBatchLimit receives -1.
     */
    private static final int JDBC_DEFAULT_BATCH_SIZE = 20;

    private OraclePreparedStatement m_stmt; 
    private OraRTStatement m_rtstmt; 
    private int m_batchLimit;
    private int m_count = 0;
    
    /**
     * The current bind set is added at once, so a new context starts with a count of 1.
     */
    OraBatchContext (OraclePreparedStatement stmt, OraRTStatement rtstmt) throws SQLException
    {
      m_stmt          = stmt;
      m_rtstmt        = rtstmt;
      m_batchLimit    = UNLIMITED_BATCH_SIZE;
      // Add the current command.
      m_stmt.addBatch();
      m_count++;
    }
  
    /**
     * Returns the owner only when it matches this profile and clause index, is still batching, and
     * the batch has room; otherwise it returns null.
     */
    OraRTStatement getCachedStatement (OraProfile profile, int index)
    {
      if (m_rtstmt != null &&
          m_rtstmt.getOraProfile () == profile &&
          m_rtstmt.getIndex () == index &&
          m_rtstmt.isBatch () &&
          m_count < m_batchLimit)
      {
        return m_rtstmt;
      }
      else
      {
        return null;
      }
    }
    
    boolean isBatchCompatible (OraclePreparedStatement stmt)
    {
      // The statement must be the same JDBC object, compared by identity.
      return (m_count < m_batchLimit) && (stmt == m_stmt); 
    }
    
    void addBatch (OraclePreparedStatement stmt) throws SQLException
    {
      /*
         A batch must be terminated before it overflows the max batch size
       */
      if (m_count >= m_batchLimit)
      {
        // A full batch is executed before anything else; only otherwise does a different statement
        // raise the incompatible-batch error.
        executeBatch ();
      }
      else if (! (m_stmt == stmt))
      {
        RuntimeRefErrors.raise_INCOMPATIBLE_BATCH ();
      }

      m_count++;         
      m_stmt.addBatch();
    }
  
    public int[] executeBatch () throws SQLException
    {
       // A context already executed or cleared has no statement and returns null.
       if (m_stmt == null) 
       {
         return null;
       }
       
      try
      {
        return m_stmt.executeBatch ();
      }
      finally
      {
        // The finally block resets state even when executeBatch throws.
        m_stmt              = null;
        m_count             = 0;
        
        // The flag is cleared first so that the owner's executeComplete reaches the base class
        // instead of returning early.
        m_rtstmt.setBatch(false);
        m_rtstmt.executeComplete ();

        m_rtstmt            = null;
      }
    }
  
    /**
     * Discards the pending bind sets and then detaches in the same way as executeBatch.
     */
    public void clearBatch () throws SQLException
    {
      try
      {
        if (m_stmt != null)
        {
          m_stmt.clearBatch ();
        }
      }
      finally
      {
        m_stmt              = null;
        m_count             = 0;
        
        m_rtstmt.setBatch(false);
        m_rtstmt.executeComplete ();

        m_rtstmt            = null;
      }
    }
  
    public void setBatchLimit (int limit) throws SQLException
    {
      // 0 means unlimited and -1 means the JDBC default of 20. Any other positive value is used as
      // given, and other negative values raise the invalid-limit error. A new limit does not flush
      // bind sets already added.
      if (limit == 0)
      {
        m_batchLimit = UNLIMITED_BATCH_SIZE;
      }
      else if (limit == -1)
      {
        m_batchLimit = JDBC_DEFAULT_BATCH_SIZE;
      }
      else if (UNLIMITED_BATCH_SIZE < limit)
      {
        m_batchLimit = UNLIMITED_BATCH_SIZE;     
      }
      else if (0 < limit)
      {
        m_batchLimit = limit;
      }
      else
      {
        RuntimeRefErrors.raise_INVALID_BATCH_LIMIT (limit);
      }
    }
  }
  
  public static final String runtimeVersion = "9.2.0/82/12/160814";
}
