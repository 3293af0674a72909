/*
 * Empty English-locale bundle; every entry is inherited from MetadataManagerCommonBundle through
 * subclassing.
 */
package oracle.dss.metadataManager.common.resource;

public class MetadataManagerCommonBundle_en extends MetadataManagerCommonBundle
{
  public MetadataManagerCommonBundle_en()
  {
  }
}
