package oracle.ewt.button;

/**
 * Makes a held spin button take bigger steps: after every given number of
 * steps the increment moves on to the next one of the list, until the last.
 */
public class SpinAccelerator
{
  public SpinAccelerator(int[] increments, int stepsPerIncrement)
  {
    // Rejecting these keeps getIncrement from dividing by zero or indexing an empty array.
    if ((increments == null) || (increments.length == 0) ||
        (stepsPerIncrement <= 0))
      throw new IllegalArgumentException();
    // Copied, so later changes to the caller's array have no effect.
    _increments = increments.clone();
    _stepsPerIncrement = stepsPerIncrement;
  }

  /**
   * The number of values the next step skips.
   */
  public int getIncrement()
  {
    // Example: increments {1, 5, 10} with 3 steps each: steps 0-2 give 1, 3-5 give 5, and 6 onward
    // give 10.
    int level = Math.min(_steps / _stepsPerIncrement, _increments.length - 1);
    return _increments[level];
  }

  /**
   * Counts one step taken.
   */
  public void advance()
  {
    // The cap stops the count once the last increment is reached, so it cannot overflow.
    if (_steps < _stepsPerIncrement * _increments.length)
      _steps++;
  }

  /**
   * Starts again from the first increment, when the spinning stops.
   */
  public void reset()
  {
    _steps = 0;
  }

  private final int[] _increments;
  private final int _stepsPerIncrement;
  private int _steps;
}
