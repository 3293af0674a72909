package oracle.sysman.emSDK.nav;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Builds the navigation path, from the root down, of the pages registered under its name.
 */
public interface LinkFactory
{
  /**
   * The page path this factory answers for; the manager registers it under this.
   */
  public String getName();

  public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link link);
}
