/*
 * Serves databody cells by asking the model's DataAccess for each value by row and column.
 * Formatted values and annotations are fetched once per cell and then kept in maps, while raw
 * values are fetched on every call. With no DataAccess, or when it throws, extents fall back to 0
 * and values to null, after the error handler is told. Only clearCache and clearAnnotationCache
 * empty the maps, so stale values remain until one of them runs.
 */
package oracle.dss.crosstab;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.ewt.model.AbstractTwoDModel;
import oracle.dss.gridView.GridViewData;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;

/**
 * The databody cells of a crosstab, read from the model's DataAccess: a databody column is a
 * position of the column edge, a row one of the row edge. The shown values are kept once read.
 */
public class CrosstabData extends AbstractTwoDModel implements GridViewData
{
  public CrosstabData(CrosstabModel model)
  {
    m_model = model;
  }

  public int getColumnCount()
  {
    return _getExtent(DataAccess.COLUMN_EDGE);
  }

  public int getRowCount()
  {
    return _getExtent(DataAccess.ROW_EDGE);
  }

  public Object getData(int column, int row)
  {
    Long key = _key(column, row);
    // This tests containsKey rather than comparing with null, so a null from a failed fetch is
    // kept too and not fetched again.
    if (m_cache.containsKey(key))
      return m_cache.get(key);
    Object value = _getValue(column, row, "dataFormatted");
    m_cache.put(key, value);
    return value;
  }

  public Object getRawData(int column, int row)
  {
    return _getValue(column, row, "dataUnformatted");
  }

  public Object getAnnotation(int column, int row)
  {
    Long key = _key(column, row);
    if (m_annotations.containsKey(key))
      return m_annotations.get(key);
    Object value = _getValue(column, row, "dataAnnotation");
    m_annotations.put(key, value);
    return value;
  }

  public void clearCache()
  {
    m_cache.clear();
    clearAnnotationCache();
  }

  /**
   * Drops the annotations kept from earlier fetches.
   */
  public void clearAnnotationCache()
  {
    m_annotations.clear();
  }

  private static Long _key(int column, int row)
  {
    // Row goes into the high 32 bits and column into the low 32. The mask keeps a negative column
    // from filling the high bits. For example, column 3, row 2 gives (2 << 32) | 3 = 8589934595.
    return Long.valueOf(((long)row << 32) | (column & 0xffffffffL));
  }

  private Object _getValue(int column, int row, String type)
  {
    DataAccess da = m_model.getDataAccess();
    if (da == null)
      return null;
    try
    {
      // DataAccess takes the row before the column, the reverse of this class's own arguments.
      return da.getValue(row, column, type);
    }
    catch (DataException e)
    {
      m_model.getErrorHandler().error(e, getClass().getName(), "getData");
      return null;
    }
  }

  private int _getExtent(int edge)
  {
    DataAccess da = m_model.getDataAccess();
    if (da == null)
      return 0;
    try
    {
      return da.getEdgeExtent(edge);
    }
    catch (DataException e)
    {
      m_model.getErrorHandler().error(e, getClass().getName(), "getExtent");
      return 0;
    }
  }

  private final CrosstabModel m_model;
  private final Map<Long, Object> m_cache = new HashMap<Long, Object>();
  private final Map<Long, Object> m_annotations = new HashMap<Long, Object>();
}
