package oracle.dss.xmlpublish.common;

/**
 * An internal object used to hold information about pinned dimensions
 * <br>
 */
public class PinInfo 
{
	public final static int MEMBERS = 0;		// pinned by members vector
    public final static int POSITION = 1;		// pinned by position

	private String m_dimension;
	private int    m_type;

	/**
	 * pinnedBy should be MEMBERS or POSITION, but any int is stored without checking.
	 */
	public PinInfo(String dimension, int pinnedBy)
	{
		m_dimension = dimension;
		m_type = pinnedBy;
	}

	public int getPinnedBy()
	{
		return m_type;
	}

	public String getDimension()
	{
		return m_dimension;
	}
}
