/*
 * Holds the data behind a view row: the entity rows it is built from, values of calculated and
 * dynamic attributes, and the row's post state. Reads and writes go through the view definition's
 * MapInfo, which sends each attribute index to an entity slot or to the calculated array. Indexes
 * past the map go to dynamic attributes. A primary ViewRowImpl wrapper and weakly held secondary
 * wrappers share one storage. When the storage is written to a persistent collection stream, those
 * wrappers are detached and a new wrapper is built lazily after it is read back. Most mutators set
 * mPCollChanged so the collection knows the stored form is stale.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import oracle.jbo.AttributeList;
import oracle.jbo.DeadEntityAccessException;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.PCollException;
import oracle.jbo.ReadOnlyAttrException;
import oracle.jbo.Row;
import oracle.jbo.RowAlreadyDeletedException;
import oracle.jbo.RowCreateException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.WeakVector;
import oracle.jbo.pcoll.PCollInputStream;
import oracle.jbo.pcoll.PCollKeyInfo;
import oracle.jbo.pcoll.PCollOutputStream;
import oracle.jbo.pcoll.PCollPersistable;

/**
 * Takes part in both the persistent-collection protocol (id, parent id, persisted and changed
 * flags) and Java serialization, through the private readObject and writeObject below.
 */
class ViewRowStorage implements PCollPersistable, Serializable {

    static final long serialVersionUID = 1153742097612164205L;
    /**
     * Post-state values kept in mState; elsewhere the code uses the same numbers as raw bytes, for
     * example -1 for initialized, 0 for new and 2 for modified.
     */
    static final byte STATUS_INITIALIZED = (byte)-1;
    static final byte STATUS_NEW = (byte)0;
    static final byte STATUS_UNMODIFIED = (byte)1;
    static final byte STATUS_MODIFIED = (byte)2;
    static final byte STATUS_DELETED = (byte)3;
    static final byte STATUS_DEAD = (byte)4;
    /**
     * Primary wrapper for this storage; writeObject sets it to null and getRowImpl rebuilds it
     * from mViewRowClass.
     */
    private ViewRowImpl mOuter;
    /**
     * Wrapper class name read back in readObject, so getRowImpl can create an instance with the
     * no-argument constructor.
     */
    private Class mViewRowClass;
    /**
     * Extra wrappers added by setRowImpl; they are held weakly, so entries may read back as null.
     */
    private WeakVector mSecViewRows;
    /**
     * Values for mapped attributes whose MapInfo source index is -1, indexed by
     * MapInfo.getIndex().
     */
    private Object[] mCalcs;
    /**
     * Dynamic attribute values, created on first write and indexed relative to the dynamic offset
     * (see getDynamicAttributeIndex).
     */
    private ArrayList mDynAttrs;
    private byte mState;
    /**
     * Cached by getHandle only when the persistent collection is off.
     */
    private Object mHandle;
    /**
     * One slot per entity reference of the view definition; a null slot means that reference has
     * no entity.
     */
    EntityImpl[] mRows;
    ViewObjectImpl mVO;
    /**
     * Set only when this row's definition differs from the view object's; null means getViewDef
     * falls back to the view object's definition.
     */
    ViewDefImpl mViewDef;
    ViewAttributeDefImpl[] mAttrs;
    private QueryCollection mQC;
    /**
     * canBePersisted allows writing only while this is zero.
     */
    private int mUseCount;
    /**
     * Zero means not yet assigned; getPersistentId draws the next id from the query collection.
     */
    private long mPersistId;
    private long mPCollParentId;
    private boolean mHasBeenPersisted;
    private boolean mPCollChanged;
    /**
     * Per-slot keys recorded by setChangedPK; they replace the entity's own primary key in the
     * next getPCollKeys, and writeObject clears the list.
     */
    private ArrayList mChangedPK;

    ViewRowStorage(ViewRowImpl outer) {
        this.mOuter = null;
        this.mViewRowClass = null;
        this.mSecViewRows = null;
        // The storage starts as unmodified (1); init and create replace this with -1 or 0.
        this.mState = 1;
        this.mHandle = null;
        this.mUseCount = 0;
        this.mPersistId = 0L;
        this.mPCollParentId = 0L;
        this.mHasBeenPersisted = false;
        this.mPCollChanged = false;
        this.mChangedPK = null;
        this.mOuter = outer;
        // The storage is marked changed from the start, so a new storage counts as needing to be
        // written.
        this.mPCollChanged = true;
    }

    final synchronized void addUse() {
        ++this.mUseCount;
    }

    final synchronized void releaseUse() {
        --this.mUseCount;
        // A negative count means releaseUse ran more often than addUse. It is reported only when
        // diagnostics or stop-on-assert is enabled, and the count is left negative.
        if (this.mUseCount < 0 && (Diagnostic.isOn() || Diagnostic.isStopOnAssert())) {
            String voName = this.mVO == null ? "null" : this.mVO.getName();
            Diagnostic.ASSERT(false, "Object use count is negative on VR of VO " + String.valueOf(voName));
        }

    }

    final MapInfo[] getMapInfo() {
        return this.getViewDef().getMapInfo();
    }

    final ViewDefImpl getViewDef() {
        return (this.mViewDef == null ? this.mVO.getViewDef() : this.mViewDef);
    }

    /**
     * The row can be persisted only when it has no outstanding uses, its view definition has every
     * entity primary key, and each non-null entity is in its row list. Empty slots do not block
     * it: slots [A in list, null] give true.
     */
    public boolean canBePersisted() {
        boolean result = false;
        if (this.mUseCount == 0 && this.getViewDef().mHasAllEOPKs) {
            boolean allInRowList = true;

            for(int i = 0; i < this.getEntityCount(); ++i) {
                EntityImpl entity = this.getEntity(i);
                if (entity != null && !entity.isInRowList()) {
                    allInRowList = false;
                    break;
                }
            }

            if (allInRowList) {
                result = true;
            }
        }

        return result;
    }

    public boolean getHasBeenPersisted() {
        return this.mHasBeenPersisted;
    }

    public void setHasBeenPersisted(boolean hasBeenPersisted) {
        this.mHasBeenPersisted = hasBeenPersisted;
    }

    public boolean getPCollChanged() {
        return this.mPCollChanged;
    }

    public void setPCollChanged(boolean pCollChanged) {
        this.mPCollChanged = pCollChanged;
    }

    public long getPersistentId() {
        // Zero counts as unassigned, so the id is drawn once and stays the same until
        // setPersistentId; mQC must be set by then.
        if (this.mPersistId == 0L) {
            this.mPersistId = this.mQC.getNextObjId();
        }

        return this.mPersistId;
    }

    public void setPersistentId(long persistId) {
        this.mPersistId = persistId;
    }

    public long getPCollParentId() {
        return this.mPCollParentId;
    }

    public void setPCollParentId(long pCollParentId) {
        this.mPCollParentId = pCollParentId;
    }

    private class PersKeyInfo {
        int mKeyId;
        Key mKey;

        PersKeyInfo(int keyId, Key key) {
            this.mKeyId = keyId;
            this.mKey = key;
        }
    }

    /**
     * Builds the key array that is sent alongside the stream: one entry per entity slot, carrying
     * the entity definition id and key. Empty slots get (-1, null). With no entity slots, a single
     * (-1, row key) entry is built if the row key has attributes; otherwise the result is null.
     * With notifyPassivated, the query collection is told about each entity written.
     */
    private PCollKeyInfo[] getPCollKeys(boolean notifyPassivated) {
        int entityCount = this.getEntityCount();
        PCollKeyInfo[] infos = null;
        if (entityCount != 0) {
            infos = new PCollKeyInfo[entityCount];

            for(int i = 0; i < entityCount; ++i) {
                EntityImpl entity = this.getEntity(i);
                if (entity != null) {
                    Key key = null;
                    // mChangedPK was sized to the entity count when it was created, so the index
                    // is checked before use in case the slot array grew later.
                    if (this.mChangedPK != null && i < this.mChangedPK.size()) {
                        key = (Key)this.mChangedPK.get(i);
                    }

                    if (key == null) {
                        key = entity.getPrimaryKey();
                    }

                    infos[i] = new PCollKeyInfo(entity.getEntityDef().getEntityDefId(), key);
                    if (notifyPassivated) {
                        this.mQC.viewRowPassivated(this, entity, key);
                    }
                } else {
                    infos[i] = new PCollKeyInfo(-1, (Key)null);
                }
            }
        } else {
            Key rowKey = this.getRowImpl().getKey();
            if (rowKey != null && rowKey.getAttributeCount() != 0) {
                infos = new PCollKeyInfo[]{new PCollKeyInfo(-1, rowKey)};
            } else {
                infos = null;
            }
        }

        return infos;
    }

    /**
     * Finds the slot holding this exact row object and records the key for it. A null key, or a
     * row in no slot, changes nothing. The list is filled with nulls up to the entity count so
     * that set(i) works for any slot.
     */
    void setChangedPK(Row row, Key key) {
        if (key == null) {
            return;
        }

        int entityCount = this.getEntityCount();

        for(int i = 0; i < entityCount; ++i) {
            if (this.getEntity(i) == row) {
                if (this.mChangedPK == null) {
                    this.mChangedPK = new ArrayList(4);
                    JboEnvUtil.setSizeInArrayList(this.mChangedPK, entityCount);
                }

                this.mChangedPK.set(i, key);
                break;
            }
        }

    }

    /**
     * Fills a preallocated array; the caller has already read the count that writeArray wrote.
     */
    private static void readArray(Object[] values, ObjectInputStream stream) throws ClassNotFoundException, IOException {
        for(int i = 0; i < values.length; ++i) {
            values[i] = stream.readObject();
        }

    }

    /**
     * Reads fields in exactly the order writeObject wrote them: view-definition flag and name,
     * entity count, definition-name list, wrapper class, persistent id, calculated values, dynamic
     * attributes and state. Entity keys arrive separately, through the stream's key array.
     */
    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        if (!(stream instanceof PCollInputStream)) {
            Diagnostic.ASSERT(false, "ObjectInputStream " + String.valueOf(stream) + " is not a PCollInputStream");
        }

        PCollInputStream pcollStream = (PCollInputStream)stream;
        // The query collection is set first because mVO, which it also sets, is needed below for
        // the transaction used in findByPrimaryKey and for viewRowActivated.
        this.setQueryCollection((QueryCollection)pcollStream.getListener());
        boolean usesVODef = stream.readBoolean();
        if (!usesVODef) {
            // A false flag means the row had its own definition, which is looked up by the written
            // full name; otherwise mViewDef stays null.
            this.mViewDef = ViewDefImpl.findDefObjectNoSub(stream.readUTF());
        }

        PCollKeyInfo[] keyArr = pcollStream.getKeyArr();
        this.mAttrs = null;
        int entityCount = stream.readInt();
        if (entityCount > 0) {
            EntityReference[] entityRefs = this.getViewDef().getEntityReferences();
            if (entityRefs != null) {
                // The array is sized by the definition's entity references, not by the written
                // count, so any slots past entityCount stay null.
                EntityImpl[] entities = new EntityImpl[entityRefs.length];
                ArrayList defNames = (ArrayList)stream.readObject();

                for(int i = 0; i < entityCount; ++i) {
                    EntityImpl entity = null;
                    // Slot i's key comes from the key array built by getPCollKeys; a null key
                    // means the slot was empty and stays null.
                    Key key = (Key)keyArr[i].mKey;
                    if (key != null) {
                        EntityDefImpl entityDef = null;
                        if (defNames != null) {
                            // The name list is non-null only if some entity had a definition other
                            // than its reference's; a null entry falls back to the reference's
                            // definition.
                            entityDef = EntityDefImpl.findDefObjectNoSub((String)defNames.get(i));
                        }

                        if (entityDef == null) {
                            entityDef = entityRefs[i].getEntityDef();
                        }

                        entity = entityDef.findByPrimaryKey(this.mVO.getDBTransactionImpl(), key);
                        if (entity == null) {
                            // If no entity exists for the stored key, activation stops here with
                            // RowAlreadyDeletedException.
                            throw new RowAlreadyDeletedException(true, entityDef.getName(), key);
                        }

                        this.mQC.viewRowActivated(this, pcollStream.getCollection(), entity, key);
                    }

                    entities[i] = entity;
                }

                this.setEntities(entities);
            }
        }

        this.mViewRowClass = JBOClass.forName(stream.readUTF());
        this.mPersistId = stream.readLong();
        int calcCount = stream.readInt();
        // A negative count is writeArray's marker for a null array.
        if (calcCount < 0) {
            this.mCalcs = null;
        } else {
            this.mCalcs = new Object[calcCount];
            readArray(this.mCalcs, stream);
        }

        boolean noDynAttrs = stream.readBoolean();
        this.mDynAttrs = noDynAttrs ? null : (ArrayList)stream.readObject();
        this.mState = stream.readByte();
    }

    /**
     * Writes the length and then each element, or -1 alone for a null array, so readObject can
     * tell null from empty.
     */
    private static void writeArray(Object[] values, ObjectOutputStream stream) throws IOException {
        if (values != null) {
            stream.writeInt(values.length);

            for(int i = 0; i < values.length; ++i) {
                stream.writeObject(values[i]);
            }
        } else {
            stream.writeInt(-1);
        }

    }

    /**
     * Sets the key array on the stream before writing any fields; getPCollKeys(true) also reports
     * each passivated entity to the query collection. After the fields are written, the primary
     * and secondary wrappers get the persistent id and lose their link to this storage.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        if (!(stream instanceof PCollOutputStream)) {
            Diagnostic.ASSERT(false, "ObjectInputStream " + String.valueOf(stream) + " is not a PCollOutputStream");
        }

        ((PCollOutputStream)stream).setKeyArr(this.getPCollKeys(true));
        // true means the view object's own definition is used, so no name follows.
        if (this.mViewDef == null) {
            stream.writeBoolean(true);
        } else {
            stream.writeBoolean(false);
            stream.writeUTF(this.getViewDef().getFullName());
        }

        int entityCount = this.getEntityCount();
        stream.writeInt(entityCount);
        if (entityCount > 0) {
            EntityReference[] entityRefs = this.getViewDef().getEntityReferences();
            if (entityRefs != null) {
                // Names of entity definitions that differ from the reference's own definition
                ArrayList defNames = null;

                for(int i = 0; i < entityCount; ++i) {
                    EntityImpl entity = this.getEntity(i);
                    // Records only entities whose definition differs from their reference's. For
                    // example, three slots where only slot 1 differs give [null, name, null]; if
                    // none differ, null is written.
                    if (entity != null && entity.getEntityDef() != entityRefs[i].getEntityDef()) {
                        if (defNames == null) {
                            defNames = new ArrayList(entityCount);

                            for(int j = 0; j < entityCount; ++j) {
                                defNames.add((Object)null);
                            }
                        }

                        defNames.set(i, entity.getEntityDef().getFullName());
                    }
                }

                // The list is written only when the definition has entity references; readObject
                // reads it under the same two conditions.
                stream.writeObject(defNames);
            }
        }

        // getPCollKeys above has already used the changed keys, so they are cleared so that they
        // do not carry over to a later write.
        this.mChangedPK = null;
        // The current wrapper's class is recorded so that getRowImpl can recreate it after
        // activation; mOuter must be non-null here.
        stream.writeUTF(this.mOuter.getClass().getName());
        stream.writeLong(this.mPersistId);
        writeArray(this.mCalcs, stream);
        boolean noDynAttrs = this.mDynAttrs == null;
        stream.writeBoolean(noDynAttrs);
        if (this.mDynAttrs != null) {
            stream.writeObject(this.mDynAttrs);
        }

        stream.writeByte(this.mState);
        // getPersistentId assigns an id if none exists yet, so the detached wrappers can find this
        // storage again by that id.
        this.mOuter.setPersistentId(this.getPersistentId());
        this.mOuter.setInner((ViewRowStorage)null);
        if (this.mSecViewRows != null) {
            for(int i = 0; i < this.mSecViewRows.size(); ++i) {
                ViewRowImpl secRow = (ViewRowImpl)this.mSecViewRows.elementAt(i);
                if (secRow != null) {
                    secRow.setPersistentId(this.getPersistentId());
                    secRow.setInner((ViewRowStorage)null);
                }
            }
        }

    }

    /**
     * After readObject, mOuter is null, so a wrapper of the recorded class is created, linked in
     * both directions and bound to mQC. If instantiation fails, a PCollException is raised naming
     * the collection and persistent id. The outer catch rethrows any exception unchanged,
     * including checked ones.
     */
    final ViewRowImpl getRowImpl() {
        try {
            if (this.mOuter == null) {
                try {
                    this.mOuter = (ViewRowImpl)this.mViewRowClass.newInstance();
                } catch (Exception e) {
                    PCollException.throwException(Class.forName("oracle.jbo.CSMessageBundle"), "28021", new Object[]{this.mQC.getName(), new Long(this.getPersistentId())}, (Exception)null);
                }

                this.mOuter.setPersistentId(this.getPersistentId());
                this.mOuter.setInner(this);
                this.mOuter.initQueryCollection(this.mQC);
            }

            return this.mOuter;
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    /**
     * Never replaces mOuter. A different non-null wrapper is added once to the weak secondary
     * list, and null is ignored.
     */
    final void setRowImpl(ViewRowImpl rowImpl) {
        if (this.mOuter == rowImpl) {
            return;
        }

        if (rowImpl != null) {
            if (this.mSecViewRows == null) {
                this.mSecViewRows = new WeakVector(2);
            }

            if (!this.mSecViewRows.contains(rowImpl)) {
                this.mSecViewRows.addElement(rowImpl);
            }
        }

    }

    /**
     * mViewDef is stored only when it differs from the query collection's view definition. The
     * calculated array is reset to the view object's calculated-attribute count. With initState,
     * the state becomes -1 if the transaction tracks only new and modified rows, and 0 otherwise.
     */
    final void init(ViewDefImpl viewDef, QueryCollection qc, boolean initState) {
        if (viewDef != qc.getViewObjectImpl().getViewDef()) {
            this.mViewDef = viewDef;
        }

        this.mQC = qc;
        this.mVO = this.mQC.getViewObjectImpl();
        this.mAttrs = null;
        this.mPCollChanged = true;
        this.mCalcs = new Object[this.mVO.getCalculatedAttributeCount()];
        this.mDynAttrs = null;
        if (initState) {
            this.mState = this.mVO.getDBTransactionImpl().isTrackNewAndModifiedRowsOnly() ? (byte)-1 : (byte)0;
        }

    }

    /**
     * For each entity slot that is new or initialized (post state 0 or -1) and not yet created,
     * builds the create attributes. These are the master entities of associations that end at this
     * reference, plus the caller's attributes that map to this slot. It then calls the entity's
     * create. On failure, the entity is removed from the validation, post and transaction
     * managers; a non-JboException is wrapped in RowCreateException.
     */
    void create(AttributeList attrList) {
        this.mState = this.mVO.getDBTransactionImpl().isTrackNewAndModifiedRowsOnly() ? (byte)-1 : (byte)0;
        int entityCount = this.getEntityCount();
        int attrCount = attrList != null ? attrList.getAttributeCount() : 0;
        String[] attrNames = attrCount > 0 ? attrList.getAttributeNames() : null;
        MapInfo[] mapInfo = this.getMapInfo();
        AttributeListImpl createAttrs = new AttributeListImpl(attrCount);
        ViewDefImpl viewDef = this.getViewDef();
        viewDef.processEntityAssociations();

        for(int i = 0; i < entityCount; ++i) {
            EntityImpl entity = this.getEntity(i);
            if (i > 0) {
                // One attribute list is reused for all slots, so it is cleared so that the
                // previous entity's values are not passed on.
                createAttrs.clear();
            }

            if (entity != null && (entity.getPostState() == 0 || entity.getPostState() == -1) && entity.isNotCreated()) {
                try {
                    EntityReference entityRef = viewDef.getEntityReference(i);
                    EntityAssociationReference[] assocRefs = entityRef.getAssociationReferences();

                    int j;
                    for(j = 0; j < assocRefs.length; ++j) {
                        // Only associations where this reference is the other end pass a master;
                        // the master is found through its own reference's slot and is passed under
                        // "association.endName".
                        if (assocRefs[j].getOtherEntityReference() == entityRef) {
                            String accessorName = (new StringBuffer(assocRefs[j].getEntityAssociation().getName())).append('.').append(assocRefs[j].getEndName()).toString();
                            Entity masterEntity = this.getEntity(viewDef.getEntityIndex(assocRefs[j].getEntityReference()));
                            if (masterEntity != null) {
                                if (Diagnostic.isOn()) {
                                    Diagnostic.println("Passing to detail entity.create:+" + String.valueOf(accessorName) + " = " + String.valueOf(masterEntity.getAttribute(0)));
                                }

                                createAttrs.setAttribute(accessorName, masterEntity);
                            }
                        }
                    }

                    if (attrCount > 0) {
                        for(j = 0; j < attrCount; ++j) {
                            ViewAttributeDefImpl viewAttrDef = (ViewAttributeDefImpl)this.mVO.lookupAttributeDef(attrNames[j]);
                            // The attribute must exist, be a mapped attribute (not dynamic) and
                            // map to slot i. The entity gets the Java-converted value marked as
                            // changed, while the create list gets the raw value.
                            if (viewAttrDef != null && viewAttrDef.getIndex() < mapInfo.length && mapInfo[viewAttrDef.getIndex()].getSourceIndex() == i) {
                                AttributeDefImpl attrDef = viewAttrDef.getAttributeDefImpl();
                                Object value = attrList.getAttribute(j);
                                createAttrs.setAttribute(attrDef.getName(), value);
                                entity.populateAttributeAsChanged(mapInfo[viewAttrDef.getIndex()].getIndex(), attrDef.convertToJava(value));
                            }
                        }
                    }

                    entity.callCreate(createAttrs);
                } catch (Exception e) {
                    entity.removeFromValidationManager();
                    entity.removeFromTransactionPostManager();
                    entity.removeFromTransactionManager();
                    if (!(e instanceof JboException)) {
                        throw new RowCreateException(true, entity.getEntityDef().getName(), e);
                    }

                    throw (JboException)e;
                }
            }
        }

    }

    final QueryCollection getQueryCollection() {
        return this.mQC;
    }

    /**
     * Passing the current collection does nothing. Otherwise mVO follows the new collection (null
     * when it is null), and the primary and secondary wrappers are rebound to it.
     */
    final void setQueryCollection(QueryCollection qc) {
        if (qc == this.mQC) {
            return;
        }

        this.mQC = qc;
        this.mVO = this.mQC != null ? this.mQC.getViewObjectImpl() : null;
        if (this.mOuter != null && this.mOuter.getQueryCollection() != qc) {
            this.mOuter.initQueryCollection(qc);
        }

        if (this.mSecViewRows != null) {
            for(int i = 0; i < this.mSecViewRows.size(); ++i) {
                ViewRowImpl secRow = (ViewRowImpl)this.mSecViewRows.elementAt(i);
                if (secRow != null) {
                    secRow.initQueryCollection(qc);
                }
            }
        }

    }

    /**
     * With the persistent collection off, the handle is created once: the next handle for
     * forward-only collections, otherwise one made for mOuter. With it on, each call returns a new
     * Integer of the persistent id narrowed to int.
     */
    final Object getHandle() {
        if (!ViewObjectImpl.mUsePersColl) {
            if (this.mHandle == null) {
                this.mHandle = this.mQC.isForwardOnly() ? this.mVO.nextRowHandle() : this.mVO.createRowHandle(this.mOuter);
            }

            return this.mHandle;
        } else {
            return new Integer((int)this.getPersistentId());
        }
    }

    /**
     * With its own definition, indexes below that definition's count are read from it. Larger
     * indexes are dynamic and are moved into the view object's array: with a definition count of 5
     * and a dynamic offset of 8, index 6 reads slot 9.
     */
    final ViewAttributeDefImpl getViewAttributeDef(int index) {
        if (this.mViewDef == null) {
            return this.getViewAttributeDefs()[index];
        } else {
            int attrCount = this.mViewDef.getAttributeCount();
            if (index < attrCount) {
                return (ViewAttributeDefImpl)this.mViewDef.getAttributeDefs()[index];
            } else {
                int dynIndex = this.mVO.getDynamicAttributeOffset() + (index - attrCount);
                return this.getViewAttributeDefs()[dynIndex];
            }
        }
    }

    final ViewAttributeDefImpl[] getViewAttributeDefs() {
        return this.mVO.getViewAttributeDefImpls();
    }

    /**
     * Index -1 gives null. A mapped index with a source reads that entity's attribute (null if the
     * slot is empty). Source -1 reads mCalcs, and indexes past the map read dynamic attributes,
     * except that attribute kinds 2 and 6 are computed through the definition against mOuter in
     * both cases.
     */
    Object getAttributeInternal(int index) {
        if (index == -1) {
            return null;
        } else {
            Object unused = null;
            MapInfo[] mapInfo = this.getMapInfo();
            Object value;
            if (index < mapInfo.length) {
                MapInfo info = mapInfo[index];
                int sourceIndex = info.getSourceIndex();
                int attrIndex = info.getIndex();
                if (sourceIndex != -1) {
                    EntityImpl entity = this.mRows[sourceIndex];
                    value = entity == null ? null : entity.getAttribute(attrIndex);
                } else {
                    ViewAttributeDefImpl viewAttrDef = this.getViewAttributeDef(index);
                    if (viewAttrDef.getAttributeKind() != 2 && viewAttrDef.getAttributeKind() != 6) {
                        value = this.mCalcs[attrIndex];
                    } else {
                        value = viewAttrDef.get(this.mOuter);
                    }
                }
            } else {
                ViewAttributeDefImpl viewAttrDef = this.getViewAttributeDef(index);
                if (viewAttrDef.getAttributeKind() != 2 && viewAttrDef.getAttributeKind() != 6) {
                    value = this.getDynamicAttribute(this.getDynamicAttributeIndex(index));
                } else {
                    value = viewAttrDef.get(this.mOuter);
                }
            }

            // Entity row sets are exposed as the matching view row set
            if (value instanceof EntityRowSetImpl) {
                EntityRowSetImpl entityRowSet = (EntityRowSetImpl)value;
                QueryCollection qc = entityRowSet.getQueryCollection();
                // The view row set already bound to that query collection is reused if there is
                // one; otherwise the collection creates one.
                ViewRowSetImpl viewRowSet = entityRowSet.getViewObjectImpl().findRowSetForQueryCollection(qc, true);
                if (viewRowSet == null) {
                    viewRowSet = qc.createViewRowSet();
                }

                value = viewRowSet;
            }

            return value;
        }
    }

    void setAttributeInternal(int index, Object value) {
        // A row that is still initialized is first made new through the wrapper before the value
        // is applied.
        if (this.mState == -1) {
            this.mOuter.setNewRowState((byte)0);
        }

        // In deferred mode the value is not stored here; only the change flag is set.
        if (!((ApplicationModuleImpl)this.mVO.getApplicationModule()).isDeferredMode()) {
            this.setAttributeValue(index, value);
        } else {
            this.mPCollChanged = true;
        }

        if (this.mQC != null) {
            // A new row that sets a join foreign key while it is not yet in its collection
            // refreshes its reference entities for that one attribute. Any state other than new
            // becomes 2 (modified).
            if (this.mState == 0) {
                ViewAttributeDefImpl attrDef = (ViewAttributeDefImpl)this.mVO.getAttributeDef(index);
                if (attrDef.isJoinFK() && this.mQC.indexOf(this.mOuter) == -1) {
                    EntityImpl entity = (EntityImpl)this.getEntity(attrDef.getEntityReference());
                    // Sized to the view object's attribute count, with only the first entry
                    // filled.
                    ViewAttributeDefImpl[] changedAttrs = new ViewAttributeDefImpl[this.mVO.getAttributeCount()];
                    changedAttrs[0] = attrDef;
                    this.mVO.updateReferenceEntities(this.mQC, entity, 1, (int[])null, changedAttrs, new Row[]{this.mOuter}, true);
                }
            } else {
                this.mState = 2;
            }

        }
    }

    /**
     * A read-only attribute throws ReadOnlyAttrException. Entity-mapped writes go to the entity
     * and return without notifying the view object. An empty slot throws
     * RowAlreadyDeletedException. Calculated and dynamic writes notify the view object with just
     * this index.
     */
    void setAttributeValue(int index, Object value) {
        try {
            MapInfo[] mapInfo = this.getMapInfo();
            if (!this.isAttributeUpdateable(index)) {
                throw new ReadOnlyAttrException(111, Class.forName("oracle.jbo.CSMessageBundle"), "27008", this.mVO.getName(), this.getViewAttributeDef(index).getName());
            } else {
                if (index < mapInfo.length) {
                    MapInfo info = mapInfo[index];
                    if (info.getSourceIndex() != -1) {
                        Row entity = this.getEntity(info.getSourceIndex());
                        if (entity != null) {
                            entity.setAttribute(info.getIndex(), value);
                        } else {
                            throw new RowAlreadyDeletedException(this.mVO.getName(), this.getViewAttributeDef(index).getEntityReference().getName());
                        }

                        return;
                    }

                    this.mPCollChanged = true;
                    this.mCalcs[info.getIndex()] = value;
                } else {
                    this.setDynamicAttribute(this.getDynamicAttributeIndex(index), value);
                }

                this.mVO.notifyRowUpdated(this.mQC, this.mOuter, new int[]{index});
            }
        } catch (Throwable t) {
            throw rethrow$(t);
        }
    }

    Row getEntity(EntityReference entityRef) {
        // With its own definition, the reference is looked up again by name in that definition,
        // because the passed reference may belong to the view object's definition.
        if (this.mViewDef != null) {
            entityRef = this.getViewDef().getEntityReference(entityRef.getName());
        }

        int entityIndex = this.getViewDef().getEntityIndex(entityRef);
        return (Row)(entityIndex < 0 ? null : this.getEntity(entityIndex));
    }

    /**
     * Compares by identity, searching from the last slot down; returns -1 when the row is in no
     * slot.
     */
    int getEntityIndex(Row row) {
        for(int i = this.getEntityCount() - 1; i >= 0; --i) {
            if (this.getEntity(i) == row) {
                return i;
            }
        }

        return -1;
    }

    int getEntityCount() {
        return this.mRows == null ? 0 : this.mRows.length;
    }

    /**
     * There is no bounds or null check, so mRows must be set and the index in range.
     */
    final EntityImpl getEntity(int index) {
        return this.mRows[index];
    }

    final EntityImpl getEntity(String entityRefName) {
        int entityIndex = this.getViewDef().getEntityIndex(this.getViewDef().getEntityReference(entityRefName));
        return (entityIndex == -1 ? null : this.getEntity(entityIndex));
    }

    /**
     * Returns a shallow copy, so callers cannot replace slots in mRows; it returns null when there
     * is no array.
     */
    EntityImpl[] getEntities() {
        if (this.mRows == null) {
            return null;
        } else {
            EntityImpl[] copy = new EntityImpl[this.mRows.length];
            System.arraycopy(this.mRows, 0, copy, 0, this.mRows.length);
            return copy;
        }
    }

    final void setEntities(EntityImpl[] rows) {
        this.mPCollChanged = true;
        // The array is kept as given, not copied, so later changes by the caller show up here.
        this.mRows = rows;
    }

    void setEntity(int index, EntityImpl entity) {
        this.mRows[index] = entity;
    }

    boolean isAttributeUpdateable(int index) {
        ViewAttributeDefImpl viewAttrDef = this.getViewAttributeDef(index);
        EntityReference entityRef = viewAttrDef.getEntityReference();
        // A kind-0 attribute from a reference that is read-only or not a lock participant is never
        // updateable, whatever mUpdateable says.
        if (viewAttrDef.mKind == 0 && entityRef != null && (!entityRef.isLockParticipant() || entityRef.isReadOnly())) {
            return false;
        } else {
            boolean updateable = true;
            switch(viewAttrDef.mUpdateable) {
            case 0:
                updateable = false;
                break;
            // Mode 1: an entity-mapped attribute is updateable only while its entity is in state 0
            // and the entity allows it. An unmapped one is updateable while the row's post state
            // is 0 or -1.
            case 1:
                MapInfo[] mapInfo = this.getMapInfo();
                if (index < mapInfo.length && mapInfo[index].getSourceIndex() != -1) {
                    EntityImpl entity = this.mRows[mapInfo[index].getSourceIndex()];
                    if (entity == null) {
                        updateable = false;
                    } else {
                        updateable = entity.getEntityState() == 0 ? entity.isAttributeUpdateable(viewAttrDef.getAttributeDefImpl().getIndex()) : false;
                    }
                } else {
                    updateable = this.getPostState() == 0 || this.getPostState() == -1;
                }
                break;
            // Mode 2 leaves the decision to the entity; unmapped attributes stay updateable. Any
            // other mode value also leaves updateable as true.
            case 2:
                MapInfo[] mapInfo2 = this.getMapInfo();
                if (index < mapInfo2.length && mapInfo2[index].getSourceIndex() != -1) {
                    EntityImpl entity2 = this.mRows[mapInfo2[index].getSourceIndex()];
                    if (entity2 == null) {
                        updateable = false;
                    } else {
                        updateable = entity2.isAttributeUpdateable(viewAttrDef.getAttributeDefImpl().getIndex());
                    }
                }
                break;
            default:
            }

            return updateable;
        }
    }

    /**
     * Replaces each entity with the instance the entity cache returns, skipping entities in post
     * state -1. A DeadEntityAccessException clears the slot only for reference-only entity
     * references; otherwise it is rethrown.
     */
    void entityCacheAdd() {
        if (this.mRows != null) {
            this.getViewDef().getEntityReferences();

            for(int i = 0; i < this.mRows.length; ++i) {
                if (this.mRows[i] != null) {
                    try {
                        this.mPCollChanged = true;
                        if (this.mRows[i].getPostState() != -1) {
                            this.mRows[i] = this.mRows[i].getEntityCache().add(this.mRows[i]);
                        }
                    } catch (DeadEntityAccessException e) {
                        if (!this.getViewDef().getEntityReference(i).isReference()) {
                            throw e;
                        }

                        this.mPCollChanged = true;
                        this.mRows[i] = null;
                    }
                }
            }

        }
    }

    /**
     * Routes the value like setAttributeValue but without the update check or notification; an
     * entity-mapped slot must hold an entity.
     */
    protected void populateAttribute(int index, Object value) {
        MapInfo[] mapInfo = this.getMapInfo();
        if (index < mapInfo.length) {
            MapInfo info = mapInfo[index];
            if (info.getSourceIndex() == -1) {
                this.mPCollChanged = true;
                this.mCalcs[info.getIndex()] = value;
            } else {
                this.getEntity(info.getSourceIndex()).populateAttribute(info.getIndex(), value);
            }
        } else {
            this.setDynamicAttribute(this.getDynamicAttributeIndex(index), value);
        }

    }

    /**
     * Same routing as populateAttribute, but entity-mapped values are stored as changed.
     */
    protected void populateAttributeAsChanged(int index, Object value) {
        MapInfo[] mapInfo = this.getMapInfo();
        if (index < mapInfo.length) {
            MapInfo info = mapInfo[index];
            if (info.getSourceIndex() == -1) {
                this.mPCollChanged = true;
                this.mCalcs[info.getIndex()] = value;
            } else {
                this.getEntity(info.getSourceIndex()).populateAttributeAsChanged(info.getIndex(), value);
            }
        } else {
            this.setDynamicAttribute(this.getDynamicAttributeIndex(index), value);
        }

    }

    /**
     * Turns a view index into a dynamic list index. With no own definition, a dynamic offset of 8
     * maps index 10 to 2; with its own definition of 5 attributes, index 7 maps to 2.
     */
    private int getDynamicAttributeIndex(int index) {
        return this.mViewDef == null ? index - this.mVO.getDynamicAttributeOffset() : index - this.mViewDef.getAttributeCount();
    }

    Object getDynamicAttribute(int index) {
        // Returns null when the list has not been created or is shorter than the index.
        return this.mDynAttrs != null && index < this.mDynAttrs.size() ? this.mDynAttrs.get(index) : null;
    }

    /**
     * Grows the list to the view object's current dynamic count before storing, so the index must
     * be below that count.
     */
    void setDynamicAttribute(int index, Object value) {
        int dynAttrCount = this.mVO.getDynamicAttributeCount();
        this.mPCollChanged = true;
        if (this.mDynAttrs == null) {
            this.mDynAttrs = new ArrayList();
            JboEnvUtil.setSizeInArrayList(this.mDynAttrs, dynAttrCount);
        } else if (dynAttrCount >= this.mDynAttrs.size()) {
            JboEnvUtil.setSizeInArrayList(this.mDynAttrs, dynAttrCount);
        }

        this.mDynAttrs.set(index, value);
    }

    void setPostState(byte state) {
        this.mPCollChanged = true;
        // A new row stays new when it gets modified
        if (this.mState == 0 && state == 2) {
            this.mState = 0;
        } else {
            this.mState = state;
        }

    }

    byte getPostState() {
        return this.mState;
    }

    /**
     * Clears every slot that holds this exact entity, not only the first one.
     */
    void removeReference(EntityImpl entity) {
        for(int i = 0; i < this.mRows.length; ++i) {
            if (this.mRows[i] == entity) {
                this.mPCollChanged = true;
                this.mRows[i] = null;
            }
        }

    }

    void updateReference(EntityImpl entity, int index) {
        this.mPCollChanged = true;
        this.mRows[index] = entity;
    }

    /**
     * Returns the live array, not a copy, so writes through it skip the change flag.
     */
    Object[] getCalcAttrs() {
        return this.mCalcs;
    }

    void setCalcAttrs(Object[] calcs) {
        this.mCalcs = calcs;
    }

    final DBTransactionImpl getDBTransactionImpl() {
        return this.mVO.getDBTransactionImpl();
    }

    // Rethrows any throwable, including checked ones, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
