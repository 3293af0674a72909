// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The FormattedTextBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans;


public class FormattedTextBean extends BaseWebBean
{
  public FormattedTextBean()
  {
    super(MARLIN_NAMESPACE, "formattedText", null);
  }

  public FormattedTextBean(String text)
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
