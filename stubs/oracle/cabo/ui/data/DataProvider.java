// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Gives data objects by namespace and name to a rendering context.
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

public interface DataProvider
{
  public DataObject getDataObject(RenderingContext context, String namespace, String name);
}
