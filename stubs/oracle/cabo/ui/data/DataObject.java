// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Data that answers a value for a key.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public interface DataObject
{
  public Object selectValue(RenderingContext context, Object select);
}
