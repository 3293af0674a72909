// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Helpers for fonts and images.
package oracle.cabo.style.util;

import java.awt.GraphicsEnvironment;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class GraphicsUtils
{
  private static Set<String> _fontNames;

  private GraphicsUtils()
  {
  }

  // Whether the environment (the local one when null) has a font family of the name.
  public static synchronized boolean isFontName(GraphicsEnvironment environment, String name)
  {
    if (name == null)
      return false;
    if (environment != null)
      return Arrays.asList(environment.getAvailableFontFamilyNames()).contains(name);
    if (_fontNames == null)
      _fontNames = new HashSet<String>(Arrays.asList(
        GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()));
    return _fontNames.contains(name);
  }
}
