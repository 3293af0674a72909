package oracle.sysman.emSDK.client.util.printComponent;

/**
 * Printing a Printable failed.
 */
public class PrintJobException extends Exception
{
  /**
   * Carries only a message, which Printable.setException receives.
   */
  public PrintJobException(String message)
  {
    super(message);
  }
}
