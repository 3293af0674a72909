package oracle.sysman.emSDK.nav;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the containing-target context that a link carries in its properties ctxType1/ctxName1,
 * ctxType2/ctxName2 ...
 */
public class ContextUtil
{
  private ContextUtil()
  {
  }

  /** The link's context properties, by property name. */
  public static Map getContext(Link link)
  {
    // A new map on each call, so changing it does not touch the link.
    HashMap context = new HashMap();
    for (Iterator it = link.getProperties().entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry e = (Map.Entry)it.next();
      String key = (String)e.getKey();
      // Keeps both halves of each pair; type and target are left out.
      if (key.startsWith("ctxType") || key.startsWith("ctxName"))
        context.put(key, e.getValue());
    }
    return context;
  }
}
