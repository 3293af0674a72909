/*
 * Replacement for the outside library type oracle.core.ojdl.BusStopLogWriterException (the vendor's diagnostic logging, not served by any
 * registry): a log writer that cannot be made.
 */
package oracle.core.ojdl;

public class BusStopLogWriterException extends Exception
{
  public BusStopLogWriterException(String message)
  {
    super(message);
  }
}
