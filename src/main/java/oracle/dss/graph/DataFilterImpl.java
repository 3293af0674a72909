/*
 * Filters one edge of a data cube so a graph sees only selected measures. The edge is read as
 * repeated blocks of m_totalMeasures measures, and each block is cut down to the
 * m_currentGroupSize measure indexes held in the array for the current graph category.
 * setGraphType maps a graph type to a category and group size and picks that category's stored
 * array, while setMeasures validates and stores arrays per category. getRows/getColumns report the
 * filtered extent, and getFilteredRow/Column and getDataAccessRow/Column convert indexes between
 * filtered and unfiltered positions. Columns (edge 0) are filtered when m_seriesAreRows is true
 * and rows (edge 1) when it is false, and needRec is called each time the filter is switched on.
 */
package oracle.dss.graph;

import oracle.dss.util.DataAccess;
import oracle.dss.util.ErrorHandler;

public abstract class DataFilterImpl implements DataFilter
{

    /**
     * Order matters: the category must be computed before the group size, and the filter is on
     * only when that category already has a stored array; an unmapped type gets category -1, group
     * size 1 and no filter.
     */
    public void setGraphType(int newGraphType)
    {
        m_graphType = newGraphType;
        m_graphCategory = getGraphCategory(m_graphType);
        m_currentGroupSize = getGroupSize(m_graphCategory);
        if(m_graphCategory != -1)
        {
        	if(m_measuresArrays[m_graphCategory] != null){            	
                m_currentArray = m_measuresArrays[m_graphCategory];
                m_filterOn = true;
            	needRec();
        	}
        	else{
        		m_currentArray = null;
        		m_filterOn = false;
        	}
        }
        else
        {
            m_currentArray = null;
            m_filterOn = false;
        }
    }

    public void setDataRowShownAsASeries(boolean seriesAreRows)
    {
        m_seriesAreRows = seriesAreRows;
    }

    public int[] getMeasures()
    {
        return m_currentArray;
    }

    public int[] getMeasures(int graphType)
    {
        // Looks up the array stored for the given type's category rather than the current one;
        // null when none has been set for it.
        int graphCategory = getGraphCategory(graphType);
        return m_measuresArrays[graphCategory];
    }

    public void setMeasures(int measures[], int totalMeasures)
    {
		// Checks run against the current category, and every failure logs and returns without
		// touching any state. With category -1 the group size is 1, so a one-element array passes
		// this check and is then rejected as a non-filter type.
		if(measures.length!= m_currentGroupSize)
		{
			getErrorHandler().log("measure array length is not equal to the group size", getClass().getName(), m_method_setMeasures2);
			return;
		}
		if(m_graphCategory == NON_FILTER_TYPE)
		{
			getErrorHandler().log("measure array set for graph type that does not need a filter", getClass().getName(), m_method_setMeasures2);
			return;
		}
		if(totalMeasures < m_currentGroupSize)
		{
			getErrorHandler().log("total number of measures are less than the group size", getClass().getName(), m_method_setMeasures2);
			return;
		}
		// measure array validate - measure index should not exceed (totalMeasures - 1)
		for(int i=0; i<m_currentGroupSize; i++){
			// Example: with totalMeasures 5, the largest accepted index is 4 and 5 is rejected.
			if(measures[i] > totalMeasures - 1){
				getErrorHandler().log("measure index in the specified array at index " + i + " is greater than (totalMeasures - 1)", getClass().getName(), m_method_setMeasures2);
				return;			
			}
		}
		// measure array validate - no two values in the measure array should be same
		for(int i=0; i<m_currentGroupSize; i++){

		    // Pairwise comparison of every later slot; the groups hold at most 5 measures, so the
		    // nested loop stays small.
		    for(int j=i+1; j<m_currentGroupSize; j++){
		
			    if(measures[i]==measures[j]){
				    getErrorHandler().log("measure index in the specified array at index " + i + " is same as the one at the index " + j + ". Measure indexes should be unique.", getClass().getName(), m_method_setMeasures2);
				    return;			
		    	}
		    }
		}

        // The caller's array is stored by reference, so later writes to it change what the filter
        // selects.
        m_measuresArrays[m_graphCategory] = measures;
        m_currentArray = m_measuresArrays[m_graphCategory];
        m_totalMeasures = totalMeasures;
        m_filterOn = true;
        // setDirty marks the change for the next isDirty poll and clears m_oneGrpLabel; needRec
        // then lets the subclass react.
        setDirty(true);
        needRec();
    }

    /**
     * Stores an array for any filterable category, with the same validation as the two-argument
     * form but against the given type's group size.
     */
    public void setMeasures(int graphType, int measures[], int totalMeasures)
    {
    	int graphGroup = getGraphCategory(graphType);
    	int groupSize = getGroupSize(graphGroup);

        if(graphGroup == NON_FILTER_TYPE)
        {    	
			getErrorHandler().log("measure array set for graph type that does not need a filter", getClass().getName(),
								m_method_setMeasures3);
            return;
        }
        if(measures.length != groupSize)
        {
			getErrorHandler().log("measure array length is not equal to the group size", getClass().getName(), m_method_setMeasures3);
            return;
        }
        if(totalMeasures < groupSize)
        {
			getErrorHandler().log("total number of measures are less than the group size", getClass().getName(), m_method_setMeasures3);
			return;
        }

		// measure array validate - measure index should not exceed (totalMeasures - 1)
		for(int i=0; i<groupSize; i++){
			if(measures[i] > totalMeasures - 1){
				getErrorHandler().log("measure index in the specified array at index " + i + " is greater than (totalMeasures - 1)", getClass().getName(), m_method_setMeasures3);
				return;			
			}
		}
		// measure array validate - no two values in the measure array should be same
		for(int i=0; i<groupSize; i++){

		    for(int j=i+1; j<groupSize; j++){
		
			    if(measures[i]==measures[j]){
					getErrorHandler().log("measure index in the specified array at index " + i + " is same as the one at the index " + j + ". Measure indexes should be unique.", getClass().getName(),
					 							m_method_setMeasures3);
					return;			
		    	}
		    }
		}


    	// enter the measure array for groupy type
        m_measuresArrays[graphGroup] = measures;
        // set the totalMeasures
        m_totalMeasures = totalMeasures;
        // if the graph type of the current graph is same as the groupy type for the measure array 
        if (m_graphCategory == graphGroup){
            // set the measure array for the current graph type
            m_currentArray = m_measuresArrays[m_graphCategory];
            // The filter switches on, and the dirty flag and needRec fire, only when the target
            // category is the current one; otherwise the array waits until setGraphType selects
            // that category. m_totalMeasures is one field for all categories, so it is updated in
            // either case.
            m_filterOn = true;
            setDirty(true);
            needRec();
        }
    }

    public void refresh()
    {
        // Clears all 12 category slots and turns filtering off; graph type, category and group
        // size are kept, so a later setGraphType also finds no array and leaves the filter off.
        m_filterOn = false;
        m_totalMeasures = -1;
        for(int i = 0; i < 12; i++)
            m_measuresArrays[i] = null;

        m_currentArray = null;
    }

    public int getColumns()
    {
        try
        {
            // Example: 10 columns, totalMeasures 5, group size 2 gives 10/5 = 2 blocks, shown as
            // 2*2 = 4 columns; m_oneGrpLabel is true only when exactly one block exists.
            int columns = getDataAccess().getEdgeExtent(0);

            if (m_seriesAreRows && m_filterOn)
            {
                m_oneGrpLabel = (columns/m_totalMeasures == 1);
                columns = (columns/m_totalMeasures) * m_currentGroupSize;
            } else if(m_seriesAreRows ){
                // Without a filter, m_oneGrpLabel is still derived from the raw count divided by
                // the group size.
                m_oneGrpLabel = (columns/m_currentGroupSize == 1);
            }

            // For the graph types isExcelOrDeskTop accepts, the count is reshaped by data model:
            // model 1 drops one column when series are columns and doubles it otherwise; any other
            // nonzero model halves it when series are columns and doubles it otherwise.
            if(isExcelOrDeskTop())
                if(m_scatterDataModel == 1)
                {
                    if(!m_seriesAreRows)
                        columns--;
                    else
                        columns *= 2;
                } else
                if(!m_seriesAreRows)
                    columns /= 2;
                else
                    columns *= 2;

            // Clamps results such as 0 - 1 to zero; any exception from the data access reports
            // zero columns.
            if(columns < 0)
                columns = 0;
            return columns;
        }
        catch(Exception e)
        {
            return 0;
        }
    }

    public int getRows()
    {
        try
        {
            int rows = getDataAccess().getEdgeExtent(1);

            // Mirror of getColumns on edge 1, which is filtered when series are columns.
            if(!m_seriesAreRows && m_filterOn)
            {
                m_oneGrpLabel = (rows/m_totalMeasures == 1);
                rows = (rows/m_totalMeasures) * m_currentGroupSize;
            } else if(!m_seriesAreRows ) {
                m_oneGrpLabel = (rows/m_currentGroupSize == 1);
            }
            // The reshaping is the transpose of getColumns: rows double when series are columns
            // under either model, and with series as rows model 1 drops one row while other models
            // halve.
            if(isExcelOrDeskTop()){
                if(m_scatterDataModel == 1)
                {
                    if(!m_seriesAreRows)
                        rows *= 2;
                    else
                        rows--;
                } else
                if(!m_seriesAreRows)
                    rows *= 2;
                else
                    rows /= 2;
            }

            if(rows < 0)
                rows = 0;
            return rows;
        }
        catch(Exception e)
        {
            return 0;
        }
    }

    public boolean isDirty()
    {
        // Read-and-clear: returns the flag and resets it, so a second call returns false until
        // setDirty(true) runs again.
        boolean oldFlag = m_isDirtyFlag;
        m_isDirtyFlag = false;
        return oldFlag;
    }

    public void setDirty(boolean b)
    {
        m_isDirtyFlag = b;
        m_oneGrpLabel = false;
    }

    public int getDataAccessColumn(int col)
    {
        // Converts a filtered column to its data-access column only when columns are the filtered
        // edge; otherwise the index passes through.
        if(m_seriesAreRows && m_filterOn)
            return getDataAccessIndex(col);
        else
            return col;
    }

    public abstract Object getValue(int i, int j);

    public int getDataAccessRow(int row)
    {
        if(!m_seriesAreRows && m_filterOn)
            return getDataAccessIndex(row);
        else
            return row;
    }

    public int getFilteredColumn(int col)
    {
        int fr = 0;
        int columns;
        try
        {
            columns = getDataAccess().getEdgeExtent(0);
        }
        catch(Exception exception)
        {
            return -1;
        }
        // Returns -1 when the edge cannot be read, the column lies outside 0..extent-1, its
        // measure is not selected, or the mapped position lies past getColumns()-1; unfiltered
        // columns map to themselves.
        if(col > columns - 1 || col < 0)
            return -1;
        if(m_seriesAreRows && m_filterOn)
        {
            fr = getFilteredIndex(col);
            // getColumns here also refreshes m_oneGrpLabel as a side effect.
            if(fr > getColumns() - 1)
                return -1;
        } else
        {
            fr = col;
        }
        return fr;
    }

    public int getFilteredRow(int row)
    {
        int fr = 0;
        int rows;
        try
        {
            rows = getDataAccess().getEdgeExtent(1);
        }
        catch(Exception exception)
        {
            return -1;
        }
        if(row > rows - 1 || row < 0)
            return -1;
        // Same rules as getFilteredColumn, applied to the row edge.
        if(!m_seriesAreRows && m_filterOn)
        {
            fr = getFilteredIndex(row);
            if(fr > getRows() - 1)
                return -1;
        } else
        {
            fr = row;
        }
        return fr;
    }

    protected abstract void needRec();

    protected abstract DataAccess getDataAccess();

    public int getTotalMeasures()
    {
        return m_totalMeasures;
    }

    public void setTotalMeasures(int totalMeasures)
    {
        m_totalMeasures = totalMeasures;
    }

    public int[][] getMArray()
    {
        // Returns the internal per-category table itself, so the caller shares it with this
        // filter.
        return m_measuresArrays;
    }

    public void setMArray(int arrays[][])
    {
        // Replaces the table wholesale; m_currentArray keeps its old reference until setGraphType
        // or setMeasures picks again.
        m_measuresArrays = arrays;
    }

    protected void setScatterDataModel(int scatterDataModel)
    {
        m_scatterDataModel = scatterDataModel;
    }

    protected abstract ErrorHandler getErrorHandler();

    /**
     * Maps a category from getGraphCategory to the number of measures one data point uses; -1 and
     * any unlisted value give 1.
     */
    protected int getGroupSize(int category)
    {
        int size = -1;
        switch(category)
        {
        default:
            size = 1;
            break;

        case 0:
        case 8:
        case 9:
            size = 2;
            break;

        case 1:
        case 2:
        case 6:
        case 7:
        case 10:
            size = 3;
            break;

        case 3:
        case 5:
        case 11:
            size = 4;
            break;

        case 4:
            size = 5;
            break;
        }
        return size;
    }

    /**
     * Maps graph type codes to the 12 categories that index m_measuresArrays; unlisted types give
     * -1, the value of NON_FILTER_TYPE.
     */
    protected int getGraphCategory(int graph)
    {
        int category = -1;
        switch(graph)
        {
        default:
            break;

        case 61:
        case 62:
        case 65:
        case 66:
            category = 0;
            break;

        case 63:
        case 64:
            category = 1;
            break;

        case 89:
        case 91:
            category = 2;
            break;

        case 90:
        case 92:
            category = 3;
            break;

        case 71:
        case 83:
            category = 4;
            break;

        case 70:
        case 79:
        case 80:
        case 81:
            category = 5;
            break;

        case 82:
            category = 6;
            break;

        case 84:
            category = 7;
            break;

        case 72:
            category = 8;
            break;

        case 73:
        case 74:
        case 75:
            category = 9;
            break;

        case 76:
        case 77:
        case 78:
            category = 10;
            break;

        case 88:
            category = 11;
            break;
        }
        return category;
    }

    protected boolean isExcelOrDeskTop()
    {
        // True only for a nonzero scatter data model with graph type 61, 62, 65 or 66, the types
        // mapped to category 0.
        if(m_scatterDataModel != 0)
            if(m_graphType == 61 || m_graphType == 62 || m_graphType == 65 || m_graphType == 66)
                return true;
        return false;
    }

    private int getFilteredIndex(int gi)
    {
        if(gi < 0)
            return gi;
        // Data-access index to filtered index. Example: totalMeasures 5 and current array {3, 1}:
        // gi 8 is block 1, measure 3, found at slot 0, giving 1*2 + 0 = 2; gi 7 is measure 2, not
        // selected, so -1. Negative input is returned unchanged.
        int measureGroup = gi / m_totalMeasures;
        int groupIndex = gi % m_totalMeasures;
        int ai = measureGroup * m_currentGroupSize;
        for(int i = 0; i < m_currentGroupSize; i++)
            if(m_currentArray[i] == groupIndex)
                return ai + i;

        return -1;
    }

    private int getDataAccessIndex(int fi)
    {
        if(fi < 0)
            return fi;
        // Inverse of getFilteredIndex: fi 2 with group size 2 is block 1, slot 0, giving 1*5 +
        // current array[0] = 1*5 + 3 = 8. Negative input passes through.
        int ejg = fi / m_currentGroupSize;
        int filteredGroup = fi % m_currentGroupSize;
        return ejg * m_totalMeasures + m_currentArray[filteredGroup];
    }

    protected int m_graphType = 17;
    protected int m_scatterDataModel = 0;
    protected boolean m_seriesAreRows;
    protected boolean m_isDirtyFlag;
    protected boolean m_filterOn = false;
    /**
     * Set by getRows/getColumns when the edge holds exactly one block; cleared by setDirty.
     */
    protected boolean m_oneGrpLabel = false;
    /**
     * One measure array per category, indexed by getGraphCategory; a null slot means that category
     * has no filter.
     */
    protected int m_measuresArrays[][] = new int[12][];
    /**
     * Width of one measure block along the filtered edge; -1 until set, and one value for all
     * categories.
     */
    protected int m_totalMeasures = -1;
    /**
     * Array of the current category, or null while filtering is off.
     */
    protected int m_currentArray[] = null;
    protected int m_graphCategory = -1;
    protected int m_currentGroupSize = -1;
    protected static final int NON_FILTER_TYPE = -1;
    protected static final int SCATTER_TYPE = 0;
    protected static final int SCATTER_LABELS_TYPE = 1;
    protected static final int BUBBLE_TYPE = 2;
    protected static final int BUBBLE_LABELS_TYPE = 3;
    protected static final int OHLCV_TYPE = 4;
    protected static final int OHLC_TYPE = 5;
    protected static final int HLV_TYPE = 6;
    protected static final int OCV_TYPE = 7;
    protected static final int OC_TYPE = 8;
    protected static final int HL_TYPE = 9;
    protected static final int HLC_TYPE = 10;
    protected static final int HLCV_TYPE = 11;
    protected static final int TOTAL_CATEGORIES = 12;
    protected static final int GROUP_SIZE_TWO = 2;
    protected static final int GROUP_SIZE_THREE = 3;
    protected static final int GROUP_SIZE_FOUR = 4;
    protected static final int GROUP_SIZE_FIVE = 5;
    protected int d_totalMeasures;
    protected static final String m_method_setMeasures2 = "setMeasures(int measures[], int totalMeasures)";
    protected static final String m_method_setMeasures3 = "setMeasures(int graphType, int measures[], int totalMeasures)";
    protected static final String m_unequalLength = "measure array length is not equal to the group size";
    protected static final String m_nonFilterArray = "measure array set for graph type that does not need a filter";
    protected static final String m_lessTotalMeasures = "total number of measures are less than the group size";
}
