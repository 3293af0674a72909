// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The ImageBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans;

import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class ImageBean extends BaseWebBean
{
  public ImageBean()
  {
    super(MARLIN_NAMESPACE, "image", null);
  }

  public ImageBean(String source)
  {
    this();
    setAttributeValue(SOURCE_ATTR, source);
  }

  public ImageBean(String source, String shortDesc)
  {
    this();
    setAttributeValue(SOURCE_ATTR, source);
    setAttributeValue(SHORT_DESC_ATTR, shortDesc);
  }

  public void setHeight(int value)
  {
    setAttributeValue(HEIGHT_ATTR, Integer.valueOf(value));
  }

  public void setHeight(String value)
  {
    setAttributeValue(HEIGHT_ATTR, value);
  }

  public void setWidth(int value)
  {
    setAttributeValue(WIDTH_ATTR, Integer.valueOf(value));
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }

  public void setSource(String value)
  {
    setAttributeValue(SOURCE_ATTR, value);
  }

  public String getSource()
  {
    Object value = getAttributeValue(SOURCE_ATTR);
    return (value == null) ? null : value.toString();
  }

  public void setSourceBinding(String key)
  {
    setAttributeValue(SOURCE_ATTR, new DataBoundValue(key));
  }

  public void setSourceBinding(BoundValue key)
  {
    setAttributeValue(SOURCE_ATTR, key);
  }

  public void setHAlign(String value)
  {
    setAttributeValue(H_ALIGN_ATTR, value);
  }

  public void setDestination(String value)
  {
    setAttributeValue(DESTINATION_ATTR, value);
  }
}
