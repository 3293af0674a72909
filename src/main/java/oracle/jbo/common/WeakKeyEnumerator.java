/*
 * Walks the buckets of a WeakKeyHashtableImpl from the last index down to 0, yielding each entry's
 * weakly held thing or its val, depending on keys. Entries whose weak reference has cleared are
 * unlinked from the shared bucket array as they are passed, and the table's count is lowered for
 * each one. hasMoreElements moves to the next live entry without consuming it, and nextElement
 * consumes it; both share index, entry and prevEntry.
 */
package oracle.jbo.common;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * Enumerates the entries of a WeakKeyHashtableImpl. The added check() checks
 * to see if the weak references are still intact; cleared entries are unlinked.
 */
class WeakKeyEnumerator implements Enumeration
{
    WeakKeyEntry table[];
    int index;
    WeakKeyEntry entry = null;
    WeakKeyHashtableImpl hashtab;
    boolean keys;
    /**
     * The last live entry returned in the current bucket, needed to unlink a cleared successor;
     * null means the next removal replaces the bucket head.
     */
    WeakKeyEntry prevEntry = null;
    WeakKeyEnumerator(WeakKeyHashtableImpl hashtab, WeakKeyEntry table[], boolean keys)
    {
        this.hashtab = hashtab;
        this.table = table;
        // Starting past the end with entry null makes the first call step down to the last bucket
        // before reading anything.
        index = table.length;
        this.keys = keys;
    }
    public boolean hasMoreElements()
    {
        while(index >= 0)
        {
            while(entry != null)
            {
                if(entry.check() == null)
                {
		    if(prevEntry == null)
		    {
		        table[index] = entry.next;
		        entry = entry.next;
		    }
		    else
		    {
		        prevEntry.next = entry.next;
		        entry = entry.next;
		    }
		    hashtab.count--;
                }
		else
                    return true;
            }
            prevEntry = null;
            index--;
            do
            {
                if(index < 0)
                    break;
                entry = table[index];
                if(entry != null)
                    break;
                index--;
            } while(true);
        }
        return false;
    }
    public Object nextElement()
    {
        while(index >= 0)
        {
            if(entry == null)
            {
                prevEntry = null;
                index--;
                do
                {
                    if(index < 0)
                        break;
                    entry = table[index];
                    if(entry != null)
                        break;
                    index--;
                } while(true);
            }
            if(entry != null)
            {
                WeakKeyEntry e = entry;
                entry = e.next;
                if(e.check() == null)
                {
                    if(prevEntry == null)
                        table[index] = e.next;
                    else
                        prevEntry.next = e.next;
                    hashtab.count--;
                } else
                {
                    prevEntry = e;
                    // keys selects the thing held through setThing's weak reference; otherwise the
                    // directly held val is returned.
                    return keys ? e.check() : e.val;
                }
            } else
                prevEntry = null;
        }
        // Reached once every bucket down to index 0 has been passed without a live entry.
        throw new NoSuchElementException("WeakKeyEnumerator");
    }
}
