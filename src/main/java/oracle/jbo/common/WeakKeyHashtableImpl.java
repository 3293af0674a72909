/*
 * Implements a chained hash table whose buckets are singly linked WeakKeyEntry lists. get, put and
 * remove hash the key to a bucket and walk it. They unlink any entry whose check() returns null
 * and decrement count, so count can exceed the live entries until such a walk or a rehash prunes
 * them. put rehashes when count reaches threshold and then retries. A null value is rejected, and
 * a null key fails on hashCode.
 */
package oracle.jbo.common;

import java.util.Dictionary;
import java.util.Enumeration;

   public class WeakKeyHashtableImpl extends Dictionary {

    private WeakKeyEntry table[];

    /**
     * Number of linked entries, including dead ones not yet pruned.
     */
    int count;

    /**
     * Count at which put rehashes: capacity times loadFactor, truncated.
     */
    private int threshold;

    private float loadFactor;

    private void init(int initialCapacity, float loadFactor) {
        if ((initialCapacity <= 0) || (loadFactor <= 0.0))
            throw new IllegalArgumentException();
        this.loadFactor = loadFactor;
        table = new WeakKeyEntry[initialCapacity];
        // For example, 101 * 0.75 = 75.75 gives a threshold of 75.
        threshold = (int) (initialCapacity * loadFactor);
    }

    public WeakKeyHashtableImpl(int initialCapacity, float loadFactor) {
        init(initialCapacity, loadFactor);
    }

    public WeakKeyHashtableImpl(int initialCapacity) {
        init(initialCapacity, (float) 0.75);
    }

    public WeakKeyHashtableImpl() {
        try {
            // Both arguments are positive, so init does not throw here.
            init(101, (float) 0.75);
        } catch (IllegalArgumentException e) {
            throw new Error("panic");
        }
    }

    public int size() {
        return count;
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public synchronized Enumeration keys() {
        // true asks the enumerator for keys; elements passes false for values.
        return new WeakKeyEnumerator(this, table, true);
    }
    
    public synchronized Enumeration elements() {
        return new WeakKeyEnumerator(this, table, false);
    }

    public synchronized Object get(Object key) {
        WeakKeyEntry tab[] = table;
        int hash = key.hashCode();
        // Masking the sign bit keeps the index non-negative even for a negative hashCode.
        int index = (hash & 0x7FFFFFFF) % tab.length;
        WeakKeyEntry e, prev;
        for (e = tab[index], prev = null; e != null; e = e.next) {
            Object k = e.check();
            // prev is left unchanged, so it still points at the last live node before the removed
            // one.
            if (k == null) {
                if (prev == null) {
                    tab[index] = e.next;
                } else {
                    prev.next = e.next;
                }
                count--;
                continue;
            }
            // Comparing the stored hash first avoids calling equals on most mismatches.
            if (e.hash == hash && k.equals(key)) {
                return e.val;
            }
            prev = e;
        }
        return null;
    }

    protected void rehash() {
        int oldCapacity = table.length;
        WeakKeyEntry oldTable[] = table;

        // For example, 101 grows to 203, with a new threshold of 152.
        int newCapacity = oldCapacity * 2 + 1;
        WeakKeyEntry newTable[] = new WeakKeyEntry[newCapacity];
        threshold = (int) (newCapacity * loadFactor);
        table = newTable;

        for (int i = oldCapacity; i-- > 0;) {
            for (WeakKeyEntry old = oldTable[i]; old != null;) {
                WeakKeyEntry e = old;
                // The successor is saved first, because e.next is overwritten when e is pushed
                // onto its new bucket.
                old = old.next;
                if (e.check() != null) {
                    int index = (e.hash & 0x7FFFFFFF) % newCapacity;
                    e.next = newTable[index];
                    newTable[index] = e;
                } else {
                    count--;
                }
            }
        }
    }

    public synchronized Object put(Object key, Object val) {
        // Because null values are refused, a null result from get always means the key is absent.
        if (val == null) {
            throw new NullPointerException();
        }
        // Makes sure the key is not already in the hashtable.

        WeakKeyEntry tab[] = table;
        int hash = key.hashCode();
        int index = (hash & 0x7FFFFFFF) % tab.length;
        WeakKeyEntry e, prev;
        for (e = tab[index], prev = null; e != null; e = e.next) {
            Object k = e.check();
            if (k == null) {
                if (prev == null) {
                    tab[index] = e.next;
                } else {
                    prev.next = e.next;
                }
                count--;
                continue;
            }
            if (e.hash == hash && k.equals(key)) {
                Object old = e.val;
                e.val = val;
                return old;
            }
            prev = e;
        }

        // This is reached only when the key was not found. The retry recomputes tab and index,
        // which still refer to the old array after rehash.
        if (count >= threshold) {
            // Rehash the table if the threshold is exceeded
            rehash();
            return put(key, val);
        }
        // Create a new entry.

        e = new WeakKeyEntry();
        // The new entry is pushed onto the head of its bucket.
        e.next = tab[index];
        tab[index] = e;
        count++;
        e.hash = hash;
        e.val = val;
        e.setThing(key);
        return null;
    }
    
    public synchronized Object remove(Object key) {
        WeakKeyEntry tab[] = table;
        int hash = key.hashCode();
        int index = (hash & 0x7FFFFFFF) % tab.length;

        for (WeakKeyEntry e = tab[index], prev = null; e != null; e = e.next) {
            Object k = e.check();
            if (k != null) {
                if (e.hash != hash || !k.equals(key)) {
                    prev = e;
                    continue;
                }
            }
            // Unlink the matching entry or one whose key has been collected
            if (prev != null) {
                prev.next = e.next;
            } else {
                tab[index] = e.next;
            }
            count--;
            // A dead entry is unlinked without returning, and the scan goes on for the real key.
            if (k != null) {
                return e.val;
            }
        }
        return null;
    }

}
