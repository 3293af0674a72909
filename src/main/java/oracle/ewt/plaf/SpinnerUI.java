package oracle.ewt.plaf;

import oracle.ewt.spinBox.SpinBox;
import oracle.ewt.util.ImmInsets;

/**
 * The look and feel of spin boxes: where the spin button sits.
 */
public interface SpinnerUI extends ComponentUI
{
  /**
   * The space left around the spin button within the border.
   */
  public ImmInsets getSpinButtonInsets(SpinBox spinBox);
}
