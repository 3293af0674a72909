package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.BaseMetadataProvider;
import oracle.olapi.metadata.XMLTag;

/**
 * A schema that groups measures and other objects for presentation, as a folder does.
 */
public final class MdmOrganizationalSchema extends MdmSchema
{
  MdmOrganizationalSchema(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmOrganizationalSchema(String id, String name, short status, BaseMetadataObject containedBy)
  {
    // The provider is taken from the container, so containedBy must not be null or this throws
    // NullPointerException.
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  public MdmOrganizationalSchema(String id, String name, short status, BaseMetadataProvider mdp)
  {
    // A top-level schema: it is made with a null container.
    super(id, name, status, mdp, null);
  }

  /** Property tags read from XML for this class; others are looked up in the superclass. */
  private static final XMLTag[] LOCAL_TAGS = {
    MdmXMLTags.ORGANIZATIONAL_SCHEMA_REF_CONTAINED,
    MdmXMLTags.MEASURE_REF,
  };

  @Override
  protected XMLTag getPropertyXMLTag(String namespace, String localName)
  {
    // The local tags are searched first; other names fall through to the superclass.
    XMLTag tag = findXMLTag(namespace, localName, LOCAL_TAGS);
    return tag != null ? tag : super.getPropertyXMLTag(namespace, localName);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.ORGANIZATIONALSCHEMA_TAG;
  }

  /** The schemas held by this one, as a folder holds folders. */
  public java.util.List getOrganizationalSchemas()
  {
    return getPropertyListValues(MdmXMLTags.ORGANIZATIONAL_SCHEMA_REF_CONTAINED);
  }

  /** The schemas held by this one: its organizational schemas. */
  public java.util.List getSubSchemas()
  {
    // Measures are not sub-schemas, so only the organizational schemas are returned.
    return getOrganizationalSchemas();
  }

  /** The measures held by the schema. */
  public java.util.List getMeasures()
  {
    return getPropertyListValues(MdmXMLTags.MEASURE_REF);
  }

  public void addOrganizationalSchema(MdmOrganizationalSchema schema)
  {
    // Unlike addObjectClassification, no contains check is made before adding.
    addToListProperty(MdmXMLTags.ORGANIZATIONAL_SCHEMA_REF_CONTAINED, schema);
  }

  public void removeOrganizationalSchema(MdmOrganizationalSchema schema)
  {
    removeFromListProperty(MdmXMLTags.ORGANIZATIONAL_SCHEMA_REF_CONTAINED, schema);
  }

  public void removeMeasure(MdmMeasure measure)
  {
    removeFromListProperty(MdmXMLTags.MEASURE_REF, measure);
  }

  public void addMeasure(MdmMeasure measure)
  {
    addToListProperty(MdmXMLTags.MEASURE_REF, measure);
  }

  /** Whether the schema was taken out of its database schema since it was last added to it. */
  public boolean isDeleted()
  {
    // This is kept in a field, not in an XML property, so every new object starts as false.
    return m_Deleted;
  }

  /**
   * Package-private, so only this package can mark a schema as deleted.
   */
  void setDeleted(boolean deleted)
  {
    m_Deleted = deleted;
  }

  private boolean m_Deleted;
}
