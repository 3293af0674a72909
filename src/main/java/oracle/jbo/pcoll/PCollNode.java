/*
 * Keeps one node of a counted tree that holds a PCollection's objects in index order, with parts
 * of the tree written out through a PersistManager and read back on demand. Leaves hold the
 * objects and branches hold child nodes; any element out of memory is replaced by a
 * PersistentMarker carrying its id and object count until getElemAt brings it back. Index
 * operations descend by subtracting child counts, and nodes split above the collection's capacity
 * and merge or borrow below a quarter of it. Nodes share the collection's active table,
 * recently-used chain and reentrancy counters, and mLockCount pins a node against passivation
 * while it is being restructured.
 */
package oracle.jbo.pcoll;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.Vector;

import oracle.jbo.PCollException;
import oracle.jbo.common.Diagnostic;

public class PCollNode implements PCollPersistable, Serializable
{
    static final long serialVersionUID = -1725543709925887570L;
    /**
     * Unit of indentation that indent() repeats for each level of printNode output.
     */
    static final String mIndent = "   ";

    /**
     * Taken from the collection's counter in the constructor and otherwise only replaced by
     * readObject; it doubles as the persistent id under which the node is stored and kept in the
     * active table.
     */
    long mNodeId = 0L;

    /**
     * In-memory reference to the neighbour before this node under the same parent. It may be null
     * while mLeftSibId is non-zero, for instance after the neighbour was passivated, and
     * getLeftSib then rebuilds it from the parent.
     */
    PCollNode mLeftSib = null;
    /**
     * Id of that neighbour, 0 when there is none; unlike the reference it is serialized, so it is
     * the link that survives passivation.
     */
    long mLeftSibId = 0L;

    /**
     * Right-hand counterparts of the two fields above, with the same rules.
     */
    PCollNode mRightSib = null;
    long mRightSibId = 0L;

    /**
     * Owning collection; it is not serialized, so replacePersistentMarker and activateObjWithId
     * set it again after a node is read back.
     */
    PCollection mColl = null;
    /**
     * Parent reference, null for the root; also not serialized, and restored through setParent
     * when the node is activated.
     */
    PCollNode mParent = null;
    /**
     * Parent's id as stored with the node's persistent record; set by setParent or, after reading
     * back, from the parent id the PersistManager returns.
     */
    long mParentId = 0L;

    // Node's links in the collection's recently-used chain
    PCollNode mPrevRUNode = null, mNextRUNode = null;

    /**
     * A leaf holds the collection's objects; a branch holds child nodes or markers for them.
     */
    boolean mIsLeaf = false;
    /**
     * For a leaf, the number of its elements; for a branch, the total number of objects in its
     * whole subtree, which printNode checks against the children and their markers.
     */
    long mNumOfObjs = 0L;
    /**
     * Elements in order; each entry is either the live object (a PCollPersistable, or a PCollNode
     * in a branch) or a PersistentMarker standing in for a passivated one.
     */
    Vector mElems = null;

    /**
     * Dirty flag: passivateElem serializes and stores the node only while it is set, and otherwise
     * just replaces it with a marker.
     */
    boolean mPCollChanged = false;
    /**
     * Chooses between PersistManager.insert and update on the next write, and tells removal code
     * whether a stored record has to be deleted.
     */
    boolean mHasBeenPersisted = false;
    /**
     * Number of PersistentMarker entries currently in mElems.
     */
    int mNumPassivatedElems = 0;

    int mLockCount = 0; // Do not passivate if lock count is > 0

    /**
     * Registers the new node with the collection: it takes a fresh id, links to the parent (which
     * also records the parent id), counts itself among active leaves if it is a leaf, goes to the
     * recently-used chain and enters the active table. It is marked changed so its first
     * passivation stores it with an insert. The node is not added to the parent's element list
     * here; checkForSplit inserts it itself.
     */
    public PCollNode(PCollection coll, PCollNode parent, boolean isLeaf)
    {
        mNodeId = coll.getNextNodeId();
        mColl = coll;
        setParent(parent);
        mElems = new Vector();
        mIsLeaf = isLeaf;
        if (mIsLeaf)
        {
            mColl.incrNumActiveLeafNodes();
        }
        mColl.nodeRecentlyUsed(this);
        mColl.addToActiveTab(this);
        setPCollChanged(true);
    }

    /**
     * Appends the node and persistence summaries to the message, so a failed check reports the
     * node's state.
     */
    void ASSERT(boolean cond, String msg)
    {
        Diagnostic.ASSERT(cond,
                  msg + "\n---Node " + getNodeInfo() + "\n---Pers " + getNodePersInfo());
    }

    /**
     * Nodes are always eligible at this level; passivate() applies the lock check itself before it
     * calls passivateElem.
     */
    public boolean canBePersisted()
    {
        return true;
    }

    public boolean getHasBeenPersisted()
    {
        return mHasBeenPersisted;
    }

    public void setHasBeenPersisted(boolean b)
    {
        mHasBeenPersisted = b;
    }

    public boolean getPCollChanged()
    {
        return mPCollChanged;
    }

    public void setPCollChanged(boolean b)
    {
        mPCollChanged = b;
    }

    public long getPersistentId()
    {
        return mNodeId;
    }

    /**
     * Ignored, because a node's id is fixed from mNodeId; passivateElem calls this only when the
     * id it reads is 0.
     */
    public void setPersistentId(long id)
    {
        return;
    }

    public long getPCollParentId()
    {
        return mParentId;
    }

    public void setPCollParentId(long id)
    {
        mParentId = id;
    }

    /**
     * Nodes contribute no key values to their persistent record.
     */
    public Object[] getPCollKeys()
    {
        return null;
    }

    /**
     * The reference is always updated, but the node is marked changed only when the parent's id
     * differs, so reattaching a node to the same parent after activation does not force a rewrite.
     * A null parent records id 0.
     */
    void setParent(PCollNode parent)
    {
        mParent = parent;
        long parentId = (mParent != null) ? mParent.mNodeId : 0L;
        if (mParentId != parentId)
        {
            mParentId = parentId;
            setPCollChanged(true);
        }
    }

    /**
     * Returns the neighbour on the left under the same parent, or null when mLeftSibId is 0. If
     * only the id is known, the neighbour is taken from index - 1 in the parent's list. With
     * activate set, a passivated neighbour is loaded through getElemAt; without it, a marker in
     * that slot leaves the result null and nothing is loaded. A found reference is cached. A
     * non-zero id implies mParent is set, since printNode requires the root's sibling ids to be 0.
     */
    PCollNode getLeftSib(boolean activate)
    {
        if (mLeftSibId == 0L)
        {
            return null;
        }
        if (mLeftSib == null)
        {
            int i = mParent.mElems.indexOf(this);
            if (i < 0)
            {
                Diagnostic.ASSERT(false, "Node not in parent: " + getNodeInfo());
            }
            if (activate)
            {
                mLeftSib = (PCollNode)mParent.getElemAt(i - 1);
            }
            else
            {
                Object e = mParent.mElems.elementAt(i - 1);
                if (e instanceof PCollNode)
                {
                    mLeftSib = (PCollNode)e;
                }
            }
        }
        return mLeftSib;
    }

    /**
     * As with setParent, the node is marked changed only when the neighbour's id actually changes;
     * null records 0, meaning no left neighbour.
     */
    void setLeftSib(PCollNode leftSib)
    {
        mLeftSib = leftSib;
        long leftSibId = (mLeftSib != null) ? mLeftSib.mNodeId : 0L;
        if (mLeftSibId != leftSibId)
        {
            mLeftSibId = leftSibId;
            setPCollChanged(true);
        }
    }

    /**
     * Mirror of getLeftSib, looking at index + 1 in the parent's list.
     */
    PCollNode getRightSib(boolean activate)
    {
        if (mRightSibId == 0L)
        {
            return null;
        }
        if (mRightSib == null)
        {
            int i = mParent.mElems.indexOf(this);
            if (i < 0)
            {
                Diagnostic.ASSERT(false, "Node not in parent: " + getNodeInfo());
            }
            if (activate)
            {
                mRightSib = (PCollNode)mParent.getElemAt(i + 1);
            }
            else
            {
                Object e = mParent.mElems.elementAt(i + 1);
                if (e instanceof PCollNode)
                {
                    mRightSib = (PCollNode)e;
                }
            }
        }
        return mRightSib;
    }

    void setRightSib(PCollNode rightSib)
    {
        mRightSib = rightSib;
        long rightSibId = (mRightSib != null) ? mRightSib.mNodeId : 0L;
        if (mRightSibId != rightSibId)
        {
            mRightSibId = rightSibId;
            setPCollChanged(true);
        }
    }

    /*
     * Return the element at index i in mElems, activating it if required.
     */
    PCollPersistable getElemAt(int i)
    {
        Object obj = mElems.elementAt(i);
        // A marker means the object was passivated. If an object with that id is already in the
        // collection's active table, that instance is returned and the marker stays in place;
        // otherwise the object is loaded and swapped into this slot.
        if (obj instanceof PersistentMarker)
        {
            // The element stored at this index was passivated and needs to be
            // restored in memory.
            PCollPersistable pobj = mColl.activeObjWithId(((PersistentMarker)obj).mPersistentId);
            if (pobj == null)
            {
                // May return null when the collection has no PersistManager or nothing is stored
                // under the id.
                obj = activateElemAt(i, (PersistentMarker)obj);
            }
            else
            {
                obj = pobj;
            }
        }
        return (PCollPersistable)obj;
    }

    /**
     * Closes quietly: null is ignored and an IOException from close is swallowed, so callers can
     * use it in finally blocks without hiding an earlier exception.
     */
    public static void closeInputStream(InputStream i)
    {
        if (i != null)
        {
            try
            {
                i.close();
            }
            catch (java.io.IOException e)
            {
            }
        }
    }

    /**
     * Same as closeInputStream, for output streams.
     */
    public static void closeOutputStream(OutputStream o)
    {
        if (o != null)
        {
            try
            {
                o.close();
            }
            catch (java.io.IOException e)
            {
            }
        }
    }

    // Load the message bundle class; a missing class is rethrown unchecked
    private static Class messageBundleClass()
    {
        // Looked up by name at run time; the class is passed to PCollException.throwException as
        // the message bundle for the numeric message keys used below.
        try
        {
            return Class.forName("oracle.jbo.CSMessageBundle");
        }
        catch (ClassNotFoundException e)
        {
            throw sneakyThrow(e);
        }
    }

    /**
     * Throws any Throwable without declaring it: at the call site T is inferred as
     * RuntimeException, and the cast to T is unchecked because of erasure, so the original checked
     * exception propagates unchanged. The RuntimeException return type only lets callers write
     * throw sneakyThrow(e), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        throw (T) t;
    }

    /**
     * Loads and deserializes the object stored under id without linking it into any parent.
     * Returns null if the collection has no PersistManager or retrieve yields no stream. The
     * retrieved array holds key info at index 0 and the data stream at index 1, and parentMut is a
     * one-slot out-parameter that receives the stored parent id. That id is copied into the object
     * because nodes do not serialize it. Any failure while reading is reported as PCollException
     * 28021 with the collection name, collection id and object id.
     */
    static PCollPersistable activateElemWithId(PCollection coll, long id)
    {
        PersistManager pm = coll.getPersistManager();
        if (pm == null)
        {
            return null;
        }

        long[] parentMut = new long[1];
        Object[] args = pm.retrieve(id, coll.getId(), false, parentMut);
        if (args == null || args[1] == null)
        {
            return null;
        }

        PCollKeyInfo keyInfo[]    = (PCollKeyInfo[])args[0];
        InputStream  inputStream  = (InputStream)args[1];
        ObjectInputStream pinputStream = null;
        PCollPersistable pobj     = null;

        try
        {
            // PCollInputStream is built from the collection, its listener and the key info
            // retrieved with the record, and wraps the raw data stream.
            pinputStream       = new PCollInputStream(coll, coll.getListener(),
		                              keyInfo, inputStream);
            ObjectInputStream i  = pinputStream;
            pobj               = (PCollPersistable) i.readObject();
            // Marked as persisted so the next passivation updates the record rather than inserting
            // a new one.
            pobj.setHasBeenPersisted(true);
            pobj.setPCollParentId(parentMut[0]);
            // Notify listener if elements are actually coming from persistence
            if (id > 0L)
                coll.getListener().afterActivateElement(coll, pobj);
        }
        catch (Exception e)
        {
            Diagnostic.printStackTrace(e);
            PCollException.throwException(
                  messageBundleClass(), "28021",
	          new Object[] {coll.getName(), new Integer(coll.getId()),
		                     new Long(id)}, e);
        }
        finally
        {
            // The wrapping stream is closed first, then the raw stream, each even when reading
            // failed.
            closeInputStream(pinputStream);
            pinputStream = null;
            closeInputStream(inputStream);
            inputStream = null;
        }
        return pobj;
    }

    /**
     * Puts an activated object back into slot i, where its marker was, and lowers the marker
     * count. For a node it restores the links that are not serialized, the collection and this
     * node as parent; the unchanged parent id leaves the node clean. It also counts an active leaf
     * if needed and marks the node recently used.
     */
    void replacePersistentMarker(int i, PCollPersistable pobj)
    {
        mElems.setElementAt(pobj, i);
        mNumPassivatedElems--;
        if (pobj instanceof PCollNode)
        {
            PCollNode node = (PCollNode)pobj;
            node.mColl = mColl;
            node.setParent(this);
            if (node.mIsLeaf)
            {
                mColl.incrNumActiveLeafNodes();
            }
            mColl.nodeRecentlyUsed(node);
        }

        // The activated object replaces whatever is currently in the
        // active objects table for its id.
        mColl.addToActiveTab(pobj);
    }

    /**
     * Returns null and leaves the marker in place when nothing could be loaded.
     */
    PCollPersistable activateElemAt(int i, PersistentMarker marker)
    {
        PCollPersistable pobj = activateElemWithId(mColl, marker.mPersistentId);
        if (pobj == null)
        {
            return null;
        }
        replacePersistentMarker(i, pobj);
        return pobj;
    }

    /**
     * Brings the object with the given id back into memory and reconnects it to the tree from the
     * bottom up. Each pass reads the current object's stored parent id; an inactive parent is
     * loaded as well and becomes the object for the next pass, and an active one ends the loop
     * after this pass. In each parent, the marker carrying the child's id is replaced by the
     * child. For example, a leaf element whose leaf and branch parents are passivated but whose
     * grandparent is active takes three passes. The originally requested object is returned.
     */
    public static PCollPersistable activateObjWithId(PCollection coll, long id)
    {
        PCollPersistable obj = activateElemWithId(coll, id), tmpObj = null;
        if (obj == null)
        {
            return null;
        }
        tmpObj = obj;
        boolean parentActive = false;
        do
        {
            long parentId = obj.getPCollParentId();
            PCollNode parent = (PCollNode)coll.activeObjWithId(parentId);
            if (parent == null)
            {
                // A freshly loaded parent has no collection set yet, because nodes do not
                // serialize it.
                parent = (PCollNode)activateElemWithId(coll, parentId);
                coll.nodeRecentlyUsed(parent);
                parent.mColl = coll;
            }
            else parentActive = true;
            int i = 0;
            for (; i < parent.mElems.size(); i++)
            {
                Object elem = parent.mElems.elementAt(i);
                if (elem instanceof PersistentMarker)
                {
                    if (((PersistentMarker)elem).mPersistentId == id)
                    {
                        parent.replacePersistentMarker(i, obj);
                        break;
                    }
                }
                else if ((elem instanceof PCollPersistable) &&
                         (((PCollPersistable)elem).getPersistentId() == id))
                {
                    // An in-memory element with the same id in the parent is reported as
                    // PCollException 28036, naming the object and parent ids.
                    PCollException.throwException(
                          messageBundleClass(), "28036",
				      new Object[] {coll.getName(), new Integer(coll.getId()),
                                    new Long(id), new Long(parentId)}, null);
                }                
            }
            // Reaching the end of the list without a break means no marker for the id was found;
            // this is reported as PCollException 28037.
            if (i >= parent.mElems.size())
            {
                PCollException.throwException(
                      messageBundleClass(), "28037",
                        new Object[] {coll.getName(), new Integer(coll.getId()),
                                      new Long(id), new Long(parentId)}, null);
            }
            // Climb one level: the parent becomes the next object to link into its own parent.
            id  = parentId;
            obj = parent;
        }
        while (!parentActive);
        return tmpObj;
    }

    /**
     * Writes pobj through the collection's PersistManager and, when a parent is given, puts a
     * PersistentMarker with the id and numOfObjs in pobj's slot; passivate passes the subtree
     * count for a node and -1 for a leaf element. Returns false and does nothing when the object
     * cannot be persisted, and true once the object is out of memory. Changed objects are
     * serialized and inserted or updated; unchanged ones keep their stored record and are only
     * replaced by a marker. The collection's count_ fields guard against nested calls into this
     * method or the PersistManager.
     */
    static boolean passivateElem(PCollPersistable pobj, PCollNode parent, PCollection coll, long numOfObjs)
    {
        ByteArrayOutputStream byteArrayOutputStream = null;
        OutputStream outputStream = null;
        if (coll.count_passivateElemCalls > 0) Diagnostic.ASSERT(false, "Recursion/Reentrancy into passivateElem");
        coll.count_passivateElemCalls++;
        if (!pobj.canBePersisted())
        {
        	coll.count_passivateElemCalls--;
        	return false; 
        }
        // parentId is read from the object, so it must already be set; addObject, insertObjectAt,
        // setObjectAt and the move methods set it.
        long id = pobj.getPersistentId(), parentId = pobj.getPCollParentId();
        
        // Assign an id if none has been assigned yet
        if (id == 0L)
        {
            // An object without an id gets the listener's next id before it is written, so its
            // record and its marker share that id.
            id = coll.getListener().getNextObjId();
            pobj.setPersistentId(id);
        }
        try
        {
            if (pobj.getPCollChanged())
            {
                // The listener is notified only for positive ids, the same rule used on
                // activation.
                if (id > 0L)
                	coll.getListener().beforePassivateElement(coll, pobj);
                byteArrayOutputStream = new ByteArrayOutputStream();
                // The object is serialized into a byte array through PCollOutputStream, which also
                // collects the key values that getKeyArr returns and that are stored alongside the
                // bytes.
                outputStream = new PCollOutputStream(byteArrayOutputStream);
                ObjectOutputStream objectOutputStream = (ObjectOutputStream)outputStream;
                objectOutputStream.writeObject(pobj);
                Object[] keyArr = ((PCollOutputStream)outputStream).getKeyArr();
                byteArrayOutputStream.flush();
                byte[] bytes = byteArrayOutputStream.toByteArray();

                PersistManager pm = coll.getPersistManager();
                // A first write is an insert and later writes are updates; the flag is set after
                // either one, so the next write is an update.
                if (!pobj.getHasBeenPersisted())
                {
                    if (coll.count_persMgrCalls > 0) Diagnostic.ASSERT(false, "Recursion/Reentrancy into PersistManager.insert");
                    coll.count_persMgrCalls++;
                    pm.insert(id, parentId, coll.getId(), (PCollKeyInfo[]) keyArr, bytes);
                    coll.count_persMgrCalls--;
                    
                }
                else 
                {
                    if (coll.count_persMgrCalls > 0) Diagnostic.ASSERT(false, "Recursion/Reentrancy into PersistManager.update");
                    coll.count_persMgrCalls++;
                    pm.update(id, parentId, coll.getId(), (PCollKeyInfo[]) keyArr, bytes);
                    coll.count_persMgrCalls--;
                }
                pobj.setHasBeenPersisted(true);
            }
            else
            {
                Diagnostic.println("$$skip for no change$$ id=" + id);
            }

            // Object is now not active
            coll.removeFromActiveTab(id);

            // Replace the object in its parent, if any, with a marker
            if (parent != null)
            {
                int i = parent.mElems.indexOf(pobj);
                if (i < 0)
                {
                    Diagnostic.ASSERT(false, "Persistable obj not in parent, id: " +
                                      id + ", obj: " + pobj);
                }
                // The marker takes the object's place, so the parent's element count stays the
                // same while its marker count rises by one.
                parent.mElems.setElementAt(new PersistentMarker(id, numOfObjs), i);
                parent.mNumPassivatedElems++;
            }

        }
        catch (Exception e)
        {
            // Any failure while writing or replacing is reported as PCollException 28020 with the
            // collection name, collection id and object id; the streams are still closed in
            // finally.
            PCollException.throwException(
               messageBundleClass(), "28020",
				        new Object[] {coll.getName(), new Integer(coll.getId()), new Long(id)}, e);
        }
        finally
        {
            closeOutputStream(outputStream);
            outputStream = null;
            closeOutputStream(byteArrayOutputStream);
            byteArrayOutputStream = null;
        }
        // A passivated node is dropped from the collection's recently-used chain;
        // replacePersistentMarker puts it back when it is activated.
        if (pobj instanceof PCollNode)
        {
            coll.dropFromRUChain((PCollNode)pobj);
        }
        coll.count_passivateElemCalls--;
        return true;
    }

    /*
     * Passivate all objects in the branch rooted at this node.
     */
    boolean passivateBranch()
    {
        // A leaf is passivated as a whole through passivate(). A branch only recurses into its
        // in-memory children and is not written out itself here. The first child that fails stops
        // the walk and false is returned, leaving the later children in memory.
        if (mIsLeaf)
        {
            return passivate();
        }

        // Loop through all elements and try to passivate each
        // element that's in memory.
        for (int i = 0; i < mElems.size(); i++)
        {
            Object o = mElems.elementAt(i);
            if (o instanceof PersistentMarker)
            {
                // Already passivated, skip it
                continue;
            }
            // In a branch every element that is not a marker is a child node.
            PCollNode node = (PCollNode)o;
            if (!node.passivateBranch())
            {
                return false;
            }
        }
        return true;
    }

    /*
     * Passivate this node and, for a leaf, the active elements within it.  If
     * the return value is true, the node was passivated, otherwise it was not
     * (but some elements within it may still have been passivated.)
     */
    boolean passivate()
    {
        // Do not passivate if lock count is > 0
        if (mLockCount > 0)
        {
            return false;
        }
        // The node stays locked while its elements are written, so a nested call to passivate() on
        // this same node returns false.
        boolean passivated = true;
        try
        {
            mLockCount++;

            if (mIsLeaf)
            {
                // Each in-memory element of a leaf is written and replaced by a marker with count
                // -1. Any element that cannot be persisted stays, and the node then stays in
                // memory too.
                for (int i = 0; i < mElems.size(); i++)
                {
                    Object o = mElems.elementAt(i);
                    if (!(o instanceof PersistentMarker))
                    {
                        PCollPersistable elem = (PCollPersistable)o;
                        if (!passivateElem(elem, this, mColl, -1L))
                        {
                            passivated = false;
                        }
                    }
                }
            }
            if (!passivated)
            {
                return false;
            }

            // Load in-memory sibling references so they can be released below
            getLeftSib(false);
            getRightSib(false);
            // The node is written into its parent with its subtree count; for the root, whose
            // mParent is null, it is written but no marker is placed.
            passivateElem(this, mParent, mColl, mNumOfObjs);
            // Neighbours keep this node's id but lose the reference, so their getLeftSib or
            // getRightSib finds the new marker in the parent and returns null unless asked to
            // activate.
            if (mLeftSib != null)
            {
                mLeftSib.mRightSib = null;
            }
            if (mRightSib != null)
            {
                mRightSib.mLeftSib = null;
            }
            // Keeps the collection's count of leaves in memory right; replacePersistentMarker
            // raises it again on activation.
            if (mIsLeaf)
            {
                mColl.decrNumActiveLeafNodes();
            }
        }
        finally
        {
            mLockCount--;
        }
        return passivated;
    }

    /**
     * Reads the fields in the order writeObject wrote them. Parent, collection and sibling
     * references are not in the stream, and the caller restores them. Every element read back is
     * counted as passivated, which matches a leaf written by passivate(), because all its
     * in-memory elements were replaced by markers before the node itself was written. The node is
     * marked as persisted, so later writes use update.
     */
    private void readObject(ObjectInputStream i) throws ClassNotFoundException, IOException
    {
        mNodeId      = i.readLong();
        mLeftSibId   = i.readLong();
        mRightSibId  = i.readLong();
        mIsLeaf      = i.readBoolean();
        mNumOfObjs   = i.readLong();
        mElems       = (Vector)i.readObject();

        mHasBeenPersisted = true;
        mNumPassivatedElems = mElems.size();
    }

    /**
     * Writes only ids, the leaf flag, the object count and the element list; in-memory references
     * stay out of the stream, and passivateElem hands mParentId to the PersistManager separately.
     */
    private void writeObject(ObjectOutputStream o) throws IOException
    {
        o.writeLong(mNodeId);
        o.writeLong(mLeftSibId);
        o.writeLong(mRightSibId);
        o.writeBoolean(mIsLeaf);
        o.writeLong(mNumOfObjs);
        o.writeObject(mElems);
    }

    /**
     * Builds the line prefix for printNode by repeating mIndent id times, so 2 gives six spaces.
     */
    String indent(int id)
    {
        String str = "";
        for (int i = 0; i < id; i++)
        {
            str += mIndent;
        }
        return str;
    }

    /**
     * Depth-first search of the in-memory part of this subtree for that exact instance. Subtrees
     * behind a PersistentMarker are not searched, so a passivated object gives false.
     */
    boolean isInTree(PCollPersistable pobj)
    {
        if (pobj == this)
        {
            return true;
        }
        for (int i = 0; i < mElems.size(); i++)
        {
            Object elem = mElems.elementAt(i);
            if (elem instanceof PCollPersistable)
            {
                if (elem == pobj)
                {
                    return true;
                }
                if ((elem instanceof PCollNode) && ((PCollNode)elem).isInTree(pobj))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One-line summary used in assertion messages and in printNode output.
     */
    String getNodeInfo()
    {
        String parentstr = (mParent == null) ? "null" : mParent.mNodeId + "";
        return "id=" + mNodeId + (mIsLeaf ? ", Leaf " : ", Branch ")
                + "#Objs=" + mNumOfObjs + ",#Elems=" + mElems.size()
                + ",Par=" + parentstr;
    }

    /**
     * Shows each sibling id next to the id of the cached reference (0 when the reference is null),
     * so a stale or missing cached link shows up.
     */
    String getNodePersInfo()
    {
        return "#PsvElems=" + mNumPassivatedElems +
               ",Pers?=" + mHasBeenPersisted +
               ",LSib=" + mLeftSibId + "(" +
                   ((mLeftSib != null) ? mLeftSib.mNodeId : 0L) + ")" +
               ",RSib=" + mRightSibId + "(" +
                   ((mRightSib != null) ? mRightSib.mNodeId : 0L) + ")";
    }

    /**
     * Walks up to the root, collecting this node's index in each ancestor from the bottom up; for
     * example lev=2 index(rev)=3,1 means this node is child 3 of a node that is child 1 of the
     * root. It also asserts that the walk ends at the collection's root.
     */
    String getNodePosInfo()
    {
        String str = "";
        int level = 0;
        PCollNode next = this;
        while (next.mParent != null)
        {
            level++;
            int i = next.mParent.mElems.indexOf(next);
            ASSERT(i >= 0, "Node not in parent");
            if (str.length() > 0)
            {
                str += ",";
            }
            str += i;
            next = next.mParent;
        }
        if (str.length() == 0)
        {
            str = "root";
        }
        ASSERT(next == mColl.getRoot(), "Different root found");
        return "lev=" + level + " index(rev)=" + str;
    }

    /**
     * Prints the subtree and checks its invariants in the same pass. Bit 1 prints node info, bit 2
     * persistence info and bit 4 position info, and bits 0 behaves like 1. With a null writer
     * nothing is printed and only the checks run. The checks cover the active table, lock and
     * marker counts, capacity, sibling ids that mirror the neighbours in the parent, and counts
     * from children that add up to mNumOfObjs.
     */
    void printNode(PrintWriter p, int bits, int indent)
    {
        boolean first = true;

        if (bits == 0)
        {
            bits = 1;
        }
        if (p != null)
        {
            if ((bits & 1) != 0)
            {
                p.println(indent(indent) + "Node " + getNodeInfo());
                first = false;
            }
            if ((bits & 2) != 0)
            {
                p.println(indent(indent) + (first ? "Pers " : "-Pers ") + getNodePersInfo());
                first = false;
            }
            if ((bits & 4) != 0)
            {
                p.println(indent(indent) + (first ? "Pos " : "-Pos ") + getNodePosInfo());
                first = false;
            }
        }
        if (mColl.activeObjsTab() != null)
        {
            ASSERT(mColl.activeObjWithId(getPersistentId()) == this,
                "Object found in active tab " + mColl.activeObjWithId(getPersistentId()) + " not the same as this node " + this);
        }

        ASSERT(mLockCount >= 0, "Lock count is negative");
        ASSERT(mElems.size() <= mColl.getNodeCapacity(),
               "Elem size " + mElems.size() + " greater than capacity " + mColl.getNodeCapacity());
        if ((bits & 8) != 0)
        {
            ASSERT(mLockCount >= 0, "Lock count is not zero");
        }
        ASSERT(mNumPassivatedElems >= 0, "Num of passivated elems is negative");

        int index = -1;
        // Sibling links never cross parents: the first child has no left neighbour and the last
        // has no right one, whatever nodes sit beside the parent.
        if (mParent == null)
        {
            ASSERT(mLeftSib == null, "Root left sib is not null");
            ASSERT(mLeftSibId == 0L, "Root left sib id is not 0");
            ASSERT(mRightSib == null, "Root right sib is not null");
            ASSERT(mRightSibId == 0L, "Root right sib id is not 0");
        }
        else
        {
            index = mParent.mElems.indexOf(this);
            ASSERT(index >= 0, "Node not in parent");

            if (index == 0)
            {
                ASSERT(mLeftSib == null, "Index in parent 0, but left sib not null");
                ASSERT(mLeftSibId == 0L, "Index in parent 0, but left sib id not 0");
            }
            else
            {
                // A neighbour in memory must match both the cached reference and the stored id; a
                // passivated one must have no cached reference, and its marker id must equal the
                // stored id.
                Object leftSib = mParent.mElems.elementAt(index - 1);
                if (leftSib instanceof PCollNode)
                {
                    if (mLeftSib != null)
                    {
                        ASSERT(leftSib == mLeftSib, "Left sib not same as elem with index - 1");
                    }
                    ASSERT(((PCollNode)leftSib).mNodeId == mLeftSibId,
                        "Left sib not same as elem with index - 1");
                }
                else
                {
                    ASSERT(mLeftSib == null,
                        "Left sib is persistent, but mLeftSib is not null");
                    ASSERT(((PersistentMarker)leftSib).mPersistentId == mLeftSibId,
                        "Persistent left sib's id does not match mLeftSibId");
                }
            }
            if (index == mParent.mElems.size() - 1)
            {
                ASSERT(mRightSib == null, "Index in parent (size - 1), but right sib not null");
                ASSERT(mRightSibId == 0L, "Index in parent (size - 1), but right sib id not 0");
            }
            else
            {
                Object rightSib = mParent.mElems.elementAt(index + 1);
                if (rightSib instanceof PCollNode)
                {
                    if (mRightSib != null)
                    {
                        ASSERT(rightSib == mRightSib, "Right sib not same as elem with index + 1");
                    }
                    ASSERT(((PCollNode)rightSib).mNodeId == mRightSibId,
                           "Right sib not same as elem with index + 1");
                }
                else
                {
                    ASSERT(mRightSib == null,
                           "Right sib is persistent, but mRightSib is not null");
                    ASSERT(((PersistentMarker)rightSib).mPersistentId == mRightSibId,
                           "Persistent right sib's id does not match mRightSibId");
                }
            }
        }
        // Links must be mutual: the left neighbour's right id points back here, and its cached
        // reference, if any, is this node.
        if (mLeftSib != null)
        {
            if (mLeftSib.mRightSib != null)
            {
                ASSERT(mLeftSib.mRightSib == this, "Left sib''s right sib is not this");
            }
            ASSERT(mLeftSib.mRightSibId == mNodeId, "Left sib''s right sib id is not this node''s id");
        }
        if (mRightSib != null)
        {
            if (mRightSib.mLeftSib != null)
            {
                ASSERT(mRightSib.mLeftSib == this, "Right sib''s left sib is not this");
            }
            ASSERT(mRightSib.mLeftSibId == mNodeId, "Right sib''s left sib id is not this node''s id");
        }

        // A branch's count is the sum of its children's counts, using the count kept in the marker
        // for each passivated child.
        if (!mIsLeaf)
        {
            int objs = 0;
            int nPassivated = 0;
            for (int i = 0; i < mElems.size(); i++)
            {
                Object elem = mElems.elementAt(i);
                if (elem instanceof PCollNode)
                {
                    PCollNode node = (PCollNode)elem;
                    if (mColl.activeObjsTab() != null)
                    {
                        ASSERT(mColl.activeObjWithId(node.getPersistentId()) == node,
                               "Child found in active tab " +
                                mColl.activeObjWithId(node.getPersistentId()) +
                                " not the same as child " +
                                node);
                    }
                    ASSERT(node.mParent == this,
                           "Child node at index " + i + " has bad parent");
                    if (i == 0)
                    {
                        ASSERT(node.mLeftSib == null, "Youngest child''s left sib is not null");
                        ASSERT(node.mLeftSibId == 0L, "Youngest child''s left sib id is not 0");
                    }
                    if (i == mElems.size() - 1)
                    {
                        ASSERT(node.mRightSib == null, "Oldest child''s right sib is not null");
                        ASSERT(node.mRightSibId == 0L, "Oldest child''s right sib id is not 0");
                    }
                    // Recurses one level deeper with the same bits, so the whole subtree is
                    // printed and checked.
                    node.printNode(p, bits, indent + 1);
                    objs += node.mNumOfObjs;
                }
                else
                {
                    ASSERT(elem instanceof PersistentMarker, "Found a child which is not a node nor marker: " + elem.getClass().getName());
                    PersistentMarker pm = (PersistentMarker)elem;
                    if (p != null)
                    {
                        p.println(indent(indent + 1) + "PersistentMarker " + pm);
                    }
                    objs += pm.mNumOfObjs;
                    nPassivated++;
                }
            }
            ASSERT(objs == mNumOfObjs, "Count from children (" + objs + ") different from mNumOfObjs (" + mNumOfObjs + ")");
            ASSERT(nPassivated == mNumPassivatedElems,
               "Count of passivated elems from children (" + nPassivated +
               ") different from mNumPassivatedElems (" + mNumPassivatedElems + ")");
        }
        else
        {
            // In a leaf every element, marker or not, counts as exactly one object.
            ASSERT(mElems.size() == mNumOfObjs,
                "Elem vec size (" + mElems.size() + ") different from mNumOfObjs (" + mNumOfObjs + ")");
            int nPassivated = 0;
            for (int i = 0; i < mElems.size(); i++)
            {
                Object elem = mElems.elementAt(i);
                // A null element is printed but not counted as passivated.
                if (elem == null)
                {
                    if (p != null)
                    {
                        p.println("Elem null");
                    }
                }
                else if (elem instanceof PersistentMarker)
                {
                    if (p != null)
                    {
                        p.println(indent(indent + 1) + "PersistentMarker " + elem);
                    }
                    nPassivated++;
                }
                else
                {
                    ASSERT(elem instanceof PCollPersistable,
                        "Element " + elem + " is not a PCollPersistable");
                    if (mColl.activeObjsTab() != null)
                    {
                        long persId = ((PCollPersistable)elem).getPersistentId();
                        ASSERT(mColl.activeObjWithId(persId) == elem,
                            "Elem found in active tab " + mColl.activeObjWithId(persId) +
                            " not the same as elem " + elem);
                    }
                    if (p != null)
                    {
                        p.println(indent(indent + 1) + "Elem id=" +
                              ((PCollPersistable)elem).getPersistentId() + " (" + elem.getClass().getName() + ") " + elem);
                    }
                }
            }
            ASSERT(nPassivated == mNumPassivatedElems,
                "Count of passivated elems from children (" + nPassivated +
                ") different from mNumPassivatedElems (" + mNumPassivatedElems + ")");
        }
    }

    void printNode(PrintWriter p, int bits)
    {
        // Prints and checks the subtree starting at indentation level 0.
        printNode(p, bits, 0);
    }

    // Move objs from index i (inclusive) through index j (non-inclusive) in
    // this node into the node 'node'
    void moveElemsToLeft(PCollNode node, int i, int j)
    {
        PCollNode currNode = null, prevNode = null;
        try
        {
            // Locks the source node for the whole move; every child node being moved is also
            // locked while its links are rewritten.
            mLockCount++;
            // For a branch node the moved child nodes must be relinked
            if (!mIsLeaf)
            {
                // node is its left sibling
                if (node.mElems.size() > 0)
                {
                    // The target's current last child becomes the left neighbour of the first
                    // moved child, so it is activated and locked.
                    prevNode = (PCollNode)node.getElemAt(node.mElems.size() - 1);
                    prevNode.mLockCount++;
                }
                // Set the left sib of j-th element to null
                if (j < mElems.size())
                {
                    ((PCollNode)getElemAt(j)).setLeftSib(null);
                }
            }
            // Move elems from i to j into node
            for (int count = i; count < j; count++)
            {
                // Always index i: each removal at the end of a pass shifts the rest down, so for i
                // = 0 and j = 3 the loop takes the element at 0 three times, moving original
                // elements 0, 1 and 2 in order.
                Object obj = mElems.elementAt(i);
                if (!mIsLeaf)
                {
                    // Child nodes are activated before moving because their parent and sibling
                    // links have to be rewritten.
                    currNode = (PCollNode)getElemAt(i);
                    currNode.mLockCount++;
                    node.mElems.addElement(currNode);
                    node.setPCollChanged(true);
                    currNode.setParent(node);
                    if (prevNode != null)
                    {
                        // Each moved child is chained after the previous one; the lock moves along
                        // with prevNode, so only the current pair stays pinned.
                        prevNode.setRightSib(currNode);
                    }
                    currNode.setLeftSib(prevNode);
                    if (prevNode != null)
                    {
                        prevNode.mLockCount--;
                    }
                    prevNode = currNode;
                    // Subtree counts travel with the child, so a common parent's total stays the
                    // same.
                    node.mNumOfObjs += currNode.mNumOfObjs;
                    mNumOfObjs      -= currNode.mNumOfObjs;
                }
                else
                {
                    node.mElems.addElement(obj);
                    node.setPCollChanged(true);
                    // A passivated element's stored record is re-parented directly in the
                    // PersistManager; an in-memory element instead gets the new parent id and is
                    // marked changed, so its next write records it.
                    if (obj instanceof PersistentMarker)
                    {
                        if (mColl.count_persMgrCalls > 0) Diagnostic.ASSERT(false, "Recursion/Reentrancy into PersistManager.changeParent");
                        mColl.count_persMgrCalls++;
                        mColl.getPersistManager().changeParent(
                            ((PersistentMarker)obj).mPersistentId, node.mNodeId, mColl.getId());
                        mColl.count_persMgrCalls--;
                        node.mNumPassivatedElems++;
                    }
                    else
                    {
                        ((PCollPersistable)obj).setPCollParentId(node.mNodeId);
                        ((PCollPersistable)obj).setPCollChanged(true);
                    }
                    node.mNumOfObjs++;
                    mNumOfObjs--;
                }
                setPCollChanged(true);
                // This is checked after getElemAt, so in the branch case a marker already swapped
                // out by activation was counted down by replacePersistentMarker and is not counted
                // twice.
                if (mElems.elementAt(i) instanceof PersistentMarker)
                {
                    mNumPassivatedElems--;
                }
                mElems.removeElementAt(i);
            }
            // The last moved child is now the target's last child, so it has no right neighbour.
            if (currNode != null)
                currNode.setRightSib(null);
            // The target is always marked recently used; this node only if something remains in
            // it.
            mColl.nodeRecentlyUsed(node);
            if (mElems.size() > 0)
                mColl.nodeRecentlyUsed(this);
        }
        finally
        {
            // prevNode and currNode are the same node once the loop has run, so the second check
            // avoids releasing that lock twice.
            if (prevNode != null)
                prevNode.mLockCount--;
            if ((prevNode != currNode) && (currNode != null))
                currNode.mLockCount--;
            mLockCount--;
        }
    }

    // Move elems from j-1 through i in this node into node 'node'
    void moveElemsToRight(PCollNode node, int i, int j)
    {
        // Walks from j - 1 down to i and inserts each element at index 0 of the target, so order
        // is kept: for i = 5 and j = 11 the elements go in as 10, 9, ..., 5 and end up as 5 to 10
        // at the front. The same lock and count rules as moveElemsToLeft apply.
        PCollNode currNode = null, prevNode = null;
        try
        {
            mLockCount++;
            // For a branch node the moved child nodes must be relinked
            if (!mIsLeaf)
            {
                // node is its right sibling
                if (node.mElems.size() > 0)
                {
                    // The target's current first child becomes the right neighbour of the last
                    // moved child, so it is activated and locked.
                    prevNode = (PCollNode)node.getElemAt(0);
                    prevNode.mLockCount++;
                }
                // Set the right sib of (i-1)-th element to null
                if (i > 0)
                    ((PCollNode)getElemAt(i - 1)).setRightSib(null);
            }
            // Move elems from j-1 down to i into node
            for (int count = j - 1; count >= i; count--)
            {
                // Working from the back keeps the indices of the elements still to move valid
                // after each removal.
                Object obj = mElems.elementAt(count);
                if (!mIsLeaf)
                {
                    currNode = (PCollNode)getElemAt(count);
                    currNode.mLockCount++;
                    node.mElems.insertElementAt(currNode, 0);
                    node.setPCollChanged(true);
                    currNode.setParent(node);
                    if (prevNode != null)
                    {
                        prevNode.setLeftSib(currNode);
                    }
                    currNode.setRightSib(prevNode);
                    if (prevNode != null)
                    {
                        prevNode.mLockCount--;
                    }
                    prevNode = currNode;
                    node.mNumOfObjs += currNode.mNumOfObjs;
                    mNumOfObjs      -= currNode.mNumOfObjs;
                }
                else
                {
                    node.mElems.insertElementAt(obj, 0);
                    node.setPCollChanged(true);
                    if (obj instanceof PersistentMarker)
                    {
                        if (mColl.count_persMgrCalls > 0) Diagnostic.ASSERT(false, "Recursion/Reentrancy into PersistManager.changeParent");
                        mColl.count_persMgrCalls++;
                        mColl.getPersistManager().changeParent(
                                          ((PersistentMarker)obj).mPersistentId,
                                          node.mNodeId, mColl.getId());
                        mColl.count_persMgrCalls--;
                        node.mNumPassivatedElems++;
                    }
                    else
                    {
                        ((PCollPersistable)obj).setPCollParentId(node.mNodeId);
                        ((PCollPersistable)obj).setPCollChanged(true);
                    }
                    node.mNumOfObjs++;
                    mNumOfObjs--;
                }
                setPCollChanged(true);
                if (mElems.elementAt(count) instanceof PersistentMarker)
                {
                    mNumPassivatedElems--;
                }
                mElems.removeElementAt(count);
            }

            // After the loop the first moved child sits at index 0 of the target, so its left link
            // is cleared.
            if (!node.mIsLeaf)
            {
                ((PCollNode)node.getElemAt(0)).setLeftSib(null);
            }

            mColl.nodeRecentlyUsed(node);
            if (mElems.size() > 0)
                mColl.nodeRecentlyUsed(this);
        }
        finally
        {
            if (prevNode != null)
                prevNode.mLockCount--;
            if ((prevNode != currNode) && (currNode != null))
                currNode.mLockCount--;
            mLockCount--;
        }
    }

    /**
     * Unlinks this node from the tree: its neighbours are joined to each other, then the node
     * leaves its parent's list, the recently-used chain, the active table and, if it was stored,
     * the PersistManager. An emptied parent is removed the same way, recursively up the tree;
     * otherwise the parent gets a merge check. For the root, which has no parent and no
     * neighbours, nothing changes.
     */
    void removeFromParent()
    {
        // Remove from left sib's right sib 
        if (getLeftSib(true) != null)
        {
            try
            {
                // The neighbour is locked while getRightSib(true) may activate another node, so
                // passivate() refuses it in the meantime.
                mLeftSib.mLockCount++;
                mLeftSib.setRightSib(getRightSib(true));
            }
            finally
            {
                mLeftSib.mLockCount--;
            }
        }
        // Remove from right sib's left sib 
        if (getRightSib(true) != null)
        {
            try
            {
                mRightSib.mLockCount++;
                mRightSib.setLeftSib(getLeftSib(true));
            }
            finally
            {
                mRightSib.mLockCount--;
            }
        }

        if (mParent != null)
        {
            // Remove from recently-used chain
            mColl.dropFromRUChain(this);
            if (mIsLeaf)
                mColl.decrNumActiveLeafNodes();
            mParent.mElems.removeElementAt(mParent.mElems.indexOf(this));
            // Only a node that was stored has a record to delete; a node that was never passivated
            // exists only in memory.
            if ((mColl.getPersistManager() != null) && getHasBeenPersisted())
            {
                if (mColl.count_persMgrCalls > 0) Diagnostic.ASSERT(false, "Recursion/Reentrancy into PersistManager.delete");
                mColl.count_persMgrCalls++;
                mColl.getPersistManager().delete(getPersistentId(), mColl.getId());
                mColl.count_persMgrCalls--;
            }
            mColl.removeFromActiveTab(getPersistentId());

            // If the parent became empty, remove it from its parent;
            // otherwise check whether it should be merged.
            if (mParent.mElems.size() == 0)
            {
                // Cascades upward: a chain of parents that are each left empty is removed level by
                // level.
                mParent.removeFromParent();    
            }
            else
            {
                mParent.checkForMerge();
            }
        }
    }

    /**
     * Rebalances an underfull node and returns the sibling it was merged into, or null. With
     * capacity 16, minsize is 4: a node of 3 is merged into its right neighbour if that holds
     * fewer than 13, otherwise into its left under the same rule, and is then removed. If neither
     * fits, it borrows capacity / 2 = 8 elements from the front of a right neighbour holding at
     * least 12, or from index 8 onward of such a left neighbour. An empty node is removed
     * outright. With capacity below 4, minsize is 0 and only empty nodes are handled.
     */
    PCollNode checkForMerge()
    {
        int size, capacity = mColl.getNodeCapacity(), minsize = capacity / 4;
        PCollNode sib = null;                     // sibling
        PCollNode merged = null;                  // sibling this node was merged into
        try
        {
            mLockCount++;
            if ((size = mElems.size()) == 0)
            {
                removeFromParent();
            }
            else if (size < minsize)
            {
                // The combined size must stay below capacity, so a merged node holds at most
                // capacity - 1 elements.
                if ((getRightSib(true) != null) &&
                    ((mRightSib.mElems.size() + size) < capacity))
                {
                    sib = mRightSib;
                    Diagnostic.println("$$merge-to-right$$ this node=" + mNodeId + ", sib=" + sib.mNodeId);
                    sib.mLockCount++;
                    moveElemsToRight(sib, 0, size);
                }
                else if ((getLeftSib(true) != null) &&
                         ((mLeftSib.mElems.size() + size) < capacity))
                {
                    sib = mLeftSib;
                    Diagnostic.println("$$merge-to-left$$ this node=" + mNodeId + ", sib=" + sib.mNodeId);
                    sib.mLockCount++;
                    moveElemsToLeft(sib, 0, size);
                }
                // Only remove this node from parent if it was merged into a
                // sibling; otherwise try to rebalance with a full sibling
                if ((sib == null) && (size != 0))
                {
                    if ((getRightSib(true) != null) &&
                         (mRightSib.mElems.size() >= (capacity * 3 / 4)))
                    {
                        sib = mRightSib;
                        Diagnostic.println("$$balance-right-to-this$$ this node=" + mNodeId + ", sib=" + sib.mNodeId);
                        sib.mLockCount++;
                        sib.moveElemsToLeft(this, 0, capacity / 2);
                    }
                    else if ((getLeftSib(true) != null) &&
                             (mLeftSib.mElems.size() >= (capacity * 3 / 4)))
                    {
                        sib = mLeftSib;
                        Diagnostic.println("$$balance-left-to-this$$ this node=" + mNodeId + ", sib=" + sib.mNodeId);
                        sib.mLockCount++;
                        sib.moveElemsToRight(this, capacity / 2, sib.mElems.size());
                    }
                }
                else
                {
                    // Reached after a merge: this node is now empty and leaves the tree, which may
                    // go on to merge or remove its parent.
                    removeFromParent();
                    merged = sib;
                }
            }
        }
        finally
        {
            // Locks taken on the chosen sibling and on this node are released on every path.
            if (sib != null) sib.mLockCount--;
            mLockCount--;
        }
        return merged;
    }

    /**
     * Splits this node when it holds more than capacity elements and returns the new right-hand
     * node, or null when no split was needed. The upper part moves to a new node placed just after
     * this one and linked between this node and its old right neighbour. The parent is then
     * checked in turn, so splits can climb to the root. When the root itself splits, a new branch
     * root is first created above it.
     */
    PCollNode checkForSplit()
    {
        PCollNode newNode = null;
        PCollNode rightNode = null;
        int capacity = mColl.getNodeCapacity();

        try
        {
            mLockCount++;
            // Capacity -> number of objects in a node
            if (mElems.size() > capacity)
            {
                // Example with capacity 10 and 11 elements: halfCap is 5, so elements 5 to 10 (six
                // of them) move to the new node and five stay. The range ending at capacity + 1
                // covers the whole node, since addObject, insertObjectAt and the parent step below
                // each call this right after adding one element.
                int halfCap = capacity / 2;
                int halfCap2 = capacity - halfCap;
                int index;     // index of this node within its parent
                if (mParent == null)
                {
                    // Create a parent for this node
                    setParent(new PCollNode(mColl, null, false));
                    mParent.mElems.addElement(this);
                    index = 0;
                    mParent.mNumOfObjs = mNumOfObjs;
                    // The new parent becomes the collection's root
                    Diagnostic.println("$$added root$$ id=" + mParent.mNodeId);
                    mColl.setRoot(mParent);
                }
                else
                {
                    index = mParent.mElems.indexOf(this);
                }
                // Create new node to the right of the existing node
                newNode = new PCollNode(mColl, mParent, mIsLeaf);
                newNode.mLockCount++;
                // Activated and locked because its left link must now point at the new node.
                rightNode = getRightSib(true);
                if (rightNode != null) rightNode.mLockCount++;
                // Link from left to right in the lowest level (children level)
                setRightSib(newNode);
                newNode.setLeftSib(this);
                newNode.setRightSib(rightNode);
                if (rightNode != null) rightNode.setLeftSib(newNode);
                // Move the right half of the objects from existing node to
                // the new node
                moveElemsToRight(newNode, halfCap, capacity + 1);
                mParent.mElems.insertElementAt(newNode, index + 1);
                // The parent has gained one element and may now be over capacity itself.
                mParent.checkForSplit();
            }
        }
        finally
        {
            mLockCount--;
            if (rightNode != null)
                rightNode.mLockCount--;
            if (newNode != null)
                newNode.mLockCount--;
        }
        return newNode;
    }

    // Add an object to the node
    void addObject(PCollPersistable pobj)
    {
        // A branch appends through its last child, activating it if needed, and raises its own
        // subtree count on the way down so every ancestor counts the new object.
        if (!mIsLeaf)
        {
            mNumOfObjs++;
            setPCollChanged(true);
            int i = mElems.size();
            PCollNode lastNode = (PCollNode)getElemAt(i - 1);
            lastNode.addObject(pobj);
        }
        else
        {
            // A leaf takes the object at its end, records itself as the object's parent, enters
            // the object in the active table and may then split.
            mColl.nodeRecentlyUsed(this);
            mNumOfObjs++;
            pobj.setPCollParentId(mNodeId);
            setPCollChanged(true);
            mElems.addElement(pobj);
            mColl.addToActiveTab(pobj);
            checkForSplit();
        }
    }

    // Return the i-th object in the node
    PCollPersistable objectAt(long i)
    {
        // Finds the object at position i in this subtree by skipping whole children: with children
        // holding 3, 5 and 2 objects, i = 6 skips the first (i becomes 3) and asks the second for
        // its object 3. A passivated child is skipped by the count in its marker or activated when
        // the index falls inside it. An index at or past the total throws
        // ArrayIndexOutOfBoundsException with the original index.
        int j;
        long preverr    = i;
        long sizestoone = 0L;

        if (!mIsLeaf)
        {
            int size = mElems.size();
            long currsize = 0L;
            PCollPersistable obj = null;
            for (j = 0; j < size; j++)
            {
                Object elem = mElems.elementAt(j);
                // Find out the number of objects found in the branch starting
                // with this node
                if (elem instanceof PCollNode)
               {
                    currsize = ((PCollNode)elem).mNumOfObjs;
                }
                else currsize = ((PersistentMarker)elem).mNumOfObjs;

                // If the subbranch holds more than i objects, the i-th
                // object lies in it and is found recursively.
                if (currsize > i)
                {
                    PCollNode node = (PCollNode)getElemAt(j);
                    obj = node.objectAt(i);
                    break;
                }
                // Otherwise it lies in a later subbranch.
                i -= currsize;
            }
            if (j == size)
            {
                throw new ArrayIndexOutOfBoundsException("PCollNode.objectAt index=" + preverr);
            }
            return obj;
        }
        // Keep the accessed element's parent at the end of the
        // recently-used chain
        mColl.nodeRecentlyUsed(this);
        sizestoone = i;
        return getElemAt((int)sizestoone);
    }

    // Return the id of the i-th object in the node
    long idAt(long i)
    {
        // Like objectAt, but never activates anything: when the index falls inside a passivated
        // child, -1 is returned instead of an id. At a leaf the id comes from the live object or
        // from its marker.
        int j;
        long preverr    = i;
        long sizestoone = 0L;

        if (!mIsLeaf)
        {
            int size = mElems.size();
            long currsize = 0L;
            for (j = 0; j < size; j++)
            {
                Object elem = mElems.elementAt(j);
                // Find out the number of objects found in the branch
                // starting with this node
                if (elem instanceof PCollNode)
                {
                    currsize = ((PCollNode)elem).mNumOfObjs;
                }
                else
                {
                    currsize = ((PersistentMarker)elem).mNumOfObjs;
                }
                // If the subbranch holds more than i objects, the i-th
                // object lies in it and is found recursively.
                if (currsize > i)
                {
                    if (elem instanceof PCollNode)
                    {
                        PCollNode node = (PCollNode)elem;
                        return node.idAt(i);
                    }
                    else // Subbranch not in memory, so return -1
                    {
                        break;
                    }
                }
                // Otherwise it lies in a later subbranch.
                i -= currsize;
            }
            // After a break j is below size, so only a loop that ran out means the index was out
            // of range.
            if (j == size)
            {
                throw new ArrayIndexOutOfBoundsException("PCollNode.idAt index=" + preverr);
            }
            return -1L;
        }
        Object elem = mElems.elementAt((int)i);
        if (elem instanceof PCollPersistable)
        {
            return ((PCollPersistable)elem).getPersistentId();
        }
        return ((PersistentMarker)elem).mPersistentId;
    }

    // Add an object before the given index in the node
    void insertObjectAt(PCollPersistable pobj, long i)
    {
        // An insert at the end of this subtree is an append. An insert at a boundary inside the
        // tree goes to the start of the next child instead: with children of 3 and 5, i = 3 skips
        // the first child and becomes 0 in the second.
        if (i == mNumOfObjs)
        {
            addObject(pobj);
            return;
        }

        int j;
        long preverr = i;
        long sizestoone = 0L;

        if (!mIsLeaf)
        {
            int size = mElems.size();
            long currsize = 0L;
            for (j = 0; j < size; j++)
            {
                Object elem = mElems.elementAt(j);
                // Find out the number of objects found in the branch
                // starting with this node
                if (elem instanceof PCollNode)
                {
                    currsize = ((PCollNode)elem).mNumOfObjs;
                }
                else
                {
                    currsize = ((PersistentMarker)elem).mNumOfObjs;
                }
                // If the subbranch holds more than i objects, the i-th
                // object lies in it and is found recursively.
                if (currsize > i)
                {
                    // The count is raised before descending, so every branch on the path counts
                    // the new object.
                    mNumOfObjs++;
                    setPCollChanged(true);
                    PCollNode node = (PCollNode)getElemAt(j);
                    node.insertObjectAt(pobj, i);
                    return;
                }
                // Otherwise it lies in a later subbranch.
                i -= currsize;
            }
            // Only reached when i exceeds the subtree's count, since i equal to it was handled as
            // an append.
            throw new ArrayIndexOutOfBoundsException("PCollNode.insertObjectAt index=" + preverr);
        }
        mColl.nodeRecentlyUsed(this);
        sizestoone = i;
        mNumOfObjs++;
        pobj.setPCollParentId(mNodeId);
        setPCollChanged(true);
        // Inserted before the element now at that position, and the leaf may then split.
        mElems.insertElementAt(pobj, (int)sizestoone);
        mColl.addToActiveTab(pobj);
        checkForSplit();
    }

    // Set an object in the node, given an index
    void setObjectAt(PCollPersistable pobj, long i)
    {
        // Replaces the object at position i without changing any counts, so no split or merge
        // follows. The old occupant, live or passivated, is deleted from the PersistManager when
        // it had been stored, and a marker counts as stored. Its id leaves the active table, and
        // the new object takes the slot and enters the table.
        int j;
        long preverr    = i;
        long sizestoone = 0L;

        if (!mIsLeaf)
        {
            int size = mElems.size();
            long currsize = 0L;
            for (j = 0; j < size; j++)
            {
                Object elem = mElems.elementAt(j);
                // Find out the number of objects found in the branch
                // starting with this node
                if (elem instanceof PCollNode)
                {
                    currsize = ((PCollNode)elem).mNumOfObjs;
                }
                else
                {
                    currsize = ((PersistentMarker)elem).mNumOfObjs;
                }
                // If the subbranch holds more than i objects, the i-th
                // object lies in it and is found recursively.
                if (currsize > i)
                {
                    PCollNode node = (PCollNode)getElemAt(j);
                    node.setObjectAt(pobj, i);
                    return;
                }
                // Otherwise it lies in a later subbranch.
                i -= currsize;
            }
            throw new ArrayIndexOutOfBoundsException("PCollNode.setObjectAt index=" + preverr);
        }
        mColl.nodeRecentlyUsed(this);
        sizestoone = i;
        pobj.setPCollParentId(mNodeId);
        setPCollChanged(true);
        Object replacedObj = mElems.elementAt((int)sizestoone);
        long prevPersistentId;
        boolean prevHasBeenPersisted = true;
        if (replacedObj instanceof PCollPersistable)
        {
            prevPersistentId     = ((PCollPersistable)replacedObj).getPersistentId();
            prevHasBeenPersisted = ((PCollPersistable)replacedObj).getHasBeenPersisted();
        }
        else
        {
            prevPersistentId = ((PersistentMarker)replacedObj).mPersistentId;
            // A marker is being overwritten, so there is one fewer passivated element.
            mNumPassivatedElems--;
        }

        // Delete the replaced object from persistence
        if ((replacedObj != null) && (mColl.getPersistManager() != null) &&
             prevHasBeenPersisted)
        {
            if (mColl.count_persMgrCalls > 0) Diagnostic.ASSERT(false, "Recursion/Reentrancy into PersistManager.delete");
            mColl.count_persMgrCalls++;
            mColl.getPersistManager().delete(prevPersistentId, mColl.getId());
            mColl.count_persMgrCalls--;
        }
        mColl.removeFromActiveTab(prevPersistentId);
        mElems.setElementAt(pobj, (int)sizestoone);
        mColl.addToActiveTab(pobj);
    }

    /**
     * Empties the subtree. A branch activates each child, empties it, drops it from the
     * recently-used chain and then sets its own count to 0. A leaf deletes each stored element
     * from the PersistManager, removes every element's id from the active table and clears its
     * list and counters.
     */
    void removeAllObjects()
    {
        if (!mIsLeaf)
        {
            for (int i = 0; i < mElems.size(); i++)
            {
                PCollNode node = (PCollNode)getElemAt(i);
                try
                {
                    node.mLockCount++;
                    node.removeAllObjects();
                    mColl.dropFromRUChain(node);
                    if (mIsLeaf)
                    {
                        mColl.decrNumActiveLeafNodes();
                    }
                }
                finally
                {
                    node.mLockCount--;
                }
            }
            mNumOfObjs = 0L;
            setPCollChanged(true);
        }
        else
        {
            for (int i = 0; i < mElems.size(); i++)
            {
                long prevPersistentId;
                boolean prevHasBeenPersisted = true;
                Object replacedObj = mElems.elementAt(i);
                // Markers count as stored; live objects count only if they have been persisted.
                if (replacedObj instanceof PCollPersistable)
                {
                    prevPersistentId     = ((PCollPersistable)replacedObj).getPersistentId();
                    prevHasBeenPersisted = ((PCollPersistable)replacedObj).getHasBeenPersisted();
                }
                else
                {
                    prevPersistentId = ((PersistentMarker)replacedObj).mPersistentId;
                }

                // Delete the removed object from persistence
                if ((replacedObj != null) && (mColl.getPersistManager() != null) && prevHasBeenPersisted)
                {
                    if (mColl.count_persMgrCalls > 0) Diagnostic.ASSERT(false, "Recursion/Reentrancy into PersistManager.delete");
                    mColl.count_persMgrCalls++;
                    mColl.getPersistManager().delete(prevPersistentId, mColl.getId());
                    mColl.count_persMgrCalls--;
                }
                mColl.removeFromActiveTab(prevPersistentId);
            }
            mElems.removeAllElements();
            setPCollChanged(true);
            mNumOfObjs = 0L;
            mNumPassivatedElems = 0;
        }
    }

    /**
     * Removes the object at position i, lowering the count of each branch on the way down to the
     * leaf that holds it. The removed object is deleted from the PersistManager if it was stored
     * and its id leaves the active table. The leaf then gets a merge check, which may merge or
     * borrow elements and remove emptied nodes.
     */
    void removeObjectAt(long i)
    {
        int j;
        long preverr    = i;
        long sizestoone = 0L;

        if (!mIsLeaf)
        {
            int size = mElems.size();
            long currsize = 0L;
            for (j = 0; j < size; j++)
            {
                Object elem = mElems.elementAt(j);
                // Find out the number of objects found in the branch
                // starting with this node
                if (elem instanceof PCollNode)
                {
                    currsize = ((PCollNode)elem).mNumOfObjs;
                }
                else
                {
                    currsize = ((PersistentMarker)elem).mNumOfObjs;
                }
                // If the subbranch holds more than i objects, the i-th
                // object lies in it and is found recursively.
                if (currsize > i)
                {
                    mNumOfObjs--;
                    setPCollChanged(true);
                    PCollNode node = (PCollNode)getElemAt(j);
                    node.removeObjectAt(i);
                    return;
                }
                // Otherwise it lies in a later subbranch.
                i -= currsize;
            }
            throw new ArrayIndexOutOfBoundsException("PCollNode.removeObjectAt index=" + preverr);
        }
        mColl.nodeRecentlyUsed(this);
        sizestoone = i;
        mNumOfObjs--;
        setPCollChanged(true);

        long prevPersistentId;
        boolean prevHasBeenPersisted = true;
        Object replacedObj = mElems.elementAt((int)sizestoone);
        if (replacedObj instanceof PCollPersistable)
        {
            prevPersistentId = ((PCollPersistable)replacedObj).getPersistentId();
            prevHasBeenPersisted = ((PCollPersistable)replacedObj).getHasBeenPersisted();
        }
        else
        {
            prevPersistentId = ((PersistentMarker)replacedObj).mPersistentId;
            mNumPassivatedElems--;
        }
        // Delete the removed object from persistence
        if ((replacedObj != null) && (mColl.getPersistManager() != null) &&
             prevHasBeenPersisted)
        {
            if (mColl.count_persMgrCalls > 0) Diagnostic.ASSERT(false, "Recursion/Reentrancy into PersistManager.delete");
            mColl.count_persMgrCalls++;
            mColl.getPersistManager().delete(prevPersistentId, mColl.getId());
            mColl.count_persMgrCalls--;
        }
        mElems.removeElementAt((int)sizestoone);
        mColl.removeFromActiveTab(prevPersistentId);
        checkForMerge();
    }

    // Return index of first object in node
    long indexOfFirstObj()
    {
        // Computes the collection-wide position of this node's first object: a node with a left
        // neighbour starts right after it, one without starts where its parent starts, and the
        // root starts at 0. Since neighbours share a parent, the walk goes left and then up,
        // activating neighbours as needed. Example: a leaf whose left neighbour starts at 10 and
        // holds 4 objects starts at 14.
        if (mParent == null)
        {
            return 0L;
        }
        PCollNode leftSib = getLeftSib(true);
        return (leftSib == null) ? mParent.indexOfFirstObj() :
               leftSib.indexOfFirstObj() + leftSib.mNumOfObjs;
    }

    // Return index of pobj
    long indexOf(PCollPersistable pobj)
    {
        // Searches only this node's own list with Vector.indexOf, so pobj must be a direct element
        // of this node; otherwise -1 is returned unchanged.
        long index = mElems.indexOf(pobj);
        if (index < 0L)
        {
            return index;
        }
        return indexOfFirstObj() + index;
    }

    /**
     * Enters this node and every in-memory node and object below it in the collection's active
     * table; subtrees behind markers are skipped.
     */
    void addToActiveTabRecurse()
    {
        mColl.addToActiveTab(this);
        for (int i = 0; i < mElems.size(); i++)
        {
            Object obj = mElems.elementAt(i);
            if (obj instanceof PCollNode)
            {
                ((PCollNode)obj).addToActiveTabRecurse();
            }
            else if (obj instanceof PCollPersistable)
            {
                mColl.addToActiveTab((PCollPersistable)obj);
            }
        }
    }

}
