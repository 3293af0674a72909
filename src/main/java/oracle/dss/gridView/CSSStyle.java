package oracle.dss.gridView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The CSS properties of a cell of an exported grid view, written inline into
 * the cell's style attribute.
 */
public class CSSStyle
{
  /**
   * Insertion order is kept; setting a name again changes its value but not its place.
   */
  private Map<String, String> m_properties = new LinkedHashMap<String, String>();
  private String m_styleClass;

  public CSSStyle()
  {
  }

  /**
   * A style for the cells of one class, written as a rule of the export's style sheet.
   */
  public CSSStyle(String styleClass)
  {
    m_styleClass = styleClass;
  }

  public String getStyleClass()
  {
    return m_styleClass;
  }

  /**
   * Sets a property, such as "background-color"; a null value removes it.
   */
  public void setProperty(String name, String value)
  {
    if (value == null)
      m_properties.remove(name);
    else
      m_properties.put(name, value);
  }

  /**
   * The properties as they stand in a style attribute, in the order they were
   * first set: "color:#ff0000;font-weight:bold".
   */
  public String toInlineString()
  {
    StringBuffer buf = new StringBuffer();
    for (Iterator<Map.Entry<String, String>> it = m_properties.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry<String, String> property = it.next();
      buf.append(property.getKey()).append(':').append(property.getValue());
      // No trailing semicolon; no properties give an empty string.
      if (it.hasNext())
        buf.append(';');
    }
    return buf.toString();
  }

  /**
   * The style as a rule of a style sheet: ".bibdb {color:#ff0000}".
   */
  public String toRuleString()
  {
    // The same properties as the inline form, under the class selector.
    return "." + m_styleClass + " {" + toInlineString() + "}";
  }
}
