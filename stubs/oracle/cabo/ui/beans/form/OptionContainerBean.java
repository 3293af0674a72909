// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The OptionContainerBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

public class OptionContainerBean extends FormElementBean
{
  public OptionContainerBean()
  {
    super(MARLIN_NAMESPACE, "optionContainer", null);
  }

  protected OptionContainerBean(String namespaceURI, String localName, String id)
  {
    super(namespaceURI, localName, id);
  }

  public void addOption(OptionBean option)
  {
    addIndexedChild(option);
  }

  public void addOption(String text)
  {
    addOption(text, text);
  }

  public void addOption(String text, String value)
  {
    addIndexedChild(new OptionBean(text, value));
  }

  public OptionBean getOption(int index)
  {
    return (OptionBean) getIndexedChild(index);
  }

  public void removeOption(int index)
  {
    removeIndexedChild(index);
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

  public void setSelectedIndexBinding(BoundValue key)
  {
    setAttributeValue(SELECTED_INDEX_ATTR, key);
  }

  public void setSelectedIndexBinding(String key)
  {
    setAttributeValue(SELECTED_INDEX_ATTR, new DataBoundValue(key));
  }

  public void setSelectedValue(String value)
  {
    setAttributeValue(SELECTED_VALUE_ATTR, value);
  }

  public void setSelectedValueBinding(BoundValue key)
  {
    setAttributeValue(SELECTED_VALUE_ATTR, key);
  }
}
