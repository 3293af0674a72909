package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import oracle.jbo.AttributeDef;
import oracle.jbo.InvalidDefNameException;
import oracle.jbo.JboException;
import oracle.jbo.NameClashException;
import oracle.jbo.NoDefException;
import oracle.jbo.Row;
import oracle.jbo.ValidationException;
import oracle.jbo.ViewObject;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.EventGroup;
import oracle.jbo.common.InstrumentedEvent;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.WeakHashtable;
import oracle.jbo.common.WeakVector;
import oracle.jbo.common.ws.WSDetailQuery;

public class ViewObjectImpl extends ComponentObjectImpl implements ViewObject, EntityListener, TransactionListener, TransactionPostListener, WSDetailQuery {
    protected ViewDefImpl mViewDef;

    protected ArrayList mAssocRefs = new ArrayList(4);

    protected String mAssocClause;

    protected ViewRowSetImpl mViewRowSet;

    protected ViewAttributeDefImpl[] mAttrDefs = null;

    protected int[] mChangedAttrIndices = null;

    protected HashMap mAttrDefsTab = null;

    protected ViewAttributeDefImpl[] mKeyAttrRefs = null;

    protected boolean mAutoPostChanges = false;

    private ArrayList mSrcAttributes = null;

    private int mDynAttrCount = 0;

    private int mDynAttrOffset = -1;

    private WeakHashtable mQCs = new WeakHashtable(4);

    private WeakVector mRowSets = new WeakVector(4);

    private HashMap mDirtyQCs = new HashMap(4);

    protected int[] getLockParticipants() {
        int i = 0;
        EntityReference[] entityRefs = getViewDef().getEntityReferences();
        if (entityRefs != null) {
            for (int j = 0; j < entityRefs.length; j++) {
                if (entityRefs[j].isLockParticipant())
                    i++;
            }
        }
        int[] entityIndexes = new int[i];
        // Fills the array from the end, so entity indexes come out highest first. Example: lock
        // participants at 0 and 2 give {2, 0}. The i > 0 guard also skips the loop when entityRefs
        // is null, which yields an empty array.
        for (int k = 0; i > 0 && k < entityRefs.length; k++) {
            if (entityRefs[k].isLockParticipant()) {
                i--;
                entityIndexes[i] = k;
            }
        }
        return entityIndexes;
    }

    protected int[] getDeleteParticipants() {
        int i = 0;
        EntityReference[] entityRefs = getViewDef().getEntityReferences();
        if (entityRefs != null) {
            for (int j = 0; j < entityRefs.length; j++) {
                if (entityRefs[j].isDeleteParticipant())
                    i++;
            }
        }
        int[] entityIndexes = new int[i];
        // Same reverse fill as getLockParticipants: delete participants come out in descending
        // entity index order.
        for (int k = 0; i > 0 && k < entityRefs.length; k++) {
            if (entityRefs[k].isDeleteParticipant()) {
                i--;
                entityIndexes[i] = k;
            }
        }
        return entityIndexes;
    }

    protected int[] getInsertParticipants() {
        int i = 0;
        EntityReference[] entityRefs = getViewDef().getEntityReferences();
        if (entityRefs != null) {
            for (int j = 0; j < entityRefs.length; j++) {
                if (entityRefs[j].isInsertParticipant())
                    i++;
            }
        }
        int[] entityIndexes = new int[i];
        // Same reverse fill as getLockParticipants: insert participants come out in descending
        // entity index order.
        for (int k = 0; i > 0 && k < entityRefs.length; k++) {
            if (entityRefs[k].isInsertParticipant()) {
                i--;
                entityIndexes[i] = k;
            }
        }
        return entityIndexes;
    }

    private void addAttrDef(ViewAttributeDefImpl attrDef) {
        synchronized (getSyncLock()) {
            int count = this.mAttrDefs.length;
            // Grows the array by exactly one slot on every add. Callers must already have set
            // attrDef's index to the old length so that index equals position.
            ViewAttributeDefImpl[] newAttrDefs = new ViewAttributeDefImpl[count + 1];
            System.arraycopy(this.mAttrDefs, 0, newAttrDefs, 0, count);
            this.mAttrDefs = newAttrDefs;
            this.mAttrDefs[count++] = attrDef;
            // Switch to a name lookup table once the attribute list grows large
            if (this.mAttrDefsTab != null) {
                this.mAttrDefsTab.put(attrDef.getName(), attrDef);
            } else if (count > 15) {
                // The table is first built when the 16th attribute is added, sized at twice the
                // count (32). From then on it is kept in step by every add and remove.
                this.mAttrDefsTab = new HashMap(count * 2);
                for (int j = 0; j < count; j++)
                    this.mAttrDefsTab.put(this.mAttrDefs[j].getName(), this.mAttrDefs[j]);
            }
            // Reallocated on every add so its length always matches the attribute count.
            this.mChangedAttrIndices = new int[count];
        }
    }

    private void removeAttrDef(AttributeDef attrDef) {
        synchronized (getSyncLock()) {
            for (int i = 0; i < this.mAttrDefs.length; i++) {
                if (attrDef == this.mAttrDefs[i]) {
                    ViewAttributeDefImpl[] newAttrDefs = new ViewAttributeDefImpl[this.mAttrDefs.length - 1];
                    for (int j = 0, k = 0; k < this.mAttrDefs.length; k++) {
                        if (k != i) {
                            // Later attributes move down one slot. Their mIndex drops by one so
                            // that index still equals array position, which getAttributeIndexOf
                            // relies on. The removed def keeps its old index, and the dynamic
                            // check below reads it.
                            if (k > i)
                                this.mAttrDefs[k].mIndex--;
                            newAttrDefs[j++] = this.mAttrDefs[k];
                        }
                    }
                    this.mAttrDefs = newAttrDefs;
                    // Dynamic attributes sit from mDynAttrOffset onward. Removing one only lowers
                    // the count. Removing an earlier attribute shifts the offset down instead.
                    if (this.mDynAttrOffset >= 0 && attrDef.getIndex() >= this.mDynAttrOffset) {
                        this.mDynAttrCount--;
                        break;
                    }
                    if (this.mDynAttrOffset > 0)
                        this.mDynAttrOffset--;
                    break;
                }
            }
            // The name entry is dropped even when attrDef was not found in the array.
            if (this.mAttrDefsTab != null)
                this.mAttrDefsTab.remove(attrDef.getName());
        }
    }

    public AttributeDef[] getAttributeDefs() {
        initViewAttributeDefImpls();
        // Returns the internal array itself, so callers see later adds and removes only if they
        // fetch it again.
        return this.mAttrDefs;
    }

    public AttributeDef[] getKeyAttributeDefs() {
        initViewAttributeDefImpls();
        return this.mKeyAttrRefs;
    }

    public AttributeDef[] getAttrDefsForEntityAttr(String entityDefName, String attrName) {
        int[] indices = getAttrIndicesForEntityAttr(entityDefName, attrName);
        AttributeDef[] attrDefs = new AttributeDef[indices.length];
        for (int i = 0; i < indices.length; i++)
            attrDefs[i] = getAttributeDef(indices[i]);
        return attrDefs;
    }

    public int[] getAttrIndicesForEntityAttr(String entityDefName, String attrName) {
        EntityDefImpl baseEntityDef = EntityDefImpl.findDefObject(entityDefName);
        EntityDefImpl[] entityDefs = getEntityDefs();
        if (entityDefs == null || entityDefs.length == 0)
            return new int[0];
        HashMap indexMap = null;
        for (int i = 0; i < entityDefs.length; i++) {
            if (!baseEntityDef.isBaseDefFor(entityDefs[i]))
                continue;
            AttributeDefImpl entityAttrDef = entityDefs[i].getAttributeDefImpl(attrName);
            int[] viewAttrIndices = getViewDef().viewAttrsForEntityAttr(entityAttrDef);
            // With a single entity usage the indices are returned as given, without merging or
            // sorting.
            if (entityDefs.length == 1) {
                if (viewAttrIndices == null)
                    viewAttrIndices = new int[0];
                return viewAttrIndices;
            }
            if (viewAttrIndices == null)
                continue;
            if (indexMap == null)
                indexMap = new HashMap(4);
            // Keyed by view index, so an index reached through several entity usages is counted
            // once. Example: {3, 1} and {1, 5} become {1, 3, 5}.
            for (int j = 0; j < viewAttrIndices.length; j++)
                indexMap.put(new Integer(viewAttrIndices[j]), entityAttrDef);
        }
        if (indexMap != null) {
            int[] result = new int[indexMap.size()];
            int attrCount = getAttributeCount();
            int pos = 0;
            // Walking 0..attrCount-1 puts the merged indices in ascending order.
            for (int n = 0; n < attrCount; n++) {
                if (indexMap.get(new Integer(n)) == null)
                    continue;
                result[pos++] = n;
            }
            return result;
        }
        return new int[0];
    }

    public int getCalculatedAttributeCount() {
        return getViewDef().getCalculatedAttributeCount();
    }

    public AttributeDefImpl[] getPrimaryKeys() {
        // Key attributes set on this instance take precedence over the definition's primary keys.
        return (getViewDef() == null) ? null : ((this.mKeyAttrRefs == null) ? this.mViewDef.getPrimaryKeys() : this.mKeyAttrRefs);
    }

    final MapInfo[] getMapInfo() {
        return (getViewDef() == null) ? null : this.mViewDef.getMapInfo();
    }

    String getAssociationClause(int bindVarCount) {
        if (this.mAssocRefs == null)
            this.mAssocClause = "";
        // A non-empty clause is cached. An empty result is rebuilt on every call.
        if (this.mAssocClause != null && this.mAssocClause.length() > 0)
            return this.mAssocClause;
        // Finder views never get an association clause.
        if (this.mAssocRefs.size() > 0 && !getViewDef().isFinderView()) {
            StringBuffer clause = new StringBuffer();
            for (int i = 0; i < this.mAssocRefs.size(); i++) {
                ViewLinkImpl viewLink = (ViewLinkImpl)this.mAssocRefs.get(i);
                // Only links that have this object as their destination contribute. bindVarCount
                // is carried from one link to the next so that bind variable numbering continues
                // across the joined clauses.
                if (viewLink.getDestination() == this) {
                    StmtWithBindVars stmtWithBindVars = viewLink.getViewLinkDef().getAssociationClause(bindVarCount, viewLink.mReversedUsage);
                    String stmt = stmtWithBindVars.mStmt;
                    bindVarCount = stmtWithBindVars.mNoBindVars;
                    if (stmt != null) {
                        if (clause.length() > 0)
                            clause.append(" AND ");
                        clause.append(stmt);
                    }
                }
            }
            this.mAssocClause = clause.toString();
        }
        return this.mAssocClause;
    }

    public void executeQuery() {
        executeDetailQuery(null);
    }

    public void executeDetailQuery(Row[] masterRows) {
        int eventId = 0;
        if (InstrumentedEvent.isActive)
            eventId = InstrumentedEvent.startEvent(EventGroup.EXECUTE_QUERY, ("ViewObject executeQuery " + getName()));
        getDefaultRowSet().executeDetailQuery(masterRows);
        if (InstrumentedEvent.isActive)
            InstrumentedEvent.endEvent(eventId);
    }

    protected void executeQueryForCollection(Object collection, Object[] params, int paramCount) {
        synchronized (getSyncLock()) {
            int eventId = 0;
            if (InstrumentedEvent.isActive)
                eventId = InstrumentedEvent.startEvent(EventGroup.EXECUTE_QUERY, ("ViewObject executeQueryForCollection " + getName()));
            ((QueryCollection)collection).executeQuery(params, paramCount);
            if (InstrumentedEvent.isActive)
                InstrumentedEvent.endEvent(eventId);
        }
    }

    protected void setResultSetForCollection(Object collection, ResultSet resultSet) {
        ((QueryCollection)collection).setResultSet(resultSet);
    }

    protected boolean hasNextForCollection(Object collection) {
        return ((QueryCollection)collection).hasNextInResultSet();
    }

    protected void setFetchCompleteForCollection(Object collection, boolean fetchComplete) {
        ((QueryCollection)collection).setFetchComplete(fetchComplete);
    }

    protected Object getUserDataForCollection(Object collection) {
        return ((QueryCollection)collection).getUserData();
    }

    protected void setUserDataForCollection(Object collection, Object userData) {
        ((QueryCollection)collection).setUserData(userData);
    }

    protected void releaseUserDataForCollection(Object collection, Object userData) {}

    public int getAttributeCount() {
        initViewAttributeDefImpls();
        return (this.mAttrDefs == null) ? 0 : this.mAttrDefs.length;
    }

    public AttributeDef findAttributeDef(String name) {
        AttributeDef attrDef = lookupAttributeDef(name);
        if (attrDef != null)
            return attrDef;
        throw new NoDefException(131, name);
    }

    public AttributeDef lookupAttributeDef(String name) {
        // A null name is rejected here. addDynamicAttribute relies on this to refuse null and
        // empty names.
        if (name == null)
            throw new InvalidDefNameException(131, name);
        initViewAttributeDefImpls();
        if (this.mAttrDefsTab != null) {
            AttributeDef attrDef = (AttributeDef)this.mAttrDefsTab.get(name);
            if (attrDef != null)
                return attrDef;
        } else {
            // Attribute names are interned, so identity comparison is enough
            name = name.intern();
            if (this.mAttrDefs != null)
                for (int i = 0; i < this.mAttrDefs.length; i++) {
                    if (this.mAttrDefs[i].getName() == name)
                        return this.mAttrDefs[i];
                }
        }
        return null;
    }

    public AttributeDef getAttributeDef(int index) {
        initViewAttributeDefImpls();
        return (index >= 0 && this.mAttrDefs != null && index < this.mAttrDefs.length) ? this.mAttrDefs[index] : null;
    }

    int getDynamicAttributeCount() {
        return this.mDynAttrCount;
    }

    int getDynamicAttributeOffset() {
        return this.mDynAttrOffset;
    }

    public AttributeDef addDynamicAttribute(String name) {
        // An empty name is turned into null so that the lookup below rejects it.
        if (name != null && name.length() == 0)
            name = null;
        initViewAttributeDefImpls();
        if (this.mAttrDefs == null)
            return null;
        if (lookupAttributeDef(name) != null)
            throw new NameClashException(131, name);
        if (!JboNameUtil.isNameValid(name))
            throw new InvalidDefNameException(131, name);
        // The new attribute's index is the current length, which is the slot addAttrDef appends
        // to. Kind 4 is what isDynamicAttribute tests for.
        ViewAttributeDefImpl attrDef = new ViewAttributeDefImpl(name, null, null, this.mAttrDefs.length, (byte)4, false, null, null, null, null, this);
        attrDef.mUpdateable = 2;
        addAttrDef(attrDef);
        // The offset is fixed at the position of the first dynamic attribute. After that, only the
        // count grows.
        if (this.mDynAttrOffset == -1)
            this.mDynAttrOffset = this.mAttrDefs.length - 1;
        this.mDynAttrCount++;
        return attrDef;
    }

    public int getAttributeIndexOf(String name) {
        if (this.mAttrDefs == null)
            initViewAttributeDefImpls();
        if (this.mAttrDefsTab != null) {
            AttributeDef attrDef = (AttributeDef)this.mAttrDefsTab.get(name);
            if (attrDef != null)
                return attrDef.getIndex();
        } else {
            name = name.intern();
            if (this.mAttrDefs != null)
                for (int i = 0; i < this.mAttrDefs.length; i++) {
                    if (this.mAttrDefs[i].mName == name)
                        return i;
                }
        }
        throw new NoDefException(131, name);
    }

    boolean isSourceAttribute(int[] attrIndices) {
        if (attrIndices != null && attrIndices.length != 0 && this.mSrcAttributes != null) {
            for (int i = 0; i < attrIndices.length; i++) {
                for (int j = 0; j < this.mSrcAttributes.size(); j++) {
                    // True as soon as any one of the given indices matches a source attribute.
                    if (((ViewAttributeDefImpl)this.mSrcAttributes.get(j)).getIndex() == attrIndices[i])
                        return true;
                }
            }
            return false;
        }
        return false;
    }

    ViewLinkImpl findViewLink(EntityReference entityRef, EntityAssociation entityAssoc) {
        for (int i = 0; i < this.mAssocRefs.size(); i++) {
            ViewLinkDefImpl viewLinkDef = ((ViewLinkImpl)this.mAssocRefs.get(i)).getViewLinkDef();
            // Matches a link whose association reference has entityRef at either end.
            if (viewLinkDef.getEntityAssociation() == entityAssoc && (viewLinkDef.getEntityAssociationReference().getEntityReference() == entityRef || viewLinkDef.getEntityAssociationReference().getOtherEntityReference() == entityRef))
                return (ViewLinkImpl)this.mAssocRefs.get(i);
        }
        return null;
    }

    ViewLinkImpl findViewLink(ViewAttributeDefImpl attrDef) {
        if (attrDef.getAttributeDefImpl() == null)
            return null;
        Association association = ((AssociationDefImpl)attrDef.getAttributeDefImpl()).getAssociation();
        ViewLinkDefImpl viewLinkDef = null;
        if (association instanceof ViewLinkDefImpl)
            viewLinkDef = (ViewLinkDefImpl)association;
        if (viewLinkDef == null)
            return null;
        return findViewLink(viewLinkDef);
    }

    ViewLinkImpl findViewLink(ViewLinkDefImpl viewLinkDef) {
        for (int i = 0; i < this.mAssocRefs.size(); i++) {
            if (((ViewLinkImpl)this.mAssocRefs.get(i)).getViewLinkDef() == viewLinkDef)
                return (ViewLinkImpl)this.mAssocRefs.get(i);
        }
        return null;
    }

    public boolean isDynamicAttribute(int index) {
        initViewAttributeDefImpls();
        if (this.mAttrDefs == null)
            return false;
        // index must lie within the attribute array, because it is not range-checked here.
        return (this.mAttrDefs[index].getAttributeKind() == 4);
    }

    public boolean isDynamicAttribute(String name) {
        int index = getAttributeIndexOf(name);
        return isDynamicAttribute(index);
    }

    public void validate() {
        try {
            if (!hasDefaultRowSet())
                return;
            activateIteratorState(null, true);
            QueryCollection queryCollection = getQueryCollection();
            ArrayList errors = new ArrayList(5);
            if (queryCollection == null)
                return;
            // Walks backwards so that removeRowAt does not shift rows still to be visited.
            for (int i = queryCollection.size() - 1; i > 0; i--) {
                try {
                    ViewRowImpl row = (ViewRowImpl)queryCollection.get(i);
                    switch (row.getPostState()) {
                    case 0:
                    case 2:
                        row.validate();
                        break;
                    case 3:
                        this.mViewRowSet.removeRowAt(i);
                        break;
                    }
                } catch (JboException e) {
                    // Errors are collected so that every row is checked before a single bundled
                    // exception is raised.
                    errors.add(e);
                }
            }
            if (errors.size() > 0)
                ValidationException.raise(Class.forName("oracle.jbo.CSMessageBundle"), "27003", new Object[] { getName() }, errors, getDBTransactionImpl().isBundledExceptionMode(), false);
        } catch (Throwable undeclared$) {
            // Rethrows any throwable, including the checked one from Class.forName, without
            // declaring it.
            throw rethrow$(undeclared$);
        }
    }

    void saveBuffer() {}

    public boolean isAutoPostChanges() {
        return this.mAutoPostChanges;
    }

    public void setAutoPostChanges(boolean autoPostChanges) {
        this.mAutoPostChanges = autoPostChanges;
    }

    void updateQueryCollectionCache(QueryCollection collection, RowFilter filter) {
        // A null filter maps to a RowFilterKey for this object, and that key serves as the default
        // slot.
        RowFilter key = (filter == null) ? new RowFilterKey(this) : filter;
        if (collection.isForwardOnly()) {
            RowFilter collectionFilter = collection.getRowFilter();
            // Forward-only collections are stored under their own filter. Any collection already
            // there is neither closed nor redirected.
            if (collectionFilter == null)
                collectionFilter = key;
            this.mQCs.put(collectionFilter, collection);
        } else {
            QueryCollection cachedCollection = getCachedQueryCollection(key);
            this.mQCs.put(key, collection);
            // Stores the caller's filter as given, possibly null. getQCRowFilter maps null back to
            // the default key.
            collection.setRowFilter(filter);
            // Replace the old collection and point its row sets at the new one
            if (cachedCollection != null && cachedCollection != collection) {
                cachedCollection.closeCollection();
                // Row sets still bound to the replaced collection are redirected to the new one,
                // so none of them keeps reading a closed collection.
                for (int i = 0; i < this.mRowSets.size(); i++) {
                    ViewRowSetImpl rowSet = (ViewRowSetImpl)this.mRowSets.elementAt(i);
                    if (rowSet != null && rowSet.getQueryCollection() == cachedCollection)
                        rowSet.notifyQueryCollectionChanged(collection);
                }
            }
        }
    }

    ViewRowSetImpl findRowSetForQueryCollection(QueryCollection collection, boolean excludeEntityRowSets) {
        for (int i = 0; i < this.mRowSets.size(); i++) {
            ViewRowSetImpl rowSet = (ViewRowSetImpl)this.mRowSets.elementAt(i);
            if (rowSet != null && rowSet.getQueryCollection() == collection) {
                // When entity row sets are excluded, the first matching row set that is not an
                // EntityRowSetImpl is returned.
                if (excludeEntityRowSets && !(rowSet instanceof EntityRowSetImpl))
                    return rowSet;
                if (!excludeEntityRowSets)
                    return rowSet;
            }
        }
        return null;
    }

    QueryCollection getCachedQueryCollection(RowFilter filter) {
        RowFilter key = (filter == null) ? new RowFilterKey(this) : filter;
        QueryCollection collection = (QueryCollection)this.mQCs.get(key);
        // Dirty collections are also found through mDirtyQCs, which is a plain HashMap whose
        // entries stay until they are explicitly removed.
        if (collection == null)
            collection = (QueryCollection)this.mDirtyQCs.get(key);
        return collection;
    }

    Enumeration getAllCachedQueryCollections() {
        return (this.mQCs != null) ? this.mQCs.elements() : null;
    }

    void removeQueryCollectionFromCache(QueryCollection collection, RowFilter filter) {
        RowFilter key = (filter == null) ? new RowFilterKey(this) : filter;
        if (this.mQCs != null)
            this.mQCs.remove(key);
        if (this.mDirtyQCs != null)
            this.mDirtyQCs.remove(key);
    }

    protected RowFilter buildRowFilter(Object[] params) {
        return new RowFilterKey(this, params);
    }

    protected Enumeration getRowFilters() {
        // Keys found in both maps appear only once in the result.
        Hashtable filters = new Hashtable(4);
        Enumeration keys = this.mQCs.keys();
        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();
            filters.put(key, key);
        }
        Iterator dirtyKeys = this.mDirtyQCs.keySet().iterator();
        while (dirtyKeys.hasNext()) {
            Object key = dirtyKeys.next();
            filters.put(key, key);
        }
        return filters.keys();
    }

    protected boolean isCollectionPresent(RowFilter filter) {
        QueryCollection collection = getCachedQueryCollection(filter);
        return (collection != null);
    }

    protected RowFilter[] getQualifyingRowFilters(Object[] params) {
        RowFilter filter = buildRowFilter(params);
        if (isCollectionPresent(filter)) {
            RowFilter[] filters = { filter };
            return filters;
        }
        return null;
    }

    protected RowFilter buildNewCollection(Object[] params) {
        QueryCollection collection = new QueryCollection(this);
        collection.createColumnList();
        RowFilter filter = buildRowFilter(params);
        updateQueryCollectionCache(collection, filter);
        return filter;
    }

    protected RowFilter[] buildQualifyingRowFilters(Object[] params) {
        RowFilter filter = buildNewCollection(params);
        if (filter == null)
            return null;
        RowFilter[] filters = { filter };
        return filters;
    }

    void clearQueryCollectionCache() {
        if (Diagnostic.isOn())
            Diagnostic.println("Clear QueryCollection in cache...");
        // Only collections in mQCs are closed and cleared. Entries in mDirtyQCs remain.
        Enumeration collections = this.mQCs.elements();
        while (collections.hasMoreElements())
            ((QueryCollection)collections.nextElement()).closeCollection();
        this.mQCs.clear();
    }

    RowFilter getQCRowFilter(QueryCollection collection) {
        RowFilter filter = collection.getRowFilter();
        return (filter == null) ? new RowFilterKey(this) : filter;
    }

    void markQueryCollectionDirty(QueryCollection collection, boolean dirty) {
        // Forward-only collections are never marked dirty or tracked in mDirtyQCs.
        if (collection != null && !collection.isForwardOnly()) {
            collection.setDirty(dirty);
            if (dirty) {
                // containsValue is a linear scan. It keeps a collection from being entered twice
                // under different filters.
                if (!this.mDirtyQCs.containsValue(collection)) {
                    RowFilter filter = getQCRowFilter(collection);
                    this.mDirtyQCs.put(filter, collection);
                }
            } else {
                RowFilter filter = getQCRowFilter(collection);
                this.mDirtyQCs.remove(filter);
            }
        }
    }
}
