/*
 * Client-side iterator registered under a WSRowSetImpl parent that either forwards to a live
 * iterator or records changes for later. While no live iterator is attached or the parent is
 * offline, range size, range start, row validation and iteration mode setters store their values
 * and set bits in mChangeFlags, and createDetailRowSet queues detail row sets. doInit binds the
 * live iterator and replays the recorded size, validation, mode and detail row sets. doWorkPart2
 * then applies the range start. afterSend marks the status as 2 and clears the queues and flags.
 */
package oracle.jbo.common.ws;

import com.sun.java.util.collections.ArrayList;

import java.io.Serializable;
import java.util.BitSet;
import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;

public class WSRowSetIteratorImpl extends WSRowSetIteratorBase implements RowSetIterator, Serializable {
    /**
     * Status: 0 when built with initToNew, 1 otherwise, and 2 after afterSend; doInit creates a
     * new iterator only at 0, otherwise it looks one up by name.
     */
    private int mObjStat   = 1;
    /**
     * When true, the parent row set itself is used as the iterator, and doInit does not replay row
     * validation onto it.
     */
    private boolean mIsDefault;

    /**
     * Parallel lists: entry i of mDetailRowSets pairs with entry i of mDetailLinkDefNames;
     * createDetailRowSet fills both and afterSend empties both.
     */
    private ArrayList mDetailRowSets = new ArrayList(4);
    private ArrayList mDetailLinkDefNames = new ArrayList(4);

    /**
     * Values recorded while detached, -1 until set; scrollRange(5) from the initial -1 records 4.
     */
    private int mRangeSize = -1;
    private int mRangeStart = -1;

    private boolean mRowValidation = true;

    private int mIterMode = 0;

    /**
     * Bit indices into mChangeFlags marking which recorded settings need replaying; CHANGE_RSI_END
     * only sizes the BitSet.
     */
    private static final int CHANGE_RSI_RANGE_SIZE       = 0;
    private static final int CHANGE_RSI_RANGE_START      = 1;
    private static final int CHANGE_RSI_ROW_VALIDATION   = 2;
    private static final int CHANGE_RSI_ITER_MODE        = 3;
    private static final int CHANGE_RSI_END              = 4;

    private BitSet mChangeFlags = new BitSet(CHANGE_RSI_END);

    // Transients
    private transient RowSetIterator mRSI = null;
    /**
     * Not serialized, so both are null after deserialization until resolveAfterLoad and
     * setImplObject set them again.
     */
    private transient WSRowSetImpl mParent = null;

    /**
     * mParent must be set before registerObject is called on it; the parent supplies the id stored
     * in mId.
     */
    WSRowSetIteratorImpl(String name, boolean initToNew, boolean isDefault, WSRowSetImpl rowset) {
        super(name);
        mObjStat = (initToNew) ? 0 : 1; 
        mIsDefault = isDefault;
        mParent = rowset;
        mId = mParent.registerObject(this);
    }
    
    public boolean isOnLine() {
        return mParent.isOnLine();
    }

    public WSObject getParent() { return mParent; }

    RowSetIterator getRowSetIterator() {
        return getRowSetIteratorImpl();
    }

    public RowSetIterator getRowSetIteratorImpl() {
        return mRSI;
    }

    void setRowSetIteratorImpl(RowSetIterator rsi) {
        mRSI = rsi;
    }

    public Object getImplObject() {
        return getRowSetIteratorImpl();
    }

    public void setImplObject(Object obj) {
        setRowSetIteratorImpl((RowSetIterator)obj);
    }

    boolean isDefault() {
        return mIsDefault;
    }

    /**
     * Returns false when the parent will refresh anyway; otherwise a pending range size, range
     * start or iteration mode needs a refresh, while pending row validation alone does not.
     */
    boolean needsRefresh() {
        if (mParent.willRefresh())
            return false;  // Server will auto-refresh for me.
        return mChangeFlags.get(CHANGE_RSI_RANGE_SIZE) || mChangeFlags.get(CHANGE_RSI_RANGE_START) ||
               mChangeFlags.get(CHANGE_RSI_ITER_MODE);
    }

    void beforeSend(List dependents) {
    }

    /**
     * Replacing the BitSet clears every change flag, so getDetailRowSets afterwards returns only
     * row sets created since this send.
     */
    void afterSend() {
        mObjStat = 2;

        mDetailRowSets.clear();
        mDetailLinkDefNames.clear();

        mChangeFlags = new BitSet(CHANGE_RSI_END);
    }

    /**
     * Requires the parent's live row set to be available. A default iterator reuses it directly;
     * otherwise an iterator is created (status 0) or found by this object's name.
     */
    void doInit() {
        RowSetIterator rsi = null;
        RowSet rs = mParent.getRowSetImpl();
        if (mIsDefault) {
            rsi = rs;
        } else {
			// Get another RowSetIterator.
            if (mObjStat == 0) {
                rsi = rs.createRowSetIterator(getName());
            } else {
                rsi = rs.findRowSetIterator(getName());
            }
        }
        setRowSetIteratorImpl(rsi);
        // Range size is replayed here, before the range start, which waits for doWorkPart2.
        if (mChangeFlags.get(CHANGE_RSI_RANGE_SIZE)) {
            rsi.setRangeSize(mRangeSize);
        }

        if (!mIsDefault) {
            if (mChangeFlags.get(CHANGE_RSI_ROW_VALIDATION)) {
                rsi.setRowValidation(mRowValidation);
            }
        }

        if (mChangeFlags.get(CHANGE_RSI_ITER_MODE)) {
            rsi.setIterMode(mIterMode);
        }
        
        // Replays queued detail row sets by name and link definition on the live iterator; the
        // queued WSRowSetImpl objects themselves are not bound here.
        for (int i = 0; i < mDetailRowSets.size(); i++) {
            rsi.createDetailRowSet(((RowSet)mDetailRowSets.get(i)).getName(), (String)mDetailLinkDefNames.get(i));
        }
    }

    void doWork() {
        // RangeStart handled in doWorkPart2().
    }

    /**
     * Assumes doInit has already bound the live iterator, since rsi is dereferenced whenever the
     * range-start flag is set.
     */
    void doWorkPart2() {
        RowSetIterator rsi = getRowSetIterator();
        if (mChangeFlags.get(CHANGE_RSI_RANGE_START)) {
            rsi.setRangeStart(mRangeStart);
        }
    }

    public RowSet getRowSet() {
        return mParent.getRowSet();
    }

    public RowSet[] getDetailRowSets() {
        RowSet[] results = new RowSet[mDetailRowSets.size()];
        mDetailRowSets.toArray(results);
        return results;
    }

    /**
     * The new detail row set shares this parent's view object, cast to WSViewObjectImpl, and stays
     * queued until doInit replays it.
     */
    public RowSet createDetailRowSet(String rowSetName, String linkDefName) {
        WSRowSetImpl rs = new WSRowSetImpl(rowSetName, true, false, (WSViewObjectImpl)getRowSet().getViewObject());
        mDetailRowSets.add(rs);
        mDetailLinkDefNames.add(linkDefName);
        return rs;
    }

    public void closeRowSetIterator() {
        mParent.removeRowSetIterator(this);
    }

    public Object getSyncLock() {
        return mParent.getSyncLock();
    }

    /**
     * Detached or offline, records the size and flags it; otherwise it forwards, leaving the flag
     * untouched.
     */
    public int setRangeSize(int newSize) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi == null || (!isOnLine())) {
            mRangeSize = newSize;
            mChangeFlags.set(CHANGE_RSI_RANGE_SIZE);
            return mRangeSize;
        } else {
            return rsi.setRangeSize(newSize);
        }
    }

    public int getRangeSize() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi == null || (!isOnLine())) {
            return mRangeSize;
        } else {
            return rsi.getRangeSize();
        }
    }

    public int getRangeStart() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi == null || (!isOnLine())) {
            return mRangeStart;
        } else {
            return rsi.getRangeStart();
        }
    }

    public int setRangeStart(int newStart) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi == null || (!isOnLine())) {
            mRangeStart = newStart;
            mChangeFlags.set(CHANGE_RSI_RANGE_START);
            return mRangeStart;
        } else {
            return rsi.setRangeStart(newStart);
        }
    }

    /**
     * Offline scrolling only adds to the recorded start: start 10 scrolled by -3 records 7, and
     * the sum is flagged for doWorkPart2 to replay.
     */
    public int scrollRange(int offsetChange) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi == null || (!isOnLine())) {
            mRangeStart += offsetChange;
            mChangeFlags.set(CHANGE_RSI_RANGE_START);
            return mRangeStart;
        } else {
            return rsi.scrollRange(offsetChange);
        }
    }

    /**
     * Has no offline equivalent, so after invalidOperation it returns the recorded start
     * unchanged.
     */
    public int scrollRangeTo(Row row, int rangeSlotIndex) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi == null || (!isOnLine())) {
            invalidOperation("scrollRangeTo");
            return mRangeStart;
        } else {
            return rsi.scrollRangeTo(row, rangeSlotIndex);
        }
    }

    public void setRowValidation(boolean bValidate) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi == null || (!isOnLine())) {
            mRowValidation = bValidate;
            mChangeFlags.set(CHANGE_RSI_ROW_VALIDATION);
        } else {
            rsi.setRowValidation(bValidate);
        }
    }

    /**
     * Reads the live iterator whenever one is attached, regardless of isOnLine.
     */
    public int getIterMode() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi == null) {
            return mIterMode;
        } else {
            return rsi.getIterMode();
        }
    }

    public void setIterMode(int iterMode) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi == null || (!isOnLine())) {
            mIterMode = iterMode;
            mChangeFlags.set(CHANGE_RSI_ITER_MODE);
        } else {
            rsi.setIterMode(iterMode);
        }
    }

    /**
     * Restores the transient parent after loading; until then, every method that uses mParent
     * would fail.
     */
    void resolveAfterLoad(WSRowSetImpl parent) {
        mParent = parent;
    }
}
