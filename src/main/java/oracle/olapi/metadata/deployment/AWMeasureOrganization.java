package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The deployment of a measure in an analytic workspace.
 */
public final class AWMeasureOrganization extends BaseMetadataObject
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { DeploymentXMLTags.AW_OBJECT_NAME,
      DeploymentXMLTags.MEASURE_REF };

  /**
   * The local tags are searched first, so one of them hides a superclass tag with the same name.
   */
  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  AWMeasureOrganization(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public AWMeasureOrganization(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public AWMeasureOrganization(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // containedBy must not be null: its provider is read before the object is built.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return DeploymentXMLTags.AW_MEASURE_ORGANIZATION_TAG;
  }

  /** The measure that the organization deploys. */
  public final oracle.olapi.metadata.mdm.MdmMeasure getMeasure()
  {
    // The property must hold an MdmMeasure or null; any other object fails the cast.
    return (oracle.olapi.metadata.mdm.MdmMeasure)getPropertyObjectValue(DeploymentXMLTags.MEASURE_REF);
  }

  /** The name of the measure's object (variable) in the AW. */
  public final String getAWObjectName()
  {
    return getPropertyStringValue(DeploymentXMLTags.AW_OBJECT_NAME);
  }
}
