/*
 * Hash chain node holding a key and a weakly held value; check returns null once the value is
 * collected or if it was never set.
 */
package oracle.jbo.common;

import java.lang.ref.WeakReference;

class CacheEntry
{
  int hash;
  Object key;
  WeakReference refObj;
  CacheEntry next;

  public void setThing(Object obj)
  {
    this.refObj = new WeakReference(obj);
  }

  public Object check()
  {
    
    if(refObj != null)
    {
      return refObj.get();
    }
    else
    {
      return null;
    }
  }
}
