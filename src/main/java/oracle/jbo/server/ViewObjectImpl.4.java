package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import java.util.Enumeration;
import oracle.jbo.AttributeList;
import oracle.jbo.InvalidObjAccessException;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.RowSetManagementListener;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewObject;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.common.RowSetIteratorHelper;
import oracle.jbo.common.WeakHashtable;
import oracle.jbo.common.WeakVector;
import oracle.jbo.common.ws.WSDetailQuery;

/**
* A ViewObject has one default rowset. The RowSetIterator methods of this
* class are delegated to that default ViewRowSetImpl object.
*/

public class ViewObjectImpl
extends ComponentObjectImpl
implements ViewObject, EntityListener,
TransactionListener, TransactionPostListener, WSDetailQuery {
  protected ViewDefImpl mViewDef;
  protected String mUserDefinedQuery;
  protected ViewRowSetImpl mViewRowSet;

  protected ViewAttributeDefImpl[] mAttrDefs = null;

  // Caches the attribute indices that were changed in one row modification
  protected int[] mChangedAttrIndices = null;

  // Attribute definitions by name; only built when there are more than 15 attributes
  protected HashMap mAttrDefsTab = null;

  protected ViewAttributeDefImpl[] mKeyAttrRefs = null;

   boolean mKeyModified = false;

  int mMaxFetchSize = -1;

  // Cached QueryCollections, keyed by their row filter
  private WeakHashtable mQCs = new WeakHashtable(4);

  /**
  * Row filtering by a view criteria.
  */
  private ViewCriteria mCriteria  = null;
  private ViewCriteriaAdapter mCriteriaAdapter = null;

  private boolean mQueryChanged = false;

  /**
  * Rowsets of this view object. Used by the rowset notification methods
  * and by querycollection cache clearing. Entries may be null once the
  * rowset has been garbage collected.
  */
  private WeakVector mRowSets = new WeakVector(4);

  // Rowsets created through createRowSet
  private ArrayList mUserRowSets = new ArrayList(4);

  /**
  * Fetch mode: 0 buffering, 1 streaming. Smart mode (2) is stored as buffering.
  */
  byte mFetchMode =  0;

  /**
  * Fetch size used in streaming mode.
  */
   short mFetchSize = 1;

  /**
  * QueryCollections that are assumed to be dirty, keyed by their row filter.
  */
  private HashMap mDirtyQCs = new HashMap(4);

  /**
  * Binding style for bind variables; -1 means the style of the view
  * definition is used.
  */
  private int mBindingStyle = -1;

  /**
  * SQL mode of this view object.
  */
  private int mFullSqlMode = 0;

  /**
  * Determines the initial size of the StringBuffer object used to store
  * the base SQL statement; -1 when it needs re-generation.
  */
  private int mInitSQLStmtBufLen = -1;

  private AssociationDefImpl mAssocAccDef = null;
  private ViewRowSetImpl mByKeyFinderRS = null;
  private boolean mManageRowsByKey = false;

  public static boolean mUsePersColl = true;

  /**
   * Pairs a new row with its index in the QueryCollection at the time it was recorded.
   */
  class NewRowTracker {
    int mIndex;
    ViewRowImpl mRow;

    /**
     * There is no  mQC because all tracker instances are QC-local
     * */
    NewRowTracker(int index, ViewRowImpl row) {
      this.mIndex = index;
      this.mRow = row;
    }
  }

  /**
   * Closes and removes the QueryCollection from the cache when no rowset
   * uses it and it is either not dirty or removal is forced.
   * */
  boolean clearQueryCollectionCache(QueryCollection qc, boolean force) {
    // check iterator -> qc
    int userFound = 0;
    // A non-null result means some rowset still uses this collection, so it is kept even when
    // force is set.
    userFound = findRowSetForQueryCollection(qc, false)  == null ? 0 : 1;
    if (userFound <= 0) {
      // check change
      if (force || !qc.isDirty()) {
        // The row filter is read before the collection is closed and is the key for both the cache
        // and the dirty map.
        RowFilter key = getQCRowFilter(qc);
        qc.closeCollection();
        mQCs.remove(key);
        mDirtyQCs.remove(key);
        return true;
      }
    }
    // return false if no collection is removed
    return false;
  }

  /**
   * Closes the cached QueryCollections that are not dirty and not used by
   * any rowset other than the passed one.
   * */
  void clearQueryCollectionCache(ViewRowSetImpl newRowSet) {
    // check iterator -> qc
    ArrayList qcs = new ArrayList(5);
    int rowSetSize = mRowSets.size();
    for (int i = 0; i < rowSetSize; i++) {
      // The passed rowset is left out, so its own collection may be closed here if it is not
      // dirty.
      ViewRowSetImpl current = (ViewRowSetImpl)mRowSets.elementAt(i);
      if (current != newRowSet) {
        QueryCollection qc = current.getQueryCollection();
        qcs.add(qc);
      }
    }

    // remove from cache
    Enumeration cached = mQCs.elements();
    if (Diagnostic.isOn()) {
      Diagnostic.println("Clear QueryCollection in cache...");
    }
    while (cached.hasMoreElements()) {
      QueryCollection qc = (QueryCollection)cached.nextElement();
      // Only collections that no other rowset uses and that are not dirty are closed. Dirty ones
      // stay cached.
      if (!qcs.contains(qc) && !qc.isDirty()) {
        RowFilter key = getQCRowFilter(qc);
        qc.closeCollection();
        mQCs.remove(key);
      }
    }
  }

  public byte getFetchMode() {
    return mFetchMode;
  }

  protected void setFetchMode  (byte fetchMode) {
    switch  (fetchMode) {
    case 0:
    case  1:
      mFetchMode = fetchMode;   break;
    case  2:
      // Mode 2 is accepted but stored as 0, so getFetchMode never returns 2.
      mFetchMode = 0;   break;
    // Any other value is rejected and the mode is left unchanged.
    default:   throw  new   IllegalArgumentException();
    }
  }

  public int getBindingStyle() {
    // -1 means no style of its own has been set.
    if (mBindingStyle == -1)
      return  getViewDef().getBindingStyle();
    return mBindingStyle;
  }

  /**
  * Sets the binding style; -1 falls back to the style of the view definition.
  */
  public void setBindingStyle(int bindingStyle) {
    mBindingStyle = bindingStyle;
  }

  AssociationDefImpl getAssocAccessorDef() {
    return this.mAssocAccDef;
  }

  void setAssocAccessorDef(AssociationDefImpl asAccDef) {
    this.mAssocAccDef = asAccDef;
  }

  public short getFetchSize() {
    return mFetchSize;
  }

  public int getMaxFetchSize() {
    return mMaxFetchSize;
  }

  public void setFetchSize(short fetchSize) {
    // Zero or negative sizes are rejected. The short type caps the size at 32767.
    if (fetchSize < 1)
      throw new IllegalArgumentException();
    this.mFetchSize = fetchSize;
  }
  
  /**
   * @param maxFetchSize maximum number of rows to fetch, -1 for no limit
   */
  public void setMaxFetchSize(int maxFetchSize) {
    // -1 means no limit and 0 is accepted. Only values below -1 are rejected. A limit of 0 also
    // keeps setQueryChanged and setQueryAsChanged from clearing the query-changed flag.
    if (maxFetchSize < -1) {
      throw new IllegalArgumentException();
    }
    this.mMaxFetchSize = maxFetchSize;
  }
  

  //***********************************************************************//
  //************View Criteria support ***********************************//
  //***********************************************************************//
  /**
  * Creates a new view criteria for this view object.
  */
  public ViewCriteria createViewCriteria() {
    return new ViewCriteria(this);
  }

  /**
   * A hook for subclasses to affect the setting of the view criteria clause
   * at runtime.
   */
  protected boolean addViewCriteriaToWhereClause() {
    return mCriteria == null? true : mCriteria.isCriteriaForQuery();
  }

  /**
  * Applies a view criteria and marks the query as changed.
  */ 
  public void applyViewCriteria(ViewCriteria criteria) {

    // The old criteria is inspected before it is overwritten. When it was not a criteria for the
    // query, the row qualifier is cleared.
    if (mCriteria != null && !mCriteria.isCriteriaForQuery())
          setRowQualifier(null);
    
    mCriteria = criteria;
    
    // In mode 0 the old user defined query is dropped.
    if (mFullSqlMode == 0)
      mUserDefinedQuery = null;

    // criteria affects the detail query as well, so the
    // assoc consistent status needs to be reset.
    setDefaultAssocConsistent(false);
    setQueryAsChanged(true);
  }

  /**
  * Returns the current view criteria.
  */ 
  public ViewCriteria getViewCriteria() {
    return mCriteria;
  }

  /**
   * Sets the adapter used for building the where clause from a ViewCriteria.
   */
  public void setViewCriteriaAdapter(ViewCriteriaAdapter incr) {
    mCriteriaAdapter = incr;
  }
  
  /**
   * Returns the where clause built from the current view criteria, or null
   * when there is no criteria.
   */
  public String getViewCriteriaClause() {
    try {
      // Attribute definitions are built first. Without a view definition they stay null, and null
      // is returned.
      if (mAttrDefs == null)
        initViewAttributeDefImpls();

      if (mAttrDefs != null && mCriteria != null) {
        // The adapter is resolved only once and then cached. An adapter set through
        // setViewCriteriaAdapter is used as it is.
        if (mCriteriaAdapter == null) {
          // First, try to load the configured criteria adapter. If none is set,
          // the SQL builder's adapter is used.
          String criteriaAdapterName = PropertyMetadata.PN_VIEWCRITERIA_ADAPTER.getProperty();

          // A missing or blank property falls back to the adapter of the SQL builder.
          if (criteriaAdapterName == null ||
              criteriaAdapterName.trim().length() == 0) {
            mCriteriaAdapter = getSQLBuilder().getViewCriteriaAdapter();
          }
          else {
            try {
              if (Diagnostic.isOn()) {
                Diagnostic.println("Loading ViewCriteriaAdapter " + criteriaAdapterName);
              }
              
              // A JboException from loading passes through unchanged. Any other failure is wrapped
              // in a JboException.
              mCriteriaAdapter = (ViewCriteriaAdapter)JBOClass.forName(criteriaAdapterName).newInstance();
            }
            catch (JboException e) { throw e; }
            catch (Exception e) { throw new JboException(e); }
          }
        }
        return mCriteriaAdapter.getViewCriteriaClause(this, mCriteria);
      }
      else
        return null;
    } catch (Throwable t) {
      throw rethrow$(t);
    }
  }

  private void initViewAttributeDefImpls() {
    // Only access the sync lock when the arrays are empty
    if (mViewDef != null && mAttrDefs == null) {
      synchronized (getSyncLock()) {
        if (mViewDef != null && mAttrDefs == null) {
          // The empty array is set before the definitions are resolved, so a nested call on the
          // same thread during resolution finds a non-null array and returns instead of building
          // again. It is replaced by the full array below.
          mAttrDefs = new ViewAttributeDefImpl[0];

          if (!mViewDef.isDefResolved())
            ViewUsageHelper.createViewAttributeDefImpls(getDefaultRowSet());

          AttributeDefImpl [] ads = mViewDef.getAttributeDefImpls();

          ArrayList keyAttributes = new ArrayList(4);
          mAttrDefs = new ViewAttributeDefImpl[ads.length];
          // When attribute is more than 15, use the hash table
          if (ads.length > 15)
            mAttrDefsTab = new HashMap(ads.length*2);
          for (int i = 0; i < ads.length; i++) {
            mAttrDefs[i] = (ViewAttributeDefImpl)ads[i];
            
            if (mAttrDefsTab != null) {
              mAttrDefsTab.put (mAttrDefs[i].getName(),mAttrDefs[i]);
            }
            
            // get key attribute reference array
            if (ads[i].isPrimaryKey()) {
              keyAttributes.add(ads[i]);
            }
          }
          mChangedAttrIndices = new int[mAttrDefs.length];
          // Key attributes keep the order in which they appear among the attribute definitions.
          mKeyAttrRefs = (ViewAttributeDefImpl[])keyAttributes.toArray(new ViewAttributeDefImpl[keyAttributes.size()]);
        }
      }
    }
  }

  public void setKeyAttributeDefs(int[] attrIndices) {
    // A null array is treated as empty, which drops every current key attribute. The
    // delete-participant check then runs on each of them.
    if (attrIndices == null) {
      attrIndices = new int[0];
    }

    int  length = attrIndices.length;
    int  keysLength = getKeyAttributeDefs().length;
    // Two-pointer walk: attrIndices is matched against the current key attributes in their order,
    // and j only advances on a match. Each current key attribute left unmatched is checked. For
    // current keys at indices 0 and 3 and attrIndices {3}, attribute 0 is checked and 3 matches.
    for (int j = 0, k = 0; k < keysLength; k++) {
      if ((j >= length) || (mKeyAttrRefs[k].getIndex() != attrIndices[j])) {
        EntityReference entEnd = mKeyAttrRefs[k].getEntityReference();
        // primary key attributes of delete participants may not be dropped from the key
        if (entEnd != null && entEnd.isDeleteParticipant()) {
          if (mKeyAttrRefs[k].mAttrDesc.mPrimaryKey)
            throw new JboException("Required attribute '"+mKeyAttrRefs[k].getName() +"' as a key constituent");
        }
      }
      else j++;
    }
    // The new key is set and state reset only after every dropped attribute passed the check. If
    // the check throws, the key stays as it was.
    innerSetKeyAttributeDefs(attrIndices);
    resetState();
  }
  
  void innerSetKeyAttributeDefs(int[] attrIndices) {
    int length = attrIndices.length;
    ViewAttributeDefImpl[] keyAttrRefs = new ViewAttributeDefImpl[length];
    if (mAttrDefs == null)
      initViewAttributeDefImpls();
    // Each index must be a valid position in mAttrDefs. Otherwise the array access throws before
    // the key is replaced.
    for (int i = 0; i < length; i++)
      keyAttrRefs[i] = this.mAttrDefs[attrIndices[i]];
    this.mKeyAttrRefs = keyAttrRefs;
    mKeyModified = true;

    if (mByKeyFinderRS != null) {
      ViewObjectImpl byKeyFinder = (ViewObjectImpl)mByKeyFinderRS.getViewObject();

      // The view object of the by-key finder gets the same array, so both use the same key
      // attributes.
      byKeyFinder.mKeyAttrRefs = mKeyAttrRefs;
    }
  }

  //-------------------Methods to support caching rows by key

  public boolean isManageRowsByKey() {
      return mManageRowsByKey;
  }

  public void setManageRowsByKey(boolean manageRowsByKey) {
    this.mManageRowsByKey = manageRowsByKey;
  }

  //***********************RowSetIterator delegation Support****************************
  //***********************************************************************************
  //***********************************************************************************

  public RowSet getRowSet()
  { return this; }
  public RowSetIterator getRowSetIterator() { return this; }
  public Row next()            { return getDefaultRowSet().next(); }
  public Row previous()        { return getDefaultRowSet().previous();}
  public Row first()           { return getDefaultRowSet().first(); }
  public Row last()            { return getDefaultRowSet().last(); }
  public void reset()          { getDefaultRowSet().reset(); }
  public boolean hasNext()     { return getDefaultRowSet().hasNext(); }
  public boolean hasPrevious() { return getDefaultRowSet().hasPrevious(); }
  public boolean isRangeAtBottom(){ return getDefaultRowSet().isRangeAtBottom(); }
  public boolean isRangeAtTop() { return getDefaultRowSet().isRangeAtTop(); }
  public int getFetchedRowCount(){return getDefaultRowSet().getFetchedRowCount(); }
  public int getRowCount()     { return getDefaultRowSet().getRowCount(); }
  public long getEstimatedRowCount() { return getDefaultRowSet().getEstimatedRowCount(); }

  public int setRangeSize(int rangesize) { return getDefaultRowSet().setRangeSize(rangesize); }
  public int getRangeSize() {
    // Without a default rowset these report 1 and -1 instead of going through getDefaultRowSet.
    return mViewRowSet == null? 1: getDefaultRowSet().getRangeSize();
  }
  public int getRangeStart() {
    return mViewRowSet == null? -1: getDefaultRowSet().getRangeStart();
  }
  public int setRangeStart(int rangeStart) {
    return getDefaultRowSet().setRangeStart(rangeStart);
  }
  public int scrollRange(int offset) {
    return getDefaultRowSet().scrollRange(offset);
  }
  public int scrollToRangePage(int pageNumb) {
    return getDefaultRowSet().scrollToRangePage(pageNumb);
  }
  public int getEstimatedRangePageCount() {
    return getDefaultRowSet().getEstimatedRangePageCount();
  }
  public int scrollRangeTo(Row currentRow, int rangeIndex) {
    return getDefaultRowSet().scrollRangeTo(currentRow,rangeIndex);
  }
  public Row getRow(Key key)   { return getDefaultRowSet().getRow(key); }
  public Row getRowAtRangeIndex(int rangeIndex) {
    return getDefaultRowSet().getRowAtRangeIndex(rangeIndex);
  }
  // getRowFromHandle not in RowSetIterator
  public Row getRowFromHandle(Object handle) {
    // mUsePersColl is static, so this choice applies to every view object.
    if (!mUsePersColl) 
      return (Row)getRowHandleTable ().get (handle);
    else
      return    getDefaultRowSet().getRowFromHandle(handle);
  }

  public void removeRowHandle(Object handle) {
    if (!mUsePersColl) getRowHandleTable ().remove (handle);
    else               getDefaultRowSet().removeRowHandle(handle);
  }

  public Row getCurrentRow()   { return getDefaultRowSet().getCurrentRow(); }
  public int getCurrentRowIndex() {
    return getDefaultRowSet().getCurrentRowIndex();
  }
  public int getCurrentRowSlot()  {
    return getDefaultRowSet().getCurrentRowSlot();
  }
  public int getIterMode()     { return getDefaultRowSet().getIterMode(); }
  public void setIterMode(int iter_Mode) {
    getDefaultRowSet().setIterMode(iter_Mode);
  }
  public void setRowValidation(boolean validationFlag) {
    getDefaultRowSet().setRowValidation(validationFlag);
  }

  public boolean setCurrentRow(Row currentRow) {
    return getDefaultRowSet().setCurrentRow(currentRow);
  }
  public boolean setCurrentRowAtRangeIndex(int rangeIndex) {
    return getDefaultRowSet().setCurrentRowAtRangeIndex(rangeIndex);
  }
  public Row createAndInitRow(AttributeList initialValues) {
    return getDefaultRowSet().createAndInitRow(initialValues);
  }
  public Row createRow()       {   return getDefaultRowSet().createRow()  ; }
  public void insertRow(Row newRow) { getDefaultRowSet().insertRow(newRow); }
  public void insertRowAtRangeIndex(int rangeIndex, Row newRow) {
    getDefaultRowSet().insertRowAtRangeIndex(rangeIndex,newRow);
  }
  public void removeCurrentRow()   { getDefaultRowSet().removeCurrentRow(); }
  public void removeCurrentRowFromCollection()   {
    getDefaultRowSet().removeCurrentRowFromCollection();
  }

  public Row removeCurrentRowAndRetain() {
    return getDefaultRowSet().removeCurrentRowAndRetain();
  }
  public int getRangeIndexOf(Row seedRow) {
    return getDefaultRowSet().getRangeIndexOf(seedRow);
  }
  public Enumeration enumerateRowsInRange() {
    return getDefaultRowSet().enumerateRowsInRange();
  }
  public Row[] getAllRowsInRange() {
    return   getDefaultRowSet().getAllRowsInRange();
  }
  public Row[] getNextRangeSet() {
    return getDefaultRowSet().getNextRangeSet();
  }
  public Row[] getPreviousRangeSet() {
    return getDefaultRowSet().getPreviousRangeSet();
  }
  public ViewObject getViewObject() { return this; }

  public boolean setMasterRowSetIterator(RowSetIterator masterval) {
      return getDefaultRowSet().setMasterRowSetIterator(masterval);
  }
  public boolean removeMasterRowSetIterator(RowSetIterator masterval) {
      return getDefaultRowSet().removeMasterRowSetIterator(masterval);
  }
  public RowSetIterator[] getMasterRowSetIterators() {
      return getDefaultRowSet().getMasterRowSetIterators();
  }
  public RowSet[] getDetailRowSets() {
    try {
      if (getDef() == null)
        throw new InvalidObjAccessException(111, getName());
        return   getDefaultRowSet().getDetailRowSets();
    } catch (Throwable t) { throw rethrow$(t); }
  }

  //--------------------RowSet creation related methods/properties-----------------------
  public RowSet createDetailRowSet(String iter_name, String assoc_name)
  {
    return getDefaultRowSet().createDetailRowSet(iter_name, assoc_name);
  }
  //***********************************************************************************
  //*************Application Layer Level Listener Registration Support****************

  /**
  * Listeners are registered on the default rowset iterator.
  */
  public void addListener(Object listener)
  {
    getDefaultRowSet().getDefaultRowSetIterator().addListener(listener);
  }

  public void removeListener(Object listener)
  {
    // Removal only acts when a default rowset exists.
    if (mViewRowSet != null)  {
      getDefaultRowSet().removeListener(listener);
    }
  }

  public void addManagementListener(RowSetManagementListener listener) {
    getDefaultRowSet().getDefaultRowSetIterator().addManagementListener(listener);
  }

  public void removeManagementListener(RowSetManagementListener listener) {
    if (mViewRowSet != null)  {
      getDefaultRowSet().removeManagementListener(listener);
    }
  }

  /**
  * Creates a new rowset and records it in the user rowset collection.
  */
  public RowSet createRowSet(String iter_name) {
    ViewRowSetImpl newviewrowset = createViewRowSet(iter_name,false);
    // Record the created rowset in a collection
    mUserRowSets.add(newviewrowset);
    return newviewrowset;
  }

  public RowSetIterator createRowSetIterator(String iter_name) {
    return getDefaultRowSet().createRowSetIterator(iter_name);
  }

  public RowSetIterator[] getRowSetIterators() {
    return getDefaultRowSet().getRowSetIterators();
  }

  public RowSetIterator findRowSetIterator(String iter_name) {
    return getDefaultRowSet().findRowSetIterator(iter_name);
  }
  //***************************************************************************
  //**************************Finder Support************************************

  public int getRowCountInRange() {
    return getDefaultRowSet().getRowCountInRange();
  }

  public Row[] findByKey(Key keyVals, int maxRecs) {
    return getDefaultRowSet().findByKey(keyVals, maxRecs);
  }

  /**
  * Creates a key from the passed values using the key attributes of this
  * view object.
  */
  public Key createKey(AttributeList keyValues) {
    return RowSetIteratorHelper.createKey(keyValues, getKeyAttributeDefs());
  }

  public Row[] findByEntity(int entityIndex, int maxRecs) {
    return getDefaultRowSet().findByEntity(entityIndex, maxRecs);
  }

  //***********************************************************************************
  //**********************Change History Support*************************************


  protected void setQueryChanged (boolean blQuery_Changed) {
    // With a maximum fetch size of 0 the flag can only be raised, never cleared. For any other
    // limit, including -1, it takes the passed value.
    if (mMaxFetchSize != 0 || blQuery_Changed)
      mQueryChanged = blQuery_Changed;


    if (blQuery_Changed) {

      ViewRowSetImpl rs;
      // reset executed state of the rowsets and refresh them
      for (int i = 0; i < mRowSets.size(); i++) {
        rs = (ViewRowSetImpl)mRowSets.elementAt(i);

        if (rs != null) {
          rs.resetExecuted ();
          rs.refresh (true, false);
        }
      }
      mInitSQLStmtBufLen = -1;
    }
  }

  /**
   * Unlike setQueryChanged, this does not reset or refresh the rowsets.
   */
  void setQueryAsChanged (boolean changed) {
    if (mMaxFetchSize != 0 || changed)
      mQueryChanged = changed;

    if (changed) {
      mInitSQLStmtBufLen = -1; // indicates baseSql needs re-generation
    }
  }

  protected boolean isQueryChanged() { return mQueryChanged; }

  /**
  * Indicates whether any rowset of this ViewObjectImpl is dirty.
  */
  boolean isRowSetDirty() {
    int numRowSets = mRowSets.size();

    for (int i = 0; i < numRowSets; i++) {
      ViewRowSetImpl rs = (ViewRowSetImpl)mRowSets.elementAt(i);
      if ((rs != null) && (rs.isDirty()))
        return true;
    }

    return  false;
  }


  /**
  * Notifies a rows insertion for the passed rowset.
  */
  protected void notifyRowInserted(ViewRowSetImpl rs,
                                   Row row,
                                   int rowIndexInQC) {
    rs.notifyRowInserted(row, rowIndexInQC, false);
  }

  /**
  * Records a new row in the new row tracker list of the QueryCollection.
  * When enforceNew is set, a row that is already tracked is not added again.
  */
  void addNewRowTracker(QueryCollection collection,
                        ViewRowImpl row, int rowIndexInQC,
                        boolean enforceNew) {
    NewRowTracker tracker;
    ArrayList mXNewRowTracker = collection.mNewRowTracker;
    int sz;
    int i;
    if(mXNewRowTracker == null)
    {
      int jrsRangeSize = getRangeSize();
      // Capacity is the range size, but never below 4. A range size of 10 gives 10, and a range
      // size of 1 gives 4.
      collection.mNewRowTracker = mXNewRowTracker =
                      new ArrayList(jrsRangeSize<4? 4: jrsRangeSize);
    }
    else if (enforceNew) {
      if (mXNewRowTracker != null && mXNewRowTracker.size() != 0) {
        // Scans from the newest tracker backwards. A row counts as tracked if it is the same
        // object or has an equal handle.
        for (sz = mXNewRowTracker.size (),i = sz-1; i >=0; i--) {
          tracker = (NewRowTracker)mXNewRowTracker.get (i);

          if (tracker.mRow == row || tracker.mRow.getHandle().equals (row.getHandle()))  {
            // already tracked
   return;
          }
        }
      }
    }
    mXNewRowTracker.add(new NewRowTracker(rowIndexInQC, row));
  }

  /**
  * Marks the QueryCollection dirty, tracks the new row and notifies the
  * rowsets of that QueryCollection.
  */
  void notifyRowInserted(QueryCollection collection,
                         Row row, int rowIndexInQC) {
    // The collection is marked dirty before trackers and rowsets are notified.
    markQueryCollectionDirty (collection, true);
    
    // New-row trackers are kept only for view objects that are not internal.
    if (!isInternal())
      addNewRowTracker (collection, (ViewRowImpl)row, rowIndexInQC, true);

    for (int i = 0; i < mRowSets.size(); i++) {
      ViewRowSetImpl rs = (ViewRowSetImpl)mRowSets.elementAt(i);

      if (rs == null)
        continue;
      if (collection == rs.getQueryCollection() ) {
        rs.notifyRowInserted(row, rowIndexInQC, true);
      }
    }

    // This second pass runs the overridable per-rowset hook only after every rowset of the
    // collection has had the direct notification in the first pass.
    for (int i = 0; i < mRowSets.size(); i++) {
      ViewRowSetImpl rs = (ViewRowSetImpl)mRowSets.elementAt(i);

      if (rs == null)
        continue;

      if (collection == rs.getQueryCollection() )
        notifyRowInserted(rs, row, rowIndexInQC);
    }
  }


  /**
  * Notifies a row deletion for the passed rowset.
  */
  protected void notifyRowDeleted( ViewRowSetImpl rs,
                                   Row row,
                                   int rowIndexInQC) {
    rs.notifyRowDeleted (row, rowIndexInQC, false, true);
  }

  /**
  * Notify the ViewObject that a ViewRow was deleted on one of the
  * ViewRowSets that are linked to this ViewObject. The ViewObject
  * will need to notify all of the other ViewRowSets of the deletion.
  */
  void notifyRowDeleted(QueryCollection collection, Row row,
                        int rowIndexInQC,
                        boolean isFetchStatus) {
    markQueryCollectionDirty (collection, true);

    // Trackers are adjusted only when the collection already has a tracker list.
    if (collection.mNewRowTracker != null) {
      NewRowTracker_removeAndAdjust(collection, (ViewRowImpl)row, rowIndexInQC);
    }

    for (int i = 0; i < mRowSets.size(); i++) {
      ViewRowSetImpl rs = (ViewRowSetImpl)mRowSets.elementAt(i);

      if (rs == null)
        continue;
      if (collection == rs.getQueryCollection() ) {
        rs.notifyRowDeleted(row, rowIndexInQC, true, isFetchStatus);
      }
    }

    // As for insertion, the overridable hook runs only after all rowsets of the collection were
    // notified directly.
    for (int i = 0; i < mRowSets.size(); i++) {
      ViewRowSetImpl rs = (ViewRowSetImpl)mRowSets.elementAt(i);

      if (rs == null)
        continue;

      if (collection == rs.getQueryCollection() )
        notifyRowDeleted(rs, row, rowIndexInQC );
    }
  }

  /**
   * Marks the QueryCollection dirty and notifies the update of the view
   * attributes that belong to the entity.
   * */
  void notifyRowUpdated(QueryCollection collection,
                        Row row, EntityImpl entity) {
    markQueryCollectionDirty (collection, true);

    int[] changedViewAttrIndices = mViewDef.viewAttrsForEntityDef(entity.mEbi);

    // Nothing is notified when the entity maps to no view attributes.
    if (changedViewAttrIndices != null && changedViewAttrIndices.length > 0) {
       notifyRowUpdated( collection, row,changedViewAttrIndices);
    }
  }

  
}
