package oracle.help.common;

import java.net.URL;

/**
 * Where a topic, or an image of a view, is found: resolved to a URL only when it is needed.
 */
public interface Target
{
  /**
   * The resolved location, or null when it cannot be resolved.
   */
  public URL getURL();
}
