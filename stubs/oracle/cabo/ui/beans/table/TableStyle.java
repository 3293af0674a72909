// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A format of a table, a column or a column header, answering its format keys.
package oracle.cabo.ui.beans.table;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

public class TableStyle implements DataObject
{
  public static final String COLUMN_DATA_FORMAT_KEY = "columnDataFormat";
  public static final String TABLE_BANDING_KEY = "tableBanding";
  public static final String TEXT_FORMAT = "textFormat";
  public static final String ICON_BUTTON_FORMAT = "iconButtonFormat";
  public static final String ROW_BANDING = "rowBanding";

  private final Map<Object, Object> _values = new HashMap<Object, Object>();

  public TableStyle()
  {
  }

  public TableStyle(Object key, Object value)
  {
    put(key, value);
  }

  public static TableStyle getTextFormat()
  {
    return new TableStyle(COLUMN_DATA_FORMAT_KEY, TEXT_FORMAT);
  }

  public static TableStyle getIconButtonFormat()
  {
    return new TableStyle(COLUMN_DATA_FORMAT_KEY, ICON_BUTTON_FORMAT);
  }

  public static TableStyle getRowBandingFormat()
  {
    return new TableStyle(TABLE_BANDING_KEY, ROW_BANDING);
  }

  public void put(Object key, Object value)
  {
    _values.put(key, value);
  }

  public Object selectValue(RenderingContext context, Object select)
  {
    return _values.get(select);
  }
}
