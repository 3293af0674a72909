package oracle.jbo.pool;

/**
 * This is a linked list implementation which is able to keep track of the order in which elements are used.<br>
 * If an element is reused it gets the most recently used position.<br>
 * Each element can be touched on its own.
 */
public class RecentlyUsedLinkedList
{
  /**
   * LRU is the head and MRU the tail; mNextElement links run from head toward tail.
   */
  RecentlyUsedLinkedListElement mLRUElement = null;
  RecentlyUsedLinkedListElement mMRUElement = null;
  int mSize = 0;
  
  final public void touchElement(RecentlyUsedLinkedListElement elem)
  {
    // Removing first clears mInList, so addElement accepts the element and makes it the new tail.
    removeElement(elem);
    addElement(elem);
  }
  
  final public void addElement(RecentlyUsedLinkedListElement elem)
  {
    // An element already marked in a list is ignored, which keeps mSize from counting it twice.
    if ( elem.mInList ) return;
    if ( mMRUElement != null )
    {
      elem.mPreviousElement = mMRUElement;
      mMRUElement.mNextElement = elem;
    }
    else
    {
      mLRUElement = elem;
      elem.mPreviousElement = null;
    }
    elem.mNextElement = null;
    mMRUElement = elem;
    elem.mInList = true;
    elem.touch();
    mSize++;
  }
  
  /**
   * removes <code>elem</code> only if it is in <code>this</code> RecentlyUsedList
   */
  final public RecentlyUsedLinkedListElement removeElement(RecentlyUsedLinkedListElement elem)
  {
    if ( elem.mInList )
    {
      if ( elem.mPreviousElement != null )
      {
        elem.mPreviousElement.mNextElement = elem.mNextElement;
        if ( elem.mNextElement != null )
          elem.mNextElement.mPreviousElement = elem.mPreviousElement;
      }
      else
      {
        mLRUElement = elem.mNextElement;
        if ( elem.mNextElement != null )
          elem.mNextElement.mPreviousElement = null;
      }
      if ( elem == mMRUElement )
        mMRUElement = elem.mPreviousElement == null ? mLRUElement : elem.mPreviousElement;
      elem.touch();
      mSize--;
    }
    // Runs even for elements not in a list, clearing links and mInList so the element can be added
    // again.
    elem.reset();
    return elem;
  }
  
  final public RecentlyUsedLinkedListElement getLRUElement()
  {
    return mLRUElement;
  }

  final public RecentlyUsedLinkedListElement getMRUElement()
  {
    return mMRUElement;
  }
  
  final public int getSize()
  {
    return mSize;
  }
  
  /**
   * Only the list's own references are cleared; elements are not reset.
   */
  final public void reset() // forgetting all element references
  {
    mLRUElement = null;
    mMRUElement = null;
    mSize = 0;
  }
}
