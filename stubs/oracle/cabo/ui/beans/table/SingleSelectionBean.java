// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The SingleSelectionBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataSet;

public class SingleSelectionBean extends BaseWebBean
{
  public SingleSelectionBean()
  {
    super(MARLIN_NAMESPACE, "singleSelection", null);
  }

  public SingleSelectionBean(int selectedIndex, String text)
  {
    this();
    setAttributeValue(SELECTED_INDEX_ATTR, Integer.valueOf(selectedIndex));
    setAttributeValue(TEXT_ATTR, text);
  }

  public void setDisabledBinding(String key)
  {
    setAttributeValue(DISABLED_ATTR, new DataBoundValue(key));
  }

  public void setDisabledBinding(BoundValue key)
  {
    setAttributeValue(DISABLED_ATTR, key);
  }

  public void setSelectedIndex(int value)
  {
    setAttributeValue(SELECTED_INDEX_ATTR, Integer.valueOf(value));
  }

  public int getSelectedIndex()
  {
    Object value = getAttributeValue(SELECTED_INDEX_ATTR);
    return (value == null) ? 0 : ((Number) value).intValue();
  }

  // The row selected in the submitted values of a table.
  public static int getSelectedIndex(DataSet data)
  {
    return SelectionUtils.getSelectedIndex(data);
  }
}
