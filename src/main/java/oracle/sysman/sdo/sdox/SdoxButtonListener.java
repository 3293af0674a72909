package oracle.sysman.sdo.sdox;

/**
 * A dialog that reacts to its OK, Cancel and Apply buttons.
 */
public interface SdoxButtonListener
{
  /**
   * Each button has its own method, and none of them returns a result.
   */
  public void OKActivated();

  public void cancelActivated();

  public void applyActivated();
}
