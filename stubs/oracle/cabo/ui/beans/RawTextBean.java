// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The RawTextBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans;


public class RawTextBean extends BaseWebBean
{
  public RawTextBean()
  {
    super(MARLIN_NAMESPACE, "rawText", null);
  }

  public RawTextBean(String text)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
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
}
