package oracle.jbo.common;

import java.lang.ref.WeakReference;

/**
 *  WeakKeyEntry is the Entry for the WeakKeyHashtableImpl; the thing passed
 *  to setThing is held through a weak reference.
 */
class WeakKeyEntry {
  int hash;
  WeakReference refKey;
  Object val;
  WeakKeyEntry next;

  /**
   * Only the value is held weakly. check returns null before the first setThing and after
   * collection.
   */
  public void setThing(Object value) {
    refKey = new WeakReference(value);
  }

  public Object check() {
    if (refKey != null)
      return refKey.get();

    return null;
  }
}
