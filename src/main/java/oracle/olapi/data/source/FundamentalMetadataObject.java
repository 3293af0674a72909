package oracle.olapi.data.source;

import oracle.olapi.metadata.MetadataObject;

/**
 * A data type of the data provider, such as NUMBER or STRING, and the Source of its values.
 */
public class FundamentalMetadataObject implements MetadataObject
{
  private final String m_ID;
  private final SourceDefinition m_Definition;

  /**
   * Package-private, so only code in this package makes these; the provider pairs each ID with its
   * type's definition.
   */
  FundamentalMetadataObject(String id, SourceDefinition definition)
  {
    m_ID = id;
    m_Definition = definition;
  }

  public final String getID()
  {
    return m_ID;
  }

  /** The definition of the Source of the values of the type. */
  public final SourceDefinition _getSourceDefinition()
  {
    return m_Definition;
  }

  /** The Source of the values of the type. */
  public final Source getSource()
  {
    // Asks the definition on each call; nothing is cached here.
    return m_Definition.getSource();
  }
}
