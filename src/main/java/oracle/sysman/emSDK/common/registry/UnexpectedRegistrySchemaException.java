package oracle.sysman.emSDK.common.registry;

/**
 * Thrown when an entry of the registry is not laid out as its readers expect.
 */
public class UnexpectedRegistrySchemaException extends RegistryException
{
  /**
   * A RegistryException, so callers catching RegistryException catch it too.
   */
  public UnexpectedRegistrySchemaException()
  {
  }

  public UnexpectedRegistrySchemaException(String message)
  {
    super(message);
  }
}
