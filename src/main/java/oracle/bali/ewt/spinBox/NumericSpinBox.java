/*
 * Wraps a SpinnerNumberModel of Integers stepping by 1, reading and writing its value, minimum and
 * maximum as ints and keeping the value inside the bounds when they change.
 */
package oracle.bali.ewt.spinBox;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A spin box for whole numbers between a minimum and a maximum.
 */
public class NumericSpinBox extends JSpinner
{
  public NumericSpinBox()
  {
    this(Integer.MIN_VALUE, Integer.MAX_VALUE);
  }

  public NumericSpinBox(int minimum, int maximum)
  {
    // The start value is 0 pulled into range: for 5..10, min(0,10)=0 then max(5,0)=5; for -10..-3,
    // min(0,-3)=-3 then max(-10,-3)=-3.
    super(new SpinnerNumberModel(Math.max(minimum, Math.min(0, maximum)),
                                 minimum, maximum, 1));
  }

  public void setIntValue(int value)
  {
    setValue(Integer.valueOf(value));
  }

  public int getIntValue()
  {
    return ((Number) getValue()).intValue();
  }

  public void setMinimum(int minimum)
  {
    _getModel().setMinimum(Integer.valueOf(minimum));
    // The model does not move its value when a bound changes, so a value now outside is pulled to
    // the new bound.
    if (getIntValue() < minimum)
      setIntValue(minimum);
  }

  public int getMinimum()
  {
    return ((Number) _getModel().getMinimum()).intValue();
  }

  public void setMaximum(int maximum)
  {
    _getModel().setMaximum(Integer.valueOf(maximum));
    if (getIntValue() > maximum)
      setIntValue(maximum);
  }

  public int getMaximum()
  {
    return ((Number) _getModel().getMaximum()).intValue();
  }

  /** The text field of the spin box. */
  public JComponent getSpinBuddy()
  {
    JComponent editor = getEditor();
    // The default editors hold a JFormattedTextField, which is returned; any other editor is
    // returned itself.
    return (editor instanceof JSpinner.DefaultEditor)
             ? ((JSpinner.DefaultEditor) editor).getTextField() : editor;
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    // The text field is enabled together with the spinner.
    getSpinBuddy().setEnabled(enabled);
  }

  private SpinnerNumberModel _getModel()
  {
    return (SpinnerNumberModel) getModel();
  }
}
