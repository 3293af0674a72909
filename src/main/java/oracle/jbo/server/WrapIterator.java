/*
 * Adapts a com.sun.java.util.collections.Iterator to java.util.Iterator by forwarding hasNext,
 * next and remove; the entity definition is only stored.
 */
package oracle.jbo.server;

import java.util.Iterator;

class WrapIterator implements Iterator {

  WrapIterator(EntityDefImpl entityDef, com.sun.java.util.collections.Iterator iter) {
    this.entityDef = entityDef;
    mIter = iter;
  }

  public boolean hasNext() {
    return mIter.hasNext();
  }

  public Object next() {
    return mIter.next();
  }

  public void remove() {
     mIter.remove();
  }

  com.sun.java.util.collections.Iterator mIter;
  final EntityDefImpl entityDef;
}
