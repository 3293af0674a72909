package oracle.dss.datautil.filter;

import oracle.dss.bicontext.BICompositeFilter;
import oracle.dss.bicontext.BIFilter;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.dataSource.common.Query;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerSearchResultImpl;

/**
 * This class provides methods to search for measures: of some data types, and, with the time
 * filter on, only those dimensioned by a time dimension.
 */
public class MeasureFilter extends MetadataFilter
{
    private String[] m_dataTypes = null;
    private boolean m_timeFilter = false;

    public MeasureFilter(Query query)
    {
        super(query);
        setObjectTypes(new String[] {"Measure"});
    }

    /**
     * The data types a measure may have; null for any.
     */
    public void setDataTypes(String[] dataTypes)
    {
        m_dataTypes = dataTypes;
    }

    public String[] getDataTypes()
    {
        return m_dataTypes;
    }

    /**
     * Whether only measures dimensioned by a time dimension pass.
     */
    public void setTimeFilter(boolean timeFilter)
    {
        m_timeFilter = timeFilter;
    }

    public boolean isTimeFilter()
    {
        return m_timeFilter;
    }

    /**
     * A measure passes when its data type is one of the data types (if any are set) and, with the
     * time filter on, one of its dimensions is a time dimension.
     */
    public boolean evaluate(BISearchResult biSearchResult)
    {
        if (!(biSearchResult instanceof MetadataManagerSearchResultImpl))
            return false;
        try
        {
            MDObject mdo = ((MetadataManagerSearchResultImpl)biSearchResult).getMDObject();
            if (!(mdo instanceof MDMeasure))
                return false;
            if (m_dataTypes != null)
            {
                String type = mdo.getDataType();
                boolean found = false;
                for (int i = 0; i < m_dataTypes.length && !found; i++)
                    found = m_dataTypes[i] != null && m_dataTypes[i].equalsIgnoreCase(type);
                if (!found)
                    return false;
            }
            if (m_timeFilter)
            {
                MDDimension[] dims = ((MDMeasure)mdo).getDimensions();
                for (int i = 0; dims != null && i < dims.length; i++)
                {
                    if (dims[i] != null && dims[i].isTimeDimension())
                        return true;
                }
                return false;
            }
            return true;
        }
        catch (Exception e)
        {
            return false;
        }
    }

    /**
     * The filter that the member and measure dialogs search with: the measure filter, restricted to
     * the data types, and, when bUseMeasureFilter is false, a plain data type filter over any query.
     */
    public static BICompositeFilter getBICompositeFilter(String[] dataTypes, boolean bUseMeasureFilter, MeasureFilter measureFilter)
    {
        MeasureFilter filter = (bUseMeasureFilter && measureFilter != null) ? measureFilter : new MeasureFilter(null);
        if (dataTypes != null)
            filter.setDataTypes(dataTypes);
        return new BICompositeFilter(new BIFilter[] {filter});
    }
}
