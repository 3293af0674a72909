package oracle.sysman.emSDK.nav;

import java.util.HashMap;

/**
 * The console's register of link factories, by page path; a page's parent is the path above it
 * ("ias/oracle_bc4j/bc4j" has parent "ias/oracle_bc4j", whose parent is "ias").
 */
public class LinkFactoryManager
{
  private final HashMap factories = new HashMap();

  public void setLinkFactory(LinkFactory factory)
  {
    // A second factory with the same name replaces the first.
    factories.put(factory.getName(), factory);
  }

  /** The parent path of name, or null at the root. */
  public String getParentLink(String name)
  {
    if (name == null)
      return null;
    int slash = name.lastIndexOf('/');
    // A slash at index 0 gives no parent, so "/ias" ends the walk instead of yielding "".
    return slash <= 0 ? null : name.substring(0, slash);
  }

  /** The factory registered for name or, failing that, for the nearest path above it. */
  public LinkFactory getLinkFactoryOfLink(String name)
  {
    for (String n = name; n != null; n = getParentLink(n))
    {
      LinkFactory factory = (LinkFactory)factories.get(n);
      if (factory != null)
        return factory;
    }
    return null;
  }
}
