package oracle.dss.crosstab;

import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;

/**
 * The column header's cells: a column a position of the column edge, a row a layer of it.
 */
class ColHeaderData extends HeaderData
{
  ColHeaderData(Crosstab c)
  {
    super(c);
    try
    {
      // There is one column for each position of the column edge and one row for each layer. A
      // failure is reported, and the counts added before it stay.
      addColumns(0, dataAccess.getEdgeExtent(DataAccess.COLUMN_EDGE));
      addRows(0, dataAccess.getLayerCount(DataAccess.COLUMN_EDGE));
    }
    catch (DataException e)
    {
      model.getErrorHandler().error(e, getClass().getName(), "ColHeaderData");
    }
  }

  protected boolean isRowHeader()
  {
    return false;
  }
}
