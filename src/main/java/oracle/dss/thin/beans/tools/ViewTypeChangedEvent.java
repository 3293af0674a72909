package oracle.dss.thin.beans.tools;

import oracle.dss.thin.beans.QueryParameterProvider;

/**
 * Subclass of ViewToolEvent.  This represents the view type changing
 * to a new state.
 */

public class ViewTypeChangedEvent extends ViewToolEvent
{
  /**
   * Constructor
   * @param source Object that is the source of the event
   * @param viewType The new view type
   * @param parameters QueryParameterProvider providing parameters
   */
  public ViewTypeChangedEvent(Object source, String viewType,
                              QueryParameterProvider parameters)
  {
    // The action is always "bi_viewType", the same event name ViewTypeTool dispatches on.
    super(source, "bi_viewType", parameters);
    m_viewType = viewType;
  }

  /**
   * Constructor
   * @param source Object that is the source of the event
   * @param viewType The new view type
   * @param graphType The new graph type
   * @param graphSubtype The new graph subtype
   * @param parameters QueryParameterProvider providing parameters
   */
  public ViewTypeChangedEvent(Object source, String viewType,
                              int graphType, int graphSubtype,
                              QueryParameterProvider parameters)
  {
    // Chains to the shorter constructor so action and view type are set in one place; only the
    // graph numbers are added here.
    this(source, viewType, parameters);
    m_graphType = graphType;
    m_graphSubtype = graphSubtype;
  }

  /**
   * Get the view type of this event.
   */
  public String getViewType()
  {
    return m_viewType;
  }

  /**
   * Get the graph type of this event.
   */
  public int getGraphType()
  {
    return m_graphType;
  }

  /**
   * Get the graph subtype of this event.
   */
  public int getGraphSubtype()
  {
    return m_graphSubtype;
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
    buff.append("ViewTypeChangedEvent [Source: ");
    buff.append(getSource());
    buff.append(", Event action: ");
    buff.append(m_action);
    buff.append(", View type: ");
    buff.append(m_viewType);
    buff.append(", Graph type: ");
    buff.append(m_graphType);
    buff.append(", Graph subtype: ");
    buff.append(m_graphSubtype);
    buff.append("]");

    return buff.toString();
  }

  protected String m_viewType = null;
  /**
   * With the shorter constructor, graph type and subtype stay 0, which cannot be told apart from
   * an explicit 0.
   */
  protected int m_graphType;
  protected int m_graphSubtype;

}
