package oracle.ewt.laf.basic;

import oracle.ewt.plaf.SpinnerUI;
import oracle.ewt.spinBox.SpinBox;
import oracle.ewt.util.ImmInsets;

/**
 * The spin box UI: the spin button fills the height inside the border.
 */
public class BasicSpinnerUI extends BasicComponentUI implements SpinnerUI
{
  public BasicSpinnerUI()
  {
  }

  public ImmInsets getSpinButtonInsets(SpinBox spinBox)
  {
    // There are no insets, so the button takes the full height inside the border. All spin boxes
    // share this one instance.
    return _sNoInsets;
  }

  private static final ImmInsets _sNoInsets = new ImmInsets(0, 0, 0, 0);
}
