package oracle.olapi.metadata.mdm;

import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.DuplicateMetadataIDException;
import oracle.olapi.metadata.MetadataObject;
import oracle.olapi.metadata.XMLTag;
import oracle.olapi.metadata.deployment.AW;

/**
 * The MDM view of a database schema: the cubes, dimensions and other objects that a database user owns.
 */
public final class MdmDatabaseSchema extends MdmSchema
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.AW_REF_CONTAINED,
      MdmXMLTags.CUBE_REF_CONTAINED,
      MdmXMLTags.NAMED_BUILD_PROCESS_REF_CONTAINED,
      MdmXMLTags.ORGANIZATIONAL_SCHEMA_REF_CONTAINED,
      MdmXMLTags.PRIMARY_DIMENSION_REF_CONTAINED };

  /**
   * Local tags are searched first, so a local tag hides a superclass tag of the same URI and name.
   */
  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  MdmDatabaseSchema(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  /**
   * A database schema is contained by no other object, so it is created with a null container.
   */
  public MdmDatabaseSchema(String id, String name, short status, BaseMetadataProvider mdp)
  {
    super(id, name, status, mdp, null);
  }

  /** The analytic workspaces of the schema. */
  @SuppressWarnings("unchecked")
  public final List<AW> getAWs()
  {
    return (List<AW>)getPropertyListValues(MdmXMLTags.AW_REF_CONTAINED);
  }

  public final void addAW(AW obj)
  {
    addToListProperty(MdmXMLTags.AW_REF_CONTAINED, obj);
  }

  /** The primary dimensions of the schema. */
  @SuppressWarnings("unchecked")
  public final void removeDimension(MdmPrimaryDimension obj)
  {
    // Only takes the dimension off the list; its owner is left as it was.
    removeFromListProperty(MdmXMLTags.PRIMARY_DIMENSION_REF_CONTAINED, obj);
  }

  public final List<MdmPrimaryDimension> getDimensions()
  {
    return (List<MdmPrimaryDimension>)getPropertyListValues(MdmXMLTags.PRIMARY_DIMENSION_REF_CONTAINED);
  }

  /**
   * An owner already set is kept, so a dimension owned by another schema still names that schema
   * after being added here.
   */
  public final void addDimension(MdmPrimaryDimension obj)
  {
    if (null == obj.getOwner())
      obj.setOwner(this);
    addToListProperty(MdmXMLTags.PRIMARY_DIMENSION_REF_CONTAINED, obj);
  }

  /** The cubes of the schema. */
  @SuppressWarnings("unchecked")
  public final void removeCube(MdmCube obj)
  {
    removeFromListProperty(MdmXMLTags.CUBE_REF_CONTAINED, obj);
  }

  public final List<MdmCube> getCubes()
  {
    return (List<MdmCube>)getPropertyListValues(MdmXMLTags.CUBE_REF_CONTAINED);
  }

  /**
   * An owner already set is kept; only an unowned cube takes this schema as its owner.
   */
  public final void addCube(MdmCube obj)
  {
    if (null == obj.getOwner())
      obj.setOwner(this);
    addToListProperty(MdmXMLTags.CUBE_REF_CONTAINED, obj);
  }

  /** The organizational schemas of the schema. */
  @SuppressWarnings("unchecked")
  /** The sub-schemas of the schema: its organizational schemas (measure folders). */
  public final List<MdmOrganizationalSchema> getSubSchemas()
  {
    return getOrganizationalSchemas();
  }

  /**
   * Removal also marks the schema deleted.
   */
  public final void removeOrganizationalSchema(MdmOrganizationalSchema obj)
  {
    removeFromListProperty(MdmXMLTags.ORGANIZATIONAL_SCHEMA_REF_CONTAINED, obj);
    obj.setDeleted(true);
  }

  public final List<MdmOrganizationalSchema> getOrganizationalSchemas()
  {
    return (List<MdmOrganizationalSchema>)getPropertyListValues(MdmXMLTags.ORGANIZATIONAL_SCHEMA_REF_CONTAINED);
  }

  /**
   * Clears the deleted mark, so a schema removed earlier and added back counts as live again.
   */
  public final void addOrganizationalSchema(MdmOrganizationalSchema obj)
  {
    addToListProperty(MdmXMLTags.ORGANIZATIONAL_SCHEMA_REF_CONTAINED, obj);
    obj.setDeleted(false);
  }

  /** The named build processes of the schema. */
  @SuppressWarnings("unchecked")
  public final void removeNamedBuildProcess(MdmNamedBuildProcess obj)
  {
    removeFromListProperty(MdmXMLTags.NAMED_BUILD_PROCESS_REF_CONTAINED, obj);
  }

  public final List<MdmNamedBuildProcess> getNamedBuildProcesses()
  {
    return (List<MdmNamedBuildProcess>)getPropertyListValues(MdmXMLTags.NAMED_BUILD_PROCESS_REF_CONTAINED);
  }

  public final void addNamedBuildProcess(MdmNamedBuildProcess obj)
  {
    addToListProperty(MdmXMLTags.NAMED_BUILD_PROCESS_REF_CONTAINED, obj);
  }

  /** A database schema is the owner of what it holds: its own name. */
  public String getOwnerName()
  {
    return getName();
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.DATABASESCHEMA_TAG;
  }

  /** The cube of the schema by the name (ID SCHEMA_ID.NAME), made and added when it has none. */
  public final MdmCube findOrCreateCube(String name)
  {
    // The provider's lock makes the lookup and the creation one step, so two threads asking for
    // the same name get one cube.
    synchronized (getMetadataProvider())
    {
      // Throws DuplicateMetadataIDException when the ID is taken by an object that is not a cube.
      MdmCube cube = (MdmCube)findOwned(name, MdmCube.class);
      if (null == cube)
      {
        cube = new MdmCube(generateID(this, name), name, (short)0, getMetadataProvider());
        addCube(cube);
      }
      return cube;
    }
  }

  /** The standard dimension of the schema by the name, made and added when it has none. */
  public final MdmStandardDimension findOrCreateStandardDimension(String name)
  {
    // The same lock as findOrCreateCube, so the lookups and creations of every kind are serialized
    // against each other.
    synchronized (getMetadataProvider())
    {
      MdmStandardDimension dimension =
        (MdmStandardDimension)findOwned(name, MdmStandardDimension.class);
      if (null == dimension)
      {
        dimension = new MdmStandardDimension(generateID(this, name), name, (short)0,
                                             getMetadataProvider());
        addDimension(dimension);
      }
      return dimension;
    }
  }

  /** The time dimension of the schema by the name, made and added when it has none. */
  public final MdmTimeDimension findOrCreateTimeDimension(String name)
  {
    // A time dimension is looked up under the same ID scheme as the other kinds, so the name must
    // not be taken by another kind.
    synchronized (getMetadataProvider())
    {
      MdmTimeDimension dimension = (MdmTimeDimension)findOwned(name, MdmTimeDimension.class);
      if (null == dimension)
      {
        dimension = new MdmTimeDimension(generateID(this, name), name, (short)0,
                                         getMetadataProvider());
        addDimension(dimension);
      }
      return dimension;
    }
  }

  /** The organizational schema (measure folder) of the schema by the name, made and added when it has none. */
  public final MdmOrganizationalSchema findOrCreateOrganizationalSchema(String name)
  {
    // The lookup and creation run under the provider's lock, so concurrent callers get one schema
    // per name.
    synchronized (getMetadataProvider())
    {
      MdmOrganizationalSchema schema =
        (MdmOrganizationalSchema)findOwned(name, MdmOrganizationalSchema.class);
      if (null == schema)
      {
        schema = new MdmOrganizationalSchema(generateID(this, name), name, (short)0,
                                             getMetadataProvider());
        // Adding also clears the schema's deleted mark.
        addOrganizationalSchema(schema);
      }
      return schema;
    }
  }

  /** The named build process of the schema by the name, made and added when it has none. */
  public final MdmNamedBuildProcess findOrCreateNamedBuildProcess(String name)
  {
    // The lookup and creation run under the provider's lock, so concurrent callers get one process
    // per name.
    synchronized (getMetadataProvider())
    {
      MdmNamedBuildProcess process =
        (MdmNamedBuildProcess)findOwned(name, MdmNamedBuildProcess.class);
      if (null == process)
      {
        process = new MdmNamedBuildProcess(generateID(this, name), name, (short)0,
                                           getMetadataProvider());
        addNamedBuildProcess(process);
      }
      return process;
    }
  }

  /**
   * The object of the schema with the ID SCHEMA_ID.NAME, or null; one of another class gives
   * DuplicateMetadataIDException.
   */
  private MetadataObject findOwned(String name, Class objectClass)
  {
    MetadataObject existing = getMetadataProvider().fetchMetadataObject(generateID(this, name));
    // For example, asking for a cube named "SALES" when "SCHEMA.SALES" is already a dimension
    // throws, rather than answering null and letting a second object take the ID.
    if (null != existing && !objectClass.isInstance(existing))
      throw new DuplicateMetadataIDException(existing.getID());
    return existing;
  }
}
