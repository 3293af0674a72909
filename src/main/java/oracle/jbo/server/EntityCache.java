/*
 * Caches the rows of one entity definition within a transaction: a weak table maps each primary
 * key to its row, side maps hold rows reachable by a changed or a removed key, and a list tracks
 * new and initialized rows. add and replace compare the post states of the incoming and the cached
 * row to insert, merge, keep or reject it, and removeRow puts back any row parked under a removed
 * key. Entity events go to this cache's listeners and then up the base-definition caches. The
 * cache also owns the fault-in and lock select statements and the per-operation batch statements,
 * counters and row lists that doBatch executes. init must run first, since it creates the tables.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import java.io.PrintWriter;
import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.BitSet;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import oracle.jbo.DMLException;
import oracle.jbo.DeadEntityAccessException;
import oracle.jbo.Key;
import oracle.jbo.RowDMLException;
import oracle.jbo.TooManyObjectsException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.WeakHashtable;
import oracle.jbo.common.WeakVector;

/* ***************************************************************************
  Cache of the Entity instances of one entity definition within a
  DBTransaction, keyed by primary key.  The cache holds its rows weakly and
  also tracks new and modified rows, the listeners for entity events and the
  prepared statements used to fault in, lock and batch-post rows.

  Post states used below: -1 initialized, 0 new, 1 unmodified, 2 modified,
  3 deleted, 4 dead.
  ***************************************************************************/


public class EntityCache
{
  private WeakHashtable mRows; // the cache
  private HashMap mRowsByOldPK; // rows whose primary key changed, keyed by their old key
  private HashMap mRowsByDeletedPK; // removed rows whose key was taken by a new row
  private WeakVector mListeners; // listeners for entity events
  /**
   * Reusable fault-in select statement, handed out by getPreparedSelectStatement and cleared by
   * closeStatement.
   */
  private PreparedStatement mStatement;
  /**
   * Reusable select used when rows are fetched for update (locking); kept apart from the fault-in
   * statement.
   */
  private PreparedStatement mLockStatement;
  private DBTransactionImpl mTransaction;
  private EntityDefImpl mEntityDef;
  /**
   * New and initialized rows in insertion order; null until the first row is added, and reset to
   * null by clearCache. Each row's in-modified-list flag mirrors membership, so a row appears at
   * most once.
   */
  private ArrayList mModifiedRows = null;
  private EntityCache mBaseEntityCache = null;   // cache of the base entity definition; events are also delivered there

  // Number of update/insert/delete operations against the current entity type.
  // In batch mode, once a count exceeds the entity definition's batch threshold,
  // a batched statement is used for that operation.
  int mUpdateCount = 0;
  /**
   * Cached batched update statement; once set, isBatchable(2) is true whatever the count.
   */
  PreparedStatement mUpdateStatement;
  /**
   * Update attributes derived lazily from mBatchUpdateBits by getBatchAttributes and kept until
   * resetBatchVariables.
   */
  AttributeDefImpl[] mBatchUpdateAttrs;
  BitSet mBatchUpdateBits;   // Identifies what attributes are used in the mBatchStatements. 
  int mInsertCount = 0;
  PreparedStatement mInsertStatement;
  /**
   * Insert attributes derived lazily from mBatchInsertBits by getBatchAttributes and kept until
   * resetBatchVariables.
   */
  AttributeDefImpl[] mBatchInsertAttrs;
  BitSet mBatchInsertBits;   // Identifies what attributes are used in the mBatchStatements. 
  /**
   * Count of delete operations compared against the batch threshold by isBatchable(3); there is no
   * delete bit set, since deletes bind every persistable attribute.
   */
  int mDeleteCount = 0;
  PreparedStatement mDeleteStatement;
  boolean mBatchMode = false;  // true when batching is enabled for this entity in the transaction

  /**
   * Marker printed around the dump listing.
   */
  static final String CACHE_DOTS = "*-*-*-*";

  
  /**
   * Iterator over the values of a dictionary.  Removal is not supported.
   */
  class ValIterator  implements Iterator
  {
    /**
     * Enumeration taken once at construction, so the iterator walks the values as returned by
     * elements() at that time.
     */
    private Enumeration mValues;

    ValIterator(Dictionary  values) 
    {
      mValues = values.elements();
    }

    public boolean hasNext()
    {
      return mValues.hasMoreElements();
    }

    public Object next()
    {
      return mValues.nextElement();
    }
    
    public void remove()
    {
      throw new NoSuchElementException();
    }
    
  }


  /**
   * Must be called before any other method, because it creates the row table and listener vector
   * that the rest of the class dereferences.
   */
  protected void init(DBTransactionImpl transaction, EntityDefImpl entity)
  {
    mRows = new WeakHashtable();
    mListeners = new WeakVector(10);
    mTransaction = transaction;
    mEntityDef = entity;
    // A batch-mode flag already on the transaction wins; otherwise a positive batch threshold on
    // the definition turns batching on and records it on the transaction.
    if (transaction.getBatchModeForEntity(entity)) {
      mBatchMode = true;
    }
    else {
      mBatchMode = entity.mBatchThreshold > 0;
      if (mBatchMode) transaction.setBatchModeForEntity(entity, true);
    }
    // With a base definition, events from this cache are also delivered to the base definition's
    // cache.
    EntityDefImpl baseDef = (EntityDefImpl)mEntityDef.getBaseDefObject();
    if (baseDef != null){
        mBaseEntityCache = mTransaction.findEntityCache(baseDef);
    }
  }
  
  protected EntityDefImpl getEntityDef()
  {
    return mEntityDef;
  }
  
  
  /**
   * Returns the row that now stands for the key, which may be the already cached row after a
   * merge. Example: a cached unmodified row (1) and an incoming unmodified row (1) with the same
   * key and no key change gives other.merge(row) and the cached row is returned; an incoming new
   * row (0) against a cached modified row (2) queries the database and either replaces the cached
   * row or throws TooManyObjectsException.
   */
  protected EntityImpl add(EntityImpl row)
  {
    Key k = row.getPrimaryKey();
    byte postState = row.getPostState();
    // A keyless row never enters mRows, so get and removeRow cannot find it later.
    if (k == null)
    {
      //rows without a key are not put in the cache; new and initialized
      //rows are still tracked in the modified list
      if (postState == 0 ||
          postState == -1)
      {
        if (postState == 0)
        {
          //only new rows owned by the transaction are registered
          //with the transaction manager
          Object container = row.getContainer();
          if (container instanceof DBTransaction) {
            row.addToTransactionManager();
          }
        }
        addModifiedRow(row);
      }
      else
      {
        if (Diagnostic.isOn())
        {
          Diagnostic.println("EntityCache:add WARNING - ignoring row with no primary key");
        }
      }
      return row;
    }

    //here we try to locate the entity by pk.
    EntityImpl other = (EntityImpl)mRows.get(k);
    //the cached row's current key may differ from the key it is stored
    //under, so compare them.
    if (other != null && !(k.equals(other.getPrimaryKey())))
    {
      other = null;
    }
    // Set when the match came from the old-key map, which means the cached row has had its primary
    // key changed.
    boolean keyChanged = false;

    // Falls back to rows whose current key differs from the incoming key but whose original key
    // equals it.
    if (other == null && mRowsByOldPK != null)
    {
      other = (EntityImpl)mRowsByOldPK.get(k);
      if (other != null)
      {
        keyChanged = true;
      }
    }
    if (other == null)
    {
      addInternal(row, k, postState);
    }
    else
    {
      if (keyChanged)
      {
        if (row == other)
        {
          //the row is in the old-key table; move it back
          //into the primary list
          mRows.put(k, row);
          row.setInRowList(true);
          removeRowByOldPK(row);
          return row;
        }
        //we found a key collision, handle it.
        else if (postState == 0 ||  
                 postState == -1)
        {
          if (Diagnostic.isOn())
          {
            Diagnostic.println("EntityCache:add WARNING - new row key matches a PK-modified row");
          }
          addInternal(row, k, postState);
        }
        else if (other.getPostState() == 2 ||
                 other.getPostState() == 1)
        {
          //the matching row is still live, so merge the incoming
          //values into it.
          other.merge(row);
          row = other;
        }
        else if (row.isPKChanged())
        {
          if (Diagnostic.isOn())
          {
            Diagnostic.println("EntityCache:add WARNING - modified row key matches a PK-modified row");
          }
          // The incoming PK-changed row takes the slot, and the old-key map entry is left as it
          // is.
          mRows.put(k, row);
          row.setInRowList(true);
        }
        else
        {
          if (Diagnostic.isOn())
          {
            Diagnostic.println("EntityCache:add WARNING - unmodified row key matches a PK-modified row");
          }
          //an unmodified row with the same key as a PK-modified row
          //means the cache holds dead data.
          throw new DeadEntityAccessException(row.getEntityDef().getName(), k);
        }
      }
      else
      {
        if (row == other)
        {
          return other;
        }
        // From here the match came from mRows and is a different object holding the same current
        // key.
        switch(other.getPostState())
        {
          case 2:
          case 1:
          {
            // The incoming row is not a plain fetched row (new, initialized, modified and so on),
            // so two live rows would share one key unless the cached one has left the database.
            if (postState != 1)
            {
              //accept the new row if the cached one is no longer in the db
              if (getEntityDef().findFromDatabase(this, mTransaction, k) == null)
              { 
                if (Diagnostic.isOn())
                {
                  Diagnostic.println("Found a PK conflict, but the row is no longer in");
                  Diagnostic.println("DB table.  Everything OK");
                }
                this.mRows.put(k, row);
                row.setInRowList(true);
                return row;
              }
              else {
                if (Diagnostic.isOn())
                {
                  Diagnostic.ASSERT(
                    postState != 3 && 
                    postState != 4, "Deleted or dead entity being added to cache?");

                  Diagnostic.println("EntityCache:add ERROR - **new/modified row with same primary key as an existing row**");
                }
                throw new TooManyObjectsException(getEntityDef().getFullName(), k);
              }
            }
            else if (other.isPKChanged())
            {
              if (Diagnostic.isOn())
              {
                Diagnostic.println("EntityCache:add ERROR - **PK-modifed row with matching row from db**");
              }
              throw new TooManyObjectsException(getEntityDef().getFullName(), k);
            }
            else {
              // Plain refetch of a live cached row: its fields are merged and the cached instance
              // is kept, so callers keep one object per key.
              other.merge(row);
              row = other;
            }
          }
          break;
          case 3:
          // Every path in this case returns or throws, so control never falls into the default
          // case.
          case 4:
          {
            // Incoming rows other than new or initialized ones collide with a removed or dead row
            // under the same key.
            if (postState != 0 && 
                postState != -1)
            {
              if (row.isPKChanged())
              {
                if (Diagnostic.isOn())
                {
                  Diagnostic.println("EntityCache:add WARNING - modified row key matches a removed row");
                }
                mRows.put(k, row);
                row.setInRowList(true);
                return row;
              }
              else    
              {   
                if (Diagnostic.isOn())
                {
                  Diagnostic.println("EntityCache:add ERROR - unmodified row key matches a removed row");
                }
                //we have an access to a removed row.
                throw new DeadEntityAccessException(row.getEntityDef().getName(), k);
              }
            }
            else 
            {
              if (Diagnostic.isOn())
              {
                Diagnostic.println("EntityCache:add WARNING - new row key matches a removed row");
              }
              //keep the removed row under its key so it can be put back
              //when the new row leaves the cache
              addRowByDeletedPK(k, other);
              addInternal(row, k, postState);
              return row;
            }
          }
          // Reached when the cached row is new (0), initialized (-1) or in another state not
          // handled above; the only outcome is an exception.
          default:
          {
            // A fetched row whose key is parked in either side map belongs to a removed or
            // re-keyed row, so it is reported as dead rather than as a duplicate.
            if (postState == 1)
            {
              //an unmodified row whose key belongs to a removed or
              //PK-modified row is dead data
              if ( mRowsByDeletedPK != null  && (EntityImpl)mRowsByDeletedPK.get(k) != null)
              {
                if (Diagnostic.isOn())
                {
                  Diagnostic.println("EntityCache:add WARNING - unmodified row key matches a new (removed) row");
                }
                throw new DeadEntityAccessException(row.getEntityDef().getName(), k);
              }
              else if ( mRowsByOldPK!= null  && (EntityImpl)mRowsByOldPK.get(k) != null)
              {
                if (Diagnostic.isOn())
                {
                  Diagnostic.println("EntityCache:add WARNING - unmodified row key matches a new (PK-modified) row");
                }
                throw new DeadEntityAccessException(row.getEntityDef().getName(), k);
              }
            }
            if (Diagnostic.isOn())
            {
              Diagnostic.println("EntityCache:add ERROR - **more than one new rows with same primary key**");
            }
            throw new TooManyObjectsException(getEntityDef().getFullName(), k);

          }
        }
      }
    }
    return row;
  }

  /**
   * Shared tail of add: new rows owned by the transaction join the transaction manager, new and
   * initialized rows join the modified list, and every row is stored under k with its in-row-list
   * flag set.
   */
  private void addInternal(EntityImpl row, Key k, byte postState)
  {
    if ((postState == 0 || postState == -1))
    {
      if (postState == 0)
      {
        Object container = row.getContainer();
        //only new rows owned by the transaction are registered
        //with the transaction manager
        if (container instanceof DBTransaction) {
          row.addToTransactionManager();
        }
      }
      addModifiedRow(row);
    }
    mRows.put(k, row);
    row.setInRowList(true);
  }

  
  /**
   * Raw lookup; unlike add, it does not check that the stored row's current key still equals the
   * key.
   */
  EntityImpl get(Key key)
  {
    return (EntityImpl)mRows.get(key);
  }

  /**
   * Created lazily; a later row for the same key replaces the earlier one.
   */
  protected void addRowByDeletedPK(Key key, EntityImpl row)
  {
    if (mRowsByDeletedPK == null)
    {
      mRowsByDeletedPK = new HashMap(4);
    }
    mRowsByDeletedPK.put(key, row);
  }
  

  /**
   * Looks up by the row's current primary key and drops the map once empty, so the null checks
   * elsewhere stay cheap.
   */
  protected EntityImpl removeRowByDeletedPK(EntityImpl row)
  {
    EntityImpl other = null;
    if (mRowsByDeletedPK != null)
    {
      other = (EntityImpl)mRowsByDeletedPK.remove(row.getPrimaryKey());
      if (mRowsByDeletedPK.size() == 0)
      {
        mRowsByDeletedPK = null;
      }
    }
    return other;
  }


  /**
   * Looks up by the row's original primary key, the key under which replace maps a re-keyed row.
   */
  protected EntityImpl removeRowByOldPK(EntityImpl row)
  {
    EntityImpl other = null;
    if (mRowsByOldPK != null)
    {
      other = (EntityImpl)mRowsByOldPK.remove(row.getOrigPrimaryKey());
      if (mRowsByOldPK.size() == 0)
      {
        mRowsByOldPK = null;
      }
    }
    return other;
  }

  /**
   * Removes only when the exact row object is stored under its key; otherwise the argument is
   * returned and nothing changes. After removal, a removed row parked under the same key by add is
   * put back under it and taken out of the deleted-key map.
   */
  protected EntityImpl removeRow(EntityImpl row)
  {
    Key k = row.getPrimaryKey();
    if (k == null)
    {
      if (Diagnostic.isOn())
      {
        Diagnostic.println("EntityCache:removeRow WARNING - ignoring row with no primary key");
      }
      return row;
    }
    if (mRows.get(k) == row)
    {
      EntityImpl other = (EntityImpl)mRows.remove(k);
      row.setInRowList(false);
      if (mRowsByDeletedPK != null) 
      {
        EntityImpl removerow = (EntityImpl)mRowsByDeletedPK.get(k);
        if (removerow != null)
        {
          mRows.put(k, removerow);
          removerow.setInRowList(true);
          removeRowByDeletedPK(removerow);
        }
      }
      return other;
    }
    else
    {
      return row;
    }
  }

  /**
   * Drops only the row tables and the modified list; listeners, prepared statements and batch
   * state are kept.
   */
  protected void clearCache()
  {
    mRows = new WeakHashtable();
    mRowsByOldPK = null;
    mRowsByDeletedPK = null;
    mModifiedRows = null;
  }

  Iterator iterator()
  {
    return new ValIterator(mRows);
  }

  /**
   * Duplicate registrations are ignored, so each listener gets one callback per event.
   */
  public void addEntityListener(EntityListener Listener)
  {
    if (!mListeners.contains(Listener))
    {
      mListeners.addElement(Listener);
    }
  }

  /**
   * Used by derived caches to decide whether building an event is worthwhile.
   */
  WeakVector getListeners()
  {
    return mListeners;
  }

  /**
   * Removing the last listener also closes the select, lock and batch statements.
   */
  public void removeEntityListener(EntityListener Listener)
  {
    mListeners.removeElement(Listener);
    if (mListeners.size() == 0)
    {
      //when the last listener goes away, free the cursor
      closeStatements();
    }
  }

  
  //internal function to deliver events to local listeners
  protected void deliverEntityEvent(EntityEvent event)
  {
    for (int i = 0; i < mListeners.size(); i++)
    {
      ((EntityListener)mListeners.elementAt(i)).sourceChanged(event);
    }

    //also deliver the event to the base entity's cache
    if(this.mBaseEntityCache != null){
      mBaseEntityCache.deliverEntityEvent(event);
    }
  }

  /**
   * Each notify method builds an EntityEvent only if this cache or its direct base cache has a
   * listener, avoiding the allocation otherwise.
   */
  final void notifyColumnChange(EntityImpl impl, int[] attrNames, Object[] values)
  {
    if (!mListeners.isEmpty() || 
        (this.mBaseEntityCache != null && !mBaseEntityCache.getListeners().isEmpty())){
      deliverEntityEvent(new EntityEvent(impl, 
                                         0, 
                                         -1, attrNames, values));
    }
  }

  final void notifyBeforePKChange(EntityImpl impl,  
                                  int[] indexes, Object[] values, Key old)
  {
    if (!mListeners.isEmpty() || 
        (this.mBaseEntityCache != null && !mBaseEntityCache.getListeners().isEmpty())){
      deliverEntityEvent(new EntityEvent(impl, 
                                         3, 
                                         -1, indexes, values, old));
    }
  }
  
  
  
  final void notifyStateChange(EntityImpl impl, int state)
  {
    if (!mListeners.isEmpty() || 
        (this.mBaseEntityCache != null && !mBaseEntityCache.getListeners().isEmpty())){
      deliverEntityEvent(new EntityEvent(impl, 
                                         1, 
                                         state, null, null));
    }
  }


  final void notifyBeforeRemove(EntityImpl impl, int reason)
  {
    if (!mListeners.isEmpty() || 
        (this.mBaseEntityCache != null && !mBaseEntityCache.getListeners().isEmpty())){
      deliverEntityEvent(new EntityEvent(impl, 
                                         2, 
                                         reason, null, null));
    }
  }


  //re-add a row to the cache after its key may have changed
  protected void replace(EntityImpl row, Key oldKey)
  {
    Key k = null;
    
    if (oldKey != null && (k = oldKey) != null)
    {
      //if we happen to have this row in this tableentry, take it out
      //first so we can post the new value.  Dont worry about the new state
      //it will be taken care of in add, which is called below.
      if (k != null)
      {
        EntityImpl other = (EntityImpl)mRows.get(k);
        if (other != null && row == other)
        {
          mRows.remove(k);
          row.setInRowList(false);
        }
        
      }
    }
    add(row);
    if (k != null && row.getPostState() == 2)
    { 
      if (row.isPKChanged())
      {
        if (mRowsByOldPK == null || mRowsByOldPK.get(row.getOrigPrimaryKey()) == null)
        {
          if (mRowsByOldPK == null)
          {
            mRowsByOldPK = new HashMap(4);
          }
          //map the row under its old key
          mRowsByOldPK.put(k, row);
        }
      }
    }
  }

  /**
   * Returns the cached select or lock statement, or null if there is none or the transaction marks
   * it single-use, telling the caller to build a new one.
   */
  protected PreparedStatement getPreparedSelectStatement(boolean forUpdate)
  {
    //single-use statements are not reused
    PreparedStatement stmt = forUpdate ? mLockStatement : mStatement;
    if (stmt != null)
    {
      if (mTransaction.isSingleUseStatement(stmt))
      {
        return null; 
      }
    }
    return stmt;
  }

  /**
   * Closes the previous statement of the same kind first; a single-use one is not closed here
   * because getPreparedSelectStatement returns null for it. The new statement gets the given fetch
   * size and the definition's binding style.
   */
  protected PreparedStatement createPreparedStatement(String stmt, boolean forUpdate, int fetchSize)
  {
    closeStatement(getPreparedSelectStatement(forUpdate));
    PreparedStatement prepstmt = mTransaction.createReUsePreparedStatement(stmt, fetchSize);
    mTransaction.getSQLBuilder().doStatementSetBindingStyle(prepstmt, mEntityDef.getBindingStyle());
    if (forUpdate)
    {
      mLockStatement = prepstmt;
    }
    else
    {
      mStatement = prepstmt;
    }
    return prepstmt;
  }
  
  /**
   * Built with fetch size 1 and not stored in any field, so the caller owns and closes it.
   */
  PreparedStatement createRefreshPreparedStatement(String stmt)
  {
    PreparedStatement prepstmt = mTransaction.createReUsePreparedStatement(stmt, 1);
    mTransaction.getSQLBuilder().doStatementSetBindingStyle(prepstmt, mEntityDef.getBindingStyle());
    return prepstmt;
  }
  
  // operation: 1 insert, 2 update, 3 delete
  boolean isBatchable(int operation){
    boolean b = false;
    switch(operation){
      case 1:
        b = (mInsertStatement != null) ? true : (mBatchMode && mInsertCount > mEntityDef.mBatchThreshold);
        break;
      case 2:
        b = (mUpdateStatement != null) ? true : (mBatchMode && mUpdateCount > mEntityDef.mBatchThreshold);
        break;
      case 3:
        b = (mDeleteStatement != null) ? true : (mBatchMode && mDeleteCount > mEntityDef.mBatchThreshold);
        break;
    }
    return b;
  }

  /**
   * For insert and update, filters the persistable attributes by the matching bit set, which must
   * be set before the first call; the result is cached. Example: persistable attributes with
   * indexes 0, 2 and 5 and bits {2, 5} give [attr2, attr5]. Any other operation gets all
   * persistable attributes.
   */
  AttributeDefImpl[] getBatchAttributes(int operation){
      AttributeDefImpl[] attrs = mEntityDef.getPersistableAttributeDefImpls();
      int abCount = attrs.length;
      AttributeDefImpl[] batchAttrs = null;

      switch(operation){
          case 1:
          {
              if (this.mBatchInsertAttrs == null){
                   ArrayList al = new ArrayList(abCount);
                   for (int i = 0; i < abCount; i++){
                       if ( mBatchInsertBits.get(attrs[i].mIndex))
                          al.add(attrs[i]);
                   }
                   mBatchInsertAttrs = new AttributeDefImpl[al.size()];
                   mBatchInsertAttrs = (AttributeDefImpl[])al.toArray(mBatchInsertAttrs);
              }
              batchAttrs = mBatchInsertAttrs;
              break;
          }
          case 2:
          {
              if (this.mBatchUpdateAttrs == null){
                  ArrayList al = new ArrayList(abCount);
                  for (int i = 0; i < abCount; i++){
                       if ( mBatchUpdateBits.get(attrs[i].mIndex))
                         al.add(attrs[i]);
                  }

                  mBatchUpdateAttrs = new AttributeDefImpl[al.size()];
                  mBatchUpdateAttrs = (AttributeDefImpl[])al.toArray(mBatchUpdateAttrs);
              }
              batchAttrs = mBatchUpdateAttrs;
              break;
          }
          default:
          {
              batchAttrs = attrs;
              break;
          }
      }
      return batchAttrs;
  }

  /**
   * Unknown operations yield null.
   */
  PreparedStatement getBatchStatement(int operation){
      PreparedStatement statement = null;
      switch(operation){
          case 1:
          {
              statement = mInsertStatement; break;
          }
          case 2:
          {
              statement = mUpdateStatement; break;
          }
          case 3:
          {
              statement = mDeleteStatement; break;
          }
      }
      return statement;
  }

  /**
   * Stores without closing any statement already held for the operation; unknown operations are
   * ignored.
   */
  void cacheBatchStatement(PreparedStatement stmt, int operation){
      switch(operation){
          case 1:
          {
              mInsertStatement = stmt; break;
          }
          case 2:
          {
              mUpdateStatement = stmt; break;
          }
          case 3:
          {
              mDeleteStatement = stmt; break;
          }
      }
  }

  // local only clean up of statement
  void freeStatement(PreparedStatement statement)
  {
    if (statement != null && mTransaction.isSingleUseStatement(statement))
    {
      closeStatement(statement);
    }
  }

  protected void closeStatements()
  {
    //cleanup for all statements
    closeStatement(mStatement);
    closeLockStatement();
    closeBatchStatements();
  }

  void closeLockStatement()
  {
    closeStatement(mLockStatement);
  }

  /**
   * Batch fields are cleared here because closeStatement clears only the select and lock fields.
   */
  void closeBatchStatements()
  {
    if (mUpdateStatement != null)
    {
      closeStatement(mUpdateStatement);
      mUpdateStatement = null;
    }
    if (mInsertStatement != null)
    {
      closeStatement(mInsertStatement);
      mInsertStatement = null;
    }
    if (mDeleteStatement != null)
    {
      closeStatement(mDeleteStatement);
      mDeleteStatement = null;
    }
  }

  /**
   * Close failures are swallowed so cleanup continues; a closed select or lock statement is
   * unhooked so the next request builds a new one.
   */
  void closeStatement(PreparedStatement stmt)
  {
    if (stmt == null)
    {
      return; 
    }
    if (Diagnostic.isOn())
    {
     Diagnostic.println("EntityCache close prepared statement");
    }
    try
    {
      mTransaction.closeStatement(stmt, true);
    }
    catch ( Exception E )
    {
    }
    if (stmt == mStatement)
    {
      mStatement = null;
    }
    else if (stmt == mLockStatement)
    {
      mLockStatement = null;
    }
  }
  
  //return the new rows, and the modified rows whose posted values did not
  //match the filter, that match the filter now.
  ArrayList findUnpostedRows(int[] attrIndex, RowFilter filter)
  {
    ArrayList list = new ArrayList();
    boolean include = true;
    Object[] values = null;
    for (int i = 0; mModifiedRows != null && i < mModifiedRows.size(); i++)
    {
      EntityImpl row = (EntityImpl)mModifiedRows.get(i);
      byte postState = row.getPostState();
      //new rows that are about to be posted may be in a modified
      //state, so check for both.
      boolean checkPosted = (postState == 2);
      if (postState == 0 || checkPosted)
      {
        if (attrIndex != null)
        {
          values = new Object[attrIndex.length];
          for (int j = 0; j < attrIndex.length; j++)
          {
            values[j] = row.getAttributeInternal(attrIndex[j]);
          }
          include = filter.paramQualifies(values);

          if (include)
          {
            if (checkPosted)
            {
              values = new Object[attrIndex.length];
              for (int j = 0; j < attrIndex.length; j++)
              {
                values[j] = row.getPostedAttribute(attrIndex[j]);
              }
              include = !filter.paramQualifies(values);
            }
            if (include)
            {
              list.add(row);
            }
          }
        }
        else if (postState == 0)
        {
          list.add(row);
        }
      }
    }
    return list;
  }

  /**
   * The row's own flag guards against duplicates without scanning the list.
   */
  void addModifiedRow(EntityImpl e) 
  {
    if (e.isInModifiedList())
    {
      return;
    }
    if (mModifiedRows == null)
    {
      mModifiedRows = new ArrayList();
    }
    mModifiedRows.add(e);
    e.setInModifiedList(true);
  }

  /**
   * Linear indexOf scan; the flag is cleared even if the row was not found.
   */
  void removeModifiedRow(EntityImpl e) 
  { 
    if (!e.isInModifiedList())
    {
      return;
    }
    if (mModifiedRows != null)
    {
      int idx = mModifiedRows.indexOf(e);
      if (idx >= 0)
      {
        mModifiedRows.remove(idx);
      }
    }
    e.setInModifiedList(false);
  }
  
  /**
   * May return null when no row has been added since creation or the last clearCache.
   */
  ArrayList getModifiedRows() { return mModifiedRows; }

  /**
   * Lists every cached row through its own dump, then prints the table size.
   */
  void dump(Writer w)
  {
    Iterator it = iterator();
    PrintWriter p = new PrintWriter(w, true);
    p.println(CACHE_DOTS+" Entity cache listing "+CACHE_DOTS);
    while (it.hasNext())
    {
      ((EntityImpl)it.next()).dump(w);
    }
    p.println(CACHE_DOTS+" ("+mRows.size()+") entries "+CACHE_DOTS);
  }

  /**
   * Reports only the fault-in and lock statements; batch statements are not shown.
   */
  void showCursorUsage(Writer w)
  {
    PrintWriter p = new PrintWriter(w, true);
    p.println("\tFault-in statement "+((mStatement == null) ? "is NULL" : "OPEN"));
    p.println("\tLock statement "+((mLockStatement == null) ? "is NULL" : "OPEN"));
  }


  /**
   * Rows queued per operation for the cached batch statements, filled by addToBatchList and
   * consumed by doBatch.
   */
  ArrayList mBatchedInsertList = null;
  ArrayList mBatchedUpdateList = null;
  ArrayList mBatchedDeleteList = null;

  /**
   * Each list is created on first use and skips rows already queued (a linear contains check);
   * unknown operations are ignored.
   */
  void addToBatchList(int operation, Entity   paramEntity){
    switch(operation){
      case 2:{
        if (mBatchedUpdateList == null)
          mBatchedUpdateList = new ArrayList();
        else if (mBatchedUpdateList.contains(paramEntity)){
          break;
        }
        mBatchedUpdateList.add(paramEntity);
        break;
      }
      case 1:{
        if (mBatchedInsertList == null)
          mBatchedInsertList = new ArrayList();
        else if (mBatchedInsertList.contains(paramEntity))
          break;
        mBatchedInsertList.add(paramEntity);
        break;
      }
      case 3:{
        if (mBatchedDeleteList == null)
          mBatchedDeleteList = new ArrayList();
        else if (mBatchedDeleteList.contains(paramEntity)){
          break;
        }
        mBatchedDeleteList.add(paramEntity);
        break;
      }
    }
  }

  /**
   * Returns batching to its starting point: counts restart at zero, so isBatchable again needs the
   * threshold to be passed before a new batch statement is used.
   */
  void resetBatchVariables(){
    mBatchUpdateBits = null;
    mBatchInsertBits = null; 
    mBatchUpdateAttrs = null;
    mBatchInsertAttrs = null;
    mUpdateCount = 0;
    mInsertCount = 0;
    mDeleteCount = 0;
    closeBatchStatements();
    mBatchedInsertList = null;
    mBatchedUpdateList = null;
    mBatchedDeleteList = null;
  }

  /**
   * Execute the supplied operation & entities in batch mode.
   * Returns the exceptions raised by failing rows, or null if there were none.
   */
  ArrayList doBatch(int operation, TransactionEvent e){
      ArrayList exceptions = null;
      ArrayList currentList = null;
      ArrayList subList = null;
      PreparedStatement pStmt = null;

      switch(operation){
        case 1:
        {
            // Works on a clone, so removing rows below does not alter the field until the retry
            // path replaces it.
            currentList = (ArrayList)mBatchedInsertList.clone();
            pStmt = mInsertStatement;
            break;
        }
        case 2:
        {
            currentList = (ArrayList)mBatchedUpdateList.clone();
            pStmt = mUpdateStatement;
            break;
        }
        case 3:
        {
            currentList = (ArrayList)mBatchedDeleteList.clone();
            pStmt = mDeleteStatement;
            break;
        }
      }
      
      //When a row of the batch fails, the rows before it count as posted,
      //the failing row is reported and dropped, and the rows after it are
      //posted again through a new statement.
      if (currentList != null){
          int listSize = 0;
          do{
              int preLoopSize = 0;
              try{
                  mTransaction.getSQLBuilder().executeBatch(pStmt);
                  subList = currentList;
                  currentList = null;
              }
              catch (SQLException E){
                  // If getUpdateCount itself throws, the count stays 0 and the first row is
                  // treated as the failing one.
                  int updateCount=0;
                  try{
                      updateCount = pStmt.getUpdateCount();
                  } catch ( SQLException e2 ){   } /*ignore*/
                  if (updateCount >= 0){
                      EntityImpl currentRow = (EntityImpl)currentList.get(updateCount);
                      if (Diagnostic.isOn()){
                          Diagnostic.println("Batch operation: "+operation);
                          Diagnostic.println("Entity type that failed:"+getEntityDef().getName());
                          Diagnostic.println("getUpdateCount()="+updateCount);
                          if (currentRow != null)
                            Diagnostic.println("Entity Key :"+currentRow.getKey());
                          if (E.getNextException() != null) {
                            Diagnostic.println("more sqlerrors on stack");
                          }
                      }
                      if (exceptions == null){
                          exceptions = new ArrayList(4);
                      }
                      if (currentRow  != null){
                          exceptions.add(new RowDMLException(operation, E.getMessage(), E, currentRow, currentRow.getEntityDef().getFullName()));
                      }
                      else {
                          exceptions.add(new DMLException(operation, E.getMessage(), E));
                      }

                      //split off the rows posted before the failing row;
                      //the failing row itself is dropped from the list.
                      subList = new ArrayList(updateCount);
                      // Removes updateCount + 1 rows from the front: the posted prefix goes to
                      // subList and the failing row is discarded.
                      for (int i = 0; i < updateCount + 1; i++)
                      {
                          Object obj = currentList.remove(0);
                          if (i < updateCount)
                              subList.add(obj);
                      }
                      if (exceptions.size() == mTransaction.getBatchPostExceptionThreshold()){
                          break;
                      }
                  }
              } finally{
                  //refresh the rows that were posted
                  if (subList != null)
                  {
                      for (int i = 0; i < subList.size(); i++)
                      {
                          ((EntityImpl)subList.get(i)).doRefreshAfterBatch(e);
                      }
                  }
                  // Stops as soon as the number of collected exceptions equals the transaction's
                  // batch-post exception threshold, after refreshing the rows posted in this pass.
                  if (exceptions != null && exceptions.size() == mTransaction.getBatchPostExceptionThreshold()){
                      return exceptions;
                  }
                  // Rows left over after a failure are posted again through a fresh statement.
                  listSize = currentList != null? currentList.size():0;
                  if (listSize > 0){
                      // The old statement is closed and its field cleared before the remaining
                      // rows are posted again; the list and statement are then read back from the
                      // fields for the next pass.
                      closeStatement(pStmt);
                      preLoopSize = listSize;
                      switch(operation){
                          case 1:
                          {
                              mBatchedInsertList = currentList;
                              mInsertStatement = null;
                              break;
                          }
                          case 2:
                          {
                              mBatchedUpdateList = currentList;
                              mUpdateStatement = null;
                              break;
                          }
                          case 3:
                          {
                              mBatchedDeleteList = currentList;
                              mDeleteStatement = null;
                              break;
                          }
                      }
                      for (int i = 0; i < preLoopSize; i++)
                      {
                          ((EntityImpl)currentList.get(i)).postChanges(e);
                      }
                      switch(operation){
                          case 1:
                          {
                              currentList = mBatchedInsertList;
                              pStmt = mInsertStatement;
                              break;
                          }
                          case 2:
                          {
                              currentList = mBatchedUpdateList;
                              pStmt = mUpdateStatement;
                              break;
                          }
                          case 3:
                          {
                              currentList = mBatchedDeleteList;
                              pStmt = mDeleteStatement;
                              break;
                          }
                      }
                  }
              }
          } while (listSize > 0); 
      }
      return exceptions;
  }
  
  /**
   * Without a transaction, falls back to the local clock instead of the database time.
   */
  protected Timestamp getCurrentDbTime() 
  {
    if (this.mTransaction != null) 
    {
      return mTransaction.getCurrentDbTime();
    }
    else 
    {
      return new Timestamp(System.currentTimeMillis());
    }
  }
}
