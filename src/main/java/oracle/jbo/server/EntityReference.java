/*
 * Ties one entity definition into a view definition. It keeps the view attributes mapped onto that
 * entity's attributes, the association references, and flags that say whether the entity takes
 * part in inserts, deletes and locks. The flags start true and are only trimmed by
 * verifyReference, which must run after the attributes are in place. verifyReference first runs
 * the read-only, primary-key and discriminator checks, because the flags they set decide what
 * follows. The discriminator columns found there feed getDiscrColLoadIndices, which caches load
 * positions taken from the parent view definition's attributes.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;

import oracle.jbo.JboException;
import oracle.jbo.PersistenceException;

public class EntityReference extends ComponentObjectImpl {
    /**
     * Entity definition this reference stands for; set by setReferenceObject or setDef, which both
     * assign it.
     */
    protected EntityDefImpl mEOInfo;
    protected ArrayList mAssocRefs;
    protected ArrayList mAttrRefs;
    /**
     * Filled by verifyDiscrColumns with the matching view attributes; stays null before that and
     * when the entity has no discriminator columns.
     */
    private AttributeDefImpl[] mDiscrColumns;
    /**
     * Lazy cache for getDiscrColLoadIndices; computed once, so later attribute changes do not
     * refresh it.
     */
    private int[] mDiscrColLoadIndices;
    private boolean mLockParticipant;
    private boolean mDeleteParticipant;
    private boolean mInsertParticipant;
    /**
     * When true, isDeleteParticipant reports false whatever mDeleteParticipant holds.
     */
    private boolean mReference;
    /**
     * Position of this entity in the view, -1 until set; verifyReference treats any index above 0
     * as a secondary entity and never makes index 0 a reference.
     */
    private int mIndex;
    private boolean mHasPrimaryKeys;
    private boolean mIsReadOnly;

    EntityReference() {
        this.mAssocRefs = new ArrayList();
        this.mAttrRefs = new ArrayList();
        this.mDiscrColumns = null;
        this.mDiscrColLoadIndices = null;
        this.mLockParticipant = true;
        this.mDeleteParticipant = true;
        this.mInsertParticipant = true;
        this.mReference = false;
        this.mIndex = -1;
        this.mHasPrimaryKeys = false;
        this.mIsReadOnly = false;
    }

    void setReferenceObject(DefObject def) {
        this.mEOInfo = (EntityDefImpl) def;
    }

    void setDef(DefObject def) {
        this.mEOInfo = (EntityDefImpl) def;
    }

    int getOrderIndex() {
        return this.mIndex;
    }

    void setOrderIndex(int index) {
        this.mIndex = index;
    }

    public EntityDefImpl getEntityDef() {
        return this.mEOInfo;
    }

    public DefObject getDef() {
        return this.getEntityDef();
    }

    /**
     * Returns a new array in list order; the internal list itself is not exposed.
     */
    ViewAttributeDefImpl[] getViewAttributeDefImpls() {
        return (ViewAttributeDefImpl[]) this.mAttrRefs.toArray(new ViewAttributeDefImpl[this.mAttrRefs.size()]);
    }

    /**
     * Replaces the whole list and makes this reference the parent of every attribute given.
     */
    void setViewAttributeDefImpls(ViewAttributeDefImpl[] attrDefs) {
        this.mAttrRefs.clear();

        for (int i = 0; i < attrDefs.length; ++i) {
            this.mAttrRefs.add(attrDefs[i]);
            attrDefs[i].setParent(this);
        }

    }

    /**
     * Returns the live list, so changes made through it change this reference directly.
     */
    ArrayList getAssociationReferencesList() {
        return this.mAssocRefs;
    }

    EntityAssociationReference[] getAssociationReferences() {
        return (EntityAssociationReference[]) this.mAssocRefs
            .toArray(new EntityAssociationReference[this.mAssocRefs.size()]);
    }

    void setAssociationReferences(EntityAssociationReference[] references) {
        this.mAssocRefs.clear();

        for (int i = 0; i < references.length; ++i) {
            this.mAssocRefs.add(references[i]);
        }

    }

    /**
     * Looks for an attribute with the same view name and the same entity attribute. A negative
     * index means "reuse the existing one's index"; a non-negative index must match it. Example:
     * existing index 3 with index -1 gives a new attribute at 3, while index 5 throws
     * JboException. Without a match, the given index is used as is.
     */
    ViewAttributeDefImpl createViewAttribute(String name, String alias, AttributeDefImpl attrDef, int index,
        byte updateableFlag, Class javaType, boolean queriable, Object defaultValue, RowDef rowDef) {
        int existingIndex = -1;
        ViewAttributeDefImpl existing;
        if ((existing = this.findViewAttrDefByViewAttrName(name, attrDef)) != null) {
            existingIndex = existing.getIndex();
            if (index >= 0 && existingIndex != index) {
                throw new JboException(String.valueOf(String.valueOf((new StringBuffer(1000))
                    .append("Internal problem (EntityReference.createViewAttribute): attr indices mismatch for ")
                    .append(name).append(" index=").append(index).append(", attrIndex=")
                    .append(existing.getIndex()))));
            }

            index = existingIndex;
        }

        ViewAttributeDefImpl created = new ViewAttributeDefImpl(name, alias, attrDef, index, updateableFlag,
            javaType, queriable, defaultValue, rowDef, (ViewObjectImpl) null);
        created.setParent(this);
        // An existing attribute of the same name is replaced in place.
        if (existingIndex >= 0) {
            // Replacing at the old list position keeps the attribute order that other lookups scan
            // in.
            this.mAttrRefs.set(this.mAttrRefs.indexOf(existing), created);
        } else {
            this.mAttrRefs.add(created);
        }

        return created;
    }

    /**
     * The parent is assumed to be a ViewDefImpl; the cast fails for any other parent.
     */
    ViewDefImpl getViewObject() {
        return (ViewDefImpl) this.mParent;
    }

    void addEntityAssociationReference(EntityAssociationReference reference) {
        // Duplicates are skipped by equality, so adding the same reference twice keeps one entry.
        if (!this.mAssocRefs.contains(reference)) {
            this.mAssocRefs.add(reference);
        }

    }

    void addViewAttributeDefImpl(ViewAttributeDefImpl attrDef) {
        if (!this.mAttrRefs.contains(attrDef)) {
            this.mAttrRefs.add(attrDef);
        }

    }

    void setLockParticipant(boolean lockParticipant) {
        this.mLockParticipant = lockParticipant;
    }

    boolean isLockParticipant() {
        return this.mLockParticipant;
    }

    void setDeleteParticipant(boolean deleteParticipant) {
        this.mDeleteParticipant = deleteParticipant;
    }

    boolean isDeleteParticipant() {
        return this.isReference() ? false : this.mDeleteParticipant;
    }

    void setInsertParticipant(boolean insertParticipant) {
        this.mInsertParticipant = insertParticipant;
    }

    boolean isInsertParticipant() {
        return this.mInsertParticipant;
    }

    /**
     * Matches by the same entity attribute object or by names compared with ==, so equal names
     * match only when they are the same String instance; returns an empty array when nothing
     * matches.
     */
    ViewAttributeDefImpl[] getViewAttributeDefImpls(AttributeDefImpl attrDef) {
        ArrayList list = new ArrayList();

        for (int i = 0; i < this.mAttrRefs.size(); ++i) {
            AttributeDefImpl entityAttr = ((ViewAttributeDefImpl) this.mAttrRefs.get(i)).getAttributeDefImpl();
            if (entityAttr == attrDef || attrDef.getName() == entityAttr.getName()) {
                list.add(this.mAttrRefs.get(i));
            }
        }

        return (ViewAttributeDefImpl[]) list.toArray(new ViewAttributeDefImpl[list.size()]);
    }

    void setReference(boolean reference) {
        this.mReference = reference;
    }

    void setReadOnly(boolean readOnly) {
        this.mIsReadOnly = readOnly;
    }

    boolean isReference() {
        return this.mReference;
    }

    /**
     * Delegates to the lookup that checks the entity attribute's name, not the view attribute's
     * name.
     */
    protected ViewAttributeDefImpl findViewAttributeDefImpl(String name, AttributeDefImpl attrDef) {
        return this.findViewAttrDefByEntityAttrName(name, attrDef);
    }

    protected ViewAttributeDefImpl findViewAttrDefByViewAttrName(String name, AttributeDefImpl attrDef) {
        // Interning lets the == comparison below match names that were interned elsewhere.
        String internedName = name.intern();

        for (int i = 0; i < this.mAttrRefs.size(); ++i) {
            ViewAttributeDefImpl viewAttr;
            if ((viewAttr = (ViewAttributeDefImpl) this.mAttrRefs.get(i)).getAttributeDefImpl() == attrDef
                && viewAttr.getName() == internedName) {
                return viewAttr;
            }
        }

        return null;
    }

    /**
     * The name test uses attrDef's own name, which does not change per row, so this returns the
     * first view attribute mapped to attrDef when that name equals name, and null otherwise.
     */
    protected ViewAttributeDefImpl findViewAttrDefByEntityAttrName(String name, AttributeDefImpl attrDef) {
        String internedName = name.intern();

        for (int i = 0; i < this.mAttrRefs.size(); ++i) {
            ViewAttributeDefImpl viewAttr;
            if ((viewAttr = (ViewAttributeDefImpl) this.mAttrRefs.get(i)).getAttributeDefImpl() == attrDef
                && attrDef.getName() == internedName) {
                return viewAttr;
            }
        }

        return null;
    }

    /**
     * Returns the first view attribute whose entity attribute has this name, or null when none
     * does.
     */
    protected ViewAttributeDefImpl findViewAttributeDefImpl(String name) {
        String internedName = name.intern();

        for (int i = 0; i < this.mAttrRefs.size(); ++i) {
            ViewAttributeDefImpl viewAttr;
            if ((viewAttr = (ViewAttributeDefImpl) this.mAttrRefs.get(i)).getAttributeDefImpl().getName()
                == internedName) {
                return viewAttr;
            }
        }

        return null;
    }

    /**
     * Collects every view attribute mapped to attrDef in list order; the result is empty rather
     * than null when none is.
     */
    protected ArrayList findViewAttributeDefImpls(AttributeDefImpl attrDef) {
        ArrayList list = new ArrayList();

        for (int i = 0; i < this.mAttrRefs.size(); ++i) {
            ViewAttributeDefImpl viewAttr;
            if ((viewAttr = (ViewAttributeDefImpl) this.mAttrRefs.get(i)).getAttributeDefImpl() == attrDef) {
                list.add(viewAttr);
            }
        }

        return list;
    }

    boolean isReadOnly() {
        return this.mIsReadOnly;
    }

    /**
     * Returns null, not an empty list, when nothing matches. Only association references pointing
     * back at this reference are searched. A reference is added once for each end attribute equal
     * to the view attribute's entity attribute.
     */
    ArrayList findEntityAssociationReferences(ViewAttributeDefImpl viewAttr) {
        ArrayList list = null;
        AttributeDefImpl attrDef = viewAttr.getAttributeDefImpl();

        for (int i = 0; i < this.mAssocRefs.size(); ++i) {
            EntityAssociationReference reference;
            if ((reference = (EntityAssociationReference) this.mAssocRefs.get(i)).getEntityReference() == this) {
                AttributeDefImpl[] endAttrs = reference.getEntityAssociation()
                    .findEndByName(reference.getEndName()).getAttributeDefImpls();

                for (int j = 0; j < endAttrs.length; ++j) {
                    if (endAttrs[j] == attrDef) {
                        if (list == null) {
                            list = new ArrayList(5);
                        }

                        list.add(reference);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Asks the entity definition directly, so it can be true before verifyDiscrColumns has filled
     * mDiscrColumns.
     */
    boolean hasDiscrColumns() {
        AttributeDefImpl[] discrColumns;
        return (discrColumns = this.getEntityDef().getDiscrColumns()) != null && discrColumns.length > 0;
    }

    AttributeDefImpl[] getDiscrColumns() {
        return this.mDiscrColumns;
    }

    /**
     * Stays null until verifyDiscrColumns has found discriminator columns; after that the indices
     * are computed once against the parent view definition's attributes and reused.
     */
    int[] getDiscrColLoadIndices() {
        AttributeDefImpl[] discrColumns;
        if ((discrColumns = this.getDiscrColumns()) != null && this.mDiscrColLoadIndices == null) {
            this.mDiscrColLoadIndices = ViewObjectImpl.calcDiscrColLoadIndices(discrColumns,
                this.getViewObject().getAttributeDefs());
        }

        return this.mDiscrColLoadIndices;
    }

    /**
     * The participation flags are trimmed in steps. Missing keys or read-only clears insert,
     * delete and lock. Missing keys on a secondary entity (index above 0) makes it a reference,
     * and a reference drops insert and delete. Example: an entity at index 1 whose view lacks one
     * key attribute ends as a reference with all three flags false.
     */
    void verifyReference() {
        this.verifyReadOnly();
        this.verifyPrimaryKeys();
        this.verifyDiscrColumns();
        if (!this.mHasPrimaryKeys || this.isReadOnly()) {
            this.setInsertParticipant(false);
            this.setDeleteParticipant(false);
            this.setLockParticipant(false);
        }

        if (!this.mHasPrimaryKeys && this.mIndex > 0) {
            this.setReference(true);
        }

        if (this.isReference()) {
            this.setInsertParticipant(false);
            this.setDeleteParticipant(false);
        }

        if (this.isInsertParticipant()) {
            AttributeDefImpl[] primaryKeys = this.getEntityDef().getPrimaryKeys();

            for (int i = 0; i < primaryKeys.length; ++i) {
                ArrayList viewAttrs = this.findViewAttributeDefImpls(primaryKeys[i]);
                // Starting at -1 lets any flag, including 0, raise it; it stays -1 when no view
                // attribute maps to the key, and then the check below does not apply.
                byte maxFlag = -1;

                for (int j = 0; j < viewAttrs.size(); ++j) {
                    ViewAttributeDefImpl viewAttr = (ViewAttributeDefImpl) viewAttrs.get(j);
                    if (maxFlag < viewAttr.getUpdateableFlag()) {
                        maxFlag = viewAttr.getUpdateableFlag();
                    }
                }

                // A secondary entity whose key is never updateable cannot take part in inserts.
                if (this.mIndex > 0 && maxFlag == 0 && !primaryKeys[i].isRetrievedOnInsert()) {
                    this.setInsertParticipant(false);
                }
            }
        }

    }

    boolean hasPrimaryKeys() {
        return this.mHasPrimaryKeys;
    }

    /**
     * Every primary key attribute must be mapped by some view attribute. A reference with no view
     * attributes at all passes and is marked as having keys. On the first missing key,
     * mHasPrimaryKeys becomes false. It then returns quietly when the singleton reports
     * is323Compatible; otherwise it throws PersistenceException 26028 naming the view, this
     * reference and the key.
     */
    private void verifyPrimaryKeys() {
        try {
            AttributeDefImpl[] primaryKeys = this.getEntityDef().getPrimaryKeys();

            for (int i = 0; i < primaryKeys.length; ++i) {
                boolean found = false;

                for (int j = 0; j < this.mAttrRefs.size(); ++j) {
                    if (primaryKeys[i] == ((ViewAttributeDefImpl) this.mAttrRefs.get(j)).getAttributeDefImpl()) {
                        found = true;
                        break;
                    }
                }

                if (!found && this.mAttrRefs.size() > 0) {
                    this.mHasPrimaryKeys = false;
                    if (MetaObjectManager.getSingleton().is323Compatible()) {
                        return;
                    }

                    throw new PersistenceException("26028", new String[] { this.getViewObject().getName(),
                        this.getName(), primaryKeys[i].getName() });
                }
            }

            this.mHasPrimaryKeys = true;
        } catch (Throwable thrown) {
            // Rethrows the caught throwable itself, so callers see the original exception type.
            throw rethrow(thrown);
        }
    }

    /**
     * Each discriminator column of the entity must be mapped by a view attribute, or
     * PersistenceException 26015 names the view, this reference and the column. The matching view
     * attributes are gathered in discriminator order into mDiscrColumns.
     */
    private void verifyDiscrColumns() {
        try {
            AttributeDefImpl[] discrColumns = this.getEntityDef().getDiscrColumns();
            ArrayList list = null;

            for (int i = 0; discrColumns != null && i < discrColumns.length; ++i) {
                boolean found = false;

                for (int j = 0; j < this.mAttrRefs.size(); ++j) {
                    ViewAttributeDefImpl viewAttr = (ViewAttributeDefImpl) this.mAttrRefs.get(j);
                    if (discrColumns[i] == viewAttr.getAttributeDefImpl()) {
                        if (list == null) {
                            list = new ArrayList(2);
                        }

                        list.add(viewAttr);
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    throw new PersistenceException("26015", new String[] { this.getViewObject().getName(),
                        this.getName(), discrColumns[i].getName() });
                }
            }

            if (list != null) {
                this.mDiscrColumns = new AttributeDefImpl[list.size()];
                list.toArray(this.mDiscrColumns);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs only while the reference is not already marked read-only. One view attribute with a
     * non-zero updateable flag keeps it writable. If all flags are 0, or there are no attributes,
     * it becomes read-only; for example flags 0, 0, 2 stay writable and 0, 0 do not.
     */
    private void verifyReadOnly() {
        if (!this.mIsReadOnly) {
            for (int i = 0; i < this.mAttrRefs.size(); ++i) {
                if (((ViewAttributeDefImpl) this.mAttrRefs.get(i))
                    .getUpdateableFlag() != 0) {
                    this.mIsReadOnly = false;
                    return;
                }
            }

            this.mIsReadOnly = true;
        }

    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
