// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The ListBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.form;


public class ListBean extends OptionContainerBean
{
  public ListBean()
  {
    super(MARLIN_NAMESPACE, "list", null);
  }

  public ListBean(String name)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
  }

  public void setMultiple(boolean value)
  {
    setAttributeValue(MULTIPLE_ATTR, Boolean.valueOf(value));
  }

  public void setSize(int value)
  {
    setAttributeValue(SIZE_ATTR, Integer.valueOf(value));
  }
}
