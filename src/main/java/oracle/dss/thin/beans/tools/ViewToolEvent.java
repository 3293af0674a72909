package oracle.dss.thin.beans.tools;

import java.util.EventObject;

import oracle.dss.thin.beans.QueryParameterProvider;

/**
 * Event passed to a ViewToolListener with handleViewToolEvent.
 */

public class ViewToolEvent extends EventObject
{
  /**
   * Constructor
   * @param source Object that is the source of the event
   * @param action Action defined for this event
   * @param parameters QueryParameterProvider providing parameters
   */
  public ViewToolEvent(Object source, String action,
                       QueryParameterProvider parameters)
  {
    // EventObject keeps the source; action and parameters are stored as passed, with no null
    // check.
    super(source);
    m_action = action;
    m_provider = parameters;
  }

  /**
   * Get the action of this event.
   */
  public String getAction()
  {
    return m_action;
  }

  /**
   * Get the QueryParameterProvider.
   */
  public QueryParameterProvider getQueryParameterProvider()
  {
    return m_provider;
  }

  /**
   * Creates a String representation of this object.
   * @return the String.
   */
  public String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("ViewToolEvent [Source: ");
    buff.append(getSource());
    buff.append(", Event action: ");
    buff.append(m_action);
    buff.append("]");

    return buff.toString();
  }


  /**
   * Protected so subclasses such as ViewTypeChangedEvent read the action and provider directly.
   */
  protected String m_action = null;
  protected QueryParameterProvider m_provider = null;

}
