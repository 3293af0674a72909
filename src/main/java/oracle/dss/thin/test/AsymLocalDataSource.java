/*
 * Serves a fixed in-memory grid of 11 columns, 28 rows and 3 pages through the cube and relational
 * data interfaces. The same object acts as its own directors, so every director call reads and
 * changes one shared state. Cell values are built from the page, row and column indexes, while
 * labels, member metadata and QDRs come from hard-coded layouts, including uneven column spans on
 * edge 0 and a two-level page position on edge 2. Row fetching is simulated through per-row flags
 * that doLazyDataFetch, forceFetch, isFetched and getValue share. Outline mode widens the row edge
 * with a header slot per four rows, and because setOutline and changeEdgeCurrentHPos notify the
 * listener, addDataDirectorListener must be called first.
 */
package oracle.dss.thin.test;

import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.CubeDataAccess;
import oracle.dss.util.CubeDataDirector;
import oracle.dss.util.DataAccessAdapter;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirectorException;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataException;
import oracle.dss.util.DataMap;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerMetadataMap;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.MetadataMap;
import oracle.dss.util.QDR;
import oracle.dss.util.RelationalDataAccess;
import oracle.dss.util.RelationalDataDirector;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.WaitData;
import oracle.dss.util.WaitDataAvailableEvent;

public class AsymLocalDataSource
  extends DataAccessAdapter
  implements CubeDataDirector, CubeDataAccess, RelationalDataDirector,
             RelationalDataAccess, DataSource {

  /**
   * Sizes both the row edge and defaultData, so the two always agree.
   */
  private static final int ROWCOUNT = 28;

  /**
   * Returns this object, so the director and the data access share all state, including the
   * listener and the current page.
   */
  public CubeDataDirector createCubeDataDirector() {
    return this;
  }

  public RelationalDataDirector createRelationalDataDirector() {
    return this;
  }

  /**
   * Keeps one listener, replacing any earlier one, and at once tells it data is available, so a
   * consumer can read as soon as it registers.
   */
  public void addDataDirectorListener(DataDirectorListener listener) {
    this.listener = listener;
    listener.viewDataAvailable(new DataAvailableEvent(this, this));
  }

  public void removeDataDirectorListener(DataDirectorListener listener) {
  }

  public AsymLocalDataSource() {
    pageCount = 3;
    rowCount = ROWCOUNT;
    columnCount = 11;
    // Starts with every row flagged fetched and the fetch mark at rowCount, which is past the last
    // index 27, so the first doLazyDataFetch call takes the reset branch and unflags all rows.
    m_maxFetchedRow = (long)rowCount;
    currentPage = 0;
    cellData = new Object[rowCount][columnCount];
    for (int row = 0; row < rowCount; row++) {
      for (int column = 0; column < columnCount; column++) {
        // Each cell wraps the matching defaultData entry as a Double; setValue later replaces
        // cells with any Object.
        cellData[row][column] = new Double(defaultData[row][column]);
      }
    }

    rowLabels = new String [rowCount];
    m_rowsFetched = new boolean[rowCount];
    for (int row = 0; row < rowCount; row++) {
      // Labels are 1-based: row index 0 is "Row 1".
      rowLabels[row] = "Row " + (row + 1);
      m_rowsFetched[row] = true;
    }

    columnLabels = new String[columnCount];
    for (int column = 0; column < columnCount; column++)
      columnLabels[column] = "Column " + (column + 1);
    pageLabels = new String[pageCount];
    for (int page = 0; page < pageCount; page++)
      pageLabels[page] = "Page " + (page + 1);
  }

  /**
   * Builds a fresh instance rather than copying fields, so the current page, outline flag, fetch
   * flags and setValue changes are not carried over.
   */
  public Object clone() {
    return new AsymLocalDataSource();
  }

  public DataMap getDataMap() {
    return new DataMap("");
  }

  public MetadataMap getMetadataMap(int edge, int layer)
                               throws EdgeOutOfRangeException,
                                      LayerOutOfRangeException {
    return new MetadataMap((String)null);
  }

  /**
   * Edge 0 is columns and edge 1 is rows; every other edge number, negative ones included, falls
   * to the page count of 3.
   */
  public int getEdgeExtent(int edge) throws EdgeOutOfRangeException {
    int result = 0;

    switch (edge) {
    case 0:
      result = columnCount;
      break;
    case 1: // ROW_EDGE:
      // In outline mode each group of four rows gets an extra header slot: 28 / 4 * 5 = 35 slots,
      // which translateOutlineIndex maps back to rows 0 to 27.
      if (outline)
        return rowCount / 4 * 5;
      result = rowCount;
      break;
    default:
      result = pageCount;
      break;
    }

    return result;
  }

  /**
   * Simulates one step of background fetching and signals waitDataAvailable; once the mark reaches
   * the last row, the next call unflags every row and starts again, so repeated calls cycle.
   * Exceptions, including any from the listener, are swallowed.
   */
  public void doLazyDataFetch() {
    try {
      // rowCount - 1 is 27, the last row index; forceFetch can also set the mark to end[1] + 1, up
      // to 28, which also resets here.
      if (m_maxFetchedRow >= rowCount - 1) { // ROW_EDGE
        m_maxFetchedRow = -1;

        for (int row=0; row<rowCount; row++) {
          m_rowsFetched[row] = false;
        }
      }
      else {
        // Each call moves halfway to the row count. With 28 rows it goes -1 -> 13 -> 20 -> 24 ->
        // 26 -> 27, and the call after 27 resets.
        m_maxFetchedRow += (rowCount- m_maxFetchedRow)/2; //ROW_EDGE
        // Flags every row from 0 to the new mark; rows are only unflagged all at once, by the
        // reset branch.
        for (long i=0; i<=m_maxFetchedRow; i++) {
          m_rowsFetched[(int)i] = true;
        }
      }
      if (listener != null)
        listener.waitDataAvailable(new WaitDataAvailableEvent(this));
    }
    catch (Exception e) {
      // do nothing....
    }
  }

  /**
   * Arrays are indexed by edge: [0] column, [1] row, [2] page. Each bound present is range-checked
   * and throws SliceOutOfRangeException. The answer is false for null arrays, for arrays with no
   * column entry, or when any row from start[1] to end[1] is unflagged.
   */
  public boolean isFetched(int start[], int end[]) throws SliceOutOfRangeException {
    if (start == null || end == null)
      return false;

    boolean result = true;
    if (start.length >= 1 && end.length >= 1) {
      if (start[0] < 0 || start[0] >= columnCount)
        throw new SliceOutOfRangeException(start[0], columnCount - 1);
      if (end[0] < 0 || end[0] >= columnCount)
        throw new SliceOutOfRangeException(end[0], columnCount - 1);
   }
   else
      result = false;

    if (start.length >= 2 && end.length >= 2) {
      if (start[1] < 0 || start[1] >= rowCount)
        throw new SliceOutOfRangeException(start[1], rowCount - 1);
      if (end[1] < 0 || end[1] >= rowCount)
        throw new SliceOutOfRangeException(end[1], rowCount - 1);
      // When start[1] > end[1] the loop does not run and the row range counts as fetched.
      for (int i=start[1]; i<= end[1]; i++) {
        if (!m_rowsFetched[i]) {
          result = false;
          break;
        }
      }
    }
    if (start.length >= 3 && end.length >= 3) {
      if (start[2] < 0 || start[2] >= pageCount)
        throw new SliceOutOfRangeException(start[2], pageCount - 1);
      if (end[2] < 0 || end[2] >= pageCount)
        throw new SliceOutOfRangeException(end[2], pageCount - 1);
    }

    return result;
  }

  /**
   * Validates like isFetched, then flags the requested rows fetched; it returns false only for
   * null arrays or a missing column entry, and true otherwise.
   */
  public boolean forceFetch(int start[], int end[]) throws SliceOutOfRangeException {
    if (start == null || end == null)
      return false;

    if (start.length >= 1 && end.length >= 1) {
      if (start[0] < 0 || start[0] >= columnCount)
        throw new SliceOutOfRangeException(start[0], columnCount - 1);
      if (end[0] < 0 || end[0] >= columnCount)
        throw new SliceOutOfRangeException(end[0], columnCount - 1);
   }
   else
      return false;

    if (start.length >= 2 && end.length >= 2) {
      if (start[1] < 0 || start[1] >= rowCount)
        throw new SliceOutOfRangeException(start[1], rowCount - 1);
      if (end[1] < 0 || end[1] >= rowCount)
        throw new SliceOutOfRangeException(end[1], rowCount - 1);
      // Forces all data between start[1] and end[1] to be fetched.
      for (int i=start[1]; i<=end[1]; i++) {
        m_rowsFetched[i] = true;
      }
      // Moves the mark just past the forced range. For example, end[1] = 10 gives 11, so the next
      // doLazyDataFetch step goes to 11 + (28 - 11) / 2 = 19, while end[1] = 27 gives 28 and the
      // next step resets. The mark can also move backward if it was higher.
      m_maxFetchedRow = end[1]+1;
    }

    if (start.length >= 3 && end.length >= 3) {
      if (start[2] < 0 || start[2] >= pageCount)
        throw new SliceOutOfRangeException(start[2], pageCount - 1);
      if (end[2] < 0 || end[2] >= pageCount)
        throw new SliceOutOfRangeException(end[2], pageCount - 1);
    }

    return true;
  }

  /**
   * Returns a WaitData placeholder while the row is unflagged; otherwise it returns a label string
   * built from indexes, not the stored cellData.
   */
  public Object getValue(int row, int column, String syncValue) throws RowOutOfRangeException, ColumnOutOfRangeException {

    // Outline slots are mapped to data rows first, so the fetch flag and the label use the data
    // row; outline index 7 reads row 5.
    if (outline)
      row = translateOutlineIndex(row);

    try {
      if (row < 0 || row >= getEdgeExtent(1))
        throw new RowOutOfRangeException(row, rowCount);
      if (column < 0 || column >= getEdgeExtent(0))
        throw new ColumnOutOfRangeException(column, columnCount);
      if (!m_rowsFetched[row]) {
        return new WaitData("waiting for data...");
      }
    }
    catch (Exception e) {
      // do nothing...
    }

    // With page 1, row 3 and column 4 the result is "P1Test 3,4".
    return "P"
           + currentPage + "Test "
           + Long.toString(row) + ","
           + Long.toString(column);
  }

  /**
   * Bounds use the plain row count even in outline mode, and no outline index mapping is applied.
   */
  public boolean setValue(Object value, int row, int column, String syncName)
                   throws RowOutOfRangeException, ColumnOutOfRangeException {
    if (row < 0 || row >= rowCount)
      throw new RowOutOfRangeException(row, rowCount);
    if (column < 0 || column >= columnCount)
      throw new ColumnOutOfRangeException(column, columnCount);
    cellData[row][column] = value;

    return true;
  }

  /**
   * Labels are looked up by data index on every edge; outline mode does not shift row labels here.
   */
  public Object getSliceLabel(int edge, int slice, String syncName)
                         throws EdgeOutOfRangeException,
                                SliceOutOfRangeException {
    Object result = null;

    switch (edge) {
    case 0:
      if (slice < 0 || slice >= columnCount)
        throw new SliceOutOfRangeException(slice, columnCount);
      result = columnLabels[slice];
      break;
    case 1: // ROW_EDGE:
      if (slice < 0 || slice >= rowCount)
        throw new SliceOutOfRangeException(slice, rowCount);
      result = rowLabels[slice];
      break;
    default:
      if (slice < 0 || slice >= pageCount)
        throw new SliceOutOfRangeException(slice, pageCount);
      result = pageLabels[slice];
      break;
    }

    return result;
  }

  /**
   * The edge is ignored; every edge reports the page index, 0 to 2.
   */
  public int getEdgeCurrentSlice(int edge) throws EdgeOutOfRangeException {
    return currentPage;
  }

  /**
   * Edge 2 is a two-layer page edge, where each position is {outer member, inner member}. Page 0
   * is outer member 0 with no inner member (-1), and pages 1 and 2 are inner members 0 and 1 under
   * outer member 1. Other edges give null.
   */
  public int[] getEdgeCurrentHPos(int edge) throws EdgeOutOfRangeException {
    int result[] = null;

    if (edge == 2)
      switch (currentPage) {
      case 0:
        result = new int[] {0, -1};
        break;
      case 1:
        result = new int[] {1, 0};
        break;
      case 2:
        result = new int[] {1, 1};
        break;
      }

    return result;
  }

  /**
   * Steps from pos, in the order of getEdgeCurrentHPos. Returns null past the last page.
   */
  public int[] getNextHPos(int edge, int pos[])
                  throws EdgeOutOfRangeException, LayerOutOfRangeException,
                         SliceOutOfRangeException {
    int result[] = null;

    if (edge == 2)
      switch (pos[0] == 0 ? 0 : pos[1] + 1) {
      case 0:
        result = new int[] {1, 0};
        break;
      case 1:
        result = new int[] {1, 1};
        break;
      case 2:
        result = null;
        break;
      }

    return result;
  }

  public int[] getPrevHPos(int edge, int pos[])
                  throws EdgeOutOfRangeException, LayerOutOfRangeException,
                         SliceOutOfRangeException {
    int result[] = null;

    if (edge == 2)
      switch (pos[0] == 0 ? 0 : pos[1] + 1) {
      case 0:
        result = null;
        break;
      case 1:
        result = new int[] {0, -1};
        break;
      case 2:
        result = new int[] {1, 0};
        break;
      }

    return result;
  }

  public int[] getFirstHPos(int edge) throws EdgeOutOfRangeException {
    int result[] = null;

    if (edge == 2)
      result = new int[] {0, -1};

    return result;
  }

  public int[] getLastHPos(int edge) throws EdgeOutOfRangeException {
    int result[] = null;

    if (edge == 2)
      result = new int[] {1, 1};

    return result;
  }

  /**
   * Sets the current page from a page-edge position and fires viewDataChanged. A change of 0 looks
   * only at the outer member, so {1,1} selects page 1, while any other change value also reads the
   * inner member and can reach page 2. Other edges leave the page unchanged, fire nothing and
   * return false.
   */
  public boolean changeEdgeCurrentHPos(int edge, int pos[], int change)
                         throws EdgeOutOfRangeException,
                                LayerOutOfRangeException,
                                SliceOutOfRangeException,
                                DataDirectorException {
    if (edge == 2) {
      if (change == 0)
        if (pos[0] == 0)
          currentPage = 0;
        else
          currentPage = 1;
      else if (pos[0] == 0)
        currentPage = 0;
      else if (pos[1] == 1)
        currentPage = 2;
      else
        currentPage = 1;
      listener.viewDataChanged(new DataChangedEvent(this, this, true, false, false, true));
      return true;
    }

    return false;
  }

  /**
   * Member counts match getLayerCount: three layers on columns and two on rows. On the page edge,
   * slice 0 has only the outer member while slices 1 and 2 have both.
   */
  public int getSliceMemberCount(int edge, int slice)
                        throws EdgeOutOfRangeException, SliceOutOfRangeException {
    if (edge < 0 || edge > 2)
      throw new EdgeOutOfRangeException(edge, 3);

    int result = 0;
    if (edge == 0)
      result = 3;
    else if (edge == 1)
      result = 2;
    else if(slice == 0)
      result = 1;
    else
      result = 2;

    return result;
  }

  /**
   * Any edge besides 0, out-of-range ones included, reports two layers; unlike
   * getSliceMemberCount, nothing is thrown.
   */
  public int getLayerCount(int edge) throws EdgeOutOfRangeException {
    int result = 0;

    switch (edge) {
    case 0:
      result = 3;
      break;
    case 1:
      result =2;
      break;
    case 2:
      result =2;
      break;
    default:
      result =2;
      break;
    }

    return result;
  }

  /**
   * Page layers get fixed names. Other edges reuse member metadata for member 0, so dimLongName on
   * edge 0 layer 2 yields "0,2,0", and drill keys yield Integer 0.
   */
  public Object getLayerMetadata(int edge, int layer, String syncKey)
                           throws EdgeOutOfRangeException,
                                  LayerOutOfRangeException {
    if (edge == 2) {
      if (layer == 0)
        return "OuterLayer";
      else
        return "InnerLayer";
    }
    else {
      try {
        return getMemberMetadata(edge, layer, 0, syncKey);
      }
      catch (SliceOutOfRangeException e) {
        return null;
      }
    }
  }

  public int getMemberDepth(int edge, int layer, int member)
                   throws EdgeOutOfRangeException, LayerOutOfRangeException,
                          SliceOutOfRangeException {
    // In outline mode a row member spans both row layers, since getSliceMemberCount(1, ...) is 2;
    // constructSliceQDR then steps past both layers at once.
    if (outline && edge == 1) {
        return getSliceMemberCount(edge, member);
    }
    else
      return 1;
   }

  /**
   * Here member is treated as a slice index, and the result is the span of the member holding that
   * slice; getMemberStartSlice gives its first slice.
   */
  public int getMemberExtent(int edge, int layer, int member)
                    throws EdgeOutOfRangeException, LayerOutOfRangeException,
                           SliceOutOfRangeException {
    if (outline && edge == 1)
        return 1;

    int result = 0;

    // Columns nest unevenly. Layer 0 splits the 11 columns into spans 0-5 and 6-10; layer 1 splits
    // them into 0-1, 2, 3-5, 6-7 and 8-10; layer 2 has one column each. Column 4 lies in layer-0
    // span 0-5 and layer-1 span 3-5.
    if (edge == 0) {
      switch(layer) {
      case 0:
        if(member < 6)
          result = 6;
        else
          result = 5;
        break;
      case 1:
        switch(member) {
        case 0:
          result = 2;
          break;
        case 1:
          result = 2;
          break;
        case 2:
          result = 1;
          break;
        case 3:
          result = 3;
          break;
        case 4:
         result = 3;
         break;
        case 5:
          result = 3;
          break;
        case 6:
          result = 2;
          break;
        case 7:
          result = 2;
          break;
        default:
          result = 3;
          break;
        }
        break;
      default:
        result = 1;
        break;
      }
    }
    else {
      // On rows and pages, layer 0 groups four slices and layer 1 has one slice each.
      switch(layer) {
      case 0:
        result = 4;
        break;
      default:
        result = 1;
        break;
      }
    }
    return result;
  }

  public int getMemberStartSlice(int edge, int layer, int member)
                        throws EdgeOutOfRangeException,
                               LayerOutOfRangeException,
                               SliceOutOfRangeException {
    // Layers with no case below, such as column layer 2 and every row or page layer except 0,
    // start at the slice itself.
    int result = member;

    if (outline && edge == 1)
      return member;

    if (edge == 0) {
      switch (layer) {
      case 0:
        if(member < 6)
          result = 0;
        else
          result = 6;
        break;
      case 1:
        switch(member) {
          case 0:
            result = 0;
            break;
          case 1:
            result = 0;
            break;
          case 2:
            result = 2;
            break;
          case 3:
            result = 3;
            break;
          case 4:
            result = 3;
            break;
          case 5:
            result = 3;
            break;
          case 6:
            result = 6;
            break;
          case 7:
            result = 6;
            break;
          default:
            result = 8;
            break;
         }
         break;
      }
    }
    else {
      switch (layer) {
      case 0:
        // Rounds down to a multiple of four: slice 9 starts at 8.
        result = member / 4 * 4;
        break;
      }
    }

    return result;
  }

  /**
   * Returns Integer 0 for the drill and level keys and an "edge,layer,member" string for any other
   * key. The outline mapping applies to the member on every edge, so with outline on, edge 1 layer
   * 0 member 7 gives "1,0,5".
   */
  public Object getMemberMetadata(int edge, int layer, int member, String syncKey)
                     throws EdgeOutOfRangeException, LayerOutOfRangeException,
                            SliceOutOfRangeException {
    if (outline)
      member = translateOutlineIndex(member);
    Object value;
    if (syncKey.equals("drillState") || syncKey.equals("dimDrillState") ||
        syncKey.equals("hierLevel"))
      value = new Integer(0);
    else {
      value = Integer.toString(edge) + "," + Integer.toString(layer) + "," + Long.toString(member);
    }
    return  value;
  }

  /**
   * Only the page edge has siblings: two outer members, plus two inner members under outer member
   * 1 and none under outer member 0.
   */
  public int getMemberSiblingCount(int edge, int pos[], int layer)
                           throws EdgeOutOfRangeException,
                                  LayerOutOfRangeException,
                                  SliceOutOfRangeException {
    int result = 0;

    if (edge == 2)
      switch(layer) {
      case 0:
        result = 2;
        break;
      case 1:
        if (pos[0] == 0)
          result = 0;
       else
          result = 2;
        break;
      }

    return result;
  }

  /**
   * Page-edge names are "A" and "B" for the outer members, and "C" and "D" for the inner members
   * under outer member 1, with "AA" under outer member 0. Anything unmatched, including every
   * other edge, stays "Z".
   */
  public Object getMemberMetadata(int edge, int pos[], int layer, int member, String syncKey)
                     throws EdgeOutOfRangeException, LayerOutOfRangeException,
                            SliceOutOfRangeException {
    Object result = "Z";

    if (edge == 2)
      switch(layer) {
      case 0:
        if (member == 0) {
          result = "A";
          break;
        }
        if (member == 1) {
          result = "B";
          break;
        }
        // other outer members are resolved like the inner layer
      case 1:
        if (pos[0] != 0)
          switch(member) {
          case 0:
            result = "C";
            break;
          case 1:
            result = "D";
            break;
          }
        else
          result = "AA";
        break;
      }

    return result;
  }

  public int getEdgeCount() {
    return 3;
  }

  public boolean drillOK(int edge, int layer, int slice, int member)
                throws EdgeOutOfRangeException, LayerOutOfRangeException,
                       SliceOutOfRangeException, DataDirectorException {
    return true;
  }

  public QDR getSliceQDR(int edge, int layer, int member)
                throws EdgeOutOfRangeException, SliceOutOfRangeException {
    // The layer argument is passed on as the slice, and member does not affect the result.
    return constructSliceQDR(edge, layer);
  }

  /**
   * Joins one "dimension:member" pair per layer with semicolons, naming each layer's member by the
   * start slice of the span holding the slice. Outside outline mode, edge 0 slice 4 gives
   * "0,0,0:0,0,0;MEASURE:0,1,3;0,2,0:0,2,4". A failed member count leaves the loop empty and the
   * string null.
   */
  protected QDR constructSliceQDR(int edge, int slice) {
    Object dimensionName, memberName;
    String sliceQDRString = null;
    int memberCount = 0;
    try {
      memberCount = getSliceMemberCount(edge, slice);
    }
    catch (DataException e) {
      // do nothing
    }

    int member = 0;

    for (int i = 0; i < memberCount; i++) {

      // Column layer 1 and row layer 0 are treated as the measure layers, as in getLayerQDR.
      if ((edge == 0 && member == 1) || (edge == 1 && member == 0))
        dimensionName = "MEASURE";
      else {
        try {
          dimensionName = getLayerMetadata(edge, member, "dimLongName").toString();
        }
        catch (DataException e) {
          dimensionName = "";
        }
      }

      try {
        memberName = getMemberMetadata(edge, member, getMemberStartSlice(edge, member, slice), "longName").toString();
      }
      catch (DataException e) {
        memberName = "";
      }

      if (sliceQDRString != null)
        sliceQDRString +=
          ";" + dimensionName.toString() + ":" + memberName.toString();
      else
        sliceQDRString =
            dimensionName.toString() + ":" + memberName.toString();
      try {
        // member is a layer index; in outline mode on rows, the depth of 2 skips a layer.
        member += getMemberDepth(edge, member, slice);
      }
      catch (DataException e) {
        // do nothing
      }
    }

    return new QDR("MEASURE", sliceQDRString);
  }

  /**
   * member does not affect the result; for the page edge the dimension is left null.
   */
  public QDR getLayerQDR(int edge, int layer, int member)
                throws EdgeOutOfRangeException, LayerOutOfRangeException {
    String duh = null;
    switch (edge) {
    case 0:
      if(layer == 1)
        duh = "MEASURE";
      else
        duh = getLayerMetadata(edge, layer, "dimLongName").toString();
      break;
    case 1:
      if (layer == 0)
        duh = "MEASURE";
      else
        duh = getLayerMetadata(edge, layer, "dimLongName").toString();
      break;
     default:
       break;
    }
    return new QDR("MEASURE", duh, (String)null);
  }

  public QDR getMemberQDR(int edge, int layer, int slice, int member)
                 throws EdgeOutOfRangeException, LayerOutOfRangeException,
                        SliceOutOfRangeException {
    String lengendValue = null;
    if((edge == 0) && (layer == 1)) {
      // Passing layer, here always 1, as the slice gives start slice 0, so the legend value is
      // "0,1,0" for any slice or member.
      lengendValue = (String)getMemberMetadata(0, 1, getMemberStartSlice(0, 1, layer), " ");
      return new QDR("MEASURE", "MEASURE", lengendValue);
    }
    return null;
  }

  /**
   * All four event flags are true here, while a page change sets only the first and last.
   */
  public void setOutline(boolean outlineState) throws DataDirectorException {
    outline = outlineState;
    listener.viewDataChanged(new DataChangedEvent(this, this, true, true, true, true));
  }

  public boolean isOutline() {
    return outline;
  }

  public int getSliceOutlineLayer(int edge, int slice) throws EdgeOutOfRangeException, SliceOutOfRangeException {
    // Every fifth outline slot (0, 5, 10 and so on) is a layer-0 header, and the four after it are
    // layer-1 rows.
    if (outline && edge == 1)
      return slice % 5 == 0 ? 0 : 1;
    else
      return 0;
  }

  /**
   * Removes one slot per header before the index: 6 gives 5 - 1 = 4, and 34 gives 33 - 6 = 27. A
   * header slot 5k maps to the same row as slot 5k + 1; for example, 5 and 6 both give 4.
   */
  private int translateOutlineIndex(int index) {
    if(index == 0)
      return 0;
    return index-1 - (index-1)/5;
  }

  // Returns a DataMap object that indicates all data keys that the data consumer supports.
  public  DataMap getSupportedDataMap() {
    String[] dataKeysSupported = {"dataUnformatted", "dataFormatted"};
    return new DataMap(dataKeysSupported);
  }

  // Returns a MetadataMap object that indicates all hypercube slice keys that the data consumer supports.
  public  MetadataMap getSupportedMetadataMap() {
    String[] metadataKeysSupported = {"longName", "mediumName", "shortName", "hierLevel", "drillState"};
    return new MetadataMap(metadataKeysSupported);
  }

  // Returns a LayerMetadataMap object that indicates all hypercube edge keys that the data consumer supports.
  public  LayerMetadataMap getSupportedLayerMetadataMap() {
    String[] layerMetadataKeysSupported = {"dimLongName", "dimMediumName", "dimShortName"};
    return new LayerMetadataMap(layerMetadataKeysSupported);
  }
  private int rowCount;
  private int columnCount;
  private int pageCount;
  private int currentPage;
  private Object[][] cellData;

  private String rowLabels[];
  private String columnLabels[];
  private String pageLabels[];
  /**
   * Highest row index flagged by doLazyDataFetch, or -1 right after a reset.
   */
  protected long m_maxFetchedRow;
  /**
   * Per-row fetch flags read by isFetched and getValue and written by doLazyDataFetch and
   * forceFetch.
   */
  protected boolean m_rowsFetched[];
  /**
   * Single listener set by addDataDirectorListener and dereferenced by setOutline and
   * changeEdgeCurrentHPos.
   */
  protected DataDirectorListener listener;
  /**
   * Outline mode flag, false at start, read by the row-edge methods and by the index mapping.
   */
  boolean outline = false;

  /**
   * Same shape as the grid, 28 x 11, and read only to seed cellData.
   */
  private static final double[][] defaultData = new double[ROWCOUNT][11];
}
