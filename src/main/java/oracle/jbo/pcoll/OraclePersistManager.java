/*
 * Stores serialized collection nodes as BLOB rows in an Oracle table keyed by (collid, id), with
 * each row's parentid and, once keys are used, a keycont BLOB plus a side "_ky" table indexing key
 * hashes. Tables are created lazily: every data operation calls createTable first, and the first
 * keyed write calls createKeyInfoTable. A non-persistent table is claimed through a row in a
 * shared control table, locked with "for update nowait". Every commit refreshes that row's
 * updatedate and locks the row again, because committing releases the lock. close drops the table
 * and deletes the row. Writes commit in batches through commitIfNeeded, and persistent tables draw
 * collection ids from a sequence.
 */
package oracle.jbo.pcoll;

import com.sun.java.util.collections.ArrayList;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Date;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.PCollException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.PropertyMetadata;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.BLOB;

/**
 * Public operations and the lazy-creation checks synchronize on this instance, so one manager
 * serializes its own SQL on the connection returned by getConnection.
 */
public class OraclePersistManager implements PersistManager {
    /**
     * Supplies the connection and name resolution, and must be set through setPCollManager before
     * any other call, since close and getConnection dereference it directly.
     */
    private PCollManager mPCollManager = null;
    /**
     * Read outside the lock as the first half of createTable's double check, then read again under
     * the lock before any DDL runs.
     */
    private boolean mTableCreated = false;
    /**
     * Set only by createKeyInfoTable. It decides whether insert supplies a keycont value, whether
     * retrieve reads keycont, and whether updateKeyInfo touches the "_ky" table at all.
     */
    private boolean mKeyInfoTableCreated = false;
    /**
     * Writes since the last commit; commitIfNeeded increments it and commit resets it to zero.
     */
    private int mNumPendingOps = 0;
    /**
     * Base name from which the sequence ("_seq"), key-info table ("_ky"), indexes ("_ki", "_kj")
     * and primary key constraint ("_pk") names are built by appending suffixes.
     */
    private String mTableName = null;
    /**
     * When null, the sequence is named mTableName + "_seq"; queryNextCollectionId uses this
     * explicit name only in persistent mode.
     */
    private String mTxnSeqName = null;
    
    /**
     * Fixed at construction; the same control table is shared by every non-persistent manager that
     * reads this property.
     */
    private final String mControlTableName;
    /**
     * Null until createKeyInfoTable runs, then mTableName + "_ky".
     */
    private String mKeyInfoTableName = null;
    /**
     * Maximum number of operations between commits
     */
    private int mCommitThreshhold = 10;
    /**
     * When true, the tables and sequence outlive close, no control row is claimed, and the data
     * table gets an extra creation_date column.
     */
    boolean mPersistent = false;
    
    /**
     * Guards createControlTable with a double check; it also becomes true when an existing control
     * table of acceptable layout is found.
     */
    private boolean mControlTabCreated = false;  
    // Following is 1 minute
    private static final long TIME_LIM_FOR_RETIRING_CNTL_ROW = 60000;
    
    // Following is 10 seconds
    private static final long TIME_LIM_FOR_LOCKING_CNTL_ROW = 10000;
    /**
     * Compared with SQLException.getErrorCode(), which for Oracle is the ORA number: 54 is
     * resource busy with NOWAIT, 955 is name already used, 942 is table or view does not exist,
     * and 22275 is invalid LOB locator.
     */
    private static final int SQL_ERROR_LOCK_CONFLICT = 54;
    private static final int SQL_ERROR_TABLE_ALREADY_EXISTS = 955;
    private static final int SQL_ERROR_TABLE_DOES_NOT_EXIST = 942;
    private static final int SQL_ERROR_INVALID_LOB_LOCATOR = 22275;
    
    /**
     * Compile-time switch for the trace output; every trace is further gated by Diagnostic.isOn().
     */
    public static final boolean mDebugOn = true;
    
    public OraclePersistManager() {
        // Only the control table name is known at construction; the data table name, sequence name
        // and persistence flag come through setters before first use.
        mControlTableName = PropertyMetadata.ENV_CONTROL_TABLE_NAME.getProperty(true);
    }
    
    
    /**
     * Ends the session's use of the table. Uncommitted batched writes are rolled back, not
     * flushed. For a non-persistent table that was created, the data and key tables are dropped
     * and the control row is removed. All failures are only logged, so close never propagates an
     * exception.
     */
    public synchronized void close(){
        Connection conn = mPCollManager.getConnection();
        if (conn != null) {
            try {
                // Rolls back first so writes still below the commit threshold are discarded before
                // the drop and final commit.
                conn.rollback();
                // Skipped when the table was never created, so a manager that did no writes leaves
                // no DDL trace.
                if (this.mTableCreated && ! mPersistent){
                    dropTable();
                    deleteControlRow(this.mTableName);
                    conn.commit();
                }
            } catch (Exception e) {
                if (Diagnostic.isOn()) {
                    Diagnostic.printStackTrace(e);
                }
            }
        }
    }

    // Subclasses may override, return maximum table name length.
    public int getMaxTabNameLength() {
    	// Oracle identifiers here are limited to 30 characters, and the longest suffix appended is
    	// "_seq". For example, a 26-character table name yields a 30-character sequence name, and
    	// the 3-character suffixes "_ky", "_ki", "_kj" and "_pk" also fit.
    	return 30 - "_seq".length();
    }
    
    
    public void setPCollManager(PCollManager aPCollManager){
        mPCollManager = aPCollManager;
    }

    /**
     * Every SQL step fetches the connection through this call instead of caching it in a field.
     */
    public synchronized Connection getConnection() {
        return mPCollManager.ensureConnection();
    }
    
  
    public void setTableName(String aTabName){
        mTableName = aTabName;
    }

    /**
     * Values of 1 or less are clamped to 1, so for example 0 or -5 means commit after every single
     * write.
     */
    public void setCommitThreshhold(int aCommitThreshhold){
        if (aCommitThreshhold <= 1) {
        	aCommitThreshhold = 1;
        }
        mCommitThreshhold = aCommitThreshhold;
    }

    public void setPersistent(boolean aPersistent){
        mPersistent = aPersistent;
    }

    /**
     * Writes under the same monitor that createTable's inner check holds, so the flag change is
     * seen consistently there.
     */
    public void setTableCreated(boolean aTableCreated){
        synchronized (this) {
            mTableCreated = aTableCreated;
        }
    }


    /**
     * Swallows close errors so a cleanup call in a finally block cannot replace the exception that
     * is already propagating.
     */
    static void closeStmt(Statement stmt) {
        try {
            if (stmt != null) {
                stmt.close();
            }
        } catch (SQLException ex) {
        }
    }


    /**
     * Same rule as closeStmt: close failures are ignored so cleanup never masks the original
     * error.
     */
    static void closeResultSet(ResultSet rs) {
        try {
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException ex) {
        }
    }


    /**
     * Order matters here. The control row's updatedate is refreshed first, so other sessions see
     * the claim as live within the one-minute retirement limit. The commit then releases the row
     * lock, and the loop below takes that lock again. A failed commit throws 28007 before the
     * pending counter is reset.
     */
    public synchronized void commit(){
        if (mDebugOn) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**commit** #pending ops=" + mNumPendingOps);
            }
        }
        // Persistent tables have no control row, so there is nothing to refresh.
        if (! mPersistent){
            updateControlRow(mTableName,"updatedate");
        }
        try {
            getConnection().commit();
        } catch (SQLException ex) {
            PCollException.throwException(CSMessageBundle.class,
                                          "28007",
                                  new Object[] { mTableName }, ex);
        }
        mNumPendingOps = 0;
    	
        long startTime = System.currentTimeMillis();
        // Retries holdTableName immediately, with no pause, until it succeeds or 10 seconds pass.
        // A lock conflict or a missing row returns false and keeps the loop going until error
        // 28004. In persistent mode holdTableName returns true at once.
        while (true) {
            if (holdTableName(mTableName, false)) {  
                break;
            }else if (System.currentTimeMillis() - startTime 
                    > TIME_LIM_FOR_LOCKING_CNTL_ROW) {
                // The control row could not be locked within the time limit
                PCollException.throwException(CSMessageBundle.class,
                                             "28004",
                                             new Object[] { mTableName }, null);
                break;
            }
        } 
    }

    /**
     * Only the call that reaches the threshold commits. With the default of 10, the first nine
     * writes leave 9 pending and the tenth commits and resets the count.
     */
    synchronized void commitIfNeeded(){
        mNumPendingOps++;
        if (mNumPendingOps >= mCommitThreshhold){
            commit();
        }
    }

    void setTxnSeqName(String aSequenceName){
    	mTxnSeqName = aSequenceName;
    }
    
    /**
     * Skipped entirely in persistent mode. Otherwise, under the lock, an existing control table is
     * probed; one with an unacceptable layout is dropped and recreated. Creation error 955 counts
     * as success, because another session created the table at the same moment.
     */
    void createControlTable(){
    	if (!mControlTabCreated && !mPersistent){
            synchronized (this) {
                if (!mControlTabCreated) {
	                //Resolve control table name
	                mPCollManager.resolveName();
	                
	            	if (mControlTabCreated == true) {
	            		return;
	            	}
                    Statement stmt = null;
                    ResultSet rset = null;
                    
                    try {
                        // The "where 1 = 2" query returns no rows but still yields column
                        // metadata; if the table is missing it throws, and the empty catch falls
                        // through to creation.
                        stmt = getConnection().createStatement();
                        //Check the control table's type if it exists
                        rset = 
                                stmt.executeQuery("select * from " + mControlTableName + " where 1 = 2");
                        // In the layout created below, column 2 is rowcreatedate, a date. A table
                        // whose second column is NUMERIC therefore does not match and is dropped
                        // and rebuilt; any other type is accepted as is.
                        boolean bCorrect = rset.getMetaData().getColumnType(2) != Types.NUMERIC ?
                                true : false;
                        if (bCorrect) {
                            mControlTabCreated = true;
                            return;
                        } else {
                            //Type is inconsistent so drop it and recrete it with correct type
                            closeResultSet(rset);
                            rset = null;
                            // Cascade constraints lets the drop succeed even if other objects
                            // reference the table; the commit follows before re-creation.
                            String stmtdr = 
                                "drop table " + mControlTableName + " cascade constraints";
                            stmt.executeUpdate(stmtdr);
                            getConnection().commit();
                        }
                	} catch (SQLException ex) {
                		//Control table is missing so go onto create it.
                	} finally {
                        closeResultSet(rset);
                        rset = null;
                		closeStmt(stmt);
                		stmt = null;
                	}
                	try {
	                    stmt = getConnection().createStatement();
	                    // The primary key on tabname allows at most one claim row per table name,
	                    // so two sessions inserting the same name in holdTableName cannot both
	                    // succeed.
	                    String stmtCt = "create table " + mControlTableName 
	                                       + "(tabname varchar2(128), rowcreatedate date, createdate date, updatedate date, " 
	                                       + "constraint " + mControlTableName + "_pk primary key (tabname))";
	                    stmt.execute(stmtCt);
                        if (mDebugOn) {
                            if (Diagnostic.isOn()) {
                                Diagnostic.println("**createControlTable** tabname="+mControlTableName + " created");
                            }
                        }
	                    
                	} catch (SQLException ex) {
                        // Any error other than "name already used" is fatal (28002); 955 means the
                        // table exists, which is the desired end state.
                        if (ex.getErrorCode() != SQL_ERROR_TABLE_ALREADY_EXISTS) {
                            if (Diagnostic.isOn()) {
                                Diagnostic.println("**createControlTable** unexpected table creation error");
                                Diagnostic.printStackTrace(ex);
                            }
                            PCollException.throwException(CSMessageBundle.class,
                                             "28002", 
                                             new Object[] {mControlTableName}, ex);
                        }
                        if (mDebugOn) {
                            if (Diagnostic.isOn()) {
                                Diagnostic.println("**createControlTable** tabname="+mControlTableName + " already exists");
                            }
                        }
                		
                	} finally {
                   		closeStmt(stmt);
                   		stmt = null;
                	}	
                    // Reached after either a successful create or a 955, so the probe and DDL run
                    // at most once per manager.
                    mControlTabCreated = true;
            	}
            }
        }
   }
    
  
   /**
    * Drops the data table and its "_ky" table, and in persistent mode the sequence. Each drop
    * failure, such as the table not existing yet, is only logged, so the method also serves to
    * clear leftovers before creation. The final commit() also refreshes and locks the control row
    * again for non-persistent tables.
    */
   void dropTable(){
        Statement stmt = null;
        try {
            stmt = getConnection().createStatement();
        } catch (SQLException ex){
            if (Diagnostic.isOn()) {
                Diagnostic.println("**createStatement failed**");
                Diagnostic.printStackTrace(ex);
            }
            PCollException.throwException(CSMessageBundle.class,
                                          "28006",
                                          new Object[] { mTableName }, ex);
        }
        
        // Quoted, so the name is used with its exact case, matching the quoted create statements.
        String stmtDr = "drop table \"" + mTableName + "\" cascade constraints";
        try {
            stmt.execute(stmtDr);
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("**dropTable**"+" drop table" + ", tabname=" + mTableName);
                }
            }
            
        } catch (SQLException ex){
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("**dropTable**"+" drop table failed" + ", tabname=" + mTableName);
                }
            }
        }
        
        // Built from mTableName rather than mKeyInfoTableName, which is still null if
        // createKeyInfoTable never ran, so a leftover "_ky" table is dropped either way.
        String keyInfoTableName = mTableName + "_ky";
        stmtDr = "drop table \"" + keyInfoTableName + "\" cascade constraints";
        try {
            stmt.execute(stmtDr);
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("**dropTable**"+" drop table" + ", tabname=" + keyInfoTableName);
                }
            }
        } catch (SQLException ex){
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("**dropTable**"+" drop table failed" + ", tabname=" + keyInfoTableName);
                }
            }
        }
        
        
        stmtDr = null;
        // Uses the same sequence-name rule as createTable and persistentObjectsExist: the explicit
        // mTxnSeqName if set, otherwise mTableName + "_seq".
        if (mPersistent){
            try {
            	//Use the explicitly set sequence name if any,
            	//otherwise the table name based one
            	if (mTxnSeqName != null) {
            		stmtDr = "drop sequence " + mTxnSeqName;
            	} else {
                    stmtDr = "drop sequence " + mTableName + "_seq";
            	}
                stmt.execute(stmtDr);
                if (mDebugOn) {
                    if (Diagnostic.isOn()) {
                        Diagnostic.println("**dropTable**"+" dropped sequence");
                    }
                }
            } catch (SQLException ex){
                if (mDebugOn) {
                    if (Diagnostic.isOn()) {
                        Diagnostic.println("**dropTable**"+" drop sequence failed");
                    } 
                }
            }
        } 
        commit();
    }

    /**
     * Run on the first write that carries keys, from within the synchronized insert or update. It
     * adds the keycont BLOB column to the data table, then recreates the "_ky" table (collid,
     * keyid, keyhash, id) with two indexes. Failures of the column add (28012), table create
     * (28013) or index creation (28008) are reported after a commit. The flag is set only after
     * all steps succeed.
     */
    void createKeyInfoTable(){
        if (mKeyInfoTableCreated) {
            return;
        }
        Statement stmt = null;
        try {
            stmt = getConnection().createStatement();
        } catch (SQLException ex) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**createStatement failed**");
                Diagnostic.printStackTrace(ex);
            }
            PCollException.throwException(CSMessageBundle.class, "28006",
                                          new Object[] { mTableName }, ex);
        }
        
        String stmtAl = null;
        try {
        	// The column is appended last, after any creation_date column; insert relies on this
        	// position because its VALUES list is positional.
        	String colName = "keycont";
        	stmtAl = "alter table \"" + mTableName + "\" add ("+colName+" blob)";
        	stmt.execute(stmtAl);
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("**createKeyInfoTable**"+" added keycont col");
                }
            }
        } catch (SQLException ex){
            commit();
            if (Diagnostic.isOn()) {
                Diagnostic.println("**createKeyInfoTable**"+" add keycont failed, sqlStmt=" + stmtAl);
                Diagnostic.printStackTrace(ex);
            }
            closeStmt(stmt);
            PCollException.throwException(CSMessageBundle.class, "28012",
                                          new Object[] { "keycont", mTableName }, ex);
        }
        
        // The field is assigned only after the column add has succeeded, and every later user of
        // the key table reads it from here.
        mKeyInfoTableName = mTableName + "_ky";
        
        // Drops any stale key table of the same name first, so the create below starts from an
        // empty table; a failure here just means there was none.
        String stmtDr = "drop table \"" + mKeyInfoTableName + "\" cascade constraints";
        try {
            stmt.execute(stmtDr);
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("**createKeyInfoTable**"+" dropped key info table: "+mKeyInfoTableName);
                }
            }
        } catch (SQLException ex){
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("**createKeyInfoTable**"+" drop table failed" + ", tabname=" + mKeyInfoTableName);
                }
            }
        }
        
        stmtDr = null;
        // The key hash is stored as a number; it only narrows the candidates, and
        // retrieveIdsWithKey confirms each match against the serialized keys.
        String stmtCt = "create table \"" + mKeyInfoTableName + 
                           "\"(collid number(10), keyid number(20), keyhash number(20), id number(20))";
        try {
            stmt.execute(stmtCt);
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("**createKeyInfoTable**"+" created key info table: "+mKeyInfoTableName);
                }
            }
        } catch (SQLException ex){
            commit();
            if (Diagnostic.isOn()) {
                Diagnostic.println("**createKeyInfoTable**"+" create table failed, sqlStmt=" + stmtCt);
                Diagnostic.printStackTrace(ex);
            }
            closeStmt(stmt);
            PCollException.throwException(CSMessageBundle.class, "28013",
                                          new Object[] { mKeyInfoTableName }, ex);
        }
        
        String stmtCi = null;
        String indexName = null;
        try {
            // The "_ki" index on (collid, keyid, keyhash) serves the lookup join in
            // retrieveIdsWithKey.
            indexName = mTableName + "_ki";
            stmtCi = "create index \"" + indexName + "\" on \"" + mKeyInfoTableName + 
                        "\" (collid, keyid, keyhash)";
            stmt.execute(stmtCi);
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("**createKeyInfoTable**"+" created index, indexname=" + indexName);
                }
            }
            // The "_kj" index on (collid, id) serves the deletes in updateKeyInfo, which filter by
            // collid and optionally by id.
            indexName = mTableName + "_kj";
            stmtCi = "create index \"" + indexName + "\" on \"" + mKeyInfoTableName + 
                        "\" (collid, id)";
            stmt.execute(stmtCi);
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("**createKeyInfoTable**"+" created index, indexname=" + indexName);
                }
            }
        } catch (SQLException ex) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**createKeyInfoTable**"+" create index failed, sqlStmt=" + stmtCi);
                Diagnostic.printStackTrace(ex);
            }
            PCollException.throwException(CSMessageBundle.class, "28008",
                                          new Object[] { indexName, mTableName }, ex);
        } finally {
            // The commit runs whether or not index creation failed, and the statement is closed
            // here on every path from this point.
            commit();
            closeStmt(stmt);
            stmt = null;
        }
        mKeyInfoTableCreated = true;
    }

    /**
     * Reports whether both the sequence and the data table are usable, by drawing nextval from the
     * sequence and running a no-row query on the table. Any exception on either step yields false.
     * A true result has consumed one sequence value.
     */
    private boolean persistentObjectsExist() {
        boolean ret = false;
        Statement stmt = null;
        ResultSet rs = null;
        try {
            stmt = getConnection().createStatement();
            String stmtStr = null;
            String seqName = null;
            //Use the explicitly set sequence name if any,
            //otherwise the table name based one
            if (mTxnSeqName != null) {
            	seqName = mTxnSeqName;
            } else {
                seqName = mTableName + "_seq";
            }
            // Same sequence-name rule as createTable, so this probes exactly the sequence that
            // createTable would create.
            stmtStr = new StringBuffer("select ").append(seqName).append(".nextval from dual").toString();
            stmt.execute(stmtStr);
            // "where 0=1" checks that the table exists and is readable without fetching rows.
            stmtStr = new StringBuffer("select 0 from ").append(mTableName).append(" where 0=1").toString();
            stmt.execute(stmtStr);
            // Reached only if both statements ran without throwing.
            ret = true;
        } catch (Exception ex) {
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception ex) {
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception ex) {
                }
            }
        }
        return ret;
    }
    
    /**
     * Double-checked lazy creation. The control table is ensured first. A persistent manager
     * adopts a table and sequence that already exist. Otherwise leftovers are dropped
     * (non-persistent), a sequence is created (persistent), and the data table is created. Error
     * 955 on either create counts as success. The flag is set after the final commit.
     */
    void createTable(){
        if (! mTableCreated){
            synchronized(this){
                if (! mTableCreated) {
                    // Must precede dropTable, whose closing commit() updates and locks the control
                    // row.
                    createControlTable();
                    // Adoption skips all DDL and leaves mKeyInfoTableCreated false, since only
                    // createKeyInfoTable sets that flag.
                    if (mPersistent && persistentObjectsExist()) {
                        mTableCreated = true;
                        return;
                    }
                    Statement stmt = null;
                    ResultSet rs = null;
                    try {
                        stmt = getConnection().createStatement();
                    } catch (SQLException ex){
                        if (Diagnostic.isOn()) {
                            Diagnostic.println("**createStatement failed**");
                            Diagnostic.printStackTrace(ex);
                        }
                        PCollException.throwException(CSMessageBundle.class,
                                                      "28006",
                                                      new Object[] { mTableName }, ex);
                    }
                    // A non-persistent table is always rebuilt empty, discarding anything left
                    // from an earlier session with the same name.
                    if (! mPersistent){
                        dropTable();
                    }
                    String stmtStr = null;
                    // When the sequence already exists, its create fails with 955 and the
                    // max(collid) adjustment below is skipped.
                    if (mPersistent) {
                        String seqName = null;
                        try {
                        	//Use the explicitly set sequence name if any,
                        	//otherwise the table name based one
                        	if (mTxnSeqName != null) {
                        		seqName = mTxnSeqName;
                        	} else {
                                seqName = mTableName + "_seq";
                        	}
                            stmtStr = new StringBuffer("create sequence ").append(seqName).toString();
                            stmt.execute(stmtStr);
                            if (mDebugOn) {
                                if (Diagnostic.isOn()) {
                                    Diagnostic.println("**createTable**"+" created sequence, seqName="+seqName);
                                }
                            }
                            //Advance the sequence past the largest collection id
                            //already stored in the table
                            try {
                                // On an empty table max(collid) is SQL NULL, which getLong reports
                                // as 0, so no adjustment is made; error 942 means the table does
                                // not exist yet and is ignored.
                                stmtStr = "select max(collid) from " + mTableName;
                                rs = stmt.executeQuery(stmtStr);
                                if (rs.next()) {
                                    long lastValue = rs.getLong(1);
                                    // Only when the stored maximum exceeds 1: the increment is
                                    // temporarily set to that maximum, one value is drawn with
                                    // nextval, and the increment is reset to 1.
                                    if (lastValue > 1) {
                                        stmtStr = new StringBuffer("alter sequence ").append(seqName).append(" increment by ").append(lastValue).toString();
                                        stmt.executeQuery(stmtStr);
                                        
                                        stmtStr = new StringBuffer("select ").append(seqName).append(".nextval from dual").toString();
                                        stmt.executeQuery(stmtStr);
                                        
                                        stmtStr = new StringBuffer("alter sequence ").append(seqName).append(" increment by 1").toString();
                                        stmt.executeQuery(stmtStr);
                                        if (mDebugOn) {
                                            if (Diagnostic.isOn()) {
                                                Diagnostic.println("**createTable** updated sequence start with " +
                                                                   lastValue);
                                            }
                                        }
                                    }
                                }
                            } catch (SQLException ex2) {
                            	// A missing data table is the normal case on a first run; any
                            	// other error is wrapped as 28006 naming the sequence.
                            	if (SQL_ERROR_TABLE_DOES_NOT_EXIST != ex2.getErrorCode()) {
	                                if (Diagnostic.isOn()) {
	                                    Diagnostic.println("**createTable** update sequence error, sqlStmt=" + stmtStr);
	                                    Diagnostic.printStackTrace(ex2);
	                                }
	                                PCollException.throwException(CSMessageBundle.class, 
	                                                              "28006",
	                                                              new Object[] { seqName }, ex2);
                            	}
                            } finally {
                                closeResultSet(rs);
                                rs = null;
                            }
                        } catch (SQLException ex){
                        	// 955 here means the sequence already exists, which is acceptable;
                        	// other errors are fatal.
                        	if (SQL_ERROR_TABLE_ALREADY_EXISTS != ex.getErrorCode()) {
                            	if (Diagnostic.isOn()) {
                                    Diagnostic.println("**createTable**"+" created sequence error, sqlStmt=" + stmtStr);
                                    Diagnostic.printStackTrace(ex);
                            	}
                                PCollException.throwException(CSMessageBundle.class, 
                                                              "28006",
                                                              new Object[] { seqName }, ex);
                        	}
                        }
                    }
                    try {
                        // Column order (id, parentid, collid, content, then creation_date only
                        // when persistent) is relied on by insert's positional VALUES list.
                        // keycont is appended later by createKeyInfoTable. The primary key
                        // (collid, id) makes ids unique only within one collection.
                        stmtStr = new StringBuffer("create table \"").append(mTableName).append("\"(id number(20)")
                            .append(", parentid number(20)")
                            .append(", collid number(10), ")
                            .append("content blob, ").append(mPersistent?"creation_date date DEFAULT sysdate, ":"")
                            .append("constraint ").append(mTableName).append("_pk primary key (collid, id))")
                            .append(" storage (maxextents unlimited)")
                            .toString();
                        if (mDebugOn && Diagnostic.isOn()) {
                            Diagnostic.println("**createTable**"+" create table stmt: " + stmtStr);
                        }
                        stmt.execute(stmtStr);
                        if (mDebugOn && Diagnostic.isOn()) {
                            Diagnostic.println("**createTable**"+" created table" + ", tabname=" + mTableName);
                        }
                    } catch (SQLException ex){
                    	if (SQL_ERROR_TABLE_ALREADY_EXISTS != ex.getErrorCode()) {
                    		if (Diagnostic.isOn()) {
                    			Diagnostic.println("**createTable**"+" created table error, sqlStmt=" + stmtStr);
                                Diagnostic.printStackTrace(ex);
                            }
                            PCollException.throwException(CSMessageBundle.class, "28006",
                                                      new Object[] { mTableName }, ex);
                    	}
                    } finally {
                        // Commits even when the create failed, so the control row is refreshed and
                        // locked again before any error propagates.
                        commit();
                        closeStmt(stmt);
                        stmt = null;
                    }
                    // If error 28006 propagates out of the create step, this line is not reached
                    // and the next call retries creation.
                    mTableCreated=true;
                }
            }
        }
    }


    /**
     * Uses the database clock rather than the JVM clock, so staleness checks compare against the
     * same clock that wrote updatedate through sysdate. Error 28009 covers both an empty result
     * and a SQL failure.
     */
    Date getCurrentTimeFromDb(){
        Statement stmt = null;
        ResultSet rs = null;
        Date retDate = null;
        String getTimeSql = "select sysdate from dual";
        try {
            stmt = getConnection().createStatement();
            rs = stmt.executeQuery(getTimeSql);
            boolean found = rs.next();
            if (!found) {
                PCollException.throwException(CSMessageBundle.class,
                                         "28009",
                                         null, null);
            }
            // The cast to java.util.Date accepts the java.sql date and timestamp types that a DATE
            // column may be returned as.
            retDate = (Date)rs.getObject(1);
        } catch (SQLException ex) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**getCurrentTimeFromDb**"+" failed, sqlStmt=" + getTimeSql);
                Diagnostic.printStackTrace(ex);
            }
            PCollException.throwException(CSMessageBundle.class, 
                                          "28009", 
                                          null, ex);
        } finally {
            closeResultSet(rs);
            rs = null;
            closeStmt(stmt);
            stmt = null;
        }
        return retDate;
    }

    
    /**
     * Removes the claim row for tabName so the name can be claimed afresh; a failure is reported
     * as 28003 without the SQL cause attached.
     */
    void deleteControlRow(String tabName){
        createControlTable();
        PreparedStatement stmt = null;
        String deleteStm = null;
        try {
            // Deleting a name with no row is not an error, since the update count is not checked.
            deleteStm = "delete " + mControlTableName 
                        + " where tabname=?";
            stmt = getConnection().prepareStatement(deleteStm);
            stmt.setString(1, tabName);
            stmt.executeUpdate();
        } catch (SQLException ex){
            if (Diagnostic.isOn()) {
                Diagnostic.println("**deleteControlRow**"+" tabName=" + tabName + 
                                   " delete error, sqlStmt=" + deleteStm);
                Diagnostic.printStackTrace(ex);
            }
            PCollException.throwException(CSMessageBundle.class, 
                                          "28003", 
                                          new Object[] { tabName }, null);
        } finally {
            closeStmt(stmt);
            stmt = null;
        }
    }

    /**
     * Sets the named column to the database's sysdate for tabName's row. Callers pass "updatedate"
     * on each commit and "createdate" on takeover. No matching row is silently accepted.
     */
    synchronized void updateControlRow(String tabName, String updtCol){
        createControlTable();
        PreparedStatement stmt = null;
        String stmtStr = null;
        try {
            // The column name is concatenated into the SQL text, while the table name is bound, so
            // updtCol must be a real column of the control table.
            stmtStr = "update " + mControlTableName + " set " + updtCol + "=sysdate" 
                    + " where tabname=?";
            stmt = getConnection().prepareStatement(stmtStr);
            stmt.setString(1, tabName);
            stmt.executeUpdate();
        } catch (SQLException ex){
            if (Diagnostic.isOn()) {
                Diagnostic.println("**updateControlRow**"+" tabName=" + tabName + ", " + updtCol+" update error, sqlStmt=" + stmtStr);
                Diagnostic.printStackTrace(ex);
            }
            PCollException.throwException(CSMessageBundle.class, 
                                          "28005", 
                                          new Object[] { tabName }, null);
        } finally {
            closeStmt(stmt);
            stmt = null;
        }
    }

    /**
     * Locks tabName's control row for this session and returns true on success. With
     * insertIfMissing the row is created when absent, or taken over when its updatedate is more
     * than 60000 ms old by database time. A row found fresh, a lock conflict (54) or a failed
     * insert returns false. Other SQL errors throw 28004. The lock lasts only until the next
     * commit.
     */
    public boolean holdTableName(String tabName, boolean insertIfMissing) {
        //Create control table if needed
        createControlTable();
        // Persistent tables are never claimed, so callers such as commit always succeed
        // immediately.
        if (mPersistent) {
            //No need to hold the table name for a persistent collection
            return true;
        }
        //Start holding the table name
        PreparedStatement stmt = null;
        int crtOut = 0;
        String slctStm = null;
        ResultSet rs = null;
        try {
            // "for update nowait" fails at once with error 54 instead of blocking when another
            // session holds the row lock.
            slctStm = "select tabname, updatedate from " + mControlTableName 
                    + " where tabname=?"
                    + " for update nowait";
            stmt = getConnection().prepareStatement(slctStm);
            stmt.setString(1, tabName);
            // At most two passes: a first select, and after inserting the missing row, a second
            // select to lock the row just committed.
            while (true) {
                rs = stmt.executeQuery();
                if (rs.next()) {
                    // The staleness test runs only when an existing row is found on the first
                    // pass. On the pass after this session's own insert (crtOut is 1) the row is
                    // simply locked.
                    if (crtOut == 0 && insertIfMissing==true) {
                        Date updateDate = (Date)rs.getObject(2);
                        Date currentDate = getCurrentTimeFromDb();
                        long updateDateInMs = updateDate.getTime();
                        long currentDateInMs = currentDate.getTime();
                        // Example: a row last updated 45000 ms ago is live, so the lock just
                        // gained is released by commit and false is returned. At 65000 ms it
                        // exceeds the limit, so createdate is refreshed and the row is kept. A
                        // database time earlier than updatedate also counts as live.
                        if (currentDateInMs >= updateDateInMs && 
                                currentDateInMs - updateDateInMs > TIME_LIM_FOR_RETIRING_CNTL_ROW) {
                            //The row has not been updated within the time limit,
                            //so take it over
                            updateControlRow(tabName, "createdate");
                        } else {
                            //Locked by someone else
                            getConnection().commit();
                            return false;
                        }
                    }
                    if (mDebugOn) {
                        if (Diagnostic.isOn()) {
                            Diagnostic.println("**holdTableName**"+" tabName=" + tabName + " locked in controltab");
                        }
                    }

                    break;
                }
                // Without permission to insert, a missing row means the claim was lost, for
                // instance deleted by another session, so the caller's retry loop eventually times
                // out.
                if (insertIfMissing == false) {
                    if (mDebugOn) {
                        if (Diagnostic.isOn()) {
                            Diagnostic.println("**holdTableName**"+" tabName=" + tabName + " could not be located after commit");
                        }
                    }
                    return false;
                }
                if (mDebugOn) {
                    if (Diagnostic.isOn()) {
                        Diagnostic.println("**holdTableName**"+" tabName=" + tabName + " not found in controltab");
                    }
                }
                // Marks that this session inserted the row, so the next pass skips the staleness
                // check on it.
                crtOut++;
                
                PreparedStatement insStmt = null;
                try {
                    // All three dates start at the database's current time. The insert is
                    // committed so the row is visible and can be locked by the next select.
                    insStmt = getConnection().prepareStatement("insert into " + mControlTableName 
                                 + " values (?, sysdate, sysdate, sysdate)");
                    insStmt.setString(1, tabName);
                    insStmt.execute();
                    getConnection().commit();
                    if (mDebugOn) {
                        if (Diagnostic.isOn()) {
                            Diagnostic.println("**holdTableName**"+" tabName=" + tabName + " inserted into controltab");
                        }
                    }
                } catch (SQLException ex2) {
                    if (mDebugOn) {
                        if (Diagnostic.isOn()) {
                            Diagnostic.println("**holdTableName**"+" tabName=" + tabName + " insertion failed");
                            Diagnostic.printStackTrace(ex2);
                        }
                    }
                    // Typically a primary key violation because another session inserted the same
                    // name first; that session owns the claim.
                    return false;
                } finally {
                    closeStmt(insStmt);
                    insStmt = null;
                }
                //Find it again
            }
        } catch (SQLException ex) {
            // Another live session holds the row lock, which is reported as false rather than an
            // error.
            if (ex.getErrorCode() == SQL_ERROR_LOCK_CONFLICT) {
                if (mDebugOn && insertIfMissing) {
                    if (Diagnostic.isOn()) {
                        Diagnostic.println("**holdTableName**"+" tabName=" +tabName+" locked by someone else");
                    }
                }
                return false;
            }
            if (Diagnostic.isOn()) {
                Diagnostic.println("**holdTableName**"+" tabName=" +tabName+" select error");
                Diagnostic.printStackTrace(ex);
            }
            PCollException.throwException(CSMessageBundle.class, 
                                          "28004", 
                                          new Object[] { tabName }, ex);
        } finally {
            closeResultSet(rs);
            rs = null;
            closeStmt(stmt);
            stmt = null;
        }
        // Reached only through the break after the row was locked.
        return true;
    }
    
    /**
     * Ensures the tables exist, then returns the sequence's nextval. The result stays 1 if the
     * query returns no row, and a SQL failure throws 28010 naming the sequence.
     */
    public long queryNextCollectionId() {
        createTable();
        Statement stmt = null;
        ResultSet rs = null;
        long retValue = 1;
        String seqName = null;
        String sqlStmt = null;
    	//Use the explicitly set sequence name if any,
    	//otherwise the table name based one
        if (mPersistent && mTxnSeqName != null) {
        	seqName = mTxnSeqName;
        } else {
            seqName = mTableName + "_seq";
        }
        
        try {
            stmt = getConnection().createStatement();
            sqlStmt = new StringBuffer("select ").append(seqName)
                .append(".nextval from dual").toString();
            rs = stmt.executeQuery(sqlStmt);
            if (rs.next()) {
                retValue = rs.getLong(1);
            }
        } catch (SQLException ex) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**queryNextCollectionId**"+" error, sqlStmt="+sqlStmt);
                Diagnostic.printStackTrace(ex);
            }
            PCollException.throwException(CSMessageBundle.class, 
                                          "28010", 
                                          new Object[] { seqName }, ex);
        } finally {
            closeResultSet(rs);
            rs = null;
            closeStmt(stmt);
            stmt = null;
        }
        return retValue;
    }

    /**
     * Returns max(id) + 1 within the collection, or 1 if it has no positive ids. Example: ids {3,
     * 7, -2} give 8; an empty collection gives 1.
     */
    public long queryNextObjId(int cid) {
        return queryNextId("id", true, " where collid=:1", cid);
    }
    
    /**
     * Returns min(id) - 1, or -1 if there is no negative id. Example: ids {3, 7, -2} give -3; ids
     * {3, 7} give -1.
     */
    public long queryNextNodeId(int cid) {
        //Node ids are negative, counting down from -1
        return queryNextId("id", false, " where collid=:1", cid);
    }
    
    /**
     * Runs wher unbound, so it must not contain a ":1" placeholder.
     */
    long queryNextId(String colname, boolean max, String wher){
        return queryNextId(colname, max, wher, -1);
    }

    /**
     * Builds "select max(col)" or "min(col)" from the data table plus wher, and normalises the
     * result so positive ids never drop below 1 and negative ids never rise above -1. A cid of -1
     * selects the unbound plain-statement path, so a real collection id of -1 cannot be bound
     * through this method. Errors throw 28011.
     */
    long queryNextId(String colname, boolean max, String wher, int cid){
        createTable();
        Statement stmt = null;
        ResultSet rs = null;
		long retValue = 1;
        String sqlStmt = null;
        try {
            sqlStmt = new StringBuffer("select ").append(max?"max(":"min(")
                .append(colname).append(") from ").append(mTableName)
                .append(wher).toString();
            // cid of -1 is the sentinel for "nothing to bind".
            if (cid == -1) {
                stmt = getConnection().createStatement();
                rs = stmt.executeQuery(sqlStmt);
            } else {
                stmt = getConnection().prepareStatement(sqlStmt);
                OraclePreparedStatement ostmt = (OraclePreparedStatement)stmt;
                // Escape processing is turned off so the driver sends the text unchanged; the
                // Oracle ":1" placeholder is then bound by position.
                ostmt.setEscapeProcessing(false);
                ostmt.setInt(1, cid);
                rs = ostmt.executeQuery();
            }
            // An aggregate always returns one row; NULL on an empty match reads as 0 and falls to
            // the default of 1 or -1.
            if (rs.next()) {
				retValue = rs.getLong(1);
				// Example with max: a stored maximum of 0 or below gives 1; with min, a stored
				// minimum of 0 or above gives -1.
				if (max) {
					retValue = (retValue > 0 ? retValue+1 : 1);
				} else {
					retValue = (retValue < 0 ? retValue-1 : -1);
				}
            }
        } catch (SQLException ex) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**queryNextId**"+" error, sqlStmt="+sqlStmt);
                Diagnostic.printStackTrace(ex);
            }
            PCollException.throwException(CSMessageBundle.class, 
                                          "28011", 
                                          new Object[] { mTableName, colname, new Integer(cid) }, ex);
        } finally {
            closeResultSet(rs);
            rs = null;
            closeStmt(stmt);
            stmt = null;
        }
        return retValue;
    }


    /**
     * Reads the format written by serializeKeyArr: an int count followed by exactly that many
     * PCollKeyInfo objects.
     */
    private PCollKeyInfo[] deserializeKeyArr(ObjectInputStream ois) 
                              throws Exception {
        // A count of 0 yields an empty, non-null array.
        int keyArrLen = ois.readInt();
        PCollKeyInfo[] keyInfoArr = new PCollKeyInfo[keyArrLen];
        for (int ii = 0; ii < keyInfoArr.length; ii++) {
            keyInfoArr[ii] = (PCollKeyInfo)ois.readObject();
        }
        return keyInfoArr;
    }
   

    /**
     * Writes the array length followed by each element as one Java-serialized stream; keyInfoArr
     * must be non-null, and callers invoke this only when keys are present.
     */
    private byte[]  serializeKeyArr(PCollKeyInfo[] keyInfoArr) throws Exception {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        try {
            oos.writeInt(keyInfoArr.length);
            for (int ii = 0; ii < keyInfoArr.length; ii++) {
                oos.writeObject(keyInfoArr[ii]);
            }
            // ObjectOutputStream buffers block data internally, so without the flush the byte
            // array could miss the trailing bytes.
            oos.flush();
            return baos.toByteArray();
        } finally {
            PCollNode.closeOutputStream(oos);
            oos = null;
            PCollNode.closeOutputStream(baos);
            baos = null;
        }
    }
    

    /**
     * Fills the LOB locators returned through out parameters of stmt: the one at blobPart gets
     * buf, and when keys exist the next one gets the serialized keys. The order must match
     * "returning content, keycont into" in insert and update.
     */
    void updateBlobs(long id, int cid, PCollKeyInfo[] keyArr, byte[] buf, int blobPart, 
                             OracleCallableStatement stmt) throws Exception {
        int keyArrLen = keyArr==null ? 0 : keyArr.length;
        OutputStream os = null;
        try {
            // blobPart is the first out-parameter index; it is post-incremented so the key
            // locator, if any, is read from the next index.
            BLOB blob = (BLOB) stmt.getObject(blobPart++);
            os = blob.getBinaryOutputStream();
            os.write(buf);
            // Closing the LOB output stream is what flushes the written bytes into the BLOB before
            // the next locator is used.
            os.close();
            os = null;
            // With no keys only one locator was registered, so reading a second index is skipped.
            if (keyArrLen > 0) {
                blob = (BLOB) stmt.getObject(blobPart++);
                os = blob.getBinaryOutputStream();
                byte[] barr = serializeKeyArr(keyArr);
                os.write(barr);
                os.close();
                os = null;
            }
        } finally {
            PCollNode.closeOutputStream(os);
            os = null;
        }
    }
   

    /**
     * Keeps the "_ky" rows for one node in step with its keys. All its existing rows are deleted,
     * then one row (cid, keyId, hash, id) is inserted for each entry whose key is non-null. It
     * does nothing until the key table exists, and with a null keyArr it only deletes.
     */
    public void updateKeyInfo(long id, int cid, PCollKeyInfo[] keyArr) 
                        throws SQLException {
        if (! mKeyInfoTableCreated) {
            return;
        }
        OraclePreparedStatement stmt = null;
        try {
            // The id binding is omitted when id is 0, so 0 clears the whole collection; deleteAll
            // relies on this. Ids from queryNextObjId and queryNextNodeId are never 0.
            String delStmt = "delete \"" + mKeyInfoTableName + "\" where collid=:1";
            if (id != 0) {
                delStmt += " and id=:2";
            }
            stmt = (OraclePreparedStatement)getConnection().prepareStatement(delStmt);
            stmt.setEscapeProcessing(false);
            stmt.setInt(1, cid);
            if (id != 0) {
                stmt.setLong(2, id);
            }
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("   stmt: "+delStmt);
                }
            }
            stmt.execute();
            closeStmt(stmt);
            stmt = null;
            
            String insStmt = "insert into \"" + mKeyInfoTableName + "\" values (:1, :2, :3, :4)";
            stmt = (OraclePreparedStatement)getConnection().prepareStatement(insStmt);
            stmt.setEscapeProcessing(false);
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("   stmt: "+insStmt);
                }
            }
            // A null or empty array leaves the node with no key rows after the delete above.
            if (keyArr != null) {
                for (int ii = 0; ii < keyArr.length; ii++) {
                    int keyId = keyArr[ii].mKeyId;
                    Object key = keyArr[ii].mKey;
                    // Null keys get no row, so they can never be found by retrieveIdsWithKey.
                    if (key != null) {
                        int keyHash = key.hashCode();
                        stmt.setInt(1, cid);
                        stmt.setInt(2, keyId);
                        stmt.setInt(3, keyHash);
                        stmt.setLong(4, id);
                        stmt.execute();
                    }
                }
            }
        } finally {
            closeStmt(stmt);
            stmt = null;
        }
    }
    
    
    /**
     * Inserts a node row with empty BLOBs inside a PL/SQL block that returns the LOB locators. The
     * content and serialized keys are then streamed into them, the "_ky" rows are refreshed, and
     * the write is counted toward a batched commit. Any failure is wrapped as 28030 with table,
     * collid and id.
     */
    public synchronized void insert(long id, long parid, int collid,
                                        PCollKeyInfo[] keyArr, byte[] buf) {
        if (mDebugOn) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**insert**"+" id="+id + ", parid="+parid
                                           +", collid=" + collid + ", keyArr.len="+
                                   (keyArr==null ? -1 : keyArr.length)+ 
                                   ", cont.len="+buf.length);
                
            }
        }
        
        int keyArrLen = keyArr==null ? 0 : keyArr.length;
        int blobPart = 0;
        createTable();
        // The first keyed insert creates the keycont column and key table, which also sets
        // mKeyInfoTableCreated used just below.
        if (keyArrLen > 0) {
            createKeyInfoTable();
        }
        
        Statement stmt = null;
        OracleCallableStatement callStmt = null;
        String callStr = null;
        try {
            int ii = 1;
            // The VALUES list is positional and follows the table's column order. Example:
            // persistent, key table present and two keys gives "values (:1, :2, :3, empty_blob(),
            // sysdate, empty_blob()) returning content, keycont into :4, :5".
            callStr = "begin insert into \"" + mTableName + "\" values (:1, :2, :3, empty_blob()" + (mPersistent?", sysdate":"");
            // Once the keycont column exists, every insert must supply it: an empty BLOB to write
            // keys into, or null when there are none, which retrieve later reads as no key array.
            if (mKeyInfoTableCreated) {
                callStr += keyArrLen>0 ? ", empty_blob()" : ", null";
            }
            // empty_blob() creates a locator that can be written afterwards; the returning clause
            // hands those locators back through out parameters.
            callStr += ") returning ";
            if (keyArrLen > 0) {
                callStr += "content, keycont into :4, :5; end;";
            } else {
                callStr += "content into :4; end;";
            }
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("   stmt: "+callStr);
                }
            }
            callStmt = (OracleCallableStatement)getConnection().prepareCall(callStr);
  		    callStmt.setEscapeProcessing(false);
            callStmt.setLong(ii++, id);
            callStmt.setLong(ii++, parid);
            callStmt.setInt(ii++, collid);
            // Binds 1 to 3 are id, parid and collid, so the locators start at out parameter 4.
            blobPart = ii;
            if (keyArrLen > 0) {
                callStmt.registerOutParameter(ii++, Types.BLOB);
            }
            callStmt.registerOutParameter(ii++, Types.BLOB);
            // The rows exist now but hold empty BLOBs until updateBlobs writes through the
            // locators, all within the same uncommitted transaction.
            callStmt.execute();
            callStr = null;
            // collid is the int bound at :3; the content locator comes first, then the key
            // locator.
            updateBlobs(id, collid, keyArr, buf, blobPart, callStmt);
            // Runs even when keyArr is empty, but it only acts once the key table exists.
            updateKeyInfo(id, collid, keyArr); 
            commitIfNeeded();
        } catch (Exception ex) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**insert**"+" error, sqlStmt="+callStr);
                Diagnostic.printStackTrace(ex);
            }
            PCollException.throwException(CSMessageBundle.class, 
                                          "28030", 
                                          new Object[] { mTableName, new Integer(collid), new Long(id) }, ex);
        } finally {
            closeStmt(callStmt);
            callStmt = null;
            closeStmt(stmt);
            stmt = null;
        }
    }

        
    /**
     * Replaces a node's content, and its keys when any are given, by resetting the BLOBs to empty,
     * writing through the returned locators, and refreshing the "_ky" rows. A row count other than
     * 1, or an invalid LOB locator during the write, is reported as 28041. Other failures surface
     * as 28031.
     */
    public synchronized void update(long id, long parid, int collid,
                                        PCollKeyInfo[] keyArr, byte[] buf){

        if (mDebugOn) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**update**"+" id="+id + ", parid="+parid
                                           +", collid=" + collid + ", keyArr.len="+
                                   (keyArr==null?-1:keyArr.length)+ 
                                   ", cont.len="+buf.length);
            }
        }
        int keyArrLen = keyArr==null ? 0 : keyArr.length;
        int blobPart = 0;
        createTable();
        if (keyArrLen > 0) {
            createKeyInfoTable();
        }
        
        OracleCallableStatement callStmt = null;
        String callStr = null;
        try {
            int ii = 1;
            // Binds are parid :1, collid :2, id :3, which is a different order from insert's.
            callStr = "begin update \"" + mTableName + "\" set content=empty_blob(), parentid=:1";
            // With no keys, keycont is left as it was, while updateKeyInfo below still clears this
            // node's "_ky" rows.
            if (keyArrLen > 0) {
                callStr += ", keycont=empty_blob() where collid=:2 and id=:3 returning content, keycont into :4, :5; end;";
            } else {
                callStr += " where collid=:2 and id=:3 returning content into :4; end;";
            }
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("   stmt: "+callStr);
                }
            }
            callStmt = (OracleCallableStatement)getConnection().prepareCall(callStr);
  		    callStmt.setEscapeProcessing(false);
            callStmt.setLong(ii++, parid);
            callStmt.setInt(ii++, collid);
            callStmt.setLong(ii++, id);
            blobPart = ii;
            if (keyArrLen > 0) {
                callStmt.registerOutParameter(ii++, Types.BLOB);
                callStmt.registerOutParameter(ii++, Types.BLOB);
            } else {
                callStmt.registerOutParameter(ii++, Types.BLOB);
            }
   
            // 0 means no row matched (collid, id), so there are no locators to write into.
            if (callStmt.executeUpdate() != 1){
               PCollException.throwException(CSMessageBundle.class, 
                                             "28041", 
                                             new Object[] { mTableName, new Integer(collid), new Long(id) }, null);
            }
           
            callStr = null;
            
            try {
                updateBlobs(id, collid, keyArr, buf, blobPart, callStmt);
            } catch (SQLException writeException) {
                // An invalid LOB locator means the row could not be updated
                if (writeException.getErrorCode() != SQL_ERROR_INVALID_LOB_LOCATOR) {
                    // Other write errors propagate to the outer catch and are wrapped there as
                    // 28031.
                    throw writeException;
                }
                // An invalid locator during the write is treated like the row count check above
                // and reported as 28041.
                PCollException.throwException(CSMessageBundle.class, 
                                              "28041", 
                                              new Object[] { mTableName, new Integer(collid), new Long(id) }, 
                                              writeException);
            }
            // Runs after the BLOB write so the key rows are refreshed only once the content has
            // been rewritten.
            updateKeyInfo(id, collid, keyArr);
            commitIfNeeded();
        } catch (Exception ex) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**update**"+" error, sqlStmt="+callStr);
                Diagnostic.printStackTrace(ex);
            }
            PCollException.throwException(CSMessageBundle.class, 
                                          "28031", 
                                          new Object[] { mTableName, new Integer(collid), new Long(id) }, ex);
        } finally {
            closeStmt(callStmt);
            callStmt = null;
        }
    }


    /**
     * Updates only parentid for (id, collid); content, keys and key rows are untouched. Zero
     * matching rows is not an error. Failure throws 28031.
     */
    public synchronized void changeParent(long id, long parid, int collid){
        if (mDebugOn) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**changeParent**"+" id="+id + ", parid="+parid+ ", collid="+collid);
            }
        }
        createTable();
        PreparedStatement stmt = null;
        String sqlStmt = null;
        try {
            sqlStmt = "update \"" + mTableName + "\" set parentid=:1 where id=:2 and collid=:3";
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("   stmt: "+sqlStmt);
                }
            }
            stmt = getConnection().prepareStatement(sqlStmt);
            stmt.setEscapeProcessing(false);
            stmt.setLong(1, parid);
            stmt.setLong(2, id);
            stmt.setInt(3, collid);
            stmt.execute();
            commitIfNeeded();
        } catch (SQLException ex) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**changeParent**"+" error, sqlStmt="+sqlStmt);
                Diagnostic.printStackTrace(ex);
            }
            PCollException.throwException(CSMessageBundle.class, 
                                          "28031", 
                                          new Object[] { mTableName, new Integer(collid), new Long(id) }, ex);
        } finally {
            closeStmt(stmt);
            stmt = null;
        }
    }


    /**
     * Removes one node row and its "_ky" rows, then counts the write toward a batched commit;
     * deleting a missing id is not an error. Failure throws 28032.
     */
    public synchronized void delete(long id, int collid){
        if (mDebugOn) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**delete**"+" id="+id + ", collid="+collid);
            }
        }
        createTable();
        OraclePreparedStatement stmt = null;
        String sqlStmt = null;
        try {
            sqlStmt = "delete \"" + mTableName + "\" where collid=:1 and id=:2";
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("   stmt: "+sqlStmt);
                }
            }
            stmt = (OraclePreparedStatement)getConnection().prepareStatement(sqlStmt);
            stmt.setEscapeProcessing(false);
            stmt.setInt(1, collid);
            stmt.setLong(2, id);
            stmt.execute();
            sqlStmt = null;
            // A null key array deletes this node's key rows without inserting any.
            updateKeyInfo(id, collid, null);
            commitIfNeeded();
        } catch (SQLException ex) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**delete**"+" error, sqlStmt="+sqlStmt);
                Diagnostic.printStackTrace(ex);
            }
            PCollException.throwException(CSMessageBundle.class, 
                                          "28032", 
                                          new Object[] { mTableName, new Integer(collid), new Long(id) }, ex);
        } finally {
            closeStmt(stmt);
            stmt = null;
        }
    }

    
    /**
     * Removes every node row of one collection and all its "_ky" rows. Failure throws 28038.
     */
    public synchronized void deleteAll(int collid){
        // A non-persistent table that was never created holds nothing, so this returns early
        // without creating it.
        if (!mTableCreated && !mPersistent) {
            return;
        }
        if (mDebugOn) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**deleteAll** collid="+collid);
            }
        }
        createTable();
        OraclePreparedStatement stmt = null;
        String sqlStmt = null;
        try {
            sqlStmt = "delete \"" + mTableName + "\" where collid=:1";
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("   stmt: "+sqlStmt);
                }
            }
            stmt = (OraclePreparedStatement)getConnection().prepareStatement(sqlStmt);
            stmt.setEscapeProcessing(false);
            stmt.setInt(1, collid);
            stmt.execute();
            sqlStmt = null;
            // id 0 makes updateKeyInfo delete the key rows of the whole collection.
            updateKeyInfo(0, collid, null);
            commitIfNeeded();
        } catch (SQLException ex) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**deleteAll** error, sqlStmt="+sqlStmt);
                Diagnostic.printStackTrace(ex);
            }
            PCollException.throwException(CSMessageBundle.class, 
                                          "28038", 
                                          new Object[] { mTableName, new Integer(collid) }, ex);
        } finally {
            closeStmt(stmt);
            stmt = null;
        }
    }



    /**
     * Reads one node. It returns {PCollKeyInfo[] keys, InputStream content}; parid must have
     * length of at least 1 and receives the parent id in element 0. The content stream is null
     * when keyOnly, and keys are null when there is no keycont data. It returns null for a
     * non-persistent table not yet created, or a persistent one that does not exist. Other
     * failures throw 28033.
     */
    public synchronized Object[] retrieve(long id, int collid, boolean keyOnly, long[] parid) {
        // check table creation
        if (!mTableCreated && !mPersistent) {  
            // No row has been written yet, so nothing is read and the table is not created.
            return null;
        }
        if (mDebugOn) {
            if (Diagnostic.isOn()) {
                Diagnostic.print("**retrieve**"+" id="+id + ", collid="+collid+", keyonly="+keyOnly);
            }
        }

        OraclePreparedStatement stmt = null;
        ResultSet rs = null;
        PCollKeyInfo[] keyArr = null;
        InputStream ii = null;
        ObjectInputStream ois = null;
        InputStream intmp = null;
        String sqlStmt = null;
    
  
        try {
            // The selected columns depend on keyOnly and on whether keycont exists; outCol below
            // tracks the position of each.
            if (keyOnly) {
                if (mKeyInfoTableCreated) {
                    sqlStmt = "select parentId, keycont" +
                        " from \"" + mTableName + "\" where id=:1 and collid=:2";
                } else {
                    sqlStmt = "select parentId" +
                        " from \"" + mTableName + "\" where id=:1 and collid=:2";
                }
            } else {
                if (mKeyInfoTableCreated) {
                    sqlStmt = "select parentId, content, keycont" +
                        " from \"" + mTableName + "\" where id=:1 and collid=:2";
                } else {
                    sqlStmt = "select parentId, content" +
                        " from \"" + mTableName + "\" where id=:1 and collid=:2";
                }
            }
            stmt = (OraclePreparedStatement)getConnection().prepareStatement(sqlStmt);
            stmt.setEscapeProcessing(false);
            stmt.setLong(1, id);
            stmt.setInt(2, collid);
        
            // defineColumnType is the Oracle extension that declares fetch types up front.
            // parentId is declared INTEGER but read with getLong, and the BLOB columns follow at
            // positions 2 and 3.
            stmt.defineColumnType(1, Types.INTEGER);
            if (keyOnly) {
                if (mKeyInfoTableCreated) {
                    stmt.defineColumnType(2, Types.BLOB);
                }
            } else {
                if (mKeyInfoTableCreated) {
                    stmt.defineColumnType(2, Types.BLOB);
                    stmt.defineColumnType(3, Types.BLOB);
                } else {
                    stmt.defineColumnType(2, Types.BLOB);
                }
            }
    
            int outCol = 1;
            rs = stmt.executeQuery();
            // If no row matches, parid is left unchanged and {null, null} is returned.
            if (rs.next()) {
                parid[0] = rs.getLong(outCol++);
                if (! keyOnly){
                    // The content stream is handed to the caller unread and is not closed in the
                    // finally block, so closing it is the caller's job.
                    BLOB blob = (BLOB) rs.getObject(outCol++);
                    intmp = blob.getBinaryStream();
                }
                // keycont comes last in every select that includes it, so outCol points at it
                // whether or not content was selected.
                if (mKeyInfoTableCreated) {
                    BLOB blob = (BLOB) rs.getObject(outCol++);
                    // A null keycont (a row inserted without keys) leaves keyArr null.
                    if (blob != null) {
                        ii = blob.getBinaryStream();
                        ois = new ObjectInputStream(ii);
                        keyArr = deserializeKeyArr(ois);
                    }
                }
            }
        } catch (Exception ex) {
            // In persistent mode a missing table (942) just means nothing is stored yet, so it
            // returns null instead of failing.
            if (mPersistent && ex instanceof SQLException) {
                if (SQL_ERROR_TABLE_DOES_NOT_EXIST == ((SQLException)ex).getErrorCode()) {
                    return null;
                }
            }
            if (Diagnostic.isOn()) {
                Diagnostic.println("**retrieve**"+" error, sqlStmt="+sqlStmt);
                Diagnostic.printStackTrace(ex);
            }
            PCollException.throwException(CSMessageBundle.class, 
                                          "28033", 
                                          new Object[] { mTableName, new Integer(collid), new Long(id) }, ex);
        } finally {
            PCollNode.closeInputStream(ois);
            ois = null;
            PCollNode.closeInputStream(ii);
            ii = null;
            closeResultSet(rs);
            rs = null;
            closeStmt(stmt);
            stmt = null;
        }
        if (mDebugOn) {
            if (Diagnostic.isOn()) {
                Diagnostic.print(", parid="+parid[0]);
                if (intmp == null) {
                    Diagnostic.println(", null");
                } else {
                    Diagnostic.println(", ret="+intmp.getClass().getName());
                }
                Diagnostic.println("   stmt: "+sqlStmt);
            }
        }
        // Reached with a null content stream and null keys when no row matched.
        return new Object[] {keyArr, intmp};
    }


    /**
     * Finds the ids of nodes in collid holding key under keyId. The "_ky" index narrows candidates
     * by hash, and each candidate's keycont is deserialized to confirm with equals. Example: the
     * Strings "Aa" and "BB" share hashCode 2112, so both rows come back, but only the one whose
     * stored key equals the argument is returned. The result is never null, and failures throw
     * 28040.
     */
    public synchronized long[] retrieveIdsWithKey(int keyId, Object key, int collid){
        // A non-persistent manager without both tables has no key data, so it returns an empty
        // array without running SQL.
        if ((!mTableCreated || !mKeyInfoTableCreated) && !mPersistent) {  
            return new long[0];
        }
        // key must be non-null; its hash is taken before any query.
        int keyHash = key.hashCode();
        if (mDebugOn) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**retrieveIdsWithKey**"+" keyId="+keyId + ", keyval.hash="+keyHash+
					   ", collid="+collid);
            }
        }

        OraclePreparedStatement stmt = null;
        ResultSet rs = null;
        InputStream ii = null;
        ObjectInputStream ois = null;
        long[] ret = null;
        String sqlStmt = null;
  
        try {
            // The join keeps only key rows whose node row still exists, and fetches that node's
            // serialized keys for the equality check.
            sqlStmt = "select k.id, t.keycont" +
                " from \"" + mKeyInfoTableName + "\" k, \"" + mTableName + "\" t" +
                " where k.collid=:1 and k.keyid=:2 and k.keyhash=:3 and k.collid=t.collid and k.id=t.id";

            stmt = (OraclePreparedStatement)getConnection().prepareStatement(sqlStmt);
            stmt.setEscapeProcessing(false);
            stmt.setInt(1, collid);
            stmt.setInt(2, keyId);
            stmt.setInt(3, keyHash);
    
            int ii2 = 1;
            // The id column is declared INTEGER and read with getLong, and keycont as BLOB.
            stmt.defineColumnType(ii2++, Types.INTEGER);
            stmt.defineColumnType(ii2++, Types.BLOB);
    
            if (mDebugOn) {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("   stmt: "+sqlStmt);
                }
            }

            rs = stmt.executeQuery();
            ArrayList keyArr = new ArrayList();
            
            // Each row is checked independently, and a node is added at most once per row because
            // of the break once a key matches.
            while (rs.next()) {
                BLOB blob = (BLOB) rs.getObject(2);
                if (blob != null) {
                    ii = blob.getBinaryStream();
                    ois = new ObjectInputStream(ii);
                    PCollKeyInfo[] kiArr = deserializeKeyArr(ois);
                    if (kiArr != null) {
                        for (int jj = 0; jj < kiArr.length; jj++) {
                            // Both the key slot and value must match; an equal hash alone is not
                            // enough.
                            if (keyId == kiArr[jj].mKeyId && key.equals(kiArr[jj].mKey)) {
                                keyArr.add(new Long(rs.getLong(1)));
                                break;
                            }
                        }
                    }
                }
            }
        
            // The collected Long objects are unboxed into a primitive array of exactly the
            // matching count.
            ret = new long[keyArr.size()];
            for (int jj = 0; jj < ret.length; jj++) {
                ret[jj] = ((Long)keyArr.get(jj)).longValue();
            }
        
        } catch (Exception ex) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("**retrieveIdsWithKey**"+" error, sqlStmt="+sqlStmt);
                Diagnostic.printStackTrace(ex);
            }
            PCollException.throwException(CSMessageBundle.class, 
                                          "28040", 
                                          new Object[] { mTableName, new Integer(keyId), new Integer(keyHash) }, ex);
        } finally {
            PCollNode.closeInputStream(ois);
            ois = null;
            PCollNode.closeInputStream(ii);
            ii = null;
            closeResultSet(rs);
            rs = null;
            closeStmt(stmt);
            stmt = null;
        }
        // Guards the trace below and the return in case ret was never assigned.
        if (ret == null) {
            ret = new long[0];
        }
        if (mDebugOn) {
            if (Diagnostic.isOn()) {
                Diagnostic.print("   ret=");
                for (int jj = 0; jj < ret.length; jj++) {
                    Diagnostic.print("["+jj+"]"+ret[jj]);
                    if (jj+1 < ret.length) {
                        Diagnostic.print(",");
                    }
                }
                Diagnostic.println("");
            }
        }
        return ret;
    }

}
