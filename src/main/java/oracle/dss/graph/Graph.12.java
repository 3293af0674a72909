package oracle.dss.graph;
import java.sql.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * Graph adds grid-data loading, font-size scaling, extra component type IDs and deferred
 * recalculation to Dataview; row and column labels and data are read back through m_dataCallback.
 */
public class Graph extends Dataview implements UIGraph, DataviewAttributes, ExportableGraph
{
    protected SampleDataSource m_sampleDataSource = null;
    protected PFJ m_pfj;
    protected DataCallback m_dataCallback;
    /**
     * While false, metadataLabelTypeChanged skips m_pfj.needRecalc(); only beginAxisChanges and
     * endAxisChanges toggle it.
     */
    protected boolean m_invokeCWD = true;

    /**
     * Marks a cell whose value is explicitly null, because a Hashtable cannot store null values;
     * it lets such a cell be told apart from one with no entry at all.
     */
    private static class NullObject
    {
        public static NullObject getNullObject()
        {
            if (m_nullObj == null)
                m_nullObj = new NullObject();

            return m_nullObj;
        }

        private static NullObject m_nullObj = null;
    }

    protected boolean m_metaDateSupported = false;
    protected boolean m_metaDrillParentDateSupported = false;
    protected boolean m_metaDrillParentDateSpanSupported = false;
    protected boolean m_metaDateSpanSupported = false;
    protected boolean m_metaDrillSupported = false;

    /**
     * Each saved size stays 0 until saveFontSizes runs, so applying or resetting before then uses
     * 0 for every text object.
     */
    private int titleFontSize = 0;
    private int subtitleFontSize = 0;
    private int footnoteFontSize = 0;
    private int o1TickLabelFontSize = 0;
    private int x1TickLabelFontSize = 0;
    private int y1TickLabelFontSize = 0;
    private int y2TickLabelFontSize = 0;
    private int zTickLabelFontSize = 0;
    private int legendTextFontSize = 0;
    private int o1TitleFontSize = 0;
    private int x1TitleFontSize = 0;
    private int y1TitleFontSize = 0;
    private int y2TitleFontSize = 0;
    private int zTitleFontSize = 0;
    private int markerTextFontSize = 0;
    private int pieLabelFontSize = 0;
    private int sliceLabelFontSize = 0;
    private int ringTLabelFontSize = 0;

    /**
     * Fills rowarr, colarr and datarr in place from the label lists and from h, whose keys are
     * "row,column" strings. datarr is column-major, [column][row]. Entries are removed from h as
     * they are matched, so h is emptied of every cell that was found.
     */
    private void _fillRelationalDataArrays(int ncol, int nrow, List collist, List rowlist, Hashtable h, Object[] colarr, Object[] rowarr, Object[][] datarr)
    {
        int irow = 0;
        int icol = 0;
        Object refobj = null;

        int clen = rowlist.size();
        for (int i = 0; i < clen; i++)
        {
            refobj = rowlist.get(i);

            // Labels beyond nrow are logged and dropped, but irow still advances, so the fill loop
            // below only runs when the list is short.
            if (irow < nrow)
                rowarr[irow] = refobj;
            else
                getErrorHandler().log("label for out of bounds row index " + irow, getClass().getName(), "_fillRelationalDataArrays");
            irow++;
        }

        // Slots the list did not reach are set to null, so no stale entry from the caller's array
        // is kept.
        for ( ; irow < nrow; irow++)
        {
            getErrorHandler().log("missing label for row index " + irow, getClass().getName(), "_fillRelationalDataArrays");
            rowarr[irow] = null;
        }

        clen = collist.size();
        for (int i = 0; i < clen; i++)
        {
            refobj = collist.get(i);

            if (icol < ncol)
                colarr[icol] = refobj;
            else
                getErrorHandler().log("label for out of bounds column index " + icol, getClass().getName(), "_fillRelationalDataArrays");
            icol++;
        }

        for ( ; icol < ncol; icol++)
        {
            getErrorHandler().log("missing label for column index " + icol, getClass().getName(), "_fillRelationalDataArrays");
            colarr[icol] = null;
        }

        Object value;
        String rc_key;
        Object rwobj;
        Object clobj;

        int code = ncol * nrow;
        for (int ci, ri = 0; ri < nrow; ri++)
        {
            // A null label becomes "", so its cell key is built from an empty part, as in "East,"
            // for a null column.
            rwobj = rowarr[ri];
            if (rwobj == null)
                rwobj = "";

            for (ci = 0; ci < ncol; ci++)
            {
                clobj = colarr[ci];
                if (clobj == null)
                    clobj = "";

                // Only a column label that is a java.sql.Date is keyed by its millisecond time;
                // row labels always use toString. For row "East" and a Date column with time
                // 86400000, the key is "East,86400000".
                rc_key = rwobj.toString() + ",";
                if (clobj instanceof Date)
                    rc_key += ((Date) clobj).getTime();
                else
                    rc_key += clobj.toString();

                // remove rather than get, so that only unmatched keys are left in h for the loop
                // below.
                value = h.remove(rc_key);
                if (value != null)
                {
                    // A NullObject entry counts as found, so it is not logged, but it is stored as
                    // null.
                    if (value instanceof NullObject)
                        value = null;
                    else
                        code--;
                }
                else
                {
                    // With no entry, value is still null, so the cell is stored as null.
                    getErrorHandler().log("missing data for cell at (row,column) = (" + rc_key + ")", getClass().getName(), "_fillRelationalDataArrays");
                }

                datarr[ci][ri] = value;
            }
        }

        // Only keys that matched no row and column pair remain here; they are logged and otherwise
        // ignored.
        for (Enumeration enumeration = h.keys(); enumeration.hasMoreElements();)
        {
            rc_key = (String) enumeration.nextElement();

            getErrorHandler().log("unused data for (row,column) = (" + rc_key + ")", getClass().getName(), "_fillRelationalDataArrays");
        }

    }

    /**
     * The first call creates the sample source bound to this graph; later calls reapply it through
     * setSampleDataSource.
     */
    public void applySampleData()
    {
        if (m_sampleDataSource == null)
            m_sampleDataSource = new SampleDataSource(this);
        else
            m_sampleDataSource.setSampleDataSource();
    }

    /**
     * Expects column-major data: with 3 column labels and 2 row labels, datarr.length must be 3
     * and each non-null datarr[ci] must have length 2. Any shape mismatch or null array returns
     * false, and the data source is left unchanged.
     */
    public boolean setGridData(Object colarr[], Object rowarr[], Object datarr[][])
    {
        if (colarr == null)
        {
            getErrorHandler().log("columnLabels array null", getClass().getName(), "setGridData");
            return false;
        }

        if (rowarr == null)
        {
            getErrorHandler().log("rowLabels array null", getClass().getName(), "setGridData");
            return false;
        }

        if (datarr == null)
        {
            getErrorHandler().log("data array null", getClass().getName(), "setGridData");
            return false;
        }

        int clen = colarr.length;   // number of columns
        int rlen = rowarr.length;   // number of rows

        if (datarr.length != clen)
        {
            getErrorHandler().log("data column count different from column label count", getClass().getName(), "setGridData");
            return false;
        }

        for (int ci = 0; ci < clen; ci++)
        {
            // A null column array passes the shape check, and every cell in it is logged below.
            if (datarr[ci] != null)
            {
                if (datarr[ci].length != rlen)
                {
                    getErrorHandler().log("data row count different from row label count", getClass().getName(), "setGridData");
                    return false;
                }
            }
        }

        // Null labels and null data columns are only logged; they do not reject the data.
        for (int ci = 0; ci < clen; ci++)
        {
            if (colarr[ci] == null)
                getErrorHandler().log("column label null at column " + ci, getClass().getName(), "setGridData");
        }

        for (int ri = 0; ri < rlen; ri++)
        {
            if (rowarr[ri] == null)
                getErrorHandler().log("row label null at row " + ri, getClass().getName(), "setGridData");
        }

        for (int ci = 0; ci < clen; ci++)
        {
            for (int ri = 0; ri < rlen; ri++)
            {
                if (datarr[ci] == null)
                    getErrorHandler().log("data cell null at column " + ci + ", row " + ri, getClass().getName(), "setGridData");
            }
        }

        // The new source is installed only after every shape check has passed.
        LocalXMLDataSource local_ds = new LocalXMLDataSource(colarr, rowarr, datarr);
        setDataSource(local_ds);

        return true;
    }

    /**
     * Scales all font sizes (Graph fonts) associated with this Dataview by the specified scale factor.
     * @see #saveFontSizes()
     * @see #resetFontSizes()
     *
     * @param scaleFactor a scale factor as a multiplier on the saved font sizes
     */
    public void applyFontSizes(float scaleFactor)
    {
        // Turn off the override modes while the sizes change.
        boolean userOverride = isUserOverrideMode();
        boolean styleOverride = isStyleOverrideMode();
        setUserOverrideMode(false);
        setStyleOverrideMode(false);

        // Apply the scaled font size to each text object.
        ((GraphTitle) getTitle()).getGraphFont().setGraphFontSize(calcFontSize(titleFontSize, scaleFactor));
        ((GraphSubtitle) getSubtitle()).getGraphFont().setGraphFontSize(calcFontSize(subtitleFontSize, scaleFactor));
        ((GraphFootnote) getFootnote()).getGraphFont().setGraphFontSize(calcFontSize(footnoteFontSize, scaleFactor));
        getO1TickLabel().getGraphFont().setGraphFontSize(calcFontSize(this.o1TickLabelFontSize, scaleFactor));
        getX1TickLabel().getGraphFont().setGraphFontSize(calcFontSize(this.x1TickLabelFontSize, scaleFactor));
        getY1TickLabel().getGraphFont().setGraphFontSize(calcFontSize(this.y1TickLabelFontSize, scaleFactor));
        getY2TickLabel().getGraphFont().setGraphFontSize(calcFontSize(this.y2TickLabelFontSize, scaleFactor));
        getZTickLabel().getGraphFont().setGraphFontSize(calcFontSize(this.zTickLabelFontSize, scaleFactor));
        getLegendText().getGraphFont().setGraphFontSize(calcFontSize(this.legendTextFontSize, scaleFactor));
        getO1Title().getGraphFont().setGraphFontSize(calcFontSize(this.o1TitleFontSize, scaleFactor));
        getX1Title().getGraphFont().setGraphFontSize(calcFontSize(this.x1TitleFontSize, scaleFactor));
        getY1Title().getGraphFont().setGraphFontSize(calcFontSize(this.y1TitleFontSize, scaleFactor));
        getY2Title().getGraphFont().setGraphFontSize(calcFontSize(this.y2TitleFontSize, scaleFactor));
        getZTitle().getGraphFont().setGraphFontSize(calcFontSize(this.zTitleFontSize, scaleFactor));
        getMarkerText().getGraphFont().setGraphFontSize(calcFontSize(this.markerTextFontSize, scaleFactor));
        getPieLabel().getGraphFont().setGraphFontSize(calcFontSize(this.pieLabelFontSize, scaleFactor));
        getSliceLabel().getGraphFont().setGraphFontSize(calcFontSize(this.sliceLabelFontSize, scaleFactor));
        getRingTotalLabel().getGraphFont().setGraphFontSize(calcFontSize(this.ringTLabelFontSize, scaleFactor));

        // Restore the override modes.
        setUserOverrideMode(userOverride);
        setStyleOverrideMode(styleOverride);
    }

    /**
     * Saves the font sizes (Graph fonts) associated with this Dataview.
     * @see #applyFontSizes(float)
     * @see #resetFontSizes()
     */
    public void saveFontSizes()
    {
        // Record the current font size of each text object.
        this.titleFontSize = ((GraphTitle)getTitle()).getGraphFont().getGraphFontSize();
        this.subtitleFontSize = ((GraphSubtitle)getSubtitle()).getGraphFont().getGraphFontSize();
        this.footnoteFontSize = ((GraphFootnote)getFootnote()).getGraphFont().getGraphFontSize();
        this.o1TickLabelFontSize = getO1TickLabel().getGraphFont().getGraphFontSize();
        this.x1TickLabelFontSize = getX1TickLabel().getGraphFont().getGraphFontSize();
        this.y1TickLabelFontSize = getY1TickLabel().getGraphFont().getGraphFontSize();
        this.y2TickLabelFontSize = getY2TickLabel().getGraphFont().getGraphFontSize();
        this.zTickLabelFontSize = getZTickLabel().getGraphFont().getGraphFontSize();
        this.legendTextFontSize = getLegendText().getGraphFont().getGraphFontSize();
        this.o1TitleFontSize = getO1Title().getGraphFont().getGraphFontSize();
        this.x1TitleFontSize = getX1Title().getGraphFont().getGraphFontSize();
        this.y1TitleFontSize = getY1Title().getGraphFont().getGraphFontSize();
        this.y2TitleFontSize = getY2Title().getGraphFont().getGraphFontSize();
        this.zTitleFontSize = getZTitle().getGraphFont().getGraphFontSize();
        this.markerTextFontSize = getMarkerText().getGraphFont().getGraphFontSize();
        this.pieLabelFontSize = getPieLabel().getGraphFont().getGraphFontSize();
        this.sliceLabelFontSize = getSliceLabel().getGraphFont().getGraphFontSize();
        this.ringTLabelFontSize = getRingTotalLabel().getGraphFont().getGraphFontSize();
    }

    /**
     * Resets all font sizes (Graph fonts) associated with this Dataview to the sizes previously saved on this Dataview.
     * @see #applyFontSizes(float)
     * @see #saveFontSizes()
     */
    protected void resetFontSizes()
    {
        // Turn off the override modes while the sizes change.
        boolean userOverride = isUserOverrideMode();
        boolean styleOverride = isStyleOverrideMode();
        setUserOverrideMode(false);
        setStyleOverrideMode(false);

        // Apply the saved font size to each text object.
        ((GraphTitle) getTitle()).getGraphFont().setGraphFontSize(this.titleFontSize);
        ((GraphSubtitle) getSubtitle()).getGraphFont().setGraphFontSize(this.subtitleFontSize);
        ((GraphFootnote) getFootnote()).getGraphFont().setGraphFontSize(this.footnoteFontSize);
        getO1TickLabel().getGraphFont().setGraphFontSize(this.o1TickLabelFontSize);
        getX1TickLabel().getGraphFont().setGraphFontSize(this.x1TickLabelFontSize);
        getY1TickLabel().getGraphFont().setGraphFontSize(this.y1TickLabelFontSize);
        getY2TickLabel().getGraphFont().setGraphFontSize(this.y2TickLabelFontSize);
        getZTickLabel().getGraphFont().setGraphFontSize(this.zTickLabelFontSize);
        getLegendText().getGraphFont().setGraphFontSize(this.legendTextFontSize);
        getO1Title().getGraphFont().setGraphFontSize(this.o1TitleFontSize);
        getX1Title().getGraphFont().setGraphFontSize(this.x1TitleFontSize);
        getY1Title().getGraphFont().setGraphFontSize(this.y1TitleFontSize);
        getY2Title().getGraphFont().setGraphFontSize(this.y2TitleFontSize);
        getZTitle().getGraphFont().setGraphFontSize(this.zTitleFontSize);
        getMarkerText().getGraphFont().setGraphFontSize(this.markerTextFontSize);
        getPieLabel().getGraphFont().setGraphFontSize(this.pieLabelFontSize);
        getSliceLabel().getGraphFont().setGraphFontSize(this.sliceLabelFontSize);
        getRingTotalLabel().getGraphFont().setGraphFontSize(this.ringTLabelFontSize);

        // Restore the override modes.
        setUserOverrideMode(userOverride);
        setStyleOverrideMode(styleOverride);
    }

    /**
     * m_dataCallback must be set before this or the other data accessors run.
     */
    public int getColumnCount() throws EdgeOutOfRangeException
    {
        return m_dataCallback.getColumns();
    }

    public int getRowCount() throws EdgeOutOfRangeException
    {
        return m_dataCallback.getRows();
    }

    public Object getDataAccessSliceLabel(int dimension, int sliceNumber, String valFmt) throws EdgeOutOfRangeException, SliceOutOfRangeException
    {
        // dimension 1 is the row edge
        if (dimension == 1)
        {
            return m_dataCallback.rowLabel(sliceNumber);
        }

        // Any dimension other than 1, including values outside the edge range, reads a column
        // label.
        return m_dataCallback.columnLabel(sliceNumber);
    }

    protected void setMetadataDrillSupported(boolean newValue)
    {
        m_metaDrillSupported = newValue;
    }

    protected boolean isMetadataDrillSupported()
    {
        return m_metaDrillSupported;
    }

    protected void setDataUnformattedSupported(boolean newValue)
    {
        super.setDataUnformattedSupported(newValue);
    }

    protected void setMetadataLongLabelSupported(boolean newValue)
    {
        super.setMetadataLongLabelSupported(newValue);
    }

    protected void setMetadataMediumLabelSupported(boolean newValue)
    {
        super.setMetadataMediumLabelSupported(newValue);
    }

    protected void setMetadataShortLabelSupported(boolean newValue)
    {
        super.setMetadataShortLabelSupported(newValue);
    }

    protected void setMetadataValueSupported(boolean newValue)
    {
        super.setMetadataValueSupported(newValue);
    }

    protected void setMetadataViewStyleSupported(boolean newValue)
    {
        m_metaViewStyleSupported = newValue;
    }

    protected void setMetadataDateSupported(boolean newValue)
    {
        m_metaDateSupported = newValue;
    }

    protected boolean isMetadataDateSupported()
    {
        return m_metaDateSupported;
    }

    protected void setMetadataDrillParentDateSupported(boolean newValue)
    {
        m_metaDrillParentDateSupported = newValue;
    }

    protected boolean isMetadataDrillParentDateSupported()
    {
        return m_metaDrillParentDateSupported;
    }

    protected void setMetadataDrillParentDateSpanSupported(boolean newValue)
    {
        m_metaDrillParentDateSpanSupported = newValue;
    }

    protected boolean isMetadataDrillParentDateSpanSupported()
    {
        return m_metaDrillParentDateSpanSupported;
    }

    protected void setMetadataDateSpanSupported(boolean newValue)
    {
        m_metaDateSpanSupported = newValue;
    }

    protected boolean isMetadataDateSpanSupported()
    {
        return m_metaDateSpanSupported;
    }

    protected void setLayerMetaMediumLabelSupported(boolean newValue)
    {
        super.setLayerMetaMediumLabelSupported(newValue);
    }

    protected void setLayerMetaShortLabelSupported(boolean newValue)
    {
        super.setLayerMetaShortLabelSupported(newValue);
    }

    protected void setLayerMetaNameSupported(boolean newValue)
    {
        super.setLayerMetaNameSupported(newValue);
    }

    protected void metadataLabelTypeChanged()
    {
        super.metadataLabelTypeChanged();
        setDirty(true);
        // Outside a beginAxisChanges/endAxisChanges pair the recalculation is requested at once;
        // inside a pair it is skipped, and endAxisChanges does not request it later.
        if (m_invokeCWD)
            m_pfj.needRecalc();
        repaint();
    }

    public int convertComponentTypeToInteger(String compType)
    {
        // Superclass IDs take precedence; 62 to 68 are only reached for names it does not know,
        // and must match convertComponentTypeToString so the mapping works in both directions.
        int superReturn = super.convertComponentTypeToInteger(compType);
        if (superReturn != -1)
        {
            return superReturn;
        }
        else if (compType.equals("XVALUE"))
        {
            return 62;
        }
        else if (compType.equals("Y1VALUE"))
        {
            return 63;
        }
        else if (compType.equals("Y2VALUE"))
        {
            return 64;
        }
        else if (compType.equals("ZVALUE"))
        {
            return 65;
        }
        else if (compType.equals("XTICKLBL"))
        {
            return 66;
        }
        else if (compType.equals("Y1TICKLBL"))
        {
            return 67;
        }
        else if (compType.equals("Y2TICKLBL"))
        {
            return 68;
        }
        else
            return -1;
    }

    public String convertComponentTypeToString(int typeID)
    {
        // An ID the superclass maps keeps its superclass name; an unknown ID other than -1 gives
        // null.
        String superReturn = super.convertComponentTypeToString(typeID);
        if (superReturn != null)
        {
            return superReturn;
        }
        else if (typeID == 62)
        {
            return "XVALUE";
        }
        else if (typeID == 63)
        {
            return "Y1VALUE";
        }
        else if (typeID == 64)
        {
            return "Y2VALUE";
        }
        else if (typeID == 65)
        {
            return "ZVALUE";
        }
        else if (typeID == 66)
        {
            return "XTICKLBL";
        }
        else if (typeID == 67)
        {
            return "Y1TICKLBL";
        }
        else if (typeID == 68)
        {
            return "Y2TICKLBL";
        }
        else if (typeID == -1)
        {
            // -1, which convertComponentTypeToInteger returns for an unknown name, maps back to
            // this name.
            return "UNDEFINEDTYPE";
        }
        else
            return null;
    }

    /**
     * This is a flag and not a counter: after nested begin calls, one endAxisChanges turns
     * recalculation back on.
     */
    public void beginAxisChanges()
    {
        m_invokeCWD = false;
    }

    public void endAxisChanges()
    {
        m_invokeCWD = true;
    }

    public void setSwapAllowed(boolean swapAllowed)
    {
        // The old value is read before the change so the property event carries both values.
        boolean oldValue = getPagingControl().isSwapAllowed();
        getPagingControl().setSwapAllowed(swapAllowed);
        firePropertyChange(this, "SwapAllowed", new Boolean(oldValue), new Boolean(swapAllowed));
    }

    public boolean isSwapAllowed()
    {
        return getPagingControl().isSwapAllowed();
    }

    protected void setLayerMetaLongLabelSupported(boolean newValue)
    {
        super.setLayerMetaLongLabelSupported(newValue);
    }

}
