// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A value worked out when the page is rendered.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public interface BoundValue
{
  public Object getValue(RenderingContext context);
}
