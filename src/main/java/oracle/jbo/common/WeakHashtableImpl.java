/*
 * Chained hash table keyed by hashCode and equals, whose buckets hold CacheEntry objects; an entry
 * whose check() yields null is treated as cleared. get and rehash drop cleared entries, put reuses
 * a cleared entry in the target bucket before allocating a new one, and enumeration is handed to
 * CacheEnumerator over the current table. count includes cleared entries not yet dropped, so
 * size() can exceed the number of live values.
 */
package oracle.jbo.common;

import java.util.Dictionary;
import java.util.Enumeration;

/**
 * Hashtable-like dictionary that holds its values through weak references.
 * Entries whose values have been collected are dropped when they are met.
 */
public class WeakHashtableImpl extends Dictionary {
    private CacheEntry table[];
    /**
     * Counts linked entries, live or cleared; put compares it with threshold to decide when to
     * rehash.
     */
    private int count;
    private int threshold;
    private float loadFactor;
    /**
     * Rejects a capacity or load factor of zero or less. threshold is capacity times load factor,
     * truncated: 101 * 0.75 = 75.75 gives 75.
     */
    private void init(int initialCapacity, float loadFactor) {
        if ((initialCapacity <= 0) || (loadFactor <= 0.0))
            throw new IllegalArgumentException();
        this.loadFactor = loadFactor;
        table = new CacheEntry[initialCapacity];
        threshold = (int)(initialCapacity * loadFactor);
    }
    
    public WeakHashtableImpl(int initialCapacity, float loadFactor) {
        init(initialCapacity, loadFactor);
    }
    public WeakHashtableImpl(int initialCapacity) {
        init(initialCapacity, (float)0.75);
    }
    public WeakHashtableImpl() {
        // init cannot fail for these constants; any failure is
        // wrapped in an Error.
        try {
            init(101, (float)0.75);
        } catch (IllegalArgumentException ex) {
            throw new Error("panic");
        }
    }
    public int size() {
        return count;
    }
    public boolean isEmpty() {
        return count == 0;
    }
    public Enumeration keys() {
        return (Enumeration)new CacheEnumerator(this, table, true);
    }
    public Enumeration elements() {
        return (Enumeration)new CacheEnumerator(this, table, false);
    }
    public Object get(Object key) {
        CacheEntry tab[] = table;
        int hash = key.hashCode();
        // Masking the sign bit keeps the index non-negative: a hash of -1 becomes 2147483647,
        // which lands in bucket 33 of 101. A null key fails at hashCode.
        int index = (hash & 0x7FFFFFFF) % tab.length;
        for (CacheEntry e = tab[index] ; e != null ; e = e.next) {
            if ((e.hash == hash) && e.key.equals(key)) {
            Object value = e.check();
                if(value == null)
                {
                    // A matching entry whose value was cleared is unlinked at once, so get reports
                    // it as absent and count drops.
                    remove(key);
                    return null;
                }
                else
                    return value;
            }
        }
        return null;
    }
    protected void rehash() {
        int oldCapacity = table.length;
        CacheEntry oldTable[] = table;
        // Capacity grows to 2n + 1, so 101 becomes 203, with threshold 152 at load factor 0.75.
        // Entries are relinked rather than copied, and cleared ones are left out with count
        // reduced, so a rehash also purges.
        int newCapacity = oldCapacity * 2 + 1;
        CacheEntry newTable[] = new CacheEntry[newCapacity];
        threshold = (int)(newCapacity * loadFactor);
        table = newTable;
        for (int i = oldCapacity ; i-- > 0 ;) {
            for (CacheEntry old = oldTable[i] ; old != null ; ) {
                CacheEntry e = old;
                old = old.next;
                if(e.check() != null) {
                    int index = (e.hash & 0x7FFFFFFF) % newCapacity;
                    e.next = newTable[index];
                    newTable[index] = e;
                } else
					count--;
            }
        }
    }
    public Object put(Object key, Object value) {
        // Make sure the value is not null
        if (value == null) {
            throw new NullPointerException();
        }
        // Replaces the value if the key is already in the hashtable.
        CacheEntry tab[] = table;
        int hash = key.hashCode();
        int index = (hash & 0x7FFFFFFF) % tab.length;
        CacheEntry lastfree = null;
        for (CacheEntry e = tab[index] ; e != null ; e = e.next) {
            // An existing key keeps its entry and takes the new value; the old value returned is
            // null if it had already been cleared.
            if ((e.hash == hash) && e.key.equals(key)) {
                Object old = e.check();
                e.setThing(value);  
                return old;
            }
            // Remembers a cleared entry in this bucket, the last one met, so it can be reused
            // without a new entry or a count increase.
            if(e.check() == null)
                lastfree = e;
        }
        // The threshold is checked before any cleared entry is reused, so a full table rehashes
        // even when a free entry exists; the retry recomputes the bucket against the larger table.
        if (count >= threshold) {
            // Rehash the table if the threshold is exceeded
            rehash();
            return put(key, value);
        }
        if(lastfree == null)
        {
            // Creates the new entry.
            CacheEntry e = new CacheEntry();
            e.next = tab[index];
            tab[index] = e;
            count++;
            lastfree = e;
        }
        // A reused entry takes the new key and hash, replacing those of its cleared value.
        lastfree.hash = hash;
        lastfree.key = key;
        lastfree.setThing(value);
        return null;
    }
    public Object remove(Object key) {
        CacheEntry tab[] = table;
        int hash = key.hashCode();        
        int index = (hash & 0x7FFFFFFF) % tab.length;
        CacheEntry e = tab[index];
        for (CacheEntry prev = null ; e != null ; prev = e, e = e.next) {
            if ((e.hash == hash) && e.key.equals(key)) {
                if (prev != null) {
                    prev.next = e.next;
                } else {
                    tab[index] = e.next;
                }
                count--;
                // The entry is unlinked even when its value was cleared; null is then returned,
                // just as for a missing key.
                return e.check();
            }
        }
        return null;
    }
}
