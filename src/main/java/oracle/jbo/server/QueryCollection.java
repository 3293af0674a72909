package oracle.jbo.server;

import com.sun.java.util.collections.AbstractList;
import com.sun.java.util.collections.ArrayList;

import java.io.PrintWriter;
import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jbo.AttributeList;
import oracle.jbo.DeadEntityAccessException;
import oracle.jbo.InvalidOperException;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowNotFoundException;
import oracle.jbo.SQLStmtException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.domain.NullValue;
import oracle.jbo.pcoll.PCollListener;
import oracle.jbo.pcoll.PCollManager;
import oracle.jbo.pcoll.PCollPersistable;
import oracle.jbo.pcoll.PCollection;

/**
 *  The QueryCollection class. The data object that encapsulates the ResultSet.
 *  It can be shared by multiple ViewRowSets.
 */
public class QueryCollection extends AbstractList implements PCollListener {
  
  ArrayList mUnpostedRows = null;
  
  // ArrayList of ViewRowImpl rows in collection
  private ArrayList mRowImpls = null;   
  
  // ArrayList of new ViewRowImpl rows that have not been added to the collection
  private ArrayList mNewRowImpls = null; 
  
  private PCollection mPCollRows = null;    // PCollection of ViewRowImpl rows in collection
  private PCollection mPCollNewRows = null; // PCollection of new ViewRowImpl rows
                                      // that have not been added to the collection
  private boolean             mFetchComplete = false;

  // the prepared statement used to make result-set
  PreparedStatement           mStatement = null;
  boolean                     mBoundNullParams = false;

  private ResultSet           mResultSet;
  
  private boolean             mExecuted = false;
  
  // number and list of attributes in rowset
  private MapInfo[]           mMap;
  private int                 mColumnCount = -1;
  
  private long                mEstimatedRowCount = -1;
  private long                mEarlyRowCount = 0;
  private long                mChangedRowCount = 0;
  
  private ViewRowCache        mViewRowCache;
  private ViewObjectImpl            mVO;
  private RowFilter           mRowFilter;

  private int                 mRowsFetched = 0;
  private byte                mAccessMode = 0;
  private String              mName = null;
  private boolean             mIsDirty = false;
  private byte                mViewLinkMode = -1;
  private int                 mQueryTS = -1;
  private Object              mUserData = null;
  private static int          mQueryTSCounter = 0;
  ArrayList                 mNewRowTracker;
  private boolean             mMaxRowExceeded = false;
  private boolean             mResetCollection = false;

  int              mPageSize;
  int              mPageStart;
  boolean                     mPageRowCountDirty = false;
  private ResultSetStateHolder mResultSetStateHolder = null;
  private boolean mSkipDuplicateRows = false;
  private Object[] mParams = null;
  private int mNoUserParams = -1;


  QueryCollection(ViewRowSetImpl vors) {
    initQC(vors.getViewObjectImpl(), vors, vors.getName());
  }


  QueryCollection(ViewObjectImpl vo) {
    initQC(vo, vo.getDefaultRowSet(), vo.getName());
  }

  final Object getSyncLock() {
    return ((ApplicationModuleImpl)mVO.getApplicationModule()).getSyncLock();
  }

  // access modes 2 and 3 are the range paging modes
  final boolean isRangePaging() {
    return (mAccessMode == 2 || mAccessMode == 3);
  }

  // access mode 1 is forward only
  final boolean isForwardOnly() {
    return (mAccessMode == 1);
  }
  void setAccessMode(byte mode) {
    mAccessMode = mode;
  }
  
  void setRangeSize(int size) {
    mPageSize = size;
  }

  private void initQC(ViewObjectImpl vo, ViewRowSetImpl vors, String name) {
    mVO = vo;
    mName = name;
    mAccessMode = vors.getAccessMode();
    mPageSize = vors.getRangeSize();
    mViewLinkMode = vors.isAssociationConsistent() ? (byte) 1 : (byte) 0;
    mPageStart = 0;
    
    if (!ViewObjectImpl.mUsePersColl) {
      mRowImpls = new ArrayList();          // ArrayList of ViewRowImpl rows in collection
    }
    else {
      // Create collection manager with passed limit:
      int maxObjs = mVO.getViewDef().getMaxRowsPerNode();
      int maxNodes = mVO.getViewDef().getMaxActiveNodes();
      mPCollRows = getPCollManager().createCollection(mName, maxObjs, maxNodes);
      mPCollRows.setCommitThreshhold(50);
      mPCollRows.enableIdAccess();
      mPCollRows.setListener(this);  // activated rows are put back into the view row cache
    }
  }
  
  Object getUserData() {
    return mUserData;
  }

  void setUserData(Object obj) {
    mUserData = obj;
  }
  
  byte getViewLinkMode() {
    return mViewLinkMode;
  }

  void setViewLinkMode(byte mode) {
    mViewLinkMode = mode;
  }

  boolean isAssociationConsistent() {
    return (mViewLinkMode == (byte) 1);
  }

  void setAssociationConsistent(boolean val) {
    mViewLinkMode = val ? (byte) 1 : (byte) 0;
  }

  // PCollListener methods - we need to maintain the View Row Cache:
  public void beforePassivateElement(PCollection coll, PCollPersistable pcp) {
  }
  // Rows activated into the collection's own rows are added back to the cache:
  public void afterActivateElement(PCollection coll, PCollPersistable pcp) {
    // Only rows activated into the main collection return to the cache; rows in the new-row
    // collection do not.
    if (coll == mPCollRows && pcp instanceof ViewRowStorage) {
      // Add (with strong refs) to cache:
      mViewRowCache.addWithCheck((ViewRowStorage) pcp, true);
    }
  }

  // Reinstate view entry in appropriate ViewRowCache list:
  //  eo - the entity (or other object) whose stored view rows are looked up; if vec is null
  //      a new cache entry is created for it
  //  key - key used to find the stored rows
  void restoreViewRowCache(Object eo, Key key, ArrayList vec, boolean keep) {
    // We only do this for the pers-coll architecture:
    if (ViewObjectImpl.mUsePersColl) {
      // Objects that are not entities are looked up with entity def id 0.
      int eodefid = (eo instanceof EntityImpl) ? ((EntityImpl) eo).getEntityDef().getEntityDefId() : 0;
      int numRows = 0;
      // Find stored rows of this object in QC coll:
      long[] idsWithKey = null;
      if (mPCollRows != null) {
        idsWithKey = mPCollRows.idsWithKey(eodefid, key);
        numRows = idsWithKey.length;
      }
      if (numRows > 0) {
        if (vec == null) {
          vec = new ArrayList();
          mViewRowCache.putRowsIntoRowCache(eo, vec);
        }
        if (numRows > 0) {
          for (int i = 0; i < numRows; i++)
            // keep decides whether strong references are held
            mViewRowCache.addToRowIds(vec, idsWithKey[i], keep);
        }
      }
    }
  }

  public long getNextObjId() {
    return getPCollManager().getNextObjId();
  }

  PCollManager getPCollManager() {
    return mVO.getDBTransactionImpl().getPCollManager();
  }

  int[] getCollMgmtInfo() {
    // In ArrayList mode the second value is -1 because no node limit applies.
    if (ViewObjectImpl.mUsePersColl) return new int[] {mPCollRows.getNumActiveLeafNodes(), mPCollRows.getMaxActiveLeafNodes()};
    else return new int[] {mRowImpls.size(), -1};
  }

  void closeCollection() {
    if (mVO != null) {
      mVO.releaseUserDataForCollection(this, mUserData);
    }
    // User data is released while mVO is still set; mVO is also needed to free the statement
    // further down, before it is cleared.
    emptyCollection();
    if (!ViewObjectImpl.mUsePersColl) {
      mRowImpls = null;
      mNewRowImpls = null;
    }
    else {
      if (mPCollRows != null) {
        mPCollRows.close();
        mPCollRows = null;
      }

      if (mPCollNewRows != null) {
        mPCollNewRows.close();
        mPCollNewRows = null;
      }
    }
    mNewRowTracker = null;
    // reset column count
    mColumnCount = -1;
    mRowsFetched = 0;
    mFetchComplete = false;
    if (mResultSet != null) {
      try {
        mResultSet.close();
      }
      catch (SQLException sqle) {}
    }
    mResultSet = null;
    mResultSetStateHolder = null;
    mSkipDuplicateRows = false;
    mExecuted = false;
    mMap = null;
    mViewRowCache = null;
    mEstimatedRowCount = -1;
    mEarlyRowCount = 0;
    mChangedRowCount = 0;
    // reset the dirty flags
    mIsDirty = false;
    mPageRowCountDirty = false;
    mMaxRowExceeded = false;
    if (mVO != null)
      mVO.freeStatement(mStatement, mBoundNullParams, false);
    mVO = null;
    mRowFilter = null;
    mStatement = null;

    mUnpostedRows = null;
    
  }

  final ViewObjectImpl getViewObjectImpl() {
    return mVO;
  }

  final SQLBuilder getSQLBuilder() {
    return (mVO != null ? mVO.getSQLBuilder() : null);
  }

  static int getNewQueryTS() {
    return mQueryTSCounter++;
  }

  int getQueryTS() {
    return mQueryTS;
  }

  /**
   * sets the ResultSet, used for custom scrollable RS
   */
  void setResultSet(ResultSet rs) {
    mResultSet = rs;
    mResultSetStateHolder = null;
    mSkipDuplicateRows = false;
  }
  
  /**
   * gets the ResultSet, used for query or in closeResultSet
   */
  private ResultSet getResultSet() {
    // A disconnected collection rebuilds and repositions its result set on first access.
    if (mResultSet == null && mResultSetStateHolder != null) 
      // this causes the resultset to be reconnected and repositioned
      buildResultSet(mVO, BUILD_RESULT_SET_RESTORE_STATE);
    return mResultSet;
  }


  /**
   * Called several times for a viewrowset, after the first call
   * only new rows are added.
   * if exhausted, then does nothing, else it
   *   1. cleans out any previously existing query stuff
   *   2. sets the bindings
   *   3. and executes the new query to form the result set
   * @param params the user parameters
   * @param noUserParams number of user parameters
   */
  void executeQuery(Object[] params, int noUserParams) {
       mParams = params;
       mNoUserParams = noUserParams;
       if (mResetCollection) resetCollection(true);
       // Unposted rows are gathered on every call, even for an executed collection, since the list
       // is cleared only by closeCollection.
       if (mUnpostedRows == null && isAssociationConsistent()) {
          if (!mExecuted) {
            // The unposted rows were not assembled by executing the query - disown them
            mNewRowTracker = null;
          }
          findUnpostedRows (false);
       }
       // Running again requires closeCollection or a page change in get, both of which clear
       // mExecuted.
       if (mExecuted) {
         return;
       }

      // create and define the query
      ViewObjectImpl vo = mVO;
      if (vo == null) {
        throw new InvalidOperException(oracle.jbo.CSMessageBundle.class, "25015", new Object[] {getName()});
      }

      try {
        if (mResultSet != null)
          mResultSet.close();
      }
      catch (Exception cache_ex) {}
      buildResultSet(vo, 0);
  }
  
  private static final int BUILD_RESULT_SET_RESTORE_STATE = 1;

  private void buildResultSet(ViewObjectImpl vo, int opcode) {
    ResultSetStateHolder resultSetStateHolder = mResultSetStateHolder;
    mResultSetStateHolder = null;
    int maxFetch = vo.getMaxFetchSize();
    // Without a query, or with a max fetch size of 0, the collection counts as executed without a
    // statement; 0 also means there are no rows to fetch.
    if (!vo.hasQuery() || maxFetch == 0) {
       mExecuted = true;
       if (maxFetch == 0)
         mFetchComplete = true;
       return;
    }

    int doDefines = 0;
    try {
      if (mStatement == null) {
         boolean[] repDefines = new boolean[1];
         mStatement = vo.getPreparedStatement(mNoUserParams, repDefines);
         // The single-element array receives whether defines must be (re)applied to the new
         // statement.
         doDefines = repDefines[0] ? 1 : 0;
      }
      else {
         mStatement.clearParameters();
         getSQLBuilder().doStatementSetRowPrefetch(mStatement, vo.getFetchSize());
         // A reused statement needs its defines applied again only if null parameters were bound
         // the last time.
         doDefines = mBoundNullParams ? 1 : 0;
      }
      // Set the limit for the row set
      if (maxFetch > 0) {
        mStatement.setMaxRows(maxFetch);
      }
      else {
        // The statement may be reused, so a limit from an earlier execution must be cleared.
        mStatement.setMaxRows(0);      // Reset the limit for multiple executions
      }
      // set the user entered bind values here
      mBoundNullParams = ViewRowSetImpl.bindParameters(this, mParams, mStatement);

      if (doDefines > 0) {
        ViewAttributeDefImpl[] vaDefs = vo.getViewAttributeDefImpls();
        if (vaDefs != null)
          getSQLBuilder().doPreparedStatementDefines(mStatement, vaDefs);
      }
    }
    catch (SQLException sqle) {
      // The statement is freed and dropped on a bind failure, so the next execution prepares a
      // fresh one.
      mVO.freeStatement(mStatement, true, true);
      mStatement = null;
      if (Diagnostic.isOn()) {
         Diagnostic.println("QueryCollection.executeQuery failed...");
         Diagnostic.printStackTrace(sqle);
      }
      throw new SQLStmtException(oracle.jbo.CSMessageBundle.class, "27122",
                                            vo.buildQuery(mNoUserParams, false), sqle);
    }

    // A restore only reconnects and repositions the cursor. It keeps mExecuted, the query
    // timestamp and the new-row tracker.
    boolean reconnect = ((opcode & BUILD_RESULT_SET_RESTORE_STATE) > 0);
    try{
      if (!reconnect)
        mNewRowTracker = null;
      mVO.setResultSetForCollection(this, mStatement.executeQuery());
      if (reconnect) {
        restoreResultSetState(resultSetStateHolder);
      }
      else {
        mExecuted = true;
        mMaxRowExceeded = false;
        mQueryTS = getNewQueryTS();
        if (mColumnCount < 0) {
          createColumnList();
        }

        // Fetch-ahead relies on the first row already being read from the result set.
        if (mVO.getViewDef().isFetchAhead()) {
          // make sure the first row is in the resultset
          hasNext();
        }
        // use the fetch mode (1 = fetch all) to decide whether to prefetch all rows
        if (vo.getFetchMode() == 1 && mAccessMode == 0) {
          // Fetch mode 1 loads every row up front, but only in the default access mode.
          fetch(-1);
        }
        else if (isRangePaging()) {
          // Fetching index mPageSize + 1 loads rows until the count exceeds it, so 12 rows for a
          // page size of 10. When that many rows exist, the collection is marked not complete so
          // later pages can still be fetched.
          if (fetch(mPageSize + 1))
            mFetchComplete = false;
          if (mStatement != null) {
            mStatement.clearParameters();
          }
        }
        else {
          if (mStatement != null) {
            mStatement.clearParameters();
          }
        }
      }
    }
    catch (SQLException sqle) {
      try {
        if (mResultSet != null) {
          mResultSet.close();
          mResultSet = null;
        }
        if (mStatement != null) {
          mVO.freeStatement(mStatement, true, true);
          mStatement = null;
        }
      }
      catch (SQLException tmp_sqle) {}

      if (Diagnostic.isOn()) {
        Diagnostic.println("QueryCollection.executeQuery failed...");
        Diagnostic.printStackTrace(sqle);
      }
      throw new SQLStmtException(oracle.jbo.CSMessageBundle.class, "27122",
                                            vo.buildQuery(mNoUserParams, false), sqle);
    }
  }

  /**
   * Rebuilds the collection after disconnect. Rows already held are skipped, and scanning stops at
   * the collection's last row (endRound). This path never marks the collection as re-executed and
   * never clears the new-row tracker.
   */
  private void restoreResultSetState(ResultSetStateHolder state) throws SQLException
  {
    // skip duplicate rows that are added to the vm cache
    mSkipDuplicateRows = true;
    ViewObjectImpl vo = mVO;
    Object endRound = null;
    // use the end of the collection if non-empty, not the last row of the database
    if (ViewObjectImpl.mUsePersColl)
    {
      if ((mPCollRows != null) && (mPCollRows.size() > 0))
        endRound = mPCollRows.elementAt(mPCollRows.size()-1);
    }
    else
    {
      if ((mRowImpls != null) && (mRowImpls.size() > 0))
        endRound = mRowImpls.get(mRowImpls.size()-1);
    }
    ViewRowImpl resultSetRow = null;
    
    // a forward only result set cannot be repositioned to the current row
    if (mResultSet.getType() != ResultSet.TYPE_FORWARD_ONLY)
    {
      // get the first row
      if (state.mRow > 1)
        mResultSet.absolute(state.mRow - 1);
      // On a scrollable result set the row before the saved position is tried first. If it is
      // already in the collection, nothing more is read; otherwise the scan restarts from the
      // beginning.
      resultSetRow = vo.createInstanceFromResultSet(this, mResultSet);
      if (resultSetRow == null)
        return; 
      
      ArrayList sameKeyRows = findByKey(resultSetRow.getKey(), 1);
      if (sameKeyRows.size() > 0)
      {
        if (isForwardOnly())
          return;
        if (ViewObjectImpl.mUsePersColl)
        {
          if (((ViewRowImpl) sameKeyRows.get(0)).getRowStorage().equals(endRound))
            return; // we are done, we reached the end of the collection
        }
        else
        {
          if (((ViewRowImpl) sameKeyRows.get(0)).equals(endRound))
            return; // we are done, we reached the end of the collection
        }
        return; // the current row is already part of the collection
      }
      else
      {
        // restart at the beginning
        mResultSet.beforeFirst();
      }
    }    
    ArrayList rows = new ArrayList(state.mRow);
    // Holds the number of new rows collected before the latest row already in the collection.
    // Example: new A, existing B, new C gives 1, so only C is appended.
    int firstExistingRow = -1;
    // collect new rows and check for the end row reached indicator
    while (hasNext())
    {
      ViewRowImpl row = vo.createInstanceFromResultSet(this, mResultSet);
      if (row == null)
        break;
      // check if we have reached the last row of the collection
      ArrayList sameKeyRows = findByKey(row.getKey(), 1);

      if (sameKeyRows.size() > 0)
      {
        if (ViewObjectImpl.mUsePersColl)
        {
          if (((ViewRowImpl) sameKeyRows.get(0)).getRowStorage().equals(endRound))
          {
            hasNext(); // properly close the current resultset
            return; // we are done, we reached the end of the collection
          }
          if (mPCollRows.indexOf(((ViewRowImpl) sameKeyRows.get(0)).getRowStorage()) >= 0)
          firstExistingRow = rows.size(); // we have overlapping rows in the result set
        }
        else
        {
          if (((ViewRowImpl) sameKeyRows.get(0)).equals(endRound))
          {
            hasNext(); // properly close the current resultset
            return; // we are done, we reached the end of the collection
          }
          if (mRowImpls.indexOf((ViewRowImpl) sameKeyRows.get(0)) >= 0)
          firstExistingRow = rows.size(); // we have overlapping rows in the result set
        }
      }
      else
        rows.add(row);
    }
    if (rows.size() == 0)
      return; // all rows in the result set are currently already part of the collection
    // Zero or -1 means no existing row came after a new one, so every collected row that qualifies
    // is appended.
    if (firstExistingRow <= 0)
    {
      // append loaded rows
      resultSetRow = null;
      for (int i = 0; i < rows.size(); i++)
      { 
        resultSetRow = (ViewRowImpl) rows.get(i);
        if (rowQualifies(resultSetRow))
          addRowToCollv1(resultSetRow);
      }
    }
    else
    {
      // only append the end of the list
      int totalRows = rows.size() - firstExistingRow;
      resultSetRow = null;
      for (int i = 0; i < totalRows; i++)
      {
        resultSetRow = (ViewRowImpl) rows.get(i + firstExistingRow);
        if (rowQualifies(resultSetRow))
          addRowToCollv1(resultSetRow);
      }
    }   
  }

  private void addRowToCollv1(ViewRowImpl row)
  {
    if (isForwardOnly())
    {
      if (!ViewObjectImpl.mUsePersColl)
      {
        // forward only rowsets only maintain one row in the colllection
        if (mRowImpls.size() == 0)
          mRowImpls.add(row);
        else
          mRowImpls.set(0, row);
      }
      else
      {
        if (mPCollRows.size() == 0)
          mPCollRows.addElement(row.getRowStorage());
        else
          mPCollRows.setElementAt(row.getRowStorage(), 0);
      }
      mRowsFetched++;
    }
    else
    {
      if (!ViewObjectImpl.mUsePersColl)
        mRowImpls.add(row);
      else
        mPCollRows.addElement(row.getRowStorage()); 
    }
    mViewRowCache.add(row);
  }

  /**
   @return the number of attributes in this collection
   */
  int getAttributeCount() {
    if (mColumnCount < 0) return 0;
    return mColumnCount;
  }

  int getCalculatedAttributeCount() {
    return mVO.getCalculatedAttributeCount();
  }

  /**
   @return the attribute map of this collection, created on first use
   */
  private MapInfo[] getMapInfo() {
    if (mColumnCount < 0)
       createColumnList();
    return mMap;
  }
  /**
   *  Construct row-set from view object interface
   *  @return an instance of ViewRowSet
   */
  ViewRowSetImpl createViewRowSet() {
    ViewRowSetImpl vors = mVO.createViewRowSet(null, false);
    vors.setRangeSize(-1);
    RowFilter rf = getRowFilter();
    if (rf != null) {
      vors.setParamValues(rf.getParamValues());
    }
    vors.setQueryCollection(this);

    return vors;
  }

  AttributeList getRowInitValues() {
    ArrayList viewAttrsFDef = mVO.getViewLinkDestinationAttributes();
    RowFilter rFilter = getRowFilter();
    if (rFilter == null)
      return null;
    Object[] initVals = rFilter.getRowInitValues();
    AttributeListImpl newAttrList;
    if (initVals != null && viewAttrsFDef != null) {
      newAttrList = new AttributeListImpl(initVals.length);
      for (int i = 0; i < initVals.length ; i++) {
          // Init values map by position onto the view link destination attributes; without either
          // list the result is empty, and without a filter it is null.
          String destAttrName = ((AttributeDefImpl)viewAttrsFDef.get(i)).getName();
          newAttrList.setAttribute(destAttrName,initVals[i]);
      }

    }
    else {
      newAttrList = new AttributeListImpl(0);
    }
    return (AttributeList)newAttrList;
  }

  /**
   * This is used to track new rows that are created via createRow and createRowWithEntities
   * that have not yet been added to the collection.
   * @param newRow
   */
  void addNewRow(ViewRowImpl newRow) {
    if (ViewObjectImpl.mUsePersColl) {
      if (mPCollNewRows == null) {
        mPCollNewRows = getPCollManager().createCollection(mName, mVO.getViewDef().getMaxRowsPerNode(), mVO.getViewDef().getMaxActiveNodes());
        mPCollNewRows.setCommitThreshhold(50);
        mPCollNewRows.enableIdAccess();
        mPCollNewRows.setListener(this);
      }
      mPCollNewRows.addElement(newRow.getRowStorage());
    }
    else {
      if (mNewRowImpls == null)
        mNewRowImpls = new ArrayList(2);
      mNewRowImpls.add(newRow);
    }
  }
  RowImpl createRowWithEntities(int[] idxs, EntityImpl[] entities, ViewRowSetImpl vors, AttributeList initVals) {
    ViewRowImpl row;
    if (entities == null || entities.length == 0)
       row = mVO.createInstance(vors, initVals);
    else {
      row = mVO.createInstanceWithEntities(idxs, entities, vors, initVals);
      if (entities != null && mVO.getDBTransactionImpl().isDirty() && mVO.getViewDef().isManageRowsByKey()) {
        updateReferencedEntities(row, true);
      }
    }
    // Make sure the row is associated with this QC
    if (row.getQueryCollection() != this) {
      // A row built for another collection is copied into this collection's row set before being
      // tracked as new.
      ViewRowSetImpl thisvrs = getRowSetImpl();
      ViewRowImpl rRow = thisvrs.makeRowCopy(row);
      row = rRow;
    }
    addNewRow(row);

    return row;
  }

  /**
   *  Converts a string to a handle as used by the container object
   *  to index the rows in the current collection.  Also used to instantiate
   *  an index in the RowIterator.
   *  @param key the string representation of the handle
   *  @return the handle to the Row
   */
  Object convertStringToHandle(String key) {
    try {
      // A key that is not a decimal integer yields no handle.
      return new java.lang.Integer(key);
    } catch(NumberFormatException nfe) {
      return null;
    }
  }

  /**
   * Return the number of rows currently fetched into the collection.
   */
  public int size() {
    return getFetchedRowCount();
  }


  /**
   *  Get an row from the collection by index.
   *  @param index the index into the collection
   *  @return the Row
   */
  public Object get(int index) {
      if (index < 0)
        return null;
      boolean doFetch = true;
      int useIndx = index;
      ArrayList saveTracker = null;
      // Index 0 with the page at 0 skips the paging logic. Otherwise rangeIndx is relative to the
      // page: with page start 20 and size 10, index 25 gives rangeIndx 5 (in range). Index 35
      // gives 15, which is out of range and re-runs the query with the page starting at 35.
      // rangeIndx equal to cSize still counts as in range.
      if (isRangePaging() && !(index ==0 && mPageStart == 0)) {
        int rangeIndx = index - mPageStart;
        int cSize = ViewObjectImpl.mUsePersColl ? (int) mPCollRows.size() : mRowImpls.size();

        if (cSize < mPageSize) {
          cSize = mPageSize;
        }
        boolean inRangeIndx = (rangeIndx >=0 && rangeIndx <= cSize);
        if (inRangeIndx) {
          if (mFetchComplete && index >= getFetchedRowCount())
            return null;
        }

        if (inRangeIndx) {
          doFetch = (cSize >= (ViewObjectImpl.mUsePersColl ? (int) mPCollRows.size() : mRowImpls.size()));
          useIndx = rangeIndx;
        }
        else {
          // Leaving the page while its row count is dirty needs the changes posted first. Access
          // mode 3 posts them; mode 2 throws 25053 instead.
          if (mPageRowCountDirty) {
             if (mAccessMode == 3)
                mVO.getDBTransactionImpl().postChanges(); // post entity changes to database including insert, update, delete
             else
                throw new InvalidOperException(oracle.jbo.CSMessageBundle.class, "25053", null);
          }
          mPageStart = index;
          // We need to re-run the query:
          ViewRowSetImpl vors;
          // Re-running the query clears mNewRowTracker in resetCollection and buildResultSet, so
          // the tracker is saved here and put back after the fetch.
          saveTracker = mNewRowTracker;
          vors = mVO.findRowSetForQueryCollection(this, true); // get ViewRowSetImpl with params set
          mFetchComplete = false;
          mExecuted = false;
          resetCollection(false); // empty the collection without resetting the page start
          mVO.executeQueryForCollection(this, vors.getParametersAsStorageTypes(), vors.mUserParams.size());
          useIndx = 0;
        }
      }
      // fetch takes the absolute index; only the later lookup in the local list uses useIndx.
      if (doFetch && !fetch(index))
        return null;

      index = useIndx;

      // restore the tracker saved before the query was re-run
      if (saveTracker != null)
        mNewRowTracker = saveTracker;

      if (!ViewObjectImpl.mUsePersColl) {
        if (isForwardOnly())
          index = 0;
        return (mRowImpls.get(index));
      }
      else {
        if (isForwardOnly())
          index = 0;
        return (((ViewRowStorage) mPCollRows.elementAt(index)).getRowImpl());
      }
  }

  public ViewRowStorage getRowStorageFromId(long rsId) {
    ViewRowStorage vrs = (ViewRowStorage) mPCollRows.elementWithId(rsId);
    if (vrs == null && mPCollNewRows != null)
      vrs = (ViewRowStorage) mPCollNewRows.elementWithId(rsId);
    return vrs;
  }

  /**
   * Replaces the row at the given index by removing the old row and inserting the new one.
   */
  public Object set(int index, Object element)
  {
    // Replacing a row uses remove, which removes the old row everywhere rather than just from this
    // collection.
    Object old = remove(index);
    add(index, element);
    return old;
  }
  
  public void add(int index, Object element) {
    this.add(index, element, true, true);
  }

  /**
   *  Inserts a new row into the collection
   *  @param index the index into which to insert the row
   *  @param element the Row
   */
  void add(int index, Object element, boolean sendEvent, boolean updateRowCount) {
    ViewRowImpl row = (ViewRowImpl) element;
    row.initQueryCollection(this);
    // always make sure QC points to this RowSet once a row is inserted into the collection
    row.setQueryCollection(this);

    byte rowState = row.getPostState();
    boolean insertAtEnd = false;
    if (index < 0) {
      //if index < 0 then it inserts the new row at the end of the collection
      insertAtEnd = true;
    }
    else {
      // An index past the fetched rows first tries to fetch up to it. If that fails, only index ==
      // size() is accepted, which is an append.
      if (index > getFetchedRowCount()) {
        if (!fetch(index)) {
          // the index is valid only if it is at the end of the collection
          if (index != size())
            throw new ArrayIndexOutOfBoundsException();	
        }
      }
    }
    if (row.getPostState() == 0) {
      row.entityCacheAdd();
    }

    if (ViewObjectImpl.mUsePersColl) {
      if (mPCollNewRows != null) {
        // Inserting a row of post state 0 or 3 takes it out of the not-yet-added list; state 3 is
        // then changed to 1.
        if (rowState == 0 || rowState == 3) {
          final long pos = mPCollNewRows.indexOf(row.getRowStorage());
          if (pos >= 0) {
            mPCollNewRows.removeElementAt(pos);
            row.getRowStorage().setHasBeenPersisted(false);
          }
        }
      }
    } else {
      if (mNewRowImpls != null) {
        if (rowState == 0 || rowState == 3) {
          final int pos = mNewRowImpls.indexOf(row);
          if (pos >= 0)
            mNewRowImpls.remove(pos);
        }
      }
    }
    if (rowState == 3) {
       row.setPostState((byte) 1);
    }

    // Forward-only keeps just one row, so the insert replaces it and still advances mRowsFetched.
    if (isForwardOnly()) {
      if (!ViewObjectImpl.mUsePersColl) {
        if (mRowImpls.size() == 0)
          mRowImpls.add(row);
        else
          mRowImpls.set(0, row);
      }
      else {
        if (mPCollRows.size() == 0)
          mPCollRows.addElement(row.getRowStorage());
        else
          mPCollRows.setElementAt(row.getRowStorage(), 0);
      }
      mRowsFetched++;
    }
    else {
      if (insertAtEnd) {
        if (!ViewObjectImpl.mUsePersColl)
          mRowImpls.add(row);
        else
          mPCollRows.addElement(row.getRowStorage());
      }
      else {
        if (!ViewObjectImpl.mUsePersColl)
          mRowImpls.add(index, row);
        else
          mPCollRows.insertElementAt(row.getRowStorage(), index);
      }
    }

    mViewRowCache.add(row);
    if (updateRowCount) changedRowCount(1, true);
    // We generate the necessary event.
    if (sendEvent) {
      // An append (index -1) is reported at the new last position.
      mVO.notifyRowInserted(this, row, index == -1 ? getFetchedRowCount() - 1 : index );
    }
  }

  Object doRemove(int index, int opType) {
    /*
      opType 0 removes the row everywhere, opType 1 removes it from this
      collection only, any other value removes it and retains the row.
    */

    if (index < 0 || !fetch(index))
      throw new ArrayIndexOutOfBoundsException();
    // fetch(index) above has already failed with ArrayIndexOutOfBoundsException for an unreachable
    // index. In range paging the page is moved first and the index made page-relative.
    if (isRangePaging()) {
      fetchRangeAt(index);
      index -= mPageStart;
    }
    ViewRowImpl row;
    if (!ViewObjectImpl.mUsePersColl) row = (ViewRowImpl) mRowImpls.get(index);
    else {
      row = (((ViewRowStorage) mPCollRows.elementAt(index)).getRowImpl());
    }

    if (opType == 0)
      row.remove();
    else if (opType == 1)
      // removes row from this collection only
      row.removeFromCollection();
    else
      row.removeAndRetain();

    return row;
  }
 /**
  * Removes the row at the given index
   * @param index The index of the row to remove
   * @return Returns the removed row
  */
  public Object remove(int index)
  {           
   return doRemove(index, 0);
  }
  
  /**
  *  Removes the row at the given index from this collection only
 * @param index The index of the row to remove
 * @return Returns the removed row
  */
 public Object removeFromCollection(int index) {
   return doRemove(index, 1);
 }

  
  public Object removeAndRetain(int index) {     
    return doRemove(index, 2);
  }


  /**
   * Returns the number of currently fetched rows in the collection
   */
  int getFetchedRowCount() {
    switch (mAccessMode) {
      case 1:
        return mRowsFetched;
      case 2:
      case 3:
        // Example: page start 20 with 5 rows held gives 25.
        return mPageStart + (ViewObjectImpl.mUsePersColl ? (int) mPCollRows.size() : mRowImpls.size());
      default:
        return (ViewObjectImpl.mUsePersColl ? (int) mPCollRows.size() : mRowImpls.size());
    }
  }

  int getCollectionSize() {
    if (!ViewObjectImpl.mUsePersColl) return mRowImpls.size();
    else return (int) mPCollRows.size();
  }

  boolean hasMoreRow() {
    // Forward-only collections cannot look ahead and throw 25011.
    if (isForwardOnly())
      throw new InvalidOperException(oracle.jbo.CSMessageBundle.class, "25011", new Object[] {getName()});

    boolean result = false;
    ViewRowImpl row = populateRow();
    if (row != null) {
      result = true;

      // now add it to the collection
      if (!ViewObjectImpl.mUsePersColl)
        mRowImpls.add(row);
      else
        mPCollRows.addElement(row.getRowStorage());
      mViewRowCache.add(row);
    }

    return result;
  }
  
  int getRowCount() {
    // Counting rows forces every remaining row to be fetched.
    if (!mFetchComplete) fetch(-1);
    return size();

  }
  
  boolean isFetchComplete() {
    return mFetchComplete;
  }

  protected int[] getIndexes(EntityImpl entity) {
    return mViewRowCache.getViewRowIndexes(entity);
  }

  ViewRowSetImpl getRowSetImpl() {
    ViewRowSetImpl vrs = mVO.findRowSetForQueryCollection(this, false);
    if (vrs == null)
      vrs = createViewRowSet();
    return vrs;
  }

  int getUnpostedRowCount(){
    return (mUnpostedRows == null ? 0 : mUnpostedRows.size());
  }

  void findUnpostedRows(boolean refreshOnly) {
    if (mUnpostedRows == null) {
      ArrayList rows = new ArrayList();
      // mUnpostedRows is set before the early returns, so a call that bails out on an unset
      // foreign key still leaves an empty list and later calls do nothing.
      mUnpostedRows = rows;
      RowFilter rFilter = getRowFilter();
      DBTransactionImpl tmgr = (DBTransactionImpl) mVO.getDBTransaction();
      EntityCache cache = null;
      EntityImpl currUnpostedEntity = null;
      ViewDefImpl mViewDef = mVO.mViewDef;
	  
      // Always bring in the New Rows that are entities.
      if (mViewDef.getEntityDefCount() > 0) {
        cache = tmgr.findEntityCache(mViewDef.getEntityDef(0));
        int[] fkeys = mVO.getFKeyMap();
        int[] attrIdx = null;
        if (fkeys != null) {
          attrIdx = new int[fkeys.length];
          for (int i = 0; i < fkeys.length; i++) {
            int fkeyIdx = fkeys[i];
            if (fkeyIdx < 0) //fkeyIdx == -1 happens if the value was not set!
              return;
            attrIdx[i] = getMapInfo()[fkeyIdx].getIndex();
            if (attrIdx[i] < 0)
              return;
          }
        }
        ArrayList entities = cache.findUnpostedRows(attrIdx, rFilter);
        ViewRowSetImpl rs = getRowSetImpl();
        for (int i = 0; i < entities.size(); i++) {
          currUnpostedEntity = (EntityImpl)entities.get(i);
          // don't add a row if the cache already includes rows that reference this entity
          Row[] refreshRows = getRows(currUnpostedEntity);
          // An entity that already has view rows in the cache is not turned into another view row.
          if (refreshRows == null || refreshRows.length == 0) {
            ViewRowImpl cr = (ViewRowImpl) rs.createRowWithEntities(null, new EntityImpl[] {currUnpostedEntity},
                                                                  getRowInitValues());
            // only add the new view row if it qualifies
            if (mVO.rowQualifies(cr))
              rows.add(cr);
          }
        }
      }
    }
  }

  /**
   * Returns true only if a row has been successfully fetched from the collection.
   * @return
   */
  boolean fetch(int index) {
    synchronized (getSyncLock()) {
      // Loops until the absolute index is loaded, or, for a negative index, until the fetch is
      // complete. getFetchedRowCount already includes mPageStart in range-paging modes, so index
      // is compared as an absolute position. Returns false only when a non-negative index cannot
      // be reached; fetch(-1) returns true once the rows run out.
      while ((index >= getFetchedRowCount()) || ((index < 0) && !mFetchComplete)) {
        // a new row is not fetched if a qualified one cannot be found in the rowset
        ViewRowImpl row;
	    if ((row = populateRow()) == null) {
          return index < 0;
        }
        // Add it to the collection
        if (isForwardOnly()) {
          if (!ViewObjectImpl.mUsePersColl) {
            // forward only rowsets only maintain one row in the colllection
            if (mRowImpls.size() == 0)
              mRowImpls.add(row);
            else
              mRowImpls.set(0, row);
          }
          else {
            if (mPCollRows.size() == 0)
              mPCollRows.addElement(row.getRowStorage());
            else
              mPCollRows.setElementAt(row.getRowStorage(), 0);
          }
          mRowsFetched++;
        }
        else {
          if (!ViewObjectImpl.mUsePersColl)
            mRowImpls.add(row);
          else
            mPCollRows.addElement(row.getRowStorage());
        }
        // Add the row to viewrowcache
        mViewRowCache .add(row);
      }
    }
    return true;
  }

  private ViewRowImpl populateRow()
  {
    ViewRowImpl row = null;
    ViewObjectImpl vo = mVO;
    ViewDefImpl mViewDef = vo.getViewDef();
    // First look if there is some of the unposted rows that need
    // to be add into the rest of the rows.
    if (mUnpostedRows != null && mUnpostedRows.size() > 0) {
      // Unposted rows are handed out before any result-set row. Each one raises mChangedRowCount
      // because the database count does not include it.
      row = (ViewRowImpl)mUnpostedRows.get(0);
      mUnpostedRows.remove(0);
      mChangedRowCount ++;

      // remove the row from the new rows if it is there
      if (ViewObjectImpl.mUsePersColl) {
        final long pos = mPCollNewRows.indexOf(row.getRowStorage());
        if (pos >= 0) {
          ViewRowStorage vrs = row.getRowStorage();
          // A use is held on the storage while it is removed from the new-row collection, and
          // released even if removal fails.
          vrs.addUse();
          try {
            mPCollNewRows.removeElementAt(pos);
          }
          finally {
            vrs.releaseUse();
          }
          vrs.setHasBeenPersisted(false);
        }
      }
      else {
        final int pos = mNewRowImpls.indexOf(row);
        if (pos >= 0) {
          mNewRowImpls.remove(pos);
        }
      }
    }
    else {
      // With fetch ahead the result set stays one row ahead, so the loop does not call hasNext
      // first, and it reads ahead again after each row. Every skipped row leads to another read
      // until a usable row or the end is reached.
      while (mExecuted && !mFetchComplete && (mViewDef.isFetchAhead() || hasNext()) ) {
        // We are here when the resultSet has more rows.
        row =vo.createInstanceFromResultSet(this, getResultSet());
        if (mViewDef.isFetchAhead()) {
          hasNext();
        }
        //
        // Null row means the physical row in the database was deleted or the
        // the primary key for this viewobject was modified.
        //
        if (row == null && !mFetchComplete) {
          // Make sure that the rowcount is not increased in this case.
          mChangedRowCount = mChangedRowCount -1;
          continue;
        }
        // Only set while restoring after a reconnect; rows whose key is already in the collection
        // are dropped.
        if ((row != null) && mSkipDuplicateRows && (findByKey(row.getKey(), 1).size() > 0))
        {
          // duplicate of a row already in the collection, go on with the next one
          row = null;
          continue;
        }
        if (row != null && !rowQualifies(row)) {
          // skip rows that don't qualify and go on with the next one
          row = null;
          continue;
        }
        break;
      }
    }
    return row;
  }


  private boolean rowQualifies(ViewRowImpl row)
  {
    ViewObjectImpl vo = mVO;
    ViewDefImpl mViewDef = vo.getViewDef();
    if (!vo.rowQualifies(row))
    {
    // Unqualified rows give back the count added when they were read.
    changedRowCount(-1, false); // number was increased
      // Don't fetch unqualifing rows
      return false;
    }
    else if (vo.getDBTransactionImpl().isDirty() && mViewDef.isManageRowsByKey()) {
      // make sure that any entities of this new row are referenced by all view rows
      // needs to be done before the index test
      updateReferencedEntities(row, false);
    }

    if (vo.getFKeyMap() != null)
    {
      if (isForeignKeyChanged(row))
      {
        Object[] fkeys = getFilterParamValues(row);
        if (!mRowFilter.paramQualifies(fkeys))
        {
          // A row whose foreign keys changed so that it no longer fits this filter is handed to
          // the collection matching its new values.
          vo.moveRow(row, fkeys);

          changedRowCount(-1, false);
          //  Don't fetch rows that no longer qualify for this filter
          return false;
        }
      }
    }

    // must check this condition last because ignored rows are subtracted from this count
    if (mEarlyRowCount > 0)
    {
      // row with the same primary key already exists, skip it
      if (findByKey(row.getKey(), 1).size() > 0)
      {
        // Each skipped duplicate uses up one of the early-counted rows; the check stops once none
        // remain.
        mEarlyRowCount--;
        return false;
      }
    }
    return true;
  }

  void updateReferencedEntities(ViewRowImpl row, boolean includeInsert) {
    boolean doIt = false;
    EntityImpl[] entities = row.getEntities();
    ViewDefImpl mViewDef = mVO.getViewDef();
    for (int i = 0; i < entities.length; i++) {
      if (entities[i] != null ) {
        byte state = entities[i].getPostState();
        // The update runs only if some entity in post state 2 (or 0 when includeInsert) belongs to
        // an insert-participant reference.
        if (state == 2 || (includeInsert && state == 0)) {
          EntityReference entityRef = mViewDef.getEntityReference(i);
          if (entityRef != null && entityRef.isInsertParticipant()) {
            doIt = true;
            break;
          }
        }
      }
    }
    if (!doIt)
      // No changes were made that have not yet been posted.
      return;
    ViewAttributeDefImpl[] vaDefs = mViewDef.getEntityReferenceAttributes();
    ViewAttributeDefImpl[] changedEntityAttrsDefs = null;
    int changedAttrsCount = 0;
    if (vaDefs != null) {
      for (int i = 0; i < vaDefs.length; i++) {
        ViewAttributeDefImpl vaDef = vaDefs[i];
        EntityReference entityRef = vaDef.getEntityReference();
        if (entityRef != null) {
          EntityImpl entity = (EntityImpl)row.getEntity(entityRef);
          if (entity != null) {
            int idx = vaDef.getAttributeDefImpl().getIndex();
            if (entity.isAttributeChanged(idx)) {
              // Sized for every attribute; only the first changedAttrsCount entries are filled and
              // passed on.
              if (changedEntityAttrsDefs == null)
                changedEntityAttrsDefs = new ViewAttributeDefImpl[mVO.getAttributeCount()];
              changedEntityAttrsDefs[changedAttrsCount++] = vaDef;
            }
          }
        }
      }
      if (changedAttrsCount > 0)
        // pass in the changed attribute definitions, not the entities
        mVO.updateReferenceEntities(this, null, changedAttrsCount, null, changedEntityAttrsDefs, new Row[] {row}, true);
    }
  }

  void createColumnList() {
    // A column count of -1 means the map was never built; createMap also starts a new
    // ViewRowCache.
    if (mColumnCount >= 0)
       return;
    // the number of attributes is taken from the view definition
    mColumnCount = mVO.getViewDef().getAttributeCount();

    if (Diagnostic.isOn()) {
      Diagnostic.println("Column count: " + mColumnCount);
    }
    createMap();
  }


  boolean isExecuted() {
    return mExecuted;
  }

  long getEstimatedRowCount(ViewRowSetImpl vrs) {
    synchronized (getSyncLock())
    {
      if (isExecuted() && isFetchComplete()) {
        return getRowCount();
      } else {
        long unpostedRowCount = 0;
    
        if (mEstimatedRowCount == -1) {
          mEstimatedRowCount = mVO.getQueryHitCount(vrs);
        }
      
        if (isAssociationConsistent()) {
          // Find the unposted rows to get an accurate view on the estimated rowcount
          if (mUnpostedRows == null) {
            findUnpostedRows (false);
          }
          unpostedRowCount = mUnpostedRows.size();
        }
      
        // Example: a hit count of 100, two rows added since, and one unposted row give 103. The
        // hit count is queried once and cached until markForReset sets it back to -1.
        return mEstimatedRowCount + mChangedRowCount + unpostedRowCount;
    }
  }
  }

  private void emptyCollection() {
    if (!ViewObjectImpl.mUsePersColl) {
      // Free all the current rows
      if (mRowImpls != null)
        mRowImpls.clear();
      if (mNewRowImpls != null)
        mNewRowImpls.clear();
    }
    else {
      if (mPCollRows != null && mPCollRows.getManager().isOpen()) {
        mPCollRows.removeAllElements();
        if (mPCollNewRows != null)
          mPCollNewRows.removeAllElements();
      }
    }
    mNewRowTracker = null;
    mEarlyRowCount = 0;
  }

  void markForReset() {
    if (!isExecuted()) {
      // Only a collection not yet executed is emptied on its next executeQuery; the counts and
      // dirty flags are cleared in any case.
      mResetCollection = true;
    }
    mEstimatedRowCount = -1;
    mChangedRowCount = 0;
    mIsDirty = false;
    mPageRowCountDirty = false;
  }

  void resetCollection(boolean resetPageStart) {
    // Keep a count of the number of rows, then remove the handles of all the regular ViewRowImpl's:
    int numRows;
    if (!ViewObjectImpl.mUsePersColl) numRows = mRowImpls.size();
    else numRows = (int) mPCollRows.size();

    if (!ViewObjectImpl.mUsePersColl) {
      int rowId = 0;
      for (int i = 0; i < numRows; i++) {
        rowId = (int) ((ViewRowImpl) mRowImpls.get(i)).mPersistentId;
        // Only the ArrayList mode releases row handles, and only for rows with a nonzero
        // persistent id.
        if (rowId != 0) {
          mVO.removeRowHandle(new java.lang.Integer(rowId));
        }
      }
    }

    emptyCollection();

    mViewRowCache = new ViewRowCache(this);

    // Now reset the page start to zero:
    if (resetPageStart) {
      // Iterators are reset only when rows were actually dropped.
      mPageStart = 0;

      // Reset all iterators -- including the default -- that belong to the rowsets of this VO:
      if (numRows > 0) mVO.resetIterators(this);
    }
    mResetCollection = false;
  }

  /**
   *  Builds the attribute map, falling back to an identity map when the
   *  view definition has none
   */
  private void createMap() {
    mMap = mVO.getViewDef().getMapInfo();
    if(mMap == null) {
      int defaultSize = getAttributeCount();
      mMap = new MapInfo[defaultSize];
      for (int i = 0; i < defaultSize; i++) {
        // Without a map from the view definition, attribute i maps to index i.
        mMap[i] = new MapInfo(i, -1);
      }
    }

    mViewRowCache = new ViewRowCache(this);
  }

  void dumpViewRowCache(Writer out) {
    mViewRowCache.dump(out);
  }

  public int indexOf(Object o) {
    if (o == null)
      return -1;
    if (!ViewObjectImpl.mUsePersColl) return mRowImpls.indexOf(o);
    else
      return (int) mPCollRows.indexOf(((ViewRowImpl) o).getRowStorage());
  }


  protected void afterRemove(EntityImpl removeEntity) {
    Row[] viewRows = getRows(removeEntity);
    if (viewRows == null)
      return;
    for (int i = 0; i < viewRows.length; i++) {
      ViewRowImpl vri = (ViewRowImpl) viewRows[i];
      int idx = indexOf(vri);
      if (idx != -1) {
        if (Diagnostic.isOn()) {
          Diagnostic.println("QueryCollection: afterRemove(" + idx + ")");
        }
        if (mViewRowCache.remove(vri, removeEntity)) {
          removeRow(vri, idx, false, 0);
        }
        else {
          removeReference(vri, removeEntity);
        }
      }
      else {
        removeReference(vri, removeEntity);
      }
    }
  }
  static String CONST_KEY_VAL = "";

  void removeRow(ViewRowImpl vri, int idx, boolean updateViewRowCache, int opType) {
     if (updateViewRowCache)
        mViewRowCache.removeReference(vri);
    if (!ViewObjectImpl.mUsePersColl)
      mRowImpls.remove(idx);
    else {
      // remove from persistent store:
      mPCollRows.removeElementAt(idx);
      vri.getRowStorage().setHasBeenPersisted(false);
    }
    if (isForwardOnly()) {
      mRowsFetched--;
    }
    changedRowCount(-1, true);
    mVO.notifyRowDeleted(this, vri, idx, (opType == 0) );
    if (vri != null && vri.getQueryCollection() == this) {
      // opType 2 keeps the row tied to this collection by tracking it as a new row again; other
      // types detach it. Neither happens if the row already points elsewhere.
      if (opType != 2) {
        vri.setQueryCollection(null);
      }
      else {
        addNewRow(vri);
      }
    }
  }

  /**
   * Removes the row that references the same entities as the given row.
   * @return the index of the removed row, or -1 if none was removed
   */
  int removeNewViewRow (ViewRowImpl vri) {
    EntityImpl currEo = null;
    final int len;
    EntityImpl[] currRowEOs = vri.getEntities();
    int idx = -1;
    if (currRowEOs == null || (len = currRowEOs.length) <= 0)
      return idx;
    currEo = currRowEOs[0];
    ArrayList vec = mViewRowCache.getRows(currEo);
    if (vec == null)
      return idx;
    int rowEoLen = vec.size();
    int j;
    ViewRowImpl currViewRow = null;
    for (int i = 0; i < rowEoLen; i++) {
      currViewRow = (ViewRowImpl) vec.get(i);
      EntityImpl[] rowEOs = currViewRow.getEntities();
      // A cached row matches when each of its entity references is the same object as in vri,
      // compared by position.
      for (j = 0; j < len && rowEOs[j] == currRowEOs[j]; j++);
      if (j == len) {
        if (ViewObjectImpl.mUsePersColl) {
          if (mPCollRows != null)
            idx = (int) mPCollRows.indexOf(currViewRow.getRowStorage());
        }
        else {
          if (mRowImpls != null)
            idx = mRowImpls.lastIndexOf(currViewRow);
        }
        if (idx > -1) {
          removeRow(currViewRow, idx, true, 0);
          break;
        }
      }
    }
    return idx;
  }

  protected Row[] getRows(EntityImpl eo) {
    return doGetRows(eo);
  }

  protected Row[] getRows(Key key) {
    return doGetRows(key);
  }

  Row[] doGetRows(Object key) {
    Row[] rows = null;
    ArrayList vec = null;
    if (mViewRowCache != null) {
      vec = mViewRowCache.getRows(key);
      if (vec != null) {
        rows = (Row[]) vec.toArray(new Row[vec.size()]);
      }
    }
    return rows;
  }

  /**
   * Removes a given entity from the specified viewrow
   */
  protected void removeReference(ViewRowImpl vri, EntityImpl removeEntity) {
    vri.removeReference(removeEntity);
    mViewRowCache.removeReference(vri, removeEntity);
    mVO.notifyRowUpdated(this, vri, removeEntity);
  }

  protected void updateReference(ViewRowImpl vri, EntityImpl updateEntity, int trauActionInd) {
    EntityImpl oldEntity = vri.getEntity(trauActionInd);
    vri.updateReference(updateEntity, trauActionInd);
    mViewRowCache.updateReference(vri, updateEntity, oldEntity);
  }

  boolean isDirty() {
    return mIsDirty;
  }
  void setRowFilter(RowFilter rowFilter) {
    if (isForwardOnly()) {
      // A forward-only collection always wraps the filter in a forward-only key filter with the
      // same parameter values.
      rowFilter = new RowFilterKeyForwardOnly(mVO, rowFilter.getParamValues());
    }
    mRowFilter = rowFilter;
  }

  public RowFilter getRowFilter() {
    return mRowFilter;
  }

  private boolean hasNext() {
    return mVO.hasNextForCollection(this);
  }

  void setFetchComplete(boolean complete) {
    mFetchComplete = complete;
  }

  final boolean isMaxFetchSizeExceeded() {
    // The limit is reported only after the result set has been closed; while rows can still be
    // read it is false.
    if (getResultSet() != null) {
      return false;
    }
    return mMaxRowExceeded;
  }
  boolean hasNextInResultSet()
  {
    try
    {
      if ( (getResultSet() != null) && (mResultSet.next()) == true)
        return true;
      else
      {
        // On exhaustion the result set is closed and the statement freed, so a later getResultSet
        // returns null unless a disconnect state is pending.
        mFetchComplete = true;
        if (mResultSet != null )
        {
          try {
            int maxRows = mVO.getMaxFetchSize();
            if (maxRows > 0) {
              // With fetch ahead, one row past the last fetched one has already been read. The
              // limit therefore counts as reached one row earlier: 99 fetched rows for a max of
              // 100.
              if (mVO.getViewDef().isFetchAhead()) {
                if (getFetchedRowCount() >= maxRows - 1) {
                  mMaxRowExceeded = true;
                }
              }
              else if (getFetchedRowCount() >= maxRows)
                mMaxRowExceeded = true;
            }
          }
          catch (Exception e) {
            // ignored so that the resultset still gets closed
          }
          mResultSet.close();
          mResultSet = null;
        }
        if (mStatement != null) 
        {
          mVO.freeStatement(mStatement, mBoundNullParams, false);
          mStatement = null;
        }
        return false;
      }
    }
    catch (Exception sqle)
    {
      // Any failure while reading closes the result set and frees the statement with the failure
      // flag. It then surfaces as RowNotFoundException 25060 with the cause attached.
      if (mResultSet != null)
      {
         try {
          mResultSet.close();
         } catch (SQLException tmp_sqle) {}
         mResultSet = null;
      }
      if (mStatement != null)
      {
         mVO.freeStatement(mStatement, mBoundNullParams, true);
         mStatement = null;
         mFetchComplete = true;
      }
      RowNotFoundException rnfe =
      new RowNotFoundException(oracle.jbo.CSMessageBundle.class, "25060",
                                            new Object[] {getName()});
      rnfe.addToDetails(sqle);
      if (Diagnostic.isOn())
      {
         Diagnostic.printStackTrace(rnfe);
      }
      throw rnfe;
    }
  }

  String getName() {
    return mName;
  }

  public String getName(Object key) {
    return getName();
  }


  void earlyRowCount( int countIncrement) {
    mEarlyRowCount += countIncrement;
  }

  void changedRowCount(int countIncrement, boolean setDirty) {
    if (setDirty) {
       mIsDirty = true;
       // A dirty row count in range-paging mode blocks moving to another page in get until the
       // changes are posted.
       if (isRangePaging())
          mPageRowCountDirty = true;
    }
    mChangedRowCount += countIncrement;

  }

  /**
   * Forward-only collections keep their dirty flag whatever is passed.
   */
  void setDirty(boolean isDirty) {
    // Forward only should never reset the QC
    if (!isForwardOnly())
      mIsDirty = isDirty;
  }

  boolean isPageRowCountDirty() {
    return mPageRowCountDirty;
  }

  private Object[] getFilterParamValues(ViewRowImpl vri) {
    int[] fKeys = mVO.getFKeyMap();
    if (fKeys == null)
      return null;
    Object[] origFilterKey = mRowFilter.getParamValues();
    Object[] currFilterKey = new Object[origFilterKey.length];

    // The filter values are copied and only positions mapped to a foreign key are replaced with
    // the row's current values; entries of -1 keep the original value.
    System.arraycopy(origFilterKey, 0, currFilterKey, 0, origFilterKey.length);
    for (int i = 0; i < fKeys.length; i++) {
      if (fKeys[i] == -1)
        continue;
      currFilterKey[i] = vri.getAttributeInternal(fKeys[i]);
    }
    return currFilterKey;
  }

  /**
   * Checks if any of the referenced entities have changed
   */
  boolean isForeignKeyChanged(ViewRowImpl vri) {
    EntityReference eo;
    ViewAttributeDefImpl vaDef;
    int trauInd;
    ViewAttributeDefImpl[] attrViewDefs = mVO.getViewAttributeDefImpls();

    int[] fkeys = mVO.getFKeyMap();
    for (int i = 0; i < fkeys.length; i++) {
      if (fkeys[i] == -1)
        continue;
      vaDef = attrViewDefs[fkeys[i]];
      eo = vaDef.getEntityReference();
      if (eo != null) {
        trauInd = vaDef.getAttributeDefImpl().getIndex();
        if (((EntityImpl)vri.getEntity(eo)).isAttributeChanged(trauInd))
          return true;
      }
    }
    return false;
  }

  ArrayList findByKey( Key key, int matchCount )
  {
    ArrayList results = new ArrayList( matchCount>-1? matchCount:2 );
    // A matchCount of -1 means unlimited; 0, or a view object not managing rows by key, always
    // yields an empty list.
    if (matchCount == 0 || !mVO.isManageRowsByKey())
      return results;

    if (isForwardOnly())
    {
      if (matchCount == 1)
      {
        // A forward-only collection holds only its current row, so only that row is compared.
        ViewRowImpl vr = (ViewRowImpl) get(0);
        if (vr != null)
        {
           if (vr.getKey().equals(key))
              results.add(vr);
        }
      }
      return results;
    }
    // First get the original entity references that map to the Key.
    EntityReference[] entRefs = mVO.getViewDef().getEntityReferences();
    if (entRefs == null || entRefs.length <= 0)
    {
     // Without entity references, rows are looked up in the cache directly by the view row key.
     Row[] origRows = getRows(key);
     if (origRows!=null)
     {
        for (int i = 0; i<origRows.length ; i++)
        {
          results.add(origRows[i]);
        }
     }
     return results;

    }

    for (int i = 0; i < entRefs.length ; i++)
    {
      // extract the keys for the entities
      Key eKey = ViewRowImpl.getEntityKeyFromViewRowKey(key, i, mVO);
      EntityImpl linkedEntity  = null;
      try
      {
         linkedEntity = (eKey == null) ? null :
                                         entRefs[i].getEntityDef().findByPrimaryKey(
                                          mVO.getDBTransactionImpl(), eKey);
      }
      catch (DeadEntityAccessException eSse)
      {
         if (Diagnostic.isOn())
             Diagnostic.println("findByKey: WARNING - ignoring PK-modified and removed row.");
         linkedEntity = null;
      }

      // Now pick up all referencing viewrows
      if (linkedEntity != null &&
          (!linkedEntity.isPKChanged() ||
           eKey.equals(linkedEntity.getPrimaryKey())))
      {
        // Reached only for an entity that was found and whose key was not changed, or whose
        // current key still equals the requested one. The first such entity decides the result,
        // because the loop ends after it.
        Row[] origRows = getRows(linkedEntity);
        if (origRows!=null && origRows.length > 0)
        {
          for ( int j = 0 ; j < origRows.length ; j++)
          {
            ViewRowImpl origVrs = (ViewRowImpl) origRows[j];
            if (origVrs.getEntity(i) != linkedEntity)
              continue;
            boolean matches = true;
            for (int k = i+1; k < entRefs.length; k++)
            {
              // Compare the requested entity keys with the row's entity keys.
              // The result is a match when both are null or both are equal.
              Key oKey = ViewRowImpl.getEntityKeyFromViewRowKey(key, k, mVO);
              Row k_ent = origVrs.getEntity(k);
              Key cKey = ( k_ent != null ? k_ent.getKey() : null);
              // A missing entity matches a requested key only when every value in that key is a
              // NullValue.
              if (oKey != null)
              {
                if (cKey == null)
                {
                  Object[] vals = oKey.getKeyValues();
                  int m = 0;
                  while( m < vals.length && vals[m] instanceof NullValue)
                    m++;
                  if (m < vals.length)
                  {
                    matches = false;
                    break;
                  }
                  continue;
                }
                else if (!oKey.equals(cKey))
                {
                  matches = false;
                  break;
                }
                else
                  continue;
              }
            }
            if (matches)
              results.add(origRows[j]);
            if (matchCount != -1 && results.size() == matchCount)
              break;
          }
        }
        break;
      }
    }
    return results;
  }

  public void printActiveObjsTab(PrintWriter writer) {
    if (ViewObjectImpl.mUsePersColl) mPCollRows.printActiveObjsTab(writer);
  }

  public void printRUChain(PrintWriter writer) {
    if (ViewObjectImpl.mUsePersColl) mPCollRows.printRUChain(writer);
  }

  /**
   * Debugging Method - Print this collection to writer
   * @param writer
   * @param indent
   */
  public void printColl(PrintWriter writer, int indent) {
    if (ViewObjectImpl.mUsePersColl) mPCollRows.printColl(writer, indent);
  }

  /**
   * Closes the collection and removes it from the view object's cache.
   */
  protected void finalize() {
    // The view object and filter are read before closeCollection clears them, because the cache
    // removal needs both.
    ViewObjectImpl vo = mVO;
    RowFilter qfilter = mRowFilter;
    closeCollection();
    if (vo != null)
      vo.removeQueryCollectionFromCache(this, qfilter);
  }

  public int hashCode() {
    // Hash code is by name, while equals is by identity; identical objects always share a name, so
    // the two stay consistent.
    return mName.hashCode();
  }

  void viewRowPassivated(ViewRowStorage vrs, EntityImpl remEo, Key key) {
    if (ViewObjectImpl.mUsePersColl) mViewRowCache.viewRowPassivated(vrs, remEo, key);
  }
  void viewRowActivated(ViewRowStorage vrs, PCollection qcColl, EntityImpl remEo, Key key) {
    if (ViewObjectImpl.mUsePersColl && qcColl == mPCollRows) mViewRowCache.viewRowActivated(vrs, remEo, key);
  }

  public boolean equals(Object other) {
    return (other == this);
  }

  void fetchRangeAt(int index)  {
    if (isRangePaging()) {
      int rangeEnd = 0;
      rangeEnd = mPageStart + mPageSize;
      // When index lies after the page start and no further than one page past it, the page start
      // is pushed past index. get then sees index outside the page and re-runs the query from
      // index. Example: start 0, size 10, index 5 sets start to 15, then get(5) restarts the page
      // at 5.
      if ((mPageStart < index) && (rangeEnd >= index))  {
        mPageStart = index + mPageSize;
      }
      this.get(index);
    }
  }


  class ResultSetStateHolder
  {
     final int mRow;

     ResultSetStateHolder(int row)
     {
       mRow = row;
     }
  }


   void disconnect() {
       // remember the current position so the result set can be rebuilt later
       if (mResultSet != null) {
         try {
           // getRow is kept as the restore position; buildResultSet uses it when the result set is
           // next needed.
           mResultSetStateHolder = new ResultSetStateHolder(mResultSet.getRow());
         }
         catch (SQLException sqle) {
           throw new JboException(sqle);
         }
         try {
           mResultSet.close();
         }
         catch (SQLException sqle) {
         }
         mResultSet = null;
       }
       if (mStatement != null) {
         if (mVO != null)
           mVO.freeStatement(mStatement, mBoundNullParams, false);
         mStatement = null;
       }
  }
}
