package oracle.help.htmlBrowser;

import java.net.URL;
import java.util.EventObject;

/**
 * A browser asks for a page to be shown in a popup window.
 */
public class PopupEvent extends EventObject
{
  /**
   * The source is the browser that asked for the popup.
   */
  public PopupEvent(Object source, URL url)
  {
    super(source);
    _url = url;
  }

  public URL getURL()
  {
    return _url;
  }

  private URL _url;
}
