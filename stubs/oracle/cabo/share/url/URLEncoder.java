// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Encodes the names of request parameters for a page's URL; the stand-in keeps names as they are.
package oracle.cabo.share.url;

public class URLEncoder
{
  private final String _defaultURL;

  public URLEncoder(String defaultURL)
  {
    _defaultURL = defaultURL;
  }

  public String getDefaultURL()
  {
    return _defaultURL;
  }

  public String encodeParameter(String key)
  {
    return key;
  }
}
