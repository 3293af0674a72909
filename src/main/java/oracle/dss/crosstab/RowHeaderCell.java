package oracle.dss.crosstab;

/**
 * A cell of a crosstab's row header: the member at a layer and slice of the
 * row edge, spanning its depth in layers (columns) and its extent in slices
 * (rows). With indenting on, its text is indented by the crosstab's auto
 * indent for each layer it stands in.
 */
public class RowHeaderCell extends CrosstabHeaderCell
{
    /**
     * The text of one step of indenting.
     */
    public static final String INDENT_UNIT = " ";

    public RowHeaderCell(Crosstab crosstab, int layer, int depth, int slice, int extent)
    {
        super(crosstab, 1, layer, slice, depth);
        // An extent below 1 is raised to 1, so a cell always covers at least its own slice.
        m_extent = Math.max(1, extent);
    }

    protected String applyIndent(String metadataString, int edge, int layer, int slice)
    {
        if (metadataString == null || !m_crosstab.isIndentEnabled())
            return metadataString;
        StringBuffer indent = new StringBuffer();
        // Auto indent times layer steps: with an auto indent of 2, a member at layer 3 gets 6
        // spaces, and layer 0 gets none.
        for (int i = 0; i < m_crosstab.getAutoIndent() * layer; i++)
            indent.append(INDENT_UNIT);
        return indent.append(metadataString).toString();
    }
}
