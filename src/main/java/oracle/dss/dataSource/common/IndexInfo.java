package oracle.dss.dataSource.common;

/**
 * A run of consecutive original (server) slice indices that are not suppressed: the first of
 * them, how many there are, and the 1-based transformed position of the first one, that is its
 * position once the suppressed slices are taken out. IndexRanges keeps the runs of an edge.
 */
public class IndexInfo
{
    protected long m_startSlice;
    protected long m_count;
    protected long m_transformedStart;

    public IndexInfo(long startSlice, long count, long transformedStart)
    {
        m_startSlice = startSlice;
        m_count = count;
        m_transformedStart = transformedStart;
    }

    /** Adds the slice that follows the run to it. */
    public void addToRun()
    {
        m_count++;
    }

    public long getStartSlice()
    {
        return m_startSlice;
    }

    /** The number of slices in the run. */
    public long getSuppressedCount()
    {
        return m_count;
    }

    /**
     * The 0-based index the run starts at: the transformed one when transformed, else the
     * original one (SuppressedPageInfo looks original indices up with false).
     */
    public long getSliceToSearch(boolean transformed)
    {
        // The transformed start is stored 1-based and returned 0-based. For 5+3@4, true gives 3
        // and false gives 5.
        return transformed ? m_transformedStart - 1 : m_startSlice;
    }

    /**
     * For an original index at or after the start of this run, the number of slices suppressed
     * before it. For -1, the number of slices kept up to the end of this run.
     */
    public long getCumulativeSlicesSuppressedForOriginal(long index, boolean considerSummaryLimit)
    {
        // For the run 5+3@4, this gives 3+3=6 slices kept.
        if (index < 0)
            return m_transformedStart - 1 + m_count;
        // The count of kept slices is capped at m_count, so an index past the run counts the whole
        // run as kept. For a run 5+3@4: index 6 keeps 3+1=4 before it and has 2 suppressed, and
        // index 10 keeps 3+3=6 and has 4 suppressed.
        long keptBefore = m_transformedStart - 1 + Math.min(index - m_startSlice, m_count);
        return index - keptBefore;
    }

    public long getCumulativeSlicesSuppressedForOriginal(int index, boolean considerSummaryLimit)
    {
        return getCumulativeSlicesSuppressedForOriginal((long)index, considerSummaryLimit);
    }

    /** For a transformed index in this run, the number of original slices suppressed before it. */
    public long getCumulativeSlicesSuppressedForTransformed(long index)
    {
        // The result is the same for every index in the run. For 5+3@4 it is 5-3=2.
        return m_startSlice - (m_transformedStart - 1);
    }

    public String toString()
    {
        return m_startSlice + "+" + m_count + "@" + m_transformedStart;
    }
}
