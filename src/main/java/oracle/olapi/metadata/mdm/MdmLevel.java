/*
 * Defines a subdimension level that is written and read under the hierarchy level XML tag.
 * MdmHierarchyLevel extends it without overriding getXMLTag, so it uses that same tag.
 */
package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;

/**
 * A level of a level hierarchy.
 */
public class MdmLevel extends MdmSubDimension
{
  MdmLevel(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  protected MdmLevel(String id, String name, short status, BaseMetadataProvider mdp,
           BaseMetadataObject containedBy)
  {
    super(id, name, status, mdp, containedBy);
  }

  public MdmLevel(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /**
   * Takes the provider from containedBy, so containedBy must not be null.
   */
  public MdmLevel(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.HIERARCHY_LEVEL_TAG;
  }
}
