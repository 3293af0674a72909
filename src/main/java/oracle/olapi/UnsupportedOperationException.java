package oracle.olapi;

/**
 * Thrown when an operation is not supported, for example by the version of the server.
 */
public class UnsupportedOperationException extends java.lang.UnsupportedOperationException
{
  public UnsupportedOperationException()
  {
    super("The requested operation is not supported");
  }

  /**
   * This shares its simple name with the java.lang class it extends; a null operation shows as
   * "null" between the quotes.
   */
  public UnsupportedOperationException(String operation)
  {
    super("The requested operation is not supported: \"" + operation + "\"");
  }
}
