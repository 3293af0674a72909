package oracle.dss.dataSource.common;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Vector;

import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.TotalStep;
import oracle.dss.util.ColumnOutOfRangeException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.RowOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * Retrieves data for a cube cursor that has total layers. Values of total
 * slices are taken from the total cube cursors or, when the cube cursor
 * calculates its own totals, aggregated from the main cursor. Intersections
 * of a row and a column total layer are aggregated along the shorter edge.
 */
public class TotalDataCursor extends DataCursor
{
  /**
   * Iterator over the column total layers.
   */
  protected TotalIterator m_colTI = null;
  /**
   * Iterator over the row total layers.
   */
  protected TotalIterator m_rowTI = null;

  /**
   * Creates a data cursor for a cube cursor with totals.
   * 
   * @param cubeCursorS
   *          the cube cursor for which this data cursor will generate
   *          specialized total information.
   */
  public TotalDataCursor(MainWithTotalCubeCursor cubeCursorS)
  {
    super(cubeCursorS, cubeCursorS.m_cursorInt);
  }

  /**
   * The cube cursor for which this data cursor will generate specialized total
   * information.
   * 
   * @return the cube cursor for this data cursor.
   */
  public MainWithTotalCubeCursor getCubeCursor()
  {
    // The constructor only accepts a MainWithTotalCubeCursor, so this cast holds for m_cubeCursor
    // as set there.
    return (MainWithTotalCubeCursor)m_cubeCursor;
  }

  /**
   * Discards the row and column total iterators so that they are rebuilt on
   * next use.
   * 
   * @param dimens
   *          the dimension number.
   */
  public void initExtent(int dimens)
  {
    // Both iterators are discarded whatever dimens is.
    m_rowTI = null;
    m_colTI = null;
  }

  /**
   * An iterator for row values.
   * 
   * @return a row total iterator.
   */
  protected TotalIterator getRowTI()
  {
    if (m_rowTI == null)
    {
      try
      {
        // Edge 1 is the row edge. If construction throws EdgeOutOfRangeException, the field stays
        // null, this call returns null and the next call tries again.
        m_rowTI = new TotalIterator(1,getCubeCursor().getMainCursor().getLayerCount(
            1),getCubeCursor().getTotalCursors(),getCubeCursor().getMainCursor(),getCubeCursor());
      }
      catch(EdgeOutOfRangeException ee)
      {
      }
    }
    return m_rowTI;
  }

  /**
   * An iterator for column values.
   * 
   * @return a column total iterator.
   */
  protected TotalIterator getColTI()
  {
    if (m_colTI == null)
    {
      try
      {
        // Edge 0 is the column edge. On EdgeOutOfRangeException the field stays null, this call
        // returns null and the next call tries again.
        m_colTI = new TotalIterator(0,getCubeCursor().getMainCursor().getLayerCount(
            0),getCubeCursor().getTotalCursors(),getCubeCursor().getMainCursor(),getCubeCursor());
      }
      catch(EdgeOutOfRangeException ee)
      {
      }
    }
    return m_colTI;
  }

  /**
   * This method will determine if the request is for data that can be
   * calculated for a total.
   * 
   * @param typeS
   *          The type of request
   * @return <code>true</code>, if this type can be totaled; <code>false</code>, otherwise.
   */
  protected boolean typeOKForTotal(String typeS)
  {
    // Only these request types have a value on a total cell; getPositionedDataCursor returns null
    // for other types there.
    return (typeS.equals("dataUnformatted")||typeS.equals("dataViewFormat")||typeS
        .equals("dataIsTotal"));
  }

  /**
   * Get a data cursor positioned at a specific cell.
   * 
   * @param zCoordsS
   *          The z coordinte of the target cell.
   * @param rowNumberS
   *          The row number of the target cell.
   * @param columnNumberS
   *          The column number of the target cell.
   * @param typeS
   *          The requested data type.
   * @return The positioned cursor, whether the cell is a total, or a
   *         calculated total value; <code>null</code> if the requested type
   *         cannot be totaled.
   * @throws RowOutOfRangeException
   *           if <code>rowNumber</code> is outside of the legal range.
   * @throws ColumnOutOfRangeException if <code>columnNumber</code> is
   *           outside of the legal range.
   */
  @Override
  protected Object getPositionedDataCursor(long[] zCoordsS,long rowNumberS,long columnNumberS,String typeS)
      throws RowOutOfRangeException,ColumnOutOfRangeException
  {
    // if no totals inserted, then act like normal data cursor.
    if (!getCubeCursor().doTotals(-1))
    {
      // With no totals on any edge, every cell is ordinary and the cursor is returned
      // unpositioned.
      if (typeS.equals("dataIsTotal")) return new Boolean(false);

      return new PositionedCursorReturn(m_cubeCursor,false);
    }

    boolean rowTotals = getCubeCursor().doTotals(1);
    boolean colTotals = getCubeCursor().doTotals(0);

    // cursor that gets positioned and returned; the field itself stays unchanged
    CubeCursor targetCursor = m_cubeCursor;
    // rowCursor and colCursor start as this cursor, meaning no total on that edge. They stay so
    // when totals are off for the edge.
    CubeCursor rowCursor = m_cubeCursor;
    CubeCursor colCursor = m_cubeCursor;
    long rowCursorIndex = rowNumberS;
    long colCursorIndex = columnNumberS;

    if (rowTotals)
    {
      TotalIterator ti = getRowTI();

      try
      {
        // Maps the view row onto the cursor that holds it, either the main cursor or a total
        // cursor, and onto the slice index inside that cursor.
        ti.goToSlice(-1,rowNumberS);
      }
      catch(SliceOutOfRangeException ee)
      {
        // Slice errors are reported as row errors; any other failure is wrapped unchecked.
        throw new RowOutOfRangeException(ee.getMessage());
      }
      catch(Exception ee)
      {
        throw new QueryRuntimeException(ee.getMessage(),ee);
      }

      rowCursorIndex = ti.getCurrentCursorSlice();
      rowCursor = ti.getCurrentCursor();
      // Main-cursor slices are read through this cursor. Later checks therefore see
      // MainWithTotalCubeCursor for ordinary slices and TotalCubeCursor for total slices.
      if (rowCursor instanceof MainCubeCursor) rowCursor = m_cubeCursor;
    }

    if (colTotals)
    {
      TotalIterator ti = getColTI();

      try
      {
        ti.goToSlice(-1,columnNumberS);
      }
      catch(SliceOutOfRangeException ee)
      {
        throw new ColumnOutOfRangeException(ee.getMessage());
      }
      catch(Exception ee)
      {
        throw new QueryRuntimeException(ee.getMessage(),ee);
      }

      colCursorIndex = ti.getCurrentCursorSlice();
      colCursor = ti.getCurrentCursor();
      // Same substitution as for rows.
      if (colCursor instanceof MainCubeCursor) colCursor = m_cubeCursor;
    }

    boolean isColTotal = false;
    boolean dataIsTotal = false;

    // row is not a total: the cell is a total only if the column is
    if (rowCursor instanceof MainWithTotalCubeCursor)
    {
      if (colCursor instanceof TotalCubeCursor)
      {
        // A column total cell has a value only for the three totalable types; other types get
        // null.
        if (!typeOKForTotal(typeS)) return null;
        rowCursor = colCursor;
        targetCursor = colCursor;
        dataIsTotal = true;
        isColTotal = true;
      }
    }
    else
    {
      // row cursor is a TotalCubeCursor
      if (!typeOKForTotal(typeS)) return null;
      dataIsTotal = true;
      isColTotal = false;

      // protect against no request for calcs (i.e. just want value for
      // NodeIsTotal)
      if (typeS.equals("dataIsTotal"))
      {
        // Returned before the total-of-total branch, so an isTotal query never triggers an
        // aggregation.
        return new Boolean(dataIsTotal);
      }

      if (colCursor instanceof MainWithTotalCubeCursor)
      {
        // A row total crossing an ordinary column is positioned on the row total cursor.
        colCursor = rowCursor;
        targetCursor = rowCursor;
      }
      else if (colCursor instanceof TotalCubeCursor)
      { // intersection of total/total layers
        try
        {
          // The self-calculating path takes view row and column numbers. The other path takes
          // slice indexes within the total cursors.
          if (this.getCubeCursor().isSelfCalc()) return _selfCalculateTotalOfTotal(zCoordsS,typeS,
              (TotalCubeCursor)rowCursor,rowNumberS,getRowTI().getDataOffset(),(TotalCubeCursor)colCursor,
              columnNumberS,getColTI().getDataOffset());
          // Handle ToT calc
          else
            return _calculateTotalOfTotal(zCoordsS,typeS,(TotalCubeCursor)rowCursor,rowCursorIndex,
                getRowTI().getDataOffset(),(TotalCubeCursor)colCursor,colCursorIndex,
                getColTI().getDataOffset());
        }
        catch(Exception ee)
        {
          throw new QueryRuntimeException(ee.getMessage(),ee);
        }
      }
    }

    // ** calculate values **

    // protect against no request for calcs (i.e. just want value for
    // NodeIsTotal)
    if (typeS.equals("dataIsTotal")) return new Boolean(dataIsTotal);

    // Total cells are computed here when the cube cursor calculates its own totals. A
    // dataViewFormat request on a total cell always takes this path, so its format comes from a
    // main cursor cell.
    if ((this.getCubeCursor().isSelfCalc() && dataIsTotal)||(typeS.equals("dataViewFormat")&&dataIsTotal))
    {
      long dataOffset;
      TotalCubeCursor tcur;

      MainCubeCursor mc = getCubeCursor().getMainCursor();
      Object ret = null;

      if (!isColTotal)
      {
        // Both branches pick the total cursor of the totalled edge. For a row total, colCursor was
        // set to the row total cursor above. For a column total, rowCursor was set to the column
        // total cursor.
        tcur = (TotalCubeCursor)colCursor;
        dataOffset = getRowTI().getDataOffset();
      }
      else
      {
        tcur = (TotalCubeCursor)rowCursor;
        dataOffset = getColTI().getDataOffset();
      }

      try
      {
        ret = _selfCalculateTotal(zCoordsS,typeS,mc,dataOffset,isColTotal,tcur,rowCursorIndex,colCursorIndex);
      }
      catch(Exception ee)
      {
        // Failures are reported against the totalled edge.
        if (isColTotal)
          throw new ColumnOutOfRangeException(ee.getMessage(),ee);
        else
          throw new RowOutOfRangeException(ee.getMessage(),ee);
      }

      return ret;
    }

    try
    {
      // A page failure is only logged; row and column are still set.
      targetCursor.setPage(zCoordsS);
    }
    catch(Exception ee)
    {
      m_cubeCursor.getQuery().getErrorHandler().log(ee.toString(),getClass().getName(),"getValue");
    }

    try
    {
      targetCursor.setRow(rowCursorIndex);
    }
    catch(Exception ee)
    {
      try
      {
        // Only EdgeOutOfRangeException is caught here, so the RowOutOfRangeException built on this
        // line reaches the caller. Only a failure to read the row extent is logged, and then
        // positioning continues.
        throw new RowOutOfRangeException(rowNumberS,m_cubeCursor.getEdgeExtent(1));
      }
      catch(EdgeOutOfRangeException ee2)
      {
        m_cubeCursor.getQuery().getErrorHandler().log(ee2.toString(),getClass().getName(),"getValue");
      }
    }

    try
    {
      targetCursor.setColumn(colCursorIndex);
    }
    catch(Exception ee)
    {
      try
      {
        // As for rows, the ColumnOutOfRangeException reaches the caller; only a failure to read
        // the column extent is logged.
        throw new ColumnOutOfRangeException(columnNumberS,m_cubeCursor.getEdgeExtent(0));
      }
      catch(EdgeOutOfRangeException ee2)
      {
        m_cubeCursor.getQuery().getErrorHandler().log(ee2.toString(),getClass().getName(),"getValue");
      }
    }

    return new PositionedCursorReturn(targetCursor,true);
  }

  /**
   * This routine calculates the self totals for the intersection of a row and
   * column total layer. This value could be a row total's row, value, a column
   * total's column or a row layer with a column layer.
   * 
   * @param pagesS
   *          The page dimension edge array.
   * @param requestS
   *          A request to retrieve data.
   * @param rowCursorZ
   *          The row total cursor.
   * @param rowIndexb
   *          The row number.
   * @param rowDataOffsetS
   *          The row data offset.
   * @param colCursorZ
   *          The column total cursor.
   * @param columnIndexd
   *          The column number.
   * @param colDataOffsetS
   *          The column data offset.
   * @return The value for the cursor intersection or <code>null</code> if an
   *         error or a non-aggregatable value was encountered.
   * @throws EdgeOutOfRangeException
   * @throws LayerOutOfRangeException
   * @throws SliceOutOfRangeException
   * @throws RowOutOfRangeException
   * @throws ColumnOutOfRangeException
   * @throws MetadataManagerException
   * @throws InvalidMetadataException
   */
  private Object _selfCalculateTotalOfTotal(long[] pagesS,String requestS,TotalCubeCursor rowCursorZ,long rowIndexb,
      long rowDataOffsetS,TotalCubeCursor colCursorZ,long columnIndexd,long colDataOffsetS) throws EdgeOutOfRangeException,
      LayerOutOfRangeException,SliceOutOfRangeException,RowOutOfRangeException,ColumnOutOfRangeException,MetadataManagerException,
      InvalidMetadataException
  {

    long rowSliceCount = -1;
    long rowSliceStart = -1;
    long colSliceCount = -1;
    long colSliceStart = -1;

    int layer = rowCursorZ.getLayer();
    if (layer == 0)
    {
      // Ranges are measured on this cube cursor, whose edges include total slices. Layer 0 covers
      // the whole edge less one slice; e.g. an edge extent of 13 gives 12 slices starting at 0.
      rowSliceCount = getCubeCursor().getEdgeExtent(1) - 1;
      rowSliceStart = 0;
    }
    else
    {
      // For a deeper layer, the span of the enclosing layer is looked up at the slice just before
      // this total slice, again less one. E.g. a span of 5 gives 4 slices starting at that span's
      // start index.
      rowSliceCount = getCubeCursor().getDimensionSpan(1,layer - 1,rowIndexb - 1) - 1;
      rowSliceStart = getCubeCursor().getDimensionSpanStartIndex(1,layer - 1,rowIndexb - 1);
    }

    layer = colCursorZ.getLayer();
    if (layer == 0)
    {
      colSliceCount = getCubeCursor().getEdgeExtent(0) - 1;
      colSliceStart = 0;
    }
    else
    {
      colSliceCount = getCubeCursor().getDimensionSpan(0,layer - 1,columnIndexd - 1) - 1;
      colSliceStart = getCubeCursor().getDimensionSpanStartIndex(0,layer - 1,
          columnIndexd - 1);
    }

    // aggregate across shortest edge - even when user specified an
    // aggregation method.

    String measureID = null;
    Object ret = null;
    boolean aggregateElementEdgeZero = false;

    measureID = getCubeCursor().getMainCursor().getMeasureID(rowDataOffsetS,colDataOffsetS);

    // Formatted requests skip aggregation and use the main cursor cell at the two data offsets.
    if (requestS.equals("dataViewFormat"))
    {
      MainCubeCursor cursor = getCubeCursor().getMainCursor();
      return cursor.getValue(pagesS,rowDataOffsetS,colDataOffsetS,requestS);
    }

    // Types are taken for the measure at the data offsets; e.g. a column maximum (4) with a row
    // sum (1) gives null below.
    int op0 = colCursorZ.getTotalStep().getFinalArithmeticType(measureID);
    int op1 = rowCursorZ.getTotalStep().getFinalArithmeticType(measureID);

    // check for exception cases (i.e. where no total value is returned):
    // arithmetic types 3 and 4 are only computed for a total of totals when
    // both edges specify the same type.
    if ((op0 == 3)||(op0 == 4))
    {
      if (op0 != op1) { return null; }
    }

    if ((op1 == 3)||(op1 == 4))
    {
      if (op0 != op1) { return null; }
    }

    String level = null;

    // first, find out which edge is shorter
    if (rowSliceCount > colSliceCount)
    {
      // The column edge has fewer slices, so aggregate along it; a tie goes to the row edge. The
      // final arithmetic types above only decide whether a value exists. The operation applied is
      // the step's own arithmetic type.
      op0 = colCursorZ.getTotalStep().getArithmeticType();
      level = colCursorZ.getTotalStep().getLevel();

      int[] levelNumber = new int[1];
      String dim = colCursorZ.getTotalStep().getDimension();
      levelNumber[0] = _getLevelNumber(level,dim);

      int[] layers = new int[1];
      layers[0] = colCursorZ.getLayer();

      aggregateElementEdgeZero = true;
      ret = _aggregate(op0,aggregateElementEdgeZero,colSliceStart,colSliceCount,levelNumber,layers,pagesS,rowIndexb,columnIndexd,
          requestS,getCubeCursor());
    }
    else
    {
      op0 = rowCursorZ.getTotalStep().getArithmeticType();
      level = rowCursorZ.getTotalStep().getLevel();

      int[] levelNumber = new int[1];
      String dim = rowCursorZ.getTotalStep().getDimension();
      levelNumber[0] = _getLevelNumber(level,dim);

      int[] layers = new int[1];
      layers[0] = rowCursorZ.getLayer();

      aggregateElementEdgeZero = false;
      ret = _aggregate(op0,aggregateElementEdgeZero,rowSliceStart,rowSliceCount,levelNumber,layers,pagesS,rowIndexb,columnIndexd,
          requestS,getCubeCursor());
    }

    return ret;
  }

  /**
   * This routine calculates the self total for a column or row intersection.
   * This value could be a row total's row intersection or column total's column
   * intersection.
   * 
   * @param pagesS
   *          The page dimension edge array.
   * @param requestS
   *          A request to retrieve data.
   * @param cursorZ
   *          The main cursor holding the values to aggregate.
   * @param dataOffsetS
   *          The data offset along the totalled edge.
   * @param isColTotalS
   *          <code>true</code> if the total is a column total;
   *          <code>false</code> for a row total.
   * @param totalCursorZ
   *          The total cursor of the total layer.
   * @param rowNumberS
   *          The row number.
   * @param columnNumberS
   *          The column number.
   * @return The value for the cursor intersection or <code>null</code> if an
   *         error or a non-aggregatable value was encountered.
   * @throws EdgeOutOfRangeException
   * @throws LayerOutOfRangeException
   * @throws SliceOutOfRangeException
   * @throws MetadataManagerException
   * @throws RowOutOfRangeException
   * @throws ColumnOutOfRangeException
   * @throws InvalidMetadataException
   */
  private Object _selfCalculateTotal(long[] pagesS,String requestS,MainCubeCursor cursorZ,long dataOffsetS,
      boolean isColTotalS,TotalCubeCursor totalCursorZ,long rowNumberS,long columnNumberS)
      throws EdgeOutOfRangeException,LayerOutOfRangeException,SliceOutOfRangeException,MetadataManagerException,
      RowOutOfRangeException,ColumnOutOfRangeException,InvalidMetadataException
  {

    long sliceCount = -1;
    long sliceStart = -1;

    int layer = totalCursorZ.getLayer();

    // Edge 0 is the column edge and edge 1 the row edge, matching the iterators.
    int dimens = isColTotalS ? 0:1;

    // Layer 0 aggregates the whole edge of the main cursor. Deeper layers aggregate only the span
    // of the enclosing layer that contains dataOffsetS.
    if (layer == 0)
    {
      sliceCount = cursorZ.getEdgeExtent(dimens);
      sliceStart = 0;
    }
    else
    {
      sliceCount = cursorZ.getDimensionSpan(dimens,layer - 1,dataOffsetS);
      sliceStart = cursorZ.getDimensionSpanStartIndex(dimens,layer - 1,dataOffsetS);
    }

    // aggregate all the cells along sliceStart for this dimension within the
    // levels directly below this one. Treat this as if a selection were made
    // for all the members along that dimension's sliceStart slice

    String measureID = isColTotalS ? cursorZ.getMeasureID(rowNumberS,sliceStart):cursorZ.getMeasureID(
        sliceStart,columnNumberS);

    Object ret = null;
    // A formatted request returns the value of the first slice of the range, the same slice the
    // measure ID was taken from.
    if (requestS.equals("dataViewFormat"))
    {
      if (isColTotalS)
      {
        ret = cursorZ.getValue(pagesS,rowNumberS,sliceStart,requestS);
      }
      else
      {
        ret = cursorZ.getValue(pagesS,sliceStart,columnNumberS,requestS);
      }
      return ret;
    }

    TotalCubeCursor ttc = totalCursorZ;
    int op = -1;

    // The final arithmetic type is per measure, so measures in the same total layer may aggregate
    // differently.
    op = ttc.getTotalStep().getFinalArithmeticType(measureID);

    String totalLevel = ttc.getTotalStep().getLevel();
    String totalDim = ttc.getTotalStep().getDimension();
    int levelNumber = _getLevelNumber(totalLevel,totalDim);

    Vector levelNumberList = new Vector();
    Vector layersList = new Vector();
    Integer itemNumber = new Integer(levelNumber);
    Integer itemLayer = new Integer(layer);
    levelNumberList.addElement(itemNumber);
    layersList.addElement(itemLayer);

    // also check the members against the total layers below this one
    int layerCount = getCubeCursor().getLayerCount(dimens);
    // Deeper total layers on the same edge add their own level filters, so members in the range
    // must also match those levels. Layers without a total cursor are skipped.
    for (int ii = layer + 1;ii < layerCount;ii++)
    {
      TotalCubeCursor totalCursor = getCubeCursor().getTotalCursors().get(dimens,ii);
      if (totalCursor != null)
      {
        TotalStep step = totalCursor.getTotalStep();
        itemNumber = new Integer(_getLevelNumber(step.getLevel(),step.getDimension()));
        levelNumberList.addElement(itemNumber);
        itemLayer = new Integer(ii);
        layersList.addElement(itemLayer);
      }
    }

    // Parallel arrays: entry jj filters members at layer layers[jj] by level levelNumbers[jj]. The
    // first entry is always this total's own layer.
    int[] levelNumbers = new int[levelNumberList.size()];
    int[] layers = new int[levelNumberList.size()];
    for (int jj = 0;jj < levelNumbers.length;jj++)
    {
      levelNumbers[jj] = ((Integer)levelNumberList.elementAt(jj)).intValue();
      layers[jj] = ((Integer)layersList.elementAt(jj)).intValue();
    }

    ret = _aggregate(op,isColTotalS,sliceStart,sliceCount,levelNumbers,layers,pagesS,rowNumberS,columnNumberS,requestS,cursorZ);

    return ret;
  }

  /**
   * Calculates the total of one of two different total layers type cursors,
   * (selecting shortest edge) among those at the same row or column total
   * layer type cursor.
   * 
   * @param pagesS
   *          The page dimension edge array.
   * @param requestS
   *          A request to retrieve data.
   * @param rowCursorZ
   *          The row total cursor.
   * @param rowNumberb
   *          The row number.
   * @param rowDataOffsetS
   *          The row data offset.
   * @param colCursorZ
   *          The column total cursor.
   * @param columnNumberd
   *          The column number.
   * @param colDataOffsetS
   *          The column data offset.
   * @return The value for the cursor intersection or <code>null</code> if an
   *         error or a non-aggregatable value was encountered.
   * @throws EdgeOutOfRangeException
   * @throws LayerOutOfRangeException
   * @throws SliceOutOfRangeException
   * @throws RowOutOfRangeException
   * @throws ColumnOutOfRangeException
   * @throws MetadataManagerException
   * @throws InvalidMetadataException
   */
  private Object _calculateTotalOfTotal(long[] pagesS,String requestS,TotalCubeCursor rowCursorZ,long rowNumberb,
      long rowDataOffsetS,TotalCubeCursor colCursorZ,long columnNumberd,long colDataOffsetS) throws EdgeOutOfRangeException,
      LayerOutOfRangeException,SliceOutOfRangeException,RowOutOfRangeException,ColumnOutOfRangeException,MetadataManagerException,
      InvalidMetadataException
  {
    long rowSliceCount = -1;
    long rowSliceStart = -1;
    long colSliceCount = -1;
    long colSliceStart = -1;

    int layer = rowCursorZ.getLayer();
    if (layer == 0)
    {
      // Each slice range is measured on the opposite total cursor, which is the one aggregated
      // over below. Unlike the self-calculating variant, the count is used without subtracting
      // one.
      rowSliceCount = colCursorZ.getEdgeExtent(1);
      rowSliceStart = 0;
    }
    else
    {
      rowSliceCount = colCursorZ.getDimensionSpan(1,layer - 1,rowDataOffsetS);
      rowSliceStart = colCursorZ.getDimensionSpanStartIndex(1,layer - 1,rowDataOffsetS);
    }

    layer = colCursorZ.getLayer();
    if (layer == 0)
    {
      colSliceCount = rowCursorZ.getEdgeExtent(0);
      colSliceStart = 0;
    }
    else
    {
      colSliceCount = rowCursorZ.getDimensionSpan(0,layer - 1,colDataOffsetS);
      colSliceStart = rowCursorZ.getDimensionSpanStartIndex(0,layer - 1,colDataOffsetS);
    }

    // aggregate across shortest edge - even when user specified an
    // aggregation method.

    String measureID = null;
    Object ret = null;

    boolean aggregateElementEdgeZero = false;

    measureID = getCubeCursor().getMainCursor().getMeasureID(rowDataOffsetS,colDataOffsetS);

    // Formatted requests skip aggregation and use the main cursor cell at the two data offsets.
    if (requestS.equals("dataViewFormat"))
    {
      MainCubeCursor cursor = getCubeCursor().getMainCursor();
      return cursor.getValue(pagesS,rowDataOffsetS,colDataOffsetS,requestS);
    }

    // Types are taken for the measure at the data offsets. A minimum or maximum on either edge
    // needs the same type on the other.
    int op0 = colCursorZ.getTotalStep().getFinalArithmeticType(measureID);
    int op1 = rowCursorZ.getTotalStep().getFinalArithmeticType(measureID);

    // check for exception cases (i.e. where no total value is returned):
    // arithmetic types 3 and 4 are only computed for a total of totals when
    // both edges specify the same type.
    if ((op0 == 3)||(op0 == 4))
    {
      if (op0 != op1) { return null; }
    }

    if ((op1 == 3)||(op1 == 4))
    {
      if (op0 != op1) { return null; }
    }

    String level = null;

    // first, find out which edge is shorter
    if (rowSliceCount > colSliceCount)
    {
      // Same edge choice as the self-calculating variant. Along the column edge the values are
      // read from the row total cursor, with the row fixed at its cursor slice index. The row
      // branch mirrors this with the column total cursor.
      op0 = colCursorZ.getTotalStep().getArithmeticType();
      level = colCursorZ.getTotalStep().getLevel();

      int[] levelNumber = new int[1];
      String dim = colCursorZ.getTotalStep().getDimension();
      levelNumber[0] = _getLevelNumber(level,dim);

      int[] layers = new int[1];
      layers[0] = colCursorZ.getLayer();

      aggregateElementEdgeZero = true;
      ret = _aggregate(op0,aggregateElementEdgeZero,colSliceStart,colSliceCount,levelNumber,layers,pagesS,rowNumberb,
          columnNumberd,requestS,rowCursorZ);
    }
    else
    {
      op0 = rowCursorZ.getTotalStep().getArithmeticType();
      level = rowCursorZ.getTotalStep().getLevel();

      int[] levelNumber = new int[1];
      String dim = rowCursorZ.getTotalStep().getDimension();
      levelNumber[0] = _getLevelNumber(level,dim);

      int[] layers = new int[1];
      layers[0] = rowCursorZ.getLayer();

      aggregateElementEdgeZero = false;
      ret = _aggregate(op0,aggregateElementEdgeZero,rowSliceStart,rowSliceCount,levelNumber,layers,pagesS,rowNumberb,
          columnNumberd,requestS,colCursorZ);
    }

    return ret;
  }

  /**
   * Get a number as a double.
   * 
   * @param numberS
   *          The number.
   * @return The number as a double, or 0 for unsupported number types.
   */
  private double _getDouble(Number numberS)
  {
    // Other Number subclasses count as 0. Callers pass only values accepted by _typeOK, which
    // admits any Number except BigDecimal and BigInteger.
    if (numberS instanceof Double)
      return ((Double)numberS).doubleValue();
    else if (numberS instanceof Float)
      return ((Float)numberS).doubleValue();
    else if (numberS instanceof Integer)
      return ((Integer)numberS).doubleValue();
    else if (numberS instanceof Long)
      return ((Long)numberS).doubleValue();
    else if (numberS instanceof Short)
      return ((Short)numberS).doubleValue();
    else if (numberS instanceof Byte)
      return ((Byte)numberS).doubleValue();
    else
      return 0;
  }

  /**
   * Is the possible number a valid number? Note: we treat things like a
   * BigInteger as string because of possible overflow.
   * 
   * @param possibleNumberS
   *          A possible number.
   * @return <code>true</code> if the possible number is a valid number;
   *         <code>false</code>, otherwise.
   */
  private boolean _typeOK(Object possibleNumberS)
  {
    // BigDecimal and BigInteger are rejected, so such a cell makes an aggregate return null
    // instead of being converted to double.
    return (possibleNumberS instanceof Number)&&!(possibleNumberS instanceof BigDecimal)
        &&!(possibleNumberS instanceof BigInteger);
  }

  /**
   * Calculate an aggregation of values.
   * 
   * @param methodS
   *          The aggregation method: 0 none, 1 sum, 2 average, 3 minimum,
   *          4 maximum.
   * @param axisS
   *          <code>true</code> to aggregate along the column edge;
   *          <code>false</code> to aggregate along the row edge.
   * @param sliceStartS
   *          The first slice to aggregate.
   * @param sliceCountS
   *          The number of slices to aggregate.
   * @param levelNumberS
   *          The level numbers.
   * @param layerS
   *          The layers.
   * @param pagesS
   *          The pages.
   * @param rowNumberb
   *          The row number.
   * @param columnNumberd
   *          The column number.
   * @param requestS
   *          The requested data type.
   * @param cursorZ
   *          The cursor holding the values.
   * @return The aggregate total, or <code>null</code> if there is none.
   * @throws EdgeOutOfRangeException
   * @throws LayerOutOfRangeException
   * @throws SliceOutOfRangeException
   * @throws ColumnOutOfRangeException
   * @throws RowOutOfRangeException
   */
  private Object _aggregate(int methodS,boolean axisS,long sliceStartS,long sliceCountS,int[] levelNumberS,int[] layerS,
      long[] pagesS,long rowNumberb,long columnNumberd,String requestS,CubeCursor cursorZ) throws EdgeOutOfRangeException,
      LayerOutOfRangeException,SliceOutOfRangeException,ColumnOutOfRangeException,RowOutOfRangeException
  {
    boolean validValue = false;
    Double returnVal = null;

    int index2 = 0;
    double sum = 0;
    // Starts at the slice count and drops by one for every excluded, duplicate or null slice, so
    // the average covers only contributing slices. E.g. 5 slices, one calculated member, one null
    // cell and values 10, 20, 30 give 60 / 3 = 20.
    long count2 = sliceCountS;

    Object value = null;

    Vector consolidatedInstances = new Vector();

    boolean includeIt = false;

    // Every method skips calculated members, members whose hierLevel differs from a given level
    // number, and slices whose QDR was already used, so a repeated member counts once. A non-null
    // value that is not an accepted Number makes the whole result null. The result is always a
    // Double, even for integer cells.
    switch (methodS)
    {
    case 2: // average
      while(index2 < sliceCountS)
      {
        includeIt = true;

        if (levelNumberS.length > 0)
        {
          // skip calculated members and members not at the total's level
          for (int index3 = 0;index3 < levelNumberS.length;index3++)
          {
            // axisS false walks edge 1 (rows) with the column fixed; true walks edge 0 (columns)
            // with the row fixed.
            Boolean oo = (Boolean)cursorZ.getDimensionValueMetadata(axisS == false ? 1
                :0,layerS[index3],sliceStartS + index2,
                "isCalculatedMember");
            if ((oo != null)&&(oo.booleanValue() == true))
            {
              includeIt = false;
              break;
            }

            if (levelNumberS[index3] > -1)
            {
              Integer oo2 = (Integer)cursorZ.getDimensionValueMetadata(axisS == false ? 1
                  :0,layerS[index3],sliceStartS + index2,
                  "hierLevel");
              // A member with no hierLevel metadata is kept. A level number of -1 disables this
              // check for that layer.
              if ((oo2 != null)&&(oo2.intValue() != levelNumberS[index3]))
              {
                includeIt = false;
                break;
              }
            }
          }
        }
        else
        {
          for (int m = 0;m < layerS.length;m++)
          {
            Boolean oo = (Boolean)cursorZ.getDimensionValueMetadata(axisS == false ? 1
                :0,layerS[m],sliceStartS + index2,
                "isCalculatedMember");
            if ((oo != null)&&(oo.booleanValue() == true))
            {
              includeIt = false;
              break;
            }
          }
        }

        if (includeIt == true)
        {
          // Equal QDRs identify the same member at different slice positions.
          QDR sliceQDR = cursorZ.getSliceQDR(axisS == false ? 1:
              0,sliceStartS + index2,0,false);
          if (consolidatedInstances.contains(sliceQDR))
          {
            // already used: skip duplicate members
            includeIt = false;
          }
          else
            consolidatedInstances.addElement(sliceQDR);
        }

        if (includeIt == true)
        {
          if (axisS == false)
            value = cursorZ.getValue(pagesS,sliceStartS + index2,columnNumberd,requestS);
          else
            value = cursorZ.getValue(pagesS,rowNumberb,sliceStartS + index2,requestS);

          if (_typeOK(value))
          {
            validValue = true;

            sum += _getDouble((Number)value);
          }
          else
          {
            if (value == null)
            {
              // filtered out: don't include in averaging
              count2--;
            }
            else
            {
              // value is not a Number
              return null;
            }
          }
        }
        else
        {
          // excluded members don't count towards the average
          count2--;
        }
        index2++;
      }

      // When every slice was excluded or null, the average is null instead of a division by zero.
      if (count2 > 0)
      {
        returnVal = new Double(sum / count2);
      }
      break;

    case 4: // maximum
      while(index2 < sliceCountS)
      {
        includeIt = true;

        if (levelNumberS.length > 0)
        {
          // skip calculated members and members not at the total's level
          for (int m = 0;m < levelNumberS.length;m++)
          {
            Boolean oo = (Boolean)cursorZ.getDimensionValueMetadata(axisS == false ? 1
                :0,layerS[m],sliceStartS + index2,
                "isCalculatedMember");
            if ((oo != null)&&(oo.booleanValue() == true))
            {
              includeIt = false;
              break;
            }

            if (levelNumberS[m] > -1)
            {
              Integer oo2 = (Integer)cursorZ.getDimensionValueMetadata(axisS == false ? 1
                  :0,layerS[m],sliceStartS + index2,
                  "hierLevel");
              if ((oo2 != null)&&(oo2.intValue() != levelNumberS[m]))
              {
                includeIt = false;
                break;
              }
            }
          }
        }
        else
        {
          for (int m = 0;m < layerS.length;m++)
          {
            Boolean oo = (Boolean)cursorZ.getDimensionValueMetadata(axisS == false ? 1
                :0,layerS[m],sliceStartS + index2,
                "isCalculatedMember");
            if ((oo != null)&&(oo.booleanValue() == true))
            {
              includeIt = false;
              break;
            }
          }
        }

        if (includeIt == true)
        {
          QDR sliceQDR = cursorZ.getSliceQDR(axisS == false ? 1:
              0,sliceStartS + index2,0,false);
          if (consolidatedInstances.contains(sliceQDR))
          {
            // already used: skip duplicate members
            includeIt = false;
          }
          else
            consolidatedInstances.addElement(sliceQDR);
        }

        if (includeIt == true)
        {
          if (axisS == false)
            value = cursorZ.getValue(pagesS,sliceStartS + index2,columnNumberd,requestS);
          else
            value = cursorZ.getValue(pagesS,rowNumberb,sliceStartS + index2,requestS);

          if (_typeOK(value))
          {
            double max = _getDouble((Number)value);

            // The first valid value seeds the maximum, so a range of only negative values still
            // gives its true maximum.
            if (!validValue || max > sum)
            {
              validValue = true;
              sum = max;
            }
          }
          else if (value != null)
          {
            // value is not a Number
            return null;
          }
        }
        index2++;
      }

      if (validValue == true) returnVal = new Double(sum);

      break;

    case 3: // minimum
      while(index2 < sliceCountS)
      {
        includeIt = true;

        if (levelNumberS.length > 0)
        {
          // skip calculated members and members not at the total's level
          for (int m = 0;m < levelNumberS.length;m++)
          {
            Boolean oo = (Boolean)cursorZ.getDimensionValueMetadata(axisS == false ? 1
                :0,layerS[m],sliceStartS + index2,
                "isCalculatedMember");
            if ((oo != null)&&(oo.booleanValue() == true))
            {
              includeIt = false;
              break;
            }

            if (levelNumberS[m] > -1)
            {
              Integer oo2 = (Integer)cursorZ.getDimensionValueMetadata(axisS == false ? 1
                  :0,layerS[m],sliceStartS + index2,
                  "hierLevel");
              if ((oo2 != null)&&(oo2.intValue() != levelNumberS[m]))
              {
                includeIt = false;
                break;
              }
            }
          }
        }
        else
        {
          for (int m = 0;m < layerS.length;m++)
          {
            Boolean oo = (Boolean)cursorZ.getDimensionValueMetadata(axisS == false ? 1
                :0,layerS[m],sliceStartS + index2,
                "isCalculatedMember");
            if ((oo != null)&&(oo.booleanValue() == true))
            {
              includeIt = false;
              break;
            }
          }
        }

        if (includeIt == true)
        {
          QDR sliceQDR = cursorZ.getSliceQDR(axisS == false ? 1:
              0,sliceStartS + index2,0,false);
          if (consolidatedInstances.contains(sliceQDR))
          {
            // already used: skip duplicate members
            includeIt = false;
          }
          else
            consolidatedInstances.addElement(sliceQDR);
        }

        if (includeIt == true)
        {
          if (axisS == false)
            value = cursorZ.getValue(pagesS,sliceStartS + index2,columnNumberd,requestS);
          else
            value = cursorZ.getValue(pagesS,rowNumberb,sliceStartS + index2,requestS);

          if (_typeOK(value))
          {
            double min = _getDouble((Number)value);

            // The first valid value seeds the minimum, so the starting 0 of sum never takes part.
            if (!validValue || min < sum)
            {
              validValue = true;
              sum = min;
            }
          }
          else if (value != null)
          {
            // value is not a Number
            return null;
          }
        }
        index2++;
      }

      if (validValue == true) returnVal = new Double(sum);

      break;

    case 1: // sum
      while(index2 < sliceCountS)
      {
        includeIt = true;

        if (levelNumberS.length > 0)
        {
          // skip calculated members and members not at the total's level
          for (int m = 0;m < levelNumberS.length;m++)
          {
            Boolean oo = (Boolean)cursorZ.getDimensionValueMetadata(axisS == false ? 1
                :0,layerS[m],sliceStartS + index2,
                "isCalculatedMember");
            if ((oo != null)&&(oo.booleanValue() == true))
            {
              includeIt = false;
              break;
            }

            if (levelNumberS[m] > -1)
            {
              Integer oo2 = (Integer)cursorZ.getDimensionValueMetadata(axisS == false ? 1
                  :0,layerS[m],sliceStartS + index2,
                  "hierLevel");
              if ((oo2 != null)&&(oo2.intValue() != levelNumberS[m]))
              {
                includeIt = false;
                break;
              }
            }
          }
        }
        else
        {
          for (int m = 0;m < layerS.length;m++)
          {
            Boolean oo = (Boolean)cursorZ.getDimensionValueMetadata(axisS == false ? 1
                :0,layerS[m],sliceStartS + index2,
                "isCalculatedMember");
            if ((oo != null)&&(oo.booleanValue() == true))
            {
              includeIt = false;
              break;
            }
          }
        }

        if (includeIt == true)
        {
          QDR sliceQDR = cursorZ.getSliceQDR(axisS == false ? 1:
              0,sliceStartS + index2,0,false);
          if (consolidatedInstances.contains(sliceQDR))
          {
            // already used: skip duplicate members
            includeIt = false;
          }
          else
            consolidatedInstances.addElement(sliceQDR);
        }

        if (includeIt == true)
        {
          if (axisS == false)
            value = cursorZ.getValue(pagesS,sliceStartS + index2,columnNumberd,requestS);
          else
            value = cursorZ.getValue(pagesS,rowNumberb,sliceStartS + index2,requestS);

          if (_typeOK(value))
          {
            validValue = true;

            sum += _getDouble((Number)value);
          }
          else
          {
            if (value == null)
            {
              // filtered out: don't include in sum
            }
            else
            {
              // value is not a Number
              return null;
            }
          }
        }
        index2++;
      }

      // A range with no numeric value gives null, not 0.
      if (validValue == true)
      {
        returnVal = new Double(sum);
      }
      break;

    case 0:
      // Method 0 yields no total. Unknown methods fall through to default and also return null.
      return null;

    default:
    }
    return returnVal;
  }

  /**
   * This method returns a number representing the level of a specified
   * dimension.
   * 
   * @param levelS
   *          The level, either a number or a level unique ID.
   * @param dimensionS
   *          The dimension.
   * @return a number representing the level of a specified dimension, or -1
   *         if it cannot be determined
   * @throws MetadataManagerException
   */
  private int _getLevelNumber(String levelS,String dimensionS) throws MetadataManagerException
  {
    if (levelS == null) return -1;

    int level = -1;

    try
    {
      // A numeric level string is used as is, without checking it against the hierarchy.
      level = Integer.parseInt(levelS);
    }
    catch(NumberFormatException ee)
    {
      // not a number: look the level up by unique ID in the hierarchy
      Selection sel = getCubeCursor().m_sels.find(dimensionS);
      // Each failed lookup returns -1, since level is still unset after the parse failed.
      if (sel == null) return level;

      String hierUID = sel.getHierarchy();
      if (hierUID == null) return level;

      MDHierarchy hier = (MDHierarchy)getCubeCursor().getQuery().getMDObject(
          "Unique ID",hierUID,"Hierarchy");
      if (hier == null) return level;

      MDLevel[] levels = hier.getLevels();
      if (levels == null) return level;

      for (int ii = 0;ii < levels.length;ii++)
      {
        if (levelS.equals(levels[ii].getUniqueID()))
        {
          // The result is the level's position in the hierarchy's level array; _aggregate compares
          // this with hierLevel metadata.
          return ii;
        }
      }
    }
    return level;
  }

}
