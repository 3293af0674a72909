package oracle.sysman.emSDK.conf;

/**
 * A target or console configuration could not be added; the reason says why.
 */
public class TargetAdditionException extends Exception
{
  /**
   * Reason codes for getExceptionReason; TargetInstaller uses all four.
   */
  public static final int FILE_NOT_FOUND = 1;
  public static final int BAD_FILE = 2;
  public static final int NO_TARGET = 3;
  public static final int DUPLICATE_TARGET = 4;

  private final int reason;

  public TargetAdditionException(int reason, String message)
  {
    super(message);
    this.reason = reason;
  }

  public int getExceptionReason()
  {
    return reason;
  }
}
