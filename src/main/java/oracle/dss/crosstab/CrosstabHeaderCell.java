/*
 * Supplies a crosstab header cell's label lazily: getData looks the cell up in the model's
 * metadata cache and, on a miss, reads the label from DataAccess, formats it, lets the subclass
 * indent it, and caches the result. Subclasses supply applyIndent.
 */
package oracle.dss.crosstab;

import oracle.dss.gridView.HeaderCell;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

public abstract class CrosstabHeaderCell extends HeaderCell
{

    public CrosstabHeaderCell(Crosstab inCrosstab, int edge, int layer,
                              int slice, int depth)
    {
        super(inCrosstab, edge, layer, slice, depth);

        m_crosstab = inCrosstab;
        m_model = inCrosstab.getCrosstabModel();

    }

    public Object getData()
    {
        try
        {
            // info is a reused key; it is cloned when stored so that later calls that change it do
            // not alter the cached entry.
            info.setEdgeDepthIndex(getEdge(), m_layer, m_slice);
            Object cellData = m_model.getMetadataCache()
                .get(info);

            if (cellData == null)
            {
                String labelType = m_crosstab.getMemberMetadataLabelType(getEdge());

                // An unsupported label type returns null and caches nothing, so each call repeats
                // the lookup.
                if (m_crosstab.isMemberMetadataLabelTypeSupported(labelType))
                {
                    cellData = m_crosstab.getMetadataFromDataAccess(getEdge(),
                        m_layer, m_slice, labelType, m_model.getDataAccess());
                    cellData = applyIndent(m_model.getGridViewFormatManager()
					                   .formatMetadataValue(m_crosstab, cellData, getEdge(), m_layer, m_slice, null),
                                   getEdge(), m_layer, m_slice);
                    m_model.getMetadataCache()
                          .put(info.clone(), cellData);
                }
            }
            return cellData;
        }
        catch (DataException e)
        {
            // The error goes to the model's error handler and the cell shows no data.
            m_model.getErrorHandler().error(e, this.getClass().getName(), "getData");
            return null;
        }
    }

    protected abstract String applyIndent(String metadataString, int edge,
                                          int layer, int slice) throws
        EdgeOutOfRangeException,
        LayerOutOfRangeException, SliceOutOfRangeException;

    /**
     * The indent level is the cell's layer index.
     */
    public int getIndent()
    {
        return m_layer;
    }

    protected int getStartLayer()
    {
        return m_layer;
    }

    protected int getDepth()
    {
        return m_depth;
    }

    protected int getStartSlice()
    {
        return m_slice;
    }


    protected int getExtent()
    {
        return m_extent;
    }

    protected CrosstabModel m_model = null;

    protected Crosstab m_crosstab = null;
}
