package oracle.ewt.spinBox;

import java.util.EventListener;

/**
 * Told when the value of a spin box changes.
 */
public interface SpinBoxListener extends EventListener
{
  /**
   * Called after the change; the event carries the new value.
   */
  public void spinBoxValueChanged(SpinBoxEvent event);
}
