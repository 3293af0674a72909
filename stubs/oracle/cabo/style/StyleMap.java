// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The styles of a page, found by style class or by name.
package oracle.cabo.style;

import java.util.HashMap;
import java.util.Map;

public class StyleMap
{
  private final Map<String, Style> _byClass = new HashMap<String, Style>();
  private final Map<String, Style> _byName = new HashMap<String, Style>();

  public void putStyleByClass(String styleClass, Style style)
  {
    _byClass.put(styleClass, style);
  }

  public void putStyleByName(String name, Style style)
  {
    _byName.put(name, style);
  }

  public Style getStyleByClass(StyleContext context, String styleClass)
  {
    return (styleClass == null) ? null : _byClass.get(styleClass);
  }

  public Style getStyleByName(StyleContext context, String name)
  {
    return (name == null) ? null : _byName.get(name);
  }
}
