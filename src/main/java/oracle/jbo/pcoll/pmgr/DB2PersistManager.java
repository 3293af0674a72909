package oracle.jbo.pcoll.pmgr;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.PCollException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.pcoll.JDBCPersistManager;

/**
 * DB2 dialect of the JDBC persist manager. Each stored entry is split into chunks of up to
 * DB2_CHUNK_LENGTH bytes, one row per chunk, keyed by (collid, id, contentidx). Key lookups go
 * through a separate "_ky" table.
 */
public class DB2PersistManager extends JDBCPersistManager {
  
  /**
   * Returned by sqlTableExistsErrorCode.
   */
  private final static int DB2_ERROR_TABLE_ALREADY_EXISTS = -601;
  /**
   * Returned by sqlLockConflictErrorCode.
   */
  private final static int DB2_ERROR_LOCK_CONFLICT = -1;
  
  /**
   * Used both as the width of the content varchar column and as contentChunkLength(), so the chunk
   * size written always equals the column size.
   */
  private final static int DB2_CHUNK_LENGTH = 2048;
  
  // return max length of the table name that the driver supports
  public int getMaxTabNameLength() {
    // The longest derived name is the table name plus "_SEQ", which must fit 18 characters: 18 - 4
    // = 14. The "_ky", "_pk" and "_ci" suffixes are shorter, so they fit too.
    return 18 - "_SEQ".length();
  }
  
  // return the column definition for the control table
  protected String sqlCreateControlTable(String pTabName) {
    
    // One row per table name. The column order here must match the positional values in
    // sqlInsertControlRow.
    return "create table " + pTabName + 
      "(tabname varchar(128) not null, rowcreatedate timestamp, createdate timestamp, updatedate timestamp, " +
      "constraint " + pTabName + "_pk primary key (tabname))";
  }
  
  // errorcode for table already exists error
  protected int sqlTableExistsErrorCode() {
    return DB2_ERROR_TABLE_ALREADY_EXISTS;
  }
  
  // drop data table, key info table and (if persistent) sequence
  protected void dropTable(String pTableName) {
    
    // Holds the monitor across all drops and the commit, so other blocks synchronized on this
    // manager see either none or all of the drops.
    synchronized(this) {
      
      Statement stmt = null;
      try {
        stmt = getConnection().createStatement();
      }
      catch (SQLException ex) {
        if (Diagnostic.isOn())  {
          Diagnostic.println("**createStatement failed**");
          Diagnostic.printStackTrace(ex);
        }
        PCollException.throwException(CSMessageBundle.class, "28006",
          new Object [] { pTableName }, ex);
      }
      
      // Each drop has its own try so that a missing object does not stop the others. Failures are
      // only logged.
      try {
        // drop any previous data
        stmt.execute("drop table \"" + pTableName + "\"");
        if (Diagnostic.isOn()) {
          Diagnostic.println("**dropTable** drop table, tabname=" + pTableName);
        }
      }
      catch (SQLException ex) {
        if (Diagnostic.isOn()) {
          Diagnostic.println("**dropTable** drop table failed, tabname=" + pTableName);
        }
      }
      
      String pTabNameKey = pTableName + "_ky";
      
      try {
        // drop any previous key info table
        stmt.execute("drop table \"" + pTabNameKey + "\"");
        if (Diagnostic.isOn()) {
          Diagnostic.println("**dropTable** drop table, tabname=" + pTabNameKey);
        }
      }
      catch (SQLException ex) {
        if (Diagnostic.isOn()) {
          Diagnostic.println("**dropTable** drop table failed, tabname=" + pTabNameKey);
        }
      }
      
      if (isPersistent()) {
        try {
          // drop any previous sequence
          stmt.execute("drop sequence " + pTableName + "_SEQ restrict");
          if (Diagnostic.isOn()) {
            Diagnostic.println("**dropTable** dropped sequence");
          }
        }
        catch (SQLException ex) {
          if (Diagnostic.isOn()) {
            Diagnostic.println("**dropTable** drop sequence failed");
          }
        }
      }
      
      // commit because we have issued DDL
      commit();
    }
  }
  
  // the SQL statement for adding the key info column to a table;
  // return null, since using a separate key info table.
  protected String sqlAddKeyContColumn(String pTableName) {
    // Null means no column is added, because key info lives in the separate "_ky" table.
    return null;
  }
  
  // for DB2, the SQL statement for dropping the key info table
  protected String sqlDropKeyInfoTable(String pTabNameKey) {
    return "drop table \"" + pTabNameKey + "\"";
  }
  
  // for DB2, the SQL statement for creating the key info table
  protected String sqlCreateKeyInfoTable(String pTabNameKey) {
    // Column order must match the positional insert in sqlInsertKeyInfo and its bind order.
    return "create table \"" + pTabNameKey + "\"" +
      "(collid decimal(10), keyid decimal(20), keyhash decimal(20), id decimal(20))";
  }
  
  // for DB2, the SQL statement for creating the index on the key info table
  protected String sqlCreateKeyInfoKeyIndex(String pTabNameKeyIndex, String pTabNameKey) {
    // Covers the collid/keyid/keyhash lookup in sqlRetrieveIdsWithKey.
    return "create index \"" + pTabNameKeyIndex + "\" on \"" + pTabNameKey + "\" (collid, keyid, keyhash)";
  }
  
  // for DB2, the SQL statement for creating index on the ID column in the key info table
  protected String sqlCreateKeyInfoIdIndex(String pTabNameKeyIndex, String pTabNameKey) {
    // Covers the collid/id filter in sqlDeleteKeyInfo.
    return "create index \"" + pTabNameKeyIndex + "\" on \"" + pTabNameKey + "\" (collid, id)";
  }
  
  // statement for creating table to store data
  protected String sqlCreateTable(String tabName) {
    // creation_date is added only when persistent. sqlInsertDataRow names its columns explicitly,
    // so this default fills the column in.
    return "create table \"" + tabName + "\"" +
      "(id decimal(20) not null, parentid decimal(20), collid decimal(8) not null, " +
      "keycontlen decimal(20), contentlen decimal(20), contentidx decimal(8) not null, content varchar("+DB2_CHUNK_LENGTH+"), contentstatus decimal(1), " +
      (isPersistent() ? "creation_date timestamp DEFAULT current timestamp, " : "") +
      "constraint " + tabName + "_pk primary key (collid, id, contentidx))";
  }
  
  // statement for creating index on table containing persistent collections
  protected String sqlCreateIndex(String tabName) {
    // Serves the collid-only filter in sqlDeleteAllDataRows.
    return "create index \"" + tabName + "_ci\" on \"" + tabName + "\" (collid)";
  }
  
  // get the next value from the sequence
  protected long sqlNextSequenceVal(String pSequence) {
    
    Statement stmt = null;
    ResultSet rs = null;
    // Stays -1 if no value is read.
    long ret = -1L;
    
    try {
      try {
        stmt = getConnection().createStatement();
        
        // execute query: VALUES NEXTVAL FOR <sequence>
        // note: ResultSet returned always has exactly one row
        rs = stmt.executeQuery("values nextval for " + pSequence);
        if (!rs.next()) {
          // cannot get next sequence value
          PCollException.throwException(CSMessageBundle.class,
            "28009", null, null);
        }
        ret = rs.getLong(1);
      }
      catch (Exception ex) {
        PCollException.throwException(CSMessageBundle.class,
          "28010", new Object [] { pSequence }, ex);
      }
    }
    finally {
      // Runs on success and on failure, closing both the result set and the statement.
      closeResultSet(rs);
      rs = null;
      closeStmt(stmt);
      stmt = null;
    }
    return ret;
  }
  
  // return the time on the database machine
  protected Date getCurrentTimeFromDb() {
    
    Statement stmt = null;
    ResultSet rs = null;
    Date ret = null;
    
    try {
      try {
        stmt = getConnection().createStatement();
        
        // execute query: VALUES CURRENT TIMESTAMP;
        // note: ResultSet returned always has exactly one row
        rs = stmt.executeQuery("values current timestamp");
        if (!rs.next()) {
          // cannot get current timestamp
          PCollException.throwException(CSMessageBundle.class,
            "28009", null, null);
        }
        // A timestamp column comes back as java.sql.Timestamp, a subclass of java.util.Date. A
        // failed cast is caught below and reported as 28009.
        ret = (Date)rs.getObject(1);
      }
      catch (Exception ex) {
        PCollException.throwException(CSMessageBundle.class,
          "28009", null, ex);
      }
    }
    finally {
      closeResultSet(rs);
      rs = null;
      closeStmt(stmt);
      stmt = null;
    }
    return ret;
  }
  
  // delete control table row for pTabName
  protected String sqlDeleteControlRow(String pTabNameControl, String pTabName) {
    return "delete from " + pTabNameControl + " where tabname='" + pTabName + "'";
  }
  
  // update control table row for pTabName, set column to current timestamp
  protected String sqlUpdateControlRow(String pTabNameControl, String pTabName, String pColName) {
    return "update " + pTabNameControl + " set " + pColName + "=current timestamp where tabname='" + pTabName + "'";
  }
  
  // for DB2, use a SELECT ... FOR UPDATE statement for locking the row.
  protected String sqlLockControlRow(String pTabNameControl, String pTabName) {
    // The row lock is held until the transaction commits or rolls back.
    return "select tabname, updatedate from " + pTabNameControl + " where tabname='" + pTabName + "' for update";
  }
  
  // for DB2, insert a row into the control table for pTabName
  protected String sqlInsertControlRow(String pTabNameControl, String pTabName) {
    // The values are positional: tabname, rowcreatedate, createdate, updatedate, as in
    // sqlCreateControlTable.
    return "insert into " + pTabNameControl + " values ('" + pTabName + "', current timestamp, current timestamp, current timestamp)";
  }
  
  // for DB2, errorcode for lock conflict
  protected int sqlLockConflictErrorCode() {
    return DB2_ERROR_LOCK_CONFLICT;
  }
  
  // return length of chunk data value
  protected int contentChunkLength() {
    return DB2_CHUNK_LENGTH;
  }
  
  // return the SQL statement for deleting key info
  protected String sqlDeleteKeyInfo(String pTableNameKey, long pId) {
    
    String ret = "delete from \"" + pTableNameKey + "\" where collid=?";
    // A pId of 0 deletes all key info for the collection. bindDeleteKeyInfo binds parameter 2
    // under the same condition.
    if (pId != 0) {
      ret += " and id=?";
    }
    return ret;
  }
  
  // bind parameter for deleting key info
  protected void bindDeleteKeyInfo(PreparedStatement pPrepStmt, long pId, int pCollId) throws SQLException {
    
    pPrepStmt.setInt(1, pCollId);
    if (pId != 0) {
      pPrepStmt.setLong(2, pId);
    }
  }
  
  // return the SQL statement for inserting a row into the key info table
  protected String sqlInsertKeyInfo(String pTableNameKey) {
    return "insert into \"" + pTableNameKey + "\" values (?, ?, ?, ?)";
  }
  
  // bind parameter for inserting into the key info table
  protected void bindInsertKeyInfo(PreparedStatement pPrepStmt, long pId, int pCollId, int pKeyId, int pKeyHash) throws SQLException {
    
    pPrepStmt.setInt(1, pCollId);
    pPrepStmt.setInt(2, pKeyId);
    pPrepStmt.setInt(3, pKeyHash);
    pPrepStmt.setLong(4, pId);
  }
  
  // return the SQL statement for inserting new data row
  protected String sqlInsertDataRow(String pTabName, long id, long parentId, int collId) {
    // The id, parentId and collId arguments are not part of the SQL; they are bound in
    // bindInsertDataRow. creation_date is omitted so its default applies.
    return "insert into \"" + pTabName + "\" (id, parentid, collid, keycontlen, contentlen, contentidx, content, contentstatus) values (?, ?, ?, ?, ?, ?, ?, ?)";
  }
  
  // bind parameter for inserting new data row
  protected void bindInsertDataRow(PreparedStatement pPrepStmt, long id, long parentId, int collId, int keyContLen,
    int contentLen, int chunkIdx, byte[] chunkContent, int contentStatus)
    throws SQLException {
    
    pPrepStmt.setLong(1, id);
    pPrepStmt.setLong(2, parentId);
    pPrepStmt.setInt(3, collId);
    pPrepStmt.setInt(4, keyContLen);
    pPrepStmt.setInt(5, contentLen);
    pPrepStmt.setInt(6, chunkIdx);
    pPrepStmt.setBytes(7, chunkContent);
    pPrepStmt.setInt(8, contentStatus);
  }
  
  // return the SQL statement for deleting old chunks of a data row
  protected String sqlDeleteOldChunksDataRow(String pTabName, long id, int collId, int fromChunk, int toChunk) {
    // Both chunk bounds are inclusive.
    return "delete from \"" + pTabName + "\" where id=? and collid=? and contentidx >= ? and contentidx <= ?";
  }
  
  // bind parameter for deleting old chunks of a data row
  protected void bindDeleteOldChunksDataRow(PreparedStatement pPrepStmt, long id, int collId, int fromChunk, int toChunk) throws SQLException {
    
    pPrepStmt.setLong(1, id);
    pPrepStmt.setInt(2, collId);
    pPrepStmt.setInt(3, fromChunk);
    pPrepStmt.setInt(4, toChunk);
  }
  
  // return the SQL statement for updating data row
  protected String sqlUpdateDataRow(String pTabName, long id, long parentId, int collId) {
    // Updates a single chunk, selected by contentidx.
    return "update \"" + pTabName + "\" set parentid=?, keycontlen=?, contentlen=?, content=?, contentstatus=? where id=? and collid=? and contentidx=?";
  }
  
  // bind parameter for updating data row
  protected void bindUpdateDataRow(PreparedStatement pPrepStmt, long id, long parentId, int collId, int keyContLen,
    int contentLen, int chunkIdx, byte[] chunkContent, int contentStatus)
    throws SQLException {
    
    // Bind order follows the placeholders: the SET values first, then the WHERE keys.
    pPrepStmt.setLong(1, parentId);
    pPrepStmt.setInt(2, keyContLen);
    pPrepStmt.setInt(3, contentLen);
    pPrepStmt.setBytes(4, chunkContent);
    pPrepStmt.setInt(5, contentStatus);
    pPrepStmt.setLong(6, id);
    pPrepStmt.setInt(7, collId);
    pPrepStmt.setInt(8, chunkIdx);
  }
  
  // return the SQL statement for changing parent data row
  protected String sqlChangeParentDataRow(String pTabName, long id, long parentId, int collId) {
    // No contentidx filter, so every chunk of the entry gets the new parent.
    return "update \"" + pTabName + "\" set parentid=? where id=? and collid=?";
  }
  
  // bind parameter for changing parent data row
  protected void bindChangeParentDataRow(PreparedStatement pPrepStmt, long id, long parentId, int collId)
    throws SQLException {
    
    pPrepStmt.setLong(1, parentId);
    pPrepStmt.setLong(2, id);
    pPrepStmt.setInt(3, collId);
  }
  
  // return the SQL statement for deleting a data row
  protected String sqlDeleteDataRow(String pTabName, long id, int collId) {
    // No contentidx filter, so all chunks of the entry are removed.
    return "delete from \"" + pTabName + "\" where id=? and collid=?";
  }
  
  // bind parameter for deleting a data row
  protected void bindDeleteDataRow(PreparedStatement pPrepStmt, long id, int collId) throws SQLException {
    
    pPrepStmt.setLong(1, id);
    pPrepStmt.setInt(2, collId);
  }
  
  // return the SQL statement for deleting all data rows for a specific collection
  protected String sqlDeleteAllDataRows(String pTabName, int collId) {
    return "delete from \"" + pTabName + "\" where collid=?";
  }
  
  // bind parameter for deleting all data rows for a specific collection
  protected void bindDeleteAllDataRows(PreparedStatement pPrepStmt, int collId) throws SQLException {
    pPrepStmt.setInt(1, collId);
  }
  
  // return the SQL statement for retrieving the data row
  protected String sqlRetrieveDataRow(String pTabName, long id, int collId, boolean keyOnly, boolean excludeObsolete) {
    
    String ret;
    if (keyOnly) {
      // Column order must match what getContentDataRow reads for keyOnly.
      ret = "select keycontlen, contentlen from \"" + pTabName + "\" where id=? and collid=?";
    }
    else {
      ret = "select parentid, keycontlen, contentlen, content from \"" + pTabName + "\" where id=? and collid=?";
    }
    if (excludeObsolete) {
      // Rows with contentstatus above 2 are left out.
      ret += " and contentstatus <= 2";
    }
    // Ordering by contentidx returns the chunks in sequence so they can be joined back together.
    ret += " order by collid, id, contentidx";
    
    return ret;
  }
  
  // bind parameter for retrieving the data row
  protected void bindRetrieveDataRow(PreparedStatement pPrepStmt, long id, int collId, boolean keyOnly) throws SQLException {
    
    // Both query forms have the same two placeholders, so keyOnly does not change the binding.
    pPrepStmt.setLong(1, id);
    pPrepStmt.setInt(2, collId);
  }
  
  // return the content column from the resultset
  // parentId[0] and id[0] are filled from the leading columns when the arrays are given.
  // sizes[0] will be set to the keyinfo content length and sizes[1] will be set to the content length.
  // Returns the content or null, depending on keyOnly flag.
  protected byte[] getContentDataRow(ResultSet pResultSet, long[] parentId, long[] id, int[] sizes, boolean keyOnly) throws SQLException {
    
    // JDBC column indexes start at 1. Each read advances idx, so the arrays passed in must match
    // the selected column list. For example, sqlRetrieveDataRow selects no id column, so id must
    // be null there.
    int idx = 1;
    if (keyOnly) {
      sizes[0] = pResultSet.getInt(idx++);
      sizes[1] = pResultSet.getInt(idx++);
      return null;
    }
    if (parentId != null) {
      parentId[0] = pResultSet.getLong(idx++);
    }
    if (id != null) {
      id[0] = pResultSet.getLong(idx++);
    }
    sizes[0] = pResultSet.getInt(idx++);
    sizes[1] = pResultSet.getInt(idx++);
    return pResultSet.getBytes(idx++);
  }
  
  // return the SQL statement for selecting IDs from the key info table
  // with a cursor
  protected String sqlRetrieveIdsWithKey(String pTabName, String pTabNameKey, int pKeyId, Object pKey, int pKeyHash) {
    
    // important: the result must be sorted by collid, id, contentidx
    return "select k.id, t.parentid, t.keycontlen, t.contentlen, t.content from " +
      "\"" + pTabNameKey + "\" k, \"" + pTabName + "\" t where k.collid=? and k.keyid=? and k.keyhash=? and k.collid=t.collid and k.id=t.id and contentstatus <= 2" +
      " order by t.collid, t.id, t.contentidx";
  }
  
  // bind parameter for selecting IDs with key
  protected void bindRetrieveIdsWithKey(PreparedStatement pPrepStmt, int pKeyId, Object pKey, int pKeyHash, int pCollId) throws SQLException {
    
    // pKey is not bound. The query matches on keyid and keyhash only, so distinct keys with equal
    // hashes both come back.
    pPrepStmt.setInt(1, pCollId);
    pPrepStmt.setInt(2, pKeyId);
    pPrepStmt.setInt(3, pKeyHash);
  }
}
