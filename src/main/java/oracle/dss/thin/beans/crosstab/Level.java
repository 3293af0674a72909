package oracle.dss.thin.beans.crosstab;

import java.util.BitSet;
import java.util.Hashtable;

import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;

/**
 * Class representing a level.
 */
public class Level {

    /**
     * Level name, label, indent, and member count, as gathered while navigating an edge.
     */
    public String m_name, m_label;
    public int m_indent;
    public int m_count;

    /**
     * Constructor taking a name, a label, an indent value,
     * and a count.  Keeps track of a level label, an indent
     * amount (for display), and a count or the number of
     * members this level spans.
     */
    public Level(String name, String label, int indent, int count)
    {
        m_name = name;
        m_label = label;
        m_indent = indent;
        m_count = count;
    }

    /**
     * Returns the level label.
     * @return the level label.
     */
    public String getLabel() { return m_label; }

    /**
     * Returns the level name.
     * @return the level name.
     */
    public String getName() { return m_name; }

    /**
     * Returns the the level indent amount.
     * @return the level indent amount.
     */
    public int getIndent() { return m_indent; }

    /**
     * Sets the member count.
     * @param count	the member count.
     * @see #getCount
     */
    public void setCount(int count) { m_count = count; }

    /**
     * Returns the member count.
     * @return the member count.
     * @see #setCount
     */
    public int getCount() { return m_count; }

    /**
     * Static method to fill navigation information for a crosstab.
     * This method fills only the level table.
     * @param crosstab	the crosstab.
     * @param da	the data access object.
     * @param edge	the edge.
     * @param start	the slice to start.
     * @param end	the slice to end.
     * @param levelTables	the level table.
     * @param fetched	the flag indicating if a slice has been fetched.
     * @param fetchedCount	the fetch count.
     */
    public static void fillNavigationLevelInfo(ThinCrosstab crosstab,
                                               DataAccess da,
                                               int edge, 
                                               int start, 
                                               int end,
                                               Hashtable[] levelTables,
                                               BitSet[] fetched,
                                               int[] fetchedCount)
                throws DataException
    {
		// fetched, levelTables and fetchedCount must each hold at least one entry per layer of the
		// edge.
		int numLayers;
		int i, L, s, N;
		int nextSlice[];

		numLayers = da.getLayerCount (edge);
		nextSlice = new int[ numLayers ];
		// -1 means the start of the next member on that layer is not yet known.
		for (i=0; i<numLayers; ++i) nextSlice[i] = -1;

		for (s = start; s < end; ++s)
		{
			for (L = 0; L < numLayers; ++L)
			{
				if (fetched[L].get(s) == false)
				{
					// Level info is read only at the first unfetched slice or at a member start;
					// slices inside a member are just marked fetched.
					if ( (nextSlice[L] == -1 || s == nextSlice[L]) )
					{
						N = da.getMemberStartLayer (edge, L, s);
						// Members spanning from an outer layer are skipped, so only members
						// starting on layer L are recorded.
						if (N == L)
							addMemberLevelInfo (crosstab, da, edge, L, s, null, levelTables);
					}
					// A member starting at slice 4 with extent 3 sets nextSlice to 7.
					nextSlice[L] = da.getMemberStartSlice(edge, L, s) + da.getMemberExtent(edge, L, s);
					markSliceAsFetched (L, s, fetched, fetchedCount);
				}
				else if (nextSlice[L] == s)
					nextSlice[L] = -1;
			}
		}
	}
	
	/**
	 * Static method to find the next member with the the level name requested.
	 * @param crosstab	the crosstab.
	 * @param da	the data access object.
	 * @param edge	which edge.
	 * @param layer	which layer.
	 * @param slice	the successive slice.
	 * @param end	the last slice to fetch.
	 * @param levelName	the level name.
	 * @param levelTables	the level table.
	 * @param fetched	the flag indicating if a slice has been fetched.
	 * @param fetchedCount	the fetch count.
	 * @param fromSlice	fetched from the slice notified.
	 * @return the next slice or -1 if not found.
	 */
	public static int findNextLevel (ThinCrosstab crosstab,
	                                 DataAccess da,
		                             int edge, 
		                             int layer, 
		                             int slice, 
		                             int end,
		                             String levelName,
		                             Hashtable[] levelTables,
		                             BitSet[] fetched,
		                             int[] fetchedCount,
		                             boolean fromSlice )
		                throws DataException
	{
		int s, first, last, N;
        String newlevel;
        Object member = null;
        
        // The search always begins from the start of the member covering slice.
        first = da.getMemberStartSlice (edge, layer, slice);
		if (fetched[layer].get(first) == false)
		{
			addMemberLevelInfo (crosstab, da, edge, layer, first, null, levelTables);
		}

		N = da.getMemberExtent (edge, layer, first);
		// The whole current member is marked fetched, e.g. start 4, extent 3 marks 4, 5 and 6.
		for (s=first; s < first+N; ++s)
			markSliceAsFetched (layer, s, fetched, fetchedCount);

		// With fromSlice the scan begins at slice itself, so the current member can match;
		// otherwise it begins after it.
		if (fromSlice)
			last = slice;
		else
			last = first + N;
		
		for (s= last; s<end; ++s)
		{
			// Only member starts are examined; slices in between are just marked fetched.
			if (s == last)
			{
				// only consider new slices

				N = da.getMemberStartLayer (edge, layer, s);
				if (N == layer)		// don't care about other layers			
				{
                    member = da.getMemberMetadata (edge, layer, s, "level");
                    if (member == null)
                        newlevel = null;
                    else
                        newlevel = member.toString();
					if (fetched[layer].get(s) == false)
					{
						addMemberLevelInfo (crosstab, da, edge, layer, s, newlevel, levelTables);
					}
					// levelName must not be null; the member's start slice is returned.
					if (newlevel != null && levelName.equals(newlevel)) {
						markSliceAsFetched (layer, s, fetched, fetchedCount);
						return s;
					}
				}

				// The next member starts after this one's extent, e.g. 7 + 2 = 9.
				last = s + da.getMemberExtent (edge, layer, s);
			}

    		markSliceAsFetched (layer, s, fetched, fetchedCount);
		}

		return -1;		// not found
	}

	/**
	 * Static method to find the previous member with the the level 
	 * name requested.
	 * @param crosstab	the crosstab.
	 * @param da	the data access object.
	 * @param edge	which edge.
	 * @param layer	which layer.
	 * @param slice	the slice to search back from.
	 * @param levelName	the level name.
	 * @param levelTables	the level table.
	 * @param fetched	the flag indicating if a slice has been fetched.
	 * @param fetchedCount	the fetch count.
	 * @return the start slice of the previous member or -1 if not found.
	 */
	public static int findPreviousLevel (ThinCrosstab crosstab,
	                                     DataAccess da,
		                                 int edge, 
		                                 int layer,
		                                 int slice, 
		                                 String levelName,
		                                 Hashtable[] levelTables,
		                                 BitSet[] fetched,
		                                 int[] fetchedCount )
		                    throws DataException
	{
		int s, N, newlevel, first, last, previous;
        String level;
        Object member = null;
        
		first = da.getMemberStartSlice (edge, layer, slice);
		if (fetched[layer].get(first) == false)
		{
			addMemberLevelInfo (crosstab, da, edge, layer, first, null, levelTables);
		}

		N = da.getMemberExtent (edge, layer, first);
		for (s=first; s < first+N; ++s)
			markSliceAsFetched (layer, s, fetched, fetchedCount);

		// The first member on the edge has no predecessor.
		if (first == 0)
			return -1;		// not found

		// previous is the start slice of the member just before the current one.
		previous = da.getMemberStartSlice (edge, layer, first-1);
		last = first;

		// Walks backward from the current member start, examining a slice only when it equals
		// previous.
		for (s= last; s>=0; --s)
		{
			if (s == previous)
			{
				// only consider new slices
				newlevel = da.getMemberStartLayer (edge, layer, s);
				first    = da.getMemberStartSlice (edge, layer, s);
				if (newlevel == layer)		// don't care about other layers
				{
                    member = da.getMemberMetadata (edge, layer, s, "level");
                    if (member == null)
                        level = null;
                    else
                        level = member.toString();
					if (fetched[layer].get(s) == false)
					{
						addMemberLevelInfo (crosstab, da, edge, layer, s, level, levelTables);
					}
					if (level != null && levelName.equals(level)) {
						markSliceAsFetched (layer, s, fetched, fetchedCount);
						// Returns the member's start slice, which may differ from s.
						return first;
					}
				}

				last = first;
				// From here previous is the start slice of the preceding member, taken from
				// getMemberStartSlice.
				previous = (last > 0) ? da.getMemberStartSlice (edge, layer, last - 1) : -1;
			}

			markSliceAsFetched (layer, s, fetched, fetchedCount);
		}

		return -1;		// not found
	}

	/**
	 * Static method to add member level information (name, label, indent
	 * and count) to the level hashtable of the layer.
	 * @param crosstab	the crosstab.
	 * @param da	the DataAccess.
	 * @param edge	the edge of the grid.
	 * @param layer	the layer in the edge.
	 * @param slice	the current slice.
	 * @param level	the level name, or null to look it up.
	 * @param levelTables	the level Hashtables.
	 */
	public static void addMemberLevelInfo (ThinCrosstab crosstab,
	                                       DataAccess da,
		                                   int edge,
		                                   int layer,
		                                   int slice,
		                                   String level,
		                                   Hashtable[] levelTables)
		                    throws DataException
	{
        // Callers may pass the level already read to avoid a second metadata lookup.
        if (level == null) {
            Object member = da.getMemberMetadata (edge, layer, slice, "level");
            if (member == null)
                level = null;
            else
                level = member.toString();
        }

        // Members without level metadata add nothing to the table.
        if (level != null) {
            Level newLevel;
            Level oldLevel = (Level)levelTables[layer].get(level);
            int start = da.getMemberStartSlice(edge, layer, slice);

		    if (oldLevel == null) {
                Integer indent = null;

                // hierLevel takes precedence over relIndent; a non-Integer value throws
                // ClassCastException, and no value gives indent 0.
                if (crosstab.isMetadataIndentSupported ())
                    indent = (Integer)da.getMemberMetadata (edge, layer, slice, "hierLevel");
                else if (crosstab.isMetadataRelIndentSupported ())
                    indent = (Integer)da.getMemberMetadata (edge, layer, slice, "relIndent");

                if (indent == null)
                    indent = new Integer(0);

                String label = null;
                Object member = da.getMemberMetadata (edge, layer, slice, "levelLabel");
                if (member != null)
                    label = member.toString();

                // A level first seen at a slice other than the member start is recorded with count
                // 0.
                if (start == slice)
                    newLevel = new Level(level, label, indent, 1);
                else
                    newLevel = new Level(level, label, indent, 0);

                levelTables[layer].put (level, newLevel);
            }
		    else if (start == slice) {		// element
                oldLevel.setCount(oldLevel.getCount() + 1);
            }
        }
	}

	/**
	 * Static method to mark a slice as fetched.  Updates the BitSet 
	 * for the layer and the fetched count.
	 * @param layer	which layer.
	 * @param slice	the current slice.
	 * @param fetched	the flag indicating if a slice has been fetched.
	 * @param fetchedCount	the fetch count.
	 */
	public static void markSliceAsFetched (int layer, int slice, BitSet[] fetched, int[] fetchedCount)
	{
		// fetchedCount rises only when a bit changes from unset to set, so it matches the bits set
		// here.
		if ( fetched[layer].get(slice) == false ) {
			fetched[layer].set(slice);
			++fetchedCount[layer];
		}
	}
}
