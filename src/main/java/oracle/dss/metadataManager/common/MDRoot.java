package oracle.dss.metadataManager.common;

/**
 * The root folder of the metadata. Besides the top objects it holds the settings that the
 * drivers share, as properties (for example the "psr2aw" id table).
 */
public class MDRoot extends MDFolder
{
  public MDRoot()
  {
    super();
    // Both constructors set the type to "Root", so a root made either way is found by that type
    // name.
    setObjectType("Root");
  }

  public MDRoot(MetadataManagerServices m, String name, MDObject parent)
  {
    super(m, name, parent);
    setObjectType("Root");
  }

  /**
   * The strings the drivers share through the root, such as the class names of the metadata
   * drivers that objects were stored with (each under itself).
   */
  private java.util.Hashtable m_stringMap = new java.util.Hashtable();

  /**
   * Returns the table itself, not a copy, so entries a driver puts into it are seen by every
   * holder of this root.
   */
  public java.util.Hashtable getStringMap()
  {
    return m_stringMap;
  }
}
