/*
 * Records row-set settings and query requests made by a caller, then replays them on the real
 * RowSet once one is bound. Its WSViewObjectImpl parent drives the steps. doInit binds the real
 * row set and applies only the flagged settings. doWork executes the query when asked, and
 * doWorkPart2 runs detail queries for every combination of master rows and records responses when
 * refreshDataModel was called. afterSend marks the object old and clears pending state. Each step
 * fans out to the child iterators in list order.
 */
package oracle.jbo.common.ws;

import com.sun.java.util.collections.HashMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.common.SvcMsgResponseValues;
import oracle.jbo.server.ViewRowImpl;
import oracle.svcmsg.ResponseValues;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WSRowSetImpl extends WSRowSetIteratorBase implements RowSet, Serializable {
    /**
     * Holds the child WSRowSetIteratorImpl objects, including the default one once created; every
     * lifecycle step loops over this list.
     */
    private ArrayList mRowSetIterators;
    /**
     * Holds CHANGE_OBJ_TO_CREATE or CHANGE_OBJ_TO_FIND until afterSend sets CHANGE_OBJ_OLD; doInit
     * uses it to choose between creating and finding the row set.
     */
    private int mObjStat;
    private boolean mIsDefault;
    private ArrayList mWhereClauseParams;
    private boolean mIsForwardOnly;
    private byte mAccessMode;
    private boolean mIsAssociationConsistent;
    private boolean mExecuteQuery;
    private boolean mRefreshDataModel;
    /**
     * Bit positions in mChangeFlags, one per setting that doInit may replay.
     */
    private static final int CHANGE_RS_WHERE_CLAUSE_PARAMS = 0;
    private static final int CHANGE_RS_IS_FORWARD_ONLY = 1;
    private static final int CHANGE_RS_ACCESS_MODE = 2;
    private static final int CHANGE_RS_IS_ASSOCIATION_CONSISTENT = 3;
    private static final int CHANGE_RS_END = 4;
    /**
     * Marks which settings changed since the last send; afterSend replaces it with an empty set.
     */
    private BitSet mChangeFlags;

    /**
     * Transient and null until doInit binds it, so the range methods fall back to the default
     * iterator until then.
     */
    private transient RowSet mRS = null;
    private transient WSViewObjectImpl mParent = null;
    private transient WSRowSetIteratorImpl mDefaultRSI = null;
    
    WSRowSetImpl(String name, boolean isNew, boolean isDefault, WSViewObjectImpl vo) {
        super(name);
        mRowSetIterators = new ArrayList(4);
        mObjStat = CHANGE_OBJ_TO_FIND;
        mWhereClauseParams = new ArrayList(4);
        mIsForwardOnly = false;
        mAccessMode = 0;
        mIsAssociationConsistent = false;
        mExecuteQuery = false;
        mRefreshDataModel = false;
        mChangeFlags = new BitSet(4);
        mRS = null;
        mParent = null;
        mDefaultRSI = null;

        // Overrides the earlier CHANGE_OBJ_TO_FIND default with the caller's choice.
        mObjStat = isNew ? CHANGE_OBJ_TO_CREATE : CHANGE_OBJ_TO_FIND;
        mIsDefault = isDefault;
        mParent = vo;
        mId = vo.registerObject(this);
    }

    public boolean isOnLine() {
        return mParent.isOnLine();
    }

    public WSObject getParent() {
        return mParent;
    }

    /**
     * The bound RowSet is itself a RowSetIterator; it is null before doInit.
     */
    RowSetIterator getRowSetIterator() {
        return getRowSetImpl();
    }

    RowSet getRowSetImpl() {
        return mRS;
    }

    void setRowSetImpl(RowSet rs) {
        mRS = rs;
    }

    public Object getImplObject() {
        return getRowSetImpl();
    }

    public void setImplObject(Object obj) {
        setRowSetImpl((RowSet)obj);
    }

    boolean isDefault() {
        return mIsDefault;
    }

    int registerObject(Object o) {
        return mParent.registerObject(o);
    }

    RowSetIterator getDefaultRowSetIterator() {
        // Created lazily as a non-new default iterator and added to the list, so it takes part in
        // every lifecycle step.
        if (mDefaultRSI == null) {
          mDefaultRSI  =
              new WSRowSetIteratorImpl(getName(), false, // isNew
                                       true, // isDefault
                                       this // parent
            );
            mRowSetIterators.add(mDefaultRSI);
        }
        return mDefaultRSI;
    }

    void removeRowSetIterator(RowSetIterator rsi) {
        if (mRowSetIterators.contains(rsi))
            mRowSetIterators.remove(rsi);
        // Clearing the cache lets the next getDefaultRowSetIterator call build a fresh default
        // iterator.
        if (mDefaultRSI == rsi)
            mDefaultRSI = null;
    }

    void beforeSend(List reqDO) {
        for (int i = 0; i < mRowSetIterators.size(); i++)
            ((WSRowSetIteratorImpl)mRowSetIterators.get(i)).beforeSend(reqDO);

    }

    void afterSend() {
        // Once sent, later doInit calls find the row set by name instead of creating it again.
        mObjStat = CHANGE_OBJ_OLD;
        mExecuteQuery = false;
        mRefreshDataModel = false;
        mChangeFlags = new BitSet(4);
        for (int i = 0; i < mRowSetIterators.size(); i++)
            ((WSRowSetIteratorImpl)mRowSetIterators.get(i)).afterSend();

    }

    void doInit() {
        ViewObject vo = mParent.getViewObjectImpl();
        RowSet rs = null;
        if (mIsDefault) {
            // The default row set is the view object itself, cast to RowSet.
            rs = (RowSet)vo;
        } else  if(mObjStat == CHANGE_OBJ_TO_CREATE){
            rs = vo.createRowSet(getName());
        } else {
            rs = vo.findRowSet(getName());
        }
        setRowSetImpl(rs);
        // Only settings changed since the last send are replayed: after just setForwardOnly(true),
        // only bit 1 is set, so only setForwardOnly reaches the real row set.
        if (mChangeFlags.get(CHANGE_RS_WHERE_CLAUSE_PARAMS)) {
            rs.setWhereClauseParams(mWhereClauseParams.toArray());

        }
        if (mChangeFlags.get(CHANGE_RS_IS_ASSOCIATION_CONSISTENT))
            rs.setAssociationConsistent(mIsAssociationConsistent);
        if (mChangeFlags.get(CHANGE_RS_IS_FORWARD_ONLY))
            rs.setForwardOnly(mIsForwardOnly);
        if (mChangeFlags.get(CHANGE_RS_ACCESS_MODE))
            rs.setAccessMode(mAccessMode);
        // mDefaultRSI is transient, so the cached default iterator is recovered from the list by
        // its isDefault flag before the iterators initialise.
        for (int i = 0; i < mRowSetIterators.size(); i++)
        {
            WSRowSetIteratorImpl rsi = (WSRowSetIteratorImpl)mRowSetIterators.get(i);
            if (rsi.isDefault())
              mDefaultRSI = rsi;
        }


        for (int i = 0; i < mRowSetIterators.size(); i++)
            ((WSRowSetIteratorImpl)mRowSetIterators.get(i)).doInit();

    }

    void doWork() {
        // A single executeQuery covers both an executeQuery and a refreshDataModel request.
        if (mExecuteQuery || mRefreshDataModel)
            getRowSetImpl().executeQuery();
        for (int i = 0; i < mRowSetIterators.size(); i++)
            ((WSRowSetIteratorImpl)mRowSetIterators.get(i)).doWork();

    }

    void callRSIWorkPart2() {
        for (int i = 0; i < mRowSetIterators.size(); i++)
            ((WSRowSetIteratorImpl)mRowSetIterators.get(i)).doWorkPart2();
    }

    void doWorkPart2() {
        // Without a refreshDataModel request no detail queries run, and only the iterators' second
        // pass happens.
        if (!mRefreshDataModel) {
            callRSIWorkPart2();
            return;
        }
        WSApplicationModuleImpl parent = (WSApplicationModuleImpl)getApplicationModule();
        RowSet rs = getRowSetImpl();
        // These masters come from the real row set, not from the wrappers.
        RowSetIterator masters[] = rs.getMasterRowSetIterators();
        if (masters != null && masters.length > 0) {
            boolean call_detail_query = true;
            Object marshaledMasters[] = new Object[masters.length];
            ArrayList masterRowSets = new ArrayList(masters.length);
            ArrayList allRSIs = parent.getAllRowSetIterators();
            int master_lengths[] = new int[masters.length];
            for (int i = 0; i < masters.length; i++) {
                RowSetIterator iter = masters[i];
                int ii;
                // Finds the wrapper whose bound iterator is this master, by identity; its range
                // rows become this master's rows.
                for (ii = 0; ii < allRSIs.size(); ii++) {
                    if (((WSRowSetIteratorImpl)allRSIs.get(ii)).getRowSetIterator() != iter)
                        continue;
                    Row masterRows[] = iter.getAllRowsInRange();
                    // A master with an empty range means there are no combinations, so detail
                    // querying is cancelled.
                    if (masterRows == null || masterRows.length == 0) {
                        call_detail_query = false;
                        break;
                    }
                    masterRowSets.add(masterRows);
                    master_lengths[i] = masterRows.length;
                    break;
                }

                // Also cancels when no wrapper matched (ii reached the list size); then no
                // responses are added and only callRSIWorkPart2 runs.
                if (!call_detail_query || ii >= allRSIs.size()) {
                    call_detail_query = false;
                    break;
                }
                marshaledMasters[i] = parent.marshal(iter);
            }

            if (call_detail_query) {
                Row master_rows[] = new Row[master_lengths.length];
                int master_inds[] = new int[master_lengths.length];
                // The first master's rows drive the outer loop; the other masters vary inside it.
                Row first_master_rows[] = (Row[])masterRowSets.get(0);
                ResponseValues respVals;
                
                // A 4331 response carrying this row set's handle and the marshalled masters is
                // added before any detail query.
                int hRS = parent.getRemoteObjectId(rs);
                respVals = new SvcMsgResponseValues(4331, parent.getResponseName());
                respVals.setIntValues(new int[] { hRS});
                respVals.setObjectValues(marshaledMasters);
                parent.addResponse(respVals);
                try {
                    int ii = 0;
                    boolean done;
                    do {
                        if (ii >= first_master_rows.length)
                            break;
                        // For each row of the first master, the other masters' indices start again
                        // at 0.
                        master_inds[0] = ii;
                        for (int i = 1; i < master_lengths.length; i++)
                            master_inds[i] = 0;

                        // Run the detail query once for every combination of master rows
                        do {
                            int respVals1[] = new int[master_rows.length];
                                                    
                            for (int m = 0; m < master_inds.length; m++) {
                                master_rows[m] = ((Row[])masterRowSets.get(m))[master_inds[m]];
                                // Each combination is sent as the row handles of its master rows,
                                // one int per master; this relies on each master row being a
                                // ViewRowImpl whose handle is an Integer.
                                respVals1[m] = (Integer)((ViewRowImpl)master_rows[m]).getHandle();
                            }

                            respVals = new SvcMsgResponseValues(4198, parent.getResponseName());
                            respVals.setIntValues(respVals1);
                            parent.addResponse(respVals);
                            ((WSDetailQuery)rs).executeDetailQuery(master_rows);
                            // Reads the row set's resulting range after the detail query.
                            rs.getAllRowsInRange();
                            
                            // Advances the indices like an odometer from the last master down to
                            // the second. With lengths [2,3,2] and fixed first index ii, the
                            // combinations are [ii,0,0], [ii,0,1], [ii,1,0] … [ii,2,1]. After that
                            // both tail indices roll over, i reaches 0 and the inner loop ends, so
                            // 6 combinations run per ii and 12 in all. With one master, i starts
                            // at 0, so each row runs once.
                            int i = master_lengths.length - 1;
                            do {
                                if (i <= 0)
                                    break;
                                master_inds[i]++;
                                if (master_inds[i] != master_lengths[i])
                                    break;
                                master_inds[i] = -1;
                                i--;
                            } while (true);
                            if (i == 0)
                                break;
                            // Indices after the one just advanced were left at -1 by the rollover
                            // and restart at 0.
                            for (int m = i + 1; m < master_inds.length; m++)
                                master_inds[m] = 0;

                        } while (true);
                        ii++;
                    } while (true);
                } finally {
                    // In a finally block, so the closing 4197 response with the row set handle is
                    // added even if a detail query throws.
                    respVals = new SvcMsgResponseValues(4197, parent.getResponseName());
                    respVals.setIntValues(new int[] { hRS});
                    parent.addResponse(respVals);
                }
            }
        }
        callRSIWorkPart2();
    }

    /**
     * Appends this row set's iterators to the caller's list and returns that same list, so results
     * from several row sets can gather in one list.
     */
    ArrayList collectRowSetIterators(ArrayList rsis) {
        for (int i = 0; i < mRowSetIterators.size(); i++)
            rsis.add((WSRowSetIteratorImpl)mRowSetIterators.get(i));

        return rsis;
    }

    public boolean setMasterRowSetIterator(RowSetIterator rsi) {
        invalidOperation("setMasterRowSetIterator");
        return false;
    }

    public ViewObject getViewObject() {
        return mParent;
    }

    /**
     * A null array leaves the list empty but still sets the flag, so doInit passes an empty array
     * to the real row set.
     */
    public void setWhereClauseParams(Object params[]) {
        mWhereClauseParams.clear();
        if (params != null) {
            for (int i = 0; i < params.length; i++)
                mWhereClauseParams.add(params[i]);

        }
        mChangeFlags.set(CHANGE_RS_WHERE_CLAUSE_PARAMS);
    }

    public void setWhereClauseParam(int paramNum, Object value) {
        // Pads with nulls up to the index: size 1 and paramNum 3 add three nulls, giving size 4,
        // then index 3 is set. A negative paramNum makes set throw IndexOutOfBoundsException.
        if (paramNum >= mWhereClauseParams.size()) {
            mWhereClauseParams.ensureCapacity(paramNum + 1);
            while (mWhereClauseParams.size() <= paramNum)
                mWhereClauseParams.add(null);
        }
        mWhereClauseParams.set(paramNum, value);
        mChangeFlags.set(CHANGE_RS_WHERE_CLAUSE_PARAMS);
    }

    public Object[] getWhereClauseParams() {
        return mWhereClauseParams.toArray();
    }

    boolean willRefresh() {
        return mExecuteQuery || mRefreshDataModel;
    }

    /**
     * Only records the request for doWork and makes sure a default iterator exists in the list.
     */
    public void executeQuery() {
        mExecuteQuery = true;
        getDefaultRowSetIterator();
    }

    public void refreshDataModel() {
        mRefreshDataModel = true;
        getDefaultRowSetIterator();
    }

    public boolean isExecuted() {
        return false;
    }

    /**
     * Adds a new non-default iterator with no check for an existing one of the same name.
     */
    public RowSetIterator createRowSetIterator(String name) {
        WSRowSetIteratorImpl newIter = new WSRowSetIteratorImpl(name,
                                                                true, // isNew
                                                                false, // isDefault
                                                                this // parent
          );
        mRowSetIterators.add(newIter);
        return newIter;
    }

    public RowSetIterator[] getRowSetIterators() {
        RowSetIterator rsis[] = new RowSetIterator[mRowSetIterators.size()];
        mRowSetIterators.toArray(rsis);
        return rsis;
    }

    /**
     * If no iterator has this name, adds one flagged as not new, like the lookup form of the
     * default iterator.
     */
    public RowSetIterator findRowSetIterator(String name) {
        WSRowSetIteratorImpl foundRSI = findWSRowSetIterator(name);
        if (foundRSI == null) {
            foundRSI = new WSRowSetIteratorImpl(name,
                                                false, // isNew
                                                false, // isDefault
                                                this // parent
              );
            mRowSetIterators.add(foundRSI);
        }
        return foundRSI;
    }

    /**
     * Returns the first match in list order, where a null name matches only an iterator with a
     * null name.
     */
    public WSRowSetIteratorImpl findWSRowSetIterator(String name) {
        for (int i = 0; i < mRowSetIterators.size(); i++) {
            WSRowSetIteratorImpl testRSI = (WSRowSetIteratorImpl)mRowSetIterators.get(i);
            if (testRSI.getName() == null && name == null)
                return testRSI;
            if (testRSI.getName() != null && testRSI.getName().equals(name))
                return testRSI;
        }

        return null;
    }

    public boolean removeMasterRowSetIterator(RowSetIterator m) {
        invalidOperation("removeMasterRowSetIterator");
        return false;
    }

    public RowSetIterator[] getMasterRowSetIterators() {
        invalidOperation("getMasterRowSetIterators");
        return null;
    }

    public ApplicationModule getApplicationModule() {
        return mParent.getApplicationModule();
    }

    public long getEstimatedRowCount() {
        invalidOperation("getEstimatedRowCount");
        return -1L;
    }

    public boolean isForwardOnly() {
        return mIsForwardOnly;
    }

    public void setForwardOnly(boolean isForwardOnly) {
        mIsForwardOnly = isForwardOnly;
        mChangeFlags.set(CHANGE_RS_IS_FORWARD_ONLY);
    }

    public byte getAccessMode() {
        return mAccessMode;
    }

    public void setAccessMode(byte accessMode) {
        mAccessMode = accessMode;
        mChangeFlags.set(CHANGE_RS_ACCESS_MODE);
    }

    public void setAssociationConsistent(boolean isConsistent) {
        mIsAssociationConsistent = isConsistent;
        mChangeFlags.set(CHANGE_RS_IS_ASSOCIATION_CONSISTENT);
    }

    public boolean isAssociationConsistent() {
        return mIsAssociationConsistent;
    }

    public void closeRowSet() {
        mParent.removeRowSet(this);
    }

    public boolean isFetchComplete() {
        return false;
    }

    public boolean isMaxFetchSizeExceeded() {
        return false;
    }

    public Object getProperty(String propertyName) {
        invalidOperation("getProperty");
        return null;
    }

    public Object refreshProperty(String propertyName) {
        invalidOperation("refreshProperty");
        return null;
    }

    public Hashtable getProperties() {
        invalidOperation("getProperties");
        return null;
    }

    public Node writeXML(int level, long timestamp) {
        invalidOperation("writeXML");
        return null;
    }

    public Node writeXML(int level, long timestamp, XSLStylesheet filter) {
        invalidOperation("writeXML");
        return null;
    }

    public void readXML(Element elem, int type) {
        invalidOperation("readXML");
    }

    public void readXML(Element elem, int type, XSLStylesheet filter) {
        invalidOperation("readXML");
    }

    public Node writeXML(long timestamp, HashMap metadataOnly) {
        invalidOperation("writeXML");
        return null;
    }

    public Node writeXML(long timestamp, HashMap metadataOnly, XSLStylesheet filter) {
        invalidOperation("writeXML");
        return null;
    }

    public RowSet getRowSet() {
        // For the default row set this defers to the view object's getRowSet.
        return mIsDefault ? mParent.getRowSet() : this;
    }

    public RowSet[] getDetailRowSets() {
        return getDefaultRowSetIterator().getDetailRowSets();
    }

    public RowSet createDetailRowSet(String name, String defName) {
        return getDefaultRowSetIterator().createDetailRowSet(name, defName);
    }

    public void closeRowSetIterator() {
    }

    public Object getSyncLock() {
        return mParent.getSyncLock();
    }

    /**
     * Each range and iteration method follows one rule: the bound row set answers when it exists
     * and the parent is online; otherwise the default iterator answers, and is created if needed.
     */
    public int setRangeSize(int size) {
        RowSetIterator rsi = getRowSetIterator();
        return rsi != null && isOnLine() ? rsi.setRangeSize(size) : getDefaultRowSetIterator().setRangeSize(size);
    }

    public int getRangeSize() {
        RowSetIterator rsi = getRowSetIterator();
        return rsi != null && isOnLine() ? rsi.getRangeSize() : getDefaultRowSetIterator().getRangeSize();
    }

    public int getRangeStart() {
        RowSetIterator rsi = getRowSetIterator();
        return rsi != null && isOnLine() ? rsi.getRangeStart() : getDefaultRowSetIterator().getRangeStart();
    }

    public int setRangeStart(int value) {
        RowSetIterator rsi = getRowSetIterator();
        return rsi != null && isOnLine() ? rsi.setRangeStart(value) : getDefaultRowSetIterator().setRangeStart(value);
    }

    public int scrollRange(int amount) {
        RowSetIterator rsi = getRowSetIterator();
        return rsi != null && isOnLine() ? rsi.scrollRange(amount) : getDefaultRowSetIterator().scrollRange(amount);
    }

    public int scrollRangeTo(Row r, int offset) {
        RowSetIterator rsi = getRowSetIterator();
        return rsi != null && isOnLine() ? rsi.scrollRangeTo(r, offset) : getDefaultRowSetIterator().scrollRangeTo(r, offset);
    }

    public void setRowValidation(boolean flag) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi == null || !isOnLine())
            getDefaultRowSetIterator().setRowValidation(flag);
        else
            rsi.setRowValidation(flag);
    }

    public int getIterMode() {
        RowSetIterator rsi = getRowSetIterator();
        return rsi != null && isOnLine() ? rsi.getIterMode() : getDefaultRowSetIterator().getIterMode();
    }

    public void setIterMode(int m) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi == null || !isOnLine())
            getDefaultRowSetIterator().setIterMode(m);
        else
            rsi.setIterMode(m);
    }
    
    /**
     * Restores the transient parent and hands this row set to each iterator; mRS and mDefaultRSI
     * stay null until doInit binds them again.
     */
    void resolveAfterLoad(WSViewObjectImpl parent) {
      mParent = parent;
      for (int i = 0; i < mRowSetIterators.size(); i++) 
      {
        ((WSRowSetIteratorImpl)mRowSetIterators.get(i)).resolveAfterLoad(this);
      }
    }

}
