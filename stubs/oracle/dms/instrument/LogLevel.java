/*
 * Replacement for the outside library type oracle.dms.instrument.LogLevel (the vendor's monitoring service, not served by any
 * registry): the level of a log message.
 */
package oracle.dms.instrument;

public final class LogLevel
{
  private LogLevel(String name)
  {
    _name = name;
  }

  /**
   * Only TRACE is defined here. The vendor's class also has levels such as ERROR, WARNING and
   * NOTIFICATION.
   */
  public static final LogLevel TRACE = new LogLevel("TRACE");

  public String toString()
  {
    return _name;
  }

  private final String _name;
}
