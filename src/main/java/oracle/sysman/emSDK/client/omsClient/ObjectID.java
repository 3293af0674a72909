package oracle.sysman.emSDK.client.omsClient;

/**
 * The id of an object of the management server (a job ...).
 */
public class ObjectID
{
  private final String m_id;

  /**
   * The id must not be null, since equals and hashCode call methods on it.
   */
  public ObjectID(String id)
  {
    m_id = id;
  }

  public boolean equals(Object o)
  {
    return (o instanceof ObjectID) && m_id.equals(((ObjectID)o).m_id);
  }

  public int hashCode()
  {
    return m_id.hashCode();
  }

  public String toString()
  {
    return m_id;
  }
}
