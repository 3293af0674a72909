package oracle.ewt.spinBox;

import oracle.ewt.iterator.NumericIterator;
import oracle.ewt.iterator.Range;
import oracle.ewt.lwAWT.lwText.LWTextComponent;

/**
 * A spin box of the whole numbers from a minimum to a maximum.  A number
 * typed into its text field is where the next spin starts from.
 */
public class NumericSpinBox extends SpinBox
{
  public NumericSpinBox(int minimum, int maximum)
  {
    // Columns are the longer bound as text plus one, e.g. -5..100 gives max(2, 3) + 1 = 4.
    super(new BuddyTextField(Math.max(String.valueOf(minimum).length(),
                                      String.valueOf(maximum).length()) + 1),
          new NumericIterator(new Range(minimum, maximum)));
  }

  /**
   * The number shown: the one typed, if it is a number of the range, else
   * the last value spun or set.
   */
  public int getIntValue()
  {
    NumericIterator iterator = (NumericIterator) getIterator();
    SpinBuddy buddy = getSpinBuddy();
    if (buddy instanceof LWTextComponent)
    {
      try
      {
        // Trimmed so spaces around a typed number do not reject it; a number outside the range
        // falls through.
        int typed = Integer.parseInt(((LWTextComponent) buddy).getText().trim());
        if (iterator.getRange().contains(typed))
          return typed;
      }
      catch (NumberFormatException e)
      {
        // not a number: the last value stands
      }
    }
    Object value = getValue();
    // A value that is not a Number, as when none is set yet, reads as the minimum.
    return (value instanceof Number) ? ((Number) value).intValue()
                                     : iterator.getRange().getMinimum();
  }

  /**
   * Shows the number, kept within the range.
   */
  public void setIntValue(int value)
  {
    NumericIterator iterator = (NumericIterator) getIterator();
    iterator.restart(value);
    // Set again so the box shows the iterator's new value.
    setIterator(iterator);
  }

  public int getMinimum()
  {
    return ((NumericIterator) getIterator()).getRange().getMinimum();
  }

  public int getMaximum()
  {
    return ((NumericIterator) getIterator()).getRange().getMaximum();
  }

  /** Sets the least number, keeping the value within the new range. */
  public void setMinimum(int minimum)
  {
    setRange(minimum, getMaximum());
  }

  /** Sets the greatest number, keeping the value within the new range. */
  public void setMaximum(int maximum)
  {
    setRange(getMinimum(), maximum);
  }

  private void setRange(int minimum, int maximum)
  {
    // Read before the iterator is replaced, since getIntValue checks the typed text against the
    // old range.
    int value = getIntValue();
    NumericIterator iterator = new NumericIterator(new Range(minimum, maximum));
    // Clamped into the new range, e.g. 150 with range 0..100 gives 100.
    iterator.restart(Math.max(minimum, Math.min(value, maximum)));
    setIterator(iterator);
  }

  protected void doIncrement(boolean isForward)
  {
    NumericIterator iterator = (NumericIterator) getIterator();
    // The spin starts from the typed number, not the last spun one.
    iterator.setValue(getIntValue());
    _updateEnabled();
    iterator.setIteratingForward(isForward);
    // At an end of the range there is nothing further in that direction, so the spin does nothing.
    if (iterator.hasMoreElements())
      super.doIncrement(isForward);
  }
}
