package oracle.olapi.metadata.mdm;

import java.util.List;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;

/**
 * The schema that holds the database schemas of a metadata provider.
 */
public final class MdmRootSchema extends MdmSchema
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.DATABASE_SCHEMAS };

  /**
   * Local tags are matched first, so DATABASE_SCHEMAS is never looked up in the superclass.
   */
  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  MdmRootSchema(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmRootSchema(String id, String name, short status, BaseMetadataProvider mdp)
  {
    // A root schema has no container, so null is passed.
    super(id, name, status, mdp, null);
  }

  /** The database schemas of the provider. */
  @SuppressWarnings("unchecked")
  public final List<MdmDatabaseSchema> getDatabaseSchemas()
  {
    return (List<MdmDatabaseSchema>)getPropertyListValues(MdmXMLTags.DATABASE_SCHEMAS);
  }

  public final void addDatabaseSchema(MdmDatabaseSchema schema)
  {
    addToListProperty(MdmXMLTags.DATABASE_SCHEMAS, schema);
  }

  /** The schemas under the root: the database schemas. */
  public List getSubSchemas()
  {
    return getDatabaseSchemas();
  }

  /** The dimensions of all the database schemas. */
  public List getDimensions()
  {
    // A new list on each call, so editing it changes no schema. A dimension listed by two schemas
    // appears twice.
    List dimensions = new java.util.ArrayList();
    for (MdmDatabaseSchema schema : getDatabaseSchemas())
      dimensions.addAll(schema.getDimensions());
    return dimensions;
  }

  /** The measures of all the database schemas. */
  public List getMeasures()
  {
    List measures = new java.util.ArrayList();
    // As with dimensions, the result is a fresh list and duplicates are kept.
    for (MdmDatabaseSchema schema : getDatabaseSchemas())
      measures.addAll(schema.getMeasures());
    return measures;
  }

  /** The database schema of the given name, or null. */
  public final MdmDatabaseSchema getDatabaseSchema(String name)
  {
    // Linear search by exact, case-sensitive name; the first match wins and a null name matches
    // nothing.
    for (MdmDatabaseSchema schema : getDatabaseSchemas())
      if (schema.getName().equals(name))
        return schema;
    return null;
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.ROOTSCHEMA_TAG;
  }
}
