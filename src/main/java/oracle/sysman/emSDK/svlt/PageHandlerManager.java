package oracle.sysman.emSDK.svlt;

import java.util.HashMap;

import javax.servlet.ServletContext;

/**
 * The console's page handlers, one register per servlet context: a page is handled by the handler
 * of its path or of the nearest path above it.
 */
public class PageHandlerManager
{
  private final HashMap handlers = new HashMap();

  public static PageHandlerManager getInstance(ServletContext context)
  {
    synchronized (context)
    {
      String key = PageHandlerManager.class.getName();
      PageHandlerManager m = (PageHandlerManager)context.getAttribute(key);
      if (m == null)
      {
        m = new PageHandlerManager();
        context.setAttribute(key, m);
      }
      return m;
    }
  }

  public synchronized void setPageHandler(String path, PageHandler handler)
  {
    // A second handler for the same path replaces the first.
    handlers.put(path, handler);
  }

  public synchronized PageHandler getPageHandler(String page)
  {
    // Drops the last segment each turn: "ias/oracle_bc4j/bc4j", then "ias/oracle_bc4j", then
    // "ias"; a slash at index 0 ends the walk.
    for (String p = page; p != null; p = p.lastIndexOf('/') > 0 ? p.substring(0, p.lastIndexOf('/')) : null)
    {
      PageHandler h = (PageHandler)handlers.get(p);
      if (h != null)
        return h;
    }
    return null;
  }
}
