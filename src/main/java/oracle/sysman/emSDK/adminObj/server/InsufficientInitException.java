package oracle.sysman.emSDK.adminObj.server;

/**
 * Thrown when an administered object cannot be committed; necessaryInit tells the initialization it still needs.
 */
public class InsufficientInitException extends Exception
{
  public String necessaryInit;

  public InsufficientInitException()
  {
    // An empty string, so necessaryInit and getMessage() are not null from this constructor.
    this("");
  }

  public InsufficientInitException(String necessaryInit)
  {
    super(necessaryInit);
    this.necessaryInit = necessaryInit;
  }
}
