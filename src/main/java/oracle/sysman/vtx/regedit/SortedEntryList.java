/*
 * Keeps registry entries in ascending key order, built from bare names or from entries. Each key
 * is cut at its first slash, so a nested key stands for its top segment.
 */
package oracle.sysman.vtx.regedit;

import oracle.sysman.emSDK.common.registry.Entry;
import oracle.sysman.vxx.VxxSortedList;

class SortedEntryList extends VxxSortedList
{
	SortedEntryList(String[] keys)
	{
		super(0);

		Entry[] entries = new Entry[keys.length];
		for (int i = 0; i < keys.length; i++)
		  {
			entries[i] = new Entry(keys[i], "");
    }
		insertEntries(entries);
  }

	SortedEntryList(Entry[] keys)
	{
		super(0);
		insertEntries(keys);
  }

	public void
	checkInstanceOf(Object obj)
		throws ClassCastException
	{
		Entry e = (Entry) obj;
	}

	/**
	 * Nulls sort first. The length argument is ignored, and objects that are not entries compare
	 * as equal.
	 */
	public int
    compareWithMask(Object obj1, Object obj2, int length)
	{
		int result = 0;

		if (obj1 == null)
		  {
			result = -1;
    }
		else if (obj2 == null)
		  {
			result = 1;
    }
		else
		  {
			try
			  {
				Entry kx1 = (Entry)obj1;
				Entry kx2 = (Entry)obj2;

				result = kx1.key.compareTo(kx2.key);
      }
			catch (ClassCastException cce)
			  {
				System.err.println("ClassCastException");
				cce.printStackTrace();
      }
    }
		return (result);
  }

	private void
	insertEntries(Entry[] keys)
	{
		for (int i = 0; i < keys.length; i++)
		{
			Entry key = keys[i];
			int slash = key.key.indexOf('/');
			if (slash != -1)
			  {
				// Changes the caller's entry in place and clears its value, marking a node with
				// children.
				key.key = key.key.substring(0, slash);
        key.val = null;
      }
			insertElement(key);
    }
  }
}
