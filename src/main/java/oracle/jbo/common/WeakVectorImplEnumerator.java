package oracle.jbo.common;

import com.sun.java.util.collections.ArrayList;

import java.lang.ref.WeakReference;
import java.util.Enumeration;

/***
 * Enumeration class for Weak Collections
 * NOTE: Elements will be eliminated from list on demand
 ***/
class WeakVectorImplEnumerator implements Enumeration 
{
  /**
   * The same list the vector uses, so removals made here change the vector.
   */
  ArrayList mList;
  int mIndex = 0;

  /***
   * Constructs a listEnumerator which will be used to iterate over a collection
   * @param list
   ***/
  WeakVectorImplEnumerator(ArrayList list)
  {
     mList = list;
  }

  /***
   * Checks to see if there are more elements
   * @return true if there are more elements, otherwise false 
   ***/
  public synchronized boolean hasMoreElements() 
  {
     // Peeks by fetching the next element and stepping mIndex back. Cleared entries it passes stay
     // removed, and null marks the end.
     Object element = nextElement();
     if (element != null) mIndex--;              
     return element != null;
  }

  /***
   * Gets the next element on which the Enumeration is pointed
   * @return the next element if available, otherwise null
   ***/
  public synchronized Object nextElement()
  {
      Object object;
      for(; mIndex < mList.size();){
          WeakReference ref = (WeakReference)mList.get(mIndex);
          if (ref != null && (object = ref.get()) != null) {
              mIndex++;
              return object;
          } 
          // The removal shifts the next entry into mIndex, so the index is not advanced.
          mList.remove(mIndex);
      }
    return null;
  }
}
