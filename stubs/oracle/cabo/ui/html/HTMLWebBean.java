// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A bean that is one HTML element, with the HTML attributes set on it and its children inside.
package oracle.cabo.ui.html;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.io.OutputMethod;

public class HTMLWebBean extends BaseWebBean
{
  public static final String HTML_NAMESPACE = "http://www.w3.org/TR/REC-html40";

  private final Map<String, Object> _htmlAttributes = new LinkedHashMap<String, Object>();

  public HTMLWebBean(String elementName)
  {
    super(HTML_NAMESPACE, elementName, null);
  }

  public void setHTMLAttributeValue(String name, Object value)
  {
    if (value == null)
      _htmlAttributes.remove(name);
    else
      _htmlAttributes.put(name, value);
  }

  public void render(RenderingContext context, UINode dataNode) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement(getLocalName());
    out.writeAttribute("id", getID());
    for (Map.Entry<String, Object> e : _htmlAttributes.entrySet())
      out.writeAttribute(e.getKey(), e.getValue());
    int count = getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      UINode child = getIndexedChild(context, i);
      if (child != null)
        child.render(context);
    }
    out.endElement(getLocalName());
  }
}
