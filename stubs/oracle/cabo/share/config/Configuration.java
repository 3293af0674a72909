// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Where a web application keeps its files: each directory as a URI and as a file path.
package oracle.cabo.share.config;

import java.util.HashMap;
import java.util.Map;

public abstract class Configuration
{
  public static final String BASE_DIRECTORY = "baseDirectory";
  public static final String IMAGES_DIRECTORY = "imagesDirectory";
  public static final String IMAGES_CACHE_DIRECTORY = "imagesCacheDirectory";
  public static final String JSLIBS_DIRECTORY = "jslibsDirectory";
  public static final String JSPS_DIRECTORY = "jspsDirectory";
  public static final String STYLES_DIRECTORY = "stylesDirectory";
  public static final String STYLES_CACHE_DIRECTORY = "stylesCacheDirectory";
  public static final String STYLE_SHEET_NAME = "styleSheetName";
  public static final String ACCESSIBILITY_MODE = "accessibilityMode";

  // The default place of each directory under the web application's root.
  private static final Map<String, String> _DEFAULTS = new HashMap<String, String>();
  static
  {
    _DEFAULTS.put(BASE_DIRECTORY, "/cabo/");
    _DEFAULTS.put(IMAGES_DIRECTORY, "/cabo/images/");
    _DEFAULTS.put(IMAGES_CACHE_DIRECTORY, "/cabo/images/cache/");
    _DEFAULTS.put(JSLIBS_DIRECTORY, "/cabo/jsLibs/");
    _DEFAULTS.put(JSPS_DIRECTORY, "/cabo/jsps/");
    _DEFAULTS.put(STYLES_DIRECTORY, "/cabo/styles/");
    _DEFAULTS.put(STYLES_CACHE_DIRECTORY, "/cabo/styles/cache/");
  }

  public abstract Object getProperty(Object key);

  protected abstract String getFullURI(Object key);

  protected abstract String getFullPath(Object key);

  public String getConfiguredURI(Object key)
  {
    return getFullURI(key);
  }

  // The directory's URI: the configured one, else its default place under contextURI.
  public String getURI(Object key, String contextURI)
  {
    String uri = getFullURI(key);
    return (uri != null) ? uri : _join(contextURI, _DEFAULTS.get(key));
  }

  // The directory's file path: the configured one, else its default place under contextPath.
  public String getPath(Object key, String contextPath)
  {
    String path = getFullPath(key);
    if (path != null)
      return path;
    String relative = _DEFAULTS.get(key);
    return _join(contextPath, (relative == null) ? null : relative.replace('/', java.io.File.separatorChar));
  }

  private static String _join(String base, String relative)
  {
    if (relative == null)
      return base;
    if (base == null || base.length() == 0)
      return relative;
    char last = base.charAt(base.length() - 1);
    return (last == '/' || last == '\\') ? base + relative.substring(1) : base + relative;
  }
}
