package oracle.jbo.common;

import com.sun.java.util.collections.ArrayList;

import java.util.Enumeration;

/***
 * A vector holding its elements through weak references.
 * In an applet environment a plain list is used instead.
 ***/

public class WeakVector {

   /**
    * When true, mImpl is an ArrayList holding strong references. Otherwise it is a WeakVectorImpl,
    * and every call is cast to match.
    */
   boolean mUseVector = false;
   Object mImpl = null;
   
   /***
    * Constructs a WeakVector with given capacity and capacity increment
    * @param initialCapacity
    * @param capacityIncrement
    ***/
   public WeakVector(int initialCapacity, int capacityIncrement)
   {
     // capacityIncrement is not used in either mode.
     if (JboEnvUtil.isApplet())
     {
         mImpl = new ArrayList(initialCapacity);
         mUseVector = true;
     }
     else
         mImpl = new WeakVectorImpl(initialCapacity, capacityIncrement);
   }

   /***
    * Constructs a WeakVector with given initial capacity
    * @param initialCapacity
    ***/
   public WeakVector(int initialCapacity)
   {
     if (JboEnvUtil.isApplet())
     {
         mImpl = new ArrayList(initialCapacity);
         mUseVector = true;
     }
     else
         mImpl = new WeakVectorImpl(initialCapacity);
   }
   
  /***
   * Constructs a WeakVector with default capacity
   ***/
   public WeakVector() 
   {
     if (JboEnvUtil.isApplet())
     {
         mImpl = new ArrayList();
         mUseVector = true;
     }
     else
         mImpl = new WeakVectorImpl();
   }

    /***
     * Copies the references of stored objects into the given Object Array
     * @param  array array into which the contents of the WeakVector need to be copied
     ***/
    public final synchronized void copyInto(Object[] array)
    {
       if (mUseVector)
           ((ArrayList)mImpl).toArray(array);
       else
           ((WeakVectorImpl)mImpl).copyInto(array);
    }

    /***
     * Trims the WeakVector to the size of the stored elements
     ***/
    public final synchronized void trimToSize()
    {
       if (mUseVector)
           ((ArrayList)mImpl).trimToSize();
       else
           ((WeakVectorImpl)mImpl).trimToSize();
    }
   
    /***
     * Ensures the minimum capacity of the Vector is atleast equal to the given minimum capacity
     * @param minCapacity
     ***/
    public final synchronized void ensureCapacity(int minCapacity)
    {
       if (mUseVector)
           ((ArrayList)mImpl).ensureCapacity(minCapacity);
       else
           ((WeakVectorImpl)mImpl).ensureCapacity(minCapacity);
    }

    /***
     * Set the size of the underlying Object Array to the given size
     * @param newSize
     ***/
    public final synchronized void setSize(int newSize)
    {
       if (mUseVector)
           JboEnvUtil.setSizeInArrayList((ArrayList)mImpl, newSize);
       else
           ((WeakVectorImpl)mImpl).setSize(newSize);
    }

    /***
     * Returns the capacity of the Vector, which is its current size
     * @return the capacity of the Vector
     ***/
    public final int capacity()
    {
       return mUseVector ? ((ArrayList)mImpl).size() : ((WeakVectorImpl)mImpl).capacity();
    }
    
    /***
     * Returns the size of the underlying Object Array
     * @return the size of the underlying Object Array
     ***/
    public final int size()
    {
       // In weak mode the count includes slots whose referents were collected but not yet pruned
       // by some scan.
       return mUseVector ? ((ArrayList)mImpl).size() : ((WeakVectorImpl)mImpl).size();
    }

    /***
     * Check to see if the Vector is empty
     * @return true if Vector is empty, else false
     ***/
    public final boolean isEmpty()
    {
       return mUseVector ? ((ArrayList)mImpl).isEmpty() : ((WeakVectorImpl)mImpl).isEmpty();
    }

    /***
     * Returns the Enumerator for the underlying list
     * @return the Enumerator for the underlying list
     ***/
    public final Enumeration elements() {
       // Each mode supplies its own enumeration. In weak mode it walks the live list and removes
       // collected entries as it goes.
       return mUseVector ? 
                 JboEnvUtil.convertArrayListToVector((ArrayList)mImpl).elements() :  
                 ((WeakVectorImpl)mImpl).elements();
    }


   /***
     * Returns true if the list contains the specified element.
     * The search is performed using the equals method of the stored objects
     * @param o
     * @return true if the list contains the specified element, else false
     ***/   
    public final  boolean contains(Object o) {
       // This method is not synchronized. In weak mode it removes collected entries from the list,
       // so size() and later indices may drop after it.
       return mUseVector ? ((ArrayList)mImpl).contains(o) : ((WeakVectorImpl)mImpl).contains(o);
    }

    /***
     * Adds the given value to the end of the list
     * @param o
     ***/   
   public final synchronized void addElement(Object o) {
      // In weak mode every collected entry is pruned before appending, so positions obtained from
      // earlier calls may shift.
      if (mUseVector)
          ((ArrayList) mImpl).add(o);
      else
          ((WeakVectorImpl) mImpl).addElement(o);
   }
       
   /***
    * Removes the element at the given position from the list
    * @param index position at which the element needs to be removed
    ***/
    public final synchronized  void removeElementAt(int index) {
       // In weak mode nothing is pruned first, so index counts collected slots too.
       if (mUseVector)
           ((ArrayList)mImpl).remove(index);
       else
           ((WeakVectorImpl)mImpl).removeElementAt(index);
    }

    
    /***
     * Removes the first occurrence of the given object from the list.
     * Does the actual comparison using the equals() call
     * @param o the object which needs to be removed
     * @return true if the object was found and removed, else false
     ***/
    public final synchronized boolean removeElement(Object o)
    {
       // In weak mode only the first equal element is removed. Collected entries met before it are
       // pruned as well.
       return mUseVector ? ((ArrayList)mImpl).remove(o) : 
                               ((WeakVectorImpl)mImpl).removeElement(o);
    }

    /***
     * Clears the underlying Object Array
     ***/   
    public final synchronized void removeAllElements()
    {
       if (mUseVector)
           ((ArrayList)mImpl).clear();
       else
           ((WeakVectorImpl)mImpl).removeAllElements();
    }

    /***
     * toString() of the underlying list
     * @return toString() of the underlying list
     ***/
    public final String toString()
    {
       // In weak mode this prints the WeakReference wrappers, not the elements themselves.
       return mImpl.toString();
    }
  
    /***
     * Returns the element at the given index
     * @param index position to look for the element
     * @return returns the object at the given position in the list      
     ***/
    public final synchronized Object elementAt(int index)
    {
        // In weak mode a slot whose referent was collected yields null and is left in place.
        return mUseVector ? ((ArrayList)mImpl).get(index) : ((WeakVectorImpl)mImpl).elementAt(index);
    }

    /***
     * Check to see if the element exists in the list..
     * if the element does not exist then returns -1, else returns the index of the element
     * @param o the object to search for
     * @return returns the index of the element in the list  (-1 means that it has not been found)
     ***/
    public int indexOf(Object o)
    {
        // In weak mode the scan prunes collected entries, so the result is a position in the
        // pruned list.
        return mUseVector ? ((ArrayList)mImpl).indexOf(o) :
                            ((WeakVectorImpl)mImpl).indexOf(o, 0);
    }

    /***
     * Search for the specified Object, starting from the specified index
     * @param o the object for which search is to be done
     * @param index the index to be searched for the object
     * @return returns the index of the found object, -1 if not found
     ***/
    public synchronized int indexOf(Object o, int index) 
    {
        return mUseVector ? indexOfFrom((ArrayList)mImpl, o, index) :
                            ((WeakVectorImpl)mImpl).indexOf(o, index);
    }

    /***
     * Returns the index of the last occurrence of the specified object 
     * in underlying object array.
     * @param o
     * @return the index of the last occurrence of the specified object in underlying object array.
     ***/   
    public int lastIndexOf(Object o) 
    {
        // In weak mode the search starts at size()-1. On an empty list that is -1, so the loop
        // never runs and -1 is returned.
        return mUseVector ? ((ArrayList)mImpl).lastIndexOf(o) :
                            ((WeakVectorImpl)mImpl).lastIndexOf(o, size()-1);
    }
   
    /***
     * Returns the index of the last occurrence of the specified object 
     * in underlying object array, searching backwards from index.
     * @param o
     * @param index
     * @return the index of the last occurrence of the specified object in underlying object array.
     ***/
    public synchronized int lastIndexOf(Object o, int index) 
    {
        return mUseVector ? lastIndexOfFrom((ArrayList)mImpl, o, index) :
                            ((WeakVectorImpl)mImpl).lastIndexOf(o, index);
    }

    private static int indexOfFrom(ArrayList list, Object o, int index)
    {
        for (int i = index; i < list.size(); i++)
            if (o == null ? list.get(i) == null : o.equals(list.get(i)))
                return i;
        return -1;
    }

    private static int lastIndexOfFrom(ArrayList list, Object o, int index)
    {
        for (int i = index; i >= 0; i--)
            if (o == null ? list.get(i) == null : o.equals(list.get(i)))
                return i;
        return -1;
    }

    public synchronized Object firstElement() {
        // On an empty list the applet path fails from get(0) with an index error, while the weak
        // path throws NoSuchElementException.
        return mUseVector ? ((ArrayList)mImpl).get(0) :
                            ((WeakVectorImpl)mImpl).firstElement();
    }

    public synchronized Object lastElement() 
    {
        return mUseVector ? ((ArrayList)mImpl).get(size() - 1) :
                            ((WeakVectorImpl)mImpl).lastElement();
    }
   
    public synchronized void setElementAt(Object obj, int index) {
        // In weak mode obj is wrapped without pruning, so index refers to the list as it stands,
        // collected slots included.
        if (mUseVector)
            ((ArrayList)mImpl).set(index, obj);
        else
            ((WeakVectorImpl)mImpl).setElementAt(obj, index);
    }

    public synchronized void insertElementAt(Object obj, int index) {
        if (mUseVector)
            ((ArrayList)mImpl).add(index, obj);
        else
            ((WeakVectorImpl)mImpl).insertElementAt(obj, index);
    }
}
