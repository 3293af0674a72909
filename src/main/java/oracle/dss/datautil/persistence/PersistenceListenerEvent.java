package oracle.dss.datautil.persistence;

/**
 * Passed to every PersistenceListener callback. The object is stored as given and may be null.
 */
public class PersistenceListenerEvent 
{
  protected Object m_object;
  
  public PersistenceListenerEvent(Object object)
  {
    m_object = object;
  }
  
  /**
   * Get the object this event applies to
   * @return the Object that this event applies to.  This can be any object.
   */
  public Object getObject()
  {
    return m_object;
  }
}
