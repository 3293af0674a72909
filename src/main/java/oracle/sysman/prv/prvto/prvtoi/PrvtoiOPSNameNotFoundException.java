package oracle.sysman.prv.prvto.prvtoi;

/**
 * Thrown when no node runs the OPS (parallel server) named.
 */
public class PrvtoiOPSNameNotFoundException extends Exception
{
  public PrvtoiOPSNameNotFoundException(String message)
  {
    super(message);
  }
}
