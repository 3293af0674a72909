package oracle.dss.xmlpublish.common;

import java.util.Vector;

/**
 * An internal object used to hold pin information on certain dataviews
 * and/or dimensions
 *
 */
public class Pin 
{
	private Vector m_rowPinned;
	private Vector m_colPinned;

	/**
	 * The vectors are stored as passed. The getters return them, so outside changes show here.
	 */
	public Pin(Vector rowPinned, Vector colPinned)
	{
		m_rowPinned = rowPinned;
		m_colPinned = colPinned;
	}

	public Vector getRowPinned()
	{
		return m_rowPinned;
	}

	public Vector getColumnPinned()
	{
		return m_colPinned;
	}
}
