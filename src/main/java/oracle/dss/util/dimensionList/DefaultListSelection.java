/*
 * A Swing list selection model that can also give its selection as a RangeCollection.
 * getRangeCollection walks the indices from the lowest selected to the highest and turns each run
 * of consecutive selected indices into one Range.
 */
package oracle.dss.util.dimensionList;

import javax.swing.DefaultListSelectionModel;

import oracle.dss.util.Range;
import oracle.dss.util.RangeCollection;

/**
 * The selection model a DimensionList starts with.
 */
public class DefaultListSelection extends DefaultListSelectionModel implements DimListSelectionModel
{
    public DefaultListSelection()
    {
        super();
    }

    public RangeCollection getRangeCollection()
    {
        RangeCollection ranges = new RangeCollection();
        if (isSelectionEmpty())
            return ranges;
        int max = getMaxSelectionIndex();
        for (int i = getMinSelectionIndex(); i <= max; i++)
        {
            if (isSelectedIndex(i))
            {
                int begin = i;
                // Extends the run while the next index is selected; for selected indices 2, 3, 4
                // and 7 this builds Range(2, 4) and then Range(7, 7).
                while (i + 1 <= max && isSelectedIndex(i + 1))
                    i++;
                ranges.include(new Range(begin, i));
            }
        }
        return ranges;
    }
}
