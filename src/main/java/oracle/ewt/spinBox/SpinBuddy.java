package oracle.ewt.spinBox;

/**
 * The component of a spin box that shows its value.  It must be a
 * java.awt.Component.
 */
public interface SpinBuddy
{
  /**
   * Called with the value to show; BuddyTextField shows null as empty text.
   */
  public void setValue(Object value);
}
