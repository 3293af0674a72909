package oracle.jbo.server;

import java.util.Enumeration;

import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;

/**
 * Enumerates the rows of a row set. A forward-only row set is traversed
 * directly; otherwise a new RowSetIterator is created for the traversal.
 */
class RSIEnumeration implements Enumeration {
  final RowSetImpl owner;
  RowSetIterator ri;

  RSIEnumeration(RowSetImpl server, RowSet iteratee) {
    owner = server;
    // A forward-only row set is walked in place, so enumerating advances it. Other row sets get a
    // separate, unnamed iterator.
    ri = (iteratee.isForwardOnly() ? iteratee : iteratee.createRowSetIterator(null));
  }

  public boolean hasMoreElements() {
    return ri.hasNext();
  }

  public Object nextElement() {
    return(ri.next());
  }
}
