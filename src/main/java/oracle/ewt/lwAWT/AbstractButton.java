package oracle.ewt.lwAWT;

/**
 * The base of the lightweight buttons: a component that the user presses to act, such as a
 * PushButton.
 */
public abstract class AbstractButton extends LWComponent
{
  /**
   * A button takes the keyboard focus, so that the space key presses it.
   */
  public boolean isFocusTraversable()
  {
    // True whether or not the button is enabled.
    return true;
  }
}
