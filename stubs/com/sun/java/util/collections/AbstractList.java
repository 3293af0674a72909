/*
 * Replacement for the outside library type com.sun.java.util.collections.AbstractList (the collections
 * back-port for old JDKs, no longer served), handing on to java.util.AbstractList.
 */
package com.sun.java.util.collections;

public abstract class AbstractList extends java.util.AbstractList implements List
{
  protected AbstractList()
  {
  }

  public Iterator iterator()
  {
    return Views.iterator(super.iterator());
  }
}
