package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import java.util.Enumeration;
import oracle.jbo.DeadEntityAccessException;
import oracle.jbo.InvalidObjAccessException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.WeakHashtable;
import oracle.jbo.common.WeakVector;
import oracle.jbo.common.ws.WSDetailQuery;

/**
 * Keeps query collections and row sets weakly, and keeps them in step with transaction, post and
 * entity events.
 */
public class ViewObjectImpl extends ComponentObjectImpl implements ViewObject, EntityListener, TransactionListener, TransactionPostListener, WSDetailQuery {
    protected ViewDefImpl mViewDef;
    protected ViewAttributeDefImpl[] mAttrDefs = null;
    /**
     * The default -1 differs from 0; with 0, afterPost keeps the dirty collections.
     */
    int mMaxFetchSize = -1;
    private int mDynAttrCount = 0;
    /**
     * Remains -1 until the first view link accessor is added.
     */
    private int mDynAttrOffset = -1;

    /** Hashtable of query collections.
     */
    private WeakHashtable mQCs = new WeakHashtable(4);

    /* Set of ViewRowSets using this ViewObject
     */
    private WeakVector mRowSets = new WeakVector(4);

    private boolean mPrepareRollback = false;
    private boolean mListenToEntityEvents = true;
    /**
     * Bit mask built up by propagateEvent.
     */
    private int mEventPropagation = 0;

    // Holds dirty QCs due to changes in the one of the EOs in a
    // QueryCollection. These QCs may need to be purged on commit.
    private HashMap mDirtyQCs = new HashMap(4);

    // during createEntities, we avoid createRowWithEntities because these calls are too ambiguous in determining the
    // right ViewRow for Key related memering.
    boolean mCreatingEntities = false;

    /////////////////////////////////////////////////////////////////
    // Trasaction Events handling
    ////////////////////////////////////////////////////////////////
    /**
     * Implementation for TransactionListener interface.
     */
    public void afterCommit(TransactionEvent e) {
        // The parent must be an ApplicationModuleImpl or the cast fails.
        ApplicationModuleImpl am = (ApplicationModuleImpl)getParent();
        if (Diagnostic.isOn()) {
            Diagnostic.println(new StringBuffer(mObjName).append(" notify COMMIT ... ").toString());
        }

        // Refresh happens only when the application module definition asks for requery on commit;
        // otherwise cached rows survive a commit.
        if (((ApplicationModuleDefImpl)am.getDef()).isRequeryOnCommit()) {
            notifyRefresh();
        }
    }
    /**
     * Clears all state from iterators used by the VO.
     * Notifies ViewRowSet iterators to requery next time they are used.
     * <p>
     * This method is similar to refresh(), but this method clears all the internal cache built up by the VO.
     * Uses clearCache instead of refresh() when you want to clear the internal cache as well.
     */
    public void clearCache() {
        // Clearing and the clear-cache event happen under one lock, so nothing else holding the
        // lock runs between them.
        synchronized (getSyncLock()) {
            doClearCache();
            notifyViewClearCache();
        }
    }

    /**
     * Unlike clearCache(), this neither takes the sync lock nor fires the view clear-cache event;
     * afterRollback relies on that.
     */
    void doClearCache() {
        if (Diagnostic.isOn())
            Diagnostic.println(new StringBuffer("Clearing VO cache for ").append(mObjName).toString());
        clearQueryCollectionCache();
        mDirtyQCs.clear();
        notifyRefresh();
    }

    /**
     * Implementation for TransactionListener interface.
     */
    public void afterRollback(TransactionEvent e) {
        if (Diagnostic.isOn()) {
            Diagnostic.println(new StringBuffer(mObjName).append(" notify ROLLBACK ... ").toString());
        }
        // The flag is true only between beforeRollback and afterRollback; it is cleared before the
        // cache so the clearing runs with it off.
        mPrepareRollback = false;
        doClearCache();
    }

    /**
     * return false, this is non-persistent listener.
     */
    public boolean isTransientTransactionListener() {
        return false;
    }

    /**
     * Implementation for TransactionListener interface.
     */
    public void afterRemove(TransactionEvent e) {
    };

    /**
     * Implementation for TransactionListener interface.
     */
    public void beforeCommit(TransactionEvent e) {
    };

    /**
     * Notifies VO for a pending rollback operation.  
     * When performing the notifyRefresh() in afterRollback, we don't have access to the new values of the
     * non-transient attributes in the entity.  This will affect comparator and range list based iterators
     * internal structure since they would depend on non-transient attrs. It needs to insert() as opposed to update()
     * during reverting EO attributes to original values when they match a transient range.
     */
    public void beforeRollback(TransactionEvent e) {
        mPrepareRollback = true;
    };

    //-------------------------------------------------------------
    // TransactionPostListener methods
    //-------------------------------------------------------------

    /**
     * Implementation for TransactionPostListener interface (do-nothing)
     */
    public void postChanges(TransactionEvent e) {
    }

    // Marks the QCs of this VO for reset after a post.
    void afterPost(TransactionEvent e) {
        // Reset QCs in this VO.
        Enumeration qcs = mQCs.elements();
        // Every cached collection is reset after a post, not only those holding the posted
        // entities.
        while (qcs.hasMoreElements()) {
            QueryCollection q = (QueryCollection)qcs.nextElement();
            q.markForReset();
            // Clear cache is too crude. Once we find the EO that was modified/inserted/deleted, it should be possible
            // to update the corresponding QCs matching the criteria.
            clearQueryCollectionCache(q,false);
        }
        // Clear the dirty QCs hashmap only if we don't have any QC with maxFetchSize of 0. In that case, we would
        // have not processed the dirty QCs from the hashmap during doValidate(), so we need to hold on to these.
        if (mMaxFetchSize != 0)
            mDirtyQCs.clear();
    }

    // Resets all the iterators that are using the given QC.
    // When the QC becomes invalid, the VRS iterators need to be
    // reset
    void resetIterators(QueryCollection q) {
        // Entries may be null and are skipped. Query collections are compared by identity, so only
        // row sets sharing this exact collection are reset.
        for (int i = 0; i < this.mRowSets.size(); i++) {
            ViewRowSetImpl vrs = (ViewRowSetImpl)mRowSets.elementAt(i);
            if (vrs != null) {
                if (q == vrs.getQueryCollection()) {
                    vrs.resetIterators();
                }
            }
        }
    }
    //-------------------------------------------------------------
    // TransactionPostListener methods
    //-------------------------------------------------------------

    /**
     * Always returns false.
     */
    public boolean isPostedToDB() {
        return false;
    }

    /**
     * Does nothing.
     */
    public void setPostedToDB(boolean posted) {
    }

    public int getTransPostHandle() {
        // A handle of -1 is always returned, and setTransPostHandle ignores its argument.
        return -1;
    }

    public void setTransPostHandle(int h) {
    }

    void beforePost(TransactionEvent e) {
    };

    /**
     * flag telling if this transaction listener is persisted to avoid multiple listeners for the same txn
     * @return a flag indicating whether the listener is persisted or not
     */
    public boolean isTransientTransactionPostListener() {
        return false;
    }

    private void notifyViewClearCache() {
        // The event carries only this view object.
        getDBTransactionImpl().fireViewClearCacheEvent(new ViewObject[] {this});
    }

    private void notifyRefresh() {
        // Because of the unpredictable entity relationship, we reset all the QCs first
        // and then notify the iterators for referesh.
        for (int i = 0; i < mRowSets.size(); i++) {
            ViewRowSetImpl vrs = (ViewRowSetImpl)mRowSets.elementAt(i);
            if (vrs != null) {
                vrs.resetQC();
            }
        }

        // This second pass starts only after every row set's query collection has been reset, so
        // no refresh runs against a collection still awaiting reset.
        for (int i = 0; i < mRowSets.size(); i++) {
            ViewRowSetImpl vrs = (ViewRowSetImpl)mRowSets.elementAt(i);
            if (vrs != null) {
                vrs.notifyRefresh(true, false);
            }
        }
    }

    /**
     * Controls whether this View Object should listen to Entity change events
     */
    public void setListenToEntityEvents(boolean toggle) {
        // An unchanged setting returns early, so listeners are never added or removed twice by
        // this method.
        if (mListenToEntityEvents == toggle) {
            return;
        }
        mListenToEntityEvents = toggle;
        if (toggle) {
            if (mRowSets.size() == 0) {
                // If we don't have any iterators, start listening to entity events
                // in order to allow event propagation
                addEntityListeners();
            }
        } else {
            // Turning events off detaches listeners even while row sets exist.
            removeEntityListeners();
        }
    }

    //--------------------------------------------------------------
    // helper methods for Transaction Listeners
    //

    void addEntityListeners() {
        // Attaching is skipped while entity events are off; removeEntityListeners has no such
        // guard.
        if (!mListenToEntityEvents) {
            return;
        }
        DBTransaction txn = getDBTransaction();
        // No listeners are attached without a transaction or with a NullDBTransactionImpl.
        if (txn != null && !(txn instanceof NullDBTransactionImpl)) {
            EntityDefImpl[] entityDefs = getEntityDefs();
            if (entityDefs == null) {
                return;
            }
            for (int i = 0; i < entityDefs.length; i++) {
                ((DBTransactionImpl)txn).findEntityCache(entityDefs[i]).addEntityListener(this);
            }
        }
    }

    void removeEntityListeners() {
        DBTransaction txn = getDBTransaction();
        if (txn != null && !(txn instanceof NullDBTransactionImpl)) {
            EntityDefImpl[] entityDefs = getEntityDefs();
            if (entityDefs == null) {
                return;
            }
            for (int i = 0; i < entityDefs.length; i++) {
                EntityCache ec = ((DBTransactionImpl)txn).findEntityCache(entityDefs[i]);
                // An entity definition without a cache is skipped.
                if (ec != null) {
                    ec.removeEntityListener(this);
                }
            }
        }
    }

    void addTxnAndEntityListeners(DBTransaction txn) {
        // A null transaction is rejected before any listener is registered.
        if (txn == null) {
            throw new InvalidObjAccessException(111, getName());
        }
        txn.addTransactionListener(this);
        txn.addTransactionPostListener(this);
        // Entity listeners are attached through getDBTransaction(), not through the txn argument.
        addEntityListeners();
    }

    /**
     * Keeps track of the type of events this VO should propagate
     */
    void propagateEvent(int e) {
        // Bits are only added here; propagateEvent(1) followed by propagateEvent(4) leaves 5.
        mEventPropagation |= e;
    }

    /**
     * Returns true if events need to be propagated
     */
    boolean refreshEventPropagation() {
        // Returns at the first row set that reports propagation; remaining row sets are not asked,
        // and mEventPropagation is not consulted.
        for (int i = 0; i < mRowSets.size(); i++) {
            ViewRowSetImpl vrs = (ViewRowSetImpl)mRowSets.elementAt(i);
            if (vrs != null && vrs.refreshEventPropagation()) {
                return true;
            }
        }
        return false;
    }

    //--------------------------------------------------------------------
    // EntityListener methods
    //--------------------------------------------------------------------

    /**
     * Implement all fillInAttributes functionality here for Reference Entities.
     */
    int updateReferenceEntities(QueryCollection qc, EntityImpl changedEntity, int chIndex, int[] chIndices,
                                ViewAttributeDefImpl[] changedAttributes, Row[] rows, boolean markChanged) {
        // Only rows[0] is inspected to find the foreign key and the current referenced entity, so
        // rows must not be empty; a null array or a first row that is not a ViewRowImpl returns
        // the count unchanged.
        if (rows == null || !(rows[0] instanceof ViewRowImpl)) {
            return chIndex;
        }
        ViewRowImpl vRow = (ViewRowImpl)rows[0];

        // The bound is re-read on every pass, so attributes appended to chIndices or
        // changedAttributes inside this loop are processed too; starting with chIndex 2 and
        // appending one primary key attribute makes the loop run three times. Whichever array is
        // appended to needs spare slots beyond the incoming chIndex.
        for (int j = 0; j < chIndex; j++) {
            Object ao = null;
            int idx;
            ViewAttributeDefImpl vd;
            // When changedAttributes is supplied it is used and chIndices is ignored; negative
            // entries in chIndices are skipped.
            if (changedAttributes != null) {
                vd = changedAttributes[j];
            } else {
                idx = chIndices[j];
                if (idx < 0) {
                    continue;
                }
                vd = mAttrDefs[idx];
            }
            if (vd.isJoinFK()) {
                // get ViewAccessors whose value can be tweaked by attribute updates.
                ArrayList assocRefs = vd.getEntityAssociationReferences();
                for (int i = 0; assocRefs != null && i < assocRefs.size(); i++) {
                    EntityImpl targetEntity = null;
                    EntityAssociationReference assocRefImpl = (EntityAssociationReference)assocRefs.get(i);
                    if (!assocRefImpl.getOtherEntityReference().isReference()) {
                        continue; // We don't have a reference participant on the other side. So no need to update.
                    }
                    Key key = getForeignKeys((EntityImpl)vRow.getEntity(assocRefImpl.getEntityReference()),
                                             assocRefImpl);
                    if (key != null) {
                        EntityReference targetEntityRef = assocRefImpl.getOtherEntityReference();
                        int vEntityIndex = mViewDef.getEntityIndex(targetEntityRef);
                        EntityImpl originalRowEntity = vRow.getEntity(vEntityIndex);
                        // Check for Association multiplicity to decide whether this is a parent entity
                        if (assocRefImpl.getEntityAssociation().findEndByName(assocRefImpl.getOtherEndName())
                                .isPrimaryKeys()) {
                            // find the new target entity in the entity cache
                            // using key
                            if (!key.isNull()) {
                                // A NULL key indicates that the association reference is not set
                                // yet.
                                EntityDefImpl altEntityDef = targetEntityRef.getEntityDef();
                                targetEntity =
                                        (EntityImpl)altEntityDef.findByPrimaryKey(getDBTransactionImpl(), key);
                            }
                        } else {
                            // This is an "Accessor". It yields either a single row or a RowIterator,
                            // from which the associated Entity object is extracted.
                            Row remoteRow = vRow.getEntity(assocRefImpl.getEntityReference());
                            ao = assocRefImpl.getAccessor().get(remoteRow);
                            if (ao instanceof EntityImpl) {
                                targetEntity = (EntityImpl)ao;
                            } else if (ao instanceof RowIterator) {
                                targetEntity = (EntityImpl)((RowIterator)ao).first();
                            }
                        }
                        // If we are inserting a new EO and don't find the referenced EO, we create a parent EO row
                        // and put in the new EO's cache.
                        if (targetEntity == null) {
                            // Make sure that the entity under question is indeed a
                            // parent EO participating in the current operation.
                            if (changedEntity != null &&
                                (changedEntity.getPostState() == 0 ||
                                 changedEntity.getPostState() == -1) &&
                                targetEntityRef.isInsertParticipant() && !key.isNull()) {
                                // Create a new entity in the cache with the information provided
                                // when this VO was queried.
                                targetEntity = (EntityImpl)vRow.getEntity(targetEntityRef);
                                // The row's own entity for this reference is reused as the new
                                // parent: it receives the key values and is added to its entity
                                // cache.
                                initReferenceEntity(targetEntity, key, assocRefImpl);
                                targetEntity.getEntityCache().add(targetEntity);
                                ViewAttributeDefImpl[] pkAttrs = targetEntityRef.getViewAttributeDefImpls();
                                // Only primary key attributes the new parent reports as changed
                                // are appended, which lets the outer loop visit them later.
                                if (markChanged) {
                                    for (int k = 0; k < pkAttrs.length; k++) {
                                        int at = pkAttrs[k].getAttributeDefImpl().getIndex();
                                        if (targetEntity.isAttributeChanged(at)) {
                                            if (changedAttributes == null) {
                                                chIndices[chIndex++] = pkAttrs[k].getIndex();
                                            } else {
                                                changedAttributes[chIndex++] = pkAttrs[k];
                                            }
                                        }
                                    }
                                }
                            } else if (Diagnostic.isOn())
                                Diagnostic.println(new StringBuffer("Referenced row not found in VO: ").append(getName()).append(", EO base: ").append(targetEntityRef.getName()).append(", key: ").append(key).toString());
                        } else {
                            int ps = targetEntity.getPostState();
                            // Post states 3 and 4 both reject the target entity with the same
                            // exception, before any row is repointed.
                            if (ps == 3) {
                                throw new DeadEntityAccessException(targetEntity.getEntityDef().getName(),
                                                                    targetEntity.getPrimaryKey());
                            }
                            if (ps == 4) {
                                throw new DeadEntityAccessException(targetEntity.getEntityDef().getName(),
                                                                    targetEntity.getPrimaryKey());
                            }
                        }
                        // Point the row(s) from the original referenced EO to the new EO,
                        // through the query collection when there is one.
                        if (qc != null) {
                            // With a query collection every row in rows is repointed; without one
                            // only rows[0] is updated.
                            for (int k = 0; k < rows.length; k++) {
                                qc.updateReference((ViewRowImpl)rows[k], targetEntity, vEntityIndex);
                            }
                        } else {
                            vRow.updateReference(targetEntity, vEntityIndex);
                        }
                        // Identity comparison: if the row already points at this entity, nothing
                        // is marked.
                        if (originalRowEntity != targetEntity) {
                            // mark all the attribute mapped to the parent primary key fields
                            // as changed in the VRI row.
                            ViewAttributeDefImpl[] pkAttrs = targetEntityRef.getViewAttributeDefImpls();
                            // Compare attribute by attribute; unchanged values are not marked
                            for (int k = 0; k < pkAttrs.length; k++) {
                                ViewAttributeDefImpl vAttr = pkAttrs[k];
                                AttributeDefImpl attr = vAttr.getAttributeDefImpl();
                                // When either entity is null the values are not compared, so every
                                // mapped attribute is marked (if markChanged) even if the values
                                // match.
                                if (originalRowEntity != null && targetEntity != null) {
                                    int aindex = attr.mIndex;
                                    Object parentEOAttr = originalRowEntity.getAttribute(aindex);
                                    Object targetEOAttr = targetEntity.getAttribute(aindex);
                                    // Two nulls count as equal and a single null counts as a
                                    // change; otherwise equals() decides.
                                    if ((parentEOAttr != null && targetEOAttr != null) ?
                                            targetEOAttr.equals(parentEOAttr) : (parentEOAttr == null && targetEOAttr == null)) {
                                        continue;
                                    }
                                }
                                if (markChanged) {
                                    if (changedAttributes == null) {
                                        chIndices[chIndex++] = vAttr.mIndex;
                                    } else {
                                        changedAttributes[chIndex++] = vAttr;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return chIndex;
    }

    /**
     * Returns null when the entity is null, the association end has no attributes, or any key
     * attribute is null and unchanged; a changed null is kept. With values (10, null): a changed
     * second attribute gives Key(10, null), an unchanged one gives null.
     */
    Key getForeignKeys(EntityImpl Enti, EntityAssociationReference Assoc) {
        if (Enti != null) {
            // Get all the attribute that contribute to the foreign keys
            AttributeDefImpl[] ads =
                Assoc.getEntityAssociation().getAttributeDefImplsByEndName(Assoc.getEndName());
            if (ads != null) {
                Object[] values = new Object[ads.length];
                for (int j = 0; j < ads.length; j++) {
                    values[j] = Enti.getAttributeInternal(ads[j].getIndex());
                    if (values[j] == null) {
                        // Null is fine in case of NEW entities.
                        // For new entities we still need to check if the attribute is not
                        // yet changed.
                        if (!Enti.isAttributeChanged(ads[j].getIndex())) {
                            return null;
                        }
                    }
                }
                return new Key(values);
            }
        }

        return null;
    }

    // This method will be called when a new row has been inserted in the entity
    // to see if it causes addition of new rows in QCs.
    // Creates a new row in the query collections for the given VO which are
    // affected by the insertion of this new row.
    // Returns true whenever a candidate row was built for the entity.
    private boolean createRowWithEntity(int index, EntityImpl entity, QueryCollection q) {
        boolean rowAdded = false;
        // Make sure that we don't create view-rows when doing a creation sequence,
        // or for entities that are not in a row list.
        if (!entity.isInRowList() || mCreatingEntities) {
            return rowAdded;
        }
        // A negative entity index returns false without creating a row.
        if (index >= 0) { // make sure that we don't process a new EO for this index.
            Row[] rows = q.getRows(entity);
            // Only an entity with no rows in this collection yet gets a new row, so repeated
            // events do not duplicate it.
            if (rows == null || rows.length == 0) {
                // This entity doesn't belong to this QC yet.
                ViewRowImpl row =
                    (ViewRowImpl)q.getRowSetImpl().createRowWithEntities(new int[] {index}, new EntityImpl[] {entity},
                                                                         q.getRowInitValues());
                // A row that fails rowQualifies is still created and still reported as added, but
                // is not placed in the collection.
                if (rowQualifies(row)) {
                    q.add(-1, row);
                }
                rowAdded = true;
            }
        }
        return rowAdded;
    }

    /**
     * Compute all the keys for moving rows.
     *
     * @param q QueryCollection to consider
     * @param entity EntityImpl affected
     * @param e EntityEvent thats triggered the call
     * @param newKeys filled with the filter's param values, using the entity's current values for mapped keys
     * @param oldKeys if not null, filled likewise but using the values before the change
     * @return int index into FKeyMap for the supplying EntityImpl for the keys or -1 if none found
     */
    private int bldKeysForMovingRows(QueryCollection q, EntityImpl entity, EntityEvent e, Object[] newKeys,
                                     Object[] oldKeys) {
        // Callers must pass a query collection with a non-null row filter and must have checked
        // that getFKeyMap() is not null.
        int supplyingEnt = -1;
        RowFilter filter = q.getRowFilter();
        int[] fKeyMap = getFKeyMap();
        Object[] keys = filter.getParamValues();

        if (keys == null) {
            return supplyingEnt;
        }
        // Populate keys to be looked up either in the lookup key hashtable in the EntityImpl
        // or in the QC.
        System.arraycopy(keys, 0, newKeys, 0, keys.length);
        if (oldKeys != null) {
            System.arraycopy(keys, 0, oldKeys, 0, keys.length);
        }

        Object[] values = e.getOldValues();
        int[] indices = e.getChangedColumns();
        getMapInfo(); //we call getMapInfo to make sure mapInfo is initialized.
        // fKeyMap is indexed by parameter position; a negative entry means that parameter is not
        // supplied by an entity.
        for (int j = 0; j < fKeyMap.length; j++) {
            int ents = fKeyMap[j];
            if (ents >= 0) {
                // source entity index holds the index of the entity that supplies
                // the param value
                int src = getMapInfo()[ents].getSourceIndex();
                // Any mapped parameter whose source index is negative aborts the whole build with
                // -1, even if a supplying entity was already found.
                if (src < 0) {
                    return -1;
                }
                int index = getMapInfo()[ents].getIndex();
                Object value = entity.getAttribute(index);
                newKeys[j] = value;
                if (oldKeys != null) {
                    // Each old key starts as the current value and is replaced by the event's old
                    // value only if that attribute is among the changed columns. If the parameter
                    // maps to attribute 5, changed columns {2, 5} and old values {a, b} give b.
                    oldKeys[j] = newKeys[j];
                    // Check if the attribute did change
                    for (int i = 0; i < indices.length; i++) {
                        if (indices[i] == index) {
                            // If attribute changed, the correct value
                            // for the key would be the old value.
                            oldKeys[j] = values[i];
                            break;
                        }
                    }
                }
                // The first mapped source whose entity definition is the changed entity's becomes
                // the result; later matches do not replace it.
                if (supplyingEnt < 0 && src >= 0 && getEntityDef(src) == entity.getEntityDef()) {
                    supplyingEnt = src;
                }
            }
        }
        return supplyingEnt;
    }

    /**
     * Create a row in the supplying EntityImpl's QueryCollection.
     *
     * @param q QueryCollection to consider
     * @param entity EntityImpl affected
     * @param e EntityEvent thats triggered the call
     */
    private void createNewRowInQC(QueryCollection q, EntityImpl entity, EntityEvent e) {
        RowFilter filter = q.getRowFilter();
        ViewDefImpl viewDefImpl = getViewDef();
        if (filter != null && getFKeyMap() != null) {
            Object[] keys = new Object[filter.getParamLength()];
            // This entity is inserted into the cache, see if this causes
            // this row to be visible in QC.
            int sourceIndex = bldKeysForMovingRows(q, entity, e, keys, null);
            // Create row in this QueryCollection only if the entity is visible
            // in this QC and it is the "controlling" entity for this view object,
            // i.e., source index of the entity must match the owner entity for VO.
            if (sourceIndex >= 0 &&
                viewDefImpl.getEntityReference(sourceIndex).isInsertParticipant() && filter.paramQualifies(keys)) {
                createRowWithEntity(sourceIndex, entity, q);
            }
        } else if (getEntityDefCount() > 0)
        // Otherwise only the first entity of this VO is considered.
        {
            // Without a filter or key map, only the first entity reference is checked, comparing
            // entity definitions by identity.
            if (getEntityDef(0) == entity.getEntityDef() &&
                viewDefImpl.getEntityReference(0).isInsertParticipant()) { // make sure that the entities match.
                createRowWithEntity(0, entity, q);
            }
        }
    }

    /**
     * Move rows from one QueryCollection to other (or multiple) QueryCollections
     * if applicable.
     *
     * @param q QueryCollection to consider
     * @param entity EntityImpl affected
     * @param e EntityEvent thats triggered the call
     * @return true if handled move scenario.
     */
    private boolean moveRows(QueryCollection q, EntityImpl entity, EntityEvent e) {
        RowFilter filter = q.getRowFilter();
        if (filter != null && getFKeyMap() != null) {
            int len = filter.getParamLength();
            Object[] oldKeys = new Object[len];
            Object[] newKeys = new Object[len];
            // We compute both the old param values and new param values
            // and see if this row needs to be moved across multiple
            // collections
            int supplyingEnt = bldKeysForMovingRows(q, entity, e, newKeys, oldKeys);
            // See if the row was visible in QC previously. If so, remove it
            // from this QC and add to some other different QC that this row
            // belongs to now.
            if (supplyingEnt >= 0 && filter.paramQualifies(oldKeys)) {
                if (Diagnostic.isOn())
                    Diagnostic.println(new StringBuffer(mObjName).append(": Move rows from this QC").toString());
                //    1. Get the rows corresponding to the changed entity
                //    2. Find all query collection refer to new FK
                //    3. Notify afterRemove
                //    4. from each row in step [1], add it back to those query collections
                Row[] rows = q.getRows(entity);
                if (rows != null) {
                    RowFilter[] qfilters = getQualifyingRowFilters(newKeys);

                    // in case we have not populated the filters mapping,
                    // populate one on the fly.
                    if (qfilters == null) {
                        qfilters = buildQualifyingRowFilters(newKeys);
                    }

                    // remove the rows after all the testing is done
                    q.afterRemove(entity);

                    // for each row add it back to the query collections it needs to be added to
                    // if any
                    for (int i = 0; i < rows.length; i++) {
                        // If no qualifying filters could be found or built, the rows have already
                        // been removed from this collection and are not added anywhere.
                        if (qfilters != null) {
                            for (int j = 0; j < qfilters.length; j++) {
                                QueryCollection q2 = getCachedQueryCollection(qfilters[j]);
                                // Only collections already in the cache receive rows; filters
                                // without a cached collection are skipped.
                                if (q2 != null) {
                                    q2.add(-1, rows[i]);
                                }
                            }
                        }
                    }

                    return true;
                }
            } else if (supplyingEnt >= 0 && filter.paramQualifies(newKeys)) {
                // See if this row needs to be moved into this QC from some other
                // collection.
                if (Diagnostic.isOn())
                    Diagnostic.println(new StringBuffer(mObjName).append(": Move rows into this QC").toString());
                // Unlike the move-out branch, filters are not built on demand here; without cached
                // filters nothing is moved, but true is still returned.
                RowFilter[] qfilters = getQualifyingRowFilters(oldKeys);
                if (qfilters != null) {
                    for (int j = 0; j < qfilters.length; j++) {
                        QueryCollection q2 = getCachedQueryCollection(qfilters[j]);
                        if (q2 != null) {
                            Row[] rows = q2.getRows(entity);
                            // The entity's row(s) can be moved only if they exist in the cache
                            if (rows != null) {
                                // remove the old rows after all the testing is done
                                q2.afterRemove(entity);
                                for (int i = 0; i < rows.length; i++) {
                                    q.add(-1, rows[i]);
                                }
                            }
                        }
                    }
                    // Done adding
                    return true;
                }
            }
            // Whenever a filter and key map exist this returns true, even when no row was moved,
            // so the caller treats the case as handled.
            return true;
        }
        return false;
    }

    /**
     * Given a row and params, adds the row to the cached collections whose filters qualify for the params.
     */
    void moveRow(ViewRowImpl row, Object[] params) {
        RowFilter[] qfilters = getQualifyingRowFilters(params);
        boolean newRowFilters = false;
        if (qfilters == null) {
            // If the above qfilters are not correctly populated
            // then we must compute
            // what are the affects collection filters and then process
            // for all rows in those filters.
            qfilters = buildQualifyingRowFilters(params);
            newRowFilters = true;
        }
        // update the filters if we can
        if (qfilters != null) {
            for (int i = 0; i < qfilters.length; i++) {
                QueryCollection q2 = getCachedQueryCollection(qfilters[i]);
                // Look In this QC for this row.
                if (q2 != null) {
                    boolean add = true;
                    // Filters built on the fly skip the duplicate check and the row is added
                    // directly; with mapped filters the row is added only if findByKey finds no
                    // row with its key.
                    if (!newRowFilters) {
                        // we only scan for each row if the query collection may already have the row
                        if (q2.findByKey(row.getKey(), 1).size() > 0) {
                            add = false;
                        }
                    }
                    if (add) {
                        q2.add(-1, row);
                    }
                }
            }
        }
    }

    /**
     * initialize the attributes if the attributes refer to key that are
     * used as the parent entity.
     */
    private void initReferenceEntity(EntityImpl e, Key key, EntityAssociationReference assocRef) {
        //set the value of the key attr
        AttributeDefImpl[] afd = assocRef.getAccessor().getOtherAttributeDefImpls();
        Object[] values = key.getKeyValues();
        // Key values are matched to the other end's attributes by position, so the key must hold
        // at least as many values as there are attributes; they are stored as changed values.
        for (int j = afd.length - 1; j >= 0; j--) {
            // populate silently the value to the target entity
            e.populateAttributeAsChanged(afd[j].getIndex(), values[j]);
        }
    }

    void createViewLinkAccessor(String linkAccName,
                                String linkDefName,
                                ViewLink linkDef,
                                ViewObject sourceView,
                                ViewObject destinationView) {
        initViewAttributeDefImpls();

        // If the attribute definitions still cannot be initialized, no accessor is created.
        if (mAttrDefs == null) {
            return;
        }

        // Verify that we have a ViewLinkImpl. Just cast it.
        ViewLinkImpl vLinkImpl = (ViewLinkImpl)linkDef;
        ViewLinkDefImpl vldi = vLinkImpl.getViewLinkDef();
        AssociationDefImpl assocDef = null;

        Object value = null;
        try {
            assocDef = new AssociationDefImpl(linkAccName, null, Class.forName("oracle.jbo.RowIterator"));
            assocDef.setAssociation(vldi);

            assocDef.setEndName(((ViewObjectImpl)sourceView).getViewDef().getName());
            assocDef.setOtherEndName(((ViewObjectImpl)destinationView).getViewDef().getName());

            assocDef.setAssociationVOName(linkDefName);
            // The accessor's index is the source view's attribute count, and the attribute is not
            // updateable.
            ViewAttributeDefImpl vAttrDef =
                new ViewAttributeDefImpl(linkAccName, null, assocDef, sourceView.getAttributeCount(),
                                         assocDef.getAttributeKind(), false // not updateable
                                         , null, null, null, null, this);
            // setup this accessor's source access.
            vLinkImpl.setSourceAccessor(vAttrDef);
            addAttrDef(vAttrDef);
            // The offset is set only by the first dynamic accessor, after addAttrDef; with 8
            // definitions at that point it is 7. Later accessors only raise mDynAttrCount.
            if (mDynAttrOffset == -1) {
                //initialize the offset of the first dynamically added accessor!
                mDynAttrOffset = mAttrDefs.length - 1;
            }
            mDynAttrCount++;
        } catch (Throwable exc) {
            throw rethrow$(exc);
        }
    }
}
