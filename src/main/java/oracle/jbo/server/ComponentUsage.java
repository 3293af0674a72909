package oracle.jbo.server;

import com.sun.java.util.collections.HashMap;
import com.sun.java.util.collections.Iterator;

/**
 * Objects that help to keep track of the component that is used by this application module.
 * 
 */
class ComponentUsage
{
  private String mCompDefName;

  ComponentUsage(String compDefName)
  {
    mCompDefName = compDefName;
  }
  
  void setProxyClassName(String platformType, String proxyClassName)
  {
    // Keyed by platform type; a second call for the same type replaces the name.
    mProxyClassNames.put(platformType, proxyClassName);
  }

  String getProxyClassName(String platformType)
  {
    // Returns null for a platform type that was never set.
    return (String)mProxyClassNames.get(platformType);
  }

  /**
   * Lists only the platform types that have had a proxy class name set.
   */
  Iterator getPlatforms()
  {
    return mProxyClassNames.keySet().iterator();
  }

  private   HashMap   mProxyClassNames = new HashMap(3);       // Table of proxy classes for different platform types.

  String getCompDefName()
  {
    return mCompDefName;
  }
}
