/*
 * Keeps key-value pairs in a Dictionary chosen once at construction and forwards every call to it.
 * When JboEnvUtil.isApplet() is true this is a plain Hashtable, and otherwise a
 * WeakKeyHashtableImpl.
 */
package oracle.jbo.common;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

public class WeakKeyHashtable extends Dictionary {
   /**
    * Each constructor sets this and nothing reassigns it, so its runtime type decides which branch
    * clear takes.
    */
   Dictionary mImpl = null;

   public WeakKeyHashtable(int initialCapacity, float loadFactor) {
       if (JboEnvUtil.isApplet())
           mImpl = new Hashtable(initialCapacity, loadFactor);
       else
           mImpl = new WeakKeyHashtableImpl(initialCapacity, loadFactor);
   }

  public WeakKeyHashtable(int initialCapacity) {
       if (JboEnvUtil.isApplet())
           mImpl = new Hashtable(initialCapacity);
       else
           mImpl = new WeakKeyHashtableImpl(initialCapacity);
  }

  public WeakKeyHashtable() {
       if (JboEnvUtil.isApplet())
           mImpl = new Hashtable();
       else
           mImpl = new WeakKeyHashtableImpl();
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
       return mImpl.put(key, value);
   }

   public Object remove(Object key) {
       return mImpl.remove(key);
   }

   public void clear() {
       // WeakKeyHashtableImpl has no clear method, so for it every enumerated key is removed one
       // at a time through remove.
       if (!(mImpl instanceof Hashtable))
       {
           // Loop thru the keys and remove all
           for (Enumeration e =  keys(); e.hasMoreElements(); )
               remove(e.nextElement());
       }
       else
           ((Hashtable)mImpl).clear();
   }
}
