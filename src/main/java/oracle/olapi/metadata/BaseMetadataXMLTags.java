package oracle.olapi.metadata;

/**
 * The XMLTags shared by the metadata objects of every kind, and the root element of metadata
 * XML. The MDM, deployment and mapping tag classes reuse these instances.
 */
public final class BaseMetadataXMLTags
{
  /**
   * Holds only constants, so it is never instantiated.
   */
  private BaseMetadataXMLTags()
  {
  }

  /** The root element that holds top level metadata objects. */
  public static final XMLTag METADATA_TAG = new XMLTag(null, "Metadata", XMLTag.ELEMENT_KIND);

  /**
   * MetadataXMLReader compares attribute names with this tag's name, so only the Name attribute
   * can be renamed by an 11.2 parser callback.
   */
  public static final XMLTag NAME = new XMLTag(null, "Name", 2, 3, 4);

  /** Holds the new name of an object that is renaming itself. */
  public static final XMLTag NEW_NAME = new XMLTag(null, "NewName", 2, 3, 4, true);

  /** The schema that owns a top level object, kept by its ID. */
  public static final XMLTag OWNER =
    new XMLTag(null, "Owner", 4, 0, 0, MetadataObject.class, null);

  /** The analytic workspace that holds a top level object. */
  public static final XMLTag NAMESPACE = new XMLTag(null, "Namespace", 2, 3, 4);
}
