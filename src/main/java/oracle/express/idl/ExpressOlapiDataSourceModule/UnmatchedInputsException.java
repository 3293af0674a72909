package oracle.express.idl.ExpressOlapiDataSourceModule;

/**
 * Reported by the server when a Source of the call has inputs that nothing matches.
 */
public class UnmatchedInputsException extends Exception
{
  public UnmatchedInputsException(String message)
  {
    // Checked and declared by DataProviderInterface.generic.
    super(message);
  }
}
