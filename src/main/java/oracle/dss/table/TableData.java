package oracle.dss.table;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.ewt.grid.bigCell.BigCellTwoDModel;
import oracle.dss.gridView.GridViewData;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;

/**
 * The data of a table's databody: a cell is the formatted value of the DataAccess at its row and
 * column, read when first asked for and kept until the cache is cleared.  The rows and columns
 * are those of the DataAccess when the data is made; rows added later (the row that asks for
 * more rows) hold what is stored in them.
 */
public class TableData extends BigCellTwoDModel implements GridViewData
{
  public TableData(TableModel model)
  {
    // The base model takes columns before rows, the same order as getData's arguments.
    super(_extent(model, DataAccess.COLUMN_EDGE), _extent(model, DataAccess.ROW_EDGE));
    m_model = model;
    // The extents are fixed here; rows the base model gains later fall outside _isData and hold
    // what is stored in them.
    m_dataRows = _extent(model, DataAccess.ROW_EDGE);
    m_dataColumns = _extent(model, DataAccess.COLUMN_EDGE);
  }

  public Object getData(int column, int row)
  {
    // Cells outside the data, such as the row that fetches more rows, come from the base model and
    // are not cached.
    if (!_isData(column, row))
      return super.getData(column, row);
    Long key = _key(column, row);
    // containsKey rather than a null check, so a null value (no DataAccess, or an error) is cached
    // too and not read again until clearCache.
    if (m_cache.containsKey(key))
      return m_cache.get(key);
    Object value = _getValue(column, row, "dataFormatted");
    m_cache.put(key, value);
    return value;
  }

  public Object getRawData(int column, int row)
  {
    // Raw values are not cached; each call reads the DataAccess again.
    return _isData(column, row) ? _getValue(column, row, "dataUnformatted") : null;
  }

  public Object getAnnotation(int column, int row)
  {
    if (!_isData(column, row))
      return null;
    Long key = _key(column, row);
    if (m_annotations.containsKey(key))
      return m_annotations.get(key);
    Object value = _getValue(column, row, "dataAnnotation");
    m_annotations.put(key, value);
    return value;
  }

  /**
   * The group sort type of the cell's row (the DataAccess's "dataGroupSort"): 0 for a plain
   * row; 2 and 3 mark the rows that group or total others.
   */
  public int getGroupSortData(int column, int row)
  {
    if (!_isData(column, row))
      return 0;
    // Not cached. A value that is not an Integer counts as a plain row.
    Object value = _getValue(column, row, "dataGroupSort");
    return (value instanceof Integer) ? ((Integer)value).intValue() : 0;
  }

  public void clearCache()
  {
    m_cache.clear();
    // Clearing the cells clears the annotations too; clearAnnotationCache alone leaves the
    // formatted values.
    clearAnnotationCache();
  }

  public void clearAnnotationCache()
  {
    m_annotations.clear();
  }

  private boolean _isData(int column, int row)
  {
    return column >= 0 && row >= 0 && column < m_dataColumns && row < m_dataRows;
  }

  private static Long _key(int column, int row)
  {
    // Row in the high 32 bits, column in the low; row 1, column 2 gives 0x100000002 = 4294967298.
    return Long.valueOf(((long)row << 32) | (column & 0xffffffffL));
  }

  private Object _getValue(int column, int row, String type)
  {
    DataAccess da = m_model.getDataAccess();
    if (da == null)
      return null;
    try
    {
      // The DataAccess takes the row before the column, the reverse of this class's arguments.
      return da.getValue(row, column, type);
    }
    catch (DataException e)
    {
      // The error is reported and the cell reads as null.
      m_model.getErrorHandler().error(e, getClass().getName(), "getData");
      return null;
    }
  }

  private static int _extent(TableModel model, int edge)
  {
    // Static and given the model, because it runs in the call to super before m_model is set.
    DataAccess da = (model == null) ? null : model.getDataAccess();
    if (da == null)
      return 0;
    try
    {
      return da.getEdgeExtent(edge);
    }
    catch (DataException e)
    {
      model.getErrorHandler().error(e, TableData.class.getName(), "getExtent");
      return 0;
    }
  }

  private final TableModel m_model;
  private final int m_dataRows;
  private final int m_dataColumns;
  private final Map<Long, Object> m_cache = new HashMap<Long, Object>();
  private final Map<Long, Object> m_annotations = new HashMap<Long, Object>();
}
