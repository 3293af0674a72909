/*
 * Replacement for the outside library type com.sun.java.util.collections.HashMap (the collections
 * back-port for old JDKs, no longer served), handing on to java.util.HashMap.
 */
package com.sun.java.util.collections;

public class HashMap extends java.util.HashMap
{
  public HashMap()
  {
  }

  public HashMap(int initialCapacity)
  {
    super(initialCapacity);
  }

  public HashMap(int initialCapacity, float loadFactor)
  {
    super(initialCapacity, loadFactor);
  }

  public HashMap(java.util.Map m)
  {
    super(m);
  }

  public Set keySet()
  {
    return Views.set(super.keySet());
  }

  public Set entrySet()
  {
    return Views.set(super.entrySet());
  }

  public Collection values()
  {
    return Views.collection(super.values());
  }
}
