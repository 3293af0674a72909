// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The MessagePromptBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.BaseWebBean;

public class MessagePromptBean extends BaseWebBean
{
  public MessagePromptBean()
  {
    super(MARLIN_NAMESPACE, "messagePrompt", null);
  }

  public void setPrompt(String value)
  {
    setAttributeValue(PROMPT_ATTR, value);
  }

  public void setLabeledNodeID(String value)
  {
    setAttributeValue(LABELED_NODE_ID_ATTR, value);
  }

  public void setRequired(String value)
  {
    setAttributeValue(REQUIRED_ATTR, value);
  }
}
