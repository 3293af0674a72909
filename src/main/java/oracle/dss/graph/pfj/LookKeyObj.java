/*
 * Lookup key that pairs an Attr with ids copied from an IdentObj at construction, so the setters
 * change only the key and not the stored IdentObj. equals compares the Attr and five copied ids,
 * while hashCode mixes only the attribute, object and series ids. m_nextKey lets keys form a
 * chain, which getNextKey exposes.
 */
package oracle.dss.graph.pfj;

import java.io.Serializable;

import oracle.dss.graph.pfj.draw.IdentObj;

public class LookKeyObj implements Serializable
{
	Attr m_attr;
	IdentObj m_id;
	private int m_attrID;
	private int m_objectID;
	private int m_seriesID;
	private int m_groupID; 
	private int m_stackID; 
    private int m_miscID;
	private LookKeyObj m_nextKey;
	
    public LookKeyObj(Attr attr, IdentObj id)
    {
        this(attr, id, null);
    }


	public LookKeyObj(Attr attr, IdentObj id, LookKeyObj nextKey)
	{
		m_attr = attr;
		m_id = id;
        m_attrID = attr.getAttrID();
        m_objectID = id.getObjectID();
        m_seriesID = id.getSeriesID();
        m_groupID = id.getGroupID();
        m_stackID = id.getStackID();
        m_miscID = id.getMiscID();
        m_nextKey = nextKey;
	}

	public void setStackID(int newID)
	{
		m_stackID = newID;
	}

	public void setMiscID(int newID)
	{
		m_miscID = newID;
	}

	public void setGroupID(int newID)
	{
		m_groupID = newID;
	}

	// invalidates hashcode. Use on new LookKeyObjs obtained from a pool
	public void setObjectID(int newID)
	{
		m_objectID = newID;
	}

	// invalidates hashcode. Use on new LookKeyObjs obtained from a pool
	public void setSeriesID(int newID)
	{
		m_seriesID = newID;
	}

	/**
	 * The stored IdentObj reference is not compared, so keys built from different IdentObj
	 * instances with the same ids and an equal Attr are equal.
	 */
	public boolean equals(Object o)
	{
		if (o instanceof LookKeyObj == false)
			return (false);

		LookKeyObj lk = (LookKeyObj)o;
        if (m_attr.equals(lk.m_attr) == false)
            return (false);

		if (m_objectID != lk.m_objectID)
			return (false);

		if (m_seriesID != lk.m_seriesID)
			return (false);

		if (m_groupID != lk.m_groupID)
			return (false);

		if (m_stackID != lk.m_stackID)
			return (false);

		if (m_miscID != lk.m_miscID)
			return (false);

		return (true);
	}


	// assumes that m_objectID & m_seriesID & m_attrID are each less than 1000
	public int hashCode()
	{
		// Attr 5, object 3 and series 2 give 5 + 3000 + 2000000 = 2003005. Group, stack and misc
		// ids are left out, so keys that differ only in those share a hash and are told apart by
		// equals.
		return (m_attrID + (1000 * m_objectID) + (1000000 * m_seriesID));
	}
	
	public String toString()
	{
		return("*** " + m_attr.toString() + m_id.toString());
	}
	public Attr getAttr()
	{
		return m_attr;
	}
	
	public IdentObj getIdentObj()
	{
		return m_id;
	}
	
	public LookKeyObj getNextKey()
	{
		return m_nextKey;
	}
}
