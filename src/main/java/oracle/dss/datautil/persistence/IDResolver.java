package oracle.dss.datautil.persistence;

import java.util.List;

import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.persistence.AggregateInfo;

/**
 *  
 *  
 *  Abstract class for all IDResolver implementations.
 *  
 */

public abstract class IDResolver implements ErrorHandlerCallback
{

    /**
     * Transient, so in a serializable subclass the handler is not written out and comes back null.
     */
    private transient ErrorHandler	m_errorHandler		=null;



    /**
     * Constructor.
     */

public IDResolver()
{
    // Starts with a default handler, so getErrorHandler is non-null until it is removed or
    // replaced with null.
    m_errorHandler = new DefaultErrorHandler();
}



/**  
 *  
 */  
    public abstract void clear();



/**  
 *  
 *  This method is used to retrieve ID components at current state.
 *  
 *  @param  ids  
 *  @param  componentType  
 *  @return  
 */  
    public abstract List getIDs(List ids, String componentType);



/**  
 *  
 *  This method is used by components to set IDs of interest.
 *  
 *  @param  ids  
 */  
    public abstract void setIDs(List ids);



/**  
 *  
 *  This is to be used by components to set aggregate information.
 *  
 *  @param  aggregateInfos  
 *  @exception java.lang.Exception  
 */  
    public abstract void setAggregateInfos(AggregateInfo[] aggregateInfos) throws Exception;



/**  
 *  
 *  This method is used to retrieve fully resolved ID at current state.
 *  
 *  @param  ID  
 *  @return  
 */  
    public abstract String getResolvedID(String ID);




/**  
 *  
 *  This is to be used by components to retrieve resolved IDs.
 *  
 *  @param  ids  
 *  @return  
 */  
    public abstract List getResolvedIDs(List ids);



/**  
 *  
 *  This is to be used by components to retrieve resolved IDs.
 *  
 *  @param  ID  
 *  @return  
 */  
    public abstract List getResolvedIDs(String ID);



/**  
 *  
 *  This method can be used as a shortcut of getAggregateInfo( List) when there
 is only one aggregate info.
 *  
 *  @param  ID  
 *  @return  
 */  
    public abstract AggregateInfo getAggregateInfo(String ID);



/**  
 *  
 *  This method can be used to retrieve best guess aggregate information
 based on current set of componentized IDs.
 *  
 *  @param  ids  
 *  @return  
 */  
    public abstract AggregateInfo[] getAggregateInfo(List ids);



    /* (non-Javadoc)
     * @see oracle.dss.util.ErrorHandlerCallback#addErrorHandler(oracle.dss.util.ErrorHandler)
     */

public void addErrorHandler(ErrorHandler errorHandler)
{
    // Only one handler is held: this replaces the current one instead of adding to it.
    m_errorHandler = errorHandler;
}



    /* (non-Javadoc)
     * @see oracle.dss.util.ErrorHandlerCallback#removeErrorHandler()
     */

public void removeErrorHandler()
{
    // Afterwards getErrorHandler returns null, so callers must check before use.
    m_errorHandler = null;
}



    /* (non-Javadoc)
     * @see oracle.dss.util.ErrorHandlerCallback#getErrorHandler()
     */

public ErrorHandler getErrorHandler()
{
    return m_errorHandler;
}



}
