package oracle.dss.util.dimensionList;

import javax.swing.ListSelectionModel;

import oracle.dss.util.RangeCollection;

/**
 * The selection of a DimensionList, which also gives the selected rows as ranges.
 */
public interface DimListSelectionModel extends ListSelectionModel
{
    /**
     * The selected rows, as ascending ranges of indexes.
     */
    public RangeCollection getRangeCollection();
}
