package oracle.bali.jle.tool;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.event.Cancelable;

/**
 * A BoundsToolEvent told before an item moves or resizes, which a listener
 * can cancel.
 */
public class BoundsToolValidateEvent extends BoundsToolEvent
  implements Cancelable
{
  public BoundsToolValidateEvent(Object source, int id, LayoutItem item)
  {
    // Offsets are always zero, since the event is told before any move or resize.
    super(source, id, item, 0, 0);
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
   * False until cancel is called, and nothing sets it back.
   */
  private boolean _cancelled;
}
