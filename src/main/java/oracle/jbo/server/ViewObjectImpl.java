package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.InvalidObjAccessException;
import oracle.jbo.NameClashException;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.WeakHashtable;
import oracle.jbo.common.WeakVector;
import oracle.jbo.common.ws.WSDetailQuery;

public class ViewObjectImpl extends ComponentObjectImpl 
implements  ViewObject, EntityListener, TransactionListener, TransactionPostListener, WSDetailQuery 
{
	protected ViewDefImpl mViewDef;
	private boolean mIsNameGenerated = false;
	private boolean mIsInternal = false;
	protected ArrayList mAssocRefs = new ArrayList(4);

	protected String mOptimizerHint;
	protected String mAssocFromClause;
	protected String mAssocClause;

	// a user defined query can be set at runtime by the user in a full sql statement mode
	protected String mUserDefinedQuery;

    protected ViewRowSetImpl mViewRowSet;
	
	protected String mOrderBy;
	protected String mWhere;
	private boolean mNestedSelectForFullSql = true;
	// -1 = not set, 0 = not retained, 1 = retained
	private int mViewLinkAccessorRetained = -1;
	private RowQualifier mRowQualifier;

	// A list of the view attribute defs for this version of the view obj
	protected ViewAttributeDefImpl[] mAttrDefs = null;
	protected int mChgAttrIndUseCount = 0;
	protected int[] mChangedAttrIndices = null;
	// A table which holds all attribute defs (indexed by name)
	protected HashMap mAttrDefsTab = null;
	// attribute refs of the primary keys
	protected ViewAttributeDefImpl[] mKeyAttrRefs = null;

	// hashtable of getters/setters for extended VOs
	protected HashMap mAttrDefsForExtendedVOs = null;

	protected boolean mAutoPostChanges = false;

	boolean mKeyModified = false;

	// whether this view obj's rows can be safely persisted or 
	// just have to be passed around in memory.
	boolean bPassivate = true;
	// maximum number of rows to fetch at a time if fetch-mode is fetch-as-needed
	int mMaxFetchSize = -1;

    // a list of attributes of the source view object that are the source of
    // this view obj's master-detail relationship
    private ArrayList mSrcAttributes = null;
    /**
     * Parallel to mSrcAttributes by index; holds the view link for each source attribute, or null
     * when it came from an entity association.
     */
    private ArrayList mSrcViewLinks = null;
    // a list of attributes of the source view obj which should be
    // passed in bind params during this view obj's queries in
    // order to implement the master-detail query
    private ArrayList mDstAttributes = null;
    // the # of dynamic view attr impls
    private int mDynAttrCount = 0;
    private int mDynAttrOffset = -1;
    private WeakHashtable mQCs = new WeakHashtable(4);
    private ViewCriteria mCriteria = null;
    private ViewCriteriaAdapter mCriteriaAdapter = null;
    // was the where clause, view criteria, or view links changed since the 
    // last executeQuery()
    private boolean mQueryChanged = false;
    // need to use a weak vector here to avoid keeping unnecessary references
    // around which will keep rowsets in memory and these are somewhat heavy
    // weight objects
    private WeakVector mRowSets = new WeakVector(4);
    // user named rowsets!
    private ArrayList mUserRowSets = new ArrayList(4);
    private int mRowSetId = 0;

    // the fetch-mode...
    byte mFetchMode = 0;
    short mFetchSize = 1;
    
    // row handle management
    private int mRowHandleCtr = 1;
    private WeakHashtable mRowHandleTable = null;
	private long mSignature = 0;

	private  HashMap mProxyClassNames = new HashMap(3);
	private  HashMap mRowProxyClassNames = new HashMap(3);
    private ArrayList mFreedStmts = new ArrayList();
	private boolean mPrepareRollback = false;
	private boolean mListenToEntityEvents = true;
	private int mEventPropagation = 0;
	private HashMap mDirtyQCs = new HashMap(4);
	private int mBindingStyle = -1;
	private int mFullSqlMode = 0;
	private int mInitSQLStmtBufLen = -1;
	private AssociationDefImpl mAssocAccDef = null;
	private int[] mFKeyMap = null;
	private ViewRowSetImpl mByKeyFinderRS = null;
	private boolean mManageRowsByKey = false;
	private boolean mDefaultAssocConsistent = true;
	private int mNonEquiJoinVLCount = 0;
	private int[] mDiscrColLoadIndices = null;
	private boolean mAllWhereFragments = true;
	boolean mCreatingEntities = false;

	protected static final String QC_TAG = "QC";
	protected static final String NEW_ROW_TRACKER = "NR";
	protected static final String NEW_ROW_INDEX = "Idx";
	protected static final String TRANSIENT_DATA_ROWTAG = "Tr";
	protected static final String DATA_ROWKEYTAG = "Ke";
	protected static final String NEW_ROW_HANDLE = "Hdl";

	public static boolean mUsePersColl = true;
	public static int mDefaultMaxRowsPerNode = 70;
	public static int mDefaultMaxActiveNodes = 30;
	public static final int MIN_ROWS_PER_NODE = 5;
	public static final int MIN_ACTIVE_NODES = 2;
	static final int ATTR_TAB_CREATE_THRESHOLD = 15;
    
    public static final byte FETCH_AS_NEEDED = 0;
    public static final byte FETCH_ALL = 1;
    public static final byte FETCH_DEFAULT = 2;

	public static final int FULLSQL_MODE_NO_AUGMENTATION = 0;
	public static final int FULLSQL_MODE_AUGMENTATION = 1;

	public static final String XML_ELEM_PASSIVATE_TRANSIENT ="PASSIVATE_TRANSIENT_VALUE";
	public ViewObjectImpl(){
		this(null, null);
	}
	
	public ViewObjectImpl(String name, ViewDefImpl viewDef) {
		// Construction time serves as the signature. The viewDef argument is not used here; a null
		// name leaves the name unset.
		mSignature = System.currentTimeMillis();
        if (name != null ) setName(name);
    }

	/**
	 * Throws InvalidObjAccessException (111) when the parent is not an ApplicationModuleImpl.
	 */
	public final Object getSyncLock() {
		ApplicationModuleImpl am =
			(ApplicationModuleImpl) this.getApplicationModule();
		if (am == null) {
			throw new InvalidObjAccessException(111, getName());
		}
		return am.getSyncLock();
	}

	/**
	 * Returns true if this is an internal, auto-generated viewobject name,
	 * false if not.
	 */
	public final boolean isNameGenerated() {
		return mIsNameGenerated;
	}

	/**
	 * Keeps track of a runtime-generated view object
	 */
	final void setNameGenerated(boolean setNameGenerated) {
		mIsNameGenerated = setNameGenerated;
	}

	/**
	 * Returns true if this is an internal view object.
	 */
	public final boolean isInternal() {
		return mIsInternal;
	}

	/**
	 * Internal flag allows hiding internal view objects from the end user.
	 */
	final void setInternal(boolean setInternal) {
		this.mIsInternal = setInternal;
	}

    // instance-level properties take precedence over definition-level properties
    public Object getProperty(String propertyName) {
        Object prop = null;
        if (mProperties != null) {
            prop = mProperties.get(propertyName);
        }
        if (prop == null) {
            prop = getViewDef().getProperty(propertyName);
        }
        return prop;
    }

    /**
     * The definition map is cloned so instance entries can override it without changing the
     * definition's map. With no definition properties, the instance map from super is returned as
     * is, not a copy.
     */
    public HashMap getPropertiesMap() {
        HashMap insProps = (HashMap)super.getPropertiesMap();
        HashMap defProps = getViewDef().getPropertiesMap();
        HashMap propMap = null;
        if (defProps != null) {
            propMap = (HashMap)defProps.clone();
        }
        if (insProps == null) {
            return propMap;
        }
        if (propMap == null) {
            return insProps;
        }
        Iterator iter = insProps.keySet().iterator();
        Object key = null;
        while (iter.hasNext()) {
            key = iter.next();
            propMap.put(key, insProps.get(key));
        }
        return propMap;    
    }


  
    public final ApplicationModule getApplicationModule() {
        oracle.jbo.common.NamedObjectImpl parent = getParent();
        if (parent instanceof ApplicationModuleImpl) {
            return (ApplicationModuleImpl) parent;
        }
        return null;
    }

        
        public String getDefName() {
            ViewDefImpl vd = (ViewDefImpl)getDef();
            return (vd == null) ? JboNameUtil.getLastPartOfName(
                (ViewDefImpl.class).getName()) : vd.getName();
        }    

        public String getDefFullName() {
            ViewDefImpl vd = (ViewDefImpl)getDef();
            return (vd == null) ? (ViewDefImpl.class).getName() : 
                vd.getFullName();
        }    

	
        protected ViewDefImpl getViewDef() {
            return mViewDef;
        }    

        DefObject getDef() {
            return ((DefObject)getViewDef());
        }    

        void setDef(DefObject viewDef) {
			// Returning early for the same definition keeps open row sets alive; only a real
			// change of definition resets state below.
			if (mViewDef == viewDef)
				return;

            super.setDef(viewDef);
			// When the definition changes, close the current row sets
			if (this.mViewDef != viewDef)
				resetState();
            // Clearing the definition also drops every cached attribute, link and criteria
            // structure, since they describe the old definition's attributes.
            if (viewDef == null) {
                    mAssocRefs.clear();
                    mAttrDefs = null;
                    mChangedAttrIndices = null;
                    mAttrDefsTab = null;
                    mSrcAttributes = null;
                    mSrcViewLinks = null;
                    mDstAttributes = null;
                    mQCs = null;
                    mCriteria = null;
            }
            mViewDef = (ViewDefImpl)viewDef;
            if (viewDef != null) {
                mFetchMode = mViewDef.getFetchMode();
                mFetchSize = mViewDef.getFetchSize();
                mMaxFetchSize = mViewDef.getMaxFetchSize();
                mOptimizerHint = mViewDef.getQueryHint();
                mManageRowsByKey = mViewDef.isManageRowsByKey();
                bPassivate = mViewDef.isPassivationEnabled();
            }
            // Default association consistency stays on only in view link mode 2. Even then a
            // definition with two or more insert-participant entity references turns it off, and
            // the loop stops counting at 2.
            if (ViewRowSetImpl.getDefaultViewLinkMode() != 2) {
                mDefaultAssocConsistent = false;
            } else if (viewDef != null) {
                mDefaultAssocConsistent = true;
                EntityReference[] ents = ((ViewDefImpl)viewDef).getEntityReferences();
                if (ents != null && ents.length > 1) {
                    int count = 0;
                    for (int i = 0; i < ents.length && count < 2; i++) {
                        if (ents[i].isInsertParticipant())
                            count++;
                    }
                    // undo it if there are more than 1 entity per insert
                    // participating view def...
                    mDefaultAssocConsistent = !(count >= 2);
                }
            }
        }    
		/**
		 * Closes every live row set, then detaches the default row set. Transaction and entity
		 * listeners are removed only when no row sets remain, which is always the case right after
		 * a non-empty list has been cleared.
		 */
		void resetState(){            
            if (mRowSets.size() > 0) { 
				// mRowSets holds weak references, so slots whose row set was already collected
				// come back null and are skipped.
				for (int i=0; i < mRowSets.size(); i++){
					ViewRowSetImpl rs =    (ViewRowSetImpl) mRowSets.elementAt(i);
      				 if ( rs != null)
            				rs.close();
				}
				if (mViewRowSet != null) {
					mViewRowSet.setDefaultRS(false);
					mViewRowSet =null;
				}
                mDirtyQCs.clear();
				mRowSets.removeAllElements ();
                mUserRowSets.clear();

                clearQueryCollectionCache();
				closeStatements();
				
			}
			//remove the existing listeners from the transaction
			if (mViewDef != null && mRowSets.size() == 0) {
				DBTransaction dbTrans = getDBTransaction();
				// A NullDBTransactionImpl is left alone, so listeners are removed only from a real
				// transaction.
				if (dbTrans != null && !(dbTrans instanceof NullDBTransactionImpl)) {
					dbTrans.removeTransactionListener(this);
					dbTrans.removeTransactionPostListener(this);
					removeEntityListeners();
				}
			}
			mCriteriaAdapter = null;
		} 
	 public ViewAttributeDefImpl[] getViewAttributeDefImpls() {
	      initViewAttributeDefImpls();
	      return mAttrDefs;
	  }

		

        public ViewLink[] getViewLinks() {
            // Returns a new array each call, so callers cannot change mAssocRefs through it.
            return (ViewLink[])mAssocRefs.toArray(new ViewLink[mAssocRefs.size()]);
        }    

       public String[] getViewLinkNames() {
            ViewLink[] assocs = getViewLinks();
            String[] names = new String[assocs.length];
            for (int i=0; i < assocs.length; i++) {
                names[i] = assocs[i].getName();
            }
            return names;
        }    

         /**
          * Matches association attributes against this view object's attributes by identity. Side
          * 1 goes to mSrcAttributes and side 2 to mDstAttributes; isSource swaps which association
          * side counts as which. One view attribute that matches twice is added twice.
          */
         void addEntityAssocAttrs(AssociationDefImpl assocDef, boolean isSource) {
            // add the list of attrs defined by this entity association
            // then add all the valid src attributes that are on this view obj..
            ViewAttributeDefImpl[] viewAttrImpls = getViewAttributeDefImpls ();
            AttributeDefImpl[] attrImpls = null;
            if (! isSource) 
                attrImpls = assocDef.getAttributeDefImpls();
            else 
                attrImpls = assocDef.getOtherAttributeDefImpls();
            if (attrImpls != null) {
                for (int i = 0; i < attrImpls.length; i++) {
                    for (int j=0; j < viewAttrImpls.length; j++) {
                        if (viewAttrImpls[j].getAttributeDefImpl() == 
                            attrImpls[i]) {
                            if (mSrcAttributes == null) {
                                mSrcAttributes = new ArrayList(3);
                                mSrcViewLinks = new ArrayList(3);
                            }
                            mSrcAttributes.add (viewAttrImpls[j]);
                            // A null entry keeps mSrcViewLinks parallel to mSrcAttributes by
                            // index; entity associations have no view link to record.
                            mSrcViewLinks.add(null);
                        }
                    }
                } 
            }
            if (! isSource)  
                attrImpls = assocDef.getOtherAttributeDefImpls();
            else 
                attrImpls = assocDef.getAttributeDefImpls();
            if (attrImpls != null) {
                for (int i = 0; i < attrImpls.length; i++) {
                    for (int j=0; j < viewAttrImpls.length; j++) {
                        if (viewAttrImpls[j].getAttributeDefImpl() == attrImpls[i]) {
                            if (mDstAttributes == null) {
                                mDstAttributes = new ArrayList(3);
                            }
                            mDstAttributes.add(viewAttrImpls[j]);
                        }
                    }
                } 
            }
        }    

        /**
         * Unlike the association case, every link attribute is added without checking that it
         * belongs to this view object. Each source attribute is paired with its view link at the
         * same index.
         */
        void addViewLinkAttrs(ViewLinkImpl viewLink, ViewLinkDefImpl linkDef, 
                                   boolean  isSource) {
            // add the list of src and dst attrs defined by this view link
            AttributeDefImpl[] attrImpls = null;

            if (! isSource) 
                attrImpls = linkDef.getAttributeDefImpls();
            else 
                attrImpls = linkDef.getOtherAttributeDefImpls();
            if (attrImpls != null) {
                for (int i = 0; i < attrImpls.length; i++) {
                    if (mSrcAttributes == null) {
                        mSrcAttributes = new ArrayList(3);
                        mSrcViewLinks = new ArrayList(3);
                    }
                    mSrcAttributes.add (attrImpls[i]);
                    mSrcViewLinks.add(viewLink);
                } 
            }
            if (! isSource)  
                attrImpls = linkDef.getOtherAttributeDefImpls();
            else 
                attrImpls = linkDef.getAttributeDefImpls();
            if (attrImpls != null) {
                for (int i = 0; i < attrImpls.length; i++) {
                    if (mDstAttributes == null) {
                        mDstAttributes = new ArrayList(3);
                    }
                    mDstAttributes.add(attrImpls[i]);
                } 
            }
        }    


        /**
         * A view link already in mAssocRefs is ignored. Only when this object is the link's
         * destination (the detail) are its attributes added and the query marked as changed.
         */
        protected void addViewLink(ViewLinkImpl viewLink, boolean isSource) {
			if ( ! mAssocRefs.contains(viewLink)) {
 	            mAssocRefs.add(viewLink);		    
				if (viewLink.getDestination() == this) {
					ViewObjectImpl vo = (ViewObjectImpl)viewLink.getSource();
					addViewLinkAttrs(viewLink , viewLink.getViewLinkDef(), isSource);                                                    
					 setQueryChanged(true);
                    	// reset the clause since we'll be adding params, etc..
					mAssocClause = null;
	            	// set the master row info if this is being added after a default rowset has been created
					if (vo != null && mViewRowSet != null) {
						// This runs only when a default row set already exists. Asking the master
						// for its default row set creates one there if it has none yet.
						mViewRowSet.setMasterRSI(vo.getDefaultRowSet().getDefaultRowSetIterator(), false);
					}
					// because a non equi join could have been added...
					setDefaultAssocConsistent(mDefaultAssocConsistent && viewLink.getViewLinkDef().isEquiJoin());
             	}
            }
		}

		void removeViewLink(ViewLinkImpl viewLink, boolean isSource) {
			int idx;
            if (viewLink.getDestination() == this && isSource ) { //destination == this Meaning detail view
                // remove the src and dst attrs of this view link
                AttributeDefImpl[] vlAttrs = viewLink.getViewLinkDef().getAttributeDefImpls();
                AttributeDefImpl attrDef = null;
                if (vlAttrs != null) {
                    for (int i=0; i < vlAttrs.length; i++) {
                        attrDef = vlAttrs[i];
                        if (mSrcAttributes != null && mSrcAttributes.contains(attrDef)) {
                            // Removing by index keeps mSrcAttributes and mSrcViewLinks aligned.
                            // Only the first occurrence of each attribute goes.
                            if ((idx = mSrcAttributes.indexOf(attrDef)) >= 0) {
                                mSrcAttributes.remove(idx);
                                mSrcViewLinks.remove(idx);
                            }
                        }
                    }
                }
                vlAttrs = viewLink.getViewLinkDef().getOtherAttributeDefImpls();
                if (vlAttrs != null) {
                    for (int i=0; i < vlAttrs.length; i++) {
                        attrDef = vlAttrs[i];
                        if (mDstAttributes != null && mDstAttributes.contains(attrDef)) {
                            // mDstAttributes has no parallel list, so it is removed by value,
                            // first occurrence only.
                            mDstAttributes.remove(attrDef);
                        }
                    }
                }
                // Ask for a requery and clear the unused master iterators of all row sets
                setQueryChanged(true);
                mAssocClause = null;
				for (int i=0; i < mRowSets.size(); i++){
					ViewRowSetImpl rs =    (ViewRowSetImpl) mRowSets.elementAt(i);
      				 if ( rs != null)
            				rs.removeUnusedMasterRowSetIterators(viewLink);
				}
			}
			if (isSource ) {
            	ViewAttributeDefImpl viewAttrDef = (ViewAttributeDefImpl)viewLink.getSourceAccessor();
            	// The source accessor attribute is removed only if it was created on this view
            	// object.
            	if (viewAttrDef != null && viewAttrDef.getParent() == this) {
                	removeAttrDef(viewAttrDef);
            	}
			}
			if (mAssocRefs != null )
	 		   mAssocRefs.remove(viewLink);
		}
        
        // ********** PUBLIC API *****************

  

        public boolean isReadOnly() {
            // Any dynamic attribute makes the object updatable even when the definition is
            // read-only.
            return (mViewDef.isReadOnly() && getDynamicAttributeCount() == 0);
        }    

       

        public QueryCollection getQueryCollection() {
            return getDefaultRowSet().getQueryCollection();
        }    

        public boolean hasDefaultRowSet() {
            return mViewRowSet != null;
        }    

        /**
         * Double-checked lazy creation under the application module's sync lock. getSyncLock
         * throws when this object has no application module as its parent, so the first call needs
         * one.
         */
        public ViewRowSetImpl getDefaultRowSet() {
            // lazy instantiation.. create the default rowset only when some one
            // requests it.

            if (mViewRowSet == null) {
                synchronized (getSyncLock()) {
                    if (mViewRowSet == null) {
                        // create the default rowset.
                        mViewRowSet =  createViewRowSet(this.getName(), true);
                    }
                }
            }
            return mViewRowSet;
        }    

       

        public String getWhereClause() {
            return mWhere;
        }    

        /**
         * Fragments are joined with a single space and no conjunction, so the caller supplies it:
         * "A = 1" plus "AND B = 2" gives "A = 1 AND B = 2". Empty or blank input is ignored.
         */
        public void addWhereClause(String whereClause) {
            String tmpStr = JboNameUtil.fastTrim(whereClause);
            if (tmpStr == null || tmpStr.length() == 0) {
                return;
            }

            if (mWhere != null) {
                setWhereClause(mWhere + " " + tmpStr);
            } else {
                setWhereClause(tmpStr);
            }
        }    

        /**
         * Empty-to-empty is a no-op. A non-null clause disables default association consistency.
         * An unchanged clause does not mark the query as changed.
         */
        public void setWhereClause(String whereClause) {
            String tmpStr = JboNameUtil.fastTrim(whereClause);
            if (((mWhere == null) || (mWhere.length() == 0) ) && 
                ((tmpStr == null) || (tmpStr.length() == 0)) )
                return;

            if (tmpStr == null || (!tmpStr.equals(mWhere))) {
				if (tmpStr != null) {
					setDefaultAssocConsistent(false);
				}
                mWhere = tmpStr;
                // if the user sets an expert mode query modification
                // we give up...
                if (mFullSqlMode == FULLSQL_MODE_NO_AUGMENTATION) {
					mUserDefinedQuery = null;
                }
				setQueryAsChanged(true);
            }
        }    

        protected RowQualifier getRowQualifier() {
            return mRowQualifier;
        }    

        protected void setRowQualifier(RowQualifier rq) {
            mRowQualifier = rq;
        }    

        protected boolean rowQualifies(ViewRowImpl row) {
            RowQualifier rq = getRowQualifier();
            if (rq == null) return true;
            return rq.rowQualifies(row);
        }    

  

        public String getOrderByClause() {
            return mOrderBy;
        }    

        /**
         * Fragments are joined with ", ": "NAME" plus "ID DESC" gives "NAME, ID DESC".
         */
        public void addOrderByClause(String whereClause) {
            String tmpStr = JboNameUtil.fastTrim(whereClause);
            if (tmpStr == null || tmpStr.length() == 0) {
                return;
            }

            if (mOrderBy != null) {
                setOrderByClause(mOrderBy + ", " + tmpStr);
            } else {
                setOrderByClause(tmpStr);
            }
        }    

        public void setOrderByClause(String whereClause) {
            String tmpStr = JboNameUtil.fastTrim(whereClause);
            if (((mOrderBy == null) || (mOrderBy.length() == 0) ) && 
                ((tmpStr == null) || (tmpStr.length() == 0)) )
                return;

            // An empty order-by is stored as null, so "no ordering" has a single representation.
            if (tmpStr != null && tmpStr.length() == 0) {
                tmpStr = null;
            }
            if (tmpStr == null || (!tmpStr.equals(mOrderBy))) {
                mOrderBy = tmpStr;
                // if the user sets an expert mode query modification
                // we give up...
                if (mFullSqlMode == FULLSQL_MODE_NO_AUGMENTATION) {
					mUserDefinedQuery = null;
                }
				setQueryAsChanged(true);
            }
        }    

 

        // ********** PUBLIC API for where clause parameters *****************

        public Object[] getWhereClauseParams() {
            return getDefaultRowSet().getWhereClauseParams();
        }    

		public boolean isExecuted() {
			return getDefaultRowSet().isExecuted();
		}
        public void setWhereClauseParams(Object[] values) {
            getDefaultRowSet().setWhereClauseParams(values);
        }    

        public void setWhereClauseParam(int idx, Object value) {
            getDefaultRowSet().setWhereClauseParam(idx, value);
        }    

    

        /**
         * Null when no definition is attached.
         */
        String getFullAttributeDefImplName(int attrIdx) {
            return (getViewDef() == null)? null : 
                getViewDef().getFullAttributeDefImplName(attrIdx);
        }    

        String getFullAttributeDefImplName(ViewAttributeDefImpl attrDef) {
            return (getViewDef() == null)? null :
                getViewDef().getFullAttributeDefImplName(attrDef);
        }
        
        /**
         * @see oracle.jbo.ViewObject#getDBTransaction
         */
        public DBTransaction getDBTransaction() {
            return getRootApplicationModule().getDBTransaction();
        }


		DBTransactionImpl getDBTransactionImpl() {
			return getRootApplicationModule().getDBTransactionImpl();
		}
        
        SQLBuilder getSQLBuilder() {
            return getDBTransactionImpl().getSQLBuilder();
        }    

		/**
		 * @see ViewObject#getFullSqlMode
		 */		
		public int getFullSqlMode() {
			return mFullSqlMode;
		}
		
		/**
		 * @see ViewObject#setFullSqlMode
		 */
		public void setFullSqlMode(int fullSqlMode) {
			// must reprepare the vo's queries
			mFullSqlMode = fullSqlMode;
			setQueryAsChanged(true);
		}
		
		boolean isFullSql() {
			// A user-defined query counts as full SQL only in augmentation mode; otherwise the
			// definition decides.
			if ((mUserDefinedQuery != null) && (mFullSqlMode == FULLSQL_MODE_AUGMENTATION)) {
				return (true);
			}
			return (mViewDef.isFullSql());
		}

		StmtWithBindVars getQueryStmt(int queryType) {		
			// A new statement is built from the user query on every call.
			if ((mUserDefinedQuery != null) && (mFullSqlMode == FULLSQL_MODE_AUGMENTATION)) {
				// handle a custom user defined query
				return (new StmtWithBindVars(mUserDefinedQuery, queryType));
			}
			return (mViewDef.getQueryStmt(queryType));
		}
		
		/**
		 * @see ViewObject#getUserDefinedQuery
		 */
		public String getUserDefinedQuery() {
			if (mUserDefinedQuery != null) {
				return (mUserDefinedQuery);
			}
			return (null);
		}

        /**
         * Name of the hidden attribute that holds an accessor's result, e.g. "Emps" becomes
         * "Emps__viewlink_result__".
         */
        String vlAccResultAttrName(AttributeDef accAttr) {
            return accAttr.getName() + "__viewlink_result__";
        }    

        /**
         * For each view link accessor attribute (kinds 2 and 6), makes sure a result attribute
         * exists and records its index on the accessor. An attribute with that name at an index
         * other than the recorded one raises NameClashException (131). An existing one with no
         * recorded index (negative) is accepted but its index is not recorded.
         */
        void processViewLinkAccessors () {
            ViewAttributeDefImpl[] ads = getViewAttributeDefImpls();
            ViewAttributeDefImpl ad = null;
            ViewAttributeDefImpl vlACAttr = null;
            String attrName = null;
            int adId = -1;

            for (int i=0; i < ads.length; i++) {
                ad = ads[i];
                byte kind = ad.getAttributeKind();
                // view link accessor kinds
                if (kind == 2 || kind == 6) {
                    attrName = vlAccResultAttrName(ad);
                    vlACAttr = (ViewAttributeDefImpl)lookupAttributeDef(attrName);  
                    if (vlACAttr != null && 
                        (adId = ad.getVLAccResultIndex()) >= 0 && vlACAttr.getIndex()  != adId)
                        throw new NameClashException(131, attrName);
                    if ( vlACAttr == null) {
                        vlACAttr = (ViewAttributeDefImpl)addDynamicAttribute(vlAccResultAttrName(ad));
                        ad.setVLAccResultIndex(vlACAttr.getIndex());
                    }
                }
            }
        }
        
        /**
         * Turning retention off only sets the flag; result attributes already added stay.
         */
        public void setViewLinkAccessorRetained(boolean val){
            mViewLinkAccessorRetained = val ? 1 : 0;
            if (val){
               processViewLinkAccessors();
            }
        }


       static int EVENT_PROPAGATION_UPDATE = 1;
        static int EVENT_PROPAGATION_REMOVE = 2;

      
    }
