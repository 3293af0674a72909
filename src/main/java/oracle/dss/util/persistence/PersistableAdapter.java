package oracle.dss.util.persistence;

import java.util.Hashtable;

/**
 * A base for persistable objects of one type: it keeps the object's
 * persistable attributes, always stamped with that type, and has no
 * components. A subclass writes and reads its own XML.
 */
public abstract class PersistableAdapter implements Persistable
{
  private String m_type;
  private PersistableAttributes m_attrs = null;

  /**
   * @param type the object type that the persistable attributes carry
   */
  public PersistableAdapter(String type)
  {
    m_type = type;
  }

  public void initialize(Hashtable environment)
  {
  }

  /**
   * A copy of the kept attributes, with the given ones merged in, and this
   * object's type.
   */
  public PersistableAttributes getPersistableAttributes(PersistableAttributes attrs)
  {
    // Cloning keeps merge from changing the kept attributes. The clone is shallow, so the Dates
    // and the ComponentAttributes stay shared with the kept copy.
    PersistableAttributes result = (m_attrs == null) ? new PersistableAttributes()
                                                     : (PersistableAttributes)m_attrs.clone();
    if (attrs != null)
      result.merge(attrs);
    // Set last, so this type wins over any type that attrs carries.
    result.setObjectType(m_type);
    return result;
  }

  public void setPersistableAttributes(PersistableAttributes attrs)
  {
    // Kept as given, not copied, so the caller's later changes show through.
    m_attrs = attrs;
  }

  public AggregateInfo[] getPersistableComponents()
  {
    // There are no components, so setPersistableComponents ignores its input.
    return null;
  }

  public void setPersistableComponents(AggregateInfo[] components)
  {
  }
}
