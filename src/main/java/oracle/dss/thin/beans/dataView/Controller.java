package oracle.dss.thin.beans.dataView;

import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;

/**
 * Controller interface to allow event handling and response
 * processing functions to be separated cleanly.
 */
public interface Controller
{

	/**
	 * Handles the event described by the given provider.
	 * 
	 * @param provider the provider that supplies the parameters for this event.
	 * @return the result code of the event handling
	 * @throws ThinException on error during event processing.
	 */
	int handleEvent(QueryParameterProvider provider)
			throws ThinException;

}
