package oracle.dss.persistence.persistencemanager.server;

import java.util.Hashtable;
import java.util.Locale;

import oracle.dss.appmodule.common.ServerComponent;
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

/**
 * DefaultHandler provides default implementation for handling persistable objects
 * and their state agents.  Its responsiblities include:
 * 1. Creating a statemachine agent for a persistable object.
 * 2. Recreating a persistable object from a statemachine agent.
 */
public class DefaultStateHandler implements StateHandler2
{
  private Locale m_locale;
  private ErrorHandler m_eh;
  private Hashtable m_agents;
  private Hashtable m_persistables;

  /**
   * DefaultHandler constructor.
   */
  public DefaultStateHandler(ErrorHandler eh)
  {
    m_eh = eh;
    m_agents = new Hashtable(10);			// short lived
    m_persistables = new Hashtable(10);
  }

  void setErrorHandler(ErrorHandler eh)
  {
    // A null handler is ignored and the current one is kept.
    if (eh != null)
      m_eh = eh;
  }

  public void setLocale(Locale l)
  {
    m_locale = l;
  }

  public Locale getLocale()
  {
    // Exception messages fall back to the JVM default locale while none is set.
    if (m_locale == null)
      return Locale.getDefault();
    else
      return m_locale;
  }

  /**
   * Helper method that saves the state of a persistable object in XML format.
   */
  protected void saveXML(Persistable obj, StateAgent stateAgent, StateObjectManager som) throws Exception
  {
    String xml = null;
    try {
      xml = obj.getXMLAsString();
    } catch (Exception e) {
      throw new BINamingException(PersistenceCommonBundle.class,
                                  "14066",
                                  new Object[]{"getXMLAsString", obj.getClass().getName(), e.getClass().getName()},
                                  getLocale(), e);
    }
    // A null XML string leaves the agent's state object and XML stream unchanged; only a trace is
    // written.
    if (xml != null)
    {
      ((StateAgentImpl)stateAgent).setStateObject(xml);
      stateAgent.setXMLStream(xml);
    }
    else {
      m_eh.trace(this.getClass().getName(), "saveXML", "Warning: XML string is empty");
    }
  }

  /**
   * Helper method that saves a persistable object's PersistableAttributes in the
   * state agent.
   */
  protected void saveAttributes(Persistable obj, StateAgent stateAgent) throws Exception
  {
    // The agent's current attributes are handed to the object, and whatever it returns replaces
    // them.
    PersistableAttributes attr = stateAgent.getPersistableAttributes();
    try {
      stateAgent.setPersistableAttributes(obj.getPersistableAttributes(attr));
    } catch (Exception e) {
      throw new BINamingException(PersistenceCommonBundle.class,
                                  "14066",
                                  new Object[]{"getPersistableAttributes", obj.getClass().getName(), e.getClass().getName()},
                                  getLocale(), e);
    }
  }

  /**
   * Helper method that restores a persistable object's PersistableAttributes
   * from the state agent.
   */
  protected void loadAttributes(Persistable obj, StateAgent agent) throws Exception
  {
    PersistableAttributes attr = agent.getPersistableAttributes();
    // When the agent has no attributes, the object's own attributes are left unchanged.
    if (attr != null) {
      try {
        obj.setPersistableAttributes(attr);
      } catch (Exception e) {
        throw new BINamingException(PersistenceCommonBundle.class,
                                    "14067",
                                    new Object[]{"setPersistableAttributes", obj.getClass().getName(), e.getClass().getName()},
                                    getLocale(), e);
      }
    }
  }

  /**
   * Helper method that saves the child aggregates in the state agent.
   */
  protected void saveAggregates(Persistable obj, StateAgent stateAgent, HandlerRegistry registry,
                                StateObjectManager som, Hashtable env) throws Exception
  {
    AggregateInfo[] aggInfo = null;
    try {
      aggInfo = obj.getPersistableComponents();
    } catch (Exception e) {
      throw new BINamingException(PersistenceCommonBundle.class,
                                  "14066",
                                  new Object[]{"getPersistableComponents", obj.getClass().getName(), e.getClass().getName()},
                                  getLocale(), e);
    }
    if ((aggInfo != null) && (aggInfo.length > 0))
    {
      for (int i = 0;  i < aggInfo.length; i++)
      {
        // create state agent for child
        Persistable child = aggInfo[i].getPersistable();
        StateHandler handler = registry.lookup(stateAgent.getPersistableAttributes().
                                               getObjectType());
        // The registry may have no handler for this type, so this handler is used as the fallback.
        if (handler == null)
          handler = this;
        StateAgent childAgent = null;

        // Only StateHandler2 handlers receive env; plain StateHandler implementations get the
        // five-argument call without it.
        if (handler instanceof StateHandler2) {
          childAgent = ((StateHandler2)handler).
              createStateAgentForPersistable(registry, child, som, null, false, env);
        }
        else {
          childAgent = handler.createStateAgentForPersistable(registry, child, som, null, false);
        }

        // add aggregates and aggregate info in this state agent for this child
        StateAggregate aggregate = new StateAggregateImpl();
        aggregate.setParent(stateAgent);
        aggregate.setChild(childAgent);
        aggregate.setAggregateInfo(aggInfo[i].getSequenceInfo());
        ((StateAgentImpl)stateAgent).addAggregate(aggregate);
      }
    }
  }

  /**
   * Helper method that loads a persistable object's XML from a state agent.
   */
  protected void loadXML(Persistable obj, StateAgent agent) throws Exception
  {
    String xml = agent.getXMLStream();
    if (xml == null) {
      m_eh.trace("Warning: XML string is empty", this.getClass().getName(), "loadXML");
    }
    else {

      m_eh.trace("loading XML for: " + obj.getClass().getName(), this.getClass().getName(), "loadXML");
      // Load XML
      boolean ok = true;
      try {
        ok = obj.setXMLAsString(agent.getXMLStream());
      } catch (Exception e) {
        throw new BINamingException(PersistenceCommonBundle.class,
                                    "14067",
                                    new Object[]{"setXMLAsString", obj.getClass().getName(), e.getClass().getName()},
                                    getLocale(), e);
      }
      // A false return from setXMLAsString is a failure with no underlying cause, so the exception
      // carries null.
      if (!ok) {
        throw new BINamingException(PersistenceCommonBundle.class,
                                    "14067",
                                    new Object[]{"setXMLAsString", obj.getClass().getName(), null},
                                    getLocale(), null);
      }
    }
  }

  /**
   * Helper method that recreates the child aggregates of a persistable object.
   */
  protected void loadAggregates(Persistable obj, StateAgent agent, HandlerRegistry registry,
                                StateObjectManager som, ObjectFactory objectFactory, Object env) throws Exception
  {
    m_eh.trace("loading aggregate for: " + obj.getClass().getName(), this.getClass().getName(), "loadAggregates");
    // For each aggregate...
    StateAggregate[] agg = agent.getAggregates();
    AggregateInfo[] ai = new AggregateInfo[agg.length];
    for (int i = 0; i < agg.length; i++) {
      StateAgent childStateAgent = agg[i].getChild();
      int seqInfo = agg[i].getAggregateInfo();
      StateHandler handler = registry.lookup(agent.getPersistableAttributes().getObjectType());
      if (handler == null)
        handler = this;
      // Children recreated through the aggregates of a materialized parent are always treated as
      // non-client requests.
      childStateAgent.setClientRequest(false);
      // recreate child persistable object
      Persistable child;
      child = handler.recreatePersistableFromStateAgent
                         (registry, childStateAgent, som, objectFactory, env, false);
      // The sequence info recorded by saveAggregates is passed back with the child, in the order
      // of getAggregates.
      ai[i] = new AggregateInfo(child, seqInfo);
    }
    m_eh.trace("setting the aggregates for: " + obj.getClass().getName(), this.getClass().getName(), "loadAggregates");
    // Set the aggregates into the object
    try {
      obj.setPersistableComponents(ai);
    } catch (Exception e) {
      throw new BINamingException(PersistenceCommonBundle.class,
                                  "14067",
                                  new Object[]{"setPersistableComponents", obj.getClass().getName(), e.getClass().getName()},
                                  getLocale(), e);
    }
  }

  /**
   * Creates a state agent for a persistable.Should check for duplicates.
   */
  public StateAgent createStateAgentForPersistable(HandlerRegistry registry, Persistable p, StateObjectManager som, Object obj, boolean clear) throws Exception
  {
    return createStateAgentForPersistable(registry, p, som, obj, clear, null);
  }

  /**
   * Creates a state agent for a persistable.Should check for duplicates.
   */
  public StateAgent createStateAgentForPersistable(HandlerRegistry registry, Persistable p, StateObjectManager som, Object obj, boolean clear, Hashtable env) throws Exception
  {
    StateAgent agent = null;
    StateAgent sa = null;

    // obj must be null or a StateAgent, or this throws ClassCastException; a non-null agent must
    // also be a StateAgentImpl for the casts below.
    agent = (StateAgent)obj;

    if (agent == null)
    {
      // look for a duplicate
      sa = (StateAgent)m_agents.get(p);
      if (sa == null)
      {
        StateAgent target = new StateAgentImpl();
        // The agent is registered before attributes, XML and aggregates are saved, so a child that
        // refers back to p gets this same agent instead of recursing forever. Hashtable rejects a
        // null key, so a null p throws NullPointerException.
        m_agents.put(p, target);
        // pass the environment to the persistable
        if (p instanceof Persistable2) {
          ((Persistable2)p).setPersistableEnvironment(env);
        }
        // save the state of the persistable
        saveAttributes(p, target); // save persistable attributes
        // Named objects get no XML unless clear is true (bulk operation). Attributes are saved
        // before this check either way.
        if ((target.isNamedObject() == true) &&
            (clear == false))       // store named objects only in bulk op
        {
          m_eh.trace("Named object detected: " + p.getClass().getName(),
                     this.getClass().getName(), "createStateAgentForPersistable");
        }
        else
        {
          // if not using named persistable objects, then save xml
          saveXML(p, target, som);
        }
        saveAggregates(p, target, registry, som, env);      // save a persistable's aggregates
        // Children are saved with clear=false, so the duplicate map is emptied only once the
        // top-level call has saved the whole tree, and the next top-level operation does not reuse
        // these agents.
        if (clear==true) m_agents.clear();  // clear list
        return target;
      }
      else
      {
        return sa;
      }
    }
    else
    {
      // find out if we already have this agent
      sa = (StateAgent)m_agents.get(p);
      if (sa == null)
      {
        m_agents.put(p, agent);
        // pass the environment to the persistable
        if (p instanceof Persistable2) {
          ((Persistable2)p).setPersistableEnvironment(env);
        }
        // merge the client XML of the state agent with the persistable's XML
        String xml = StateAgentImpl.class.cast(agent).getXMLStream();
        // The agent's client XML and the persistable's current XML are wrapped together, e.g.
        // "<a/>" and "<b/>" become <?xml
        // version="1.0"?><mergedXML><clientXML><a/></clientXML><serverXML><b/></serverXML></mergedXML>.
        xml = merge(xml, p.getXMLAsString());
        StateAgentImpl.class.cast(agent).setStateObject(xml);
        agent.setXMLStream(xml);
        saveAttributes(p, agent);
        saveAggregates(p, agent, registry, som, env);
        if (clear==true) m_agents.clear();  // clear list
        return agent;
      }
      else
        return sa;
    }
  }

  /**
   * Creates a persistable from the statemachine agent.
   */
  public Persistable recreatePersistableFromStateAgent(HandlerRegistry registry, StateAgent agent, StateObjectManager som, ObjectFactory objectFactory, Object env, boolean clear)
        throws Exception
  {
    Persistable p = null;
    // check for duplicate
    if ((p = (Persistable)m_persistables.get(agent)) != null)
    {
      // we have a duplicate
      return p;
    }
    long time = System.currentTimeMillis();
    p = objectFactory.getObjectInstance(agent, (Hashtable)env);
    // note: an object can be null
    agent.setPersistable(p);
    if (p != null) {
      m_eh.trace("object materialization of type = " + agent.getPersistableAttributes().getObjectType() + " takes " + (System.currentTimeMillis() - time) + "ms ", this.getClass().getName(), "lookup");
      // cache agent -> persistable mapping
      m_persistables.put(agent, p);
      if (p instanceof Referenceable) {
        Referenceable refable = (Referenceable)p;
        // bind any instances that must resolve on load into the state agent
        Reference bind_value = refable.getReference();
        // Fails with 14065 only when the object requires resolution on load but supplies no
        // Reference; otherwise a null Reference is stored as is.
        if (bind_value == null && refable.mustResolveOnLoad()) {
          throw new BINamingException(PersistenceCommonBundle.class,
                                      "14065",
                                      null, getLocale(), null);
        }
        agent.setReference(bind_value);
      }
      else if (p instanceof ServerComponent) {
        // bind the value itself to the StateAgent instead of a Reference
        agent.setReference(p);
      }

      // load the persistable's XML
      loadXML(p, agent);
      // load the persistable's attributes
      loadAttributes(p, agent);
      // load the persistable's aggregates
      loadAggregates(p, agent, registry, som, objectFactory, env);
      if (clear == true) m_persistables.clear();

      return p;
    }
    else {      // p==null
      // recreate aggregate objects if any
      StateAggregate [] agg = agent.getAggregates();
      // With no persistable, the children are still recreated so their agents get objects, and
      // each child inherits this agent's client-request flag.
      for (int i=0; i<agg.length; i++)
      {
        StateAgent sa = agg[i].getChild();
        sa.setClientRequest(agent.isClientRequest());
        recreatePersistableFromStateAgent(registry, sa, som, objectFactory, env, false);
      }
      // The cache is cleared once the top-level call has recreated the whole tree.
      if (clear == true) m_persistables.clear();
      // return is null here
      return p;
    }
  }

  protected static String merge(String xml1, String xml2) {
    // If either side is null, the other is returned unwrapped; if both are null, the result is
    // null.
    if (xml1 == null) return xml2;
    if (xml2 == null) return xml1;

    // wrap both documents in a single mergedXML element
    StringBuffer buf = new StringBuffer("<?xml version=\"1.0\"?><mergedXML>");
    try {
      buf.append("<clientXML>");
      buf.append(xml1);
      buf.append("</clientXML>");

      buf.append("<serverXML>");
      buf.append(xml2);
      buf.append("</serverXML>");

    } catch (Exception e) {
      e.printStackTrace();
    }
    buf.append("</mergedXML>");
    return buf.toString();
  }
  
  protected static Object[] split(Object o) {
	  return new Object[] {o, o};
  }

}
