// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Reads a partial page request.
package oracle.cabo.servlet.ui.partial;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.partial.PartialPageContext;

public class PartialPageEventUtils
{
  private PartialPageEventUtils()
  {
  }

  // The context of a request with "partial" set, its targets from "partialTargets"; else null.
  public static PartialPageContext createPartialPageContext(HttpServletRequest request)
  {
    if (request.getParameter("partial") == null)
      return null;
    PartialPageContext context = new PartialPageContext();
    String targets = request.getParameter("partialTargets");
    if (targets != null)
    {
      StringTokenizer tokens = new StringTokenizer(targets, ", ");
      while (tokens.hasMoreTokens())
        context.addPartialTarget(tokens.nextToken());
    }
    return context;
  }
}
