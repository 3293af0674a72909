package oracle.AWXML;

/**
* defines an exception indicating a feature missing in Express
 */
public class AWFunctionNotSupported extends RuntimeException {
  public AWFunctionNotSupported(String strMessage)
  {
    // Unchecked, so callers need not declare or catch it.
    super(strMessage);
  }
}
