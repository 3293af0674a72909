package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmBaseAttribute;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.syntax.BuildSpecification;

/**
 * The deployment of a primary dimension in an analytic workspace.
 */
public final class AWPrimaryDimensionOrganization extends PrimaryDimensionOrganization
{
  AWPrimaryDimensionOrganization(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public AWPrimaryDimensionOrganization(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public AWPrimaryDimensionOrganization(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // containedBy must not be null: its provider is read before the object is built.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  /** The analytic workspace that holds the dimension. */
  public final AW getAW()
  {
    // AW.getDimensions compares this value with the AW by identity, so the dimension is listed
    // only under the very AW object set here.
    return (AW)getPropertyObjectValue(DeploymentXMLTags.AW_REF);
  }

  public final void setAW(AW aw)
  {
    setPropertyObjectValue(DeploymentXMLTags.AW_REF, aw);
  }

  /**
   * The build run when the dimension is maintained without a named build process; held as its own
   * property, as in AWCubeOrganization.
   */
  public BuildSpecification getDefaultBuildSpecification()
  {
    // The property must hold a BuildSpecification or null; any other object fails the cast.
    return (BuildSpecification)getPropertyObjectValue(DeploymentXMLTags.DEFAULT_BUILD);
  }

  public void setDefaultBuildSpecification(BuildSpecification spec)
  {
    setPropertyObjectValue(DeploymentXMLTags.DEFAULT_BUILD, spec);
  }

  /** The materialized-view options of the dimension, or null while none are made. */
  public final MVCreationOptions getMVCreationOptions()
  {
    return (MVCreationOptions)getPropertyObjectValue(DeploymentXMLTags.MVCREATIONOPTIONS);
  }

  /** The dimension's materialized-view options, made (empty) on first use. */
  public MVCreationOptions findOrCreateMVCreationOptions()
  {
    MVCreationOptions options = getMVCreationOptions();
    if (options == null)
    {
      // The ID is the organization's ID with "$MVCREATIONOPTIONS" appended; an organization "DIM1"
      // gets "DIM1$MVCREATIONOPTIONS".
      options = new MVCreationOptions(getID() + "$MVCREATIONOPTIONS", (short)0, this);
      // Stored at once, so later calls return this same object instead of making another.
      setPropertyObjectValue(DeploymentXMLTags.MVCREATIONOPTIONS, options);
    }
    return options;
  }

  /** The materialized-view option of the dimension (NONE or a complete-refresh option). */
  public final String getMVOption()
  {
    return getPropertyStringValue(DeploymentXMLTags.MVDIM_OPTION);
  }

  public final void setMVOption(String value)
  {
    setPropertyStringValue(DeploymentXMLTags.MVDIM_OPTION, value);
  }

  public final String getHierarchyConsistencyRule()
  {
    return getPropertyStringValue(DeploymentXMLTags.HIERARCHY_RULE);
  }

  public final void setHierarchyConsistencyRule(String value)
  {
    setPropertyStringValue(DeploymentXMLTags.HIERARCHY_RULE, value);
  }

  public final boolean getAddUniqueKeyPrefix()
  {
    return getPropertyBooleanValue(DeploymentXMLTags.ADD_UNIQUE_KEY_PREFIX);
  }

  public final void setAddUniqueKeyPrefix(boolean value)
  {
    setPropertyBooleanValue(DeploymentXMLTags.ADD_UNIQUE_KEY_PREFIX, value);
  }

  /** Property tags read from XML for this class; others are looked up in the superclass. */
  private static final XMLTag[] LOCAL_TAGS = {
    DeploymentXMLTags.AW_REF,
    DeploymentXMLTags.DEFAULT_BUILD,
    DeploymentXMLTags.MVDIM_OPTION,
    DeploymentXMLTags.HIERARCHY_RULE,
    DeploymentXMLTags.ADD_UNIQUE_KEY_PREFIX,
    DeploymentXMLTags.MVCREATIONOPTIONS,
    DeploymentXMLTags.ATTRIBUTE_ORGANIZATION,
    DeploymentXMLTags.AW_DIMENSION_NAME,
    DeploymentXMLTags.LEVEL_LIST_NAME,
    DeploymentXMLTags.LEVEL_REL_NAME,
    DeploymentXMLTags.HIER_LIST_NAME,
    DeploymentXMLTags.PARENT_REL_NAME,
    DeploymentXMLTags.IN_HIER_NAME,
  };

  /** The name of the dimension's object in the AW. */
  public final String getAWDimensionName()
  {
    return getPropertyStringValue(DeploymentXMLTags.AW_DIMENSION_NAME);
  }

  /** The name of the AW's valueset of the dimension's levels. */
  public final String getLevelListName()
  {
    return getPropertyStringValue(DeploymentXMLTags.LEVEL_LIST_NAME);
  }

  /** The name of the AW's relation of the members to their levels. */
  public final String getLevelRelationName()
  {
    return getPropertyStringValue(DeploymentXMLTags.LEVEL_REL_NAME);
  }

  /** The name of the AW's valueset of the dimension's hierarchies. */
  public final String getHierarchyListName()
  {
    return getPropertyStringValue(DeploymentXMLTags.HIER_LIST_NAME);
  }

  /** The name of the AW's relation of the members to their parents. */
  public final String getParentRelationName()
  {
    return getPropertyStringValue(DeploymentXMLTags.PARENT_REL_NAME);
  }

  /** The name of the AW's variable telling which members are in which hierarchy. */
  public final String getInHierarchyName()
  {
    return getPropertyStringValue(DeploymentXMLTags.IN_HIER_NAME);
  }

  @Override
  protected XMLTag getPropertyXMLTag(String namespace, String localName)
  {
    // The local tags are searched first, so one of them hides a superclass tag with the same name.
    XMLTag tag = findXMLTag(namespace, localName, LOCAL_TAGS);
    return tag != null ? tag : super.getPropertyXMLTag(namespace, localName);
  }

  protected XMLTag getXMLTag()
  {
    return DeploymentXMLTags.AW_PRIMARY_DIMENSION_ORGANIZATION_TAG;
  }

  /**
   * The deployment of the dimension's attribute in the AW, made the first time it is asked for;
   * its ID is the organization's ID and the attribute's name.
   */
  public final AWAttributeOrganization getAttributeOrganization(MdmBaseAttribute attribute)
  {
    // Looked up by an ID built from the attribute's name, so later calls with the same attribute,
    // or another attribute of the same name, return the same object. A null attribute throws here.
    return (AWAttributeOrganization)findOrCreateContainedObject(
      generateID(this, attribute.getName()), attribute.getName(), (short)0,
      DeploymentXMLTags.ATTRIBUTE_ORGANIZATION, AWAttributeOrganization.class);
  }
}
