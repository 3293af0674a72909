package oracle.dss.bicontext;

import javax.naming.Binding;

/**
 * A name bound in a catalog context, with the object (or its stored id), the object type and
 * the ObjectLoader that turns the id into the object.
 */
public class BIBinding extends Binding
{
  private String m_objectType;
  /**
   * Transient: not serialized with the binding, so it is null after deserialization and must be
   * set again.
   */
  private transient ObjectLoader m_objectLoader;

  public BIBinding(String name, Object obj, String objectType)
  {
    super(name, obj);
    m_objectType = objectType;
  }

  public BIBinding(String name, Object obj, boolean isRelative, String objectType)
  {
    super(name, obj, isRelative);
    m_objectType = objectType;
  }

  public BIBinding(String name, String className, Object obj, String objectType)
  {
    super(name, className, obj);
    m_objectType = objectType;
  }

  public BIBinding(String name, String className, Object obj, boolean isRelative, String objectType)
  {
    super(name, className, obj, isRelative);
    m_objectType = objectType;
  }

  public String getObjectType()
  {
    return m_objectType;
  }

  public ObjectLoader getObjectLoader()
  {
    return m_objectLoader;
  }

  public void setObjectLoader(ObjectLoader loader)
  {
    m_objectLoader = loader;
  }
}
