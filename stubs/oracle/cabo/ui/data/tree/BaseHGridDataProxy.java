// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// An HGrid proxy with no bread crumbs, no expand-all and no destinations.
package oracle.cabo.ui.data.tree;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class BaseHGridDataProxy implements HGridDataProxy
{
  public DataObjectList getBreadCrumbs(RenderingContext context, DataObject node)
  {
    return null;
  }

  public boolean isExpandAllEnabled(RenderingContext context, DataObject node)
  {
    return false;
  }

  public String getExpandDestination(RenderingContext context, DataObject node, int index)
  {
    return null;
  }

  public String getCollapseDestination(RenderingContext context, DataObject node, int index)
  {
    return null;
  }

  public String getExpandAllDestination(RenderingContext context, DataObject node)
  {
    return null;
  }

  public String getCollapseAllDestination(RenderingContext context, DataObject node)
  {
    return null;
  }
}
