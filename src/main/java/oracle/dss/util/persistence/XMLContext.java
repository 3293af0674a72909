package oracle.dss.util.persistence;

/**
 * What an XMLizable object is given while it is written to or read from XML: the scope of the
 * objects of the document.
 */
public class XMLContext implements java.io.Serializable
{
  private ObjectScope m_scope;
  /**
   * True by default, as the no-argument constructor also passes.
   */
  private boolean m_allProperties = true;

  public XMLContext()
  {
    // A new empty scope, with every property written.
    this(new ObjectScope(), true);
  }

  /**
   * @param allProperties whether every property is written, or only those that differ from
   *                      their defaults
   */
  public XMLContext(ObjectScope scope, boolean allProperties)
  {
    // The scope is kept as given. A null scope reads to PersistableUtilities as one without
    // entries.
    m_scope = scope;
    m_allProperties = allProperties;
  }

  public ObjectScope getScope()
  {
    return m_scope;
  }

  public void setScope(ObjectScope scope)
  {
    m_scope = scope;
  }
}
