// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The renderer factories of one facet, one factory a namespace.
package oracle.cabo.ui;

import java.util.HashMap;
import java.util.Map;

public class RendererManager
{
  private final String _facet;
  private final Map<String, RendererFactoryImpl> _factories = new HashMap<String, RendererFactoryImpl>();

  public RendererManager()
  {
    this("default");
  }

  public RendererManager(String facet)
  {
    _facet = facet;
  }

  public String getFacet()
  {
    return _facet;
  }

  public synchronized RendererFactoryImpl getFactory(String namespace)
  {
    return _factories.get(namespace);
  }

  public synchronized void registerFactory(String namespace, RendererFactoryImpl factory)
  {
    _factories.put(namespace, factory);
  }

  public Renderer getRenderer(String namespace, String localName)
  {
    RendererFactoryImpl factory = getFactory(namespace);
    return (factory == null) ? null : factory.getRenderer(localName);
  }
}
