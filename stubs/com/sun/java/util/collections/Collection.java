/*
 * Replacement for the outside library type com.sun.java.util.collections.Collection (the collections
 * back-port for old JDKs, no longer served), handing on to java.util.Collection: its iterator is of this package's type.
 */
package com.sun.java.util.collections;

public interface Collection extends java.util.Collection
{
  public Iterator iterator();
}
