package oracle.dss.persistence.persistencemanager.client;

import oracle.dss.persistence.persistencemanager.common.HandlerRegistryImpl;
import oracle.dss.persistence.persistencemanager.common.StateHandler;
import oracle.dss.util.ErrorHandler;

/**
 * <P>
 *      This class keeps track of all the state agent handlers that are
 *      an instance of HandlerRegistry interface. State agent handler stores
 *      and retrieves a Persistable object state to and from a StateAgent. PersistenceManager
 *      tries to get an appropriate state agent handler from HandlerRegistry for an object that
 *      has to be saved. Suitable state handler for registration can be a generic handler
 *      that operates on a set of Persistable objects, or a specialized implementation
 *      that is designed to work with a particular Persistable type
 */


public final class ClientHandlerRegistryImpl extends HandlerRegistryImpl
{
    private StateHandler m_handler = null;

    /**
    *
    * Constructs an instance of HandlerRegistry
    * @param errorHandler Errorhandler
    */
    public ClientHandlerRegistryImpl(ErrorHandler errorHandler)
    {
        // All registration and lookup behaviour comes from HandlerRegistryImpl. This subclass only
        // passes the error handler through to it.
        super(errorHandler);
    }



};
