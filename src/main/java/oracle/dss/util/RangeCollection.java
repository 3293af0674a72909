package oracle.dss.util;

import java.util.Vector;

/**
 * A set of indexes kept as Ranges in ascending order. Including a range merges it with the
 * ranges it overlaps or touches, so 2..4 and 5..7 are held as 2..7.
 */
public class RangeCollection extends Vector
{
    public RangeCollection()
    {
        super();
    }

    public void include(Range range)
    {
        // A null or empty range adds nothing.
        if (range == null || range.end < range.begin)
            return;
        Range merged = new Range(range.begin, range.end);
        int i = 0;
        while (i < size())
        {
            Range r = (Range)elementAt(i);
            // r ends at least two below merged, so there is a gap and r stays as it is.
            if (r.end + 1 < merged.begin)
            {
                i++;
            }
            else if (merged.end + 1 < r.begin)
            {
                // The ranges are sorted and disjoint, so none after this one can overlap or touch.
                break;
            }
            else
            {
                merged.begin = Math.min(merged.begin, r.begin);
                merged.end = Math.max(merged.end, r.end);
                // i stays the same, because the next range has moved into slot i.
                removeElementAt(i);
            }
        }
        // For example, {1..2, 5..6, 10..11} with 3..5 included becomes {1..6, 10..11}. Ranges
        // added through Vector's own methods are not merged.
        insertElementAt(merged, i);
    }
}
