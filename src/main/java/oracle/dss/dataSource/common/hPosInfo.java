package oracle.dss.dataSource.common;

/**
 * The slices of one layer under one outer h-pos (its parent): how many there are in all, and
 * the runs of those that are not suppressed.
 */
public class hPosInfo
{
    protected long m_count;
    protected IndexRanges m_ranges = new IndexRanges();
    protected long m_extent = 0;

    /** @param count the number of slices under the parent before suppression */
    public hPosInfo(long count)
    {
        m_count = count;
    }

    /** Adds an original index that is not suppressed. */
    public void addIndex(long index)
    {
        // Each kept index must be added only once, because the extent counts calls, not distinct
        // indexes.
        m_ranges.addIndex(index);
        m_extent++;
    }

    /** The number of slices kept under the parent. */
    public long getExtent()
    {
        return m_extent;
    }

    public IndexRanges getRangeStructure()
    {
        return m_ranges;
    }

    /** Whether index is the last slice under the parent, so that all of them have been seen. */
    public boolean isCollapsed(long index)
    {
        // Example: with a count of 5, index 4 is collapsed and index 3 is not.
        return index >= m_count - 1;
    }

    public String toString()
    {
        return m_count + ": " + m_ranges;
    }
}
