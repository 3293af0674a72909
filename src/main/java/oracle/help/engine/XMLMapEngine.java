package oracle.help.engine;

import java.net.URL;
import java.util.HashMap;

import oracle.help.common.TopicMap;
import oracle.help.common.View;
import oracle.help.library.helpset.XMLMapParser;

/**
 * The default engine of a helpset's map section: reads a map file, XML or the older line format,
 * into a TopicMap.
 */
public class XMLMapEngine extends DataEngine
{
  public Object createDataObject(View view, URL baseURL, URL dataURL, String encoding,
                                 String params)
  {
    // The parser fills both tables: map ID to URL, and URL to window type name.
    HashMap targetToUrl = new HashMap();
    HashMap urlToWinType = new HashMap();
    XMLMapParser.getMappingTables(dataURL, encoding, targetToUrl, urlToWinType);
    return new MapTable(targetToUrl, urlToWinType);
  }

  private static class MapTable implements TopicMap
  {
    MapTable(HashMap targetToUrl, HashMap urlToWinType)
    {
      _targetToUrl = targetToUrl;
      _urlToWinType = urlToWinType;
    }

    public URL mapIDToURL(String mapID)
    {
      // An unknown map ID gives null.
      return (URL)_targetToUrl.get(mapID);
    }

    /**
     * The URL's anchor, if any, is ignored, since window types are given per file.
     */
    public String mapURLToWindowTypeName(URL url)
    {
      if (url == null)
        return null;
      String name = (String)_urlToWinType.get(url);
      // When the full URL has no entry, "file:/h/a.html#s2" is looked up again as
      // "file:/h/a.html".
      if (name == null && url.getRef() != null)
      {
        String s = url.toExternalForm();
        try
        {
          name = (String)_urlToWinType.get(new URL(s.substring(0, s.indexOf('#'))));
        }
        catch (java.net.MalformedURLException e)
        {
        }
      }
      return name;
    }

    private HashMap _targetToUrl;
    private HashMap _urlToWinType;
  }
}
