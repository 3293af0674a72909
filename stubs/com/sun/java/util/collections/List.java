/*
 * Replacement for the outside library type com.sun.java.util.collections.List (the collections
 * back-port for old JDKs, no longer served), handing on to java.util.List.
 */
package com.sun.java.util.collections;

public interface List extends Collection, java.util.List
{
  public Iterator iterator();
}
