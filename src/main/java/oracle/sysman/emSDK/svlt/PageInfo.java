package oracle.sysman.emSDK.svlt;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

/**
 * What a page handler is given for one request: the request, the servlet context and the page's
 * properties (type, target, ctxType1, ctxName1 ...).
 */
public class PageInfo
{
  private final ServletRequest request;
  private final ServletContext context;
  private final Map properties;

  public PageInfo(ServletRequest request, ServletContext context, Map properties)
  {
    this.request = request;
    this.context = context;
    // The map is kept, not copied, so a handler's changes to it are seen by whoever passed it in.
    this.properties = properties;
  }

  public ServletRequest getServletRequest()
  {
    return request;
  }

  public ServletContext getServletContext()
  {
    return context;
  }

  public Map getProperties()
  {
    return properties;
  }
}
