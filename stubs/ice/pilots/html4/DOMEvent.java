/*
 * Replacement for the outside HTML viewer's class ice.pilots.html4.DOMEvent (not served by any
 * registry): an event of the shown page, as the W3C DOM event interface gives it.
 */
package ice.pilots.html4;

import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventTarget;

public class DOMEvent implements Event
{
  /** The type ID of "goto", the event of following a link to an anchor of the page. */
  public static final int GOTO = 30;

  public DOMEvent(String type, int typeId, EventTarget target)
  {
    _type = type;
    _typeId = typeId;
    _target = target;
    _timeStamp = System.currentTimeMillis();
  }

  public int getTypeId()
  {
    return _typeId;
  }

  public String getType()
  {
    return _type;
  }

  public EventTarget getTarget()
  {
    return _target;
  }

  public EventTarget getCurrentTarget()
  {
    return _target;
  }

  public short getEventPhase()
  {
    return AT_TARGET;
  }

  public boolean getBubbles()
  {
    return false;
  }

  public boolean getCancelable()
  {
    return false;
  }

  public long getTimeStamp()
  {
    return _timeStamp;
  }

  public void stopPropagation()
  {
  }

  public void preventDefault()
  {
  }

  public void initEvent(String type, boolean canBubble, boolean cancelable)
  {
    _type = type;
  }

  private String      _type;
  private int         _typeId;
  private EventTarget _target;
  private long        _timeStamp;
}
