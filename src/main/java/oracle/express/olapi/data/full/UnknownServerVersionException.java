package oracle.express.olapi.data.full;

/**
 * Thrown when the server reports a version that the client cannot read.
 */
public class UnknownServerVersionException extends RuntimeException
{
  public UnknownServerVersionException(String version)
  {
    // The version goes into the message as given, even when null.
    super("Unknown server version: " + version);
  }
}
