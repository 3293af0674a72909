/*
 * Keeps PCollPersistable elements in a tree of PCollNode objects rooted at mRoot and addressed by
 * a long index, and hands every element operation to the root. Leaf nodes held in memory are
 * linked in a doubly linked recently-used chain that runs from mLRUNode to mMRUNode. Each time a
 * leaf is touched, nodeRecentlyUsed moves it to the MRU end and runs checkActiveLeafLimit, which
 * passivates unlocked leaves from the LRU end while the active leaf count is above
 * mMaxActiveLeafNodes. After enableIdAccess, a hashtable maps persistent ids to active objects,
 * which elementWithId and indexOf depend on. The PCollManager supplies registration, ids and the
 * PersistManager.
 */
package oracle.jbo.pcoll;

import java.io.PrintWriter;
import java.sql.Connection;
import java.util.Enumeration;
import java.util.Hashtable;

import lombok.SneakyThrows;

import oracle.jbo.PCollException;
import oracle.jbo.common.Diagnostic;

public class PCollection implements PCollListener
{
  // Print flags
  public static final int PRINT_NODE_INFO =       1;
  /**
   * The flags are distinct powers of two, so they can be OR-ed into the one printSpec value passed
   * to printColl.
   */
  public static final int PRINT_NODE_PERS_INFO =  2;
  public static final int PRINT_NODE_POS_INFO =   4;
  public static final int PRINT_NODE_CHECK_LOCK_COUNT =   8;

  public static final boolean mDebugOn = true;

  /**
   * Used when a negative capacity is requested; 0 to 3 are raised to MINIMUM_NODE_CAPACITY
   * instead.
   */
  private static final int DEFAULT_NODE_CAPACITY = 100;
  private static final int MINIMUM_NODE_CAPACITY = 4;
  /**
   * Divided by the node capacity when a leaf limit of 0 is asked for: a capacity of 100 gives 10
   * active leaves, a capacity of 4 gives 250.
   */
  private static final int DEFAULT_MAX_ELEMS_ACTIVE = 1000;
  private static final int ACTIVE_OBJ_TAB_CAPACITY = 10;

  /**
   * When null, getListener returns the collection itself, whose element callbacks do nothing and
   * whose getNextObjId asks the manager.
   */
  private PCollListener mListener = null;
  /**
   * Stays null until enableIdAccess; while null, nothing is indexed, elementWithId and indexOf
   * throw, and the add/remove helpers do nothing.
   */
  private Hashtable mActiveObjsTab = null;

  private PCollManager  mManager;
  private PCollNode     mRoot;
  /**
   * Ends of the recently-used chain, which only ever holds leaf nodes; both null means the chain
   * is empty.
   */
  private PCollNode     mLRUNode = null;
  private PCollNode     mMRUNode = null;

  private String        mName;
  private int           mNodeCapacity;         //Number of elements in a node
  private int           mMaxActiveLeafNodes;   //Maximum number of leaf nodes active in memory
  /**
   * Kept in step by callers of incr/decrNumActiveLeafNodes; checkRUChain asserts it equals the
   * chain length.
   */
  private int           mNumActiveLeafNodes = 0; //Number of leaf nodes presently active
  private boolean       mPassivationEnabled = true;
  private int           mCollId             = -1;
  /**
   * Counts down (-1, -2, ...) to hand out node ids when the manager is not persistent.
   */
  private long          mNodeId             = -1;

  /**
   * Guards removeAllElements against re-entering PersistManager.deleteAll.
   */
  int count_persMgrCalls = 0;
  int count_passivateElemCalls = 0;

  public PCollection(PCollManager manager, String name, int nodeCapacity)
  {
    this(manager, name, nodeCapacity, -1, -1);
  }

  public PCollection(PCollManager manager, String name, int nodeCapacity,
                     int maxActiveLeafNodes)
  {
    this(manager, name, nodeCapacity, maxActiveLeafNodes, -1);
  }

  public PCollection(PCollManager manager, String name, int nodeCapacity,
                     int maxActiveLeafNodes, int requestedId)
  {
    mManager = manager;
    mName = name;

    // Capacity rules: -5 becomes 100, 2 becomes 4, 50 stays 50. It must be settled before
    // setMaxActiveLeafNodes, which divides by it for a limit of 0.
    if (nodeCapacity < 0)
    {
      mNodeCapacity = DEFAULT_NODE_CAPACITY;
    }
    else if (nodeCapacity < MINIMUM_NODE_CAPACITY)
    {
      mNodeCapacity = MINIMUM_NODE_CAPACITY;
    }
    else
    {
      mNodeCapacity = nodeCapacity;
    }

    // Ignore the maxActiveLeafNodes if we don't have a persistence manager
    if (getManager().hasPersistMgr() == false)
    {
      maxActiveLeafNodes = -1;
    }
    setMaxActiveLeafNodes(maxActiveLeafNodes);

    // The collection id is in place before the root node is built, and getNextObjId and
    // getNextNodeId pass it to the manager.
    mCollId = mManager.register(this, requestedId);
    mRoot = new PCollNode(this, null, true);
  }

  public synchronized void close()
  {
      mManager.unregister(this);
  }

  PCollListener getListener()
  {
    return ((mListener == null)? this: mListener);
  }

  public void setListener(PCollListener listener)
  {
    mListener = listener;
  }

  public final int getId()
  {
    return mCollId;
  }

  public String getName()
  {
    return mName;
  }

  /**
   * Replaces any existing table with an empty one and refills it from the tree through the root,
   * so calling it again rebuilds the index rather than adding to it.
   */
  public synchronized void enableIdAccess()
  {
    mActiveObjsTab = new Hashtable(ACTIVE_OBJ_TAB_CAPACITY);
    getRoot().addToActiveTabRecurse();
  }

  /**
   * An id of 0 means the object has none yet; a fresh id is drawn from the listener and written
   * back to the object before it is used as the key.
   */
  void addToActiveTab(PCollPersistable pobj)
  {
    if (mActiveObjsTab != null)
    {
      long id = pobj.getPersistentId();
      if (id == 0)
      {
        id = getListener().getNextObjId();
        pobj.setPersistentId(id);
      }

      Long longId = new Long(id);
      mActiveObjsTab.put(longId, pobj);
    }
  }

  void removeFromActiveTab(long id)
  {
    if (mActiveObjsTab != null)
    {
      Long longId = new Long(id);
      mActiveObjsTab.remove(longId);
    }
  }

  PCollPersistable activeObjWithId(long id)
  {
    PCollPersistable obj = null;
    if (mActiveObjsTab != null)
    {
      Long longId = new Long(id);
      obj = (PCollPersistable) mActiveObjsTab.get(longId);
    }
    return obj;
  }
  
  public Hashtable activeObjsTab()
  {
    return mActiveObjsTab;
  }

  /**
   * Unlinks a leaf by first moving whichever chain end points at it and then joining its
   * neighbours. The node's own prev/next links are left as they are.
   */
  void dropFromRUChain(PCollNode node)
  {
    // Don't do nothing for internal nodes - these aren't managed by the RU chain
    if (node.mIsLeaf == false)
    {
      return;
    }

    // If on chain, remove it
    if (node == mLRUNode)
    {
      mLRUNode = node.mNextRUNode;
    }
    if (node == mMRUNode)
    {
      mMRUNode = node.mPrevRUNode;
    }

    if (node.mPrevRUNode != null)
    {
      node.mPrevRUNode.mNextRUNode = node.mNextRUNode;
    }
    if (node.mNextRUNode != null)
    {
      node.mNextRUNode.mPrevRUNode = node.mPrevRUNode;
    }
  }

  /**
   * A leaf that is already MRU returns at once, so touching it again does not enforce the limit.
   * Example: with the chain A,B, touching A drops it, so LRU becomes B, then appends it, so
   * B.next=A, A.prev=B and MRU=A.
   */
  void nodeRecentlyUsed(PCollNode node)
  {
    // Don't do nothing for internal nodes - these aren't managed by the RU chain
    if ((node.mIsLeaf == false) || (node == mMRUNode))
    {
      return;
    }

    // Remove it from current position in chain
    dropFromRUChain(node);

    // Debug scan: after the drop, no node left on the chain may carry the same persistent id.
    for (PCollNode cur = mLRUNode; cur != null; cur = cur.mNextRUNode)
    {
      if (cur.getPersistentId() == node.getPersistentId())
      {
        Diagnostic.ASSERT(false, "Dup entry in RU chain");
      }
    }

    if (mLRUNode == node)
    {
      mLRUNode = node.mNextRUNode;
    }
    // If the chain was empty, the node becomes both the LRU and the MRU end.
    if (mLRUNode == null)
    {
      mLRUNode = node;
    }

    if (mMRUNode == null)
    {
      mMRUNode = node;
    }
    else
    {
      mMRUNode.mNextRUNode = node;
      node.mPrevRUNode = mMRUNode;
      node.mNextRUNode = null;
      mMRUNode = node;
    }

    try
    {
      // The raised lock count makes findLRULeafNode skip the node just touched while excess leaves
      // are passivated; finally restores the count even if passivation throws.
      node.mLockCount++;    //Keep it from being passivated in the section below
      checkActiveLeafLimit();
    }
    finally
    {
      node.mLockCount--;
    }
  }

  /**
   * Returns the first unlocked leaf counting from the LRU end. It returns null when the chain is
   * empty, when every leaf on it is locked, or when the LRU node is the root.
   */
  PCollNode findLRULeafNode()
  {
    PCollNode node = null;
    node = mLRUNode;

    // Safety: if root node is only node in collection, its in the RU chain
    if (node == mRoot)
    {
      return null;
    }

    // Search along the chain to find a node which is not locked
    while ((node != null) && (node.mLockCount > 0))
    {
      node = node.mNextRUNode;
    }
    return node;
  }

  void incrNumActiveLeafNodes()
  {
    mNumActiveLeafNodes++;
  }

  void decrNumActiveLeafNodes()
  {
    mNumActiveLeafNodes--;
  }

  /**
   * Tries LRU leaves until one passivates. A leaf that fails is rotated to the MRU end through
   * nodeRecentlyUsed, which itself re-enters checkActiveLeafLimit. Example: with the chain A,B,C
   * and A failing, the order becomes B,C,A and B is tried next. If A comes round again, every
   * candidate has failed and false is returned.
   */
  boolean passivateLRULeafNode()
  {
    PCollNode lruNode;
    // Don't call passivateLRULeafNode repeatedly with failing nodes - avoid looping
    PCollNode prevFailedLruNode = null;     

    while (true)
    {
      //Get the LRU leaf node
      lruNode = findLRULeafNode();
      if (lruNode == null)
      {
        break;
      }
      if (prevFailedLruNode == null)
      {
        prevFailedLruNode = lruNode;
      }
      else
      {
        if (prevFailedLruNode == lruNode)
        {
          // We've come back to the original failed node, give up
          return false;
        }
      }

      //Passivate that node
      if (lruNode.passivate())
      {
        break;
      }

      //Rotate the node to the end of the chain to avoid retrying it
      nodeRecentlyUsed(lruNode);
    } //while (true)
    // Null here means no unlocked leaf was found, so nothing was passivated.
    if (lruNode == null)
    {
      return false;
    }

    // Compact the ancestors
    PCollNode parent;
    // Walks up from the passivated leaf and passivates each ancestor below the root whose elements
    // are all passivated. It stops at the first ancestor that still has an active element.
    for (parent = lruNode.mParent; parent != mRoot;)
    {
      if (parent.mNumPassivatedElems != parent.mElems.size())
      {
        break;  //We're done
      }
      parent.passivate();
      parent = parent.mParent;
    }
    return true;
  }

  // Get a next object id
  public synchronized long getNextObjId()
  {
    return getManager().getNextObjId(getId());
  }

  public void beforePassivateElement(PCollection coll, PCollPersistable obj) {}
  public void afterActivateElement(PCollection coll, PCollPersistable obj) {}

  // Get a next id to assign a PCollNode or a base marker
  long getNextNodeId()
  {
    if (getManager().isPersistent())
    {
      return getManager().getPersistentNextNodeId(getId());
    }
    else
    {
      //Since this is new, it doesn't conflict with existing ids
      long nextId = mNodeId;
      mNodeId--;
      return nextId;
    }
  }

  /**
   * A negative mMaxActiveLeafNodes means no limit. If a passivation fails, the loop stops after a
   * diagnostic line and the count is left above the limit.
   */
  void checkActiveLeafLimit()
  {
    //If no persistence manager or no passivation, we can't passivate
    if ((isPassivationEnabled() == false) || (getManager().hasPersistMgr() == false))
    {
      return;
    }
    //Get rid of excess LRU nodes
    while ((mMaxActiveLeafNodes >= 0) && (mNumActiveLeafNodes > mMaxActiveLeafNodes))
    {
      if (passivateLRULeafNode() == false)
      {
        Diagnostic.println("passivateLRULeafNode ret false, #activeLeaves: " +
                        mNumActiveLeafNodes + ", #maxActiveLeaves: " + 
                        mMaxActiveLeafNodes);
        break;
      }
    }
    // mNumActiveLeafNodes shouldn't be illegally larger than mMaxActiveLeafNodes
  }

  public boolean isPassivationEnabled()
  {
    return mPassivationEnabled;
  }

  public void setPassivationEnabled(boolean enabled)
  {
    mPassivationEnabled = enabled;
  }

  //Only passivates the nodes presently active in the tree
  public synchronized long passivate()
  {
    if (getRoot().passivateBranch())
    {
      return mRoot.mNodeId;
    }
    else
    {
      return 0;
    }
  }

  /**
   * Loads the root by id and rejects it, with message 28039, if it is missing, has a sibling or
   * has a nonzero parent id. It then clears the RU chain and counters and installs the root before
   * rebuilding the id table, because enableIdAccess starts from getRoot(). Finally it puts the
   * root on the chain, counts it if it is a leaf, and indexes it.
   */
  @SneakyThrows
  public synchronized void activate(long rootId)
  {
    PCollNode newRoot = (PCollNode) PCollNode.activateElemWithId(this, rootId);
    if ((newRoot == null) ||
        (newRoot.getLeftSib(true) != null) ||
        (newRoot.getRightSib(true) != null) ||
        (newRoot.getPCollParentId() != 0))
    {
      Class csmCls = oracle.jbo.CSMessageBundle.class;
      PCollException.throwException(csmCls, "28039",
            new Object[] {getName(), new Integer(getId()), new Long(rootId)}, null);
    }

    mLRUNode = null;
    mMRUNode = null;
    mNumActiveLeafNodes = 0;

    newRoot.mColl = this;
    mRoot = newRoot;
    if (mActiveObjsTab != null)
    {
      enableIdAccess();
    }
    nodeRecentlyUsed(newRoot);      //Add to ru chain, check count
    if (newRoot.mIsLeaf)
    {
      incrNumActiveLeafNodes();
    }

    // Add to index
    addToActiveTab(newRoot);
  }

  /**
   * Does nothing when getPersistManager returns null.
   */
  public void setCommitThreshhold(int threshold)
  {
    PersistManager pmgr = getPersistManager();
    if (pmgr != null)
    {
      pmgr.setCommitThreshhold(threshold);
    }
  }

  public synchronized int getNumActiveLeafNodes()
  {
    return mNumActiveLeafNodes;
  }

  public synchronized int getMaxActiveLeafNodes()
  {
    return mMaxActiveLeafNodes;
  }

  /**
   * A value of 0 is replaced by DEFAULT_MAX_ELEMS_ACTIVE / capacity, at least 1: capacity 100
   * gives 10, capacity 2000 gives 0 and so 1. A negative value is stored as no limit. Lowering the
   * limit passivates nothing at once; it is enforced the next time nodeRecentlyUsed runs.
   */
  public synchronized void setMaxActiveLeafNodes(int newMax)
  {
    //Ignore the maxActiveLeafNodes if we don't have a persistence manager
    if (getManager().hasPersistMgr())
    {
      int maxNodes = newMax;
      if (maxNodes == 0) //Magic number for setting up a reasonable limit
      {
        maxNodes = DEFAULT_MAX_ELEMS_ACTIVE / mNodeCapacity;
        if (maxNodes <= 0)
        {
          maxNodes = 1;
        }
      }
      mMaxActiveLeafNodes = maxNodes;
    }
  }

  public PCollManager getManager()
  {
    return mManager;
  }

  /**
   * Returns null for a negative leaf limit, so idsWithKey returns an empty array and
   * removeAllElements skips deleteAll.
   */
  PersistManager getPersistManager()
  {
    // If The Collection is set to Non-Presistet
    if (mMaxActiveLeafNodes < 0) 
    {
      return null;
    }

    return getManager().getPersistManager();
  }

  public Connection getConnection()
  {
    return mManager.getConnection();
  }

  public int getNodeCapacity()
  {
    return mNodeCapacity;
  }

  PCollNode getRoot()
  {
    return mRoot;
  }

  /**
   * The new root goes on the RU chain before it is installed (nodeRecentlyUsed ignores
   * non-leaves), and its parent link is cleared.
   */
  void setRoot(PCollNode newRoot)
  {
    nodeRecentlyUsed (newRoot);
    mRoot = newRoot;
    mRoot.mParent = null;
  }

  //Trim node from the top of the tree if it contains only one Node
  boolean checkTrimFromTop()
  {
    // Trim from top if possible
    if ((mRoot.mIsLeaf == false) &&
           (mRoot.mElems.size() == 1))
    {
      Diagnostic.print("$$removed root$$ id=" + mRoot.mNodeId);
      removeFromActiveTab(mRoot.mNodeId);
      setRoot((PCollNode)mRoot.mElems.elementAt(0));
      Diagnostic.println(", new root=" + mRoot.mNodeId);
      return true;
    }
    return false;
  }

  /**
   * Counts in-memory leaves recursively; PersistentMarker children are passivated and skipped, and
   * other element types add nothing.
   */
  long countActiveLeafNodes(PCollNode node) 
  {
    long count = 0;
    if (node.mIsLeaf == true)
    {
      count = 1;
    }
    else
    {
      for (int i=0; i < node.mElems.size(); i++)
      {
        Object o = node.mElems.elementAt(i);
        if (o instanceof PersistentMarker)
        {
          // Passivated child, not active
        }
        else if (o instanceof PCollNode)
        {
          count += countActiveLeafNodes ((PCollNode) o);
        }
      }
    }
    return count;      
  }

  /**
   * Asserts that each key equals its object's persistent id and that each object is in the tree;
   * the writer is not used.
   */
  void checkActiveObjsTab(PrintWriter writer)
  {
    if (mActiveObjsTab != null)
    {
      for (Enumeration e = mActiveObjsTab.keys(); e.hasMoreElements();)
      {
        Long vLongId = (Long)e.nextElement();
        PCollPersistable obj = (PCollPersistable)mActiveObjsTab.get(vLongId);

        // Make sure that the key matches the object's id
        Diagnostic.ASSERT(vLongId.longValue() == obj.getPersistentId(),
                          "Key in active tab (" +
                          vLongId + ") does not match object id (" +
                          obj.getPersistentId() + ")");

        Diagnostic.ASSERT(mRoot.isInTree(obj), "Object " + obj +
                          " of id (" + obj.getPersistentId() + ") not found in tree");
      }
    }
  }

  /**
   * Walks from the LRU end and asserts that the back links agree, that every node is a leaf, and
   * that the chain length equals both the tree's leaf count and mNumActiveLeafNodes. It asserts a
   * non-null LRU node, so an empty chain fails. A null writer suppresses the printing.
   */
  void checkRUChain(PrintWriter writer)
  {
    PCollNode cur = mLRUNode;
    PCollNode prev  = null;
    long idx = 0;
    long countLeaves = countActiveLeafNodes (mRoot);

    Diagnostic.ASSERT(cur != null, "LRU node is null");

    while (cur != null)
    {
      Diagnostic.ASSERT(cur.mPrevRUNode == prev, "mPrevRUNode problem");
      if (cur.mNextRUNode != null)
      {
        Diagnostic.ASSERT(cur.mNextRUNode.mPrevRUNode == cur, "mNextRUNode problem");
      }
      String msg = cur.getNodeInfo();
      if (writer != null)
      {
        msg = "Node id=" + cur.mNodeId + ", indx=" + idx + ": " + msg;
        writer.println(msg);
      }
      Diagnostic.ASSERT(cur.mIsLeaf, "Non leaf found on RU chain");
      prev = cur;
      cur = cur.mNextRUNode;
      idx++;
    }

    Diagnostic.ASSERT(countLeaves == idx, "Count from countActiveLeafNodes (" + countLeaves + 
      ") different from count through RU chain (" + idx + ")");
    Diagnostic.ASSERT(idx == mNumActiveLeafNodes, "Count of active leaf nodes (" + mNumActiveLeafNodes + 
      ") different from count through RU chain (" + idx + ")");
  }

  public synchronized void printActiveObjsTab(PrintWriter writer)
  {
    try
    {
      checkActiveObjsTab(writer);
    }
    finally
    {
      if (writer != null)
      {
        writer.flush();
      }
    }
  }

  public synchronized void printRUChain(PrintWriter writer)
  {
    try
    {
      checkRUChain(writer);
    }
    finally
    {
      if (writer != null)
      {
        writer.flush();
      }
    }
  }

  public synchronized void printColl(PrintWriter writer)
  {
    printColl (writer, 0);
  }

  /**
   * Both checks run after the flush and outside the try, so they run only if printing succeeded.
   */
  public synchronized void printColl(PrintWriter writer, int printSpec)
  {
    try
    {
      mRoot.printNode(writer, printSpec);
    }
    finally
    {
      if (writer != null)
      {
        writer.flush();
      }
    }
    checkRUChain (null);
    checkActiveObjsTab(null);
  }

  public synchronized void addElement(PCollPersistable pobj)
  {
    mRoot.addObject(pobj);
  }

  public synchronized PCollPersistable elementAt(long idx)
  {
    return mRoot.objectAt(idx);
  }
  
  public synchronized long idAt(long idx)
  {
    return mRoot.idAt(idx);
  }
  
  /**
   * Returns an empty array when there is no persist manager.
   */
  public synchronized long[] idsWithKey(int indx, Object val)
  {
    PersistManager pmgr = getPersistManager();
    if (pmgr != null)
    {
      return pmgr.retrieveIdsWithKey(indx, val, getId());
    }
    else
    {
      return new long[0];
    }
  }

  /**
   * Needs enableIdAccess (otherwise message 28034) and a positive id (otherwise 28035). The
   * in-memory table is tried first; otherwise PCollNode activates the object from the store.
   */
  @SneakyThrows
  public synchronized PCollPersistable elementWithId(long id)
  {
    // If there is no active obj tab, no objects to find
    if (mActiveObjsTab == null)
    {
      Class csmCls = oracle.jbo.CSMessageBundle.class;
      PCollException.throwException(csmCls,
                                    "28034",
                                    new Object[]
                                      {getName(), new Integer(getId())},
                                    null);
    }

    if (id <= 0)
    {
      Class csmCls = oracle.jbo.CSMessageBundle.class;
      PCollException.throwException(csmCls,
                                    "28035",
                                    new Object[]
                                    {getName(),
                                     new Integer(getId()),
                                     new Long(id)},
                                    null);
    }

    PCollPersistable pobj = activeObjWithId(id);
    if (pobj == null)
    {
      pobj = PCollNode.activateObjWithId(this, id);
    }
    return pobj;
  }

  public synchronized void insertElementAt(PCollPersistable pobj, long index)
  {
    mRoot.insertObjectAt(pobj, index);
  }

  public synchronized void setElementAt(PCollPersistable pobj, long index)
  {
    mRoot.setObjectAt(pobj, index);
  }

  /**
   * Resets the chain and counters and gives the collection an empty leaf root. If id access was
   * on, the table is rebuilt for the new root. Stored rows are then deleted when a persist manager
   * exists.
   */
  public synchronized void removeAllElements()
  {
    mLRUNode = null;
    mMRUNode = null;
    mNumActiveLeafNodes = 0;
    if (mActiveObjsTab != null)
    {
      mActiveObjsTab = new Hashtable(ACTIVE_OBJ_TAB_CAPACITY);
    }

    mRoot = new PCollNode(this, null, true);
    if (mActiveObjsTab != null)
    {
      enableIdAccess();
    }
    PersistManager pmgr = getPersistManager();
    if (pmgr != null) 
    {
      // Delete all entities that belong to the collection
      if (count_persMgrCalls > 0)
      {
        Diagnostic.ASSERT(false, "Recursion/Reentrancy into PersistManager.deleteAll");
      }

      count_persMgrCalls++;
      pmgr.deleteAll(getId());
      count_persMgrCalls--;
    }
  }

  public synchronized void removeElementAt(long index)
  {
    // Trimming afterwards collapses root levels left with a single child.
    mRoot.removeObjectAt(index);
    while (checkTrimFromTop())
    {
    }
  }

  /**
   * Finds the element's parent node through its parent id, activating it if needed, and returns -1
   * if that node cannot be found; id access is required.
   */
  @SneakyThrows
  public synchronized long indexOf(PCollPersistable pobj)
  {
    PCollNode par;

    // If there is no active obj tab, don't bother to look
    if (mActiveObjsTab == null)
    {
      Class csmCls = oracle.jbo.CSMessageBundle.class;
      PCollException.throwException(csmCls,
                                    "28034",
                                    new Object[]
                                      {getName(), new Integer(getId())},
                                    null);
    }

    // Check if parent node is already activated, if not try to activate it
    long parId = pobj.getPCollParentId();
    par = (PCollNode) activeObjWithId(parId);
    if (par ==  null)
    {
      par = (PCollNode) PCollNode.activateObjWithId(this, parId);
    }

    return ((par != null)? par.indexOf(pobj) : -1);
  }

  /**
   * The root's mNumOfObjs is taken as the element count.
   */
  public synchronized long size()
  {
    return mRoot.mNumOfObjs;
  }
}
