// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The TipBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans;


public class TipBean extends BaseWebBean
{
  public TipBean()
  {
    super(MARLIN_NAMESPACE, "tip", null);
  }

  public TipBean(String text)
  {
    this();
    setAttributeValue(TEXT_ATTR, text);
  }

  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, value);
  }
}
