package oracle.dss.selection;

/**
 * Interface to override default implementation of interface <code>MetadataPrinter</code>.
 * It is up to the implementor to determine the name to display.
 * @see oracle.dss.selection.DefaultMetadataPrinter
 */
public interface MetadataPrinter
{
  /**
   * Returns the display name for a metadata id. The default implementation returns the id itself
   * and ignores type.
   */
  public String getMetadataName(String metadataId, String type);
  public String getDimensionType();
  public String getHierarchyType();
  public String getLevelType();
  public String getMeasureType();
  public String getAttributeType();
  public String getValueType();
}
