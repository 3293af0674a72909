/*
 * Turns Persistable object trees into StateAgent trees for saving, and rebuilds object trees from
 * saved agents. When saving, createStateAgentForPersistable records attributes, XML and a
 * reference on each agent, and saveAggregates recurses into child components. When loading,
 * recreatePersistableFromStateAgent gets each object through an ObjectFactory, then loads XML,
 * attributes and child components through loadAggregates. Two instance caches, one per direction,
 * make a component reached twice in one traversal be handled once and shared. A top-level call
 * clears its cache at the end, so each cache spans one top-level save or load on this handler.
 */
package oracle.dss.persistence.persistencemanager.client;

import java.util.Hashtable;
import java.util.Locale;

import javax.naming.directory.Attributes;

import oracle.dss.appmodule.client.JboContainer;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.ObjectFactory;
import oracle.dss.persistence.persistencemanager.common.HandlerRegistry;
import oracle.dss.persistence.persistencemanager.common.StateHandler;
import oracle.dss.persistence.persistencemanager.common.StateHandler2;
import oracle.dss.persistence.persistencemanager.common.StateObjectManager;
import oracle.dss.persistence.resource.PersistenceCommonBundle;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAgentImpl;
import oracle.dss.persistence.state.StateAggregate;
import oracle.dss.persistence.state.StateAggregateImpl;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.Persistable2;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.persistence.Reference;
import oracle.dss.util.persistence.Referenceable;

public class DefaultStateHandler implements StateHandler2
{
    /**
     * Both caches start empty; capacity 10 only sizes the tables.
     */
    public DefaultStateHandler(ErrorHandler eh)
    {
        m_eh = eh;
        m_agents = new Hashtable(10);
        m_persistables = new Hashtable(10);
    }

    void setErrorHandler( ErrorHandler eh )
    {
        if ( eh != null )
            m_eh = eh;
    }

    public void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    public Locale getLocale()
    {
        if ( m_locale == null ) return Locale.getDefault();
        return m_locale;
    }



    /**
     * Serializes through getXMLAsString and stores the same string on the agent as both its state
     * object and its XML stream, which requires a StateAgentImpl. A failure inside getXMLAsString
     * becomes message 14066 with the original exception attached. A null string is only traced and
     * leaves the agent without XML.
     */
    protected void saveXML(Persistable object, StateAgent agent, StateObjectManager smgr) throws Exception
    {
       String xmlContents = null;
       try
       {
            xmlContents = object.getXMLAsString();
       }
       catch(Exception e)
       {
           throw new BINamingException( PersistenceCommonBundle.class, "14066",
                                        new Object[] {"getXMLAsString", object.getClass().getName(), e.getClass().getName()},
                                        getLocale(), e );
       }


       if (xmlContents == null)
            m_eh.trace("Warning: XML string is empty", this.getClass().getName(), "saveXML");
       else
       {
           ((StateAgentImpl)agent).setStateObject(xmlContents);
           agent.setXMLStream(xmlContents);
       }
    }

    /**
     * An agent with no XML stream is skipped with a trace. An exception from setXMLAsString and a
     * false return both end in message 14067; the false case carries a null cause and a null cause
     * type.
     */
    protected void loadXML(Persistable object, StateAgent agent, StateObjectManager smgr) throws Exception
    {
        if (agent.getXMLStream() == null)
        {
            m_eh.trace("Warning: XML string is empty", this.getClass().getName(), "loadXML");
        }
        else
        {
            m_eh.trace("Loading XML for: " + object.getClass().getName(), this.getClass().getName(), "loadXML");

            boolean success = true;
            try
            {
                success = object.setXMLAsString(agent.getXMLStream());
            }
            catch(Exception e)
            {
                throw new BINamingException( PersistenceCommonBundle.class, "14067",
                                             new Object[] {"setXMLAsString", object.getClass().getName(), e.getClass().getName()},
                                             getLocale(), e );

            }


            if (!success)
            {
                throw new BINamingException( PersistenceCommonBundle.class, "14067",
                                             new Object[] {"setXMLAsString", object.getClass().getName(), null},
                                              getLocale(), null );
            }
        }
    }

    /**
     * Converts the storage Attributes, when given, into PersistableAttributes and lets the object
     * fill or replace them. Whatever the object returns, even null, is set on the agent; with no
     * attributes the object starts from null.
     */
    protected void saveAttributes(Persistable object, StateAgent agent, Attributes attributes) throws Exception
    {
        PersistableAttributes pa = null;
        if (attributes != null)
            pa = StateAgentImpl.attributesToPersistableAttributes(attributes);

        try
        {
            pa = object.getPersistableAttributes(pa);
            agent.setPersistableAttributes(pa);
        }
        catch(Exception e)
        {
            throw new BINamingException( PersistenceCommonBundle.class, "14066",
                                         new Object[] {"getPersistableAttributes", object.getClass().getName(), e.getClass().getName()},
                                         getLocale(), e );

        }
    }

    /**
     * An agent without attributes leaves the object untouched; any failure while applying them
     * becomes message 14067.
     */
    protected void loadAttributes(Persistable object, StateAgent agent) throws Exception
    {
        // Assign default attributes directly
        PersistableAttributes attributes = agent.getPersistableAttributes();
        if (attributes != null)
        {
            try
            {
                object.setPersistableAttributes(attributes);
            }
            catch(Exception e)
            {
                throw new BINamingException( PersistenceCommonBundle.class, "14067",
                                             new Object[] {"setPersistableAttributes", object.getClass().getName(), e.getClass().getName()},
                                             getLocale(), e );

            }
        }
    }

    /**
     * Records how the parent object is referenced, then creates and links a child agent for each
     * component. A JboContainer stores its component object as the reference. A Referenceable
     * stores its Reference and its resolver, with a JboContainer resolver unwrapped to its
     * component object. Other objects set no reference.
     */
    public void saveAggregates(Persistable object, StateAgent parent, HandlerRegistry hreg, StateObjectManager smgr, Hashtable env) throws Exception
    {
            if (object instanceof JboContainer)
            {
                parent.setReference(((JboContainer)object).getComponentObject());
            }
            else if (object instanceof Referenceable)
            {
                Referenceable referenceable = (Referenceable)object;
                Reference reference = referenceable.getReference();
                parent.setReference(reference);

                Object reso = referenceable.getReferenceResolver();
                if (reso instanceof JboContainer)
                    reso = ((JboContainer)reso).getComponentObject();
                parent.setReferenceResolver(reso);
            }

           // Read and deposit components (recursive call)
           Object aggregates = null;
           try
           {
                aggregates = object.getPersistableComponents();
           }
           catch(Exception e)
           {
               throw new BINamingException( PersistenceCommonBundle.class, "14066",
                                            new Object[] {"getPersistableComponents", object.getClass().getName(), e.getClass().getName()},
                                            getLocale(), e );

           }

           // getPersistableComponents must return an AggregateInfo array or null; null or an empty
           // array means the object has no children, and any other type fails the cast.
           if ((aggregates != null) && (((AggregateInfo[])aggregates).length > 0))
           {
                    AggregateInfo[] ainfo = (AggregateInfo[])aggregates;
                    Persistable child;
                    for (int i = 0; i < ainfo.length; i++)
                    {
                        child = ainfo[i].getPersistable();
                        // The handler is chosen by the parent agent's object type, not the
                        // child's, and falls back to this handler when the registry has none.
                        // Children are created as non-top-level with no storage attributes, so
                        // they share m_agents with this save.
                        String type = parent.getPersistableAttributes().getObjectType();
                        StateHandler handler = hreg.lookup(type);
                        if (handler == null)
                            handler = this;
                        // Example: if components [A, A] list the same object, the second call
                        // returns the agent cached for the first, so two aggregates point at one
                        // child agent.
                        StateAgent sah;
                        if (handler instanceof StateHandler2)
                        {
                          // pass environment thru
                          sah = ((StateHandler2)handler).createStateAgentForPersistable(hreg, child, smgr, null, false, env);
                        }
                        else
                            sah = handler.createStateAgentForPersistable(hreg, child, smgr, null, false);

                        // Add StateAgent to the tree
                        StateAggregate sag = new StateAggregateImpl();
                        // Each aggregate keeps the child's sequence info so loadAggregates can
                        // return it to the rebuilt parent; addAggregate requires the parent to be
                        // a StateAgentImpl.
                        sag.setParent(parent);
                        sag.setChild(sah);
                        sag.setAggregateInfo(ainfo[i].getSequenceInfo());
                        ((StateAgentImpl)parent).addAggregate(sag);
                    }
           }
    }

    /**
     * Rebuilds every child in stored order and passes them to the parent in one call, each paired
     * with its saved sequence info; an agent with no aggregates gives an empty array, and
     * getAggregates must not return null. Children take the non-top-level path, so an agent listed
     * twice becomes one shared object. A failure in setPersistableComponents becomes message
     * 14067.
     */
    public void loadAggregates(Persistable parent, StateAgent sa, HandlerRegistry hreg, StateObjectManager smgr, ObjectFactory of, Object env) throws Exception
    {
        m_eh.trace("loading aggregate for: " + parent.getClass().getName(), this.getClass().getName(), "loadAggregate");

        StateAggregate[] aggregates = sa.getAggregates();
        AggregateInfo[] ainfo = new AggregateInfo[aggregates.length];

        for (int i = 0; i < aggregates.length; i++)
        {
            StateAgent child = aggregates[i].getChild();
            int sequenceInfo = aggregates[i].getAggregateInfo();

            Persistable pchild = null;

            // State handler instantiates persistable references
            pchild = recreatePersistableFromStateAgent(hreg, child, smgr, of, env, false);
            ainfo[i] = new AggregateInfo(pchild, sequenceInfo);
        }

        m_eh.trace("setting aggregate for: " + parent.getClass().getName(), this.getClass().getName(), "loadAggregate");
        try
        {
            parent.setPersistableComponents(ainfo);
        }
        catch(Exception e)
        {
            throw new BINamingException( PersistenceCommonBundle.class, "14067",
                                         new Object[] {"setPersistableComponents", parent.getClass().getName(), e.getClass().getName()},
                                         getLocale(), e );

        }
    }

    /**
     * Delegates with a null environment, so a Persistable2 object receives null as its
     * environment.
     */
    public StateAgent createStateAgentForPersistable(HandlerRegistry hreg, Persistable object, StateObjectManager smgr, Object smgrObjectId, boolean toplevel) throws Exception
    {
        return createStateAgentForPersistable(hreg, object, smgr, smgrObjectId, toplevel, null);
    }


    /**
     * Returns the cached agent when this object was already handled in the current traversal.
     * Otherwise it caches a new agent before recursing, so cycles and shared components get the
     * same agent, then saves attributes, XML and components in that order. Lookups use the
     * object's equals and hashCode, so equal objects share one agent. smgrObjectId must be an
     * Attributes instance or null.
     */
    public StateAgent createStateAgentForPersistable(HandlerRegistry hreg, Persistable object, StateObjectManager smgr, Object smgrObjectId, boolean toplevel, Hashtable env) throws Exception
    {
        // Check if an agent has already been created
        StateAgent sah = (StateAgent)m_agents.get(object);

        if (sah == null)
        {
            sah = new StateAgentImpl();
            m_eh.trace("Created a new StateAgent = " + sah, this.getClass().getName(), "createStateAgentForPersistable");

            m_agents.put(object, sah);

            // The environment reaches a Persistable2 object before any of its state is read.
            if (object instanceof Persistable2)
            {
                // Set environment
                ((Persistable2)object).setPersistableEnvironment(env);
            }

            saveAttributes(object, sah, (Attributes)smgrObjectId);
            // isNamedObject depends on the attributes just saved, so this check must come after
            // saveAttributes. A named nested object gets no inline XML; the top-level object
            // always does.
            if (!sah.isNamedObject() || toplevel)
            {
                saveXML(object, sah, smgr);
            }

            // Allocate components for this object
            saveAggregates(object, sah, hreg, smgr, env);

            // Clearing only at the top level keeps the cache for the whole recursive save and
            // empties it for the next one; nested calls leave it filled.
            if (toplevel)
                m_agents.clear();

            return sah;
        }
        else
        {
            m_eh.trace("Returning an existing StateAgent = " + sah, this.getClass().getName(), "createStateAgentForPersistable");
            return sah;
        }
    }

    /**
     * Reuses a cached object for a nested agent, takes an object already attached to a top-level
     * agent, or else creates one through the factory. If the factory returns null, nothing is
     * loaded and null is returned.
     */
    public Persistable recreatePersistableFromStateAgent(HandlerRegistry hreg, StateAgent agent, StateObjectManager smgr, ObjectFactory of, Object env, boolean toplevel) throws Exception
    {
        // Try to obtain an object from saved persistables
        Persistable object = null;
        if (toplevel)
        {
            // Just get persistable
            if (agent.getPersistable() != null)
            {
                // The attached object is detached after being taken, so another top-level load of
                // the same agent creates a new object through the factory.
                object = agent.getPersistable();
                agent.setPersistable(null);
            }
        }
        else
        {
            object = (Persistable)m_persistables.get(agent);
            if (object != null)
            {
                m_eh.trace("Returning an existing object: " + object, this.getClass().getName(), "recreatePersistableFromStateAgent");
                return object;
            }
        }

        if (object == null)
        {
            long startTime = System.currentTimeMillis();
            object = of.getObjectInstance(agent, (Hashtable)env);
            m_eh.trace("object materialization of type = " + agent.getPersistableAttributes().getObjectType() + " takes " + (System.currentTimeMillis() - startTime) + "ms ", this.getClass().getName(), "lookup");
        }

        if (object != null)
        {
            // Cached before its XML and components are loaded, so a nested agent that points back
            // to this agent resolves to this same object instead of creating another.
            m_persistables.put(agent, object);

            // Only top-level objects are initialized here; nested objects get only whatever
            // initialization the factory performs.
            if (toplevel)
            {
                // Initialize object
                object.initialize((Hashtable)env);
            }

            // For a Referenceable object the agent's reference must be a Reference or null, and it
            // is set before the XML is parsed.
            if (object instanceof Referenceable)
            {
                // Assign reference
                Reference reference = (Reference)agent.getReference();
                ((Referenceable)object).setReference(reference);
            }

            // Launch XML parser
            loadXML(object, agent, smgr);

            // Load object attributes
            loadAttributes(object, agent);

            // Load object components
            loadAggregates(object, agent, hreg, smgr, of, env);
        }

        // Cleared even when no object was produced, so each top-level load starts with an empty
        // cache.
        if (toplevel)
            m_persistables.clear();

        return object;
    }

    /**
     * Null until setLocale is called; getLocale substitutes the default for error messages.
     */
    private Locale          m_locale;
    private ErrorHandler    m_eh;
    /**
     * Persistable to its StateAgent, kept during one top-level save.
     */
    private Hashtable       m_agents;
    /**
     * StateAgent to its rebuilt Persistable, kept during one top-level load.
     */
    private Hashtable       m_persistables;
}
