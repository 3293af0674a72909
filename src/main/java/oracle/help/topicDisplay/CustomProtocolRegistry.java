package oracle.help.topicDisplay;

import java.util.Hashtable;

import oracle.help.CustomProtocolHandler;
import oracle.help.htmlBrowser.HTMLBrowser;
import oracle.help.htmlBrowser.ProtocolEvent;
import oracle.help.htmlBrowser.ProtocolListener;

/**
 * Hands the custom: links that the attached browsers follow to the handlers registered for their
 * protocol names. A link without a handler is ignored.
 */
public class CustomProtocolRegistry implements ProtocolListener
{
  public CustomProtocolRegistry()
  {
  }

  public void attachBrowser(HTMLBrowser browser)
  {
    // Every browser attached here reports its protocol events to protocolReceived.
    browser.addProtocolListener(this);
  }

  public void registerCustomProtocolHandler(String protocolName, CustomProtocolHandler handler)
  {
    // A null handler unregisters the name, so its links are ignored again. Hashtable takes no null
    // key, so a null name throws NullPointerException.
    if (handler == null)
      _handlers.remove(protocolName);
    else
      _handlers.put(protocolName, handler);
  }

  /**
   * For a custom: link (ID 2003) whose data is "name:rest", calls the handler of "name" with
   * "rest"; data without a colon is a name with empty rest.
   */
  public void protocolReceived(ProtocolEvent event)
  {
    if (event == null || event.getID() != 2003 || event.getData() == null)
      return;
    String data = event.getData();
    int colon = data.indexOf(':');
    // Only the first colon splits: "help:topic:a" gives the name "help" and the rest "topic:a".
    String name = (colon < 0) ? data : data.substring(0, colon);
    String rest = (colon < 0) ? "" : data.substring(colon + 1);
    CustomProtocolHandler handler = (CustomProtocolHandler)_handlers.get(name);
    if (handler != null)
      handler.handleCustomProtocol(rest);
  }

  private Hashtable _handlers = new Hashtable();
}
