package oracle.olapi.metadata.deployment;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDatabaseSchema;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

import java.util.ArrayList;
import java.util.List;

/**
 * An analytic workspace: where the data of deployed cubes and dimensions is kept.
 */
public final class AW extends BaseMetadataObject
{
  AW(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public AW(String id, String name, short status, BaseMetadataProvider mdp)
  {
    // An AW is contained by no other object.
    super(id, name, status, mdp, null);
  }

  /** The name of the schema that owns the AW, or null. */
  public String getOwnerName()
  {
    // The owner is held either as a schema object or as its name. A value of any other type fails
    // the cast.
    Object owner = getPropertyObjectValue(oracle.olapi.metadata.BaseMetadataXMLTags.OWNER);
    if (owner instanceof BaseMetadataObject)
      return ((BaseMetadataObject)owner).getName();
    return (String)owner;
  }

  /**
   * The schema that owns the AW, looked up by its name when the owner is only named; null when
   * it has none or it can't be found.
   */
  public BaseMetadataObject getOwner()
  {
    Object owner = getPropertyObjectValue(oracle.olapi.metadata.BaseMetadataXMLTags.OWNER);
    if (owner instanceof BaseMetadataObject)
      return (BaseMetadataObject)owner;
    // A name is looked up only when there is a provider. A name that isn't found gives null.
    if (owner instanceof String && getBaseMetadataProvider() != null)
    {
      Object schema = getBaseMetadataProvider().fetchMetadataObject((String)owner);
      if (schema instanceof BaseMetadataObject)
        return (BaseMetadataObject)schema;
    }
    return null;
  }

  /** The dimensions of the provider's schemas that are organized in this AW. */
  public List<MdmPrimaryDimension> getDimensions()
  {
    List<MdmPrimaryDimension> dimensions = new ArrayList<MdmPrimaryDimension>();
    // Scans every dimension of every schema, comparing the AW by identity, so a different AW
    // object with the same name never matches.
    for (MdmDatabaseSchema schema : getDatabaseSchemas())
      for (MdmPrimaryDimension dimension : schema.getDimensions())
        if (dimension.getOrganization() instanceof AWPrimaryDimensionOrganization
            && ((AWPrimaryDimensionOrganization)dimension.getOrganization()).getAW() == this)
          dimensions.add(dimension);
    return dimensions;
  }

  /** The cubes of the provider's schemas that are organized in this AW. */
  public List<MdmCube> getCubes()
  {
    List<MdmCube> cubes = new ArrayList<MdmCube>();
    // Same scan as getDimensions, using the cube organizations.
    for (MdmDatabaseSchema schema : getDatabaseSchemas())
      for (MdmCube cube : schema.getCubes())
        if (cube.getOrganization() instanceof AWCubeOrganization
            && ((AWCubeOrganization)cube.getOrganization()).getAW() == this)
          cubes.add(cube);
    return cubes;
  }

  private List<MdmDatabaseSchema> getDatabaseSchemas()
  {
    if (getBaseMetadataProvider() instanceof MdmMetadataProvider)
      return ((MdmMetadataProvider)getBaseMetadataProvider()).getRootSchema().getDatabaseSchemas();
    // A provider that isn't an MdmMetadataProvider, or no provider, gives empty lists of
    // dimensions and cubes.
    return new ArrayList<MdmDatabaseSchema>();
  }

  protected XMLTag getXMLTag()
  {
    return DeploymentXMLTags.AW_TAG;
  }
}
