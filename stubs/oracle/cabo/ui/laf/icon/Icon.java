// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// An image of the look and feel, found under the configured images directory.
package oracle.cabo.ui.laf.icon;

import java.io.IOException;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.io.OutputMethod;

public class Icon
{
  private final String _name;

  public Icon(String name)
  {
    _name = name;
  }

  public String getName()
  {
    return _name;
  }

  public String getImageURI(RenderingContext context)
  {
    String contextURI = (String) context.getProperty(UIConstants.MARLIN_NAMESPACE,
                                                     RenderingContext.CONTEXT_URI_PROPERTY);
    Configuration configuration = context.getConfiguration();
    String base = (configuration == null) ? null
      : configuration.getURI(Configuration.IMAGES_DIRECTORY, contextURI);
    if (base == null)
      base = ((contextURI == null) ? "" : contextURI) + "/cabo/images/";
    return base + _name;
  }

  // Writes an img element; its title, id and click script come from the attributes.
  public void renderIcon(RenderingContext context, java.util.Map<AttributeKey, Object> attributes)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("img");
    out.writeURIAttribute("src", getImageURI(context));
    if (attributes != null)
    {
      out.writeAttribute("id", attributes.get(UIConstants.ID_ATTR));
      Object desc = attributes.get(UIConstants.SHORT_DESC_ATTR);
      out.writeAttribute("alt", (desc == null) ? "" : desc);
      out.writeAttribute("title", desc);
      out.writeAttribute("onclick", attributes.get(UIConstants.ON_CLICK_ATTR));
    }
    out.endElement("img");
  }
}
