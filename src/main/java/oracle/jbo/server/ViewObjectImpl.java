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
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Hashtable;
import oracle.jbo.AttributeList;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.DMLException;
import oracle.jbo.DeadEntityAccessException;
import oracle.jbo.InvalidDefNameException;
import oracle.jbo.InvalidObjNameException;
import oracle.jbo.InvalidOperException;
import oracle.jbo.InvalidParamException;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.NoDefException;
import oracle.jbo.ReadXMLException;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowReadXMLException;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.RowSetManagementListener;
import oracle.jbo.SQLStmtException;
import oracle.jbo.TooManyObjectsException;
import oracle.jbo.ValidationException;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.EventGroup;
import oracle.jbo.common.InstrumentedEvent;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboXMLUtil;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.common.RowSetIteratorHelper;
import oracle.jbo.domain.DomainAttributeDef;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLStylesheet;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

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
        HashMap insProps = super.getPropertiesMap();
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
					mFKeyMap = null;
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
                mFKeyMap = null;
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

  /**
   * Used to style the full Sql: whether it is wrapped in a nested select.
   */
  public void setNestedSelectForFullSql(boolean nested) {
    // When this is false, the full SQL is used bare and later fragments are appended directly
    // after it.
    mNestedSelectForFullSql = nested;
  }


  /**
   *  Returns the query that will be executed if we call execute.
   *  If there is a user defined query that has been set thru the
   *  setQuery function, then that is returned.
   *  Otherwise, will generate a query from the select, from, where,
   *  and orderby clauses.
   **/
  public String getQuery() {
    return buildQuery(getDefaultRowSet().getWhereClauseParams().length, false);
  }


  // estimates the buffer length needed for the query statement
  private int computeInitSQLStmtBufLen(int whereClauseParamsLength,
                                      String selectClause,
                                      String fromClause,
                                      StmtWithBindVars queryStmt) {
    String colName;
    ViewDefImpl vDef = getViewDef();
    int computedBufLen = queryStmt != null ?
      queryStmt.mStmt.length()
      : selectClause.length() + fromClause.length();

    // 40 extra characters cover keywords such as " ORDER BY " and " WHERE ".
    computedBufLen += 40; /* for "order by" etc. */

    if (mOptimizerHint != null) {
      computedBufLen += mOptimizerHint.length(); // pretty conservative
    }

    String str = vDef.getWhereClause(whereClauseParamsLength).mStmt;
    if (str != null && (colName = str).length() > 0) {
      computedBufLen += 10 + colName.length(); /* parens */
    }
    str = getWhereClause();
    if (str != null && (colName = str).length() > 0) {
      computedBufLen += 10 + colName.length(); /* parens */
    }

    // Each non-null criteria attribute is estimated at 60 characters. Example: 3 set attributes
    // add 180.
    if (mCriteria != null && addViewCriteriaToWhereClause()) {
      for (int i=0; i < mCriteria.size(); i++) {
        ViewCriteriaRow vCriteriaRow = (ViewCriteriaRow)mCriteria.elementAt(i);
        if (vCriteriaRow != null) {
          int size = vCriteriaRow.getAttributeCount();
          for (int attrNo=0; attrNo < size; attrNo++) {
            if (vCriteriaRow.getAttribute(attrNo) != null) {
              computedBufLen += 60; // pretty conservative
            }
          }
        }
      }
    }

    if (mAssocRefs != null) {
      // Each association reference is estimated at 60 characters of join text.
      computedBufLen += (mAssocRefs.size() * 60);
    }

    // This mirrors buildQuery, where the object's order by takes precedence over the view
    // definition's.
    str = getOrderByClause();
    if (str != null && (colName = str).length() > 0) {
      computedBufLen += 10 + colName.length();
    } else {
      str =  vDef.getOrderByClause();
      if (str != null && (colName = str).length() > 0) {
        computedBufLen += 10 + colName.length();
      }
    }
    return computedBufLen;
  }

  /**
   *  Get the query String with the where, orderby, and criteria clause
   *  modifications.
   **/
  protected String buildQuery(int whereClauseParamsLength, boolean buildQueryForGetQueryHitCount) {

    // if user defined query, then use that
    if (mUserDefinedQuery != null && mFullSqlMode == 0) {

      if (Diagnostic.isOn()) {
        Diagnostic.println("ViewObject: " + mObjName);
        Diagnostic.println("  UserDefined Query: " + mUserDefinedQuery);
      }
      return mUserDefinedQuery;
    } else {

      ViewDefImpl vdi = getViewDef();
      String viewSelectClause = vdi.getSelectClause();

      String viewFromClause = buildFromClause();
      StmtWithBindVars queryStmt = null;
      boolean getStmtFromViewDef = false;
      // Use getQueryStmt when in full SQL mode or when the view definition lacks a select or from
      // clause. If that statement is empty too, there is no query to run and null is returned.
      if (isFullSql() || viewSelectClause == null || viewSelectClause.length() == 0 ||
          viewFromClause == null || viewFromClause.length() == 0) {
        queryStmt = getQueryStmt(whereClauseParamsLength);
        if (queryStmt.mStmt == null || queryStmt.mStmt.length() == 0) return null;
      } else {
        getStmtFromViewDef = true;
      }
      boolean updateBufLenVar = false;
      int computedBufLen = 0;
      if (mInitSQLStmtBufLen <= 0) {
        updateBufLenVar = true;
        computedBufLen = computeInitSQLStmtBufLen(whereClauseParamsLength, viewSelectClause, viewFromClause, queryStmt);
      } else {
        computedBufLen = mInitSQLStmtBufLen;
      }
      StringBuffer buf = new StringBuffer(computedBufLen);
      boolean usedA = false;
      if (isFullSql()) {
        if (mNestedSelectForFullSql) {
          // A hit-count query leaves out the hint in full SQL mode, yet the view-definition path
          // below always adds it.
          if (mOptimizerHint != null && !buildQueryForGetQueryHitCount) {
            usedA = true;
            buf.append("SELECT ").append("/*+ ").append(mOptimizerHint).append(" */ * FROM (");
          } else {
            buf.append("SELECT * FROM (");
          }
        }
        buf.append(queryStmt.mStmt);
        // The nested full SQL statement is aliased QRSLT so that the where and order by clauses
        // apply to its result columns.
        if (mNestedSelectForFullSql) buf.append(") QRSLT ");
        // A full SQL statement brings its own bind variables, so the where-clause placeholders
        // must be numbered after them.
        whereClauseParamsLength = queryStmt.mNoBindVars;
      } else if (getStmtFromViewDef) {
        buf.append("SELECT ");
        if (mOptimizerHint != null) {
          buf.append("/*+ ").append(mOptimizerHint).append(" */ ");
        }
        buf.append(viewSelectClause).append(" FROM ").append(viewFromClause);
      } else {
        buf.append(queryStmt.mStmt);
        whereClauseParamsLength = queryStmt.mNoBindVars;
      }

      usedA = buildWhereClause(buf, whereClauseParamsLength) | usedA;

      // Hit-count queries skip ORDER BY and range paging, since only the row count matters.
      if (!buildQueryForGetQueryHitCount) {
        // The view definition's order by is used only when this object has none of its own. An
        // empty, non-null order by here therefore suppresses both.
        usedA = buildOrderByClause(buf, (getOrderByClause() == null) ? vdi.getOrderByClause() : null) | usedA;
      }

      String query;
      // For full SQL with no hint, no WHERE and no ORDER BY, the raw statement is returned as is.
      // In that case the nested "SELECT * FROM (...) QRSLT" wrapper is dropped even when nesting
      // is on.
      if (usedA || !isFullSql()) {
        query = buf.toString();
      } else {
        query = queryStmt.mStmt;
      }

      // remember the actual length for the next build
      int actLen = query.length();
      // Keep the real length plus 30 as the starting buffer size for the next build. After the
      // first build the estimate is never recomputed, because the field starts at -1 and only a
      // value of 0 or less triggers computeInitSQLStmtBufLen.
      mInitSQLStmtBufLen = actLen + 30;

      if (Diagnostic.isOn()) {
        Diagnostic.println(getName() + "># " + (updateBufLenVar ? "computed" : "old") +
                           " SQLStmtBufLen: " + computedBufLen +
                           ", actual=" + actLen + ", storing=" + mInitSQLStmtBufLen +
                           (actLen > computedBufLen ? " ACT > COMP!!!" : ""));
      }


      // need to set ranges
      if (!buildQueryForGetQueryHitCount && getDefaultRowSet().isRangePaging()) {
        query = buildRangePagingQuery(query, whereClauseParamsLength);
      }

      if (Diagnostic.isOn()) {
        Diagnostic.println(query);
      }

      return query;
    }

  }


  /**
   * Build the rownum query for partial page scrolling based on what the database supports.
   **/
  protected String buildRangePagingQuery(String query, int whereClauseParamsLength) {

    // if the sql builder supports rownum queries, then add bind variables to the
    // query
    if (getSQLBuilder().supportsRowNumQuery()) {
      StringBuffer buf = new StringBuffer(100 + query.length());
      buf.append("SELECT * FROM (SELECT /*+ FIRST_ROWS */ IQ.*, ROWNUM AS Z_R_N FROM (");
      buf.append(query);
      // The post-increment places the ROWNUM upper bound at index whereClauseParamsLength and the
      // Z_R_N lower bound at the next index. With 2 where-clause parameters the placeholders are
      // :2 and :3, so bindRangePagingParams must be called with the matching start index.
      buf.append(") IQ  WHERE ROWNUM < :").append(Integer.toString(whereClauseParamsLength++)).append(") WHERE Z_R_N > :").append(Integer.toString(whereClauseParamsLength));
      return buf.toString();
    }
    return query;
  }

  /**
   * Binds the range paging bind variables in the prepared statement passed
   * in starting at the index passed into this method.
   **/
  protected void bindRangePagingParams(PreparedStatement s, int index, int minRow, int rangeSize) {

    try {
      // if the query supports the rownum query building, then bind the appropriate variables
      if (getSQLBuilder().supportsRowNumQuery()) {
        if (Diagnostic.isOn()) {
          Diagnostic.println("setting rownum query between ("+ minRow + ", "+ (minRow+rangeSize+3) +")");
        }
        try {
          // add 3 to the range max so that the last current row is fetched
          // if it exists; the bind variables are bound in the order they
          // appear in the query
          s.setInt(index++, minRow+rangeSize+3);
          s.setInt(index, minRow);
        }
        catch (SQLException e) {
          // Close the statement before throwing, ignoring any error from close.
          try {
            if (s != null)
              s.close();
          }
          catch (SQLException x) {}

          if (Diagnostic.isOn()) {
            Diagnostic.println("ViewUsageHelper.createViewAttributeDefImpls failed...");
            Diagnostic.printStackTrace(e);
          }
          throw new SQLStmtException(Class.forName("oracle.jbo.CSMessageBundle"), 
                                     "27122", getQuery(), e);
        }
      }
    }
    catch (Throwable undeclared$) {
      throw rethrow(undeclared$);
    }

  }

  /**
   *  Function the gets the query range hit count.
   *  Returns the estimate number of all qualifying rows.
   **/
  public long getQueryHitCount(ViewRowSetImpl rset) {
    try {
      String queryHitCountSQL;
      PreparedStatement ps = null;
      ResultSet rs;

      int instrumentationEventId = 0;

      queryHitCountSQL = getSQLBuilder().getQueryHitCountSQL(rset);

      // if the query is invalid, just return 0
      if (queryHitCountSQL == null)
        return 0;

      if (InstrumentedEvent.isActive) {
        instrumentationEventId = InstrumentedEvent.startEvent(EventGroup.JDBC_SELECT,
                                                              "getQueryHitCount for " + rset.getName());
      }

      long rows = 0;
      DBTransactionImpl txn = (DBTransactionImpl)((ApplicationModuleImpl)getApplicationModule()).getDBTransaction();

      try {
        if (Diagnostic.isOn()) {
          Diagnostic.println("ViewObject: " + mObjName + " Estimated Row Count Query Statement:");
          Diagnostic.println("\"" + queryHitCountSQL + "\"");
        }
        ps = getDBTransaction().createPreparedStatement(queryHitCountSQL, 1);
        setBindingStyle(ps);
        // Define the single count column as BIGINT so it can be read with getLong.
        getSQLBuilder().doPreparedStatementDefineColumnType(ps, 1, Types.BIGINT);
        ViewRowSetImpl.bindParameters(null, rset.getParametersAsStorageTypes(), ps);
        rs = ps.executeQuery();
        rs.next();
        rows = rs.getLong(1);
      }
      catch (SQLException e) {
        if (Diagnostic.isOn()) {
          Diagnostic.println("ViewObjectImpl.getQueryHitCount failed...");
          Diagnostic.printStackTrace(e);
        }
        throw new DMLException(Class.forName("oracle.jbo.CSMessageBundle"), 
                               "26044", new Object[] {getName(), queryHitCountSQL}, e);
      }
      finally {
        // Always close the statement. A failure on close is ignored so it can't hide the result or
        // the original exception.
        if (ps != null) {
          try {
            ps.close();
          }
          catch (SQLException x) {}
        }
      }

      if (Diagnostic.isOn()) {
        Diagnostic.println("ViewObject: " + getName() + " Estimated Row Count: " + rows);
      }
      if (InstrumentedEvent.isActive) {
        InstrumentedEvent.endEvent(instrumentationEventId,
                                   "ViewObject: " + getName() + " Estimated Row Count: " + rows);
      }
      return rows;
    }
    catch (Throwable undeclared$) {
      throw rethrow(undeclared$);
    }
  }

  void buildFromClause(AssociationEnd ae) {

    if (mAssocFromClause == null) {
      //build the FROM clause
      String vuFromClause = buildFromClause();
      String dbName = ae.getDBObjectName();
      String aliasName = ae.getAliasName();
      if (aliasName != null && vuFromClause.indexOf(aliasName) < 0) {
        //add table and alias to VO from clause
        StringBuffer BUFmAssocFromClause = new StringBuffer(mAssocFromClause);
        if (BUFmAssocFromClause.length() > 0) {
          BUFmAssocFromClause.append(", ");
        }
        BUFmAssocFromClause.append(dbName);
        BUFmAssocFromClause.append(" ");
        BUFmAssocFromClause.append(aliasName);
        mAssocFromClause = BUFmAssocFromClause.toString();
      }
    }
  }

  protected String buildFromClause() {
    String fromClause = mViewDef.getFromClause();

    // if no associations or additional from
    // clause, then simply return
    if (mAssocRefs == null) mAssocFromClause = "";
    // associations clause already set, use that instead ...
    if (mAssocFromClause != null && mAssocFromClause.length() > 0) {
      return fromClause + ", " + mAssocFromClause;
    }

    // otherwise, build the association clause based on the associationRefs
    // list, also expecting "," as separator ...
    StringBuffer BUFmAssocFromClause = new StringBuffer("");
    AssociationEnd ae;
    ViewLinkImpl vdi;
    String dbName, aliasName;

    for (int i = 0; i < mAssocRefs.size(); i++) {
      vdi = (ViewLinkImpl)mAssocRefs.get(i);

      // only add tables that are pointed to, and add once for each from clause
      if (vdi.getDestination() == this) {
        ae = vdi.getViewLinkDef().getSourceEnd();
        dbName = ae.getDBObjectName();
        aliasName = ae.getAliasName();

        // check to make sure that the alias is not already in from clause
        // so that the same table and alias are not added more than once
        if (aliasName != null && fromClause.indexOf(aliasName) < 0 && BUFmAssocFromClause.toString().indexOf(aliasName) < 0) {
          if (BUFmAssocFromClause.length() > 0) {
            BUFmAssocFromClause.append(", ");
          }

          BUFmAssocFromClause.append(dbName);
          BUFmAssocFromClause.append(" ");
          BUFmAssocFromClause.append(aliasName);
        }
      }
    }

    // keep the association clause
    mAssocFromClause = BUFmAssocFromClause.toString();

    // now, finished all association refs, return clause
    if (mAssocFromClause.length() > 0) {
      return fromClause + ", " + mAssocFromClause;
    }

    // there was nothing in the association clause, verbatim
    // return what we got ...
    return fromClause;
  }


  // Appends the WHERE clause fragments; returns true if anything was appended.
  protected boolean buildWhereClause(StringBuffer s, int whereClauseParamsLength) {

    boolean first = true;
    String where;


    // view definition where clause
    if (mAllWhereFragments) {
      StmtWithBindVars vwc = mViewDef.getWhereClause(whereClauseParamsLength);
      where = vwc.mStmt;
      // Continue numbering from the view definition's bind variables so the association clause
      // placeholders don't reuse their indices.
      whereClauseParamsLength = vwc.mNoBindVars; // get the adjusted index
      if (where != null && (where.length()) > 0) {
        s.append((first) ? " WHERE " : " AND ").
          append(where);
        first = false;
      }
    }

    // append to view definition level fragment ...
    where = getWhereClause();
    if (where != null && (where.length() > 0)) {
      // The object-level where clause is parenthesized so an OR inside it can't merge with the
      // surrounding ANDs. The view definition's fragment above is appended without parentheses.
      s.append((first) ? " WHERE (" : " AND (").
        append(where).append(")");
      first = false;
    }

    if (mAllWhereFragments) {
      // view criteria where clause
      String criteriaClause = getViewCriteriaClause();
      if (criteriaClause != null && (criteriaClause.length() > 0)) {
        // When criteria can't go into the SQL, they are handed to setRowQualifier instead of being
        // appended.
        if (addViewCriteriaToWhereClause()) {
          s.append((first)?" WHERE (":" AND (").
            append(criteriaClause).append(")");
          first = false;
        } else {
          if (Diagnostic.isOn()) Diagnostic.println("VC converted to RowQualifier: " + criteriaClause);
          setRowQualifier(new RowQualifier(criteriaClause));
        }
      } else if (!addViewCriteriaToWhereClause()) {
        setRowQualifier(null);
      }

      // association clause
      where = getAssociationClause(whereClauseParamsLength);
      if (where != null && where.length() > 0) {
        s.append((first)?" WHERE ":" AND ").append(where);
        first = false;
      }
    }

    return first == false;
  }

  // Appends the view definition level order by followed by the view
  // object order by; returns true if anything was appended.
  protected boolean buildOrderByClause (StringBuffer s, String viewDefLevelOrderBy) {
    boolean first = true;
    String orderBy;

    // order by stuff from definition object
    if (viewDefLevelOrderBy != null && viewDefLevelOrderBy.length() > 0) {
      // The view definition's order by comes first and this object's order by follows after a
      // comma.
      s.append(" ORDER BY ").append(viewDefLevelOrderBy);
      first = false;
    }

    // additionally, append the view object order by
    orderBy = getOrderByClause();
    if (orderBy != null && orderBy.length() > 0) {
      s.append((first) ? " ORDER BY " : ", ").append(orderBy);
      first = false;
    }

    return first == false;
  }
  /**
   * Bypasses generated default query and sets the query to the passed string. setQuery is allowed as long as
   * the VO isn't referenced in a viewlink destination query.
   *
   * Set to NULL (or 0-length string) to specify to use autogenerated query.
   **/
  public void setQuery(String query) {
    try {
      // Replacing the query is refused while any view link points to this object as its
      // destination.
      for (int i = 0; i < mAssocRefs.size(); i++) {

        if (((ViewLinkImpl)mAssocRefs.get(i)).getDestination() == this) {
           throw new InvalidOperException(Class.forName("oracle.jbo.CSMessageBundle"), "26016",
                                          new Object[] {getName()});
        }
      }

      // An empty string is treated as null, which means the generated query is used again.
      if (query != null && query.length() == 0) query = null;
      mUserDefinedQuery = query;
      // Mark the query as changed.
      setQueryAsChanged(true);
    }
    catch (Throwable undeclared$) {
      throw rethrow(undeclared$);
    }
  }

  public Object[] getParametersAsStorageTypes() {
    return getDefaultRowSet().getParametersAsStorageTypes();
  }


  public Class getRowClass() {

    // Without a view definition, rows default to ViewRowImpl.
    if (getViewDef() == null) {
      try {
        return Class.forName("oracle.jbo.server.ViewRowImpl");
      }
      catch(ClassNotFoundException e) {
        throw rethrow(e);
      }
    }
    else
      return getViewDef().getRowClass();
  }

  /**
   *  This function is used by internals of the framework, but is exported
   *  to allow users to have access if needed.
   **/
  public ViewRowImpl createInstance(ViewRowSetImpl rowset,
                                    AttributeList al) {

    ViewDefImpl vdi = findViewDefFromDiscrVals(null, al);
    if (vdi == null) vdi = getViewDef();
    ViewRowImpl vri = vdi.newInstance(null, null, this, rowset, al);

    // initialize any created key attributes
    rowset.initForeignKeyValues(vri);

    vri.callCreate(al);
    return vri;
  }

  ViewRowImpl createInstanceWithEntities(int [] entitiesToMask, EntityImpl [] entities,
                  ViewRowSetImpl rowset, AttributeList al) {
    ViewRowImpl vri;
    ViewDefImpl vdi = findViewDefFromDiscrVals(null, al);
    if (vdi == null)  vdi = getViewDef();

    vri = vdi.
               newInstance(entitiesToMask, entities, this, rowset, al);
    vri.callCreate(al);
    return vri;
  }

  /**
   *  This function is used by internals of the framework, but is exported
   *  to allow users to have access if needed.
   **/
  public ViewRowImpl createInstanceFromResultSet(QueryCollection qc, ResultSet rset) {
    return createRowFromResultSet(qc, rset);
  }

  protected ViewRowImpl createNewRowForCollection(Object qc) {
    return getViewDef().createBlankInstance(null, null, this, (QueryCollection)qc, null, null, false);
  }

  protected void populateAttributeForRow(ViewRowImpl vri, int attrIndex,
                                         Object val) {
    vri.populateAttribute(attrIndex, val);
  }

  protected  int[] getDiscrColLoadIndices() {
    AttributeDefImpl[] defs = getViewDef().getDiscrColumns();
    // Computed once and cached. The value stays null when the definition has no discriminator
    // columns.
    if (defs != null && mDiscrColLoadIndices == null) {
      mDiscrColLoadIndices = calcDiscrColLoadIndices(defs, getAttributeDefs());
    }
    return mDiscrColLoadIndices;
  }

  static int[] calcDiscrColLoadIndices(AttributeDefImpl[] discrAttrs,
                                       AttributeDef[] adefs) {
    // get the load indices for the discrColumns
    int[] discrIndices = new int[discrAttrs.length];
    for (int j =0; j < discrAttrs.length; j++) {
      int loadIndex = 0;
      boolean foundIndex = false;
      // The value stays -1 if the discriminator isn't among the loaded attributes, and the assert
      // reports it.
      discrIndices[j] = -1;
      for (int i =0; i < adefs.length; i++) {
        AttributeDef def = adefs[i];
        byte defKind = def.getAttributeKind();
        // only attribute kinds 0 and 1 are loaded from the result set
        if (defKind == 0 ||
            defKind == 1) {
          if (def == discrAttrs[j]) {
            foundIndex = true;
            discrIndices[j] = loadIndex;
            break;
          }
          loadIndex++;
        }
      }
      if (!foundIndex) {
        Diagnostic.ASSERT(false, "Discr attr " + discrAttrs[j].getName() + " not found in the attr list");
      }
    }
    return discrIndices;
  }


  protected ViewRowImpl createRowFromResultSet(Object qc, ResultSet rset) {
    // no row without a result set
    if (rset == null) return null;

    // use the discriminator values in the result set to determine
    // the effective row type
    ViewDefImpl vdi = findViewDefFromDiscrVals(rset, null);
    if (vdi == null) vdi = getViewDef();
    return vdi.createInstanceFromResultSet(this, (QueryCollection)qc, rset);
  }

  private ViewDefImpl findViewDefFromDiscrVals(ResultSet rset, AttributeList al) {
    ViewDefImpl vDef = getViewDef();
    AttributeDefImpl[] defs = vDef.getDiscrColumns();
    // skip when the view definition has no extended definitions
    if ((defs != null) && (rset != null || al != null) && vDef.hasExtendedDefObjects()) {
      // use discriminator values to determine which definition to use
      Object[] values = new Object[defs.length];
      DBTransactionImpl txnImpl = getDBTransactionImpl();
      int[] discrColLoadIndices = getDiscrColLoadIndices();
      boolean allAreNull = true;
      for (int i =0; i < defs.length; i++) {
        ViewAttributeDefImpl def = (ViewAttributeDefImpl)defs[i];
        if (rset != null) {
          int loadIndex = discrColLoadIndices[i];
          if (loadIndex >= 0) {
            // JDBC columns are 1-based while load indices are 0-based. A load index of -1 means
            // the column isn't loaded, and its value stays null.
            values[i] = def.loadFromResultSet(rset, loadIndex + 1, txnImpl);
          }
        } else {
          Object val;
          if ((val = al.getAttribute(def.getName())) != null) {
            values[i] = val;
          }
        }
        if (values[i] != null) {
          allAreNull = false;
        }
      }
      vDef = (ViewDefImpl)vDef.findDefForDiscrValues(values, true);
      if (vDef == null) {
        // If no definition matches values read from a result set, or values from an attribute list
        // that are not all null, null is returned and callers fall back to getViewDef(). If the
        // attribute list gives only nulls, the base definition is used.
        if (rset != null || !allAreNull) {
          if (Diagnostic.isOn()) {
            String debugStr = "Discr values: ";
            for (int i =0; i < values.length; i++) {
              if (i > 0) debugStr += ",";
              debugStr += values[i];
            }
            Diagnostic.println("ViewObjectImpl.findViewDefFromDiscrVals:" +
                               " returning null, no matching discrVals for " + getName());
            Diagnostic.println("  " + debugStr);
          }
          return null;
        } else {
          vDef = getViewDef();
        }
      }
    }
    return vDef;
  }

  protected int getEntityDefCount() {
    return (getViewDef() == null) ? 0 : getViewDef().getEntityDefCount();
  }

  protected EntityDefImpl getEntityDef(int entityIndex) {
    return (getViewDef() == null) ? null : getViewDef().getEntityDef(entityIndex);
  }

  protected EntityDefImpl[] getEntityDefs() {
    return (getViewDef() == null) ? null : getViewDef().getEntityDefs();
  }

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
        ViewAttributeDefImpl attrDef;
        try { attrDef = new ViewAttributeDefImpl(name, null, null, this.mAttrDefs.length, (byte)4, false, null, null, null, null, this); } catch (ClassNotFoundException e) { throw rethrow(e); }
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
            for (int i = queryCollection.size() - 1; i >= 0; i--) {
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
            throw rethrow(undeclared$);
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

  /**
   * Pairs a new row with its index in the QueryCollection at the time it was recorded.
   */
  class NewRowTracker {
    int mIndex;
    ViewRowImpl mRow;

    /**
     * There is no  mQC because all tracker instances are QC-local
     * */
    NewRowTracker(int index, ViewRowImpl row) {
      this.mIndex = index;
      this.mRow = row;
    }
  }

  /**
   * Closes and removes the QueryCollection from the cache when no rowset
   * uses it and it is either not dirty or removal is forced.
   * */
  boolean clearQueryCollectionCache(QueryCollection qc, boolean force) {
    // check iterator -> qc
    int userFound = 0;
    // A non-null result means some rowset still uses this collection, so it is kept even when
    // force is set.
    userFound = findRowSetForQueryCollection(qc, false)  == null ? 0 : 1;
    if (userFound <= 0) {
      // check change
      if (force || !qc.isDirty()) {
        // The row filter is read before the collection is closed and is the key for both the cache
        // and the dirty map.
        RowFilter key = getQCRowFilter(qc);
        qc.closeCollection();
        mQCs.remove(key);
        mDirtyQCs.remove(key);
        return true;
      }
    }
    // return false if no collection is removed
    return false;
  }

  /**
   * Closes the cached QueryCollections that are not dirty and not used by
   * any rowset other than the passed one.
   * */
  void clearQueryCollectionCache(ViewRowSetImpl newRowSet) {
    // check iterator -> qc
    ArrayList qcs = new ArrayList(5);
    int rowSetSize = mRowSets.size();
    for (int i = 0; i < rowSetSize; i++) {
      // The passed rowset is left out, so its own collection may be closed here if it is not
      // dirty.
      ViewRowSetImpl current = (ViewRowSetImpl)mRowSets.elementAt(i);
      if (current != null && current != newRowSet) {
        QueryCollection qc = current.getQueryCollection();
        qcs.add(qc);
      }
    }

    // remove from cache
    Enumeration cached = mQCs.elements();
    if (Diagnostic.isOn()) {
      Diagnostic.println("Clear QueryCollection in cache...");
    }
    while (cached.hasMoreElements()) {
      QueryCollection qc = (QueryCollection)cached.nextElement();
      // Only collections that no other rowset uses and that are not dirty are closed. Dirty ones
      // stay cached.
      if (!qcs.contains(qc) && !qc.isDirty()) {
        RowFilter key = getQCRowFilter(qc);
        qc.closeCollection();
        mQCs.remove(key);
      }
    }
  }

  public byte getFetchMode() {
    return mFetchMode;
  }

  protected void setFetchMode  (byte fetchMode) {
    switch  (fetchMode) {
    case 0:
    case  1:
      mFetchMode = fetchMode;   break;
    case  2:
      // Mode 2 is accepted but stored as 0, so getFetchMode never returns 2.
      mFetchMode = 0;   break;
    // Any other value is rejected and the mode is left unchanged.
    default:   throw  new   IllegalArgumentException();
    }
  }

  public int getBindingStyle() {
    // -1 means no style of its own has been set.
    if (mBindingStyle == -1)
      return  getViewDef().getBindingStyle();
    return mBindingStyle;
  }

  /**
  * Sets the binding style; -1 falls back to the style of the view definition.
  */
  public void setBindingStyle(int bindingStyle) {
    mBindingStyle = bindingStyle;
  }

  AssociationDefImpl getAssocAccessorDef() {
    return this.mAssocAccDef;
  }

  void setAssocAccessorDef(AssociationDefImpl asAccDef) {
    this.mAssocAccDef = asAccDef;
  }

  public short getFetchSize() {
    return mFetchSize;
  }

  public int getMaxFetchSize() {
    return mMaxFetchSize;
  }

  public void setFetchSize(short fetchSize) {
    // Zero or negative sizes are rejected. The short type caps the size at 32767.
    if (fetchSize < 1)
      throw new IllegalArgumentException();
    this.mFetchSize = fetchSize;
  }
  
  /**
   * @param maxFetchSize maximum number of rows to fetch, -1 for no limit
   */
  public void setMaxFetchSize(int maxFetchSize) {
    // -1 means no limit and 0 is accepted. Only values below -1 are rejected. A limit of 0 also
    // keeps setQueryChanged and setQueryAsChanged from clearing the query-changed flag.
    if (maxFetchSize < -1) {
      throw new IllegalArgumentException();
    }
    this.mMaxFetchSize = maxFetchSize;
  }
  

  //***********************************************************************//
  //************View Criteria support ***********************************//
  //***********************************************************************//
  /**
  * Creates a new view criteria for this view object.
  */
  public ViewCriteria createViewCriteria() {
    return new ViewCriteria(this);
  }

  /**
   * A hook for subclasses to affect the setting of the view criteria clause
   * at runtime.
   */
  protected boolean addViewCriteriaToWhereClause() {
    return mCriteria == null? true : mCriteria.isCriteriaForQuery();
  }

  /**
  * Applies a view criteria and marks the query as changed.
  */ 
  public void applyViewCriteria(ViewCriteria criteria) {

    // The old criteria is inspected before it is overwritten. When it was not a criteria for the
    // query, the row qualifier is cleared.
    if (mCriteria != null && !mCriteria.isCriteriaForQuery())
          setRowQualifier(null);
    
    mCriteria = criteria;
    
    // In mode 0 the old user defined query is dropped.
    if (mFullSqlMode == 0)
      mUserDefinedQuery = null;

    // criteria affects the detail query as well, so the
    // assoc consistent status needs to be reset.
    setDefaultAssocConsistent(false);
    setQueryAsChanged(true);
  }

  /**
  * Returns the current view criteria.
  */ 
  public ViewCriteria getViewCriteria() {
    return mCriteria;
  }

  /**
   * Sets the adapter used for building the where clause from a ViewCriteria.
   */
  public void setViewCriteriaAdapter(ViewCriteriaAdapter incr) {
    mCriteriaAdapter = incr;
  }
  
  /**
   * Returns the where clause built from the current view criteria, or null
   * when there is no criteria.
   */
  public String getViewCriteriaClause() {
    try {
      // Attribute definitions are built first. Without a view definition they stay null, and null
      // is returned.
      if (mAttrDefs == null)
        initViewAttributeDefImpls();

      if (mAttrDefs != null && mCriteria != null) {
        // The adapter is resolved only once and then cached. An adapter set through
        // setViewCriteriaAdapter is used as it is.
        if (mCriteriaAdapter == null) {
          // First, try to load the configured criteria adapter. If none is set,
          // the SQL builder's adapter is used.
          String criteriaAdapterName = PropertyMetadata.PN_VIEWCRITERIA_ADAPTER.getProperty();

          // A missing or blank property falls back to the adapter of the SQL builder.
          if (criteriaAdapterName == null ||
              criteriaAdapterName.trim().length() == 0) {
            mCriteriaAdapter = getSQLBuilder().getViewCriteriaAdapter();
          }
          else {
            try {
              if (Diagnostic.isOn()) {
                Diagnostic.println("Loading ViewCriteriaAdapter " + criteriaAdapterName);
              }
              
              // A JboException from loading passes through unchanged. Any other failure is wrapped
              // in a JboException.
              mCriteriaAdapter = (ViewCriteriaAdapter)JBOClass.forName(criteriaAdapterName).newInstance();
            }
            catch (JboException e) { throw e; }
            catch (Exception e) { throw new JboException(e); }
          }
        }
        return mCriteriaAdapter.getViewCriteriaClause(this, mCriteria);
      }
      else
        return null;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void initViewAttributeDefImpls() {
    // Only access the sync lock when the arrays are empty
    if (mViewDef != null && mAttrDefs == null) {
      synchronized (getSyncLock()) {
        if (mViewDef != null && mAttrDefs == null) {
          // The empty array is set before the definitions are resolved, so a nested call on the
          // same thread during resolution finds a non-null array and returns instead of building
          // again. It is replaced by the full array below.
          mAttrDefs = new ViewAttributeDefImpl[0];

          if (!mViewDef.isDefResolved())
            ViewUsageHelper.createViewAttributeDefImpls(getDefaultRowSet());

          AttributeDefImpl [] ads = mViewDef.getAttributeDefImpls();

          ArrayList keyAttributes = new ArrayList(4);
          mAttrDefs = new ViewAttributeDefImpl[ads.length];
          // When attribute is more than 15, use the hash table
          if (ads.length > 15)
            mAttrDefsTab = new HashMap(ads.length*2);
          for (int i = 0; i < ads.length; i++) {
            mAttrDefs[i] = (ViewAttributeDefImpl)ads[i];
            
            if (mAttrDefsTab != null) {
              mAttrDefsTab.put (mAttrDefs[i].getName(),mAttrDefs[i]);
            }
            
            // get key attribute reference array
            if (ads[i].isPrimaryKey()) {
              keyAttributes.add(ads[i]);
            }
          }
          mChangedAttrIndices = new int[mAttrDefs.length];
          // Key attributes keep the order in which they appear among the attribute definitions.
          mKeyAttrRefs = (ViewAttributeDefImpl[])keyAttributes.toArray(new ViewAttributeDefImpl[keyAttributes.size()]);
        }
      }
    }
  }

  public void setKeyAttributeDefs(int[] attrIndices) {
    // A null array is treated as empty, which drops every current key attribute. The
    // delete-participant check then runs on each of them.
    if (attrIndices == null) {
      attrIndices = new int[0];
    }

    int  length = attrIndices.length;
    int  keysLength = getKeyAttributeDefs().length;
    // Two-pointer walk: attrIndices is matched against the current key attributes in their order,
    // and j only advances on a match. Each current key attribute left unmatched is checked. For
    // current keys at indices 0 and 3 and attrIndices {3}, attribute 0 is checked and 3 matches.
    for (int j = 0, k = 0; k < keysLength; k++) {
      if ((j >= length) || (mKeyAttrRefs[k].getIndex() != attrIndices[j])) {
        EntityReference entEnd = mKeyAttrRefs[k].getEntityReference();
        // primary key attributes of delete participants may not be dropped from the key
        if (entEnd != null && entEnd.isDeleteParticipant()) {
          if (mKeyAttrRefs[k].mAttrDesc.mPrimaryKey)
            throw new JboException("Required attribute '"+mKeyAttrRefs[k].getName() +"' as a key constituent");
        }
      }
      else j++;
    }
    // The new key is set and state reset only after every dropped attribute passed the check. If
    // the check throws, the key stays as it was.
    innerSetKeyAttributeDefs(attrIndices);
    resetState();
  }
  
  void innerSetKeyAttributeDefs(int[] attrIndices) {
    int length = attrIndices.length;
    ViewAttributeDefImpl[] keyAttrRefs = new ViewAttributeDefImpl[length];
    if (mAttrDefs == null)
      initViewAttributeDefImpls();
    // Each index must be a valid position in mAttrDefs. Otherwise the array access throws before
    // the key is replaced.
    for (int i = 0; i < length; i++)
      keyAttrRefs[i] = this.mAttrDefs[attrIndices[i]];
    this.mKeyAttrRefs = keyAttrRefs;
    mKeyModified = true;

    if (mByKeyFinderRS != null) {
      ViewObjectImpl byKeyFinder = (ViewObjectImpl)mByKeyFinderRS.getViewObject();

      // The view object of the by-key finder gets the same array, so both use the same key
      // attributes.
      byKeyFinder.mKeyAttrRefs = mKeyAttrRefs;
    }
  }

  //-------------------Methods to support caching rows by key

  public boolean isManageRowsByKey() {
      return mManageRowsByKey;
  }

  public void setManageRowsByKey(boolean manageRowsByKey) {
    this.mManageRowsByKey = manageRowsByKey;
  }

  //***********************RowSetIterator delegation Support****************************
  //***********************************************************************************
  //***********************************************************************************

  public RowSet getRowSet()
  { return this; }
  public RowSetIterator getRowSetIterator() { return this; }
  public Row next()            { return getDefaultRowSet().next(); }
  public Row previous()        { return getDefaultRowSet().previous();}
  public Row first()           { return getDefaultRowSet().first(); }
  public Row last()            { return getDefaultRowSet().last(); }
  public void reset()          { getDefaultRowSet().reset(); }
  public boolean hasNext()     { return getDefaultRowSet().hasNext(); }
  public boolean hasPrevious() { return getDefaultRowSet().hasPrevious(); }
  public boolean isRangeAtBottom(){ return getDefaultRowSet().isRangeAtBottom(); }
  public boolean isRangeAtTop() { return getDefaultRowSet().isRangeAtTop(); }
  public int getFetchedRowCount(){return getDefaultRowSet().getFetchedRowCount(); }
  public int getRowCount()     { return getDefaultRowSet().getRowCount(); }
  public long getEstimatedRowCount() { return getDefaultRowSet().getEstimatedRowCount(); }

  public int setRangeSize(int rangesize) { return getDefaultRowSet().setRangeSize(rangesize); }
  public int getRangeSize() {
    // Without a default rowset these report 1 and -1 instead of going through getDefaultRowSet.
    return mViewRowSet == null? 1: getDefaultRowSet().getRangeSize();
  }
  public int getRangeStart() {
    return mViewRowSet == null? -1: getDefaultRowSet().getRangeStart();
  }
  public int setRangeStart(int rangeStart) {
    return getDefaultRowSet().setRangeStart(rangeStart);
  }
  public int scrollRange(int offset) {
    return getDefaultRowSet().scrollRange(offset);
  }
  public int scrollToRangePage(int pageNumb) {
    return getDefaultRowSet().scrollToRangePage(pageNumb);
  }
  public int getEstimatedRangePageCount() {
    return getDefaultRowSet().getEstimatedRangePageCount();
  }
  public int scrollRangeTo(Row currentRow, int rangeIndex) {
    return getDefaultRowSet().scrollRangeTo(currentRow,rangeIndex);
  }
  public Row getRow(Key key)   { return getDefaultRowSet().getRow(key); }
  public Row getRowAtRangeIndex(int rangeIndex) {
    return getDefaultRowSet().getRowAtRangeIndex(rangeIndex);
  }
  // getRowFromHandle not in RowSetIterator
  public Row getRowFromHandle(Object handle) {
    // mUsePersColl is static, so this choice applies to every view object.
    if (!mUsePersColl) 
      return (Row)getRowHandleTable ().get (handle);
    else
      return    getDefaultRowSet().getRowFromHandle(handle);
  }

  public void removeRowHandle(Object handle) {
    if (!mUsePersColl) getRowHandleTable ().remove (handle);
    else               getDefaultRowSet().removeRowHandle(handle);
  }

  public Row getCurrentRow()   { return getDefaultRowSet().getCurrentRow(); }
  public int getCurrentRowIndex() {
    return getDefaultRowSet().getCurrentRowIndex();
  }
  public int getCurrentRowSlot()  {
    return getDefaultRowSet().getCurrentRowSlot();
  }
  public int getIterMode()     { return getDefaultRowSet().getIterMode(); }
  public void setIterMode(int iter_Mode) {
    getDefaultRowSet().setIterMode(iter_Mode);
  }
  public void setRowValidation(boolean validationFlag) {
    getDefaultRowSet().setRowValidation(validationFlag);
  }

  public boolean setCurrentRow(Row currentRow) {
    return getDefaultRowSet().setCurrentRow(currentRow);
  }
  public boolean setCurrentRowAtRangeIndex(int rangeIndex) {
    return getDefaultRowSet().setCurrentRowAtRangeIndex(rangeIndex);
  }
  public Row createAndInitRow(AttributeList initialValues) {
    return getDefaultRowSet().createAndInitRow(initialValues);
  }
  public Row createRow()       {   return getDefaultRowSet().createRow()  ; }
  public void insertRow(Row newRow) { getDefaultRowSet().insertRow(newRow); }
  public void insertRowAtRangeIndex(int rangeIndex, Row newRow) {
    getDefaultRowSet().insertRowAtRangeIndex(rangeIndex,newRow);
  }
  public void removeCurrentRow()   { getDefaultRowSet().removeCurrentRow(); }
  public void removeCurrentRowFromCollection()   {
    getDefaultRowSet().removeCurrentRowFromCollection();
  }

  public Row removeCurrentRowAndRetain() {
    return getDefaultRowSet().removeCurrentRowAndRetain();
  }
  public int getRangeIndexOf(Row seedRow) {
    return getDefaultRowSet().getRangeIndexOf(seedRow);
  }
  public Enumeration enumerateRowsInRange() {
    return getDefaultRowSet().enumerateRowsInRange();
  }
  public Row[] getAllRowsInRange() {
    return   getDefaultRowSet().getAllRowsInRange();
  }
  public Row[] getNextRangeSet() {
    return getDefaultRowSet().getNextRangeSet();
  }
  public Row[] getPreviousRangeSet() {
    return getDefaultRowSet().getPreviousRangeSet();
  }
  public ViewObject getViewObject() { return this; }

  public boolean setMasterRowSetIterator(RowSetIterator masterval) {
      return getDefaultRowSet().setMasterRowSetIterator(masterval);
  }
  public boolean removeMasterRowSetIterator(RowSetIterator masterval) {
      return getDefaultRowSet().removeMasterRowSetIterator(masterval);
  }
  public RowSetIterator[] getMasterRowSetIterators() {
      return getDefaultRowSet().getMasterRowSetIterators();
  }
  public RowSet[] getDetailRowSets() {
    try {
      if (getDef() == null)
        throw new InvalidObjAccessException(111, getName());
        return   getDefaultRowSet().getDetailRowSets();
    } catch (Throwable t) { throw rethrow(t); }
  }

  //--------------------RowSet creation related methods/properties-----------------------
  public RowSet createDetailRowSet(String iter_name, String assoc_name)
  {
    return getDefaultRowSet().createDetailRowSet(iter_name, assoc_name);
  }
  //***********************************************************************************
  //*************Application Layer Level Listener Registration Support****************

  /**
  * Listeners are registered on the default rowset iterator.
  */
  public void addListener(Object listener)
  {
    getDefaultRowSet().getDefaultRowSetIterator().addListener(listener);
  }

  public void removeListener(Object listener)
  {
    // Removal only acts when a default rowset exists.
    if (mViewRowSet != null)  {
      getDefaultRowSet().removeListener(listener);
    }
  }

  public void addManagementListener(RowSetManagementListener listener) {
    getDefaultRowSet().getDefaultRowSetIterator().addManagementListener(listener);
  }

  public void removeManagementListener(RowSetManagementListener listener) {
    if (mViewRowSet != null)  {
      getDefaultRowSet().removeManagementListener(listener);
    }
  }

  /**
  * Creates a new rowset and records it in the user rowset collection.
  */
  public RowSet createRowSet(String iter_name) {
    ViewRowSetImpl newviewrowset = createViewRowSet(iter_name,false);
    // Record the created rowset in a collection
    mUserRowSets.add(newviewrowset);
    return newviewrowset;
  }

  public RowSetIterator createRowSetIterator(String iter_name) {
    return getDefaultRowSet().createRowSetIterator(iter_name);
  }

  public RowSetIterator[] getRowSetIterators() {
    return getDefaultRowSet().getRowSetIterators();
  }

  public RowSetIterator findRowSetIterator(String iter_name) {
    return getDefaultRowSet().findRowSetIterator(iter_name);
  }
  //***************************************************************************
  //**************************Finder Support************************************

  public int getRowCountInRange() {
    return getDefaultRowSet().getRowCountInRange();
  }

  public Row[] findByKey(Key keyVals, int maxRecs) {
    return getDefaultRowSet().findByKey(keyVals, maxRecs);
  }

  /**
  * Creates a key from the passed values using the key attributes of this
  * view object.
  */
  public Key createKey(AttributeList keyValues) {
    return RowSetIteratorHelper.createKey(keyValues, getKeyAttributeDefs());
  }

  public Row[] findByEntity(int entityIndex, int maxRecs) {
    return getDefaultRowSet().findByEntity(entityIndex, maxRecs);
  }

  //***********************************************************************************
  //**********************Change History Support*************************************


  protected void setQueryChanged (boolean blQuery_Changed) {
    // With a maximum fetch size of 0 the flag can only be raised, never cleared. For any other
    // limit, including -1, it takes the passed value.
    if (mMaxFetchSize != 0 || blQuery_Changed)
      mQueryChanged = blQuery_Changed;


    if (blQuery_Changed) {

      ViewRowSetImpl rs;
      // reset executed state of the rowsets and refresh them
      for (int i = 0; i < mRowSets.size(); i++) {
        rs = (ViewRowSetImpl)mRowSets.elementAt(i);

        if (rs != null) {
          rs.resetExecuted ();
          rs.refresh (true, false);
        }
      }
      mInitSQLStmtBufLen = -1;
    }
  }

  /**
   * Unlike setQueryChanged, this does not reset or refresh the rowsets.
   */
  void setQueryAsChanged (boolean changed) {
    if (mMaxFetchSize != 0 || changed)
      mQueryChanged = changed;

    if (changed) {
      mInitSQLStmtBufLen = -1; // indicates baseSql needs re-generation
    }
  }

  protected boolean isQueryChanged() { return mQueryChanged; }

  /**
  * Indicates whether any rowset of this ViewObjectImpl is dirty.
  */
  boolean isRowSetDirty() {
    int numRowSets = mRowSets.size();

    for (int i = 0; i < numRowSets; i++) {
      ViewRowSetImpl rs = (ViewRowSetImpl)mRowSets.elementAt(i);
      if ((rs != null) && (rs.isDirty()))
        return true;
    }

    return  false;
  }


  /**
  * Notifies a rows insertion for the passed rowset.
  */
  protected void notifyRowInserted(ViewRowSetImpl rs,
                                   Row row,
                                   int rowIndexInQC) {
    rs.notifyRowInserted(row, rowIndexInQC, false);
  }

  /**
  * Records a new row in the new row tracker list of the QueryCollection.
  * When enforceNew is set, a row that is already tracked is not added again.
  */
  void addNewRowTracker(QueryCollection collection,
                        ViewRowImpl row, int rowIndexInQC,
                        boolean enforceNew) {
    NewRowTracker tracker;
    ArrayList mXNewRowTracker = collection.mNewRowTracker;
    int sz;
    int i;
    if(mXNewRowTracker == null)
    {
      int jrsRangeSize = getRangeSize();
      // Capacity is the range size, but never below 4. A range size of 10 gives 10, and a range
      // size of 1 gives 4.
      collection.mNewRowTracker = mXNewRowTracker =
                      new ArrayList(jrsRangeSize<4? 4: jrsRangeSize);
    }
    else if (enforceNew) {
      if (mXNewRowTracker != null && mXNewRowTracker.size() != 0) {
        // Scans from the newest tracker backwards. A row counts as tracked if it is the same
        // object or has an equal handle.
        for (sz = mXNewRowTracker.size (),i = sz-1; i >=0; i--) {
          tracker = (NewRowTracker)mXNewRowTracker.get (i);

          if (tracker.mRow == row || tracker.mRow.getHandle().equals (row.getHandle()))  {
            // already tracked
   return;
          }
        }
      }
    }
    mXNewRowTracker.add(new NewRowTracker(rowIndexInQC, row));
  }

  /**
  * Marks the QueryCollection dirty, tracks the new row and notifies the
  * rowsets of that QueryCollection.
  */
  void notifyRowInserted(QueryCollection collection,
                         Row row, int rowIndexInQC) {
    // The collection is marked dirty before trackers and rowsets are notified.
    markQueryCollectionDirty (collection, true);
    
    // New-row trackers are kept only for view objects that are not internal.
    if (!isInternal())
      addNewRowTracker (collection, (ViewRowImpl)row, rowIndexInQC, true);

    for (int i = 0; i < mRowSets.size(); i++) {
      ViewRowSetImpl rs = (ViewRowSetImpl)mRowSets.elementAt(i);

      if (rs == null)
        continue;
      if (collection == rs.getQueryCollection() ) {
        rs.notifyRowInserted(row, rowIndexInQC, true);
      }
    }

    // This second pass runs the overridable per-rowset hook only after every rowset of the
    // collection has had the direct notification in the first pass.
    for (int i = 0; i < mRowSets.size(); i++) {
      ViewRowSetImpl rs = (ViewRowSetImpl)mRowSets.elementAt(i);

      if (rs == null)
        continue;

      if (collection == rs.getQueryCollection() )
        notifyRowInserted(rs, row, rowIndexInQC);
    }
  }


  /**
  * Notifies a row deletion for the passed rowset.
  */
  protected void notifyRowDeleted( ViewRowSetImpl rs,
                                   Row row,
                                   int rowIndexInQC) {
    rs.notifyRowDeleted (row, rowIndexInQC, false, true);
  }

  /**
  * Notify the ViewObject that a ViewRow was deleted on one of the
  * ViewRowSets that are linked to this ViewObject. The ViewObject
  * will need to notify all of the other ViewRowSets of the deletion.
  */
  void notifyRowDeleted(QueryCollection collection, Row row,
                        int rowIndexInQC,
                        boolean isFetchStatus) {
    markQueryCollectionDirty (collection, true);

    // Trackers are adjusted only when the collection already has a tracker list.
    if (collection.mNewRowTracker != null) {
      NewRowTracker_removeAndAdjust(collection, (ViewRowImpl)row, rowIndexInQC);
    }

    for (int i = 0; i < mRowSets.size(); i++) {
      ViewRowSetImpl rs = (ViewRowSetImpl)mRowSets.elementAt(i);

      if (rs == null)
        continue;
      if (collection == rs.getQueryCollection() ) {
        rs.notifyRowDeleted(row, rowIndexInQC, true, isFetchStatus);
      }
    }

    // As for insertion, the overridable hook runs only after all rowsets of the collection were
    // notified directly.
    for (int i = 0; i < mRowSets.size(); i++) {
      ViewRowSetImpl rs = (ViewRowSetImpl)mRowSets.elementAt(i);

      if (rs == null)
        continue;

      if (collection == rs.getQueryCollection() )
        notifyRowDeleted(rs, row, rowIndexInQC );
    }
  }

  /**
   * Marks the QueryCollection dirty and notifies the update of the view
   * attributes that belong to the entity.
   * */
  void notifyRowUpdated(QueryCollection collection,
                        Row row, EntityImpl entity) {
    markQueryCollectionDirty (collection, true);

    int[] changedViewAttrIndices = mViewDef.viewAttrsForEntityDef(entity.mEbi);

    // Nothing is notified when the entity maps to no view attributes.
    if (changedViewAttrIndices != null && changedViewAttrIndices.length > 0) {
       notifyRowUpdated( collection, row,changedViewAttrIndices);
    }
  }

  void notifyRowUpdated(QueryCollection qc, Row row, int[] attributeIndices)
  {
    markQueryCollectionDirty(qc, true);
    Row[] rows = null;
    boolean isEntity = row instanceof EntityImpl;
    if (!isEntity) // no need to iterate through rowsets for self refreshes
    {
      rows = new Row[] { row };
    }
    // mRowSets is weak, so entries can read null and are skipped.
    for (int en = 0; en < mRowSets.size(); en++)
    {
      ViewRowSetImpl eli = (ViewRowSetImpl)mRowSets.elementAt(en);
      if ((eli != null) && (eli.mQC == qc))
      {
        // need to call getRows to see if row entity is present in rowset
        if (isEntity)
        {
          // For an entity, each rowset looks up its own rows for that entity. A view row is passed
          // as the same one-element array to every rowset of the collection.
          rows = eli.getRows((EntityImpl)row);
          // if null or empty array, skip
          if ((rows == null) || (rows.length == 0))
            continue;
        }
        notifyRowUpdated(eli, rows, attributeIndices);
      }
    }
  }

  protected void notifyRowUpdated(ViewRowSetImpl eli, Row[] rows, int[] attributeIndices)
  {
    eli.notifyRowUpdated(rows, attributeIndices);
  }

  /**
   * Returns an array of all RowSets that have been created against this ViewObject.
   * @return a RowSet array that may contain interface references to both system and user created
   * RowSets.
   */
  public RowSet[] getRowSets()
  {
    ArrayList rowSets = new ArrayList();

    for (int i = 0; i < mRowSets.size(); i++)
    {
      ViewRowSetImpl ers = (ViewRowSetImpl)mRowSets.elementAt(i);
      if (ers != null)
        rowSets.add(ers.getRowSet());
    }
    return (RowSet[])rowSets.toArray(new RowSet[rowSets.size()]);
  }

  int getNumRowSets()
  {
    return mRowSets.size();
  }

  public RowSet findRowSet(String name)
  {
    // Null or empty names return the default rowset; invalid names throw before any lookup.
    if ((name == null) || (name.length() == 0))
      return getRowSet(); // default rowset
    if (!JboNameUtil.isNameValid(name))
    {
      throw new InvalidObjNameException(112, name);
    }

    ViewRowSetImpl ers = getRowSetImpl(name);
    if (ers == null)
      return null;
    else
      return ers.getRowSet();
  }

  ViewRowSetImpl getRowSetImpl(String name)
  {
    for (int i = 0; i < mRowSets.size(); i++)
    {
      ViewRowSetImpl ers = (ViewRowSetImpl)mRowSets.elementAt(i);
      if ((ers != null) && (ers.getName().equals(name)))
        return ers;
    }
    return null;
  }

  public ViewRowSetImpl getRowSetImpl(String name, Object params)
  {
    return getRowSetImpl(name);
  }

  // returns the rowset name
  // when a null or empty name is passed in a name is generated
  // when a clash name is found a new name is generated when the parameter
  // generateOnClash is passed in as true otherwise an exception will be thrown.
  // this method will also throw InvalidObjNameException when the name is invalid.
  String getRowSetName(String name, boolean generateOnClash, boolean[] nameGenerated)
  {
    // A null or empty name produces generated names of the form getName() + "_" + counter, e.g.
    // "Emp_0", then "Emp_1". The counter advances on every attempt, so the loop always reaches an
    // unused name.
    boolean auto = ((name == null) || name.equals(""));
    while (true)
    {
      if (auto)
      {
        name = getName() + "_" + mRowSetId++;
      }
      else if (!MetaObjectManager.getSingleton().is323Compatible() && !JboNameUtil.isNameValid(name))
      {
        throw new InvalidObjNameException(112, name);
      }

      // Must fetch again from the list for naming clash.
      if (getRowSetImpl(name) == null)
      {
        nameGenerated[0] = auto;
        return name;
      }
      else if (auto || generateOnClash)
      {
        // On a clash with generateOnClash set, the given name is dropped and generated names are
        // tried. nameGenerated then reports true.
        auto = true; // switch to generated names
        continue; // try again with new rowsetid
      }
      // A clash with a supplied name and generateOnClash false throws.
      throw new NameClashException(112, name);
    }
  }

  /**
   * Creates a new rowSet for this view Object.
   * @param name name of the rowset; a name is generated when null or empty
   * @param generateOnClash whether to generate a new name when the name is already in use
   * @return the ViewRowSetImpl for the new RowSet
   */
  ViewRowSetImpl createViewRowSet(String name, boolean generateOnClash)
  {
    // One-element array used as an out parameter for getRowSetName.
    boolean[] nameGenerated = new boolean[1];
    ViewRowSetImpl impl = new ViewRowSetImpl(this, getRowSetName(name, generateOnClash, nameGenerated),
                                             null, (generateOnClash));
    impl.setNameGenerated(nameGenerated[0]);
    return impl;
  }


  protected void addRowSet(ViewRowSetImpl rowSet)
  {
    // Transaction and entity listeners are registered only when the first rowset is added, before
    // it is stored.
    if (mRowSets.size() == 0)
    {
      // register transaction and entity listeners with the first rowset
      DBTransaction dbTrans = getDBTransaction();
     
      addTxnAndEntityListeners(dbTrans);
    }
    mRowSets.addElement(rowSet);
    refreshEventPropagation();
  }

  protected void removeRowSet(ViewRowSetImpl rowSet)
  {
    // A removed default rowset loses its default flag, so later default-rowset lookups do not
    // return it.
    if (rowSet == mViewRowSet)
    {
      rowSet.setDefaultRS(false);
      mViewRowSet = null;
    }
    mRowSets.removeElement(rowSet);
    mUserRowSets.remove(rowSet);
  }


  ArrayList getViewLinkSourceAttributes()
  {
    return mSrcAttributes;
  }

  ArrayList getViewLinksForSourceAttributes()
  {
    return mSrcViewLinks;
  }

  protected ArrayList getViewLinkDestinationAttributes()
  {
    return mDstAttributes;
  }

  int[] getFKeyMap()
  {
    // lazy initialization of mFKeyMap
    if (mFKeyMap == null)
    {
      // Nothing is cached when there are no destination attributes, so the map is rebuilt once
      // they exist. Example: destination attributes with indices 3 and 5 give {3, 5}.
      if ((mDstAttributes == null) || (mDstAttributes.size() == 0))
      {
        return null;
      }
      int numKeys = mDstAttributes.size();
      mFKeyMap = new int[numKeys];
      for (int i = 0; i < numKeys; i++)
      {
        mFKeyMap[i] = ((ViewAttributeDefImpl)mDstAttributes.get(i)).getIndex();
      }
    }
    return mFKeyMap;
  }

  protected boolean isForeignKey(ViewAttributeDefImpl attr)
  {
    if (mDstAttributes == null)
      return false;
    return mDstAttributes.contains(attr);
  }

  /**
   * @return the signature of this VO
   */
  public long getSignature()
  {
    return mSignature;
  }

  /* Row Handle Storage Management */

  /**
   * Returns the next row handle when persistent collections are not used,
   * otherwise null.
   */
  Object nextRowHandle()
  {
    // Handles are issued only when persistent collections are off; the counter starts at 1.
    if (!mUsePersColl)
    {
      return new Integer(mRowHandleCtr++);
    }
    return null;
  }

  // creates the row handle and saves it to rowhandletable
  Object createRowHandle(Row row)
  {
    if (!mUsePersColl)
    {
      // The handle and the row's persistent id share the same counter value, e.g. 7 for both,
      // before the counter moves on to 8.
      Integer rh = new Integer(mRowHandleCtr);
      getRowHandleTable().put(rh, row);
      ((ViewRowImpl)row).setPersistentId(mRowHandleCtr);
      mRowHandleCtr++;
      return rh;
    }
    return null;
  }

  public String getProxyClassName()
  {
    return getProxyClassName(((SessionImpl)getApplicationModule().getSession()).getAppModuleServerType());
  }

  
  protected String getProxyClassName(String serverType)
  {
    // A null server type returns null without a map lookup.
    return (serverType != null)?(String)mProxyClassNames.get(serverType):null;
  }

  /**
   * Sets the Proxy Class name for this ViewObject for the given server type.
   * @param serverType the application module server type
   * @param className fully qualified name of the proxy class
   */
  protected void setProxyClassName(String serverType,String className)
  {
    mProxyClassNames.put(serverType,className);
  }

  public String getRowProxyClassName()
  {
    return getRowProxyClassName(((SessionImpl)getApplicationModule().getSession()).getAppModuleServerType());
  }

  
  String getRowProxyClassName(String serverType)
  {
    return (serverType != null)?(String)mRowProxyClassNames.get(serverType):null;
  }

  void setRowProxyClassName(String serverType,String className)
  {
    mRowProxyClassNames.put(serverType,className);
  }
  
  public void remove()
  {
    removeFinderVO(); // free up any textFinder VO corresponding to this VO
    // Can only delete VO if no associated VL References.
    if (mAssocRefs.size() != 0)
    {
      String vlName = ((ViewLinkImpl)mAssocRefs.get(0)).getName();
      throw new InvalidOperException(CSMessageBundle.class,
                                     "25008",
                                     new Object[] { getName(), vlName });
    }

    // close this VO's rowsets before closing the prepared statements
    closeRowSet();
    RowSet[] rsets = getRowSets();
    for (int idx = 0;idx < rsets.length;idx++)
      rsets[idx].closeRowSet();
    if (getParent() != null)
      closeStatements();
    super.remove();
  }

  // Discard current rowset contents
  public void closeRowSet()
  {
    if (mViewRowSet != null)
      mViewRowSet.closeRowSet();
  }

  public void closeRowSetIterator()
  {
    if (mViewRowSet != null)
      mViewRowSet.closeRowSetIterator();
  }

  /**
   * @return the access mode of the default rowset
   */
  public byte getAccessMode()
  {
    return getDefaultRowSet().getAccessMode();
  }

  /**
   * Sets the access mode of the default rowset.
   * @param accessMode
   */
  public void setAccessMode(byte accessMode)
  {
    getDefaultRowSet().setAccessMode(accessMode);
  }

  /**
   * Sets the forward only flag of the RowSet
   * @param forwardOnly
   */
  public void setForwardOnly(boolean forwardOnly)
  {
    getDefaultRowSet().setForwardOnly(forwardOnly);
  }

  /**
   * @return a Boolean representing the value of forward only flag
   */
  public boolean isForwardOnly()
  {
    return getDefaultRowSet().isForwardOnly();
  }

  public void setAssociationConsistent(boolean assocConsistent)
  {
    getDefaultRowSet().setAssociationConsistent(assocConsistent);
  }

  private void resetDefaultAssocConsistent()
  {
    /*
     * When non-equi-join view links, a where clause or a query criteria are
     * present, the current setting is left unchanged.
     */
    if ((mNonEquiJoinVLCount > 0) || ((mWhere != null) && (mWhere.length() > 0)) ||
        (mCriteria != null && mCriteria.size() > 0 && mCriteria.isCriteriaForQuery())
        )
    {
    }
    else
    {
      // Without entity definitions the default rowsets are never association consistent. Otherwise
      // only view link mode 2 with a view definition decides it by hasSingleUpdateParticipant.
      if (getEntityDefCount() == 0)
      {
        mDefaultAssocConsistent = false;
      }
      else
      {
        if (ViewRowSetImpl.getDefaultViewLinkMode() != 2)
        {
          mDefaultAssocConsistent = false;
        }
        else
        {
          if (mViewDef != null)
            mDefaultAssocConsistent = hasSingleUpdateParticipant();
        }
      }
    }
  }

  void setDefaultAssocConsistent(boolean assocConsistent)
  {
    // The requested value is overridden to false when there are no entity definitions.
    mDefaultAssocConsistent = (getEntityDefCount() == 0) ? false : assocConsistent;
  }

  boolean isDefaultAssocConsistent()
  {
    return mDefaultAssocConsistent;
  }

  /**
   * @return true if all rows of the default rowset have been fetched
   */
  public boolean isFetchComplete()
  {
    return getDefaultRowSet().isFetchComplete();
  }

  public final boolean isMaxFetchSizeExceeded()
  {
    return getDefaultRowSet().isMaxFetchSizeExceeded();
  }

  /**
   * @return true if the default rowset is association consistent.
   */
  public boolean isAssociationConsistent()
  {
    return getDefaultRowSet().isAssociationConsistent();
  }

  /**
   * Pairs a cached statement with whether its defines must be redone when it is reused.
   */
  class CacheStatement
  {
    PreparedStatement mStmt;
    boolean mNeedsDefines;

    CacheStatement(PreparedStatement ps, boolean def)
    {
      mStmt = ps;
      mNeedsDefines = def;
    }
  }

  protected PreparedStatement getPreparedStatement(int initialMode, boolean[] needsDefines)
  {
    int evId = 0;
    StringBuffer msg = null;
    if (InstrumentedEvent.isActive)
    {
      msg = new StringBuffer(100);
      evId = InstrumentedEvent.startEvent(EventGroup.VIEWOBJECT_GETSTATEMENT, 
        "Viewobject: "+getName() +" getting prepared statement");
    }

    PreparedStatement stmt = null;
    // A newly created statement always needs defines; only a reused one may skip them.
    boolean mustDefine = true;

    // A changed query invalidates every cached statement, so all are closed and a fresh one is
    // built from the new SQL.
    if (isQueryChanged()) // clear old prepared statements
    {
      closeStatements();
    }
    else
    {
      // reuse one of the freed statements
      CacheStatement cst = (mFreedStmts.size() > 0) ? (CacheStatement)mFreedStmts.get(0) : null;
      if (cst != null)
      {
        mFreedStmts.remove(0);
        stmt = cst.mStmt;
        mustDefine = cst.mNeedsDefines;
        if (mustDefine)
        {
          if (Diagnostic.isOn())
            Diagnostic.println("ViewObject : Re-defining and reusing prepared Statement");
          if (InstrumentedEvent.isActive)
            msg.append("ViewObject : Re-defining and reusing prepared Statement");
        }
        else
        {
          if (Diagnostic.isOn())
            Diagnostic.println("ViewObject : Reusing defined prepared Statement");
          if (InstrumentedEvent.isActive)
            msg.append("ViewObject : Reusing defined prepared Statement");
        }
      }
    }

    if (stmt == null)
    {
      if (Diagnostic.isOn())
        Diagnostic.println("ViewObject : Created new QUERY statement");
      if (InstrumentedEvent.isActive)
        msg.append("ViewObject : Creating new QUERY statement");

      DBTransactionImpl dbTxn = getDBTransactionImpl();

      String query = buildQuery(initialMode, false);
      stmt = dbTxn.createReUsePreparedStatement(query, getFetchSize());
      // The statement may be null; the binding style is set only when one was created, and null is
      // returned as is.
      if (stmt != null)
      {
        SQLBuilder sb = getSQLBuilder();
        sb.doStatementSetBindingStyle(stmt, getBindingStyle());
      }
      if (InstrumentedEvent.isActive)
      {
        msg.append(query);
      }
    }
    needsDefines[0] = mustDefine;
    if (InstrumentedEvent.isActive)
    {
        InstrumentedEvent.endEvent(evId, msg.toString());
    }
    return stmt;
  }

  void setBindingStyle(Statement stmt)
  {
    SQLBuilder sb = getSQLBuilder();
    sb.doStatementSetBindingStyle(stmt, getBindingStyle());
  }

  /**
   * Runs under the sync lock. A null statement is ignored.
   */
  void freeStatement(PreparedStatement stmt, boolean needsDef, boolean forceClose)
  {
    synchronized (getSyncLock())
    {
      if (stmt != null)
      {
        DBTransactionImpl dbTxn = getDBTransactionImpl();

        // detach the statement from the query collection still holding it
        for (Enumeration e = mQCs.elements(); e.hasMoreElements();)
        {
          QueryCollection qc = (QueryCollection)e.nextElement();
          if (qc.mStatement == stmt)
          {
            qc.mStatement = null;
            break;
          }
        }

        // Forced or single-use statements are closed, with close errors ignored. All others are
        // queued for reuse with their define flag.
        if (forceClose || (dbTxn.isSingleUseStatement(stmt)))
        {
          if (Diagnostic.isOn())
            Diagnostic.println("ViewObject close single-use prepared statements");
          try
          {
            dbTxn.closeStatement(stmt, true);
          }
          catch (Exception ex)
          {}
        }
        else
        {
          mFreedStmts.add(new CacheStatement(stmt, needsDef));
        }
      }
    }
  }

  void closeStatements()
  {
    if (Diagnostic.isOn())
      Diagnostic.println("ViewObject close prepared statements...");
    DBTransactionImpl dbTxn = getDBTransactionImpl();
    for (Enumeration e = mQCs.elements(); e.hasMoreElements();)
    {
      // Errors are caught per collection so one failing close does not stop the others or the
      // freed-statement cleanup.
      try
      {
        QueryCollection qc = (QueryCollection)e.nextElement();
        if (qc.mStatement != null)
        {
          dbTxn.closeStatement(qc.mStatement, true);
          qc.mStatement = null;
        }
      }
      catch (Exception ex)
      {}
    }

    closeFreedStatements();
  }

  public void closeFreedStatements()
  {
    if (mFreedStmts.size() == 0)
      return;

    DBTransactionImpl dbTxn = getDBTransactionImpl();
    while (mFreedStmts.size() > 0)
    {
      // Each entry is closed before it is removed from the head of the list.
      dbTxn.closeStatement(((CacheStatement)mFreedStmts.get(0)).mStmt, true);
      mFreedStmts.remove(0);
    }
  }

  // Prints the number of prepared statements in use and freed
  public void showCursorUsage(Writer out)
  {
    PrintWriter pout = new PrintWriter(out, true);
    pout.println("ViewObject " + getName());
    int queuedStmts = 0;
    for (Enumeration e = mQCs.elements(); e.hasMoreElements();)
    {
      QueryCollection qc = (QueryCollection)e.nextElement();
      if (qc.mStatement != null)
      {
        queuedStmts++;
      }
    }

    pout.println("\tNumber of prepared statements in-use: " + queuedStmts);
    pout.println("\tNumber of prepared statements freed: " + mFreedStmts.size());
  }

  /**
   * Called before processing the entity delete operation.
   */
  protected void beforeEntityRemove(Entity entity)
  {
    // No operation - derived classes can override this
  }

  /**
   * Called after processing the entity delete operation.
   */
  protected void afterEntityRemove(Entity entity)
  {
    // No operation - derived classes can override this
  }


  /**
   * Notifies all the Query Collections that their entity has changed.
   */
  void afterRowUpdate(EntityImpl entity, int changedFieldCount, int[] changedFields,
                      EntityEvent evnt, boolean isJoinKeyChanged, boolean isForeignKeyChanged)
  {
    if (changedFieldCount == 0)
    {
      return;
    }
    QueryCollection qc;
    Enumeration e = mQCs.elements();
    int[] tmpAttrIndList = null;
    byte sta = entity.getPostState();
    int tmpCnt = changedFieldCount;
    boolean isFirstQC = true;
    while (e.hasMoreElements())
    {
      qc = (QueryCollection)e.nextElement();
      // refresh the referenced entities once, using the first query collection
      if (isFirstQC && isJoinKeyChanged)
      {
        // Referenced entities are refreshed once, through the first query collection only. The
        // returned count replaces tmpCnt for all later collections.
        tmpCnt = updateReferenceEntities(qc, entity, tmpCnt, changedFields, null,
                                         qc.getRows(entity), isFirstQC);
        isFirstQC = false;
      }

      boolean rowMoved = false;
      if (isForeignKeyChanged)
      {
        rowMoved = moveRows(qc, entity, evnt);
      }
      // A row moved because its foreign key changed is not also reported as updated in that
      // collection.
      if (!rowMoved)
      {
        if ((mEventPropagation & EVENT_PROPAGATION_UPDATE) != 0)
        {
          tmpAttrIndList = new int[tmpCnt];
          // Only the first tmpCnt entries are copied because changedFields may be the shared
          // buffer, which is longer than the count and is reused once sourceChanged returns.
          System.arraycopy(changedFields, 0, tmpAttrIndList, 0, tmpCnt);
          notifyRowUpdated(qc, entity, tmpAttrIndList);
        }
      }
    }

    // new or initialized entities get a row in each association consistent collection
    if ((sta == 0) || (sta == -1))
    {
      if (entity.isInRowList())
      {
        for (Enumeration N = mQCs.elements(); N.hasMoreElements();)
        {
          qc = (QueryCollection)N.nextElement();
          if (qc.isAssociationConsistent())
          {
            createNewRowInQC(qc, entity, evnt);
          }
        }
      }
    }
  }

  /**
   * This method is broadcasted to by the entity, when an attribute value is modified or created
   * @param evt contains details of the changes made
   */
  public void sourceChanged(EntityEvent evt)
  {
    // The use count is saved on entry and restored in finally, so the shared mChangedAttrIndices
    // buffer is released on every exit path, including the early returns and exceptions below.
    // Events are ignored entirely while mPrepareRollback is set.
    if (mPrepareRollback)
    {
      return;
    }
    synchronized (getSyncLock())
    {
      int idx = mChgAttrIndUseCount;
      try
      {
        EntityImpl src = evt.getEntity();
        int evTyp = evt.getEventType();
        byte sta = src.getPostState();
        switch (evTyp)
        {
        case 2: // before remove
          beforeEntityRemove(src);
          break;
        case 1: // remove
        {
          // Remove events act only for post states 3 and 4; any other state returns without
          // touching the query collections.
          if ((sta != 3) && (sta != 4))
          {
            return;
          }
          Enumeration E = mQCs.elements();
          while (E.hasMoreElements())
          {
            QueryCollection qc = (QueryCollection)E.nextElement();
            qc.afterRemove(src);
          }
          afterEntityRemove(src);
        }
        break;
        case 3: // primary key changed
          // Changed primary keys are pushed into row storage only when persistent collections are
          // in use.
          if (mUsePersColl)
          {
            Enumeration E = mQCs.elements();
            Key msgKey = evt.getNewKey();
            while (E.hasMoreElements())
            {
              QueryCollection qc = (QueryCollection)E.nextElement();
              Row[] rws = qc.getRows(src); // null when no rows are present in qc
              if (rws != null)
              {
                for (int n = 0; n < rws.length; n++)
                {
                  ((ViewRowImpl)rws[n]).getRowStorage().setChangedPK(src, msgKey);
                }
              }
            }
          }
          break;
        case 0: // attribute modification
        {
          if ((sta != 2) && (sta != 1) &&
              (sta != 0) && (sta != -1))
          {
            return;
          }

          int[] mdfiedColsInd = evt.getChangedColumns();
          int[] changedAttrInds = null;
          // The return value is unused; the call comes before mAttrDefs and mChangedAttrIndices
          // are read below.
          getAttributeCount();
          boolean isFKChange = false;
          int len = 0;
          Object[] eventoldVals = evt.getOldValues();
          boolean isMultiEntity = mViewDef.mEOInfoRefs.size() > 1 ? true : false;
          boolean isJoinKeyVaried = false;

          for (int n = 0; n < mdfiedColsInd.length; n++)
          {
            AttributeDefImpl att = src.mEbi.getAttributeDefImpl(mdfiedColsInd[n]);

            // get view attrs given an entity attr
            int vcs[] = mViewDef.viewAttrsForEntityAttr(att);
            if (vcs == null)
             continue;
             
            for (int m = 0; m < vcs.length; m++)
            {
              ViewAttributeDefImpl vAttr = mAttrDefs[vcs[m]];
              if (mDstAttributes != null && isForeignKey(vAttr))
              {
                // this attribute is a foreign key column
                // check if the value is being changed
                int fdCol = att.mIndex;
                Object newval = src.getAttribute(fdCol);
                // Old values are parallel to the changed columns, so position n gives the old
                // value of mdfiedColsInd[n].
                Object oldval = eventoldVals[n];
                boolean fKeyModified = false;
                // Null-aware comparison: both null counts as unchanged, exactly one null counts as
                // changed, otherwise equals decides.
                if (oldval != null && newval != null)
                {
                  if (newval.equals(oldval) == false)
                    fKeyModified = true;
                }
                else
                {
                  if (oldval != null || newval != null)
                    fKeyModified = true;
                }

                // unchanged foreign key values are not reported
                if (!fKeyModified)
                  continue;
                isFKChange = true;
              }
              if (isMultiEntity)
              {
                isJoinKeyVaried = vAttr.isJoinFK();
                if (Diagnostic.isOn() && isJoinKeyVaried)
                  Diagnostic.println("VO: " + this.getName() + "Join key '" + vAttr.mName +
                                     "' value changed");
              }
              // add the view attribute index
              if (changedAttrInds == null)
              {
                // The shared buffer is handed out only when no other caller holds it (count 0). A
                // nested or concurrent use gets a fresh array sized to the attribute count
                // instead.
                if (mChgAttrIndUseCount == 0)
                {
                  mChgAttrIndUseCount++;
                  changedAttrInds = mChangedAttrIndices;
                }
                else
                {
                  changedAttrInds = new int[getAttributeCount()];
                }
              }
              changedAttrInds[len++] = vcs[m];
            }
          }
          // Rows are refreshed when update propagation is on, when a join key or foreign key
          // changed, or when the entity's post state is 0 or -1.
          if ((mEventPropagation & EVENT_PROPAGATION_UPDATE) != 0 ||
              isJoinKeyVaried || isFKChange || sta == 0 ||
              sta == -1
             )
          {
            afterRowUpdate(src, len, changedAttrInds, evt, isJoinKeyVaried, isFKChange);
          }
          break;
        } // modify
        default:
        }
      }
      finally
      {
        mChgAttrIndUseCount = idx;
      }
    }
  }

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
    }

    /**
     * Notifies VO for a pending rollback operation.  
     * When performing the notifyRefresh() in afterRollback, we don't have access to the new values of the
     * non-transient attributes in the entity.  This will affect comparator and range list based iterators
     * internal structure since they would depend on non-transient attrs. It needs to insert() as opposed to update()
     * during reverting EO attributes to original values when they match a transient range.
     */
    public void beforeRollback(TransactionEvent e) {
        mPrepareRollback = true;
    }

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
    }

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
                                        altEntityDef.findByPrimaryKey(getDBTransactionImpl(), key);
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
            throw rethrow(exc);
        }
    }


    /**
     * Returns the view attribute that serves as this object's accessor for the given link, or null
     * when this object has no attribute definitions or none matches. Both the link definition and
     * the accessor direction must match.
     */
    public AttributeDef findViewLinkAccessor(ViewLink link) {
      initViewAttributeDefImpls();
      if (mAttrDefs == null) return null;
        ViewLinkImpl linkimpl=(ViewLinkImpl)link;

      ViewLinkDefImpl vldef=linkimpl.getViewLinkDef();
      if (vldef==null) Diagnostic.ASSERT(false, "View link definition is null for view link: "+linkimpl.getName());

      for (int n=0; n<mAttrDefs.length;n++){
        ViewAttributeDefImpl attr=mAttrDefs[n];
        boolean revuse=linkimpl.isReversedUsage();
        boolean revacc=attr.isReverseAccessor();
        if (attr.findViewLinkDefImpl()==vldef) {
          if (linkimpl.getSource()==this) {
            // If this object is the link source, the accessor must face the same way as the usage:
            // a normal accessor for a normal usage, or a reverse accessor for a reversed usage.
            if (!revuse && !revacc ||
               (revuse && revacc)) return attr;
          } else if (linkimpl.getDestination()==this) {
            // If this object is the link destination, the rule is the opposite: a reverse accessor
            // for a normal usage, or a normal accessor for a reversed usage.
            if (!revuse && revacc ||
               (revuse && !revacc)) return attr;
          }
        }
      }
        return null;
    }

    boolean hasQuery() {
      // a user defined query also allows the view object to execute a query
      if (!mViewDef.hasQuery() && mUserDefinedQuery == null)
        return false;
      return true;
    }

    public ViewRowSetImpl getByKeyFinderRS() {
      return mByKeyFinderRS;
    }
    
    /**
     * mAllWhereFragments is always the inverse of the usage flag. The query is marked changed only
     * when that state actually flips, so repeated calls with the same flag do not force the query
     * to be prepared again.
     */
    private void setUseOnlyUsageWhere(boolean aUsageFlag) {
      if (aUsageFlag!=mAllWhereFragments) return;
      mAllWhereFragments = !aUsageFlag;
      setQueryAsChanged(true);
    }

    /**
     * Clears the cached reference after removing the finder, so the next retrieveByKey builds a
     * new finder.
     */
    void removeFinderVO() {
      if (mByKeyFinderRS != null) {
        ViewObject vo = mByKeyFinderRS.getViewObject();
        if (vo != null) vo.remove();
        mByKeyFinderRS = null;
      }
    }

    protected Row[] retrieveByKey(ViewRowSetImpl aMasterRowSet, Key aKey, int pRangeSize) {
      return retrieveByKey(aMasterRowSet, aKey, pRangeSize, false);
    }


    /**
     * Runs a key lookup through an internal finder built on the same view definition. Its where
     * clause joins these parts with AND, in this order: the user where clause, the view criteria
     * clause, the association clause, then one predicate per non-null key value.
     */
    protected Row[] retrieveByKey(ViewRowSetImpl aMasterRowSet, Key aKey, int pRangeSize, boolean usageOnly) {
      try {
        // Query the database through a cached internal finder view object
        // that is built on the same view definition.
        ViewObjectImpl keyFinderVO;
        if (mByKeyFinderRS==null) {
            String finderVOName = JboNameUtil.getInstNameFromDefName(getViewDef().getName()) + "_findByKey";
            keyFinderVO = (ViewObjectImpl) ((ApplicationModuleImpl)getApplicationModule()).createViewObject(finderVOName, getViewDef());
                keyFinderVO.setInternal(true);
                // the internal finder is never passivated
                keyFinderVO.bPassivate=false;
            // This object's attribute definitions are initialized before its key attribute
            // references are shared with a newly built finder.
            initViewAttributeDefImpls();     //attrs defs must be initilialize first before using
                keyFinderVO.getAttributeCount(); //initilaize the Attributes?
                keyFinderVO.mKeyAttrRefs =  mKeyAttrRefs;
            }else {
              keyFinderVO = (ViewObjectImpl) mByKeyFinderRS.getViewObject();
            }
        keyFinderVO.setUseOnlyUsageWhere(usageOnly);

        // get the entity containing the key atrributes
        EntityReference[] er =  getViewDef().getEntityReferences();

        // Get the where clause with ":" parameters and the where bind variable values
        // for the master row set.

        String whereClause = getWhereClause();

        StringBuffer whereClauseBuffer = new StringBuffer(100);
        int bindingStyle = getBindingStyle();

        boolean whereCriteriaExist=false;
        aMasterRowSet.setExecuteMaster(true);
        Object criteriaParams[] = aMasterRowSet.getParameters(false);

        if (whereClause != null && whereClause.length()>0){
          whereClauseBuffer.append(whereClause);
          whereCriteriaExist=true;
        }

        String vacclause = getViewCriteriaClause();

        if (vacclause != null && vacclause.length()>0){
          whereClauseBuffer.append(whereCriteriaExist?" AND "+vacclause:vacclause);
          whereCriteriaExist=true;
        }

        // The association clause is given the number of where clause parameters that the master
        // row set already holds.
        String associationClause = getAssociationClause(aMasterRowSet.getWhereClauseParams().length);

        if (associationClause != null && associationClause.length()>0) {
          whereClauseBuffer.append(whereCriteriaExist?" AND "+associationClause:associationClause);
          whereCriteriaExist=true;
        }

        // Positional numbering for key values continues after the master's parameters. For
        // example, with 2 criteria parameters and 2 non-null key values, binding style 1 gives
        // ":3" and ":4".
        int numberOfDynamicArgs = (criteriaParams != null) ? criteriaParams.length : 0;

        // A key created from an invalidated row contains the updated values
        Object[] keyValues = aKey.getKeyValues();
        int i=0;

        boolean bNewKey =false;  //use the new key to genereate where clause


        AttributeDefImpl keyAttrDefs[] = (AttributeDefImpl[])getKeyAttributeDefs();
        ArrayList aColumnValue = new ArrayList(keyValues.length );
        for (i = 0; i < keyValues.length; i++) {
          // A null slot means a partial key. That attribute is left out of the where clause, and
          // the rows are later returned without narrowing by key.
          if (keyValues[i] == null) {
            bNewKey=true;
            continue;
          }

          // More key values than key attributes is rejected with message 25043.
          if (i >= keyAttrDefs.length ) {
            Object args[]= {keyValues[i],new Integer(i),getName()};
            throw new InvalidParamException(Class.forName("oracle.jbo.CSMessageBundle"), "25043", args);
          }

          String colName = ((ViewAttributeDefImpl)keyAttrDefs[i]).getColumnNameForQuery();
          // qualified column names and full-SQL aliases are used unquoted
          if ((colName.indexOf('.')>0) || (isFullSql()&&colName.equals(((ViewAttributeDefImpl)keyAttrDefs[i]).getAliasName()))) whereClauseBuffer.append(whereCriteriaExist?" AND ":"").append(colName);
          else whereClauseBuffer.append(whereCriteriaExist?" AND ":"").append("\"").append(colName).append("\"");
          whereCriteriaExist=true;

          // A NullValue becomes IS NULL and takes no bind parameter, so it does not move the
          // parameter numbering.
          if ( keyValues[i] instanceof oracle.jbo.domain.NullValue ) {
            whereClauseBuffer.append(" IS NULL");
            bNewKey=true;
          } else {
            if ( bindingStyle == 1  ) {
              whereClauseBuffer.append(" = :").append((numberOfDynamicArgs++)+1);
            } else {
              whereClauseBuffer.append(" = ?");
            }
            aColumnValue.add(keyValues[i]);
          }
        }
        keyFinderVO.setWhereClause( whereClauseBuffer.toString() );
        // The first lookup reuses the finder's default row set. Every later lookup replaces the
        // cached reference with a newly created row set.
        if (mByKeyFinderRS == null) {
          mByKeyFinderRS = keyFinderVO.getDefaultRowSet();
        } else {
          mByKeyFinderRS = keyFinderVO.createViewRowSet(null, false);
        }
        // The association clause is already part of the where clause, so the row set's own
        // association consistency is turned off.
        mByKeyFinderRS.setAssociationConsistent(false); //we already excluded the ASSOCIATION.
        // Parameters from any earlier lookup are cleared first. Criteria parameters are then bound
        // first and key values after them, which matches the numbering built above.
        mByKeyFinderRS.setWhereClauseParams(null);   //flush paramters
        //copy parameters together
        if ((criteriaParams != null) || (aColumnValue.size() > 0)) {
          int curParamNum = 0;
          for (int j = 0; criteriaParams != null && j < criteriaParams.length; j++) {
            mByKeyFinderRS.setWhereClauseParam(curParamNum++, criteriaParams[j]);
          }
          for (int j = 0; j < aColumnValue.size(); j++) {
            mByKeyFinderRS.setWhereClauseParam(curParamNum++, aColumnValue.get(j));
          }

        }

        keyFinderVO.setOrderByClause( getOrderByClause() );

        mByKeyFinderRS.setRangeSize(pRangeSize);
       keyFinderVO.setMaxFetchSize(-1); // allow max rows to be returned for findByKey
        mByKeyFinderRS.executeQuery();
        Row[] rows = mByKeyFinderRS.getAllRowsInRange();
        // For partial keys, IS NULL keys, or a definition without entity references, the rows in
        // range are returned as queried. Otherwise they are narrowed again by findByKey.
        if (bNewKey || er ==null  )  return rows;
        return mByKeyFinderRS.findByKey(aKey,pRangeSize); 
      } catch (Throwable undeclared$) {
        throw rethrow(undeclared$);
      }
    }

    /**
     * Accepts a view object, a view row set or a row set iterator. Any other type fails the final
     * cast with ClassCastException.
     */
    public static ViewRowSetIteratorImpl getImplObject(Object obj) {
      ViewRowSetIteratorImpl rsiImpl; 
        if (obj instanceof ViewObjectImpl) {
            rsiImpl = ((ViewObjectImpl)obj).getDefaultRowSet().getDefaultRowSetIterator();
        } else if (obj instanceof ViewRowSetImpl) {
            rsiImpl = ((ViewRowSetImpl)obj).getDefaultRowSetIterator();
        } else  {
            rsiImpl = (ViewRowSetIteratorImpl)obj;
        }
        return rsiImpl; 
    }

    /** Produce an xml representation of our definition except for nested hierarchy
     * @return String containing the DTD
     */
    public final String createXMLDefinition(int pDepth) {

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);

        // Builds the DTD from a newly created row set rather than the default one. The element map
        // is sized to the attribute count plus 2.
        pw.println("<!ELEMENT " + getXMLElementTag() +" ("+
                        printXMLDefinition(createViewRowSet(null, false),new Hashtable(getAttributeDefs().length+2),pw,pDepth)+"+)>");
        sw.flush();
        return sw.toString();
    }

    // Creates a forward-only rowset holding the rows of the source rowset's query collection.
    // When the new rowset shares the source's query collection, copies of the rows are inserted.
    // @param source rowset to use for creating a copy with contents only and not the state
    ViewRowSetImpl createSecondaryRowSetForWriteXML(ViewRowSetImpl source) {

        // The source rows are copied into a list before executeQuery, which creates the new row
        // set's query collection.
        ViewRowSetImpl secondaryRS = createViewRowSet(null, false);

        // Copy the QC elements from the source RS to temp list.
        // Re-Inserting the Rows in a VO are adequate to build the trackers.
        QueryCollection origQC = source.mQC;
                ArrayList origRows = new ArrayList(5);
                // A null or empty source collection gives an empty rowset.
                if (origQC != null && origQC.getRowCount() > 0) {
                  for (int j=0; j<origQC.getRowCount(); j++) {
                          origRows.add(origQC.get(j));
                   }
                 }

            //Create a new QC
            secondaryRS.executeQuery();

            //insert old rows into the new QC
            boolean diffQCs = (secondaryRS.mQC != source.mQC);
            for (int k=0; k < origRows.size(); k++) {
              // When both row sets share one query collection, the rows already belong to it, so
              // copies are inserted instead of the same row objects.
              Row rowToBeInserted =
                      diffQCs ? (Row) origRows.get(k) :
                                (Row) secondaryRS.makeRowCopy((ViewRowImpl) origRows.get(k));
              secondaryRS.insertRow(rowToBeInserted);
            }

            secondaryRS.setForwardOnly(true);
            return secondaryRS ;
        }
    
    /** Write out the default rowset of this view object as an XML node.
     * @param pControl control flag used by BC4J.
     * @param aAttrRules attribute rules that filter the written attributes
     * @return Node representing the view object
     */
   public Node writeXML(long pControl, HashMap aAttrRules ) {
      XMLDocument doc = new XMLDocument();
      HashMap filOptions = ViewRowImpl.validateVOAttrXMLRules(getViewDef().getFullName(), aAttrRules );
      ViewRowSetImpl rst = getDefaultRowSet();
      Element thisElement = doc.createElement(getXMLElementTag());
          doc.appendChild(thisElement);              
      // Writes with depth -2 and the validated attribute rules.
      appendXMLElementNodes(rst, doc,thisElement, -2, pControl, filOptions);

      // The root is detached from its temporary document so it can be returned as a standalone
      // node.
      Node root = doc.getDocumentElement();
      root.getParentNode().removeChild(root);
      return root;
    }

    /** Write out this view object as XML and process it through the given stylesheet
     * using JboXMLUtil.
     * @param pControl control flag used by BC4J.
     * @return Node representing the view object
     */
    public Node writeXML(int pDepth, long pControl, XSLStylesheet pX ) {
        return JboXMLUtil.writeAndProcessXML(this, pDepth, pControl, pX);
    }


    public Node writeXML(long pControl, HashMap aAttrRules, XSLStylesheet pX ) {
        return JboXMLUtil.writeAndProcessXML(this, pControl, aAttrRules, pX);
    }

    
   public final Node writeXML(int pDepth, long pControl) {
      XMLDocument doc = new XMLDocument();
      ViewRowSetImpl rst = getDefaultRowSet();
      
      Element thisElement = doc.createElement(getXMLElementTag());
          doc.appendChild(thisElement);              
      appendXMLElementNodes(rst, doc,thisElement, pDepth, pControl);   
      
      
      Node root = doc.getDocumentElement();
      root.getParentNode().removeChild(root);
      return root;
    }

    protected String printXMLDefinition(RowSetImpl rs, Hashtable aElementMap,PrintWriter aWriter, int aDepth) {
      return rs.printXMLDefinition(aElementMap,aWriter,aDepth);
    }

    protected void appendXMLElementNodes(RowSetImpl rs, Document aInstanceDoc, Node aInstanceData, int pDepth, long pControl,HashMap aAttrRules) {
        rs.getXMLElementNode(aInstanceDoc, aInstanceData, pDepth,pControl,aAttrRules);
    }
    protected void appendXMLElementNodes(RowSetImpl rs, Document aInstanceDoc, Node aInstanceData, int pDepth, long pControl) {
        rs.getXMLElementNode(aInstanceDoc, aInstanceData, pDepth,pControl,null);
    }
    /** Reads XML into this view object, using the passed in XSLStylesheet
     * @param pData a XMLElement representing a list of rows to insert or update in to this this
     * view object
     * @param pControl control value to determine behavior of the read
     * @param pX XSLStylesheet to convert the xml to BC4J format.
     */
    public final void readXML(Element pData, int pControl, XSLStylesheet pX) {
        JboXMLUtil.processAndReadXML(this, pData, pControl, pX);                
    }
    
    
    /** Reads XML into this view object
     * @param pData a Nodelist of rows to insert or update in to this this
     * view object
     * @param pControl control value to determine behavior of the read
     */
    public final void readXML(Element pData, int pControl) {
        //Default RowSet to be used for readXML processing
        ViewRowSetImpl rsImpl= getDefaultRowSet();
        //The default RowSet is executed before it is updated
        if (!rsImpl.isExecuted()) 
            rsImpl.executeQuery();
        updateRowSetFromXML(pData,pControl,rsImpl);                           
    }
    
    /**
     * Inserts or updates one row per child element. Errors are collected across all children and
     * thrown together in one ReadXMLException at the end.
     */
    protected void updateRowSetFromXML(Element pData, int pControl,RowSetImpl rsImpl) {
      try {
        AttributeDefImpl keyAttrDefs[] = (AttributeDefImpl[])getKeyAttributeDefs();

        Object[] keyValues = null;
        try {
            // try to create a new row to get the key values
            Row row = rsImpl.createRow();
            keyValues= row.getKey().getKeyValues();
            // remove temp. row from rowsetimpl
            row.remove();            
        } catch (TooManyObjectsException e) {
            Diagnostic.println("ViewObject.updateRowSetFromXML - temp. row create failed!");
        }
        if (keyValues == null) {
            int keyCount = keyAttrDefs.length;
            keyValues = new Object[keyCount];
            //if row can not be created create the key values as null
            for (--keyCount; keyCount > -1; --keyCount) { 
                keyValues[keyCount] = null;
            }
        }
        Element child         =  (Element)JboXMLUtil.getFirstChildByType(pData,Node.ELEMENT_NODE);
        
                
        AttributeDefImpl list[] = new AttributeDefImpl[keyAttrDefs.length];
        System.arraycopy(keyAttrDefs,0,list,0,list.length);
                
        ViewAttributeDefImpl list1[] = getViewAttributeDefImpls();
        Object aRowKey[] = new Object[keyValues.length];
        // Collet the error messages that occured for a row
        ArrayList programmErrors= new ArrayList(1);
        Object oldKeyValues[]=null;
        
        while ( child != null ) {
            boolean hasOldKeysSpecified = false;
            // Key values are reset to the defaults for each element, so values from a previous
            // element never carry over.
            System.arraycopy(keyValues, 0, aRowKey, 0, keyValues.length);
            for (int j=0; j < list.length; j++) {
                    // A "-Old" key element takes precedence over the current key element. Its
                    // presence marks the row as identified by old key values.
                    NodeList nl = ((XMLElement)child).getChildrenByTagName(list[j].getXMLElementTag()+"-Old");
                    if (nl.getLength() == 0)
                        nl = ((XMLElement)child).getChildrenByTagName(list[j].getXMLElementTag());
                    else {
                        hasOldKeysSpecified = true;
                    }                              
                    if(nl.getLength() > 0) {
                        aRowKey[j] = list[j].getXMLContentValue((Element)nl.item(0),false);
                    }
            }
            // Create the keyObject, based on elementnames
            Key keyObj = new Key(aRowKey);
            // Find the rows matching the passed in KEY
            Row[] rows = rsImpl.findByKey(keyObj, 2);
            // An ambiguous key is recorded as a TooManyObjectsException, and that element is
            // skipped.
            if (rows != null && rows.length > 1) {
                // more than one row matches the key
                ArrayList lTMExceptions = new ArrayList(1);                
                lTMExceptions.add(new TooManyObjectsException(getViewDef().getFullName(),keyObj));
                programmErrors.add(new RowReadXMLException(keyObj,child.getTagName(),lTMExceptions));
            } else {
                RowReadXMLException rex;
                if ((rex = (RowReadXMLException)ViewRowImpl.updateRowFromXML(rsImpl, pControl, child, list1, hasOldKeysSpecified,
                                          (rows != null && rows.length > 0) ? (ViewRowImpl) rows[0] : null, true)) != null) {
                    rex.setRowKey( new Key(keyObj.getKeyValues()) );
                    //collect all row exceptions in a list, readXML fails with all of them
                    programmErrors.add(rex);
                }
            }
            
            //jump to next same level element in the tree for insertion
            child = (Element)JboXMLUtil.getNextSiblingByType(child,Node.ELEMENT_NODE);
        }

        if (programmErrors.size()>0) {
            throw new ReadXMLException(pData.getTagName(), programmErrors);
        }
      } catch (Throwable undeclared$) {
        throw rethrow(undeclared$);
      }
    }

    public String getXMLElementTag() {
        // The XML_ELEMENT property, when set, overrides the tag from the view definition.
        String s=(String)getProperty("XML_ELEMENT");
        return s!=null?s:mViewDef.getXMLElementTag();
    }

  //----------------------------------------------------------------------------
  /**
   * Return true if passivation of transient view attributes is enabled, as
   * set on the view definition.
   *
   * @return true if we should passivate transient view attributes.
   * @see #passivateTransients
   * @see #passivateState
   * @see #getVOManagedAttributes
   * @see oracle.jbo.server.ViewDefImpl#setPassivateTransients
   */
   protected boolean checkPassivateViewAttributes() {
     return getViewDef().isPassivateTransients();
   }
  /**
   * Add custom state to the passivation XML node structure.
   * The default implementation adds nothing.
   */
  protected void passivateState( Document adoc, Element node ) {
  }

    /**
     * Add custom state to the passivation XML node structure.
     *
     * @param activeRow the activeRow
     * @param adoc the Document where this entity will be added
     * @param node the XML Element where this entity will be added
     * @see #getVOManagedAttributes
     * @see #passivateTransients
     * @see #checkPassivateViewAttributes
     */
  protected void passivateState(ViewRowImpl activeRow, Document adoc, Element node ) {
    if (mViewRowSet != null)
      passivateState( getDefaultRowSet(), activeRow, adoc, node );
  }

  /**
   * Only attribute kinds 1, 3 and 4, the same kinds as getVOManagedAttributes, are candidates. Of
   * those, only the passivatable ones are written.
   */
  protected void passivateState(ViewRowSetImpl rs, ViewRowImpl activeRow, Document adoc, Element node ) {
      int numCalc = getCalculatedAttributeCount();
      if( numCalc > 0 && mAttrDefs != null) {
          int len=mAttrDefs.length;
          ArrayList temp = new ArrayList(len);
        for (int i=0; i<len; i++) {
          switch( mAttrDefs[i].getAttributeKind() ) {
              case 1:
              case 3:
              case 4:
                  if(isPassivatableTransientAttribute(mAttrDefs[i])) temp.add(mAttrDefs[i]);
                  break;
            default:
                  break;
          }
        }
          int cnt = temp.size();

          if(cnt > 0) {
              
            // This only warns when the key reference array exists but is empty. A null array
            // produces no warning.
            if(mKeyAttrRefs != null && mKeyAttrRefs.length == 0) {
               if (Diagnostic.isOn()) 
                   Diagnostic.println("*** ViewObject:" 
                                       + getName()
                                       + " with no Key Attribute will fail on activation! ***");  
           } //Key Attribute null check
            // The default row set is passivated through the overload without a row set argument.
            if( rs.isDefaultRS()) 
                passivateTransients(null, 
                                    (AttributeDefImpl[])temp.toArray(new ViewAttributeDefImpl[cnt]), 
                                    adoc, node );
            else
                passivateTransients(rs,
                                    null,
                                    (AttributeDefImpl[])temp.toArray(new ViewAttributeDefImpl[cnt]),
                                    adoc, node );
                        
        }
      }
    }

    /**
     * Return the view attributes managed by the BC4J runtime.
     *
     * @return VO managed attributes in internal form
     * @see #passivateTransients
     * @see #passivateState
     * @see #checkPassivateViewAttributes
     */
    AttributeDefImpl[] getVOManagedAttributes() {
        ViewAttributeDefImpl[] a = getViewAttributeDefImpls();
        ArrayList temp = new ArrayList();
        for (int i=0; i<a.length; i++) {
            switch (a[i].getAttributeKind()) {
            case 1:
            case 3:
            case 4:
              temp.add(a[i]);
              break;
              
            default:
            break;
            }
            
        }
        return (AttributeDefImpl[])temp.toArray(new AttributeDefImpl[temp.size()]);
    }
    
  /**
   * Writes a QC element whose first child is a "Ke" holding the filter key. One "NR" element
   * follows per tracker, each carrying the row key, its handle ("Hdl") and its index ("Idx").
   */
  protected void passivateNewRowTracker(
    QueryCollection qc,RowFilterKey aKey,Document adoc, Element node 
  ){
    XMLElement qcElem= (XMLElement)adoc.createElement("QC");
    Element el;
    
    //the RowFilterKey of the query collection is passivated first
    el= adoc.createElement("Ke");
    el.appendChild(adoc.createTextNode(aKey.streamToString()));
    qcElem.appendChild(el);
    
    ArrayList trackers=qc.mNewRowTracker;
    int trackerSize= (trackers!=null)?trackers.size():0;
    NewRowTracker tracker= null;
    ViewRowImpl newRow= null;    
    XMLElement trkElem;
    Element rowElem;
    XMLElement eoElem;
    String idx=null ;
    String hdl=null ;
    EntityImpl[] entities;
    //Entity indexes of the insert participants
    int[] insPartIndex;
    int i,e;
    AttributeDefImpl[] mgdAttr=getVOManagedAttributes();
    XMLElement attrsElement;
    
    for(i=0; i< trackerSize; i++ ) {
    
      tracker= (NewRowTracker)trackers.get(i);
      trkElem= (XMLElement)adoc.createElement("NR");

      //Key (PkKey xml doc)
      el= adoc.createElement("Ke");
      el.appendChild(adoc.createTextNode(tracker.mRow.getKey().toStringFormat(false)));
      trkElem.appendChild(el);      
      
      newRow= tracker.mRow;
      
      // Only rows whose post state is -1 get a full "Row" element and the New="1" marker. Other
      // trackers keep just the key, handle and index.
      if(newRow.getPostState() == -1) {
        //New Row, create row XML
        rowElem = (XMLElement)adoc.createElement("Row");
        EntityImpl entityImpl;
        insPartIndex= getInsertParticipants();
        entities = newRow.getEntities();

        // EO element e holds the e-th insert participant in entity index order
        // (getInsertParticipants lists them descending), so with all entities taking part
        // element e holds entity e.
        for (e=0; e<insPartIndex.length; e++) {                          

          eoElem= (XMLElement)adoc.createElement("EO");
          // The EO name is the loop position e.
          eoElem.setAttribute("Name",(new Integer(e)).toString());    
          entityImpl= entities[insPartIndex[insPartIndex.length - 1 - e]];  
          entityImpl.appendXMLElementNodes(adoc,eoElem,0,268435456L,entityImpl.getAttributeDefImpls());
          rowElem.appendChild(eoElem);
        }
        
        if (mgdAttr.length > 0) {
          attrsElement= (XMLElement)adoc.createElement("Attrs");
          newRow.appendXMLElementNodes(adoc,attrsElement,0,0L,mgdAttr);
          //append the attributes only when any were written
          if(attrsElement.getChildNodes().getLength() > 0) 
              rowElem.appendChild(attrsElement);
        }
        trkElem.appendChild(rowElem);
        trkElem.setAttribute("New","1");
      }
      idx= (new Integer(tracker.mIndex)).toString();      
      hdl= newRow.getHandle().toString();
      
      //Handle to Tracker element mapping for future reconciliation
      trkElem.setAttribute("Hdl",hdl);
    
      //Index to Tracker element mapping for future reconciliation
      trkElem.setAttribute("Idx",idx);    
      //Append tracker elem to the QC parent elem
      qcElem.appendChild(trkElem);  
    }
    
    // The QC element is attached only when at least one tracker exists.
    if(trackerSize > 0)  
      node.appendChild(qcElem);
  }
  

  protected void passivateTransients(ViewRowImpl vrImpl, AttributeDefImpl[] attrList, Document adoc, Element node) {
    
    if (mViewRowSet != null)
        passivateTransients(getDefaultRowSet(), vrImpl, attrList, adoc, node );
    
    }

  protected void passivateTransients(ViewRowSetImpl rs, ViewRowImpl row, AttributeDefImpl[] attrs, Document doc,
                                     Element parent) {
    ViewRowImpl currRow = null;
    boolean singleRow = false;
    // Nothing is written when no rows are fetched, even if a row was passed in.
    int rowCount = rs.getFetchedRowCount();
    if (rowCount > 0) {
      int rowIndex = 0;
      // A null row means every fetched row is written; otherwise only the given row is.
      if (row == null) {
        singleRow = true;
        currRow = (ViewRowImpl)rs.getRow(rowIndex++);
      } else {
        //now passivating currentRow, so we output one Tr node
        currRow = row;
      }
      // Stops when the first fetched row is null.
      if (currRow == null)
        return;
      do {
        Object key = null;
        Element newTrNode = doc.createElement("Tr");
        Element keyNode = doc.createElement("Ke");
        keyNode.appendChild(doc.createTextNode(currRow.getKey().toStringFormat(false)));
        newTrNode.appendChild(keyNode);
        for (int attrIndex = 0; attrIndex < attrs.length; attrIndex++) {
          Element e = currRow.renderAttributeInXMLElement(doc, attrs[attrIndex], false);
          if (e != null) {
            newTrNode.appendChild(e);
          }
        }
        // The Tr node always starts with its Ke child, so first equal to last means no attribute
        // element was rendered; such a row is left out of the output.
        if (!newTrNode.getFirstChild().equals(newTrNode.getLastChild()))
          parent.appendChild(newTrNode);

        // With a single given row the loop ends after one pass. Otherwise it stops after the last
        // fetched index.
        if (singleRow && rowIndex < rowCount)
          currRow = (ViewRowImpl)rs.getRow(rowIndex++);
        else
          return;
      } while (currRow != null);
    }
  }

  protected void activateNewRowTracker(Element entityElement) {
    if (mViewRowSet != null) {
      activateNewRowTracker(getDefaultRowSet(), entityElement);
    }
  }


  protected void activateNewRowTracker(ViewRowSetImpl vrs, Element entityElement) {
    try {
      NodeList tokens = entityElement.getElementsByTagName("QC");
      int qcCount = tokens.getLength();
      if (qcCount == 0)
        return;

      AttributeDef[] keys = getKeyAttributeDefs();
      int keyCount = keys.length;

      ViewDefImpl vDef = getViewDef();
      EntityReference[] ers = vDef.getEntityReferences();
      int entityCount = ers != null ? ers.length : 0;
      int[] entityIndexes = new int[entityCount];
      EntityImpl[] entities = new EntityImpl[entityCount];


      // Setup the missingKeyValues boolean array
      // indicating which Key attributes do not map to 
      // entity attributes.  
      boolean[] missingKeyValues = null;
      for (int ndx = 0; ndx < keyCount; ndx++) {
        // Key attributes with no mAttrDesc have no entity attribute behind them, so their values
        // must be set on the row directly. The array stays null when every key maps.
        if (((ViewAttributeDefImpl)keys[ndx]).mAttrDesc == null) {
          if (missingKeyValues == null)
            missingKeyValues = new boolean[keyCount];
          missingKeyValues[ndx] = true;
        }
      }

      // execute the row set with view link processing switched off, or just prepare its storage
      int paramsCount = vrs.getWhereClauseParams().length;
      // The row set is executed when the XML carries a non-empty Ex attribute or it was already
      // executed; otherwise only storage is prepared. The finally block restores the view link
      // mode even if execution throws.
      if (entityElement.getAttribute("Ex").length() > 0 || vrs.isExecuted()) {
        byte viewLinkMode = vrs.getViewLinkMode();
        try {
          vrs.setViewLinkMode((byte)0);
          vrs.execute(true, true, true, false, null);
        } finally {
          vrs.setViewLinkMode(viewLinkMode);
        }
      } else
        vrs.ensureStorage();

      Object[] oldParams = vrs.mParamValues;
      QueryCollection oldQC = vrs.getQueryCollection();

      // Entity indexes are the identity mapping 0 to entityCount - 1, passed to newInstance.
      for (int entityIndex = 0; entityIndex < entityCount; entityIndex++)
        entityIndexes[entityIndex] = entityIndex;
      ArrayList viewLinkDestAttrs = null;
      boolean isDefaultRS = vrs.isDefaultRS();

      for (int i = 0; i < qcCount; i++) {
        Element qcElement = (Element)tokens.item(i);
        QueryCollection qc;
        Object[] params;

        if (isDefaultRS) {
          RowFilter rf;
          // The parameter stream is the text of the QC element's first grandchild.
          params = RowFilterKey.streamStringToValues(qcElement.getFirstChild().getFirstChild().getNodeValue());

          rf = buildRowFilter(params);
          // A null filter reuses the row set's current collection; a missing cached collection is
          // built from the parameters.
          if (rf.isNull())
            qc = oldQC;
          else
            qc = getCachedQueryCollection(rf);
          if (qc == null)
            qc = getCachedQueryCollection(buildNewCollection(params));
          vrs.setParamValues(params);
          vrs.setQueryCollection(qc);;
          // The collection's own view link mode is saved and restored the same way as the row
          // set's.
          byte viewLinkMode = qc.getViewLinkMode();
          try {
            qc.setViewLinkMode((byte)0);
            qc.executeQuery(params, paramsCount);
          } finally {
            qc.setViewLinkMode(viewLinkMode);
          }
        } else {
          qc = vrs.getQueryCollection();
          params = oldParams;
        }

        NodeList newRowElements = qcElement.getElementsByTagName("NR");
        int newRowCount = newRowElements.getLength();

        AttributeDefImpl[] managedAttrs = getVOManagedAttributes();

        for (int j = 0; j < newRowCount; j++) {
          Element newRowElement = (Element)newRowElements.item(j);
          // The row key is the text of the NR element's first grandchild, parsed against the key
          // attributes.
          Key key = new Key(newRowElement.getFirstChild().getFirstChild().getNodeValue(), keys);
          ViewRowImpl newRow;
          //
          // Retrieve correct Entity cache instances for reference into view link
          //
          boolean initAndAddEntitiesToCache = true;
          for (int entityIndex = 0; entityIndex < entityCount; entityIndex++) {
            Key entityKey = ViewRowImpl.getEntityKeyFromViewRowKey(key, entityIndex, this);
            // Any failure to find the entity leaves it as null.
            try {
              entities[entityIndex] =
                  (entityKey == null) ? null : ers[entityIndex].getEntityDef().findByPrimaryKey(getDBTransactionImpl(),
                                                                                                entityKey);
            } catch (Exception ex) {
              if (Diagnostic.isOn()) {
                Diagnostic.printStackTrace(ex);
              }
              entities[entityIndex] = null;
            }
            // Test for initializing and adding to the Entity Cache
            // before we create the ViewRowImpl so it can be initialized properly
            if (initAndAddEntitiesToCache && ers[entityIndex].isInsertParticipant())
              initAndAddEntitiesToCache = (entities[entityIndex] == null);
          }

          newRow = vDef.newInstance(entityIndexes, entities, this, vrs, null);
          int[] insertParticipants = getInsertParticipants();

          // A null row from newInstance skips the whole NR element; nothing is inserted for it.
          if (newRow != null) {
            if (missingKeyValues != null) {
              Object[] vals = key.getKeyValues();
              for (int ndx = 0; ndx < keys.length; ndx++) {
                if (missingKeyValues[ndx]) {
                  newRow.setAttribute(keys[ndx].getIndex(), vals[ndx]);
                }
              }
            }
            // Populate the key attributes as changed, unless a key attribute
            // maps to an entity that the row does not have.
            else if (initAndAddEntitiesToCache) {
              Object[] vals = key.getKeyValues();
              MapInfo[] mapInfo = getMapInfo();
              for (int ndx = 0; ndx < keys.length; ndx++) {
                // Use the mapInfo to deduct non derived key attributes
                boolean isMappedAttribute = true;
                MapInfo m = mapInfo[keys[ndx].getIndex()];
                // A source index of 0 or less always counts as mapped. A higher index is populated
                // only when the row holds the entity at that index.
                if (m.getSourceIndex() > 0)
                  isMappedAttribute = newRow.getEntity(m.getSourceIndex()) != null;

                if (isMappedAttribute)
                  newRow.populateAttributeAsChanged(keys[ndx].getIndex(), vals[ndx]);
              }
              EntityImpl[] _entities = newRow.getEntities();

              for (int i1 = 0; i1 < insertParticipants.length; i1++) {
                _entities[i1].addInitializedEntityToCache();
                _entities[i1].setInvalid();
              }
              AttributeListImpl userDataTransient = new AttributeListImpl();
              // Parameters are stored under their position as the name ("0", "1", ...) for
              // initForeignKeyValues.
              for (int index = 0; index < params.length; index++) {
                userDataTransient.setAttribute(new Integer(index).toString(), params[index]);
              }

              // Looked up once and reused for later rows.
              if (viewLinkDestAttrs == null)
                viewLinkDestAttrs = getViewLinkDestinationAttributes();
              if (viewLinkDestAttrs != null)
                vrs.initForeignKeyValues(newRow, viewLinkDestAttrs, userDataTransient);
            }
            //
            // Otherwise put the entities found in the cache into the row
            // where the row does not have them yet.
            else {
              EntityImpl[] ents = newRow.getEntities();
              for (int index = 0; index < ents.length; index++) {
                if (ents[index] == null && entities[index] != null)
                  newRow.setEntity(index, entities[index]);
              }
              // Rows managed by key also need the collection to track the entities just set.
              if (getViewDef().isManageRowsByKey())
                newRow.getQueryCollection().updateReferencedEntities(newRow, true);
            }
            // A missing or non-numeric Idx throws here and is wrapped in a JboException below. An
            // index past the fetched count is lowered to the fetched count plus the number of
            // times qc reports more rows. For example, Idx 10 with 6 fetched and two more reported
            // gives 8.
            int rowIndex = new Integer(newRowElement.getAttribute("Idx")).intValue();
            int fetchedCnt = qc.getFetchedRowCount();
            if (rowIndex > fetchedCnt) {
              while (fetchedCnt < rowIndex && qc.hasMoreRow())
                fetchedCnt++;
              rowIndex = fetchedCnt;
            }
            qc.add(rowIndex, newRow, true, true);
            String newRowState = newRowElement.getAttribute("New");
            if (newRowState != null && newRowState.length() > 0) {
              // for the new row or dynamic attribute entities, we process more node
              NodeList rowContainer = ((XMLElement)newRowElement).getChildrenByTagName("Row");
              EntityImpl[] _entities = newRow.getEntities();

              // Child elements of the Row node are read by position: entity data at the
              // participant's position in entity index order, and VO-managed attributes at the
              // position equal to the insert-participant count, read only when that node exists.
              NodeList rowChildNodes = rowContainer.item(0).getChildNodes();
              for (int i1 = 0; i1 < insertParticipants.length; i1++) {
                int entityIndex = insertParticipants[i1];
                _entities[entityIndex].readAttrsFromXML((Element)rowChildNodes.item(insertParticipants.length - 1 - i1),
                                                        _entities[entityIndex].getAttributeDefImpls(), 1);
              }

              if (managedAttrs.length > 0) {
                // for the attributes that is managed at top level, we process one more node
                // the last one
                if (rowChildNodes.getLength() > insertParticipants.length)
                  newRow.readAttrsFromXML((Element)rowChildNodes.item(insertParticipants.length), managedAttrs, 0);
              }

              for (int index = 0; index < insertParticipants.length; index++) {
                _entities[insertParticipants[index]].adjustContainershipForActivate();
              }
              // These rows get their new-row state later, in initializeActivatedNewRows.
              addActivatedRowToInitialize(newRow);
            }
          }
        }
        // The parameters and collection swapped in for this QC element are put back before the
        // next element.
        if (isDefaultRS) {
          vrs.setParamValues(oldParams);
          vrs.setQueryCollection(oldQC);
        }
      }
    } catch (oracle.jbo.JboException e) {
      throw e;
    } catch (Exception e) {
      throw new oracle.jbo.JboException(e);
    }
  }

  // New rows activated from XML, collected to be initialized later
  // by initializeActivatedNewRows().
  ArrayList mTransActivatedNewRows = null;

  void addActivatedRowToInitialize(Row r) {
    if (mTransActivatedNewRows == null)
      mTransActivatedNewRows = new ArrayList(5);
    mTransActivatedNewRows.add(r);
  }

  // Sets the new row state of every collected activated row and clears the list.
  void initializeActivatedNewRows() {
    if (mTransActivatedNewRows != null) {
      for (int i = 0; i < mTransActivatedNewRows.size(); i++) {
        Row r = (Row)mTransActivatedNewRows.get(i);
        r.setNewRowState((byte) -1);
      }
    }

    mTransActivatedNewRows = null;
  }

  /* Customization hook called when a row named in the activation XML cannot be found.
   * @param key The key of the row that was not found
   * @return row An alternate row, or null to skip the row
   */
  protected ViewRowImpl handleActivatedRowNotFound(Key key) {
    if (Diagnostic.isOn()) {
      Diagnostic.println("Row " + key + " - could not activated");
    }
    return null;
  }

  protected void activateTransientAttribute(ViewRowImpl row, Node trNode, AttributeDefImpl attrDef) {
    row.readAttributeFromXMLElement(trNode, attrDef, true);
  }

  protected void activateTransients(AttributeDefImpl[] attrs, Element trValue) {
    activateTransients(getDefaultRowSet(), attrs, trValue);
  }

  protected void activateTransients(ViewRowSetImpl rs, AttributeDefImpl[] attrs, Element tr) {
    try {
      if (tr != null) {
        Node trNode;
        NodeList tokens = tr.getElementsByTagName("Tr");
        int attrCount = attrs.length;
        int[] attrIndexes = new int[attrCount];
        for (int attrIndex = 0; attrIndex < attrCount; attrIndex++) {
          attrIndexes[attrIndex] = attrs[attrIndex].getIndex();
        }
        AttributeDef[] keys = getKeyAttributeDefs();
        for (int i = 0; i < tokens.getLength(); i++) {
          trNode = tokens.item(i);
          Key key = new Key(trNode.getFirstChild().getFirstChild().getNodeValue(), keys);
          ViewRowImpl row = (ViewRowImpl)rs.getRow(key);
          // A subclass may supply a replacement row; null skips this Tr node.
          if (row == null)
            row = handleActivatedRowNotFound(key);
          if (row == null)
            continue;
          for (int attrIndex = 0; attrIndex < attrCount; attrIndex++) {
            activateTransientAttribute(row, trNode, attrs[attrIndex]);
          }
          // Listeners are notified once per row, after all of its transient attributes are read.
          notifyRowUpdated(row.getQueryCollection(), row, attrIndexes);
        }
      }
    } catch (oracle.jbo.JboException e) {
      throw e;
    } catch (Exception e) {
      throw new oracle.jbo.JboException(e);
    }
  }

  protected void activateState(Element root) {
  }

  protected void activateState(ViewRowImpl row, Element root) {
    activateState(getDefaultRowSet(), row, root);
  }

  protected void activateState(ViewRowSetImpl rs, ViewRowImpl currentRow, Element root) {
    // If the attribute defs are not yet initialized, then initialize them now
    if (mAttrDefs == null) {
      initViewAttributeDefImpls();
    }
    if (root != null) {
      if (getCalculatedAttributeCount() > 0) {
        ViewAttributeDefImpl[] attrs = mAttrDefs;
        int cnt = attrs.length;
        ArrayList transientAttrs = new ArrayList(cnt);
        for (int i = 0; i < cnt; ++i) {
          // Only passivatable attributes of kinds 1, 3 and 4 are restored.
          switch (attrs[i].getAttributeKind()) {
          case 1:
          case 3:
          case 4:
            if (isPassivatableTransientAttribute(attrs[i]))
              transientAttrs.add(attrs[i]);
            break;
          }
        }
        cnt = transientAttrs.size();
        if (cnt > 0) {
          // Only an empty key array stops activation; a null mKeyAttrRefs does not.
          if (mKeyAttrRefs != null && mKeyAttrRefs.length == 0) {
            if (Diagnostic.isOn()) {
              Diagnostic.println("*** ViewObject:" + getName() + " with no Key Attribute found on activation! ***");
            }
            throw new oracle.jbo.JboException(oracle.jbo.CSMessageBundle.class, 
                                              "25052", 
                                              new Object[] { getName()});
          }
          // The default row set goes through the two-argument overload, so overrides of it apply.
          if (rs.isDefaultRS())
            activateTransients((AttributeDefImpl[])transientAttrs.toArray(new ViewAttributeDefImpl[cnt]), root);
          else
            activateTransients(rs, (AttributeDefImpl[])transientAttrs.toArray(new ViewAttributeDefImpl[cnt]), root);
        }
      }
    }
  }

  /** PUBLIC: Read in attributes from an internalized XML element corresponding to the VO row definition.
   */
  public void readRowXML(Element root, int ordinal) {
    boolean hasOldKey = false;
    AttributeDefImpl[] attrDefs = (AttributeDefImpl[])((ViewObjectImpl)getViewObject()).getKeyAttributeDefs();
    Object[] keyVals = new Object[attrDefs.length];
    // get the keys from the XML data
    for (int i = 0; i < attrDefs.length; i++) {
      Object value = null;
      // first try to get the "Old" Key value from 
      // the element
      NodeList key_tokens = ((XMLElement)root).getChildrenByTagName(attrDefs[i].getXMLElementTag() + "-Old");
      // The "-Old" element wins over the current one, and hasOldKey tells updateRowFromXML which
      // was used. A key attribute with neither element stays null in the key.
      if (key_tokens.getLength() > 0) {
        hasOldKey = true;
        value = attrDefs[i].getXMLContentValue((Element)key_tokens.item(0), false);
      } else {
        key_tokens = ((XMLElement)root).getChildrenByTagName(attrDefs[i].getXMLElementTag());
        if (key_tokens.getLength() > 0) {
          value = attrDefs[i].getXMLContentValue((Element)key_tokens.item(0), false);
        }

      }
      keyVals[i] = value;
    }

    // At most one row is looked up; with none, updateRowFromXML receives null.
    Row[] rs = this.findByKey(new Key(keyVals), 1);
    // now call VO's updateRowFromXML, get back the executionException
    // if any
    Object status =
      ViewRowImpl.updateRowFromXML(mViewRowSet, ordinal, root, mAttrDefs, hasOldKey, (rs.length > 0 ? (ViewRowImpl)rs[0] : null), 
                                   false);
    // updateRowFromXML hands back its failure instead of throwing it, so it is rethrown here.
    if (status instanceof JboException) {
      // throw any execution exceptions
      throw (JboException)status;
    }
  }

  /** PUBLIC: Read in attributes from an XML element tree with an XSL transform applied to the XML
   */
  public void readRowXML(Element root, int ordinal, XSLStylesheet xsl) {
    if (xsl != null) {
      XMLDocument doc = new XMLDocument();
      // Detaching removes the element from the caller's document.
      root.getParentNode().removeChild(root); // detach the element from its document
      // If appending the detached node fails, it is adopted into the new document and appended
      // again.
      try {
        doc.appendChild(root);
      } catch (Exception ex) {
        doc.adoptNode(root);
        doc.appendChild(root);
      }

      Document processed = JboXMLUtil.processXSL(doc, xsl);
      // assume that the root node is an element
      Element clonedRoot = processed.getDocumentElement();
      doc = null;
      processed = null;
      // From here on the transformed document's root element is read, not the caller's element.
      root = clonedRoot;
    }
    readRowXML(root, ordinal);
  }


  /**
   * PUBLIC: sets the query optimizer hint
   */
  public void setQueryOptimizerHint(String hint) {
    mOptimizerHint = hint;
  }


  public String getQueryOptimizerHint() {
    return mOptimizerHint;
  }

  /**
   * dump query collections for tuning and debugging
   */
  public void dumpQCs() {
    Enumeration e = mQCs.elements();
    System.out.println("!!! ViewObject " + getName());
    while (e.hasMoreElements()) {
      QueryCollection qc = (QueryCollection)e.nextElement();
      RowFilter rfilter = qc.getRowFilter();
      System.out.println("%%%%%%% qc.rowFilter " + rfilter);
    }
  }

  private WeakHashtable getRowHandleTable() {
    // The table is created only when the static mUsePersColl is false; otherwise this returns
    // null. The flag is shared by every instance.
    if (mRowHandleTable == null && !mUsePersColl)
      mRowHandleTable = new WeakHashtable(10);
    return mRowHandleTable;
  }


  /**
   * creates an Array of ViewAttributeDefImpl which reference the attr names
   * given
   */
  ViewAttributeDefImpl[] getViewAttrDefsFromNames(String[] names) {
    ViewAttributeDefImpl vaImpl[] = getViewAttributeDefImpls();

    if (names == null) {
      // use all View Objects attributes
      return vaImpl;
    }
    ArrayList newDefs = new ArrayList(names.length);
    for (int i = 0; i < names.length; i++) {
      // Names with no matching attribute are skipped, so the result can be shorter than names.
      // Repeated names yield repeated entries.
      String tmp = names[i].intern();
      for (int j = 0; j < vaImpl.length; j++) {
        if (vaImpl[j].getName().equals(tmp)) {
          newDefs.add(vaImpl[j]);
          break;
        }
      }
    }
    return (ViewAttributeDefImpl[])newDefs.toArray(new ViewAttributeDefImpl[newDefs.size()]);
  }

  public void activateIteratorState(Element root, boolean isDetail) {
    getDefaultRowSet().activateIteratorState(root, isDetail);
  }

  protected ViewRowImpl activateCurrentRow(ViewRowSetIteratorImpl iter, ViewRowSetImpl vrs, Key key) {
    ViewRowImpl newRow = null;

    // First search through the VO row for a row with the appropriate key.
    newRow = (ViewRowImpl)vrs.getRow(key);

    // If we didn't find the ViewRow, go to the database
    if (newRow == null) {
      // Anything but exactly one row leaves currency unset and returns null.
      Row[] row = vrs.findByKey(key, 1, true, false);
      if (row.length == 1) {
        newRow = (ViewRowImpl)row[0];
      } else {
        if (Diagnostic.isOn()) {
          Diagnostic.println("Activation Warning: Failed to reset currency to row with key:" + key);
        }
      }
    }
    return newRow;
  }

  private IteratorStateHolder getIteratorState(ViewRowSetImpl vrs) {
    IteratorStateHolder ish = null;

    if (vrs != null) {
      ish = vrs.getIteratorState();
    }
    return ish;
  }

  /**
   * Removes the tracker of the given row and lowers the indexes of the trackers
   * after the removed index.
   */
  void NewRowTracker_removeAndAdjust(QueryCollection qc, ViewRowImpl row, int index) {
    boolean canTrackRows = true;
    ArrayList trackers = qc.mNewRowTracker;
    NewRowTracker tracker = null;

    // walk backwards; once the passed row is found, earlier trackers are no longer adjusted
    int trackerSize = trackers.size();
    // Walks from the newest tracker back. Trackers after the removed row are shifted down when
    // their index is at or past the removed index and not negative; once the row is found, earlier
    // trackers keep their index. Expects qc.mNewRowTracker to be non-null.
    for (int i = trackerSize - 1; i >= 0; i--) {
      tracker = (NewRowTracker)trackers.get(i);
      if (tracker.mRow == row) {
        canTrackRows = false;
        trackers.remove(i);
        // we've found the matching tracked row to pass in, remove from list
        if (trackers.size() == 0)
          qc.mNewRowTracker = null;
      } else if ((index <= tracker.mIndex) && canTrackRows && tracker.mIndex > -1) {
        // adjust the tracker's index due to a remove operation
        tracker.mIndex--;
      }
    }
  }

  /**
   * Looks for a new row in the collection which matches a Key spec using its mNewRowTracker ArrayList
   */
  ViewRowImpl NewRowTracker_findRow(QueryCollection qc, Key key) {
    ArrayList trackers = qc.mNewRowTracker;
    if (trackers == null || trackers.size() == 0)
      return null;
    NewRowTracker tracker = null;

    int trackerSize = trackers.size();
    boolean foundIt;

    // Newest trackers are checked first; the first row whose key equals the given key is returned.
    for (int i = trackerSize - 1; i >= 0; i--) {
      tracker = (NewRowTracker)trackers.get(i);
      if (tracker.mRow.getKey().equals(key))
        return tracker.mRow;
    }
    return null;
  }  


  
  XMLElement passivateDynamicInfo(XMLDocument document) 
  {

    XMLElement passivateValues = (XMLElement)document.createElement("Dyn");

    // Full-SQL definitions store only the query text, taking the user-defined query when set and
    // the definition query otherwise. Other definitions store the entity name and the select,
    // from, where and order-by parts.
    if(mViewDef.mFullSql)
    {
      XMLElement se = (XMLElement)document.createElement("Se");
      CDATASection xmlSE = document.createCDATASection("Se");
        
      String query = getUserDefinedQuery();
      xmlSE.setNodeValue(query != null ? query : mViewDef.getQuery());
      se.appendChild(xmlSE);
      passivateValues.appendChild(se);
    }
    else
    {
      // Builds the definition xml
      ViewDefImpl simpViewDef = mViewDef;
        
      XMLElement eo = (XMLElement)document.createElement("EO");
      CDATASection xmlEO = document.createCDATASection("EO");
      // When the first entity reference is null, the EO section is written empty.
      if(simpViewDef.mEOInfoRefs.get(0) !=  null)
        xmlEO.setNodeValue(((EntityReference)simpViewDef.mEOInfoRefs.get(0)).mEOInfo.getFullName()); 
      eo.appendChild(xmlEO);
      passivateValues.appendChild(eo);
      

      XMLElement se = (XMLElement)document.createElement("Se");
      CDATASection xmlSE = document.createCDATASection("Se");
      xmlSE.setNodeValue(simpViewDef.mSelect);
      se.appendChild(xmlSE);
      passivateValues.appendChild(se);
      
      XMLElement fr = (XMLElement)document.createElement("Fr");
      CDATASection xmlFR = document.createCDATASection("Fr");
      xmlFR.setNodeValue(simpViewDef.mFrom);
      fr.appendChild(xmlFR);
      passivateValues.appendChild(fr);

      XMLElement wh = (XMLElement)document.createElement("Wh");
      CDATASection xmlWH = document.createCDATASection("Wh");
      // Null where and order-by clauses are written as the "%null%" marker, so every element
      // always has a value.
      xmlWH.setNodeValue(simpViewDef.mWhere != null ?simpViewDef.mWhere: "%null%");
      wh.appendChild(xmlWH);
      passivateValues.appendChild(wh);

      XMLElement or = (XMLElement)document.createElement("Or");
      CDATASection xmlOR = document.createCDATASection("Or");
      xmlOR.setNodeValue(simpViewDef.getOrderByClause() != null ? simpViewDef.getOrderByClause() : "%null%");
      or.appendChild(xmlOR);
      passivateValues.appendChild(or);
    }
    
    return passivateValues;
  }


 /*
  * Called by activate to initialize and set up some variables to
  * activate/restore some of the view.
  */  
  protected void prepareForActivation(Element element)
  {
  }

  /*
  * Called by passivate to initialize and set up some variables to
  * passivate/persist some of the view.
  */  
  protected void prepareForPassivation(Document document, Element element)
  {
  }



  void doPassivateSettings(XMLDocument document, XMLElement element) 
  {   
    prepareForPassivation(document, element);
    ViewRowImpl currentRow;

    if(mKeyModified)
    {
      XMLElement attrs = (XMLElement)document.createElement("Attrs");
      ViewAttributeDefImpl attrDefs[] = mKeyAttrRefs;

      int length = attrDefs.length;
      for(int ii=0; ii < length; ii++) 
      {
          XMLElement attr = (XMLElement)document.createElement("a");
          attr.appendChild(document.createTextNode(new Integer(attrDefs[ii].mIndex).toString()));
          attrs.appendChild(attr);
      }
        
      element.appendChild(attrs);
    }

    ViewCriteria vcs = getViewCriteria();

    if (vcs != null && vcs.size() > 0)
    {
      org.w3c.dom.Node vcE = document.createElement("VC");
        
      org.w3c.dom.Node row = null;
      for (int ii = 0; ii < vcs.size(); ii++)
      {
        row = null;
        ViewCriteriaRow vcRow = (ViewCriteriaRow)(vcs.elementAt(ii));
        for (int jj = 0; jj < vcRow.getAttributeCount(); jj++)
        {
          Object attrVal = vcRow.getAttribute(jj);
          // Only non-null criteria values are written, each tagged with its attribute index. Rows
          // with no values are dropped, and VC is omitted when every row is empty.
          if (attrVal != null)
          {
              
            if (row == null)
              row = document.createElement("Row");
                    
            org.w3c.dom.Node r = document.createElement("a");
            ((XMLElement)r).setAttribute("i", String.valueOf("").concat(String.valueOf(jj)));
            org.w3c.dom.Node v = document.createCDATASection("v");
            v.setNodeValue(attrVal.toString());
            r.appendChild(v);
            row.appendChild(r);
          }
        }

        if (row!=null)
          vcE.appendChild(row);
      }
        if (vcE.getChildNodes().getLength() > 0)
      element.appendChild(vcE);
    }

    if (mWhere != null && mWhere.length() > 0)
    {
      org.w3c.dom.Node wh = document.createElement("Wh");
      org.w3c.dom.Node wstr = document.createCDATASection("Wh");
      wstr.setNodeValue(mWhere);
      wh.appendChild(wstr);
    element.appendChild(wh);
    }
    if (mOrderBy != null && mOrderBy.length() > 0)
    {
      org.w3c.dom.Node or = document.createElement("Or");
      org.w3c.dom.Node xmlORB = document.createCDATASection("Or");
      xmlORB.setNodeValue(mOrderBy);
      or.appendChild(xmlORB);
      element.appendChild(or);
    }

    if (mUserDefinedQuery != null)
    {
      org.w3c.dom.Node uq = document.createElement("uq");
      org.w3c.dom.Node uqrs = document.createCDATASection("uq");
      uqrs.setNodeValue(mUserDefinedQuery);
      uq.appendChild(uqrs);
      element.appendChild(uq);
    }
      
    // The default row set's current row is kept here and used below to passivate the current-row
    // data under "cd".
    currentRow = doPassivateSettings(null, mViewRowSet, document, element, true);

    ViewDefImpl simpViewDef = mViewDef;
    // Fetch settings are written only when they differ from the view definition, so a missing
    // attribute on activation means the definition value applies.
    if (mMaxFetchSize != simpViewDef.getMaxFetchSize()) 
      element.setAttribute("ms", new Integer(mMaxFetchSize).toString());

    if (mFetchMode != simpViewDef.getFetchMode()) 
     element.setAttribute("fm", new Byte(mFetchMode).toString());
      
    if (mFetchSize != simpViewDef.getFetchSize()) 
      element.setAttribute("fs", new Short(mFetchSize).toString());

    for(int ii = 0; ii < mRowSets.size(); ii++) {

        //-- Row sets that were already released (null entries), row sets with
        //-- passivation disabled and the default row set are skipped.
        ViewRowSetImpl rSet = (ViewRowSetImpl)mRowSets.elementAt(ii);
        // Entries already released show up as null in the weak vector. Those, row sets with
        // passivation disabled, and the default row set (written above) are skipped.
        if (rSet == null || !rSet.isPassivationEnabled() || rSet.isDefaultRS())
            continue;
        XMLElement rs = (XMLElement)document.createElement("RS");
        rs.setAttribute("Name", rSet.getName());
        doPassivateSettings(null, rSet, document, rs, false);
        element.appendChild(rs);
       }

    XMLElement oldData = (XMLElement)document.createElement("cud");
    
    passivateState(document, oldData);
    // cud and cd are appended only when they have content, which keeps empty state out of the
    // document.
    if (oldData.getChildNodes().getLength() > 0)
        element.appendChild(oldData);

    XMLElement cdata = (XMLElement)document.createElement("cd");
    passivateState(currentRow, document, cdata);

    // Only dirty query collections keyed by a RowFilterKey that have a new-row tracker get their
    // tracker passivated.
    if(mDirtyQCs!=null)
    {
      Iterator dirtyKeyIt = mDirtyQCs.keySet().iterator();
      while(dirtyKeyIt.hasNext())
      {
        RowFilter rfObj = (RowFilter)dirtyKeyIt.next();
        QueryCollection qc = (QueryCollection)mDirtyQCs.get(rfObj);
        if (qc.mNewRowTracker != null && rfObj instanceof RowFilterKey)
          passivateNewRowTracker(qc, (RowFilterKey)rfObj, document, cdata);
      }
    }

    if (cdata.getChildNodes().getLength() > 0)
        element.appendChild(cdata);
  }

  XMLElement passivateParamArray(XMLDocument document, XMLElement root, String name, Object[] values)
  {
    XMLElement parent = null;
    if(values != null && values.length > 0)
    {
       ApplicationModuleImpl root_am = (ApplicationModuleImpl)getApplicationModule();
       int count = values.length;

       parent = (XMLElement)document.createElement(name);
       // "ct" holds the argument count, and activateParams reads exactly that many arg children.
       parent.setAttribute("ct", String.valueOf("").concat(String.valueOf(count))); 
       root.appendChild(parent);

       for(int ii=0; ii < count; ii++)
       {
         Object chval = values[ii];
         XMLElement arg = (XMLElement)document.createElement("arg");
         org.w3c.dom.Node chdata;
         if(chval == null)
         {
           // A null argument is stored as the "%null%" marker, and activateParams turns it back
           // into null.
           chdata = document.createCDATASection("%null%");
           arg.appendChild(chdata);
         }
         else
         {
           // Only non-String values get a "t" type attribute; activateParams falls back to
           // java.lang.String when "t" is missing.
           if (chval.getClass() != "QC".getClass())
           {
             String domainClsName = chval.getClass().getName();
             arg.setAttribute("t", domainClsName);
           }
           chdata = DomainAttributeDef.getXMLContentNode(document, chval, true, true);
           arg.appendChild(chdata);
         }
         parent.appendChild(arg);
       }
    }
    return parent;
  }


  ViewRowImpl doPassivateSettings(RowSetStateHolder toHolder,
                                  ViewRowSetImpl fromRs,
                                  XMLDocument document,
                                  XMLElement element,
                                  boolean isDefaultRS) 
  {
    ViewRowImpl currentRow = null;
    
    // Returns null when there is neither a source row set nor a holder to read from.
    if (fromRs == null && toHolder == null)
        return currentRow;

    IteratorStateHolder h = (toHolder != null) ? 
                            (IteratorStateHolder)toHolder :
                            getIteratorState(fromRs);

    //-- persist the parameters
    if(fromRs != null)
    {
      passivateParamArray(document, element, "exFK", fromRs.mExecuteParamValues);
      passivateParamArray(document, element, "exArgs", fromRs.mExecuteUserParams != null ? 
                          fromRs.mExecuteUserParams.toArray() : null);
      if(fromRs.hasParamsChanged())
      {
        passivateParamArray(document, element, "fk", fromRs.mParamValues);
        passivateParamArray(document, element, "args", fromRs.getWhereClauseParams());
      }
      else
      {
         // "da" marks that the bind params did not change, so only the execute-time arrays exFK
         // and exArgs are written. Activation uses the absence of this marker to infer a parameter
         // difference.
         element.setAttribute("da", "1");
      }
    }
    else
    {
      passivateParamArray(document, element, "exFK",toHolder.mExecuteKeyParams);
      passivateParamArray(document, element, "exArgs", toHolder.mExecuteWhereParams);
      passivateParamArray(document, element, "fk",toHolder.mKeyParams);
      passivateParamArray(document, element, "args",toHolder.mWhereParams);      
    }

    String currentKeyStr = null;
    if(h != null)
    {
      element.setAttribute("It", "1");

      if(h.mCurrentRowKeyStr != null)
        currentKeyStr = h.mCurrentRowKeyStr;

      //-- also passivate the range settings
      if(h.mRangeSize > -1)
      {
        element.setAttribute("Sz", Integer.toString(h.mRangeSize));
      }

      if(h.mRangeStart > -1)
      {
        element.setAttribute("St", Integer.toString(h.mRangeStart));
      }

      if(h.mIterMode != 0)
      {
        element.setAttribute("im", Integer.toString(h.mIterMode));
      }

    }
    else if(fromRs != null && fromRs.mDefaultView != null)
    {
      element.setAttribute("It", "1");

       
      currentRow = (ViewRowImpl)fromRs.getCurrentRow();
      if(currentRow != null)
      {
        Key k = currentRow.getKey();
        if(k != null)
          currentKeyStr = k.toStringFormat(false);
      }

      int defaultRangeSize = fromRs.getRangeSize();
      // A range size of 1 is treated as the default and is not written. The iterator-state branch
      // instead writes any size above -1.
      if(defaultRangeSize != 1)
      {
        element.setAttribute("Sz", Integer.toString(defaultRangeSize));
      }

      int defaultRangeStart = fromRs.getRangeStart();
      if(defaultRangeStart > -1)
      {
        element.setAttribute("St", Integer.toString(defaultRangeStart));
      }

      int defaultRangeIterMode = fromRs.getIterMode();
      // The iteration mode is written only when it differs from the definition's mode. On the
      // holder path it is written whenever it is nonzero.
      if(defaultRangeIterMode != mViewDef.getIterMode())
      {
        element.setAttribute("im", Integer.toString(defaultRangeIterMode));
      }
    }

    if (currentKeyStr != null)
    {
      XMLElement xk = (XMLElement)document.createElement("Key");
      org.w3c.dom.Node xks = document.createCDATASection("Key");
      xks.setNodeValue(currentKeyStr);
      xk.appendChild(xks);
      element.appendChild(xk);
    }
    

    if(toHolder != null)
    {
      if(toHolder.mForwardOnly)
      {
        element.setAttribute("fo", "1");
      }

      // View link mode 2 is the value left unwritten; activation keeps the holder's own mode when
      // "ac" is absent.
      if(toHolder.mViewLinkMode != 2)
      {
        element.setAttribute("ac", new Byte(toHolder.mViewLinkMode).toString());
      }

      if(toHolder.mExecuted)
      {
        element.setAttribute("Ex", "1");
      }
    }
    else
    {
      // toHolder is null here, so the guard at the top of the method ensures fromRs is not null.
      if(fromRs.isForwardOnly())
      {
        element.setAttribute("fo", "1");
      }

      if(fromRs.getViewLinkMode() != 2)
      {
        element.setAttribute("ac", new Byte(fromRs.getViewLinkMode()).toString());
      }

      RowSetStateHolder rsh = h instanceof RowSetStateHolder ? (RowSetStateHolder)h: null;

      // With no iterator state, the row set counts as executed when both it
      // and its current query collection are executed.
      final QueryCollection qc = fromRs.getQueryCollection();
      final boolean isOqBackedRowSetExecuted = h == null && fromRs.isExecuted() &&
                                                qc != null && qc.isExecuted();

      if ((rsh != null && rsh.mExecuted) || isOqBackedRowSetExecuted)
      {
        element.setAttribute("Ex", "1");
      }
    }
    return currentRow;
  }

  /**
   * Activation reads the child nodes in the same order passivation wrote them: Attrs, VC, Wh, Or,
   * uq, then the default row set's exFK, exArgs, fk, args and Key, then RS entries, then cud. Each
   * optional node is consumed only if the next node has that name, so reordering either side makes
   * later nodes go unread.
   */
  void doActivateSettings(  XMLElement    element, 
                            NodeList      parent, 
                            int           startIndex, 
                            String       masterViewName )
  {
    try
    {
      // The cache is cleared before any settings are applied, so activated state does not mix with
      // rows fetched earlier.
      clearCache();
      prepareForActivation(element);
      
      int i = startIndex;
      org.w3c.dom.Node element_int;

      // get the selectively flushed attribute indexes

      element_int = parent.item(i);
      if (element_int!=null && element_int.getNodeName()== "Attrs")
      {
        i++;

        NodeList parentChild = element_int.getChildNodes();
        int length = parentChild.getLength();
        int[] attrs = new int[length];
        try{
          while(length > 0)
          {
            // The index --length is evaluated before the right-hand side, so item(length) uses the
            // decremented value and each attrs[k] gets child k, filling the array from the end.
            attrs[--length] = Integer.valueOf(parentChild.item(length).
                                                      getFirstChild().getNodeValue()).intValue();
          }
          innerSetKeyAttributeDefs(attrs);
        } catch(NumberFormatException nfie)
          {
            throw new JboException(nfie);
          }
        element_int = parent.item(i);
      }

      if (element_int!=null && element_int.getNodeName()== "VC")
      {
        i++;
        ViewCriteria vc = createViewCriteria();
        org.w3c.dom.Node n1 = element_int.getFirstChild();
        while(n1 != null)
        {
          ViewCriteriaRow vcr = vc.createViewCriteriaRow();
          org.w3c.dom.Node child1 = n1.getFirstChild();
          while (child1 != null)
          {
            XMLElement e = (XMLElement)child1;
            String ii = e.getAttribute("i");
            // Criteria values come back as strings, because passivation wrote them with toString.
            vcr.setAttribute(Integer.valueOf(ii).intValue(), child1.getFirstChild().getNodeValue());
            child1 = child1.getNextSibling();
          }
          vc.addElement(vcr);
          n1 = n1.getNextSibling();
        }
        applyViewCriteria(vc);
        element_int = parent.item(i);
      }

      if (element_int!=null && element_int.getNodeName()== "Wh")
      {
        i++;
        setWhereClause(element_int.getFirstChild().getNodeValue());
        element_int = parent.item(i);
      }

      if (element_int!=null && element_int.getNodeName()== "Or")
      {
        i++;
        setOrderByClause(element_int.getFirstChild().getNodeValue());
        element_int = parent.item(i);
      }

      if (element_int!=null && element_int.getNodeName()== "uq")
      {
        i++;
        setQuery(element_int.getFirstChild().getNodeValue());
        element_int = parent.item(i);
      }

      String prop = element.getAttribute("ms");
      if (prop!=null && prop.length()>0)
        setMaxFetchSize(Integer.valueOf(prop).intValue());

      prop = element.getAttribute("fo");
      if(prop.length() > 0)
        setForwardOnly("1".equals(prop));

      try{
        prop = element.getAttribute("fm");
        if(prop.length() > 0)
          mFetchMode = Byte.valueOf(prop).byteValue();

        prop = element.getAttribute("fs");
        if(prop.length() > 0)
          mFetchSize = Short.valueOf(prop).shortValue();
      } catch(NumberFormatException nfie)
        {
        throw new JboException(nfie);
        }

      // activate default rowset state
      i = doActivateSettings(new RowSetStateHolder(getDefaultRowSet()), element, parent, element_int, i, masterViewName);

      // check for iterator state
      
      element_int = parent.item(i);
      while ( element_int != null && element_int.getNodeName() == "RS" )
      {
        String name = ((XMLElement)element_int).getAttribute("Name");
        ViewRowSetImpl rs = (ViewRowSetImpl)findRowSet(name);
        // A named row set missing after activation is created, so its passivated settings have a
        // target.
        if(rs == null)
          rs = (ViewRowSetImpl)createRowSet(name);
        NodeList ll = element_int.getChildNodes();
        org.w3c.dom.Node node = ll.item(0);

        // Each RS entry's parameters are read from its own child list starting at index 0, with no
        // master view name.
        doActivateSettings(new RowSetStateHolder(rs), element, ll, node, 0, null);
        i++;
        
        element_int = parent.item(i);
      } 

      if (element_int != null && element_int.getNodeName() == "cud")
        activateState((Element)element_int);
      else
        activateState(null);

    } catch(Throwable exc)
    {
      throw rethrow(exc);
    }
  }

  static Object[] activateParams(XMLElement parent)
  {
    int ctr = new Integer(parent.getAttribute("ct")).intValue();
    Object[] values = new Object[ctr];
    int i = 0;
    NodeList parentChild = parent.getChildNodes();

    while(i < ctr)
    {
      XMLElement arg_int = (XMLElement)parentChild.item(i);
      // An arg node with no content comes back as an empty string, not null.
      if(arg_int.getFirstChild() != null)
      {
        String param_type = arg_int.getAttribute("t");
        if(param_type.length() == 0)
            param_type = "java.lang.String"; 
        values[i] = AttributeDefImpl.getXMLContentValue( param_type, 
                                                         arg_int, 
                                                         true);
      }
      else
        values[i] = "";

          // This undoes the "%null%" marker written for null arguments by passivateParamArray.
          if ("%null%".equals(values[i]))
          {
              values[i] = null;
          } 
                    
      ++i;
    }
    return values;
  }

  /**
   * Returns the index of the first node this method did not consume, so the caller can go on
   * reading the sibling list from there.
   */
  static int doActivateSettings(RowSetStateHolder toHolder, 
                                XMLElement element,
                                NodeList parent, 
                                org.w3c.dom.Node element_int,
                                int startIndex,
                                String masterViewName)
  {
    int i = startIndex;
    String prop = element.getAttribute("fo");
    if(prop.length() > 0)
      toHolder.mForwardOnly = "1".equals(prop);

    prop = element.getAttribute("ac");
    if(prop.length() > 0)
      toHolder.mViewLinkMode = new Byte(prop).byteValue();

    prop = element.getAttribute("Ex");
    if(prop.length() > 0)
      toHolder.mExecuted = true;

    if(element_int!= null && element_int.getNodeName() == "exFK")
    {
      ++i;
      toHolder.mExecuteKeyParams = ViewObjectImpl.activateParams((XMLElement)element_int);
      element_int = parent.item(i);
    }
    
    if(element_int!= null && element_int.getNodeName() == "exArgs")
    {
      ++i;
      toHolder.mExecuteWhereParams = ViewObjectImpl.activateParams((XMLElement)element_int);
      element_int = parent.item(i);
    }

    if(element_int!= null && element_int.getNodeName() == "fk")
    {
      ++i;
      toHolder.mKeyParams = ViewObjectImpl.activateParams((XMLElement)element_int);
      toHolder.mDiffParams = true;
      element_int = parent.item(i);
    }
    else if(element.getAttribute("da").length() == 0) // No paramdiff - implies parameter diff
    {
      if(toHolder.mExecuteKeyParams != null && toHolder.mExecuteKeyParams.length > 0)
        toHolder.mDiffParams = true;
    }

    if(element_int!= null && element_int.getNodeName() == "args")
    {
      ++i;
      toHolder.mWhereParams = ViewObjectImpl.activateParams((XMLElement)element_int);
      toHolder.mDiffParams = true;
      element_int = parent.item(i);
    }
    else if(element.getAttribute("da").length() == 0) // No paramdiff - implies parameter diff
    {
      if(toHolder.mExecuteWhereParams != null && toHolder.mExecuteWhereParams.length > 0)
        toHolder.mDiffParams = true;
    }

    prop = element.getAttribute("It");

    if(prop.length() > 0)
    {
      IteratorStateHolder h = null;
      String currentRowKeyStr = null;

      // Only the key string is stored here. Activating the row set turns it back into a current
      // row.
      if(element_int!= null && element_int.getNodeName() == "Key")
      {
        ++i;
        toHolder.mCurrentRowKeyStr = element_int.getFirstChild().getNodeValue(); 
        org.w3c.dom.Node n1 = parent.item(i);
      }

      prop = element.getAttribute("Sz");
      if(prop.length() > 0)
        toHolder.mRangeSize = new Integer(prop).intValue();

      prop = element.getAttribute("St");
      if(prop.length() > 0)
        toHolder.mRangeStart = new Integer(prop).intValue();

      prop = element.getAttribute("im");
      if(prop.length() > 0)
        toHolder.mIterMode = Integer.valueOf(prop).intValue();

      toHolder.mMasterViewName = masterViewName;
    } 
    if(toHolder.mRowSet != null)
      toHolder.activateRowSet(toHolder.mRowSet);
    
    return i;
  }


  protected void resetSession() 
  {
  }
     

  public void setPassivationEnabled(boolean passivate)
  {
    bPassivate = passivate;
  }

  public boolean isPassivationEnabled()
  {
    return bPassivate;
  }

  protected final boolean isPassivatableTransientAttribute(ViewAttributeDefImpl a) 
  {
    return a.isPassivatableTransientAttribute(this);
  }

  protected final void setPassivatableTransientAttribute(ViewAttributeDefImpl a, boolean passivate)
  {
    // Attributes that are not this view object's own definition for that name are silently
    // ignored.
    if(a == null || 
       this.findAttributeDef(a.getName()) != a)
       // Attribute does not exists
       return;

    a.mPassivate = passivate;
  }


  /**
   * Maps an entity primary key onto this view's key by matching each view key attribute's
   * reference attribute to the entity's primary key attributes. View key attributes with no match
   * stay null. For example, view key [A, B] with B referring to entity PK 0 gives [null, k(0)].
   */
  Key getKeyFromEntityKey(String entityName, Key k)
  {
    // A null entity key yields a null view key.
    if(k == null)
      return null;

    AttributeDef attrDefs[] = getKeyAttributeDefs();
    int length = attrDefs.length;
    Object[] keyVals = new Object[length];

    AttributeDefImpl[] eoPKs = EntityDefImpl.findDefObject(entityName).getPrimaryKeys();
    int eoPKSize = eoPKs.length;
    for(int i = 0; i < length; ++i)
    {
      keyVals[i] = null;
      ViewAttributeDefImpl vxAttr = (ViewAttributeDefImpl)attrDefs[i];
      for(int ii = 0; ii < eoPKSize; ++ii)
      {
        if(vxAttr.getReferenceAttribute() == eoPKs[ii])
        {
          keyVals[i] = k.getAttribute(ii);
        }
      }
    }
    return new Key(keyVals);
  }

  /**
   * Insert participants count as update participants. Counting stops at 2, because two are enough
   * to make the answer false. Zero or one entity reference is always a single participant.
   */
  boolean hasSingleUpdateParticipant()
  {
      EntityReference[] ers = mViewDef.getEntityReferences();
      boolean singleUpdate =  true;
      if(ers != null && ers.length > 1)
      {
          int updateCount = 0;
          for(int i = 0; i < ers.length && updateCount < 2; ++i)
          {
              if(ers[i].isInsertParticipant()) // insert participant counts as update participant
                updateCount++;
          }
          singleUpdate = updateCount < 2;
      }
      
      
      return singleUpdate;
  }

  // Rethrows any throwable without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }

      
    }
