// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The CellFormatBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.BaseWebBean;

public class CellFormatBean extends BaseWebBean
{
  public CellFormatBean()
  {
    super(MARLIN_NAMESPACE, "cellFormat", null);
  }

  public CellFormatBean(int columnSpan, int rowSpan)
  {
    this();
    setAttributeValue(COLUMN_SPAN_ATTR, Integer.valueOf(columnSpan));
    setAttributeValue(ROW_SPAN_ATTR, Integer.valueOf(rowSpan));
  }

  public void setWrappingDisabled(boolean value)
  {
    setAttributeValue(WRAPPING_DISABLED_ATTR, Boolean.valueOf(value));
  }

  public void setHAlign(String value)
  {
    setAttributeValue(H_ALIGN_ATTR, value);
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }

  public void setHeight(String value)
  {
    setAttributeValue(HEIGHT_ATTR, value);
  }

  public void setVAlign(String value)
  {
    setAttributeValue(V_ALIGN_ATTR, value);
  }

  public void setColumnSpan(int value)
  {
    setAttributeValue(COLUMN_SPAN_ATTR, Integer.valueOf(value));
  }

  public int getColumnSpan()
  {
    Object value = getAttributeValue(COLUMN_SPAN_ATTR);
    return (value == null) ? 0 : ((Number) value).intValue();
  }

  public void setRowSpan(int value)
  {
    setAttributeValue(ROW_SPAN_ATTR, Integer.valueOf(value));
  }

  public int getRowSpan()
  {
    Object value = getAttributeValue(ROW_SPAN_ATTR);
    return (value == null) ? 0 : ((Number) value).intValue();
  }

  public void setHeaders(String value)
  {
    setAttributeValue(HEADERS_ATTR, value);
  }

  public void setHeader(boolean value)
  {
    setAttributeValue(HEADER_ATTR, Boolean.valueOf(value));
  }
}
