package oracle.ewt.button;

import java.util.EventListener;

/**
 * Told each time a spin button spins.
 */
public interface SpinButtonListener extends EventListener
{
  /**
   * Called on the press and on each timer repeat while an enabled arrow stays armed.
   */
  public void spinButtonSpinning(SpinButtonEvent event);
}
