// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The SortableHeaderBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;

public class SortableHeaderBean extends BaseWebBean
{
  public SortableHeaderBean()
  {
    super(MARLIN_NAMESPACE, "sortableHeader", null);
  }

  public void setTextBinding(BoundValue key)
  {
    setAttributeValue(TEXT_ATTR, key);
  }

  public void setValueBinding(BoundValue key)
  {
    setAttributeValue(VALUE_ATTR, key);
  }

  public void setSortableBinding(BoundValue key)
  {
    setAttributeValue(SORTABLE_ATTR, key);
  }
}
