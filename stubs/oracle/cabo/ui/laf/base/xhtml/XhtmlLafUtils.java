// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Helpers for the HTML renderers.
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.style.Style;
import oracle.cabo.ui.RenderingContext;

public class XhtmlLafUtils
{
  private XhtmlLafUtils()
  {
  }

  // The stand-in writes style classes and inline styles on each element itself, so nothing is
  // inherited from a pushed style.
  public static void pushStyleAttrs(RenderingContext context, String styleClass, Style inlineStyle)
    throws IOException
  {
  }
}
