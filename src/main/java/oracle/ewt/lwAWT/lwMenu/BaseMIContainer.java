package oracle.ewt.lwAWT.lwMenu;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.LayoutManager;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import oracle.ewt.event.tracking.MouseGrabProvider;
import oracle.ewt.event.tracking.TrackingUtils;
import oracle.ewt.lwAWT.LWContainer;

/**
 * The base of menu bars and popup menus: a container of menu items, laid
 * out in a content container, of which at most one is selected.  While a
 * menu is in use it grabs the mouse and the keyboard of its window, so that
 * a press elsewhere closes it and the arrow keys move through it.
 */
public abstract class BaseMIContainer extends LWContainer
{
  protected BaseMIContainer()
  {
    setLayout(new BorderLayout());
    _content = new LWContainer(createContentLayout());
    // Goes to super.addImpl because this class's addImpl puts every child into _content; add here
    // would try to put _content inside itself.
    super.addImpl(_content, BorderLayout.CENTER, -1);
    // Lets processKeyEvent see key events even when no key listener is added.
    enableEvents(java.awt.AWTEvent.KEY_EVENT_MASK);
  }

  /**
   * 0 when the items stand in a column, 1 when they stand in a row.
   */
  public abstract int getOrientation();

  /**
   * The container the items are laid out in.
   */
  public Container getContent()
  {
    return _content;
  }

  /**
   * The item selected, or null.
   */
  public LWMenuItem getSelectedItem()
  {
    return _selectedItem;
  }

  /**
   * Told by an item of this container that it was selected or deselected;
   * selecting one deselects the one selected before.
   */
  public void itemSelectionChange(LWMenuItem mi, boolean selected)
  {
    if (selected)
    {
      // The new item is stored before the old one is deselected. Its setSelected(false) calls back
      // here, and as it no longer matches _selectedItem, the new selection stays.
      LWMenuItem previous = _selectedItem;
      if (previous != mi)
      {
        _selectedItem = mi;
        if (previous != null)
          previous.setSelected(false);
      }
    }
    else if (_selectedItem == mi)
    {
      _selectedItem = null;
    }
  }

  protected void addImpl(Component comp, Object constraints, int index)
  {
    // Every child goes into the content container, so index counts among its children only.
    _content.add(comp, constraints, index);
  }

  /**
   * The layout of the content container.
   */
  protected abstract LayoutManager createContentLayout();

  /**
   * Closes this menu.
   */
  protected abstract void dismissMenu();

  /**
   * Starts routing the presses and releases of the mouse anywhere in the
   * window, and the keys typed, to this container.
   */
  protected void addMenuGrab()
  {
    // While a mouse grab is held, repeated calls add nothing.
    if (_grabProvider != null)
      return;
    _grabProvider = TrackingUtils.getMouseGrabProvider(this);
    if (_grabProvider != null)
      _grabProvider.addMouseGrab(_mouseGrab);
    KeyboardFocusManager.getCurrentKeyboardFocusManager()
      .addKeyEventDispatcher(_keyGrab);
  }

  /**
   * Stops the routing started by addMenuGrab.
   */
  protected void removeMenuGrab()
  {
    if (_grabProvider != null)
    {
      _grabProvider.removeMouseGrab(_mouseGrab);
      _grabProvider = null;
    }
    KeyboardFocusManager.getCurrentKeyboardFocusManager()
      .removeKeyEventDispatcher(_keyGrab);
  }

  /**
   * A mouse press or release anywhere in the window while the menu grabs it.
   */
  protected void processGrabbedMouseEvent(MouseEvent e)
  {
  }

  /**
   * A key typed while the menu grabs the keyboard: the selected item has it
   * first, then this container moves the selection.
   */
  protected void processGrabbedKeyEvent(KeyEvent e)
  {
    // The selected item sees the key first, so an open submenu handles it before this container
    // moves the selection.
    LWMenuItem selected = getSelectedItem();
    if (selected != null)
    {
      selected.processMenuKeyEvent(e);
      if (e.isConsumed())
        return;
    }
    processKeyEvent(e);
    // Mnemonics come last, so arrows and Escape take precedence over a letter.
    if (!e.isConsumed())
      __handleMnemonic(e);
  }

  /**
   * Moves the selection with the arrow keys along the items, and closes
   * the menu with Escape.
   */
  protected void processKeyEvent(KeyEvent e)
  {
    super.processKeyEvent(e);
    if (e.isConsumed() || (e.getID() != KeyEvent.KEY_PRESSED))
      return;

    boolean isRow = (getOrientation() == 1);
    int next = isRow ? KeyEvent.VK_RIGHT : KeyEvent.VK_DOWN;
    int previous = isRow ? KeyEvent.VK_LEFT : KeyEvent.VK_UP;
    int key = e.getKeyCode();
    // In a right-to-left row the left and right arrows swap, so left moves to the next item.
    if (isRow && !getComponentOrientation().isLeftToRight() &&
        (key == KeyEvent.VK_LEFT || key == KeyEvent.VK_RIGHT))
      key = (key == next) ? previous : next;

    LWMenuItem item = null;
    if (key == next)
      item = MenuUtils.getNextItem(this, getSelectedItem());
    else if (key == previous)
      item = MenuUtils.getPreviousItem(this, getSelectedItem());
    else if (key == KeyEvent.VK_ESCAPE)
    {
      dismissMenu();
      e.consume();
      return;
    }
    else
      return;

    if (item != null)
      item.setSelected(true);
    // Consumed even when no item can be selected, so the arrow goes no further while the menu
    // holds the keyboard.
    e.consume();
  }

  /**
   * Lets the items take the key as their mnemonic.
   */
  void __handleMnemonic(KeyEvent e)
  {
    // a popup menu takes the letter alone, a menu bar with the modifier
    if ((e.getID() != KeyEvent.KEY_PRESSED) ||
        ((getOrientation() == 1) && !hasMnemonicModifier(e)))
      return;
    Container content = getContent();
    // Stops at the first item that takes the key; of two items with the same mnemonic, the earlier
    // one wins.
    for (int i = 0; i < content.getComponentCount(); i++)
    {
      Component c = content.getComponent(i);
      if (c instanceof LWMenuItem)
      {
        ((LWMenuItem) c).handleMnemonic(e);
        if (e.isConsumed())
          return;
      }
    }
  }

  private final LWContainer _content;
  private LWMenuItem _selectedItem;
  private MouseGrabProvider _grabProvider;

  private final MouseAdapter _mouseGrab = new MouseAdapter()
  {
    public void mousePressed(MouseEvent e)
    {
      processGrabbedMouseEvent(e);
    }

    public void mouseReleased(MouseEvent e)
    {
      processGrabbedMouseEvent(e);
    }
  };

  private final KeyEventDispatcher _keyGrab = new KeyEventDispatcher()
  {
    public boolean dispatchKeyEvent(KeyEvent e)
    {
      processGrabbedKeyEvent(e);
      // True ends dispatch, so a key the menu used never reaches the focus owner; other keys go on
      // as usual.
      return e.isConsumed();
    }
  };
}
