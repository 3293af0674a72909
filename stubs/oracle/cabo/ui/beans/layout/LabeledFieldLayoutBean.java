// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The LabeledFieldLayoutBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.BaseWebBean;

public class LabeledFieldLayoutBean extends BaseWebBean
{
  public LabeledFieldLayoutBean()
  {
    super(MARLIN_NAMESPACE, "labeledFieldLayout", null);
  }

  public void setLabelWidth(String value)
  {
    setAttributeValue(LABEL_WIDTH_ATTR, value);
  }

  public void setFieldWidth(String value)
  {
    setAttributeValue(FIELD_WIDTH_ATTR, value);
  }

  public void setColumns(int value)
  {
    setAttributeValue(COLUMNS_ATTR, Integer.valueOf(value));
  }
}
