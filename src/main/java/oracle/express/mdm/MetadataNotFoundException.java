package oracle.express.mdm;

/**
 * Thrown when the server has no metadata object of the ID asked for.
 */
public class MetadataNotFoundException extends RuntimeException
{
  /**
   * Unchecked, so callers that fetch metadata need not declare it.
   */
  public MetadataNotFoundException()
  {
    super();
  }

  public MetadataNotFoundException(String message)
  {
    super(message);
  }
}
