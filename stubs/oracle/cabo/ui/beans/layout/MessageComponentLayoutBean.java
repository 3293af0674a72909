// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The MessageComponentLayoutBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.BaseWebBean;

public class MessageComponentLayoutBean extends BaseWebBean
{
  public MessageComponentLayoutBean()
  {
    super(MARLIN_NAMESPACE, "messageComponentLayout", null);
  }

  public void setColumns(int value)
  {
    setAttributeValue(COLUMNS_ATTR, Integer.valueOf(value));
  }

  public void setPromptWidth(String value)
  {
    setAttributeValue(PROMPT_WIDTH_ATTR, value);
  }
}
