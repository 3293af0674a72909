// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The MultipleSelectionBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.DataBoundValue;

public class MultipleSelectionBean extends BaseWebBean
{
  public MultipleSelectionBean()
  {
    super(MARLIN_NAMESPACE, "multipleSelection", null);
  }

  public void setSelectedBinding(String key)
  {
    setAttributeValue(SELECTED_ATTR, new DataBoundValue(key));
  }

  public void setSelected(boolean value)
  {
    setAttributeValue(SELECTED_ATTR, Boolean.valueOf(value));
  }

  public void setText(String text)
  {
    setAttributeValue(TEXT_ATTR, text);
  }

  public void setDisabledBinding(String key)
  {
    setAttributeValue(DISABLED_ATTR, new DataBoundValue(key));
  }
}
