package oracle.dss.selection;

/**
 * This is the default implementation of interface <code>MetadataPrinter</code>.
 * The name that is returned is the metadata id passed in.  The various types are <code>null</code>.
 * @see oracle.dss.selection.MetadataPrinter
 */
public class DefaultMetadataPrinter implements MetadataPrinter
{
  public String getMetadataName(String metadataId, String type)
  {
    // The type argument is ignored, and the id is returned unchanged as the display name.
    return metadataId;
  }

  /**
   * Get the dimension type name string.
   */
  public String getDimensionType()
  {
    // Every type-name getter in this class returns null, so callers must handle a null type label.
    return null;
  }

  /**
   * Get the hierarchy type name string.
   */
  public String getHierarchyType()
  {
    return null;
  }

  /**
   * Get the level type name string.
   */
  public String getLevelType()
  {
    return null;
  }

  /**
   * Get the measure type name string.
   */
  public String getMeasureType()
  {
    return null;
  }

  /**
   * Get the attribute type name string.
   */
  public String getAttributeType()
  {
    return null;
  }

  /**
   * Get the value type name string.
   */
  public String getValueType()
  {
    return null;
  }
}
