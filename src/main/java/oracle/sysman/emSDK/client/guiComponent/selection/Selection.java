package oracle.sysman.emSDK.client.guiComponent.selection;

/**
 * What the user has selected: the type of the object and its id.
 */
public class Selection
{
  private String m_type;
  private String m_id;

  public Selection()
  {
  }

  public Selection(String type, String id)
  {
    m_type = type;
    m_id = id;
  }

  public String getType()
  {
    return m_type;
  }

  public void setType(String type)
  {
    m_type = type;
  }

  public String getID()
  {
    return m_id;
  }

  /**
   * Type and id joined by a colon: type "db" with id "orcl" gives "db:orcl"; a null part prints as
   * "null".
   */
  public String toString()
  {
    return m_type + ":" + m_id;
  }
}
