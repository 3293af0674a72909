// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The InlineMessageBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;

public class InlineMessageBean extends BaseWebBean
{
  public InlineMessageBean()
  {
    super(MARLIN_NAMESPACE, "inlineMessage", null);
  }

  public InlineMessageBean(String prompt)
  {
    this();
    setAttributeValue(PROMPT_ATTR, prompt);
  }

  public InlineMessageBean(String prompt, UINode content)
  {
    this();
    setAttributeValue(PROMPT_ATTR, prompt);
    if (content != null)
      addIndexedChild(content);
  }

  public void setMessageType(String value)
  {
    setAttributeValue(MESSAGE_TYPE_ATTR, value);
  }

  public void setMessage(String value)
  {
    setAttributeValue(MESSAGE_ATTR, value);
  }

  public void setRequired(String value)
  {
    setAttributeValue(REQUIRED_ATTR, value);
  }

  public void setVAlign(String value)
  {
    setAttributeValue(V_ALIGN_ATTR, value);
  }

  public void setPrompt(String value)
  {
    setAttributeValue(PROMPT_ATTR, value);
  }

  public void setTip(String value)
  {
    setAttributeValue(TIP_ATTR, value);
  }
}
