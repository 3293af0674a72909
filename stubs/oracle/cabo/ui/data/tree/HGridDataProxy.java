// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Gives an HGrid the destinations that expand and collapse its nodes.
package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public interface HGridDataProxy
{
  public DataObjectList getBreadCrumbs(RenderingContext context, DataObject node);

  public boolean isExpandAllEnabled(RenderingContext context, DataObject node);

  public String getExpandDestination(RenderingContext context, DataObject node, int index);

  public String getCollapseDestination(RenderingContext context, DataObject node, int index);

  public String getExpandAllDestination(RenderingContext context, DataObject node);

  public String getCollapseAllDestination(RenderingContext context, DataObject node);
}
