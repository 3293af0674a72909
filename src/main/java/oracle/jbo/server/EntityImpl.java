/*
 * Implements a persistent entity row that keeps its current attribute values in mData, the values
 * from before the latest change in mOrigData, a snapshot taken at the transaction's first post in
 * mTransOrigData, and a change bitset. Writes go from setAttribute through the attribute
 * definition to setAttributeValueInternal, which records originals, moves the post state
 * (INITIALIZED, NEW, CLEAN, DIRTY, DELETED, DEAD), locks the row and keeps the entity cache keyed
 * by primary key. Each entity registers with a container, either a parent entity found through a
 * composition association or the DBTransaction, as a validation listener and a post listener.
 * validate() runs attribute and entity rules, and postChanges() issues DML through the SQLBuilder,
 * possibly batched. afterPost, afterCommit and afterRollback then reset the bookkeeping, and the
 * entity can also be written to and restored from XML.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

import java.io.PrintWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.BitSet;
import java.util.Vector;

import oracle.jbo.AttrSetValException;
import oracle.jbo.AttrValException;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.BatchDMLException;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.DMLException;
import oracle.jbo.DeadEntityAccessException;
import oracle.jbo.InvalidOperException;
import oracle.jbo.InvalidOwnerException;
import oracle.jbo.InvalidParamException;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.ReadOnlyAttrException;
import oracle.jbo.RemoveWithDetailsException;
import oracle.jbo.Row;
import oracle.jbo.RowAlreadyDeletedException;
import oracle.jbo.RowCreateException;
import oracle.jbo.RowInconsistentException;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;
import oracle.jbo.RowValException;
import oracle.jbo.StructureDef;
import oracle.jbo.TooManyObjectsException;
import oracle.jbo.ValidationException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.domain.BlobDomainInterface;
import oracle.jbo.domain.DataCreationException;
import oracle.jbo.domain.DomainAttributeDef;
import oracle.jbo.domain.DomainInterface;
import oracle.jbo.domain.DomainOwnerInterface;
import oracle.jbo.server.ejb.cmp.PStore;
import oracle.jbo.server.util.PropertyChangeEvent;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EntityImpl extends RowImpl implements Entity, DomainOwnerInterface, PStore {
    /**
     * DML operation codes. They are passed as operation or opType to prepareForDML, doDML,
     * buildDMLStatement and bindDMLStatement, and postChanges derives them from the post state
     * (NEW gives 1, DIRTY gives 2, DELETED gives 3).
     */
    protected static final int DML_INSERT = 1;
    protected static final int DML_UPDATE = 2;
    protected static final int DML_DELETE = 3;
    /**
     * Interned because column names are compared with == throughout (addInitializedEntityToCache,
     * readAttrsFromXML, setNewRowState), and == only matches strings that share one interned
     * instance.
     */
    protected static final String ORACLE_ROWID_COLUMN = "ROWID".intern();
    protected static final int MAXATTRCONST = 0;
    /**
     * Values of mValidated. IS_VALID means nothing is pending, BEING_VALIDATED is held while
     * validate() runs, and IS_INVALID means the entity must be validated again. IS_VALID is also
     * used simply as the byte zero when other flag fields are initialised.
     */
    static final byte IS_VALID = 0;
    static final byte BEING_VALIDATED = 1;
    static final byte IS_INVALID = 2;
    /**
     * Bit flags kept in mInListenerList. Bit 1 says this entity is a post listener of its
     * container, and bit 2 says it is a transaction listener of the DBTransaction.
     * addToTransactionManager and doRemoveFromTransactionManager test and flip these bits so each
     * registration is made at most once.
     */
    static final byte IN_POST_LISTENER_LIST = 1;
    static final byte IN_TRANS_LISTENER_LIST = 1 << 1;
    /**
     * Retry bound for generating a ROWID surrogate; initialRowID uses the same count of 100 as a
     * literal before it throws TooManyObjectsException.
     */
    static final int MAX_ROWID_GEN_TRIES = 100;
    private int IN_CACHE_ROW_LIST;
    private int IN_CACHE_MODIFIED_LIST;
    /**
     * Resolved lazily by getContainer() to the parent entity or the DBTransaction. It is reset to
     * null after commit, rollback, refresh or a foreign key change, so the next call resolves it
     * again.
     */
    private Object mContainer = null;
    /**
     * Listeners, normally composed child entities, that must become valid before this entity
     * counts as valid. validateChildren drops each one that reports valid after validating.
     */
    private ArrayList mValidationListeners = null;
    /**
     * Post listeners registered on this entity, normally composed children; they are posted,
     * committed and rolled back together with this entity.
     */
    private ArrayList mTransactionListeners = null;
    private int mTransPostHdl = -1;
    private boolean mPostedToDB;
    /**
     * mData holds current values. mOrigData holds, per attribute, the value from before the first
     * change since the last fetch or post. mTransOrigData is the first mOrigData handed over by
     * afterPost in the current transaction and is cleared at commit or rollback.
     */
    SparseArray mData;
    SparseArray mTransOrigData;
    SparseArray mOrigData;
    /**
     * mChanged marks attributes to include in DML. mErrChanged keeps the bits that afterPost
     * cleared, so handlePostChangesError can put them back.
     */
    private BitSet mChanged;
    private BitSet mErrChanged;
    /**
     * mErrState is the post state saved by afterPost; CLEAN (1) means there is nothing to restore.
     * mState is the post state. mEffectiveState is the state seen by callers and lags behind after
     * a post: a NEW row posted by afterPost has mState CLEAN but stays effectively NEW until
     * afterCommit.
     */
    private byte mErrState = 1;
    private byte mState = 1;
    private byte mEffectiveState = 1;
    private byte mValidated = this.IS_VALID;
    private byte mInListenerList = this.IS_VALID;
    private byte mPKChanged = this.IS_VALID;
    /**
     * Bit 1 is set while the entity is in the cache's row list and bit 2 while it is in the
     * cache's modified list; isInCache is true when either bit is set.
     */
    private byte mInCache = this.IS_VALID;
    private boolean mLocked = false;
    /**
     * Creation phases for mInitialized, set in the instance initializer below: DEFAULT before
     * creation, IN_CREATE while create() runs, CREATED afterwards.
     */
    private byte DEFAULT;
    private byte IN_CREATE;
    private byte CREATED;
    private byte mInitialized = this.DEFAULT;
    private DBTransaction mDBTransaction;
    private EntityCache mEntityCache = null;
    EntityDefImpl mEbi;
    static final String XML_POSTSTATE_TAG = "PS";
    static final String XML_EXCEPTION_TAG = "ex";
    
    {
        // Field initializers and this block run in textual order, so mInitialized's initializer
        // has already read DEFAULT while it still held the byte default 0. That is the same value
        // DEFAULT receives here, so the result matches. The block yields DEFAULT=0, IN_CREATE=1
        // and CREATED=2.
        this.DEFAULT = this.IS_VALID;
        this.IN_CREATE = this.IN_POST_LISTENER_LIST;
        this.CREATED = this.IN_TRANS_LISTENER_LIST;
    }
    
    /**
     * Must run before any attribute access. It sizes the value arrays and change bitset to the
     * definition's attribute count, starts with an empty mOrigData and no transaction snapshot,
     * and binds the entity to its transaction and definition.
     */
    void init(DBTransaction parent, EntityDefImpl ebi) {
        this.mDBTransaction = parent;
        this.mEbi = ebi;
        int sz = this.mEbi.mAttrAccessors.size();
        this.mData = new SparseArray(sz);
        this.mTransOrigData = null;
        this.mOrigData = new SparseArray(sz);
        this.mChanged = new BitSet(sz);
    }
    
    /**
     * Links the entity to its container through internalCreate. An entity that is still
     * INITIALIZED is offered to the cache, which accepts it only once every primary key attribute
     * has a value source. The entity is then marked CREATED.
     */
    protected void create(final AttributeList key) {
        this.internalCreate(key);
        if (this.mState == -1) {
            this.addInitializedEntityToCache();
        }
        this.mInitialized = this.CREATED;
    }
    
    /**
     * Guards against running create twice. IN_CREATE is visible while create runs, for example to
     * setState(-1). If create throws, the finally block returns the phase to DEFAULT so a later
     * call can try again.
     */
    void callCreate(final AttributeList key) {
        if (this.mInitialized != this.CREATED) {
            this.mInitialized = this.IN_CREATE;
            try {
                this.create(key);
                this.mInitialized = this.CREATED;
            }
            finally {
                if (this.mInitialized != this.CREATED) {
                    this.mInitialized = this.DEFAULT;
                }
            }
        }
    }
    
    /**
     * For every association end that has a container (a composition), this copies the foreign key
     * values from key, finds the parent, moves this entity under it and registers both with
     * validation and posting. A second call after CREATED does nothing.
     */
    private void internalCreate(final AttributeList key) {
        if (this.mInitialized == this.CREATED) {
            return;
        }
        final AssociationDefImpl[] associations = this.getEntityDef().getAssociationDefImpls();
        if (associations != null) {
            for (int i = 0; i < associations.length; ++i) {
                if (associations[i].hasContainer()) {
                    if (key != null) {
                        // Foreign key values are looked up first under this end's attribute names
                        // and then under the other end's attribute names at the same position. For
                        // example, if key holds the parent's "Id", that value is copied into this
                        // entity's matching foreign key slot and marked changed.
                        final AttributeDefImpl[] keys = associations[i].getAttributeDefImpls();
                        final AttributeDefImpl[] otherKeys = associations[i].getOtherAttributeDefImpls();
                        for (int j = 0; j < keys.length; ++j) {
                            final AttributeDefImpl adi = keys[j];
                            if (key.getAttributeIndexOf(adi.mName) > -1) {
                                this.populateAttributeAsChanged(adi.mIndex, adi.convertToJava(key.getAttribute(adi.mName)));
                            }
                            else if (key.getAttributeIndexOf(otherKeys[j].mName) > -1) {
                                this.populateAttributeAsChanged(adi.mIndex, adi.convertToJava(key.getAttribute(otherKeys[j].mName)));
                            }
                        }
                    }
                    // When the association cannot yet resolve the parent, key itself may be the
                    // parent entity, or key may carry it under "AssociationName.OtherEndName". A
                    // composed entity without a parent is rejected with InvalidOwnerException.
                    EntityImpl newContainer = (EntityImpl)associations[i].getContainer(this);
                    if (newContainer == null) {
                        if (key instanceof EntityImpl) {
                            if (((EntityImpl)key).getEntityDef() == associations[i].getOtherAssociationEnd().getOwner()) {
                                newContainer = (EntityImpl)key;
                            }
                        }
                        else {
                            final String qualAccName = String.valueOf(String.valueOf(associations[i].getAssociation().getName())) + "." + associations[i].getOtherEndName();
                            final Object value = key.getAttribute(qualAccName);
                            if (value instanceof EntityImpl && ((EntityImpl)value).getEntityDef() == associations[i].getOtherAssociationEnd().getOwner()) {
                                newContainer = (EntityImpl)value;
                            }
                        }
                        if (newContainer == null) {
                            throw new InvalidOwnerException(CSMessageBundle.class, "25030", this.getEntityDef().getName(), this.getPrimaryKey());
                        }
                    }
                    this.mContainer = newContainer;
                    if (this.mContainer != null) {
                        this.adjustContainership((TransactionManager)this.mContainer, newContainer, true);
                    }
                    else {
                        this.mContainer = newContainer;
                        this.lockTopLevelEntity();
                    }
                    // A CLEAN parent gains a new child, so the parent is marked invalid and must
                    // validate again before it posts.
                    if (newContainer.getPostState() == 1) {
                        newContainer.setInvalid();
                    }
                    // An entity that is still INITIALIZED is not registered for posting yet.
                    // Otherwise both parent and child join the transaction manager, and the child
                    // becomes a validation listener of the parent.
                    if (this.getPostState() != -1) {
                        newContainer.addToTransactionManager();
                        newContainer.addToValidationListeners(this);
                        this.addToTransactionManager();
                    }
                }
            }
        }
        if (!MetaObjectManager.getSingleton().is903Compatible() && this.getPostState() != -1) {
            this.setInvalid();
        }
    }
    
    /**
     * Runs the create linkage for an entity rebuilt from passivated state, then adds it to the
     * cache and marks it CREATED. On any failure it unregisters from validation, post and
     * transaction managers so a half-built entity is not posted. Non-JBO exceptions are wrapped in
     * RowCreateException.
     */
    void initActivatedEntity(final AttributeList key) {
        try {
            this.internalCreate(key);
            this.addInitializedEntityToCache();
            this.mInitialized = this.CREATED;
        }
        catch (Exception e) {
            this.removeFromValidationManager();
            this.removeFromTransactionPostManager();
            this.removeFromTransactionManager();
            if (e instanceof JboException) {
                throw (JboException)e;
            }
            throw new RowCreateException(true, this.getEntityDef().getName(), e);
        }
    }
    
    /**
     * When new rows are tracked in full and the entity is INITIALIZED, it is promoted to NEW.
     * Otherwise the entity is cached only when every primary key attribute has a value source: it
     * was set (changed), it is the ROWID column of a ROWID key, or it is the OID attribute. For
     * example, with a two-part key and only one part set, num_pk is 1 of 2 and the entity stays
     * out of the cache.
     */
    void addInitializedEntityToCache() {
        int num_pk = 0;
        if (!this.mDBTransaction.isTrackNewAndModifiedRowsOnly() && this.getPostState() == -1) {
            this.setState((byte)0);
        }
        else if (!this.isInCache()) {
            final AttributeDefImpl[] pk = this.mEbi.getPrimaryKeys();
            final Object pkVal = null;
            for (int i = 0; i < pk.length; ++i) {
                if (this.mChanged.get(pk[i].mIndex)) {
                    ++num_pk;
                }
                else if (this.mEbi.isRowIDPrimaryKey() && pk[i].mColumnName == EntityImpl.ORACLE_ROWID_COLUMN) {
                    ++num_pk;
                }
                else if (this.mEbi.mOIDAttribute != null && pk[i] == this.mEbi.mOIDAttribute) {
                    ++num_pk;
                }
            }
            if (num_pk == pk.length) {
                this.getEntityCache().add(this);
            }
        }
    }
    
    /**
     * The starting state depends on the transaction: INITIALIZED when only new and modified rows
     * are tracked, otherwise NEW. Every attribute receives its default, but only attributes with
     * an explicit default are marked changed, so only those appear in the INSERT. Surrogate keys
     * (REF/OID or ROWID) and history columns are generated afterwards.
     */
    void initDefaults() {
        this.setState(this.mDBTransaction.isTrackNewAndModifiedRowsOnly() ? (byte)-1 : (byte)0);
        final ArrayList attrDefs = this.mEbi.mAttrAccessors;
        for (int i = 0; i < attrDefs.size(); ++i) {
            final AttributeDefImpl ai = (AttributeDefImpl)attrDefs.get(i);
            this.populateAttribute(i, ai.getDefaultValue());
            if (ai.mDefaultValue != null) {
                this.mChanged.set(i);
            }
        }
        if (this.mEbi.isOIDInPrimaryKey()) {
            this.initialRefAndOID();
        }
        else if (this.mEbi.isRowIDPrimaryKey()) {
            this.initialRowID();
        }
        this.initHistoryColumns();
    }
    
    /**
     * Fills history attributes whose updateable flag is 1 from getHistoryContextForAttribute and
     * marks them changed so they are inserted. Attributes the database returns on insert are
     * skipped.
     */
    void initHistoryColumns() {
        if (!this.mEbi.hasHistory()) {
            return;
        }
        final AttributeDefImpl[] attrs = this.mEbi.getHistoryAttributeDefImpls();
        for (int i = 0; i < attrs.length; ++i) {
            final AttributeDefImpl ai = attrs[i];
            if (ai.getUpdateableFlag() == 1 && !ai.isRetrievedOnInsert()) {
                final Object val = this.getHistoryContextForAttribute(ai);
                this.populateAttribute(ai.getIndex(), val);
                this.mChanged.set(ai.getIndex());
            }
        }
    }
    
    public Object getAttribute(final String attrName) {
        return this.getAttribute(this.getAttributeIndexOf(attrName));
    }
    
    /**
     * Reads through the attribute's accessor. An InvocationTargetException from a reflective
     * accessor is unwrapped, so a JboException thrown inside the accessor reaches the caller
     * unchanged. Any other failure becomes an AttrValException carrying this row's key and the
     * cause as detail.
     */
    public Object getAttribute(final int attrIndex) {
        final AttributeDefImpl ai = this.getAttributeDefImpl(attrIndex);
        try {
            return this.getAttrInvokeAccessor(attrIndex, ai);
        }
        catch (JboException jboex) {
            throw jboex;
        }
        catch (Exception exc) {
            Throwable exc2 = exc;
            if (exc instanceof InvocationTargetException) {
                exc2 = ((InvocationTargetException)exc).getTargetException();
                if (exc2 instanceof JboException) {
                    throw (JboException)exc2;
                }
            }
            final AttrValException ave = new AttrValException(121, CSMessageBundle.class, "27019", this.getEntityDef().getFullName(), ai.getName());
            ave.setRowKey(121, this.getKey());
            ave.addToDetails(exc2);
            throw ave;
        }
    }
    
    /**
     * Hook for subclasses to change how a get is dispatched; by default the attribute definition
     * resolves the read.
     */
    protected Object getAttrInvokeAccessor(final int index, final AttributeDefImpl ai) throws Exception {
        return ai.resolveGet(this);
    }
    
    public final void setAttribute(final String attrName, final Object value) {
        this.setAttribute(this.getAttributeIndexOf(attrName), value);
    }
    
    /**
     * Only ValidationExceptions are deferred; any other JboException is rethrown even in bundled
     * mode.
     */
    private void processAttributeException(final AttributeDef ai, final Object value, final JboException jboex) {
        if (!(jboex instanceof ValidationException)) {
            throw jboex;
        }
        this.registerAttributeException(ai, value, jboex);
    }
    
    /**
     * Keeps one AttrValException per attribute name in mDeferredExceptions. The first error is
     * stored as is if it is already an AttrValException, otherwise it is wrapped. A later error is
     * appended to an existing bundle, or wrapped together with a single earlier error. For
     * example, two failing rules on one attribute end up as one AttrSetValException holding both.
     * The row is then marked invalid so validate() reports them.
     */
    protected void registerAttributeException(final AttributeDef ai, final Object value, final JboException jboex) {
        AttrValException eae = null;
        final String attrName = ai.getName();
        if (this.mDeferredExceptions == null) {
            this.mDeferredExceptions = new HashMap(this.getAttributeCount());
        }
        else {
            eae = (AttrValException)this.mDeferredExceptions.get(attrName);
        }
        if (eae == null) {
            if (jboex instanceof AttrValException) {
                eae = (AttrValException)jboex;
            }
            else {
                eae = new AttrSetValException(121, CSMessageBundle.class, "27025", this.getEntityDef().getFullName(), attrName, value, new Exception[] { jboex }, true);
            }
        }
        else if (eae.hasPeerExceptions()) {
            eae.addToExceptions(jboex);
        }
        else {
            eae = new AttrSetValException(121, CSMessageBundle.class, "27025", this.getEntityDef().getFullName(), attrName, value, new Exception[] { eae, jboex }, true);
        }
        if (eae.getEntityKey() == null) {
            eae.setRowKey(121, this.getKey());
        }
        this.mDeferredExceptions.put(attrName, eae);
        this.setInvalid();
    }
    
    /**
     * Checks run in this order: updateable, then Java type, then clearing any deferred error for
     * this attribute so the new value is judged afresh, then the accessor. In bundled exception
     * mode, ValidationExceptions are deferred and the method returns normally, while other
     * JboExceptions are still thrown. Otherwise the first error is thrown.
     */
    public void setAttribute(final int attrIndex, final Object value) {
        final AttributeDefImpl ai = this.getAttributeDefImpl(attrIndex);
        try {
            if (!this.isAttributeUpdateable(attrIndex)) {
                throw new ReadOnlyAttrException(121, CSMessageBundle.class, "27004", this.getEntityDef().getFullName(), ai.getName());
            }
            // Null passes the type check. A value of the wrong class, such as a String for a
            // Number attribute, is rejected before the accessor runs, and no state changes.
            if (value != null && ai.mJavaType != null && !ai.mJavaType.isInstance(value)) {
                final AttrValException ave = new AttrSetValException(121, CSMessageBundle.class, "27018", this.getEntityDef().getFullName(), ai.getName(), value);
                ave.setRowKey(121, this.getKey());
                throw ave;
            }
            if (this.mDeferredExceptions != null) {
                this.clearAttributeException(ai.getName());
            }
            this.setAttrInvokeAccessor(attrIndex, value, ai);
        }
        catch (JboException jbo) {
            if (!this.getDBTransactionImpl().isBundledExceptionMode()) {
                throw jbo;
            }
            this.processAttributeException(ai, value, jbo);
        }
        catch (Exception exc) {
            Throwable exc2 = exc;
            if (Diagnostic.isOn()) {
                Diagnostic.println("EntityImpl.setAttribute failed...");
                Diagnostic.printStackTrace(exc);
            }
            if (exc instanceof InvocationTargetException) {
                exc2 = ((InvocationTargetException)exc).getTargetException();
                if (Diagnostic.isOn()) {
                    Diagnostic.println("*** InvocationTargetException inner exception");
                    Diagnostic.printStackTrace(exc);
                }
                if (exc2 instanceof JboException) {
                    if (!this.getDBTransactionImpl().isBundledExceptionMode()) {
                        throw (JboException)exc2;
                    }
                    this.processAttributeException(ai, value, (JboException)exc2);
                    return;
                }
            }
            final AttrValException ave2 = new AttrSetValException(121, CSMessageBundle.class, "27020", this.getEntityDef().getFullName(), ai.getName(), value);
            ave2.setRowKey(121, this.getKey());
            ave2.addToDetails(exc2);
            if (!this.getDBTransactionImpl().isBundledExceptionMode()) {
                throw ave2;
            }
            this.processAttributeException(ai, value, ave2);
        }
    }
    
    protected void setAttrInvokeAccessor(final int attrIndex, final Object value, final AttributeDefImpl ai) throws Exception {
        ai.resolveSet(this, value);
    }
    
    /**
     * Sets through the attribute definition directly, without the updateable and type checks made
     * by setAttribute.
     */
    protected void setAttributeInternal(final int index, final Object value) {
        this.getAttributeDefImpl(index).set(this, value);
    }
    
    void OnMessage(final String cmd, final JboMessageObject params) {
    }
    
    public StructureDef getStructureDef() {
        return this.getEntityDef();
    }
    
    protected EntityDefImpl getEntityDef() {
        return this.mEbi;
    }
    
    protected SQLBuilder getSQLBuilder() {
        return this.getDBTransactionImpl().getSQLBuilder();
    }
    
    /**
     * Builds a fresh list, so callers can iterate it while registrations change. It holds the
     * entity post listeners and, while this entity is not valid, the entity validation listeners
     * that are not yet in a post list. Children still waiting for validation are therefore posted,
     * refreshed and passivated together with this entity.
     */
    protected ArrayList getTransactionListenersList() {
        final ArrayList listenerList = new ArrayList();
        if (this.mTransactionListeners != null) {
            for (int i = 0; i < this.mTransactionListeners.size(); ++i) {
                final Object lstnr = this.mTransactionListeners.get(i);
                if (lstnr instanceof Entity) {
                    listenerList.add(lstnr);
                }
            }
        }
        if (!this.isValid() && this.mValidationListeners != null) {
            for (int i = 0; i < this.mValidationListeners.size(); ++i) {
                final Object lstnr = this.mValidationListeners.get(i);
                if (lstnr instanceof Entity && (((EntityImpl)lstnr).mInListenerList & EntityImpl.IN_POST_LISTENER_LIST) == 0x0) {
                    listenerList.add(lstnr);
                }
            }
        }
        return listenerList;
    }
    
    protected Vector getTransactionListeners() {
        return JboEnvUtil.convertArrayListToVector(this.getTransactionListenersList());
    }
    
    protected ArrayList getValidationListenersList() {
        final ArrayList listenerList = new ArrayList();
        if (this.mValidationListeners != null) {
            for (int i = 0; i < this.mValidationListeners.size(); ++i) {
                listenerList.add(this.mValidationListeners.get(i));
            }
        }
        return listenerList;
    }
    
    protected Vector getValidationListeners() {
        return JboEnvUtil.convertArrayListToVector(this.getValidationListenersList());
    }
    
    /**
     * Runs exactly as many iterations as the list had entries at the start, and advances the index
     * only past listeners that remain invalid, because removal shifts the next listener into the
     * current slot. For example, with [A valid, B invalid, C valid], the pass removes A, keeps B
     * and removes C, leaving [B].
     */
    void validateChildren() throws JboException {
        if (this.mValidationListeners != null) {
            final int oldSize = this.mValidationListeners.size();
            int i = 0;
            for (int newSize = 0; newSize < oldSize; ++newSize) {
                final ValidationListener vl = (ValidationListener)this.mValidationListeners.get(i);
                vl.validate();
                if (vl.isValid()) {
                    this.mValidationListeners.remove(i);
                }
                else {
                    ++i;
                }
            }
        }
    }
    
    protected void clearAttributeException(final int i) {
        if (this.mDeferredExceptions != null) {
            final AttributeDefImpl[] ai = this.getAttributeDefImpls();
            this.mDeferredExceptions.remove(ai[i].getName());
        }
    }
    
    protected boolean hasAttributeException(final int index) {
        if (this.mDeferredExceptions != null) {
            final AttributeDefImpl a = this.getAttributeDefImpl(index);
            return this.mDeferredExceptions.containsKey(a.getName());
        }
        return false;
    }
    
    /**
     * Without bundling, children get one pass, ValidationException 27015 reports how many remain
     * invalid, and then the definition's entity rules run. With bundling, errors are collected
     * instead of thrown.
     */
    protected void validateEntity() {
        ArrayList exceptions = null;
        if (!this.getDBTransactionImpl().isBundledExceptionMode()) {
            if (this.mValidationListeners != null) {
                if (this.mValidationListeners.size() > 0) {
                    this.validateChildren();
                }
                if (this.mValidationListeners.size() > 0) {
                    ValidationException.raise(CSMessageBundle.class, "27015", new Object[] { new Integer(this.mValidationListeners.size()) }, new ArrayList());
                }
            }
            this.getEntityDef().validate(this);
        }
        else {
            try {
                if (this.mValidationListeners != null) {
                    // With a threshold, children are revalidated up to that many passes, which
                    // helps when validating one child invalidates another. The "still invalid"
                    // error is raised only when more than one pass was allowed; with a single
                    // pass, leftover children are not reported here.
                    final int loop = this.getDBTransactionImpl().applyValidationThreshold() ? this.getDBTransaction().getValidationThreshold() : 1;
                    int i = 0;
                    while (i < loop && this.mValidationListeners.size() > 0) {
                        try {
                            this.validateChildren();
                        }
                        catch (JboException exc) {
                            if (exceptions == null) {
                                exceptions = new ArrayList(4);
                            }
                            exceptions.add(exc);
                        }
                        ++i;
                    }
                    if (this.mValidationListeners.size() > 0 && loop > 1) {
                        ValidationException.raise(CSMessageBundle.class, "27015", new Object[] { new Integer(this.mValidationListeners.size()) }, new ArrayList());
                    }
                }
            }
            catch (JboException vexc1) {
                if (exceptions == null) {
                    exceptions = new ArrayList(4);
                }
                exceptions.add(vexc1);
            }
            try {
                this.getEntityDef().validate(this);
            }
            catch (RowValException rvex) {
                if (exceptions != null) {
                    final Throwable[] exce = rvex.getExceptions();
                    for (int j = 0; j < exce.length; ++j) {
                        exceptions.add(exce[j]);
                    }
                    rvex.setExceptions((Throwable[])exceptions.toArray(new Throwable[exceptions.size()]));
                }
                throw rvex;
            }
            catch (JboException vexc2) {
                if (exceptions == null) {
                    exceptions = new ArrayList(4);
                }
                exceptions.add(vexc2);
            }
            if (exceptions != null) {
                throw new RowValException(CSMessageBundle.class, "27024", this.getEntityDef().getFullName(), this.getKey(), exceptions, true);
            }
        }
    }
    
    /**
     * Does nothing unless the row is IS_INVALID. In bundled mode, each attribute with a deferred
     * error is first revalidated against its original value, unless that error is already an
     * AttrSetValException bundle (code 27025), together with every changed attribute. Then the
     * entity rules run, and all deferred attribute errors are merged with entity errors into one
     * RowValException.
     */
    public final void validate() throws JboException {
        if (this.isInvalid()) {
            this.mValidated = this.BEING_VALIDATED;
            ArrayList exceptions = null;
            final boolean bundled = this.getDBTransactionImpl().isBundledExceptionMode();
            final HashMap deferredExceptions = this.mDeferredExceptions;
            if (bundled) {
                final ArrayList attrDefs = this.mEbi.mAttrAccessors;
                for (int num = attrDefs.size(), i = 0; i < num; ++i) {
                    final AttributeDefImpl ai = (AttributeDefImpl)attrDefs.get(i);
                    AttrValException exception = null;
                    AttrValException ave = (deferredExceptions != null) ? (AttrValException)deferredExceptions.get(ai.getName()) : null;
                    if (ave != null) {
                        if (!ave.getErrorCode().equals("27025")) {
                            ave = ai.validate(this, new PropertyChangeEvent(this, ai.mName, this.mData.get(i), this.mOrigData.get(i)), false);
                            if (ave != null) {
                                final Object value = ave.getAttrValue();
                                final Throwable[] exces = ave.getExceptions();
                                for (int j = 0; j < exces.length; ++j) {
                                    this.registerAttributeException(ai, value, (JboException)exces[j]);
                                }
                            }
                        }
                    }
                    else if (this.isAttributeChanged(i)) {
                        final Object value = this.mData.get(i);
                        ave = ai.validate(this, new PropertyChangeEvent(this, ai.mName, value, this.mOrigData.get(i)), false);
                        if (ave != null) {
                            final Throwable[] exces2 = ave.getExceptions();
                            for (int k = 0; k < exces2.length; ++k) {
                                this.registerAttributeException(ai, value, (JboException)exces2[k]);
                            }
                        }
                    }
                }
            }
            try {
                this.validateEntity();
                exceptions = this.getAllExceptions();
            }
            catch (RowValException rvex) {
                exceptions = this.getAllExceptions();
                this.mValidated = this.IS_INVALID;
                if (exceptions != null) {
                    final Throwable[] exce = rvex.getExceptions();
                    for (int k = 0; k < exce.length; ++k) {
                        exceptions.add(exce[k]);
                    }
                    rvex.setExceptions((Throwable[])exceptions.toArray(new Throwable[exceptions.size()]));
                }
                throw rvex;
            }
            catch (Exception exc) {
                exceptions = this.getAllExceptions();
                this.mValidated = this.IS_INVALID;
                if (bundled) {
                    if (exceptions == null) {
                        exceptions = new ArrayList(4);
                    }
                    exceptions.add(exc);
                }
                else {
                    if (exceptions != null && exceptions.size() > 0) {
                        exceptions.add(exc);
                    }
                    else {
                        if (exc instanceof JboException) {
                            throw (JboException)exc;
                        }
                        ValidationBeanLoader.raiseException(CSMessageBundle.class, "27012", this, null, this, "validate()", exc);
                    }
                }
            }
            if (exceptions != null) {
                this.mValidated = this.IS_INVALID;
                throw new RowValException(CSMessageBundle.class, "27024", this.getEntityDef().getFullName(), this.getKey(), exceptions, true);
            }
            // Reached only when no errors were collected. If something invalidated the row during
            // validation, mValidated is no longer BEING_VALIDATED and the row stays invalid.
            // Otherwise setValidated(true) registers it for posting and marks it valid.
            this.mDeferredExceptions = null;
            this.setValidated(this.mValidated == this.BEING_VALIDATED);
        }
    }
    
    AttributeDefImpl getAttributeDefImpl(final String name) {
        return this.mEbi.getAttributeDefImpl(name);
    }
    
    AttributeDefImpl getAttributeDefImpl(final int index) {
        return (AttributeDefImpl)this.mEbi.mAttrAccessors.get(index);
    }
    
    /**
     * Duplicate registrations are ignored. setValidated(false) then propagates upward: unless this
     * entity is already IS_INVALID, it registers itself in its own container's validation
     * listeners, so an invalid child eventually reaches the transaction.
     */
    public void addToValidationListeners(final ValidationListener listener) {
        if (this.mValidationListeners == null) {
            this.mValidationListeners = new ArrayList();
        }
        if (!this.mValidationListeners.contains(listener)) {
            this.mValidationListeners.add(listener);
        }
        this.setValidated(false);
    }
    
    /**
     * Only listeners that report valid are removed; removeFromValidationManager marks the entity
     * valid first so its removal goes through.
     */
    void removeFromValidationListeners(final ValidationListener listener) {
        if (this.mValidationListeners != null && this.mValidationListeners.contains(listener) && listener.isValid()) {
            this.mValidationListeners.remove(listener);
        }
    }
    
    protected void setInvalid() {
        this.setValidated(false);
    }
    
    protected EntityImpl getContainerEntity() {
        if (this.getContainer() instanceof EntityImpl) {
            return (EntityImpl)this.mContainer;
        }
        return null;
    }
    
    /**
     * Uses the first association whose container is an Entity. When there is none, the
     * DBTransaction is the container, so top-level entities register directly with the
     * transaction. The result is cached in mContainer until it is reset.
     */
    Object getContainer() {
        if (this.mContainer == null) {
            final AssociationDefImpl[] associations = this.getEntityDef().getAssociationDefImpls();
            if (associations != null) {
                for (int i = 0; i < associations.length; ++i) {
                    final Object container = associations[i].getContainer(this);
                    if (container instanceof Entity) {
                        this.mContainer = container;
                        break;
                    }
                }
            }
            if (this.mContainer == null) {
                this.mContainer = this.getDBTransaction();
            }
        }
        return this.mContainer;
    }
    
    /**
     * Same search as getContainer but through each association's lock container and with no
     * fallback to the transaction, so it returns null for a top-level entity with no cached
     * container. A found parent is also cached in mContainer.
     */
    Object getContainerToLock() {
        if (this.mContainer == null) {
            final AssociationDefImpl[] associations = this.getEntityDef().getAssociationDefImpls();
            if (associations != null) {
                for (int i = 0; i < associations.length; ++i) {
                    final Object container = associations[i].getContainerToLock(this);
                    if (container instanceof Entity) {
                        this.mContainer = container;
                        break;
                    }
                }
            }
        }
        return this.mContainer;
    }
    
    /**
     * Unless already IS_INVALID, false registers this entity with its container's validation
     * listeners, and true at the end of validate() (while BEING_VALIDATED) registers it with the
     * transaction manager. Setting false on an IS_INVALID entity only keeps the flag, so it is
     * never registered twice.
     */
    void setValidated(final boolean b) {
        if (this.mValidated != this.IS_INVALID) {
            if (!b) {
                ((ValidationManager)this.getContainer()).addToValidationListeners(this);
            }
            else if (this.mValidated == this.BEING_VALIDATED) {
                this.addToTransactionManager();
            }
        }
        this.mValidated = (byte)(b ? 0 : 2);
    }
    
    public boolean isValid() {
        return this.mValidated == this.IS_VALID;
    }
    
    public boolean isInvalid() {
        return this.mValidated == this.IS_INVALID;
    }
    
    /**
     * Returns null for a null definition or an unpopulated attribute without faulting the row in
     * from the database, unlike getAttributeInternal.
     */
    protected final Object getAttributeValue(final AttributeDefImpl ai) {
        if (ai == null) {
            return null;
        }
        return this.isAttributePopulated(ai.mIndex) ? this.mData.get(ai.mIndex) : null;
    }
    
    final Object getROWID() {
        return this.getAttributeValue(this.getEntityDef().getAttributeDefImplByColumnName(EntityImpl.ORACLE_ROWID_COLUMN));
    }
    
    protected final Object getChangeIndicator() {
        return this.getAttributeValue(this.getEntityDef().getChangeIndicatorColumn());
    }
    
    /**
     * With origOrCurrent set, each key part comes from mOrigData and falls back to the current
     * value when no original is stored. The Key is null only when every part is null. For example,
     * with parts (10, null) the result is Key[10, null], not null.
     */
    Key retrievePrimaryKey(final boolean origOrCurrent) {
        final AttributeDefImpl[] pkAttrs = this.getEntityDef().getPrimaryKeys();
        final Object[] pkVals = new Object[pkAttrs.length];
        boolean nullKey = true;
        for (int i = 0; i < pkVals.length; ++i) {
            Object value = null;
            final int index = pkAttrs[i].getIndex();
            if (origOrCurrent) {
                value = this.mOrigData.get(index);
            }
            if (value == null) {
                value = this.mData.get(index);
            }
            pkVals[i] = value;
            if (pkVals[i] != null) {
                nullKey = false;
            }
        }
        return nullKey ? null : new Key(pkVals);
    }
    
    Key getOrigPrimaryKey() {
        return this.retrievePrimaryKey(true);
    }
    
    public Key getPrimaryKey() {
        return this.retrievePrimaryKey(false);
    }
    
    public final int getAttributeCount() {
        return this.mEbi.mAttrAccessors.size();
    }
    
    /**
     * The REF is derived from the primary key on first read and cached in mData; resetPKBasedRef
     * drops it whenever the key changes so it is rebuilt.
     */
    protected Object getPKBasedRef(final AttributeDefImpl ai) {
        Object val = this.mData.get(ai.mIndex);
        if (val == null) {
            val = this.getSQLBuilder().generatePKBasedRef(this);
            this.populateAttribute(ai.mIndex, val);
        }
        return val;
    }
    
    protected void resetPKBasedRef() {
        final EntityDefImpl ed = this.getEntityDef();
        final int oidIndex = ed.getRefAttrIndex();
        if (oidIndex >= 0) {
            // The slot is populated with null and then cleared, so it ends up unpopulated and the
            // next read regenerates the REF.
            this.populateAttribute(oidIndex, null);
            this.mData.clear(oidIndex);
        }
    }
    
    /**
     * Attributes of kind 2 or 6 are delegated to their definition and never read from mData. For
     * other unpopulated attributes, a PK-based REF is generated, while kinds 0 and 1 fault the
     * whole row in with a SELECT. doSelect skips that for INITIALIZED or DEAD rows, so those
     * return null.
     */
    protected Object getAttributeInternal(final int index) {
        final AttributeDefImpl ai = (AttributeDefImpl)this.mEbi.mAttrAccessors.get(index);
        final byte kind = ai.mKind;
        if (kind == 2 || kind == 6) {
            return ai.get(this);
        }
        if (!this.isAttributePopulated(index)) {
            if (ai.mObjectTableRef && this.mEbi.isRefPKBased()) {
                return this.getPKBasedRef(ai);
            }
            if (kind == 0 || kind == 1) {
                this.populate();
            }
        }
        return this.mData.get(index);
    }
    
    /**
     * Sets the value and then notifies the cache. If a listener throws, only the stored value is
     * put back; state, change bits and originals from the set remain. A primary key that becomes
     * null also drops the entity from validation.
     */
    void setAttributeValue(final int index, final Object value) {
        final Object oldval = this.mData.get(index);
        this.setAttributeValueInternal(index, value);
        try {
            this.notifyAttributesChanged(new int[] { index }, new Object[] { oldval });
        }
        catch (RuntimeException rte) {
            this.populateAttribute(index, oldval);
            if (this.getAttributeDefImpl(index).isPrimaryKey() && this.getPrimaryKey() == null) {
                this.removeFromValidationManager();
            }
            throw rte;
        }
    }
    
    /**
     * Synchronised on the transaction. It rejects DELETED and DEAD rows and captures the old key
     * before a key attribute changes. The first set promotes INITIALIZED to NEW.
     */
    void setAttributeValueInternal(final int index, final Object value) {
        final DBTransaction tempTxn = this.getDBTransaction();
        synchronized (tempTxn) {
            byte state = this.getPostState();
            if (state == 4 || state == 3) {
                throw new DeadEntityAccessException(this.getEntityDef().getName(), this.getPrimaryKey());
            }
            final AttributeDefImpl ai = (AttributeDefImpl)this.mEbi.mAttrAccessors.get(index);
            final Key key = ai.mPrimaryKey ? this.getPrimaryKey() : null;
            boolean optLock = tempTxn.getLockingMode() == 1;
            final boolean changingInCreationState = state == -1;
            if (changingInCreationState) {
                this.setState((byte)0);
                state = 0;
            }
            // No lock is taken for NEW rows, attributes whose kind is not 0, or rows already
            // locked, although a locked CLEAN row joins the transaction manager here. A persisted
            // row that has no key yet while a key attribute is set is treated as NEW. Otherwise,
            // with locking mode 1, lock() fetches and locks the row before it is changed.
            if (state == 0 || ai.mKind != 0 || this.isLocked()) {
                if (state == 1 && this.isLocked()) {
                    this.addToTransactionManager();
                }
            }
            else if (key == null && ai.mPrimaryKey) {
                this.setState((byte)0);
                state = 0;
            }
            else if (optLock) {
                this.lock();
            }
            if (this.mValidated != this.IS_INVALID) {
                this.setValidated(false);
            }
            // The original is recorded only for the first change of a CLEAN or DIRTY row. For
            // example, setting 100 to 200 and then to 300 keeps 100 in mOrigData, which later
            // comparisons and refreshes rely on.
            this.mChanged.set(index);
            final Object prevValue = this.mData.get(index);
            if ((state == 1 || state == 2) && !this.mOrigData.isPopulated(index)) {
                this.mOrigData.set(index, prevValue);
            }
            this.populateAttribute(index, value);
            try {
                // Changing a foreign key re-resolves the parent. If the new value points to
                // another parent entity, the registrations move there. If it points to none, the
                // old container is restored and InvalidOwnerException is thrown, because a
                // composed child cannot be left without a parent.
                if (this.mContainer instanceof EntityImpl || this.mContainer == null) {
                    final AttributeDefImpl[] fkAttrs = this.getEntityDef().getForeignKeyAttrs();
                    for (int i = 0; i < fkAttrs.length; ++i) {
                        if (fkAttrs[i].equals(ai)) {
                            final TransactionManager oldTm = (TransactionManager)this.getContainer();
                            this.mContainer = null;
                            final TransactionManager tm = (TransactionManager)this.getContainer();
                            if (tm instanceof EntityImpl) {
                                this.adjustContainership(oldTm, tm, false);
                                break;
                            }
                            this.mContainer = oldTm;
                            throw new InvalidOwnerException(CSMessageBundle.class, "25030", this.getEntityDef().getName(), this.getPrimaryKey());
                        }
                    }
                }
                // The first change moves CLEAN to DIRTY. Unless locking mode is 1, the row
                // registers for posting here.
                if (state == 1) {
                    this.setState((byte)2);
                    if (!optLock) {
                        this.addToTransactionManager();
                    }
                }
                // Keeps the cache keyed correctly. A key that becomes null removes the row. A
                // first key adds it, and a changed key notifies listeners and re-indexes the row
                // under the new key with mPKChanged set, so the old-key entry can later be cleaned
                // up.
                if (ai.mPrimaryKey) {
                    final Key newKey = this.getPrimaryKey();
                    if (this.mEbi.isRefPKBased()) {
                        this.resetPKBasedRef();
                    }
                    if (newKey == null) {
                        if (key != null) {
                            this.notifyBeforePKChange(new int[] { index }, new Object[] { value }, 1, newKey);
                            this.getEntityCache().removeRow(this);
                        }
                    }
                    else if (key == null || !newKey.equals(key)) {
                        if (key != null) {
                            this.notifyBeforePKChange(new int[] { index }, new Object[] { value }, 1, newKey);
                        }
                        if (key == null) {
                            this.getEntityCache().add(this);
                        }
                        else {
                            this.mPKChanged = 1;
                            this.getEntityCache().replace(this, key);
                        }
                    }
                }
            }
            catch (RuntimeException rte) {
                this.populateAttribute(index, prevValue);
                if (ai.isPrimaryKey()) {
                    if (key == null) {
                        this.removeFromValidationManager();
                    }
                    else {
                        this.getEntityCache().add(this);
                    }
                }
                if (changingInCreationState) {
                    this.removeFromTransactionManager();
                }
                throw rte;
            }
        }
    }
    
    /**
     * Each attribute is checked for updateability and set one at a time, then a single
     * notification covers all of them. If a listener rejects the change, every value is restored,
     * and the row leaves validation when that leaves it without a key.
     */
    void setAttributeValues(final int[] attrNdxs, final Object[] vals) {
        final int count1 = attrNdxs.length;
        final Object[] oldVals = new Object[count1];
        for (int i = 0; i < count1; ++i) {
            final int ndx = attrNdxs[i];
            oldVals[i] = this.mData.get(ndx);
            if (!this.isAttributeUpdateable(ndx)) {
                throw new ReadOnlyAttrException(121, CSMessageBundle.class, "27004", this.getEntityDef().getFullName(), this.getAttributeDefImpl(ndx).getName());
            }
            this.setAttributeValueInternal(ndx, vals[i]);
        }
        try {
            this.notifyAttributesChanged(attrNdxs, oldVals);
        }
        catch (RuntimeException rte) {
            boolean suspectPK = false;
            for (int j = 0; j < count1; ++j) {
                this.populateAttribute(attrNdxs[j], oldVals[j]);
                if (this.getAttributeDefImpl(attrNdxs[j]).isPrimaryKey()) {
                    suspectPK = true;
                }
            }
            if (suspectPK && this.getPrimaryKey() == null) {
                this.removeFromValidationManager();
            }
            throw rte;
        }
    }
    
    public final DBTransaction getDBTransaction() {
        return this.mDBTransaction;
    }
    
    final DBTransactionImpl getDBTransactionImpl() {
        return (DBTransactionImpl)this.mDBTransaction;
    }
    
    /**
     * Looked up once per entity from the transaction by entity definition, then reused.
     */
    public EntityCache getEntityCache() {
        if (this.mEntityCache == null) {
            this.mEntityCache = this.getDBTransactionImpl().findEntityCache(this.getEntityDef());
        }
        return this.mEntityCache;
    }
    
    protected boolean isAttributeChanged(final int index) {
        return this.mChanged.get(index);
    }
    
    /**
     * Returns what was last written to the database: the recorded original for a changed
     * attribute, otherwise the current value (faulting it in if needed).
     */
    protected Object getPostedAttribute(final int index) {
        if (this.isAttributeChanged(index) && this.mOrigData.isPopulated(index)) {
            return this.mOrigData.get(index);
        }
        return this.getAttributeInternal(index);
    }
    
    protected boolean isAttributePopulated(final int index) {
        return this.mData.isPopulated(index);
    }
    
    /**
     * Assignment inside the condition. Locking a top-level entity (one whose container is not an
     * entity) registers it for posting and as a modified cache row, so commit and rollback reach
     * it; children are reached through their top-level parent.
     */
    protected void setLocked(final boolean locked) {
        if ((this.mLocked = locked) && !(this.getContainer() instanceof EntityImpl)) {
            this.addToTransactionManager();
            this.getEntityCache().addModifiedRow(this);
        }
    }
    
    public boolean isLocked() {
        return this.mLocked;
    }
    
    void setInRowList(final boolean inCache) {
        if (inCache) {
            this.mInCache |= (byte)1;
        }
        else {
            this.mInCache &= (byte)(~1);
        }
    }
    
    boolean isInRowList() {
        return (this.mInCache & 0x1) != 0x0;
    }
    
    void setInModifiedList(final boolean inList) {
        if (inList) {
            this.mInCache |= 0x2;
        }
        else {
            this.mInCache &= (byte)(~2);
        }
    }
    
    boolean isInModifiedList() {
        return (this.mInCache & 0x2) != 0x0;
    }
    
    public boolean isInCache() {
        return this.mInCache != 0;
    }
    
    /**
     * The mPKChanged flag is set when the cache re-keys the row after a key change and cleared on
     * return to CLEAN. When it is set, the current key is compared with the key built from
     * originals.
     */
    boolean isPKChanged() {
        if (this.mPKChanged == 0) {
            return false;
        }
        final Key pk1 = this.getPrimaryKey();
        final Key pk2 = this.getOrigPrimaryKey();
        if (pk1 == null) {
            return pk2 == null;
        }
        return !pk1.equals(pk2);
    }
    
    /**
     * Caller-facing state, which lags the post state between post and commit. See mEffectiveState.
     */
    public byte getEntityState() {
        return this.mEffectiveState;
    }
    
    public byte getPostState() {
        return this.mState;
    }
    
    static String getStateAsString(final int state) {
        String stringVal = null;
        switch (state) {
            case -1: {
                stringVal = "INITIALIZED";
                break;
            }
            case 0: {
                stringVal = "NEW";
                break;
            }
            case 3: {
                stringVal = "DELETED";
                break;
            }
            case 1: {
                stringVal = "CLEAN";
                break;
            }
            case 2: {
                stringVal = "DIRTY";
                break;
            }
            case 4: {
                stringVal = "DEAD";
                break;
            }
            default: {
                stringVal = "UNKNOWN";
                break;
            }
        }
        return stringVal;
    }
    
    /**
     * Central state transition. Entering CLEAN clears the key-changed flag and drops the cache
     * entry under the old key. Each case adjusts mEffectiveState and registrations, then mState is
     * stored and the cache is notified with the old state.
     */
    private void setState(final byte s) {
        final EntityCache cache = (this.mEntityCache == null) ? this.getEntityCache() : this.mEntityCache;
        final byte oldState = this.mState;
        if (s == 1) {
            this.mPKChanged = 0;
            cache.removeRowByOldPK(this);
        }
        switch (s) {
            case -1: {
                // Returning from NEW to INITIALIZED outside create() unregisters the row from
                // validation and posting, because an INITIALIZED row is not posted.
                if (this.mEffectiveState != 4) {
                    this.mEffectiveState = 0;
                }
                if (this.mInitialized != this.IN_CREATE && this.mState == 0) {
                    this.removeFromValidationManager();
                    this.removeFromTransactionManager();
                    break;
                }
                break;
            }
            case 0: {
                if (this.mEffectiveState != 4) {
                    this.mEffectiveState = 0;
                }
                // Only a created entity is cached or registered. mState is set before cache.add so
                // the cache sees a NEW row. With a known parent, an INITIALIZED parent is promoted
                // to NEW and invalidated, and this row joins the parent's validation listeners as
                // invalid.
                if (this.mInitialized == this.CREATED) {
                    if (!this.isInCache()) {
                        this.mState = s;
                        cache.add(this);
                    }
                    else {
                        this.addToTransactionManager();
                    }
                    if (this.mContainer != null) {
                        if (this.mContainer instanceof EntityImpl) {
                            final EntityImpl container = (EntityImpl)this.mContainer;
                            if (container.getPostState() == -1) {
                                container.setState((byte)0);
                            }
                            container.setInvalid();
                        }
                        ((ValidationManager)this.getContainer()).addToValidationListeners(this);
                        this.setInvalid();
                    }
                    break;
                }
                break;
            }
            case 4: {
                // A dead row is removed from the cache under every key it may be filed under: the
                // old key if it was re-keyed after being persisted, the deleted-key index if it
                // was DELETED, and its current key.
                if (this.mPKChanged != 0 && oldState != 0 && oldState != -1) {
                    cache.removeRowByOldPK(this);
                }
                if (oldState == 3) {
                    cache.removeRowByDeletedPK(this);
                }
                cache.removeRow(this);
                break;
            }
            case 2: {
                // DIRTY changes the effective state only from CLEAN, so a new row that is modified
                // after posting still reads as NEW.
                if (this.mEffectiveState == 1) {
                    this.mEffectiveState = s;
                    break;
                }
                break;
            }
            case 3: {
                // A NEW or DEAD row keeps its effective state when marked DELETED; only persisted
                // rows become effectively DELETED.
                if (this.mEffectiveState != 4 && this.mEffectiveState != 0) {
                    this.mEffectiveState = s;
                    break;
                }
                break;
            }
            case 1: {
                break;
            }
            default: {
                throw new InvalidParamException("EntityImpl.setState", "state", new Byte(s).toString(), "unknown state value");
            }
        }
        this.mState = s;
        cache.notifyStateChange(this, oldState);
    }
    
    /**
     * Sets the post state directly, without cache notification or effective state change.
     */
    void markEntityNewForXMLRead() {
        this.mState = 0;
    }
    
    /**
     * Undoes afterPost after a failed post. The saved state and cleared change bits are restored,
     * a row that afterPost had made DEAD is re-added to the cache and its effective state
     * realigned, and the same is done recursively for child entities. For example, a DIRTY row
     * turned CLEAN by afterPost becomes DIRTY again with its bits back.
     */
    protected void handlePostChangesError() {
        final EntityCache cache = this.getEntityCache();
        if (this.mErrState != 1) {
            final byte oldState = this.mState;
            this.mState = this.mErrState;
            for (int i = 0; i < this.mErrChanged.size(); ++i) {
                if (this.mErrChanged.get(i)) {
                    this.mChanged.set(i);
                }
            }
            cache.notifyStateChange(this, oldState);
            switch (oldState) {
                case 4: {
                    cache.add(this);
                    this.mEffectiveState = this.mState;
                    break;
                }
            }
            this.mErrState = 1;
            this.mErrChanged = null;
        }
        final ArrayList list = this.getTransactionListenersList();
        for (int j = 0; j < list.size(); ++j) {
            if (list.get(j) instanceof EntityImpl) {
                ((EntityImpl)list.get(j)).handlePostChangesError();
            }
        }
    }
    
    /**
     * Compares interned names with ==, so it relies on definition names being interned. Returns -1
     * when no attribute matches.
     */
    public int getAttributeIndexOf(final String name) {
        final ArrayList attrAccessors = this.mEbi.mAttrAccessors;
        final String internedName = name.intern();
        for (int i = 0; i < attrAccessors.size(); ++i) {
            final AttributeDefImpl ai = (AttributeDefImpl)attrAccessors.get(i);
            if (ai.getName() == internedName) {
                return i;
            }
        }
        return -1;
    }
    
    public String[] getAttributeNames() {
        final String[] names = new String[this.getAttributeCount()];
        final ArrayList attrAccessors = this.mEbi.mAttrAccessors;
        for (int i = 0; i < names.length; ++i) {
            final AttributeDefImpl ai = (AttributeDefImpl)attrAccessors.get(i);
            names[i] = ai.getName();
        }
        return names;
    }
    
    /**
     * Goes through getAttribute, so accessors run and unpopulated values are faulted in.
     */
    public Object[] getAttributeValues() {
        final Object[] values = new Object[this.getAttributeCount()];
        for (int i = 0; i < values.length; ++i) {
            values[i] = this.getAttribute(i);
        }
        return values;
    }
    
    public void revert() {
        this.refresh(0);
    }
    
    /**
     * Only populated slots are restored, and they go through setAttributeValues so state, original
     * tracking and notifications apply. For example, slots 2 and 5 populated give ndx [2, 5].
     */
    private void restoreAttrValues(final SparseArray tempData) {
        final int attrCnt = this.getAttributeCount();
        final ArrayList values = new ArrayList(attrCnt);
        final ArrayList indices = new ArrayList(attrCnt);
        for (int i = 0; i < attrCnt; ++i) {
            if (tempData.isPopulated(i)) {
                indices.add(new Integer(i));
                values.add(tempData.get(i));
            }
        }
        final int cnt = values.size();
        if (cnt > 0) {
            final int[] ndx = new int[cnt];
            final Object[] vals = new Object[cnt];
            for (int j = 0; j < cnt; ++j) {
                ndx[j] = (Integer)indices.get(j);
                vals[j] = values.get(j);
            }
            this.setAttributeValues(ndx, vals);
        }
    }
    
    /**
     * The high bits of refreshType select cascading, resurrect-and-delete and
     * resurrect-and-mark-dead; the remaining bits form cleanFlag, which chooses how values are
     * restored.
     */
    public void refresh(final int refreshType) {
        final byte currentState = this.getPostState();
        final byte origState = this.getEntityState();
        final boolean cascadingRefresh = (refreshType & 0x8000) != 0x0;
        final boolean resurrectAndDelete = (refreshType & 0x4000) != 0x0;
        final boolean resurrectAndMarkDead = (refreshType & 0x2000) != 0x0;
        final int cleanFlag = refreshType & ~0x8000 & ~0x4000 & ~0x2000;
        final int refreshFlagsWithoutCascadeFlag = refreshType;
        // Children are refreshed first, from last to first, with refreshType unchanged, so the
        // cascade bit also applies further down the hierarchy.
        if (cascadingRefresh) {
            final ArrayList list = this.getTransactionListenersList();
            if (list != null) {
                for (int k = list.size() - 1; k > -1; --k) {
                    final EntityImpl e = (EntityImpl)list.get(k);
                    e.refresh(refreshFlagsWithoutCascadeFlag);
                }
            }
        }
        // With cleanFlag 1, only CLEAN rows continue; every other state returns here.
        if (cleanFlag == 1 && (currentState != 1 || !resurrectAndDelete && (currentState == 0 || currentState == -1))) {
            return;
        }
        // Persisted rows are restored unless cleanFlag is 10 and the row is effectively NEW or
        // INITIALIZED. With cleanFlag 10, a modified row that has a transaction snapshot is rolled
        // back to its pre-transaction values without a database read.
        if (currentState != 0 && currentState != -1 && (cleanFlag != 10 || origState != 0 && origState != -1)) {
            final int attrCnt = this.getAttributeCount();
            if (origState != 1 && this.mTransOrigData != null && cleanFlag == 10) {
                this.restoreAttrValues(this.mTransOrigData);
            }
            else {
                this.getEntityDef();
                final Key keyDef = this.getPrimaryKey();
                // Otherwise the row is re-read by key. An inconsistent row is ignored. A row
                // missing under its current key is retried once under the key rebuilt from
                // mTransOrigData, which covers a key changed and posted earlier in this
                // transaction. If that rebuild is not possible, the error is rethrown.
                if (keyDef != null && !keyDef.isNull()) {
                    try {
                        this.doSelect(false);
                    }
                    catch (RowInconsistentException exc) {
                    }
                    catch (RowAlreadyDeletedException dexc) {
                        if (this.mTransOrigData != null && origState != 1 && currentState == 1) {
                            final EntityDefImpl def = this.getEntityDef();
                            final Object[] pkAttrs = new Object[def.getPrimaryKeys().length];
                            int attrCt = 0;
                            for (int i = 0; i < attrCnt; ++i) {
                                if (def.getAttributeDef(i).isPrimaryKey() && this.mTransOrigData.isPopulated(i)) {
                                    pkAttrs[attrCt] = this.mTransOrigData.get(i);
                                    if (++attrCt == pkAttrs.length) {
                                        break;
                                    }
                                }
                            }
                            if (attrCt >= pkAttrs.length) {
                                this.resetKey(new Key(pkAttrs));
                                final Key k2 = this.getPrimaryKey();
                                if (k2 == null || k2.isNull()) {
                                    throw dexc;
                                }
                                this.doSelect(false);
                            }
                            else {
                                throw dexc;
                            }
                        }
                        else {
                            throw dexc;
                        }
                    }
                }
                // Originals are pushed back over the current values, then the bookkeeping is reset
                // to a CLEAN unlocked row with no recorded changes. The row leaves validation and
                // posting only when it has no children left to post.
                this.restoreAttrValues(this.mOrigData);
                this.mContainer = null;
                this.mOrigData = new SparseArray(attrCnt);
                this.mChanged = new BitSet(attrCnt);
                this.setState((byte)1);
                this.getEntityCache().removeModifiedRow(this);
                if (this.getTransactionListenersList().size() == 0) {
                    this.removeFromValidationManager();
                    this.removeFromTransactionPostManager();
                }
            }
        }
        else if (resurrectAndMarkDead) {
            this.setValidated(true);
            this.removeFromValidationManager();
            this.removeFromTransactionManager();
            this.setState((byte)4);
        }
        else if (resurrectAndDelete) {
            this.remove();
        }
        else {
            this.mInitialized = this.DEFAULT;
            this.init(this.getDBTransaction(), this.getEntityDef());
            this.initDefaults();
            this.initActivatedEntity(null);
        }
    }
    
    /**
     * Only persisted, unlocked rows are locked, and only when locking mode is not 0. DEAD rows are
     * rejected. The topmost parent is locked first, then this row is re-selected with a lock.
     */
    public void lock() {
        final byte currentState = this.getPostState();
        if (currentState != -1 && currentState != 0 && !this.isLocked() && this.getDBTransaction().getLockingMode() != 0) {
            if (currentState == 4) {
                throw new DeadEntityAccessException(this.getEntityDef().getName(), this.getPrimaryKey());
            }
            this.lockTopLevelEntity();
            this.doSelect(true);
        }
    }
    
    /**
     * Walks up through lock containers to the topmost entity. For example, for grandchild → child
     * → parent → transaction, parent.lock() is called. A top-level entity finds no entity ancestor
     * and locks nothing here.
     */
    protected void lockTopLevelEntity() {
        EntityImpl lockEntity = null;
        for (Object lockTarget = this.getContainerToLock(); lockTarget instanceof EntityImpl; lockTarget = lockEntity.getContainerToLock()) {
            lockEntity = (EntityImpl)lockTarget;
        }
        if (lockEntity != null) {
            lockEntity.lock();
        }
    }
    
    /**
     * checkExists controls the duplicate test. Transient listeners get a post handle from the
     * transaction. Adding a child entity to a top-level entity also registers this entity for
     * posting, since children are posted through it.
     */
    private void doAddTransactionPostListener(final TransactionPostListener l, final boolean checkExists) {
        if (this.mTransactionListeners == null) {
            this.mTransactionListeners = new ArrayList();
        }
        synchronized (this.mTransactionListeners) {
            if (!checkExists || !this.mTransactionListeners.contains(l)) {
                this.mTransactionListeners.add(l);
                if (l.isTransientTransactionPostListener()) {
                    this.getDBTransactionImpl().setNextTransactionPostHandle(l);
                }
                if (l instanceof EntityImpl && !(this.getContainer() instanceof EntityImpl)) {
                    this.addToTransactionManager();
                }
            }
        }
    }
    
    /**
     * After the database supplies new key values on insert, this copies this entity's association
     * attributes into the matching foreign key attributes of each child, for associations whose
     * other end is a composed container. Values are paired by position. For example, a generated
     * parent Id of 501 is written into each child's foreign key through setAttribute.
     */
    protected void refreshFKInNewContainees() {
        final ArrayList listeners = this.getTransactionListenersList();
        if (listeners == null || listeners.size() == 0) {
            return;
        }
        final ArrayList processingAssociations = new ArrayList(2);
        final AssociationDefImpl[] associations = this.getEntityDef().getAssociationDefImpls();
        if (associations != null) {
            for (int i = 0; i < associations.length; ++i) {
                final AssociationEnd otherEnd = associations[i].getOtherAssociationEnd();
                if (otherEnd != null && otherEnd.hasContainer()) {
                    processingAssociations.add(associations[i]);
                }
            }
        }
        final AssociationEnd currentEnd = null;
        final ArrayList sourceAttrs = new ArrayList(2);
        final ArrayList targetAttrs = new ArrayList(2);
        for (int i = 0; i < processingAssociations.size(); ++i) {
            final AssociationDefImpl association = (AssociationDefImpl)processingAssociations.get(i);
            sourceAttrs.add(association.getAssociationEnd().getAttributeDefImpls());
            targetAttrs.add(association.getOtherAssociationEnd().getAttributeDefImpls());
        }
        for (int j = 0; j < listeners.size(); ++j) {
            final Object lstnr = listeners.get(j);
            if (lstnr instanceof EntityImpl) {
                final EntityDefImpl ed = ((EntityImpl)lstnr).mEbi;
                for (int l = 0; l < processingAssociations.size(); ++l) {
                    if (ed == ((AssociationDefImpl)processingAssociations.get(l)).getOtherAssociationEnd().getOwner()) {
                        final AttributeDefImpl[] fromAttrs = (AttributeDefImpl[])sourceAttrs.get(l);
                        final AttributeDefImpl[] toAttrs = (AttributeDefImpl[])targetAttrs.get(l);
                        for (int k = 0; k < fromAttrs.length; ++k) {
                            ((EntityImpl)lstnr).setAttribute(toAttrs[k].mIndex, toAttrs[k].convertToJava(this.getAttributeInternal(fromAttrs[k].mIndex)));
                        }
                    }
                }
            }
        }
    }
    
    public void addTransactionPostListener(final TransactionPostListener l) {
        this.doAddTransactionPostListener(l, true);
    }
    
    public void addTransactionPostListenerNoCheck(final TransactionPostListener l) {
        this.doAddTransactionPostListener(l, false);
    }
    
    /**
     * Registers as a post listener with the container (parent entity or transaction) and, only
     * when the container is the transaction, as a transaction listener. The bits in
     * mInListenerList make repeated calls harmless.
     */
    protected void addToTransactionManager() {
        final TransactionManager container = (TransactionManager)this.getContainer();
        if ((this.mInListenerList & EntityImpl.IN_POST_LISTENER_LIST) == 0x0) {
            container.addTransactionPostListenerNoCheck(this);
            this.mInListenerList |= EntityImpl.IN_POST_LISTENER_LIST;
        }
        if ((this.mInListenerList & EntityImpl.IN_TRANS_LISTENER_LIST) == 0x0 && container instanceof DBTransaction) {
            ((DBTransaction)container).addTransactionListenerNoCheck(this);
            this.mInListenerList |= EntityImpl.IN_TRANS_LISTENER_LIST;
        }
    }
    
    /**
     * Runs the foreign key re-parenting of setAttributeValueInternal for every changed attribute
     * of an activated entity. It throws InvalidOwnerException when a changed foreign key resolves
     * to no parent entity.
     */
    void adjustContainershipForActivate() {
        final AttributeDefImpl[] fkAttrs = this.getEntityDef().getForeignKeyAttrs();
        if (fkAttrs != null) {
            for (int len = this.mEbi.mAttrAccessors.size(), i = 0; i < len; ++i) {
                if (this.isAttributeChanged(i)) {
                    final AttributeDefImpl ai = (AttributeDefImpl)this.mEbi.mAttrAccessors.get(i);
                    for (int j = 0; j < fkAttrs.length; ++j) {
                        if (fkAttrs[j].equals(ai)) {
                            final TransactionManager oldTm = (TransactionManager)this.getContainer();
                            this.mContainer = null;
                            final TransactionManager tm = (TransactionManager)this.getContainer();
                            if (tm instanceof EntityImpl) {
                                this.adjustContainership(oldTm, tm, false);
                                break;
                            }
                            this.mContainer = oldTm;
                            throw new InvalidOwnerException(CSMessageBundle.class, "25030", this.getEntityDef().getName(), this.getPrimaryKey());
                        }
                    }
                }
            }
        }
    }
    
    /**
     * When the manager changes and this row is pending validation or forceReset is set, the row
     * leaves the old manager. Its own child list is saved and restored because
     * removeFromTransactionManager clears it, and it is briefly marked valid because removal from
     * validation lists only takes valid listeners.
     */
    void adjustContainership(final TransactionManager oldMngr, final TransactionManager newMngr, final boolean forceReset) {
        if ((this.mValidated != this.IS_VALID || forceReset) && oldMngr != newMngr) {
            this.mContainer = oldMngr;
            final ArrayList tmpList = this.mTransactionListeners;
            this.removeFromTransactionManager();
            this.mTransactionListeners = tmpList;
            final byte tmpoldV = this.mValidated;
            this.mValidated = this.IS_VALID;
            this.removeFromValidationManager();
            this.mValidated = tmpoldV;
        }
        // The new parent is locked through the top-level entity and becomes the holder of this
        // row's validation.
        this.mContainer = newMngr;
        this.lockTopLevelEntity();
        ((EntityImpl)this.mContainer).addToValidationListeners(this);
        // The old parent's root entity is re-registered with the transaction, keeping its
        // modified-list membership, so the old hierarchy's post registration reflects the moved
        // child.
        if (oldMngr instanceof EntityImpl) {
            EntityImpl top = (EntityImpl)oldMngr;
            Object tmp = top.getContainer();
            while (tmp instanceof EntityImpl) {
                top = (EntityImpl)tmp;
                tmp = top.getContainer();
            }
            if (top != null) {
                if (!(tmp instanceof DBTransactionImpl)) {
                    Diagnostic.ASSERT(false, String.valueOf(String.valueOf(String.valueOf("Entity's root container ").concat(String.valueOf(tmp)))).concat(String.valueOf(String.valueOf(" is not a DBTransactionImpl"))));
                }
                final DBTransactionImpl txn = (DBTransactionImpl)tmp;
                final boolean migrateToPreCommitListener = top.isInModifiedList();
                top.removeFromTransactionPostManager();
                if (migrateToPreCommitListener) {
                    top.getEntityCache().addModifiedRow(top);
                }
                top.addToTransactionManager();
            }
        }
    }
    
    /**
     * A listener that is not registered is ignored apart from a diagnostic message. Transient
     * listeners are also removed from the transaction.
     */
    public void removeTransactionPostListener(final TransactionPostListener transactionPostListener) {
        final int index = (this.mTransactionListeners == null) ? -1 : this.mTransactionListeners.indexOf(transactionPostListener);
        if (index >= 0) {
            if (transactionPostListener.isTransientTransactionPostListener()) {
                this.getDBTransaction().removeTransactionPostListener(transactionPostListener);
            }
            this.mTransactionListeners.remove(index);
        }
        else if (Diagnostic.isOn()) {
            Diagnostic.println("***removeTransactionPostListener --- not found***");
        }
    }
    
    /**
     * Drops only the post registration and the modified-row entry, and leaves transaction-listener
     * registration and the child list untouched.
     */
    void removeFromTransactionPostManager() {
        if ((this.mInListenerList & EntityImpl.IN_POST_LISTENER_LIST) != 0x0) {
            this.getEntityCache().removeModifiedRow(this);
            ((TransactionManager)this.getContainer()).removeTransactionPostListener(this);
            this.mInListenerList &= (byte)(~EntityImpl.IN_POST_LISTENER_LIST);
        }
    }
    
    /**
     * Recursively removes every descendant entity from its cache's modified rows, leaving their
     * listener registrations in place.
     */
    void removeChildrenFromModifiedECache() {
        if (this.mTransactionListeners != null) {
            for (int i = 0; i < this.mTransactionListeners.size(); ++i) {
                if (this.mTransactionListeners.get(i) instanceof EntityImpl) {
                    final EntityImpl eo = (EntityImpl)this.mTransactionListeners.get(i);
                    eo.getEntityCache().removeModifiedRow(eo);
                    eo.removeChildrenFromModifiedECache();
                }
            }
        }
    }
    
    private void doRemoveFromTransactionManager() {
        final TransactionManager container = (TransactionManager)this.getContainer();
        if ((this.mInListenerList & EntityImpl.IN_POST_LISTENER_LIST) != 0x0) {
            container.removeTransactionPostListener(this);
            this.mInListenerList &= (byte)(~EntityImpl.IN_POST_LISTENER_LIST);
        }
        if ((this.mInListenerList & EntityImpl.IN_TRANS_LISTENER_LIST) != 0x0 && container instanceof DBTransaction) {
            ((DBTransaction)container).removeTransactionListener(this);
            this.mInListenerList &= (byte)(~EntityImpl.IN_TRANS_LISTENER_LIST);
        }
    }
    
    /**
     * Unlike doRemoveFromTransactionManager, this also drops the modified-row entry and forgets
     * the child list, so children are no longer posted through this entity.
     */
    void removeFromTransactionManager() {
        if ((this.mInListenerList & EntityImpl.IN_POST_LISTENER_LIST) != 0x0) {
            this.getEntityCache().removeModifiedRow(this);
        }
        this.doRemoveFromTransactionManager();
        this.mTransactionListeners = null;
    }
    
    /**
     * Sets IS_VALID before removal, since the container only removes listeners that report valid.
     */
    void removeFromValidationManager() {
        final Object container = this.getContainer();
        this.mValidated = this.IS_VALID;
        if (container instanceof EntityImpl) {
            ((EntityImpl)container).removeFromValidationListeners(this);
        }
        else if (container instanceof DBTransactionImpl) {
            ((DBTransactionImpl)container).removeFromValidationListeners(this);
        }
    }
    
    /**
     * With locking mode 2, a persisted row that is not yet locked is locked just before it is
     * posted.
     */
    void beforePost(final TransactionEvent txe) {
        if (this.getPostState() != 0 && this.getDBTransaction().getLockingMode() == 2 && !this.isLocked()) {
            this.lock();
        }
    }
    
    /**
     * Saves the state in mErrState and moves posted rows forward: NEW and DIRTY become CLEAN,
     * DELETED becomes DEAD. An INITIALIZED or unknown state is an internal error.
     */
    void afterPost(final TransactionEvent txe) {
        this.mErrState = this.getPostState();
        switch (this.mErrState) {
            case 2: {
                this.setState((byte)1);
                break;
            }
            case 3: {
                this.setState((byte)4);
                break;
            }
            case 0: {
                this.setState((byte)1);
                break;
            }
            case 4:
            case 1: {
                break;
            }
            case -1: {
                if (Diagnostic.isOn()) {
                    Diagnostic.println(String.valueOf(String.valueOf(String.valueOf("Internal error:").concat(String.valueOf(this.getEntityDef().getName()))).concat(String.valueOf(" of key:"))).concat(String.valueOf(this.getKey())));
                }
                throw new JboException("Internal error:Entity.afterPost.StatusInitialized");
            }
            default: {
                if (Diagnostic.isOn()) {
                    Diagnostic.println(String.valueOf(String.valueOf(String.valueOf("Internal error:").concat(String.valueOf(this.getEntityDef().getName()))).concat(String.valueOf(" of key:"))).concat(String.valueOf(this.getKey())));
                }
                throw new JboException("Internal error:Entity.afterPost.default");
            }
        }
        // Change bits move to mErrChanged for error recovery. mTransOrigData keeps the first set
        // of originals in the transaction, and fresh originals start for later changes.
        this.mErrChanged = this.mChanged;
        this.mChanged = new BitSet(this.getAttributeCount());
        if (this.mTransOrigData == null) {
            this.mTransOrigData = this.mOrigData;
        }
        this.mOrigData = new SparseArray(this.getAttributeCount());
    }
    
    /**
     * A null event, or one with no source, means this entity starts the post. It then creates or
     * claims the event and prepares batched DML for itself and its children. Child listeners are
     * posted after this row for inserts and updates, and before it for deletes unless deletes
     * cascade.
     */
    public void postChanges(TransactionEvent txe) {
        final boolean selfPosting = txe == null || txe.getSource() == null;
        final ArrayList listeners = this.getTransactionListenersList();
        ArrayList downlevelListeners = null;
        final DBTransactionImpl txn = this.getDBTransactionImpl();
        final boolean collectExceptions = txn.getPostChangesFlag() != DBTransactionImpl.POST_ABORT_ON_FIRST_EXCEPTION;
        JboException firstException = null;
        if (selfPosting) {
            if (txe == null) {
                txe = new TransactionEvent(txn, this);
            }
            else {
                txe.mSource = this;
            }
            final HashMap batchableEntitiesCache = new HashMap(10);
            downlevelListeners = this.prepareForBatch(batchableEntitiesCache, listeners, txe);
        }
        this.beforePost(txe);
        int opType = -1;
        byte entityState = this.getPostState();
        // A CLEAN parent with children is posted as an UPDATE when an association's other end
        // updates history columns, so its history columns change when its children change.
        if (entityState == 1 && listeners.size() > 0) {
            final AssociationDefImpl[] associations = this.getEntityDef().getAssociationDefImpls();
            if (associations != null) {
                for (int assocIndex = 0; assocIndex < associations.length; ++assocIndex) {
                    final AssociationEnd otherAssocEnd = associations[assocIndex].getOtherAssociationEnd();
                    if (otherAssocEnd != null && otherAssocEnd.isUpdateHistoryColumn()) {
                        entityState = 2;
                    }
                }
            }
        }
        switch (entityState) {
            case -1: {
                throw new JboException("Cannot post an entity with no attributes set");
            }
            case 0:
            case 2: {
                // Rows queued for batch execution were already prepared by prepareForBatch. When
                // post errors are collected instead of aborting on the first one, a DML failure is
                // held so the children are still posted.
                opType = ((entityState == 0) ? 1 : 2);
                if (!this.mEntityCache.isBatchable(opType)) {
                    this.prepareForDML(opType, txe);
                }
                if (collectExceptions) {
                    try {
                        this.doDML(opType, txe);
                    }
                    catch (JboException exce) {
                        firstException = exce;
                    }
                    break;
                }
                this.doDML(opType, txe);
                break;
            }
            case 3: {
                if (!this.mEbi.mCascadeDelete && listeners.size() > 0) {
                    txn.doPostTransactionListeners(txe, listeners, null, downlevelListeners, selfPosting, false);
                }
                opType = 3;
                if (!this.mEntityCache.isBatchable(opType)) {
                    this.prepareForDML(opType, txe);
                }
                this.doDML(opType, txe);
                break;
            }
            case 4: {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("***postChanges --- Ignoring Entity w/status = dead.***");
                }
                return;
            }
        }
        // After inserts and updates, afterPost runs only on success and only for non-batched rows;
        // batched rows run it in doRefreshAfterBatch. Then the children are posted.
        if (entityState != 3) {
            if (listeners.size() == 0 && firstException != null) {
                throw firstException;
            }
            if (firstException == null && !this.mEntityCache.isBatchable(opType)) {
                this.afterPost(txe);
            }
            // When collecting errors, a child failure is combined with this row's error in a
            // BatchDMLException. Otherwise this row's own error is thrown.
            if (collectExceptions && firstException != null) {
                try {
                    txn.doPostTransactionListeners(txe, listeners, null, downlevelListeners, selfPosting, false);
                }
                catch (JboException exce2) {
                    final ArrayList exceptions = new ArrayList(2);
                    exceptions.add(firstException);
                    exceptions.add(exce2);
                    if (exce2 instanceof DMLException) {
                        ((DMLException)exce2).setEntityRowHandle(this.getTransPostHandle());
                        ((DMLException)exce2).setEntityRow(this);
                    }
                    final BatchDMLException bex = new BatchDMLException(exceptions);
                    bex.setEntityRowHandle(this.getTransPostHandle());
                    bex.setEntityRow(this);
                    throw bex;
                }
                if (firstException != null) {
                    throw firstException;
                }
            }
            else {
                try {
                    txn.doPostTransactionListeners(txe, listeners, null, downlevelListeners, selfPosting, false);
                }
                catch (BatchDMLException bdex) {
                    bdex.setEntityRowHandle(this.getTransPostHandle());
                    bdex.setEntityRow(this);
                    throw bdex;
                }
                catch (JboException exce3) {
                    if (firstException == null && !this.mEntityCache.isBatchable(opType)) {
                        this.handlePostChangesError();
                    }
                    throw exce3;
                }
            }
        }
        else if (firstException == null && !this.mEntityCache.isBatchable(opType)) {
            this.afterPost(txe);
        }
    }
    
    final void populate() {
        this.doSelect(false);
    }
    
    /**
     * Stores the value without touching state, change bits or originals. The definition decides
     * how the value goes into the sparse array.
     */
    protected void populateAttribute(final int index, final Object value) {
        this.getAttributeDefImpl(index).setValueInSparseArray(value, this.mData, this, this.getDBTransaction());
    }
    
    protected void populateAttribute(final int index, final Object value, final boolean doNotify, final boolean setChanged) {
        this.populateAttribute(index, value, doNotify, setChanged, false);
    }
    
    /**
     * With trackOrig, the first original is recorded from the stored value or, if the slot is
     * unpopulated, from a fault-in read. On any runtime failure the previous value is put back,
     * and a row left without a key leaves validation.
     */
    protected void populateAttribute(final int index, final Object value, final boolean doNotify, final boolean setChanged, final boolean trackOrig) {
        final Object oldval = this.mData.get(index);
        try {
            if (trackOrig && !this.mOrigData.isPopulated(index)) {
                if (this.mData.isPopulated(index)) {
                    this.mOrigData.set(index, oldval);
                }
                else {
                    this.mOrigData.set(index, this.getAttributeInternal(index));
                }
            }
            if (setChanged) {
                this.populateAttributeAsChanged(index, value);
            }
            else {
                this.populateAttribute(index, value);
            }
            if (doNotify) {
                this.notifyAttributesChanged(new int[] { index }, new Object[] { oldval });
            }
        }
        catch (RuntimeException rte) {
            this.populateAttribute(index, oldval);
            if (this.getAttributeDefImpl(index).isPrimaryKey() && this.getPrimaryKey() == null) {
                this.removeFromValidationManager();
            }
            throw rte;
        }
    }
    
    protected void populateAttributeAsChanged(final int index, final Object value) {
        this.populateAttribute(index, value);
        this.mChanged.set(index);
    }
    
    /**
     * Null-safe equality: true when both are null or newAttr.equals(origAttr).
     */
    static boolean compareAttrVals(final Object origAttr, final Object newAttr) {
        if (newAttr != null) {
            if (origAttr == null || !newAttr.equals(origAttr)) {
                return false;
            }
        }
        else if (origAttr != null) {
            return false;
        }
        return true;
    }
    
    /**
     * Hook for subclasses; by default the fetched values are compared with this row's original
     * values.
     */
    protected boolean checkConsistency(final SparseArray orig, final boolean checkingForPost) {
        return this.compare(orig);
    }
    
    /**
     * A change indicator column decides alone when both its local original and fetched values are
     * non-null. Otherwise every persistent attribute populated on both sides is compared through
     * the SQLBuilder, using the local original where one exists. For example, a local change from
     * 100 to 200 with original 100 still matches a fetched 100.
     */
    protected boolean compare(final SparseArray orig) {
        final SparseArray curAttrs = this.mData;
        final AttributeDefImpl changeCol = this.mEbi.getChangeIndicatorColumn();
        if (changeCol != null) {
            final int ndx = changeCol.getIndex();
            final Object origValue = this.mOrigData.isPopulated(ndx) ? this.mOrigData.get(ndx) : curAttrs.get(ndx);
            final Object newValue = orig.get(ndx);
            if (origValue != null && newValue != null) {
                return origValue.equals(newValue);
            }
        }
        final ArrayList attrAccessors = this.mEbi.mAttrAccessors;
        final SQLBuilder sqlBuilder = this.getSQLBuilder();
        for (int i = 0; i < attrAccessors.size(); ++i) {
            final AttributeDefImpl ai;
            if ((ai = (AttributeDefImpl)attrAccessors.get(i)).isPersistent() && curAttrs.isPopulated(i) && orig.isPopulated(i)) {
                final Object origValue = this.mOrigData.isPopulated(i) ? this.mOrigData.get(i) : curAttrs.get(i);
                final Object newValue = orig.get(i);
                if (!sqlBuilder.compareFetchedValue(this, ai, origValue, newValue)) {
                    if (Diagnostic.isOn()) {
                        Diagnostic.println(String.valueOf("Entity compare failed for attribute ").concat(String.valueOf(ai.getName())));
                        Diagnostic.println(String.valueOf("Original value :").concat(String.valueOf(origValue)));
                        Diagnostic.println(String.valueOf("Target value :").concat(String.valueOf(newValue)));
                    }
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * If the other copy is inconsistent with this row's originals, the whole row is re-fetched.
     * Otherwise unchanged attributes take the source value and differing ones are collected for
     * one notification, while locally changed attributes keep their edit and only take the source
     * value as their new original.
     */
    void merge(final EntityImpl srcEne) {
        if (!this.compare(srcEne.mData)) {
            this.populate();
            return;
        }
        final int attrCount = this.getAttributeCount();
        int chn = 0;
        final int[] changedIndices = new int[attrCount];
        final Object[] oldValues = new Object[attrCount];
        for (int i = 0; i < attrCount; ++i) {
            if (srcEne.isAttributePopulated(i)) {
                final Object vt = srcEne.getAttributeInternal(i);
                final Object vo = this.mData.get(i);
                if (!this.isAttributeChanged(i)) {
                    if (this.isAttributePopulated(i) && !compareAttrVals(vo, vt)) {
                        changedIndices[chn] = i;
                        oldValues[chn++] = vo;
                    }
                    this.populateAttribute(i, vt);
                }
                else {
                    this.mOrigData.set(i, vt);
                }
            }
        }
        // The notification arrays are trimmed to the count of changed attributes unless every
        // attribute changed.
        if (chn > 0) {
            if (chn == attrCount) {
                this.notifyAttributesChanged(changedIndices, oldValues);
            }
            else {
                final int[] chi2 = new int[chn];
                final Object[] old2 = new Object[chn];
                System.arraycopy(changedIndices, 0, chi2, 0, chn);
                System.arraycopy(oldValues, 0, old2, 0, chn);
                this.notifyAttributesChanged(chi2, old2);
            }
        }
    }
    
    protected void notifyAttributesChanged(final int[] ndxs, final Object[] oldValues) {
        Diagnostic.ASSERT(ndxs.length == oldValues.length);
        this.getEntityCache().notifyColumnChange(this, ndxs, oldValues);
    }
    
    /**
     * Sends only the first cnt entries of ndxs and oldValues, copying them when the arrays are
     * longer.
     */
    final void notifyBeforePKChange(final int[] ndxs, final Object[] oldValues, final int cnt, final Key newKey) {
        if (cnt > 0) {
            if (cnt == ndxs.length && cnt == oldValues.length) {
                this.getEntityCache().notifyBeforePKChange(this, ndxs, oldValues, newKey);
            }
            else {
                final int[] indices = new int[cnt];
                final Object[] values = new Object[cnt];
                System.arraycopy(ndxs, 0, indices, 0, cnt);
                System.arraycopy(oldValues, 0, values, 0, cnt);
                this.getEntityCache().notifyBeforePKChange(this, indices, values, newKey);
            }
        }
    }
    
    /**
     * A row still NEW or DIRTY at commit was never posted, which is an internal error. DELETED
     * becomes DEAD and falls through to the DEAD case. The transaction snapshot and originals are
     * discarded.
     */
    public void afterCommit(final TransactionEvent txe) {
        final int attrCount = this.getAttributeCount();
        this.mTransOrigData = null;
        this.mOrigData = new SparseArray(attrCount);
        switch (this.getPostState()) {
            case 0: {
                throw new JboException("Internal error:Entity.afterCommit.status_new");
            }
            case 2: {
                throw new JboException("Internal error:Entity.afterCommit.status_modified");
            }
            case 1: {
                this.mEffectiveState = 1;
                break;
            }
            case 3: {
                this.setState((byte)4);
                this.mEffectiveState = 4;
            }
            case 4: {
                break;
            }
            case -1: {
                throw new JboException("Internal error:Entity.afterCommit.status_initialized");
            }
            default: {
                throw new JboException("Internal error:Entity.afterCommit.status_default");
            }
        }
        if (this.mTransactionListeners != null) {
            // each child unregisters itself from this list, so the head is always the next one
            for (int length = this.mTransactionListeners.size(), i = 0; i < length; ++i) {
                final EntityImpl eo = (EntityImpl)this.mTransactionListeners.get(0);
                eo.doRemoveFromTransactionManager();
                eo.afterCommit(txe);
                eo.getEntityCache().removeModifiedRow(eo);
                eo.mTransactionListeners = null;
            }
        }
        // The container is re-resolved on next use, change bits start empty, and setLocked(false)
        // unlocks without any registration.
        this.mContainer = null;
        this.mChanged = new BitSet(attrCount);
        this.setLocked(false);
    }
    
    /**
     * Writes the key values into the primary key slots in key order without state changes or
     * notification; a null key is ignored.
     */
    void resetKey(final Key key) {
        if (key == null) {
            return;
        }
        final AttributeDefImpl[] pk = this.getEntityDef().getPrimaryKeys();
        final Object[] values = key.getKeyValues();
        for (int i = 0; i < values.length; ++i) {
            this.populateAttribute(pk[i].getIndex(), values[i]);
        }
    }
    
    /**
     * Effectively NEW rows become DEAD. Modified or deleted rows drop all data except their key,
     * so later reads fault the committed values back in. Clean rows restore any recorded
     * originals.
     */
    public void afterRollback(final TransactionEvent txe) {
        final int attrCount = this.getAttributeCount();
        if (this.mEffectiveState == 0) {
            this.mEffectiveState = 4;
        }
        else if (this.mEffectiveState == 2 || this.mEffectiveState == 3) {
            final Key minusPK = this.getPrimaryKey();
            this.cleanStorage();
            this.resetKey(minusPK);
            this.mEffectiveState = 1;
        }
        else {
            for (int i = 0; i < attrCount; ++i) {
                if (this.mOrigData.isPopulated(i)) {
                    this.populateAttribute(i, this.mOrigData.get(i));
                }
            }
        }
        // Children are rolled back before their registrations are dropped. CLEAN and DEAD rows
        // also unregister themselves, and the post state is then realigned with the effective
        // state.
        final ArrayList tmpListeners = this.getTransactionListenersList();
        for (int j = 0; j < tmpListeners.size(); ++j) {
            final TransactionListener tl = (TransactionListener)tmpListeners.get(j);
            tl.afterRollback(txe);
            if (tl instanceof EntityImpl) {
                ((EntityImpl)tl).removeFromValidationManager();
                ((EntityImpl)tl).removeFromTransactionManager();
            }
        }
        if (this.mEffectiveState == 1 || this.mEffectiveState == 4) {
            this.removeFromValidationManager();
            this.removeFromTransactionManager();
        }
        this.setState(this.mEffectiveState);
        this.mValidationListeners = null;
        this.mTransOrigData = null;
        this.mOrigData = new SparseArray(attrCount);
        this.mChanged = new BitSet(attrCount);
        this.mContainer = null;
        this.setLocked(false);
    }
    
    /**
     * Clears both listener-registration bits, since the container no longer holds this entity.
     */
    public void afterRemove(final TransactionEvent txe) {
        this.mInListenerList = this.IS_VALID;
    }
    
    public boolean isTransientTransactionListener() {
        return true;
    }
    
    /**
     * Forwards beforeCommit to each registered child listener.
     */
    public void beforeCommit(final TransactionEvent txe) {
        if (this.mTransactionListeners != null) {
            for (int i = 0; i < this.mTransactionListeners.size(); ++i) {
                ((TransactionListener)this.mTransactionListeners.get(i)).beforeCommit(txe);
            }
        }
    }
    
    public boolean isPostedToDB() {
        return this.mPostedToDB;
    }
    
    public void setPostedToDB(final boolean b) {
        this.mPostedToDB = b;
    }
    
    public int getTransPostHandle() {
        return this.mTransPostHdl;
    }
    
    public void setTransPostHandle(final int hdl) {
        this.mTransPostHdl = hdl;
    }
    
    public boolean isTransientTransactionPostListener() {
        return true;
    }
    
    /**
     * Forwards to validation listeners and then to post listeners; every listener in both lists
     * must also be a TransactionListener.
     */
    public void beforeRollback(final TransactionEvent txe) {
        if (this.mValidationListeners != null) {
            for (int i = 0; i < this.mValidationListeners.size(); ++i) {
                ((TransactionListener)this.mValidationListeners.get(i)).beforeRollback(txe);
            }
        }
        if (this.mTransactionListeners != null) {
            for (int i = 0; i < this.mTransactionListeners.size(); ++i) {
                ((TransactionListener)this.mTransactionListeners.get(i)).beforeRollback(txe);
            }
        }
    }
    
    /**
     * No database read is made for INITIALIZED rows, which have never been persisted, or for DEAD
     * rows.
     */
    protected void doSelect(final boolean lockRow) {
        switch (this.getPostState()) {
            case -1: {
                break;
            }
            case 4: {
                if (Diagnostic.isOn()) {
                    Diagnostic.println("Warning: Ignoring fault-in for STATUS_DEAD entity");
                    break;
                }
                break;
            }
            default: {
                this.getSQLBuilder().doEntitySelect(this, lockRow);
                break;
            }
        }
    }
    
    /**
     * Inserts and updates refresh history columns before their DML; deletes need no preparation.
     */
    protected void prepareForDML(final int operation, final TransactionEvent txe) {
        switch (operation) {
            case 1:
            case 2: {
                this.updateHistoryColumns();
                break;
            }
        }
    }
    
    /**
     * Prepares the row, queues it in the cache's batch list for the operation and counts it, so
     * the cache can run one statement per operation.
     */
    protected void prepareForBatchDML(final int operation, final TransactionEvent txn) {
        final EntityCache cache = this.mEntityCache;
        switch (operation) {
            case 1: {
                this.prepareForDML(operation, txn);
                cache.addToBatchList(1, this);
                final EntityCache entityCache = cache;
                ++entityCache.mInsertCount;
                break;
            }
            case 2: {
                this.prepareForDML(operation, txn);
                cache.addToBatchList(2, this);
                final EntityCache entityCache2 = cache;
                ++entityCache2.mUpdateCount;
                break;
            }
            case 3: {
                this.prepareForDML(operation, txn);
                cache.addToBatchList(3, this);
                final EntityCache entityCache3 = cache;
                ++entityCache3.mDeleteCount;
                break;
            }
        }
    }
    
    protected void doDML(final int operation, final TransactionEvent txe) {
        if (!this.getEntityDef().hasLOBAttrs()) {
            this.getSQLBuilder().doEntityDML(this, operation, txe);
        }
        else {
            this.doDMLWithLOBs(operation, txe);
        }
    }
    
    /**
     * For inserts and updates, each changed non-null LOB value is prepared on the JDBC connection,
     * and every other LOB index is marked -1. After the DML, prepared LOBs no longer count as
     * changed.
     */
    protected void doDMLWithLOBs(final int operation, final TransactionEvent txe) {
        if (operation == 1 || operation == 2) {
            final ArrayList blobAttrs = this.getEntityDef().getLOBAttrs();
            final int attrCount = blobAttrs.size();
            final int[] indices = new int[attrCount];
            final AttributeDefImpl[] blobAttrDefs = (AttributeDefImpl[])blobAttrs.toArray(new AttributeDefImpl[attrCount]);
            final Object[] values = new Object[attrCount];
            Connection conn = null;
            conn = ((DBTransactionImpl)this.mDBTransaction).getJdbcConnection();
            for (int i = 0; i < attrCount; ++i) {
                indices[i] = blobAttrDefs[i].getIndex();
                values[i] = this.mData.get(indices[i]);
                if (this.mChanged.get(indices[i]) && values[i] != null) {
                    ((BlobDomainInterface)values[i]).prepareForDML(conn);
                }
                else {
                    indices[i] = -1;
                }
            }
            this.getSQLBuilder().doEntityDML(this, operation, txe);
            for (int i = 0; i < attrCount; ++i) {
                if (indices[i] > -1) {
                    this.mChanged.clear(indices[i]);
                }
            }
            // mOrigData points at mData while the row is re-read, so compare(), which prefers
            // mOrigData values, sees the values just written. The caller's originals are restored
            // at the end. An inconsistent row is tolerated here.
            final SparseArray origVals = this.mOrigData;
            this.mOrigData = this.mData;
            try {
                this.doSelect(false);
            }
            catch (RowInconsistentException exce) {}
            boolean syncWithLocalDataAfter = false;
            // The local LOB content is saved into the freshly fetched LOB value, and the local
            // domain object is kept unless the attribute's SQL type is 2002. Once such an
            // attribute is met, the row is re-selected after each remaining attribute.
            for (int i = 0; i < attrCount; ++i) {
                if (indices[i] > -1) {
                    final Object lob = this.mData.get(indices[i]);
                    final Object blobColVal = values[i];
                    try {
                        ((BlobDomainInterface)blobColVal).saveToDatabase(this.getDBTransaction(), lob);
                        if (blobAttrDefs[i].getSQLType() == 2002) {
                            syncWithLocalDataAfter = true;
                        }
                        if (!syncWithLocalDataAfter) {
                            this.populateAttribute(indices[i], blobColVal);
                        }
                    }
                    catch (Exception exc) {
                        if (Diagnostic.isOn()) {
                            Diagnostic.println("EntityImpl.doDMLWithBlob failed...");
                            Diagnostic.printStackTrace(exc);
                        }
                        throw new DMLException(operation, this, this.getTransPostHandle(), exc.getMessage(), exc);
                    }
                }
                if (syncWithLocalDataAfter) {
                    final boolean b = false;
                    this.doSelect(b);
                }
            }
            this.mOrigData = origVals;
        }
        else {
            this.getSQLBuilder().doEntityDML(this, operation, txe);
        }
    }
    
    /**
     * Handles one composition association during remove(). With cascade delete, details are
     * removed, and the definition-wide mCascadeDelete flag is set, which makes remove() cascade to
     * the children of every entity of this definition. Without it, removal proceeds only when the
     * other end's cardinality is -1 and no detail rows exist.
     */
    protected void vetoRemoveWithDetails(final AttributeDef ai) {
        final AssociationDefImpl aai = (AssociationDefImpl)ai;
        final Object instance = aai.get(this);
        if (instance != null) {
            if (this.mEbi.mCascadeDelete || aai.getAssociationEnd().isCascadeDelete()) {
                this.mEbi.mCascadeDelete = true;
                if (instance instanceof RowIterator) {
                    final RowIterator rit = (RowIterator)instance;
                    if (rit.getFetchedRowCount() > 0) {
                        while (rit.hasNext()) {
                            rit.next().remove();
                        }
                    }
                    else if (rit instanceof RowSet && ((RowSet)rit).getEstimatedRowCount() > 0) {
                        EntityImpl ri = null;
                        rit.reset();
                        while (rit.hasNext()) {
                            ri = (EntityImpl)rit.next();
                            if (ri.getPostState() < 3) {
                                ri.remove();
                                break;
                            }
                        }
                        if (ri != null) {
                            final EntityDefImpl edi = ri.getEntityDef();
                            Class cl = edi.getRowClass();
                            if (edi.isUseGlueCode()) {
                                cl = cl.getSuperclass();
                            }
                            if (JboNameUtil.findMethod(cl, "remove", new Class[0], cl.getSuperclass()) != null) {
                                while (rit.hasNext()) {
                                    rit.next().remove();
                                }
                                if (rit.getRowCount() > 0) {
                                    throw new RemoveWithDetailsException();
                                }
                            }
                            if (ri.getPostState() < 3) {
                                throw new RemoveWithDetailsException();
                            }
                        }
                    }
                }
                else if (instance instanceof Row) {
                    ((Row)instance).remove();
                }
            }
            else {
                final int card = aai.getOtherAssociationEnd().getCardinality();
                if (card != -1 || ((RowIterator)instance).getRowCount() != 0 || (card == 1 && instance != null)) {
                    throw new RemoveWithDetailsException();
                }
            }
        }
    }
    
    /**
     * The database row is gone, so the entity is unregistered everywhere and marked DEAD in both
     * states.
     */
    void removedByAnotherTrans() {
        this.setValidated(true);
        this.removeFromValidationManager();
        this.removeFromTransactionManager();
        this.setState((byte)4);
        this.mEffectiveState = 4;
    }
    
    /**
     * Composition details are vetoed or cascaded first, then live children (states below DELETED)
     * are removed when deletes cascade. Rows never persisted become DEAD at once, since there is
     * nothing to delete in the database. Persisted rows become DELETED and are registered for
     * posting, and their parent is invalidated. A second remove of a DELETED row does nothing, and
     * a DEAD row throws.
     */
    public void remove() {
        final AssociationDefImpl[] associations = this.getEntityDef().getAssociationDefImpls();
        if (associations != null) {
            for (int i = 0; i < associations.length; ++i) {
                final AssociationEnd otherEnd = associations[i].getOtherAssociationEnd();
                if (otherEnd != null && otherEnd.hasContainer()) {
                    this.vetoRemoveWithDetails(associations[i]);
                }
            }
            if (this.mEbi.mCascadeDelete) {
                final ArrayList listeners = this.getTransactionListenersList();
                if (listeners.size() > 0) {
                    for (int j = 0; j < listeners.size(); ++j) {
                        final EntityImpl e = (EntityImpl)listeners.get(j);
                        if (e.getPostState() < 3) {
                            e.remove();
                        }
                    }
                }
            }
        }
        final byte rs = this.getPostState();
        switch (rs) {
            case -1:
            case 0:
            case 1:
            case 2: {
                this.getEntityCache().notifyBeforeRemove(this, this.mState);
                break;
            }
        }
        switch (rs) {
            case -1:
            case 0: {
                this.setValidated(true);
                this.removeFromValidationManager();
                this.removeFromTransactionManager();
                this.setState((byte)4);
                break;
            }
            case 1:
            case 2: {
                this.setState((byte)3);
                this.addToTransactionManager();
                this.removeFromValidationManager();
                this.mValidationListeners = null;
                final Object cont = this.getContainer();
                if (cont instanceof EntityImpl) {
                    ((EntityImpl)cont).setInvalid();
                }
                this.getEntityCache().addModifiedRow(this);
                break;
            }
            case 3: {
                break;
            }
            case 4: {
                throw new DeadEntityAccessException(this.getEntityDef().getName(), this.getPrimaryKey());
            }
            default: {
                throw new JboException("Internal error:Entity.remove.default");
            }
        }
    }
    
    /**
     * Entity rows do not support this operation; it always throws InvalidOperException.
     */
    public void removeFromCollection() {
        throw new InvalidOperException(CSMessageBundle.class, "25056", new Object[] { this.getEntityDef().getName() });
    }
    
    public void removeAndRetain() {
        throw new InvalidOperException(CSMessageBundle.class, "25056", new Object[] { this.getEntityDef().getName() });
    }
    
    Object findAssociatedObjects(final int associationID) {
        return this.getEntityDef().getAssociationDefImpl(associationID).get(this);
    }
    
    public Key getKey() {
        return this.getPrimaryKey();
    }
    
    /**
     * Flag 0 means never updateable, and flag 1 means updateable only while effectively NEW, which
     * includes a new row posted but not yet committed. Any other flag means always updateable.
     */
    public boolean isAttributeUpdateable(final int index) {
        switch (((AttributeDefImpl)this.mEbi.mAttrAccessors.get(index)).mUpdateable) {
            case 0: {
                return false;
            }
            case 1: {
                return this.mEffectiveState == 0;
            }
            default: {
                return true;
            }
        }
    }
    
    /**
     * True when the key is a ROWID or any key attribute is fetched back after insert, in which
     * case the key is not known until the INSERT runs.
     */
    final boolean isPrimaryKeyRetrievedOnInsert() {
        final EntityDefImpl ed = this.mEbi;
        if (ed.isRowIDPrimaryKey()) {
            return true;
        }
        final AttributeDefImpl[] pk = ed.mPrimaryKeys;
        for (int i = 0; i < pk.length; ++i) {
            if (pk[i].mRetrievedOnInsert) {
                return true;
            }
        }
        return false;
    }
    
    boolean isPrimaryKeyRetrievedOnUpdate() {
        final AttributeDefImpl[] pk = this.mEbi.mPrimaryKeys;
        for (int i = 0; i < pk.length; ++i) {
            if (pk[i].mRetrievedOnUpdate) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Generates a ROWID surrogate for the first key attribute, retrying while the cache already
     * holds a row with that key, for up to 100 attempts.
     */
    private final void initialRowID() {
        final AttributeDefImpl ai = this.getEntityDef().getPrimaryKeys()[0];
        Object rowID = null;
        Key rid = null;
        int tries = 0;
        while (tries < 100) {
            rowID = ai.convertToJava(this.getSQLBuilder().generateRowID(this));
            rid = new Key(new Object[] { rowID });
            if (this.getEntityCache().get(rid) == null) {
                this.populateAttribute(ai.getIndex(), rowID);
                return;
            }
            ++tries;
        }
        throw new TooManyObjectsException(this.getEntityDef().getFullName(), rid);
    }
    
    /**
     * Generates REF and OID in one call: element 0 goes to the first key attribute and element 1
     * to the OID attribute. Only the OID is marked changed for the INSERT.
     */
    private final void initialRefAndOID() {
        final AttributeDefImpl ai = this.getEntityDef().getPrimaryKeys()[0];
        final AttributeDefImpl aio = this.getEntityDef().getOIDAttribute();
        final Object[] oidRow = this.getSQLBuilder().generateRefAndOID(this);
        this.populateAttribute(ai.getIndex(), oidRow[0]);
        this.populateAttribute(aio.getIndex(), oidRow[1]);
        this.mChanged.set(aio.getIndex());
    }
    
    /**
     * Drops all values, originals and change bits and sets both states to CLEAN without notifying
     * the cache; callers such as afterRollback put the key back afterwards.
     */
    void cleanStorage() {
        final int ct = this.getAttributeCount();
        this.mData = new SparseArray(ct);
        this.mTransOrigData = null;
        this.mOrigData = new SparseArray(ct);
        this.mChanged = new BitSet(ct);
        this.mState = 1;
        this.mEffectiveState = 1;
    }
    
    boolean isCreated() {
        return this.mInitialized == this.CREATED;
    }
    
    boolean isInCreate() {
        return this.mInitialized == this.IN_CREATE;
    }
    
    boolean isNotCreated() {
        return this.mInitialized == this.DEFAULT;
    }
    
    void dump(final Writer out, final int indent) {
        final PrintWriter w = new PrintWriter(out, true);
        w.println(String.valueOf(" State: ").concat(String.valueOf(getStateAsString(this.getPostState()))));
        w.println(String.valueOf("   Current Data: ").concat(String.valueOf(this.mData.toString(indent))));
        w.println(String.valueOf("  Original Data: ").concat(String.valueOf(this.mOrigData.toString(indent))));
    }
    
    void dump(final Writer out) {
        this.dump(out, 0);
    }
    
    /**
     * Shows the current primary key, or "null" when every key part is null.
     */
    public String toString() {
        final Key k = this.getPrimaryKey();
        return String.valueOf(String.valueOf("Entity [").concat(String.valueOf((k == null) ? "null" : k.toString()))).concat(String.valueOf("]"));
    }
    
    /**
     * A mutable domain value owned by this row is about to change in place, so the row is locked
     * first, as for a normal set.
     */
    public void domainToBeModified(final DomainInterface di) {
        this.lock();
    }
    
    AttributeDefImpl[] getAttributeDefImpls() {
        return this.mEbi.getAttributeDefImpls();
    }
    
    /**
     * Uses the definition's XML_ROW_ELEMENT property, or otherwise the definition name plus "Row"
     * (for example "EmpRow").
     */
    String getXMLElementTag() {
        final String str = (String)this.mEbi.getProperty("XML_ROW_ELEMENT");
        return (str != null) ? str : String.valueOf(this.mEbi.getName()).concat(String.valueOf("Row"));
    }
    
    public static String XML_PK_CHANGED = "PK";
    public static String XML_PK_CHANGED_YES = "Y";
    
    /**
     * Writes the effective state in the PS attribute. Deleted rows write no attributes, only their
     * children. With flags 0, every stored attribute is written. When bit 268435456 is set, only
     * changed attributes, attributes with deferred errors and the ROWID surrogate of new rows are
     * written. Attributes of kind 2 or 6 are never written.
     */
    protected void appendXMLElementNodes(final Document doc, final Node el, final int storeMode, final long flags, final AttributeDefImpl[] attributes) {
        Node attrEl = null;
        ((XMLElement)el).setAttribute(EntityImpl.XML_POSTSTATE_TAG, new Byte(this.mEffectiveState).toString());
        if (this.mEffectiveState != 3) {
            final boolean pkSurrogateOK = this.mEffectiveState == 0 && this.mEbi.isRowIDPrimaryKey();
            int pkChanged = 0;
            for (int i = 0; i < attributes.length; ++i) {
                attrEl = null;
                switch (attributes[i].mKind) {
                    case 2:
                    case 6: {
                        continue;
                    }
                    default: {
                        boolean writeAttribute = flags == 0L;
                        boolean isException = false;
                        if ((flags & 268435456L) != 0x0L) {
                            if (this.isAttributeChanged(i)) {
                                if (attributes[i].mPrimaryKey) {
                                    pkChanged = 1;
                                }
                                writeAttribute = true;
                            }
                            else if (this.hasAttributeException(attributes[i].mName)) {
                                writeAttribute = true;
                                isException = true;
                            }
                            else if (pkSurrogateOK && attributes[i].mColumnName == "ROWID".intern()) {
                                writeAttribute = true;
                            }
                        }
                        if (writeAttribute) {
                            Object val = null;
                            if (!isException) {
                                val = this.mData.get(i);
                            }
                            else {
                                val = ((AttrValException)this.mDeferredExceptions.get(attributes[i].mName)).getAttrValue();
                            }
                            if (val != null) {
                                attrEl = DomainAttributeDef.getXMLContentNode(doc, val, null != attributes[i].getProperty("XML_CDATA"), true);
                                if (attrEl != null) {
                                    final Node contentNode = attrEl;
                                    attrEl = doc.createElement(attributes[i].getName());
                                    attrEl.appendChild(contentNode);
                                }
                            }
                            else {
                                attrEl = doc.createElement(attributes[i].getName());
                                ((XMLElement)attrEl).setAttribute(AttributeDefImpl.XML_NULL_ATTR_TAG, "true");
                            }
                            if (isException && attrEl != null) {
                                ((XMLElement)attrEl).setAttribute(EntityImpl.XML_EXCEPTION_TAG, "1");
                            }
                        }
                        break;
                    }
                }
                if (attrEl != null) {
                    el.appendChild(attrEl);
                    if (pkChanged == 1) {
                        ((XMLElement)el).setAttribute(EntityImpl.XML_PK_CHANGED, EntityImpl.XML_PK_CHANGED_YES);
                    }
                }
            }
        }
        // Children are nested under one CEO element and passivated through the Serializer with the
        // same flags.
        final ArrayList ceos = this.getTransactionListenersList();
        if (ceos.size() > 0) {
            attrEl = doc.createElement("CEO");
            el.appendChild(attrEl);
        }
        for (int j = 0; j < ceos.size(); ++j) {
            final Object oChild = ceos.get(j);
            if (oChild instanceof EntityImpl) {
                try {
                    Serializer.passivateEntity((XMLDocument)doc, (XMLElement)attrEl, (EntityImpl)oChild, flags);
                }
                catch (Exception e) {
                    throw new JboException(e);
                }
            }
        }
    }
    
    /**
     * Each child XML node is activated with this entity as its parent; any failure is wrapped in
     * JboException.
     */
    void activateChildEOs(final NodeList attributes, final boolean fReadCEO) {
        for (int i = 0; i < attributes.getLength(); ++i) {
            try {
                Serializer.activateEntity((XMLElement)attributes.item(i), this.getDBTransactionImpl(), this, fReadCEO);
            }
            catch (Exception e) {
                throw new JboException(e);
            }
        }
    }
    
    /**
     * When children are read back, the activated entity posts its changes at once.
     */
    protected void notifyEntityActivated(final boolean fReadCEO) {
        if (fReadCEO) {
            this.postChanges(null);
        }
    }
    
    protected boolean handleActivatedRowNotFound() {
        return true;
    }
    
    /**
     * Used when an activated row is not found in the database. The row is rebuilt as CLEAN with
     * only its key and is cached only if handleActivatedRowNotFound allows it.
     */
    void activateMissingEntity(final Key key) {
        this.resetKey(key);
        this.setState((byte)1);
        if (this.handleActivatedRowNotFound()) {
            this.getEntityCache().add(this);
        }
    }
    
    /**
     * A deleted row restores its children first, so remove() can cascade or veto against them, and
     * then removes itself, returning false. Other rows restore attributes and then children. With
     * storeMode 0 or below, values are stored raw, without change tracking.
     */
    protected boolean readAttrsFromXML(final Element el, final AttributeDefImpl[] attrDefs, final int storeMode) {
        boolean active = true;
        final byte ps = Byte.valueOf(el.getAttribute(EntityImpl.XML_POSTSTATE_TAG));
        if (ps == 3) {
            final NodeList ceo = ((XMLElement)el).getChildrenByTagName("CEO");
            if (ceo.getLength() == 1) {
                this.activateChildEOs(ceo.item(0).getChildNodes(), storeMode > 0);
            }
            this.remove();
            active = false;
        }
        else {
            final boolean noExceptions = !this.mDBTransaction.isBundledExceptionMode();
            final boolean pkActive = ps == 0 && this.mEbi.isRowIDPrimaryKey();
            for (int indx = 0; indx < attrDefs.length; ++indx) {
                final AttributeDefImpl def = attrDefs[indx];
                if (def.mKind != 2 && def.mKind != 6) {
                    final NodeList attr = ((XMLElement)el).getChildrenByTagName(def.getName());
                    if (attr.getLength() <= 0) {
                        continue;
                    }
                    // With storeMode above 0, only updateable attributes or the ROWID surrogate of
                    // a new row are restored. The surrogate is stored raw, other values go through
                    // setAttributeValueInternal so they count as changes, and in bundled mode
                    // values tagged ex="1" go through setAttribute so their validation errors are
                    // deferred again.
                    if (storeMode <= 0) {
                        this.populateAttribute(indx, def.getXMLContentValue((Element)attr.item(0), true));
                    }
                    else {
                        if (!this.isAttributeUpdateable(indx) && (!pkActive || def.mColumnName != EntityImpl.ORACLE_ROWID_COLUMN)) {
                            continue;
                        }
                        if (noExceptions) {
                            if (pkActive && def.mColumnName == EntityImpl.ORACLE_ROWID_COLUMN) {
                                this.populateAttribute(indx, def.getXMLContentValue((Element)attr.item(0), true));
                            }
                            else {
                                this.setAttributeValueInternal(indx, def.getXMLContentValue((Element)attr.item(0), true));
                            }
                        }
                        else {
                            final XMLElement attrEl = (XMLElement)attr.item(0);
                            if (attrEl.getAttributeNode(EntityImpl.XML_EXCEPTION_TAG) == null) {
                                if (pkActive && def.mColumnName == EntityImpl.ORACLE_ROWID_COLUMN) {
                                    this.populateAttribute(indx, def.getXMLContentValue(attrEl, true));
                                }
                                else {
                                    this.setAttributeValueInternal(indx, def.getXMLContentValue(attrEl, true));
                                }
                            }
                            else {
                                Object attrVal = null;
                                try {
                                    attrVal = def.getXMLContentValue(attrEl, true);
                                    if (pkActive && def.mColumnName == EntityImpl.ORACLE_ROWID_COLUMN) {
                                        this.populateAttribute(indx, attrVal);
                                    }
                                    else {
                                        this.setAttribute(indx, attrVal);
                                    }
                                }
                                catch (DataCreationException dce) {
                                    dce.setAttrInfo(121, this.getEntityDef().getFullName(), def.getName(), attrVal);
                                    this.processAttributeException(def, attrVal, dce);
                                }
                            }
                        }
                    }
                }
            }
            // A new row keyed by ROWID enters the cache only after its surrogate has been
            // restored.
            if (pkActive) {
                this.getEntityCache().add(this);
            }
            final NodeList ceo2 = ((XMLElement)el).getChildrenByTagName("CEO");
            if (ceo2.getLength() == 1) {
                this.activateChildEOs(ceo2.item(0).getChildNodes(), storeMode > 0);
            }
        }
        return active;
    }
    
    public final void readXML(final Element el, final int cleanOnSet) {
        this.readAttrsFromXML(el, this.mEbi.getAttributeDefImpls(), cleanOnSet);
    }
    
    /**
     * Runs after batch execution. NEW and DIRTY rows re-fetch attributes the database fills on
     * insert or update, then afterPost, skipped by postChanges for batched rows, runs here.
     * Children are visited only when the first child's cache is not batching.
     */
    void doRefreshAfterBatch(final TransactionEvent txe) {
        int refreshTarget = 0;
        if (this.mEntityCache.mBatchMode) {
            boolean doRefresh = false;
            AttributeDefImpl[] genAttrs = null;
            AttributeDefImpl[] genKeys = null;
            switch (this.mState) {
                case 0: {
                    refreshTarget = 1;
                    doRefresh = this.mEbi.getRetrievedOnInsertAttributes().length > 0;
                    genAttrs = this.mEbi.getRetrievedOnInsertAttributes();
                    genKeys = this.mEbi.getRetrievedOnInsertPrimaryKeys();
                    break;
                }
                case 2: {
                    refreshTarget = 2;
                    doRefresh = (this.mEbi.getRetrievedOnUpdatePrimaryKeys().length > 0 || this.mEbi.getRetrievedOnUpdateAttributes().length > 0);
                    genAttrs = this.mEbi.getRetrievedOnUpdateAttributes();
                    genKeys = this.mEbi.getRetrievedOnUpdatePrimaryKeys();
                    break;
                }
                case 1:
                case 3:
                case 4:
                case -1: {
                    break;
                }
            }
            if (doRefresh) {
                this.internalRefreshSQL(refreshTarget, this.getPrimaryKey(), genKeys, genAttrs);
            }
        }
        final ArrayList listeners = this.getTransactionListenersList();
        if (listeners.size() > 0 && !((EntityImpl)listeners.get(0)).getEntityCache().mBatchMode) {
            for (int i = 0; i < listeners.size(); ++i) {
                ((EntityImpl)listeners.get(i)).doRefreshAfterBatch(txe);
            }
        }
        if (refreshTarget != 0 && this.mEntityCache.isBatchable(refreshTarget)) {
            this.afterPost(txe);
        }
    }
    
    /**
     * A non-null map means a self-post. The map makes sure each entity definition's cache enters
     * the returned list once. NEW and DIRTY rows merge their changed attribute bits into the
     * cache's shared insert or update set, so one batched statement covers every column any row
     * changed. For example, one row changing Sal and another changing Comm gives update bits {Sal,
     * Comm}. DELETED rows are queued with operation 3.
     */
    ArrayList prepareForBatch(final HashMap batchableEntitiesCache, final ArrayList subCEOs, final TransactionEvent txe) {
        final boolean selfPosting = batchableEntitiesCache != null;
        final ArrayList downlevelListeners = new ArrayList(5);
        final EntityCache cache = this.mEntityCache;
        if (cache.mBatchMode) {
            final String entityDefName = this.mEbi.getName();
            if (selfPosting && batchableEntitiesCache.get(entityDefName) == null) {
                batchableEntitiesCache.put(entityDefName, entityDefName);
                downlevelListeners.add(cache);
            }
            final int attrCnt = this.mEbi.mAttrAccessors.size();
            if (cache.mBatchUpdateBits == null) {
                cache.mBatchUpdateBits = new BitSet(attrCnt);
                cache.mBatchInsertBits = new BitSet(attrCnt);
            }
            int operation = 3;
            BitSet changedAttrs = null;
            boolean doPrepare = false;
            switch (this.mState) {
                case 0: {
                    operation = 1;
                    changedAttrs = cache.mBatchInsertBits;
                    doPrepare = true;
                    break;
                }
                case 2: {
                    operation = 2;
                    changedAttrs = cache.mBatchUpdateBits;
                    doPrepare = true;
                    break;
                }
                case 3: {
                    doPrepare = true;
                    break;
                }
            }
            if (doPrepare) {
                this.prepareForBatchDML(operation, txe);
            }
            if (changedAttrs != null) {
                for (int i = 0; i < attrCnt; ++i) {
                    if (this.isAttributeChanged(i)) {
                        changedAttrs.set(i);
                    }
                }
            }
        }
        // Children are prepared recursively, and their cache lists are gathered into this call's
        // list when self-posting.
        for (int j = 0; j < subCEOs.size(); ++j) {
            final EntityImpl target = (EntityImpl)subCEOs.get(j);
            final ArrayList deeperListeners = target.prepareForBatch(batchableEntitiesCache, target.getTransactionListenersList(), txe);
            if (selfPosting && deeperListeners.size() > 0) {
                downlevelListeners.addAll(deeperListeners);
            }
        }
        return selfPosting ? downlevelListeners : null;
    }
    
    /**
     * Refreshes history attributes of kinds 2, 4 and 5 that the database does not return on
     * update, with notification, change marking and original tracking. Kind 5 leaves a value the
     * caller already changed in place.
     */
    void updateHistoryColumns() {
        final AttributeDefImpl[] attrs = this.mEbi.getHistoryAttributeDefImpls();
        for (int i = 0; i < attrs.length; ++i) {
            final AttributeDefImpl ai = attrs[i];
            if (ai.getUpdateableFlag() == 2 && !ai.isRetrievedOnUpdate()) {
                switch (ai.getHistoryKind()) {
                    case 4:
                    case 5:
                    case 2: {
                        final boolean skipIfChanged = ai.getHistoryKind() == 5;
                        if (!skipIfChanged || !this.isAttributeChanged(ai.getIndex())) {
                            final Object val = this.getHistoryContextForAttribute(ai);
                            this.populateAttribute(ai.getIndex(), val, true, true, true);
                            break;
                        }
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Only rows never written to the database are revived. DEAD becomes NEW, while DELETED becomes
     * CLEAN with no recorded originals or DIRTY with them. The row is then cached again.
     */
    void resurrect() {
        if (!this.isPostedToDB()) {
            final byte currState = this.getPostState();
            byte newState = 0;
            if (currState == 4) {
                newState = 0;
            }
            else {
                if (currState != 3) {
                    return;
                }
                if (this.mOrigData.isEmpty()) {
                    newState = 1;
                }
                else {
                    newState = 2;
                }
            }
            this.setState(newState);
            this.getEntityCache().add(this);
        }
    }
    
    protected void doRefreshSQL(final int refreshTarget, final ArrayList attrs) {
        if (attrs != null) {
            this.getSQLBuilder().doRefreshSQL(this, refreshTarget, (AttributeDefImpl[])attrs.toArray(new AttributeDefImpl[attrs.size()]), new AttributeDefImpl[0]);
        }
    }
    
    /**
     * When the database regenerates a key attribute for this operation, the current key cannot
     * find the row, so unique keys are used instead. If no unique key is defined, it falls back to
     * the key with a warning. Targets other than 1 and 2 also use unique keys.
     */
    protected AttributeDefImpl[] getRefreshSQLKeyAttrs(final int refreshTarget) {
        AttributeDefImpl[] refreshKeyAttrs = null;
        boolean selectByPK = false;
        switch (refreshTarget) {
            case 1: {
                selectByPK = (this.mEbi.getRetrievedOnInsertPrimaryKeys().length == 0);
                break;
            }
            case 2: {
                selectByPK = (this.mEbi.getRetrievedOnUpdatePrimaryKeys().length == 0);
                break;
            }
        }
        if (selectByPK) {
            refreshKeyAttrs = this.mEbi.getPrimaryKeys();
        }
        else {
            refreshKeyAttrs = this.mEbi.getUniqueKeys();
            if (refreshKeyAttrs.length < 1) {
                Diagnostic.println("Warning: Attempting to use current primary key attributes for refresh SQL.");
                Diagnostic.println(String.valueOf("*******  Found no UniqueKey attribute when a PK attribute is marked for refresh on Entity:").concat(String.valueOf(this.mEbi.getName())));
                refreshKeyAttrs = this.mEbi.getPrimaryKeys();
            }
        }
        return refreshKeyAttrs;
    }
    
    /**
     * The select list puts refreshed keys before refreshed attributes. The where clause uses the
     * chosen lookup attributes, which are returned so the caller can bind them in the same order.
     */
    protected AttributeDefImpl[] buildRefreshSQL(final StringBuffer buffer, final int refreshTarget, final AttributeDefImpl[] refreshedAttrs, final AttributeDefImpl[] refreshedKeys, final boolean forPreparedStatement) {
        final AttributeDefImpl[] refreshKeyAttrs = this.getRefreshSQLKeyAttrs(refreshTarget);
        final AttributeDefImpl[] selectAttrs = new AttributeDefImpl[refreshedAttrs.length + refreshedKeys.length];
        System.arraycopy(refreshedKeys, 0, selectAttrs, 0, refreshedKeys.length);
        System.arraycopy(refreshedAttrs, 0, selectAttrs, refreshedKeys.length, refreshedAttrs.length);
        this.getSQLBuilder().buildSelectString(this.getDBTransactionImpl(), buffer, this.mEbi.getSource(), "", selectAttrs, forPreparedStatement, this.mEbi.getBindingStyle());
        this.buildWhereClause(buffer, refreshKeyAttrs, null);
        return refreshKeyAttrs;
    }
    
    /**
     * When keys are refreshed, oldKey is replaced with the key held before the refresh. Attributes
     * not regenerated by this operation get their current values recorded as originals before the
     * refresh overwrites them.
     */
    void internalRefreshSQL(final int refreshTarget, Key oldKey, final AttributeDefImpl[] refreshedKeys, final AttributeDefImpl[] refreshedAttrs) {
        final ArrayList attrsToCheck = new ArrayList();
        if (refreshedKeys != null) {
            oldKey = this.getPrimaryKey();
            for (final AttributeDefImpl a : refreshedKeys) {
                attrsToCheck.add(a);
            }
        }
        if (refreshedAttrs != null) {
            for (final AttributeDefImpl b : refreshedAttrs) {
                attrsToCheck.add(b);
            }
        }
        for (int attrCt = attrsToCheck.size(), i = 0; i < attrCt; ++i) {
            final AttributeDefImpl attr = (AttributeDefImpl)attrsToCheck.get(i);
            final int index = attr.getIndex();
            if (!this.mOrigData.isPopulated(index) && ((refreshTarget != 1 || !attr.isRetrievedOnInsert()) && (refreshTarget != 2 || !attr.isRetrievedOnUpdate()))) {
                this.mOrigData.set(index, this.mData.get(index));
            }
        }
        switch (refreshTarget) {
            case 1: {
                Diagnostic.println("Fetch RefreshOnInsert attributes");
                break;
            }
            case 2: {
                Diagnostic.println("Fetch RefreshOnUpdate attributes");
                break;
            }
            case 3:
            case 4:
            case 5: {
                break;
            }
        }
        this.doRefreshSQL(refreshTarget, attrsToCheck);
        // A key changed by the refresh re-indexes the row in the cache, and after an insert the
        // new key is pushed into the children's foreign keys.
        if (oldKey == null || !oldKey.equals(this.getPrimaryKey())) {
            this.getEntityCache().replace(this, oldKey);
            if (refreshTarget == 1) {
                this.refreshFKInNewContainees();
            }
        }
    }
    
    /**
     * Delegates binding to the SQLBuilder per operation. A delete binds only its where clause,
     * starting at parameter 1, and an unknown operation returns -1.
     */
    protected int bindDMLStatement(final int operation, final PreparedStatement stmt, final AttributeDefImpl[] changedAttrs, final AttributeDefImpl[] changedPKAttrs, final AttributeDefImpl[] refrshedAttrs, final HashMap bindContext, final boolean batchBind) throws SQLException {
        switch (operation) {
            case 1: {
                return this.getSQLBuilder().bindInsertStatement(this, stmt, changedAttrs, changedPKAttrs, refrshedAttrs, bindContext, batchBind);
            }
            case 2: {
                return this.getSQLBuilder().bindUpdateStatement(this, stmt, changedAttrs, changedPKAttrs, refrshedAttrs, bindContext, batchBind);
            }
            case 3: {
                return this.getSQLBuilder().bindWhereClause(this, stmt, null, 1);
            }
            default: {
                return -1;
            }
        }
    }
    
    protected StringBuffer buildDMLStatement(final int operation, final AttributeDefImpl[] changedAttrs, final AttributeDefImpl[] changedPKAttrs, final AttributeDefImpl[] refrAttrs, final boolean jdbcStyle) {
        switch (operation) {
            case 1: {
                return this.getSQLBuilder().buildInsertStatement(this, changedAttrs, changedPKAttrs, refrAttrs, jdbcStyle);
            }
            case 2: {
                return this.getSQLBuilder().buildUpdateStatement(this, changedAttrs, changedPKAttrs, refrAttrs, jdbcStyle);
            }
            case 3: {
                return this.getSQLBuilder().buildDeleteStatement(this);
            }
            default: {
                throw new IllegalArgumentException("");
            }
        }
    }
    
    protected Object getHistoryContextForAttribute(final AttributeDefImpl ai) {
        return ai.getHistoryContext(this, this.getDBTransaction());
    }
    
    /**
     * Only INITIALIZED or NEW rows can be switched. Moving back to INITIALIZED is allowed only
     * from NEW and first drops the row from the cache, since INITIALIZED rows are not tracked.
     * Other targets are ignored with a warning.
     */
    public void setNewRowState(final byte state) {
        final byte currState = this.getPostState();
        if (currState == -1 || currState == 0) {
            switch (state) {
                case 0: {
                    this.setState(state);
                    break;
                }
                case -1: {
                    if (this.getPostState() != 0) {
                        break;
                    }
                    if (this.isInCache()) {
                        final AttributeDefImpl[] pk = this.mEbi.getPrimaryKeys();
                        final Object pkVal = null;
                        int num_pk = 0;
                        for (int i = 0; i < pk.length; ++i) {
                            if (this.mChanged.get(pk[i].mIndex)) {
                                ++num_pk;
                            }
                            else if (this.mEbi.isRowIDPrimaryKey() && pk[i].mColumnName == EntityImpl.ORACLE_ROWID_COLUMN) {
                                ++num_pk;
                            }
                            else if (this.mEbi.mOIDAttribute != null && pk[i] == this.mEbi.mOIDAttribute) {
                                ++num_pk;
                            }
                        }
                        this.getEntityCache().removeRow(this);
                    }
                    this.setState(state);
                    break;
                }
                default: {
                    Diagnostic.println(String.valueOf("Warning:Ignoring setNewRowState to an illegal value:").concat(String.valueOf(state)));
                    break;
                }
            }
        }
        else {
            Diagnostic.println(String.valueOf("Warning:Ignoring setNewRowState on an existing/old entity of state:").concat(String.valueOf(state)));
        }
    }
    
    protected void buildWhereClause(final StringBuffer buffer, final AttributeDefImpl[] keyDefs, final Object keys) {
        this.getSQLBuilder().buildWhereClause(this, buffer, keyDefs, keys);
    }
    
    protected int bindWhereClause(final PreparedStatement stmt, final AttributeDefImpl[] keyDefs, final Object keys, final int startIndex) throws SQLException {
        return this.getSQLBuilder().bindWhereClause(this, stmt, keyDefs, keys, startIndex);
    }
}
