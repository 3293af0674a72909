package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * A level by which the partitions of a cube are partitioned again.
 */
public final class SecondaryPartitionLevel extends BaseMetadataObject
{
  SecondaryPartitionLevel(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public SecondaryPartitionLevel(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public SecondaryPartitionLevel(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  /** The cube organization that the level partitions. */
  public final AWCubeOrganization getAWCubeOrganization()
  {
    return (AWCubeOrganization)getContainedByObject();
  }

  protected XMLTag getXMLTag()
  {
    return DeploymentXMLTags.SUB_PARTITION_LEVEL_TAG;
  }
}
