package oracle.dss.crosstab;

/**
 * A cell of a crosstab's column header: the member at a layer and slice of the
 * column edge. The column header is laid out transposed to the row header: the
 * slices run across (columns) and the layers down (rows).
 */
public class ColHeaderCell extends CrosstabHeaderCell
{
    public ColHeaderCell(Crosstab crosstab, int layer, int depth, int slice, int extent)
    {
        super(crosstab, 0, layer, slice, depth);
        // A cell always spans at least one column, so an extent of zero or less still gives a
        // column count of 1.
        m_extent = Math.max(1, extent);
    }

    /**
     * The header is transposed: the slice gives the column, and the layer gives the row.
     */
    public int getColumn()
    {
        return m_slice;
    }

    public int getRow()
    {
        return m_layer;
    }

    public int getColumnCount()
    {
        return m_extent;
    }

    public int getRowCount()
    {
        return m_depth;
    }

    /**
     * Column header labels are never indented, so the text comes back as given.
     */
    protected String applyIndent(String metadataString, int edge, int layer, int slice)
    {
        return metadataString;
    }
}
