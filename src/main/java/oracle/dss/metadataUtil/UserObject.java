package oracle.dss.metadataUtil;

/**
 * An object that a driver attaches to a metadata object (for example its catalog entry), with
 * the type of the driver and a flag word describing it.
 */
public class UserObject implements java.io.Serializable
{
  private Object m_object;
  private String m_driverType;
  private int m_flags;

  /**
   * Leaves the flags 0. Nothing sets the fields after construction.
   */
  public UserObject(Object object, String driverType)
  {
    this(object, driverType, 0);
  }

  public UserObject(Object object, String driverType, int flags)
  {
    m_object = object;
    m_driverType = driverType;
    m_flags = flags;
  }

  public Object getObject()
  {
    return m_object;
  }

  public String getDriverType()
  {
    return m_driverType;
  }

  public int getFlags()
  {
    return m_flags;
  }
}
