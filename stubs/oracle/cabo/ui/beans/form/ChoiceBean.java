// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The ChoiceBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.form;


public class ChoiceBean extends OptionContainerBean
{
  public ChoiceBean()
  {
    super(MARLIN_NAMESPACE, "choice", null);
  }

  public ChoiceBean(String name)
  {
    this();
    setAttributeValue(NAME_ATTR, name);
  }
}
