package oracle.olap.awm.util;

import java.text.MessageFormat;

import oracle.olap.app.Resources;

/**
 * The workspace manager's text: looks a key up in its resource bundles (through ResourcesImpl)
 * and, where arguments are given, formats the text with them as a MessageFormat pattern.
 */
public class ResourceUtils
{
  private static Resources s_resources = null;

  private ResourceUtils()
  {
  }

  /**
   * Created on first use. Being synchronized, concurrent first calls share one instance.
   */
  private static synchronized Resources getResources()
  {
    if (s_resources == null)
      s_resources = new ResourcesImpl();
    return s_resources;
  }

  public static String getString(String key)
  {
    return getResources().getString(key);
  }

  public static String getString(String key, Object... args)
  {
    // The text is a MessageFormat pattern, so a literal apostrophe in it must be doubled.
    return MessageFormat.format(getString(key), args);
  }
}
