/*
 * Carries one save request's name, description, keywords, location and overwrite text, plus the
 * request's parameter provider, all fixed when the event is built. The dataview fire methods for
 * confirmation, saving and saved take this event. Listeners can only raise its two flags, to
 * consume it or to ask for confirmation.
 */
package oracle.dss.thin.beans.dataView;

import java.util.EventObject;

import oracle.dss.thin.beans.QueryParameterProvider;

public class SaveEvent extends EventObject
{
  
  protected String m_name = null;
  protected String m_description = null;
  protected String m_keywords = null;
  protected String m_location = null;
  /**
   * Held as the raw string given to the constructor; nothing here parses it as a boolean.
   */
  protected String m_overwrite = null;
  protected boolean m_confirm = false;
  /**
   * Both flags start false and only go true; no method clears them.
   */
  protected boolean m_consumed = false;
  protected QueryParameterProvider m_provider = null;

  public SaveEvent(Object source, String name, String description, String keywords, String location, String overwrite, QueryParameterProvider provider)
  {
    super(source);
    m_name = name;
    m_description = description;
    m_keywords = keywords;
    m_location = location;
    m_overwrite = overwrite;
    m_provider = provider;
  }
  public String getName()
  {
    return (m_name);
  }
  public String getDescription()
  {
    return (m_description);
  }
  public String getKeywords()
  {
    return (m_keywords);
  }
  public String getLocation()
  {
    return (m_location);
  }
  public String getOverwrite()
  {
    return (m_overwrite);
  }

  public QueryParameterProvider getQueryParameterProvider()
  {
    return m_provider;
  }

  /**
   * Prevent subsequent listeners from receiving this event.
   */
  public void consume()
  {
    m_consumed = true;
  }
  public boolean isConsumed()
  {
    return (m_consumed);
  }

  /**
   * Request a confirmation dialog be displayed.
   */
  public void confirmationRequested()
  {
    m_confirm = true;
  }
  public boolean isConfirmationRequested()
  {
    return (m_confirm);
  }

}
