// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Helpers for the root of a partial page: its partial rendering context and deferred scripts.
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.io.OutputMethod;

public class PartialRootRenderUtils
{
  private static final String _PARTIAL_CONTEXT_PROPERTY = "partialRenderingContext";

  private PartialRootRenderUtils()
  {
  }

  // The context's partial rendering context, made when create is true or none exists yet.
  public static PartialRenderingContext getPartialContext(RenderingContext context, boolean create)
  {
    PartialRenderingContext prc = (PartialRenderingContext)
      context.getProperty(UIConstants.MARLIN_NAMESPACE, _PARTIAL_CONTEXT_PROPERTY);
    if (prc == null || create)
    {
      prc = new PartialRenderingContext();
      context.setProperty(UIConstants.MARLIN_NAMESPACE, _PARTIAL_CONTEXT_PROPERTY, prc);
    }
    return prc;
  }

  public static void scriptDefer(PartialRenderingContext context, boolean defer)
  {
    context.setScriptDeferred(defer);
  }

  // Writes the deferred scripts in one script element and forgets them.
  public static void renderPartialScripts(PartialRenderingContext context, OutputMethod out)
    throws IOException
  {
    if (context.getScripts().isEmpty())
      return;
    out.startElement("script");
    for (String script : context.getScripts())
      out.writeRawText(script);
    out.endElement("script");
    context.getScripts().clear();
  }
}
