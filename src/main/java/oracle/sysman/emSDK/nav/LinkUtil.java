package oracle.sysman.emSDK.nav;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.Page;

/**
 * Builds the console's page destinations and the links of a page's target.
 */
public class LinkUtil
{
  private LinkUtil()
  {
  }

  /**
   * The destination of pageName for the target: the console servlet path, the page, then the
   * target, its type and its context as parameters, e.g.
   * "/emd/console/ias/oracle_bc4j/appmod?target=t&type=oracle_bc4j&ctxName1=i&ctxType1=oracle_ias".
   */
  public static String getDestination(HttpServletRequest request, Page page, String target,
                                      String type, Map context, String pageName)
  {
    StringBuffer sb = new StringBuffer();
    // Without a request or context path, the destination begins with "/console".
    if (request != null && request.getContextPath() != null)
      sb.append(request.getContextPath());
    sb.append("/console/").append(pageName);
    // The first parameter takes "?", every later one "&"; with no target, type or context there is
    // no query.
    char sep = '?';
    if (target != null)
    {
      sb.append(sep).append("target=").append(encode(target));
      sep = '&';
    }
    if (type != null)
    {
      sb.append(sep).append("type=").append(encode(type));
      sep = '&';
    }
    if (context != null)
    {
      // TreeMap orders the keys, so equal contexts always give the same URL: ctxName1 before
      // ctxType1.
      for (Iterator it = new TreeMap(context).entrySet().iterator(); it.hasNext(); )
      {
        Map.Entry e = (Map.Entry)it.next();
        sb.append(sep).append(encode(String.valueOf(e.getKey()))).append('=')
          .append(encode(String.valueOf(e.getValue())));
        sep = '&';
      }
    }
    return sb.toString();
  }

  /**
   * Adds the links of the link's containing targets (outermost first) and then of its target,
   * each pointing at that target's home page.
   */
  public static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link,
                                    Vector links)
  {
    Map ctx = ContextUtil.getContext(link);
    // Context keys come in pairs, so size/2 is the highest number; counting down puts the
    // outermost first. E.g. four keys give i = 2, then 1.
    for (int i = ctx.size() / 2; i >= 1; i--)
    {
      String type = (String)ctx.get("ctxType" + i);
      String name = (String)ctx.get("ctxName" + i);
      // A pair missing one half adds no link.
      if (type != null && name != null)
        links.addElement(targetLink(request, link.getName(), type, name));
    }
    String type = link.getProperty("type");
    String target = link.getProperty("target");
    if (type != null && target != null)
      links.addElement(targetLink(request, link.getName(), type, target));
  }

  private static Link targetLink(HttpServletRequest request, String name, String type,
                                 String target)
  {
    Link l = new Link();
    l.setName(name);
    l.setText(type + ": " + target);
    l.setProperty("type", type);
    l.setProperty("target", target);
    l.setDestination(getDestination(request, null, target, type, null, "home"));
    return l;
  }

  private static String encode(String s)
  {
    try
    {
      return URLEncoder.encode(s, "UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {
      return s;
    }
  }
}
