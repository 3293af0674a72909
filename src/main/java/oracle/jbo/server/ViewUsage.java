/*
 * Holds one view definition name together with per-platform proxy and row-proxy class names and
 * the detail view links attached to it. The two class-name maps are filled separately, so a
 * platform may appear in one but not the other.
 */
package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

class ViewUsage
{
  ViewUsage(String viewDefName)
  {
    mViewDefName = viewDefName;
  }

  /**
   * A second call for the same platform replaces the earlier class name.
   */
  void setProxyClassName(String platform, String proxyClassName)
  {
    mProxyClassNames.put(platform, proxyClassName);
  }

  String getProxyClassName(String platform)
  {
    return (String)mProxyClassNames.get(platform);
  }


  void setRowProxyClassName(String platform, String rowProxyClassName)
  {
    mRowProxyClassNames.put(platform, rowProxyClassName);
  }

  String getRowProxyClassName(String platform)
  {
    return (String)mRowProxyClassNames.get(platform);
  }


  /**
   * Yields only platforms that have a proxy class name; row-proxy platforms come from
   * getRowPlatforms.
   */
  Iterator getPlatforms()
  {
    return mProxyClassNames.keySet().iterator();
  }

  Iterator getRowPlatforms()
  {
    return mRowProxyClassNames.keySet().iterator();
  }

  String getViewDefName()
  {
    return mViewDefName;
  }

  void addDetailViewLink(ViewLinkUsage detailViewLink)
  {
    // Created on first add, so getDetailViewLinks returns null until a link is added.
    if (mDetailViewLinks == null)
      mDetailViewLinks = new ArrayList(4);
    mDetailViewLinks.add(detailViewLink);
  }

  ArrayList getDetailViewLinks()
  {
    return mDetailViewLinks;
  }

  private String  mViewDefName;
  private HashMap mProxyClassNames = new HashMap(3);
  private HashMap mRowProxyClassNames = new HashMap(3);
  private ArrayList mDetailViewLinks;
}
