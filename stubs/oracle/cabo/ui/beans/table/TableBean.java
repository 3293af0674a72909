// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The TableBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class TableBean extends BaseWebBean
{
  public TableBean()
  {
    super(MARLIN_NAMESPACE, "table", null);
  }

  public TableBean(String name, DataObjectList tableData)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
    setAttributeValue(TABLE_DATA_ATTR, tableData);
  }

  public void setTableData(DataObjectList value)
  {
    setAttributeValue(TABLE_DATA_ATTR, value);
  }

  public DataObjectList getTableData()
  {
    return (DataObjectList) getAttributeValue(TABLE_DATA_ATTR);
  }

  public void setSummary(String value)
  {
    setAttributeValue(SUMMARY_ATTR, value);
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }

  public void setHeight(String value)
  {
    setAttributeValue(HEIGHT_ATTR, value);
  }

  public void setNameTransformed(boolean value)
  {
    setAttributeValue(NAME_TRANSFORMED_ATTR, Boolean.valueOf(value));
  }

  public void setColumnHeaderData(DataObjectList value)
  {
    setAttributeValue(COLUMN_HEADER_DATA_ATTR, value);
  }

  public void setColumnHeaderStamp(UINode child)
  {
    setNamedChild("columnHeaderStamp", child);
  }

  public void setColumnFormats(DataObjectList value)
  {
    setAttributeValue(COLUMN_FORMATS_ATTR, value);
  }

  public void setColumnHeaderFormats(DataObjectList value)
  {
    setAttributeValue(COLUMN_HEADER_FORMATS_ATTR, value);
  }

  public void setName(String value)
  {
    setAttributeValue(NAME_ATTR, value);
  }

  public String getName()
  {
    Object value = getAttributeValue(NAME_ATTR);
    return (value == null) ? null : value.toString();
  }

  public void setAlternateText(String value)
  {
    setAttributeValue(ALTERNATE_TEXT_ATTR, value);
  }

  public void setFormSubmitted(boolean value)
  {
    setAttributeValue(FORM_SUBMITTED_ATTR, Boolean.valueOf(value));
  }

  public void setBlockSize(int value)
  {
    setAttributeValue(BLOCK_SIZE_ATTR, Integer.valueOf(value));
  }

  public void setValue(int value)
  {
    setAttributeValue(VALUE_ATTR, Integer.valueOf(value));
  }

  public void setMaxValue(int value)
  {
    setAttributeValue(MAX_VALUE_ATTR, Integer.valueOf(value));
  }

  public void setProxied(boolean value)
  {
    setAttributeValue(PROXIED_ATTR, Boolean.valueOf(value));
  }

  public void setTableSelection(UINode child)
  {
    setNamedChild("tableSelection", child);
  }

  public void setFooter(UINode child)
  {
    setNamedChild("footer", child);
  }

  public void setPartialRenderMode(String value)
  {
    setAttributeValue(PARTIAL_RENDER_MODE_ATTR, value);
  }

  public void setRowHeaderStamp(UINode child)
  {
    setNamedChild("rowHeaderStamp", child);
  }

  public void setRowHeaderData(DataObjectList value)
  {
    setAttributeValue(ROW_HEADER_DATA_ATTR, value);
  }

  public void setTableFilter(UINode child)
  {
    setNamedChild("tableFilter", child);
  }

  public void setPartialTargets(String[] value)
  {
    setAttributeValue(PARTIAL_TARGETS_ATTR, value);
  }

  public void setRowFormats(DataObjectList value)
  {
    setAttributeValue(ROW_FORMATS_ATTR, value);
  }

  public void setTableFormat(DataObject value)
  {
    setAttributeValue(TABLE_FORMAT_ATTR, value);
  }
}
