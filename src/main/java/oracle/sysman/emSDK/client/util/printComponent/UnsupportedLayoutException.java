package oracle.sysman.emSDK.client.util.printComponent;

/**
 * Thrown when a component cannot lay its content out on the printer's pages.
 */
public class UnsupportedLayoutException extends PrintJobException
{
  /**
   * A fixed message; as a PrintJobException it reaches setException like any print failure.
   */
  public UnsupportedLayoutException()
  {
    super("The content does not fit the page layout.");
  }
}
