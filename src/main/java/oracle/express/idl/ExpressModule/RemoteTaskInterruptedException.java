package oracle.express.idl.ExpressModule;

/**
 * Reported by the server when the task of the call was interrupted.
 */
public class RemoteTaskInterruptedException extends Exception
{
  public RemoteTaskInterruptedException(String message)
  {
    // Checked and declared by DataProviderInterface.generic.
    super(message);
  }
}
