// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The targets of a partial page request: the nodes, by ID, that are rendered again.
package oracle.cabo.ui.partial;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.cabo.ui.RenderingContext;

public class PartialPageContext
{
  private final Set<String> _targets = new LinkedHashSet<String>();
  private final List<String> _rendered = new ArrayList<String>();
  private int _partialRoots;

  public void addPartialTarget(String id)
  {
    _targets.add(id);
  }

  public boolean isPartialTarget(String id)
  {
    return id != null && _targets.contains(id);
  }

  public String[] getPartialTargets()
  {
    return _targets.toArray(new String[_targets.size()]);
  }

  // Marks that rendering is inside the target id.
  public void pushRenderedPartialTarget(RenderingContext context, String id)
  {
    _rendered.add(id);
  }

  public void popRenderedPartialTarget(RenderingContext context)
  {
    if (!_rendered.isEmpty())
      _rendered.remove(_rendered.size() - 1);
  }

  public void pushPartialRoot(RenderingContext context)
  {
    _partialRoots++;
  }

  public void popPartialRoot(RenderingContext context)
  {
    if (_partialRoots > 0)
      _partialRoots--;
  }
}
