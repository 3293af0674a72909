// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The messages of a page: a main message and type, and messages for single fields by key.
// Nodes bound with bindNode read their field's message and message type from it.
package oracle.cabo.ui.data;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;

public class MessageData implements DataObject
{
  public static final String MESSAGE_NAMESPACE = "http://xmlns.oracle.com/uix/ui/messages";
  public static final String MESSAGE_NAME = "messages";

  public static final String MESSAGE_KEY = "message";
  public static final String MESSAGE_TYPE_KEY = "messageType";
  public static final String LONG_DESC_URL_KEY = "longDescURL";
  public static final String LINK_TEXT_KEY = "linkText";
  public static final String DESCRIPTION_KEY = "description";

  private String _message;
  private String _messageType;
  private final Map<Object, DictionaryData> _messages = new LinkedHashMap<Object, DictionaryData>();

  public void setMessage(String message)
  {
    _message = message;
  }

  public String getMessage()
  {
    return _message;
  }

  public void setMessageType(String messageType)
  {
    _messageType = messageType;
  }

  public String getMessageType()
  {
    return _messageType;
  }

  public void addMessage(Object select, String message, String longDescURL, String messageType,
                         String linkText, String description)
  {
    DictionaryData data = new DictionaryData();
    data.put(MESSAGE_KEY, message);
    data.put(LONG_DESC_URL_KEY, longDescURL);
    data.put(MESSAGE_TYPE_KEY, messageType);
    data.put(LINK_TEXT_KEY, linkText);
    data.put(DESCRIPTION_KEY, description);
    _messages.put(select, data);
  }

  public void addError(Object select, String message, String longDescURL, String description,
                       String linkText)
  {
    addMessage(select, message, longDescURL, "error", linkText, description);
  }

  // The main message and type under their keys, and each field's message data under its key.
  public Object selectValue(RenderingContext context, Object select)
  {
    if (MESSAGE_KEY.equals(select))
      return _message;
    if (MESSAGE_TYPE_KEY.equals(select))
      return _messageType;
    return _messages.get(select);
  }

  public DataProvider toDataProvider()
  {
    return new DataProvider()
    {
      public DataObject getDataObject(RenderingContext context, String namespace, String name)
      {
        return (MESSAGE_NAMESPACE.equals(namespace) && MESSAGE_NAME.equals(name))
          ? MessageData.this : null;
      }
    };
  }

  // Binds the node's message and message type to the message for select.
  public static void bindNode(MutableUINode node, Object select)
  {
    node.setAttributeValue(UIConstants.MESSAGE_ATTR, new FieldValue(select, MESSAGE_KEY));
    node.setAttributeValue(UIConstants.MESSAGE_TYPE_ATTR, new FieldValue(select, MESSAGE_TYPE_KEY));
  }

  private static class FieldValue implements BoundValue
  {
    private final Object _select;
    private final Object _key;

    FieldValue(Object select, Object key)
    {
      _select = select;
      _key = key;
    }

    public Object getValue(RenderingContext context)
    {
      DataObject messages = context.getDataObject(MESSAGE_NAMESPACE, MESSAGE_NAME);
      Object field = (messages == null) ? null : messages.selectValue(context, _select);
      return (field instanceof DataObject) ? ((DataObject) field).selectValue(context, _key) : null;
    }
  }
}
