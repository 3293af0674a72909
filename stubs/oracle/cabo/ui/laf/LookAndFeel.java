// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The renderer managers of a look and feel, one a facet ("default", "email", "printable" ...).
package oracle.cabo.ui.laf;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.laf.icon.Icon;

public class LookAndFeel
{
  private final Map<String, RendererManager> _managers = new HashMap<String, RendererManager>();

  // The icon of the name; the namespace's icons lie in the images directory as "<name>.gif".
  public Icon getIcon(String namespace, String name)
  {
    return new Icon(name + ".gif");
  }

  public RendererManager getRendererManager()
  {
    return getRendererManager("default");
  }

  public synchronized RendererManager getRendererManager(String facet)
  {
    if (facet == null)
      facet = "default";
    RendererManager manager = _managers.get(facet);
    if (manager == null)
    {
      manager = new RendererManager(facet);
      _managers.put(facet, manager);
    }
    return manager;
  }
}
