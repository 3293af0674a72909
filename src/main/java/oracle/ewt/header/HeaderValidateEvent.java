package oracle.ewt.header;

import oracle.ewt.event.Cancelable;

/**
 * A header event fired before the header changes; any listener may cancel
 * the change.
 */
public class HeaderValidateEvent extends HeaderEvent implements Cancelable
{
  public HeaderValidateEvent(Object source, int id, int item)
  {
    super(source, id, item);
  }

  public void cancel()
  {
    // Once cancelled, the event stays cancelled; later listeners still see the flag.
    _cancelled = true;
  }

  public boolean isCancelled()
  {
    return _cancelled;
  }

  private boolean _cancelled;
}
