/*
 * Replacement for the outside HTML viewer's class ice.storm.ContentLoader (not served by any
 * registry): a request to show the content of a URL.
 */
package ice.storm;

import java.net.URL;

public class ContentLoader
{
  /**
   * @param mimeType the content's type, or null to take it from the URL
   */
  public ContentLoader(URL url, String mimeType)
  {
    _url = url;
    _mimeType = mimeType;
  }

  public URL getURL()
  {
    return _url;
  }

  public String getLocation()
  {
    return (_url == null) ? null : _url.toExternalForm();
  }

  public String getMimeType()
  {
    return _mimeType;
  }

  private URL    _url;
  private String _mimeType;
}
