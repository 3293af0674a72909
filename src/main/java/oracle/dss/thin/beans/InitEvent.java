package oracle.dss.thin.beans;

import java.util.EventObject;

/**
 *  InitEvent is used to individually notify registered listeners
 *  that the dialog was initialized.
 */
public class InitEvent extends EventObject
{

	/**
	 * Constructor for InitEvent.
	 * @param source -- source object .
	 * @param p -- QueryParameterProvider to allow for collecting values from the query.
	 */
	public InitEvent(java.lang.Object source, QueryParameterProvider p)
	{
		super(source);
		// The provider gives listeners access to the query values of the request that raised the
		// init event.
		m_provider = p;
	}

	/**
	 * Get the provider of the query parameters for this event.
	 * @return QueryParameterProvider -- the QueryParameterProvider.
	 */
	public QueryParameterProvider getQueryParameterProvider()
	{
		return m_provider;
	}

	/**
	 * Provider of the query parameters for this event.
	 */
	protected QueryParameterProvider m_provider = null;

}
