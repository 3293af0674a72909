/*
 * Replacement for the outside HTML viewer's mouse events of a page (not served by any registry):
 * "mouseover", "mouseout" and "mousemove" over an element, at a point of the viewer.
 */
package ice.pilots.html4;

import org.w3c.dom.events.EventTarget;
import org.w3c.dom.events.MouseEvent;
import org.w3c.dom.views.AbstractView;

/**
 * Unlike the W3C DOM MouseEvent it implements, screen coordinates here repeat the client point,
 * every modifier key reads false, and initMouseEvent keeps only the type and client point.
 */
public class DOMMouseEvent extends DOMEvent implements MouseEvent
{
  public DOMMouseEvent(String type, EventTarget target, int x, int y)
  {
    super(type, 0, target);
    _x = x;
    _y = y;
  }

  public int getClientX()
  {
    return _x;
  }

  public int getClientY()
  {
    return _y;
  }

  public int getScreenX()
  {
    return _x;
  }

  public int getScreenY()
  {
    return _y;
  }

  public boolean getCtrlKey()
  {
    return false;
  }

  public boolean getShiftKey()
  {
    return false;
  }

  public boolean getAltKey()
  {
    return false;
  }

  public boolean getMetaKey()
  {
    return false;
  }

  public short getButton()
  {
    return 0;
  }

  public EventTarget getRelatedTarget()
  {
    return null;
  }

  public void initMouseEvent(String type, boolean canBubble, boolean cancelable,
                             AbstractView view, int detail, int screenX, int screenY,
                             int clientX, int clientY, boolean ctrlKey, boolean altKey,
                             boolean shiftKey, boolean metaKey, short button,
                             EventTarget relatedTarget)
  {
    initEvent(type, canBubble, cancelable);
    _x = clientX;
    _y = clientY;
  }

  public AbstractView getView()
  {
    return null;
  }

  public int getDetail()
  {
    return 0;
  }

  public void initUIEvent(String type, boolean canBubble, boolean cancelable, AbstractView view,
                          int detail)
  {
    initEvent(type, canBubble, cancelable);
  }

  private int _x;
  private int _y;
}
