/*
 * Replacement for the outside library type com.sun.java.util.collections.Set (the collections
 * back-port for old JDKs, no longer served), handing on to java.util.Set.
 */
package com.sun.java.util.collections;

public interface Set extends Collection, java.util.Set
{
  public Iterator iterator();
}
