package oracle.bali.jle.event;

/**
 * Something that delivers JLEEvents to listeners: the canvas or an item.
 * The events delivered are chosen with the java.awt.AWTEvent masks.
 */
public interface JLEEventSource
{
  public void addJLEEventListener(JLEEventListener listener);

  public void removeJLEEventListener(JLEEventListener listener);

  /**
   * eventMask is an or of java.awt.AWTEvent masks, such as MOUSE_EVENT_MASK.
   */
  public void enableJLEEvents(long eventMask);
}
