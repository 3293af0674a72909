package oracle.dss.persistence.storagemanager.bi.mapping;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the use counts of the generated SQL statements cached by the search helpers, and evicts
 * the least used one when a cache is full.
 */
final class CacheHelper
{
  private CacheHelper()
  {
  }

  /** Counts a new cache entry as used once. */
  static void insertNewEntry(Hashtable timesUsed, Object key)
  {
    // Overwrites any earlier count for the key.
    timesUsed.put(key, Integer.valueOf(1));
  }

  static void updateTimesUsed(Hashtable timesUsed, Object key)
  {
    Integer n = (Integer)timesUsed.get(key);
    // A key with no count starts at 1.
    timesUsed.put(key, Integer.valueOf(n == null ? 1 : n.intValue() + 1));
  }

  /**
   * Removes the entry used the fewest times from the cache and its counts, releasing it when it
   * is a statement.
   */
  static void removeLeastUsedEntry(Hashtable timesUsed, Hashtable cache)
  {
    Object least = null;
    // With equal counts, the first one met wins, and Hashtable iteration has no set order.
    int leastCount = Integer.MAX_VALUE;
    for (Iterator it = timesUsed.entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry e = (Map.Entry)it.next();
      int count = ((Integer)e.getValue()).intValue();
      if (count < leastCount)
      {
        leastCount = count;
        least = e.getKey();
      }
    }
    // No counts means nothing is evicted.
    if (least == null)
      return;
    timesUsed.remove(least);
    // Only keys that have a count can be evicted, so an entry put in the cache without
    // insertNewEntry is never chosen.
    Object removed = cache.remove(least);
    // Other cached values are only dropped.
    if (removed instanceof SubtreeStatement)
      ((SubtreeStatement)removed).release();
  }
}
