/*
 * Connects metadata objects and JNDI binds to the persistence layer. On bind, getStateBeforeBind
 * turns a Persistable into a StateAgent through a state handler looked up by object type, falling
 * back to the inner MDStateHandler; a LinkRef instead gets a shortcut agent. On lookup,
 * getObjectInstance turns a StateAgent back into a Persistable or LinkRef, and setStateAfterBind
 * copies metadata properties or JNDI attributes into PersistableAttributes. The error handler,
 * locale, registry and factory are created lazily, while one StateObjectManager is shared by every
 * handler call. IDs collected by an IDResolver during a save become system aggregates tagged
 * 1000000, which recreation strips out and preloads into the lookup scope cache before rebuilding
 * the object.
 */
package oracle.dss.metadataManager.client.handlers.persistence;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.LinkRef;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;

import oracle.dss.appmodule.client.JboContainer;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.ObjectFactory;
import oracle.dss.metadataManager.client.handlers.MetadataHandler;
import oracle.dss.metadataManager.common.IDResolverImpl;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.metadataUtil.UserObject;
import oracle.dss.persistence.persistencemanager.client.DefaultObjectFactory;
import oracle.dss.persistence.persistencemanager.client.DefaultStateHandler;
import oracle.dss.persistence.persistencemanager.common.HandlerRegistry;
import oracle.dss.persistence.persistencemanager.common.HandlerRegistryImpl;
import oracle.dss.persistence.persistencemanager.common.SUIDGenerator;
import oracle.dss.persistence.persistencemanager.common.StateHandler;
import oracle.dss.persistence.persistencemanager.common.StateHandler2;
import oracle.dss.persistence.persistencemanager.common.StateObjectManager;
import oracle.dss.persistence.persistencemanager.common.StateObjectManagerImpl;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAgentImpl;
import oracle.dss.persistence.state.StateAggregate;
import oracle.dss.persistence.state.StateAggregateImpl;
import oracle.dss.persistence.storagemanager.bi.resource.BIStorageManagerBundle;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.IDResolver;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.Persistable2;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.persistence.Referenceable;

/**
 *  Implements the MetadataHandler interface using the Persistence Manager
 */

public class PersistenceMetadataHandler implements MetadataHandler
{
	/**
	 * No setup is done here; every collaborator except m_manager is built on first use by its
	 * getter.
	 */
	public PersistenceMetadataHandler() {
		
	}
    public void setErrorHandler(ErrorHandler handler)
    {
        // A null handler is ignored so the previous one stays; if none was ever set,
        // getErrorHandler supplies a DefaultErrorHandler.
        if (handler != null)
        {
            m_handler = handler;
        }
    }

    /**
     * The registry and default factory are built with the handler returned here, so they receive
     * whichever handler is current when they are first created.
     */
    protected ErrorHandler getErrorHandler()
    {
        if (m_handler == null)
        {
            m_handler = new DefaultErrorHandler();
        }
        return m_handler;
    }

    /**
     * Null is accepted; getLocale then substitutes the JVM default on its next call and keeps it.
     */
    public void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    protected Locale getLocale()
    {
        if (m_locale == null)
        {
            m_locale = Locale.getDefault();
        }
        return m_locale;
    }

    protected HandlerRegistry getHandlerRegistry()
    {
        if (m_registry == null)
        {
            m_registry = new HandlerRegistryImpl(getErrorHandler());
        }
        return m_registry;
    }

    /**
     * Never null, because the manager is created when the field is initialized.
     */
    protected StateObjectManager getStateObjectManager()
    {
        return m_manager;
    }

    /**
     * Used when recreating Persistables; registerObjectFactory can replace it, but a null factory
     * is ignored.
     */
    public ObjectFactory getObjectFactory()
    {
        if (m_factory == null)
        {
            m_factory = new DefaultObjectFactory(getErrorHandler());
        }
        return m_factory;
    }
    
    public void registerObjectFactory(ObjectFactory factory)
    {
        if (factory != null)
        {
            m_factory = factory;
        }
    }

    /**
     * Returns a StateAgent for shortcut bind
     */
    private StateAgent bindShortcutHelper(LinkRef ref)
       throws NamingException
    {
		// The agent carries only the link and the object type "Shortcut"; both getObjectInstance
		// overloads test that type to return the LinkRef instead of recreating an object.
		StateAgent agent = new StateAgentImpl();
		agent.setLinkRef(ref);
      PersistableAttributes attr = new PersistableAttributes();
      attr.setObjectType("Shortcut");
		agent.setPersistableAttributes(attr);		
		
		return agent;
    }

    public Object getStateBeforeBind(MDObject obj, Object contextObj,
                                     Name name, Context nameCtx,
                                     Attributes attributes,
                                     Hashtable environment)
            throws NamingException
    {
        // Records on the metadata object the class name the factory uses for its object type,
        // before any state is built.
        if (obj != null)
        {
            obj.setStrPropertyValue("class_name",
                                    getObjectFactory().getObjectInstanceClassName(obj.getObjectType()));
        }

        // Transform JNDI attributes into persistence manager state object
        StateAgent agent = null;
        Object state = null;

        if (contextObj instanceof Persistable)
        {
            Persistable bind = (Persistable)contextObj;
            PersistableAttributes pa = null;
            // JNDI attributes are converted first so the Persistable can merge them in
            // getPersistableAttributes(pa); the object type in the result selects the state
            // handler.
            if (attributes != null)
            {
                pa = StateAgentImpl.attributesToPersistableAttributes(attributes);
            }
            pa = bind.getPersistableAttributes(pa);

            String objectType = pa.getObjectType();
            StateHandler state_handler = getHandlerRegistry().lookup(objectType);

            if (state_handler == null)
            {
                // The fallback handler is bound to obj, so its dependents are saved by reference
                // and checked for cycles.
                state_handler = new MDStateHandler(obj, getErrorHandler(), getLocale());
            }

            try
            {
                // With the MDStateHandler fallback, true makes saveXML run even for named objects
                // and clears the handler's agent cache once the save finishes.
                agent = state_handler.createStateAgentForPersistable(getHandlerRegistry(),
                                                             bind, m_manager, attributes, true);

                // Copy the agent's attributes back into the persistable
                PersistableAttributes pattr = agent.getPersistableAttributes();

                // use the metadata object's name as object_name
                pattr.setObjectName(obj.getName());
                // Copies the agent's attributes back into the Persistable, with the object name
                // taken from the metadata object rather than from the Persistable.
                bind.setPersistableAttributes(pattr);
            }
            catch (Exception e)
            {
                // Any failure is wrapped so callers only have to handle NamingException.
                throw new BINamingException(e.getMessage(), e);
            }

            // Add state object to context object
            obj.addUserObject("StateAgent", 
				new UserObject(agent, "PSR", 4));

            // The Persistable itself is returned as the state; the agent travels as the
            // "StateAgent" user object on the metadata object.
            state = bind;
        }
        else if (contextObj instanceof LinkRef)  // Handle shortcut bind
        {
			  agent = bindShortcutHelper((LinkRef)contextObj);

			// Add state object to metadata object
			obj.addUserObject("StateAgent", new UserObject(agent, "PSR", 4));
			state = contextObj;
        }

        // Null when contextObj is neither a Persistable nor a LinkRef.
        return state;
    }

    public Object getObjectInstance(MDObject obj, Object metadataObj,
                                    Persistable baseClass, Name name,
                                    Context nameCtx, Hashtable environment) 
        throws Exception
    {
        Object inst = null;
        StateAgent agent = null;
        StateHandler statehandler = null;

        // Only a StateAgent is recreated; a Persistable passes through unchanged, and any other
        // type yields null.
        if (metadataObj instanceof StateAgent)
        {
            agent = (StateAgent)metadataObj;
            String objectType = agent.getPersistableAttributes().getObjectType();

			// Check first if object is a shortcut
			if("Shortcut".equals(objectType))
			{
			  inst = agent.getLinkRef();
			}
			else
			{
				// Marking the agent as using an existing persistable makes MDStateHandler skip its
				// early return and run the full recreate path for baseClass.
				if (baseClass != null)
				{
					agent.setExistingPersistableUsed(true);
					agent.setPersistable(baseClass);
				}

				statehandler = getHandlerRegistry().lookup(objectType);
		
				if (statehandler == null)  // Could not retrieve StateHandler by objectype so try via persistable
				{
					// Built with obj so dependents follow the same rules as when the object was
					// bound.
					statehandler = new MDStateHandler(obj, getErrorHandler(), getLocale());
				}
	
				if (statehandler != null)
				{
					inst = statehandler.recreatePersistableFromStateAgent(getHandlerRegistry(),
																	agent, m_manager, getObjectFactory(), environment, true);
				}
			}
        }
        else if (metadataObj instanceof Persistable)
        {
            inst = metadataObj;
        }

        return inst;
    }

    /**
     * State handler that saves dependent metadata objects by reference only and caches one
     * StateAgent per Persistable in m_agents. Repeated requests for the same object during one
     * save therefore return the same agent.
     */
    private class MDStateHandler extends DefaultStateHandler
    {
        // Instance variables
        MDObject m_mdObj = null;
        /**
         * Keyed by Persistable, so lookups use the Persistable's equals and hashCode; cleared
         * after a top-level call made with lookup true.
         */
        Hashtable m_agents;

        /**
         * With no metadata object, m_mdObj stays null, so the cycle check is skipped and
         * saveAggregates always uses the default behaviour.
         */
        MDStateHandler(ErrorHandler handler, Locale locale)
        {
            super(handler);
            setLocale(locale);

            m_agents = new Hashtable(10, 10);
        }

        MDStateHandler(MDObject mdObj, ErrorHandler handler, Locale locale)
        {
            super(handler);
            setLocale(locale);

            m_mdObj = mdObj;
            m_agents = new Hashtable(10, 10);
        }

        /**
         *  Saves the Persistable's aggregates. If the metadata object has
         *  dependents, only the reference and reference resolver are set
         *  on the StateAgent.
         */
        public void saveAggregates(
            MDObject mdObj, 
            Persistable persistable,
            StateAgent agent, 
            HandlerRegistry reg,
            StateObjectManager sm,
            Hashtable env)
            throws Exception
        {
            MDObject[] deps = null;
            if (mdObj != null)
            {
                deps = mdObj.getDependents();
                mdObj.getDependentPositions();
            }
            // When the object has dependents, only a reference is stored: a JboContainer's
            // component object, or a Referenceable's reference plus its resolver. A Persistable
            // that is neither stores no aggregates at all.
            if (deps != null && deps.length != 0)
            {
                Object aggregates = null;
                if (persistable instanceof JboContainer)
                {
                    JboContainer container = (JboContainer)persistable;
                    aggregates = container.getComponentObject();
                    agent.setReference(aggregates);
                }
                else if (persistable instanceof Referenceable)
                {
                    Referenceable ref = (Referenceable)persistable;
                    agent.setReference(ref.getReference());
					Object resolver = ref.getReferenceResolver();
		                // A JboContainer resolver is replaced by its component object, the same
		                // unwrapping applied to JboContainer persistables above.
		                if (resolver instanceof JboContainer)
                    {
						  resolver = ((JboContainer)resolver).getComponentObject();
                    }
                    agent.setReferenceResolver(resolver);
                }                
            }
            else
            {
                // No dependents, or no metadata object at all: aggregates are saved the default
                // way.
                super.saveAggregates(persistable, agent, reg, sm, env);
            }
        }

        /**
         * Creates or retrieves a StateAgent for the specified Persistable.
         *
         * @param registry The handler registry used to lookup parents,
         *        aggregates and references
         * @param per The Persistable to be persisted
         * @param sm The state object manager responsible for resolving
         *        references
         * @param att attributes for state agent
         * @param lookup A boolean indicating if persistable should be
         *        looked up in the persisted persistable
         * @return StateAgent for the Persistable
         */
        public StateAgent createStateAgentForPersistable(HandlerRegistry registry,
                                                         Persistable per,
                                                         StateObjectManager sm,
                                                         Object att, boolean lookup)
                throws Exception
        {
            // Delegates with a null environment, so the seven-argument overload registers no
            // IDResolver anywhere.
            return createStateAgentForPersistable(registry, per, sm,
                                                  att, lookup, null);
        }

        /**
         * Creates or retrieves a StateAgent for the specified Persistable.
         *
         * @param registry The handler registry used to lookup parents,
         *                 aggregates and references
         * @param per The Persistable to be persisted
         * @param sm The state object manager responsible for resolving
         *           references
         * @param att Attributes for state agent
         * @param lookup A boolean indicating if persistable should be
         *               looked up in the persisted persistable
         * @param env Optional environment to be passed to createStateAgentForPersistable
         * @return StateAgent for the Persistable
         */
        public StateAgent createStateAgentForPersistable(HandlerRegistry registry,
                                                         Persistable per,
                                                         StateObjectManager sm,
                                                         Object att, boolean lookup,
                                                         Hashtable env)
                throws Exception
        {
            StateAgent sa;

            sa = createStateAgentForPersistable(registry, m_mdObj, per, sm,
                                                att, lookup, env);

			// The cycle check runs only after the agent is built and cached; on a cycle the
			// BINamingException discards the result.
			if(m_mdObj != null  && !PersistenceMetadataHandler.this.checkCircularDependency(m_mdObj))
			{
			  throw new BINamingException(BIStorageManagerBundle.class, "14584",
									 null, getLocale(), null);
			}

            return sa;      // all done
        }

        /**
         *  Returns a StateAgent for the Persistable, creating it if needed.
         *  This method collects any new system aggregates created and adds
         *  them to the StateAgent.
         *
         *  @param mdObj
         *  @param per
         *  @param reg
         *  @param sm
         *  @param attributes
         *  @param lookup
         *  @param env
         *  @return
         */
        public StateAgent createStateAgentForPersistable(HandlerRegistry reg,
                                                         MDObject mdObj,
                                                         Persistable per,
                                                         StateObjectManager sm,
                                                         Object attributes,
                                                         boolean lookup,
                                                         Hashtable env)
               throws Exception
        {
            // A cached agent is returned as is, skipping every save step below.
            StateAgent stateObj = (StateAgent)m_agents.get(per);
            if (stateObj == null)
            {
                stateObj = new StateAgentImpl();
                PersistenceMetadataHandler.this.getErrorHandler().trace("Created a new StateAgent = " + stateObj,
                                        this.getClass().getName(),
                                        "createStateAgentForPersistable");

                // Caching before the save steps lets any re-entrant request for the same
                // Persistable get this partly filled agent instead of building a second one.
                m_agents.put(per, stateObj);

                // Retreieve and set the IDResolver
                IDResolverImpl pidresolver = new IDResolverImpl();
                // With a null env the resolver is handed nowhere here, so its ID table stays empty
                // and createSystemAggregate adds nothing.
                if (env != null)
                {
                    env.put("PersistableIDResolver", pidresolver);
                }
                // Persistable2 receives the environment, possibly null, before its attributes and
                // XML are saved.
                if(per instanceof Persistable2)
                {
                    ((Persistable2)per).setPersistableEnvironment(env);
                }

                // Implicitly fills out the StateAgent attributes
                saveAttributes(per, stateObj, (Attributes)attributes);

                // Call saveXML if object has not been named or if lookup is true
                if (!stateObj.isNamedObject() || lookup)
                {
                    // Runs when the object has no name yet, or when lookup is true even for a
                    // named object.
                    saveXML(per, stateObj, sm);
                }

                // Call custom saveAggregates method
                saveAggregates(mdObj, per, stateObj, reg, sm, env);
                
                // Turns the IDs recorded in the resolver during the save steps above into system
                // aggregates on this agent.
                PersistenceMetadataHandler.this.createSystemAggregate(per, (StateAgentImpl)stateObj, pidresolver);

                // Clear the Hashtable because we are done
                if (lookup)
                {
                    // With lookup false the cache survives, so later calls on this handler for the
                    // same Persistable reuse the earlier agent.
                    m_agents.clear();
                }
            }
            else
            {
                PersistenceMetadataHandler.this.getErrorHandler().trace("Returning an existing StateAgent = " + stateObj,
                                        this.getClass().getName(),
                                        "createStateAgentForPersistable");
            }

            return stateObj;
        }


        /**
         *  Recreates Persistable Object from StateAgent.  It removes the
         *  system aggregates from the StateAgent, recreates their objects
         *  into the lookup cache and then recreates the Persistable.
         *  
         *  It overrides DefaultStateHandler
         *
         *  @param registry
         *  @param agent
         *  @param sm
         *  @param factory
         *  @param environment
         *  @param lookup
         *  @return
         *  @throws Exception
         */
        public Persistable recreatePersistableFromStateAgent(HandlerRegistry registry,
                                                             StateAgent agent,
                                                             StateObjectManager sm,
                                                             ObjectFactory factory,
                                                             Object environment,
                                                             boolean lookup)
              throws Exception
        {
            // An agent that already holds a Persistable returns it directly, unless
            // getObjectInstance flagged it to fill an existing instance.
            if (agent != null && agent.getPersistable() != null &&
                !agent.isExistingPersistableUsed())
            {
                return agent.getPersistable();
            }
            
            Vector tmp = new Vector(5);
            // Moves every aggregate tagged 1000000 out of the agent into tmp and returns a
            // resolver holding their IDs.
            IDResolver idresolver = PersistenceMetadataHandler.this.removeSystemAggregate(agent, tmp);
            try
            {
                Enumeration enum_ = tmp.elements();

                while (enum_.hasMoreElements())
                {
                    StateAggregate sa = (StateAggregate)enum_.nextElement();
                    StateAgent sc = sa.getChild();

                    Persistable objTmp = sc.getPersistable();
                    // Each child gets its own copy of the environment so changes made while
                    // creating it don't leak into the shared one; environment must be a Hashtable.
                    Hashtable tmpEnvironment = (Hashtable)((Hashtable)environment).clone();
                    
                    // Check if we need to create the object.
                    if (objTmp == null)
                    {
                        // Only children with no Persistable are created, through the outer lookup
                        // overload with no base instance.
                        objTmp = (Persistable)PersistenceMetadataHandler.this.getObjectInstance(sc,
                                                           null,
                                                           tmpEnvironment);
                        
                    }
                    // Each recreated child is registered in the lookup scope cache under its OID
                    // and full path name, so the main object's rebuild can find it.
                    MetadataManagerServices services = (MetadataManagerServices)((Hashtable)environment).get("MetadataManagerServices");
                    // Addd the recreate system aggregates to a 
                    //metadata manager cache
                    services.addToLookupScopeCache(sc.getOID(),
                                                   sc.getPersistableAttributes().getObjectFullPathName(), 
                                                   objTmp);
                }
            }
            catch(Throwable t)
            {
                // Errors are ignored
            }

            ((Hashtable)environment).put("PersistableIDResolver", idresolver);
            
            // The resolver from removeSystemAggregate is stored in the environment first,
            // replacing any earlier one, so the default recreation sees the IDs of the stripped
            // aggregates.
            return super.recreatePersistableFromStateAgent(
                registry, agent, sm, factory, environment, lookup);
        }
    }

    /**
     *  Transforms the metadata object's properties into a PersistableAttributes
     *  object and sets it to the context object.
     */
    public void setStateAfterBind(MDObject obj, Object contextObj,
                                  Hashtable environment)
            throws NamingException
    {
        // Set persistable attributes to object
        if (obj != null && contextObj != null && !(contextObj instanceof LinkRef))
        {
            // Does nothing for a null metadata or context object, or for a LinkRef, because
            // shortcuts carry no persistable attributes.
            PersistableAttributes attributes;
            Object tmp;
            // Defaults used when a property is missing or has the wrong type: not visible, and
            // object type version -1.
            boolean visible = false;
            String tmps = null;
            Date d1 = null;
            Date d2 = null;
            Date d3 = null;
            int objVersion = -1;

            /*
             * Transform the attribute in MDObject to attributes in 
             * PersistableAttributes and initialize the PersistableAttributes
             */
            String objName = obj.getStrPropertyValue("object_name");
            String objID = obj.getStrPropertyValue("object_id");
            String objFullpathName = obj.getStrPropertyValue("obj_fullpath_name");
            d1 = (Date)obj.getObjPropertyValue("time_date_created"); // Create Date
            d2 = (Date)obj.getObjPropertyValue("time_date_modified"); // Modified Date

            d3 = (Date)obj.getObjPropertyValue("time_date_last_accessed"); // Last Accessed Date
            tmps = obj.getStrPropertyValue("created_by");
            String createdBy = tmps;

            tmps = obj.getStrPropertyValue("modified_by");
            String modifiedBy = tmps;

            /* Time to retrieve primary/hidden objects */
            tmp = obj.getObjPropertyValue("user_visible");
            // Only a real Boolean counts; a String "true" leaves visible false.
            if (tmp != null && (tmp instanceof java.lang.Boolean))
            {
                visible = ((Boolean)tmp).booleanValue();
            }

            /* The following are the BI specific attributes */
            attributes = new PersistableAttributes(objName, objID, d1, d2,
                                                   createdBy, modifiedBy,
                                                   visible, objFullpathName, d3);

            // Add description
            attributes.setDescription(obj.getStrPropertyValue("description"));

            // Add keywords
            attributes.setKeywords(obj.getStrPropertyValue("keywords"));

            // Store the appID and dbID in the attributes.
            attributes.setApplication(obj.getStrPropertyValue("application"));
            attributes.setDatabase(obj.getStrPropertyValue("database"));
            attributes.setApplicationSubType(obj.getStrPropertyValue("application_subtype1"));
            attributes.setObjectType(obj.getStrPropertyValue("object_type"));
            attributes.setTitle(obj.getStrPropertyValue("title"));
            attributes.setCompSubType1(obj.getStrPropertyValue("comp_subtype1"));
            attributes.setCompSubType2(obj.getStrPropertyValue("comp_subtype2"));
            attributes.setCompSubType3(obj.getStrPropertyValue("comp_subtype3"));

            /* Grab the objects version number */
            tmp = obj.getObjPropertyValue("version");
            // For example, an Integer 3 gives version 3, while a String "3" leaves it at -1.
            if (tmp != null && (tmp instanceof java.lang.Integer))
            {
                objVersion = ((Integer)tmp).intValue();
            }
            attributes.setObjectTypeVersion(objVersion);

            // Set attributes to persistable object
            if (contextObj instanceof Persistable)
            {
                Persistable persist = (Persistable)contextObj;
                persist.setPersistableAttributes(attributes);
            }
            else if (contextObj instanceof StateAgent)
            {
                StateAgent agent = (StateAgent)contextObj;
                agent.setPersistableAttributes(attributes);
            }
            else
            {
                // Unsupported context objects are only logged, not rejected, so the built
                // attributes are dropped.
                getErrorHandler().log("Object is not regonized by the system; it " +
                                      "must be either a Persistable or StateAgent " +
                                      "object", this.getClass().getName(), "setStateAfterBind");
            }
        }
    }

    /**
     *  Checks for Circular dependencies in the MDObjects AggregatedBy
     *  relationships.
     *  
     *  @param mdObj 
     *  @return false if a circular dependency is present
     *  @throws IllegalStateException if the object's path cannot be composed
     */
    private boolean checkCircularDependency(MDObject mdObj) throws Exception
    { 
        // The root's composed path is compared against every node reached through its dependents.
        // For example, if A depends on B and B depends on A, walking B reaches A's path and
        // returns false. A null path throws IllegalStateException.
        String nodeName = MMUtilities.composePath(mdObj.getParent(),
                                          mdObj.toString());
        if (nodeName == null)
        {
            throw new IllegalStateException();
        }
        MDObject[] mdObjs = mdObj.getDependents();
        if (mdObjs != null && mdObjs.length > 0)
        {
            for (int i = 0; i < mdObjs.length; i++)
            {
                if (!checkCircularDependencyRecursive(nodeName, mdObjs[i])) 
                    return false;
            }
        }
        return true;
    }
    
    private boolean checkCircularDependencyRecursive(String rootNodeName, 
                                                     MDObject mdObj) 
            throws Exception
    {
        // Each direct dependent of the root starts with a fresh visited list, so a dependent
        // shared by several of them is walked once for each.
        return checkCircularDependencyRecursive(rootNodeName, mdObj, new Vector());
    }

    private boolean checkCircularDependencyRecursive(String rootNodeName, 
                                                     MDObject mdObj,
                                                     Vector visited) 
            throws Exception
    {
        String nodeName = MMUtilities.composePath(mdObj.getParent(),
                                          mdObj.toString());
        if (nodeName == null)
        {
            throw new IllegalStateException();
        }
        // Reaching the root's path means the chain loops back to it, which is a cycle.
        if (rootNodeName.equals(nodeName))
        {
            return false;
        }
        else if (!visited.contains(nodeName))
        {
            visited.addElement(nodeName);
            MDObject[] mdObjs = mdObj.getDependents();
            if (mdObjs != null && mdObjs.length > 0)
            {
                for (int i = 0; i < mdObjs.length; i++)
                {
                    if (!checkCircularDependencyRecursive(rootNodeName, 
                                                          mdObjs[i], visited)) 
                        return false;
                }
            }
        }
        return true;
    }
    
    
	 /*
	  * New methods for passing Bind objects rather than MDObjects
	  */

    public Object getStateBeforeBind(Object contextObj, Name name, 
                                     Context nameCtx, 
                                     Attributes attributes, 
                                     Hashtable environment)
      throws NamingException
    {
		StateAgent agent = null;
        Object state = null;
		
        // Unlike the MDObject overload, the Persistable is asked for its attributes without the
        // JNDI attributes merged in, and the agent itself is returned as the state.
        if (contextObj instanceof Persistable)
        {
            Persistable bind = (Persistable)contextObj;
            PersistableAttributes pa = null;
            pa = bind.getPersistableAttributes(pa);

            String objectType = pa.getObjectType();
            StateHandler state_handler = getHandlerRegistry().lookup(objectType);

            if (state_handler == null)
            {
                // With no metadata object, dependents are not saved by reference and no cycle
                // check is made.
                state_handler = new MDStateHandler(getErrorHandler(), getLocale());
            }

            try
            {
              // Handlers implementing StateHandler2 receive the environment; for the others the
              // five-argument call is used, which in MDStateHandler passes a null env.
              if(state_handler instanceof StateHandler2)
              {
                StateHandler2 handler2 = (StateHandler2)state_handler;
                
				agent = handler2.createStateAgentForPersistable(getHandlerRegistry(),
                                                             bind, m_manager, attributes, true,environment);
              }
              else
              {
				agent = state_handler.createStateAgentForPersistable(getHandlerRegistry(),
                                                             bind, m_manager, attributes, true);
              }
				state = agent;
            }
            catch (Exception e)
            {
                throw new BINamingException(e.getMessage(), e);
            }
        }
        else if (contextObj instanceof LinkRef)  // Handle shortcut bind
        {
			  // The shortcut agent is returned directly as the state to store.
			  agent = bindShortcutHelper((LinkRef)contextObj);
			  state = agent;
        }

        // Null when contextObj is neither a Persistable nor a LinkRef.
        return state;
    }

    public void setStateAfterBind(Object contextObj, Attributes attributes)
      throws NamingException
    {
        // Every converted JNDI attribute replaces the Persistable's attributes; any other object
        // is ignored silently.
        if(contextObj != null && contextObj instanceof Persistable)
        {
          Persistable bind = (Persistable)contextObj;

          PersistableAttributes pa = StateAgentImpl.attributesToPersistableAttributes(attributes);
          bind.setPersistableAttributes(pa);
        }
    }

    public Object getObjectInstance(Object metadataObj,
                                    Persistable baseClass, 
                                    Hashtable environment) 
      throws Exception
    {
        // Same flow as the MDObject overload, except that the fallback handler has no metadata
        // object.
        Object inst = null;
        StateAgent agent = null;
        StateHandler statehandler = null;

        if (metadataObj instanceof StateAgent)
        {
            agent = (StateAgent)metadataObj;
            String objectType = agent.getPersistableAttributes().getObjectType();

			// Check first if object is a shortcut
			if("Shortcut".equals(objectType))
			{
			  inst = agent.getLinkRef();
			}
			else
			{
				if (baseClass != null)
				{
					agent.setExistingPersistableUsed(true);
					agent.setPersistable(baseClass);
				}

				statehandler = getHandlerRegistry().lookup(objectType);
		
				if (statehandler == null)  // Could not retrieve StateHandler by objectype so try via persistable
				{
					statehandler = new MDStateHandler(getErrorHandler(), getLocale());
				}
	
				if (statehandler != null)
				{
					inst = statehandler.recreatePersistableFromStateAgent(getHandlerRegistry(),
																	agent, m_manager, getObjectFactory(), environment, true);
				}
			}
        }
        else if (metadataObj instanceof Persistable)
        {
            inst = metadataObj;
        }

        return inst;
    }

    /**
     *  Adds a system aggregate to the StateAgent for each ID collected
     *  by the IDResolver.
     */
    private void createSystemAggregate(Persistable per, StateAgentImpl stateObj, IDResolverImpl pidresolver)
    {
        // Only the keys of the ID table are used; each becomes a child agent whose object_id comes
        // from MMUtilities._extractID, marked visible and of type "system_aggregate". A null or
        // empty table adds nothing.
        Hashtable hash = pidresolver.getIDTable();
        if (hash != null && hash.size() > 0)
        {
            Enumeration enum_ = hash.keys();
            while (enum_.hasMoreElements())
            {
                String tmp = (String)enum_.nextElement();
                if (tmp != null)
                {
                    tmp = MMUtilities._extractID(tmp);
                    BasicAttributes attributes = new BasicAttributes();
                    attributes.put("object_id", tmp);
                    attributes.put("user_visible", new Boolean(true));
                    attributes.put("object_type", "system_aggregate");
                
                    StateAgentImpl sa = new StateAgentImpl();
                    sa.setAttributes(attributes);
                    // 1000000 marks an aggregate used for system purposes
                    stateObj.addAggregate(new StateAggregateImpl(stateObj, sa, 1000000));
                }
            }
        }
    }
    
    /**
     * Collects every aggregate tagged 1000000 into the caller's vector and rebuilds an ID table
     * keyed by MMUtilities._makeUniqueID("PSR", OID) with empty values. The agent must be a
     * StateAgentImpl.
     */
    private IDResolver removeSystemAggregate(StateAgent stateagent, Vector saVector)
    {
        IDResolverImpl idresolver = new IDResolverImpl();
        Hashtable hash = new Hashtable();
        StateAggregate[] sas = stateagent.getAggregates();
        if (sas != null)
        {
            for (int i = 0; i < sas.length; i++)
            {
                if (sas[i].getAggregateInfo() == 1000000)
                {
                    String tmp = sas[i].getChild().getPersistableAttributes().getOID();
                    if (tmp != null)
                    {
                        hash.put(MMUtilities._makeUniqueID("PSR", tmp), "");
                    }
                    saVector.addElement(sas[i]);
                }
            }
            
            // The removal pass runs only after the scan ends, so the aggregates array is not
            // changed while it is being read.
            Enumeration enum_ = saVector.elements();
            while (enum_.hasMoreElements())
            {
                ((StateAgentImpl)stateagent).removeStateAggregate((StateAggregate)enum_.nextElement());
            }
        }

        // An agent with no aggregates still yields a resolver, with an empty table.
        idresolver.setIDTable(hash);
        return idresolver;
    }
    
    // Instance Variables
    protected ObjectFactory m_factory;
    private HandlerRegistry m_registry;
    private ErrorHandler m_handler;
    private Locale m_locale;
    /**
     * One manager per handler instance, passed to every create and recreate call for both bind and
     * lookup.
     */
    private StateObjectManager m_manager = new StateObjectManagerImpl(new SUIDGenerator(0));
}
