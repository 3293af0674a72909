/*
 * Replacement for the outside library type com.sun.java.util.collections.ArrayList (the collections
 * back-port for old JDKs, no longer served), handing on to java.util.ArrayList.
 */
package com.sun.java.util.collections;

public class ArrayList extends java.util.ArrayList implements List
{
  public ArrayList()
  {
  }

  public ArrayList(int initialCapacity)
  {
    super(initialCapacity);
  }

  public ArrayList(java.util.Collection c)
  {
    super(c);
  }

  public Iterator iterator()
  {
    return Views.iterator(super.iterator());
  }
}
