// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The ScriptBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans;


public class ScriptBean extends BaseWebBean
{
  public ScriptBean()
  {
    super(MARLIN_NAMESPACE, "script", null);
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

  public void setSource(String value)
  {
    setAttributeValue(SOURCE_ATTR, value);
  }
}
