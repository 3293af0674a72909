/*
 * Implements RowSetIterator as a wrapper that forwards each call to the live iterator returned by
 * getRowSetIterator() whenever one is attached. With no live iterator, a few calls answer from
 * local state: the stored name, a fetched count of 0, a null current row and index -1. Most others
 * report the call by name through invalidOperation and then return a placeholder. Subclasses
 * supply the live iterator and keep the abstract range, detail row set, sync-lock, validation and
 * iteration-mode members, which is where any offline state lives.
 */
package oracle.jbo.common.ws;

import java.io.Serializable;
import java.util.Enumeration;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.RowSetManagementListener;

public abstract class WSRowSetIteratorBase extends WSObject implements RowSetIterator, Serializable {
    /**
     * Name given at construction; getName returns it only while detached, and isNameGenerated
     * tests it for null while detached.
     */
    private String mName;

    WSRowSetIteratorBase(String name) {
        mName = name;
    }

    /**
     * Subclasses return the live iterator or null; every delegating method below calls this once
     * and branches on null, so this result alone chooses between forwarding and the detached
     * fallback.
     */
    abstract RowSetIterator getRowSetIterator();

    public final boolean isConnected() {
        return getRowSetIterator() != null;
    }

    /**
     * Prefers the live iterator's name, which need not match the one stored here, and falls back
     * to mName only when detached.
     */
    public final String getName() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.getName();
        }
        return mName;
    }

    /**
     * Detached, a name counts as generated only when none was supplied, so a null constructor
     * argument reports true and any non-null name reports false.
     */
    public final boolean isNameGenerated() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.isNameGenerated();
        }
        return mName == null;
    }

    /**
     * Forwards to the live iterator; detached, it reports the operation through invalidOperation
     * and, if that returns, yields null. The forwarding methods below follow this pattern unless a
     * comment says otherwise.
     */
    public final Row[] getNextRangeSet() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.getNextRangeSet();
        }
        invalidOperation("getNextRangeSet");
        return null;
    }

    public final Row[] getPreviousRangeSet() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.getPreviousRangeSet();
        }
        invalidOperation("getPreviousRangeSet");
        return null;
    }

    /**
     * Unlike its neighbours this forwarder is not final, and its detached result after
     * invalidOperation is 1 rather than 0 or null.
     */
    public int getEstimatedRangePageCount() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.getEstimatedRangePageCount();
        }
        invalidOperation("getEstimatedRangePageCount");
        return 1;
    }

    /**
     * Detached, after invalidOperation it still moves the range through the subclass's own range
     * members. Pages are 1-based, so page p starts at rangeSize * (p - 1), and scrollRange
     * receives the distance from the current start. With range size 10, page 3 and start 5, the
     * offset is 10 * 2 - 5 = 15, so a relative scroll from 5 reaches 20.
     */
    public int scrollToRangePage(int rangePage) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.scrollToRangePage(rangePage);
        }
        invalidOperation("scrollToRangePage");
        int rangeSize = getRangeSize();
        // A page of 0 or less, or a range size under 1 such as a negative unset size, returns 0
        // and nothing is scrolled.
        if (rangePage <= 0 || rangeSize < 1)
            return 0;
        return scrollRange(rangeSize * (rangePage - 1) - getRangeStart());
    }

    /**
     * These are not forwarded here; each subclass decides how to answer them, with or without a
     * live iterator.
     */
    public abstract RowSet getRowSet();

    public abstract RowSet[] getDetailRowSets();

    public abstract RowSet createDetailRowSet(String rowSetName, String linkDefName);

    /**
     * Listeners can only be registered while attached; detached, the listener is kept nowhere in
     * this class and only invalidOperation is called.
     */
    public final void addManagementListener(RowSetManagementListener rsml) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            rsi.addManagementListener(rsml);
        } else {
            invalidOperation("addManagementListener");
        }
    }

    public final void removeManagementListener(RowSetManagementListener rsml) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            rsi.removeManagementListener(rsml);
        } else {
            invalidOperation("removeManagementListener");
        }
    }

    public abstract void closeRowSetIterator();

    public abstract Object getSyncLock();

    public final void addListener(Object l) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            rsi.addListener(l);
        } else {
            invalidOperation("addListener");
        }
    }

    public final void removeListener(Object l) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            rsi.removeListener(l);
        } else {
            invalidOperation("removeListener");
        }
    }

    /**
     * Navigation needs a position held by the live iterator, so while detached no cursor moves and
     * only the placeholder comes back.
     */
    public final Row next() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.next();
        }
        invalidOperation("next");
        return null;
    }

    public final Row previous() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.previous();
        }
        invalidOperation("previous");
        return null;
    }

    public final Row first() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.first();
        }
        invalidOperation("first");
        return null;
    }

    public final Row last() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.last();
        }
        invalidOperation("last");
        return null;
    }

    /**
     * reset is ignored silently while detached: unlike the other navigation calls it does not call
     * invalidOperation.
     */
    public final void reset() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            rsi.reset();
        }
    }

    /**
     * Detached, after invalidOperation, there is reported to be no next row.
     */
    public final boolean hasNext() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.hasNext();
        }
        invalidOperation("hasNext");
        return false;
    }

    public final boolean hasPrevious() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.hasPrevious();
        }
        invalidOperation("hasPrevious");
        return false;
    }

    /**
     * Detached, this returns 0 without calling invalidOperation, unlike getRowCount below, which
     * reports the call and returns -1.
     */
    public final int getFetchedRowCount() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.getFetchedRowCount();
        }
        return 0;
    }

    public final int getRowCount() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.getRowCount();
        }
        invalidOperation("getRowCount");
        return -1;
    }

    public final Row getRow(Key key) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.getRow(key);
        }
        invalidOperation("getRow");
        return null;
    }

    /**
     * Detached, the operation is reported under the name getRow, the same name that getRow(Key)
     * reports.
     */
    public final Row getRowAtRangeIndex(int index) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.getRowAtRangeIndex(index);
        }
        invalidOperation("getRow");
        return null;
    }

    /**
     * Detached, the current row is null and, in getCurrentRowIndex, the index is -1; neither calls
     * invalidOperation.
     */
    public final Row getCurrentRow() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.getCurrentRow();
        }
        return null;
    }

    public final int getCurrentRowIndex() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.getCurrentRowIndex();
        }
        return -1;
    }

    /**
     * Detached, the call is reported and the constant 2 is returned as the slot.
     */
    public final int getCurrentRowSlot() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.getCurrentRowSlot();
        }
        invalidOperation("getCurrentRowSlot");
        return 2;
    }

    public final boolean setCurrentRow(Row row) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.setCurrentRow(row);
        }
        invalidOperation("setCurrentRow");
        return false;
    }

    /**
     * Row creation, insertion and removal all need the live iterator; detached, none of them
     * records the request for later, and each only reports it through invalidOperation.
     */
    public final Row createAndInitRow(AttributeList attrList) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.createAndInitRow(attrList);
        }
        invalidOperation("createAndInitRow");
        return null;
    }

    public final Row createRow() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.createRow();
        }
        invalidOperation("createRow");
        return null;
    }

    public final void insertRow(Row row) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            rsi.insertRow(row);
        } else {
            invalidOperation("insertRow");
        }
    }

    public final void removeCurrentRow() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            rsi.removeCurrentRow();
        } else {
            invalidOperation("removeCurrentRow");
        }
    }

    public final void removeCurrentRowFromCollection() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            rsi.removeCurrentRowFromCollection();
        } else {
            invalidOperation("removeCurrentRowFromCollection");
        }
    }

    public final Row removeCurrentRowAndRetain() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.removeCurrentRowAndRetain();
        }
        invalidOperation("removeCurrentRowAndRetain");
        return null;
    }

    /**
     * Range members are abstract so a subclass can track them while detached; scrollToRangePage
     * above depends on getRangeSize, getRangeStart and scrollRange from this group.
     */
    public abstract int setRangeSize(int rangeSize);

    public abstract int getRangeSize();

    public abstract int getRangeStart();

    public abstract int setRangeStart(int rangeStart);

    public abstract int scrollRange(int rows);

    public abstract int scrollRangeTo(Row row, int index);

    public final boolean setCurrentRowAtRangeIndex(int rangeSlotIndex) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.setCurrentRowAtRangeIndex(rangeSlotIndex);
        }
        invalidOperation("setCurrentRowAtRangeIndex");
        return false;
    }

    public final void insertRowAtRangeIndex(int rangeIndex, Row row) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            rsi.insertRowAtRangeIndex(rangeIndex, row);
        } else {
            invalidOperation("insertRowAtRangeIndex");
        }
    }

    /**
     * Detached, after invalidOperation, the row is reported as not in the range (-1), and
     * getRowCountInRange below reports 0 rows.
     */
    public final int getRangeIndexOf(Row row) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.getRangeIndexOf(row);
        }
        invalidOperation("getRangeIndexOf");
        return -1;
    }

    public final int getRowCountInRange() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.getRowCountInRange();
        }
        invalidOperation("getRowCountInRange");
        return 0;
    }

    public final boolean isRangeAtBottom() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.isRangeAtBottom();
        }
        invalidOperation("isRangeAtBottom");
        return false;
    }

    public final boolean isRangeAtTop() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.isRangeAtTop();
        }
        invalidOperation("isRangeAtTop");
        return false;
    }

    /**
     * Detached, both range-listing methods return null rather than an empty enumeration or array,
     * so callers must check for null.
     */
    public final Enumeration enumerateRowsInRange() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.enumerateRowsInRange();
        }
        invalidOperation("enumerateRowsInRange");
        return null;
    }

    public final Row[] getAllRowsInRange() {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.getAllRowsInRange();
        }
        invalidOperation("getAllRowsInRange");
        return null;
    }

    /**
     * Key lookups and key creation need the live iterator; the key, findWindow and keyAttrs are
     * passed through unchanged.
     */
    public final Row[] findByKey(Key key, int findWindow) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.findByKey(key, findWindow);
        }
        invalidOperation("findByKey");
        return null;
    }

    public final Key createKey(AttributeList keyAttrs) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.createKey(keyAttrs);
        }
        invalidOperation("createKey");
        return null;
    }

    public final Row[] findByEntity(int index, int count) {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            return rsi.findByEntity(index, count);
        }
        invalidOperation("findByEntity");
        return null;
    }

    /**
     * Row validation and iteration mode are left to subclasses, which can record them while
     * detached.
     */
    public abstract void setRowValidation(boolean bValidate);

    public abstract int getIterMode();

    public abstract void setIterMode(int iterMode);
}
