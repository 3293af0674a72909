// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The ColumnBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.DataObject;

public class ColumnBean extends BaseWebBean
{
  public ColumnBean()
  {
    super(MARLIN_NAMESPACE, "column", null);
  }

  public void setColumnHeader(UINode child)
  {
    setNamedChild("columnHeader", child);
  }

  public void setColumnFormat(DataObject value)
  {
    setAttributeValue(COLUMN_FORMAT_ATTR, value);
  }

  public void setColumnHeaderFormat(DataObject value)
  {
    setAttributeValue(COLUMN_HEADER_FORMAT_ATTR, value);
  }

  public void setFooter(UINode child)
  {
    setNamedChild("footer", child);
  }
}
