/*
 * Declares what a view calls to reshape the query behind it and to follow its results: pivots,
 * drills, slice changes, reorders, inserting and deleting calculations, sorts and named
 * properties. Each pivot and drill variant has an ...OK twin with the same parameters, so a caller
 * can ask before changing anything. Listeners added here receive the three event kinds of
 * DataDirectorListener. Every position argument is declared against its own range exception, so
 * callers can tell a bad edge, layer, slice, row or column from a general DataDirectorException.
 */
package oracle.dss.util;

import java.util.Vector;

/**
 * Drives a query: pivots, drills, reorders and calculations on its edges, the maps of the
 * metadata and data it fetches, and the listeners told of new data.
 */
public interface DataDirector
{
    /**
     * pivotOK on the next line takes the same five arguments, so the same values can be checked
     * first and then applied.
     */
    public boolean pivot(int edge1, int edge2, int layer1, int layer2, int mode) throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException;
    public boolean pivotOK(int edge1, int edge2, int layer1, int layer2, int mode) throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException;
    public boolean drill(int edge, int index, int layer, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException;
    public boolean drillOK(int edge, int index, int layer, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException;
    /**
     * The slice is a single index, while changeEdgeCurrentHPos takes an int array plus a slice and
     * can also fail on a layer.
     */
    public boolean changeEdgeCurrentSlice(int edge, int index) throws EdgeOutOfRangeException, SliceOutOfRangeException, DataDirectorException;
    public boolean changeEdgeCurrentHPos(int edge, int[] index, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException;
    public void addDataDirectorListener(DataDirectorListener ddl);
    public void removeDataDirectorListener(DataDirectorListener ddl);
    /**
     * The dimension argument is declared with LayerOutOfRangeException, so it is checked as a
     * layer position of the edge.
     */
    public void setMetadataMap(int edge, int dimension, MetadataMap map, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException;
    public void setDataMap(DataMap dataMap, int edge, int index) throws DataDirectorException;
    public MetadataMap getMetadataMap(int edge, int dimension) throws EdgeOutOfRangeException, LayerOutOfRangeException;
    public DataMap getDataMap();
    public boolean reorder(int srcEdge, int importIndex, int targetIndex, int reorderType) throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException;
    /**
     * Value calculations are placed by row and column, member calculations by edge, layer and
     * slice; the delete methods find them by the same positions, without flags or calc.
     */
    public boolean insertValueCalc(int row, int column, int flags, Object calc) throws RowOutOfRangeException, ColumnOutOfRangeException, DataDirectorException;
    public boolean insertMemberCalc(int edge, int layer, int slice, int flags, Object calc) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException;
    public boolean deleteValueCalc(int row, int column) throws RowOutOfRangeException, ColumnOutOfRangeException, DataDirectorException;
    public boolean deleteMemberCalc(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException;
    /**
     * Takes several slices of one layer in a single request, unlike the earlier drill that takes
     * one index.
     */
    public boolean drill(int edge, int layer, int[] slices, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException;
    public boolean drillOK(int edge, int layer, int[] slices, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException;
    public boolean refresh() throws DataDirectorException;
    public boolean revalidate() throws DataDirectorException;
    public void setOutline(boolean outline) throws DataDirectorException;
    public boolean isOutline();
    public boolean isCancelable();
    public boolean cancel();
    public void setManualUpdate();
    public void update() throws DataDirectorException;
    /**
     * The three supported-map getters take no position, unlike getMetadataMap, which needs an edge
     * and dimension.
     */
    public MetadataMap getSupportedMetadataMap();
    public LayerMetadataMap getSupportedLayerMetadataMap();
    public DataMap getSupportedDataMap();
    /**
     * path and target are the ids given by DrillPathMetadata.getID and DrillTargetMetadata.getID;
     * ids that do not match raise InvalidDrillPathException or InvalidDrillTargetException.
     */
    public boolean drill(int edge, int layer, int slice, String path, String target, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, InvalidDrillPathException, InvalidDrillTargetException, DataDirectorException;
    public boolean drillOK(int edge, int layer, int slice, String path, String target, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, InvalidDrillPathException, InvalidDrillTargetException, DataDirectorException;
    public boolean drill(int edge, int layer, int[] slices, String path, String target, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, InvalidDrillPathException, InvalidDrillTargetException, DataDirectorException;
    public boolean drillOK(int edge, int layer, int[] slices, String path, String target, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, InvalidDrillPathException, InvalidDrillTargetException, DataDirectorException;
    /**
     * Row sorts and column sorts are set and read separately, each as a whole array, and both
     * declare LayerOutOfRangeException.
     */
    public boolean setSorts(SortInfo[] sorts) throws LayerOutOfRangeException, DataDirectorException;
    public SortInfo[] getSorts() throws LayerOutOfRangeException, DataDirectorException;
    public boolean setColumnSorts(ColumnSortInfo[] sorts) throws LayerOutOfRangeException, DataDirectorException;
    public ColumnSortInfo[] getColumnSorts() throws LayerOutOfRangeException, DataDirectorException;
    /**
     * Properties are looked up by name; a name that cannot be set or read is reported through
     * DataDirectorException.
     */
    public void setProperty(String name, Object value) throws DataDirectorException;
    public Object getProperty(String name) throws DataDirectorException;
}
