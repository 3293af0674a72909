package oracle.help.htmlBrowser;

import java.net.URL;
import java.util.EventObject;

/**
 * A browser showed a new page (ID 2000) or moved to an anchor of its page (ID 2001).
 */
public class URLEvent extends EventObject
{
  /**
   * For new pages (ID 2000); the anchor is null.
   */
  public URLEvent(Object source, int id, URL url)
  {
    this(source, id, url, null);
  }

  /**
   * The form for anchor moves (ID 2001), naming the anchor.
   */
  public URLEvent(Object source, int id, URL url, String anchor)
  {
    super(source);
    _id = id;
    _url = url;
    _anchor = anchor;
  }

  public int getID()
  {
    return _id;
  }

  public URL getURL()
  {
    return _url;
  }

  /**
   * The anchor moved to, for ID 2001; otherwise null.
   */
  public String getAnchor()
  {
    return _anchor;
  }

  private int    _id;
  private URL    _url;
  private String _anchor;
}
