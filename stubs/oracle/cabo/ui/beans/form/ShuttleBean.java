// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The ShuttleBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;

public class ShuttleBean extends BaseWebBean
{
  public ShuttleBean()
  {
    super(MARLIN_NAMESPACE, "shuttle", null);
  }

  public ShuttleBean(String name, String leadingHeader, String trailingHeader)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
    setAttributeValue(LEADING_HEADER_ATTR, leadingHeader);
    setAttributeValue(TRAILING_HEADER_ATTR, trailingHeader);
  }

  public ShuttleBean(String name, String leadingHeader, String trailingHeader, int size)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
    setAttributeValue(LEADING_HEADER_ATTR, leadingHeader);
    setAttributeValue(TRAILING_HEADER_ATTR, trailingHeader);
    setAttributeValue(SIZE_ATTR, Integer.valueOf(size));
  }

  public void setReorderable(boolean value)
  {
    setAttributeValue(REORDERABLE_ATTR, Boolean.valueOf(value));
  }

  public void setSize(int value)
  {
    setAttributeValue(SIZE_ATTR, Integer.valueOf(value));
  }

  public void setLeading(UINode list)
  {
    setNamedChild("leading", list);
  }

  public void setTrailing(UINode list)
  {
    setNamedChild("trailing", list);
  }
}
