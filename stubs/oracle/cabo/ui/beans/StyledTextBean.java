// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The StyledTextBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans;

import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class StyledTextBean extends BaseWebBean
{
  public StyledTextBean()
  {
    super(MARLIN_NAMESPACE, "styledText", null);
  }

  public StyledTextBean(String text)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
  }

  public StyledTextBean(String text, String styleClass)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
    setAttributeValue(STYLE_CLASS_ATTR, styleClass);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }

  public String getText()
  {
    Object value = getAttributeValue(TEXT_ATTR);
    return (value == null) ? null : value.toString();
  }

  public void setLabeledNodeID(String value)
  {
    setAttributeValue(LABELED_NODE_ID_ATTR, value);
  }

  public void setTextBinding(String key)
  {
    setAttributeValue(TEXT_ATTR, new DataBoundValue(key));
  }

  public void setTextBinding(BoundValue key)
  {
    setAttributeValue(TEXT_ATTR, key);
  }
}
