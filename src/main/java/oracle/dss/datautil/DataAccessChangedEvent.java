package oracle.dss.datautil;

import java.io.Serializable;
import java.util.EventObject;

import oracle.dss.util.DataAccess;

/**
 *  This class describes the event generated when an object that implements DataAccess 
 *  has changed.  The event includes the name of the dimension and the DataAccess object.
 */
public class DataAccessChangedEvent extends EventObject implements Serializable
{
	 /**
	 * Constructor for creating a DataAccessChangedEvent.
     * @param source		The originator of the event.
	 * @param dimName		The name of the dimension.
	 * @param da			The DataAccess object.
     */
	public DataAccessChangedEvent(Object source, String dimName, DataAccess da)
	{
		// Field initializers run after super() and before these assignments, so the null defaults
		// declared below do not overwrite the arguments. EventObject rejects a null source.
		super(source);
		this.m_da = da;
		this.m_dim = dimName;
	}
	 /**
	 * Returns the name of the dimension.
     * @return	Returns the name of the dimension.
	
     */
    public String getDimension()
    {
    	return m_dim;
    }
	  /**
	 * Returns the DataAccess object for this dimension.
     * @return	Returns the DataAccess object for this dimension.
     */
	public DataAccess getDataAccess()
	{
		return m_da;
	}
	protected DataAccess m_da = null;
	protected String m_dim = null;
}
