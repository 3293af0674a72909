// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Writes the body element of a page.
package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public class BodyRenderer extends XhtmlLafRenderer
{
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "body";
  }
}
