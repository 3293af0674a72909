package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

/**
 * The options of the materialized view made for a cube.
 */
public final class MVCreationOptions extends BaseMetadataObject
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { DeploymentXMLTags.REFRESH_NEXT,
      DeploymentXMLTags.REFRESH_ON_OPTION,
      DeploymentXMLTags.REFRESH_START_WITH,
      DeploymentXMLTags.REFRESH_TYPE,
      DeploymentXMLTags.USING_CONSTRAINTS_CLAUSE };

  /**
   * The local tags are searched first, so one of them hides a superclass tag with the same name.
   */
  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  MVCreationOptions(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MVCreationOptions(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  /** Whether the options carry stored refresh settings (a refresh type or refresh time). */
  public boolean isPersistent()
  {
    // The start-with and next expressions and the constraints clause don't count: options holding
    // only those are not persistent.
    return getRefreshType() != null || getRefreshOnOption() != null;
  }

  public String getRefreshType()
  {
    return getPropertyStringValue(DeploymentXMLTags.REFRESH_TYPE);
  }

  public void setRefreshType(String value)
  {
    setPropertyStringValue(DeploymentXMLTags.REFRESH_TYPE, value);
  }

  public String getRefreshOnOption()
  {
    return getPropertyStringValue(DeploymentXMLTags.REFRESH_ON_OPTION);
  }

  public void setRefreshOnOption(String value)
  {
    setPropertyStringValue(DeploymentXMLTags.REFRESH_ON_OPTION, value);
  }

  /** The expression, or "" when none is set: callers compare it and read its length. */
  public String getRefreshStartWithExpression()
  {
    String value = getPropertyStringValue(DeploymentXMLTags.REFRESH_START_WITH);
    return (null == value) ? "" : value;
  }

  public void setRefreshStartWithExpression(String value)
  {
    // Once read back, an empty string and an unset expression look the same.
    setPropertyStringValue(DeploymentXMLTags.REFRESH_START_WITH, value);
  }

  /** The expression, or "" when none is set: callers compare it and read its length. */
  public String getRefreshNextExpression()
  {
    String value = getPropertyStringValue(DeploymentXMLTags.REFRESH_NEXT);
    return (null == value) ? "" : value;
  }

  public void setRefreshNextExpression(String value)
  {
    // Once read back, an empty string and an unset expression look the same.
    setPropertyStringValue(DeploymentXMLTags.REFRESH_NEXT, value);
  }

  public String getUsingConstraints()
  {
    return getPropertyStringValue(DeploymentXMLTags.USING_CONSTRAINTS_CLAUSE);
  }

  public void setUsingConstraints(String value)
  {
    setPropertyStringValue(DeploymentXMLTags.USING_CONSTRAINTS_CLAUSE, value);
  }

  protected XMLTag getXMLTag()
  {
    return DeploymentXMLTags.MVCREATIONOPTIONS_TAG;
  }
}
