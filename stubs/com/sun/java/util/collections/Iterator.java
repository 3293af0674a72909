/*
 * Replacement for the outside library type com.sun.java.util.collections.Iterator (the collections
 * back-port for old JDKs, no longer served), handing on to java.util.Iterator.
 */
package com.sun.java.util.collections;

public interface Iterator extends java.util.Iterator
{
}
