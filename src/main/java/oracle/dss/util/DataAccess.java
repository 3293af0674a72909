/*
 * Declares the calls a view makes on the data of a query. Data is addressed by edge code, then by
 * layer within an edge, by slice along an edge, or by an int[] hPos path where a method takes one.
 * Each kind of index has its own checked out-of-range exception; methods that take a dimension
 * name instead of an edge declare no EdgeOutOfRangeException. Edits go through setValue and the
 * group, undo, redo, submit and drop calls. ColumnComponentInfo asks getSliceQDR for the QDR of a
 * whole column.
 */
package oracle.dss.util;

import java.util.List;
import java.util.Vector;

/**
 * Read (and, where the source allows, write) access to the data of a query: its edges, the
 * layers and slices of each edge, the members and their metadata, and the data values.
 */
public interface DataAccess
{
    /** The edges of a data source: columns, rows and pages. */
    public static final int COLUMN_EDGE = 0;
    /**
     * The eCode and edge parameters below take these codes; ColumnComponentInfo passes COLUMN_EDGE
     * as the eCode of getSliceQDR.
     */
    public static final int ROW_EDGE = 1;
    public static final int PAGE_EDGE = 2;

    /**
     * Every method here that takes an eCode declares EdgeOutOfRangeException, so an implementation
     * may reject any code outside its edges.
     */
    public int getEdgeExtent(int eCode) throws EdgeOutOfRangeException;
    public int getEdgeCount();
    /**
     * Reads one cell by row and column; reqType names the kind of value wanted, and only the row
     * and column range failures are declared.
     */
    public Object getValue(int row, int column, String reqType) throws RowOutOfRangeException, ColumnOutOfRangeException;
    public Object getSliceLabel(int eCode, int slice, String type) throws EdgeOutOfRangeException, SliceOutOfRangeException;
    public int getEdgeCurrentSlice(int eCode) throws EdgeOutOfRangeException;
    public int[] getEdgeCurrentHPos(int eCode) throws EdgeOutOfRangeException;
    public int getLayerCount(int eCode) throws EdgeOutOfRangeException;
    public int getSliceMemberCount(int eCode, int slice) throws EdgeOutOfRangeException, SliceOutOfRangeException;
    public int getMemberDepth(int eCode, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
    public int getMemberStartLayer(int eCode, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
    public int getMemberLogicalLayer(int eCode, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
    public Object getLayerMetadata(int eCode, int layer, String mdName) throws EdgeOutOfRangeException, LayerOutOfRangeException;
    public int getMemberExtent(int eCode, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
    public int getMemberStartSlice(int eCode, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
    public Object getMemberMetadata(int eCode, int layer, int slice, String mdName) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
    /**
     * Only the row and column are covered by declared exceptions; h is passed through as given.
     */
    public QDR getValueQDR(int r, int c, int h) throws RowOutOfRangeException, ColumnOutOfRangeException;
    /**
     * ColumnComponentInfo calls this with COLUMN_EDGE, a column index and its context mask as
     * type, and answers null for any exception it throws.
     */
    public QDR getSliceQDR(int eCode, int slice, int type) throws EdgeOutOfRangeException, SliceOutOfRangeException;
    public QDR getMemberQDR(int eCode, int layer, int slice, int type) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
    /**
     * Addresses the member by its hPos path on the edge instead of by slice, with the same
     * exceptions as the slice overload.
     */
    public QDR getMemberQDR(int eCode, int[] hPos, int layer, int type) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
    public QDR getLayerQDR(int eCode, int layer, int type) throws EdgeOutOfRangeException, LayerOutOfRangeException;
    public int getMemberSiblingCount(int edge, int[] hPos, int layer) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
    public Object getMemberMetadata(int edge, int[] hPos, int layer, int slice, String mdType) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
    public int[] getMemberHPos(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
    /**
     * getFirstHPos, getLastHPos, getPrevHPos and getNextHPos step through the hPos paths of one
     * edge, each prev or next step taking the path to move from.
     */
    public int[] getFirstHPos(int edge) throws EdgeOutOfRangeException;
    public int[] getLastHPos(int edge) throws EdgeOutOfRangeException;
    public int[] getPrevHPos(int edge, int[] hPos) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
    public int[] getNextHPos(int edge, int[] hPos) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
    public int findMember(int eCode, int[] hPos, int layer, String id, String propType, int numInstance) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
    /**
     * Names a dimension instead of an edge and layer, so no EdgeOutOfRangeException can arise from
     * this overload.
     */
    public List getUniqueMemberMetadata(String dimName, String[] mds, int fetchedProps, int numProps) throws LayerOutOfRangeException, SliceOutOfRangeException;
    public List getUniqueMemberMetadata(int eCode, int layer, String[] mds, int fetchedProps, int numProps) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;
    public boolean allSlicesFetched(int axis) throws EdgeOutOfRangeException;
    public List getCorrespondingMemberMetadata(int eCode, int layer, String[] names, String[] props, boolean altLabelsOk) throws EdgeOutOfRangeException, LayerOutOfRangeException;
    public List getCorrespondingMemberMetadata(String dimName, String[] names, String[] props, boolean ok) throws LayerOutOfRangeException;
    public List getUniqueDataValues(String dimName, String[] dataValueNames, int fetchedProps, int numProps) throws LayerOutOfRangeException, SliceOutOfRangeException;
    public Vector getCorrespondingMemberMetadataVector(int edge, int layer, String[] names, String[] props, boolean altLabelsOk) throws EdgeOutOfRangeException, LayerOutOfRangeException;
    public Vector getCorrespondingMemberMetadataVector(String dimName, String[] names, String[] props, boolean altLabelsOk) throws LayerOutOfRangeException;
    /**
     * Takes long ranges and declares no exception, unlike the int[] overloads below, which declare
     * SliceOutOfRangeException.
     */
    public boolean isFetched(long axis, long layer, long sliceIndex, long sliceLength);
    public boolean forceFetch(long firstAxis, long lastAxis, long firstLayer, long lastLayer);
    public int getSliceOutlineLayer(int axis, int slice) throws EdgeOutOfRangeException, SliceOutOfRangeException;
    public boolean isFetched(int[] hPos, int [] outline) throws SliceOutOfRangeException;
    public boolean forceFetch(int[] hPos, int [] outline) throws SliceOutOfRangeException;
    public void release();
    /**
     * The only cell write; the returned boolean tells whether the value was taken, and the row and
     * column are range-checked like getValue.
     */
    public boolean setValue(Object value, int row, int col, String dataType) throws RowOutOfRangeException, ColumnOutOfRangeException;
    public Vector getQDRoverrideCollection();
    /**
     * startGroupEdit and endGroupEdit bracket a run of setValue calls; the boolean edit calls
     * below report whether they did anything.
     */
    public void startGroupEdit();
    public void endGroupEdit();
    public boolean redoEdit();
    public boolean undoEdit();
    public boolean submitChanges();
    public boolean dropChanges();
    /**
     * The flag read back by isAutoSubmit.
     */
    public void setAutoSubmit(boolean flag);
    public boolean isAutoSubmit();
}
