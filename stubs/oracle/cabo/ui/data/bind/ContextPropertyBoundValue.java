// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A property of the rendering context.
package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

public class ContextPropertyBoundValue implements BoundValue
{
  private final Object _namespace;
  private final Object _key;

  public ContextPropertyBoundValue(Object namespace, Object key)
  {
    _namespace = namespace;
    _key = key;
  }

  public Object getValue(RenderingContext context)
  {
    return context.getProperty(_namespace, _key);
  }
}
