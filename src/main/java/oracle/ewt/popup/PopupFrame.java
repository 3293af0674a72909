/*
 * Makes a top-level frame act as a popup owner by handing each popup call to a PopupSupport bound
 * to itself. After each layout the support puts every popup back at its recorded bounds, so the
 * frame's layout manager never keeps them moved.
 */
package oracle.ewt.popup;

import java.awt.Component;
import java.awt.Frame;

/**
 * A frame that shows popups above its other children.
 */
public class PopupFrame extends Frame implements PopupOwner
{
  public PopupFrame()
  {
  }

  public PopupFrame(String title)
  {
    super(title);
  }

  public void addPopup(Component popup)
  {
    _popups.addPopup(popup);
  }

  public void removePopup(Component popup)
  {
    _popups.removePopup(popup);
  }

  public void setPopupBounds(Component popup, int x, int y, int width, int height)
  {
    _popups.setPopupBounds(popup, x, y, width, height);
  }

  public void showPopup(Component popup, int x, int y)
  {
    _popups.showPopup(popup, x, y);
  }

  public void doLayout()
  {
    super.doLayout();
    // Skipped while the field is still unset, since a layout can run before the field initializer.
    if (_popups != null)
      _popups.restoreBounds();
  }

  // Null while the superclass constructor runs.
  private final PopupSupport _popups = new PopupSupport(this);
}
