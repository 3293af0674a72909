package oracle.jbo;

/**
 * Scroll amounts are taken against the range state of the source at the time of the call.
 */
public class ScrollEvent extends RangeEvent
{
 static final long serialVersionUID = -4180459954318060858L;
    public ScrollEvent(RowSetIterator source, int rangeStartBefore)
    {
        super(source);
        mRangeStartBefore = rangeStartBefore;
    }

    /**
     * Get the rangeStart index of the current range before the range change.
     */
    public int getRangeStartBefore()
    {
        return mRangeStartBefore;
    }

    /**
     * Get the amount of the scroll that occurred during the range change.
     */
    public int getScrollAmount()
    {
        // A positive value means the range moved forward; for example, a start that goes from 10
        // to 13 gives 3.
        return(getRangeStart() - getRangeStartBefore());
    }

    /**
     * Get the range index of the first newly entered row on scroll.
     */
    public int getFirstNewRowRangeIndex()
    {
        int first = 0;
        int scrollAmount = getScrollAmount();
        // On a forward scroll, new rows enter at the bottom of the range; otherwise they enter at
        // index 0. For example, with 10 rows in range and a scroll of 3, the first new row is at
        // index 7.
        if (scrollAmount > 0)
            first = getRowCountInRange() - getNewRowCountInRange();
        return first;
    }

    /**
     * Get the row count of newly entered rows on scroll.
     */
    public int getNewRowCountInRange()
    {
        // The size of the scroll, capped at the range row count. A scroll of -25 over 10 rows
        // gives 10, and no scroll gives 0.
        int newRows = getScrollAmount();
        if (newRows < 0)
            newRows = -newRows;
        if (newRows > getRowCountInRange())
            newRows = getRowCountInRange();
        return newRows;
    }

    /**
     * Return a description of this event.
     */
    @Override
    public String toString()
    {
        return("[" + toString("ScrollEvent") +
                    " startB4=" + getRangeStartBefore() +
                    " amt=" + getScrollAmount() +
                    " firstNew=" + getFirstNewRowRangeIndex() +
                    " newCount=" + getNewRowCountInRange() +
                    "]");
    }

    int mRangeStartBefore;
}
