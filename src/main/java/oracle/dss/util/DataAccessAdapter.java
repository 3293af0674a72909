/*
 * Any method a subclass leaves alone keeps the bodies below. Callers then see no edges or layers,
 * and null labels, metadata, hPos paths, QDRs, lists, maps and sorts. They get false from every
 * fetch, edit, pivot, drill, reorder, calc and sort call, and setters and listener calls have no
 * effect. No body throws, though each declares its exceptions so an override may throw them. No
 * field is kept, so nothing set through one method shows up in another.
 */
package oracle.dss.util;

import java.util.List;
import java.util.Vector;

/**
 * Implements DataAccess and DataDirector2 with methods that do nothing: each answers no data
 * (0, false or null). A data source extends it and overrides the methods it supports.
 */
public class DataAccessAdapter implements DataAccess, DataDirector2
{
  public DataAccessAdapter()
  {
  }

  /**
   * Together with getEdgeCount answering 0, a loop from 0 to the edge count or to an edge's extent
   * runs no times.
   */
  public int getEdgeExtent(int eCode) throws EdgeOutOfRangeException
  {
    return 0;
  }

  public int getEdgeCount()
  {
    return 0;
  }

  /**
   * Null for every cell and every reqType; row and column are not checked, so even a negative
   * index throws nothing.
   */
  public Object getValue(int row, int column, String reqType) throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    return null;
  }

  public Object getSliceLabel(int eCode, int slice, String type) throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  /**
   * Answers slice 0 although getEdgeExtent reports no slices, so the index refers to no existing
   * slice.
   */
  public int getEdgeCurrentSlice(int eCode) throws EdgeOutOfRangeException
  {
    return 0;
  }

  /**
   * Null rather than an empty array, so code that indexes the result gets a NullPointerException.
   */
  public int[] getEdgeCurrentHPos(int eCode) throws EdgeOutOfRangeException
  {
    return null;
  }

  public int getLayerCount(int eCode) throws EdgeOutOfRangeException
  {
    return 0;
  }

  public int getSliceMemberCount(int eCode, int slice) throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    return 0;
  }

  /**
   * The member geometry methods all answer 0: depth, start layer, logical layer, extent and start
   * slice.
   */
  public int getMemberDepth(int eCode, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return 0;
  }

  public int getMemberStartLayer(int eCode, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return 0;
  }

  public int getMemberLogicalLayer(int eCode, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return 0;
  }

  public Object getLayerMetadata(int eCode, int layer, String mdName) throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    return null;
  }

  public int getMemberExtent(int eCode, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return 0;
  }

  public int getMemberStartSlice(int eCode, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return 0;
  }

  public Object getMemberMetadata(int eCode, int layer, int slice, String mdName) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  /**
   * Null for any cell; through getSliceQDR below, ColumnComponentInfo.getQDR also answers null for
   * any column over this adapter.
   */
  public QDR getValueQDR(int r, int c, int h) throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    return null;
  }

  public QDR getSliceQDR(int eCode, int slice, int type) throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  public QDR getMemberQDR(int eCode, int layer, int slice, int type) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  public QDR getMemberQDR(int eCode, int[] hPos, int layer, int type) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  public QDR getLayerQDR(int eCode, int layer, int type) throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    return null;
  }

  public int getMemberSiblingCount(int edge, int[] hPos, int layer) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return 0;
  }

  public Object getMemberMetadata(int edge, int[] hPos, int layer, int slice, String mdType) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  /**
   * Every hPos method answers null, so a walk from getFirstHPos that stops on null ends before its
   * first step.
   */
  public int[] getMemberHPos(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  public int[] getFirstHPos(int edge) throws EdgeOutOfRangeException
  {
    return null;
  }

  public int[] getLastHPos(int edge) throws EdgeOutOfRangeException
  {
    return null;
  }

  public int[] getPrevHPos(int edge, int[] hPos) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  public int[] getNextHPos(int edge, int[] hPos) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  /**
   * Answers 0, the same as a match at index 0, so a caller cannot tell a miss from that match.
   */
  public int findMember(int eCode, int[] hPos, int layer, String id, String propType, int numInstance) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return 0;
  }

  public List getUniqueMemberMetadata(String dimName, String[] mds, int fetchedProps, int numProps) throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  public List getUniqueMemberMetadata(int eCode, int layer, String[] mds, int fetchedProps, int numProps) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  /**
   * Nothing counts as fetched, and forceFetch below also reports false.
   */
  public boolean allSlicesFetched(int axis) throws EdgeOutOfRangeException
  {
    return false;
  }

  public List getCorrespondingMemberMetadata(int eCode, int layer, String[] names, String[] props, boolean altLabelsOk) throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    return null;
  }

  public List getCorrespondingMemberMetadata(String dimName, String[] names, String[] props, boolean ok) throws LayerOutOfRangeException
  {
    return null;
  }

  public List getUniqueDataValues(String dimName, String[] dataValueNames, int fetchedProps, int numProps) throws LayerOutOfRangeException, SliceOutOfRangeException
  {
    return null;
  }

  public Vector getCorrespondingMemberMetadataVector(int edge, int layer, String[] names, String[] props, boolean altLabelsOk) throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    return null;
  }

  public Vector getCorrespondingMemberMetadataVector(String dimName, String[] names, String[] props, boolean altLabelsOk) throws LayerOutOfRangeException
  {
    return null;
  }

  public boolean isFetched(long axis, long layer, long sliceIndex, long sliceLength)
  {
    return false;
  }

  public boolean forceFetch(long firstAxis, long lastAxis, long firstLayer, long lastLayer)
  {
    return false;
  }

  public int getSliceOutlineLayer(int axis, int slice) throws EdgeOutOfRangeException, SliceOutOfRangeException
  {
    return 0;
  }

  public boolean isFetched(int[] hPos, int [] outline) throws SliceOutOfRangeException
  {
    return false;
  }

  public boolean forceFetch(int[] hPos, int [] outline) throws SliceOutOfRangeException
  {
    return false;
  }

  /**
   * Holds nothing to free, so calling it any number of times has no effect.
   */
  public void release()
  {
  }

  /**
   * Refuses every write: the value is dropped, and getValue still answers null for that cell.
   */
  public boolean setValue(Object value, int row, int col, String dataType) throws RowOutOfRangeException, ColumnOutOfRangeException
  {
    return false;
  }

  public Vector getQDRoverrideCollection()
  {
    return null;
  }

  /**
   * No pending edits are kept, so the undo, redo, submit and drop calls below all answer false.
   */
  public void startGroupEdit()
  {
  }

  public void endGroupEdit()
  {
  }

  public boolean redoEdit()
  {
    return false;
  }

  public boolean undoEdit()
  {
    return false;
  }

  public boolean submitChanges()
  {
    return false;
  }

  public boolean dropChanges()
  {
    return false;
  }

  /**
   * The flag is not stored: after setAutoSubmit(true), isAutoSubmit still answers false.
   */
  public void setAutoSubmit(boolean flag)
  {
  }

  public boolean isAutoSubmit()
  {
    return false;
  }

  /**
   * pivot and pivotOK both answer false, so a caller that checks first never tries the pivot.
   */
  public boolean pivot(int edge1, int edge2, int layer1, int layer2, int mode) throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public boolean pivotOK(int edge1, int edge2, int layer1, int layer2, int mode) throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException
  {
    return false;
  }

  /**
   * Each drill overload and its drillOK partner answer false, whatever the path, target or flags.
   */
  public boolean drill(int edge, int index, int layer, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public boolean drillOK(int edge, int index, int layer, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException
  {
    return false;
  }

  /**
   * No change is made, so getEdgeCurrentSlice and getEdgeCurrentHPos keep answering 0 and null.
   */
  public boolean changeEdgeCurrentSlice(int edge, int index) throws EdgeOutOfRangeException, SliceOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public boolean changeEdgeCurrentHPos(int edge, int[] index, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException
  {
    return false;
  }

  /**
   * The listener is not kept, so no event reaches it; removing one that was never added is equally
   * harmless.
   */
  public void addDataDirectorListener(DataDirectorListener ddl)
  {
  }

  public void removeDataDirectorListener(DataDirectorListener ddl)
  {
  }

  /**
   * The map is dropped; getMetadataMap and getDataMap still answer null afterwards.
   */
  public void setMetadataMap(int edge, int dimension, MetadataMap map, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException
  {
  }

  public void setDataMap(DataMap dataMap, int edge, int index) throws DataDirectorException
  {
  }

  public MetadataMap getMetadataMap(int edge, int dimension) throws EdgeOutOfRangeException, LayerOutOfRangeException
  {
    return null;
  }

  public DataMap getDataMap()
  {
    return null;
  }

  /**
   * reorder and the value and member calc inserts and deletes below all report false with nothing
   * changed.
   */
  public boolean reorder(int srcEdge, int importIndex, int targetIndex, int reorderType) throws EdgeOutOfRangeException, LayerOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public boolean insertValueCalc(int row, int column, int flags, Object calc) throws RowOutOfRangeException, ColumnOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public boolean insertMemberCalc(int edge, int layer, int slice, int flags, Object calc) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public boolean deleteValueCalc(int row, int column) throws RowOutOfRangeException, ColumnOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public boolean deleteMemberCalc(int edge, int layer, int slice) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public boolean drill(int edge, int layer, int[] slices, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public boolean drillOK(int edge, int layer, int[] slices, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, DataDirectorException
  {
    return false;
  }

  /**
   * refresh and revalidate report false with nothing reloaded.
   */
  public boolean refresh() throws DataDirectorException
  {
    return false;
  }

  public boolean revalidate() throws DataDirectorException
  {
    return false;
  }

  /**
   * The setting is not kept, so isOutline answers false after setOutline(true).
   */
  public void setOutline(boolean outline) throws DataDirectorException
  {
  }

  public boolean isOutline()
  {
    return false;
  }

  /**
   * Never cancelable, and cancel agrees by answering false.
   */
  public boolean isCancelable()
  {
    return false;
  }

  public boolean cancel()
  {
    return false;
  }

  /**
   * Neither call keeps state, so update has nothing pending to apply.
   */
  public void setManualUpdate()
  {
  }

  public void update() throws DataDirectorException
  {
  }

  /**
   * Null rather than an empty map, so calling containsType or types on the result throws a
   * NullPointerException.
   */
  public MetadataMap getSupportedMetadataMap()
  {
    return null;
  }

  public LayerMetadataMap getSupportedLayerMetadataMap()
  {
    return null;
  }

  public DataMap getSupportedDataMap()
  {
    return null;
  }

  public boolean drill(int edge, int layer, int slice, String path, String target, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, InvalidDrillPathException, InvalidDrillTargetException, DataDirectorException
  {
    return false;
  }

  public boolean drillOK(int edge, int layer, int slice, String path, String target, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, InvalidDrillPathException, InvalidDrillTargetException, DataDirectorException
  {
    return false;
  }

  public boolean drill(int edge, int layer, int[] slices, String path, String target, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, InvalidDrillPathException, InvalidDrillTargetException, DataDirectorException
  {
    return false;
  }

  public boolean drillOK(int edge, int layer, int[] slices, String path, String target, int flags) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException, InvalidDrillPathException, InvalidDrillTargetException, DataDirectorException
  {
    return false;
  }

  /**
   * The sorts are dropped: getSorts and getColumnSorts answer null even right after a set call.
   */
  public boolean setSorts(SortInfo[] sorts) throws LayerOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public SortInfo[] getSorts() throws LayerOutOfRangeException, DataDirectorException
  {
    return null;
  }

  public boolean setColumnSorts(ColumnSortInfo[] sorts) throws LayerOutOfRangeException, DataDirectorException
  {
    return false;
  }

  public ColumnSortInfo[] getColumnSorts() throws LayerOutOfRangeException, DataDirectorException
  {
    return null;
  }

  /**
   * The value is dropped, so getProperty answers null for any name.
   */
  public void setProperty(String name, Object value) throws DataDirectorException
  {
  }

  public Object getProperty(String name) throws DataDirectorException
  {
    return null;
  }

}
