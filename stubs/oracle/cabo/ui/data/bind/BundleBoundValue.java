// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A string of a resource bundle, in the rendering locale.
package oracle.cabo.ui.data.bind;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

public class BundleBoundValue implements BoundValue
{
  private final String _bundleName;
  private final String _key;

  public BundleBoundValue(String bundleName, String key)
  {
    _bundleName = bundleName;
    _key = key;
  }

  public Object getValue(RenderingContext context)
  {
    try
    {
      return ResourceBundle.getBundle(_bundleName, context.getLocaleContext().getLocale()).getObject(_key);
    }
    catch (MissingResourceException e)
    {
      context.getErrorLog().logMessage("No resource " + _key + " in " + _bundleName);
      return null;
    }
  }
}
