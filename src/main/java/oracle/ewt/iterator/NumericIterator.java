package oracle.ewt.iterator;

import java.util.NoSuchElementException;

/**
 * Steps one by one through the whole numbers of a range.  The first value
 * given is the range's minimum, or the starting value set with restart.
 */
public class NumericIterator implements Iterator
{
  public NumericIterator(Range range)
  {
    this(range, range.getMinimum());
  }

  public NumericIterator(Range range, int start)
  {
    _range = range;
    restart(start);
  }

  public Range getRange()
  {
    return _range;
  }

  /**
   * Makes the next nextElement call give the value, kept within the range.
   */
  public void restart(int start)
  {
    // Clamped here, so a start outside the range yields its nearest end first.
    _start = _clamp(start);
    _started = false;
  }

  /**
   * Makes value the current one, kept within the range, so that the
   * iteration goes on from it.
   */
  public void setValue(int value)
  {
    _current = _clamp(value);
    _started = true;
  }

  public Object nextElement()
  {
    if (!hasMoreElements())
      throw new NoSuchElementException();
    // The first call gives the start itself rather than a step past it.
    if (!_started)
    {
      _current = _start;
      _started = true;
    }
    else
      _current += _forward ? 1 : -1;
    return Integer.valueOf(_current);
  }

  public boolean hasMoreElements()
  {
    return remainingElements(1) > 0;
  }

  public int remainingElements(int count)
  {
    int remaining;
    // Before the first value the start itself still counts, hence the 1 +. For example, range 0..9
    // started at 7 going forward leaves 3 values (7, 8, 9).
    if (!_started)
      remaining = 1 + (_forward ? _range.getMaximum() - _start
                                : _start - _range.getMinimum());
    else
      remaining = _forward ? _range.getMaximum() - _current
                           : _current - _range.getMinimum();
    // Capped at count, so hasMoreElements only ever asks whether one more value is left.
    return Math.min(count, remaining);
  }

  public Object skip(int count)
  {
    // A count of zero or less moves nothing and gives the current value, or null before the first
    // value.
    if (count <= 0)
      return _started ? Integer.valueOf(_current) : null;
    Object value = null;
    for (int i = 0; i < count; i++)
      value = nextElement();
    return value;
  }

  public void setIteratingForward(boolean isForward)
  {
    _forward = isForward;
  }

  public boolean isIteratingForward()
  {
    return _forward;
  }

  private int _clamp(int value)
  {
    return Math.max(_range.getMinimum(), Math.min(_range.getMaximum(), value));
  }

  private final Range _range;
  private int _start;
  private int _current;
  private boolean _started;
  private boolean _forward = true;
}
