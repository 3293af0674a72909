package oracle.dss.graph.pfj;

import java.io.Serializable;

/**
 * This class provides access to graph data by series and group number,
 * mapping them to rows and columns of the underlying data storage.<p>
 * 
 * To access the data, clients specify a series number and group number.
 * To access individual data item values, clients also specify a DataItem
 * object, which represents one item in a data node.
 */
public class Access implements Serializable {
    /**
     * Being static, this is not part of the serialized state of an Access.
     */
    static final CategoryIF LOG          = Perspective.getInstance("ENGINE.Access");
    
    /**
     * As a static final constant, its value is inlined into code that reads it. Changing it needs
     * that code recompiled.
     */
    final public static boolean DEBUG_ACCESS = false;

    Perspective     m_Perspective;
    DataStorage     m_DataStorage;
    DataRange       m_DataRange;
    DataRange       m_ViewableDataRange;
    DataFormat      m_DataFormat;
    boolean         m_bSeriesAreRows;
    boolean         m_bItemsAlongSeries;
    boolean         m_bItemsAlongRows;
    boolean         m_bReverseSeries;
    boolean         m_bReverseGroups;
    boolean         m_bZoomingArmed;
    ZoomState       m_zoomState;
    int             m_nonIgnoredSeries;


    /**
     * This constructor creates an Access object.
     * @param Perspective the Perspective object from which the Access object is derived.
     * @param DataStorage the DataStorage object from which the Access object is derived.
     * @param DataRange the DataRange object from which the Access object is derived.
     * @param DataFormat the DataFormat object from which the Access object is derived.
     */
    public Access(Perspective Perspective, DataStorage DataStorage, DataRange DataRange, DataFormat DataFormat) {
        m_Perspective = Perspective;
        m_DataStorage = DataStorage;
        m_DataRange = DataRange;
        m_DataFormat = DataFormat;

        m_bSeriesAreRows = Perspective.getSeriesAreRows();
        m_bItemsAlongSeries = Perspective.getDataItemsAlongSeries();
        // Items run along storage rows in two cases: series are rows and items follow series, or
        // series are columns and items do not follow series. This flag picks the direction of
        // every DataItem offset.
        m_bItemsAlongRows = m_bSeriesAreRows == m_bItemsAlongSeries;
        m_bReverseSeries = Perspective.getReverseSeries();
        m_bReverseGroups = Perspective.getReverseGroups();
        m_bZoomingArmed = Perspective.isZoomingArmed();
        // m_zoomState is null whenever zooming is not armed, so readers must check before use.
        if (m_bZoomingArmed) {
            m_zoomState = Perspective.getZoomList().getZoomState();
        } else {
            m_zoomState = null;
        }
        // This must follow the flag assignments above, because the viewable range is mapped
        // through getRow and getCol, which read those flags.
        setViewableDataRange(Perspective);
        // The non-ignored count is taken once, here. deleteSeries and deleteGroup do not update
        // it.
        SeriesEnumerator seriesEnumerator = new SeriesEnumerator(Perspective, this, true);
        m_nonIgnoredSeries = seriesEnumerator.getNumSeries();
    } // constructor


    /**
     * This is an overloaded method which calls the getCol() method with 3 parameters
     * (which doesn't take IgnoreGroup into account).
     * @param seriesNum the number of the series on which to base the column calculation.
     * @param groupNum the number of the group on which to base the column calculation.
     * @return the calculated column number.
     */
    protected int getCol(int seriesNum, int groupNum) {
        return getCol(seriesNum, groupNum, false);
    } // getCol


    /**
     * This method returns a double value of the given DataItem in the given series
     * and group.
     * @param seriesNum the number of the series in which to look for the DataItem.
     * @param groupNum the number of the group in which to look for the DataItem.
     * @param dataItem the DataItem for which to return a double value from a particular
     * series and group.
     * @return the double value at the DataItem found at the specified series and
     * group.
     */
    public double getDataAsDouble(int seriesNum, int groupNum, DataItem dataItem, boolean fixZero) {
        int row = getRow(seriesNum, groupNum, fixZero);
        int col = getCol(seriesNum, groupNum, fixZero);
        // The storage cell is the node origin plus this DataItem's offset within the node. The
        // offset direction follows m_bItemsAlongRows.
        row += dataItem.getRowOffset(m_bItemsAlongRows);
        col += dataItem.getColOffset(m_bItemsAlongRows);
        return m_DataStorage.getDataAsDouble(row, col);
    } // get


    /**
     * This is an overloaded method which calls the getDataAsDouble() method with
     * false for fixZero.
     * @param seriesNum the number of the series in which to look for the DataItem.
     * @param groupNum the number of the group in which to look for the DataItem.
     * @param dataItem the DataItem for which to return a double value from a particular
     * series and group.
     * @return the double value at the DataItem found at the specified series and
     * group.
     */
    public double getDataAsDouble(int seriesNum, int groupNum, DataItem dataItem) {
        return getDataAsDouble(seriesNum, groupNum, dataItem, false);
    } 
    
    public String getDataAsString(int seriesNum, int groupNum, DataItem dataItem, boolean fixZero) {
        int row = getRow(seriesNum, groupNum, fixZero);
        int col = getCol(seriesNum, groupNum, fixZero);
        row += dataItem.getRowOffset(m_bItemsAlongRows);
        col += dataItem.getColOffset(m_bItemsAlongRows);

        // This initial value is returned if storage throws AssertionException for an item that is
        // not required. Required items rethrow it, and any other exception passes through.
        String res = "";
        
        try {
            res = m_DataStorage.getDataAsString(row, col);
        } catch (AssertionException e) {
            if (dataItem.isRequired()) { // Required data item; assertion error should be thrown
                throw e;
            }
        }
        
        return res;
    }

    public String getDataAsString(int seriesNum, int groupNum, DataItem dataItem) {
        return getDataAsString(seriesNum, groupNum, dataItem, false);
    }



    /**
     * This method returns the DataFormat object that was used to create this Access
     * object.
     * @return the DataFormat object that was used to create this Access object.
     */
    public DataFormat getDataFormat() {
        return m_DataFormat;
    } // getDataFormat()


    /**
     * This method returns the number of groups in this Access object.
     * @return the number of groups in this Access object.
     */
    public int getNumGroups() {
        // Counted over the viewable range, so this is the number of groups on view, not the total.
        // A partial node left by the integer division is not counted.
        int nGroups;

        // Get node rows/cols
        int nNodeRowsCols =
            m_bItemsAlongSeries
                ? m_DataFormat.getColsPerNode()
                : m_DataFormat.getRowsPerNode();

        if (m_bSeriesAreRows) {
            nGroups =
                m_ViewableDataRange.getNumCols() / nNodeRowsCols;
        } else {
            nGroups =
                m_ViewableDataRange.getNumRows() / nNodeRowsCols;
        }

        return nGroups;
    } // getNumGroups()



    /**
     * This method returns the number of NON-IGNORED series in this Access object.
     * @return the number of NON-IGNORED series in this Access object.
     */
    public int getNumNonIgnoredSeries() {
        return m_nonIgnoredSeries;
    } // getNumNonIgnoredSeries()


    /**
     * This method returns the number of series in this Access object. The count
     * returned includes IGNORED SERIES.
     * @return the number of series in this Access object. Includes IGNORED SERIES.
     */
     public int getNumSeries() {
        // Also counted over the viewable range. With series as rows, one row per series and a
        // 4-row window, this returns 4 even if the data range holds more series.
        int nSeries;


        // Calculate number of series along dimension
        int nNodeRowsCols =
            m_bItemsAlongSeries
                ? m_DataFormat.getRowsPerNode()
                : m_DataFormat.getColsPerNode();

        if (m_bSeriesAreRows) {
            nSeries =
                m_ViewableDataRange.getNumRows() / nNodeRowsCols;
        } else {
            nSeries =
                m_ViewableDataRange.getNumCols() / nNodeRowsCols;
        }


        return nSeries;
    } // getNumSeries()


    /**
     * This method returns the number of groups in the Access object. This count
     * includes IGNORED GROUPS.
     * @return the number of groups in the Access object. This count
     * includes IGNORED GROUPS.
     */
     public int getNumTotalGroups() {
        // Counts groups over the full data range, hidden groups included. getNumGroups does the
        // same count over the viewable range.
        int nGroups;

        // Get node rows/cols
        int nNodeRowsCols =
            m_bItemsAlongSeries
                ? m_DataFormat.getColsPerNode()
                : m_DataFormat.getRowsPerNode();

        if (m_bSeriesAreRows) {
            nGroups =
                m_DataRange.getNumCols() / nNodeRowsCols;
        } else {
            nGroups =
                m_DataRange.getNumRows() / nNodeRowsCols;
        }

        return nGroups;
    } // getNumTotalGroups()


    /**
     *  This method returns the number of series in the Access object. This count
     * includes IGNORED SERIES.
     * @return the number of series in the Access object. This count
     * includes IGNORED SERIES.
     */
     public int getNumTotalSeries() {
        int nSeries;

        // Calculate number of series along dimension
        int nNodeRowsCols =
            m_bItemsAlongSeries
                ? m_DataFormat.getRowsPerNode()
                : m_DataFormat.getColsPerNode();

        if (m_bSeriesAreRows) {
            nSeries =
                m_DataRange.getNumRows() / nNodeRowsCols;
        } else {
            nSeries =
                m_DataRange.getNumCols() / nNodeRowsCols;
        }

        return nSeries;
    } // getNumTotalSeries()


    /**
     * This is an overloaded method which calls the getRow() method with 3 parameters
     * (which doesn't take IgnoreGroup into account).
     * @param seriesNum the number of the series on which to base the row calculation.
     * @param groupNum the number of the group on which to base the row calculation.
     * @return the calculated row number.
     */
    protected int getRow(int seriesNum, int groupNum) {
        return getRow(seriesNum, groupNum, false);
    } // getRow


    /**
     * This method returns whether the general DataItem in the given series
     * and group is numeric.
     * @param seriesNum the number of the series in which to look for the DataItem.
     * @param groupNum the number of the group in which to look for the DataItem.
     * @return true if the cell represented by the DataItem found at the specified
     * series and group does not have a String value.
     */
    public boolean isCellNumeric(int seriesNum, int groupNum) {
        return this.isCellNumeric(seriesNum, groupNum, DataItem.DI_GENERAL);
    }
    
    
    /**
     * This method returns whether the given DataItem in the given series
     * and group is numeric.
     * @param seriesNum the number of the series in which to look for the DataItem.
     * @param groupNum the number of the group in which to look for the DataItem.
     * @param dataItem the DataItem for which to return a boolean value from a particular
     * series and group.
     * @return true if the cell represented by the DataItem found at the specified
     * series and group does not have a String value.
     */
    public boolean isCellNumeric(int seriesNum, int groupNum, DataItem dataItem) {
        // The two-argument getRow and getCol pass fixZero false, so the data range start is added
        // and the position is absolute.
        int row = getRow(seriesNum, groupNum);
        int col = getCol(seriesNum, groupNum);
        row += dataItem.getRowOffset(m_bItemsAlongRows);
        col += dataItem.getColOffset(m_bItemsAlongRows);
        return m_DataStorage.isCellNumeric(row, col);
    } // get


    /**
     * Return the viewable data range. This data range is determined by the DataRange that was
     * used to create the Access object *and* by the SeriesOffset, GroupOffset, NumberOfSeries,
     * and NumberOfGroups values retrieved from the Perspective.
     * @return the viewable data range (in the context of the Access object).
     */
    public DataRange getViewableDataRange() { return m_ViewableDataRange; }


    /**
     * This method calculates which groups should be displayed. Viewing parameters from the
     * Perspective are combined with the current data range to determine which groups should
     * be displayed.
     *
     * @param perspective The current perspective.
     * @return the viewable data range in SERIES and GROUP coordinates.
     */
    public DataRange getViewableDataRangeSG(Perspective perspective) {
        // Uses the totals over the full data range, not the viewable range. So it can run from the
        // constructor before m_ViewableDataRange is set.
        int nNumSeries = getNumTotalSeries();
        int nNumGroups = getNumTotalGroups();
        int nViewSeriesStart = 0, nViewGroupStart = 0;
        int nViewSeriesStop = nNumSeries - 1, nViewGroupStop = nNumGroups - 1;
        int nNumViewSeries = perspective.getEffectiveViewableSeries(nNumSeries);
        int nNumViewGroups = perspective.getEffectiveViewableGroups(nNumGroups);
        // A window applies only when the view count is nonzero and smaller than the total.
        // Otherwise all series 0..n-1 are returned, and with no series the stop is -1.
        if (nNumViewSeries != 0 && nNumSeries > nNumViewSeries) {
            nViewSeriesStart= perspective.getEffectiveSeriesOffset();
            if (nViewSeriesStart + nNumViewSeries > nNumSeries) {
                // The start is pulled back so the window fits. With 10 series, 4 viewable and
                // offset 8, the start becomes 6 and the stop 9.
                nViewSeriesStart = nNumSeries - nNumViewSeries;
            }
            
            // Calculate where the last viewing data will fall
            nViewSeriesStop = nViewSeriesStart + nNumViewSeries - 1;
            if (nViewSeriesStop >= nNumSeries)
                PfjAssert.pfjAssert(nViewSeriesStop < nNumSeries, "nViewSeriesStop = " + nViewSeriesStop);
           
        }

        // Groups follow the same rule. With 12 groups, 5 viewable and offset 9, the start becomes
        // 7 and the stop 11.
        if (nNumViewGroups != 0 && nNumGroups > nNumViewGroups) {
            nViewGroupStart = perspective.getEffectiveGroupOffset();
            if (nViewGroupStart + nNumViewGroups > nNumGroups) {
                nViewGroupStart = nNumGroups - nNumViewGroups;
            }

            // Calculate where the last viewing data will fall
            nViewGroupStop = nViewGroupStart + nNumViewGroups - 1;
            if (nViewGroupStop >= nNumGroups)
                PfjAssert.pfjAssert(nViewGroupStop < nNumGroups, "nViewGroupStop = " + nViewGroupStop + " nGroups = " + nNumGroups);
        }

        return new DataRange(nViewSeriesStart, nViewGroupStart, nViewSeriesStop, nViewGroupStop);
    } // getViewableDataRangeSG





    /**
     * This method releases the reference to the Perspective.
     */
    public void releaseReferences() {
        // Only the Perspective reference is dropped. Flags copied from it in the constructor keep
        // their values.
        m_Perspective = null;
    }

    /**
     * This method sets a double value for a particular DataItem in a particular series
     * and group.
     * @param seriesNum the number of the series in which to set the DataItem.
     * @param groupNum the number of the group in which to set the DataItem.
     * @param dataItem the DataItem for which to set a double value.
     * @param value the double value to set the DataItem to.
     */
    public void setDataAsDouble(int seriesNum, int groupNum, DataItem dataItem, double value, boolean fixZero) {
        int row = getRow(seriesNum, groupNum, fixZero);
        int col = getCol(seriesNum, groupNum, fixZero);
        row += dataItem.getRowOffset(m_bItemsAlongRows);
        col += dataItem.getColOffset(m_bItemsAlongRows);
        m_DataStorage.setData(row, col, value);
    } 
    
    /**
     * This is an overloaded method which calls the setDataAsDouble() method with
     * false for fixZero.
     * @param seriesNum the number of the series in which to set the DataItem.
     * @param groupNum the number of the group in which to set the DataItem.
     * @param dataItem the DataItem for which to set a double value.
     * @param value the double value to set the DataItem to.
     */
    public void setDataAsDouble(int seriesNum, int groupNum, DataItem dataItem, double value) {
        setDataAsDouble(seriesNum, groupNum, dataItem, value, false);
    }



    
   /**
     * This method sets a String value for a particular DataItem in a particular series
     * and group.
     * @param seriesNum the number of the series in which to set the DataItem.
     * @param groupNum the number of the group in which to set the DataItem.
     * @param dataItem the DataItem for which to set a String value.
     * @param value the String value to set the DataItem to.
     */
    public void setDataAsString(int seriesNum, int groupNum, DataItem dataItem, String value, boolean fixZero) {
        int row = getRow(seriesNum, groupNum, fixZero);
        int col = getCol(seriesNum, groupNum, fixZero);
        row += dataItem.getRowOffset(m_bItemsAlongRows);
        col += dataItem.getColOffset(m_bItemsAlongRows);
        m_DataStorage.setData(row, col, value);
    } 
    
    /**
     * This is an overloaded method which calls the setDataAsString() method with
     * false for fixZero.
     * @param seriesNum the number of the series in which to set the DataItem.
     * @param groupNum the number of the group in which to set the DataItem.
     * @param dataItem the DataItem for which to set a String value.
     * @param value the String value to set the DataItem to.
     */
    public void setDataAsString(int seriesNum, int groupNum, DataItem dataItem, String value) {
        setDataAsString(seriesNum, groupNum, dataItem, value, false);
    }

    protected int getCol(int ndxSeries, int ndxGroup, boolean fixZero) {

        int nGroups;
        int nCol;

        // When series are rows, the column comes from the group index; otherwise it comes from the
        // series index. Each step spans one node's extent in that dimension.
        if (m_bSeriesAreRows) {

            // See if we need to reverse the group index
            if (m_bReverseGroups) {
                nGroups = getNumTotalGroups();
                // The mirror is taken over the total group count, hidden groups included. With 5
                // groups, index 1 maps to 3.
                ndxGroup = (nGroups - 1) - ndxGroup;
            }

            // Calculate non-zero based column
            if (m_bItemsAlongSeries)
                nCol = ndxGroup * m_DataFormat.getColsPerNode();
            else
                nCol = ndxGroup * m_DataFormat.getRowsPerNode();
            


        } else {

            // See if we need to reverse the series index
            if (m_bReverseSeries) {
                nGroups = getNumTotalSeries();
                ndxSeries = (nGroups - 1) - ndxSeries;
            }

            // Calculate non-zero based column
            if (m_bItemsAlongSeries)
                nCol = ndxSeries * m_DataFormat.getRowsPerNode();
            else
                nCol = ndxSeries * m_DataFormat.getColsPerNode();



        }
        // With fixZero true the column stays relative to the data range start; otherwise it is
        // absolute. For example, group 2 with three columns per node and column start 1 gives
        // column 7.
        if (!fixZero)
            nCol += m_DataRange.getColStart();

        return nCol;

    } // getCol


    /**
     * This method calculates a row in an Access object.
     * @param ndxSeries the index of the series on which to base the row calculation.
     * @param ndxGroup the index of the group on which to base the row calculation.
     * @param fixZero if false, the calculated row value is adjusted by the row start
     * of the DataRange (the value returned from m_DataRange.getRowStart()).
     * @return the calculated row.
     */
    protected int getRow(int ndxSeries, int ndxGroup, boolean fixZero) {
        int nGroups;
        int nRow;

        // When series are rows, the row comes from the series index; otherwise it comes from the
        // group index. Reversal mirrors over the total counts, not the viewable ones.
        if (m_bSeriesAreRows) {

            // See if we need to reverse the series index
            if (m_bReverseSeries) {
                nGroups = getNumTotalSeries();
                ndxSeries = (nGroups - 1) - ndxSeries;
            }

            if (m_bItemsAlongSeries)
                nRow = ndxSeries * m_DataFormat.getRowsPerNode();
            else
                nRow = ndxSeries *
                m_DataFormat.
                getColsPerNode();

        } else {

            // See if we need to reverse the group index
            if (m_bReverseGroups) {
                nGroups = getNumTotalGroups();
                ndxGroup = (nGroups - 1) - ndxGroup;
            }

            if (m_bItemsAlongSeries)
                nRow = ndxGroup * m_DataFormat.getColsPerNode();
            else
                nRow = ndxGroup * m_DataFormat.getRowsPerNode();

        }
        
        // Take the current data start into account
        if (!fixZero)
            nRow += m_DataRange.getRowStart();

        return nRow;

    } // getRow


    /**
     * This method deletes series/column data within the appropriately defined
     * Access DataRange.
     * @param nSeriesToDelete the series/column that needs to be deleted.
     */
    public void deleteSeries(int nSeriesToDelete) {


        // don't perform zero based calc here
        int ndx;
        int ndxEnd;
        int nAmount = 1;

        // series along rows -> row deletion
        if (m_bSeriesAreRows) {

            // fixZero true gives the series' first row counted from the data range start, with
            // reversal still applied. The loop deletes that row, or one row per data item when
            // items are not along series.
            ndx = getRow(nSeriesToDelete, 0, true);
            ndxEnd = ndx;

            // Items not along series -> need to delete numItems rows
            if (!m_bItemsAlongSeries)
                ndxEnd += m_DataFormat.getNumDataItems() - 1;

            // Delete any rows that are in the series
            while (ndx <= ndxEnd)
                m_DataStorage.deleteRow(ndx++);

            // Adjust series location
            if (!m_bItemsAlongSeries)
                nAmount = m_DataFormat.getNumDataItems();

            // Only the row stop moves in, by the number of rows deleted; the start is kept.
            m_DataRange.
                shrinkTo(
                    m_DataRange.getRowStart(), m_DataRange.getColStart(),
                    m_DataRange.getRowStop() - nAmount, m_DataRange.getColStop());

            // series along columns -> column deletion
        } else {

            // This is the row case done with columns. The series' columns are located from the
            // data range start, and the column stop shrinks by the count deleted.
            ndx = getCol(nSeriesToDelete, 0, true);
            ndxEnd = ndx;

            // Items not along series -> need to delete numItems columns
            if (!m_bItemsAlongSeries)
                ndxEnd += m_DataFormat.getNumDataItems() - 1;

            // Delete any cols that are in the series
            while (ndx <= ndxEnd)
                m_DataStorage.deleteCol(ndx++);

            // Adjust series location
            if (!m_bItemsAlongSeries)
                nAmount = m_DataFormat.getNumDataItems();

            m_DataRange.
                shrinkTo(
                    m_DataRange.getRowStart(), m_DataRange.getColStart(),
                    m_DataRange.getRowStop(), m_DataRange.getColStop() - nAmount);

        }

    } // deleteSeries



    /**
     * This method deletes group/row data within the appropriately defined
     * Access DataRange.
     * @param nGroupToDelete the group/row that needs to be deleted.
     */
    public void deleteGroup(int nGroupToDelete) {

        // don't perform zero based calc here
        int ndx;
        int ndxEnd;
        int nAmount = 1;

        // Rows accessed -> delete any columns that should be deleted
        if (m_bSeriesAreRows) {
            // When series are rows, a group occupies columns. It takes one column per data item if
            // items run along series, and one column otherwise.
            ndx = getCol(0, nGroupToDelete, true);
            ndxEnd = ndx;

            // Items along series -> need to delete numItems columns
            if (m_bItemsAlongSeries)
                ndxEnd += m_DataFormat.getNumDataItems() - 1;

            // Delete any columns that are needed
            while (ndx <= ndxEnd)
                m_DataStorage.deleteCol(ndx++);

            if (m_bItemsAlongSeries)
                nAmount = m_DataFormat.getNumDataItems();

            // We don't know how big it is, so we can only truncate
            m_DataRange.
                shrinkTo(
                    m_DataRange.getRowStart(), m_DataRange.getColStart(),
                    m_DataRange.getRowStop(), m_DataRange.getColStop() - nAmount);

        }

        // Columns accessed -> delete any rows that should be deleted
        else {
            // Here a group occupies rows, and the row stop then shrinks by the number of rows
            // deleted.
            ndx = getRow(0, nGroupToDelete, true);
            ndxEnd = ndx;

            // Items along series -> need to delete numItems rows
            if (m_bItemsAlongSeries)
                ndxEnd += m_DataFormat.getNumDataItems() - 1;

            // Delete any rows that are needed
            while (ndx <= ndxEnd)
                m_DataStorage.deleteRow(ndx++);

            // Truncate our dimensions (we don't know about full dimensionality)
            if (m_bItemsAlongSeries)
                nAmount = m_DataFormat.getNumDataItems();

            m_DataRange.
                shrinkTo(
                    m_DataRange.getRowStart(), m_DataRange.getColStart(),
                    m_DataRange.getRowStop() - nAmount, m_DataRange.getColStop());
        }
        
    } // deleteGroup


    /**
     * This method calculates the viewable data range in row/column coordinates
     * from the viewing settings of the Perspective.
     * 
     * @param p Perspective to use
     */
     
    protected void setViewableDataRange(Perspective p) {
        // The window comes back with series in the row slots and groups in the column slots. So
        // the row getters below yield series indexes and the column getters yield group indexes.
        DataRange dr = getViewableDataRangeSG(p);
        int nNumRows = dr.getNumRows();
        int nNumCols = dr.getNumCols();
        int nOrigRowStart = dr.getRowStart();
        int nOrigColStart = dr.getColStart();
        int nOrigRowStop = dr.getRowStop();
        int nOrigColStop = dr.getColStop();
        

        // Disable reversal while mapping S/G to row/col
        boolean bReverseSeries = m_bReverseSeries;
        boolean bReverseGroups = m_bReverseGroups;
        // Reversal is switched off here because the series/group window holds unreversed
        // positions. Left on, getRow and getCol would mirror the corners. Both flags are restored
        // right after the four lookups below.
        m_bReverseGroups = m_bReverseSeries = false;

        //Get row/col cols per node values
        int nRowsPerNode, nColsPerNode;
        // With items along rows, the format's rows and columns per node apply as they are.
        // Otherwise they are swapped, matching how getRow and getCol step series and groups.
        if (m_bItemsAlongRows) {
            nRowsPerNode = m_DataFormat.getRowsPerNode();
            nColsPerNode = m_DataFormat.getColsPerNode();
        }
        else {
            nRowsPerNode = m_DataFormat.getColsPerNode();
            nColsPerNode = m_DataFormat.getRowsPerNode();
        }
        
        
        int nRowStart = getRow(nOrigRowStart, nOrigColStart);
        int nColStart = getCol(nOrigRowStart, nOrigColStart);
        
        // The stop is the origin of the last node plus that node's extent, minus one. A last node
        // starting at row 5, with two rows per node, ends at row 6.
        int nRowStop = getRow(nOrigRowStop, nOrigColStop) + nRowsPerNode - 1;
        int nColStop = getCol(nOrigRowStop, nOrigColStop) + nColsPerNode - 1;
        
        m_bReverseSeries = bReverseSeries;
        m_bReverseGroups = bReverseGroups;
       
        // For safety make sure stop value is not out of range
        if (nRowStop > m_DataRange.getRowStop())
            nRowStop = m_DataRange.getRowStop();
        // The column stop is capped at the data range the same way as the row stop above. The
        // start values get no such cap.
        if (nColStop > m_DataRange.getColStop())
            nColStop = m_DataRange.getColStop();
        
        m_ViewableDataRange = new DataRange(nRowStart, nColStart, nRowStop, nColStop);

    }  // setViewableDataRange()

    

} // Access
