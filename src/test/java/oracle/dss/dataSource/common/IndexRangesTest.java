/*
 * Feeds the kept server slices 0, 1, 2, 5, 6 and 9 into IndexRanges and checks its run lookup and
 * suppressed counts, looking runs up by server index (false) or by position among the kept slices
 * (true).
 */
package oracle.dss.dataSource.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The ranges of kept slices that NA suppression rests on (SuppressedPageInfo's lookups). */
public class IndexRangesTest
{
    // kept (not suppressed) server slices 0,1,2, 5,6 and 9: transformed 0..5
    private IndexRanges ranges()
    {
        IndexRanges r = new IndexRanges();
        long[] kept = {0, 1, 2, 5, 6, 9};
        for (int i = 0; i < kept.length; i++)
            r.addIndex(kept[i]);
        return r;
    }

    @Test
    public void consecutiveSlicesShareOneRun()
    {
        IndexRanges r = ranges();
        // The runs are 0-2, 5-6 and 9.
        assertEquals(3, r.size());
        assertEquals(5, r.findRange(6, false).getStartSlice());
        // Two slices, 3 and 4, are suppressed before the run that starts at 5.
        assertEquals(2, r.findRange(6, false).getSuppressedCount());
    }

    @Test
    public void originalIndexCountsTheSlicesSuppressedBeforeIt()
    {
        IndexRanges r = ranges();
        assertEquals(0, r.findRange(2, false).getCumulativeSlicesSuppressedForOriginal(2L, false));
        assertEquals(2, r.findRange(6, false).getCumulativeSlicesSuppressedForOriginal(6L, false));
        // 7 and 8 are suppressed themselves: 3, 4 and 7 come before 8
        assertEquals(3, r.findRange(8, false).getCumulativeSlicesSuppressedForOriginal(8L, false));
        // Four are suppressed before 9: 3, 4, 7 and 8.
        assertEquals(4, r.findRange(9, false).getCumulativeSlicesSuppressedForOriginal(9L, false));
    }

    @Test
    public void transformedIndexFindsItsRun()
    {
        IndexRanges r = ranges();
        // transformed 3 and 4 are server slices 5 and 6
        assertEquals(5, r.findRange(3, true).getStartSlice());
        assertEquals(2, r.findRange(4, true).getCumulativeSlicesSuppressedForTransformed(4));
        // Transformed 5 is server slice 9, with 3, 4, 7 and 8 suppressed before it.
        assertEquals(4, r.findRange(5, true).getCumulativeSlicesSuppressedForTransformed(5));
        // An empty set has no run to find.
        assertNull(new IndexRanges().findRange(0, true));
    }
}
