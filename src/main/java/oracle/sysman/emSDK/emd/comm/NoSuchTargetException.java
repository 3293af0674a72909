package oracle.sysman.emSDK.emd.comm;

/**
 * The management agent knows no target of that type and name.
 */
public class NoSuchTargetException extends Exception
{
  /**
   * EMDClient throws it for targets TargetInstaller does not hold.
   */
  public NoSuchTargetException()
  {
  }

  public NoSuchTargetException(String message)
  {
    super(message);
  }
}
