package oracle.ewt.popup;

import java.awt.Component;

/**
 * A container that shows popups, such as menus, above its other children,
 * in its own coordinates and out of its layout.
 */
public interface PopupOwner
{
  /** Adds the popup, hidden, above the other children. */
  public void addPopup(Component popup);

  /**
   * Takes the popup out of the owner again.
   */
  public void removePopup(Component popup);

  /**
   * In the owner's coordinates; the popup keeps these bounds across the owner's layouts.
   */
  public void setPopupBounds(Component popup, int x, int y, int width, int height);

  /** Shows the popup with its top left corner at x, y. */
  public void showPopup(Component popup, int x, int y);
}
