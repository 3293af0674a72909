package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmHierarchyLevel;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * A level by which the partitions of a cube are partitioned again.
 */
public final class SecondaryPartitionLevel extends BaseMetadataObject
{
  /** Property tags handled by this class, searched before the superclass's. */
  private final static XMLTag[] LOCAL_TAGS = {
    DeploymentXMLTags.SUB_PARTITION_LEVEL_NAME,
    DeploymentXMLTags.SUB_PARTITION_PRECOMPUTE_PERCENT
  };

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
    // containedBy must not be null, since the provider is read from it before the superclass runs.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  /** The cube organization that the level partitions. */
  public final AWCubeOrganization getAWCubeOrganization()
  {
    // The cast is unchecked. It throws ClassCastException when the owner is some other class, and
    // returns null when getContainedByObject() does.
    return (AWCubeOrganization)getContainedByObject();
  }

  protected XMLTag getXMLTag()
  {
    return DeploymentXMLTags.SUB_PARTITION_LEVEL_TAG;
  }

  /** The hierarchy level by which the partitions are partitioned again. */
  public final MdmHierarchyLevel getLevel()
  {
    return (MdmHierarchyLevel)getPropertyObjectValue(DeploymentXMLTags.SUB_PARTITION_LEVEL_NAME);
  }

  public final void setLevel(MdmHierarchyLevel level)
  {
    setPropertyObjectValue(DeploymentXMLTags.SUB_PARTITION_LEVEL_NAME, level);
  }

  /** The percent of the level's partitions that is precomputed; 0 when never set. */
  public final int getPrecomputePercent()
  {
    // An unset percent and an explicit 0 read the same here, so callers cannot tell them apart.
    return getPropertyIntegerValue(DeploymentXMLTags.SUB_PARTITION_PRECOMPUTE_PERCENT, 0);
  }

  public final void setPrecomputePercent(int percent)
  {
    setPropertyIntegerValue(DeploymentXMLTags.SUB_PARTITION_PRECOMPUTE_PERCENT, percent);
  }

  protected XMLTag getPropertyXMLTag(String namespace, String localName)
  {
    // Local tags are searched first, so they win over a superclass tag with the same name. Only a
    // miss falls back to the superclass.
    XMLTag tag = findXMLTag(namespace, localName, LOCAL_TAGS);
    if (null == tag)
      tag = super.getPropertyXMLTag(namespace, localName);
    return tag;
  }
}
