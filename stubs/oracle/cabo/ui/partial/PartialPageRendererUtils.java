// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Helpers for renderers of partial pages.
package oracle.cabo.ui.partial;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RenderingContext;

public class PartialPageRendererUtils
{
  private PartialPageRendererUtils()
  {
  }

  // The IDs as one request parameter value, separated by commas.
  public static String encodePartialTargets(String[] targets)
  {
    if (targets == null)
      return null;
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < targets.length; i++)
    {
      if (i > 0)
        buffer.append(',');
      buffer.append(targets[i]);
    }
    return buffer.toString();
  }

  public static boolean supportsPartialRendering(RenderingContext context)
  {
    Agent agent = context.getAgent();
    return agent != null && Boolean.TRUE.equals(agent.getCapability(Agent.CAP_PARTIAL_RENDERING));
  }

  // True while a partial page request is rendered.
  public static boolean isPartialRenderingPass(RenderingContext context)
  {
    return PartialPageUtils.getPartialPageContext(context) != null;
  }

  // True while a whole page is rendered for an agent that can later ask for parts of it.
  public static boolean isFullRenderingPass(RenderingContext context)
  {
    return !isPartialRenderingPass(context) && supportsPartialRendering(context);
  }
}
