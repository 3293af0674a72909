package oracle.olapi.metadata;

/**
 * A source of metadata objects, each known by its ID.
 */
public interface MetadataProvider
{
  /** The ID under which a data provider registers the provider. */
  String getID();

  /** The object of the given ID that the provider has loaded or created, or null. */
  MetadataObject fetchMetadataObject(String id);
}
