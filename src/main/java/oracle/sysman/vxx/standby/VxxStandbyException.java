package oracle.sysman.vxx.standby;

/**
 * Thrown by the standby database operations; reason holds the error text.
 */
public class VxxStandbyException extends Exception
{
  public String reason;

  public VxxStandbyException()
  {
    // The reason starts empty rather than null.
    this("");
  }

  public VxxStandbyException(String reason)
  {
    super(reason);
    this.reason = reason;
  }
}
