package oracle.olap.awm.dataobject.olapi;

/**
 * An access control list of the database's XML repository, by which a realm of a data security
 * policy grants access: its name and description.
 */
public class UACLDO extends UModelDO
{
  public UACLDO(String name, String description)
  {
    // The name is kept as the data object's name, so getName returns it; only the description is
    // kept here.
    setName(name);
    m_description = description;
  }

  public String getDescription()
  {
    return m_description;
  }

  private final String m_description;
}
