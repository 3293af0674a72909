package oracle.dss.datautil;

import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

/**
 * A default implementation of an <code>ExceptionListener</code> class.
 * Exception throwing objects can extend this class to be compatible with
 * an error handling system.
 *
 */
public class DataUtilExceptionListener implements ExceptionListener
{

	/**
	 * Transient, so after deserialization this field is null until a handler is added.
	 */
	protected transient ErrorHandler m_errorHandler;
	
	
	/**********************************************************************
	 * Constructor.
	 * 
	 * Initializes the ErrorHandler field, m_errorHandler, to be a new
	 * DefaultErrorHandler.
	 *
	 **********************************************************************/
	public DataUtilExceptionListener()
	{
		m_errorHandler = new DefaultErrorHandler();
	}
	
	/**********************************************************************
	 * Processes an exception. This implementation ignores the exception.
	 * 
	 * @param e	Original exception.
	 * @param methodName Name of method where exception originated.
	 * @param string Additional (perhaps more user-friendly) information about the exception.
	 * @return Always 1.
	 * @see oracle.dss.util.ErrorHandler
	 *
	 **********************************************************************/
	public int processException( Throwable e, String methodName, String string )
	{
		// The exception is neither reported nor passed to m_errorHandler; callers always get 1.
		return 1;
	}
	
	/**********************************************************************
	 *
	 * Adds a new error handler for this callback to notify.
	 * 
	 * @param newHandler  The new ErrorHandler.
	 * @see oracle.dss.util.ErrorHandler
	 *
	 **********************************************************************/
	public void addErrorHandler(ErrorHandler newHandler)
	{
		m_errorHandler = newHandler;
	}
		
	/**********************************************************************
	 *
	 * Replaces the current ErrorHandler with a new DefaultErrorHandler.
	 * 
	 * @see oracle.dss.util.ErrorHandler
	 *
	 **********************************************************************/
	public void removeErrorHandler()
	{
		// Unlike a plain reset to null, this keeps getErrorHandler non-null unless
		// addErrorHandler(null) was called.
		addErrorHandler( new DefaultErrorHandler() );
	}
	
	/**********************************************************************
	 *
	 * Returns the current ErrorHandler.
	 * 
	 * @return The current ErrorHandler.
	 * @see oracle.dss.util.ErrorHandler
	 * 
	 **********************************************************************/
	public ErrorHandler getErrorHandler()
	{
		return m_errorHandler;
	}
	
	
}
