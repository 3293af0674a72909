package oracle.jbo;

/**
 * Overrides the live getters of RangeEvent with values captured at construction.
 */
public class RangeRefreshEvent extends RangeEvent
{
 static final long serialVersionUID = -1687357510565925959L;
    public RangeRefreshEvent(RowSetIterator source, int rangeStart,
                             int rowCountInRange, Row[] rows)
    {
        super(source);
        mRangeStart = rangeStart;
        mRowCountInRange = rowCountInRange;
        // Keeps the caller's array reference without copying it.
        mRows = rows;
    }

    /**
     * Get the rangeStart index of the current range after the range change.
     */
    @Override
    public int getRangeStart()
    {
        return mRangeStart;
    }

    /**
     * Get the row count in the current range after the range change.
     */
    @Override
    public int getRowCountInRange()
    {
        return mRowCountInRange;
    }

    /**
     * Get the rows in the current range after the range change.
     */
    @Override
    public Row[]  getAllRowsInRange()
    {
        return mRows;
    }

    /**
     * Return a description of this event.
     */
    @Override
    public String  toString()
    {
        // The inherited toString(String) calls the overridden getters, so it prints the captured
        // start and count.
        return("[" + toString("RangeRefreshEvent") + "]");
    }

    int mRangeStart;
    int mRowCountInRange;
    Row[]    mRows;
}
