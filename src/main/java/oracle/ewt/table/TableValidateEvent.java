package oracle.ewt.table;

import oracle.ewt.event.Cancelable;

/**
 * A table event fired before the table changes; any listener may cancel
 * the change.
 */
public class TableValidateEvent extends TableEvent implements Cancelable
{
  public TableValidateEvent(Object source, int id, int column, int row)
  {
    super(source, id, column, row);
  }

  /**
   * Once set, a cancel cannot be undone, and every later listener sees isCancelled as true.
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
