package oracle.jbo.common;

import com.sun.java.util.collections.ArrayList;

import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.NoSuchElementException;

/***
 * A list holding its elements through weak references.
 * Entries whose referents have been collected are dropped as they are encountered.
 ***/

public class WeakVectorImpl {

   /**
    * Holds WeakReference objects. A null slot and a cleared reference are treated alike and
    * removed whenever a scan reaches them.
    */
   ArrayList mList;
   /***
    * Constructs a WeakVectorImpl with given capacity and capacity increment
    * @param initialCapacity
    * @param capacityIncrement
    ***/
   public WeakVectorImpl(int initialCapacity, int capacityIncrement)
   {
       // capacityIncrement is ignored here, and the ArrayList grows on its own.
       mList = new ArrayList(initialCapacity);
   }

   /***
    * Constructs a WeakVectorImpl with given initial capacity
    * @param initialCapacity
    ***/
   public WeakVectorImpl(int initialCapacity)
   {
       mList = new ArrayList(initialCapacity);
   }
   
  /***
   * Constructs a WeakVectorImpl with default capacity
   ***/
   public WeakVectorImpl() 
   {
       mList = new ArrayList();
   }

    /***
     * Copies the references of stored objects into the given Object Array
     * @param  array array into which the contents of the WeakVectorImpl need to be copied
     ***/
    public final void copyInto(Object[] array)
    {
        Object element = null;
        int listIndex = 0;
        // Stops when the array is full or the list is exhausted. With [A, cleared, B] and an array
        // of length 2, the array gets A, B and the list shrinks to [A, B]. Array slots past the
        // live elements are left untouched.
        for(int arrayIndex = 0; arrayIndex < array.length && listIndex < mList.size(); )
        {
            WeakReference ref = (WeakReference)mList.get(listIndex);
            if (ref != null && (element = ref.get()) != null) 
            {
                array[arrayIndex++] = element;
                listIndex++;
            }
            else
                mList.remove(listIndex);
        }       
    }

    /***
     * Trims the WeakVectorImpl to the size of the stored elements
     ***/
    public final void trimToSize()
    {
        // i advances only past a live entry, since a removal shifts the next entry into slot i.
        for(int i=0; i<mList.size() ; )
        {
            WeakReference ref = (WeakReference)mList.get(i);
            if (ref == null || ref.get() == null)
                mList.remove(i);
            else
                i++;
        }       
        mList.trimToSize();
    }
   
    /***
     * Ensures the minimum capacity of the Vector is atleast equal to the given minimum capacity
     * @param minCapacity
     ***/
    public final void ensureCapacity(int minCapacity)
    {
        mList.ensureCapacity(minCapacity);
    }

    /***
     * Set the size of the underlying Object Array to the given size
     * @param newSize
     ***/
    public final void setSize(int newSize)
    {
       JboEnvUtil.setSizeInArrayList(mList, newSize);
    }

    /***
     * Returns the capacity of the Vector, which is its current size
     * @return the capacity of the Vector
     ***/
    public final int capacity()
    {
        return mList.size();
    }
    
    /***
     * Returns the size of the underlying Object Array
     * @return the size of the underlying Object Array
     ***/
    public final int size()
    {
        // Counts cleared references too until some scan removes them.
        return mList.size();
    }

    /***
     * Check to see if the Vector is empty
     * @return true if Vector is empty, else false
     ***/
    public final boolean isEmpty()
    {
        return mList.isEmpty();
    }

    /***
     * Returns the Enumerator for the underlying mList having weak references 
     * @return the Enumerator for the underlying mList having weak references
     ***/
    public final Enumeration elements() {
        // The enumerator works on mList itself, so pruning during enumeration shrinks this list.
        return new WeakVectorImplEnumerator(mList);
    }


   /***
     * Returns true if the mList contains the specified element.
     * The search is performed using the equals method of the stored objects
     * @param o
     * @return true if the mList contains the specified element, else false
     ***/   
    public final  boolean contains(Object o) {
        Object object = null;
        for(int i=0; i < mList.size() ;)
        {
            WeakReference ref = (WeakReference)mList.get(i);
            if (ref != null && (object = ref.get()) != null && object.equals(o))
                return true;
            // Reached only when the entry did not match. A missing or cleared entry is removed,
            // and a live one is stepped over.
            if (ref == null || object == null) 
                mList.remove(i);
            else
                i++;
        }
        return false;
    }

    /***
     * Adds the given value to the end of the mList,
     * first dropping entries whose referents have been collected
     * @param o
     ***/   
   public final void addElement(Object o) {
     for(int i=0; i<mList.size() ; )
     {
         WeakReference ref = (WeakReference)mList.get(i);
         if (ref == null || ref.get() == null )
            mList.remove(i);
         else 
             i++;
     }
     
     // A null o still gets a wrapper. It reads as cleared and is removed by the next scan.
     mList.add(new WeakReference(o));
   }
       
   /***
    * Removes the element at the given position from the mList
    * @param index position at which the element needs to be removed
    ***/
    public final  void removeElementAt(int index) {
        // No pruning here, so index counts cleared slots.
        mList.remove(index);
    }

    
    /***
     * Removes the first occurrence of the given object from the mList.
     * Does the actual comparison using the equals() call
     * @param o the object which needs to be removed
     * @return true if the object was found and removed, else false
     ***/
    public final boolean removeElement(Object o)
    {
        Object object = null;
        for(int i=0; i<mList.size() ; )
        {
            WeakReference ref = (WeakReference)mList.get(i);
            if (ref != null && (object = ref.get()) != null){
                if (object.equals(o)) {
                    mList.remove(i);
                    return true;
                } else 
                    i++;
            } else 
                mList.remove(i);
        }
        return false;
    }

    /***
     * Clears the underlying Object Array
     ***/   
    public final  void removeAllElements()
    {
        mList.clear();        
    }

    /***
     * toString() of the underlying mList having weak references
     * @return toString() of the underlying mList (WeakReference exists)
     ***/
    public final String toString()
    {
        return mList.toString();
    }
  
    /***
     * Returns the element at the given index
     * @param index position to look for the element
     * @return returns the object at the given position in the list      
     ***/
    public final Object elementAt(int index)
    {
    //with GC might not exist any more.. but will still have a wrapper 
       WeakReference ref = (WeakReference)mList.get(index);
       // A wrapper whose referent was collected also yields null, and it stays in the list.
       if (ref == null )
          return null;
       else 
          return ref.get();
    }

    /***
     * Search for the specified Object, starting from the specified index
     * @param o the object for which search is to be done
     * @param index the index to be searched for the object
     * @return returns the index of the found object, -1 if not found
     ***/
    public final int indexOf(Object o, int index)
    {
        Object object = null;
        // Entries before index are neither checked nor pruned. A removal shifts the next entry
        // into slot i, so i is not advanced then.
        for(int i=index; i < mList.size();)
        {
            WeakReference ref = (WeakReference)mList.get(i);
            if (ref != null && (object = ref.get()) != null)
            {
                if (object.equals(o))
                    return i;
                i++;
            }else 
                mList.remove(i);
        }
        return -1;
    }

    /***
     * Returns the index of the last occurrence of the specified object 
     * in underlying object array, searching backwards from index.
     * @param o
     * @param index
     * @return the index of the last occurrence of the specified object in underlying object array.
     ***/
    public final int lastIndexOf(Object o, int index) {
        Object object = null;
        // Walking backwards means a removal only shifts entries already visited, so i moves down
        // in both branches. index must be below size() or get fails.
        for(int i = index; i>=0;) 
        {
            WeakReference ref = (WeakReference)mList.get(i);     
            if (ref != null && (object = ref.get()) != null) 
            {
                if (object.equals(o))
                    return i;
                i--;
            }else 
            {
                mList.remove(i);
                i--;
            }
        }
        return -1;   
    }
  
    public final Object firstElement() 
    {  
        // Cleared entries at the front are dropped until a live one is found. A list holding only
        // cleared entries ends up empty and throws.
        while (mList.size() > 0) {    
            WeakReference ref = (WeakReference) mList.get(0);     
            if (ref != null) {   
                Object object = ref.get();      
                if (object != null) 
                    return object;
            }
            mList.remove(0);   
        }
   throw new NoSuchElementException();
    }

    public final Object lastElement() 
    {  
        // Same as firstElement but from the back. Each removal makes the new last slot the next
        // one checked.
        while (mList.size() > 0) {    
            int index = mList.size()-1;
            WeakReference ref = (WeakReference) mList.get(index);     
            if (ref != null) {   
                Object object = ref.get();      
                if (object != null) 
                    return object;
            }
            mList.remove(index);   
        }
        throw new NoSuchElementException();
    }

    public void setElementAt(Object obj, int index) {
        // The slot holds only a weak reference, so it may read as null later if nothing else
        // refers to obj.
        WeakReference w = new WeakReference(obj);
        mList.set(index, w);
    }

    public void insertElementAt(Object obj, int index) {
        WeakReference w = new WeakReference(obj);
        mList.add(index, w);
    }
}
