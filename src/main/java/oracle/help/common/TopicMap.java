package oracle.help.common;

import java.net.URL;

/**
 * A map of a helpset: from map IDs to URLs, and from URLs to the names of their window types.
 */
public interface TopicMap
{
  /**
   * Null when the ID is not in this map.
   */
  public URL mapIDToURL(String mapID);

  /**
   * Null when the URL has no window type in this map.
   */
  public String mapURLToWindowTypeName(URL url);
}
