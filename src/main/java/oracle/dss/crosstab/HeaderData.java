package oracle.dss.crosstab;

import java.io.Serializable;

import oracle.bali.ewt.grid.bigCell.BigCellTwoDModel;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * Lazily filled header model. A cell is computed from DataAccess the first time it is read and
 * then stored as a big cell. The subclass chooses between the row and column layout through
 * isRowHeader.
 */
abstract class HeaderData extends BigCellTwoDModel implements Serializable
{
  HeaderData(Crosstab c)
  {
    // Starts with zero columns and zero rows.
    super(0, 0);
    crosstab = c;
    model = c.getCrosstabModel();
    dataAccess = model.getDataAccess();
  }

  /**
   * Writes are ignored; cells are only ever produced by calculateCell.
   */
  public void setData(int iCol, int iRow, Object oData)
  {
  }

  protected abstract boolean isRowHeader();

  /**
   * Returns the header cell data for the specified <code>iCol</code>
   * and <code>iRow</code>.
   *
   * @param iCol This indicates the column coordinate of the header cell 
   *             for which data is desired.
   * @param iRow This indicates the row coordinate of the header cell for 
   *             which the data is desired.
   * @return The data object for the header cell specified by
   *         <code>iCol</code> and <code>iRow</code>.
   */
  public Object getData(int iCol, int iRow)
  {
    // Out-of-range indexes are only logged, and the lookup still proceeds.
    if ((iCol < 0) || (iCol >= getColumnCount()))
    {
      model.getErrorHandler().log("columnIndex out of bounds",
              this.getClass().getName(), m_method_getdata);
    }
    if ((iRow < 0) || (iRow >= getRowCount()))
    {
      model.getErrorHandler().log("rowIndex out of bounds",
              this.getClass().getName(), m_method_getdata);
    }
    Object oRet = super.getData(iCol, iRow);
    // While a cell is being calculated, nested reads return whatever is stored, possibly null,
    // instead of calculating again.
    if(isCalculating()) return oRet;
    return (oRet != null) ? oRet : (calculateCell(iCol, iRow));
  }

  void invalidateHeader()
  {
    fireModelEvent(2007, 0, getColumnCount(), 0, getRowCount());
  }

  protected int getMaximumDepth(int edge, int layer) throws EdgeOutOfRangeException
  {
    // Once computed, the cached value is returned for any edge and layer.
    if (maxDepth > -1)
    {
      return maxDepth;
    }
    int depth = 0;
    try
    {
      // Slices 0 through layer-1 are scanned. For example, member counts 2, 5 and 3 give 5. With
      // layer 0 nothing is scanned and -1 is returned without being cached.
      for (int iSlice = 0; iSlice < layer; iSlice++)
      {
        if ((depth = dataAccess.getSliceMemberCount(edge, iSlice)) > maxDepth)
        {
          maxDepth = depth;
        }
      }
    }
    catch (SliceOutOfRangeException sore)
    {
      model.getErrorHandler().error(sore, this.getClass().getName(),
          "getMaximumDepth");
    }
    return maxDepth;
  }

  // Creates a "HeaderCell" object that corresponds to the specified
  // cell location.
  //
  // Description:  This routine returns the header cell data for the specified
  // iRow and iColumn. 
  //
  // If the cell data does not already exist for the specified cell
  // location, it is created in this routine.
  //
  // In order to create the cell data, the DataAccess class is 
  // used to get all the information needed to create a cell.
  //
  // If the header is a column header, then the iColumn coordinate has to be 
  // converted to layer, slice and spanDepth values.
  //
  // The logic for calculating the layer, slice and spanDepth values is
  // the same on both RowHeader and ColHeader.  Here is a description
  // of the algorithm that is used: we look at iRowCoordinate (on ColHeader)
  // or iColCoordinate (on RowHeader) to determine where the crosstab cell
  // falls relative to the set definition axis.  Each set definition
  // is drawn on a layer of the header.  For example, the columns header
  // shows the CHANNEL level for the first set definition, and it shows
  // the PRODUCT level for the second set definition.  The first and second
  // set definitions are drawn on layers 0 and 1 respectively.
  //
  protected Object calculateCell(int iCol, int iRow)
  {
    setCalculating(true);
    int edge, iSlice, iLayer, memberDepth, spanDepth;
    Object retObject = null;
    try
    {
      if (isRowHeader())
      {
        edge = 1;
        iSlice = dataAccess.getMemberStartSlice(edge, iCol, iRow);
        iLayer = dataAccess.getMemberStartLayer(edge, iCol, iRow);
        // In outline mode every row member is drawn on layer 0 with a span of one.
        if (model.isOutline())
        {
          iLayer = 0;
          spanDepth = 1;
        }
        else
        {
          spanDepth = _mySpan(edge, iLayer, iSlice);
        }
      }
      else  //! isRowHeader()
      {
        edge = 0;
        // The column header passes row and column in the opposite order to the row header, because
        // its layout is transposed.
        iSlice = dataAccess.getMemberStartSlice(edge, iRow, iCol);
        iLayer = dataAccess.getMemberStartLayer(edge, iRow, iCol);
        spanDepth = _mySpan(edge, iLayer, iSlice);
      }
      memberDepth = dataAccess.getMemberDepth(edge, iLayer, iSlice);
      retObject = _setCellSize(edge, iLayer, memberDepth, iSlice, spanDepth);
    }
    catch (DataException de)
    {
      // On a DataException, null is returned and nothing is stored, so the next read tries the
      // calculation again.
      model.getErrorHandler().error(de, this.getClass().getName(),
              "calculateCell");
    }
    setCalculating(false);
    return retObject;
  }

  private Object _setCellSize(int edge, int iLayer, int memberDepth, int iSlice, int spanDepth)
  {
    // for ColHeaderCell, storeCell gets iLayer<->iSlice and
    // memberDepth<->spanDepth swapped, since the column header is
    // laid out transposed to the row header.

    if (!isRowHeader())
    {
      ColHeaderCell cell = new ColHeaderCell(crosstab, iLayer, memberDepth, iSlice, spanDepth);
      // The column header stores the slice and span on the first axis and the layer and depth on
      // the second; the row header uses the reverse order.
      super.storeCell(iSlice, spanDepth, iLayer, memberDepth, cell);
      return cell;
    }
    else
    {
      RowHeaderCell cell = new RowHeaderCell(crosstab, iLayer, memberDepth, iSlice, spanDepth);
      super.storeCell(iLayer, memberDepth, iSlice, spanDepth, cell);
      return cell;
    }
  }

  private int _mySpan(int iEdge, int iLayer, int iSlice) throws LayerOutOfRangeException, EdgeOutOfRangeException, SliceOutOfRangeException
  {
    return dataAccess.getMemberExtent(iEdge, iLayer, iSlice);
  }

  protected void setCalculating(boolean state)
  {
    calculating = state;
  }

  protected boolean isCalculating()
  {
    return calculating;
  }

  protected DataAccess dataAccess = null;
  protected CrosstabModel model = null;
  protected Crosstab crosstab = null;
  protected int maxDepth = -1;
  private boolean calculating = false;
  private static final String m_method_getdata = "getData(int columnIndex, int rowIndex)"; 
}
