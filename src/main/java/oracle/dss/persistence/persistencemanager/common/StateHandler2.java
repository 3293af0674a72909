package oracle.dss.persistence.persistencemanager.common;

import java.util.Hashtable;

import oracle.dss.persistence.state.StateAgent;
import oracle.dss.util.persistence.Persistable;

/**
 * Extends StateHandler with environment properties passed
 * during creation of a StateAgent.
 */
public interface StateHandler2 extends StateHandler
{

    /**
     * Externalize state based on the object manager for the given persistable. The stateObjectManager is used to preserve
	 * references to live object.
     *
     * @param registry   HandlerRegistry
     * @param obj Persistable
     * @param stateObjectManager   StateObjectManager
     * @param factory Object
     * @param clientRequest  boolean
     * @param env is an Hashtable of Property/Value pair
     * @return StateAgent
     * @throws Exception
     */
    public StateAgent createStateAgentForPersistable( HandlerRegistry registry,
                                                      Persistable obj,
                                                      StateObjectManager stateObjectManager,
                                                      Object factory,
                                                      boolean clientRequest,
                                                      Hashtable env ) throws Exception;

} //<interface>StateHandler2
