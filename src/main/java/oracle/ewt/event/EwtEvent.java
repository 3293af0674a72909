package oracle.ewt.event;

import java.util.EventObject;

/**
 * Base class of the EWT component events: an id and a consumed flag.
 */
public class EwtEvent extends EventObject
{
  public EwtEvent(Object source, int id)
  {
    super(source);
    _id = id;
  }

  public int getID()
  {
    return _id;
  }

  /**
   * This only marks the event: senders must check isConsumed themselves, and the mark cannot be
   * cleared.
   */
  public void consume()
  {
    _consumed = true;
  }

  public boolean isConsumed()
  {
    return _consumed;
  }

  /**
   * Subclasses append their own fields here; toString adds the class name and the source around
   * it.
   */
  public String paramString()
  {
    return "id=" + _id;
  }

  public String toString()
  {
    return getClass().getName() + "[" + paramString() + "] on " + getSource();
  }

  private final int _id;
  private boolean _consumed;
}
