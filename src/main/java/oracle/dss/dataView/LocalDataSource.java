/*
 * Holds a small cube in memory and answers data, metadata and navigation requests from its own
 * arrays, acting as the director and data access it creates. The count fields bound each lookup,
 * while the label arrays and cellData are indexed directly, so they must be at least that large.
 * Each edge has one layer and each member spans one slice, so a hidden position is a one-element
 * array holding the slice. Listeners hear of data when they register and again whenever the
 * current page changes.
 */
package oracle.dss.dataView;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.CubeDataAccess;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataMap;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.RelationalDataAccess;
import oracle.dss.util.RelationalDataDirector;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * An in-memory data source that the views install when no other source is set. It serves as its
 * own cube and relational director and data access: edge 0 holds the columns, edge 1 the rows and
 * edge 2 the pages, each with a single layer. A new one is empty (one page, no rows or columns);
 * subclasses fill the counts, labels and cells (populateCellData).
 */
public class LocalDataSource
  extends DataAccessAdapter
  implements CubeDataDirector, CubeDataAccess, RelationalDataDirector,
             RelationalDataAccess, DataSource {

  /**
   * Extents of the page, row and column edges; subclasses must keep the label arrays and cellData
   * at least this large, since lookups check slices only against these counts.
   */
  protected int pageCount;
  protected int rowCount;
  protected int columnCount;
  /**
   * Index of the shown page; changeEdgeCurrentSlice only sets it to a value from 0 to pageCount -
   * 1.
   */
  protected int currentPage;

  /** Cell values as [row][column]. */
  protected Object[][] cellData = new Object[0][0];
  protected double[][] defaultData1;

  /**
   * Start empty to match zero rows and columns; getSliceLabel and getMemberMetadata index them
   * directly by slice.
   */
  protected String[] rowLabels = new String[0];
  protected String[] columnLabels = new String[0];
  protected String[] pageLabels;

  /**
   * Localized strings for the default page label and the layer names, read in the default locale.
   */
  protected ResourceBundle rBundle =
      ResourceBundle.getBundle("oracle.dss.dataView.resource.DataviewBundle", Locale.getDefault());

  /**
   * Director listeners, each held once; they are told of page changes.
   */
  private Vector listeners = new Vector();

  public LocalDataSource() {
    pageCount = 1;
    currentPage = 0;
    // rBundle is a field initializer, so it is already loaded here; the one page's label is the
    // bundle's "Page" string followed by " 1".
    pageLabels = new String[] {rBundle.getString("Page") + " 1"};
  }

  /**
   * Returns this source itself, so source, director and data access share one set of arrays and
   * one current page.
   */
  public CubeDataDirector createCubeDataDirector() {
    return this;
  }

  public RelationalDataDirector createRelationalDataDirector() {
    return this;
  }

  /**
   * Fills cellData with columnCount x rowCount Doubles taken from data[row][column]; cells that
   * data does not hold are 0.
   */
  protected void populateCellData(int columnCount, int rowCount, double[][] data) {
    // Replaces cellData outright; the counts passed in are not stored into rowCount and
    // columnCount, so callers set those fields to match.
    cellData = new Object[rowCount][columnCount];
    for (int row = 0; row < rowCount; row++) {
      for (int column = 0; column < columnCount; column++) {
        double value = 0;
        // Short, missing or null rows of data leave cells at 0; e.g. data {{1, 2}} with 3 columns
        // and 2 rows gives row 0 as 1.0, 2.0, 0.0 and row 1 as all 0.0.
        if (data != null && row < data.length && data[row] != null && column < data[row].length)
          value = data[row][column];
        // Each cell starts as a Double, which getValue hands back until setValue stores some other
        // object.
        cellData[row][column] = Double.valueOf(value);
      }
    }
  }

  /** Data is always at hand, so a new listener is told at once that it is available. */
  public void addDataDirectorListener(DataDirectorListener listener) {
    // A null or already registered listener is ignored and gets no event.
    if (listener != null && !listeners.contains(listener)) {
      listeners.addElement(listener);
      listener.viewDataAvailable(new DataAvailableEvent(this, this));
    }
  }

  public void removeDataDirectorListener(DataDirectorListener listener) {
    // Removing a listener that was never added does nothing.
    listeners.removeElement(listener);
  }

  public int getEdgeCount() {
    return 3;
  }

  /**
   * Other methods call this just to reject a bad edge: any edge other than the column, row and
   * page edges throws EdgeOutOfRangeException.
   */
  public int getEdgeExtent(int edge) throws EdgeOutOfRangeException {
    switch (edge) {
    case COLUMN_EDGE:
      return columnCount;
    case ROW_EDGE:
      return rowCount;
    case PAGE_EDGE:
      return pageCount;
    default:
      throw new EdgeOutOfRangeException(edge, 2);
    }
  }

  /**
   * The data type is ignored, so every kind of data asked for gives the same cell value.
   */
  public Object getValue(int row, int column, String type)
      throws RowOutOfRangeException, ColumnOutOfRangeException {
    if (row < 0 || row >= rowCount)
      throw new RowOutOfRangeException(row, rowCount);
    if (column < 0 || column >= columnCount)
      throw new ColumnOutOfRangeException(column, columnCount);
    return cellData[row][column];
  }

  /**
   * Stores any object, so a later getValue may return a non-Double; returns true whenever both
   * indices are in range.
   */
  public boolean setValue(Object value, int row, int column, String type)
      throws RowOutOfRangeException, ColumnOutOfRangeException {
    if (row < 0 || row >= rowCount)
      throw new RowOutOfRangeException(row, rowCount);
    if (column < 0 || column >= columnCount)
      throw new ColumnOutOfRangeException(column, columnCount);
    cellData[row][column] = value;
    return true;
  }

  public Object getSliceLabel(int edge, int slice, String type)
      throws EdgeOutOfRangeException, SliceOutOfRangeException {
    // The labels are fetched first, so a bad edge throws from getLabels before the slice is
    // tested; the label type is ignored.
    String[] labels = getLabels(edge);
    if (slice < 0 || slice >= getEdgeExtent(edge))
      throw new SliceOutOfRangeException(slice, getEdgeExtent(edge));
    return labels[slice];
  }

  public int getLayerCount(int edge) throws EdgeOutOfRangeException {
    // Called only for its edge check; every edge has exactly one layer.
    getEdgeExtent(edge);
    return 1;
  }

  public int getSliceMemberCount(int edge, int slice)
      throws EdgeOutOfRangeException, SliceOutOfRangeException {
    getEdgeExtent(edge);
    return 1;
  }

  /**
   * Each member is one level deep and one slice wide and so starts at its own slice; e.g. row
   * slice 3 gives depth 1, extent 1 and start 3.
   */
  public int getMemberDepth(int edge, int layer, int slice)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    checkMember(edge, layer, slice);
    return 1;
  }

  public int getMemberExtent(int edge, int layer, int slice)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    checkMember(edge, layer, slice);
    return 1;
  }

  public int getMemberStartSlice(int edge, int layer, int slice)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    checkMember(edge, layer, slice);
    return slice;
  }

  /** Drill and level keys give 0; every other kind of member metadata is the slice's label. */
  public Object getMemberMetadata(int edge, int layer, int slice, String type)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    checkMember(edge, layer, slice);
    // A null type falls through to the label, since equals is called on the literals.
    if ("drillState".equals(type) || "dimDrillState".equals(type) || "hierLevel".equals(type))
      return Integer.valueOf(0);
    return getLabels(edge)[slice];
  }

  /** Layers are named like "Row dimension 1"; the page layer is "Dimension 1". */
  public Object getLayerMetadata(int edge, int layer, String type)
      throws EdgeOutOfRangeException, LayerOutOfRangeException {
    // The layer is checked before the edge, so layer 1 on a bad edge throws a layer error, not an
    // edge error.
    if (layer != 0)
      throw new LayerOutOfRangeException(layer, 0);
    switch (edge) {
    case COLUMN_EDGE:
      // LDSEdgeDim takes the edge word and the layer number, LDSDim only the number.
      return MessageFormat.format(rBundle.getString("LDSEdgeDim"),
                                  new Object[] {rBundle.getString("Column"), "1"});
    case ROW_EDGE:
      return MessageFormat.format(rBundle.getString("LDSEdgeDim"),
                                  new Object[] {rBundle.getString("Row"), "1"});
    case PAGE_EDGE:
      return MessageFormat.format(rBundle.getString("LDSDim"), new Object[] {"1"});
    default:
      throw new EdgeOutOfRangeException(edge, 2);
    }
  }

  public int getEdgeCurrentSlice(int edge) throws EdgeOutOfRangeException {
    getEdgeExtent(edge);
    // Rows and columns cannot move, so they report 0; the page edge reports the shown page.
    return edge == PAGE_EDGE ? currentPage : 0;
  }

  public int[] getEdgeCurrentHPos(int edge) throws EdgeOutOfRangeException {
    return new int[] {getEdgeCurrentSlice(edge)};
  }

  public int[] getMemberHPos(int edge, int layer, int slice)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    checkMember(edge, layer, slice);
    return new int[] {slice};
  }

  public int[] getFirstHPos(int edge) throws EdgeOutOfRangeException {
    // An empty edge gives null; a new source returns null for rows and columns and {0} for pages.
    return getEdgeExtent(edge) > 0 ? new int[] {0} : null;
  }

  public int[] getLastHPos(int edge) throws EdgeOutOfRangeException {
    int extent = getEdgeExtent(edge);
    // E.g. five rows give {4}.
    return extent > 0 ? new int[] {extent - 1} : null;
  }

  /** Returns null past the last slice. */
  public int[] getNextHPos(int edge, int[] hPos)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    // Only hPos[0] is read, so hPos must hold at least one element; with 3 rows, {1} gives {2} and
    // {2} gives null.
    int next = hPos[0] + 1;
    return next < getEdgeExtent(edge) ? new int[] {next} : null;
  }

  /** Returns null before the first slice. */
  public int[] getPrevHPos(int edge, int[] hPos)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    // {0} gives null and {2} gives {1}; on an empty edge any position gives null.
    int prev = hPos[0] - 1;
    return prev >= 0 && getEdgeExtent(edge) > 0 ? new int[] {prev} : null;
  }

  public int getMemberSiblingCount(int edge, int[] hPos, int layer)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    if (layer != 0)
      throw new LayerOutOfRangeException(layer, 0);
    // Every member of the single layer is a sibling, so the count is the edge's extent whatever
    // hPos holds.
    return getEdgeExtent(edge);
  }

  public Object getMemberMetadata(int edge, int[] hPos, int layer, int slice, String type)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    // The position adds nothing, since edge, layer and slice already fix the member.
    return getMemberMetadata(edge, layer, slice, type);
  }

  /** Only the page edge can change its current slice; the listeners are told of the new page. */
  public boolean changeEdgeCurrentSlice(int edge, int slice)
      throws EdgeOutOfRangeException, SliceOutOfRangeException, DataDirectorException {
    // Rows and columns cannot change: a valid one returns false, a bad edge still throws from
    // getEdgeExtent.
    if (edge != PAGE_EDGE) {
      getEdgeExtent(edge);
      return false;
    }
    if (slice < 0 || slice >= pageCount)
      throw new SliceOutOfRangeException(slice, pageCount);
    // Set before notifying, so listeners that read getEdgeCurrentSlice see the new page.
    currentPage = slice;
    // Every listener gets a new event, even when the page asked for is already shown.
    for (int i = 0; i < listeners.size(); i++)
      ((DataDirectorListener)listeners.elementAt(i)).viewDataChanged(
          new DataChangedEvent(this, this, false, false, true, true));
    return true;
  }

  public boolean changeEdgeCurrentHPos(int edge, int[] hPos, int change)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException,
             DataDirectorException {
    // Only hPos[0] is used and change is ignored, since each edge has one layer.
    return changeEdgeCurrentSlice(edge, hPos[0]);
  }

  /**
   * All data is already in memory, so these fetch queries answer true and fetch nothing.
   */
  public boolean allSlicesFetched(int axis) throws EdgeOutOfRangeException {
    return true;
  }

  public boolean isFetched(long axis, long layer, long sliceIndex, long sliceLength) {
    return true;
  }

  public boolean forceFetch(long firstAxis, long lastAxis, long firstLayer, long lastLayer) {
    return true;
  }

  public boolean isFetched(int[] hPos, int[] outline) throws SliceOutOfRangeException {
    return true;
  }

  public boolean forceFetch(int[] hPos, int[] outline) throws SliceOutOfRangeException {
    return true;
  }

  /** Cells answer with their value whatever kind of data is asked for. */
  public DataMap getSupportedDataMap() {
    return new DataMap(new String[] {"dataUnformatted", "dataFormatted", "value"});
  }

  /** Members answer with their label, and with 0 for the drill and level keys. */
  public MetadataMap getSupportedMetadataMap() {
    return new MetadataMap(new String[] {"longName", "mediumName", "shortName", "value",
                                         "drillState", "dimDrillState", "hierLevel"});
  }

  /** Layers answer with their name whatever kind of label is asked for. */
  public LayerMetadataMap getSupportedLayerMetadataMap() {
    return new LayerMetadataMap(new String[] {"dimLongName", "dimMediumName", "dimShortName", "dimName"});
  }

  /**
   * Chooses the label array for an edge and throws for any other edge, in step with getEdgeExtent.
   */
  private String[] getLabels(int edge) throws EdgeOutOfRangeException {
    switch (edge) {
    case COLUMN_EDGE:
      return columnLabels;
    case ROW_EDGE:
      return rowLabels;
    case PAGE_EDGE:
      return pageLabels;
    default:
      throw new EdgeOutOfRangeException(edge, 2);
    }
  }

  /**
   * Checks edge, then layer, then slice, so the first bad argument in that order is the one
   * reported.
   */
  private void checkMember(int edge, int layer, int slice)
      throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException {
    int extent = getEdgeExtent(edge);
    if (layer != 0)
      throw new LayerOutOfRangeException(layer, 0);
    // E.g. with 4 rows, slice -1 or 4 throws while 0 to 3 pass.
    if (slice < 0 || slice >= extent)
      throw new SliceOutOfRangeException(slice, extent);
  }
}
