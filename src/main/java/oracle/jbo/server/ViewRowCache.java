package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Dictionary;
import java.util.Hashtable;

import oracle.jbo.Key;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.WeakKeyHashtable;

/**
 * Tracks which view rows of one QueryCollection reference each entity, or each row key for
 * entityless rows, so that entity changes can be mapped back to rows. When
 * ViewObjectImpl.mUsePersColl is set, rows are kept as sorted persistent row ids. Otherwise the
 * lists hold the ViewRowImpl objects themselves.
 */
class ViewRowCache
{
  /**
   * Per-entity-def group of the cache, plus a rough per-bucket count of rows whose entity has been
   * passivated out of the entity cache.
   */
  class ERToVRInfo // ER to View Rows map info
  {
    /**
     * Keys are hashed into 31 buckets. A zero bucket proves no passivated row hashed there. A
     * nonzero bucket only means one might have, because different keys can share a bucket.
     */
    private static final int PSTORE_COUNT_SIZE = 31; // -- Must be a prime #.
    /**
     * Bytes are signed, so counting up from 0 goes 1..127, -128..-1. 0xFF is therefore reached
     * after 255 increments, and the counter then sticks there.
     */
    private static final byte PSTORE_TOO_MANY = (byte)0xFF; // -- Max that can be represented by a byte
    private byte[] mPStoreCount = null; // -- Number of rows with EntityImpl in each vo CC index
    private long mRowsInPStore = 0; // -- Number of rows with EntityImpl in pstore
    private boolean mIsKeyEntity = false;
    private Dictionary mERToVRMap = null;

    ERToVRInfo(Object er)
    {
      mPStoreCount = null; // -- Lazily created
      mRowsInPStore = 0;
      // Groups keyed by an EntityDefImpl hold EntityImpl keys in a WeakKeyHashtable. The
      // "NOENTITY" group holds row Keys in a plain Hashtable.
      mIsKeyEntity = (er instanceof EntityDefImpl);
    }

    final ArrayList get(Object obj)
    {
      return mERToVRMap != null ? (ArrayList)mERToVRMap.get(obj) : null;
    }

    final void put(Object obj, ArrayList list)
    {
      if (mERToVRMap == null)
      {
        mERToVRMap = mIsKeyEntity ? (Dictionary)new WeakKeyHashtable(4)
                                  : (Dictionary)new Hashtable(4);
      }
      mERToVRMap.put(obj, list);
    }

    final void remove(Object obj)
    {
      if (mERToVRMap != null)
        mERToVRMap.remove(obj);
    }

    final long getRowsInPStore()
    {
      return mRowsInPStore;
    }

    final Dictionary getERToVRMap()
    {
      return mERToVRMap;
    }

    // -- Keys are not equal that are added to array... (could use pk hashcode but it's expensive)
    final int getIndex(Key key)
    {
      // Example: a hash of -40 gives 40 % 31 = 9.
      int ihc = key.hashCode();
      return ((ihc < 0) ? -ihc : ihc) % PSTORE_COUNT_SIZE;
    }

    // Given a key or EntityImpl return Key
    final Key getRowKey(Object obj)
    {
      return obj instanceof EntityImpl ?
             ((EntityImpl)obj).getPrimaryKey() :
             (Key)obj;
    }

    /**
     * Callers reach this only when getRowsInPStore() > 0. That count is raised only after
     * mPStoreCount has been created, so the array is not null here.
     */
    final void restoreViewRowCache(QueryCollection qc, Object obj, ArrayList list)
    {
      Key key = getRowKey(obj);
      if (key != null)
      {
        int indx = getIndex(key);
        // An empty bucket lets the lookup skip asking the QueryCollection to restore rows.
        if (mPStoreCount[indx] != 0)
          qc.restoreViewRowCache(obj, key, list, true);
      }
    }


    // This rows entity is being passivated out of entity cache. Remove reference
    final void viewRowPassivated(final ViewRowStorage vrs, final EntityImpl ei, final Key k)
    {
      // The total is counted even when the bucket is already saturated.
      mRowsInPStore++;
      if (mPStoreCount == null)
        mPStoreCount = new byte[PSTORE_COUNT_SIZE];
      int indx = getIndex(k);
      if (mPStoreCount[indx] != PSTORE_TOO_MANY)
      {
        mPStoreCount[indx]++;
        if (Diagnostic.isOn())
        {
          if (mPStoreCount[indx] == PSTORE_TOO_MANY)
          {
            Diagnostic.println("###$$$ PSTORE_TOO_MANY reached!!! ###$$$");
          }
        }
      }
    }

    // This rows entity is being activated into entity cache. Add reference
    final void viewRowActivated(final ViewRowStorage vrs, final EntityImpl ei, final Key k)
    {
      // Falling below zero means an activation arrived without a matching passivation.
      mRowsInPStore--;
      if (mRowsInPStore < 0)
      {
        Diagnostic.ASSERT(false, "mRowsInPStore is < 0 for " + ei.getEntityDef().getName() + ", key=" + k);
      }
      else if (mRowsInPStore == 0)
      {
        // There are no passivated entities. We can free up space by avoiding passivated container check.
        mPStoreCount = null;
      }
      else
      {
        int indx = getIndex(k);
        // Past 255 the true count is unknown, so a saturated bucket stays nonzero until all rows
        // are activated and the array is dropped.
        if (mPStoreCount[indx] != PSTORE_TOO_MANY) // Once set, no point decreasing.
          mPStoreCount[indx]--;
      }
    }
  }

  public ViewRowCache(QueryCollection qc)
  {
    super();
    mQC = qc;
    mViewRowMap = new HashMap(2);
  }

  static final String CACHE_DOTS = "*-*-*-*";

  /**
   * Entities are grouped by their entity def. Anything else, such as a row Key, goes under one
   * shared "NOENTITY" group.
   */
  private Object getMapKey(Object obj)
  {
    return obj instanceof EntityImpl ? ((EntityImpl)obj).getEntityDef() : "NOENTITY";
  }

  // This rows entity is being passivated out of entity cache. Remove reference
  void viewRowPassivated(final ViewRowStorage vrs, final EntityImpl ei, final Key k)
  {
    // Only used for pers coll
    if (ViewObjectImpl.mUsePersColl)
    {
      // No group means nothing was cached for this def, so there is nothing to count.
      ERToVRInfo erToVRInfo = (ERToVRInfo)mViewRowMap.get(getMapKey(ei));
      if (erToVRInfo != null)
        erToVRInfo.viewRowPassivated(vrs, ei, k);
    }
  }

  // This rows entity is being activated into entity cache. Add reference
  void viewRowActivated(final ViewRowStorage vrs, final EntityImpl ei, final Key k)
  {
    // Only used for pers coll
    if (ViewObjectImpl.mUsePersColl)
    {
      ERToVRInfo erToVRInfo = (ERToVRInfo)mViewRowMap.get(getMapKey(ei));
      if (erToVRInfo != null)
        erToVRInfo.viewRowActivated(vrs, ei, k);
    }
  }

  /**
   * Replaces any list already stored for obj.
   */
  void putRowsIntoRowCache(Object obj, ArrayList list)
  {
    Object mapKey = getMapKey(obj);
    if (ViewObjectImpl.mUsePersColl)
    {       
      ERToVRInfo erToVRInfo = (ERToVRInfo)mViewRowMap.get(mapKey);
      if (erToVRInfo == null)
      {
        erToVRInfo = new ERToVRInfo(mapKey);
        mViewRowMap.put(mapKey, erToVRInfo);
      }
      erToVRInfo.put(obj, list);
    }
    else
    {
      HashMap hashMap = (HashMap)mViewRowMap.get(mapKey);
      if (hashMap == null)
      {
        hashMap = new HashMap(4);
        mViewRowMap.put(mapKey, hashMap);
      }
      hashMap.put(obj, list);
    }
  }

  private ArrayList getRowsFromRowCache(Object obj)
  {
    ArrayList   rowList = null;
    if (ViewObjectImpl.mUsePersColl)
    {
      ERToVRInfo erToVRInfo = (ERToVRInfo)mViewRowMap.get(getMapKey(obj));
      if (erToVRInfo != null)
      {
        rowList = erToVRInfo.get(obj);
        if (erToVRInfo.getRowsInPStore() > 0)
        {
          erToVRInfo.restoreViewRowCache(mQC, obj, rowList);
          // The restore may have stored a different list for obj, so the list fetched before the
          // restore is not used.
          rowList = erToVRInfo.get(obj); // re-get it now.
        }
      }
    }
    else
    {
      HashMap hashMap = (HashMap)mViewRowMap.get(getMapKey(obj));
      if (hashMap != null)
        rowList = (ArrayList)hashMap.get(obj);
    }
    return rowList;
  }

  /**
   * Called only after getRowsFromRowCache found a list for obj, so the group exists.
   */
  private void removeRowsFromRowCache(Object obj)
  {
    if (ViewObjectImpl.mUsePersColl)
    {
      ERToVRInfo erToVRInfo = (ERToVRInfo)mViewRowMap.get(getMapKey(obj));
      erToVRInfo.remove(obj);
    }
    else
    {
      HashMap hashMap = (HashMap)mViewRowMap.get(getMapKey(obj));
      hashMap.remove(obj);
    }

  }

  /**
   * Keeps rowIds ascending with no duplicates, and only in pers coll mode. Example: [3, 7, 9] plus
   * 8 gives [3, 7, 8, 9]. Adding 7 changes nothing, and adding 12 appends it.
   */
  void addToRowIds(ArrayList rowIds, long rowid, boolean checkDups)
  {
    if (ViewObjectImpl.mUsePersColl)
    {
      int i;
      long currId;
      for (i = 0 ; i < rowIds.size() ; i++)
      {
        currId = ((Long)rowIds.get(i)).longValue();
        if (currId == rowid)
        {
          // Already there. can't put it again
          return;
        }
        if (currId > rowid)
        {
          // Put it at this index position. Move down the rest.
          rowIds.add(i, new Long(rowid));
          break; // -- NOTE break here.
        }
      }
      // The list was empty, or rowid is larger than every stored id.
      if (i >= rowIds.size())
        rowIds.add(new Long(rowid)); // Put it at the end
    }
  }

  /**
   * Nothing is cached unless the view object manages rows by key.
   */
  protected void addWithCheck(ViewRowStorage newRow, boolean checkDups)
  {
    if (!mQC.getViewObjectImpl().isManageRowsByKey())
      return;
    int vrCnt = newRow.getEntityCount();
    if (vrCnt > 0)
    {
      // For each non-null EntityImpl in EntityImpl[], add to view row cache.
      ArrayList entityList = new ArrayList(); // List that we already did
      EntityImpl ei; // Current EntityImpl to deal with
      for (int i = 0 ; i < vrCnt ; i++) 
      {
        ei = newRow.getEntity(i);
        if (ei != null)
        {
          // Dont do duplicate EntityImpl in the list
          if (!entityList.contains(ei))
          {
            ArrayList rowList = null;
            if (ViewObjectImpl.mUsePersColl)
            {
              // getRows would return a fresh list built from the ids in this mode, so the stored
              // id list is read directly.
              ERToVRInfo erToVRInfo = (ERToVRInfo)mViewRowMap.get(ei.getEntityDef());
              if (erToVRInfo != null)
                rowList = erToVRInfo.get(ei);
            }
            else
            {
              // In this mode getRows returns the stored list itself, so adding to it updates the
              // cache.
              rowList = getRows(ei);                
            }
            if (rowList == null)
            {
              rowList = new ArrayList();
              putRowsIntoRowCache(ei, rowList);
            }
            if (ViewObjectImpl.mUsePersColl)
              addToRowIds(rowList, newRow.getPersistentId(), checkDups);
            else
            {
               // Non pers. borrowed row existance way.
              rowList.add(newRow.getRowImpl());
            }
            entityList.add(ei);
          }
        }
      }
    }
    else
    {
      Key rKey = newRow.getRowImpl().getKey();
      ArrayList rowList = null;
      if (ViewObjectImpl.mUsePersColl)
      {
        ERToVRInfo erToVRInfo = (ERToVRInfo)mViewRowMap.get(getMapKey(rKey));
        if (erToVRInfo != null)
          rowList = erToVRInfo.get(rKey);
      }
      else
        rowList = getRows(rKey);
      if (rowList == null)
      {
        rowList = new ArrayList();
        // Entityless row: cached on its row key.
        putRowsIntoRowCache(rKey, rowList);
      }
      if (ViewObjectImpl.mUsePersColl)
        addToRowIds(rowList, newRow.getPersistentId(), checkDups);
      else
        // Non pers. borrowed row existance way.
        rowList.add(newRow.getRowImpl());
    }
  }

  protected void add(ViewRowImpl newRow)
  {
    addWithCheck(newRow.getRowStorage(), false);
  }

  /**
   * Acts only when deletedEntity sits at a delete-participant reference of currentRow. Reference
   * rows are cleared first, then the row's other entities, then the deleted entity's entry for
   * this row.
   */
  protected boolean remove(ViewRowImpl currentRow, EntityImpl deletedEntity)
  {
    if ( isDeleteCandidate(currentRow, deletedEntity) )
    {
      removeReferenceRows(deletedEntity);
      removeReferenceFromOthers(currentRow, deletedEntity);
      removeReference(currentRow, deletedEntity);
      return true;
    }
    return false;
  }

  // Return indexes of the view rows cached for the given entity or key
  protected int[] getViewRowIndexes(Object key)
  {
    ArrayList rows = getRows(key);
    if (rows == null)
       return null;
    int rowNum = rows.size();
    int indexs[] = new int[rowNum];
    for (int i=0;i<rowNum;i++)
      indexs[i] = (mQC.indexOf(rows.get(i)));
    return indexs;
  }

  /**
   * Walks the rows backward so entries removed through mQC during the loop do not shift unvisited
   * ones. Each row stops at its first matching reference usage.
   */
  protected void removeReferenceRows(EntityImpl lockedEntity)
  {
  
    // Get attr number mapping for view row
    EntityReference[] entityReferences = mQC.getViewObjectImpl().getViewDef().getEntityReferences();
    // get the view row cache for the locked eo
    // Possible optimization:  we could use a flag on the deleted eo to tell if we need to search
    // and trim the collection.  For now, just do it.
    ArrayList rows = getRows(lockedEntity);

    for (int i = rows.size() - 1; i >= 0; i--)
    {
      ViewRowImpl row = (ViewRowImpl)rows.get(i);
      // Remove reference rows only here
      for (int j=0; j < entityReferences.length; j++)
      {
        if ((lockedEntity == row.getEntity(j)) && (entityReferences[j].isReference()))
        {
          mQC.removeReference(row, lockedEntity);
          break;
        }
      }
    }
  }

  // Call removeReference for each non-null EntityImpl in EntityImpl[]
  void removeReference(ViewRowImpl row)
  {
    int vrCnt = row.getEntityCount();
    if (vrCnt > 0)
    {
      // For each entity in EntityImpl[] remove it.
      for (int i = 0 ; i < vrCnt ; i++) 
      {
        removeReference(row, row.getEntity(i));
      }
    }
    else
    {
      // Remove just the key. This is for entityless rows.
      removeReference(row, null);
    }
  }

  // Remove EntityImpl from viewrow cache for this row
  protected void removeReference(ViewRowImpl row, EntityImpl entityToRemoveFromCache)
  {
    Object crit = (entityToRemoveFromCache == null) ? row.getKey() : (Object)entityToRemoveFromCache;
    ArrayList rows = getRowsFromRowCache(crit);
    if (rows != null)
    {
      if (Diagnostic.isOn()) Diagnostic.println("ViewRowCache: removeReference");
      if (ViewObjectImpl.mUsePersColl)
        rows.remove(new Long(row.getPersistentId()));
      else
        // Non pers. borrowed row existance way.
        rows.remove(row);
      // Empty lists are dropped, so lookups return null rather than an empty list.
      if (rows.size() == 0)
      {
        removeRowsFromRowCache(crit);
      }
    }
  }

  ViewRowImpl getRowFromId(long id)
  {
    // Quicker than calling get(int)
    ViewRowStorage rs = mQC.getRowStorageFromId(id);
    return rs.getRowImpl();
  }

  ArrayList getRowIds(Object obj)
  {
    if (ViewObjectImpl.mUsePersColl)
      return getRowsFromRowCache(obj);
    else
      return null;
  }

  /**
   * In pers coll mode this returns a new list built from the ids, so changing it leaves the cache
   * untouched. Otherwise it returns the stored list itself.
   */
  protected ArrayList getRows(Object obj)
  {
    if (obj == null)
    {
      return null;
    }
    if (ViewObjectImpl.mUsePersColl)
    {
      ArrayList ids = getRowIds(obj);
      if (ids == null)
        return null;
      ArrayList rows = new ArrayList();
      for (int i = 0 ; i < ids.size() ; i++)
        rows.add(getRowFromId(((Long)ids.get(i)).longValue()));
      return rows;
    }
    else
    {
      // Non pers. borrowed row existance way.
      return getRowsFromRowCache(obj);
    }
  }

  /**
   * The old reference is always removed. A null newReference leaves only that removal.
   */
  protected void updateReference(ViewRowImpl row, EntityImpl newReference, EntityImpl oldReference)
  {
    if (Diagnostic.isOn())
    {
      Diagnostic.println("ViewRowCache: updateReference");
    }
    // Each row may contain multiple entity references:
    // remove the old one for this row, then add the new one.
    removeReference(row, oldReference); // Remove entity ref ONLY
    if (newReference == null) return;

    // Add newReference for this row to view row cache ONLY
    // Uses the duplicate-checking add for pers coll.
    ArrayList rows;
    // getRowIds gives the stored id list. getRows would give a copy in this mode.
    if (ViewObjectImpl.mUsePersColl) 
      rows = getRowIds(newReference);
    else
      rows = getRows(newReference);
    if (rows == null)
    {
      rows = new ArrayList();
      putRowsIntoRowCache(newReference, rows);
    }
    if (ViewObjectImpl.mUsePersColl)
      addToRowIds(rows, row.getPersistentId(), true);
    else
      // Non pers. borrowed row existance way.
      rows.add(row);
  }

  /**
   * Prints one section per distinct entity def of the view def, then the total of non-empty
   * entries.
   */
  public void dump(Writer w)
  {
    int rowCnt = 0;

    PrintWriter pw = new PrintWriter(w, true);
    pw.println("*-*-*-*"+" " + mQC.getViewObjectImpl().getName() + " " + "ViewRow cache listing" + " " +"*-*-*-*");
    EntityDefImpl[] ers = mQC.getViewObjectImpl().getViewDef().getEntityDefs();
    // Map of er defs we've already done
    ArrayList erDones = new ArrayList();

    // For each entity def
    for (int i = 0 ; i < ers.length ; i++)
    {
      // Don't do it if already done (can have dup def for multiple usage)
      if (erDones.contains(ers[i]))
        continue;

      erDones.add(ers[i]);
      pw.println(" EntityDefImpl: " + ers[i].getName());

      Object vrc = null;
      if (ViewObjectImpl.mUsePersColl)
      {
        ERToVRInfo erToVRInfo = (ERToVRInfo)mViewRowMap.get(ers[i]);
        vrc = erToVRInfo != null ? erToVRInfo.getERToVRMap() : null;
      }
      else
        vrc = mViewRowMap.get(ers[i]);

      // Note :
      // We don't know which EO's are actually being shared by more than one viewrow
      // So, to find out, we must get ALL EntityImpl's by EntityDefImpl (path)
      // for every usage of this er def in the view def.
      ArrayList entities = new ArrayList();
      ArrayList entitiesWithNullKey = new ArrayList();
      // erDones guarantees i is the first usage of this def, so starting at i covers every usage
      // of it.
      for (int j = i ; j < ers.length ; j++)
      {
        if (ers[j] == ers[i])
        {
          // For each VR which contains ers[j]
          for (int k = 0 ; k < mQC.getCollectionSize() ; k++)
          {
            EntityImpl arrayER = ((ViewRowImpl)mQC.get(k)).getEntity(j);
            // Does it contain an entityImpl of type we're after ??? (safety)
            if (!(arrayER == null) &&
                !entities.contains(arrayER) &&
                !entitiesWithNullKey.contains(arrayER)) // Others with null keys might be in this list
            {
              // Entities without a key are listed apart and labelled by their first row's handle.
              if (arrayER.getKey() == null)
                entitiesWithNullKey.add(arrayER); // Special case to print a header: EntityImpl null keys
              else
                entities.add(arrayER); // Save list of them so we can scan viewrow list for each one
            }
          }
        }
      }

      int entryCnt = dumpEntities(entities, vrc, pw, false);

      // Now display all EntityImpl with null keys
      if (entitiesWithNullKey.size() > 0)
      {
        pw.println(" Entities with NULL key...");
        entryCnt += dumpEntities(entitiesWithNullKey, vrc, pw, true);
      }

      pw.println(" (" + entryCnt + ") entries");
      rowCnt += entryCnt;
      pw.println();
    }
    pw.println("*-*-*-*" + " (" + rowCnt + ") total entries " + "*-*-*-*");
  }

  /**
   * Returns how many entities have a non-empty row list.
   */
  private int dumpEntities(ArrayList entities, Object vrc, PrintWriter pw, boolean isWithNullKey)
  {
    int rowCnt = 0;
    String msgKey = isWithNullKey ? "  ViewRow key: " : "  Entity key: ";
    // Display key and indexes
    for (int m = 0 ; m < entities.size() ; m++)
    {
      EntityImpl entityImpl = (EntityImpl)entities.get(m);
      ArrayList viewRows = null;
      if (vrc != null)
      {
        if (ViewObjectImpl.mUsePersColl)
        {
          // Pers mode reads through getRowIds rather than vrc, which may restore passivated rows
          // first.
          viewRows = getRowIds(entityImpl);
        }
        else
          viewRows = (ArrayList)((HashMap)vrc).get(entityImpl);
      }
      if (viewRows != null)
      {
        if (isWithNullKey)
        {
          ViewRowImpl tempRowImpl = null;
          if (ViewObjectImpl.mUsePersColl)
            tempRowImpl = getRowFromId(((Long)viewRows.get(0)).longValue());
          else
            tempRowImpl = (ViewRowImpl)viewRows.get(0);
          Object rowHdl = tempRowImpl.getHandle(); // Use handle as key
          Key tempKey = new Key(new Object[]{rowHdl});
          pw.println(msgKey + tempKey.toString());
        }
        else
        {
          Key ekey = entityImpl.getKey();
          pw.println(msgKey + ekey.toString());
        }
        if (ViewObjectImpl.mUsePersColl)
        {
          String idxs = new String("[ ");
          for (int n = 0 ; n < viewRows.size() ; n++)
          {
            ViewRowImpl tempRowImpl = null;
            if (ViewObjectImpl.mUsePersColl)
              tempRowImpl = getRowFromId(((Long)viewRows.get(n)).longValue());
            else
              tempRowImpl = (ViewRowImpl)viewRows.get(n);
            int rpos = mQC.indexOf(tempRowImpl);
            idxs += rpos + " ";
          }
          idxs += "]";
          pw.println("   Row indexes: " + idxs);
          if (viewRows.size() > 0) // Count keys with stuff, not empty collections.
            rowCnt++;
        }
        else // Non-pers coll
        {
          // Sort row indexes as none of the above code is ordered by index.
          ArrayList rpositions = new ArrayList();
          for (int n = 0 ; n < viewRows.size() ; n++)
          {
            ViewRowImpl tempRowImpl = null;
            if (ViewObjectImpl.mUsePersColl)
              tempRowImpl = getRowFromId(((Long)viewRows.get(n)).longValue());
            else
              tempRowImpl = (ViewRowImpl)viewRows.get(n);
            int idx = mQC.indexOf(tempRowImpl);
            // Insertion sort, where equal indexes go after existing ones. Example: [2, 5, 9] plus
            // 5 gives np = 2 and [2, 5, 5, 9].
            int np = 0;
            for (int ni = 0; ni < rpositions.size(); ni++)
            {
               if (idx < ((Integer)rpositions.get(ni)).intValue())
                  break;
               np++;
            }
            rpositions.add(np, new Integer(idx));          
          }
          
          String idxs = new String("[ ");
          for (int i=0;i<rpositions.size();i++)
          {
             idxs+= rpositions.get(i).toString()+" ";
          }
          idxs += "]";
          pw.println("   Row indexes: " + idxs);
          if (viewRows.size() > 0) // Count keys with stuff, not empty collections.
            rowCnt++;
        }
      }
    }
    return rowCnt;
  }

  // True if deletedEntity is held by this row at an entity reference that is a delete participant
  private boolean isDeleteCandidate(ViewRowImpl currentRow, EntityImpl deletedEntity)
  {
    int vrCnt = currentRow.getEntityCount();
    for (int i=0;i<vrCnt;i++)
    {
      if (deletedEntity == currentRow.getEntity(i))
      {
        if (mQC.getViewObjectImpl().getViewDef().getEntityReference(i).isDeleteParticipant())
        {
          return true;
        }
      }
    }
    return false;
  }

  private void removeReferenceFromOthers(ViewRowImpl currentRow, EntityImpl lockedEntity)
  {
    int vrCnt = currentRow.getEntityCount();
    for (int i = 0 ; i < vrCnt ; i++)
    {
      EntityImpl tmpEntityImpl = currentRow.getEntity(i);
      if ((lockedEntity != tmpEntityImpl) && (tmpEntityImpl != null))
        removeReference(currentRow, tmpEntityImpl);
    }
  }

  private QueryCollection mQC = null;

  // mViewRowMap: key = EntityDefImpl, or "NOENTITY" for entityless rows
  // value = ERToVRInfo (pers coll) or HashMap (non-pers coll) mapping
  //         EntityImpl or row Key to the list of row ids / rows.
  private HashMap mViewRowMap = null;
}
