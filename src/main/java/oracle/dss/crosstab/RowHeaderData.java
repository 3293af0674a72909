package oracle.dss.crosstab;

import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;

/**
 * The row header's cells: a column a layer of the row edge (one in outline mode), a row a
 * position of the row edge.
 */
class RowHeaderData extends HeaderData
{
  RowHeaderData(Crosstab c)
  {
    super(c);
    try
    {
      // In outline mode all layers share one column, so the layer count is not read.
      int layers = model.isOutline() ? 1 : dataAccess.getLayerCount(DataAccess.ROW_EDGE);
      addColumns(0, layers);
      addRows(0, dataAccess.getEdgeExtent(DataAccess.ROW_EDGE));
    }
    catch (DataException e)
    {
      // On error the grid keeps whatever columns or rows were added before it.
      model.getErrorHandler().error(e, getClass().getName(), "RowHeaderData");
    }
  }

  protected boolean isRowHeader()
  {
    return true;
  }
}
