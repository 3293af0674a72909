package oracle.express.idl.ExpressModule;

/**
 * Reported by the server when an object of the call was closed.
 */
public class RemoteObjectClosedException extends Exception
{
  public RemoteObjectClosedException(String message)
  {
    // EngineConnection throws this once closed. ConnectionInterrupter turns it into an
    // ObjectClosedException.
    super(message);
  }
}
