package oracle.jbo.pool;

import java.util.Date;

/**
 * An element that is aware if it is in a RecentlyUsedLinkedList
 */
public class RecentlyUsedLinkedListElement
{
  RecentlyUsedLinkedListElement mNextElement = null;
  RecentlyUsedLinkedListElement mPreviousElement = null;
  /**
   * Starts at construction time; touch() changes this same Date object, so a Date returned earlier
   * by getLastUpdate also changes.
   */
  Date mLastUpdate = new Date(System.currentTimeMillis());
  /**
   * Set by addElement and cleared by reset; addElement uses it to reject elements already in a
   * list.
   */
  boolean mInList = false; 
  /**
   * Fixed for the element's lifetime.
   */
  private final Object mRefObject; 
  
  /**
   * An element to be inserted in an RecentlyUsedLinkedList.
   * @param refObject - the to be associated Object to allow event handling.
   */
  public RecentlyUsedLinkedListElement(Object refObject)
  {
    mRefObject = refObject;
  }

  /**
   * @return next element in direction of most recently used element
   * if Element is most recently used then null is returned. 
   */
  final public RecentlyUsedLinkedListElement getMoreRecentlyUsedElement()
  {
    return mNextElement;
  }
  
  /**
   * @return previous element in direction of least recently used element
   * if Element is least recently used then null is returned. 
   */
  final public RecentlyUsedLinkedListElement getLessRecentlyUsedElement()
  {
    return mPreviousElement;
  }
  
  /**
   * @return Boolean stating if <code>this</code> Element is in a RecentlyUsedLinkedList
   */
  final public boolean isInList()
  {
    return mInList;
  }

  final public Object getRefObject()
  {
    return mRefObject;
  }
  
  /**
   * called by List to release association
   */
  final void reset() // forgetting all reminder
  {
    // mLastUpdate is left unchanged.
    mNextElement = null;
    mPreviousElement = null;
    mInList = false;
  }
  
  final public Date getLastUpdate()
  {
    return mLastUpdate;
  }
  
  final void touch()
  {
    mLastUpdate.setTime(System.currentTimeMillis());
  }
}
