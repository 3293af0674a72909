// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The MessageLayoutBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.DataBoundValue;

public class MessageLayoutBean extends BaseWebBean
{
  public MessageLayoutBean()
  {
    super(MARLIN_NAMESPACE, "messageLayout", null);
  }

  public MessageLayoutBean(String prompt, UINode content)
  {
    this();
    setAttributeValue(PROMPT_ATTR, prompt);
    if (content != null)
      addIndexedChild(content);
  }

  public void setPrompt(String value)
  {
    setAttributeValue(PROMPT_ATTR, value);
  }

  public void setMessageTypeBinding(AttributeKey key)
  {
    setAttributeValue(MESSAGE_TYPE_ATTR, new DataBoundValue(key.getAttributeName()));
  }

  public void setMessageBinding(AttributeKey key)
  {
    setAttributeValue(MESSAGE_ATTR, new DataBoundValue(key.getAttributeName()));
  }

  public void setMessageType(String value)
  {
    setAttributeValue(MESSAGE_TYPE_ATTR, value);
  }

  public void setMessage(String value)
  {
    setAttributeValue(MESSAGE_ATTR, value);
  }

  public void setAnchor(String value)
  {
    setAttributeValue(ANCHOR_ATTR, value);
  }
}
