package oracle.dss.persistence.gui;

import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.ObjectBinding;
import oracle.dss.util.persistence.StringXMLizable;

/**
 * 
 * The ObjectBindingImpl class is the default implementation of the
 * ObjectBinding interface. It specifies the object that is bound to an entry
 * in the BIContext namespace.
 */
public class ObjectBindingImpl implements ObjectBinding 
{
	/**
	 * The BISearchResult object associated with the ObjectBindingImpl object.
	 */
	private BISearchResult m_obj = null;

    /**
     * ErrorHandler instance, used to report errors.
     */
     private ErrorHandler m_errorHandler = new DefaultErrorHandler();

	/**
	 * The BIContext object associated with the ObjectBindingImpl object.
	 */
	private BIContext m_ctx = null;

	/**
	 * Constructs an empty <b>ObjectBindingImpl</b>.
	 */
	private ObjectBindingImpl()
	{
	}

	/**
	 * Constructs an <b>ObjectBindingImpl</b> and adds an object to the
	 * ObjectBinding. The user will call getObject to get the StringXMLizable
	 * object in the SearchResult.
	 * 
	 * @param obj
	 *            a <b>BISearchResult</b> object.
	 * @param ctx
	 *            a <b>BIContext</b> object.
	 */
	public ObjectBindingImpl(BISearchResult obj, BIContext ctx)
	{
		// A null result is only logged, not rejected; getObject and getLabelName will then log and
		// return null.
		if (null == obj)m_errorHandler.log("Null object is passed", getClass().getName(), "public ObjectBindingImpl(BISearchResult obj)");
		m_obj = obj;
		m_ctx = ctx;
	}

	/**
	 * Constructs an <b>ObjectBindingImpl</b> and adds an object to the
	 * ObjectBinding. The user will call getObject to get the StringXMLizable
	 * object in the SearchResult.
	 * 
	 * @param obj
	 *            a <b>BISearchResult</b> object.
	 * @param ctx
	 *            a <b>BIContext</b> object.
	 * @param handler
     *            an <b>ErrorHandler</b> instance to handle errors thrown by the implementation.
     *            null if no specific handler.
	 */
	public ObjectBindingImpl(BISearchResult obj, BIContext ctx, ErrorHandler handler)
	{
	    // A null handler keeps the DefaultErrorHandler.
	    if (handler != null) m_errorHandler = handler;
		if (null == obj)m_errorHandler.log("Null object is passed", getClass().getName(), "public ObjectBindingImpl(BISearchResult obj)");
		m_obj = obj;
		m_ctx = ctx;
	}

	/**
	 * Gets the object in the SearchResult bound to this ObjectBinding.
	 * 
	 * @return the StringXMLizable object.
	 */
	public StringXMLizable getObject()
	{
		if (null != m_obj)
		    {
			// Any exception, including a failed cast to StringXMLizable, is passed to the error
			// handler, and null is returned.
			try 
			{
				return (StringXMLizable) m_obj.getObject(); 
			}catch(Exception e)
			{
			    m_errorHandler.error(e, getClass().getName(), "getObject");
                return null;
			}
		}
		m_errorHandler.log("A Null object is bound in this ObjectBinding", getClass().getName(), "public StringXMLizable getObject()");
        return null;
	}


	/**
	 * Gets the LabelName of the SearchResult
	 * 
	 * @return the name get from the searchresult.
	 */
    public String getLabelName()
    {
        if (null != m_obj)
            return m_obj.getName();
		m_errorHandler.log("A Null object is bound in this ObjectBinding: can\'t get a name", getClass().getName(), "public String getLabelName()");
        return null;

    }

	/**
	 * Gets the BIContext.
	 * 
	 * @return the BIContext object.
	 */
    public Object getBIContext()
    {
        // Returned exactly as passed to the constructor; it may be null.
        return m_ctx;
    }

    /**
	 * Sets the ErrorHandler instance used to handle errors
	 * 
	 * @param handler <b>ErrorHandler</b> object.
	 */
    public void setErrorHandler(ErrorHandler handler)
    {
        m_errorHandler = handler;
    }
}
