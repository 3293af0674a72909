/*
 * Empty US-English bundle that inherits all entries from the English bundle.
 */
package oracle.dss.metadataManager.common.resource;

public class MetadataManagerCommonBundle_en_US extends MetadataManagerCommonBundle_en
{
  public MetadataManagerCommonBundle_en_US()
  {
  }
}
