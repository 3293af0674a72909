package oracle.dss.datautil.filter;

import java.util.HashSet;
import java.util.Set;

import oracle.dss.bicontext.BICompositeFilter;
import oracle.dss.bicontext.BIFilter;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.calculation.client.MDMeasureCalc;
import oracle.dss.dataSource.common.Query;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerSearchResultImpl;

/**
 * This class provides methods to search for measures: of some data types, and, with the time
 * filter on, only those dimensioned by a time dimension; with an intersection filter, only those
 * whose dimensions stand to the dimensions of the query's measures as the filter's code asks:
 * 10 the same dimensions, 20 none but the query's (a subset), 30 at least one of the query's;
 * 0, the default, any.
 */
public class MeasureFilter extends MetadataFilter
{
    private String[] m_dataTypes = null;
    private boolean m_timeFilter = false;
    private int m_intersectionFilter = 0;
    /**
     * Both intersection codes start at 0, which lets every measure pass.
     */
    private int m_intersectionBaseMeasuresFilter = 0;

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
     * The intersection filter (0, 10, 20 or 30) against the dimensions of all of the query's measures.
     */
    public void setIntersectionFilter(int intersectionFilter)
    {
        m_intersectionFilter = intersectionFilter;
    }

    public int getIntersectionFilter()
    {
        return m_intersectionFilter;
    }

    /**
     * The intersection filter (0, 10, 20 or 30) against the dimensions of the query's base
     * measures: those that are not calculations.
     */
    public void setIntersectionBaseMeasuresFilter(int intersectionFilter)
    {
        m_intersectionBaseMeasuresFilter = intersectionFilter;
    }

    public int getIntersectionBaseMeasuresFilter()
    {
        return m_intersectionBaseMeasuresFilter;
    }

    /**
     * A measure passes when its data type is one of the data types (if any are set) and, with the
     * time filter on, one of its dimensions is a time dimension, and it passes the intersection
     * filters.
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
            Set dimIDs = getDimensionIDs((MDMeasure)mdo);
            // Both filters must pass. Each one with a nonzero code looks up every measure of the
            // query again, once per evaluated measure.
            if (!intersects(dimIDs, m_intersectionFilter, false) || !intersects(dimIDs, m_intersectionBaseMeasuresFilter, true))
                return false;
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
            // Any failure, a metadata lookup included, rejects this measure instead of ending the
            // search.
            return false;
        }
    }

    /**
     * Whether the dimension IDs stand to the dimensions of the query's measures (only its base
     * measures, when baseOnly) as the code asks; true for code 0, or without a query or measures.
     */
    private boolean intersects(Set dimIDs, int code, boolean baseOnly) throws MetadataManagerException
    {
        // Without a query or metadata services nothing can be compared, so the measure passes.
        if (code == 0 || m_query == null || m_mmServices == null)
            return true;
        String[] measures = m_query.getMeasures();
        Set queryDimIDs = new HashSet();
        boolean any = false;
        for (int i = 0; measures != null && i < measures.length; i++)
        {
            MDObject measure = m_mmServices.getMDObject("Unique ID", measures[i], "Measure");
            // Measures that are not found are skipped. With baseOnly, calculated measures are
            // skipped as well.
            if (!(measure instanceof MDMeasure) || (baseOnly && measure instanceof MDMeasureCalc))
                continue;
            // The dimensions of all qualifying measures are pooled. For example, {Time, Product}
            // and {Time, Geo} give {Time, Product, Geo}, so a measure on {Time, Product} passes 20
            // and 30 but not 10.
            queryDimIDs.addAll(getDimensionIDs((MDMeasure)measure));
            any = true;
        }
        // When no measure of the query qualifies, nothing can be judged, so the measure passes.
        if (!any)
            return true;
        switch (code)
        {
            case 10:
                return queryDimIDs.equals(dimIDs);
            case 20:
                // A measure with no dimensions passes 20 but fails 30.
                return queryDimIDs.containsAll(dimIDs);
            case 30:
                Set common = new HashSet(dimIDs);
                common.retainAll(queryDimIDs);
                return !common.isEmpty();
            default:
                return true;
        }
    }

    private static Set getDimensionIDs(MDMeasure measure) throws MetadataManagerException
    {
        Set ids = new HashSet();
        MDDimension[] dims = measure.getDimensions();
        for (int i = 0; dims != null && i < dims.length; i++)
        {
            if (dims[i] != null)
                ids.add(dims[i].getUniqueID());
        }
        return ids;
    }

    /**
     * The filter that the member and measure dialogs search with: the measure filter, restricted to
     * the data types, and, when bUseMeasureFilter is false, a plain data type filter over any query.
     */
    public static BICompositeFilter getBICompositeFilter(String[] dataTypes, boolean bUseMeasureFilter, MeasureFilter measureFilter)
    {
        // The given filter is changed in place. A fresh filter has no query, so its intersection
        // filters always pass. Null dataTypes keep the filter's own types.
        MeasureFilter filter = (bUseMeasureFilter && measureFilter != null) ? measureFilter : new MeasureFilter(null);
        if (dataTypes != null)
            filter.setDataTypes(dataTypes);
        return new BICompositeFilter(new BIFilter[] {filter});
    }
}
