/*
 * Enumerates either the keys or the values of a WeakHashtableImpl bucket table, from the last
 * bucket down, following each chain. Entries whose value has been collected are removed from the
 * hashtable as they are passed, so an enumeration also purges dead entries.
 */
package oracle.jbo.common;

import java.util.Enumeration;
import java.util.NoSuchElementException;

class CacheEnumerator implements Enumeration
{
  WeakHashtableImpl hashtab;
  boolean keys;
  int index;
  CacheEntry table[];
  CacheEntry entry = null;

  CacheEnumerator(WeakHashtableImpl hashtab, CacheEntry table[], boolean keys)
  {
    this.hashtab = hashtab;
    this.table = table;
    this.keys = keys;
    // Starts one past the last bucket, because both scans decrement before reading.
    this.index = table.length;
  }

  public boolean hasMoreElements()
  {
    while (index >= 0)
    {
      while (entry != null)
      {
        if (entry.check() != null)
        {
          return true;
        }
        CacheEntry tmp = entry;
        entry = entry.next;
        this.hashtab.remove(tmp.key);
      }
      // Skips empty buckets; index reaching -1 ends the enumeration.
      while (--index >= 0 && (entry = table[index]) == null)
        ;
    }
    return false;
  }

  public Object nextElement()
  {
    while (index >= 0)
    {
      if (entry == null)
      {
        while ((--index >= 0) && (entry = table[index]) == null)
          ;
      }
      if (entry != null)
      {
        CacheEntry e = entry;
        entry = e.next;

        if (e.check() != null)
        {
          return keys ? e.key : e.check();
        }
        else
        {
          this.hashtab.remove(e.key);
        }
      }
    }
    // Thrown once every bucket is passed without finding a live entry.
    throw new NoSuchElementException("CacheEnumerator");
  }
}
