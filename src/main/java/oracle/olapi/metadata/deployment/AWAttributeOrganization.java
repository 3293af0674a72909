package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The deployment of an attribute in an analytic workspace.
 */
public final class AWAttributeOrganization extends BaseMetadataObject
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { DeploymentXMLTags.AW_OBJECT_NAME,
      DeploymentXMLTags.CREATE_INDEX };

  /**
   * The local tags are searched first, so one of them hides a superclass tag with the same name.
   */
  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  AWAttributeOrganization(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public AWAttributeOrganization(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public AWAttributeOrganization(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // containedBy must not be null: its provider is read before the object is built.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return DeploymentXMLTags.AW_ATTRIBUTE_ORGANIZATION_TAG;
  }

  /** The name of the attribute's object (variable) in the AW. */
  public final String getAWObjectName()
  {
    return getPropertyStringValue(DeploymentXMLTags.AW_OBJECT_NAME);
  }

  /** Whether an index is made for the attribute in the AW. */
  public boolean createAttributeIndex()
  {
    return getPropertyBooleanValue(DeploymentXMLTags.CREATE_INDEX);
  }

  public void setCreateAttributeIndex(boolean createIndex)
  {
    setPropertyBooleanValue(DeploymentXMLTags.CREATE_INDEX, createIndex);
  }
}
