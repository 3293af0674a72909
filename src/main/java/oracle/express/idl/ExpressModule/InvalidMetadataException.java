package oracle.express.idl.ExpressModule;

/**
 * Reported by the server when metadata sent to it is not valid.
 */
public class InvalidMetadataException extends Exception
{
  public InvalidMetadataException(String message)
  {
    // Checked. ConnectionInterrupter reports it as an UnexpectedException.
    super(message);
  }
}
