/*
 * Adds a cancel flag to SelectionEvent. A listener calls cancel(), and the sender can check
 * isCancelled() before it applies the change.
 */
package oracle.bali.jle.tool;

import java.util.EventObject;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.event.Cancelable;

/**
 * A SelectionEvent told before the change, which a listener can cancel.
 */
public class SelectionValidateEvent extends SelectionEvent
  implements Cancelable
{
  public SelectionValidateEvent(Object source, int id, LayoutItem item,
                                EventObject cause)
  {
    super(source, id, item, cause);
  }

  public void cancel()
  {
    _cancelled = true;
  }

  public boolean isCancelled()
  {
    return _cancelled;
  }

  /**
   * This flag starts false, and once cancel() sets it, it is never cleared.
   */
  private boolean _cancelled;
}
