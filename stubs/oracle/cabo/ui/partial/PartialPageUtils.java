// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Finds the partial page context of a rendering and renders a page for it.
package oracle.cabo.ui.partial;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

public class PartialPageUtils
{
  public static final String PARTIAL_PAGE_CONTEXT_PROPERTY = "partialPageContext";

  private PartialPageUtils()
  {
  }

  public static PartialPageContext getPartialPageContext(RenderingContext context)
  {
    return (PartialPageContext) context.getProperty(UIConstants.MARLIN_NAMESPACE,
                                                    PARTIAL_PAGE_CONTEXT_PROPERTY);
  }

  // Renders the page with the partial page context in the rendering context.
  public static void renderPartialPage(RenderingContext context, UINode page,
                                       PartialPageContext partialContext) throws IOException
  {
    context.setProperty(UIConstants.MARLIN_NAMESPACE, PARTIAL_PAGE_CONTEXT_PROPERTY, partialContext);
    try
    {
      page.render(context);
    }
    finally
    {
      context.setProperty(UIConstants.MARLIN_NAMESPACE, PARTIAL_PAGE_CONTEXT_PROPERTY, null);
    }
  }
}
