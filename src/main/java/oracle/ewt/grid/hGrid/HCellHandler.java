package oracle.ewt.grid.hGrid;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.grid.CellInputHandler;
import oracle.ewt.painter.Painter;

/**
 * The HCellHandler class is a Hierarchical CellHandler
 * implementation that reads expansion state, depth and children
 * from HDataObject cell values of an HTwoDDataSource.
 *
 * @see AbstractCellHandler
 */
public class HCellHandler extends AbstractCellHandler
{

  /**
   * Creates a HCellHandler.
   */
  public HCellHandler()
  {}


  /**
   * Creates a HCellHandler.
   */
  public HCellHandler(
    Painter   painter)
  {
    super(painter);
  }


  /**
   * Creates a HCellHandler.
   */
  public HCellHandler(
    CellInputHandler    cellInputHandler)
  {
    super(cellInputHandler);
  }


  /**
   * Creates a HCellHandler.
   */
  public HCellHandler(
    Painter             painter,
    CellInputHandler    cellInputHandler)
  {
    super(painter, cellInputHandler);
  }


  // ---- Expansion support methods ----

  /**
   * Returns true if the expansion state was set.
   */
  protected boolean setCellExpansionState(
    TwoDDataSource  dataSource,
    int             row,
    int             column,
    boolean         state)
  {
    // Leaf cells never reach the data source. The false return tells the caller that nothing
    // changed.
    if (cellHasChildren(dataSource, row, column))
    {
      HTwoDDataSource  hDS = (HTwoDDataSource)dataSource;

      if (state)
        hDS.expandRow(row, column);
      else
        hDS.collapseRow(row, column);
      return true;
    }
    return false;
  }


  /**
   * Returns true if the cell has children.
   * @param dataSource  The dataSource
   * @param row         A valid row within the dataSource
   * @param column      A valid column within the dataSource
   * @return whether the specified node has children
   */
  protected boolean cellHasChildren(
    TwoDDataSource    dataSource,
    int               row,
    int               column)
  {
    // Cells whose value is not an HDataObject read as collapsed leaves at depth 0.
    HDataObject   hData = getCellHData(dataSource, row, column);

    return (hData != null) && hData.hasChildren();
  }


  /**
   * Returns the depth of the cell, zero if the cell has no known
   * depth.
   * @param dataSource  The dataSource
   * @param row         A valid row within the dataSource
   * @param column      A valid column within the dataSource
   * @return the depth of the specified node
   */
  protected int getCellDepth(
    TwoDDataSource    dataSource,
    int               row,
    int               column)
  {
    HDataObject   hData = getCellHData(dataSource, row, column);

    if (hData != null)
      return hData.getDepth();
    return 0;
  }


  protected boolean isCellExpanded(
    TwoDDataSource    dataSource,
    int               row,
    int               column)
  {
    HDataObject   hData = getCellHData(dataSource, row, column);

    if (hData != null)
      return hData.isExpanded();
    return false;
  }


  // ---- Wrapped data methods ----

  public Object getWrappedData(
    Object  value)
  {
    // Unwraps the HDataObject so that painters and editors see the user value. Other values pass
    // through unchanged.
    if (value instanceof HDataObject)
      value = ((HDataObject)value).getData();
    return value;
  }


  // ---- protected methods ----

  protected HDataObject getCellHData(
    TwoDDataSource  dataSource,
    int             row,
    int             column)
  {
    Object value = dataSource.getData(row, column);

    if (value instanceof HDataObject)
      return (HDataObject)value;
    return null;
  }

}
