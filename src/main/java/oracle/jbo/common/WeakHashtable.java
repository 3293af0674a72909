/*
 * Dictionary that forwards every call to one delegate chosen in the constructor: a plain Hashtable
 * when JboEnvUtil reports an applet, otherwise a WeakHashtableImpl built with the same capacity
 * and load-factor arguments.
 */
package oracle.jbo.common;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Hashtable-like dictionary whose values are held through weak references,
 * using the WeakHashtableImpl class. When running as an applet a plain
 * Hashtable is used instead.
 */
public class WeakHashtable extends Dictionary {
  Dictionary mImpl = null;
  public WeakHashtable(int i, float f) {
    if (JboEnvUtil.isApplet())
      mImpl = new Hashtable(i, f);
    else
      mImpl = new WeakHashtableImpl(i,f);
  }
  public WeakHashtable(int i) {
    if (JboEnvUtil.isApplet())
      mImpl = new Hashtable(i);
    else
      mImpl = new WeakHashtableImpl(i);
  }
  public WeakHashtable() {
    if (JboEnvUtil.isApplet())
      mImpl = new Hashtable();
    else
      mImpl = new WeakHashtableImpl();
  }

  public int size() {
    return mImpl.size();
  }
  public boolean isEmpty() {
    return mImpl.isEmpty();
  }
  public Enumeration keys() {
    return mImpl.keys();
  }
  public Enumeration elements() {
    return mImpl.elements();
  }
  public Object get(Object key) {
    return mImpl.get(key);
  }

  public Object put(Object key, Object value) {
    return mImpl.put(key,value);
  }
  public Object remove(Object key) {
    return mImpl.remove(key);
  } 
  /**
   * Hashtable has its own clear. The other delegate has none, so each key returned by keys() is
   * removed one at a time through remove.
   */
  public void clear() {
    if (mImpl instanceof Hashtable) {
      ((Hashtable)mImpl).clear();
    } else {
      Enumeration keys = keys();
      while(keys.hasMoreElements())
        this.remove(keys.nextElement());
    }
  }
}
