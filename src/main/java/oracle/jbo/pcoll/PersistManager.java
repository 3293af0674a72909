/*
 * Declares the storage operations used by PCollection and its nodes. These cover drawing
 * collection, object and node ids; inserting and updating an object as a byte stream with its
 * parent id and key values; changing its parent; deleting one object or a whole collection;
 * retrieval by id or key; commit; and close. PCollection reaches an implementation only through
 * getPersistManager.
 */
package oracle.jbo.pcoll;

//  
//  The interface that specifies all persistent store 
//  dependent transactions of Persistable Collections.
//    
public interface PersistManager
{
  public int getMaxTabNameLength();

  public void setPCollManager(PCollManager pcollManager);
  public void setTableName(String prefix);
  public void setCommitThreshhold(int number);
  public boolean holdTableName(String prefix, boolean lock); 

  //Persistence support
  public long queryNextCollectionId();
  public long queryNextObjId(int collectionId);
  public long queryNextNodeId(int collectionId);
  public void insert(long objectId, long parentId, int collectionId,
                     PCollKeyInfo[] keys,  byte dataStream[]);
  public void update(long objectId, long parentId, int collectionId,
                     PCollKeyInfo[] keys, byte dataStream[]);
  public void changeParent(long objectId, long parentObjectId, int collectionId);
  public void delete(long objectId, int collectionId);
  /**
   * removeAllElements calls this with the collection's id after the in-memory tree has been reset.
   */
  public void deleteAll(int collectionId);
  public Object[] retrieve(long objectId, int collectionId, 
                           boolean retrieveKeys, long[] keyValueArray);
  /**
   * PCollection.idsWithKey calls this with a key index, a key value and its collection id.
   */
  public long[] retrieveIdsWithKey(int keyIndex, Object keyObj, int collid);
  public void commit();
  public void close();

  public void setPersistent(boolean persistent);
  public void setTableCreated(boolean created);
}
