/*
 * Holds three values describing a drawn line: a line width, the IdentObj it belongs to and a
 * default-width flag. setLineDesc sets all three in one call, and the getters return them as
 * stored.
 */
package oracle.dss.graph.pfj;

import oracle.dss.graph.pfj.draw.IdentObj;

public class LineDesc
{
	protected int m_nLineWidth;
	protected IdentObj m_id;
	protected boolean m_bDefWidth;

	public void LineDesc()
	{
		m_nLineWidth = 0;
		m_bDefWidth = false;
		m_id = null;
	}

	public void setLineDesc(IdentObj id, int nLineWidth, boolean bDefaultWidth)
	{
		m_id = id;
		m_nLineWidth = nLineWidth;
		m_bDefWidth = bDefaultWidth;
	}

	public IdentObj getObjID ()
	{
		return m_id;
	}
	
	public int getLineWidth()
	{
		return(m_nLineWidth);
	}
	
	public boolean IsDefaultWidth()
	{
		return(m_bDefWidth);
	}

}
