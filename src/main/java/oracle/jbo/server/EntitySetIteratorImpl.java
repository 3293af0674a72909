package oracle.jbo.server;

import java.util.Iterator;

/**
 * This class is a wrapper for the VRSI when in entity mode. It supports
 * the full Iterator protocol w/ validation for entity rowsets. 
 */
class EntitySetIteratorImpl implements Iterator {
    private EntityRowSetIteratorImpl mRowsetIterator;
    /**
     * Starts valid. After setValid(false), every Iterator call throws IllegalStateException.
     */
    private boolean mValid = true;
    
    EntitySetIteratorImpl(EntityRowSetIteratorImpl rsi) {
        mRowsetIterator = rsi;
    }

    // Iterator impl for entity mode
    public boolean hasNext() {
        checkValid();
        return mRowsetIterator.hasNext();
    }
    public Object next() {
        checkValid();
        return mRowsetIterator.next(); 
    }
    public void remove() {
        checkValid();
        // Deletes the underlying iterator's current row through the wrapped row set iterator.
        mRowsetIterator.removeCurrentRow();
    }
    void setValid( boolean valid) { mValid = valid;}
    
    private void checkValid() {
        if (!mValid)
            throw new IllegalStateException();
    }
  }
