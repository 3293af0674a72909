package oracle.ewt.lwAWT.lwMenu;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

/**
 * A menu item that opens a submenu, a popup menu placed below it in a menu
 * bar or beside it in a popup menu.  Selecting it opens the submenu and
 * deselecting it closes it.
 */
public class LWMenu extends LWMenuItem implements LWMenuInvoker
{
  public LWMenu(String label)
  {
    this(label, new LWPopupMenu());
  }

  public LWMenu(String label, LWPopupMenu subMenu)
  {
    super(label);
    // Every method uses the submenu without a null check.
    if (subMenu == null)
      throw new IllegalArgumentException();
    _subMenu = subMenu;
  }

  public LWPopupMenu getSubMenu()
  {
    return _subMenu;
  }

  public boolean isSubMenuDisplayed()
  {
    // The popup counts as this menu's only while this menu is its invoker.
    return _subMenu.isPoppedUp() && (_subMenu.getMenuInvoker() == this);
  }

  /**
   * Opens or closes the submenu.
   */
  public void setSubMenuDisplayed(boolean displayed)
  {
    if (displayed == isSubMenuDisplayed())
      return;
    if (displayed)
    {
      boolean inRow = _isInRow();
      // In a row the submenu drops below the item, in a column it opens beside it.
      int[] justifications = inRow ? _sBelow : _sBeside;
      // The rectangle is in this item's own coordinates.
      _subMenu.popup(this, new Rectangle(0, 0, getWidth(), getHeight()),
                     justifications);
    }
    else
      _subMenu.popdown();
  }

  public void setSelected(boolean selected)
  {
    super.setSelected(selected);
    // Deselection always closes the submenu; selection opens it only while this item is showing.
    if (!isSelected())
      setSubMenuDisplayed(false);
    else if (isShowing())
      setSubMenuDisplayed(true);
  }

  /**
   * An accelerator of an item of the submenu chooses that item, while the
   * submenu is closed too.
   */
  public void handleAccelerator(KeyEvent e)
  {
    if (isEnabled())
      _subMenu.handleAccelerator(e);
  }

  /**
   * Opens the submenu rather than firing an action.
   */
  public void activate()
  {
    if (!isEnabled())
      return;
    // Selecting first has the container deselect the sibling, closing its submenu, before this one
    // opens.
    setSelected(true);
    _openAndSelectFirst();
  }

  /**
   * Keys go to the open submenu first; the arrow away from the menu closes
   * it, and Enter or the arrow into it opens it.
   */
  public void processMenuKeyEvent(KeyEvent e)
  {
    boolean inRow = _isInRow();
    if (isSubMenuDisplayed())
    {
      _subMenu.processMenuKeyEvent(e);
      if (e.isConsumed())
        return;
      // In a column, the arrow pointing back toward the parent closes only this submenu. In a row,
      // left and right stay unconsumed, so the bar moves to its neighbour.
      if (!inRow && (e.getID() == KeyEvent.KEY_PRESSED) &&
          (e.getKeyCode() == (_isLeftToRight() ? KeyEvent.VK_LEFT
                                               : KeyEvent.VK_RIGHT)))
      {
        setSubMenuDisplayed(false);
        e.consume();
      }
      return;
    }

    if (e.getID() != KeyEvent.KEY_PRESSED)
      return;
    int key = e.getKeyCode();
    int into = inRow ? KeyEvent.VK_DOWN
                     : (_isLeftToRight() ? KeyEvent.VK_RIGHT : KeyEvent.VK_LEFT);
    if ((key == KeyEvent.VK_ENTER) || (key == KeyEvent.VK_SPACE) ||
        (key == into))
    {
      _openAndSelectFirst();
      e.consume();
    }
  }

  public Component getInvokerComponent()
  {
    return this;
  }

  /**
   * Closes the submenu by deselecting this menu.
   */
  public void dismissMenu()
  {
    setSelected(false);
  }

  /**
   * The submenu closes only when this menu is deselected, so there is no
   * pending dismissal to cancel.
   */
  public void cancelDismissal()
  {
  }

  /**
   * A press on a menu in a menu bar opens or closes it.
   */
  void mousePressedOnItem()
  {
    // A second press on an open menu of a bar closes it; in a popup a press always selects.
    if (_isInRow() && isSelected())
      setSelected(false);
    else
      setSelected(true);
  }

  void mouseReleasedOnItem()
  {
  }

  void mnemonicActivate()
  {
    activate();
  }

  int getSubmenuWidth()
  {
    // Only a menu in a popup shows an arrow column.
    return _isInRow() ? 0 : _ARROW_WIDTH;
  }

  void paintSubmenuMark(Graphics g, int x, int y, int width, int height)
  {
    if (width <= 0)
      return;
    int cy = y + height / 2;
    int cx = x + width / 2;
    // A right-pointing triangle centred in the column: x 0 and width 12 give cx 6, so it spans x 4
    // to 8 and cy-4 to cy+4.
    g.fillPolygon(new int[] { cx - 2, cx - 2, cx + 2 },
                  new int[] { cy - 4, cy + 4, cy }, 3);
  }

  private void _openAndSelectFirst()
  {
    setSubMenuDisplayed(true);
    // The first item is selected only if the submenu did open.
    if (isSubMenuDisplayed())
    {
      LWMenuItem first = MenuUtils.getNextItem(_subMenu, null);
      if (first != null)
        first.setSelected(true);
    }
  }

  private boolean _isInRow()
  {
    BaseMIContainer container = getMIContainer();
    return (container != null) && (container.getOrientation() == 1);
  }

  private boolean _isLeftToRight()
  {
    return getComponentOrientation().isLeftToRight();
  }

  private final LWPopupMenu _subMenu;

  private static final int _ARROW_WIDTH = 12;

  private static final int[] _sBelow =
  {
    LWPopupMenu.LEFT + LWPopupMenu.BELOW_BOTTOM,
    LWPopupMenu.RIGHT + LWPopupMenu.BELOW_BOTTOM,
    LWPopupMenu.LEFT + LWPopupMenu.ABOVE_TOP,
  };

  private static final int[] _sBeside =
  {
    LWPopupMenu.TO_RIGHT + LWPopupMenu.TOP,
    LWPopupMenu.TO_LEFT + LWPopupMenu.TOP,
    LWPopupMenu.TO_RIGHT + LWPopupMenu.BOTTOM,
  };
}
