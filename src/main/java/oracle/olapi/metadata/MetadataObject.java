package oracle.olapi.metadata;

/**
 * A metadata object: anything a metadata provider knows by a unique ID.
 */
public interface MetadataObject
{
  /** The unique ID of the object within its provider. */
  String getID();
}
