package oracle.sysman.emSDK.adminObj.server;

/**
 * Thrown when an administered object cannot be committed; reason tells why the values are not valid.
 */
public class ValidateException extends Exception
{
  public String reason;

  public ValidateException()
  {
    // An empty reason, so reason and getMessage() are not null here.
    this("");
  }

  public ValidateException(String reason)
  {
    super(reason);
    this.reason = reason;
  }
}
