/*
 * Replacement for the outside library type com.sun.java.util.collections.Views (the collections
 * back-port for old JDKs, no longer served), handing on to java.util.collections: views of java.util ones as this package's types.
 */
package com.sun.java.util.collections;

final class Views
{
  private Views()
  {
  }

  static Iterator iterator(final java.util.Iterator it)
  {
    return new Iterator()
    {
      public boolean hasNext()
      {
        return it.hasNext();
      }

      public Object next()
      {
        return it.next();
      }

      public void remove()
      {
        it.remove();
      }
    };
  }

  static Set set(final java.util.Set set)
  {
    return new SetView(set);
  }

  static Collection collection(final java.util.Collection collection)
  {
    return new CollectionView(collection);
  }

  private static class CollectionView extends java.util.AbstractCollection implements Collection
  {
    CollectionView(java.util.Collection collection)
    {
      _collection = collection;
    }

    public Iterator iterator()
    {
      return Views.iterator(_collection.iterator());
    }

    public int size()
    {
      return _collection.size();
    }

    public boolean contains(Object o)
    {
      return _collection.contains(o);
    }

    public boolean remove(Object o)
    {
      return _collection.remove(o);
    }

    public void clear()
    {
      _collection.clear();
    }

    private final java.util.Collection _collection;
  }

  private static class SetView extends java.util.AbstractSet implements Set
  {
    SetView(java.util.Set set)
    {
      _set = set;
    }

    public Iterator iterator()
    {
      return Views.iterator(_set.iterator());
    }

    public int size()
    {
      return _set.size();
    }

    public boolean contains(Object o)
    {
      return _set.contains(o);
    }

    public boolean remove(Object o)
    {
      return _set.remove(o);
    }

    public void clear()
    {
      _set.clear();
    }

    private final java.util.Set _set;
  }
}
