package oracle.jbo.common.ws;

import com.sun.java.util.collections.HashMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.NoObjException;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.JboNameUtil;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The main role of this class is to act as a proxy for the ViewObject interface. In this
 * role, it forwards API calls to the actual ViewObject from the module
 * whose proxy holds this ViewObject.
 *
 * This class also embodies the behavior needed to transfer the define-time and run-time
 * states of ViewObjects between the client module and the server module.
 */
public class WSViewObjectImpl extends WSRowSetIteratorBase
                              implements ViewObject,Serializable {

    // this is the supplied call parameter for ApplicationModule.createViewObject():
    private String mDefFullName; // The name of a view object definition in the data model.
    
    // the object existence state:
    // 0 = to be created, 1 = to be found in the application module, 2 = already sent
    private int mObjStat = 1;

    // each module or iterator can have any number of RowSets
    private ArrayList mRowSets = new ArrayList(4);
    
    /*
     *  The following fields record state locally until this object
     *  is sent; they can be set even when untethered.
     */
    
    // for dynamic VOs that were created off-line:
    private ArrayList mDynAttrs = new ArrayList(4);
    /**
     * -1 means never set. The value is pushed to the implementation only when the
     * CHANGE_VO_MAX_FETCH_SIZE bit is on.
     */
    private int mMaxFetchSize = -1; // -1 = unspecified flag
    private String mQueryOptimizerHint;
    private String mWhereClause;
    private String mOrderByClause;

    // for VOs defined from query clauses:
    private String mEOName;
    /**
     * Used only when mEOName is non-null and mObjStat is 0. doInit then creates the view object
     * from these clauses.
     */
    private String mVOSelectClause;
    private String mVOFromClause;
    private String mVOWhereClause;
    private String mVOOrderByClause;
    // for VOs defined from a whole SQL statement:
    private String mVOSQLStatement;

    // Flags indicating which VO properties have changed since their existence was recorded
    private final static int CHANGE_VO_WHERE_CLAUSE         = 0;
    private final static int CHANGE_VO_ORDER_BY_CLAUSE      = 1;
    private final static int CHANGE_VO_MAX_FETCH_SIZE       = 2;
    private final static int CHANGE_VO_QUERY_OPTIMIZER_HINT = 3;
    /**
     * Sizes mChangeFlags. Any new change index must stay below this value.
     */
    private final static int CHANGE_VO_END                  = 4; // a marker; needs to be highest index
    
    // any of the above modifiable items can be changed off-line, so we hold onto
    // a bit mask so we know what happened. If any bits are on when initializing
    // the VO on the middle tier, these attributes are applied:
    private BitSet mChangeFlags = new BitSet(CHANGE_VO_END);    // no bits are on now.

    // Implementation object
    private transient ViewObject mVO = null;
    private transient WSApplicationModuleImpl mParent = null;
    // the default RowSet
    private transient WSRowSetImpl mDefaultRowSet = null;

    // constructor for a view object that is to be found in the application module
    WSViewObjectImpl(String namePart, WSApplicationModuleImpl parent) {
        // mParent is assigned before registerObject, because registration goes through the parent.
        super(namePart);
        mParent = parent;
        mObjStat = 1;
        mId = mParent.registerObject(this);
    }
    // constructor used whenever a client creates a fresh view object, either from
    // a definition name or from a SQL statement:
    WSViewObjectImpl(String namePart, String objName, boolean isDefinitionFullName,
                     WSApplicationModuleImpl parent) {
        super(namePart);
        if (isDefinitionFullName) {
            mDefFullName = objName;
            mObjStat = 0;
        } else {
            mVOSQLStatement = objName;
            mObjStat = 0;
        }
        mParent = parent;
        mId = mParent.registerObject(this);
    }
    // constructor for a view object defined from query clauses
    WSViewObjectImpl(String namePart,
                     String eoFullName,
                     String selectClause,
                     String fromClause,
                     String whereClause,
                     String orderByClause,
                     WSApplicationModuleImpl parent) {
        super(namePart);
        mEOName = eoFullName;
        mVOSelectClause = selectClause;
        mVOFromClause = fromClause;
        mVOWhereClause = whereClause;
        mVOOrderByClause = orderByClause;
        mParent = parent;
        mObjStat = 0;
        mId = mParent.registerObject(this);
    }


    /*
     *  Workspace communication methods.
     */
    public boolean isOnLine() { 
        // Online state belongs to the parent module, not to this object.
        return mParent.isOnLine();
    }
    public WSObject getParent() {
        return mParent;
    }
    RowSetIterator getRowSetIterator() {
        return getViewObjectImpl();
    }
    ViewObject getViewObjectImpl() {
        return mVO;
    }    
    void setViewObjectImpl(ViewObject vo) {
        mVO = vo;
    }
    public Object getImplObject() {
        return getViewObjectImpl();
    }
    public void setImplObject(Object vo) {
        setViewObjectImpl((ViewObject)vo);
    }
    int registerObject(Object obj) {
        return mParent.registerObject(obj);
    }
    RowSet getDefaultRowSet() {
        // The default RowSet is created lazily and under this view object's name. Adding it to
        // mRowSets lets it take part in beforeSend, afterSend, doInit and doWork like any other
        // RowSet.
        if (mDefaultRowSet == null) {
            // to allow this object to be used off-line, we just hold onto a 
            // name to pass into the fake "default RowSet".
            mDefaultRowSet = new WSRowSetImpl(getName(), false, true, this);
            mRowSets.add(mDefaultRowSet);
        }
        return mDefaultRowSet;
    }
    void removeRowSet(RowSet rs) {
        // Clearing the default reference makes the next getDefaultRowSet call build a new one
        // instead of returning a removed RowSet.
        if (mRowSets.contains(rs))  mRowSets.remove(rs);
        if (mDefaultRowSet == rs)   mDefaultRowSet = null;
    }
    void beforeSend(List afterSendList) {
        for (int i = 0; i < mRowSets.size(); i++) {
            WSRowSetImpl rs = (WSRowSetImpl)mRowSets.get(i);
            rs.beforeSend(afterSendList);
        }
    }

    void afterSend() {
        // Once sent, the object is only ever looked up (state 2), never created again. Clearing
        // the dynamic attributes and change flags keeps doInit from applying the same values a
        // second time.
        mObjStat = 2;
        mDynAttrs.clear();
        mChangeFlags = new BitSet(CHANGE_VO_END);
        for (int i = 0; i < mRowSets.size(); i++) {
            WSRowSetImpl rs = (WSRowSetImpl)mRowSets.get(i);
            rs.afterSend();        
        }
    }

    // creates or finds the implementation VO, then applies the properties
    // recorded while off-line:
    void doInit() {
        try {
            ApplicationModule am = mParent.getApplicationModuleImpl();
            ViewObject vo;
            // a VO still to be created is created from its definition name,
            // its query clauses or its SQL statement; otherwise it is looked up:
            if (mObjStat == 0) {
                if (mDefFullName != null) {
                    vo = am.createViewObject(getName(), mDefFullName);
                } else if (mEOName != null) {
                    vo = am.createViewObjectFromQueryClauses(getName(), mEOName, mVOSelectClause, 
                                                             mVOFromClause, mVOWhereClause, mVOOrderByClause);
                } else {
                    vo = am.createViewObjectFromQueryStmt(getName(), mVOSQLStatement);
                }
            } else {
                vo = am.findViewObject(getName());
                if (vo == null) {
                    throw new NoObjException(111, getName());
                }
            }
            // set the implementation reference variable
            setViewObjectImpl(vo);
            // add the dynamic attributes recorded while off-line:
            for (int i = 0; i < mDynAttrs.size(); i++) {
                vo.addDynamicAttribute((String)mDynAttrs.get(i));
            }
            // whether this a new definition or already existed on the middle tier, 
            // place any recorded values into the VO:
            if (mChangeFlags.get(CHANGE_VO_WHERE_CLAUSE)) {
                // Only properties whose change bit is on are applied, so values never set on this
                // proxy do not overwrite the implementation's own. A property set to null is still
                // applied.
                vo.setWhereClause(mWhereClause);
            }
            if (mChangeFlags.get(CHANGE_VO_ORDER_BY_CLAUSE)) {
                vo.setOrderByClause(mOrderByClause);
            } 
            if (mChangeFlags.get(CHANGE_VO_MAX_FETCH_SIZE)) {
                vo.setMaxFetchSize(mMaxFetchSize);
            }
            if (mChangeFlags.get(CHANGE_VO_QUERY_OPTIMIZER_HINT)) {
                vo.setQueryOptimizerHint(mQueryOptimizerHint);
            }
            // set a pointer to the true default RowSet if there is one,
            // before passing on this call to the RowSets:
            for (int i = 0; i < mRowSets.size(); i++) {
                // The default RowSet is resolved before any RowSet is initialized. If several
                // RowSets report isDefault, the last one in the list wins.
                WSRowSetImpl rs = (WSRowSetImpl)mRowSets.get(i);
                if (rs.isDefault()) {
                    mDefaultRowSet = rs;
                }                    
            }
            // Runs after setViewObjectImpl, so every RowSet sees the implementation view object
            // during its own doInit.
            for (int i = 0; i < mRowSets.size(); i++) {
                WSRowSetImpl rs = (WSRowSetImpl)mRowSets.get(i);
                rs.doInit();
            }
        } catch (Throwable e) {
            // Passes the original Throwable on unchanged, including checked exceptions, with no
            // wrapping. The "throw" form only satisfies the compiler.
            throw rethrow(e);
        }
    }
    
    void doWork() {
        // Every RowSet finishes doWork before any RowSet starts doWorkPart2.
        for (int i = 0; i < mRowSets.size(); i++) {
            WSRowSetImpl rs = (WSRowSetImpl)mRowSets.get(i);
            rs.doWork();
        }
        // second pass over all RowSets, after each one did its own work:
        for (int i = 0; i < mRowSets.size(); i++) {
            WSRowSetImpl rs = (WSRowSetImpl)mRowSets.get(i);
            rs.doWorkPart2();
        } 
    }

    ArrayList collectRowSetIterators(ArrayList list) {
        for (int i = 0; i < mRowSets.size(); i++) {
            WSRowSetImpl rs = (WSRowSetImpl)mRowSets.get(i);
            rs.collectRowSetIterators(list);
        }
        return list;
    }
    
    /*
     *  ---------------  API for part-1 interfaces -----------------
     */
    // This just records the attribute name locally:
    public AttributeDef addDynamicAttribute(String attrName) { 
        // Only the name is recorded. The returned definition is a standalone proxy, and the
        // recorded names are cleared by afterSend.
        mDynAttrs.add(attrName);
        return new WSAttributeDefImpl(attrName);
    }
    public void setWhereClause(String whereClause) {
        mWhereClause = whereClause;
        // Setting the clause marks it changed even when the value is null or unchanged, so doInit
        // will apply it.
        mChangeFlags.set(CHANGE_VO_WHERE_CLAUSE);
    }
    public String getWhereClause() {
        return mWhereClause;
    }
    public void setOrderByClause(String orderByClause) {
        mOrderByClause = orderByClause;
        mChangeFlags.set(CHANGE_VO_ORDER_BY_CLAUSE);
    }
    public String getOrderByClause() {
        return mOrderByClause;
    }
    public String getQuery() {
        invalidOperation("getQuery");
        return null; // Keep compiler happy
    }
    public boolean isReadOnly() {
        invalidOperation("isReadOnly");
        return false; // Keep compiler happy
    }
    public RowSet createRowSet(String rowsetName) {
        WSRowSetImpl rs = new WSRowSetImpl(rowsetName, true, false, this);
        mRowSets.add(rs);
        return rs;
    }
    public RowSet[] getRowSets() {
        RowSet[] a = new RowSet[mRowSets.size()];
        mRowSets.toArray(a);
        return a;
    }
    public RowSet findRowSet(String rowsetName) {
        WSRowSetImpl rs = findWSRowSet(rowsetName);
        // Never returns null. An unknown name gets a new non-default RowSet, which is added to
        // this view object.
        if (rs == null) {
            rs = new WSRowSetImpl(rowsetName, false, false, this);
            mRowSets.add(rs);
        }
        return rs;
    }
    public WSRowSetImpl findWSRowSet(String rowsetName) {
        for (int i = 0; i < mRowSets.size(); i++) {
            WSRowSetImpl rs = (WSRowSetImpl)mRowSets.get(i);
            // The first RowSet with a matching name is returned. Duplicate names are not
            // prevented.
            if ( (rs.getName() == null && rowsetName == null) ||
                  rs.getName().equals(rowsetName) ) {
                return rs;
            }
        }
        return null;
    }
    public String[] getViewLinkNames() {
        invalidOperation("getViewLinkNames");
        return null; // Keep compiler happy
    }
    public ViewCriteria createViewCriteria() {
        invalidOperation("createViewCriteria");
        return null; // Keep compiler happy
    }
    public void applyViewCriteria(ViewCriteria vc) {
        invalidOperation("createViewCriteria");
    }
    public ViewCriteria getViewCriteria() {
        invalidOperation("getViewCriteria");
        return null; // Keep compiler happy
    }
    public AttributeDef findViewLinkAccessor(ViewLink vl) {
        invalidOperation("findViewLinkAccessor");
        return null; // Keep compiler happy
    }
    public AttributeDef[] getKeyAttributeDefs() {
        invalidOperation("getKeyAttributeDefs");
        return null; // Keep compiler happy
    }
    public AttributeDef[] getAttrDefsForEntityAttr(String entityName, String entityAttrName) {
        invalidOperation("getAttrDefsForEntityAttr");
        return null; // Keep compiler happy
    }
    public void clearCache() {
        invalidOperation("clearCache");
    }
    /*
     *  ---------------  API for the part-2 interfaces -----------------
     */
    public int getMaxFetchSize() {
        return mMaxFetchSize;
    }
    public void setMaxFetchSize(int size) {
        mMaxFetchSize = size;
        mChangeFlags.set(CHANGE_VO_MAX_FETCH_SIZE);
    }
    public void setQueryOptimizerHint(String hint) {
        mQueryOptimizerHint = hint;
        mChangeFlags.set(CHANGE_VO_QUERY_OPTIMIZER_HINT);
    }
    public String getQueryOptimizerHint() {
        return mQueryOptimizerHint;
    }
    public boolean isInternal() {
        return false;
    }
    /*
     * These public XML read methods are not supported by this proxy.
     */
    public void readRowXML(Element el, int state) {
        invalidOperation("readRowXML");
    }
    public void readRowXML(Element el, int state, XSLStylesheet stylesheet) {
        invalidOperation("readRowXML");
    }
    /*
     *  ---------------  API for the part-3 interfaces -----------------
     */
    // Attribute definition lookups are not supported by this proxy:
    public AttributeDef[] getAttributeDefs() { 
        invalidOperation("getAttributeDefs");
        return null; // Keep compiler happy
    }
    public int getAttributeCount() {
        invalidOperation("getAttributeCount");
        return -1; // keep compiler happy
    }
    public AttributeDef findAttributeDef(String string) {
        invalidOperation("findAttributeDef");
        return null; // Keep compiler happy
    }
    public AttributeDef lookupAttributeDef(String string) {
        invalidOperation("lookupAttributeDef");
        return null; // Keep compiler happy
    }
    public AttributeDef getAttributeDef(int i) {
        invalidOperation("getAttributeDef");
        return null; // Keep compiler happy
    }
    public String getDefName() {
        return ((mDefFullName == null) ? null : JboNameUtil.getLastPartOfName(mDefFullName));
    }
    public String getDefFullName() {return mDefFullName;}
    public String getFullName() {
        // For example, a parent named "AM1" and a view object named "Emp" give "AM1.Emp".
        return mParent.getName()+'.'+getName();
    }
    public void remove() {
        mParent.removeChild(this);
    }
    /*
     * These public XML read/write methods are not supported by this proxy.
     */
    public Node writeXML(int i, long l) {
        invalidOperation("writeXML");
        return null; // Keep compiler happy
    }
    public Node writeXML(int i, long l, XSLStylesheet stylesheet) {
        invalidOperation("writeXML");
        return null; // Keep compiler happy
    }
    public void readXML(Element element, int i) {
        invalidOperation("readXML");
    }
    public void readXML(Element element, int i, XSLStylesheet stylesheet) {
        invalidOperation("readXML");
    }
    /*
     *  ---------------  API for the part-6 interfaces -----------------
     */
    public boolean setMasterRowSetIterator(RowSetIterator mi) {
        invalidOperation("setMasterRowSetIterator");
        return false; // Keep compiler happy
    }
    public Node writeXML(long l, HashMap hashMap) {
        invalidOperation("writeXML");
        return null; // Keep compiler happy
    }
    public Node writeXML(long l, HashMap hashMap, XSLStylesheet stylesheet) {
        invalidOperation("writeXML");
        return null; // Keep compiler happy
    }
    public Object getProperty(String propName) {
        invalidOperation("getProperty");
        return null; // Keep compiler happy
    }
    public Object refreshProperty(String propName) {
        invalidOperation("refreshProperty");
        return null; // Keep compiler happy
    }
    public Hashtable getProperties() {
        invalidOperation("getProperties");
        return null; // Keep compiler happy
    }
    
    /*
     *  ---------------  ViewObject API -----------------
     */
    public ViewObject getViewObject() {
        // This proxy is itself the view object and, in getRowSet, the RowSet.
        return this;
    }
    
    public void setWhereClauseParams(Object[] params) {
        // Where clause parameters and query execution are recorded on the default RowSet, which is
        // created here if it does not exist yet.
        getDefaultRowSet().setWhereClauseParams(params);
    }
    public void setWhereClauseParam(int i, Object obj) {
        getDefaultRowSet().setWhereClauseParam(i, obj);
    }
    public Object[] getWhereClauseParams() {
        return getDefaultRowSet().getWhereClauseParams();
    }
    public void executeQuery() {
        getDefaultRowSet().executeQuery();
    }
    public void refreshDataModel() {
        ((WSRowSetImpl)getDefaultRowSet()).refreshDataModel();
    }
    public boolean isExecuted() {
        // Fixed answer from the proxy. It does not reflect the implementation's state.
        return false;
    }
    // With this proxy, RowSetIterator calls are deferred to the
    // "default" RowSet:
    public RowSetIterator createRowSetIterator(String rowsetIterName) {
        return getDefaultRowSet().createRowSetIterator(rowsetIterName);
    }
    public RowSetIterator[] getRowSetIterators() {
        return getDefaultRowSet().getRowSetIterators();
    }
    public RowSetIterator findRowSetIterator(String rowsetIterName) {
        return getDefaultRowSet().findRowSetIterator(rowsetIterName);
    }
    public boolean removeMasterRowSetIterator(RowSetIterator mi) {
        invalidOperation("removeMasterRowSetIterator");
        return false; // Keep compiler happy
    }
    public RowSetIterator[] getMasterRowSetIterators() {
        invalidOperation("getMasterRowSetIterators");
        return null; // Keep compiler happy
    }
    public ApplicationModule getApplicationModule() {
        return mParent;
    }
    public long getEstimatedRowCount() {
        invalidOperation("getEstimatedRowCount");
        return -1; // Keep compiler happy
    }
    // These calls are deferred to the "default" RowSet:
    public boolean isForwardOnly() { 
        return getDefaultRowSet().isForwardOnly();
    }
    public void setForwardOnly(boolean b) {
        getDefaultRowSet().setForwardOnly(b);
    }
    public byte getAccessMode() {
        return getDefaultRowSet().getAccessMode();
    }
    public void setAccessMode(byte mode) {
        getDefaultRowSet().setAccessMode(mode);
    }
    public void closeRowSet() {}
    public boolean isFetchComplete() {
        return false;
    }
    public boolean isMaxFetchSizeExceeded() {
        return false;
    }
    public void setAssociationConsistent(boolean flag) {
        getDefaultRowSet().setAssociationConsistent(flag);
    }    
    public boolean isAssociationConsistent() {
        return getDefaultRowSet().isAssociationConsistent();
    }
    public RowSet getRowSet() {
        return this;
    }
    public RowSet[] getDetailRowSets() {
        return getDefaultRowSet().getDetailRowSets();
    }
    
    public RowSet createDetailRowSet(String rowSetName, String requestName) {
        return getDefaultRowSet().createDetailRowSet(rowSetName, requestName);        
    }    
    /*
     *  ---------------  RowSetIterator API -----------------
     */    
    public void closeRowSetIterator() {}
    public Object getSyncLock() {
        // Shares the parent module's lock, so all proxies of one module synchronize on the same
        // object.
        return mParent.getSyncLock();
    }
    
    /*
     * Here, the "Row Range" defines the set of rows that are currently
     * available on this objects (aka a "Window").
     */
    public int setRangeSize(int rangeSize) { 
        // Range calls go to the implementation iterator only after doInit has set it and while the
        // parent is online. Otherwise the value is recorded on the default RowSet.
        RowSetIterator rsi = getRowSetIterator();
        if ((rsi != null) && isOnLine()) {
            return rsi.setRangeSize(rangeSize);
        } else {
            return getDefaultRowSet().setRangeSize(rangeSize);
        }
    }

    public int getRangeSize() {
        RowSetIterator rsi = getRowSetIterator();
        if ((rsi != null) && isOnLine()) {
            return rsi.getRangeSize();
        } else {
            return getDefaultRowSet().getRangeSize();
        }
    }

    public int getRangeStart() { 
        RowSetIterator rsi = getRowSetIterator();
        if ((rsi != null) && isOnLine()) {
            return rsi.getRangeStart();
        } else {
            return getDefaultRowSet().getRangeStart();
        }
    }

    public int setRangeStart(int rangeStart) { 
        RowSetIterator rsi = getRowSetIterator();
        if ((rsi != null) && isOnLine()) {
            return rsi.setRangeStart(rangeStart);
        } else {
            return getDefaultRowSet().setRangeStart(rangeStart);
        }
    }

    public int scrollRange(int rowCount) { 
        RowSetIterator rsi = getRowSetIterator();
        if ((rsi != null) && isOnLine()) {
            return rsi.scrollRange(rowCount);
        } else {
            return getDefaultRowSet().scrollRange(rowCount);
        }
    }

    public int scrollToRangePage(int pageNum) { 
        RowSetIterator rsi = getRowSetIterator();
        if ((rsi != null) && isOnLine()) {
            return rsi.scrollToRangePage(pageNum);
        } else {
            return getDefaultRowSet().scrollToRangePage(pageNum);
        }
    }

    public int scrollRangeTo(Row r, int offset) {
        RowSetIterator rsi = getRowSetIterator();
        if ((rsi != null) && isOnLine()) {
            return rsi.scrollRangeTo(r, offset);
        } else {
            return getDefaultRowSet().scrollRangeTo(r, offset);
        }
    }

    public void setRowValidation(boolean b) {
        RowSetIterator rsi = getRowSetIterator();
        if ((rsi != null) && isOnLine()) {
            rsi.setRowValidation(b);
        } else {
            getDefaultRowSet().setRowValidation(b);
        }
    }

    public int getIterMode() {
        RowSetIterator rsi = getRowSetIterator();
        if ((rsi != null) && isOnLine()) {
            return rsi.getIterMode();
        } else {
            return getDefaultRowSet().getIterMode();
        }
    }

    public void setIterMode(int iterMode) {
        RowSetIterator rsi = getRowSetIterator();
        if ((rsi != null) && isOnLine()) {
            rsi.setIterMode(iterMode);
        } else {
            getDefaultRowSet().setIterMode(iterMode);
        }
    }


    // for restoring the persisted state of this object
    void resolveAfterLoad(WSApplicationModuleImpl amw) {
        // Only the parent and the RowSets are restored here. mVO stays null until doInit, which
        // also finds the default RowSet again through isDefault.
        mParent = amw;
        for (int i = 0; i < mRowSets.size(); i++) {
            WSRowSetImpl rs = (WSRowSetImpl)mRowSets.get(i);
            rs.resolveAfterLoad(this);
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site. The cast is unchecked and erased, so
        // the original Throwable is thrown as it is.
        throw (T) thrown;
    }
    
}
