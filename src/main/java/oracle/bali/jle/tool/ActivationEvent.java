package oracle.bali.jle.tool;

import java.util.EventObject;

import oracle.bali.jle.event.JLEEvent;

/**
 * Tells that the selection was activated (id 1: a double click of the
 * primary button) or that a secondary mouse button was clicked (id 2).
 */
public class ActivationEvent extends EventObject
{
  public static final int SELECTION_ACTIVATED = 1;
  public static final int SECONDARY_MOUSE_CLICKED = 2;

  /**
   * The id is one of the two constants above, and event is the mouse event behind it, which is
   * kept as given.
   */
  public ActivationEvent(Object source, int id, JLEEvent event)
  {
    super(source);
    _id = id;
    _event = event;
  }

  public int getID()
  {
    return _id;
  }

  /** The mouse event that caused this one. */
  public JLEEvent getJLEEvent()
  {
    return _event;
  }

  private final int _id;
  private final JLEEvent _event;
}
