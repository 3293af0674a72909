/*
 * Keeps state handlers in a hashtable keyed by object type string and traces each bind and unbind
 * through the error handler given to the constructor. Lookup falls back to the handler stored
 * under the aggregate key when a type has no handler of its own.
 */
package oracle.dss.persistence.persistencemanager.common;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.dss.util.ErrorHandler;

public class HandlerRegistryImpl implements HandlerRegistry
{
  protected ErrorHandler m_eh;
  public HandlerRegistryImpl(ErrorHandler eh)
  {
    m_eh = eh;
  }

  /**
   * A null argument is ignored, so the current handler stays in place.
   */
  public void setErrorHandler(ErrorHandler eh)
  {
    if(eh != null)
       m_eh  = eh;
  }

  /**
   * A null handler is skipped without a trace, so no null value is ever stored. Binding a type
   * that is already present replaces its handler.
   */
  public void bind(String objectType, StateHandler handler)
  {
    if (handler != null)
    {
      m_handlers.put(objectType, handler);
      m_eh.trace("Handler for object type " + objectType +
                 " has been registered", getClass().getName(), "bind");
    }
  }

  public void unbind(String objectType)
  {
    m_handlers.remove(objectType);
    m_eh.trace("Handler for object type " + objectType +
               " has been unregistered", getClass().getName(), "bind");
  }

  /**
   * Returns null only when neither the requested type nor the aggregate key has a handler.
   */
  public StateHandler lookup(String objectType)
  {
    StateHandler handler = (StateHandler)m_handlers.get(objectType);
    if (handler == null)
    {
      // fall back to the handler registered for aggregate objects
      handler = (StateHandler)m_handlers.get("system_aggregate");
    }
    return handler;
  }

  /**
   * Names come back in the hashtable's key enumeration order, not in the order they were bound.
   */
  public String[] list()
  {
    String[] handlerNames = new String[m_handlers.size()];
    int index = 0;
    Enumeration eHandler = m_handlers.keys();
    while (eHandler.hasMoreElements())
    {
      handlerNames[index] = (String)eHandler.nextElement();
      index++;
    }
    return handlerNames;
  }


  /**
   * The initial capacity is 3, and the hashtable grows as more handlers are bound.
   */
  protected Hashtable m_handlers = new Hashtable(3);
}
