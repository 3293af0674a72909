package oracle.dss.persistence.persistencemanager.common;

import oracle.dss.persistence.state.StateAgent;
import oracle.dss.util.persistence.Persistable;

// title: StateHandler
// description: Interface for extensible handling of Persistable state.
// Used for preserving client side Persistable state.
// Each Persistable type should be provided with an instance of
// this interface registered on the handler registry.
//
//

public interface StateHandler
{
	// Externalize state based on the object manager for the given persistable. The stateObjectManager is used to preserve
	// references to live object.
	StateAgent createStateAgentForPersistable( HandlerRegistry registry, Persistable obj, StateObjectManager stateObjectManager, Object factory, boolean clientRequest ) throws Exception;

	// Recreate the persistable from the given stateAgent the stateObjectManager is used to preserve
	// references to live object.
	Persistable recreatePersistableFromStateAgent( HandlerRegistry registry, StateAgent state, StateObjectManager stateObjectManager,
		oracle.dss.bicontext.ObjectFactory objectFactory, Object factory, boolean clientRequest ) throws Exception;


}//<interface>StateHandler
