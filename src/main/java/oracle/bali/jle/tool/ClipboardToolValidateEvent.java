package oracle.bali.jle.tool;

import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.event.Cancelable;

/**
 * A ClipboardToolEvent told before the items are copied, cut or pasted,
 * which a listener can cancel.
 */
public class ClipboardToolValidateEvent extends ClipboardToolEvent
  implements Cancelable
{
  /**
   * This takes the same ids and array as its parent and only adds the cancel flag.
   */
  public ClipboardToolValidateEvent(Object source, int id, LayoutItem[] items)
  {
    super(source, id, items);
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
