package oracle.ewt.grid;

import oracle.ewt.event.Cancelable;

/**
 * A grid event fired before the grid changes; any listener may cancel the
 * change.
 */
public class GridValidateEvent extends GridEvent implements Cancelable
{
  public GridValidateEvent(Object source, int id, int column, int row)
  {
    super(source, id, column, row);
  }

  /**
   * Once set, the cancellation cannot be undone, so later listeners see isCancelled as true.
   */
  public void cancel()
  {
    _cancelled = true;
  }

  public boolean isCancelled()
  {
    return _cancelled;
  }

  private boolean _cancelled;
}
