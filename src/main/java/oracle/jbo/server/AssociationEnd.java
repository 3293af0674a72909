/*
 * Describes one end of an association: the definition that owns it, the attributes taking part,
 * its behaviour flags and cardinality, and optionally an intersection object that links the two
 * ends. The intersection details are resolved lazily by resolveIntersectColumns, which getColumns,
 * getIntersectAttrs and the three SQL builders call first while mIntersectInit is false.
 * getAssociationSelect, getAssociationFrom and getAssociationWhere each build an SQL fragment
 * once, keep it in a field and return that field afterwards. Each builder tests the field, then
 * locks on this and tests again, so only one thread builds the fragment. The owner must be an
 * EntityDefImpl for the select and from builders and a RowDef for the where builder, because each
 * casts it.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;

/**
 * end of an association.
 */
public class AssociationEnd extends DefObject {
    private DefObject mOwner;
    /**
     * Stays null until setAccessor is called.
     */
    private AssociationDefImpl mAccessor; // accessor - may be null
    private AttributeDefImpl[] mAttributes; // attributes in relationship

    private boolean mHasContainer;
    private boolean mCascadeDelete;
    private boolean mLockTopContainer;
    private boolean mUpdateHistoryColumn;
    private boolean mSuppressEvent;
    /**
     * Computed only when the owner is an EntityDefImpl; for any other owner it stays false.
     */
    private boolean mPrimaryKeys;

    private int mCardinality;
    //
    // Relationships based on intersection entities
    protected String mDBObjectName;
    protected String mAliasName;
    /**
     * Starts as the constructor's names, or null when none were given, and after resolution holds
     * one column name per entry of mColumnAttrs, in the same order.
     */
    protected ArrayList mColumns;
    protected AttributeDefImpl[] mColumnAttrs;
    /**
     * Set once resolution has run, whether or not an intersection object exists, so later callers
     * skip it.
     */
    protected boolean mIntersectInit = false;

    /**
     * Cached SQL fragments, each null until its builder first runs.
     */
    private String mSelect = null;
    private String mFrom = null;
    private StmtWithBindVars mWhere = null;

    AssociationEnd(String name, DefObject parent, DefObject owner, boolean hasContainer, boolean cascadeDelete,
                   boolean lockTopContainer, int cardinality, boolean suppressEvent, boolean updateHistoryColumn,
                   AttributeDefImpl[] attributes, String dbName, String aliasName,
                   ArrayList columns) {
        setParent(parent);
        mOwner = owner;
        mAttributes = attributes;
        // Falls back to the owner's name when no end name is given.
        if (name == null) name = owner.getName();
        setName(name);
        mHasContainer = hasContainer;
        mCascadeDelete = cascadeDelete;
        mLockTopContainer = lockTopContainer;
        mCardinality = cardinality;
        mSuppressEvent = suppressEvent;
        mUpdateHistoryColumn = updateHistoryColumn;
        if (mOwner instanceof EntityDefImpl) {
            mPrimaryKeys = EntityDefImpl.isPrimaryKeys((EntityDefImpl) mOwner, mAttributes);
        }

        mDBObjectName = dbName;
        // The list is cloned, so later changes to the caller's list don't reach this end; an empty
        // list is treated like null.
        if (columns != null && columns.size() > 0) {
            mColumns = (ArrayList) columns.clone();
        }
    }


    /**
     * resolve intersection object information.
     * 1/ resolve the column names.
     * 2/ build column attributes.
     */
    protected synchronized void resolveIntersectColumns() {
        // Because the method is synchronized and the flag is set only at the end, the lookup
        // completes at most once per instance.
        if (mIntersectInit)
            return;

        if (mDBObjectName != null) {

            // From here on mDBObjectName holds the entity's source instead of the name passed in,
            // so getDBObjectName returns different values before and after resolution.
            EntityDefImpl entityDef =
                EntityDefImpl.findDefObject(mDBObjectName);

            // Note that this is not "getSourceName()".
            mDBObjectName = entityDef.getSource();

            mAliasName = entityDef.getAliasName();
            // The stored names are mapped to attribute definitions through the parent, which must
            // be an EntityAssociation; mColumns is then rebuilt from those attributes' column
            // names in the same order.
            AttributeDefImpl[] attributes =
                ((EntityAssociation) getParent()).getEntityAttributeDefImpls(mColumns);
            mColumns = new ArrayList(attributes.length);
            int i;
            for (i = 0; i < attributes.length; i++) {
                mColumns.add(attributes[i].getColumnName());
            }
            mColumnAttrs = attributes;
        }


        mIntersectInit = true;
    }

    /**
     * noop - needed for component objects.
     */
    void setDefForComponent(ComponentObjectImpl obj) {

    }

    /**
     * noop - needed for component objects.
     */
    void unsetDefForComponent(ComponentObjectImpl obj) {

    }

    /**
     * get accessor.
     */
    AssociationDefImpl getAccessor() {
        return mAccessor;
    }

    /**
     * set accessor.
     */
    synchronized void setAccessor(AssociationDefImpl accessor) {
        mAccessor = accessor;
    }


    /**
     * get owner.
     */
    DefObject getOwner() {
        return mOwner;
    }

    /**
     * is cascade delete on?
     */
    boolean isCascadeDelete() {
        return mCascadeDelete;
    }

    /**
     * lock top container.
     */
    boolean isLockTopContainer() {
        return mLockTopContainer;
    }

    /**
     * update the history columns
     */
    boolean isUpdateHistoryColumn() {
        return mUpdateHistoryColumn;
    }

    /**
     * does this end have a container?
     */
    boolean hasContainer() {
        return mHasContainer;
    }

    /**
     * return the cardinality.
     */
    int getCardinality() {
        return mCardinality;
    }

    /**
     * get view db object name
     */
    String getDBObjectName() {
        return mDBObjectName;
    }

    /**
     * get alias name.
     */
    String getAliasName() {
        return mAliasName;
    }

    /**
     * get columns
     */
    ArrayList getColumns() {
        // Triggers resolution if needed; the field itself is returned, so the caller sees the
        // resolved list.
        if (!mIntersectInit)
            resolveIntersectColumns();

        return mColumns;
    }

    /**
     * get intersection attrs - may be null
     */
    AttributeDefImpl[] getIntersectAttrs() {
        if (!mIntersectInit)
            resolveIntersectColumns();

        // Stays null when this end has no intersection object.
        return mColumnAttrs;
    }


    /**
     * suppress Associate and Dissociate events?
     */
    boolean suppressEvent() {
        return mSuppressEvent;
    }

    /**
     * returns the attributes of this end of the association.
     */
    public AttributeDefImpl[] getAttributeDefImpls() {
        return mAttributes;
    }

    /**
     * set attributes.
     */
    synchronized void setAttributeDefImpls(AttributeDefImpl[] attributes) {
        mAttributes = attributes;
    }

    /**
     * get mPrimaryKeys
     */
    boolean isPrimaryKeys() {
        return mPrimaryKeys;
    }

    /**
     * created cached string for the select clause.
     */
    String getAssociationSelect() {
        if (mSelect != null)
            return mSelect;

        synchronized(this) {

            if (mSelect == null) {
                if (!mIntersectInit)
                    resolveIntersectColumns();

                StringBuffer buf = new StringBuffer();
                EntityDefImpl def = (EntityDefImpl) getOwner();
                AttributeDefImpl[] attributes = def.getAttributeDefImpls();
                String aliasName = def.getAliasName();

                for (int i = 0; i < attributes.length; i++) {
                    // Only attributes of kind 0 whose load value is not 2 are selected, separated
                    // by ", ". An object table reference selects REF(alias), load 1 selects
                    // VALUE(alias), and any other attribute selects alias.column AS "name". For
                    // example, alias E, column DEPTNO and name Deptno give E.DEPTNO AS "Deptno".
                    if (attributes[i].getAttributeKind() ==
                        0 &&
                        attributes[i].getAttrLoad() !=
                        2) {
                        if (buf.length() > 0)
                            buf.append(", ");
                        if (attributes[i].isObjectTableRef())
                            buf.append("REF(" + aliasName + ")");
                        else if (attributes[i].getAttrLoad() ==
                                 1)
                            buf.append("VALUE(" + aliasName + ")");
                        else
                            buf.append(aliasName + "." +
                                       attributes[i].getColumnName()).append(" AS \"").append(attributes[i].getName()).append("\"");
                    }
                }
                mSelect = buf.toString();

                return mSelect;
            }
        }

        return mSelect;
    }

    /**
     * create cached string for the from clause.
     */
    String getAssociationFrom() {
        if (mFrom != null)
            return mFrom;

        synchronized(this) {
            if (mFrom == null) {

                StringBuffer buf = new StringBuffer();

                // Table Name
                EntityDefImpl defImpl = (EntityDefImpl) getOwner();
                // Yields "source alias", and with an intersection object also ", object alias",
                // e.g. "EMP E, EMP_PROJ EP"; resolution runs first so the appended name is already
                // the source and the alias is set.
                buf.append(defImpl.getSource()).append(" ").append(defImpl.getAliasName());
                if (mDBObjectName != null) {
                    if (!mIntersectInit)
                        resolveIntersectColumns();

                    buf.append(", ").append(mDBObjectName).append(" ").append(mAliasName);
                }

                mFrom = buf.toString();


                return mFrom;
            }
        }
        return mFrom;
    }


    /**
     * build the matching values for a given end of the association.
     */
    StmtWithBindVars getAssociationWhere(AssociationEnd srcEnd,
                                              int bindIndex) {

        // The first call's srcEnd and bindIndex fix the cached statement; later calls return it
        // whatever arguments they pass.
        if (mWhere != null)
            return mWhere;

        synchronized(this) {
            if (mWhere == null) {
                StringBuffer buf = new StringBuffer();

                int bindStyle = ((RowDef) getOwner()).getBindingStyle();
                // Named bind variables in the intersection part count from 1 through this local
                // counter, independent of bindIndex.
                int bindVarId = 1;
                ArrayList columns;


                if (mDBObjectName != null) {
                    if (!mIntersectInit)
                        resolveIntersectColumns();

                    AttributeDefImpl[] srcAttrs = srcEnd.getAttributeDefImpls();

                    // Each of srcEnd's columns is compared on the intersection alias; srcAttrs is
                    // indexed in parallel, so srcEnd needs at least as many attributes as columns.
                    // For example, alias EP, columns [EMP_ID] and style 1 give "EP.EMP_ID = :1".
                    columns = srcEnd.getColumns();
                    for (int i = 0; i < columns.size(); i++) {
                        if (buf.length() > 0) {
                            buf.append(" AND ");
                        }
                        String colName;
                        if (srcAttrs[i].isObjectTableRef()) {
                            colName = "REF(" + mAliasName + ")";
                        } else {
                            colName = mAliasName + "." + (String) columns.get(i);
                        }
                        // binding style 1 uses named bind variables
                        if (bindStyle ==
                            1) {
                            buf.append(colName).append(" = :" +
                                                       bindVarId++);
                        } else {
                            buf.append(colName).append(" = ?");
                        }
                    }
                }

                AttributeDefImpl[] destAttrs = getAttributeDefImpls();

                // With an intersection object, each destination column is joined to the
                // intersection column at the same position in mColumns. Otherwise it is bound,
                // pre-incrementing bindIndex: starting from 0, two attributes in style 1 give "C1
                // = :1 AND C2 = :2" and a final index of 2.
                for (int i = 0; i < destAttrs.length; i++) {
                    if (buf.length() > 0) {
                        buf.append(" AND ");
                    }
                    String colName =
                        destAttrs[i].getColumnNameForQuery();
                    if (mDBObjectName != null) {
                        buf.append(colName).append(" = ").append(mAliasName).append(".").append((String) mColumns.get(i));
                    } else {
                        if (bindStyle ==
                            1) {
                            buf.append(colName).append(" = :" +
                                                       ++bindIndex);
                        } else {
                            buf.append(colName).append(" = ?");
                        }
                    }
                }


                // The stored index is the caller's bindIndex advanced only by the non-intersection
                // binds; the intersection binds counted by bindVarId are not added to it.
                mWhere = new StmtWithBindVars(buf.toString(), bindIndex);

                return mWhere;
            }
        }
        return mWhere;
    }

    /**
     * caches where clause for association.
     */
    synchronized void setAssociationWhere(StmtWithBindVars where) {
        // Whatever is stored here is what getAssociationWhere returns; storing null makes the next
        // call rebuild the clause.
        mWhere = where;
    }
}
