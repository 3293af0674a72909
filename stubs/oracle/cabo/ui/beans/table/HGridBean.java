// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The HGridBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class HGridBean extends BaseWebBean
{
  public HGridBean()
  {
    super(MARLIN_NAMESPACE, "hGrid", null);
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }

  public void setNodeStamp(UINode child)
  {
    setNamedChild("nodeStamp", child);
  }

  public void setProxied(boolean value)
  {
    setAttributeValue(PROXIED_ATTR, Boolean.valueOf(value));
  }

  public void setFormSubmitted(boolean value)
  {
    setAttributeValue(FORM_SUBMITTED_ATTR, Boolean.valueOf(value));
  }

  public void setAlternateText(String value)
  {
    setAttributeValue(ALTERNATE_TEXT_ATTR, value);
  }

  public void setSummary(String value)
  {
    setAttributeValue(SUMMARY_ATTR, value);
  }

  public void setTreeData(DataObject value)
  {
    setAttributeValue(TREE_DATA_ATTR, value);
  }

  public void setColumnHeaderStamp(UINode child)
  {
    setNamedChild("columnHeaderStamp", child);
  }

  public void setColumnHeaderData(DataObjectList value)
  {
    setAttributeValue(COLUMN_HEADER_DATA_ATTR, value);
  }

  public void setColumnFormats(DataObjectList value)
  {
    setAttributeValue(COLUMN_FORMATS_ATTR, value);
  }

  public void setTableSelection(UINode child)
  {
    setNamedChild("tableSelection", child);
  }

  public void setProxy(Object value)
  {
    setAttributeValue(PROXY_ATTR, value);
  }
}
