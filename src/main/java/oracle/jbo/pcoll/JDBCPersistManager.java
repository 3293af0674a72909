/*
 * Stores the nodes of persistent collections in database tables over JDBC, and leaves every
 * dialect-specific SQL string and parameter binding to the abstract sql* and bind* methods. A node
 * is written as one or more chunk rows that hold its serialized key info followed by its content.
 * Nodes with keys are also indexed by key hash codes in a companion key info table, and retrieve
 * and retrieveIdsWithKey put the chunks back together. Tables are created lazily on first use and
 * writes are committed in batches. For transient tables, a shared control table row names the
 * table and is refreshed and held again on every commit.
 */
package oracle.jbo.pcoll;

import com.sun.java.util.collections.ArrayList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

import oracle.jbo.PCollException;
import oracle.jbo.common.Diagnostic;

/**
 * Each sql* method builds statement text, and the matching bind* method fills the placeholders of
 * the PreparedStatement prepared from that text, so an implementation must keep each pair's
 * placeholder order in step. The public entry points such as insert, update, delete and retrieve
 * are synchronized on this instance, and createTable and createControlTable use the same monitor
 * for their creation step.
 */
abstract public class JDBCPersistManager implements PersistManager
{

    public abstract int getMaxTabNameLength();

    /**
     * Executed once by createControlTable. An error whose code equals sqlTableExistsErrorCode() is
     * taken to mean the table is already there and is not reported.
     */
    protected abstract String sqlCreateControlTable(String controlTableName);

    /**
     * Compared with SQLException.getErrorCode() in handleControlTableExists to tell an existing
     * control table apart from any other failure.
     */
    protected abstract int sqlTableExistsErrorCode();

    /**
     * Declares no SQLException, so implementations deal with their own database errors.
     * createTable calls it for a transient table before that table is created, and close calls it
     * when the transient table is discarded.
     */
    protected abstract void dropTable(String tableName);

    /**
     * May return null, in which case createKeyInfoTable executes nothing for this step. If the
     * returned statement fails, key info table creation stops with error 28012.
     */
    protected abstract String sqlAddKeyContColumn(String tableName);

    /**
     * A failure of this statement is only logged, so it may run when the key info table does not
     * exist.
     */
    protected abstract String sqlDropKeyInfoTable(String keyInfoTableName);

    protected abstract String sqlCreateKeyInfoTable(String keyInfoTableName);

    /**
     * Receives the name built as table name plus "_ki", so for a data table T the index is T_ki on
     * table T_ky.
     */
    protected abstract String sqlCreateKeyInfoKeyIndex(String indexName,
                                                       String keyInfoTableName);

    /**
     * Receives the table name plus "_kj". It runs right after the _ki index in the same try block,
     * so it is skipped if that index fails.
     */
    protected abstract String sqlCreateKeyInfoIdIndex(String indexName,
                                                      String keyInfoTableName);

    /**
     * Executed by createTable after the sequence step. For persistent tables an error here is
     * ignored; for transient ones it raises 28006.
     */
    protected abstract String sqlCreateTable(String tableName);

    protected abstract String sqlCreateIndex(String tableName);

    /**
     * Returns the next value of the named sequence. queryNextCollectionId uses it for new
     * collection ids, and createTable calls it once after restarting the sequence and discards the
     * value.
     */
    protected abstract long sqlNextSequenceVal(String seqName);

    /**
     * Supplies the database's current time to holdTableName, which compares it with the control
     * row's creation date, so the age test uses the database clock rather than the local one.
     */
    protected abstract java.util.Date getCurrentTimeFromDb();

    /**
     * deleteControlRow passes its own tableName parameter here as the control table, and its
     * subscriber parameter as the data table whose row is removed.
     */
    protected abstract String sqlDeleteControlRow(String controlTableName,
                                                  String tableName);

    /**
     * lockDateName is the date column to refresh: commit passes "updatedate", and holdTableName
     * passes "createdate" when it takes over an outdated row.
     */
    protected abstract String sqlUpdateControlRow(String controlTableName,
                                                  String tableName,
                                                  String lockDateName);

    /**
     * The query result is read by holdTableName. No row means the name is not registered yet, and
     * column 2 must yield a java.util.Date holding the row's creation date.
     */
    protected abstract String sqlLockControlRow(String controlTableName,
                                                String tableName);

    /**
     * Run by holdTableName when the name has no control row. A failing insert makes holdTableName
     * return false instead of raising an error.
     */
    protected abstract String sqlInsertControlRow(String controlTableName,
                                                  String tableName);

    /**
     * The error code that handleControlRowLockConflict treats as a conflict worth retrying, but
     * only when retry is true.
     */
    protected abstract int sqlLockConflictErrorCode();

    /**
     * Maximum number of bytes stored in one data row. It must be positive, since update divides by
     * it to count chunks.
     */
    protected abstract int contentChunkLength();

    /**
     * updateKeyInfo passes id 0 when deleteAll clears a whole collection, so the text may differ
     * for that case.
     */
    protected abstract String sqlDeleteKeyInfo(String keyInfoTableName, long id);

    protected abstract void bindDeleteKeyInfo(PreparedStatement statement,
                                              long id, int collId) throws SQLException;

    protected abstract String sqlInsertKeyInfo(String keyInfoTableName);

    /**
     * hashval is key.hashCode() of one PCollKeyInfo entry. Only the hash goes to the key info
     * table; the key itself stays inside the serialized key info of the data rows.
     */
    protected abstract void bindInsertKeyInfo(PreparedStatement statement,
                                              long id, int collId, int keyId,
                                              int hashval) throws SQLException;

    protected abstract String sqlInsertDataRow(String tableName, long id,
                                               long parentId, int collId);

    /**
     * keyInfoLen is the length of the serialized key info, and contentLen is content.length alone.
     * chunkBuf holds chunk chunkNum of their concatenation, and chunkPart is a CONTSTAT_* value,
     * or 0 when a whole array is passed without copying.
     */
    protected abstract void bindInsertDataRow(PreparedStatement statement,
                                              long id, long parentId,
                                              int collId, int keyInfoLen,
                                              int contentLen,
                                              int chunkNum, byte[] chunkBuf,
                                              int chunkPart) throws SQLException;

    protected abstract String sqlDeleteOldChunksDataRow(String tableName,
                                                        long id, int collId,
                                                        int chunkBeg,
                                                        int chunkEnd);

    /**
     * chunkBeg and chunkEnd receive the values that update computes as newChunksNum + 1 and
     * oldChunksNum.
     */
    protected abstract void bindDeleteOldChunksDataRow(PreparedStatement statement,
                                                       long id, int collId,
                                                       int chunkBeg,
                                                       int chunkEnd) throws SQLException;

    protected abstract String sqlUpdateDataRow(String tableName, long id,
                                               long parentId, int collId);

    /**
     * Parameters mean the same as for bindInsertDataRow. update calls it once per chunk, starting
     * at chunk 0.
     */
    protected abstract void bindUpdateDataRow(PreparedStatement statement,
                                              long id, long parentId,
                                              int collId, int keyInfoLen,
                                              int contentLen,
                                              int chunkNum,
                                              byte[] chunkBuf,
                                              int chunkPart) throws SQLException;

    protected abstract String sqlChangeParentDataRow(String tableName,
                                                     long id, long parentId,
                                                     int collId);

    /**
     * Rewrites the parent id stored for node id in collection collId; content columns are not
     * among its parameters.
     */
    protected abstract void bindChangeParentDataRow(PreparedStatement statement,
                                                    long id, long parentId,
                                                    int collId) throws SQLException;

    protected abstract String sqlDeleteDataRow(String tableName, long id,
                                               int collId);

    protected abstract void bindDeleteDataRow(PreparedStatement statement,
                                              long id, int collId) throws SQLException;

    protected abstract String sqlDeleteAllDataRows(String tableName, int collId);

    /**
     * Receives only collId, since the statement covers every node of the collection.
     */
    protected abstract void bindDeleteAllDataRows(PreparedStatement statement,
                                                  int collId) throws SQLException;

    /**
     * getContentLenDataRow passes retrieveLenOnly true, and retrieve passes its caller's
     * parentIdOnly through.
     */
    protected abstract String sqlRetrieveDataRow(String tableName, long id,
                                                 int collId,
                                                 boolean retrieveLenOnly,
                                                 boolean parentIdOnly);

    /**
     * bindLast is true from getContentLenDataRow, which reads only the first row of the result,
     * and false from retrieve, which reads every chunk.
     */
    protected abstract void bindRetrieveDataRow(PreparedStatement statement,
                                                long id, int collId,
                                                boolean bindLast) throws SQLException;

    /**
     * Fills len[0] with the key info length and len[1] with the content length, and returns the
     * bytes of the current row's chunk. Callers pass null for id or parentId when they do not need
     * them: getContentLenDataRow passes null for both, and retrieve passes null for id.
     */
    protected abstract byte[] getContentDataRow(ResultSet resultSet,
                                                long[] id, long[] parentId,
                                                int[] len,
                                                boolean retrieveLenOnly) throws SQLException;

    /**
     * retrieveIdsWithKey expects the rows grouped by node id, with each node's chunks in order so
     * that its serialized key info comes first.
     */
    protected abstract String sqlRetrieveIdsWithKey(String tableName,
                                                    String keyInfoTableName,
                                                    int keyId,
                                                    Object key,
                                                    int collId);

    /**
     * hash is key.hashCode(). Rows found by hash are checked again with equals afterwards, so
     * different keys with equal hashes do not yield wrong ids.
     */
    protected abstract void bindRetrieveIdsWithKey(PreparedStatement statement,
                                                   int keyId, Object key,
                                                   int hash,
                                                   int collId) throws SQLException;


    /**
     * Supplies connections and name resolution. It is dereferenced without a null check, so
     * setPCollManager must run before any database method, close included.
     */
    private PCollManager mPCollManager = null;
    /**
     * Set at the end of createTable or through setTableCreated. It is read without locking before
     * createTable's synchronized block and checked again inside it.
     */
    private boolean mTableCreated = false;
    /**
     * Set only after the key info table and both of its indexes were created. While it is false,
     * updateKeyInfo does nothing, and retrieveIdsWithKey returns an empty array for transient
     * tables.
     */
    private boolean mKeyInfoTableCreated = false;

    /**
     * Number of writes since the last commit; commitIfNeeded increments it and commit resets it to
     * 0.
     */
    private int mNumPendingOps = 0;
    /**
     * Name of the data table. The names T_SEQ, T_ky, T_ki and T_kj are derived from it, and it
     * keys this manager's row in the control table.
     */
    private String mTableName = null;
    /**
     * Null until createKeyInfoTable has run; from then on it is the data table name with "_ky"
     * appended.
     */
    private String mKeyInfoTableName = null;

    // The number of pending operations after which the transaction is
    // committed to the database. See setCommitThreshhold().
    private int mCommitThreshhold = 20;
    /**
     * Persistent tables skip control row handling, are not dropped on close, get a collection id
     * sequence, and accept an already existing table. Transient tables do the opposite in each of
     * these points.
     */
    boolean mPersistent = false;


    /**
     * Rolls back first, so that the commit after the drop does not also commit pending node
     * writes. A transient table is dropped and its control row removed only if mTableCreated is
     * set. Errors are logged and never thrown.
     */
    public synchronized void close()
    {
        // Takes the connection from the manager directly rather than through getConnection(),
        // which goes through ensureConnection. A null connection makes close do nothing.
        Connection cnct = mPCollManager.getConnection();

        if (cnct != null)
        {
            try
            {
                cnct.rollback();
                if (mTableCreated && !mPersistent)
                {
                    // for transient tree only
                    dropTable(mTableName);
                    deleteControlRow(CONTROL_TAB_NAME, mTableName);
                    cnct.commit();
                }
            } catch (Exception e)
            {
                // Don't throw exception on clean up close
                if (Diagnostic.isOn())
                    Diagnostic.printStackTrace(e);
            }
        }
    }


    public void setPCollManager(PCollManager manager)
    {
        this.mPCollManager = manager;
    }


    /**
     * Every database call in this class fetches its connection here, so all of them work on
     * whatever connection the manager keeps.
     */
    public synchronized Connection getConnection()
    {
        return mPCollManager.ensureConnection();
    }


    /**
     * Must be set before the first database call, because every table, index and sequence name and
     * the control row key are derived from it.
     */
    public void setTableName(String tableName)
    {
        this.mTableName = tableName;
    }


    /**
     * With the default of 20, commitIfNeeded commits on every 20th counted write. Values of 1 or
     * below, for example 0 or -5, are stored as 1, so each write commits.
     */
    public void setCommitThreshhold(int num)
    {
        // threshold is at least 1
        if (num <= 1)
            num = 1;

        mCommitThreshhold = num;
    }


    public boolean isPersistent()
    {
        return mPersistent;
    }


    /**
     * Must be set before createTable runs, since table creation, close and control row handling
     * all branch on this flag.
     */
    public void setPersistent(boolean persistent)
    {
        this.mPersistent = persistent;
    }


    /**
     * Sets the flag mTableCreated to the specified value.
     *
     * @param tableCreated boolean
     */
    public void setTableCreated(boolean tableCreated)
    {
        // Setting true makes createTable return at once. For a transient table it also lets close
        // drop the table and delete its control row.
        this.mTableCreated = tableCreated;
    }


    /**
     * Errors from close are swallowed, so cleanup in a finally block cannot replace an exception
     * that is already in flight.
     */
    protected static void closeStmt(Statement stmt)
    {
        try
        {
            if (stmt != null)
                stmt.close();
        } catch (SQLException sqle)
        {
        }
    }


    /**
     * Same as closeStmt but for a result set; a null argument is ignored.
     */
    protected static void closeResultSet(ResultSet rs)
    {
        try
        {
            if (rs != null)
                rs.close();
        } catch (SQLException sqle)
        {
        }
    }


    /**
     * Order matters: for a transient table, the control row's updatedate is changed before the
     * commit, so that change is committed together with the pending writes. The pending count is
     * then reset and the control row is held again.
     */
    public synchronized void commit()
    {
        if (Diagnostic.isOn())
            Diagnostic.println("**commit** #pending ops=" + mNumPendingOps);

        if (!mPersistent)
        {
            // for transient tree only
            updateControlRow(mTableName, "updatedate");
        }

        try
        {
            getConnection().commit();
        } catch (SQLException sqle)
        {
            // 28007 Failed to commit
            PCollException.throwException(oracle.jbo.CSMessageBundle.class, "28007",
                                          new Object[] { mTableName }, sqle);
        }

        mNumPendingOps = 0;

        // lock the control row before returning
        long startTime = System.currentTimeMillis();

        // holdTableName is called without retry; for persistent tables it returns true at once.
        // For a transient table it returns false only while the control row cannot be found, and
        // raises 28004 on a query error, so the loop repeats only for a missing row.
        while (!holdTableName(mTableName, false))
        {

            long now = System.currentTimeMillis();

            // TIME_LIM_FOR_LOCKING_CNTL_ROW is 10000 ms, so if the row is still missing 10 seconds
            // after the commit, 28004 is raised.
            if (now - startTime > TIME_LIM_FOR_LOCKING_CNTL_ROW)
                // 28004 Failed to lock control
                PCollException.throwException(oracle.jbo.CSMessageBundle.class,
                                              "28004", new Object[] { mTableName },
                                              null);
        }
    }


    /**
     * Called after each write statement. With threshold 20, the 20th call commits and resets the
     * counter. A node inserted as three chunks plus its key info step counts as four calls.
     */
    synchronized void commitIfNeeded()
    {
        mNumPendingOps++;
        if (mNumPendingOps >= mCommitThreshhold)
            commit();
    }


    /**
     * Called from createControlTable's catch block. The table-exists code means PCOLL_CONTROL is
     * already present, which counts as success; any other code raises 28002.
     */
    protected void handleControlTableExists(SQLException sqle)
    {
        int sqlCode = sqle.getErrorCode();

        if (sqlCode != sqlTableExistsErrorCode())
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("**createControlTable failed with SQL code: " +
                                   sqlCode);
                Diagnostic.printStackTrace(sqle);
            }

            // 28002 Failed to create control table
            PCollException.throwException(oracle.jbo.CSMessageBundle.class, "28002",
                                          new Object[] { CONTROL_TAB_NAME }, sqle);
        }

        if (Diagnostic.isOn())
            Diagnostic.println("**createControlTable** tabname=" + CONTROL_TAB_NAME +
                               " already exists");
    }


    /**
     * Hook run inside createControlTable's synchronized block just before the create statement;
     * the default implementation does nothing.
     */
    protected void dropOutdatedControlTable()
    {
    }


    /**
     * Double-checked creation: the test outside the lock avoids locking once the table exists, and
     * the test inside the lock keeps a second thread from creating it again.
     */
    protected void createControlTable()
    {
        if (mControlTabCreated)
            return;

        synchronized (this)
        {
            if (mControlTabCreated)
                return;

            // The flag is tested again after resolveName, so if it became true during that call
            // the create is not repeated.
            mPCollManager.resolveName();

            if (mControlTabCreated)
                return;

            Statement stmt = null;

            dropOutdatedControlTable();
            try
            {
                stmt = getConnection().createStatement();
                stmt.execute(sqlCreateControlTable(CONTROL_TAB_NAME));
                if (Diagnostic.isOn())
                    Diagnostic.println("**createControlTable** tabname=" +
                                       CONTROL_TAB_NAME + " created");
            } catch (SQLException sqle)
            {
                handleControlTableExists(sqle);
            } finally
            {
                closeStmt(stmt);
                stmt = null;
            }
            // Set even when the table already existed. If handleControlTableExists raised an
            // error, this line is not reached, the flag stays false, and the next call tries
            // again.
            mControlTabCreated = true;
        }
    }


    /**
     * In this class it is called only from insert and update, when a node has keys. It adds the
     * key column if the dialect needs one, drops and recreates the T_ky table, builds the T_ki and
     * T_kj indexes, and commits. Because the old key info table is dropped first, key rows left
     * from an earlier run are discarded.
     */
    void createKeyInfoTable()
    {
        if (mKeyInfoTableCreated)
            return;

        String sqlStmt = null;
        Statement stmt = null;

        try
        {
            stmt = getConnection().createStatement();
        } catch (SQLException sqle)
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("**createStatement failed**");
                Diagnostic.printStackTrace(sqle);
            }
            // 28006 Failed to create table
            PCollException.throwException(oracle.jbo.CSMessageBundle.class, "28006",
                                          new Object[] { mTableName }, sqle);
        }

        try
        {
            sqlStmt = sqlAddKeyContColumn(mTableName);
            if (sqlStmt != null)
            {
                stmt.execute(sqlStmt);
                if (Diagnostic.isOn())
                    Diagnostic.println("**createKeyInfoTable** added keycont col");
            }
        } catch (SQLException sqle)
        {
            // release the table lock before failing
            commit();

            if (Diagnostic.isOn())
            {
                Diagnostic.println("**createKeyInfoTable** add keycont failed, sqlStmt=" +
                                   sqlStmt);
                Diagnostic.printStackTrace(sqle);
            }
            // The statement is closed here because the exception raised next leaves the method
            // outside any finally block.
            closeStmt(stmt);

            // 28012 Failed to add column (column name, table name)
            PCollException.throwException(oracle.jbo.CSMessageBundle.class, "28012",
                                          new Object[] { "keycont", mTableName },
                                          sqle);
        }

        // For a data table named T the key info table is T_ky.
        mKeyInfoTableName = mTableName + "_ky";

        try
        {
            // The drop always runs, and its failure, for example when no such table exists yet, is
            // only logged.
            sqlStmt = sqlDropKeyInfoTable(mKeyInfoTableName);
            stmt.execute(sqlStmt);
            if (Diagnostic.isOn())
                Diagnostic.println("**createKeyInfoTable** dropped key info table: " +
                                   mKeyInfoTableName);
        } catch (SQLException sqle)
        {
            if (Diagnostic.isOn())
                Diagnostic.println("**createKeyInfoTable** drop table failed, tabname=" +
                                   mKeyInfoTableName);
        }

        try
        {
            sqlStmt = sqlCreateKeyInfoTable(mKeyInfoTableName);
            stmt.execute(sqlStmt);
            if (Diagnostic.isOn())
                Diagnostic.println("**createKeyInfoTable** created key info table: " +
                                   mKeyInfoTableName);
        } catch (SQLException sqle)
        {
            // release the table lock before failing
            commit();

            if (Diagnostic.isOn())
            {
                Diagnostic.println("**createKeyInfoTable** create table failed, sqlStmt=" +
                                   sqlStmt);
                Diagnostic.printStackTrace(sqle);
            }
            closeStmt(stmt);
            // 28013 Failed to create table
            PCollException.throwException(oracle.jbo.CSMessageBundle.class, "28013",
                                          new Object[] { mKeyInfoTableName }, sqle);
        }

        String indexName = null;

        try
        {
            indexName = mTableName + "_ki";
            sqlStmt = sqlCreateKeyInfoKeyIndex(indexName, mKeyInfoTableName);
            stmt.execute(sqlStmt);
            if (Diagnostic.isOn())
                Diagnostic.println("**createKeyInfoTable** created index, indexname=" +
                                   indexName);

            indexName = mTableName + "_kj";
            sqlStmt = sqlCreateKeyInfoIdIndex(indexName, mKeyInfoTableName);
            stmt.execute(sqlStmt);
            if (Diagnostic.isOn())
                Diagnostic.println("**createKeyInfoTable** created index, indexname=" +
                                   indexName);

        } catch (SQLException sqle)
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("**createKeyInfoTable** create index failed, sqlStmt=" +
                                   sqlStmt);
                Diagnostic.printStackTrace(sqle);
            }
            // 28008 failed to create index
            PCollException.throwException(oracle.jbo.CSMessageBundle.class, "28008",
                                          new Object[] { indexName, mTableName },
                                          sqle);
        } finally
        {
            // Commits and closes on both outcomes. The flag below is set only when both indexes
            // were created, so after an index error the next call repeats the whole sequence, the
            // drop included.
            commit();

            closeStmt(stmt);
            stmt = null;
        }

        mKeyInfoTableCreated = true;
    }


    /**
     * Creates the control table first, then the data table. For a transient table, any leftover
     * table of the same name is dropped first. For a persistent table, the collection id sequence
     * is prepared and an already existing table is accepted.
     */
    protected void createTable()
    {
        if (mTableCreated)
            return;

        synchronized (this)
        {
            if (mTableCreated)
                return;

            createControlTable();

            Statement stmt = null;
            ResultSet rs = null;
            String sqlStmt = null;

            try
            {
                stmt = getConnection().createStatement();
            } catch (SQLException sqle)
            {
                if (Diagnostic.isOn())
                {
                    Diagnostic.println("**createStatement failed**");
                    Diagnostic.printStackTrace(sqle);
                }
                // 28006 Failed to create table
                PCollException.throwException(oracle.jbo.CSMessageBundle.class,
                                              "28006", new Object[] { mTableName },
                                              sqle);
            }

            if (!mPersistent)
            {
                // transient tree: drop any leftover table before creating it
                dropTable(mTableName);
            }

            try
            {

                // Persistent collections keep a separate sequence per data
                // table for the collection ids.
                if (mPersistent)
                {
                    try
                    {
                        // For a data table T the sequence is T_SEQ, the same name
                        // queryNextCollectionId reads from.
                        String seqname = mTableName + "_SEQ";

                        sqlStmt = new StringBuffer("create sequence ")
                                  .append(seqname).toString();
                        // If the sequence already exists this statement throws, control goes to
                        // the inner catch, and the max(collid) alignment below is skipped.
                        stmt.execute(sqlStmt);
                        if (Diagnostic.isOn())
                            Diagnostic.println("**createTable** created sequence, seqName=" +
                                               seqname);
                        long val;
                        //init sequence start value with existing max(collid)
                        sqlStmt = "select max(collid) from " + mTableName;
                        // When the data table does not exist yet, this query throws and the inner
                        // catch ignores it, leaving the new sequence at its default start.
                        rs = stmt.executeQuery(sqlStmt);
                        if (rs.next())
                        {
                            // getLong returns 0 for a NULL maximum, which is what an empty table
                            // gives.
                            val = rs.getLong(1);
                            // Only a maximum above 1 restarts the sequence. With max(collid) 7 the
                            // sequence restarts with 8; a maximum of 0 or 1 leaves it as created.
                            if (val > 1)
                            {
                                // restart after the highest existing collection id
                                val += 1;
                                sqlStmt = new StringBuffer("alter sequence ")
                                          .append(seqname).append(" restart with ")
                                          .append(val).toString();
                                stmt.executeQuery(sqlStmt);

                                // One value is drawn from the sequence right after the restart,
                                // and the result is discarded.
                                sqlNextSequenceVal(seqname);
                                if (Diagnostic.isOn())
                                    Diagnostic.println("**createTable** updated sequence start with " +
                                                       val);
                            }
                        }
                    } catch (SQLException sqle)
                    {
                        // the sequence may already exist; ignore
                    } finally
                    {
                        closeResultSet(rs);
                        rs = null;
                    }
                }

                // Table and index creation share one try block, so if creating the table fails the
                // index statement is not executed.
                sqlStmt = sqlCreateTable(mTableName);
                stmt.execute(sqlStmt);
                if (Diagnostic.isOn())
                    Diagnostic.println("**createTable** created table, tabname=" +
                                       mTableName);

                sqlStmt = sqlCreateIndex(mTableName);
                stmt.execute(sqlStmt);
                if (Diagnostic.isOn())
                    Diagnostic.println("**createTable** created index");

            } catch (SQLException sqle)
            {
                // a persistent table may already exist, so the error is
                // only reported for transient tables
                if (!mPersistent)
                {
                    if (Diagnostic.isOn())
                    {
                        Diagnostic.println("**createTable** created table/index error");
                        Diagnostic.println("Executing: " + sqlStmt);
                        Diagnostic.printStackTrace(sqle);
                    }
                    // 28006 Failed to create table
                    PCollException.throwException(oracle.jbo.CSMessageBundle.class,
                                                  "28006",
                                                  new Object[] { mTableName }, sqle);
                }
            } finally
            {
                // release the table lock whether or not creation succeeded
                commit();

                closeStmt(stmt);
                stmt = null;
            }
            // Reached only when no error was raised. For a persistent table, an ignored create
            // failure still marks the table created; a transient failure leaves the flag false.
            mTableCreated = true;
        }
    }


    /**
     * tableName is handed to sqlDeleteControlRow as the control table name, and subscriber as the
     * data table whose row is removed; close passes PCOLL_CONTROL and mTableName. A failure raises
     * 28003 without attaching the SQLException.
     */
    protected void deleteControlRow(String tableName, String subscriber)
    {
        createControlTable();

        Statement stmt = null;

        try
        {
            stmt = getConnection().createStatement();
            stmt.executeUpdate(sqlDeleteControlRow(tableName, subscriber));
        } catch (SQLException sqle)
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("**deleteControlRow** tabName=" + subscriber +
                                   " delete error");
                Diagnostic.printStackTrace(sqle);
            }

            // 28003 Failed to delete control row for certain table
            PCollException.throwException(oracle.jbo.CSMessageBundle.class, "28003",
                                          new Object[] { subscriber }, null);
        } finally
        {
            closeStmt(stmt);
            stmt = null;
        }
    }


    /**
     * Nothing is committed here; the change becomes permanent with the next commit. For the
     * updatedate call made by commit, that commit follows right away.
     */
    protected synchronized void updateControlRow(String tableName,
                                                 String lockDateName)
    {
        createControlTable();

        Statement stmt = null;

        try
        {
            stmt = getConnection().createStatement();
            stmt.executeUpdate(sqlUpdateControlRow(CONTROL_TAB_NAME, tableName,
                                                   lockDateName));
        } catch (SQLException sqle)
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("**updateControlRow** tabName=" + tableName + ", " +
                                   lockDateName + " update error");
                Diagnostic.printStackTrace(sqle);
            }
            // 28005 Failed to update control row for certain table
            PCollException.throwException(oracle.jbo.CSMessageBundle.class, "28005",
                                          new Object[] { tableName }, null);
        } finally
        {
            closeStmt(stmt);
            stmt = null;
        }
    }


    /**
     * Returns false only when the error code equals sqlLockConflictErrorCode() and retry is true,
     * which tells the caller the row is held elsewhere. Every other case raises 28004.
     */
    protected boolean handleControlRowLockConflict(SQLException sqle,
                                                   boolean retry,
                                                   String tableName)
    {
        if (sqle.getErrorCode() != sqlLockConflictErrorCode() || !retry)
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("**holdTableName** tabName=" + tableName +
                                   " select error");
                Diagnostic.printStackTrace(sqle);
            }
            // 28004 Failed to hold table name in control table
            PCollException.throwException(oracle.jbo.CSMessageBundle.class, "28004",
                                          new Object[] { tableName }, null);
            // to appease the compiler
            return true;
        }
        if (Diagnostic.isOn())
            Diagnostic.println("**holdTableName** tabName=" + tableName +
                               " locked by someone else");
        return false;
    }


    /**
     * Returns true when the control row for tableName was found, inserted or taken over. It
     * returns false when the row is missing without retry, cannot be inserted, is still recent, or
     * is in conflict. Persistent tables need no control row, so for them only the control table is
     * ensured before returning true.
     */
    public boolean holdTableName(String tableName, boolean retry)
    {
        createControlTable();
        if (mPersistent)
        {
            return true;
        }

        Statement stmt = null;
        ResultSet rs = null;
        Date createDate = null;
        Date dbNow = null;
        long createDateMillis = 0;
        long dbNowMillis = 0;
        boolean retryUpdate = true;

        try
        {
            stmt = getConnection().createStatement();
            // Whether a row comes back, and its creation date, decide the outcome below; a
            // conflict arrives as an SQLException and goes to handleControlRowLockConflict.
            rs = stmt.executeQuery(sqlLockControlRow(CONTROL_TAB_NAME, tableName));

            if (!rs.next())
            {
                // commit calls this with retry false, so a row missing after a commit makes this
                // return false, and commit's loop asks again.
                if (!retry)
                {
                    if (Diagnostic.isOn())
                        Diagnostic.println("**holdTableName** tabName=" + tableName +
                                           " could not be located after commit");

                    return false;
                }

                if (Diagnostic.isOn())
                    Diagnostic.println("**holdTableName** tabName=" + tableName +
                                       " not found in controltab");
                //Row does not exist (yet), so insert row
                try
                {
                    stmt.execute(sqlInsertControlRow(CONTROL_TAB_NAME, tableName));
                    // commit right away to release the lock
                    getConnection().commit();

                    if (Diagnostic.isOn())
                        Diagnostic.println("**holdTableName** tabName=" + tableName +
                                           " inserted into controltab");
                } catch (SQLException sqle)
                {
                    if (Diagnostic.isOn())
                    {
                        Diagnostic.println("**holdTableName** tabName=" + tableName +
                                           " insertion failed");
                        Diagnostic.printStackTrace(sqle);
                    }
                    // After a successful insert, control falls through to return true; a failed
                    // insert returns false so the caller can try again.
                    return false;
                }
            } else
            {
                // Row exists
                if ((retryUpdate) && (retry))
                {
                    // Column 2 of the sqlLockControlRow result is read as the row's creation date.
                    createDate = (java.util.Date)rs.getObject(2);

                    // Age test with TIME_LIM_FOR_RETIRING_CNTL_ROW = 60000 ms. A row created 30 s
                    // before the database time, or dated after it, makes this return false. A row
                    // created 90 s before is taken over by resetting its createdate.
                    dbNow = getCurrentTimeFromDb();
                    createDateMillis = createDate.getTime();
                    dbNowMillis = dbNow.getTime();

                    // the row is still recent: leave it to its holder
                    if (dbNowMillis < createDateMillis ||
                        dbNowMillis - createDateMillis <= TIME_LIM_FOR_RETIRING_CNTL_ROW)
                    {
                        // Committing here ends the transaction opened by the query before giving
                        // up.
                        getConnection().commit();
                        return false;
                    }

                    // the row is outdated: take it over
                    updateControlRow(tableName, "createdate");
                }
                if (Diagnostic.isOn())
                    Diagnostic.println("**holdTableName** tabName=" + tableName +
                                       " locked in controltab");
            }
        } catch (SQLException sqle)
        {
            return handleControlRowLockConflict(sqle, retry, tableName);
        } finally
        {
            closeResultSet(rs);
            rs = null;
            closeStmt(stmt);
            stmt = null;
        }

        return true;
    }


    /**
     * Creates the table first, so for a persistent table T the sequence T_SEQ has been prepared;
     * createTable creates the sequence only in its persistent branch.
     */
    public long queryNextCollectionId()
    {
        createTable();

        return sqlNextSequenceVal(mTableName + "_SEQ");
    }


    /**
     * Positive object ids: one more than the largest id already stored in the collection, starting
     * at 1.
     */
    public long queryNextObjId(int collId)
    {
        return queryNextId("id", true, " where collid =?", collId);
    }


    /**
     * Node ids count downwards from -1: one less than the smallest id stored in the collection.
     */
    public long queryNextNodeId(int collId)
    {
        return queryNextId("id", false, " where collid=?", collId);
    }


    /**
     * Builds "select max(attr) from T" plus whereClause, or the min form. A collId of -1 runs it
     * as a plain Statement with nothing bound; any other value is bound to the single placeholder
     * of whereClause.
     */
    long queryNextId(String attrName, boolean nextIsMax, String whereClause,
                     int collId)
    {
        long nextId = 1;

        createTable();

        Statement stmt = null;
        ResultSet rs = null;
        String sqlStmt = null;
        PreparedStatement pstmt = null;

        try
        {
            sqlStmt = new StringBuffer("select ").append(nextIsMax ? "max(" :
                "min(").
                      append(attrName).append(") from ").append(mTableName).append(whereClause).
                      toString();
            if (collId == -1)
            {

                stmt = getConnection().createStatement();
                rs = stmt.executeQuery(sqlStmt);
            } else
            {

                stmt = getConnection().prepareStatement(sqlStmt);
                // The prepared statement also stays in stmt, so the finally block closes it
                // whichever branch ran.
                pstmt = (PreparedStatement)stmt;
                pstmt.setInt(1, collId);
                rs = pstmt.executeQuery();
            }
            if (rs.next())
            {
                // getLong returns 0 when the aggregate is NULL, which happens when the collection
                // has no rows.
                nextId = rs.getLong(1);

                if (nextIsMax)
                {
                    // For max: stored ids 3 and 5 give 6, and an empty collection, read as 0,
                    // gives 1.
                    nextId = nextId <= 0 ? 1 : nextId + 1;
                } else
                {
                    // For min: stored ids -2 and -4 give -5, and a minimum of 0 or above gives -1,
                    // so these ids stay negative.
                    nextId = nextId >= 0 ? -1 : nextId - 1;
                }
            }
        } catch (SQLException sqle)
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("**queryNextId** error, sqlStmt=" + sqlStmt);
                Diagnostic.printStackTrace(sqle);
            }
            // 28011 Failed to query max collection id within certain table
            PCollException.throwException(oracle.jbo.CSMessageBundle.class, "28011",
                                          new Object[] { mTableName, attrName,
                                          new Integer(collId) }, sqle);
        }
        finally
        {
            closeResultSet(rs);
            rs = null;
            closeStmt(stmt);
            stmt = null;
        }

        return nextId;
    }


    //---------------------------------------------------------------------------

    static private final String CONTROL_TAB_NAME = "PCOLL_CONTROL";
    /**
     * Set once createControlTable succeeded or found the table present; it is tested both before
     * and inside that method's synchronized block.
     */
    private boolean mControlTabCreated = false;

    /**
     * Age in ms after which holdTableName takes over a control row: 60000, one minute.
     */
    static private final long TIME_LIM_FOR_RETIRING_CNTL_ROW = 1000*60;
    /**
     * Time in ms that commit keeps trying to hold its control row: 10000, ten seconds.
     */
    static private final long TIME_LIM_FOR_LOCKING_CNTL_ROW = 1000*10;

    public static final boolean mDebugOn = true;

    /////////////////////////////////////////////////////////////////////////////

    static public final int CONTSTAT_FIRST_PART = 1; // first half in content array1
    /**
     * These values are returned by FlatTwoByteArrs.copyInto and passed to the bind methods as
     * chunkPart; the direct-array paths in insert and update pass 0 instead.
     */
    static public final int CONTSTAT_FIRST_AND_SECOND_PART = 2; // span across content array1 and array2
    static public final int CONTSTAT_SECOND_PART = 3; // second half in content array2


    /////////////////////////////////////////////////////////////////////////////

    class FlatTwoByteArrs
    {
        /**
         * The two arrays are treated as one sequence, key info bytes first and content after,
         * without joining them; a null array counts as length 0.
         */
        byte[] mArr1;
        byte[] mArr2;
        int mLen1, mLen2;

        FlatTwoByteArrs(byte[] arr1, byte[] arr2)
        {
            mArr1 = arr1;
            mArr2 = arr2;
            mLen1 = (mArr1 == null) ? 0 : mArr1.length;
            mLen2 = (mArr2 == null) ? 0 : mArr2.length;
        }


        /**
         * Total length, which insert and update spread over chunks.
         */
        int length()
        {
            return mLen1 + mLen2;
        }


        /**
         * Copies len bytes starting at logical offset srcOff into dest and reports where they came
         * from. With mLen1 10 and mLen2 50: srcOff 2 and len 5 copy mArr1[2..6] and return
         * FIRST_PART. srcOff 12 copies mArr2[2..6] and returns SECOND_PART. srcOff 8 takes 2 bytes
         * from mArr1 and 3 from mArr2 and returns FIRST_AND_SECOND_PART.
         */
        int copyInto(int srcOff, byte[] dest, int destOff, int len)
        {
            int ret = 0;
            if (srcOff+len <= mLen1)
            {
                // full with array1
                System.arraycopy(mArr1, srcOff, dest, destOff, len);
                ret = CONTSTAT_FIRST_PART;
            }
            else if (srcOff >= mLen1)
            {
                // full within array2
                System.arraycopy(mArr2, srcOff - mLen1, dest, destOff, len);
                ret = CONTSTAT_SECOND_PART;
            }
            else
            {
                // span over array1 and array2
                int len11 = mLen1 - srcOff;

                // len11 bytes are the part still in mArr1; the remaining len - len11 bytes come
                // from the start of mArr2.
                System.arraycopy(mArr1, srcOff, dest, destOff, len11);
                System.arraycopy(mArr2, 0, dest, destOff + len11,
                                 len - len11);
                ret = CONTSTAT_FIRST_AND_SECOND_PART;
            }
            return ret;
        }
    }


    /////////////////////////////////////////////////////////////////////////////

    private void compareContent(long id, long parentId, int collId,
                                byte[] content)
    {
        // Reads the node back through retrieve and checks it byte by byte against content, then
        // the end of the stream, the parent id and the stored content length. Each mismatch is
        // reported through Diagnostic.ASSERT, and any exception is only printed.
        try
        {
            long[] parId = new long[1];
            Object[] retArr = retrieve(id, collId, false, parId);
            InputStream inStr = (InputStream)retArr[1];

            int x = 0;

            for (int i = 0; i < content.length; i++)
            {

                x = inStr.read();
                if (x < 0)
                    Diagnostic.ASSERT(false, "EOS on index: " + i);

                if (content[i] != (byte)x)
                    Diagnostic.ASSERT(false, "Content diff: " + i);
            }

            if (inStr.read() >= 0)
                Diagnostic.ASSERT(false, "Extra stuff");

            if (parentId != parId[0])
                Diagnostic.ASSERT(false, "Parent id mismatch");

            // withKeyInfo is false, so the stored length is compared with the content alone.
            int len = getContentLenDataRow(mTableName, id, collId, false);

            if (len != content.length)
                Diagnostic.ASSERT(false, "Content len mismatch");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Reads the layout written by serializeKeyArr: an int count, then that many PCollKeyInfo
     * objects.
     */
    private PCollKeyInfo[] deserializeKeyArr(ObjectInputStream ois) throws Exception
    {
        int len = ois.readInt();
        PCollKeyInfo[] keyArr = new PCollKeyInfo[len];

        for (int i = 0; i < len; i++)
        {
            keyArr[i] = (PCollKeyInfo)ois.readObject();
        }
        return keyArr;
    }


    /**
     * Writes the count first so that deserializeKeyArr knows how many objects to read. The
     * returned bytes become the key info prefix stored before the content in the data rows.
     */
    private byte[] serializeKeyArr(PCollKeyInfo[] keyArr) throws Exception
    {
        ByteArrayOutputStream byteArrOs = new ByteArrayOutputStream();
        ObjectOutputStream ooStr = new ObjectOutputStream(byteArrOs);

        try
        {
            ooStr.writeInt(keyArr.length);

            for (int i = 0; i < keyArr.length; i++)
            {
                ooStr.writeObject(keyArr[i]);
            }

            byteArrOs.flush();
            return byteArrOs.toByteArray();
        } finally
        {
            PCollNode.closeOutputStream(ooStr);
            ooStr = null;
            PCollNode.closeOutputStream(byteArrOs);
            byteArrOs = null;
        }
    }


    /**
     * Update key information for a specific node.
     *
     * <br><B>Description</B>
     *
     * Does nothing if the key info table has not been created. Otherwise the
     * existing key info rows of the node are deleted first, then one row is
     * written for each key object with a non-null key, holding the hash code
     * of the key.
     *
     * @param id the id of the node, or 0 when called for all nodes of the
     *   given collection
     * @param collId the collection id
     * @param keyArr array of PCollKeyInfo objects maintained by a given node, or <code>null</code>
     *   if no such objects exist for the given node
     */
    public void updateKeyInfo(long id, int collId, PCollKeyInfo[] keyArr) throws SQLException
    {
        // Nodes without keys never trigger createKeyInfoTable, so until a keyed node has been
        // written there are no key rows to update.
        if (!mKeyInfoTableCreated)
        {
            return; // nothing to do
        }

        PreparedStatement pstmt = null;

        try
        {
            // Deleting first means that rewriting a node replaces its previous key rows instead of
            // adding to them, and a null keyArr only deletes.
            String sqlStmt = sqlDeleteKeyInfo(mKeyInfoTableName, id);

            pstmt = getConnection().prepareStatement(sqlStmt);
            bindDeleteKeyInfo(pstmt, id, collId);

            if (Diagnostic.isOn())
                Diagnostic.println("   stmt: " + sqlStmt);
            pstmt.execute();
            closeStmt(pstmt);
            pstmt = null;

            sqlStmt = sqlInsertKeyInfo(mKeyInfoTableName);

            pstmt = getConnection().prepareStatement(sqlStmt);

            if (Diagnostic.isOn())
                Diagnostic.println("   stmt: " + sqlStmt);

            if (keyArr != null)
            {
                for (int i = 0; i < keyArr.length; i++)
                {
                    int keyId = keyArr[i].mKeyId;
                    Object key = keyArr[i].mKey;

                    // do not write null-keyed rows
                    if (key != null)
                    {
                        // Example: entries (1, "A") and (2, null) produce one row, keyId 1 with
                        // "A".hashCode(). Nothing is committed here; callers follow with
                        // commitIfNeeded.
                        bindInsertKeyInfo(pstmt, id, collId, keyId, key.hashCode());
                        pstmt.execute();
                    }
                }
            }
        } finally
        {
            closeStmt(pstmt);
            pstmt = null;
        }
    }


    /**
     * Insert a node into the transient tree data source.
     * <br><B>Description</B>
     *
     * The serialized key info and the content are written together, split
     * into chunks of at most contentChunkLength() bytes, one data row each.
     *
     * @param id the (non-zero) id of the node
     * @param parentId the non-zero parent id of the node, or 0/root parent
     * @param collId the collection id used by the collection implementation to store
     *   the node
     * @param keyInfoArr array of PCollKeyInfo keyInfoArr objects associated with the node, or <code>null</code>
     *   if no keyInfoArr objects exist for the node
     * @param content the serialized content of the node
     */
    public synchronized void insert(long id, long parentId, int collId,
                                    PCollKeyInfo[] keyInfoArr,
                                    byte[] content)
    {
        if (Diagnostic.isOn())
        {
            Diagnostic.println("**insert** id=" + id
                               + ", " + "parid=" + parentId
                               + ", " + "collid=" + collId
                               + ", " + "keyArr.len=" + (keyInfoArr == null ? -1 : keyInfoArr.length)
                               + ", " + "cont.len=" + content.length);
        }

        int keyInfoArrLen = (keyInfoArr == null) ? 0 : keyInfoArr.length;
        byte[] keyInfoArrData = null;


        String sqlStmt = null;
        PreparedStatement pstmt = null;

        // createTable runs before any statement, so the data table, the control table and, for
        // transient tables, the held control row are in place on the first insert.
        createTable();

        try
        {
            // the key info table is only needed when the node has keys
            if (keyInfoArrLen > 0)
            {
                // createKeyInfoTable commits, and it runs before any data row of this node is
                // written.
                createKeyInfoTable();
                keyInfoArrData = serializeKeyArr(keyInfoArr);
            }

            // Key info bytes come first and content after; retrieve relies on this order when it
            // splits the reassembled bytes at len[0].
            FlatTwoByteArrs contentArrs = new FlatTwoByteArrs(
                    keyInfoArrData, content);
            int keyInfoLen = keyInfoArrData != null ? keyInfoArrData.length :
                             0;
            int contentLen = contentArrs.length();
            int totCopied = 0;
            int chunkNum = 0;
            int contStatus = 0;
            // Worked example with a chunk length of 4000, 300 key info bytes and 9000 content
            // bytes, 9300 bytes in all. Chunk 0 holds bytes 0-3999 with status
            // FIRST_AND_SECOND_PART. Chunk 1 holds bytes 4000-7999 with SECOND_PART. Chunk 2 holds
            // the last 1300 bytes with SECOND_PART, in a buffer resized for them.
            int contentBufLen = contentChunkLength();
            byte[] contentBuf = null;


            sqlStmt = sqlInsertDataRow(mTableName, id, parentId, collId);
            if (Diagnostic.isOn())
                Diagnostic.println("   stmt: " + sqlStmt);
            pstmt = getConnection().prepareStatement(sqlStmt);
            // If both key info and content are empty, contentLen is 0, the loop never runs, and no
            // data row is written for the node.
            while (totCopied < contentLen)
            {
                int copyLen;

                // With no keys and content that fits one chunk, the content array itself is bound
                // and contStatus stays 0. This branch and the next one each run a single
                // iteration, because copyLen equals contentLen.
                if (keyInfoArrLen == 0 && contentLen <= contentBufLen)
                {
                    contentBuf = content;
                    copyLen = contentLen;
                } else if (content.length == 0 && contentLen <= contentBufLen)
                {
                    // Key info alone that fits one chunk is bound straight from the serialized
                    // array.
                    contentBuf = keyInfoArrData;
                    copyLen = contentLen;
                } else
                {
                    copyLen = contentLen - totCopied < contentBufLen ?
                              contentLen - totCopied : contentBufLen;
                    // The buffer is reused while chunks have the same length and replaced for a
                    // shorter last chunk, so each bound array is exactly copyLen bytes long.
                    if (contentBuf == null || contentBuf.length != copyLen)
                        contentBuf = new byte[copyLen];
                    contStatus = contentArrs.copyInto(totCopied, contentBuf,
                            0, copyLen);
                }
                // content.length, not contentLen, is bound as the content length; keyInfoLen
                // carries the rest.
                bindInsertDataRow(pstmt, id, parentId, collId, keyInfoLen,
                                  content.length,
                                  chunkNum, contentBuf, contStatus);
                pstmt.execute();
                // Because each chunk is counted, a threshold commit can fall between two chunks of
                // the same node.
                commitIfNeeded();

                totCopied += copyLen;
                chunkNum++;
            }

            sqlStmt = null;


            // Key rows are written after all chunks and replace any earlier key rows for this id.
            updateKeyInfo(id, collId, keyInfoArr);
            commitIfNeeded();


        } catch (Exception e)
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("**insert** error, sqlStmt=" + sqlStmt);
                Diagnostic.printStackTrace(e);
            }
            // Runtime exceptions pass through unchanged; checked ones, such as those from
            // serialization, are wrapped as 28030.
            if (e instanceof RuntimeException)
                throw (RuntimeException)e;
            else
                // 28030 Error inserting data into data table
                PCollException.throwException(oracle.jbo.CSMessageBundle.class,
                                              "28030",
                                              new Object[] { mTableName,
                                              new Integer(collId), new Long(id) }, e);
        } finally
        {
            closeStmt(pstmt);
            pstmt = null;
        }
    }

    /**
     * Called by update when the new bytes need fewer chunks than the stored ones; the range bounds
     * are passed on to the SQL hooks exactly as update computed them.
     */
    protected void deleteOldChunksDataRow(String tableName, long id, int collId,
                                        int beg, int end)
    {
        if (Diagnostic.isOn())
            Diagnostic.println("**deleteOldChunksDataRow** "
                                   + "id=" + id
                                   + ", " + "collid=" + collId
                                   + ", " + "beg=" + beg
                                   + ", " + "end=" + end);

        createTable();

        PreparedStatement pstmt = null;
        String sqlStmt = null;

        try
        {
            sqlStmt = sqlDeleteOldChunksDataRow(tableName, id, collId, beg, end);
            if (Diagnostic.isOn())
                Diagnostic.println("   stmt: " + sqlStmt);
            pstmt = getConnection().prepareStatement(sqlStmt);
            bindDeleteOldChunksDataRow(pstmt, id, collId, beg, end);
            pstmt.execute();
            commitIfNeeded();
        } catch (SQLException sqle)
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("**deleteOldChunksDataRow** error, sqlStmt=" + sqlStmt);
                Diagnostic.printStackTrace(sqle);
            }
            // 28032 Error deleting old chunks in data rows
            PCollException.throwException(oracle.jbo.CSMessageBundle.class,
                                          "28032",
                                          new Object[] { tableName, new Integer(collId),
                                          new Long(id) }, sqle);
        } finally
        {
            closeStmt(pstmt);
            pstmt = null;
        }
    }

    /**
     * Update a single node in the transient tree data source.
     * <br><B>Description</B>
     * Surplus chunks of the old content are deleted; if the new content needs
     * more chunks than the stored one, the node is deleted and inserted again.
     *
     * @param id the (non-zero) id of the node
     * @param parentId the non-zero parent id of the node, or 0/root parent
     * @param collId the collection id used by the collection implementation to store
     *   the node
     * @param keyInfoArr array of PCollKeyInfo keyInfoArr objects associated with the node, or <code>null</code>
     *   if no keyInfoArr objects exist for the node
     * @param content the serialized content of the node
     */
    public synchronized void update(long id, long parentId, int collId,
                                    PCollKeyInfo[] keyInfoArr,
                                    byte[] content)
    {
        if (Diagnostic.isOn())
        {
            Diagnostic.println("**update** id=" + id
                               + ", " + "parid=" + parentId
                               + ", " + "collid=" + collId
                               + ", " + "keyArr.len=" + (keyInfoArr == null ? -1 : keyInfoArr.length)
                               + ", " + "cont.len=" + content.length);
        }

        int keyInfoArrLen = (keyInfoArr == null) ? 0 : keyInfoArr.length;
        byte[] keyInfoArrData = null;

        PreparedStatement pstmt = null;
        String sqlStmt = null;

        createTable();

        try
        {
            if (keyInfoArrLen > 0)
            {
                createKeyInfoTable();
                keyInfoArrData = serializeKeyArr(keyInfoArr);
            }

            FlatTwoByteArrs contentArrs = new FlatTwoByteArrs(
                    keyInfoArrData, content);
            int keyInfoLen = keyInfoArrData != null ? keyInfoArrData.length :
                             0;
            int contentLen = contentArrs.length();
            int totCopied = 0;
            int chunkNum = 0;
            int contStatus = 0;
            int contentBufLen = contentChunkLength();
            byte[] contentBuf = null;

            // The old length includes key info, to match contentLen, which also counts the key
            // info bytes.
            int oldContLen = getContentLenDataRow(mTableName, id, collId,
                                                  true);
            // Chunk counts use ceiling division. With a chunk length of 4000, 9300 bytes give 3
            // chunks and 5000 bytes give 2, so 3 and 3 are passed as the range to delete.
            int oldChunksNum = (oldContLen + contentBufLen-1) / contentBufLen;
            int newChunksNum = (contentLen + contentBufLen-1) / contentBufLen;

            // An unchanged chunk count updates the rows in place. A stored length of 0 gives 0 old
            // chunks and does not take the delete-and-insert path.
            if (oldChunksNum > newChunksNum)
            {
                deleteOldChunksDataRow(mTableName, id, collId, newChunksNum + 1, oldChunksNum);
            } else if (oldChunksNum != 0 && oldChunksNum < newChunksNum) {
                // more chunks than before: delete all rows and insert again
                delete(id, collId);
                // insert is synchronized too, but this thread already holds the monitor, so the
                // call re-enters. It rewrites all chunks and the key info, hence the immediate
                // return.
                insert(id, parentId, collId, keyInfoArr, content);
                return;
            }

            sqlStmt = sqlUpdateDataRow(mTableName, id, parentId, collId);
            if (Diagnostic.isOn())
                Diagnostic.println("   stmt: " + sqlStmt);
            pstmt = getConnection().prepareStatement(sqlStmt);
            while (totCopied < contentLen)
            {
                int copyLen;

                // Same chunking as insert, except that the key-info-only branch below needs
                // contentLen strictly below contentBufLen. Key info of exactly one chunk length
                // therefore goes through the copy branch.
                if (keyInfoArrLen == 0 && contentLen <= contentBufLen)
                {
                    contentBuf = content;
                    copyLen = contentLen;
                } else if (content.length == 0 && contentLen < contentBufLen)
                {
                    contentBuf = keyInfoArrData;
                    copyLen = contentLen;
                } else
                {
                    copyLen = contentLen - totCopied < contentBufLen ?
                              contentLen - totCopied : contentBufLen;
                    if (contentBuf == null || contentBuf.length != copyLen)
                        contentBuf = new byte[copyLen];
                    contStatus = contentArrs.copyInto(totCopied, contentBuf,
                            0, copyLen);
                }
                bindUpdateDataRow(pstmt, id, parentId, collId, keyInfoLen,
                                  content.length,
                                  chunkNum, contentBuf, contStatus);
                pstmt.execute();
                commitIfNeeded();

                totCopied += copyLen;
                chunkNum++;
            }

            sqlStmt = null;
            // Key rows are replaced the same way as in insert.
            updateKeyInfo(id, collId, keyInfoArr);
            commitIfNeeded();

        }
        catch (Exception e)
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("**update** error, sqlStmt=" + sqlStmt);
                Diagnostic.printStackTrace(e);
            }

            if (e instanceof RuntimeException)
            {
                throw (RuntimeException)e;
            } else
            {
                // 28031 Error updating data row into data table
                PCollException.throwException(oracle.jbo.CSMessageBundle.class,
                                              "28031",
                                              new Object[] { mTableName,
                                              new Integer(collId), new Long(id) }, e);
            }
        }
        finally
        {
            closeStmt(pstmt);
            pstmt = null;
        }
    }


    public synchronized void changeParent(long id, long newParentId,
                                          int collId)
    {
        if (Diagnostic.isOn())
        {
            Diagnostic.println("**changeParent** id=" + id
                               + ", " + "parid=" + newParentId
                               + ", " + "collid=" + collId);
        }

        // Only the parent id changes; content and key rows stay as they are. A failure reports
        // 28031, the same code update uses.
        createTable();

        String sqlStmt = null;

        PreparedStatement pstmt = null;

        try
        {
            sqlStmt = sqlChangeParentDataRow(mTableName, id, newParentId, collId);
            if (Diagnostic.isOn())
                Diagnostic.println("   stmt: " + sqlStmt);
            pstmt = getConnection().prepareStatement(sqlStmt);
            bindChangeParentDataRow(pstmt, id, newParentId, collId);
            pstmt.execute();
            commitIfNeeded();
        } catch (SQLException sqle)
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("**changeParent** error, sqlStmt=" + sqlStmt);
                Diagnostic.printStackTrace(sqle);
            }

            PCollException.throwException(oracle.jbo.CSMessageBundle.class,
                                          "28031",
                                          new Object[] { mTableName, new Integer(collId),
                                          new Long(id) }, sqle);
        } finally
        {
            closeStmt(pstmt);
            pstmt = null;
        }
    }

    /**
     * Delete a single node from the transient tree data source, together
     * with its key information.
     *
     * @param id the (non-zero) id of the node to delete
     * @param collId the collection id
     */
    public synchronized void delete(long id, int collId)
    {
        if (Diagnostic.isOn())
        {
            Diagnostic.println("**delete** id=" + id);
        }

        createTable();

        String sqlStmt = null;

        PreparedStatement pstmt = null;

        try
        {
            sqlStmt = sqlDeleteDataRow(mTableName, id, collId);
            if (Diagnostic.isOn())
                Diagnostic.println("   stmt: " + sqlStmt);

            pstmt = getConnection().prepareStatement(sqlStmt);
            bindDeleteDataRow(pstmt, id, collId);

            // Data rows and key rows are removed before the single commitIfNeeded call, so a
            // threshold commit never falls between the two deletes.
            pstmt.execute();

            sqlStmt = null;

            // A null keyArr makes updateKeyInfo only delete, and it does nothing if the key info
            // table was never created.
            updateKeyInfo(id, collId, null);
            commitIfNeeded();

        } catch (SQLException sqle)
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("**delete** error, sqlStmt=" + sqlStmt);
                Diagnostic.printStackTrace(sqle);
            }
            PCollException.throwException(oracle.jbo.CSMessageBundle.class,
                                          "28032",
                                          new Object[] { mTableName, new Integer(collId),
                                          new Long(id) }, sqle);
        } finally
        {
            closeStmt(pstmt);
            pstmt = null;
        }
    }


    /**
     * Deletes all nodes in the transient tree data source for the given
     * collection id.
     * <br><B>Description</B>
     *
     * This method enables users to associate multiple comparable transient trees
     * with a single backing data table.
     *
     * @param collId the collection id
     */
    public synchronized void deleteAll(int collId)
    {
        // A transient table that was never created holds no rows, so there is nothing to delete,
        // and no table is created just for this call.
        if (!mTableCreated && !mPersistent)
        {
            return;
        }

        if (Diagnostic.isOn())
        {
            Diagnostic.println("**deleteAll** collid=" + collId);
        }

        createTable();

        String sqlStmt = null;

        PreparedStatement pstmt = null;

        try
        {
            sqlStmt = sqlDeleteAllDataRows(mTableName, collId);

            if (Diagnostic.isOn())
                Diagnostic.println("   stmt: " + sqlStmt);

            pstmt = getConnection().prepareStatement(sqlStmt);

            bindDeleteAllDataRows(pstmt, collId);

            pstmt.execute();

            sqlStmt = null;

            // Key rows of the whole collection are removed through updateKeyInfo with id 0 and no
            // keys.
            updateKeyInfo(0, collId, null);

            commitIfNeeded();
        } catch (SQLException sqle)
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("**deleteAll** error, sqlStmt=" + sqlStmt);
                Diagnostic.printStackTrace(sqle);
            }
            PCollException.throwException(oracle.jbo.CSMessageBundle.class,
                                          "28038",
                                          new Object[] { mTableName, new Integer(collId) }, sqle);
        } finally
        {
            closeStmt(pstmt);
            pstmt = null;
        }
    }


    protected int getContentLenDataRow(String tabName, long id, int collId,
                                    boolean withKeyInfo)
    {
        // Returns 0 for a transient table not created yet, and for a node without rows; update
        // reads that 0 as no stored chunks.
        if (!mTableCreated && !mPersistent)
        {
            return 0;
        }

        if (Diagnostic.isOn())
        {
            Diagnostic.print("**getContentLenDataRow** " + "id=" + id + ", "
                             + "collid=" + collId);
        }

        createTable();

        String sqlStmt = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        int[] len = new int[2];
        int ret = 0;

        try
        {
            sqlStmt = sqlRetrieveDataRow(mTableName, id, collId, true, false);
            pstmt = getConnection().prepareStatement(sqlStmt);
            // Only the first row is needed, since each data row is written with both lengths.
            bindRetrieveDataRow(pstmt, id, collId, true);

            rs = pstmt.executeQuery();

            if (rs.next())
            {
                getContentDataRow(rs, null, null, len, true);

                // Example: len {300, 9000} gives 9000, or 9300 when withKeyInfo is true.
                ret = len[1];

                if (withKeyInfo)
                    ret += len[0];
            }

        } catch (SQLException sqle)
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("**getContentLenDataRow** error, sqlStmt=" +
                                   sqlStmt);
                Diagnostic.printStackTrace(sqle);
            }
            // 28033 unable to retrieve content len
            PCollException.throwException(oracle.jbo.CSMessageBundle.class,
                                          "28033",
                                          new Object[] { mTableName, new Integer(collId),
                                          new Long(id) }, sqle);
        } finally
        {
            closeResultSet(rs);
            rs = null;
            closeStmt(pstmt);
            pstmt = null;
        }

        if (Diagnostic.isOn())
        {
            Diagnostic.println(", ret=" + ret);
            Diagnostic.println("   stmt: " + sqlStmt);
        }

        return ret;
    }

    /**
     * Retrieves a single transient tree node.
     *
     * <br><B>Description</B>
     * Reads all data rows of the node, rebuilds the stored PCollKeyInfo array
     * and, unless only the parent id is requested, returns the content as a
     * stream. The parent id of the node is stored in the first element of
     * <code>outParentId</code>.
     *
     * @param id the (non-zero) id of the node to retrieve
     * @param collId the collection id of the collection to which the node belongs
     * @param parentIdOnly if <code>true</code>, no content stream is returned
     * @param outParentId array whose first element receives the parent id of
     *   the node
     * @return <code>null</code> if no data row exists for the node, otherwise
     *   an array containing the PCollKeyInfo array of the node (or
     *   <code>null</code> if it has none) and the content stream (or
     *   <code>null</code>)
     */
    public synchronized Object[] retrieve(long id, int collId,
                                          boolean parentIdOnly,
                                          long[] outParentId)
    {
        // Nothing can be stored before the table exists, so a transient table not yet created
        // yields null, the same result as a missing node.
        if (!mTableCreated && !mPersistent)
        {
            return null;
        }

        if (Diagnostic.isOn())
        {
            Diagnostic.print("**retrieve** " + "id=" + id + ", " + "collid=" + collId);
        }

        createTable();

        String sqlStmt = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        PCollKeyInfo[] ret1 = null;
        ByteArrayInputStream ret2 = null;

        ByteArrayInputStream baos = null;
        ObjectInputStream ois = null;
        int totLen = 0;
        int totCopied = 0;
        byte[] retArr = null;
        int[] len = new int[2];
        int rowNum = 0;

        try
        {
            sqlStmt = sqlRetrieveDataRow(mTableName, id, collId, false, parentIdOnly);
            pstmt = getConnection().prepareStatement(sqlStmt);
            bindRetrieveDataRow(pstmt, id, collId, false);

            rs = pstmt.executeQuery();

            // Reads rows until the collected bytes reach totLen. The do-while makes sure the first
            // row is read while totLen is still 0.
            do
            {
                if (rs.next())
                {
                    byte[] part = getContentDataRow(rs, null,
                                                    outParentId, len, false);

                    // The first row fixes the total of key info plus content, for example 300 +
                    // 9000 = 9300.
                    if (rowNum == 0)
                    {
                        totLen = len[0] + len[1];
                    }

                    // A single row that holds everything is used directly without copying.
                    // Otherwise, parts of 4000, 4000 and 1300 bytes are appended at offsets 0,
                    // 4000 and 8000 of a 9300-byte buffer.
                    if (totLen <= part.length)
                    {
                        retArr = part;
                    } else
                    {
                        if (retArr == null)
                        {
                            //create array of totLen
                            retArr = new byte[totLen];
                        }

                        System.arraycopy(part, 0, retArr, totCopied,
                                         part.length);
                    }
                    totCopied += part.length;
                } else
                {
                    // No row at all means the node is not stored, and null is returned; running
                    // out of rows partway raises 28033 instead.
                    if (rowNum == 0)
                    {
                        // no data row stored for this node
                        return null;
                    }

                    if (Diagnostic.isOn())
                    {
                        Diagnostic.println("**retrieve** error, sqlStmt=" + sqlStmt);
                        Diagnostic.println("Expecting more rows, but exhausted result set");
                    }
                    // 28033 unable to retrieve content
                    PCollException.throwException(oracle.jbo.CSMessageBundle.class,
                                                  "28033",
                                                  new Object[] { mTableName,
                                                  new Integer(collId), new Long(id) }, null);

                }
                rowNum++;
            }
            while (totCopied< totLen);

            // reconstruct key array
            if (retArr != null)
            {
                // The first len[0] bytes are the serialized key array; with no key info, ret1
                // stays null.
                if (len[0] != 0)
                {
                    baos = new ByteArrayInputStream(retArr, 0, len[0]);
                    ois = new ObjectInputStream(baos);
                    ret1 = deserializeKeyArr(ois);
                }
                if (!parentIdOnly)
                {
                    // The content stream covers bytes len[0] up to len[0] + len[1] of the same
                    // buffer.
                    ret2 = new ByteArrayInputStream(retArr, len[0], len[1]);
                }
            }
        } catch (Exception e)
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("**retrieve** error, sqlStmt=" + sqlStmt);
                Diagnostic.printStackTrace(e);
            }

            if (e instanceof RuntimeException)
            {
                throw (RuntimeException)e;
            } else
            {
                // 28033 unable to retrieve content
                PCollException.throwException(oracle.jbo.CSMessageBundle.class,
                                              "28033",
                                              new Object[] { mTableName,
                                              new Integer(collId), new Long(id) }, e);
            }

        } finally
        {
            PCollNode.closeInputStream(ois);
            ois = null;
            PCollNode.closeInputStream(baos);
            baos = null;
            closeResultSet(rs);
            rs = null;
            closeStmt(pstmt);
            pstmt = null;
        }

        if (Diagnostic.isOn())
        {
            // Diagnostic output reads outParentId[0], so callers pass a one-element array.
            Diagnostic.print(", parid=" + outParentId[0]);

            if (ret2 == null)
            {
                Diagnostic.println(", null");
            } else
            {
                Diagnostic.println(", ret=" + ret2.getClass().getName());
            }
            Diagnostic.println("   stmt: " + sqlStmt);
        }

        // Either element may be null; with parentIdOnly, ret2 is never set.
        return new Object[] { ret1, ret2 };
    }

    /**
     * Retrieves an array of ids of nodes within a collection (i.e. with a given
     * collection id) for which one of the node's PCollKeyInfo objects must satisfy
     * the predicate (keyId == <code>keyId</code> AND key.equals(<code>key</code>)).
     *
     * @param keyId the key identifier
     * @param key the key value object; its hash code is used to look up
     *   candidate rows
     * @param collId the collection id
     * @return array of transient tree node ids
     */
    public synchronized long[] retrieveIdsWithKey(int keyId, Object key,
                                                  int collId)
    {
        // A transient collection that lacks the data table or the key info table holds no keyed
        // nodes, so an empty array is returned without a query.
        if ((!mTableCreated || !mKeyInfoTableCreated) && !mPersistent)
        {
            return new long[0];
        }

        // need to compute obj's hash code
        int keyHashCode = key.hashCode();

        if (Diagnostic.isOn())
        {
            Diagnostic.println("**retrieveIdsWithKey** " + "keyId=" + keyId
                               + ", " + "keyval.hash=" + keyHashCode
                               + ", " + "collid=" + collId);
        }

        ResultSet rs = null;
        PreparedStatement pstmt = null;
        ByteArrayInputStream baos = null;
        ObjectInputStream ois = null;
        long[] ret = null;
        String sqlStmt = null;
        int keyDataLen = 0;
        long[] id = new long[1];
        long[] parentId = new long[1];
        int[] len = new int[2];

        // State for walking the rows node by node. lastId and keyDataLen describe the node being
        // collected, retArr and totCopied hold its key info bytes, and firstTime marks that the
        // next row starts a new node.
        boolean newIdFound = false;
        long lastId = 0;
        boolean firstTime = true;
        int totCopied = 0;
        byte[] retArr = null;
        int rowNum = 0;

        try
        {
            sqlStmt = sqlRetrieveIdsWithKey(mTableName, mKeyInfoTableName, keyId, key,
                                            collId);

            pstmt = getConnection().prepareStatement(sqlStmt);
            if (Diagnostic.isOn())
                Diagnostic.println("   stmt: " + sqlStmt);

            ArrayList l = new ArrayList();

            lastId = 0;

            bindRetrieveIdsWithKey(pstmt, keyId, key, keyHashCode, collId);

            rs = pstmt.executeQuery();

            // Each pass reads one row. When a node is complete, its key info is checked before the
            // state is reset for the row just read, and the end of the rows triggers one final
            // check.
            while (true)
            {
                byte[] part = null;

                if (rs.next())
                {
                    part = getContentDataRow(rs, id, parentId, len, false);
                } else
                {
                    // part stays null here, but with newIdFound set the branch below always
                    // reaches the break before part is used.
                    newIdFound = true;
                }

                if (newIdFound || firstTime)
                {
                    // A row that starts a new node must have a different id from the node just
                    // finished. A row repeating lastId fires the ASSERT, because that node's key
                    // info was already complete.
                    if (!newIdFound && lastId == id[0])
                    {
                        Diagnostic.ASSERT(false,
                                          "Found extra data row for id=" + lastId +
                                          ", contentIdx=" + rowNum + ", keyLen=" + len[0]);
                    }

                    firstTime = false;

                    // Only the first keyDataLen bytes, the key info prefix of the previous node,
                    // are deserialized.
                    if (retArr != null && retArr.length > 0)
                    {
                        if (baos != null)
                        {
                            PCollNode.closeInputStream(ois);
                            ois = null;
                            PCollNode.closeInputStream(baos);
                            baos = null;
                        }
                        baos = new ByteArrayInputStream(retArr, 0, keyDataLen);
                        ois = new ObjectInputStream(baos);
                        PCollKeyInfo[] keyArr = deserializeKeyArr(ois);

                        if (keyArr != null)
                        {
                            for (int i = 0; i < keyArr.length; i++)
                            {
                                // The hash in the key rows only selects candidates; keyId and
                                // equals decide here, and the first matching entry adds the id
                                // once.
                                if (keyId == keyArr[i].mKeyId &&
                                    key.equals(keyArr[i].mKey))
                                {
                                    l.add(new Long(lastId));
                                    break;
                                }
                            }
                        }
                    }

                    if (newIdFound)
                    { // just found last one

                        // copy array list into long[]
                        ret = new long[l.size()];

                        for (int i = 0; i < ret.length; i++)
                        {
                            ret[i] = ((Long)l.get(i)).longValue();
                        }

                        break;
                    }

                    // From here on, the node of the row just read is the one being collected.
                    lastId = id[0];
                    keyDataLen = len[0];
                    retArr = null;
                    totCopied = 0;
                    rowNum = 0;
                }

                // Copies at most the key bytes still missing. With keyDataLen 5000 and 4000-byte
                // chunks, the first row adds 4000 and the second adds 1000, after which the next
                // row starts a new node.
                int copyLen = (keyDataLen - totCopied < part.length) ?
                              keyDataLen - totCopied : part.length;

                // If the first row already holds all key bytes, its array is used as is, and only
                // its first keyDataLen bytes are read later.
                if (keyDataLen <= part.length)
                {
                    retArr = part;
                } else
                {
                    if (retArr == null)
                    {
                        retArr = new byte[keyDataLen];
                    }

                    System.arraycopy(part, 0, retArr, totCopied, copyLen);
                }

                totCopied += copyLen;

                // the next row starts a new node once all key data is read
                if (totCopied >= keyDataLen)
                {
                    firstTime = true;
                }
                rowNum++;

            }
        } catch (Exception e)
        {
            if (Diagnostic.isOn())
            {
                Diagnostic.println("**retrieve** error, sqlStmt=" + sqlStmt);
                Diagnostic.printStackTrace(e);
            }

            // Runtime exceptions pass through; checked ones raise 28040 with the key hash and
            // without the cause attached.
            if (e instanceof RuntimeException)
            {
                throw (RuntimeException)e;
            } else
            {
                // 28040 Unable to get ids of objects with keyContent
                PCollException.throwException(oracle.jbo.CSMessageBundle.class,
                                              "28040",
                                              new Object[] { mTableName,
                                              new Integer(collId), new Integer(keyHashCode) },
                                              null);

            }

        } finally
        {
            PCollNode.closeInputStream(ois);
            ois = null;
            PCollNode.closeInputStream(baos);
            baos = null;
            closeResultSet(rs);
            rs = null;
            closeStmt(pstmt);
            pstmt = null;
        }

        // An empty array is returned instead of null.
        if (ret == null)
        {
            ret = new long[0];
        }

        if (Diagnostic.isOn())
        {
            Diagnostic.print("   ret=");

            for (int i = 0; i < ret.length; i++)
            {
                Diagnostic.print("[" + i + "]" + ret[i]);
                if (i + 1 < ret.length)
                    Diagnostic.print(",");
            }
            Diagnostic.println("");
        }

        return ret;
    }
}
