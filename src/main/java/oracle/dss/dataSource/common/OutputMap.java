package oracle.dss.dataSource.common;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Which metadata types a query puts out for each dimension, and where. The types of a dimension
 * take output positions in the order they are set, each as many positions as it has sources:
 * after setType(d, "value", 1) and setType(d, "longName", 2), "value" is at 0 and "longName" at
 * 1 and 2. It also maps the ids of the sources the query made back to the metadata ids they
 * stand for.
 */
public class OutputMap implements Serializable, Cloneable
{
    // dimension -> Vector of the type of each output position
    protected Hashtable m_types = new Hashtable();
    // source id -> metadata manager unique id
    protected Hashtable m_sourceIDs = new Hashtable();

    public OutputMap()
    {
    }

    /** A copy whose position lists can change apart from this map's. */
    public Object clone()
    {
        OutputMap copy = new OutputMap();
        java.util.Enumeration dims = m_types.keys();
        while (dims.hasMoreElements())
        {
            Object dim = dims.nextElement();
            // Each position list is cloned so that setType on the copy does not add to this map's
            // lists.
            copy.m_types.put(dim, ((Vector)m_types.get(dim)).clone());
        }
        // A shallow copy is enough: ids and unique ids are Strings.
        copy.m_sourceIDs = (Hashtable)m_sourceIDs.clone();
        return copy;
    }

    public void setType(String dimension, String type, int count)
    {
        Vector positions = (Vector)m_types.get(dimension);
        if (positions == null)
        {
            positions = new Vector();
            m_types.put(dimension, positions);
        }
        // Positions are appended, never replaced: a second setType(d, "value", 1) adds a position.
        // A count of 0 still creates the dimension's empty list.
        for (int i = 0; i < count; i++)
            positions.addElement(type);
    }

    /**
     * The output positions of the type for the dimension, or null when it has none.
     */
    public int[] getPositions(String dimension, String type)
    {
        Vector positions = (Vector)m_types.get(dimension);
        if (positions == null || type == null)
            return null;
        // The first pass only sizes the array. For ["value", "longName", "longName"] and
        // "longName" the result is {1, 2}.
        int count = 0;
        for (int i = 0; i < positions.size(); i++)
        {
            if (type.equals(positions.elementAt(i)))
                count++;
        }
        if (count == 0)
            return null;
        int[] result = new int[count];
        count = 0;
        for (int i = 0; i < positions.size(); i++)
        {
            if (type.equals(positions.elementAt(i)))
                result[count++] = i;
        }
        return result;
    }

    /**
     * The type at the output position for the dimension, or null.
     */
    public String getTypeForPosition(String dimension, int position)
    {
        Vector positions = (Vector)m_types.get(dimension);
        if (positions == null || position < 0 || position >= positions.size())
            return null;
        return (String)positions.elementAt(position);
    }

    public void clearDimension(String dimension)
    {
        if (dimension != null)
            m_types.remove(dimension);
    }

    public void storeSourceID(String sourceID, String uniqueID)
    {
        // Pairs with a null are dropped; Hashtable takes no null key or value.
        if (sourceID != null && uniqueID != null)
            m_sourceIDs.put(sourceID, uniqueID);
    }

    public String getMMFromSourceID(String sourceID)
    {
        if (sourceID == null)
            return null;
        return (String)m_sourceIDs.get(sourceID);
    }
}
