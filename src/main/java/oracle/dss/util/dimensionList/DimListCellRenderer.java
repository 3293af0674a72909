package oracle.dss.util.dimensionList;

import java.awt.Point;

import javax.swing.ListCellRenderer;

/**
 * Draws the rows of a DimensionList, and tells which of a row's icons a point hits.
 */
public interface DimListCellRenderer extends ListCellRenderer
{
    /**
     * Whether p, in the list's coordinates, hits the prefix icon of item's row.
     */
    public boolean isPrefixIconHit(DimListDataItem item, Point p);

    /**
     * Whether p, in the list's coordinates, hits the drill (expand or collapse) icon of item's row.
     */
    public boolean isDrillIconHit(DimListDataItem item, Point p);
}
