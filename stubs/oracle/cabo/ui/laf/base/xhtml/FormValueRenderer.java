// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Writes a form value as a hidden input, and keeps the values a form must carry.
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

public class FormValueRenderer extends XhtmlLafRenderer
{
  private static final String _NEEDED_VALUES = "neededValues:";

  // Registers a parameter that the form formName sends; FormRenderer writes a hidden input for it.
  public static void addNeededValue(RenderingContext context, String formName, String name)
  {
    Set<String> values = getNeededValues(context, formName, true);
    if (values != null)
      values.add(name);
  }

  static Set<String> getNeededValues(RenderingContext context, String formName, boolean create)
  {
    if (formName == null)
      return null;
    Set<String> values = (Set<String>) context.getProperty(MARLIN_NAMESPACE, _NEEDED_VALUES + formName);
    if (values == null && create)
    {
      values = new LinkedHashSet<String>();
      context.setProperty(MARLIN_NAMESPACE, _NEEDED_VALUES + formName, values);
    }
    return values;
  }

  protected String getElementName(RenderingContext context, UINode node)
  {
    return "input";
  }

  protected void renderAttributes(RenderingContext context, UINode node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.writeAttribute("type", "hidden");
    out.writeAttribute("id", node.getAttributeValue(context, ID_ATTR));
    out.writeAttribute("name", node.getAttributeValue(context, NAME_ATTR));
    out.writeAttribute("value", node.getAttributeValue(context, VALUE_ATTR));
  }

  protected void renderContent(RenderingContext context, UINode node) throws IOException
  {
  }
}
