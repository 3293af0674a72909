// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Helpers for the look and feels.
package oracle.cabo.ui.laf.base;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;

public class BaseLafUtils
{
  private BaseLafUtils()
  {
  }

  // The URI the configuration gives for the key, or null when it gives none.
  public static String getLocalOrSharedConfiguredURL(RenderingContext context, String key)
  {
    Configuration configuration = context.getConfiguration();
    return (configuration == null) ? null : configuration.getConfiguredURI(key);
  }
}
