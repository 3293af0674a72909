package oracle.help.common;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A target given by its URL, relative to the base path of a view when there is one.
 */
public class SimpleURLTarget implements Target
{
  public SimpleURLTarget(View view, String url)
  {
    _view = view;
    _url = url;
  }

  public View getView()
  {
    return _view;
  }

  /**
   * Null when the URL is missing or malformed.
   */
  public URL getURL()
  {
    if (_url == null)
      return null;
    try
    {
      // A relative URL resolves against the view's base path: base "file:/h/toc/" and "a.htm" give
      // file:/h/toc/a.htm. A malformed base also ends in null.
      if (_view != null && _view.getBasePath() != null)
        return new URL(new URL(_view.getBasePath()), _url);
      // Without a base path, the URL must be absolute.
      return new URL(_url);
    }
    catch (MalformedURLException e)
    {
      return null;
    }
  }

  public String toString()
  {
    return _url;
  }

  private View   _view;
  private String _url;
}
