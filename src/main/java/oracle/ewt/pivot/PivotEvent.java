package oracle.ewt.pivot;

import java.awt.AWTEvent;

/**
 * Asks to pivot (move) or swap a level of a pivot header: the level at the
 * source index of the source header goes to the target index of the target
 * header.
 */
public class PivotEvent extends AWTEvent
{
  /** A level is moved. */
  public static final int PIVOT = 2001;

  /** Two levels change places. */
  public static final int SWAP = 2002;

  /**
   * id is PIVOT or SWAP. The target is the header the level goes to; the indices are level
   * positions.
   */
  public PivotEvent(Object source, int id, Object target,
                    int sourceIndex, int targetIndex)
  {
    super(source, id);
    _target = target;
    _sourceIndex = sourceIndex;
    _targetIndex = targetIndex;
  }

  public Object getTarget()
  {
    return _target;
  }

  public int getSourceIndex()
  {
    return _sourceIndex;
  }

  public int getTargetIndex()
  {
    return _targetIndex;
  }

  private final Object _target;
  private final int _sourceIndex;
  private final int _targetIndex;
}
