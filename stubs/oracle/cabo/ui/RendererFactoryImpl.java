// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// Maps local names to renderers, given as instances or as class names created when first asked for.
package oracle.cabo.ui;

import java.util.HashMap;
import java.util.Map;

public class RendererFactoryImpl
{
  private final Map<String, Object> _renderers = new HashMap<String, Object>();

  public void registerRenderer(String localName, String className)
  {
    _renderers.put(localName, className);
  }

  public void registerRenderer(String localName, Renderer renderer)
  {
    _renderers.put(localName, renderer);
  }

  public synchronized Renderer getRenderer(String localName)
  {
    Object renderer = _renderers.get(localName);
    if (renderer instanceof String)
    {
      try
      {
        renderer = Class.forName((String) renderer).getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException("renderer " + renderer + " for " + localName, e);
      }
      _renderers.put(localName, renderer);
    }
    return (Renderer) renderer;
  }
}
