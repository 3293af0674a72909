// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A style whose CSS properties are set one by one.
package oracle.cabo.style;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class CSSStyle extends Style
{
  private final Map<String, String> _properties = new LinkedHashMap<String, String>();

  public CSSStyle()
  {
  }

  public CSSStyle(Style style)
  {
    if (style != null)
    {
      for (Enumeration names = style.getPropertyNames(); names.hasMoreElements();)
      {
        String name = (String) names.nextElement();
        setProperty(name, style.getProperty(name));
      }
    }
  }

  public void setProperty(String name, String value)
  {
    if (value == null)
      _properties.remove(name);
    else
      _properties.put(name, value);
  }

  public String getProperty(String name)
  {
    return _properties.get(name);
  }

  public Enumeration getPropertyNames()
  {
    return Collections.enumeration(new ArrayList<String>(_properties.keySet()));
  }

  public String toString()
  {
    return toInlineString();
  }
}
