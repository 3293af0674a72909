// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Writes a form element, ending with a hidden input for each value the form must carry.
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;
import java.util.Set;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

public class FormRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "form";
  }

  // The form's name is the parent form name of everything inside it.
  protected void prerender(RenderingContext context, UINode node) throws IOException
  {
    context.setProperty(MARLIN_NAMESPACE, "formName", node.getAttributeValue(context, NAME_ATTR));
    super.prerender(context, node);
  }

  protected void postrender(RenderingContext context, UINode node) throws IOException
  {
    Object formName = node.getAttributeValue(context, NAME_ATTR);
    Set<String> values = FormValueRenderer.getNeededValues(context,
                           (formName == null) ? null : formName.toString(), false);
    if (values != null)
    {
      OutputMethod out = context.getOutputMethod();
      for (String name : values)
      {
        out.startElement("input");
        out.writeAttribute("type", "hidden");
        out.writeAttribute("name", name);
        out.endElement("input");
      }
      values.clear();
    }
    super.postrender(context, node);
    context.setProperty(MARLIN_NAMESPACE, "formName", null);
  }
}
