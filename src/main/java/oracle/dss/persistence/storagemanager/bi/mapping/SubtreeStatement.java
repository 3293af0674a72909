/*
 * Runs a subtree search as one generated PL/SQL block and maps its output to search results.
 * generateSQL builds the block: it bulk-collects matching rows in folders below a bound top
 * folder, checks folder access, builds path names, inserts one bism_temp row per match under a
 * fresh seqid and returns that seqid. setBindVariables prepares and binds the call, execute runs
 * it and queries that seqid's rows, and getResults maps them to attributes, drops repeats and
 * deletes them. These calls must run in that order, sharing statement, result set and bit pattern
 * through fields; release frees them.
 */
package oracle.dss.persistence.storagemanager.bi.mapping;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Name;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.dss.bicontext.BIInvalidAttributesException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.Privilege;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameParserImpl;
import oracle.dss.persistence.persistencemanager.common.PersistenceSearchResultImpl;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.persistence.storagemanager.bi.BIStorageManagerID;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.CLOB;

/**
 * The column, predicate and SQL-text state used here (m_columns, m_predicates, m_sql, m_priv, the
 * index positions and bit pattern) is inherited from JdbcSearchStatement, and the methods below
 * read and extend it.
 */
public class SubtreeStatement extends JdbcSearchStatement {
  protected JdbcSessionVariables m_jdbcSessionVariables = null;

  protected JdbcCommonUtil m_jdbcCommonUtil = null;

  private boolean m_objectIdInsertedByCaller = false;

  private boolean m_objectTypeIdInsertedByCaller = false;

  private boolean m_objectNameInsertedByCaller = false;

  private boolean m_userVisibleInsertedByCaller = false;

  protected TypeHandlerManager m_thm = null;

  protected String m_tableName = " BISM_OBJECTS ";

  /**
   * Callable statement for the generated PL/SQL block; created once in setBindVariables and
   * reused, with its parameters cleared, on later calls.
   */
  protected OracleCallableStatement m_cs = null;

  /**
   * Counter for unique exit_loop label names; each full-name fragment emitted by
   * insertSQLToGetObjectFullName takes the next number, so several fragments can share one PL/SQL
   * block.
   */
  private int count = 0;

  JdbcSearchUtils m_jdbcSearchUtils = null;

  /**
   * Result set over the bism_temp rows of the current search; opened by execute, read and closed
   * by getResults, so null means there is nothing to fetch.
   */
  protected OracleResultSet m_rset = null;

  /**
   * Parameter index of the seqid out parameter, set by registerOutParameter and read by execute
   * after the call.
   */
  protected int m_outParamPosition = 0;

  /**
   * getResults reads these columns by position, so the order here (user_visible at 1,
   * extensible_attributes at 22, is_shortcuton at 24, privilege at 25) must stay in step with the
   * bit tests there and with the insert built by createPlsqlBismObjTypePopulateStmt.
   */
  protected String m_fetchSearchResults =
        "select  t.USER_VISIBLE,  t.OBJECT_TYPE_ID, t.VERSION, t.TIME_DATE_CREATED, "
      + "t.TIME_DATE_MODIFIED, t.OBJECT_ID, t.CONTAINER_ID,t.FOLDER_ID,t.CREATED_BY,"
      + "t.LAST_MODIFIED_BY,t.OBJECT_NAME ,t.TITLE,t.APPLICATION ,t.DATABASE,t.DESCRIPTION ," +
        "t.KEYWORDS,t.XML,t.APPLICATION_SUBTYPE1,t.COMP_SUBTYPE1,t.COMP_SUBTYPE2,t.COMP_SUBTYPE3,"+
        "t.EXTENSIBLE_ATTRIBUTES,t.TIME_DATE_LAST_ACCESSED, t.IS_SHORTCUTON," +
        "t.PRIVILEGE  from bism_temp t where seqid = ? " ;

  /**
   * Prepared in execute with the seqid bound; closed in getResults once all rows are read.
   */
  OraclePreparedStatement m_searchFetchResultsStmt = null;

  /**
   * Deletes the bism_temp rows of this search; getResults runs it after reading, so the temporary
   * rows do not outlive the call.
   */
  OraclePreparedStatement m_searchResultsCleanupStmt = null;

  /**
   * Passes a fixed 3 where the other constructor passes its scope argument; the common utility is
   * taken from the session variables, so those must be non-null.
   */
  public SubtreeStatement(JdbcSessionVariables jdbcSessionVariables,
                          TypeHandlerManager thm, JdbcSearchUtils util,
                          ExtensibleAttributesHelper extAttrsHelper) {
    super(0, 3, thm, extAttrsHelper);
    m_jdbcSessionVariables = jdbcSessionVariables;
    m_thm = thm;
    m_jdbcCommonUtil = m_jdbcSessionVariables.getCommonUtil();
    m_jdbcSearchUtils = util;
  }


  /**
   * Same as the other constructor, except that the caller's scope goes to the superclass.
   */
  public SubtreeStatement(int scope, JdbcSessionVariables jdbcSessionVariables,
                          TypeHandlerManager thm, JdbcSearchUtils util,
                          ExtensibleAttributesHelper extAttrsHelper) {
    super(0, scope, thm, extAttrsHelper);
    m_jdbcSessionVariables = jdbcSessionVariables;
    m_thm = thm;
    m_jdbcCommonUtil = m_jdbcSessionVariables.getCommonUtil();
    m_jdbcSearchUtils = util;
  }

  /**
   * This statement adds no optimizer hint.
   */
  void addHint() {}

  /**
   * Forces the columns that getResults and the PL/SQL loop depend on: object_id for de-duplication
   * and the result id, object_type for choosing the result class, object_name for the name on each
   * result, and user_visible when unnamed objects are included, since the loop then branches on
   * uv_var(i). Columns the caller already asked for are not added twice.
   */
  void addRequiredColumns() {
    if (!m_localInsert.m_objectIdInsertedByCaller)
      addRequiredColumn("object_id");
    if (!m_localInsert.m_objectTypeInsertedByCaller)
      addRequiredColumn("object_type");
    if (!m_localInsert.m_objectNameInsertedByCaller)
      addRequiredColumn("object_name");
    if (this.getIncludeUnnamedObjects() &&
        !m_localInsert.m_userVisibleInsertedByCaller)
      addRequiredColumn("user_visible");
  }

  /**
   * Finishes the select list and opens the WHERE clause. folder_id comes after the caller's
   * columns and the privilege call after that, so the select order matches the INTO list from
   * addIntoClause (columns, fid_var, then priv_var). When user predicates follow, the visibility
   * test is left inside an open parenthesis that generateSQL closes with ' ) '.
   */
  void addTableNameAndRequiredKeywords() {
    if (m_priv)
      m_sql += ", folder_id, bism_core.get_privilege" +
               "(object_id, myid) bulk collect  ";
    else
      m_sql += ", folder_id bulk collect  ";

    m_sql = addIntoClause(m_sql, m_localInsert, 0, m_attrbs2ReturnPositions);

    if (m_priv)
      m_sql += ", priv_var ";

    setTableName(m_tableName);
    setTableAlias("t");

    addTableName();
    addTableAlias();
    // Unnamed objects are not filtered on user_visible here; the loop later overwrites an
    // invisible object's values with those of a visible container.
    if (getIncludeUnnamedObjects()) {
      if (m_userSpecifiedPredicates) {
        appendSQL(" where ( ");
      } else {
        appendSQL(" where ");
      }
    } else if (this.isIncludeShortcutTarget()) {
      if (!m_userSpecifiedPredicates)
        appendSQL(" where ( (object_type_id = 200) or (user_visible = 'Y' ) ");
      else
        appendSQL(" where ((object_type_id = 200) or (user_visible = 'Y' ");
      // Marks that a predicate already exists, so generateSQL joins the folder test with 'and'; in
      // the unnamed-objects case with no user predicates it stays false and the folder test
      // follows 'where' directly.
      m_firstPredicateAdded = true;
    } else {
      if (!m_userSpecifiedPredicates)
        appendSQL(" where user_visible = 'Y' ");
      else
        appendSQL(" where ( user_visible = 'Y' ");
      m_firstPredicateAdded = true;
    }
  }

  /**
   * Closes every statement and the result set, ignoring close errors, clears the column and
   * predicate slots and drops all helper references before handing on to the superclass; after
   * this the session, utility and handler references are null, so no further search should run on
   * this instance.
   */
  void release() {
    try {
      if (m_cs != null)
        m_cs.close();
      m_cs = null;
    } catch (Exception e) {
    }
    if (m_columns != null) {
      for (int i = 0; i < m_columns.length; i++) {
        m_columns[i] = null;
      }
    }
    if (m_predicates != null) {
      for (int i = 0; i < m_predicates.length; i++) {
        m_predicates[i] = null;
      }
    }
    m_jdbcSessionVariables = null;
    m_jdbcCommonUtil = null;
    m_jdbcSearchUtils = null;
    m_thm = null;
    m_tableName = null;

    try {
      if (m_cs != null)
        m_cs.close();
    } catch (Exception e) {
    }
    m_cs = null;

    try {
      if (m_rset != null)
        m_rset.close();
    } catch (Exception e) {
    }
    m_rset = null;
    m_fetchSearchResults = null;
    try {
      if (m_searchFetchResultsStmt != null)
        m_searchFetchResultsStmt.close();
    } catch (Exception e) {
    }
    m_searchFetchResultsStmt = null;
    try {
      if (m_searchResultsCleanupStmt != null)
        m_searchResultsCleanupStmt.close();
    } catch (Exception e) {
    }
    m_searchResultsCleanupStmt = null;

    super.release();
  }

  /**
   * Prepares the call from getSQL() only the first time, so generateSQL must have run before the
   * first call; later calls reuse the statement with cleared parameters. The time limit is given
   * in milliseconds and set in whole seconds, e.g. 2500 becomes 2; zero leaves the JDBC timeout at
   * 0, meaning no limit.
   */
  void setBindVariables(BIStorageManagerID topFolderId, byte[] userID,
                        Vector attrbValues, BISearchControls searchControls) throws
    BINamingException, BIInvalidAttributesException, SQLException {
    if (m_cs == null)
      m_cs =
          (OracleCallableStatement)m_jdbcSessionVariables.getConnection().prepareCall(getSQL());
    else
      m_cs.clearParameters();
    // Resets any timeout left from a previous run before the new limit is applied.
    m_cs.setQueryTimeout(0);
    int timeLimit = searchControls.getTimeLimit();

    if (timeLimit != 0) {
      m_cs.setQueryTimeout(timeLimit / 1000);
    }
    int offset = setInternalBindVariables(topFolderId, userID);
    setExternalBindVariables(offset, attrbValues);
  }

  /**
   * Binds the two leading placeholders of the block, 'topfolderid := ?' and 'myid := ?', and
   * returns 3 as the first free index.
   */
  int setInternalBindVariables(BIStorageManagerID topFolderId, byte[] userID) throws
    BINamingException, BIInvalidAttributesException, SQLException {
    m_cs.setBytes(1, topFolderId.toByteArray());
    m_cs.setBytes(2, userID);
    return 3;
  }

  /**
   * Binds the match values from offset onward. With shortcut targets included, the predicate text
   * appears a second time through getShortCutSearchSQL, so the same values are bound again right
   * after. The seqid out parameter follows them: with two match values and offset 3 it is index 5,
   * or 7 with shortcuts.
   */
  void setExternalBindVariables(int offset, Vector attrbValues) throws
    BINamingException, BIInvalidAttributesException, SQLException {
    m_thm.bindVariables(m_cs, offset, getMatchAttrbsPositions(), attrbValues);
    if (isIncludeShortcutTarget()) {
      m_thm.bindVariables(m_cs, offset + getMatchAttrbsPositions().count,
                          getMatchAttrbsPositions(), attrbValues);
    }
    if (isIncludeShortcutTarget())
      registerOutParameter(offset + 2 * getMatchAttrbsPositions().count);
    else
      registerOutParameter(offset + getMatchAttrbsPositions().count);
  }

  /**
   * Runs the block, reads the seqid it assigned and opens a query on the bism_temp rows for it.
   * Does nothing when setBindVariables has not prepared the statement.
   */
  void execute(BISearchControls searchControls) throws SQLException {

    if (m_cs != null) {
      // The millisecond limit becomes whole seconds here too, e.g. 999 gives 0, which JDBC treats
      // as no limit.
      m_cs.setQueryTimeout(searchControls.getTimeLimit() / 1000);
      long startTime = System.currentTimeMillis();
      m_cs.execute();
      long endTime = System.currentTimeMillis();
      // The out parameter carries the seqid that tags this search's rows in bism_temp.
      long seqid = m_cs.getLong(m_outParamPosition);
      try {
        // An optional caller-supplied PL/SQL block runs before the rows are read, with the seqid
        // bound at index 1 and the raw user id at index 2, so it can work on this search's rows in
        // bism_temp.
        if (searchControls != null && searchControls.getPLSQLFilter() != null) {
          String plsql = searchControls.getPLSQLFilter();
          byte[] rawUsrId = m_jdbcSessionVariables.getUser().toByteArray();
          CallableStatement costmtFilter =
            (OracleCallableStatement)m_jdbcSessionVariables.getConnection().
            prepareCall(plsql);
          costmtFilter.setLong(1, seqid);
          costmtFilter.setBytes(2, rawUsrId);
          costmtFilter.execute();
          costmtFilter.close();
        }
      } catch (SQLException e) {
        throw e;
      }
      // Both statements are bound to the same seqid: one reads the rows now, the other deletes
      // them later in getResults.
      try {
        Connection conn = m_jdbcSessionVariables.getConnection();
        m_searchFetchResultsStmt =
            (OraclePreparedStatement)conn.prepareStatement(m_fetchSearchResults);
        m_searchResultsCleanupStmt =
            (OraclePreparedStatement)conn.prepareStatement("delete from bism_temp where seqid = ? ");
        m_searchFetchResultsStmt.clearParameters();
        m_searchFetchResultsStmt.setLong(1, seqid);
        m_searchResultsCleanupStmt.clearParameters();
        m_searchResultsCleanupStmt.setLong(1, seqid);
      } catch (Exception e) {
      }
      m_rset = (OracleResultSet)m_searchFetchResultsStmt.executeQuery();
    }
  }

  /**
   * Turns each bism_temp row into a result, reading only the columns whose bit is set in
   * m_attrbs2ReturnBitPattern; each bit is 2 to the power of the column index minus one, e.g. 1024
   * is column 11, object_name. No bit test reads columns 7, 8 or 17. Rows repeating an object id
   * are dropped, and reading stops at the count limit, setting the limit-exceeded flag. It then
   * closes the query, deletes this search's temporary rows and returns the results; with no open
   * result set it returns an empty Vector.
   */
  Vector getResults(BISearchControls searchControls) throws SQLException {
    Vector returnedValues = new Vector();

    boolean moreRowsAvailable = true;
    boolean countLimitDefined = true;
    if (m_rset == null) {
      return returnedValues;
    }
    long countLimit = searchControls.getCountLimit();
    int count = 0;

    // Maps an object id string to a shared marker object; only the presence of the key matters.
    Hashtable duplicateRecord = new Hashtable();
    Object ob = new Object();

    // A count limit of zero means no limit.
    if (countLimit == 0) {
      countLimitDefined = false;
    }
    while (m_rset != null && moreRowsAvailable) {
      if (m_rset.next()) {
        count++;
        Object obj_t = null;
        long type = 0;
        Object oid = null;
        String uai = null;
        byte[] oidraw = null;
        BasicAttributes myattrbs = new BasicAttributes();
        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 1)) {
          String userVisible = m_rset.getString(1);
          // 'Y' in any letter case maps to true, any other value to false.
          Boolean b = (userVisible.equalsIgnoreCase("Y")) ?
            new Boolean(true) : new Boolean(false);
          BasicAttribute userVisibleAttrb =
            new BasicAttribute("user_visible", b);
          myattrbs.put(userVisibleAttrb);
        }

        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 2)) {
          type = m_rset.getLong(2);
          // The type name is added only if the caller asked for object_type; the raw type is still
          // kept for choosing the result class below.
          if (m_localInsert.m_objectTypeInsertedByCaller) {
            String typeName =
              this.m_jdbcCommonUtil.getObjectTypeName( (new Long(type)));
            BasicAttribute objTypeAttrb =
              new BasicAttribute("object_type", typeName);
            myattrbs.put(objTypeAttrb);
          }
          if (oid != null && m_localInsert.m_objectIdInsertedByCaller) {
            BasicAttribute objIdAttrb =
              new BasicAttribute("object_id", oid);
            myattrbs.put(objIdAttrb);
          }

        }

        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 4)) {
          long versionNo = m_rset.getLong(3);
          BasicAttribute versionAttrb =
            new BasicAttribute("version", new Integer( (int)versionNo));
          myattrbs.put(versionAttrb);

        }
        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 8)) {
          Timestamp tdcObj = m_rset.getTimestamp(4);
          BasicAttribute tdcAttrb =
            new BasicAttribute("time_date_created",
                               new Date(tdcObj.getTime()));
          myattrbs.put(tdcAttrb);
        }
        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 16)) {

          Timestamp tdmObj = m_rset.getTimestamp(5);
          BasicAttribute tdmAttrb =
            new BasicAttribute("time_date_modified",
                               new Date(tdmObj.getTime()));
          myattrbs.put(tdmAttrb);
        }
        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 32)) {

          // The raw bytes feed the storage id, and their string form is the key for spotting
          // repeats. A repeat undoes its count and is skipped entirely, so it neither adds a
          // result nor reaches the limit check. Example: rows A, A, B with limit 2 give counts 1,
          // 1, 2, returning A and B and setting the limit flag.
          byte[] objectId = m_rset.getBytes(6);
          oidraw = objectId;
          String s = m_jdbcCommonUtil.toString(objectId);
          // now check if this record repeats itself by having a duplicate entry
          obj_t = null;
          obj_t = duplicateRecord.get(s);
          if (obj_t != null) {
            count--;
            continue;
          } else {
            duplicateRecord.put(s, ob);
            if (type != 0 && m_localInsert.m_objectIdInsertedByCaller) {
              s = m_jdbcCommonUtil.toString(objectId);
              BasicAttribute objNameAttrb =
                new BasicAttribute("object_id", s);
              myattrbs.put(objNameAttrb);
            }
          }
        }
        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 256)) {

          String createdByObj = m_rset.getString(9);
          BasicAttribute createdbyAttrb =
            new BasicAttribute("created_by", createdByObj);
          myattrbs.put(createdbyAttrb);
        }

        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 512)) {

          String lmbObj = m_rset.getString(10);
          BasicAttribute lmbAttrb =
            new BasicAttribute("modified_by", lmbObj);
          myattrbs.put(lmbAttrb);
        }

        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 1024)) {

          // The stored name is parsed as a path and only its last component is reported as
          // object_name; if parsing fails the attribute is still added, with a null value. The
          // full stored name stays in uai for the result itself.
          uai = m_rset.getString(11);
          if (uai != null && m_localInsert.m_objectNameInsertedByCaller) {
            Name pname = null;
            try {
              pname = PersistenceNameParserImpl.parseName(uai);
            } catch (Exception e) {
            }
            String primary = null;
            if (pname != null && !pname.isEmpty()) {
              primary = pname.get(pname.size() - 1);
            }
            BasicAttribute nameAttrb =
              new BasicAttribute("object_name", primary);
            myattrbs.put(nameAttrb);
          }
        }

        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 2048)) {

          String title = m_rset.getString(12);
          BasicAttribute titleAttrb =
            new BasicAttribute("title", title);
          myattrbs.put(titleAttrb);
        }

        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 4096)) {

          String application = m_rset.getString(13);
          BasicAttribute applicationAttrb =
            new BasicAttribute("application", application);
          myattrbs.put(applicationAttrb);
        }

        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 8192)) {

          String database = m_rset.getString(14);
          BasicAttribute databaseAttrb =
            new BasicAttribute("database", database);
          myattrbs.put(databaseAttrb);
        }
        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 16384)) {

          String description = m_rset.getString(15);
          BasicAttribute descriptionAttrb =
            new BasicAttribute("description", description);
          myattrbs.put(descriptionAttrb);
        }

        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 32768)) {

          String keywords = m_rset.getString(16);
          BasicAttribute keywordsAttrb =
            new BasicAttribute("keywords", keywords);
          myattrbs.put(keywordsAttrb);
        }
        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 131072)) {
          String appsubtype1 = m_rset.getString(18);
          BasicAttribute appsubtype1Attrb =
            new BasicAttribute("application_subtype1", appsubtype1);
          myattrbs.put(appsubtype1Attrb);
        }

        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 262144)) {

          String ct1 = m_rset.getString(19);
          BasicAttribute ct1Attrb =
            new BasicAttribute("comp_subtype1", ct1);
          myattrbs.put(ct1Attrb);

        }

        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 524288)) {
          String ct2 = m_rset.getString(20);
          BasicAttribute ct2Attrb =
            new BasicAttribute("comp_subtype2", ct2);
          myattrbs.put(ct2Attrb);
        }

        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 1048576)) {
          String ct3 = m_rset.getString(21);
          BasicAttribute ct3Attrb =
            new BasicAttribute("comp_subtype3", ct3);
          myattrbs.put(ct3Attrb);

        }

        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 2097152)) {

          Connection conn = m_jdbcSessionVariables.getConnection();
          // The CLOB is read whole and parsed into separate attributes, each added under its own
          // name.
          CLOB extAttrs = m_rset.getCLOB(22);
          if (extAttrs != null) {
            Vector extAttrsVect = retrieveExtensibleAttributes(extAttrs.
                getSubString(1, (int)extAttrs.length()));
            for (int i = 0; extAttrsVect != null && i < extAttrsVect.size(); i++) {
              if (extAttrsVect.elementAt(i) != null) {
                myattrbs.put( (BasicAttribute)extAttrsVect.elementAt(i));

              }
            }
          }
        }
        if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 4194304)) {

          // A null timestamp still yields the attribute, with a null value.
          Timestamp tdllTS = m_rset.getTimestamp(23);
          if (tdllTS == null) {
            BasicAttribute tdllAttrb =
              new BasicAttribute("time_date_last_accessed", null);
            myattrbs.put(tdllAttrb);
          } else {
            BasicAttribute tdllAttrb =
              new BasicAttribute("time_date_last_accessed",
                                 new Date(tdllTS.getTime()));
            myattrbs.put(tdllAttrb);
          }

        }

        // Read only when shortcut flags are requested; 'Y' gives true.
        if (this.m_returnShortCut) {
          String isShortCutObj = m_rset.getString(24);
          Boolean isShortCutOn = new Boolean(isShortCutObj.equals("Y"));
          BasicAttribute isShortCutAttrb =
            new BasicAttribute("is_shortcut", isShortCutOn);
          myattrbs.put(isShortCutAttrb);

        }
        // Column 25 is filled only when the block was built with privileges; the number is turned
        // into a Privilege value.
        if (m_priv) {
          int priv = (int)m_rset.getLong(25);

          myattrbs.put("privilege", Privilege.getPrivilege(priv));
        }
        // The id pairs the full name with the raw object id; either stays null if its column was
        // not returned.
        BIStorageManagerID bismOid = new BIStorageManagerID(uai, oidraw);
        PersistenceSearchResultImpl persistenceSearchResultImpl = null;
        // A row whose type was not read keeps type 0; it is counted but not returned, and only a
        // warning is printed.
        if (type != 0) {

          String typeName =
            this.m_jdbcCommonUtil.getObjectTypeName( (new Long(type)));

          // type 100 is a folder
          if (type == 100L)
            persistenceSearchResultImpl = new
                PersistenceSearchResultImpl(uai,
                                            StorageManager.class.getName(),
                                            bismOid.toId(),
                                            myattrbs,
                                            typeName);
          else
            persistenceSearchResultImpl = new
                PersistenceSearchResultImpl(uai, StateAgent.class.getName(),
                                            bismOid.toId(),
                                            myattrbs,
                                            typeName);
          persistenceSearchResultImpl.setRelative(true);
          returnedValues.addElement(persistenceSearchResultImpl);
        } else {
          System.out.println(
              "***WARNING : Type is 0, PersistenceSearchResultImpl may not have been inserted");
        }
        // Stops reading once the count of distinct rows reaches the limit.
        if (countLimitDefined == true && countLimit == count) {
          moreRowsAvailable = false;
          searchControls.setLimitExceeded(true);
        }
      } else {
        moreRowsAvailable = false;
      }
    }
    // The delete runs only after all reading has finished, removing this search's rows from
    // bism_temp.
    m_rset.close();
    m_rset = null;
    m_searchFetchResultsStmt.close();
    m_searchFetchResultsStmt = null;
    m_searchResultsCleanupStmt.execute();
    m_searchResultsCleanupStmt.close();
    m_searchResultsCleanupStmt = null;
    duplicateRecord.clear();
    duplicateRecord = null;

    return returnedValues;

  }

  /**
   * Shows the generated SQL, which after generateSQL is the full PL/SQL block.
   */
  public String toString() {
    return getSQL();
  }

  /**
   * Builds the whole PL/SQL block into m_sql and returns the attributes produced by addPredicates,
   * or null with no search criteria. The block declares collections, reads topfolderid and myid
   * from binds, takes a fresh seqid, bulk-collects the matching rows, then loops over them: each
   * row's folder access is checked, its full name built and a row inserted into bism_temp. It ends
   * by assigning seqid to the last placeholder.
   */
  Vector generateSQL(BIStorageManagerID topFolderId,
                     boolean allAttributesNeeded,
                     boolean nosearchcriteria, boolean namecompspecified,
                     Attributes matchAttrbs,
                     BISearchControls searchControls,
                     char[] returningAttributes) throws SQLException,
    BIInvalidAttributesException, BINamingException {
    Vector attrbList = null;
    String[] resultAttrb = searchControls.getReturningAttributes();
    String objName = "";
    m_matchAttrbsPositions = new IndexPositions();
    m_attrbs2ReturnPositions = new IndexPositions();
    String whereClause = "";
    m_userSpecifiedPredicates = (nosearchcriteria) ? false : true;
    if (allAttributesNeeded)
      addAllColumns();
    else
      addColumns(resultAttrb, namecompspecified);
    if (!nosearchcriteria)
      attrbList = addPredicates(matchAttrbs, searchControls.isCaseSensitive());
    // Closes the parenthesis left open by addTableNameAndRequiredKeywords before the folder test
    // is appended.
    if (m_userSpecifiedPredicates || m_isShortCutsOn)
      appendSQL(" ) ");
    if (!nosearchcriteria) {

      // Keeps rows whose folder_id is one of the type-100 objects in the hierarchy that starts at
      // topfolderid and follows folder_id links downward. Sorting by folder_id groups the rows of
      // each folder, which lets the access check from insertSQLToCheckSuperTreePriv reuse its
      // cached result.
      m_sql += " and folder_id in (select object_id from bism_objects where " +
          "object_type_id = 100 start with object_id = topfolderid connect by folder_id = prior object_id and " +
          "object_type_id = prior object_type_id) order by folder_id; ";
    } else {
      int nrOfPredicates = 0;
      if (this.m_firstPredicateAdded)
        m_sql += " and folder_id in (select object_id from bism_objects where " +
            "object_type_id = 100 start with object_id = topfolderid connect by folder_id = prior object_id and " +
            "object_type_id = prior object_type_id) order by folder_id; ";
      else {
        // No predicate precedes this test, so it follows 'where' without 'and'.
        m_firstPredicateAdded = true;
        m_sql += " folder_id in (select object_id from bism_objects where " +
            "object_type_id = 100 start with object_id = topfolderid connect by folder_id = prior object_id and " +
            "object_type_id = prior object_type_id) order by folder_id; ";

      }

    }

    createPlsqlBismObjTypePopulateStmt();

    StringBuffer finalPlsqlStmt = new StringBuffer(5 * 1024);
    finalPlsqlStmt.append(m_preSql);
    String pvarCreateStmt = "";
    // Declares the collection that the bulk collect fills with privileges through priv_var.
    if (m_priv)
      pvarCreateStmt =
          "type priv_var_t  is table of BISM_PERMISSIONS.PRIVILEGE%type; \npriv_var priv_var_t := priv_var_t(); \n";
    if (m_extensibleAttributesExists)
      finalPlsqlStmt.append("v_xmlbuffer sys.xmltype; ");
    // Each extensible-attribute column gets its own xmltype collection named after its alias,
    // matching the '_var' names from addIntoClause and the '_var(i)' names used in the loop.
    for (int i = 0;
         m_extensibleAttributesExists && m_columns != null && i < m_columns.length;
         i++) {
      if (m_columns[i] != null &&
          m_columns[i].getExtensibleAttributeType() != 0) {
        finalPlsqlStmt.append(m_columns[i].getColumnAlias() +
                              "_var ext_attrs_t := ext_attrs_t();\n");
      }
    }
    if (m_extensibleAttributesExists && bMustWorkAroundSubTreeSearch)
      finalPlsqlStmt.append("extensible_attributes_var ext_attrs_t := ext_attrs_t();");

    finalPlsqlStmt.append(pvarCreateStmt);
    finalPlsqlStmt.append("begin \n");
    // The two IN binds come first and seqid is assigned to the last placeholder, matching the
    // indexes used in setBindVariables and registerOutParameter.
    finalPlsqlStmt.append("topfolderid := ? ; \n");
    finalPlsqlStmt.append("myid := ?; \n");
    // Each run takes a new sequence value, so rows of different searches in bism_temp do not mix.
    finalPlsqlStmt.append("select BISM_SEARCH_SEQ.nextval into seqid from dual; \n");
    finalPlsqlStmt.append("begin ");
    finalPlsqlStmt.append(this.m_sql + "\n");

    // Fetches extensible_attributes one object at a time into extensible_attributes_var, after the
    // bulk collect has filled oid_var.
    if (bMustWorkAroundSubTreeSearch) {
      finalPlsqlStmt.append("if oid_var.count > 0 then\n");
      finalPlsqlStmt.append("for i in oid_var.first..oid_var.last loop\n");
      finalPlsqlStmt.append("extensible_attributes_var.extend();\n");
      finalPlsqlStmt.
          append(
          "select extensible_attributes into extensible_attributes_var(extensible_attributes_var.count) from bism_objects where object_id = oid_var(i);\n");
      finalPlsqlStmt.append("end loop;\n");
      finalPlsqlStmt.append("end if;\n");
    }

    // fid_var is always part of the INTO list, so its count is the number of collected rows.
    finalPlsqlStmt.append("if fid_var.count >  0 then \n");

    finalPlsqlStmt.append("for i in fid_var.first..fid_var.last loop \n");
    if (m_extensibleAttributesExists) {
    }
    // ret starts as 'n' for every row, so a row is inserted only after the access check sets it to
    // 'y'.
    finalPlsqlStmt.append("ret := 'n'; \n");
    String bismPlsqlStmt = createPlsqlBismObjTypePopulateStmt("N");
    String bismPlsqlShortCutStmt = createPlsqlBismObjTypePopulateStmt("Y");

    // With unnamed objects, a visible row is inserted as is, while an invisible one first has its
    // values overwritten by a visible container found through getSearchDependentsSQL.
    if (getIncludeUnnamedObjects())
    {
      finalPlsqlStmt.append("if uv_var(i) = 'Y' then ");
      finalPlsqlStmt.append(getPLSQLBlock(bismPlsqlStmt, " oid_var(i)"));
      finalPlsqlStmt.append("elsif uv_var(i) = 'N' then ");
      finalPlsqlStmt.append(getSearchDependentsSQL());
      finalPlsqlStmt.append(getPLSQLBlock(bismPlsqlStmt, " oid_var(i)"));
      finalPlsqlStmt.append("end if; ");
    } else if (isIncludeShortcutTarget()) {
      finalPlsqlStmt.append("if otypeid_var(i) <> 200 then \n");
      finalPlsqlStmt.append(getPLSQLBlock(bismPlsqlStmt, " oid_var(i) "));
      finalPlsqlStmt.append("elsif otypeid_var(i) = 200 then \n");
      finalPlsqlStmt.append("shortcutobjid := oid_var(i); \n");
      finalPlsqlStmt.append(this.getShortCutSearchSQL());
      finalPlsqlStmt.append(getPLSQLBlock(bismPlsqlShortCutStmt,
                                          " oid_var(i) "));
      finalPlsqlStmt.append("end if; ");
    } else {
      finalPlsqlStmt.append(getPLSQLBlock(bismPlsqlStmt, " oid_var(i)"));
    }
    // Target of the 'goto outer_loop' in the shortcut query, so a shortcut with no matching target
    // is skipped without an insert.
    finalPlsqlStmt.append("<<outer_loop>>\n");
    finalPlsqlStmt.append("null;\n");
    finalPlsqlStmt.append("end loop; ");
    finalPlsqlStmt.append("end if; \n");
    // A no_data_found ends the inner block, including any remaining loop iterations, without an
    // error; seqid is still returned.
    finalPlsqlStmt.append("exception \n");
    finalPlsqlStmt.append("when no_data_found then \n");
    finalPlsqlStmt.append("null; \n");
    finalPlsqlStmt.append("end; \n");
    finalPlsqlStmt.append(" ? := seqid ; \n");
    finalPlsqlStmt.append("end;");

    m_sql = finalPlsqlStmt.toString();
    finalPlsqlStmt = null;
    return attrbList;
  }

  /**
   * Builds a select that fills the current row's element variables from a container of the object:
   * it walks bism_aggregates upward from oid_var(i), keeps containers with user_visible 'Y' and
   * joins one of them. Column 21 is named without the t. alias, and privileges go to priv_var(i).
   * The INTO list uses the second-form names from SchemaDefinition, the same ones the insert
   * reads.
   */
  String getSearchDependentsSQL() {
    StringBuffer sql = new StringBuffer();
    sql.append("select ");
    boolean firstSet = false;

    // Both loops below stop at the first empty slot, so they rely on the columns being packed from
    // index 0.
    Column[] m_columns = this.m_columns;

    // column 21 holds the extensible attributes and takes no table alias
    for (int j = 0; m_columns != null && j < m_columns.length && m_columns[j] != null; j++) {
      if (!firstSet) {
        if (m_columns[j].getColumnIdInTable() != 21)
          sql.append(("t." + m_columns[j].getColumnName()));
        else
          sql.append( (m_columns[j].getColumnName()));
      } else {
        if (m_columns[j].getColumnIdInTable() != 21)
          sql.append(" , ").append(("t." + m_columns[j].getColumnName()));
        else
          sql.append(" ,").append( (m_columns[j].getColumnName()));
      }
      firstSet = true;
    }
    if (m_priv)
      sql.append(" , ").append(" bism_core.get_privilege" +
                               "(t.object_id, myid) ");
    firstSet = false;
    String columnVariableName = null;
    Column[] currCols = null;

    for (int j = 0; m_columns != null && j < this.m_columns.length && m_columns[j] != null; j++) {
      int pos = m_columns[j].getColumnIdInSqlStmt();
      int columnId = m_columns[j].getColumnIdInTable();
      if (m_columns[j].getExtensibleAttributeType() == 0) {
        columnVariableName =
            SchemaDefinition.m_subTreeSearchVariables[columnId][1];
      } else {
        columnVariableName = (m_columns[j].getColumnAlias() + "_var(i) ");
      }
      if (!firstSet) {
        sql.append(" into ").append(columnVariableName);
      } else {
        sql.append(", ").append(columnVariableName);
      }
      firstSet = true;
    }
    if (m_priv) {

      sql.append(",").append(" priv_var(i) ");
    }
    sql.append(" from bism_objects t, (");

    // The inner query lists the visible containers with their depth; grouping by object_id
    // together with rownum = 1 leaves a single container row to join.
    sql.append("select object_id, min(curr_level) from ( ");
    sql.append("with anon_table as ("
               + "select container_id as container_id , level as curr_level "
               + "from bism_aggregates start with containee_id="
               + "oid_var(i) "
               + "connect by prior "
               + "container_id =  containee_id ) ");
    sql.append("select t1.object_type_id, t1.object_name, t1.object_id," +
               "t2.curr_level " +
               "from bism_objects t1, anon_table t2 " +
               "where t1.object_id = t2.container_id " +
               "and t1.user_visible = 'Y' ) ");
    sql.append("where rownum = 1 group by object_id ");
    sql.append(") tbl2 where t.object_id = tbl2.object_id; ");

    return sql.toString();
  }

  //This method returns code to be used in PL/SQL block
  String getPLSQLBlock(String bismPlsqlStmt, String objectIdVar) {
    // Wraps one row's work: an access check on its folder, then, only when ret is 'y', the
    // full-name build, subject names, extensible-attribute aggregation and the insert. It is
    // emitted once per branch of the loop, so a block may hold several copies.
    StringBuffer sql = new StringBuffer(512);

    insertSQLToCheckSuperTreePriv(sql);

    sql.append("if ret = 'y' then  \n");
    sql.append("objfullname := ' '; \n");

    insertSQLToGetObjectFullName(sql, objectIdVar);

    insertSQLForSubjectNames(sql);

    insertSQLForExtensibleAttributes(sql);
    insertSQLForMatchingObject(sql, bismPlsqlStmt);

    sql.append("end if; ");

    return sql.toString();
  }

  // aggregates the extensible attribute columns into v_xmlbuffer
  void insertSQLForExtensibleAttributes(StringBuffer sql) {
    // Builds one select that wraps each extensible column's element in a USERXMLFRAGMENT element
    // and aggregates them into v_xmlbuffer, clearing it first so a row never inherits the previous
    // row's XML. The text is added only if at least one such column exists.
    StringBuffer extAttrbsStmt = new StringBuffer(256);
    extAttrbsStmt.append("\nv_xmlbuffer := null; \n select sys_xmlagg(xmlconcat(");

    boolean extAttributesFoundSoFar = false;
    int j = 0;
    for (j = 0; m_columns != null && j < m_columns.length; j++) {
      if (m_columns[j] != null && m_columns[j].getExtensibleAttributeType() !=
          0) {
        if (extAttributesFoundSoFar) {
          extAttrbsStmt.append(", xmlelement (\"USERXMLFRAGMENT\", "
                               + m_columns[j].getColumnAlias() + "_var(i)) ");
        } else {
          extAttributesFoundSoFar = true;
          extAttrbsStmt.append("xmlelement (\"USERXMLFRAGMENT\", "
                               + m_columns[j].getColumnAlias() + "_var(i)) ");
        }
      }
    }
    extAttrbsStmt.append(")) into v_xmlbuffer from dual;\n");
    if (extAttributesFoundSoFar)
      sql.append(extAttrbsStmt);
  }

  void insertSQLForMatchingObject(StringBuffer sql, String bismPlsqlStmt) {

    sql.append(bismPlsqlStmt);
  }

  /**
   * Resolves creator and modifier ids into createdsubname and modifiedsubname, only when those
   * columns were requested (bits 256 and 512).
   */
  void insertSQLForSubjectNames(StringBuffer sql) {
    if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 256))
      sql.append(
          "select /*+ CURSOR_SHARING=SIMILAR index(bism_subjects) */ subject_name into createdsubname from bism_subjects where subject_id = cb_var(i); \n");

    if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i, 512))
      sql.append(
          "select /*+ index(bism_subjects) */ subject_name into modifiedsubname from bism_subjects where subject_id = lmb_var(i); \n");
  }

  /**
   * Caches the access result per folder: bism_core.check_access_super_tree is called only when
   * fid_var(i) differs from the last checked folder, so with rows ordered by folder_id consecutive
   * rows of a folder share one check. checkedfolderid starts as '0' in m_preSql so the first row
   * triggers a call.
   */
  void insertSQLToCheckSuperTreePriv(StringBuffer sql) {
    sql.append("if checkedfolderid <> fid_var(i) then \n");
    sql.append(
        "ret := bism_core.check_access_super_tree(fid_var(i),topfolderid,myid); \n");
    sql.append("checkedfolderid := fid_var(i); \n");
    sql.append("checkedfolderresult := ret; \n");
    sql.append("else \n");
    sql.append("ret := checkedfolderresult; \n");
    sql.append("end if; \n");
  }

  /**
   * Builds objfullname as the '/'-joined names from just below topfolderid down to the object,
   * e.g. A/B/C for object C in folder B in folder A; for topfolderid itself it stays ' '. When the
   * next name would pass 1333 characters, the size of objfullname, '...' is appended and a goto
   * leaves the loop. goto and label share the current count, which is then incremented, so each
   * copy of the fragment has its own label.
   */
  void insertSQLToGetObjectFullName(StringBuffer sql, String objectIdVar) {
    sql.append("isfirst := true; \n");
    sql.append(" if ").append(objectIdVar).append(" <> topfolderid then ");

    sql.append(
        "for j in (select /*+ CURSOR_SHARING=SIMILAR index(bism_objects) */ object_name from bism_objects start with object_id = " +
        objectIdVar +
        " connect by prior folder_id = object_id and object_id != topfolderid order by level desc) loop \n");

    sql.append("if length(j.object_name) + length(objfullname) <= " +
               1333 + " then \n");

    sql.append("if isfirst = true then \n");
    sql.append("objfullname := j.object_name ; \n");
    sql.append("isfirst := false; \n");
    sql.append("else \n");
    sql.append("objfullname := objfullname||'/'||j.object_name ; \n");
    sql.append("end if; \n");
    sql.append("else \n");
    sql.append("objfullname := objfullname||'...'; \n");
    sql.append("goto exit_loop").append(this.count).append("; \n");
    sql.append("end if; \n");
    sql.append("end loop; \n");
    sql.append("<<exit_loop").append(this.count++).append(">> \n null;\n");
    sql.append("end if;");
  }

  /**
   * Emits the INTO list for the bulk collect: each column's collection name from SchemaDefinition
   * (first form), or alias plus '_var' for extensible attributes, followed by fid_var. Empty slots
   * are skipped, the order follows m_columns and must match the select list; with no columns the
   * list is just ' into fid_var '.
   */
  final String addIntoClause(String sql, LocalInserts localInsert,
                             int nrInSqlStatement,
                             IndexPositions attrbs2ReturnPositions) {
    boolean firstSet = false;
    String columnVariableName = null;
    Column[] currCols = null;

    for (int j = 0; m_columns != null && j < m_columns.length; j++) {
      if (m_columns[j] != null) {
        int pos = m_columns[j].getColumnIdInSqlStmt();
        int columnId = m_columns[j].getColumnIdInTable();
        if (m_columns[j].getExtensibleAttributeType() == 0)
          columnVariableName =
              SchemaDefinition.m_subTreeSearchVariables[columnId][0];
        else
          columnVariableName =
              (m_columns[j].getColumnAlias() + "_var");

        if (!firstSet) {
          sql += " into " + columnVariableName;
          firstSet = true;
        } else {
          sql += ", " + columnVariableName;
        }
      }
    }
    if (!firstSet) {
      sql += " into fid_var ";
      firstSet = true;
    } else
      sql += ", fid_var";

    return sql;
  }

  /**
   * Builds a positional insert into bism_temp: seqid first, then, for each SchemaDefinition slot,
   * its element variable when the slot's bit is set, or null otherwise.
   */
  String createPlsqlBismObjTypePopulateStmt() {

    StringBuffer sql = new StringBuffer(" insert into bism_temp values ( seqid,");

    //always first column to be inserted is seqid
    int i = 0;
    boolean bitSet = false;
    for (i = 0; i < SchemaDefinition.m_subTreeSearchVariables.length; i++) {
      if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i,
                                    SchemaDefinition.m_bitSet[i]))
        sql.append(SchemaDefinition.
                   m_subTreeSearchVariables[i][1]);
      else
        sql.append("null");

      if (i != SchemaDefinition.m_subTreeSearchVariables.length - 1)
        sql.append(",");
    } // end of for loop
    sql.append("); ");
    return sql.toString();
  }

  // retrieves collections of data from plsql block
  // basically a set of collections is returned for each collection specified
  //e.g. if oid and tdc are requested the collection output comes out as
  // oidcollection,tdccolection,fidcollection
  ARRAY getSqlArray(int colIdInStmt) throws SQLException {
    return m_cs.getARRAY(colIdInStmt);
  }

  /**
   * Out parameters come after the two IN binds and the match values, which are doubled with
   * shortcuts: with three match values and no shortcuts this reads index 6.
   */
  ARRAY retrieveMatchingObjectsArray() throws SQLException {
    if (isIncludeShortcutTarget())
      return m_cs.getARRAY(2 + 2 * m_matchAttrbsPositions.count + 1);
    else
      return m_cs.getARRAY(2 + m_matchAttrbsPositions.count + 1);
  }

  // returns privileges array
  ARRAY retrievePrivilegesArray() throws SQLException {
    // Reads the index one past retrieveMatchingObjectsArray, e.g. 7 with three match values and no
    // shortcuts.
    if (isIncludeShortcutTarget())
      return m_cs.getARRAY(2 + 2 * m_matchAttrbsPositions.count + 2);
    else
      return m_cs.getARRAY(2 + m_matchAttrbsPositions.count + 2);
  }

  // returns extattributes array
  ARRAY retrieveExtAttrsArray() throws SQLException {
    if (isIncludeShortcutTarget())
      return m_cs.getARRAY(2 + 2 * m_matchAttrbsPositions.count + 2);
    else
      return m_cs.getARRAY(2 + m_matchAttrbsPositions.count + 2);
  }

  /**
   * Records the index even when no statement exists yet, so execute can read seqid from it; NUMBER
   * fits the numeric seqid the block assigns.
   */
  void registerOutParameter(int offset) throws SQLException {
    m_outParamPosition = offset;
    if (m_cs != null)
      m_cs.registerOutParameter(m_outParamPosition, OracleTypes.NUMBER);

  }

  /**
   * Builds a nested block that loads a shortcut's target into the row's element variables, the
   * target being a containee of shortcutobjid in bism_aggregates. Column ids 5 and 10 are left out
   * of both the select and the INTO list, so the two stay aligned. Predicates on object type are
   * tested against the shortcut itself through alias tt, other predicates against the target.
   */
  String getShortCutSearchSQL() {
    StringBuffer sql = new StringBuffer();

    sql.append(
        "begin select /*+ CURSOR_SHARING=SIMILAR */ ");
    boolean firstSet = false;

    Column[] m_columns = this.m_columns;

    for (int j = 0; m_columns != null && j < m_columns.length && m_columns[j] != null; j++) {
      //check if USER_VISIBLE or OBJECT_TYPE_ID are requested, if so leave them out
      // as they are already included in the query
      if (m_columns[j].getColumnIdInTable() != 5 &&
          m_columns[j].getColumnIdInTable() != 10) {
        if (!firstSet) {
          if (m_columns[j].getExtensibleAttributeType() == 0)
            sql.append(("t." + m_columns[j].getColumnName()));
          else
            sql.append( (m_columns[j].getColumnName()));
        } else {
          if (m_columns[j].getExtensibleAttributeType() == 0)
            sql.append(" ,").append( ("t." + m_columns[j].getColumnName()));
          else
            sql.append(" ,").append( (m_columns[j].getColumnName()));
        }
        firstSet = true;
      }
    }
    if (m_priv)
      sql.append(" , ").append(" bism_core.get_privilege" +
                               "(t.object_id, myid) ");
    firstSet = false;
    String columnVariableName = null;
    Column[] currCols = null;

    for (int j = 0; m_columns != null && j < this.m_columns.length && m_columns[j] != null; j++) {

      int pos =

          m_columns[j].getColumnIdInSqlStmt();
      int columnId = m_columns[j].getColumnIdInTable();
      //Leaving out attributes user_visible and object_type_id
      //as they are already included in the query by default
      if (columnId == 5 || columnId == 10) {
        continue;
      }
      if (m_columns[j].getExtensibleAttributeType() == 0) {
        columnVariableName =
            SchemaDefinition.m_subTreeSearchVariables[columnId][1];
      } else {
        columnVariableName =
            (m_columns[j].getColumnAlias() + "_var(i) ");
      }
      if (!firstSet) {
        sql.append(" into ").append(columnVariableName);
      } else {
        sql.append(", ").append(columnVariableName);
      }
      firstSet = true;
    }
    if (m_priv) {
      sql.append(",").append(" priv_var(i) ");
    }
    sql.append(" from bism_objects t,");
    // The second bism_objects alias tt is joined only when an object-type predicate (column 10)
    // exists, since only those predicates are rewritten to it.
    if (m_userSpecifiedPredicates) {
      boolean hasObjectTypePredicate = false;
      for (int i = 0; !hasObjectTypePredicate && m_predicates != null &&
           i < m_predicates.length && m_predicates[i] != null; i++) {
        if (m_predicates[i].m_colId == 10) {
          hasObjectTypePredicate = true;
        }
      }
      if (hasObjectTypePredicate == true) {
        sql.append("bism_objects tt,");
      }
    }

    sql.append("bism_aggregates a where ");
    sql.append(
        " a.container_id = shortcutobjid  and t.object_id = a.containee_id ");
    for (int i = 0; m_predicates != null && i < m_predicates.length && m_predicates[i] != null;
         i++) {
      if (m_predicates[i].m_colId == 10) {
        String pstring = m_predicates[i].getPredicateString();
        // Rewrites the first 't.' to 'tt.', e.g. 't.object_type_id' becomes 'tt.object_type_id'.
        pstring = replaceString(pstring, "t.", "tt.");
        sql.append(" and ").append("tt.object_id = shortcutobjid and ").append(pstring);
      } else {
        sql.append(" and ").append(m_predicates[i].getPredicateString());
      }
    }

    // A target that does not exist or fails the predicates raises no_data_found, caught here so
    // the row is skipped by jumping to outer_loop instead of ending the outer block.
    sql.append("; exception when no_data_found then goto outer_loop; end; ");

    return sql.toString();
  }

  /**
   * Builds the insert used in the loop, one value per bism_temp column in order: seqid, each
   * SchemaDefinition slot (its element variable when its bit is set, null otherwise), then the
   * quoted shortcut flag and the privilege or null. Slot 21, the extensible attributes, takes the
   * CLOB of v_xmlbuffer built by insertSQLForExtensibleAttributes. m_fetchSearchResults reads
   * these back shifted by one: slot 21 as column 22, the flag as 24 and the privilege as 25.
   */
  String createPlsqlBismObjTypePopulateStmt(String value) {

    StringBuffer sql = new StringBuffer(" insert into bism_temp values ( seqid,");

    //always first column to be inserted is seqid
    int i = 0;
    boolean bitSet = false;
    for (i = 0; i < SchemaDefinition.m_subTreeSearchVariables.length; i++) {
      if (m_jdbcCommonUtil.isBitSet(m_attrbs2ReturnBitPattern.i,
                                    SchemaDefinition.m_bitSet[i])) {
        if (i == 21) {
          sql.append("v_xmlbuffer.getClobVal()");
        } else
          sql.append(SchemaDefinition.
                     m_subTreeSearchVariables[i][1]);
      } else
        sql.append("null");

      if (i != SchemaDefinition.m_subTreeSearchVariables.length - 1)
        sql.append(",");
    } // end of for loop
    sql.append(",").append("'").append(value).append("'");
    if (m_priv)
      sql.append(",").append("priv_var(i)");
    else
      sql.append(",").append("null");
    sql.append("); ");
    return sql.toString();
  }

  /**
   * Replaces only the first occurrence of oldString and resumes two characters after it, which
   * fits the two-character 't.' passed by getShortCutSearchSQL; without a match the value is
   * returned unchanged.
   */
  String replaceString(String value, String oldString, String newString) {
    String returnValue = "";
    int loc = 0;
    if ( (loc = value.indexOf(oldString)) != -1) {
      String returnVal = value.substring(0, loc);
      returnVal = returnVal + newString;
      returnVal = returnVal + value.substring(loc + 2, value.length());
      return returnVal;
    } else {
      return value;
    }
  }

  /**
   * Reads each CLOB element of the array whole and collects the attributes the helper parses from
   * it, in array order; a null array gives an empty Vector.
   */
  Vector retrieveExtensibleAttributes(ARRAY array) throws SQLException {
    Vector attrbList = new Vector();
    if (array != null) {
      Object[] s = (Object[])array.getArray();

      Connection conn = m_jdbcSessionVariables.getConnection();

      for (int j = 0; s != null && j < s.length; j++) {
        String str = null;
        CLOB clob = (CLOB)s[j];
        str = clob.getSubString(1, (int)clob.length());
        if (str != null) {
          BasicAttribute[] attrbs = null;
          attrbs = m_extAttrbsHelper.retrieveExtensibleAttributes(str);

          if (attrbs != null) {
            for (int i = 0; i < attrbs.length; i++) {
              attrbList.addElement(attrbs[i]);
            }
          }
        }
      }
    }
    return attrbList;
  }

  /**
   * Parses one extensible-attribute string into attributes; null input gives an empty Vector.
   */
  Vector retrieveExtensibleAttributes(String extattr) throws SQLException {
    Vector attrbList = new Vector();
    if (extattr != null) {
      Connection conn = m_jdbcSessionVariables.getConnection();
      BasicAttribute[] attrbs = null;
      attrbs =
          m_extAttrbsHelper.retrieveExtensibleAttributes(extattr);

      for (int j = 0; attrbs != null && j < attrbs.length; j++) {
        attrbList.addElement(attrbs[j]);
      }
    }
    return attrbList;
  }

  /**
   * Declarations placed before 'begin' in every generated block: a nested-table type and an empty
   * collection per BISM_OBJECTS column for the bulk collect, the ext_attrs_t type for extensible
   * columns, and scalar work variables for access caching, the path name, subject names, the seqid
   * and the current shortcut. objfullname holds 1333 characters, the same cap
   * insertSQLToGetObjectFullName enforces.
   */
  static String m_preSql = "declare \n" +
      "type uv_var_t is table of BISM_OBJECTS.USER_VISIBLE%type; \n"+
      "type otypeid_var_t  is table of BISM_OBJECTS.OBJECT_TYPE_ID%type; \n"+
      "type ver_var_t is table of  BISM_OBJECTS.VERSION%type; \n"+
      "type tdc_var_t is table of  BISM_OBJECTS.TIME_DATE_CREATED%type; \n"+
      "type tdm_var_t  is table of BISM_OBJECTS.TIME_DATE_MODIFIED%type; \n"+
      "type oid_var_t  is table of BISM_OBJECTS.OBJECT_ID%type; \n"+
      "type fid_var_t  is table of BISM_OBJECTS.FOLDER_ID%type; \n"+
      "type cb_var_t  is table of BISM_OBJECTS.CREATED_BY%type; \n"+
      "type lmb_var_t  is table of BISM_OBJECTS.LAST_MODIFIED_BY%type; \n"+
      "type oname_var_t  is table of BISM_OBJECTS.OBJECT_NAME%type; \n"+
      "type t_var_t  is table of BISM_OBJECTS.TITLE%type; \n"+
      "type a_var_t  is table of BISM_OBJECTS.APPLICATION%type; \n"+
      "type db_var_t is table of BISM_OBJECTS.DATABASE%type; \n"+
      "type desc_var_t  is table of BISM_OBJECTS.DESCRIPTION%type; \n"+
      "type k_var_t  is table of BISM_OBJECTS.KEYWORDS%type; \n"+
      "type appstype_var_t  is table of BISM_OBJECTS.APPLICATION_SUBTYPE1%type; \n"+
      "type ct1_var_t  is table of BISM_OBJECTS.COMP_SUBTYPE1%type; \n"+
      "type ct2_var_t  is table of BISM_OBJECTS.COMP_SUBTYPE2%type; \n"+
      "type ct3_var_t  is table of BISM_OBJECTS.COMP_SUBTYPE3%type; \n"+
      "type ext_attrs_t is table of sys.xmltype; "+
      "type tdll_var_t  is table of BISM_OBJECTS.TIME_DATE_LAST_ACCESSED%type; \n"+

      "uv_var uv_var_t := uv_var_t(); \n"+
      "otypeid_var otypeid_var_t := otypeid_var_t(); \n"+
      "ver_var ver_var_t := ver_var_t(); \n"+
      "tdc_var tdc_var_t := tdc_var_t(); \n"+
      "tdm_var tdm_var_t := tdm_var_t(); \n"+
      "oid_var oid_var_t := oid_var_t(); \n"+
      "fid_var fid_var_t := fid_var_t(); \n"+
      "cb_var cb_var_t := cb_var_t(); \n"+
      "lmb_var  lmb_var_t := lmb_var_t(); \n"+
      "oname_var oname_var_t := oname_var_t(); \n"+
      "t_var  t_var_t := t_var_t(); \n"+
      "a_var a_var_t := a_var_t(); \n"+
      "db_var db_var_t := db_var_t(); \n"+
      "desc_var  desc_var_t := desc_var_t(); \n"+
      "k_var k_var_t := k_var_t(); \n"+
      "appstype_var appstype_var_t := appstype_var_t(); \n"+
      "ct1_var ct1_var_t := ct1_var_t(); \n"+
      "ct2_var ct2_var_t :=ct2_var_t(); \n"+
      "ct3_var ct3_var_t := ct3_var_t(); \n"+
      "tdll_var tdll_var_t := tdll_var_t(); \n"+
      "ret varchar2(1) := 'n'; \n"+
      "checkedfolderid raw(16) := '0'; \n"+
      "checkedfolderresult varchar2(1):='n'; \n"+
      "topfolderid BISM_OBJECTS.OBJECT_ID%type; \n"+
      "myid raw(16); \n"+
      "is_sub_tree_search varchar2(1); \n"+

      "seqid number := 0; \n"+

      "isfirst boolean ; \n"+

      "objfullname varchar2(1333); \n"+

      "createdsubname bism_subjects.subject_name%type; \n"+

      "modifiedsubname bism_subjects.subject_name%type; \n"+

      "shortcutobjid BISM_OBJECTS.OBJECT_ID%type; \n";

}
