// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A list of child nodes that may depend on the rendering context.
package oracle.cabo.ui.collection;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

public interface UINodeList
{
  public int size(RenderingContext context);

  public UINode getUINode(RenderingContext context, int index);

  // Children added to a node that has this list are added to the list.
  public void addUINode(UINode node);
}
