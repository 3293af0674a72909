package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

import java.io.PrintWriter;
import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Enumeration;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.InvalidObjNameException;
import oracle.jbo.InvalidOperException;
import oracle.jbo.Key;
import oracle.jbo.NameClashException;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewObject;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.EventGroup;
import oracle.jbo.common.InstrumentedEvent;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.WeakHashtable;
import oracle.jbo.common.WeakVector;
import oracle.jbo.common.ws.WSDetailQuery;

public class ViewObjectImpl extends ComponentObjectImpl implements ViewObject, EntityListener, TransactionListener, TransactionPostListener, WSDetailQuery
{
  /**
   * View Definition object
   */
  protected ViewDefImpl mViewDef;

  /**
   * Associations On Vo
   */
  protected ArrayList mAssocRefs = new ArrayList(4);

  /**
   * SQL Where Clause
   */
  protected String mWhere;

  /**
   * default row set of this view object
   */
  protected ViewRowSetImpl mViewRowSet;

  protected ViewAttributeDefImpl[] mAttrDefs = null;
 
  /**
   * use count of the shared mChangedAttrIndices buffer; the buffer is only
   * handed out while this count is 0.
   */
  protected int mChgAttrIndUseCount = 0;

  protected int[] mChangedAttrIndices = null;

  private ArrayList mSrcAttributes = null;

  private ArrayList mSrcViewLinks = null;

  private ArrayList mDstAttributes = null;

  // query collections of this view object
  private WeakHashtable mQCs = new WeakHashtable(4);

  private ViewCriteria mCriteria = null;

  /**
   * Weak references; elements may read null after collection.
   */
  private WeakVector mRowSets = new WeakVector(4);

  private ArrayList mUserRowSets = new ArrayList(4);

  /**
   * Next suffix for generated rowset names.
   */
  private int mRowSetId = 0;

  // counter for row handles
  private int mRowHandleCtr = 1;

  // The signature of this VO.
  private long mSignature = 0;

  // proxy class names keyed by server type
  private HashMap mProxyClassNames = new HashMap(3); // for remote vos

  // row proxy class names keyed by server type
  private HashMap mRowProxyClassNames = new HashMap(3); // for remote rows

  // statements freed for reuse
  private ArrayList mFreedStmts = new ArrayList();

  private boolean mPrepareRollback = false;

  /**
   * Bit Map of Type of Event Propagation being done
   */
  private int mEventPropagation = 0;

  /**
   * Lazily built view attribute indices of the destination attributes.
   */
  private int[] mFKeyMap = null;

  /**
   * flag indicating whether the default set of view rows in this view object 
   * are association consistent or not
   */
  private boolean mDefaultAssocConsistent = true;

  /**
   * Keep a count of how many NonEquiJoin ViewLinks have been established for this 
   * view object
   */
  private int mNonEquiJoinVLCount = 0;

  /**
   * Static, so it applies to every view object.
   */
  public static boolean mUsePersColl = true;

  /**
   * Bit tested in mEventPropagation to decide whether row updates are propagated.
   */
  static int EVENT_PROPAGATION_UPDATE = 1;

  void notifyRowUpdated(QueryCollection qc, Row row, int[] attributeIndices)
  {
    markQueryCollectionDirty(qc, true);
    Row[] rows = null;
    boolean isEntity = row instanceof EntityImpl;
    if (!isEntity) // no need to iterate through rowsets for self refreshes
    {
      rows = new Row[] { row };
    }
    // mRowSets is weak, so entries can read null and are skipped.
    for (int en = 0; en < mRowSets.size(); en++)
    {
      ViewRowSetImpl eli = (ViewRowSetImpl)mRowSets.elementAt(en);
      if ((eli != null) && (eli.mQC == qc))
      {
        // need to call getRows to see if row entity is present in rowset
        if (isEntity)
        {
          // For an entity, each rowset looks up its own rows for that entity. A view row is passed
          // as the same one-element array to every rowset of the collection.
          rows = eli.getRows((EntityImpl)row);
          // if null or empty array, skip
          if ((rows == null) || (rows.length == 0))
            continue;
        }
        notifyRowUpdated(eli, rows, attributeIndices);
      }
    }
  }

  protected void notifyRowUpdated(ViewRowSetImpl eli, Row[] rows, int[] attributeIndices)
  {
    eli.notifyRowUpdated(rows, attributeIndices);
  }

  /**
   * Returns an array of all RowSets that have been created against this ViewObject.
   * @return a RowSet array that may contain interface references to both system and user created
   * RowSets.
   */
  public RowSet[] getRowSets()
  {
    ArrayList rowSets = new ArrayList();

    for (int i = 0; i < mRowSets.size(); i++)
    {
      ViewRowSetImpl ers = (ViewRowSetImpl)mRowSets.elementAt(i);
      if (ers != null)
        rowSets.add(ers.getRowSet());
    }
    return (RowSet[])rowSets.toArray(new RowSet[rowSets.size()]);
  }

  int getNumRowSets()
  {
    return mRowSets.size();
  }

  public RowSet findRowSet(String name)
  {
    // Null or empty names return the default rowset; invalid names throw before any lookup.
    if ((name == null) || (name.length() == 0))
      return getRowSet(); // default rowset
    if (!JboNameUtil.isNameValid(name))
    {
      throw new InvalidObjNameException(112, name);
    }

    ViewRowSetImpl ers = getRowSetImpl(name);
    if (ers == null)
      return null;
    else
      return ers.getRowSet();
  }

  ViewRowSetImpl getRowSetImpl(String name)
  {
    for (int i = 0; i < mRowSets.size(); i++)
    {
      ViewRowSetImpl ers = (ViewRowSetImpl)mRowSets.elementAt(i);
      if ((ers != null) && (ers.getName().equals(name)))
        return ers;
    }
    return null;
  }

  public ViewRowSetImpl getRowSetImpl(String name, Object params)
  {
    return getRowSetImpl(name);
  }

  // returns the rowset name
  // when a null or empty name is passed in a name is generated
  // when a clash name is found a new name is generated when the parameter
  // generateOnClash is passed in as true otherwise an exception will be thrown.
  // this method will also throw InvalidObjNameException when the name is invalid.
  String getRowSetName(String name, boolean generateOnClash, boolean[] nameGenerated)
  {
    // A null or empty name produces generated names of the form getName() + "_" + counter, e.g.
    // "Emp_0", then "Emp_1". The counter advances on every attempt, so the loop always reaches an
    // unused name.
    boolean auto = ((name == null) || name.equals(""));
    while (true)
    {
      if (auto)
      {
        name = getName() + "_" + mRowSetId++;
      }
      else if (!MetaObjectManager.getSingleton().is323Compatible() && !JboNameUtil.isNameValid(name))
      {
        throw new InvalidObjNameException(112, name);
      }

      // Must fetch again from the list for naming clash.
      if (getRowSetImpl(name) == null)
      {
        nameGenerated[0] = auto;
        return name;
      }
      else if (auto || generateOnClash)
      {
        // On a clash with generateOnClash set, the given name is dropped and generated names are
        // tried. nameGenerated then reports true.
        auto = true; // switch to generated names
        continue; // try again with new rowsetid
      }
      // A clash with a supplied name and generateOnClash false throws.
      throw new NameClashException(112, name);
    }
  }

  /**
   * Creates a new rowSet for this view Object.
   * @param name name of the rowset; a name is generated when null or empty
   * @param generateOnClash whether to generate a new name when the name is already in use
   * @return the ViewRowSetImpl for the new RowSet
   */
  ViewRowSetImpl createViewRowSet(String name, boolean generateOnClash)
  {
    // One-element array used as an out parameter for getRowSetName.
    boolean[] nameGenerated = new boolean[1];
    ViewRowSetImpl impl = new ViewRowSetImpl(this, getRowSetName(name, generateOnClash, nameGenerated),
                                             null, (generateOnClash));
    impl.setNameGenerated(nameGenerated[0]);
    return impl;
  }


  protected void addRowSet(ViewRowSetImpl rowSet)
  {
    // Transaction and entity listeners are registered only when the first rowset is added, before
    // it is stored.
    if (mRowSets.size() == 0)
    {
      // register transaction and entity listeners with the first rowset
      DBTransaction dbTrans = getDBTransaction();
     
      addTxnAndEntityListeners(dbTrans);
    }
    mRowSets.addElement(rowSet);
    refreshEventPropagation();
  }

  protected void removeRowSet(ViewRowSetImpl rowSet)
  {
    // A removed default rowset loses its default flag, so later default-rowset lookups do not
    // return it.
    if (rowSet == mViewRowSet)
    {
      rowSet.setDefaultRS(false);
      mViewRowSet = null;
    }
    mRowSets.removeElement(rowSet);
    mUserRowSets.remove(rowSet);
  }


  ArrayList getViewLinkSourceAttributes()
  {
    return mSrcAttributes;
  }

  ArrayList getViewLinksForSourceAttributes()
  {
    return mSrcViewLinks;
  }

  protected ArrayList getViewLinkDestinationAttributes()
  {
    return mDstAttributes;
  }

  int[] getFKeyMap()
  {
    // lazy initialization of mFKeyMap
    if (mFKeyMap == null)
    {
      // Nothing is cached when there are no destination attributes, so the map is rebuilt once
      // they exist. Example: destination attributes with indices 3 and 5 give {3, 5}.
      if ((mDstAttributes == null) || (mDstAttributes.size() == 0))
      {
        return null;
      }
      int numKeys = mDstAttributes.size();
      mFKeyMap = new int[numKeys];
      for (int i = 0; i < numKeys; i++)
      {
        mFKeyMap[i] = ((ViewAttributeDefImpl)mDstAttributes.get(i)).getIndex();
      }
    }
    return mFKeyMap;
  }

  protected boolean isForeignKey(ViewAttributeDefImpl attr)
  {
    if (mDstAttributes == null)
      return false;
    return mDstAttributes.contains(attr);
  }

  /**
   * @return the signature of this VO
   */
  public long getSignature()
  {
    return mSignature;
  }

  /* Row Handle Storage Management */

  /**
   * Returns the next row handle when persistent collections are not used,
   * otherwise null.
   */
  Object nextRowHandle()
  {
    // Handles are issued only when persistent collections are off; the counter starts at 1.
    if (!mUsePersColl)
    {
      return new Integer(mRowHandleCtr++);
    }
    return null;
  }

  // creates the row handle and saves it to rowhandletable
  Object createRowHandle(Row row)
  {
    if (!mUsePersColl)
    {
      // The handle and the row's persistent id share the same counter value, e.g. 7 for both,
      // before the counter moves on to 8.
      Integer rh = new Integer(mRowHandleCtr);
      getRowHandleTable().put(rh, row);
      ((ViewRowImpl)row).setPersistentId(mRowHandleCtr);
      mRowHandleCtr++;
      return rh;
    }
    return null;
  }

  public String getProxyClassName()
  {
    return getProxyClassName(((SessionImpl)getApplicationModule().getSession()).getAppModuleServerType());
  }

  
  protected String getProxyClassName(String serverType)
  {
    // A null server type returns null without a map lookup.
    return (serverType != null)?(String)mProxyClassNames.get(serverType):null;
  }

  /**
   * Sets the Proxy Class name for this ViewObject for the given server type.
   * @param serverType the application module server type
   * @param className fully qualified name of the proxy class
   */
  protected void setProxyClassName(String serverType,String className)
  {
    mProxyClassNames.put(serverType,className);
  }

  public String getRowProxyClassName()
  {
    return getRowProxyClassName(((SessionImpl)getApplicationModule().getSession()).getAppModuleServerType());
  }

  
  String getRowProxyClassName(String serverType)
  {
    return (serverType != null)?(String)mRowProxyClassNames.get(serverType):null;
  }

  void setRowProxyClassName(String serverType,String className)
  {
    mRowProxyClassNames.put(serverType,className);
  }
  
  public void remove()
  {
    removeFinderVO(); // free up any textFinder VO corresponding to this VO
    // Can only delete VO if no associated VL References.
    if (mAssocRefs.size() != 0)
    {
      String vlName = ((ViewLinkImpl)mAssocRefs.get(0)).getName();
      throw new InvalidOperException(CSMessageBundle.class,
                                     "25008",
                                     new Object[] { getName(), vlName });
    }

    // close this VO's rowsets before closing the prepared statements
    closeRowSet();
    RowSet[] rsets = getRowSets();
    for (int idx = 0;idx < rsets.length;idx++)
      rsets[idx].closeRowSet();
    if (getParent() != null)
      closeStatements();
    super.remove();
  }

  // Discard current rowset contents
  public void closeRowSet()
  {
    if (mViewRowSet != null)
      mViewRowSet.closeRowSet();
  }

  public void closeRowSetIterator()
  {
    if (mViewRowSet != null)
      mViewRowSet.closeRowSetIterator();
  }

  /**
   * @return the access mode of the default rowset
   */
  public byte getAccessMode()
  {
    return getDefaultRowSet().getAccessMode();
  }

  /**
   * Sets the access mode of the default rowset.
   * @param accessMode
   */
  public void setAccessMode(byte accessMode)
  {
    getDefaultRowSet().setAccessMode(accessMode);
  }

  /**
   * Sets the forward only flag of the RowSet
   * @param forwardOnly
   */
  public void setForwardOnly(boolean forwardOnly)
  {
    getDefaultRowSet().setForwardOnly(forwardOnly);
  }

  /**
   * @return a Boolean representing the value of forward only flag
   */
  public boolean isForwardOnly()
  {
    return getDefaultRowSet().isForwardOnly();
  }

  public void setAssociationConsistent(boolean assocConsistent)
  {
    getDefaultRowSet().setAssociationConsistent(assocConsistent);
  }

  private void resetDefaultAssocConsistent()
  {
    /*
     * When non-equi-join view links, a where clause or a query criteria are
     * present, the current setting is left unchanged.
     */
    if ((mNonEquiJoinVLCount > 0) || ((mWhere != null) && (mWhere.length() > 0)) ||
        (mCriteria != null && mCriteria.size() > 0 && mCriteria.isCriteriaForQuery())
        )
    {
    }
    else
    {
      // Without entity definitions the default rowsets are never association consistent. Otherwise
      // only view link mode 2 with a view definition decides it by hasSingleUpdateParticipant.
      if (getEntityDefCount() == 0)
      {
        mDefaultAssocConsistent = false;
      }
      else
      {
        if (ViewRowSetImpl.getDefaultViewLinkMode() != 2)
        {
          mDefaultAssocConsistent = false;
        }
        else
        {
          if (mViewDef != null)
            mDefaultAssocConsistent = hasSingleUpdateParticipant();
        }
      }
    }
  }

  void setDefaultAssocConsistent(boolean assocConsistent)
  {
    // The requested value is overridden to false when there are no entity definitions.
    mDefaultAssocConsistent = (getEntityDefCount() == 0) ? false : assocConsistent;
  }

  boolean isDefaultAssocConsistent()
  {
    return mDefaultAssocConsistent;
  }

  /**
   * @return true if all rows of the default rowset have been fetched
   */
  public boolean isFetchComplete()
  {
    return getDefaultRowSet().isFetchComplete();
  }

  public final boolean isMaxFetchSizeExceeded()
  {
    return getDefaultRowSet().isMaxFetchSizeExceeded();
  }

  /**
   * @return true if the default rowset is association consistent.
   */
  public boolean isAssociationConsistent()
  {
    return getDefaultRowSet().isAssociationConsistent();
  }

  /**
   * Pairs a cached statement with whether its defines must be redone when it is reused.
   */
  class CacheStatement
  {
    PreparedStatement mStmt;
    boolean mNeedsDefines;

    CacheStatement(PreparedStatement ps, boolean def)
    {
      mStmt = ps;
      mNeedsDefines = def;
    }
  }

  protected PreparedStatement getPreparedStatement(int initialMode, boolean[] needsDefines)
  {
    int evId = 0;
    StringBuffer msg = null;
    if (InstrumentedEvent.isActive)
    {
      msg = new StringBuffer(100);
      evId = InstrumentedEvent.startEvent(EventGroup.VIEWOBJECT_GETSTATEMENT, 
        "Viewobject: "+getName() +" getting prepared statement");
    }

    PreparedStatement stmt = null;
    // A newly created statement always needs defines; only a reused one may skip them.
    boolean mustDefine = true;

    // A changed query invalidates every cached statement, so all are closed and a fresh one is
    // built from the new SQL.
    if (isQueryChanged()) // clear old prepared statements
    {
      closeStatements();
    }
    else
    {
      // reuse one of the freed statements
      CacheStatement cst = (mFreedStmts.size() > 0) ? (CacheStatement)mFreedStmts.get(0) : null;
      if (cst != null)
      {
        mFreedStmts.remove(0);
        stmt = cst.mStmt;
        mustDefine = cst.mNeedsDefines;
        if (mustDefine)
        {
          if (Diagnostic.isOn())
            Diagnostic.println("ViewObject : Re-defining and reusing prepared Statement");
          if (InstrumentedEvent.isActive)
            msg.append("ViewObject : Re-defining and reusing prepared Statement");
        }
        else
        {
          if (Diagnostic.isOn())
            Diagnostic.println("ViewObject : Reusing defined prepared Statement");
          if (InstrumentedEvent.isActive)
            msg.append("ViewObject : Reusing defined prepared Statement");
        }
      }
    }

    if (stmt == null)
    {
      if (Diagnostic.isOn())
        Diagnostic.println("ViewObject : Created new QUERY statement");
      if (InstrumentedEvent.isActive)
        msg.append("ViewObject : Creating new QUERY statement");

      DBTransactionImpl dbTxn = getDBTransactionImpl();

      String query = buildQuery(initialMode, false);
      stmt = dbTxn.createReUsePreparedStatement(query, getFetchSize());
      // The statement may be null; the binding style is set only when one was created, and null is
      // returned as is.
      if (stmt != null)
      {
        SQLBuilder sb = getSQLBuilder();
        sb.doStatementSetBindingStyle(stmt, getBindingStyle());
      }
      if (InstrumentedEvent.isActive)
      {
        msg.append(query);
      }
    }
    needsDefines[0] = mustDefine;
    if (InstrumentedEvent.isActive)
    {
        InstrumentedEvent.endEvent(evId, msg.toString());
    }
    return stmt;
  }

  void setBindingStyle(Statement stmt)
  {
    SQLBuilder sb = getSQLBuilder();
    sb.doStatementSetBindingStyle(stmt, getBindingStyle());
  }

  /**
   * Runs under the sync lock. A null statement is ignored.
   */
  void freeStatement(PreparedStatement stmt, boolean needsDef, boolean forceClose)
  {
    synchronized (getSyncLock())
    {
      if (stmt != null)
      {
        DBTransactionImpl dbTxn = getDBTransactionImpl();

        // detach the statement from the query collection still holding it
        for (Enumeration e = mQCs.elements(); e.hasMoreElements();)
        {
          QueryCollection qc = (QueryCollection)e.nextElement();
          if (qc.mStatement == stmt)
          {
            qc.mStatement = null;
            break;
          }
        }

        // Forced or single-use statements are closed, with close errors ignored. All others are
        // queued for reuse with their define flag.
        if (forceClose || (dbTxn.isSingleUseStatement(stmt)))
        {
          if (Diagnostic.isOn())
            Diagnostic.println("ViewObject close single-use prepared statements");
          try
          {
            dbTxn.closeStatement(stmt, true);
          }
          catch (Exception ex)
          {}
        }
        else
        {
          mFreedStmts.add(new CacheStatement(stmt, needsDef));
        }
      }
    }
  }

  void closeStatements()
  {
    if (Diagnostic.isOn())
      Diagnostic.println("ViewObject close prepared statements...");
    DBTransactionImpl dbTxn = getDBTransactionImpl();
    for (Enumeration e = mQCs.elements(); e.hasMoreElements();)
    {
      // Errors are caught per collection so one failing close does not stop the others or the
      // freed-statement cleanup.
      try
      {
        QueryCollection qc = (QueryCollection)e.nextElement();
        if (qc.mStatement != null)
        {
          dbTxn.closeStatement(qc.mStatement, true);
          qc.mStatement = null;
        }
      }
      catch (Exception ex)
      {}
    }

    closeFreedStatements();
  }

  public void closeFreedStatements()
  {
    if (mFreedStmts.size() == 0)
      return;

    DBTransactionImpl dbTxn = getDBTransactionImpl();
    while (mFreedStmts.size() > 0)
    {
      // Each entry is closed before it is removed from the head of the list.
      dbTxn.closeStatement(((CacheStatement)mFreedStmts.get(0)).mStmt, true);
      mFreedStmts.remove(0);
    }
  }

  // Prints the number of prepared statements in use and freed
  public void showCursorUsage(Writer out)
  {
    PrintWriter pout = new PrintWriter(out, true);
    pout.println("ViewObject " + getName());
    int queuedStmts = 0;
    for (Enumeration e = mQCs.elements(); e.hasMoreElements();)
    {
      QueryCollection qc = (QueryCollection)e.nextElement();
      if (qc.mStatement != null)
      {
        queuedStmts++;
      }
    }

    pout.println("\tNumber of prepared statements in-use: " + queuedStmts);
    pout.println("\tNumber of prepared statements freed: " + mFreedStmts.size());
  }

  /**
   * Called before processing the entity delete operation.
   */
  protected void beforeEntityRemove(Entity entity)
  {
    // No operation - derived classes can override this
  }

  /**
   * Called after processing the entity delete operation.
   */
  protected void afterEntityRemove(Entity entity)
  {
    // No operation - derived classes can override this
  }


  /**
   * Notifies all the Query Collections that their entity has changed.
   */
  void afterRowUpdate(EntityImpl entity, int changedFieldCount, int[] changedFields,
                      EntityEvent evnt, boolean isJoinKeyChanged, boolean isForeignKeyChanged)
  {
    if (changedFieldCount == 0)
    {
      return;
    }
    QueryCollection qc;
    Enumeration e = mQCs.elements();
    int[] tmpAttrIndList = null;
    byte sta = entity.getPostState();
    int tmpCnt = changedFieldCount;
    boolean isFirstQC = true;
    while (e.hasMoreElements())
    {
      qc = (QueryCollection)e.nextElement();
      // refresh the referenced entities once, using the first query collection
      if (isFirstQC && isJoinKeyChanged)
      {
        // Referenced entities are refreshed once, through the first query collection only. The
        // returned count replaces tmpCnt for all later collections.
        tmpCnt = updateReferenceEntities(qc, entity, tmpCnt, changedFields, null,
                                         qc.getRows(entity), isFirstQC);
        isFirstQC = false;
      }

      boolean rowMoved = false;
      if (isForeignKeyChanged)
      {
        rowMoved = moveRows(qc, entity, evnt);
      }
      // A row moved because its foreign key changed is not also reported as updated in that
      // collection.
      if (!rowMoved)
      {
        if ((mEventPropagation & EVENT_PROPAGATION_UPDATE) != 0)
        {
          tmpAttrIndList = new int[tmpCnt];
          // Only the first tmpCnt entries are copied because changedFields may be the shared
          // buffer, which is longer than the count and is reused once sourceChanged returns.
          System.arraycopy(changedFields, 0, tmpAttrIndList, 0, tmpCnt);
          notifyRowUpdated(qc, entity, tmpAttrIndList);
        }
      }
    }

    // new or initialized entities get a row in each association consistent collection
    if ((sta == 0) || (sta == -1))
    {
      if (entity.isInRowList())
      {
        for (Enumeration N = mQCs.elements(); N.hasMoreElements();)
        {
          qc = (QueryCollection)N.nextElement();
          if (qc.isAssociationConsistent())
          {
            createNewRowInQC(qc, entity, evnt);
          }
        }
      }
    }
  }

  /**
   * This method is broadcasted to by the entity, when an attribute value is modified or created
   * @param evt contains details of the changes made
   */
  public void sourceChanged(EntityEvent evt)
  {
    // The use count is saved on entry and restored in finally, so the shared mChangedAttrIndices
    // buffer is released on every exit path, including the early returns and exceptions below.
    // Events are ignored entirely while mPrepareRollback is set.
    if (mPrepareRollback)
    {
      return;
    }
    synchronized (getSyncLock())
    {
      int idx = mChgAttrIndUseCount;
      try
      {
        EntityImpl src = evt.getEntity();
        int evTyp = evt.getEventType();
        byte sta = src.getPostState();
        switch (evTyp)
        {
        case 2: // before remove
          beforeEntityRemove(src);
          break;
        case 1: // remove
        {
          // Remove events act only for post states 3 and 4; any other state returns without
          // touching the query collections.
          if ((sta != 3) && (sta != 4))
          {
            return;
          }
          Enumeration E = mQCs.elements();
          while (E.hasMoreElements())
          {
            QueryCollection qc = (QueryCollection)E.nextElement();
            qc.afterRemove(src);
          }
          afterEntityRemove(src);
        }
        break;
        case 3: // primary key changed
          // Changed primary keys are pushed into row storage only when persistent collections are
          // in use.
          if (mUsePersColl)
          {
            Enumeration E = mQCs.elements();
            Key msgKey = evt.getNewKey();
            while (E.hasMoreElements())
            {
              QueryCollection qc = (QueryCollection)E.nextElement();
              Row[] rws = qc.getRows(src); // null when no rows are present in qc
              if (rws != null)
              {
                for (int n = 0; n < rws.length; n++)
                {
                  ((ViewRowImpl)rws[n]).getRowStorage().setChangedPK(src, msgKey);
                }
              }
            }
          }
          break;
        case 0: // attribute modification
        {
          if ((sta != 2) && (sta != 1) &&
              (sta != 0) && (sta != -1))
          {
            return;
          }

          int[] mdfiedColsInd = evt.getChangedColumns();
          int[] changedAttrInds = null;
          // The return value is unused; the call comes before mAttrDefs and mChangedAttrIndices
          // are read below.
          getAttributeCount();
          boolean isFKChange = false;
          int len = 0;
          Object[] eventoldVals = evt.getOldValues();
          boolean isMultiEntity = mViewDef.mEOInfoRefs.size() > 1 ? true : false;
          boolean isJoinKeyVaried = false;

          for (int n = 0; n < mdfiedColsInd.length; n++)
          {
            AttributeDefImpl att = src.mEbi.getAttributeDefImpl(mdfiedColsInd[n]);

            // get view attrs given an entity attr
            int vcs[] = mViewDef.viewAttrsForEntityAttr(att);
            if (vcs == null)
             continue;
             
            for (int m = 0; m < vcs.length; m++)
            {
              ViewAttributeDefImpl vAttr = mAttrDefs[vcs[m]];
              if (mDstAttributes != null && isForeignKey(vAttr))
              {
                // this attribute is a foreign key column
                // check if the value is being changed
                int fdCol = att.mIndex;
                Object newval = src.getAttribute(fdCol);
                // Old values are parallel to the changed columns, so position n gives the old
                // value of mdfiedColsInd[n].
                Object oldval = eventoldVals[n];
                boolean fKeyModified = false;
                // Null-aware comparison: both null counts as unchanged, exactly one null counts as
                // changed, otherwise equals decides.
                if (oldval != null && newval != null)
                {
                  if (newval.equals(oldval) == false)
                    fKeyModified = true;
                }
                else
                {
                  if (oldval != null || newval != null)
                    fKeyModified = true;
                }

                // unchanged foreign key values are not reported
                if (!fKeyModified)
                  continue;
                isFKChange = true;
              }
              if (isMultiEntity)
              {
                isJoinKeyVaried = vAttr.isJoinFK();
                if (Diagnostic.isOn() && isJoinKeyVaried)
                  Diagnostic.println("VO: " + this.getName() + "Join key '" + vAttr.mName +
                                     "' value changed");
              }
              // add the view attribute index
              if (changedAttrInds == null)
              {
                // The shared buffer is handed out only when no other caller holds it (count 0). A
                // nested or concurrent use gets a fresh array sized to the attribute count
                // instead.
                if (mChgAttrIndUseCount == 0)
                {
                  mChgAttrIndUseCount++;
                  changedAttrInds = mChangedAttrIndices;
                }
                else
                {
                  changedAttrInds = new int[getAttributeCount()];
                }
              }
              changedAttrInds[len++] = vcs[m];
            }
          }
          // Rows are refreshed when update propagation is on, when a join key or foreign key
          // changed, or when the entity's post state is 0 or -1.
          if ((mEventPropagation & EVENT_PROPAGATION_UPDATE) != 0 ||
              isJoinKeyVaried || isFKChange || sta == 0 ||
              sta == -1
             )
          {
            afterRowUpdate(src, len, changedAttrInds, evt, isJoinKeyVaried, isFKChange);
          }
          break;
        } // modify
        default:
        }
      }
      finally
      {
        mChgAttrIndUseCount = idx;
      }
    }
  }
}
